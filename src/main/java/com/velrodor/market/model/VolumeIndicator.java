package com.velrodor.market.model;

/**
 * 分时量比指标
 *
 */
public final class VolumeIndicator extends QuoteBase {

    /** 分时量比 */
    public double volumeRatio = 0.0;

    public String code;
    public int market;
    public String name;
    public double rankValue;
    public Object getItemSpacing() { return null; }
}
