package com.ld.xhbtea.response;

import java.util.List;

/**
 * Count is a string and Lists stays null until set, so check both before use.
 */
public class GetPlayBacksResponse {
    /**
     * Flag : flag
     * Desc : desc
     * Count : 1
     * Lists : [{"ID":"7","roomID":"101","Title":"Title","VURL":"http://video.example/7.mp4","HeadPic":"","Times":"45分钟","CreateTime":"CreateTime"}]
     */

    private String Flag;
    private String Desc;
    private String Count;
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

    public List<ListsBean> getLists() {
        return Lists;
    }

    public void setLists(List<ListsBean> Lists) {
        this.Lists = Lists;
    }

    /**
     * One recorded lesson of a room; VURL is the address to play.
     */
    public static class ListsBean {
        /**
         * ID : 7
         * roomID : 101
         * Title : Title
         * VURL : http://video.example/7.mp4
         * HeadPic : 
         * Times : 45分钟
         * CreateTime : CreateTime
         */

        private String ID;
        private String roomID;
        private String Title;
        private String VURL;
        private String HeadPic;
        private String Times;
        private String CreateTime;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getRoomID() {
            return roomID;
        }

        public void setRoomID(String roomID) {
            this.roomID = roomID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getVURL() {
            return VURL;
        }

        public void setVURL(String VURL) {
            this.VURL = VURL;
        }

        public String getHeadPic() {
            return HeadPic;
        }

        public void setHeadPic(String HeadPic) {
            this.HeadPic = HeadPic;
        }

        public String getTimes() {
            return Times;
        }

        public void setTimes(String Times) {
            this.Times = Times;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
