/*
 * Plain data holder that extends QuoteBase with the pool fields and the extra quote and model
 * values. It has no methods, so all parsing and sorting happen in the code that fills and reads
 * it.
 */
package com.velrodor.common.market.model;

import com.velrodor.market.model.QuoteBase;

/**
 * One stock of a FuPan (market review) list: the pool data the server sends, plus the quote
 * fields filled from the market data cache and used for sorting.
 */
public class StockItem extends QuoteBase {
    /** turnover as a fraction */
    public double turnover;
    /** consecutive limit-up boards */
    public int continueBoard;
    /** number of times the board opened */
    public int detailNum;
    /** first and last time the limit was hit (hhmmss) */
    public int firstZdTime;
    public int lastZdTime;
    /** volume sealed at the limit at the last hit */
    public long lastZdtVolume;
    /** limit-up days and one-word boards in the period */
    public int zdtNum;
    public int oneNum;
    /** longest run of consecutive boards (new stocks) */
    public int maxContinuousBoard;

    /**
     * Quote and model values filled later from the market cache. Until then they hold 0, which
     * sorts the same as a real zero.
     */
    public double riseSpeed;
    public double volumeRatio;
    public double turnoverRate;
    public double expectHighOpen;
    public double indicatorChange;
    public double dealAmount;
    public double mainNetInflow;
    public double modelVolumeRatio;
    public double modelBoardRate;
    public double modelNoRiseRate;
    public double volumeRatioSupport;
    public double turnoverSupport;
}
