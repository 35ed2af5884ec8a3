package com.evsanor.cardbox.config;

import android.text.TextUtils;

import com.fennovik.common.net.conn.ConnInfo;

/**
 * 首页图标
 */
public class CardIconUrlUtil {

    /**
     * Host prepended to relative image paths; it can be replaced at runtime through
     * setImageIpAddress.
     */
    // until the card settings arrive: the system site (server type 204) of the site table
    public static String IMAGE_IP_ADDRESS = ConnInfo.newConnectionInfoSockePost(204, "", false).getServerInfo().getAddress();

    public static void setImageIpAddress(String ipAddress) {
        IMAGE_IP_ADDRESS = ipAddress;
    }

    /**
     * Paths containing "file:" or "http" are returned unchanged; any other non-empty path gets the
     * host prefix. For example, "/a.png" becomes IMAGE_IP_ADDRESS + "/a.png". Null or empty input
     * is returned as is.
     */
    public static String getImageUrl(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains("file:")){
            return imageUrl;
        }else if (!TextUtils.isEmpty(imageUrl) && !imageUrl.contains("http")) {
            return IMAGE_IP_ADDRESS + imageUrl;
        } else {
            return imageUrl;
        }
    }

}
