/*
 * Drives the home screen of a logged-in main activity through its QR scan result list, its
 * work-order search and its service-space screens, then checks the screens opened and the records
 * the backend rule holds afterwards. Each test logs in with the same account and reaches each next
 * screen with AppHost.follow, which hands back the activity the previous screen started. Scanning
 * tests set the standin.qrcode system property before scan() and clear it in a finally block so
 * the code cannot leak into later tests. Record edits go through backend.find or backend.records,
 * either before login or before the screen that reads them is opened.
 */
package com.selnerio.esh.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customer.contract.CustomerContractDetailActivity;
import com.selnerio.esh.activity.launch.RegisterTradesActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.activity.workorder.WorkOrderDetailActivity;
import com.selnerio.esh.fragment.home.FragmentHome;
import com.selnerio.esh.view.searchview.SimpleSearchView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.BackendRule;

/** Home: QR scan, work-order search, new space, editing a space. */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkTest {

    /**
     * JUnit builds the class anew for every test method, so each test gets its own rule built from
     * the same data file and may change its records freely.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/launch-main-home/data.json");

    /**
     * Finds the home fragment by type among the fragments attached to the main activity's support
     * manager. It fails the test with an AssertionError when none is attached, so callers never
     * receive null.
     */
    private static FragmentHome home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentHome) {
                return (FragmentHome) f;
            }
        }
        throw new AssertionError("no home");
    }

    /**
     * Inflates the adapter's view for one position with no recycled view and reads the text of the
     * TextView with the given id. When a ListView has header views, getAdapter returns the
     * header-wrapping adapter, so the position counts headers too.
     */
    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Logs in and scans from the home title's scan button; the result screen. */
    private HomeQrResultActivity scan() throws Exception {
        // Camera permission is granted on the shadow application before login, so the scan button
        // is pressed with the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        // tv_title_right1 is the scan button in the home fragment's title bar; the screen it
        // starts is picked up by follow below.
        home(main).getView().findViewById(R.id.tv_title_right1).performClick();
        return (HomeQrResultActivity) AppHost.follow(backend, main);
    }

    @Test
    public void scannedCodeListsItsWorkOrder() throws Exception {
        // The scanned code is read from this property. Clearing it in finally keeps a failed
        // assertion from leaving it set.
        System.setProperty("standin.qrcode", "GD20261201");
        try {
            HomeQrResultActivity result = scan();
            ListView list = result.findViewById(R.id.list_view);
            // Row 1 is the row whose second text line is checked here; the click below uses the
            // same position, so the detail opened belongs to that row.
            assertEquals("宁夏化工厂 维修工单", row(list, 1, android.R.id.text2));
            list.performItemClick(null, 1, 0);
            // getNextStartedActivity returns the intent the item click started, so its target
            // class and extras can be checked without running the detail screen.
            Intent detail = shadowOf(result).getNextStartedActivity();
            assertEquals(WorkOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("wo-1", detail.getStringExtra("workOrderId"));
        } finally {
            System.clearProperty("standin.qrcode");
        }
    }

    @Test
    public void scannedContractOpensItsDetail() throws Exception {
        // deepCopy keeps the q-1 record itself unchanged. The copy gets a new code, and its first
        // item is pointed at contract ct-1 with Type 4, which this test expects to open the
        // contract detail instead of a work order.
        JsonObject code = backend.find("QRCode", "ID", "q-1").deepCopy();
        code.addProperty("Code", "HT20261201");
        code.getAsJsonArray("Items").get(0).getAsJsonObject().addProperty("ID", "ct-1");
        code.getAsJsonArray("Items").get(0).getAsJsonObject().addProperty("Type", 4);
        // Appended as an extra QRCode record, so the scan of HT20261201 finds the copy and not
        // q-1.
        backend.records("QRCode").add(code);
        System.setProperty("standin.qrcode", "HT20261201");
        try {
            HomeQrResultActivity result = scan();
            ((ListView) result.findViewById(R.id.list_view)).performItemClick(null, 1, 0);
            Intent detail = shadowOf(result).getNextStartedActivity();
            assertEquals(CustomerContractDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("ct-1", detail.getStringExtra("contractId"));
        } finally {
            System.clearProperty("standin.qrcode");
        }
    }

    @Test
    public void homeSearchFindsWorkOrdersByCustomer() throws Exception {
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        ViewPager pager = main.findViewById(R.id.mViewPager);
        // Page 1 of the main pager holds the work tab; settle lets its loading finish before the
        // test reads that page's fragment view.
        pager.setCurrentItem(1);
        backend.settle();
        ((ListView) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.list_view))
                .performItemClick(null, 0, 0);
        // The item click at row 0 of the work tab's list opens the work-order search started from
        // home.
        WorkOrderSearchFromHomeWorkActivity search = (WorkOrderSearchFromHomeWorkActivity) AppHost.follow(backend, main);
        ((SimpleSearchView) search.findViewById(R.id.searchView)).getEdit_searchInput().setText("银川医院");
        // The search runs only on the search button click; typing into the input alone starts
        // nothing.
        search.findViewById(R.id.tv_simple_search_view_search).performClick();
        backend.settle();
        ListView list = search.findViewById(R.id.lv_account_work_order_customer);
        // Counts data rows only, because the adapter count includes header and footer views.
        // Exactly one work order matches the typed customer name.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // Row 1 is the first data row after one header; its text is the work-order code, two
        // spaces, then the customer name.
        assertEquals("GD20261202  银川医院", row(list, 1, android.R.id.text1));
    }

    /**
     * The title's back control on the home fragment opens the service-space screen, which follow
     * returns.
     */
    private ExchangeSpaceActivity spaces(MainActivity main) throws Exception {
        home(main).getView().findViewById(R.id.tv_title_back).performClick();
        return (ExchangeSpaceActivity) AppHost.follow(backend, main);
    }

    @Test
    public void newSpaceIsCreatedWithItsIndustryAndTypes() throws Exception {
        ExchangeSpaceActivity spaces = spaces((MainActivity) AppHost.login(backend, "13800000001", "abc123"));
        spaces.findViewById(R.id.ll_create).performClick();
        ExchangeSpaceCreateActivity create = (ExchangeSpaceCreateActivity) AppHost.follow(backend, spaces);
        ((EditText) create.findViewById(R.id.edit_spceName)).setText("石嘴山空间");
        ((EditText) create.findViewById(R.id.et_num)).setText("8");
        // The trades picker is started for a result but not run. The test builds it from the
        // captured intent, clicks its first row and hands the picker's result intent back to the
        // create screen.
        create.findViewById(R.id.ll_trades).performClick();
        Intent pick = shadowOf(create).getNextStartedActivity();
        Activity trades = Robolectric.buildActivity(RegisterTradesActivity.class, pick).setup().get();
        ((ListView) trades.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, shadowOf(trades).getResultIntent());
        ((GridView) create.findViewById(R.id.grid_view)).performItemClick(null, 1, 1);
        // Idling the main looper runs work posted by the grid click before the submit button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        create.findViewById(R.id.btn_regist).performClick();
        backend.settle();
        // The space is looked up by the typed name. Industry 1 follows the first trade picked,
        // business types 2 the grid cell clicked at position 1, and staff count the typed 8.
        JsonObject space = backend.find("ServiceSpace", "Name", "石嘴山空间");
        assertEquals("1", space.get("Industry").getAsString());
        assertEquals("2", space.get("BusinessTypes").getAsString());
        assertEquals("8", space.get("StaffCount").getAsString());
        assertTrue(create.isFinishing());
    }

    @Test
    public void managedSpaceIsRenamed() throws Exception {
        ExchangeSpaceActivity spaces = spaces((MainActivity) AppHost.login(backend, "13800000001", "abc123"));
        spaces.findViewById(R.id.ll_manager).performClick();
        ExchangeSpaceManagerActivity manager = (ExchangeSpaceManagerActivity) AppHost.follow(backend, spaces);
        ListView created = manager.findViewById(R.id.list_create);
        // The data file gives this user two created spaces; row 0 is s-1, checked by its name
        // below and by ID after saving.
        assertEquals(2, created.getCount());
        created.performItemClick(null, 0, 0);
        ExchangeSpaceEditActivity edit = (ExchangeSpaceEditActivity) AppHost.follow(backend, manager);
        EditText name = edit.findViewById(R.id.et_name);
        assertEquals("塞北机电服务空间", name.getText().toString());
        name.setText("塞北机电总部空间");
        // btn saves the edited name; settle runs before the record s-1 is read back.
        edit.findViewById(R.id.btn).performClick();
        backend.settle();
        assertEquals("塞北机电总部空间", backend.find("ServiceSpace", "ID", "s-1").get("Name").getAsString());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void disabledOrExpiredSpacesCannotBeEdited() throws Exception {
        ExchangeSpaceActivity spaces = spaces((MainActivity) AppHost.login(backend, "13800000001", "abc123"));
        // Memberships are changed after login but before the manager opens, so the manager reads
        // the disabled s-1 and the expired s-2.
        backend.find("SpaceMember", "ServiceSpaceID", "s-1").addProperty("IsDisable", true);
        backend.find("SpaceMember", "ServiceSpaceID", "s-2").addProperty("ExpireDate", "2020-01-01");
        spaces.findViewById(R.id.ll_manager).performClick();
        ExchangeSpaceManagerActivity manager = (ExchangeSpaceManagerActivity) AppHost.follow(backend, spaces);
        ListView created = manager.findViewById(R.id.list_create);
        created.performItemClick(null, 0, 0);
        assertEquals("该服务空间已停用，无法编辑", ShadowToast.getTextOfLatestToast());
        // Each blocked row shows its own toast: disabled for row 0, expired for row 1.
        created.performItemClick(null, 1, 1);
        assertEquals("该服务空间已到期，无法编辑", ShadowToast.getTextOfLatestToast());
        // Neither blocked click starts a screen, so the shadow has no started intent left to
        // return.
        assertEquals(null, shadowOf(manager).getNextStartedActivity());
    }
}
