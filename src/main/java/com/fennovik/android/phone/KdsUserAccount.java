/*
 * Static accessors over one SharedPreferences file, "user_data", each value under a fixed key;
 * every getter passes "" as its default, and every setter writes straight through with no check of
 * its value. Nothing caches a value, so each call goes to the preferences again.
 */
package com.fennovik.android.phone;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;

/**
 * The registered user of this install (a phone number), kept in the "user_data" preferences.
 * No username means a guest; the "old" pair is what an older install left for auto-login.
 */
public class KdsUserAccount {
    private static final String PREFS = "user_data";

    public static String getUsername() {
        return SharedPreferenceUtils.getPreference(PREFS, "username", "");
    }

    public static void setUsername(String username) {
        SharedPreferenceUtils.setPreference(PREFS, "username", username);
    }

    public static void removeUsername() {
        SharedPreferenceUtils.removePreference(PREFS, "username");
    }

    /**
     * A guest is a null or empty stored name, so setUsername("") also turns the install into a
     * guest.
     */
    public static boolean isGuest() {
        String name = getUsername();
        return name == null || name.length() == 0;
    }

    /**
     * The old username and old password are kept under their own keys and never touch "username".
     */
    public static String getOldUsername() {
        return SharedPreferenceUtils.getPreference(PREFS, "old_username", "");
    }

    public static void setOldUsername(String username) {
        SharedPreferenceUtils.setPreference(PREFS, "old_username", username);
    }

    public static String getOldUserPwd() {
        return SharedPreferenceUtils.getPreference(PREFS, "old_userpwd", "");
    }

    public static void setOldUserPwd(String pwd) {
        SharedPreferenceUtils.setPreference(PREFS, "old_userpwd", pwd);
    }

    public static void setBindAccount(String account) {
        SharedPreferenceUtils.setPreference(PREFS, "bind_account", account);
    }

    public static String getSignToken() {
        return SharedPreferenceUtils.getPreference(PREFS, "sign_token", "");
    }

    public static void setSignToken(String token) {
        SharedPreferenceUtils.setPreference(PREFS, "sign_token", token);
    }

    public static void setFriendID(String id) {
        SharedPreferenceUtils.setPreference(PREFS, "friend_id", id);
    }
}
