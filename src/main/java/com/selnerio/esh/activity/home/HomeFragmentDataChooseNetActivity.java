/*
 * Shows a paged, searchable list of service networks from which the user picks one and returns it
 * to the caller. initData reads the earlier selection and the title from the starting intent, then
 * loads page one. Pull-to-refresh, load-more, search submit and clearing the search box each reset
 * or advance pageIndex and call loadChooseNetList, which builds the query from pageIndex,
 * searchKey and stored preferences. Each response is merged into resultList, the earlier choice is
 * re-applied by ID and the adapter is refreshed. The confirm button hands selectedBean back with
 * RESULT_OK.
 */
package com.selnerio.esh.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.settlement.netsettlement.NetSettlementChooseNetAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentDataChooseNetActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView list_view;
    SimpleSearchView mySimpleSearchView;
    TitleLayout tl;
    Button btn;
    private NetSettlementChooseNetAdapter chooseNetAdapter;
    private String searchKey = "";
    /**
     * Backing list shared by the adapter, the click handler and the loader; page one replaces its
     * contents and later pages append to them.
     */
    private List<NetSettlementChooseNetBean.ResultValueBean> resultList = new ArrayList<>();
    /**
     * Starts as an empty bean, but initData replaces it with the caller's "data" extra, and clicks
     * and reloads then point it at the checked item.
     */
    private NetSettlementChooseNetBean.ResultValueBean selectedBean = new NetSettlementChooseNetBean.ResultValueBean();//选中的布啊
    /**
     * One-based page number sent with each request; the value 1 makes the response replace the
     * list instead of extending it.
     */
    private int pageIndex = 1;
    private List<BaseFilter> filterList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_retreat_order_choice_net;
    }

    @Override
    public void addListneer() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The selection goes back under the key "list" even though it is a single bean, so
                // the caller must read that key.
                intent.putExtra("list", selectedBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //现先清空所有bean选中
                filterList.clear();
                // Every row is unchecked first so that at most one item is checked after the
                // click.
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setChecked(false);
                }
                // The clicked position is shifted down by one before indexing resultList, so
                // position 1 selects the first loaded item.
                resultList.get(position - 1).setChecked(true);
                selectedBean = resultList.get(position - 1);

                // The whole list is pushed again so the adapter redraws the changed check marks.
                chooseNetAdapter.setData(resultList);

            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                // An empty submit only shows a hint and leaves the page and the list unchanged.
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入搜索内容");
                } else {
                    performSearch();
                }

                //否则继续传给系统，让系统给它一个默认的处理
                return false;
            }

        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                //清空了搜索内容，刷新页面
                searchKey = "";
                // Going back to page one with a cleared list makes the reload show the unsearched
                // results from the start.
                pageIndex = 1;
                resultList.clear();
                showLoadingDialog();
                loadChooseNetList();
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
                // Only an emptied box triggers a reload; typing alone sends no request, only a
                // submit does.
                if (s != null) {
                    if (s.length() == 0) {
                        //清空了搜索内容，刷新页面
                        searchKey = "";
                        pageIndex = 1;
                        resultList.clear();
                        showLoadingDialog();
                        loadChooseNetList();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        filterList.clear();
        // Replaces the placeholder bean with the selection passed in, so a reopened picker shows
        // that item checked after the first load.
        selectedBean = (NetSettlementChooseNetBean.ResultValueBean) getIntent().getSerializableExtra("data");
        String title = getIntent().getStringExtra("title");
        // The title and the hint are both built from the caller's "title" extra, so one screen
        // serves several kinds of network.
        tl.setTitle("选择" + title);
        mySimpleSearchView.setQueryHint("请输入" + title + "名称");
        loadChooseNetList();
    }

    @Override
    public void initView() {
        // The right-text listener is empty and the text is hidden, so the title bar offers no
        // actions here.
        tl.setBackVisible(false).setRightTextVisible(false).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {

            }
        });
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response brings at least one item, so an empty list cannot
        // page forward.
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        chooseNetAdapter = new NetSettlementChooseNetAdapter(mContext);
        list_view.setAdapter(chooseNetAdapter);


    }

    @Override
    public void onLoadMore() {
        // Moves to the next page of 20; the success handler appends it to resultList.
        pageIndex++;
        loadChooseNetList();
    }

    @Override
    public void onRefresh() {
        // Back to page one; the success handler clears the list before adding the new items.
        pageIndex = 1;
        loadChooseNetList();
    }

    //加载选择后市服务站
    private void loadChooseNetList() {
        // The token follows the base URL directly, then paging, the search key and the network ID,
        // user ID and network type from preferences. Example: pageIndex 3 with an empty searchKey
        // sends pageIndex=3&searchKey= with nothing after the equals sign.
        String url = ConstantValue.getHomeServiceNetworks
                + getPreferences().getServiceSpaceId()
                + "&pageSize=20"
                + "&pageIndex=" + pageIndex
                + "&searchKey=" + Uri.encode(searchKey)
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(java.lang.Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request shows the empty view, leaves resultList as it was and steps
                // pageIndex back so the same page is requested again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Clears the loading dialog and both pull indicators once the request has
                // finished.
                hideLoadingDialog();
                list_view.stopRefresh();//刷新用
                list_view.stopLoadMore();//刷新用
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                NetSettlementChooseNetBean bean = gson.fromJson(result, NetSettlementChooseNetBean.class);
                // Page one replaces the list. A later page with ResultCode -1 only shows a
                // no-more-data toast, and its result value is still appended.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                if (pageIndex != 1) {
                    if (bean.getResultCode() == -1) {
                        //没有返回值
                        showToast(R.string.last_no_data);
                    }
                }
                resultList.addAll(bean.getResultValue());
                if (resultList != null) {
                    // Load-more is enabled only while the list holds something; an empty first
                    // page shows the empty view instead.
                    if (resultList.size() == 0) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(pageIndex == 1 || bean.getResultCode() != -1);
                    }
                } else {
                    //数据为空显示空背景
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
                //此方法是为了解决list再次更新数据后，之前的选择状态被弄没，导致选择状态混乱
                updateSelection();
                // The list reaches the adapter only after updateSelection has run, so the restored
                // check mark is drawn in this same pass.
                chooseNetAdapter.setData(resultList);
            }
        });

    }

    private void performSearch() {

        // Checks again for an empty key; with a key it restarts from page one with a cleared list
        // and a loading dialog.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_edit_text);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadChooseNetList();
        }

    }

    //更新选择列表
    private void updateSelection() {
        // Matches on ID rather than object identity, because every load creates new bean objects.
        // Example: if the item with ID 7 was chosen and the list is refreshed, the new bean with
        // ID 7 is checked and becomes selectedBean, and all others are unchecked.
        for (int i = 0; i < resultList.size(); i++) {
            //判断是否是之前选中的id，如果是则将它设置为选中状态
            if (selectedBean.getID() != null && selectedBean.getID().equals(resultList.get(i).getID())) {
                resultList.get(i).setChecked(true);
                selectedBean = resultList.get(i);
            } else {
                resultList.get(i).setChecked(false);
            }
        }

    }
}
