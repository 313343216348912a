package com.liveaa.livemeeting.sdk.biz.core;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the live SDK's core (its video service is not here): it keeps the application
 * context and shows the SDK's toasts.
 */
public class ABCLiveSDK {

    private static final ABCLiveSDK INSTANCE = new ABCLiveSDK();
    private Context context;

    public static ABCLiveSDK getInstance(Context context) {
        INSTANCE.context = context.getApplicationContext();
        return INSTANCE;
    }

    public void initToken(String token) {
    }

    public static void showToast(int resId) {
        Toast.makeText(INSTANCE.context, resId, Toast.LENGTH_SHORT).show();
    }
}
