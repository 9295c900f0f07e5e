/*
 * Searches one warehouse's stock by keyword and shows the matches in a paged pull-to-refresh list.
 * The keyword comes from a typed submit or from a QR scan returned to onActivityResult. Each new
 * search sets pageIndex to 1 and calls requestSearchResult, which sends a GET request built from
 * the stored account, network and user values, the warehouse, the keyword, a JSON filter and the
 * page. The response callback replaces stockList on page 1 and appends to it on later pages.
 * Clearing the text resets the keyword, the page and the list, and shows ll_searchOrder again in
 * place of the list.
 */
package com.selnerio.esh.activity.application.accessory.companyinventory;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.QrActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.companyinventory.OrganizeInventoryAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.netinventory.InventoryFilterResulter;
import com.selnerio.esh.domain.common.OrganizeInventoryBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class InventoryOrgSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.list_search)
    XListView list_search;
    @BindView(R.id.ll_searchOrder)
    LinearLayout ll_searchOrder;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    /**
     * While this is empty, onRefresh and onLoadMore only show a toast and send no request.
     */
    private String searchKeyword = "";
    /**
     * A 1-based page number sent as pageIndex. While it is 1, a successful response replaces
     * stockList instead of appending to it.
     */
    private int pageIndex = 1;
    /**
     * Holds the rows of every page loaded so far. The same list instance is passed to the adapter
     * after each change.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> stockList = new ArrayList<>();
    private OrganizeInventoryAdapter inventoryAdapter;
    /**
     * Serialized with Gson into the condition parameter. initData limits its warehouse list to the
     * single warehouse from the intent.
     */
    private InventoryFilterResulter inventoryFilter = new InventoryFilterResulter();
    private String warehouseId;
    /**
     * Counts sent search requests so that only the latest response is applied.
     */
    private int requestSerial = 0;
    @BindView(R.id.tl)
    TitleLayout tl;
    private RxPermissions rxPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_org_search;
    }

    @Override
    public void initData() {
        hideLoadingDialog();
        // The same warehouse id is sent twice: once as the warehouseid parameter and once inside
        // the filter JSON.
        warehouseId = getIntent().getStringExtra("warehouseid");
        List<String> list = new ArrayList<>();
        list.add(warehouseId);
        inventoryFilter.setWarehouseList(list);
        tl.setTitle("公司库存");
    }

    @Override
    public void initView() {
        // Closing opens MainActivity with fragment_type 3 rather than only finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        rxPermissions = new RxPermissions(this);
        list_search.setXListViewListener(this);
        list_search.setPullRefreshEnable(true);
        // Load-more starts off. requestSearchResult turns it on only after a response that leaves
        // stockList non-empty, so paging cannot start before a first search.
        list_search.setPullLoadEnable(false);
        inventoryAdapter = new OrganizeInventoryAdapter(mContext);
        list_search.setAdapter(inventoryAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0xF0F0 is the request code used when starting the QR scanner
        if (requestCode == 0xF0F0) {
            // A cancelled scan, or one with empty text, changes nothing.
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("result");
                if (!TextUtils.isEmpty(result)) {
                    // The scanned text is put in the search box with the cursor at its end, then
                    // the same page-1 search as a typed submit runs.
                    mySimpleSearchView.setSearchViewText(result);
                    mySimpleSearchView.setSelection(result.length());
                    searchKeyword = result;
                    pageIndex = 1;
                    showLoadingDialog();
                    requestSearchResult();
                }
            }
        }
    }

    @Override
    public void addListneer() {
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The text is stored before it is checked, so an empty submit also clears the
                // keyword that refresh and load-more depend on.
                searchKeyword = query;
                if (TextUtils.isEmpty(searchKeyword)) {
                    showToast("请输入搜索内容");
                } else {
                    pageIndex = 1;
                    showLoadingDialog();
                    requestSearchResult();
                }
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // This reset matches the one in afterTextChanged. The emptied list is passed back
                // to the adapter so old rows disappear, and the list view is swapped for
                // ll_searchOrder.
                searchKeyword = "";
                pageIndex = 1;
                stockList.clear();
                inventoryAdapter.setData(stockList);
                ll_searchOrder.setVisibility(View.VISIBLE);
                list_search.setVisibility(View.GONE);
                hideEmptyView();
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
                // Only a change that leaves the box empty acts here. Typing other text does
                // nothing until it is submitted.
                if (s != null && s.length() == 0) {
                    searchKeyword = "";
                    pageIndex = 1;
                    stockList.clear();
                    inventoryAdapter.setData(stockList);
                    ll_searchOrder.setVisibility(View.VISIBLE);
                    list_search.setVisibility(View.GONE);
                    hideEmptyView();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull refresh reloads page 1 without the loading dialog. The pull indicator is stopped
        // in the request's onFinished.
        if (TextUtils.isEmpty(searchKeyword)) {
            showToast("请输入搜索内容");
        } else {
            pageIndex = 1;
            requestSearchResult();
        }
    }

    @Override
    public void onLoadMore() {
        if (TextUtils.isEmpty(searchKeyword)) {
            showToast("请输入搜索内容");
        } else {
            // For example, page 1 becomes 2. The response is then appended to stockList, because
            // only page 1 clears it.
            pageIndex++;
            requestSearchResult();
        }
    }

    @OnClick({R.id.layout_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_scan:
                if (rxPermissions != null) {
                    // Asks for the camera and storage permissions. Only the entry named CAMERA
                    // opens QrActivity with 0xF0F0, so the storage entry never starts a second
                    // scanner. The other branch shows a toast from a string resource.
                    rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe((Consumer<Permission>) permission -> {
                                if (!permission.granted) {
                                    Toast.makeText(InventoryOrgSearchActivity.this, getString(R.string.res_reqeust_camera), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        Intent intent = new Intent(InventoryOrgSearchActivity.this, QrActivity.class);
                                        startActivityForResult(intent, 0xF0F0);
                                    }
                                }
                            });
                }
                break;
        }
    }

    private void requestSearchResult() {
        // Swaps the idle panel for the list before the request, so the empty view or the rows show
        // in place.
        ll_searchOrder.setVisibility(View.GONE);
        list_search.setVisibility(View.VISIBLE);
        // The keyword and the filter JSON are URL-encoded, with a fixed page size of 20. For
        // example, keyword abc on page 2 ends with &searchkey=abc&condition=...&pageIndex=2&pageSize=20.
        String url = ConstantValue.getOrgStock +
                getPreferences().getServiceSpaceId() +
                "&serviceNetworkID=" +
                getPreferences().getServiceNetworkId() +
                "&userId=" +
                getPreferences().getUserId() +
                "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType() +
                "&warehouseid=" +
                warehouseId +
                "&searchkey=" +
                Uri.encode(searchKeyword) +
                "&condition=" +
                Uri.encode(new Gson().toJson(inventoryFilter)) +
                "&pageIndex=" +
                pageIndex +
                "&pageSize=" +
                20;
        final int serial = ++requestSerial;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (serial != requestSerial) {
                    return;
                }
                // Clearing happens only on success, so a failed refresh keeps the old rows in
                // stockList.
                if (pageIndex == 1) {
                    stockList.clear();
                }

                OrganizeInventoryBean bean = (new Gson()).fromJson(result, OrganizeInventoryBean.class);
                List<OrganizeInventoryBean.ResultValueBean.Bean> productStock = bean.
                        getResultValue().getProductStock();
                List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryStock = bean.
                        getResultValue().getAccessoryStock();
                // type 2: product stock, type 1: accessory stock
                if (productStock != null) {
                    // Each row is tagged with typeInt because the response lists do not carry it.
                    // InventoryOrgSetLowerLimitActivity reads typeInt to choose between the
                    // accessory ID and the product ID. Only the list that matches the response
                    // type is added.
                    if (bean.getResultValue().getType() == 2) {
                        for (int i = 0; i < productStock.size(); i++) {
                            productStock.get(i).setTypeInt(2);
                        }
                        stockList.addAll(productStock);
                    }
                }
                if (accessoryStock != null) {
                    if (bean.getResultValue().getType() == 1) {
                        for (int i = 0; i < accessoryStock.size(); i++) {
                            accessoryStock.get(i).setTypeInt(1);
                        }
                        stockList.addAll(accessoryStock);
                    }
                }
                // stockList is never null here. A later page with no rows still leaves earlier
                // rows, so load-more stays on; only an empty result turns it off.
                if (stockList == null || stockList.size() == 0) {
                    showEmptyView();
                    list_search.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_search.setPullLoadEnable(true);
                }
                // The adapter mode is taken from each response's stockType and set before the rows
                // are handed over.
                inventoryAdapter.setMode(bean.getResultValue().getStockType());
                inventoryAdapter.setData(stockList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (serial != requestSerial) {
                    return;
                }
                // On failure, load-more is turned off and stockList is left as it was.
                showEmptyView();
                list_search.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                if (serial != requestSerial) {
                    return;
                }
                // onFinished follows both success and error. It stops both the refresh and the
                // load-more indicator, whichever one started the request, and hides the dialog
                // that a submit or scan showed.
                list_search.stopRefresh();
                list_search.stopLoadMore();
                list_search.setRefreshTime(getResources().getString(R.string.just_now));
                hideLoadingDialog();
            }
        });
    }
}
