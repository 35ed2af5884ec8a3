/*
 * JSON request to /api/f10/jjcg/. The fund name, change and ratio arrays come with resp_count.
 * protocolFlag goes straight to AProtocol.
 */
package com.fennovik.common.protocol.zx;

import com.fennovik.common.protocol.AProtocol;

/**
 * F10之机构持股；resp_news为应答原文（供缓存）
 */
public class ZXF10JJCGProtocol extends AProtocol {

	public String resp_news;
	public int resp_count;
	public String[] resp_jjmc;
	public String[] resp_cgbd;
	public String[] resp_zgbl;

	public ZXF10JJCGProtocol(String servkey, boolean protocolFlag) {
		super(servkey, protocolFlag);
		isJson = true;
		subFunUrl = "/api/f10/jjcg/";
	}
}
