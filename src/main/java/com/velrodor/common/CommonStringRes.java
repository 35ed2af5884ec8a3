/*
 * Copies seven stock category string ids from R. Each one also appears under the same name in
 * CommonStrings, so both fields hold the same id.
 */
package com.velrodor.common;

/**
 * String ids of the stock category names.
 */
public final class CommonStringRes {
    public static final int up_common_stock_category_bj = com.velrodor.common.R.string.up_common_stock_category_bj;
    public static final int up_common_stock_category_ggt_sh = com.velrodor.common.R.string.up_common_stock_category_ggt_sh;
    public static final int up_common_stock_category_ggt_sz = com.velrodor.common.R.string.up_common_stock_category_ggt_sz;
    public static final int up_common_stock_category_sh_a = com.velrodor.common.R.string.up_common_stock_category_sh_a;
    public static final int up_common_stock_category_sh_b = com.velrodor.common.R.string.up_common_stock_category_sh_b;
    public static final int up_common_stock_category_sz_a = com.velrodor.common.R.string.up_common_stock_category_sz_a;
    public static final int up_common_stock_category_sz_b = com.velrodor.common.R.string.up_common_stock_category_sz_b;
}
