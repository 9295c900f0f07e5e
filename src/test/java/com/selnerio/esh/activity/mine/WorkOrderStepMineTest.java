/*
 * Checks the search in the Me tab's my-work-orders screen. A shared helper logs in, opens the
 * search screen from the Me tab, enters a keyword and returns the result list. One test copies
 * order w-2 twenty times to check paging. The first page shows 20 data rows, and a click on the
 * last adapter row loads a 21st. The other test checks that a keyword containing an ampersand
 * finds exactly the one matching order. Every count subtracts header and footer views so that only
 * data rows are counted.
 */
package com.selnerio.esh.activity.mine;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.view.searchview.SimpleSearchView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppHost;
import standin.BackendRule;

/** The Me tab's "my work orders" searches the orders the user serves, a page at a time, each order once. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderStepMineTest {

    /**
     * A new rule is built for each test, so copies added by one test are not seen by the other.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/workorder/data.json");

    /** Logs in, opens 我的工单 from the 我的 tab and searches keyword; the result list. */
    private ListView search(String keyword) throws Exception {
        // Login and the Me tab switch come first; the row rl_my_order only exists once that tab is
        // shown.
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        main.findViewById(R.id.bottomMe).performClick();
        backend.settle();
        main.findViewById(R.id.rl_my_order).performClick();
        MyWorkOrderSearchActivity mine = (MyWorkOrderSearchActivity) AppHost.follow(backend, main);
        ((SimpleSearchView) mine.findViewById(R.id.mySimpleSearchView)).setSearchViewText(keyword);
        // The keyword is set on the search view first, and the click on search_hint then starts
        // the search. settle runs before the list is returned to the caller.
        mine.findViewById(R.id.search_hint).performClick();
        backend.settle();
        return mine.findViewById(R.id.list_search);
    }

    @Test
    public void myOrdersAreSearchedByKeyword() throws Exception {
        // Twenty copies plus the original w-2 make 21 orders that match the keyword. That is one
        // more than the first page, which shows 20, so a second page is needed.
        for (int i = 0; i < 20; i++) {
            // deepCopy keeps the record in the rule untouched. Each copy differs only in ID, so it
            // keeps w-2's Number and customer.
            JsonObject copy = backend.find("WorkOrder", "ID", "w-2").deepCopy();
            copy.addProperty("ID", "w-2-" + i);
            backend.records("WorkOrder").add(copy);
        }
        ListView results = search("石嘴山");
        assertEquals(20, results.getAdapter().getCount() - results.getHeaderViewsCount() - results.getFooterViewsCount());
        // The first data row sits at index getHeaderViewsCount(), just after the header. Its
        // number must be w-2's, which every copy shares.
        assertEquals("GD202612050002", ((TextView) results.getAdapter().getView(results.getHeaderViewsCount(), null, results)
                .findViewById(R.id.tv_number)).getText().toString());
        ((ViewGroup) results.getAdapter().getView(results.getAdapter().getCount() - 1, null, results)).getChildAt(0).performClick();
        // The row clicked above is the last adapter position, past the data rows. Its click loads
        // the next page, so after settle the data count grows from 20 to 21.
        backend.settle();
        assertEquals(21, results.getAdapter().getCount() - results.getHeaderViewsCount() - results.getFooterViewsCount());
    }

    @Test
    public void keywordWithAmpersandIsSentWhole() throws Exception {
        // The copy's customer name contains an ampersand. Searching for the partial keyword must
        // return this copy alone, which only works if the keyword is not cut at the &.
        JsonObject copy = backend.find("WorkOrder", "ID", "w-2").deepCopy();
        copy.addProperty("ID", "w-2-amp");
        copy.addProperty("Number", "GD202612050099");
        copy.addProperty("CustomerName", "农机&水泵站");
        backend.records("WorkOrder").add(copy);
        ListView results = search("农机&水泵");
        assertEquals(1, results.getAdapter().getCount() - results.getHeaderViewsCount() - results.getFooterViewsCount());
        assertEquals("GD202612050099", ((TextView) results.getAdapter().getView(results.getHeaderViewsCount(), null, results)
                .findViewById(R.id.tv_number)).getText().toString());
    }
}
