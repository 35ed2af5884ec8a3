/*
 * Extends the androidx FileProvider only to hand out content URIs under this app's own authority,
 * which is derived from its package name.
 */
package com.velrodor.taf.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * The app's file provider (authority "<package>.taf.fileprovider", paths in res/xml/taf_file_paths.xml).
 */
public class FileProvider extends androidx.core.content.FileProvider {

    public static Uri getUriForFile(Context context, File file) {
        return getUriForFile(context, context.getPackageName() + ".taf.fileprovider", file);
    }
}
