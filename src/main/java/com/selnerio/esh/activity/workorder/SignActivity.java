/*
 * Sign-in and sign-out screen for a work order. It finds the device's position, reverse-geocodes
 * it into a named place shown with a map marker, and posts a sign record to the server. initView
 * finds the views, shows the current date and time, registers the click, map-click and geocoder
 * listeners, and asks for location permission last. Once permission is granted, startLocation
 * starts the location client, whose listener sends every fix to the geocoder. onResume reloads the
 * sign info, which sets signType and the count. A sign-button tap needs network plus a non-empty
 * address and position name; it posts the record and reloads the info on success. A new intent
 * carrying coordinates and place names replaces them in onNewIntent.
 */
package com.selnerio.esh.activity.workorder;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.SignInitializeBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.DateUtils;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到页
 */
public class SignActivity extends BaseAnnotationActivity implements View.OnClickListener, BaiduMap.OnMapClickListener,
        OnGetGeoCoderResultListener {

    /**
     * These are found with findViewById in initView. Only tl is set by the generated binder.
     */
    private TextView dateText, timeText, addressText, signerText, signCountText, signTypeText;
    private MapView mapView;
    private LocationClient locationClient;
    private BaiduMap baiduMap;
    private GeoCoder geoCoder;

    /**
     * Date pattern is year, month and day followed by their Chinese unit characters. timeFormat
     * gives 24-hour hours and minutes.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy" + "年" + "MM" + "月" + "dd" + "日");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private RelativeLayout signLayout;
    private LinearLayout signButtonLayout;
    /**
     * Taken from the intent, defaulting to 0 when absent. They are used only to build the
     * reverse-geocode point in onNewIntent.
     */
    private double latitude, longitude;
    /**
     * address and positionName must both be non-empty before a sign tap sends anything. They come
     * from the first POI result or from onNewIntent.
     */
    private String positionName, workOrderId, address;
    private RxPermissions rxPermissions;
    private boolean fromIndexOrder;
    /**
     * Set from the server in refreshSignInfo and sent as SignType. A value of 1 is shown as sign
     * in and any other value as sign out.
     */
    private int signType;
    /**
     * Stays null until loadSignInfo succeeds. refreshSignInfo and the signLayout click both read
     * it.
     */
    private SignInitializeBean.ResultValueBean signInfo;
    TitleLayout tl;
    /**
     * Stays true until a reverse-geocode result has at least one POI. Later fixes still move the
     * marker but no longer change address or positionName.
     */
    private boolean firstLocation = true;

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // The branches differ only in fragment_type: 1 when opened from the index order
                // list, 2 otherwise. finish then removes this screen.
                if (fromIndexOrder) {
                    Intent intent2 = new Intent(mContext, MainActivity.class);
                    intent2.putExtra("fragment_type", 1);
                    startActivity(intent2);
                } else {
                    Intent intent2 = new Intent(mContext, MainActivity.class);
                    intent2.putExtra("fragment_type", 2);
                    startActivity(intent2);
                }
                finish();
            }
        });

        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        mapView = (MapView) findViewById(R.id.map_view);
        //百度地图不显示放大缩小按钮
        mapView.showZoomControls(false);

        //初始化baidumap（获取BaiduMap实例）
        baiduMap = mapView.getMap();
        //初始化GeoCode
        geoCoder = GeoCoder.newInstance();

        workOrderId = getIntent().getStringExtra("workOrderId");
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);

        signLayout = ((RelativeLayout) findViewById(R.id.signLayout));
        signButtonLayout = ((LinearLayout) findViewById(R.id.ll_sign));
        dateText = ((TextView) findViewById(R.id.tv_date));
        timeText = ((TextView) findViewById(R.id.tv_time));
        signerText = ((TextView) findViewById(R.id.tv_signer));
        addressText = ((TextView) findViewById(R.id.tv_address));
        signCountText = ((TextView) findViewById(R.id.tv_sign_number));
        signTypeText = ((TextView) findViewById(R.id.tv_sign_type));

        //获取到当前时间
        Date currentTime = new Date();
        //当前日期赋值
        dateText.setText(dateFormat.format(currentTime));
        timeText.setText(timeFormat.format(currentTime));
        signButtonLayout.setOnClickListener(this);
        signLayout.setOnClickListener(this);
        baiduMap.setOnMapClickListener(this);
        geoCoder.setOnGetGeoCodeResultListener(this);

        //申请定位权限
        rxPermissions = new RxPermissions(this);
        // Called after the geocoder and click listeners are registered, so a location fix can
        // never reach the geocoder before its result listener is set.
        requestLocationPermission();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sign:
                if (CommonUtil.isNetworkAvailable(this)) {
                    // Until the first POI result or a new intent fills both values, a tap only
                    // shows the waiting toast.
                    if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(positionName)) {
                        sign(address, positionName, signType);
                    } else {
                        Toast.makeText(getApplicationContext(), "正在获取当前位置，请稍等！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "网络连接不上", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.signLayout:
                if (signInfo == null) {
                    break;
                }
                Intent intent = new Intent();
                intent.setClass(this, SignRecordActivity.class);
                intent.putExtra("workerOrderID", workOrderId);
                // Uses the process id from the last successful loadSignInfo.
                intent.putExtra("processID", signInfo.getWorkProcessID());
                intent.putExtra("isFragmentIndexOrder", fromIndexOrder);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Each resource is checked for null because locationClient only exists once startLocation
        // has run after permission was granted.
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (locationClient != null) {
            locationClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();

        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // Forward geocoding is never requested here, so this only reports failures.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //详细地址有误或不存在
            CommonUtil.showToast(getApplicationContext(), "抱歉，未能找到结果");
            return;
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //详细地址有误或不存在
            CommonUtil.showToast(getApplicationContext(), "抱歉，未能找到结果");
            return;
        }
        // Clearing first keeps at most one marker on the map, at the latest reverse-geocoded
        // point.
        baiduMap.clear();
        //利用BitmapDescriptorFactory加载标记图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.explain_marker);
        //利用MakerOptions添加到地图标记
        OverlayOptions options = new MarkerOptions()
                .position(result.getLocation())
                .icon(bitmap);
        baiduMap.addOverlay(options);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
        // The zoom to level 17 is applied after centering on the result.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));

        // Only the first result with a non-empty POI list fills the fields. For POIs [P0, P1],
        // P0's name is shown and stored as positionName, and P0's address becomes address.
        if (result != null && result.getPoiList() != null && !result.getPoiList().isEmpty() && firstLocation) {
            PoiInfo poiInfo = result.getPoiList().get(0);
            addressText.setText(poiInfo.name);
            address=poiInfo.address;
            positionName=poiInfo.name;
            firstLocation=false;
        }

    }

    @Override
    public boolean onMapPoiClick(MapPoi poi) {
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Any tap on the map opens WorkOrderSignActivity with the work order id and origin flag.
        Intent intent = new Intent(this, WorkOrderSignActivity.class);
        intent.putExtra("workOrderId", workOrderId);
        intent.putExtra("isFragmentIndexOrder", fromIndexOrder);
        startActivity(intent);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent calls below return the new extras instead of the original
        // ones.
        setIntent(intent);
        workOrderId = getIntent().getStringExtra("workOrderId");
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        positionName = getIntent().getStringExtra("positionName");
        // Extras are read under these exact key spellings, so the sender must match them.
        address = getIntent().getStringExtra("postionAddrress");
        addressText.setText(positionName);

        //添加一个标记
        final LatLng latLng = new LatLng(latitude, longitude);
        // Reverse geocoding the passed point moves the marker there. The intent's address and name
        // are kept unless firstLocation is still true, in which case the first POI overwrites
        // them.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));

    }

    @Override
    protected void onResume() {
        super.onResume();

        //初始化SdK
        SDKInitializer.initialize(getApplicationContext());


        //设置当前时间
        Date currentTime = new Date();
        // Only the time is refreshed on resume; the date label keeps the value set in initView.
        timeText.setText(timeFormat.format(currentTime));

        // Reloaded on every resume, so the count and the next sign type reflect the server after
        // returning from other screens.
        loadSignInfo(workOrderId, getPreferences().getUserId());
    }

    private void requestLocationPermission() {
        // The callback shows the denied-location toast when permission.granted is false and otherwise
        // calls startLocation.
        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(this, getString(R.string.denied_location), Toast.LENGTH_SHORT).show();
                    } else {
                        startLocation();
                    }
                });
    }

    /**
     * 刷新签到信息
     */
    private void refreshSignInfo() {
        // Joining with an empty string turns the count into text, so setText uses its text form
        // rather than treating the number as a resource id.
        signCountText.setText(signInfo.getSingInCount() + "");
        signType = signInfo.getSignType();
        signTypeText.setText(signType == 1 ? "签到" : "签退");
        if (signType == 1) {
            signerText.setText("签到人员：" + getPreferences().getUserName());
        } else {
            signerText.setText("签退人员：" + getPreferences().getUserName());
        }

    }

    //位置监听
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Every fix is reverse geocoded. addressText first shows the location's own address
            // string, and the first POI result may later replace it.
            final LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

            addressText.setText(location.getAddrStr());

            // Exceptions from the geocoder are printed and swallowed, so one bad fix does not
            // break the listener callback.
            try {
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 通过定位获取当前的位置信息
     */
    private void startLocation() {
        // The client is reused if it already exists, but the options are rebuilt and applied on
        // every call.
        if (locationClient == null) {
            locationClient = new LocationClient(this);
        }
        LocationClientOption option = new LocationClientOption();
        //设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //开启GPS
        option.setOpenGps(true);
        //需要地址信息
        option.setIsNeedAddress(true);
        //设置地址类型
        option.setAddrType("all");
        //设置坐标系
        option.setCoorType("bd09ll");
        //设置定位优先级
        option.setPriority(1);
        //设置是否禁用缓存
        option.disableCache(false);

        locationClient.setLocOption(option);
        // The listener is registered before start, so the first fix is not missed. onDestroy stops
        // the client.
        locationClient.registerLocationListener(locationListener);

        locationClient.start();
    }

    /**
     * 通过web请求　ｐｏｓｔ提交数据
     */
    private void sign(String address, String positionName, final int type) {
        // The button is disabled before the request so repeated taps cannot post twice. It is
        // re-enabled in onFinished.
        signButtonLayout.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.signInWorkOrder;
        Map<String, String> params = new HashMap<>();
        params.put("workOrderID", workOrderId);
        params.put("WorkProcessID", "");
        params.put("StaffID", getPreferences().getUserId());
        params.put("Title", positionName);
        params.put("Address", address);
        params.put("createTime", DateUtils.getCurrentDateTime());
        // The type passed in is the signType current at tap time, so it matches the label the user
        // saw.
        params.put("SignType", type + "");
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());

        try {
            HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
                @Override
                public void onFinished() {
                    super.onFinished();
                    signButtonLayout.setClickable(true);
                    hideLoadingDialog();
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("ResultCode");

                        // ResultCode 0 means success. Any other code shows the server's ErrorMsg
                        // and leaves the sign info unchanged.
                        if (code == 0) {
                            if(type == 1){
                                Toast.makeText(SignActivity.this, "签到成功！", Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(SignActivity.this, "签退成功！", Toast.LENGTH_SHORT).show();
                            }
                            // Reloading after success updates the count and may switch the label,
                            // for example from sign in to sign out.
                            loadSignInfo(workOrderId, getPreferences().getUserId());
                        } else {
                            String erroMsg = jsonObject.getString("ErrorMsg");
                            Toast.makeText(SignActivity.this, erroMsg, Toast.LENGTH_SHORT).show();
                        }


                    } catch (JSONException e) {
                        // A reply that is not the expected JSON is only printed. onFinished still
                        // re-enables the button.
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadSignInfo(String workOrderId, String userId) {
        showLoadingDialog();
        // The URL is built from the work order id appended to the base constant, plus the user id
        // and the service network id and type, all taken from preferences.
        HttpRequestUtils.get(ConstantValue.getWorkOrderSignIn + workOrderId +
                        "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        SignInitializeBean bean = new Gson().fromJson(result, SignInitializeBean.class);
                        // Each successful load replaces signInfo entirely before the labels are
                        // refreshed from it.
                        signInfo = bean.getResultValue();
                        refreshSignInfo();
                    }
                });
    }
}
