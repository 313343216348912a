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

    public void setFlag(String Flag) {
        this.Flag = Flag;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }
}
