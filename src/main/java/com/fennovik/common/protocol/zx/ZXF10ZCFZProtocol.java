/*
 * JSON request to /api/f10/zcfz/. Only the full reply text is kept.
 */
package com.fennovik.common.protocol.zx;

import com.fennovik.common.protocol.AProtocol;

/**
 * F10之资产负债；resp_news为应答原文（供缓存）
 */
public class ZXF10ZCFZProtocol extends AProtocol {

	public String resp_news;

	public ZXF10ZCFZProtocol(String servkey, boolean protocolFlag) {
		super(servkey, protocolFlag);
		isJson = true;
		subFunUrl = "/api/f10/zcfz/";
	}
}
