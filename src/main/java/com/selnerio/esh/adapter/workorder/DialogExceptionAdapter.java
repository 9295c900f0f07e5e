/*
 * Rows of the exception categories offered when reporting an exception; the chosen category is checked.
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
import com.selnerio.esh.domain.workorder.WorkOrderExceptionBean;
import java.util.List;

/**
 * Backs the exception-category list with item_work_order_select, the check-box layout shared with
 * the deduction, network and fault-category pickers.
 */
public class DialogExceptionAdapter extends BaseCommonAdapter<WorkOrderExceptionBean.ResultValueBean.OptionDataBean> {

    /**
     * The rows are the options list given here; the description, not a price, fills the content
     * column.
     */
    public DialogExceptionAdapter(Context context, List<WorkOrderExceptionBean.ResultValueBean.OptionDataBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The check follows the option's own checked flag, which the adapter never changes, so a
        // single choice shows only if the owner sets the flag on one option and clears the rest.
        WorkOrderExceptionBean.ResultValueBean.OptionDataBean item = list.get(position);
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_work_order_select, position);
        ((CheckBox) holder.getView(R.id.cb_select)).setChecked(item.isChecked());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_content)).setText(item.getDescription());
        return holder.getConvertView();
    }
}
