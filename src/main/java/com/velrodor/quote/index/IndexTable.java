/*
 * Holds a fixed table of twenty int ids, in ascending order with gaps after 9 and 17.
 */
package com.velrodor.quote.index;

public class IndexTable {
    /**
     * 指标Id的注册表
     */
    public static final int[] indices = {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
            14, 15, 16, 17, 22, 23, 24, 25, 26, 27};
}
