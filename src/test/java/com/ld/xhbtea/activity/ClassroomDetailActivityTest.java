/*
 * Checks the classroom detail screen's tabs: the talk tab in fl_crd, whose own child fragments in
 * fl_talk switch between chat and members, and the notices tab, which starts the notice editor.
 * The second test holds the stub server object's lock while it taps into the notices tab and back,
 * then sleeps and settles, and checks that the late reply leaves the talk tab in place.
 */
package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.Gson;
import com.ld.xhbtea.R;
import com.ld.xhbtea.Room;
import com.ld.xhbtea.bean.BBCBean;
import com.ld.xhbtea.fragment.BBCFragment;
import com.ld.xhbtea.fragment.StudentsFragment;
import com.ld.xhbtea.fragment.TalkFragment;
import com.ld.xhbtea.fragment.TalkingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;
import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class ClassroomDetailActivityTest {

    private final Phone phone = new Phone();
    private final ApiServer server = ApiServer.get();

    /** The fragment in fl_crd, or in the talk tab's fl_talk. */
    private Fragment in(int container) {
        // Nested containers belong to the tab's child fragment manager, so asking for fl_talk
        // works only while the talk tab fills fl_crd.
        Fragment tab = phone.top().getFragmentManager().findFragmentById(R.id.fl_crd);
        return container == R.id.fl_crd ? tab : tab.getChildFragmentManager().findFragmentById(container);
    }

    @Test
    public void tabsShowTheRoomsTalkStudentsAndNotices() {
        String roomID = Room.create("数学", "|11|12|").get("roomID").getAsString();
        Room.call("submitBBC", "roomID", roomID, "mContent", "明天考试");
        // The last row in the notices table is the notice submitted just above.
        String noticeID = server.table("notices").get(server.table("notices").size() - 1).getAsJsonObject().get("ID").getAsString();
        Room.enter(phone);
        phone.start(new Intent(phone.top(), ClassroomDetailActivity.class));
        // Kept so the test can later read which activities this screen started for result.
        Activity detail = phone.top();
        assertTrue(in(R.id.fl_crd) instanceof TalkFragment);
        assertTrue(in(R.id.fl_talk) instanceof TalkingFragment);

        phone.tap("rl_cy");
        assertTrue(in(R.id.fl_talk) instanceof StudentsFragment);
        ListView students = (ListView) phone.view("lv_students_fm", 1);
        assertTrue(phone.waitFor(() -> students.getCount() == 2));
        // Each member row is the nickname, two spaces and "ID:" followed by the display ID.
        assertEquals(server.account("11").get("NickName").getAsString() + "  ID:800011", students.getItemAtPosition(0));
        phone.tap("tv_add_student");
        assertTrue(phone.top() instanceof ClassroomAddStudentsActivity);
        // The add-student screen is started with request code 1, and the notice editor below with
        // request code 2.
        assertEquals(1, shadowOf(detail).getNextStartedActivityForResult().requestCode);
        phone.back().tap("rl_ql");
        assertTrue(in(R.id.fl_talk) instanceof TalkingFragment);
        // The add-student button exists only in the members fragment.
        assertEquals(0, phone.find("tv_add_student").size());

        phone.tap("tv_crd_bbc");
        assertTrue(in(R.id.fl_crd) instanceof BBCFragment);
        assertNull(phone.top().getFragmentManager().findFragmentById(R.id.fl_talk));
        assertTrue(phone.waitFor(() -> phone.find("item_bbc_content").size() == 1));
        assertEquals("明天考试", phone.text("item_bbc_content"));
        phone.tap("item_bbc_content");
        assertTrue(phone.top() instanceof SendBBCActivity);
        // BBCData carries the tapped notice as JSON, so its ID identifies the notice being edited.
        BBCBean notice = new Gson().fromJson(phone.top().getIntent().getStringExtra("BBCData"), BBCBean.class);
        assertEquals(noticeID, notice.getID());
        assertEquals(2, shadowOf(detail).getNextStartedActivityForResult().requestCode);

        phone.back().tap("rl_send_bbc");
        assertTrue(phone.top() instanceof SendBBCActivity);
        // The new-notice button passes an empty BBCData, which the editor treats as a new notice.
        assertEquals("", phone.top().getIntent().getStringExtra("BBCData"));
    }

    @Test
    public void leavingTheNoticesBeforeTheyArriveDropsTheReply() throws InterruptedException {
        Room.create("数学", "");
        Room.enter(phone);
        phone.start(new Intent(phone.top(), ClassroomDetailActivity.class));
        synchronized (server) {
            phone.tap("tv_crd_bbc").tap("tv_crd_talk");
        }
        // Gives the background request time to finish before settle runs the main-thread work it
        // queued.
        Thread.sleep(300);
        phone.settle();
        assertTrue(in(R.id.fl_crd) instanceof TalkFragment);
    }
}
