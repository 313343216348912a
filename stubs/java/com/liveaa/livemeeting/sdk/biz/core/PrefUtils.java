package com.liveaa.livemeeting.sdk.biz.core;

import android.content.Context;

/**
 * Stand-in for the live SDK's preference store; nothing here reads it.
 */
public class PrefUtils {

    private static final PrefUtils INSTANCE = new PrefUtils();

    public static PrefUtils getInstace() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
