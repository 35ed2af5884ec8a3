/*
 * Static fields hold the chart's server date and time markers in memory only; every instance
 * shares them, and they are lost when the process ends. Instances need a context only to clear the
 * cache folder.
 */
package com.fennovik.android.phone.cache;

import android.content.Context;

import com.garraren.utils.cache.FilesDownloadTask;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: the K-line server date/time markers the chart requests resume from (kept for
 * the process), the cache folder's size and clearing, and downloads of files into the cache.
 */
public class CacheUtils {
	private static int serverDate;
	private static int historyServerDate;
	private static int historyServerTime;

	private final Context context;

	public CacheUtils(Context context) {
		this.context = context;
	}

	public static int getServerDate() {
		return serverDate;
	}

	public static void saveServerDate(int date) {
		serverDate = date;
	}

	public static int getHistoryServerDate() {
		return historyServerDate;
	}

	public static void saveHistoryServerDate(int date) {
		historyServerDate = date;
	}

	public static void saveHistoryServerTime(int time) {
		historyServerTime = time;
	}

	/** Deletes everything in the app's cache folder. */
	public void clearCache() {
		// Only the folder's contents are deleted; the cache folder itself stays.
		File[] files = context.getCacheDir().listFiles();
		if (files != null) {
			for (File f : files) {
				delete(f);
			}
		}
	}

	private static void delete(File f) {
		File[] children = f.listFiles();
		// Children are deleted first because a directory must be empty before File.delete can
		// remove it; failed deletes are ignored.
		if (children != null) {
			for (File c : children) {
				delete(c);
			}
		}
		f.delete();
	}

	/** Total size of the files under dir, e.g. "0B", "12.0KB", "3.50MB". */
	public static String getCacheSize(File dir) {
		long size = sizeOf(dir);
		// For example, 1536 bytes gives "1.5KB" and 1048576 gives "1.00MB". Locale.US keeps a dot
		// as the decimal separator.
		if (size < 1024) {
			return size + "B";
		}
		if (size < 1024 * 1024) {
			return String.format(Locale.US, "%.1fKB", size / 1024.0);
		}
		return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024.0));
	}

	private static long sizeOf(File f) {
		File[] children = f.listFiles();
		// listFiles returns null for a plain file or an unreadable folder, and an unreadable
		// folder counts as 0.
		if (children == null) {
			return f.isFile() ? f.length() : 0;
		}
		long sum = 0;
		for (File c : children) {
			sum += sizeOf(c);
		}
		return sum;
	}

	/** Downloads url into target in the background; the listener gets tag back when done. */
	public static void toCacheFiles(String tag, String url, File target, FilesDownloadTask.OnDownloadListener listener) {
		new FilesDownloadTask(tag, url, target, listener).start();
	}
}
