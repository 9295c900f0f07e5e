/*
 * Walks the settlement screens of the first workbench group under Robolectric, from tapping a list
 * row through form input and choosers to the posted request. Each test then checks toasts, whether
 * the screen finishes, and the records the BackendRule holds. Shared helpers carry each step: row
 * and opened start the screen behind a first data row, choose and select work chooser screens and
 * dialogs, and more and pick tap entries of a screen's private popup found by reflection. Tests
 * edit backend records before a screen opens so that it loads the state they need, and they call
 * backend.settle after actions that send requests, before reading records. Two tests hold the
 * backend rule's lock while a screen is created, so their taps land before its data arrive.
 */
package com.selnerio.esh.activity.application.settlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.settlement.netsettlement.NetSettlementCreateActivity;
import com.selnerio.esh.activity.application.settlement.staffsettlement.StaffSettlementCreateActivity;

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

/** Settlement jobs from the 应用 tab's 费用结算 entries. */
@RunWith(RobolectricTestRunner.class)
public class SettlementFlowTest {

    /**
     * JUnit creates a new rule with each test instance; the statements w-1 and w-2 and the orders
     * nso-1 and so-1 that the tests use are records of this data file.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/settlement-datareport/data.json");

    /** Logs in and opens entry c of the first workbench group (费用结算). */
    private Activity open(int c) throws Exception {
        return AppHost.openEntry(backend, 0, c);
    }

    /** Taps the first row of list id (in the screen's shown tab when it has tabs) and answers what opens. */
    private Activity row(Activity screen, int id) throws Exception {
        // Starts from the activity's own list and switches to a list with the same id in a visible
        // fragment when there is one; if several visible fragments have one, the last in the
        // manager's order wins.
        ListView list = screen.findViewById(id);
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView().findViewById(id) != null) {
                list = f.getView().findViewById(id);
            }
        }
        // Position getHeaderViewsCount is the first data row: with two header rows it clicks
        // position 2.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        return AppHost.follow(backend, screen);
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling the main looper runs what the click posted to the main thread before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Picks row position of the SettlementActivity chooser that tapping id on screen opens. */
    private void choose(Activity screen, int id, int position) throws Exception {
        // Defaults to chooser list R.id.list_view and to no confirm button (0).
        choose(screen, id, R.id.list_view, position, 0);
    }

    /** Taps id on screen, taps row position of list in the chooser it opens (then button, if any) and hands the result back. */
    private void choose(Activity screen, int id, int list, int position, int button) throws Exception {
        tap(screen, id);
        // peek does not consume the started intent, and the intent is kept because receiveResult
        // matches a result to the request it was started with.
        Intent started = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity chooser = AppHost.follow(backend, screen);
        ((ListView) chooser.findViewById(list)).performItemClick(null, position, 0);
        // 0 stands for no confirm button, for choosers that act on the item click alone.
        if (button != 0) {
            tap(chooser, button);
        }
        // the result crosses processes on a device: hand back a copy, not the chooser's own objects
        Parcel parcel = Parcel.obtain();
        shadowOf(chooser).getResultIntent().writeToParcel(parcel, 0);
        // Rewinds the parcel after writing; without this, createFromParcel would read from its
        // end.
        parcel.setDataPosition(0);
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, Intent.CREATOR.createFromParcel(parcel));
    }

    /** Opens the deduction chooser from the statement detail, ticks its first row and confirms. */
    private void chooseFirstDeduction(Activity detail) throws Exception {
        tap(detail, R.id.img_dkx);
        Intent started = shadowOf(detail).peekNextStartedActivityForResult().intent;
        Activity deductions = AppHost.follow(backend, detail);
        ListView rows = deductions.findViewById(R.id.list_product_file);
        // The row is ticked by clicking the row view the adapter builds, not through
        // performItemClick; the title bar text then confirms the choice.
        rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).performClick();
        tap(deductions, R.id.tv_title_right_text);
        // Unlike choose, this passes the chooser's result intent on as it is, without a parcel
        // copy.
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, shadowOf(deductions).getResultIntent());
    }

    /** Opens customer settlement form w-1, which the server shows as collected (state 4) and paid online. */
    private Activity form(int action) throws Exception {
        // The record is changed before the list opens, so the screen loads state 4, the given
        // Action and online payment; the tests pass 47 or 49 as Action.
        JsonObject statement = backend.find("Statement", "ID", "w-1");
        statement.addProperty("StatementState", 4);
        statement.addProperty("Action", action);
        statement.addProperty("IsOnlinePay", true);
        return row(open(1), R.id.list_view);
    }

    /** Taps the title bar's more icon, then the popup entry at position; answers what it opens. */
    private Activity more(Activity screen, int position) throws Exception {
        return more(screen, "moreOperationPopup", position);
    }

    /**
     * Each screen keeps its popup under its own field name: moreOperationPopup, moreWindow or
     * morePopupWindow.
     */
    private Activity more(Activity screen, String field, int position) throws Exception {
        pick(screen, field, position);
        return AppHost.follow(backend, screen);
    }

    /** Taps the title bar's more icon, then the entry at position of the popup kept in field. */
    private static void pick(Activity screen, String field, int position) throws Exception {
        screen.findViewById(R.id.tv_title_right3).performClick();
        // getDeclaredField only sees fields declared on the activity's own class, and it throws
        // NoSuchFieldException when the name is absent.
        java.lang.reflect.Field popup = screen.getClass().getDeclaredField(field);
        popup.setAccessible(true);
        ((ListView) ((PopupWindow) popup.get(screen)).getContentView().findViewById(R.id.lv))
                .performItemClick(null, position, 0);
    }

    /**
     * A missing record or field ends in a NullPointerException, because Gson's get answers null
     * for an absent member.
     */
    private String field(String entity, String id, String field) {
        return backend.find(entity, "ID", id).get(field).getAsString();
    }

    @Test
    public void workOrderIsSettledWithTheCustomer() throws Exception {
        Activity detail = row(open(0), R.id.listView);
        // The amount field starts with the statement's 300.00.
        assertEquals("300.00", text(detail, R.id.et_price_realy));
        // An empty amount is refused with the hint toast before any method is chosen; choosing row
        // 1 then fills in the method text.
        type(detail, R.id.et_price_realy, "");
        tap(detail, R.id.btn);
        assertEquals(detail.getString(R.string.my_setlement_hint2), ShadowToast.getTextOfLatestToast());
        choose(detail, R.id.ll_selet_settle_type, 1);
        assertEquals("微信", text(detail, R.id.tv_settlement_method));
        type(detail, R.id.et_price_realy, "280");
        tap(detail, R.id.btn);
        backend.settle();
        assertEquals("结算成功！", ShadowToast.getTextOfLatestToast());
        // The entered amount and Type 8 are stored on w-1; the cash path in
        // customerPaysTheStatementInCash stores Type 1 instead.
        assertEquals("280", field("Statement", "w-1", "CustomerAmount"));
        assertEquals("8", field("Statement", "w-1", "Type"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void statementThatFailedToLoadIsNotSubmitted() throws Exception {
        Activity settlement = open(0);
        // Takes the list of the visible fragment; if no fragment is visible, rows stays null and
        // the click below throws.
        ListView rows = null;
        for (Fragment f : ((FragmentActivity) settlement).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                rows = f.getView().findViewById(R.id.listView);
            }
        }
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        // Settling before the removal lets the list's own requests complete with w-1 present, so
        // only the detail created by follow finds it missing.
        backend.settle();
        // the statement is gone by the time the screen that the row started asks for it
        backend.records("Statement").remove(backend.find("Statement", "ID", "w-1"));
        Activity detail = AppHost.follow(backend, settlement);
        type(detail, R.id.et_price_realy, "280");
        tap(detail, R.id.btn);
        // Neither the submit button nor the order button may finish a screen whose statement never
        // loaded.
        tap(detail, R.id.btn_order);
        assertFalse(detail.isFinishing());

        ((ViewGroup) settlement.findViewById(R.id.indicatorMyApproval)).getChildAt(1).performClick();
        backend.settle();
        // w-2 is moved to state 4 after the second indicator tab's requests settle and before its
        // row is opened.
        backend.find("Statement", "ID", "w-2").addProperty("StatementState", 4);
        Activity over = row(settlement, R.id.listView);
        tap(over, R.id.tv_title_right_text);
        // All statements are removed before the edit screen behind the title bar text is created,
        // so that screen also loads nothing and must stay open.
        backend.records("Statement").clear();
        Activity edit = AppHost.follow(backend, over);
        type(edit, R.id.et_price_realy, "100");
        tap(edit, R.id.btn);
        tap(edit, R.id.btn_order);
        assertFalse(edit.isFinishing());
    }

    @Test
    public void otherFeesAndDeductionsAreChosenFromTheirLists() throws Exception {
        Activity detail = row(open(0), R.id.listView);
        // Other fees use list R.id.lv, row 1, and the title bar text as the confirm button; the
        // detail then shows ¥40.00.
        choose(detail, R.id.img_other_price, R.id.lv, 1, R.id.tv_title_right_text);
        assertEquals("¥40.00", text(detail, R.id.tv_other_price));
        chooseFirstDeduction(detail);
        // 50.00 is the deduction of the first row; deductionsAreChosenForAStatementThatHasNoneYet
        // expects the same sum when w-1 has no DeductionFeeItems.
        assertEquals("50.00", text(detail, R.id.tv_deduction_price));
    }

    @Test
    public void finishedStatementIsViewedAndEdited() throws Exception {
        Activity settlement = open(0);
        ((ViewGroup) settlement.findViewById(R.id.indicatorMyApproval)).getChildAt(1).performClick();
        backend.settle();
        backend.find("Statement", "ID", "w-2").addProperty("StatementState", 4);
        Activity over = row(settlement, R.id.listView);
        // The finished statement's amount, 120.00, fills the field.
        assertEquals("120.00", text(over, R.id.et_price_realy));
        tap(over, R.id.tv_title_right_text);
        Activity edit = AppHost.follow(backend, over);
        type(edit, R.id.et_price_realy, "");
        tap(edit, R.id.btn);
        // The edit screen refuses an empty amount with its own string resource before a method is
        // chosen.
        assertEquals(edit.getString(R.string.shishouzhongfangjine), ShadowToast.getTextOfLatestToast());
        choose(edit, R.id.ll_settlement_method, 1);
        type(edit, R.id.et_price_realy, "100");
        tap(edit, R.id.btn);
        backend.settle();
        assertEquals("结算成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("100", field("Statement", "w-2", "CustomerAmount"));
        assertEquals("8", field("Statement", "w-2", "Type"));
    }

    @Test
    public void customerPaysTheStatementInCash() throws Exception {
        Activity detail = row(open(0), R.id.listView);
        // The order button opens the pay screen for the full 300.00.
        tap(detail, R.id.btn_order);
        Activity pay = AppHost.follow(backend, detail);
        assertEquals("¥ 300.00", text(pay, R.id.tv_price));
        tap(pay, R.id.tv_submit);
        // Submitting without a payment method is refused; row 0 of the chooser is then taken.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        choose(pay, R.id.ll_selet_settle_type, 0);
        tap(pay, R.id.tv_submit);
        backend.settle();
        assertEquals("结算成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", field("Statement", "w-1", "Type"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void customersPaymentIsConfirmed() throws Exception {
        // With Action 49 the form's button opens the confirm screen; submitting there sets
        // PayState 2 on w-1.
        Activity form = form(49);
        tap(form, R.id.btn);
        Activity sure = AppHost.follow(backend, form);
        tap(sure, R.id.tv_submit);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        choose(sure, R.id.ll_selet_settle_type, 0);
        tap(sure, R.id.tv_submit);
        backend.settle();
        assertEquals("确认付款成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("2", field("Statement", "w-1", "PayState"));
    }

    @Test
    public void settlementFormShowsItsPaymentsAndProgress() throws Exception {
        Activity form = form(47);
        assertEquals("300.00", text(form, R.id.tv_price_realy));
        // Popup entry 1 opens the payments list, whose first data row is read past its headers;
        // entry 0 opens the progress screen.
        ListView payments = more(form, 1).findViewById(R.id.listView);
        assertEquals("微信支付", ((TextView) payments.getAdapter().getView(payments.getHeaderViewsCount(), null, payments)
                .findViewById(R.id.tv_title)).getText().toString());
        assertEquals("CustomerSettlementFormDetailProgressActivity", more(form, 0).getClass().getSimpleName());
        tap(form, R.id.btn);
        // With Action 47 the button opens the pay screen, which is checked by class name only.
        assertEquals("CustomerSettlementPayMainActivity", AppHost.follow(backend, form).getClass().getSimpleName());
    }

    @Test
    public void networkSettlementIsCreated() throws Exception {
        Activity list = open(2);
        tap(list, R.id.img_create);
        NetSettlementCreateActivity create = (NetSettlementCreateActivity) AppHost.follow(backend, list);
        type(create, R.id.et_title, "一月网点结算");
        type(create, R.id.et_coefficient, "1");
        // After each date tap, onDateChange is called on the activity directly instead of working
        // a date picker, so both dates become the current time.
        for (int date : new int[] {R.id.tv_date_start, R.id.tv_date_end}) {
            tap(create, date);
            create.onDateChange(new java.util.Date());
        }
        // The rule chooser acts on the item click alone, so no confirm button is passed.
        choose(create, R.id.ll_rule, R.id.list_view, 0, 0);
        tap(create, R.id.btn);
        // Submitting before any network is chosen is refused.
        assertEquals("请选择需要结算的网点", ShadowToast.getTextOfLatestToast());
        // Row 1 of the network chooser, confirmed with its btn, becomes ServiceNetworkIDs n-1 on
        // the new record.
        choose(create, R.id.iv_choose_net, R.id.listView, 1, R.id.btn);
        tap(create, R.id.btn);
        backend.settle();
        assertEquals("结算成功", ShadowToast.getTextOfLatestToast());
        JsonObject made = backend.find("NetworkStatement", "Caption", "一月网点结算");
        assertEquals("r-1", made.get("StatementRuleID").getAsString());
        assertEquals("n-1", made.get("ServiceNetworkIDs").getAsString());
    }

    /** Picks option position in the select dialog that tapping id opens. */
    private static void select(Activity screen, int id, int position) {
        tap(screen, id);
        // The latest dialog is taken to be the one the tap opened; the pick is an item click
        // followed by the dialog's ok view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ListView) dialog.findViewById(R.id.listview_dialog)).performItemClick(null, position, 0);
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
    }

    @Test
    public void networkSettlementFormIsReconciled() throws Exception {
        Activity form = row(open(3), R.id.listView);
        // Entry 1 of the form's popup opens the check screen, which validates in order: result
        // first, then description.
        Activity check = more(form, "moreWindow", 1);
        tap(check, R.id.btn);
        assertEquals("请选择对账结果", ShadowToast.getTextOfLatestToast());
        select(check, R.id.ll_result, 0);
        tap(check, R.id.btn);
        assertEquals("请输入对账说明", ShadowToast.getTextOfLatestToast());
        type(check, R.id.et_content, "金额无误");
        tap(check, R.id.btn);
        backend.settle();
        assertEquals("对账成功", ShadowToast.getTextOfLatestToast());
        assertEquals("金额无误", field("NetworkStatementOrder", "nso-1", "CheckDes"));
        assertEquals("已对账", field("NetworkStatementOrder", "nso-1", "StateName"));
    }

    @Test
    public void networkSettlementFormIsClosedAndPaid() throws Exception {
        // Giving nso-1 one OtherAction entry before the form opens makes the same entry-1 screen
        // close the order instead of reconciling it, as the toast and StateName below show.
        JsonArray actions = new JsonArray();
        JsonObject pay = new JsonObject();
        pay.addProperty("Name", "结账");
        actions.add(pay);
        backend.find("NetworkStatementOrder", "ID", "nso-1").add("OtherAction", actions);
        Activity over = more(row(open(3), R.id.listView), "moreWindow", 1);
        select(over, R.id.ll_result, 0);
        type(over, R.id.et_content, "已转账");
        tap(over, R.id.btn);
        backend.settle();
        assertEquals("结账成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已结账", field("NetworkStatementOrder", "nso-1", "StateName"));
    }

    @Test
    public void networkSettlementFormIsDeleted() throws Exception {
        // Entry 2 asks for confirmation in a dialog; after tv_sure and settle, the order record is
        // gone and find answers null.
        Activity form = more(row(open(3), R.id.listView), "moreWindow", 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertEquals(null, backend.find("NetworkStatementOrder", "ID", "nso-1"));
    }

    @Test
    public void staffSettlementIsCreated() throws Exception {
        Activity list = open(4);
        tap(list, R.id.img_create);
        StaffSettlementCreateActivity create = (StaffSettlementCreateActivity) AppHost.follow(backend, list);
        type(create, R.id.et_title, "一月员工结算");
        for (int date : new int[] {R.id.tv_date_start, R.id.tv_date_end}) {
            tap(create, date);
            create.onDateChange(new java.util.Date());
        }
        choose(create, R.id.ll_rule, R.id.list_view, 0, 0);
        tap(create, R.id.btn);
        assertEquals("请选择需要结算的员工", ShadowToast.getTextOfLatestToast());
        // The staff chooser has its own list and confirm button; its row 0 becomes StaffIDs u-1.
        choose(create, R.id.iv_choose_net, R.id.lv_choose_staff, 0, R.id.btn_choose_staff_ok);
        tap(create, R.id.btn);
        backend.settle();
        assertEquals("结算成功", ShadowToast.getTextOfLatestToast());
        JsonObject made = backend.find("StaffStatement", "Caption", "一月员工结算");
        assertEquals("r-1", made.get("StatementRuleID").getAsString());
        assertEquals("u-1", made.get("StaffIDs").getAsString());
    }

    /** The text of view id in row position of list; position -1: in its header rows. */
    private static String cell(ListView list, int position, int id) {
        // Position -1 scans rows 0 through getHeaderViewsCount()-1 and answers the first row that
        // has the view; any other position checks that row alone. With two headers, -1 looks at
        // rows 0 and 1; with no headers the loop runs zero times and the AssertionError follows.
        for (int i = position < 0 ? 0 : position; i <= (position < 0 ? list.getHeaderViewsCount() - 1 : position); i++) {
            TextView text = list.getAdapter().getView(i, null, list).findViewById(id);
            if (text != null) {
                return text.getText().toString();
            }
        }
        throw new AssertionError("no such view");
    }

    @Test
    public void staffSettlementShowsItsStaff() throws Exception {
        // The detail's header rows hold the statement title, and its first data row holds a staff
        // member.
        ListView staff = row(open(4), R.id.list_view).findViewById(R.id.listView);
        assertEquals("十二月员工结算", cell(staff, -1, R.id.tv_title));
        assertEquals("王管理", cell(staff, staff.getHeaderViewsCount(), R.id.tv_title));
    }

    /** The stand-in's lock: while the test holds it, no request is answered. */
    private Object answers() throws Exception {
        // Reads BackendRule's private field named backend by reflection; the tests synchronize on
        // the object it holds.
        java.lang.reflect.Field server = BackendRule.class.getDeclaredField("backend");
        server.setAccessible(true);
        return server.get(backend);
    }

    /** Opens the screen that tapping the first row of list id starts. */
    private static Activity opened(Activity screen, int id) throws Exception {
        ListView list = screen.findViewById(id);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        // The next start is read from the application shadow, and the activity is built and set up
        // directly with Robolectric rather than through AppHost.follow, so the screen is created
        // while the lock is still held.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    @Test
    public void staffFormProgressTappedBeforeTheFormLoadsWaitsForIt() throws Exception {
        Activity list = open(5);
        Activity form;
        // Inside the block the form is created and its progress entry tapped while no request can
        // be answered, so the tap comes before the form's data.
        synchronized (answers()) {
            form = opened(list, R.id.listView);
            pick(form, "morePopupWindow", 0);
        }
        // The early tap is expected to start nothing, so follow must answer the form itself; once
        // the form has loaded, entry 0 opens the progress screen.
        assertEquals(form, AppHost.follow(backend, form));
        assertEquals("CustomerSettlementFormDetailProgressActivity", more(form, "morePopupWindow", 0).getClass().getSimpleName());
    }

    @Test
    public void networkFormFilterTappedBeforeItsOptionsLoadWaitsForThem() throws Exception {
        Activity list = open(3);
        Activity form;
        synchronized (answers()) {
            form = opened(list, R.id.listView);
            // The filter is tapped before its options arrive; after settle, a second tap is
            // expected to show the popup.
            form.findViewById(R.id.tv_title_right2).performClick();
        }
        backend.settle();
        form.findViewById(R.id.tv_title_right2).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void staffSettlementFormIsViewedTrackedAndDeleted() throws Exception {
        Activity form = row(open(5), R.id.listView);
        ListView lines = form.findViewById(R.id.listView);
        // The header rows carry the total, and the state label of the last header row has
        // background colour #FB8C00.
        assertEquals("¥80.0", cell(lines, -1, R.id.tv_amount));
        assertEquals(Color.parseColor("#FB8C00"), ((GradientDrawable) lines.getAdapter().getView(lines.getHeaderViewsCount() - 1, null, lines).findViewById(R.id.tv_state_name).getBackground()).getColor().getDefaultColor());
        // GD001 is the first order row past the headers.
        assertEquals("GD001", cell(lines, lines.getHeaderViewsCount(), R.id.tv_title));
        assertEquals("CustomerSettlementFormDetailProgressActivity", more(form, "morePopupWindow", 0).getClass().getSimpleName());
        // Entry 1 asks for deletion; confirming it removes so-1.
        more(form, "morePopupWindow", 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertEquals(null, backend.find("StatementOrder", "ID", "so-1"));
    }

    @Test
    public void deductionsAreChosenForAStatementThatHasNoneYet() throws Exception {
        // Removing the property before the list opens makes w-1 a statement with no deductions.
        backend.find("Statement", "ID", "w-1").remove("DeductionFeeItems");
        Activity detail = row(open(0), R.id.listView);
        chooseFirstDeduction(detail);
        assertEquals("50.00", text(detail, R.id.tv_deduction_price));
    }
}
