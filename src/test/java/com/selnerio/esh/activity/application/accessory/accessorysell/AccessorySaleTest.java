/*
 * Robolectric tests that drive the accessory sales screens and the related stock and staff-summary
 * screens through AppHost, then check either the drawn views or the records held by the
 * BackendRule. The click helper defines the interaction pattern: it idles the main looper before
 * each click and settles the backend after it, so screens have finished posted work before input
 * and have received responses before assertions. openSale, deliver and onlineGoods chain these
 * steps to reach screens deep in the sale flow. Tests that check writes look up the touched record
 * with backend.find and compare fields such as State, Remark and DeliveryType.
 */
package com.selnerio.esh.activity.application.accessory.accessorysell;

import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.choose;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.filter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.accessory.StockOrderInTest;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessorysell.AccessorySellOutStorageBean;
import com.selnerio.esh.fragment.application.accessory.accessorysell.AccessorySellLogisticsModeMyselfFragment;
import com.selnerio.esh.fragment.application.accessory.accessorysell.AccesssorySellLogisticsModeOnlineFragment;
import com.selnerio.esh.fragment.application.accessory.accessorysell.AccessorySellLogisticsModeOfflineFragment;
import com.selnerio.esh.fragment.application.accessory.stafftakesummary.StaffCollectionPickFragment;
import com.selnerio.esh.fragment.application.accessory.stafftakesummary.StaffCollectionReturnFragment;

import java.io.Serializable;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.AppHost;
import standin.BackendRule;

/** Accessory sales orders, from the 销售订单 entry of the 应用 tab. */
@RunWith(RobolectricTestRunner.class)
public class AccessorySaleTest {

    /**
     * JUnit 4 builds a new test-class instance for each test method, so each test gets its own
     * BackendRule constructed over this fixture file.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/accessory/data.json");

    /** The sales list's row (1 = first), opened. */
    private AccessorySellDetailActivity openSale(int row) throws Exception {
        // The list is reached through the entry keyed "HasOrderDist" rather than by starting the
        // activity directly.
        AccessorySellActivity list = (AccessorySellActivity) AppHost.openEntry(backend, "HasOrderDist");
        // The row number is passed straight through as the ListView position, so position 0 is the
        // list's header and the first order sits at 1.
        list.list_view.performItemClick(null, row, 0);
        // The clicked row starts the detail screen, and follow returns that started screen.
        return (AccessorySellDetailActivity) AppHost.follow(backend, list);
    }

    private void click(Activity screen, int id) throws Exception {
        // Idling the main looper first runs work the screen has posted, such as listener setup, so
        // the click reaches a ready view.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        // Settling afterwards lets any backend responses reach the screen before the caller
        // asserts.
        backend.settle();
    }

    private static int rows(ListView list) {
        // Header and footer views are subtracted so only data rows count; for example, three
        // orders with one header and one footer give getCount 5 and a result of 3.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The stock status label of list's row (0 = first) as drawn, where it shows; else null. */
    private static String stockStatus(ListView list, int row) {
        // The row is rebuilt through the adapter with a null convertView, offset past the headers,
        // so it can be read even when it is not laid out on screen.
        android.view.View label = list.getAdapter().getView(list.getHeaderViewsCount() + row, null, list).findViewById(R.id.tv_stockStatus);
        // A hidden label (INVISIBLE or GONE) yields null, so callers can tell "not shown" apart
        // from shown text.
        return label.getVisibility() == android.view.View.VISIBLE ? ((android.widget.TextView) label).getText().toString() : null;
    }

    @Test
    public void salesListShowsTheOrdersAndFindsOneByNumber() throws Exception {
        AccessorySellActivity list = (AccessorySellActivity) AppHost.openEntry(backend, "HasOrderDist");
        // The fixture holds three sale orders.
        assertEquals(3, rows(list.list_view));
        // Picking state option 1 in the quick filter and submitting narrows the list to one order.
        choose(backend, filter(list, R.id.tv_title_right3), R.id.sel_state, 1, R.id.tv_quick_filter_submit);
        assertEquals(1, rows(list.list_view));
        list.mySimpleSearchView.setSearchViewText("XS002");
        click(list, R.id.tv_goSearch);
        assertEquals(1, rows(list.list_view));
        // Position 1 is the first data row; the "id" extra od-2 shows that the XS002 row belongs
        // to record od-2.
        list.list_view.performItemClick(null, 1, 0);
        assertEquals("od-2", shadowOf(list).getNextStartedActivity().getStringExtra("id"));
        // The customer name is given a '+' so the next search checks that this character survives
        // into the search and still matches.
        backend.find("OrderDist", "ID", "od-2").addProperty("CustomerName", "宁夏甲+乙公司");
        list.mySimpleSearchView.setSearchViewText("甲+乙");
        click(list, R.id.tv_goSearch);
        assertEquals(1, rows(list.list_view));
    }

    @Test
    public void salesPageThatFailedToLoadComesWithTheNextLoadMore() throws Exception {
        // Nineteen copies of od-1 (od-4 to od-22) bring the total to 22 orders, more than one
        // page.
        for (int i = 4; i <= 22; i++) {
            com.google.gson.JsonObject sale = backend.find("OrderDist", "ID", "od-1").deepCopy();
            sale.addProperty("ID", "od-" + i);
            backend.records("OrderDist").add(sale);
        }
        AccessorySellActivity list = (AccessorySellActivity) AppHost.openEntry(backend, "HasOrderDist");
        // Only 20 of the 22 rows load at first, so the first page holds 20.
        assertEquals(20, rows(list.list_view));
        String address = ConstantValue.getOrderDistBySearchKey;
        // The shared static address is pointed at an unreachable host so this load-more fails; the
        // finally block restores it even if the call throws, so later tests are unaffected.
        ConstantValue.getOrderDistBySearchKey = address.replace("api.", "nowhere.");
        try {
            list.onLoadMore();
            backend.settle();
        } finally {
            ConstantValue.getOrderDistBySearchKey = address;
        }
        // With the address restored, the next load-more must bring the page that failed, giving
        // all 22 rows rather than stopping at 20.
        list.onLoadMore();
        backend.settle();
        assertEquals(22, rows(list.list_view));
    }

    @Test
    public void saleDetailShowsTheOrderAndItsProgress() throws Exception {
        // Row 1 is the first order, od-1 with code XS001.
        AccessorySellDetailActivity detail = openSale(1);
        assertEquals("XS001", detail.tv_code.getText().toString());
        assertEquals("待出库", detail.tv_state.getText().toString());
        // The state badge is a GradientDrawable, and its fill colour is checked for this state.
        assertEquals(Color.parseColor("#ff9900"), ((GradientDrawable) detail.tv_state.getBackground()).getColor().getDefaultColor());
        assertEquals("出库", detail.btn.getText().toString());
        click(detail, R.id.tv_process);
        assertEquals(AccessorySellProcessActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void outStorageSendsTheChosenWarehouse() throws Exception {
        AccessorySellDetailActivity detail = openSale(1);
        click(detail, R.id.btn);
        // Clicking the action button on a sale in this state opens the out-storage screen.
        AccessorySellOutStorageActivity out = (AccessorySellOutStorageActivity) AppHost.follow(backend, detail);
        click(out, R.id.ll_warehouse);
        Intent started = shadowOf(out).getNextStartedActivityForResult().intent;
        // The warehouse picker's reply is simulated as an ArrayList holding one WarehousesBean
        // under the "Data" extra.
        ArrayList<AccessorySellOutStorageBean.ResultValueBean.WarehousesBean> chosen = new ArrayList<>();
        chosen.add(new Gson().fromJson("{\"ID\":\"wh-1\",\"Name\":\"总仓\",\"Type\":1,\"ProductType\":1,\"Checked\":true}",
                AccessorySellOutStorageBean.ResultValueBean.WarehousesBean.class));
        shadowOf(out).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("Data", (Serializable) chosen));
        // The shown label joins the warehouse name with the text for ProductType 1 inside
        // full-width brackets.
        assertEquals("总仓（良品）", out.tv_warehouse.getText().toString());
        out.edit_remark.setText("加急");
        click(out, R.id.btn);
        // Submitting moves od-1 to state 2 and stores the chosen warehouse id and the remark.
        assertEquals(2, backend.find("OrderDist", "ID", "od-1").get("State").getAsInt());
        assertEquals("wh-1", backend.find("OrderDist", "ID", "od-1").get("WarehouseId").getAsString());
        assertEquals("加急", backend.find("OrderDist", "ID", "od-1").get("Remark").getAsString());
    }

    @Test
    public void deliveryIsStoredWithItsRemark() throws Exception {
        // Row 2 is od-2, whose state offers delivery rather than out-storage.
        AccessorySellDetailActivity detail = openSale(2);
        click(detail, R.id.btn);
        AccessorySellLogisticsSendActivity send = (AccessorySellLogisticsSendActivity) AppHost.follow(backend, detail);
        // The receiver's name is filled from the order before anything is typed.
        assertEquals("李收", send.mTextSendeeName.getText().toString());
        send.mEditText.setText("放门卫");
        click(send, send.btn_submit.getId());
        // The shipment moves od-2 to state 3 with the typed remark, and the send screen finishes.
        assertEquals(3, backend.find("OrderDist", "ID", "od-2").get("State").getAsInt());
        assertEquals("放门卫", backend.find("OrderDist", "ID", "od-2").get("Remark").getAsString());
        assertTrue(send.isFinishing());
    }

    /** On the sale's 发货 screen: opens the mode screen, fills tab `tab`'s fields and submits it, then the shipment. */
    private void deliver(int tab, Class<? extends Fragment> tabPage, String... fields) throws Exception {
        // The plain form never recreates the mode screen.
        deliver(false, tab, tabPage, fields);
    }

    /** The same, with the mode screen recreated (as after a rotation) before its tab is chosen when `recreated`. */
    private void deliver(boolean recreated, int tab, Class<? extends Fragment> tabPage, String... fields) throws Exception {
        AccessorySellDetailActivity detail = openSale(2);
        click(detail, R.id.btn);
        AccessorySellLogisticsSendActivity send = (AccessorySellLogisticsSendActivity) AppHost.follow(backend, detail);
        // The mode screen is the one started by clicking rl_send_mode on the send screen.
        Activity mode = StockOrderInTest.picker(backend, send, R.id.rl_send_mode);
        if (recreated) {
            // A fresh mode screen is built from the same intent and recreated, then replaces the
            // one the send screen started for the rest of the flow.
            mode = Robolectric.buildActivity(AccessorySellLogisticsModeActivity.class, mode.getIntent()).setup().recreate().get();
        }
        ((TabLayout) mode.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        backend.settle();
        // Fields fill these inputs in order, so at most three fields can be passed; a fourth would
        // index past the array.
        int[] inputs = {R.id.et_first, R.id.et_second, R.id.et_third};
        for (Fragment f : ((FragmentActivity) mode).getSupportFragmentManager().getFragments()) {
            // Only fragments whose class is exactly tabPage are filled (getClass comparison, not
            // instanceof); the other tabs' fragments are left alone.
            for (int i = 0; f.getClass() == tabPage && i < fields.length; i++) {
                ((android.widget.EditText) f.getView().findViewById(inputs[i])).setText(fields[i]);
            }
        }
        click(mode, R.id.btn_submit);
        // The mode screen's result is handed back to the send screen before the shipment itself is
        // submitted.
        StockOrderInTest.back(send, mode);
        click(send, send.btn_submit.getId());
    }

    @Test
    public void ownDeliveryIsStoredWithItsDeliverer() throws Exception {
        // Tab 2 takes a deliverer name, phone and time, and is stored as DeliveryType 3.
        deliver(2, AccessorySellLogisticsModeMyselfFragment.class, "王送", "13900000003", "2026-12-20 09:00");
        assertEquals(3, backend.find("OrderDist", "ID", "od-2").get("DeliveryType").getAsInt());
        assertEquals("王送", backend.find("OrderDist", "ID", "od-2").get("DeliveryPersonnel").getAsString());
        assertEquals("2026-12-20 09:00", backend.find("OrderDist", "ID", "od-2").get("DeliveryTime").getAsString());
    }

    @Test
    public void ownDeliveryChosenAfterTheModeScreenIsRecreatedIsStored() throws Exception {
        deliver(true, 2, AccessorySellLogisticsModeMyselfFragment.class, "王送", "13900000003", "2026-12-20 09:00");
        assertEquals("王送", backend.find("OrderDist", "ID", "od-2").get("DeliveryPersonnel").getAsString());
    }

    @Test
    public void offlineDeliveryIsStoredWithItsCourier() throws Exception {
        // Tab 1 takes a courier name and number, and is stored as DeliveryType 2, with the number
        // nested in the ExpressOrder object.
        deliver(1, AccessorySellLogisticsModeOfflineFragment.class, "顺丰", "SF100");
        assertEquals(2, backend.find("OrderDist", "ID", "od-2").get("DeliveryType").getAsInt());
        assertEquals("SF100", backend.find("OrderDist", "ID", "od-2").getAsJsonObject("ExpressOrder").get("ExpressNumber").getAsString());
    }

    @Test
    public void progressRowsOpenTheLogisticsAndTheOutStorageRecord() throws Exception {
        // Row 3 is od-3, which already has progress entries.
        AccessorySellDetailActivity detail = openSale(3);
        // Progress position 1 opens the out-storage record, and position 0 opens the logistics
        // view.
        detail.list_view_process.performItemClick(null, 1, 0);
        AccessorySellLookOutStorageActivity record = (AccessorySellLookOutStorageActivity) AppHost.follow(backend, detail);
        assertEquals("XS003", record.tv_code.getText().toString());
        assertEquals("总仓", record.tv_warehose.getText().toString());
        detail.list_view_process.performItemClick(null, 0, 0);
        Activity logistics = AppHost.follow(backend, detail);
        assertEquals(AccessorySellLookLogisticsActivity.class, logistics.getClass());
        assertEquals("自行送货", ((android.widget.TextView) logistics.findViewById(R.id.tv_send_type)).getText().toString());
    }
    @Test
    public void companyStaffAndNetworkStockShowAndAMinimumLevelIsSet() throws Exception {
        // These entries are opened from the main screen after logging in, not through the plain
        // openEntry form.
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        assertEquals(1, rows((ListView) AppHost.openEntry(backend, main, "HasStaffStock").findViewById(R.id.list_view)));
        assertEquals(1, rows((ListView) AppHost.openEntry(backend, main, "HasNetWorkStock").findViewById(R.id.list_view)));
        Activity stock = AppHost.openEntry(backend, main, "HasAccessoryStock");
        assertEquals("总仓", ((android.widget.TextView) stock.findViewById(R.id.tv_warehouse)).getText().toString());
        assertEquals(2, rows((ListView) stock.findViewById(R.id.list_view)));
        // Row index 1 is the second stock row, the one whose status label is shown.
        assertEquals("库存不足", stockStatus((ListView) stock.findViewById(R.id.list_view), 1));
        ((com.selnerio.esh.view.titlelayout.TitleLayout) stock.findViewById(R.id.tl)).getRight3View().performClick();
        Activity choose = AppHost.follow(backend, stock);
        assertEquals("库存不足", stockStatus((ListView) choose.findViewById(R.id.xlist_view), 1));
        ((ListView) choose.findViewById(R.id.xlist_view)).performItemClick(null, 1, 0);
        click(choose, R.id.btn);
        // Choosing a stock row and pressing the button opens the screen that sets its lower limit.
        Activity limit = AppHost.follow(backend, choose);
        ((android.widget.EditText) limit.findViewById(R.id.et_count)).setText("5");
        click(limit, R.id.btn);
        // The lower limit of 5 entered on that screen is written to record st-1.
        assertEquals(5, backend.find("Stock", "ID", "st-1").get("LowerLimit").getAsInt());
    }

    @Test
    public void staffSummaryShowsThePickingsOfTheFirstStaffMember() throws Exception {
        Activity summary = AppHost.openEntry(backend, "HasStaffUseSummary");
        // The first staff member is preselected by name.
        assertEquals("王管理", ((android.widget.TextView) summary.findViewById(R.id.tv_select_war)).getText().toString());
        TabLayout tabs = summary.findViewById(R.id.tabLayout);
        // Switching to tab 1 and back to tab 0 makes both tab fragments exist before they are
        // read.
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        backend.settle();
        // The sentinels -1 and null make the assertions fail if either fragment is not found.
        int picked = -1;
        String returned = null;
        for (Fragment tab : ((FragmentActivity) summary).getSupportFragmentManager().getFragments()) {
            if (tab instanceof StaffCollectionPickFragment) {
                picked = rows((ListView) tab.getView().findViewById(R.id.list_view));
            } else if (tab instanceof StaffCollectionReturnFragment) {
                ListView list = tab.getView().findViewById(R.id.listView);
                // The status label of the return list's first data row is read.
                returned = ((android.widget.TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list)
                        .findViewById(R.id.item_staffreturncollection_tv_status)).getText().toString();
            }
        }
        assertEquals(1, picked);
        assertEquals("良品", returned);
    }

    @Test
    public void leavingTheStaffSummaryWhileItsPickingsLoadKeepsTheAppRunning() throws Exception {
        Activity summary = AppHost.openEntry(backend, "HasStaffUseSummary");
        TabLayout tabs = summary.findViewById(R.id.tabLayout);
        // Tab 1 is settled so its load finishes; tab 0's load is then left pending when the screen
        // is destroyed.
        tabs.getTabAt(1).select();
        backend.settle();
        tabs.getTabAt(0).select();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(summary);
        // Settling now delivers the pickings response to a destroyed screen; the test passes if
        // this does not throw.
        backend.settle();
        assertTrue(summary.isDestroyed());
    }

    @Test
    public void staffReturnBadgesKeepTheirOwnColours() throws Exception {
        Activity summary = AppHost.openEntry(backend, "HasStaffUseSummary");
        ((TabLayout) summary.findViewById(R.id.tabLayout)).getTabAt(1).select();
        backend.settle();
        ListView list = null;
        for (Fragment tab : ((FragmentActivity) summary).getSupportFragmentManager().getFragments()) {
            if (tab instanceof StaffCollectionReturnFragment) {
                list = tab.getView().findViewById(R.id.listView);
            }
        }
        // The first return row is read to check its badge colour, and the second row to check its
        // status text.
        android.view.View good = list.getAdapter().getView(list.getHeaderViewsCount(), null, list)
                .findViewById(R.id.item_staffreturncollection_tv_status);
        android.view.View scrap = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list)
                .findViewById(R.id.item_staffreturncollection_tv_status);
        assertEquals("废品", ((android.widget.TextView) scrap).getText().toString());
        assertEquals(Color.parseColor("#43A047"), ((GradientDrawable) good.getBackground()).getColor().getDefaultColor());
    }

    /** On the sale's 发货 screen: opens the mode screen's online tab and its goods dialog (the latest dialog then). */
    private Activity onlineGoods() throws Exception {
        AccessorySellDetailActivity detail = openSale(2);
        click(detail, R.id.btn);
        AccessorySellLogisticsSendActivity send = (AccessorySellLogisticsSendActivity) AppHost.follow(backend, detail);
        Activity mode = StockOrderInTest.picker(backend, send, R.id.rl_send_mode);
        ((TabLayout) mode.findViewById(R.id.tab_layout)).getTabAt(0).select();
        backend.settle();
        for (Fragment f : ((FragmentActivity) mode).getSupportFragmentManager().getFragments()) {
            if (f instanceof AccesssorySellLogisticsModeOnlineFragment) {
                f.getView().findViewById(R.id.rl_goods_info).performClick();
            }
        }
        return mode;
    }

    @Test
    public void aPhotoCanBeTakenAfterTheAlbumWasClosed() throws Exception {
        Activity mode = onlineGoods();
        Dialog goods = ShadowDialog.getLatestDialog();
        goods.findViewById(R.id.iv_goods).performClick();
        // Tapping the goods image opens a chooser dialog, which is now the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pickAlbum).performClick();
        // The album pick is cancelled with no data, returning the screen to the state before the
        // choice.
        shadowOf(mode).receiveResult(shadowOf(mode).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        goods.findViewById(R.id.iv_goods).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_takePhoto).performClick();
        // The screen must request the camera permission after the cancelled album pick.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.Manifest.permission.CAMERA, shadowOf(mode).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void aCameraPhotoLeavesTheScreenFree() throws Exception {
        Activity mode = onlineGoods();
        // The view that takePhoto returns for this dialog button must be GONE once the photo is
        // taken.
        assertEquals(android.view.View.GONE, StockOrderInTest.takePhoto(mode, ShadowDialog.getLatestDialog(), R.id.btn_takePhoto).getVisibility());
    }
}
