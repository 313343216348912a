/*
 * Exercises the teacher's classroom list tab against the stub server. It covers listing, dropping
 * a late reply, editing, deleting after confirmation, entering a room (and refusal once the room
 * is deleted), starting a class with and without recording, and starting one as a teacher whose
 * Logo is empty. Each test logs in first. Rooms are created with the same server calls the add
 * screen makes, using the stored UID and token, so the app sees them as its own.
 */
package com.ld.xhbtea.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.abc.live.ABCLiveUIHelp;
import com.abcpen.open.api.model.RoomMo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ld.xhbtea.Session;
import com.ld.xhbtea.activity.JSXQActivity;
import com.ld.xhbtea.activity.TeaClassroomActivity;
import com.ld.xhbtea.activity.XHBTeaLiveActivity;
import com.ld.xhbtea.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class ClassroomListFragmentTest {

    private final Phone phone = new Phone();
    private final ApiServer server = ApiServer.get();
    /**
     * Set by setUp before each test; stored() reads values kept for this Context.
     */
    private Context app;

    @Before
    public void setUp() {
        app = Session.logIn();
    }

    /** Creates a room of the stored user as AddClassRoomActivity would; returns its server roomID. */
    private String room(String name, String grade, String subject, String uids) {
        String uid = stored("UID");
        String token = server.token(uid);
        // The server hands out the next display ID first: the first room in a test gets 600001 and
        // the second 600002, as the assertions below expect.
        String df = server.call("getNewRoomID", "uid", uid, "Token", token).get("NewRoomID").getAsString();
        server.call("createRoom", "uid", uid, "Token", token, "newRoomID", df, "roomName", name,
                "grade", grade, "subject", subject, "rPublic", "0", "uids", uids);
        // The new room is read back as the last row of the rooms table, so this relies on
        // createRoom adding the row at the end.
        JsonObject last = server.table("rooms").get(server.table("rooms").size() - 1).getAsJsonObject();
        // Returns the internal roomID, which differs from the display ID that the edit screen
        // shows as 600001.
        return last.get("roomID").getAsString();
    }

    private String stored(String key) {
        return Utils.getValue(app, key);
    }

    @Test
    public void listShowsEachRoomTheServerGives() {
        // The uids value "|11|12|" names two members, so the count column shows two people.
        room("数学一班", "七年级", "数学", "|11|12|");
        room("语文二班", "八年级", "语文", "");
        phone.launch();
        // The title carries the number of rooms, 2 here.
        assertEquals("教室(2)", phone.text("tv_title"));
        assertTrue(phone.find("rl_noclassroom").isEmpty());
        assertEquals("数学一班", phone.text("item_classroom_name"));
        assertEquals("ID:600001", phone.text("item_classroom_id"));
        assertEquals("七年级", phone.text("item_classroom_grade"));
        assertEquals("数学", phone.text("item_classroom_subject"));
        assertEquals("小班互动", phone.text("item_classroom_type"));
        assertEquals("2人", phone.text("item_classroom_count"));
        // Index 2 picks the second matching view, the row of the second room.
        assertEquals("ID:600002", ((TextView) phone.view("item_classroom_id", 2)).getText().toString());
    }

    @Test
    public void leavingTheTabBeforeTheListArrivesDropsTheReply() throws InterruptedException {
        room("数学一班", "七年级", "数学", "");
        // The tab opens and is left for Mine while this thread holds the server's lock; after the
        // wait, no room row may appear.
        synchronized (server) {
            phone.launch().tap("rl_mine");
        }
        Thread.sleep(300);
        phone.settle();
        assertTrue(phone.find("item_classroom_name").isEmpty());
    }

    @Test
    public void editSavesTheNewNameGradeAndSubject() {
        String roomID = room("数学一班", "七年级", "数学", "");
        phone.launch().tap("item_classroom_change");
        assertEquals("600001", phone.text("tv_room_iddf"));
        // Saving closes the edit screen, so rl_bc is gone and the list shows the new values.
        phone.type("et_classroom_name", "语文二班").type("et_nj", "八年级").type("et_km", "语文").tap("rl_bc");
        assertTrue(phone.find("rl_bc").isEmpty());
        assertEquals("语文二班", phone.text("item_classroom_name"));
        assertEquals("八年级", phone.text("item_classroom_grade"));
        assertEquals("语文", phone.text("item_classroom_subject"));
        assertEquals("语文二班", server.table("rooms").get(0).getAsJsonObject().get("roomName").getAsString());
        // The edit keeps the same roomID, so the row is updated in place rather than replaced.
        assertEquals(roomID, server.table("rooms").get(0).getAsJsonObject().get("roomID").getAsString());
    }

    @Test
    public void deleteAfterConfirmReloadsTheListWithoutTheRoom() {
        room("数学一班", "七年级", "数学", "");
        // A swipe on the first row shows the delete action, which is found by its text.
        phone.launch().swipe("item_classroom_name", 1);
        phone.tap("删除");
        phone.tap("tv_confirm");
        // After the confirmation the server row is gone, the title count drops to 0 and the empty
        // placeholder appears.
        assertEquals(0, server.table("rooms").size());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("教室(0)", phone.text("tv_title"));
        assertEquals(1, phone.find("rl_noclassroom").size());
        assertTrue(phone.find("item_classroom_name").isEmpty());
    }

    @Test
    public void enteringARoomStoresItAndOpensItsScreenUnlessTheServerRefuses() {
        String roomID = room("数学一班", "七年级", "数学", "");
        phone.launch().tap("item_classroom_name");
        assertTrue(phone.top() instanceof JSXQActivity);
        assertEquals("600001", phone.text("tv_cr_num"));
        assertEquals("数学一班", phone.text("tv_cr_name"));
        assertEquals(roomID, stored("roomID"));
        assertEquals("数学一班", stored("roomName"));
        assertEquals("600001", stored("roomIDDF"));
        // The stored IDs follow from display ID 600001: ABCRoomID adds the prefix "abc" and
        // JGroupID adds a leading 9.
        assertEquals("abc600001", stored("ABCRoomID"));
        assertEquals("9600001", stored("JGroupID"));
        assertEquals("0", stored("QAFlag"));
        assertEquals("1", stored("ABCFlag"));

        // Relaunching returns to the list. The room is then deleted on the server without the app
        // knowing, so the next tap must be refused with a toast and leave the list screen on top.
        phone.launch();
        server.call("delRoom", "uid", Session.UID, "Token", server.token(Session.UID), "roomID", roomID);
        phone.tap("item_classroom_name");
        assertEquals("教室不存在或已删除", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof TeaClassroomActivity);
    }

    @Test
    public void startingAClassOpensTheLiveScreenAndClosingItReportsTheExit() {
        String roomID = room("数学一班", "七年级", "数学", "");
        // rl_bulz switches recording on before the confirm, so RoomMo has isRecord 1 and the
        // server live entry has rec "1".
        phone.launch().tap("item_classroom_start").tap("rl_bulz").tap("bt_change");
        assertTrue(phone.top() instanceof XHBTeaLiveActivity);
        RoomMo roomMo = (RoomMo) phone.top().getIntent().getSerializableExtra(ABCLiveUIHelp.EXTRA_ROOM);
        assertEquals("600001", roomMo.room_id);
        assertEquals(1, roomMo.isRecord);
        assertEquals("1", server.account(Session.UID).getAsJsonObject("live").get("rec").getAsString());
        assertEquals(roomID, stored("roomID"));

        phone.tap("关闭");
        assertTrue(phone.top() instanceof TeaClassroomActivity);
        // Closing reports the exit: the toast, removal of the live entry and one saved playback.
        assertTrue(phone.waitFor(() -> "已下课".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(server.account(Session.UID).has("live"));
        assertEquals(1, server.table("playbacks").size());

        // The popup opens with recording off again.
        phone.tap("item_classroom_start").tap("bt_change");
        // Without the rl_bulz tap, recording stays off, which RoomMo encodes as isRecord 2 and the
        // server as rec "0".
        assertEquals(2, ((RoomMo) phone.top().getIntent().getSerializableExtra(ABCLiveUIHelp.EXTRA_ROOM)).isRecord);
        assertEquals("0", server.account(Session.UID).getAsJsonObject("live").get("rec").getAsString());
    }

    @Test
    public void aTeacherWithoutAnAvatarStartsAClassToo() {
        // Account 3 has an empty Logo; switching the stored UID and token to it makes room()
        // create the room under this account.
        server.add("accounts", new Gson().fromJson(
                "{UID:'3',IDForDF:'800003',t:'1',NickName:'赵老师',Logo:'',Account:'100'}", JsonObject.class));
        Utils.putValue(app, "UID", "3");
        Utils.putValue(app, "TOKEN", server.token("3"));
        room("数学一班", "七年级", "数学", "");
        phone.launch().tap("item_classroom_start").tap("bt_change");
        assertTrue(phone.top() instanceof XHBTeaLiveActivity);
    }
}
