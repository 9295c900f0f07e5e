/*
 * Shows a paged, searchable and filterable list of exchange records, and opens a detail screen for
 * a tapped row. Every list load goes through loadList, which builds its query from stored
 * preferences plus the shared condition, searchKey and pageIndex fields. Callers reset pageIndex
 * to 1 before a fresh load, while onLoadMore only advances the page. loadFilter fetches the filter
 * options into filterResult, which the filter popup receives when the title's filter icon is
 * tapped. The popup's submit callback turns the choices into the JSON condition and a summary
 * line, and every return to the screen reloads page one in onResume.
 */
package com.selnerio.esh.activity.application.accessory.sellexchange;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.accessory.sellexchange.SellExchangeAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.sellexchange.SaledExchangeFilterBean;
import com.selnerio.esh.domain.application.accessory.sellexchange.SaledExchangeFilterPostBean;
import com.selnerio.esh.domain.application.accessory.sellexchange.SellExchangeBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.accessory.sellexchange.SaledExchangeFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SaledExchangeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {


    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TitleLayout tl;


    /**
     * Page sent as pageIndex; 1 means a fresh load whose response replaces resultList, while
     * higher values append to it.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    /**
     * JSON form of the submitted filter bean, sent as the condition parameter; empty means no
     * filter.
     */
    private String condition = "";
    private SellExchangeAdapter adapter;
    /**
     * Rows shown by the adapter, gathered across pages; list positions are one higher than indexes
     * here because of the header.
     */
    private List<SellExchangeBean.ResultValueBean> resultList = new ArrayList<>();
    private SaledExchangeFilterPop filterPop;
    /**
     * Filter options last fetched by loadFilter; keeps its old value if that request fails or
     * returns a nonzero ResultCode.
     */
    private SaledExchangeFilterBean.ResultValueBean filterResult;
    private SaledExchangeFilterPostBean filterPost;

    /**
     * Readable labels of the chosen filters, rebuilt on each submit and joined into tv_show.
     */
    private List<String> selectedFilters = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_saledexchange;
    }

    @Override
    public void initData() {
        // Only the filter options load here; the list itself loads from onResume.
        loadFilter();
    }

    @Override
    public void initView() {
        // Tapping the third right icon hands the popup the latest filter options before toggling
        // it against the title, so options that arrived after startup are used.
        tl.setRight1Visible(false).setRight3Icon(R.drawable.titlelayout_filter).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setResultValue(filterResult);
                filterPop.toggle(tl);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off and is only turned on once loadList receives a non-empty result.
        list_view.setPullLoadEnable(false);
        adapter = new SellExchangeAdapter(this);
        list_view.setAdapter(adapter);

        filterPop = new SaledExchangeFilterPop(this);

    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen receives the row's ID under the key "id".
                Intent intent = new Intent(mContext, SaledExchangeDetailActivity.class);
                // position 0 is the list header
                intent.putExtra("id", resultList.get(position - 1).getID());
                startActivity(intent);
            }
        });


        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting from the keyboard stores the query and reuses search, which rejects
                // an empty key with a toast.
                searchKey = query;
                search();
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Deleting the query clears only the search key, keeps any filter condition, and
                // reloads from page one.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadingDialog();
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
            public void afterTextChanged(Editable s) {
                // Only text cleared to length zero triggers a reload; typing alone never searches
                // until submit or the search button.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        resultList.clear();
                        showLoadingDialog();
                        loadList();
                    }
                }

            }
        });

        filterPop.setOnSubmitClickListener(new SaledExchangeFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(SaledExchangeFilterPostBean postBean, SaledExchangeFilterPostBean postBeanAlt) {
                // postBean is serialized as the request condition; postBeanAlt is used only to
                // build the readable summary.
                filterPost = postBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }

                // A null postBean leaves condition and the list unchanged, but the summary below
                // is still rebuilt.
                if (filterPost != null) {
                    resultList.clear();

                    condition = new Gson().toJson(postBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();

                }

                selectedFilters.clear();
                if (postBeanAlt.getTypelist() != null && postBeanAlt.getTypelist().size() != 0) {
                    for (int i = 0; i < postBeanAlt.getTypelist().size(); i++) {
                        selectedFilters.add(postBeanAlt.getTypelist().get(i));
                    }
                }
                if (postBeanAlt.getStatelist() != null && postBeanAlt.getStatelist().size() != 0) {
                    for (int i = 0; i < postBeanAlt.getStatelist().size(); i++) {
                        selectedFilters.add(postBeanAlt.getStatelist().get(i));
                    }
                }

                // Date label: with both ends set it joins start and end with the range word, with
                // one end set it shows just that date, and with neither it adds nothing.
                if (!TextUtils.isEmpty(postBeanAlt.getCreatetime1()) && !TextUtils.isEmpty(postBeanAlt.getCreatetime2())) {
                    selectedFilters.add("创建日期：" + postBeanAlt.getCreatetime1() + "至" + postBeanAlt.getCreatetime2());
                } else if (!TextUtils.isEmpty(postBeanAlt.getCreatetime1()) && TextUtils.isEmpty(postBeanAlt.getCreatetime2())) {
                    selectedFilters.add("创建日期：" + postBeanAlt.getCreatetime1());
                } else if (TextUtils.isEmpty(postBeanAlt.getCreatetime1()) && !TextUtils.isEmpty(postBeanAlt.getCreatetime2())) {
                    selectedFilters.add("创建日期：" + postBeanAlt.getCreatetime2());
                }

                if (selectedFilters.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    // Labels are joined with commas and the trailing one is dropped, e.g.
                    // ["A","B"] builds "A,B," and is trimmed to "A,B".
                    String temp = "";
                    for (int i = 0; i < selectedFilters.size(); i++) {
                        temp += selectedFilters.get(i) + ",";
                    }
                    if (temp.endsWith(",")) {
                        temp = temp.substring(0, temp.length() - 1);
                    }
                    tv_show.setText(temp);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shared click handler for tv_goSearch and clearView.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch: {
                // The button reads the search box text directly rather than relying on a submitted
                // query.
                searchKey = mySimpleSearchView.getQueryText();
                search();
            }
            break;
            case R.id.clearView: {
                showLoadingDialog();
                resultList.clear();
                // Clearing drops the filter condition but keeps searchKey, reloads page one,
                // refetches the filter options, resets the popup and hides the summary.
                condition = "";
                pageIndex = 1;
                loadList();

                loadFilter();
                // reset receives the filterResult held at this moment; loadFilter is asynchronous,
                // so refreshed options arrive later.
                filterPop.reset(filterResult);
                ll_show.setVisibility(View.GONE);

            }
            break;
        }
    }

    private void loadList() {
        // condition and searchKey are URL-encoded before being appended; page size is fixed at
        // 20.
        final int requestPage = pageIndex;
        HttpRequestUtils.request(ConstantValue.getSaledDistBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&condition=" + encodeParam(condition) + "&searchKey=" + encodeParam(searchKey) + "&pageSize=20&pageIndex=" + requestPage, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String contentJson) {
                super.onSuccess(contentJson);

                if (requestPage != pageIndex) {
                    return;
                }

                // Page one replaces the list, so a refresh never duplicates rows.
                if (requestPage == 1) {
                    resultList.clear();
                }

                SellExchangeBean dataInfo = new Gson().fromJson(contentJson, SellExchangeBean.class);

                if (pageIndex != 1) {
                    // On later pages a ResultCode of -1 shows the no-more toast; the returned
                    // values are still appended.
                    if (dataInfo.getResultCode() == -1) {
                        showToast(R.string.load_comment_no_more);
                    }
                }

                resultList.addAll(dataInfo.getResultValue());

                // Load-more stays on whenever the combined list is non-empty, so further pulls
                // keep calling onLoadMore even after the last page.
                if (resultList == null || resultList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }

                adapter.setData(resultList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (requestPage != pageIndex) {
                    return;
                }
                try {
                    // A failed first page empties the list, while a failed later page keeps the
                    // rows already shown.
                    if (pageIndex == 1) {
                        showEmptyView();
                        resultList.clear();
                        adapter.setData(resultList);
                        list_view.setPullLoadEnable(false);
                    } else {
                        pageIndex = requestPage - 1;
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and error, closing the loading dialog and both pull
                // indicators.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    private void loadFilter() {
        HttpRequestUtils.request(ConstantValue.getSaledDistFilter + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String contentJson) {
                super.onSuccess(contentJson);

                if (contentJson != null) {
                    try {
                        JSONObject obj = new JSONObject(contentJson);
                        // Gson parsing happens only when ResultCode is 0; any exception is printed
                        // and filterResult keeps its old value.
                        if (obj.getInt("ResultCode") == 0) {
                            SaledExchangeFilterBean dataInfo = new Gson().fromJson(contentJson, SaledExchangeFilterBean.class);
                            filterResult = dataInfo.getResultValue();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }


    private void search() {
        // An empty key shows a toast and keeps the current list; otherwise page one reloads with
        // the key and the current condition.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_key_empty);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadList();
        }
    }

    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }


    @Override
    public void onLoadMore() {
        // Increments before loading, so page 2 follows page 1, and the response is appended
        // because pageIndex is no longer 1.
        pageIndex++;
        loadList();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh does not clear resultList here; onSuccess clears it when page one
        // arrives.
        pageIndex = 1;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, e.g. back from the detail screen, reloading page one
        // with the current search and filter.
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }


}
