/*
 * Lists the allocations linked to one work order and opens an allocation's detail when a row is
 * tapped. initData reads the work order id from the intent and attaches an empty adapter. onResume
 * then fetches the list with the id and several preference values as query parameters. That
 * happens on every return to the screen, so the list reloads after visiting the create or detail
 * screens. The response fills the shared allocationList, which both the adapter and the click
 * listener read, and the empty view is shown when nothing usable comes back.
 */
package com.selnerio.esh.activity.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.selnerio.esh.activity.application.accessory.netallocation.AllocationCreateActivity;
import com.selnerio.esh.activity.application.accessory.netallocation.AllocationDetailActivity;
import com.selnerio.esh.adapter.application.accessory.netallocation.AllocationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationBean;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationListBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import com.selnerio.esh.R;

public class WorkOrderAllocationListActivity extends BaseAnnotationActivity {
    RelativeLayout rl;
    XListView xlist_view;
    TitleLayout tl;

    private String workOrderId;
    private AllocationAdapter adapter;
    /**
     * This is one list instance for the whole screen: the loader clears and refills it, and row
     * clicks index into it, so it is never replaced.
     */
    private List<AllocationBean> allocationList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_list;
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped row's allocation ID travels to the detail screen as an extra, and
                // position i maps to list index i - 1.
                Intent intent = new Intent(mContext, AllocationDetailActivity.class);
                // position 0 is the list header
                intent.putExtra(AllocationDetailActivity.EXTRA_ALLOCATION_ID, allocationList.get(i - 1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        workOrderId = getIntent().getStringExtra("workOrderId");
        adapter = new AllocationAdapter(this);
        xlist_view.setAdapter(adapter);

        // The add button in the title bar is shown only when the service network type is greater
        // than 1; for example, type 2 shows it and type 1 hides it.
        if (getPreferences().getServiceNetworkType() >1) {
            tl.setRight1Visible(true);
        } else {
            tl.setRight1Visible(false);
        }
    }

    @Override
    public void initView() {
        // The right icon starts hidden here, and its tap opens the allocation create screen
        // without passing the work order id.
        tl.setBackVisible(false)
                .setRight1Icon(R.mipmap.add_bg)
                .setRight1Visible(false).setOnRight1Listener(new TitleLayout.OnRight1Listener() {
            @Override
            public void onRight1Click() {
                    startActivity(new Intent(mContext, AllocationCreateActivity.class));
            }
        });

        // Both pull gestures are off, so the list changes only through the onResume reload.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload runs in onResume rather than once in initData, so changes made on other
        // screens appear when the user comes back.
        loadAllocations();
    }

    private void loadAllocations() {
        // The query string is built by plain concatenation: the work order id is appended directly
        // to the base address, followed by space, user and network values from preferences.
        HttpRequestUtils.get(ConstantValue.getAllocationByWorkOrderId + workOrderId
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request shows the empty view but leaves the previous rows in
                // allocationList and the adapter.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                // onFinished runs after both success and error, so the loading dialog and list
                // indicators are reset either way.
                super.onFinished();
                hideLoadingDialog();
                xlist_view.stopRefresh();
                xlist_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    // Gson maps the whole response onto AllocationListBean, and the rows come from
                    // its result value.
                    AllocationListBean bean = new Gson().fromJson(result, AllocationListBean.class);
                    List<AllocationBean> data = bean.getResultValue();
                    // Clearing and refilling the same list keeps it in step with the click
                    // listener's index lookup. If the parse gives no bean, the exception is caught
                    // below and the empty view is shown; no result list counts as an empty list.
                    allocationList.clear();
                    if (data != null) {
                        allocationList.addAll(data);
                    }
                    // The same list object is handed to the adapter, so the adapter and the click
                    // listener see the same rows in the same order.
                    adapter.setData(allocationList);
                    if (allocationList == null || allocationList.size() == 0) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showEmptyView();
                }
            }
        });
    }
}
