/*
 * Finds a downloaded APK whose MD5 matches an expected hash and opens the system installer for it.
 * getApkDir supplies the "upgrade" folder under the app's internal files directory. tryInstall
 * hashes each regular file there with fileMd5 and passes the first match to install. install
 * launches the installer through a FileProvider content URI. No state is kept between calls.
 */
package com.velrodor.upgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 安装包的下载目录、校验与安装
 */
public class UpgradeHelper {

    /**
     * 安装包下载目录
     */
    public static File getApkDir(Context context) {
        File dir = new File(context.getFilesDir(), "upgrade");
        // mkdirs returns false both when the folder already exists and when it cannot be created;
        // the result is ignored, so callers always get the File back.
        dir.mkdirs();
        return dir;
    }

    /**
     * 已下载的安装包与md5一致时直接安装
     *
     * @return 是否已开始安装
     */
    public static boolean tryInstall(Context context, String md5) {
        if (TextUtils.isEmpty(md5)) {
            return false;
        }
        // listFiles returns null when the folder is missing or unreadable, which is why the loop
        // is guarded.
        File[] files = getApkDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                // The comparison ignores case, so an expected hash given in uppercase still
                // matches the lowercase hex from fileMd5. A null hash from a read failure never
                // matches, and the first matching file wins.
                if (file.isFile() && md5.equalsIgnoreCase(fileMd5(file))) {
                    install(context, file);
                    return true;
                }
            }
        }
        return false;
    }

    public static void install(Context context, File apk) {
        // The authority is the package name plus ".upgrade.fileprovider" and must equal the
        // provider authority declared in the manifest. FileProvider rejects files outside its
        // configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".upgrade.fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK is needed because the
        // caller's Context may not be an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String fileMd5(File file) {
        try (InputStream is = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            // The loop ends when read returns 0 or -1.
            while ((n = is.read(buf)) > 0) {
                digest.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two lowercase hex digits, so a complete digest is 32
                // characters long.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any I/O or digest failure yields null, which tryInstall treats as no match.
            return null;
        }
    }
}
