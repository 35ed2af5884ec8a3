package com.fennovik.common.net;

/**
 * 请求优先级（消息级别）
 */
public enum Priority {
	normal, high;

	public EMsgLevel level() {
		return this == high ? EMsgLevel.high : EMsgLevel.normal;
	}
}
