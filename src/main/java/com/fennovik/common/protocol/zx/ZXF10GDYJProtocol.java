/*
 * JSON request to /api/f10/gdyj/. The holder arrays carry a 2 suffix, like their count.
 * protocolFlag goes straight to AProtocol.
 */
package com.fennovik.common.protocol.zx;

import com.fennovik.common.protocol.AProtocol;

/**
 * F10之股东研究；resp_news为应答原文（供缓存）
 */
public class ZXF10GDYJProtocol extends AProtocol {

	public String resp_news;
	public int resp_count2;
	public String[] resp_gdmc2;
	public String[] resp_cgbd2;
	public String[] resp_zgbbl2;

	public ZXF10GDYJProtocol(String servkey, boolean protocolFlag) {
		super(servkey, protocolFlag);
		isJson = true;
		subFunUrl = "/api/f10/gdyj/";
	}
}
