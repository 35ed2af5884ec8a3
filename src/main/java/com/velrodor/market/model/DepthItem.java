/*
 * Plain public-field holder for one row of a bond or fund detail list, carrying codes, dates,
 * price and volume bounds and status values.
 */
package com.velrodor.market.model;

/** One row of a bond/fund detail list (related code, issue and rate data). */
public class DepthItem {
    public String bdCode;
    public String code;
    public int date;
    public long endDate;
    public double highPrice;
    public int issueType;
    public double issueVolume;
    public double lowPrice;
    public int market;
    public int maxCount;
    public double maxPrice;
    public double maxVol;
    public double maxVolume;
    public int method;
    public double minCount;
    public double minPrice;
    public double minVol;
    public double minVolume;
    public String name;
    public double nshgVolume;
    /**
     * The only boxed number here, so price may be null while every primitive field defaults to
     * zero.
     */
    public Double price;
    public int pricingMethod;
    public int setCode;
    public double shgPrice;
    public long startDate;
    public int status;
    public String symbol;
    public int type;
    public double volume;
}
