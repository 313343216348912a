package com.ld.xhbtea.response;

import java.util.List;

/**
 * Lists is null when the reply has none, so check it before use.
 */
public class GetPlayBacksResponse {
    /**
     * Flag : flag
     * Desc : desc
     * Lists : [{"ID":"7","roomID":"101","Title":"Title","VURL":"http://video.example/7.mp4","HeadPic":"","Times":"45分钟","CreateTime":"CreateTime"}]
     */

    private String Flag;
    private String Desc;
    private List<ListsBean> Lists;

    public String getFlag() {
        return Flag;
    }

    public String getDesc() {
        return Desc;
    }

    public List<ListsBean> getLists() {
        return Lists;
    }

    /**
     * One recorded lesson of a room; VURL is the address to play.
     */
    public static class ListsBean {
        /**
         * Title : Title
         * VURL : http://video.example/7.mp4
         * Times : 45分钟
         */

        private String Title;
        private String VURL;
        private String Times;

        public String getTitle() {
            return Title;
        }

        public String getVURL() {
            return VURL;
        }

        public String getTimes() {
            return Times;
        }
    }
}
