package com.ld.xhbtea.bean;

/**
 * A push message's extra JSON: the counts of new messages and of passed requests, as strings.
 */
public class XXNumBean {

    private String newMsg;
    private String passed;

    public String getNewMsg() {
        return newMsg;
    }

    public String getPassed() {
        return passed;
    }
}
