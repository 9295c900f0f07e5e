/*
 * Rows of the staff to choose a customer's maintainer from; the current maintainer or the tapped row is checked, and a tap is reported by position.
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
import com.selnerio.esh.domain.workorder.MaintainEmployee;
import java.util.List;

public class MaintainEmployerAdapter extends BaseCommonAdapter<MaintainEmployee> {
    private String currentEmployeeId;
    private OnEmployeeItemClickLisener listener;

    public MaintainEmployerAdapter(Context context, List<MaintainEmployee> list) {
        super(context, list);
    }

    public void setCurrentEmployeeId(String currentEmployeeId) {
        this.currentEmployeeId = currentEmployeeId;
    }

    public void setOnEmployeeItemClickListener(OnEmployeeItemClickLisener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MaintainEmployee item = list.get(position);
        boolean checked = item.isChecked() || (currentEmployeeId != null && currentEmployeeId.equals(item.getID()));
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_work_order_select, position);
        ((CheckBox) holder.getView(R.id.cb_select)).setChecked(checked);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_content)).setText("");
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEmployeeItemClick(position);
                }
            }
        });
        return holder.getConvertView();
    }

    public interface OnEmployeeItemClickLisener {
        void onEmployeeItemClick(int position);
    }
}
