/*
 * Requests go through handle, which reads the body and then, holding the instance lock, asks serve
 * for the reply bytes; a null reply or a RuntimeException becomes a 404. Paths under /files/ are
 * served from the byte map, paths under /pages/ get generated HTML, and /api/t20/NAME.ashx goes
 * either to the multipart upload parser or to run. Unless the name is login or getVerifyCode, run
 * first matches the form's uid and Token against the accounts table before applying the lambda
 * that endpoints registered under that name. All tables are JSON arrays inside one JsonObject, and
 * new row ids come from its shared "next" counter. The public helpers take the same lock as
 * request handling, so direct calls and HTTP requests never interleave, and reset brings back the
 * seed.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiFunction;

/**
 * Stand-in for the app's own server (the "NAME.ashx" API under /api/t20/ that HttpMethods and the
 * two picture uploads talk to, plus the pages and pictures it serves). An HTTP server on 127.0.0.1
 * keeping its state in memory, starting from /seed.json. Each reply uses the reply classes' JSON
 * names: Flag "0" done, "1" refused with the reason in Desc, "2" unknown uid/Token.
 */
public class ApiServer {
    private static ApiServer instance;
    private final Map<String, BiFunction<Map<String, String>, JsonObject, JsonObject>> api = new HashMap<>();
    private final Set<String> open = new HashSet<>(Arrays.asList("login", "getVerifyCode"));
    private final String host;
    private JsonObject db;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> down = new HashSet<>();

    /** Starts the server once and points the app and its picture uploads at it (system properties xhbtea.api, xhbtea.upload). */
    public static synchronized ApiServer get() {
        if (instance == null) {
            try {
                instance = new ApiServer();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("xhbtea.api", instance.baseUrl());
            System.setProperty("xhbtea.upload", instance.baseUrl() + "uploadPics.ashx");
        }
        return instance;
    }

    private ApiServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        endpoints();
        reset();
        // Started from a daemon thread, so its dispatcher thread is one too and never keeps a JVM alive.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    public String baseUrl() {
        return host + "/api/t20/";
    }

    /** Drops all state, uploads and codes, and loads the seed again. */
    public synchronized void reset() {
        String seed = new String(read(ApiServer.class.getResourceAsStream("/seed.json")), StandardCharsets.UTF_8);
        db = new Gson().fromJson(seed.replace("{host}", host), JsonObject.class);
        files.clear();
        codes.clear();
        down.clear();
        // The seed's pictures (base64), served under /files/ as uploads are.
        for (Map.Entry<String, JsonElement> file : db.remove("files").getAsJsonObject().entrySet()) {
            files.put(file.getKey(), Base64.getDecoder().decode(file.getValue().getAsString()));
        }
    }

    /** The account's current token; gives it one first if it has none, as a login would. */
    public synchronized String token(String uid) {
        JsonObject a = find("accounts", "UID", uid);
        if (field(a, "Token").isEmpty()) {
            a.addProperty("Token", UUID.randomUUID().toString());
        }
        return field(a, "Token");
    }

    /** A copy of the account record (friends, Logo, pushID, used, Phone, ...). */
    public synchronized JsonObject account(String uid) {
        return find("accounts", "UID", uid).deepCopy();
    }

    /** A copy of a state table: accounts, rooms, videos, msgs, notices, chats, playbacks, invites. */
    public synchronized JsonArray table(String name) {
        return db.getAsJsonArray(name).deepCopy();
    }

    /** The last verify code sent to the phone, or null. */
    public synchronized String verifyCode(String phone) {
        return codes.get(phone);
    }

    /** Runs an endpoint directly, as its HTTP request would: call("createRoom", "uid", "1", ...). */
    public synchronized JsonObject call(String name, String... keyValues) {
        Map<String, String> f = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            f.put(keyValues[i], keyValues[i + 1]);
        }
        return run(name, f);
    }

    /** Until the next reset or fail, just these endpoints give no reply (404), as a failed server or network would. */
    public synchronized void fail(String... names) {
        down.clear();
        down.addAll(Arrays.asList(names));
    }

    /** Adds a row to a state table, as another party would (a student's invitation, an office's message). */
    public synchronized void add(String table, JsonObject row) {
        db.getAsJsonArray(table).add(row);
    }

    private JsonObject run(String name, Map<String, String> f) {
        BiFunction<Map<String, String>, JsonObject, JsonObject> endpoint = api.get(name);
        if (endpoint == null) {
            return null;
        }
        JsonObject me = find("accounts", "UID", f.get("uid"));
        if (!open.contains(name) && param(f, "uid").isEmpty()) {
            return res("1", "请先登录");
        }
        if (!open.contains(name) && (me == null || field(me, "Token").isEmpty() || !field(me, "Token").equals(f.get("Token")))) {
            return res("2", "登录已失效，请重新登录");
        }
        return endpoint.apply(f, me);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = read(ex.getRequestBody());
        byte[] out = null;
        synchronized (this) {
            try {
                out = serve(ex, path, body);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", path.startsWith("/files/") ? "image/jpeg"
                    : path.startsWith("/pages/") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(out);
            }
        }
        ex.close();
    }

    /** The reply to a request, or null when there is none (404). */
    private byte[] serve(HttpExchange ex, String path, byte[] body) throws IOException {
        if (path.startsWith("/files/")) {
            return files.get(path.substring(7));
        }
        if (path.startsWith("/pages/")) {
            String html = page(path.substring(7), form(ex.getRequestURI().getRawQuery()));
            return html == null ? null : html.getBytes(StandardCharsets.UTF_8);
        }
        if (!path.startsWith("/api/t20/") || !path.endsWith(".ashx")) {
            return null;
        }
        String name = path.substring(9, path.length() - 5);
        if (down.contains(name)) {
            return null;
        }
        JsonObject r = name.equals("uploadPics") ? upload(ex.getRequestHeaders().getFirst("Content-Type"), body)
                : run(name, form(new String(body, StandardCharsets.UTF_8)));
        return r == null ? null : r.toString().getBytes(StandardCharsets.UTF_8);
    }

    private void endpoints() {
        api.put("login", (f, me) -> {
            JsonObject a = find("accounts", "IDForDF", f.get("account"));
            a = a != null ? a : find("accounts", "Phone", f.get("account"));
            if (a == null || field(a, "pwd").isEmpty()) {
                return res("1", "账号不存在");
            }
            if (!field(a, "pwd").equals(f.get("pwd"))) {
                return res("1", "密码错误");
            }
            a.addProperty("Token", UUID.randomUUID().toString());
            return put(res("0", "登录成功"), a, "UID", "Token", "t");
        });
        api.put("getVerifyCode", (f, me) -> {
            String phone = param(f, "phone");
            if (!phone.matches("1\\d{10}")) {
                return res("1", "手机号格式不正确");
            }
            if (find("accounts", "Phone", phone) != null) {
                return res("1", "该手机号已被绑定");
            }
            codes.put(phone, String.format("%06d", new Random().nextInt(1000000)));
            return res("0", "验证码已发送");
        });
        api.put("bandingAC", (f, me) -> {
            if (!param(f, "vCode").equals(codes.get(param(f, "phone")))) {
                return res("1", "验证码错误");
            }
            if (param(f, "pwd").length() < 6) {
                return res("1", "密码至少为6位");
            }
            me.addProperty("Phone", f.get("phone"));
            me.addProperty("pwd", f.get("pwd"));
            codes.remove(f.get("phone"));
            return res("0", "绑定成功");
        });
        api.put("getMyInfo", (f, me) -> {
            JsonObject r = put(res("0", ""), me, "NickName", "Logo", "Account", "ABCToken", "SumTimes", "QRPic");
            r.addProperty("UserID", field(me, "IDForDF"));
            int sys = unread(me, "0");
            r.addProperty("MsgCount", "" + (sys + unread(me, "1")));
            r.addProperty("SysMsg", "" + sys);
            List<JsonObject> rooms = where("rooms", "UID", field(me, "UID"));
            Set<String> students = new HashSet<>();
            for (JsonObject room : rooms) {
                for (JsonElement st : room.getAsJsonArray("students")) {
                    students.add(st.getAsString());
                }
            }
            r.addProperty("Rooms", "" + rooms.size());
            r.addProperty("Students", "" + students.size());
            return r;
        });
        api.put("editedInfo", (f, me) -> {
            String nick = param(f, "nickName");
            if (nick.isEmpty()) {
                return res("1", "昵称不能为空");
            }
            me.addProperty("NickName", nick);
            if (nick.charAt(0) < 128 && Character.isLetter(nick.charAt(0))) {
                me.addProperty("FirstA", nick.substring(0, 1).toUpperCase());
            }
            return res("0", "修改成功");
        });
        api.put("picsSaved", (f, me) -> {
            if (param(f, "picA").isEmpty()) {
                return res("1", "请先上传图片");
            }
            me.addProperty("Logo", f.get("picA"));
            return res("0", "头像已更新");
        });
        api.put("getMyClassrooms", (f, me) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject room : where("rooms", "UID", field(me, "UID"))) {
                JsonObject v = pick(room, "roomID", "roomIDDF", "roomName", "grade", "subject", "rType", "rPublic",
                        "ABCRoomID", "JGroupID", "createtime");
                v.addProperty("StuCount", room.getAsJsonArray("students").size());
                rows.add(v);
            }
            return list(put(res("0", ""), me, "ABCToken", "LimitedTC"), rows, null, 0);
        });
        api.put("getNewRoomID", (f, me) -> {
            int n = db.get("nextRoomDF").getAsInt();
            db.addProperty("nextRoomDF", n + 1);
            return with(res("0", ""), "NewRoomID", "" + n);
        });
        api.put("createRoom", (f, me) -> {
            String df = param(f, "newRoomID");
            if (param(f, "roomName").isEmpty()) {
                return res("1", "请输入教室名称");
            }
            if (df.isEmpty() || find("rooms", "roomIDDF", df) != null) {
                return res("1", "教室号无效，请重新获取");
            }
            JsonObject room = obj("roomID", nextId(), "roomIDDF", df, "UID", field(me, "UID"), "roomName", param(f, "roomName"),
                    "grade", param(f, "grade"), "subject", param(f, "subject"), "rPublic", param(f, "rPublic"), "ABCRoomID", "abc" + df,
                    "JGroupID", "9" + df, "qaFlag", "0", "abcFlag", "1", "createtime", now());
            room.addProperty("rType", 0);
            JsonArray students = new JsonArray();
            for (String uid : ids(f.get("uids"))) {
                if (find("accounts", "UID", uid) != null && !students.contains(new JsonPrimitive(uid))) {
                    students.add(uid);
                }
            }
            room.add("students", students);
            db.getAsJsonArray("rooms").add(room);
            return res("0", "创建成功");
        });
        api.put("editedRoom", (f, me) -> {
            JsonObject room = room(me, f.get("roomID"));
            if (room == null) {
                return res("1", "教室不存在");
            }
            for (String k : new String[]{"roomName", "grade", "subject"}) {
                if (!param(f, k).isEmpty()) {
                    room.addProperty(k, f.get(k));
                }
            }
            return res("0", "修改成功");
        });
        api.put("delRoom", (f, me) -> {
            JsonObject room = room(me, f.get("roomID"));
            if (room == null) {
                return res("1", "教室不存在");
            }
            db.getAsJsonArray("rooms").remove(room);
            return res("0", "删除成功");
        });
        api.put("comingRoom", (f, me) -> {
            JsonObject room = room(me, f.get("roomID"));
            return room == null ? res("1", "教室不存在或已删除") : put(res("0", "进入教室"), room, "qaFlag", "abcFlag");
        });
        api.put("comingAVLive", (f, me) -> {
            if (room(me, f.get("roomID")) == null) {
                return res("1", "教室不存在");
            }
            if (Integer.parseInt(field(me, "Account")) <= 0) {
                return res("1", "学分不足，请先充值");
            }
            me.add("live", obj("roomID", f.get("roomID"), "rec", param(f, "recFlag"), "start", "" + System.currentTimeMillis()));
            return res("0", "开始上课");
        });
        api.put("exitAVLive", (f, me) -> {
            if (!me.has("live") || !field(me.getAsJsonObject("live"), "roomID").equals(f.get("roomID"))) {
                return res("1", "当前没有进行中的课程");
            }
            endLive(me);
            return res("0", "已下课");
        });
        api.put("exitAVLiveForTC", (f, me) -> {
            if (me.has("live")) {
                endLive(me);
            }
            return res("0", "已离开课堂");
        });
        api.put("GetPlayBacks", (f, me) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject pb : where("playbacks", "UID", field(me, "UID"))) {
                if (param(f, "roomID").isEmpty() || field(pb, "roomID").equals(f.get("roomID"))) {
                    rows.add(pick(pb, "ID", "roomID", "Title", "VURL", "HeadPic", "Times", "CreateTime"));
                }
            }
            Collections.reverse(rows);
            return list(res("0", ""), rows, f.get("p"), 15);
        });
        api.put("GetMyFriends", (f, me) -> {
            List<JsonObject> group = new ArrayList<>();
            for (JsonObject a : field(me, "group").isEmpty() ? new ArrayList<JsonObject>() : where("accounts", "group", field(me, "group"))) {
                if (a != me) {
                    group.add(friend(a));
                }
            }
            List<JsonObject> friends = new ArrayList<>();
            for (JsonElement uid : me.getAsJsonArray("friends")) {
                friends.add(friend(find("accounts", "UID", uid.getAsString())));
            }
            JsonArray lists = new JsonArray();
            lists.add(list(obj("Title", "机构"), group, null, 0));
            lists.add(list(obj("Title", "好友"), friends, null, 0));
            JsonObject r = put(res("0", ""), me, "LimitedTC");
            r.add("Lists", lists);
            return r;
        });
        api.put("getStudForSearch", (f, me) -> {
            String key = param(f, "key");
            if (key.isEmpty()) {
                return res("1", "请输入ID号或手机号");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : all("accounts")) {
                if (a != me && (key.equals(field(a, "IDForDF")) || key.equals(field(a, "Phone")))) {
                    rows.add(pick(a, "UID", "IDForDF", "NickName", "Logo", "Phone", "t"));
                }
            }
            return rows.isEmpty() ? res("1", "暂无相关搜索结果") : list(res("0", ""), rows, null, 0);
        });
        api.put("invitedToTClass", (f, me) -> {
            JsonObject a = find("accounts", "IDForDF", f.get("StudID"));
            if (a == null || a == me) {
                return res("1", "用户不存在");
            }
            if (me.getAsJsonArray("friends").contains(a.get("UID"))) {
                return res("1", "对方已是您的好友");
            }
            // The stand-in's users accept at once.
            me.getAsJsonArray("friends").add(a.get("UID"));
            return res("0", "邀请已发送，对方已成为您的好友");
        });
        api.put("DelData", (f, me) -> {
            if ("1".equals(f.get("t"))) {
                JsonObject notice = find("notices", "ID", f.get("objID"));
                if (notice == null || room(me, field(notice, "roomID")) == null) {
                    return res("1", "公告不存在");
                }
                db.getAsJsonArray("notices").remove(notice);
                return res("0", "删除成功");
            }
            if ("3".equals(f.get("t"))) {
                return me.getAsJsonArray("friends").remove(new JsonPrimitive(param(f, "objID")))
                        ? res("0", "删除成功") : res("1", "好友不存在");
            }
            return res("1", "不支持的删除类型");
        });
        api.put("getStudLists", (f, me) -> {
            JsonObject room = room(me, f.get("roomID"));
            if (room == null) {
                return res("1", "教室不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement uid : room.getAsJsonArray("students")) {
                rows.add(pick(find("accounts", "UID", uid.getAsString()), "UID", "IDForDF", "NickName", "Logo", "Phone", "FirstA"));
            }
            return list(res("0", ""), rows, f.get("p"), 15);
        });
        api.put("delStudent", (f, me) -> {
            JsonObject room = room(me, f.get("roomID"));
            if (room == null) {
                return res("1", "教室不存在");
            }
            return room.getAsJsonArray("students").remove(new JsonPrimitive(param(f, "StudID")))
                    ? res("0", "已移出教室") : res("1", "该学员不在教室中");
        });
        api.put("addedStudToRoom", (f, me) -> {
            JsonObject room = own(me, find("rooms", "roomIDDF", f.get("roomIDDF")));
            if (room == null) {
                return res("1", "教室不存在");
            }
            List<String> dfs = ids(f.get("StudID"));
            if (dfs.isEmpty()) {
                return res("1", "请选择学员");
            }
            int n = 0;
            for (String df : dfs) {
                JsonObject a = find("accounts", "IDForDF", df);
                if (a != null && !room.getAsJsonArray("students").contains(a.get("UID"))) {
                    room.getAsJsonArray("students").add(a.get("UID"));
                    n++;
                }
            }
            return res("0", "已添加" + n + "名学员");
        });
        api.put("getBBCLists", (f, me) -> {
            if (room(me, f.get("roomID")) == null) {
                return res("1", "教室不存在");
            }
            List<JsonObject> rows = where("notices", "roomID", f.get("roomID"));
            Collections.reverse(rows);
            return list(res("0", ""), rows, f.get("p"), 15);
        });
        api.put("submitBBC", (f, me) -> {
            if (room(me, f.get("roomID")) == null) {
                return res("1", "教室不存在");
            }
            if (param(f, "mContent").isEmpty()) {
                return res("1", "请书写公告内容");
            }
            if ("1".equals(f.get("t"))) {
                JsonObject notice = find("notices", "ID", f.get("ID"));
                if (notice == null || !field(notice, "roomID").equals(f.get("roomID"))) {
                    return res("1", "公告不存在");
                }
                notice.addProperty("mContent", f.get("mContent"));
                return res("0", "修改成功");
            }
            db.getAsJsonArray("notices").add(obj("ID", nextId(), "roomID", f.get("roomID"), "mContent", f.get("mContent"),
                    "createtime", now()));
            return res("0", "发布成功");
        });
        api.put("GetChats", (f, me) -> {
            if (room(me, f.get("roomID")) == null) {
                return res("1", "教室不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : where("chats", "roomID", f.get("roomID"))) {
                JsonObject a = find("accounts", "UID", field(c, "UID"));
                JsonObject v = pick(c, "UID", "msg", "createtime");
                v.addProperty("NK", field(a, "NickName"));
                v.addProperty("Logo", field(a, "Logo"));
                rows.add(v);
            }
            return list(res("0", ""), rows, f.get("p"), 20);
        });
        api.put("submitChats", (f, me) -> {
            if (room(me, f.get("roomID")) == null) {
                return res("1", "教室不存在");
            }
            if (param(f, "msg").isEmpty()) {
                return res("1", "消息不能为空");
            }
            db.getAsJsonArray("chats").add(obj("roomID", f.get("roomID"), "UID", field(me, "UID"), "msg", f.get("msg"), "createtime", now()));
            return res("0", "发送成功");
        });
        api.put("getRECVideos", (f, me) -> {
            String roomID = param(f, "roomID");
            if (!roomID.isEmpty() && room(me, roomID) == null) {
                return res("1", "教室不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : where("videos", "UID", field(me, "UID"))) {
                if (roomID.isEmpty() || v.getAsJsonArray("rooms").contains(new JsonPrimitive(roomID))) {
                    rows.add(pick(v, "ID", "Title", "Abstract", "HeadPic", "VURL", "Times", "CreateTime"));
                }
            }
            Collections.reverse(rows);
            return list(res("0", ""), rows, f.get("p"), 20);
        });
        api.put("submitRec", (f, me) -> {
            String roomID = param(f, "roomID");
            if (!roomID.isEmpty() && room(me, roomID) == null) {
                return res("1", "教室不存在");
            }
            if (param(f, "VURL").isEmpty()) {
                return res("1", "视频地址为空");
            }
            JsonObject v = obj("UID", field(me, "UID"), "Title", param(f, "Title"), "Abstract", param(f, "Abstract"),
                    "HeadPic", param(f, "HeadPic"), "VURL", param(f, "VURL"), "Times", param(f, "Times"), "CreateTime", now());
            v.addProperty("ID", Integer.parseInt(nextId()));
            v.add("rooms", new JsonArray());
            if (!roomID.isEmpty()) {
                v.getAsJsonArray("rooms").add(roomID);
            }
            db.getAsJsonArray("videos").add(v);
            return res("0", "上传成功");
        });
        api.put("submitRecTitle", (f, me) -> {
            JsonObject v = video(me, f.get("ID"));
            if (v == null) {
                return res("1", "视频不存在");
            }
            if (param(f, "Title").isEmpty()) {
                return res("1", "标题不能为空");
            }
            v.addProperty("Title", f.get("Title"));
            v.addProperty("Abstract", param(f, "Abstract"));
            if (!param(f, "logo").isEmpty()) {
                v.addProperty("HeadPic", f.get("logo"));
            }
            return res("0", "修改成功");
        });
        api.put("delRecVideos", (f, me) -> {
            int n = 0;
            for (String id : ids(f.get("IDs"))) {
                JsonObject v = video(me, id);
                if (v != null && param(f, "roomID").isEmpty()) {
                    db.getAsJsonArray("videos").remove(v);
                    n++;
                } else if (v != null && v.getAsJsonArray("rooms").remove(new JsonPrimitive(f.get("roomID")))) {
                    n++;
                }
            }
            return n == 0 ? res("1", "视频不存在") : res("0", "删除成功");
        });
        api.put("RecToClassroom", (f, me) -> {
            JsonObject v = video(me, f.get("recID"));
            if (v == null) {
                return res("1", "视频不存在");
            }
            if (room(me, f.get("newRoomID")) == null) {
                return res("1", "教室不存在");
            }
            JsonPrimitive roomID = new JsonPrimitive(f.get("newRoomID"));
            if (v.getAsJsonArray("rooms").contains(roomID)) {
                return res("1", "该微课已在此教室");
            }
            v.getAsJsonArray("rooms").add(roomID);
            return res("0", "已推荐到教室");
        });
        api.put("smtVDForShared", (f, me) -> {
            JsonObject v = find("videos", "ID", f.get("recID"));
            if (v == null) {
                return res("1", "视频不存在");
            }
            v.addProperty("shares", v.has("shares") ? v.get("shares").getAsInt() + 1 : 1);
            return res("0", "分享已记录");
        });
        BiFunction<Map<String, String>, JsonObject, JsonObject> sysMsgs = (f, me) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : msgs(me, param(f, "t"))) {
                m.addProperty("read", true);
                JsonObject v = pick(m, "ID", "Title", "Content", "CreateTime");
                v.addProperty("PUrl", host + "/pages/msg/" + field(m, "ID") + ".html");
                rows.add(v);
            }
            return list(res("0", ""), rows, f.get("p"), 15);
        };
        api.put("getSysMsg0", sysMsgs);
        api.put("getSysMsg1", sysMsgs);
        api.put("getSysMsg2", sysMsgs);
        api.put("GetMyMsgs", (f, me) -> {
            List<JsonObject> sys = msgs(me, "0");
            List<JsonObject> notices = msgs(me, "1");
            List<JsonObject> invites = new ArrayList<>();
            for (JsonObject i : where("invites", "UID", field(me, "UID"))) {
                JsonObject v = pick(find("accounts", "UID", field(i, "From")), "UID", "IDForDF", "NickName", "Logo");
                invites.add(put(v, i, "ID", "msg", "createtime"));
            }
            Collections.reverse(invites);
            JsonObject r = res("0", "");
            r.addProperty("AllCount", "" + (unread(me, "0") + unread(me, "1") + invites.size()));
            r.addProperty("SysMsgCount", "" + unread(me, "0"));
            r.addProperty("SysMsgT", sys.isEmpty() ? "" : field(sys.get(0), "Title"));
            r.addProperty("NoticeCount", "" + unread(me, "1"));
            r.addProperty("NoticeT", notices.isEmpty() ? "" : field(notices.get(0), "Title"));
            r.add("Invited", list(new JsonObject(), invites, f.get("p"), 15));
            return r;
        });
        api.put("getAboutUs", (f, me) -> with(res("0", ""), "PageURL", host + "/pages/about.html"));
        api.put("getRechPageURL", (f, me) -> with(res("0", ""), "PageURL", host + "/pages/recharge.html?uid=" + field(me, "UID")));
        api.put("submitBdPushID", (f, me) -> {
            if (param(f, "channelId").isEmpty()) {
                return res("1", "推送ID为空");
            }
            me.addProperty("pushID", f.get("channelId"));
            return res("0", "推送ID已保存");
        });
        api.put("SmtUsedAPP", (f, me) -> {
            me.addProperty("used", me.has("used") ? me.get("used").getAsInt() + 1 : 1);
            me.addProperty("lastUsed", now());
            return res("0", "已记录");
        });
    }

    /** Ends the account's live class: minutes taught, credits spent, and a playback when recorded. */
    private void endLive(JsonObject me) {
        JsonObject live = me.remove("live").getAsJsonObject();
        int minutes = (int) Math.max(1, (System.currentTimeMillis() - Long.parseLong(field(live, "start")) + 59999) / 60000);
        me.addProperty("SumTimes", "" + (Integer.parseInt(field(me, "SumTimes")) + minutes));
        me.addProperty("Account", "" + (Integer.parseInt(field(me, "Account")) - minutes));
        db.getAsJsonArray("msgs").add(obj("ID", nextId(), "UID", field(me, "UID"), "t", "2", "Title", "上课" + minutes + "分钟",
                "Content", "-" + minutes + "学分", "CreateTime", now()));
        JsonObject room = find("rooms", "roomID", field(live, "roomID"));
        if ("1".equals(field(live, "rec")) && room != null) {
            String id = nextId();
            db.getAsJsonArray("playbacks").add(obj("ID", id, "UID", field(me, "UID"), "roomID", field(room, "roomID"),
                    "Title", field(room, "roomName") + " " + now().substring(0, 10), "VURL", host + "/files/playback" + id + ".mp4",
                    "HeadPic", "", "Times", minutes + "分钟", "CreateTime", now()));
        }
    }

    /** The "uppic" part of a multipart form, kept and then served under /files/. */
    private JsonObject upload(String contentType, byte[] body) {
        byte[] first = ("--" + String.valueOf(contentType).replaceAll(".*boundary=", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n" + new String(first, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
        for (int at = indexOf(body, first, 0); at >= 0; at = indexOf(body, next, at + 1)) {
            int data = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at) + 4;
            int end = indexOf(body, next, data);
            if (data < 4 || end < 0) {
                break;
            }
            if (new String(body, at, data - at, StandardCharsets.ISO_8859_1).contains("name=\"uppic\"")) {
                String name = "pic" + nextId() + ".jpg";
                files.put(name, Arrays.copyOfRange(body, data, end));
                return with(res("0", "上传成功"), "Pic", host + "/files/" + name);
            }
        }
        return res("1", "没有收到图片");
    }

    private String page(String name, Map<String, String> q) {
        String title;
        String text;
        if (name.equals("about.html")) {
            title = "关于我们";
            text = "在线课堂教师端：开设教室，直播上课，录制和分享微课。";
        } else if (name.equals("recharge.html") && find("accounts", "UID", q.get("uid")) != null) {
            JsonObject a = find("accounts", "UID", q.get("uid"));
            title = "学分充值";
            text = field(a, "NickName") + "，当前学分：" + field(a, "Account");
        } else if (name.startsWith("msg/") && find("msgs", "ID", name.replaceAll("\\D", "")) != null) {
            JsonObject m = find("msgs", "ID", name.replaceAll("\\D", ""));
            title = field(m, "Title");
            text = field(m, "CreateTime") + "<br>" + field(m, "Content");
        } else {
            return null;
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>";
    }

    private List<JsonObject> msgs(JsonObject me, String t) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : where("msgs", "UID", field(me, "UID"))) {
            if (field(m, "t").equals(t)) {
                rows.add(m);
            }
        }
        Collections.reverse(rows);
        return rows;
    }

    private int unread(JsonObject me, String t) {
        int n = 0;
        for (JsonObject m : msgs(me, t)) {
            n += m.has("read") && m.get("read").getAsBoolean() ? 0 : 1;
        }
        return n;
    }

    /** The account's own room, or null. */
    private JsonObject room(JsonObject me, String roomID) {
        return own(me, find("rooms", "roomID", roomID));
    }

    /** The account's own video, or null. */
    private JsonObject video(JsonObject me, String id) {
        return own(me, find("videos", "ID", id));
    }

    private static JsonObject own(JsonObject me, JsonObject o) {
        return o != null && field(o, "UID").equals(field(me, "UID")) ? o : null;
    }

    private static JsonObject friend(JsonObject a) {
        JsonObject v = pick(a, "IDForDF", "NickName", "Logo", "FirstA", "Phone");
        v.addProperty("ID", Integer.parseInt(field(a, "UID")));
        v.addProperty("UID", Integer.parseInt(field(a, "UID")));
        return v;
    }

    private static JsonObject obj(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            o.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    private static JsonObject with(JsonObject o, String key, String value) {
        o.addProperty(key, value);
        return o;
    }

    private List<JsonObject> all(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    private List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : all(table)) {
            if (field(o, key).equals(value)) {
                rows.add(o);
            }
        }
        return rows;
    }

    private JsonObject find(String table, String key, String value) {
        List<JsonObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private String nextId() {
        int n = db.get("next").getAsInt();
        db.addProperty("next", n + 1);
        return "" + n;
    }

    /** Count (all rows) and Lists (page p of size rows; all rows when p is absent) into r. */
    private static JsonObject list(JsonObject r, List<JsonObject> rows, String p, int size) {
        int from = 0;
        int to = rows.size();
        if (p != null && !p.isEmpty()) {
            from = Math.min(to, (Integer.parseInt(p) - 1) * size);
            to = Math.min(to, from + size);
        }
        JsonArray a = new JsonArray();
        for (JsonObject o : rows.subList(from, to)) {
            a.add(o);
        }
        r.addProperty("Count", "" + rows.size());
        r.add("Lists", a);
        return r;
    }

    private static JsonObject res(String flag, String desc) {
        JsonObject r = new JsonObject();
        r.addProperty("Flag", flag);
        r.addProperty("Desc", desc);
        return r;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        return put(new JsonObject(), from, keys);
    }

    private static JsonObject put(JsonObject to, JsonObject from, String... keys) {
        for (String k : keys) {
            to.add(k, from.has(k) ? from.get(k).deepCopy() : new JsonPrimitive(""));
        }
        return to;
    }

    private static String field(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String param(Map<String, String> f, String key) {
        return f.get(key) == null ? "" : f.get(key);
    }

    /** "|a|b|" to [a, b]. */
    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        for (String id : String.valueOf(joined).split("\\|")) {
            if (!id.isEmpty() && !id.equals("null")) {
                ids.add(id);
            }
        }
        return ids;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        for (String kv : s == null ? new String[0] : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return m;
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        for (int i = Math.max(0, from); i <= in.length - what.length; i++) {
            int j = 0;
            while (j < what.length && in[i + j] == what[j]) {
                j++;
            }
            if (j == what.length) {
                return i;
            }
        }
        return -1;
    }

    private static byte[] read(InputStream in) {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
