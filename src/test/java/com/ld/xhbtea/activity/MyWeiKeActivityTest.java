/*
 * Checks the teacher's own video grid: paging with pull-up, a failed page load, playing a video,
 * renaming it with a new gallery cover, deleting it, saving it to a room and sharing it, and the
 * refused recording. Every test logs in first and opens the grid through open(), which waits for
 * the first rows. With nothing submitted the grid holds three videos. Row 1 is video 3 and row 2
 * is video 2.
 */
package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ld.xhbtea.Room;
import com.ld.xhbtea.Session;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stubserver.ApiServer;
import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class MyWeiKeActivityTest {

    private final Phone phone = new Phone();

    @Before
    public void setUp() {
        Session.logIn();
    }

    /**
     * Waiting for a first row makes every test start from a loaded grid, so later counts are not
     * read mid-load.
     */
    private void open() {
        phone.launch().tap("rl_mine").tap("rl_wdwk");
        assertTrue(phone.top() instanceof MyWeiKeActivity);
        assertTrue(phone.waitFor(() -> rows() > 0));
    }

    private int rows() {
        // Counts the rows of the grid held inside the pull-to-refresh wrapper.
        return ((PullToRefreshGridView) phone.view("gv_casevideo", 1)).getRefreshableView().getCount();
    }

    /**
     * Finds a video by ID in the videos table, or returns null when none has that ID, which
     * deletesAVideo relies on.
     */
    private JsonObject video(String id) {
        for (JsonElement v : ApiServer.get().table("videos")) {
            if (v.getAsJsonObject().get("ID").getAsString().equals(id)) {
                return v.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void listsTheVideosPageByPageAndPlaysOne() {
        for (int i = 0; i < 20; i++) {
            // Twenty new videos fill the first page; with the three already held, the server has
            // 23 in all.
            Room.call("submitRec", "Title", "第" + i + "课", "VURL", ApiServer.get().baseUrl() + "v" + i + ".mp4", "Times", "60");
        }
        open();
        assertEquals(20, rows());
        // The newest video comes first, so the top row is the last one submitted.
        assertEquals("第19课", phone.text("tv_video_name"));
        PullToRefreshGridView grid = (PullToRefreshGridView) phone.view("gv_casevideo", 1);
        grid.pullUp();
        assertTrue(phone.waitFor(() -> rows() == 23));
        grid.pullUp();
        // Settling lets the second, empty load finish before its toast is read.
        phone.settle();
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
        // Reaching the end adds no rows.
        assertEquals(23, rows());

        phone.tap("tv_video_name");
        assertTrue(phone.top() instanceof CaseVideoPlayerActivity);
        assertEquals(ApiServer.get().baseUrl() + "v19.mp4", shadowOf((VideoView) phone.view("vv_video_player", 1)).getVideoURIString());
    }

    @Test
    public void aFailedPullUpEndsAndIsTriedAgain() {
        for (int i = 0; i < 20; i++) {
            Room.call("submitRec", "Title", "第" + i + "课", "VURL", "v.mp4", "Times", "60");
        }
        open();
        // From here the server fails the page request; the first page has already loaded, so only
        // the pull-ups below fail.
        ApiServer.get().fail("getRECVideos");
        PullToRefreshGridView grid = (PullToRefreshGridView) phone.view("gv_casevideo", 1);
        grid.pullUp();
        assertTrue(phone.waitFor(() -> phone.toasts().equals("toast: 网络连接失败，请稍后重试\n")));
        // The loading row is removed after the failure.
        assertTrue(phone.find("正在加载").isEmpty());
        // A second pull-up must still start a load and fail the same way, which shows the first
        // failure ended that refresh.
        grid.pullUp();
        assertTrue(phone.waitFor(() -> phone.toasts().equals("toast: 网络连接失败，请稍后重试\n")));
    }

    @Test
    public void aCoverPickedWithNoStorageLeavesNoSpinner() throws Exception {
        // Read permission is granted before the screen opens so the gallery path can run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        open();
        // Opens row 2's menu, then the edit form, the cover choice and the gallery.
        phone.tap("iv_delete_video", 2).tap("rl_xgbt").tap("iv_scfm").tap("rl_xc");
        // Removing external storage after the gallery is chosen makes the cover step find no card.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        phone.pick(File.createTempFile("cover", ".png").getPath());
        assertEquals("设备没有SD卡！", ShadowToast.getTextOfLatestToast());
        // Two windows, the activity and the edit form, mean no loading box is left open.
        assertEquals(2, phone.windows().size());
    }

    @Test
    public void renamesAVideoWithANewCoverFromTheGallery() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        open();
        phone.tap("iv_delete_video", 2).tap("rl_xgbt");
        assertEquals("三角形内角和", phone.text("et_wkbt"));
        phone.type("et_wkbt", "三角形的内角和").type("et_wksm", "拼一拼").tap("iv_scfm").tap("rl_xc");
        Activity weike = phone.top();
        // The gallery request is taken from the activity and answered directly below, since no
        // gallery app runs.
        ShadowActivity.IntentForResult pick = shadowOf(weike).getNextStartedActivityForResult();
        File photo = new File(Environment.getExternalStorageDirectory(), "cover.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            // A 2x2 PNG written to external storage gives the picked file real image content.
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(weike).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The loading box closes once the cover is uploaded; the edit form stays.
        assertTrue(phone.waitFor(() -> phone.windows().size() == 2));
        phone.tap("bt_change");
        assertTrue(phone.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject v = video("2");
        assertEquals("三角形的内角和", v.get("Title").getAsString());
        assertEquals("拼一拼", v.get("Abstract").getAsString());
        // The uploaded cover's address is ApiServer's base URL with "api/t20/" replaced by
        // "files/pic".
        assertTrue(v.get("HeadPic").getAsString().startsWith(ApiServer.get().baseUrl().replace("api/t20/", "files/pic")));
        // Row 2 shows the new title without the screen being reopened.
        assertEquals("三角形的内角和", ((TextView) phone.view("tv_video_name", 2)).getText().toString());
    }

    @Test
    public void deletesAVideo() {
        open();
        phone.tap("iv_delete_video", 1).tap("rl_del").tap("tv_confirm");
        // Three videos less the deleted one leave two rows.
        assertTrue(phone.waitFor(() -> rows() == 2));
        assertNull(video("3"));
        // The remaining top row is video 2.
        assertEquals("三角形内角和", phone.text("tv_video_name"));
    }

    @Test
    public void savesToARoomAndShares() {
        String roomID = Room.create("初二三班", "").get("roomID").getAsString();
        open();
        // Row 1 is video 3; saving it to a classroom opens a chooser listing the one room made
        // above.
        phone.tap("iv_delete_video", 1).tap("rl_send_video").tap("ll_share_to_classroom");
        assertTrue(phone.top() instanceof ChooseClassroomActivity);
        assertTrue(phone.waitFor(() -> phone.find("item_choose_classroom_name").size() == 1));
        phone.tap("item_choose_classroom_name");
        assertTrue(phone.waitFor(() -> phone.top() instanceof MyWeiKeActivity));
        // Saving records the room's ID as the first of the video's rooms.
        assertEquals(roomID, video("3").getAsJsonArray("rooms").get(0).getAsString());

        // QQ is not here: its stand-in reports that to the listener.
        ShadowLog.clear();
        phone.tap("iv_delete_video", 1).tap("rl_send_video").tap("ll_share_to_qq");
        assertEquals("QQ分享成功少时诵诗书所所所2222222222222222", ShadowLog.getLogsForTag("5555334422e55").get(0).msg);
        // A share's result comes back to the screen and is recorded.
        ((MyWeiKeActivity) phone.top()).onActivityResult(10103, Activity.RESULT_OK, new Intent());
        // Video 3 gains a shares field once that result is handled.
        assertTrue(phone.waitFor(() -> video("3").has("shares")));

        // WeChat gets the page through its own SDK; it is not installed here, so nothing comes back.
        phone.tap("iv_delete_video", 1).tap("rl_send_video").tap("ll_share_to_wx");
        // phone.outside holds the intents that leave the app, and the WeChat request is the first
        // of them.
        assertTrue(phone.waitFor(() -> !phone.outside.isEmpty()));
        Intent wx = phone.outside.get(0);
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        // Rebuilding the request from the intent's extras gives back the scene, title and page
        // link that were sent.
        SendMessageToWX.Req req = new SendMessageToWX.Req(wx.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("分数的加减", req.message.title);
        // The link ends with the video's ID, 3.
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("sharedwk.html?id=3"));
    }

    @Test
    public void recordingAndUploadingStopAtTheLicenceCheck() {
        open();
        phone.tap("tv_weike");
        assertEquals("无法通过验证，请重新登录账号！", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof MyWeiKeActivity);
        phone.tap("rl_bdwk");
        // The local list stays empty, since no recording was saved.
        assertEquals(0, ((ListView) phone.view("list_view", 1)).getCount());
    }
}
