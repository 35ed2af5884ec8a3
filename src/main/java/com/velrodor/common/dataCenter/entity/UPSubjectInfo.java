/*
 * Plain holder for one subject and its leading stocks; the NaN quote defaults make
 * ChangePercentFormatter.format show "--" until real values arrive.
 */
package com.velrodor.common.dataCenter.entity;

/**
 * 题材
 */
public class UPSubjectInfo {
    public String name;
    /** 上级题材名称 */
    public String secondTag;
    /** 驱动事件标题 */
    public String driveEventTitle;
    /** 驱动事件时间（毫秒） */
    public long driveEventTime;
    public String code;
    public int setCode;
    /** 涨幅（小数），没有行情时为NaN */
    public double changeRatio = Double.NaN;
    /** 涨额，没有行情时为NaN */
    public double changeValue = Double.NaN;
    /** 龙头股 */
    public UPSubjectStockInfo[] stockInfos;
}
