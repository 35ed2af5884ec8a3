/*
 * A process-wide singleton over the news_channels preference file. It stores each list as a Gson
 * JSON array under its key.
 */
package app.news.channel.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 栏目的本地存储：我的栏目与其他栏目各一份 JSON */
public class ChannelStore {

	private static ChannelStore store;
	private final SharedPreferences prefs;

	private ChannelStore(Context context) {
		prefs = context.getSharedPreferences("news_channels", Context.MODE_PRIVATE);
	}

	public static synchronized ChannelStore getStore(Context context) {
		if (store == null) {
			// The application context is kept so the static singleton does not hold an activity.
			store = new ChannelStore(context.getApplicationContext());
		}
		return store;
	}

	/** 没有存过时为 null */
	List<ChannelItem> read(String key) {
		String json = prefs.getString(key, null);
		return json == null ? null : new ArrayList<ChannelItem>(Arrays.asList(new Gson().fromJson(json, ChannelItem[].class)));
	}

	void write(String key, List<ChannelItem> items) {
		prefs.edit().putString(key, new Gson().toJson(items)).apply();
	}

	void clear() {
		// Removes both lists, so the next loads fall back to the defaults.
		prefs.edit().clear().apply();
	}
}
