package com.ld.xhbtea;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ApiServer;
import stubserver.Phone;

/** A room of the seed teacher, made as AddClassRoomActivity makes it and entered from the classroom list. */
public class Room {

    /** Runs an endpoint as the seed teacher (uid and Token added). */
    public static JsonObject call(String name, String... keyValues) {
        List<String> f = new ArrayList<>(Arrays.asList("uid", Session.UID, "Token", ApiServer.get().token(Session.UID)));
        f.addAll(Arrays.asList(keyValues));
        return ApiServer.get().call(name, f.toArray(new String[0]));
    }

    /** Creates a room with these students ("|11|12|", the UIDs AddStuToClassroomActivity returns); gives its record. */
    public static JsonObject create(String name, String uids) {
        String df = call("getNewRoomID").get("NewRoomID").getAsString();
        call("createRoom", "newRoomID", df, "roomName", name, "rPublic", "0", "grade", "初二", "subject", "数学", "uids", uids);
        return get(df);
    }

    /** The room's record on the server now (students, ...). */
    public static JsonObject get(String roomIDDF) {
        for (JsonElement room : ApiServer.get().table("rooms")) {
            if (room.getAsJsonObject().get("roomIDDF").getAsString().equals(roomIDDF)) {
                return room.getAsJsonObject();
            }
        }
        return null;
    }

    /** Logs in, launches the app and taps the (only) room's row: JSXQActivity opens. */
    public static void enter(Phone phone) {
        Session.logIn();
        phone.launch().waitFor(() -> !phone.find("item_classroom_name").isEmpty());
        phone.tap("item_classroom_name");
        phone.waitFor(() -> phone.top().getClass().getSimpleName().equals("JSXQActivity"));
    }
}
