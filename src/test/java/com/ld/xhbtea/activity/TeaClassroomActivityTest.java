package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.graphics.Color;
import android.widget.TextView;

import com.ld.xhbtea.R;
import com.ld.xhbtea.Session;
import com.ld.xhbtea.fragment.ClassroomListFragment;
import com.ld.xhbtea.fragment.MessageFragment;
import com.ld.xhbtea.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class TeaClassroomActivityTest {

    private final Phone phone = new Phone();

    private Fragment shown() {
        return phone.top().getFragmentManager().findFragmentById(R.id.fl_tea_classroom);
    }

    private int colour(String idName) {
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
        assertTrue(phone.waitFor(() -> phone.text("tv_title").equals("消息(8)")));

        phone.tap("rl_mine");
        assertTrue(shown() instanceof MineFragment);
        assertEquals(Color.parseColor("#0285fc"), colour("tv_mine"));
        assertEquals(Color.parseColor("#c1c7cd"), colour("tv_xx"));
        assertEquals(1, phone.find("tv_title_mine").size());
        assertEquals(0, phone.find("tv_title").size());
    }
}
