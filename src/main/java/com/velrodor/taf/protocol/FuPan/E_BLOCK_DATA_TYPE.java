/*
 * Ten consecutive int codes select a kind of block data, from basic data at 0 to unusual-action
 * counts at 8; code 9 closes the list, so it equals the number of real kinds and can bound a loop
 * over them.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_BLOCK_DATA_TYPE implements Serializable
{
	/**
	 * 板块基本数据
	 */
	public static final int _E_BLOCK_BASIC_DATA = 0;

	/**
	 * 板块龙头
	 */
	public static final int _E_BLOCK_DRAGON_HEAD = 1;

	/**
	 * 板块涨停历史跟踪
	 */
	public static final int _E_BLOCK_HIS_ZT_TRAIL = 2;

	/**
	 * 板块涨停静态数据
	 */
	public static final int _E_BLOCK_ZT_STATIC = 3;

	/**
	 * 板块涨停数目分布
	 */
	public static final int _E_BLOCK_ZT_NUM = 4;

	/**
	 * 板块涨停数目分布历史
	 */
	public static final int _E_BLOCK_ZT_NUM_TS = 5;

	/**
	 * 板块风暴眼
	 */
	public static final int _E_BLOCK_STORM_EYE = 6;

	/**
	 * 板块风暴眼历史
	 */
	public static final int _E_BLOCK_STORM_EYE_IDX = 7;

	/**
	 * 板块异动个数
	 */
	public static final int _E_BLOCK_UNU_ACT_NUM = 8;

	/**
	 * 板块数据结束
	 */
	public static final int _E_BLOCK_DATA_TYPE_END = 9;

}
