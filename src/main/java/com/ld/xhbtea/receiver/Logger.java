/*
 * Forwards info and error messages, unchanged, to Android's Log under the caller's tag.
 */
package com.ld.xhbtea.receiver;

import android.util.Log;

/**
 * The push receiver's log.
 */
public class Logger {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
