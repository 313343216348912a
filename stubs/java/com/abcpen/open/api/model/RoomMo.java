package com.abcpen.open.api.model;

import java.io.Serializable;

/**
 * Stand-in for the live SDK's room: what the app sets before it opens a live screen.
 */
public class RoomMo implements Serializable {

    public String room_id;
    public String name;
    /** 1 a broadcast, 2 an interactive class. */
    public int live_type;
    /** 1 recorded, 2 not. */
    public int isRecord;
}
