/*
 * Shows a paged list of knowledge items fetched from the server, lets the user sort, filter and
 * search it, and opens a detail screen when a row is tapped. initView creates the widgets and
 * initData reads the view id, category and sort options from the launching intent. addListneer
 * attaches listeners to those widgets, so it needs initView to have run first. Every user action
 * changes shared query state (pageIndex, sortField, sortDirection, searchKey) and then calls
 * loadKnowledge. loadKnowledge builds a GET URL from that state plus stored user preferences and
 * merges the response into knowledgeList, where page 1 replaces the rows and later pages append.
 */
package com.selnerio.esh.activity.application.office.knowledgeshare;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.office.knowledgeshare.KnowledgeAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.office.knowledgeshare.KnowledgeBean;
import com.selnerio.esh.domain.application.office.notification.NoticeFilterPostBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.domain.common.FilterResulter;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.office.knowledgeshare.KnowledgeSelectSortPop;
import com.selnerio.esh.view.popanddialog.application.office.knowledgeshare.knowledgeSelectPopWindow;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 知识共享列表页面
 */

public class KnowledgeShareActivity extends BaseAnnotationActivity implements
        View.OnClickListener, XListView.IXListViewListener {

    /**
     * Set by the generated view binder when views are bound; initView chains calls on it, so
     * binding must happen before initView.
     */
    @BindView(R.id.tl)
    TitleLayout tl;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_layout;
    }

    private XListView listView;
    private KnowledgeAdapter adapter;
    private LinearLayout anchorLayout;
    /**
     * One-based page number sent to the server; reset to 1 whenever the query changes and raised
     * by one on each load-more.
     */
    private int pageIndex = 1;
    /**
     * Rows gathered across all loaded pages; the adapter receives this list and item clicks index
     * into it.
     */
    private List<KnowledgeBean.ResultValueBean> knowledgeList = new ArrayList<>();

    private SimpleSearchView searchView;
    /**
     * URL-encoded into the request; the empty string means no search term.
     */
    private String searchKey = "";


    private knowledgeSelectPopWindow filterPopWindow;

    // 综合排序
    private ImageView sortButton;
    private KnowledgeSelectSortPop sortPop;
    /**
     * 筛选项内容
     */
    private FilterResulter filterResult = new FilterResulter();
    /**
     * 排序选项内容
     */
    private List<BaseFilter> sortList = new ArrayList<>();
    /**
     * Key of the chosen sort option, defaulting in initData to the first entry of sortList.
     */
    private String sortField = "";
    /**
     * Holds "asc" or "desc" once set by initData or the sort popup.
     */
    private String sortDirection = "";
    /**
     * Gson form of filterPost, built once in initData and sent as the condition parameter.
     */
    private String conditionJson = "";

    private String categoryId = "";   //category
    /**
     * Passed to the server, to the detail screen, and used in onSuccess to decide whether the
     * adapter shows extra info.
     */
    private String viewId;  // 一级页面的view
    private NoticeFilterPostBean filterPost = new NoticeFilterPostBean();


    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void addListneer() {

        // Only the first selected key becomes the sort field; a null key list just closes the
        // popup without reloading.
        sortPop.setOnSelectListener(new KnowledgeSelectSortPop.OnSelectLsitener() {
            @Override
            public void onSelect(List<String> keys, List<String> values, boolean isAsc) {
                dismissSortPop();
                if (keys != null) {
                    sortField = keys.get(0);
                    if (isAsc) {
                        sortDirection = "asc";
                    } else {
                        sortDirection = "desc";
                    }
                    showLoadingDialog();
                    // Going back to page 1 makes onSuccess drop the old rows before adding rows in
                    // the new order.
                    pageIndex = 1;
                    loadKnowledge();
                }
            }

            @Override
            public void onDismiss() {
                dismissSortPop();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(KnowledgeShareActivity.this, KnowledgeDetailActivity.class);
                // Rows are read at position - 1, so clicked position 1 maps to knowledgeList index
                // 0; position 0 is never treated as a data row.
                intent.putExtra("knowledgeUrl", knowledgeList.get(position - 1).getUrl());
                intent.putExtra("id", knowledgeList.get(position - 1).getID());
                intent.putExtra("isGood", knowledgeList.get(position - 1).isIsThumbsup());
                intent.putExtra("isStar", knowledgeList.get(position - 1).isIsStarMarker());
                intent.putExtra("viewId", viewId);
                startActivity(intent);
            }
        });


        // 搜索输入监听
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                submitSearch();
                return false;
            }
        });

        // Clearing the query through the delete control reloads the unfiltered first page.
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                pageIndex = 1;
                loadKnowledge();
            }
        });

        // 搜索内容长度为0，如按键删除，立即刷新页面
        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a field that has become empty triggers a reload; typed text waits for an
                // explicit submit.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    loadKnowledge();
                }
            }
        });


        filterPopWindow.setOnSubmitClickListener(new knowledgeSelectPopWindow.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(FilterResulter result) {
                filterResult = result;
                if (filterPopWindow != null && filterPopWindow.isShowing()) {
                    filterPopWindow.dismiss();
                }
                // A null result only closes the popup; a non-null one restarts from page 1.
                if (filterResult != null) {
                    pageIndex = 1;
                    // Clears rows right away, so the list is empty until the filtered response
                    // arrives.
                    knowledgeList.clear();
                    showLoadingDialog();
                    loadKnowledge();
                }
            }
        });
    }

    @Override
    public void initData() {
        viewId = getIntent().getStringExtra("viewId");
        categoryId = getIntent().getStringExtra("categoryid");
        sortList = (List<BaseFilter>) getIntent().getSerializableExtra("sortList");

        // Stores the category in the post bean so it is part of conditionJson for every request.
        filterPost.setSys_categoryid(categoryId);
        conditionJson = new Gson().toJson(filterPost);

        for (int i = 0; i < sortList.size(); i++) {
            sortList.get(0).setChecked(true);
        }
        // The first sort option, descending, is the default, so the first load triggered by
        // onResume is already sorted.
        sortField = sortList.get(0).getKey();
        sortDirection = "desc";
    }

    @Override
    public void initView() {
        // Close goes to MainActivity; the third right icon opens the filter popup anchored under
        // the search view.
        tl.setCloseVisible(true).setRight3Icon(R.drawable.actionbar_search_btn).setRight3Visible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        filterPopWindow.showPopWindow(searchView);
                    }
                });
        sortPop = new KnowledgeSelectSortPop(mContext);
        anchorLayout = (LinearLayout) findViewById(R.id.ll_sort_filter);
        sortButton = (ImageView) findViewById(R.id.iv_sort);
        sortButton.setOnClickListener(this);

        searchView = (SimpleSearchView) findViewById(R.id.ssv_search);

        listView = (XListView) findViewById(R.id.lv_knowledge_list);
        listView.setXListViewListener(this);
        listView.setPullRefreshEnable(true);
        // Load-more stays off until onSuccess finds at least one row.
        listView.setPullLoadEnable(false);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new KnowledgeAdapter(this);
        listView.setAdapter(adapter);
        filterPopWindow = new knowledgeSelectPopWindow(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sort:
                // Hands the popup the current options each time, so it reflects the list read in
                // initData.
                sortPop.setSortList(sortList);
                if (!sortPop.isShowing()) {
                    sortPop.showAsDropDown(anchorLayout);
                } else {
                    dismissSortPop();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Requests the next page; onSuccess appends because pageIndex is no longer 1.
        pageIndex++;
        loadKnowledge();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadKnowledge();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page with the current query, both when the screen first shows and when
        // it returns from another screen.
        pageIndex = 1;
        loadKnowledge();
    }

    /**
     * 执行搜索
     */
    private void submitSearch() {
        // An empty query only shows a toast and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
        } else {
            hideKeyboard();
            pageIndex = 1;
            showLoadingDialog();
            loadKnowledge();
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    /**
     * 加载知识列表
     */
    private void loadKnowledge() {
        // The query string carries the stored service and user ids, a fixed pageSize of 20, and
        // the current page, sort, condition and search values.
        String url = ConstantValue.getKnowlegdes + "?serviceSpaceId="
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId()
                + "&pageSize=" + 20
                + "&pageIndex=" + pageIndex
                + "&viewId=" + viewId
                + "&sort=" + sortField
                + "&direction=" + sortDirection
                + "&condition=" + encodeParam(conditionJson)
                + "&searchKey=" + encodeParam(searchKey);

        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Clears the loading dialog and both pull indicators, whichever load started them.
                hideLoadingDialog();
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Clearing here rather than before the request keeps the old rows on screen until
                // the new first page arrives.
                if (pageIndex == 1) {
                    knowledgeList.clear();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // ResultCode 0 marks success; any other code shows a toast but still updates
                    // the empty view and adapter below.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        KnowledgeBean knowledgeBean = new Gson().fromJson(response, KnowledgeBean.class);
                        List<KnowledgeBean.ResultValueBean> list = knowledgeBean.getResultValue();
                        knowledgeList.addAll(list);
                    } else {
                        showToast(getString(R.string.get_data_fail));
                    }
                    // Load-more is turned on whenever any row is held and off when the list is
                    // empty.
                    if (knowledgeList.size() > 0) {
                        hideEmptyView();
                        listView.setPullLoadEnable(true);
                    } else {
                        showEmptyView();
                        listView.setPullLoadEnable(false);
                    }

                    // A viewId of "5" or "6" turns the adapter's extra info off; any other value,
                    // including null, turns it on.
                    if ("5".equals(viewId) || "6".equals(viewId)) {
                        adapter.setShowExtraInfo(false);
                    } else {
                        adapter.setShowExtraInfo(true);
                    }

                    adapter.setData(knowledgeList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * 关闭排序弹窗
     */
    public void dismissSortPop() {
        // Guards against a call before initView has created the popup.
        if (sortPop != null) {
            sortPop.dismiss();
        }
    }

}
