/*
 * Re-exports the attribute tables of the common module's tab layout and refresh layout. Each int[]
 * lists the attribute ids a widget reads through obtainStyledAttributes. Each int is the position
 * of one attribute in that array, passed to the TypedArray getters. An index is only valid with a
 * TypedArray obtained from its own array, so arrays and indexes must come from the same table.
 */
package com.velrodor.ui.ids;

/**
 * Styleable ids of the base UI widgets.
 */
public final class Styleables {
    /**
     * The field points to the same array object as the R entry, not a copy, so writing into its
     * elements changes it for every user.
     */
    public static final int[] UPBaseUITabLayout = com.velrodor.common.R.styleable.UPBaseUITabLayout;
    /**
     * For example, getDimension(UPBaseUITabLayout_upBaseUITabLayout_firstItemLeftPadding, 0) on a
     * TypedArray obtained with UPBaseUITabLayout reads that padding. It falls back to 0 when the
     * attribute is not set.
     */
    public static final int UPBaseUITabLayout_upBaseUITabLayout_firstItemLeftPadding = com.velrodor.common.R.styleable.UPBaseUITabLayout_upBaseUITabLayout_firstItemLeftPadding;
    public static final int UPBaseUITabLayout_upBaseUITabLayout_footerMaskDrawable = com.velrodor.common.R.styleable.UPBaseUITabLayout_upBaseUITabLayout_footerMaskDrawable;
    public static final int UPBaseUITabLayout_upBaseUITabLayout_footerMaskWidth = com.velrodor.common.R.styleable.UPBaseUITabLayout_upBaseUITabLayout_footerMaskWidth;
    public static final int UPBaseUITabLayout_upBaseUITabLayout_headerMaskDrawable = com.velrodor.common.R.styleable.UPBaseUITabLayout_upBaseUITabLayout_headerMaskDrawable;
    public static final int UPBaseUITabLayout_upBaseUITabLayout_headerMaskWidth = com.velrodor.common.R.styleable.UPBaseUITabLayout_upBaseUITabLayout_headerMaskWidth;
    public static final int UPBaseUITabLayout_upBaseUITabLayout_indicatorColor = com.velrodor.common.R.styleable.UPBaseUITabLayout_upBaseUITabLayout_indicatorColor;
    public static final int UPBaseUITabLayout_upBaseUITabLayout_indicatorHeight = com.velrodor.common.R.styleable.UPBaseUITabLayout_upBaseUITabLayout_indicatorHeight;
    public static final int UPBaseUITabLayout_upBaseUITabLayout_indicatorRadius = com.velrodor.common.R.styleable.UPBaseUITabLayout_upBaseUITabLayout_indicatorRadius;
    public static final int UPBaseUITabLayout_upBaseUITabLayout_indicatorWidth = com.velrodor.common.R.styleable.UPBaseUITabLayout_upBaseUITabLayout_indicatorWidth;
    public static final int UPBaseUITabLayout_upBaseUITabLayout_itemPadding = com.velrodor.common.R.styleable.UPBaseUITabLayout_upBaseUITabLayout_itemPadding;
    public static final int UPBaseUITabLayout_upBaseUITabLayout_maxShowNum = com.velrodor.common.R.styleable.UPBaseUITabLayout_upBaseUITabLayout_maxShowNum;
    public static final int UPBaseUITabLayout_upBaseUITabLayout_mode = com.velrodor.common.R.styleable.UPBaseUITabLayout_upBaseUITabLayout_mode;
    public static final int UPBaseUITabLayout_upBaseUITabLayout_scrollOffset = com.velrodor.common.R.styleable.UPBaseUITabLayout_upBaseUITabLayout_scrollOffset;
    public static final int UPBaseUITabLayout_upBaseUITabLayout_selectedTextColor = com.velrodor.common.R.styleable.UPBaseUITabLayout_upBaseUITabLayout_selectedTextColor;
    public static final int UPBaseUITabLayout_upBaseUITabLayout_selectedTextStyle = com.velrodor.common.R.styleable.UPBaseUITabLayout_upBaseUITabLayout_selectedTextStyle;
    public static final int UPBaseUITabLayout_upBaseUITabLayout_textColor = com.velrodor.common.R.styleable.UPBaseUITabLayout_upBaseUITabLayout_textColor;
    public static final int UPBaseUITabLayout_upBaseUITabLayout_textSelectedSize = com.velrodor.common.R.styleable.UPBaseUITabLayout_upBaseUITabLayout_textSelectedSize;
    public static final int UPBaseUITabLayout_upBaseUITabLayout_textSize = com.velrodor.common.R.styleable.UPBaseUITabLayout_upBaseUITabLayout_textSize;
    /**
     * The refresh layout's own attribute array. Its index constants below are positions within
     * this array only and must not be used with a TypedArray obtained from the tab array.
     */
    public static final int[] UPRefreshLayout = com.velrodor.common.R.styleable.UPRefreshLayout;
    public static final int UPRefreshLayout_upBaseUIRefreshLayout_loadingColor = com.velrodor.common.R.styleable.UPRefreshLayout_upBaseUIRefreshLayout_loadingColor;
    public static final int UPRefreshLayout_upBaseUIRefreshLayout_loadingDrawable = com.velrodor.common.R.styleable.UPRefreshLayout_upBaseUIRefreshLayout_loadingDrawable;
    public static final int UPRefreshLayout_upBaseUIRefreshLayout_modifyDrawableColor = com.velrodor.common.R.styleable.UPRefreshLayout_upBaseUIRefreshLayout_modifyDrawableColor;
    public static final int UPRefreshLayout_upBaseUIRefreshLayout_refresh_pull = com.velrodor.common.R.styleable.UPRefreshLayout_upBaseUIRefreshLayout_refresh_pull;
    public static final int UPRefreshLayout_upBaseUIRefreshLayout_refresh_refreshing = com.velrodor.common.R.styleable.UPRefreshLayout_upBaseUIRefreshLayout_refresh_refreshing;
    public static final int UPRefreshLayout_upBaseUIRefreshLayout_refresh_release = com.velrodor.common.R.styleable.UPRefreshLayout_upBaseUIRefreshLayout_refresh_release;
    public static final int UPRefreshLayout_upBaseUIRefreshLayout_textColor = com.velrodor.common.R.styleable.UPRefreshLayout_upBaseUIRefreshLayout_textColor;
}
