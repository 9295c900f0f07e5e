/*
 * Runs customer-service jobs (mails, bookings, shop orders, invoices and after-sales returns) end
 * to end under Robolectric against a JSON-backed BackendRule. open logs in, switches to the helper
 * tab, finds the menu entry by its exact text and follows to its list, optionally tapping a row;
 * tap idles the main looper after each click so posted work has run; more reaches a screen's popup
 * by reflection on a named field; pick drives a picker activity and feeds its result back to the
 * screen. offer rewrites the action lists on return sa-1 before a test opens it, so the detail
 * shows the buttons that test needs. Assertions read the latest toast for validation messages and
 * backend records for what was saved.
 */
package com.selnerio.esh.activity.application.customerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.activity.workorder.WorkOrderDetailActivity;
import com.selnerio.esh.fragment.application.customerservice.shopreturnexchange.CallCenterSaledLogisticsModeMyselfFragment;
import com.selnerio.esh.fragment.application.customerservice.shopreturnexchange.CallCenterSaledLogisticsModeOnlineFragment;
import com.selnerio.esh.fragment.home.FragmentHelperIndex;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.BackendRule;

/** Customer service jobs from the 应用 tab's 客服中心 entries. */
@RunWith(RobolectricTestRunner.class)
public class CallCenterFlowTest {

    /**
     * A new test instance, and so a new backend from the file, is made for each test method, so
     * saved or deleted records do not carry over.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/customerservice/data.json");

    /** Logs in, opens the 应用 tab, taps the menu entry with that label, then row 1 of list id. */
    private Activity open(String entry, int id) throws Exception {
        // Row 1 is tapped, not row 0; the view argument is null, so only position and id reach the
        // listener.
        Activity list = open(entry);
        ((ListView) list.findViewById(id)).performItemClick(null, 1, 0);
        return AppHost.follow(backend, list);
    }

    private Activity open(String entry) throws Exception {
        // Every open logs in again with the same account, which the data file must accept.
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        main.findViewById(R.id.bottomHelper).performClick();
        backend.settle();
        // The menu belongs to the FragmentHelperIndex among the main screen's fragments; each row
        // view is inflated from the adapter and searched for a TextView whose whole text equals
        // the entry.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentHelperIndex) {
                ListView menu = f.getView().findViewById(R.id.list_view_right);
                for (int i = 0; i < menu.getAdapter().getCount(); i++) {
                    View entryView = find(menu.getAdapter().getView(i, null, menu), entry);
                    if (entryView != null) {
                        // The matching TextView itself is clicked, then follow returns what the
                        // main screen started.
                        entryView.performClick();
                        return AppHost.follow(backend, main);
                    }
                }
            }
        }
        // Reached when no fragment or row matched, so a renamed entry fails at once.
        throw new AssertionError("no menu entry " + entry);
    }

    /**
     * Depth-first search in child order; it returns the first TextView whose text equals text
     * exactly, or null when none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof check sits in the loop condition, so a leaf view runs no iterations and
        // the method returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling the main looper runs work the click posted, such as toasts, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the title bar's more icon, then the popup's entry at position; answers what it opens. */
    private Activity more(Activity screen, String field, int position) throws Exception {
        // The click makes the screen show its popup; the PopupWindow is then read from the field
        // named field.
        screen.findViewById(R.id.tv_title_right3).performClick();
        // getDeclaredField searches only the screen's own class, not its superclasses, so the
        // popup field must be declared on the concrete activity class.
        Field popup = screen.getClass().getDeclaredField(field);
        popup.setAccessible(true);
        ((ListView) ((PopupWindow) popup.get(screen)).getContentView().findViewById(R.id.lv))
                .performItemClick(null, position, 0);
        // Returns what the popup entry started; callers that only open a dialog ignore the result.
        return AppHost.follow(backend, screen);
    }

    /** Picks the first work-order type, fills the form's one field and saves it. */
    private void createWorkOrder(Activity types, int list, String description) throws Exception {
        ((ListView) types.findViewById(list)).performItemClick(null, 0, 0);
        Activity form = AppHost.follow(backend, types);
        // The first submit, with the field empty, must be refused with the 请填写故障描述 toast before
        // anything is filled.
        tap(form, R.id.btn_submit);
        assertEquals("请填写故障描述", ShadowToast.getTextOfLatestToast());
        // The form builds its inputs into ll_fields; child 0 is the one field and its text box is
        // et_input.
        ViewGroup fields = form.findViewById(R.id.ll_fields);
        ((EditText) fields.getChildAt(0).findViewById(R.id.et_input)).setText(description);
        tap(form, R.id.btn_submit);
        backend.settle();
        assertEquals("工单创建成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    /** Taps id on screen, lets the picker it opens act, and hands the picker's result back. */
    private void pick(Activity screen, int id, Picker act) throws Exception {
        tap(screen, id);
        // peekNextStartedActivityForResult reads the intent without consuming it, so follow can
        // still take the same started activity on the next line.
        Intent started = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity picker = AppHost.follow(backend, screen);
        act.on(picker);
        // The picker's result code and data go back through receiveResult, which calls the
        // screen's onActivityResult with the intent it started.
        shadowOf(screen).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The server offers return sa-1 these actions (key, label, key, label...) under field. */
    private void offer(String field, String... actions) {
        // actions is read in pairs: offer("ActionList", "15", "退款") builds one object with Key
        // "15" and Value "退款". An odd count makes actions[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        JsonArray list = new JsonArray();
        for (int i = 0; i < actions.length; i += 2) {
            JsonObject action = new JsonObject();
            action.addProperty("Key", actions[i]);
            action.addProperty("Value", actions[i + 1]);
            list.add(action);
        }
        // add replaces any list already under that name on the backend's sa-1 record; it has to
        // run before the detail is opened for the screen to load it.
        backend.find("SaledOrder", "ID", "sa-1").add(field, list);
    }

    /** Opens return sa-1 offering action key as its button, and taps the button. */
    private Activity returnAction(String key, String label) throws Exception {
        offer("ActionList", key, label);
        Activity detail = open("退换货", R.id.listView);
        // The button label must equal the offered label, which shows the detail took the action
        // from the record.
        assertEquals(label, text(detail, R.id.btn));
        tap(detail, R.id.btn);
        return AppHost.follow(backend, detail);
    }

    /** The sale exception screen with its second handling option (a refund) chosen. */
    private Activity saleExceptionRefunded() throws Exception {
        Activity exception = returnAction("14", "处理异常");
        tap(exception, R.id.ll_staff);
        // The handling options come in a dialog rather than an activity, so they are read from the
        // latest dialog.
        Dialog options = ShadowDialog.getLatestDialog();
        ((ListView) options.findViewById(R.id.lv)).performItemClick(null, 1, 0);
        options.findViewById(R.id.tv_confirm).performClick();
        return exception;
    }

    /**
     * Reads one field of sa-1 as a string; after sa-1 is deleted find returns null, so this must
     * not be called then.
     */
    private String saled(String field) {
        return backend.find("SaledOrder", "ID", "sa-1").get(field).getAsString();
    }

    /**
     * A functional interface of its own so the picker lambdas may throw checked exceptions, which
     * java.util.function.Consumer does not allow.
     */
    private interface Picker {
        void on(Activity picker) throws Exception;
    }

    @Test
    public void workOrderIsCreatedFromAnEmail() throws Exception {
        Activity detail = open("客户邮件", R.id.list_view);
        // Entry 2 of the mail detail's otherActionPopup leads to the work-order types, listed
        // under listView on that screen.
        createWorkOrder(more(detail, "otherActionPopup", 2), R.id.listView, "打印机卡纸");
        // The new order must carry the MailID of the mail it came from.
        assertEquals("ml-1", backend.find("WorkOrder", "Description", "打印机卡纸").get("MailID").getAsString());
    }

    @Test
    public void bookingIsEdited() throws Exception {
        Activity detail = open("服务预约", R.id.list_view);
        Activity edit = more(detail, "morePopup", 0);
        // The edit form opens filled with the booking's current description.
        assertEquals("空调不制冷", text(edit, R.id.et_description));
        ((EditText) edit.findViewById(R.id.et_description)).setText("空调漏水");
        tap(edit, R.id.btn);
        backend.settle();
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals("空调漏水", backend.find("CustomerSubscribe", "ID", "sb-1").get("Description").getAsString());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void bookingTakesTheContactChosenOnEditAndKeepsItsType() throws Exception {
        Activity edit = more(open("服务预约", R.id.list_view), "morePopup", 0);
        // The contact picker returns on its row 0 tap alone, with no confirm button.
        pick(edit, R.id.ll_contact, p -> ((ListView) p.findViewById(R.id.lv)).performItemClick(null, 0, 0));
        tap(edit, R.id.btn);
        backend.settle();
        JsonObject booking = backend.find("CustomerSubscribe", "ID", "sb-1");
        assertEquals("王工", booking.get("ContactName").getAsString());
        assertEquals("ct-2", booking.get("ContactID").getAsString());
        // Choosing a contact must leave the booking's CategoryID at sc-1 instead of clearing it.
        assertEquals("sc-1", booking.get("CategoryID").getAsString());
    }

    @Test
    public void workOrderIsCreatedFromABooking() throws Exception {
        Activity detail = open("服务预约", R.id.list_view);
        tap(detail, R.id.btn_create);
        // Here the type list is under list_view, while the mail flow uses listView.
        createWorkOrder(AppHost.follow(backend, detail), R.id.list_view, "空调不制冷");
        JsonObject order = backend.find("WorkOrder", "Description", "空调不制冷");
        // The new work order must hold the booking's ID in CustomerSubscribeID.
        assertEquals("sb-1", order.get("CustomerSubscribeID").getAsString());
        ((ViewGroup) detail.findViewById(R.id.indicator)).getChildAt(1).performClick();
        backend.settle();
        ((ListView) ((FragmentActivity) detail).getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.listView))
                .performItemClick(null, 1, 0);
        // getNextStartedActivity returns the intent without following it, so only its target class
        // and workOrderId extra are checked.
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(WorkOrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(order.get("ID").getAsString(), opened.getStringExtra("workOrderId"));
    }

    @Test
    public void shopOrderIsCreatedWithAnInvoice() throws Exception {
        Activity list = open("商城订单");
        tap(list, R.id.img_create);
        Activity create = AppHost.follow(backend, list);
        tap(create, R.id.btn);
        // The validations come in order: with nothing chosen the customer is asked for first, and
        // once a customer is chosen the goods.
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        pick(create, R.id.ll_customer, p -> ((ListView) p.findViewById(R.id.xlist_view)).performItemClick(null, 1, 0));
        ((EditText) create.findViewById(R.id.et_phone)).setText("13900000003");
        tap(create, R.id.btn);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // Goods are added with row 0's tv_add and confirmed with the picker's own btn.
        pick(create, R.id.ll_goods, p -> {
            ListView goods = p.findViewById(R.id.listView);
            goods.getAdapter().getView(0, null, goods).findViewById(R.id.tv_add).performClick();
            tap(p, R.id.btn);
        });
        // The invoice picker: ll_has opens a dialog whose row 0 is chosen and confirmed, then the
        // title and remark are typed before saving.
        pick(create, R.id.ll_invoice, p -> {
            tap(p, R.id.ll_has);
            Dialog has = ShadowDialog.getLatestDialog();
            ((ListView) has.findViewById(R.id.listview_dialog)).performItemClick(null, 0, 0);
            has.findViewById(R.id.tv_dialog_ok).performClick();
            ((EditText) p.findViewById(R.id.et_customer)).setText("李工");
            ((EditText) p.findViewById(R.id.et_remark)).setText("月底前开出");
            tap(p, R.id.btn);
        });
        // The form shows the invoice kind chosen in the dialog as its summary label.
        assertEquals("普通发票（个人）", text(create, R.id.tv_is_propety));
        tap(create, R.id.btn);
        backend.settle();
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // The order is found by the contact phone typed on the form, and must hold the chosen
        // goods and the invoice title and remark.
        JsonObject order = backend.find("CustomerOrder", "ContactTelephone", "13900000003");
        assertEquals("上门清洗", order.getAsJsonArray("Details").get(0).getAsJsonObject().get("Name").getAsString());
        assertEquals("李工", order.getAsJsonObject("Invoice").getAsJsonObject("InvoiceSubject").get("Title").getAsString());
        assertEquals("月底前开出", order.getAsJsonObject("Invoice").get("Remark").getAsString());
    }

    @Test
    public void clearedDiscountIsNotStoredWithTheOrder() throws Exception {
        Activity list = open("商城订单");
        tap(list, R.id.img_create);
        Activity create = AppHost.follow(backend, list);
        pick(create, R.id.ll_customer, p -> ((ListView) p.findViewById(R.id.xlist_view)).performItemClick(null, 1, 0));
        ((EditText) create.findViewById(R.id.et_phone)).setText("13900000003");
        pick(create, R.id.ll_goods, p -> {
            ListView goods = p.findViewById(R.id.listView);
            goods.getAdapter().getView(0, null, goods).findViewById(R.id.tv_add).performClick();
            tap(p, R.id.btn);
        });
        ListView goods = create.findViewById(R.id.lv_goods);
        // The order form's own goods row has a tv_add too; after it, a discount of 10 leaves a
        // payable of 150.0.
        goods.getAdapter().getView(0, null, goods).findViewById(R.id.tv_add).performClick();
        EditText discount = create.findViewById(R.id.et_price);
        discount.setText("10");
        assertEquals("150.0", text(create, R.id.tv_price_should));
        // Clearing the discount must count as none: DiscountAmount is stored as 0.0, not the
        // earlier 10.
        discount.setText("");
        tap(create, R.id.btn);
        backend.settle();
        assertEquals("0.0", backend.find("CustomerOrder", "ContactTelephone", "13900000003").get("DiscountAmount").getAsString());
    }

    @Test
    public void orderCustomerFilterSetBackToAllNoLongerFilters() throws Exception {
        Activity list = open("商城订单");
        tap(list, R.id.tv_title_right3);
        // The filter popup is kept in filter, since each customer list opens a newer popup on top
        // of it.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Customer row 1 is chosen first, then row 0, before the filter is applied once.
        for (int position : new int[]{1, 0}) {
            filter.findViewById(R.id.text_customer).performClick();
            backend.settle();
            ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.lv_pop_select)).performItemClick(null, position, position);
        }
        filter.findViewById(R.id.tv_shaixuan).performClick();
        backend.settle();
        // ll_show going GONE is what the test takes as no customer filter being in force.
        assertEquals(View.GONE, list.findViewById(R.id.ll_show).getVisibility());
    }

    @Test
    public void orderFilterFindsACustomerWhoseNameHasAnAmpersand() throws Exception {
        JsonObject joint = new JsonObject();
        joint.addProperty("ID", "cu-9");
        joint.addProperty("Name", "银川&石嘴山联合厂");
        // The customer is added straight into the backend's Customer records before the app loads
        // any list.
        backend.records("Customer").add(joint);
        Activity list = open("商城订单");
        tap(list, R.id.tv_title_right3);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.text_customer).performClick();
        backend.settle();
        View customers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EditText box = customers.findViewById(R.id.edit_searchInput);
        box.setText("银川&石嘴山");
        // Sending IME_ACTION_SEARCH to the popup's input runs the search with a key containing &.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        backend.settle();
        ListView found = customers.findViewById(R.id.lv_pop_select);
        // Two rows are expected, the added customer at position 1, so the whole key, & included,
        // must have matched.
        assertEquals(2, found.getCount());
        assertEquals("银川&石嘴山联合厂", found.getAdapter().getItem(1));
    }

    @Test
    public void orderInvoiceIsEdited() throws Exception {
        Activity detail = open("商城订单", R.id.listView);
        tap(detail, R.id.btn);
        Activity invoice = AppHost.follow(backend, detail);
        // The invoice form opens with the current title filled in.
        assertEquals("张三", text(invoice, R.id.et_customer));
        ((EditText) invoice.findViewById(R.id.et_customer)).setText("");
        tap(invoice, R.id.btn);
        // An empty title is refused with a toast and nothing is saved.
        assertEquals("请选择抬头名称", ShadowToast.getTextOfLatestToast());
        ((EditText) invoice.findViewById(R.id.et_customer)).setText("李工");
        tap(invoice, R.id.btn);
        backend.settle();
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // The new title is stored on or-1's InvoiceSubject.
        assertEquals("李工", backend.find("OrderInvoice", "ID", "or-1").getAsJsonObject("InvoiceSubject").get("Title").getAsString());
    }

    @Test
    public void afterSalesReturnIsAppliedForOnOrderGoods() throws Exception {
        // Entry 1 of the order detail's otherActionPopup leads to the goods screen, whose btn
        // opens the after-sales form.
        Activity goods = more(open("商城订单", R.id.listView), "otherActionPopup", 1);
        tap(goods, R.id.btn);
        Activity apply = AppHost.follow(backend, goods);
        tap(apply, R.id.btn);
        // Submitting without a reason is refused first.
        assertEquals("请选择申请原因", ShadowToast.getTextOfLatestToast());
        pick(apply, R.id.ll_service_type, p -> ((ListView) p.findViewById(R.id.listView)).performItemClick(null, 1, 0));
        ((EditText) apply.findViewById(R.id.et_explain)).setText("滤芯破损");
        tap(apply, R.id.btn);
        backend.settle();
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        JsonObject saled = backend.find("SaledOrder", "Remark", "滤芯破损");
        assertEquals("or-1", saled.get("OrderID").getAsString());
        // Reason row 1 is stored as ReasonType "2", and a new return starts in state 待审核.
        assertEquals("2", saled.get("ReasonType").getAsString());
        assertEquals("待审核", saled.get("StateName").getAsString());
    }

    @Test
    public void orderProgressIsShownAndMissingExchangesSaidSo() throws Exception {
        Activity detail = open("商城订单", R.id.listView);
        tap(detail, R.id.tv_saled_exchange_return);
        // The order has no return records yet, so the exchange link answers with a toast instead
        // of a screen.
        assertEquals("暂无退换货单", ShadowToast.getTextOfLatestToast());
        tap(detail, R.id.tv_process);
        ListView steps = AppHost.follow(backend, detail).findViewById(R.id.xlist_view);
        // The progress list's first data row, after any headers, must contain the order-creation
        // entry.
        assertTrue(find(steps.getAdapter().getView(steps.getHeaderViewsCount(), null, steps), "王管理创建了订单") != null);
    }

    @Test
    public void returnIsRefunded() throws Exception {
        Activity refund = returnAction("15", "退款");
        // The refund screen shows the amount 100.0 from the record before anything is typed.
        assertEquals("100.0", text(refund, R.id.tv_price));
        tap(refund, R.id.btn);
        backend.settle();
        assertEquals("退款成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已退款", saled("StateName"));
    }

    @Test
    public void saleExceptionIsHandledByAPartialRefundNoLargerThanTheCharge() throws Exception {
        Activity exception = saleExceptionRefunded();
        ((EditText) exception.findViewById(R.id.et_price)).setText("200");
        tap(exception, R.id.btn);
        // 200 is over the allowed maximum and is refused before any backend call; 30 is then
        // accepted.
        assertEquals("退款金额不能大于最大退款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) exception.findViewById(R.id.et_price)).setText("30");
        tap(exception, R.id.btn);
        backend.settle();
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // The second handling option is stored as AbnormalHandledType "2", and the typed amount as
        // ChargeAmount.
        assertEquals("2", saled("AbnormalHandledType"));
        assertEquals("30", saled("ChargeAmount"));
    }

    @Test
    public void saleExceptionRefundThatIsNoNumberIsAskedForAgain() throws Exception {
        Activity exception = saleExceptionRefunded();
        ((EditText) exception.findViewById(R.id.et_price)).setText(".");
        tap(exception, R.id.btn);
        // A lone "." is no number and gets the same request as an empty amount.
        assertEquals("请填写退款金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectedAuditIsShownAsNotPassed() throws Exception {
        // Action 9 opens the audit screen, which must show the record's rejected audit as 未通过.
        assertEquals("未通过", text(returnAction("9", "审核"), R.id.tv_approval_result));
    }

    @Test
    public void exchangeIsAgreedTo() throws Exception {
        returnAction("16", "同意换货");
        // Agreeing to the exchange needs the confirmation dialog's sure button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已同意换货", saled("StateName"));
    }

    @Test
    public void returnIsSentBackThenCancelledAndDeleted() throws Exception {
        // The three actions become popup positions 0, 1 and 2 in the order given: send, cancel,
        // delete.
        offer("OtherActionList", "13", "发货", "11", "取消", "12", "删除");
        Activity detail = open("退换货", R.id.listView);
        Activity send = more(detail, "moreActionPopup", 0);
        tap(send, R.id.btn_submit);
        // Submitting the send form without a delivery mode is refused.
        assertEquals("请选择货运方式", ShadowToast.getTextOfLatestToast());
        pick(send, R.id.rl_send_mode, p -> {
            ((ViewPager) p.findViewById(R.id.view_pager)).setCurrentItem(2);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : ((FragmentActivity) p).getSupportFragmentManager().getFragments()) {
                if (f instanceof CallCenterSaledLogisticsModeMyselfFragment) {
                    ((EditText) f.getView().findViewById(R.id.et_first)).setText("李师傅");
                    ((EditText) f.getView().findViewById(R.id.et_second)).setText("13900000004");
                    ((EditText) f.getView().findViewById(R.id.et_third)).setText("2026-12-21");
                }
            }
            tap(p, R.id.btn_submit);
        });
        // After the picker returns, the send form shows the chosen mode's label.
        assertEquals("自行送货", text(send, R.id.tv_send_type));
        tap(send, R.id.btn_submit);
        backend.settle();
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李师傅", backend.find("SaledDist", "ID", "sa-1").get("DeliveryPersonnel").getAsString());
        // The delivery record is keyed by sa-1 too; pager page 2 is stored as DeliveryType "3".
        assertEquals("3", backend.find("SaledDist", "ID", "sa-1").get("DeliveryType").getAsString());

        // Cancel and delete each need their dialog confirmed; after the delete, sa-1 is gone, so
        // the check uses find instead of saled().
        more(detail, "moreActionPopup", 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertEquals("已取消", saled("StateName"));
        more(detail, "moreActionPopup", 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertNull(backend.find("SaledOrder", "ID", "sa-1"));
    }

    @Test
    public void cameraIsOfferedAgainAfterTheAlbumIsLeft() throws Exception {
        offer("OtherActionList", "13", "发货");
        Activity send = more(open("退换货", R.id.listView), "moreActionPopup", 0);
        pick(send, R.id.rl_send_mode, p -> {
            for (Fragment f : ((FragmentActivity) p).getSupportFragmentManager().getFragments()) {
                if (f instanceof CallCenterSaledLogisticsModeOnlineFragment) {
                    // The online mode's goods info opens a dialog; its image opens a second dialog
                    // offering album or camera.
                    f.getView().findViewById(R.id.rl_goods_info).performClick();
                    Dialog goods = ShadowDialog.getLatestDialog();
                    goods.findViewById(R.id.iv_goods).performClick();
                    ShadowDialog.getLatestDialog().findViewById(R.id.ll_picture).performClick();
                    Intent album = shadowOf(p).peekNextStartedActivityForResult().intent;
                    // RESULT_CANCELED with null data is sent back as if the album were left
                    // without a choice.
                    shadowOf(p).receiveResult(album, Activity.RESULT_CANCELED, null);
                    // The same goods dialog is used again, this time choosing the camera.
                    goods.findViewById(R.id.iv_goods).performClick();
                    ShadowDialog.getLatestDialog().findViewById(R.id.ll_photo).performClick();
                    // After the cancelled album, the camera choice must not be met by the
                    // still-processing toast.
                    assertNotEquals("正在处理图片，请稍后！", ShadowToast.getTextOfLatestToast());
                    return;
                }
            }
            // Reached only when no online-mode fragment was found among the picker's fragments.
            throw new AssertionError("no online mode shown");
        });
    }
}
