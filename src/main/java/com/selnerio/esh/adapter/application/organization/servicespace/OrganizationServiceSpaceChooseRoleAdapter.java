/*
 * Fills the list of people offered when a service space is handed over with name, telephone number
 * and a check box for the bean's isCheck flag.
 */
package com.selnerio.esh.adapter.application.organization.servicespace;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.organization.servicespace.OrgnazationServiceTransferBean;

/**
 * Rows of the roles or persons offered when a service space is handed over: the name, ticked when chosen.
 */
public class OrganizationServiceSpaceChooseRoleAdapter extends BaseCommonAdapter<OrgnazationServiceTransferBean.ResultValueBean.ServicePersonListBean> {

    public OrganizationServiceSpaceChooseRoleAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_organization_list, position);
        // A null telephone number shows as an empty line; otherwise String.valueOf turns it into
        // text.
        OrgnazationServiceTransferBean.ResultValueBean.ServicePersonListBean bean = getItem(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(bean.getName());
        ((TextView) holder.getView(R.id.tv_info)).setText(bean.getTelNumber() == null ? "" : String.valueOf(bean.getTelNumber()));
        // There is no click handling here, so the tick changes only when isCheck does and the list
        // is redrawn.
        CheckBox check = holder.getView(R.id.cb_check);
        check.setVisibility(View.VISIBLE);
        check.setChecked(bean.isCheck());
        return holder.getConvertView();
    }
}
