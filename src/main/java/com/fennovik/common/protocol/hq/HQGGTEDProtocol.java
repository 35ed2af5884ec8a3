/*
 * Holds a quota exchange whose only request field is req_market, and turns the reply into display
 * text, showing "--" while resp_updateTime is null.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 港股通额度：当日剩余额度、更新时间、是否交易日（req_market为空时为沪港通，否则为该市场）
 */
public class HQGGTEDProtocol extends AProtocol {

	public static final short HQ_GGTED = 8;

	public String req_market;

	public String resp_lastAmount;
	public String resp_updateTime;
	/** 1交易日，0非交易日 */
	public int resp_isTradeDay;

	public HQGGTEDProtocol(String name) {
		super(name, (short) 1, HQ_GGTED, 0, true, true);
	}

	public String getUpdateMessage() {
		return "更新时间：" + (resp_updateTime == null ? "--" : resp_updateTime);
	}

	/** 只含时间 */
	public String getUpdateMessage2() {
		return resp_updateTime == null ? "--" : resp_updateTime;
	}

	/**
	 * Any value other than 1, including the default 0 before a reply arrives, reads as a
	 * non-trading day.
	 */
	public String getJYStatusMessage() {
		return resp_isTradeDay == 1 ? "今日为交易日" : "今日非交易日";
	}
}
