/*
 * Checks the notice list first as a guest, then as a teacher. A guest who opens notices gets a
 * dialog, and confirming it leads to the login form. After logging in, the same tab shows the
 * notices, loaded a page at a time as the list scrolls. Fifteen notices are added to the msgs
 * table for the teacher before the app starts.
 */
package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ld.xhbtea.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;
import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class InformActivityTest {

    private final Phone phone = new Phone();

    private int rows() {
        // Takes one off the adapter's count, so 15 notices read as 15 while the adapter holds 16
        // items.
        return ((RecyclerView) phone.view("rv_inform", 1)).getAdapter().getItemCount() - 1;
    }

    @Test
    public void aGuestGetsTheLoginPromptAndTheTeacherTheNoticesPageByPage() {
        for (int i = 0; i < 15; i++) {
            JsonObject notice = new JsonObject();
            notice.addProperty("ID", "" + (200 + i));
            notice.addProperty("UID", Session.UID);
            // Notices are stored with t set to "1"; the system message test uses "0" in the same
            // table.
            notice.addProperty("t", "1");
            notice.addProperty("Title", "通知" + i);
            notice.addProperty("Content", "内容" + i);
            notice.addProperty("CreateTime", "2024-04-01 08:00:00");
            ApiServer.get().add("msgs", notice);
        }
        phone.launch().tap("rl_xx").tap("ll_tz");
        assertEquals("请先登录后再操作。", phone.text("tv_body"));
        phone.tap("tv_confirm");
        phone.type("et_login_account", "800001").type("et_login_pwd", "123456").tap("bt_login");
        assertTrue(phone.waitFor(() -> phone.top() instanceof TeaClassroomActivity));

        phone.tap("rl_xx").tap("ll_tz");
        assertTrue(phone.top() instanceof InformActivity);
        assertTrue(phone.waitFor(() -> rows() == 15));
        assertEquals(1, phone.find("通知14\n内容14\n2024-04-01 08:00:00").size());
        phone.scroll("rv_inform");
        // The count grows from 15 to 18, so the server's list for this teacher holds more than the
        // notices added here.
        assertTrue(phone.waitFor(() -> rows() == 18));
    }
}
