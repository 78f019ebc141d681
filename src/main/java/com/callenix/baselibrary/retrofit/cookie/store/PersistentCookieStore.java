/*
 * Persists response cookies in a private preferences file keyed by host and cookie name, and reads
 * them back for later requests to the same host.
 */
package com.callenix.baselibrary.retrofit.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in SharedPreferences, one entry per host and name, as Set-Cookie text.
 */
public class PersistentCookieStore implements CookieStore {
    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("cookie_prefs", Context.MODE_PRIVATE);
    }

    @Override
    public void add(HttpUrl url, List<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            // Path and domain are not part of the key, so a later cookie with the same name on
            // this host replaces the earlier one.
            String key = url.host() + "|" + cookie.name();
            // A past expiry is how a server deletes a cookie, so it removes the stored entry.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                editor.remove(key);
            } else {
                editor.putString(key, cookie.toString());
            }
        }
        editor.apply();
    }

    @Override
    public List<Cookie> get(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // The bar in the prefix stops host a.com from picking up the keys of a.com.cn.
            if (entry.getKey().startsWith(url.host() + "|")) {
                Cookie cookie = Cookie.parse(url, (String) entry.getValue());
                if (cookie != null && cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                    cookies.add(cookie);
                }
            }
        }
        return cookies;
    }
}
