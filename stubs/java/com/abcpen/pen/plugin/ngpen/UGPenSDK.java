package com.abcpen.pen.plugin.ngpen;

import com.abcpen.sdk.pen.PenSDK;

/**
 * Stand-in for the pen SDK's plug-in for the UG pen (a device that is not here).
 */
public class UGPenSDK implements PenSDK.PenImpl {

    private static final UGPenSDK INSTANCE = new UGPenSDK();

    public static UGPenSDK getInstance() {
        return INSTANCE;
    }
}
