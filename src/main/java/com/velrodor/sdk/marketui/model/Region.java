package com.velrodor.sdk.marketui.model;

/**
 * 图表区域信息
 */
public class Region {
    /**
     * 开始
     */
    public int startIndex;
    /**
     * 结束
     */
    public int endIndex;
    /**
     * 最小值
     */
    public double minValue;
    /**
     * 最大值
     */
    public double maxValue;
}
