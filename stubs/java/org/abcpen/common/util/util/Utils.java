package org.abcpen.common.util.util;

import android.content.Context;

/**
 * Stand-in for the SDK's utility holder: it keeps the application context.
 */
public class Utils {

    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
