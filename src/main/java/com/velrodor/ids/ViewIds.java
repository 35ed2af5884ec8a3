/*
 * Maps each name to a fixed int identifier, held as public static final fields so other code can
 * refer to an id by name rather than by number. Values share the 0x7f09 high digits and climb
 * strictly with the names' character order, uppercase names first, so no two fields hold the same
 * value. Most fields are compile-time constants, and the compiler copies their values into each
 * class that reads them. switch_view, tv and the up_message fields without a literal are blank
 * finals that the static block at the end assigns once, and reads of them go through the field at
 * run time.
 */
package com.velrodor.ids;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but an instance carries no state, and every member is reached through the class
 * name, as in ViewIds.checkbox.
 */
public final class ViewIds {

    /**
     * The lowest value in the class is 0x7f090002, and each later declaration is strictly larger.
     * Nothing in this class maps an id back to its name or checks an int against the set, so
     * callers compare raw values and must match them exactly.
     */
    public static final int CropOverlayView = 0x7f090002;
    public static final int CropProgressBar = 0x7f090003;
    /**
     * Neighbouring values are not always consecutive: CropProgressBar above is 0x7f090003, while
     * FixedBehind is 0x7f090005. Code that needs a given id should name its field and not add an
     * offset to another field.
     */
    public static final int FixedBehind = 0x7f090005;
    public static final int FixedFront = 0x7f090006;
    public static final int ImageView_image = 0x7f090007;
    public static final int MatchLayout = 0x7f090009;
    public static final int NO_DEBUG = 0x7f09000a;
    public static final int SHOW_ALL = 0x7f09000c;
    public static final int SHOW_PATH = 0x7f09000d;
    public static final int SHOW_PROGRESS = 0x7f09000e;
    public static final int Scale = 0x7f090010;
    public static final int Translate = 0x7f090011;
    /**
     * Uppercase letters have lower character codes than lowercase ones, so Translate (0x7f090011)
     * comes before accelerate (0x7f090013) even though a case-insensitive sort would put
     * accelerate first. The rising order of values holds only while each name is placed by this
     * plain character-code comparison.
     */
    public static final int accelerate = 0x7f090013;
    /**
     * The 32 numbered accessibility_custom_action fields, suffixes 0 to 31, fill the unbroken run
     * 0x7f090015 to 0x7f090034, but they are ordered by their digits read as text, not as numbers.
     */
    public static final int accessibility_action_clickable_span = 0x7f090014;
    public static final int accessibility_custom_action_0 = 0x7f090015;
    public static final int accessibility_custom_action_1 = 0x7f090016;
    /**
     * Worked case: _1 is 0x7f090016, and the next value, 0x7f090017, belongs to _10, not _2. _2
     * appears only at 0x7f090021, after _10 through _19. The formula 0x7f090015 + n gives the
     * right field only for n = 0 and n = 1, so turning an action index into an id needs a table
     * built from these names.
     */
    public static final int accessibility_custom_action_10 = 0x7f090017;
    public static final int accessibility_custom_action_11 = 0x7f090018;
    public static final int accessibility_custom_action_12 = 0x7f090019;
    public static final int accessibility_custom_action_13 = 0x7f09001a;
    public static final int accessibility_custom_action_14 = 0x7f09001b;
    public static final int accessibility_custom_action_15 = 0x7f09001c;
    public static final int accessibility_custom_action_16 = 0x7f09001d;
    public static final int accessibility_custom_action_17 = 0x7f09001e;
    public static final int accessibility_custom_action_18 = 0x7f09001f;
    public static final int accessibility_custom_action_19 = 0x7f090020;
    /**
     * _2 through _9 each sit after every two-digit suffix that begins with the same digit. _3 at
     * 0x7f09002c, for instance, follows _29 at 0x7f09002b and precedes _30 at 0x7f09002d.
     */
    public static final int accessibility_custom_action_2 = 0x7f090021;
    public static final int accessibility_custom_action_20 = 0x7f090022;
    public static final int accessibility_custom_action_21 = 0x7f090023;
    public static final int accessibility_custom_action_22 = 0x7f090024;
    public static final int accessibility_custom_action_23 = 0x7f090025;
    public static final int accessibility_custom_action_24 = 0x7f090026;
    public static final int accessibility_custom_action_25 = 0x7f090027;
    public static final int accessibility_custom_action_26 = 0x7f090028;
    public static final int accessibility_custom_action_27 = 0x7f090029;
    public static final int accessibility_custom_action_28 = 0x7f09002a;
    public static final int accessibility_custom_action_29 = 0x7f09002b;
    public static final int accessibility_custom_action_3 = 0x7f09002c;
    public static final int accessibility_custom_action_30 = 0x7f09002d;
    public static final int accessibility_custom_action_31 = 0x7f09002e;
    public static final int accessibility_custom_action_4 = 0x7f09002f;
    public static final int accessibility_custom_action_5 = 0x7f090030;
    public static final int accessibility_custom_action_6 = 0x7f090031;
    public static final int accessibility_custom_action_7 = 0x7f090032;
    public static final int accessibility_custom_action_8 = 0x7f090033;
    public static final int accessibility_custom_action_9 = 0x7f090034;
    /**
     * action, action0 and action_bar run 0x7f090035, 0x7f090036, 0x7f090037 because the digit 0
     * has a lower character code than the underscore. A name that is a prefix of another, like
     * action before actions further down, always comes first.
     */
    public static final int action = 0x7f090035;
    public static final int action0 = 0x7f090036;
    public static final int action_bar = 0x7f090037;
    public static final int action_bar_activity_content = 0x7f090038;
    public static final int action_bar_container = 0x7f090039;
    public static final int action_bar_root = 0x7f09003a;
    public static final int action_bar_spinner = 0x7f09003b;
    public static final int action_bar_subtitle = 0x7f09003c;
    public static final int action_bar_title = 0x7f09003d;
    public static final int action_container = 0x7f09003e;
    public static final int action_context_bar = 0x7f09003f;
    public static final int action_divider = 0x7f090040;
    public static final int action_image = 0x7f090041;
    public static final int action_menu_divider = 0x7f090042;
    public static final int action_menu_presenter = 0x7f090043;
    public static final int action_mode_bar = 0x7f090044;
    public static final int action_mode_bar_stub = 0x7f090045;
    public static final int action_mode_close_button = 0x7f090046;
    public static final int action_text = 0x7f090047;
    public static final int actions = 0x7f090048;
    public static final int activity_chooser_view_content = 0x7f090049;
    /**
     * add jumps from 0x7f090049 on the line above to 0x7f09004c. The difference between
     * neighbouring fields is not fixed, so loops or ranges built by stepping from one id to the
     * next would land on values no field here holds.
     */
    public static final int add = 0x7f09004c;
    public static final int alertTitle = 0x7f09004f;
    public static final int aligned = 0x7f090050;
    public static final int allsize_textview = 0x7f090052;
    public static final int animateToEnd = 0x7f090054;
    public static final int animateToStart = 0x7f090055;
    public static final int appsize_textview = 0x7f090056;
    public static final int asConfigured = 0x7f090057;
    public static final int async = 0x7f090058;
    public static final int auto = 0x7f090059;
    public static final int autoComplete = 0x7f09005a;
    public static final int autoCompleteToEnd = 0x7f09005b;
    public static final int autoCompleteToStart = 0x7f09005c;
    public static final int back_icon = 0x7f09005d;
    public static final int baseline = 0x7f090060;
    public static final int blocking = 0x7f090063;
    public static final int bottom = 0x7f090065;
    public static final int bounce = 0x7f090066;
    public static final int btn_neg = 0x7f09006d;
    public static final int btn_pos = 0x7f09006e;
    public static final int buttonPanel = 0x7f090070;
    public static final int cancel_action = 0x7f090072;
    public static final int cancel_bg = 0x7f090073;
    public static final int cancel_imageview = 0x7f090074;
    public static final int center = 0x7f090075;
    public static final int centerCrop = 0x7f090076;
    public static final int centerInside = 0x7f090077;
    public static final int chain = 0x7f09007a;
    public static final int checkbox = 0x7f09007c;
    public static final int checked = 0x7f09007d;
    public static final int chronometer = 0x7f09007e;
    /**
     * container through content_textview rise from 0x7f090084 to 0x7f090088. contentPanel precedes
     * content_layout because uppercase P sorts below the underscore, while lowercase letters sort
     * above it, which is why linear further down follows line_between_btn.
     */
    public static final int container = 0x7f090084;
    public static final int content = 0x7f090085;
    public static final int contentPanel = 0x7f090086;
    public static final int content_layout = 0x7f090087;
    public static final int content_textview = 0x7f090088;
    public static final int coordinator = 0x7f090089;
    public static final int cos = 0x7f09008a;
    public static final int crop_image_view = 0x7f09008d;
    public static final int custom = 0x7f09008e;
    public static final int customPanel = 0x7f09008f;
    public static final int decelerate = 0x7f090093;
    public static final int decelerateAndComplete = 0x7f090094;
    public static final int decor_content_parent = 0x7f090095;
    public static final int default_activity_button = 0x7f090096;
    public static final int deltaRelative = 0x7f090098;
    public static final int design_bottom_sheet = 0x7f09009a;
    public static final int design_menu_item_action_area = 0x7f09009b;
    public static final int design_menu_item_action_area_stub = 0x7f09009c;
    public static final int design_menu_item_text = 0x7f09009d;
    public static final int design_navigation_view = 0x7f09009e;
    public static final int dialog_button = 0x7f09009f;
    public static final int divider = 0x7f0900a6;
    public static final int download_info_progress = 0x7f0900a8;
    public static final int download_layout = 0x7f0900a9;
    public static final int download_tips = 0x7f0900aa;
    public static final int dragDown = 0x7f0900ab;
    public static final int dragEnd = 0x7f0900ac;
    public static final int dragLeft = 0x7f0900ad;
    public static final int dragRight = 0x7f0900ae;
    public static final int dragStart = 0x7f0900af;
    public static final int dragUp = 0x7f0900b0;
    public static final int easeIn = 0x7f0900b1;
    public static final int easeInOut = 0x7f0900b2;
    public static final int easeOut = 0x7f0900b3;
    public static final int edit_query = 0x7f0900b4;
    public static final int end = 0x7f0900b5;
    public static final int end_padder = 0x7f0900b6;
    /**
     * expand_activities_button (0x7f0900ba) comes before expanded_menu (0x7f0900bb) because the
     * underscore's code is lower than that of lowercase e.
     */
    public static final int expand_activities_button = 0x7f0900ba;
    public static final int expanded_menu = 0x7f0900bb;
    public static final int fill = 0x7f0900bc;
    public static final int filled = 0x7f0900bf;
    public static final int fitCenter = 0x7f0900c0;
    public static final int fixed = 0x7f0900c1;
    public static final int flip = 0x7f0900c2;
    public static final int forever = 0x7f0900c3;
    public static final int fragment_container_view_tag = 0x7f0900c4;
    public static final int from_camera = 0x7f0900c5;
    public static final int from_gallery = 0x7f0900c6;
    public static final int ghost_view = 0x7f0900c7;
    public static final int gone = 0x7f0900c8;
    public static final int group_divider = 0x7f0900cb;
    public static final int hms_message_text = 0x7f0900d5;
    public static final int hms_progress_bar = 0x7f0900d6;
    public static final int hms_progress_text = 0x7f0900d7;
    public static final int home = 0x7f0900d8;
    /**
     * honorRequest at 0x7f090101 is 41 above home at 0x7f0900d8. Code that buckets these ids, for
     * example into an array indexed by id minus a base, must size it from the actual lowest and
     * highest values, not from the number of fields.
     */
    public static final int honorRequest = 0x7f090101;
    public static final int icon = 0x7f090108;
    public static final int icon_group = 0x7f090109;
    public static final int ignore = 0x7f09010b;
    public static final int ignoreRequest = 0x7f09010c;
    public static final int image = 0x7f09010d;
    public static final int index_indicator = 0x7f090110;
    /**
     * info at 0x7f090150 is 64 above index_indicator at 0x7f090110. Similar large jumps come
     * before up_market_column_list, up_market_hs_statistics_container and up_user_progress.
     */
    public static final int info = 0x7f090150;
    public static final int invisible = 0x7f090152;
    public static final int italic = 0x7f090153;
    public static final int item_touch_helper_previous_elevation = 0x7f090154;
    public static final int jumpToEnd = 0x7f090159;
    public static final int jumpToStart = 0x7f09015a;
    public static final int labeled = 0x7f09015c;
    public static final int largeLabel = 0x7f09015d;
    public static final int layout = 0x7f090166;
    public static final int layout_dialog_bg = 0x7f090167;
    public static final int layout_header = 0x7f090168;
    public static final int left = 0x7f090169;
    /**
     * line1 is 0x7f09016a and line3 is 0x7f09016b, only one apart. A digit inside a name says
     * nothing about its value, and line_between_btn (0x7f09016c) follows them because digits sort
     * before the underscore.
     */
    public static final int line1 = 0x7f09016a;
    public static final int line3 = 0x7f09016b;
    public static final int line_between_btn = 0x7f09016c;
    public static final int linear = 0x7f09016d;
    /**
     * listMode (0x7f09016e) sorts before list_item (0x7f09016f) because uppercase M has a lower
     * character code than the underscore.
     */
    public static final int listMode = 0x7f09016e;
    public static final int list_item = 0x7f09016f;
    public static final int masked = 0x7f09018d;
    public static final int media_actions = 0x7f09018e;
    public static final int message = 0x7f09018f;
    public static final int middle = 0x7f090190;
    public static final int mini = 0x7f09019f;
    public static final int motion_base = 0x7f0901a0;
    public static final int mtrl_child_content_container = 0x7f0901a1;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0901a2;
    public static final int multiply = 0x7f0901a3;
    public static final int name_layout = 0x7f0901a5;
    public static final int name_textview = 0x7f0901a6;
    public static final int navigation_header_container = 0x7f0901a8;
    public static final int none = 0x7f0901ad;
    public static final int normal = 0x7f0901ae;
    public static final int notification_background = 0x7f0901b7;
    public static final int notification_main_column = 0x7f0901be;
    public static final int notification_main_column_container = 0x7f0901bf;
    /**
     * off, on and onTouch take 0x7f0901c1 to 0x7f0901c3. on precedes onTouch because a shorter
     * name that prefixes a longer one sorts first.
     */
    public static final int off = 0x7f0901c1;
    public static final int on = 0x7f0901c2;
    public static final int onTouch = 0x7f0901c3;
    public static final int outline = 0x7f0901d5;
    public static final int oval = 0x7f0901d6;
    public static final int packed = 0x7f0901d7;
    public static final int page_count = 0x7f0901d8;
    public static final int parallax = 0x7f0901d9;
    /**
     * parent, parentPanel, parentRelative and parent_matrix take 0x7f0901da to 0x7f0901dd in that
     * order. The two uppercase continuations come before the underscore one, the same rule that
     * orders the content fields above.
     */
    public static final int parent = 0x7f0901da;
    public static final int parentPanel = 0x7f0901db;
    public static final int parentRelative = 0x7f0901dc;
    public static final int parent_matrix = 0x7f0901dd;
    public static final int path = 0x7f0901de;
    public static final int pathRelative = 0x7f0901df;
    public static final int pdf_viewer = 0x7f0901e4;
    public static final int percent = 0x7f0901e5;
    public static final int pin = 0x7f0901e6;
    public static final int position = 0x7f0901f2;
    public static final int postLayout = 0x7f0901f3;
    public static final int progress_bar = 0x7f0901f4;
    public static final int progress_circular = 0x7f0901f5;
    public static final int progress_horizontal = 0x7f0901f6;
    /**
     * The push_ fields take the unbroken range 0x7f0901f7 to 0x7f090203, 13 values in name order.
     * push_big_notification_icon2 (0x7f0901fe) comes right after push_big_notification_icon
     * (0x7f0901fd) because the shorter name prefixes the longer.
     */
    public static final int push_big_bigtext_defaultView = 0x7f0901f7;
    public static final int push_big_bigview_defaultView = 0x7f0901f8;
    public static final int push_big_defaultView = 0x7f0901f9;
    public static final int push_big_notification = 0x7f0901fa;
    public static final int push_big_notification_content = 0x7f0901fb;
    public static final int push_big_notification_date = 0x7f0901fc;
    public static final int push_big_notification_icon = 0x7f0901fd;
    public static final int push_big_notification_icon2 = 0x7f0901fe;
    public static final int push_big_notification_title = 0x7f0901ff;
    public static final int push_big_pic_default_Content = 0x7f090200;
    public static final int push_big_text_notification_area = 0x7f090201;
    public static final int push_pure_bigview_banner = 0x7f090202;
    public static final int push_pure_bigview_expanded = 0x7f090203;
    public static final int radio = 0x7f090205;
    public static final int rectangle = 0x7f090207;
    public static final int rectangles = 0x7f090208;
    public static final int reverseSawtooth = 0x7f09020b;
    public static final int right = 0x7f09020c;
    public static final int right_icon = 0x7f09020d;
    public static final int right_side = 0x7f09020e;
    public static final int save_image_matrix = 0x7f090210;
    public static final int save_non_transition_alpha = 0x7f090211;
    public static final int save_scale_type = 0x7f090212;
    /**
     * sawtooth (0x7f090213) follows the three save_ fields because v sorts before w in the fourth
     * character.
     */
    public static final int sawtooth = 0x7f090213;
    public static final int screen = 0x7f090214;
    public static final int scrollIndicatorDown = 0x7f090216;
    public static final int scrollIndicatorUp = 0x7f090217;
    public static final int scrollView = 0x7f090218;
    public static final int scroll_layout = 0x7f090219;
    public static final int scrollable = 0x7f09021a;
    public static final int search_badge = 0x7f09021b;
    public static final int search_bar = 0x7f09021c;
    public static final int search_button = 0x7f09021d;
    public static final int search_close_btn = 0x7f09021e;
    public static final int search_edit_frame = 0x7f09021f;
    public static final int search_go_btn = 0x7f090220;
    public static final int search_mag_icon = 0x7f090221;
    public static final int search_plate = 0x7f090222;
    public static final int search_src_text = 0x7f090223;
    public static final int search_voice_btn = 0x7f090224;
    public static final int select_dialog_listview = 0x7f090225;
    public static final int selected = 0x7f090226;
    public static final int shortcut = 0x7f09023a;
    public static final int sin = 0x7f09023e;
    public static final int size_layout = 0x7f090244;
    public static final int smallLabel = 0x7f090245;
    public static final int snackbar_action = 0x7f090246;
    public static final int snackbar_text = 0x7f090247;
    public static final int spacer = 0x7f09024d;
    public static final int special_effects_controller_view_tag = 0x7f09024e;
    public static final int spline = 0x7f090252;
    public static final int split_action_bar = 0x7f090253;
    public static final int spread = 0x7f090254;
    public static final int spread_inside = 0x7f090255;
    public static final int square = 0x7f090256;
    public static final int src_atop = 0x7f090257;
    public static final int src_in = 0x7f090258;
    public static final int src_over = 0x7f090259;
    /**
     * The five srl_classics fields run 0x7f09025a to 0x7f09025e. They come after src_over because
     * l follows c in the second character.
     */
    public static final int srl_classics_arrow = 0x7f09025a;
    public static final int srl_classics_center = 0x7f09025b;
    public static final int srl_classics_progress = 0x7f09025c;
    public static final int srl_classics_title = 0x7f09025d;
    public static final int srl_classics_update = 0x7f09025e;
    public static final int standard = 0x7f09025f;
    public static final int start = 0x7f090260;
    public static final int startHorizontal = 0x7f090261;
    public static final int startVertical = 0x7f090262;
    public static final int staticLayout = 0x7f090263;
    public static final int staticPostLayout = 0x7f090264;
    public static final int status_bar_latest_event_content = 0x7f090265;
    public static final int stop = 0x7f090268;
    public static final int stretch = 0x7f090269;
    public static final int submenuarrow = 0x7f09026c;
    public static final int submit_area = 0x7f09026d;
    /**
     * switch_view has no initializer here. Java allows this for a static final field only because
     * the static block at the end assigns it exactly once. Its value there, 0x7f09026e, fits
     * between submit_area (0x7f09026d) and tabMode (0x7f09026f), so the rising order holds across
     * both kinds of field.
     */
    public static final int switch_view;
    public static final int tabMode = 0x7f09026f;
    public static final int tag_accessibility_actions = 0x7f090271;
    public static final int tag_accessibility_clickable_spans = 0x7f090272;
    public static final int tag_accessibility_heading = 0x7f090273;
    public static final int tag_accessibility_pane_title = 0x7f090274;
    public static final int tag_on_apply_window_listener = 0x7f090276;
    public static final int tag_on_receive_content_listener = 0x7f090277;
    public static final int tag_on_receive_content_mime_types = 0x7f090278;
    public static final int tag_screen_reader_focusable = 0x7f090279;
    public static final int tag_state_description = 0x7f09027a;
    public static final int tag_transition_group = 0x7f09027b;
    public static final int tag_unhandled_key_event_manager = 0x7f09027c;
    public static final int tag_unhandled_key_listeners = 0x7f09027d;
    public static final int tag_window_insets_animation_callback = 0x7f09027e;
    public static final int text = 0x7f09027f;
    public static final int text2 = 0x7f090280;
    public static final int textSpacerNoButtons = 0x7f090281;
    public static final int textSpacerNoTitle = 0x7f090282;
    public static final int text_input_password_toggle = 0x7f090284;
    public static final int text_msg = 0x7f090285;
    public static final int text_title = 0x7f090286;
    public static final int textinput_counter = 0x7f090287;
    public static final int textinput_error = 0x7f090288;
    public static final int textinput_helper_text = 0x7f090289;
    public static final int third_app_dl_progress_text = 0x7f09028a;
    public static final int third_app_dl_progressbar = 0x7f09028b;
    public static final int third_app_warn_text = 0x7f09028c;
    public static final int time = 0x7f09028d;
    public static final int title = 0x7f09028f;
    public static final int titleDividerNoCustom = 0x7f090290;
    public static final int title_bottom_line = 0x7f090291;
    public static final int title_template = 0x7f090293;
    public static final int top = 0x7f090297;
    public static final int topPanel = 0x7f090299;
    public static final int touch_outside = 0x7f09029b;
    public static final int transition_current_scene = 0x7f0902a6;
    public static final int transition_layout_save = 0x7f0902a7;
    public static final int transition_position = 0x7f0902a8;
    public static final int transition_scene_layoutid_cache = 0x7f0902a9;
    public static final int transition_transform = 0x7f0902aa;
    public static final int triangle = 0x7f0902ab;
    /**
     * This field is also a blank final, set to 0x7f0902ac in the static block, between triangle
     * (0x7f0902ab) and unchecked (0x7f0902b0). Because it is not a constant expression, it cannot
     * serve as a switch case label or annotation value. Reading it makes the JVM initialize this
     * class first.
     */
    public static final int tv;
    public static final int unchecked = 0x7f0902b0;
    public static final int uniform = 0x7f0902b1;
    public static final int unlabeled = 0x7f0902b2;
    /**
     * up is 0x7f0902b3, and the up_base_ui fields start three higher at 0x7f0902b6. From here on,
     * the prefixes that follow up_ keep the overall character order.
     */
    public static final int up = 0x7f0902b3;
    public static final int up_base_ui_cancel = 0x7f0902b6;
    public static final int up_base_ui_choose_pop_background = 0x7f0902b7;
    public static final int up_base_ui_confirm = 0x7f0902b8;
    public static final int up_base_ui_custom_container = 0x7f0902b9;
    public static final int up_base_ui_empty_btn = 0x7f0902ba;
    public static final int up_base_ui_empty_icon = 0x7f0902bb;
    public static final int up_base_ui_empty_main = 0x7f0902bc;
    public static final int up_base_ui_empty_title = 0x7f0902bd;
    public static final int up_base_ui_horizontal_line = 0x7f0902be;
    public static final int up_base_ui_message = 0x7f0902bf;
    public static final int up_base_ui_nested_scroll_id_content = 0x7f0902c0;
    public static final int up_base_ui_nested_scroll_id_tab = 0x7f0902c1;
    public static final int up_base_ui_nested_scroll_id_top = 0x7f0902c2;
    public static final int up_base_ui_pick_container = 0x7f0902c3;
    public static final int up_base_ui_pv = 0x7f0902c4;
    public static final int up_base_ui_refresh_loading = 0x7f0902c5;
    public static final int up_base_ui_refresh_text = 0x7f0902c6;
    public static final int up_base_ui_tab_scroll_view_id = 0x7f0902c7;
    public static final int up_base_ui_title = 0x7f0902c8;
    public static final int up_base_ui_toast_text = 0x7f0902c9;
    public static final int up_base_ui_tv_cancel = 0x7f0902ca;
    public static final int up_base_ui_tv_confirm = 0x7f0902cb;
    public static final int up_base_ui_vertical_line = 0x7f0902cc;
    public static final int up_cancel_btn1 = 0x7f0902cf;
    public static final int up_common_crop_image_back = 0x7f0902d3;
    public static final int up_common_crop_image_done = 0x7f0902d4;
    public static final int up_common_crop_image_rotate = 0x7f0902d5;
    public static final int up_common_crop_image_title = 0x7f0902d6;
    public static final int up_common_dialog_cancel = 0x7f0902d7;
    public static final int up_common_dialog_confirm = 0x7f0902d8;
    public static final int up_common_dialog_custom_container = 0x7f0902d9;
    public static final int up_common_dialog_horizontal_line = 0x7f0902da;
    public static final int up_common_dialog_title = 0x7f0902db;
    public static final int up_common_dialog_vertical_line = 0x7f0902dc;
    public static final int up_common_empty_btn = 0x7f0902dd;
    public static final int up_common_empty_icon = 0x7f0902de;
    public static final int up_common_empty_main = 0x7f0902df;
    public static final int up_common_empty_title = 0x7f0902e0;
    public static final int up_common_index_change = 0x7f0902e1;
    public static final int up_common_index_icon = 0x7f0902e2;
    public static final int up_common_index_name = 0x7f0902e3;
    public static final int up_common_index_price = 0x7f0902e4;
    public static final int up_common_index_ratio = 0x7f0902e5;
    public static final int up_common_privacy_message = 0x7f0902e6;
    /**
     * The up_common_security_keyboard fields fill the unbroken run 0x7f0902e7 to 0x7f09035d, 119
     * values. The position-layout names 1_3, 1_4 and 2_3 come first because digits sort before
     * letters.
     */
    public static final int up_common_security_keyboard_1_3_positions = 0x7f0902e7;
    public static final int up_common_security_keyboard_1_4_positions = 0x7f0902e8;
    public static final int up_common_security_keyboard_2_3_positions = 0x7f0902e9;
    public static final int up_common_security_keyboard_container = 0x7f0902ea;
    public static final int up_common_security_keyboard_full_positions = 0x7f0902eb;
    public static final int up_common_security_keyboard_half_positions = 0x7f0902ec;
    public static final int up_common_security_keyboard_input_count = 0x7f0902ed;
    public static final int up_common_security_keyboard_left_space = 0x7f0902ee;
    /**
     * letter_a through letter_z are not 26 consecutive values. letter_confirm, letter_delete,
     * letter_number and letter_shift sit among them in name order. Worked case: letter_a + 3 is
     * 0x7f0902f2, which is letter_confirm, while letter_d is 0x7f0902f3. Mapping a character to
     * its key id needs a per-letter table.
     */
    public static final int up_common_security_keyboard_letter_a = 0x7f0902ef;
    public static final int up_common_security_keyboard_letter_b = 0x7f0902f0;
    public static final int up_common_security_keyboard_letter_c = 0x7f0902f1;
    public static final int up_common_security_keyboard_letter_confirm = 0x7f0902f2;
    public static final int up_common_security_keyboard_letter_d = 0x7f0902f3;
    public static final int up_common_security_keyboard_letter_delete = 0x7f0902f4;
    public static final int up_common_security_keyboard_letter_e = 0x7f0902f5;
    public static final int up_common_security_keyboard_letter_f = 0x7f0902f6;
    public static final int up_common_security_keyboard_letter_g = 0x7f0902f7;
    public static final int up_common_security_keyboard_letter_h = 0x7f0902f8;
    public static final int up_common_security_keyboard_letter_i = 0x7f0902f9;
    public static final int up_common_security_keyboard_letter_j = 0x7f0902fa;
    public static final int up_common_security_keyboard_letter_k = 0x7f0902fb;
    public static final int up_common_security_keyboard_letter_l = 0x7f0902fc;
    public static final int up_common_security_keyboard_letter_m = 0x7f0902fd;
    public static final int up_common_security_keyboard_letter_n = 0x7f0902fe;
    /**
     * letter_number (0x7f0902ff) lies between letter_n (0x7f0902fe) and letter_o (0x7f090300), so
     * letter_n + 1 is letter_number, not letter_o.
     */
    public static final int up_common_security_keyboard_letter_number = 0x7f0902ff;
    public static final int up_common_security_keyboard_letter_o = 0x7f090300;
    public static final int up_common_security_keyboard_letter_p = 0x7f090301;
    public static final int up_common_security_keyboard_letter_q = 0x7f090302;
    public static final int up_common_security_keyboard_letter_r = 0x7f090303;
    public static final int up_common_security_keyboard_letter_s = 0x7f090304;
    /**
     * letter_shift (0x7f090305) likewise splits letter_s (0x7f090304) from letter_t (0x7f090306).
     */
    public static final int up_common_security_keyboard_letter_shift = 0x7f090305;
    public static final int up_common_security_keyboard_letter_t = 0x7f090306;
    public static final int up_common_security_keyboard_letter_u = 0x7f090307;
    public static final int up_common_security_keyboard_letter_v = 0x7f090308;
    public static final int up_common_security_keyboard_letter_w = 0x7f090309;
    public static final int up_common_security_keyboard_letter_x = 0x7f09030a;
    public static final int up_common_security_keyboard_letter_y = 0x7f09030b;
    public static final int up_common_security_keyboard_letter_z = 0x7f09030c;
    /**
     * number_0, number_00 and number_1 are 0x7f09030d, 0x7f09030e and 0x7f09030f. Because
     * number_00 sits between 0 and 1, a digit d from 1 to 9 maps to number_0 + d + 1, while 0 maps
     * to number_0 itself. Worked case: digit 5 gives 0x7f09030d + 6 = 0x7f090313, which is
     * number_5.
     */
    public static final int up_common_security_keyboard_number_0 = 0x7f09030d;
    public static final int up_common_security_keyboard_number_00 = 0x7f09030e;
    public static final int up_common_security_keyboard_number_1 = 0x7f09030f;
    public static final int up_common_security_keyboard_number_2 = 0x7f090310;
    public static final int up_common_security_keyboard_number_3 = 0x7f090311;
    public static final int up_common_security_keyboard_number_4 = 0x7f090312;
    public static final int up_common_security_keyboard_number_5 = 0x7f090313;
    public static final int up_common_security_keyboard_number_6 = 0x7f090314;
    public static final int up_common_security_keyboard_number_7 = 0x7f090315;
    public static final int up_common_security_keyboard_number_8 = 0x7f090316;
    public static final int up_common_security_keyboard_number_9 = 0x7f090317;
    /**
     * After number_9 at 0x7f090317, the non-digit keys clear, column, confirm, delete, dot, hide
     * and letter follow alphabetically from 0x7f090318 to 0x7f09031e, and right_space closes the
     * run at 0x7f09031f.
     */
    public static final int up_common_security_keyboard_number_clear = 0x7f090318;
    public static final int up_common_security_keyboard_number_column = 0x7f090319;
    public static final int up_common_security_keyboard_number_confirm = 0x7f09031a;
    public static final int up_common_security_keyboard_number_delete = 0x7f09031b;
    public static final int up_common_security_keyboard_number_dot = 0x7f09031c;
    public static final int up_common_security_keyboard_number_hide = 0x7f09031d;
    public static final int up_common_security_keyboard_number_letter = 0x7f09031e;
    public static final int up_common_security_keyboard_right_space = 0x7f09031f;
    /**
     * The search_ fields with digit-string suffixes, 00, 000, 002, 300, 600 and 601, come first at
     * 0x7f090320 to 0x7f090325, ordered as text. 00 precedes 000 because it prefixes it.
     */
    public static final int up_common_security_keyboard_search_00 = 0x7f090320;
    public static final int up_common_security_keyboard_search_000 = 0x7f090321;
    public static final int up_common_security_keyboard_search_002 = 0x7f090322;
    public static final int up_common_security_keyboard_search_300 = 0x7f090323;
    public static final int up_common_security_keyboard_search_600 = 0x7f090324;
    public static final int up_common_security_keyboard_search_601 = 0x7f090325;
    public static final int up_common_security_keyboard_search_chinese = 0x7f090326;
    public static final int up_common_security_keyboard_search_clear = 0x7f090327;
    public static final int up_common_security_keyboard_search_column = 0x7f090328;
    public static final int up_common_security_keyboard_search_confirm = 0x7f090329;
    public static final int up_common_security_keyboard_search_delete = 0x7f09032a;
    /**
     * The single-digit search keys are spelled out, so their ids follow the words' alphabetical
     * order, not the digits: eight 0x7f09032b, five, four, then hide and letter, nine 0x7f090330,
     * one 0x7f090331, seven, six, three, two, and zero last at 0x7f090336. search_one is one above
     * search_nine, so converting a digit to its id needs an explicit table.
     */
    public static final int up_common_security_keyboard_search_eight = 0x7f09032b;
    public static final int up_common_security_keyboard_search_five = 0x7f09032c;
    public static final int up_common_security_keyboard_search_four = 0x7f09032d;
    public static final int up_common_security_keyboard_search_hide = 0x7f09032e;
    public static final int up_common_security_keyboard_search_letter = 0x7f09032f;
    public static final int up_common_security_keyboard_search_nine = 0x7f090330;
    public static final int up_common_security_keyboard_search_one = 0x7f090331;
    public static final int up_common_security_keyboard_search_seven = 0x7f090332;
    public static final int up_common_security_keyboard_search_six = 0x7f090333;
    public static final int up_common_security_keyboard_search_three = 0x7f090334;
    public static final int up_common_security_keyboard_search_two = 0x7f090335;
    public static final int up_common_security_keyboard_search_zero = 0x7f090336;
    /**
     * symbol (0x7f090337) has no suffix, so it comes before every symbol_ field.
     */
    public static final int up_common_security_keyboard_symbol = 0x7f090337;
    /**
     * symbol_1 through symbol_32 span 0x7f090338 to 0x7f090357 in text order: symbol_1, then
     * symbol_10 to symbol_19, then symbol_2, and so on. Worked case: 0x7f090338 + (n - 1) gives
     * the right field for n = 1 only. For n = 2 it yields 0x7f090339, which is symbol_10, while
     * symbol_2 is 0x7f090343.
     */
    public static final int up_common_security_keyboard_symbol_1 = 0x7f090338;
    public static final int up_common_security_keyboard_symbol_10 = 0x7f090339;
    public static final int up_common_security_keyboard_symbol_11 = 0x7f09033a;
    public static final int up_common_security_keyboard_symbol_12 = 0x7f09033b;
    public static final int up_common_security_keyboard_symbol_13 = 0x7f09033c;
    public static final int up_common_security_keyboard_symbol_14 = 0x7f09033d;
    public static final int up_common_security_keyboard_symbol_15 = 0x7f09033e;
    public static final int up_common_security_keyboard_symbol_16 = 0x7f09033f;
    public static final int up_common_security_keyboard_symbol_17 = 0x7f090340;
    public static final int up_common_security_keyboard_symbol_18 = 0x7f090341;
    public static final int up_common_security_keyboard_symbol_19 = 0x7f090342;
    public static final int up_common_security_keyboard_symbol_2 = 0x7f090343;
    public static final int up_common_security_keyboard_symbol_20 = 0x7f090344;
    public static final int up_common_security_keyboard_symbol_21 = 0x7f090345;
    public static final int up_common_security_keyboard_symbol_22 = 0x7f090346;
    public static final int up_common_security_keyboard_symbol_23 = 0x7f090347;
    public static final int up_common_security_keyboard_symbol_24 = 0x7f090348;
    public static final int up_common_security_keyboard_symbol_25 = 0x7f090349;
    public static final int up_common_security_keyboard_symbol_26 = 0x7f09034a;
    public static final int up_common_security_keyboard_symbol_27 = 0x7f09034b;
    public static final int up_common_security_keyboard_symbol_28 = 0x7f09034c;
    public static final int up_common_security_keyboard_symbol_29 = 0x7f09034d;
    public static final int up_common_security_keyboard_symbol_3 = 0x7f09034e;
    public static final int up_common_security_keyboard_symbol_30 = 0x7f09034f;
    public static final int up_common_security_keyboard_symbol_31 = 0x7f090350;
    public static final int up_common_security_keyboard_symbol_32 = 0x7f090351;
    /**
     * symbol_4 to symbol_9 take 0x7f090352 to 0x7f090357, after symbol_32 at 0x7f090351, so the
     * highest-numbered suffix is not the highest value.
     */
    public static final int up_common_security_keyboard_symbol_4 = 0x7f090352;
    public static final int up_common_security_keyboard_symbol_5 = 0x7f090353;
    public static final int up_common_security_keyboard_symbol_6 = 0x7f090354;
    public static final int up_common_security_keyboard_symbol_7 = 0x7f090355;
    public static final int up_common_security_keyboard_symbol_8 = 0x7f090356;
    public static final int up_common_security_keyboard_symbol_9 = 0x7f090357;
    /**
     * The word-suffixed symbol keys confirm, delete, letter and number follow the numbered ones at
     * 0x7f090358 to 0x7f09035b. title and title_layout end the keyboard run.
     */
    public static final int up_common_security_keyboard_symbol_confirm = 0x7f090358;
    public static final int up_common_security_keyboard_symbol_delete = 0x7f090359;
    public static final int up_common_security_keyboard_symbol_letter = 0x7f09035a;
    public static final int up_common_security_keyboard_symbol_number = 0x7f09035b;
    public static final int up_common_security_keyboard_title = 0x7f09035c;
    public static final int up_common_security_keyboard_title_layout = 0x7f09035d;
    /**
     * The eleven up_common_share fields run unbroken from 0x7f09035e to 0x7f090368 in name order,
     * close_iv before close_tv.
     */
    public static final int up_common_share_close_iv = 0x7f09035e;
    public static final int up_common_share_close_tv = 0x7f09035f;
    public static final int up_common_share_content = 0x7f090360;
    public static final int up_common_share_friend_tv = 0x7f090361;
    public static final int up_common_share_gift_rule_tv = 0x7f090362;
    public static final int up_common_share_gift_tip_tv = 0x7f090363;
    public static final int up_common_share_gift_title_tv = 0x7f090364;
    public static final int up_common_share_qq_tv = 0x7f090365;
    public static final int up_common_share_shadow_view = 0x7f090366;
    public static final int up_common_share_view = 0x7f090367;
    public static final int up_common_share_wechat_tv = 0x7f090368;
    /**
     * The stock_pick fields take 0x7f090369 to 0x7f090372. cancel_btn and cancel_btn1 are adjacent
     * here, and they differ from up_cancel_btn1 further up at 0x7f0902cf despite the shared
     * suffix.
     */
    public static final int up_common_stock_pick_back_to_stock_keyboard = 0x7f090369;
    public static final int up_common_stock_pick_cancel_btn = 0x7f09036a;
    public static final int up_common_stock_pick_cancel_btn1 = 0x7f09036b;
    public static final int up_common_stock_pick_input = 0x7f09036c;
    public static final int up_common_stock_pick_input_clear = 0x7f09036d;
    public static final int up_common_stock_pick_result_category_layout = 0x7f09036e;
    public static final int up_common_stock_pick_result_item_category = 0x7f09036f;
    public static final int up_common_stock_pick_result_item_code = 0x7f090370;
    public static final int up_common_stock_pick_result_item_name = 0x7f090371;
    public static final int up_common_stock_pick_search_result = 0x7f090372;
    public static final int up_common_text_ad_close = 0x7f090373;
    public static final int up_common_text_ad_tv = 0x7f090374;
    /**
     * up_common_webview_error_view is 0x7f090375, and the up_hybrid_sdk run below begins at
     * 0x7f090380.
     */
    public static final int up_common_webview_error_view = 0x7f090375;
    /**
     * The 34 up_hybrid_sdk fields fill 0x7f090380 to 0x7f0903a1 without a break. progressBar
     * precedes progressBarCircle, and right_menu precedes right_menu_container, by the prefix
     * rule.
     */
    public static final int up_hybrid_sdk_back = 0x7f090380;
    public static final int up_hybrid_sdk_background = 0x7f090381;
    public static final int up_hybrid_sdk_close = 0x7f090382;
    public static final int up_hybrid_sdk_debug_view = 0x7f090383;
    public static final int up_hybrid_sdk_download = 0x7f090384;
    public static final int up_hybrid_sdk_error_layout = 0x7f090385;
    public static final int up_hybrid_sdk_error_message = 0x7f090386;
    public static final int up_hybrid_sdk_error_text = 0x7f090387;
    public static final int up_hybrid_sdk_footer = 0x7f090388;
    public static final int up_hybrid_sdk_header = 0x7f090389;
    public static final int up_hybrid_sdk_immersive_back = 0x7f09038a;
    public static final int up_hybrid_sdk_immersive_header = 0x7f09038b;
    public static final int up_hybrid_sdk_left_menu = 0x7f09038c;
    public static final int up_hybrid_sdk_load_view = 0x7f09038d;
    public static final int up_hybrid_sdk_menu = 0x7f09038e;
    public static final int up_hybrid_sdk_menu_icon = 0x7f09038f;
    public static final int up_hybrid_sdk_menu_line = 0x7f090390;
    public static final int up_hybrid_sdk_menu_text = 0x7f090391;
    public static final int up_hybrid_sdk_photo_view = 0x7f090392;
    public static final int up_hybrid_sdk_pick_container = 0x7f090393;
    public static final int up_hybrid_sdk_progressBar = 0x7f090394;
    public static final int up_hybrid_sdk_progressBarCircle = 0x7f090395;
    public static final int up_hybrid_sdk_pv = 0x7f090396;
    public static final int up_hybrid_sdk_refresh = 0x7f090397;
    public static final int up_hybrid_sdk_right_menu = 0x7f090398;
    public static final int up_hybrid_sdk_right_menu_container = 0x7f090399;
    public static final int up_hybrid_sdk_subtitle = 0x7f09039a;
    public static final int up_hybrid_sdk_text_menu = 0x7f09039b;
    public static final int up_hybrid_sdk_title = 0x7f09039c;
    public static final int up_hybrid_sdk_title_icon = 0x7f09039d;
    public static final int up_hybrid_sdk_title_layout = 0x7f09039e;
    public static final int up_hybrid_sdk_tv_cancel = 0x7f09039f;
    public static final int up_hybrid_sdk_tv_confirm = 0x7f0903a0;
    public static final int up_hybrid_sdk_web_view_container = 0x7f0903a1;
    /**
     * up_market_column_list at 0x7f090433 is 146 above up_hybrid_sdk_web_view_container. Within
     * the column group, title at 0x7f090436 skips one value past refresh_layout at 0x7f090434.
     */
    public static final int up_market_column_list = 0x7f090433;
    public static final int up_market_column_refresh_layout = 0x7f090434;
    public static final int up_market_column_title = 0x7f090436;
    /**
     * This single field at 0x7f09052f stands alone between the column group and the optional group
     * starting at 0x7f0905d0.
     */
    public static final int up_market_hs_statistics_container = 0x7f09052f;
    /**
     * optional_category_1 to _3 are consecutive at 0x7f0905d0 to 0x7f0905d2, but data_draw_view is
     * 0x7f0905d4, and trend_view jumps to 0x7f0905e7.
     */
    public static final int up_market_optional_category_1 = 0x7f0905d0;
    public static final int up_market_optional_category_2 = 0x7f0905d1;
    public static final int up_market_optional_category_3 = 0x7f0905d2;
    public static final int up_market_optional_data_draw_view = 0x7f0905d4;
    public static final int up_market_optional_group = 0x7f0905da;
    public static final int up_market_optional_handicap_icon = 0x7f0905db;
    public static final int up_market_optional_handicap_layout = 0x7f0905dc;
    public static final int up_market_optional_handicap_name = 0x7f0905dd;
    public static final int up_market_optional_handicap_suggest = 0x7f0905de;
    public static final int up_market_optional_handicap_time = 0x7f0905df;
    public static final int up_market_optional_index_expand_view = 0x7f0905e0;
    public static final int up_market_optional_trend_view = 0x7f0905e7;
    /**
     * The four up_market_statistics fields are consecutive from 0x7f09068c to 0x7f09068f.
     */
    public static final int up_market_statistics_more = 0x7f09068c;
    public static final int up_market_statistics_txt_down = 0x7f09068d;
    public static final int up_market_statistics_txt_up = 0x7f09068e;
    public static final int up_market_statistics_view = 0x7f09068f;
    /**
     * The 29 up_marketui_sdk fields fill 0x7f090801 to 0x7f09081d without a break. They follow
     * every up_market_ field because lowercase u sorts above the underscore.
     */
    public static final int up_marketui_sdk_buy_num = 0x7f090801;
    public static final int up_marketui_sdk_buy_price = 0x7f090802;
    public static final int up_marketui_sdk_buy_vol = 0x7f090803;
    public static final int up_marketui_sdk_empty_view = 0x7f090804;
    public static final int up_marketui_sdk_error_view = 0x7f090805;
    public static final int up_marketui_sdk_loading_view = 0x7f090806;
    public static final int up_marketui_sdk_scroll_content = 0x7f090807;
    public static final int up_marketui_sdk_scroll_view = 0x7f090808;
    public static final int up_marketui_sdk_sell_num = 0x7f090809;
    public static final int up_marketui_sdk_sell_price = 0x7f09080a;
    public static final int up_marketui_sdk_sell_vol = 0x7f09080b;
    public static final int up_marketui_sdk_tick_flag = 0x7f09080c;
    public static final int up_marketui_sdk_tick_list = 0x7f09080d;
    public static final int up_marketui_sdk_tick_price = 0x7f09080e;
    public static final int up_marketui_sdk_tick_time = 0x7f09080f;
    public static final int up_marketui_sdk_tick_vol = 0x7f090810;
    public static final int up_marketui_sdk_trade_buy = 0x7f090811;
    public static final int up_marketui_sdk_trade_price = 0x7f090812;
    public static final int up_marketui_sdk_trade_sell = 0x7f090813;
    public static final int up_marketui_sdk_trade_title = 0x7f090814;
    public static final int up_marketui_sdk_trade_vol = 0x7f090815;
    public static final int up_marketui_sdk_trans_flag = 0x7f090816;
    public static final int up_marketui_sdk_trans_list = 0x7f090817;
    public static final int up_marketui_sdk_trans_price = 0x7f090818;
    public static final int up_marketui_sdk_trans_time = 0x7f090819;
    public static final int up_marketui_sdk_trans_vol = 0x7f09081a;
    public static final int up_marketui_sdk_view_ten = 0x7f09081b;
    public static final int up_marketui_sdk_view_thousand = 0x7f09081c;
    public static final int up_marketui_sdk_view_thousand_divider = 0x7f09081d;
    /**
     * From here to up_message_tv_unread, fields without an initializer are blank finals assigned
     * in the static block. They interleave with literal ones such as up_message_main_activity, and
     * together the 45 up_message fields cover 0x7f09081f to 0x7f09084b with no value skipped.
     */
    public static final int up_message_all_readed;
    public static final int up_message_divider;
    public static final int up_message_empty_view;
    public static final int up_message_follow;
    public static final int up_message_follow_label;
    public static final int up_message_item_container;
    public static final int up_message_item_content;
    public static final int up_message_item_more_container;
    public static final int up_message_item_time;
    public static final int up_message_item_title;
    public static final int up_message_iv_back;
    public static final int up_message_iv_icon;
    public static final int up_message_list_empty_view;
    public static final int up_message_list_loading;
    public static final int up_message_list_refresh_layout;
    public static final int up_message_list_rv;
    public static final int up_message_list_title;
    /**
     * up_message_main_activity and the three notice fields below are ordinary constants,
     * 0x7f090830 to 0x7f090833. Unlike their blank-final neighbours, they can be switch case
     * labels, and their values are fixed into callers at compile time.
     */
    public static final int up_message_main_activity = 0x7f090830;
    public static final int up_message_notice_close_btn = 0x7f090831;
    public static final int up_message_notice_open_btn = 0x7f090832;
    public static final int up_message_notice_stab = 0x7f090833;
    /**
     * The four notification fields and the ones down to setting_cancel are blank finals, given
     * 0x7f090834 to 0x7f09083f in the static block.
     */
    public static final int up_message_notification_close_btn;
    public static final int up_message_notification_dialog_btn;
    public static final int up_message_notification_dialog_content;
    public static final int up_message_notification_dialog_root;
    public static final int up_message_pb;
    public static final int up_message_quick_settings;
    public static final int up_message_receive_all;
    public static final int up_message_receive_none;
    public static final int up_message_recycler_view;
    public static final int up_message_refresh_layout;
    public static final int up_message_service;
    public static final int up_message_setting_cancel;
    /**
     * setting_head (literal 0x7f090840) sits between setting_cancel (0x7f09083f) and
     * setting_loading (0x7f090841), both set in the static block. A blank final must be assigned
     * exactly once before the class initializer ends, so deleting or duplicating either assignment
     * below is a compile error.
     */
    public static final int up_message_setting_head = 0x7f090840;
    public static final int up_message_setting_loading;
    public static final int up_message_setting_notice = 0x7f090842;
    public static final int up_message_setting_wx = 0x7f090843;
    /**
     * up_message_settings (0x7f090844) follows up_message_setting_wx (0x7f090843) because the
     * underscore sorts below lowercase s.
     */
    public static final int up_message_settings;
    /**
     * tips, tips_title and title are literal constants at 0x7f090845 to 0x7f090847. They sit
     * between the blank-final settings and tv_desc.
     */
    public static final int up_message_tips = 0x7f090845;
    public static final int up_message_tips_title = 0x7f090846;
    public static final int up_message_title = 0x7f090847;
    public static final int up_message_tv_desc;
    public static final int up_message_tv_time;
    public static final int up_message_tv_title;
    public static final int up_message_tv_unread;
    /**
     * up_search_pick_result_empty_view at 0x7f09094e is well above the up_message run, which ends
     * at 0x7f09084b.
     */
    public static final int up_search_pick_result_empty_view = 0x7f09094e;
    /**
     * up_user_progress at 0x7f090b6e is the highest up_ value.
     */
    public static final int up_user_progress = 0x7f090b6e;
    public static final int version_layout = 0x7f090ba2;
    public static final int version_textview = 0x7f090ba3;
    /**
     * view_offset_helper (0x7f090ba8) is five above version_textview (0x7f090ba3). The three
     * view_tree fields that follow are consecutive at 0x7f090baa to 0x7f090bac.
     */
    public static final int view_offset_helper = 0x7f090ba8;
    public static final int view_pager = 0x7f090ba9;
    public static final int view_tree_lifecycle_owner = 0x7f090baa;
    public static final int view_tree_saved_state_registry_owner = 0x7f090bab;
    public static final int view_tree_view_model_store_owner = 0x7f090bac;
    /**
     * visible (0x7f090bad) and visible_removing_fragment_view_tag (0x7f090bae) are adjacent by the
     * prefix rule.
     */
    public static final int visible = 0x7f090bad;
    public static final int visible_removing_fragment_view_tag = 0x7f090bae;
    public static final int wrap = 0x7f090bb6;
    /**
     * wrap_content at 0x7f090bb7 is the largest value in the class, and wrap just before it is
     * 0x7f090bb6.
     */
    public static final int wrap_content = 0x7f090bb7;

    static {
        // The JVM runs this block once, when it initializes ViewIds. Reading any field that is not
        // a constant variable, such as this one, triggers that, and so does creating an instance.
        // Reading only literal-initialized fields does not, since their values are compiled into
        // the caller. Every right-hand side is a plain literal, so the order of these lines does
        // not change any result.
        switch_view = 0x7f09026e;
        // This assignment gives the two-letter field its only value. Code that reads it before
        // class initialization completes, which only another static initializer could do, would
        // see 0.
        tv = 0x7f0902ac;
        // The up_message assignments run in rising value order from 0x7f09081f. The values not set
        // here, 0x7f090830 to 0x7f090833, 0x7f090840, 0x7f090842, 0x7f090843 and 0x7f090845 to
        // 0x7f090847, belong to fields that carry literals at their declarations.
        up_message_all_readed = 0x7f09081f;
        up_message_divider = 0x7f090820;
        up_message_empty_view = 0x7f090821;
        up_message_follow = 0x7f090822;
        up_message_follow_label = 0x7f090823;
        up_message_item_container = 0x7f090824;
        up_message_item_content = 0x7f090825;
        up_message_item_more_container = 0x7f090826;
        up_message_item_time = 0x7f090827;
        up_message_item_title = 0x7f090828;
        up_message_iv_back = 0x7f090829;
        up_message_iv_icon = 0x7f09082a;
        up_message_list_empty_view = 0x7f09082b;
        up_message_list_loading = 0x7f09082c;
        up_message_list_refresh_layout = 0x7f09082d;
        up_message_list_rv = 0x7f09082e;
        up_message_list_title = 0x7f09082f;
        // Resumes at 0x7f090834, one above up_message_notice_stab (0x7f090833), a literal field.
        // The next eleven assignments are consecutive up to setting_cancel at 0x7f09083f.
        up_message_notification_close_btn = 0x7f090834;
        up_message_notification_dialog_btn = 0x7f090835;
        up_message_notification_dialog_content = 0x7f090836;
        up_message_notification_dialog_root = 0x7f090837;
        up_message_pb = 0x7f090838;
        up_message_quick_settings = 0x7f090839;
        up_message_receive_all = 0x7f09083a;
        up_message_receive_none = 0x7f09083b;
        up_message_recycler_view = 0x7f09083c;
        up_message_refresh_layout = 0x7f09083d;
        up_message_service = 0x7f09083e;
        up_message_setting_cancel = 0x7f09083f;
        // 0x7f090841 falls between the literals on setting_head (0x7f090840) and setting_notice
        // (0x7f090842).
        up_message_setting_loading = 0x7f090841;
        // 0x7f090844 falls between setting_wx (0x7f090843) and tips (0x7f090845), both given
        // literals at their declarations.
        up_message_settings = 0x7f090844;
        // The last four assignments run 0x7f090848 to 0x7f09084b. tv_unread ends the up_message
        // range, one above the literal up_message_title (0x7f090847) only by way of tv_desc,
        // tv_time and tv_title.
        up_message_tv_desc = 0x7f090848;
        up_message_tv_time = 0x7f090849;
        up_message_tv_title = 0x7f09084a;
        up_message_tv_unread = 0x7f09084b;
    }
}
