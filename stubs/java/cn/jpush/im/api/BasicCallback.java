package cn.jpush.im.api;

/**
 * Stand-in for JMessage's result callback: 0 is success.
 */
public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
