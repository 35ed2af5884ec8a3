/*
 * Integer codes for video states, kept as constants on a final class with no instance state; the
 * codes run 0 to 4 with no gaps.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

public final class E_Multimedia_status implements Serializable {
    /**
     * 直播
     */
    public static final int _EMS_VIDEO_LIVE = 0;
    /**
     * 预告
     */
    public static final int _EMS_VIDEO_NOTICE = 1;
    /**
     * 转码
     */
    public static final int _EMS_VIDEO_TRANSCODING = 2;


    public static final int _EMS_VIDEO_REPLAY = 3;

    public static final int _EMS_VIDEO_SHORT = 4;


    public E_Multimedia_status() {
    }
}
