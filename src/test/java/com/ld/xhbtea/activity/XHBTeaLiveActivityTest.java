/*
 * Checks the exit a teacher takes from the live screen while counted as in another class. The test
 * creates a room and starts its class, then writes the stored flag and an empty roomID. Closing
 * the screen must then show the left-class toast, remove the live entry from the server account
 * and clear the flag.
 */
package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ld.xhbtea.Session;
import com.ld.xhbtea.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class XHBTeaLiveActivityTest {

    private final Phone phone = new Phone();
    private final ApiServer server = ApiServer.get();

    @Test
    public void aTeacherInAnotherClassLeavesThroughTheMidClassExit() {
        Context app = Session.logIn();
        String token = server.token(Session.UID);
        // Room 600009 is created directly on the server, so the classroom list shows it and
        // item_classroom_start opens it.
        server.call("createRoom", "uid", Session.UID, "Token", token, "newRoomID", "600009", "roomName", "数学一班");
        phone.launch().tap("item_classroom_start").tap("bt_change");
        // No screen stores this flag (comingAVLive clears it), so it is set here as stored state; with no
        // stored roomID the other exit would be refused.
        Utils.putValue(app, "ISXKTTEA", "ISXKTTEA");
        Utils.putValue(app, "roomID", "");
        phone.tap("关闭");
        assertTrue(phone.waitFor(() -> "已离开课堂".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(server.account(Session.UID).has("live"));
        // The exit leaves the flag as the empty string.
        assertEquals("", Utils.getValue(app, "ISXKTTEA"));
    }
}
