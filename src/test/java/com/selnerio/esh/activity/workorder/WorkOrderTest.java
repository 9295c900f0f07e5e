/*
 * Drives the work-order screens end to end under Robolectric against the JSON fixture loaded by
 * the backend rule. openView logs in, opens the Orders tab and taps the first view in the first
 * group; openOrder goes one step further and opens a row of that view's three orders. Each test
 * then taps buttons, dialogs and menu rows and checks the toast or the record the backend now
 * holds. Screens are chained through AppHost.follow, and backend.settle is called after each tap
 * that sends a request, so that the stored record can be asserted.
 */
package com.selnerio.esh.activity.workorder;

import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.choose;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.filter;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.rows;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.BackendRule;

/** Views, a view's orders and their filter, creating an order, the detail, the work log, taking, transferring,
 * starting the service, cancelling and deleting an order through the detail's main button and "more" menu. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest {

    /**
     * A fresh fixture is loaded for each test, so records changed by one test are not seen by the
     * next.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/workorder/data.json");

    /** Taps the row at position of a list, as its adapter draws it. */
    private Activity tapRow(Activity screen, ListView list, int position) throws Exception {
        // The row is built by the adapter and clicked directly rather than through
        // ListView.performItemClick, so the click listener the adapter puts on the row view is the
        // one that runs.
        ListAdapter adapter = list.getAdapter();
        // Passing null as the recycled view makes the adapter inflate a new row for this position.
        adapter.getView(position, null, list).performClick();
        // The screen that follows the tap is returned, and callers cast it to the activity they
        // expect to be started.
        return AppHost.follow(backend, screen);
    }

    /** Logs in, opens the Orders tab, its first view and that view's first work order. */
    private WorkOrderDetailActivity openFirstOrder() throws Exception {
        // Row 0 of the first view is order w-1, which the detail, work-log, transfer, cancel and
        // delete tests all assert against.
        return openOrder(0);
    }

    /** Taps the entry named name in the detail's "more" menu. */
    private void more(WorkOrderDetailActivity detail, String name) throws Exception {
        ((com.selnerio.esh.view.titlelayout.TitleLayout) detail.findViewById(R.id.order_detail_title_layout))
                .getRight3View().performClick();
        // The popup holding the "more" entries is only reachable through the detail's private
        // popupWindow field, so renaming that field makes this helper fail with
        // NoSuchFieldException.
        java.lang.reflect.Field popup = WorkOrderDetailActivity.class.getDeclaredField("popupWindow");
        popup.setAccessible(true);
        ListView menu = ((android.widget.PopupWindow) popup.get(detail)).getContentView()
                .findViewById(R.id.popup_more_operation_listview);
        // Every entry is built and compared, and the loop does not stop at a match, so each entry
        // carrying the name is clicked.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            android.view.View row = menu.getAdapter().getView(i, null, menu);
            // An entry is either a bare TextView or a layout whose tv_name child holds the label,
            // and both forms are compared by their text.
            if (row instanceof TextView ? name.equals(((TextView) row).getText().toString())
                    : name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                // The position is passed as both position and id, which is what the menu's item
                // listener receives.
                menu.performItemClick(row, i, i);
            }
        }
    }

    /** Types a reason into the reason screen the detail started for a result and hands it back. */
    @SuppressWarnings("unchecked")
    private static void giveReason(WorkOrderDetailActivity detail, String text) throws Exception {
        // This takes the most recent intent the detail started for a result, so it must be called
        // right after the menu entry that opens the reason screen.
        android.content.Intent started = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The reason screen is rebuilt from the class named in the intent and run through setup
        // with that same intent, so it sees the extras the detail passed.
        Activity reason = org.robolectric.Robolectric.buildActivity((Class<Activity>) Class.forName(
                started.getComponent().getClassName()), started).setup().get();
        ((EditText) reason.findViewById(R.id.abandon_reson_edittext)).setText(text);
        reason.findViewById(R.id.submit_textview).performClick();
        // The result code is always RESULT_OK here, and only the data comes from the reason
        // screen; this feeds the detail's onActivityResult just as returning from the screen
        // would.
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, shadowOf(reason).getResultIntent());
    }

    private WorkOrderDetailActivity openOrder(int row) throws Exception {
        WorkOrderViewListActivity list = openView();
        ListView orders = list.findViewById(R.id.lv_list);
        // The view must hold exactly three orders, counting adapter rows minus headers and
        // footers, or the row indexes used by the tests would point at other orders.
        assertEquals(3, orders.getAdapter().getCount() - orders.getHeaderViewsCount() - orders.getFooterViewsCount());
        // Rows are counted after the headers, so with one header row 1 is tapped at adapter
        // position 2.
        return (WorkOrderDetailActivity) tapRow(list, orders, orders.getHeaderViewsCount() + row);
    }

    /** Logs in, opens the Orders tab and its first view. */
    private WorkOrderViewListActivity openView() throws Exception {
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        main.findViewById(R.id.bottomOrder).performClick();
        // Settling lets the tab's requests for its view groups finish before the groups are read.
        backend.settle();
        ViewGroup groups = main.findViewById(R.id.ll_view_groups);
        // The first group must be the one with this title, which anchors every test to the same
        // view.
        assertEquals("我的工单", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        return (WorkOrderViewListActivity) tapRow(main, (ListView) groups.getChildAt(0).findViewById(R.id.lv_list), 0);
    }

    @Test
    public void viewsOrdersAreFilteredByCategory() throws Exception {
        WorkOrderViewListActivity list = openView();
        // The filter is opened from the title's right button, entry 1 of the category list is
        // chosen and the choice is submitted, after which only one order is left.
        choose(backend, filter(list, R.id.tv_title_right3), R.id.categrory_item, 1, R.id.mine_finish_tv_submit);
        ListView orders = list.findViewById(R.id.lv_list);
        assertEquals(1, rows(orders));
        assertTrue(texts(orders).contains("GD202612080003"));
    }

    @Test
    public void browseViewsAndOpenAnOrder() throws Exception {
        WorkOrderDetailActivity detail = openFirstOrder();
        assertEquals("工单编号：GD202612010001",
                ((TextView) detail.findViewById(R.id.order_detail_order_no_text)).getText().toString());
        // The main button's label depends on the order's state, and for w-1 it offers entering the
        // receipt.
        assertEquals("回单录入", ((TextView) detail.findViewById(R.id.order_detail_operation_button)).getText().toString());
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.order_detail_work_log_button).getVisibility());
    }

    @Test
    public void workLogIsStoredAndAnEmptyOneRefused() throws Exception {
        WorkOrderDetailActivity detail = openFirstOrder();
        detail.findViewById(R.id.order_detail_work_log_button).performClick();
        WorkLogActivity log = (WorkLogActivity) AppHost.follow(backend, detail);
        log.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入日志内容", ShadowToast.getTextOfLatestToast());
        // With empty content nothing reaches the backend, so no ServiceLog record exists for w-1
        // yet.
        assertNull(backend.find("ServiceLog", "WorkOrderID", "w-1"));
        ((EditText) log.findViewById(R.id.et_content)).setText("更换轴承");
        log.findViewById(R.id.btn_submit).performClick();
        backend.settle();
        assertEquals("更换轴承", backend.find("ServiceLog", "WorkOrderID", "w-1").get("Content").getAsString());
        // Once the log has been stored, the log screen closes itself.
        assertTrue(log.isFinishing());
    }

    @Test
    public void createAnOrderFromTheOrdersTab() throws Exception {
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        main.findViewById(R.id.bottomOrder).performClick();
        backend.settle();
        // The create button lives in the Orders fragment, which is found among all the attached
        // fragments by its type.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.selnerio.esh.fragment.workorder.FragmentWorkOrder) {
                f.getView().findViewById(R.id.tv_title_right3).performClick();
            }
        }
        CreateOrderTypeActivity types = (CreateOrderTypeActivity) AppHost.follow(backend, main);
        ListView list = types.findViewById(R.id.listView);
        // With a null view, performItemClick still reaches the list's item listener, here for the
        // first order type.
        list.performItemClick(null, 0, 0);
        CreateOrderActivity form = (CreateOrderActivity) AppHost.follow(backend, types);
        ViewGroup fields = form.findViewById(R.id.ll_fields);
        ((EditText) fields.getChildAt(0).findViewById(R.id.et_value)).setText("水泵漏水");
        form.findViewById(R.id.btn_submit).performClick();
        backend.settle();
        // The new order is found by its service category, and the typed text is stored as the
        // value of its first custom field.
        assertEquals("水泵漏水", backend.find("WorkOrder", "ServiceCategoryID", "sc-1")
                .getAsJsonArray("CustomFields").get(0).getAsJsonObject().get("Value").getAsString());
    }

    @Test
    public void orderIsTakenThroughTheMainButton() throws Exception {
        // Row 1 is order w-2, whose main button offers taking the order.
        WorkOrderDetailActivity detail = openOrder(1);
        assertEquals("受理", ((TextView) detail.findViewById(R.id.order_detail_operation_button)).getText().toString());
        detail.findViewById(R.id.order_detail_operation_button).performClick();
        // Taking needs a confirmation in a dialog before anything is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        // After confirming, the order belongs to u-1.
        assertEquals("u-1", backend.find("WorkOrder", "ID", "w-2").get("UserID").getAsString());
    }

    @Test
    public void serviceIsStartedThroughTheMainButton() throws Exception {
        WorkOrderDetailActivity detail = openOrder(2);
        detail.findViewById(R.id.order_detail_operation_button).performClick();
        // The main button of row 2 sends a request before its dialog can be used, so the backend
        // is settled in between.
        backend.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_close_order_string_close).performClick();
        backend.settle();
        assertEquals("u-1", backend.find("WorkOrder", "ID", "w-3").get("UserID").getAsString());
    }

    @Test
    public void orderIsTransferredAndCancelledThroughTheMoreMenu() throws Exception {
        WorkOrderDetailActivity detail = openFirstOrder();
        more(detail, "转派");
        // Choosing the transfer entry opens the transfer screen from the detail.
        WorkOrderTransferActivity transfer = (WorkOrderTransferActivity) AppHost.follow(backend, detail);
        transfer.findViewById(R.id.btn_submit).performClick();
        // Submitting with nobody chosen is refused with a toast.
        assertEquals("请选择转派人员", ShadowToast.getTextOfLatestToast());
        ((ListView) transfer.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        transfer.findViewById(R.id.btn_submit).performClick();
        backend.settle();
        // Choosing the first staff row and submitting stores u-2 as the order's service staff.
        assertEquals("u-2", backend.find("WorkOrder", "ID", "w-1").get("ServiceStaffID").getAsString());

        // The same detail stays open after the transfer, so its menu is used again to cancel.
        more(detail, "取消工单");
        giveReason(detail, "客户已自行修好");
        // Cancelling takes a reason from the reason screen and then a confirming tap in a dialog,
        // and the reason is stored as CancelRemark.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_close_text).performClick();
        backend.settle();
        assertEquals("工单已经取消", ShadowToast.getTextOfLatestToast());
        assertEquals("客户已自行修好", backend.find("WorkOrder", "ID", "w-1").get("CancelRemark").getAsString());
    }

    @Test
    public void orderIsDeletedThroughTheMoreMenu() throws Exception {
        WorkOrderDetailActivity detail = openFirstOrder();
        more(detail, "删除工单");
        // Unlike cancelling, deleting runs as soon as the reason comes back, with no confirming
        // dialog.
        giveReason(detail, "重复报修");
        backend.settle();
        assertEquals("工单已经删除", ShadowToast.getTextOfLatestToast());
        assertNull(backend.find("WorkOrder", "ID", "w-1"));
        // Once the order is gone, the detail closes itself.
        assertTrue(detail.isFinishing());
    }
}
