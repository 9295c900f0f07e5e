/*
 * Shows nearby customer projects on a Baidu map, with a swipeable card pager below it. Once
 * location permission is granted, the first location fix stores the city and coordinates and
 * triggers loadProjects. loadProjects fetches the projects, drops those whose distance is the
 * literal '未知', and showMarkers draws one marker and one pager page per remaining project. Marker
 * index i, mapBeans index i and pager page i all refer to the same project. So tapping a marker
 * selects its page, and selecting a page redraws the markers with that project enlarged. Panning
 * the map reverse-geocodes the new centre, and tapping tv_search then reloads projects for that
 * city.
 */
package com.selnerio.esh.activity.application.customer.project;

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
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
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
import com.selnerio.esh.domain.application.customer.project.CustomerProjectMapBean;
import com.selnerio.esh.fragment.application.customer.project.CustomerProjectMapFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 周边项目
 */

public class CustomerProjectMapActivity extends BaseAnnotationActivity {

    /**
     * Assigned by the generated ViewBinder from the layout, so these fields must stay non-private.
     * They become null again after unbinding.
     */
    ViewPager viewpager;
    TitleLayout tl;
    MapView mapView;
    TextView tv_search;

    /**
     * Created in initData and destroyed in onDestroy. addListneer registers its result listener,
     * so initData must run before addListneer.
     */
    private GeoCoder geoCoder;
    /**
     * Projects from the last successful load, with the '未知'-distance entries removed. Index i here
     * is also marker extraInfo i and pager page i.
     */
    private List<CustomerProjectMapBean.ResultValueBean> mapBeans = new ArrayList<>();
    private RxPermissions rxPermissions;
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    /**
     * Coordinates of the latest location fix. Only onReceiveLocation sets them, so loadProjects
     * sends these even after the map has been panned to another city.
     */
    private double latitude;
    private double longitude;
    private MyPagerAdapter pagerAdapter;
    /**
     * One card fragment per entry of mapBeans, in the same order. MyPagerAdapter reads its size
     * and its items directly.
     */
    private ArrayList<CustomerProjectMapFragment> fragments = new ArrayList<>();
    /**
     * Sent as the area query parameter. Each location fix sets it, and a tap on tv_search
     * overwrites it from reverseGeoCodeCity.
     */
    private String city;
    /**
     * City from the latest map-centre reverse geocode, held until the user taps tv_search.
     */
    private String reverseGeoCodeCity;

    @Override
    protected int getLayoutId() {
        return R.layout.content_customerproject_map;
    }

    /**
     * Wires marker taps to the pager, the end of a pan to reverse geocoding, and tv_search to
     * reloading. It dereferences baiduMap and geoCoder, so initView and initData must already have
     * set them.
     */
    @Override
    public void addListneer() {
        //点击地图标注
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                //获得marker中的数据
                Bundle extraInfo = marker.getExtraInfo();

                if (extraInfo != null) {
                    // showMarkers and highlightMarker store each marker's index under this key, so
                    // the tapped marker's index is its page. For example, tapping the marker
                    // tagged 2 shows the third card.
                    int currentPosition = (int) extraInfo.get("currentPosition");
                    viewpager.setCurrentItem(currentPosition);
                }

                return true;
            }
        });

        //移动地图获取地址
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
                Log.e("gton",mapStatus.toString());

                // target is the map centre once the pan ends, so the lookup uses where the user
                // stopped, not the device location.
                LatLng latLng = mapStatus.target;

                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));

            }
        });
        //逆地理编码
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A failed or empty lookup leaves reverseGeoCodeCity and the search button
                // unchanged.
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.getAddressDetail() == null) {
                    return;
                }
                reverseGeoCodeCity = reverseGeoCodeResult.getAddressDetail().city;
                Log.e("gton","移动后地址: "+reverseGeoCodeResult.getAddressDetail().city);
                // The button offers a reload for the new city; onFinished in loadProjects hides it
                // again.
                tv_search.setVisibility(View.VISIBLE);
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panned-to city is copied into city only on tap, so panning alone never
                // changes what loadProjects queries.
                city = reverseGeoCodeCity;
                showLoadingDialog();
                loadProjects();
            }
        });
    }

    @Override
    public void initData() {
        // geoCoder must exist before addListneer registers on it. The permission request starts
        // the chain that leads to the first loadProjects.
        geoCoder = GeoCoder.newInstance();
        rxPermissions = new RxPermissions(this);
        requestLocationPermission();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext,MainActivity.class));
                    }
                });

        // baiduMap is set here because addListneer and the location callback both use it.
        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        baiduMap.setMyLocationEnabled(true);
        setupViewPager();


    }


    /**
     * mapView is set to null after onDestroy, so a location callback arriving later fails the
     * mapView check in MyLocationListener and does nothing.
     */
    @Override
    protected void onDestroy() {

        if (null != locationClient) {
            locationClient.stop();
        }

        if (null != baiduMap) {
            baiduMap.setMyLocationEnabled(false);
        }

        if (null != geoCoder) {
            geoCoder.destroy();
        }

        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }

        super.onDestroy();
    }

    //开启定位
    private void startLocation() {
        // Each fix is delivered to MyLocationListener, which stores the city and coordinates and
        // may trigger a load.
        locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开卫星
        // bd09ll matches the map's own coordinate system, so fixes feed MyLocationData and the
        // request query without conversion.
        option.setCoorType("bd09ll");//百度经纬度
        option.setIsNeedAddress(true);//在此需求下，必须添加此项才能正确解析返回数据。
        locationClient.setLocOption(option);
        MyLocationListener objBDAbstractLocationListener = new MyLocationListener();
        locationClient.registerLocationListener(objBDAbstractLocationListener);
        locationClient.start();
    }

    private void requestLocationPermission() {
        // Both permissions are requested together, and RxPermissions emits a single boolean that
        // is true only if all were granted.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION).subscribe((Consumer<Boolean>) granted -> {
            if (granted) {
                startLocation();
            } else {
                //没有授权
                showToast(R.string.deniedLocationPermission);
                // Without permission no fix arrives, so loadProjects is never reached through
                // location and the map stays without project markers.
                hideLoadingDialog();
            }
        });
    }

    private void setupViewPager() {
        // The adapter is attached while fragments is still empty. Later loads fill fragments and
        // call notifyDataSetChanged to show the cards.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setClipToPadding(false);
        // 30dp padding on both sides, with clipToPadding off, lets the neighbouring cards show at
        // the edges. setPageMargin takes pixels, not dp.
        int leftRight = DensityUtil.dip2px(this, 30);
        viewpager.setPadding(leftRight, 0, leftRight, 0);
        viewpager.setPageMargin(20);
        //给viewpage添加监听
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every marker is removed and redrawn so that only the selected project is
                // enlarged. The pages themselves are not rebuilt.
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
     * Queries nearby projects for city and the last fixed coordinates. On ResultCode 0 it rebuilds
     * mapBeans, fragments, markers and pages. Any other code shows ErrorMsg and keeps the old
     * data.
     */
    private void loadProjects() {
        String urlget = ConstantValue.getNearCustomerProjects + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId()
                +"&serviceNetworkId="+getPreferences().getServiceNetworkId()+ "&area=" + city + "&latitude=" + latitude + "&longitude=" + longitude;

        HttpRequestUtils.get(urlget, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog shown by the tv_search click, and the search button,
                // once the request ends.
                hideLoadingDialog();
                tv_search.setVisibility(View.GONE);
            }

            //请求成功后回调
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("ResultCode");
                    if (code == 0) {
                        //解析结果
                        mapBeans.clear();
                        // Both lists are cleared together because page i must match project i.
                        // showMarkers appends to fragments, so skipping this clear would duplicate
                        // cards.
                        fragments.clear();
                        List<CustomerProjectMapBean.ResultValueBean> resultValue = new Gson().fromJson(response, CustomerProjectMapBean.class).getResultValue();
                        for (int i = 0; i < resultValue.size(); i++) {
                            // Entries whose distance is the literal '未知' are dropped. For example,
                            // 3 results with the second marked '未知' leave 2 projects: markers
                            // tagged 0 and 1, and 2 pages.
                            if (!resultValue.get(i).getDistance().equals("未知")){
                                mapBeans.add(resultValue.get(i));
                            }
                        }

                        // The map and the pager are rebuilt only when at least one project remains
                        // after filtering; otherwise the pager is only told its pages are gone.
                        if (!mapBeans.isEmpty()) {
                            baiduMap.clear();
                            showMarkers(0);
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

    //显示标注在地图上
    private void showMarkers(int currentPosition) {
        //小标注
        for (int i = 0; i < mapBeans.size(); i++) {

            // For each project, a marker with R.drawable.mapmarker tagged with its index is added,
            // and a card fragment is appended. mapBeans must be non-empty; loadProjects checks
            // this before calling.
            Bundle bundle = new Bundle();
            bundle.putInt("currentPosition", i);

            LatLng latLngSmall = new LatLng(mapBeans.get(i).getLatitude(), mapBeans.get(i).getLongitude());
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.mapmarkersmall);
            BitmapDescriptor bigMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.mapmarker);

            OverlayOptions options = new MarkerOptions()
                    .position(latLngSmall)
                    .extraInfo(bundle)
                    .icon(bigMarkerIcon);
            Overlay markerSmall = baiduMap.addOverlay(options);

            fragments.add(CustomerProjectMapFragment.newInstance(mapBeans.get(i)));

        }


        //大标注

        Bundle bundle = new Bundle();
        // The enlarged marker (1.5x, grow animation) is drawn on top of the normal one at the same
        // spot and carries the same index, so tapping either selects that page.
        bundle.putInt("currentPosition", currentPosition);
        LatLng latLngBig = new LatLng(mapBeans.get(currentPosition).getLatitude(), mapBeans.get(currentPosition).getLongitude());

        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.mapmarkersmall);
        BitmapDescriptor bigMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.mapmarker);

        OverlayOptions options = new MarkerOptions()
                .position(latLngBig)
                .scaleY(1.5f)
                .scaleX(1.5f)
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .extraInfo(bundle)
                .icon(markerIcon);
        Overlay markerBig = baiduMap.addOverlay(options);

        // Centres the map on the selected project.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(mapBeans.get(currentPosition).getLatitude(), mapBeans.get(currentPosition).getLongitude())));

        // POSITION_NONE in MyPagerAdapter makes this rebuild every page. The pager then returns to
        // the first card, matching the currentPosition 0 passed by loadProjects.
        pagerAdapter.notifyDataSetChanged();
        viewpager.setCurrentItem(0);

    }

    /**
     * Redraws after baiduMap.clear() in onPageSelected: normal markers for the other projects,
     * then the enlarged marker at currentPosition, then recentres the map. Unlike showMarkers, it
     * leaves fragments and the pager untouched.
     */
    private void highlightMarker(int currentPosition) {


        //小标注
        for (int i = 0; i < mapBeans.size(); i++) {

            Bundle bundle = new Bundle();
            bundle.putInt("currentPosition", i);

            LatLng latLngSmall = new LatLng(mapBeans.get(i).getLatitude(), mapBeans.get(i).getLongitude());
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.mapmarkersmall);
            BitmapDescriptor bigMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.mapmarker);

            OverlayOptions options = null;
            if (i != currentPosition) {
                options = new MarkerOptions()
                        .position(latLngSmall)
                        .position(latLngSmall)
                        .extraInfo(bundle)
                        .icon(bigMarkerIcon);
            }

            Overlay markerSmall = baiduMap.addOverlay(options);
        }


        //大标注
        Bundle bundle = new Bundle();
        bundle.putInt("currentPosition", currentPosition);
        LatLng latLngBig = new LatLng(mapBeans.get(currentPosition).getLatitude(), mapBeans.get(currentPosition).getLongitude());

        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.mapmarkersmall);
        BitmapDescriptor bigMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.mapmarker);

        OverlayOptions options = new MarkerOptions()
                .position(latLngBig)
                .scaleY(1.5f)
                .scaleX(1.5f)
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .extraInfo(bundle)
                .icon(markerIcon);
        Overlay markerBig = baiduMap.addOverlay(options);

        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(mapBeans.get(currentPosition).getLatitude(), mapBeans.get(currentPosition).getLongitude())));


    }

    //百度地图回调
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Every fix updates city, the coordinates and the location dot. Projects load only while
         * mapBeans is empty, so once a load keeps at least one project later fixes load nothing. A
         * load that filtered out every project lets the next fix load again.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null && mapView != null) {
                city = location.getCity();
                latitude = location.getLatitude();
                longitude = location.getLongitude();

                MyLocationData data = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(location.getDirection())
                        .latitude(latitude)
                        .longitude(longitude)
                        .build();
                baiduMap.setMyLocationData(data);
                if (mapBeans.isEmpty()){
                    loadProjects();
                }

            }
        }
    }

    /**
     * Serves pages straight from fragments, so that list should change only together with a
     * notifyDataSetChanged call.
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

        /**
         * Each existing page counts as removed on every notifyDataSetChanged, so the pager asks
         * getItem again and shows the newly built fragments instead of the old ones.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }


}
