/*
 * Lets the user pick a target warehouse for an inventory transfer and hands it back to the
 * activity that launched this screen. On create it reads a preselected warehouse, a source
 * warehouse and a type flag from the launching intent, then requests the warehouse list. Only
 * entries whose ID differs from the source and whose product type matches the source are kept.
 * Tapping a row records its index and marks it in the adapter's selection map. The title's right
 * text returns the tapped warehouse, or the preselected one if nothing was tapped, under the
 * "Data" extra. Pull-to-refresh repeats the request.
 */
package com.selnerio.esh.activity.application.accessory.inventoryallocation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WarehousesLocalActivity extends BaseActivity implements XListView.IXListViewListener{
    private TitleLayout titleLayout;
    private ImageView emptyView;
    private ProgressBar progressBar;
    private XListView xListView;
    private WarehousesAdapter adapter;
    private List<Warehouses> warehouses = new ArrayList<>();
    private Warehouses wareHouse;
    private int warehouseTypeFlag;
    /**
     * Index into warehouses of the last tapped row; -1 means no row has been tapped, so the
     * preselected wareHouse is used when confirming.
     */
    private int postion=-1;
    private Warehouses fromWarehouses;

    private Preferences preferences;

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_allocation_maintransfer);

        // Order matters: initView creates preferences and the adapter that the request and its
        // callback use, and initData must fill fromWarehouses and warehouseTypeFlag before
        // initDatas reads them.
        initView();
        initData();
        initDatas();
        initListener();

    }

    @Override
    public void onRefresh() {
        initDatas();
    }

    /**
     * Left empty because initView turns pull-to-load off, so the whole list comes from one
     * request.
     */
    @Override
    public void onLoadMore() {

    }

    private void initView() {
        preferences=new Preferences(this);
        //列表
        xListView = (XListView) findViewById(R.id.xlistview_activity_warehouse_appoint);
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(false);
        xListView.setXListViewListener(this);

        //空
        emptyView = (ImageView) findViewById(R.id.imageview_activity_warehouse_appoint_empty);
        progressBar = (ProgressBar) findViewById(R.id.progressbar_activity_warehouse_appoint);
        titleLayout = (TitleLayout) findViewById(R.id.titlelayout_activity_warehouse_appoint_title);
        titleLayout.setBackVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Starts MainActivity but does not finish this activity.
                        startActivity(new Intent(WarehousesLocalActivity.this, MainActivity.class));
                    }
                }).setRightTextVisible(true)
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        Intent wareHouseIntent=new Intent();
                        // A tapped row takes priority over the preselected warehouse. A product
                        // type of 0 is turned into 1 before returning, and this changes the object
                        // held in the list as well.
                        if (postion != -1) {
                            if(warehouses.get(postion).getProductType() ==0){
                                warehouses.get(postion).setProductType(1);
                            }
                            wareHouseIntent.putExtra("Data", (Parcelable) warehouses.get(postion));
                            setResult(RESULT_OK, wareHouseIntent);
                            finish();
                        } else if (wareHouse != null) {
                            if(wareHouse.getProductType() ==0){
                                wareHouse.setProductType(1);
                            }
                            wareHouseIntent.putExtra("Data", wareHouse);
                            setResult(RESULT_OK, wareHouseIntent);
                            finish();
                        }else{
                            // Shown only when there is neither a tap nor a preselection; the
                            // activity stays open with no result set.
                            Toast.makeText(getApplicationContext(),"请选择仓库",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        adapter = new WarehousesAdapter(WarehousesLocalActivity.this, warehouses);
        xListView.setAdapter(adapter);
    }

    private void initData() {
        wareHouse = getIntent().getParcelableExtra("wareHouseFlag");
        fromWarehouses=getIntent().getParcelableExtra("from");
        // Read under this exact key, so the caller must use the same spelling. It defaults to 0
        // when absent and is sent as the type query parameter.
        warehouseTypeFlag=getIntent().getIntExtra("warehouseTypeFalg",0);
    }

    private void initDatas() {

        // The query combines the stored service space ID, service network ID, network type and
        // user ID with the type flag.
        HttpRequestUtils.get(ConstantValue.getWarehouses
                        + "?serviceSpaceId=" + preferences.getStringByKey("ServiceSpaceID")
                        + "&serviceNetworkId=" + preferences.getStringByKey("ServiceNetworkID")
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&userId=" + getPreferences().getUserId()
                        + "&type="+warehouseTypeFlag,

                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Besides hiding the spinner and ending the refresh animation, this gives
                        // the adapter the current list through initMap and then redraws it.
                        progressBar.setVisibility(View.GONE);
                        xListView.stopRefresh();
                        adapter.initMap(warehouses);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Clearing first makes a refresh replace the rows instead of appending to
                        // them. The adapter holds this same list object, so it sees the change.
                        warehouses.clear();
                        postion=-1;
                        try {
                            JSONObject jsonObjec=new JSONObject(result);
                            // A ResultCode of 0 is treated as success; any other code shows the
                            // empty image and hides the list.
                            if(jsonObjec.getInt("ResultCode")==0){
                                Gson gson = new Gson();
                                WarehousesResult warehousesResult = gson.fromJson(result, WarehousesResult.class);
                                List<Warehouses> wareHouseLists=warehousesResult.getResultValue();
                                for(int i=0;i<wareHouseLists.size();i++){
                                    // Requires the "from" extra, whose ID and product type drive
                                    // the filter. Example: with source ID A of type 1, the entries
                                    // A/1, B/1 and C/2 leave only B.
                                    if(!wareHouseLists.get(i).getID().equals(fromWarehouses.getID()) && wareHouseLists.get(i).getProductType()==fromWarehouses.getProductType()) {
                                        warehouses.add(wareHouseLists.get(i));
                                    }
                                }
                                if (warehouses.size() == 0) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    xListView.setVisibility(View.GONE);
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                    xListView.setVisibility(View.VISIBLE);
                                }

                                // Re-marks the preselected warehouse as selected, but only if it
                                // survived the filter.
                                if (wareHouse != null) {
                                    for (Warehouses warehouses1 : warehouses) {
                                        if (wareHouse.getID().equals(warehouses1.getID())) {
                                            warehouses1.setSelected(true);
                                        }
                                    }
                                }
                            }else{
                                emptyView.setVisibility(View.VISIBLE);
                                xListView.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            // A parse failure is only printed, and the list stays cleared.
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initListener() {
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list header shifts positions by one
                postion=position-1;
                // Clearing before putting keeps at most one row marked at a time.
                adapter.clearSelection();
                adapter.getSelectionMap().put(postion,true);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
