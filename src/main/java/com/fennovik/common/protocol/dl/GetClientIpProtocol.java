/*
 * A JSON request with no req_ fields, so the encoded body is {}; the reply's ip member fills
 * resp_ip.
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocol;

/**
 * 获取客户端IP
 */
public class GetClientIpProtocol extends AProtocol {

	public String resp_ip;

	public GetClientIpProtocol(String name) {
		super(name, false);
		isJson = true;
		subFunUrl = "/api/system/clientip/";
	}
}
