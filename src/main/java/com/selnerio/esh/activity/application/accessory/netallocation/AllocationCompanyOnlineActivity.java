/*
 * Shows a paged, searchable list of online logistics companies and returns the tapped one to the
 * caller. Refresh, load more, clearing the search and submitting a search each set searchKey and
 * pageIndex and then call loadCompanies, which asks for one page of 20 rows. The first page
 * replaces what is shown and later pages are added to the end. A row tap returns that company in
 * the "list" extra with RESULT_OK and closes the screen.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.workorder.LogisticsCompanyOnlineAdapter;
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
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class AllocationCompanyOnlineActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView mListView;
    SimpleSearchView mSimpleSearchView;
    TitleLayout tl;

    /**
     * All pages loaded so far, in order; the full list is passed to the adapter after every page.
     */
    private List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> companies = new ArrayList<LogisticsBean.ResultValueBean.ExpressCompanyListBean>();
    private LogisticsCompanyOnlineAdapter adapter;
    private int pageIndex = 1;// 当前页
    /**
     * Empty means no filter; set on submit and reset when the query is deleted.
     */
    private String searchKey = "";
    /**
     * Read from the intent and handed to intent2Main when the close button is tapped.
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
        adapter = new LogisticsCompanyOnlineAdapter(this);
        mListView.setAdapter(adapter);
        loadCompanies();
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The list view position is one ahead of the companies index, so position 1 picks
                // the first company.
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
                // Deleting the query returns to page 1 of the unfiltered list.
                searchKey = "";
                loadCompanies();
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // The text is taken from the view, not from the query argument.
                searchKey = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入物流公司名称");
                } else {
                    // A new search starts over at page 1, so its results replace the current list.
                    pageIndex = 1;
                    loadCompanies();
                }

                return false;
            }

        });

    }

    @Override
    public void onLoadMore() {
        // The page number is raised before fetching; after pages 1 and 2 this requests page 3 and
        // adds it after the 40 rows already shown.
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
        String encodedKey = searchKey;
        try {
            encodedKey = URLEncoder.encode(searchKey, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = ConstantValue.getExpressCompanys + "searchKey=" + encodedKey + "&type=Online&pageSize=20&pageIndex="
                + pageIndex;
        // The type is fixed to Online and the page size to 20; searchKey and pageIndex are read
        // from the fields when the call is made.
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            private boolean succeeded;

            @Override
            public void onFinished() {
                hideLoadingDialog();
                // On page 1 the list scrolls to its first row, so a refresh or new search shows
                // the top.
                if (pageIndex == 1) {
                    mListView.setSelection(0);
                }
                // Both indicators are stopped whichever gesture started the load, since refresh
                // and load more share this method.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // A failed load more steps the page back so the next attempt asks for it again.
                if (!succeeded && pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Clearing only on page 1 is what lets load more append while refresh and search
                // replace.
                if (pageIndex == 1) {
                    companies.clear();
                }
                Gson gson = new Gson();
                KeyValueBean responseBeans = gson.fromJson(response, KeyValueBean.class);
                List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> rt = responseBeans.getResultValue();
                companies.addAll(rt);
                // The whole accumulated list goes to the adapter each time, not only the new page.
                adapter.setData(companies);
                succeeded = true;
            }
        });
    }
}
