/*
 * Signs in and opens the create-room screen from the classroom list's title button in setUp, then
 * drives that screen and checks the room recorded by the stub server: one test invites two friends
 * and fills in the fields, the other shows that an empty name is refused.
 */
package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.ld.xhbtea.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class AddClassRoomActivityTest {

    private final Phone phone = new Phone();
    private final ApiServer server = ApiServer.get();

    @Before
    public void setUp() {
        Session.logIn();
        phone.launch().tap("rl_title_add");
    }

    @Test
    public void createsAPublicRoomWithTheInvitedFriends() {
        // The room number is shown before anything has been entered.
        assertEquals("600001", phone.text("tv_cr_num"));
        // The two friends picked here are the ones the server later records as students 11 and 13,
        // and the done button counts them.
        phone.tap("ll_yqxy").tap("item_add_friends_add", 1).tap("item_add_friends_add", 2);
        assertEquals("完成(2)", phone.text("tv_verify_send"));
        phone.tap("tv_verify_send");
        assertEquals("已选2人", phone.text("tv_ck_num"));
        // Reopening the invite screen and going back without confirming keeps the earlier choice
        // of 2.
        phone.tap("ll_yqxy").back();
        assertEquals("已选2人", phone.text("tv_ck_num"));
        phone.type("et_classroom_name", "数学一班").type("et_classroom_nj", "七年级").type("et_classroom_km", "数学")
                .tap("rl_ongk").tap("bt_add_classroom");

        assertTrue(phone.top() instanceof TeaClassroomActivity);
        JsonObject room = server.table("rooms").get(0).getAsJsonObject();
        // The server stores the invited students' UIDs as a JSON array of strings.
        assertEquals("[\"11\",\"13\"]", room.get("students").toString());
        assertEquals("1", room.get("rPublic").getAsString());
        assertEquals("七年级", room.get("grade").getAsString());
    }

    @Test
    public void anEmptyNameIsRefusedAndMakesNoRoom() {
        // No name has been typed, so the create tap shows a toast, stays on the screen and makes
        // no server call.
        phone.tap("bt_add_classroom");
        assertEquals("请输入教室名称", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof AddClassRoomActivity);
        assertEquals(0, server.table("rooms").size());
    }
}
