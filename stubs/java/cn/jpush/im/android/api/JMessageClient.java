package cn.jpush.im.android.api;

/**
 * Stand-in for the JMessage IM client (a sign-in and chat service that is not here).
 */
public class JMessageClient {

    private static int notificationFlag;

    public static void setNotificationFlag(int flag) {
        notificationFlag = flag;
    }
}
