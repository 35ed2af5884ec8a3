/*
 * Fetches a URL or takes raw bytes and writes them into a new file under the first external cache
 * directory, returning that file's canonical path or null. getFilePath runs the request
 * synchronously on the calling thread and hands a successful response to downloadToFile, while
 * saveBytes writes the bytes directly. Both name the file "temp" plus the current millisecond time
 * with a .jpg suffix, whatever the content is.
 */
package com.velrodor.k.cache;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.velrodor.taf.tls.HttpClient;
import com.velrodor.taf.tls.HttpRequest;
import com.velrodor.taf.tls.HttpResponse;
import com.velrodor.taf.util.FileIo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TempFiles {

    public static String getFilePath(Context context, String url) {
        HttpClient httpClient = HttpClient.getInstance();
        HttpResponse response = httpClient.execute(HttpRequest.create(url));
        // An unsuccessful response, a failed download or an exception from getCanonicalPath all
        // end in the null return below.
        if (response.isSuccessful()) {
            File tempFile = downloadToFile(context, response);
            if (tempFile != null) {
                try {
                    return tempFile.getCanonicalPath();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    public static String saveBytes(Context context, byte[] data) {
        File parentDir = ContextCompat.getExternalCacheDirs(context)[0];
        File tempFile = new File(parentDir, "temp" + System.currentTimeMillis() + ".jpg");
        FileIo.writeBytes(data, tempFile);
        try {
            return tempFile.getCanonicalPath();
        } catch (Exception ignored) {
        }
        return null;
    }

    private static File downloadToFile(Context context, HttpResponse response) {
        File parentDir = ContextCompat.getExternalCacheDirs(context)[0];
        File tempFile = new File(parentDir, "temp" + System.currentTimeMillis() + ".jpg");
        InputStream is = null;
        FileOutputStream os = null;
        try {
            is = response.getStream();
            os = new FileOutputStream(tempFile);
            FileIo.copy(is, os);
        } catch (IOException e) {
            return null;
        } finally {
            FileIo.closeQuietly(is);
            FileIo.closeQuietly(os);
        }
        return tempFile;
    }
}
