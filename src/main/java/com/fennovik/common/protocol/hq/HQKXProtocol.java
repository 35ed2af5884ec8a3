/*
 * Carries a candlestick exchange: the req_ fields form the request, and the reply fills single
 * quote values for the stock together with _s arrays holding per-candle series such as open,
 * close, moving averages and indicators. HQQHKXZHProtocol extends this class unchanged for
 * futures, so fields added here reach it too.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * K线：按K线类型、复权方式请求，返回各根K线及均线、指标
 */
public class HQKXProtocol extends AProtocol {

	/**
	 * Function code for the base constructor, which the futures subclass shares.
	 */
	public static final short HQ_KX = 5;

	public String req_pszCode;
	public short req_wMarketID;
	public short req_wKXType;
	public int req_dwKXDate;
	public int req_dwKXTime;
	public short req_wFQType;
	public short req_wType;

	/**
	 * Reply fields are listed roughly alphabetically, so per-candle arrays and whole-stock values
	 * are interleaved.
	 */
	public byte resp_bRQBD;
	public byte resp_bRZBD;
	public byte resp_bSuspended;
	public String resp_buy_1_price;
	public String resp_buy_1_volume;
	public String resp_cang_ca;
	public String resp_contract_multiplier_unit;
	public String resp_cqcx;
	public String resp_cxMark;
	public int resp_dwDateTime;
	public int[] resp_dwDate_s;
	public int[] resp_dwTime_s;
	public String resp_exercise_price;
	public int resp_gqzr_type;
	public String resp_high_price;
	public String resp_low_price;
	public int resp_nBuyp;
	public int[] resp_nCcl_s;
	public int resp_nCjje;
	public int[] resp_nCjje_s;
	public int resp_nCjss;
	public int[] resp_nCjss_s;
	public int[] resp_nClose_s;
	public int resp_nJrkp;
	public int resp_nLimDown;
	public int resp_nLimUp;
	/**
	 * Five moving-average series and three indicator series each have their own fixed field rather
	 * than sharing one collection.
	 */
	public int[] resp_nMA1_s;
	public int[] resp_nMA2_s;
	public int[] resp_nMA3_s;
	public int[] resp_nMA4_s;
	public int[] resp_nMA5_s;
	public int[] resp_nOpen_s;
	/** 盘后成交额、成交量（科创板、创业板） */
	public int[] resp_nPhze_s;
	public int[] resp_nPhzl_s;
	public int resp_nSelp;
	public int[] resp_nTech1_s;
	public int[] resp_nTech2_s;
	public int[] resp_nTech3_s;
	public int[] resp_nYClose_s;
	public int resp_nZd;
	public int[] resp_nZd_s;
	public int resp_nZdcj;
	public int[] resp_nZdcj_s;
	public int resp_nZdf;
	public int[] resp_nZdf_s;
	public int resp_nZf;
	public int resp_nZgcj;
	public int[] resp_nZgcj_s;
	public int resp_nZjcj;
	public int resp_nZrsp;
	public String resp_pszCode;
	public String resp_pszMark;
	public String resp_pszName;
	public String resp_sHSL;
	public String resp_sLTP;
	public String resp_sSYL;
	public String resp_sZSZ;
	public String resp_sell_1_price;
	public String resp_sell_1_volume;
	public String resp_state;
	public String resp_stockMark;
	public String resp_surplus_days;
	public String resp_total_long_position;
	public short resp_wDjs;
	public short resp_wKXDataCount;
	public short resp_wKXType;
	public short resp_wMarketID;
	public short resp_wPjs;
	public short resp_wStockStatus;
	public short resp_wType;
	public short resp_wZjs;
	/**
	 * This is null until something assigns it, because this class never creates one.
	 */
	public SanbanExtendDetail sanban_extend_detail;

	/**
	 * cmdVersion goes into the inherited cmdServerVersion after the base constructor;
	 * HQQHKXZHProtocol passes its value straight through.
	 */
	public HQKXProtocol(String name, int cmdVersion) {
		super(name, (short) 1, HQ_KX, 0, true, true);
		this.cmdServerVersion = cmdVersion;
	}
}
