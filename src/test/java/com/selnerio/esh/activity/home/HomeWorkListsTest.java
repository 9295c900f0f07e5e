package com.selnerio.esh.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.accessory.inandoutaudit.InAndOutReviewDetailActivity;
import com.selnerio.esh.activity.application.accessory.inventoryallocation.InventoryAllocationDetailActivity;
import com.selnerio.esh.activity.application.accessory.netallocation.AllocationCreateActivity;
import com.selnerio.esh.activity.application.accessory.netallocation.AllocationDetailActivity;
import com.selnerio.esh.activity.application.accessory.sellexchange.SaledExchangeDetailActivity;
import com.selnerio.esh.activity.application.customerservice.complaintadvice.CallCenterAdviceDetailActivity;
import com.selnerio.esh.activity.application.accessory.accessorysell.AccessorySellDetailActivity;
import com.selnerio.esh.activity.application.customerservice.customeremail.CallCenterEmailDetailActivity;
import com.selnerio.esh.activity.application.customerservice.servicebooking.CallCenterCustomerBookingDetailActivity;
import com.selnerio.esh.activity.application.customerservice.shoporder.CallCenterShopOrderDetailActivity;
import com.selnerio.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeDetailActivity;
import com.selnerio.esh.activity.application.settlement.customersettlement.CustomerSettlementDetailActivity;
import com.selnerio.esh.activity.application.settlement.customersettlementform.CustomerSettlementFormDetailActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.fragment.home.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppHost;
import standin.BackendRule;

/** Each workbench row opens its to-do list, whose pending tab lists the record and opens its detail;
 * the complaint, e-mail, shop order, shop return, collection and settlement lists show the processed records
 * (state 2) on the processed tab alone; the bookings' filter. */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkListsTest {

    /**
     * Each test gets a backend loaded from the launch-main-home data file.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/launch-main-home/data.json");

    /**
     * Depth-first search that returns the first ListView with an adapter set, skipping lists that
     * have none; it returns null if there is no such list.
     */
    private static ListView list(View view) {
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            return (ListView) view;
        }
        // The instanceof test in the loop condition lets leaf views fall through without being
        // cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Each TextView adds its text plus one space, so two labels 未受理 and 已受理 join to "未受理 已受理 ".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The texts of the list's record rows. */
    private static String rows(ListView list) {
        StringBuilder all = new StringBuilder();
        // Runs from the first record position up to, but not including, the footers, so header and
        // footer texts are left out.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            all.append(texts(list.getAdapter().getView(i, null, list)));
        }
        return all.toString();
    }

    /** Logs in as the warehouse keeper and taps workbench row `row`; answers the screen it opens. */
    private Activity open(int row) throws Exception {
        // Every call logs in again, so each open or search call starts from a fresh main screen.
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000005", "abc123");
        // Item 0 of the pager adapter is the workbench page; the row index is passed as both
        // position and id.
        ViewPager pager = main.findViewById(R.id.mViewPager);
        ((ListView) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.list_view))
                .performItemClick(null, row, row);
        return AppHost.follow(backend, main);
    }

    /** Workbench row `row` of the warehouse keeper; its pending tab (`pending`) shows `number`, a tap opens `detail`. */
    private Activity todo(int row, Class<?> screen, Class<? extends Fragment> pending, String number, Class<?> detail) throws Exception {
        // With processed and done null, f.getClass() == processed never matches, and done == null
        // short-circuits the pending check.
        return todo(row, screen, pending, number, detail, null, null);
    }

    /** As above; the processed tab (`processed`) lists `done` (a record in state 2) and not `number`, the pending tab not `done`. */
    private Activity todo(int row, Class<?> screen, Class<? extends Fragment> pending, String number, Class<?> detail,
                          Class<? extends Fragment> processed, String done) throws Exception {
        Activity todo = open(row);
        assertEquals(screen, todo.getClass());
        // list stays null until a fragment of the pending class is seen; the ternary keeps the
        // earlier value for every other fragment.
        ListView list = null;
        for (Fragment f : ((FragmentActivity) todo).getSupportFragmentManager().getFragments()) {
            if (f.getClass() == processed) {
                String listed = rows(list(f.getView()));
                // The listed text is used as the failure message, so a failing check shows what
                // the processed tab held.
                assertTrue(listed, listed.contains(done) && !listed.contains(number));
            }
            list = f.getClass() == pending ? list(f.getView()) : list;
        }
        assertTrue("no pending tab", list != null);
        assertTrue(done == null || !rows(list).contains(done));
        int first = list.getHeaderViewsCount();
        // The first record row of the pending tab must contain the record number or title.
        assertTrue(texts(list.getAdapter().getView(first, null, list)).contains(number));
        list.performItemClick(null, first, 0);
        backend.settle();
        // getNextStartedActivity takes the intent off the queue of started activities, so a later
        // call returns the next one.
        assertEquals(detail.getName(), shadowOf(todo).getNextStartedActivity().getComponent().getClassName());
        return todo;
    }

    @Test
    public void stockInReviews() throws Exception {
        todo(0, HomeAccessoryInActivity.class, HomeAccessoryInNoReviewFragment.class, "RK001", InAndOutReviewDetailActivity.class);
    }

    @Test
    public void stockOutReviews() throws Exception {
        todo(1, HomeAccessoryOutActivity.class, HomeAccessoryOutNoReviewFragment.class, "CK001", InAndOutReviewDetailActivity.class);
    }

    @Test
    public void inAndOutReviews() throws Exception {
        todo(2, HomeInAndOutReviewActivity.class, HomeInAndOutReviewNoReviewFragment.class, "RK001", InAndOutReviewDetailActivity.class);
    }

    @Test
    public void stockTransfers() throws Exception {
        todo(3, HomeAccessoryAllocationActivity.class, HomeAccessoryAllocationNoReviewFragment.class, "DB001", InventoryAllocationDetailActivity.class);
    }

    @Test
    public void networkAllocations() throws Exception {
        Activity todo = todo(4, HomeAccessoryNetAllocationActivity.class, HomeAccessoryNetAllocationNoReviewFragment.class, "WD001", AllocationDetailActivity.class);
        View create = todo.findViewById(R.id.tv_title_right1);
        assertTrue(create.isShown());
        create.performClick();
        assertEquals(AllocationCreateActivity.class.getName(), shadowOf(todo).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accessorySales() throws Exception {
        todo(5, HomeAccessorySellActivity.class, HomeAccessorySellNoReviewFragment.class, "XS001", AccessorySellDetailActivity.class);
    }

    @Test
    public void salesReturnsAndExchanges() throws Exception {
        todo(6, HomeSaledExchangeActivity.class, HomeSaledExchangeNoReviewFragment.class, "TH001", SaledExchangeDetailActivity.class);
    }

    @Test
    public void complaintsAndAdvice() throws Exception {
        // The complaint rows are matched by title text instead of a number.
        todo(7, HomeCallCenterAdviceActivity.class, HomeCallCenterAdviceNoReviewFragment.class, "空调噪音大", CallCenterAdviceDetailActivity.class,
                HomeCallCenterAdviceReviewFragment.class, "安装及时");
    }

    @Test
    public void serviceBookings() throws Exception {
        todo(8, HomeCallCenterBookingActivity.class, HomeCallCenterBookingNoReviewFragment.class, "YY001", CallCenterCustomerBookingDetailActivity.class);
    }

    @Test
    public void bookingFilterShowsItsOptionsAndSendsTheChosenOnes() throws Exception {
        HomeCallCenterBookingActivity todo = (HomeCallCenterBookingActivity) open(8);
        ((com.selnerio.esh.view.titlelayout.TitleLayout) todo.findViewById(R.id.tl)).getRight3View().performClick();
        // getRight3View opens the booking filter, which is read from the newest popup window.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView states = filter.findViewById(R.id.select_order_state);
        assertEquals("未受理 已受理 ", texts(states.getAdapter().getView(0, null, states)) + texts(states.getAdapter().getView(1, null, states)));
        // Position 1 is 已受理, the second option checked above.
        states.performItemClick(null, 1, 1);
        filter.findViewById(R.id.tv_shaixuan).performClick();
        backend.settle();
        // The fragment at index 0 is taken to be the pending tab.
        Fragment pending = todo.getSupportFragmentManager().getFragments().get(0);
        assertEquals("已受理", ((TextView) pending.getView().findViewById(R.id.tv_show)).getText().toString());
        // Reads the private condition field by reflection; its string form holds ["2"], so
        // choosing 已受理 sends the state value "2".
        java.lang.reflect.Field sent = HomeCallCenterBookingNoReviewFragment.class.getDeclaredField("condition");
        sent.setAccessible(true);
        assertTrue(String.valueOf(sent.get(pending)).contains("[\"2\"]"));
    }

    @Test
    public void customerEmails() throws Exception {
        todo(9, HomeCallCenterEmailActivity.class, HomeCallCenterEmailNoReviewFragment.class, "报修邮件", CallCenterEmailDetailActivity.class,
                HomeCallCenterEmailReviewFragment.class, "咨询邮件");
    }

    @Test
    public void shopOrders() throws Exception {
        todo(10, HomeCallCenterOrderActivity.class, HomeCallCenterOrderNoReviewFragment.class, "SC001", CallCenterShopOrderDetailActivity.class,
                HomeCallCenterOrderReviewFragment.class, "SC002");
    }

    @Test
    public void shopReturnsAndExchanges() throws Exception {
        todo(11, HomeCallCenterShopReturnExchangeActivity.class, HomeCallCenterShopReturnExchangeNoReviewFragment.class, "ST001", CallCenterShopReturnExchangeDetailActivity.class,
                HomeCallCenterShopReturnExchangeReviewFragment.class, "ST002");
    }

    @Test
    public void customerCollections() throws Exception {
        todo(12, HomeCustomerGetMoneyActivity.class, HomeCustomerGetMoneyNoReviewFragment.class, "JS001", CustomerSettlementFormDetailActivity.class,
                HomeCustomerGetMoneyReviewFragment.class, "JS002");
    }

    @Test
    public void customerSettlements() throws Exception {
        todo(13, HomeCustomerPayMoneyActivity.class, HomeCustomerPayMoneyNoReviewFragment.class, "JS001", CustomerSettlementDetailActivity.class,
                HomeCustomerPayMoneyReviewFragment.class, "JS002");
    }

    @Test
    public void inAndOutFilterResetForgetsTheChosenState() throws Exception {
        HomeInAndOutReviewActivity todo = (HomeInAndOutReviewActivity) open(2);
        ((com.selnerio.esh.view.titlelayout.TitleLayout) todo.findViewById(R.id.tl)).getRight3View().performClick();
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView states = filter.findViewById(R.id.sit_in_out_review_filter_state);
        // Position 0 is picked, then reset, then position 1 is picked before submitting; the label
        // shows only 已审核.
        states.performItemClick(null, 0, 0);
        filter.findViewById(R.id.tv_statistical_filter_reset).performClick();
        states.performItemClick(null, 1, 1);
        filter.findViewById(R.id.tv_statistical_filter_submit).performClick();
        backend.settle();
        Fragment pending = todo.getSupportFragmentManager().getFragments().get(0);
        assertEquals("已审核", ((TextView) pending.getView().findViewById(R.id.tv_show)).getText().toString());
    }

    /** Searches `key` on the pending tab (`pending`) of workbench row `row`; answers the rows it lists. */
    private String search(int row, Class<? extends Fragment> pending, String key) throws Exception {
        // open logs in again for each search.
        for (Fragment f : ((FragmentActivity) open(row)).getSupportFragmentManager().getFragments()) {
            if (f.getClass() == pending) {
                EditText box = f.getView().findViewById(R.id.edit_searchInput);
                box.setText(key);
                // Searches through an IME search action on the pending tab's input field.
                box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                backend.settle();
                return rows(list(f.getView()));
            }
        }
        throw new AssertionError("no pending tab");
    }

    @Test
    public void salesReturnSearchByNameWithAmpersandListsOnlyThatRecord() throws Exception {
        // 宁夏&甘肃 must match TH002 as a whole name without also listing TH001.
        String listed = search(6, HomeSaledExchangeNoReviewFragment.class, "宁夏&甘肃");
        assertTrue(listed, listed.contains("TH002") && !listed.contains("TH001"));
    }

    @Test
    public void bookingSearchByNameWithAmpersandListsOnlyThatRecord() throws Exception {
        String listed = search(8, HomeCallCenterBookingNoReviewFragment.class, "宁夏&甘肃");
        assertTrue(listed, listed.contains("YY002") && !listed.contains("YY001"));
    }

    @Test
    public void complaintSearchByPhoneWithCountryCodeListsTheRecord() throws Exception {
        // A phone key with the +86 prefix must still find the 空调噪音大 complaint.
        String listed = search(7, HomeCallCenterAdviceNoReviewFragment.class, "+86139");
        assertTrue(listed, listed.contains("空调噪音大"));
    }
}
