/*
 * Five consecutive int codes, 0 through 4, for kinds of block basic data; as plain int constants,
 * any int outside that range still compiles.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_BLK_BASIC_DATA_TYPE implements Serializable
{
	/**
	 * 板块基本数据
	 */
	public static final int _E_BLK_BASIC_DATA_TYPE_BASIC = 0;

	/**
	 * 板块内涨停股
	 */
	public static final int _E_BLK_BASIC_DATA_TYPE_ZTSTK = 1;

	/**
	 * 板块内开板股
	 */
	public static final int _E_BLK_BASIC_DATA_TYPE_UNZTSTK = 2;

	/**
	 * 板块内所有股票情况
	 */
	public static final int _E_BLK_BASIC_DATA_TYPE_ALLSTK = 3;

	/**
	 * 板块基本数据
	 */
	public static final int _E_BLK_BASIC_DATA_TYPE_ALL = 4;

}
