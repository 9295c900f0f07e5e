/*
 * Puts customer contracts into the shared detail-record row: the name as title, the status text
 * beside it, the number and type on the subtitle line and the amount on the last line.
 * CustomerContractAdapter extends this class, so any change here also shows in the contract list
 * and the contract picker.
 */
package com.selnerio.esh.adapter.application.customer.customer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customer.contract.CustomerContractBean;

/**
 * 客户合同 tab rows: contract name, status, number and type, amount.
 */
public class CustomerDetailCustomerContractAdapter extends BaseCommonAdapter<CustomerContractBean.ResultValueBean> {

    public CustomerDetailCustomerContractAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Uses the same layout as the contact, product and project rows; all four text views are
        // written on every bind.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_customer_detail_record, position);
        CustomerContractBean.ResultValueBean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_record_title)).setText(item.getContractName());
        ((TextView) holder.getView(R.id.tv_record_status)).setText(item.getContractStatusStr());
        ((TextView) holder.getView(R.id.tv_record_subtitle)).setText("合同编号：" + item.getContractNumber() + "  " + item.getContractTypeName());
        ((TextView) holder.getView(R.id.tv_record_extra)).setText("合同金额：" + item.getContractAmount());
        return holder.getConvertView();
    }
}
