/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * DiscoveryArea: the dating home.
 *   INDEXRECOMMENDLIST / INDEXRENEARBYLIST / HONEYLIST: users of the other gender as cards
 *   (IndexRecommendListBean / IndexDoughnutListBean), filtered by age, online time, roaming city
 *   and certification; nearby is sorted by real distance; the honey list (甜心圈) holds circle
 *   members only and carries the caller's own progress towards the circle.
 *   CHECK* / UNLOCK* (WeChat contact, chat, video; CheckTheChatBean.status): 200 = may unlock
 *   (price in wechat_amount / chat_amount), 202 = already unlocked, 203 = a woman who has not
 *   passed the face check, 204 = the target only takes premium members; an unlock spends the
 *   caller's coins (209 when there are too few), is free for the membership that covers it
 *   (diamond: contact, gold: chat and video), and makes the two users friends (contact, chat).
 *   The cards offer a video to members only (their dialog has no price button), so a member's
 *   CHECKVIDEO unlocks at once (202 with mv_url).
 *   TARGETINFO (UnlockButtonBean) for the chat screen; PRECISEQUERY by id_code; REPORT;
 *   UPLOADVIDEO (the caller's video, for women the circle's video check); AUDITLIST (price of the
 *   circle's asset / education audit); JOINAPPLY (a man whose recharges reach the threshold joins).
 * State: DiscoveryState (unlocks, reports, last activity) and these Account.profile keys, shared
 * with the areas that certify and bill: assets_audit_state (1 none, 2 in review, 3 passed),
 * assets_audit_way (1 house, 2 car, 3 education, 4 profession), audit_paid (the audit fee order
 * was paid: an order whose goodsId starts with "audit_"), female_video_state (1/2/3), honey
 * (joined the circle), private_chat_state (2 = premium members only). No admin screen exists,
 * so moving an audit to 3 is a test's BackendServer.update.
 */
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DiscoveryArea implements Area {

    public static final String INDEXRECOMMENDLIST = "/api/Index/recommend/v1";
    public static final String INDEXRENEARBYLIST = "/api/Index/nearby/v1";
    public static final String HONEYLIST = "/api/Index/honeyList/v1";
    public static final String CHECKWECHAT = "/api/Index/checkWechat/v1";
    public static final String UNLOCKWECHAT = "/api/Index/unlockWechat/v1";
    public static final String CHECKTHECHAT = "/api/Index/checkTheChat/v1";
    public static final String UNLOCKTHECHAT = "/api/Index/unlockTheChat/v1";
    public static final String CHECKVIDEO = "/api/Index/checkVideo/v1";
    public static final String UNLOCKVIDEO = "/api/Index/unlockVideo/v1";
    public static final String UPLOADVIDEO = "api/Index/uploadVideo/v1";
    public static final String JOINAPPLY = "api/Index/joinApply/v1";
    public static final String AUDITLIST = "api/Pay/auditList/v1";
    public static final String TARGETINFO = "api/Tidings/getTargetInfo/v1";
    public static final String PRECISEQUERY = "/api/Member/preciseQuery/v1";
    public static final String REPORT = "api/UserInfo/report/v1";

    /** Prices in coins (蜜糖). */
    public static final int WECHAT_PRICE = 50;
    public static final int CHAT_PRICE = 20;
    public static final int VIDEO_PRICE = 30;
    /** Recharge (yuan) a man needs before he may join the circle. */
    public static final double HONEY_RECHARGE = 500.0;
    /** Chat partners a woman without the face check may open. */
    public static final int WOMAN_FREE_CHATS = 5;

    private static final String[] AUDIT_NAMES = {"", "豪宅认证", "豪车认证", "学历认证", "职业认证"};

    /** What this area keeps; other areas may read it through store.state(DiscoveryState.class). */
    public static class DiscoveryState {
        /** "wechat" / "chat" / "video" -> accid -> targets unlocked. */
        public final Map<String, Map<String, Set<String>>> unlocks = new LinkedHashMap<>();
        /** accid -> chat partners opened (TARGETINFO), for the women's limit. */
        public final Map<String, Set<String>> chatPartners = new LinkedHashMap<>();
        /** accid -> last request, epoch ms. */
        public final Map<String, Long> lastSeen = new LinkedHashMap<>();
        public final List<Report> reports = new ArrayList<>();

        public boolean unlocked(String kind, String accid, String target) {
            Map<String, Set<String>> m = unlocks.get(kind);
            return m != null && m.containsKey(accid) && m.get(accid).contains(target);
        }

        public void unlock(String kind, String accid, String target) {
            unlocks.computeIfAbsent(kind, k -> new LinkedHashMap<>()).computeIfAbsent(accid, k -> new LinkedHashSet<>()).add(target);
        }
    }

    public static class Report {
        public int id;
        public String accid;
        public String targetAccid;
        public String caseType;
        public String extendId;
        public String content;
        public List<String> photos = new ArrayList<>();
        public String createdAt;
    }

    @Override
    public void register(Router r) {
        r.route(INDEXRECOMMENDLIST, req -> cards(req, false, false));
        r.route(INDEXRENEARBYLIST, req -> cards(req, true, false));
        r.route(HONEYLIST, req -> cards(req, false, true));
        r.route(CHECKWECHAT, req -> check(req, "wechat"));
        r.route(UNLOCKWECHAT, req -> unlock(req, "wechat"));
        r.route(CHECKTHECHAT, req -> check(req, "chat"));
        r.route(UNLOCKTHECHAT, req -> unlock(req, "chat"));
        r.route(CHECKVIDEO, req -> check(req, "video"));
        r.route(UNLOCKVIDEO, req -> unlock(req, "video"));
        r.route(TARGETINFO, this::targetInfo);
        r.route(PRECISEQUERY, this::preciseQuery);
        r.route(REPORT, this::report);
        r.route(UPLOADVIDEO, this::uploadVideo);
        r.route(AUDITLIST, this::auditList);
        r.route(JOINAPPLY, this::joinApply);
        r.onOrderPaid((store, order) -> {
            Account a = store.account(order.accid);
            if (a != null && order.goodsId != null && order.goodsId.startsWith("audit_")) {
                a.profile.put("audit_paid", true);
                store.log("circle audit fee paid by " + a.accid);
            }
        });
        r.seed(DiscoveryArea::seedDemoUsers);
    }

    // ------------------------------------------------------------------ card lists

    private Object cards(Request req, boolean nearby, boolean honey) {
        Store s = req.store();
        Account me = req.requireAccount();
        DiscoveryState st = s.state(DiscoveryState.class);
        long now = s.nowMillis();
        seen(st, me, now);
        double lat = req.dbl("lat", 0);
        double lng = req.dbl("lng", 0);
        boolean roaming = req.integer("is_roaming", 1) == 0;
        if (!roaming && lat != 0 && lng != 0) {
            // the device's own place (not a roaming pick) becomes the user's place
            me.lat = lat;
            me.lng = lng;
            if (!req.str("city_name", "").isEmpty()) {
                me.cityName = req.str("city_name", "");
                me.provinceName = req.str("province_name", me.provinceName);
            }
        }
        if (lat == 0 && lng == 0) {
            lat = me.lat;
            lng = me.lng;
        }
        int minAge = req.integer("min_age", 0);
        int maxAge = req.integer("max_age", 0);
        long onlineWithin = onlineWindow(req.str("isonline", "5"));
        String city = roaming ? req.str("roaming_city", "") : "";
        boolean certifiedOnly = "2".equals(req.str("isapprove", "1"));
        int gender = req.integer("gender", 0);

        List<Account> found = new ArrayList<>();
        for (Account a : s.accounts.values()) {
            if (a.closed || a.accid.equals(me.accid) || a.gender == 0 || (a.nickname == null || a.nickname.isEmpty())) {
                continue;
            }
            if (gender != 0 ? a.gender != gender : (me.gender != 0 && a.gender == me.gender)) {
                continue;
            }
            int age = a.age(now);
            if (age > 0 && ((minAge > 0 && age < minAge) || (maxAge > 0 && age > maxAge))) {
                continue;
            }
            if (onlineWithin > 0 && now - lastSeen(st, a) > onlineWithin) {
                continue;
            }
            if (!city.isEmpty() && !sameCity(city, a.cityName)) {
                continue;
            }
            if (certifiedOnly && !a.faced) {
                continue;
            }
            if (honey && !isHoney(a)) {
                continue;
            }
            if (nearby && a.lat == 0 && a.lng == 0) {
                continue;
            }
            found.add(a);
        }
        final double fLat = lat;
        final double fLng = lng;
        if (nearby) {
            found.sort(Comparator.comparingDouble(a -> distance(fLat, fLng, a)));
        } else {
            // circle members and recently active users first
            found.sort(Comparator.comparing((Account a) -> !isHoney(a)).thenComparing(a -> -lastSeen(st, a)));
        }
        List<Account> page = req.page(found);
        if (page.isEmpty() && req.page() > 1) {
            return null; // past the end: the screens start again from page 1
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Account a : page) {
            list.add(card(s, st, me, a, fLat, fLng, honey, now));
        }
        if (honey) {
            return Json.map("is_honey", isHoney(me), "list", list, "progress", progress(s, me));
        }
        return Json.map(
                "isvip", me.isVip(now),
                "faced", me.faced ? 1 : 0,
                "isgold", me.isGoldVip(now),
                "isdiamond", me.isDiamondVip(now),
                "force_avatar", 0,
                "avatar_level", 0,
                "my_coin_amount", me.coins,
                "has_face", me.faced,
                "my_video", !me.videoUrl.isEmpty(),
                "list", list);
    }

    private Map<String, Object> card(Store s, DiscoveryState st, Account me, Account a, double lat, double lng, boolean honey, long now) {
        int way = auditState(a) == 3 ? intOf(a.profile.get("assets_audit_way")) : 0;
        double d = distance(lat, lng, a);
        Map<String, Object> m = Json.map(
                "age", a.age(now),
                "avatar", s.url(a.avatar),
                "accid", a.accid,
                "nickname", a.nickname,
                "gender", a.gender,
                "contact_way", a.profileString("contact_way_content").isEmpty() ? 0 : 1,
                "assets_audit_way", way,
                "assets_audit_descr", way > 0 && way < AUDIT_NAMES.length ? AUDIT_NAMES[way] : "",
                "juli", Double.isNaN(d) ? 0 : (int) d,
                "distance", Double.isNaN(d) ? a.cityName : String.format(java.util.Locale.ROOT, "%.1fkm", d / 1000),
                "private_chat_state", st.unlocked("chat", me.accid, a.accid),
                "dating_id", 0,
                "dating_type", "",
                "dating_title", "",
                "want_one", a.profileString("want_one"),
                "want_two", a.profileString("want_two"),
                "want_three", a.profileString("want_three"),
                "constellation", constellation(a.birth),
                "video_url", s.url(a.videoUrl),
                "is_gold_vip", a.isGoldVip(now),
                "is_diamond_vip", a.isDiamondVip(now),
                "isvip", a.isVip(now),
                "isfriend", s.isFriend(me.accid, a.accid),
                "faced", a.faced ? 1 : 0,
                "face_descr", a.faced ? "真人认证" : "",
                "sign", a.sign,
                "online_time", onlineText(now, lastSeen(st, a)));
        if (honey) {
            m.put("title", "甜心圈");
        }
        return m;
    }

    private Map<String, Object> progress(Store s, Account me) {
        double paid = 0;
        for (Order o : s.orders.values()) {
            if (o.paid && me.accid.equals(o.accid) && "coins".equals(o.kind)) {
                paid += o.amount;
            }
        }
        return Json.map(
                "gender", me.gender,
                "assets_audit_state", auditState(me),
                "assets_audit_way", intOf(me.profile.get("assets_audit_way")),
                "female_video_state", videoState(me),
                "needpay", me.gender == 1 && auditState(me) < 3 && !Boolean.TRUE.equals(me.profile.get("audit_paid")),
                "normal_money", HONEY_RECHARGE,
                "now_money", paid,
                "current_money", (int) paid,
                "isfaced", me.faced ? 1 : 0,
                "audit_id", intOf(me.profile.get("audit_id")),
                "img", s.url(me.avatar));
    }

    static boolean isHoney(Account a) {
        if (Boolean.TRUE.equals(a.profile.get("honey"))) {
            return true;
        }
        return a.gender == 1 ? auditState(a) == 3 : auditState(a) == 3 && videoState(a) == 3;
    }

    static int auditState(Account a) {
        return Math.max(1, intOf(a.profile.get("assets_audit_state")));
    }

    static int videoState(Account a) {
        return Math.max(1, intOf(a.profile.get("female_video_state")));
    }

    // ------------------------------------------------------------------ unlocks

    private Object check(Request req, String kind) {
        Store s = req.store();
        Account me = req.requireAccount();
        Account target = req.userAt("target_accid");
        DiscoveryState st = s.state(DiscoveryState.class);
        long now = s.nowMillis();
        seen(st, me, now);
        if (kind.equals("video") && target.videoUrl.isEmpty()) {
            throw ApiError.bad("对方还没有上传视频");
        }
        if (kind.equals("video") && me.isVip(now) && !st.unlocked(kind, me.accid, target.accid)) {
            // the card's video dialog offers members only: a member sees the video at once
            st.unlock(kind, me.accid, target.accid);
            s.log("unlock video " + me.accid + " -> " + target.accid + " (member)");
        }
        int status;
        if (st.unlocked(kind, me.accid, target.accid)) {
            status = 202;
        } else if (me.gender == 2 && !me.faced) {
            status = 203;
        } else if (!kind.equals("video") && intOf(target.profile.get("private_chat_state")) == 2 && !me.isVip(now)) {
            status = 204;
        } else {
            status = 200;
        }
        return answer(s, me, target, kind, status, now);
    }

    private Object unlock(Request req, String kind) {
        Store s = req.store();
        Account me = req.requireAccount();
        Account target = req.userAt("target_accid");
        DiscoveryState st = s.state(DiscoveryState.class);
        long now = s.nowMillis();
        seen(st, me, now);
        if (kind.equals("video") && target.videoUrl.isEmpty()) {
            throw ApiError.bad("对方还没有上传视频");
        }
        if (!st.unlocked(kind, me.accid, target.accid)) {
            if (me.gender == 2 && !me.faced) {
                return answer(s, me, target, kind, 203, now);
            }
            boolean free = kind.equals("wechat") ? me.isDiamondVip(now) : me.isGoldVip(now) || me.isDiamondVip(now);
            int price = price(kind);
            if (!free) {
                if (me.coins < price) {
                    s.log("unlock " + kind + " " + me.accid + " -> " + target.accid + " refused: " + me.coins + " coins");
                    return answer(s, me, target, kind, 209, now);
                }
                s.spendCoins(me, price, "解锁", (kind.equals("wechat") ? "解锁联系方式：" : kind.equals("chat") ? "解锁聊天：" : "解锁视频：") + target.nickname);
            }
            st.unlock(kind, me.accid, target.accid);
            if (!kind.equals("video")) {
                s.makeFriends(me.accid, target.accid);
            }
            s.log("unlock " + kind + " " + me.accid + " -> " + target.accid + (free ? " (member)" : " (" + price + " coins)"));
        }
        return answer(s, me, target, kind, 200, now);
    }

    private Map<String, Object> answer(Store s, Account me, Account target, String kind, int status, long now) {
        boolean open = s.state(DiscoveryState.class).unlocked(kind, me.accid, target.accid);
        return Json.map(
                "status", status,
                "residue_cnt", 0,
                "avatar", s.url(target.avatar),
                "isgold", me.isGoldVip(now),
                "isdiamond", me.isDiamondVip(now),
                "wechat_amount", String.valueOf(WECHAT_PRICE),
                // the video dialogs show chat_amount as the video's price
                "chat_amount", String.valueOf(kind.equals("video") ? VIDEO_PRICE : CHAT_PRICE),
                "private_chat_btn", open ? "1" : "0",
                "mv_url", kind.equals("video") && open ? s.url(target.videoUrl) : "");
    }

    static int price(String kind) {
        return kind.equals("wechat") ? WECHAT_PRICE : kind.equals("chat") ? CHAT_PRICE : VIDEO_PRICE;
    }

    private Object targetInfo(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        Account target = req.userAt("target_accid");
        DiscoveryState st = s.state(DiscoveryState.class);
        long now = s.nowMillis();
        seen(st, me, now);
        Set<String> partners = st.chatPartners.computeIfAbsent(me.accid, k -> new LinkedHashSet<>());
        boolean limited = me.gender != 1 && !me.faced;
        if (!limited || partners.size() < WOMAN_FREE_CHATS) {
            partners.add(target.accid);
        }
        boolean chatOpen = st.unlocked("chat", me.accid, target.accid) || st.unlocked("wechat", me.accid, target.accid)
                || me.isGoldVip(now) || me.isDiamondVip(now);
        return Json.map(
                "mygender", me.gender,
                "manlockbtn", me.gender == 1 && !chatOpen,
                "woman_islimit", limited,
                "woman_msg_cnt", limited ? Math.max(0, WOMAN_FREE_CHATS - partners.size()) : 0);
    }

    // ------------------------------------------------------------------ query, report

    private Object preciseQuery(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        String code = req.need("id_code", "请输入搜索ID");
        seen(s.state(DiscoveryState.class), me, s.nowMillis());
        for (Account a : s.accounts.values()) {
            if (!a.closed && code.equals(a.idCode) && a.gender != 0) {
                return Json.map(
                        "accid", a.accid,
                        "nickname", a.nickname,
                        "avatar", s.url(a.avatar),
                        "gender", a.gender,
                        "age", String.valueOf(a.age(s.nowMillis())),
                        "hb_province", a.provinceName,
                        "hb_city", a.cityName);
            }
        }
        return null;
    }

    private Object report(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        String content = req.str("content", "");
        if (content.isEmpty()) {
            throw ApiError.bad("请选择或填写举报理由");
        }
        String targetId = req.str("target_accid", "");
        Account target = s.account(targetId);
        if (target == null) {
            throw ApiError.notFound("举报的用户不存在");
        }
        Report rep = new Report();
        rep.id = s.nextId();
        rep.accid = me.accid;
        rep.targetAccid = target.accid;
        rep.caseType = req.str("case_type", "1");
        rep.extendId = req.str("extend_id", "");
        rep.content = content;
        rep.createdAt = s.now();
        com.google.gson.JsonElement photo = req.json("photo");
        if (photo != null && photo.isJsonObject()) {
            for (Map.Entry<String, com.google.gson.JsonElement> e : photo.getAsJsonObject().entrySet()) {
                rep.photos.add(s.url(e.getValue().getAsString()));
            }
        } else if (!req.str("photo", "").isEmpty() && photo == null) {
            rep.photos.add(s.url(req.str("photo", "")));
        }
        s.state(DiscoveryState.class).reports.add(rep);
        s.log("report " + rep.id + " by " + me.accid + " on " + target.accid + " (" + rep.caseType + "): " + content + " " + rep.photos);
        return Reply.done("举报成功");
    }

    // ------------------------------------------------------------------ the circle

    private Object uploadVideo(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        String url = req.need("mv_url", "请先上传视频");
        me.videoUrl = url;
        if (me.gender != 1 && videoState(me) < 3) {
            me.profile.put("female_video_state", 2);
        }
        s.log("video of " + me.accid + ": " + url);
        return Reply.done("上传成功");
    }

    private Object auditList(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        int type = req.integer("type", intOf(me.profile.get("assets_audit_way")));
        if (type < 1 || type > 4) {
            return null; // no way chosen yet: nothing to pay
        }
        double original = type <= 2 ? 199.0 : 99.0;
        return Json.map(
                "audit_id", String.valueOf(intOf(me.profile.get("audit_id"))),
                "list", Json.map("id", "audit_" + type, "original_price", original, "discount_price", type <= 2 ? 99.0 : 49.0),
                "payment_way", Json.list(Json.map("id", "1", "descr", "支付宝"), Json.map("id", "2", "descr", "微信")));
    }

    private Object joinApply(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        if (isHoney(me)) {
            return Reply.done("已加入甜心圈");
        }
        if (me.gender != 1) {
            throw ApiError.bad("完成视频认证和资料认证后即可进入甜心圈");
        }
        double paid = intOf(((Map<?, ?>) progress(s, me)).get("current_money"));
        if (paid < HONEY_RECHARGE) {
            throw ApiError.bad("充值金额未达到" + (int) HONEY_RECHARGE + "元，暂不能加入");
        }
        me.profile.put("honey", true);
        s.log("joined the circle: " + me.accid);
        return Reply.done("加入成功");
    }

    // ------------------------------------------------------------------ helpers

    private static void seen(DiscoveryState st, Account a, long now) {
        st.lastSeen.put(a.accid, now);
    }

    private static long lastSeen(DiscoveryState st, Account a) {
        Long t = st.lastSeen.get(a.accid);
        if (t != null) {
            return t;
        }
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).parse(a.createdAt).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** The picker's online choice: 1 one day, 2 three days, 3 a week, 4 fifteen days, else any. */
    static long onlineWindow(String choice) {
        long day = 24L * 3600 * 1000;
        switch (choice) {
            case "1":
                return day;
            case "2":
                return 3 * day;
            case "3":
                return 7 * day;
            case "4":
                return 15 * day;
            default:
                return 0;
        }
    }

    static String onlineText(long now, long seen) {
        long min = Math.max(0, (now - seen) / 60000);
        if (min < 10) {
            return "在线";
        }
        if (min < 60) {
            return min + "分钟前";
        }
        if (min < 24 * 60) {
            return (min / 60) + "小时前";
        }
        return (min / (24 * 60)) + "天前";
    }

    /** The picker sends "赣州市" or, after a roaming pick, "江西省赣州市". */
    static boolean sameCity(String wanted, String city) {
        String w = wanted.replace("市", "").trim();
        String c = city == null ? "" : city.replace("市", "").trim();
        return !w.isEmpty() && !c.isEmpty() && (w.contains(c) || c.contains(w));
    }

    /** Metres between a point and an account's place; NaN when either is unknown. */
    static double distance(double lat, double lng, Account a) {
        if ((lat == 0 && lng == 0) || (a.lat == 0 && a.lng == 0)) {
            return Double.NaN;
        }
        double r = 6371000;
        double p1 = Math.toRadians(lat);
        double p2 = Math.toRadians(a.lat);
        double dp = p2 - p1;
        double dl = Math.toRadians(a.lng - lng);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static String constellation(String birth) {
        if (birth == null || birth.length() < 10) {
            return "";
        }
        int month;
        int day;
        try {
            month = Integer.parseInt(birth.substring(5, 7));
            day = Integer.parseInt(birth.substring(8, 10));
        } catch (NumberFormatException e) {
            return "";
        }
        String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        return day < starts[month - 1] ? names[month - 1] : names[month];
    }

    static int intOf(Object o) {
        return StartArea.intOf(o);
    }

    // ------------------------------------------------------------------ demo users

    /**
     * A few users around the device's default place (Ganzhou, see AMapLocationSetting) so the home
     * screen has cards from the start. Their ids are outside the counters Store hands out.
     */
    static void seedDemoUsers(Store s) {
        Object[][] users = {
                // accid, nickname, gender, birth, lat, lng, want_one, circle member
                {"demo01", "林小夏", 2, "1998-07-12", 25.8402, 114.9351, "看电影", true},
                {"demo02", "苏念", 2, "1996-03-03", 25.8189, 114.9420, "旅行", true},
                {"demo03", "陈雨桐", 2, "2000-11-25", 25.8655, 114.9012, "美食", false},
                {"demo04", "赵一鸣", 1, "1992-05-18", 25.8250, 114.9288, "健身", false},
                {"demo05", "周子航", 1, "1990-09-09", 25.8530, 114.9610, "摄影", true},
        };
        int code = 900001;
        for (Object[] u : users) {
            Account a = new Account();
            a.accid = (String) u[0];
            a.phone = "1990000" + u[0].toString().substring(4) + "00";
            a.nickname = (String) u[1];
            a.gender = (Integer) u[2];
            a.birth = (String) u[3];
            a.lat = (Double) u[4];
            a.lng = (Double) u[5];
            a.provinceName = "江西省";
            a.cityName = "赣州市";
            a.idCode = String.valueOf(code++);
            a.createdAt = s.now();
            a.faced = true;
            a.sign = "你好，很高兴认识你";
            a.profile.put("want_one", u[6]);
            a.profile.put("want_two", "聊天");
            a.profile.put("want_three", "交友");
            a.profile.put("contact_way_content", "wx_" + a.accid);
            if ((Boolean) u[7]) {
                a.profile.put("assets_audit_state", 3);
                a.profile.put("assets_audit_way", a.gender == 1 ? 2 : 3);
                a.profile.put("female_video_state", 3);
            }
            s.accounts.put(a.accid, a);
        }
    }
}
