/*
 * Two nested static holders group the yearly counts. Readers reach them through ztGene and
 * mainGene, so each needs a null check before its int fields are read; those fields default to 0.
 */
package com.velrodor.common.dataCenter.entity;

/**
 * 股票基因：近一年涨停与主力行为统计，缺少的部分为null
 */
public class UPStockGeneInfo {
    public ZTGene ztGene;
    public MainGene mainGene;

    /**
     * 涨停基因
     */
    public static class ZTGene {
        /** 近一年涨停次数 */
        public int yearZTCount;
        /** 近一年最大连续涨停天数 */
        public int yearMaxZTDays;
    }

    /**
     * 主力基因
     */
    public static class MainGene {
        /** 近一年龙虎榜次数 */
        public int yearLhbCount;
        /** 近一年大宗交易次数 */
        public int yearDzjyCount;
        /** 近一年折价成交次数 */
        public int yearZjcjCount;
        /** 近一年溢价成交次数 */
        public int yearYjcjCount;
    }
}
