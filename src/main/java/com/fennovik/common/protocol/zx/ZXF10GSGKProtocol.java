/*
 * JSON request to /api/f10/gsgk/. The company name, region, industry, listing and issue details
 * and main business are single Strings.
 */
package com.fennovik.common.protocol.zx;

import com.fennovik.common.protocol.AProtocol;

/**
 * F10之公司概况；resp_news为应答原文（供缓存）
 */
public class ZXF10GSGKProtocol extends AProtocol {

	public String resp_news;
	public String resp_gsmc;
	public String resp_ssdq;
	public String resp_sshy;
	public String resp_ssrq;
	public String resp_fxjg;
	public String resp_fxsl;
	public String resp_zyyw;

	public ZXF10GSGKProtocol(String servkey, boolean protocolFlag) {
		super(servkey, protocolFlag);
		isJson = true;
		subFunUrl = "/api/f10/gsgk/";
	}
}
