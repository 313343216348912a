package com.ld.xhbtea.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;
import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    private final Phone phone = new Phone();

    private int invitations() {
        return ((RecyclerView) phone.view("ycl", 1)).getAdapter().getItemCount() - 1;
    }

    @Test
    public void showsCountsAndInvitationsPageByPageAndJoiningReturnsToThisTab() {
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
        assertTrue(phone.waitFor(() -> phone.text("tv_title").equals("消息(23)")));
        assertEquals("系统维护通知", phone.text("tv_xtxx_text"));
        assertEquals("3", phone.text("bt_xtxx_num"));
        assertEquals("假期通知", phone.text("tv_tz_text"));
        assertEquals("3", phone.text("bt_tz_num"));
        assertEquals(15, invitations());
        assertEquals("第14题", phone.text("item_message_msg"));

        phone.scroll("ycl");
        assertTrue(phone.waitFor(() -> invitations() == 17));
        phone.scroll("ycl");
        assertEquals(17, invitations());

        ((RecyclerView) phone.view("ycl", 1)).scrollToPosition(16);
        phone.settle();
        int last = phone.find("item_message_join").size();
        assertEquals("张小明", ((TextView) phone.view("item_message_name", last)).getText().toString());
        List<Activity> opened = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                opened.add(activity);
            }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
        // The student's room knows only the one who joins (role 1, no host), so it says so and leaves.
        phone.tap("item_message_join", last);
        assertTrue(opened.get(0) instanceof XHBTeaXKTActivity);
        RoomMo room = (RoomMo) opened.get(0).getIntent().getSerializableExtra(ABCLiveUIHelp.EXTRA_ROOM);
        assertEquals("800011", room.room_id);
        assertTrue(phone.waitFor(() -> phone.top() instanceof TeaClassroomActivity && phone.find("ll_xtxx").size() == 1));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.abc_host_not_in), ShadowToast.getTextOfLatestToast());
        assertEquals("消息(23)", phone.text("tv_title"));
    }
}
