/*
 * Tests account flows reached from the Me tab: changing the phone number with a texted code,
 * saving the new-order alert type, cancelling the account, and editing company info and its logo.
 * Valid codes are never typed in as constants; each is read from the SmsCode record the backend
 * stored for a phone after the send button was tapped. Refusals are checked through the latest
 * toast straight after the click, and saved values are read from backend records after settle. The
 * logo upload's result is taken from the app's log output.
 */
package com.selnerio.esh.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.domain.common.Image;
import com.selnerio.esh.fragment.mine.FragmentMeIndex;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import standin.AppHost;
import standin.BackendRule;

/** Change phone, new-order alert, cancel the account, company info. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * A new rule for each test, loaded from the mine-msg data.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/mine-msg/data.json");

    /**
     * Logs in, opens the Me tab, taps the row inside FragmentMeIndex's view and returns the screen
     * that tap opens. Fails if the Me fragment was never added.
     */
    private Activity open(int row) throws Exception {
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        main.findViewById(R.id.bottomMe).performClick();
        backend.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMeIndex) {
                f.getView().findViewById(row).performClick();
                return AppHost.follow(backend, main);
            }
        }
        throw new AssertionError("Me tab not added");
    }

    /**
     * Clicks the view with the given id and returns the screen that click opened.
     */
    private Activity tap(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        return AppHost.follow(backend, screen);
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /**
     * The code the backend stored for the logged-in number. It exists only after a send-code tap
     * has settled.
     */
    private String code() {
        return backend.find("SmsCode", "Telephone", "13800000001").get("Code").getAsString();
    }

    @Test
    public void phoneChangeNeedsTheTextedCode() throws Exception {
        Activity change = tap(open(R.id.ll_user_info), R.id.id_tel_change);
        type(change, R.id.et_newTeleWithMainActivity, "13900000002");
        change.findViewById(R.id.tv_sendVerifyCode).performClick();
        backend.settle();
        // A wrong code is refused with a toast, and no settle is needed to see it.
        type(change, R.id.et_confirmCodeWithMainActivity, "000000x");
        change.findViewById(R.id.btn_confirm_change).performClick();
        assertEquals("验证码错误！", ShadowToast.getTextOfLatestToast());
        // The valid code is the one stored for the new number, where it was sent.
        type(change, R.id.et_confirmCodeWithMainActivity,
                backend.find("SmsCode", "Telephone", "13900000002").get("Code").getAsString());
        change.findViewById(R.id.btn_confirm_change).performClick();
        backend.settle();
        // The User record u-1 holds the new number only after the confirm has settled.
        assertEquals("13900000002", backend.find("User", "ID", "u-1").get("Telephone").getAsString());
    }

    @Test
    public void alertTypeIsSaved() throws Exception {
        Activity voice = tap(open(R.id.rl_setting), R.id.rl_voice_broadcast);
        ((ListView) voice.findViewById(R.id.lv_notice_voice)).performItemClick(null, 1, 0);
        voice.findViewById(R.id.tv_title_right_text).performClick();
        backend.settle();
        assertEquals("0", backend.find("User", "ID", "u-1").get("IsPushVoice").getAsString());
    }

    @Test
    public void accountCancelledWithTheTextedCode() throws Exception {
        Activity settings = open(R.id.rl_setting);
        settings.findViewById(R.id.rl_cancle_count).performClick();
        // The cancel row first asks in a dialog; confirming it opens the cancellation screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Activity cancel = AppHost.follow(backend, settings);
        // Sends a code to the logged-in number, which code() then reads.
        cancel.findViewById(R.id.tv_code).performClick();
        backend.settle();
        type(cancel, R.id.et_code, code());
        cancel.findViewById(R.id.submit).performClick();
        backend.settle();
        // find returns null once the user record is deleted, and the app then goes to login.
        assertNull(backend.find("User", "ID", "u-1"));
        assertTrue(AppHost.follow(backend, cancel) instanceof LoginActivity);
    }

    @Test
    public void companyInfoEditIsSavedAndChecked() throws Exception {
        Activity company = open(R.id.rl_company_info);
        assertEquals("塞北机电", ((EditText) company.findViewById(R.id.et_name_mini)).getText().toString());
        type(company, R.id.et_name_mini, "");
        company.findViewById(R.id.btn).performClick();
        // An empty short name is refused with a toast before anything is saved.
        assertEquals("公司简称不能为空", ShadowToast.getTextOfLatestToast());
        backend.settle();
        type(company, R.id.et_name_mini, "塞北服务");
        company.findViewById(R.id.btn).performClick();
        backend.settle();
        // The Company c-1 record holds the new short name.
        assertEquals("塞北服务", backend.find("Company", "ID", "c-1").get("ShortName").getAsString());
    }

    /** Picks logo through the company info screen's photo dialog and album; answers the uploaded file's address. */
    private String pickLogo(Activity company, File logo) throws Exception {
        company.findViewById(R.id.rl_img).performClick();
        // The photo dialog's album choice starts the album screen for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.pick_photo_by_album).performClick();
        backend.settle();
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(logo.getAbsolutePath()));
        // Fakes the album's answer: a list holding one Image for the file, under the "images"
        // extra, delivered as the result of the intent the screen started.
        shadowOf(company).receiveResult(shadowOf(company).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("images", images));
        backend.settle();
        List<ShadowLog.LogItem> uploads = ShadowLog.getLogsForTag("TGA");
        // Takes the last message logged under tag TGA and keeps the quoted ResultValue. If the
        // pattern does not match, replaceAll leaves the whole message unchanged.
        return uploads.get(uploads.size() - 1).msg.replaceAll(".*\"ResultValue\":\"([^\"]*)\".*", "$1");
    }

    @Test
    public void companyInfoThatFailedToLoadIsNotSubmittedAndShowsAnUploadedLogo() throws Exception {
        // Keeps the opened screen's intent so a second instance can be built with the same extras.
        Intent opened = open(R.id.rl_company_info).getIntent();
        JsonObject stored = backend.find("Company", "ID", "c-1");
        // The record is saved aside and the Company table emptied, so the new instance's load
        // finds no company.
        backend.records("Company").clear();
        // setup takes the activity through create, start and resume.
        CompanyInfoActivity company = Robolectric.buildActivity(CompanyInfoActivity.class, opened).setup().get();
        backend.settle();
        type(company, R.id.et_name, "塞北示例机电服务有限公司");
        type(company, R.id.et_name_mini, "塞北服务");
        ((TextView) company.findViewById(R.id.tvConstractArea)).setText("宁夏银川");
        type(company, R.id.et_person, "王管理");
        type(company, R.id.et_phone, "13800000001");
        company.findViewById(R.id.btn).performClick();
        backend.settle();
        // Even with every field filled, submitting after the failed load leaves the screen open.
        assertFalse(company.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File logo = File.createTempFile("logo", ".png");
        // A 1×1 PNG in a temp file is the image that gets uploaded.
        ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), "png", logo);
        // the record is back, holding the logo uploaded first, when the next upload fetches it again
        stored.addProperty("Logo", pickLogo(company, logo));
        // The record is restored only after the first upload, so the first fetch still finds no
        // company.
        backend.records("Company").add(stored);
        pickLogo(company, logo);
        // After the second upload the image view holds a drawable.
        assertNotNull(((ImageView) company.findViewById(R.id.img)).getDrawable());
    }

    @Test
    public void phoneChangeSavesTheNumberTheCodeWentTo() throws Exception {
        Activity change = tap(open(R.id.ll_user_info), R.id.id_tel_change);
        type(change, R.id.et_newTeleWithMainActivity, "13900000002");
        change.findViewById(R.id.tv_sendVerifyCode).performClick();
        backend.settle();
        // The field is changed to a seven-digit number after the code was sent, and a second send
        // is refused by the format check.
        type(change, R.id.et_newTeleWithMainActivity, "1390000");
        change.findViewById(R.id.tv_sendVerifyCode).performClick();
        assertEquals("手机号格式不正确!", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_confirmCodeWithMainActivity,
                backend.find("SmsCode", "Telephone", "13900000002").get("Code").getAsString());
        change.findViewById(R.id.btn_confirm_change).performClick();
        backend.settle();
        // The saved number is the one the code went to, not what the field holds when confirming.
        assertEquals("13900000002", backend.find("User", "ID", "u-1").get("Telephone").getAsString());
    }
}
