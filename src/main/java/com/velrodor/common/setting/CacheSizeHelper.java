/*
 * Creates named subfolders under the app cache and sums file sizes recursively across the internal
 * and external caches; formatSize turns the byte count into a short label.
 */
package com.velrodor.common.setting;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Cache folders and their size on disk.
 */
public final class CacheSizeHelper {

    /**
     * A named folder in the app cache, created if missing.
     */
    public static File getCacheDir(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Bytes in the internal and external cache folders.
     */
    public static long getCacheSize(Context context) {
        return sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
    }

    /**
     * A null or missing folder counts as 0, which covers getExternalCacheDir returning null when
     * external storage is unavailable.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, so such a folder adds 0 to the total.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * "0B", "512B", "1.50KB", "2.00MB", "1.00GB".
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double size = bytes;
        int unit = -1;
        // Divides by 1024 until the value is under 1024 or the unit reaches GB. For example,
        // 1,572,864 bytes becomes 1.50 after two steps, giving "1.50MB"; sizes beyond GB stay in
        // GB, so 2^41 bytes gives "2048.00GB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }
}
