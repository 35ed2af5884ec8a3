/*
 * File Uris resolve straight to their path. Content Uris are resolved by querying the provider's
 * DATA column and reading only the first row. Any other scheme, or a query with no rows, gives
 * null.
 */
package com.selmelin.ddwtl.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 选择文件返回的 Uri 换成本地文件路径；取不到时为 null
 */
public class UriPathResolver {

    public static String getPath(Context context, Uri uri) {
        // Calling equalsIgnoreCase on the constant handles a null scheme, which then ends in the
        // final null.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                } finally {
                    // The cursor is closed in finally, even when the method returns from inside
                    // the try.
                    cursor.close();
                }
            }
        }
        return null;
    }
}
