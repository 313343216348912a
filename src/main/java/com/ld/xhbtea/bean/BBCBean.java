package com.ld.xhbtea.bean;

/**
 * A notice handed to SendBBCActivity as JSON (the notice list's field names).
 */
public class BBCBean {

    private String ID;
    private String mContent;

    public String getID() {
        return ID;
    }

    public String getMContent() {
        return mContent;
    }
}
