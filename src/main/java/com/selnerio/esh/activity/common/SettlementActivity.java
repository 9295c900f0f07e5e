/*
 * Lists the key/value choices passed in by the caller and returns the one the user taps. The list
 * arrives under "list" and goes straight to SettlementAdapter. The tapped entry goes back under
 * the same key with RESULT_OK, and the screen finishes. Closing goes through intent2Main instead,
 * carrying the isFragmentIndexOrder flag.
 */
package com.selnerio.esh.activity.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.settlement.customersettlement.SettlementAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class SettlementActivity extends BaseAnnotationActivity  {
    TitleLayout tl;

    private SettlementAdapter adapter;
    private List<KeyValueBean> items = new ArrayList<>();
    private boolean fromIndexOrder; // opened from the home page order fragment

    ListView mListView;

    @Override
    public void initData() {

        Intent intent = getIntent();
        fromIndexOrder = intent.getBooleanExtra("isFragmentIndexOrder", false);

        // Replaces the empty initial list, so the click handler indexes the caller's list.
        items = intent.getParcelableArrayListExtra("list");

        adapter = new SettlementAdapter(SettlementActivity.this);
        mListView.setAdapter(adapter);
        adapter.setData(items);
    }

    @Override
    public void initView() {
        // The loading dialog is hidden at once; this screen sends no request.
        hideLoadingDialog();

        tl.setRightTextVisible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(fromIndexOrder);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settlement;
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                // position is used directly as the index into items, with no header offset.
                intent.putExtra("list", items.get(position));
                setResult(RESULT_OK, intent);
                finish();

            }
        });
    }

}
