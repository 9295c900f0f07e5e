/*
 * 详细资料 tab of the service plan detail: the plan's fields (name, number, type, service type,
 * term, cycle, reminder days, state, description, remark), loaded each time the tab is shown.
 */
package com.selnerio.esh.fragment.application.customer.serviceplan;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.serviceplan.ServicePlanDetailBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;

public class ServicePlanDetailFragment extends BaseAnnotationFragment {
    /**
     * Set with setServicePlanId before the tab is shown; it is appended right after the base
     * constant of the request.
     */
    private String servicePlanId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_plan_detail;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {
    }

    public void setServicePlanId(String servicePlanId) {
        this.servicePlanId = servicePlanId;
    }

    @Override
    public void onJustDoIt(boolean isVisible) {
        super.onJustDoIt(isVisible);
        // getView is null before the layout exists, so a showing that early does not request
        // anything. Each later showing loads the plan again.
        if (isVisible && getView() != null) {
            loadPlan();
        }
    }

    private void loadPlan() {
        // The request carries the plan id, then the user and service space as named parameters.
        HttpRequestUtils.get(ConstantValue.getServicePlan + servicePlanId + "&userId=" + getPreferences().getUserId()
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ServicePlanDetailBean bean = new Gson().fromJson(result, ServicePlanDetailBean.class);
                // A non-zero code or a null value shows the server's error message and leaves
                // every field as it was.
                if (bean.getResultCode() != 0 || bean.getResultValue() == null) {
                    showToast(bean.getErrorMsg());
                    return;
                }
                ServicePlanDetailBean.ResultValueBean plan = bean.getResultValue();
                setText(R.id.tv_plan_detail_name, plan.getPlanName());
                setText(R.id.tv_plan_detail_number, plan.getPlanNumber());
                setText(R.id.tv_plan_detail_type, plan.getPlanTypeName());
                setText(R.id.tv_plan_detail_service, plan.getServiceCategoryName());
                // The term is the start and end joined by 至, each printed as the server sent it.
                setText(R.id.tv_plan_detail_term, plan.getPlanStart() + " 至 " + plan.getPlanEnd());
                // The cycle and the reminder days are numbers, so they are turned into text before
                // being shown.
                setText(R.id.tv_plan_detail_cycle, String.valueOf(plan.getExecutionCycle()));
                setText(R.id.tv_plan_detail_remind, String.valueOf(plan.getReminderTime()));
                setText(R.id.tv_plan_detail_state, plan.getPlanStateName());
                setText(R.id.tv_plan_detail_description, plan.getDescription());
                setText(R.id.tv_plan_detail_remark, plan.getRemark());
            }
        });
    }

    /**
     * The answer can arrive after the view is gone. getView is checked for each field, so a late
     * answer sets nothing instead of failing.
     */
    private void setText(int id, String text) {
        View root = getView();
        if (root != null) {
            ((TextView) root.findViewById(id)).setText(text);
        }
    }
}
