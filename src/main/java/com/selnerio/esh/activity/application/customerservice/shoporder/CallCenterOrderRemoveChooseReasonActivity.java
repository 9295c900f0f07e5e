/*
 * Shows the after-sales reasons passed in as the "bean" extra, using each entry's value as its row
 * text. The tapped BaseKeyValueBean is returned as "data" with RESULT_OK. The screen makes no
 * request.
 */
package com.selnerio.esh.activity.application.customerservice.shoporder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.base.BaseKeyValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择售后原因：列表来自 "bean"，选中的原因以 "data" 返回
 */
public class CallCenterOrderRemoveChooseReasonActivity extends BaseAnnotationActivity {

    private ListView listView;
    private List<BaseKeyValueBean> reasons = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_order_remove_choose_reason;
    }

    @Override
    public void initView() {
        // Nothing is fetched on this screen, so the loading dialog is hidden at once.
        hideLoadingDialog();
        listView = (ListView) findViewById(R.id.listView);
    }

    @Override
    public void initData() {
        List<BaseKeyValueBean> list = (List<BaseKeyValueBean>) getIntent().getSerializableExtra("bean");
        if (list != null) {
            reasons = list;
        }
        List<String> names = new ArrayList<>();
        // The names keep the order of reasons, so a list position at the click handler indexes the
        // matching bean.
        for (BaseKeyValueBean reason : reasons) {
            names.add(reason.getValue());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // A missing extra or an empty list shows the empty view.
        if (reasons.isEmpty()) {
            showEmptyView();
        }
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("data", reasons.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
