/*
 * Binds a new phone number from settings: a 10-digit number is refused, an 11-digit one starts the
 * countdown and gets a code, a 5-character password is refused, and a 6-character one completes
 * the binding, after which the server accepts that phone and password at login.
 */
package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ld.xhbtea.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class BindingPhoneActivityTest {

    private final Phone phone = new Phone();

    @Test
    public void bindsANewPhoneWithItsCodeAndAPassword() {
        Session.logIn();
        phone.launch().tap("rl_mine").tap("rl_setting").tap("tv_settings_phone");
        assertTrue(phone.top() instanceof BindingPhoneActivity);
        phone.type("et_binding_phone", "1390000009").tap("tv_binding_get_code");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        phone.type("et_binding_phone", "13900000099").tap("tv_binding_get_code");
        // The button shows the countdown as soon as it is tapped, before the server's reply
        // produces the toast.
        assertTrue(phone.text("tv_binding_get_code").endsWith("秒后重新获取"));
        assertTrue(phone.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        // The code comes from the stub server, which keeps the last code sent to each number.
        phone.type("et_binding_code", ApiServer.get().verifyCode("13900000099")).type("et_binding_password", "65432").tap("bt_binding_qr");
        assertEquals("密码至少为6位!", ShadowToast.getTextOfLatestToast());

        phone.type("et_binding_password", "654321").tap("bt_binding_qr");
        assertTrue(phone.waitFor(() -> phone.top() instanceof TeaClassroomActivity));
        // Logging in with the new phone and password returns Flag "0".
        assertEquals("0", ApiServer.get().call("login", "account", "13900000099", "pwd", "654321").get("Flag").getAsString());
    }
}
