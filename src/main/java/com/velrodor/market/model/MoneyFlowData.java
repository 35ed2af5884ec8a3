/*
 * Plain holder for one stock's money flow, with buy, sell, in, out and net amounts for each order
 * size.
 */
package com.velrodor.market.model;

/** Money flow of one stock: buy/sell amounts per order size and the net inflows. */
public class MoneyFlowData {
    /**
     * Every field starts at 0.0, and the net fields are stored as given rather than worked out
     * from the buy and sell fields.
     */
    public double bigBuy;
    public double bigIn;
    public double bigOut;
    public double bigSell;
    public double largeBuy;
    public double largeInflow;
    public double largeNet;
    public double largeOutflow;
    public double largeSell;
    public double mainNet;
    public double mediumBuy;
    public double mediumSell;
    public double midBuy;
    public double midIn;
    public double midOut;
    public double midSell;
    public double netInflow;
    public double retailBuy;
    public double retailNet;
    public double retailSell;
    public double smallBuy;
    public double smallIn;
    public double smallOut;
    public double smallSell;
    public double superBuy;
    public double superIn;
    public double superLargeBuy;
    public double superLargeInflow;
    public double superLargeOutflow;
    public double superLargeSell;
    public double superNet;
    public double superOut;
    public double superSell;
}
