/*
 * A JSON request on /api/news/ipo/ with protocolFlag always false; resp_ipo holds the reply text.
 */
package com.fennovik.common.protocol.zx;

import com.fennovik.common.protocol.AProtocol;

/**
 * 当日新股/新债申购信息（JSON原文）
 */
public class ZXIPOProtocol extends AProtocol {

	public String resp_ipo;

	public ZXIPOProtocol(String servkey) {
		super(servkey, false);
		isJson = true;
		subFunUrl = "/api/news/ipo/";
	}
}
