/*
 * Shows one nearby work order, passed in as a serialized bean, and offers three actions on it:
 * open its detail screen, dial its contact number, or navigate to it in a map app. newInstance
 * stores the bean in the arguments. initView reads it back and checks which of two known map
 * packages are installed. initData, which needs the bean, fills the text views and builds the
 * AddressLocationInfo that openMap later hands to WorkOrderMapActivity. The navigate button picks
 * its path from how many map apps were found, so initView must run before initData and before any
 * click, since both read bean and mapApps.
 */
package com.selnerio.esh.fragment.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.WorkOrderMapActivity;
import com.selnerio.esh.activity.workorder.WorkOrderDetailActivity;
import com.selnerio.esh.adapter.common.SimpleCommonAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.domain.home.HomeNearOrderBean;
import com.selnerio.esh.domain.workorder.AddressLocationInfo;
import com.selnerio.esh.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import butterknife.BindView;

public class NearOrderFragment extends BaseAnnotationFragment {


    /**
     * Order shown by this fragment; it is read from the arguments in initView and used by every
     * click handler, so it must be set before any click arrives.
     */
    private HomeNearOrderBean.ResultValueBean bean;
    /**
     * Display labels, not package names, of the installed map apps, in HashMap iteration order;
     * the chooser lists them by position, so openMap receives the same label the user tapped.
     */
    private ArrayList<String> mapApps = new ArrayList<String>();
    /**
     * Destination handed to the map screen; it is built in initData, and openMap only sets its map
     * type, so openMap relies on initData having run first.
     */
    private AddressLocationInfo addressInfo;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.ll_call)
    LinearLayout ll_call;
    @BindView(R.id.ll_run)
    LinearLayout ll_run;

    /**
     * Kept in a field so the item-click and touch handlers created in showMapChooser can dismiss
     * the same window; each call to showMapChooser replaces it.
     */
    private PopupWindow popupWindow;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_near_order;
    }

    /**
     * Builds a fresh popup listing mapApps. Focusable plus outside-touchable lets a tap outside
     * close it, and the content's touch listener closes it on any touch, returning false so the
     * touch is not consumed.
     */
    private void showMapChooser() {
        popupWindow = new PopupWindow(mContext);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x77333333));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.activity_map_qiehuan, null);
        popupWindow.setContentView(inflate);
        ListView lv = (ListView) inflate.findViewById(R.id.listView);
        SimpleCommonAdapter simpleCommonAdapter = new SimpleCommonAdapter(mContext, mapApps);
        lv.setAdapter(simpleCommonAdapter);

        //监听点击事件
        lv.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes mapApps directly because the adapter was built from the same
            // list.
            openMap(mapApps.get(position));
            //消失
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // ll_run only supplies the window to attach to; Gravity.BOTTOM with a y offset of 75
        // places the popup 75 px above the bottom edge.
        popupWindow.showAtLocation(ll_run, Gravity.BOTTOM, 0, 75);
        inflate.setOnTouchListener((v, event) -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            return false;
        });


    }


    @Override
    public void addListneer() {
        ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //传递工单ID
                Intent intent = new Intent(mContext, WorkOrderDetailActivity.class);
                // workOrderId carries the bean's ID; the other two extras are fixed values sent
                // with every open.
                intent.putExtra("fragment_type", 1);
                intent.putExtra("isFragmentIndexOrder", true);
                intent.putExtra("workOrderId",bean.getID()); //工单ID
                startActivity(intent);
            }
        });

        ll_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // A contact number such as 123 becomes the URI tel:123.
                Uri data = Uri.parse("tel:" + bean.getContactNumber());
                intent.setData(data);
                startActivity(intent);
            }
        });
        ll_run.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branches on how many map apps initView found: 0 shows a toast and opens the
                // store page for one map package, 1 launches that app's map screen directly, and
                // more than one opens the chooser.
                if(mapApps.size()==0){
                    //没有安装,提示,引导下载百度地图
                    showToast(R.string.toast_no_map);
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.log("TAG", "no app for " + uri);
                    }
                }else if(mapApps.size()==1){
                    //装了一个地图
                    openMap(mapApps.get(0));
                }else if (mapApps.size() > 1) {
                    showMapChooser();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Built first because openMap later only adds the map type to this object.
        setupAddressInfo();
        tv_type.setText(bean.getServiceCategory());
        tv_state.setText(bean.getPendStateName());
        GradientDrawable gradientDrawable = (GradientDrawable) tv_state.getBackground();
        // parseColor accepts forms such as #RRGGBB; any exception is swallowed, so a bad value
        // just leaves the badge's existing background colour.
        try{
            gradientDrawable.setColor(Color.parseColor(bean.getPendStateClass()));
        }catch (Exception e){

        }
        tv_customer_name.setText(bean.getCustomerName());
        tv_address.setText(bean.getAddress());
        tv_num.setText(bean.getNumber());
        tv_distance.setText(bean.getDistanceTxt());
    }

    @Override
    public void initView() {
        // Installed apps are checked once here, and later clicks use this snapshot.
        mapApps = getInstalledMapApps();
        // getArguments() holds the bean only when the fragment was created through newInstance.
        bean = (HomeNearOrderBean.ResultValueBean) getArguments().getSerializable("bean");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void setupAddressInfo() {
        addressInfo = new AddressLocationInfo();
        addressInfo.setCustomerName(bean.getCustomerName());
        addressInfo.setCustomerAddress(bean.getAddress());
        // Coordinates are stored as strings; for example, 38.48 + "" gives "38.48".
        addressInfo.setLatitude(bean.getLat() + "");
        addressInfo.setLongitude(bean.getLng() + "");
        addressInfo.setDestinationName(bean.getAddress());
    }

    /**
     * Checks each known package and returns the display label of every installed one. HashMap
     * iteration order decides the list order, not the order of the put calls.
     */
    private ArrayList<String> getInstalledMapApps() {
        ArrayList<String> installMapApps = new ArrayList<>();
        Map<String, String> appList = new HashMap<String, String>();
        appList.put("com.baidu.BaiduMap", "百度地图");
        appList.put("com.autonavi.minimap", "高德地图");
        Set<String> keySet = appList.keySet();
        for (String key : keySet) {
            boolean appInstalled = isAppInstalled(mContext, key);
            if (appInstalled) {
                LogUtils.log("TAG", "安装的地图：" + key);
                installMapApps.add(appList.get(key));
            }
        }
        return installMapApps;
    }

    /**
     * Putting the bean in the arguments lets it survive fragment recreation, since the system
     * restores arguments and initView reads them.
     */
    public static NearOrderFragment newInstance(HomeNearOrderBean.ResultValueBean bean) {
        NearOrderFragment newFragment = new NearOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    //通过包名检查地图程序是否安装
    public boolean isAppInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                packageNames.add(installedPackages.get(i).packageName);
            }
        }
        return packageNames.contains(packagename);
    }

    private void openMap(String station) {
        Intent intent = new Intent(mContext, WorkOrderMapActivity.class);
        // The label "百度地图" maps to 1 and "高德地图" to 2; any other label leaves -1.
        int mapType = -1;
        if ("百度地图".equals(station)) {
            mapType = 1;
        } else if ("高德地图".equals(station)) {
            mapType = 2;
        }
        addressInfo.setMapType(mapType);
        // addressInfo travels as an Intent extra, so AddressLocationInfo must be Serializable or
        // Parcelable for this putExtra call to compile.
        intent.putExtra("customerLcoationInfoFlag", addressInfo);
        startActivity(intent);
    }

}
