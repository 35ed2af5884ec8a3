/*
 * Alert setting sent as JSON to /api/alarm/dz/. It defines no fields of its own.
 */
package com.fennovik.common.protocol.xt;

import com.fennovik.common.protocol.AProtocol;

/**
 * 预警定制
 */
public class YJDZProtocol extends AProtocol {


	public YJDZProtocol(String name) {
		super(name, true);
		isJson = true;
		subFunUrl = "/api/alarm/dz/";
	}
}
