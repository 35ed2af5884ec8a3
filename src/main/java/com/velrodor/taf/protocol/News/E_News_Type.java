/*
 * Integer codes for news item types, kept as constants on a final class with no instance state.
 * The codes cover 0 to 21 without gaps, although 4 is declared after 5.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

public final class E_News_Type implements Serializable {

    /**
     * Zero also matches Java's default for an unset int field, so an unassigned type reads as this
     * one.
     */
    public static final int _ENT_NEWS = 0;
    public static final int _ENT_NOTICE = 1;
    public static final int _ENT_REPORT = 2;
    public static final int _ENT_MEDIA = 3;
    public static final int _ENT_INTERACTIVE = 5;

    /**
     * This is declared after 5 but fills the numeric gap between 3 and 5.
     */
    public static final int _ENT_RESEARCH = 4;

    public static final int _ENT_DUUNOTE = 6;

    public static final int _ENT_DUUTWEET = 7;

    public static final int _ENT_DUUCOMMENT = 8;

    public static final int _ENT_DUUEXPRESS = 9;
    public static final int _ENT_DUUVIDEO = 10;

    public static final int _ENT_DUUNIUGROUP = 11;

    public static final int _ENT_AD = 12;

    public static final int _ENT_STOCKPOOL = 13;

    public static final int _ENT_DDULIVE = 14;

    public static final int _ENT_EDITORPART = 15;

    public static final int _ENT_HOTSTOCK = 16;

    public static final int _ENT_COLNEWS = 17;

    public static final int _ENT_DANYMICDATA = 18;

    public static final int _ENT_VIPNEWS = 19;

    public static final int _ENT_TGVIPNEWS = 20;

    public static final int _ENT_PROTOCOL = 21;

    public E_News_Type() {
    }
}
