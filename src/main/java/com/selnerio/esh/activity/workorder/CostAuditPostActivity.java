/*
 * Confirmation screen for one cost approval decision. initData reads the edit flag, the decision
 * ("type") and the order detail from the intent, and titles the page for agree or reject. Pressing
 * submit writes the decision, the remark and the user's ids into that detail and posts it. A
 * successful response sets RESULT_OK and finishes, which lets CostAuditActivity close as well.
 */
package com.selnerio.esh.activity.workorder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.CostAuditBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import org.json.JSONException;
import org.json.JSONObject;
import com.selnerio.esh.R;

public class CostAuditPostActivity extends BaseAnnotationActivity {


    /**
     * Remark text entered by the user; submitted as the detail's remark.
     */
    EditText edt_content;

    TitleLayout tl;
    /**
     * 从首页的不同接口跳过来返回时的去向
     */
    private boolean fragmentIndexOrder;

    /**
     * 是否是修改
     */
    private boolean edited;

    Button btn_submit;
    /**
     * True to approve, false to reject; taken from the "type" extra, defaulting to false.
     */
    private boolean approve;
    /**
     * Detail object received from the calling screen; submit changes it in place and posts that
     * same object.
     */
    private CostAuditBean.ResultValueBean resultValue;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_audit_post;
    }

    @Override
    public void initData() {
        edited = getIntent().getBooleanExtra("isEdited", false);
        // Defaults to false when the caller puts no "isFragmentIndexOrder" extra, as
        // CostAuditActivity does not.
        fragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        resultValue= (CostAuditBean.ResultValueBean) getIntent().getSerializableExtra("data");
        approve =  getIntent().getBooleanExtra("type",false);
        if (approve){
            tl.setTitle("确认同意");
        }else {
            tl.setTitle("确认拒绝");
        }
    }


    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(fragmentIndexOrder);
            }
        });
    }

    @Override
    public void addListneer() {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            //提交
            case R.id.btn_submit:
                try{
                    // bean is the same object as resultValue, so every setter below changes what
                    // submitAudit posts.
                    CostAuditBean.ResultValueBean bean=resultValue;
                    bean.setIsApproval(approve);
                    bean.setRemark(edt_content.getText().toString());
                    bean.setUserID(getPreferences().getUserId());
                    bean.setServiceNetworkID(getPreferences().getServiceNetworkId());
                    bean.setServiceNetworkType(getPreferences().getServiceNetworkType());
                    bean.setServiceSpaceID(getPreferences().getServiceSpaceId());
                    submitAudit();
                }catch (Exception e){
                    showToast("数据错误");
                }

                break;
        }
    }

    /**
     * Disables the submit button and shows the loading dialog until onFinished restores both, so a
     * second submit cannot start meanwhile. The edit flag picks editCostApproval over
     * costApproval.
     */
    private void submitAudit() {
        btn_submit.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.post(edited ?
                        ConstantValue.editCostApproval :
                        ConstantValue.costApproval,
                resultValue,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        showToast(ex.toString());
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        btn_submit.setClickable(true);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // Code 0 means success. Any other code shows the server's ErrorMsg
                                // and keeps the screen open for another try. A missing ResultCode
                                // makes getInt throw JSONException, handled below.
                                int ResultCode = jsonObject.getInt("ResultCode");
                                if (ResultCode == 0) {
                                    showToast("审批成功！");
                                    Intent it = new Intent();
                                    // RESULT_OK is what CostAuditActivity's onActivityResult waits
                                    // for before closing itself.
                                    setResult(Activity.RESULT_OK, it);
                                    finish();
                                } else {
                                    showToast(jsonObject.getString("ErrorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showToast(e.toString());
                            }
                        }
                    }
                });
    }
}
