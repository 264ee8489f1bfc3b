/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * StartArea: what the launcher asks before showing anything: GETVERSION (the release on offer),
 * FRIENDLIST (the logged-in user's friends, AddressBookBean) and PERSONALHOMEPAGE (the user's own
 * page, PersonalHomePageBean). Counters and event_list that other areas keep start at 0 / [] here and
 * are filled by those areas through Router.extend(PERSONALHOMEPAGE, ...).
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StartArea implements Area {

    public static final String GETVERSION = "/api/Pub/getVersion/v1";
    public static final String FRIENDLIST = "/api/UserInfo/getFriendList/v1";
    public static final String PERSONALHOMEPAGE = "/api/UserInfo/myInfo/v1";

    @Override
    public void register(Router r) {
        r.route(GETVERSION, this::version);
        r.route(FRIENDLIST, this::friends);
        r.route(PERSONALHOMEPAGE, this::homePage);
    }

    private Object version(Request req) {
        AppVersion v = req.store().appVersion;
        return Json.map("status", v.status, "version_id", v.version_id, "msg", v.msg, "download_link", v.download_link);
    }

    private Object friends(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        long now = s.nowMillis();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Account f : s.friendsOf(me.accid)) {
            out.add(Json.map(
                    "accid", f.accid,
                    "nickname", f.nickname,
                    "avatar", s.url(f.avatar),
                    "gender", f.gender,
                    "assets_audit_way", intOf(f.profile.get("assets_audit_way")),
                    "is_gold_vip", f.isGoldVip(now),
                    "is_diamond_vip", f.isDiamondVip(now),
                    "is_faced", f.faced,
                    "face_url", f.faced));
        }
        return out;
    }

    private Object homePage(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        long now = s.nowMillis();
        return Json.map(
                "avatar", s.url(me.avatar),
                "nickname", me.nickname,
                "gender", me.gender,
                "sign", me.sign,
                "id_code", me.idCode,
                "coin_amount", me.coins,
                "isvip", me.isVip(now),
                "isgold", me.isGoldVip(now),
                "isdiamond", me.isDiamondVip(now),
                "gold_expiration_time", me.isGoldVip(now) ? Store.format(me.goldVipUntil) : "",
                "diamond_expiration_time", me.isDiamondVip(now) ? Store.format(me.diamondVipUntil) : "",
                "isfaced", me.faced ? 1 : 0,
                "isvideo", me.videoUrl == null || me.videoUrl.isEmpty() ? 0 : 1,
                "contact_way", !me.profileString("contact_way_content").isEmpty(),
                "assets_audit_way", intOf(me.profile.get("assets_audit_way")),
                "free_show", false,
                "footprint_cnt", 0,
                "visited_all_cnt", 0,
                "liked_all_cnt", 0,
                "comment_all_cnt", 0,
                "event_list", new ArrayList<>());
    }

    static int intOf(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        if (o != null) {
            try {
                return (int) Double.parseDouble(o.toString());
            } catch (NumberFormatException ignored) {
                // not a number
            }
        }
        return 0;
    }
}
