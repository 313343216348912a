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

    public String getDesc() {
        return Desc;
    }

    public String getLimitedTC() {
        return LimitedTC;
    }

    public List<ListsBeanX> getLists() {
        return Lists;
    }

    /**
     * One group: its members.
     */
    public static class ListsBeanX {
        /**
         * Lists : [{"ID":11,"UID":11,"IDForDF":"800011","NickName":"NickName","Logo":"","FirstA":"Z","Phone":"phone"}]
         */

        private List<ListsBean> Lists;

        public List<ListsBean> getLists() {
            return Lists;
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
             */

            private int ID;
            private int UID;
            private String IDForDF;
            private String NickName;
            private String Logo;
            private String FirstA;

            public int getID() {
                return ID;
            }

            public int getUID() {
                return UID;
            }

            public String getIDForDF() {
                return IDForDF;
            }

            public String getNickName() {
                return NickName;
            }

            public String getLogo() {
                return Logo;
            }

            public String getFirstA() {
                return FirstA;
            }
        }
    }
}
