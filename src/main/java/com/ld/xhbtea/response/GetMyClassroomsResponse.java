package com.ld.xhbtea.response;

import java.util.List;

/**
 * Count is the number of rooms as a string. ABCToken and LimitedTC are the account's live-SDK token
 * and limit, and Lists stays null until set.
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

    public void setFlag(String Flag) {
        this.Flag = Flag;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String Count) {
        this.Count = Count;
    }

    public String getABCToken() {
        return ABCToken;
    }

    public void setABCToken(String ABCToken) {
        this.ABCToken = ABCToken;
    }

    public String getLimitedTC() {
        return LimitedTC;
    }

    public void setLimitedTC(String LimitedTC) {
        this.LimitedTC = LimitedTC;
    }

    public List<ListsBean> getLists() {
        return Lists;
    }

    public void setLists(List<ListsBean> Lists) {
        this.Lists = Lists;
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
         * rPublic : 0
         * StuCount : 2
         * ABCRoomID : abc600001
         * JGroupID : 9600001
         * createtime : createtime
         */

        private String roomID;
        private String roomIDDF;
        private String roomName;
        private String grade;
        private String subject;
        private int rType;
        private String rPublic;
        private int StuCount;
        private String ABCRoomID;
        private String JGroupID;
        private String createtime;

        public String getRoomID() {
            return roomID;
        }

        public void setRoomID(String roomID) {
            this.roomID = roomID;
        }

        public String getRoomIDDF() {
            return roomIDDF;
        }

        public void setRoomIDDF(String roomIDDF) {
            this.roomIDDF = roomIDDF;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public int getRType() {
            return rType;
        }

        public void setRType(int rType) {
            this.rType = rType;
        }

        public String getRPublic() {
            return rPublic;
        }

        public void setRPublic(String rPublic) {
            this.rPublic = rPublic;
        }

        public int getStuCount() {
            return StuCount;
        }

        public void setStuCount(int StuCount) {
            this.StuCount = StuCount;
        }

        public String getABCRoomID() {
            return ABCRoomID;
        }

        public void setABCRoomID(String ABCRoomID) {
            this.ABCRoomID = ABCRoomID;
        }

        public String getJGroupID() {
            return JGroupID;
        }

        public void setJGroupID(String JGroupID) {
            this.JGroupID = JGroupID;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
