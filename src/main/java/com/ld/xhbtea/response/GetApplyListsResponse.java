/*
 * Holds a list reply: Flag, Desc, a Count string and ListsBean entries. Each entry carries a
 * request's ID, studID, NickName, roomIDDF, Logo, its own Flag, t, msg, createtime and n. Every
 * value is a string, and every accessor reads or writes its field directly.
 */
package com.ld.xhbtea.response;

import java.util.List;

public class GetApplyListsResponse {
    /**
     * Flag : flag
     * Desc : desc
     * Count : 1
     * Lists : [{"ID":"1001","studID":"2001","NickName":"NickName","roomIDDF":"3001","Logo":"http://img.example/uploads/logo.png","Flag":"1","t":"t"}]
     */

    private String Flag;
    private String Desc;
    /**
     * Count is a string set on its own; nothing links it to the number of entries in Lists.
     */
    private String Count;
    /**
     * Null until setLists is called; the getter returns that same list reference.
     */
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
     * One entry of the list; all ten fields are strings with direct getters and setters and no
     * checks.
     */
    public static class ListsBean {
        /**
         * ID : 1001
         * studID : 2001
         * NickName : NickName
         * roomIDDF : 3001
         * Logo : http://img.example/uploads/logo.png
         * Flag : 1
         * t : t
         * msg :通过
         */

        private String ID;
        private String studID;
        private String NickName;
        private String roomIDDF;
        private String Logo;
        /**
         * This Flag belongs to each entry and is separate from the reply-level Flag of the outer
         * class.
         */
        private String Flag;
        private String t;
        /**
         * Sampled as a text message in the comment above; stored unchanged.
         */
        private String msg;
        /**
         * createtime and n have no sample in the comment above; they are held like the other
         * fields.
         */
        private String createtime;
        private String n;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getStudID() {
            return studID;
        }

        public void setStudID(String studID) {
            this.studID = studID;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getRoomIDDF() {
            return roomIDDF;
        }

        public void setRoomIDDF(String roomIDDF) {
            this.roomIDDF = roomIDDF;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public String getFlag() {
            return Flag;
        }

        public void setFlag(String Flag) {
            this.Flag = Flag;
        }

        /**
         * Accessors for the single-letter field keep its name as getT and setT.
         */
        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        /**
         * Returns the n string as set, or null if never set.
         */
        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }

    }
}
