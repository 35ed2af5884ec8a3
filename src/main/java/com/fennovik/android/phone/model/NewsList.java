/*
 * Builds a column's parallel arrays from a ZixunProtocol answer, so entry i of each array
 * describes the same item.
 */
package com.fennovik.android.phone.model;

import com.fennovik.common.protocol.zx.ZixunProtocol;

/**
 * 一个资讯栏目的条目：types为0是下级栏目，其余为文章；flags为1时urls是网页地址，否则是条目的key
 */
public class NewsList {

	public String columnId;
	/** 整个栏目为网页时的地址 */
	public String url;
	public int count;
	public int[] types;
	public int[] flags;
	public String[] titles;
	public String[] times;
	public String[] urls;

	public static NewsList from(String columnId, ZixunProtocol p) {
		NewsList l = new NewsList();
		l.columnId = columnId;
		l.count = p.resp_count;
		l.titles = p.resp_title;
		l.times = p.resp_time;
		l.urls = p.resp_key;
		l.types = new int[l.count];
		l.flags = new int[l.count];
		for (int i = 0; i < l.count; i++) {
			// A type of "0" maps to 0, and any other value, including null, maps to 1; a flag maps
			// to 1 only for "1".
			l.types[i] = "0".equals(p.resp_type[i]) ? 0 : 1;
			l.flags[i] = "1".equals(p.resp_flag[i]) ? 1 : 0;
		}
		return l;
	}
}
