package com.ld.xhbtea.response;

import java.util.List;

/**
 * Lists is null when the reply has none, so check it before use.
 */
public class GetStudListsResponse {
    /**
     * Flag : flag
     * Desc : desc
     * Lists : [{"UID":"11","IDForDF":"800011","NickName":"NickName","Logo":"","Phone":"phone","FirstA":"Z"}]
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
     * One student of the room; UID is what delStudent takes as StudID.
     */
    public static class ListsBean {
        /**
         * UID : 11
         * IDForDF : 800011
         * NickName : NickName
         */

        private String UID;
        private String IDForDF;
        private String NickName;

        public String getUID() {
            return UID;
        }

        public String getIDForDF() {
            return IDForDF;
        }

        public String getNickName() {
            return NickName;
        }
    }
}
