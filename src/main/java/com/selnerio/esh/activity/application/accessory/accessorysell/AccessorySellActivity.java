/*
 * Shows a paged list of accessory sale out-of-storage records, fetched by HTTP GET with the user's
 * token and network, a JSON filter condition, a search keyword, a page size of 20 and a 1-based
 * page index. Keyword submit, keyword clearing, filter submit, reset, pull-to-refresh and onResume
 * all set pageIndex to 1 and reload, which replaces the rows. Load-more increments pageIndex and
 * appends. Filter options are fetched in initData and again on reset, and are handed to the filter
 * popup each time it opens. Submitting the popup stores the chosen filter as JSON in
 * filterCondition and shows a comma-joined summary in tv_show.
 */
package com.selnerio.esh.activity.application.accessory.accessorysell;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.accessory.accessorysell.AccessorySellAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessorysell.AccessorySellBean;
import com.selnerio.esh.domain.application.accessory.accessorysell.AccessorySellFilterBean;
import com.selnerio.esh.domain.application.accessory.accessorysell.AccessorySellFilterPostBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.accessory.accessorysell.AccessorySellFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 销售出库(配件)
 */
public class AccessorySellActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * Fields without private are package-visible so the view binder can assign them from the
     * layout. This one is bound to R.id.titleLayout.
     */
    TitleLayout tl;

    //搜索布局
    SimpleSearchView mySimpleSearchView;

    TextView tv_goSearch;

    LinearLayout ll_show;

    TextView tv_show;

    // 筛选页的控件
    private AccessorySellFilterPop filterPop;

    // listview
    XListView list_view;

    //适配器
    private AccessorySellAdapter adapter;

    // 页码标记
    private int pageIndex = 1;

    // 搜索关键字
    private String searchKey = "";

    // 筛选选择的数据
    private String filterCondition = "";

    // 列表数据
    private List<AccessorySellBean.ResultValueBean> sellList = new ArrayList<>();
    // 筛选页的数据
    private AccessorySellFilterBean.ResultValueBean filterValue;

    /**
     * Only checked for null before the list is reloaded.
     */
    private AccessorySellFilterPostBean filterPostValue;

    /**
     * Labels for the active filters, joined with commas into tv_show.
     */
    private List<String> selectedFilters = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessorysell;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                Intent intent = new Intent(mContext, AccessorySellDetailActivity.class);
                // Row positions run one ahead of sellList indexes, so tapping the first row (p =
                // 1) opens sellList.get(0).
                intent.putExtra("id", sellList.get(p - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String arg0) {
                searchKey = arg0;
                searchSells();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Deleting the keyword keeps filterCondition, so the active filter still applies
                // to the reload.
                searchKey = "";
                pageIndex = 1;
                sellList.clear();
                showLoadingDialog();
                loadSellList();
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
                // Reloads only when the box has just become empty, which matches the delete
                // button. Non-empty text waits for submit or the search button.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    sellList.clear();
                    showLoadingDialog();
                    loadSellList();
                }
            }
        });

        //选择状态,回调函数
        filterPop.setOnSubmitClickListener(new AccessorySellFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(AccessorySellFilterPostBean filterPostBean, AccessorySellFilterPostBean filterPostBeanCopy) {
                filterPostValue = filterPostBean;

                // 收回Pop
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // A null bean skips the reload, but the summary below is still rebuilt from the
                // copy.
                if (filterPostValue != null) {
                    sellList.clear();
                    filterCondition = new Gson().toJson(filterPostBean);

                    pageIndex = 1;
                    showLoadingDialog();
                    loadSellList();
                }

                // The summary labels come from filterPostBeanCopy, not from the bean that is
                // serialized for the request.
                selectedFilters.clear();

                if (filterPostBeanCopy.getStatelist() != null && filterPostBeanCopy.getStatelist().size() != 0) {
                    for (int i = 0; i < filterPostBeanCopy.getStatelist().size(); i++) {
                        selectedFilters.add(filterPostBeanCopy.getStatelist().get(i));
                    }
                }

                // With both dates set it shows "创建日期：start至end". With only one date set it shows
                // that single date.
                if (!TextUtils.isEmpty(filterPostBeanCopy.getCreatetime1()) && !TextUtils.isEmpty(filterPostBeanCopy.getCreatetime2())) {
                    selectedFilters.add("创建日期：" + filterPostBeanCopy.getCreatetime1() + "至" + filterPostBeanCopy.getCreatetime2());
                } else if (!TextUtils.isEmpty(filterPostBeanCopy.getCreatetime1()) && TextUtils.isEmpty(filterPostBeanCopy.getCreatetime2())) {
                    selectedFilters.add("创建日期：" + filterPostBeanCopy.getCreatetime1());
                } else if (TextUtils.isEmpty(filterPostBeanCopy.getCreatetime1()) && !TextUtils.isEmpty(filterPostBeanCopy.getCreatetime2())) {
                    selectedFilters.add("创建日期：" + filterPostBeanCopy.getCreatetime2());
                }

                if (selectedFilters.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String content = "";
                    // Builds the summary with a trailing comma, which is then cut off, e.g.
                    // ["a","b"] → "a,b," → "a,b".
                    for (int i = 0; i < selectedFilters.size(); i++) {
                        content = content + selectedFilters.get(i) + ",";
                    }

                    if (content.endsWith(",")) {
                        content = content.substring(0, content.length() - 1);

                    }
                    tv_show.setText(content);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {

        // 加载筛选页的数据
        loadFilterData();
    }

    @Override
    public void initView() {

        // 标题栏
        tl.setCloseVisible(false)
                .setRight3Icon(R.drawable.filter)
                .setRight3Visible(true)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // Passes the latest options from loadFilterData. Until a request returns
                        // ResultCode 0, filterValue is still null.
                        filterPop.setFilterData(filterValue);
                        filterPop.togglePopup(tl);
                    }
                });

        // 列表
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off. onSuccess turns it on once there are rows and off when the list is
        // empty.
        list_view.setPullLoadEnable(false);
        adapter = new AccessorySellAdapter(this);
        list_view.setAdapter(adapter);

        //筛选
        filterPop = new AccessorySellFilterPop(this);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // sellList is not cleared here; onSuccess clears it because pageIndex is 1.
        loadSellList();
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request, and onSuccess appends the new rows to the
        // existing ones.
        pageIndex++;
        loadSellList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, including the first show and the return from the detail
        // screen. The current keyword and filter are kept.
        showLoadingDialog();
        pageIndex = 1;
        loadSellList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();
                searchSells();
                break;
            // Reset clears the filter but keeps searchKey. loadFilterData completes
            // asynchronously, so filterPop.reset gets filterValue as it stands at this moment.
            case R.id.resetView:
                showLoadingDialog();
                sellList.clear();
                filterCondition = "";
                pageIndex = 1;
                loadSellList();
                loadFilterData();
                filterPop.reset(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取销售出库列表
     */
    private void loadSellList() {
        // 获取销售列表
        String url = ConstantValue.getOrderDistBySearchKey + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&condition=" + encodeParam(filterCondition)
                + "&searchKey=" + encodeParam(searchKey)
                + "&pageSize=" + 20
                + "&pageIndex=" + pageIndex;

        // condition (the filter JSON or empty) and searchKey are URL-encoded before being appended,
        // and the page size is fixed at 20.
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                try {
                    // A failure on page 1 empties the list and shows the empty view. A failure on
                    // a later page keeps the rows shown, steps pageIndex back so the next load-more
                    // asks for that page again, and leaves load-more on.
                    if (pageIndex == 1) {
                        // 显示空背景
                        showEmptyView();
                        sellList.clear();
                        adapter.setData(sellList);
                        // 不适用加载更多
                        list_view.setPullLoadEnable(false);
                    } else {
                        pageIndex--;
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished ends the loading dialog and both pull animations whether the request
                // succeeded or failed.
                hideLoadingDialog();
                // 释放
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                // Clearing here makes refresh and resume replace the rows instead of duplicating
                // them.
                if (pageIndex == 1) sellList.clear();

                AccessorySellBean sellBean = new Gson().fromJson(response, AccessorySellBean.class);
                // On later pages ResultCode -1 shows a no-more-data toast; whatever getResultValue
                // holds is still appended.
                if (pageIndex != 1 && sellBean.getResultCode() == -1)
                    showToast(R.string.tip_load_no_data);
                sellList.addAll(sellBean.getResultValue());
                // 数据为空
                if (sellList == null || sellList.size() == 0) {
                    // 显示空背景
                    showEmptyView();
                    // 不适用加载更多
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }

                // The same list object is handed to the adapter after every load.
                adapter.setData(sellList);
            }
        });
    }

    /**
     * 获取筛选页面的数据
     */
    private void loadFilterData() {
        String url = ConstantValue.getOrderDistFilter + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();

        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // ResultCode is read before the full parse. Only 0 replaces filterValue; any
                    // other code or a parse error keeps the previous options.
                    int code = jsonObject.getInt("ResultCode");
                    if (code == 0) {
                        AccessorySellFilterBean bean = new Gson().fromJson(response, AccessorySellFilterBean.class);
                        filterValue = bean.getResultValue();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 搜索销售出库信息
     */
    private void searchSells() {
        // An empty keyword only shows a hint and does not reload, so clearing goes through the
        // delete and text-change listeners instead.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.sell_hint_keyword);
            return;
        }

        pageIndex = 1;
        sellList.clear();
        showLoadingDialog();
        loadSellList();
    }

    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
