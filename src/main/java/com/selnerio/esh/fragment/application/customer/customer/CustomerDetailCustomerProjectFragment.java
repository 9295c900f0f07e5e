/*
 * Lists a customer's projects in a pull-to-refresh list that pages twenty rows at a time, and
 * opens the project detail screen on tap. The base fragment's hooks build the list, attach the
 * click listener and trigger the first load. onResume, onRefresh and reload start again at page
 * one, while onLoadMore asks for the next page. loadProjects is the single request path; its
 * callbacks fold the page into the projects list, give that list to the adapter and toggle the
 * empty view.
 */
package com.selnerio.esh.fragment.application.customer.customer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customer.project.AppCustomerProjectDetailActivity;
import com.selnerio.esh.adapter.application.customer.customer.CustomerDetailCustomerProjectAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.project.CustomerProjectBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailCustomerProjectFragment extends BaseAnnotationFragment
        implements XListView.IXListViewListener {
    @BindView(R.id.list_view)
    XListView list_view;

    private CustomerDetailCustomerProjectAdapter adapter;
    /**
     * One-based page number for the next request; page one also means the next response replaces
     * the held rows.
     */
    private int pageIndex = 1;
    /**
     * Sent as the customerId query value; it is empty until setCustomerId is called.
     */
    private String customerId = "";
    /**
     * Rows collected over all loaded pages, kept in the order passed to the adapter so tap
     * positions map onto it.
     */
    private List<CustomerProjectBean.ResultValueBean> projects = new ArrayList<>();

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, AppCustomerProjectDetailActivity.class);
                // the list's header view shifts positions by one
                intent.putExtra("projectId", projects.get(position - 1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Loads with the current pageIndex, which is one on a new fragment, without the loading
        // dialog.
        loadProjects();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more is off until a successful page leaves rows in the list.
        list_view.setPullLoadEnable(false);
        adapter = new CustomerDetailCustomerProjectAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        // The page number is incremented first, so the request names the page being fetched, for
        // example 2 right after page 1.
        pageIndex++;
        loadProjects();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadProjects();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground refetches page one with the loading dialog, replacing the
        // held rows.
        reload();
    }

    private void loadProjects() {
        final int requestedPage = pageIndex;
        // As with contracts, the service-space id is appended directly after the base constant
        // with no key added here; the query also carries userId and a fixed page size of 20.
        HttpRequestUtils.request(ConstantValue.getCustomerProjectsBySearchKey + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId="
                + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&customerId=" + customerId + "&pageSize=20&pageIndex=" + requestedPage,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // A later page made obsolete by a return to page one is dropped.
                        if (requestedPage > pageIndex) {
                            return;
                        }
                        // The page-one response replaces what is held, and later pages append.
                        if (1 == requestedPage) {
                            projects.clear();
                        }
                        Gson gson = new Gson();
                        CustomerProjectBean bean = gson.fromJson(result, CustomerProjectBean.class);
                        // A ResultCode of -1 on a page after the first is reported as no more
                        // data; page one shows no toast.
                        if (requestedPage != 1 && -1 == bean.getResultCode()) {
                            showToast(R.string.there_is_no_more_data);
                        }
                        projects.addAll(bean.getResultValue());
                        // The empty view and the load-more flag depend on the merged list, not on
                        // the ResultCode.
                        if (null == projects || 0 == projects.size()) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        // The adapter is handed the entire accumulated list, not only the new
                        // page.
                        adapter.setData(projects);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // A failed request shows the empty view and disables load-more even when
                        // earlier rows are held.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Closes the dialog that reload opened and stops both pull indicators.
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }
                });
    }

    /**
     * Starts again at page one with the loading dialog shown; it can be called from outside the
     * fragment.
     */
    public void reload() {
        showLoadDialog();
        pageIndex = 1;
        loadProjects();
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    protected int getLayoutId() {
        // This layout is shared with the contract and product fragments and must contain the
        // list_view XListView.
        return R.layout.fragment_detail_contact;
    }
}
