/*
 * Plain public fields for one daily quota row, with no behavior.
 */
package com.velrodor.market.grail.data;

/**
 * 沪深港通每日额度：rank 市场类型，level 每日额度，label 余额，note 资金流向
 */
public class GrailRecord {
    public int rank;
    public int level;
    public String label;
    public String note;
}
