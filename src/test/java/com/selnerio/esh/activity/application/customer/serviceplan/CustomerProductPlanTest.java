/*
 * Drives the customer service-plan, service-reminder and customer-equity screens under Robolectric
 * against a BackendRule loaded from a JSON resource file, then checks both the rows the screens
 * show and the records the backend holds afterwards. The helpers build on each other: openEntry
 * (from CustomerProductTest) reaches a list screen, search fires a keyed search, open taps the
 * first data row of the result and follows to the screen it started, and pick drives a picker
 * activity and hands its result back to the form that launched it. Each step that reaches the
 * backend is followed by backend.settle() before anything is asserted.
 */
package com.selnerio.esh.activity.application.customer.serviceplan;

import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.enableClicks;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.fill;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.more;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.openEntry;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.rows;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.texts;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.choose;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.filter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnerio.esh.R;
import com.selnerio.esh.view.searchview.SimpleSearchView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.AppHost;
import standin.BackendRule;

/** Service plans, service reminders, customer equities, from the 应用 tab. */
@RunWith(RobolectricTestRunner.class)
public class CustomerProductPlanTest {

    /**
     * JUnit makes a new test instance, and so a new backend from the same file, for every test
     * method; a plan deleted or a count edited in one test is not seen by the next.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/customer/data.json");

    @Before
    public void clickable() throws Exception {
        // enableClicks comes from CustomerProductTest and runs before every test, so each test
        // starts from the same setup.
        enableClicks();
    }

    /**
     * Raw resource ids for the list and search view of every list screen except
     * ServicePlanActivity; list() and search() choose between these and the named R ids.
     */
    private static final int LIST = 2131296984;
    private static final int SEARCH = 2131297217;

    /** The list of a list screen: the plans' is R.id.list_view, the others' LIST. */
    private static ListView list(Activity screen) {
        return screen.findViewById(screen instanceof ServicePlanActivity ? R.id.list_view : LIST);
    }

    private void search(Activity list, String key) throws Exception {
        // The same split as list(): the plan list uses R.id.mySimpleSearchView, the other screens
        // SEARCH.
        SimpleSearchView search = list.findViewById(list instanceof ServicePlanActivity ? R.id.mySimpleSearchView : SEARCH);
        search.setSearchViewText(key);
        // The search is fired the way a keyboard would fire it, by sending IME_ACTION_SEARCH to
        // the inner input; settle() then lets the backend answer before callers count rows.
        search.getEdit_searchInput().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        backend.settle();
    }

    /** Opens the entry, searches key and taps the first row found. */
    private Activity open(String entry, String key) throws Exception {
        return open(openEntry(backend, entry), key);
    }

    /**
     * Overload for a test that already holds the list screen and wants to come back to it later,
     * as the edit step after creating a plan does.
     */
    private Activity open(Activity list, String key) throws Exception {
        search(list, key);
        ListView rows = list(list);
        // Position getHeaderViewsCount() is the first data row: with one header, position 1 is
        // tapped and the header at 0 is skipped. The view argument is null, so only the position
        // and id reach the listener.
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        return AppHost.follow(backend, list);
    }

    private void confirm() throws Exception {
        // Takes the latest dialog, which is the confirmation that terminate, resume and delete
        // open, taps its sure button, and settles so the backend call has finished before the
        // caller asserts.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
    }

    @Test
    public void planListShowsAndFindsPlans() throws Exception {
        Activity list = openEntry(backend, "服务计划");
        ListView plans = list(list);
        // Two plans in the data file; the filter's first builds_list option, confirmed with
        // order_til_button_content, leaves one, and the search key must keep that same row.
        assertEquals(2, rows(plans));
        choose(backend, filter(list, R.id.tv_title_right3), R.id.builds_list, 0, R.id.order_til_button_content);
        assertEquals(1, rows(plans));
        search(list, "巡检");
        assertEquals(1, rows(plans));
        assertTrue(texts(plans).contains("水泵半年巡检"));
    }

    @Test
    public void planIsCreatedFromTheListAndEditedFromItsDetail() throws Exception {
        Activity list = openEntry(backend, "服务计划");
        list.findViewById(R.id.img_create).performClick();
        Activity create = AppHost.follow(backend, list);
        ((EditText) create.findViewById(2131296561)).setText("换热器年度保养");
        create.findViewById(2131297136).performClick();
        // LIST passed as both list and done makes pick() tap only the first row and rely on that
        // tap to return.
        pick(create, LIST, LIST);
        ((EditText) create.findViewById(2131296576)).setText("3");
        ((TextView) create.findViewById(2131297932)).setText("2026-09-01");
        create.findViewById(2131296694).performClick();
        // The product picker is multiple choice: every row is tapped and then the right-title
        // button; the texts it listed must show both serial numbers.
        String products = pick(create, R.id.list_product_file, R.id.tv_title_right_text);
        assertTrue(products.contains("SN0002|保外|") && products.contains("SN0001|保内|"));
        create.findViewById(2131296350).performClick();
        backend.settle();
        JsonObject plan = backend.find("ServicePlan", "PlanName", "换热器年度保养");
        assertEquals("2026-09-01", plan.get("PlanStart").getAsString());
        // The stored order, cpd-2 before cpd-1, is asserted explicitly, so a change in how chosen
        // rows are collected fails here.
        assertEquals("cpd-2", plan.getAsJsonArray("CustomerProducts").get(0).getAsJsonObject().get("ID").getAsString());
        assertEquals("cpd-1", plan.getAsJsonArray("CustomerProducts").get(1).getAsJsonObject().get("ID").getAsString());
        assertTrue(create.isFinishing());

        // The same list screen is searched again; the plan found opens its detail, whose more
        // popup leads to the edit form, and the new name must land on record sp-1.
        Activity form = more(backend, open(list, "季度"), "moreOperationPopup", "编辑服务计划");
        ((EditText) form.findViewById(2131296561)).setText("空压机季度深度保养");
        form.findViewById(2131296350).performClick();
        backend.settle();
        assertEquals("空压机季度深度保养", backend.find("ServicePlan", "ID", "sp-1").get("PlanName").getAsString());
        assertTrue(form.isFinishing());
    }

    @Test
    public void planDetailShowsThePlanAndItsReminders() throws Exception {
        Activity detail = open("服务计划", "季度");
        assertTrue(detail instanceof ServicePlanDetailActivity);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("空压机季度保养"));
        // The state badge's background is a GradientDrawable; its fill colour is compared with
        // #43A047 for this plan's state.
        assertEquals(Color.parseColor("#43A047"), ((GradientDrawable) detail.findViewById(R.id.tv_state).getBackground()).getColor().getDefaultColor());
        ((ViewGroup) detail.findViewById(R.id.indicator)).getChildAt(1).performClick();
        backend.settle();
        assertTrue(texts(detail.findViewById(R.id.fl_content)).contains("2026-03-28"));
        assertEquals(1, rows(detail.findViewById(R.id.lv_records)));
    }

    @Test
    public void planIsAdjusted() throws Exception {
        Activity adjust = more(backend, open("服务计划", "季度"), "moreOperationPopup", "调整服务计划");
        ((EditText) adjust.findViewById(2131296559)).setText("60");
        adjust.findViewById(2131296350).performClick();
        backend.settle();
        // The text "60" typed into the form is stored as the integer ExecutionCycle.
        assertEquals(60, backend.find("ServicePlan", "ID", "sp-1").get("ExecutionCycle").getAsInt());
        assertTrue(adjust.isFinishing());
    }

    @Test
    public void planIsTerminatedResumedAndDeleted() throws Exception {
        Activity detail = open("服务计划", "季度");
        more(backend, detail, "moreOperationPopup", "终止服务计划");
        confirm();
        // Each state change needs the dialog confirmed first; PlanState reads 3 after terminate
        // and 1 again after resume.
        assertEquals(3, backend.find("ServicePlan", "ID", "sp-1").get("PlanState").getAsInt());
        more(backend, detail, "moreOperationPopup", "恢复服务计划");
        confirm();
        assertEquals(1, backend.find("ServicePlan", "ID", "sp-1").get("PlanState").getAsInt());
        more(backend, detail, "moreOperationPopup", "删除服务计划");
        confirm();
        assertNull(backend.find("ServicePlan", "ID", "sp-1"));
        // Deleting removes sp-1 and also finishes the detail screen it was deleted from.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void reminderListShowsAndFindsReminders() throws Exception {
        Activity list = openEntry(backend, "服务提醒");
        ListView reminders = list(list);
        assertEquals(2, rows(reminders));
        // The reminder filter is confirmed differently from the plan filter: row 0 of select_item,
        // then tv_pop_toolbar_ok.
        choose(backend, filter(list, R.id.tv_title_right3), R.id.select_item, 0, R.id.tv_pop_toolbar_ok);
        assertEquals(1, rows(reminders));
        search(list, "石嘴山");
        assertEquals(1, rows(reminders));
        assertTrue(texts(reminders).contains("螺杆空压机"));
    }

    @Test
    public void reminderDetailShowsTheContactAndDialsThem() throws Exception {
        Activity detail = open("服务提醒", "石嘴山");
        assertTrue(texts(detail.getWindow().getDecorView()).contains("张经理"));
        detail.findViewById(R.id.iv_callTel).performClick();
        // The dial intent is read as the next started activity on the application's shadow.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel URI keeps a space after the colon; the assertion pins that exact string.
        assertEquals("tel: 09525550202", dial.getData().toString());
    }

    @Test
    public void workOrderIsCreatedFromAReminder() throws Exception {
        Activity detail = open("服务提醒", "石嘴山");
        assertEquals("新建工单", ((TextView) detail.findViewById(R.id.btn)).getText().toString());
        detail.findViewById(R.id.btn).performClick();
        Activity form = AppHost.follow(backend, detail);
        fill(form, 0, "空压机一季度保养");
        form.findViewById(R.id.btn_submit).performClick();
        backend.settle();
        // The new work order must carry ServiceReminderID sr-1, linking it to the reminder it was
        // made from.
        assertEquals("sr-1", backend.find("WorkOrder", "Title", "空压机一季度保养").get("ServiceReminderID").getAsString());
        assertTrue(form.isFinishing());
    }

    @Test
    public void reminderIsDeleted() throws Exception {
        Activity detail = open("服务提醒", "石嘴山");
        // more() is told which popup to use per screen: listPopupWindow here, moreOperationPopup
        // for plans, popupWindow for equities.
        more(backend, detail, "listPopupWindow", "删除服务提醒");
        confirm();
        assertNull(backend.find("ServiceReminder", "ID", "sr-1"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void equityListFindsAndCreatesEquities() throws Exception {
        Activity list = openEntry(backend, "客户权益");
        ListView equities = list(list);
        assertEquals(2, rows(equities));
        View equityFilter = filter(list, R.id.tv_title_right3);
        ((EditText) equityFilter.findViewById(R.id.plan_count_end)).setText("3");
        equityFilter.findViewById(R.id.submit).performClick();
        backend.settle();
        assertEquals(1, rows(equities));
        search(list, "检测");
        assertEquals(1, rows(equities));
        assertTrue(texts(equities).contains("银川第一制造厂"));

        list.findViewById(2131296710).performClick();
        Activity form = AppHost.follow(backend, list);
        form.findViewById(R.id.layout_customer).performClick();
        // Customer picker: list and done are the same id, so only the first row is tapped and that
        // tap returns.
        pick(form, R.id.xlist_view, R.id.xlist_view);
        form.findViewById(R.id.tvCustomerServiceCreateAddServiceItem).performClick();
        // The service-item picker is multiple choice and is finished with the right-title button.
        pick(form, R.id.xlist_view, R.id.tv_title_right_text);
        ((TextView) form.findViewById(R.id.tv_date)).setText("2027-06-30");
        form.findViewById(R.id.btnCommit).performClick();
        backend.settle();
        // The new record is found by the end date typed; it must belong to cu-1 and hold the
        // chosen fee item first.
        JsonObject created = backend.find("CustomerFeeItem", "EndTime", "2027-06-30");
        assertEquals("cu-1", created.get("CustomerID").getAsString());
        assertEquals("年度巡检", created.getAsJsonArray("FeeItemList").get(0).getAsJsonObject().get("Name").getAsString());
        assertTrue(form.isFinishing());
    }

    @Test
    public void equityCustomerChosenAndThenAllShowsEveryEquityAgain() throws Exception {
        Activity list = openEntry(backend, "客户权益");
        ListView equities = list(list);
        View equityFilter = filter(list, R.id.tv_title_right3);
        // Row 1 is chosen first and row 0 second; row 1 narrows the list to one equity, and row 0
        // must bring both back, so a second choice replaces the first instead of being ignored.
        for (int customer : new int[] {1, 0}) {
            equityFilter.findViewById(R.id.btn_equity_customer).performClick();
            backend.settle();
            // The customer list is in the latest popup window the app opened, read from the
            // application's shadow.
            ListView customers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_pop_select);
            customers.performItemClick(null, customer, 0);
            equityFilter.findViewById(R.id.submit).performClick();
            backend.settle();
            assertEquals(customer == 1 ? 1 : 2, rows(equities));
        }
    }

    /**
     * In the picker form started, taps the first row of list (each row, where done is a button of its own: a multiple
     * choice), then done (done == list: the row tap itself returns); gives the texts that list showed.
     */
    private String pick(Activity form, int list, int done) throws Exception {
        // follow gives the picker activity that form started.
        Activity picker = AppHost.follow(backend, form);
        ListView rows = picker.findViewById(list);
        String shown = texts(rows);
        // For a single choice (done == list) the loop covers just the first data row; otherwise it
        // covers rows(rows) rows after the headers. With one header and two rows and a separate
        // done button, positions 1 and 2 are tapped.
        for (int row = rows.getHeaderViewsCount(); row < (done == list ? 1 : rows(rows)) + rows.getHeaderViewsCount(); row++) {
            // Unlike open(), a row view built by the adapter is passed, so a listener that reads
            // the clicked view gets one.
            rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, 0);
        }
        if (done != list) {
            picker.findViewById(done).performClick();
        }
        // The form's pending startActivityForResult intent is paired with the picker's result code
        // and data and delivered through receiveResult, which calls the form's onActivityResult.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The texts were read before any tap, so they show the list as it was first displayed.
        return shown;
    }

    @Test
    public void equityIsViewedEditedAndDeleted() throws Exception {
        Activity detail = open("客户权益", "保养");
        assertTrue(texts(detail.getWindow().getDecorView()).contains("免费保养"));
        Activity edit = more(backend, detail, "popupWindow", "编辑");
        ((EditText) edit.findViewById(R.id.et_num)).setText("6");
        edit.findViewById(R.id.btn).performClick();
        backend.settle();
        // The text "6" is stored as the integer Count on fi-1.
        assertEquals(6, backend.find("CustomerFeeItem", "ID", "fi-1").get("Count").getAsInt());
        assertTrue(edit.isFinishing());
        // The detail screen is still used after the edit form finished; deleting through its popup
        // must remove fi-1.
        more(backend, detail, "popupWindow", "删除");
        confirm();
        assertNull(backend.find("CustomerFeeItem", "ID", "fi-1"));
    }
}
