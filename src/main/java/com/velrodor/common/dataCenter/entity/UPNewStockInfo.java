/*
 * Two plain counters, both 0 until they are filled.
 */
package com.velrodor.common.dataCenter.entity;

/**
 * 当日新股、新债数量
 */
public class UPNewStockInfo {
    public int newStockNum;
    public int newBondNum;
}
