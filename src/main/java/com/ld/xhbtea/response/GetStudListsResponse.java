package com.ld.xhbtea.response;

import java.util.List;

/**
 * Count is a string and Lists stays null until set, so check both before use.
 */
public class GetStudListsResponse {
    /**
     * Flag : flag
     * Desc : desc
     * Count : 1
     * Lists : [{"UID":"11","IDForDF":"800011","NickName":"NickName","Logo":"","Phone":"phone","FirstA":"Z"}]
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
     * One student of the room; UID is what delStudent takes as StudID.
     */
    public static class ListsBean {
        /**
         * UID : 11
         * IDForDF : 800011
         * NickName : NickName
         * Logo : http://img.example/uploads/logo.png
         * Phone : phone
         * FirstA : Z
         */

        private String UID;
        private String IDForDF;
        private String NickName;
        private String Logo;
        private String Phone;
        private String FirstA;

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

        public String getFirstA() {
            return FirstA;
        }

        public void setFirstA(String FirstA) {
            this.FirstA = FirstA;
        }
    }
}
