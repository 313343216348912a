package com.liveaa.livemeeting.sdk.biz.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the live SDK's preference store.
 */
public class PrefUtils {

    private static final PrefUtils INSTANCE = new PrefUtils();
    private SharedPreferences preferences;

    public static PrefUtils getInstace() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("abc_live_sdk", Context.MODE_PRIVATE);
    }
}
