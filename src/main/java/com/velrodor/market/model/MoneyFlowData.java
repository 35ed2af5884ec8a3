package com.velrodor.market.model;

public class MoneyFlowData {
    // <gen MoneyFlowData>
    public double bigBuy;
    public double bigIn;
    public double bigOut;
    public Void bigSell;
    public double largeBuy;
    public double largeInflow;
    public double largeNet;
    public Void largeOutflow;
    public double largeSell;
    public double mainNet;
    public double mediumBuy;
    public double mediumSell;
    public double midBuy;
    public double midIn;
    public double midOut;
    public Void midSell;
    public Void netInflow;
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
    public Void superLargeInflow;
    public Void superLargeOutflow;
    public double superLargeSell;
    public double superNet;
    public double superOut;
    public double superSell;
    // </gen MoneyFlowData>
}
