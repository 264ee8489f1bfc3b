/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * SignUpArea: completing the profile after the first login.
 *   IMPROVEPERSONALINFORMATION (setProfile): avatar (a Qiniu key or URL), nickname, gender, birth
 *   (epoch seconds as the sign-up screen sends it, or "yyyy-MM-dd"), province/city, lat/lng, the
 *   three purposes (want_one/two/three), contact way, and living_url (the face-liveness photo, which
 *   marks the account as certified). Answers ImprovePersonalInformationBean (the app reads no field).
 *   The login answers (MOBILECODELOGIN, PASSWORDLOGIN) get extra_data.need_living: an account that is
 *   not certified yet and not a man must pass the living certification at sign-up.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class SignUpArea implements Area {

    public static final String IMPROVEPERSONALINFORMATION = "api/UserInfo/setProfile/v1";

    @Override
    public void register(Router r) {
        r.route(IMPROVEPERSONALINFORMATION, this::setProfile);
        r.extend("api/Pub/Login/v1", this::needLiving);
        r.extend("api/passwordLogin", this::needLiving);
    }

    private Object setProfile(Request req) {
        Store s = req.store();
        Account a = req.requireAccount();
        String gender = req.str("gender", "");
        if (!gender.isEmpty()) {
            if (!gender.equals("1") && !gender.equals("2")) {
                throw ApiError.bad("请选择性别");
            }
            a.gender = Integer.parseInt(gender);
        }
        String nickname = req.str("nickname", "").trim();
        if (!nickname.isEmpty()) {
            a.nickname = nickname;
        }
        String avatar = req.str("avatar", "");
        if (!avatar.isEmpty()) {
            a.avatar = avatar;
        }
        String birth = req.str("birth", "");
        if (!birth.isEmpty()) {
            a.birth = birthDate(birth);
        }
        if (req.has("province_name")) {
            a.provinceName = req.str("province_name", "");
        }
        if (req.has("city_name")) {
            a.cityName = req.str("city_name", "");
        }
        if (req.has("lat") && req.has("lng")) {
            a.lat = req.dbl("lat", a.lat);
            a.lng = req.dbl("lng", a.lng);
        }
        for (String key : new String[]{"want_one", "want_two", "want_three", "contact_way", "contact_way_content"}) {
            if (req.has(key)) {
                a.profile.put(key, req.str(key, ""));
            }
        }
        String living = req.str("living_url", "");
        if (!living.isEmpty()) {
            a.profile.put("living_url", living);
            a.faced = true;
        }
        s.log("profile " + a.accid + " gender " + a.gender + " nickname " + a.nickname + (a.faced ? " (certified)" : ""));
        return Json.map("accid", a.accid, "gender", a.gender, "is_faced", a.faced);
    }

    /** Epoch seconds (or milliseconds) -> "yyyy-MM-dd" in the local zone, as the app parsed it; a date text is kept. */
    static String birthDate(String birth) {
        String b = birth.trim();
        if (!b.matches("-?[0-9]+")) {
            if (!b.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}.*")) {
                throw ApiError.bad("生日格式不正确");
            }
            return b.substring(0, 10);
        }
        long t = Long.parseLong(b);
        if (Math.abs(t) < 100000000000L) {
            t *= 1000;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return f.format(new Date(t));
    }

    @SuppressWarnings("unchecked")
    private void needLiving(Request req, Object data) {
        if (!(data instanceof Map)) {
            return;
        }
        Map<String, Object> user = (Map<String, Object>) data;
        Account a = req.store().account(String.valueOf(user.get("accid")));
        Object extra = user.get("extra_data");
        if (a != null && extra instanceof Map) {
            ((Map<String, Object>) extra).put("need_living", !a.faced && a.gender != 1);
        }
    }
}
