/*
 * Plain data holder for one stock's intraday chart, made of public fields only, with no logic.
 * Per-minute series, order book and ticks each sit in a group of arrays, and the order-book and
 * tick groups have a count field beside them. Whoever fills the object must set each group's
 * arrays and counts together.
 */
package lib.stock.chart.model;

import lib.stock.chart.data.ChartData;

/**
 * One stock's intraday (time-sharing) chart: the day's figures, the per-minute series, the
 * order book, the ticks and the price/volume range the chart is drawn in.
 */
public class TimeSharingInfo {
    /**
     * Filled and read by other code; nothing here checks it against the array lengths.
     */
    public int wFSDataCount;
    public int[] dwTime_s;
    public ChartData nZjcj;
    public ChartData nZd;
    public ChartData nZdf;
    public ChartData nJrkp;
    public ChartData nZrsp;
    public ChartData nMaxVol;
    public ChartData iHSL;
    public ChartData nZgcj;
    public ChartData nZdcj;
    public ChartData nCjje;
    public ChartData nSelp;
    public ChartData nBuyp;
    public ChartData iZSZ;
    public ChartData iSYL;
    public ChartData nZf;
    public ChartData iLTP;

    // per minute: price, change %, volume, amount, average price
    public ChartData[] nZjcj_s;
    public ChartData[] nZdf_s;
    public ChartData[] nCjss_s;
    public ChartData[] nCjje_s;
    public ChartData[] nCjjj_s;

    // order book (sell/buy prices and volumes)
    public int wMMFADataCount;
    public int[] nSjg_s;
    public int[] nSsl_s;
    public int[] nBjg_s;
    public int[] nBsl_s;

    // ticks
    public int wFBDataCount;
    public int[] dwFBTime_s;
    public int[] nFBZjcj_s;
    public int[] nFBCjss_s;

    // chart range
    public ChartData maxPriceF = new ChartData();
    public ChartData minPriceF = new ChartData();
    public ChartData maxCjssF;
    public ChartData minCjssF;
}
