/*
 * The sign-in map opened full screen: the work order's place, marked on the map with its address
 * under it. Reads "workOrderId" and "isFragmentIndexOrder" from the intent.
 */
package com.selnerio.esh.activity.workorder;

import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.SpaceWorkOderItem;
import com.selnerio.esh.domain.workorder.WorkOrderItemDetail;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

/**
 * initView only finds the map and sets the title; initData fetches the order and places the
 * marker; onDestroy ends the map's life with the activity.
 */
public class WorkOrderSignActivity extends BaseAnnotationActivity {
    /**
     * Kept so the map can take the marker in the request callback and be destroyed in onDestroy.
     */
    private MapView mapView;
    private boolean isFragmentIndexOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order_sign;
    }

    @Override
    public void initView() {
        mapView = (MapView) findViewById(R.id.map_view);
        ((TitleLayout) findViewById(R.id.tl)).setTitle("工单位置").setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        intent2Main(isFragmentIndexOrder);
                        finish();
                    }
                });
    }

    @Override
    public void initData() {
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        // The id comes from the "workOrderId" extra and is sent as "workOrderID"; the space,
        // network type and network id come from stored preferences.
        String url = ConstantValue.getWorkOrder + "workOrderID=" + getIntent().getStringExtra("workOrderId")
                + "&userId=" + getPreferences().getUserId()
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                SpaceWorkOderItem item = new Gson().fromJson(result, SpaceWorkOderItem.class);
                WorkOrderItemDetail order = item.getResultValue();
                // With no order in the reply, the address and the map stay untouched.
                if (order == null) {
                    return;
                }
                ((TextView) findViewById(R.id.tv_address)).setText(order.getAddress());
                // A marker is drawn only when latitude and longitude are both non-empty strings;
                // otherwise only the address text is set.
                if (!TextUtils.isEmpty(order.getLat()) && !TextUtils.isEmpty(order.getLng())) {
                    // LatLng takes latitude first, then longitude.
                    LatLng place = new LatLng(Double.parseDouble(order.getLat()), Double.parseDouble(order.getLng()));
                    mapView.getMap().addOverlay(new MarkerOptions().position(place)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.explain_marker)));
                    // Moves the map's centre onto the same point the marker was placed at.
                    mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(place));
                }
            }
        });
    }

    /**
     * Nothing to register; the close listener is attached in initView.
     */
    @Override
    public void addListneer() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView must be told the activity is gone so the map can free what it holds.
        mapView.onDestroy();
    }
}
