/*
 * Tests the receivables plans (回款管理): the list, the plan form with its customer and contract
 * pickers, the plan detail with its bill tab, the repayment form and deletion. choose bridges each
 * picker: it follows the started picker, taps position 1 and calls the form's onActivityResult by
 * reflection with a request code the test supplies, 1001 for the customer and 1002 for the
 * contract. Validation tests submit bad input once to read the refusal toast, then idle the main
 * looper before the next tap so ButterKnife's debounce lets it through. Results are checked in the
 * backend by amount or id after settle.
 */
package com.selnerio.esh.activity.application.customer.returnmanager;

import static com.selnerio.esh.activity.application.customer.contract.CustomerRecordContractTest.pickDate;
import static com.selnerio.esh.activity.application.customer.customer.CustomerRecordTest.more;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.openEntry;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnerio.esh.R;
import com.selnerio.esh.fragment.application.customer.returnmanager.ReturnOrderFragment;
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

/** The receivables plans (回款管理), creating one, viewing one with its bills, recording a repayment, deleting a bill or a plan. */
@RunWith(RobolectricTestRunner.class)
public class CustomerRecordReceivablesTest {

    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/customer/data.json");

    /**
     * Data rows only, the same count as CustomerProductTest.rows.
     */
    private static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Opens the picker the form started for request, taps its first row and hands its answer back to the form. */
    private void choose(Activity form, int request, int list) throws Exception {
        Activity picker = AppHost.follow(backend, form);
        ((ListView) picker.findViewById(list)).performItemClick(null, 1, 0);
        // onActivityResult is protected on Activity, so it is looked up there and made accessible;
        // invoking it still dispatches to the form's override.
        java.lang.reflect.Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(form, request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Lets any load started by the result finish before the form is checked.
        backend.settle();
    }

    private ReturnManagerDetailActivity openPlan() throws Exception {
        Activity list = openEntry(backend, "回款管理");
        ((ListView) list.findViewById(R.id.list_view)).performItemClick(null, 1, 0);
        // Opens the plan at list position 1; the cast fails if the tap opens another screen.
        return (ReturnManagerDetailActivity) AppHost.follow(backend, list);
    }

    private ListView bills(ReturnManagerDetailActivity detail) throws Exception {
        ((ViewGroup) detail.findViewById(R.id.indicator)).getChildAt(1).performClick();
        // Tab 1 shows the bills; the list comes from the first attached ReturnOrderFragment, and
        // null is returned when none is attached.
        backend.settle();
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReturnOrderFragment) {
                return f.getView().findViewById(R.id.listView);
            }
        }
        return null;
    }

    @Test
    public void plansAreListedSearchedAndFiltered() throws Exception {
        Activity list = openEntry(backend, "回款管理");
        ListView plans = list.findViewById(R.id.list_view);
        assertEquals(2, rows(plans));
        ((TitleLayout) list.findViewById(R.id.tl)).getRight3View().performClick();
        // The field is declared on ReturnManagerActivity, so get throws unless list is that class
        // or a subclass.
        java.lang.reflect.Field pop = ReturnManagerActivity.class.getDeclaredField("filterPop");
        pop.setAccessible(true);
        View filter = ((PopupWindow) pop.get(list)).getContentView();
        ((EditText) filter.findViewById(R.id.service_duration_from)).setText("5000");
        filter.findViewById(R.id.order_til_button_content).performClick();
        backend.settle();
        // The typed 5000 is echoed in tv_show, and one plan, HK0001, remains.
        assertEquals("计划回款金额：5000", ((TextView) list.findViewById(R.id.tv_show)).getText().toString());
        assertEquals(1, rows(plans));
        assertTrue(texts(plans).contains("HK0001"));

        SimpleSearchView search = list.findViewById(R.id.mySimpleSearchView);
        search.setSearchViewText("HK0009");
        search.getEdit_searchInput().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        backend.settle();
        // A code that no plan has leaves zero rows.
        assertEquals(0, rows(plans));
    }

    @Test
    public void planIsCreatedForAChosenCustomerAndContract() throws Exception {
        Activity list = openEntry(backend, "回款管理");
        list.findViewById(R.id.img_create).performClick();
        Activity form = AppHost.follow(backend, list);
        form.findViewById(R.id.ll_contract).performClick();
        // Choosing a contract before a customer is refused with a toast.
        assertEquals("请选择所属客户", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.ll_customer).performClick();
        choose(form, 1001, R.id.xlist_view);
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.ll_contract).performClick();
        choose(form, 1002, R.id.list_view);
        // Picking the contract fills et_code with its code.
        assertEquals("HT0001", ((EditText) form.findViewById(R.id.et_code)).getText().toString());
        ((EditText) form.findViewById(R.id.et_price)).setText("20000");
        form.findViewById(R.id.btn).performClick();
        // 20000 exceeds the chosen contract's amount and is refused; 3000 is accepted further
        // down.
        assertEquals("计划回款金额不能大于合同金额", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_price)).setText("3000");
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.ll_date).performClick();
        pickDate();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.btn).performClick();
        backend.settle();
        // The plan is found by its amount as a string, and must link contract cc-1 and customer
        // cu-1 and start with status 未回款.
        JsonObject plan = backend.find("ReceivablesPlan", "PlanedAmount", "3000");
        assertEquals("cc-1", plan.get("CustomerContractId").getAsString());
        assertEquals("cu-1", plan.get("CustomerID").getAsString());
        assertEquals("未回款", plan.get("StatusStr").getAsString());
        assertTrue(form.isFinishing());
    }

    @Test
    public void planShowsItsDetailAndBills() throws Exception {
        ReturnManagerDetailActivity detail = openPlan();
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("HK0001") && shown.contains("银川第一制造厂"));
        // Unlike the product test's stroke check, this one reads the background's fill colour.
        assertEquals(Color.parseColor("#FB8C00"), ((GradientDrawable) detail.findViewById(R.id.tv_state).getBackground()).getColor().getDefaultColor());
        assertTrue(texts(bills(detail)).contains("回款金额：1000"));
    }

    @Test
    public void repaymentIsRecordedWithinThePlannedAmount() throws Exception {
        ReturnManagerDetailActivity detail = openPlan();
        more(detail, "moreWindow", "新增回款单");
        Activity form = AppHost.follow(backend, detail);
        ((EditText) form.findViewById(R.id.et_price)).setText(".");
        form.findViewById(R.id.btn).performClick();
        // A lone "." is refused as not greater than 0.
        assertEquals("回款金额需要大于0", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_price)).setText("7000");
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.btn).performClick();
        // 7000 exceeds the plan's planned amount; 2000 is entered next.
        assertEquals("回款金额不能大于计划回款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_price)).setText("2000");
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.ll_date).performClick();
        pickDate();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.ll_type_pay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        ((ListView) pay.findViewById(R.id.lv)).performItemClick(null, 1, 0);
        pay.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.btn).performClick();
        backend.settle();
        JsonObject bill = backend.find("ReceivablesBill", "Amount", "2000");
        assertEquals("rpl-1", bill.get("ReceivablesPlanID").getAsString());
        assertEquals("2", bill.get("PaymentMode").getAsString());
        assertEquals("新建成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void billAndPlanAreDeleted() throws Exception {
        ReturnManagerDetailActivity detail = openPlan();
        ListView bills = bills(detail);
        // The first bill row is built by the adapter and its delete view tapped; this dialog
        // confirms with tv_positive_btn, while the plan delete uses tv_sure.
        bills.getAdapter().getView(bills.getHeaderViewsCount(), null, bills).findViewById(R.id.tv_file_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive_btn).performClick();
        backend.settle();
        assertNull(backend.find("ReceivablesBill", "ID", "rb-1"));

        // The detail keeps its menu in moreWindow, which CustomerRecordTest.more reads by
        // reflection.
        more(detail, "moreWindow", "删除回款计划");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertNull(backend.find("ReceivablesPlan", "ID", "rpl-1"));
        // Deleting the plan also closes its detail screen.
        assertTrue(detail.isFinishing());
    }
}
