/*
 * Runs HttpRequestUtils' get, post and postJson against the server that BackendRule provides from
 * the data file it is given, and records what each call passed to its HttpCommonCallBackListener.
 * Each test waits through backend.await until onFinished has run, then checks which of onSuccess
 * and onError received the outcome.
 */
package com.selnerio.esh.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import standin.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestUtilsTest {

    @Rule
    public BackendRule backend = new BackendRule("stubs/backend/example-data.json");

    /** What reached each callback. */
    static class Outcome extends HttpCommonCallBackListener {
        /**
         * Each field keeps its default until its callback runs, so a null error once finished is
         * set shows that onError was never called.
         */
        String result;
        Throwable error;
        boolean finished;

        @Override
        public void onSuccess(String result) {
            this.result = result;
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            error = ex;
        }

        @Override
        public void onFinished() {
            finished = true;
        }
    }

    @Test
    public void successReachesOnSuccessWithTheAnswer() throws Exception {
        Outcome outcome = new Outcome();
        HttpRequestUtils.get(ConstantValue.checkHasTelephone + "13800000001", outcome);
        // The wait is on finished, not on result, so a call that ends in onError still ends the
        // wait and the error check below reports it.
        assertTrue(backend.await(() -> outcome.finished));
        assertNull(outcome.error);
        JSONObject answer = new JSONObject(outcome.result);
        // A ResultCode of 0 marks success in the answer, and ResultValue must be u-1 for this
        // number.
        assertEquals(0, answer.getInt("ResultCode"));
        assertEquals("u-1", answer.getString("ResultValue"));
    }

    @Test
    public void nonZeroResultCodeReachesOnSuccessWithErrorMsg() throws Exception {
        Map<String, String> login = new HashMap<>();
        login.put("UserName", "13800000001");
        login.put("Password", "wrong");
        Outcome outcome = new Outcome();
        HttpRequestUtils.postJson(ConstantValue.login, login, outcome);
        assertTrue(backend.await(() -> outcome.finished));
        // A refused login still arrives through onSuccess: the failure is carried only by a
        // non-zero ResultCode and a non-empty ErrorMsg.
        assertNull(outcome.error);
        JSONObject answer = new JSONObject(outcome.result);
        assertTrue(answer.getInt("ResultCode") != 0);
        assertTrue(answer.getString("ErrorMsg").length() > 0);
    }

    @Test
    public void typedTextInTheAddressReachesTheServerAsTyped() throws Exception {
        Outcome outcome = new Outcome();
        // The name, with a space and Chinese characters, is appended to the address as it is, and
        // the test then expects a SmsCode record whose Telephone is exactly that text, so a lost
        // space or a second encoding fails the find.
        HttpRequestUtils.get(ConstantValue.getMessageCode + "王 五", outcome);
        assertTrue(backend.await(() -> outcome.finished));
        assertNull(outcome.error);
        assertNotNull(backend.find("SmsCode", "Telephone", "王 五"));
    }

    @Test
    public void networkErrorReachesOnError() throws Exception {
        Outcome outcome = new Outcome();
        // Swapping api. for nowhere. in the login address gives a host that is not served, so the
        // call is expected to end in onError with no result.
        HttpRequestUtils.post(ConstantValue.login.replace("api.", "nowhere."), new HashMap<String, String>(), outcome);
        assertTrue(backend.await(() -> outcome.finished));
        assertNotNull(outcome.error);
        assertNull(outcome.result);
    }
}
