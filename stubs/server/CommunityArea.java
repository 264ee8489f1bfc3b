/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * CommunityArea: the square (dynamics) and dating events.
 *   Square: DYNAMICLIST (type 1 recommended: newest first with the banner; type 2 nearby: dynamics
 *   that carry a place, nearest to the caller's place first), RELEASEDYNAMIC (type 0 text, 1
 *   pictures, 2 video; photo_json / topic are {"0": ..} objects, pictures are Qiniu keys),
 *   DYNAMICDETAILS, DELETEDYNAMIC (author only), SQUARELIKES (type 1 like, 2 unlike),
 *   COMMENTDYNAMIC (back_id = the comment replied to), DYNAMICCOMMENTLIST, TOPICLIST (an array of
 *   strings), BLOCKUSER (the two users no longer see each other's dynamics and events),
 *   MYDYNAMICLIST / OTHERSDYNAMICLIST (one user's dynamics), MYLIKELIST / MYCOMMENTLIST (footprints).
 *   Notices: a like or comment by someone else on my dynamic (type 1 / 2) or a like on my event
 *   (type 3) becomes a notice: LIKELIST, COMMENTLIST, SQUAREMSGLIST (= LIKECOMMENTLIST; type 1 likes,
 *   2 comments, 3 both), DELBATCHSQUAREMSG clears them all (the app sends no selection).
 *   Events: ACTIVITYTYPELIST, PUBLISHDATEOPTIONS, ACTIVITYLIST (event_id = the type), ACTIVITYDETAILS,
 *   ACTIVITYTHUMBS (type 1 like, 2 unlike), CANPUBLISHDATE / PUBLISHDATE (one event per user at a
 *   time; men need a gold or diamond membership, as the screens ask), DELETEACTIVITY (publisher
 *   only), MYACTIVITY, CHECKACTIVITYSIGNUP (CheckActivitySignupBean.status: 200 may sign up, price
 *   dating_amount coins, free for gold / diamond members and for women; 202 signed up already; 203
 *   a woman without the face check; 204 the publisher takes premium members only) and
 *   APPLICATIONACTIVITY (signs up, spends the coins, opens the chat with the publisher and makes
 *   the two friends, as DiscoveryArea's chat unlock does).
 *   PERSONALHOMEPAGE is extended with liked_all_cnt / comment_all_cnt (my notices), footprint_cnt
 *   (dynamics I liked + my comments) and event_list; OTHERSPERSONALINFORMATION with dating (the
 *   user's event).
 * State: CommunityState (public, for the areas that show dynamics or blocks, e.g. BLACKLIST).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommunityArea implements Area {

    public static final String TOPICLIST = "/api/Square/getTopicList/v1";
    /** The app's social topic call reaches the newsroom topic path (one ApiServer method for both). */
    public static final String REQUEST_TOPIC_LIST = "/Api/APP/GetReportTitleByPage";
    public static final String RELEASEDYNAMIC = "/api/Square/publish/v1";
    public static final String DYNAMICLIST = "/api/Square/squareLists/v1";
    public static final String SQUARELIKES = "/api/Square/squareLikes/v1";
    public static final String COMMENTDYNAMIC = "/api/Square/addComment/v1";
    public static final String DYNAMICCOMMENTLIST = "/api/Square/commentList/v1";
    public static final String MYDYNAMICLIST = "/api/Square/mySquareList/v1";
    public static final String DYNAMICDETAILS = "/api/Square/oneSquareinfo/v1";
    public static final String DELETEDYNAMIC = "/api/Square/delSquare/v1";
    public static final String MYCOMMENTLIST = "/api/square/getMyCommentList/v1";
    public static final String MYLIKELIST = "/api/Square/myLikeList/v1";
    public static final String OTHERSDYNAMICLIST = "/api/Square/getTargetSquare/v1";
    public static final String BLOCKUSER = "/api/Block/blockUser/v1";
    public static final String SQUAREMSGLIST = "/api/Tidings/squareMsgLists/v1";
    public static final String DELBATCHSQUAREMSG = "/api/Tidings/delbatchSquareMsg/v1";
    public static final String COMMENTLIST = "api/Tidings/obtainCommentMsg/v1";
    public static final String LIKELIST = "api/Tidings/obtainlikeMsg/v1";
    public static final String ACTIVITYTYPELIST = "/api/Bureau/getMenu/v1";
    public static final String ACTIVITYTHUMBS = "/api/Bureau/doLike/v1";
    public static final String ACTIVITYDETAILS = "/api/Bureau/eventInfo/v1";
    public static final String PUBLISHDATEOPTIONS = "/api/Bureau/eventOptions/v1";
    public static final String PUBLISHDATE = "/api/Bureau/publish/v1";
    public static final String ACTIVITYLIST = "/api/Bureau/getEventList/v1";
    public static final String APPLICATIONACTIVITY = "/api/Bureau/eventApply/v1";
    public static final String CHECKACTIVITYSIGNUP = "/api/Bureau/checkEventApply/v1";
    public static final String DELETEACTIVITY = "/api/Bureau/delEvent/v1";
    public static final String MYACTIVITY = "/api/Bureau/myEvent/v1";
    public static final String CANPUBLISHDATE = "/api/Bureau/checkSendEvent/v1";
    public static final String OTHERSPERSONALINFORMATION = "/api/UserInfo/userInfo/v1";
    /** The page a banner opens. */
    public static final String BANNER_PAGE = "community/banner";

    /** Coins (蜜糖) a man without a membership pays to sign up for an event. */
    public static final int EVENT_PRICE = 20;

    public static class Dynamic {
        public int id;
        public String accid;
        /** 0 text, 1 pictures, 2 video. */
        public int type;
        public String descr;
        public String provinceName = "";
        public String cityName = "";
        public String address = "";
        public double lat;
        public double lng;
        public final List<String> topics = new ArrayList<>();
        /** Qiniu keys or URLs, in order. */
        public final List<String> media = new ArrayList<>();
        /** Accids, in the order they liked. */
        public final Set<String> likes = new LinkedHashSet<>();
        public long createdMillis;
        public String createdAt;
        public boolean deleted;
    }

    public static class Comment {
        public int id;
        public int squareId;
        public String accid;
        public String content;
        /** The comment replied to, 0 for none. */
        public int backId;
        public long createdMillis;
        public String createdAt;
    }

    public static class Notice {
        public int id;
        /** Who is told. */
        public String owner;
        /** Who did it. */
        public String from;
        /** 1 like on a dynamic, 2 comment on a dynamic, 3 like on an event. */
        public int type;
        /** The dynamic or event. */
        public int targetId;
        public String content = "";
        public String createdAt;
    }

    public static class Event {
        public int id;
        public String accid;
        public int typeId;
        /** The publisher's own title (dating_title). */
        public String datingTitle = "";
        public String provinceName = "";
        public String cityName = "";
        public String address = "";
        public double lat;
        public double lng;
        /** 1 text, 2 voice (content is then a Qiniu key). */
        public int contentType = 1;
        public String content = "";
        public int duration;
        public String target = "";
        public String costType = "";
        public String costMoney = "";
        public String subsequent = "";
        public final Set<String> likes = new LinkedHashSet<>();
        public final Set<String> applicants = new LinkedHashSet<>();
        public String createdAt;
        public boolean deleted;
    }

    /** What this area keeps; other areas may read it through store.state(CommunityState.class). */
    public static class CommunityState {
        public final List<Dynamic> dynamics = new ArrayList<>();
        public final List<Comment> comments = new ArrayList<>();
        public final List<Notice> notices = new ArrayList<>();
        /** accid -> accids that user blocked. */
        public final Map<String, Set<String>> blocks = new LinkedHashMap<>();
        public final List<String> topics = new ArrayList<>();
        /** {cover (stored path), link (URL)}. */
        public final List<Map<String, Object>> banners = new ArrayList<>();
        public final List<Event> events = new ArrayList<>();
        /** Event types: id -> title. */
        public final Map<Integer, String> eventTypes = new LinkedHashMap<>();
        public final List<String> costTypes = new ArrayList<>();
        public final List<String> costMoney = new ArrayList<>();
        public final List<String> targets = new ArrayList<>();
        public final List<String> subsequents = new ArrayList<>();

        public Dynamic dynamic(int id) {
            for (Dynamic d : dynamics) {
                if (d.id == id && !d.deleted) {
                    return d;
                }
            }
            return null;
        }

        public Comment comment(int id) {
            for (Comment c : comments) {
                if (c.id == id) {
                    return c;
                }
            }
            return null;
        }

        public Event event(int id) {
            for (Event e : events) {
                if (e.id == id && !e.deleted) {
                    return e;
                }
            }
            return null;
        }

        /** Either user blocked the other. */
        public boolean blocked(String a, String b) {
            return (blocks.containsKey(a) && blocks.get(a).contains(b)) || (blocks.containsKey(b) && blocks.get(b).contains(a));
        }

        public List<Comment> commentsOf(int squareId) {
            List<Comment> out = new ArrayList<>();
            for (Comment c : comments) {
                if (c.squareId == squareId) {
                    out.add(c);
                }
            }
            return out;
        }

        public List<Notice> noticesOf(String owner, int... types) {
            List<Notice> out = new ArrayList<>();
            for (int i = notices.size() - 1; i >= 0; i--) {
                Notice n = notices.get(i);
                if (n.owner.equals(owner)) {
                    for (int t : types) {
                        if (n.type == t) {
                            out.add(n);
                        }
                    }
                }
            }
            return out;
        }
    }

    @Override
    public void register(Router r) {
        r.route(CommunityArea::topics, TOPICLIST, REQUEST_TOPIC_LIST);
        r.route(RELEASEDYNAMIC, this::release);
        r.route(DYNAMICLIST, this::dynamicList);
        r.route(DYNAMICDETAILS, this::details);
        r.route(DELETEDYNAMIC, this::deleteDynamic);
        r.route(SQUARELIKES, this::like);
        r.route(COMMENTDYNAMIC, this::comment);
        r.route(DYNAMICCOMMENTLIST, this::commentList);
        r.route(MYDYNAMICLIST, req -> userDynamics(req, req.requireAccount(), true));
        r.route(OTHERSDYNAMICLIST, req -> userDynamics(req, req.userAt("target_accid"), false));
        r.route(MYLIKELIST, this::myLikes);
        r.route(MYCOMMENTLIST, this::myComments);
        r.route(BLOCKUSER, this::block);
        r.route(LIKELIST, req -> noticeList(req, 1, 3));
        r.route(COMMENTLIST, req -> noticeList(req, 2));
        r.route(SQUAREMSGLIST, this::squareMsgList);
        r.route(DELBATCHSQUAREMSG, this::clearNotices);
        r.route(ACTIVITYTYPELIST, this::eventTypes);
        r.route(PUBLISHDATEOPTIONS, this::eventOptions);
        r.route(ACTIVITYLIST, this::eventList);
        r.route(MYACTIVITY, this::myEvents);
        r.route(ACTIVITYDETAILS, this::eventDetails);
        r.route(ACTIVITYTHUMBS, this::eventLike);
        r.route(CANPUBLISHDATE, req -> {
            mayPublish(req.store(), req.requireAccount());
            return Reply.done();
        });
        r.route(PUBLISHDATE, this::publishEvent);
        r.route(DELETEACTIVITY, this::deleteEvent);
        r.route(CHECKACTIVITYSIGNUP, this::checkSignUp);
        r.route(APPLICATIONACTIVITY, this::signUp);
        r.route(BANNER_PAGE, req -> Reply.html("<html><head><meta charset=\"utf-8\"><title>社区公约</title></head>"
                + "<body><h3>社区公约</h3><p>真诚交友，文明发言，请勿发布广告和不实信息。</p></body></html>"));
        r.extend(StartArea.PERSONALHOMEPAGE, this::homePageCounts);
        r.extend(OTHERSPERSONALINFORMATION, this::othersDating);
        r.seed(CommunityArea::seed);
    }

    // ------------------------------------------------------------------ topics

    /**
     * TOPICLIST: every topic offered, as strings. A newsroom call on the shared path (no accid)
     * has no social topics: whoever serves the newsroom topics answers it (see CluesTasksArea).
     */
    public static Object topics(Request req) {
        if (!req.has("accid")) {
            return null;
        }
        req.requireAccount();
        return new ArrayList<>(req.store().state(CommunityState.class).topics);
    }

    // ------------------------------------------------------------------ dynamics

    private Object release(Request req) {
        Store s = req.store();
        Account me = seen(req);
        CommunityState st = s.state(CommunityState.class);
        String content = req.need("content", "请输入内容");
        Dynamic d = new Dynamic();
        d.type = req.integer("type", 0);
        for (String v : values(req.json("photo_json"))) {
            d.media.add(v);
        }
        if (d.type != 0 && d.media.isEmpty()) {
            throw ApiError.bad(d.type == 2 ? "请选择视频" : "请选择图片");
        }
        for (String v : values(req.json("topic"))) {
            String t = v.trim();
            if (!t.isEmpty() && !d.topics.contains(t)) {
                d.topics.add(t);
                if (!st.topics.contains(t)) {
                    st.topics.add(t);
                }
            }
        }
        d.id = s.nextId();
        d.accid = me.accid;
        d.descr = content;
        d.provinceName = req.str("province_name", "");
        d.cityName = req.str("city_name", "");
        d.address = req.str("address", "");
        d.lat = req.dbl("lat", 0);
        d.lng = req.dbl("lng", 0);
        d.createdMillis = s.nowMillis();
        d.createdAt = s.now();
        st.dynamics.add(d);
        s.log("dynamic " + d.id + " by " + me.accid + " (type " + d.type + ", " + d.media.size() + " media, topics " + d.topics + ")");
        return Reply.done("发布成功");
    }

    private Object dynamicList(Request req) {
        Store s = req.store();
        Account me = seen(req);
        CommunityState st = s.state(CommunityState.class);
        boolean nearby = "2".equals(req.str("type", "1"));
        List<Dynamic> found = new ArrayList<>();
        for (int i = st.dynamics.size() - 1; i >= 0; i--) {
            Dynamic d = st.dynamics.get(i);
            if (d.deleted || st.blocked(me.accid, d.accid) || s.account(d.accid) == null || s.account(d.accid).closed) {
                continue;
            }
            if (nearby && d.lat == 0 && d.lng == 0) {
                continue;
            }
            found.add(d);
        }
        if (nearby && (me.lat != 0 || me.lng != 0)) {
            found.sort(Comparator.comparingDouble(d -> metres(me.lat, me.lng, d.lat, d.lng)));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Dynamic d : req.page(found)) {
            list.add(feedItem(s, st, me, d));
        }
        List<Map<String, Object>> banner = new ArrayList<>();
        if (!nearby && req.page() == 1) {
            for (Map<String, Object> b : st.banners) {
                banner.add(Json.map("cover_url", s.url((String) b.get("cover")), "link_url", s.url((String) b.get("link"))));
            }
        }
        return Json.map("banner", banner, "list", list);
    }

    private Object details(Request req) {
        Store s = req.store();
        Account me = seen(req);
        CommunityState st = s.state(CommunityState.class);
        Dynamic d = dynamic(req);
        Map<String, Object> m = feedItem(s, st, me, d);
        m.remove("cover_url");
        return m;
    }

    private Object deleteDynamic(Request req) {
        Store s = req.store();
        Account me = seen(req);
        CommunityState st = s.state(CommunityState.class);
        Dynamic d = dynamic(req);
        if (!d.accid.equals(me.accid)) {
            throw ApiError.forbidden("只能删除自己的动态");
        }
        d.deleted = true;
        st.notices.removeIf(n -> n.type != 3 && n.targetId == d.id);
        s.log("dynamic " + d.id + " deleted by " + me.accid);
        return Reply.done("删除成功");
    }

    private Object like(Request req) {
        Account me = seen(req);
        Dynamic d = dynamic(req);
        return toggleLike(req, me, d.likes, d.accid, 1, d.id, "dynamic");
    }

    /** Likes, or with type "2" unlikes, a dynamic (notice type 1) or an event (notice type 3). */
    private static Object toggleLike(Request req, Account me, Set<String> likes, String owner, int noticeType, int targetId, String what) {
        Store s = req.store();
        CommunityState st = s.state(CommunityState.class);
        boolean like = !"2".equals(req.str("type", "1"));
        if (like && likes.add(me.accid)) {
            notice(s, st, owner, me.accid, noticeType, targetId, "");
        } else if (!like && likes.remove(me.accid)) {
            st.notices.removeIf(n -> n.type == noticeType && n.targetId == targetId && n.from.equals(me.accid));
        }
        s.log((like ? "like " : "unlike ") + what + " " + targetId + " by " + me.accid + " -> " + likes.size());
        return Reply.done(like ? "点赞成功" : "已取消点赞");
    }

    private Object comment(Request req) {
        Store s = req.store();
        Account me = seen(req);
        CommunityState st = s.state(CommunityState.class);
        Dynamic d = dynamic(req);
        String text = req.need("comment", "请输入内容");
        int back = req.integer("back_id", 0);
        if (back != 0) {
            Comment replied = st.comment(back);
            if (replied == null || replied.squareId != d.id) {
                throw ApiError.notFound("回复的评论不存在");
            }
        }
        Comment c = new Comment();
        c.id = s.nextId();
        c.squareId = d.id;
        c.accid = me.accid;
        c.content = text;
        c.backId = back;
        c.createdMillis = s.nowMillis();
        c.createdAt = s.now();
        st.comments.add(c);
        notice(s, st, d.accid, me.accid, 2, d.id, text);
        s.log("comment " + c.id + " on dynamic " + d.id + " by " + me.accid + (back != 0 ? " (reply to " + back + ")" : "") + ": " + text);
        return Reply.ok(commentItem(s, st, d, c), "评论成功");
    }

    private Object commentList(Request req) {
        Store s = req.store();
        seen(req);
        CommunityState st = s.state(CommunityState.class);
        Dynamic d = dynamic(req);
        List<Comment> all = st.commentsOf(d.id);
        List<Comment> newestFirst = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            newestFirst.add(all.get(i));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Comment c : req.page(newestFirst)) {
            out.add(commentItem(s, st, d, c));
        }
        return out;
    }

    private Object userDynamics(Request req, Account owner, boolean mine) {
        Store s = req.store();
        Account me = seen(req);
        CommunityState st = s.state(CommunityState.class);
        List<Dynamic> found = new ArrayList<>();
        if (mine || !st.blocked(me.accid, owner.accid)) {
            for (int i = st.dynamics.size() - 1; i >= 0; i--) {
                Dynamic d = st.dynamics.get(i);
                if (!d.deleted && d.accid.equals(owner.accid)) {
                    found.add(d);
                }
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Dynamic d : req.page(found)) {
            Map<String, Object> m = Json.map(
                    "id", String.valueOf(d.id),
                    "accid", d.accid,
                    "type", d.type,
                    "descr", d.descr,
                    "create_time", d.createdAt,
                    "like_cnt", d.likes.size(),
                    "comment_cnt", st.commentsOf(d.id).size(),
                    "isliked", d.likes.contains(me.accid),
                    "content", contents(s, d),
                    "topic_list", new ArrayList<>(d.topics));
            m.put(mine ? "puber_address" : "city_name", mine ? (d.address.isEmpty() ? d.cityName : d.address) : d.cityName);
            list.add(m);
        }
        return Json.map("list", list);
    }

    private Object myLikes(Request req) {
        Store s = req.store();
        Account me = seen(req);
        CommunityState st = s.state(CommunityState.class);
        List<Dynamic> found = new ArrayList<>();
        for (int i = st.dynamics.size() - 1; i >= 0; i--) {
            Dynamic d = st.dynamics.get(i);
            if (!d.deleted && d.likes.contains(me.accid) && !st.blocked(me.accid, d.accid)) {
                found.add(d);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Dynamic d : req.page(found)) {
            Map<String, Object> m = feedItem(s, st, me, d);
            m.put("titles", m.remove("topic_list"));
            list.add(m);
        }
        return Json.map("list", list);
    }

    /** My comments, newest first; id is the dynamic's id (the footprint screen comments and opens by it). */
    private Object myComments(Request req) {
        Store s = req.store();
        Account me = seen(req);
        CommunityState st = s.state(CommunityState.class);
        List<Comment> found = new ArrayList<>();
        for (int i = st.comments.size() - 1; i >= 0; i--) {
            Comment c = st.comments.get(i);
            if (c.accid.equals(me.accid) && st.dynamic(c.squareId) != null) {
                found.add(c);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment c : req.page(found)) {
            Dynamic d = st.dynamic(c.squareId);
            Account author = s.account(d.accid);
            Comment replied = c.backId == 0 ? null : st.comment(c.backId);
            Account repliedTo = replied == null ? null : s.account(replied.accid);
            list.add(Json.map(
                    "id", String.valueOf(d.id),
                    "square_id", String.valueOf(d.id),
                    "nickname", author == null ? "" : author.nickname,
                    "avatar", author == null ? "" : s.url(author.avatar),
                    "type", d.type,
                    "square_descr", d.descr,
                    "cover_url", cover(s, d),
                    "content", c.content,
                    "reply_content", replied == null ? "" : replied.content,
                    "replyed_nickname", repliedTo == null ? "" : repliedTo.nickname,
                    "create_time", c.createdAt));
        }
        return Json.map("list", list);
    }

    private Object block(Request req) {
        Store s = req.store();
        Account me = seen(req);
        Account target = req.userAt("target_accid");
        if (target.accid.equals(me.accid)) {
            throw ApiError.bad("不能拉黑自己");
        }
        s.state(CommunityState.class).blocks.computeIfAbsent(me.accid, k -> new LinkedHashSet<>()).add(target.accid);
        s.log("block " + me.accid + " -> " + target.accid);
        return Reply.done("拉黑成功");
    }

    // ------------------------------------------------------------------ notices

    private static void notice(Store s, CommunityState st, String owner, String from, int type, int targetId, String content) {
        if (owner.equals(from)) {
            return;
        }
        Notice n = new Notice();
        n.id = s.nextId();
        n.owner = owner;
        n.from = from;
        n.type = type;
        n.targetId = targetId;
        n.content = content;
        n.createdAt = s.now();
        st.notices.add(n);
    }

    /** LIKELIST / COMMENTLIST (LikeCommentListBean): id is the liked or commented dynamic or event. */
    private Object noticeList(Request req, int... types) {
        Store s = req.store();
        Account me = seen(req);
        CommunityState st = s.state(CommunityState.class);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Notice n : req.page(st.noticesOf(me.accid, types))) {
            Account from = s.account(n.from);
            out.add(Json.map(
                    "id", n.targetId,
                    "accid", n.from,
                    "nickname", from == null ? "" : from.nickname,
                    "avatar", from == null ? "" : s.url(from.avatar),
                    "descr", n.type == 2 ? n.content : (from == null ? "" : from.sign),
                    "type", n.type,
                    "create_time", n.createdAt));
        }
        return out;
    }

    /** SQUAREMSGLIST / LIKECOMMENTLIST: type 1 likes, 2 comments, anything else both (dynamics only). */
    private Object squareMsgList(Request req) {
        Store s = req.store();
        Account me = seen(req);
        CommunityState st = s.state(CommunityState.class);
        String type = req.str("type", "3");
        int[] types = "1".equals(type) ? new int[]{1} : "2".equals(type) ? new int[]{2} : new int[]{1, 2};
        List<Map<String, Object>> out = new ArrayList<>();
        for (Notice n : req.page(st.noticesOf(me.accid, types))) {
            Account from = s.account(n.from);
            Dynamic d = st.dynamic(n.targetId);
            out.add(Json.map(
                    "id", String.valueOf(n.targetId),
                    "accid", n.from,
                    "nickname", from == null ? "" : from.nickname,
                    "avatar", from == null ? "" : s.url(from.avatar),
                    "cover_url", d == null ? "" : cover(s, d),
                    "type", n.type,
                    "descr", d == null ? "" : d.descr,
                    "content", n.content,
                    "create_time", n.createdAt));
        }
        return out;
    }

    private Object clearNotices(Request req) {
        Store s = req.store();
        Account me = seen(req);
        CommunityState st = s.state(CommunityState.class);
        int before = st.notices.size();
        st.notices.removeIf(n -> n.owner.equals(me.accid));
        s.log("notices of " + me.accid + " cleared (" + (before - st.notices.size()) + ")");
        return Reply.done("清空成功");
    }

    // ------------------------------------------------------------------ events

    private Object eventTypes(Request req) {
        seen(req);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Integer, String> e : req.store().state(CommunityState.class).eventTypes.entrySet()) {
            out.add(Json.map("id", e.getKey(), "title", e.getValue(), "icon", ""));
        }
        return out;
    }

    private Object eventOptions(Request req) {
        seen(req);
        CommunityState st = req.store().state(CommunityState.class);
        List<Map<String, Object>> types = new ArrayList<>();
        for (Map.Entry<Integer, String> e : st.eventTypes.entrySet()) {
            types.add(Json.map("id", e.getKey(), "title", e.getValue(), "icon", ""));
        }
        return Json.map("event_type", types, "cost_type", st.costTypes, "cost_money", st.costMoney,
                "event_target", st.targets, "subsequent", st.subsequents);
    }

    private Object eventList(Request req) {
        Store s = req.store();
        Account me = seen(req);
        CommunityState st = s.state(CommunityState.class);
        int type = req.integer("event_id", 0);
        List<Event> found = new ArrayList<>();
        for (int i = st.events.size() - 1; i >= 0; i--) {
            Event e = st.events.get(i);
            if (!e.deleted && (type == 0 || e.typeId == type) && !st.blocked(me.accid, e.accid) && s.account(e.accid) != null) {
                found.add(e);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Event e : req.page(found)) {
            out.add(eventItem(s, st, me, e));
        }
        return out;
    }

    private Object myEvents(Request req) {
        Store s = req.store();
        Account me = seen(req);
        CommunityState st = s.state(CommunityState.class);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = st.events.size() - 1; i >= 0; i--) {
            Event e = st.events.get(i);
            if (!e.deleted && e.accid.equals(me.accid)) {
                out.add(eventItem(s, st, me, e));
            }
        }
        return out;
    }

    private Object eventDetails(Request req) {
        Store s = req.store();
        Account me = seen(req);
        CommunityState st = s.state(CommunityState.class);
        Event e = event(req);
        Map<String, Object> m = eventItem(s, st, me, e);
        Account p = s.account(e.accid);
        long now = s.nowMillis();
        m.put("dating_type", e.typeId);
        m.put("province_name", e.provinceName);
        m.put("city_name", e.cityName);
        m.put("isapplyed", e.applicants.contains(me.accid));
        m.put("isliked", e.likes.contains(me.accid));
        m.put("is_gold_vip", p.isGoldVip(now));
        m.put("is_diamond_vip", p.isDiamondVip(now));
        return m;
    }

    private Object eventLike(Request req) {
        Account me = seen(req);
        Event e = event(req);
        return toggleLike(req, me, e.likes, e.accid, 3, e.id, "event");
    }

    /** One event per user at a time; men need a membership (the screens ask for gold or diamond). */
    private static void mayPublish(Store s, Account me) {
        if (me.gender == 1 && !me.isGoldVip(s.nowMillis()) && !me.isDiamondVip(s.nowMillis())) {
            throw ApiError.forbidden("成为黄金会员才能发布活动");
        }
        for (Event e : s.state(CommunityState.class).events) {
            if (!e.deleted && e.accid.equals(me.accid)) {
                throw ApiError.forbidden("你已有进行中的活动，删除后才能再发布");
            }
        }
    }

    private Object publishEvent(Request req) {
        Store s = req.store();
        Account me = seen(req);
        CommunityState st = s.state(CommunityState.class);
        mayPublish(s, me);
        int type = req.integer("event_id", 0);
        if (!st.eventTypes.containsKey(type)) {
            throw ApiError.bad("请选择活动内容");
        }
        Event e = new Event();
        e.contentType = req.integer("content_type", 1);
        e.content = req.need("content", e.contentType == 2 ? "请录制语音描述" : "请简单描述一下活动内容");
        e.address = req.need("address", "请选择活动地点");
        e.id = s.nextId();
        e.accid = me.accid;
        e.typeId = type;
        e.datingTitle = req.str("title", "");
        e.provinceName = req.str("province_name", "");
        e.cityName = req.str("city_name", "");
        e.lat = req.dbl("lat", 0);
        e.lng = req.dbl("lng", 0);
        e.duration = req.integer("duration", 0);
        e.target = req.str("event_target", "");
        e.costType = req.str("cost_type", "");
        e.costMoney = req.str("cost_money", "");
        e.subsequent = req.str("subsequent", "");
        e.createdAt = s.now();
        st.events.add(e);
        s.log("event " + e.id + " by " + me.accid + ": " + st.eventTypes.get(type) + " " + e.datingTitle + " @ " + e.address);
        return Reply.done("发布成功");
    }

    private Object deleteEvent(Request req) {
        Store s = req.store();
        Account me = seen(req);
        CommunityState st = s.state(CommunityState.class);
        Event e = event(req);
        if (!e.accid.equals(me.accid)) {
            throw ApiError.forbidden("只能删除自己发布的活动");
        }
        e.deleted = true;
        st.notices.removeIf(n -> n.type == 3 && n.targetId == e.id);
        s.log("event " + e.id + " deleted by " + me.accid);
        return Reply.done("删除成功");
    }

    private Object checkSignUp(Request req) {
        Store s = req.store();
        Account me = seen(req);
        Event e = event(req);
        long now = s.nowMillis();
        Account p = s.account(e.accid);
        if (e.accid.equals(me.accid)) {
            throw ApiError.bad("不能报名自己发布的活动");
        }
        int status;
        if (e.applicants.contains(me.accid)) {
            status = 202;
        } else if (me.gender == 2 && !me.faced) {
            status = 203;
        } else if (DiscoveryArea.intOf(p.profile.get("private_chat_state")) == 2 && !me.isVip(now)) {
            status = 204;
        } else {
            status = 200;
        }
        return Json.map(
                "status", status,
                "isgold", me.isGoldVip(now) || me.isDiamondVip(now),
                "residue_cnt", 0,
                "dating_amount", EVENT_PRICE,
                "private_chat", s.state(DiscoveryArea.DiscoveryState.class).unlocked("chat", me.accid, p.accid));
    }

    private Object signUp(Request req) {
        Store s = req.store();
        Account me = seen(req);
        Event e = event(req);
        long now = s.nowMillis();
        if (e.accid.equals(me.accid)) {
            throw ApiError.bad("不能报名自己发布的活动");
        }
        if (!e.applicants.contains(me.accid)) {
            if (me.gender == 2 && !me.faced) {
                throw ApiError.forbidden("完成真人认证后才能参加活动");
            }
            boolean free = me.gender != 1 || me.isGoldVip(now) || me.isDiamondVip(now);
            if (!free) {
                if (me.coins < EVENT_PRICE) {
                    s.log("event " + e.id + " sign-up by " + me.accid + " refused: " + me.coins + " coins");
                    throw ApiError.forbidden("蜜糖余额不足，请先充值");
                }
                s.spendCoins(me, EVENT_PRICE, "参加活动", "参加活动：" + s.state(CommunityState.class).eventTypes.get(e.typeId));
            }
            e.applicants.add(me.accid);
            s.state(DiscoveryArea.DiscoveryState.class).unlock("chat", me.accid, e.accid);
            s.makeFriends(me.accid, e.accid);
            s.log("event " + e.id + " sign-up by " + me.accid + (free ? " (free)" : " (" + EVENT_PRICE + " coins)"));
        }
        return Reply.ok(Json.map("event_id", e.id, "apply_cnt", e.applicants.size()), "报名成功");
    }

    // ------------------------------------------------------------------ other areas' pages

    private void homePageCounts(Request req, Object data) {
        if (!(data instanceof Map)) {
            return;
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> m = (Map<String, Object>) data;
        Store s = req.store();
        Account me = req.account();
        if (me == null) {
            return;
        }
        CommunityState st = s.state(CommunityState.class);
        int liked = 0;
        for (Dynamic d : st.dynamics) {
            if (!d.deleted && d.likes.contains(me.accid)) {
                liked++;
            }
        }
        int commented = 0;
        for (Comment c : st.comments) {
            if (c.accid.equals(me.accid) && st.dynamic(c.squareId) != null) {
                commented++;
            }
        }
        m.put("liked_all_cnt", st.noticesOf(me.accid, 1, 3).size());
        m.put("comment_all_cnt", st.noticesOf(me.accid, 2).size());
        m.put("footprint_cnt", liked + commented);
        List<Map<String, Object>> events = new ArrayList<>();
        for (int i = st.events.size() - 1; i >= 0; i--) {
            Event e = st.events.get(i);
            if (!e.deleted && e.accid.equals(me.accid)) {
                Map<String, Object> item = eventItem(s, st, me, e);
                item.put("isliked", e.likes.contains(me.accid) ? 1 : 0);
                events.add(item);
            }
        }
        m.put("event_list", events);
    }

    private void othersDating(Request req, Object data) {
        if (!(data instanceof Map)) {
            return;
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> m = (Map<String, Object>) data;
        Store s = req.store();
        Account me = req.account();
        String target = req.str("target_accid", "");
        CommunityState st = s.state(CommunityState.class);
        for (int i = st.events.size() - 1; i >= 0; i--) {
            Event e = st.events.get(i);
            if (!e.deleted && e.accid.equals(target)) {
                m.put("dating", Json.map(
                        "isliked", me != null && e.likes.contains(me.accid),
                        "id", e.id,
                        "dating_type", e.typeId,
                        "title", st.eventTypes.get(e.typeId),
                        "dating_title", e.datingTitle,
                        "province_name", e.provinceName,
                        "city_name", e.cityName,
                        "place", e.address,
                        "cost_type", e.costType,
                        "cost_money", e.costMoney,
                        "subsequent", e.subsequent,
                        "date", e.createdAt,
                        "content_type", e.contentType,
                        "dating_target", e.target,
                        "like_cnt", e.likes.size(),
                        "apply_cnt", e.applicants.size(),
                        "duration", e.duration));
                return;
            }
        }
    }

    // ------------------------------------------------------------------ shapes

    private static Map<String, Object> feedItem(Store s, CommunityState st, Account me, Dynamic d) {
        Account a = s.account(d.accid);
        long now = s.nowMillis();
        return Json.map(
                "id", String.valueOf(d.id),
                "accid", d.accid,
                "nickname", a.nickname,
                "avatar", s.url(a.avatar),
                "isgold", a.isGoldVip(now),
                "isdiamond", a.isDiamondVip(now),
                "is_honey", DiscoveryArea.isHoney(a),
                "isfaced", a.faced ? 1 : 0,
                "type", d.type,
                "descr", d.descr,
                "cover_url", cover(s, d),
                "city_name", d.cityName,
                "out_time", ago(now, d.createdMillis),
                "like_cnt", d.likes.size(),
                "comment_cnt", st.commentsOf(d.id).size(),
                "isliked", d.likes.contains(me.accid),
                "content", contents(s, d),
                "topic_list", new ArrayList<>(d.topics));
    }

    private static Map<String, Object> commentItem(Store s, CommunityState st, Dynamic d, Comment c) {
        Account a = s.account(c.accid);
        Comment replied = c.backId == 0 ? null : st.comment(c.backId);
        Account repliedTo = replied == null ? null : s.account(replied.accid);
        long now = s.nowMillis();
        return Json.map(
                "id", c.id,
                "square_id", d.id,
                "reply_id", c.backId,
                "content", c.content,
                "reply_content", replied == null ? "" : replied.content,
                "nickname", a.nickname,
                "avatar", s.url(a.avatar),
                "gender", a.gender,
                "replyed_avatar", repliedTo == null ? "" : s.url(repliedTo.avatar),
                "replyed_nickname", repliedTo == null ? "" : repliedTo.nickname,
                "member_accid", a.accid,
                "isauthor", a.accid.equals(d.accid),
                "isvip", a.isVip(now),
                "isgold", a.isGoldVip(now),
                "isdiamond", a.isDiamondVip(now),
                "is_honey", DiscoveryArea.isHoney(a),
                "isfaced", a.faced ? 1 : 0,
                "create_time", c.createdAt,
                "out_time", ago(now, c.createdMillis));
    }

    private static Map<String, Object> eventItem(Store s, CommunityState st, Account me, Event e) {
        Account p = s.account(e.accid);
        long now = s.nowMillis();
        double m = (me.lat == 0 && me.lng == 0) || (p.lat == 0 && p.lng == 0) ? Double.NaN : metres(me.lat, me.lng, p.lat, p.lng);
        Long seen = s.state(DiscoveryArea.DiscoveryState.class).lastSeen.get(p.accid);
        return Json.map(
                "id", e.id,
                "title", st.eventTypes.get(e.typeId),
                "dating_title", e.datingTitle,
                "isfaced", p.faced ? 1 : 0,
                "cost_type", e.costType,
                "cost_money", e.costMoney,
                "subsequent", e.subsequent,
                "content_type", e.contentType,
                "content", e.contentType == 2 ? s.url(e.content) : e.content,
                "dating_target", e.target,
                "like_cnt", e.likes.size(),
                "apply_cnt", e.applicants.size(),
                "duration", e.duration,
                "accid", p.accid,
                "nickname", p.nickname,
                "private_chat_state", String.valueOf(Math.max(1, DiscoveryArea.intOf(p.profile.get("private_chat_state")))),
                "avatar", s.url(p.avatar),
                "isgold", p.isGoldVip(now),
                "gender", p.gender,
                "distance", Double.isNaN(m) ? "" : String.format(java.util.Locale.ROOT, "%.1fkm", m / 1000),
                "dating_distance", e.address.isEmpty() ? e.cityName : e.address,
                "online_time", seen == null ? "" : DiscoveryArea.onlineText(now, seen),
                "is_honey", DiscoveryArea.isHoney(p),
                "isdiamond", p.isDiamondVip(now),
                "isformal", true,
                "show_type", false);
    }

    private static List<Map<String, Object>> contents(Store s, Dynamic d) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String m : d.media) {
            out.add(Json.map("url", s.url(m)));
        }
        return out;
    }

    private static String cover(Store s, Dynamic d) {
        return d.type == 1 && !d.media.isEmpty() ? s.url(d.media.get(0)) : "";
    }

    // ------------------------------------------------------------------ helpers

    /** The caller (401 without a session); it counts as activity for the online times. */
    private static Account seen(Request req) {
        Account me = req.requireAccount();
        req.store().state(DiscoveryArea.DiscoveryState.class).lastSeen.put(me.accid, req.store().nowMillis());
        return me;
    }

    private static Dynamic dynamic(Request req) {
        Dynamic d = req.store().state(CommunityState.class).dynamic(req.integer("square_id", -1));
        if (d == null) {
            throw ApiError.notFound("该动态已删除");
        }
        return d;
    }

    private static Event event(Request req) {
        Event e = req.store().state(CommunityState.class).event(req.integer("event_id", -1));
        if (e == null || req.store().account(e.accid) == null) {
            throw ApiError.notFound("该活动已删除");
        }
        return e;
    }

    /** The values of a {"0": .., "1": ..} object (or an array, or one plain string), in key order. */
    private static List<String> values(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) {
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            List<String> keys = new ArrayList<>(o.keySet());
            keys.sort(Comparator.comparingInt(k -> {
                try {
                    return Integer.parseInt(k);
                } catch (NumberFormatException x) {
                    return Integer.MAX_VALUE;
                }
            }));
            for (String k : keys) {
                if (o.get(k).isJsonPrimitive() && !o.get(k).getAsString().trim().isEmpty()) {
                    out.add(o.get(k).getAsString().trim());
                }
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive() && !x.getAsString().trim().isEmpty()) {
                    out.add(x.getAsString().trim());
                }
            }
        } else if (e.isJsonPrimitive() && !e.getAsString().trim().isEmpty()) {
            out.add(e.getAsString().trim());
        }
        return out;
    }

    static String ago(long now, long then) {
        long min = Math.max(0, (now - then) / 60000);
        if (min < 1) {
            return "刚刚";
        }
        if (min < 60) {
            return min + "分钟前";
        }
        if (min < 24 * 60) {
            return (min / 60) + "小时前";
        }
        return (min / (24 * 60)) + "天前";
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    // ------------------------------------------------------------------ starting state

    /** Topics, event types and options, a banner, and a few dynamics and one event of the demo users. */
    static void seed(Store s) {
        CommunityState st = s.state(CommunityState.class);
        st.topics.addAll(Json.list("#旅行日记", "#今日穿搭", "#美食分享", "#周末去哪儿", "#晒晒我的宠物"));
        String[] types = {"吃饭", "看电影", "旅行", "运动健身", "唱歌"};
        for (int i = 0; i < types.length; i++) {
            st.eventTypes.put(i + 1, types[i]);
        }
        st.costTypes.addAll(Json.list("AA制", "我买单", "你买单"));
        st.costMoney.addAll(Json.list("100元以下", "100-300元", "300-500元", "500元以上"));
        st.targets.addAll(Json.list("不限", "男生", "女生"));
        st.subsequents.addAll(Json.list("看电影", "逛街", "喝咖啡", "无"));
        s.putFileAt("community/banner1.png", "banner1.png", "image/png", png(0xFF32E0C4), "");
        st.banners.add(Json.map("cover", "community/banner1.png", "link", BANNER_PAGE));
        Object[][] dynamics = {
                // accid, text, picture colour (0 = text only), topic
                {"demo02", "周末去爬山，空气真好", 0xFF4A90E2, "#周末去哪儿"},
                {"demo04", "新开的火锅店，推荐给大家", 0, "#美食分享"},
                {"demo01", "今天的晚霞太美了", 0xFFF5A623, "#旅行日记"},
        };
        for (Object[] row : dynamics) {
            Account a = s.account((String) row[0]);
            if (a == null) {
                continue;
            }
            Dynamic d = new Dynamic();
            d.id = s.nextId();
            d.accid = a.accid;
            d.descr = (String) row[1];
            if ((Integer) row[2] != 0) {
                String path = "community/" + d.id + ".png";
                s.putFileAt(path, d.id + ".png", "image/png", png((Integer) row[2]), a.accid);
                d.media.add(path);
                d.type = 1;
            }
            d.topics.add((String) row[3]);
            d.provinceName = a.provinceName;
            d.cityName = a.cityName;
            d.lat = a.lat;
            d.lng = a.lng;
            d.createdMillis = s.nowMillis();
            d.createdAt = s.now();
            st.dynamics.add(d);
        }
        Account host = s.account("demo01");
        if (host != null) {
            Event e = new Event();
            e.id = s.nextId();
            e.accid = host.accid;
            e.typeId = 2;
            e.datingTitle = "周六晚上一起看电影";
            e.provinceName = host.provinceName;
            e.cityName = host.cityName;
            e.address = "赣州市章贡区万象城影院";
            e.lat = host.lat;
            e.lng = host.lng;
            e.content = "想找个人一起看新上映的电影，看完可以一起吃个饭";
            e.target = "男生";
            e.costType = "AA制";
            e.costMoney = "100元以下";
            e.subsequent = "喝咖啡";
            e.createdAt = s.now();
            st.events.add(e);
        }
    }

    /** A small solid-colour PNG (placeholder art). */
    private static byte[] png(int argb) {
        return StoredFile.solidPng(120, 80, BufferedImage.TYPE_INT_RGB, argb);
    }
}
