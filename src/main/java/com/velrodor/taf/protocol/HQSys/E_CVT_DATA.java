/*
 * Converted-data kinds, where 0 and 1 are the normal and reduced payloads and 0x1000 (4096) marks
 * index data.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 转码后返回数据
 */
public final class E_CVT_DATA implements Serializable {

	public static final int _CVT_NORMAL = 0;	//正常数据
	public static final int _CVT_MFL = 1;	//只返回最新价，交易量，买卖盘（港深通）
	public static final int _INDEX_DATA = 0x1000;	//指数数据
}
