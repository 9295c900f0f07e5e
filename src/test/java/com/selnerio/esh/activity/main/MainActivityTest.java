/*
 * Drives MainActivity in Robolectric after logging in through AppHost against a BackendRule loaded
 * from a JSON data file, then checks visible fragments, dialogs, stored preferences and backend
 * records. Each test starts with AppHost.login using an account from that data. AppHost.follow
 * hands back the screen an activity has just opened. backend.settle is called after each action
 * whose result is checked. Push cases build the push library's intents by hand, pass them straight
 * to PushMessageReceiver, and then read the latest dialog or started intent.
 */
package com.selnerio.esh.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.accessory.inandoutaudit.InAndOutReviewDetailActivity;
import com.selnerio.esh.activity.home.ExchangeSpaceActivity;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.fragment.home.FragmentHelperIndex;
import com.selnerio.esh.fragment.home.FragmentHome;
import com.selnerio.esh.utils.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.AppHost;
import standin.BackendRule;

/** The tabs, the space switch, push (a type-12 notification opens its stock review) and forced re-login, and the space expiry check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit creates a new test instance for each test, so every test gets its own backend built
     * from the launch-main-home data.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/launch-main-home/data.json");

    /**
     * Returns the first added fragment of the type, whether it is visible or hidden. Fails the
     * test with the type's simple name when the fragment manager holds none.
     */
    private static Fragment shown(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not added");
    }

    @Test
    public void bottomBarSwitchesTabs() throws Exception {
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        // Home is the tab shown straight after login.
        assertTrue(shown(main, FragmentHome.class).isVisible());
        main.findViewById(R.id.bottomHelper).performClick();
        backend.settle();
        assertTrue(shown(main, FragmentHelperIndex.class).isVisible());
        // FragmentHome is still found by shown after the switch, so switching tabs hides it rather
        // than removing it.
        assertFalse(shown(main, FragmentHome.class).isVisible());
        main.findViewById(R.id.bottomindex).performClick();
        backend.settle();
        assertTrue(shown(main, FragmentHome.class).isVisible());
    }

    @Test
    public void expiredSpaceSendsTheUserBackToLogin() throws Exception {
        // This account's space is the expired one in the data. The dialog is already up when login
        // returns, with no further action.
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000003", "abc123");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前服务空间已过期，请重新登录进入可用空间。",
                ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        dialog.findViewById(R.id.tv_confim).performClick();
        // Confirming the dialog clears the logged-in flag before the login screen is followed.
        assertFalse(new Preferences(RuntimeEnvironment.getApplication()).isLogined());
        assertTrue(AppHost.follow(backend, main) instanceof LoginActivity);
    }

    @Test
    public void switchingSpaceMakesItTheDefault() throws Exception {
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        // The space switch is reached from the title view inside the home fragment's layout, not
        // from the activity's own views.
        shown(main, FragmentHome.class).getView().findViewById(R.id.tv_title_back).performClick();
        ExchangeSpaceActivity spaces = (ExchangeSpaceActivity) AppHost.follow(backend, main);
        android.widget.ListView list = spaces.findViewById(R.id.list_exchangeSpace);
        // The click passes a null view, so the list's item handler has only the position to go on;
        // position 2 is the row the test expects to be space s-2.
        list.performItemClick(null, 2, 0);
        backend.settle();
        // Switching does three things: it stores the id locally, it marks that member record as
        // default on the backend, and it finishes the chooser.
        assertEquals("s-2", new Preferences(RuntimeEnvironment.getApplication()).getServiceSpaceId());
        assertTrue(backend.find("SpaceMember", "ServiceSpaceID", "s-2").get("IsDefaulted").getAsBoolean());
        assertTrue(spaces.isFinishing());
    }

    @Test
    public void removedUserPushForcesLogin() throws Exception {
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        // The message body is the user id, and here it names the logged-in user.
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE", "u-1");
        new com.selnerio.esh.receiver.PushMessageReceiver().onReceive(main, push);
        // Runs what is queued on the main looper so the dialog exists before it is read; only the
        // start of its text is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_info)).getText().toString().startsWith("您已被移除"));
    }

    @Test
    public void spaceBroadcastFromOutsideTheAppIsIgnored() throws Exception {
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        // Keeps whatever dialog was latest before the broadcast, which may be null, so the
        // identity check below shows no new dialog appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        // The broadcast carries the space-changed action with no extras.
        main.sendBroadcast(new Intent("com.selnerio.esh.SPACE_CHANGED_ACTION"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    @Test
    public void stockReviewNotificationOpensItsOrder() throws Exception {
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        // MessageType 12 selects the stock review case and RelationID names order so-1. This JSON
        // is placed as a string under "extra" inside a second JSON object, so the receiver must
        // parse two levels.
        String extra = new org.json.JSONObject().put("ServiceSpaceId", "s-1").put("WorkOrderId", "")
                .put("RelationID", "so-1").put("MessageType", 12).toString();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", new org.json.JSONObject().put("extra", extra).toString());
        new com.selnerio.esh.receiver.PushMessageReceiver().onReceive(main, opened);
        // The receiver starts an activity. The test takes that intent from the shadow and delivers
        // it back to MainActivity through onNewIntent, which then opens the review screen.
        new android.app.Instrumentation().callActivityOnNewIntent(main, shadowOf(main).getNextStartedActivity());
        Activity review = AppHost.follow(backend, main);
        assertTrue(review instanceof InAndOutReviewDetailActivity);
        // RK001 is the code the data holds for order so-1.
        assertEquals("RK001", ((TextView) review.findViewById(R.id.tv_code)).getText().toString());
    }
}
