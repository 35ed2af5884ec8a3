/*
 * Re-exports color ids from the common module's R class, so base widgets can refer to the dialog
 * message, gif and refresh text colors through one class.
 */
package com.velrodor.ui.ids;

/**
 * Colour ids of the base UI widgets.
 */
public final class Colors {
    public static final int up_base_ui_alert_dialog_message_color = com.velrodor.common.R.color.up_base_ui_alert_dialog_message_color;
    public static final int up_base_ui_alert_dialog_only_message_color = com.velrodor.common.R.color.up_base_ui_alert_dialog_only_message_color;
    public static final int up_base_ui_gif_white = com.velrodor.common.R.color.up_base_ui_gif_white;
    public static final int up_base_ui_refresh_text_color_white = com.velrodor.common.R.color.up_base_ui_refresh_text_color_white;
}
