/*
 * Reads device identifiers: the IMEI, the phone number, an IPv4 address and a MAC address. The two
 * phone reads first check READ_PHONE_STATE. If it is missing they request it on API 23 and above
 * and return "" for that call, so the caller has to ask again once the permission is granted.
 * getMac picks a strategy by SDK level, and each strategy falls back either to "" or to a fixed
 * default address rather than throwing. A WifiManager is cached in a static field the first time
 * getMac runs.
 */
package com.selmelin.ddwtl.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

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

public class DeviceInfoUtil {
    /**
     * Set from the first Context passed to getMac; later contexts are ignored once it is non-null.
     */
    private static WifiManager wifiManager;

    /**
     * 获取IMEI
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Activity activity) {
        String imei = "";
        if (ContextCompat.checkSelfPermission(activity.getBaseContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) activity.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId can return null, which the check below turns into "".
            imei = telephonyManager.getDeviceId();
            if (TextUtils.isEmpty(imei)) {
                imei = "";
            }
            Log.i("MOBILEINFO_UTIL", "execute getIMEI：" + imei);
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // Request code 0 goes to the activity's permission callback; this call still
                // returns "".
                activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
            }
        }
        return imei;
    }

    public static String getMac(Context context) {
        // Fetched on every path, although only the lowest branch uses it.
        wifiManager = getWifiManager(context);
        // For example, API 24 uses getWlanMac, API 23 uses readMacAddress and API 22 uses
        // getConnectionMac.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {   //7.0以上
            return getWlanMac();
        } else if ((android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) && (android.os.Build.VERSION.SDK_INT >= 23)) {
            return readMacAddress();
        } else {                      //6.0以下
            return getConnectionMac(wifiManager);
        }
    }

    /**
     * 获取IP
     */
    public static String getIpAddress() throws SocketException {
        // Returns the first non-loopback IPv4 address in interface enumeration order, or "" if
        // there is none; a SocketException from listing the interfaces propagates.
        Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
        while (nis.hasMoreElements()) {
            NetworkInterface ni = nis.nextElement();
            Enumeration<InetAddress> ias = ni.getInetAddresses();
            while (ias.hasMoreElements()) {
                InetAddress ia = ias.nextElement();
                if (!(ia instanceof Inet4Address) || ia.isLoopbackAddress()) {
                    continue;
                }// ignore ipv6
                return ia.getHostAddress().toString();
            }
        }
        return "";

    }

    public static String getWlanMac() {
        String macAddress = null;
        StringBuilder buf;
        try {
            List<NetworkInterface> nis = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : nis) {
                // Only the interface named wlan0, compared case-insensitively, is used; the first
                // match ends the loop.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                // A wlan0 with no hardware address returns "" at once, without trying other
                // interfaces.
                if (macBytes == null) {
                    return "";
                }

                buf = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon, so bytes 0x0A and
                    // 0xFF give "0A:FF:"; the trailing colon is then removed, giving "0A:FF".
                    buf.append(String.format("%02X:", b));
                }
                if (!TextUtils.isEmpty(buf)) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                macAddress = buf.toString();
                break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached with null when no wlan0 exists or an exception was caught, and in both cases the
        // result is "".
        if (macAddress == null) {
            macAddress = "";
        }
        return macAddress;
    }

    /**
     * Same scan as getWlanMac, but a missing wlan0 or an error yields the fixed default address; a
     * wlan0 with no hardware address still yields "".
     */
    public static String getWlanMacOrDefault() {

        String strMacAddr = null;
        try {
            List<NetworkInterface> nis = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : nis) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder buf = new StringBuilder();
                for (byte b : macBytes) {
                    buf.append(String.format("%02X:", b));
                }
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                strMacAddr = buf.toString();
                break;
            }
        } catch (Exception e) {
            Log.e("mac", "get android version 7.0 mac error:" + e.getMessage());
        }
        if (strMacAddr == null) {
            strMacAddr = "02:00:00:00:00:00";
        }
        return strMacAddr;
    }

    /**
     * Lazily creates the WifiManager once and reuses it afterwards.
     */
    private static WifiManager getWifiManager(Context context) {
        if (null == wifiManager) {
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        }
        return wifiManager;
    }

    public static String readMacAddress() {
        String address = "";
        try {
            // Runs cat in a subprocess; the first line it prints, trimmed, becomes the address.
            Process process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String line = "";
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    address = line.trim();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the sysfs read gives nothing, the eth0 file is upper-cased and cut to 17
        // characters, the length of six colon-separated hex pairs, which also drops the trailing
        // newline. A missing or shorter file makes substring or readFile throw, and then
        // getWlanMacOrDefault is used.
        if (address == null || "".equals(address)) {
            try {
                address = readFile("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
            } catch (Exception e) {
                e.printStackTrace();
                address = getWlanMacOrDefault();
            }
        }
        return address;
    }

    @SuppressLint("MissingPermission")
    public static String getPhoneNumber(Activity activity) {
        String phoneNum = "";
        if (ContextCompat.checkSelfPermission(activity.getBaseContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) activity.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
            // getLine1Number can be null or empty, and both become "".
            phoneNum = telephonyManager.getLine1Number();
            if (TextUtils.isEmpty(phoneNum)) {
                phoneNum = "";
            }
            Log.i("MOBILEINFO_UTIL", "execute getPhoneNum：" + phoneNum);
        } else {
            // Same permission request as getImei: request code 0, and "" is returned for this
            // call.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
            }
        }
        return phoneNum;
    }

    @NonNull
    private static String getConnectionMac(WifiManager wifiManager) {
        String mac = "";
        try {
            WifiInfo info;
            info = wifiManager.getConnectionInfo();
            mac = info.getMacAddress();
            if (TextUtils.isEmpty(mac)) {
                mac = "02:00:00:00:00:00";
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("mac", "get android low version mac error:" + e.getMessage());
            mac = "02:00:00:00:00:00";
        }
        return mac;
    }

    public static String readFile(String filename) throws Exception {
        // The reader is closed only after readAll returns normally.
        FileReader fileReader = new FileReader(filename);
        String fileText = readAll(fileReader);
        fileReader.close();
        return fileText;
    }

    public static String readAll(Reader reader) throws Exception {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[4096];
        int size;
        // Reads in 4096-char chunks until read returns -1 and keeps everything, including any
        // trailing newline.
        while ((size = reader.read(buf)) >= 0) {
            sb.append(buf, 0, size);
        }
        return sb.toString();
    }
}
