/*
 * Walks the add-friend flow from the messages tab: taps that keep the screen open, a refused empty
 * search, a phone search that finds one user, that user's profile, and a friend request after
 * which the toast and the server record show the user added at once.
 */
package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ld.xhbtea.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class AddFriendActivityTest {

    private final Phone phone = new Phone();

    @Test
    public void findsAUserByPhoneAndInvitesThem() {
        Session.logIn();
        phone.launch().tap("rl_xx").tap("rl_title_add");
        assertTrue(phone.top() instanceof AddFriendActivity);
        phone.tap("rl_addfr_qx").tap("ll_ss");
        assertTrue(phone.top() instanceof AddFriendActivity);

        ((TextView) phone.view("et_ss_friend", 1)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("ID号/手机号不能为空！", ShadowToast.getTextOfLatestToast());
        phone.type("et_ss_friend", "13900000014").tap("ll_ss");
        // The search reply arrives asynchronously, so the test waits for exactly one result row.
        assertTrue(phone.waitFor(() -> phone.find("tv_user_name").size() == 1));
        assertEquals("ID:800014", phone.text("tv_user_id"));

        phone.tap("tv_user_name");
        assertTrue(phone.top() instanceof UserMessageActivity);
        assertEquals("赵小丽", phone.text("tv_user_name"));
        assertEquals("ID:800014", phone.text("tv_user_id"));
        assertEquals("13900000014", phone.text("tv_user_phone"));
        assertEquals(1, phone.find("iv_mine_tx").size());

        phone.tap("bt_add_friend").type("et_friend_verify_msg", "你好").tap("bt_friend_verify_send");
        assertTrue(phone.waitFor(() -> "邀请已发送，对方已成为您的好友".equals(ShadowToast.getTextOfLatestToast())));
        // The found user has UID 14 (ID 800014), so the teacher's friends list on the server now
        // holds "14".
        assertTrue(ApiServer.get().account(Session.UID).get("friends").toString().contains("\"14\""));
    }
}
