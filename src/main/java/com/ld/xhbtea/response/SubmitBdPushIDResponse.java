package com.ld.xhbtea.response;

/**
 * Flag and Desc are kept as the raw reply strings, under their capitalised JSON names.
 */
public class SubmitBdPushIDResponse {
    /**
     * Flag : flag
     * Desc : desc
     */

    private String Flag;
    private String Desc;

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
}
