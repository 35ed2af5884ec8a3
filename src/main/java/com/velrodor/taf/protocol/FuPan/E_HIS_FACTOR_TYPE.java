/*
 * Twenty-six HIS factor kinds, 0 through 25, with 26 closing the list so it equals the number of
 * kinds.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_HIS_FACTOR_TYPE implements Serializable
{
	public static final int _E_HIS_FACTOR_MAKE_MONEY_EFFECT = 0;

	public static final int _E_HIS_FACTOR_PREDICT_TOP_BOTTOM = 1;

	public static final int _E_HIS_FACTOR_TREND_STRENGTH = 2;

	public static final int _E_HIS_FACTOR_HOT_SUBJECT = 3;

	public static final int _E_HIS_FACTOR_SUBNEW_STOCK = 4;

	public static final int _E_HIS_FACTOR_RECOMMEND_STOCKPOOL = 5;

	public static final int _E_HIS_FACTOR_ATTACK_WAVE = 6;

	public static final int _E_HIS_FACTOR_MARKET_COPYWRITER = 7;

	public static final int _E_HIS_FACTOR_STK_NATURE_ZTNUM = 8;

	public static final int _E_HIS_FACTOR_BLK_UNUSUAL_ACTION = 9;

	public static final int _E_HIS_FACTOR_BLK_UNUSUAL_ACTION_TAG = 10;

	public static final int _E_HIS_FACTOR_TWICE_ZT_STK = 11;

	public static final int _E_HIS_FACTOR_ZD_STK_STATISTIC = 12;

	public static final int _E_HIS_FACTOR_DRAGON_GENE_STK = 13;

	/**
	 * The TS variant of code 11 sits at 14, not next to it, so pair codes by name, not by value.
	 */
	public static final int _E_HIS_FACTOR_TWICE_ZT_STK_TS = 14;

	public static final int _E_HIS_FACTOR_ULTRA_SHORTTERM_STOCKPOOL = 15;

	public static final int _E_HIS_FACTOR_DAROU_DAMIAN_STK = 16;

	/**
	 * Codes 16 and 17, like 18 and 19, pair a base kind with its TS variant at the next value.
	 */
	public static final int _E_HIS_FACTOR_DAROU_DAMIAN_STK_TS = 17;

	public static final int _E_HIS_FACTOR_MOOD_LEVEL = 18;

	public static final int _E_HIS_FACTOR_MOOD_LEVEL_TS = 19;

	public static final int _E_HIS_FACTOR_DATA_ANALYSE = 20;

	public static final int _E_HIS_FACTOR_DRAGON_HEAD_STK = 21;

	public static final int _E_HIS_FACTOR_LB_PREDICT_POOL = 22;

	/**
	 * Hot subject spans three codes: 3, this 23, and 24 for the DL variant.
	 */
	public static final int _E_HIS_FACTOR_HOT_SUBJECT_TS = 23;

	public static final int _E_HIS_FACTOR_HOT_SUBJECT_DL = 24;

	public static final int _E_HIS_FACTOR_ZT_TAG = 25;

	/**
	 * A new kind would take 26, and this marker must then rise to stay equal to the count.
	 */
	public static final int _E_HIS_FACTOR_END = 26;

}
