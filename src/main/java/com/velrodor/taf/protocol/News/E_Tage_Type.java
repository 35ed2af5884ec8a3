/*
 * Integer codes for tag types, kept as constants on a final class with no instance state; the
 * codes run 0 to 17 without gaps.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

public final class E_Tage_Type implements Serializable {
    public static final int _ETT_NEWS = 0;
    public static final int _ETT_NOTICE = 1;
    public static final int _ETT_RESEARCH = 2;
    public static final int _ETT_RESEARCH_CHANGE = 3;
    public static final int _ETT_COLUM = 4;
    public static final int _ETT_PRODUCT = 5;
    public static final int _ETT_NOTICE_TYPE = 6;

    /**
     * Codes 7 to 9 have HK in their names and follow 6 directly, so the numbering stays
     * continuous.
     */
    public static final int _ETT_HK_NOTICE_TYPE = 7;

    public static final int _ETT_HK_RESEARCH = 8;

    public static final int _ETT_HK_IMPNEWS = 9;

    /**
     * Codes 10 to 17 continue the same run, so a new tag type would take 18.
     */
    public static final int _ETT_DDUNOTTYPE = 10;
    public static final int _ETT_MEDIACOLTYPE = 11;
    public static final int _ETT_DDU_TEACHER = 12;
    public static final int _ETT_MEDIACOL_BIGTYPE = 13;
    public static final int _ETT_HAS_DP = 14;
    public static final int _ETT_YQ_IMPACT = 15;
    public static final int _ETT_CMS_COLID = 16;
    public static final int _ETT_CUSTOM_WORD = 17;

    public E_Tage_Type() {
    }
}
