/*
 * Searches the help items of one category and lists the hits. The category (type) and the screen
 * title come from Intent extras in initData. A query can come from the keyboard submit, the
 * go-search button or text scanned by QrActivity. Each of these paths sets searchKey, resets page
 * to 1, clears results and calls loadSearchResults. That method swaps the search-order panel for
 * the list, requests the search URL and passes the parsed items to the adapter. Emptying the box,
 * by its delete button or by erasing all the text, brings back the panel and hides the list.
 */
package com.selnerio.esh.activity.msg;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.QrActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.msg.MsgTypeSearchAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.netinventory.InventoryFilterResulter;
import com.selnerio.esh.domain.msg.MsgTypeSearchBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description:搜索 <p>
 */
public class MsgTypeSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * MsgTypeSearchActivity$$ViewBinder fills these view fields, so they are null until it binds
     * and null again after it unbinds.
     */
    SimpleSearchView mySimpleSearchView;
    TextView tv_goSearch;
    TitleLayout tl;
    XListView list_search;
    LinearLayout ll_searchOrder;

    private String title;//标题
    /**
     * An empty string means there is no active query, and onRefresh and onLoadMore refuse to
     * search while it is empty.
     */
    private String searchKey = "";//搜索关键字
    /**
     * A value of 1 marks a fresh search, which makes onSuccess replace the results. Higher values
     * come only from onLoadMore.
     */
    private int page = 1;
    private String type;//分类
    private RxPermissions permissions;
    /**
     * This list backs the adapter: every new search clears it before the request, and onSuccess
     * appends the parsed items to it.
     */
    private List<MsgTypeSearchBean.ResultValueBean> results = new ArrayList<>();
    private InventoryFilterResulter inventoryFilter = new InventoryFilterResulter();
    private MsgTypeSearchAdapter adapter;

    public MsgTypeSearchActivity() {
    }

    @Override
    public void addListneer() {
        list_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, WebBaseActivity.class);
                // The clicked position is reduced by one before indexing results, so list position
                // 1 opens results[0]. The caption, abstract, link and image of that item are
                // passed on to WebBaseActivity.
                intent.putExtra("title", results.get(position - 1).getCaption());
                intent.putExtra("content", results.get(position - 1).getAbstract());
                intent.putExtra("url", results.get(position - 1).getLinkUrl());
                intent.putExtra("imgUrl", results.get(position - 1).getImgUrl());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // searchKey is stored even when the query is empty, so an empty submit also leaves
                // onRefresh and onLoadMore refusing to run.
                searchKey = query;
                //提交
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入搜索内容");
                } else {
                    page = 1;
                    results.clear();
                    loadSearchResults();
                }
                return false;
            }

        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Returns to the starting state: no query, page 1, an empty adapter, the
                // search-order panel shown, and the result list and empty view hidden.
                searchKey = "";
                page = 1;
                results.clear();
                adapter.setData(results);
                ll_searchOrder.setVisibility(View.VISIBLE);
                list_search.setVisibility(View.GONE);
                hideEmptyView();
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
                // This reacts only when the text becomes empty, repeating the reset done by the
                // delete listener; typing never starts a search by itself.
                if (editable != null) {
                    if (editable.length() == 0) {
                        searchKey = "";
                        page = 1;
                        results.clear();
                        adapter.setData(results);
                        ll_searchOrder.setVisibility(View.VISIBLE);
                        list_search.setVisibility(View.GONE);
                        hideEmptyView();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // A missing extra leaves type null, and the string concatenation in loadSearchResults then
        // writes it into the URL as the text null.
        type = intent.getStringExtra("type");
        tl.setTitle(title);
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing from the title bar opens MainActivity with fragment_type 1 instead of
                // just finishing this screen.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 1);
                startActivity(intent);
            }
        });
        // onViewClicked skips the scan request while this is still null.
        permissions = new RxPermissions(this);
        list_search.setXListViewListener(this);
        // Both pull gestures are turned off, so onRefresh and onLoadMore run only if the list
        // turns them back on; loadSearchResults keeps load-more off after every response.
        list_search.setPullRefreshEnable(false);//禁止refresh
        list_search.setPullLoadEnable(false);//禁止上拉加载
        adapter = new MsgTypeSearchAdapter(this);
        list_search.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_type_search;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // Both permissions are requested. Any callback whose granted flag is false shows the
                // denial toast, and only the callback whose name equals CAMERA starts QrActivity, so
                // a storage result alone never opens the scanner.
                if (permissions != null) {
                    permissions
                            .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe((Consumer<Permission>) permission -> {
                                if (!permission.granted) {
                                    Toast.makeText(MsgTypeSearchActivity.this, getString(R.string.res_reqeust_camera), Toast.LENGTH_SHORT).show();
                                } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    // 0xf0f0 is the request code that onActivityResult checks to
                                    // pick up the scanned text.
                                    startActivityForResult(new Intent(MsgTypeSearchActivity.this, QrActivity.class), 0xf0f0);
                                }
                            });
                }
                break;
            case R.id.tv_goSearch:
                // The button reads the text now in the box rather than the last submitted query,
                // so it searches without the keyboard submit.
                searchKey = mySimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入搜索内容");
                } else {
                    page = 1;
                    results.clear();
                    loadSearchResults();
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with a non-empty result replaces the query; the text is put in
        // the box with the cursor at its end and searched at once.
        if (requestCode == 0xf0f0 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                mySimpleSearchView.setSearchViewText(result);
                mySimpleSearchView.setSelection(result.length());
                searchKey = result;
                page = 1;
                results.clear();
                loadSearchResults();
            }
        }
    }

    /**
     * 搜索
     */
    private void loadSearchResults() {
        // The list is shown before the request returns, and the results or the empty view fill it
        // once a callback runs.
        ll_searchOrder.setVisibility(View.GONE);
        list_search.setVisibility(View.VISIBLE);
        // The URL is built as searchHelp + type + "&searchkey=" + the encoded searchKey; for type 3 and the
        // key abc, the part after searchHelp is 3&searchkey=abc.
        HttpRequestUtils.get(ConstantValue.searchHelp + type + "&searchkey=" + Uri.encode(searchKey), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing again on page 1 makes this response replace the list instead of
                // extending it.
                if (page == 1) {
                    results.clear();
                }
                Gson gson = new Gson();
                MsgTypeSearchBean bean = gson.fromJson(result, MsgTypeSearchBean.class);
                // A ResultCode of -1 shows a toast only on later pages. On page 1 the code is not
                // checked, and the items are added in every case.
                if (page != 1) {
                    int resultCode = bean.getResultCode();
                    if (resultCode == -1) {
                        showToast(R.string.no_more_data);
                    }
                }
                results.addAll(bean.getResultValue());
                // With no items the empty view is shown; in either branch pull-to-load stays off.
                if (results == null || results.size() == 0) {
                    showEmptyView();
                    list_search.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_search.setPullLoadEnable(false);
                }
                adapter.setData(results);

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // This runs after both success and error. It stops the list's refresh and load-more, sets
                // the refresh time from a string resource and hides the loading dialog.
                list_search.stopRefresh();
                list_search.stopLoadMore();
                list_search.setRefreshTime(MsgTypeSearchActivity.this.getResources().getString(R.string.just_now));
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request shows the empty view and leaves the adapter untouched.
                showEmptyView();
                list_search.setPullLoadEnable(false);
            }
        });

    }


    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
            // With no query the list still gets the same stopRefresh() and stopLoadMore() calls
            // that onFinished makes, so the gesture is closed either way.
            list_search.stopRefresh();
            list_search.stopLoadMore();
        } else {
            page = 1;
            results.clear();
            loadSearchResults();
        }

    }

    @Override
    public void onLoadMore() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
            list_search.stopRefresh();
            list_search.stopLoadMore();
        } else {
            // page is advanced and the search reloads without clearing results, so onSuccess
            // appends the new items after the existing ones.
            page++;
            loadSearchResults();
        }
    }
}
