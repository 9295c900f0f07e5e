/*
 * Base for the filter pop-ups: it inflates a layout with a title, a search box and a confirm
 * button, and shows the options in a checkable list. Subclasses fill ids and names through
 * setOptions, pick the mode through setTitle, and receive picks through onChosen. In single mode a
 * row tap reports that one position and closes. In multiple mode taps flip the row's tick, and the
 * confirm button reports every ticked position and closes.
 */
package com.selnerio.esh.view.popanddialog.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.view.searchview.SimpleSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * The drop-down list the filter panels open beside a field: a title, an optional search box and
 * the options. With one choice a tap picks and closes; with several, taps tick and the confirm
 * button hands the ticked options on.
 */
abstract class SelectListPop extends PopupWindow {

    protected final Context context;
    private TextView titleView;
    protected SimpleSearchView searchView;
    private TextView confirmView;
    /**
     * ids, names and checked are parallel: setOptions fills them to the same size, and row i uses
     * entry i of each.
     */
    protected final List<String> ids = new ArrayList<>();
    protected final List<String> names = new ArrayList<>();
    protected final List<Boolean> checked = new ArrayList<>();
    /**
     * False until setTitle runs, so rows act as single picks by default.
     */
    private boolean multiple;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycles the row view when the list offers one. The platform layout used is a
            // CheckedTextView, which the cast relies on.
            CheckedTextView view = convertView != null ? (CheckedTextView) convertView
                    : (CheckedTextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
            view.setText(names.get(position));
            // Ticks are drawn in both modes, so rows ticked by setOptions show even in single
            // mode.
            view.setChecked(checked.get(position));
            return view;
        }
    };

    SelectListPop(Context context) {
        super(context);
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.pop_select_pull, null);
        titleView = (TextView) root.findViewById(R.id.tv_pop_select_title);
        searchView = (SimpleSearchView) root.findViewById(R.id.search_pop_select);
        confirmView = (TextView) root.findViewById(R.id.tv_pop_select_confirm);
        ListView listView = (ListView) root.findViewById(R.id.lv_pop_select);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (multiple) {
                    // Flips only the tapped row and redraws; nothing is reported until confirm.
                    checked.set(position, !checked.get(position));
                    adapter.notifyDataSetChanged();
                } else {
                    List<Integer> chosen = new ArrayList<>();
                    chosen.add(position);
                    // onChosen runs before dismiss, so the lists are still intact while the
                    // subclass reads them.
                    onChosen(chosen);
                    dismiss();
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Integer> chosen = new ArrayList<>();
                // Gathers ticked rows in list order, e.g. checked [true, false, true] gives [0,
                // 2]. With none ticked the list is empty and is still passed on.
                for (int i = 0; i < checked.size(); i++) {
                    if (checked.get(i)) chosen.add(i);
                }
                onChosen(chosen);
                dismiss();
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus lets the search box inside take keyboard input; together with outside touch, a tap
        // outside closes the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    protected void setTitle(String title, boolean multiple) {
        this.multiple = multiple;
        titleView.setText(title);
        // The confirm button only appears in multiple mode.
        confirmView.setVisibility(multiple ? View.VISIBLE : View.GONE);
    }

    /** The options; those whose id is among chosenIds start ticked. */
    protected void setOptions(List<String> optionIds, List<String> optionNames, List<String> chosenIds) {
        ids.clear();
        names.clear();
        checked.clear();
        ids.addAll(optionIds);
        names.addAll(optionNames);
        for (String id : optionIds) {
            // With chosenIds null, nothing starts ticked.
            checked.add(chosenIds != null && chosenIds.contains(id));
        }
        adapter.notifyDataSetChanged();
    }

    /** The positions of the options picked, in list order. */
    protected abstract void onChosen(List<Integer> positions);

    public void showAt(View anchor) {
        // Does nothing when the popup is already open, unlike toggle.
        if (!isShowing()) showAsDropDown(anchor);
    }

    /** Opens below the anchor, or closes when open. */
    public void toggle(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
        }
    }
}
