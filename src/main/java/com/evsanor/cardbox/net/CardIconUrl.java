package com.evsanor.cardbox.net;

import android.text.TextUtils;

import com.fennovik.common.net.conn.ConnInfo;

/**
 * Turns relative icon paths into absolute URLs using a prefix set at runtime.
 */
public class CardIconUrl {

    // until the card settings arrive: the system site (server type 204) of the site table
    public static String IMAGE_IP_ADDRESS = ConnInfo.newConnectionInfoSockePost(204, "", false).getServerInfo().getAddress();

    /**
     * 获取图片的url地址
     * @param iconUrl
     * @return
     */
    public static String getImageUrl(String iconUrl) {
        // Local file references are returned unchanged.
        if (!TextUtils.isEmpty(iconUrl) && iconUrl.contains("file:")) {
            return iconUrl;
        }
        // Null or empty input comes back as is; any value containing "http" is treated as already
        // absolute.
        if (TextUtils.isEmpty(iconUrl) || iconUrl.contains("http")) {
            return iconUrl;
        }
        // A path such as "/a.png" is appended directly, so it needs its own leading slash.
        return IMAGE_IP_ADDRESS + iconUrl;
    }

    public static void setImageIpAddress(String ipAddress) {
        IMAGE_IP_ADDRESS = ipAddress;
    }

}
