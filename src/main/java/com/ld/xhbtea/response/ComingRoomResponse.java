/*
 * Carries a reply's Flag and Desc plus two extra flags, qaFlag and abcFlag, all kept as strings.
 * The accessors read and write the fields directly with no checks.
 */
package com.ld.xhbtea.response;

public class ComingRoomResponse {
    /**
     * Flag : flag
     * Desc : desc
     */

    private String Flag;
    private String Desc;
    //问答
    private String qaFlag;
    //abc
    private String abcFlag;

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

    /**
     * Returns whatever string was set, or null if it was never set; no numeric meaning is enforced
     * here.
     */
    public String getQaFlag() {
        return qaFlag;
    }

    public void setQaFlag(String qaFlag) {
        this.qaFlag = qaFlag;
    }

    public String getAbcFlag() {
        return abcFlag;
    }

    public void setAbcFlag(String abcFlag) {
        this.abcFlag = abcFlag;
    }
}
