package com.ld.xhbtea.bean;

/**
 * A friend row of the friend lists, sorted by the initial its name sorts under.
 */
public class Friend implements Comparable<Friend> {

    public String name;
    /**
     * The initial the server gives (its FirstA): an upper-case letter A-Z, or "#".
     */
    public String pinYin;
    private String IDForDF;
    private String logo;
    private int UID;
    private int ischeck;
    private String ID;

    public Friend(String name, String IDForDF, String logo, int UID, String firstA, int ischeck, String ID) {
        this.name = name;
        this.IDForDF = IDForDF;
        this.logo = logo;
        this.UID = UID;
        this.ischeck = ischeck;
        this.ID = ID;
        this.pinYin = firstA;
    }

    /**
     * By initial, with "#" after Z.
     */
    @Override
    public int compareTo(Friend another) {
        return sortKey().compareTo(another.sortKey());
    }

    private String sortKey() {
        return "#".equals(pinYin) ? "~" : pinYin;
    }

    public String getIDForDF() {
        return IDForDF;
    }

    public String getLogo() {
        return logo;
    }

    public int getUID() {
        return UID;
    }

    public int getIscheck() {
        return ischeck;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public String getID() {
        return ID;
    }
}
