package com.selnerio.esh.adapter.application.settlement.netsettlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;

/**
 * Rows of a single-choice list of service networks (or roles, which come in the same bean): the
 * name, the contact number when there is one, ticked when the record is checked.
 */
public class NetSettlementChooseNetAdapter extends BaseCommonAdapter<NetSettlementChooseNetBean.ResultValueBean> {

    public NetSettlementChooseNetAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_organization_list, position);
        NetSettlementChooseNetBean.ResultValueBean bean = getItem(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(bean.getName());
        ((TextView) holder.getView(R.id.tv_info)).setText(bean.getContactNumber() == null ? "" : bean.getContactNumber());
        CheckBox check = holder.getView(R.id.cb_check);
        check.setVisibility(View.VISIBLE);
        check.setChecked(bean.isChecked());
        return holder.getConvertView();
    }
}
