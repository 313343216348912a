/*
 * Checks the chat screen of a classroom. Entering a room and tapping the talk row must open the
 * chat with the group id, user and profile in its intent, and sign the user in to JMessage. A chat
 * line seeded on the server must show in the list. Sending with an empty field must add nothing,
 * and a typed line must appear, clear the field and be stored.
 */
package com.ld.xhbtea.im.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.jpush.im.android.api.JMessageClient;

import com.google.gson.JsonObject;
import com.ld.xhbtea.Room;
import com.ld.xhbtea.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;
import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    private final Phone phone = new Phone();

    @Test
    public void opensTheRoomsChatAndSendsALine() {
        JsonObject room = Room.create("初二三班", "|11|");
        // The seeded line must show as the nickname, a full-width colon and the message.
        Room.call("submitChats", "roomID", room.get("roomID").getAsString(), "msg", "大家好");
        Room.enter(phone);
        phone.tap("rl_talk");
        assertTrue(phone.top() instanceof MessageListActivity);
        Intent intent = phone.top().getIntent();
        assertEquals(room.get("JGroupID").getAsString(), intent.getStringExtra("targetId"));
        assertEquals(Session.UID, intent.getStringExtra("UID"));
        assertEquals("王老师", intent.getStringExtra("NICKNAME"));
        assertEquals(ApiServer.get().account(Session.UID).get("Logo").getAsString(), intent.getStringExtra("LOGO"));
        // Opening the chat signs the teacher in to JMessage under the UID.
        assertEquals(Session.UID, JMessageClient.getMyInfo().getUserName());
        assertTrue(phone.waitFor(() -> phone.find("王老师：大家好").size() == 1));

        // With the input empty, the tap sends nothing, so the table keeps only the seeded line.
        phone.tap("bt_chat_send");
        assertEquals(1, ApiServer.get().table("chats").size());
        phone.type("et_chat_msg", "同学们好").tap("bt_chat_send");
        assertTrue(phone.waitFor(() -> phone.find("王老师：同学们好").size() == 1));
        assertEquals("", phone.text("et_chat_msg"));
        assertEquals(2, ApiServer.get().table("chats").size());
    }
}
