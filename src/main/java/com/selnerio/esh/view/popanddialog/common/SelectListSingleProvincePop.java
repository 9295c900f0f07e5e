/*
 * Shows the provinces under a 全部 row. A tap closes the popup and hands the province name, as both
 * id and name, with its index to the listener. Unlike the city and district lists, setData takes
 * no marked index.
 */
package com.selnerio.esh.view.popanddialog.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.domain.common.CityFilterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Provinces to pick one from. The first row, 全部, reports an empty id; the others report their name as id, the name
 * and their index in the list.
 */
public class SelectListSingleProvincePop extends PopupWindow {

    private TextView tv_title;
    /**
     * Display rows, offset by one from items because of the leading 全部.
     */
    private List<String> names = new ArrayList<>();
    private List<CityFilterBean.ResultValueBean> items = new ArrayList<>();
    private MoreOperationAdapter adapter;
    /**
     * Reset to -1 by every setData call, so no province row ever gets the mark.
     */
    private int checkedIndex = -1;
    private OnSelectLsitener listener;

    public SelectListSingleProvincePop(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_select_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        tv_title = (TextView) getContentView().findViewById(R.id.tv_title);
        getContentView().findViewById(R.id.tv_confirm).setVisibility(View.GONE);
        ListView lv = (ListView) getContentView().findViewById(R.id.lv);
        adapter = new MoreOperationAdapter(context, names);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closing first means the listener runs with the popup already gone.
                dismiss();
                if (listener == null) {
                    return;
                }
                if (position == 0) {
                    // An empty id and position -1 stand for no province.
                    listener.onSelected("", "全部", -1);
                } else {
                    // Row 1 maps to items[0], and the province name doubles as the id.
                    String name = items.get(position - 1).getName();
                    listener.onSelected(name, name, position - 1);
                }
            }
        });
    }

    public void setData(List<CityFilterBean.ResultValueBean> list, String title) {
        // The list given is kept by reference and read again on each tap.
        items = list;
        this.checkedIndex = -1;
        tv_title.setText(title);
        names.clear();
        names.add("全部");
        for (int i = 0; i < list.size(); i++) {
            // The mark branch never applies here, because checkedIndex is -1 and i starts at 0.
            names.add(i == this.checkedIndex ? list.get(i).getName() + " ✓" : list.get(i).getName());
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnSelectListener(OnSelectLsitener listener) {
        this.listener = listener;
    }

    /**
     * Opens below the anchor, or closes when already open.
     */
    public void toggleAtAnchor(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
        }
    }

    public interface OnSelectLsitener {
        void onSelected(String id, String name, int position);
    }
}
