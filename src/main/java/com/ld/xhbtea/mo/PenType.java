package com.ld.xhbtea.mo;

/**
 * The pen the app drives: the stored value picks the pen SDK's implementation.
 */
public enum PenType {
    ABC_PEN(1), UG_PEN(2);

    private final int value;

    PenType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
