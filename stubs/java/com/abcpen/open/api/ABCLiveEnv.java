package com.abcpen.open.api;

/**
 * Stand-in for the live SDK's environment switch.
 */
public class ABCLiveEnv {

    public enum EnvMode { ONLINE, TEST }

    public static EnvMode envMode = EnvMode.ONLINE;
}
