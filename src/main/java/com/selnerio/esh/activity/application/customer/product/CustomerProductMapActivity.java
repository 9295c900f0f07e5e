/*
 * Shows nearby products on a Baidu map with a pager of product cards under it, and keeps the pager
 * page and the highlighted marker in step. initData asks for location permission, and a grant
 * starts the location client. The first fix, and any later one while no products are loaded,
 * records the city and coordinates and calls requestProducts. A successful response refills
 * productList and the parallel fragments list, and addMarkers draws one marker per product, tagged
 * with its index. Tapping a marker selects that page, and selecting a page clears the map and
 * redraws it through highlightMarker; panning the map reverse-geocodes the new centre into city
 * and reveals tv_search, which re-runs the request for that city.
 */
package com.selnerio.esh.activity.application.customer.product;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.product.CustomerProductMapBean;
import com.selnerio.esh.domain.application.customer.product.ProductInfo;
import com.selnerio.esh.fragment.application.customer.product.CustomerProductMapFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.selnerio.esh.R;

/**
 * 用户-附近地图
 */
public class CustomerProductMapActivity extends BaseAnnotationActivity {
    /**
     * Filled by CustomerProductMapActivity$$ViewBinder from the layout ids viewpager, tl, mapView
     * and tv_search.
     */
    ViewPager viewpager;
    TitleLayout tl;
    MapView mapView;
    TextView tv_search;
    //定位及相关
    private LocationClient locationClient;
    /**
     * Device coordinates from the latest location fix; every product request sends them, even
     * after the map has been panned, because a search changes only area.
     */
    private double latitude, longitude;
    private GeoCoder geoCoder;
    /**
     * City under the map centre from the latest successful reverse geocode; it reaches area only
     * when tv_search is tapped.
     */
    private String city;
    //百度地图相关
    private BaiduMap baiduMap;
    /**
     * Sent as the area query parameter: first the device's city from a location fix, later
     * whatever city held when the search button was tapped.
     */
    private String area;

    /**
     * Pager pages, one per productList entry at the same index; that index is also the
     * currentPosition stored on each marker.
     */
    private ArrayList<CustomerProductMapFragment> fragments = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;
    private RxPermissions rxPermissions;
    /**
     * Products from the last successful response that passed the distance filter in onSuccess;
     * while it is empty, each new location fix fires another request.
     */
    private List<ProductInfo> productList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_product_map;
    }

    @Override
    public void initData() {
        // Serves the reverse geocoding started after each map pan and is released in onDestroy.
        geoCoder = GeoCoder.newInstance();
        rxPermissions = new RxPermissions(this);
        // Location starts only when the location permissions are granted; on refusal a toast is
        // shown, and no location or product request is made.
        requestLocationPermission();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing starts MainActivity rather than calling finish on this screen.
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                });

        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);//关闭放大缩小图标

        //设置是否显示定位图层
        baiduMap.setMyLocationEnabled(true);
        // fragments is still empty here, so the pager starts with no pages; they appear after
        // addMarkers and notifyDataSetChanged.
        setupViewPager();
    }

    @Override
    public void addListneer() {
        //设置marker点击事件监听
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = marker.getExtraInfo();
                // Markers without extra info are ignored; the rest carry their list index, and
                // changing the pager page fires onPageSelected, which redraws the highlight.
                if (bundle != null) {
                    int currentPosition = (int) bundle.get("currentPosition");
                    viewpager.setCurrentItem(currentPosition);
                }

                // Returning true marks the click as handled.
                return true;
            }
        });
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            //手势操作地图，设置地图状态等操作导致地图状态开始改变。
            public void onMapStatusChangeStart(MapStatus status) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            //地图状态改变结束
            public void onMapStatusChangeFinish(MapStatus status) {
                Log.e("gton", status.toString());
                // When a pan or zoom ends, the new centre is reverse-geocoded, and the answer
                // arrives in onGetReverseGeoCodeResult below.
                LatLng target = status.target;
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(target));

            }

            public void onMapStatusChange(MapStatus status) {
            }
        });
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult rreverseGeoCodeResult) {
                // A failed or empty lookup leaves city as it was and tv_search hidden.
                if (rreverseGeoCodeResult == null || rreverseGeoCodeResult.getAddressDetail() == null) {
                    return;
                }
                city = rreverseGeoCodeResult.getAddressDetail().city;
                // The button shows only after a city has arrived, so a tap copies a geocoded city
                // into area.
                tv_search.setVisibility(View.VISIBLE);
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // area now names the city at the map centre, while latitude and longitude are
                // still the device's own.
                area = city;
                showLoadingDialog();
                requestProducts();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // locationClient exists only if permission was granted, because only startLocation creates
        // it.
        if (locationClient != null) {
            locationClient.stop();
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (mapView != null) {

            mapView.onDestroy();
            // Nulling mapView makes onReceiveLocation ignore any fix delivered after this point.
            mapView = null;
        }
        super.onDestroy();

    }

    /**
     * 开始定位
     */
    private void startLocation() {
        //声明LocationClient类实例并配置定位参数
        locationClient = new LocationClient(this);
        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll is the coordinate system the Baidu map itself uses, so fixes can be drawn on it
        // without conversion.
        option.setCoorType("bd09ll");
        // Address details must be requested for location.getCity to return the city later used as
        // area.
        option.setIsNeedAddress(true);
        //设置locationClient
        locationClient.setLocOption(option);
        //注册监听函数
        MyLocationListener myLocationListener = new MyLocationListener();
        locationClient.registerLocationListener(myLocationListener);
        //开始定位，定位结果在 myLocationListener 中回调
        locationClient.start();
    }

    private void requestLocationPermission() {
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            // All requested permissions are granted
                            startLocation();
                        } else {
                            // At least one permission is denied
                            showToast(R.string.res_request_location_permission);
                            hideLoadingDialog();

                        }
                    }
                });
    }

    /**
     * 设置viewpager
     */
    private void setupViewPager() {
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setClipToPadding(false);
        // 30dp of padding on each side, with clipToPadding off, lets neighbouring cards show at
        // the edges; setPageMargin takes pixels, so the gap is 20px, not 20dp.
        viewpager.setPadding(DensityUtil.dip2px(this, 30.0F), 0, DensityUtil.dip2px(this, 30.0F), 0);
        viewpager.setPageMargin(20);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each page change wipes every overlay and redraws the whole marker set, so only
                // one marker is enlarged at a time; any exception from the redraw is caught and
                // dropped.
                baiduMap.clear();
                try {
                    highlightMarker(i);
                } catch (Exception e) {

                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 定位监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // The mapView check stops fixes that arrive after onDestroy from touching the released
            // map.
            if (location != null && mapView != null) {
                area = location.getCity();
                //根据BDLocation 对象获得经纬度以及详细地址信息
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 设置定位数据的精度信息，单位：米
                        .direction(location.getDirection())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .latitude(latitude)
                        .longitude(longitude).build();
                baiduMap.setMyLocationData(locData);

                // No loading dialog is shown for this automatic request, unlike the one started
                // from tv_search.
                if (productList.isEmpty()) {
                    requestProducts();
                }
            }

        }

    }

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
            // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, which is
            // needed because fragments is rebuilt from scratch after each response.
            return POSITION_NONE;
        }
    }

    /**
     * 请求附近产品
     */
    private void requestProducts() {
        // The query combines stored preference ids with area and the device coordinates, built by
        // plain string concatenation.
        HttpRequestUtils.get(ConstantValue.getNearCustomerProducts + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" +
                getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&area=" + area + "&latitude=" + latitude + "&longitude=" + longitude, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the dialog and the search button once the request is over; the button
                // returns only after the next map pan.
                hideLoadingDialog();
                tv_search.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // A non-zero ResultCode shows ErrorMsg and leaves the previous products,
                    // markers and pages untouched.
                    if (object.getInt("ResultCode") == 0) {
                        // Both lists are cleared together, so index i in productList, fragments
                        // and marker extra info keeps naming the same product.
                        productList.clear();
                        fragments.clear();
                        CustomerProductMapBean bean = new Gson().fromJson(result, CustomerProductMapBean.class);
                        List<ProductInfo> productInfos = bean.getResultValue();
                        for (int i = 0; i < productInfos.size(); i++) {
                            // Items whose distance equals this literal get neither a marker nor a
                            // page.
                            if (!productInfos.get(i).getDistance().equals("未知")) {
                                productList.add(productInfos.get(i));
                            }
                        }
                        if (!productList.isEmpty()) {
                            baiduMap.clear();
                            addMarkers(0);
                        } else {
                            // With no products left, clearing the map and refreshing the adapter
                            // leaves an empty map and a pager with no pages.
                            baiduMap.clear();
                            pagerAdapter.notifyDataSetChanged();
                        }

                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged, and the previous state stays on screen.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 添加marker点
     */
    private void addMarkers(int position) {
        // Each product gets a normal marker tagged with its index, plus a page built from it,
        // appended to fragments in the same order as productList.
        for (int i = 0; i < productList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("currentPosition", i);
            LatLng latLng = new LatLng(productList.get(i).getLatitude(), productList.get(i).getLongitude());
            BitmapDescriptor highlightImageIcon = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_marka_select);
            BitmapDescriptor nomarlImageIcon = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_marka);
            OverlayOptions option = new MarkerOptions()
                    .position(latLng)
                    .extraInfo(bundle)
                    .icon(nomarlImageIcon);
            baiduMap.addOverlay(option);
            fragments.add(CustomerProductMapFragment.newInstance(productList.get(i)));
        }
        // A second, enlarged marker with the highlight icon is then laid over the product at
        // position, and the map centres on it; requestProducts passes 0, so the first product is
        // highlighted.
        Bundle bundle = new Bundle();
        bundle.putInt("currentPosition", position);
        LatLng latLng = new LatLng(productList.get(position).getLatitude(), productList.get(position).getLongitude());
        BitmapDescriptor highlightImageIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_marka_select);
        BitmapDescriptor nomarlImageIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_marka);
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                //缩放
                .scaleY(1.5f)
                .scaleX(1.5f)
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .extraInfo(bundle)
                .icon(highlightImageIcon);
        baiduMap.addOverlay(option);
        MapStatusUpdate mapUpdateInfo = MapStatusUpdateFactory.
                newLatLng(new LatLng(productList.get(position).getLatitude()
                                , productList.get(position).getLongitude()));
        baiduMap.setMapStatus(mapUpdateInfo);

        // The adapter refresh builds the new pages, and the pager returns to page 0 to match the
        // highlight drawn above.
        pagerAdapter.notifyDataSetChanged();
        viewpager.setCurrentItem(0);
    }

    /**
     * 设置高亮
     */
    private void highlightMarker(int position) {
        // Runs right after baiduMap.clear in onPageSelected; only indexes other than position get
        // a normal marker, each tagged with its index.
        for (int i = 0; i < productList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("currentPosition", i);
            LatLng latLng = new LatLng(productList.get(i).getLatitude(), productList.get(i).getLongitude());
            BitmapDescriptor highlightImageIcon = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_marka_select);
            BitmapDescriptor nomarlImageIcon = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_marka);
            OverlayOptions option = null;
            if (i != position) {
                option = new MarkerOptions()
                        .position(latLng)
                        .position(latLng)
                        .extraInfo(bundle)
                        .icon(nomarlImageIcon);
            }
            baiduMap.addOverlay(option);
        }
        // The selected product then gets the enlarged highlight marker, and the map recentres on
        // it; for example, selecting page 2 of 5 draws normal markers for 0, 1, 3 and 4 and the
        // large one for 2.
        Bundle bundle = new Bundle();
        bundle.putInt("currentPosition", position);
        LatLng latLng = new LatLng(productList.get(position).getLatitude(), productList.get(position).getLongitude());
        BitmapDescriptor highlightImageIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_marka_select);
        BitmapDescriptor nomarlImageIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_marka);
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                //缩放
                .scaleY(1.5f)
                .scaleX(1.5f)
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .extraInfo(bundle)
                .icon(highlightImageIcon);
        baiduMap.addOverlay(option);
        MapStatusUpdate mapUpdateInfo = MapStatusUpdateFactory.
                newLatLng(new LatLng(productList.get(position).getLatitude()
                        , productList.get(position).getLongitude()));
        baiduMap.setMapStatus(mapUpdateInfo);
    }
}
