/*
 * Checks that the about screen loads a url made from the stub server's base url with "api/t20/"
 * replaced by "pages/about.html", and that a token the server does not know sends the user to the
 * login screen and clears the stored UID.
 */
package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.ld.xhbtea.Session;
import com.ld.xhbtea.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;
import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class AboutXhbActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final Phone phone = new Phone();

    @Test
    public void loadsTheAboutPageAndAnUnknownTokenOpensLogin() {
        Session.logIn();
        phone.start(new Intent(app, AboutXhbActivity.class));
        WebView page = (WebView) phone.view("wv_about_xhb", 1);
        // The page is loaded asynchronously, so the test waits for a url before comparing it.
        assertTrue(phone.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null));
        assertEquals(ApiServer.get().baseUrl().replace("api/t20/", "pages/about.html"), shadowOf(page).getLastLoadedUrl());

        // The server never issued "gone", so the page request is rejected as an unknown token.
        Utils.putValue(app, "TOKEN", "gone");
        phone.start(new Intent(app, AboutXhbActivity.class));
        assertTrue(phone.waitFor(() -> phone.top() instanceof LoginActivity));
        assertEquals("", Utils.getValue(app, "UID"));
    }
}
