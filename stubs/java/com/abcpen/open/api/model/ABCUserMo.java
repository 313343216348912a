package com.abcpen.open.api.model;

/**
 * Stand-in for the live SDK's user in a room.
 */
public class ABCUserMo {

    public String uid;
    public String name;
    /** 2 the teacher (host); 1 a student, 5 a manager. */
    public int roleType;
}
