/*
 * A request on /api/news/zixun for the older news tree. req_key, req_begin and req_count choose
 * the entries, and the reply fills resp_count and one String array per column.
 */
package com.fennovik.common.protocol.zx;

import com.fennovik.common.protocol.AProtocol;

/**
 * 旧版资讯树：按key取栏目下的条目（从begin起count条，0为全部）；条目为下级栏目（type 0）或
 * 文章（其余），文章取内容时只有一条，带来源与正文；flag为1时key是网页地址
 */
public class ZixunProtocol extends AProtocol {

	public String req_key;
	public int req_begin;
	public int req_count;

	public int resp_count;
	public String[] resp_title;
	public String[] resp_key;
	public String[] resp_type;
	public String[] resp_flag;
	public String[] resp_time;
	public String[] resp_source;
	public String[] resp_content;

	public ZixunProtocol(String servkey) {
		super(servkey, false);
		isJson = true;
		subFunUrl = "/api/news/zixun";
	}
}
