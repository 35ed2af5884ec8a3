/*
 * Named int codes 1 to 7 and 99, kept as plain constants that int fields such as stClientType can
 * be compared against.
 */
package com.velrodor.taf.protocol.CRM;

import java.io.Serializable;

public final class ClientType implements Serializable {
    public static final int _PC = 1;
    public static final int _APP = 2;
    public static final int _Web = 3;
    public static final int _H5 = 4;
    public static final int _TEACH_APP = 5;
    public static final int _ADVISOR_APP = 6;
    public static final int _HW_FAST_APP = 7;
    /**
     * No constant covers the values 8 to 98.
     */
    public static final int _Other = 99;
}
