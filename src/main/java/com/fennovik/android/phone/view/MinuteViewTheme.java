/*
 * The colours are plain ARGB values. The sizes are read through Res.getDimen once, when the class
 * is first initialised, and stay fixed unless reassigned.
 */
package com.fennovik.android.phone.view;

import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

/** 分时图的颜色与尺寸 */
public class MinuteViewTheme {
	/**
	 * Red and green equal KLineTheme's A1 and A2, but they are separate fields, so changing one
	 * set leaves the other unchanged.
	 */
	public static int clr_fs_red = 0xFFFF3434;
	public static int clr_fs_green = 0xFF009900;
	public static int clr_fs_line = 0xFFDDDDDD;
	public static int clr_fs_bgn = 0xFFFFFFFF;
	public static int theme_fs_time_height = Res.getDimen(R.dimen.theme_fs_time_height);
	public static int theme_fs_bs5_title_width = Res.getDimen(R.dimen.theme_fs_bs5_title_width);
	public static int theme_fs_bs5_title_height = Res.getDimen(R.dimen.theme_fs_bs5_title_height);
	public static int theme_fs_bs5_body_textsize = Res.getDimen(R.dimen.theme_fs_bs5_body_textsize);
	public static int theme_fs_mx_textsize = Res.getDimen(R.dimen.theme_fs_mx_textsize);
	public static int theme_fs_floatRect_width = Res.getDimen(R.dimen.theme_fs_floatRect_width);
	public static int theme_fs_floatRect_height = Res.getDimen(R.dimen.theme_fs_floatRect_height);
}
