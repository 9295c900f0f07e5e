/*
 * Shows the inspection report recorded for a handled work order: the qualified or unqualified
 * result, the remark and the operator name. initData takes the work order id and process id from
 * the intent and requests the report. onSuccess parses it with Gson and fills the three text views
 * only when resultCode is 0; otherwise it shows an error toast. Closing the title bar returns to
 * the main screen according to the intent flag.
 */
package com.selnerio.esh.activity.workorder;

import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.LookDealInspectionReportDetailBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

/**
 * 类描述：查看处理结果中的巡检报告
 */
public class LookDealInspectionReportDetailActivity extends BaseAnnotationActivity {

    TextView tvResult;

    TextView tvContent;

    TextView tvName;

    TitleLayout tl;

    private boolean isFragmentIndexOrder;
    private String workOrderId;
    private String processId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal_inspection_report_detail;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);

        workOrderId = getIntent().getStringExtra("workOrderId");
        processId = getIntent().getStringExtra("processId");
        requestDetail();
    }

    @Override
    public void initView() {
        // Hides any loading dialog while the views are set up; onFinished hides it again when the
        // request ends.
        hideLoadingDialog();

        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        intent2Main(isFragmentIndexOrder);
                    }
                });
    }

    /**
     * 请求详情
     */
    private void requestDetail() {
        // User and network values come from getPreferences() on the base class, and processId
        // precedes userId in the query. The prefix must end where the work order id's value
        // belongs.
        HttpRequestUtils.request(ConstantValue.getQualityCheckInfo + workOrderId + "&processId=" + processId + "&userId=" + getPreferences().getUserId()

                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()

                , new HttpCommonCallBackListener() {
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

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        LookDealInspectionReportDetailBean bean = new Gson().fromJson(result, LookDealInspectionReportDetailBean.class);
                        // A resultCode of 0 is the only value treated as success. Any other code
                        // shows the same toast as a network error and leaves the views unchanged.
                        if (bean.getResultCode() == 0) {
                            showResult(bean.getResultValue());
                        }else {
                            showErrToast();
                        }
                    }
                });
    }

    private void showResult(LookDealInspectionReportDetailBean.ResultValueBean resultValueBean) {
        // isIsQualified true shows 合格 (qualified); false shows 不合格 (not qualified).
        tvResult.setText(resultValueBean.isIsQualified()?"合格":"不合格");
        tvContent.setText(resultValueBean.getRemark());
        tvName.setText(resultValueBean.getOperatorName());
    }
}
