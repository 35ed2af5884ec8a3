/*
 * Stores the chosen Chinese variant as a tag in the user_data preferences and notifies registered
 * listeners when it is set. getCurLanguage is static and reads the preference on every call.
 * setLanguage writes the tag and then calls every listener held by the single shared instance.
 */
package com.fennovik.android.phone.utils;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The display language chosen in the settings (simplified or traditional Chinese); screens that
 * show configured names listen for changes.
 */
public class LanguageUtils {

    public interface LanguageChangeListener {
        void onLanguageChange();
    }

    private static LanguageUtils instance;
    /**
     * Listeners are held strongly and stay until removeLanguageChangeListener is called.
     */
    private final List<LanguageChangeListener> listeners = new ArrayList<LanguageChangeListener>();

    public static synchronized LanguageUtils getInstance() {
        if (instance == null) {
            instance = new LanguageUtils();
        }
        return instance;
    }

    public static Locale getCurLanguage() {
        String tag = SharedPreferenceUtils.getPreference("user_data", "kds_language", "zh-CN");
        // Any stored tag other than "zh-TW", including unknown ones, reads as simplified Chinese.
        return "zh-TW".equals(tag) ? Locale.TRADITIONAL_CHINESE : Locale.SIMPLIFIED_CHINESE;
    }

    public void setLanguage(Locale locale) {
        // Any locale other than TRADITIONAL_CHINESE is stored as "zh-CN".
        SharedPreferenceUtils.setPreference("user_data", "kds_language",
                Locale.TRADITIONAL_CHINESE.equals(locale) ? "zh-TW" : "zh-CN");
        // The loop runs over a copy, so a listener may add or remove listeners during its
        // callback; listeners are called even when the language did not change.
        for (LanguageChangeListener l : new ArrayList<LanguageChangeListener>(listeners)) {
            l.onLanguageChange();
        }
    }

    public void addLanguageChangeListener(LanguageChangeListener listener) {
        // A repeated add is ignored, so each listener runs once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeLanguageChangeListener(LanguageChangeListener listener) {
        listeners.remove(listener);
    }
}
