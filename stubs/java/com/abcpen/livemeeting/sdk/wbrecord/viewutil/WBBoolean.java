package com.abcpen.livemeeting.sdk.wbrecord.viewutil;

/**
 * Stand-in for the record SDK's access flag: true only after a licence check succeeded, and the
 * stand-in's check never succeeds.
 */
public class WBBoolean {

    static boolean access;

    public static boolean getAccess() {
        return access;
    }
}
