package com.abcpen.sdk.pen;

import android.content.Context;

/**
 * Stand-in for the smart-pen SDK (a Bluetooth device that is not here): it keeps the chosen pen
 * implementation.
 */
public class PenSDK {

    /** A pen implementation the SDK can drive. */
    public interface PenImpl {
    }

    private static final PenSDK INSTANCE = new PenSDK();
    private PenImpl penImpl;

    public static PenSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void setPenImpl(PenImpl penImpl) {
        this.penImpl = penImpl;
    }

    public PenImpl getPenImpl() {
        return penImpl;
    }
}
