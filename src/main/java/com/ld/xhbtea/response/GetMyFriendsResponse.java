package com.ld.xhbtea.response;

import java.util.List;

/**
 * Lists holds two groups, each with its own Lists: index 0 the account's group (its institution),
 * index 1 the personal friends.
 */
public class GetMyFriendsResponse {
    /**
     * Flag : flag
     * Desc : desc
     * LimitedTC : 50
     * Lists : [{"Title":"机构","Count":"1","Lists":[{"ID":2,"UID":2,"IDForDF":"800002","NickName":"NickName","Logo":"","FirstA":"L","Phone":"phone"}]},{"Title":"好友","Count":"0","Lists":[]}]
     */

    private String Flag;
    private String Desc;
    private String LimitedTC;
    private List<ListsBeanX> Lists;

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

    public String getLimitedTC() {
        return LimitedTC;
    }

    public void setLimitedTC(String LimitedTC) {
        this.LimitedTC = LimitedTC;
    }

    public List<ListsBeanX> getLists() {
        return Lists;
    }

    public void setLists(List<ListsBeanX> Lists) {
        this.Lists = Lists;
    }

    /**
     * One group: a title, its size as a string and its members.
     */
    public static class ListsBeanX {
        /**
         * Title : 好友
         * Count : 1
         * Lists : [{"ID":11,"UID":11,"IDForDF":"800011","NickName":"NickName","Logo":"","FirstA":"Z","Phone":"phone"}]
         */

        private String Title;
        private String Count;
        private List<ListsBean> Lists;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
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
         * One member. ID and UID are numbers; IDForDF is the ID shown to users and FirstA the
         * initial the friend lists sort and index by.
         */
        public static class ListsBean {
            /**
             * ID : 11
             * UID : 11
             * IDForDF : 800011
             * NickName : NickName
             * Logo : http://img.example/uploads/logo.png
             * FirstA : Z
             * Phone : phone
             */

            private int ID;
            private int UID;
            private String IDForDF;
            private String NickName;
            private String Logo;
            private String FirstA;
            private String Phone;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getUID() {
                return UID;
            }

            public void setUID(int UID) {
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

            public String getFirstA() {
                return FirstA;
            }

            public void setFirstA(String FirstA) {
                this.FirstA = FirstA;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }
        }
    }
}
