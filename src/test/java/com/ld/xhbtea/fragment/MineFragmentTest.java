/*
 * Tests the Mine tab. One test covers a logged-in teacher's profile, the room and student totals,
 * the avatar and QR images, and the QR popup. Another checks that a late profile reply is dropped
 * once a row has opened another screen. The last checks that a guest is asked to log in for some
 * rows while others open freely.
 */
package com.ld.xhbtea.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ld.xhbtea.Room;
import com.ld.xhbtea.Session;
import com.ld.xhbtea.activity.InstructionsActivity;
import com.ld.xhbtea.activity.KeFuActivity;
import com.ld.xhbtea.activity.LoginActivity;
import com.ld.xhbtea.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;
import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private final Phone phone = new Phone();

    /** The picture Glide loaded into the view (until then the view shows none). */
    private boolean loaded(String idName) {
        return ((ImageView) phone.view(idName, 1)).getDrawable() instanceof GlideDrawable;
    }

    @Test
    public void showsTheProfileAndTheQrPopupClosesOnATap() {
        Room.create("初二三班", "|11|12|");
        Room.create("初二四班", "|12|13|");
        Session.logIn();
        phone.launch().tap("rl_mine");
        assertTrue(phone.waitFor(() -> phone.text("tv_mine_name").equals("王老师")));
        assertEquals("ID:800001", phone.text("tv_mine_id"));
        assertEquals("学分100", phone.text("tv_userxb"));
        // The two rooms list members |11|12| and |12|13|. Student 12 is counted once, so there are
        // 3 students: 11, 12 and 13.
        assertEquals("教室2间——学员3人", phone.text("tv_mine_msg"));
        assertTrue(phone.waitFor(() -> loaded("iv_mine_tx") && loaded("iv_mine_ewm")));

        // Tapping the QR image opens a popup with the profile; tapping the popup's root closes it.
        phone.tap("iv_mine_ewm");
        assertEquals("王老师", phone.text("tv_user_name"));
        assertEquals("800001", phone.text("tv_user_id"));
        assertTrue(phone.waitFor(() -> loaded("civ_user_tx") && loaded("iv_user_ewm")));
        phone.tap("rl_pop_user_data");
        assertTrue(phone.find("rl_pop_user_data").isEmpty());
    }

    @Test
    public void aRowThatClosesTheScreenBeforeTheProfileArrivesDropsTheReply() throws InterruptedException {
        Session.logIn();
        phone.launch();
        // Settings opens while this thread holds the server's lock, so the profile reply comes
        // later and must leave SettingsActivity on top.
        synchronized (ApiServer.get()) {
            phone.tap("rl_mine").tap("rl_setting");
        }
        Thread.sleep(300);
        phone.settle();
        assertTrue(phone.top() instanceof SettingsActivity);
    }

    @Test
    public void aGuestGetsTheLoginPromptWhileServiceAndInstructionsOpen() {
        phone.launch().tap("rl_mine");
        // Each of these four rows shows the login dialog to a guest; cancelling closes it before
        // the next row is tapped.
        for (String row : new String[]{"rl_userdata", "rl_kthg", "rl_wdwk", "rl_userxb"}) {
            phone.tap(row);
            assertEquals("请先登录后再操作。", phone.text("tv_body"));
            phone.tap("tv_cancel");
        }
        // The service and instructions rows open without a login.
        phone.tap("rl_kflx");
        assertTrue(phone.top() instanceof KeFuActivity);
        phone.back().tap("rl_sysm");
        assertTrue(phone.top() instanceof InstructionsActivity);
        // Confirming the dialog leads to the login screen.
        phone.back().tap("rl_userdata").tap("tv_confirm");
        assertTrue(phone.top() instanceof LoginActivity);
    }
}
