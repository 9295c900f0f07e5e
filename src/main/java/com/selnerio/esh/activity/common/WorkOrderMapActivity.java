/*
 * Shows one location on a Baidu map: the name and address from the passed AddressLocationInfo,
 * plus a marker with the map centred on it when both coordinates parse as numbers.
 */
package com.selnerio.esh.activity.common;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.workorder.AddressLocationInfo;
import com.selnerio.esh.view.titlelayout.TitleLayout;

/**
 * 位置: the customer's or work order's place ("customerLcoationInfoFlag") marked on the map, with
 * its name and address.
 */
public class WorkOrderMapActivity extends BaseAnnotationActivity {

    private MapView map_view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order_map;
    }

    @Override
    public void initView() {
        ((TitleLayout) findViewById(R.id.tl)).setTitle("位置");
        map_view = (MapView) findViewById(R.id.map_view);
    }

    @Override
    public void initData() {
        AddressLocationInfo info = getIntent().getParcelableExtra("customerLcoationInfoFlag");
        // Without the extra the labels stay empty and the map keeps its default view.
        if (info == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_name)).setText(info.getCustomerName());
        ((TextView) findViewById(R.id.tv_address)).setText(info.getCustomerAddress());
        // Name and address still show when a coordinate is missing; only the marker is skipped.
        if (TextUtils.isEmpty(info.getLatitude()) || TextUtils.isEmpty(info.getLongitude())) {
            return;
        }
        try {
            // Latitude goes first, as LatLng expects; a non-numeric string jumps to the catch
            // before any marker is added.
            LatLng point = new LatLng(Double.parseDouble(info.getLatitude()), Double.parseDouble(info.getLongitude()));
            map_view.getMap().addOverlay(new MarkerOptions().position(point)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_address_location)));
            map_view.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(point));
        } catch (NumberFormatException e) {
            showToast("位置信息有误");
        }
    }

    @Override
    public void addListneer() {
    }

    @Override
    protected void onDestroy() {
        // The MapView is released before the activity's own teardown.
        map_view.onDestroy();
        super.onDestroy();
    }
}
