/*
 * A QuoteBase subclass that adds one volume ratio field.
 */
package com.velrodor.market.model;

/**
 * 分时量比指标
 *
 */
public final class VolumeIndicator extends QuoteBase {

    /** 分时量比 */
    public double volumeRatio = 0.0;

    public Object getItemSpacing() { return null; }
}
