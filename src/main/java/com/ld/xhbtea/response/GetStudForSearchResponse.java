package com.ld.xhbtea.response;

import java.util.List;

/**
 * Flag "1" with Desc "暂无相关搜索结果" means nothing matched; Lists stays null then.
 */
public class GetStudForSearchResponse {
    /**
     * Flag : flag
     * Desc : desc
     * Lists : [{"UID":"11","IDForDF":"800011","NickName":"NickName","Logo":"","Phone":"phone","t":"0"}]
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
     * One account found by its ID or phone number; t is its type, "0" for a student. AddFriendActivity
     * hands the whole row as JSON to UserMessageActivity, which reads Phone and t from it.
     */
    public static class ListsBean {
        /**
         * IDForDF : 800011
         * NickName : NickName
         * Logo : http://img.example/uploads/logo.png
         * Phone : phone
         * t : 0
         */

        private String IDForDF;
        private String NickName;
        private String Logo;
        private String Phone;
        private String t;

        public String getIDForDF() {
            return IDForDF;
        }

        public String getNickName() {
            return NickName;
        }

        public String getLogo() {
            return Logo;
        }
    }
}
