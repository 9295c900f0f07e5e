/*
 * Drives company certification from the Me tab's company info row. The test logs in, opens the
 * row, moves to the certification form, uploads a licence image, checks that an empty required
 * field is refused, and then submits. The helper open reaches the row, and tap and type act on the
 * form. tap idles the main looper after each click, so work posted by the click has run before the
 * next step. The test checks the outcome on screen and in the rule's Company record.
 */
package com.selnerio.esh.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.domain.common.Image;
import com.selnerio.esh.fragment.mine.FragmentMeIndex;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.BackendRule;

/** Company certification, from the Me tab's company info. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingTest {

    /**
     * JUnit 4 makes a new test instance for each test method, so each test builds its own
     * BackendRule over the mine-msg data file.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/mine-msg/data.json");

    /**
     * Clicks row inside the FragmentMeIndex view rather than the activity, so row must be an id in
     * the Me tab's layout. It returns the screen that the click leads to.
     */
    private Activity open(int row) throws Exception {
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        main.findViewById(R.id.bottomMe).performClick();
        // The tab switch and settle come before the fragment scan. If no FragmentMeIndex is among
        // the fragments, the loop falls through to the AssertionError.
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
     * Unlike a bare performClick, the looper idle lets any dialog, toast or started screen the
     * click produces exist before the caller looks for it.
     */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * No looper idle follows, so the text is only set and waits there for a later tap that submits
     * the form.
     */
    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    @Test
    public void companyCertificationUploadsTheLicenceAndIsSubmitted() throws Exception {
        // The company info screen's title-right text leads to the certification form. Its name
        // field must already show the company name from the data file.
        Activity company = open(R.id.rl_company_info);
        tap(company, R.id.tv_title_right_text);
        Activity auth = AppHost.follow(backend, company);
        assertEquals("塞北示例机电服务有限公司", ((EditText) auth.findViewById(R.id.et_name)).getText().toString());

        // The write-storage permission is granted before the image row is tapped, which leads to
        // the picture chooser dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(auth, R.id.rl_img);
        ShadowDialog.getLatestDialog().findViewById(R.id.pic_feedback_local).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // peek leaves the intent in the started queue, and the same intent is then used to deliver
        // the result back to auth.
        Intent album = shadowOf(auth).peekNextStartedActivityForResult().intent;
        // A small temp file with real content is written so the upload has a file to send. Its
        // absolute path goes back as the only Image under the images extra.
        File licence = File.createTempFile("licence", ".png");
        Files.write(licence.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(licence.getAbsolutePath()));
        shadowOf(auth).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", images));
        backend.settle();
        // Success is checked two ways: the latest toast is not the upload-failed text, and the
        // first log line under tag TGA contains a /files/ path.
        assertNotEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("TGA").get(0).msg.contains("/files/"));

        // Five fields get the value 1 while the registered address stays empty, so the first
        // submit must be refused with the empty-address toast.
        for (int id : new int[] {R.id.et_industry, R.id.et_business, R.id.et_year, R.id.et_num, R.id.et_area}) {
            type(auth, id, "1");
        }
        tap(auth, R.id.btn);
        assertEquals("注册地址不能为空", ShadowToast.getTextOfLatestToast());
        // With the address filled, the second submit must succeed. Record c-1 must then store that
        // address, and the form must be finishing.
        type(auth, R.id.et_area_regist, "银川市金凤区");
        tap(auth, R.id.btn);
        backend.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("银川市金凤区", backend.find("Company", "ID", "c-1").get("RegistAddress").getAsString());
        assertTrue(auth.isFinishing());
    }
}
