/*
 * Mirrors three R.style ids as public constants so code elsewhere can reference these dialog,
 * date-picker and popup styles.
 */
package com.velrodor.market;

/**
 * 行情模块使用的样式
 */
public final class StyleRes {
    public static final int UPCommonDatePickerDialogStyle = R.style.UPCommonDatePickerDialogStyle;
    public static final int UPCommonDialogStyle = R.style.UPCommonDialogStyle;
    public static final int UPCommonPopupWindowFadeAnimStyle = R.style.UPCommonPopupWindowFadeAnimStyle;
}
