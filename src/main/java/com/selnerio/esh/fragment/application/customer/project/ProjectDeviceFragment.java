/*
 * 关联设备 tab of the project detail: the project's product files, twenty a page, refreshed each
 * time the tab is shown; a row opens the product file.
 */
package com.selnerio.esh.fragment.application.customer.project;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.selnerio.esh.activity.application.customer.product.ProductFileDetailActivity;
import com.selnerio.esh.adapter.application.customer.customer.CustomerDetailCustomerProductAdapter;
import com.selnerio.esh.domain.application.customer.product.ProductInfo;
import com.selnerio.esh.domain.application.customer.product.ProductResult;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the product files linked to a project, twenty per page. rows holds every page loaded so
 * far and is passed to the adapter after each reply, and a tapped row opens that product file.
 */
public class ProjectDeviceFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    private XListView listView;
    private CustomerDetailCustomerProductAdapter adapter;
    private List<ProductInfo> rows = new ArrayList<>();
    /**
     * Names the page the current or next request asks for; 1 means the list is rebuilt from
     * scratch.
     */
    private int pageIndex = 1;
    private String projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_record_list;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        listView = (XListView) getView().findViewById(R.id.lv_records);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        // The adapter gets its data only through setData in onSuccess.
        adapter = new CustomerDetailCustomerProductAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ProductFileDetailActivity.class);
                // Position 0 belongs to the XListView header, so the row index is position - 1.
                // The cast selects the Parcelable putExtra overload, and ProductFileDetailActivity
                // receives the row under "productItemFlag".
                intent.putExtra("productItemFlag", (Parcelable) rows.get(position - 1));
                startActivity(intent);
            }
        });
    }

    /**
     * Has to be set before the tab is shown, since loadRows puts projectId into the URL as it
     * stands.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public void onJustDoIt(boolean isVisible) {
        super.onJustDoIt(isVisible);
        // Skipped until initData has set listView. Each visible call restarts at page 1 behind the
        // loading dialog.
        if (isVisible && listView != null) {
            showLoadDialog();
            pageIndex = 1;
            loadRows();
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadRows();
    }

    @Override
    public void onLoadMore() {
        // pageIndex moves forward before the request, and onSuccess moves it back if the reply
        // brings nothing. For example, 2 becomes 3 here and returns to 2 on an empty reply.
        pageIndex++;
        loadRows();
    }

    private void loadRows() {
        // The project ID follows the endpoint constant directly, then come the preference values,
        // the page size and the page index.
        String url = ConstantValue.getCustomerProductsByProjectId + projectId
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId()
                + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                // An error shows the empty view and turns load-more off; rows and pageIndex are
                // not touched.
                listView.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                // Stops the dialog and both pull indicators after success or failure, since either
                // kind of request may be the one ending.
                super.onFinished();
                hideLoadingDialog();
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // rows is cleared only when the first page's reply arrives, so old rows stay
                // visible while a refresh is in flight.
                if (pageIndex == 1) {
                    rows.clear();
                }
                ProductResult response = new Gson().fromJson(result, ProductResult.class);
                // A nonzero resultCode or a missing resultValue is treated as the end of data; on
                // page 1 that leaves the list empty.
                if (response.getResultCode() == 0 && response.getResultValue() != null) {
                    rows.addAll(response.getResultValue());
                } else if (pageIndex != 1) {
                    pageIndex--;
                    showToast(R.string.there_is_no_more_data);
                }
                // Load-more stays available while any rows are present.
                if (rows.size() == 0) {
                    showEmptyView();
                    listView.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    listView.setPullLoadEnable(true);
                }
                adapter.setData(rows);
            }
        });
    }
}
