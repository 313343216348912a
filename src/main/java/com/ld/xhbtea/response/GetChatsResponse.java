/*
 * Holds a chat list reply: Flag, Count, Desc and ListsBean entries. Each entry has UID, NK, Logo,
 * msg and createtime strings. Entries can be built through a five-argument constructor, and all
 * accessors read or write the fields directly.
 */
package com.ld.xhbtea.response;

import java.util.List;

public class GetChatsResponse {
    /**
     * Flag : flag
     * Count : count
     * Desc : desc
     * Lists : [{"UID":"UID","NK":"NK","Logo":"logo","msg":"msg","createtime":"createtime"}]
     */

    private String Flag;
    /**
     * Count is kept as a string, separate from the size of Lists.
     */
    private String Count;
    private String Desc;
    /**
     * Null until setLists is called; the getter returns that same reference.
     */
    private List<ListsBean> Lists;

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String Flag) {
        this.Flag = Flag;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String Count) {
        this.Count = Count;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public List<ListsBean> getLists() {
        return Lists;
    }

    public void setLists(List<ListsBean> Lists) {
        this.Lists = Lists;
    }

    /**
     * Each entry is one chat line; its fields are strings that can also be changed later through
     * the setters.
     */
    public static class ListsBean {
        /**
         * UID : UID
         * NK : NK
         * Logo : logo
         * msg : msg
         * createtime : createtime
         */

        private String UID;
        private String NK;
        private String Logo;
        private String msg;
        private String createtime;

        /**
         * Because this constructor is declared, the class has no no-argument constructor. Callers
         * must pass all five values in the order UID, NK, logo, msg, createtime. The parameter
         * logo fills the field Logo.
         */
        public ListsBean(String UID, String NK, String logo, String msg, String createtime) {
            this.UID = UID;
            this.NK = NK;
            this.Logo = logo;
            this.msg = msg;
            this.createtime = createtime;
        }

        public String getUID() {
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }

        public String getNK() {
            return NK;
        }

        public void setNK(String NK) {
            this.NK = NK;
        }

        /**
         * Returns the value passed as logo to the constructor, or the last one given to setLogo.
         */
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
