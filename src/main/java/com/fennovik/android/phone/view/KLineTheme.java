/*
 * The dimension fields are read through Res.getDimen once, when the class is first initialised,
 * and keep the values Res returned then. The colour fields are plain ARGB values that any caller
 * may reassign.
 */
package com.fennovik.android.phone.view;

import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

/** K线图的颜色与尺寸 */
public class KLineTheme {
	public static int theme_kline_height_avLineTitle = Res.getDimen(R.dimen.theme_kline_height_avLineTitle);
	public static int theme_kline_height_techTitle = Res.getDimen(R.dimen.theme_kline_height_techTitle);
	public static int theme_kline_wide_priceBox = Res.getDimen(R.dimen.theme_kline_wide_priceBox);
	public static int theme_kline_wide_techData = Res.getDimen(R.dimen.theme_kline_wide_techData);
	public static int theme_kline_wide_crossline = Res.getDimen(R.dimen.theme_kline_wide_crossline);
	public static int kline_scape_ma = Res.getDimen(R.dimen.kline_scape_ma);
	/** 涨（阳线）、跌（阴线）与各均线的颜色 */
	public static int A1 = 0xFFFF3434;
	/**
	 * A1 equals KLineConfig.RISE_COLOR, while A2 differs from KLineConfig.FALL_COLOR. Both are
	 * separate fields from those constants.
	 */
	public static int A2 = 0xFF009900;
	public static int A4 = 0xFF1E90FF;
	public static int A6 = 0xFFCC33CC;
	public static int A7 = 0xFF999999;
	public static int A8 = 0xFF333333;
}
