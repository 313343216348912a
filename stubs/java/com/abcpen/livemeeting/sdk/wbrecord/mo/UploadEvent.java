package com.abcpen.livemeeting.sdk.wbrecord.mo;

/**
 * Stand-in for the record SDK's upload result, posted over EventBus.
 */
public class UploadEvent {

    public long weikeId;
    /** 1 uploaded, -1 failed. */
    public int status;
    /** The uploaded video's address; null when it failed. */
    public String url;

    public UploadEvent(long weikeId, int status, String url) {
        this.weikeId = weikeId;
        this.status = status;
        this.url = url;
    }
}
