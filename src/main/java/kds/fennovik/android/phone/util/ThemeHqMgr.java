/*
 * Holds app-wide theme colors in static fields: the action bar background, read from resources
 * when the class loads, and a three-color array, with getters and setters.
 */
package kds.fennovik.android.phone.util;

import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

/**
 * 主题颜色管理
 */
public class ThemeHqMgr {
	public static int actionBarBgColor=Res.getColor(R.color.abs__action_bar_background_color);
	public static int[] zdColor={0xFFFF3434,0xffffffff,0xFF009900};

	public static int getThemeActionBarBgColor() {
		return actionBarBgColor;
	}

	public static int[] getZdColor() {
		return zdColor;
	}

	public static void setThemeActionBarBgColor(int actionBarBgColor) {
		ThemeHqMgr.actionBarBgColor = actionBarBgColor;
	}

	/**
	 * Stores the caller's array reference as it is, so later changes to that array show through
	 * getZdColor.
	 */
	public static void setZdColor(int[] zdColor) {
		ThemeHqMgr.zdColor = zdColor;
	}

}
