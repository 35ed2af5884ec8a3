/*
 * Reads and writes the user's shortcut group as one JSON string in its own shared-preference file;
 * callers do the parsing.
 */
package c.p.f.b;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;

/**
 * The user's own shortcut group, stored as JSON.
 */
public class ItemGroupStore {
    /**
     * The preference file name and key; changing either one makes a group stored earlier
     * unreadable.
     */
    private static final String NAME = "yt_item_group";
    private static final String KEY = "my_item_group";

    /** The stored group's JSON, "" when none is stored. */
    public static String getGroupJson() {
        return SharedPreferenceUtils.getPreference(NAME, KEY, "");
    }

    /** Stores the group's JSON. */
    public static void saveGroupJson(String json) {
        SharedPreferenceUtils.setPreference(NAME, KEY, json);
    }
}
