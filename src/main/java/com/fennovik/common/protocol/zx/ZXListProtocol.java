/*
 * A JSON news-list request on /api/news/list with protocolFlag false; the reply is kept as a count
 * plus title, id and time arrays.
 */
package com.fennovik.common.protocol.zx;

import com.fennovik.common.protocol.AProtocol;

/**
 * 资讯列表：标题、标题id、时间
 */
public class ZXListProtocol extends AProtocol {

	public int resp_count;
	public String[] resp_title;
	public String[] resp_titleId;
	public String[] resp_time;

	public ZXListProtocol(String servkey) {
		super(servkey, false);
		isJson = true;
		subFunUrl = "/api/news/list";
	}

	/** 本次请求的标识（缓存键） */
	public String getFlag() {
		// Returns the inherited protocolName unchanged, so the cache key is whatever that field
		// holds.
		return protocolName;
	}
}
