/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * LiveArea: live streaming, meetings and the video library.
 *   Streams: REQUEST_CREAT_LIVE (CreatLiveBean {publishurl, streamid}; the push address is an RTMP
 *   address on this loopback host, which the streaming stand-in never connects to), REQUEST_LIVE_LIST
 *   (all streams, likestr on title/tags, newest first), REQUEST_GETLIVE_ADDRESS (id -> push address;
 *   empty for an unknown id), REQUEST_MANUSCRIPTD_LIVE_LIST (live manuscripts of ManuscriptState,
 *   title filter; their LinkId is the stream).
 *   Replays: REQUEST_LIVEREVIEWLIST (seeded one, plus the recording of every real-time backhaul).
 *   Library: REQUEST_UPLOAD_VIDEO_LIST (material videos, keyword on title/label/description),
 *   REQUEST_UPLOAD_VIDEO (an uploaded video: title, flag, description, videopath, playerimage; no
 *   data, the screen takes that as done), REQUEST_MATLVIDEOID (a backhaul's recording of streamid
 *   with cover and length becomes a library video and a replay; answers the video id).
 *   Meetings: REQUEST_CREATEVIDEOROOM, REQUEST_GETALLROOM, REQUEST_GETMYALLROOM (rooms the user
 *   created), REQUEST_VIDEO_ROOMS (meetings with someone in them), REQUEST_GETROOMTOKEN_BYNAME
 *   (the user's token for a room; empty for an unknown room), REQUEST_ENTER_ROOM ({IsBanned}),
 *   REQUEST_LEAVEROOM, REQUEST_DEL_MYROOM, REQUEST_ALL_USERS (staff), REQUEST_INVITATION_JOINMEETING
 *   (users, comma ids; no data, which the screen takes as done) and REQUEST_INVITE_CONNECTION (one
 *   inviteeId): each invitee gets an invitation and the socket message datatype "5";
 *   REQUEST_GETROOMTOKEN (= GetInvitationInfo: the user's unanswered invitations),
 *   REQUEST_JOINROOM (= VideoInvitationResult: result "1" accepts, "0" declines),
 *   /Api/APP/GetRoomUsers (QNAppServer.getUserList: {"users":[{"userId":..}]}).
 *   A call to a command centre (NewsShellArea's REQUEST_LINK_COMMAND_CENTER, which pushes the "5") into
 *   a room made here is also the centre's invitation, so its reminder screen finds it.
 *   Socket: datatype "58" (ask to join a running meeting) goes to the room's creator; datatype "59"
 *   (the creator's answer) goes back to the asker; "58" for a room that is gone answers the asker
 *   "59" with roomexist "false".
 * State: LiveState.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Wires the live, library and meeting routes to handlers that read and change LiveState through
 * st(req). Lists come out newest first by reversing insertion order. They are filtered with
 * contains, where a blank filter matches everything. Streams, replays, videos and live manuscripts
 * go through req.page, while room and user lists are returned whole. inviteOne and inviteMany
 * share invite, which skips unknown users and the inviter, records the invitation and pushes
 * datatype "5". socketMessage ignores text whose datacontent is not an object. For "58" it records
 * a JoinApply and forwards the request with applyid; for "59" it marks open applies and answers
 * the asker.
 */
public class LiveArea implements Area {

    @Override
    public void register(Router r) {
        r.route("/Api/APP/CreateLiveStream", this::createLive);              // REQUEST_CREAT_LIVE
        r.route("/Api/APP/GetStreamList", this::streams);                    // REQUEST_LIVE_LIST
        r.route("/Api/APP/GetPublishHost", this::publishHost);               // REQUEST_GETLIVE_ADDRESS
        r.route("/Api/APP/GetLiveContentList", this::liveManuscripts);       // REQUEST_MANUSCRIPTD_LIVE_LIST
        r.route("/Api/APP/GetLiveReviewList", this::replays);                // REQUEST_LIVEREVIEWLIST
        r.route("/Api/APP/GetMatlList", this::videos);                       // REQUEST_UPLOAD_VIDEO_LIST
        r.route("/Api/APP/AddMatlVideo", this::addVideo);                    // REQUEST_UPLOAD_VIDEO
        r.route("/Api/APP/GetMatlVideoId", this::backhaulVideo);             // REQUEST_MATLVIDEOID

        r.route("/Api/APP/CreateVideoRoom", this::createRoom);               // REQUEST_CREATEVIDEOROOM
        r.route("/Api/APP/GetAllVideoRooms", this::allRooms);                // REQUEST_GETALLROOM
        r.route("/Api/APP/GetVideoRoomByUserId", this::myRooms);             // REQUEST_GETMYALLROOM
        r.route("/Api/APP/GetAllActivityVideoRooms", this::activeRooms);     // REQUEST_VIDEO_ROOMS
        r.route("/Api/APP/GetRoomToken", this::roomToken);                   // REQUEST_GETROOMTOKEN_BYNAME
        r.route("/Api/APP/EnterRoom", this::enterRoom);                      // REQUEST_ENTER_ROOM
        r.route("/Api/APP/LeaveVideoRoom", this::leaveRoom);                 // REQUEST_LEAVEROOM
        r.route("/Api/APP/DeleteVideoRoom", this::deleteRoom);               // REQUEST_DEL_MYROOM
        r.route("/Api/APP/GetAllUsers", this::allUsers);                     // REQUEST_ALL_USERS
        r.route("/Api/APP/AppVideoInvitation", this::inviteMany);            // REQUEST_INVITATION_JOINMEETING
        r.route("/Api/APP/VideoInvitation", this::inviteOne);                // REQUEST_INVITE_CONNECTION
        r.route("/Api/APP/GetInvitationInfo", this::invitations);            // REQUEST_GETROOMTOKEN
        r.route("/Api/APP/VideoInvitationResult", this::answerInvitation);   // REQUEST_JOINROOM
        r.route("/Api/APP/GetRoomUsers", this::roomUsers);                   // QNAppServer.getUserList
        r.extend("/Api/APP/LinkCommandCenter", this::centreCalled);          // REQUEST_LINK_COMMAND_CENTER (NewsShellArea)
        r.onSocketMessage(this::socketMessage);
        r.seed(LiveArea::seed);
    }

    private static LiveState st(Request req) {
        return req.store().state(LiveState.class);
    }

    /** The server's times as the app parses them (TimeUtils.TimeStringT). */
    private static String t(String time) {
        return time == null ? "" : time.replace(' ', 'T');
    }

    private static boolean contains(String needle, String... haystacks) {
        if (needle == null || needle.trim().isEmpty()) {
            return true;
        }
        String n = needle.trim().toLowerCase(Locale.ROOT);
        for (String h : haystacks) {
            if (h != null && h.toLowerCase(Locale.ROOT).contains(n)) {
                return true;
            }
        }
        return false;
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }

    /** An upload path as stored: a URL of this server loses its base. */
    private static String relative(Request req, String url) {
        String base = req.baseUrl();
        if (url == null) {
            return "";
        }
        return base != null && url.startsWith(base) ? url.substring(base.length()) : url;
    }

    private static String nameOf(Store s, String userId) {
        NewsUser u = s.newsUser(userId);
        return u == null ? "" : u.realName;
    }

    /** A demo stream and its replay, so a fresh library is not empty. */
    private static void seed(Store s) {
        LiveState st = s.state(LiveState.class);
        NewsUser admin = s.newsUserByAccount("admin");
        LiveState.Stream demo = st.createStream(s, admin == null ? "" : admin.id, "融媒体中心演示直播", "演示", "", "1");
        st.addReplay(s, demo, "融媒体中心演示直播回顾", 600);
    }

    // ------------------------------------------------------------------ streams

    private Object createLive(Request req) {
        NewsUser u = req.requireNewsUser();
        String title = req.need("streamname", "请输入直播标题");
        LiveState.Stream st = st(req).createStream(req.store(), u.id, title, req.str("tags", ""),
                relative(req, req.str("imgurl", "")), req.str("type", "1"));
        req.store().log("stream " + st.id + " \"" + title + "\" created by " + u.account);
        return Json.map("publishurl", LiveState.publishUrl(req.store(), st), "streamid", st.id);
    }

    /** LiveStreamingListBean. */
    private static Map<String, Object> streamBean(Store s, LiveState.Stream st) {
        return Json.map(
                "id", st.id,
                "title", st.title,
                "playurl", LiveState.playUrl(s, st),
                "demandurl", LiveState.demandUrl(s, st),
                "playerimage", s.url(st.cover),
                "updatetime", t(st.updatedAt));
    }

    private Object streams(Request req) {
        Store s = req.store();
        String like = req.str("likestr", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (LiveState.Stream st : newestFirst(st(req).streams)) {
            if (contains(like, st.title, st.tags)) {
                out.add(streamBean(s, st));
            }
        }
        return req.page(out);
    }

    private Object publishHost(Request req) {
        LiveState.Stream st = st(req).stream(req.str("id", ""));
        if (st == null) {
            return null;
        }
        st.pushAddressAsked++;
        st.updatedAt = req.store().now();
        return LiveState.publishUrl(req.store(), st);
    }

    private Object liveManuscripts(Request req) {
        Store s = req.store();
        ManuscriptState ms = s.state(ManuscriptState.class);
        String title = req.str("title", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (ManuscriptState.Manuscript m : newestFirst(ms.manuscripts)) {
            if (m.contentType == 5 && !m.deleted && m.status != ManuscriptState.RECYCLED && contains(title, m.title)) {
                out.add(ms.listBean(s, m));
            }
        }
        return req.page(out);
    }

    // ------------------------------------------------------------------ replays and library

    /** LiveReviewListBean. */
    private static Map<String, Object> replayBean(LiveState.Replay r) {
        return Json.map(
                "F_Id", r.id,
                "F_FullName", r.title,
                "F_Type", 1,
                "F_LinkId", r.streamId,
                "F_StreamUrl", r.url,
                "F_Duration", r.duration,
                "F_CreateTime", t(r.createdAt),
                "F_VideoStartTime", t(r.createdAt),
                "F_VideoEndTime", t(r.createdAt),
                "F_Guid", r.id);
    }

    private Object replays(Request req) {
        String like = req.str("likestr", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (LiveState.Replay r : newestFirst(st(req).replays)) {
            if (contains(like, r.title)) {
                out.add(replayBean(r));
            }
        }
        return req.page(out);
    }

    /** LocalVideoListBean: paths relative (the app puts its file-preview address in front). */
    private static Map<String, Object> videoBean(LiveState.Video v) {
        return Json.map(
                "F_Id", v.id,
                "F_EnCode", v.id,
                "F_FullName", v.title,
                "F_Thumbnail_Url", v.cover,
                "F_File_Url", v.file,
                "F_Stream_Url", v.streamUrl,
                "F_FileName", v.file.isEmpty() ? v.title + "." + v.ext : v.file.substring(v.file.lastIndexOf('/') + 1),
                "F_Ext", v.ext,
                "Type", v.file.isEmpty() ? 2 : 1,
                "Status", 1,
                "F_Description", v.description,
                "F_PlayerImage", v.cover,
                "length", v.length,
                "F_Flag", v.flag,
                "F_CreatorUserId", v.creatorId,
                "F_CreatorTime", t(v.createdAt),
                "IsActive", true,
                "F_DeleteMark", false);
    }

    private Object videos(Request req) {
        String keyword = req.str("keyword", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (LiveState.Video v : newestFirst(st(req).videos)) {
            if (contains(keyword, v.title, v.flag, v.description)) {
                out.add(videoBean(v));
            }
        }
        return req.page(out);
    }

    private Object addVideo(Request req) {
        NewsUser u = req.requireNewsUser();
        String title = req.need("title", "请输入标题");
        String file = relative(req, req.need("videopath", "请选择视频"));
        LiveState.Video v = st(req).addVideo(req.store(), u.id, title, req.str("flag", ""),
                req.str("description", ""), file, "", relative(req, req.str("playerimage", "")), 0);
        req.store().log("video " + v.id + " \"" + title + "\" uploaded by " + u.account);
        return null;
    }

    private Object backhaulVideo(Request req) {
        Store s = req.store();
        NewsUser u = req.requireNewsUser();
        LiveState.Stream st = st(req).stream(req.str("streamid", ""));
        if (st == null) {
            throw ApiError.notFound("直播流不存在");
        }
        int length = req.integer("time", 0);
        LiveState.Replay replay = st(req).addReplay(s, st, st.title, length);
        LiveState.Video v = st(req).addVideo(s, u.id, st.title, st.tags, "", "", replay.url,
                relative(req, req.str("playerimage", "")), length);
        v.streamId = st.id;
        s.log("backhaul of stream " + st.id + " recorded as video " + v.id + " (" + length + " s)");
        return v.id;
    }

    // ------------------------------------------------------------------ rooms

    private LiveState.Room needRoom(Request req) {
        LiveState.Room r = st(req).room(req.str("roomname", ""));
        if (r == null) {
            throw ApiError.notFound("会议不存在");
        }
        return r;
    }

    private Object createRoom(Request req) {
        NewsUser u = req.requireNewsUser();
        String alias = req.need("roomalias", "请输入会议主题");
        LiveState.Room r = st(req).createRoom(req.store(), u.id, alias);
        req.store().log("room " + r.name + " \"" + alias + "\" created by " + u.account);
        return Json.map("roomname", r.name, "roomtoken", LiveState.token(r, u.id));
    }

    /** AllRoomBean. */
    private static Map<String, Object> roomBean(LiveState.Room r, String userId) {
        return Json.map(
                "F_Id", r.id,
                "F_RoomAlias", r.alias,
                "F_RoomName", r.name,
                "F_RoomToken", LiveState.token(r, userId),
                "F_CreatorUserId", r.creatorId,
                "F_CreatorTime", t(r.createdAt),
                "F_FailureTime", "");
    }

    private Object allRooms(Request req) {
        NewsUser u = req.newsUser();
        List<Map<String, Object>> out = new ArrayList<>();
        for (LiveState.Room r : newestFirst(new ArrayList<>(st(req).rooms.values()))) {
            out.add(roomBean(r, u == null ? "" : u.id));
        }
        return out;
    }

    private Object myRooms(Request req) {
        NewsUser u = req.requireNewsUser();
        List<Map<String, Object>> out = new ArrayList<>();
        for (LiveState.Room r : newestFirst(new ArrayList<>(st(req).rooms.values()))) {
            if (r.creatorId.equals(u.id)) {
                out.add(roomBean(r, u.id));
            }
        }
        return out;
    }

    /** AllRoomNewBean of the meetings someone is in. */
    private Object activeRooms(Request req) {
        Store s = req.store();
        List<Map<String, Object>> out = new ArrayList<>();
        for (LiveState.Room r : newestFirst(new ArrayList<>(st(req).rooms.values()))) {
            if (r.members.isEmpty()) {
                continue;
            }
            Map<String, Object> info = Json.map(
                    "F_Id", r.id,
                    "F_RoomName", r.name,
                    "F_RoomAlias", r.alias,
                    "F_CreatorUserId", r.creatorId,
                    "F_CreatorTime", t(r.createdAt),
                    "IsBanned", false);
            List<String> names = new ArrayList<>();
            for (String id : r.members) {
                names.add(nameOf(s, id));
            }
            out.add(Json.map("roomInfo", info, "members", String.join("、", names)));
        }
        return out;
    }

    private Object roomToken(Request req) {
        NewsUser u = req.requireNewsUser();
        LiveState.Room r = st(req).room(req.str("roomname", ""));
        return r == null ? null : LiveState.token(r, u.id);
    }

    private Object enterRoom(Request req) {
        NewsUser u = req.requireNewsUser();
        LiveState.Room r = needRoom(req);
        r.members.add(u.id);
        req.store().log(u.account + " entered room " + r.name);
        return Json.map("IsBanned", r.banned.contains(u.id));
    }

    private Object leaveRoom(Request req) {
        NewsUser u = req.requireNewsUser();
        LiveState.Room r = st(req).room(req.str("roomname", ""));
        if (r != null && r.members.remove(u.id)) {
            req.store().log(u.account + " left room " + r.name);
        }
        return Reply.done();
    }

    private Object deleteRoom(Request req) {
        LiveState.Room r = needRoom(req);
        st(req).rooms.remove(r.name);
        req.store().log("room " + r.name + " deleted");
        return Reply.done();
    }

    /** AllUserListBean: the staff. */
    private Object allUsers(Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (NewsUser u : req.store().newsUsers.values()) {
            if (u.enabled) {
                out.add(Json.map("userid", u.id, "realname", u.realName, "select", false));
            }
        }
        return out;
    }

    private int invite(Request req, LiveState.Room r, NewsUser from, String inviteeId) {
        Store s = req.store();
        NewsUser to = s.newsUser(inviteeId.trim());
        if (to == null || to.id.equals(from.id)) {
            return 0;
        }
        st(req).invite(s, r, from.id, to.id);
        JsonObject content = new JsonObject();
        content.addProperty("userid", from.id);
        content.addProperty("usernick", from.realName);
        content.addProperty("roomname", r.name);
        JsonObject msg = new JsonObject();
        msg.addProperty("datatype", "5");
        msg.add("datacontent", content);
        int n = req.socket().send(to.id, Json.write(msg));
        s.log(to.account + " invited into room " + r.name + " by " + from.account + " (" + n + " socket(s))");
        return 1;
    }

    private Object inviteMany(Request req) {
        NewsUser u = req.requireNewsUser();
        LiveState.Room r = needRoom(req);
        int n = 0;
        for (String id : req.csv("users")) {
            n += invite(req, r, u, id);
        }
        if (n == 0) {
            throw ApiError.bad("请选择参会人员");
        }
        return null;
    }

    private Object inviteOne(Request req) {
        NewsUser u = req.requireNewsUser();
        LiveState.Room r = needRoom(req);
        if (invite(req, r, u, req.need("inviteeId", "请选择连线人员")) == 0) {
            throw ApiError.notFound("连线人员不存在");
        }
        return Reply.done();
    }

    /** ConnectionReminderBean: the user's unanswered invitations, newest first. */
    private Object invitations(Request req) {
        Store s = req.store();
        NewsUser u = req.requireNewsUser();
        List<Map<String, Object>> out = new ArrayList<>();
        for (LiveState.Invitation i : newestFirst(st(req).pendingFor(u.id))) {
            LiveState.Room r = st(req).room(i.roomName);
            out.add(Json.map(
                    "RoomAlias", r.alias,
                    "OriginatorId", i.originatorId,
                    "OriginatorNick", nameOf(s, i.originatorId),
                    "InviteeId", i.inviteeId,
                    "RoomName", r.name,
                    "RoomToken", LiveState.token(r, u.id),
                    "InvitationTime", t(i.time)));
        }
        return out;
    }

    private Object answerInvitation(Request req) {
        Store s = req.store();
        String inviteeId = req.need("inviteeid", "请先登录");
        String room = req.str("roomname", "");
        String originator = req.str("userid", "");
        String result = "1".equals(req.str("result", "")) ? "1" : "0";
        int n = 0;
        for (LiveState.Invitation i : st(req).pendingFor(inviteeId)) {
            if (i.roomName.equals(room) && (originator.isEmpty() || i.originatorId.equals(originator))) {
                i.result = result;
                n++;
            }
        }
        if (n == 0) {
            throw ApiError.notFound("邀请已失效");
        }
        s.log("invitation into " + room + " " + ("1".equals(result) ? "accepted" : "declined") + " by " + inviteeId);
        return Reply.done();
    }

    private void centreCalled(Request req, Object data) {
        Store s = req.store();
        NewsUser from = req.newsUser();
        NewsUser to = s.newsUser(req.str("inviteeId", ""));
        LiveState.Room r = st(req).room(req.str("roomname", ""));
        if (from != null && to != null && r != null) {
            st(req).invite(s, r, from.id, to.id);
        }
    }

    private Object roomUsers(Request req) {
        LiveState.Room r = needRoom(req);
        List<Map<String, Object>> users = new ArrayList<>();
        for (String id : r.members) {
            users.add(Json.map("userId", id));
        }
        return Json.map("users", users);
    }

    // ------------------------------------------------------------------ socket: asking to join a meeting

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String message(String datatype, JsonObject content) {
        JsonObject msg = new JsonObject();
        msg.addProperty("datatype", datatype);
        msg.add("datacontent", content);
        return Json.write(msg);
    }

    private void socketMessage(Store s, SocketHub hub, String userId, String text) {
        JsonElement e = Json.parse(text);
        if (e == null || !e.isJsonObject() || !e.getAsJsonObject().has("datacontent")
                || !e.getAsJsonObject().get("datacontent").isJsonObject()) {
            return;
        }
        String type = text(e.getAsJsonObject(), "datatype");
        JsonObject c = e.getAsJsonObject().getAsJsonObject("datacontent");
        LiveState st = s.state(LiveState.class);
        if ("58".equals(type)) {
            String asker = text(c, "userid").isEmpty() ? userId : text(c, "userid");
            LiveState.Room r = st.room(text(c, "roomname"));
            if (r == null) {
                JsonObject gone = new JsonObject();
                gone.addProperty("roomname", text(c, "roomname"));
                gone.addProperty("roomexist", "false");
                hub.send(asker, message("59", gone));
                return;
            }
            LiveState.JoinApply a = new LiveState.JoinApply();
            a.roomName = r.name;
            a.userId = asker;
            a.userNick = text(c, "usernick");
            st.applies.add(a);
            JsonObject fwd = c.deepCopy();
            fwd.addProperty("applyid", asker);
            int n = hub.send(r.creatorId, message("58", fwd));
            s.log("join request for " + r.name + " from " + asker + " sent to " + r.creatorId + " (" + n + " socket(s))");
        } else if ("59".equals(type)) {
            String asker = text(c, "applyid");
            String room = text(c, "roomname");
            String result = "true".equals(text(c, "result")) ? "true" : "false";
            for (LiveState.JoinApply a : st.applies) {
                if (a.userId.equals(asker) && a.roomName.equals(room) && a.result.isEmpty()) {
                    a.result = result;
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("userid", userId);
            answer.addProperty("roomname", room);
            answer.addProperty("roomexist", st.room(room) == null ? "false" : "true");
            answer.addProperty("result", result);
            int n = hub.send(asker, message("59", answer));
            s.log("join request for " + room + " from " + asker + " answered " + result + " (" + n + " socket(s))");
        }
    }
}
