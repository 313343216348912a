/*
 * Opens the settings screen from the mine tab, opens About and backs out of it. It then checks
 * that the settings back button returns to the classroom screen on the mine tab, whose own title
 * shows.
 */
package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ld.xhbtea.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Phone phone = new Phone();

    @Test
    public void opensAboutAndGoesBackToTheMineTab() {
        Session.logIn();
        phone.launch().tap("rl_mine").tap("rl_setting");
        assertTrue(phone.top() instanceof SettingsActivity);
        phone.tap("tv_settings_about");
        assertTrue(phone.top() instanceof AboutXhbActivity);
        phone.back().tap("ll_settings_back");
        assertTrue(phone.top() instanceof TeaClassroomActivity);
        assertEquals("我的", phone.text("tv_title_mine"));
    }
}
