package com.ld.xhbtea.response;

/**
 * On Flag "0" the reply carries the account's UID, its new Token and its type t, all strings.
 */
public class Login0Response {
    /**
     * Flag : flag
     * Desc : desc
     * UID : 1
     * Token : token
     * t : 1
     */

    private String Flag;
    private String Desc;
    private String UID;
    private String Token;
    private String t;

    public String getFlag() {
        return Flag;
    }

    public String getDesc() {
        return Desc;
    }

    public String getUID() {
        return UID;
    }

    public String getToken() {
        return Token;
    }

    public String getT() {
        return t;
    }
}
