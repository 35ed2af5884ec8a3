/*
 * Holds one option T-quote exchange: a request naming an underlying, market and expiry date, and a
 * reply of matching C_ and P_ arrays laid out beside ExercisePrice.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 个股期权T型报价：某标的某到期月份的各行权价的认购（C_）、认沽（P_）合约行情
 */
public class HQGgqqTDataProtocol extends AProtocol {

	public static final short HQ_GGQQ_T = 10;

	public short req_wMarketID;
	public String req_pszCode;
	public int req_dwDate;
	/** 到期月份个数及本次的序号，合约代码按序号放入P_/C_stock_code */
	public int req_wCount;
	public int req_wIndex;

	/**
	 * The underlying's own price and change are single values, kept apart from the per-strike
	 * arrays.
	 */
	public String cur_price;
	public String change_percent;
	public String[] ExercisePrice;
	public String[] C_TotalLongPosition;
	public String[] P_TotalLongPosition;
	public String[] C_buy_1_price;
	public String[] P_buy_1_price;
	public String[] C_buy_1_volume;
	public String[] P_buy_1_volume;
	public String[] C_change_percent;
	public String[] P_change_percent;
	public String[] C_cur_price;
	public String[] P_cur_price;
	public String[] C_last_close_price;
	public String[] P_last_close_price;
	public String[] C_sell_1_price;
	public String[] P_sell_1_price;
	public String[] C_sell_1_volume;
	public String[] P_sell_1_volume;
	public String[] C_total_volume;
	public String[] P_total_volume;
	/**
	 * Unlike the quote arrays, the code and market arrays have a first dimension, so one object
	 * can gather contract codes for several expiry months across requests.
	 */
	public String[][] C_stock_code;
	public String[][] P_stock_code;
	public String[][] C_stock_market;
	public String[][] P_stock_market;

	public HQGgqqTDataProtocol(String name) {
		super(name, (short) 1, HQ_GGQQ_T, 0, true, true);
	}
}
