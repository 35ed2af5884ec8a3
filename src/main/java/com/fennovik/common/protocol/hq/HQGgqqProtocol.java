/*
 * Holds only the reply of the option underlying list and declares no req_ fields; each array field
 * carries one value per listed underlying.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 个股期权标的列表（T型报价首页）：标的行情及各标的的到期日、剩余天数
 */
public class HQGgqqProtocol extends AProtocol {

	public static final short HQ_GGQQ = 9;

	public short resp_wCount;
	/**
	 * stock_code through change_percent have no resp_ prefix, but they are reply data like the
	 * rest.
	 */
	public String[] stock_code;
	public String[] stock_market;
	public String[] stock_name;
	public String[] cur_price;
	public String[] change_value;
	public String[] change_percent;
	public String[] resp_last_close_price;
	public String[] resp_open_price;
	public String[] resp_high_price;
	public String[] resp_low_price;
	public String[] resp_total_volume;
	public String[] resp_total_amount;
	public String[] resp_change_hands;
	public String[] resp_SYL;
	/** 每个标的的到期日、剩余天数 */
	public String[][] resp_date;
	/**
	 * Both expiry fields are two-dimensional because one underlying can have several expiries.
	 */
	public String[][] resp_days;

	public HQGgqqProtocol(String name) {
		super(name, (short) 1, HQ_GGQQ, 0, true, true);
	}
}
