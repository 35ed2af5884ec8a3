/*
 * Re-exports the refresh drawable id from the common module.
 */
package com.velrodor.ui.ids;

/**
 * Drawable ids of the base UI widgets.
 */
public final class Drawables {
    public static final int up_base_ui_refresh = com.velrodor.common.R.drawable.up_base_ui_refresh;
}
