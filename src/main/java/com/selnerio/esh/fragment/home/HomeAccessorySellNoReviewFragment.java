/*
 * Shows a paged, searchable, filterable list of accessory sell records fetched with state=1 fixed
 * in the query, and opens a detail screen with the tapped record's id. The query state lives in
 * pageIndex, searchKey and condition. Each entry point sets these and calls loadData, whose
 * callback rebuilds or extends resultList and pushes it to the adapter. Loading starts in onResume
 * instead of initData, so the list is fetched again from page 1 whenever the fragment resumes.
 */
package com.selnerio.esh.fragment.home;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.accessory.accessorysell.AccessorySellDetailActivity;
import com.selnerio.esh.activity.home.HomeAccessorySellActivity;
import com.selnerio.esh.adapter.application.accessory.accessorysell.AccessorySellAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessorysell.AccessorySellBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.MessageEvent;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeAccessorySellNoReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    LinearLayout ll;

    private int pageIndex = 1;
    /**
     * Both values start empty, so the first request sends empty condition and searchKey
     * parameters.
     */
    private String searchKey = "", condition = "";
    /**
     * The adapter does not hold this list. It only sees the contents through setData at the end of
     * each successful response.
     */
    private List<AccessorySellBean.ResultValueBean> resultList = new ArrayList<>();
    private AccessorySellAdapter adapter;

    @Override
    public void addListneer() {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(mContext, AccessorySellDetailActivity.class);
                // The row position runs one ahead of the resultList index, so position 1 reads
                // index 0.
                i.putExtra("id", resultList.get(position - 1).getID());
                startActivity(i);
            }
        });

        // 搜索监听器
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search();
                return false;
            }
        });

        // 删除文本监听
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // This reloads directly because search() would reject the now-empty key with a
                // toast.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadDialog();
                loadData();
            }
        });

        // 监听文本内容是否改变
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only a box that has just become empty triggers a reload; typing alone sends
                // nothing.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadDialog();
                    loadData();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

    }

    /**
     * This is left empty because onResume does the first load and every reload after returning to
     * this screen.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("输入单据编号/订单编号/联系人/联系电话/物流单号");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        // Until the first setData call, the adapter has no data to show.
        adapter = new AccessorySellAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_review;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        // pageIndex 2 becomes 3, and the request asks for rows 41–60.
        pageIndex ++;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
        if (msg.getMessage().equals("dismiss")) {

        }
    }

    @Override
    public void onRefresh() {
        // searchKey and condition are kept, and onSuccess clears the old rows when page 1 arrives.
        pageIndex = 1;
        loadData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
            case R.id.back:
                ((HomeAccessorySellActivity)mContext).refresh();
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the detail screen resets the list to page 1 with the current search and
        // filter.
        pageIndex = 1;
        showLoadDialog();
        loadData();
    }

    private void loadData() {
        // The search key is encoded; other values are concatenated as is. Unlike the out-review
        // list, there is no userId or type parameter, and state is 1.
        String url = ConstantValue.getOrderDistBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType() + "&condition=" + condition + "&searchKey=" + Uri.encode(searchKey) + "&state=1&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.sendRequest(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 replaces the rows so that refresh and onResume reloads do not duplicate
                // them.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                AccessorySellBean bean = new Gson().fromJson(result, AccessorySellBean.class);
                if (bean.getResultCode() == 0) {
                    resultList.addAll(bean.getResultValue());
                    // This tests the accumulated list, so an empty later page still leaves load
                    // more on.
                    if (resultList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    // A failing code keeps already loaded rows when the page is past 1, steps
                    // the page back and shows a toast.
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        pageIndex--;
                        showToast(R.string.no_more_data);
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                adapter.setData(resultList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // This path is taken on any transport error, whatever the page.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                // Runs after both outcomes, so the dialog and pull indicators always stop.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();

            }
        });
    }

    private void search() {
        // A blank key sends no request and leaves the state unchanged.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.res_input_search_text_empty);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadDialog();
            loadData();
        }
    }

    /**
     * 应用筛选条件
     * @param condition
     * @param name
     */
    public void applyFilter(String condition, String name) {
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        resultList.clear();
        loadData();
        // The label bar appears only when a display name is given; the condition applies either
        // way.
        if (!TextUtils.isEmpty(name)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(name);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }

}
