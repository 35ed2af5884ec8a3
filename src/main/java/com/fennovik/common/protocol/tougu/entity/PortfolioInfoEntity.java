/*
 * Groups StockInfoEntity items under one sector code and name. The constructor keeps the given
 * list reference without copying it.
 */
package com.fennovik.common.protocol.tougu.entity;

import java.util.List;

/**
 * 组合中一个板块的表头：板块代码、名称和它下面的股票
 */
public class PortfolioInfoEntity {
	public String bkCode;
	public String bkName;
	public List<StockInfoEntity> stockList;

	public PortfolioInfoEntity(String bkCode, String bkName, List<StockInfoEntity> stockList) {
		this.bkCode = bkCode;
		this.bkName = bkName;
		this.stockList = stockList;
	}
}
