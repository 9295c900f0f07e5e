/*
 * Rows of the engineers to choose collaborators from: name, checked when chosen; a tap is reported by position.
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
import com.selnerio.esh.domain.common.StaffInfo;
import java.util.List;

public class PrinciplePoopleAdapter extends BaseCommonAdapter<StaffInfo> {
    /**
     * Optional; without it a tap does nothing, not even a change of the check mark.
     */
    private OnPrinciplePoepleClickListener listener;

    public PrinciplePoopleAdapter(Context context, List<StaffInfo> list) {
        super(context, list);
    }

    public void setOnPrinciplePoepleClickListener(OnPrinciplePoepleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_work_order_select, position);
        // The mark follows only the StaffInfo flag, so it changes only after the screen flips that
        // flag and redraws.
        StaffInfo item = list.get(position);
        ((CheckBox) holder.getView(R.id.cb_select)).setChecked(item.isChecked());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_content)).setText("");
        // A new listener on every bind makes a recycled row report the position it now shows, not
        // the one it was created for.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPrinciplePeopleClick(position);
                }
            }
        });
        return holder.getConvertView();
    }

    public interface OnPrinciplePoepleClickListener {
        void onPrinciplePeopleClick(int position);
    }
}
