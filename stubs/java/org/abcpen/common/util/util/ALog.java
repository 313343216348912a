package org.abcpen.common.util.util;

/**
 * Stand-in for the SDK's log helper: only its switch.
 */
public class ALog {

    private static final Config CONFIG = new Config();

    public static Config getConfig() {
        return CONFIG;
    }

    public static class Config {
        public Config setLogSwitch(boolean logSwitch) {
            return this;
        }
    }
}
