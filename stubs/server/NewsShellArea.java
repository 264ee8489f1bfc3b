/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * NewsShellArea: the newsroom shell.
 *   Messages: REQUEST_MESSAGE_SURVEY (per-type overview), REQUEST_MESSAGE_LIST (filter by type, sender,
 *   keyword, read state; paged), REQUEST_MESSAGE_ISREAD, REQUEST_DELETE_MESSAGE, REQUEST_NEW_MESSAGE
 *   (unread count), REQUEST_GETLATESTMESSAGE ("1" when a message newer than msgid exists),
 *   REQUEST_GETMESSAGEBYUSER / REQUEST_GETMESSAGEBYSENDER.
 *   Account: REQUEST_UPDATATEUSERPWD (old password checked), REQUEST_UPDATATEHEADICON, REQUEST_GETIMUSERS,
 *   REQUEST_LOOKALL (may search every department's content: administrators), REQUEST_CHECKNEWVERSION.
 *   Command centre: REQUEST_COMMAND_CENTER_LIST, REQUEST_LINK_COMMAND_CENTER (invites the centre into the
 *   caller's room, as the meeting invitations in LiveState, and pushes socket datatype "5" to it).
 *   Position: REQUEST_REPORT_LOCATION and the socket's datatype "6" reports (NewsUser.position).
 *   Sentence tab: LATESTLIST (cursor last_end_id, page of `limit`).
 * State: NewsShellState (other areas post messages with its notify(...)).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class NewsShellArea implements Area {

    public static final String LATESTLIST = "api/Sentence/latestList/v1";
    /** The newsroom's password transport key (DES, key = IV), the same as the app's DesUtil. */
    private static final String PASSWORD_KEY = "rAlDeNo8";

    @Override
    public void register(Router r) {
        r.route("/Api/APP/GetMessageSurvey", this::survey);                // REQUEST_MESSAGE_SURVEY
        r.route("/Api/APP/GetMessageList", this::list);                    // REQUEST_MESSAGE_LIST
        r.route("/Api/APP/UpdateMessageStatus", this::markRead);           // REQUEST_MESSAGE_ISREAD
        r.route("/Api/APP/DeleteMessage", this::delete);                   // REQUEST_DELETE_MESSAGE
        r.route("/Api/APP/GetUnReadMessageInfo", this::unread);            // REQUEST_NEW_MESSAGE
        r.route("/Api/APP/GetLatestMessage", this::latest);                // REQUEST_GETLATESTMESSAGE
        r.route("/Api/APP/GetMessageListByUser", this::byUser);            // REQUEST_GETMESSAGEBYUSER
        r.route("/Api/APP/GetMessageListBySender", this::bySender);        // REQUEST_GETMESSAGEBYSENDER
        r.route("/Api/APP/UpdateUserPwd", this::changePassword);           // REQUEST_UPDATATEUSERPWD
        r.route("/Api/APP/UpdateHeadIcon", this::headIcon);                // REQUEST_UPDATATEHEADICON
        r.route("/Api/APP/GetIMUsers", this::imUsers);                     // REQUEST_GETIMUSERS
        r.route("/Api/APP/GetSearchContentPermission", this::searchAll);   // REQUEST_LOOKALL
        r.route("/Api/APP/GetAppVersion", this::version);                  // REQUEST_CHECKNEWVERSION
        r.route("/Api/APP/GetCommandCenterList", this::centers);           // REQUEST_COMMAND_CENTER_LIST
        r.route("/Api/APP/LinkCommandCenter", this::linkCenter);           // REQUEST_LINK_COMMAND_CENTER
        r.route("/Api/APP/UserPositionReport", this::position);            // REQUEST_REPORT_LOCATION
        r.route(LATESTLIST, this::sentences);                              // LATESTLIST
        r.onSocketMessage(this::socketMessage);
        r.seed(NewsShellArea::seed);
    }

    // ------------------------------------------------------------------ messages

    private static NewsShellState st(Request req) {
        return req.store().state(NewsShellState.class);
    }

    /** MessageNewBean / MessageListBean. */
    private static Map<String, Object> bean(NewsShellState.Message m) {
        return Json.map(
                "msgid", String.valueOf(m.id),
                "msgtype", m.msgtype,
                "subtype", m.subtype,
                "msgtitle", m.title,
                "msgcontent", m.content,
                "linkid", m.linkid,
                "isread", m.read,
                "createtime", ManuscriptState.netTime(m.createdAt),
                "senderName", m.senderName);
    }

    /** MessageSurveyBean.FistmsgBean. */
    private static Map<String, Object> first(NewsShellState.Message m) {
        return Json.map(
                "msgid", m.id,
                "msgtitle", m.title,
                "msgcontent", m.content,
                "msgtype", intOf(m.msgtype),
                "pushtime", null,
                "createtime", ManuscriptState.netTime(m.createdAt),
                "linkid", m.linkid,
                "receiver", m.receiverId,
                "senderId", m.senderId,
                "isread", m.read);
    }

    private static int intOf(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** One entry per message type the user has, newest type first, with its unread count and latest message. */
    private Object survey(Request req) {
        NewsUser u = req.requireNewsUser();
        Map<String, List<NewsShellState.Message>> byType = new LinkedHashMap<>();
        for (NewsShellState.Message m : st(req).inbox(u.id)) {
            byType.computeIfAbsent(m.msgtype, k -> new ArrayList<>()).add(m);
        }
        return groups(byType);
    }

    private static List<Map<String, Object>> groups(Map<String, List<NewsShellState.Message>> grouped) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (List<NewsShellState.Message> l : grouped.values()) {
            int unread = 0;
            for (NewsShellState.Message m : l) {
                if (!m.read) {
                    unread++;
                }
            }
            out.add(Json.map("msgtype", l.get(0).msgtype, "unreadcount", String.valueOf(unread), "fistmsg", first(l.get(0))));
        }
        return out;
    }

    private Object list(Request req) {
        NewsUser u = req.requireNewsUser();
        String type = req.str("msgtype", "0");
        String sender = req.str("senderid", "");
        String keyword = req.str("keyword", "").toLowerCase(Locale.ROOT);
        String readState = req.str("readstate", "-1");
        List<Map<String, Object>> out = new ArrayList<>();
        for (NewsShellState.Message m : st(req).inbox(u.id)) {
            if (!"0".equals(type) && !type.equals(m.msgtype)) {
                continue;
            }
            if (!sender.isEmpty() && !sender.equals(m.senderId)) {
                continue;
            }
            if (!keyword.isEmpty() && !(m.title + "\n" + m.content + "\n" + m.senderName).toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            if (("0".equals(readState) && m.read) || ("1".equals(readState) && !m.read)) {
                continue;
            }
            out.add(bean(m));
        }
        return req.page(out);
    }

    private Object markRead(Request req) {
        NewsUser u = req.requireNewsUser();
        for (String id : req.csv("msgid")) {
            NewsShellState.Message m = st(req).message(u.id, id);
            if (m == null) {
                throw ApiError.notFound("消息不存在或已删除");
            }
            m.read = true;
        }
        return Reply.done();
    }

    private Object delete(Request req) {
        NewsUser u = req.requireNewsUser();
        List<String> ids = req.csv("msgid");
        if (ids.isEmpty()) {
            throw ApiError.bad("请选择要删除的消息");
        }
        for (String id : ids) {
            NewsShellState.Message m = st(req).message(u.id, id);
            if (m == null) {
                throw ApiError.notFound("消息不存在或已删除");
            }
            st(req).messages.remove(m);
            req.store().log("message " + m.id + " deleted by " + u.account);
        }
        return Reply.done("删除成功");
    }

    /** NewMessageBean. */
    private Object unread(Request req) {
        NewsUser u = req.requireNewsUser();
        int n = st(req).unread(u.id);
        return Json.map("msgcount", n, "newmsgflag", n > 0);
    }

    private Object latest(Request req) {
        NewsUser u = req.requireNewsUser();
        int known = intOf(req.str("msgid", "0"));
        for (NewsShellState.Message m : st(req).inbox(u.id)) {
            if (m.id > known) {
                return "1";
            }
        }
        return "0";
    }

    private Object byUser(Request req) {
        NewsUser u = req.requireNewsUser();
        Map<String, List<NewsShellState.Message>> bySender = new LinkedHashMap<>();
        for (NewsShellState.Message m : st(req).inbox(u.id)) {
            bySender.computeIfAbsent(m.senderId, k -> new ArrayList<>()).add(m);
        }
        return groups(bySender);
    }

    private Object bySender(Request req) {
        NewsUser u = req.requireNewsUser();
        String sender = req.str("senderid", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (NewsShellState.Message m : st(req).inbox(u.id)) {
            if (sender.equals(m.senderId)) {
                out.add(bean(m));
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ account

    private Object changePassword(Request req) {
        NewsUser u = req.requireNewsUser();
        String oldPwd = req.need("oldpwd", "请输入原密码");
        String newPwd = clearPassword(req.need("newpwd", "请输入新密码"));
        if (!AuthArea.passwordMatches(u.password, oldPwd)) {
            throw ApiError.bad("原密码不正确");
        }
        if (newPwd.isEmpty()) {
            throw ApiError.bad("请输入新密码");
        }
        u.password = newPwd;
        req.store().log("password changed for " + u.account);
        return null;
    }

    /** The newsroom app sends passwords DES'd (BaseReq.requestUpdateUserPwd); clear text passes as it is. */
    static String clearPassword(String sent) {
        try {
            byte[] key = PASSWORD_KEY.getBytes(StandardCharsets.UTF_8);
            Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)), new IvParameterSpec(key));
            return new String(c.doFinal(Base64.getDecoder().decode(sent.trim())), StandardCharsets.UTF_8);
        } catch (Exception notDes) {
            return sent.trim();
        }
    }

    private Object headIcon(Request req) {
        NewsUser u = req.requireNewsUser();
        u.headIcon = req.need("headicon", "请选择头像");
        req.store().log("head icon of " + u.account + " set to " + u.headIcon);
        return null;
    }

    /** IMUsersBean: every other staff member. */
    private Object imUsers(Request req) {
        NewsUser me = req.requireNewsUser();
        List<Map<String, Object>> out = new ArrayList<>();
        for (NewsUser u : req.store().newsUsers.values()) {
            if (!u.id.equals(me.id) && u.enabled) {
                out.add(Json.map("account", u.id, "nick", u.realName, "headicon", req.store().url(u.headIcon)));
            }
        }
        return out;
    }

    private Object searchAll(Request req) {
        return req.requireNewsUser().administrator;
    }

    /** CheckVersionBean, the same release GETVERSION offers. */
    private Object version(Request req) {
        AppVersion v = req.store().appVersion;
        return Json.map("status", v.status, "version_id", v.version_id, "msg", v.msg, "download_link", v.download_link);
    }

    // ------------------------------------------------------------------ command centre

    /** CommandCenterListBean. */
    private Object centers(Request req) {
        Store s = req.store();
        List<Map<String, Object>> out = new ArrayList<>();
        for (NewsShellState.CommandCenter c : st(req).centers.values()) {
            NewsUser u = s.newsUser(c.userId);
            if (u == null || !u.enabled) {
                continue;
            }
            out.add(Json.map(
                    "UserId", u.id,
                    "UserNick", u.realName,
                    "UserPhone", u.mobilePhone,
                    "IsCommandCenter", true,
                    "LinkType", 0,
                    "InCall", inRoom(s, u.id),
                    "IsCommandHall", c.hall));
        }
        return out;
    }

    /** Whether a staff member is in a meeting room now (LiveState). */
    private static boolean inRoom(Store s, String userId) {
        for (LiveState.Room r : s.state(LiveState.class).rooms.values()) {
            if (r.members.contains(userId)) {
                return true;
            }
        }
        return false;
    }

    /** The centre is invited into the caller's room (LiveState, as meeting invitations) and hears of it on its socket. */
    private Object linkCenter(Request req) {
        Store s = req.store();
        NewsUser caller = req.requireNewsUser();
        String inviteeId = req.need("inviteeId", "请选择指挥中心");
        NewsUser center = s.newsUser(inviteeId);
        if (center == null || !st(req).centers.containsKey(inviteeId)) {
            throw ApiError.notFound("指挥中心不存在");
        }
        LiveState.Room room = s.state(LiveState.class).room(req.need("roomname", "房间不存在"));
        if (room == null) {
            throw ApiError.notFound("房间不存在");
        }
        s.state(LiveState.class).invite(s, room, caller.id, center.id);
        JsonObject content = new JsonObject();
        content.addProperty("userid", caller.id);
        content.addProperty("usernick", caller.realName);
        content.addProperty("roomname", room.name);
        JsonObject msg = new JsonObject();
        msg.addProperty("datatype", "5");
        msg.add("datacontent", content);
        int n = req.socket().send(center.id, Json.write(msg));
        s.log("command centre " + center.account + " called by " + caller.account + " into " + room.name + " (" + n + " socket(s))");
        return null;
    }

    // ------------------------------------------------------------------ position

    private Object position(Request req) {
        NewsUser u = req.requireNewsUser();
        u.position = req.need("position", "位置为空");
        return null;
    }

    private void socketMessage(Store s, SocketHub hub, String userId, String text) {
        JsonElement e = Json.parse(text);
        if (e == null || !e.isJsonObject()) {
            return;
        }
        JsonObject o = e.getAsJsonObject();
        if (!o.has("datatype") || !"6".equals(o.get("datatype").getAsString()) || !o.has("datacontent")
                || !o.get("datacontent").isJsonObject()) {
            return;
        }
        JsonObject c = o.getAsJsonObject("datacontent");
        NewsUser u = s.newsUser(c.has("userid") ? c.get("userid").getAsString() : userId);
        if (u != null && c.has("position")) {
            u.position = c.get("position").getAsString();
            s.log("position of " + u.account + ": " + u.position);
        }
    }

    // ------------------------------------------------------------------ sentence tab

    /** LatestListBean: `limit` sentences older than last_end_id ("0" = newest), and the new cursor. */
    private Object sentences(Request req) {
        List<NewsShellState.Sentence> all = st(req).sentences;
        int cursor = intOf(req.str("last_end_id", "0"));
        int limit = req.integer("limit", 15);
        List<Map<String, Object>> data = new ArrayList<>();
        String last = String.valueOf(cursor);
        for (int i = all.size() - 1; i >= 0 && data.size() < limit; i--) {
            NewsShellState.Sentence x = all.get(i);
            if (cursor > 0 && x.id >= cursor) {
                continue;
            }
            List<Map<String, Object>> labels = new ArrayList<>();
            for (String l : x.labels) {
                labels.add(Json.map("name", l));
            }
            data.add(Json.map(
                    "user_info", Json.map("nickname", x.nickname, "head_portrait", req.store().url(x.headPortrait)),
                    "updated_at", x.updatedAt,
                    "content", x.content,
                    "is_original", x.original,
                    "author", x.author,
                    "source", x.source,
                    "experience", x.experience,
                    "labels", labels));
            last = String.valueOf(x.id);
        }
        return Json.map("last_end_id", last, "data", data);
    }

    // ------------------------------------------------------------------ seed

    private static final String[][] SENTENCES = {
            {"学而不思则罔，思而不学则殆。", "孔子", "论语", "学习"},
            {"知之为知之，不知为不知，是知也。", "孔子", "论语", "学习"},
            {"千里之行，始于足下。", "老子", "道德经", "励志"},
            {"天行健，君子以自强不息。", "", "周易", "励志"},
            {"海内存知己，天涯若比邻。", "王勃", "送杜少府之任蜀州", "友情"},
            {"会当凌绝顶，一览众山小。", "杜甫", "望岳", "励志"},
            {"落霞与孤鹜齐飞，秋水共长天一色。", "王勃", "滕王阁序", "写景"},
            {"长风破浪会有时，直挂云帆济沧海。", "李白", "行路难", "励志"},
            {"但愿人长久，千里共婵娟。", "苏轼", "水调歌头", "思念"},
            {"纸上得来终觉浅，绝知此事要躬行。", "陆游", "冬夜读书示子聿", "学习"},
            {"山重水复疑无路，柳暗花明又一村。", "陆游", "游山西村", "写景"},
            {"不积跬步，无以至千里。", "荀子", "劝学", "学习"},
            {"人生自古谁无死，留取丹心照汗青。", "文天祥", "过零丁洋", "气节"},
            {"采菊东篱下，悠然见南山。", "陶渊明", "饮酒", "写景"},
            {"问渠那得清如许，为有源头活水来。", "朱熹", "观书有感", "学习"},
            {"春风又绿江南岸，明月何时照我还。", "王安石", "泊船瓜洲", "思念"},
            {"新闻是历史的初稿。", "", "", "新闻"},
            {"今天的采访比昨天更深入一点。", "张记者", "", "新闻"},
    };

    private static void seed(Store s) {
        NewsShellState st = s.state(NewsShellState.class);
        NewsUser hall = s.addNewsUser("zhzx", "123456", "指挥中心大厅", "D01");
        hall.mobilePhone = "13900000009";
        addCenter(st, hall.id, true);
        NewsUser admin = s.newsUserByAccount("admin");
        if (admin != null) {
            addCenter(st, admin.id, false);
        }
        long t = s.nowMillis() / 1000 - SENTENCES.length * 3600L;
        for (String[] x : SENTENCES) {
            NewsShellState.Sentence sen = new NewsShellState.Sentence();
            sen.id = s.nextId();
            sen.nickname = x[1].isEmpty() ? "句子君" : x[1];
            sen.content = x[0];
            sen.author = x[1];
            sen.source = x[2];
            sen.original = "新闻".equals(x[3]) && !x[1].isEmpty() ? 1 : 0;
            sen.labels = new ArrayList<>(Arrays.asList(x[3]));
            sen.updatedAt = t += 3600;
            st.sentences.add(sen);
        }
    }

    private static void addCenter(NewsShellState st, String userId, boolean hall) {
        NewsShellState.CommandCenter c = new NewsShellState.CommandCenter();
        c.userId = userId;
        c.hall = hall;
        st.centers.put(userId, c);
    }
}
