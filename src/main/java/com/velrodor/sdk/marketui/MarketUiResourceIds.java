/*
 * Republishes view id resources from the package's own R.id class as public constants on a single
 * holder, so other code can refer to them through one class name. Each field copies the R.id entry
 * of exactly the same name and does nothing else. Values flow one way only, from R.id into these
 * fields; there are no methods, no mutable state and no call order to respect. Because the file
 * declares no import, the unqualified name R resolves to the R class of this same package.
 */
package com.velrodor.sdk.marketui;

/**
 * Declared final, so no subclass can add to or shadow these ids. Java still supplies its default
 * public constructor because none is declared, but an instance holds no state of its own. Every
 * numbered line from here to the closing brace is one field, 326 in all, and all of them follow
 * the same one-line pattern.
 */
public final class MarketUiResourceIds {
    /**
     * Each value is a compile-time constant only if the matching R.id field is itself a constant.
     * If it is, javac copies the number into every caller, and callers must be recompiled when
     * resource ids change. If it is not, the value is read when this class is first initialized,
     * and the field cannot be used as a switch case label.
     */
    public final static int FixedBehind = R.id.FixedBehind;
    public final static int FixedFront = R.id.FixedFront;
    public final static int MatchLayout = R.id.MatchLayout;
    public final static int NO_DEBUG = R.id.NO_DEBUG;
    public final static int SHOW_ALL = R.id.SHOW_ALL;
    public final static int SHOW_PATH = R.id.SHOW_PATH;
    public final static int SHOW_PROGRESS = R.id.SHOW_PROGRESS;
    public final static int Scale = R.id.Scale;
    public final static int Translate = R.id.Translate;
    /**
     * Lowercase names begin here. Keeping the same ordering when adding a field lets a reader find
     * any id by scanning, and makes an accidental duplicate name stand out. Java would reject a
     * duplicate field name anyway.
     */
    public final static int accelerate = R.id.accelerate;
    public final static int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    /**
     * This run covers custom action numbers 0 through 31, one field each, 32 in total. They are
     * sorted as text rather than as numbers, so the digits are compared one character at a time.
     */
    public final static int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    public final static int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
    public final static int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
    public final static int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
    public final static int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
    public final static int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
    public final static int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
    public final static int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
    public final static int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
    public final static int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
    public final static int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
    public final static int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
    /**
     * Same rule again: _2 opens the next run, followed by _20 to _29, then _3, _30 and _31. The
     * single digits _4 through _9 come after all of these.
     */
    public final static int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
    public final static int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
    public final static int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
    public final static int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
    public final static int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
    public final static int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
    public final static int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
    public final static int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
    public final static int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
    public final static int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
    public final static int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
    public final static int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    public final static int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
    public final static int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
    public final static int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    public final static int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    public final static int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    public final static int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    public final static int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    public final static int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    /**
     * The character '0' (48) is lower than '_' (95), so action0 sorts ahead of every action_ name.
     */
    public final static int action0 = R.id.action0;
    public final static int action_bar = R.id.action_bar;
    public final static int action_bar_activity_content = R.id.action_bar_activity_content;
    public final static int action_bar_container = R.id.action_bar_container;
    public final static int action_bar_root = R.id.action_bar_root;
    public final static int action_bar_spinner = R.id.action_bar_spinner;
    public final static int action_bar_subtitle = R.id.action_bar_subtitle;
    public final static int action_bar_title = R.id.action_bar_title;
    public final static int action_container = R.id.action_container;
    public final static int action_context_bar = R.id.action_context_bar;
    public final static int action_divider = R.id.action_divider;
    public final static int action_image = R.id.action_image;
    public final static int action_menu_divider = R.id.action_menu_divider;
    public final static int action_menu_presenter = R.id.action_menu_presenter;
    public final static int action_mode_bar = R.id.action_mode_bar;
    public final static int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public final static int action_mode_close_button = R.id.action_mode_close_button;
    public final static int action_text = R.id.action_text;
    /**
     * Here '_' (95) is lower than 's' (115), so every action_ field precedes actions. The same
     * comparison puts activity_chooser_view_content after it, because 'o' sorts before 'v' in
     * "actio" versus "activ".
     */
    public final static int actions = R.id.actions;
    public final static int activity_chooser_view_content = R.id.activity_chooser_view_content;
    public final static int add = R.id.add;
    public final static int alertTitle = R.id.alertTitle;
    public final static int aligned = R.id.aligned;
    public final static int animateToEnd = R.id.animateToEnd;
    public final static int animateToStart = R.id.animateToStart;
    public final static int asConfigured = R.id.asConfigured;
    public final static int async = R.id.async;
    public final static int auto = R.id.auto;
    public final static int autoComplete = R.id.autoComplete;
    public final static int autoCompleteToEnd = R.id.autoCompleteToEnd;
    public final static int autoCompleteToStart = R.id.autoCompleteToStart;
    public final static int baseline = R.id.baseline;
    public final static int blocking = R.id.blocking;
    public final static int bottom = R.id.bottom;
    public final static int bounce = R.id.bounce;
    public final static int buttonPanel = R.id.buttonPanel;
    public final static int cancel_action = R.id.cancel_action;
    public final static int center = R.id.center;
    public final static int chain = R.id.chain;
    public final static int checkbox = R.id.checkbox;
    public final static int checked = R.id.checked;
    public final static int chronometer = R.id.chronometer;
    public final static int container = R.id.container;
    public final static int content = R.id.content;
    public final static int contentPanel = R.id.contentPanel;
    public final static int coordinator = R.id.coordinator;
    public final static int cos = R.id.cos;
    public final static int custom = R.id.custom;
    public final static int customPanel = R.id.customPanel;
    public final static int decelerate = R.id.decelerate;
    public final static int decelerateAndComplete = R.id.decelerateAndComplete;
    public final static int decor_content_parent = R.id.decor_content_parent;
    public final static int default_activity_button = R.id.default_activity_button;
    public final static int deltaRelative = R.id.deltaRelative;
    public final static int design_bottom_sheet = R.id.design_bottom_sheet;
    public final static int design_menu_item_action_area = R.id.design_menu_item_action_area;
    public final static int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    public final static int design_menu_item_text = R.id.design_menu_item_text;
    public final static int design_navigation_view = R.id.design_navigation_view;
    public final static int dialog_button = R.id.dialog_button;
    public final static int dragDown = R.id.dragDown;
    public final static int dragEnd = R.id.dragEnd;
    public final static int dragLeft = R.id.dragLeft;
    public final static int dragRight = R.id.dragRight;
    public final static int dragStart = R.id.dragStart;
    public final static int dragUp = R.id.dragUp;
    public final static int easeIn = R.id.easeIn;
    public final static int easeInOut = R.id.easeInOut;
    public final static int easeOut = R.id.easeOut;
    public final static int edit_query = R.id.edit_query;
    /**
     * When one name is a prefix of another, the shorter name comes first. That is why end precedes
     * end_padder, and why expand_activities_button precedes expanded_menu: '_' (95) is lower than
     * 'e' (101).
     */
    public final static int end = R.id.end;
    public final static int end_padder = R.id.end_padder;
    public final static int expand_activities_button = R.id.expand_activities_button;
    public final static int expanded_menu = R.id.expanded_menu;
    public final static int fill = R.id.fill;
    public final static int filled = R.id.filled;
    public final static int fixed = R.id.fixed;
    public final static int flip = R.id.flip;
    public final static int forever = R.id.forever;
    public final static int ghost_view = R.id.ghost_view;
    public final static int gone = R.id.gone;
    public final static int group_divider = R.id.group_divider;
    public final static int home = R.id.home;
    public final static int honorRequest = R.id.honorRequest;
    public final static int icon = R.id.icon;
    public final static int icon_group = R.id.icon_group;
    public final static int ignore = R.id.ignore;
    public final static int ignoreRequest = R.id.ignoreRequest;
    public final static int image = R.id.image;
    public final static int info = R.id.info;
    public final static int invisible = R.id.invisible;
    public final static int italic = R.id.italic;
    public final static int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    public final static int jumpToEnd = R.id.jumpToEnd;
    public final static int jumpToStart = R.id.jumpToStart;
    public final static int labeled = R.id.labeled;
    public final static int largeLabel = R.id.largeLabel;
    public final static int layout = R.id.layout;
    public final static int left = R.id.left;
    /**
     * Digits sort below letters, so line1 and line3 both sit before linear. There is no line2
     * field.
     */
    public final static int line1 = R.id.line1;
    public final static int line3 = R.id.line3;
    public final static int linear = R.id.linear;
    /**
     * An uppercase letter sorts below '_', which places listMode ahead of list_item.
     */
    public final static int listMode = R.id.listMode;
    public final static int list_item = R.id.list_item;
    public final static int masked = R.id.masked;
    public final static int media_actions = R.id.media_actions;
    public final static int message = R.id.message;
    public final static int middle = R.id.middle;
    public final static int mini = R.id.mini;
    public final static int motion_base = R.id.motion_base;
    public final static int mtrl_child_content_container = R.id.mtrl_child_content_container;
    public final static int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
    public final static int multiply = R.id.multiply;
    public final static int navigation_header_container = R.id.navigation_header_container;
    public final static int none = R.id.none;
    public final static int normal = R.id.normal;
    public final static int notification_background = R.id.notification_background;
    public final static int notification_main_column = R.id.notification_main_column;
    public final static int notification_main_column_container = R.id.notification_main_column_container;
    public final static int off = R.id.off;
    public final static int on = R.id.on;
    public final static int outline = R.id.outline;
    public final static int packed = R.id.packed;
    public final static int parallax = R.id.parallax;
    public final static int parent = R.id.parent;
    public final static int parentPanel = R.id.parentPanel;
    public final static int parentRelative = R.id.parentRelative;
    public final static int parent_matrix = R.id.parent_matrix;
    public final static int path = R.id.path;
    public final static int pathRelative = R.id.pathRelative;
    public final static int percent = R.id.percent;
    public final static int pin = R.id.pin;
    public final static int position = R.id.position;
    public final static int postLayout = R.id.postLayout;
    public final static int progress_circular = R.id.progress_circular;
    public final static int progress_horizontal = R.id.progress_horizontal;
    public final static int radio = R.id.radio;
    public final static int rectangles = R.id.rectangles;
    public final static int reverseSawtooth = R.id.reverseSawtooth;
    public final static int right = R.id.right;
    public final static int right_icon = R.id.right_icon;
    public final static int right_side = R.id.right_side;
    public final static int save_image_matrix = R.id.save_image_matrix;
    public final static int save_non_transition_alpha = R.id.save_non_transition_alpha;
    public final static int save_scale_type = R.id.save_scale_type;
    public final static int sawtooth = R.id.sawtooth;
    public final static int screen = R.id.screen;
    /**
     * Both 'I' (73) and 'V' (86) are lower than 'a' (97), so the camel-case scroll names precede
     * scrollable.
     */
    public final static int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public final static int scrollIndicatorUp = R.id.scrollIndicatorUp;
    public final static int scrollView = R.id.scrollView;
    public final static int scrollable = R.id.scrollable;
    public final static int search_badge = R.id.search_badge;
    public final static int search_bar = R.id.search_bar;
    public final static int search_button = R.id.search_button;
    public final static int search_close_btn = R.id.search_close_btn;
    public final static int search_edit_frame = R.id.search_edit_frame;
    public final static int search_go_btn = R.id.search_go_btn;
    public final static int search_mag_icon = R.id.search_mag_icon;
    public final static int search_plate = R.id.search_plate;
    public final static int search_src_text = R.id.search_src_text;
    public final static int search_voice_btn = R.id.search_voice_btn;
    /**
     * select_dialog_listview precedes selected because '_' (95) is lower than 'e' (101) at the
     * seventh character.
     */
    public final static int select_dialog_listview = R.id.select_dialog_listview;
    public final static int selected = R.id.selected;
    public final static int shortcut = R.id.shortcut;
    public final static int sin = R.id.sin;
    public final static int smallLabel = R.id.smallLabel;
    public final static int snackbar_action = R.id.snackbar_action;
    public final static int snackbar_text = R.id.snackbar_text;
    public final static int spacer = R.id.spacer;
    public final static int spline = R.id.spline;
    public final static int split_action_bar = R.id.split_action_bar;
    public final static int spread = R.id.spread;
    public final static int spread_inside = R.id.spread_inside;
    public final static int square = R.id.square;
    public final static int src_atop = R.id.src_atop;
    public final static int src_in = R.id.src_in;
    public final static int src_over = R.id.src_over;
    /**
     * The five srl_classics_ fields are consecutive and share one prefix. Callers that want this
     * group can read them side by side here. Their order depends only on the suffix after the
     * prefix.
     */
    public final static int srl_classics_arrow = R.id.srl_classics_arrow;
    public final static int srl_classics_center = R.id.srl_classics_center;
    public final static int srl_classics_progress = R.id.srl_classics_progress;
    public final static int srl_classics_title = R.id.srl_classics_title;
    public final static int srl_classics_update = R.id.srl_classics_update;
    public final static int standard = R.id.standard;
    public final static int start = R.id.start;
    public final static int startHorizontal = R.id.startHorizontal;
    public final static int startVertical = R.id.startVertical;
    public final static int staticLayout = R.id.staticLayout;
    public final static int staticPostLayout = R.id.staticPostLayout;
    public final static int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    public final static int stop = R.id.stop;
    public final static int stretch = R.id.stretch;
    public final static int submenuarrow = R.id.submenuarrow;
    public final static int submit_area = R.id.submit_area;
    public final static int tabMode = R.id.tabMode;
    public final static int tag_accessibility_actions = R.id.tag_accessibility_actions;
    public final static int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
    public final static int tag_accessibility_heading = R.id.tag_accessibility_heading;
    public final static int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
    public final static int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
    public final static int tag_transition_group = R.id.tag_transition_group;
    public final static int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public final static int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    /**
     * The text names follow the same code-unit order: text, then text2 ('2' is 50), then
     * textSpacer… ('S' is 83), then text_input… ('_' is 95), and finally textinput… ('i' is 105).
     */
    public final static int text = R.id.text;
    public final static int text2 = R.id.text2;
    public final static int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public final static int textSpacerNoTitle = R.id.textSpacerNoTitle;
    public final static int text_input_password_toggle = R.id.text_input_password_toggle;
    public final static int textinput_counter = R.id.textinput_counter;
    public final static int textinput_error = R.id.textinput_error;
    public final static int textinput_helper_text = R.id.textinput_helper_text;
    public final static int time = R.id.time;
    /**
     * title comes before titleDividerNoCustom, which comes before title_template, because the bare
     * name is a prefix and 'D' sorts below '_'.
     */
    public final static int title = R.id.title;
    public final static int titleDividerNoCustom = R.id.titleDividerNoCustom;
    public final static int title_template = R.id.title_template;
    public final static int top = R.id.top;
    public final static int topPanel = R.id.topPanel;
    public final static int touch_outside = R.id.touch_outside;
    public final static int transition_current_scene = R.id.transition_current_scene;
    public final static int transition_layout_save = R.id.transition_layout_save;
    public final static int transition_position = R.id.transition_position;
    public final static int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
    public final static int transition_transform = R.id.transition_transform;
    public final static int triangle = R.id.triangle;
    public final static int unchecked = R.id.unchecked;
    public final static int uniform = R.id.uniform;
    public final static int unlabeled = R.id.unlabeled;
    /**
     * The bare up precedes all of the longer up_ names that follow, because it is a prefix of each
     * of them.
     */
    public final static int up = R.id.up;
    /**
     * The up_base_ui_ block starts here, and its order is decided from the character after that
     * shared prefix. For example, confirm precedes custom_container ('o' before 'u'), and title
     * precedes toast_text and then tv_cancel ('i' before 'o' before 'v').
     */
    public final static int up_base_ui_cancel = R.id.up_base_ui_cancel;
    public final static int up_base_ui_choose_pop_background = R.id.up_base_ui_choose_pop_background;
    public final static int up_base_ui_confirm = R.id.up_base_ui_confirm;
    public final static int up_base_ui_custom_container = R.id.up_base_ui_custom_container;
    public final static int up_base_ui_empty_btn = R.id.up_base_ui_empty_btn;
    public final static int up_base_ui_empty_icon = R.id.up_base_ui_empty_icon;
    public final static int up_base_ui_empty_main = R.id.up_base_ui_empty_main;
    public final static int up_base_ui_empty_title = R.id.up_base_ui_empty_title;
    public final static int up_base_ui_horizontal_line = R.id.up_base_ui_horizontal_line;
    public final static int up_base_ui_message = R.id.up_base_ui_message;
    public final static int up_base_ui_nested_scroll_id_content = R.id.up_base_ui_nested_scroll_id_content;
    public final static int up_base_ui_nested_scroll_id_tab = R.id.up_base_ui_nested_scroll_id_tab;
    public final static int up_base_ui_nested_scroll_id_top = R.id.up_base_ui_nested_scroll_id_top;
    public final static int up_base_ui_pick_container = R.id.up_base_ui_pick_container;
    public final static int up_base_ui_pv = R.id.up_base_ui_pv;
    public final static int up_base_ui_refresh_loading = R.id.up_base_ui_refresh_loading;
    public final static int up_base_ui_refresh_text = R.id.up_base_ui_refresh_text;
    public final static int up_base_ui_tab_scroll_view_id = R.id.up_base_ui_tab_scroll_view_id;
    public final static int up_base_ui_title = R.id.up_base_ui_title;
    public final static int up_base_ui_toast_text = R.id.up_base_ui_toast_text;
    public final static int up_base_ui_tv_cancel = R.id.up_base_ui_tv_cancel;
    public final static int up_base_ui_tv_confirm = R.id.up_base_ui_tv_confirm;
    public final static int up_base_ui_vertical_line = R.id.up_base_ui_vertical_line;
    /**
     * The up_marketui_sdk_ block follows up_base_ui_ because 'm' sorts after 'b'. Within it,
     * same-stem names group together: buy_num, buy_price and buy_vol are adjacent, and the sell_,
     * tick_, trade_ and trans_ names form runs of their own.
     */
    public final static int up_marketui_sdk_buy_num = R.id.up_marketui_sdk_buy_num;
    public final static int up_marketui_sdk_buy_price = R.id.up_marketui_sdk_buy_price;
    public final static int up_marketui_sdk_buy_vol = R.id.up_marketui_sdk_buy_vol;
    public final static int up_marketui_sdk_empty_view = R.id.up_marketui_sdk_empty_view;
    public final static int up_marketui_sdk_error_view = R.id.up_marketui_sdk_error_view;
    public final static int up_marketui_sdk_loading_view = R.id.up_marketui_sdk_loading_view;
    public final static int up_marketui_sdk_scroll_content = R.id.up_marketui_sdk_scroll_content;
    public final static int up_marketui_sdk_scroll_view = R.id.up_marketui_sdk_scroll_view;
    public final static int up_marketui_sdk_sell_num = R.id.up_marketui_sdk_sell_num;
    public final static int up_marketui_sdk_sell_price = R.id.up_marketui_sdk_sell_price;
    public final static int up_marketui_sdk_sell_vol = R.id.up_marketui_sdk_sell_vol;
    public final static int up_marketui_sdk_tick_flag = R.id.up_marketui_sdk_tick_flag;
    public final static int up_marketui_sdk_tick_list = R.id.up_marketui_sdk_tick_list;
    public final static int up_marketui_sdk_tick_price = R.id.up_marketui_sdk_tick_price;
    public final static int up_marketui_sdk_tick_time = R.id.up_marketui_sdk_tick_time;
    public final static int up_marketui_sdk_tick_vol = R.id.up_marketui_sdk_tick_vol;
    public final static int up_marketui_sdk_trade_buy = R.id.up_marketui_sdk_trade_buy;
    public final static int up_marketui_sdk_trade_price = R.id.up_marketui_sdk_trade_price;
    public final static int up_marketui_sdk_trade_sell = R.id.up_marketui_sdk_trade_sell;
    public final static int up_marketui_sdk_trade_title = R.id.up_marketui_sdk_trade_title;
    public final static int up_marketui_sdk_trade_vol = R.id.up_marketui_sdk_trade_vol;
    /**
     * The trans_ names follow every trade_ name because "trad" sorts before "tran". The trade_ run
     * is therefore not interrupted even though both share the stem "tra".
     */
    public final static int up_marketui_sdk_trans_flag = R.id.up_marketui_sdk_trans_flag;
    public final static int up_marketui_sdk_trans_list = R.id.up_marketui_sdk_trans_list;
    public final static int up_marketui_sdk_trans_price = R.id.up_marketui_sdk_trans_price;
    public final static int up_marketui_sdk_trans_time = R.id.up_marketui_sdk_trans_time;
    public final static int up_marketui_sdk_trans_vol = R.id.up_marketui_sdk_trans_vol;
    public final static int up_marketui_sdk_view_ten = R.id.up_marketui_sdk_view_ten;
    public final static int up_marketui_sdk_view_thousand = R.id.up_marketui_sdk_view_thousand;
    /**
     * view_thousand_divider follows view_thousand because the shorter name is a prefix of it. A
     * field added with the same stem and a further suffix would also go after view_thousand.
     */
    public final static int up_marketui_sdk_view_thousand_divider = R.id.up_marketui_sdk_view_thousand_divider;
    public final static int view_offset_helper = R.id.view_offset_helper;
    public final static int visible = R.id.visible;
    public final static int wrap = R.id.wrap;
    /**
     * This is the last field. Any name above "wrap_content" in code-unit order belongs after it,
     * while names starting with letters before 'w' go higher up.
     */
    public final static int wrap_content = R.id.wrap_content;
}
