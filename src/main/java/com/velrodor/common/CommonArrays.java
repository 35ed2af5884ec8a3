/*
 * Copies eleven array resource ids from this package's R class into static fields that carry the
 * same names.
 */
package com.velrodor.common;

/**
 * Array ids of the common widgets.
 */
public final class CommonArrays {
    /**
     * Each value is read from R when this class initializes; renaming or removing a resource
     * breaks compilation here.
     */
    public static final int up_common_hk_index_codes = com.velrodor.common.R.array.up_common_hk_index_codes;
    public static final int up_common_hk_index_names = com.velrodor.common.R.array.up_common_hk_index_names;
    public static final int up_common_hk_index_setCodes = com.velrodor.common.R.array.up_common_hk_index_setCodes;
    public static final int up_common_index_codes = com.velrodor.common.R.array.up_common_index_codes;
    public static final int up_common_index_names = com.velrodor.common.R.array.up_common_index_names;
    public static final int up_common_index_setCodes = com.velrodor.common.R.array.up_common_index_setCodes;
    /**
     * The notice and research tag colours and names are separate arrays, and nothing in this class
     * ties their lengths or order together.
     */
    public static final int up_common_news_tag_notice_colors = com.velrodor.common.R.array.up_common_news_tag_notice_colors;
    public static final int up_common_news_tag_notice_names = com.velrodor.common.R.array.up_common_news_tag_notice_names;
    public static final int up_common_news_tag_research_colors = com.velrodor.common.R.array.up_common_news_tag_research_colors;
    public static final int up_common_news_tag_research_names = com.velrodor.common.R.array.up_common_news_tag_research_names;
    public static final int up_common_news_tag_research_rate_names = com.velrodor.common.R.array.up_common_news_tag_research_rate_names;
}
