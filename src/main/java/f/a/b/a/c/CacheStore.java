/*
 * Keeps values by key in a process-wide map and, for serializable values, in one file each under
 * cache/hq_cache. save writes memory first and then the file. load checks memory first, falls back
 * to the file and remembers what it read. put, read and get are aliases.
 */
package f.a.b.a.c;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Quote data kept so a screen can show the last data before its first reply arrives. Values stay
 * in memory for the process; serializable ones (the quote tables) are also written to one file
 * per key in the app's cache folder and so last between runs.
 */
public class CacheStore {
	/**
	 * Guarded by synchronizing on the map itself; file reads and writes happen outside the lock.
	 */
	private static final Map<String, Object> MEMORY = new HashMap<String, Object>();

	private static File file(Context context, String key) {
		File dir = new File(context.getCacheDir(), "hq_cache");
		// Called on every access, so the folder exists again even after the cache folder was
		// cleared.
		dir.mkdirs();
		return new File(dir, key);
	}

	public static boolean save(Context context, String key, Object value) {
		synchronized (MEMORY) {
			MEMORY.put(key, value);
		}
		if (value instanceof Serializable) {
			try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(context, key)))) {
				out.writeObject(value);
			} catch (Exception e) {
				// A failed write deletes the partial file, so a later load from disk returns null
				// instead of a broken object; the memory copy still serves this process.
				file(context, key).delete();
			}
		}
		// Always true, even when the file write failed.
		return true;
	}

	/** Saves a table: its row texts and their colours. */
	public static boolean save(Context context, String key, Object datas, Object colors) {
		return save(context, key, new CacheEntry(datas, colors));
	}

	public static boolean put(Context context, String key, Object datas, Object colors) {
		return save(context, key, datas, colors);
	}

	/** The value saved under key, or null when there is none or its file cannot be read. */
	@SuppressWarnings("unchecked")
	public static <T> T load(Context context, String key) {
		synchronized (MEMORY) {
			Object v = MEMORY.get(key);
			// A stored null counts as missing and falls through to the file.
			if (v != null) {
				return (T) v;
			}
		}
		File f = file(context, key);
		if (!f.exists()) {
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
			Object v = in.readObject();
			synchronized (MEMORY) {
				MEMORY.put(key, v);
			}
			return (T) v;
		} catch (Exception e) {
			return null;
		}
	}

	public static <T> T read(Context context, String key) {
		return load(context, key);
	}

	public static <T> T get(Context context, String key) {
		return load(context, key);
	}
}
