/*
 * Reads device identity and network details for the current Android device through platform system
 * services. The telephony getters check READ_PHONE_STATE on each call and return a default value
 * instead of throwing. The IP lookup checks ACCESS_NETWORK_STATE first. The MAC lookup scans the
 * network interfaces before it asks the Wi-Fi service. Every method is static and keeps no state
 * between calls, so each call queries the system again.
 */
package com.velrodor.common.setting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.velrodor.log.AppLog;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 设备Util类，提供获取设备相关信息的接口
 *
 */
public class DeviceUtil {

    /**
     * 获取设备的ID
     *
     * @param context 上下文
     * @return 设备的ID，当权限尚未开启的时候，返回空字符串
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // The empty string is also returned when the telephony service is unavailable, not only
        // when the permission is missing. The permission is checked on every call because it can
        // be revoked at run time.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return telephonyManager.getDeviceId();
        }
        return "";
    }

    /**
     * 获取设备的IMSI
     *
     * @param context 上下文
     * @return 设备的IMSI，当权限尚未开启的时候，返回空字符串
     */
    @SuppressLint("HardwareIds")
    public static String getSubscriberId(Context context) {
        // Same guard as getDeviceId: a missing service or an ungranted READ_PHONE_STATE yields an
        // empty string, and the telephony call is never made.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return telephonyManager.getSubscriberId();
        }
        return "";
    }

    /**
     * Walks every network interface and logs each one that has a hardware address. It returns the
     * MAC of the interface named wlan0 as colon-separated uppercase hex, or null if no such
     * interface has one. A SocketException from the enumeration propagates to the caller.
     */
    private static String getMacFromInterfaces(Context context) throws SocketException {
        String macAddress = null;
        Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
        while (networkInterfaceEnumeration.hasMoreElements()) {
            NetworkInterface networkInterface = networkInterfaceEnumeration.nextElement();
            byte[] macBytes = networkInterface.getHardwareAddress();
            if (macBytes != null && macBytes.length != 0) {
                StringBuilder buffer = new StringBuilder();
                for (byte b : macBytes) {
                    // %02X prints a byte as two unsigned hex digits, so bytes 0x02 and 0xAB give
                    // "02:AB:" before the trailing colon is removed.
                    buffer.append(String.format("%02X:", b));
                }
                // Removes the separator left after the last byte, so "02:AB:" becomes "02:AB".
                if (buffer.length() > 0) {
                    buffer.deleteCharAt(buffer.length() - 1);
                }
                final String tmpMacAddress = buffer.toString();
                AppLog.debug(context, "UPDeviceUtil", "getMacAddress interfaceName = " + networkInterface.getName() + ", mac = " + tmpMacAddress);
                // The loop does not stop here, so if several interfaces matched, the last one in
                // enumeration order would win. All other interfaces are only logged.
                if (networkInterface.getName().equals("wlan0")) {
                    AppLog.debug(context, "UPDeviceUtil", "getMacAddress 获取到 Wifi 对应 wlan0 地址: " + tmpMacAddress);
                    macAddress = tmpMacAddress;
                }
            }
        }
        return macAddress;
    }

    /**
     * 获取Android设备上的IP地址
     *
     * @param context Context
     * @return IP地址
     */
    @SuppressLint("DefaultLocale")
    public static String getLocalIpAddress(Context context) {
        // Stays null when the service is missing or ACCESS_NETWORK_STATE is not granted, and the
        // method then returns null below.
        NetworkInfo network = null;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            network = connectivityManager.getActiveNetworkInfo();
        }
        if (network == null) {
            return null;
        }
        try {
            // On Wi-Fi the address comes from the Wi-Fi service. On any other active network type
            // the interfaces are scanned instead.
            if (network.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wm != null) {
                    // The int holds the IPv4 address with the first octet in its lowest byte, so
                    // 0x0101A8C0 unpacks to 192, 168, 1, 1. Each shift is masked with 0xff, so
                    // sign extension of the top byte has no effect. Parsing a dotted literal with
                    // getByName needs no name lookup and gives back the same address text.
                    int i = wm.getConnectionInfo().getIpAddress();
                    return InetAddress.getByName(String.format("%d.%d.%d.%d", (i & 0xff), (i >> 8 & 0xff), (i >> 16 & 0xff), (i >> 24 & 0xff))).getHostAddress();
                }
            } else {
                // Returns the first non-loopback IPv4 address found, in the order the interfaces
                // and their addresses are enumerated. IPv6 addresses are skipped.
                Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                for (; en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddress = intf.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddress.nextElement();
                        if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (IOException ex) {
        }
        // Reached when the Wi-Fi manager is missing, when no interface has a non-loopback IPv4
        // address, or after an IOException was caught.
        return null;
    }

    /**
     * 获取网卡的MAC地址
     *
     * @param context 上下文
     * @return 网卡的MAC地址
     */
    @SuppressLint("HardwareIds")
    public static String getMacAddress2(Context context) {
        String mac = null;
        // From API 23 the interface scan is tried first. Any exception there is only logged, so
        // the Wi-Fi fallback still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                mac = getMacFromInterfaces(context);
            } catch (Exception ex) {
                AppLog.debug(context, "UPDeviceUtil", "getMacAddress Android M 以上异常: " + ex.getMessage());
            }
        }
        // Catches both a null and an empty result, and is the only path taken below API 23.
        if (TextUtils.isEmpty(mac)) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                mac = wifiInfo.getMacAddress();
            }
        }
        return mac;
    }

    /**
     * 获取设备手机号
     *
     * @param context 上下文
     * @return 手机号
     */
    @SuppressLint("HardwareIds")
    public static String getPhoneNumber(Context context) {
        // Defaults to empty when the service is missing or READ_PHONE_STATE is not granted.
        // Otherwise the telephony value is returned unchanged.
        String phone = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            phone = telephonyManager.getLine1Number();
        }
        return phone;
    }

    /**
     * 获取设备SIM卡序列号
     *
     * @param context 上下文
     * @return SIM卡序列号
     */
    @SuppressLint("HardwareIds")
    public static String getSimSerialNumber(Context context) {
        // Same permission guard and empty default as getPhoneNumber.
        String id = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            id = telephonyManager.getSimSerialNumber();
        }
        return id;
    }
}
