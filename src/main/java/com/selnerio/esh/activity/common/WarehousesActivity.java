/*
 * Shows the warehouses that the server lists for the stored service space, network and user,
 * filtered by a type the caller passes in, and returns the one the user picks. onCreate fixes the
 * order: views, preferences and adapter come first, then the caller's extras, then the request,
 * whose URL needs the type read from those extras. The caller may pass a current warehouse. That
 * warehouse is highlighted when its ID appears in the results, and it is returned if the user
 * confirms without tapping a row. Tapping a row stores its list index in selectedPosition and
 * marks it in the adapter's selection map.
 */
package com.selnerio.esh.activity.common;

import android.app.Activity;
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

public class WarehousesActivity extends BaseActivity implements
        XListView.IXListViewListener {

    private XListView listView;
    private ImageView emptyView;
    private ProgressBar progressBar;
    private TitleLayout titleLayout;

    /**
     * Shared with the adapter and refilled by each successful load.
     */
    private List<Warehouses> warehouses = new ArrayList<Warehouses>();
    private WarehousesAdapter adapter;
    private Preferences preferences;

    /**
     * Null when the caller passes no current warehouse.
     */
    private Warehouses initialWarehouse;
    /**
     * Holds -1 until a row is tapped and again after each load; otherwise it is an index into
     * warehouses.
     */
    private int selectedPosition = -1;

    private int warehouseType; // 仓库类型

    private void initData() {
        initialWarehouse = getIntent().getParcelableExtra("wareHouseFlag");
        // Defaults to 0 when the caller sends no type; the value becomes the request's type
        // parameter.
        warehouseType = getIntent().getIntExtra("warehouseTypeFalg", 0);
        LogUtils.log("WarehousesActivity", "warehouseType:" + warehouseType);

    }

    private void initView() {

        preferences = new Preferences(this);

        listView = (XListView) findViewById(R.id.lv);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        emptyView = (ImageView) findViewById(R.id.noDataView);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        titleLayout = (TitleLayout) findViewById(R.id.tl);

        // Closing opens MainActivity without finishing this screen.
        titleLayout.setRightTextVisible(true).setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(WarehousesActivity.this,
                        MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                Intent intent = new Intent();
                // A tapped row wins over the warehouse the caller passed in. With neither, a toast
                // asks for a choice and the screen stays open.
                if (selectedPosition != -1) {
                    // A product type of 0 is changed to 1 on the returned object before it goes
                    // out under "Data"; other values pass unchanged.
                    if (warehouses.get(selectedPosition).getProductType() == 0) {
                        warehouses.get(selectedPosition).setProductType(1);
                    }
                    intent.putExtra("Data", warehouses.get(selectedPosition));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {

                    if (initialWarehouse != null) {
                        if (initialWarehouse.getProductType() == 0) {
                            initialWarehouse.setProductType(1);
                        }
                        intent.putExtra("Data", initialWarehouse);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "请选择仓库",
                                Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        // The adapter holds the same warehouses list, so later clear and addAll calls show up
        // after notifyDataSetChanged.
        adapter = new WarehousesAdapter(this, warehouses);
        listView.setAdapter(adapter);
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouses);

        // The order matters: loadWarehouses needs preferences and the adapter from initView, and
        // warehouseType and initialWarehouse from initData.
        initView();
        initData();
        loadWarehouses();
        setupItemClick();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with the same type; a completed load resets selectedPosition.
        loadWarehouses();
    }

    @Override
    public void onLoadMore() {

    }

    private void setupItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                LogUtils.log("WarehousesActivity", "onItemClick-POS:" + position);
                // the list has a header row, so adapter positions are shifted by one
                selectedPosition = position - 1;
                // Only one row can be selected, because the map is cleared before the new index is
                // set to true. For example, tapping the third data row gives position 3 and
                // selectedPosition 2.
                adapter.clearSelection();
                adapter.getSelectedMap().put(selectedPosition, true);
                adapter.notifyDataSetChanged();

            }
        });
    }

    private void loadWarehouses() {
        // serviceSpaceId and serviceNetworkId come from the local preferences, serviceNetworkType
        // and userId come from getPreferences(), and type comes from the caller.
        String warehousesUrl = ConstantValue.getWarehouses
                + "?serviceSpaceId="
                + preferences.getStringByKey("ServiceSpaceID")
                + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType() + "&userId="
                + getPreferences().getUserId() + "&serviceNetworkId="
                + preferences.getStringByKey("ServiceNetworkID") + "&type="
                + warehouseType;
        LogUtils.log("WarehousesActivity", "warehousesUrl:" + warehousesUrl);

        HttpRequestUtils.get(warehousesUrl,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Clearing first means an empty, failed or unparsable response leaves no
                        // rows.
                        warehouses.clear();
                        selectedPosition = -1;
                        LogUtils.log("WarehousesActivity",
                                "warehousesUrl-result:" + result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int ResultCode = jsonObject.getInt("ResultCode");
                            if (ResultCode == 0) {

                                Gson gson = new Gson();
                                WarehousesResult warehousesResult = gson
                                        .fromJson(result,
                                                WarehousesResult.class);

                                List<Warehouses> warehousesFormServer = warehousesResult
                                        .getResultValue();

                                // An empty result shows the empty image but keeps the list
                                // visible; a non-zero ResultCode also hides the list.
                                if (warehousesFormServer.isEmpty()) {
                                    emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                    listView.setVisibility(View.VISIBLE);
                                    warehouses.addAll(warehousesFormServer);
                                    // Marks the caller's warehouse among the fresh objects, since
                                    // Gson builds new instances that carry no earlier selection.
                                    selectInitialWarehouse();
                                }

                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            // Only JSON errors are caught here.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        progressBar.setVisibility(View.GONE);

                        listView.stopRefresh();

                        // initMap gets the refilled list just before the redraw, after the spinner
                        // and the refresh indicator are stopped.
                        adapter.initMap(warehouses);
                        adapter.notifyDataSetChanged();

                    }

                });

    }

    /**
     * Matches by getID, so the caller's object need not be one of the loaded instances; with no
     * initial warehouse, nothing is marked.
     */
    private void selectInitialWarehouse() {
        if (initialWarehouse != null) {
            for (Warehouses warehouses2 : warehouses) {
                if (initialWarehouse.getID().equals(warehouses2.getID())) {
                    warehouses2.setSelected(true);
                }
            }
        }
    }
}
