/*
 * Gson fills this from the reply that carries PageURL, a page address, alongside the usual Flag
 * and Desc strings.
 */
package com.ld.xhbtea.response;

public class GetRechPageURLResponse {
    /**
     * Flag : flag
     * Desc : desc
     * PageURL : PageURL
     */

    private String Flag;
    private String Desc;
    private String PageURL;

    public String getFlag() {
        return Flag;
    }

    public String getDesc() {
        return Desc;
    }

    public String getPageURL() {
        return PageURL;
    }
}
