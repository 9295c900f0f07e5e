/*
 * Lists the process records that the detail screen passes under the "bean" extra, using an
 * XListView with pull-to-refresh and load-more turned off. initData hands the list to
 * processAdapter, which initView creates, so initView must run before initData.
 */
package com.selnerio.esh.activity.application.settlement.customersettlementform;

import android.content.Intent;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.InAndOutAccessoryProcessAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.base.BaseProcessBean;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class CustomerSettlementFormDetailProgressActivity extends BaseAnnotationActivity implements XListView.IXListViewListener{

    XListView xlist_view;
    TitleLayout title_layout;

    private InAndOutAccessoryProcessAdapter processAdapter;
    private List<BaseProcessBean> processes = new ArrayList<>();
    private String exchangeOrderId="";//互换单号

    @Override
    public void addListneer() {
    }

    @Override
    public void initData() {
        // Unchecked cast of the extra. A missing extra yields null and shows the empty view, while
        // a non-null empty list hides it and leaves the list blank.
        processes = (List<BaseProcessBean>) getIntent().getSerializableExtra("bean");
        exchangeOrderId=getIntent().getStringExtra("ExchangeOrderID");
        processAdapter.setData(processes);
        if (processes==null){
            showEmptyView();
        }else {
            hideEmptyView();
        }

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        title_layout.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Close returns to MainActivity with no extras.
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                });

        processAdapter = new InAndOutAccessoryProcessAdapter(mContext);

        // Both pull modes are disabled below, so onRefresh and onLoadMore are never expected to
        // act.
        xlist_view.setXListViewListener(this);
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setAdapter(processAdapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement_form_detail_progress;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
