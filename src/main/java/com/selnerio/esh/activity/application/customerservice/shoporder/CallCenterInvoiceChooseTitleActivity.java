/*
 * Shows the invoice titles the server returns for one customer and hands the tapped one back to
 * the caller. initData reads the "customerId" and "type" extras from the launching intent and
 * calls loadTitles. loadTitles builds a GET query from the stored preferences plus those two
 * extras. Its success callback refills chooseTitleList and passes it to the adapter. A row tap
 * returns the matching entry under the "data" extra with RESULT_OK and closes the screen.
 */
package com.selnerio.esh.activity.application.customerservice.shoporder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.selnerio.esh.adapter.application.customerservice.shoporder.CallCenterOrderChooseTitleAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderChooseTitleBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.selnerio.esh.R;

/**
 * 开专票选择抬头
 */

public class CallCenterInvoiceChooseTitleActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * Assigned by the companion view binder, and null until that binding has run.
     */
    XListView list_view;

    private String customerId;//客户id
    /**
     * The same list instance is cleared and refilled on every response and never replaced, so the
     * adapter and the item click handler always read the current titles.
     */
    private List<CallCenterOrderChooseTitleBean.ResultValueBean> chooseTitleList = new ArrayList<>();
    private CallCenterOrderChooseTitleAdapter adapter;
    /**
     * Passed unchanged to the server as the "type" query parameter.
     */
    private String type; //工单不同的type,获取不同的客户抬头

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_invoice_choose_title;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The clicked position is shifted down by one before indexing, so a row reported
                // at position 1 returns chooseTitleList.get(0); the entry must be Serializable to
                // travel in the result intent.
                intent.putExtra("data", (Serializable) chooseTitleList.get(position - 1));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        customerId = getIntent().getStringExtra("customerId");
        type = getIntent().getStringExtra("type");
        loadTitles();//加载数据
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        // With both pull modes off and empty onRefresh/onLoadMore bodies, the only load is the one
        // started from initData.
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        adapter = new CallCenterOrderChooseTitleAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }


    /**
     * 客户抬头查询
     */
    private void loadTitles() {
        // The company id is appended directly after the URL constant and every later value starts
        // with "&", so the constant must end ready to take the first parameter value.
        HttpRequestUtils.get(ConstantValue.getInvoiceTitle + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&customerId=" + customerId +
                "&type=" + type, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Runs after both success and error, so the list's refresh and load-more
                // indicators stop whatever the outcome.
                list_view.stopRefresh();//刷新得停
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // Cleared before parsing so titles from an earlier response never mix with the new
                // ones.
                chooseTitleList.clear();
                CallCenterOrderChooseTitleBean chooseList = new Gson().fromJson(s, CallCenterOrderChooseTitleBean.class);
                // A ResultCode of -1 only shows a toast; the list is still filled from
                // getResultValue below.
                if (chooseList.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                if (chooseList.getResultValue() != null) {
                    chooseTitleList.addAll(chooseList.getResultValue());
                }
                // The empty view is shown when the response carried no titles, and hidden
                // otherwise.
                if (chooseTitleList == null || chooseTitleList.size() == 0) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
                adapter.setData(chooseTitleList);
            }
        });
    }

}
