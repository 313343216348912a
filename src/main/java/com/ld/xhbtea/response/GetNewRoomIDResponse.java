package com.ld.xhbtea.response;

/**
 * NewRoomID is the room number the server hands out for the next room, as a string.
 */
public class GetNewRoomIDResponse {
    /**
     * Flag : flag
     * Desc : desc
     * NewRoomID : 600001
     */

    private String Flag;
    private String Desc;
    private String NewRoomID;

    public String getFlag() {
        return Flag;
    }

    public String getDesc() {
        return Desc;
    }

    public String getNewRoomID() {
        return NewRoomID;
    }
}
