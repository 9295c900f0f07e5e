/*
 * Drives the sale return and exchange screens under Robolectric against a BackendRule loaded from
 * the accessory data file, checking both what each screen shows and which backend records an
 * action changes. Each test reaches the order list through AppHost.openEntry with "HasSaledDist",
 * opens an order with openExchange, and moves to every next screen with AppHost.follow on the
 * screen that launched it. The helpers idle the main looper before touching views, and click and
 * confirm call backend.settle after the tap, before any assertion reads the outcome. The tests
 * rely on list rows 1, 2 and 3 opening orders sd-1, sd-2 and sd-3.
 */
package com.selnerio.esh.activity.application.accessory.sellexchange;

import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.choose;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.filter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.ListView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.accessory.accessorysell.AccessorySellOutStorageBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.BackendRule;

/** Return / exchange orders, from the 销售退换货 entry of the 应用 tab. */
@RunWith(RobolectricTestRunner.class)
public class AccessorySaleExchangeTest {

    /**
     * JUnit makes a new test instance for every test method, so each test constructs its own
     * BackendRule from the same data file.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/accessory/data.json");

    /**
     * The row is a list position, not an order id; the tests use row 1 for sd-1, row 2 for sd-2
     * and row 3 for sd-3.
     */
    private SaledExchangeDetailActivity openExchange(int row) throws Exception {
        SaledExchangeActivity list = (SaledExchangeActivity) AppHost.openEntry(backend, "HasSaledDist");
        // Only the position matters here: the clicked view is null and the id is 0.
        list.list_view.performItemClick(null, row, 0);
        return (SaledExchangeDetailActivity) AppHost.follow(backend, list);
    }

    private void click(Activity screen, int id) throws Exception {
        // Idling first runs work already posted to the main looper, so the view being clicked is
        // in its current state.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        // Settling after the tap lets the assertions that follow read the result of the action.
        backend.settle();
    }

    /** Takes the more menu's entry. */
    private void menu(SaledExchangeDetailActivity detail, int position) throws Exception {
        // Unlike click, this helper does not settle, because a menu entry may only open a dialog
        // or start a screen; confirm adds the dialog step and the settle.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.tv_title_right3).performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv)).performItemClick(null, position, 0);
    }

    /** Takes the more menu's entry and confirms the dialog it shows. */
    private void confirm(SaledExchangeDetailActivity detail, int position) throws Exception {
        // Menu positions index different entries depending on the order: on sd-1 position 0 signs
        // for the customer, while on sd-3 it opens the editor.
        menu(detail, position);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
    }

    @Test
    public void exchangeListShowsTheOrdersAndOpensOne() throws Exception {
        SaledExchangeActivity list = (SaledExchangeActivity) AppHost.openEntry(backend, "HasSaledDist");
        // Header and footer views are subtracted so only order rows are counted; the data file
        // holds three orders.
        assertEquals(3, list.list_view.getCount() - list.list_view.getHeaderViewsCount() - list.list_view.getFooterViewsCount());
        list.list_view.performItemClick(null, 2, 0);
        assertEquals("sd-2", shadowOf(list).getNextStartedActivity().getStringExtra("id"));
        // Choosing option 2 of the state filter leaves one order, and that lone row sits at
        // position 1 and opens sd-3.
        choose(backend, filter(list, R.id.tv_title_right3), R.id.select_state, 2, R.id.selected_submit);
        assertEquals(1, list.list_view.getCount() - list.list_view.getHeaderViewsCount() - list.list_view.getFooterViewsCount());
        list.list_view.performItemClick(null, 1, 0);
        assertEquals("sd-3", shadowOf(list).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void exchangeDetailShowsTheOrderAndItsProgress() throws Exception {
        SaledExchangeDetailActivity detail = openExchange(1);
        assertEquals("TH001", detail.tv_code.getText().toString());
        assertEquals("待收货", detail.tv_state.getText().toString());
        // The state badge is a GradientDrawable, so its fill colour, not a text colour, is
        // compared.
        assertEquals(Color.parseColor("#ff9900"), ((GradientDrawable) detail.tv_state.getBackground()).getColor().getDefaultColor());
        // The button label follows the order's state, and the same button later leads to receive,
        // stock-in or return screens for sd-1, sd-2 and sd-3.
        assertEquals("收货", detail.btn.getText().toString());
        click(detail, R.id.tv_process);
        assertEquals(SaledExchangeProcessActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void receivingNeedsTheGoodsConditionAndStoresIt() throws Exception {
        SaledExchangeDetailActivity detail = openExchange(1);
        click(detail, R.id.btn);
        SaledExchangeReceiveGoodsActivity receive = (SaledExchangeReceiveGoodsActivity) AppHost.follow(backend, detail);
        // Submitting before a goods condition is chosen must only raise the validation toast.
        click(receive, R.id.btn_submit);
        assertEquals("请选择物品情况", ShadowToast.getTextOfLatestToast());
        click(receive, R.id.stateLayout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ListView) dialog.findViewById(R.id.lv_data)).performItemClick(null, 0, 0);
        // The dialog clicks do not go through click, so nothing settles until the second submit.
        dialog.findViewById(R.id.tv_confirm).performClick();
        click(receive, R.id.btn_submit);
        // After receiving, sd-1 moves to State 2 with SignState 1; the in-storage and return tests
        // below expect States 3 and 4.
        assertEquals(2, backend.find("SaledDist", "ID", "sd-1").get("State").getAsInt());
        assertEquals(1, backend.find("SaledDist", "ID", "sd-1").get("SignState").getAsInt());
    }

    @Test
    public void inStorageSendsTheChosenWarehouse() throws Exception {
        SaledExchangeDetailActivity detail = openExchange(2);
        click(detail, R.id.btn);
        SaledExchangeInStorageActivity in = (SaledExchangeInStorageActivity) AppHost.follow(backend, detail);
        click(in, R.id.rl_warehouse);
        // The warehouse picker is started for a result, so its intent is captured to answer it
        // with receiveResult.
        Intent started = shadowOf(in).getNextStartedActivityForResult().intent;
        ArrayList<AccessorySellOutStorageBean.ResultValueBean.WarehousesBean> chosen = new ArrayList<>();
        // The chosen warehouse is built with Gson from JSON, so its fields use the bean's
        // serialized names.
        chosen.add(new Gson().fromJson("{\"ID\":\"wh-1\",\"Name\":\"总仓\",\"Type\":1,\"ProductType\":1,\"Checked\":true}",
                AccessorySellOutStorageBean.ResultValueBean.WarehousesBean.class));
        // The cast selects the Serializable overload of putExtra; ArrayList is Serializable.
        shadowOf(in).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("Data", (Serializable) chosen));
        // The label combines the warehouse name with a suffix the screen adds, so it differs from
        // the bean's Name alone.
        assertEquals("总仓（良品）", in.tv_warehouse.getText().toString());
        click(in, R.id.btn);
        assertEquals(3, backend.find("SaledDist", "ID", "sd-2").get("State").getAsInt());
        assertEquals("wh-1", backend.find("SaledDist", "ID", "sd-2").get("WarehouseId").getAsString());
    }

    @Test
    public void returningGoodsStoresTheRemark() throws Exception {
        SaledExchangeDetailActivity detail = openExchange(3);
        click(detail, R.id.btn);
        SaledExchangeReturnGoodsActivity back = (SaledExchangeReturnGoodsActivity) AppHost.follow(backend, detail);
        back.edit_remark.setText("型号不符");
        click(back, R.id.btn);
        assertEquals(4, backend.find("SaledDist", "ID", "sd-3").get("State").getAsInt());
        // The remark typed into the form is stored on the order record unchanged.
        assertEquals("型号不符", backend.find("SaledDist", "ID", "sd-3").get("ReturnGoodsRemark").getAsString());
        assertTrue(back.isFinishing());
    }

    @Test
    public void editMenuOpensTheCustomerEditor() throws Exception {
        SaledExchangeDetailActivity detail = openExchange(3);
        menu(detail, 0);
        assertEquals("sd-3", shadowOf(detail).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void signingForTheCustomerMarksTheOrderSigned() throws Exception {
        SaledExchangeDetailActivity detail = openExchange(1);
        // Signing, cancelling, invoice reset and deletion are checked in the CustomerOrder records
        // under the same id as the order.
        confirm(detail, 0);
        assertEquals("代客户签收成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已签收", backend.find("CustomerOrder", "ID", "sd-1").get("StateName").getAsString());
    }

    @Test
    public void cancellingTheOrderAndItsInvoiceThenDeletingIt() throws Exception {
        SaledExchangeDetailActivity detail = openExchange(1);
        // The three confirms run in sequence on one detail screen, so each step starts from the
        // state the previous one left.
        confirm(detail, 1);
        assertEquals("已取消", backend.find("CustomerOrder", "ID", "sd-1").get("StateName").getAsString());
        confirm(detail, 2);
        assertEquals("未开票", backend.find("CustomerOrder", "ID", "sd-1").get("InvoiceStateName").getAsString());
        confirm(detail, 3);
        // After deletion find returns null, and the detail screen closes itself.
        assertNull(backend.find("CustomerOrder", "ID", "sd-1"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void progressRowsOpenTheStockInRecordTheReceiptAndTheLogistics() throws Exception {
        SaledExchangeDetailActivity detail = openExchange(3);
        // Each progress row starts its own screen, and follow is called after each click to take
        // the screen just started.
        detail.list_view_process.performItemClick(null, 0, 0);
        SaledExchangeLookInStorageActivity record = (SaledExchangeLookInStorageActivity) AppHost.follow(backend, detail);
        assertEquals("TH003", record.tv_code.getText().toString());
        assertEquals("总仓", record.tv_warehose.getText().toString());
        detail.list_view_process.performItemClick(null, 1, 0);
        SaledExchangeLookReceviceGoodsActivity receipt = (SaledExchangeLookReceviceGoodsActivity) AppHost.follow(backend, detail);
        assertEquals("货品完好", receipt.tvState.getText().toString());
        detail.list_view_process.performItemClick(null, 2, 0);
        // The logistics screen is held as a plain Activity and read through findViewById.
        Activity logistics = AppHost.follow(backend, detail);
        assertEquals("快递", ((android.widget.TextView) logistics.findViewById(R.id.tv_send_type)).getText().toString());
    }
}
