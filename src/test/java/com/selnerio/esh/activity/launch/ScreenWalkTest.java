package com.selnerio.esh.activity.launch;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.AppHost;
import standin.BackendRule;

/**
 * A person on a 360 x 740 dp phone goes by touch from the launcher through the guide, the privacy dialog and the login
 * to each of the main screen's five tabs; every control and text the screens show must have a size, lie on the screen
 * (or in its scroll container's content) and, where tapped, be reached by a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/launch-main-home/data.json");

    @Test
    public void everyScreenOnTheWayToTheTabsIsUsableByTouch() throws Exception {
        // The person allows the system's location request that follows the privacy consent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity guide = AppHost.launchScreen(backend);
        assertTrue(guide instanceof GuideActivity);
        check("guide", top(guide));
        tap("guide", top(guide), R.id.tv_skip);
        Activity login = AppHost.follow(backend, guide);
        assertTrue(login instanceof LoginActivity);
        View privacy = top(login);
        check("privacy dialog", privacy);
        tap("privacy dialog", privacy, R.id.tv_privacy_sure);
        backend.settle();
        check("login", top(login));
        tap("login", top(login), R.id.login_input_username);
        ((EditText) login.findViewById(R.id.login_input_username)).setText("13800000001");
        tap("login", top(login), R.id.login_input_password);
        ((EditText) login.findViewById(R.id.login_input_password)).setText("abc123");
        tap("login", top(login), R.id.btn_enter);
        Activity main = AppHost.follow(backend, login);
        assertTrue(main instanceof MainActivity);
        String[] tabs = {"首页", "工单", "应用", "消息", "我的"};
        int[] bars = {R.id.bottomindex, R.id.bottomOrder, R.id.bottomHelper, R.id.bottom_msg, R.id.bottomMe};
        for (int i = 0; i < bars.length; i++) {
            tap("main", top(main), bars[i]);
            assertSame(AppHost.follow(backend, main), main);
            check("main, tab " + tabs[i], top(main));
        }
    }

    /** The decor view of the window a touch lands in: a showing dialog's, else the activity's. */
    private static View top(Activity screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : screen.getWindow()).getDecorView();
    }

    /** Touches the centre of the control as a finger does (DOWN, UP through the window) and fails if it is not reached. */
    private static void tap(String screen, View window, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View target = window.findViewById(id);
        assertTrue(screen + ": " + window.getResources().getResourceEntryName(id) + " is not shown in the window a touch reaches",
                target != null && target.isShown());
        Rect at = onScreen(target);
        int[] origin = new int[2];
        window.getLocationOnScreen(origin);
        float x = at.exactCenterX() - origin[0];
        float y = at.exactCenterY() - origin[1];
        boolean[] reached = {false};
        target.setOnTouchListener((v, event) -> {
            reached[0] |= event.getAction() == MotionEvent.ACTION_DOWN;
            return false;
        });
        long time = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 80, MotionEvent.ACTION_UP, x, y, 0));
        target.setOnTouchListener(null);
        assertTrue(screen + ": a touch at the centre of " + name(target) + " " + at + " does not reach it", reached[0]);
    }

    /** Fails on a shown control or text of the app's own with no width or height, or lying off the screen. */
    private static void check(String screen, View view) {
        if (!view.isShown()) {
            return;
        }
        boolean used = view.isClickable() || view instanceof ImageView || view instanceof EditText
                || view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (used && view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f) {
            boolean empty = view instanceof AdapterView && (((AdapterView<?>) view).getAdapter() == null
                    || ((AdapterView<?>) view).getAdapter().isEmpty());
            if ((view.getWidth() == 0 || view.getHeight() == 0) && !empty) {
                fail(screen + ": " + name(view) + " is " + view.getWidth() + " x " + view.getHeight() + " px");
            }
            within(screen, view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(screen, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * The view lies inside each of its containers and the screen; across a scroll container's direction of scrolling
     * it is judged by the container's content, and from there on by where the container shows that content.
     */
    private static void within(String screen, View view) {
        Rect at = onScreen(view);
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            View outer = (View) p;
            Rect box = onScreen(outer);
            boolean acrossX = outer.canScrollHorizontally(1) || outer.canScrollHorizontally(-1);
            boolean acrossY = outer.canScrollVertically(1) || outer.canScrollVertically(-1);
            inside(screen, view, at, new Rect(acrossX ? at.left : box.left, acrossY ? at.top : box.top,
                    acrossX ? at.right : box.right, acrossY ? at.bottom : box.bottom), name(outer));
            at.set(acrossX ? box.left : at.left, acrossY ? box.top : at.top, acrossX ? box.right : at.right,
                    acrossY ? box.bottom : at.bottom);
        }
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        inside(screen, view, at, new Rect(0, 0, Math.round(360 * metrics.density), Math.round(740 * metrics.density)), "the screen");
    }

    private static void inside(String screen, View view, Rect at, Rect box, String where) {
        if (at.left < box.left || at.top < box.top || at.right > box.right || at.bottom > box.bottom) {
            fail(screen + ": " + name(view) + " at " + onScreen(view) + " lies outside " + where + " " + box);
        }
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static String name(View view) {
        return view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId())
                : view.getClass().getSimpleName();
    }
}
