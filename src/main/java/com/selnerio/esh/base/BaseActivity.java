/*
 * Locks each screen to portrait, loads Preferences, registers the activity with MainApplication
 * and listens for local space-change broadcasts. When a broadcast's message matches the stored
 * service space ID or user ID, it shows a confirm dialog. The dialog's button finishes the
 * activities, clears the logged-in flag and calls launchLogin, which each subclass supplies.
 * onCreate registers the receiver, and onDestroy unregisters it and removes the activity from
 * MainApplication, so the two lifecycle calls pair up.
 */
package com.selnerio.esh.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.utils.BitmapUtil;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.utils.StatusBarUtil;

/**
 * 基础功能封装
 */

public abstract class BaseActivity extends AppCompatActivity {
    public static final String TAG = "gton";

    /**
     * Created in onCreate, so getPreferences returns null before then; the receiver and the dialog
     * button both read it.
     */
    private Preferences preferences;
    //监听spaceid修改的广播
    private SpaceMessageReceiver messageReceiver;
    private Dialog spaceConfimDialog;

    /**
     * 点击空白区域隐藏键盘
     *
     * @param event
     */
    private void hideKeyBoard(MotionEvent event) {
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Acts only on ACTION_DOWN, and only when a focused view with a window token exists;
        // otherwise the keyboard is left as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (v != null && v.getWindowToken() != null) {
                // 关闭软键盘
                im.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 服务空间变化通知
     *
     * @param info
     */
    private void showUserConfirmDialog(String info) {
        // A new dialog is built on each call and replaces the one held in the field.
        spaceConfimDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.item_confirm, null);
        TextView tv_info = (TextView) view.findViewById(R.id.tv_info);

        tv_info.setText(info);
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spaceConfimDialog.isShowing()) {
                    spaceConfimDialog.dismiss();
                }
                //结束所有activity并跳转到登录
                MainApplication.getInstance().finishAllActivity();
                // The flag is cleared after the activities are finished and before launchLogin, so
                // the login screen starts with the user marked logged out.
                preferences.setLogined(false);
                launchLogin();
            }
        });
        spaceConfimDialog.setContentView(view);
        spaceConfimDialog.setCanceledOnTouchOutside(false);
        if (spaceConfimDialog != null && !spaceConfimDialog.isShowing()) {
            spaceConfimDialog.show();
        }
    }

    public Preferences getPreferences() {
        return preferences;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window pans instead of resizing for the keyboard, and the keyboard starts hidden
        // when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBar(this);
        //屏幕竖向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        preferences = new Preferences(this);

        //第一次进入应用时执行此方法
        if (preferences.getBooleanByKey("first")) {
            // Runs only when the stored boolean under "first" is true.
            BitmapUtil.init();
        }

        // Paired with removeActiivty in onDestroy; the registration lets finishAllActivity reach
        // this activity.
        MainApplication.getInstance().addActivity(this);
        //注册广播 监听修改服务空间通知
        registerSpaceReceiver();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only the receiver held in messageReceiver, which pairs it with the single
        // registerSpaceReceiver call in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        MainApplication.getInstance().removeActiivty(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onTouchEvent only receives touches that no child view consumed, so the keyboard hides on
        // taps over empty areas.
        hideKeyBoard(event);
        return super.onTouchEvent(event);
    }

    /***************************
     * 切换服务空间 服务器通知广播
     ****************************/
    public void registerSpaceReceiver() {
        messageReceiver = new SpaceMessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority 1000 has no effect here: local broadcasts reach receivers in registration order.
        filter.setPriority(1000);
        filter.addAction("com.selnerio.esh.SPACE_CHANGED_ACTION");
        // Registered in-app only, so only the app's own PushMessageReceiver can send it.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, filter);
    }

    /**
     * Called by the confirm dialog after the activities are finished and the logged-in flag is
     * cleared; subclasses open their login screen here.
     */
    protected abstract void launchLogin();

    private class SpaceMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The message extra carries an ID that is compared with both the stored service space
            // ID and the user ID.
            String mess = intent.getExtras().getString("cn.jpush.android.MESSAGE");
            LogUtils.log("TAG", "base-mess:" + mess);
            //获取服务空间id
            if (preferences.getStringByKey("ServiceSpaceID").equals(mess)) {
                showUserConfirmDialog("当前服务空间已被删除，请重新登录进入可用空间。");
            }

            if (preferences.getUserId().equals(mess)) {
                // A match on the user ID means this user was removed from the space; the message
                // names it with the stored ServiceSpaceName.
                String info = "您已被移除" + preferences.getStringByKey("ServiceSpaceName") + "服务空间";
                showUserConfirmDialog(info);
            }
        }
    }

}
