/*
 * Re-exports style resource ids from the module's generated R class as public int constants, so
 * dialogs, the date picker, the keyboard animation and the popup fade animation can be themed
 * without referring to R directly.
 */
package com.velrodor.common;

/**
 * Style ids of the common dialogs and popups.
 */
public final class CommonStyles {
    public static final int UPBaseUIDialogStyle = com.velrodor.common.R.style.UPBaseUIDialogStyle;
    public static final int UPCommonDatePickerDialogStyle = com.velrodor.common.R.style.UPCommonDatePickerDialogStyle;
    public static final int UPCommonDialogStyle = com.velrodor.common.R.style.UPCommonDialogStyle;
    public static final int UPCommonKeyboardAnimStyle = com.velrodor.common.R.style.UPCommonKeyboardAnimStyle;
    public static final int UPCommonPopupWindowFadeAnimStyle = com.velrodor.common.R.style.UPCommonPopupWindowFadeAnimStyle;
    public static final int UPCommonProgressDialogStyle = com.velrodor.common.R.style.UPCommonProgressDialogStyle;
}
