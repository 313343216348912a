/*
 * Starts a recorded class from a room screen and checks both ends. On ApiServer it checks the
 * account's live entry, and on the phone it checks the extras of the intent that opens
 * XHBTeaLiveActivity.
 */
package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.abc.live.ABCLiveUIHelp;
import com.abcpen.open.api.model.RoomMo;
import com.google.gson.JsonObject;
import com.ld.xhbtea.Room;
import com.ld.xhbtea.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;
import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class JSXQActivityTest {

    private final Phone phone = new Phone();

    @Test
    public void startsARecordedClassInTheLiveScreen() {
        JsonObject room = Room.create("初二三班", "");
        Room.enter(phone);
        // Choosing this path shows exactly one recording option, and bt_change starts the class.
        phone.tap("rl_kssk").tap("rl_bulz");
        assertEquals(1, phone.find("rl_lz").size());
        phone.tap("bt_change");
        assertTrue(phone.waitFor(() -> phone.top() instanceof XHBTeaLiveActivity));

        // The live entry on the server names the room by its roomID and marks recording with "1".
        JsonObject live = ApiServer.get().account(Session.UID).getAsJsonObject("live");
        assertEquals(room.get("roomID").getAsString(), live.get("roomID").getAsString());
        assertEquals("1", live.get("rec").getAsString());
        Intent intent = phone.top().getIntent();
        // The live screen gets the room by its roomIDDF, not its roomID, so the two IDs of one
        // room must not be swapped.
        RoomMo roomMo = (RoomMo) intent.getSerializableExtra(ABCLiveUIHelp.EXTRA_ROOM);
        assertEquals(room.get("roomIDDF").getAsString(), roomMo.room_id);
        assertEquals(1, roomMo.isRecord);
        // The settings extra carries the seed teacher's account, name and role.
        ABCLiveUIHelp uiHelp = (ABCLiveUIHelp) intent.getSerializableExtra(ABCLiveUIHelp.EXTRA_SETTINGS);
        assertEquals("800001", uiHelp.userID);
        assertEquals("王老师", uiHelp.userName);
        assertEquals(2, uiHelp.roleType);
    }
}
