/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * MineArea: the dating "me" tab, profiles and settings.
 *   PERSONALINFO / SAVEPERSONALINFO / PERSONALUPLOADPICTURE: my profile fields and photo album (the
 *   pictures are Qiniu keys; a save with photos {"0":id,...} keeps those photos in that order and
 *   makes the first one the avatar). PERSONALHOMEPAGE gets visited_all_cnt (distinct visitors).
 *   OTHERSPERSONALINFORMATION: another user's page (photos, info rows, company); each view by
 *   someone who is not always invisible is a visit. VISITEDLIST (type 1 who visited me, 2 whom I
 *   visited) and LIKEMELIST (who unlocked my chat or contact); the app masks them for men without
 *   gold membership. BLACKLIST / DELBLOCK read and undo CommunityArea's blocks (BLOCKUSER is
 *   CommunityArea's); a user blocked by the other cannot open the other's page. MYSET / MYSETDETAIL / SAVESET (case_type -> Account.profile key, see SETTINGS).
 *   ACCOUNTINFO, BOUNDWECHAT / REMOVEWECHAT, ACCOUNTCHANGE (new phone + its SMS code), CAUSELIST /
 *   CLOSEACCOUNT, MYCONTACT / SAVEMYCONTACT, UPLOADIDENTITYCARDDATA (attestation photos: audit
 *   state 2 "in review" with its way and audit_id, which DiscoveryArea's AUDITLIST prices),
 *   GETCOMPANYLIST / COMPANYAPPROVE (enterprise account: the fee order "company_1" is paid only
 *   through onOrderPaid; the licence review stays at 1 until a test moves it to 2).
 *   OTHERSPERSONALINFORMATION without target_accid (requestSelfUserInfo, sent with userid by the
 *   newsroom mine tab): that newsroom user's own LoginBean fields.
 * State: MineState and these Account.profile keys (others may read them): the SETTINGS keys,
 * height, weight, income, profession, purpose, education, emotion, child, contact_way (1 phone,
 * 2 WeChat, 3 QQ), contact_way_content, contact_way_hide (1 hidden), assets_audit_state/way, audit_id.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves the dating "me" tab inside the in-process server: each handler bound in register gets the
 * caller through req.requireAccount (or the newsroom user when userInfo has no target_accid),
 * reads or changes Account fields and profile keys together with the MineState that store.state
 * hands out, and answers with Json maps or Reply messages. Photo keys, WeChat codes, attestation
 * and licence pictures are kept as the strings the app sends. The enterprise fee takes effect only
 * when the Store's own order flow reports the order paid through onOrderPaid.
 */
public class MineArea implements Area {

    public static final String PERSONALINFO = "/api/UserInfo/personalInfo/v1";
    public static final String SAVEPERSONALINFO = "/api/UserInfo/savePersonalInfo/v1";
    public static final String PERSONALUPLOADPICTURE = "api/UserInfo/uploadPicture/v1";
    public static final String OTHERSPERSONALINFORMATION = "/api/UserInfo/userInfo/v1";
    public static final String VISITEDLIST = "/api/UserInfo/visitedList/v1";
    public static final String LIKEMELIST = "/api/UserInfo/likeMeList/v1";
    public static final String DELBLOCK = "/api/Block/delBlock/v1";
    public static final String BLACKLIST = "/api/UserInfo/blackList/v1";
    public static final String MYSET = "/api/Setting/mySeting/v1";
    public static final String MYSETDETAIL = "/api/UserInfo/mySetdetail/v1";
    public static final String SAVESET = "/api/Setting/normalSet/v1";
    public static final String ACCOUNTINFO = "/api/Member/accountInfo/v1";
    public static final String BOUNDWECHAT = "/api/Member/boundWechat/v1";
    public static final String REMOVEWECHAT = "/api/Member/removeWechat/v1";
    public static final String ACCOUNTCHANGE = "/api/Member/changeMember/v1";
    public static final String CAUSELIST = "/api/Member/getCauseList/v1";
    public static final String CLOSEACCOUNT = "/api/Member/closeAccount/v1";
    public static final String MYCONTACT = "/api/UserInfo/myContact/v1";
    public static final String SAVEMYCONTACT = "/api/UserInfo/saveContact/v1";
    public static final String UPLOADIDENTITYCARDDATA = "/api/Bureau/uploadSomeData/v1";
    public static final String GETCOMPANYLIST = "api/Pay/getCompanyList/v1";
    public static final String COMPANYAPPROVE = "api/Assets/companyApprove/v1";

    /** SAVESET case_type -> profile key; every value starts at 1. */
    public static final String[] SETTINGS = {"",
            "distance_hide_state",          // 1: 1 shown, 2 hidden
            "invisible_state",              // 2: 1 visible, 2 invisible when offline, 3 always
            "contact_ignore_state",         // 3: 1 contacts not blocked, 2 blocked
            "notify_square_like_state",     // 4: 1 notify likes, 2 not
            "notify_square_comment_state",  // 5: 1 notify comments, 2 not
            "sms_state",                    // 6: 1 SMS notices, 2 not
            "private_chat_state",           // 7: 1 everyone may chat, 2 premium members only
            "video_talk_state",             // 8: 1 video calls allowed, 2 not
    };

    public static final int MAX_PHOTOS = 9;
    /** The enterprise account fee (yuan) and what it buys. */
    public static final String COMPANY_GOODS = "company_1";
    public static final double COMPANY_PRICE = 999.0;
    public static final double COMPANY_DISCOUNT = 599.0;
    public static final long COMPANY_DAYS = 365;

    private static final String[] CAUSES = {"不想用了", "已经找到对象了", "使用体验不好", "担心隐私泄露", "其他原因"};

    /** What this area keeps; other areas may read it through store.state(MineState.class). */
    public static class MineState {
        /** accid -> album, in the order the owner saved it. */
        public final Map<String, List<Photo>> albums = new LinkedHashMap<>();
        /** target accid -> visitor accid -> visit. */
        public final Map<String, Map<String, Visit>> visits = new LinkedHashMap<>();
        public final List<Attestation> attestations = new ArrayList<>();
        /** accid -> enterprise application. */
        public final Map<String, Company> companies = new LinkedHashMap<>();
        /** accid -> end of the paid enterprise account, epoch ms. */
        public final Map<String, Long> companyPaidUntil = new LinkedHashMap<>();
        /** accid -> reason the account was closed. */
        public final Map<String, String> closures = new LinkedHashMap<>();

        public List<Photo> album(String accid) {
            return albums.computeIfAbsent(accid, k -> new ArrayList<>());
        }

        public List<Visit> visitorsOf(String target) {
            List<Visit> out = new ArrayList<>(visits.getOrDefault(target, new LinkedHashMap<>()).values());
            out.sort(Comparator.comparingLong((Visit v) -> -v.last));
            return out;
        }
    }

    public static class Photo {
        public int id;
        /** Qiniu key or stored path. */
        public String ref;
    }

    public static class Visit {
        public String visitor;
        public String target;
        public int count;
        public long last;
    }

    public static class Attestation {
        public int id;
        public String accid;
        public String publicType;
        public int type;
        public List<String> photos = new ArrayList<>();
        public String createdAt;
    }

    public static class Company {
        public String trade;
        public String registerProvince;
        public String registerCity;
        public String registerAddress;
        public String manageProvince;
        public String manageCity;
        public String manageAddress;
        public String manageLat;
        public String manageLng;
        public String photo;
        /** 1 in review, 2 passed (no admin screen: a test moves it). */
        public int state = 1;
        public String createdAt;
    }

    @Override
    public void register(Router r) {
        r.route(PERSONALINFO, this::personalInfo);
        r.route(SAVEPERSONALINFO, this::savePersonalInfo);
        r.route(PERSONALUPLOADPICTURE, this::uploadPicture);
        r.route(OTHERSPERSONALINFORMATION, this::userInfo);
        r.route(VISITEDLIST, this::visitedList);
        r.route(LIKEMELIST, this::likeMeList);
        r.route(DELBLOCK, this::unblock);
        r.route(BLACKLIST, this::blackList);
        r.route(MYSET, this::mySet);
        r.route(MYSETDETAIL, this::mySetDetail);
        r.route(SAVESET, this::saveSet);
        r.route(ACCOUNTINFO, this::accountInfo);
        r.route(BOUNDWECHAT, this::boundWechat);
        r.route(REMOVEWECHAT, this::removeWechat);
        r.route(ACCOUNTCHANGE, this::changePhone);
        r.route(CAUSELIST, this::causeList);
        r.route(CLOSEACCOUNT, this::closeAccount);
        r.route(MYCONTACT, this::myContact);
        r.route(SAVEMYCONTACT, this::saveContact);
        r.route(UPLOADIDENTITYCARDDATA, this::attestation);
        r.route(GETCOMPANYLIST, this::companyList);
        r.route(COMPANYAPPROVE, this::companyApprove);
        r.extend(StartArea.PERSONALHOMEPAGE, this::homePage);
        // No payment provider is involved here: the year is added only when the Store's order flow
        // fires this callback for "company_1". The year starts at the later of now and the current
        // end, so paying again 100 days before expiry leaves 465 days rather than 365.
        r.onOrderPaid((store, order) -> {
            if (COMPANY_GOODS.equals(order.goodsId)) {
                MineState st = store.state(MineState.class);
                long from = Math.max(store.nowMillis(), st.companyPaidUntil.getOrDefault(order.accid, 0L));
                st.companyPaidUntil.put(order.accid, from + COMPANY_DAYS * 24 * 3600 * 1000L);
                store.log("enterprise account paid by " + order.accid);
            }
        });
    }

    /** A SETTINGS value of an account (1 when never set). */
    public static int setting(Account a, String key) {
        int v = StartArea.intOf(a.profile.get(key));
        return v == 0 ? 1 : v;
    }

    /** The enterprise account's state: 0 nothing sent, 1 in review, 2 passed. */
    public static int companyState(Store s, Account a) {
        Company c = s.state(MineState.class).companies.get(a.accid);
        return c == null ? 0 : c.state;
    }

    // ------------------------------------------------------------------ my profile

    private void homePage(Request req, Object data) {
        Account me = req.account();
        if (me != null && data instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) data;
            m.put("visited_all_cnt", req.store().state(MineState.class).visitorsOf(me.accid).size());
        }
    }

    private static final String[] PROFILE_FIELDS = {"height", "weight", "income", "purpose", "profession", "child", "education", "emotion",
            "want_one", "want_two", "want_three"};

    private Object personalInfo(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        List<Map<String, Object>> purposes = me.gender == 2 ? s.purposeWoman : s.purposeMan;
        List<Map<String, Object>> photos = new ArrayList<>();
        for (Photo p : s.state(MineState.class).album(me.accid)) {
            photos.add(Json.map("id", String.valueOf(p.id), "url", s.url(p.ref)));
        }
        Map<String, Object> m = Json.map(
                "nickname", me.nickname,
                "avatar", s.url(me.avatar),
                "gender", me.gender,
                "birth", me.birth == null ? "" : me.birth,
                "sign", me.sign,
                "percent_complete", percentComplete(s, me),
                "photos", photos);
        for (String k : PROFILE_FIELDS) {
            m.put(k, me.profileString(k));
        }
        String[] templates = {"want_one_template", "want_two_template", "want_three_template"};
        for (int i = 0; i < templates.length; i++) {
            Object choices = i < purposes.size() ? purposes.get(i).get("questions") : null;
            m.put(templates[i], choices == null ? new ArrayList<>() : choices);
        }
        return m;
    }

    private static int percentComplete(Store s, Account a) {
        int filled = 0;
        int total = 0;
        String[] base = {a.nickname, a.avatar, a.birth, a.sign};
        for (String v : base) {
            total++;
            filled += v == null || v.isEmpty() ? 0 : 1;
        }
        for (String k : PROFILE_FIELDS) {
            if (k.equals("purpose")) {
                continue;
            }
            total++;
            filled += a.profileString(k).isEmpty() ? 0 : 1;
        }
        total++;
        filled += s.state(MineState.class).album(a.accid).isEmpty() ? 0 : 1;
        return Math.round(filled * 100f / total);
    }

    private Object savePersonalInfo(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        String nickname = req.str("nickname", "");
        if (nickname.isEmpty()) {
            throw ApiError.bad("昵称不能为空");
        }
        if (nickname.length() > 16) {
            throw ApiError.bad("昵称不能超过16个字");
        }
        String birth = req.str("birth", "");
        String birthDate = birth.isEmpty() ? null : SignUpArea.birthDate(birth);
        List<Photo> order = null;
        JsonElement photos = req.json("photos");
        if (photos != null && photos.isJsonObject()) {
            order = photoOrder(s, me, photos.getAsJsonObject());
        }
        me.nickname = nickname;
        me.sign = req.str("sign", "");
        if (birthDate != null) {
            me.birth = birthDate;
        }
        for (String k : PROFILE_FIELDS) {
            if (req.has(k)) {
                me.profile.put(k, req.str(k, ""));
            }
        }
        if (order != null) {
            List<Photo> album = s.state(MineState.class).album(me.accid);
            album.clear();
            album.addAll(order);
            if (!album.isEmpty()) {
                me.avatar = album.get(0).ref;
            }
        }
        s.log("profile saved " + me.accid + " nickname " + me.nickname + (order == null ? "" : " photos " + order.size()));
        return Reply.done("保存成功");
    }

    /** The album in the order {"0":id,"1":id,...} names it; ids must be the owner's photos. */
    private static List<Photo> photoOrder(Store s, Account me, JsonObject ids) {
        List<Photo> album = s.state(MineState.class).album(me.accid);
        List<Map.Entry<String, JsonElement>> entries = new ArrayList<>(ids.entrySet());
        entries.sort(Comparator.comparingInt(e -> StartArea.intOf(e.getKey())));
        List<Photo> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : entries) {
            int id = StartArea.intOf(e.getValue().getAsString());
            Photo found = null;
            for (Photo p : album) {
                if (p.id == id) {
                    found = p;
                }
            }
            if (found == null) {
                throw ApiError.bad("照片不存在，请重新上传");
            }
            if (!out.contains(found)) {
                out.add(found);
            }
        }
        return out;
    }

    private Object uploadPicture(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        String pic = req.need("pic", "请选择图片");
        // The picture is accepted when it is an http address or a file the Store already holds,
        // either as sent or under "qiniu/". Qiniu itself is never asked whether the key exists.
        if (!pic.startsWith("http") && s.file(pic) == null && s.file("qiniu/" + pic) == null) {
            throw ApiError.bad("图片上传失败，请重新上传");
        }
        List<Photo> album = s.state(MineState.class).album(me.accid);
        if (album.size() >= MAX_PHOTOS) {
            throw ApiError.bad("最多上传" + MAX_PHOTOS + "张照片");
        }
        Photo p = new Photo();
        p.id = s.nextId();
        p.ref = pic;
        album.add(p);
        s.log("photo " + p.id + " added to the album of " + me.accid);
        return Json.map("id", String.valueOf(p.id), "url", s.url(pic));
    }

    // ------------------------------------------------------------------ another user's page

    private Object userInfo(Request req) {
        if (!req.has("target_accid")) {
            return req.requireNewsUser().toLoginBean();
        }
        Store s = req.store();
        Account me = req.requireAccount();
        Account t = req.userAt("target_accid");
        MineState st = s.state(MineState.class);
        Set<String> theirs = s.state(CommunityArea.CommunityState.class).blocks.get(t.accid);
        if (theirs != null && theirs.contains(me.accid)) {
            throw ApiError.forbidden("对方已将你拉黑，无法查看其主页");
        }
        long now = s.nowMillis();
        DiscoveryArea.DiscoveryState ds = s.state(DiscoveryArea.DiscoveryState.class);
        if (!t.accid.equals(me.accid) && setting(me, "invisible_state") != 3) {
            Visit v = st.visits.computeIfAbsent(t.accid, k -> new LinkedHashMap<>()).computeIfAbsent(me.accid, k -> new Visit());
            v.visitor = me.accid;
            v.target = t.accid;
            v.count++;
            v.last = now;
            s.log("visit " + me.accid + " -> " + t.accid + " (" + v.count + ")");
        }
        boolean hideDistance = setting(t, "distance_hide_state") == 2;
        double d = DiscoveryArea.distance(me.lat, me.lng, t);
        List<String> photos = new ArrayList<>();
        for (Photo p : st.album(t.accid)) {
            photos.add(s.url(p.ref));
        }
        if (photos.isEmpty() && !t.avatar.isEmpty()) {
            photos.add(s.url(t.avatar));
        }
        int way = DiscoveryArea.auditState(t) == 3 ? StartArea.intOf(t.profile.get("assets_audit_way")) : 0;
        boolean contactHidden = StartArea.intOf(t.profile.get("contact_way_hide")) == 1;
        boolean hasContact = !t.profileString("contact_way_content").isEmpty() && !contactHidden;
        Company c = st.companies.get(t.accid);
        boolean company = c != null && c.state == 2;
        Long seen = ds.lastSeen.get(t.accid);
        return Json.map(
                "accid", t.accid,
                "nickname", t.nickname,
                "avatar", s.url(t.avatar),
                "age", t.age(now),
                "gender", t.gender,
                "sign", t.sign,
                "distance", hideDistance || Double.isNaN(d) ? "" : String.format(java.util.Locale.ROOT, "%.1fkm", d / 1000),
                "hide_distance", hideDistance ? 1 : 0,
                "hb_city", t.cityName,
                "hb_lat", hideDistance ? "" : String.valueOf(t.lat),
                "hb_lng", hideDistance ? "" : String.valueOf(t.lng),
                "online_time", seen == null ? "" : DiscoveryArea.onlineText(now, seen),
                "faced", t.faced,
                "approve_desc", t.faced ? "真人认证" : "",
                "video_url", s.url(t.videoUrl),
                "wechat", ds.unlocked("wechat", me.accid, t.accid),
                "isvip", t.isVip(now),
                "isgold", t.isGoldVip(now),
                "isdiamond", t.isDiamondVip(now),
                "is_gold_vip", t.isGoldVip(now),
                "is_diamond_vip", t.isDiamondVip(now),
                "isfriend", s.isFriend(me.accid, t.accid),
                "isliked", false,
                "assets_audit_state", DiscoveryArea.auditState(t),
                "assets_audit_way", way,
                "assets_audit_descr", way == 0 ? "" : new String[]{"", "豪宅认证", "豪车认证", "学历认证", "职业认证"}[way],
                "contact_way", hasContact ? 1 : 0,
                "contact_way_hide", contactHidden ? 1 : 0,
                "contact_way_state", ds.unlocked("wechat", me.accid, t.accid) ? 1 : 0,
                "puppet", 0,
                "photo_list", photos,
                "person_info", personInfo(t, now),
                "gift_list", new ArrayList<>(),
                "iscompany", company,
                "company_data", company ? companyData(t, c) : null);
    }

    private static List<Map<String, Object>> personInfo(Account t, long now) {
        List<Map<String, Object>> out = new ArrayList<>();
        String[][] rows = {
                {"年龄", t.age(now) > 0 ? t.age(now) + "岁" : ""},
                {"星座", DiscoveryArea.constellation(t.birth)},
                {"城市", t.cityName},
                {"身高", t.profileString("height")},
                {"体重", t.profileString("weight")},
                {"年收入", t.profileString("income")},
                {"职业", t.profileString("profession")},
                {"学历", t.profileString("education")},
                {"情感状态", t.profileString("emotion")},
                {"子女", t.profileString("child")},
        };
        for (String[] row : rows) {
            if (row[1] != null && !row[1].isEmpty()) {
                out.add(Json.map("title", row[0], "content", row[1]));
            }
        }
        return out;
    }

    private static Map<String, Object> companyData(Account t, Company c) {
        return Json.map(
                "company_name", t.nickname,
                "trade", c.trade,
                "register_province", c.registerProvince,
                "register_city", c.registerCity,
                "register_address", c.registerAddress,
                "manage_province", c.manageProvince,
                "manage_city", c.manageCity,
                "manage_address", c.manageAddress,
                "manage_lat", c.manageLat,
                "manage_lng", c.manageLng,
                "web_url", "",
                "tel_phone", t.phone);
    }

    // ------------------------------------------------------------------ visitors, likers, blocks

    private Object visitedList(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        MineState st = s.state(MineState.class);
        boolean mine = !"2".equals(req.str("type", "1"));
        List<Visit> visits = new ArrayList<>();
        if (mine) {
            visits.addAll(st.visitorsOf(me.accid));
        } else {
            for (Map<String, Visit> m : st.visits.values()) {
                Visit v = m.get(me.accid);
                if (v != null) {
                    visits.add(v);
                }
            }
            visits.sort(Comparator.comparingLong((Visit v) -> -v.last));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Visit v : req.page(visits)) {
            Account a = s.account(mine ? v.visitor : v.target);
            if (a != null && !a.closed) {
                out.add(person(s, a, v.count));
            }
        }
        return out;
    }

    private static Map<String, Object> person(Store s, Account a, int count) {
        int age = a.age(s.nowMillis());
        return Json.map(
                "accid", a.accid,
                "nickname", a.nickname,
                "avatar", s.url(a.avatar),
                "age", age > 0 ? String.valueOf(age) : "",
                "gender", a.gender,
                "constellation", DiscoveryArea.constellation(a.birth),
                "hb_city", a.cityName,
                "visitcount", String.valueOf(count));
    }

    private Object likeMeList(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        DiscoveryArea.DiscoveryState ds = s.state(DiscoveryArea.DiscoveryState.class);
        Set<String> who = new LinkedHashSet<>();
        for (String kind : new String[]{"wechat", "chat"}) {
            Map<String, Set<String>> m = ds.unlocks.get(kind);
            if (m != null) {
                for (Map.Entry<String, Set<String>> e : m.entrySet()) {
                    if (e.getValue().contains(me.accid)) {
                        who.add(e.getKey());
                    }
                }
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : req.page(new ArrayList<>(who))) {
            Account a = s.account(id);
            if (a != null && !a.closed) {
                out.add(person(s, a, 0));
            }
        }
        return out.isEmpty() ? null : Json.map("list", out);
    }

    private Object unblock(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        Set<String> set = s.state(CommunityArea.CommunityState.class).blocks.get(me.accid);
        String id = req.str("target_accid", "");
        if (set == null || !set.remove(id)) {
            throw ApiError.bad("该用户不在黑名单中");
        }
        s.log("unblock " + me.accid + " -> " + id);
        return Reply.done("解除拉黑成功");
    }

    private Object blackList(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        List<String> ids = new ArrayList<>(s.state(CommunityArea.CommunityState.class).blocks.getOrDefault(me.accid, new LinkedHashSet<>()));
        java.util.Collections.reverse(ids);
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids) {
            Account a = s.account(id);
            if (a != null && !a.closed) {
                out.add(Json.map("accid", a.accid, "nickname", a.nickname, "avatar", s.url(a.avatar), "sign", a.sign));
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ settings

    private Object mySet(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 1; i < SETTINGS.length; i++) {
            m.put(SETTINGS[i], setting(me, SETTINGS[i]));
        }
        m.put("company_audit_state", companyState(s, me));
        m.put("company_expire", s.state(MineState.class).companyPaidUntil.getOrDefault(me.accid, 0L) > s.nowMillis());
        return m;
    }

    private Object mySetDetail(Request req) {
        Account me = req.requireAccount();
        return Json.map(
                "invisible_state", setting(me, "invisible_state"),
                "book_state", setting(me, "contact_ignore_state") == 2,
                "distance_state", setting(me, "distance_hide_state") == 2);
    }

    private Object saveSet(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        int type = req.integer("case_type", 0);
        int state = req.integer("state", 0);
        if (type < 1 || type >= SETTINGS.length) {
            throw ApiError.bad("设置项不存在");
        }
        int max = type == 2 ? 3 : 2;
        if (state < 1 || state > max) {
            throw ApiError.bad("设置的值不正确");
        }
        me.profile.put(SETTINGS[type], state);
        s.log("setting " + me.accid + " " + SETTINGS[type] + " = " + state);
        return Reply.done("设置成功");
    }

    // ------------------------------------------------------------------ account and security

    private Object accountInfo(Request req) {
        Account me = req.requireAccount();
        return Json.map("phone", me.phone, "wechat", me.wechatCode == null || me.wechatCode.isEmpty() ? "" : "已绑定");
    }

    private Object boundWechat(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        // The wxcode string itself is stored as the binding and is not exchanged with WeChat for
        // an openid. WeChat issues a new one-time code on each authorization, so accountByWechat
        // finds another account only when the very same code string is sent again.
        String code = req.need("wxcode", "微信授权失败，请重试");
        Account other = s.accountByWechat(code);
        if (other != null && other != me) {
            throw ApiError.bad("该微信已绑定其他账号");
        }
        me.wechatCode = code;
        s.log("wechat bound to " + me.accid);
        return Reply.done("绑定成功");
    }

    private Object removeWechat(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        if (me.wechatCode == null || me.wechatCode.isEmpty()) {
            throw ApiError.bad("尚未绑定微信");
        }
        me.wechatCode = null;
        s.log("wechat removed from " + me.accid);
        return Reply.done("解除成功");
    }

    private Object changePhone(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        String phone = Store.normalizePhone(req.str("phone"));
        if (!Store.isMobile(phone)) {
            throw ApiError.bad("请输入正确格式的手机号码");
        }
        if (phone.equals(me.phone)) {
            throw ApiError.bad("新手机号不能与原手机号相同");
        }
        if (s.accountByPhone(phone) != null) {
            throw ApiError.bad("该手机号已被其他账号使用");
        }
        if (!s.useSmsCode(phone, req.str("code", ""))) {
            throw ApiError.bad("验证码错误或已过期");
        }
        s.log("phone of " + me.accid + " changed " + me.phone + " -> " + phone);
        me.phone = phone;
        return Reply.done("操作成功");
    }

    private Object causeList(Request req) {
        req.requireAccount();
        List<String> list = new ArrayList<>();
        java.util.Collections.addAll(list, CAUSES);
        return Json.map("descr", "注销后，账号的资料、动态、聊天记录和蜜糖余额将被清空且无法恢复，请谨慎操作。", "list", list);
    }

    private Object closeAccount(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        String reason = req.need("descr", "请选择注销账号原因");
        s.state(MineState.class).closures.put(me.accid, reason);
        me.closed = true;
        me.tokens.clear();
        s.log("account closed " + me.accid + ": " + reason);
        return Reply.ok(Json.map("accid", me.accid), "您的账号已注销，感谢您的使用");
    }

    private Object myContact(Request req) {
        Account me = req.requireAccount();
        return Json.map(
                "contact_way", me.profileString("contact_way"),
                "wechat", me.profileString("contact_way_content"),
                "is_hide", StartArea.intOf(me.profile.get("contact_way_hide")) == 1);
    }

    private Object saveContact(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        String way = req.str("contact_way", "2");
        if (!way.equals("1") && !way.equals("2") && !way.equals("3")) {
            throw ApiError.bad("请选择联系方式");
        }
        String content = req.need("contact_way_content", "请输入联系方式");
        if (way.equals("1") && !Store.isMobile(Store.normalizePhone(content))) {
            throw ApiError.bad("请输入正确格式的手机号码");
        }
        me.profile.put("contact_way", way);
        me.profile.put("contact_way_content", content);
        me.profile.put("contact_way_hide", req.integer("is_hide", 0) == 1 ? 1 : 0);
        s.log("contact of " + me.accid + ": " + way + " " + content + (req.integer("is_hide", 0) == 1 ? " (hidden)" : ""));
        return Reply.done("保存成功");
    }

    // ------------------------------------------------------------------ attestation, enterprise

    private Object attestation(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        int type = req.integer("type", 0);
        if (type < 1 || type > 4) {
            throw ApiError.bad("请选择认证方式");
        }
        List<String> photos = new ArrayList<>();
        JsonElement photo = req.json("photo");
        if (photo != null && photo.isJsonObject()) {
            List<Map.Entry<String, JsonElement>> entries = new ArrayList<>(photo.getAsJsonObject().entrySet());
            entries.sort(Comparator.comparingInt(e -> StartArea.intOf(e.getKey())));
            for (Map.Entry<String, JsonElement> e : entries) {
                photos.add(e.getValue().getAsString());
            }
        }
        if (photos.isEmpty()) {
            throw ApiError.bad("请选择图片");
        }
        if (DiscoveryArea.auditState(me) == 3 && StartArea.intOf(me.profile.get("assets_audit_way")) == type) {
            throw ApiError.bad("该认证已通过");
        }
        Attestation a = new Attestation();
        a.id = s.nextId();
        a.accid = me.accid;
        a.publicType = req.str("public_type", "1");
        a.type = type;
        a.photos.addAll(photos);
        a.createdAt = s.now();
        s.state(MineState.class).attestations.add(a);
        me.profile.put("assets_audit_state", 2);
        me.profile.put("assets_audit_way", type);
        me.profile.put("audit_id", a.id);
        s.log("attestation " + a.id + " by " + me.accid + " type " + type + " photos " + photos.size());
        return Reply.done("提交成功");
    }

    private Object companyList(Request req) {
        req.requireAccount();
        return Json.map(
                "company_list", Json.map("id", COMPANY_GOODS, "original_price", COMPANY_PRICE, "discount_price", COMPANY_DISCOUNT),
                "payment_way", Json.list(Json.map("id", "1", "descr", "支付宝"), Json.map("id", "2", "descr", "微信")));
    }

    private Object companyApprove(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        int state = companyState(s, me);
        if (state == 1) {
            throw ApiError.bad("企业认证审核中，请勿重复提交");
        }
        if (state == 2) {
            throw ApiError.bad("企业认证已通过");
        }
        Company c = new Company();
        c.trade = req.need("trade", "请选择行业分类");
        c.manageAddress = req.need("manage_address", "请选择公司经营地");
        c.photo = req.need("photo", "请上传营业执照");
        c.manageProvince = req.str("manage_province", "");
        c.manageCity = req.str("manage_city", "");
        c.manageLat = req.str("manage_lat", "");
        c.manageLng = req.str("manage_lng", "");
        c.registerProvince = req.str("register_province", c.manageProvince);
        c.registerCity = req.str("register_city", c.manageCity);
        c.registerAddress = req.str("register_address", c.manageAddress);
        c.createdAt = s.now();
        s.state(MineState.class).companies.put(me.accid, c);
        s.log("enterprise licence from " + me.accid + ": " + c.trade + " " + c.manageAddress);
        return Reply.done("提交成功");
    }
}
