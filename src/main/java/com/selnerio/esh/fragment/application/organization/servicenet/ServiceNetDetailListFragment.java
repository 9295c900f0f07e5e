/*
 * Lists the people of one service network page by page and opens a person's detail screen on tap.
 * loadPersons builds a query from the preferences, networkId and pageIndex. Its success handler
 * merges the page into personList, toggles the empty view and pull-to-load, and hands the list to
 * the adapter. onJustDoIt with true and onRefresh reset pageIndex to 1, while onLoadMore advances
 * it, so pageIndex is state shared between a request and its callback.
 */
package com.selnerio.esh.fragment.application.organization.servicenet;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.organization.personmanager.OrganizationPersonDetailActivity;
import com.selnerio.esh.adapter.application.organization.personmanager.OrganizationPersonListAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class ServiceNetDetailListFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    XListView mXListView;
    LinearLayout ll_no_per;

    private OrganizationPersonListAdapter adapter;
    private List<OrganizationPersonListBean.ResultValueBean> personList = new ArrayList<>();
    private String networkId = "";
    /**
     * Page numbers start at 1. The value is read when the URL is built and again in onSuccess to
     * decide between clearing and appending.
     */
    private int pageIndex = 1 ;

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
       mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               Intent intent = new Intent(mContext, OrganizationPersonDetailActivity.class);
               // One is subtracted from the clicked position, so list position 0 is treated as a
               // non-data row and position 1 maps to personList index 0.
               intent.putExtra("servicePersonId", personList.get(position-1).getID());
               startActivity(intent);
           }
       });
    }

    @Override
    public void initView() {
        // Only pull-to-refresh starts enabled. Pull-to-load is switched on in onSuccess once the
        // list holds at least one person.
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        adapter = new OrganizationPersonListAdapter(mContext);
        mXListView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_net_detail_list;
    }

    /* 执行可见执行的方法，获取数据和刷新界面*/
    @Override
    public void onJustDoIt(boolean isInflat) {
        super.onJustDoIt(isInflat);
        if (isInflat){
            showLoadDialog();
            pageIndex = 1;
            // The list is cleared here as well as in onSuccess, so the list the adapter later
            // receives starts empty on a fresh visit.
            personList.clear();
            loadPersons();
        }
    }

    @Override
    public void onLoadMore() {
        // For example, after page 1 a pull-up requests pageIndex=2 with pageSize=20, and onSuccess
        // appends those rows after the first 20.
        pageIndex ++;
        loadPersons();
    }

    @Override
    public void onRefresh() {
        // The list is not cleared here. onSuccess clears it when the page-1 response arrives, so
        // the old rows stay visible until then.
        pageIndex = 1;
        loadPersons();
    }

    /*加载人员数据*/
    private void loadPersons() {
        // searchKey and condition are sent empty, and the page size is fixed at 20 per request.
        String url = ConstantValue.getServicePersonBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&searchKey=&condition=&networkId="
                + networkId + "&pageSize=20&pageIndex=" + pageIndex;
        final int requestPage = pageIndex;

        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (requestPage == pageIndex && requestPage > 1) {
                    pageIndex--;
                }
                // A failed request shows the empty view whatever rows are already listed.
                // onFinished still runs the cleanup.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage != pageIndex) {
                    return;
                }
                // A page-1 response replaces the whole list, which covers both a refresh and the
                // first load.
                if (pageIndex == 1) {
                    personList.clear();
                }
                Gson gson = new Gson();
                OrganizationPersonListBean bean = gson.fromJson(result,OrganizationPersonListBean.class);
                // On later pages, a -1 result code shows the end-of-data toast, and the result
                // value is still added below.
                if (pageIndex != 1) {
                    if (bean.getResultCode() == -1) {
                        showToast(R.string.load_data_across_the_line);
                    }
                }
                personList.addAll(bean.getResultValue());


                // With no people listed, the empty view is shown and pull-to-load is turned off.
                // Otherwise both are reversed.
                if (personList == null || personList.size() == 0) {
                    showEmptyView();
                    mXListView.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    mXListView.setPullLoadEnable(true);
                }
                // The adapter is handed the same list instance each time, holding every page
                // fetched so far.
                adapter.setData(personList);
            }
        });
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }
}
