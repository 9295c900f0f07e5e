/*
 * The work-order tab: loads the user's work-order views from the server, grouped under their key,
 * and lists each group's views with their counts. A view row opens WorkOrderViewListActivity
 * (through WorkOrderViewChildAdapter). The title bar's "+" opens CreateOrderTypeActivity and its
 * map icon OrderMapActivity. The views are reloaded each time the tab becomes visible.
 */
package com.selnerio.esh.fragment.workorder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.workorder.CreateOrderTypeActivity;
import com.selnerio.esh.activity.workorder.OrderMapActivity;
import com.selnerio.esh.adapter.workorder.WorkOrderViewChildAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.WorkOrderViewListBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class FragmentWorkOrder extends BaseAnnotationFragment {
    /**
     * Left package-private so that FragmentWorkOrder$$ViewBinder, in the same package, can assign
     * it and null it again.
     */
    TitleLayout tl;
    LinearLayout ll_view_groups;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_order;
    }

    @Override
    public void initView() {
        // The calls chain on the TitleLayout. The second right slot holds the map icon and the
        // third holds the add icon; each slot gets its own listener.
        tl.setTitle("工单").setBackVisible(false)
                .setRight2Icon(R.mipmap.explain_marker).setRight2Visible(true)
                .setRight3Icon(R.drawable.work_order_status_bar_add).setRight3Visible(true)
                .setOnRight2Listener(new TitleLayout.OnRight2Listener() {
                    @Override
                    public void onRight2Click() {
                        startActivity(new Intent(mContext, OrderMapActivity.class));
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        startActivity(new Intent(mContext, CreateOrderTypeActivity.class));
                    }
                });
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onJustDoIt(boolean visible) {
        super.onJustDoIt(visible);
        if (visible && ll_view_groups != null) {
            loadViews();
        }
    }

    private void loadViews() {
        // The query parameters are appended straight onto ConstantValue.getWorkOrderViewList with
        // no "?" of their own, unlike the dispatch lists that add one. That constant must
        // therefore already end where parameters can start. Preference values are inserted as they
        // are, without encoding.
        String url = ConstantValue.getWorkOrderViewList
                + "serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                WorkOrderViewListBean bean = new Gson().fromJson(result, WorkOrderViewListBean.class);
                // Old groups are cleared before the result is checked. A failed or empty answer
                // therefore shows the empty view and never stale groups from an earlier load.
                ll_view_groups.removeAllViews();
                // A nonzero resultCode, a null resultValue or an empty resultValue all lead to the
                // empty view. Each listed group gets one header row with its key and a list of its
                // value items.
                if (bean.getResultCode() != 0 || bean.getResultValue() == null || bean.getResultValue().isEmpty()) {
                    showEmptyView();
                    return;
                }
                hideEmptyView();
                for (WorkOrderViewListBean.ResultValueBean group : bean.getResultValue()) {
                    // The group view is inflated against ll_view_groups so that the container's
                    // layout params apply, but with attachToRoot false; it is added by hand after
                    // its title and adapter are set.
                    View groupView = LayoutInflater.from(mContext).inflate(R.layout.item_work_order_view_group, ll_view_groups, false);
                    ((TextView) groupView.findViewById(R.id.tv_title)).setText(group.getKey());
                    ((ExpendListView) groupView.findViewById(R.id.lv_list)).setAdapter(new WorkOrderViewChildAdapter(mContext, group.getValue()));
                    ll_view_groups.addView(groupView);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A network failure only shows a toast. removeAllViews runs on success only, so
                // the groups from the last good load stay on screen.
                showErrToast();
            }
        });
    }
}
