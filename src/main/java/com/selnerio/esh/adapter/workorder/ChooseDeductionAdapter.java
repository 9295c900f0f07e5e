/*
 * Rows of the deduction fee items: name and price, checked when chosen; a tap is reported by position.
 */
package com.selnerio.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.workorder.ChooseDeductionBean;

public class ChooseDeductionAdapter extends BaseCommonAdapter<ChooseDeductionBean.ResultValueBean> {
    /**
     * Read at tap time, not at bind time, so a listener set or replaced after the rows are drawn
     * still gets every later tap; while it is null, taps are dropped.
     */
    private onViewClickListener listener;

    public ChooseDeductionAdapter(Context context) {
        super(context);
    }

    public void setOnViewClickListener(onViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_work_order_select, position);
        // The check box only mirrors the bean's isIsChecked flag and the adapter never changes it,
        // so a tap shows only after the owner flips the flag and redraws.
        ChooseDeductionBean.ResultValueBean item = list.get(position);
        ((CheckBox) holder.getView(R.id.cb_select)).setChecked(item.isIsChecked());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_content)).setText("¥ " + item.getPrice());
        // The whole row is the click target; position is final and captured per bind, and because
        // every bind sets a new listener, a reused row reports its current position.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewClick(position);
                }
            }
        });
        return holder.getConvertView();
    }

    public interface onViewClickListener {
        void onViewClick(int position);
    }
}
