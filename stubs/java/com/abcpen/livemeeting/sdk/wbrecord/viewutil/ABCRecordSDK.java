package com.abcpen.livemeeting.sdk.wbrecord.viewutil;

import android.content.Context;

/**
 * Stand-in for the whiteboard record SDK. Its init is a licence check against the maker's server
 * (app key, secret, expiry), which cannot be had here: it always refuses, so recording stays locked.
 */
public class ABCRecordSDK {

    public static int LOADING_DRAWABLE_RES;
    public static int LOADING_BG_RES;

    private static final ABCRecordSDK INSTANCE = new ABCRecordSDK();

    public interface ABCRecordSDKInitListener {
        void initSuccess();

        void initFailed(String reason);
    }

    public static ABCRecordSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, String appSecret, String expiry, String packageName,
                     ABCRecordSDKInitListener listener) {
        WBBoolean.access = false;
        listener.initFailed("licence refused: no licence server");
    }
}
