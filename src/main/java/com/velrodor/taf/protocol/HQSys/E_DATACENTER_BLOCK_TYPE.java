/*
 * Board codes for custom data blocks; no constant has the value 5 or 6, so the numbers are not a
 * dense range.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 定制数据块类型
 */
public final class E_DATACENTER_BLOCK_TYPE implements Serializable {

	public static final int _E_DATACENTER_BLOCK_TYPE_ZB = 1;	//主板
	public static final int _E_DATACENTER_BLOCK_TYPE_ZXB = 2;	//中小板
	public static final int _E_DATACENTER_BLOCK_TYPE_CYB = 3;	//创业板
	public static final int _E_DATACENTER_BLOCK_TYPE_XSB = 4;	//新股板
	public static final int _E_DATACENTER_BLOCK_TYPE_LSB = 7;	//老三板
	public static final int _E_DATACENTER_BLOCK_TYPE_KCB = 8;	//科创板
	/**
	 * The value 999 sits well apart from 1 to 8, under the name UNKNOWN.
	 */
	public static final int _E_DATACENTER_BLOCK_TYPE_UNKNOWN = 999;
}
