/*
 * Re-exports four array resource ids from the app's R class under the same names, so module code
 * reaches them through this class.
 */
package com.velrodor.optional;

import datong.fennovik.android.phone.R;

/**
 * 自选模块使用的数组
 */
public final class OptionalArrayIds {
    public static final int up_optional_all_titles = R.array.up_optional_all_titles;
    public static final int up_optional_hs_index_codes = R.array.up_optional_hs_index_codes;
    public static final int up_optional_hs_index_names = R.array.up_optional_hs_index_names;
    public static final int up_optional_hs_index_setCodes = R.array.up_optional_hs_index_setCodes;
}
