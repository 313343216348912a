package com.abcpen.pen.plugin.abcpen;

import com.abcpen.sdk.pen.PenSDK;

/**
 * Stand-in for the pen SDK's plug-in for the ABC pen (a device that is not here).
 */
public class ABCPenSDK implements PenSDK.PenImpl {

    private static final ABCPenSDK INSTANCE = new ABCPenSDK();

    public static ABCPenSDK getInstance() {
        return INSTANCE;
    }
}
