package com.abcpen.livemeeting.sdk.wbrecord.viewutil;

import android.content.Context;

import com.abcpen.livemeeting.sdk.wbrecord.mo.WeikeMo;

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

    public interface UploadResultListener {
        void onUploadResultSuccess(long id, String url);

        void onUploadResultFailed(long id, String result);
    }

    public static ABCRecordSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, String appSecret, String expiry, String packageName,
                     ABCRecordSDKInitListener listener) {
        WBBoolean.access = false;
        listener.initFailed("licence refused: no licence server");
    }

    /**
     * Uploads the lesson's cover picture to the SDK maker's storage, which is not here: it reports
     * the failure.
     */
    public void uploadWeikeImage(WeikeMo weikeMo, UploadResultListener listener) {
        listener.onUploadResultFailed(weikeMo.getId(), "upload failed: no upload server");
    }
}
