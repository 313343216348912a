package com.ld.xhbtea.response;

import java.util.List;

/**
 * Count is the number of rooms as a string. ABCToken and LimitedTC are the account's live-SDK token
 * and limit, and Lists is null when the reply has none.
 */
public class GetMyClassroomsResponse {
    /**
     * Flag : flag
     * Desc : desc
     * Count : 1
     * ABCToken : ABCToken
     * LimitedTC : 50
     * Lists : [{"roomID":"101","roomIDDF":"600001","roomName":"roomName","grade":"grade","subject":"subject","rType":0,"rPublic":"0","StuCount":2,"ABCRoomID":"abc600001","JGroupID":"9600001","createtime":"createtime"}]
     */

    private String Flag;
    private String Desc;
    private String Count;
    private String ABCToken;
    private String LimitedTC;
    private List<ListsBean> Lists;

    public String getFlag() {
        return Flag;
    }

    public String getDesc() {
        return Desc;
    }

    public String getCount() {
        return Count;
    }

    public String getABCToken() {
        return ABCToken;
    }

    public String getLimitedTC() {
        return LimitedTC;
    }

    public List<ListsBean> getLists() {
        return Lists;
    }

    /**
     * One room. roomID is the server's key, roomIDDF the number shown to users; rType and
     * StuCount are numbers, rType 0 being a small interactive class.
     */
    public static class ListsBean {
        /**
         * roomID : 101
         * roomIDDF : 600001
         * roomName : roomName
         * grade : grade
         * subject : subject
         * rType : 0
         * StuCount : 2
         * ABCRoomID : abc600001
         * JGroupID : 9600001
         */

        private String roomID;
        private String roomIDDF;
        private String roomName;
        private String grade;
        private String subject;
        private int rType;
        private int StuCount;
        private String ABCRoomID;
        private String JGroupID;

        public String getRoomID() {
            return roomID;
        }

        public String getRoomIDDF() {
            return roomIDDF;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getGrade() {
            return grade;
        }

        public String getSubject() {
            return subject;
        }

        public int getRType() {
            return rType;
        }

        public int getStuCount() {
            return StuCount;
        }

        public String getABCRoomID() {
            return ABCRoomID;
        }

        public String getJGroupID() {
            return JGroupID;
        }
    }
}
