/*
 * Shows a paged list of accessory in/out records fetched with type=2 and state=2 fixed in the
 * query, with keyword search, a filter driven by the hosting activity, and a tap that opens the
 * record's review detail. The fields pageIndex, searchKey and condition hold the query state.
 * Every entry point (first load, search, clearing the box, filter, pull refresh, load more) sets
 * them and then calls loadData. Its callback either replaces resultList or appends to it,
 * depending on whether pageIndex is 1, and then hands the list to the adapter.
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
import com.selnerio.esh.activity.application.accessory.inandoutaudit.InAndOutReviewDetailActivity;
import com.selnerio.esh.activity.home.HomeAccessoryOutActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.InStorageListBean;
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

public class HomeAccessoryOutReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView list_view; // 列表
    TextView tv_goSearch; // 查询
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;

    private int pageIndex = 1; // 页码
    private String searchKey = ""; // 搜索关键字
    private String condition = ""; // 搜索条件
    private int requestSeq = 0; // 最近一次请求的序号
    /**
     * This is the same list instance given to the adapter in initView. It is cleared before page-1
     * reloads and appended to for later pages, so its indices match the rows shown.
     */
    private List<InStorageListBean.ResultValueBean> resultList = new ArrayList<>(); // 用于显示列表的数据

    private AccessoryInStorageAdapter adapter;

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(mContext, InAndOutReviewDetailActivity.class);
                // The list position runs one ahead of the resultList index, so row position 1
                // reads resultList index 0.
                i.putExtra("id", resultList.get(position - 1).getID());
                // A product type of 1 maps to "配件" and any other value maps to "成品".
                i.putExtra("title1", resultList.get(position - 1).getProductType() == 1 ? "配件" : "成品");
                // A type of 1 gives "入库单" and 2 gives "出库单"; any other value, such as 3, falls
                // through to "库存调拨单".
                i.putExtra("title2", resultList.get(position -1).getType() == 1 ? "入库单" : (resultList.get(position -1).getType() == 2 ? "出库单" : "库存调拨单"));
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
                // This reloads directly instead of going through search(), because search()
                // rejects an empty key with a toast and sends no request.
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
                // Only a box that has just become empty reloads. Typing text sends nothing until
                // the user submits or taps the search button.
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

    @Override
    public void initData() {
        pageIndex = 1;
        showLoadDialog();
        loadData();
    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("请输入出库单编号");

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load more stays off until a response leaves resultList non-empty.
        list_view.setPullLoadEnable(false);
        adapter = new AccessoryInStorageAdapter(mContext, resultList);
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
        // Each pull-up asks for the next page. After two load-mores from page 1, pageIndex is 3
        // and the URL requests rows 41–60.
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
        // A refresh keeps the current searchKey and condition. It does not clear the list first;
        // onSuccess clears it when pageIndex is 1.
        pageIndex = 1;
        loadData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch: // 搜索
                // The key is read from the view here, because tapping the button does not go
                // through onQueryTextSubmit.
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
            case R.id.back:
                ((HomeAccessoryOutActivity)mContext).resetFilter();
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // condition is appended as a raw string and searchKey is encoded. With pageSize fixed at 20,
        // pageIndex 2 asks for the second block of 20 rows.
        String url = ConstantValue.getStockOrderBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&type=2&state=2&condition=" + condition + "&searchKey=" +
                Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex;
        final int seq = ++requestSeq;

        HttpRequestUtils.sendRequest(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (seq != requestSeq) {
                    return;
                }
                // Refresh paths leave old rows in place until the response arrives, so page 1 must
                // replace them here; otherwise rows would be duplicated.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                InStorageListBean bean = new Gson().fromJson(result, InStorageListBean.class);
                if (bean.getResultCode() == 0) {
                    resultList.addAll(bean.getResultValue());
                    // The emptiness test covers the whole list. A later page that returns nothing
                    // still leaves load more on if earlier rows exist.
                    if (resultList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    // A failed code on page 1 shows the empty state. On a later page, the rows
                    // already loaded stay, and the user gets a toast and can pull again.
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        showToast(R.string.no_more_data);
                        pageIndex--;
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                adapter.setData(resultList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (seq != requestSeq) {
                    return;
                }
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Every transport error takes this path, whatever the page.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                // This runs after both onSuccess and onError, so the dialog and both pull
                // indicators always stop.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    private void search() {
        // A blank key sends no request and leaves the list and pageIndex unchanged.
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
        // The new condition applies to this request and to every later one until applyFilter is
        // called again.
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        resultList.clear();
        loadData();
        // An empty name hides the label bar even though the condition is still applied.
        if (!TextUtils.isEmpty(name)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(name);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }

}
