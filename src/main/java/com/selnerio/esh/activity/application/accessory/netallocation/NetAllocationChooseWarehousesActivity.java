/*
 * Lets the user pick one warehouse from a server list and hands it back to the calling screen as
 * the "Data" result extra. onCreate reads the caller's extras, builds the list and title bar, then
 * fetches warehouses. Pull-to-refresh runs the same fetch again. The fetch keeps only entries
 * whose product type equals the one passed in, and flags the entry whose ID matches the
 * preselected warehouse. A tap records selectedPosition and highlights the row through the
 * adapter's selection map, and the title bar's right text returns either the tapped row or the
 * preselected warehouse.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.WarehousesAdapter;
import com.selnerio.esh.base.BaseActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.Warehouses;
import com.selnerio.esh.domain.common.WarehousesResult;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NetAllocationChooseWarehousesActivity extends BaseActivity implements XListView.IXListViewListener {
    private TitleLayout titleLayout;
    private ImageView emptyImage;
    private ProgressBar progressBar;
    private XListView listView;
    private WarehousesAdapter adapter;
    /**
     * Backing list shared with the adapter; each fetch clears and refills it in place, so the
     * adapter keeps reading the same list object.
     */
    private List<Warehouses> warehouses = new ArrayList<>();
    /**
     * Index into warehouses of the tapped row, or -1 when nothing has been tapped since the last
     * fetch.
     */
    private int selectedPosition = -1;
    /**
     * Warehouse preselected by the caller, possibly null; it is returned when the user confirms
     * without tapping a row.
     */
    private Warehouses warehouse;
    private int warehouseType;
    private Preferences preferences;
    private int productType;

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_warehouses_layout);
        initView();
        initData();
        loadWarehouses();
        setItemClickListener();
    }

    @Override
    public void onRefresh() {
        loadWarehouses();
    }

    /**
     * Paging is turned off in initView, so there is nothing more to load.
     */
    @Override
    public void onLoadMore() {
    }

    private void initData() {
        // A missing extra leaves warehouse null and the two types at 0.
        warehouse = getIntent().getParcelableExtra("wareHouseFlag");
        warehouseType = getIntent().getIntExtra("warehouseTypeFalg",0);
        productType = getIntent().getIntExtra("productType",0);
        LogUtils.log("WarehousesActivity","warehouseType:" + warehouseType);

    }

    private void initView() {
        preferences = new Preferences(this);
        listView = findViewById(R.id.warehouses_list);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        emptyImage = findViewById(R.id.empty_image);
        progressBar = findViewById(R.id.progress);
        titleLayout = findViewById(R.id.tl);
        titleLayout.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(NetAllocationChooseWarehousesActivity.this,MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                Intent intent = new Intent();
                if(selectedPosition != -1){//处于选中状态
                    // A product type of 0 is changed to 1 on the returned object in both branches
                    // before it goes back as the "Data" extra.
                    if(warehouses.get(selectedPosition).getProductType() ==0){
                        warehouses.get(selectedPosition).setProductType(1);
                    }
                    intent.putExtra("Data", warehouses.get(selectedPosition));
                    setResult(RESULT_OK, intent);
                    finish();
                }else{//未选中，但原有选择值，则返回原有值
                    if(warehouse != null){
                        if(warehouse.getProductType() ==0){
                            warehouse.setProductType(1);
                        }
                        intent.putExtra("Data",warehouse);
                        setResult(RESULT_OK, intent);
                        finish();
                    }else{
                        Toast.makeText(getApplicationContext(),"请选择仓库",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // The adapter gets the same list instance that loadWarehouses clears and refills.
        adapter = new WarehousesAdapter(this, warehouses);
        listView.setAdapter(adapter);
    }

    private void setItemClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.log("WarehousesActivity","onItemClick-POS:" + position);
                // the list header occupies position 0
                selectedPosition = position - 1;
                // After clearSelection only the tapped row is true in the adapter's map; a tap on
                // the header itself gives -1, which the confirm handler treats as no selection.
                adapter.clearSelection();
                adapter.getSelectedMap().put(position-1,true);
                adapter.notifyDataSetChanged();
            }
        });

    }

    private void loadWarehouses() {
        // Query values are appended without URL encoding; the space and network IDs come from this
        // screen's Preferences, while network type and user ID come from the base class's
        // getPreferences().
        String warehousesUrl = ConstantValue.getWarehouses + "?serviceSpaceId=" + preferences.getStringByKey("ServiceSpaceID")
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + preferences.getStringByKey("ServiceNetworkID")
                + "&type=" + warehouseType;
        LogUtils.log("WarehousesActivity", "warehousesUrl:" + warehousesUrl);
        HttpRequestUtils.get(warehousesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Old rows and the old tap index are dropped before parsing, so a non-zero
                // ResultCode or a JSON error leaves an empty list.
                warehouses.clear();
                selectedPosition = -1;
                LogUtils.log("WarehousesActivity", "warehousesUrl-result:" + result);
                try {
                    // ResultCode is checked with JSONObject first; only a value of 0 lets Gson map
                    // the whole body into WarehousesResult.
                    if (new JSONObject(result).getInt("ResultCode") == 0) {
                        WarehousesResult gsonWarehouses = new Gson().fromJson(result, WarehousesResult.class);
                        List<Warehouses> warehousesList = gsonWarehouses.getResultValue();
                        // With an empty server list the empty image is shown but the list view
                        // keeps its visibility, while the non-zero ResultCode branch also hides
                        // the list.
                        if (warehousesList.isEmpty()) {
                            emptyImage.setVisibility(View.VISIBLE);
                        } else {
                            // Example: with productType 1 and server entries of types 0, 1 and 1,
                            // only the last two are kept.
                            for (int i =0;i<warehousesList.size();i++){
                                if(productType == warehousesList.get(i).getProductType()){
                                    warehouses.add(warehousesList.get(i));
                                }
                            }
                            markSelectedWarehouse();
                        }
                    }else{
                        emptyImage.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
                listView.stopRefresh();
                // The adapter's selection map is rebuilt from whatever the list holds now, so it
                // matches the refilled rows before the redraw.
                adapter.initMap(warehouses);
                adapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * Flags each kept row whose ID equals the preselected warehouse's ID, calling equals on the
     * preselected one's ID. It leaves selectedPosition unchanged, so confirming without a tap
     * returns the preselected object itself rather than the matching list entry.
     */
    private void markSelectedWarehouse() {
        if (warehouse != null) {
            for (Warehouses item : warehouses) {
                if (warehouse.getID().equals(item.getID())) {
                    item.setSelected(true);
                }
            }
        }
    }

}
