/*
 * Reuses ServiceNetListPop as it is. The only additions are methods under other names that forward
 * to the inherited setter, reset and anchor methods.
 */
package com.selnerio.esh.view.popanddialog.application.organization.logisticsaddress;

import android.content.Context;
import android.view.View;

import com.selnerio.esh.domain.application.organization.servicenet.ServiceNetListFilterBean;
import com.selnerio.esh.view.popanddialog.application.organization.servicenet.ServiceNetListPop;

/**
 * 物流地址的筛选窗口：与服务网点列表同一个地区筛选（省、市、区），提交时交回两份筛选对象。
 */
public class OrganizationLogisticsHomePop extends ServiceNetListPop {

    /**
     * Adds no methods of its own. It exists as the type that setOnSubmitClickListener accepts.
     */
    public interface OnSubmitClickListener extends ServiceNetListPop.OnSubmitClickListener {
    }

    public OrganizationLogisticsHomePop(Context context) {
        super(context);
    }

    /**
     * Accepts only the narrower interface and passes it to the parent's setSubmitListener.
     */
    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        setSubmitListener(listener);
    }

    public void setFilterData(ServiceNetListFilterBean.ResultValueBean valueBean) {
        setFilterBean(valueBean);
    }

    public void resetFilterData(ServiceNetListFilterBean.ResultValueBean valueBean) {
        resetFilters(valueBean);
    }

    public void showAt(View anchor) {
        // Just forwards to toggleAtAnchor with the same anchor.
        toggleAtAnchor(anchor);
    }
}
