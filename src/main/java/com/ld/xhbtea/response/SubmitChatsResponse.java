/*
 * Reply holding the Flag and Desc strings, each field named exactly as its capitalised JSON key.
 */
package com.ld.xhbtea.response;

public class SubmitChatsResponse {
    /**
     * Flag : flag
     * Desc : desc
     */

    private String Flag;
    private String Desc;

    public String getFlag() {
        return Flag;
    }

    public String getDesc() {
        return Desc;
    }
}
