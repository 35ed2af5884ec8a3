/*
 * Same shape as PortfolioInfoEntity but holds StockInfoEntity3 items. The constructor keeps the
 * given list reference without copying it.
 */
package com.fennovik.common.protocol.tougu.entity;

import java.util.List;

/**
 * 组合详情中一个板块的表头：板块代码、名称和它下面的持仓股票
 */
public class PortfolioInfoEntity3 {
	public String bkCode;
	public String bkName;
	public List<StockInfoEntity3> stockList;

	public PortfolioInfoEntity3(String bkCode, String bkName, List<StockInfoEntity3> stockList) {
		this.bkCode = bkCode;
		this.bkName = bkName;
		this.stockList = stockList;
	}
}
