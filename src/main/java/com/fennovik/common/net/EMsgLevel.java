package com.fennovik.common.net;

/**
 * 消息级别
 */
public enum EMsgLevel {
	normal, high
}
