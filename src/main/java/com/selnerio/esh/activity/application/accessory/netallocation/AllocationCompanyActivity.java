/*
 * Shows a paged, searchable list of offline logistics companies and returns the tapped one to the
 * caller. Pull to refresh, load more, clearing the search and submitting a search each set
 * searchKey and pageIndex and then call loadCompanies, which fetches one page of 20. Page 1
 * replaces the list, and later pages are added to its end. A row tap puts that company in the
 * "list" extra with RESULT_OK and closes the screen.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.workorder.LogisticsCompanyAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.KeyValueBean;
import com.selnerio.esh.domain.workorder.LogisticsBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllocationCompanyActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView mListView;
    SimpleSearchView mSimpleSearchView;
    TitleLayout tl;

    /**
     * All pages loaded so far, in order; the whole list is handed to the adapter again after each
     * page.
     */
    private List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> companies = new ArrayList<LogisticsBean.ResultValueBean.ExpressCompanyListBean>();
    private LogisticsCompanyAdapter adapter;
    /**
     * Empty means no filter; it is set on submit and reset when the query is deleted.
     */
    private String searchKey = "";
    private int pageIndex = 1;// 当前页
    /**
     * Read from the intent and passed to intent2Main when the close button is tapped.
     */
    private boolean fromIndexOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_company;

    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(fromIndexOrder);
            }
        });
        mListView.setPullRefreshEnable(true);// 设置可刷新
        mListView.setPullLoadEnable(true);// 设置可加载更多
        mListView.setXListViewListener(this);
    }

    @Override
    public void initData() {
        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        adapter = new LogisticsCompanyAdapter(this);
        mListView.setAdapter(adapter);
        loadCompanies();
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The list view position runs one ahead of the companies index, so position 1
                // returns the first company.
                intent.putExtra("list", (Serializable) companies.get(position - 1));// 上面一个是key,不能重复,否则会覆盖以前键值
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // 刷新页面
                pageIndex = 1;
                // Clearing the search goes back to page 1 of the unfiltered list.
                searchKey = "";
                loadCompanies();
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query is read from the view, not from the query argument.
                searchKey = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入物流公司名称");
                } else {
                    // A new search starts again at page 1, so its results replace the old list.
                    pageIndex = 1;
                    loadCompanies();
                }

                return false;
            }

        });
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before fetching; after pages 1 and 2 this asks for page 3 and
        // adds its rows after the 40 already shown.
        pageIndex++;
        loadCompanies();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadCompanies();
    }

    private void loadCompanies() {
        // 联网取数据
        final int requestedPage = pageIndex;
        String url = ConstantValue.getExpressCompanys + "searchKey=" + Uri.encode(searchKey) + "&type=Offline&pageSize=20&pageIndex="
                + requestedPage;
        // The type is fixed to Offline and the page size to 20; searchKey and pageIndex come from
        // the fields at the moment of the call.
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                hideLoadingDialog();
                // On page 1 the list scrolls back to its first row, so a new search or refresh
                // starts at the top.
                if (requestedPage == 1) {
                    mListView.setSelection(0);
                }
                // Both indicators are stopped whatever started the load, since refresh and load
                // more share this method.
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Clearing only on page 1 is what makes load more append and refresh or search
                // replace.
                if (requestedPage == 1) {
                    companies.clear();
                }
                Gson gson = new Gson();
                KeyValueBean responseBeans = gson.fromJson(response, KeyValueBean.class);
                List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> rt = responseBeans.getResultValue();
                if (rt != null) {
                    companies.addAll(rt);
                }
                // The whole accumulated list is passed each time, not just the new page.
                adapter.setData(companies);
            }
        });
    }
}
