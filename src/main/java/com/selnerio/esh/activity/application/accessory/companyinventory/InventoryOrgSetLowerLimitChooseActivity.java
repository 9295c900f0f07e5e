/*
 * Lets the user pick stock rows (accessories or products) from one warehouse and passes the picked
 * rows on to the lower-limit setting screen. The warehouse id and filter condition come from the
 * launching intent. Every reload goes through requestStockList, which pages 20 rows at a time
 * using the shared pageIndex and searchKey fields: resume, pull-to-refresh, search, clearing the
 * search and load-more all use it. Page 1 replaces stockList and later pages append to it. Taps
 * move rows in and out of selectedList, and the bottom button hands selectedList on. The screen
 * finishes itself when a "BACK_ACTIVITY" event arrives on EventBus.
 */
package com.selnerio.esh.activity.application.accessory.companyinventory;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.companyinventory.OrganizeInventoryChooseAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.OrganizeInventoryBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.MessageEvent;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 组织库存管理_设置下限 备件选择的界面
 */

public class InventoryOrgSetLowerLimitChooseActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.search_iew)
    SimpleSearchView search_iew;
    @BindView(R.id.xlist_view)
    XListView xlist_view;
    @BindView(R.id.tl)
    TitleLayout tl;

    private OrganizeInventoryChooseAdapter adapter;
    /**
     * Rows currently shown, in list order; adapter positions map onto it with an offset of one for
     * the header.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> stockList = new ArrayList<>();
    private String warehouseId;
    private String condition;
    private String searchKey = "";
    /**
     * Rows the user ticked, as the same objects held in stockList, so unticking finds them by
     * accessory or product ID. Cleared on every resume.
     */
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> selectedList = new ArrayList<>();
    /**
     * One-based page number sent to the server; reset to 1 whenever the list must be rebuilt from
     * scratch.
     */
    private int pageIndex = 1;
    @BindView(R.id.btn)
    Button btn;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setlowerlimitchoose;
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy; without the unregister, the bus would
        // keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
        warehouseId = getIntent().getStringExtra("warehouseid");
        condition = getIntent().getStringExtra("condition");
    }

    @Override
    public void initView() {

        // The close button opens MainActivity instead of only finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

        adapter = new OrganizeInventoryChooseAdapter(this);
        xlist_view.setAdapter(adapter);
        xlist_view.setPullRefreshEnable(true);
        // Load-more starts off and is switched on only after a response leaves at least one row in
        // the list.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setXListViewListener(this);
    }

    @Override
    public void addListneer() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing ticked, the button only shows a toast and does not navigate.
                if (selectedList.size()==0){
                    showToast("\u60a8\u8fd8\u6ca1\u6709\u9009\u62e9\u8981\u8bbe\u7f6e\u7684\u5907\u4ef6");
                }else {
                    Intent intent = new Intent(getApplication(), InventoryOrgSetLowerLimitActivity.class);
                    // The whole selected list travels as one extra, together with the warehouse id
                    // the rows came from.
                    intent.putExtra("list", selectedList);
                    intent.putExtra("warehouseid", warehouseId);
                    startActivity(intent);
                }

            }
        });
        search_iew.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = s;
                searchStock();
                return false;
            }
        });

        search_iew.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Reads the text from the view itself rather than from the callback argument; searchStock
        // then refuses an empty key.
        search_iew.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = search_iew.getQueryText();
                searchStock();
                return false;
            }
        });
        // Clearing the search box reloads page 1 unfiltered, bypassing searchStock's empty-key
        // check.
        search_iew.setOnQueryDeleteListener(() -> {
            searchKey = "";
            pageIndex = 1;
            showLoadingDialog();
            requestStockList();
        });
        // A tap toggles a row. If an entry in selectedList has the same ID (the accessory ID when
        // typeInt is 1, the product ID otherwise), the row is unticked, that entry is removed and
        // the method returns. If no entry matches, the row is ticked and appended. Example: a tap
        // at position 3 targets stockList index 2; if the second of two selected rows shares its
        // accessory ID, entry i1 = 1 is removed.
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // position 0 is the list header, so items start at i - 1
                if (selectedList.size() == 0) {
                    stockList.get(i - 1).setChecked(true);
                    selectedList.add(stockList.get(i - 1));
                    adapter.setData(stockList);
                } else {
                    for (int i1 = 0; i1 < selectedList.size(); i1++) {
                        if (stockList.get(i - 1).getTypeInt() == 1) {
                            if (stockList.get(i - 1).getAccessory().getID().equals(selectedList.get(i1).getAccessory().getID())) {
                                stockList.get(i - 1).setChecked(false);
                                selectedList.remove(i1);
                                adapter.setData(stockList);
                                return;
                            }
                        } else {
                            if (stockList.get(i - 1).getProduct().getID().equals(selectedList.get(i1).getProduct().getID())) {
                                stockList.get(i - 1).setChecked(false);
                                selectedList.remove(i1);
                                adapter.setData(stockList);
                                return;
                            }
                        }
                    }
                    // Reached only when no selected entry matched, so the row is newly ticked.
                    stockList.get(i - 1).setChecked(true);
                    selectedList.add(stockList.get(i - 1));
                    adapter.setData(stockList);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any other message is ignored.
        if (event.getMessage().equals("BACK_ACTIVITY")) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume starts over from page 1 and forgets earlier ticks, so coming back from the
        // setting screen shows a fresh selection.
        pageIndex = 1;
        selectedList.clear();
        showLoadingDialog();
        requestStockList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestStockList();
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request, so onSuccess sees a value other than 1 and
        // appends.
        pageIndex += 1;
        requestStockList();
    }

    /**
     * Builds the query by appending the token, service network, user, warehouse, search key,
     * condition and paging parameters to ConstantValue.getOrgStock, with the page size fixed at
     * 20.
     */
    private void requestStockList() {
        HttpRequestUtils.get(ConstantValue.getOrgStock + getPreferences().getServiceSpaceId() + "&serviceNetworkID=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&warehouseid=" + warehouseId + "&searchkey=" + Uri.encode(searchKey) + "&condition=" + condition + "&pageIndex=" + pageIndex + "&pageSize=20", new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                xlist_view.stopRefresh();
                xlist_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // pageIndex is read when the response arrives: page 1 replaces the list and later
                // pages add to it.
                if (pageIndex == 1) {
                    stockList.clear();
                }
                OrganizeInventoryBean inventoryBean = new Gson().fromJson(result, OrganizeInventoryBean.class);


                List<OrganizeInventoryBean.ResultValueBean.Bean> productStock = inventoryBean.getResultValue().getProductStock();
                List<OrganizeInventoryBean.ResultValueBean.Bean> accStock = inventoryBean.getResultValue().getAccessoryStock();

                // Only the list that matches the response's type is used. Each row is tagged with
                // typeInt so the tap handler knows whether to compare accessory or product IDs.
                if (productStock != null && inventoryBean.getResultValue().getType() == 2) {
                    for (int i = 0; i < productStock.size(); i++) {
                        productStock.get(i).setTypeInt(2);
                    }
                    stockList.addAll(productStock);
                }
                if (accStock != null && inventoryBean.getResultValue().getType() == 1) {
                    for (int i = 0; i < accStock.size(); i++) {
                        accStock.get(i).setTypeInt(1);
                    }
                    stockList.addAll(accStock);
                }

                // Load-more stays enabled whenever any rows exist, even after a short page; the
                // end of the data shows up as resultCode -1 on a later page.
                if (stockList == null || stockList.size() == 0) {
                    showEmptyView();
                    xlist_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    xlist_view.setPullLoadEnable(true);
                }
                if (pageIndex != 1) {
                    if (inventoryBean.getResultCode() == -1)
                        showToast(R.string.toastLoadAll);
                }
                // The adapter's display mode follows the stock type reported in each response.
                adapter.setMode(inventoryBean.getResultValue().getStockType());
                markSelected(stockList);
                adapter.setData(stockList);
            }
        });
    }

    private void searchStock() {
        // An empty key shows a prompt and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            Toast.makeText(mContext, mContext.getString(R.string.toastSearch), Toast.LENGTH_SHORT).show();
        } else {
            hideKeyboard();
            pageIndex = 1;
            showLoadingDialog();
            requestStockList();
        }
    }

    private void markSelected(List<OrganizeInventoryBean.ResultValueBean.Bean> rows) {
        for (OrganizeInventoryBean.ResultValueBean.Bean row : rows) {
            for (OrganizeInventoryBean.ResultValueBean.Bean sel : selectedList) {
                if (row.getTypeInt() == 1 ? row.getAccessory().getID().equals(sel.getAccessory().getID())
                        : row.getProduct().getID().equals(sel.getProduct().getID())) {
                    row.setChecked(true);
                }
            }
        }
    }

    private void hideKeyboard() {
        // Does nothing when no context is available.
        if (mContext != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(search_iew.getEdit_searchInput().getWindowToken(), 0);
        }
    }
}
