/*
 * The host's part of the start command (README): Robolectric plays the device, this class the person at it, and
 * no more. It starts the stand-in backend (Backend) with the data file -Ddata, starts the app's launcher activity
 * as a user does, follows the screens the app opens, prints the visible texts of the screen it lands on and writes
 * a PNG of it (on a first start the intro guide shows on the way: it shows that screen too and taps 跳过, as a
 * person does); given -Daccount and -Dpassword it logs in through the login screen (agreeing to the first-run
 * privacy dialog as a user does) and shows the screen the app opens then the same way.
 *   mvn -B -q test -Dtest=AppHost -Ddata=stubs/backend/example-data.json [-Daccount=... -Dpassword=...]
 * The tests reach their screens the same way: AppHost.login(backend, account, password), then openEntry for an
 * entry of the 应用 tab.
 */
package standin;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selnerio.esh.activity.launch.GuideActivity;
import com.selnerio.esh.domain.home.HelperItemNewBean;
import com.selnerio.esh.fragment.home.FragmentHelperIndex;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Rule
    public BackendRule backend = new BackendRule(System.getProperty("data", "stubs/backend/example-data.json"));

    private static int shown;

    @Test
    public void start() throws Exception {
        String account = System.getProperty("account");
        Activity screen = launchScreen(backend);
        if (screen instanceof GuideActivity) {
            show(screen);
            screen = pastGuide(backend, screen);
        }
        show(screen);
        if (account != null) {
            show(login(backend, screen, account, System.getProperty("password", "")));
        }
    }

    /** Starts the app from its launcher activity and follows it to the screen it settles on, past the intro guide. */
    public static Activity launch(BackendRule backend) throws Exception {
        return pastGuide(backend, launchScreen(backend));
    }

    /** Starts the app from its launcher activity and follows it to the first screen it settles on (on a first start, the intro guide). */
    public static Activity launchScreen(BackendRule backend) throws Exception {
        // A start is a new process on a device: ButterKnife's static click debounce begins enabled, whatever an
        // earlier test in this JVM left it at.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no launcher activity", launch);
        return follow(backend, open(launch));
    }

    /** Where the intro guide shows, taps 跳过 as a person does and follows the app to the screen it opens. */
    private static Activity pastGuide(BackendRule backend, Activity screen) throws Exception {
        if (!(screen instanceof GuideActivity)) {
            return screen;
        }
        screen.findViewById(id("tv_skip")).performClick();
        return follow(backend, screen);
    }

    /**
     * On the login screen: agrees to the first-run privacy dialog if it shows, types account and password, taps
     * the login button and follows the app to the screen it opens (the login screen itself, with a toast, if the
     * login fails).
     */
    public static Activity login(BackendRule backend, Activity screen, String account, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(id("tv_privacy_sure")).performClick();
            backend.settle();
        }
        ((EditText) screen.findViewById(id("login_input_username"))).setText(account);
        ((EditText) screen.findViewById(id("login_input_password"))).setText(password);
        int toasts = ShadowToast.shownToastCount();
        screen.findViewById(id("btn_enter")).performClick();
        backend.await(() -> shadowOf(app).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts);
        return follow(backend, screen);
    }

    /** launch, then login: the screen a user with that account reaches first. */
    public static Activity login(BackendRule backend, String account, String password) throws Exception {
        return login(backend, launch(backend), account, password);
    }

    /** Logs in, opens the 应用 tab and taps entry c of its category p; answers the screen the entry opens. */
    public static Activity openEntry(BackendRule backend, int p, int c) throws Exception {
        FragmentActivity main = (FragmentActivity) login(backend, "13800000001", "abc123");
        return openEntry(backend, main, workbench(backend, main), p, c);
    }

    /** On main with its 应用 tab open: taps entry c of category p; answers the screen the entry opens. */
    public static Activity openEntry(BackendRule backend, FragmentActivity main, int p, int c) throws Exception {
        return openEntry(backend, main, (FragmentHelperIndex) main.getSupportFragmentManager().getFragments().get(0), p, c);
    }

    /** Logs in, opens the 应用 tab and taps the entry the server lists under key. */
    public static Activity openEntry(BackendRule backend, String key) throws Exception {
        return openEntry(backend, (FragmentActivity) login(backend, "13800000001", "abc123"), key);
    }

    /** On main: opens the 应用 tab and taps the entry the server lists under key. */
    @SuppressWarnings("unchecked")
    public static Activity openEntry(BackendRule backend, FragmentActivity main, String key) throws Exception {
        FragmentHelperIndex helper = workbench(backend, main);
        Field values = FragmentHelperIndex.class.getDeclaredField("resultValues");
        values.setAccessible(true);
        List<HelperItemNewBean.ResultValueBean> menu = (List<HelperItemNewBean.ResultValueBean>) values.get(helper);
        for (int p = 0; p < menu.size(); p++) {
            for (int c = 0; c < menu.get(p).getValue().size(); c++) {
                if (key.equals(menu.get(p).getValue().get(c).getKey())) {
                    return openEntry(backend, main, helper, p, c);
                }
            }
        }
        throw new AssertionError("the 应用 tab lists no entry " + key);
    }

    private static FragmentHelperIndex workbench(BackendRule backend, FragmentActivity main) throws Exception {
        main.findViewById(id("bottomHelper")).performClick();
        backend.settle();
        return (FragmentHelperIndex) main.getSupportFragmentManager().getFragments().get(0);
    }

    private static Activity openEntry(BackendRule backend, Activity main, FragmentHelperIndex helper, int p, int c) throws Exception {
        Method entry = FragmentHelperIndex.class.getDeclaredMethod("openEntryActivity", int.class, int.class);
        entry.setAccessible(true);
        entry.invoke(helper, p, c);
        return follow(backend, main);
    }

    private static int id(String name) {
        Application app = RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the app run (its delays too) and opens the activities it starts, until it starts no more. */
    public static Activity follow(BackendRule backend, Activity screen) throws Exception {
        while (true) {
            backend.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            backend.settle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                return screen;
            }
            screen = open(next);
        }
    }

    /** Prints the screen's visible texts (and a showing dialog's, and the last toast) and writes its PNG. */
    public static void show(Activity screen) throws Exception {
        System.out.println("== " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        print(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            print(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        }
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            top.measure(View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            canvas.drawColor(0x99000000);
            canvas.translate((width - top.getWidth()) / 2f, (height - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"),
                ++shown + "-" + screen.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("-- screenshot: " + out);
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() == 0
                    ? text.getHint() != null && view instanceof EditText ? "[" + text.getHint() + "]" : ""
                    : text.getTransformationMethod() instanceof PasswordTransformationMethod
                    ? text.getText().toString().replaceAll(".", "•") : text.getText().toString();
            if (!shown.trim().isEmpty()) {
                System.out.println(shown.trim());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
