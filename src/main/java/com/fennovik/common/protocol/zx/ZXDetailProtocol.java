/*
 * JSON request to /api/news/detail/. The reply fields split out id, title, source, time and
 * content beside the full text.
 */
package com.fennovik.common.protocol.zx;

import com.fennovik.common.protocol.AProtocol;

/**
 * 资讯详情；resp_new为整条详情的原文（供缓存）
 */
public class ZXDetailProtocol extends AProtocol {

	public String resp_titleId;
	public String resp_title;
	public String resp_source;
	public String resp_time;
	public String resp_content;
	public String resp_new;

	public ZXDetailProtocol(String servkey) {
		super(servkey, false);
		isJson = true;
		subFunUrl = "/api/news/detail/";
	}
}
