/*
 * Republishes one dimension id from the generated R class for the index view code.
 */
package com.velrodor.common;

/**
 * Dimension ids of the index views.
 */
public final class DimenIds {
    public static final int up_common_index_render_vol_height = com.velrodor.common.R.dimen.up_common_index_render_vol_height;
}
