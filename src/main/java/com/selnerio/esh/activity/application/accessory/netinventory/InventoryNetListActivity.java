/*
 * Picks one entry (a staff member or a network) from the list the caller hands in under "data",
 * titled by "title"; the chosen entry goes back under "list" with RESULT_OK.
 */
package com.selnerio.esh.activity.application.accessory.netinventory;

import android.content.Intent;
import android.widget.ListView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InventoryNetListActivity extends BaseAnnotationActivity {

    /**
     * Starts as an empty list, so a missing "data" extra gives an empty picker rather than a null
     * list.
     */
    private List<BaseFilter> filters = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_storage_info;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        ((TitleLayout) findViewById(R.id.tl)).setTitle(getIntent().getStringExtra("title"));
        // The caller must put a Serializable List of BaseFilter under "data"; this cast is not
        // checked here.
        List<BaseFilter> data = (List<BaseFilter>) getIntent().getSerializableExtra("data");
        if (data != null) {
            filters = data;
        }
        ListView list_view = (ListView) findViewById(R.id.list_view);
        // names() keeps the order of filters, so a row position indexes filters directly.
        list_view.setAdapter(new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, names()));
        list_view.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Rows are pre-checked for every entry flagged isChecked. In single-choice mode a later
        // check replaces an earlier one, so if several are flagged the last one shows.
        for (int i = 0; i < filters.size(); i++) {
            if (filters.get(i).isChecked()) {
                list_view.setItemChecked(i, true);
            }
        }
        list_view.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            // The tapped filter is wrapped in a one-element ArrayList so it can go out as a
            // Serializable extra.
            intent.putExtra("list", (Serializable) new ArrayList<>(Collections.singletonList(filters.get(position))));
            setResult(RESULT_OK, intent);
            // Tapping a row ends the screen at once; leaving with back sets no result.
            finish();
        });
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (BaseFilter filter : filters) {
            names.add(filter.getName());
        }
        return names;
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {
    }
}
