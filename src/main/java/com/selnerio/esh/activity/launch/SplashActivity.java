/*
 * Shows the launch screen for 1.5 seconds and then moves to the guide, login or main screen based
 * on stored preferences. A delayed handler message drives the move. onPause cancels that message
 * and onResume posts it again, so navigation happens only while the screen is visible and restarts
 * the full delay after each return.
 */
package com.selnerio.esh.activity.launch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseActivity;
import com.selnerio.esh.utils.Preferences;

public class SplashActivity extends BaseActivity {
    private final long delayMillis = 1500;

    /**
     * Message 0 shows msg.obj as a short toast. Messages 1 and 3 both trigger navigation, and
     * other codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String str = (String) msg.obj;
            switch (msg.what) {
                case 0:
                    Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                case 3:
                    navigateToNext();
                    break;
            }
        }
    };

    private void navigateToNext() {
        Preferences preferences = new Preferences(getApplicationContext());

        // Checks run in this order: a first start goes to the guide; a pending relogin flag goes
        // to login and is cleared so it applies only once; otherwise the logged-in flag picks the
        // main or login screen. Every branch finishes the splash.
        if (preferences.isFirstStart()) {
            startActivity(new Intent(SplashActivity.this, GuideActivity.class));
            finish();
            return;
        }
        boolean loggedIn = preferences.isLogined();//true:登陆

        if (preferences.getBooleanByKey("relogin")) {
            Intent intent = new Intent();
            intent.setClass(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
            getPreferences().setBoolean("relogin", false);
            finish();
            return;
        }

        if (loggedIn) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        }

    }

    @Override
    protected void launchLogin() {
        // Called by the base class when login is needed; it skips the timed routing and goes
        // straight to login.
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onResume removes this message and posts a fresh one, so only one navigation is pending
        // at a time.
        mHandler.sendEmptyMessageDelayed(3, delayMillis);
        new Thread() {
            @Override
            public void run() {
            }
        }.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeMessages(3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHandler.removeMessages(3);
        mHandler.sendEmptyMessageDelayed(3, delayMillis);
    }

}
