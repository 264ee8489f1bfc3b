/*
 * Bridges OkHttp's cookie callbacks to one PersistentCookieStore that every instance shares, so
 * cookies received from responses are kept and sent again on later requests.
 */
package com.raldeno.social.base.cookie;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp 的 CookieJar：收到的 cookie 存进 PersistentCookieStore，请求时带上
 */
public class CookieManger implements CookieJar {

    /**
     * Static, so it is created only by the first constructor call, from that call's application
     * context; later instances reuse it.
     */
    private static PersistentCookieStore cookieStore;

    public CookieManger(Context context) {
        if (cookieStore == null) {
            cookieStore = new PersistentCookieStore(context.getApplicationContext());
        }
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // A null or empty list writes nothing. Each cookie is stored in turn under the request
        // URL's host.
        if (cookies != null && cookies.size() > 0) {
            for (Cookie item : cookies) {
                cookieStore.add(url, item);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }
}
