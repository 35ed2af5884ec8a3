/*
 * Describes a JSON exchange reached through the /api/quote/cxg/ path rather than a binary function
 * code; req_start and req_count are sent as Strings, and the reply fills resp_count and the String
 * arrays.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 次新股查询：上市日期、首日及至今涨幅
 */
public class HQCXGCXProtocol extends AProtocol {

	public String req_start;
	public String req_count;

	public int resp_count;
	public String[] resp_id;
	public String[] resp_stock_code;
	public String[] resp_stock_market;
	public String[] resp_stock_name;
	public String[] resp_date;
	public String[] resp_price;
	public String[] resp_first_day_change_percent;
	public String[] resp_to_this_day_change_percent;

	public HQCXGCXProtocol(String name) {
		super(name, false);
		isJson = true;
		subFunUrl = "/api/quote/cxg/";
	}
}
