/*
 * Hosts the five bottom tabs of the main screen and runs the background work tied to it: location
 * tracking, periodic position upload, badge refresh, version check and routing of push
 * notifications. initFragments adds all five fragments to one container once. After that, each tab
 * switch hides all five and shows one; every bar is reset to alpha 1 and the chosen bar is set to
 * 0. Network callbacks write server data into the preferences object from getPreferences(), and
 * other calls read it back, such as the service space id used in most requests and the interval
 * used to schedule uploads. A push payload goes from the launch or new intent through
 * handlePushExtra to transferToSpace, which switches the default service space on the server
 * before it opens the detail screen for the message type. EventBus messages bring unread counts
 * and space changes back into the badge views and the tracking start-up.
 */
package com.selnerio.esh.activity.main;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.accessory.accessorysell.AccessorySellDetailActivity;
import com.selnerio.esh.activity.application.accessory.inandoutaudit.InAndOutReviewDetailActivity;
import com.selnerio.esh.activity.application.accessory.inventoryallocation.InventoryAllocationDetailActivity;
import com.selnerio.esh.activity.application.accessory.netallocation.AllocationDetailActivity;
import com.selnerio.esh.activity.application.accessory.sellexchange.SaledExchangeDetailActivity;
import com.selnerio.esh.activity.application.customer.serviceremind.ServiceRemindDetailActivity;
import com.selnerio.esh.activity.application.customerservice.complaintadvice.CallCenterAdviceDetailActivity;
import com.selnerio.esh.activity.application.customerservice.servicebooking.CallCenterCustomerBookingDetailActivity;
import com.selnerio.esh.activity.application.customerservice.shoporder.CallCenterShopOrderDetailActivity;
import com.selnerio.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeDetailActivity;
import com.selnerio.esh.activity.application.office.approval.ApprotalDetailedInfoActivity;
import com.selnerio.esh.activity.application.settlement.netsettlementform.NetSettlementFormDetailActivity;
import com.selnerio.esh.activity.application.settlement.staffsettlementform.StaffSettlementFormDetailActivity;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.workorder.WorkOrderDetailActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.MainApplication;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.servicespace.ServiceSpsce;
import com.selnerio.esh.domain.common.UserInfo;
import com.selnerio.esh.domain.home.SpaceTransferResult;
import com.selnerio.esh.domain.home.TrackAnalysisParam;
import com.selnerio.esh.domain.home.TrackInitParam;
import com.selnerio.esh.domain.home.WorkSpaceInfo;
import com.selnerio.esh.domain.mine.MineRedBean;
import com.selnerio.esh.domain.mine.VersionInfo;
import com.selnerio.esh.domain.msg.MsgMainBean;
import com.selnerio.esh.domain.workorder.ReceptingWorkOrderCountBean;
import com.selnerio.esh.fragment.home.FragmentHelperIndex;
import com.selnerio.esh.fragment.home.FragmentHome;
import com.selnerio.esh.fragment.mine.FragmentMeIndex;
import com.selnerio.esh.fragment.msg.FragmentMsgIndex;
import com.selnerio.esh.fragment.workorder.FragmentWorkOrder;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.AppUpdateUtils;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.DialogUtils;
import com.selnerio.esh.utils.DownloadProgressUtil;
import com.selnerio.esh.utils.DownloadRemindDialog;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.utils.MessageEvent;
import com.selnerio.esh.utils.ShortcutBadger;
import com.selnerio.esh.view.popanddialog.home.MainBottomBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseAnnotationActivity implements View.OnClickListener {

    /**
     * Package-private so that MainActivity$$ViewBinder, in the same package, can assign these
     * fields and null them out again.
     */
    MainBottomBar bottomindex;
    MainBottomBar bottomOrder;
    MainBottomBar bottomHelper;
    MainBottomBar bottom_msg;
    MainBottomBar bottomMe;
    TextView tv_msg_num;
    ImageView img_mine_tip;
    TextView tv_workerNoticeTip;
    private FragmentHelperIndex helperFragment;
    private FragmentMeIndex meFragment;
    private FragmentWorkOrder workOrderFragment;
    private FragmentMsgIndex msgFragment;
    private FragmentHome homeFragment;
    private List<MainBottomBar> bottomBars = new ArrayList<>();
    private boolean orderTabSelected;
    /**
     * Starts true because initFragments shows the home fragment first.
     */
    private boolean homeTabSelected = true;// 是否在首页显示
    /**
     * When true, onRestart marks the home bar selected again and clears the flag.
     */
    private boolean needRestoreHome = false;// 是否要设置首页为索引0
    /**
     * 上传地址的定时器
     */
    private Timer uploadTimer = new Timer();
    /**
     * Bound to the looper of the thread that constructs the activity, and handles two message
     * codes. ringWhat plays the bundled ring sound. downloadProgressWhat polls the update download
     * and reposts itself every second until the reported progress reaches 100; then it closes the
     * progress dialog and resets its bar to 0. showUpdateDialog posts the first poll two seconds
     * after the download starts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ringWhat) {
                // The ring sound is addressed as an android.resource URI built from the package
                // name and the raw resource id, so RingtoneManager can load it like any other
                // tone.
                Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.msg_ring);
                Ringtone r = RingtoneManager.getRingtone(MainApplication.getInstance(), uri);
                r.play();
            }
            if (msg.what == downloadProgressWhat) {
                float downloadProgress = DownloadProgressUtil.getDownloadProgress(downloadId, downloadManager);
                // Progress is a percentage. For example, 42.5 repaints the bar as 42 and schedules
                // another poll. At 100 or more no further message is sent, so polling stops.
                if (downloadProgress >= 100) {
                    if (null != downloadRemindDialog && downloadRemindDialog.isShowing()) {
                        downloadRemindDialog.dismiss();
                        downloadRemindDialog.updateProgress(0);
                    }
                } else {
                    mHandler.sendEmptyMessageDelayed(downloadProgressWhat, 1000);// 每隔1秒推送一次进度
                    downloadRemindDialog.updateProgress((int) downloadProgress);
                }
            }
        }
    };
    /**
     * Set from the latest push payload by handlePushExtra. openWorkOrderDetail reads it only after
     * the space switch request has returned.
     */
    private String workOrderId;
    private Dialog spaceConfimDialog;
    /**
     * Id returned by AppUpdateUtils.downloadApk; the progress poll uses it to query
     * DownloadManager.
     */
    private long downloadId;
    private MainApplication app;
    private LocationClient locationClient;
    private Timer refreshTimer;
    /**
     * Latitude and longitude of the latest fix, stored as strings. They stay null until the first
     * fix arrives, which the upload task checks before it posts.
     */
    private String latitude;
    private String longitude;
    /**
     * Static and incremented on each setPushAlias call, so each alias request in the process
     * carries a new sequence number.
     */
    public static int aliasSeq = 1;
    private MessageReceiver messageReceiver;
    /**
     * Name of the extra under which onNewIntent expects the push JSON string.
     */
    private String extraKey = "JsonData";
    /**
     * What codes for mHandler: progress polls use downloadProgressWhat, and the ring sound uses
     * ringWhat.
     */
    public final int downloadProgressWhat = 100001;
    private final int ringWhat = 406;
    /**
     * Runs on refreshTimer's background thread. Each run re-checks location permission and reloads
     * the track analysis settings of the current service space.
     */
    private TimerTask refreshTask = new TimerTask() {        @Override
    public void run() {
        checkLocationPermission();
        loadTrackAnalysisParam(getPreferences().getServiceSpaceId());
    }
    };
    /**
     * 操作的Fragment
     */
    private FragmentManager fragmentManager;
    private RxPermissions rxPermissions;
    private AppUpdateUtils appUpdateUtils;
    private DownloadRemindDialog downloadRemindDialog;
    private DownloadManager downloadManager;
    /**
     * Cleared and refilled from each successful service space list response, and then scanned by
     * saveDefaultSpace.
     */
    private List<ServiceSpsce.ServiceSpaceItem> serviceSpaces = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_ui;
    }

    @Override
    public void initView() {
        // Registering with EventBus here lets onMessageEvent receive counts and space changes;
        // onDestroy unregisters it.
        MainApplication.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(this);
        app = (MainApplication) getApplicationContext();
        appUpdateUtils = new AppUpdateUtils(this);
        downloadRemindDialog = new DownloadRemindDialog(this);
        // resetBottomAlpha walks this list to set every bar to alpha 1, so the bars must be added
        // before it runs. The home bar is then set to 0 to match the fragment that initFragments
        // shows first.
        bottomBars.add(bottomindex);
        bottomBars.add(bottomOrder);
        bottomBars.add(bottomHelper);
        bottomBars.add(bottom_msg);
        bottomBars.add(bottomMe);
        resetBottomAlpha();
        bottomindex.setBottomViewNormalAlpha(0f);

        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
    }

    @Override
    public void initData() {
        // This must run before any tab switch, including the showTabByIndex call reached through
        // handleNotificationIntent, because switchFragment hides all five fragment fields.
        initFragments();
        // 消息广播
        registerMessageReceiver();
        checkAppVersion();
        // startTrace hands traceListener, assigned in addListneer, to the trace client; the start
        // callback on that listener is what begins gathering.
        startTrace();
        refreshTimer = new Timer();
        // The first run is after 5 ms, then every 3 * 60 * 1000 = 180000 ms, which is three
        // minutes, on the timer's own thread.
        refreshTimer.schedule(refreshTask, 5, 3 * 60 * 1000);
        // Reads the intent that launched the activity; later intents arrive through onNewIntent
        // instead.
        handleNotificationIntent();
        // The upload period is read from preferences once, when the task is scheduled. A later
        // value stored by requestTrackInit does not change this timer.
        schedulePeriodicUpload();
    }

    @Override
    public void addListneer() {
        bottomindex.setOnClickListener(this);
        bottomOrder.setOnClickListener(this);
        bottomHelper.setOnClickListener(this);
        bottom_msg.setOnClickListener(this);
        bottomMe.setOnClickListener(this);
        //设置轨迹服务监听器
        traceListener = new OnTraceListener() {
            @Override
            public void onBindServiceCallback(int i, String s) {

            }

            //开启服务
            @Override
            public void onStartTraceCallback(int i, String s) {
                LogUtils.log("gton", "onStartTraceCallback:" + s + ",status:" + i);
                // A start status of 0 or 10006 counts as started. The flag must be set before
                // startGather, because startGather does nothing while traceStarted is false.
                if (i == 0 || i == 10006) {
                    traceStarted = true;
                    startGather();
                }
            }

            //关闭服务
            @Override
            public void onStopTraceCallback(int i, String s) {

            }

            //开启采集
            @Override
            public void onStartGatherCallback(int i, String s) {
                LogUtils.log("gton", "onStartGatherCallback:" + s + ",status:" + i);
                // Any other gather status calls startGather again, which leads back into this
                // callback. Retries continue until 0 or 12003 comes back, or while traceStarted
                // stays true.
                if (i == 0 || i == 12003) {
                    gatherStarted = true;
                } else {
                    gatherStarted = false;
                    if (traceStarted) {
                        startGather();
                    }
                }
            }

            //停止采集
            @Override
            public void onStopGatherCallback(int i, String s) {

            }

            @Override
            public void onPushCallback(byte b, PushMessage pushMessage) {
            }

            @Override
            public void onInitBOSCallback(int i, String s) {
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Push delivery is resumed if it was stopped. Then the alias is set to the current user
        // id, so pushes for this user reach the device.
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.resumePush(getApplicationContext());
        }
        setPushAlias();
        // Each call below sends its own asynchronous request. Their callbacks can arrive in any
        // order, and each one updates its own badge, preference or dialog.
        refreshMineRedDot();
        refreshMsgCount();
        loadServiceSpaces(getPreferences().getUserId());
        // On a successful lookup, loadWorkSpaceInfo also posts CHANGE_SPACE, so such a resume ends
        // up in onMessageEvent re-checking location permission.
        loadWorkSpaceInfo(getPreferences().getServiceSpaceId());
        updatePushStatus(getPreferences().getUserId());
        refreshWorkOrderBadge();
        fetchUserInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (needRestoreHome) {
            resetBottomAlpha();
            homeTabSelected = true;
            bottomindex.setBottomViewNormalAlpha(0f);
            needRestoreHome = false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent so later getIntent calls see the new one. The push
        // JSON under extraKey is then parsed and routed.
        setIntent(intent);
        Log.e("mainactivity", "onNewIntent: ");
        Log.e("PushMessageReceiver", "到了首页" + intent);
        intent.getIntExtra("fragment_type", -1);
        handlePushExtra(intent.getStringExtra(extraKey));
    }

    @Override
    public void onClick(View v) {
        // Taps on home, work order and helper also refresh the workspace info, so an expired or
        // removed space is reported when those tabs open. Taps on messages and me do not.
        switch (v.getId()) {
            case R.id.bottom_msg:
                showMsgTab();
                break;
            case R.id.bottomindex:
                showHomeTab();
                loadWorkSpaceInfo(getPreferences().getServiceSpaceId());
                break;
            case R.id.bottomOrder:
                loadWorkSpaceInfo(getPreferences().getServiceSpaceId());
                showOrderTab();
                break;
            case R.id.bottomHelper:
                loadWorkSpaceInfo(getPreferences().getServiceSpaceId());
                showHelperTab();
                break;
            case R.id.bottomMe:
                showMeTab();
                break;

        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown undoes what initData and the permission check started: the receiver, pending
        // handler messages, both timers, the location listener, the trace listener and tracing
        // itself, and the EventBus registration.
        unregisterReceiver(messageReceiver);
        if (null != downloadRemindDialog && downloadRemindDialog.isShowing()) {
            downloadRemindDialog.dismiss();
        }
        // Removing every pending message also stops the one-second progress poll from touching the
        // dialog after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        MainApplication.getInstance().removeActiivty(this);
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        uploadTimer.cancel();
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        app.mClient.setOnTraceListener(null);
        app.mClient.stopTrace(app.mTrace, null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to the home screen with a HOME intent instead of finishing, so the
        // activity and its timers keep running in the background.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * EventBus delivers these on the main thread, so the view updates below are allowed.
     * CHANGE_SPACE first calls app.setEntityName and then re-runs the permission check, which
     * requests tracking setup again. Both location answers run the same check, because it reads
     * the grant state itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("CHANGE_SPACE")) {
            LogUtils.log("gton", "切换空间");
            app.setEntityName();
            checkLocationPermission();
        } else if (event.getMessage().equals("LOCATION_YES")) {
            checkLocationPermission();
        } else if (event.getMessage().equals("LOCATION_NO")) {
            checkLocationPermission();
        } else if (event.getMessage().equals("HOME_UN_READ")) {
            event.getCount();
        } else if (event.getMessage().equals("MSG_UN_READ")) {
            updateMsgBadge(event.getCount());
        } else if (event.getMessage().equals("ORDER_UN_READ")) {
            updateWorkerNoticeBadge(event.getCount());
        } else if (event.getMessage().equals("MINE_UN_READ")) {
            // Any positive count shows the dot on the me tab; zero or a negative count hides it.
            if (event.getCount() > 0) {
                img_mine_tip.setVisibility(View.VISIBLE);
            } else {
                img_mine_tip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Positions are 1-based: 1 home, 2 work order, 3 helper, 4 messages, 5 me. Any other value
     * leaves every bar at alpha 1 and the shown fragment unchanged.
     */
    private void showTabByIndex(int position) {
        resetBottomAlpha();
        if (position == 1) {
            resetBottomAlpha();
            bottomindex.setBottomViewNormalAlpha(0f);
            homeTabSelected = true;
            orderTabSelected = false;
            switchFragment(R.id.content, homeFragment);
        } else if (position == 2) {
            bottomOrder.setBottomViewNormalAlpha(0f);
            homeTabSelected = false;
            orderTabSelected = true;
            switchFragment(R.id.content, workOrderFragment);
        } else if (position == 3) {
            bottomHelper.setBottomViewNormalAlpha(0f);
            homeTabSelected = false;
            orderTabSelected = false;
            switchFragment(R.id.content, helperFragment);
        } else if (position == 4) {
            bottom_msg.setBottomViewNormalAlpha(0f);
            homeTabSelected = false;
            orderTabSelected = false;
            switchFragment(R.id.content, msgFragment);
        } else if (position == 5) {
            bottomMe.setBottomViewNormalAlpha(0f);
            homeTabSelected = false;
            orderTabSelected = false;
            switchFragment(R.id.content, meFragment);
        }
    }

    /**
     * The tab methods all follow the same order: reset all bars to alpha 1, set the flags, show
     * the fragment, then mark their own bar with alpha 0. Without the reset, the previous tab
     * would stay highlighted as well.
     */
    private void showMeTab() {
        resetBottomAlpha();
        homeTabSelected = false;
        orderTabSelected = false;
        switchFragment(R.id.content, meFragment);
        bottomMe.setBottomViewNormalAlpha(0f);
    }

    private void showHelperTab() {
        resetBottomAlpha();
        orderTabSelected = false;
        homeTabSelected = false;
        switchFragment(R.id.content, helperFragment);
        bottomHelper.setBottomViewNormalAlpha(0f);
    }

    private void showOrderTab() {
        resetBottomAlpha();
        orderTabSelected = true;
        homeTabSelected = false;
        switchFragment(R.id.content, workOrderFragment);
        bottomOrder.setBottomViewNormalAlpha(0f);
    }

    /**
     * Neither resets the other bars nor clears orderTabSelected; showHomeTab does both around this
     * call.
     */
    private void showHomeFragment() {
        homeTabSelected = true;
        switchFragment(R.id.content, homeFragment);
        bottomindex.setBottomViewNormalAlpha(0f);
    }

    private void showMsgTab() {
        resetBottomAlpha();
        homeTabSelected = false;
        orderTabSelected = false;
        switchFragment(R.id.content, msgFragment);
        bottom_msg.setBottomViewNormalAlpha(0f);
    }

    private void showHomeTab() {

        resetBottomAlpha();
        showHomeFragment();
        orderTabSelected = false;
        // When offline, the work order notice dot is hidden on the way back to home.
        if (!CommonUtil.isNetworkAvailable(this)) {
            tv_workerNoticeTip.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the entity name from the application on every call rather than keeping a copy in this
     * class.
     */
    private void startTrace() {
        //设置trace信息
        app.mTrace.setEntityName(app.getEntityName());
        //开启服务
        app.mClient.startTrace(app.mTrace, traceListener);
    }

    private void startGather() {
        // Gathering is requested only after the start callback has set traceStarted; earlier calls
        // do nothing.
        if (traceStarted) {
            app.mClient.startGather(traceListener);
        }
    }

    private void stopGather() {
        app.mClient.stopGather(traceListener);
    }

    /**
     * Checks the fine location grant through PackageManager. Without it, gathering stops. With it,
     * requestTrackInit lets the server decide whether tracing runs, and the location client is
     * started to supply coordinates for the upload task.
     */
    private void checkLocationPermission() {
        PackageManager pkm = getPackageManager();

        boolean hasPermissionLocation = (pkm.checkPermission(
                "android.permission.ACCESS_FINE_LOCATION", getPackageName()) == PackageManager.PERMISSION_GRANTED);

        if (!hasPermissionLocation) {
            stopGather();
        } else {
            requestTrackInit();
            startLocation();
        }
    }

    /**
     * Id of the record a push refers to. handlePushExtra sets it together with workOrderId, and
     * transferToSpace puts it into the detail intent.
     */
    private String relationId;
    private OnTraceListener traceListener;
    /**
     * Both flags are set only from trace callbacks; traceStarted gates startGather.
     */
    private boolean traceStarted;
    private boolean gatherStarted;

    /**
     * 解析推送过来的额外信息
     *
     * @param extraDate
     */
    private void handlePushExtra(String extraDate) {
        // The payload is nested: its extra field is itself a JSON string, parsed a second time to
        // read ServiceSpaceId, WorkOrderId, RelationID and MessageType. getString and getInt throw
        // if a key is missing, and the catch then drops the push without switching space. Null or
        // empty input does nothing.
        try {
            if (!TextUtils.isEmpty(extraDate)) {
                JSONObject object = new JSONObject(extraDate);
                String extra = object.getString("extra");
                JSONObject object1 = new JSONObject(extra);
                String serviceSpaceId = object1.getString("ServiceSpaceId");
                workOrderId = object1.getString("WorkOrderId");
                relationId = object1.getString("RelationID");
                int messageType = object1.getInt("MessageType");
                transferToSpace(serviceSpaceId, getPreferences().getStringByKey("OrganizationID"),
                        getPreferences().getUserId(), messageType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载服务空间
     */
    private void loadServiceSpaces(String userID) {
        // The user id is appended directly to the endpoint. On ResultCode 0 with a non-null list,
        // the cached list is replaced and a space flagged as default is stored as the current one.
        // Other codes and parse errors leave both untouched.
        HttpRequestUtils.get(ConstantValue.getServiceSpaceListByUserId + userID, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject result = new JSONObject(response);
                    if (result.getInt("ResultCode") == 0) {
                        ServiceSpsce serviceSpsce = new Gson().fromJson(response, ServiceSpsce.class);
                        if (null != serviceSpsce.getResultValue()) {
                            List<ServiceSpsce.ServiceSpaceItem> data = serviceSpsce.getResultValue();
                            serviceSpaces.clear();
                            serviceSpaces.addAll(data);
                            saveDefaultSpace(serviceSpaces);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * The names are saved first, so the removal message below can include the stored space name.
     * The expired, removed and disabled checks are independent, but showSpaceConfirmDialog returns
     * while a dialog is showing, so only the first matching message appears. ResultCode -2 shows a
     * not-found message, and any other code does nothing.
     */
    private void loadWorkSpaceInfo(String ServiceSpaceId) {
        HttpRequestUtils.get(ConstantValue.getOrgServiceSpace + ServiceSpaceId + "&staffId=" + getPreferences().getUserId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        if (null != response) {
                            try {
                                JSONObject result = new JSONObject(response);
                                if (result.getInt("ResultCode") == 0) {
                                    WorkSpaceInfo workSpaceInfo = new Gson().fromJson(response, WorkSpaceInfo.class);
                                    getPreferences().setString("ServiceSpaceName",
                                            workSpaceInfo.getResultValue().getName());
                                    getPreferences().setString("NetworkName",
                                            workSpaceInfo.getResultValue().getNetworkName());
                                    getPreferences().setString("EditionName",
                                            workSpaceInfo.getResultValue().getEditionName());
                                    boolean isExpire = workSpaceInfo.getResultValue().getIsExpire();
                                    boolean hasNetwork = workSpaceInfo.getResultValue().isHasNetwork();
                                    boolean disable = workSpaceInfo.getResultValue().isDisable();
                                    if (isExpire) {
                                        showSpaceConfirmDialog("当前服务空间已过期，请重新登录进入可用空间。");
                                    }
                                    if (!hasNetwork) {
                                        String spaceName = "您已被移除" + getPreferences().getStringByKey(
                                                "ServiceSpaceName") + "服务空间";
                                        showSpaceConfirmDialog(spaceName);
                                    }
                                    if (disable) {
                                        showSpaceConfirmDialog("当前服务空间不支持服务网点");
                                    }
                                    // Posted even after a dialog is shown, so location setup is
                                    // re-checked on every successful lookup.
                                    EventBus.getDefault().post(new MessageEvent("CHANGE_SPACE"));

                                } else if (result.getInt("ResultCode") == -2) {
                                    showSpaceConfirmDialog("当前服务空间不存在，请重新登录！");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    /**
     * 更新推送状态
     *
     * @param userID
     */
    private void updatePushStatus(String userID) {
        // Stores WorkorderPushStatus as true only when ResultValue is 1, and false for any other
        // number. A non-zero ResultCode leaves the stored value as it was.
        HttpRequestUtils.get(ConstantValue.receivePushState + userID,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        LogUtils.log("TAG", "receivePushState:" + response);
                        if (null != response) {
                            try {
                                JSONObject result = new JSONObject(response);
                                if (result.getInt("ResultCode") == 0) {
                                    if (result.getInt("ResultValue") == 1) {
                                        getPreferences().setBoolean("WorkorderPushStatus", true);
                                    } else {
                                        getPreferences().setBoolean("WorkorderPushStatus", false);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    /**
     * 加载运维轨迹参数
     *
     * @param serviceSpaceId
     */
    private void loadTrackAnalysisParam(String serviceSpaceId) {
        // Copies the space's offline interval, stay radius, stay time and processing options into
        // preferences. The radius threshold is narrowed to float for storage. refreshTask calls
        // this every three minutes.
        HttpRequestUtils.get(ConstantValue.getTrackAnalysisParameters + serviceSpaceId,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            JSONObject result = new JSONObject(response);
                            if (result.getInt("ResultCode") == 0) {
                                TrackAnalysisParam param = new Gson().fromJson(response, TrackAnalysisParam.class);
                                getPreferences().setOfflineInterval(param.getResultValue().getOfflineInterval());
                                getPreferences().setStayRadius(param.getResultValue().getStayRadius());
                                getPreferences().setStayTime(param.getResultValue().getStayTime());
                                getPreferences().setNeedDenoise(param.getResultValue().getProcessOption().isNeedDenoise());
                                getPreferences().setNeedMapMatch(param.getResultValue().getProcessOption().isNeedMapMatch());
                                getPreferences().setNeedVacuate(param.getResultValue().getProcessOption().isNeedVacuate());
                                getPreferences().setRadiusThreshold((float) param.getResultValue().getProcessOption().getRadiusThreshold());
                                getPreferences().setTransportMode(param.getResultValue().getProcessOption().getTransportMode());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Sends space, user, network id and network type, then stores the returned gather and pack
     * intervals. When location is needed, the intervals are applied to the trace client before
     * startTrace and startGather; otherwise gathering stops. The get-location flag stored below is
     * read by the upload task on every run.
     */
    private void requestTrackInit() {
        HttpRequestUtils.get(ConstantValue.getTrackGatherInfo +
                        getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            JSONObject result = new JSONObject(response);
                            if (result.getInt("ResultCode") == 0) {
                                TrackInitParam param = new Gson().fromJson(response, TrackInitParam.class);
                                param.getResultValue();
                                getPreferences().setGatherInterval(param.getResultValue().getGatherInterval());
                                getPreferences().setPackInterval(param.getResultValue().getPackInterval());
                                // This startGather only acts if an earlier trace start already set
                                // traceStarted; otherwise the start callback begins gathering.
                                if (param.getResultValue().isIsNeedLoaction()) {
                                    setTraceInterval(param);
                                    startTrace();
                                    startGather();
                                } else {
                                    stopGather();
                                }
                                getPreferences().setGetLocation(param.getResultValue().isGetLoaction());
                                getPreferences().setLocationPackInterval(param.getResultValue().getLoactionPackInterval());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Applies the gather and pack intervals together; a null param leaves the client's intervals
     * as they were.
     */
    private void setTraceInterval(TrackInitParam param) {
        if (param != null) {
            //设置采集周期和网络上传周期
            app.mClient.setInterval(param.getResultValue().getGatherInterval(), param.getResultValue().getPackInterval());
        }
    }

    /**
     * Keeps only the latest coordinates, as strings, for uploadLocation.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            LatLng cur = new LatLng(location.getLatitude(), location.getLongitude());
            latitude = location.getLatitude() + "";
            longitude = location.getLongitude() + "";
        }
    };

    /**
     * The client is created once and reused, while options are set and the listener registered
     * each time this runs. Coordinates are requested in bd09ll, in high-accuracy mode with GPS and
     * full address.
     */
    private void startLocation() {
        if (locationClient == null) {
            locationClient = new LocationClient(this);
        }
        LocationClientOption option = new LocationClientOption();
        //设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        option.setOpenGps(true);//可选，设置是否使用gps
        option.setIsNeedAddress(true);//可选，是否需要地址信息
        option.setAddrType("all");

        //返回国测局经纬度坐标系 ：gcj02 返回百度墨卡托坐标系 ：bd09 返回百度经纬度坐标系 ：bd09ll
        option.setCoorType("bd09ll");
        option.setPriority(1);
        option.disableCache(false);

        locationClient.setLocOption(option);
        locationClient.registerLocationListener(locationListener);
        locationClient.start();

    }

    /**
     * aliasSeq++ passes the current value before incrementing, so the first call uses 1.
     */
    private void setPushAlias() {
        String alias = getPreferences().getUserId();
        JPushInterface.setAlias(this, aliasSeq++, alias);
    }

    /**
     * Offers the update dialog only when the server's version code is strictly greater than the
     * installed one. Equal or lower codes, a non-zero ResultCode or bad JSON show nothing.
     */
    private void checkAppVersion() {
        HttpRequestUtils.get(ConstantValue.getVersionForAndroid, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject result = new JSONObject(s);
                    if (result.getInt("ResultCode") == 0) {
                        VersionInfo versionInfo = new Gson().fromJson(s, VersionInfo.class);
                        final VersionInfo.ViersionDetail versionDetail = versionInfo.getResultValue();
                        int clientVersionCode = getPackageInfo().versionCode;
                        if (versionDetail.getVersionCode() > clientVersionCode) {
                            showUpdateDialog(versionDetail);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Looks up this app's own package with no flags, and returns null when the lookup throws
     * NameNotFoundException.
     */
    private PackageInfo getPackageInfo() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo;
    }

    /**
     * Looks for the notification JSON first in the intent's data URI string, then in the
     * JMessageExtra extra, and returns at once if neither has it. After parsing, it reports the
     * open to JPush with the message id and rom type, switches to the home tab, and routes the
     * n_extras string like any other push payload. Missing keys fall back to defaults through
     * optString and optInt, so only invalid JSON is dropped.
     */
    private void handleNotificationIntent() {
        Log.d("gton", "用户点击打开了通知");
        String suri = null;
        if (getIntent().getData() != null) {
            suri = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(suri) && getIntent().getExtras() != null) {
            suri = getIntent().getExtras().getString("JMessageExtra");
        }
        if (TextUtils.isEmpty(suri)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(suri);
            String messageId = object.optString("msg_id");
            // Narrowed to byte because reportNotificationOpened takes the rom type as a byte.
            byte romType = (byte) object.optInt("rom_type");
            String title = object.optString("n_extras");
            JPushInterface.reportNotificationOpened(this, messageId, romType, suri);
            showTabByIndex(1);
            handlePushExtra(title);
        } catch (JSONException e) {
        }

    }

    /**
     * All five fragments are added to R.id.content in one transaction and hidden, then home is
     * shown. Later switches only toggle visibility, so each fragment keeps its state, and
     * switchFragment relies on these fields being set.
     */
    private void initFragments() {
        fragmentManager = this.getSupportFragmentManager();
        helperFragment = new FragmentHelperIndex();
        meFragment = new FragmentMeIndex();
        workOrderFragment = new FragmentWorkOrder();
        msgFragment = new FragmentMsgIndex();
        homeFragment = new FragmentHome();
        fragmentManager.beginTransaction()
                .add(R.id.content, helperFragment).hide(helperFragment)
                .add(R.id.content, meFragment).hide(meFragment)
                .add(R.id.content, workOrderFragment).hide(workOrderFragment)
                .add(R.id.content, msgFragment).hide(msgFragment)
                .add(R.id.content, homeFragment).hide(homeFragment)
                .show(homeFragment)
                .commit();

    }

    /**
     * 切换Fragment
     *
     * @param fragment
     */
    private void switchFragment(int containerId, Fragment fragment) {
        // Hiding every fragment and then showing one, all in a single transaction, means the
        // previous tab does not need to be tracked.
        fragmentManager.beginTransaction()
                .hide(helperFragment)
                .hide(meFragment)
                .hide(workOrderFragment)
                .hide(msgFragment)
                .hide(homeFragment)
                .show(fragment)
                .commit();
    }

    /**
     * Only visibility changes: any positive count shows the dot without a number, and zero or less
     * hides it.
     */
    private void updateWorkerNoticeBadge(final int unreadCount) {
        if (unreadCount > 0 && unreadCount <= 99) {
            tv_workerNoticeTip.setVisibility(View.VISIBLE);
        } else if (unreadCount > 99) {
            tv_workerNoticeTip.setVisibility(View.VISIBLE);
        } else {
            tv_workerNoticeTip.setVisibility(View.GONE);
        }
    }

    /**
     * 更新消息的角标
     *
     * @param unreadCount
     */
    private void updateMsgBadge(final int unreadCount) {
        // Counts from 1 to 99 show as the number, for example 42 as "42". Anything above 99 reads
        // "99+", including the 999 that countUnreadMessages uses for a count containing "+". Zero
        // or less hides the badge.
        if (unreadCount > 0 && unreadCount <= 99) {
            tv_msg_num.setVisibility(View.VISIBLE);
            tv_msg_num.setText("" + unreadCount);
        } else if (unreadCount > 99) {
            tv_msg_num.setVisibility(View.VISIBLE);
            tv_msg_num.setText("99+");
        } else {
            tv_msg_num.setVisibility(View.GONE);
        }
    }

    /**
     * Registers at runtime for the app's own message-received action. The priority only affects
     * ordered broadcasts. onDestroy unregisters through the same field, so this should run once
     * per activity instance.
     */
    public void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("com.selnerio.esh.MESSAGE_RECEIVED_ACTION");
        registerReceiver(messageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Calls the home fragment's onResume directly so it reloads, then refreshes the
            // message badge and the service space list. Nothing happens before initFragments has
            // created the fragment.
            if ("com.selnerio.esh.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                if (null != homeFragment) {
                    homeFragment.onResume();
                    refreshMsgCount();
                    loadServiceSpaces(getPreferences().getUserId());
                }
            }
        }
    }

    /**
     * 服务空间不可用时的提示框，确认后回到登录页。
     */
    private void showSpaceConfirmDialog(String message) {
        // Returns early while a dialog is showing, so several failed checks in one response
        // produce one prompt. The dialog cannot be dismissed by touching outside it. Its confirm
        // button marks the user as logged out, opens the login screen and finishes this activity.
        if (spaceConfimDialog != null && spaceConfimDialog.isShowing()) {
            return;
        }
        spaceConfimDialog = new Dialog(this, R.style.DialogNoTitle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_space_lossdialog, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(message);
        view.findViewById(R.id.tv_confim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spaceConfimDialog.isShowing()) {
                    spaceConfimDialog.dismiss();
                }
                getPreferences().setLogined(false);
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        spaceConfimDialog.setContentView(view);
        spaceConfimDialog.setCanceledOnTouchOutside(false);
        if (null != spaceConfimDialog && !spaceConfimDialog.isShowing()) {
            spaceConfimDialog.show();
        }
    }

    /**
     * First run after 5 s, then every getLocationPackInterval() seconds; for example, 30 gives
     * 30000 ms. A post is made only when the stored get-location flag is true and a fix has
     * supplied both coordinates.
     */
    private void schedulePeriodicUpload() {
        uploadTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                boolean getloaction = getPreferences().isGetLocation();
                if (getloaction && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                    uploadLocation();
                }

            }
        }, 5000, getPreferences().getLocationPackInterval() * 1000);
    }

    /**
     * Posts the last coordinates as LastLat and LastLng, with the user id as ID. The response code
     * is parsed, but nothing is done with the result.
     */
    private void uploadLocation() {
        Map<String, String> map = new HashMap<>();
        map.put("LastLat", latitude);
        map.put("LastLng", longitude);
        map.put("ID", getPreferences().getUserId());
        HttpRequestUtils.post(ConstantValue.updateLocation, map,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            JSONObject result = new JSONObject(response);
                            result.getInt("ResultCode");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 刷新"我的"红点
     */
    private void refreshMineRedDot() {
        // Publishes three values over EventBus. MINE_UN_READ is 1 when either a new update log or
        // a new version exists. MINE_UPDATE_LOG_UN_READ and MINE_UPDATE_UN_READ each follow their
        // own flag. On a network error, a non-zero code or bad JSON, all three are posted as 0 so
        // old dots are cleared; this class handles MINE_UN_READ itself in onMessageEvent.
        HttpRequestUtils.get(ConstantValue.getVersionAndLogReminder +
                        getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&userid=" + getPreferences().getUserId() + "&ServiceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        EventBus.getDefault().post(new MessageEvent("MINE_UN_READ", 0));
                        EventBus.getDefault().post(new MessageEvent("MINE_UPDATE_LOG_UN_READ", 0));
                        EventBus.getDefault().post(new MessageEvent("MINE_UPDATE_UN_READ", 0));

                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            JSONObject result = new JSONObject(response);
                            if (result.getInt("ResultCode") == 0) {
                                MineRedBean mineRedBean = new Gson().fromJson(response, MineRedBean.class);

                                if (mineRedBean.getResultValue().isNewUpdateLog() || mineRedBean.getResultValue().isNewVersion()) {
                                    EventBus.getDefault().post(new MessageEvent("MINE_UN_READ", 1));
                                } else {
                                    EventBus.getDefault().post(new MessageEvent("MINE_UN_READ", 0));
                                }
                                if (mineRedBean.getResultValue().isNewUpdateLog()) {
                                    EventBus.getDefault().post(new MessageEvent("MINE_UPDATE_LOG_UN_READ", 1));
                                } else {
                                    EventBus.getDefault().post(new MessageEvent("MINE_UPDATE_LOG_UN_READ", 0));
                                }
                                if (mineRedBean.getResultValue().isNewVersion()) {
                                    EventBus.getDefault().post(new MessageEvent("MINE_UPDATE_UN_READ", 1));
                                } else {
                                    EventBus.getDefault().post(new MessageEvent("MINE_UPDATE_UN_READ", 0));
                                }
                            } else {
                                EventBus.getDefault().post(new MessageEvent("MINE_UN_READ", 0));
                                EventBus.getDefault().post(new MessageEvent("MINE_UPDATE_LOG_UN_READ", 0));
                                EventBus.getDefault().post(new MessageEvent("MINE_UPDATE_UN_READ", 0));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new MessageEvent("MINE_UN_READ", 0));
                            EventBus.getDefault().post(new MessageEvent("MINE_UPDATE_LOG_UN_READ", 0));
                            EventBus.getDefault().post(new MessageEvent("MINE_UPDATE_UN_READ", 0));

                        }
                    }
                });
    }

    /**
     * 显示更新的对话框
     *
     * @param versionDetail
     */
    private void showUpdateDialog(final VersionInfo.ViersionDetail versionDetail) {
        // The confirm click starts the APK download and keeps its id for the progress poll. It
        // also saves the version name under updateVersionName, shows the progress dialog, and
        // starts polling after 2 s.
        DialogUtils.showUpdateDialog(this, versionDetail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appUpdateUtils != null) {
                    downloadId = appUpdateUtils.downloadApk(versionDetail.getDownLoadPath(), versionDetail.getVersionName());
                    getPreferences().setString("updateVersionName", versionDetail.getVersionName());
                    if (null != downloadRemindDialog && !downloadRemindDialog.isShowing()) {
                        downloadRemindDialog.show();
                    }
                    mHandler.sendEmptyMessageDelayed(downloadProgressWhat, 2000);// 2秒后开始刷新进度
                }
            }
        }, false);
    }

    /**
     * 刷新未读消息
     */
    private void refreshMsgCount() {
        // Parsed straight into MsgMainBean without a JSONObject check first. ResultCode -1 clears
        // the badge, and any other code sums the categories. The broad catch also absorbs number
        // format errors thrown from countUnreadMessages, leaving the badge as it was.
        HttpRequestUtils.get(ConstantValue.getMessageAccounts + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    MsgMainBean msgMainBean = new Gson().fromJson(response, MsgMainBean.class);
                    if (msgMainBean.getResultCode() == -1) {
                        updateMsgBadge(0);
                    } else {
                        countUnreadMessages(msgMainBean.getResultValue());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 刷新未读工单的数量
     */
    private void refreshWorkOrderBadge() {
        // Sets the launcher icon badge to the count of work orders being received. A count of 0 or
        // less is applied as 0.
        HttpRequestUtils.get(ConstantValue.getReceptingWorkOrderCount + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&userID=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject result = new JSONObject(response);
                    if (result.getInt("ResultCode") == 0) {
                        ReceptingWorkOrderCountBean bean = new Gson().fromJson(response, ReceptingWorkOrderCountBean.class);
                        if (bean.getResultValue() > 0) {
                            ShortcutBadger.applyCount(mContext, bean.getResultValue());
                        } else {
                            ShortcutBadger.applyCount(mContext, 0);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取用户信息，保存其所属的服务网点
     */
    private void fetchUserInfo() {
        // Saves the user's service network id list to preferences. onFinished hides the loading
        // dialog, whatever onSuccess did.
        HttpRequestUtils.get(ConstantValue.getUser + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject result = new JSONObject(response);
                    if (result.getInt("ResultCode") == 0) {
                        UserInfo userInfo = new Gson().fromJson(response, UserInfo.class);
                        getPreferences().setServiceNetworkIds(userInfo.getResultValue().getServiceNetworkIDs());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Walks the whole list without stopping, so if several spaces are flagged default the last one
     * wins. With none flagged, the stored space is left unchanged.
     */
    private void saveDefaultSpace(List<ServiceSpsce.ServiceSpaceItem> serviceSpaces) {
        for (int i = 0; i < serviceSpaces.size(); i++) {
            if (serviceSpaces.get(i).isDefaulted()) {
                getPreferences().setString("ServiceSpaceID", serviceSpaces.get(i).getID());
                getPreferences().setString("ServiceSpaceName", serviceSpaces.get(i).getServiceSpaceName());
            }
        }
    }

    /**
     * Makes the pushed space the user's default on the server and copies the returned space name,
     * id, network id and type into preferences before opening anything. MessageType then picks the
     * screen: 0 and 1 open the work order detail, 12, 24 and 25 the in/out review detail, and 18
     * to 20 the approval detail. The other listed types open their own detail screen with
     * relationId, and unknown types show a toast. A non-zero ResultCode shows the server's
     * ErrorMsg.
     */
    private void transferToSpace(String serviceSpaceId, String orgainzationId, String userId, final int
            messageType) {
        Map<String, String> params = new HashMap<>();
        params.put("serviceSpaceId", serviceSpaceId);
        params.put("OrganizationID", orgainzationId);
        params.put("UserID", userId);
        HttpRequestUtils.post(ConstantValue.setDefaultServiceSpace, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject result = new JSONObject(response);
                    if (result.getInt("ResultCode") == 0) {
                        SpaceTransferResult spaceTransferResult = new Gson().fromJson(response, SpaceTransferResult.class);
                        getPreferences().setString("ServiceSpaceName", spaceTransferResult.getResultValue().getServiceSpaceName());
                        getPreferences().setString("ServiceSpaceID", spaceTransferResult.getResultValue().getServiceSpaceID());
                        getPreferences().setString("ServiceNetworkID", spaceTransferResult.getResultValue().getServiceNetworkID());
                        getPreferences().setInt("ServiceNetworkType", spaceTransferResult.getResultValue().getServiceNetworkType());
                        if (messageType == 0) {
                            openWorkOrderDetail();
                        } else if (messageType == 1) {
                            openWorkOrderDetail();
                        } else if (messageType == 12) {
                            Intent intent = new Intent(MainActivity.this.mContext, InAndOutReviewDetailActivity.class);
                            intent.putExtra("id", relationId);
                            MainActivity.this.startActivity(intent);
                        } else if (messageType == 13) {
                            Intent intent = new Intent(mContext, InventoryAllocationDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 14) {
                            Intent intent = new Intent(MainActivity.this.mContext, AllocationDetailActivity.class);
                            // This screen takes its id under its own EXTRA_ID constant rather than
                            // the literal key id.
                            intent.putExtra(AllocationDetailActivity.EXTRA_ID, relationId);
                            MainActivity.this.startActivity(intent);
                        } else if (messageType == 15) {
                            //工程师结算单
                            Intent intent = new Intent(MainActivity.this.mContext, StaffSettlementFormDetailActivity.class);
                            intent.putExtra("id", relationId);
                            MainActivity.this.startActivity(intent);
                        } else if (messageType == 16) {
                            //网点结算单
                            Intent intent = new Intent(MainActivity.this.mContext, NetSettlementFormDetailActivity.class);
                            intent.putExtra("id", relationId);
                            MainActivity.this.startActivity(intent);
                        } else if (messageType == 17) {
                            //用户服务提醒
                            Intent intent = new Intent(MainActivity.this.mContext, ServiceRemindDetailActivity.class);
                            // The service reminder screen reads its id under the key
                            // serviceReminderId.
                            intent.putExtra("serviceReminderId", relationId);
                            MainActivity.this.startActivity(intent);
                        } else if (messageType == 18) {
                            //审批详情
                            Intent intent = new Intent(MainActivity.this.mContext, ApprotalDetailedInfoActivity.class);
                            intent.putExtra("id", relationId);
                            MainActivity.this.startActivity(intent);
                        } else if (messageType == 19) {
                            //审批详情
                            Intent intent = new Intent(MainActivity.this.mContext, ApprotalDetailedInfoActivity.class);
                            intent.putExtra("id", relationId);
                            MainActivity.this.startActivity(intent);
                        } else if (messageType == 20) {
                            //审批详情
                            Intent intent = new Intent(MainActivity.this.mContext, ApprotalDetailedInfoActivity.class);
                            intent.putExtra("id", relationId);
                            MainActivity.this.startActivity(intent);
                        } else if (messageType == 23) {
                            Intent intent = new Intent(mContext, CallCenterShopOrderDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 21) {
                            Intent intent = new Intent(mContext, CallCenterCustomerBookingDetailActivity.class);
                            intent.putExtra("id", relationId);//预约单id
                            startActivity(intent);
                        } else if (messageType == 22) {
                            Intent intent = new Intent(mContext, CallCenterAdviceDetailActivity.class);
                            intent.putExtra("id", relationId);//投诉建议 id
                            startActivity(intent);
                        } else if (messageType == 24) {
                            Intent intent = new Intent(mContext, InAndOutReviewDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 25) {
                            Intent intent = new Intent(MainActivity.this.mContext, InAndOutReviewDetailActivity.class);
                            intent.putExtra("id", relationId);
                            MainActivity.this.startActivity(intent);
                        } else if (messageType == 26) {
                            //客服换退货详情
                            Intent intent = new Intent(mContext, CallCenterShopReturnExchangeDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 27) {
                            //配件售卖详情
                            Intent intent = new Intent(mContext, AccessorySellDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 28) {
                            //售后换货详情
                            Intent intent = new Intent(mContext, SaledExchangeDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else {
                            showToast("暂不支持的消息类型");
                        }

                    } else {
                        showToast(result.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses the workOrderId taken from the latest push payload. fragment_type 1 and
     * isFragmentIndexOrder are fixed values passed to the detail screen.
     */
    private void openWorkOrderDetail() {
        Intent intent = new Intent(this, WorkOrderDetailActivity.class);
        intent.putExtra("fragment_type", 1);
        intent.putExtra("isFragmentIndexOrder", true);
        intent.putExtra("workOrderId", workOrderId);
        startActivity(intent);
    }


    /**
     * Adds the counts of categories not marked do-not-disturb. A count containing "+" sets the
     * total to 999 and stops; for example, "3" and "5+" give 999, while "3" and "4" give 7. Any
     * other count must be a plain integer, or Integer.valueOf throws into the catch in
     * refreshMsgCount.
     */
    private void countUnreadMessages(List<MsgMainBean.ResultValueBean> msgs) {
        int unreadCount = 0;
        for (int i = 0; i < msgs.size(); i++) {
            if (!msgs.get(i).isIsDontDisturb()) {
                if (msgs.get(i).getCount().contains("+")) {
                    unreadCount = 999;
                    break;
                }
                unreadCount += Integer.valueOf(msgs.get(i).getCount());
            }
        }
        updateMsgBadge(unreadCount);
    }

    /**
     * Alpha 1 is the unselected look; callers then set the chosen bar to 0. The catch stops an
     * exception from any bar aborting the tab switch.
     */
    private void resetBottomAlpha() {
        try {
            for (int i = 0; i < bottomBars.size(); i++) {
                bottomBars.get(i).setBottomViewNormalAlpha(1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the login screen and finishes this activity.
     */
    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        this.finish();
    }
}
