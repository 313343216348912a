package cn.jpush.im.android.api.model;

/**
 * Stand-in for a JMessage user's profile.
 */
public class UserInfo {

    public enum Field { nickname, address }

    private final String userName;
    private String nickname;
    private String address;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    /** The JPush app the user belongs to; there is no JPush account here, so none. */
    public String getAppKey() {
        return "";
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
