/*
 * Checks the home screen after login: the pages configured for the user, their data and the tap
 * that opens a search, a page added from the home settings, and the application menu's entries.
 * Each test logs in through AppHost against the launch fixture, and new screens are read through
 * the application's next started activity.
 */
package com.selnerio.esh.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.home.FragmentHelperEditActivity;
import com.selnerio.esh.activity.home.HomeAccessoryInActivity;
import com.selnerio.esh.activity.home.HomePageWorkSettingActivity;
import com.selnerio.esh.activity.home.WorkOrderSearchFromHomeWorkActivity;
import com.selnerio.esh.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import standin.AppHost;
import standin.BackendRule;

/** Home pages and their settings, the application menu. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTest {

    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/launch-main-home/data.json");

    /**
     * Returns the list on the fragment that the pager's adapter gives for that index.
     */
    private static ListView page(ViewPager pager, int index) {
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.list_view);
    }

    private static String next(MainActivity main) {
        // Reading the next started activity takes it from the application's queue, so each call
        // sees a later start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsTheConfiguredPagesWithTheirData() throws Exception {
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        ViewPager pager = main.findViewById(R.id.mViewPager);
        // The fixture configures two home pages for the user.
        assertEquals(2, pager.getAdapter().getCount());
        AbsListView presentation = main.findViewById(R.id.grid_view_presentation);
        assertEquals("新增工单", ((TextView) presentation.getAdapter().getView(0, null, presentation)
                .findViewById(android.R.id.text1)).getText().toString());
        pager.setCurrentItem(1);
        backend.settle();
        ListView pending = page(pager, 1);
        // The first row of the second page is a text label naming the orders and their count
        // waiting to be taken.
        assertEquals("全部工单 · 待接单：3", pending.getAdapter().getItem(0));
        pending.performItemClick(null, 0, 0);
        assertEquals(WorkOrderSearchFromHomeWorkActivity.class.getName(), next(main));
    }

    @Test
    public void aModuleWithoutAPageAddsNoTab() throws Exception {
        // A StaffView record whose module has no page is put first among the records before login,
        // and the home page must still build its other tabs.
        com.google.gson.JsonObject other = new com.google.gson.JsonObject();
        other.addProperty("ID", "v-9");
        other.addProperty("UserID", "u-1");
        other.addProperty("Type", "1");
        other.addProperty("ModuleName", "服务提醒");
        other.addProperty("Position", "0");
        backend.records("StaffView").add(0, other);
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        ViewPager pager = main.findViewById(R.id.mViewPager);
        pager.setCurrentItem(1);
        java.util.ArrayList<android.view.View> tab = new java.util.ArrayList<>();
        // The tab is found by its text inside the indicator, and tapping it must select the data
        // page.
        main.findViewById(R.id.magicIndicator).findViewsWithText(tab, "数据看板", android.view.View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();
        assertTrue(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof HomeFragmentData);
    }

    @Test
    public void homeSettingsPutTheWorkbenchOnTheHomePage() throws Exception {
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentHome) {
                // The home settings are opened from the ll view of the home fragment.
                f.getView().findViewById(R.id.ll).performClick();
            }
        }
        HomePageWorkSettingActivity settings = (HomePageWorkSettingActivity) AppHost.follow(backend, main);
        ListView modules = settings.findViewById(R.id.list_view);
        // The settings list offers three modules.
        assertEquals(3, modules.getCount());
        modules.setItemChecked(2, true);
        settings.findViewById(R.id.btn).performClick();
        backend.settle();
        // Checking the third module and saving stores Position 0 on record v-3, and the pager
        // grows from two pages to three.
        assertEquals("0", backend.find("StaffView", "ID", "v-3").get("Position").getAsString());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.mViewPager)).getAdapter().getCount());
        ListView work = page((ViewPager) main.findViewById(R.id.mViewPager), 2);
        // The first row of the new work page opens the accessory-in screen.
        work.performItemClick(null, 0, 0);
        assertEquals(HomeAccessoryInActivity.class.getName(), next(main));
    }

    @Test
    public void applicationMenuOpensTheEntryOfItsKey() throws Exception {
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        main.findViewById(R.id.bottomHelper).performClick();
        backend.settle();
        ListView left = main.findViewById(R.id.list_view_left);
        // The application menu's left list holds two entries.
        assertEquals(2, left.getCount());
        FragmentHelperIndex helper = (FragmentHelperIndex) main.getSupportFragmentManager().getFragments().get(0);
        // openEntryActivity is private, so it is called by reflection with the arguments 1 and 0,
        // which should open the edit screen.
        java.lang.reflect.Method open = FragmentHelperIndex.class.getDeclaredMethod("openEntryActivity", int.class, int.class);
        open.setAccessible(true);
        open.invoke(helper, 1, 0);
        assertEquals(FragmentHelperEditActivity.class.getName(), next(main));
    }
}
