/*
 * Has no behaviour: the values are plain public fields, with fSgCeil a float and the sizes, prices
 * and rates doubles, all 0 or null until something fills them.
 */
package com.velrodor.common.dataCenter.entity;

/**
 * 可转债申购信息，字段名与服务端一致（页面按此取值）
 */
public class UPNewBondSubScribe {
    public String sAppDate;
    public String sAppCode;
    public String sAppShortName;
    public String sSecMarPar;
    public String sCredLevel;
    public float fSgCeil;
    public String sSecCode;
    public String sSecShortName;
    public String sStockSecCode;
    public String sStockSecShortName;
    public String sStockSecMarPar;
    public double dIssSize;
    public double dConvPrice;
    public double dStockPrice;
    public double dPremiumRate;
    public double dBondMatu;
    public double dSyqx;
    public double dCurCoupRate;
}
