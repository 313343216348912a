package com.abcpen.sdk.utils;

/**
 * Stand-in for the record SDK's whiteboard paper shapes.
 */
public enum PaperType {
    LANDSCAPE_16_9(1);

    private final int value;

    PaperType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
