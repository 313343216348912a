package org.abcpen.common.util.util;

import android.content.Context;

/**
 * Stand-in for the SDK's utility holder; nothing here reads what it would keep.
 */
public class Utils {

    public static void init(Context context) {
    }
}
