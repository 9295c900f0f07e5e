/*
 * Covers office screens reached from category 0 of the 应用 tab: approvals (agreeing to a pending
 * sheet and raising a new one for a chosen approver), notices and the search of their categories,
 * staff positions split over three tabs, and staff tracks, including a rebuild after recreation.
 * Screens are opened with AppHost.openEntry and followed with AppHost.follow. Results are checked
 * against the BackendRule records or view text, with settle called after steps that reach the
 * backend.
 */
package com.selnerio.esh.activity.application.office;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.office.approval.ApprotalDetailedInfoActivity;
import com.selnerio.esh.activity.application.office.approval.ApprovalActivity;
import com.selnerio.esh.activity.application.office.approval.ChooseStaffActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;

import android.Manifest;
import android.support.v4.app.Fragment;
import com.selnerio.esh.activity.application.office.notification.NoticeMessageActivity;
import com.selnerio.esh.activity.application.office.staffposition.StaffPositionActivity;
import com.selnerio.esh.activity.application.office.stafftrack.StaffTrackActivity;
import com.selnerio.esh.activity.application.office.stafftrack.StaffDetailedTrackActivity;
import com.selnerio.esh.fragment.application.office.staffposition.StaffOnlineFragment;
import com.selnerio.esh.fragment.application.office.staffposition.StaffOfflineFragment;
import com.selnerio.esh.fragment.application.office.staffposition.StaffNeedlessPositionFragment;
import com.selnerio.esh.fragment.application.office.stafftrack.StaffTrackMapFragment;

import standin.AppHost;
import standin.BackendRule;

/** Office jobs from the 应用 tab: notices, approvals, staff positions, staff tracks. */
@RunWith(RobolectricTestRunner.class)
public class OfficeTest {

    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/office-organization/data.json");

    /** Logs in, opens the 应用 tab and taps entry c of category p; answers the screen it opens. */
    private Activity open(int p, int c) throws Exception {
        // The tests below use entry 1 for notices, 2 for approvals, 3 for staff positions and 4
        // for staff tracks.
        return AppHost.openEntry(backend, p, c);
    }

    /**
     * Builds the row at position fresh from the adapter, so positions count any header rows, and
     * returns the text of the TextView with that id.
     */
    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void approverAgreesToAPendingSheet() throws Exception {
        ApprovalActivity approvals = (ApprovalActivity) open(0, 2);
        ListView list = approvals.findViewById(R.id.lv_approval);
        assertEquals(1, list.getCount());
        // The name cell joins the template name and the state with two spaces.
        assertEquals("请假  审批中", row(list, 0, R.id.tv_name));
        list.performItemClick(null, 0, 0);
        ApprotalDetailedInfoActivity detail = (ApprotalDetailedInfoActivity) AppHost.follow(backend, approvals);
        assertEquals("年假两天", ((TextView) detail.findViewById(R.id.tv_approval_content)).getText().toString());
        // Agree opens an AlertDialog whose view is an EditText for the opinion; the positive
        // button sends it.
        detail.findViewById(R.id.btn_approval_agree).performClick();
        AlertDialog opinion = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(opinion).getView()).setText("同意休假");
        opinion.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        backend.settle();
        // The agreed sheet is stored with State 1 and the opinion text, and the detail then shows
        // 已同意.
        assertEquals(1, backend.find("ApprovalSheet", "ID", "as-1").get("State").getAsInt());
        assertEquals("同意休假", backend.find("ApprovalSheet", "ID", "as-1").get("Opinion").getAsString());
        assertEquals("已同意", ((TextView) detail.findViewById(R.id.tv_approval_state)).getText().toString());
    }

    @Test
    public void newSheetGoesToTheChosenApprover() throws Exception {
        ApprovalActivity approvals = (ApprovalActivity) open(0, 2);
        // The title's right1 button loads the templates and lists them in a dialog; item 1 is the
        // expense template, checked later as 费用报销.
        approvals.findViewById(R.id.tv_title_right1).performClick();
        backend.settle();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        AlertDialog content = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(content).getView()).setText("差旅费 300 元");
        content.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The content dialog's positive button starts the staff chooser for a result; the chooser
        // is built from that intent so it can be driven here.
        Intent started = shadowOf(approvals).getNextStartedActivityForResult().intent;
        ChooseStaffActivity choose = org.robolectric.Robolectric.buildActivity(ChooseStaffActivity.class, started).setup().get();
        backend.settle();
        ListView staff = choose.findViewById(R.id.lv_choose_staff);
        assertEquals("赵工", row(staff, 1, R.id.tv_name));
        // Row 1, past the header, is the approver stored with ID u-2; the OK button sets the
        // chooser's result intent.
        staff.performItemClick(null, 1, 1);
        choose.findViewById(R.id.btn_choose_staff_ok).performClick();
        // onActivityResult is not public, so it is called by reflection, with request code 1 and
        // the chooser's result.
        java.lang.reflect.Method result = ApprovalActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(approvals, 1, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        backend.settle();
        // The new sheet is found by its content; its originator is the logged-in user.
        com.google.gson.JsonObject sheet = backend.find("ApprovalSheet", "Content", "差旅费 300 元");
        assertEquals("费用报销", sheet.get("TemplateName").getAsString());
        assertEquals("u-2", sheet.get("ApproverID").getAsString());
        assertEquals("王管理", sheet.get("OriginatorName").getAsString());
        assertEquals("费用报销  审批中", row((ListView) approvals.findViewById(R.id.lv_approval), 0, R.id.tv_name));
    }

    @Test
    public void noticesListOpensTheNoticePage() throws Exception {
        NoticeMessageActivity notices = (NoticeMessageActivity) open(0, 1);
        ListView list = notices.findViewById(R.id.lv_notice);
        assertEquals("年底检修安排", row(list, 0, R.id.tv_name));
        list.performItemClick(null, 0, 0);
        // Only the started intent's detailUrl extra is checked; the notice page is never launched.
        assertEquals("https://api.fieldservice.example/files/b-1.html", shadowOf(notices).getNextStartedActivity().getStringExtra("detailUrl"));
    }

    @Test
    public void noticeCategoryIsSearchedByName() throws Exception {
        // A second category is added before the screen opens, so a search on part of its name has
        // a record to find.
        com.google.gson.JsonObject repair = new com.google.gson.JsonObject();
        repair.addProperty("ID", "bc-2");
        repair.addProperty("Key", "bc-2");
        repair.addProperty("Value", "维修通知");
        repair.addProperty("ServiceSpaceID", "s-1");
        backend.records("BulletinCategory").add(repair);
        NoticeMessageActivity notices = (NoticeMessageActivity) open(0, 1);
        notices.findViewById(R.id.tv_notice_category).performClick();
        Activity chooser = AppHost.follow(backend, notices);
        ListView list = chooser.findViewById(R.id.list_view);
        EditText search = chooser.findViewById(R.id.edit_searchInput);
        search.setText("维修");
        // Sends the keyboard's search action, which runs the search on the typed text.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        backend.settle();
        // Headers and footers are subtracted, so exactly one category must match.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertEquals("维修通知", row(list, list.getHeaderViewsCount(), R.id.tv_name));
    }

    @Test
    public void positionsSplitStaffIntoOnlineOfflineAndNeedless() throws Exception {
        // Both location permissions are granted up front, so the positions screen runs with
        // location access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        StaffPositionActivity positions = (StaffPositionActivity) open(0, 3);
        backend.settle();
        int checked = 0;
        // Every fragment must hold exactly one row, and checked counts only the three tab types,
        // so reaching 3 proves each type was present.
        for (Fragment f : positions.getSupportFragmentManager().getFragments()) {
            ListView list = f.getView().findViewById(R.id.lv_staff_position);
            String name = row(list, 0, R.id.tv_name);
            assertEquals(1, list.getCount());
            if (f instanceof StaffOfflineFragment) { assertEquals("赵工", name); checked++; }
            else if (f instanceof StaffNeedlessPositionFragment) { assertEquals("钱师傅", name); checked++; }
            else if (f instanceof StaffOnlineFragment) { assertEquals("王管理", name); checked++; }
        }
        assertEquals(3, checked);
    }

    @Test
    public void trackListOpensAStaffMembersTrack() throws Exception {
        StaffTrackActivity tracks = (StaffTrackActivity) open(0, 4);
        ListView list = tracks.findViewById(R.id.lv_staff_track);
        assertEquals("王管理", row(list, 0, R.id.tv_name));
        list.performItemClick(null, 0, 0);
        StaffDetailedTrackActivity detail = (StaffDetailedTrackActivity) AppHost.follow(backend, tracks);
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            // An exact class match picks the map page itself and skips any subclass of it.
            if (f.getClass() == StaffTrackMapFragment.class) {
                String summary = ((TextView) f.getView().findViewById(R.id.tv_staff_track_summary)).getText().toString();
                // The summary begins with the staff member's name followed by two spaces.
                assertEquals(true, summary.startsWith("王管理  "));
                return;
            }
        }
        throw new AssertionError("map page not added");
    }

    @Test
    public void trackStaysOneMapAndOneTextPageAfterARotation() throws Exception {
        StaffTrackActivity tracks = (StaffTrackActivity) open(0, 4);
        ((ListView) tracks.findViewById(R.id.lv_staff_track)).performItemClick(null, 0, 0);
        // Built from the started intent rather than through follow, so the controller can recreate
        // it afterwards; one settle comes before the recreation and one after.
        org.robolectric.android.controller.ActivityController<StaffDetailedTrackActivity> detail =
                org.robolectric.Robolectric.buildActivity(StaffDetailedTrackActivity.class, shadowOf(tracks).getNextStartedActivity()).setup();
        backend.settle();
        detail.recreate();
        backend.settle();
        int pages = 0;
        for (Fragment f : detail.get().getSupportFragmentManager().getFragments()) {
            // instanceof also counts subclasses, so pages reaching 2 means the text page is itself
            // a StaffTrackMapFragment subclass, while the exact-class check below reads only the
            // map page.
            if (f instanceof StaffTrackMapFragment) {
                pages++;
            }
            if (f.getClass() == StaffTrackMapFragment.class) {
                String summary = ((TextView) f.getView().findViewById(R.id.tv_staff_track_summary)).getText().toString();
                assertEquals(true, summary.startsWith("王管理  "));
            }
        }
        assertEquals(2, pages);
    }
}
