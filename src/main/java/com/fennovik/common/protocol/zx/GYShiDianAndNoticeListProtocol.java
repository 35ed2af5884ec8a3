/*
 * JSON request with paging sent as strings (begin, start, num). The reply gives resp_count plus
 * title, title id and time arrays.
 */
package com.fennovik.common.protocol.zx;

import com.fennovik.common.protocol.AProtocol;

/**
 * 公业视点与公告列表（子地址由调用方给出）
 */
public class GYShiDianAndNoticeListProtocol extends AProtocol {

	public String req_typeCode;
	public String req_begin;
	public String req_start;
	public String req_num;

	public int resp_count;
	public String[] resp_title;
	public String[] resp_titleId;
	public String[] resp_time;

	public GYShiDianAndNoticeListProtocol(String servkey) {
		super(servkey, false);
		isJson = true;
	}
}
