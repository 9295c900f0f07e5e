/*
 * Shows a paged, searchable list of sales exchange records, requested from the server with
 * state=2, in an XListView. Resume, pull-to-refresh, search submit, clearing the query and
 * applyCondition each reset pageIndex to 1 and call loadData, while load-more increments it.
 * loadData joins the stored searchKey and condition with the user and service-network preferences
 * into the request. Its success callback merges each page into resultList and gives the whole list
 * to the adapter, and item clicks read the same list. onFinished closes the loading dialog and
 * both list indicators after every request.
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
import com.selnerio.esh.activity.application.accessory.sellexchange.SaledExchangeDetailActivity;
import com.selnerio.esh.activity.home.HomeSaledExchangeActivity;
import com.selnerio.esh.adapter.application.accessory.sellexchange.SellExchangeAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.sellexchange.SellExchangeBean;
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

/**
 * 首页销售退货单
 */
public class HomeSaledExchangeReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {


    /**
     * These views are assigned by the companion view binder from the layout; they are null before
     * binding and after unbinding.
     */
    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    LinearLayout ll;
    private SellExchangeAdapter adapter;
    /**
     * One-based page number sent to the server; set to 1 before every fresh load and incremented
     * only by onLoadMore.
     */
    private int pageIndex = 1;
    /**
     * Empty until a query is submitted, and set back to empty whenever the query is cleared.
     */
    private String searchKey = "";
    /**
     * Sent unchanged as the condition parameter; set only through applyCondition and kept when the
     * search text is cleared.
     */
    private String condition = "";
    /**
     * Holds every page loaded so far; the adapter is given this same list, and item clicks index
     * into it.
     */
    private List<SellExchangeBean.ResultValueBean> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_with_search;
    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("输入单据编号/退换编号/联系人/联系电话/物流单号");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts disabled and is enabled only once resultList holds at least one record,
        // so an empty list cannot trigger onLoadMore.
        list_view.setPullLoadEnable(false);
        adapter = new SellExchangeAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, SaledExchangeDetailActivity.class);
                // The clicked position is reduced by one before indexing resultList, so position 1
                // opens the record at index 0; its ID goes to the detail screen under the "id"
                // extra.
                intent.putExtra("id", resultList.get(position-1).getID());
                startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search();
                return false;
            }
        });

        // Clearing the query drops only the text filter and reloads page one; the condition stays
        // applied.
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
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Only a fully emptied field triggers a reload; typing alone never searches
                    // until submit or the go-search button.
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        resultList.clear();
                        showLoadDialog();
                        loadData();
                    }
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
    public void onRefresh() {
        // resultList is not cleared here; onSuccess clears it once the page-one response arrives,
        // so old rows stay visible during the request.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // For example, pageIndex 1 becomes 2. It stays advanced even if that page returns an error
        // code.
        pageIndex++;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one each time the fragment resumes, including after returning from the
        // detail screen.
        pageIndex = 1;
        showLoadDialog();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Click target for the close icon and the go-search button. Closing casts mContext to
     * HomeSaledExchangeActivity and calls reload on it, so the fragment must be hosted there. It
     * then hides the condition banner.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backView:
                ((HomeSaledExchangeActivity)mContext).reload();
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_goSearch:
                // Reads whatever text is currently typed, not a submitted query.
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
        }
    }

    private void loadData() {
        // searchKey is URL-encoded and condition is appended as it stands. state=2 picks this list's records,
        // and pageSize is fixed at 20.
        HttpRequestUtils.get(ConstantValue.getSaledDistBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + condition + "&searchKey=" + Uri.encode(searchKey) + "&state=2&pageSize=20&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Clearing on page one makes pull-to-refresh replace the list rather than
                        // append a second copy of the first page.
                        if (pageIndex == 1) resultList.clear();

                        SellExchangeBean data = new Gson().fromJson(result, SellExchangeBean.class);
                        // A resultCode of 0 counts as success. Any other code on page one shows
                        // the empty view. On a later page it is reported as no more data, and the
                        // existing rows are kept.
                        if (data.getResultCode() == 0) {
                            resultList.addAll(data.getResultValue());
                            // Tests the accumulated list, not the page. An empty page 2 after a
                            // full page 1 therefore keeps the rows shown and load-more enabled.
                            if (resultList.isEmpty()) {
                                showEmptyView();
                                list_view.setPullLoadEnable(false);
                            } else {
                                hideEmptyView();
                                list_view.setPullLoadEnable(true);
                            }
                        } else {
                            if (pageIndex == 1) {
                                showEmptyView();
                                list_view.setPullLoadEnable(false);
                            } else {
                                showToast(R.string.has_no_more_data);
                                list_view.setPullLoadEnable(true);
                                hideEmptyView();
                            }
                        }
                        // The adapter always receives the full accumulated list, including after a
                        // non-zero result code.
                        adapter.setData(resultList);

                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        super.onError(throwable, b);
                        // A request failure shows the empty view and disables load-more, even when
                        // earlier pages remain in resultList.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Runs after both success and error, so the dialog and both list
                        // indicators are always stopped.
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String type = event.getMessage();
        type.equals("dismiss");
    }

    private void search() {
        // An empty key only shows a prompt toast; no request is sent and the current list is kept.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.please_input_search_key);
            return;
        }

        pageIndex = 1;
        resultList.clear();
        showLoadDialog();
        loadData();
    }

    /**
     * Stores the condition and reloads from page one. A non-empty str is shown in the banner; an
     * empty str hides the banner while the condition still applies.
     */
    public void applyCondition(String condition, String str) {
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        resultList.clear();
        loadData();
        if(!TextUtils.isEmpty(str)){
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(str);
        }else{
            ll_show.setVisibility(View.GONE);
        }
    }

}
