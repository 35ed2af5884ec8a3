/*
 * Re-exports layout resource ids from the app's R class under identical names, kept in
 * alphabetical order. Each value goes to LayoutInflater.inflate or setContentView. The field only
 * names the id, so the views that code finds after inflating are defined by the layout file.
 * Renaming a layout there means renaming its field here, or this class stops compiling.
 */
package com.velrodor.optional;

import datong.fennovik.android.phone.R;

/**
 * 自选模块使用的布局
 */
public final class OptionalLayoutRes {
    public static final int up_optional_badge_view = R.layout.up_optional_badge_view;
    public static final int up_optional_bubble_pop_view = R.layout.up_optional_bubble_pop_view;
    public static final int up_optional_column_change_radio = R.layout.up_optional_column_change_radio;
    public static final int up_optional_column_name_view = R.layout.up_optional_column_name_view;
    public static final int up_optional_column_text_view = R.layout.up_optional_column_text_view;
    /**
     * Ids ending in _fragment and those ending in _item or _view are all plain layout ids; this
     * class keeps no grouping beyond the alphabetical order.
     */
    public static final int up_optional_common_fragment = R.layout.up_optional_common_fragment;
    public static final int up_optional_custom_opt_group_item_layout = R.layout.up_optional_custom_opt_group_item_layout;
    /**
     * custom_opt_group_item_layout, default_opt_group_item_layout and opt_group_item_layout are
     * three distinct files, so a change to group rows must be made in each one it applies to.
     */
    public static final int up_optional_default_opt_group_item_layout = R.layout.up_optional_default_opt_group_item_layout;
    public static final int up_optional_edit_item_view = R.layout.up_optional_edit_item_view;
    public static final int up_optional_edit_opt_fragment = R.layout.up_optional_edit_opt_fragment;
    public static final int up_optional_edit_opt_group_fragment = R.layout.up_optional_edit_opt_group_fragment;
    public static final int up_optional_fixed_column_view = R.layout.up_optional_fixed_column_view;
    public static final int up_optional_fixed_fragment = R.layout.up_optional_fixed_fragment;
    public static final int up_optional_fixed_name_tag_view = R.layout.up_optional_fixed_name_tag_view;
    public static final int up_optional_fixed_title_view = R.layout.up_optional_fixed_title_view;
    public static final int up_optional_h_three_child_item = R.layout.up_optional_h_three_child_item;
    public static final int up_optional_index_fs_view = R.layout.up_optional_index_fs_view;
    public static final int up_optional_main_fragment = R.layout.up_optional_main_fragment;
    public static final int up_optional_news_fragment = R.layout.up_optional_news_fragment;
    public static final int up_optional_news_item_view = R.layout.up_optional_news_item_view;
    public static final int up_optional_news_tag_view = R.layout.up_optional_news_tag_view;
    public static final int up_optional_notice_item_view = R.layout.up_optional_notice_item_view;
    public static final int up_optional_opt_group_item_layout = R.layout.up_optional_opt_group_item_layout;
    public static final int up_optional_research_item_view = R.layout.up_optional_research_item_view;
    public static final int up_optional_stocks_column_fragment = R.layout.up_optional_stocks_column_fragment;
    public static final int up_optional_stocks_column_item = R.layout.up_optional_stocks_column_item;
    public static final int up_optional_title_view = R.layout.up_optional_title_view;
    public static final int up_optional_tools_pop_view = R.layout.up_optional_tools_pop_view;
    public static final int up_optional_v_full_list_empty_view = R.layout.up_optional_v_full_list_empty_view;
}
