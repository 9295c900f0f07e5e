/*
 * Shows a paged, pull-to-refresh list of out-of-warehouse records fetched over HTTP, with keyword
 * search and a filter condition applied from outside. initData, onRefresh, onLoadMore, searchList,
 * filterByCondition and the search-box listeners set the shared pageIndex, searchKey and condition
 * fields and then call loadList. loadList builds one GET query from those fields and the stored
 * preferences. Its callback merges the results into dataList, which the adapter was also given
 * when it was created, and switches the empty view and load-more on or off. Tapping a row opens a
 * review detail screen with the record ID and two heading labels taken from the row's type fields.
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

public class HomeAccessoryOutNoReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {


    /**
     * These package-private view fields are assigned directly by the generated ViewBinder and are
     * set back to null when it unbinds.
     */
    XListView list_view;
    /**
     * One-based page number sent as pageIndex. Fresh loads reset it to 1, and the success callback
     * treats page 1 as a replacement.
     */
    private int pageIndex = 1;
    private int requestSeq;
    private AccessoryInStorageAdapter adapter;
    private String searchKey = "";

    /**
     * Set only through filterByCondition and sent as the condition parameter on every later
     * request, including refreshes and page loads.
     */
    private String condition = "";
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;

    /**
     * Rows from all loaded pages. The adapter and the row click handler both read this same list,
     * so its order must match the rows shown.
     */
    private List<InStorageListBean.ResultValueBean> dataList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_review;
    }


    @Override
    public void addListneer() {

        //设置单条点击
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The row position is shifted down by one before indexing, so position 1 opens
                // dataList.get(0).
                Intent intent = new Intent(mContext, InAndOutReviewDetailActivity.class);
                intent.putExtra("id", dataList.get(position - 1).getID());
                // productType 1 selects the accessory label and any other value selects the
                // finished-product label.
                intent.putExtra("title1", dataList.get(position - 1).getProductType() == 1 ? "配件" : "成品");
                // type 1 gives the in-warehouse slip heading, type 2 the out-of-warehouse slip
                // heading, and any other value the stock transfer slip heading.
                intent.putExtra("title2", dataList.get(position - 1).getType() == 1 ? "入库单" : (dataList.get(position - 1).getType() == 2 ? "出库单" : "库存调拨单"));
                startActivity(intent);
            }
        });

        //模糊搜索
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Stores the submitted query and hands off to searchList, which refuses an empty
                // query with a toast.
                searchKey = query;
                searchList();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the query empties dataList at once and then reloads the unsearched
                // first page.
                searchKey = "";
                pageIndex = 1;
                dataList.clear();
                adapter.setData(dataList);
                showLoadDialog();
                loadList();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a box that has become empty triggers a reload. Non-empty text waits for an
                // explicit search.
                if (editable != null) {
                    if (editable.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        dataList.clear();
                        adapter.setData(dataList);
                        showLoadDialog();
                        loadList();
                    }
                }

            }
        });
    }


    /**
     * 初始化界面数据
     */
    @Override
    public void initData() {
        // First load with the loading dialog shown; onFinished hides it whatever the outcome.
        this.pageIndex = 1;
        showLoadDialog();
        loadList();

    }

    /**
     * 初始化view控件
     */
    @Override
    public void initView() {
        // The search box hint asks for an out-of-warehouse slip number.
        mySimpleSearchView.setQueryHint("请输入出库单编号");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a successful response leaves dataList non-empty.
        list_view.setPullLoadEnable(false);
        // The adapter is given dataList when it is created and again through setData after each
        // successful response.
        adapter = new AccessoryInStorageAdapter(mContext, dataList);
        list_view.setAdapter(adapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onLoadMore() {
        // Moves to the next page and appends, reusing searchKey and condition. For example, with
        // pages 1 and 2 shown, this requests pageIndex=3.
        pageIndex++;
        loadList();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 without the loading dialog; onSuccess replaces the list.
        pageIndex = 1;
        loadList();
    }


    /**
     * 事件监听处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        String action = message.getMessage();
        if (action.equals("dismiss")) {

        }
    }

    /**
     * Receives clicks from the search button and the filter bar's close button, as wired by the
     * ViewBinder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                // Reads the current text straight from the search box rather than waiting for a
                // submit event.
                searchKey = mySimpleSearchView.getQueryText();
                searchList();
                break;
            // Closing the filter bar asks the host to reset its filter. mContext must be a
            // HomeAccessoryOutActivity, or the cast throws ClassCastException.
            case R.id.close:
                ((HomeAccessoryOutActivity) mContext).resetFilter();
                ll_show.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 列表数据
     */
    private void loadList() {
        final int seq = ++requestSeq;

        // The query puts the service space ID right after StorageListUrl. It adds the network,
        // network type, user ID, the fixed type and state values, condition, searchKey,
        // pageSize=20 and the current pageIndex.
        HttpRequestUtils.doGet(ConstantValue.getStockOrderBySearchKey + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&userId=" + getPreferences().getUserId() + "&type=2&state=1&condition=" + condition + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (seq != requestSeq) {
                    return;
                }
                // Page 1 replaces the list and later pages append to it.
                if (pageIndex == 1) {
                    dataList.clear();
                }
                InStorageListBean inStorageListBean = new Gson().fromJson(response, InStorageListBean.class);
                // With result code 0 the rows are appended. The empty view and load-more then
                // depend on the total size of dataList, not on the size of this page.
                if (inStorageListBean.getResultCode() == 0) {
                    dataList.addAll(inStorageListBean.getResultValue());
                    if (dataList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    // A non-zero code on page 1 shows the empty state. On a later page it keeps
                    // the loaded rows, shows the no-more toast and leaves load-more enabled.
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);

                    } else {
                        showToast(R.string.NoMore);
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                adapter.setData(dataList);

            }

            @Override
            public void onFinished() {
                super.onFinished();
                if (seq != requestSeq) {
                    return;
                }
                // This runs after both success and error, so the loading dialog and both pull
                // indicators are always reset.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                if (seq != requestSeq) {
                    return;
                }

                // Any failed request shows the empty view and disables load-more, whatever the
                // page.
                showEmptyView();
                list_view.setPullLoadEnable(false);

            }
        });
    }


    /**
     * 搜索
     */
    private void searchList() {
        // An empty keyword gets a toast and no request. Otherwise the search restarts from page 1
        // with the list cleared at once.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.input_search_key);
            return;
        }
        pageIndex = 1;
        dataList.clear();
        adapter.setData(dataList);
        showLoadDialog();
        loadList();
    }


    /**
     * condition goes into the requests and cond is the label shown in the filter bar. An empty
     * label hides the bar, but the new condition still applies.
     */
    public void filterByCondition(String condition, String cond) {
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        dataList.clear();
        adapter.setData(dataList);
        loadList();
        if (!TextUtils.isEmpty(cond)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(cond);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
