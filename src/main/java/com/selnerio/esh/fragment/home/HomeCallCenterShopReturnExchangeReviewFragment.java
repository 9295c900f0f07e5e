/*
 * Shows a paged, searchable list of return/exchange records in state 2 (1 in the NoReview subclass) and opens a record's detail
 * screen when a row is tapped. Search submit, clearing the search text, pull-to-refresh,
 * load-more, resume and applyFilter all update the shared pageIndex, searchKey and condition and
 * then call loadData. loadData builds the request from those fields and from user preferences. Its
 * callback rebuilds resultList and hands it to the adapter.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeDetailActivity;
import com.selnerio.esh.activity.home.HomeCallCenterShopReturnExchangeActivity;
import com.selnerio.esh.adapter.application.customerservice.shopreturnexchange.CallCenterReturnExchangeAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.shopreturnexchange.CallCenterSaledBean;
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

public class HomeCallCenterShopReturnExchangeReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    @BindView(R.id.tv_goSearch)
    TextView tv_goSearch;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;

    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * One-based page number sent to the server; the page size is fixed at 20. Every fresh load
     * resets it to 1, and load-more raises it by one.
     */
    /**
     * 单据状态：1 待处理，2 已处理
     */
    protected int state = 2;
    private int pageIndex = 1;
    /**
     * An empty key sends an empty searchKey parameter, so no keyword is applied.
     */
    private String searchKey = "";
    /**
     * Filter value set only by applyFilter. It stays in effect for every later search, refresh and
     * page load.
     */
    private String condition = "";
    /**
     * Rows gathered across all loaded pages; the same list is passed to the adapter after each
     * response.
     */
    private List<CallCenterSaledBean.ResultValueBean> resultList = new ArrayList<>();
    private CallCenterReturnExchangeAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_call_center_shop_return_exchange_review;
    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("输入退换编号/订单编号/客户/联系人/联系电话");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response returns rows; loadData turns it on or off from then
        // on.
        list_view.setPullLoadEnable(false);
        adapter = new CallCenterReturnExchangeAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, CallCenterShopReturnExchangeDetailActivity.class);
                // The list position is shifted down by one before indexing, so position 1 opens
                // resultList.get(0).
                intent.putExtra("id", resultList.get(i - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                doSearch();
                // Returning false keeps SimpleSearchView's own submit handling; the search already
                // ran in doSearch.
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
                loadData();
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
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Fires only when the text becomes fully empty, and then reloads the
                    // unfiltered first page just as the delete button does.
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        resultList.clear();
                        showLoadDialog();
                        loadData();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("dismiss")) {

        }
    }
    @Override
    public void onRefresh() {
        pageIndex=1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request, so the next page is fetched. onSuccess
        // clears the list only on page 1, so these rows are appended.
        pageIndex++;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the return from the detail screen, reloads from page 1 and drops
        // rows loaded beyond it.
        pageIndex = 1;
        showLoadDialog();
        loadData();
    }

    @OnClick({R.id.tv_goSearch, R.id.back_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();
                doSearch();
                break;
            case R.id.back_view:
                ((HomeCallCenterShopReturnExchangeActivity) mContext).refresh();
                ll_show.setVisibility(View.GONE);
                break;
        }
    }


    private void loadData() {
        // Builds the query by string concatenation; for example, pageIndex 3 ends the URL with
        // "&state=2&pageSize=20&pageIndex=3".
        final int requestPage = pageIndex;
        HttpRequestUtils.request(ConstantValue.getSaledOrderBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&condition=" + condition + "&searchKey=" + Uri.encode(searchKey) + "&state=" + state + "&pageSize=20&pageIndex=" + requestPage, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing here, inside the callback, keeps the old rows visible until the first
                // page has arrived.
                if (requestPage == 1) {
                    resultList.clear();
                }
                CallCenterSaledBean bean = new Gson().fromJson(result, CallCenterSaledBean.class);
                // A resultCode of 0 means success. On any other code, page 1 shows the empty view,
                // and later pages keep their rows and show the no-more toast.
                if (bean.getResultCode() == 0) {
                    resultList.addAll(bean.getResultValue());
                    if (resultList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    if (requestPage == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        showToast(R.string.no_repeat_more);
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                adapter.setData(resultList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (requestPage == 1) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else if (pageIndex == requestPage) {
                    pageIndex--;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and error, so the loading dialog and the pull indicators
                // always stop.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    private void doSearch() {
        // A blank key only shows a toast, and no request is sent.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.input_key_word);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadDialog();
            loadData();
        }
    }

    public void applyFilter(String condition, String showText) {
        this.condition = condition;
        // The new condition applies to page 1 of the current search. The banner text is only for
        // display and shows only when showText is non-empty.
        showLoadDialog();
        pageIndex = 1;
        resultList.clear();
        loadData();
        if(!TextUtils.isEmpty(showText)){
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(showText);
        }else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
