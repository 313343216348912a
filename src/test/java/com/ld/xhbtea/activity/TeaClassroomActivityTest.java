/*
 * Checks the main screen. A guest sees the classroom tab with the empty-room view and is sent to
 * login when adding a room. The tabs swap the fragment in fl_tea_classroom and recolour their
 * labels. At start-up the push ID goes to the account at once, while the usage record waits for a
 * saved state and is sent on the next start.
 */
package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.ld.xhbtea.R;
import com.ld.xhbtea.Session;
import com.ld.xhbtea.fragment.ClassroomListFragment;
import com.ld.xhbtea.fragment.MessageFragment;
import com.ld.xhbtea.fragment.MineFragment;
import com.ld.xhbtea.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;
import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class TeaClassroomActivityTest {

    private final Phone phone = new Phone();

    /**
     * Returns the fragment now in the tab container, which tells which tab is shown.
     */
    private Fragment shown() {
        return phone.top().getFragmentManager().findFragmentById(R.id.fl_tea_classroom);
    }

    private int colour(String idName) {
        // Returns the colour of the first matching label; the selected tab is #0285fc and the
        // others are #c1c7cd.
        return ((TextView) phone.view(idName, 1)).getCurrentTextColor();
    }

    @Test
    public void launchShowsTheClassroomTabAndAsksAGuestToLogIn() {
        phone.launch();
        assertTrue(phone.top() instanceof TeaClassroomActivity);
        assertTrue(shown() instanceof ClassroomListFragment);
        assertEquals(1, phone.find("rl_noclassroom").size());

        phone.tap("rl_title_add");
        assertEquals("请先登录后再操作。", phone.text("tv_body"));
        phone.tap("tv_confirm");
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @Test
    public void tabsShowMessagesAndMine() {
        Session.logIn();
        phone.launch().tap("rl_xx");
        assertTrue(shown() instanceof MessageFragment);
        assertEquals(Color.parseColor("#0285fc"), colour("tv_xx"));
        assertEquals(Color.parseColor("#c1c7cd"), colour("tv_classroom"));
        // The title waits for the message count from the server; 8 is what ApiServer returns for
        // this account.
        assertTrue(phone.waitFor(() -> phone.text("tv_title").equals("消息(8)")));

        phone.tap("rl_mine");
        assertTrue(shown() instanceof MineFragment);
        assertEquals(Color.parseColor("#0285fc"), colour("tv_mine"));
        assertEquals(Color.parseColor("#c1c7cd"), colour("tv_xx"));
        assertEquals(1, phone.find("tv_title_mine").size());
        // The mine tab uses its own title view, so the general title is gone.
        assertEquals(0, phone.find("tv_title").size());
    }

    @Test
    public void startUpSendsThePushIdAndTheUsageRecordOnceAfterASavedState() {
        Context app = Session.logIn();
        phone.launch();
        assertTrue(phone.waitFor(() -> ApiServer.get().account(Session.UID).has("pushID")));
        // The push ID sent is the RegistrationID stored in the app.
        assertEquals(Utils.getValue(app, "RegistrationID"), ApiServer.get().account(Session.UID).get("pushID").getAsString());
        // No usage record goes out on a first start without a saved state.
        assertFalse(ApiServer.get().account(Session.UID).has("used"));

        // The system saves the screen's state as the app leaves the screen; the next start sends the record.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(phone.top(), new Bundle());
        // APPNum marks a record waiting to be sent; the next launch sends it as used = 1 and
        // clears APPNum to empty.
        assertEquals("1", Utils.getValue(app, "APPNum"));
        phone.launch();
        assertTrue(phone.waitFor(() -> Utils.getValue(app, "APPNum").isEmpty()));
        assertEquals(1, ApiServer.get().account(Session.UID).get("used").getAsInt());
    }
}
