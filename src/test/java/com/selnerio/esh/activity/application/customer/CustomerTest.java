/*
 * Exercises the customer archive and contact screens under Robolectric: listing, filtering and
 * searching customers, creating and editing one through a field-by-field form, deleting one, and
 * opening a contact. Screens are reached by their entry label through openEntry imported from
 * CustomerProductTest, and every later screen through AppHost.follow. The more helper reaches the
 * detail's private popup by reflection and taps entries by their visible text, and fill writes
 * into the form by field position. Backend effects are read with backend.find after
 * backend.settle.
 */
package com.selnerio.esh.activity.application.customer;

import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.openEntry;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.texts;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.choose;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.filter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customer.customer.CreateDynamicCustomerActivity;
import com.selnerio.esh.activity.application.customer.customer.CustomerDetailActivity;
import com.selnerio.esh.activity.application.customer.customer.CustomerFileActivity;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.BackendRule;

/** The customer list and its search, creating, editing, viewing, deleting a customer; the contacts, a contact. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {

    /**
     * A new rule is built from the customer data file for every test method, the same file the
     * contract tests load.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/customer/data.json");

    private static int rows(ListView list) {
        // Only data rows are counted; header and footer views are subtracted.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Types text into the form's field at position field. */
    private static void fill(Activity form, int field, String text) {
        // The tests rely on the fields' order in ll_fields: position 0 is stored as Name, 1 as
        // Contact and 2 as Telephone.
        ViewGroup fields = form.findViewById(R.id.ll_fields);
        ((EditText) fields.getChildAt(field).findViewById(R.id.et_input)).setText(text);
    }

    /** Taps the entry named name in the detail's "more" menu. */
    private static void more(CustomerDetailActivity detail, String name) throws Exception {
        ((TitleLayout) detail.findViewById(R.id.titleLayout)).getRight3View().performClick();
        // The popup is a private field, so renaming morePopupWindow makes this fail with
        // NoSuchFieldException.
        java.lang.reflect.Field more = CustomerDetailActivity.class.getDeclaredField("morePopupWindow");
        more.setAccessible(true);
        ListView menu = ((ListPopupWindow) more.get(detail)).getContentView().findViewById(R.id.lv);
        // Each row is rendered through the adapter to read its text; every matching row is
        // clicked, and if none matches nothing is clicked.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (texts(menu.getAdapter().getView(i, null, menu)).contains(name)) {
                menu.performItemClick(null, i, 0);
            }
        }
    }

    private CustomerDetailActivity openFirstCustomer() throws Exception {
        CustomerFileActivity list = (CustomerFileActivity) openEntry(backend, "客户档案");
        ListView customers = list.findViewById(R.id.lv_customers);
        // Passing the header count as the position selects the first data row, whatever headers
        // the list has.
        customers.performItemClick(null, customers.getHeaderViewsCount(), 0);
        return (CustomerDetailActivity) AppHost.follow(backend, list);
    }

    @Test
    public void customerListShowsTheCustomersAndFindsOneByName() throws Exception {
        CustomerFileActivity list = (CustomerFileActivity) openEntry(backend, "客户档案");
        ListView customers = list.findViewById(R.id.lv_customers);
        // The data file holds two customers; option 1 of the level filter leaves one.
        assertEquals(2, rows(customers));
        choose(backend, filter(list, R.id.tv_title_right2), R.id.customer_level, 1, R.id.filter_submit_view);
        assertEquals(1, rows(customers));
        SimpleSearchView search = list.findViewById(R.id.searchView);
        search.setSearchViewText("石嘴山");
        // Sending IME_ACTION_SEARCH to the input fires its editor action as a keyboard search key
        // would.
        search.getEdit_searchInput().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        backend.settle();
        assertEquals(1, rows(customers));
        assertTrue(texts(customers).contains("石嘴山化工公司"));
    }

    @Test
    public void newCustomerIsStoredAndARequiredNameEnforced() throws Exception {
        CustomerFileActivity list = (CustomerFileActivity) openEntry(backend, "客户档案");
        list.findViewById(R.id.img_create).performClick();
        CreateDynamicCustomerActivity form = (CreateDynamicCustomerActivity) AppHost.follow(backend, list);
        form.findViewById(R.id.btn_submit).performClick();
        // The empty form is rejected before anything reaches the backend, so no settle is needed
        // here.
        assertEquals("请填写客户名称", ShadowToast.getTextOfLatestToast());
        fill(form, 0, "吴忠水务局");
        fill(form, 2, "09535550303");
        form.findViewById(R.id.btn_submit).performClick();
        backend.settle();
        // The new customer has no known id, so it is found by the name typed into field 0.
        assertEquals("09535550303", backend.find("Customer", "Name", "吴忠水务局").get("Telephone").getAsString());
        assertTrue(form.isFinishing());
    }

    @Test
    public void customerDetailShowsItsTabsAndEditsTheCustomer() throws Exception {
        CustomerDetailActivity detail = openFirstCustomer();
        assertTrue(texts(detail.findViewById(R.id.frame_content)).contains("KH0001"));
        // The indicator's first child holds the tabs; child 1 of it is the second tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.indicator)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        backend.settle();
        assertTrue(texts(detail.findViewById(R.id.frame_content)).contains("李"));

        more(detail, "编辑客户");
        CreateDynamicCustomerActivity form = (CreateDynamicCustomerActivity) AppHost.follow(backend, detail);
        fill(form, 1, "王工");
        form.findViewById(R.id.btn_submit).performClick();
        backend.settle();
        assertEquals("王工", backend.find("Customer", "ID", "cu-1").get("Contact").getAsString());
        // Changing only the contact field keeps the name the form was filled with.
        assertEquals("银川第一制造厂", backend.find("Customer", "ID", "cu-1").get("Name").getAsString());
    }

    @Test
    public void customerIsDeletedFromItsDetail() throws Exception {
        CustomerDetailActivity detail = openFirstCustomer();
        more(detail, "删除客户");
        // Deleting asks for confirmation first; tv_sure is that dialog's confirm button.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertNull(backend.find("Customer", "ID", "cu-1"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void contactListOpensAContact() throws Exception {
        Activity list = openEntry(backend, "联系人");
        ListView contacts = list.findViewById(R.id.list_view);
        assertEquals(2, rows(contacts));
        // Option 0 of the contact filter's customer choice leaves one contact.
        choose(backend, filter(list, R.id.tv_title_right3), R.id.contact_customer, 0, R.id.filter_submit_view);
        assertEquals(1, rows(contacts));
        contacts.performItemClick(null, contacts.getHeaderViewsCount(), 0);
        Activity contact = AppHost.follow(backend, list);
        assertTrue(texts(contact.getWindow().getDecorView()).contains("设备科长"));
        assertTrue(texts(contact.findViewById(R.id.tl)).contains("|编辑|"));
    }
}
