/*
 * Exercises the launch flow: which screen AppHost.launch or launchScreen opens from saved
 * preferences, the privacy dialog's two buttons, login input checks and the preferences login
 * writes, password reset by SMS code, company and space registration, and the first-start guide
 * pager. Tests read preferences through a fresh Preferences object and check the backend rule's
 * records after settle. SMS codes are read back from the SmsCode record for the phone number after
 * the code button is pressed, so the typed code is always the one issued.
 */
package com.selnerio.esh.activity.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.utils.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.BackendRule;

/** Start and routing, privacy consent, login and its rules, forgotten password, registration, the intro guide of a first start. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/launch-main-home/data.json");

    /**
     * Built anew on each call over the application context instead of being cached in a field.
     */
    private static Preferences prefs() {
        return new Preferences(RuntimeEnvironment.getApplication());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void firstStartAsksConsentThenRoutesToMainOnceLoggedIn() throws Exception {
        // With nothing saved, launch opens the login screen and shows the privacy dialog on top.
        Activity first = AppHost.launch(backend);
        assertTrue(first instanceof LoginActivity);
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.tv_privacy_sure).performClick();
        assertFalse(privacy.isShowing());
        // Accepting consent hides the dialog and sets the "first" flag.
        assertTrue(prefs().getBooleanByKey("first"));
        // Marking the user logged in is enough for the next launch to route straight to the main
        // screen.
        prefs().setLogined(true);
        assertTrue(AppHost.launch(backend) instanceof MainActivity);
    }

    @Test
    public void decliningConsentClosesTheApp() throws Exception {
        Activity login = AppHost.launch(backend);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_cancel).performClick();
        // Declining consent finishes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginSavesTheUserAndOpensMain() throws Exception {
        assertTrue(AppHost.login(backend, "13800000001", "abc123") instanceof MainActivity);
        // A successful login saves the user id, the service space id and the logged-in flag.
        assertEquals("u-1", prefs().getUserId());
        assertEquals("s-1", prefs().getServiceSpaceId());
        assertTrue(prefs().isLogined());
    }

    @Test
    public void loginRefusesBadInput() throws Exception {
        Activity login = AppHost.launch(backend);
        // This overload reuses the open login screen. An empty account keeps it on login with the
        // empty-account toast.
        assertTrue(AppHost.login(backend, login, "", "abc123") instanceof LoginActivity);
        assertEquals(login.getString(R.string.login_account_isempty), ShadowToast.getTextOfLatestToast());
        // "abc" has three characters and is refused as too short before any backend check.
        AppHost.login(backend, login, "13800000001", "abc");
        assertEquals(login.getString(R.string.login_password_short), ShadowToast.getTextOfLatestToast());
        // A well-formed but wrong password reaches the backend and gets its error text; none of
        // the three attempts sets the logged-in flag.
        assertTrue(AppHost.login(backend, login, "13800000001", "wrong1") instanceof LoginActivity);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().isLogined());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        Activity login = AppHost.launch(backend);
        // The number is typed on the login screen only; the forget screen sends the code to it
        // without the test typing it again.
        type(login, R.id.login_input_username, "13800000001");
        login.findViewById(R.id.tv_login_forget).performClick();
        Activity forget = AppHost.follow(backend, login);
        forget.findViewById(R.id.get_phone_code).performClick();
        backend.settle();
        type(forget, R.id.verify_code, backend.find("SmsCode", "Telephone", "13800000001").get("Code").getAsString());
        // The click on iv_title_back is what leads on to the reset screen in this flow.
        forget.findViewById(R.id.iv_title_back).performClick();
        Activity reset = AppHost.follow(backend, forget);
        type(reset, R.id.edt_password, "newpw123");
        type(reset, R.id.edt_password_again, "newpw123");
        reset.findViewById(R.id.submit).performClick();
        backend.settle();
        assertEquals("newpw123", backend.find("User", "Telephone", "13800000001").get("Password").getAsString());
    }

    @Test
    public void registeringACompanyAndItsSpaceLogsIn() throws Exception {
        Activity login = AppHost.launch(backend);
        // Consent is accepted first so the registration link on the login screen can be used.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_sure).performClick();
        login.findViewById(R.id.tv_loginCompany).performClick();
        Activity company = AppHost.follow(backend, login);
        type(company, R.id.et_company, "宁夏新企业");
        type(company, R.id.et_contact, "赵联系");
        type(company, R.id.phone_num, "13900000009");
        company.findViewById(R.id.get_phone_code).performClick();
        backend.settle();
        type(company, R.id.verify_code, backend.find("SmsCode", "Telephone", "13900000009").get("Code").getAsString());
        type(company, R.id.et_password, "abc123");
        company.findViewById(R.id.btn_regist).performClick();
        RegistSpaceActivity space = (RegistSpaceActivity) AppHost.follow(backend, company);
        type(space, R.id.edit_spceName, "新企业服务空间");
        type(space, R.id.et_num, "5");
        space.findViewById(R.id.rl_trades).performClick();
        // The trades intent is taken from the shadow application instead of the space screen's
        // shadow.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity trades = Robolectric.buildActivity(RegisterTradesActivity.class, pick).setup().get();
        ((ListView) trades.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        // The picker is not run for real; its result intent is delivered back to the space screen
        // by hand.
        shadowOf(space).receiveResult(pick, Activity.RESULT_OK, shadowOf(trades).getResultIntent());
        ((GridView) space.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
        space.findViewById(R.id.btn_regist).performClick();
        // Registering the space ends on the main screen, logged in as the new user whose id is
        // saved.
        assertTrue(AppHost.follow(backend, space) instanceof MainActivity);
        assertEquals("宁夏新企业", backend.find("Company", "Name", "宁夏新企业").get("Name").getAsString());
        assertEquals(backend.find("User", "Telephone", "13900000009").get("ID").getAsString(), prefs().getUserId());
    }

    @Test
    public void firstStartShowsTheGuideOnceAndItsSkipLeadsToLogin() throws Exception {
        // On a first start launchScreen opens the guide instead of the login screen.
        Activity guide = AppHost.launchScreen(backend);
        assertTrue(guide instanceof GuideActivity);
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        assertEquals(5, pages.getAdapter().getCount());
        for (int page = 0; page < 5; page++) {
            pages.setCurrentItem(page);
            assertTrue(guide.findViewById(R.id.tv_skip).isShown());
            // Skip is shown on all five pages, while enter is shown only on page 4, the last.
            assertEquals(page == 4, guide.findViewById(R.id.tv_enter).isShown());
        }
        // Going back from the last page hides enter again.
        pages.setCurrentItem(3);
        assertFalse(guide.findViewById(R.id.tv_enter).isShown());
        guide.findViewById(R.id.tv_skip).performClick();
        assertTrue(AppHost.follow(backend, guide) instanceof LoginActivity);
        // After skip, a later launchScreen goes straight to login, so the guide appears once.
        assertTrue(AppHost.launchScreen(backend) instanceof LoginActivity);
    }

    @Test
    public void theGuidesEnterOnTheLastPageLeadsToLogin() throws Exception {
        Activity guide = AppHost.launchScreen(backend);
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(4);
        guide.findViewById(R.id.tv_enter).performClick();
        assertTrue(AppHost.follow(backend, guide) instanceof LoginActivity);
    }

    @Test
    public void forgottenPasswordIsResetForTheNumberTheCodeWentTo() throws Exception {
        Activity login = AppHost.launch(backend);
        type(login, R.id.login_input_username, "13800000001");
        login.findViewById(R.id.tv_login_forget).performClick();
        Activity forget = AppHost.follow(backend, login);
        forget.findViewById(R.id.get_phone_code).performClick();
        backend.settle();
        // The phone field is changed after the code was sent, while the code typed is the one
        // issued to 13800000001.
        type(forget, R.id.phone_num, "13800000003");
        type(forget, R.id.verify_code, backend.find("SmsCode", "Telephone", "13800000001").get("Code").getAsString());
        forget.findViewById(R.id.iv_title_back).performClick();
        Activity reset = AppHost.follow(backend, forget);
        type(reset, R.id.edt_password, "newpw123");
        type(reset, R.id.edt_password_again, "newpw123");
        reset.findViewById(R.id.submit).performClick();
        backend.settle();
        assertEquals("newpw123", backend.find("User", "Telephone", "13800000001").get("Password").getAsString());
        // The reset goes to the number the code was sent to, and 13800000003 keeps its password.
        assertEquals("abc123", backend.find("User", "Telephone", "13800000003").get("Password").getAsString());
    }
}
