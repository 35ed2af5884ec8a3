/*
 * Shared row type for stocks and blocks; the NaN defaults mark quotes not yet filled, which format
 * as "--".
 */
package com.velrodor.common.dataCenter.entity;

/**
 * 题材下的股票或板块（地域、行业）
 */
public class UPSubjectStockInfo {
    public String name;
    public String code;
    public int setCode;
    /** 涨幅（小数），没有行情时为NaN */
    public double changeRatio = Double.NaN;
    /** 涨额，没有行情时为NaN */
    public double changeValue = Double.NaN;
}
