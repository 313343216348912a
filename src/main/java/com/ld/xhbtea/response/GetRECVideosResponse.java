package com.ld.xhbtea.response;

import java.util.List;

/**
 * Count is the total number of videos as a string, not the size of this page.
 */
public class GetRECVideosResponse {
    /**
     * Flag : flag
     * Desc : desc
     * Count : 1
     * Lists : [{"ID":1,"Title":"Title","Abstract":"Abstract","HeadPic":"","VURL":"http://video.example/1.mp4","Times":"05:12","CreateTime":"CreateTime"}]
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
     * One video. ID is a number; HeadPic, the cover, may be an empty string.
     */
    public static class ListsBean {
        /**
         * ID : 1
         * Title : Title
         * Abstract : Abstract
         * HeadPic : 
         * VURL : http://video.example/1.mp4
         * Times : 05:12
         * CreateTime : CreateTime
         */

        private int ID;
        private String Title;
        private String Abstract;
        private String HeadPic;
        private String VURL;
        private String Times;
        private String CreateTime;

        public int getID() {
            return ID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getAbstract() {
            return Abstract;
        }

        public void setAbstract(String Abstract) {
            this.Abstract = Abstract;
        }

        public String getHeadPic() {
            return HeadPic;
        }

        public void setHeadPic(String HeadPic) {
            this.HeadPic = HeadPic;
        }

        public String getVURL() {
            return VURL;
        }

        public String getTimes() {
            return Times;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
