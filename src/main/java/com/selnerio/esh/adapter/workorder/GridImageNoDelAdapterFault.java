/*
 * Cells of the photos of a fault analysis: each image, with a delete action only when the adapter is deletable.
 */
package com.selnerio.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.utils.HttpRequestUtils;

public class GridImageNoDelAdapterFault extends BaseCommonAdapter<String> {
    /**
     * False until setDeletable(true); changing it redraws nothing by itself, so the owner
     * refreshes the grid afterwards.
     */
    private boolean deletable;

    public GridImageNoDelAdapterFault(Context context) {
        super(context);
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_work_order_image, position);
        HttpRequestUtils.loadImage((ImageView) holder.getView(R.id.iv_image), list.get(position));
        View delete = holder.getView(R.id.tv_delete);
        delete.setVisibility(deletable ? View.VISIBLE : View.GONE);
        // The listener is attached even when the action is hidden; a GONE view gets no taps, so
        // deletion works only while deletable.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the captured position and redraws; no callback fires, so the owner sees
                // the removal only through the adapter's list.
                list.remove(position);
                notifyDataSetChanged();
            }
        });
        return holder.getConvertView();
    }
}
