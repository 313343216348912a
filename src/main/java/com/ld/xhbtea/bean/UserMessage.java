package com.ld.xhbtea.bean;

/**
 * A searched user handed to UserMessageActivity as JSON (the search reply's field names).
 */
public class UserMessage {

    private String IDForDF;
    private String NickName;
    private String Logo;
    private String Phone;
    private String t;

    public String getNickName() {
        return NickName;
    }

    public String getIDForDF() {
        return IDForDF;
    }

    public String getLogo() {
        return Logo;
    }

    public String getPhone() {
        return Phone;
    }

    public String getT() {
        return t;
    }
}
