package com.ld.xhbtea.response;

import java.util.List;

/**
 * The counts arrive as strings. Invited carries one page of invitations plus their total.
 */
public class GetMyMsgsResponse {
    /**
     * Flag : flag
     * Desc : desc
     * AllCount : 3
     * SysMsgCount : 1
     * SysMsgT : SysMsgT
     * NoticeCount : 1
     * NoticeT : NoticeT
     * Invited : {"Count":"1","Lists":[{"ID":"1","UID":"11","IDForDF":"800011","NickName":"NickName","Logo":"","msg":"msg","createtime":"createtime"}]}
     */

    private String Flag;
    private String Desc;
    private String AllCount;
    private String SysMsgCount;
    private String SysMsgT;
    private String NoticeCount;
    private String NoticeT;
    private InvitedBean Invited;

    public String getFlag() {
        return Flag;
    }

    public String getDesc() {
        return Desc;
    }

    public String getAllCount() {
        return AllCount;
    }

    public String getSysMsgCount() {
        return SysMsgCount;
    }

    public String getSysMsgT() {
        return SysMsgT;
    }

    public String getNoticeCount() {
        return NoticeCount;
    }

    public String getNoticeT() {
        return NoticeT;
    }

    public InvitedBean getInvited() {
        return Invited;
    }

    /**
     * Count is the total number of invitations, not the size of this page.
     */
    public static class InvitedBean {
        /**
         * Count : 1
         * Lists : [{"ID":"1","UID":"11","IDForDF":"800011","NickName":"NickName","Logo":"","msg":"msg","createtime":"createtime"}]
         */

        private String Count;
        private List<ListsBean> Lists;

        public String getCount() {
            return Count;
        }

        public List<ListsBean> getLists() {
            return Lists;
        }

        /**
         * One invitation from a student; IDForDF is that student's ID, which also names their room.
         */
        public static class ListsBean {
            /**
             * IDForDF : 800011
             * NickName : NickName
             * Logo : http://img.example/uploads/logo.png
             * msg : msg
             * createtime : createtime
             */

            private String IDForDF;
            private String NickName;
            private String Logo;
            private String msg;
            private String createtime;

            public String getIDForDF() {
                return IDForDF;
            }

            public String getNickName() {
                return NickName;
            }

            public String getLogo() {
                return Logo;
            }

            public String getMsg() {
                return msg;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}
