/*
 * Drives the customer service screens end to end under Robolectric. Each test logs in through
 * open, walks from the 应用 tab's menu into one list, and opens its single record with row. It then
 * acts on the record through taps, the title bar popup (more) or dialogs, and checks toasts, view
 * text or the record held by the BackendRule. backend.settle is called after each step that
 * reaches the backend, before results are read. The main field carries the logged-in MainActivity
 * across open calls within one test, so filtersNarrowTheLists logs in only once for five lists.
 */
package com.selnerio.esh.activity.application.customerservice;

import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.choose;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.filter;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customerservice.servicebooking.CallCenterCustomerBookingDetailActivity;
import com.selnerio.esh.activity.common.ChooseCustomerActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.fragment.home.FragmentHelperIndex;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.BackendRule;

/** Customer service (客服中心 in the 应用 tab): complaints, e-mails, bookings, shop orders, returns. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own rule built
     * from data.json, and deletes or state changes in one test are not seen by the next.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/customerservice/data.json");

    /**
     * Null until the first open call in a test.
     */
    private MainActivity main;

    /** Logs in (once a test), opens the 应用 tab and taps the menu entry with that label; answers the screen it opens. */
    private Activity open(String entry) throws Exception {
        // Reusing main lets one test call open several times; the same home screen is re-tapped
        // for each entry.
        main = main != null ? main : (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        // Tapping the bottom bar's helper button shows the 应用 tab; settle comes before its
        // fragment is searched.
        main.findViewById(R.id.bottomHelper).performClick();
        backend.settle();
        // The first FragmentHelperIndex found decides the outcome: either its menu holds the entry
        // or the test fails, and any other fragments are skipped.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentHelperIndex) {
                ListView menu = f.getView().findViewById(R.id.list_view_right);
                for (int i = 0; i < menu.getAdapter().getCount(); i++) {
                    // Each row view is built fresh from the adapter, with no recycled view, and
                    // searched for a TextView whose whole text equals entry; the click goes to
                    // that TextView.
                    View entryView = find(menu.getAdapter().getView(i, null, menu), entry);
                    if (entryView != null) {
                        entryView.performClick();
                        return AppHost.follow(backend, main);
                    }
                }
                throw new AssertionError("no menu entry " + entry);
            }
        }
        throw new AssertionError("应用 tab not added");
    }

    /**
     * Depth-first search that checks a parent before its children, in child order, and returns the
     * first exact text match, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof check sits in the loop condition, so a plain view runs zero iterations
        // and its branch ends at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a view and lets the frame pass, as a user's next tap comes later (ButterKnife's clicks wait for it). */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps row 1 of list id (after the pull-to-refresh header) and answers the screen it opens. */
    private Activity row(Activity list, int id) throws Exception {
        ListView rows = list.findViewById(id);
        // Each list here holds one record, so the adapter has the pull-to-refresh header plus that
        // row: 2 once footers are subtracted, which makes position 1 the record.
        assertEquals(2, rows.getAdapter().getCount() - rows.getFooterViewsCount());
        // A null view and id 0 are enough, since only the list's item listener is fired.
        rows.performItemClick(null, 1, 0);
        return AppHost.follow(backend, list);
    }

    /** Taps the title bar's more icon, then the popup's entry at position. */
    private void more(Activity screen, String field, int position) throws Exception {
        screen.findViewById(R.id.tv_title_right3).performClick();
        // The popup lives in a private field whose name differs per screen (moreOperationPopup,
        // otherActionPopup, morePopup), so it is read by reflection, and only after the icon click
        // above.
        Field popup = screen.getClass().getDeclaredField(field);
        popup.setAccessible(true);
        ((ListView) ((PopupWindow) popup.get(screen)).getContentView().findViewById(R.id.lv))
                .performItemClick(null, position, 0);
    }

    /** In each list, an option of the list's filter that its record lacks empties it; ticking the record's too shows it. */
    @Test
    public void filtersNarrowTheLists() throws Exception {
        // Each call passes the menu entry, the list view, the filter's option grid and its confirm
        // button; complaints use different ids from the other lists, and returns filter on order
        // type rather than state.
        narrows("投诉建议", R.id.listView, R.id.select_item, R.id.tv_pop_toolbar_ok);
        narrows("客户邮件", R.id.list_view, R.id.select_order_state, R.id.tv_shaixuan);
        narrows("服务预约", R.id.list_view, R.id.select_order_state, R.id.tv_shaixuan);
        narrows("商城订单", R.id.listView, R.id.select_order_state, R.id.tv_shaixuan);
        narrows("退换货", R.id.listView, R.id.select_order_type, R.id.tv_shaixuan);
    }

    /** Opens entry, ticks option 1 of the filter's grid (the record has option 0), then option 0 too. */
    private void narrows(String entry, int list, int grid, int submit) throws Exception {
        Activity screen = open(entry);
        ListView rows = screen.findViewById(list);
        // filter, choose and rows come from CustomerProductTest; choose is handed the panel that
        // filter returns, together with the grid position and the submit id.
        View filter = filter(screen, R.id.tv_title_right3);
        choose(backend, filter, grid, 1, submit);
        assertEquals(entry, 0, rows(rows));
        // The second choose works on the same panel without clearing it, so option 1 is still
        // ticked and the count going from 0 to 1 shows the options are combined.
        choose(backend, filter, grid, 0, submit);
        assertEquals(entry, 1, rows(rows));
    }

    @Test
    public void complaintIsListedViewedAndHandled() throws Exception {
        Activity detail = row(open("投诉建议"), R.id.listView);
        assertEquals("张三", text(detail, R.id.tv_name));
        assertEquals("空调安装后漏水", text(detail, R.id.et_content));
        // btn on the detail opens the remark screen; the first tap there has an empty remark, so
        // the validation toast shows and nothing is sent.
        tap(detail, R.id.btn);
        Activity remark = AppHost.follow(backend, detail);
        tap(remark, R.id.btn);
        assertEquals("请输入备注信息", ShadowToast.getTextOfLatestToast());
        ((EditText) remark.findViewById(R.id.et_remark)).setText("已上门更换密封件");
        tap(remark, R.id.btn);
        // The success toast comes from the backend's reply, so settle must run before it is read.
        backend.settle();
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // The remark is stored in the feedback record's HandleResult field, looked up by ID fb-1.
        assertEquals("已上门更换密封件", backend.find("CustomerFeedback", "ID", "fb-1").get("HandleResult").getAsString());
    }

    @Test
    public void complaintIsDeleted() throws Exception {
        Activity detail = row(open("投诉建议"), R.id.listView);
        // Position 0 of this popup deletes, but only after the confirm dialog's tv_sure is
        // clicked.
        more(detail, "moreOperationPopup", 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertNull(backend.find("CustomerFeedback", "ID", "fb-1"));
    }

    @Test
    public void emailIsReadRemarkedLinkedAndMarkedHandled() throws Exception {
        Activity detail = row(open("客户邮件"), R.id.list_view);
        assertEquals("设备报修", text(detail, R.id.tv_title));
        // In this popup, 0 opens the remark screen, 1 the customer link screen and 3 marks the
        // mail handled with no new screen; detail stays open underneath, so more can be called on
        // it again.
        more(detail, "otherActionPopup", 0);
        Activity remark = AppHost.follow(backend, detail);
        ((EditText) remark.findViewById(R.id.et_remark)).setText("已派工");
        tap(remark, R.id.btn);
        backend.settle();
        assertEquals("已派工", backend.find("CustomerMail", "ID", "ml-1").get("Remark").getAsString());
        more(detail, "otherActionPopup", 1);
        Activity link = AppHost.follow(backend, detail);
        tap(link, R.id.btn);
        // Saving with no customer chosen fails validation first.
        assertEquals("请选择所属客户", ShadowToast.getTextOfLatestToast());
        tap(link, R.id.ll_customer);
        Activity chooser = AppHost.follow(backend, link);
        ((ListView) chooser.findViewById(R.id.xlist_view)).performItemClick(null, 1, 0);
        shadowOf(link).receiveResult(new Intent(link, ChooseCustomerActivity.class), Activity.RESULT_OK,
                shadowOf(chooser).getResultIntent());
        tap(link, R.id.btn);
        backend.settle();
        assertEquals("ct-1", backend.find("CustomerMail", "ID", "ml-1").get("CustomerContactID").getAsString());
        more(detail, "otherActionPopup", 3);
        backend.settle();
        assertEquals("已处理", backend.find("CustomerMail", "ID", "ml-1").get("StateName").getAsString());
    }

    @Test
    public void bookingIsAcceptedCancelledThenDeleted() throws Exception {
        Activity detail = row(open("服务预约"), R.id.list_view);
        assertEquals("上门维修", text(detail, R.id.tv_name));
        assertEquals(Color.parseColor("#FB8C00"), ((GradientDrawable) detail.findViewById(R.id.tv_state).getBackground()).getColor().getDefaultColor());
        // btn_tag opens an action dialog; tv_second accepts, which stores Status 2 and relabels
        // the badge 已受理.
        tap(detail, R.id.btn_tag);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_second).performClick();
        backend.settle();
        assertEquals("2", backend.find("CustomerSubscribe", "ID", "sb-1").get("Status").getAsString());
        assertEquals("已受理", text(detail, R.id.tv_state));
        tap(detail, R.id.btn_tag);
        // ActionList is replaced in the store after the dialog opens but before tv_third is
        // chosen, so only data read after this point sees the single 标记受理 action.
        backend.find("CustomerSubscribe", "ID", "sb-1").add("ActionList", new JsonParser().parse("[{\"Key\": \"1\", \"Value\": \"标记受理\"}]"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_third).performClick();
        backend.settle();
        assertEquals("已取消", text(detail, R.id.tv_state));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_create).getVisibility());
        // Position 1 of morePopup deletes, again behind a tv_sure confirmation.
        more(detail, "morePopup", 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertNull(backend.find("CustomerSubscribe", "ID", "sb-1"));
    }

    @Test
    public void recreatedBookingKeepsOneDetailAndOneWorkOrderTab() throws Exception {
        Activity detail = row(open("服务预约"), R.id.list_view);
        // A second instance is built from the same intent and then recreated, as on a
        // configuration change; fragments restored from saved state must not be added again, so
        // the count stays at 2.
        FragmentActivity again = Robolectric.buildActivity(CallCenterCustomerBookingDetailActivity.class, detail.getIntent()).setup().recreate().get();
        backend.settle();
        assertEquals(2, again.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void shopOrderIsViewedAndSignedForTheCustomer() throws Exception {
        Activity detail = row(open("商城订单"), R.id.listView);
        assertEquals("DD20261201001", text(detail, R.id.tv_code));
        // Position 2 signs for the customer; the dialog's tv_sure sends it.
        more(detail, "otherActionPopup", 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertEquals("代客户签收成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已签收", backend.find("CustomerOrder", "ID", "or-1").get("StateName").getAsString());
    }

    @Test
    public void returnsRefundPaymentsAreListed() throws Exception {
        // TradeNo is set on the sale record before the screen opens, so the detail loads the
        // record with it.
        backend.find("SaledOrder", "ID", "sa-1").addProperty("TradeNo", "T20261205");
        Activity detail = row(open("退换货"), R.id.listView);
        tap(detail, R.id.rl_pay);
        ListView payments = AppHost.follow(backend, detail).findViewById(R.id.list_view);
        // Headers and footers are subtracted, so 1 means exactly one payment row; the row checked
        // next is built at the first position after the headers.
        assertEquals(1, payments.getAdapter().getCount() - payments.getHeaderViewsCount() - payments.getFooterViewsCount());
        assertNotNull(find(payments.getAdapter().getView(payments.getHeaderViewsCount(), null, payments), "微信退款"));
    }

    @Test
    public void returnIsAuditedWithAReasonWhenRefused() throws Exception {
        Activity detail = row(open("退换货"), R.id.listView);
        tap(detail, R.id.btn);
        Activity audit = AppHost.follow(backend, detail);
        // Two checks are met in order, result first and then opinion; each tap before its field is
        // filled shows that toast.
        tap(audit, R.id.btn);
        assertEquals("请选择审核处理结果", ShadowToast.getTextOfLatestToast());
        tap(audit, R.id.ll_result);
        Dialog choice = ShadowDialog.getLatestDialog();
        ((ListView) choice.findViewById(R.id.listview)).performItemClick(null, 1, 0);
        choice.findViewById(R.id.tv_sure).performClick();
        tap(audit, R.id.btn);
        assertEquals("请输入审核意见", ShadowToast.getTextOfLatestToast());
        ((EditText) audit.findViewById(R.id.et_approval_content)).setText("配件无质量问题");
        tap(audit, R.id.btn);
        backend.settle();
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", backend.find("SaledOrder", "ID", "sa-1").get("AuditState").getAsString());
    }
}
