/*
 * Runs UserService against BaseNetController.answer, a static JSON object that stands for the
 * server's reply. Every test initialises the service with the application. tearDown resets the
 * answer, so a reply set in one test does not leak into the next. logIn sets a reply as the user
 * info and signs in through loginByAdHead, and a failure at that point fails the test.
 */
package com.xm.ark.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.android.volley.VolleyError;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {
    private final UserService service = new UserService();

    @Before
    public void setUp() {
        service.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // answer is static, so without this reset the next test would see this test's reply.
        BaseNetController.answer = null;
    }

    private void logIn(JSONObject userInfo) {
        BaseNetController.answer = userInfo;
        service.loginByAdHead(result -> { }, error -> fail(error.getMessage()));
    }

    @Test
    public void addCoinFailureReachesTheCallback() throws Exception {
        List<String> fails = new ArrayList<>();
        // With no reply set, the failure callback receives a message starting with "no account
        // server".
        service.addCoin(10, 5, "order-1", fails::add);
        assertEquals(1, fails.size());
        assertTrue(fails.get(0), fails.get(0).startsWith("no account server"));

        // A reply carrying "error" is handed to the failure callback as its text.
        BaseNetController.answer = new JSONObject().put("error", "order used");
        service.addCoin(10, 0, "order-1", fails::add);
        assertEquals("order used", fails.get(1));
    }

    @Test
    public void updateUserCdidNeedsASignedInUser() throws Exception {
        VolleyError[] error = new VolleyError[1];
        // Before any sign-in, the error callback receives a VolleyError and the response callback
        // is never called.
        service.updateUserCdid("cdid", response -> fail(), e -> error[0] = e);
        assertNotNull(error[0]);

        logIn(new JSONObject());
        JSONObject[] answer = new JSONObject[1];
        service.updateUserCdid("cdid", response -> answer[0] = response, e -> fail());
        assertNotNull(answer[0]);
    }

    @Test
    public void bindWeChatTakesTheServersUser() throws Exception {
        // With no reply, nothing is bound. With a reply, its user is taken, and its ctime of 7 is
        // read back.
        service.bindWeChat("10086", "1234", "aid", "uuid");
        assertFalse(service.hasBindWxInfo());

        BaseNetController.answer = new JSONObject().put("ctime", 7L);
        service.bindWeChat("10086", "1234", "aid", "uuid");
        assertTrue(service.hasBindWxInfo());
        assertEquals(7L, service.getUserInfoCTime());
    }

    @Test
    public void aliInfoIsSavedOnlyWithUserInfo() {
        // Without signed-in user info, the Alipay id is not kept.
        service.saveAliInfoToAccount("ali-1");
        assertFalse(service.hasBindAliInfo());

        logIn(new JSONObject());
        service.saveAliInfoToAccount("ali-1");
        assertTrue(service.hasBindAliInfo());
    }

    @Test
    public void attributionTimeFallsBackToUserInfoTimeAndIsKept() throws Exception {
        logIn(new JSONObject().put("ctime", 1000L));
        // With no attribution time saved, the user info's ctime of 1000 is returned.
        assertEquals(1000L, service.getUserAttributionTime());

        service.saveUserSecondAttributionTime(2000L);
        // A fresh instance initialised from the same application reads 2000, so the saved time
        // outlives the instance that saved it.
        UserService restarted = new UserService();
        restarted.init(RuntimeEnvironment.getApplication());
        assertEquals(2000L, restarted.getUserAttributionTime());
    }
}
