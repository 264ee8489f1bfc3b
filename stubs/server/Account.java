/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * Account: one user of the dating/social half (the "/api/.../v1" family), found by accid + token.
 * Fields every area shares live here; an area keeps anything else in `profile` (free-form) or in its
 * own state class (Store.state).
 */
package server;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Account {
    public String accid;
    /** Digits only. */
    public String phone;
    /** Clear text; null until one is set (code logins need none). */
    public String password;
    public String nickname = "";
    /** A stored file's relative path or Qiniu key, or a full URL; Store.url() makes it absolute. */
    public String avatar = "";
    /** 0 not chosen yet (the app then asks for the profile), 1 male, 2 female. */
    public int gender;
    /** "yyyy-MM-dd" or "". */
    public String birth = "";
    public String provinceName = "";
    public String cityName = "";
    public double lat;
    public double lng;
    public String sign = "";
    /** The number users search each other by (精准查询). */
    public String idCode;
    public int coins;
    /** Earnings that can be withdrawn, in yuan. */
    public double money;
    /** Epoch milliseconds; VIP while in the future. */
    public long goldVipUntil;
    public long diamondVipUntil;
    /** The WeChat login code bound to this account, if any. */
    public String wechatCode;
    /** Face/liveness check passed. */
    public boolean faced;
    public String videoUrl = "";
    public boolean closed;
    public String createdAt;
    /** Tokens of live sessions (one per login). */
    public final Set<String> tokens = new LinkedHashSet<>();
    public String qiniuToken;
    /** Free-form profile fields owned by the areas (height, income, want_one, contact_way, ...). */
    public final Map<String, Object> profile = new LinkedHashMap<>();

    public boolean isGoldVip(long now) {
        return goldVipUntil > now;
    }

    public boolean isDiamondVip(long now) {
        return diamondVipUntil > now;
    }

    public boolean isVip(long now) {
        return isGoldVip(now) || isDiamondVip(now);
    }

    /** Year of birth, 0 when unknown. */
    public int birthYear() {
        if (birth == null || birth.length() < 4) {
            return 0;
        }
        try {
            return Integer.parseInt(birth.substring(0, 4));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Age in whole years from birth, 0 when unknown. */
    public int age(long now) {
        int year = birthYear();
        if (year == 0) {
            return 0;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        int age = c.get(Calendar.YEAR) - year;
        if (birth.length() >= 10) {
            try {
                int month = Integer.parseInt(birth.substring(5, 7));
                int day = Integer.parseInt(birth.substring(8, 10));
                int nowMonth = c.get(Calendar.MONTH) + 1;
                if (nowMonth < month || (nowMonth == month && c.get(Calendar.DAY_OF_MONTH) < day)) {
                    age--;
                }
            } catch (NumberFormatException ignored) {
                // year precision only
            }
        }
        return Math.max(age, 0);
    }

    public String profileString(String key) {
        Object v = profile.get(key);
        return v == null ? "" : String.valueOf(v);
    }
}
