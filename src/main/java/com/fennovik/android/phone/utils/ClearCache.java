/*
 * Deletes everything in the app's cache directory except the top-level "hq_cache" entry, removing
 * directories depth first.
 */
package com.fennovik.android.phone.utils;

import android.content.Context;

import java.io.File;

/**
 * Frees what the pages left in the app's cache folder (web pages, images) when the stock detail
 * pauses; the quote cache (hq_cache, kept by CacheStore for the next start) stays.
 */
public class ClearCache {

	public static void clearCache(Context context) {
		File[] files = context.getCacheDir().listFiles();
		if (files != null) {
			for (File f : files) {
				// Only a top-level entry with exactly this name is kept. Anything with another
				// name is removed, including other subfolders.
				if (!"hq_cache".equals(f.getName())) {
					delete(f);
				}
			}
		}
	}

	private static void delete(File f) {
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) {
				// Children are removed first because File.delete fails on a directory that is not
				// empty. A failed delete is ignored.
				delete(c);
			}
		}
		f.delete();
	}
}
