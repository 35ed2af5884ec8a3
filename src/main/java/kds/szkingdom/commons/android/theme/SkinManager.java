/*
 * Keeps the current skin key and its parsed colour map in static fields shared by the whole
 * process. The key is read lazily from preferences. A colour comes from the skin's JSON, then from
 * a colour resource of the same name, then from a default. setCurSkinType only saves the key, so
 * colours come from the previously loaded skin until updateCurSkin reloads the map and notifies
 * listeners.
 */
package kds.szkingdom.commons.android.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The current skin and its colours. A skin is a folder under themeFolder/ in the assets whose
 * config file is a JSON object: "SkinName" and colours by name ("#RRGGBB"). A colour the skin
 * does not name comes from the colour resource of that name.
 */
public class SkinManager {

	public interface OnSkinChangeListener {
		void onSkinChanged(String skinName);
	}

	private static final String PREFS = "kds_skin";
	private static final String KEY_SKIN = "skinType";
	/**
	 * Copy-on-write lets a listener add or remove itself inside onSkinChanged without disturbing
	 * the loop.
	 */
	private static final List<OnSkinChangeListener> listeners = new CopyOnWriteArrayList<OnSkinChangeListener>();
	private static SkinManager instance;
	/**
	 * null means the key has not been read yet.
	 */
	private static String curSkinType;
	/**
	 * null until first use; readConfig never returns null, so getColor loads it once and only
	 * updateCurSkin reloads it.
	 */
	private static JSONObject skinConfig;

	private final Context context;

	private SkinManager(Context context) {
		this.context = context;
	}

	public static synchronized SkinManager getInstance(Context context) {
		if (instance == null) {
			// The application context keeps the singleton from holding a screen.
			instance = new SkinManager(context.getApplicationContext());
		}
		return instance;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** The saved skin, else the configured default (kconfigs_defaultSkin), else WHITE_SKIN. */
	public static String getCurSkinType() {
		if (curSkinType == null) {
			// A missing kconfigs_defaultSkin resource (id 0) falls back to WHITE_SKIN, and a saved
			// key wins over both.
			int id = Res.getIdentifier("kconfigs_defaultSkin", "string");
			String def = id != 0 ? Res.getString(id) : "WHITE_SKIN";
			// Static, so preferences are reached through OriginalContext rather than the instance
			// context.
			curSkinType = prefs(OriginalContext.getContext()).getString(KEY_SKIN, def);
		}
		return curSkinType;
	}

	public void setCurSkinType(String skinType) {
		curSkinType = skinType;
		// apply writes in the background, but the static key is already updated for this process.
		prefs(context).edit().putString(KEY_SKIN, skinType).apply();
	}

	/** Loads the current skin and tells the listeners. */
	public void updateCurSkin() {
		// Listeners run on the caller's thread after the new map is in place, so they can read the
		// new colours at once.
		skinConfig = readConfig(context, getCurSkinType());
		for (OnSkinChangeListener l : listeners) {
			l.onSkinChanged(curSkinType);
		}
	}

	public static int getColor(String name) {
		// The default is guessed from the name, e.g. "title_bg" gives white, and is used only when
		// neither the skin nor the resources define the name.
		return getColor(name, fallback(name));
	}

	/** The skin's colour of this name, else the colour resource, else def. */
	public static int getColor(String name, int def) {
		if (skinConfig == null) {
			skinConfig = readConfig(OriginalContext.getContext(), getCurSkinType());
		}
		String value = skinConfig.optString(name, null);
		if (value != null) {
			// A value in the skin must be a colour string that Color.parseColor accepts, such as
			// "#RRGGBB"; anything else throws IllegalArgumentException.
			return Color.parseColor(value);
		}
		// Falling back to a resource of the same name lets a skin list only the colours it
		// changes.
		int id = Res.getIdentifier(name, "color");
		return id != 0 ? Res.getColor(id) : def;
	}

	/** For colours named nowhere: light backgrounds, grey lines, dark text. */
	private static int fallback(String name) {
		String n = name.toLowerCase();
		// The checks are substring tests in this order, so "list_bg_divider" becomes white because
		// the background test comes first.
		if (n.contains("background") || n.contains("bg")) {
			return Color.WHITE;
		}
		return n.contains("divider") || n.contains("line") ? 0xFFDDDDDD : 0xFF333333;
	}

	/** The skin name the trade pages' setSkin() takes: the current skin's key. */
	public static String getJiaoYiSkin(Context context) {
		// Returns the stored key itself, e.g. "WHITE_SKIN", not its display name.
		return getCurSkinType();
	}

	public static List<ThemeInfo> getThemeList(Context context) {
		List<ThemeInfo> list = new ArrayList<ThemeInfo>();
		try {
			// One ThemeInfo per listed entry; an exception stops the scan and returns the themes
			// gathered so far.
			for (String key : context.getAssets().list("themeFolder")) {
				ThemeInfo info = new ThemeInfo();
				info.SkinKey = key.split("/")[0]; // the host lists a folder's file with it ("WHITE_SKIN/config")
				// A skin with no readable config or no SkinName is shown under its key.
				info.SkinName = readConfig(context, info.SkinKey).optString("SkinName", info.SkinKey);
				list.add(info);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public static void setOnSkinChangeListener(OnSkinChangeListener l) {
		// A repeat registration is ignored, so each listener gets one callback per change.
		if (!listeners.contains(l)) {
			listeners.add(l);
		}
	}

	public static void removeOnSkinChangeListener(OnSkinChangeListener l) {
		listeners.remove(l);
	}

	private static JSONObject readConfig(Context context, String skin) {
		try (InputStream in = context.getAssets().open("themeFolder/" + skin + "/config")) {
			// in.available() sizes the buffer and one read fills it; an n of -1 becomes 0, which
			// gives an empty string whose JSONException is caught below.
			byte[] data = new byte[in.available()];
			int n = in.read(data);
			return new JSONObject(new String(data, 0, Math.max(n, 0), "UTF-8"));
		} catch (Exception e) {
			// A missing file and malformed JSON both yield an empty map, so every colour falls
			// through to the resources.
			return new JSONObject();
		}
	}
}
