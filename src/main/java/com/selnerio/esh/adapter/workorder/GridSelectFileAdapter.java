/*
 * Cells of the documents chosen for a fault analysis: the file name, each with a delete action; the listener gets the remaining paths.
 */
package com.selnerio.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import java.io.File;
import java.util.List;

public class GridSelectFileAdapter extends BaseCommonAdapter<String> {
    private OnImageDeleteListener listener;

    public GridSelectFileAdapter(Context context) {
        super(context);
    }

    public void setOnImageDeleteListener(OnImageDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_work_order_delete, position);
        // The cell shows File.getName(), the last path segment, so "/sdcard/docs/report.pdf" shows
        // as "report.pdf"; tv_content is blanked because the delete layout also serves the
        // accessory lists.
        String item = list.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(new File(item).getName());
        ((TextView) holder.getView(R.id.tv_content)).setText("");
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes at the bound position and redraws, which rebinds every cell with new
                // positions; deleting the second of three paths leaves two cells.
                list.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    // The listener receives the adapter's own list after the removal, so a caller
                    // holding it stays in step with later deletions too.
                    listener.onImageDelete(list);
                }
            }
        });
        return holder.getConvertView();
    }

    public interface OnImageDeleteListener {
        void onImageDelete(List<String> datas);
    }
}
