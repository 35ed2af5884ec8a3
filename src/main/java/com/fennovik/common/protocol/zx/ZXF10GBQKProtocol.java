/*
 * JSON request to /api/f10/gbqk/. Share totals and holder figures are Strings. protocolFlag goes
 * straight to AProtocol.
 */
package com.fennovik.common.protocol.zx;

import com.fennovik.common.protocol.AProtocol;

/**
 * F10之股本构成；resp_news为应答原文（供缓存）
 */
public class ZXF10GBQKProtocol extends AProtocol {

	public String resp_news;
	public String resp_zgb;
	public String resp_ltag;
	public String resp_gdrs;
	public String resp_rjcg;

	public ZXF10GBQKProtocol(String servkey, boolean protocolFlag) {
		super(servkey, protocolFlag);
		isJson = true;
		subFunUrl = "/api/f10/gbqk/";
	}
}
