/*
 * Row model for the settings list, built from a row code.
 */
package com.velrodor.settings;

/**
 * 设置页的一行：code决定标题和样式（见SettingsAdapter）
 */
public class SiteStatus {
    /**
     * Fixed once built, because the row's title and style depend on it.
     */
    public final int code;
    /** 行附带的数值，如缓存大小 */
    public long timeStamp;

    public SiteStatus(int code) {
        this.code = code;
    }
}
