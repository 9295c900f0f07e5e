/*
 * Fills the staff list with name and telephone on the first line and role and service network on
 * the second, each pair joined by two spaces. Fields that may be null go through nullToEmpty,
 * which subclasses can also call.
 */
package com.selnerio.esh.adapter.application.organization.personmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.organization.personmanager.OrganizationPersonListBean;

/**
 * Rows of the staff list: name and telephone, then role and service network.
 */
public class OrganizationPersonHomeListAdapter extends BaseCommonAdapter<OrganizationPersonListBean.ResultValueBean> {

    public OrganizationPersonHomeListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_organization_list, position);
        // With role null and network 'E' the info line reads '  E', because the separator stays
        // when a part is empty.
        OrganizationPersonListBean.ResultValueBean bean = getItem(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(bean.getName() + "  " + nullToEmpty(bean.getTelephone()));
        ((TextView) holder.getView(R.id.tv_info)).setText(nullToEmpty(bean.getRoleName()) + "  " + nullToEmpty(bean.getServiceNetworkName()));
        return holder.getConvertView();
    }

    /**
     * Turns null into an empty string so a missing field shows as nothing rather than as the text
     * 'null'.
     */
    protected static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
