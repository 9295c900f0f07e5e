/*
 * Rows of the staff to choose a customer's maintainer from; the current maintainer or the tapped row is checked, and a tap is reported by position.
 */
package com.selnerio.esh.adapter.workorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import com.selnerio.esh.R;
import com.selnerio.esh.domain.workorder.MaintainEmployee;
import java.util.List;

/**
 * RecyclerView adapter over a list fixed at construction; the field is final, so new data means
 * changing that same list and then notifying the adapter.
 */
public class MaintainEmployerAdapter extends RecyclerView.Adapter<MaintainEmployerAdapter.Holder> {
    private final Context context;
    private final List<MaintainEmployee> list;
    /**
     * Id of the maintainer already assigned; while it is set, the row whose getID equals it is
     * checked whatever its own flag says, and while null only the item flags decide.
     */
    private String currentEmployeeId;
    /**
     * Optional; with none set, a tap does nothing.
     */
    private OnEmployeeItemClickLisener listener;

    public MaintainEmployerAdapter(Context context, List<MaintainEmployee> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only stores the id; rows already bound keep their mark until the adapter is notified to
     * rebind them.
     */
    public void setCurrentEmployeeId(String currentEmployeeId) {
        this.currentEmployeeId = currentEmployeeId;
    }

    public void setOnEmployeeItemClickListener(OnEmployeeItemClickLisener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_work_order_select, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        MaintainEmployee item = list.get(position);
        // Either condition checks the row: with currentEmployeeId "7", a row with ID "7" and an
        // unset flag is still checked; calling equals on currentEmployeeId lets a null item ID
        // simply not match.
        boolean checked = item.isChecked() || (currentEmployeeId != null && currentEmployeeId.equals(item.getID()));
        holder.select.setChecked(checked);
        holder.name.setText(item.getName());
        // The shared select layout has a second text view that this list leaves blank.
        holder.content.setText("");
        // Set on every bind, replacing the handler a recycled view carried for its earlier row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEmployeeItemClick(position);
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox select;
        final TextView name;
        final TextView content;

        Holder(View itemView) {
            super(itemView);
            select = (CheckBox) itemView.findViewById(R.id.cb_select);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Reports only the tapped position; the adapter never toggles marks itself, so the screen must
     * update the data and notify.
     */
    public interface OnEmployeeItemClickLisener {
        void onEmployeeItemClick(int position);
    }
}
