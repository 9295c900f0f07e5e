/*
 * Finds nearby places in two asynchronous steps. initData starts a location client, and each fix
 * it reports recentres the map and asks the geocoder to reverse-geocode that point. The geocoder's
 * callback stores the whole result in geoResult and rebuilds two parallel lists: places, and the
 * display rows handed to the adapter. A tap builds a MapGeoResultInfo from the place at that index
 * plus the stored result's city. onDestroy stops the location client and releases the geocoder and
 * the map view.
 */
package com.selnerio.esh.activity.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.workorder.MapGeoResultInfo;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址: the places around the current position, found by reverse geocoding; tapping one returns
 * it under "Data" with its point, name and city.
 */
public class ChooseAddressActivity extends BaseAnnotationActivity {

    private MapView map_view;
    private ListView lv;
    private LocationClient locationClient;
    private GeoCoder geoCoder;
    /**
     * The latest successful reverse-geocode result. The city returned for any tapped place comes
     * from here.
     */
    private ReverseGeoCodeResult geoResult;
    /**
     * Kept index-aligned with rows, so list position i shows rows.get(i) and selects
     * places.get(i).
     */
    private List<PoiInfo> places = new ArrayList<>();
    /**
     * The display text only; the MoreOperationAdapter was built around this same list object.
     */
    private List<String> rows = new ArrayList<>();
    private MoreOperationAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_address;
    }

    @Override
    public void initView() {
        ((TitleLayout) findViewById(R.id.tl)).setTitle("选择地址");
        map_view = (MapView) findViewById(R.id.map_view);
        lv = (ListView) findViewById(R.id.lv);
        adapter = new MoreOperationAdapter(mContext, rows);
        lv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A null or failed result shows a toast and keeps the previous places and rows.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    showToast("未找到当前位置");
                    return;
                }
                geoResult = result;
                // Both lists are cleared before the refill so they stay the same length and
                // aligned.
                places.clear();
                rows.clear();
                places.addAll(result.getPoiList());
                for (PoiInfo place : places) {
                    // Name and address are joined with two spaces, for example "Central Station  1
                    // Main Rd".
                    rows.add(place.name + "  " + place.address);
                }
                adapter.notifyDataSetChanged();
            }
        });
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
                // The map moves to each new fix before its places are looked up.
                map_view.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(point));
                // Every fix starts a new reverse geocode, and its result replaces the whole list.
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));
            }
        });
        locationClient.start();
    }

    @Override
    public void addListneer() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MapGeoResultInfo info = new MapGeoResultInfo();
                info.setLocation(places.get(position).location);
                info.setSematicDescription(places.get(position).name);
                MapGeoResultInfo.AddressComponent address = new MapGeoResultInfo.AddressComponent();
                // The city comes from the overall geocode result's address detail, not from the
                // tapped place itself.
                address.setCity(geoResult.getAddressDetail().city);
                info.setAddressDetail(address);
                Intent intent = new Intent();
                intent.putExtra("Data", info);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped first, so no new fix reaches the geocoder or the map after
        // they are released.
        locationClient.stop();
        geoCoder.destroy();
        map_view.onDestroy();
        super.onDestroy();
    }
}
