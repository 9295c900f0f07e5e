/*
 * Shows a paged, searchable and filterable list of accessory sale records fetched over HTTP. The
 * list reloads on pull-down, on every resume, on search, when the search box is emptied and when
 * the host applies a filter. Every reload path resets pageIndex to 1 and calls loadData.
 * loadData's success callback replaces the rows on page 1 and appends them on later pages, then
 * hands dataList to the adapter. pageIndex, searchKey and condition are shared state that loadData
 * reads only when it builds its URL, so callers set them before calling it.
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

public class HomeAccessorySellReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    @BindView(R.id.list_view)
    XListView list_view;

    @BindView(R.id.tv_goSearch)
    TextView tv_goSearch;


    @BindView(R.id.tv_show)
    TextView tv_show;

    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;

    @BindView(R.id.ll_show)
    LinearLayout ll_show;

    @BindView(R.id.ll)
    LinearLayout ll;


    /**
     * 1-based page that the next loadData call asks for. A value of 1 also means the response
     * replaces dataList rather than being appended to it.
     */
    private int pageIndex = 1;
    /**
     * Counts loadData calls; a response is used only when it belongs to the latest call.
     */
    private int requestSeq = 0;
    /**
     * An empty string means no search term; the value is URL-encoded when it goes into the query
     * string.
     */
    private String searchKey = "";
    /**
     * Filter value set only by applyFilter. It stays in effect across searches, refreshes and
     * resumes.
     */
    private String condition = "";
    private AccessorySellAdapter accessorySellAdapter;
    /**
     * Holds every page loaded since the last reset; item clicks index directly into it.
     */
    private List<AccessorySellBean.ResultValueBean> dataList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_review;
    }

    @Override
    public void initView() {

        mySimpleSearchView.setQueryHint("输入单据编号/订单编号/联系人/联系电话/物流单号");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off, and loadData turns it on only once the list holds at least one
        // row.
        list_view.setPullLoadEnable(false);
        accessorySellAdapter = new AccessorySellAdapter(mContext);
        list_view.setAdapter(accessorySellAdapter);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        // Example: after the first page, pageIndex goes from 1 to 2 and the next 20 rows are
        // appended to dataList.
        pageIndex++;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

        if (messageEvent.getMessage().equals("dismiss")) {

        }
    }

    @Override
    public void onRefresh() {

        // Unlike search or filter, a pull refresh neither clears dataList nor shows the dialog;
        // the old rows are replaced when page 1 arrives.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Also runs on the first resume after initView, so each return to this screen reloads page
        // 1 with the current search term and filter.
        pageIndex = 1;
        showLoadDialog();
        loadData();
    }

    @OnClick({R.id.backView, R.id.tv_goSearch})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.backView:
                ((HomeAccessorySellActivity) mContext).refresh();
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_goSearch:
                // The box's current text is taken as is, and onSearch refuses it when empty.
                searchKey = mySimpleSearchView.getQueryText();
                onSearch();
                break;
        }
    }


    @Override
    public void addListneer() {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(mContext, AccessorySellDetailActivity.class);
                // List positions run one ahead of dataList indexes, so position 1 reads dataList
                // index 0.
                intent.putExtra("id", dataList.get(position - 1).getID());
                startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                searchKey = query;
                onSearch();
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {

                searchKey = "";
                pageIndex = 1;
                dataList.clear();
                showLoadDialog();
                loadData();
            }
        });


        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Reacts only when the box becomes empty, reloading the list without a search term
                // but with the current condition. Typed text sends nothing until it is submitted.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    dataList.clear();
                    showLoadDialog();
                    loadData();
                }
            }
        });

    }


    private void loadData() {

        final int seq = ++requestSeq;
        HttpRequestUtils.get(ConstantValue.getOrderDistBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + condition
                + "&searchKey=" + Uri.encode(searchKey) + "&state=2&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (seq != requestSeq) {
                    return;
                }

                // Page 1 discards earlier rows; any later page appends to them.
                if (pageIndex == 1) {
                    dataList.clear();
                }

                Gson gson = new Gson();
                AccessorySellBean accessorySellBean = gson.fromJson(result, AccessorySellBean.class);

                // A result code of 0 is the only value treated as success.
                if (accessorySellBean.getResultCode() == 0) {

                    dataList.addAll(accessorySellBean.getResultValue());

                    // Load-more stays enabled whenever the accumulated list is non-empty, however
                    // many rows this page returned.
                    if (dataList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {

                    // A failure code on page 1 shows the empty view. On a later page the rows
                    // already shown stay, a toast appears, and load-more stays on so the user can
                    // pull again.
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

                // Reached from every success branch, so after each response the adapter receives
                // the current dataList.
                accessorySellAdapter.setData(dataList);
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
                if (seq != requestSeq) {
                    return;
                }
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // A network error shows the empty view and disables load-more, whatever page was
                // requested.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the loading dialog and both pull
                // indicators are stopped once the latest request ends.
                super.onFinished();
                if (seq != requestSeq) {
                    return;
                }
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }


    private void onSearch() {

        // An empty term shows a toast and sends no request, leaving pageIndex and dataList
        // untouched.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.res_input_search_text_empty);
        } else {
            pageIndex = 1;
            dataList.clear();
            showLoadDialog();
            loadData();
        }
    }


    /**
     * Called from outside with a filter value and a label. It reloads from page 1 using the new
     * condition and the current searchKey. An empty label hides the summary bar; otherwise the bar
     * shows the label.
     */
    public void applyFilter(String condition, String showString) {

        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        dataList.clear();
        loadData();
        if (!TextUtils.isEmpty(showString)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(showString);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }

}
