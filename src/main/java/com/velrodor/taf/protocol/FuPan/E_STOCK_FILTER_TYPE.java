package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

/**
 * Values 3 and 5 are combinations of the single filters, each with its own code.
 */
public final class E_STOCK_FILTER_TYPE implements Serializable
{
	/**
	 * 不进行过滤
	 */
	public static final int _E_STOCK_ALL = 0;

	/**
	 * st 过滤
	 */
	public static final int _E_STOCK_FILTER_ST = 1;

	/**
	 * new stock 过滤
	 */
	public static final int _E_STOCK_FILTER_NEWSTOCK = 2;

	/**
	 * st new stock 过滤
	 */
	public static final int _E_STOCK_FILTER_ST_NEWSTOCK = 3;

	/**
	 * 只保留科创板
	 */
	public static final int _E_STOCK_FILTER_KCB = 4;

	/**
	 * st, new stock 过滤，只保留科创板
	 */
	public static final int _E_STOCK_FILTER_ST_NEWSTOCK_KCB = 5;

}
