package com.ld.xhbtea.utils;

import android.content.Context;

import com.ld.xhbtea.App;

/**
 * The chat sign-in's store: the IM user name last signed in.
 */
public class SharePreferenceManager {

    private static final String PREFS = "im_user";

    public static void setCachedUsername(String username) {
        App.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("cached_username", username).apply();
    }
}
