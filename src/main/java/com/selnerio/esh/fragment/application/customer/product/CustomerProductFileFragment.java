/*
 * 相关附件 tab of the product file detail: the product file's files, refreshed each time the tab
 * is shown; a row opens the file's address.
 */
package com.selnerio.esh.fragment.application.customer.product;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.selnerio.esh.adapter.application.customer.customer.CustomerDetailFileAdapter;
import com.selnerio.esh.domain.application.customer.project.ProjectFileBean;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a product file's attachments in an XListView, twenty per page. rows is shared with the
 * adapter and holds every page loaded so far, and pageIndex names the page the current or next
 * request asks for.
 */
public class CustomerProductFileFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    private XListView listView;
    private CustomerDetailFileAdapter adapter;
    private List<ProjectFileBean.ResultValueBean> rows = new ArrayList<>();
    /**
     * Pages count from 1. Page 1 replaces rows, and later pages are appended.
     */
    private int pageIndex = 1;
    private String productId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_record_list;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // initData runs once the view exists, so listView is set here; until then it is null,
        // which onJustDoIt checks. Load-more starts off and is switched on only after a reply
        // leaves rows non-empty.
        listView = (XListView) getView().findViewById(R.id.lv_records);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        adapter = new CustomerDetailFileAdapter(getActivity(), rows);
        listView.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 of the XListView is its header, so the tapped row is rows[position -
                // 1]. Its file path is opened with whichever app the user picks from the chooser.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(rows.get(position - 1).getFilePath()));
                startActivity(Intent.createChooser(intent, ""));
            }
        });
    }

    /**
     * Must be called before the tab is shown, because loadRows puts productId into the query as it
     * stands.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public void onJustDoIt(boolean isVisible) {
        super.onJustDoIt(isVisible);
        // Skips calls that arrive before initData has found the list. Each visible call reloads
        // from page 1 behind the loading dialog.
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
        // pageIndex is advanced before the request, and onSuccess steps it back if that page
        // brings nothing. For example, with pages 1 and 2 shown, a load-more asks for 3, and an
        // empty reply returns pageIndex to 2 for the next try.
        pageIndex++;
        loadRows();
    }

    private void loadRows() {
        String url = ConstantValue.getCustomerProductFile + "?customerProductId=" + productId
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId()
                + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                // After an error the empty view shows and load-more is turned off until a later
                // success.
                listView.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the dialog and both pull indicators are
                // stopped whichever of them started the request.
                super.onFinished();
                hideLoadingDialog();
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing only once the reply has arrived keeps the old rows on screen during a
                // refresh.
                if (pageIndex == 1) {
                    rows.clear();
                }
                ProjectFileBean response = new Gson().fromJson(result, ProjectFileBean.class);
                // A nonzero resultCode or a null resultValue counts as no data. On page 1 rows
                // stays empty; on later pages the rows already loaded remain.
                if (response.getResultCode() == 0 && response.getResultValue() != null) {
                    rows.addAll(response.getResultValue());
                } else if (pageIndex != 1) {
                    pageIndex--;
                    showToast(R.string.there_is_no_more_data);
                }
                // Load-more is offered whenever any rows exist, even if the last page had fewer
                // than twenty.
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
