/*
 * Starts TalkActivity as a logged-in teacher and checks that the talk fragment fills its
 * container. It then opens the class members screen with rl_bjcy and checks that back returns to
 * the talk screen.
 */
package com.ld.xhbtea.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ld.xhbtea.R;
import com.ld.xhbtea.Session;
import com.ld.xhbtea.fragment.TalkingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class TalkActivityTest {

    private final Phone phone = new Phone();

    @Test
    public void showsTheTalkAndOpensTheClassMembers() {
        phone.start(new Intent(Session.logIn(), TalkActivity.class));
        assertTrue(phone.top().getFragmentManager().findFragmentById(R.id.fl_talk) instanceof TalkingFragment);

        phone.tap("rl_bjcy");
        assertTrue(phone.top() instanceof StudentsActivity);
        phone.back();
        assertTrue(phone.top() instanceof TalkActivity);
    }
}
