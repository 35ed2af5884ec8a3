/*
 * Three consecutive int codes, 0 to 2, kept as constants on a final class with no instance state.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

/**
 * 用于区分视频显示的类型
 */
public final class E_Multimedia_Style implements Serializable {
    /**
     * 大视频
     */
    public static final int _EMS_BIG_VIDEO = 0;
    /**
     * 小视频
     */
    public static final int _EMS_SMALL_VIDEO = 1;

    public static final int _EMS_CONCERN_UPDATE = 2;

    public E_Multimedia_Style() {
    }
}
