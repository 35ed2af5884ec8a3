/*
 * Integer codes for multimedia item types, kept as constants on a final class with no instance
 * state.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

public final class E_Multimedia_Type implements Serializable {
    /**
     * 图片
     */
    public static final int _EMT_PICTURE = 0;

    /**
     * Value 1 is unassigned, so the codes run 0 and then 2 to 7.
     */
    public static final int _EMT_FILE = 2;

    /**
     * 视频
     */
    public static final int _EMT_VIDE = 3;
    /**
     * 广告
     */
    public static final int _EMT_AD = 4;
    /**
     * 音频
     */
    public static final int _EMT_AUDIO = 5;
    /**
     * pdf
     */
    public static final int _EMT_PDF = 6;
    /**
     * html
     */
    public static final int _EMT_HTML = 7;

    public E_Multimedia_Type() {
    }
}
