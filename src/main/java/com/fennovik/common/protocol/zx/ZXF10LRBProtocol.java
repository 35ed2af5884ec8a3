/*
 * JSON request to /api/f10/lrb/. Only the full reply text is kept.
 */
package com.fennovik.common.protocol.zx;

import com.fennovik.common.protocol.AProtocol;

/**
 * F10之利润表；resp_news为应答原文（供缓存）
 */
public class ZXF10LRBProtocol extends AProtocol {

	public String resp_news;

	public ZXF10LRBProtocol(String servkey, boolean protocolFlag) {
		super(servkey, protocolFlag);
		isJson = true;
		subFunUrl = "/api/f10/lrb/";
	}
}
