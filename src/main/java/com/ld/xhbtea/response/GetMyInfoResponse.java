package com.ld.xhbtea.response;

/**
 * Every value is a string. UserID is the ID shown to users, Account the credit balance and SumTimes
 * the minutes taught, which callers parse as a number.
 */
public class GetMyInfoResponse {
    /**
     * Flag : flag
     * Desc : desc
     * UserID : 800001
     * NickName : NickName
     * Logo : http://img.example/uploads/logo.png
     * MsgCount : 2
     * Account : 100
     * SysMsg : 1
     * ABCToken : ABCToken
     * SumTimes : 90
     * Rooms : 1
     * Students : 3
     * QRPic : 
     */

    private String Flag;
    private String Desc;
    private String UserID;
    private String NickName;
    private String Logo;
    private String MsgCount;
    private String Account;
    private String SysMsg;
    private String ABCToken;
    private String SumTimes;
    private String Rooms;
    private String Students;
    private String QRPic;

    public String getFlag() {
        return Flag;
    }

    public String getDesc() {
        return Desc;
    }

    public String getUserID() {
        return UserID;
    }

    public String getNickName() {
        return NickName;
    }

    public String getLogo() {
        return Logo;
    }

    public String getMsgCount() {
        return MsgCount;
    }

    public String getAccount() {
        return Account;
    }

    public String getSysMsg() {
        return SysMsg;
    }

    public String getABCToken() {
        return ABCToken;
    }

    public String getSumTimes() {
        return SumTimes;
    }

    public String getRooms() {
        return Rooms;
    }

    public String getStudents() {
        return Students;
    }

    public String getQRPic() {
        return QRPic;
    }
}
