/*
 * Lets the user search a paged list of service networks, tick any number of them, and return the
 * ticked ones to the caller. loadNetList builds a GET URL from the stored preferences, searchKey
 * and pageIndex, and its callback fills or extends netList, which the adapter shows. Search
 * submit, clearing the box, pull to refresh and load more each set searchKey or pageIndex first
 * and then call loadNetList, and replies whose page or key no longer match are dropped. Row clicks
 * flip each bean's checked flag, and the title's right text returns every checked bean as the
 * "Data" extra with RESULT_OK.
 */
package com.selnerio.esh.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.ChooseNetMoreAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import com.selnerio.esh.R;

public class ChooseNetMoreActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView xlist_view;
    TitleLayout title_layout;
    SimpleSearchView mySimpleSearchView;

    private ChooseNetMoreAdapter adapter;
    /**
     * Handed to the adapter in initData and only ever changed in place with clear and addAll,
     * never reassigned.
     */
    private List<NetSettlementChooseNetBean.ResultValueBean> netList = new ArrayList<>();
    private String searchKey = "";
    /**
     * Starts at 1; a reply for page 1 replaces the list contents, while replies for higher pages
     * append to it.
     */
    private int pageIndex = 1;
    private String checkStr;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_net_more;
    }


    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LogUtils.log("gton", "onItemClick-POS:" + i);
                // The row position is shifted down by one before indexing netList, so position 1
                // maps to netList.get(0); each click flips that bean's flag, so tapping twice
                // unticks it.
                netList.get(i - 1).setChecked(!netList.get(i - 1).isChecked());
                adapter.notifyDataSetChanged();
            }
        });
        //搜索框
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                performSearch();
                return false;
            }

        });
        //清空
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                pageIndex = 1;
                netList.clear();
                showLoadingDialog();
                loadNetList();
            }
        });
        //文字改变
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box triggers a reload; typing without submitting changes nothing
                // until onQueryTextSubmit runs.
                if (s != null&& s.length()==0) {
                    searchKey = "";
                    pageIndex = 1;
                    netList.clear();
                    showLoadingDialog();
                    loadNetList();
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
        hideLoadingDialog();
        checkStr = getIntent().getStringExtra("checkStr");
        // checkStr from the launching intent is handed to the adapter as given.
        adapter = new ChooseNetMoreAdapter(mContext, netList, checkStr);
        xlist_view.setAdapter(adapter);
        loadNetList();
    }

    @Override
    public void initView() {

        title_layout.setCloseVisible(true).setRightTextVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        ArrayList<NetSettlementChooseNetBean.ResultValueBean> items = getCheckedItems();
                        if (items.size() != 0) {
                            Intent intent = new Intent();
                            intent.putExtra("Data", items);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            showToast("请选择服务网点");
                        }
                    }
                });

        // Pull to refresh works from the start, while load more stays off until a successful reply
        // leaves netList non-empty.
        xlist_view.setPullRefreshEnable(true);
        xlist_view.setPullLoadEnable(false);
        xlist_view.setXListViewListener(this);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onLoadMore() {
        // Load more only moves to the next page; the new rows are appended in onSuccess because
        // pageIndex is no longer 1.
        pageIndex++;
        loadNetList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadNetList();
    }

    @NonNull
    private ArrayList<NetSettlementChooseNetBean.ResultValueBean> getCheckedItems() {
        ArrayList<NetSettlementChooseNetBean.ResultValueBean> items = new ArrayList<>();

        for (NetSettlementChooseNetBean.ResultValueBean netBean : netList) {
            if (netBean.isChecked()) {
                items.add(netBean);
            }
        }
        return items;
    }


    private void loadNetList() {
        // Page and key are captured at send time so that onSuccess can tell whether the user
        // searched or paged again before this reply arrived.
        final int requestPage = pageIndex;
        final String requestKey = searchKey;
        HttpRequestUtils.get(ConstantValue.getStatementServiceNetworks + getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                        "&userId=" + getPreferences().getUserId() +
                        "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                        "&searchKey=" + Uri.encode(searchKey) + "&pageSize=" + 20 +
                        "&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        super.onError(throwable,  b);
                        // On error the empty view appears only if nothing was loaded before, and
                        // load more is turned off either way.
                        if (netList.isEmpty()) {
                            showEmptyView();
                        }
                        xlist_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Runs after both success and error, ending the dialog and any pull
                        // refresh or load-more animation.
                        hideLoadingDialog();
                        xlist_view.stopLoadMore();
                        xlist_view.stopRefresh();
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // Example: a page 2 request is sent, then the user submits a new search,
                        // which sets pageIndex to 1; the page 2 reply sees requestPage 2 differs
                        // from 1 and is ignored, so it cannot append old rows to the new results.
                        if (requestPage != pageIndex || !TextUtils.equals(requestKey, searchKey)) {
                            return;
                        }
                        if (pageIndex == 1) {
                            netList.clear();
                        }
                        NetSettlementChooseNetBean bean = new Gson().fromJson(s, NetSettlementChooseNetBean.class);
                        // A ResultCode of -1 on a page after the first means there is no more
                        // data, and the toast says so, yet the reply's result value is still added
                        // below.
                        if (pageIndex != 1 && bean.getResultCode() == -1) {
                            showToast(R.string.no_more_data);
                        }
                        netList.addAll(bean.getResultValue());

                        // Load more is enabled only while the list has rows, so an empty search
                        // result cannot page further.
                        if (netList == null || netList.size() == 0) {
                            showEmptyView();
                            xlist_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            xlist_view.setPullLoadEnable(true);
                        }
                        adapter.initViewMap(netList);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * An empty key only shows a toast; otherwise the search restarts at page 1 with a cleared list
     * and the loading dialog shown.
     */
    private void performSearch() {

        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.res_input_search_text_empty);
        } else {
            pageIndex = 1;
            netList.clear();
            showLoadingDialog();
            loadNetList();
        }
    }
}
