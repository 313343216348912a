package com.ld.xhbtea.bean;

import java.nio.charset.Charset;

/**
 * A friend row of the friend lists, sorted by the initial its name sorts under.
 */
public class Friend implements Comparable<Friend> {

    /**
     * Where each initial's characters start in GB2312 (area * 100 + position); the first level of
     * GB2312 is ordered by pinyin and ends before 5590.
     */
    private static final int[] GB_BOUNDS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106,
            3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String GB_INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    public String name;
    /**
     * The initial: an upper-case letter A-Z, or "#".
     */
    public String pinYin;
    private String IDForDF;
    private String logo;
    private int UID;
    private String firstA;
    private int ischeck;
    private String ID;

    public Friend(String name, String IDForDF, String logo, int UID, String firstA, int ischeck, String ID) {
        this.name = name;
        this.IDForDF = IDForDF;
        this.logo = logo;
        this.UID = UID;
        this.firstA = firstA;
        this.ischeck = ischeck;
        this.ID = ID;
        this.pinYin = initialOf(name);
    }

    /**
     * "A"-"Z" for a name starting with a Latin letter or a common (first-level GB2312) Chinese
     * character, "#" otherwise.
     */
    static String initialOf(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char c = name.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        byte[] gb = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (gb.length == 2) {
            int code = ((gb[0] & 0xff) - 160) * 100 + ((gb[1] & 0xff) - 160);
            for (int i = 0; i < GB_INITIALS.length(); i++) {
                if (code >= GB_BOUNDS[i] && code < GB_BOUNDS[i + 1]) {
                    return String.valueOf(GB_INITIALS.charAt(i));
                }
            }
        }
        return "#";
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
