/*
 * Small blocking helpers for files and streams. read and write throw IOException, while
 * readBytes(File) and writeBytes turn every failure into null or false. The streams these methods
 * open are closed through closeQuietly.
 */
package com.velrodor.taf.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File and stream helpers. read/write throw; readBytes(File)/writeBytes swallow errors and answer
 * null/false.
 */
public final class FileIo {

    /**
     * Reads at most max bytes of the file.
     */
    public static byte[] read(File file, long max) throws IOException {
        InputStream is = new FileInputStream(file);
        try {
            // A file longer than max is cut off at max bytes without an error.
            return readBytes(is, max);
        } finally {
            closeQuietly(is);
        }
    }

    /**
     * Replaces the file's content, creating its parent directories.
     */
    public static void write(byte[] data, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is ignored. If the directories still cannot be created, opening
            // the FileOutputStream fails instead.
            parent.mkdirs();
        }
        OutputStream os = new FileOutputStream(file);
        try {
            os.write(data);
        } finally {
            // Errors while closing are swallowed; only errors from opening and writing reach the
            // caller.
            closeQuietly(os);
        }
    }

    /**
     * null when the file is missing or unreadable.
     */
    public static byte[] readBytes(File file, long max) {
        try {
            // A directory gives null without an attempt to open it, the same as a missing path.
            return file.isFile() ? read(file, max) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean writeBytes(byte[] data, File file) {
        try {
            write(data, file);
            return true;
        } catch (Exception e) {
            // Catches every Exception, not just IOException, so a null array also gives false.
            return false;
        }
    }

    /**
     * Reads until the end of the stream or max bytes, whichever comes first.
     */
    public static byte[] readBytes(InputStream is, long max) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        long left = max;
        int n;
        // The cast cannot overflow because a chunk is never larger than 4096. For example, max
        // 10000 reads chunks of up to 4096, 4096 and 1808 bytes. A max of 0 or less returns an
        // empty array without reading.
        while (left > 0 && (n = is.read(buf, 0, (int) Math.min(buf.length, left))) != -1) {
            out.write(buf, 0, n);
            left -= n;
        }
        return out.toByteArray();
    }

    public static void copy(InputStream is, OutputStream os) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        // Copies until the end of the stream and leaves both streams open; flushing and closing
        // are up to the caller.
        while ((n = is.read(buf)) != -1) {
            os.write(buf, 0, n);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }
}
