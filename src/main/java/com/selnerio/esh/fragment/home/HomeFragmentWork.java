/*
 * Loads the current user's workbench from the getMyWorkbench endpoint and flattens every group's
 * items into one text row each. A tap opens the screen that getTodoActivity maps from the item's
 * Type. rows holds the items and texts their labels in the same order, so a list position indexes
 * both. The load runs from initData and again each time onJustDoIt reports the fragment visible,
 * and a Type with no mapping makes the tap do nothing.
 */
package com.selnerio.esh.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.home.HomeAccessoryAllocationActivity;
import com.selnerio.esh.activity.home.HomeAccessoryInActivity;
import com.selnerio.esh.activity.home.HomeAccessoryNetAllocationActivity;
import com.selnerio.esh.activity.home.HomeAccessoryOutActivity;
import com.selnerio.esh.activity.home.HomeAccessorySellActivity;
import com.selnerio.esh.activity.home.HomeCallCenterAdviceActivity;
import com.selnerio.esh.activity.home.HomeCallCenterBookingActivity;
import com.selnerio.esh.activity.home.HomeCallCenterEmailActivity;
import com.selnerio.esh.activity.home.HomeCallCenterOrderActivity;
import com.selnerio.esh.activity.home.HomeCallCenterShopReturnExchangeActivity;
import com.selnerio.esh.activity.home.HomeCustomerGetMoneyActivity;
import com.selnerio.esh.activity.home.HomeCustomerPayMoneyActivity;
import com.selnerio.esh.activity.home.HomeInAndOutReviewActivity;
import com.selnerio.esh.activity.home.HomeSaledExchangeActivity;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.home.HomeFragmentWorkBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-我的工作台：按分组列出待办的数量，点击进入对应的待办列表
 */
public class HomeFragmentWork extends BaseAnnotationFragment {

    private ListView listView;
    /**
     * Parallel to texts: the item at index i supplies the Type for the row labelled by texts at
     * index i.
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
        // The adapter shares the texts list, so clearing and refilling texts followed by
        // notifyDataSetChanged redraws the list.
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, texts);
        listView.setAdapter(adapter);
        loadWorkbench();
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item is looked up by position in rows, which lines up with texts
                // because both are filled together.
                Class<?> target = getTodoActivity(rows.get(position).getType());
                // Types without a mapping return null and the tap is ignored.
                if (target != null) {
                    startActivity(new Intent(mContext, target));
                }
            }
        });
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        // adapter is null until initData has run, so earlier visibility reports skip the reload.
        if (isVisibleToUser && adapter != null) {
            loadWorkbench();
        }
    }

    private void loadWorkbench() {
        HttpRequestUtils.get(ConstantValue.getMyWorkbench + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HomeFragmentWorkBean bean = new Gson().fromJson(result, HomeFragmentWorkBean.class);
                // A nonzero resultCode or missing resultValue keeps whatever rows were shown
                // before.
                if (bean.getResultCode() != 0 || bean.getResultValue() == null) {
                    return;
                }
                // Both lists are cleared together so each position keeps pointing at the same item
                // and label.
                rows.clear();
                texts.clear();
                for (HomeFragmentWorkBean.ResultValueBean group : bean.getResultValue()) {
                    for (HomeFragmentWorkBean.ResultValueBean.DataListBean row : group.getDataList()) {
                        rows.add(row);
                        // For example, a group titled A holding an item named B with value 3 shows
                        // as "A · B：3".
                        texts.add(group.getTitle() + " · " + row.getName() + "：" + row.getValue());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 待办的类型与应用菜单的key一致
     */
    private Class<?> getTodoActivity(String type) {
        // An exact, case-sensitive match against fourteen type keys, with the constant on the left
        // so a null type needs no check. For example, "HasCustomerMail" opens
        // HomeCallCenterEmailActivity, while "hascustomermail" or null falls through.
        if ("HasEnterStock".equals(type)) {
            return HomeAccessoryInActivity.class;
        } else if ("HasExportStock".equals(type)) {
            return HomeAccessoryOutActivity.class;
        } else if ("HasAuditStockOrder".equals(type)) {
            return HomeInAndOutReviewActivity.class;
        } else if ("HasAllocateStockOrder".equals(type)) {
            return HomeAccessoryAllocationActivity.class;
        } else if ("HasNetworkAllocation".equals(type)) {
            return HomeAccessoryNetAllocationActivity.class;
        } else if ("HasOrderDist".equals(type)) {
            return HomeAccessorySellActivity.class;
        } else if ("HasSaledDist".equals(type)) {
            return HomeSaledExchangeActivity.class;
        } else if ("HasFeedback".equals(type)) {
            return HomeCallCenterAdviceActivity.class;
        } else if ("HasCustomerSubscribe".equals(type)) {
            return HomeCallCenterBookingActivity.class;
        } else if ("HasCustomerMail".equals(type)) {
            return HomeCallCenterEmailActivity.class;
        } else if ("HasCustomerOrder".equals(type)) {
            return HomeCallCenterOrderActivity.class;
        } else if ("HasSaledOrder".equals(type)) {
            return HomeCallCenterShopReturnExchangeActivity.class;
        } else if ("HasStatementChargeOrder".equals(type)) {
            // equals is exact, so "HasStatementChargeOrder" and "HasStatementCharge" never shadow
            // each other whatever their order.
            return HomeCustomerGetMoneyActivity.class;
        } else if ("HasStatementCharge".equals(type)) {
            return HomeCustomerPayMoneyActivity.class;
        }
        // Null tells the click listener not to start any activity.
        return null;
    }
}
