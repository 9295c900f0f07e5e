/*
 * Builds the home screen: a title bar, a row of tab titles and a ViewPager whose pages depend on
 * the modules the server lists for the stored user and service space. loadModules runs from
 * initData and on each HOME_CHANGE_SETTING event, rebuilds titles and fragments from the response,
 * and calls setupTabs to attach a fresh adapter and navigator. refreshModules repeats the fetch
 * when the page becomes visible again, but skips the rebuild if the set of page names is
 * unchanged. The title bar's buttons open the space switcher and, after a camera permission check,
 * the QR screen.
 */
package com.selnerio.esh.fragment.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.home.ExchangeSpaceActivity;
import com.selnerio.esh.activity.home.HomePageWorkSettingActivity;
import com.selnerio.esh.activity.home.HomeQrActivity;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.home.HomePageWorkSettingBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DialogUtils;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.MessageEvent;
import com.selnerio.esh.view.popanddialog.home.ScaleTransitionPagerTitleView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */

public class FragmentHome extends BaseAnnotationFragment {
    /**
     * Left package-visible because FragmentHome$$ViewBinder assigns these five views by resource
     * id and nulls them on unbind.
     */
    TextView tv;
    LinearLayout ll;

    ViewPager mViewPager;
    MagicIndicator magicIndicator;
    TitleLayout tl;
    private RxPermissions rxPermissions;
    private Dialog locationDialog, cameraDialog;
    /**
     * Starts at 1, so onJustDoIt skips refreshModules on the first visible call and refreshes on
     * every later one.
     */
    private int refreshCount = 1;
    private CommonNavigator navigator;
    private FragmentStatePagerAdapter pagerAdapter;
    /**
     * Parallel to titles: page i is the fragment built for titles.get(i), and both lists are
     * cleared and refilled together before setupTabs.
     */
    List<Fragment> fragments = new ArrayList<>();//首页控件名录
    private List<String> titles = new ArrayList<>();//滑动标题的名录
    /** The module names that have a page; a title is kept only for these. */
    private static final List<String> PAGE_TITLES = Arrays.asList("数据看板", "待处理工单", "我的工作台");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fragment_home;
    }

    @Override
    public void initData() {
        // Lets onMessageEvent receive posts; undone in onDestroy.
        EventBus.getDefault().register(this);
        loadModules();
    }

    @Override
    public void addListneer() {
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HomePageWorkSettingActivity.class);
                intent.putExtra("SubType", 0);
                intent.putExtra("type", 1);
                intent.putExtra("position", 1);
                intent.putExtra("title", "首页配置");
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        // Hidden again from the onFinished callback of the module request.
        showLoadDialog();
        rxPermissions = new RxPermissions(this);
        // The back slot becomes a space-switch button: setFinishOnBack(false) keeps a back tap
        // from closing the host, and the listener opens ExchangeSpaceActivity. A CHANGE_SPACE
        // event re-reads this title.
        tl.setTitle(getPreferences().getStringByKey("ServiceSpaceName"))
                .setFinishOnBack(false)
                .setBackVisible(true)
                .setBackIcon(R.drawable.icon_back_qr_code)
                .setRight1Visible(true)
                .setRight1Icon(R.drawable.icon_qr_code)
                .setOnBackListener(() -> {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ExchangeSpaceActivity.class);
                    startActivity(intent);
                })
                .setOnRight1Listener(() -> {
                    if (rxPermissions != null) {
                        // On the first tap an explanatory dialog is shown and dismissed when the
                        // result arrives; the flag is set right after subscribing, so later taps
                        // take the else branch with no dialog. In both branches only a granted
                        // CAMERA result opens HomeQrActivity, and a denial shows a toast.
                        if (getPreferences().isFirstMainCamera()) {
                            cameraDialog = DialogUtils.showPermissionDialog(mContext, false, DialogUtils.PERMISSION_CAMERA);
                            rxPermissions.requestEach(Manifest.permission.CAMERA)
                                    .subscribe((permission) -> {
                                        if (!permission.granted) {
                                            showToast(R.string.no_permission);
                                        } else {
                                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                                startActivity(new Intent(mContext, HomeQrActivity.class));
                                            }
                                        }
                                        cameraDialog.dismiss();
                                    });
                            getPreferences().setFirstMainCameraDone();
                        } else {
                            rxPermissions.requestEach(Manifest.permission.CAMERA)
                                    .subscribe((permission) -> {
                                        if (!permission.granted) {
                                            showToast(R.string.no_permission);
                                        } else {
                                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                                startActivity(new Intent(mContext, HomeQrActivity.class));
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus keeps no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        // Each visible call posts HOME_FRAGMENT_DATA_REFRESH for other subscribers; this class's
        // onMessageEvent ignores that message.
        if (isVisibleToUser) {
            //刷新本页面的数据
            EventBus.getDefault().post(new MessageEvent("HOME_FRAGMENT_DATA_REFRESH"));//刷新数据看板

            // With refreshCount at 1 the first visible call only raises it to 2; the second sees 2
            // and calls refreshModules, and so does every call after.
            if (refreshCount > 1) {
                refreshModules();
            }
            refreshCount++;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // A settings change reloads the modules unconditionally, while a space change only updates
        // the title text and keeps the current pages.
        if (event.getMessage().equals("HOME_CHANGE_SETTING")) {
            loadModules();
        } else if (event.getMessage().equals("CHANGE_SPACE")) {
            tl.setTitle(getPreferences().getStringByKey("ServiceSpaceName"));
        }
    }

    //刷新判断模块
    private void refreshModules() {
        // Same query as loadModules; only the way the response is applied differs.
        HttpRequestUtils.get(ConstantValue.getStaffView + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&type=1&position=0",
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String responseString) {
                        super.onSuccess(responseString);
                        try {
                            JSONObject reObject = new JSONObject(responseString);
                            int code = reObject.getInt("ResultCode");
                            // Any other ResultCode, or a JSONException, leaves titles, pages and
                            // adapter untouched.
                            if (code == 0) {
                                List<String> tempData = new ArrayList<>();
                                //成功了更新fragment和滑块进度条
                                HomePageWorkSettingBean modulesBean = new Gson().fromJson(responseString, HomePageWorkSettingBean.class);

                                List<HomePageWorkSettingBean.ResultValueBean> modules = modulesBean.getResultValue();
                                for (int i = 0; i < modules.size(); i++) {
                                    tempData.add(modules.get(i).getModuleName());
                                }
                                // The two-way containsAll test compares sets, not order or counts:
                                // titles [数据看板, 待处理工单] and new [待处理工单, 数据看板] count as equal, so a
                                // server reordering returns early and the old tab order stays
                                // until the next loadModules.
                                tempData.retainAll(PAGE_TITLES);

                                //排除，一致
                                if (tempData.containsAll(titles) && titles.containsAll(tempData)) {
                                    return;
                                }

                                // Past the early return both lists are rebuilt from scratch and
                                // setupTabs replaces the adapter, so existing page fragments are
                                // discarded, not reused.
                                titles.clear();
                                fragments.clear();

                                for (int i = 0; i < modules.size(); i++) {
                                    titles.add(modules.get(i).getModuleName());
                                }
                                titles.retainAll(PAGE_TITLES);

                                // Only these three names create a page, one per match, in title
                                // order. Other names were dropped from the titles above.
                                for (int i = 0; i < titles.size(); i++) {
                                    if ("数据看板".equals(titles.get(i))) {
                                        HomeFragmentData fragment = new HomeFragmentData();
                                        fragments.add(fragment);
                                    }
                                    if ("待处理工单".equals(titles.get(i))) {
                                        HomeFragmentOrder fragment = new HomeFragmentOrder();
                                        fragments.add(fragment);
                                    }
                                    if ("我的工作台".equals(titles.get(i))) {
                                        HomeFragmentWork fragment = new HomeFragmentWork();
                                        fragments.add(fragment);
                                    }
                                }

                                //刷新界面
                                setupTabs();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    //判断模块
    private void loadModules() {
        // Unlike refreshModules, this clears and rebuilds on every ResultCode of 0, even when
        // nothing changed.
        HttpRequestUtils.get(ConstantValue.getStaffView + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&type=1&position=0",
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        // Chaining the location prompt here makes it follow the module request;
                        // after later reloads it runs again but does nothing once the first-visit
                        // flag is cleared.
                        checkLocationPermission();
                    }

                    @Override
                    public void onSuccess(String responseString) {
                        super.onSuccess(responseString);
                        try {
                            JSONObject reObject = new JSONObject(responseString);
                            int code = reObject.getInt("ResultCode");
                            if (code == 0) {
                                titles.clear();
                                fragments.clear();
                                //成功了更新fragment和滑块进度条
                                HomePageWorkSettingBean modulesBean = new Gson().fromJson(responseString, HomePageWorkSettingBean.class);
                                List<HomePageWorkSettingBean.ResultValueBean> modules = modulesBean.getResultValue();
                                for (int i = 0; i < modules.size(); i++) {
                                    titles.add(modules.get(i).getModuleName());
                                }
                                // retainAll keeps server order and duplicates: modules [待处理工单, an
                                // unlisted name, 数据看板] become titles [待处理工单, 数据看板], and the loop
                                // below adds a HomeFragmentOrder then a HomeFragmentData, matching
                                // the tabs. A name listed twice gives two tabs and two pages.
                                titles.retainAll(PAGE_TITLES);

                                for (int i = 0; i < titles.size(); i++) {
                                    if ("数据看板".equals(titles.get(i))) {
                                        HomeFragmentData fragment = new HomeFragmentData();
                                        fragments.add(fragment);
                                    }
                                    if ("待处理工单".equals(titles.get(i))) {
                                        HomeFragmentOrder fragment = new HomeFragmentOrder();
                                        fragments.add(fragment);
                                    }
                                    if ("我的工作台".equals(titles.get(i))) {
                                        HomeFragmentWork fragment = new HomeFragmentWork();
                                        fragments.add(fragment);
                                    }
                                }

                                //刷新界面
                                setupTabs();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    /**
     * Acts only while the preference marks the first home visit; the flag is cleared right after
     * the request is issued, so later calls skip the dialog and request even if no answer came.
     */
    private void checkLocationPermission() {
        if (getPreferences().isFirstMain()) {
            showLocationDialog();
            rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe((permission) -> {
                        boolean hasPermission = permission.granted;
                        // The explanatory dialog stays up until the system result arrives.
                        locationDialog.dismiss();
                    });
            getPreferences().setFirstMainDone();
        }
    }

    private void showLocationDialog() {
        locationDialog = DialogUtils.showPermissionDialog(mContext, false, DialogUtils.PERMISSION_LOCATION);
    }

    /**
     * 配置MagicIndicator和ViewPager
     */
    private void setupTabs() {
        // A new adapter on every call makes the pager drop previous pages and show the current
        // contents of fragments.
        pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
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
                // POSITION_NONE makes ViewPager treat every existing page as removed when it
                // rechecks positions, so no stale fragment stays at a changed index.
                return POSITION_NONE;
            }

        };
        mViewPager.setAdapter(pagerAdapter);
        // Keeping all pages offscreen leaves each created tab alive when swiping back; ViewPager
        // raises a limit below 1 to 1, which covers an empty list.
        mViewPager.setOffscreenPageLimit(fragments.size());
        //toptab
        navigator = new CommonNavigator(mContext);
        navigator.setSkimOver(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#b3ffffff"));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is both the tab and the page position because titles and fragments
                        // are parallel.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // MODE_EXACTLY draws the underline at this fixed 35 dp width instead of sizing it
                // to the title text.
                indicator.setLineWidth(UIUtil.dip2px(context, 35));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the indicator so the highlighted
        // title and underline follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
}
