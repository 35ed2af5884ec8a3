/*
 * Integer codes for request key kinds, kept as constants on a final class with no instance state.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

public final class E_Reqkey_Type implements Serializable {

    /**
     * Zero is also Java's default for an unset int, so a key kind that was never assigned reads as
     * this one.
     */
    public static final int _ERT_NOTICE = 0;
    public static final int _ERT_RESEARCH_REPORT = 1;
    public static final int _ERT_DEEP_RESEARCH = 2;
    public static final int _ERT_STOCK_CODE = 3;
    public static final int _ERT_MARKERT_TYPE = 4;
    public static final int _ERT_INDUSTRY = 5;
    public static final int _ERT_CONCERN = 6;
    public static final int _ERT_AREA = 7;
    public static final int _ERT_FUND = 8;
    public static final int _ERT_FUTURE = 9;
    public static final int _ERT_THEME = 10;
    public static final int _ERT_CHOICE_TYPE = 11;
    public static final int _ERT_NOTICE_TYPE_LIST = 12;
    public static final int _ERT_TGEDITOR = 13;
    public static final int _ERT_TGCOLUM_TYPE = 14;
    /**
     * The codes run 0 to 14 without gaps and then jump to 50, which leaves 15 to 49 unassigned.
     */
    public static final int _ERT_NOPAID = 50;//未付费标识

    public E_Reqkey_Type() {
    }
}
