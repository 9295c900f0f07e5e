/*
 * Shows a popup list of sort fields above a shared ascending check box. Tapping a field checks
 * that field alone and reports its key, its name and the check box state to the listener. Each
 * row's check mark comes from that BaseFilter's own checked flag, so the items themselves keep the
 * selection across redraws. setSortList must supply the fields before the list can show anything.
 * The listener is looked up when each event happens, so it can be set before or after showing.
 */
package com.selnerio.esh.view.popanddialog.application.office.knowledgeshare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.base.BaseFilter;

import java.util.Collections;
import java.util.List;

/**
 * 知识排序弹窗：列出排序字段，勾选 "升序" 决定方向；点一个字段即以它排序。点窗外关闭时回调 onDismiss。
 */
public class KnowledgeSelectSortPop extends PopupWindow {

    public interface OnSelectLsitener {
        /**
         * keys and values each hold exactly one entry, the tapped field's key and name; isAsc is
         * the check box state at the moment of the tap.
         */
        void onSelect(List<String> keys, List<String> values, boolean isAsc);

        void onDismiss();
    }

    /**
     * Holds the sort fields. Rows reuse the organization list item layout, with its check box
     * forced visible.
     */
    private final BaseCommonAdapter<BaseFilter> adapter;
    private final CheckBox cb_knowledge_sort_asc;
    private OnSelectLsitener onSelectListener;

    public KnowledgeSelectSortPop(Context context) {
        // Passing true makes the window focusable, so it takes touch and back-key input; its width
        // fills the parent and its height wraps the content.
        super(LayoutInflater.from(context).inflate(R.layout.pop_knowledge_sort, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Together with the background drawable set above, a touch outside the window dismisses
        // it, which then reports onDismiss.
        setOutsideTouchable(true);
        View view = getContentView();
        cb_knowledge_sort_asc = (CheckBox) view.findViewById(R.id.cb_knowledge_sort_asc);
        adapter = new BaseCommonAdapter<BaseFilter>(context) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_organization_list, position);
                BaseFilter filter = getItem(position);
                ((TextView) holder.getView(R.id.tv_name)).setText(filter.getName());
                CheckBox check = holder.getView(R.id.cb_check);
                check.setVisibility(View.VISIBLE);
                check.setChecked(filter.isChecked());
                return holder.getConvertView();
            }
        };
        ListView lv_knowledge_sort = (ListView) view.findViewById(R.id.lv_knowledge_sort);
        lv_knowledge_sort.setAdapter(adapter);
        lv_knowledge_sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every other item's flag so only one field stays checked. For example,
                // tapping row 2 of 4 leaves rows 0, 1 and 3 unchecked.
                for (int i = 0; i < adapter.getCount(); i++) {
                    adapter.getItem(i).setChecked(i == position);
                }
                // Redraws the rows so the check boxes follow the flags just set.
                adapter.notifyDataSetChanged();
                BaseFilter filter = adapter.getItem(position);
                if (onSelectListener != null) {
                    // Sends singleton lists. This handler does not dismiss the popup, so it stays
                    // open after a pick unless the listener closes it.
                    onSelectListener.onSelect(Collections.singletonList(filter.getKey()), Collections.singletonList(filter.getName()), cb_knowledge_sort_asc.isChecked());
                }
            }
        });
        // Fires on every dismissal, whether from an outside touch, the back key or a dismiss call.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onSelectListener != null) {
                    onSelectListener.onDismiss();
                }
            }
        });
    }

    /**
     * Replaces the list's items; their current checked flags decide which row shows as picked.
     */
    public void setSortList(List<BaseFilter> sortList) {
        adapter.setData(sortList);
    }

    public void setOnSelectListener(OnSelectLsitener listener) {
        onSelectListener = listener;
    }
}
