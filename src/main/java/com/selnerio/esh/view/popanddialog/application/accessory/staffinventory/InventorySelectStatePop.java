/*
 * A drop-down list of filter options (states, sort keys, staff types) of which one is picked:
 * tapping a row checks it alone and hands the listener its ID and name.
 */
package com.selnerio.esh.view.popanddialog.application.accessory.staffinventory;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.base.BaseFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InventorySelectStatePop extends PopupWindow {

    private final Context context;
    /**
     * Shared by the adapter and the row click handler; the checked flags are set on these
     * BaseFilter objects in place, so the caller's list reflects the last pick.
     */
    private List<BaseFilter> data = new ArrayList<>();
    private OnSelectLsitener listener;

    /**
     * Reads the data field on every call, so after setData swaps the list, notifyDataSetChanged is
     * enough to redraw it.
     */
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, and both the name and the check icon are set each time, so
            // no row keeps the state of the item it showed before.
            View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_in_storage_type, parent, false);
            ((TextView) view.findViewById(R.id.tv_name)).setText(data.get(position).getName());
            ((ImageView) view.findViewById(R.id.iv_check)).setImageResource(data.get(position).isChecked()
                    ? R.mipmap.choose_pay_type_checked : R.mipmap.choose_pay_type_unchecked);
            return view;
        }
    };

    public interface OnSelectLsitener {
        void onSelect(List<String> ids, List<String> names);

        void onDismiss();
    }

    public InventorySelectStatePop(Context context) {
        super(context);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView = (ListView) LayoutInflater.from(context).inflate(R.layout.pop_inventory_select, null);
        listView.setAdapter(adapter);
        // Single choice: every item is unchecked before the tapped one is checked, e.g. with A
        // checked, tapping C leaves only C checked; the list is redrawn, then onChosen reports the
        // pick.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            for (BaseFilter filter : data) {
                filter.setChecked(false);
            }
            BaseFilter chosen = data.get(position);
            chosen.setChecked(true);
            adapter.notifyDataSetChanged();
            onChosen(chosen);
        });
        setContentView(listView);
        // Closing the popup, including by a tap outside, reaches the listener's onDismiss.
        setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    /**
     * Hook for subclasses; the default reports the single pick as one-element lists of ID and name
     * and leaves the popup open.
     */
    protected void onChosen(BaseFilter chosen) {
        if (listener != null) {
            listener.onSelect(Collections.singletonList(chosen.getID()), Collections.singletonList(chosen.getName()));
        }
    }

    public void setData(List<BaseFilter> data) {
        // A null list becomes an empty one, so the adapter then shows no rows instead of failing
        // on size().
        this.data = data == null ? new ArrayList<BaseFilter>() : data;
        adapter.notifyDataSetChanged();
    }

    public void setOnSelectLsitener(OnSelectLsitener listener) {
        this.listener = listener;
    }

    /**
     * Same as setOnSelectLsitener; both set the one listener field.
     */
    public void setOnSelectListener(OnSelectLsitener listener) {
        setOnSelectLsitener(listener);
    }
}
