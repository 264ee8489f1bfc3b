/*
 * Keeps cookies in memory, grouped by request host, and mirrors them into a SharedPreferences file
 * so they survive a restart. Each host key holds a comma-joined list of cookie tokens. Each
 * "cookie_"-prefixed key holds one cookie: it is wrapped in OkHttpCookies, Java-serialized and
 * hex-encoded. The constructor rebuilds the map from those keys, add writes both kinds of key
 * after every change, and get reads only the in-memory map.
 */
package com.raldeno.social.base.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookie 持久化：按 host 保存，序列化借助 OkHttpCookies，写入 SharedPreferences
 */
public class PersistentCookieStore {

    private static final String COOKIE_PREFS = "Cookies_Prefs";

    /**
     * Outer key is the host exactly as HttpUrl.host() returns it. Inner key is the name@domain
     * token. Only add and get are synchronized, so the inner maps are concurrent.
     */
    private final Map<String, ConcurrentHashMap<String, Cookie>> cookies = new HashMap<>();
    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, 0);
        Map<String, ?> prefsMap = cookiePrefs.getAll();
        for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
            // Skips the per-cookie entries and any non-string value, so only host entries drive
            // the reload.
            if (entry.getKey().startsWith("cookie_") || !(entry.getValue() instanceof String)) {
                continue;
            }
            // A host entry holds token names. Tokens with no stored cookie, or whose stored cookie
            // fails to decode, are dropped without error.
            String[] cookieNames = TextUtils.split((String) entry.getValue(), ",");
            for (String name : cookieNames) {
                String encodedCookie = cookiePrefs.getString("cookie_" + name, null);
                if (encodedCookie == null) {
                    continue;
                }
                Cookie decodedCookie = decodeCookie(encodedCookie);
                if (decodedCookie != null) {
                    if (!cookies.containsKey(entry.getKey())) {
                        cookies.put(entry.getKey(), new ConcurrentHashMap<String, Cookie>());
                    }
                    cookies.get(entry.getKey()).put(name, decodedCookie);
                }
            }
        }
    }

    private String getCookieToken(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    /**
     * If the cookie's expiry time is already past, its token is removed; otherwise the cookie is
     * stored or replaced. The preferences are updated the same way in either case.
     */
    public synchronized void add(HttpUrl url, Cookie cookie) {
        String name = getCookieToken(cookie);
        String host = url.host();
        if (!cookies.containsKey(host)) {
            cookies.put(host, new ConcurrentHashMap<String, Cookie>());
        }
        // 过期的 cookie 直接删除
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            cookies.get(host).remove(name);
        } else {
            cookies.get(host).put(name, cookie);
        }
        // The host's token list is rewritten from the map on every call, so a removal also shrinks
        // the stored list.
        SharedPreferences.Editor prefsWriter = cookiePrefs.edit();
        prefsWriter.putString(host, TextUtils.join(",", cookies.get(host).keySet()));
        if (cookies.get(host).containsKey(name)) {
            prefsWriter.putString("cookie_" + name, encodeCookie(new OkHttpCookies(cookie)));
        } else {
            prefsWriter.remove("cookie_" + name);
        }
        // apply() commits the change to memory at once and writes it to disk in the background.
        prefsWriter.apply();
    }

    /**
     * Returns a new list, empty when the host is unknown. Expired cookies are skipped here but
     * stay in the map until add removes them.
     */
    public synchronized List<Cookie> get(HttpUrl url) {
        ArrayList<Cookie> ret = new ArrayList<>();
        ConcurrentHashMap<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies != null) {
            for (Cookie cookie : hostCookies.values()) {
                if (cookie.expiresAt() >= System.currentTimeMillis() && cookie.matches(url)) {
                    ret.add(cookie);
                }
            }
        }
        return ret;
    }

    /**
     * Returns null if serialization throws.
     */
    private String encodeCookie(OkHttpCookies cookie) {
        if (cookie == null) {
            return null;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
        } catch (Exception e) {
            return null;
        }
        return byteArrayToHexString(os.toByteArray());
    }

    private Cookie decodeCookie(String cookieString) {
        byte[] bytes = hexStringToByteArray(cookieString);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            return ((OkHttpCookies) objectInputStream.readObject()).getCookies();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each byte becomes two uppercase hex digits. For example, -1 masks to 255 and gives "FF", and
     * 10 is below 16, so it is padded to "0A".
     */
    private String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte element : bytes) {
            int v = element & 0xff;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString().toUpperCase(Locale.US);
    }

    /**
     * Reverses byteArrayToHexString two characters at a time. For example, "0A" gives (0 << 4) +
     * 10 = 10.
     */
    private byte[] hexStringToByteArray(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }
}
