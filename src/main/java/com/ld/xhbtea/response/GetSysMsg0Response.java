package com.ld.xhbtea.response;

import java.util.List;

/**
 * One page of system messages (type t 0). Count is the total as a string, not the size of this page.
 */
public class GetSysMsg0Response {
    /**
     * Flag : flag
     * Desc : desc
     * Count : 1
     * Lists : [{"ID":"1","Title":"Title","Content":"Content","CreateTime":"CreateTime","PUrl":"http://page.example/msg/1.html"}]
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
     * One entry; PUrl is the address of its detail page.
     */
    public static class ListsBean {
        /**
         * ID : 1
         * Title : Title
         * Content : Content
         * CreateTime : CreateTime
         * PUrl : http://page.example/msg/1.html
         */

        private String ID;
        private String Title;
        private String Content;
        private String CreateTime;
        private String PUrl;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getPUrl() {
            return PUrl;
        }

        public void setPUrl(String PUrl) {
            this.PUrl = PUrl;
        }
    }
}
