/*
 * Holds the app's custom JPush message permission name.
 */
package com.ld.xhbtea;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.ld.xhbtea.permission.JPUSH_MESSAGE";
    }
}
