/*
 * Describes the F10 main-business request, a JSON call on /api/f10/zygc/ where the caller chooses
 * protocolFlag and then reads the resp_ fields.
 */
package com.fennovik.common.protocol.zx;

import com.fennovik.common.protocol.AProtocol;

/**
 * F10之主营构成；resp_news为应答原文（供缓存）
 */
public class ZXF10ZYGCProtocol extends AProtocol {

	public String resp_news;
	public int resp_count;
	public String[] resp_ywmc;
	public String[] resp_ywsr;

	public ZXF10ZYGCProtocol(String servkey, boolean protocolFlag) {
		super(servkey, protocolFlag);
		isJson = true;
		subFunUrl = "/api/f10/zygc/";
	}
}
