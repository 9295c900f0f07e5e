/*
 * Robolectric tests that act on network accessory allocations from the detail screen's more menu
 * and check both the screens and the Allocation records held by the BackendRule. detail opens an
 * allocation by id from the list, or follows the list's own popup when the id is null. pick clicks
 * a detail's title button, chooses an entry from the latest popup window and follows the screen it
 * starts, and act chains detail and pick. The tests walk allocations al-2 to al-8 through
 * confirmation, out-storage, shipping, receipt, and deletion of the finished records, plus the
 * itemised record search.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationBean;
import com.selnerio.esh.domain.common.Warehouses;
import com.selnerio.esh.view.titlelayout.TitleLayout;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.BackendRule;

/** Acting on a network allocation from its detail's more menu; the itemised records. */
@RunWith(RobolectricTestRunner.class)
public class AccessorySaleAllocationTest {

    /**
     * Each test instance gets a new rule over the shared accessory fixture.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/accessory/data.json");

    /** Logs in, opens the 网点配件调拨 entry of the 应用 tab, then the allocation's row (none: the list's own more-menu entry). */
    private Activity detail(String allocationId, int menuPosition) throws Exception {
        // menuPosition is used only when allocationId is null; otherwise the row is chosen by id.
        Activity list = AppHost.openEntry(backend, "HasNetworkAllocation");
        if (allocationId == null) {
            list.findViewById(R.id.tv_title_right3).performClick();
            ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                    .getContentView().findViewById(R.id.lv)).performItemClick(null, menuPosition, 0);
            return AppHost.follow(backend, list);
        }
        ListView rows = list.findViewById(R.id.xlist_view);
        for (int i = 0; i < rows.getCount(); i++) {
            // Rows that are not AllocationBean, such as headers, are skipped by the instanceof
            // check.
            Object row = rows.getItemAtPosition(i);
            if (row instanceof AllocationBean && allocationId.equals(((AllocationBean) row).getID())) {
                rows.performItemClick(null, i, 0);
            }
        }
        return AppHost.follow(backend, list);
    }

    private Activity act(String allocationId, int menuPosition) throws Exception {
        // The 0 passed to detail is ignored because the id is not null; menuPosition applies only
        // to the detail's own menu.
        return pick(detail(allocationId, 0), menuPosition);
    }

    /** Takes the allocation detail's more-menu entry and opens the screen it starts. */
    private Activity pick(Activity detail, int menuPosition) throws Exception {
        ((TitleLayout) detail.findViewById(R.id.tl)).getRight3View().performClick();
        // The menu is read from the application's latest popup window, which is the one the title
        // click just opened.
        ListView actions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv);
        actions.performItemClick(null, menuPosition, 0);
        return AppHost.follow(backend, detail);
    }

    private void click(Activity screen, int id) throws Exception {
        // Same pattern as the sales tests: idle the looper before the click, then settle the
        // backend afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        backend.settle();
    }

    @Test
    public void priceConfirmationPassesTheAllocationOnToOutStorage() throws Exception {
        // The first menu action on al-2 opens its price confirmation.
        Activity confirm = act("al-2", 0);
        assertEquals("银川网点", ((TextView) confirm.findViewById(R.id.tv_net)).getText().toString());
        click(confirm, R.id.btn);
        // Submitting with no result chosen only shows a toast.
        assertEquals("请选择审核结果", ShadowToast.getTextOfLatestToast());
        click(confirm, R.id.rl_result);
        Dialog options = ShadowDialog.getLatestDialog();
        ((ListView) options.findViewById(R.id.list_selector)).performItemClick(null, 1, 0);
        click(confirm, R.id.btn);
        assertEquals("请输入处理意见", ShadowToast.getTextOfLatestToast());
        // With option 1 chosen but no opinion, submitting is refused and al-2 stays at state 2.
        assertEquals(2, backend.find("Allocation", "ID", "al-2").get("State").getAsInt());
        click(confirm, R.id.rl_result);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_selector)).performItemClick(null, 0, 0);
        click(confirm, R.id.btn);
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, backend.find("Allocation", "ID", "al-2").get("State").getAsInt());
        assertTrue(backend.find("Allocation", "ID", "al-2").get("IsConfirmed").getAsBoolean());
    }

    @Test
    public void outStorageTakesTheChosenWarehouse() throws Exception {
        Activity out = act("al-3", 0);
        click(out, R.id.btn);
        // Submitting before choosing a warehouse leaves al-3 at state 3.
        assertEquals(3, backend.find("Allocation", "ID", "al-3").get("State").getAsInt());
        click(out, R.id.rl_warehouse);
        Intent started = shadowOf(out).getNextStartedActivityForResult().intent;
        // Unlike the sales flow, the reply carries a single Warehouses object rather than a list.
        shadowOf(out).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("Data", new Gson().fromJson(
                "{\"ID\":\"wh-1\",\"Name\":\"总仓\",\"Type\":1,\"ProductType\":1}", Warehouses.class)));
        assertEquals("总仓（良品）", ((TextView) out.findViewById(R.id.tv_warehouse)).getText().toString());
        ((EditText) out.findViewById(R.id.tv_recipient_name)).setText("赵领");
        click(out, R.id.btn);
        assertEquals("出库成功", ShadowToast.getTextOfLatestToast());
        // After the warehouse and recipient are set, al-3 moves to state 4 and stores both.
        assertEquals(4, backend.find("Allocation", "ID", "al-3").get("State").getAsInt());
        assertEquals("wh-1", backend.find("Allocation", "ID", "al-3").get("WarehouseId").getAsString());
        assertEquals("赵领", backend.find("Allocation", "ID", "al-3").get("RecipientName").getAsString());
    }

    @Test
    public void shippingStoresTheRemarkAndAwaitsReceipt() throws Exception {
        AllocationSendActivity send = (AllocationSendActivity) act("al-4", 0);
        assertEquals("张发", send.mTextSendName.getText().toString());
        send.mEditText.setText("易碎");
        click(send, send.btn_submit.getId());
        // Shipping moves al-4 to state 5 with its remark, and the screen finishes.
        assertEquals(5, backend.find("Allocation", "ID", "al-4").get("State").getAsInt());
        assertEquals("易碎", backend.find("Allocation", "ID", "al-4").get("Remark").getAsString());
        assertTrue(send.isFinishing());
    }

    @Test
    public void receivingNeedsTheGoodsConditionAndStoresIt() throws Exception {
        AllocationReceivingGoodsActivity receive = (AllocationReceivingGoodsActivity) act("al-5", 0);
        click(receive, receive.btn_submit.getId());
        assertEquals("请选择物品情况", ShadowToast.getTextOfLatestToast());
        click(receive, R.id.stateLayout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ListView) dialog.findViewById(R.id.service_category_lv)).performItemClick(null, 1, 0);
        dialog.findViewById(R.id.commit).performClick();
        assertEquals("货品损坏", receive.tvState.getText().toString());
        click(receive, receive.btn_submit.getId());
        assertEquals(6, backend.find("Allocation", "ID", "al-5").get("State").getAsInt());
        assertEquals(2, backend.find("Allocation", "ID", "al-5").get("GoodsStatus").getAsInt());
    }

    @Test
    public void doneAllocationShowsItsLogisticsOutStorageReceiptAndStockIn() throws Exception {
        Activity opened = detail("al-8", 0);
        // The same detail is reused; each pick reopens its menu, and positions 0 to 3 open
        // logistics, out-storage, receipt and stock-in.
        Activity logistics = pick(opened, 0);
        assertEquals("发货方式：自行送货", ((TextView) logistics.findViewById(R.id.tv_send_type)).getText().toString());
        AllocationOutStorageDetailActivity out = (AllocationOutStorageDetailActivity) pick(opened, 1);
        assertEquals("DB008", out.tv_code.getText().toString());
        AllocationLookReceiverGoodsActivity receipt = (AllocationLookReceiverGoodsActivity) pick(opened, 2);
        assertEquals("货品完好", receipt.tvState.getText().toString());
        AllocationInStorageDetailActivity in = (AllocationInStorageDetailActivity) pick(opened, 3);
        assertEquals("总仓", in.tv_warehose.getText().toString());
    }

    @Test
    public void outStorageRecordDeletesItsAllocation() throws Exception {
        AllocationOutStorageDetailActivity out = (AllocationOutStorageDetailActivity) act("al-8", 1);
        // Deleting from the out-storage record and confirming removes al-8 entirely, so find
        // returns null.
        click(out, R.id.tv_title_right_text);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertNull(backend.find("Allocation", "ID", "al-8"));
        assertTrue(out.isFinishing());
    }

    @Test
    public void inStorageRecordDeletesItsAllocation() throws Exception {
        AllocationInStorageDetailActivity in = (AllocationInStorageDetailActivity) act("al-8", 3);
        TextView delete = in.findViewById(R.id.tv_title_right_text);
        // The delete action must be visible on the stock-in record before it is used.
        assertTrue(delete.isShown());
        assertEquals("删除", delete.getText().toString());
        click(in, R.id.tv_title_right_text);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertNull(backend.find("Allocation", "ID", "al-8"));
        assertTrue(in.isFinishing());
    }

    @Test
    public void itemisedRecordsAreFoundByNumber() throws Exception {
        // A null id follows the list's own popup entry 0 to the itemised record list.
        Activity list = detail(null, 0);
        ((ListView) list.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        NetAllocationInfoSearchActivity search = (NetAllocationInfoSearchActivity) AppHost.follow(backend, list);
        search.mySimpleSearchView.setSearchViewText("DB002");
        // The search is triggered through the keyboard's search action, not a button.
        search.mySimpleSearchView.getEdit_searchInput().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        backend.settle();
        // Position 1 is the first result row after the list's header.
        search.list_view.performItemClick(null, 1, 0);
        NetAllocationInfoDetailActivity detail = (NetAllocationInfoDetailActivity) AppHost.follow(backend, search);
        assertEquals("银川网点", detail.tv_net.getText().toString());
    }

    @Test
    public void onlineDeliveryWithoutAPickupTimeAsksForOne() throws Exception {
        AllocationSendActivity send = (AllocationSendActivity) act("al-4", 0);
        Activity mode = com.selnerio.esh.activity.application.accessory.StockOrderInTest.picker(backend, send, R.id.rl_mode);
        // Submitting the mode screen with no expected pickup time only shows a toast, and the
        // screen stays open.
        click(mode, R.id.btn_submit);
        assertEquals("请选择期望上门时间", ShadowToast.getTextOfLatestToast());
        assertTrue(!mode.isFinishing());
    }

    @Test
    public void aCameraPhotoForOnlineDeliveryLeavesTheScreenFree() throws Exception {
        Activity mode = com.selnerio.esh.activity.application.accessory.StockOrderInTest.picker(backend, act("al-4", 0), R.id.rl_mode);
        // The online goods dialog here uses tv_take_photo as its camera button, not the
        // btn_takePhoto id used in the sales dialog.
        click(mode, R.id.rl_goods_info);
        assertEquals(android.view.View.GONE, com.selnerio.esh.activity.application.accessory.StockOrderInTest
                .takePhoto(mode, ShadowDialog.getLatestDialog(), R.id.tv_take_photo).getVisibility());
    }
}
