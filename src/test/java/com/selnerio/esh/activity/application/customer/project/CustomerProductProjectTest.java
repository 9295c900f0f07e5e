/*
 * Tests the customer project (客户项目) list, form, detail, delete and map screens using helpers
 * imported from CustomerProductTest, against the same data file. openProject searches the list and
 * opens its first row, so the edit, detail and delete tests all act on the project that the search
 * key finds. The @Before re-enables ButterKnife clicks through the shared helper before each test.
 */
package com.selnerio.esh.activity.application.customer.project;

import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.enableClicks;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.fill;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.locateNearby;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.more;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.openEntry;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.rows;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.texts;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.choose;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.filter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selnerio.esh.R;
import com.selnerio.esh.view.searchview.SimpleSearchView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppHost;
import standin.BackendRule;

/** Customer projects, reached from the 应用 tab's 客户项目 entry. */
@RunWith(RobolectricTestRunner.class)
public class CustomerProductProjectTest {

    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/customer/data.json");

    @Before
    public void clickable() throws Exception {
        enableClicks();
    }

    private static void search(Activity list, String key) {
        // This screen's search view has the id mySimpleSearchView; the query runs on the editor
        // action, and callers settle afterward.
        SimpleSearchView search = list.findViewById(R.id.mySimpleSearchView);
        search.setSearchViewText(key);
        search.getEdit_searchInput().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }

    private AppCustomerProjectDetailActivity openProject(Activity list, String key) throws Exception {
        search(list, key);
        backend.settle();
        ListView projects = list.findViewById(R.id.list_view);
        // Clicks the first data row through the ListView's item click, unlike openRow, which taps
        // the row view; the cast below fails if another screen starts.
        projects.performItemClick(null, projects.getHeaderViewsCount(), 0);
        return (AppCustomerProjectDetailActivity) AppHost.follow(backend, list);
    }

    @Test
    public void projectListShowsAndFindsProjects() throws Exception {
        Activity list = openEntry(backend, "客户项目");
        ListView projects = list.findViewById(R.id.list_view);
        assertEquals(2, rows(projects));
        // Option 0 of the customer filter leaves one of the two projects.
        choose(backend, filter(list, R.id.tv_title_right2), R.id.filter_customer, 0, R.id.filter_submit_view);
        assertEquals(1, rows(projects));
        // The search runs after the filter and still yields one row, the 银川污水处理厂改造 project.
        search(list, "污水");
        backend.settle();
        assertEquals(1, rows(projects));
        assertTrue(texts(projects).contains("银川污水处理厂改造"));
    }

    @Test
    public void projectIsCreatedFromTheListAndEditedFromItsDetail() throws Exception {
        Activity list = openEntry(backend, "客户项目");
        list.findViewById(R.id.img_create).performClick();
        Activity form = AppHost.follow(backend, list);
        // Only the first form field is filled, and the project still saves.
        fill(form, 0, "吴忠供水管网");
        form.findViewById(R.id.btn_submit).performClick();
        backend.settle();
        assertTrue(backend.find("CustomerProject", "ProjectName", "吴忠供水管网") != null);
        assertTrue(form.isFinishing());

        // The 空压 search finds pj-2, whose edit form's second field is saved as its Address.
        Activity edit = more(backend, openProject(list, "空压"), "morePopupWindow", "编辑客户项目");
        fill(edit, 1, "工业园5号");
        edit.findViewById(R.id.btn_submit).performClick();
        backend.settle();
        assertEquals("工业园5号", backend.find("CustomerProject", "ID", "pj-2").get("Address").getAsString());
    }

    @Test
    public void projectDetailShowsItsHeaderAndDevices() throws Exception {
        AppCustomerProjectDetailActivity detail = openProject(openEntry(backend, "客户项目"), "空压");
        assertTrue(texts(detail.getWindow().getDecorView()).contains("项目编号：XM0002"));
        ((ViewGroup) detail.findViewById(R.id.indicator)).getChildAt(1).performClick();
        backend.settle();
        // The device tab lists the project's product, 螺杆空压机.
        assertTrue(texts(detail.findViewById(R.id.ll_container)).contains("螺杆空压机"));
    }

    @Test
    public void projectIsDeletedFromItsDetail() throws Exception {
        AppCustomerProjectDetailActivity detail = openProject(openEntry(backend, "客户项目"), "空压");
        more(backend, detail, "morePopupWindow", "删除客户项目");
        // Confirming with tv_sure removes pj-2 and closes the detail.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertNull(backend.find("CustomerProject", "ID", "pj-2"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void projectMapShowsNearbyProjects() throws Exception {
        locateNearby();
        // locateNearby sets location first; the map's text must then show the project name and a
        // 1.4km distance.
        Activity map = more(backend, openEntry(backend, "客户项目"), "moreMenu", "项目地图");
        assertTrue(map instanceof CustomerProjectMapActivity);
        assertTrue(texts(map.getWindow().getDecorView()).contains("银川污水处理厂改造"));
        assertTrue(texts(map.getWindow().getDecorView()).contains("1.4km"));
    }
}
