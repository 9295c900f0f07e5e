/*
 * Shows the records found by a QR code search and opens a detail screen for the one tapped. The
 * result list arrives as a serializable intent extra and is handed to the adapter in initData. The
 * adapter and list settings are made in initView, so initView has to run first. A tap goes through
 * openItemDetail, which picks the target screen by the record's type and passes the record's ID
 * along.
 */
package com.selnerio.esh.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customer.contract.CustomerContractDetailActivity;
import com.selnerio.esh.activity.application.customer.project.AppCustomerProjectDetailActivity;
import com.selnerio.esh.activity.workorder.WorkOrderDetailActivity;
import com.selnerio.esh.adapter.home.HomeQrResultAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.home.HomeQrBean;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 二维码查询结果
 */

public class HomeQrResultActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {


    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tl)
    TitleLayout tl;

    /**
     * Holds the rows shown by the adapter; initData replaces this empty list with the one from the
     * intent, and openItemDetail indexes into it.
     */
    private List<HomeQrBean.ResultValueBean.QRCodeSearchBean> resultList = new ArrayList<>();
    private HomeQrResultAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_qr_result;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one above resultList indices, so a tap on position 1 opens
                // resultList index 0.
                openItemDetail(position - 1);
            }
        });
    }

    @Override
    public void initData() {
        // Reads the "data" extra put by the caller; the cast is unchecked, so a list of another
        // element type fails only when an element is read.
        resultList = (List<HomeQrBean.ResultValueBean.QRCodeSearchBean>) getIntent().getSerializableExtra("data");
        adapter.setData(resultList);
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setBackVisible(false);
        list_view.setXListViewListener(this);
        // Both pull gestures are switched off, which is why onRefresh and onLoadMore are left
        // empty.
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        adapter = new HomeQrResultAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 打开单据详情
     *
     * @param pos 点击的pos
     */
    private void openItemDetail(int pos) {
        //服务工单
        if (resultList.get(pos).getType() == 1) {
            // Type 1 opens the work order screen with fragment_type 1 and the record's ID as
            // workOrderId.
            Intent intent = new Intent(mContext, WorkOrderDetailActivity.class);
            intent.putExtra("fragment_type", 1);
            intent.putExtra("isFragmentIndexOrder", true);
            intent.putExtra("workOrderId", resultList.get(pos).getID());
            startActivity(intent);

        } else if (resultList.get(pos).getType() == 2) {
            // 此类型不打开详情

            //客户项目
        } else if (resultList.get(pos).getType() == 3) {

            Intent intent = new Intent(mContext, AppCustomerProjectDetailActivity.class);
            intent.putExtra("isFragmentIndexOrder", true);
            intent.putExtra("projectId", resultList.get(pos).getID());
            startActivity(intent);

            //客户合同
        } else if (resultList.get(pos).getType() == 4) {

            Intent intent = new Intent(mContext, CustomerContractDetailActivity.class);
            intent.putExtra("contractId", resultList.get(pos).getID());
            intent.putExtra("isFragmentIndexOrder", true);
            startActivity(intent);
        }
    }

}
