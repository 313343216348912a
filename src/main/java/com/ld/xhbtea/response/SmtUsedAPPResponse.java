package com.ld.xhbtea.response;

/**
 * Flag is kept as the raw reply string, under its capitalised JSON name.
 */
public class SmtUsedAPPResponse {
    /**
     * Flag : flag
     */

    private String Flag;

    public String getFlag() {
        return Flag;
    }
}
