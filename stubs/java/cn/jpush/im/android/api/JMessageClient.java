package cn.jpush.im.android.api;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Stand-in for the JMessage IM client (a sign-in and chat service that is not here): sign-in
 * succeeds and keeps the user, profile changes stay with that user, and there are no conversations.
 */
public class JMessageClient {

    private static UserInfo myInfo;

    public static void setNotificationFlag(int flag) {
    }

    public static void login(String userName, String password, BasicCallback callback) {
        myInfo = new UserInfo(userName);
        callback.gotResult(0, "Success");
    }

    public static UserInfo getMyInfo() {
        return myInfo;
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        if (field == UserInfo.Field.nickname) {
            myInfo.setNickname(info.getNickname());
        } else {
            myInfo.setAddress(info.getAddress());
        }
        callback.gotResult(0, "Success");
    }

    /** No IM server, so no group has a conversation here. */
    public static Conversation getGroupConversation(long groupId) {
        return null;
    }
}
