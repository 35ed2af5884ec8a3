package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

/**
 * 写数据库策略
 */
public final class E_WRITE_DB_STRATEGY implements Serializable
{
	/**
	 * 实时写入数据库
	 */
	public static final int _E_WRITE_DB_REAL_TIME = 0;

	/**
	 * 盘点结束后写数据库
	 */
	public static final int _E_WRITE_DB_END_TIME = 1;

	/**
	 * 每日盘后写数据库
	 */
	public static final int _E_WRITE_DB_AFTER_END_TIME = 2;

}
