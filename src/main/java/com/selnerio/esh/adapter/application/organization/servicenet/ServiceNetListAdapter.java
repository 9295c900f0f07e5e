/*
 * Fills the service network list: the name with its type name after two spaces, then contact
 * number, area and address on the second line. Each part that may be null is dropped when it is
 * null.
 */
package com.selnerio.esh.adapter.application.organization.servicenet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.organization.servicenet.ServiceNetListBean;

/**
 * Rows of the service network list: name and type, then contact number and address.
 */
public class ServiceNetListAdapter extends BaseCommonAdapter<ServiceNetListBean.ResultValueBean> {

    public ServiceNetListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_organization_list, position);
        // Area and address are joined with no separator, while the number keeps two spaces after
        // it: number 'N', area 'A' and address 'B' give 'N  AB', and without a number just 'AB'.
        ServiceNetListBean.ResultValueBean bean = getItem(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(bean.getName() + (bean.getTypeName() == null ? "" : "  " + bean.getTypeName()));
        ((TextView) holder.getView(R.id.tv_info)).setText((bean.getContactNumber() == null ? "" : bean.getContactNumber() + "  ")
                + (bean.getArea() == null ? "" : bean.getArea()) + (bean.getAddress() == null ? "" : bean.getAddress()));
        return holder.getConvertView();
    }
}
