/*
 * Immutable record of one upgrade offer, with all fields public and final.
 */
package com.velrodor.k.config.upgrade;

/**
 * 版本更新信息
 */
public class UpgradeInfo {
    // 是否强制更新
    public final boolean forced;
    // H5类型，App更新时为空
    public final String h5;
    public final String url;
    public final long size;
    public final String md5;
    public final long verCode;
    public final String verName;
    public final String title;
    public final String desc;
    // 0 App更新，1 H5更新
    public final int type;

    /**
     * Parameters follow field order. Several Strings sit side by side, so swapped arguments
     * compile without error, and no value is checked.
     */
    public UpgradeInfo(boolean forced, String h5, String url, long size, String md5, long verCode,
                       String verName, String title, String desc, int type) {
        this.forced = forced;
        this.h5 = h5;
        this.url = url;
        this.size = size;
        this.md5 = md5;
        this.verCode = verCode;
        this.verName = verName;
        this.title = title;
        this.desc = desc;
        this.type = type;
    }
}
