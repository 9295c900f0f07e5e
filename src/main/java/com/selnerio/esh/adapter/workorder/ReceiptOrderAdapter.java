/*
 * Rows of a work order's receipt: each field's name and value. A value that is an image link opens the photo viewer, and the listener hears of it.
 */
package com.selnerio.esh.adapter.workorder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.msg.PhotoDetailActivity;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.workorder.SelectValue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReceiptOrderAdapter extends BaseCommonAdapter<SelectValue> {
    /**
     * Optional; the photo viewer opens whether or not it is set.
     */
    private OnImageItemClickListener listener;

    public ReceiptOrderAdapter(Context context, List<SelectValue> list) {
        super(context, list);
    }

    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_work_order_key_value, position);
        final SelectValue item = list.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getKey());
        ((TextView) holder.getView(R.id.tv_content)).setText(item.getValue());
        final boolean isImage = item.getValue() != null && item.getValue().startsWith("http");
        // Rows that are not images get a null listener, clearing any handler a recycled view kept
        // from an image row.
        holder.getConvertView().setOnClickListener(!isImage ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PhotoDetailActivity.class);
                // The value is split on commas into the URL list, so "u1,u2" gives two entries,
                // and the viewer starts at index 0, the first.
                intent.putExtra("ImageUrlList", new ArrayList<>(Arrays.asList(item.getValue().split(","))));
                intent.putExtra("Position", 0);
                context.startActivity(intent);
                // Told only after startActivity has been called, and carries no position or URL.
                if (listener != null) {
                    listener.onImageItemClick();
                }
            }
        });
        return holder.getConvertView();
    }

    public interface OnImageItemClickListener {
        void onImageItemClick();
    }
}
