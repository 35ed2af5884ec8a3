/*
 * Alert query sent as JSON to /api/alarm/dzcx/. It passes true as the second argument to
 * AProtocol.
 */
package com.fennovik.common.protocol.xt;

import com.fennovik.common.protocol.AProtocol;

/**
 * 预警定制查询
 */
public class YJDZCXProtocol extends AProtocol {

	public short resp_wCount;

	public YJDZCXProtocol(String name) {
		super(name, true);
		isJson = true;
		subFunUrl = "/api/alarm/dzcx/";
	}
}
