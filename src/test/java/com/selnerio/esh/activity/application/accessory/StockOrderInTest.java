/*
 * Robolectric tests for stock-in orders and their audit, each run against a BackendRule loaded
 * from the accessory JSON fixture: a test opens an entry screen through AppHost, taps views, feeds
 * picker results back, and checks toasts, views and the stored StockOrder records. The static
 * helpers here are shared with the stock-out and transfer tests. pick answers a picker without
 * ever running it. picker and back run the real picker in two steps that must come in that order,
 * because picker leaves the started intent queued for back to pop. menu drives the title bar's
 * more-menu, and records chains menu, a warehouse list and a search.
 */
package com.selnerio.esh.activity.application.accessory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.accessory.accessoryinwarehouse.AccessoryInStorageActivity;
import com.selnerio.esh.activity.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailActivity;
import com.selnerio.esh.activity.application.accessory.accessoryinwarehouse.CreateReturnMaterialActivity;
import com.selnerio.esh.domain.application.office.approval.ApprovalStaff;
import com.selnerio.esh.domain.common.Warehouses;
import com.selnerio.esh.view.searchview.SimpleSearchView;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.BackendRule;

/** Staff return-to-stock, stock-in detail, itemised stock-in records. */
@RunWith(RobolectricTestRunner.class)
public class StockOrderInTest {

    /**
     * JUnit builds a fresh instance of this rule for every test method, each pointing at the same
     * accessory fixture; every find and records lookup in this class goes through it.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/accessory/data.json");

    /** Clicks the button, answers the picker it starts for result and returns the picker's intent. */
    static Intent pick(BackendRule backend, Activity screen, int button, Intent result) throws Exception {
        backend.settle();
        screen.findViewById(button).performClick();
        // getNextStartedActivityForResult removes the intent from the shadow's queue, so pick must
        // not be called while a picker/back pair is still waiting on an earlier intent, or it
        // would pop that one instead.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The screen receives RESULT_OK with the caller's intent as data, so its result handling
        // sees exactly the extras the test built, such as a Warehouses parsed from JSON under
        // "Data"; the picker activity itself is never created.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, result);
        return started;
    }

    /** Clicks the button and opens the picker it starts for result, as the app would. */
    public static Activity picker(BackendRule backend, Activity screen, int button) throws Exception {
        backend.settle();
        screen.findViewById(button).performClick();
        // Only peeks: the intent stays queued so back can later pop it and pair it with the real
        // picker's result, and calling picker twice without back would open the same intent again.
        Intent started = shadowOf(screen).peekNextStartedActivityForResult().intent;
        // The picker is built from the class named in the intent's component and gets that intent,
        // so it reads the same extras the screen passed; setup takes it through create, start and
        // resume until visible.
        Activity picker = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                .asSubclass(Activity.class), started).setup().get();
        // Settled again after setup so whatever the picker started while being set up has finished
        // before the caller reads its views.
        backend.settle();
        return picker;
    }

    /** Hands the picker's result back to the screen that started it. */
    public static void back(Activity screen, Activity picker) {
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Both the result code and the data come from what the picker itself set, so a picker that
        // confirms with a different code hands that code to the screen unchanged.
        shadowOf(screen).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Idling the main looper lets work the screen posts while handling the result run before
        // the caller continues.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the goods dialog's photo, then the chooser's camera entry, and returns a shot from the camera; gives the screen's loading layer. */
    public static android.view.View takePhoto(Activity screen, android.app.Dialog goods, int cameraEntry) throws Exception {
        // Runtime permission checks for camera and storage then pass, and external storage reports
        // as mounted, so the photo path can reach the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        goods.findViewById(R.id.iv_goods).performClick();
        // The chooser is the newest dialog after the photo tap; cameraEntry is the caller's id for
        // its camera row.
        ShadowDialog.getLatestDialog().findViewById(cameraEntry).performClick();
        ShadowLooper.idleMainLooper();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // EXTRA_OUTPUT is where the screen asked the camera to write; only its last path segment
        // is used, so the file is created in Constants.cameraDir under that name.
        android.net.Uri shot = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream out = new java.io.FileOutputStream(new java.io.File(
                com.selnerio.esh.common.Constants.cameraDir, shot.getLastPathSegment()))) {
            // A real 4x4 ARGB bitmap is written as a quality-90 JPEG so the screen finds a
            // decodable image there; try-with-resources closes the stream before the result is
            // delivered.
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent, so the screen has to read the picture from the file
        // it named in EXTRA_OUTPUT.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        return screen.findViewById(R.id.ll_pb);
    }

    /** Taps the entry of the title bar's more-menu with the given text. */
    static void menu(BackendRule backend, Activity screen, String text) throws Exception {
        backend.settle();
        // tv_title_right3 opens the more-menu as the application's latest popup window, and the
        // ListView with id lv inside it holds the entries.
        screen.findViewById(R.id.tv_title_right3).performClick();
        ListView items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv);
        for (int i = 0; i < items.getCount(); i++) {
            // Entries are matched with equals on the adapter item, so only an item equal to this
            // exact text matches; the first match is clicked and the scan stops there.
            if (text.equals(items.getItemAtPosition(i))) {
                items.performItemClick(null, i, 0);
                return;
            }
        }
        // An absent entry fails the test here rather than leaving the caller on an unchanged
        // screen.
        throw new AssertionError("no menu entry " + text);
    }

    /**
     * The view must be a TextView: another view type throws ClassCastException, and an id missing
     * from the screen throws NullPointerException.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void staffReturnOrderIsStoredWithTheStaffsAccessory() throws Exception {
        Activity list = AppHost.openEntry(backend, "HasEnterStock");
        // The create button asks which kind of order to make; confirm_tv on that dialog leads to
        // the return-material form, hence the cast to CreateReturnMaterialActivity.
        list.findViewById(R.id.img_create).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        CreateReturnMaterialActivity create = (CreateReturnMaterialActivity) AppHost.follow(backend, list);
        Gson gson = new Gson();
        // Warehouse and staff pickers are answered with made-up results instead of being run; the
        // staff result goes in as a parcelable ArrayList under "Data".
        pick(backend, create, R.id.warehouse_click_view, new Intent().putExtra("Data",
                gson.fromJson("{\"ID\":\"wh-1\",\"Name\":\"总仓\",\"ServiceNetworkName\":\"总部\",\"Type\":1,\"ProductType\":1}", Warehouses.class)));
        ArrayList<ApprovalStaff> staff = new ArrayList<>();
        staff.add(gson.fromJson("{\"ID\":\"u-2\",\"Name\":\"赵师傅\"}", ApprovalStaff.class));
        pick(backend, create, R.id.staff_click_view, new Intent().putParcelableArrayListExtra("Data", staff));
        // The accessory picker runs for real, so its rows come from the fixture; exactly one data
        // row is expected once header and footer views are subtracted, e.g. a count of 3 with one
        // header and one footer.
        Activity held = picker(backend, create, R.id.add_item_click_view);
        ListView rows = held.findViewById(2131296983);
        assertEquals(1, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        // Position 1 is the first data row when the list has one header view; tv_title_right_text
        // confirms the choice before back hands it to the form.
        rows.performItemClick(null, 1, 0);
        held.findViewById(R.id.tv_title_right_text).performClick();
        back(create, held);
        create.findViewById(R.id.btn).performClick();
        backend.settle();
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // The new order is found by its recipient's name and must carry the chosen warehouse's
        // name and, as its first detail line, accessory a-1.
        assertEquals("总仓", backend.find("StockOrder", "RecipientName", "赵师傅").get("WarehouseName").getAsString());
        assertEquals("a-1", backend.find("StockOrder", "RecipientName", "赵师傅").getAsJsonArray("Details")
                .get(0).getAsJsonObject().getAsJsonObject("Accessory").get("ID").getAsString());
    }

    @Test
    public void stockInDetailShowsTheOrderTracksItAndDeletesIt() throws Exception {
        AccessoryInStorageActivity list = (AccessoryInStorageActivity) AppHost.openEntry(backend, "HasEnterStock");
        ((SimpleSearchView) list.findViewById(R.id.mySimpleSearchView)).setSearchViewText("RK001");
        // The search text is settled before tv_goSearch is tapped, so the search runs with RK001.
        backend.settle();
        list.findViewById(R.id.tv_goSearch).performClick();
        backend.settle();
        ((ListView) list.findViewById(R.id.list_view)).performItemClick(null, 1, 0);
        AccessoryInStorageDetailActivity detail = (AccessoryInStorageDetailActivity) AppHost.follow(backend, list);
        assertEquals("RK001", text(detail, R.id.tv_code));
        assertEquals("总仓", text(detail, R.id.tv_warehose));
        menu(backend, detail, "跟踪进度");
        // The started class name is cut after its last dot so only the simple name of the progress
        // screen is compared.
        assertEquals("CustomerSettlementFormDetailProgressActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        menu(backend, detail, "删除");
        // Delete asks for confirmation; after tv_sure and a settle the order must be gone, which
        // find reports as null.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertNull(backend.find("StockOrder", "Number", "RK001"));
    }

    /** Opens the title bar's more-menu entry, the first warehouse, and searches its itemised records. */
    static Activity records(BackendRule backend, Activity list, String entry, String key) throws Exception {
        menu(backend, list, entry);
        Activity warehouses = AppHost.follow(backend, list);
        ((ListView) warehouses.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        Activity search = AppHost.follow(backend, warehouses);
        SimpleSearchView searchView = search.findViewById(2131297217);
        searchView.setSearchViewText(key);
        // The search fires from the input's IME search action rather than a button and is settled
        // before the caller reads the result list.
        searchView.getEdit_searchInput().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        backend.settle();
        return search;
    }

    @Test
    public void stockInRecordsOfAWarehouseAreFoundAndShown() throws Exception {
        // Searching the first warehouse's stock-in records for the accessory name must find one
        // record, whose detail shows order RK001 and its warehouse.
        Activity search = records(backend, AppHost.openEntry(backend, "HasEnterStock"), "备件入库明细", "滤芯");
        ListView rows = search.findViewById(2131296984);
        assertEquals(1, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        rows.performItemClick(null, 1, 0);
        Activity detail = AppHost.follow(backend, search);
        assertEquals("RK001", text(detail, R.id.tv_num));
        assertEquals("总仓", text(detail, R.id.tv_wareHouse));
    }

    /**
     * Searches the given list for an order number, opens the first data row and returns the
     * detail; the list stays alive, so the same list can be reviewed more than once.
     */
    private Activity review(Activity list, String number) throws Exception {
        SimpleSearchView search = list.findViewById(R.id.mySimpleSearchView);
        search.setSearchViewText(number);
        search.getEdit_searchInput().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        backend.settle();
        ((ListView) list.findViewById(R.id.list_view)).performItemClick(null, 1, 0);
        return AppHost.follow(backend, list);
    }

    @Test
    public void auditListShowsOrdersAwaitingAuditOfEveryKind() throws Exception {
        Activity list = AppHost.openEntry(backend, "HasAuditStockOrder");
        ListView orders = list.findViewById(R.id.list_view);
        // The audit list must hold as many rows as fixture orders with State 1, counted over every
        // StockOrder record whatever its Type.
        assertEquals(backend.records("StockOrder").stream().filter(o -> o.get("State").getAsInt() == 1).count(),
                orders.getCount() - orders.getHeaderViewsCount() - orders.getFooterViewsCount());
        SimpleSearchView search = list.findViewById(R.id.mySimpleSearchView);
        search.setSearchViewText("CK001");
        search.getEdit_searchInput().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        backend.settle();
        assertEquals(1, orders.getCount() - orders.getHeaderViewsCount() - orders.getFooterViewsCount());
        // After searching CK001 one row remains; a fresh view of position 1 is built through the
        // adapter to read its warehouse label, prefix included.
        assertEquals("出库仓库：总仓", ((TextView) orders.getAdapter().getView(1, null, orders)
                .findViewById(R.id.tv_warehouse)).getText().toString());
    }

    @Test
    public void auditPassesOneOrderAndDeletesAnother() throws Exception {
        Activity list = AppHost.openEntry(backend, "HasAuditStockOrder");
        Activity detail = review(list, "RK001");
        assertEquals("RK001", text(detail, R.id.tv_code));
        detail.findViewById(R.id.btn).performClick();
        Activity audit = AppHost.follow(backend, detail);
        // btn opens the audit form; the result chooser opened here is a dialog whose row 0 is
        // picked and confirmed with tv_complete.
        audit.findViewById(2131297127).performClick();
        android.app.Dialog choose = ShadowDialog.getLatestDialog();
        ((ListView) choose.findViewById(R.id.list_key_value)).performItemClick(null, 0, 0);
        choose.findViewById(R.id.tv_complete).performClick();
        ((android.widget.EditText) audit.findViewById(R.id.et_approval_content)).setText("数量无误");
        // The opinion is typed and settled before submit.
        backend.settle();
        audit.findViewById(R.id.btn).performClick();
        backend.settle();
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        // A passed audit moves State from 1 to 2 and stores AuditResult as the string "1" together
        // with the typed opinion.
        assertEquals(2, backend.find("StockOrder", "Number", "RK001").get("State").getAsInt());
        assertEquals("1", backend.find("StockOrder", "Number", "RK001").get("AuditResult").getAsString());
        assertEquals("数量无误", backend.find("StockOrder", "Number", "RK001").get("AuditMsg").getAsString());

        // The same list screen is searched again, this time for CK001, and that order is deleted
        // through its detail's more-menu.
        Activity other = review(list, "CK001");
        menu(backend, other, "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertNull(backend.find("StockOrder", "Number", "CK001"));
    }

    @Test
    public void reviewNotificationOfARemovedOrderOpensADetailThatIgnoresTaps() throws Exception {
        // Logging in gives the main screen the notification is delivered to.
        Activity main = AppHost.login(backend, "13800000001", "abc123");
        // so-9 stands for an order deleted after the notification was sent: its detail never loads.
        String extra = new org.json.JSONObject().put("ServiceSpaceId", "s-1").put("WorkOrderId", "")
                .put("RelationID", "so-9").put("MessageType", 12).toString();
        // The receiver is called directly with the notification-opened action and the order data
        // nested as a JSON string under "extra"; the intent it starts is fed back to main as a new
        // intent, and follow opens the detail it leads to.
        new com.selnerio.esh.receiver.PushMessageReceiver().onReceive(main, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", new org.json.JSONObject().put("extra", extra).toString()));
        new android.app.Instrumentation().callActivityOnNewIntent(main, shadowOf(main).getNextStartedActivity());
        Activity detail = AppHost.follow(backend, main);
        // With the order missing, neither the bottom button nor the tracking entry may start an
        // activity.
        detail.findViewById(R.id.btn).performClick();
        menu(backend, detail, "跟踪进度");
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void auditIsRefusedWithoutAResultAndARejectionWithoutAnOpinion() throws Exception {
        // RK001's detail is opened straight from the audit list.
        Activity detail = review(AppHost.openEntry(backend, "HasAuditStockOrder"), "RK001");
        detail.findViewById(R.id.btn).performClick();
        Activity audit = AppHost.follow(backend, detail);
        // Submitting with no result chosen must only raise the choose-a-result toast.
        audit.findViewById(R.id.btn).performClick();
        assertEquals("请选择审核处理结果", ShadowToast.getTextOfLatestToast());
        backend.settle();
        audit.findViewById(2131297127).performClick();
        android.app.Dialog choose = ShadowDialog.getLatestDialog();
        ((ListView) choose.findViewById(R.id.list_key_value)).performItemClick(null, 1, 0);
        choose.findViewById(R.id.tv_complete).performClick();
        backend.settle();
        audit.findViewById(R.id.btn).performClick();
        backend.settle();
        assertEquals("请输入审核意见", ShadowToast.getTextOfLatestToast());
        // Neither refused submit changed the order: its State is still 1.
        assertEquals(1, backend.find("StockOrder", "Number", "RK001").get("State").getAsInt());
    }
}
