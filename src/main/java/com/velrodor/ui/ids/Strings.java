/*
 * Re-exports the pull, refreshing and release label string ids of the refresh layout, taken from
 * the common module's R class.
 */
package com.velrodor.ui.ids;

/**
 * String ids of the base UI widgets.
 */
public final class Strings {
    public static final int up_base_ui_pull_to_refresh_pull_label = com.velrodor.common.R.string.up_base_ui_pull_to_refresh_pull_label;
    public static final int up_base_ui_pull_to_refresh_refreshing_label = com.velrodor.common.R.string.up_base_ui_pull_to_refresh_refreshing_label;
    public static final int up_base_ui_pull_to_refresh_release_label = com.velrodor.common.R.string.up_base_ui_pull_to_refresh_release_label;
}
