/*
 * Robolectric tests for warehouse transfers and network allocation requests, run against the same
 * JSON fixture through the helpers from StockOrderInTest. The transfer tests cover the same ground
 * as the stock-in and stock-out ones: date filtering, creation between two warehouses, detail
 * tracking and deletion, and itemised records. The allocation tests reach their screens through
 * AppHost or, for new requests, through the main screen's pager via newAllocation. They pick
 * dialog rows with choose and open details by ID with allocation. Results are checked in toasts,
 * on screens and in the stored Allocation and StockOrder records.
 */
package com.selnerio.esh.activity.application.accessory;

import static com.selnerio.esh.activity.application.accessory.StockOrderInTest.back;
import static com.selnerio.esh.activity.application.accessory.StockOrderInTest.menu;
import static com.selnerio.esh.activity.application.accessory.StockOrderInTest.pick;
import static com.selnerio.esh.activity.application.accessory.StockOrderInTest.picker;
import static com.selnerio.esh.activity.application.accessory.StockOrderInTest.records;
import static com.selnerio.esh.activity.application.accessory.StockOrderInTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.ListView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationBean;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.Warehouses;
import com.selnerio.esh.domain.workorder.ServiceNetInfo;
import com.selnerio.esh.view.searchview.SimpleSearchView;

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

/** Warehouse-to-warehouse stock transfers; network allocations. */
@RunWith(RobolectricTestRunner.class)
public class StockOrderTransferTest {

    /**
     * A fresh rule per test method, loaded from the same accessory fixture as the other order
     * tests.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/accessory/data.json");

    private static int rows(ListView list) {
        // Counts data rows only: a count of 3 with one header and one footer gives 1.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Fires the search from the input's IME search action rather than a button, then settles
     * before the caller reads the list.
     */
    private void search(Activity list, String key) throws Exception {
        SimpleSearchView search = list.findViewById(R.id.mySimpleSearchView);
        search.setSearchViewText(key);
        search.getEdit_searchInput().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        backend.settle();
    }

    @Test
    public void transferListShowsTransfersAndFiltersThemByDate() throws Exception {
        Activity list = AppHost.openEntry(backend, "HasAllocateStockOrder");
        ListView orders = list.findViewById(R.id.list_view);
        // The transfer list starts with two data rows from the fixture.
        assertEquals(2, rows(orders));
        list.findViewById(R.id.tv_title_right2).performClick();
        android.widget.PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        filter.getContentView().findViewById(R.id.tv_popup_start_date).performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePicker) date.findViewById(R.id.date_picker)).updateDate(2026, 11, 4);
        date.findViewById(R.id.btn_date_picker_confirm).performClick();
        filter.getContentView().findViewById(R.id.tv_quick_filter_submit).performClick();
        backend.settle();
        assertEquals(1, rows(orders));
        assertEquals("创建日期：2026-12-04", text(list, R.id.tv_show));
    }

    @Test
    public void newTransferIsStoredFromOneWarehouseToAnother() throws Exception {
        Activity list = AppHost.openEntry(backend, "HasAllocateStockOrder");
        // Here the create button opens the form directly, with no dialog asking what kind of order
        // to make.
        list.findViewById(R.id.img_create).performClick();
        Activity create = AppHost.follow(backend, list);
        Gson gson = new Gson();
        // The source warehouse under rl_warehouse and the target under rl_in_warehouse are
        // answered with made-up Warehouses results.
        pick(backend, create, R.id.rl_warehouse, new Intent().putExtra("Data", gson.fromJson(
                "{\"ID\":\"wh-1\",\"Name\":\"总仓\",\"ServiceNetworkName\":\"总部\",\"Type\":1,\"ProductType\":1}", Warehouses.class)));
        pick(backend, create, R.id.rl_in_warehouse, new Intent().putExtra("Data", gson.fromJson(
                "{\"ID\":\"wh-2\",\"Name\":\"备件仓\",\"ServiceNetworkName\":\"总部\",\"Type\":1,\"ProductType\":1}", Warehouses.class)));
        // The stock picker runs for real; its first row is ticked without touching the counter,
        // then confirmed and handed back.
        Activity stock = picker(backend, create, R.id.layout_choose);
        ((ListView) stock.findViewById(R.id.lv_category)).performItemClick(null, 0, 0);
        stock.findViewById(R.id.tv_title_right_text).performClick();
        back(create, stock);
        backend.settle();
        create.findViewById(R.id.btn).performClick();
        backend.settle();
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // The new order is found by its target warehouse and must carry the source warehouse's
        // name; afterwards exactly three records of Type 3 must exist.
        assertEquals("总仓", backend.find("StockOrder", "TargetWarehouseID", "wh-2").get("WarehouseName").getAsString());
        assertEquals(3, backend.records("StockOrder").stream().filter(o -> o.getAsJsonObject().get("Type").getAsInt() == 3).count());
    }

    @Test
    public void transferDetailShowsTheOrderTracksItAndDeletesIt() throws Exception {
        Activity list = AppHost.openEntry(backend, "HasAllocateStockOrder");
        search(list, "DB001");
        ((ListView) list.findViewById(R.id.list_view)).performItemClick(null, 1, 0);
        Activity detail = AppHost.follow(backend, list);
        assertEquals("DB001", text(detail, R.id.tv_code));
        menu(backend, detail, "跟踪进度");
        assertEquals("CustomerSettlementFormDetailProgressActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName().replaceAll(".*\\.", ""));
        menu(backend, detail, "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertNull(backend.find("StockOrder", "Number", "DB001"));
    }

    @Test
    public void transferRecordsOfAWarehouseAreFoundAndShown() throws Exception {
        // Searching the first warehouse's transfer records for the accessory name finds one
        // record, whose detail shows the order number and the target warehouse.
        Activity search = records(backend, AppHost.openEntry(backend, "HasAllocateStockOrder"), "仓库调拨明细", "滤芯");
        ListView rows = search.findViewById(2131296984);
        assertEquals(1, rows(rows));
        rows.performItemClick(null, 1, 0);
        Activity detail = AppHost.follow(backend, search);
        assertEquals("DB001", text(detail, 2131298087));
        assertEquals("备件仓", text(detail, R.id.tv_wareHouse_in));
    }

    /** Taps the row of the given allocation in a list of allocations and opens its detail. */
    private Activity allocation(Activity list, ListView rows, String id) throws Exception {
        // Every position is checked; header rows are skipped because their items are not
        // AllocationBean, and every row whose ID matches is clicked. If none matches, nothing is
        // clicked before follow.
        for (int i = 0; i < rows.getCount(); i++) {
            Object row = rows.getItemAtPosition(i);
            if (row instanceof AllocationBean && id.equals(((AllocationBean) row).getID())) {
                rows.performItemClick(null, i, 0);
            }
        }
        return AppHost.follow(backend, list);
    }

    @Test
    public void allocationListShowsAllocationsAndFiltersThemByDate() throws Exception {
        Activity list = AppHost.openEntry(backend, "HasNetworkAllocation");
        ListView rows = list.findViewById(R.id.xlist_view);
        // The list must show one row per Allocation record in the fixture.
        assertEquals(backend.records("Allocation").size(), rows(rows));
        list.findViewById(R.id.tv_title_right2).performClick();
        android.widget.PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        filter.getContentView().findViewById(R.id.text_allocation_filter_start_date).performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePicker) date.findViewById(R.id.date_picker)).updateDate(2026, 11, 9);
        date.findViewById(R.id.btn_date_picker_confirm).performClick();
        filter.getContentView().findViewById(R.id.text_allocation_filter_submit).performClick();
        backend.settle();
        assertEquals(1, rows(rows));
        assertEquals("FP001", ((AllocationBean) rows.getItemAtPosition(1)).getNumber());
        assertEquals("创建日期：2026-12-09", text(list, R.id.tv_show));
    }

    @Test
    public void allocationSearchFindsAnAllocationByNumber() throws Exception {
        Activity list = AppHost.openEntry(backend, "HasNetworkAllocation");
        // tv_title_right1 opens a separate search screen with its own search view and list.
        list.findViewById(R.id.tv_title_right1).performClick();
        Activity search = AppHost.follow(backend, list);
        SimpleSearchView key = search.findViewById(R.id.simple_search_view);
        key.setSearchViewText("FP001");
        key.getEdit_searchInput().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        backend.settle();
        ListView rows = search.findViewById(R.id.xlist_view);
        assertEquals(1, rows(rows));
        // The found row is opened by ID through allocation, and the detail must show the searched
        // number.
        Activity detail = allocation(search, rows, "al-1");
        assertEquals("FP001", text(detail, R.id.tv_number));
    }

    /** Picks row `row` of the create form's type or class dialog and confirms it. */
    private void choose(Activity create, int button, int row) throws Exception {
        // Settles first, like the shared helpers, then picks the given row of the newest dialog's
        // listView and confirms it with textConfirm.
        backend.settle();
        create.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ListView) dialog.findViewById(R.id.listView)).performItemClick(null, row, 0);
        dialog.findViewById(R.id.textConfirm).performClick();
    }

    /** From the main screen's 应用 tab, the allocation home's 新建: the new request's form. */
    private Activity newAllocation(android.support.v4.app.FragmentActivity main) throws Exception {
        // The main pager is moved to page 2, and that page's fragment, taken from the adapter, has
        // its list tapped at position 1 to open the allocation home; tv_title_right1 there opens
        // the new-request form.
        android.support.v4.view.ViewPager pager = main.findViewById(R.id.mViewPager);
        pager.setCurrentItem(2);
        backend.settle();
        ((ListView) ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(2).getView()
                .findViewById(R.id.list_view)).performItemClick(null, 1, 1);
        Activity home = AppHost.follow(backend, main);
        home.findViewById(R.id.tv_title_right1).performClick();
        return AppHost.follow(backend, home);
    }

    @Test
    public void newAllocationRequestWithTwoAccessoriesIsPostedAndListed() throws Exception {
        android.support.v4.app.FragmentActivity main = (android.support.v4.app.FragmentActivity) AppHost.login(backend, "13800000001", "abc123");
        Activity create = newAllocation(main);
        // Type row 0 fills tvCategory, and class row 0 is chosen too, because the warehouse tap is
        // refused until both are set.
        choose(create, R.id.applyType, 0);
        assertEquals("备件申请", text(create, R.id.tvCategory));
        choose(create, R.id.classType, 0);
        ArrayList<AccessoryItemDetail> accessories = new ArrayList<>();
        // Two accessories with counts 2 and 1 come back from the accessory picker as a parcelable
        // list, and the target network result carries only its ID.
        accessories.add(new Gson().fromJson("{\"ID\":\"a-1\",\"Name\":\"滤芯\",\"Count\":2}", AccessoryItemDetail.class));
        accessories.add(new Gson().fromJson("{\"ID\":\"a-2\",\"Name\":\"密封圈\",\"Count\":1}", AccessoryItemDetail.class));
        pick(backend, create, R.id.add, new Intent().putParcelableArrayListExtra("Data", accessories));
        ServiceNetInfo target = new ServiceNetInfo();
        target.setID("n-2");
        pick(backend, create, R.id.serviceNet, new Intent().putExtra("Data", target));
        ((android.widget.EditText) create.findViewById(R.id.editRemark)).setText("两种备件");
        backend.settle();
        create.findViewById(R.id.btn).performClick();
        backend.settle();
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        com.google.gson.JsonObject posted = backend.find("Allocation", "Remark", "两种备件");
        // The posted request, found by its remark, must carry Type 1, ProductType 1, both
        // accessories and the picked network's ID.
        assertEquals(1, posted.get("Type").getAsInt());
        assertEquals(1, posted.get("ProductType").getAsInt());
        assertEquals(2, posted.getAsJsonArray("AccessoryDetails").size());
        assertEquals("n-2", posted.get("TargetNetworkID").getAsString());
        // getNextStartedActivity pops one intent per call, so looping until it returns null
        // empties the application's queue before the list entry is opened from main.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the pickers answered above were started too
        }
        ListView rows = AppHost.openEntry(backend, main, "HasNetworkAllocation").findViewById(R.id.xlist_view);
        boolean listed = false;
        // Every position is scanned, rows that are not AllocationBean are ignored, and a match on
        // the posted ID is ORed in, so the new request may sit at any position.
        for (int i = 0; i < rows.getCount(); i++) {
            listed |= rows.getItemAtPosition(i) instanceof AllocationBean && posted.get("ID").getAsString()
                    .equals(((AllocationBean) rows.getItemAtPosition(i)).getID());
        }
        assertTrue(listed);
    }

    @Test
    public void newAllocationRequestAsksForItsTypeAndClassBeforeTheWarehouse() throws Exception {
        Activity create = newAllocation((android.support.v4.app.FragmentActivity) AppHost.login(backend, "13800000001", "abc123"));
        // Tapping the warehouse before any type raises a toast; after type row 1 it is still
        // refused until a class is chosen, and no activity may have started.
        create.findViewById(R.id.rl_warehouse).performClick();
        assertEquals("请选择申请类型", ShadowToast.getTextOfLatestToast());
        choose(create, R.id.applyType, 1);
        backend.settle();
        create.findViewById(R.id.rl_warehouse).performClick();
        assertEquals("请选择备件类型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void serviceNetworkPickerPulledDownShowsANetworkAddedSinceItOpened() throws Exception {
        Activity create = newAllocation((android.support.v4.app.FragmentActivity) AppHost.login(backend, "13800000001", "abc123"));
        // The network picker runs for real; its item count is noted before a new ServiceNetwork
        // record is added straight to the backend.
        Activity nets = picker(backend, create, R.id.serviceNet);
        android.support.v7.widget.RecyclerView list = nets.findViewById(R.id.mRecycleChooseNet);
        int shown = list.getAdapter().getItemCount();
        backend.records("ServiceNetwork").add(new Gson().fromJson(
                "{\"ID\":\"n-9\",\"ServiceSpaceID\":\"s-1\",\"Name\":\"吴忠网点\",\"ServiceNetworkType\":1}", com.google.gson.JsonObject.class));
        android.view.ViewGroup refresh = nets.findViewById(R.id.mRefreshChooseNet);
        // A pull-down is simulated as down at y 0, then move and up at y 400, all at x 10; after
        // settling the list must have grown by one and the refresh view's first child must be
        // hidden.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 0 : 400, 0));
        }
        backend.settle();
        assertEquals(shown + 1, list.getAdapter().getItemCount());
        assertEquals(android.view.View.GONE, refresh.getChildAt(0).getVisibility());
    }

    @Test
    public void allocationRequestIsEditedFromItsDetail() throws Exception {
        Activity list = AppHost.openEntry(backend, "HasNetworkAllocation");
        Activity detail = allocation(list, list.findViewById(R.id.xlist_view), "al-1");
        menu(backend, detail, "编辑");
        Activity edit = AppHost.follow(backend, detail);
        // The edit form must open with the fixture remark already filled in; after saving, the
        // remark changes while the first accessory line still holds a-1.
        assertEquals("急用", text(edit, R.id.editRemark));
        ((android.widget.EditText) edit.findViewById(R.id.editRemark)).setText("周五前到货");
        backend.settle();
        edit.findViewById(R.id.btn).performClick();
        backend.settle();
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals("周五前到货", backend.find("Allocation", "ID", "al-1").get("Remark").getAsString());
        assertEquals("a-1", backend.find("Allocation", "ID", "al-1").getAsJsonArray("AccessoryDetails")
                .get(0).getAsJsonObject().get("ID").getAsString());
    }

    @Test
    public void allocationDetailShowsTheRequestAndPassesItsAudit() throws Exception {
        Activity list = AppHost.openEntry(backend, "HasNetworkAllocation");
        Activity detail = allocation(list, list.findViewById(R.id.xlist_view), "al-1");
        assertEquals("FP001", text(detail, R.id.tv_number));
        assertEquals("待审核", text(detail, R.id.tv_state));
        // Passing the audit is a menu action on the detail itself; the stored AuditResult becomes
        // 1 and the state label updates without reopening the detail.
        menu(backend, detail, "审核通过");
        backend.settle();
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.find("Allocation", "ID", "al-1").get("AuditResult").getAsInt());
        assertEquals("待确认价格", text(detail, R.id.tv_state));
    }
}
