package cn.jpush.im.android.api.model;

/**
 * Stand-in for a JMessage conversation (the stand-in client has none).
 */
public abstract class Conversation {

    public abstract int getUnReadMsgCnt();
}
