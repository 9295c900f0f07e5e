/*
 * Robolectric tests for stock-out orders, issuing to staff, itemised stock-out records and the
 * user's own requisitions, using the helpers from StockOrderInTest against the same JSON fixture.
 * Most tests open an entry through AppHost, fill a form by answering or running pickers, submit
 * it, and then look up the stored StockOrder by a field the test set itself. chooseStock and
 * counts work as a pair: the first sets counts of 3 and 2 on two accessories, and the second reads
 * the posted counts back as "3 2".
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.office.approval.ApprovalStaff;
import com.selnerio.esh.domain.common.Warehouses;
import com.selnerio.esh.view.popanddialog.application.accessory.accessoryoutwarehouse.AccessoryOutStorageFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.BackendRule;

/** Stock-out orders, issuing to staff, their detail and itemised records. */
@RunWith(RobolectricTestRunner.class)
public class StockOrderOutTest {

    /**
     * A fresh rule per test method, loaded from the same accessory fixture as the other order
     * tests.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/accessory/data.json");

    private static int rows(ListView list) {
        // Counts data rows only: a count of 4 with one header and one footer gives 2.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Warehouse result shared by the create tests; unlike the stock-in tests' warehouse it also
     * carries a ServiceNetworkID.
     */
    private static final String WAREHOUSE =
            "{\"ID\":\"wh-1\",\"Name\":\"总仓\",\"ServiceNetworkID\":\"n-1\",\"ServiceNetworkName\":\"总部\",\"Type\":1,\"ProductType\":1}";

    /** Opens the stock picker, ticks its two accessories and counts 3 and 2 on their rows' counters. */
    private void chooseStock(Activity create, int button) throws Exception {
        // Runs the real stock picker, so the loop below needs at least two rows from the fixture.
        Activity stock = picker(backend, create, button);
        ListView rows = stock.findViewById(R.id.lv_category);
        for (int i = 0; i < 2; i++) {
            // Row i is ticked, then a fresh view of that row is built through the adapter to reach
            // its counter, the first child of number_add_sub.
            rows.performItemClick(null, i, 0);
            ViewGroup counter = (ViewGroup) ((ViewGroup) rows.getAdapter().getView(i, null, rows)
                    .findViewById(R.id.number_add_sub)).getChildAt(0);
            // The inner loop taps the counter's third child while n < 3 - i: twice for row 0 and
            // once for row 1, so counts of 1 after ticking become the 3 and 2 that counts later
            // reads.
            for (int n = 1; n < 3 - i; n++) {
                counter.getChildAt(2).performClick();
            }
        }
        // tv_title_right_text confirms the picks before back hands them to the form.
        stock.findViewById(R.id.tv_title_right_text).performClick();
        back(create, stock);
    }

    /** The counts the order posted, line by line. */
    private static String counts(JsonObject order) {
        // Appends each line's AccessoryCount followed by a space and trims the trailing one:
        // counts 3 and 2 give "3 2", and empty Details give an empty string.
        StringBuilder counts = new StringBuilder();
        for (JsonElement line : order.getAsJsonArray("Details")) {
            counts.append(line.getAsJsonObject().get("AccessoryCount").getAsInt()).append(' ');
        }
        return counts.toString().trim();
    }

    @Test
    public void stockOutListShowsOnlyStockOutOrdersAndSearchesAndFilters() throws Exception {
        Activity list = AppHost.openEntry(backend, "HasExportStock");
        ListView orders = list.findViewById(2131296984);
        // The list must hold exactly as many rows as fixture orders of Type 2.
        assertEquals(backend.records("StockOrder").stream().filter(o -> o.get("Type").getAsInt() == 2).count(), rows(orders));
        SimpleSearchView search = list.findViewById(R.id.mySimpleSearchView);
        search.setSearchViewText("CK002");
        search.getEdit_searchInput().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        backend.settle();
        assertEquals(1, rows(orders));
        // The search text is cleared before filtering so the filtered list is not also narrowed to
        // CK002.
        search.setSearchViewText("");
        backend.settle();
        list.findViewById(R.id.tv_title_right2).performClick();
        AccessoryOutStorageFilterPop filter = (AccessoryOutStorageFilterPop)
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        filter.getContentView().findViewById(R.id.tv_popup_start_date).performClick();
        // The date dialog is bypassed: onDateChange is called on the filter popup directly, as if
        // a start date had been chosen, before submit.
        filter.onDateChange(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2026-12-04"));
        filter.getContentView().findViewById(R.id.tv_quick_filter_submit).performClick();
        backend.settle();
        assertEquals(1, rows(orders));
        // Position 1 is the first data row; its item is the list bean, whose number must be CK002,
        // and tv_show must echo the chosen start date.
        assertEquals("CK002", ((com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.InStorageListBean.ResultValueBean)
                orders.getItemAtPosition(1)).getNumber());
        assertEquals("创建日期：2026-12-04", text(list, R.id.tv_show));
    }

    @Test
    public void newStockOutOrderIsStoredWithItsCategoryAndStock() throws Exception {
        Activity list = AppHost.openEntry(backend, "HasExportStock");
        list.findViewById(R.id.img_create).performClick();
        // cancel_tv on the create dialog leads to the general stock-out form, while confirm_tv
        // leads to issuing to staff.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv).performClick();
        Activity create = AppHost.follow(backend, list);
        pick(backend, create, R.id.rl_warehouse, new Intent().putExtra("Data", new Gson().fromJson(WAREHOUSE, Warehouses.class)));
        // The type picker runs for real; its row at position 1 becomes the type shown in tv_type
        // and, once posted, CategoryID 2.
        Activity types = picker(backend, create, 2131297555);
        ((ListView) types.findViewById(R.id.list_view)).performItemClick(null, 1, 0);
        types.findViewById(R.id.tv_title_right_text).performClick();
        back(create, types);
        assertEquals("领料出库", text(create, R.id.tv_type));
        chooseStock(create, R.id.layout_choose);
        ((EditText) create.findViewById(2131298181)).setText("客户乙");
        create.findViewById(R.id.btn).performClick();
        backend.settle();
        assertEquals("新建成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.find("StockOrder", "RecipientName", "客户乙").get("CategoryID").getAsInt());
        assertEquals("3 2", counts(backend.find("StockOrder", "RecipientName", "客户乙")));
        assertEquals("a-1", backend.find("StockOrder", "RecipientName", "客户乙").getAsJsonArray("Details")
                .get(0).getAsJsonObject().getAsJsonObject("Accessory").get("ID").getAsString());
    }

    @Test
    public void materialsIssuedToAStaffMemberAreStoredAsStockOut() throws Exception {
        Activity list = AppHost.openEntry(backend, "HasExportStock");
        list.findViewById(R.id.img_create).performClick();
        // confirm_tv leads to the issue-to-staff form, whose stored order must still be of Type 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        Activity create = AppHost.follow(backend, list);
        pick(backend, create, R.id.rl_warehouse, new Intent().putExtra("Data", new Gson().fromJson(WAREHOUSE, Warehouses.class)));
        ArrayList<ApprovalStaff> staff = new ArrayList<>();
        staff.add(new Gson().fromJson("{\"ID\":\"u-2\",\"Name\":\"张师傅\"}", ApprovalStaff.class));
        // The staff picker is answered with a one-person parcelable list; the order is then found
        // by that person's ID, u-2.
        pick(backend, create, R.id.rl_staff, new Intent().putParcelableArrayListExtra("Data", staff));
        chooseStock(create, R.id.layout_choose);
        create.findViewById(R.id.btn).performClick();
        backend.settle();
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.find("StockOrder", "RecipientID", "u-2").get("Type").getAsInt());
        assertEquals("3 2", counts(backend.find("StockOrder", "RecipientID", "u-2")));
        assertEquals("a-1", backend.find("StockOrder", "RecipientID", "u-2").getAsJsonArray("Details")
                .get(0).getAsJsonObject().getAsJsonObject("Accessory").get("ID").getAsString());
    }

    @Test
    public void stockOutDetailShowsTheOrderTracksItAndDeletesIt() throws Exception {
        Activity list = AppHost.openEntry(backend, "HasExportStock");
        SimpleSearchView search = list.findViewById(R.id.mySimpleSearchView);
        search.setSearchViewText("CK001");
        search.getEdit_searchInput().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        backend.settle();
        ((ListView) list.findViewById(2131296984)).performItemClick(null, 1, 0);
        Activity detail = AppHost.follow(backend, list);
        assertEquals("CK001", text(detail, R.id.tv_code));
        assertEquals("总仓", text(detail, 2131298370));
        menu(backend, detail, "跟踪进度");
        assertEquals("CustomerSettlementFormDetailProgressActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName().replaceAll(".*\\.", ""));
        menu(backend, detail, "删除");
        // Deletion needs tv_sure on the confirmation dialog, and find must then return null for
        // CK001.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertNull(backend.find("StockOrder", "Number", "CK001"));
    }

    @Test
    public void stockOutRecordsOfAWarehouseAreFoundAndShown() throws Exception {
        // Searching the first warehouse's stock-out records for the accessory name finds one
        // record, whose detail shows the order number and the recipient.
        Activity search = records(backend, AppHost.openEntry(backend, "HasExportStock"), "备件出库明细", "滤芯");
        ListView rows = search.findViewById(2131296984);
        assertEquals(1, rows(rows));
        rows.performItemClick(null, 1, 0);
        Activity detail = AppHost.follow(backend, search);
        assertEquals("CK001", text(detail, 2131298087));
        assertEquals("张师傅", text(detail, 2131298122));
    }

    @Test
    public void myRequisitionIsStoredForMeWithTheChosenStock() throws Exception {
        Activity mine = AppHost.openEntry(backend, "HasAccessory");
        // btn_take on the user's accessory screen opens the requisition form, which uses its own
        // ids for warehouse, stock choice, remark and commit.
        mine.findViewById(R.id.btn_take).performClick();
        Activity create = AppHost.follow(backend, mine);
        pick(backend, create, R.id.warehouse_button, new Intent().putExtra("Data", new Gson().fromJson(WAREHOUSE, Warehouses.class)));
        chooseStock(create, R.id.choose_button);
        ((EditText) create.findViewById(R.id.remark_edit)).setText("维修用");
        create.findViewById(R.id.commit_button).performClick();
        backend.settle();
        assertEquals("创建领料单成功", ShadowToast.getTextOfLatestToast());
        // No recipient is chosen on this form, yet the order found by its remark must carry
        // RecipientID u-1.
        assertEquals("u-1", backend.find("StockOrder", "Remark", "维修用").get("RecipientID").getAsString());
        assertEquals("3 2", counts(backend.find("StockOrder", "Remark", "维修用")));
        assertEquals("a-1", backend.find("StockOrder", "Remark", "维修用").getAsJsonArray("Details")
                .get(0).getAsJsonObject().getAsJsonObject("Accessory").get("ID").getAsString());
    }

    @Test
    public void myReturnScreenShowsOneListOfMyAccessoriesAfterItIsRecreated() throws Exception {
        Activity mine = AppHost.openEntry(backend, "HasAccessory");
        mine.findViewById(R.id.btn_return).performClick();
        // btn_return starts a plain activity; that intent is built into a real activity so its
        // controller can recreate it.
        Intent started = shadowOf(mine).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
        backend.settle();
        // recreate destroys and rebuilds the activity with its saved state; fl_container must then
        // hold exactly one child rather than two.
        screen.recreate();
        backend.settle();
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.fl_container)).getChildCount());
    }

    @Test
    public void myRequisitionIsShownEditedAndDeleted() throws Exception {
        Activity mine = AppHost.openEntry(backend, "HasAccessory");
        ((android.view.ViewGroup) mine.findViewById(R.id.fixedIndicatorView)).getChildAt(2).performClick();
        backend.settle();
        ListView applications = null;
        // The fragments are searched by type; if no MyAccessoryApplicationFragment is present,
        // applications stays null and the adapter call below throws.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) mine).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.selnerio.esh.fragment.mine.MyAccessoryApplicationFragment) {
                applications = f.getView().findViewById(R.id.listView);
            }
        }
        android.view.View row = applications.getAdapter().getView(1, null, applications);
        // The row at position 1 is built through the adapter, and its code, state and date are
        // joined with spaces for a single comparison.
        assertEquals("LL001 待审核 2026-12-01 08:00", ((android.widget.TextView) row.findViewById(R.id.tv_code)).getText() + " "
                + ((android.widget.TextView) row.findViewById(R.id.tv_state)).getText() + " "
                + ((android.widget.TextView) row.findViewById(R.id.tv_date)).getText());
        // Clicking the built row view opens the detail, which is followed from mine.
        row.performClick();
        Activity detail = AppHost.follow(backend, mine);
        assertEquals("总仓（良品）", text(detail, R.id.warehouseText));
        assertEquals("维修领用", text(detail, R.id.remarkEdit));
        // The edit entry opens the form again with the requisition loaded; the new remark is found
        // on so-7 after commit.
        menu(backend, detail, "编辑领料单");
        Activity edit = AppHost.follow(backend, detail);
        ((EditText) edit.findViewById(R.id.remark_edit)).setText("改为更换滤芯");
        edit.findViewById(R.id.commit_button).performClick();
        backend.settle();
        assertEquals("编辑领料单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("改为更换滤芯", backend.find("StockOrder", "ID", "so-7").get("Remark").getAsString());
        // The detail screen is still alive after the edit, so its delete button is used next and
        // confirmed with tv_sure.
        detail.findViewById(R.id.deleteButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertNull(backend.find("StockOrder", "ID", "so-7"));
    }
}
