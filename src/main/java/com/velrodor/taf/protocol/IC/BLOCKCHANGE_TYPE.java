package com.velrodor.taf.protocol.IC;

/**
 * <p>类型:BLOCKCHANGE_TYPE</p>
**/
@SuppressWarnings("ALL")
public final class BLOCKCHANGE_TYPE implements java.io.Serializable
{
	/**
	 * 全部异动
	**/
	public static final int _E_TYPE_BKALL = 0;

	/**
	 * 上涨异动
	**/
	public static final int _E_TYPE_BKUP = 1;

	/**
	 * 下跌异动
	**/
	public static final int _E_TYPE_BKDOWN = 2;

	/**
	 * 板块指数急速上涨
	**/
	public static final int _E_TYPE_BKRAPIDLYUP = 3;

	/**
	 * 快速回撤
	**/
	public static final int _E_TYPE_BKQUICKLYBACKUP = 4;

	/**
	 * 快速下跌
	**/
	public static final int _E_TYPE_BKQUICKLYDOWN = 5;

	/**
	 * 急速加速上涨
	**/
	public static final int _E_TYPE_BKGGRAPIDLYUP = 6;

}
