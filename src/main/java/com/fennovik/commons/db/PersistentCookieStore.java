/*
 * Saves cookies as one preference entry per cookie name and rebuilds them on every read.
 * getCookies parses each entry back into a BasicClientCookie, getValue scans that list, and
 * addCookie writes or removes one entry. Domain, path and other attributes are not stored, so
 * rebuilt cookies carry only a name, a value and an expiry.
 */
package com.fennovik.commons.db;

import android.content.Context;
import android.content.SharedPreferences;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The session cookies of the app's HTTP(S) servers (access_token, user_id ...), kept in
 * SharedPreferences "CookiePrefsFile" as name -> "value|expiry millis" (0: no expiry).
 */
public class PersistentCookieStore {
    private static final String PREFS = "CookiePrefsFile";
    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public List<Cookie> getCookies() {
        List<Cookie> cookies = new ArrayList<Cookie>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String stored = String.valueOf(e.getValue());
            // lastIndexOf is used because the expiry is written last, so a value that itself
            // contains '|' still splits correctly. Example: "ab|c|5000" gives value "ab|c" and
            // expiry 5000.
            int bar = stored.lastIndexOf('|');
            BasicClientCookie c = new BasicClientCookie(e.getKey(), bar < 0 ? stored : stored.substring(0, bar));
            // An entry without '|' keeps its whole text as the value and gets no expiry.
            long expiry = bar < 0 ? 0 : Long.parseLong(stored.substring(bar + 1));
            if (expiry > 0) {
                c.setExpiryDate(new Date(expiry));
            }
            cookies.add(c);
        }
        return cookies;
    }

    /** The value of the named cookie, "" when there is none. */
    public String getValue(String name) {
        for (Cookie c : getCookies()) {
            if (c.getName().equals(name)) {
                return c.getValue();
            }
        }
        return "";
    }

    /** Keeps the cookie (replacing one of the same name); an expired one is dropped. */
    public void addCookie(Cookie cookie) {
        // An expired cookie deletes any stored cookie of the same name instead of being saved.
        if (cookie.isExpired(new Date())) {
            prefs.edit().remove(cookie.getName()).apply();
        } else {
            Date expiry = cookie.getExpiryDate();
            // A cookie with no expiry is stored with 0 and so comes back without one. apply
            // updates the in-memory preferences at once, so a getCookies call right after sees the
            // change.
            prefs.edit().putString(cookie.getName(), cookie.getValue() + "|" + (expiry == null ? 0 : expiry.getTime())).apply();
        }
    }

    public void clear() {
        // Removes every stored cookie.
        prefs.edit().clear().apply();
    }
}
