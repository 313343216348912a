/*
 * Holds a list reply: Flag, Count, Desc and ListsBean entries. Each entry has an ID, mContent and
 * createtime string. All accessors read or write their fields directly, with no conversion.
 */
package com.ld.xhbtea.response;

import java.util.List;

public class GetBBCListsResponse {
    /**
     * Flag : flag
     * Count : count
     * Desc : Desc
     * Lists : [{"ID":"ID","mContent":"mContent","createtime":"createtime"},{"ID":"ID","mContent":"mContent","createtime":"createtime"}]
     */

    private String Flag;
    /**
     * Count is a string; nothing here compares it with the size of Lists.
     */
    private String Count;
    private String Desc;
    /**
     * Null until setLists is called; the getter returns that reference as set.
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
     * One entry of the list with three string fields and direct accessors.
     */
    public static class ListsBean {
        /**
         * ID : ID
         * mContent : mContent
         * createtime : createtime
         */

        private String ID;
        private String mContent;
        private String createtime;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * The capital M in getMContent and setMContent must be kept in calls.
         */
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
    }
}
