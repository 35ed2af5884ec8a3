/*
 * A JSON request to /api/system/favor/select/ that carries req_group; the reply fills resp_favors
 * as one String.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 自选股同步：查询用户自选股(http)
 */
public class HQZXGTBSelectProtocol extends AProtocol {

	public String req_group;
	public String resp_favors;

	public HQZXGTBSelectProtocol(String userName) {
		super(userName, true);
		isJson = true;
		subFunUrl = "/api/system/favor/select/";
	}
}
