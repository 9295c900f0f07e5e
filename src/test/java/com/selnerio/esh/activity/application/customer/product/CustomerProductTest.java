/*
 * Tests the product file (产品档案) screens and holds static helpers that the other customer test
 * classes import. texts flattens a view tree into one string, and openEntry logs in and opens an
 * entry in the 应用 menu. openRow, filter, choose, more and fill drive lists, filter pops, title
 * menus and dynamic forms, while locateNearby prepares location. Helpers that start a screen
 * return AppHost.follow's result, so a test chains list, detail and form, each hop handed back to
 * the caller. The @Before resets ButterKnife's static debounce flag through reflection, and tests
 * idle the main looper between repeated taps for the same reason.
 */
package com.selnerio.esh.activity.application.customer.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.google.gson.JsonObject;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.searchview.SimpleSearchView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.BackendRule;

/** Product files, reached from the 应用 tab's 产品档案 entry. */
@RunWith(RobolectricTestRunner.class)
public class CustomerProductTest {

    /**
     * Same data file as the other customer test classes, so record ids such as cpd-2 refer to one
     * shared fixture.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/customer/data.json");

    /** ButterKnife's click debounce is static and re-enabled by a post that a test's end may drop: start each test clickable. */
    @Before
    public void clickable() throws Exception {
        enableClicks();
    }

    public static void enableClicks() throws Exception {
        // The field is static, so set(null, true) writes the class-wide value; setAccessible is
        // needed because it is not public.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Every visible text under view, joined by "|". */
    public static String texts(View view) {
        // A TextView ends the recursion, and each text is followed by |, e.g. two visible labels A
        // and B give "A|B|".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // The loop condition also checks instanceof ViewGroup, so a plain View that is not a
        // TextView contributes an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // A child that is INVISIBLE or GONE is skipped with its whole subtree; only each
            // child's own flag is checked.
            if (((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Logs in and taps the entry named name in the 应用 tab's menu. */
    public static Activity openEntry(BackendRule backend, String name) throws Exception {
        // Each call passes the same phone number and password to AppHost.login and casts the
        // result to MainActivity.
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        main.findViewById(R.id.bottomHelper).performClick();
        // Lets the menu that bottomHelper brings up load before its adapter is read.
        backend.settle();
        ListView menu = main.findViewById(R.id.list_view_right);
        // Each adapter row is a block of TextViews, one per entry; every child whose full text
        // equals name is clicked, an exact match unlike more's substring test, and a non-TextView
        // child would fail the cast.
        for (int row = 0; row < menu.getAdapter().getCount(); row++) {
            ViewGroup block = (ViewGroup) menu.getAdapter().getView(row, null, menu);
            for (int i = 0; i < block.getChildCount(); i++) {
                if (name.equals(((TextView) block.getChildAt(i)).getText().toString())) {
                    block.getChildAt(i).performClick();
                }
            }
        }
        return AppHost.follow(backend, main);
    }

    /** Taps the list's row-th record row (its adapter's own click listener). */
    public static Activity openRow(BackendRule backend, Activity list, ListView rows, int row) throws Exception {
        // row counts from the first data row, e.g. with one header, row 0 is adapter position 1.
        int at = rows.getHeaderViewsCount() + row;
        // The row view itself is clicked, so the adapter's own listener runs rather than the
        // ListView's item click listener.
        rows.getAdapter().getView(at, null, rows).performClick();
        return AppHost.follow(backend, list);
    }

    /** Taps the title icon that opens the list's filter pop and gives the pop's content. */
    public static View filter(Activity list, int icon) {
        list.findViewById(icon).performClick();
        // Robolectric keeps only the latest popup shown, so the icon's click must be the last
        // thing to open one before this is read.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Ticks the option at position in the filter's choice grid, submits the filter and waits for the list. */
    public static void choose(BackendRule backend, View filter, int grid, int position, int submit) throws Exception {
        ((com.selnerio.esh.view.form.SelectItemNormal) filter.findViewById(grid)).performItemClick(null, position, position);
        // Submitting applies the filter; settle lets the list reload before the caller counts
        // rows.
        filter.findViewById(submit).performClick();
        backend.settle();
    }

    public static int rows(ListView list) {
        // Counts data rows only: e.g. a count of 4 with one header and one footer gives 2.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void productListShowsSearchesAndOpensAProduct() throws Exception {
        Activity list = openEntry(backend, "产品档案");
        ListView products = list.findViewById(R.id.xListView);
        assertEquals(2, rows(products));
        SimpleSearchView search = list.findViewById(R.id.searchView);
        // The query is submitted by firing IME_ACTION_SEARCH on the input, as the keyboard's
        // search key would.
        search.setSearchViewText("空压");
        search.getEdit_searchInput().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        backend.settle();
        assertEquals(1, rows(products));
        assertTrue(texts(products).contains("螺杆空压机"));
        // Clearing the text brings both rows back with no editor action fired.
        search.setSearchViewText("");
        backend.settle();
        assertEquals(2, rows(products));
        // Option 1 of the customer filter narrows the list to one product, which is then opened.
        choose(backend, filter(list, R.id.tv_title_right2), R.id.filter_customer, 1, R.id.filter_submit_view);
        assertEquals(1, rows(products));
        assertTrue(openRow(backend, list, products, 0) instanceof ProductFileDetailActivity);
    }

    /** Opens the product file the search key finds. */
    private ProductFileDetailActivity openProduct(String key) throws Exception {
        return openProduct(openEntry(backend, "产品档案"), key);
    }

    /**
     * Searches the given list, then opens its first result row; the cast fails if the tap started
     * another screen.
     */
    private ProductFileDetailActivity openProduct(Activity list, String key) throws Exception {
        SimpleSearchView search = list.findViewById(R.id.searchView);
        search.setSearchViewText(key);
        search.getEdit_searchInput().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        backend.settle();
        return (ProductFileDetailActivity) openRow(backend, list, list.findViewById(R.id.xListView), 0);
    }

    /** Taps the entry named name in the "more" menu that the title's right-3 button opens (held in field). */
    public static Activity more(BackendRule backend, Activity screen, String field, String name) throws Exception {
        // The TitleLayout is found by walking the window's views, so this works whatever id the
        // title has; nothing is idled before the popup field is read, so that field must be set by
        // the click itself.
        title(screen.getWindow().getDecorView()).getRight3View().performClick();
        java.lang.reflect.Field popup = screen.getClass().getDeclaredField(field);
        popup.setAccessible(true);
        ListView menu = ((ListPopupWindow) popup.get(screen)).getContentView().findViewById(R.id.lv);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (texts(menu.getAdapter().getView(i, null, menu)).contains(name)) {
                menu.performItemClick(null, i, 0);
            }
        }
        // Returns whatever screen the menu entry started, so callers chain the next step onto it.
        return AppHost.follow(backend, screen);
    }

    private static TitleLayout title(View view) {
        // Depth-first search that returns the first TitleLayout in child order; it does not
        // descend into a TitleLayout, and gives null when the tree holds none.
        for (int i = 0; !(view instanceof TitleLayout) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TitleLayout found = title(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof TitleLayout ? (TitleLayout) view : null;
    }

    /** Types text into the dynamic form's field at position field. */
    public static void fill(Activity form, int field, String text) {
        // Fields are addressed by child index in ll_fields, so 0 is the first field row; each row
        // must contain an et_input EditText.
        ViewGroup fields = form.findViewById(R.id.ll_fields);
        ((EditText) fields.getChildAt(field).findViewById(R.id.et_input)).setText(text);
    }

    @Test
    public void productFileIsCreatedFromTheListAndEditedFromItsDetail() throws Exception {
        Activity list = openEntry(backend, "产品档案");
        list.findViewById(R.id.img_create).performClick();
        Activity form = AppHost.follow(backend, list);
        fill(form, 0, "板式换热器");
        fill(form, 1, "SN0009");
        form.findViewById(R.id.btn_submit).performClick();
        backend.settle();
        // The new record is found by name, and its SerialNumber1 must hold what was typed into the
        // second field.
        assertEquals("SN0009", backend.find("CustomerProduct", "ProductName", "板式换热器").get("SerialNumber1").getAsString());
        assertTrue(form.isFinishing());
        // A new file has no warranty status colour yet; its detail still opens.
        assertTrue(texts(openProduct(list, "换热器").getWindow().getDecorView()).contains("产品名称：板式换热器"));

        // openProduct runs a fresh search on the same list, so the edit acts on the 空压 record,
        // cpd-2.
        Activity edit = more(backend, openProduct(list, "空压"), "moreOperationPopup", "编辑产品档案");
        fill(edit, 1, "SN0002-B");
        edit.findViewById(R.id.btn_submit).performClick();
        backend.settle();
        assertEquals("SN0002-B", backend.find("CustomerProduct", "ID", "cpd-2").get("SerialNumber1").getAsString());
    }

    @Test
    public void productDetailShowsItsHeaderBomAndPlans() throws Exception {
        ProductFileDetailActivity detail = openProduct("空压");
        assertTrue(texts(detail.getWindow().getDecorView()).contains("设备编号：DA0002"));
        // The state label's colour is read from the stroke of its GradientDrawable background
        // through Robolectric's shadow.
        assertEquals(Color.parseColor("#E53935"), shadowOf((GradientDrawable) detail.findViewById(R.id.tv_state).getBackground()).getStrokeColor());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.indicator)).getChildAt(0);
        // Tab 1 brings up the BOM and tab 2 the service plans, each rendered inside
        // fl_product_view once settled.
        tabs.getChildAt(1).performClick();
        backend.settle();
        assertTrue(texts(detail.findViewById(R.id.fl_product_view)).contains("机械密封"));
        tabs.getChildAt(2).performClick();
        backend.settle();
        assertTrue(texts(detail.findViewById(R.id.fl_product_view)).contains("空压机季度保养"));
    }

    @Test
    public void leavingTheProductWhileItsBomLoadsKeepsTheAppRunning() throws Exception {
        ProductFileDetailActivity detail = openProduct("空压");
        ((ViewGroup) ((ViewGroup) detail.findViewById(R.id.indicator)).getChildAt(0)).getChildAt(1).performClick();
        // The BOM tab's load is still pending when the activity is destroyed; settle then delivers
        // it, and the test passes as long as that delivery throws nothing.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(detail);
        backend.settle();
        assertTrue(detail.isDestroyed());
    }

    @Test
    public void bomEditDropsARowAndStoresTheRest() throws Exception {
        Activity bom = more(backend, openProduct("空压"), "moreOperationPopup", "编辑设备BOM");
        ListView rows = bom.findViewById(2131296984);
        assertTrue(texts(rows).contains("机械密封"));
        // Position 0 is used with no header offset; deleting that row drops 机械密封 before saving.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_bom_delete).performClick();
        bom.findViewById(R.id.btn).performClick();
        backend.settle();
        com.google.gson.JsonArray stored = backend.find("CustomerProduct", "ID", "cpd-2").getAsJsonArray("Boms");
        // One BOM row is deleted, and exactly one stored row remains: 空气滤芯.
        assertEquals(1, stored.size());
        assertEquals("空气滤芯", stored.get(0).getAsJsonObject().get("AccessoryName").getAsString());
        assertTrue(bom.isFinishing());
    }

    @Test
    public void servicePlanIsCreatedForTheProduct() throws Exception {
        Activity form = more(backend, openProduct("空压"), "moreOperationPopup", "新建服务计划");
        ((EditText) form.findViewById(R.id.et_name)).setText("空压机年检");
        form.findViewById(2131297136).performClick();
        Activity types = AppHost.follow(backend, form);
        ListView typeRows = types.findViewById(2131296984);
        // Tapping the first data row sets the picker's result.
        typeRows.performItemClick(null, typeRows.getHeaderViewsCount(), 0);
        // Robolectric does not route one activity's result to another on its own, so the form's
        // started-for-result intent and the picker's code and intent are handed back through
        // receiveResult.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        ((EditText) form.findViewById(R.id.et_price_get)).setText("2");
        ((TextView) form.findViewById(R.id.tv_date_get)).setText("2026-06-01");
        form.findViewById(R.id.btn).performClick();
        backend.settle();
        JsonObject plan = backend.find("ServicePlan", "PlanName", "空压机年检");
        // The plan must carry the type chosen in the picker and link the product cpd-2 whose
        // detail opened the form.
        assertEquals("sc-1", plan.get("ServiceCategoryID").getAsString());
        assertEquals("cpd-2", plan.getAsJsonArray("CustomerProducts").get(0).getAsJsonObject().get("ID").getAsString());
        assertTrue(form.isFinishing());
    }

    @Test
    public void servicePlanFormRefusesMissingNameAndTypeWithoutPosting() throws Exception {
        Activity form = more(backend, openProduct("空压"), "moreOperationPopup", "新建服务计划");
        // Missing fields are reported in order, name first, then type.
        form.findViewById(R.id.btn).performClick();
        assertEquals("请输入计划名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("空压机年检");
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.btn).performClick();
        assertEquals("请选择服务类型", ShadowToast.getTextOfLatestToast());
        // Settling after the second refusal gives any request time to reach the backend, yet no
        // plan exists and the form stays open.
        backend.settle();
        assertNull(backend.find("ServicePlan", "PlanName", "空压机年检"));
        assertTrue(!form.isFinishing());
    }

    /** Grants location and places the stand-in location near the records. */
    public static void locateNearby() {
        // The coordinates go into JVM-wide system properties; a caller that needs them removed
        // clears them itself, as CustomerRecordTest does in a finally block.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("baidu.location.latitude", "38.47");
        System.setProperty("baidu.location.longitude", "106.22");
    }

    @Test
    public void productMapShowsTheProducts() throws Exception {
        locateNearby();
        Activity list = openEntry(backend, "产品档案");
        // The list screen's menu field is moreMenu, unlike moreOperationPopup on the detail
        // screen.
        Activity map = more(backend, list, "moreMenu", "设备地图");
        assertTrue(map instanceof CustomerProductMapActivity);
        // Texts are joined with |, so this requires the name and 1.4km to sit in two consecutive
        // TextViews.
        assertTrue(texts(map.getWindow().getDecorView()).contains("离心水泵|1.4km|"));
    }

    @Test
    public void productFileIsDeletedFromItsDetail() throws Exception {
        ProductFileDetailActivity detail = openProduct("空压");
        more(backend, detail, "moreOperationPopup", "删除产品档案");
        // The delete entry opens a confirm dialog; confirming with tv_sure removes cpd-2 and the
        // detail finishes.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertNull(backend.find("CustomerProduct", "ID", "cpd-2"));
        assertTrue(detail.isFinishing());
    }
}
