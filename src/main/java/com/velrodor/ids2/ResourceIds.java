/*
 * Maps identifier names to fixed int values in one final class, so other code can refer to each
 * value by name rather than by a bare literal. Every field is public static final and set from an
 * int literal, so each is a compile-time constant: javac copies the number into the class files of
 * any code that reads it, and that code may use it as a switch case label. The 716 fields appear
 * in ASCII order of their names, upper-case names first, and their values rise strictly in that
 * same order, so no two fields share a value. There are no methods, no mutable state and no call
 * order to respect. The only constructor is the implicit public no-argument one, and nothing here
 * needs an instance.
 */
package com.velrodor.ids2;

/**
 * Marked final so no subclass can add or hide fields. Because every member is static, code reads
 * these values as ResourceIds.name and never needs to create an object. When adding a field, keep
 * both the name order and the rising value order, and pick a value no other field uses, since
 * nothing in the class checks for duplicates.
 */
public final class ResourceIds {
    /**
     * Neighbouring values are not always one apart. CropProgressBar is 2131296259 and FixedBehind
     * is 2131296261, so 2131296260 belongs to no field here. Never work out one constant by adding
     * an offset to another; always name the field itself.
     */
    public static final int CropOverlayView = 2131296258;
    public static final int CropProgressBar = 2131296259;
    /**
     * Callers compiled against these fields hold a copy of the literal, not a link to the field.
     * If FixedBehind is changed from 2131296261, any class that was built earlier keeps using
     * 2131296261 until it is recompiled as well.
     */
    public static final int FixedBehind = 2131296261;
    public static final int FixedFront = 2131296262;
    public static final int ImageView_image = 2131296263;
    public static final int MatchLayout = 2131296265;
    /**
     * These four upper-case names take 2131296266, 2131296268, 2131296269 and 2131296270, with
     * 2131296267 unused. They are plain distinct ints, not separate bits, so compare them with ==.
     * For example, SHOW_ALL | SHOW_PATH is 2131296268 | 2131296269, which gives 2131296269, the
     * same value as SHOW_PATH alone.
     */
    public static final int NO_DEBUG = 2131296266;
    public static final int SHOW_ALL = 2131296268;
    public static final int SHOW_PATH = 2131296269;
    public static final int SHOW_PROGRESS = 2131296270;
    /**
     * Scale (2131296272) and Translate (2131296273) still come before accelerate (2131296275).
     * Upper-case letters 65 to 90 sort ahead of lower-case letters 97 to 122 in ASCII, and the
     * values follow that order.
     */
    public static final int Scale = 2131296272;
    public static final int Translate = 2131296273;
    /**
     * This is the first name that starts with a lower-case letter. Every later field starts with a
     * lower-case letter, so from here the values follow the plain ASCII order of lower-case names,
     * with '_' (95) sorting before any lower-case letter.
     */
    public static final int accelerate = 2131296275;
    public static final int accessibility_action_clickable_span = 2131296276;
    /**
     * Thirty-two names, suffixes 0 to 31, fill the unbroken run 2131296277 to 2131296308. The
     * suffixes sort as text, not as numbers, so _10 (2131296279) comes before _2 (2131296289).
     * Adding n to accessibility_custom_action_0 does not give suffix n: for n = 2 the sum is
     * 2131296279, which is _10. If code needs the nth entry, list the fields in an explicit array
     * instead.
     */
    public static final int accessibility_custom_action_0 = 2131296277;
    public static final int accessibility_custom_action_1 = 2131296278;
    public static final int accessibility_custom_action_10 = 2131296279;
    public static final int accessibility_custom_action_11 = 2131296280;
    public static final int accessibility_custom_action_12 = 2131296281;
    public static final int accessibility_custom_action_13 = 2131296282;
    public static final int accessibility_custom_action_14 = 2131296283;
    public static final int accessibility_custom_action_15 = 2131296284;
    public static final int accessibility_custom_action_16 = 2131296285;
    public static final int accessibility_custom_action_17 = 2131296286;
    public static final int accessibility_custom_action_18 = 2131296287;
    public static final int accessibility_custom_action_19 = 2131296288;
    public static final int accessibility_custom_action_2 = 2131296289;
    public static final int accessibility_custom_action_20 = 2131296290;
    public static final int accessibility_custom_action_21 = 2131296291;
    public static final int accessibility_custom_action_22 = 2131296292;
    public static final int accessibility_custom_action_23 = 2131296293;
    public static final int accessibility_custom_action_24 = 2131296294;
    public static final int accessibility_custom_action_25 = 2131296295;
    public static final int accessibility_custom_action_26 = 2131296296;
    public static final int accessibility_custom_action_27 = 2131296297;
    public static final int accessibility_custom_action_28 = 2131296298;
    public static final int accessibility_custom_action_29 = 2131296299;
    public static final int accessibility_custom_action_3 = 2131296300;
    public static final int accessibility_custom_action_30 = 2131296301;
    public static final int accessibility_custom_action_31 = 2131296302;
    public static final int accessibility_custom_action_4 = 2131296303;
    public static final int accessibility_custom_action_5 = 2131296304;
    public static final int accessibility_custom_action_6 = 2131296305;
    public static final int accessibility_custom_action_7 = 2131296306;
    public static final int accessibility_custom_action_8 = 2131296307;
    public static final int accessibility_custom_action_9 = 2131296308;
    /**
     * action (2131296309) comes before action0 (2131296310) because a name that is a prefix of
     * another sorts first. The same rule puts action_bar before action_bar_activity_content.
     */
    public static final int action = 2131296309;
    public static final int action0 = 2131296310;
    public static final int action_bar = 2131296311;
    public static final int action_bar_activity_content = 2131296312;
    public static final int action_bar_container = 2131296313;
    public static final int action_bar_root = 2131296314;
    public static final int action_bar_spinner = 2131296315;
    public static final int action_bar_subtitle = 2131296316;
    public static final int action_bar_title = 2131296317;
    public static final int action_container = 2131296318;
    public static final int action_context_bar = 2131296319;
    public static final int action_divider = 2131296320;
    public static final int action_image = 2131296321;
    public static final int action_menu_divider = 2131296322;
    public static final int action_menu_presenter = 2131296323;
    public static final int action_mode_bar = 2131296324;
    public static final int action_mode_bar_stub = 2131296325;
    public static final int action_mode_close_button = 2131296326;
    public static final int action_text = 2131296327;
    /**
     * actions (2131296328) follows action_text (2131296327). After the shared "action", '_' (95)
     * sorts before 's' (115), so every action_ field comes ahead of it.
     */
    public static final int actions = 2131296328;
    public static final int activity_chooser_view_content = 2131296329;
    /**
     * The values 2131296330 and 2131296331 are skipped between activity_chooser_view_content and
     * add. Code that walks a range of these values one by one will meet numbers that no field here
     * names.
     */
    public static final int add = 2131296332;
    public static final int album_view = 2131296334;
    /**
     * alertTitle (2131296335) sits after album_view (2131296334) and before aligned (2131296336).
     * The letter after "al" decides the order, 'b' < 'e' < 'i'. The capital T inside alertTitle
     * plays no part in this comparison.
     */
    public static final int alertTitle = 2131296335;
    public static final int aligned = 2131296336;
    public static final int allsize_textview = 2131296338;
    public static final int animateToEnd = 2131296340;
    public static final int animateToStart = 2131296341;
    public static final int appsize_textview = 2131296342;
    public static final int asConfigured = 2131296343;
    public static final int async = 2131296344;
    public static final int auto = 2131296345;
    public static final int autoComplete = 2131296346;
    public static final int autoCompleteToEnd = 2131296347;
    public static final int autoCompleteToStart = 2131296348;
    public static final int back_icon = 2131296349;
    /**
     * Gaps get wider here. baseline is 2131296352, blocking is 2131296355 and bottom is
     * 2131296357, so 353, 354 and 356 at the low end have no field in this class.
     */
    public static final int baseline = 2131296352;
    public static final int blocking = 2131296355;
    public static final int bottom = 2131296357;
    public static final int bounce = 2131296358;
    public static final int btn_neg = 2131296365;
    public static final int btn_pos = 2131296366;
    public static final int buttonPanel = 2131296368;
    public static final int cancel_action = 2131296370;
    public static final int cancel_bg = 2131296371;
    public static final int cancel_imageview = 2131296372;
    public static final int center = 2131296373;
    public static final int centerCrop = 2131296374;
    public static final int centerInside = 2131296375;
    /**
     * chain is 2131296378, and 2131296376 and 2131296377 are not used. checkbox (2131296380)
     * follows because 'a' < 'e' at the third letter, with 2131296379 also skipped.
     */
    public static final int chain = 2131296378;
    public static final int checkbox = 2131296380;
    public static final int checked = 2131296381;
    public static final int chronometer = 2131296382;
    public static final int close_view = 2131296386;
    public static final int container = 2131296388;
    public static final int content = 2131296389;
    public static final int contentPanel = 2131296390;
    public static final int content_layout = 2131296391;
    public static final int content_textview = 2131296392;
    public static final int coordinator = 2131296393;
    /**
     * cos (2131296394) is followed by crop_image_view (2131296397). 'o' < 'r' gives that order,
     * and 395 and 396 in between are unused.
     */
    public static final int cos = 2131296394;
    public static final int crop_image_view = 2131296397;
    public static final int custom = 2131296398;
    public static final int customPanel = 2131296399;
    public static final int decelerate = 2131296403;
    public static final int decelerateAndComplete = 2131296404;
    public static final int decor_content_parent = 2131296405;
    public static final int default_activity_button = 2131296406;
    /**
     * deltaRelative (2131296408) comes before design_bottom_sheet (2131296410). 'l' (108) sorts
     * before 's' (115) at the fourth letter.
     */
    public static final int deltaRelative = 2131296408;
    /**
     * The five design_ names take 2131296410 to 2131296414 without a gap. The _stub variant at
     * 2131296412 follows its base name at 2131296411 because a prefix sorts first.
     */
    public static final int design_bottom_sheet = 2131296410;
    public static final int design_menu_item_action_area = 2131296411;
    public static final int design_menu_item_action_area_stub = 2131296412;
    public static final int design_menu_item_text = 2131296413;
    public static final int design_navigation_view = 2131296414;
    public static final int dialog_button = 2131296415;
    public static final int divider = 2131296422;
    public static final int download_info_progress = 2131296424;
    public static final int download_layout = 2131296425;
    public static final int download_tips = 2131296426;
    /**
     * The six drag names are contiguous, 2131296427 to 2131296432, and sort as Down, End, Left,
     * Right, Start, Up. A direction's value depends on that alphabetical place, not on any
     * geometric order.
     */
    public static final int dragDown = 2131296427;
    public static final int dragEnd = 2131296428;
    public static final int dragLeft = 2131296429;
    public static final int dragRight = 2131296430;
    public static final int dragStart = 2131296431;
    public static final int dragUp = 2131296432;
    /**
     * easeIn (2131296433) precedes easeInOut (2131296434), since a prefix sorts first. easeOut
     * (2131296435) comes last because 'I' (73) < 'O' (79).
     */
    public static final int easeIn = 2131296433;
    public static final int easeInOut = 2131296434;
    public static final int easeOut = 2131296435;
    public static final int edit_query = 2131296436;
    public static final int end = 2131296437;
    public static final int end_padder = 2131296438;
    public static final int expand_activities_button = 2131296442;
    public static final int expanded_menu = 2131296443;
    public static final int fill = 2131296444;
    public static final int filled = 2131296447;
    public static final int fitCenter = 2131296448;
    public static final int fixed = 2131296449;
    public static final int flip = 2131296450;
    public static final int forever = 2131296451;
    /**
     * fragment_container_view_tag (2131296452) comes before from_camera (2131296453). 'a' < 'o' at
     * the third letter decides it, even though both start with "fr".
     */
    public static final int fragment_container_view_tag = 2131296452;
    public static final int from_camera = 2131296453;
    public static final int from_gallery = 2131296454;
    public static final int ghost_view = 2131296455;
    public static final int gone = 2131296456;
    public static final int group_divider = 2131296459;
    public static final int guideline = 2131296464;
    /**
     * guideline2 is 2131296466 and guideline is 2131296464. 2131296465 lies between them with no
     * field, so the digit in a name says nothing about the distance between values.
     */
    public static final int guideline2 = 2131296466;
    public static final int hms_message_text = 2131296469;
    public static final int hms_progress_bar = 2131296470;
    public static final int hms_progress_text = 2131296471;
    public static final int home = 2131296472;
    public static final int home_content_layout = 2131296474;
    /**
     * After home_content_layout (2131296474) the next value is honorRequest at 2131296513, a jump
     * of 39. This is one of the widest gaps among the early fields.
     */
    public static final int honorRequest = 2131296513;
    public static final int icon = 2131296520;
    public static final int icon_group = 2131296521;
    public static final int ignore = 2131296523;
    public static final int ignoreRequest = 2131296524;
    public static final int image = 2131296525;
    public static final int imageView = 2131296526;
    public static final int index_indicator = 2131296528;
    /**
     * info jumps to 2131296592 from index_indicator at 2131296528, a step of 64. Any table sized
     * from the lowest to the highest value in this class would be mostly empty.
     */
    public static final int info = 2131296592;
    public static final int invisible = 2131296594;
    public static final int italic = 2131296595;
    public static final int item_touch_helper_previous_elevation = 2131296596;
    public static final int jumpToEnd = 2131296601;
    public static final int jumpToStart = 2131296602;
    public static final int labeled = 2131296604;
    public static final int largeLabel = 2131296605;
    public static final int last_view = 2131296606;
    public static final int layout = 2131296614;
    public static final int layout_dialog_bg = 2131296615;
    public static final int layout_header = 2131296616;
    public static final int left = 2131296617;
    /**
     * line1 (2131296618) and line3 (2131296619) are consecutive values although no line2 field
     * exists. Adjacent values do not imply adjacent suffixes.
     */
    public static final int line1 = 2131296618;
    public static final int line3 = 2131296619;
    public static final int line_between_btn = 2131296620;
    public static final int linear = 2131296621;
    public static final int listMode = 2131296622;
    public static final int list_item = 2131296623;
    /**
     * masked starts at 2131296653 after list_item at 2131296623, a gap of 30. The m names then run
     * 2131296653 to 2131296656 before jumping to mini at 2131296671.
     */
    public static final int masked = 2131296653;
    public static final int media_actions = 2131296654;
    public static final int message = 2131296655;
    public static final int middle = 2131296656;
    public static final int mini = 2131296671;
    public static final int motion_base = 2131296672;
    public static final int mtrl_child_content_container = 2131296673;
    public static final int mtrl_internal_children_alpha_tag = 2131296674;
    public static final int multiply = 2131296675;
    public static final int name_layout = 2131296677;
    public static final int name_textview = 2131296678;
    public static final int navigation_header_container = 2131296680;
    public static final int next_view = 2131296684;
    public static final int none = 2131296685;
    public static final int normal = 2131296686;
    /**
     * notification_background is 2131296695. The two notification_main_column fields are at
     * 2131296702 and 2131296703, with 696 to 701 unused.
     */
    public static final int notification_background = 2131296695;
    public static final int notification_main_column = 2131296702;
    public static final int notification_main_column_container = 2131296703;
    public static final int off = 2131296705;
    public static final int on = 2131296706;
    public static final int onTouch = 2131296707;
    /**
     * The optional_ names run from 2131296709 to 2131296724, skipping 2131296713, 2131296720 and
     * 2131296721. optional_tag comes after optional_tabs_container because "tabs" is not a prefix
     * of "tag" and 'b' < 'g'.
     */
    public static final int optional_askdm_question = 2131296709;
    public static final int optional_askdm_response = 2131296710;
    public static final int optional_change_value_ratio = 2131296711;
    public static final int optional_checkbox = 2131296712;
    public static final int optional_news_list_view = 2131296714;
    public static final int optional_news_source = 2131296715;
    public static final int optional_news_time = 2131296716;
    public static final int optional_news_title = 2131296717;
    public static final int optional_news_year = 2131296718;
    public static final int optional_stock_name_code = 2131296719;
    public static final int optional_subject_view_pager = 2131296722;
    public static final int optional_tabs_container = 2131296723;
    public static final int optional_tag = 2131296724;
    public static final int outline = 2131296725;
    /**
     * outline (2131296725) precedes oval (2131296726). 'u' (117) < 'v' (118) at the second letter.
     */
    public static final int oval = 2131296726;
    public static final int packed = 2131296727;
    public static final int page_count = 2131296728;
    public static final int parallax = 2131296729;
    /**
     * parent (2131296730) sorts before parentPanel (2131296731), parentRelative (2131296732) and
     * parent_matrix (2131296733). The prefix comes first, then 'P' (80) < 'R' (82) < '_' (95).
     */
    public static final int parent = 2131296730;
    public static final int parentPanel = 2131296731;
    public static final int parentRelative = 2131296732;
    public static final int parent_matrix = 2131296733;
    public static final int path = 2131296734;
    public static final int pathRelative = 2131296735;
    public static final int pause_view = 2131296736;
    public static final int pdf_viewer = 2131296740;
    public static final int percent = 2131296741;
    public static final int pin = 2131296742;
    public static final int position = 2131296754;
    public static final int postLayout = 2131296755;
    public static final int progress_bar = 2131296756;
    public static final int progress_circular = 2131296757;
    public static final int progress_horizontal = 2131296758;
    /**
     * Thirteen push_ names take the unbroken run 2131296759 to 2131296771. push_pure sorts after
     * all push_big names because 'b' < 'p'.
     */
    public static final int push_big_bigtext_defaultView = 2131296759;
    public static final int push_big_bigview_defaultView = 2131296760;
    public static final int push_big_defaultView = 2131296761;
    public static final int push_big_notification = 2131296762;
    public static final int push_big_notification_content = 2131296763;
    public static final int push_big_notification_date = 2131296764;
    public static final int push_big_notification_icon = 2131296765;
    public static final int push_big_notification_icon2 = 2131296766;
    public static final int push_big_notification_title = 2131296767;
    public static final int push_big_pic_default_Content = 2131296768;
    public static final int push_big_text_notification_area = 2131296769;
    public static final int push_pure_bigview_banner = 2131296770;
    public static final int push_pure_bigview_expanded = 2131296771;
    public static final int radio = 2131296773;
    /**
     * rectangle (2131296775) comes before rectangles (2131296776), since a prefix sorts first.
     * reverseSawtooth then lands at 2131296779.
     */
    public static final int rectangle = 2131296775;
    public static final int rectangles = 2131296776;
    public static final int reverseSawtooth = 2131296779;
    public static final int right = 2131296780;
    public static final int right_icon = 2131296781;
    public static final int right_side = 2131296782;
    public static final int save_image_matrix = 2131296784;
    public static final int save_non_transition_alpha = 2131296785;
    public static final int save_scale_type = 2131296786;
    /**
     * sawtooth is 2131296787 and reverseSawtooth is 2131296779. Related names sit far apart
     * because placement follows the first letter alone.
     */
    public static final int sawtooth = 2131296787;
    public static final int screen = 2131296788;
    /**
     * scrollIndicatorDown (2131296790) and scrollIndicatorUp (2131296791) come before scrollView
     * (2131296792) because 'I' (73) < 'V' (86). scroll_layout (2131296793) follows them, since '_'
     * (95) sorts after every capital letter.
     */
    public static final int scrollIndicatorDown = 2131296790;
    public static final int scrollIndicatorUp = 2131296791;
    public static final int scrollView = 2131296792;
    public static final int scroll_layout = 2131296793;
    public static final int scrollable = 2131296794;
    /**
     * The ten search_ names are contiguous, 2131296795 to 2131296804. They are followed by
     * select_dialog_listview at 2131296805 and selected at 2131296806.
     */
    public static final int search_badge = 2131296795;
    public static final int search_bar = 2131296796;
    public static final int search_button = 2131296797;
    public static final int search_close_btn = 2131296798;
    public static final int search_edit_frame = 2131296799;
    public static final int search_go_btn = 2131296800;
    public static final int search_mag_icon = 2131296801;
    public static final int search_plate = 2131296802;
    public static final int search_src_text = 2131296803;
    public static final int search_voice_btn = 2131296804;
    public static final int select_dialog_listview = 2131296805;
    public static final int selected = 2131296806;
    /**
     * shortcut (2131296826) follows selected (2131296806) after a gap of 20. sin (2131296830)
     * comes after it with three more values skipped.
     */
    public static final int shortcut = 2131296826;
    public static final int sin = 2131296830;
    public static final int size_layout = 2131296836;
    public static final int smallLabel = 2131296837;
    public static final int snackbar_action = 2131296838;
    public static final int snackbar_text = 2131296839;
    public static final int space = 2131296842;
    public static final int spacer = 2131296845;
    public static final int special_effects_controller_view_tag = 2131296846;
    public static final int spline = 2131296850;
    public static final int split_action_bar = 2131296851;
    public static final int spread = 2131296852;
    public static final int spread_inside = 2131296853;
    /**
     * square (2131296854) is followed by src_atop, src_in and src_over at 2131296855 to
     * 2131296857. 'q' (113) < 'r' (114) at the second letter decides this.
     */
    public static final int square = 2131296854;
    public static final int src_atop = 2131296855;
    public static final int src_in = 2131296856;
    public static final int src_over = 2131296857;
    /**
     * The five srl_classics_ names take 2131296858 to 2131296862. srl sorts after src because 'l'
     * (108) > 'c' (99).
     */
    public static final int srl_classics_arrow = 2131296858;
    public static final int srl_classics_center = 2131296859;
    public static final int srl_classics_progress = 2131296860;
    public static final int srl_classics_title = 2131296861;
    public static final int srl_classics_update = 2131296862;
    public static final int standard = 2131296863;
    /**
     * start (2131296864) precedes startHorizontal (2131296865) and startVertical (2131296866).
     * staticLayout (2131296867) comes next because 'r' (114) < 't' (116) at the fourth letter.
     */
    public static final int start = 2131296864;
    public static final int startHorizontal = 2131296865;
    public static final int startVertical = 2131296866;
    public static final int staticLayout = 2131296867;
    public static final int staticPostLayout = 2131296868;
    public static final int status_bar_latest_event_content = 2131296869;
    public static final int stop = 2131296872;
    public static final int stretch = 2131296873;
    public static final int subject_stock_change_ratio = 2131296874;
    public static final int subject_stock_name = 2131296875;
    public static final int submenuarrow = 2131296876;
    public static final int submit_area = 2131296877;
    public static final int tabMode = 2131296879;
    /**
     * Fourteen tag_ names fill the unbroken run 2131296881 to 2131296894. tag_layout sits in the
     * middle of the accessibility and on_ names purely by alphabetical position.
     */
    public static final int tag_accessibility_actions = 2131296881;
    public static final int tag_accessibility_clickable_spans = 2131296882;
    public static final int tag_accessibility_heading = 2131296883;
    public static final int tag_accessibility_pane_title = 2131296884;
    public static final int tag_layout = 2131296885;
    public static final int tag_on_apply_window_listener = 2131296886;
    public static final int tag_on_receive_content_listener = 2131296887;
    public static final int tag_on_receive_content_mime_types = 2131296888;
    public static final int tag_screen_reader_focusable = 2131296889;
    public static final int tag_state_description = 2131296890;
    public static final int tag_transition_group = 2131296891;
    public static final int tag_unhandled_key_event_manager = 2131296892;
    public static final int tag_unhandled_key_listeners = 2131296893;
    public static final int tag_window_insets_animation_callback = 2131296894;
    /**
     * text (2131296895) comes before text2 (2131296896), then textSpacerNoButtons (2131296897) and
     * textSpacerNoTitle (2131296898). '2' (50) < 'S' (83), so the digit suffix sorts ahead of the
     * capitalised one.
     */
    public static final int text = 2131296895;
    public static final int text2 = 2131296896;
    public static final int textSpacerNoButtons = 2131296897;
    public static final int textSpacerNoTitle = 2131296898;
    /**
     * text_input_password_toggle is 2131296900, and 2131296899 is unused. The three textinput_
     * names at 2131296903 to 2131296905 come after every text_ name because '_' (95) < 'i' (105).
     */
    public static final int text_input_password_toggle = 2131296900;
    public static final int text_msg = 2131296901;
    public static final int text_title = 2131296902;
    public static final int textinput_counter = 2131296903;
    public static final int textinput_error = 2131296904;
    public static final int textinput_helper_text = 2131296905;
    public static final int third_app_dl_progress_text = 2131296906;
    public static final int third_app_dl_progressbar = 2131296907;
    public static final int third_app_warn_text = 2131296908;
    /**
     * time (2131296909) and title (2131296911) have 2131296910 unused between them.
     * titleDividerNoCustom (2131296912) follows title as its prefix extension.
     */
    public static final int time = 2131296909;
    public static final int title = 2131296911;
    public static final int titleDividerNoCustom = 2131296912;
    public static final int title_bottom_line = 2131296913;
    public static final int title_template = 2131296915;
    public static final int top = 2131296919;
    public static final int topPanel = 2131296921;
    public static final int touch_outside = 2131296923;
    /**
     * The five transition_ names are contiguous, 2131296934 to 2131296938. They come after
     * touch_outside at 2131296923, leaving a gap of 10.
     */
    public static final int transition_current_scene = 2131296934;
    public static final int transition_layout_save = 2131296935;
    public static final int transition_position = 2131296936;
    public static final int transition_scene_layoutid_cache = 2131296937;
    public static final int transition_transform = 2131296938;
    public static final int triangle = 2131296939;
    /**
     * unchecked (2131296944) sorts before uniform (2131296945) and unlabeled (2131296946). 'c' <
     * 'i' < 'l' at the third letter decides this.
     */
    public static final int unchecked = 2131296944;
    public static final int uniform = 2131296945;
    public static final int unlabeled = 2131296946;
    public static final int up = 2131296947;
    /**
     * Twenty-three up_base_ui_ names fill 2131296950 to 2131296972 with no gap. up_bottom_app_logo
     * (2131296973) follows because 'a' < 'o' after "up_b".
     */
    public static final int up_base_ui_cancel = 2131296950;
    public static final int up_base_ui_choose_pop_background = 2131296951;
    public static final int up_base_ui_confirm = 2131296952;
    public static final int up_base_ui_custom_container = 2131296953;
    public static final int up_base_ui_empty_btn = 2131296954;
    public static final int up_base_ui_empty_icon = 2131296955;
    public static final int up_base_ui_empty_main = 2131296956;
    public static final int up_base_ui_empty_title = 2131296957;
    public static final int up_base_ui_horizontal_line = 2131296958;
    public static final int up_base_ui_message = 2131296959;
    public static final int up_base_ui_nested_scroll_id_content = 2131296960;
    public static final int up_base_ui_nested_scroll_id_tab = 2131296961;
    public static final int up_base_ui_nested_scroll_id_top = 2131296962;
    public static final int up_base_ui_pick_container = 2131296963;
    public static final int up_base_ui_pv = 2131296964;
    public static final int up_base_ui_refresh_loading = 2131296965;
    public static final int up_base_ui_refresh_text = 2131296966;
    public static final int up_base_ui_tab_scroll_view_id = 2131296967;
    public static final int up_base_ui_title = 2131296968;
    public static final int up_base_ui_toast_text = 2131296969;
    public static final int up_base_ui_tv_cancel = 2131296970;
    public static final int up_base_ui_tv_confirm = 2131296971;
    public static final int up_base_ui_vertical_line = 2131296972;
    public static final int up_bottom_app_logo = 2131296973;
    /**
     * up_cancel_btn1 is 2131296975. up_common_stock_pick_cancel_btn1 is 2131297131, a different
     * value, so matching suffixes do not mean equal values.
     */
    public static final int up_cancel_btn1 = 2131296975;
    public static final int up_common_crop_image_back = 2131296979;
    public static final int up_common_crop_image_done = 2131296980;
    public static final int up_common_crop_image_rotate = 2131296981;
    public static final int up_common_crop_image_title = 2131296982;
    public static final int up_common_dialog_cancel = 2131296983;
    public static final int up_common_dialog_confirm = 2131296984;
    public static final int up_common_dialog_custom_container = 2131296985;
    public static final int up_common_dialog_horizontal_line = 2131296986;
    public static final int up_common_dialog_title = 2131296987;
    public static final int up_common_dialog_vertical_line = 2131296988;
    public static final int up_common_empty_btn = 2131296989;
    public static final int up_common_empty_icon = 2131296990;
    public static final int up_common_empty_main = 2131296991;
    public static final int up_common_empty_title = 2131296992;
    public static final int up_common_index_change = 2131296993;
    public static final int up_common_index_icon = 2131296994;
    public static final int up_common_index_name = 2131296995;
    public static final int up_common_index_price = 2131296996;
    public static final int up_common_index_ratio = 2131296997;
    public static final int up_common_privacy_message = 2131296998;
    /**
     * The up_common_security_keyboard_ group is one unbroken run of 119 values, 2131296999 to
     * 2131297117, ending at its title_layout field. Within the run, names sort alphabetically, so
     * key values are not ordered by key position or by digit value.
     */
    public static final int up_common_security_keyboard_1_3_positions = 2131296999;
    public static final int up_common_security_keyboard_1_4_positions = 2131297000;
    public static final int up_common_security_keyboard_2_3_positions = 2131297001;
    public static final int up_common_security_keyboard_container = 2131297002;
    public static final int up_common_security_keyboard_full_positions = 2131297003;
    public static final int up_common_security_keyboard_half_positions = 2131297004;
    public static final int up_common_security_keyboard_input_count = 2131297005;
    public static final int up_common_security_keyboard_left_space = 2131297006;
    /**
     * Non-letter keys sit among the letter keys by name. letter_confirm (2131297010) falls between
     * letter_c and letter_d, so letter_d is letter_a + 4, not + 3. letter_delete, letter_number
     * and letter_shift shift the later letters in the same way.
     */
    public static final int up_common_security_keyboard_letter_a = 2131297007;
    public static final int up_common_security_keyboard_letter_b = 2131297008;
    public static final int up_common_security_keyboard_letter_c = 2131297009;
    public static final int up_common_security_keyboard_letter_confirm = 2131297010;
    public static final int up_common_security_keyboard_letter_d = 2131297011;
    public static final int up_common_security_keyboard_letter_delete = 2131297012;
    public static final int up_common_security_keyboard_letter_e = 2131297013;
    public static final int up_common_security_keyboard_letter_f = 2131297014;
    public static final int up_common_security_keyboard_letter_g = 2131297015;
    public static final int up_common_security_keyboard_letter_h = 2131297016;
    public static final int up_common_security_keyboard_letter_i = 2131297017;
    public static final int up_common_security_keyboard_letter_j = 2131297018;
    public static final int up_common_security_keyboard_letter_k = 2131297019;
    public static final int up_common_security_keyboard_letter_l = 2131297020;
    public static final int up_common_security_keyboard_letter_m = 2131297021;
    public static final int up_common_security_keyboard_letter_n = 2131297022;
    public static final int up_common_security_keyboard_letter_number = 2131297023;
    public static final int up_common_security_keyboard_letter_o = 2131297024;
    public static final int up_common_security_keyboard_letter_p = 2131297025;
    public static final int up_common_security_keyboard_letter_q = 2131297026;
    public static final int up_common_security_keyboard_letter_r = 2131297027;
    public static final int up_common_security_keyboard_letter_s = 2131297028;
    public static final int up_common_security_keyboard_letter_shift = 2131297029;
    public static final int up_common_security_keyboard_letter_t = 2131297030;
    public static final int up_common_security_keyboard_letter_u = 2131297031;
    public static final int up_common_security_keyboard_letter_v = 2131297032;
    public static final int up_common_security_keyboard_letter_w = 2131297033;
    public static final int up_common_security_keyboard_letter_x = 2131297034;
    public static final int up_common_security_keyboard_letter_y = 2131297035;
    public static final int up_common_security_keyboard_letter_z = 2131297036;
    /**
     * number_00 (2131297038) sorts between number_0 (2131297037) and number_1 (2131297039). So
     * number_1 is number_0 + 2, and number_9 is 2131297047 rather than number_0 + 9.
     */
    public static final int up_common_security_keyboard_number_0 = 2131297037;
    public static final int up_common_security_keyboard_number_00 = 2131297038;
    public static final int up_common_security_keyboard_number_1 = 2131297039;
    public static final int up_common_security_keyboard_number_2 = 2131297040;
    public static final int up_common_security_keyboard_number_3 = 2131297041;
    public static final int up_common_security_keyboard_number_4 = 2131297042;
    public static final int up_common_security_keyboard_number_5 = 2131297043;
    public static final int up_common_security_keyboard_number_6 = 2131297044;
    public static final int up_common_security_keyboard_number_7 = 2131297045;
    public static final int up_common_security_keyboard_number_8 = 2131297046;
    public static final int up_common_security_keyboard_number_9 = 2131297047;
    public static final int up_common_security_keyboard_number_clear = 2131297048;
    public static final int up_common_security_keyboard_number_column = 2131297049;
    public static final int up_common_security_keyboard_number_confirm = 2131297050;
    public static final int up_common_security_keyboard_number_delete = 2131297051;
    public static final int up_common_security_keyboard_number_dot = 2131297052;
    public static final int up_common_security_keyboard_number_hide = 2131297053;
    public static final int up_common_security_keyboard_number_letter = 2131297054;
    public static final int up_common_security_keyboard_right_space = 2131297055;
    /**
     * The search_ keys sort as text, so the digit names run eight, five, four, nine, one, seven,
     * six, three, two, zero. search_zero is the largest value in this subgroup at 2131297078, and
     * search_eight is 2131297067.
     */
    public static final int up_common_security_keyboard_search_00 = 2131297056;
    public static final int up_common_security_keyboard_search_000 = 2131297057;
    public static final int up_common_security_keyboard_search_002 = 2131297058;
    public static final int up_common_security_keyboard_search_300 = 2131297059;
    public static final int up_common_security_keyboard_search_600 = 2131297060;
    public static final int up_common_security_keyboard_search_601 = 2131297061;
    public static final int up_common_security_keyboard_search_chinese = 2131297062;
    public static final int up_common_security_keyboard_search_clear = 2131297063;
    public static final int up_common_security_keyboard_search_column = 2131297064;
    public static final int up_common_security_keyboard_search_confirm = 2131297065;
    public static final int up_common_security_keyboard_search_delete = 2131297066;
    public static final int up_common_security_keyboard_search_eight = 2131297067;
    public static final int up_common_security_keyboard_search_five = 2131297068;
    public static final int up_common_security_keyboard_search_four = 2131297069;
    public static final int up_common_security_keyboard_search_hide = 2131297070;
    public static final int up_common_security_keyboard_search_letter = 2131297071;
    public static final int up_common_security_keyboard_search_nine = 2131297072;
    public static final int up_common_security_keyboard_search_one = 2131297073;
    public static final int up_common_security_keyboard_search_seven = 2131297074;
    public static final int up_common_security_keyboard_search_six = 2131297075;
    public static final int up_common_security_keyboard_search_three = 2131297076;
    public static final int up_common_security_keyboard_search_two = 2131297077;
    public static final int up_common_security_keyboard_search_zero = 2131297078;
    /**
     * symbol (2131297079) is a prefix of the rest and comes first. symbol_1 to symbol_32 then sort
     * as text, so symbol_10 (2131297081) precedes symbol_2 (2131297091), and symbol_9 is
     * 2131297111.
     */
    public static final int up_common_security_keyboard_symbol = 2131297079;
    public static final int up_common_security_keyboard_symbol_1 = 2131297080;
    public static final int up_common_security_keyboard_symbol_10 = 2131297081;
    public static final int up_common_security_keyboard_symbol_11 = 2131297082;
    public static final int up_common_security_keyboard_symbol_12 = 2131297083;
    public static final int up_common_security_keyboard_symbol_13 = 2131297084;
    public static final int up_common_security_keyboard_symbol_14 = 2131297085;
    public static final int up_common_security_keyboard_symbol_15 = 2131297086;
    public static final int up_common_security_keyboard_symbol_16 = 2131297087;
    public static final int up_common_security_keyboard_symbol_17 = 2131297088;
    public static final int up_common_security_keyboard_symbol_18 = 2131297089;
    public static final int up_common_security_keyboard_symbol_19 = 2131297090;
    public static final int up_common_security_keyboard_symbol_2 = 2131297091;
    public static final int up_common_security_keyboard_symbol_20 = 2131297092;
    public static final int up_common_security_keyboard_symbol_21 = 2131297093;
    public static final int up_common_security_keyboard_symbol_22 = 2131297094;
    public static final int up_common_security_keyboard_symbol_23 = 2131297095;
    public static final int up_common_security_keyboard_symbol_24 = 2131297096;
    public static final int up_common_security_keyboard_symbol_25 = 2131297097;
    public static final int up_common_security_keyboard_symbol_26 = 2131297098;
    public static final int up_common_security_keyboard_symbol_27 = 2131297099;
    public static final int up_common_security_keyboard_symbol_28 = 2131297100;
    public static final int up_common_security_keyboard_symbol_29 = 2131297101;
    public static final int up_common_security_keyboard_symbol_3 = 2131297102;
    public static final int up_common_security_keyboard_symbol_30 = 2131297103;
    public static final int up_common_security_keyboard_symbol_31 = 2131297104;
    public static final int up_common_security_keyboard_symbol_32 = 2131297105;
    public static final int up_common_security_keyboard_symbol_4 = 2131297106;
    public static final int up_common_security_keyboard_symbol_5 = 2131297107;
    public static final int up_common_security_keyboard_symbol_6 = 2131297108;
    public static final int up_common_security_keyboard_symbol_7 = 2131297109;
    public static final int up_common_security_keyboard_symbol_8 = 2131297110;
    public static final int up_common_security_keyboard_symbol_9 = 2131297111;
    public static final int up_common_security_keyboard_symbol_confirm = 2131297112;
    public static final int up_common_security_keyboard_symbol_delete = 2131297113;
    public static final int up_common_security_keyboard_symbol_letter = 2131297114;
    public static final int up_common_security_keyboard_symbol_number = 2131297115;
    public static final int up_common_security_keyboard_title = 2131297116;
    public static final int up_common_security_keyboard_title_layout = 2131297117;
    /**
     * The eleven up_common_share_ names take 2131297118 to 2131297128. The stock_pick, text_ad and
     * webview names continue the run without a gap up to 2131297141.
     */
    public static final int up_common_share_close_iv = 2131297118;
    public static final int up_common_share_close_tv = 2131297119;
    public static final int up_common_share_content = 2131297120;
    public static final int up_common_share_friend_tv = 2131297121;
    public static final int up_common_share_gift_rule_tv = 2131297122;
    public static final int up_common_share_gift_tip_tv = 2131297123;
    public static final int up_common_share_gift_title_tv = 2131297124;
    public static final int up_common_share_qq_tv = 2131297125;
    public static final int up_common_share_shadow_view = 2131297126;
    public static final int up_common_share_view = 2131297127;
    public static final int up_common_share_wechat_tv = 2131297128;
    public static final int up_common_stock_pick_back_to_stock_keyboard = 2131297129;
    public static final int up_common_stock_pick_cancel_btn = 2131297130;
    public static final int up_common_stock_pick_cancel_btn1 = 2131297131;
    public static final int up_common_stock_pick_input = 2131297132;
    public static final int up_common_stock_pick_input_clear = 2131297133;
    public static final int up_common_stock_pick_result_category_layout = 2131297134;
    public static final int up_common_stock_pick_result_item_category = 2131297135;
    public static final int up_common_stock_pick_result_item_code = 2131297136;
    public static final int up_common_stock_pick_result_item_name = 2131297137;
    public static final int up_common_stock_pick_search_result = 2131297138;
    public static final int up_common_text_ad_close = 2131297139;
    public static final int up_common_text_ad_tv = 2131297140;
    public static final int up_common_webview_error_view = 2131297141;
    /**
     * After up_common_webview_error_view (2131297141), the values 2131297142 to 2131297144 are
     * unused. up_flash_qr_code follows at 2131297145.
     */
    public static final int up_flash_qr_code = 2131297145;
    public static final int up_flash_stock_change_container = 2131297146;
    public static final int up_huaan_flash_logo = 2131297151;
    /**
     * Thirty-four up_hybrid_sdk_ names fill 2131297152 to 2131297185 without a gap. progressBar
     * precedes progressBarCircle, and right_menu precedes right_menu_container, because a prefix
     * sorts first.
     */
    public static final int up_hybrid_sdk_back = 2131297152;
    public static final int up_hybrid_sdk_background = 2131297153;
    public static final int up_hybrid_sdk_close = 2131297154;
    public static final int up_hybrid_sdk_debug_view = 2131297155;
    public static final int up_hybrid_sdk_download = 2131297156;
    public static final int up_hybrid_sdk_error_layout = 2131297157;
    public static final int up_hybrid_sdk_error_message = 2131297158;
    public static final int up_hybrid_sdk_error_text = 2131297159;
    public static final int up_hybrid_sdk_footer = 2131297160;
    public static final int up_hybrid_sdk_header = 2131297161;
    public static final int up_hybrid_sdk_immersive_back = 2131297162;
    public static final int up_hybrid_sdk_immersive_header = 2131297163;
    public static final int up_hybrid_sdk_left_menu = 2131297164;
    public static final int up_hybrid_sdk_load_view = 2131297165;
    public static final int up_hybrid_sdk_menu = 2131297166;
    public static final int up_hybrid_sdk_menu_icon = 2131297167;
    public static final int up_hybrid_sdk_menu_line = 2131297168;
    public static final int up_hybrid_sdk_menu_text = 2131297169;
    public static final int up_hybrid_sdk_photo_view = 2131297170;
    public static final int up_hybrid_sdk_pick_container = 2131297171;
    public static final int up_hybrid_sdk_progressBar = 2131297172;
    public static final int up_hybrid_sdk_progressBarCircle = 2131297173;
    public static final int up_hybrid_sdk_pv = 2131297174;
    public static final int up_hybrid_sdk_refresh = 2131297175;
    public static final int up_hybrid_sdk_right_menu = 2131297176;
    public static final int up_hybrid_sdk_right_menu_container = 2131297177;
    public static final int up_hybrid_sdk_subtitle = 2131297178;
    public static final int up_hybrid_sdk_text_menu = 2131297179;
    public static final int up_hybrid_sdk_title = 2131297180;
    public static final int up_hybrid_sdk_title_icon = 2131297181;
    public static final int up_hybrid_sdk_title_layout = 2131297182;
    public static final int up_hybrid_sdk_tv_cancel = 2131297183;
    public static final int up_hybrid_sdk_tv_confirm = 2131297184;
    public static final int up_hybrid_sdk_web_view_container = 2131297185;
    /**
     * The up_market_ fields are sparse. alarm_divider is 2131297212 and column_list is 2131297331,
     * so 118 values lie between them with no field here.
     */
    public static final int up_market_alarm_divider = 2131297212;
    public static final int up_market_column_list = 2131297331;
    public static final int up_market_column_refresh_layout = 2131297332;
    public static final int up_market_column_title = 2131297334;
    /**
     * up_market_hs_statistics_container is 2131297583 and the next field,
     * up_market_optional_category_1, is 2131297744. The gap of 160 shows these values cannot index
     * a compact array.
     */
    public static final int up_market_hs_statistics_container = 2131297583;
    public static final int up_market_optional_category_1 = 2131297744;
    public static final int up_market_optional_category_2 = 2131297745;
    public static final int up_market_optional_category_3 = 2131297746;
    public static final int up_market_optional_data_draw_view = 2131297748;
    public static final int up_market_optional_group = 2131297754;
    public static final int up_market_optional_handicap_icon = 2131297755;
    public static final int up_market_optional_handicap_layout = 2131297756;
    public static final int up_market_optional_handicap_name = 2131297757;
    public static final int up_market_optional_handicap_suggest = 2131297758;
    public static final int up_market_optional_handicap_time = 2131297759;
    public static final int up_market_optional_index_expand_view = 2131297760;
    public static final int up_market_optional_trend_view = 2131297767;
    public static final int up_market_statistics_more = 2131297932;
    public static final int up_market_statistics_txt_down = 2131297933;
    public static final int up_market_statistics_txt_up = 2131297934;
    public static final int up_market_statistics_view = 2131297935;
    /**
     * Twenty-nine up_marketui_sdk_ names fill 2131298305 to 2131298333. They follow every
     * up_market_ name because '_' (95) < 'u' (117) at the seventh character.
     */
    public static final int up_marketui_sdk_buy_num = 2131298305;
    public static final int up_marketui_sdk_buy_price = 2131298306;
    public static final int up_marketui_sdk_buy_vol = 2131298307;
    public static final int up_marketui_sdk_empty_view = 2131298308;
    public static final int up_marketui_sdk_error_view = 2131298309;
    public static final int up_marketui_sdk_loading_view = 2131298310;
    public static final int up_marketui_sdk_scroll_content = 2131298311;
    public static final int up_marketui_sdk_scroll_view = 2131298312;
    public static final int up_marketui_sdk_sell_num = 2131298313;
    public static final int up_marketui_sdk_sell_price = 2131298314;
    public static final int up_marketui_sdk_sell_vol = 2131298315;
    public static final int up_marketui_sdk_tick_flag = 2131298316;
    public static final int up_marketui_sdk_tick_list = 2131298317;
    public static final int up_marketui_sdk_tick_price = 2131298318;
    public static final int up_marketui_sdk_tick_time = 2131298319;
    public static final int up_marketui_sdk_tick_vol = 2131298320;
    public static final int up_marketui_sdk_trade_buy = 2131298321;
    public static final int up_marketui_sdk_trade_price = 2131298322;
    public static final int up_marketui_sdk_trade_sell = 2131298323;
    public static final int up_marketui_sdk_trade_title = 2131298324;
    public static final int up_marketui_sdk_trade_vol = 2131298325;
    public static final int up_marketui_sdk_trans_flag = 2131298326;
    public static final int up_marketui_sdk_trans_list = 2131298327;
    public static final int up_marketui_sdk_trans_price = 2131298328;
    public static final int up_marketui_sdk_trans_time = 2131298329;
    public static final int up_marketui_sdk_trans_vol = 2131298330;
    public static final int up_marketui_sdk_view_ten = 2131298331;
    public static final int up_marketui_sdk_view_thousand = 2131298332;
    public static final int up_marketui_sdk_view_thousand_divider = 2131298333;
    /**
     * The up_news_ names range from 2131298387 to 2131298504, with holes such as 2131298390, and a
     * jump from 2131298426 to 2131298441.
     */
    public static final int up_news_advert_viewpager = 2131298387;
    public static final int up_news_audio_control_view = 2131298388;
    public static final int up_news_audio_play_indicator = 2131298389;
    public static final int up_news_banner_title = 2131298391;
    public static final int up_news_content = 2131298398;
    public static final int up_news_control_group = 2131298399;
    public static final int up_news_empty_view = 2131298400;
    public static final int up_news_flash_header_content = 2131298402;
    public static final int up_news_flash_list_item_content_tv = 2131298403;
    public static final int up_news_flash_list_item_share = 2131298404;
    public static final int up_news_flash_list_item_time = 2131298405;
    public static final int up_news_flash_list_item_title_tv = 2131298406;
    public static final int up_news_flash_tag_container = 2131298407;
    public static final int up_news_flash_time = 2131298408;
    public static final int up_news_float_text_tv = 2131298409;
    public static final int up_news_font_control_view = 2131298410;
    public static final int up_news_font_large = 2131298411;
    public static final int up_news_font_medium = 2131298412;
    public static final int up_news_font_small = 2131298413;
    public static final int up_news_head_banner_view = 2131298414;
    public static final int up_news_head_time_view = 2131298415;
    public static final int up_news_image_view = 2131298416;
    public static final int up_news_important_iv = 2131298417;
    public static final int up_news_important_tv = 2131298418;
    public static final int up_news_index_indicator = 2131298419;
    public static final int up_news_intro = 2131298420;
    public static final int up_news_list_ad = 2131298421;
    public static final int up_news_not_login_text = 2131298422;
    public static final int up_news_not_login_view = 2131298423;
    public static final int up_news_notice_tag_view = 2131298424;
    public static final int up_news_notice_time_view = 2131298425;
    public static final int up_news_notice_title_tv = 2131298426;
    public static final int up_news_progress_bar = 2131298441;
    public static final int up_news_recycler_view = 2131298442;
    public static final int up_news_refresh_layout = 2131298443;
    public static final int up_news_source = 2131298444;
    public static final int up_news_source_tv = 2131298445;
    public static final int up_news_subject_list_view = 2131298477;
    /**
     * The tab names run tab1, tab1_line, tab2, tab2_line, tab3, tab3_line, then tab_layout. '3'
     * (51) < '_' (95), so tab_layout (2131298492) comes after tab3_line (2131298491).
     */
    public static final int up_news_tab1 = 2131298486;
    public static final int up_news_tab1_line = 2131298487;
    public static final int up_news_tab2 = 2131298488;
    public static final int up_news_tab2_line = 2131298489;
    public static final int up_news_tab3 = 2131298490;
    public static final int up_news_tab3_line = 2131298491;
    public static final int up_news_tab_layout = 2131298492;
    public static final int up_news_tab_layout1 = 2131298493;
    public static final int up_news_tab_layout2 = 2131298494;
    public static final int up_news_tab_layout3 = 2131298495;
    public static final int up_news_tab_view = 2131298496;
    public static final int up_news_tag_time_layout = 2131298497;
    public static final int up_news_tag_tv = 2131298498;
    public static final int up_news_text_ad_view = 2131298499;
    public static final int up_news_time = 2131298500;
    public static final int up_news_title = 2131298501;
    /**
     * up_news_view_pager (2131298503) and up_news_viewpager (2131298504) are separate fields with
     * separate values. Swapping one name for the other changes the number a caller gets.
     */
    public static final int up_news_view_pager = 2131298503;
    public static final int up_news_viewpager = 2131298504;
    /**
     * up_recommend_content_summary is 2131298593 and up_search_pick_result_empty_view is
     * 2131298638. Each prefix group after up_news_ starts at a large, irregular distance from the
     * one before.
     */
    public static final int up_recommend_content_summary = 2131298593;
    public static final int up_search_pick_result_empty_view = 2131298638;
    public static final int up_share_content = 2131298659;
    public static final int up_share_view = 2131298660;
    public static final int up_stock_tag_layout = 2131298661;
    public static final int up_subject_content_summary = 2131298662;
    public static final int up_subject_head_date = 2131298663;
    public static final int up_subject_stock_change_container = 2131298664;
    public static final int up_subject_tag_layout = 2131298665;
    public static final int up_subject_time = 2131298666;
    public static final int up_subject_title = 2131298667;
    /**
     * up_user_progress jumps to 2131299182 from up_subject_title at 2131298667, a step of 515.
     * This is the largest gap between neighbouring fields in the class.
     */
    public static final int up_user_progress = 2131299182;
    public static final int version_layout = 2131299234;
    public static final int version_textview = 2131299235;
    public static final int view_offset_helper = 2131299240;
    public static final int view_pager = 2131299241;
    /**
     * The three view_tree_ names take 2131299242 to 2131299244. They follow view_pager
     * (2131299241) because 'p' < 't'.
     */
    public static final int view_tree_lifecycle_owner = 2131299242;
    public static final int view_tree_saved_state_registry_owner = 2131299243;
    public static final int view_tree_view_model_store_owner = 2131299244;
    public static final int visible = 2131299245;
    public static final int visible_removing_fragment_view_tag = 2131299246;
    /**
     * wrap (2131299254) precedes wrap_content (2131299255), its prefix extension. wrap_content is
     * the last and largest value, 2997 above CropOverlayView at 2131296258, and well under the int
     * maximum of 2147483647, so no literal here overflows.
     */
    public static final int wrap = 2131299254;
    public static final int wrap_content = 2131299255;
}
