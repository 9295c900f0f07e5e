/*
 * A list of options (apply types, audit results) under a title; tapping one hands it to the
 * listener and closes the dialog.
 */
package com.selnerio.esh.view.popanddialog.application.accessory.netallocation;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.common.KeyValueBean;

import java.util.ArrayList;
import java.util.List;

public class AllocationDialog extends Dialog {

    private final ArrayAdapter<String> adapter;
    private final TextView titleView;
    /**
     * Kept in the same order as the adapter rows, so a tapped row position indexes straight into
     * it; each showOptions call replaces it.
     */
    private List<KeyValueBean> options = new ArrayList<>();
    private OnClickDialog listener;

    public interface OnClickDialog {
        void onClick(KeyValueBean bean);
    }

    public AllocationDialog(Context context) {
        super(context, R.style.DialogNoTitle);
        setContentView(R.layout.dialog_key_value_select);
        titleView = (TextView) findViewById(R.id.dialog_title);
        // The OK button is hidden because a choice is made by tapping a row; only the cancel
        // button stays, and it just dismisses.
        findViewById(R.id.dialog_btn_ok).setVisibility(android.view.View.GONE);
        findViewById(R.id.dialog_btn_cancel).setOnClickListener(v -> dismiss());
        ((TextView) findViewById(R.id.dialog_btn_cancel)).setText("取消");
        ListView listView = (ListView) findViewById(R.id.list_selector);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        // If a listener is set, it gets the bean behind the tapped row before the dialog closes;
        // with no listener, a tap still dismisses.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onClick(options.get(position));
            }
            dismiss();
        });
    }

    public void setOnClickDialog(OnClickDialog listener) {
        this.listener = listener;
    }

    public void showOptions(List<KeyValueBean> options, String title) {
        this.options = options;
        // Clearing first drops the rows of any earlier call; each bean then adds its value as a
        // row, so options must not be null.
        adapter.clear();
        for (KeyValueBean option : options) {
            adapter.add(option.getValue());
        }
        titleView.setText(title);
        show();
    }
}
