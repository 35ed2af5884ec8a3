/*
 * Returns a per-install identifier, computed at most once per process into the static cachedId. It
 * first reads stored bytes from the app's files directory, falling back to a backup under
 * ContextUtil.getRootDir(), and hex-encodes them. When that yields null, it hashes build
 * properties, the Android ID, a MAC read from sysfs, random fillers, a UUID and clock readings
 * with SHA-1. It then saves the digest to both files and reads it back. Any exception leaves
 * cachedId null, so the next call tries again.
 */
package com.velrodor.taf.login;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.velrodor.taf.util.ContextUtil;
import com.velrodor.taf.util.FileIo;
import com.velrodor.taf.util.HexUtil;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.UUID;

/**
 * 终端识别码 与服务端通信过程中使用
 */
public final class DeviceId {

    private static String cachedId = null;

    public static String getDeviceId(final Context context) {
        if (cachedId == null) {
            try {
                cachedId = readId(context);
            } catch (Exception e) {
                cachedId = null;
            }
            if (cachedId == null) {
                String m = Build.MANUFACTURER;
                if (m == null) {
                    m = "";
                }
                String p = Build.PRODUCT;
                if (p == null) {
                    p = "";
                }
                String mf = Build.MODEL;
                if (mf == null) {
                    mf = "";
                }
                String s = Build.SERIAL;
                // An empty serial or the literal "unknown" is replaced with 32 random bits in hex.
                if (TextUtils.isEmpty(s) || s.equals("unknown")) {
                    s = new BigInteger(32, new SecureRandom()).toString(16);
                }
                // 底层SDK版本号
                String ss = String.valueOf(Build.VERSION.SDK_INT);
                String aId = null;
                try {
                    aId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                }
                // The Android ID is rejected when empty, shorter than 16 characters, or equal to
                // one fixed value, and is replaced with 64 random bits.
                if (TextUtils.isEmpty(aId) || aId.equals("9774d56d682e549c") || aId.length() < 16) {
                    // 无法获取Android ID时，用随机64位bit数生成的16进制字符串
                    aId = new BigInteger(64, new SecureRandom()).toString(16);
                }
                String telephonyDeviceId = "";
                if (TextUtils.isEmpty(telephonyDeviceId)) {
                    // 无法获取设备ID时，用随机64位bit数生成的16进制字符串
                    telephonyDeviceId = new BigInteger(64, new SecureRandom()).toString(16);
                }
                String mac = getMacAddress();
                if (TextUtils.isEmpty(mac)) {
                    mac = new BigInteger(64, new SecureRandom()).toString(16);
                }
                // The UUID, random fillers and clock readings make each generated digest differ
                // even on the same device, so the ID stays stable only through the saved files.
                String guid = UUID.randomUUID().toString();
                String ela = String.valueOf(SystemClock.elapsedRealtime());
                String du = String.valueOf(SystemClock.uptimeMillis());
                try {
                    MessageDigest md = MessageDigest.getInstance("SHA-1");
                    md.update(m.getBytes());
                    md.update(p.getBytes());
                    md.update(mf.getBytes());
                    md.update(s.getBytes());
                    md.update(ss.getBytes());
                    md.update(aId.getBytes());
                    md.update(telephonyDeviceId.getBytes());
                    md.update(mac.getBytes());
                    md.update(guid.getBytes());
                    md.update(ela.getBytes());
                    md.update(du.getBytes());
                    byte[] did = md.digest();
                    saveId(context, did);
                    // The cached value is taken from the files just written, through readId's hex
                    // encoding.
                    cachedId = readId(context);
                } catch (Exception e) {
                }
            }
        }
        return cachedId;
    }

    /**
     * Returns the raw contents of wlan0's sysfs address file, or of eth0's when wlan0 gives
     * nothing, reading up to 1024 bytes, and returns an empty string if neither gives bytes.
     */
    private static String getMacAddress() {
        String result = "";
        byte[] buf = FileIo.readBytes(new File("/sys/class/net/wlan0/address"), 1024L);
        if (buf == null || buf.length == 0) {
            // 读不到 wlan0 时改读 eth0
            buf = FileIo.readBytes(new File("/sys/class/net/eth0/address"), 1024L);
        }
        if (buf != null && buf.length > 0) {
            result = new String(buf);
        }
        return result;
    }

    /**
     * Creates the com.velrodor.taf subdirectory under the app's files dir if it is absent, as a
     * side effect of the lookup.
     */
    private static File getStoreFile(final Context context) {
        File dir = new File(context.getFilesDir(), "com.velrodor.taf");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "taf_local.dat");
    }

    /**
     * The backup name includes the package name, so apps sharing the root directory keep separate
     * backups.
     */
    private static File getBackupFile(final Context context) {
        File dir = new File(ContextUtil.getRootDir(), "com.velrodor.taf");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, context.getPackageName() + ".local");
    }

    /**
     * Writes the same bytes to the primary file first, then to the backup.
     */
    private static void saveId(final Context context, final byte[] data) throws IOException {
        FileIo.writeBytes(data, getStoreFile(context));
        FileIo.writeBytes(data, getBackupFile(context));
    }

    private static String readId(Context context) throws IOException {
        File storeFile = getStoreFile(context);
        byte[] data = null;
        if (storeFile.exists()) {
            data = FileIo.readBytes(storeFile, 1024L);
        }
        // The backup is consulted only when the primary file is missing or gives no bytes.
        if (data == null || data.length == 0) {
            File backupFile = getBackupFile(context);
            if (backupFile.exists()) {
                data = FileIo.readBytes(backupFile, 1024L);
            }
        }
        return HexUtil.toHex(data);
    }
}
