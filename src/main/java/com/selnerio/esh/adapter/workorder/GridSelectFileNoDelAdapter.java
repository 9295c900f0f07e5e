/*
 * Cells of the documents of a recorded fault analysis: the file name, read-only.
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

public class GridSelectFileNoDelAdapter extends BaseCommonAdapter<String> {

    public GridSelectFileNoDelAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Read-only: the key-value layout has no delete control, and only the file name is shown,
        // e.g. "/a/b/plan.docx" as "plan.docx"; tv_content is blanked so a reused cell shows no
        // stale text.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_work_order_key_value, position);
        ((TextView) holder.getView(R.id.tv_name)).setText(new File(list.get(position)).getName());
        ((TextView) holder.getView(R.id.tv_content)).setText("");
        return holder.getConvertView();
    }
}
