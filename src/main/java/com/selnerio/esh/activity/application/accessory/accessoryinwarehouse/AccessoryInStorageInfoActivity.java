/*
 * 备件入库明细: the warehouses of the user's network; tapping one opens the search of that
 * warehouse's itemised records. The stock-out and transfer record screens differ only in the
 * title and the search screen they open.
 */
package com.selnerio.esh.activity.application.accessory.accessoryinwarehouse;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.WarehousesAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.Warehouses;
import com.selnerio.esh.domain.common.WarehousesResult;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The warehouse list is owned here and handed to the adapter once, so every later change is made
 * to this same list and then announced to the adapter.
 */
public class AccessoryInStorageInfoActivity extends BaseAnnotationActivity {

    /**
     * Final and shared with the adapter and the click handler, so it is cleared and refilled in
     * place and never replaced.
     */
    private final List<Warehouses> warehouses = new ArrayList<>();
    private WarehousesAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_storage_info;
    }

    /**
     * Subclasses override this and getSearchActivity; everything else runs unchanged for them.
     */
    protected String getTitleText() {
        return "备件入库明细";
    }

    protected Class<?> getSearchActivity() {
        return AccessoryInStorageInfoSearchActivity.class;
    }

    @Override
    public void initView() {
        ((TitleLayout) findViewById(R.id.tl)).setTitle(getTitleText());
        ListView list_view = (ListView) findViewById(R.id.list_view);
        adapter = new WarehousesAdapter(this, warehouses);
        list_view.setAdapter(adapter);
        // No header view is added to this ListView, so position indexes warehouses directly.
        list_view.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(mContext, getSearchActivity());
            intent.putExtra("warehouseid", warehouses.get(position).getID());
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        String url = ConstantValue.getWarehouses + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&type=0";
        // The result is parsed as a WarehousesResult; the list is then refilled and redrawn, and
        // the empty view is shown if it has no rows.
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                WarehousesResult warehousesResult = new Gson().fromJson(result, WarehousesResult.class);
                // Cleared before the result code is checked, so a failed reply empties the screen
                // rather than leaving old rows.
                warehouses.clear();
                if (warehousesResult.getResultCode() == 0 && warehousesResult.getResultValue() != null) {
                    warehouses.addAll(warehousesResult.getResultValue());
                }
                // initMap gets the refreshed list before the redraw.
                adapter.initMap(warehouses);
                adapter.notifyDataSetChanged();
                // Reached both when the reply has no warehouses and when its result code is not 0.
                if (warehouses.isEmpty()) {
                    showEmptyView();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs on success and on failure, so the loading dialog never stays up.
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void addListneer() {
    }
}
