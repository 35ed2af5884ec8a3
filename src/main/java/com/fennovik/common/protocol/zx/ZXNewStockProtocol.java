/*
 * A JSON request on /api/news/newstock/ with protocolFlag false and no request or reply fields of
 * its own.
 */
package com.fennovik.common.protocol.zx;

import com.fennovik.common.protocol.AProtocol;

/**
 * 资讯新股
 */
public class ZXNewStockProtocol extends AProtocol {

	public ZXNewStockProtocol(String servkey) {
		super(servkey, false);
		isJson = true;
		subFunUrl = "/api/news/newstock/";
	}
}
