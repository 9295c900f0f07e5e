/*
 * Walks work order w-1 through the steps offered from its detail screen. open writes the
 * main-button code and the more-menu entries into the w-1 record, logs in and opens the order from
 * the Orders tab. next taps the main button and more taps an entry in the title's more popup; each
 * follows to the step screen. pick chooses a row in the newest dialog, giveBack hands a picker's
 * result to the screen that started it, and texts flattens a view's texts for assertions. Each
 * test fills the step's form, checks its refusal toasts and reads the stored record back from the
 * rule.
 */
package com.selnerio.esh.activity.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.BackendRule;

/** The detail's steps: each sets order w-1's main button or "more" entry, opens it from the Orders tab and acts. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderActionTest {

    /**
     * Each test instance gets its own BackendRule over the workorder data file, so changes open
     * makes to w-1 do not leak between tests.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/workorder/data.json");

    /** Gives order w-1 the main-button code next and the "more" entry more (0: none), then opens it as a user does. */
    private WorkOrderDetailActivity open(int next, int more, String moreName, JsonObject... moreEntries) throws Exception {
        // The record is changed before login, so the list and detail loaded afterwards show the
        // chosen actions.
        JsonObject order = backend.find("WorkOrder", "ID", "w-1");
        order.addProperty("NextAction", next);
        JsonArray others = new JsonArray();
        // With more set, its entry is menu index 0 and the moreEntries follow from index 1. With
        // more 0 they start at index 0. The accessory test relies on this: code 27 is index 0 and
        // its list entry is index 1.
        if (more > 0) {
            JsonObject entry = new JsonObject();
            entry.addProperty("Action", more);
            entry.addProperty("Name", moreName);
            others.add(entry);
        }
        for (JsonObject entry : moreEntries) {
            others.add(entry);
        }
        order.add("OtherAction", others);
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        main.findViewById(R.id.bottomOrder).performClick();
        backend.settle();
        // The first group's list holds order views. Its row 0 opens an order list whose first data
        // row, after the header, is expected to be w-1.
        ViewGroup groups = main.findViewById(R.id.ll_view_groups);
        ListView views = groups.getChildAt(0).findViewById(R.id.lv_list);
        views.getAdapter().getView(0, null, views).performClick();
        Activity list = AppHost.follow(backend, main);
        ListView orders = list.findViewById(R.id.lv_list);
        orders.getAdapter().getView(orders.getHeaderViewsCount(), null, orders).performClick();
        return (WorkOrderDetailActivity) AppHost.follow(backend, list);
    }

    /** Taps view and idles the main looper, which re-enables ButterKnife's debounced clicks. */
    private static void tap(android.view.View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The texts of view and the views inside it, joined by "|". */
    private static String texts(android.view.View view) {
        // A TextView ends the walk with its text and a bar. A ViewGroup joins its children in
        // child order, and any other view adds nothing. For example, a row holding a label 回访评价
        // and a value 很满意 gives 回访评价|很满意|.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Taps the detail's main button and follows what it starts. */
    private Activity next(WorkOrderDetailActivity detail) throws Exception {
        // A bare performClick with no looper idle, so follow receives whatever the click started
        // directly.
        detail.findViewById(R.id.order_detail_operation_button).performClick();
        return AppHost.follow(backend, detail);
    }

    /** Taps the first "more" entry and follows what it starts. */
    private Activity more(WorkOrderDetailActivity detail) throws Exception {
        // Index 0 is the more entry set in open when more is nonzero, or else the first of
        // moreEntries.
        return more(detail, 0);
    }

    /** Taps the "more" entry at index and follows what it starts. */
    private Activity more(WorkOrderDetailActivity detail, int index) throws Exception {
        ((com.selnerio.esh.view.titlelayout.TitleLayout) detail.findViewById(R.id.order_detail_title_layout))
                .getRight3View().performClick();
        // The popup is read from the detail's private popupWindow field by reflection. Renaming
        // that field breaks every test that uses more.
        java.lang.reflect.Field popup = WorkOrderDetailActivity.class.getDeclaredField("popupWindow");
        popup.setAccessible(true);
        ListView menu = ((android.widget.PopupWindow) popup.get(detail)).getContentView()
                .findViewById(R.id.popup_more_operation_listview);
        // Passes the row view built at index, with index as both position and id, as a real click
        // on that row would.
        menu.performItemClick(menu.getAdapter().getView(index, null, menu), index, index);
        return AppHost.follow(backend, detail);
    }

    /** Picks row position of the list listId in the dialog the screen shows last. */
    private void pick(int listId, int position) throws Exception {
        // The list is searched in the newest dialog's window, so the dialog must already be
        // showing. settle follows so that any reply to the pick is in place before the next step.
        ListView rows = ShadowDialog.getLatestDialog().getWindow().findViewById(listId);
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        backend.settle();
    }

    @Test
    public void orderIsReviewed() throws Exception {
        // Main code 9 with more entry 16 opens the review screen. Quality result option 1 and the
        // comment must be stored on Review as IsQualified 0.
        Activity review = more(open(9, 16, "工单复核"));
        tap(review.findViewById(R.id.rl_quality_test_result_layout));
        pick(R.id.lv_select_list, 1);
        ((EditText) review.findViewById(R.id.et_review_order_comment)).setText("接线不规范");
        tap(review.findViewById(R.id.bt_order_review_submit));
        backend.settle();
        assertEquals("审核完成", ShadowToast.getTextOfLatestToast());
        JsonObject stored = backend.find("Review", "WorkOrderID", "w-1");
        assertEquals("0", stored.get("IsQualified").getAsString());
        assertEquals("接线不规范", stored.get("AuditComments").getAsString());
    }

    @Test
    public void auditNodeIsAgreed() throws Exception {
        Activity audit = next(open(50, 0, null));
        // Code 50 opens an audit step whose label and default value come from the data, 否 at
        // first. Picking option 0 and a reason then stores an EReview with Isvalid true.
        assertEquals("是否同意保外", ((TextView) audit.findViewById(R.id.label)).getText().toString());
        assertEquals("否", ((TextView) audit.findViewById(R.id.text_selected_value)).getText().toString());
        tap(audit.findViewById(R.id.select_row));
        pick(R.id.list_selector, 0);
        ((EditText) audit.findViewById(R.id.input_reason)).setText("客户已付费");
        tap(audit.findViewById(R.id.btnPreSubmit));
        backend.settle();
        assertTrue(audit.isFinishing());
        assertTrue(backend.find("EReview", "Reason", "客户已付费").get("Isvalid").getAsBoolean());
    }

    @Test
    public void faultAnalysisIsRecorded() throws Exception {
        Activity fault = next(open(23, 0, null));
        // Submitting with no description is refused first, with a toast and no request.
        tap(fault.findViewById(R.id.fault_analysis_btn_submit));
        assertEquals("请输入故障描述", ShadowToast.getTextOfLatestToast());
        ((EditText) fault.findViewById(R.id.fault_analysis_edittext)).setText("轴承磨损");
        tap(fault.findViewById(R.id.ll_repair_state));
        // Repair-state option 1, once confirmed, is stored as GuaranteedState 2. FaultCategoryID
        // fc-1 is expected without any category being picked.
        pick(R.id.listview, 1);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        tap(fault.findViewById(R.id.fault_analysis_btn_submit));
        backend.settle();
        assertTrue(fault.isFinishing());
        JsonObject stored = backend.find("FaultAnalysis", "Description", "轴承磨损");
        assertEquals("2", stored.get("GuaranteedState").getAsString());
        assertEquals("fc-1", stored.get("FaultCategoryID").getAsString());
    }

    @Test
    public void costListIsApproved() throws Exception {
        Activity list = next(open(24, 0, null));
        // btn_add opens the approval form. Submitting it with a remark stores an approving
        // CostApproval for w-1.
        tap(list.findViewById(R.id.btn_add));
        Activity post = AppHost.follow(backend, list);
        ((EditText) post.findViewById(R.id.edt_content)).setText("费用合理");
        tap(post.findViewById(R.id.btn_submit));
        backend.settle();
        assertEquals("审批成功！", ShadowToast.getTextOfLatestToast());
        JsonObject stored = backend.find("CostApproval", "WorkOrderID", "w-1");
        assertTrue(stored.get("IsApproval").getAsBoolean());
        assertEquals("费用合理", stored.get("Remark").getAsString());
    }

    @Test
    public void serviceIsPriced() throws Exception {
        Activity price = next(open(25, 0, null));
        // The starting total of ¥ 150.00 comes from the data. Picking other fee row 1 raises it to
        // ¥ 190.00, so that fee adds 40.
        assertEquals("¥ 150.00", ((TextView) price.findViewById(R.id.tv_price_all)).getText().toString());
        tap(price.findViewById(R.id.tv_add_other));
        Activity others = AppHost.follow(backend, price);
        ((ListView) others.findViewById(R.id.lv)).performItemClick(null, 1, 1);
        tap(others.findViewById(R.id.tv_title_right_text));
        // Hands the fee picker's result to the price screen, which recomputes the shown total from
        // it.
        giveBack(price, others);
        assertEquals("¥ 190.00", ((TextView) price.findViewById(R.id.tv_price_all)).getText().toString());
        ((EditText) price.findViewById(R.id.et_remark)).setText("含加急");
        tap(price.findViewById(R.id.btn_submit));
        backend.settle();
        JsonObject stored = backend.find("Quotation", "Remark", "含加急");
        // Base fees and picked extra fees are stored in separate arrays, FeeItems and
        // OtherFeeItems.
        assertEquals("上门费", stored.getAsJsonArray("FeeItems").get(0).getAsJsonObject().get("Name").getAsString());
        assertEquals("夜间费", stored.getAsJsonArray("OtherFeeItems").get(1).getAsJsonObject().get("Name").getAsString());
    }

    @Test
    public void quoteIsConfirmed() throws Exception {
        WorkOrderDetailActivity detail = open(40, 0, null);
        // Code 40 opens a confirm dialog instead of a new screen. tv_sure sends the confirmation,
        // and w-1 must keep UserID u-1.
        tap(detail.findViewById(R.id.order_detail_operation_button));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("u-1", backend.find("WorkOrder", "ID", "w-1").get("UserID").getAsString());
    }

    @Test
    public void changeOrderIsCreated() throws Exception {
        Activity change = next(open(12, 0, null));
        ((EditText) change.findViewById(R.id.et_remark)).setText("改为更换整机");
        tap(change.findViewById(R.id.btn_submit));
        backend.settle();
        assertEquals("w-1", backend.find("Statement", "Remark", "改为更换整机").get("WorkOrderID").getAsString());
    }

    @Test
    public void orderIsRecovered() throws Exception {
        WorkOrderDetailActivity detail = open(26, 0, null);
        tap(detail.findViewById(R.id.order_detail_operation_button));
        // Code 26 also opens a dialog. Its dialog_close_text sends the recover request and gives
        // the recovered toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_close_text).performClick();
        backend.settle();
        assertEquals("工单已经恢复", ShadowToast.getTextOfLatestToast());
        assertEquals("u-1", backend.find("WorkOrder", "ID", "w-1").get("UserID").getAsString());
    }

    @Test
    public void orderIsClosed() throws Exception {
        WorkOrderDetailActivity detail = open(14, 0, null);
        // Code 14 closes the order on the button alone, with no dialog in between.
        tap(detail.findViewById(R.id.order_detail_operation_button));
        backend.settle();
        assertEquals("该工单已经关闭。", ShadowToast.getTextOfLatestToast());
        assertEquals("u-1", backend.find("WorkOrder", "ID", "w-1").get("UserID").getAsString());
    }

    /** Hands what picker returned back to screen, which started it for a result. */
    private static void giveBack(Activity screen, Activity picker) {
        // getNextStartedActivityForResult removes the intent from screen's started queue. Call
        // giveBack once per picker, in the order the pickers were started.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** Picks the first pay type on the settlement screen that pay starts. */
    private void payWithFirstType(Activity pay) throws Exception {
        // The settlement amount shows no decimals, ¥ 150, unlike the ¥ 150.00 on the pricing
        // screen.
        assertEquals("¥ 150", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        tap(pay.findViewById(R.id.ll_selet_settle_type));
        Activity types = AppHost.follow(backend, pay);
        ((ListView) types.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        giveBack(pay, types);
    }

    @Test
    public void paymentIsCollected() throws Exception {
        Activity pay = next(open(47, 0, null));
        // Submitting before any pay type is chosen is refused with a toast.
        tap(pay.findViewById(R.id.tv_submit));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        payWithFirstType(pay);
        assertEquals("现金", ((TextView) pay.findViewById(R.id.tv_settlement_method)).getText().toString());
        tap(pay.findViewById(R.id.tv_submit));
        backend.settle();
        assertEquals("结算成功！", ShadowToast.getTextOfLatestToast());
        // Collection (code 47) here and customer confirmation (code 49) below both end in a
        // Statement of Type 1 for w-1.
        assertEquals(1, backend.find("Statement", "WorkOrderID", "w-1").get("Type").getAsInt());
    }

    @Test
    public void customerConfirmsPayable() throws Exception {
        Activity pay = next(open(49, 0, null));
        payWithFirstType(pay);
        tap(pay.findViewById(R.id.tv_submit));
        backend.settle();
        assertEquals("确认付款成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.find("Statement", "WorkOrderID", "w-1").get("Type").getAsInt());
    }

    @Test
    public void customerIsRefundedWithinTheMaximum() throws Exception {
        // More entry 31 opens the refund form. 200 is refused as above the maximum refund, while
        // 50 passes and is stored as the number 50.0.
        Activity refund = more(open(9, 31, "退款"));
        ((EditText) refund.findViewById(R.id.et_price)).setText("200");
        ((EditText) refund.findViewById(R.id.et_remark)).setText("配件未使用");
        tap(refund.findViewById(R.id.btn));
        assertEquals("退款金额应该小于最大退款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) refund.findViewById(R.id.et_price)).setText("50");
        tap(refund.findViewById(R.id.btn));
        backend.settle();
        assertEquals("退款成功", ShadowToast.getTextOfLatestToast());
        assertEquals("50.0", backend.find("Refund", "RefundReason", "配件未使用").get("Amount").getAsString());
    }

    /** Opens the return-visit step and gives the view of its failed-visit tab. */
    private android.view.View openFailedVisit() throws Exception {
        // Code 13 opens the return-visit step, which has a tab for a failed visit.
        Activity visit = next(open(13, 0, null));
        android.view.View failed = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) visit)
                .getSupportFragmentManager().getFragments()) {
            // The last ReturnVisitErrFragment found wins. If there is none, null is returned, and
            // the caller's findViewById throws NullPointerException.
            if (f instanceof com.selnerio.esh.fragment.workorder.ReturnVisitErrFragment) {
                failed = f.getView();
            }
        }
        return failed;
    }

    @Test
    public void failedReturnVisitIsRecorded() throws Exception {
        android.view.View failed = openFailedVisit();
        // Submitting before a failure reason is chosen is refused.
        tap(failed.findViewById(R.id.btn));
        assertEquals("请选择回访失败原因", ShadowToast.getTextOfLatestToast());
        tap(failed.findViewById(R.id.rl_error_reason));
        // Reason option 1, confirmed with tv_ok, is stored as the value 2 in each of the first two
        // custom fields.
        pick(R.id.lv_select_common, 1);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        ((EditText) failed.findViewById(R.id.edit)).setText("客户出差");
        tap(failed.findViewById(R.id.btn));
        backend.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonArray fields = backend.find("ReturnVisit", "WorkOrderID", "w-1").getAsJsonArray("CustomFields");
        assertEquals("2", fields.get(0).getAsJsonObject().get("Value").getAsString());
        assertEquals("2", fields.get(1).getAsJsonObject().get("Value").getAsString());
    }

    @Test
    public void cancelledFailureReasonIsNotTakenByOk() throws Exception {
        android.view.View failed = openFailedVisit();
        tap(failed.findViewById(R.id.rl_error_reason));
        // Option 0 is picked but the dialog is cancelled. Reopening it and pressing ok without a
        // pick must leave no reason, so submit is refused and no ReturnVisit exists.
        pick(R.id.lv_select_common, 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        tap(failed.findViewById(R.id.rl_error_reason));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        tap(failed.findViewById(R.id.btn));
        backend.settle();
        assertEquals("请选择回访失败原因", ShadowToast.getTextOfLatestToast());
        assertNull(backend.find("ReturnVisit", "WorkOrderID", "w-1"));
    }

    @Test
    public void returnVisitIsRecordedAndReadBackAsItsStep() throws Exception {
        WorkOrderDetailActivity detail = open(13, 0, null);
        Activity visit = next(detail);
        ViewGroup form = visit.findViewById(R.id.mLayout);
        ((EditText) form.getChildAt(0).findViewById(R.id.et_input)).setText("很满意");
        tap(visit.findViewById(R.id.btn));
        backend.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After the submit, process record wp-1 is given action 13. Reselecting indicator tab 1
        // makes the process list show it, and its row at position 1 opens that step read-only.
        backend.find("WorkProcess", "ID", "wp-1").addProperty("Action", 13);
        tap(((ViewGroup) ((ViewGroup) detail.findViewById(R.id.order_detail_indicator_view)).getChildAt(0)).getChildAt(1));
        backend.settle();
        ((ListView) detail.findViewById(R.id.deal_process_list)).performItemClick(null, 1, 1);
        ListView rows = AppHost.follow(backend, detail).findViewById(2131296984);
        // The first row read back must pair the field's label with the answer entered above,
        // joined with bars by texts.
        assertEquals("回访评价|很满意|", texts(rows.getAdapter().getView(0, null, rows)));
    }

    @Test
    public void filesAreUploadedToAFieldWithoutDefault() throws Exception {
        // Adds a second visible field, rvf-2, for space s-1 with no default value. It appears as
        // form child 1, after the field with a default.
        backend.records("ReturnVisitField").add(new com.google.gson.JsonParser().parse("{\"ID\": \"rvf-2\", "
                + "\"ServiceSpaceID\": \"s-1\", \"Name\": \"现场照片\", \"FiledType\": 51, \"IsShow\": true}").getAsJsonObject());
        Activity visit = next(open(13, 0, null));
        ViewGroup form = visit.findViewById(R.id.mLayout);
        ((EditText) form.getChildAt(0).findViewById(R.id.et_input)).setText("很满意");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The storage permission is granted above, before the field's arrow is tapped. The tap
        // then starts a picker for a result.
        tap(form.getChildAt(1).findViewById(R.id.iv_naviNext));
        java.io.File photo = java.io.File.createTempFile("photo", ".png");
        // The picked file's path goes back under SELECTED_DOCS. After submit, custom field 1 must
        // contain that file's name.
        shadowOf(visit).receiveResult(shadowOf(visit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new android.content.Intent().putStringArrayListExtra("SELECTED_DOCS",
                        new java.util.ArrayList<>(java.util.Collections.singletonList(photo.getAbsolutePath()))));
        backend.settle();
        tap(visit.findViewById(R.id.btn));
        backend.settle();
        JsonArray fields = backend.find("ReturnVisit", "WorkOrderID", "w-1").getAsJsonArray("CustomFields");
        assertTrue(fields.get(1).toString().contains(photo.getName()));
    }

    @Test
    public void exceptionIsReported() throws Exception {
        Activity report = more(open(9, 1, "异常上报"));
        // Submitting with no reason is refused before the type is chosen.
        tap(report.findViewById(R.id.btn_submit));
        assertEquals("请输入上报原因", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.input)).setText("客户电话停机");
        tap(report.findViewById(R.id.texts));
        // Type row 0, confirmed with tv_sure, is stored as Type et-1 on the Exception record.
        pick(R.id.listView, 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        tap(report.findViewById(R.id.btn_submit));
        backend.settle();
        assertEquals("et-1", backend.find("Exception", "AbnormalMsg", "客户电话停机").get("Type").getAsString());
    }

    @Test
    public void reportedExceptionIsHandledAndReassignRequiresANetwork() throws Exception {
        Activity resolve = next(open(20, 0, null));
        tap(resolve.findViewById(R.id.text_handleOption));
        // Handling option 2 needs a transfer network, so submitting with none is refused.
        pick(R.id.lv_list, 2);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        tap(resolve.findViewById(R.id.btn_dealException));
        assertEquals("请选择转运网点", ShadowToast.getTextOfLatestToast());
        tap(resolve.findViewById(R.id.text_handleOption));
        // Option 1 with a result text is accepted. It is stored as HandlingType 2, and the screen
        // finishes.
        pick(R.id.lv_list, 1);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        ((EditText) resolve.findViewById(R.id.edt_content)).setText("等配件到货");
        tap(resolve.findViewById(R.id.btn_dealException));
        backend.settle();
        assertTrue(resolve.isFinishing());
        JsonObject stored = backend.find("Exception", "WorkOrderID", "w-1");
        assertEquals("2", stored.get("HandlingType").getAsString());
        assertEquals("等配件到货", stored.get("HandlingResult").getAsString());
    }

    @Test
    public void abnormalOrderIsForwarded() throws Exception {
        Activity change = next(open(27, 0, null));
        // Code 27 forwards the abnormal order; the target shown is 总部 from the data.
        assertEquals("总部", ((TextView) change.findViewById(R.id.text_name)).getText().toString());
        ((EditText) change.findViewById(R.id.edt_content)).setText("转总部处理");
        tap(change.findViewById(R.id.btn));
        backend.settle();
        assertTrue(change.isFinishing());
        assertEquals("转总部处理", backend.find("Exception", "WorkOrderID", "w-1").get("Remark").getAsString());
    }

    @Test
    public void abnormalOrderIsCancelled() throws Exception {
        // Code 28 cancels the abnormal order. Its remark is stored on the Exception record, and
        // the screen finishes.
        Activity cancel = next(open(28, 0, null));
        ((EditText) cancel.findViewById(R.id.edt_content)).setText("客户放弃维修");
        tap(cancel.findViewById(R.id.btn));
        backend.settle();
        assertTrue(cancel.isFinishing());
        assertEquals("客户放弃维修", backend.find("Exception", "WorkOrderID", "w-1").get("Remark").getAsString());
    }

    @Test
    public void goodsAreReceived() throws Exception {
        Activity receive = next(open(42, 0, null));
        assertEquals("赵师傅", ((TextView) receive.findViewById(R.id.tvSendName)).getText().toString());
        // The sender name is filled from the data, but submitting with no goods state is refused.
        tap(receive.findViewById(R.id.btn_submit));
        assertEquals("请选择物品情况", ShadowToast.getTextOfLatestToast());
        tap(receive.findViewById(R.id.stateLayout));
        pick(R.id.lv_customer, 1);
        // cancel discards the pick, leaving tvState empty. Picking row 1 again and confirming
        // shows 货品损坏, which is stored as GoodsStatus 2.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        assertEquals("", ((TextView) receive.findViewById(R.id.tvState)).getText().toString());
        tap(receive.findViewById(R.id.stateLayout));
        pick(R.id.lv_customer, 1);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertEquals("货品损坏", ((TextView) receive.findViewById(R.id.tvState)).getText().toString());
        ((EditText) receive.findViewById(R.id.edit)).setText("外箱破损");
        tap(receive.findViewById(R.id.btn_submit));
        backend.settle();
        assertEquals(2, backend.find("Receipt", "Remark", "外箱破损").get("GoodsStatus").getAsInt());
    }

    @Test
    public void receivingWhoseDetailFailedPostsNothing() throws Exception {
        // Receipt records are cleared first, so the receiving screen has no detail to load.
        // Submitting must then add no Receipt.
        backend.records("Receipt").clear();
        Activity receive = next(open(42, 0, null));
        tap(receive.findViewById(R.id.btn_submit));
        backend.settle();
        assertTrue(backend.records("Receipt").isEmpty());
    }

    @Test
    public void breachIsHandled() throws Exception {
        // Code 53 handles a breach. The stored image URL comes from the data, not from anything
        // picked here.
        Activity breach = next(open(53, 0, null));
        ((EditText) breach.findViewById(R.id.et_backfill_reason)).setText("客户拒签");
        tap(breach.findViewById(R.id.btn));
        backend.settle();
        assertTrue(breach.isFinishing());
        assertEquals("https://api.fieldservice.example/files/breach.png",
                backend.find("Breach", "Reason", "客户拒签").get("ImgageUr").getAsString());
    }

    @Test
    public void orderIsEdited() throws Exception {
        // More entry 7 opens the order form. Field 0 shows the current fault value, and the edited
        // value is stored into CustomFields[0] of w-1.
        Activity form = more(open(9, 7, "修改工单"));
        ViewGroup fields = form.findViewById(R.id.ll_fields);
        EditText fault = fields.getChildAt(0).findViewById(R.id.et_value);
        assertEquals("水泵异响", fault.getText().toString());
        fault.setText("水泵漏油");
        tap(form.findViewById(R.id.btn_submit));
        backend.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("水泵漏油", backend.find("WorkOrder", "ID", "w-1")
                .getAsJsonArray("CustomFields").get(0).getAsJsonObject().get("Value").getAsString());
    }

    @Test
    public void serviceRecordIsShown() throws Exception {
        Activity record = more(open(9, 25, "服务记录"));
        // One staff row is expected. Its texts must include the worker's name and the area 银川市兴庆区.
        ListView staff = record.findViewById(R.id.elist_view);
        assertEquals(1, staff.getAdapter().getCount());
        String shown = texts(staff.getAdapter().getView(0, null, staff));
        assertTrue(shown, shown.contains("赵师傅|") && shown.contains("银川市兴庆区"));
    }

    @Test
    public void knowledgeIsSearchedAndOpened() throws Exception {
        Activity share = more(open(9, 26, "分享"));
        ListView list = share.findViewById(R.id.xlist_view);
        // Two knowledge items are listed before the search and one after the 电机 search. Position
        // 1, after the header, opens that item by the knowledgeUrl extra.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        ((EditText) share.findViewById(R.id.edit_searchInput)).setText("电机");
        tap(share.findViewById(R.id.tv_goSearch));
        backend.settle();
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        list.performItemClick(null, 1, 1);
        assertEquals("https://api.fieldservice.example/files/k-2.html",
                shadowOf(share).getNextStartedActivity().getStringExtra("knowledgeUrl"));
    }

    @Test
    public void processStepsAreReadOnlyDetails() throws Exception {
        // wp-1 is set to action 23 before open, so process row 1 opens the read-only fault detail.
        backend.find("WorkProcess", "ID", "wp-1").addProperty("Action", 23);
        WorkOrderDetailActivity detail = open(9, 0, null);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.order_detail_indicator_view)).getChildAt(0);
        tap(tabs.getChildAt(1));
        backend.settle();
        ListView steps = detail.findViewById(R.id.deal_process_list);
        steps.performItemClick(null, 1, 1);
        Activity fault = AppHost.follow(backend, detail);
        assertTrue(fault instanceof LookFaultDetectionActivity);
        assertTrue(texts(fault.getWindow().getDecorView()).contains("电机故障|"));

        // Setting action 25 and switching tabs away and back reloads the process list, so the same
        // row now opens the read-only price view.
        backend.find("WorkProcess", "ID", "wp-1").addProperty("Action", 25);
        tap(tabs.getChildAt(0));
        tap(tabs.getChildAt(1));
        backend.settle();
        steps.performItemClick(null, 1, 1);
        Activity price = AppHost.follow(backend, detail);
        assertTrue(price instanceof LookServicePriceActivity);
        assertTrue(texts(price.getWindow().getDecorView()).contains("¥ 120.00|"));
    }

    @Test
    public void shippingStepShowsAddressesWithoutStreet() throws Exception {
        // With the street and receiver area removed, the sender location shows only what remains
        // and the receiver location is empty.
        backend.find("WorkProcess", "ID", "wp-1").addProperty("Action", 11);
        JsonObject delivery = backend.find("Delivery", "ID", "dl-1");
        delivery.remove("SendManPrintStreet");
        delivery.remove("RecManPrintArea");
        delivery.remove("RecManPrintStreet");
        WorkOrderDetailActivity detail = open(9, 0, null);
        tap(((ViewGroup) ((ViewGroup) detail.findViewById(R.id.order_detail_indicator_view)).getChildAt(0)).getChildAt(1));
        backend.settle();
        ((ListView) detail.findViewById(R.id.deal_process_list)).performItemClick(null, 1, 1);
        Activity look = AppHost.follow(backend, detail);
        assertEquals("宁夏银川", ((TextView) look.findViewById(R.id.tv_send_location)).getText().toString());
        assertEquals("", ((TextView) look.findViewById(R.id.tv_sendee_location)).getText().toString());
    }

    @Test
    public void accessoriesAreRequestedAndListed() throws Exception {
        JsonObject listEntry = new JsonObject();
        listEntry.addProperty("Action", 28);
        listEntry.addProperty("Name", "配件申请单列表");
        // Code 27 becomes menu index 0 and listEntry index 1, which are used by more(detail) and
        // more(detail, 1).
        WorkOrderDetailActivity detail = open(9, 27, "创建配件申请单", listEntry);
        Activity create = more(detail);
        // Refusals come in order: first the request type, then, after category and class are
        // picked, the service network.
        tap(create.findViewById(R.id.btn));
        assertEquals("请选择申请类型", ShadowToast.getTextOfLatestToast());
        tap(create.findViewById(R.id.ll_category));
        pick(R.id.list, 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        tap(create.findViewById(R.id.ll_class));
        pick(R.id.list, 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        tap(create.findViewById(R.id.btn));
        assertEquals("请选择服务网点", ShadowToast.getTextOfLatestToast());

        tap(create.findViewById(R.id.ll_service_net));
        Activity nets = AppHost.follow(backend, create);
        android.support.v7.widget.RecyclerView netList = nets.findViewById(R.id.mRecycleChooseNet);
        // The RecyclerView is measured and laid out by hand, because
        // findViewHolderForAdapterPosition returns null for a list that has not been laid out.
        netList.measure(0, 0);
        netList.layout(0, 0, 480, 800);
        tap(netList.findViewHolderForAdapterPosition(0).itemView);
        tap(nets.findViewById(R.id.tl).findViewById(R.id.tv_title_right_text));
        giveBack(create, nets);

        tap(create.findViewById(R.id.add_item));
        Activity parts = AppHost.follow(backend, create);
        ListView partList = parts.findViewById(R.id.lv_product);
        // Two parts are listed. Row 1 is picked, and the stored allocation must name acc-1 first
        // with target network n-1.
        assertEquals(2, partList.getCount());
        partList.performItemClick(null, 1, 0);
        tap(parts.findViewById(R.id.tv_title_right_text));
        giveBack(create, parts);

        tap(create.findViewById(R.id.btn));
        backend.settle();
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = backend.find("Allocation", "WorkOrderID", "w-1");
        assertEquals("n-1", stored.get("TargetNetworkID").getAsString());
        assertEquals("acc-1", stored.getAsJsonArray("AccessoryDetails").get(0).getAsJsonObject().get("ID").getAsString());
        // After creation, the list entry at menu index 1 must show exactly one request.
        Activity list = more(detail, 1);
        ListView rows = list.findViewById(R.id.xlist_view);
        assertEquals(1, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
    }

    @Test
    public void goodsAreShippedByOwnDelivery() throws Exception {
        Activity send = next(open(11, 0, null));
        // Submitting with no freight mode is refused.
        tap(send.findViewById(R.id.btn_submit));
        assertEquals("请选择货运方式", ShadowToast.getTextOfLatestToast());
        tap(send.findViewById(R.id.rl_send_type));
        Activity mode = AppHost.follow(backend, send);
        ((android.support.design.widget.TabLayout) mode.findViewById(R.id.tabLayout)).getTabAt(2).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View own = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) mode)
                .getSupportFragmentManager().getFragments()) {
            if (f instanceof com.selnerio.esh.fragment.workorder.LogisticsModeMyselfFragment) {
                own = f.getView();
            }
        }
        ((EditText) own.findViewById(R.id.et_first)).setText("赵师傅");
        ((EditText) own.findViewById(R.id.et_second)).setText("13900000003");
        ((EditText) own.findViewById(R.id.et_third)).setText("2026-12-20 10:00");
        tap(mode.findViewById(R.id.btnSubmit));
        giveBack(send, mode);
        tap(send.findViewById(R.id.btn_submit));
        backend.settle();
        assertTrue(send.isFinishing());
        JsonObject stored = backend.find("Delivery", "DeliveryPersonnel", "赵师傅");
        // Own delivery is stored as DeliveryType 3, with the order's accessory acc-1 attached.
        assertEquals(3, stored.get("DeliveryType").getAsInt());
        assertEquals("acc-1", stored.getAsJsonArray("Accessorys").get(0).getAsJsonObject().get("ID").getAsString());
    }

    /** Sends goods (action 11) online and opens the goods dialog; answers the mode's screen. */
    private Activity goodsInfo() throws Exception {
        // Code 11 opens the shipping step. The mode screen's goods row opens the goods dialog,
        // which is left showing for the caller.
        Activity send = next(open(11, 0, null));
        tap(send.findViewById(R.id.rl_send_type));
        Activity mode = AppHost.follow(backend, send);
        tap(mode.findViewById(R.id.rl_goods_info));
        return mode;
    }

    @Test
    public void goodsWeightThatIsNoNumberIsRefused() throws Exception {
        Activity mode = goodsInfo();
        android.app.Dialog goods = ShadowDialog.getLatestDialog();
        ((EditText) goods.findViewById(R.id.et_category)).setText("配件");
        ((EditText) goods.findViewById(R.id.et_weight)).setText(".");
        tap(goods.findViewById(R.id.tv_confirm));
        assertEquals("请填写物品类型和重量", ShadowToast.getTextOfLatestToast());
        assertTrue(goods.isShowing());
    }

    @Test
    public void goodsPhotoCanBeTakenAfterOneIsPicked() throws Exception {
        // Camera and storage permissions and mounted storage are set up before the goods dialog,
        // as taking a photo needs them.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Activity mode = goodsInfo();
        android.app.Dialog goods = ShadowDialog.getLatestDialog();
        tap(goods.findViewById(R.id.iv_goods));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choice_photo));
        java.util.ArrayList<com.selnerio.esh.domain.common.Image> picked = new java.util.ArrayList<>();
        // Only the path travels back in the images extra; no file is created at that path.
        picked.add(new com.selnerio.esh.domain.common.Image("/sdcard/goods.jpg"));
        shadowOf(mode).receiveResult(shadowOf(mode).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new android.content.Intent().putParcelableArrayListExtra("images", picked));
        tap(goods.findViewById(R.id.iv_goods));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo));
        backend.settle();
        // After a pick, tapping the goods image again and choosing take photo must start an
        // ACTION_IMAGE_CAPTURE intent.
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(mode).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void goodsPhotoFromTheCameraLeavesTheScreenFree() throws Exception {
        Activity mode = goodsInfo();
        // Uses StockOrderInTest.takePhoto on the goods dialog's take-photo entry. The view it
        // returns must end up GONE.
        assertEquals(android.view.View.GONE, com.selnerio.esh.activity.application.accessory.StockOrderInTest
                .takePhoto(mode, ShadowDialog.getLatestDialog(), R.id.tv_take_photo).getVisibility());
    }

    @Test
    public void firstAppointmentIsBooked() throws Exception {
        Activity appoint = next(open(7, 0, null));
        tap(appoint.findViewById(R.id.rl_date_time));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        tap(appoint.findViewById(R.id.handleStateView));
        pick(R.id.listview, 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        ((EditText) appoint.findViewById(R.id.et_remark)).setText("下午到场");
        tap(appoint.findViewById(R.id.btn));
        backend.settle();
        assertEquals("预约成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("w-1", backend.find("Subscribe", "Remark", "下午到场").get("WorkOrderID").getAsString());
    }

    @Test
    public void timePickerOpenOnARotationClosesAndAPickAfterItIsShown() throws Exception {
        WorkOrderDetailActivity detail = open(7, 0, null);
        detail.findViewById(R.id.order_detail_operation_button).performClick();
        // The appointment screen is built from the intent the detail started, so its
        // ActivityController is at hand for recreate.
        org.robolectric.android.controller.ActivityController<WorkOrderAppointActivity> appoint = org.robolectric.Robolectric
                .buildActivity(WorkOrderAppointActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        backend.settle();
        tap(appoint.get().findViewById(R.id.rl_date_time));
        // recreate runs while the picker is open, as on a rotation. Opening and confirming the
        // picker again must then fill tv_date with 16 characters.
        appoint.recreate();
        backend.settle();
        tap(appoint.get().findViewById(R.id.rl_date_time));
        tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals(16, ((TextView) appoint.get().findViewById(R.id.tv_date)).getText().length());
    }

    @Test
    public void recoverCanBeChosenAgainAfterItsDialogIsClosed() throws Exception {
        WorkOrderDetailActivity detail = open(26, 0, null);
        tap(detail.findViewById(R.id.order_detail_operation_button));
        // The touchable text closes the recover dialog without recovering. The main button must
        // stay enabled so recover can be chosen again.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_touchable_text).performClick();
        assertTrue(detail.findViewById(R.id.order_detail_operation_button).isEnabled());
    }
}
