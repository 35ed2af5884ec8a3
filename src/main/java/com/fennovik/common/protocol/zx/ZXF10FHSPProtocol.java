/*
 * JSON request to /api/f10/fhsp/. The year, plan and ex-date arrays come with resp_count.
 * protocolFlag goes straight to AProtocol.
 */
package com.fennovik.common.protocol.zx;

import com.fennovik.common.protocol.AProtocol;

/**
 * F10之分红送配；resp_news为应答原文（供缓存）
 */
public class ZXF10FHSPProtocol extends AProtocol {

	public String resp_news;
	public int resp_count;
	public String[] resp_fhnd;
	public String[] resp_fhfa;
	public String[] resp_cqrq;

	public ZXF10FHSPProtocol(String servkey, boolean protocolFlag) {
		super(servkey, protocolFlag);
		isJson = true;
		subFunUrl = "/api/f10/fhsp/";
	}
}
