/*
 * 公司库存: the stock of one warehouse of the company, accessories and products, paged. The
 * warehouse is chosen in WarehousesActivity (the first one is shown until then); the title's
 * icons open the keyword search of that warehouse and (the more icon) the choice of lines to set
 * minimum stock levels for. The staff and network stock screens reuse this screen with their own list.
 */
package com.selnerio.esh.activity.application.accessory.companyinventory;

import android.content.Intent;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.WarehousesActivity;
import com.selnerio.esh.adapter.application.accessory.companyinventory.OrganizeInventoryAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.OrganizeInventoryBean;
import com.selnerio.esh.domain.common.Warehouses;
import com.selnerio.esh.domain.common.WarehousesResult;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh and load-more call onRefresh and onLoadMore, which set pageIndex and call
 * loadStock; loadStock appends each page to stockList. Subclasses change the list through
 * createAdapter, getStockUrl and showStock, using the protected fields.
 */
public class InventoryOrgActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * Matched in onActivityResult to take the warehouse chosen in WarehousesActivity.
     */
    private static final int WAREHOUSE_REQUEST_CODE = 1001;
    protected TitleLayout tl;
    protected TextView tv_warehouse;
    protected XListView list_view;
    protected final List<OrganizeInventoryBean.ResultValueBean.Bean> stockList = new ArrayList<>();
    /**
     * Page numbers start at 1; page 1 also tells loadStock to drop the rows it already holds.
     */
    protected int pageIndex = 1;
    /**
     * Null until initData picks the first warehouse or the user chooses one. The title icons and
     * onResume do nothing while it is null, and getStockUrl needs it set.
     */
    protected Warehouses warehouse;
    private OrganizeInventoryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_org;
    }

    @Override
    public void initView() {
        tl = (TitleLayout) findViewById(R.id.tl);
        tv_warehouse = (TextView) findViewById(R.id.tv_warehouse);
        list_view = (XListView) findViewById(R.id.list_view);
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a full page of 20 rows arrives.
        list_view.setPullLoadEnable(false);
        list_view.setAdapter(createAdapter());
        tl.setTitle("公司库存").setRight2Icon(R.mipmap.search).setRight2Visible(true)
                .setOnRight2Listener(() -> {
                    if (warehouse != null) {
                        Intent intent = new Intent(mContext, InventoryOrgSearchActivity.class);
                        intent.putExtra("warehouseid", warehouse.getID());
                        startActivity(intent);
                    }
                })
                .setRight3Icon(R.mipmap.more_clicked).setRight3Visible(true).setOnRight3Listener(() -> {
                    if (warehouse != null) {
                        Intent intent = new Intent(mContext, InventoryOrgSetLowerLimitChooseActivity.class);
                        intent.putExtra("warehouseid", warehouse.getID());
                        // An empty condition goes to the chooser, which this screen never filters.
                        intent.putExtra("condition", "");
                        startActivity(intent);
                    }
                });
        tv_warehouse.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WarehousesActivity.class);
            // The current choice goes along as wareHouseFlag; it is null if no warehouse has
            // loaded yet.
            intent.putExtra("wareHouseFlag", warehouse);
            intent.putExtra("warehouseTypeFalg", 0);
            startActivityForResult(intent, WAREHOUSE_REQUEST_CODE);
        });
    }

    /**
     * Called once from initView. The base keeps the adapter for showStock, so a subclass that
     * returns its own adapter must also override showStock.
     */
    protected BaseAdapter createAdapter() {
        adapter = new OrganizeInventoryAdapter(this);
        return adapter;
    }

    @Override
    public void initData() {
        String url = ConstantValue.getWarehouses + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&type=0";
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                WarehousesResult warehousesResult = new Gson().fromJson(result, WarehousesResult.class);
                // Only the first warehouse is chosen automatically. With none, no stock request
                // follows, so the dialog is hidden here.
                if (warehousesResult.getResultCode() == 0 && warehousesResult.getResultValue() != null
                        && !warehousesResult.getResultValue().isEmpty()) {
                    chooseWarehouse(warehousesResult.getResultValue().get(0));
                } else {
                    hideLoadingDialog();
                    showEmptyView();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Once a warehouse is chosen, the stock request it started is still open and hides
                // the dialog in its own onFinished. Only when no warehouse was chosen is it hidden
                // here.
                if (warehouse == null) {
                    hideLoadingDialog();
                }
            }
        });
    }

    @Override
    public void addListneer() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling or returning without data keeps the current warehouse and its rows.
        if (requestCode == WAREHOUSE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            Warehouses chosen = data.getParcelableExtra("Data");
            if (chosen != null) {
                chooseWarehouse(chosen);
            }
        }
    }

    /**
     * Both the automatic first choice and a user's choice come through here, so the label and the
     * page-1 reload always follow the field.
     */
    private void chooseWarehouse(Warehouses chosen) {
        warehouse = chosen;
        tv_warehouse.setText(chosen.getName());
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stock changed by stock orders or new minimum levels shows on return.
        if (warehouse != null) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Back to page 1; loadStock will clear stockList when the reply arrives.
        pageIndex = 1;
        loadStock();
    }

    @Override
    public void onLoadMore() {
        // Bumped before the request, so getStockUrl asks for the next page.
        pageIndex++;
        loadStock();
    }

    /**
     * pageSize=20 here matches the count >= 20 test in loadStock. The keyword and condition are
     * left empty for this screen.
     */
    protected String getStockUrl() {
        return ConstantValue.getOrgStock + getPreferences().getServiceSpaceId()
                + "&serviceNetworkID=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&warehouseid=" + warehouse.getID()
                + "&searchkey=&condition=&pageIndex=" + pageIndex + "&pageSize=20";
    }

    /**
     * The adapter gets the whole accumulated stockList, not only the latest page, together with
     * the reply's stock type as its mode.
     */
    protected void showStock(OrganizeInventoryBean.ResultValueBean value) {
        adapter.setMode(value.getStockType());
        adapter.setData(stockList);
    }

    protected void loadStock() {
        HttpRequestUtils.get(getStockUrl(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Cleared only once the reply arrives, so the old rows stay visible while page 1
                // loads.
                if (pageIndex == 1) {
                    stockList.clear();
                }
                OrganizeInventoryBean bean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                OrganizeInventoryBean.ResultValueBean value = bean.getResultValue();
                // Counts accessory and product rows of this page together. For example, 12
                // accessories and 8 products make 20, which keeps load-more on; 19 turns it off.
                int count = 0;
                if (value != null) {
                    // Rows carry no type of their own: 1 accessory, 2 product.
                    if (value.getAccessoryStock() != null) {
                        for (OrganizeInventoryBean.ResultValueBean.Bean item : value.getAccessoryStock()) {
                            item.setTypeInt(1);
                            stockList.add(item);
                            count++;
                        }
                    }
                    if (value.getProductStock() != null) {
                        for (OrganizeInventoryBean.ResultValueBean.Bean item : value.getProductStock()) {
                            item.setTypeInt(2);
                            stockList.add(item);
                            count++;
                        }
                    }
                    // A reply with no result value leaves the adapter as it was.
                    showStock(value);
                }
                list_view.setPullLoadEnable(count >= 20);
                if (stockList.isEmpty()) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Both indicators are stopped, whichever gesture started the request, and whether
                // it succeeded or failed.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }
}
