/*
 * Lists service networks as radio rows, each ticked from its network's checked flag, and reports
 * taps to the listener as the row position. The adapter sets those flags itself only through
 * setSelectedId, changing the beans in the caller's list in place, so the caller sees the same
 * flags. setSelectedId calls no notify, so it has to run before the list is first shown, or the
 * caller must notify afterwards.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.workorder.ServiceNetInfo;

import java.util.List;

/**
 * Service networks to pick one from; a row shows its network's checked flag and reports taps by
 * position.
 */
public class ServiceNetAdapter extends RecyclerView.Adapter<ServiceNetAdapter.Holder> {

    private Context context;
    private List<ServiceNetInfo> list;
    private OnItemClickListener onItemClickListener;

    public ServiceNetAdapter(Context context, List<ServiceNetInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Ticks the network already chosen before the screen opened.
     */
    public void setSelectedId(String selectedId) {
        // Only sets flags and never clears them: every network whose ID equals selectedId is
        // ticked, and a network already checked stays checked. A null selectedId matches nothing,
        // and networks with a null ID are skipped before equals is called.
        for (ServiceNetInfo net : list) {
            if (net.getID() != null && net.getID().equals(selectedId)) {
                net.setChecked(true);
            }
        }
    }

    /**
     * Same as setSelectedId, under a second name.
     */
    public void setSelectedServiceNetId(String serviceNetId) {
        setSelectedId(serviceNetId);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_alarmlevel_dialog, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.rb_name.setChecked(list.get(position).isChecked());
        holder.tv_name.setText(list.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it can be set after binding; without one,
                // taps are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        RadioButton rb_name;
        TextView tv_name;

        Holder(View itemView) {
            super(itemView);
            rb_name = (RadioButton) itemView.findViewById(R.id.rb_name);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
