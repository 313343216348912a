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

    public void setFlag(String Flag) {
        this.Flag = Flag;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public String getMsgCount() {
        return MsgCount;
    }

    public void setMsgCount(String MsgCount) {
        this.MsgCount = MsgCount;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public String getSysMsg() {
        return SysMsg;
    }

    public void setSysMsg(String SysMsg) {
        this.SysMsg = SysMsg;
    }

    public String getABCToken() {
        return ABCToken;
    }

    public void setABCToken(String ABCToken) {
        this.ABCToken = ABCToken;
    }

    public String getSumTimes() {
        return SumTimes;
    }

    public void setSumTimes(String SumTimes) {
        this.SumTimes = SumTimes;
    }

    public String getRooms() {
        return Rooms;
    }

    public void setRooms(String Rooms) {
        this.Rooms = Rooms;
    }

    public String getStudents() {
        return Students;
    }

    public void setStudents(String Students) {
        this.Students = Students;
    }

    public String getQRPic() {
        return QRPic;
    }

    public void setQRPic(String QRPic) {
        this.QRPic = QRPic;
    }
}
