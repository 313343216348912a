/*
 * Puts the seed teacher's UID, a token issued by the stub server for that UID, and "t" into the
 * app's key-value store, so activities started afterwards act as signed in.
 */
package com.ld.xhbtea;

import android.content.Context;

import com.ld.xhbtea.utils.Utils;

import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/** The seed teacher's session, as LoginActivity stores it. */
public class Session {

    public static final String UID = "1";

    public static Context logIn() {
        Context app = RuntimeEnvironment.getApplication();
        Utils.putValue(app, "UID", UID);
        Utils.putValue(app, "TOKEN", ApiServer.get().token(UID));
        Utils.putValue(app, "t", "1");
        return app;
    }
}
