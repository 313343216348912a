package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ld.xhbtea.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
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

    @Test
    public void editsTheNicknameAndUploadsAPictureFromTheGallery() throws Exception {
        Session.logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        phone.launch().tap("rl_mine").tap("rl_userdata");
        assertTrue(phone.top() instanceof UserInfoActivity);
        assertTrue(phone.waitFor(() -> phone.text("tv_user_name").equals("王老师")));
        assertEquals("800001", phone.text("tv_user_id"));

        phone.tap("rl_user_name").type("et_name", "张老师").tap("bt_change");
        assertTrue(phone.waitFor(() -> phone.text("tv_user_name").equals("张老师")));
        assertEquals("张老师", ApiServer.get().account(Session.UID).get("NickName").getAsString());

        // The gallery hands back a picture; the cropper writes its square cut where it was asked.
        phone.tap("rl_user_tx").tap("rl_xc");
        Activity info = phone.top();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(Environment.getExternalStorageDirectory(), "p1.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(FileProvider.getUriForFile(info, "com.ld.xhbtea.ABCPenFileProvider", photo), crop.intent.getData());
        Bitmap picked = BitmapFactory.decodeFile(photo.getPath());
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream o = new FileOutputStream(out.getPath())) {
            Bitmap.createScaledBitmap(picked, 400, 400, false).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, null);

        assertTrue(phone.waitFor(() -> "头像已更新".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(phone.find("rl_xc").isEmpty());
        String logo = ApiServer.get().account(Session.UID).get("Logo").getAsString();
        try (InputStream in = new URL(logo).openStream()) {
            assertEquals(400, BitmapFactory.decodeStream(in).getWidth());
        }

        phone.tap("rl_qa_back");
        assertTrue(phone.waitFor(() -> phone.find("tv_mine_name").size() == 1 && phone.text("tv_mine_name").equals("张老师")));
        assertTrue(phone.waitFor(() -> ((ImageView) phone.view("iv_mine_tx", 1)).getDrawable() instanceof GlideDrawable));
    }
}
