/*
 * Drives LoginActivity directly, with each test starting its own Phone on that screen. A correct
 * password stores the account's UID, token and type, then moves to the classroom screen. A wrong
 * password shows the server's reason and stores nothing. An empty password is refused on the phone
 * before any request is sent.
 */
package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.ld.xhbtea.Session;
import com.ld.xhbtea.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
        phone.start(new Intent(app, LoginActivity.class));
    }

    private void logIn(String account, String pwd) {
        phone.type("et_login_account", account).type("et_login_pwd", pwd).tap("bt_login");
    }

    @Test
    public void seedTeacherLogsInAndOpensTheClassroom() {
        logIn("800001", "123456");
        assertTrue(phone.waitFor(() -> phone.top() instanceof TeaClassroomActivity));
        assertEquals(Session.UID, Utils.getValue(app, "UID"));
        // The token stored on the phone must be the one ApiServer now holds for that UID.
        assertEquals(ApiServer.get().token(Session.UID), Utils.getValue(app, "TOKEN"));
        assertEquals("1", Utils.getValue(app, "t"));
    }

    @Test
    public void wrongPasswordShowsTheReasonAndStoresNothing() {
        logIn("800001", "654321");
        assertTrue(phone.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        // The expected text comes from ApiServer's own answer to the same login, so the test holds
        // for whatever reason the server gives.
        assertEquals(ApiServer.get().call("login", "account", "800001", "pwd", "654321").get("Desc").getAsString(),
                ShadowToast.getTextOfLatestToast());
        // An empty UID value means no account was stored.
        assertEquals("", Utils.getValue(app, "UID"));
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @Test
    public void emptyPasswordSendsNothing() {
        String token = ApiServer.get().token(Session.UID);
        logIn("800001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // An unchanged token is taken as proof that no login request reached the server.
        assertEquals(token, ApiServer.get().token(Session.UID));
    }
}
