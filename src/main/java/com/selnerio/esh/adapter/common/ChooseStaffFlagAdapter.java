/*
 * Tracks which labels are already chosen, from the comma-separated labelIds given at construction.
 * initViewMap sets the checked flag on matching filters, and getView only mirrors each filter's
 * flag in its row. Ticking and unticking after that happen on the beans elsewhere.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.base.BaseFilter;

import java.util.Arrays;
import java.util.List;

/**
 * Multiple-choice list of staff labels. labelIds is the comma-separated ids already chosen;
 * initViewMap ticks those, and each row shows its label's own checked flag.
 */
public class ChooseStaffFlagAdapter extends BaseCommonAdapter<BaseFilter> {

    private List<String> selectedIds;

    public ChooseStaffFlagAdapter(Context context, List<BaseFilter> list, String labelIds) {
        super(context, list);
        // A null or empty labelIds leaves selectedIds null, which makes initViewMap a no-op.
        // Otherwise "3,7" becomes the list ["3", "7"].
        selectedIds = TextUtils.isEmpty(labelIds) ? null : Arrays.asList(labelIds.split(","));
    }

    /**
     * Only sets flags to true and never clears one. Ids are compared as exact strings, so with
     * labelIds "3,7" a filter whose ID is "7" is ticked, but an ID written " 7" is not.
     */
    public void initViewMap(List<BaseFilter> filters) {
        if (selectedIds == null) {
            return;
        }
        for (BaseFilter filter : filters) {
            if (selectedIds.contains(filter.getID())) {
                filter.setChecked(true);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_multiple_select, position);
        CheckBox cb_name = holder.getView(R.id.cb_name);
        TextView tv_name = holder.getView(R.id.tv_name);
        cb_name.setChecked(list.get(position).isChecked());
        tv_name.setText(list.get(position).getName());
        // The divider is hidden under the last row only. With 4 labels, position 3 has no line.
        holder.getView(R.id.v_line).setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        return holder.getConvertView();
    }
}
