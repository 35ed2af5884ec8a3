/*
 * Re-exports the common module's dialog layout id and refresh header layout id.
 */
package com.velrodor.ui.ids;

/**
 * Layout ids of the base UI widgets.
 */
public final class Layouts {
    public static final int up_base_ui_dialog_layout = com.velrodor.common.R.layout.up_base_ui_dialog_layout;
    public static final int up_base_ui_refresh_layout_header = com.velrodor.common.R.layout.up_base_ui_refresh_layout_header;
}
