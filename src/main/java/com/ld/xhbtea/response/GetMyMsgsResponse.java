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

    public void setFlag(String Flag) {
        this.Flag = Flag;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public String getAllCount() {
        return AllCount;
    }

    public void setAllCount(String AllCount) {
        this.AllCount = AllCount;
    }

    public String getSysMsgCount() {
        return SysMsgCount;
    }

    public void setSysMsgCount(String SysMsgCount) {
        this.SysMsgCount = SysMsgCount;
    }

    public String getSysMsgT() {
        return SysMsgT;
    }

    public void setSysMsgT(String SysMsgT) {
        this.SysMsgT = SysMsgT;
    }

    public String getNoticeCount() {
        return NoticeCount;
    }

    public void setNoticeCount(String NoticeCount) {
        this.NoticeCount = NoticeCount;
    }

    public String getNoticeT() {
        return NoticeT;
    }

    public void setNoticeT(String NoticeT) {
        this.NoticeT = NoticeT;
    }

    public InvitedBean getInvited() {
        return Invited;
    }

    public void setInvited(InvitedBean Invited) {
        this.Invited = Invited;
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
         * One invitation from a student; IDForDF is that student's ID, which also names their room.
         */
        public static class ListsBean {
            /**
             * ID : 1
             * UID : 11
             * IDForDF : 800011
             * NickName : NickName
             * Logo : http://img.example/uploads/logo.png
             * msg : msg
             * createtime : createtime
             */

            private String ID;
            private String UID;
            private String IDForDF;
            private String NickName;
            private String Logo;
            private String msg;
            private String createtime;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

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

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
