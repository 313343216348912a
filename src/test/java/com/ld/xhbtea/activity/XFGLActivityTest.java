/*
 * Tests the credit screen. One test checks the balance, the recharge web page address and the
 * records list loaded page by page. The other test checks that a records reply arriving after the
 * user has left is dropped.
 */
package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.ld.xhbtea.Room;
import com.ld.xhbtea.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;
import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class XFGLActivityTest {

    private final Phone phone = new Phone();

    /** Records, the list's load-more footer not counted. */
    private int records() {
        // The adapter counts one footer row after the records, so one is subtracted; with 15
        // records loaded, getItemCount returns 16.
        return ((RecyclerView) phone.view("ycl", 1)).getAdapter().getItemCount() - 1;
    }

    @Test
    public void showsTheRechargePageAndTheRecordsPageByPage() {
        // Thirteen one-minute classes: sixteen records with the seed's three.
        String roomID = Room.create("初二三班", "").get("roomID").getAsString();
        // Each class of one minute costs one credit: the 13 classes added to the 3 seeded records
        // make 16 records, and the balance shown below is 87.
        for (int i = 0; i < 13; i++) {
            Room.call("comingAVLive", "roomID", roomID, "recFlag", "0");
            Room.call("exitAVLive", "roomID", roomID);
        }
        Session.logIn();
        phone.launch().tap("rl_mine");
        assertTrue(phone.waitFor(() -> phone.text("tv_userxb").equals("学分87")));
        phone.tap("rl_userxb");
        assertEquals("学分87", phone.text("tv_xf_num"));
        WebView page = (WebView) phone.view("wv_czjl", 1);
        assertTrue(phone.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null));
        // The expected address is the API base with "api/t20/" replaced by the recharge page path
        // and uid 1.
        assertEquals(ApiServer.get().baseUrl().replace("api/t20/", "pages/recharge.html?uid=1"), shadowOf(page).getLastLoadedUrl());

        phone.tap("rl_xfkj");
        // The first page holds 15 of the 16 records, and the newest record, a one-minute class
        // costing one credit, comes first.
        assertTrue(phone.waitFor(() -> records() == 15));
        assertEquals("上课1分钟", phone.text("item_xfjl_title"));
        assertEquals("-1学分", phone.text("item_xfjl_content"));
        phone.scroll("ycl");
        // One scroll loads the 16th record; the second scroll must add nothing, because the server
        // has no more records.
        assertTrue(phone.waitFor(() -> records() == 16));
        phone.scroll("ycl");
        assertEquals(16, records());
    }

    @Test
    public void leavingTheRecordsBeforeTheyArriveDropsTheReply() throws InterruptedException {
        Session.logIn();
        phone.launch().tap("rl_mine").tap("rl_userxb");
        // While this thread holds the server object's lock, the taps open the records tab and then
        // move to the other tab; the sleep and settle then let any late reply be handled before
        // the test checks that no record row appeared.
        synchronized (ApiServer.get()) {
            phone.tap("rl_xfkj").tap("rl_xfzj");
        }
        Thread.sleep(300);
        phone.settle();
        assertTrue(phone.find("item_xfjl_title").isEmpty());
    }
}
