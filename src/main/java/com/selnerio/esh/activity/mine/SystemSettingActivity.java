/*
 * Runs the system settings screen. On start it checks the server for a newer app version. On each
 * resume it fetches the user's voice broadcast, work-order push, tracking and work status and
 * shows them in text views and switches. Toggling the push or tracking switch posts the new value
 * back to the server, and an accepted push change also updates preferences and the push area. When
 * a manual check finds a higher version code, the user can start an APK download; a Handler then
 * polls DownloadManager and feeds the progress to a reminder dialog. The exit dialog either logs
 * out or ends the process.
 */
package com.selnerio.esh.activity.mine;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.MainApplication;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.mine.VersionInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.AppUpdateUtils;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.DialogUtils;
import com.selnerio.esh.utils.DownloadProgressUtil;
import com.selnerio.esh.utils.DownloadRemindDialog;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.utils.MessageEvent;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.utils.ShortcutBadger;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统设置
 */

public class SystemSettingActivity extends BaseAnnotationActivity implements
        View.OnClickListener {

    private Dialog commonDialog;
    /**
     * Created lazily by showExitDialog and then reused. logout, exitApp and every successful
     * version reply dismiss it when it exists.
     */
    private AlertDialog exitDialog;
    /**
     * Id returned by appUpdateUtils.downloadApk; the progress handler passes it to
     * DownloadProgressUtil to read this download's progress.
     */
    private long downloadId;
    private AppUpdateUtils appUpdateUtils;
    /**
     * Set by handleVersionInfo from the server reply, even when there is no update, and used as
     * the download source once the user accepts.
     */
    private String downloadPath;
    /**
     * Starts false, so the check in initData stays silent and can only show the badge. The update
     * row sets it to true and nothing here sets it back.
     */
    private boolean isManualCheck;// 是不是手动检查更新
    private TextView workStatusText;
    private TextView voiceTipText;// 播报提示
    private LinearLayout pushLayout;
    @BindView(R.id.img_update)
    ImageView img_update;
    private SwitchCompat pushSwitch;// 推送开关
    private SwitchCompat trackingSwitch;// 轨迹开关
    private DeleteDialog deleteDialog;
    private TextView versionText;// 版本号
    /**
     * Filled from each successful version reply. It is passed to downloadApk and saved as
     * updateVersionName when the user confirms a download.
     */
    private String latestVersionName;
    private DownloadRemindDialog downloadRemindDialog;// 下载提示
    private DownloadManager downloadManager;
    private MainApplication app;
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * Message code for the download progress poll; onDestroy removes pending messages with this
     * code.
     */
    public final int progressMessageWhat = 100001;

    /**
     * Builds the listener that stopTracing hands to the trace client. Every start and stop
     * callback only logs its status and message; the push, bind and init callbacks ignore their
     * arguments.
     */
    @Override
    public void addListneer() {
        traceListener = new OnTraceListener() {

            @Override
            public void onStartTraceCallback(int status, String message) {
                LogUtils.log("gton", "退出" + "onStartTraceCallback:" + message + ",status:" + status);
            }

            @Override
            public void onStopTraceCallback(int status, String message) {
                LogUtils.log("gton", "退出" + "onStopTraceCallback:" + message + ",status:" + status);
            }

            @Override
            public void onStopGatherCallback(int status, String message) {
                LogUtils.log("gton", "退出" + "onStopGatherCallback:" + message + ",status:" + status);
            }

            @Override
            public void onStartGatherCallback(int status, String message) {
                LogUtils.log("gton", "退出" + "onStartTraceCallback:" + message + ",status:" + status);
            }

            @Override
            public void onPushCallback(byte messageNo, PushMessage message) {

            }

            @Override
            public void onBindServiceCallback(int arg0, String arg1) {

            }

            @Override
            public void onInitBOSCallback(int arg0, String arg1) {

            }
        };
    }

    @Override
    protected int getLayoutId() {
        // Sets the translucent theme as a side effect of supplying the layout id.
        setTheme(R.style.TranslucentTheme);
        return R.layout.activity_system_setting;
    }

    @Override
    public void initData() {
        // isManualCheck is still false here, so a newer version only shows the badge and no toast
        // or dialog appears.
        checkAppVersion();
        EventBus.getDefault().register(this);
        // 获取上个页面传来数据
        Intent intent = getIntent();
        boolean isShow = intent.getBooleanExtra("isshow", false);
        // The badge follows the caller's isshow extra; a missing extra hides it.
        img_update.setVisibility(isShow ? View.VISIBLE : View.GONE);

    }

    @Override
    public void initView() {
        // The close button opens MainActivity rather than only finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(() -> startActivity(new Intent(mContext, MainActivity.class)));
        hideLoadingDialog();
        deleteDialog = new DeleteDialog(SystemSettingActivity.this);
        // The application object holds mClient, which stopTracing uses.
        app = (MainApplication) getApplicationContext();
        appUpdateUtils = new AppUpdateUtils(mContext);
        versionText = (TextView) findViewById(R.id.tv_version);
        // Prefixes the installed versionName with v, e.g. 1.2.0 is shown as v1.2.0.
        versionText.setText("v" + getPackageInfo().versionName);
        voiceTipText = (TextView) findViewById(R.id.tv_voice_tip);
        pushLayout = (LinearLayout) findViewById(R.id.push_setting_layout);// 推送开关区域
        pushSwitch = (SwitchCompat) findViewById(R.id.push_switch);// 推送开关
        trackingSwitch = (android.support.v7.widget.SwitchCompat) findViewById(R.id.tracking_switch);
        workStatusText = (TextView) findViewById(R.id.tv_work_status);
        downloadRemindDialog = new DownloadRemindDialog(this);
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        // Each row sends its clicks through the onClick switch below. The permission row is
        // handled differently: the generated view binder binds it to onViewClicked.
        findViewById(R.id.rl_set_work_status).setOnClickListener(this);
        findViewById(R.id.rl_voice_broadcast).setOnClickListener(this);
        findViewById(R.id.rl_privacy_agreement).setOnClickListener(this);// 隐私协议
        findViewById(R.id.BtnLoginOut).setOnClickListener(this);//退出登录
        findViewById(R.id.rl_declare).setOnClickListener(this);//申明
        findViewById(R.id.rl_change_password).setOnClickListener(this);//修改密码
        findViewById(R.id.rl_check_update).setOnClickListener(this);//检查新版本
        findViewById(R.id.rl_cancle_count).setOnClickListener(this);//注销账号

        // 为开关添加事件监听器
        setSwitchListeners();

        // 确认注销账号
        deleteDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            // Confirming the dialog only opens DeleteAccountActivity; the account itself is
            // handled there.
            @Override
            public void onDeleteItemClick() {
                startActivity(new Intent(mContext, DeleteAccountActivity.class));
            }
        });
    }

    @Override
    protected void launchLogin() {
        // Finishing this screen after opening login keeps back navigation from returning to
        // settings.
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;

        switch (view.getId()) {
            case R.id.BtnLoginOut: // 退出按钮
                showExitDialog();// 显示退出提示对话框
                break;
            case R.id.img_right: // 关闭 commonDialog
                if (commonDialog != null && commonDialog.isShowing()) {
                    commonDialog.dismiss();
                }
                break;
            case R.id.rl_voice_broadcast:
                intent = new Intent();
                intent.setClass(mContext, NoticeVoiceActivity.class);// 语音播报设置
                startActivity(intent);
                break;
            case R.id.rl_check_update:
                // Manual mode makes the reply show a toast or the update dialog instead of only
                // the badge. The loading dialog is hidden again in the request's onFinished.
                isManualCheck = true;
                if (isManualCheck) {
                    showLoadingDialog();
                }
                checkAppVersion();
                break;
            case R.id.rl_cancle_count:
                // Shows the dialog only if it is not already up; its text and button label are set
                // after show.
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setContent("注销账号后，您将从该公司退出，请谨慎操作！","注销");
                }
                break;
            case R.id.rl_declare://申明
                startActivity(new Intent(this, DeclareActivity.class));
                break;
            case R.id.rl_privacy_agreement://隐私协议
                startActivity(new Intent(this, PrivacyAgreementActivity.class));
                break;
            case R.id.rl_change_password://修改密码
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.rl_set_work_status: // 当前工作状态
                intent = new Intent();
                intent.setClass(mContext, WordStatusInfoActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {

        // Dismisses a showing download dialog and removes pending progress messages, so
        // handleMessage stops rescheduling itself once the screen is gone.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // 停止下载进度
        if ((downloadRemindDialog != null) && (downloadRemindDialog.isShowing())) {
            downloadRemindDialog.dismiss();
        }
        mHandler.removeMessages(progressMessageWhat);
        mHandler.removeCallbacks(null);
    }

    /**
     * Runs on the main thread. A MINE_UPDATE_UN_READ event with a positive count shows the update
     * badge, a count of zero or less hides it, and other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("MINE_UPDATE_UN_READ")) {// 是否有新版本
            if (event.getCount() > 0) {
                img_update.setVisibility(View.VISIBLE);
            } else {
                img_update.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        // All four statuses are reloaded on every resume, so changes made in the screens opened
        // from here appear on return. The requests are independent and may complete in any order.
        super.onResume();

        loadVoiceBroadcastStatus(getPreferences().getUserId());
        loadWorkorderPushStatus(getPreferences().getUserId());
        loadTrackingStatus(getPreferences().getUserId());
        loadWorkStatus(getPreferences().getUserId());
    }

    @OnClick(R.id.rl_permission_info)
    public void onViewClicked(View view) {
        // Bound through the generated view binder, which binds only this id to the method.
        if (view.getId() == R.id.rl_permission_info) {
            startActivity(new Intent(mContext, PermissonInfoActivity.class));
        }
    }

    /**
     * 加载语音播报状态
     */
    private void loadVoiceBroadcastStatus(String userId) {
        // The user id is appended straight to the endpoint constant to form the request url.
        String tempUrl = ConstantValue.getWorkOrderReminderType + userId;
        HttpRequestUtils.request(tempUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {

                super.onSuccess(s);
                // A ResultCode other than 0 leaves the text unchanged; malformed JSON is only
                // logged.
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("ResultCode") == 0) {
                        // 语音播报状态表示： 播报音：0 语音播报：1
                        setVoiceBroadcastText(object);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 工单推送状态
     *
     * @param userId
     */
    private void loadWorkorderPushStatus(String userId) {
        String tempUrl = ConstantValue.receivePushState + userId;
        HttpRequestUtils.request(tempUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {

                super.onSuccess(s);
                // A null body ends here before any parsing.
                if (s == null) {
                    return;
                }

                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("ResultCode");
                    if (code == 0) {
                        // ResultValue is read as an int: 1 means enabled and any other number
                        // disabled, e.g. 0 or 2 both turn the switch off and hide the push area.
                        int status = object.getInt("ResultValue");

                        if (status == 1) {
                            // setChecked fires the listener from setSwitchListeners only when the
                            // state actually changes. That listener resumes or stops push and
                            // posts the same value back through updatePushStatus.
                            pushSwitch.setChecked(true);
                            getPreferences().setBoolean("WorkorderPushStatus", true);
                            setPushLayoutVisible(true);
                        } else {
                            getPreferences().setBoolean("WorkorderPushStatus", false);
                            pushSwitch.setChecked(false);
                            setPushLayoutVisible(false);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 加载轨迹状态
     *
     * @param userId
     */
    private void loadTrackingStatus(String userId) {
        String tempUrl = ConstantValue.getTrackState + userId;
        HttpRequestUtils.request(tempUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {

                super.onSuccess(s);

                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("ResultCode") == 0) {
                        // ResultValue is compared as a string; values other than "1" or "0" leave
                        // the switch as it is. A change here also reaches updateTrackingStatus
                        // through the switch listener.
                        String workStatus = object.getString("ResultValue");
                        if ("1".equals(workStatus)) {
                            trackingSwitch.setChecked(true);
                        } else if ("0".equals(workStatus)) {
                            trackingSwitch.setChecked(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载工作状态
     *
     * @param userId
     */
    private void loadWorkStatus(String userId) {
        String tempUrl = ConstantValue.getWorkingState + userId;
        HttpRequestUtils.request(tempUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {

                super.onSuccess(s);

                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("ResultCode") == 0) {
                        // "1" shows the working text, "0" the on-leave text; any other value keeps
                        // the previous text.
                        String workStatus = object.getString("ResultValue");
                        if ("1".equals(workStatus)) {
                            workStatusText.setText("工作中");
                        } else if ("0".equals(workStatus)) {
                            workStatusText.setText("休假中");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 检查App的版本
     */
    private void checkAppVersion() {
        // Without a network it only shows a toast and makes no request.
        if (!CommonUtil.isNetworkAvailable(getApplicationContext())) {
            showToast(R.string.network_not_available_msg);
            return;
        }

        String tempUrl = ConstantValue.getVersionForAndroid;
        HttpRequestUtils.request(tempUrl, new HttpCommonCallBackListener() {
            // Hides the loading dialog when the request library reports the request finished; this
            // also covers the silent check at start.
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject object = new JSONObject(s);
                    // The reply is parsed twice: JSONObject reads the result code, then Gson maps
                    // the whole body into VersionInfo. A non-zero code counts as no new version,
                    // but the toast appears only for a manual check.
                    if (object.getInt("ResultCode") == 0) {
                        VersionInfo versionInfo = new Gson().fromJson(s, VersionInfo.class);
                        VersionInfo.ViersionDetail versionDetail = versionInfo.getResultValue();// 版本详情
                        latestVersionName = versionDetail.getVersionName();
                        handleVersionInfo(versionDetail);// 处理版本信息
                    } else if (isManualCheck) {
                        showToast("还没有新版本");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after any successful reply, whatever the result code.
                if (exitDialog != null) {
                    exitDialog.dismiss();
                }
            }
        });
    }

    private void deleteJPushAlias() {
        // Post-increment hands JPush the current shared sequence number and advances it, so the
        // next alias call gets a new one.
        JPushInterface.deleteAlias(mContext, MainActivity.aliasSeq++);
    }

    /**
     * 注销
     */
    private void logout() {
        // Clears the stored token and logged-in flag, opens login in a new task, then has the
        // application finish its activities so none of the logged-in screens remain.
        if (exitDialog != null) {
            exitDialog.dismiss();
        }

        // Uses a fresh Preferences on the application context rather than getPreferences().
        Preferences preferences = new Preferences(getApplicationContext());
        preferences.setString("token", "");
        preferences.setLogined(false);
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        MainApplication.getInstance().finishAllActivity();
    }

    /**
     * Returns null if the app's own package cannot be found; callers read versionName and
     * versionCode straight from the result.
     */
    private PackageInfo getPackageInfo() {

        PackageManager pm = getPackageManager();// 获取系统的PackageManager类
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(getPackageName(), 0);// 获取包的信息
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * 更新轨迹状态
     *
     * @param userId
     * @param isChecked
     */
    private void updateTrackingStatus(String userId, boolean isChecked) {
        // Posts UserID and the tracking flag to the server; the reply is checked only for null and
        // a zero ResultCode.
        String tempUrl = ConstantValue.setTrackState;
        Map<String, String> param = new HashMap<String, String>();
        param.put("UserID", userId);
        // true is sent as "1" and false as "0", e.g. switching tracking off sends IsTracking=0.
        if (isChecked) {
            param.put("IsTracking", "1");
        } else {
            param.put("IsTracking", "0");
        }

        HttpRequestUtils.request(tempUrl, param, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (s == null) {
                    return;
                }

                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("ResultCode");
                    if (code == 0) {
                        if (isChecked) {
                        } else {
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 为开关添加事件监听器
     */
    private void setSwitchListeners() {
        // Both listeners fire on user taps and also when the load methods call setChecked with a
        // different state.
        trackingSwitch.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String userId = getPreferences().getUserId();
                updateTrackingStatus(userId, isChecked);
            }
        });

        pushSwitch.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Push delivery is paused or resumed locally at once, before and regardless of the
                // server reply.
                if (isChecked) {
                    JPushInterface.resumePush(getApplicationContext());
                } else {
                    JPushInterface.stopPush(getApplicationContext());
                }

                String userId = getPreferences().getUserId();
                updatePushStatus(userId, isChecked);
            }
        });
    }

    // 退出程序
    public void exitApp() {
        // Dismisses the dialog, finishes all activities, then ends the process with
        // System.exit(0). Unlike logout, it keeps the token and the logged-in flag.
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        MainApplication.getInstance().finishAllActivity();
        System.exit(0);
    }

    /**
     * 显示退出对话框
     */
    public void showExitDialog() {
        // The dialog is built once and reused. setContentView runs after show(), so the custom
        // layout replaces the default content each time, and both buttons are looked up and
        // rebound on every show.
        if (exitDialog == null) {
            exitDialog = new AlertDialog.Builder(mContext).create();
        }
        exitDialog.show();
        exitDialog.setContentView(R.layout.common_dialog);
        exitDialog.findViewById(R.id.tv_logout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Logout clears the push alias, stops track gathering, zeroes the launcher badge
                // and then logs out.
                deleteJPushAlias();
                stopTracing();
                ShortcutBadger.applyCount(mContext, 0);
                logout();
            }
        });
        exitDialog.findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Exit only zeroes the badge; the alias and tracing are left as they are.
                ShortcutBadger.applyCount(mContext, 0);
                exitApp();
            }
        });

    }

    /**
     * 停止鹰眼追踪
     */
    public void stopTracing() {
        // Stops gathering and real-time location on the application's client; the callbacks are
        // logged only if addListneer has set traceListener.
        app.mClient.stopGather(traceListener);
        app.mClient.stopRealTimeLoc();
    }

    /**
     * 监听器
     */
    private OnTraceListener traceListener = null;

    /**
     * 更新消息推送状态
     *
     * @param userId
     * @param isChecked
     */
    private void updatePushStatus(String userId, final boolean isChecked) {
        // This request uses the key userId, while the tracking request uses UserID.
        String tempUrl = ConstantValue.updateReceivePush;
        Map<String, String> param = new HashMap<String, String>();
        param.put("userId", userId);
        if (isChecked) {
            param.put("IsReceivePush", "1");
        } else {
            param.put("IsReceivePush", "0");
        }

        HttpRequestUtils.request(tempUrl, param, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (s == null) {
                    return;
                }

                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("ResultCode");
                    // Only on ResultCode 0 is WorkorderPushStatus saved and the push area shown or
                    // hidden. Otherwise the switch stays as toggled, while the area and the
                    // preference keep their previous state.
                    if (code == 0) {
                        if (isChecked) {
                            getPreferences().setBoolean("WorkorderPushStatus", true);
                        } else {
                            getPreferences().setBoolean("WorkorderPushStatus", false);
                        }
                        setPushLayoutVisible(isChecked);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 设置推送区域是否显示
     */
    private void setPushLayoutVisible(boolean isChecked) {
        if (isChecked) {
            pushLayout.setVisibility(View.VISIBLE);
        } else {
            pushLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示更新的对话框
     *
     * @param versionInfo
     */
    private void showUpdateDialog(VersionInfo.ViersionDetail versionInfo) {
        // Confirming starts the APK download from downloadPath, saves the version name, opens the
        // progress dialog and schedules the first progress poll.
        DialogUtils.showUpdateDialog(
                this,
                versionInfo,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (null != appUpdateUtils) {
                            downloadId = appUpdateUtils.downloadApk(downloadPath, latestVersionName);
                            getPreferences().setString("updateVersionName", latestVersionName);// 新版本名

                        }
                        if ((downloadRemindDialog != null) && (!downloadRemindDialog.isShowing())) {
                            downloadRemindDialog.show();
                        }
                        // The first poll comes 2000 ms after confirming; after that handleMessage
                        // polls every 1000 ms.
                        mHandler.sendEmptyMessageDelayed(progressMessageWhat, 2000);

                    }
                }, false);
    }


    /**
     * Built in a field initializer with the no-argument constructor, so it uses the main looper
     * the activity is created on and handleMessage can update dialogs.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == progressMessageWhat) {
                // 更新进度
                float progress = DownloadProgressUtil.getDownloadProgress(downloadId,
                        downloadManager);
                // At 100 or more, a showing dialog is closed and its progress reset to 0, and no
                // new message is queued, which ends the loop. For example, readings of 40 then 100
                // give one more poll and then stop.
                if (progress >= 100) {
                    if ((downloadRemindDialog != null) && (downloadRemindDialog.isShowing())) {
                        downloadRemindDialog.dismiss();
                        downloadRemindDialog.updateProgress(0);
                    }
                } else {
                    // 重新发送,1秒更新一次
                    mHandler.sendEmptyMessageDelayed(progressMessageWhat, 1000);
                    // 更新对话框进度
                    downloadRemindDialog.updateProgress((int) progress);
                }
            }
        }
    };

    private void setVoiceBroadcastText(JSONObject object) throws JSONException {
        //语音播报状态表示： 播报音：0 语音播报：1
        if (object.getString("ResultValue").equals("1")) {
            voiceTipText.setText("语音播报");
        } else {
            voiceTipText.setText("提示音");
        }
    }

    /**
     * Compares integer version codes, not names: installed 12 against server 13 is an update,
     * while 13 against 13 or 14 against 13 is not. A silent check only shows the badge; a manual
     * check opens the update dialog or toasts that there is nothing new.
     */
    private void handleVersionInfo(VersionInfo.ViersionDetail versionDetail) throws JSONException {
        int newestVersionCode = versionDetail.getVersionCode();
        downloadPath = versionDetail.getDownLoadPath();
        int currentVersionCode = getPackageInfo().versionCode;// 当前版本
        if (currentVersionCode < newestVersionCode)//小于有新版本
        {
            if (isManualCheck)//手动检查更新
            {
                //直接弹出对话框
                showUpdateDialog(versionDetail);
            } else {
                img_update.setVisibility(View.VISIBLE);
            }
        } else {
            if (isManualCheck) {
                showToast("还没有新版本");
            }
        }

    }
}
