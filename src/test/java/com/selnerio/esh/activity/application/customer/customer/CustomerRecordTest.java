/*
 * Drives the customer record screens under Robolectric against a backend rule built from a JSON
 * data file. Each test taps views as a user would, then checks started intents, toasts, rendered
 * text or the records the backend holds. Most tests begin with openFirstCustomer, which enters the
 * 客户档案 list through the shared openEntry helper and follows the screen that tap started. The
 * static more helper opens a screen's title menu by reading its popup field through reflection,
 * and other test classes import it. Between a tap and the assertions that depend on it, tests call
 * backend.settle or idle the main looper.
 */
package com.selnerio.esh.activity.application.customer.customer;

import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.openEntry;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.workorder.AddressLocationInfo;
import com.selnerio.esh.fragment.application.customer.customer.CustomerDetailFileFragment;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.BackendRule;

/** Calling or navigating to a customer, its attachments, its service report and its periods, the customer map, merging, a new contact. */
@RunWith(RobolectricTestRunner.class)
public class CustomerRecordTest {

    /**
     * JUnit builds a new test object, and so a new rule, for each test method; every test in this
     * class names the same data file.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/customer/data.json");

    /** Opens the title's "more" menu (the ListPopupWindow in field popup) and taps the entry named name. */
    public static void more(Activity screen, String popup, String name) throws Exception {
        // Screens differ in their title layout's id, so the lookup falls back from titleLayout to
        // tl; if neither is present, the call on the next line throws.
        View title = screen.findViewById(R.id.titleLayout) != null ? screen.findViewById(R.id.titleLayout) : screen.findViewById(R.id.tl);
        ((TitleLayout) title).getRight3View().performClick();
        // Runs the work the click posted before the popup field is read below.
        shadowOf(Looper.getMainLooper()).idle();
        // getDeclaredField looks only at the runtime class itself, so the field must be declared
        // on the concrete activity, not inherited; setAccessible lets a private field be read.
        java.lang.reflect.Field more = screen.getClass().getDeclaredField(popup);
        more.setAccessible(true);
        ListView menu = ((ListPopupWindow) more.get(screen)).getContentView().findViewById(R.id.lv);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Matches by substring of the row's joined texts, and the loop goes on after a match,
            // so each row whose text contains name is clicked.
            if (texts(menu.getAdapter().getView(i, null, menu)).contains(name)) {
                menu.performItemClick(null, i, 0);
            }
        }
    }

    /**
     * Taps the first data row, offset past any header views, and casts whatever screen that
     * started; the cast fails if it is not a CustomerDetailActivity.
     */
    private CustomerDetailActivity openFirstCustomer() throws Exception {
        Activity list = openEntry(backend, "客户档案");
        ListView customers = list.findViewById(R.id.lv_customers);
        customers.performItemClick(null, customers.getHeaderViewsCount(), 0);
        return (CustomerDetailActivity) AppHost.follow(backend, list);
    }

    @Test
    public void customerIsCalledAndNavigatedToFromItsDetail() throws Exception {
        // Registers a package under this name with Robolectric's package manager before the detail
        // opens, so code that asks whether that app is installed finds it.
        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baiduMap);
        CustomerDetailActivity detail = openFirstCustomer();
        detail.findViewById(R.id.phoneImageView).performClick();
        // getNextStartedActivity removes the oldest recorded intent, so the dial intent must be
        // taken before the location tap records another.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The comparison is on the exact string, including the space after tel:.
        assertEquals("tel: 09515550101", dial.getData().toString());

        detail.findViewById(R.id.locationImageView).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(1, map.getIntExtra("mapType", 0));
        // getParcelableExtra gives null when the key is absent, so a key mismatch surfaces as a
        // NullPointerException on place.
        AddressLocationInfo place = (AddressLocationInfo) map.getParcelableExtra("customerLcoationInfoFlag");
        assertEquals("宁夏 银川 兴庆区 解放路1号", place.getCustomerAddress());
        assertEquals("38.48", place.getLatitude());
    }

    @Test
    public void attachmentIsRenamedAndAnotherDeleted() throws Exception {
        CustomerDetailActivity detail = openFirstCustomer();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.indicator)).getChildAt(0);
        // Taps the ninth tab (index 8); the loop below then finds the file fragment by type among
        // all attached fragments rather than by tab position.
        tabs.getChildAt(8).performClick();
        backend.settle();
        Fragment files = null;
        // Keeps the last CustomerDetailFileFragment in the list; files stays null if none is
        // attached, and the next line then throws.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            files = f instanceof CustomerDetailFileFragment ? f : files;
        }
        ListView list = files.getView().findViewById(R.id.listView);
        assertTrue(texts(list).contains("设备照片.jpg"));
        // getView builds the view for the first data position after the headers; tapping its
        // rename view opens the dialog read below.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        row.findViewById(R.id.tv_file_rename).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.tv_sure_rename).performClick();
        // Confirming with an empty name is refused with a toast; the name is accepted only after
        // the EditText is filled.
        assertEquals("请输入文件名称", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_name)).setText("泵房照片.jpg");
        dialog.findViewById(R.id.tv_sure_rename).performClick();
        backend.settle();
        assertEquals("泵房照片.jpg", backend.find("CustomerFile", "ID", "fi-1").get("FileName").getAsString());

        // The next data row; the find below shows it holds record fi-2.
        row = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        row.findViewById(R.id.tv_file_delete).performClick();
        // The confirm dialog is the most recently shown one, so it must be read right after the
        // delete tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertNull(backend.find("CustomerFile", "ID", "fi-2"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serviceReportShowsTheCustomersRecords() throws Exception {
        CustomerDetailActivity detail = openFirstCustomer();
        // The detail screen keeps its menu in a field named morePopupWindow, while the list
        // screens use morePopup.
        more(detail, "morePopupWindow", "服务报告");
        Activity report = AppHost.follow(backend, detail);
        assertTrue(report instanceof CustomerServiceReportActivity);
        String shown = texts(report.getWindow().getDecorView());
        // The first argument is the failure message, so a failing run prints all the text shown.
        assertTrue(shown, shown.contains("水泵维修") && shown.contains("￥300"));
    }

    @Test
    public void serviceReportPresetChangesItsPeriod() throws Exception {
        CustomerDetailActivity detail = openFirstCustomer();
        more(detail, "morePopupWindow", "服务报告");
        Activity report = AppHost.follow(backend, detail);
        ArrayList<View> thisMonth = new ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_TEXT collects views whose text contains 本月,
        // ignoring case; only the first match is tapped.
        report.getWindow().getDecorView().findViewsWithText(thisMonth, "本月", View.FIND_VIEWS_WITH_TEXT);
        thisMonth.get(0).performClick();
        backend.settle();
        String shown = texts(report.getWindow().getDecorView());
        // After the preset the report must show the 水泵保养 record and no longer the 水泵维修 one that
        // the default period shows in the test above.
        assertTrue(shown, shown.contains("水泵保养") && !shown.contains("水泵维修"));
    }

    @Test
    public void customerMapShowsNearbyCustomers() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // These system properties are global to the JVM, so the finally block clears both even
        // when an assertion fails, keeping later tests from seeing them.
        System.setProperty("baidu.location.latitude", "38.47");
        System.setProperty("baidu.location.longitude", "106.22");
        try {
            Activity list = openEntry(backend, "客户档案");
            more(list, "morePopup", "客户地图");
            Activity map = AppHost.follow(backend, list);
            assertTrue(map instanceof CustomerMapActivity);
            String shown = texts(map.getWindow().getDecorView());
            assertTrue(shown, shown.contains("银川第一制造厂") && shown.contains("km"));
        } finally {
            System.clearProperty("baidu.location.latitude");
            System.clearProperty("baidu.location.longitude");
        }
    }

    @Test
    public void twoCustomersAreMergedIntoTheChosenOne() throws Exception {
        Activity list = openEntry(backend, "客户档案");
        more(list, "morePopup", "合并客户");
        Activity choose = AppHost.follow(backend, list);
        ListView customers = choose.findViewById(R.id.xlist_view);
        // Only one customer is ticked here, so the merge button is refused with a toast; a second
        // pick at position 2 follows.
        customers.performItemClick(null, 1, 0);
        choose.findViewById(R.id.btn).performClick();
        assertEquals("请至少选择两个客户进行合并", ShadowToast.getTextOfLatestToast());
        customers.performItemClick(null, 2, 0);
        // Running the main looper executes the post that re-enables ButterKnife clicks after the
        // earlier btn tap, so the next tap is not dropped by the debounce.
        shadowOf(Looper.getMainLooper()).idle();
        choose.findViewById(R.id.btn).performClick();
        Activity merge = AppHost.follow(backend, choose);
        merge.findViewById(R.id.btn).performClick();
        // Submitting before choosing the customer to keep is refused.
        assertEquals("请选择一个客户，作为合并后的客户", ShadowToast.getTextOfLatestToast());
        ((ListView) merge.findViewById(R.id.xlist_view)).performItemClick(null, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        merge.findViewById(R.id.btn).performClick();
        backend.settle();
        // Picking position 1 kept cu-1; a single Customer left in the store shows the other was
        // removed.
        assertEquals(1, backend.records("Customer").size());
        assertEquals("cu-1", backend.records("Customer").get(0).get("ID").getAsString());
        // isFinishing turns true once the activity calls finish, so this shows the merge screen
        // closed itself after saving.
        assertTrue(merge.isFinishing());
    }

    @Test
    public void contactIsCreatedFromTheCustomerAndNeedsAName() throws Exception {
        CustomerDetailActivity detail = openFirstCustomer();
        more(detail, "morePopupWindow", "新建联系人");
        Activity form = AppHost.follow(backend, detail);
        form.findViewById(R.id.btn_submit).performClick();
        // Submitting with no name is refused; after name and phone are set, the idle lets the
        // debounce post run so the second submit is handled.
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_contact_name)).setText("赵工");
        ((EditText) form.findViewById(R.id.et_contact_phone)).setText("13900000022");
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.btn_submit).performClick();
        backend.settle();
        // The new contact is found by name and must carry the id of the customer whose detail
        // started the form.
        assertEquals("cu-1", backend.find("CustomerContact", "Name", "赵工").get("CustomerID").getAsString());
        assertTrue(form.isFinishing());
    }
}
