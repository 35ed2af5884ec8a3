/*
 * Sends the orders as one org.json JSONArray, with state, phone, alias and push pattern as
 * strings. subFunUrl is left for the caller.
 */
package com.fennovik.common.protocol.yj;

import com.fennovik.common.protocol.AProtocol;

import org.json.JSONArray;

/**
 * 股价预警设置（子地址由调用方给出）
 */
public class YuJingSetProtocol extends AProtocol {

	public JSONArray req_orders;
	public String req_state;
	public String req_phone;
	public String req_alias;
	public String req_pushPattern;

	public int resp_count;

	public YuJingSetProtocol(String name) {
		super(name, true);
		isJson = true;
	}
}
