/*
 * Drives the work-order screens end to end under Robolectric, against a backend seeded from a JSON
 * data file. Each test logs in through AppHost and taps real views. It picks up each newly started
 * screen with AppHost.follow and lets pending backend calls finish with backend.settle. It then
 * checks the latest toast, view text or the records the backend stored. The helpers build on each
 * other: search reaches the search screen through the Orders tab, openOrder opens the first hit,
 * and step writes a NextAction number onto record w-11 before openOrder, so the detail's main
 * button opens the screen tied to that number. locate sets position properties that forgetLocation
 * clears after every test.
 */
package com.selnerio.esh.activity.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.WorkOrderMapActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.view.searchview.SimpleSearchView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.BackendRule;

/** Searching orders, the map of nearby orders, calling, navigating and copying, the linked source order,
 * signing in, and the steps the detail's main button opens for order w-11 (its NextAction set as the server would
 * hand it): accepting, assigning, dispatching, booking, the receipt with the customer's signature, the quality check. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderStepTest {

    /**
     * JUnit builds a new test instance, and with it a new rule, for each test, so records changed
     * by one test are not seen by the next; tests that edit records must do so before the screen
     * that reads them is opened.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/workorder/data.json");

    /**
     * Both casts and lookups are unchecked: an id whose view is not a TextView throws
     * ClassCastException, and an id missing from the screen gives a NullPointerException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Logs in, opens the Orders tab's first view, its search icon, and searches for key. */
    private WorkOrderSearchActivity search(String key) throws Exception {
        // AppHost.login returns the screen shown after logging in with this account, which here
        // must be MainActivity.
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        main.findViewById(R.id.bottomOrder).performClick();
        // Switching tabs starts the tab's loading; settling first means the view list below
        // already holds rows when row 0 is built.
        backend.settle();
        ListView views = ((ViewGroup) main.findViewById(R.id.ll_view_groups)).getChildAt(0).findViewById(R.id.lv_list);
        // The row is built through the adapter and clicked directly, so the row's own click
        // listener, not a ListView item listener, must start WorkOrderViewListActivity.
        views.getAdapter().getView(0, null, views).performClick();
        WorkOrderViewListActivity list = (WorkOrderViewListActivity) AppHost.follow(backend, main);
        list.findViewById(R.id.tv_title_right2).performClick();
        WorkOrderSearchActivity search = (WorkOrderSearchActivity) AppHost.follow(backend, list);
        ((SimpleSearchView) search.findViewById(R.id.search_view)).setSearchViewText(key);
        // The enter tap sends the query; settling lets the result rows arrive before callers count
        // or open them.
        search.findViewById(R.id.search_enter).performClick();
        backend.settle();
        return search;
    }

    /** Searches order w-11 and opens it. */
    private WorkOrderDetailActivity openOrder() throws Exception {
        WorkOrderSearchActivity search = search("中卫");
        ListView results = search.findViewById(R.id.list_view);
        // Using the header count as the position picks the first data row; with one header row
        // that is adapter position 1.
        results.getAdapter().getView(results.getHeaderViewsCount(), null, results).performClick();
        return (WorkOrderDetailActivity) AppHost.follow(backend, search);
    }

    @Test
    public void ordersAreSearchedByKeyword() throws Exception {
        WorkOrderSearchActivity search = search("中卫");
        ListView results = search.findViewById(R.id.list_view);
        // Data rows are the adapter count less header and footer rows; for example 3 adapter items
        // with one header and one footer leave 1 order.
        assertEquals(1, results.getAdapter().getCount() - results.getHeaderViewsCount() - results.getFooterViewsCount());
        assertEquals("中卫供水公司", ((TextView) results.getAdapter().getView(results.getHeaderViewsCount(), null, results)
                .findViewById(R.id.tv_customer_name)).getText().toString());
        ((SimpleSearchView) search.findViewById(R.id.search_view)).setSearchViewText("");
        // An empty keyword is rejected with a toast before any request, so no settle is needed
        // before reading it.
        search.findViewById(R.id.search_enter).performClick();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerIsCalledNavigatedToAndTheNumberCopied() throws Exception {
        // The map app's package is registered with the shadow package manager before the detail
        // opens, so any check for an installed map app that the detail makes finds it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .installPackage(packageInfo("com.baidu.BaiduMap"));
        WorkOrderDetailActivity detail = openOrder();
        detail.findViewById(R.id.order_detail_phone_image).performClick();
        // getNextStartedActivity returns the intent the phone icon started; its tel: URI carries
        // the customer's number from record w-11.
        assertEquals("tel:13900000011", shadowOf(detail).getNextStartedActivity().getData().toString());
        detail.findViewById(R.id.order_detail_copy_image).performClick();
        assertEquals("GD202612200011", ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        detail.findViewById(R.id.order_detail_location_image).performClick();
        // The location icon opens WorkOrderMapActivity; the extra is read under the exact key the
        // app writes, so a renamed key would return null here.
        WorkOrderMapActivity map = (WorkOrderMapActivity) AppHost.follow(backend, detail);
        assertEquals("中卫市沙坡头区", ((com.selnerio.esh.domain.workorder.AddressLocationInfo) map.getIntent()
                .getParcelableExtra("customerLcoationInfoFlag")).getCustomerAddress());
        more(detail, "导航");
        // The menu entry asks the backend for the navigation link; settling lets that answer start
        // the chooser checked next.
        backend.settle();
        // The started intent is a chooser, so the link sits on the wrapped intent under
        // EXTRA_INTENT, not on the chooser itself.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals("https://api.fieldservice.example/files/nav-w-11.html",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData().toString());
    }

    @Test
    public void linkedSourceOrderIsOpened() throws Exception {
        WorkOrderDetailActivity detail = openOrder();
        assertEquals("原始工单:GD202612010001", text(detail, R.id.order_detail_source_order_text));
        // Tapping the source-order text opens a second detail screen, for the linked order rather
        // than w-11.
        detail.findViewById(R.id.order_detail_source_order_text).performClick();
        WorkOrderDetailActivity source = (WorkOrderDetailActivity) AppHost.follow(backend, detail);
        assertEquals("工单编号：GD202612010001", text(source, R.id.order_detail_order_no_text));
    }

    /** Logs in, opens the order tab and its nearby-orders map. */
    private OrderMapActivity openNearbyMap() throws Exception {
        // Position properties and permissions are set before login, so they are in place before
        // any screen asks for a position.
        locate();
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        main.findViewById(R.id.bottomOrder).performClick();
        backend.settle();
        // The title button lives in the FragmentWorkOrder's view, not the activity's, so the
        // fragment is found among the manager's fragments; if none matches, nothing is tapped.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.selnerio.esh.fragment.workorder.FragmentWorkOrder) {
                f.getView().findViewById(R.id.tv_title_right2).performClick();
            }
        }
        OrderMapActivity map = (OrderMapActivity) AppHost.follow(backend, main);
        return map;
    }

    @Test
    public void nearbyOrdersShowOnTheMap() throws Exception {
        OrderMapActivity map = openNearbyMap();
        android.support.v4.view.ViewPager cards = map.findViewById(R.id.viewpager);
        // One card per nearby order; the seeded data yields a single one.
        assertEquals(1, cards.getAdapter().getCount());
        // instantiateItem creates the card fragment through the pager's adapter, and its view is
        // read directly.
        android.view.View card = ((android.support.v4.app.Fragment) cards.getAdapter().instantiateItem(cards, 0)).getView();
        assertEquals("中卫供水公司", ((TextView) card.findViewById(R.id.tv_customer_name)).getText().toString());
        // The distance text depends on the position set by locate and the order's stored location.
        assertEquals("1.4km", ((TextView) card.findViewById(R.id.tv_distance)).getText().toString());
        // The state badge's color is read as the GradientDrawable's fill, not as text color.
        assertEquals(Color.parseColor("#E53935"), ((GradientDrawable) card.findViewById(R.id.tv_state).getBackground()).getColor().getDefaultColor());
        card.findViewById(R.id.ll_detail).performClick();
        WorkOrderDetailActivity detail = (WorkOrderDetailActivity) AppHost.follow(backend, map);
        assertEquals("工单编号：GD202612200011", text(detail, R.id.order_detail_order_no_text));
    }

    @Test
    public void navigatingToANearbyOrderWithNoMapOrStoreAppOnlyTellsSo() throws Exception {
        OrderMapActivity map = openNearbyMap();
        android.support.v4.view.ViewPager cards = map.findViewById(R.id.viewpager);
        android.view.View card = ((android.support.v4.app.Fragment) cards.getAdapter().instantiateItem(cards, 0)).getView();
        // With activity checking on, starting an intent that no installed activity handles throws
        // ActivityNotFoundException, which leads the run button to its no-map toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        card.findViewById(R.id.ll_run).performClick();
        assertEquals(map.getString(R.string.toast_no_map), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderIsAcceptedWithServiceModeAndWarranty() throws Exception {
        // NextAction 2 opens the accept screen.
        AcceptOrderActivity accept = (AcceptOrderActivity) step(2);
        accept.findViewById(R.id.service_mode_layout).performClick();
        // pick confirms row 0 of the service-mode list, which the backend stores as sm-1.
        pick(R.id.lv, 0);
        accept.findViewById(R.id.btn_submit).performClick();
        // With no warranty choice made, submit stops at a toast and sends nothing.
        assertEquals("请选择保内保外", ShadowToast.getTextOfLatestToast());
        accept.findViewById(R.id.ll_repair_state).performClick();
        // Row 1 of the warranty list is stored as IsGuaranteed "2".
        pick(R.id.lv, 1);
        accept.findViewById(R.id.btn_submit).performClick();
        backend.settle();
        JsonObject order = backend.find("WorkOrder", "ID", "w-11");
        assertEquals("sm-1", order.get("ServiceModeId").getAsString());
        assertEquals("2", order.get("IsGuaranteed").getAsString());
        // The screen closes itself once the accept call succeeds.
        assertTrue(accept.isFinishing());
    }

    @Test
    public void orderIsAssignedToANetwork() throws Exception {
        DistributeToNetWorkActivity assign = (DistributeToNetWorkActivity) step(4);
        // Submitting before any network is chosen only shows a toast.
        assign.findViewById(R.id.assignButton).performClick();
        assertEquals("请选择要分配的服务网点", ShadowToast.getTextOfLatestToast());
        ((ListView) assign.findViewById(R.id.listView)).performItemClick(null, 1, 1);
        assign.findViewById(R.id.assignButton).performClick();
        backend.settle();
        assertEquals("分配成功！", ShadowToast.getTextOfLatestToast());
        // The assignment record is looked up by order id and must name network n-1.
        assertEquals("n-1", backend.find("Assignment", "WorkOrderID", "w-11").get("ServiceNetworkID").getAsString());
    }

    @Test
    public void orderIsDispatchedToAPrincipal() throws Exception {
        DispatchOrderActivity dispatch = (DispatchOrderActivity) step(5);
        dispatch.findViewById(R.id.submitButton).performClick();
        assertEquals("请选择负责人", ShadowToast.getTextOfLatestToast());
        dispatch.findViewById(R.id.principal_rl).performClick();
        // The principal row starts a chooser for a result; opened builds that screen from the
        // started intent.
        Activity chooser = opened(dispatch);
        ListView staff = chooser.findViewById(R.id.list_view);
        staff.getAdapter().getView(staff.getHeaderViewsCount(), null, staff).performClick();
        // The chooser's result is handed back to the dispatch screen as the framework would;
        // without it principal_text stays empty.
        shadowOf(dispatch).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("赵师傅", text(dispatch, R.id.principal_text));
        ((EditText) dispatch.findViewById(R.id.remarkEdit)).setText("带密封圈");
        dispatch.findViewById(R.id.submitButton).performClick();
        backend.settle();
        assertEquals("派工成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = backend.find("Dispatch", "WorkOrderID", "w-11");
        // The principal is stored as a nested object, so its StaffID is read one level down.
        assertEquals("u-2", stored.getAsJsonObject("PrincipalPerson").get("StaffID").getAsString());
        assertEquals("带密封圈", stored.get("Remark").getAsString());
    }

    @Test
    public void collaboratorSearchIsDroppedWhenTheBoxIsEmptied() throws Exception {
        // A second staff member in the same service space makes the unfiltered list differ from
        // the filtered one: 2 rows against 1.
        backend.records("Staff").add(new com.google.gson.JsonParser().parse(
                "{\"StaffID\": \"u-3\", \"ID\": \"u-3\", \"ServiceSpaceID\": \"s-1\", \"Name\": \"钱师傅\"}").getAsJsonObject());
        DispatchOrderActivity dispatch = (DispatchOrderActivity) step(5);
        dispatch.findViewById(R.id.synergetic_rl).performClick();
        Activity chooser = opened(dispatch);
        SimpleSearchView search = chooser.findViewById(R.id.search_view);
        search.setSearchViewText("赵");
        // The search is sent through the keyboard's search action on the input, not through a
        // button.
        search.getEdit_searchInput().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        backend.settle();
        ListView staff = chooser.findViewById(R.id.xlist_view);
        assertEquals(1, staff.getAdapter().getCount() - staff.getHeaderViewsCount() - staff.getFooterViewsCount());
        // Only the text is cleared, with no submit; the list must still fall back to all staff
        // once pending calls settle.
        search.setSearchViewText("");
        backend.settle();
        assertEquals(2, staff.getAdapter().getCount() - staff.getHeaderViewsCount() - staff.getFooterViewsCount());
    }

    @Test
    public void appointmentIsBooked() throws Exception {
        WorkOrderAppointActivity appoint = (WorkOrderAppointActivity) step(7);
        // The date shown before any edit is the one later stored as ServiceTime.
        assertEquals("2026-12-22 09:00", text(appoint, R.id.tv_date));
        ((EditText) appoint.findViewById(R.id.et_remark)).setText("上午到场");
        appoint.findViewById(R.id.btn).performClick();
        backend.settle();
        assertEquals("预约成功！", ShadowToast.getTextOfLatestToast());
        // The booking is found by its remark, the one value typed in this test.
        assertEquals("2026-12-22 09:00", backend.find("Subscribe", "Remark", "上午到场").get("ServiceTime").getAsString());
    }

    @Test
    public void signInIsMadeOnSite() throws Exception {
        // The sign-in records the address set by locate, which is why the SignIn record is looked
        // up by that address as Title.
        locate();
        WorkOrderDetailActivity detail = openOrder();
        detail.findViewById(R.id.order_detail_sign_button).performClick();
        SignActivity sign = (SignActivity) AppHost.follow(backend, detail);
        // The sign-type label shows which kind of sign-in the button will make.
        assertEquals("签到", text(sign, R.id.tv_sign_type));
        sign.findViewById(R.id.ll_sign).performClick();
        backend.settle();
        assertEquals("签到成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", backend.find("SignIn", "Title", "中卫市沙坡头区").get("SignType").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the host's mode (AppHost): the signature is really decoded and compressed
    public void receiptIsEntered() throws Exception {
        WorkOrderReceiptActivity receipt = (WorkOrderReceiptActivity) step(9);
        ((EditText) ((ViewGroup) receipt.findViewById(R.id.ll_fields)).getChildAt(0).findViewById(R.id.et_value)).setText("更换叶轮");
        // Storage permission is granted before the sign tap, so any permission check on that path
        // passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        receipt.findViewById(R.id.tv_sign).performClick();
        CustomerSignActivity sign = (CustomerSignActivity) AppHost.follow(backend, receipt);
        // Event codes DOWN 0, MOVE 2 and UP 1 give x positions 10, 50 and 30, so the pad receives
        // a stroke it can save.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            sign.findViewById(R.id.sign_pad).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10 + action * 20, 10, 0));
        }
        // Confirming uploads the drawn signature; its stored URL is read so the report can be
        // compared with it.
        sign.findViewById(R.id.confirm_sure_button).performClick();
        backend.settle();
        String url = backend.find("Signature", "WorkOrderID", "w-11").get("Signature").getAsString();
        // The sign screen's result is passed back by hand; the receipt only takes the signature
        // from this result.
        shadowOf(receipt).receiveResult(new Intent(receipt, CustomerSignActivity.class), shadowOf(sign).getResultCode(),
                shadowOf(sign).getResultIntent());
        receipt.findViewById(R.id.btn_submit).performClick();
        backend.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        com.google.gson.JsonArray fields = backend.find("Report", "WorkOrderID", "w-11").getAsJsonArray("CustomFields");
        assertEquals("更换叶轮", fields.get(0).getAsJsonObject().get("Value").getAsString());
        // The signature URL is expected as the report's last custom field, after the typed fields.
        assertEquals(url, fields.get(fields.size() - 1).getAsJsonObject().get("Value").getAsString());
    }

    @Test
    public void qualityCheckIsRecorded() throws Exception {
        // NextAction 10 opens the quality-check screen.
        OrderQualityTestActivity check = (OrderQualityTestActivity) step(10);
        check.findViewById(R.id.bt_quality_test_submit).performClick();
        // Submitting with no pass-or-fail choice only shows a toast.
        assertEquals("请选择是否合格！", ShadowToast.getTextOfLatestToast());
        check.findViewById(R.id.rl_quality_test_result_layout).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_list)).performItemClick(null, 0, 0);
        ((EditText) check.findViewById(R.id.et_valuation_project_name)).setText("外观完好");
        check.findViewById(R.id.bt_quality_test_submit).performClick();
        backend.settle();
        JsonObject stored = backend.find("QualityCheck", "WorkOrderID", "w-11");
        // Choosing row 0 of the result list is stored as IsQualified "1".
        assertEquals("1", stored.get("IsQualified").getAsString());
        assertEquals("外观完好", stored.get("Remark").getAsString());
    }

    /** Opens order w-11 with the server's next action set to action and taps the main button. */
    private Activity step(int action) throws Exception {
        // The record is changed before openOrder, because the detail reads NextAction when it
        // loads; changing it afterwards would not affect the button.
        backend.find("WorkOrder", "ID", "w-11").addProperty("NextAction", action);
        WorkOrderDetailActivity detail = openOrder();
        // The main button's target screen is chosen from NextAction.
        detail.findViewById(R.id.order_detail_operation_button).performClick();
        return AppHost.follow(backend, detail);
    }

    /** In the showing choice dialog, taps row position of the list list and confirms. */
    private static void pick(int list, int position) {
        // Must be called while the choice dialog is the latest one shown; otherwise the lookup
        // hits another dialog or null.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((ListView) dialog.findViewById(list)).performItemClick(null, position, position);
        // The row tap only marks a choice; the OK tap applies it, as the closed-dialog test relies
        // on.
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
    }

    /** Opens the screen from started for a result, as the app would. */
    private Activity opened(Activity from) throws Exception {
        // Fails with a NullPointerException if nothing was started for a result.
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        // The screen is built from the intent's class name and run through setup, which creates,
        // starts and resumes it; settling lets its first loads finish.
        Activity next = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                .asSubclass(Activity.class), started).setup().get();
        backend.settle();
        return next;
    }

    /** This machine's position for the location and geocoding stand-ins, with the location permission granted. */
    private static void locate() {
        // Both location permissions are granted so position requests are not refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // The location code reads these system properties; they stay set for the whole JVM until
        // forgetLocation clears them.
        System.setProperty("baidu.location.latitude", "37.51");
        System.setProperty("baidu.location.longitude", "105.18");
        System.setProperty("baidu.location.city", "中卫市");
        System.setProperty("baidu.location.address", "中卫市沙坡头区");
    }

    @After
    public void forgetLocation() {
        // Clears the same four keys locate sets, so no later test sees this position.
        for (String key : new String[] {"latitude", "longitude", "city", "address"}) {
            System.clearProperty("baidu.location." + key);
        }
    }

    /**
     * Only the package name is filled in, which is all the package lookup needs here.
     */
    private static android.content.pm.PackageInfo packageInfo(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        return info;
    }

    /** Taps the entry named name in the detail's "more" menu. */
    private static void more(WorkOrderDetailActivity detail, String name) throws Exception {
        ((com.selnerio.esh.view.titlelayout.TitleLayout) detail.findViewById(R.id.order_detail_title_layout))
                .getRight3View().performClick();
        // The menu is reached through the private popupWindow field, so renaming that field breaks
        // this helper.
        java.lang.reflect.Field popup = WorkOrderDetailActivity.class.getDeclaredField("popupWindow");
        popup.setAccessible(true);
        ListView menu = ((android.widget.PopupWindow) popup.get(detail)).getContentView()
                .findViewById(R.id.popup_more_operation_listview);
        // Each row is built through the adapter; its label is the row itself or its tv_name child.
        // Every row with a matching label is clicked, and an unknown name clicks nothing.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            android.view.View row = menu.getAdapter().getView(i, null, menu);
            if (name.equals(((TextView) (row instanceof TextView ? row : row.findViewById(R.id.tv_name))).getText().toString())) {
                menu.performItemClick(row, i, i);
            }
        }
    }

    @Test
    public void orderDeclinedBeforeIsDeclinedAgainWithAReason() throws Exception {
        // Marking the earlier accept record as declined makes the screen open in the decline
        // state.
        backend.find("Accept", "ID", "ac-11").addProperty("IsAccept", 0);
        AcceptOrderActivity accept = (AcceptOrderActivity) step(2);
        assertEquals("不受理", text(accept, R.id.tv_accept_state));
        accept.findViewById(R.id.ll_repair_state).performClick();
        // Warranty row 1 is confirmed, then a decline reason is typed, which a decline needs.
        pick(R.id.lv, 1);
        ((EditText) accept.findViewById(R.id.et_reason)).setText("客户已自行修好");
        accept.findViewById(R.id.btn_submit).performClick();
        backend.settle();
        // The decline is stored on the order itself as IsAccept "0".
        assertEquals("0", backend.find("WorkOrder", "ID", "w-11").get("IsAccept").getAsString());
    }

    @Test
    public void warrantyRowTappedInAClosedDialogDoesNotDeclineTheOrder() throws Exception {
        AcceptOrderActivity accept = (AcceptOrderActivity) step(2);
        accept.findViewById(R.id.ll_repair_state).performClick();
        android.app.Dialog warranty = ShadowDialog.getLatestDialog();
        ((ListView) warranty.findViewById(R.id.lv)).performItemClick(null, 1, 1);
        // The warranty dialog is closed with dismiss, so the row tapped above is never confirmed.
        warranty.findViewById(R.id.tv_dismiss).performClick();
        accept.findViewById(R.id.accept_state_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        // After confirming the accept-state dialog, the state label must still read the accepted
        // label, showing the unconfirmed warranty row changed nothing.
        assertEquals("受理", text(accept, R.id.tv_accept_state));
    }
}
