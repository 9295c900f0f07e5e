/*
 * Fills the logistics address list: the first line joins consignee and phone number and adds a
 * '[默认]' mark to the default address, and the second joins area and street address with one space.
 */
package com.selnerio.esh.adapter.application.organization.logisticsaddress;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.organization.logisticsaddress.OrganizationLogisticsHomeBean;

import java.util.List;

/**
 * Rows of the logistics address list: consignee and number, then area and address; the default
 * address is marked.
 */
public class OrganizationLogisticsHomeAdapter extends BaseCommonAdapter<OrganizationLogisticsHomeBean.ResultValueBean> {

    /**
     * Takes its list in the constructor, unlike most adapters in these files, which get only a
     * context.
     */
    public OrganizationLogisticsHomeAdapter(Context context, List<OrganizationLogisticsHomeBean.ResultValueBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_organization_list, position);
        // For a default address with consignee 'A' and number '1' the first line reads 'A  1
        // [默认]'.
        OrganizationLogisticsHomeBean.ResultValueBean bean = getItem(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(bean.getConsignee() + "  " + bean.getConsigneeNumber()
                + (bean.isIsDefaulted() ? "  [默认]" : ""));
        ((TextView) holder.getView(R.id.tv_info)).setText(bean.getConsigneeArea() + " " + bean.getConsigneeAddress());
        return holder.getConvertView();
    }
}
