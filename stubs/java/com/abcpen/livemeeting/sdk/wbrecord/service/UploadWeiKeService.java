package com.abcpen.livemeeting.sdk.wbrecord.service;

import android.content.Context;

import com.abcpen.livemeeting.sdk.wbrecord.mo.UploadEvent;
import com.abcpen.livemeeting.sdk.wbrecord.mo.WeikeMo;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the record SDK's background upload of a lesson video to the SDK maker's storage,
 * which is not here: it posts a failed UploadEvent.
 */
public class UploadWeiKeService {

    public static void startUploadService(Context context, WeikeMo weikeMo, int notificationIcon, String notificationText) {
        EventBus.getDefault().post(new UploadEvent(weikeMo.getId(), -1, null));
    }
}
