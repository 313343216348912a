/*
 * Holds a reply's Flag and Desc together with four state flags, all kept as strings and exposed
 * through plain getters and setters.
 */
package com.ld.xhbtea.response;

public class GetACStateResponse {
    /**
     * Flag : flag
     * Desc : desc
     * wxFlag : 1
     * qqFlag : 1
     * pwdFlag : 1
     * phoneFlag : 1
     */

    private String Flag;
    private String Desc;
    /**
     * The comment above samples each of the four flags as "1". They stay strings here, so any
     * caller comparing or parsing them must handle null and other values itself.
     */
    private String pwdFlag;
    private String phoneFlag;
    private String wxFlag;
    private String qqFlag;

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

    public String getPwdFlag() {
        return pwdFlag;
    }

    public void setPwdFlag(String pwdFlag) {
        this.pwdFlag = pwdFlag;
    }

    public String getPhoneFlag() {
        return phoneFlag;
    }

    public void setPhoneFlag(String phoneFlag) {
        this.phoneFlag = phoneFlag;
    }

    public String getWxFlag() {
        return wxFlag;
    }

    public void setWxFlag(String wxFlag) {
        this.wxFlag = wxFlag;
    }

    public String getQqFlag() {
        return qqFlag;
    }

    public void setQqFlag(String qqFlag) {
        this.qqFlag = qqFlag;
    }
}
