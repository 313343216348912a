package com.ld.xhbtea.response;

import java.util.List;

/**
 * One page of credit records (type t 2). Count is the total as a string, not the size of this page.
 */
public class GetSysMsg2Response {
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
     * One entry: its title, content and time.
     */
    public static class ListsBean {
        /**
         * Title : Title
         * Content : Content
         * CreateTime : CreateTime
         */

        private String Title;
        private String Content;
        private String CreateTime;

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
