/*
 * Drives a room's video screen from end to end through Phone, with the room and its video set up
 * through Room calls before the screen opens. It checks the listing and that recording is refused
 * without leaving the screen or storing a video. It also checks that the local list is empty and
 * that back takes the user out of the room.
 */
package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.ld.xhbtea.App;
import com.ld.xhbtea.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class ClassroomWeiKeActivityTest {

    private final Phone phone = new Phone();

    @Test
    public void listsTheRoomsVideosAndRecordingStopsAtTheLicenceCheck() {
        String roomID = Room.create("初二三班", "").get("roomID").getAsString();
        // Attaching video 2 to the new room gives the list its single entry; without this call the
        // wait below would time out.
        Room.call("RecToClassroom", "recID", "2", "newRoomID", roomID);
        Room.enter(phone);
        phone.tap("rl_wk");
        assertTrue(phone.waitFor(() -> phone.find("tv_video_name").size() == 1));
        assertEquals("三角形内角和", phone.text("tv_video_name"));

        phone.tap("rl_lz_weike");
        assertEquals("无法通过验证，请重新登录账号！", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof ClassroomWeiKeActivity);
        assertTrue(App.getAllWeikeMo().isEmpty());

        phone.tap("rl_xxwk");
        assertEquals(0, ((ListView) phone.view("list_view", 1)).getCount());
        assertEquals(0, phone.find("tv_video_name").size());

        phone.tap("rl_kthg_back");
        assertTrue(phone.top() instanceof JSXQActivity);
        // One room screen: back leaves it.
        assertEquals("== (the app has closed) ==\n", phone.back().screen());
    }
}
