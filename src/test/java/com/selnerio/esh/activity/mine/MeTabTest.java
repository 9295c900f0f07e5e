/*
 * Drives the Me tab and the screens its rows open: profile, settings (tracking, work status,
 * update check, password, agreements, logout), feedback with its photo dialog, company logo, and
 * evaluations. open logs in, checks the user name shown on the tab, taps a row and returns the
 * screen that row started. Each test acts on that screen and checks the backend's User or Feedback
 * record after settle, or the latest toast, the loaded WebView address, or the started intent.
 * Dialog entries are tapped by id or, through tapWord, by their text.
 */
package com.selnerio.esh.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.fragment.mine.FragmentMeIndex;
import com.selnerio.esh.utils.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.BackendRule;

/** The Me tab (main tab 5) and its entries: profile, password, push and tracking, work status, update check, agreements, logout,
 * feedback (its photo dialog too), evaluations. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/mine-msg/data.json");

    /**
     * Holds the MainActivity from the latest call to open.
     */
    private MainActivity main;

    /** Logs in, opens the Me tab and taps one of its rows; answers the screen that row opens. */
    private Activity open(int row) throws Exception {
        main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        main.findViewById(R.id.bottomMe).performClick();
        backend.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMeIndex) {
                // The tab must show the logged-in user's name from the data before any row is
                // tapped.
                assertEquals("王管理", ((TextView) f.getView().findViewById(R.id.tv_name)).getText().toString());
                f.getView().findViewById(row).performClick();
                return AppHost.follow(backend, main);
            }
        }
        throw new AssertionError("Me tab not added");
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /**
     * Reads a TextView's current text as a String.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void profileEditIsSaved() throws Exception {
        Activity profile = open(R.id.ll_user_info);
        assertEquals("王管理", text(profile, R.id.id_name_input));
        ((EditText) profile.findViewById(R.id.id_name_input)).setText("王经理");
        profile.findViewById(R.id.tv_title_right_text).performClick();
        backend.settle();
        // Saving updates both the backend's User record and the user name kept in Preferences.
        assertEquals("王经理", backend.find("User", "ID", "u-1").get("Name").getAsString());
        assertEquals("王经理", new Preferences(RuntimeEnvironment.getApplication()).getUserName());
    }

    @Test
    public void settingsSwitchTrackingAndWorkStatus() throws Exception {
        SystemSettingActivity settings = (SystemSettingActivity) open(R.id.rl_setting);
        // The work status loads as working.
        assertEquals("工作中", text(settings, R.id.tv_work_status));
        settings.findViewById(R.id.tracking_switch).performClick();
        backend.settle();
        // One tap on the tracking switch turns IsTracking off, stored as "0".
        assertEquals("0", backend.find("User", "ID", "u-1").get("IsTracking").getAsString());

        settings.findViewById(R.id.rl_set_work_status).performClick();
        Activity status = AppHost.follow(backend, settings);
        ListView list = status.findViewById(R.id.list);
        // Position 1 of the status list is saved as IsWorking "0" once the title button confirms
        // it.
        list.performItemClick(null, 1, 0);
        status.findViewById(R.id.tv_title_right_text).performClick();
        backend.settle();
        assertEquals("0", backend.find("User", "ID", "u-1").get("IsWorking").getAsString());
    }

    @Test
    public void manualUpdateCheckFindsNoNewerVersion() throws Exception {
        SystemSettingActivity settings = (SystemSettingActivity) open(R.id.rl_setting);
        settings.findViewById(R.id.rl_check_update).performClick();
        backend.settle();
        // With no newer version on the backend, the check only shows a toast.
        assertEquals("还没有新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordChangeChecksItsRulesThenSaves() throws Exception {
        SystemSettingActivity settings = (SystemSettingActivity) open(R.id.rl_setting);
        settings.findViewById(R.id.rl_change_password).performClick();
        Activity change = AppHost.follow(backend, settings);
        type(change, R.id.et_old_password, "abc123");
        type(change, R.id.et_new_password, "newpass1");
        type(change, R.id.et_confirm_password, "newpass2");
        change.findViewById(R.id.btn_save).performClick();
        // The first refusal is the mismatched confirmation. With matching new passwords, a wrong
        // old password gets its own message. Only the third try is saved.
        assertEquals(change.getString(R.string.password_different), ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_confirm_password, "newpass1");
        type(change, R.id.et_old_password, "wrong1");
        change.findViewById(R.id.btn_save).performClick();
        assertEquals(change.getString(R.string.edu_old_password_failure), ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_old_password, "abc123");
        change.findViewById(R.id.btn_save).performClick();
        backend.settle();
        assertEquals("newpass1", backend.find("User", "ID", "u-1").get("Password").getAsString());
    }

    @Test
    public void agreementPrivacyPolicyAndPermissionInfoShow() throws Exception {
        SystemSettingActivity settings = (SystemSettingActivity) open(R.id.rl_setting);
        settings.findViewById(R.id.rl_declare).performClick();
        Activity agreement = AppHost.follow(backend, settings);
        // The agreement screen loads the agreement file's address into its WebView.
        assertEquals("https://api.fieldservice.example/files/agreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.wv)).getLastLoadedUrl());
        settings.findViewById(R.id.rl_privacy_agreement).performClick();
        Activity privacy = AppHost.follow(backend, settings);
        assertTrue(privacy instanceof PrivacyAgreementActivity);
        assertEquals("https://api.fieldservice.example/files/privacy.html",
                shadowOf((WebView) privacy.findViewById(R.id.wv)).getLastLoadedUrl());
        settings.findViewById(R.id.rl_permission_info).performClick();
        // The permission info row opens PermissonInfoActivity.
        assertTrue(AppHost.follow(backend, settings) instanceof PermissonInfoActivity);
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        SystemSettingActivity settings = (SystemSettingActivity) open(R.id.rl_setting);
        settings.findViewById(R.id.BtnLoginOut).performClick();
        // Logout asks in a dialog; its logout button leads to the login screen and clears the
        // logged-in flag.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout).performClick();
        assertTrue(AppHost.follow(backend, settings) instanceof LoginActivity);
        assertFalse(new Preferences(RuntimeEnvironment.getApplication()).isLogined());
    }

    @Test
    public void feedbackNeedsATypeAndIsSent() throws Exception {
        Activity feedback = open(R.id.rl_feedback);
        ((EditText) feedback.findViewById(R.id.feedback_input)).setText("希望增加夜间模式");
        feedback.findViewById(R.id.btn_submit).performClick();
        // Content alone is refused until a feedback type is chosen.
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        RecyclerView types = feedback.findViewById(R.id.recycler_view);
        // The RecyclerView is measured and laid out by hand at 480×800 so it binds view holders;
        // without this, findViewHolderForAdapterPosition returns null.
        types.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 480, 800);
        // The type at adapter position 1 is saved as Type "2".
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        feedback.findViewById(R.id.btn_submit).performClick();
        backend.settle();
        assertEquals("2", backend.find("Feedback", "Content", "希望增加夜间模式").get("Type").getAsString());
        assertEquals("反馈成功！", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the view that shows word in the dialog that shows now. */
    private static void tapWord(String word) {
        java.util.ArrayList<View> words = new java.util.ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_TEXT collects views whose text contains the word,
        // ignoring case. The first match is tapped, and an IndexOutOfBoundsException is thrown if
        // there is none.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(words, word, View.FIND_VIEWS_WITH_TEXT);
        words.get(0).performClick();
    }

    @Test
    public void feedbackPhotoDialogTakesAPictureFromItsCameraWord() throws Exception {
        // Camera and storage permissions, plus mounted external storage, are set up before the
        // dialog so the picture path can start the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Activity feedback = open(R.id.rl_feedback);
        ((android.widget.GridView) feedback.findViewById(R.id.imagegrid)).performItemClick(null, 0, 0);
        tapWord("拍照");
        backend.settle();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(feedback).getNextStartedActivity().getAction());
    }

    @Test
    public void companyLogoDialogOpensTheAlbumFromItsAlbumWord() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Activity company = open(R.id.rl_company_info);
        company.findViewById(R.id.rl_img).performClick();
        tapWord("从相册选择");
        backend.settle();
        assertEquals(com.selnerio.esh.activity.common.AlbumSelectActivity.class.getName(),
                shadowOf(company).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void evaluationsShowCountsAndSatisfaction() throws Exception {
        Activity evaluations = open(R.id.rl_my_evalution);
        // The fifth counter shows 2 orders, and the rate is shown with two decimals and a percent
        // sign.
        assertEquals("2单", text(evaluations, R.id.tv_value5));
        assertEquals("75.00%", text(evaluations, R.id.tv_satifactionRate));
    }

    @Test
    public void workStatusSavedUntouchedKeepsTheLoadedStatus() throws Exception {
        SystemSettingActivity settings = (SystemSettingActivity) open(R.id.rl_setting);
        settings.findViewById(R.id.rl_set_work_status).performClick();
        Activity status = AppHost.follow(backend, settings);
        status.findViewById(R.id.tv_title_right_text).performClick();
        backend.settle();
        // Saving without touching the list keeps the loaded status "1" and finishes the screen.
        assertEquals("1", backend.find("User", "ID", "u-1").get("IsWorking").getAsString());
        assertTrue(status.isFinishing());
    }
}
