/*
 * Re-exports the base dialog style id from the common module.
 */
package com.velrodor.ui.ids;

/**
 * Style ids of the base UI widgets.
 */
public final class Styles {
    public static final int UPBaseUIDialogStyle = com.velrodor.common.R.style.UPBaseUIDialogStyle;
}
