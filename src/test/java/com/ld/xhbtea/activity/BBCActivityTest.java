/*
 * Seeds a room with 16 notices through the server, then exercises the notice list: paging,
 * posting, editing and deleting. shown() counts the items the list's adapter holds, and
 * listShows() requires the list screen to be on top with exactly one view showing the given text.
 */
package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ld.xhbtea.Room;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class BBCActivityTest {

    private final Phone phone = new Phone();

    private int shown() {
        return ((SwipeMenuRecyclerView) phone.view("ycl", 1)).getOriginAdapter().getItemCount();
    }

    private boolean listShows(String notice) {
        return phone.top() instanceof BBCActivity && phone.find(notice).size() == 1;
    }

    @Test
    public void pagesPostsEditsAndDeletesNotices() {
        String roomID = Room.create("初二三班", "").get("roomID").getAsString();
        for (int i = 1; i <= 16; i++) {
            Room.call("submitBBC", "roomID", roomID, "mContent", "公告" + i);
        }
        Room.enter(phone);
        phone.tap("rl_bbc");
        // The first page holds 15 of the 16 notices, with the newest, "公告16", among them.
        assertTrue(phone.waitFor(() -> shown() == 15 && listShows("公告16")));

        phone.tap("rl_send_bbc").tap("tv_bbc_send");
        assertEquals("请书写公告内容", ShadowToast.getTextOfLatestToast());
        phone.type("ev_bbc", "明天考试").tap("tv_bbc_send");
        // Posting adds a notice, so the server holds 16 + 1 = 17.
        assertTrue(phone.waitFor(() -> listShows("明天考试")));

        phone.tap("明天考试");
        assertEquals("编辑公告", phone.text("tv_fbgg_title"));
        assertEquals("明天考试", phone.text("ev_bbc"));
        phone.type("ev_bbc", "后天考试").tap("tv_bbc_send");
        assertTrue(phone.waitFor(() -> listShows("后天考试")));
        // Editing rewrites the posted notice instead of adding one, so the count stays at 17.
        assertEquals(17, ApiServer.get().table("notices").size());

        phone.tap("后天考试").tap("tv_bbc_qx");
        assertTrue(phone.waitFor(() -> listShows("公告16")));
        assertEquals(0, phone.find("后天考试").size());
        // Deleting from the edit screen removes it, leaving the 16 seeded notices.
        assertEquals(16, ApiServer.get().table("notices").size());

        // Scrolling loads the next page, which adds the last of the 16 notices, the oldest one,
        // "公告1".
        phone.scroll("ycl");
        assertTrue(phone.waitFor(() -> shown() == 16 && listShows("公告1")));
    }
}
