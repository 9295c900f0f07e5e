/*
 * Covers the My accessories screen with its tabs, usage records, quick take and return, and the My
 * income screen. Each is reached by logging in, opening the Me tab and tapping a row through open.
 * Helpers click an indicator tab, find the fragment of a given type among the added ones and
 * return its list. Row text is read by asking the adapter for a new row view, so rows need not be
 * laid out. These lists have a header at position 0 and a footer at the last position, so the
 * first data row is 1 and the data count is getCount() minus 2. Warehouse choices are returned to
 * the opening screen by the test itself through receiveResult.
 */
package com.selnerio.esh.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.fragment.mine.FragmentMeIndex;
import com.selnerio.esh.fragment.mine.MyAccessoryApplicationFragment;
import com.selnerio.esh.fragment.mine.MyAccessoryFragment;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.xlistview.XListView;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.BackendRule;

/** My products and accessories, quick take and return, usage records, my income. */
@RunWith(RobolectricTestRunner.class)
public class AccessoryIncomeTest {

    /**
     * A new rule for each test, loaded from the mine-msg data.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/mine-msg/data.json");

    /** Logs in, opens the Me tab and taps one of its rows; answers the screen that row opens. */
    private Activity open(int row) throws Exception {
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        main.findViewById(R.id.bottomMe).performClick();
        backend.settle();
        // The first FragmentMeIndex found wins. The row is clicked inside that fragment's view,
        // and the screen it starts is returned.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMeIndex) {
                f.getView().findViewById(row).performClick();
                return AppHost.follow(backend, main);
            }
        }
        throw new AssertionError("Me tab not added");
    }

    private static String text(ListView list, int position, int id) {
        // Builds the row's view with no view to reuse and reads the TextView with the given id, so
        // each call reflects the adapter's current data.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** The accessory tab of My accessories, its list loaded. */
    private ListView accessories(Activity mine) throws Exception {
        // Indicator child 1 is the accessory tab.
        return tab(mine, 1, MyAccessoryFragment.class, R.id.list_view);
    }

    /** The tab at the index of My accessories, its list loaded. */
    private ListView tab(Activity mine, int index, Class<? extends Fragment> type, int list) throws Exception {
        ((ViewGroup) mine.findViewById(R.id.fixedIndicatorView)).getChildAt(index).performClick();
        // Fragments stay added after a tab switch, so the lookup is by type, not by visibility.
        backend.settle();
        for (Fragment f : ((FragmentActivity) mine).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(list);
            }
        }
        throw new AssertionError(type.getSimpleName() + " tab not added");
    }

    /** Searches the list's screen for the key. */
    private void search(ListView list, String key) throws Exception {
        // The search view is looked up in the list's parent, so the list and its search box must
        // share that parent.
        SimpleSearchView search = ((View) list.getParent()).findViewById(R.id.searchView);
        search.setSearchViewText(key);
        // Fires the keyboard search action on the input field, as pressing the keyboard's search
        // key would, after the key has been set.
        search.getEdit_searchInput().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        backend.settle();
    }

    @Test
    public void usageRecordsOfAccessoriesAndProducts() throws Exception {
        // Entry 0 of the more menu gives accessory records and entry 1 gives product records, each
        // named with its own prefix.
        Activity mine = open(R.id.rl_my_accessory);
        assertEquals("配件：密封圈", records(mine, 0));
        assertEquals("产品：离心水泵", records(mine, 1));
    }

    /**
     * Opens the more menu's entry (0 accessory, 1 product usage records); answers the first taken
     * row's name.
     */
    private String records(Activity mine, int entry) throws Exception {
        Activity records = usage(mine, entry);
        // The first added fragment is taken to be the taken-records list.
        Fragment taken = ((FragmentActivity) records).getSupportFragmentManager().getFragments().get(0);
        ListView list = taken.getView().findViewById(R.id.recordListView);
        // Row 1 is the first data row. Accessory and product rows keep the name under different
        // view ids.
        String name = entry == 0 ? text(list, 1, R.id.tv_beijian_name) : text(list, 1, R.id.tv_accessory_name);
        // Finishing the records screen lets the next call start again from My accessories.
        records.finish();
        return (entry == 0 ? "配件：" : "产品：") + name;
    }

    /** Opens the more menu's entry (0 accessory, 1 product usage records); answers the screen it opens. */
    private Activity usage(Activity mine, int entry) throws Exception {
        mine.findViewById(R.id.tv_title_right3).performClick();
        // The popup is not in the activity's view tree, so it is read from the private moreMenu
        // field by reflection; renaming that field breaks this helper.
        Field field = MyAccessoryActivity.class.getDeclaredField("moreMenu");
        field.setAccessible(true);
        PopupWindow menu = (PopupWindow) field.get(mine);
        ((ListView) menu.getContentView().findViewById(R.id.lv)).performItemClick(null, entry, 0);
        return AppHost.follow(backend, mine);
    }

    @Test
    public void usageRecordsPulledAgainWhileMoreLoadShowTheFirstPageThenTheNext() throws Exception {
        Activity mine = open(R.id.rl_my_accessory);
        // On both screens the refresh must leave only the first page of 10 rows, with none
        // appended from the pending load more. One more load more then gives 11 rows.
        String pages = "10 2026-12-01..2026-12-10, 11 2026-12-01..2026-12-11";
        // The accessory records screen is checked on indicator tab 1, the product records screen
        // on tab 3.
        assertEquals(pages, refreshedDuringLoadMore(usage(mine, 0), 1));
        assertEquals(pages, refreshedDuringLoadMore(usage(mine, 1), 3));
    }

    /**
     * Opens tab `tab` of a usage records screen, taps load more and pulls to refresh before that
     * page comes; answers the rows then and after one more load more.
     */
    private String refreshedDuringLoadMore(Activity records, int tab) throws Exception {
        ((ViewGroup) records.findViewById(R.id.IndicatorView)).getChildAt(tab).performClick();
        backend.settle();
        Fragment shown = null;
        for (Fragment f : ((FragmentActivity) records).getSupportFragmentManager().getFragments()) {
            // Keeps the last fragment that is not hidden. If all are hidden, shown stays null and
            // the next line throws.
            shown = f.isHidden() ? shown : f;
        }
        ListView list = shown.getView().findViewById(R.id.listView);
        ((ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0).performClick();
        // answered is used here instead of settle, so the load-more page is still pending when the
        // refresh begins.
        backend.answered();
        ((XListView.IXListViewListener) shown).onRefresh();
        backend.settle();
        String first = span(list);
        ((ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0).performClick();
        backend.settle();
        records.finish();
        return first + ", " + span(list);
    }

    /** The number of rows and the first and last row's time. */
    private static String span(ListView list) {
        // Subtracts the header and footer: a count of 12 gives 10 rows, read from positions 1 to
        // 10. Each item is turned into JSON with Gson to read CreateTime, so any item type
        // carrying that field works.
        int rows = list.getCount() - 2;
        return rows + " " + new Gson().toJsonTree(list.getItemAtPosition(1)).getAsJsonObject().get("CreateTime").getAsString()
                + ".." + new Gson().toJsonTree(list.getItemAtPosition(rows)).getAsJsonObject().get("CreateTime").getAsString();
    }

    @Test
    public void myAccessoriesAreListedQuickTakeCreatesARequisitionAndReturnIsCappedByWhatIsHeld() throws Exception {
        Activity mine = open(R.id.rl_my_accessory);
        ListView accessories = accessories(mine);
        assertEquals("密封圈", text(accessories, 1, R.id.tv_beijian_name));
        // Row 1 shows the first accessory and its 5 good pieces from the data.
        assertEquals("良品：5件", text(accessories, 1, R.id.tv_beijian_num));
        // The take button sits in the row view returned by getView, and is clicked there without
        // the row being attached to the list.
        accessories.getAdapter().getView(1, null, accessories).findViewById(R.id.tv_take).performClick();
        Activity take = AppHost.follow(backend, mine);
        take.findViewById(R.id.tv_warehouse).performClick();
        Activity chooser = AppHost.follow(backend, take);
        ((ListView) chooser.findViewById(R.id.listWarehouses)).performItemClick(null, 1, 0);
        chooser.findViewById(R.id.tv_title_right_text).performClick();
        // The request intent names the chooser class so the shadow can match it to the pending
        // request. The chooser's result intent carries the warehouse picked at position 1.
        shadowOf(take).receiveResult(new Intent(take, MyAccessoryQuickChooseWarehousesActivity.class),
                Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        ((EditText) take.findViewById(R.id.et_count)).setText("2");
        take.findViewById(R.id.btn_submit).performClick();
        backend.settle();
        // The submitted requisition is found by warehouse wh-1. It has Type 2, and its first
        // detail holds the typed count of 2.
        JsonObject order = backend.find("StockOrder", "WarehouseID", "wh-1");
        assertEquals(2, order.get("Type").getAsInt());
        assertEquals(2, order.getAsJsonArray("Details").get(0).getAsJsonObject().get("AccessoryCount").getAsInt());

        // The same row's return button is clicked on a new row view; the list still holds the 5
        // pieces.
        accessories.getAdapter().getView(1, null, accessories).findViewById(R.id.tv_return).performClick();
        Activity giveBack = AppHost.follow(backend, mine);
        ((EditText) giveBack.findViewById(R.id.et_count)).setText("6");
        giveBack.findViewById(R.id.tv_warehouse).performClick();
        chooser = AppHost.follow(backend, giveBack);
        ((ListView) chooser.findViewById(R.id.listWarehouses)).performItemClick(null, 1, 0);
        chooser.findViewById(R.id.tv_title_right_text).performClick();
        shadowOf(giveBack).receiveResult(new Intent(giveBack, MyAccessoryQuickChooseWarehousesActivity.class),
                Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        // 6 is one more than the 5 held, so submitting is refused with a toast naming 5. The toast
        // is read with no settle in between.
        giveBack.findViewById(R.id.btn_submit).performClick();
        assertEquals("退还数量不能超过持有数量5", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accessorySearchSendsAKeyWithAnAmpersandWhole() throws Exception {
        ListView accessories = accessories(open(R.id.rl_my_accessory));
        // The single matching row's name contains the whole key, ampersand included, so the key
        // must reach the backend as one value rather than split at the ampersand.
        search(accessories, "密封圈&垫片");
        // The list's header, the one matching row and its footer.
        assertEquals(3, accessories.getAdapter().getCount());
        assertEquals("密封圈&垫片套装", text(accessories, 1, R.id.tv_beijian_name));
    }

    /** The application tab of My accessories, its list loaded. */
    private ListView applications(Activity mine) throws Exception {
        // Indicator child 2 is the application tab.
        return tab(mine, 2, MyAccessoryApplicationFragment.class, R.id.listView);
    }

    @Test
    public void applicationSearchSendsAKeyWithAnAmpersandWhole() throws Exception {
        ListView applications = applications(open(R.id.rl_my_accessory));
        search(applications, "领料单&加急");
        // One data row once the header and footer are subtracted.
        assertEquals(1, applications.getCount() - 2);
        assertEquals("LL0002", text(applications, 1, R.id.tv_code));
    }

    @Test
    public void applicationLoadMoreOfflineStopsItsIndicator() throws Exception {
        ListView applications = applications(open(R.id.rl_my_accessory));
        // With no active network info, the app sees no connection when load more is tapped.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The footer view is fetched once and kept, so the text checked below is on the same view
        // that was clicked.
        ViewGroup footer = (ViewGroup) applications.getAdapter().getView(applications.getCount() - 1, null, applications);
        footer.getChildAt(0).performClick();
        // The footer's text going back to the normal hint shows that the loading indicator
        // stopped.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.xlistview_footer_hint_normal),
                ((TextView) footer.getChildAt(0)).getText().toString());
    }

    @Test
    public void incomeShowsTotalAndSettlementDetail() throws Exception {
        Activity income = open(R.id.rl_my_income);
        // The total is shown with the yen sign and two decimals.
        assertEquals("¥1250.50", ((TextView) income.findViewById(R.id.tv_price)).getText().toString());
        ListView list = income.findViewById(R.id.listView);
        assertEquals("十一月结算", text(list, 1, R.id.tv_name));
        // Clicking the first data row, the settlement, opens its detail screen.
        list.performItemClick(null, 1, 0);
        Activity detail = AppHost.follow(backend, income);
        ListView works = detail.findViewById(R.id.list_view);
        assertEquals("GD202611200001", text(works, 2, R.id.tv_code));
    }
}
