/*
 * Re-exports the empty-state widget's styleable ids from the module's generated R class as public
 * constants, so other code can read that widget's XML attributes through one fixed class.
 */
package com.velrodor.common;

/**
 * Styleable ids of the common widgets.
 */
public final class CommonStyleables {
    /**
     * The attribute array passed when obtaining styled attributes; each index constant below is a
     * position in this array, so the constants must be used together with it.
     */
    public static final int[] UPCommonEmptyView = com.velrodor.common.R.styleable.UPCommonEmptyView;
    public static final int UPCommonEmptyView_upCommonEmptyView_buttonText = com.velrodor.common.R.styleable.UPCommonEmptyView_upCommonEmptyView_buttonText;
    public static final int UPCommonEmptyView_upCommonEmptyView_icon = com.velrodor.common.R.styleable.UPCommonEmptyView_upCommonEmptyView_icon;
    public static final int UPCommonEmptyView_upCommonEmptyView_iconHeight = com.velrodor.common.R.styleable.UPCommonEmptyView_upCommonEmptyView_iconHeight;
    public static final int UPCommonEmptyView_upCommonEmptyView_iconWidth = com.velrodor.common.R.styleable.UPCommonEmptyView_upCommonEmptyView_iconWidth;
    public static final int UPCommonEmptyView_upCommonEmptyView_showReloadIcon = com.velrodor.common.R.styleable.UPCommonEmptyView_upCommonEmptyView_showReloadIcon;
    public static final int UPCommonEmptyView_upCommonEmptyView_title = com.velrodor.common.R.styleable.UPCommonEmptyView_upCommonEmptyView_title;
}
