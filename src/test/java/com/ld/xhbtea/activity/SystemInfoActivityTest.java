/*
 * Checks the system message list. Fifteen messages are added for the teacher, and the list loads
 * them. A failed next page shows the network toast, and a later scroll loads that page. A row then
 * opens its message page in a WebView.
 */
package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.ld.xhbtea.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;
import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoActivityTest {

    private final Phone phone = new Phone();

    private int rows() {
        // Takes one off the adapter's count, so 15 messages read as 15 while the adapter holds 16
        // items.
        return ((RecyclerView) phone.view("ycl", 1)).getAdapter().getItemCount() - 1;
    }

    @Test
    public void listsSystemMessagesPageByPageAndARowOpensItsPage() {
        for (int i = 0; i < 15; i++) {
            JsonObject msg = new JsonObject();
            msg.addProperty("ID", "" + (200 + i));
            msg.addProperty("UID", Session.UID);
            // System messages use t "0" in the same msgs table the notice test fills with "1".
            msg.addProperty("t", "0");
            msg.addProperty("Title", "消息" + i);
            ApiServer.get().add("msgs", msg);
        }
        Session.logIn();
        phone.launch().tap("rl_xx").tap("ll_xtxx");
        assertTrue(phone.waitFor(() -> rows() == 15));
        assertEquals("消息14", phone.text("item_system_info_title"));
        // The first page is already shown, so only the next-page request meets this failure.
        ApiServer.get().fail("getSysMsg0");
        phone.scroll("ycl");
        assertTrue(phone.toasts().startsWith("toast: 网络连接失败，请稍后重试\n"));
        // The retry below must succeed, so this call comes before it.
        ApiServer.get().fail();
        ((RecyclerView) phone.view("ycl", 1)).scrollToPosition(0);
        phone.settle().scroll("ycl");
        assertTrue(phone.waitFor(() -> rows() == 18));

        ((RecyclerView) phone.view("ycl", 1)).scrollToPosition(0);
        // Row 2 is message 13, ID 213, so its page is 213.html under pages/msg.
        phone.settle().tap("item_system_info_title", 2);
        assertTrue(phone.top() instanceof SystemInfoDetailActivity);
        WebView page = (WebView) phone.view("wv_system_info", 1);
        assertEquals(ApiServer.get().baseUrl().replace("api/t20/", "pages/msg/213.html"), shadowOf(page).getLastLoadedUrl());
        phone.tap("rl_systeminfo_back");
        assertTrue(phone.top() instanceof SystemInfoActivity);
    }
}
