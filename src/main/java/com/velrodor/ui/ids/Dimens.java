/*
 * Re-exports dimension ids from the common module's R class for the tab layout: indicator height
 * and radius, item padding, mask width, scroll offset and unselected text size. Base widgets refer
 * to them through this one class.
 */
package com.velrodor.ui.ids;

/**
 * Dimension ids of the base UI widgets.
 */
public final class Dimens {
    public static final int up_base_ui_tab_indicator_height = com.velrodor.common.R.dimen.up_base_ui_tab_indicator_height;
    public static final int up_base_ui_tab_indicator_radius = com.velrodor.common.R.dimen.up_base_ui_tab_indicator_radius;
    public static final int up_base_ui_tab_item_padding = com.velrodor.common.R.dimen.up_base_ui_tab_item_padding;
    public static final int up_base_ui_tab_mask_width = com.velrodor.common.R.dimen.up_base_ui_tab_mask_width;
    public static final int up_base_ui_tab_scroll_offset = com.velrodor.common.R.dimen.up_base_ui_tab_scroll_offset;
    public static final int up_base_ui_tab_text_unselected_size = com.velrodor.common.R.dimen.up_base_ui_tab_text_unselected_size;
}
