package com.velrodor.market.model;

import java.util.List;

/**
 * Sequence
 *
 */
public class Sequence {
    /** 目录集合 */
    public List<Item> items = null;

    /**
     * 数据项
     *
     */
    public static final class Item {
    }
}
