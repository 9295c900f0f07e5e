/*
 * A form field listing attached files by name. The caller's list of file beans is shown in the
 * expand list by rebuilding a list of names in the same order, one per bean. A tap on a row
 * removes that bean, redraws the names and reports the changed list. A tap on the choose icon asks
 * the screen to add files, passing this field's view id.
 */
package com.selnerio.esh.view.form;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.selnerio.esh.domain.common.CeShiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A form field of attached files: the right icon asks the screen to add files, the list shows
 * them by name, and a tap on a file takes it off the list again.
 */
public class SelectFileView extends SelectItemView {

    /**
     * Replaced by setImageList with the caller's own list, not a copy, so a tap that removes a row
     * also changes that caller's list.
     */
    private List<CeShiBean> images = new ArrayList<>();
    /**
     * The adapter was built over this same list instance, so it is cleared and refilled in place
     * rather than reassigned.
     */
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private OnImageListChangeListener onImageListChangeListener;

    public SelectFileView(Context context) {
        super(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names);
        expandListView.setAdapter(adapter);
        expandListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions match bean indexes because showImages adds one name per bean in
                // list order.
                images.remove(position);
                showImages();
                if (onImageListChangeListener != null) onImageListChangeListener.onImageListChange(images);
            }
        });
    }

    public void setImageList(ArrayList<CeShiBean> images) {
        this.images = images;
        showImages();
    }

    private void showImages() {
        names.clear();
        for (CeShiBean image : images) {
            names.add(image.getName());
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnItemIconClickListener(final OnItemIconClickListener listener) {
        setOnChooseItemListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is this field's view id, not a row position.
                listener.onItemIconClick(v, getViewID());
            }
        });
    }

    public void setOnImageListChangeListener(OnImageListChangeListener listener) {
        this.onImageListChangeListener = listener;
    }

    public interface OnItemIconClickListener {
        void onItemIconClick(View v, int position);
    }

    public interface OnImageListChangeListener {
        void onImageListChange(List<CeShiBean> images);
    }
}
