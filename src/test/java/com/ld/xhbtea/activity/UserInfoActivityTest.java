/*
 * Drives the profile screen through the simulated phone against the stub API server. The test logs
 * in, opens the profile from the Mine tab and changes the nickname, checking both the screen and
 * the server account. It then walks the gallery, crop and upload path for the avatar, reading each
 * intent that leaves the app from the newest entry of phone.outside. Back on the Mine tab, both
 * the new name and a Glide-loaded avatar must appear.
 */
package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ld.xhbtea.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import stubserver.ApiServer;
import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private final Phone phone = new Phone();

    /** A square PNG picture of this size in a file of the computer's. */
    private static File picture(int size) throws Exception {
        // The file goes in the JVM temp directory and is named by its size, so picture(2) and
        // picture(400) are separate files, and a repeated size overwrites the same file.
        File file = new File(System.getProperty("java.io.tmpdir"), "picture" + size + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // The blank bitmap is size by size pixels, so a decoder reading the file back reports
            // that width.
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void editsTheNicknameAndUploadsAPictureFromTheGallery() throws Exception {
        Session.logIn();
        phone.launch().tap("rl_mine").tap("rl_userdata");
        assertTrue(phone.top() instanceof UserInfoActivity);
        // The profile arrives asynchronously, so the test polls; a plain assertEquals could run
        // before the reply fills the text.
        assertTrue(phone.waitFor(() -> phone.text("tv_user_name").equals("王老师")));
        assertEquals("800001", phone.text("tv_user_id"));

        phone.tap("rl_user_name").type("et_name", "张老师").tap("bt_change");
        assertTrue(phone.waitFor(() -> phone.text("tv_user_name").equals("张老师")));
        // Reading the account on the server proves the change was sent, not only shown on screen.
        assertEquals("张老师", ApiServer.get().account(Session.UID).get("NickName").getAsString());

        // Allowed to read the pictures, the gallery hands back one; the cropper writes its square cut where it was asked.
        phone.tap("rl_user_tx").tap("rl_xc").allow();
        // The newest entry of phone.outside is the latest intent sent out of the app, here the
        // gallery pick.
        assertEquals(Intent.ACTION_PICK, phone.outside.get(phone.outside.size() - 1).getAction());
        File photo = picture(2);
        // Answering the gallery with the 2-pixel file makes the app ask for a crop next.
        phone.pick(photo.getPath());
        Intent crop = phone.outside.get(phone.outside.size() - 1);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop source must be a copy under external storage with the same file name, exposed
        // through the app's FileProvider authority; building the expected Uri the same way checks
        // both the location and the authority.
        assertEquals(FileProvider.getUriForFile(phone.top(), "com.ld.xhbtea.ABCPenFileProvider",
                new File(Environment.getExternalStorageDirectory(), photo.getName())), crop.getData());
        // The 400-pixel file is what the cropper hands back, so the upload must carry it rather
        // than the 2-pixel original.
        phone.pick(picture(400).getPath());

        assertTrue(phone.waitFor(() -> "头像已更新".equals(ShadowToast.getTextOfLatestToast())));
        // The picture-source chooser must be gone once the upload is done.
        assertTrue(phone.find("rl_xc").isEmpty());
        String logo = ApiServer.get().account(Session.UID).get("Logo").getAsString();
        try (InputStream in = new URL(logo).openStream()) {
            // A width of 400 proves the server holds the cropped output, because the gallery
            // picture was 2 pixels wide.
            assertEquals(400, BitmapFactory.decodeStream(in).getWidth());
        }

        phone.tap("rl_qa_back");
        // The test waits until exactly one name view exists before reading its text.
        assertTrue(phone.waitFor(() -> phone.find("tv_mine_name").size() == 1 && phone.text("tv_mine_name").equals("张老师")));
        assertTrue(phone.waitFor(() -> ((ImageView) phone.view("iv_mine_tx", 1)).getDrawable() instanceof GlideDrawable));
    }
}
