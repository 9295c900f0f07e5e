/*
 * Shows a paged, searchable and filterable list of stock orders fetched from the server, and opens
 * a detail screen when a row is tapped. Every path that changes the query resets pageIndex to 1
 * and calls loadList: a filter, a submitted search, a cleared search box, resume, or
 * pull-to-refresh. Load-more instead increments pageIndex and appends to the list. The fields
 * searchKey, condition and pageIndex are the shared query state that loadList reads when it builds
 * the request URL. resultList is the single list behind the adapter.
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
import com.selnerio.esh.activity.home.HomeInAndOutReviewActivity;
import com.selnerio.esh.adapter.application.accessory.inandoutaudit.InAndOutReviewAdapter;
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

public class HomeInAndOutReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    LinearLayout ll;

    private String searchKey = "";
    private String condition = "";//筛选条件

    /**
     * Page number starts at 1 and is sent to the server. When it is 1, onSuccess replaces
     * resultList instead of appending to it.
     */
    /**
     * 单据状态：1 待处理，2 已处理
     */
    protected int state = 2;
    private int pageIndex = 1;
    private InAndOutReviewAdapter adapter;
    /**
     * The same list instance is given to the adapter in initView. It is changed in place and
     * passed again through setData after each response.
     */
    private List<InStorageListBean.ResultValueBean> resultList = new ArrayList<>();

    /**
     * The views must already be bound, because ll_show and tv_show are used here. Restarts from
     * page 1 with the new condition, and shows the label row only when conditontName is non-empty.
     */
    public void setFilter(String condition, String conditontName) {
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        resultList.clear();
        loadList();
        if (!TextUtils.isEmpty(conditontName)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(conditontName);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_received;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, InAndOutReviewDetailActivity.class);
                // A row at list position i is resultList index i - 1, so the first data row sits
                // at position 1.
                intent.putExtra("id", resultList.get(i - 1).getID());
                // ProductType 1 picks the accessory title and any other value picks finished
                // product. Type 1 is an inbound order, 2 an outbound order, and any other value a
                // stock transfer order.
                intent.putExtra("title1", resultList.get(i - 1).getProductType() == 1 ? "配件" : "成品");
                intent.putExtra("title2", resultList.get(i - 1).getType() == 1 ? "入库单" : resultList.get(i - 1).getType() == 2 ? "出库单" : "库存调拨单");
                startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = s;
                searchWithKey();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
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
                // Emptying the box by editing reloads the unfiltered list, the same as the delete
                // button. Non-empty edits only change the text; a search still needs a submit or
                // tv_goSearch.
                if (editable != null) {
                    if (editable.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        resultList.clear();
                        showLoadDialog();
                        loadList();
                    }
                }
            }
        });

    }


    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("请输入出入库单编号");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response produces a non-empty list.
        list_view.setPullLoadEnable(false);
        adapter = new InAndOutReviewAdapter(mContext, resultList);
        list_view.setAdapter(adapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        // Appends the next page. For example, after 20 rows on page 1 this requests page 2, and
        // onSuccess adds its rows to make 40.
        pageIndex++;
        loadList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        messageEvent.getMessage().equals("dismiss");
    }

    @Override
    public void onRefresh() {
        // The list is not cleared here. onSuccess clears it when pageIndex is 1, so the old rows
        // stay visible until the new page arrives.
        pageIndex = 1;
        loadList();// 获取网络数据
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page every time the fragment resumes, including when returning from
        // the detail screen.
        pageIndex = 1;
        showLoadDialog();
        loadList();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                ((HomeInAndOutReviewActivity) mContext).reload();
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_goSearch:
                // Reads the box directly, because typing alone never updates searchKey.
                searchKey = mySimpleSearchView.getQueryText();
                searchWithKey();
                break;
        }
    }


    /**
     * 装载数据
     */
    private void loadList() {
        // The request sends state (2; 1 in the NoReview subclass), type=0 and 20 rows per page. condition is
        // appended as it is and searchKey is URL-encoded.
        final int requestPage = pageIndex;
        HttpRequestUtils.get(ConstantValue.getStockOrderBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + condition + "&searchKey=" + Uri.encode(searchKey) + "&state=" + state + "&type=" + 0 + "&pageSize=" + 20 + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage != pageIndex) {
                    return;
                }
                // Clearing here as well covers pull-to-refresh, which resets pageIndex without
                // clearing the list.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                InStorageListBean bean = new Gson().fromJson(result, InStorageListBean.class);
                // Code 0 appends the page. The empty check looks at the whole list, so an empty
                // later page still leaves load-more enabled.
                if (bean.getResultCode() == 0) {
                    resultList.addAll(bean.getResultValue());
                    if (resultList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else if (pageIndex == 1) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    showToast(R.string.not_more);
                    list_view.setPullLoadEnable(true);
                    hideEmptyView();
                }
                adapter.setData(resultList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request shows the empty view even if earlier pages are still in the
                // list.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                // Ends the loading dialog and both pull indicators once the request completes,
                // whether it succeeded or failed.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    private void searchWithKey() {
        // An empty keyword only shows a prompt and leaves the current list and page untouched.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.input_search_key);

        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadDialog();
            loadList();
        }
    }
}
