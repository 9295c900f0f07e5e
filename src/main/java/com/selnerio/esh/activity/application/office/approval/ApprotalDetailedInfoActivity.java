/*
 * Shows one approval sheet, fetched by the ID passed in, and lets the current user act on it
 * according to their role and the sheet's state. loadSheet fills the shared sheet field, and
 * showSheet renders it and decides which buttons show. Every action, including marking the sheet
 * as read, goes through post, which adds the sheet, user and service space IDs. After any
 * successful action except delete, the sheet is reloaded so the buttons follow the new state. A
 * successful delete closes the screen.
 */
package com.selnerio.esh.activity.application.office.approval;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 审批详情：按 "id" 读取审批单并标为已查看。审批人可在审批中时同意或驳回，发起人可在审批中时撤回，
 * 已结束（同意、驳回、撤回）的单子发起人可删除。
 */
public class ApprotalDetailedInfoActivity extends BaseAnnotationActivity implements View.OnClickListener {

    /** 审批单状态：0 审批中，1 已同意，2 已驳回，3 已撤回 */
    static final int STATE_PENDING = 0;
    static final int STATE_AGREED = 1;
    static final int STATE_REJECTED = 2;
    static final int STATE_CANCELLED = 3;

    private TextView tv_approval_template, tv_approval_content, tv_approval_originator, tv_approval_approver, tv_approval_state, tv_approval_opinion;
    private Button btn_approval_agree, btn_approval_reject, btn_approval_cancel, btn_approval_delete;

    /**
     * ID of the sheet on screen, read once from the "id" extra and reused by every load and
     * action.
     */
    private String sheetId;
    /**
     * Last sheet returned by the server; showSheet reads it, and each reload replaces it.
     */
    private JsonObject sheet;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval_detail;
    }

    @Override
    public void initView() {
        ((TitleLayout) findViewById(R.id.tl)).setTitle("审批详情");
        tv_approval_template = (TextView) findViewById(R.id.tv_approval_template);
        tv_approval_content = (TextView) findViewById(R.id.tv_approval_content);
        tv_approval_originator = (TextView) findViewById(R.id.tv_approval_originator);
        tv_approval_approver = (TextView) findViewById(R.id.tv_approval_approver);
        tv_approval_state = (TextView) findViewById(R.id.tv_approval_state);
        tv_approval_opinion = (TextView) findViewById(R.id.tv_approval_opinion);
        btn_approval_agree = (Button) findViewById(R.id.btn_approval_agree);
        btn_approval_reject = (Button) findViewById(R.id.btn_approval_reject);
        btn_approval_cancel = (Button) findViewById(R.id.btn_approval_cancel);
        btn_approval_delete = (Button) findViewById(R.id.btn_approval_delete);
    }

    @Override
    public void initData() {
        sheetId = getIntent().getStringExtra("id");
        loadSheet();
    }

    @Override
    public void addListneer() {
        btn_approval_agree.setOnClickListener(this);
        btn_approval_reject.setOnClickListener(this);
        btn_approval_cancel.setOnClickListener(this);
        btn_approval_delete.setOnClickListener(this);
    }

    private void loadSheet() {
        showLoadingDialog();
        // The user ID is appended straight onto the endpoint constant, followed by "&id=" and the
        // sheet ID, so the constant must end right where the user-id value belongs.
        HttpRequestUtils.get(ConstantValue.getApprovalSheet + getPreferences().getUserId() + "&id=" + sheetId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JsonObject bean = new JsonParser().parse(result).getAsJsonObject();
                // A non-zero code, or a ResultValue that is not an object (for example JSON null),
                // is shown as an error toast, and the screen keeps its old content.
                if (bean.get("ResultCode").getAsInt() != 0 || !bean.get("ResultValue").isJsonObject()) {
                    showToast(ApprovalActivity.text(bean, "ErrorMsg"));
                    return;
                }
                sheet = bean.getAsJsonObject("ResultValue");
                showSheet();
                // Only the approver or a CC recipient marks the sheet as read. The empty map gets
                // the ID fields added in post, and the early return in post's onSuccess keeps this
                // call from toasting or triggering a reload. Otherwise each reload would post
                // "read" again and loop.
                if (getPreferences().getUserId().equals(ApprovalActivity.text(sheet, "ApproverID"))
                        || getPreferences().getUserId().equals(ApprovalActivity.text(sheet, "CCID"))) {
                    post(ConstantValue.setApprovalSheetReaded, new HashMap<String, Object>(), false);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    private void showSheet() {
        tv_approval_template.setText(ApprovalActivity.text(sheet, "TemplateName"));
        tv_approval_content.setText(ApprovalActivity.text(sheet, "Content"));
        tv_approval_originator.setText("发起人：" + ApprovalActivity.text(sheet, "OriginatorName"));
        tv_approval_approver.setText("审批人：" + ApprovalActivity.text(sheet, "ApproverName"));
        tv_approval_state.setText(ApprovalActivity.text(sheet, "StateName"));
        tv_approval_opinion.setText(ApprovalActivity.text(sheet, "Opinion"));
        // A sheet with no State field is treated as pending, which shows the pending-state
        // buttons.
        int state = sheet.has("State") ? sheet.get("State").getAsInt() : STATE_PENDING;
        String userId = getPreferences().getUserId();
        boolean approver = userId.equals(ApprovalActivity.text(sheet, "ApproverID"));
        boolean originator = userId.equals(ApprovalActivity.text(sheet, "OriginatorID"));
        // Visibility follows role and state. The approver of a pending sheet sees agree and
        // reject. The originator sees cancel while the sheet is pending and delete for any other
        // state. A user who is both approver and originator of a pending sheet sees agree, reject
        // and cancel.
        show(btn_approval_agree, approver && state == STATE_PENDING);
        show(btn_approval_reject, approver && state == STATE_PENDING);
        show(btn_approval_cancel, originator && state == STATE_PENDING);
        show(btn_approval_delete, originator && state != STATE_PENDING);
    }

    /**
     * GONE rather than INVISIBLE, so hidden buttons take no room in the layout.
     */
    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_approval_agree:
                approve(STATE_AGREED, "已同意");
                break;
            case R.id.btn_approval_reject:
                approve(STATE_REJECTED, "已驳回");
                break;
            case R.id.btn_approval_cancel:
                // A cancel sends state 3 and its display name; post adds the ID fields.
                Map<String, Object> cancel = new HashMap<>();
                cancel.put("State", STATE_CANCELLED);
                cancel.put("StateName", "已撤回");
                post(ConstantValue.cancelApprovalSheet, cancel, false);
                break;
            case R.id.btn_approval_delete:
                // Delete is the only action that passes true, so a successful delete closes the
                // screen instead of reloading.
                post(ConstantValue.deleteApprovalSheet, new HashMap<String, Object>(), true);
                break;
        }
    }

    /** 同意或驳回，先填写审批意见 */
    private void approve(final int state, final String stateName) {
        // The opinion is trimmed but not checked, so an empty opinion is still submitted with the
        // chosen state.
        final EditText input = new EditText(mContext);
        input.setHint("请输入审批意见");
        new AlertDialog.Builder(mContext).setTitle(stateName).setView(input).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("State", state);
                        params.put("StateName", stateName);
                        params.put("Opinion", input.getText().toString().trim());
                        post(ConstantValue.approvalApprovalSheet, params, false);
                    }
                }).show();
    }

    /** 以审批单 ID 提交一个动作；删除成功后关闭，其余动作成功后重新读取 */
    private void post(final String url, Map<String, Object> params, final boolean finishAfter) {
        // These keys go into the caller's map, so a caller's own "ID", "UserID" or
        // "ServiceSpaceID" would be overwritten.
        params.put("ID", sheetId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The read-mark reply is ignored, which keeps loadSheet from calling itself
                // through this callback.
                if (url.equals(ConstantValue.setApprovalSheetReaded)) {
                    return;
                }
                JsonObject bean = new JsonParser().parse(result).getAsJsonObject();
                // A non-zero ResultCode shows the server's ErrorMsg, and the screen stays as it
                // was.
                if (bean.get("ResultCode").getAsInt() != 0) {
                    showToast(ApprovalActivity.text(bean, "ErrorMsg"));
                } else if (finishAfter) {
                    showToast(R.string.res_delete_success);
                    finish();
                } else {
                    showToast("操作成功");
                    // Reloading refreshes the state text, the opinion and the button set, since
                    // the sheet's state has changed.
                    loadSheet();
                }
            }
        });
    }
}
