package com.ld.xhbtea.response;

/**
 * Reply of the uploadPics.ashx form upload; Pic is the address of the stored picture.
 */
public class UploadPicsResponse {
    /**
     * Pic : http://img.example/uploads/pic.jpg
     */

    private String Pic;

    public String getPic() {
        return Pic;
    }
}
