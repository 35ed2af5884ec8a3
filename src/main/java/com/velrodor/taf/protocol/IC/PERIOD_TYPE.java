package com.velrodor.taf.protocol.IC;

/**
 * <p>类型:PERIOD_TYPE</p>
**/
@SuppressWarnings("ALL")
public final class PERIOD_TYPE implements java.io.Serializable
{
	/**
	 * 实时分区间
	**/
	public static final int _E_TYPE_RTMIN = 1;

	/**
	 * 1分钟
	**/
	public static final int _E_TYPE_MIN1 = 2;

	/**
	 * 5分钟
	**/
	public static final int _E_TYPE_MIN5 = 3;

	/**
	 * 15分钟
	**/
	public static final int _E_TYPE_MIN15 = 4;

	/**
	 * 30分钟
	**/
	public static final int _E_TYPE_MIN30 = 5;

	/**
	 * 60分钟
	**/
	public static final int _E_TYPE_MIN60 = 6;

	/**
	 * 日线
	**/
	public static final int _E_TYPE_DAY = 7;

	/**
	 * 周线
	**/
	public static final int _E_TYPE_WEEK = 8;

	/**
	 * 月线
	**/
	public static final int _E_TYPE_MONTH = 9;

	/**
	 * 季线
	**/
	public static final int _E_TYPE_SEASON = 10;

	/**
	 * 年线
	**/
	public static final int _E_TYPE_YEAR = 11;

}
