/*
 * Fetches pending work-order counts for the current service space and user and flattens every
 * group into one text row per item. Tapping a row opens WorkOrderSearchFromHomeWorkActivity with
 * the item's ID, Type and SubValue. rows and texts are filled in lockstep, so a list position
 * indexes both. The fetch runs from initData and again whenever onJustDoIt reports the fragment
 * visible.
 */
package com.selnerio.esh.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.home.WorkOrderSearchFromHomeWorkActivity;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.home.HomeFragmentWorkBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-待处理工单：各工单视图中待处理的数量，点击进入该视图的工单列表
 */
public class HomeFragmentOrder extends BaseAnnotationFragment {

    private ListView listView;
    /**
     * Kept parallel to texts: index i of each list describes the same list row.
     */
    private List<HomeFragmentWorkBean.ResultValueBean.DataListBean> rows = new ArrayList<>();
    private List<String> texts = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_list;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        listView = getView().findViewById(R.id.list_view);
        // The adapter shares the texts list, so refilling texts and calling notifyDataSetChanged
        // redraws the rows.
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, texts);
        listView.setAdapter(adapter);
        loadPendCount();
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView has no header, so the position indexes rows directly.
                HomeFragmentWorkBean.ResultValueBean.DataListBean row = rows.get(position);
                Intent intent = new Intent(mContext, WorkOrderSearchFromHomeWorkActivity.class);
                intent.putExtra("viewIdFlag", row.getID());
                intent.putExtra("viewTypeFlag", row.getType());
                intent.putExtra("pendstate", row.getSubValue());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        // adapter is null until initData has run, so visibility reports that come earlier skip the
        // reload.
        if (isVisibleToUser && adapter != null) {
            loadPendCount();
        }
    }

    private void loadPendCount() {
        HttpRequestUtils.get(ConstantValue.getPendWorkCount + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HomeFragmentWorkBean bean = new Gson().fromJson(result, HomeFragmentWorkBean.class);
                // A failed or empty response leaves the previous rows on screen.
                if (bean.getResultCode() != 0 || bean.getResultValue() == null) {
                    return;
                }
                // Both lists are cleared together so their positions stay aligned.
                rows.clear();
                texts.clear();
                for (HomeFragmentWorkBean.ResultValueBean group : bean.getResultValue()) {
                    for (HomeFragmentWorkBean.ResultValueBean.DataListBean row : group.getDataList()) {
                        rows.add(row);
                        // Each label is the group title, the item name and its value; for example,
                        // group A with item B valued 3 shows as "A · B：3".
                        texts.add(group.getTitle() + " · " + row.getName() + "：" + row.getValue());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
