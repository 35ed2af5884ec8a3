/*
 * Mutable holder for two StockItem references and a StockItem list, all null until set.
 */
package com.velrodor.common.market.model;

import java.util.List;

public final class BlockRank {

    public StockItem topLeader = null;
    public StockItem secondLeader = null;
    public List<StockItem> leaderList = null;
}
