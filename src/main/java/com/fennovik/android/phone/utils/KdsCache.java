/*
 * Persists strings as UTF-8 files in a kds_cache folder under the app cache directory, one file
 * per key. A single instance built on the application context serves all callers. put writes a
 * file, getAsString reads the whole file back, and getAsJSONObject parses it. Failures never reach
 * the caller: a write error is only printed, and a failed read gives null.
 */
package com.fennovik.android.phone.utils;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/** 页面数据（F10、资讯的应答原文）的文件缓存，一个键一个文件，放在应用的缓存目录下 */
public class KdsCache {

	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static KdsCache instance;
	private final File dir;

	private KdsCache(Context context) {
		// The directory is not created here; put creates it on demand.
		dir = new File(context.getCacheDir(), "kds_cache");
	}

	public static synchronized KdsCache get(Context context) {
		if (instance == null) {
			// Built on the application context, so the singleton does not hold on to whichever
			// activity called first.
			instance = new KdsCache(context.getApplicationContext());
		}
		return instance;
	}

	public void put(String key, String value) {
		dir.mkdirs();
		// Opening without append replaces any earlier value for the key. If mkdirs failed, this
		// open throws and the error is only printed.
		try (FileOutputStream out = new FileOutputStream(new File(dir, name(key)))) {
			out.write(value.getBytes(UTF8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void put(String key, JSONObject value) {
		put(key, value.toString());
	}

	public void remove(String key) {
		new File(dir, name(key)).delete();
	}

	public String getAsString(String key) {
		File f = new File(dir, name(key));
		if (!f.isFile()) {
			return null;
		}
		try (FileInputStream in = new FileInputStream(f)) {
			// A single read into a buffer the size of the file. A result of -1 from an empty file
			// becomes 0, which gives an empty string.
			byte[] data = new byte[(int) f.length()];
			int n = in.read(data);
			return new String(data, 0, Math.max(n, 0), UTF8);
		} catch (IOException e) {
			return null;
		}
	}

	/** 缓存的JSON对象；没有或不是JSON对象时为null */
	public JSONObject getAsJSONObject(String key) {
		String s = getAsString(key);
		try {
			return s == null ? null : new JSONObject(s);
		} catch (Exception e) {
			return null;
		}
	}

	private static String name(String key) {
		// The file name is the key's decimal hashCode, for example "-1234567", so any key string
		// maps to a plain file name; a null key throws.
		return String.valueOf(key.hashCode());
	}
}
