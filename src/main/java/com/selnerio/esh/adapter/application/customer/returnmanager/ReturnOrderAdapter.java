/*
 * Lists receivable bills in the file-row layout. The amount is the name line, and the date with
 * the payment mode is the time line. The layout's rename control is always hidden. The delete
 * control shows only after permissions have been set and allow deleting bills. A delete tap does
 * not touch the list: it passes the row's position to the OnClickListener, and the screen does the
 * removal.
 */
package com.selnerio.esh.adapter.application.customer.returnmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customer.contract.ContractPermissionsBean;
import com.selnerio.esh.domain.application.customer.returnmanager.ReturnOrderBean;

import java.util.List;

/**
 * 回款单 rows: amount, date and pay mode, with a delete button when the permissions allow it.
 */
public class ReturnOrderAdapter extends BaseCommonAdapter<ReturnOrderBean.ResultValueBean> {

    private OnClickListener onClickListener;
    /**
     * Null until setPermissions is called, and while null the delete control stays hidden on every
     * row.
     */
    private ContractPermissionsBean.ResultValueBean permissions;

    public ReturnOrderAdapter(Context context, List<ReturnOrderBean.ResultValueBean> list) {
        super(context, list);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setPermissions(ContractPermissionsBean.ResultValueBean permissions) {
        this.permissions = permissions;
        // Redraws at once, because the delete control's visibility is decided only when rows are
        // bound.
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_customer_detail_file, position);
        ReturnOrderBean.ResultValueBean order = list.get(position);
        ((TextView) holder.getView(R.id.tv_file_name)).setText("回款金额：" + order.getAmount());
        ((TextView) holder.getView(R.id.tv_file_time)).setText(order.getReceivablesDate() + "  " + order.getPaymentModeName());
        // Hidden on every bind, because this layout's rename control has no use for bills.
        holder.getView(R.id.tv_file_rename).setVisibility(View.GONE);
        View deleteView = holder.getView(R.id.tv_file_delete);
        deleteView.setVisibility(permissions != null && permissions.isCanDeleteReceivablesBill() ? View.VISIBLE : View.GONE);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing.
                if (onClickListener != null) {
                    onClickListener.onDeleteClick(position);
                }
            }
        });
        return holder.getConvertView();
    }

    public interface OnClickListener {
        void onDeleteClick(int position);
    }
}
