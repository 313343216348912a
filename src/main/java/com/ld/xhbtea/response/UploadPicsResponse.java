package com.ld.xhbtea.response;

/**
 * Reply of the uploadPics.ashx form upload; Pic is the address of the stored picture.
 */
public class UploadPicsResponse {
    /**
     * Flag : flag
     * Desc : desc
     * Pic : http://img.example/uploads/pic.jpg
     */

    private String Flag;
    private String Desc;
    private String Pic;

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

    public String getPic() {
        return Pic;
    }

    public void setPic(String Pic) {
        this.Pic = Pic;
    }
}
