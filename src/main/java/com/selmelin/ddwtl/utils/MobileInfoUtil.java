/*
 * Reads device identifiers: the Wi-Fi MAC address, the first IPv4 address, the IMEI and the line
 * number. getMobileMAC chooses a MAC strategy by Android version, and the strategies fall back to
 * one another. Some failure paths end in ERROR_MAC_STR and others in an empty string. getInstant
 * caches a WifiManager in a static field that the low-version path and getStartWifiEnabled reuse.
 * The IMEI and phone number readers need READ_PHONE_STATE and request it when it is missing.
 */
package com.selmelin.ddwtl.utils;

import android.support.annotation.NonNull;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * 手机信息
 */

public class MobileInfoUtil {
    /**
     * 获取失败时返回的默认mac地址
     */
    public static final String ERROR_MAC_STR = "02:00:00:00:00:00";
    /**
     * Set lazily by getInstant, which getMobileMAC also calls, and kept for the process;
     * getStartWifiEnabled uses it without a null check.
     */
    public static WifiManager mWifiManager;

    @NonNull
    public static String getAndroidLowVersionMac(WifiManager wifi) {
        // An exception, including one from a null WifiInfo, and an empty or null address all end
        // in ERROR_MAC_STR, so this method never returns an empty string.
        String mac = ERROR_MAC_STR;
        try {
            WifiInfo info = wifi.getConnectionInfo();
            mac = info.getMacAddress();
            if (TextUtils.isEmpty(mac)) {
                mac = ERROR_MAC_STR;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("mac", "get android low version mac error:" + e.getMessage());
            mac = ERROR_MAC_STR;
        }
        return mac;
    }


    public static String getMobileMAC(Context context) {
        String mac = ERROR_MAC_STR;
        mWifiManager = getInstant(context);
        // Android 7.0 and later read wlan0 through NetworkInterface, 6.x reads sysfs, and older
        // versions ask WifiManager. The getInstant call above only matters for that last branch.
        // On 7.0 and later a failure yields "" rather than ERROR_MAC_STR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mac = getMacFromHardware();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mac = getAndroidHighVersionMac();
        } else {
            mac = getAndroidLowVersionMac(mWifiManager);
        }
        return mac;
    }


    public static WifiManager getInstant(Context context) {
        // Once a WifiManager is cached, later calls ignore their context argument.
        if (mWifiManager == null) {
            mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        }
        return mWifiManager;
    }

    /**
     * Requires mWifiManager to be set by getInstant or getMobileMAC first. It only asks to turn
     * Wi-Fi on when it is off and does not check the result.
     */
    public static void getStartWifiEnabled() {
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
    }

    public static String getAndroidHighVersionMac() {
        String macSerial = "";
        try {
            // Runs cat as a separate process and keeps only the first line, trimmed; an exception
            // or no output leaves macSerial empty.
            Process process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String line = "";
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    macSerial = line.trim();// 去空格
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fallback reads eth0's address from sysfs, uppercases it and keeps 17 characters, the
        // length of six hex pairs and five colons. A line "aa:bb:cc:dd:ee:ff" plus a newline
        // becomes "AA:BB:CC:DD:EE:FF". A shorter or missing file throws and drops through to
        // getAndroidVersion7MAC.
        if (macSerial == null || "".equals(macSerial)) {
            try {
                return loadFileAsString("/sys/class/net/eth0/address")
                        .toUpperCase().substring(0, 17);
            } catch (Exception e) {
                e.printStackTrace();
                return getAndroidVersion7MAC();
            }
        }

        return macSerial;
    }

    /**
     * 从wlan0网络接口获取MAC地址
     *
     * @return MAC地址，获取失败时返回默认mac地址
     */
    public static String getAndroidVersion7MAC() {
        // Returns ERROR_MAC_STR when no interface is named wlan0 or when enumeration throws, but
        // an empty string when wlan0 exists without a hardware address.
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0"))
                    continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // %02X prints each byte as two uppercase hex digits, treating negative bytes
                    // as unsigned, so 0x0A and (byte) 0xFF give "0A:" and "FF:". Six bytes build
                    // 18 characters, which removing the trailing colon cuts to 17.
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }

        } catch (Exception e) {
            Log.e("mac", "get android version 7.0 mac error:" + e.getMessage());
        }
        return ERROR_MAC_STR;
    }

    public static String loadFileAsString(String fileName) throws Exception {
        FileReader reader = new FileReader(fileName);
        String text = loadReaderAsString(reader);
        reader.close();
        return text;
    }

    public static String loadReaderAsString(Reader reader) throws Exception {

        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        // Reads in 4096-character chunks until read returns -1; a return of 0 appends nothing and
        // the loop continues.
        int readLength = reader.read(buffer);
        while (readLength >= 0) {
            builder.append(buffer, 0, readLength);
            readLength = reader.read(buffer);
        }
        return builder.toString();
    }

    //android 7.0及以上从wlan0网络接口获取mac地址
    public static String getMacFromHardware() {
        // Uses the same wlan0 lookup and formatting as getAndroidVersion7MAC, but every failure
        // here returns an empty string instead of ERROR_MAC_STR.
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();

                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02X:", b));
                }

                if (!TextUtils.isEmpty(res1)) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // 获取IP
    public static String getLocalIPAddress() throws SocketException {

        // Returns the first non-loopback IPv4 address in interface enumeration order, so with
        // several active interfaces the pick depends on that order. IPv6 addresses are skipped, ""
        // means none was found, and a SocketException from enumeration reaches the caller.
        for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
            NetworkInterface intf = en.nextElement();
            for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                InetAddress inetAddress = enumIpAddr.nextElement();
                if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                    return inetAddress.getHostAddress().toString();
                }
            }

        }
        return "";

    }

    /**
     * 获取IMEI码。
     *
     * @param activity 上下文件对象。
     */
    public static String getIMEI(Activity activity) {

        int permission = ContextCompat.checkSelfPermission(
                activity.getBaseContext(), Manifest.permission.READ_PHONE_STATE);
        // Without the permission it returns "" at once. On Android 6.0 and later it also asks the
        // user with request code 0; the answer arrives later through the activity's permission
        // result callback, so the caller must try again.
        if (permission == PackageManager.PERMISSION_GRANTED) {
            String imei = ((TelephonyManager) activity.getBaseContext()
                    .getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            // A null or empty device ID becomes "", so callers never receive null.
            imei = TextUtils.isEmpty(imei) ? "" : imei;
            Log.i("MOBILEINFO_UTIL", "execute getIMEI：" + imei);
            return imei;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
            }
        }
        return "";
    }

    /**
     * 获取手机号码
     * 最好不要用此方法，因为运营商并没有把手机号码写入手机，也就是说这个方法有可能获取不到，
     * 根据项目需求选择用不用此方法
     *
     * @param activity 上下文件对象。
     */
    public static String getPhoneNum(Activity activity) {

        int permission = ContextCompat.checkSelfPermission(
                activity.getBaseContext(), Manifest.permission.READ_PHONE_STATE);
        // Uses the same permission handling and request code 0 as getIMEI, so the two requests
        // cannot be told apart by their code.
        if (permission == PackageManager.PERMISSION_GRANTED) {
            String str = ((TelephonyManager) activity.getBaseContext()
                    .getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            str = TextUtils.isEmpty(str) ? "" : str;
            Log.i("MOBILEINFO_UTIL", "execute getPhoneNum：" + str);
            return str;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
            }
        }
        return "";
    }
}
