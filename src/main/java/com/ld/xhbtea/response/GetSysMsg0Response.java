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

    public String getDesc() {
        return Desc;
    }

    public String getCount() {
        return Count;
    }

    public List<ListsBean> getLists() {
        return Lists;
    }

    /**
     * One entry; PUrl is the address of its detail page.
     */
    public static class ListsBean {
        /**
         * Title : Title
         * Content : Content
         * CreateTime : CreateTime
         * PUrl : http://page.example/msg/1.html
         */

        private String Title;
        private String Content;
        private String CreateTime;
        private String PUrl;

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getPUrl() {
            return PUrl;
        }
    }
}
