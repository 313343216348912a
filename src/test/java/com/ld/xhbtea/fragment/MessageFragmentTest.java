/*
 * Checks the messages tab. One test checks the system and notice counts, the invitations loaded
 * page by page, and joining a student's room from an invitation, then returning to the tab. The
 * other test checks that leaving before the messages arrive drops the reply and leaves the Mine
 * tab working.
 */
package com.ld.xhbtea.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.abc.live.ABCLiveUIHelp;
import com.abcpen.open.api.model.RoomMo;
import com.google.gson.JsonObject;
import com.ld.xhbtea.R;
import com.ld.xhbtea.Session;
import com.ld.xhbtea.activity.TeaClassroomActivity;
import com.ld.xhbtea.activity.XHBTeaXKTActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    private final Phone phone = new Phone();

    private int invitations() {
        // As with the other paged lists, one footer row is subtracted from the adapter count.
        return ((RecyclerView) phone.view("ycl", 1)).getAdapter().getItemCount() - 1;
    }

    @Test
    public void showsCountsAndInvitationsPageByPageAndJoinsAStudentsRoom() {
        // Adds 15 invitations from user 12 to the logged-in teacher, with IDs 10 to 24 and
        // messages numbered 0 to 14.
        for (int i = 0; i < 15; i++) {
            JsonObject invite = new JsonObject();
            invite.addProperty("ID", "" + (10 + i));
            invite.addProperty("UID", Session.UID);
            invite.addProperty("From", "12");
            invite.addProperty("msg", "第" + i + "题");
            ApiServer.get().add("invites", invite);
        }
        Session.logIn();
        phone.launch().tap("rl_xx");
        // The title total is 23: the 3 system messages, the 3 notices and all 17 invitations.
        assertTrue(phone.waitFor(() -> phone.text("tv_title").equals("消息(23)")));
        assertEquals("系统维护通知", phone.text("tv_xtxx_text"));
        assertEquals("3", phone.text("bt_xtxx_num"));
        assertEquals("假期通知", phone.text("tv_tz_text"));
        assertEquals("3", phone.text("bt_tz_num"));
        assertEquals(15, invitations());
        // The last invitation added comes first in the list.
        assertEquals("第14题", phone.text("item_message_msg"));

        phone.scroll("ycl");
        // One scroll loads the remaining two invitations to reach 17; a further scroll adds
        // nothing.
        assertTrue(phone.waitFor(() -> invitations() == 17));
        phone.scroll("ycl");
        assertEquals(17, invitations());

        ((RecyclerView) phone.view("ycl", 1)).scrollToPosition(16);
        phone.settle();
        int last = phone.find("item_message_join").size();
        assertEquals("张小明", ((TextView) phone.view("item_message_name", last)).getText().toString());
        // The student's room has its host (role 2) beside the one who joins, so it shows; closing it comes back here.
        phone.tap("item_message_join", last);
        assertTrue(phone.top() instanceof XHBTeaXKTActivity);
        RoomMo room = (RoomMo) phone.top().getIntent().getSerializableExtra(ABCLiveUIHelp.EXTRA_ROOM);
        assertEquals("800011", room.room_id);
        phone.tap("关闭");
        assertTrue(phone.waitFor(() -> phone.top() instanceof TeaClassroomActivity && phone.find("ll_xtxx").size() == 1));
        // The host-not-in toast must not have been shown at any point.
        assertFalse(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.abc_host_not_in)));
        assertEquals("消息(23)", phone.text("tv_title"));
    }

    @Test
    public void leavingTheTabBeforeTheMessagesArriveDropsTheReply() throws InterruptedException {
        Session.logIn();
        phone.launch();
        // The messages tab opens and is left for Mine while this thread holds the server's lock;
        // the Mine tab must still fill in its own profile afterwards.
        synchronized (ApiServer.get()) {
            phone.tap("rl_xx").tap("rl_mine");
        }
        Thread.sleep(300);
        phone.settle();
        assertTrue(phone.waitFor(() -> phone.text("tv_mine_name").equals("王老师")));
    }
}
