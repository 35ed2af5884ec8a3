/*
 * Network type codes: 0 for unknown, 1 for Wi-Fi, and 2 to 6 for 2G to 6G, so each of those codes
 * matches its generation number.
 */
package com.velrodor.taf.protocol.Base;

import java.io.Serializable;

public final class ENETTYPE implements Serializable {

    public static final int _NET_UNKNOWN = 0;
    public static final int _NET_WIFI = 1;
    public static final int _NET_2G = 2;
    public static final int _NET_3G = 3;
    public static final int _NET_4G = 4;
    public static final int _NET_5G = 5;
    public static final int _NET_6G = 6;
}
