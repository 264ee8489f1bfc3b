/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * AuthArea: logging in and out.
 *   Social half: MOBILECODESEND (issues an SMS code; the SMS is the server log), MOBILECODELOGIN
 *   (type 1 SMS code, type 3 WeChat code / binding a phone to it, type 4 one-key login),
 *   PASSWORDLOGIN. They answer UserInfosBean and open a session (accid + token).
 *   Newsroom half: the account login (REQUEST_LOGINGET, or TEST "Api/APP/UserLogin") answering
 *   LoginBean, REQUEST_LOGINOUT, REQUEST_GETIMSIGN, and the menus (REQUEST_FUNCTIONAL_AUTHORITY_LIST,
 *   REQUEST_FUNCTIONAL_AUTHORITY).
 */
package server;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuthArea implements Area {

    @Override
    public void register(Router r) {
        r.route("api/Pub/sendSms/v1", this::sendSms);                    // MOBILECODESEND
        r.route("api/Pub/Login/v1", this::codeLogin);                    // MOBILECODELOGIN
        r.route("api/passwordLogin", this::passwordLogin);               // PASSWORDLOGIN

        r.route(this::newsLogin, "/Api/APP/UserLoginGet", "Api/APP/UserLogin"); // REQUEST_LOGINGET, TEST
        r.route("/Api/APP/UserLoginOut", this::newsLogout);              // REQUEST_LOGINOUT
        r.route("/Api/APP/GetIMSign", this::imSign);                     // REQUEST_GETIMSIGN
        r.route("/Api/APP/GetAppPermissionList", this::menuList);        // REQUEST_FUNCTIONAL_AUTHORITY_LIST
        r.route("/Api/APP/GetAppMenu", this::allMenus);                  // REQUEST_FUNCTIONAL_AUTHORITY
    }

    // ------------------------------------------------------------------ social half

    private Object sendSms(Request req) {
        String phone = Store.normalizePhone(req.str("phone"));
        if (!Store.isMobile(phone)) {
            throw ApiError.bad("请输入正确格式的手机号码");
        }
        req.store().issueSmsCode(phone, req.str("scene", ""));
        return Reply.done("验证码已发送");
    }

    private Object codeLogin(Request req) {
        Store s = req.store();
        String type = req.str("type", "1");
        String phone = Store.normalizePhone(req.str("account"));
        String wechatCode = req.str("wechat_code", null);
        switch (type) {
            case "1": {
                Account a = byVerifiedPhone(req, phone);
                return loggedIn(s, a);
            }
            case "3": {
                if (wechatCode == null) {
                    throw ApiError.bad("微信授权失败，请重试");
                }
                if (phone.isEmpty()) {
                    Account a = s.accountByWechat(wechatCode);
                    if (a == null) {
                        // WeChat account not bound to a phone yet: the app goes on to bind one
                        Map<String, Object> u = userInfos(s, null, "", "202");
                        return u;
                    }
                    return loggedIn(s, a);
                }
                Account a = byVerifiedPhone(req, phone);
                a.wechatCode = wechatCode;
                s.log("wechat bound to " + a.accid);
                return loggedIn(s, a);
            }
            case "4":
                // the number-auth service gives no verifiable token here
                throw ApiError.bad("一键登录不可用，请使用短信验证码登录");
            default:
                throw ApiError.bad("不支持的登录方式");
        }
    }

    /** The account of a phone whose SMS code checks out (created on first login). */
    private Account byVerifiedPhone(Request req, String phone) {
        Store s = req.store();
        if (!Store.isMobile(phone)) {
            throw ApiError.bad("请输入正确格式的手机号码");
        }
        String code = req.str("code", null);
        if (code == null) {
            throw ApiError.bad("请输入验证码");
        }
        if (!s.useSmsCode(phone, code)) {
            throw ApiError.bad("验证码错误或已过期");
        }
        Account a = s.accountByPhone(phone);
        return a != null ? a : s.createAccount(phone);
    }

    private Object passwordLogin(Request req) {
        Store s = req.store();
        String phone = Store.normalizePhone(req.str("mobile"));
        String password = req.str("password", "");
        if (!Store.isMobile(phone)) {
            throw ApiError.bad("请输入正确格式的手机号码");
        }
        Account a = s.accountByPhone(phone);
        if (a == null) {
            throw ApiError.bad("该手机号尚未注册，请使用验证码登录");
        }
        if (a.password == null || !passwordMatches(a.password, password)) {
            throw ApiError.bad("手机号或密码不正确");
        }
        return loggedIn(s, a);
    }

    private static Map<String, Object> loggedIn(Store s, Account a) {
        String token = s.openSession(a);
        return userInfos(s, a, token, "200");
    }

    /** UserInfosBean: accid, token (also the IM password), qiniu_token/domain, status, extra_data. */
    static Map<String, Object> userInfos(Store s, Account a, String token, String status) {
        long now = s.nowMillis();
        Map<String, Object> extra = Json.map(
                "nickname", a == null ? "" : a.nickname,
                "avatar", a == null ? "" : s.url(a.avatar),
                "gender", a == null ? 0 : a.gender,
                "birth", a == null ? 0 : a.birthYear(),
                "need_living", a != null && a.gender == 2 && !a.faced,
                "isvip", a != null && a.isVip(now),
                "purpose", s.purposeMan,
                "purpose_woman", s.purposeWoman);
        return Json.map(
                "accid", a == null ? "" : a.accid,
                "token", token,
                "qiniu_token", a == null ? "" : a.qiniuToken,
                "qiniu_domain", s.baseUrl() + "qiniu/",
                "status", status,
                "extra_data", extra);
    }

    // ------------------------------------------------------------------ newsroom half

    private Object newsLogin(Request req) {
        Store s = req.store();
        String name = req.str("username", "");
        String password = req.str("password", "");
        NewsUser u = s.newsUserByAccount(name);
        if (u == null || !passwordMatches(u.password, password)) {
            throw ApiError.bad("用户名或密码不正确");
        }
        u.online = true;
        s.log("newsroom login " + u.account + (u.enabled ? "" : " (account restricted)"));
        return u.toLoginBean();
    }

    private Object newsLogout(Request req) {
        NewsUser u = req.newsUser();
        if (u != null) {
            u.online = false;
            req.store().log("newsroom logout " + u.account);
        }
        // empty data: the app's newsroom logout (MineFragment / MeFragment) goes on in loadEmpty
        return null;
    }

    private Object imSign(Request req) {
        Store s = req.store();
        String account = req.str("account", "");
        NewsUser u = s.newsUserByAccount(account);
        if (u == null) {
            u = s.newsUser(account);
        }
        if (u == null) {
            throw ApiError.bad("该账号未开通即时通讯");
        }
        if (u.imSig == null) {
            u.imSig = "sig" + s.newId();
        }
        return Json.map("TencentIMAccont", u.id, "usersig", u.imSig);
    }

    private Object menuList(Request req) {
        NewsUser u = req.requireNewsUser();
        return new ArrayList<>(req.store().menusFor(u, req.str("parentid", "0")));
    }

    /** Every function menu, without levels and without looking at grants. */
    private Object allMenus(Request req) {
        List<Menu> out = new ArrayList<>();
        for (Menu m : req.store().menus) {
            if (!m.button) {
                out.add(m);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ passwords

    /**
     * The app sends a password in clear (social), as MD5 hex (newsroom LoginPresenter) or DES'd by
     * its own DesUtil.EncryptAsDoNet (newsroom BaseReq): all three forms of the stored password match.
     */
    static boolean passwordMatches(String stored, String sent) {
        if (stored == null || sent == null) {
            return false;
        }
        String t = sent.trim();
        if (t.equals(stored) || t.equalsIgnoreCase(md5(stored))) {
            return true;
        }
        String des = appDes(stored);
        return des != null && t.equals(des.trim());
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            return "";
        }
    }

    /** The app's own DES form of a password, when its DesUtil is there. */
    private static String appDes(String clear) {
        try {
            Class<?> c = Class.forName("com.raldeno.social.utils.DesUtil");
            Method m = c.getMethod("EncryptAsDoNet", String.class);
            Object r = m.invoke(null, clear);
            return r == null ? null : r.toString();
        } catch (Throwable e) {
            return null;
        }
    }
}
