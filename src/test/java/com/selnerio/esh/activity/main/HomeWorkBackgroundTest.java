/*
 * Checks work the main activity does after login without user input: offering and downloading a
 * newer version, refreshing saved space and user fields on resume, the message count, mine-tab
 * marker and launcher badge broadcast, uploading the position of tracked staff, and starting SDK
 * clients only after privacy consent. Each test seeds or edits backend records before or after
 * AppHost.login, then reads preferences, views, shadowed system services or the records written
 * back.
 */
package com.selnerio.esh.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnerio.esh.R;
import com.selnerio.esh.base.MainApplication;
import com.selnerio.esh.utils.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.AppHost;
import standin.BackendRule;

/** Background jobs of the main screen: location upload, update check, badges, refresh on resume, SDK init. */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkBackgroundTest {

    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/launch-main-home/data.json");

    private static Preferences prefs() {
        return new Preferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Parses the JSON text into an object and appends it to that entity's record list.
     */
    private void add(String entity, String json) {
        backend.records(entity).add(new JsonParser().parse(json).getAsJsonObject());
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        // A version record with a high version code, which this test expects the app to offer
        // after login.
        add("AppVersion", "{\"ID\": \"av-1\", \"VersionCode\": 999, \"VersionName\": \"9.9.0\", \"DownLoadPath\": \"https://api.fieldservice.example/files/esh.apk\"}");
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        AlertDialog update = null;
        // Several dialogs may be shown after login, so each is scanned and the one titled with the
        // new version name is kept.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && shadowOf((AlertDialog) shown).getTitle().toString().equals("发现新版本 9.9.0")) {
                update = (AlertDialog) shown;
            }
        }
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the positive button, so the download request is queued
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("https://api.fieldservice.example/files/esh.apk",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        // The offered version name is saved under updateVersionName.
        assertEquals("9.9.0", prefs().getStringByKey("updateVersionName"));
    }

    @Test
    public void resumingRefreshesSpaceAndUser() throws Exception {
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        // These fields change after login, so only the refresh on resume can bring them into the
        // preferences.
        backend.find("ServiceSpace", "ID", "s-1").addProperty("EditionName", "标准版");
        backend.find("User", "ID", "u-1").addProperty("ServiceNetworkIDs", "n-1,n-2");
        backend.find("User", "ID", "u-1").addProperty("ReceivePush", 0);
        // Pause then resume through the instrumentation, as when the user leaves and comes back.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        backend.settle();
        assertEquals("标准版", prefs().getStringByKey("EditionName"));
        assertEquals("n-1,n-2", prefs().getStringByKey("ServiceNetworkIDs"));
        // ReceivePush 0 is stored as a false work-order push status.
        assertTrue(prefs().getBooleanByKey("WorkorderPushStatus") == false);
    }

    @Test
    public void badgesCountUnreadMessagesAndWorkOrders() throws Exception {
        // Two accounts. The second, with 5 unread, has do-not-disturb set; the count shown is 3,
        // the first account's alone.
        add("MessageAccount", "{\"ID\": \"ma-1\", \"StaffID\": \"u-1\", \"Name\": \"工单消息\", \"Type\": 1, \"Count\": \"3\", \"IsDontDisturb\": false}");
        add("MessageAccount", "{\"ID\": \"ma-2\", \"StaffID\": \"u-1\", \"Name\": \"系统消息\", \"Type\": 2, \"Count\": \"5\", \"IsDontDisturb\": true}");
        // A reminder with NewVersion true makes the mine-tab marker visible.
        add("Reminder", "{\"ID\": \"rm-1\", \"UserID\": \"u-1\", \"NewVersion\": true, \"NewUpdateLog\": false}");
        // Assigning wo-1 to the user gives one work order for the badge.
        backend.find("WorkOrder", "ID", "wo-1").addProperty("ServiceStaffID", "u-1");
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        assertEquals("3", ((TextView) main.findViewById(R.id.tv_msg_num)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_mine_tip).getVisibility());
        Intent badge = null;
        // The last badge-update broadcast sent is kept.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction())) {
                badge = sent;
            }
        }
        // The badge shows 1, matching the one assigned work order rather than the message counts.
        assertEquals(1, badge.getIntExtra("badge_count", 0));
    }

    @Test
    public void trackedStaffUploadTheirPosition() throws Exception {
        // The position is given through these two system properties; they are cleared in finally.
        System.setProperty("baidu.location.latitude", "38.48");
        System.setProperty("baidu.location.longitude", "106.23");
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            JsonObject setting = backend.find("TrackSetting", "ID", "t-1");
            // Both tracking flags on the setting are switched on before login.
            setting.addProperty("IsNeedLoaction", true);
            setting.addProperty("IsGetLoaction", true);
            AppHost.login(backend, "13800000001", "abc123");
            // await keeps checking until the user record has LastLat, since the upload happens
            // after login returns.
            assertTrue(backend.await(() -> backend.find("User", "ID", "u-1").has("LastLat")));
            assertEquals("38.48", backend.find("User", "ID", "u-1").get("LastLat").getAsString());
            assertEquals("106.23", backend.find("User", "ID", "u-1").get("LastLng").getAsString());
        } finally {
            System.clearProperty("baidu.location.latitude");
            System.clearProperty("baidu.location.longitude");
        }
    }

    @Test
    public void sdksStartOnlyAfterConsent() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        AppHost.launch(backend);
        // Before consent no location client has been created.
        assertNull(app.mClient);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_sure).performClick();
        // Accepting consent creates both the location client and the trace client.
        assertTrue(app.mClient != null && app.mTrace != null);
    }
}
