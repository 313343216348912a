package com.ld.xhbtea.response;

import java.util.List;

/**
 * Flag "1" with Desc "暂无相关搜索结果" means nothing matched; Lists stays null then.
 */
public class GetStudForSearchResponse {
    /**
     * Flag : flag
     * Desc : desc
     * Count : 1
     * Lists : [{"UID":"11","IDForDF":"800011","NickName":"NickName","Logo":"","Phone":"phone","t":"0"}]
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
     * One account found by its ID or phone number; t is its type, "0" for a student.
     */
    public static class ListsBean {
        /**
         * UID : 11
         * IDForDF : 800011
         * NickName : NickName
         * Logo : http://img.example/uploads/logo.png
         * Phone : phone
         * t : 0
         */

        private String UID;
        private String IDForDF;
        private String NickName;
        private String Logo;
        private String Phone;
        private String t;

        public String getUID() {
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }

        public String getIDForDF() {
            return IDForDF;
        }

        public void setIDForDF(String IDForDF) {
            this.IDForDF = IDForDF;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }
    }
}
