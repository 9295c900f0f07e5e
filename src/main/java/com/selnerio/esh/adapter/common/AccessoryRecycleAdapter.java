/*
 * Drives a RecyclerView of category crumbs from a list of AccessoryItemDetail. setData swaps in a
 * new list and calls notifyDataSetChanged, so every visible crumb is rebound. Each bind sets the
 * crumb's name and a colour chosen by its checked flag, and registers a click handler that reports
 * the bound position to the optional listener. The caller decides what that position means, such
 * as going back to that level.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.common.AccessoryItemDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Breadcrumb of the accessory category levels opened so far; a tap reports the crumb's position.
 */
public class AccessoryRecycleAdapter extends RecyclerView.Adapter<AccessoryRecycleAdapter.Holder> {

    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before the first setData. A list given to setData
     * must not be null, because getItemCount reads its size.
     */
    private List<AccessoryItemDetail> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public AccessoryRecycleAdapter(Context context) {
        this.context = context;
    }

    /**
     * The caller's list is kept, not copied. A later change to it shows only after another setData
     * or a notify call.
     */
    public void setData(List<AccessoryItemDetail> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_breadcrumb, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // The checked crumb is the trailing "请选择" placeholder; the levels before it are links.
        holder.tv_name.setText(list.get(position).getName());
        // A checked crumb gets #E53935 and every other crumb gets #333333. Both colours are set on
        // each bind, so a recycled holder never keeps the wrong colour.
        holder.tv_name.setTextColor(list.get(position).isChecked() ? Color.parseColor("#E53935") : Color.parseColor("#333333"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is ignored when no listener has been set. The position reported is the
                // one captured at bind time.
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
        TextView tv_name;

        Holder(View itemView) {
            super(itemView);
            // The text view is looked up once per created holder, not on every bind.
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
