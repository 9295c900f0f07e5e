/*
 * Shows a map with the device location and a swipeable pager of nearby work orders, keeping map
 * markers and pager pages in step by index. Once the location permission is granted, the first
 * location fix stores the city and coordinates and requests nearby orders. A successful reply is
 * filtered and builds one page per order and one marker per order, plus an enlarged marker for the
 * selected one. Tapping a marker selects its page, and selecting a page redraws the markers with
 * that order enlarged. Panning the map reverse-geocodes the new center city and reveals a search
 * button that reloads orders with that city.
 */
package com.selnerio.esh.activity.workorder;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.home.HomeNearOrderBean;
import com.selnerio.esh.fragment.home.NearOrderFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderMapActivity extends BaseAnnotationActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.tl)
    TitleLayout tl;

    @BindView(R.id.mapView)
    MapView mapView;

    @BindView(R.id.tv_search)
    TextView tv_search;

    /**
     * Taken from mapView in initView. The listeners in addListneer and all marker drawing use it,
     * so initView must run before them.
     */
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    private double latitude;
    private double longitude;
    /**
     * City from the latest reverse geocode after a pan. It is copied into area only when the
     * search button is tapped.
     */
    private String geoCity;
    /**
     * City sent with the orders request. Every location fix overwrites it, and the search button
     * overwrites it with geoCity.
     */
    private String area;
    private MyPagerAdapter pagerAdapter;
    private GeoCoder geoCoder;

    /**
     * Kept parallel to orders: pager page i shows orders.get(i), which is what lets marker bundles
     * and page indices refer to each other.
     */
    private ArrayList<NearOrderFragment> fragments = new ArrayList<>();
    private RxPermissions rxPermissions;
    /**
     * Orders kept after filtering. It also gates loading: location fixes start a request only
     * while this list is empty.
     */
    private List<HomeNearOrderBean.ResultValueBean> orders = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_map;
    }


    @Override
    public void addListneer() {
        // 设置Marker覆盖物的点击事件监听
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers store their order index in extraInfo, and the cast unboxes that stored
                // Integer. Markers without extras are ignored.
                Bundle extraInfo = marker.getExtraInfo();
                if(extraInfo!=null){
                    int currentPosition = (int) extraInfo.get("currentPosition");
                    viewpager.setCurrentItem(currentPosition);
                }

                // Returning true reports the click as handled.
                return true;
            }
        });

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            public void onMapStatusChangeStart(MapStatus status){
            }
            // Only the end of a pan or zoom is acted on. Its center is reverse-geocoded, and the
            // answer arrives in the geocoder listener registered below.
            public void onMapStatusChangeFinish(MapStatus status){
                Log.e("gton", status.toString());
                LatLng target = status.target;

                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(target));
            }

            public  void onMapStatusChange(MapStatus status){
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }
        });

        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // Only the city name is kept. The search button is shown here and hidden again
                // when any orders request finishes.
                geoCity =  reverseGeoCodeResult.getAddressDetail().city;
                Log.e("gton","移动后地址: "+reverseGeoCodeResult.getAddressDetail().city);
                tv_search.setVisibility(View.VISIBLE);
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the city follows the pan. The latitude and longitude sent with the request
                // are still those of the last location fix.
                area = geoCity;
                showLoadingDialog();
                loadNearOrders();
            }
        });
    }

    @Override
    public void initData() {
        // The geocoder has to exist before addListneer registers its result listener on it.
        geoCoder = GeoCoder.newInstance();
        rxPermissions = new RxPermissions(this);
        // Location updates, and through them the first order load, start only once the permission
        // answer arrives.
        requestLocationPermission();
    }

    @Override
    public void initView() {
        // mapView must already be bound here, since baiduMap is taken from it and every later map
        // call goes through baiduMap.
        tl.setBackVisible(false);
        /** 地图设置 **/
        baiduMap = mapView.getMap();
        // 隐藏缩放控件
        mapView.showZoomControls(false);
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);

        // The adapter is attached while fragments is still empty. Pages appear only after a
        // successful load calls notifyDataSetChanged.
        setupViewPager();

    }

    /**
     * Location updates and the location layer are stopped before the map view is destroyed.
     * Setting mapView to null makes a late location callback return early instead of touching the
     * destroyed view.
     */
    @Override
    protected void onDestroy() {
        //关闭定位
        if (locationClient != null) {
            locationClient.stop();
        }
        //关闭定位图层
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroy();
    }

    /**
     * GPS, the bd09ll coordinate type and the address option are all set so that each fix supplies
     * latitude, longitude and getCity. A new client is created on every call.
     */
    private void startLocation() {
        locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        MyLocationListener listener = new MyLocationListener();
        locationClient.registerLocationListener(listener);
        locationClient.start();
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Fixes that arrive after onDestroy has cleared mapView are dropped by the second
            // check.
            if (bdLocation == null) {
                return;
            }
            if (mapView == null) {
                return;
            }
            // Each fix overwrites area and the coordinates, so a later fix replaces a city that
            // was chosen through the search button.
            area = bdLocation.getCity();
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();

            MyLocationData myLocationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(latitude)
                    .longitude(longitude)
                    .build();
            baiduMap.setMyLocationData(myLocationData);
            // Loads only while no orders are held. After a non-empty result, further fixes only
            // move the location dot. After an empty result, each fix requests again.
            if(orders.isEmpty()){
                loadNearOrders();
            }

        }
    }

    private void requestLocationPermission() {
        rxPermissions.request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        // When permission is denied, location never starts, so no order load is
                        // triggered from here.
                        if (granted) {
                            startLocation();
                        } else {
                            showToast(R.string.res_request_location_permission);
                            hideLoadingDialog();
                        }
                    }
                });
    }


    /**
     * Serves pages straight from fragments. Returning POSITION_NONE makes notifyDataSetChanged
     * drop and rebuild every page, which matches fragments being cleared and refilled as a whole
     * on each load.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    private void setupViewPager() {
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setClipToPadding(false);
        // Side padding with clipToPadding turned off lets the neighbouring pages show at both
        // edges, with the page margin spacing them apart.
        viewpager.setPadding(DensityUtil.dip2px(this, 30f), 0, DensityUtil.dip2px(this, 30f), 0);
        viewpager.setPageMargin(20);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Selecting a page wipes every overlay and then redraws all markers with that
                // page's order enlarged.
                baiduMap.clear();
                try{
                    highlightMarker(i);
                }catch (Exception ex){

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void loadNearOrders() {
        // area, latitude and longitude are read at call time, so the request uses whatever the
        // last fix or search tap left in them.
        HttpRequestUtils.get(ConstantValue.getNearWorkOrders
                + getPreferences().getServiceSpaceId()
                + "&userId="
                + getPreferences().getUserId()
                + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&area=" + area
                + "&latitude=" + latitude + "&longitude=" + longitude, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and error, so the loading dialog and the search button
                // are hidden either way.
                hideLoadingDialog();
                tv_search.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // A ResultCode of 0 means success. Any other code shows the reply's ErrorMsg
                    // and leaves the current orders, pages and markers as they were.
                    int resultCode = object.getInt("ResultCode");
                    if (resultCode == 0) {
                        // Both lists are cleared together before refilling, so order indices and
                        // fragment indices stay aligned.
                        orders.clear();
                        fragments.clear();
                        HomeNearOrderBean nearOrderBean = new Gson().fromJson(result, HomeNearOrderBean.class);
                        List<HomeNearOrderBean.ResultValueBean> resultValue = nearOrderBean.getResultValue();
                        for (int i = 0; i < resultValue.size(); i++) {
                            // Orders whose distance equals this fixed text are left out, so they
                            // get neither a marker nor a page.
                            if (!resultValue.get(i).getDistance().equals("未知")) {
                                orders.add(resultValue.get(i));
                            }
                        }
                        baiduMap.clear();
                        // With orders, addMarkers rebuilds the fragments and refreshes the pager.
                        // With none, the pager is refreshed here so the cleared pages disappear.
                        if(!orders.isEmpty()){
                            addMarkers(0);
                        } else {
                            pagerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Appends a normal marker and a fragment for each order. It then draws a second, enlarged
     * marker with a grow animation at currentPosition and centers the map on it. It needs a
     * non-empty orders list and freshly cleared fragments. Example: three orders with
     * currentPosition 0 give four overlays, with order 0 drawn twice and the enlarged copy added
     * last.
     */
    private void addMarkers(int currentPosition) {
        /** 添加所有订单的标记 **/
        for (int i = 0; i < orders.size(); i++) {
                 /*记录位置供点击事件使用*/
                Bundle mBundle = new Bundle();
                // The marker click listener reads this index back to select the matching page.
                mBundle.putInt("currentPosition", i);
                LatLng point = new LatLng(orders.get(i).getLat(), orders.get(i).getLng());
                BitmapDescriptor selectedIcon = BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_marka_select);
                BitmapDescriptor normalIcon = BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_marka);
                MarkerOptions markerOptions = new MarkerOptions().position(point).extraInfo(mBundle).icon(normalIcon);
                baiduMap.addOverlay(markerOptions);

            // Fragment i is built from order i, which keeps the page index equal to the marker
            // index.
            fragments.add(NearOrderFragment.newInstance(orders.get(i)));
        }
        /** 放大显示当前选中的标记 **/
        Bundle mBundle = new Bundle();
        mBundle.putInt("currentPosition", currentPosition);
        LatLng point = new LatLng(orders.get(currentPosition).getLat(), orders.get(currentPosition).getLng());
        BitmapDescriptor selectedIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_marka_select);
        BitmapDescriptor normalIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_marka);
        MarkerOptions markerOptions = new MarkerOptions().position(point).scaleY(1.5f).scaleX(1.5f)
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .extraInfo(mBundle).icon(selectedIcon);
        baiduMap.addOverlay(markerOptions);



        /** 移动到指定位置 **/
        baiduMap.setMapStatus(
                MapStatusUpdateFactory.newLatLng(new LatLng(orders.get(currentPosition).getLat(), orders.get(currentPosition).getLng())));


        pagerAdapter.notifyDataSetChanged();
        // Returns to the first page, matching the enlarged marker for index 0 that the only caller
        // requests.
        viewpager.setCurrentItem(0);
    }

    /**
     * Redraws the markers after a clear: every order except currentPosition gets a normal marker,
     * then currentPosition gets the enlarged selected marker and the map recenters on it. Unlike
     * addMarkers, it leaves fragments and the pager untouched. Example: selecting page 2 of four
     * orders draws orders 0, 1 and 3 normally and order 2 enlarged.
     */
    private void highlightMarker(int currentPosition) {
        /** 添加所有订单的标记 **/
        for (int i = 0; i < orders.size(); i++) {
                 /*记录位置供点击事件使用*/
            Bundle mBundle = new Bundle();
            mBundle.putInt("currentPosition", i);
            LatLng point = new LatLng(orders.get(i).getLat(), orders.get(i).getLng());
            BitmapDescriptor selectedIcon = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_marka_select);
            BitmapDescriptor normalIcon = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_marka);
            // 当前选中的标记在循环后单独添加
            MarkerOptions markerOptions  = null;
            if(i!=currentPosition){
                markerOptions = new MarkerOptions().position(point).position(point).extraInfo(mBundle).icon(normalIcon);
            }
            baiduMap.addOverlay(markerOptions);
        }
        /** 放大显示当前选中的标记 **/
        Bundle mBundle = new Bundle();
        // The enlarged marker carries its own index too, so tapping it reselects the same page.
        mBundle.putInt("currentPosition", currentPosition);
        LatLng point = new LatLng(orders.get(currentPosition).getLat(), orders.get(currentPosition).getLng());
        BitmapDescriptor selectedIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_marka_select);
        BitmapDescriptor normalIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_marka);
        MarkerOptions markerOptions = new MarkerOptions().position(point).scaleY(1.5f).scaleX(1.5f)
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .extraInfo(mBundle).icon(selectedIcon);
        baiduMap.addOverlay(markerOptions);



        /** 移动到指定位置 **/
        baiduMap.setMapStatus(
                MapStatusUpdateFactory.newLatLng(new LatLng(orders.get(currentPosition).getLat(), orders.get(currentPosition).getLng())));
    }
}
