/*
 * Holds a paged list reply: Flag, Desc, a Count string and a list of ListsBean entries. Each entry
 * carries an ID, logo, nickname, pics, mContent, createtime and aFlag, all as strings. Every
 * accessor reads or writes its field directly; nothing converts or checks values.
 */
package com.ld.xhbtea.response;

import java.util.List;

public class GetAListsResponse {
    /**
     * Flag : flag
     * Count : 1
     * Desc : desc
     * Lists : [{"ID":"1001","logo":"http://img.example/uploads/logo.png","nickname":"nickname","pics":"","mContent":"mContent","createtime":"createtime","aFlag":"0"}]
     */

    private String Flag;
    /**
     * Count is kept as a string; nothing here ties it to the size of Lists, and a caller needing a
     * number must parse it.
     */
    private String Count;
    private String Desc;
    /**
     * Null until setLists is called; the getter hands back the same list reference that was set.
     */
    private List<ListsBean> Lists;

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String Flag) {
        this.Flag = Flag;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String Count) {
        this.Count = Count;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public List<ListsBean> getLists() {
        return Lists;
    }

    public void setLists(List<ListsBean> Lists) {
        this.Lists = Lists;
    }

    /**
     * One entry of the list; every field is a plain string with a direct getter and setter.
     */
    public static class ListsBean {
        /**
         * ID : 1001
         * logo : http://img.example/uploads/logo.png
         * nickname : nickname
         * pics :
         * mContent : mContent
         * createtime : createtime
         * aFlag : 0
         */

        private String ID;
        private String logo;
        private String nickname;
        private String mContent;
        /**
         * The sample above shows pics as an empty string, so callers should expect "" as well as
         * null.
         */
        private String pics;
        private String createtime;
        /**
         * Sampled as "0" in the comment above and kept as a string, with no conversion.
         */
        private String aFlag;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMContent() {
            return mContent;
        }

        public void setMContent(String mContent) {
            this.mContent = mContent;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        /**
         * The getter is spelled getAFlag and the setter setAFlag, so calls must use the capital A.
         */
        public String getAFlag() {
            return aFlag;
        }

        public void setAFlag(String aFlag) {
            this.aFlag = aFlag;
        }
    }
}
