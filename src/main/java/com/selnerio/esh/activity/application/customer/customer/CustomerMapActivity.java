/*
 * Shows customers near the user on a Baidu map, with a swipeable card for each customer below it.
 * Once location permission is granted, the first location fix stores the city and coordinates and
 * requests the nearby list. The response is filtered, drawn as markers and turned into
 * NearCustomerFragment pages. Marker taps and page swipes stay in step through each marker's
 * "currentPosition" index: a tap selects that page, and selecting a page redraws the markers with
 * that customer enlarged and centred. Dragging the map reverse-geocodes the new centre into
 * currentCity and reveals a search button that reloads the list for that city.
 */
package com.selnerio.esh.activity.application.customer.customer;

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
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.customer.CustomerMapBean;
import com.selnerio.esh.fragment.application.customer.customer.NearCustomerFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.WrapContentHeightViewPager;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerMapActivity extends BaseAnnotationActivity {
    private RxPermissions rxPermissions;
    private LocationClient locationClient;
    private BaiduMap baiduMap;
    /**
     * Last device fix from MyLocationListener; it is sent with every nearby-customer request,
     * including searches for a city reached by dragging the map.
     */
    private double latitude;
    private double longitude;
    private GeoCoder geoCoder;

    /**
     * City of the map centre from the latest reverse geocode; it is only copied into selectedCity
     * when the search button is pressed.
     */
    private String currentCity;

    /**
     * City sent as the area parameter; it is set by each location fix and by the search button.
     */
    private String selectedCity;


    /**
     * Customers with a non-zero longitude from the last successful response; index i here matches
     * marker extraInfo "currentPosition" i and pager page i.
     */
    private List<CustomerMapBean.ResultValueBean> customerList = new ArrayList<>();
    /**
     * One page per entry of customerList, in the same order; the adapter reads this list directly.
     */
    private ArrayList<NearCustomerFragment> nearCustomerFragments = new ArrayList<>();

    private MyPagerAdapter pagerAdapter;

    @BindView(R.id.viewpager)
    WrapContentHeightViewPager viewpager;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_search)
    TextView tv_search;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_map;
    }

    @Override
    public void initData() {
        //初始化下反地理编码
        geoCoder = GeoCoder.newInstance();

        rxPermissions = new RxPermissions(this);
        // The permission result drives everything else: only a granted result starts locating, and
        // locating is what triggers the first load.
        checkLocationPermission();

    }

    @Override
    public void initView() {
        tl.setBackVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // The back button opens MainActivity instead of finishing this activity.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        // Turns on the my-location layer that MyLocationListener feeds through setMyLocationData.
        baiduMap.setMyLocationEnabled(true);

        setupViewPager();
    }

    @Override
    public void addListneer() {
        //覆盖物的点击
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Log.e("gton", "onMarkerClick: " + marker.getExtraInfo());
                Bundle extraInfo = marker.getExtraInfo();
                if (extraInfo != null) {
                    // extraInfo holds the index stored by showCustomerMarkers or refreshMarkers;
                    // moving to a different page fires onPageSelected, which redraws the markers
                    // around it. Returning true consumes the click.
                    int currentItemPosition = (int) extraInfo.get("currentPosition");
                    viewpager.setCurrentItem(currentItemPosition);
                }
                return true;
            }
        });

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                Log.e("gton", mapStatus.toString());
                LatLng target = mapStatus.target;//触发查询条件
                // Only the settled centre is geocoded, not every intermediate frame; the answer
                // arrives in onGetReverseGeoCodeResult below.
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(target));
            }
        });
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // Only the city is kept, and the search button appears so the user decides whether
                // to reload for it.
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.getAddressDetail() == null) {
                    return;
                }
                currentCity = reverseGeoCodeResult.getAddressDetail().city;
                Log.e("gton", "移动后地址: " + reverseGeoCodeResult.getAddressDetail().city);
                tv_search.setVisibility(View.VISIBLE);

            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dragged-to city becomes the area filter, while latitude and longitude stay
                // at the last device fix.
                selectedCity = currentCity;
                showLoadingDialog();
                loadNearbyCustomers();
            }
        });

    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            // Stopping the client keeps new fixes from arriving, and nulling mapView makes any
            // late onReceiveLocation return early.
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
            mapView = null;
        }
        super.onDestroy();
    }

    private void startLocating() {
        locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        //获取经纬度，必须
        option.setCoorType("bd09ll");
        //存入经纬度地址
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        MyLocationListener myLocationListener = new MyLocationListener();
        locationClient.registerLocationListener(myLocationListener);
        // Fixes are delivered to MyLocationListener.onReceiveLocation until onDestroy stops the
        // client.
        locationClient.start();
    }

    /**
     * 检查定位权限
     */
    private void checkLocationPermission() {
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe((Consumer<Boolean>) granted -> {
                    // When the consumer's Boolean is true, locating starts; otherwise a toast is
                    // shown, the loading dialog is hidden and no load is made.
                    if (granted) {
                        startLocating();
                    } else {
                        showToast(R.string.res_request_location_permission);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * 初始化viewpager
     */
    private void setupViewPager() {
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        //设置适配器
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);
        viewpager.setOffscreenPageLimit(nearCustomerFragments.size());
//       viewpager的缓存数
        viewpager.setClipToPadding(false);
        // 30dp of side padding with clipToPadding off lets the neighbouring cards show at the
        // edges; pages are 20 px apart.
        viewpager.setPadding(DensityUtil.dip2px(this, 30), 0, DensityUtil.dip2px(this, 30), 0);//设置两边的缩进
        viewpager.setPageMargin(20);//设置page间的间距
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //设定地图中心点
                baiduMap.clear();
                try {
                    // The map was cleared just above, so refreshMarkers redraws everything with
                    // page i as the only enlarged marker.
                    refreshMarkers(i);
                } catch (Exception e) {
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 获取附近客户列表
     */
    private void loadNearbyCustomers() {
        // The query string carries the service ids from preferences, selectedCity as area and the
        // last device fix, all concatenated as they are.
        String url = ConstantValue.getNearCustomers + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&area=" + selectedCity
                + "&latitude=" + latitude
                + "&longitude=" + longitude;

        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // The search button stays hidden until the next drag's reverse geocode shows it
                // again.
                tv_search.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                    if (resultCode == 0) {
                        // Both lists are cleared only on ResultCode 0, so an error response keeps
                        // the previous customers and pages.
                        customerList.clear();
                        nearCustomerFragments.clear();
                        CustomerMapBean customerMapBean = new Gson().fromJson(result, CustomerMapBean.class);
                        List<CustomerMapBean.ResultValueBean> data = customerMapBean.getResultValue();
                        for (int i = 0; i < data.size(); i++) {
                            // Entries with a longitude of exactly 0 are dropped as having no
                            // position; for example, 5 results with 2 at longitude 0 leave 3
                            // markers and 3 pages.
                            if (data.get(i).getLongitude() != 0) {
                                customerList.add(data.get(i));
                            }
                        }

                        // If nothing is left, customerList stays empty, so the next location fix
                        // requests the list again.
                        if (!customerList.isEmpty()) {
                            baiduMap.clear();
                            showCustomerMarkers(0);
                        } else {
                            baiduMap.clear();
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
     * 显示客户标记
     *
     * @param markerPosition 当前选中的客户标记位置
     */
    private void showCustomerMarkers(int markerPosition) {
        // Builds a regular marker and a page for every customer in the same pass, so marker index,
        // customerList index and page index agree.
        for (int i = 0; i < customerList.size(); i++) {
            //传入marker对象这样才能确定哪一个item被点击了
            Bundle bundle = new Bundle();
            bundle.putInt("currentPosition", i);
            LatLng roundMarker = new LatLng(customerList.get(i).getLatitude(),
                    customerList.get(i).getLongitude());
            BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka_select);

            BitmapDescriptor roundRed = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(roundMarker)
                    .extraInfo(bundle)
                    .icon(roundRed);
            baiduMap.addOverlay(markerOptions);
            nearCustomerFragments.add(NearCustomerFragment.newInstance(customerList.get(i)));
        }

        // The selected customer then gets a second marker on the same spot, scaled 1.5 with the
        // grow animation and the other icon; for example, markerPosition 0 with three customers
        // gives four overlays.
        Bundle bundle = new Bundle();
        bundle.putInt("currentPosition", markerPosition);
        LatLng roundMarker = new LatLng(customerList.get(markerPosition).getLatitude(),
                customerList.get(markerPosition).getLongitude());
        BitmapDescriptor roundRed = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka_select);

        BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);


        MarkerOptions bounceMarkerOptions = new MarkerOptions()
                .position(roundMarker)
                .scaleY(1.5f)
                .scaleX(1.5f)
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .extraInfo(bundle)
                .icon(roundRed);
        baiduMap.addOverlay(bounceMarkerOptions);
        //配指定地址
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(customerList.get(markerPosition).getLatitude(), customerList.get(markerPosition).getLongitude())));
        // Every page is rebuilt because getItemPosition returns POSITION_NONE, and the pager goes
        // back to page 0, the position the only caller passes.
        pagerAdapter.notifyDataSetChanged();
        viewpager.setCurrentItem(0);
    }

    /**
     * Redraws the markers for a newly selected page after onPageSelected cleared the map: the
     * other customers get the regular icon and the selected one the enlarged, animated icon, and
     * the map recentres on it without rebuilding pages.
     */
    private void refreshMarkers(int currentPosition) {
        for (int i = 0; i < customerList.size(); i++) {
            //传入marker对象这样才能确定哪一个item被点击了
            Bundle bundle = new Bundle();
            bundle.putInt("currentPosition", i);
            LatLng roundMarker = new LatLng(customerList.get(i).getLatitude(),
                    customerList.get(i).getLongitude());
            BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka_select);

            BitmapDescriptor roundRed = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);
            MarkerOptions markerOptions = null;
            // Only customers other than currentPosition get a regular marker, so the selected one
            // is drawn just once, enlarged.
            if (i != currentPosition) {
                markerOptions = new MarkerOptions()
                        .position(roundMarker)
                        .position(roundMarker)
                        .extraInfo(bundle)
                        .icon(roundRed);
            }
            baiduMap.addOverlay(markerOptions);
        }

        Bundle bundle = new Bundle();
        bundle.putInt("currentPosition", currentPosition);
        LatLng roundMarker = new LatLng(customerList.get(currentPosition).getLatitude(),
                customerList.get(currentPosition).getLongitude());
        BitmapDescriptor roundRed = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka_select);

        BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);


        MarkerOptions bounceMarkerOptions = new MarkerOptions()
                .position(roundMarker)
                .scaleY(1.5f)
                .scaleX(1.5f)
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .extraInfo(bundle)
                .icon(roundRed);
        baiduMap.addOverlay(bounceMarkerOptions);
        //重新配置位置
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(customerList.get(currentPosition).getLatitude(), customerList.get(currentPosition).getLongitude())));
    }

    /**
     * 百度地图定位
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix, or one that arrives after onDestroy nulled mapView, is ignored.
            if (bdLocation == null || mapView == null) {
                return;
            }
            // Each fix overwrites selectedCity, so a later fix replaces the area chosen with the
            // search button.
            selectedCity = bdLocation.getCity();
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(latitude)
                    .longitude(longitude).build();
            baiduMap.setMyLocationData(locationData);
            // Only the first successful, non-empty load happens automatically; later fixes just
            // move the location dot.
            if (customerList.isEmpty()) {
                loadNearbyCustomers();
            }
        }
    }

    /**
     * Reads nearCustomerFragments live, so it must be notified after that list changes, as
     * showCustomerMarkers does.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return nearCustomerFragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return nearCustomerFragments.get(i);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, which is
            // needed because each load replaces the whole fragment list.
            return POSITION_NONE;
        }
    }
}
