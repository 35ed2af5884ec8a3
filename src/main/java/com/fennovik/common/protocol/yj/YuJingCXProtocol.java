/*
 * Sets only the JSON flag and leaves subFunUrl for the caller to assign. The reply gives
 * resp_count and an array for each order column.
 */
package com.fennovik.common.protocol.yj;

import com.fennovik.common.protocol.AProtocol;

/**
 * 股价预警查询（子地址由调用方给出）
 */
public class YuJingCXProtocol extends AProtocol {

	public String req_fundId;
	public String req_userName;
	public int req_start;

	public int resp_count;
	public String[] resp_orderId;
	public String[] resp_serviceId;
	public String[] resp_stockCode;
	public String[] resp_marketId;
	public String[] resp_price;
	public String[] resp_up;
	public String[] resp_productType;

	public YuJingCXProtocol(String name) {
		super(name, true);
		isJson = true;
	}
}
