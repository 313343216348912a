package com.ld.xhbtea.utils;

import android.content.Context;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * The app's key-value store (session, room and screen state) and small shared helpers.
 */
public class Utils {

    private static final String PREFS = "xhbtea";
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Returns "" when the key was never stored.
     */
    public static String getValue(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putValue(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Tells the user that a request failed.
     */
    public static void onErrorToast(Context context, Throwable e) {
        Toast.makeText(context, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isMobileNO(String mobile) {
        return MOBILE.matcher(mobile).matches();
    }
}
