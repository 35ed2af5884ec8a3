/*
 * File helpers for preparing an upload. readBytes loads a file and falls back to an empty array.
 * compress re-encodes an image as JPEG at falling quality until it fits a byte limit.
 */
package com.velrodor.app.info;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velrodor.taf.util.FileIo;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * File helpers for uploads (head photo).
 */
public final class FileUtils {

    /** Whole file, or an empty array when it cannot be read. */
    public static byte[] readBytes(Context context, File file) {
        byte[] data = FileIo.readBytes(file, Long.MAX_VALUE);
        // Callers get an empty array rather than null on failure, so they can check length alone.
        return data != null ? data : new byte[0];
    }

    /** Re-encodes an image as JPEG, lowering quality until it fits maxBytes; the input if not an image. */
    public static byte[] compress(Context context, byte[] image, long maxBytes) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
        if (bitmap == null) {
            // Bytes that do not decode as an image are returned unchanged.
            return image;
        }
        byte[] out = image;
        // If the input already fits, the loop never runs and the original bytes are returned even
        // if they are not JPEG. Otherwise it tries quality 90, 80 and so on down to 10 and stops
        // at the first result that fits. After 10 it returns that last result even if it is still
        // too large.
        for (int quality = 90; quality > 0 && out.length > maxBytes; quality -= 10) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            out = os.toByteArray();
        }
        return out;
    }
}
