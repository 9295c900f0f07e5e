/*
 * Drives the settlement screens reached from the first workbench group under Robolectric, against
 * records that BackendRule loads from the settlement data file. Each test opens an entry through
 * open, which logs in on its first call and keeps the MainActivity in main for later calls. The
 * tests then read the screen's ListView with first, header and rows, all of which skip header and
 * footer positions. Filters are driven through CustomerProductTest's filter and choose helpers, or
 * through since for the date pop-up, with backend.settle() called before the asserts read the
 * list. Some tests add records to the backend before the first open so the screens can list them.
 */
package com.selnerio.esh.activity.application.settlement;

import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.choose;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.filter;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.view.popanddialog.application.settlement.netsettlement.NetSettlementFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.BackendRule;

/**
 * Customer statements, customer settlement records, customer settlement forms, network settlements and one's networks,
 * network settlement forms and one's lines, staff settlements,
 * staff settlement forms; a filter chosen on any of these but the customer statements and one's networks narrows the list.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementTest {

    /**
     * Each test gets a backend loaded from this JSON file; records added through backend.records
     * are added before open is called.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/settlement-datareport/data.json");

    /**
     * Null until the first open in a test; JUnit makes a new instance of the class for each test
     * method, so every test logs in once and later open calls reuse this main screen.
     */
    private MainActivity main;

    /** Logs in (once a test) and opens entry c of the first workbench group (费用结算). */
    private Activity open(int c) throws Exception {
        // Only the first call logs in and taps bottomHelper, settling afterwards; later calls go
        // straight to openEntry on the cached main.
        if (main == null) {
            main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
            main.findViewById(R.id.bottomHelper).performClick();
            backend.settle();
        }
        // The group index is fixed at 0 and c picks the entry: the tests use 0 for customer
        // statements, 1 for customer settlement forms, 2 for network settlements, 3 for network
        // settlement forms, 4 for staff settlements and 5 for staff settlement forms.
        return AppHost.openEntry(backend, main, 0, c);
    }

    /** The text of view id in the first row of a list. */
    private static String first(ListView list, int id) {
        // Adapter positions count header views first, so with one header the first record row is
        // adapter position 1.
        int row = list.getHeaderViewsCount();
        // Builds the row through the adapter with no convertView instead of taking a child view of
        // the list.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** The text of view id in the list's header rows. */
    private static String header(ListView list, int id) {
        // Looks only at header positions and returns the first header that holds the view; a
        // header without it yields null from findViewById and is skipped.
        for (int i = 0; i < list.getHeaderViewsCount(); i++) {
            TextView text = list.getAdapter().getView(i, null, list).findViewById(id);
            if (text != null) {
                return text.getText().toString();
            }
        }
        throw new AssertionError("no header with that view");
    }

    /**
     * Counts record rows only: one header, two records and one footer give a count of 4, and 4 - 1
     * - 1 = 2.
     */
    private static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Chooses day as the start date in the settlements' date filter and submits it. */
    private void since(Activity list, String day) throws Exception {
        // The newest popup window is cast to NetSettlementFilterPop, so this helper fits only
        // screens whose right3 button shows that pop.
        list.findViewById(R.id.tv_title_right3).performClick();
        NetSettlementFilterPop pop = (NetSettlementFilterPop) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The start field is tapped before onDateChange, which then gets the parsed date directly
        // instead of going through a date picker.
        pop.getContentView().findViewById(R.id.tv_date_start).performClick();
        // Parses with the pattern yyyy-MM-dd, so "2026-12-15" becomes midnight, local time, on
        // that day.
        pop.onDateChange(new java.text.SimpleDateFormat("yyyy-MM-dd").parse(day));
        pop.getContentView().findViewById(R.id.tv_submit).performClick();
        backend.settle();
    }

    @Test
    public void unsettledCustomerStatementsAreListed() throws Exception {
        Activity settlement = open(0);
        // A second settle after open, before the visible tab's list is read.
        backend.settle();
        // The statement screen holds several fragments; the checks run on the first visible one,
        // and the method returns there.
        for (Fragment f : ((FragmentActivity) settlement).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                ListView list = f.getView().findViewById(R.id.listView);
                assertEquals(1, rows(list));
                assertEquals("GD001", first(list, R.id.tv_title));
                assertEquals("未结算", first(list, R.id.tv_state));
                return;
            }
        }
        // Reached only when no fragment is visible.
        throw new AssertionError("no statement tab shown");
    }

    @Test
    public void customerSettlementRecordsAreBrowsed() throws Exception {
        Activity settlement = open(0);
        // tv_title_right2 on the statements screen starts the records screen, and follow returns
        // that started activity.
        settlement.findViewById(R.id.tv_title_right2).performClick();
        Activity records = AppHost.follow(backend, settlement);
        ListView list = records.findViewById(R.id.listView);
        assertEquals(2, rows(list));
        // Picks option 1 of view_select_type and submits with tv_submit, which takes the list from
        // two rows to one.
        choose(backend, filter(records, R.id.tv_title_right3), R.id.view_select_type, 1, R.id.tv_submit);
        assertEquals(1, rows(list));
        // A blank search only warns; a key narrows the records.
        records.findViewById(R.id.tv_search).performClick();
        backend.settle();
        // The empty search shows the res_input_search_text_empty toast, and nothing about the list
        // is asserted at this point.
        assertEquals(records.getString(R.string.res_input_search_text_empty), ShadowToast.getTextOfLatestToast());
        ((SimpleSearchView) records.findViewById(R.id.view_search)).setSearchViewText("GD002");
        records.findViewById(R.id.tv_search).performClick();
        backend.settle();
        assertEquals(1, rows(list));
        assertEquals("已结算", first(list, R.id.tv_state));
        // Taps the first record row by its header-adjusted position; the opened screen is checked
        // by its simple class name.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertEquals("CustomerSettlementOverDetailActivity", AppHost.follow(backend, records).getClass().getSimpleName());
    }

    @Test
    public void customerChosenAndThenAllShowsEveryRecordAgain() throws Exception {
        Activity settlement = open(0);
        settlement.findViewById(R.id.tv_title_right2).performClick();
        Activity records = AppHost.follow(backend, settlement);
        ListView list = records.findViewById(R.id.listView);
        // The same filter view is kept and reused for both submits below.
        android.view.View filter = filter(records, R.id.tv_title_right3);
        // Both categories ticked: the records screen reads a category list on every submit.
        for (int category = 0; category < 2; category++) {
            ((com.selnerio.esh.view.form.SelectItemNormal) filter.findViewById(R.id.view_select_type)).performItemClick(null, category, category);
        }
        // Customer position 1 gives one row; position 0, which the test name calls "all", then
        // gives both rows back, so the assert expects 1 and then 2.
        for (int customer : new int[] {1, 0}) {
            filter.findViewById(R.id.rl_customer).performClick();
            backend.settle();
            // The customer list is read from the newest popup only after the tap and a settle.
            ListView customers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_pop_select);
            customers.performItemClick(null, customer, 0);
            filter.findViewById(R.id.tv_submit).performClick();
            backend.settle();
            assertEquals(customer == 1 ? 1 : 2, rows(list));
        }
    }

    @Test
    public void networkSettlementsAndFormsAreListed() throws Exception {
        // A network statement in service space s-2 with StartDate 2026-12-20; after the 2026-12-15
        // filter below only 新年网点结算 is listed, so this record is not among the rows.
        JsonObject otherSpace = new JsonObject();
        otherSpace.addProperty("ID", "ns-9");
        otherSpace.addProperty("ServiceSpaceID", "s-2");
        otherSpace.addProperty("Caption", "分部网点结算");
        otherSpace.addProperty("StartDate", "2026-12-20");
        backend.records("NetworkStatement").add(otherSpace);
        Activity settlementList = open(2);
        ListView settlements = settlementList.findViewById(R.id.list_view);
        // Two rows before the date filter, the first being 十二月网点结算.
        assertEquals(2, rows(settlements));
        assertEquals("十二月网点结算", first(settlements, R.id.tv_title));
        since(settlementList, "2026-12-15");
        assertEquals(1, rows(settlements));
        assertEquals("新年网点结算", first(settlements, R.id.tv_title));
        // Reuses the cached main and opens the network settlement forms entry.
        Activity formList = open(3);
        ListView forms = formList.findViewById(R.id.listView);
        assertEquals("WJ001", first(forms, R.id.tv_title));
        // The amount is shown with a ¥ sign and two decimals.
        assertEquals("¥500.00", first(forms, R.id.tv_amount));
        // The network form filter uses select_item_normal for its options and
        // txt_submit_pop_sela_app to submit; option 1 leaves only WJ002.
        choose(backend, filter(formList, R.id.tv_title_right2), R.id.select_item_normal, 1, R.id.txt_submit_pop_sela_app);
        assertEquals(1, rows(forms));
        assertEquals("WJ002", first(forms, R.id.tv_title));
    }

    @Test
    public void networksTickedBeforeASearchOrChosenBeforeStayChosen() throws Exception {
        // deepCopy lets the copy take a new ID and Name while the n-1 record stays as it is.
        com.google.gson.JsonObject network = backend.find("ServiceNetwork", "ID", "n-1").deepCopy();
        network.addProperty("ID", "n-4");
        network.addProperty("Name", "银川二部");
        backend.records("ServiceNetwork").add(network);
        android.view.View filter = filter(open(3), R.id.tv_title_right2);
        // Tick 总部, search 银川 and tick 银川二部; then reopen, search 总部 and confirm untouched.
        for (String key : new String[] {"银川", "总部"}) {
            filter.findViewById(R.id.rl_search_net_pop_sela_form).performClick();
            backend.settle();
            android.view.View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ListView networks = pop.findViewById(R.id.lv_pop_select);
            if (key.equals("银川")) networks.performItemClick(null, 0, 0);
            SimpleSearchView search = pop.findViewById(R.id.search_pop_select);
            search.setSearchViewText(key);
            // The search is fired by an IME search action on the input field, not by a button, and
            // is settled before any row is ticked.
            search.getEdit_searchInput().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            backend.settle();
            if (key.equals("银川")) networks.performItemClick(null, 0, 0);
            pop.findViewById(R.id.tv_pop_select_confirm).performClick();
            // Ticked network names are joined with commas in the txt_network_pop_sela_form field.
            assertEquals("总部,银川二部", ((TextView) filter.findViewById(R.id.txt_network_pop_sela_form)).getText().toString());
        }
    }

    @Test
    public void staffTickedBeforeASearchStayChosen() throws Exception {
        // Uses the customer settlement forms entry, whose right3 filter holds the staff chooser.
        android.view.View filter = filter(open(1), R.id.tv_title_right3);
        filter.findViewById(R.id.rl_staff).performClick();
        backend.settle();
        android.view.View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView persons = pop.findViewById(R.id.lv_pop_select);
        // Tick 王管理, search 赵 and tick 赵工 there, then confirm.
        persons.performItemClick(null, 0, 0);
        SimpleSearchView search = pop.findViewById(R.id.search_pop_select);
        search.setSearchViewText("赵");
        search.getEdit_searchInput().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        backend.settle();
        // After the 赵 search, row 0 is the only row the test ticks there.
        persons.performItemClick(null, 0, 0);
        pop.findViewById(R.id.tv_pop_select_confirm).performClick();
        assertEquals("王管理,赵工", ((TextView) filter.findViewById(R.id.tv_care_staff)).getText().toString());
    }

    @Test
    public void customerSettlementFormsAreListed() throws Exception {
        Activity formList = open(1);
        ListView forms = formList.findViewById(R.id.list_view);
        // An extra settle before the form list is counted.
        backend.settle();
        assertEquals(2, rows(forms));
        assertEquals("GD001", first(forms, R.id.tv_title));
        // The state filter uses view_select_state and tv_shaixuan_sure; option 1 leaves only
        // GD002.
        choose(backend, filter(formList, R.id.tv_title_right3), R.id.view_select_state, 1, R.id.tv_shaixuan_sure);
        assertEquals(1, rows(forms));
        assertEquals("GD002", first(forms, R.id.tv_title));
    }

    @Test
    public void networkSettlementAndFormOpenTheirDetails() throws Exception {
        Activity settlements = open(2);
        ListView list = settlements.findViewById(R.id.list_view);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Activity detail = AppHost.follow(backend, settlements);
        // The settlement detail shows its caption in a header row of its listView, so header looks
        // it up instead of first.
        assertEquals("十二月网点结算", header(detail.findViewById(R.id.listView), R.id.tv_caption));

        Activity forms = open(3);
        list = forms.findViewById(R.id.listView);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Activity form = AppHost.follow(backend, forms);
        ListView lines = form.findViewById(R.id.list_view);
        // The form number appears in a header with the 单据编号： prefix.
        assertEquals("单据编号：WJ001", header(lines, R.id.tv_number));
        // The last header row, at position getHeaderViewsCount() - 1, holds tv_state, whose
        // GradientDrawable background is filled with #FB8C00; getColor() returns a ColorStateList,
        // so its default color is what gets compared.
        assertEquals(Color.parseColor("#FB8C00"), ((GradientDrawable) lines.getAdapter().getView(lines.getHeaderViewsCount() - 1, null, lines).findViewById(R.id.tv_state).getBackground()).getColor().getDefaultColor());
        assertEquals("GD001", first(lines, R.id.tv_title));
        // Filtering the form's lines with option 1 leaves one line, GD003, in place of GD001.
        choose(backend, filter(form, R.id.tv_title_right2), R.id.select_item_normal, 1, R.id.txt_submit_pop_sela_app);
        assertEquals(1, rows(lines));
        assertEquals("GD003", first(lines, R.id.tv_title));
    }

    @Test
    public void staffSettlementsAndFormsAreListed() throws Exception {
        Activity settlementList = open(4);
        ListView settlements = settlementList.findViewById(R.id.list_view);
        assertEquals("十二月员工结算", first(settlements, R.id.tv_title));
        // The same date helper as for network settlements; from 2026-12-15 only 新年员工结算 remains.
        since(settlementList, "2026-12-15");
        assertEquals(1, rows(settlements));
        assertEquals("新年员工结算", first(settlements, R.id.tv_title));
        Activity formList = open(5);
        ListView forms = formList.findViewById(R.id.listView);
        assertEquals("YJ001", first(forms, R.id.tv_title));
        // This form list submits with tv_submit, unlike the network forms.
        choose(backend, filter(formList, R.id.tv_title_right2), R.id.select_item_normal, 1, R.id.tv_submit);
        assertEquals(1, rows(forms));
        assertEquals("YJ002", first(forms, R.id.tv_title));
    }

    @Test
    public void aCustomerNameWithAnAmpersandIsSearchedWhole() throws Exception {
        // Two copies of statement w-1, each using its name as its ID; one name contains an
        // ampersand, and the other shares only the prefix 宏达 with it.
        for (String name : new String[] {"宏达&利华", "宏达电器"}) {
            com.google.gson.JsonObject statement = backend.find("Statement", "ID", "w-1").deepCopy();
            statement.addProperty("ID", name);
            statement.addProperty("CustomerName", name);
            backend.records("Statement").add(statement);
        }
        Activity settlement = open(0);
        backend.settle();
        for (Fragment f : ((FragmentActivity) settlement).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                ((SimpleSearchView) f.getView().findViewById(R.id.mySimpleSearchView)).setSearchViewText("宏达&利华");
                f.getView().findViewById(R.id.tv_goSearch).performClick();
                backend.settle();
                // Exactly one row: 宏达电器 would match a search for 宏达 alone, so the whole name 宏达&利华
                // had to be matched.
                assertEquals(1, rows((ListView) f.getView().findViewById(R.id.listView)));
                return;
            }
        }
        throw new AssertionError("no statement tab shown");
    }
}
