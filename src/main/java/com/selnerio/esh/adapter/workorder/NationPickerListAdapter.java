/*
 * Rows of the nation picker: each nation's Chinese and English name, in sections by the first
 * letter of the English name. scrollToSection brings a section's first row to the top; a tap is
 * reported by position.
 */
package com.selnerio.esh.adapter.workorder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.workorder.NationInfo;

import java.util.List;

public class NationPickerListAdapter extends RecyclerView.Adapter<NationPickerListAdapter.NationViewHolder> {
    private Context context;
    private List<NationInfo.NationNameInfo> nations;
    private LinearLayoutManager layoutManager;
    private OnItemClickListener listener;

    public NationPickerListAdapter(Context context, List<NationInfo.NationNameInfo> nations) {
        this.context = context;
        this.nations = nations;
    }

    public void setData(List<NationInfo.NationNameInfo> nations) {
        this.nations = nations;
        notifyDataSetChanged();
    }

    public void attachLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Scrolls the first nation whose English name starts with the given letter to the top.
     */
    public void scrollToSection(String section) {
        if (nations == null || layoutManager == null || section == null) {
            return;
        }
        for (int i = 0; i < nations.size(); i++) {
            String name = nations.get(i).getName();
            if (name != null && name.toUpperCase().startsWith(section.toUpperCase())) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    /**
     * Called when scrolling comes to rest; the rows need no update then.
     */
    public void onScrollIdle() {
    }

    @Override
    public NationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_work_order_key_value, parent, false));
    }

    @Override
    public void onBindViewHolder(NationViewHolder holder, final int position) {
        NationInfo.NationNameInfo nation = nations.get(position);
        holder.nameText.setText(nation.getCn());
        holder.contentText.setText(nation.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return nations == null ? 0 : nations.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class NationViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView contentText;

        NationViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
