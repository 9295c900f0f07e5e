/*
 * Searches a staff member's inventory by a keyword that is typed, submitted or scanned from a QR
 * code, and shows the results as pages in a pull-to-refresh list. Every search path sets searchKey
 * and pageIndex, then calls searchInventory. searchInventory builds one request URL from the key,
 * the type passed in the launching intent, the filter as JSON and values stored in preferences.
 * The response handler clears the list only for page 1, appends rows of the returned type, and
 * switches load-more and the empty view on or off. Emptying the search box resets the page and
 * list and shows the filter bar again. The adapter and permission helper are created in initView,
 * so every search path assumes it has already run.
 */
package com.selnerio.esh.activity.application.accessory.staffinventory;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.QrActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.staffinventory.StaffInventoryAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.netinventory.InventoryFilterResulter;
import com.selnerio.esh.domain.common.OrganizeInventoryBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * description：人员库存界面----搜索界面
 */
public class InventoryStaffSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * View fields are assigned by InventoryStaffSearchActivity$$ViewBinder and set to null by its
     * unbinder, so they are only usable between bind and unbind.
     */
    XListView list_search;
    LinearLayout ll_searchOrder;
    SimpleSearchView mySimpleSearchView;
    TextView tv_goSearch;
    TitleLayout tl;

    private RxPermissions rxPermissions;
    /**
     * 搜索内容
     */
    private String searchKey = "";
    /**
     * 页数
     */
    private int pageIndex = 1;

    /**
     * Read from the launching intent's type extra and may be null if that extra is absent. It is
     * sent both as the type parameter and as the only entry of the filter's type list.
     */
    private String inventoryType;

    private StaffInventoryAdapter adapter;

    /**
     * Holds rows from every page loaded so far. It is cleared when a page-1 response arrives or
     * the query is emptied, and is passed to the adapter after each change.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> inventoryList = new ArrayList<>();
    //组织机构库存查询条件过滤器
    private InventoryFilterResulter filterResulter = new InventoryFilterResulter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_search;
    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
        // Closing starts MainActivity with fragment_type 3 instead of only finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });

        //加载更多监听
        list_search.setXListViewListener(this);
        list_search.setPullRefreshEnable(true);
        // Load-more stays off until a search returns rows. Pull-to-refresh is on, but onRefresh
        // refuses to run without a search key.
        list_search.setPullLoadEnable(false);

        adapter = new StaffInventoryAdapter(mContext);
        list_search.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // No request is made here, so the list stays empty until the user searches.
        hideLoadingDialog();

        //库存类型
        inventoryType = getIntent().getStringExtra("type");
        // The single type is wrapped in a list so that the filter, serialised into the condition
        // parameter, carries it.
        List<String> list = new ArrayList<>();
        list.add(inventoryType);
        filterResulter.setTypeList(list);
    }

    @Override
    public void addListneer() {
        //搜索框监听
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入搜索内容");
                } else {
                    showLoadingDialog();
                    // A new query always restarts at page 1, so the response replaces the old rows
                    // instead of appending to them.
                    pageIndex = 1;
                    searchInventory();
                }
                return false;
            }
        });
        //删除监听
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                pageIndex = 1; //页数恢复初始值
                inventoryList.clear();
                adapter.setData(inventoryList);
                ll_searchOrder.setVisibility(View.VISIBLE);//显示筛选条件栏
                list_search.setVisibility(View.GONE);//搜索列表隐藏
                hideEmptyView();
            }
        });

        //搜索框内容变化监听
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same reset as the delete listener, but triggered whenever the text becomes empty
                // by any means. Unlike the delete listener it also clears searchKey, so refresh
                // and load-more then refuse to query.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1; //页数恢复初始值
                    inventoryList.clear();
                    adapter.setData(inventoryList);
                    ll_searchOrder.setVisibility(View.VISIBLE);//显示筛选条件栏
                    list_search.setVisibility(View.GONE);//搜索列表隐藏
                    hideEmptyView();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 61680 is the request code used when QrActivity is started in onViewClicked. A cancelled
        // scan or any other result is ignored.
        if (requestCode == 61680 && resultCode == RESULT_OK) {
            final String scanResult = data.getStringExtra("result");
            // A non-empty scan is put into the box with the cursor at its end, then searched at
            // once as page 1.
            if (!TextUtils.isEmpty(scanResult)) {
                mySimpleSearchView.setSearchViewText(scanResult);
                mySimpleSearchView.setSelection(scanResult.length());

                searchKey = scanResult;
                pageIndex = 1;
                showLoadingDialog();
                searchInventory();
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_camera:
                if (rxPermissions != null) {
                    // Each permission is reported separately. Only a granted CAMERA opens the
                    // scanner, and each denied one, including storage, shows the settings toast.
                    rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(permission -> {
                                if (permission.granted) {
                                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        startActivityForResult(new Intent(this, QrActivity.class), 61680);
                                    }
                                } else {//权限请求不通过
                                    Toast.makeText(this, getString(R.string.open_permission_setting_to_continue), Toast.LENGTH_SHORT).show();
                                }
                            });
                }
                break;
            case R.id.tv_goSearch://搜索
                // Reads the box text directly, so a query that was typed but not submitted can
                // still be searched.
                searchKey = mySimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入搜索内容");
                    return;
                } else {
                    pageIndex = 1;
                    showLoadingDialog();
                    searchInventory();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh needs an existing key. Without one no request is sent, so nothing reaches
        // onFinished, and both list animations are stopped here instead.
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
            list_search.stopRefresh();
            list_search.stopLoadMore();
        } else {
            pageIndex = 1;
            searchInventory();
        }
    }

    @Override
    public void onLoadMore() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
            list_search.stopRefresh();
            list_search.stopLoadMore();
        } else {
            // The page is advanced before the request, and the response then appends because
            // pageIndex is above 1. Example: after page 1 returns 20 rows, load-more asks for page
            // 2 and the list grows to as many as 40 rows.
            pageIndex++;
            searchInventory();
        }
    }

    /**
     * 搜索库存信息
     */
    private void searchInventory() {
        //隐藏筛选条件栏，显示搜索结果列表
        ll_searchOrder.setVisibility(View.GONE);
        list_search.setVisibility(View.VISIBLE);

        // The query is built by concatenation from token, key, type, filter JSON, network id and
        // type, page, a fixed pageSize of 20, and user id. All values except key, type and page
        // come from preferences.
        HttpRequestUtils.request(ConstantValue.getStaffStock + getPreferences().getServiceSpaceId() + "&searchKey=" + Uri.encode(searchKey) + "&type=" + inventoryType + "&condition=" + new Gson().toJson(filterResulter) + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&pageIndex=" + pageIndex + "&pageSize=20&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // pageIndex is checked when the response arrives, so a page-1 result replaces
                // earlier rows and later pages are appended.
                if (pageIndex == 1) {
                    inventoryList.clear();
                }
                int oldSize = inventoryList.size();

                OrganizeInventoryBean bean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                List<OrganizeInventoryBean.ResultValueBean.Bean> productStock = bean.getResultValue().getProductStock();
                List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryStock = bean.getResultValue().getAccessoryStock();

                //按返回的库存类型给列表项设置类型
                if (productStock != null && bean.getResultValue().getType() == 2) {
                    for (int i = 0; i < productStock.size(); i++) {
                        productStock.get(i).setTypeInt(2);
                    }
                    inventoryList.addAll(productStock);
                }
                if (accessoryStock != null && bean.getResultValue().getType() == 1) {
                    for (int i = 0; i < accessoryStock.size(); i++) {
                        accessoryStock.get(i).setTypeInt(1);
                    }
                    inventoryList.addAll(accessoryStock);
                }

                // The test uses the accumulated list, so an empty later page keeps the existing
                // rows and turns load-more off.
                if (inventoryList == null || inventoryList.size() == 0) {
                    showEmptyView();
                    list_search.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_search.setPullLoadEnable(inventoryList.size() > oldSize);
                }

                adapter.setData(inventoryList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failure shows the empty view and turns off load-more, while rows already in
                // the adapter are left in place.
                showEmptyView();
                list_search.setPullLoadEnable(false);
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops both list animations and dismisses the loading dialog, whichever of
                // refresh, load-more or a new search started the request.
                list_search.stopRefresh();
                list_search.stopLoadMore();
                list_search.setRefreshTime(getResources().getString(R.string.just));
                hideLoadingDialog();
            }
        });
    }
}
