package com.fennovik.common.net;

/**
 * 连接方式（旧接口中的消息级别）
 */
public enum ConnectMode {
	normal, high
}
