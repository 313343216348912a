/*
 * Checks the friends screen: the group row, friends sorted and lettered by initial, and the A-Z
 * bar jumping to a letter. It also covers swipe-to-delete with a confirm dialog, a row opening the
 * friend's page, and the add-friend path. Two extra students are invited through ApiServer, which
 * makes the list long enough that some rows start off screen.
 */
package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.ld.xhbtea.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;
import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class MyFriendsActivityTest {

    private final Phone phone = new Phone();

    /**
     * Collects the text of each view with that ID that Phone finds, in the order Phone returns
     * them.
     */
    private List<String> texts(String idName) {
        List<String> texts = new ArrayList<>();
        for (View view : phone.find(idName)) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        return texts;
    }

    /** Touches the A-Z bar on a letter. */
    private void touchLetter(char letter) {
        View bar = phone.view("quickIndexBar", 1);
        // Splits the bar's height into 27 equal bands and aims at the middle of the letter's band.
        // For example, 'C' on a bar 540 pixels high gives y = 540 * 2.5 / 27 = 50.
        float y = bar.getHeight() * (letter - 'A' + 0.5f) / 27;
        // A down and an up at the same point make one complete touch.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
    }

    @Test
    public void listsGroupAndSortedFriendsJumpsDeletesAndOpensRows() {
        Session.logIn();
        for (String id : new String[]{"800014", "800015"}) {
            ApiServer.get().call("invitedToTClass", "uid", Session.UID, "Token", ApiServer.get().token(Session.UID), "StudID", id);
        }
        phone.launch().tap("rl_xx").tap("rl_stu");
        assertTrue(phone.waitFor(() -> phone.find("item_my_friends_name").size() > 2));
        assertEquals("[李助教]", texts("item_jg_friends_name").toString());
        // Server order is 张 陈 刘 赵 孙; shown by initial: C L S Z Z.
        assertEquals("[陈小红, 刘小刚, 孙小强]", texts("item_my_friends_name").subList(0, 3).toString());
        assertEquals("[C, L, S]", texts("item_my_friends_letter").subList(0, 3).toString());
        // 赵小丽 is not yet in view, so finding it after the jump below shows the bar really scrolled
        // the list.
        assertTrue(phone.find("赵小丽").isEmpty());

        touchLetter('Z');
        assertTrue(phone.waitFor(() -> phone.find("赵小丽").size() == 1));
        touchLetter('C');
        assertTrue(phone.waitFor(() -> phone.find("陈小红").size() == 1));

        // Deleting needs the swipe to reveal the button, then the dialog's confirm.
        phone.swipe("陈小红", 1).tap("删除", 1).tap("tv_confirm");
        assertTrue(phone.waitFor(() -> phone.find("陈小红").isEmpty()));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The deleted friend's ID "12" must also be gone from the account's friends on the server.
        assertFalse(ApiServer.get().account(Session.UID).get("friends").toString().contains("\"12\""));
        assertEquals("[L, S, Z]", texts("item_my_friends_letter").subList(0, 3).toString());

        // After the delete, row 1 is 刘小刚, so his page is the one that opens.
        phone.tap("item_my_friends_name", 1);
        assertTrue(phone.top() instanceof FriendsMessageActivity);
        assertEquals("刘小刚", phone.text("tv_fm_name"));
        assertEquals("ID:800013", phone.text("tv_fm_id"));
        phone.tap("ll_fm_back");
        assertTrue(phone.top() instanceof MyFriendsActivity);

        phone.tap("rl_myfr_add");
        assertTrue(phone.top() instanceof AddFriendActivity);
        phone.tap("rl_addfr_qx").tap("ll_xsbtd");
        assertTrue(phone.top() instanceof XSBTDActivity);
        phone.tap("bt_fxx");
        assertTrue(phone.top() instanceof XSBTDLTActivity);
    }
}
