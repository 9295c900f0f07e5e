/*
 * Shows feedback options as a RecyclerView of check boxes, each checked state copied from its
 * bean's isChecked flag. setItems supplies the list and redraws every row. Clicks are forwarded by
 * position to an optional listener, so a change in check state shows only after the beans change
 * and the adapter is refreshed.
 */
package com.selnerio.esh.adapter.mine;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.selnerio.esh.domain.mine.FaceBackBean;

import java.util.List;
import com.selnerio.esh.R;

public class FaceBackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FaceBackBean.ResultValueBean> items;
    private OnItemClickListener itemClickListener;


    public FaceBackAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Until setItems is called the list is null and the adapter reports zero rows, so
        // onBindViewHolder is never reached with a null list.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        CustomerProjectViewHodler itemViewHolder = (CustomerProjectViewHodler) holder;
        itemViewHolder.mTextName.setText(items.get(position).getValue());
        itemViewHolder.mTextName.setChecked(items.get(position).isIsChecked());
        // The lambda captures the position at bind time; with no listener set, a click does
        // nothing.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CustomerProjectViewHodler(LayoutInflater.from(context).inflate(R.layout.item_face_back, parent, false));
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list appear
     * after the next notify.
     */
    public void setItems(List<FaceBackBean.ResultValueBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    protected class CustomerProjectViewHodler extends RecyclerView.ViewHolder {
        CheckBox mTextName;

        public CustomerProjectViewHodler(@NonNull View itemView) {
            super(itemView);
            // Fills mTextName from the item view through ButterKnife; without this the field stays
            // null and onBindViewHolder would throw.
            ButterKnife.bind(this, itemView);

        }
    }
}
