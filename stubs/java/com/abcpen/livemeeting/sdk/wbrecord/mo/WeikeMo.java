package com.abcpen.livemeeting.sdk.wbrecord.mo;

/**
 * Stand-in for the record SDK's recorded lesson: the fields the app reads and stores through greenDAO.
 */
public class WeikeMo {

    public long id;
    public int paper_type;
    public int pushStatus;
    public long duration;

    public long getId() {
        return id;
    }

    public long getDuration() {
        return duration;
    }
}
