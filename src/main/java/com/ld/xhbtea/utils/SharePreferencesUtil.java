/*
 * Writes the pen type and the default camera and microphone choices into the "pen_setting"
 * preferences file; each setter saves asynchronously with apply.
 */
package com.ld.xhbtea.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The pen and live-class settings store.
 */
public class SharePreferencesUtil {

    private final SharedPreferences preferences;

    private SharePreferencesUtil(Context context) {
        // The application context is used, so an instance keeps no activity alive.
        preferences = context.getApplicationContext().getSharedPreferences("pen_setting", Context.MODE_PRIVATE);
    }

    public static SharePreferencesUtil getInstance(Context context) {
        // Each call makes a new object, but every instance writes to the same file, so values
        // stored through one are seen by all the others.
        return new SharePreferencesUtil(context);
    }

    public void setPenType(int penType) {
        preferences.edit().putInt("pen_type", penType).apply();
    }

    public void setDefaultOpenCamera(boolean open) {
        preferences.edit().putBoolean("default_open_camera", open).apply();
    }

    public void setDefaultOpenMic(boolean open) {
        preferences.edit().putBoolean("default_open_mic", open).apply();
    }
}
