/*
 * Shows a paged, searchable and filterable list of stock-in orders from the server, and opens the
 * detail, creation and itemised-record screens. Every reload goes through loadList, which builds
 * its URL from the shared pageIndex, searchKey and condition fields. Search, clear, filter submit,
 * pull-to-refresh and onResume each set those fields first, and the success callback empties
 * storageList whenever pageIndex is 1. loadFilterOptions fills filterBean, which the filter popup
 * receives when opened. initView must run before addListneer, because addListneer attaches
 * listeners to filterPop and dialog, which initView creates.
 */
package com.selnerio.esh.activity.application.accessory.accessoryinwarehouse;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageAdapter;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPostBean;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInstorageFilterBean;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.InStorageListBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.accessory.accessoryinwarehouse.AccessoryInStorageDialog;
import com.selnerio.esh.view.popanddialog.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPop;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessoryInStorageActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TitleLayout tl;
    ImageView img_create;

    /**
     * One-based page number sent to the server; it is reset to 1 whenever the query changes and
     * incremented only by onLoadMore.
     */
    private int pageIndex = 1;
    /**
     * An empty value means no keyword; it is URL-encoded when sent.
     */
    private String searchKey = "";
    /**
     * Gson JSON of the last submitted filter, or empty after a clear; it is URL-encoded when sent.
     */
    private String condition = "";
    /**
     * The same list instance is handed to the adapter, so every load mutates the rows the list
     * view shows.
     */
    private List<InStorageListBean.ResultValueBean> storageList = new ArrayList<>();
    private AccessoryInStorageDialog dialog;
    private AccessoryInStorageFilterPop filterPop;
    private AccessoryInStorageFilterPostBean filterPostBean;
    /**
     * Stays null until loadFilterOptions succeeds; the filter popup gets whatever value it holds
     * at the moment the filter icon is tapped.
     */
    private AccessoryInstorageFilterBean.ResultValueBean filterBean;
    private AccessoryInStorageAdapter adapter;
    /**
     * Rebuilt on each filter submit to produce the comma-joined text in tv_show.
     */
    private List<String> filterLabels = new ArrayList<>();
    private ListPopupWindow popupWindow;
    /**
     * Filled in initData; onMoreItemClick matches entries by their text, not by position.
     */
    private List<String> moreItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_in_storage;
    }

    @Override
    public void initView() {
        img_create.setVisibility(View.VISIBLE);
        // Right icon 2 toggles the filter popup and right icon 3 opens the more-operations menu;
        // the left control is hidden.
        tl.setBackVisible(false).setRight3Icon(R.mipmap.filter).setRight2Icon(R.mipmap.mord_list).setRight2Visible(true).setRight3Visible(true)
                .setOnRight2Listener(new TitleLayout.OnRight2Listener() {
                    @Override
                    public void onRight2Click() {
                        // The latest filterBean is pushed on every open, because the filter
                        // options arrive asynchronously after the screen is built.
                        filterPop.setResultValue(filterBean);
                        filterPop.toggle(tl);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // The guard stops a second show while the menu is open; a new adapter is
                        // built from moreItems each time.
                        if (popupWindow != null && !popupWindow.isShowing()) {
                            MoreOperationAdapter adapterMore = new MoreOperationAdapter(mContext, moreItems);
                            popupWindow.setAdapter(adapterMore);
                            popupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext,10));
                        }
                    }
                });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a successful response turns it on in loadList.
        list_view.setPullLoadEnable(false);
        adapter = new AccessoryInStorageAdapter(this, storageList);
        list_view.setAdapter(adapter);

        filterPop = new AccessoryInStorageFilterPop(this);
        dialog = new AccessoryInStorageDialog(this);
        popupWindow = new ListPopupWindow(this);
        popupWindow.setOnItemClickListener(position -> onMoreItemClick(position));
    }

    @Override
    public void initData() {
        loadFilterOptions();
        moreItems.add("备件入库明细");
    }

    @Override
    public void addListneer() {
        img_create.setOnClickListener(view -> {
            // The guard keeps a second tap from re-showing the dialog, and the texts are set after
            // show on each open.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
                dialog.setTexts("入库单", "退料单");
            }
        });
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, AccessoryInStorageDetailActivity.class);
                // Rows are read at position - 1, so the list is taken to have one header row at
                // position 0; without the offset, taps would open the wrong order or go out of
                // range on the last row.
                intent.putExtra("id", storageList.get(position - 1).getID());
                // ProductType 1 picks the accessory stock-in title; any other value picks the
                // finished-product title.
                intent.putExtra("title", storageList.get(position - 1).getProductType() == 1 ?
                        "配件入库单" : "成品入库单");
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
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Deleting the query drops only the keyword; condition is kept, so the active
                // filter still applies to the reload.
                searchKey = "";
                pageIndex = 1;
                storageList.clear();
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
                // Emptying the text by editing triggers the same keyword-free reload as the delete
                // action; non-empty text changes do nothing until submit.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    storageList.clear();
                    showLoadingDialog();
                    loadList();
                }
            }
        });

        filterPop.setOnSubmitClickListener(new AccessoryInStorageFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(AccessoryInStorageFilterPostBean filterPostBean
                    , AccessoryInStorageFilterPostBean chooseBean) {
                // A null filter bean skips the reload below, so the previous condition and list
                // stay in place, but the labels are still rebuilt from chooseBean.
                AccessoryInStorageActivity.this.filterPostBean = filterPostBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (AccessoryInStorageActivity.this.filterPostBean != null) {
                    storageList.clear();
                    Gson gson = new Gson();
                    // The whole post bean is serialised as the condition string, and paging
                    // restarts at 1 because the result set changes.
                    condition = gson.toJson(filterPostBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }
                //筛选项显示在label上
                filterLabels.clear();
                if (chooseBean.getWarehouselist() != null && chooseBean.getWarehouselist().size() != 0) {
                    for (int i = 0; i < chooseBean.getWarehouselist().size(); i++) {
                        filterLabels.add(chooseBean.getWarehouselist().get(i));
                    }
                }
                if (chooseBean.getCategorylist() != null && chooseBean.getCategorylist().size() != 0) {
                    for (int i = 0; i < chooseBean.getCategorylist().size(); i++) {
                        filterLabels.add(chooseBean.getCategorylist().get(i));
                    }
                }
                // Both dates give "start至end". A single date is shown alone, so a start-only label
                // and an end-only label look the same.
                if (!TextUtils.isEmpty(chooseBean.getStartdate()) && !TextUtils.isEmpty(chooseBean.getEnddate())) {
                    filterLabels.add("创建日期：" + chooseBean.getStartdate() + "至" + chooseBean.getEnddate());
                } else if (!TextUtils.isEmpty(chooseBean.getStartdate()) && TextUtils.isEmpty(chooseBean.getEnddate())) {
                    filterLabels.add("创建日期：" + chooseBean.getStartdate());
                } else if (TextUtils.isEmpty(chooseBean.getStartdate()) && !TextUtils.isEmpty(chooseBean.getEnddate())) {
                    filterLabels.add("创建日期：" + chooseBean.getEnddate());
                }
                // The labels are joined with a trailing comma and the last one is cut off, e.g.
                // ["A","B"] becomes "A,B," and then "A,B".
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String label = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        label += filterLabels.get(i) + ",";
                    }
                    if (label.endsWith(",")) {
                        label = label.substring(0, label.length() - 1);
                    }
                    tv_show.setText(label);
                } else {
                    // With no labels, the filter bar is hidden rather than left showing old text.
                    ll_show.setVisibility(View.GONE);
                }
            }
        });

        dialog.setOnItemClickListener(new AccessoryInStorageDialog.OnItemClickListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(mContext, CreateReturnMaterialActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                Intent intent = new Intent(mContext, CreateInStorageActivity.class);
                startActivity(intent);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                // The button reads the field's current text, unlike submit, which receives the
                // query directly.
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
            // Clear resets the filter condition and paging but keeps searchKey, then reloads both
            // the list and the filter options and resets the popup.
            case R.id.clear:
                showLoadingDialog();
                storageList.clear();
                condition = "";
                pageIndex = 1;
                loadList();
                loadFilterOptions();
                filterPop.reset(filterBean);
                ll_show.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The list is not cleared here; the success callback clears it because pageIndex is 1, so
        // old rows stay visible until new ones arrive.
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // pageIndex moves forward before the request; it is never moved back by a failed or empty
        // load.
        pageIndex++;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog();
        // Reloading page 1 on every resume makes orders created on the creation screens appear
        // after returning.
        pageIndex = 1;
        loadList();
    }

    private void loadList() {
        // The token is appended directly after the base URL. type=1 and pageSize=20 are fixed, so
        // page n covers rows 20(n-1)+1 to 20n.
        String url = ConstantValue.getStockOrderBySearchKey +
                getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&userId=" + getPreferences().getUserId() +
                "&type=1" +
                "&condition=" + Uri.encode(condition) +
                "&searchKey=" + Uri.encode(searchKey) +
                "&pageSize=20" +
                "&pageIndex=" + pageIndex;
        final int requestPage = pageIndex;
        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (requestPage != pageIndex) {
                    return;
                }
                // Clearing on page 1 makes refresh replace the rows, while later pages append.
                if (pageIndex == 1) {
                    storageList.clear();
                }
                InStorageListBean inStorageListBean = new Gson().fromJson(s,
                        InStorageListBean.class);
                // On a later page, ResultCode -1 shows a toast and returns before appending,
                // leaving the current rows and the load-more setting as they were.
                if (pageIndex != 1 && inStorageListBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                    return;
                }
                storageList.addAll(inStorageListBean.getResultValue());
                // The empty view appears only when page 1 comes back with no rows; any later page
                // keeps load-more enabled.
                if ((storageList != null && storageList.size() != 0) || pageIndex != 1) {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
                adapter.setData(storageList);
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
                // Any request error shows the empty view and disables load-more, even if rows from
                // earlier pages are still loaded.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                // Runs after success or error, stopping whichever of the refresh and load-more
                // indicators was active.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    private void loadFilterOptions() {
        String url = ConstantValue.getEnterStockFilter + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (s == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(s);
                    // The response is read twice: first with JSONObject for ResultCode, then with
                    // Gson for the full bean. Any other code leaves filterBean unchanged.
                    if (object.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        AccessoryInstorageFilterBean filterBean = gson.fromJson(s,
                                AccessoryInstorageFilterBean.class);
                        AccessoryInStorageActivity.this.filterBean = filterBean.getResultValue();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    private void search() {
        // An empty keyword only shows a toast and does not reload; clearing the keyword is handled
        // by the delete and text-changed listeners instead.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.res_input_search_text_empty);
        } else {
            pageIndex = 1;
            storageList.clear();
            showLoadingDialog();
            loadList();
        }
    }

    private void onMoreItemClick(int position) {
        // position indexes moreItems, which has a single entry, so only position 0 leads anywhere.
        String item = moreItems.get(position);
        if ("备件入库明细".equals(item)) {
            startActivity(new Intent(mContext, AccessoryInStorageInfoActivity.class));
        }
    }
}
