/*
 * Full-screen multi-select list built from BaseFilter names. setData loads the items and copies
 * their checked flags into the list. Submit writes the list's check state back into each item,
 * gives the listener two parallel lists holding the IDs and names of the checked items in list
 * order, and closes the popup. The items passed to setData are kept by reference, so their flags
 * carry the selection into the next load of the same list.
 */
package com.selnerio.esh.view.popanddialog.application.settlement.netsettlementform;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.base.BaseFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务空间多选：勾选后点确定，把选中的项交给监听
 */
public class SelectNetServicePopWindow extends PopupWindow {
    private ListView listView;
    /**
     * Starts empty, so a submit before setData sends two empty lists.
     */
    private List<BaseFilter> data = new ArrayList<>();
    private OnServiccePersonSelectLsitener listener;

    public SelectNetServicePopWindow(Context context) {
        super(context);
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_multi, null);
        listView = view.findViewById(R.id.list_view);
        // Multiple choice mode lets the ListView keep a check per position, which is what submit
        // reads.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BaseFilter> chosen = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    // Positions match data indexes because the adapter below is built from data in
                    // the same order.
                    data.get(i).setChecked(listView.isItemChecked(i));
                    if (listView.isItemChecked(i)) {
                        chosen.add(data.get(i));
                    }
                }
                if (listener != null) {
                    // The ID and name lists are built only when a listener is set. Index i of each
                    // refers to the same item; for example, checking rows 0 and 2 gives two IDs
                    // and two names in that order.
                    List<String> ids = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (BaseFilter filter : chosen) {
                    ids.add(filter.getID());
                    names.add(filter.getName());
                }
                listener.onServicePersonSelect(ids, names);
                }
                // Closes whether or not a listener was called.
                dismiss();
            }
        });
        setContentView(view);
    }

    public void setData(List<BaseFilter> list) {
        // Null becomes an empty list. Any other list is kept by reference, so submit changes the
        // caller's items.
        data = list == null ? new ArrayList<BaseFilter>() : list;
        List<String> names = new ArrayList<>();
        for (BaseFilter filter : data) {
            names.add(filter.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_multiple_choice, names));
        // setAdapter clears the list's checks, so the flags are copied back into the list only
        // after it.
        for (int i = 0; i < data.size(); i++) {
            listView.setItemChecked(i, data.get(i).isChecked());
        }
    }

    public void toggle(View view) {
        // Shows at the bottom of the anchor's window, or closes the popup if it is already
        // showing.
        if (!isShowing()) {
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    public void setOnServicePersonSelectListener(OnServiccePersonSelectLsitener listener) {
        this.listener = listener;
    }

    public interface OnServiccePersonSelectLsitener {
        void onServicePersonSelect(List<String> idList, List<String> nameList);
    }
}
