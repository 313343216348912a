/*
 * Holds one recording's room, title, videoSm, URL, cover picture and upload flag as a LitePal
 * DataSupport model. Each instance maps to a table row whose columns are these private fields, and
 * it is saved or queried through LitePal's inherited methods.
 */
package com.ld.xhbtea.bean;

import org.litepal.crud.DataSupport;

/**
 * A local recording's upload state, kept in the local database by the recording's uniqueId.
 */
public class WeiKeVideoBean extends DataSupport {

    private String uniqueId;
    private String roomID;
    private String title;
    private String videoSm;
    private String vurl;
    private String headpic;
    /**
     * Starts false, so a newly saved record reads as not uploaded. With LitePal's update methods,
     * a field set back to its default of false is skipped unless setToDefault is used.
     */
    private boolean upload;

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoSm() {
        return videoSm;
    }

    public void setVideoSm(String videoSm) {
        this.videoSm = videoSm;
    }

    public String getVurl() {
        return vurl;
    }

    public void setVurl(String vurl) {
        this.vurl = vurl;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }
}
