/*
 * Exposes one mutable Rect through a public static field, so callers can reuse that instance
 * instead of allocating their own.
 */
package com.velrodor.sdk.marketui.chart;

import android.graphics.DashPathEffect;
import android.graphics.Path;
import android.graphics.Rect;

/**
 * 图表常量
 */
public final class ChartConstants {
    /**
     * Rect缓存
     */
    public static final Rect tempRect = new Rect();

    static {
        // 虚线效果与Path，创建后未保存
        new DashPathEffect(new float[]{6f, 3f, 6f, 4f}, 4);
        new Path();
    }
}
