/*
 * Covers the customer contract screens under Robolectric: filtering and searching the list,
 * viewing a contract and its receivables plans, editing, renewing, creating one from a customer,
 * terminating with a reason, deleting, and adding a receivables plan. Menus are driven by the more
 * helper from CustomerRecordTest, which is given the name of the private popup field, "morePopup"
 * on the contract detail and "morePopupWindow" on the customer detail. The list's filter popup is
 * likewise reached by reflection. Each action is checked through backend.find after
 * backend.settle, and the contract under test is cc-1.
 */
package com.selnerio.esh.activity.application.customer.contract;

import static com.selnerio.esh.activity.application.customer.customer.CustomerRecordTest.more;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.openEntry;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customer.customer.CustomerDetailActivity;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.BackendRule;

/** The contract list, a contract's detail, its edit and renewal, one from a customer, terminating, deleting, and its receivables plan. */
@RunWith(RobolectricTestRunner.class)
public class CustomerRecordContractTest {

    /**
     * Each test method gets a new rule built from the same customer data file as the customer
     * tests.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/customer/data.json");

    private static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Picks 2026-09-30 in the date picker the click opened. */
    public static void pickDate() {
        // DatePicker months count from zero, so the 8 passed below becomes month 09 in the stored
        // PlanedDate that the plan test looks up.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(2026, 8, 30);
        // Confirming only writes the date into the form; the caller idles the looper before
        // submitting.
        picker.findViewById(R.id.btn_date_picker_confirm).performClick();
    }

    /**
     * Position 1 opens cc-1, the contract whose code the detail test expects.
     */
    private CustomerContractDetailActivity openContract() throws Exception {
        Activity list = openEntry(backend, "客户合同");
        ((ListView) list.findViewById(R.id.list_view)).performItemClick(null, 1, 0);
        return (CustomerContractDetailActivity) AppHost.follow(backend, list);
    }

    @Test
    public void contractListIsSearchedAndFiltered() throws Exception {
        Activity list = openEntry(backend, "客户合同");
        ListView contracts = list.findViewById(R.id.list_view);
        assertEquals(2, rows(contracts));
        ((TitleLayout) list.findViewById(R.id.tl)).getRight3View().performClick();
        // The filter popup is private, so it is read through its field name filterPop.
        java.lang.reflect.Field pop = CustomerContractActivity.class.getDeclaredField("filterPop");
        pop.setAccessible(true);
        View filter = ((PopupWindow) pop.get(list)).getContentView();
        ((EditText) filter.findViewById(R.id.contract_amount_min)).setText("10000");
        ((EditText) filter.findViewById(R.id.contract_amount_max)).setText("20000");
        // The amount range is applied together with the summary line in tv_show, which echoes both
        // bounds.
        filter.findViewById(R.id.filter_submit_view).performClick();
        backend.settle();
        assertEquals("合同金额：10000至20000", ((TextView) list.findViewById(R.id.tv_show)).getText().toString());
        // Of the two contracts in the data file, one falls within the amount range.
        assertEquals(1, rows(contracts));
        assertTrue(texts(contracts).contains("水泵年度维保合同"));

        SimpleSearchView search = list.findViewById(R.id.mySimpleSearchView);
        search.setSearchViewText("销售");
        search.getEdit_searchInput().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        backend.settle();
        // The search for the term returns no contract rows.
        assertEquals(0, rows(contracts));
    }

    @Test
    public void contractDetailShowsTheContractAndItsPlans() throws Exception {
        CustomerContractDetailActivity detail = openContract();
        String header = texts(detail.getWindow().getDecorView());
        assertTrue(header, header.contains("水泵年度维保合同") && header.contains("合同编号：HT0001"));
        // The state badge is a GradientDrawable, so its fill colour is what is compared.
        assertEquals(Color.parseColor("#43A047"), ((GradientDrawable) detail.findViewById(R.id.tv_state).getBackground()).getColor().getDefaultColor());
        ((ViewGroup) detail.findViewById(R.id.indicator)).getChildAt(1).performClick();
        backend.settle();
        assertTrue(texts(detail.findViewById(R.id.fragment_container)).contains("HK0001"));
    }

    @Test
    public void contractIsEditedAndRenewed() throws Exception {
        CustomerContractDetailActivity detail = openContract();
        more(detail, "morePopup", "编辑客户合同");
        Activity form = AppHost.follow(backend, detail);
        assertEquals("水泵年度维保合同", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        ((EditText) form.findViewById(R.id.et_price)).setText("15000");
        form.findViewById(R.id.btn).performClick();
        backend.settle();
        // The amount is stored as a string, and the contract type stays as loaded because the form
        // leaves it untouched.
        assertEquals("15000", backend.find("CustomerContract", "ID", "cc-1").get("ContractAmount").getAsString());
        assertEquals("维保合同", backend.find("CustomerContract", "ID", "cc-1").get("ContractTypeName").getAsString());
        assertTrue(form.isFinishing());

        more(detail, "morePopup", "续签客户合同");
        Activity renewal = AppHost.follow(backend, detail);
        ((EditText) renewal.findViewById(R.id.et_name)).setText("水泵维保续签合同");
        renewal.findViewById(R.id.btn).performClick();
        backend.settle();
        // A renewal adds a new contract for the same customer instead of changing cc-1, so the two
        // records in the data file become three.
        JsonObject renewed = backend.find("CustomerContract", "ContractName", "水泵维保续签合同");
        assertEquals("cu-1", renewed.get("CustomerID").getAsString());
        assertEquals(3, backend.records("CustomerContract").size());
    }

    @Test
    public void contractIsCreatedFromTheCustomer() throws Exception {
        Activity list = openEntry(backend, "客户档案");
        ListView customers = list.findViewById(R.id.lv_customers);
        customers.performItemClick(null, customers.getHeaderViewsCount(), 0);
        CustomerDetailActivity customer = (CustomerDetailActivity) AppHost.follow(backend, list);
        // The customer detail keeps its menu in a field named differently from the contract
        // detail's.
        more(customer, "morePopupWindow", "新建客户合同");
        Activity form = AppHost.follow(backend, customer);
        // The form opened from the customer comes with that customer already filled in.
        assertEquals("银川第一制造厂", ((TextView) form.findViewById(R.id.tv_customer)).getText().toString());
        ((EditText) form.findViewById(R.id.et_name)).setText("风机保养合同");
        ((EditText) form.findViewById(R.id.et_price)).setText("8000");
        form.findViewById(R.id.btn).performClick();
        backend.settle();
        JsonObject created = backend.find("CustomerContract", "ContractName", "风机保养合同");
        assertEquals("cu-1", created.get("CustomerID").getAsString());
        assertEquals("8000", created.get("ContractAmount").getAsString());
    }

    @Test
    public void contractIsTerminatedWithAReason() throws Exception {
        CustomerContractDetailActivity detail = openContract();
        more(detail, "morePopup", "终止客户合同");
        Dialog stop = ShadowDialog.getLatestDialog();
        stop.findViewById(R.id.stop_success).performClick();
        // An empty reason is rejected with a toast before anything is sent.
        assertEquals("请输入终止原因", ShadowToast.getTextOfLatestToast());
        ((EditText) stop.findViewById(R.id.reason_edit)).setText("客户停产");
        stop.findViewById(R.id.stop_success).performClick();
        backend.settle();
        assertEquals("终止成功", ShadowToast.getTextOfLatestToast());
        JsonObject contract = backend.find("CustomerContract", "ID", "cc-1");
        assertEquals("客户停产", contract.get("TerminateReason").getAsString());
        // The detail updates its state label in place without being reopened.
        assertEquals("已终止", ((TextView) detail.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void contractIsDeleted() throws Exception {
        CustomerContractDetailActivity detail = openContract();
        more(detail, "morePopup", "删除客户合同");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertNull(backend.find("CustomerContract", "ID", "cc-1"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void receivablesPlanIsAddedToTheContract() throws Exception {
        CustomerContractDetailActivity detail = openContract();
        more(detail, "morePopup", "新增回款计划");
        Activity form = AppHost.follow(backend, detail);
        assertEquals("水泵年度维保合同", ((TextView) form.findViewById(R.id.tv_contract)).getText().toString());
        ((EditText) form.findViewById(R.id.et_price)).setText("5000");
        form.findViewById(R.id.ll_date).performClick();
        pickDate();
        // Idling runs the work posted by the date dialog before the form is submitted.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.btn).performClick();
        backend.settle();
        JsonObject plan = backend.find("ReceivablesPlan", "PlanedDate", "2026-09-30");
        // The plan is tied to the contract it was created from, and its amount is stored as a
        // string.
        assertEquals("cc-1", plan.get("CustomerContractId").getAsString());
        assertEquals("5000", plan.get("PlanedAmount").getAsString());
        assertTrue(form.isFinishing());
    }
}
