/*
 * Checks a room's playback list. Two rooms each record a class, and the entered room lists only
 * one playback. That playback's row opens the video player on its URL.
 */
package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.VideoView;

import com.google.gson.JsonObject;
import com.ld.xhbtea.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;
import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class KTHGActivityTest {

    private final Phone phone = new Phone();

    /**
     * Opening live with recFlag "1" and then leaving it is what adds a row to the playbacks table.
     */
    private void recordAClass(String roomID) {
        Room.call("comingAVLive", "roomID", roomID, "recFlag", "1");
        Room.call("exitAVLive", "roomID", roomID);
    }

    @Test
    public void listsTheRoomsPlaybacksAndPlaysOne() {
        recordAClass(Room.create("初二三班", "").get("roomID").getAsString());
        recordAClass(Room.create("初二四班", "").get("roomID").getAsString());
        // The test expects the entered room's playback to be row 0 of the table.
        JsonObject playback = ApiServer.get().table("playbacks").get(0).getAsJsonObject();
        Room.enter(phone);
        phone.tap("rl_kthg");
        assertTrue(phone.waitFor(() -> phone.find("tv_kthg_item").size() == 1));
        // A row reads the title, two spaces, then the Times value.
        assertEquals(playback.get("Title").getAsString() + "  " + playback.get("Times").getAsString(), phone.text("tv_kthg_item"));

        phone.tap("tv_kthg_item");
        assertTrue(phone.top() instanceof CaseVideoPlayerActivity);
        assertEquals(playback.get("VURL").getAsString(), shadowOf((VideoView) phone.view("vv_video_player", 1)).getVideoURIString());
    }
}
