/*
 * Publishes ids as public static final int fields of the final class ViewIds, each assigned from
 * the field with the same name in com.velrodor.common.R.id, so other code can name an id through
 * ViewIds and get the identical int. The class has no methods and no mutable state, and nothing
 * here depends on call order; each final field keeps its value once ViewIds is initialized. The
 * one rule a change must keep is the declaration order: names are sorted by Java char codes, the
 * order String.compareTo gives, traced through worked examples in the comments below.
 */
package com.velrodor.common;

/**
 * ResourceId常量列表
 */

public final class ViewIds {


    /**
     * Each constant copies the matching id from com.velrodor.common.R.id, so renaming or deleting
     * an id in the resources breaks compilation here rather than at a lookup at run time.
     * Constants are listed in alphabetical order by name, which is the order used to find or add
     * an entry.
     */
    public static final int CropOverlayView = com.velrodor.common.R.id.CropOverlayView;
    /**
     * CropProgressBar follows CropOverlayView because both names start with "Crop" and then 'O'
     * (79) is compared with 'P' (80). Every name that starts with an uppercase letter sits above
     * the lowercase block, since uppercase letters (65 to 90) all have lower char codes than
     * lowercase letters (97 to 122). A new name starting with "Z" would therefore still go before
     * accelerate, not at the end.
     */
    public static final int CropProgressBar = com.velrodor.common.R.id.CropProgressBar;
    /**
     * The name on the left of each declaration is spelled exactly like the field it reads, letter
     * case included. That lets a search for either name land on the same line. It also means
     * ViewIds.FixedBehind == com.velrodor.common.R.id.FixedBehind always holds, so code can switch
     * between the two spellings without changing behaviour.
     */
    public static final int FixedBehind = com.velrodor.common.R.id.FixedBehind;
    /**
     * FixedBehind and FixedFront share the first five characters and split at the sixth, where 'B'
     * (66) sorts before 'F' (70). When two names share a prefix, only the first differing
     * character matters; the lengths of the names make no difference unless one name is a prefix
     * of the other.
     */
    public static final int FixedFront = com.velrodor.common.R.id.FixedFront;
    /**
     * Java identifiers are case-sensitive, so ImageView_image and the lowercase image further down
     * are two separate constants reading two separate fields. ImageView_image lands between
     * FixedFront and MatchLayout on its first character alone ('F' 70 < 'I' 73 < 'M' 77); the
     * underscore later in the name plays no part in its position.
     */
    public static final int ImageView_image = com.velrodor.common.R.id.ImageView_image;

    /**
     * If the field on the right is a compile-time constant, the Java language makes this field one
     * too, and classes that read it copy the int into their own compiled code. Classes that use
     * ViewIds then need recompiling whenever the id values change. If the field on the right is
     * not a constant, the value is read once, when ViewIds is initialized.
     */
    public static final int MatchLayout = com.velrodor.common.R.id.MatchLayout;
    /**
     * NO_DEBUG and the SHOW_ names are written entirely in uppercase. Among the SHOW_ names the
     * text after the underscore decides the order: ALL before PATH because 'A' (65) < 'P' (80),
     * and PATH before PROGRESS because the second letters compare 'A' (65) against 'R' (82).
     */
    public static final int NO_DEBUG = com.velrodor.common.R.id.NO_DEBUG;
    public static final int SHOW_ALL = com.velrodor.common.R.id.SHOW_ALL;
    public static final int SHOW_PATH = com.velrodor.common.R.id.SHOW_PATH;
    public static final int SHOW_PROGRESS = com.velrodor.common.R.id.SHOW_PROGRESS;
    /**
     * Scale comes after SHOW_PROGRESS, not before it as a case-blind sort would place it. Both
     * names start with 'S', and then 'H' (72) is compared with 'c' (99), so the uppercase letter
     * wins. Any new name of the form 'S' plus uppercase letters belongs above Scale; 'S' plus
     * lowercase goes relative to Scale by the usual letter codes.
     */
    public static final int Scale = com.velrodor.common.R.id.Scale;
    /**
     * Translate is the last name that starts with an uppercase letter. The next line starts the
     * lowercase block, which runs to the end of the class, so a new uppercase-initial name must be
     * placed somewhere at or above this line.
     */
    public static final int Translate = com.velrodor.common.R.id.Translate;

    /**
     * accelerate opens the lowercase block. It shares "acce" with the accessibility names that
     * follow, and the fifth characters compare 'l' (108) with 's' (115). This shows the rule: a
     * name that shares a long prefix with a group is placed by the first character where it
     * differs.
     */
    public static final int accelerate = com.velrodor.common.R.id.accelerate;

    /**
     * The single accessibility_action_ entry comes before the custom actions because after
     * "accessibility_" the characters 'a' (97) and 'c' (99) are compared.
     */
    public static final int accessibility_action_clickable_span = com.velrodor.common.R.id.accessibility_action_clickable_span;

    /**
     * The custom-action numbers are ordered as text, not as numbers. _1 is a prefix of _10, so _1
     * comes first; then _10 through _19 follow, and only then _2, because '1' (49) < '2' (50). The
     * run therefore reads 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, 4, 5, 6, 7, 8, 9, which is 32
     * constants for the indices 0 through 31.
     */
    public static final int accessibility_custom_action_0 = com.velrodor.common.R.id.accessibility_custom_action_0;
    public static final int accessibility_custom_action_1 = com.velrodor.common.R.id.accessibility_custom_action_1;
    public static final int accessibility_custom_action_10 = com.velrodor.common.R.id.accessibility_custom_action_10;
    public static final int accessibility_custom_action_11 = com.velrodor.common.R.id.accessibility_custom_action_11;
    public static final int accessibility_custom_action_12 = com.velrodor.common.R.id.accessibility_custom_action_12;
    public static final int accessibility_custom_action_13 = com.velrodor.common.R.id.accessibility_custom_action_13;
    public static final int accessibility_custom_action_14 = com.velrodor.common.R.id.accessibility_custom_action_14;
    public static final int accessibility_custom_action_15 = com.velrodor.common.R.id.accessibility_custom_action_15;
    public static final int accessibility_custom_action_16 = com.velrodor.common.R.id.accessibility_custom_action_16;
    public static final int accessibility_custom_action_17 = com.velrodor.common.R.id.accessibility_custom_action_17;
    public static final int accessibility_custom_action_18 = com.velrodor.common.R.id.accessibility_custom_action_18;
    public static final int accessibility_custom_action_19 = com.velrodor.common.R.id.accessibility_custom_action_19;
    /**
     * _2 comes after _19 because their second characters compare '2' (50) with '1' (49). _20 then
     * follows _2 because _2 is a prefix of _20, and a prefix always sorts first. A new index 32
     * would go between _31 and _4, since '3' (51) < '4' (52).
     */
    public static final int accessibility_custom_action_2 = com.velrodor.common.R.id.accessibility_custom_action_2;
    public static final int accessibility_custom_action_20 = com.velrodor.common.R.id.accessibility_custom_action_20;
    public static final int accessibility_custom_action_21 = com.velrodor.common.R.id.accessibility_custom_action_21;
    public static final int accessibility_custom_action_22 = com.velrodor.common.R.id.accessibility_custom_action_22;
    public static final int accessibility_custom_action_23 = com.velrodor.common.R.id.accessibility_custom_action_23;
    public static final int accessibility_custom_action_24 = com.velrodor.common.R.id.accessibility_custom_action_24;
    public static final int accessibility_custom_action_25 = com.velrodor.common.R.id.accessibility_custom_action_25;
    public static final int accessibility_custom_action_26 = com.velrodor.common.R.id.accessibility_custom_action_26;
    public static final int accessibility_custom_action_27 = com.velrodor.common.R.id.accessibility_custom_action_27;
    public static final int accessibility_custom_action_28 = com.velrodor.common.R.id.accessibility_custom_action_28;
    public static final int accessibility_custom_action_29 = com.velrodor.common.R.id.accessibility_custom_action_29;
    public static final int accessibility_custom_action_3 = com.velrodor.common.R.id.accessibility_custom_action_3;
    public static final int accessibility_custom_action_30 = com.velrodor.common.R.id.accessibility_custom_action_30;
    public static final int accessibility_custom_action_31 = com.velrodor.common.R.id.accessibility_custom_action_31;
    /**
     * _4 follows _31 because the character after the underscore compares '4' (52) with '3' (51).
     * From here on the single digits 4 to 9 run in plain order, because no two-digit index starts
     * with them.
     */
    public static final int accessibility_custom_action_4 = com.velrodor.common.R.id.accessibility_custom_action_4;
    public static final int accessibility_custom_action_5 = com.velrodor.common.R.id.accessibility_custom_action_5;
    public static final int accessibility_custom_action_6 = com.velrodor.common.R.id.accessibility_custom_action_6;
    public static final int accessibility_custom_action_7 = com.velrodor.common.R.id.accessibility_custom_action_7;
    public static final int accessibility_custom_action_8 = com.velrodor.common.R.id.accessibility_custom_action_8;
    public static final int accessibility_custom_action_9 = com.velrodor.common.R.id.accessibility_custom_action_9;

    /**
     * action is a prefix of every name down to actions, so it comes first. action0 comes next
     * because, after the shared "action", '0' (48) sorts below '_' (95). Digits sort before the
     * underscore, and the underscore sorts before every lowercase letter.
     */
    public static final int action = com.velrodor.common.R.id.action;
    public static final int action0 = com.velrodor.common.R.id.action0;

    /**
     * action_bar is the prefix of six longer names, so it comes directly above them. Those six are
     * ordered by the text after "action_bar_": activity, container, root, spinner, subtitle,
     * title. Within that list, "su" sorts before "ti" because 's' (115) < 't' (116).
     */
    public static final int action_bar = com.velrodor.common.R.id.action_bar;

    public static final int action_bar_activity_content = com.velrodor.common.R.id.action_bar_activity_content;

    public static final int action_bar_container = com.velrodor.common.R.id.action_bar_container;

    public static final int action_bar_root = com.velrodor.common.R.id.action_bar_root;

    public static final int action_bar_spinner = com.velrodor.common.R.id.action_bar_spinner;

    public static final int action_bar_subtitle = com.velrodor.common.R.id.action_bar_subtitle;

    public static final int action_bar_title = com.velrodor.common.R.id.action_bar_title;

    /**
     * action_container comes after the whole action_bar_ group because, after "action_", 'b' (98)
     * is compared with 'c' (99). The names that follow are ordered the same way by their first
     * word after "action_": context, divider, image, menu, mode, text.
     */
    public static final int action_container = com.velrodor.common.R.id.action_container;

    public static final int action_context_bar = com.velrodor.common.R.id.action_context_bar;

    public static final int action_divider = com.velrodor.common.R.id.action_divider;

    public static final int action_image = com.velrodor.common.R.id.action_image;

    public static final int action_menu_divider = com.velrodor.common.R.id.action_menu_divider;

    public static final int action_menu_presenter = com.velrodor.common.R.id.action_menu_presenter;

    /**
     * action_mode_bar and action_mode_bar_stub come after the action_menu_ pair because "me" sorts
     * before "mo" ('e' 101 < 'o' 111). The stub entry sits directly below action_mode_bar because
     * the shorter name is its prefix.
     */
    public static final int action_mode_bar = com.velrodor.common.R.id.action_mode_bar;

    public static final int action_mode_bar_stub = com.velrodor.common.R.id.action_mode_bar_stub;

    public static final int action_mode_close_button = com.velrodor.common.R.id.action_mode_close_button;

    public static final int action_text = com.velrodor.common.R.id.action_text;
    /**
     * actions sorts after every "action_" name, even the longest ones. At the seventh character
     * the underscore (95) is compared with 's' (115), so a plural or any other letter continuing
     * "action" must be placed below action_text.
     */
    public static final int actions = com.velrodor.common.R.id.actions;

    /**
     * activity_chooser_view_content follows actions because "actio" and "activ" differ at the
     * fifth character, 'o' (111) < 'v' (118).
     */
    public static final int activity_chooser_view_content = com.velrodor.common.R.id.activity_chooser_view_content;

    public static final int add = com.velrodor.common.R.id.add;

    /**
     * alertTitle and aligned differ at the third character, 'e' (101) < 'i' (105).
     * allsize_textview then follows aligned because the third characters compare 'i' (105) with
     * 'l' (108).
     */
    public static final int alertTitle = com.velrodor.common.R.id.alertTitle;
    public static final int aligned = com.velrodor.common.R.id.aligned;

    public static final int allsize_textview = com.velrodor.common.R.id.allsize_textview;
    public static final int animateToEnd = com.velrodor.common.R.id.animateToEnd;
    public static final int animateToStart = com.velrodor.common.R.id.animateToStart;
    public static final int appsize_textview = com.velrodor.common.R.id.appsize_textview;
    /**
     * asConfigured comes before async because at the third character the uppercase 'C' (67) is
     * compared with 'y' (121). An uppercase letter inside a name always sorts before any lowercase
     * letter at the same position.
     */
    public static final int asConfigured = com.velrodor.common.R.id.asConfigured;
    public static final int async = com.velrodor.common.R.id.async;
    /**
     * auto is a prefix of autoComplete, which is a prefix of both names after it. The last two are
     * ordered by 'E' (69) before 'S' (83), so the chain reads auto, autoComplete,
     * autoCompleteToEnd, autoCompleteToStart.
     */
    public static final int auto = com.velrodor.common.R.id.auto;
    public static final int autoComplete = com.velrodor.common.R.id.autoComplete;
    public static final int autoCompleteToEnd = com.velrodor.common.R.id.autoCompleteToEnd;
    public static final int autoCompleteToStart = com.velrodor.common.R.id.autoCompleteToStart;
    public static final int back_icon = com.velrodor.common.R.id.back_icon;
    public static final int baseline = com.velrodor.common.R.id.baseline;
    public static final int blocking = com.velrodor.common.R.id.blocking;
    public static final int bottom = com.velrodor.common.R.id.bottom;
    public static final int bounce = com.velrodor.common.R.id.bounce;

    /**
     * btn_neg follows bounce because "bo" sorts before "bt"; btn_pos follows btn_neg by 'n' (110)
     * < 'p' (112). buttonPanel comes last in the b run because "bt" is compared with "bu" and 't'
     * (116) < 'u' (117).
     */
    public static final int btn_neg = com.velrodor.common.R.id.btn_neg;

    public static final int btn_pos = com.velrodor.common.R.id.btn_pos;
    public static final int buttonPanel = com.velrodor.common.R.id.buttonPanel;
    /**
     * The cancel_ entries are ordered by the first character after the underscore: action ('a'),
     * bg ('b'), imageview ('i').
     */
    public static final int cancel_action = com.velrodor.common.R.id.cancel_action;
    public static final int cancel_bg = com.velrodor.common.R.id.cancel_bg;
    public static final int cancel_imageview = com.velrodor.common.R.id.cancel_imageview;

    public static final int center = com.velrodor.common.R.id.center;

    /**
     * center is a prefix of both camel-case names that follow it. centerCrop precedes centerInside
     * by 'C' (67) < 'I' (73), and chain follows because "ce" sorts before "ch".
     */
    public static final int centerCrop = com.velrodor.common.R.id.centerCrop;
    public static final int centerInside = com.velrodor.common.R.id.centerInside;
    public static final int chain = com.velrodor.common.R.id.chain;
    /**
     * checkbox precedes checked because at the sixth character 'b' (98) is compared with 'e'
     * (101). chronometer comes next by "che" < "chr".
     */
    public static final int checkbox = com.velrodor.common.R.id.checkbox;
    public static final int checked = com.velrodor.common.R.id.checked;
    public static final int chronometer = com.velrodor.common.R.id.chronometer;
    /**
     * container precedes content by "conta" < "conte". content is a prefix of the three names
     * after it. contentPanel comes before the two content_ names because 'P' (80) < '_' (95), so
     * camel-case continuations sort above underscore continuations of the same prefix.
     */
    public static final int container = com.velrodor.common.R.id.container;
    public static final int content = com.velrodor.common.R.id.content;
    public static final int contentPanel = com.velrodor.common.R.id.contentPanel;

    public static final int content_layout = com.velrodor.common.R.id.content_layout;

    public static final int content_textview = com.velrodor.common.R.id.content_textview;
    public static final int coordinator = com.velrodor.common.R.id.coordinator;
    public static final int cos = com.velrodor.common.R.id.cos;

    /**
     * crop_image_view is lowercase and so sits far from CropOverlayView and CropProgressBar at the
     * top. Placing a new crop-related id depends on the case of its first letter, not on its
     * meaning.
     */
    public static final int crop_image_view = com.velrodor.common.R.id.crop_image_view;

    public static final int custom = com.velrodor.common.R.id.custom;
    public static final int customPanel = com.velrodor.common.R.id.customPanel;
    /**
     * decelerate is a prefix of decelerateAndComplete. decor_content_parent follows both because
     * "dece" sorts before "deco" ('e' 101 < 'o' 111).
     */
    public static final int decelerate = com.velrodor.common.R.id.decelerate;
    public static final int decelerateAndComplete = com.velrodor.common.R.id.decelerateAndComplete;
    public static final int decor_content_parent = com.velrodor.common.R.id.decor_content_parent;

    /**
     * default_activity_button, deltaRelative and design_bottom_sheet differ at the third
     * character: 'f' (102) < 'l' (108) < 's' (115).
     */
    public static final int default_activity_button = com.velrodor.common.R.id.default_activity_button;

    public static final int deltaRelative = com.velrodor.common.R.id.deltaRelative;
    public static final int design_bottom_sheet = com.velrodor.common.R.id.design_bottom_sheet;

    /**
     * design_menu_item_action_area is a prefix of the _stub entry below it, so it comes first.
     * design_menu_item_text follows both because after "item_" the characters compare 'a' (97)
     * with 't' (116).
     */
    public static final int design_menu_item_action_area = com.velrodor.common.R.id.design_menu_item_action_area;

    public static final int design_menu_item_action_area_stub = com.velrodor.common.R.id.design_menu_item_action_area_stub;

    public static final int design_menu_item_text = com.velrodor.common.R.id.design_menu_item_text;

    public static final int design_navigation_view = com.velrodor.common.R.id.design_navigation_view;

    public static final int dialog_button = com.velrodor.common.R.id.dialog_button;

    public static final int divider = com.velrodor.common.R.id.divider;

    /**
     * The three download_ entries are ordered by the first letter of their last part: info ('i'
     * 105), layout ('l' 108), tips ('t' 116).
     */
    public static final int download_info_progress = com.velrodor.common.R.id.download_info_progress;
    public static final int download_layout = com.velrodor.common.R.id.download_layout;

    public static final int download_tips = com.velrodor.common.R.id.download_tips;

    /**
     * The drag names are ordered by the uppercase letter right after "drag": D (68), E (69), L
     * (76), R (82), S (83), U (85). A name such as dragX would go after dragUp, and any lowercase
     * continuation of "drag" would go after all six.
     */
    public static final int dragDown = com.velrodor.common.R.id.dragDown;
    public static final int dragEnd = com.velrodor.common.R.id.dragEnd;
    public static final int dragLeft = com.velrodor.common.R.id.dragLeft;
    public static final int dragRight = com.velrodor.common.R.id.dragRight;
    public static final int dragStart = com.velrodor.common.R.id.dragStart;
    public static final int dragUp = com.velrodor.common.R.id.dragUp;

    /**
     * easeIn is a prefix of easeInOut, so it comes first. easeOut follows both because at the
     * fifth character 'I' (73) < 'O' (79).
     */
    public static final int easeIn = com.velrodor.common.R.id.easeIn;

    public static final int easeInOut = com.velrodor.common.R.id.easeInOut;

    public static final int easeOut = com.velrodor.common.R.id.easeOut;

    public static final int edit_query = com.velrodor.common.R.id.edit_query;

    /**
     * end is a prefix of end_padder, so it comes first. expand_activities_button then follows
     * because "en" sorts before "ex".
     */
    public static final int end = com.velrodor.common.R.id.end;
    public static final int end_padder = com.velrodor.common.R.id.end_padder;

    /**
     * expand_activities_button precedes expanded_menu because at the seventh character '_' (95) is
     * compared with 'e' (101). The same rule puts select_dialog_listview above selected further
     * down.
     */
    public static final int expand_activities_button = com.velrodor.common.R.id.expand_activities_button;

    public static final int expanded_menu = com.velrodor.common.R.id.expanded_menu;

    /**
     * fill is a prefix of filled. fitCenter and fixed follow in order of their third characters,
     * 'l' (108) < 't' (116) < 'x' (120), and flip comes after all of them because "fi" sorts
     * before "fl".
     */
    public static final int fill = com.velrodor.common.R.id.fill;

    public static final int filled = com.velrodor.common.R.id.filled;

    public static final int fitCenter = com.velrodor.common.R.id.fitCenter;

    public static final int fixed = com.velrodor.common.R.id.fixed;

    public static final int flip = com.velrodor.common.R.id.flip;

    /**
     * forever precedes fragment_container_view_tag by "fo" < "fr". Within the "fr" names, "fra"
     * sorts before "fro". The two from_ names are ordered by 'c' (99) < 'g' (103).
     */
    public static final int forever = com.velrodor.common.R.id.forever;
    public static final int fragment_container_view_tag = com.velrodor.common.R.id.fragment_container_view_tag;
    public static final int from_camera = com.velrodor.common.R.id.from_camera;

    public static final int from_gallery = com.velrodor.common.R.id.from_gallery;

    /**
     * ghost_view, gone and group_divider are ordered by their second characters: 'h' (104) < 'o'
     * (111) < 'r' (114).
     */
    public static final int ghost_view = com.velrodor.common.R.id.ghost_view;

    public static final int gone = com.velrodor.common.R.id.gone;

    public static final int group_divider = com.velrodor.common.R.id.group_divider;

    /**
     * hms_message_text precedes the two hms_progress_ names because after the shared prefix 'm'
     * (109) < 'p' (112). progress_bar precedes progress_text by 'b' (98) < 't' (116).
     */
    public static final int hms_message_text = com.velrodor.common.R.id.hms_message_text;
    public static final int hms_progress_bar = com.velrodor.common.R.id.hms_progress_bar;
    public static final int hms_progress_text = com.velrodor.common.R.id.hms_progress_text;

    /**
     * home precedes honorRequest because "hom" sorts before "hon" ('m' 109 < 'n' 110).
     */
    public static final int home = com.velrodor.common.R.id.home;

    public static final int honorRequest = com.velrodor.common.R.id.honorRequest;
    /**
     * The i names are ordered by their second character: c, g, m, n, t. The three names starting
     * "in" are ordered by their third character: index_indicator ('d'), info ('f'), invisible
     * ('v'). icon is a prefix of icon_group, and ignore is a prefix of ignoreRequest.
     */
    public static final int icon = com.velrodor.common.R.id.icon;
    public static final int icon_group = com.velrodor.common.R.id.icon_group;

    public static final int ignore = com.velrodor.common.R.id.ignore;

    public static final int ignoreRequest = com.velrodor.common.R.id.ignoreRequest;
    /**
     * Java does not allow two fields with the same name in one class. A second image declaration,
     * or a second copy of any other entry, therefore stops compilation instead of silently taking
     * one of the two values.
     */
    public static final int image = com.velrodor.common.R.id.image;
    public static final int index_indicator = com.velrodor.common.R.id.index_indicator;

    public static final int info = com.velrodor.common.R.id.info;

    public static final int invisible = com.velrodor.common.R.id.invisible;

    /**
     * italic precedes item_touch_helper_previous_elevation because "ita" sorts before "ite" ('a'
     * 97 < 'e' 101).
     */
    public static final int italic = com.velrodor.common.R.id.italic;
    public static final int item_touch_helper_previous_elevation = com.velrodor.common.R.id.item_touch_helper_previous_elevation;
    /**
     * jumpToEnd precedes jumpToStart because after "jumpTo" 'E' (69) < 'S' (83), the same letters
     * that order the auto names above.
     */
    public static final int jumpToEnd = com.velrodor.common.R.id.jumpToEnd;

    public static final int jumpToStart = com.velrodor.common.R.id.jumpToStart;

    /**
     * labeled, largeLabel and layout differ at the third character: 'b' (98) < 'r' (114) < 'y'
     * (121). layout is a prefix of its two underscore forms, which are ordered by 'd' (100) < 'h'
     * (104).
     */
    public static final int labeled = com.velrodor.common.R.id.labeled;

    public static final int largeLabel = com.velrodor.common.R.id.largeLabel;


    public static final int layout = com.velrodor.common.R.id.layout;

    public static final int layout_dialog_bg = com.velrodor.common.R.id.layout_dialog_bg;

    public static final int layout_header = com.velrodor.common.R.id.layout_header;

    /**
     * left sits between layout_header and line1 because the second characters compare 'a' (97) <
     * 'e' (101) < 'i' (105).
     */
    public static final int left = com.velrodor.common.R.id.left;

    /**
     * line1 and line3 come before line_between_btn, which comes before linear. After "line" the
     * characters compare '1' (49), '3' (51), '_' (95) and 'a' (97). A line2 would go between line1
     * and line3.
     */
    public static final int line1 = com.velrodor.common.R.id.line1;

    public static final int line3 = com.velrodor.common.R.id.line3;
    public static final int line_between_btn = com.velrodor.common.R.id.line_between_btn;
    public static final int linear = com.velrodor.common.R.id.linear;
    /**
     * listMode precedes list_item because after "list" 'M' (77) < '_' (95).
     */
    public static final int listMode = com.velrodor.common.R.id.listMode;
    public static final int list_item = com.velrodor.common.R.id.list_item;

    /**
     * The m names are ordered by their second character: a, e, i, o, t, u. Within the ties, "med"
     * sorts before "mes" and "mid" before "min".
     */
    public static final int masked = com.velrodor.common.R.id.masked;

    public static final int media_actions = com.velrodor.common.R.id.media_actions;

    public static final int message = com.velrodor.common.R.id.message;

    public static final int middle = com.velrodor.common.R.id.middle;


    public static final int mini = com.velrodor.common.R.id.mini;
    public static final int motion_base = com.velrodor.common.R.id.motion_base;
    /**
     * The two mtrl_ entries are ordered by child ('c' 99) before internal ('i' 105). multiply
     * follows both because "mt" sorts before "mu".
     */
    public static final int mtrl_child_content_container = com.velrodor.common.R.id.mtrl_child_content_container;

    public static final int mtrl_internal_children_alpha_tag = com.velrodor.common.R.id.mtrl_internal_children_alpha_tag;

    public static final int multiply = com.velrodor.common.R.id.multiply;

    /**
     * name_layout and name_textview precede navigation_header_container because "name" and "navi"
     * differ at the third character, 'm' (109) < 'v' (118).
     */
    public static final int name_layout = com.velrodor.common.R.id.name_layout;

    public static final int name_textview = com.velrodor.common.R.id.name_textview;

    public static final int navigation_header_container = com.velrodor.common.R.id.navigation_header_container;

    /**
     * none precedes normal by "non" < "nor". The notification entries follow, ordered by
     * background ('b') before main ('m'); notification_main_column is a prefix of
     * notification_main_column_container, so it comes first.
     */
    public static final int none = com.velrodor.common.R.id.none;

    public static final int normal = com.velrodor.common.R.id.normal;

    public static final int notification_background = com.velrodor.common.R.id.notification_background;

    public static final int notification_main_column = com.velrodor.common.R.id.notification_main_column;

    public static final int notification_main_column_container = com.velrodor.common.R.id.notification_main_column_container;
    /**
     * off precedes on because the second characters compare 'f' (102) with 'n' (110). on is a
     * prefix of onTouch, and outline and oval come next by 'n' (110) < 'u' (117) < 'v' (118) at
     * the second character.
     */
    public static final int off = com.velrodor.common.R.id.off;
    public static final int on = com.velrodor.common.R.id.on;
    public static final int onTouch = com.velrodor.common.R.id.onTouch;
    public static final int outline = com.velrodor.common.R.id.outline;
    public static final int oval = com.velrodor.common.R.id.oval;
    /**
     * packed, page_count and parallax are ordered by their third characters: 'c' (99) < 'g' (103)
     * < 'r' (114).
     */
    public static final int packed = com.velrodor.common.R.id.packed;
    public static final int page_count = com.velrodor.common.R.id.page_count;

    public static final int parallax = com.velrodor.common.R.id.parallax;
    /**
     * parent is a prefix of the three names that follow it. They are ordered by the character
     * right after "parent": 'P' (80), 'R' (82), '_' (95).
     */
    public static final int parent = com.velrodor.common.R.id.parent;
    public static final int parentPanel = com.velrodor.common.R.id.parentPanel;
    public static final int parentRelative = com.velrodor.common.R.id.parentRelative;
    public static final int parent_matrix = com.velrodor.common.R.id.parent_matrix;
    /**
     * path is a prefix of pathRelative. The names after it are ordered by their second character:
     * 'd' (pdf_viewer), 'e' (percent), 'i' (pin), 'o' (position, postLayout). position precedes
     * postLayout because "posi" sorts before "post".
     */
    public static final int path = com.velrodor.common.R.id.path;

    public static final int pathRelative = com.velrodor.common.R.id.pathRelative;

    public static final int pdf_viewer = com.velrodor.common.R.id.pdf_viewer;

    public static final int percent = com.velrodor.common.R.id.percent;

    public static final int pin = com.velrodor.common.R.id.pin;

    public static final int position = com.velrodor.common.R.id.position;

    public static final int postLayout = com.velrodor.common.R.id.postLayout;

    /**
     * The three progress_ entries are ordered by bar ('b' 98), circular ('c' 99) and horizontal
     * ('h' 104).
     */
    public static final int progress_bar = com.velrodor.common.R.id.progress_bar;

    public static final int progress_circular = com.velrodor.common.R.id.progress_circular;
    public static final int progress_horizontal = com.velrodor.common.R.id.progress_horizontal;
    /**
     * Every push_big_ name precedes both push_pure_ names because 'b' (98) < 'p' (112). Inside
     * push_big_, bigtext precedes bigview ('t' 116 < 'v' 118), and then defaultView, notification,
     * pic and text follow in order of their first letters.
     */
    public static final int push_big_bigtext_defaultView = com.velrodor.common.R.id.push_big_bigtext_defaultView;
    public static final int push_big_bigview_defaultView = com.velrodor.common.R.id.push_big_bigview_defaultView;
    public static final int push_big_defaultView = com.velrodor.common.R.id.push_big_defaultView;
    public static final int push_big_notification = com.velrodor.common.R.id.push_big_notification;
    public static final int push_big_notification_content = com.velrodor.common.R.id.push_big_notification_content;
    public static final int push_big_notification_date = com.velrodor.common.R.id.push_big_notification_date;
    public static final int push_big_notification_icon = com.velrodor.common.R.id.push_big_notification_icon;
    /**
     * push_big_notification_icon2 sits directly below icon because icon is its prefix. title
     * follows both by 'i' (105) < 't' (116).
     */
    public static final int push_big_notification_icon2 = com.velrodor.common.R.id.push_big_notification_icon2;
    public static final int push_big_notification_title = com.velrodor.common.R.id.push_big_notification_title;
    public static final int push_big_pic_default_Content = com.velrodor.common.R.id.push_big_pic_default_Content;
    public static final int push_big_text_notification_area = com.velrodor.common.R.id.push_big_text_notification_area;
    public static final int push_pure_bigview_banner = com.velrodor.common.R.id.push_pure_bigview_banner;
    public static final int push_pure_bigview_expanded = com.velrodor.common.R.id.push_pure_bigview_expanded;
    /**
     * radio precedes rectangle by "ra" < "re". rectangle is a prefix of rectangles, and
     * reverseSawtooth follows them because "rec" sorts before "rev".
     */
    public static final int radio = com.velrodor.common.R.id.radio;

    public static final int rectangle = com.velrodor.common.R.id.rectangle;

    public static final int rectangles = com.velrodor.common.R.id.rectangles;

    public static final int reverseSawtooth = com.velrodor.common.R.id.reverseSawtooth;

    /**
     * right is a prefix of right_icon and right_side, which are ordered by 'i' (105) < 's' (115).
     */
    public static final int right = com.velrodor.common.R.id.right;

    public static final int right_icon = com.velrodor.common.R.id.right_icon;
    public static final int right_side = com.velrodor.common.R.id.right_side;
    /**
     * The save_ names are ordered by image ('i'), non ('n') and scale ('s'). sawtooth follows them
     * all because "sav" sorts before "saw" ('v' 118 < 'w' 119).
     */
    public static final int save_image_matrix = com.velrodor.common.R.id.save_image_matrix;
    public static final int save_non_transition_alpha = com.velrodor.common.R.id.save_non_transition_alpha;

    public static final int save_scale_type = com.velrodor.common.R.id.save_scale_type;

    public static final int sawtooth = com.velrodor.common.R.id.sawtooth;

    /**
     * screen precedes the scroll names because "scre" sorts before "scro". The scroll names then
     * split at their seventh character: I (73), V (86), '_' (95), 'a' (97). That gives
     * scrollIndicatorDown, scrollIndicatorUp, scrollView, scroll_layout, scrollable.
     */
    public static final int screen = com.velrodor.common.R.id.screen;

    public static final int scrollIndicatorDown = com.velrodor.common.R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp = com.velrodor.common.R.id.scrollIndicatorUp;
    public static final int scrollView = com.velrodor.common.R.id.scrollView;
    public static final int scroll_layout = com.velrodor.common.R.id.scroll_layout;
    public static final int scrollable = com.velrodor.common.R.id.scrollable;

    /**
     * The search_ group is ordered by the word after the underscore. badge precedes bar by 'd'
     * (100) < 'r' (114), and both precede button because "ba" sorts before "bu".
     */
    public static final int search_badge = com.velrodor.common.R.id.search_badge;
    public static final int search_bar = com.velrodor.common.R.id.search_bar;
    public static final int search_button = com.velrodor.common.R.id.search_button;

    /**
     * The remaining search_ entries run close, edit, go, mag, plate, src, voice, which is the
     * order of their first letters: c, e, g, m, p, s, v.
     */
    public static final int search_close_btn = com.velrodor.common.R.id.search_close_btn;
    public static final int search_edit_frame = com.velrodor.common.R.id.search_edit_frame;
    public static final int search_go_btn = com.velrodor.common.R.id.search_go_btn;

    public static final int search_mag_icon = com.velrodor.common.R.id.search_mag_icon;
    public static final int search_plate = com.velrodor.common.R.id.search_plate;
    public static final int search_src_text = com.velrodor.common.R.id.search_src_text;

    public static final int search_voice_btn = com.velrodor.common.R.id.search_voice_btn;
    /**
     * select_dialog_listview precedes selected because at the seventh character '_' (95) < 'e'
     * (101). shortcut comes next by "se" < "sh".
     */
    public static final int select_dialog_listview = com.velrodor.common.R.id.select_dialog_listview;
    public static final int selected = com.velrodor.common.R.id.selected;
    public static final int shortcut = com.velrodor.common.R.id.shortcut;

    /**
     * sin precedes size_layout by "sin" < "siz". smallLabel and the two snackbar_ entries follow
     * by "si" < "sm" < "sn", and snackbar_action precedes snackbar_text by 'a' (97) < 't' (116).
     */
    public static final int sin = com.velrodor.common.R.id.sin;

    public static final int size_layout = com.velrodor.common.R.id.size_layout;
    public static final int smallLabel = com.velrodor.common.R.id.smallLabel;
    public static final int snackbar_action = com.velrodor.common.R.id.snackbar_action;
    public static final int snackbar_text = com.velrodor.common.R.id.snackbar_text;
    /**
     * Every name starting "sp" precedes square because 'p' (112) < 'q' (113). Inside the sp run,
     * "spa", "spe", "spl" and "spr" follow in letter order, and spline precedes split_action_bar
     * because "splin" sorts before "split".
     */
    public static final int spacer = com.velrodor.common.R.id.spacer;
    public static final int special_effects_controller_view_tag = com.velrodor.common.R.id.special_effects_controller_view_tag;
    public static final int spline = com.velrodor.common.R.id.spline;
    public static final int split_action_bar = com.velrodor.common.R.id.split_action_bar;
    public static final int spread = com.velrodor.common.R.id.spread;

    public static final int spread_inside = com.velrodor.common.R.id.spread_inside;

    public static final int square = com.velrodor.common.R.id.square;

    /**
     * The src_ entries are ordered by atop ('a'), in ('i') and over ('o'). The whole src_ trio
     * precedes the srl_ group because "src" sorts before "srl" ('c' 99 < 'l' 108).
     */
    public static final int src_atop = com.velrodor.common.R.id.src_atop;

    public static final int src_in = com.velrodor.common.R.id.src_in;

    public static final int src_over = com.velrodor.common.R.id.src_over;

    /**
     * The srl_classics_ entries are ordered by arrow, center, progress, title and update, which is
     * the order of their first letters: a, c, p, t, u.
     */
    public static final int srl_classics_arrow = com.velrodor.common.R.id.srl_classics_arrow;

    public static final int srl_classics_center = com.velrodor.common.R.id.srl_classics_center;

    public static final int srl_classics_progress = com.velrodor.common.R.id.srl_classics_progress;

    public static final int srl_classics_title = com.velrodor.common.R.id.srl_classics_title;

    public static final int srl_classics_update = com.velrodor.common.R.id.srl_classics_update;

    /**
     * standard precedes start by "stan" < "star". start is a prefix of startHorizontal and
     * startVertical (H 72 < V 86). The static names follow by "star" < "stat", and staticLayout
     * and staticPostLayout both precede status_bar_latest_event_content because "stati" sorts
     * before "statu".
     */
    public static final int standard = com.velrodor.common.R.id.standard;

    public static final int start = com.velrodor.common.R.id.start;

    public static final int startHorizontal = com.velrodor.common.R.id.startHorizontal;

    public static final int startVertical = com.velrodor.common.R.id.startVertical;
    public static final int staticLayout = com.velrodor.common.R.id.staticLayout;
    public static final int staticPostLayout = com.velrodor.common.R.id.staticPostLayout;
    public static final int status_bar_latest_event_content = com.velrodor.common.R.id.status_bar_latest_event_content;
    /**
     * stop and stretch are ordered by "sto" < "str", and the two sub names follow. submenuarrow
     * precedes submit_area because "subme" sorts before "submi".
     */
    public static final int stop = com.velrodor.common.R.id.stop;
    public static final int stretch = com.velrodor.common.R.id.stretch;
    public static final int submenuarrow = com.velrodor.common.R.id.submenuarrow;
    public static final int submit_area = com.velrodor.common.R.id.submit_area;
    /**
     * tabMode precedes every tag_ name because "tab" sorts before "tag" ('b' 98 < 'g' 103).
     */
    public static final int tabMode = com.velrodor.common.R.id.tabMode;
    /**
     * The tag_ names are ordered by the word after "tag_": accessibility, on, screen, state,
     * transition, unhandled, window. The four accessibility entries follow by actions, clickable,
     * heading, pane (a, c, h, p). screen precedes state because "sc" sorts before "st".
     */
    public static final int tag_accessibility_actions = com.velrodor.common.R.id.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans = com.velrodor.common.R.id.tag_accessibility_clickable_spans;

    public static final int tag_accessibility_heading = com.velrodor.common.R.id.tag_accessibility_heading;

    public static final int tag_accessibility_pane_title = com.velrodor.common.R.id.tag_accessibility_pane_title;

    public static final int tag_on_apply_window_listener = com.velrodor.common.R.id.tag_on_apply_window_listener;

    /**
     * The two on_receive_content_ names are ordered by listener before mime_types, 'l' (108) < 'm'
     * (109), and both follow on_apply_window_listener because 'a' (97) < 'r' (114).
     */
    public static final int tag_on_receive_content_listener = com.velrodor.common.R.id.tag_on_receive_content_listener;

    public static final int tag_on_receive_content_mime_types = com.velrodor.common.R.id.tag_on_receive_content_mime_types;

    public static final int tag_screen_reader_focusable = com.velrodor.common.R.id.tag_screen_reader_focusable;

    public static final int tag_state_description = com.velrodor.common.R.id.tag_state_description;

    public static final int tag_transition_group = com.velrodor.common.R.id.tag_transition_group;

    /**
     * tag_unhandled_key_event_manager precedes tag_unhandled_key_listeners because after "key_"
     * 'e' (101) < 'l' (108).
     */
    public static final int tag_unhandled_key_event_manager = com.velrodor.common.R.id.tag_unhandled_key_event_manager;

    public static final int tag_unhandled_key_listeners = com.velrodor.common.R.id.tag_unhandled_key_listeners;
    public static final int tag_window_insets_animation_callback = com.velrodor.common.R.id.tag_window_insets_animation_callback;
    /**
     * text is a prefix of every name down to textinput_helper_text. After "text" the next
     * characters are '2' (50), 'S' (83), '_' (95) and 'i' (105), in that order. So text2 comes
     * first, then the two textSpacer names, then text_input_password_toggle, text_msg and
     * text_title, and the textinput_ names last.
     */
    public static final int text = com.velrodor.common.R.id.text;
    public static final int text2 = com.velrodor.common.R.id.text2;
    /**
     * textSpacerNoButtons precedes textSpacerNoTitle because after "textSpacerNo" 'B' (66) < 'T'
     * (84).
     */
    public static final int textSpacerNoButtons = com.velrodor.common.R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle = com.velrodor.common.R.id.textSpacerNoTitle;
    public static final int text_input_password_toggle = com.velrodor.common.R.id.text_input_password_toggle;

    public static final int text_msg = com.velrodor.common.R.id.text_msg;

    public static final int text_title = com.velrodor.common.R.id.text_title;

    /**
     * The textinput_ names are ordered by counter, error and helper_text, by 'c' (99) < 'e' (101)
     * < 'h' (104).
     */
    public static final int textinput_counter = com.velrodor.common.R.id.textinput_counter;
    public static final int textinput_error = com.velrodor.common.R.id.textinput_error;
    public static final int textinput_helper_text = com.velrodor.common.R.id.textinput_helper_text;
    /**
     * third_app_dl_progress_text precedes third_app_dl_progressbar because after "progress" '_'
     * (95) < 'b' (98). third_app_warn_text comes last by "dl" < "wa".
     */
    public static final int third_app_dl_progress_text = com.velrodor.common.R.id.third_app_dl_progress_text;
    public static final int third_app_dl_progressbar = com.velrodor.common.R.id.third_app_dl_progressbar;
    public static final int third_app_warn_text = com.velrodor.common.R.id.third_app_warn_text;
    /**
     * time precedes title by "tim" < "tit". title is a prefix of its three longer forms.
     * titleDividerNoCustom comes first by 'D' (68) < '_' (95), and title_bottom_line precedes
     * title_template by "bo" < "te".
     */
    public static final int time = com.velrodor.common.R.id.time;
    public static final int title = com.velrodor.common.R.id.title;
    public static final int titleDividerNoCustom = com.velrodor.common.R.id.titleDividerNoCustom;
    public static final int title_bottom_line = com.velrodor.common.R.id.title_bottom_line;

    public static final int title_template = com.velrodor.common.R.id.title_template;
    /**
     * top is a prefix of topPanel, and touch_outside follows both because "top" sorts before "tou"
     * ('p' 112 < 'u' 117).
     */
    public static final int top = com.velrodor.common.R.id.top;
    public static final int topPanel = com.velrodor.common.R.id.topPanel;
    public static final int touch_outside = com.velrodor.common.R.id.touch_outside;

    /**
     * The transition_ names are ordered by current, layout, position, scene and transform; "sc"
     * sorts before "tr". triangle follows the whole group because "tra" sorts before "tri".
     */
    public static final int transition_current_scene = com.velrodor.common.R.id.transition_current_scene;

    public static final int transition_layout_save = com.velrodor.common.R.id.transition_layout_save;

    public static final int transition_position = com.velrodor.common.R.id.transition_position;

    public static final int transition_scene_layoutid_cache = com.velrodor.common.R.id.transition_scene_layoutid_cache;

    public static final int transition_transform = com.velrodor.common.R.id.transition_transform;

    public static final int triangle = com.velrodor.common.R.id.triangle;

    /**
     * unchecked, uniform and unlabeled differ at the third character: 'c' (99) < 'i' (105) < 'l'
     * (108).
     */
    public static final int unchecked = com.velrodor.common.R.id.unchecked;
    public static final int uniform = com.velrodor.common.R.id.uniform;
    public static final int unlabeled = com.velrodor.common.R.id.unlabeled;

    /**
     * up is a prefix of every name below it except the last eleven. Those up_ names are grouped by
     * their next word in this order: base, cancel, common, hybrid, market, marketui, search, user.
     * cancel precedes common because "ca" sorts before "co".
     */
    public static final int up = com.velrodor.common.R.id.up;

    /**
     * The up_base_ui_ names are ordered by the text after the prefix. cancel precedes
     * choose_pop_background by "ca" < "ch", and choose precedes confirm by "ch" < "co". confirm
     * precedes custom_container by "co" < "cu".
     */
    public static final int up_base_ui_cancel = com.velrodor.common.R.id.up_base_ui_cancel;
    public static final int up_base_ui_choose_pop_background = com.velrodor.common.R.id.up_base_ui_choose_pop_background;
    public static final int up_base_ui_confirm = com.velrodor.common.R.id.up_base_ui_confirm;
    public static final int up_base_ui_custom_container = com.velrodor.common.R.id.up_base_ui_custom_container;
    public static final int up_base_ui_empty_btn = com.velrodor.common.R.id.up_base_ui_empty_btn;
    public static final int up_base_ui_empty_icon = com.velrodor.common.R.id.up_base_ui_empty_icon;
    public static final int up_base_ui_empty_main = com.velrodor.common.R.id.up_base_ui_empty_main;
    public static final int up_base_ui_empty_title = com.velrodor.common.R.id.up_base_ui_empty_title;
    public static final int up_base_ui_horizontal_line = com.velrodor.common.R.id.up_base_ui_horizontal_line;
    public static final int up_base_ui_message = com.velrodor.common.R.id.up_base_ui_message;
    /**
     * The three nested_scroll_id_ names are ordered by content before tab and top ('c' 99 < 't'
     * 116), and tab precedes top by 'a' (97) < 'o' (111).
     */
    public static final int up_base_ui_nested_scroll_id_content = com.velrodor.common.R.id.up_base_ui_nested_scroll_id_content;
    public static final int up_base_ui_nested_scroll_id_tab = com.velrodor.common.R.id.up_base_ui_nested_scroll_id_tab;
    public static final int up_base_ui_nested_scroll_id_top = com.velrodor.common.R.id.up_base_ui_nested_scroll_id_top;
    public static final int up_base_ui_pick_container = com.velrodor.common.R.id.up_base_ui_pick_container;
    /**
     * up_base_ui_pv follows pick_container because "pi" sorts before "pv" ('i' 105 < 'v' 118). The
     * refresh_ pair follows by 'p' (112) < 'r' (114).
     */
    public static final int up_base_ui_pv = com.velrodor.common.R.id.up_base_ui_pv;
    public static final int up_base_ui_refresh_loading = com.velrodor.common.R.id.up_base_ui_refresh_loading;
    public static final int up_base_ui_refresh_text = com.velrodor.common.R.id.up_base_ui_refresh_text;
    /**
     * tab_scroll_view_id, title, toast_text and the two tv_ names are ordered by their second
     * letter: a, i, o, v. vertical_line comes last in up_base_ui_ because 't' (116) < 'v' (118).
     */
    public static final int up_base_ui_tab_scroll_view_id = com.velrodor.common.R.id.up_base_ui_tab_scroll_view_id;
    public static final int up_base_ui_title = com.velrodor.common.R.id.up_base_ui_title;
    public static final int up_base_ui_toast_text = com.velrodor.common.R.id.up_base_ui_toast_text;
    public static final int up_base_ui_tv_cancel = com.velrodor.common.R.id.up_base_ui_tv_cancel;
    public static final int up_base_ui_tv_confirm = com.velrodor.common.R.id.up_base_ui_tv_confirm;
    public static final int up_base_ui_vertical_line = com.velrodor.common.R.id.up_base_ui_vertical_line;

    /**
     * up_cancel_btn1 sits between the up_base_ui_ and up_common_ groups. Later there is also an
     * up_common_stock_pick_cancel_btn1. The two full names differ, so they are separate constants
     * reading separate fields.
     */
    public static final int up_cancel_btn1 = com.velrodor.common.R.id.up_cancel_btn1;
    /**
     * The four up_common_crop_image_ names are lowercase and ordered by back, done, rotate, title.
     * They are distinct constants from the uppercase Crop names at the top of the class.
     */
    public static final int up_common_crop_image_back = com.velrodor.common.R.id.up_common_crop_image_back;
    public static final int up_common_crop_image_done = com.velrodor.common.R.id.up_common_crop_image_done;
    public static final int up_common_crop_image_rotate = com.velrodor.common.R.id.up_common_crop_image_rotate;

    public static final int up_common_crop_image_title = com.velrodor.common.R.id.up_common_crop_image_title;
    /**
     * The up_common_dialog_ names are ordered by cancel, confirm, custom_container,
     * horizontal_line, title, vertical_line. These suffixes appear in the same relative order as
     * their matches under up_base_ui_, because the same character comparisons decide both groups.
     */
    public static final int up_common_dialog_cancel = com.velrodor.common.R.id.up_common_dialog_cancel;
    public static final int up_common_dialog_confirm = com.velrodor.common.R.id.up_common_dialog_confirm;
    public static final int up_common_dialog_custom_container = com.velrodor.common.R.id.up_common_dialog_custom_container;

    public static final int up_common_dialog_horizontal_line = com.velrodor.common.R.id.up_common_dialog_horizontal_line;

    public static final int up_common_dialog_title = com.velrodor.common.R.id.up_common_dialog_title;
    public static final int up_common_dialog_vertical_line = com.velrodor.common.R.id.up_common_dialog_vertical_line;
    /**
     * The four up_common_empty_ names use the same suffixes as up_base_ui_empty_ and keep the same
     * order: btn, icon, main, title.
     */
    public static final int up_common_empty_btn = com.velrodor.common.R.id.up_common_empty_btn;
    public static final int up_common_empty_icon = com.velrodor.common.R.id.up_common_empty_icon;
    public static final int up_common_empty_main = com.velrodor.common.R.id.up_common_empty_main;

    public static final int up_common_empty_title = com.velrodor.common.R.id.up_common_empty_title;
    /**
     * The up_common_index_ names are ordered by change, icon, name, price, ratio, which is the
     * order of their first letters: c, i, n, p, r.
     */
    public static final int up_common_index_change = com.velrodor.common.R.id.up_common_index_change;

    public static final int up_common_index_icon = com.velrodor.common.R.id.up_common_index_icon;
    public static final int up_common_index_name = com.velrodor.common.R.id.up_common_index_name;
    public static final int up_common_index_price = com.velrodor.common.R.id.up_common_index_price;

    public static final int up_common_index_ratio = com.velrodor.common.R.id.up_common_index_ratio;
    /**
     * up_common_privacy_message sits between the index_ and security_ groups because 'i' (105) <
     * 'p' (112) < 's' (115).
     */
    public static final int up_common_privacy_message = com.velrodor.common.R.id.up_common_privacy_message;

    /**
     * The security keyboard names that start with a digit come before all the ones that start with
     * a letter. Among them, 1_3 precedes 1_4 by '3' (51) < '4' (52), and both precede 2_3 by '1'
     * (49) < '2' (50).
     */
    public static final int up_common_security_keyboard_1_3_positions = com.velrodor.common.R.id.up_common_security_keyboard_1_3_positions;
    public static final int up_common_security_keyboard_1_4_positions = com.velrodor.common.R.id.up_common_security_keyboard_1_4_positions;
    public static final int up_common_security_keyboard_2_3_positions = com.velrodor.common.R.id.up_common_security_keyboard_2_3_positions;

    /**
     * container, full_positions, half_positions, input_count and left_space are ordered by their
     * first letters: c, f, h, i, l. left_space precedes all the letter_ names because "lef" sorts
     * before "let".
     */
    public static final int up_common_security_keyboard_container = com.velrodor.common.R.id.up_common_security_keyboard_container;

    public static final int up_common_security_keyboard_full_positions = com.velrodor.common.R.id.up_common_security_keyboard_full_positions;

    public static final int up_common_security_keyboard_half_positions = com.velrodor.common.R.id.up_common_security_keyboard_half_positions;

    public static final int up_common_security_keyboard_input_count = com.velrodor.common.R.id.up_common_security_keyboard_input_count;

    public static final int up_common_security_keyboard_left_space = com.velrodor.common.R.id.up_common_security_keyboard_left_space;

    /**
     * The letter_ keys run a to z, with word keys placed by their spelling. confirm follows c
     * because c is its prefix, and it precedes d. A new key such as letter_space would go between
     * shift and t, because after "s" 'h' (104) < 'p' (112).
     */
    public static final int up_common_security_keyboard_letter_a = com.velrodor.common.R.id.up_common_security_keyboard_letter_a;

    public static final int up_common_security_keyboard_letter_b = com.velrodor.common.R.id.up_common_security_keyboard_letter_b;
    public static final int up_common_security_keyboard_letter_c = com.velrodor.common.R.id.up_common_security_keyboard_letter_c;
    /**
     * letter_confirm sits between c and d because the single letter c is a prefix of confirm, and
     * confirm sorts before d ('c' 99 < 'd' 100).
     */
    public static final int up_common_security_keyboard_letter_confirm = com.velrodor.common.R.id.up_common_security_keyboard_letter_confirm;
    public static final int up_common_security_keyboard_letter_d = com.velrodor.common.R.id.up_common_security_keyboard_letter_d;
    /**
     * letter_delete sits between d and e for the same reason: d is its prefix, and 'd' (100) < 'e'
     * (101).
     */
    public static final int up_common_security_keyboard_letter_delete = com.velrodor.common.R.id.up_common_security_keyboard_letter_delete;
    public static final int up_common_security_keyboard_letter_e = com.velrodor.common.R.id.up_common_security_keyboard_letter_e;
    public static final int up_common_security_keyboard_letter_f = com.velrodor.common.R.id.up_common_security_keyboard_letter_f;
    public static final int up_common_security_keyboard_letter_g = com.velrodor.common.R.id.up_common_security_keyboard_letter_g;
    public static final int up_common_security_keyboard_letter_h = com.velrodor.common.R.id.up_common_security_keyboard_letter_h;
    public static final int up_common_security_keyboard_letter_i = com.velrodor.common.R.id.up_common_security_keyboard_letter_i;

    public static final int up_common_security_keyboard_letter_j = com.velrodor.common.R.id.up_common_security_keyboard_letter_j;
    public static final int up_common_security_keyboard_letter_k = com.velrodor.common.R.id.up_common_security_keyboard_letter_k;

    public static final int up_common_security_keyboard_letter_l = com.velrodor.common.R.id.up_common_security_keyboard_letter_l;
    public static final int up_common_security_keyboard_letter_m = com.velrodor.common.R.id.up_common_security_keyboard_letter_m;
    public static final int up_common_security_keyboard_letter_n = com.velrodor.common.R.id.up_common_security_keyboard_letter_n;
    /**
     * letter_number sits between n and o because n is its prefix, and the next single letter o
     * sorts after it.
     */
    public static final int up_common_security_keyboard_letter_number = com.velrodor.common.R.id.up_common_security_keyboard_letter_number;

    public static final int up_common_security_keyboard_letter_o = com.velrodor.common.R.id.up_common_security_keyboard_letter_o;

    public static final int up_common_security_keyboard_letter_p = com.velrodor.common.R.id.up_common_security_keyboard_letter_p;
    public static final int up_common_security_keyboard_letter_q = com.velrodor.common.R.id.up_common_security_keyboard_letter_q;

    public static final int up_common_security_keyboard_letter_r = com.velrodor.common.R.id.up_common_security_keyboard_letter_r;
    public static final int up_common_security_keyboard_letter_s = com.velrodor.common.R.id.up_common_security_keyboard_letter_s;
    /**
     * letter_shift sits between s and t because s is its prefix; every s-word key must stay above
     * letter_t.
     */
    public static final int up_common_security_keyboard_letter_shift = com.velrodor.common.R.id.up_common_security_keyboard_letter_shift;
    public static final int up_common_security_keyboard_letter_t = com.velrodor.common.R.id.up_common_security_keyboard_letter_t;
    public static final int up_common_security_keyboard_letter_u = com.velrodor.common.R.id.up_common_security_keyboard_letter_u;
    public static final int up_common_security_keyboard_letter_v = com.velrodor.common.R.id.up_common_security_keyboard_letter_v;
    public static final int up_common_security_keyboard_letter_w = com.velrodor.common.R.id.up_common_security_keyboard_letter_w;
    public static final int up_common_security_keyboard_letter_x = com.velrodor.common.R.id.up_common_security_keyboard_letter_x;
    public static final int up_common_security_keyboard_letter_y = com.velrodor.common.R.id.up_common_security_keyboard_letter_y;

    public static final int up_common_security_keyboard_letter_z = com.velrodor.common.R.id.up_common_security_keyboard_letter_z;
    /**
     * number_0 is a prefix of number_00, so it comes first. Then 1 to 9 follow in digit order, and
     * the word keys come after every digit because digits (48 to 57) sort below lowercase letters.
     */
    public static final int up_common_security_keyboard_number_0 = com.velrodor.common.R.id.up_common_security_keyboard_number_0;

    public static final int up_common_security_keyboard_number_00 = com.velrodor.common.R.id.up_common_security_keyboard_number_00;

    public static final int up_common_security_keyboard_number_1 = com.velrodor.common.R.id.up_common_security_keyboard_number_1;
    public static final int up_common_security_keyboard_number_2 = com.velrodor.common.R.id.up_common_security_keyboard_number_2;

    public static final int up_common_security_keyboard_number_3 = com.velrodor.common.R.id.up_common_security_keyboard_number_3;
    public static final int up_common_security_keyboard_number_4 = com.velrodor.common.R.id.up_common_security_keyboard_number_4;
    public static final int up_common_security_keyboard_number_5 = com.velrodor.common.R.id.up_common_security_keyboard_number_5;
    public static final int up_common_security_keyboard_number_6 = com.velrodor.common.R.id.up_common_security_keyboard_number_6;
    public static final int up_common_security_keyboard_number_7 = com.velrodor.common.R.id.up_common_security_keyboard_number_7;
    public static final int up_common_security_keyboard_number_8 = com.velrodor.common.R.id.up_common_security_keyboard_number_8;
    public static final int up_common_security_keyboard_number_9 = com.velrodor.common.R.id.up_common_security_keyboard_number_9;

    /**
     * clear, column and confirm are ordered by "cl" < "co" and then "col" < "con" ('l' 108 < 'n'
     * 110). delete precedes dot by "de" < "do", and hide and letter follow.
     */
    public static final int up_common_security_keyboard_number_clear = com.velrodor.common.R.id.up_common_security_keyboard_number_clear;

    public static final int up_common_security_keyboard_number_column = com.velrodor.common.R.id.up_common_security_keyboard_number_column;

    public static final int up_common_security_keyboard_number_confirm = com.velrodor.common.R.id.up_common_security_keyboard_number_confirm;

    public static final int up_common_security_keyboard_number_delete = com.velrodor.common.R.id.up_common_security_keyboard_number_delete;

    public static final int up_common_security_keyboard_number_dot = com.velrodor.common.R.id.up_common_security_keyboard_number_dot;
    public static final int up_common_security_keyboard_number_hide = com.velrodor.common.R.id.up_common_security_keyboard_number_hide;

    public static final int up_common_security_keyboard_number_letter = com.velrodor.common.R.id.up_common_security_keyboard_number_letter;
    /**
     * right_space follows the number_ group because 'n' (110) < 'r' (114), and it precedes the
     * search_ group because 'r' < 's' (115). It pairs with left_space, which sits above the
     * letter_ keys.
     */
    public static final int up_common_security_keyboard_right_space = com.velrodor.common.R.id.up_common_security_keyboard_right_space;

    /**
     * The search_ keys that start with a digit are ordered as text. 00 is a prefix of 000. 000
     * precedes 002 by '0' < '2'. 002 precedes 300, and 600 precedes 601 by the last digit. A key
     * 010 would go between 002 and 300.
     */
    public static final int up_common_security_keyboard_search_00 = com.velrodor.common.R.id.up_common_security_keyboard_search_00;
    public static final int up_common_security_keyboard_search_000 = com.velrodor.common.R.id.up_common_security_keyboard_search_000;
    public static final int up_common_security_keyboard_search_002 = com.velrodor.common.R.id.up_common_security_keyboard_search_002;
    public static final int up_common_security_keyboard_search_300 = com.velrodor.common.R.id.up_common_security_keyboard_search_300;
    public static final int up_common_security_keyboard_search_600 = com.velrodor.common.R.id.up_common_security_keyboard_search_600;
    public static final int up_common_security_keyboard_search_601 = com.velrodor.common.R.id.up_common_security_keyboard_search_601;
    /**
     * search_chinese follows the digit keys because letters sort after digits. clear, column,
     * confirm and delete come next by the same comparisons as under number_.
     */
    public static final int up_common_security_keyboard_search_chinese = com.velrodor.common.R.id.up_common_security_keyboard_search_chinese;

    public static final int up_common_security_keyboard_search_clear = com.velrodor.common.R.id.up_common_security_keyboard_search_clear;

    public static final int up_common_security_keyboard_search_column = com.velrodor.common.R.id.up_common_security_keyboard_search_column;
    public static final int up_common_security_keyboard_search_confirm = com.velrodor.common.R.id.up_common_security_keyboard_search_confirm;
    public static final int up_common_security_keyboard_search_delete = com.velrodor.common.R.id.up_common_security_keyboard_search_delete;
    /**
     * The search_ digits spelled as words are ordered by spelling, not by value: eight, five,
     * four, then hide and letter, then nine, one, seven, six, three, two, zero. five precedes four
     * because "fi" sorts before "fo".
     */
    public static final int up_common_security_keyboard_search_eight = com.velrodor.common.R.id.up_common_security_keyboard_search_eight;
    public static final int up_common_security_keyboard_search_five = com.velrodor.common.R.id.up_common_security_keyboard_search_five;
    public static final int up_common_security_keyboard_search_four = com.velrodor.common.R.id.up_common_security_keyboard_search_four;
    public static final int up_common_security_keyboard_search_hide = com.velrodor.common.R.id.up_common_security_keyboard_search_hide;

    public static final int up_common_security_keyboard_search_letter = com.velrodor.common.R.id.up_common_security_keyboard_search_letter;
    public static final int up_common_security_keyboard_search_nine = com.velrodor.common.R.id.up_common_security_keyboard_search_nine;

    /**
     * one, seven, six, three, two and zero follow nine in spelling order. seven precedes six by
     * "se" < "si", three precedes two by "th" < "tw", and zero comes last of all.
     */
    public static final int up_common_security_keyboard_search_one = com.velrodor.common.R.id.up_common_security_keyboard_search_one;
    public static final int up_common_security_keyboard_search_seven = com.velrodor.common.R.id.up_common_security_keyboard_search_seven;
    public static final int up_common_security_keyboard_search_six = com.velrodor.common.R.id.up_common_security_keyboard_search_six;
    public static final int up_common_security_keyboard_search_three = com.velrodor.common.R.id.up_common_security_keyboard_search_three;
    public static final int up_common_security_keyboard_search_two = com.velrodor.common.R.id.up_common_security_keyboard_search_two;
    public static final int up_common_security_keyboard_search_zero = com.velrodor.common.R.id.up_common_security_keyboard_search_zero;
    /**
     * symbol is a prefix of every symbol_ name, so it comes first. The numbered symbols follow the
     * same text order as the custom actions: 1, 10 to 19, 2, 20 to 29, 3, 30, 31, 32, 4 to 9. That
     * covers 32 numbered constants for the indices 1 through 32.
     */
    public static final int up_common_security_keyboard_symbol = com.velrodor.common.R.id.up_common_security_keyboard_symbol;
    public static final int up_common_security_keyboard_symbol_1 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_1;
    public static final int up_common_security_keyboard_symbol_10 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_10;
    public static final int up_common_security_keyboard_symbol_11 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_11;
    public static final int up_common_security_keyboard_symbol_12 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_12;
    public static final int up_common_security_keyboard_symbol_13 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_13;
    public static final int up_common_security_keyboard_symbol_14 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_14;
    public static final int up_common_security_keyboard_symbol_15 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_15;
    public static final int up_common_security_keyboard_symbol_16 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_16;
    public static final int up_common_security_keyboard_symbol_17 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_17;
    public static final int up_common_security_keyboard_symbol_18 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_18;
    public static final int up_common_security_keyboard_symbol_19 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_19;
    public static final int up_common_security_keyboard_symbol_2 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_2;
    public static final int up_common_security_keyboard_symbol_20 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_20;
    public static final int up_common_security_keyboard_symbol_21 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_21;
    public static final int up_common_security_keyboard_symbol_22 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_22;
    public static final int up_common_security_keyboard_symbol_23 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_23;
    public static final int up_common_security_keyboard_symbol_24 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_24;
    public static final int up_common_security_keyboard_symbol_25 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_25;
    public static final int up_common_security_keyboard_symbol_26 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_26;
    public static final int up_common_security_keyboard_symbol_27 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_27;
    public static final int up_common_security_keyboard_symbol_28 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_28;
    public static final int up_common_security_keyboard_symbol_29 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_29;
    public static final int up_common_security_keyboard_symbol_3 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_3;
    public static final int up_common_security_keyboard_symbol_30 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_30;
    public static final int up_common_security_keyboard_symbol_31 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_31;
    public static final int up_common_security_keyboard_symbol_32 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_32;
    public static final int up_common_security_keyboard_symbol_4 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_4;
    public static final int up_common_security_keyboard_symbol_5 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_5;
    public static final int up_common_security_keyboard_symbol_6 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_6;
    public static final int up_common_security_keyboard_symbol_7 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_7;
    public static final int up_common_security_keyboard_symbol_8 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_8;
    public static final int up_common_security_keyboard_symbol_9 = com.velrodor.common.R.id.up_common_security_keyboard_symbol_9;
    /**
     * symbol_confirm, symbol_delete, symbol_letter and symbol_number follow every numbered symbol
     * because letters sort after digits. Among themselves they are ordered by their first letters,
     * c, d, l, n.
     */
    public static final int up_common_security_keyboard_symbol_confirm = com.velrodor.common.R.id.up_common_security_keyboard_symbol_confirm;

    public static final int up_common_security_keyboard_symbol_delete = com.velrodor.common.R.id.up_common_security_keyboard_symbol_delete;

    public static final int up_common_security_keyboard_symbol_letter = com.velrodor.common.R.id.up_common_security_keyboard_symbol_letter;
    public static final int up_common_security_keyboard_symbol_number = com.velrodor.common.R.id.up_common_security_keyboard_symbol_number;
    /**
     * up_common_security_keyboard_title is a prefix of title_layout. The up_common_share_ names
     * follow the whole security keyboard set because "se" sorts before "sh".
     */
    public static final int up_common_security_keyboard_title = com.velrodor.common.R.id.up_common_security_keyboard_title;
    public static final int up_common_security_keyboard_title_layout = com.velrodor.common.R.id.up_common_security_keyboard_title_layout;
    /**
     * The up_common_share_ names are ordered by the text after the prefix. close_iv precedes
     * close_tv by 'i' (105) < 't' (116), and both precede content because "cl" sorts before "co".
     * The entries after friend_tv follow the same letter order down to the last share_ entry.
     */
    public static final int up_common_share_close_iv = com.velrodor.common.R.id.up_common_share_close_iv;
    public static final int up_common_share_close_tv = com.velrodor.common.R.id.up_common_share_close_tv;
    public static final int up_common_share_content = com.velrodor.common.R.id.up_common_share_content;
    public static final int up_common_share_friend_tv = com.velrodor.common.R.id.up_common_share_friend_tv;

    /**
     * The three gift_ entries are ordered by rule, tip, title: 'r' (114) < 't' (116), and tip
     * precedes title because "tip" sorts before "tit".
     */
    public static final int up_common_share_gift_rule_tv = com.velrodor.common.R.id.up_common_share_gift_rule_tv;

    public static final int up_common_share_gift_tip_tv = com.velrodor.common.R.id.up_common_share_gift_tip_tv;
    public static final int up_common_share_gift_title_tv = com.velrodor.common.R.id.up_common_share_gift_title_tv;
    public static final int up_common_share_qq_tv = com.velrodor.common.R.id.up_common_share_qq_tv;
    public static final int up_common_share_shadow_view = com.velrodor.common.R.id.up_common_share_shadow_view;
    public static final int up_common_share_view = com.velrodor.common.R.id.up_common_share_view;
    public static final int up_common_share_wechat_tv = com.velrodor.common.R.id.up_common_share_wechat_tv;
    /**
     * The up_common_stock_pick_ names are ordered by back, cancel, input, result, search.
     * cancel_btn is a prefix of cancel_btn1, and input is a prefix of input_clear. The result_
     * entries follow the rule that "result_c" sorts before "result_i".
     */
    public static final int up_common_stock_pick_back_to_stock_keyboard = com.velrodor.common.R.id.up_common_stock_pick_back_to_stock_keyboard;
    public static final int up_common_stock_pick_cancel_btn = com.velrodor.common.R.id.up_common_stock_pick_cancel_btn;

    public static final int up_common_stock_pick_cancel_btn1 = com.velrodor.common.R.id.up_common_stock_pick_cancel_btn1;

    public static final int up_common_stock_pick_input = com.velrodor.common.R.id.up_common_stock_pick_input;
    public static final int up_common_stock_pick_input_clear = com.velrodor.common.R.id.up_common_stock_pick_input_clear;

    public static final int up_common_stock_pick_result_category_layout = com.velrodor.common.R.id.up_common_stock_pick_result_category_layout;

    /**
     * The result_item_ names are ordered by category, code, name. category precedes code because
     * "ca" sorts before "co".
     */
    public static final int up_common_stock_pick_result_item_category = com.velrodor.common.R.id.up_common_stock_pick_result_item_category;
    public static final int up_common_stock_pick_result_item_code = com.velrodor.common.R.id.up_common_stock_pick_result_item_code;
    public static final int up_common_stock_pick_result_item_name = com.velrodor.common.R.id.up_common_stock_pick_result_item_name;
    public static final int up_common_stock_pick_search_result = com.velrodor.common.R.id.up_common_stock_pick_search_result;
    /**
     * The two text_ad_ entries are ordered by close before tv. up_common_webview_error_view then
     * closes the up_common_ group because 't' (116) < 'w' (119).
     */
    public static final int up_common_text_ad_close = com.velrodor.common.R.id.up_common_text_ad_close;
    public static final int up_common_text_ad_tv = com.velrodor.common.R.id.up_common_text_ad_tv;

    public static final int up_common_webview_error_view = com.velrodor.common.R.id.up_common_webview_error_view;

    /**
     * up_hybrid_sdk_back is a prefix of background, so it comes first. Every up_hybrid_sdk_ name
     * follows every up_common_ name because "up_c" sorts before "up_h".
     */
    public static final int up_hybrid_sdk_back = com.velrodor.common.R.id.up_hybrid_sdk_back;

    public static final int up_hybrid_sdk_background = com.velrodor.common.R.id.up_hybrid_sdk_background;

    public static final int up_hybrid_sdk_close = com.velrodor.common.R.id.up_hybrid_sdk_close;

    /**
     * debug_view precedes download by "de" < "do". The three error_ names that follow are ordered
     * by layout, message, text: 'l' (108) < 'm' (109) < 't' (116).
     */
    public static final int up_hybrid_sdk_debug_view = com.velrodor.common.R.id.up_hybrid_sdk_debug_view;

    public static final int up_hybrid_sdk_download = com.velrodor.common.R.id.up_hybrid_sdk_download;
    public static final int up_hybrid_sdk_error_layout = com.velrodor.common.R.id.up_hybrid_sdk_error_layout;
    public static final int up_hybrid_sdk_error_message = com.velrodor.common.R.id.up_hybrid_sdk_error_message;
    public static final int up_hybrid_sdk_error_text = com.velrodor.common.R.id.up_hybrid_sdk_error_text;

    public static final int up_hybrid_sdk_footer = com.velrodor.common.R.id.up_hybrid_sdk_footer;

    public static final int up_hybrid_sdk_header = com.velrodor.common.R.id.up_hybrid_sdk_header;

    /**
     * immersive_back precedes immersive_header by 'b' (98) < 'h' (104). left_menu and load_view
     * follow by "le" < "lo".
     */
    public static final int up_hybrid_sdk_immersive_back = com.velrodor.common.R.id.up_hybrid_sdk_immersive_back;

    public static final int up_hybrid_sdk_immersive_header = com.velrodor.common.R.id.up_hybrid_sdk_immersive_header;

    public static final int up_hybrid_sdk_left_menu = com.velrodor.common.R.id.up_hybrid_sdk_left_menu;

    public static final int up_hybrid_sdk_load_view = com.velrodor.common.R.id.up_hybrid_sdk_load_view;

    /**
     * up_hybrid_sdk_menu is a prefix of its three longer forms, which are ordered by icon, line,
     * text. icon precedes line by 'i' (105) < 'l' (108).
     */
    public static final int up_hybrid_sdk_menu = com.velrodor.common.R.id.up_hybrid_sdk_menu;

    public static final int up_hybrid_sdk_menu_icon = com.velrodor.common.R.id.up_hybrid_sdk_menu_icon;

    public static final int up_hybrid_sdk_menu_line = com.velrodor.common.R.id.up_hybrid_sdk_menu_line;

    public static final int up_hybrid_sdk_menu_text = com.velrodor.common.R.id.up_hybrid_sdk_menu_text;

    /**
     * photo_view, pick_container, progressBar and pv are ordered by their second letters: h, i, r,
     * v. progressBar is a prefix of progressBarCircle, so the Circle entry sits directly below it.
     */
    public static final int up_hybrid_sdk_photo_view = com.velrodor.common.R.id.up_hybrid_sdk_photo_view;

    public static final int up_hybrid_sdk_pick_container = com.velrodor.common.R.id.up_hybrid_sdk_pick_container;

    public static final int up_hybrid_sdk_progressBar = com.velrodor.common.R.id.up_hybrid_sdk_progressBar;

    public static final int up_hybrid_sdk_progressBarCircle = com.velrodor.common.R.id.up_hybrid_sdk_progressBarCircle;
    public static final int up_hybrid_sdk_pv = com.velrodor.common.R.id.up_hybrid_sdk_pv;
    /**
     * refresh precedes the right_menu pair because "re" sorts before "ri". right_menu is a prefix
     * of right_menu_container.
     */
    public static final int up_hybrid_sdk_refresh = com.velrodor.common.R.id.up_hybrid_sdk_refresh;

    public static final int up_hybrid_sdk_right_menu = com.velrodor.common.R.id.up_hybrid_sdk_right_menu;

    public static final int up_hybrid_sdk_right_menu_container = com.velrodor.common.R.id.up_hybrid_sdk_right_menu_container;

    /**
     * subtitle precedes the t names. text_menu, title and the two tv_ names follow by "te" < "ti"
     * < "tv". title is a prefix of title_icon and title_layout, which are ordered by 'i' (105) <
     * 'l' (108).
     */
    public static final int up_hybrid_sdk_subtitle = com.velrodor.common.R.id.up_hybrid_sdk_subtitle;

    public static final int up_hybrid_sdk_text_menu = com.velrodor.common.R.id.up_hybrid_sdk_text_menu;

    public static final int up_hybrid_sdk_title = com.velrodor.common.R.id.up_hybrid_sdk_title;

    public static final int up_hybrid_sdk_title_icon = com.velrodor.common.R.id.up_hybrid_sdk_title_icon;

    public static final int up_hybrid_sdk_title_layout = com.velrodor.common.R.id.up_hybrid_sdk_title_layout;

    public static final int up_hybrid_sdk_tv_cancel = com.velrodor.common.R.id.up_hybrid_sdk_tv_cancel;

    public static final int up_hybrid_sdk_tv_confirm = com.velrodor.common.R.id.up_hybrid_sdk_tv_confirm;

    /**
     * web_view_container closes the up_hybrid_sdk_ group. The up_market_ group follows because
     * "up_h" sorts before "up_m".
     */
    public static final int up_hybrid_sdk_web_view_container = com.velrodor.common.R.id.up_hybrid_sdk_web_view_container;

    /**
     * The up_market_ names are grouped by column, hs, optional, statistics, by 'c' (99) < 'h'
     * (104) < 'o' (111) < 's' (115). Inside column, list precedes refresh_layout, which precedes
     * title.
     */
    public static final int up_market_column_list = com.velrodor.common.R.id.up_market_column_list;

    public static final int up_market_column_refresh_layout = com.velrodor.common.R.id.up_market_column_refresh_layout;

    public static final int up_market_column_title = com.velrodor.common.R.id.up_market_column_title;

    public static final int up_market_hs_statistics_container = com.velrodor.common.R.id.up_market_hs_statistics_container;

    /**
     * The three optional_category_ entries run 1, 2, 3. They precede data_draw_view, group, the
     * handicap_ names, index_expand_view and trend_view, in order of the first letters c, d, g, h,
     * i, t.
     */
    public static final int up_market_optional_category_1 = com.velrodor.common.R.id.up_market_optional_category_1;
    public static final int up_market_optional_category_2 = com.velrodor.common.R.id.up_market_optional_category_2;
    public static final int up_market_optional_category_3 = com.velrodor.common.R.id.up_market_optional_category_3;
    public static final int up_market_optional_data_draw_view = com.velrodor.common.R.id.up_market_optional_data_draw_view;

    public static final int up_market_optional_group = com.velrodor.common.R.id.up_market_optional_group;

    /**
     * The optional_handicap_ names are ordered by icon, layout, name, suggest, time, which is the
     * order of their first letters: i, l, n, s, t.
     */
    public static final int up_market_optional_handicap_icon = com.velrodor.common.R.id.up_market_optional_handicap_icon;
    public static final int up_market_optional_handicap_layout = com.velrodor.common.R.id.up_market_optional_handicap_layout;
    public static final int up_market_optional_handicap_name = com.velrodor.common.R.id.up_market_optional_handicap_name;
    public static final int up_market_optional_handicap_suggest = com.velrodor.common.R.id.up_market_optional_handicap_suggest;
    public static final int up_market_optional_handicap_time = com.velrodor.common.R.id.up_market_optional_handicap_time;

    public static final int up_market_optional_index_expand_view = com.velrodor.common.R.id.up_market_optional_index_expand_view;

    public static final int up_market_optional_trend_view = com.velrodor.common.R.id.up_market_optional_trend_view;

    /**
     * The statistics_ names are ordered by more, txt, view: 'm' (109) < 't' (116) < 'v' (118).
     * txt_down precedes txt_up because 'd' (100) < 'u' (117).
     */
    public static final int up_market_statistics_more = com.velrodor.common.R.id.up_market_statistics_more;

    public static final int up_market_statistics_txt_down = com.velrodor.common.R.id.up_market_statistics_txt_down;
    public static final int up_market_statistics_txt_up = com.velrodor.common.R.id.up_market_statistics_txt_up;
    public static final int up_market_statistics_view = com.velrodor.common.R.id.up_market_statistics_view;
    /**
     * Every up_marketui_sdk_ name follows every up_market_ name because "up_market_" and
     * "up_marketu" differ at the tenth character, '_' (95) < 'u' (117). A new up_market_ name must
     * therefore go above this line. The buy_ entries are ordered by num, price, vol.
     */
    public static final int up_marketui_sdk_buy_num = com.velrodor.common.R.id.up_marketui_sdk_buy_num;
    public static final int up_marketui_sdk_buy_price = com.velrodor.common.R.id.up_marketui_sdk_buy_price;
    public static final int up_marketui_sdk_buy_vol = com.velrodor.common.R.id.up_marketui_sdk_buy_vol;
    public static final int up_marketui_sdk_empty_view = com.velrodor.common.R.id.up_marketui_sdk_empty_view;
    public static final int up_marketui_sdk_error_view = com.velrodor.common.R.id.up_marketui_sdk_error_view;
    public static final int up_marketui_sdk_loading_view = com.velrodor.common.R.id.up_marketui_sdk_loading_view;
    public static final int up_marketui_sdk_scroll_content = com.velrodor.common.R.id.up_marketui_sdk_scroll_content;

    public static final int up_marketui_sdk_scroll_view = com.velrodor.common.R.id.up_marketui_sdk_scroll_view;

    /**
     * The sell_ entries repeat the buy_ order (num, price, vol). They follow scroll_view because
     * "sc" sorts before "se".
     */
    public static final int up_marketui_sdk_sell_num = com.velrodor.common.R.id.up_marketui_sdk_sell_num;

    public static final int up_marketui_sdk_sell_price = com.velrodor.common.R.id.up_marketui_sdk_sell_price;
    public static final int up_marketui_sdk_sell_vol = com.velrodor.common.R.id.up_marketui_sdk_sell_vol;
    /**
     * The tick_ names are ordered by flag, list, price, time, vol: f, l, p, t, v. The trans_ names
     * further down use the same five suffixes in the same order.
     */
    public static final int up_marketui_sdk_tick_flag = com.velrodor.common.R.id.up_marketui_sdk_tick_flag;
    public static final int up_marketui_sdk_tick_list = com.velrodor.common.R.id.up_marketui_sdk_tick_list;
    public static final int up_marketui_sdk_tick_price = com.velrodor.common.R.id.up_marketui_sdk_tick_price;

    public static final int up_marketui_sdk_tick_time = com.velrodor.common.R.id.up_marketui_sdk_tick_time;
    public static final int up_marketui_sdk_tick_vol = com.velrodor.common.R.id.up_marketui_sdk_tick_vol;
    /**
     * The trade_ names are ordered by buy, price, sell, title, vol. The whole trade_ group
     * precedes trans_ because "trad" sorts before "tran" ('d' 100 < 'n' 110).
     */
    public static final int up_marketui_sdk_trade_buy = com.velrodor.common.R.id.up_marketui_sdk_trade_buy;
    public static final int up_marketui_sdk_trade_price = com.velrodor.common.R.id.up_marketui_sdk_trade_price;
    public static final int up_marketui_sdk_trade_sell = com.velrodor.common.R.id.up_marketui_sdk_trade_sell;
    public static final int up_marketui_sdk_trade_title = com.velrodor.common.R.id.up_marketui_sdk_trade_title;
    public static final int up_marketui_sdk_trade_vol = com.velrodor.common.R.id.up_marketui_sdk_trade_vol;
    /**
     * trans_flag opens the trans_ run, which repeats the five tick_ suffixes in the same order.
     */
    public static final int up_marketui_sdk_trans_flag = com.velrodor.common.R.id.up_marketui_sdk_trans_flag;

    public static final int up_marketui_sdk_trans_list = com.velrodor.common.R.id.up_marketui_sdk_trans_list;
    public static final int up_marketui_sdk_trans_price = com.velrodor.common.R.id.up_marketui_sdk_trans_price;
    public static final int up_marketui_sdk_trans_time = com.velrodor.common.R.id.up_marketui_sdk_trans_time;
    public static final int up_marketui_sdk_trans_vol = com.velrodor.common.R.id.up_marketui_sdk_trans_vol;
    /**
     * view_ten precedes view_thousand by "te" < "th". view_thousand is a prefix of
     * view_thousand_divider, so the divider comes last in the up_marketui_sdk_ group.
     */
    public static final int up_marketui_sdk_view_ten = com.velrodor.common.R.id.up_marketui_sdk_view_ten;

    public static final int up_marketui_sdk_view_thousand = com.velrodor.common.R.id.up_marketui_sdk_view_thousand;

    public static final int up_marketui_sdk_view_thousand_divider = com.velrodor.common.R.id.up_marketui_sdk_view_thousand_divider;

    /**
     * up_search_pick_result_empty_view and up_user_progress follow the marketui group because 'm'
     * (109) < 's' (115) < 'u' (117) after "up_". These are the last up_ names.
     */
    public static final int up_search_pick_result_empty_view = com.velrodor.common.R.id.up_search_pick_result_empty_view;

    public static final int up_user_progress = com.velrodor.common.R.id.up_user_progress;

    /**
     * The version_ entries are ordered by layout before textview, 'l' (108) < 't' (116). They
     * follow every up_ name because 'u' (117) < 'v' (118).
     */
    public static final int version_layout = com.velrodor.common.R.id.version_layout;

    public static final int version_textview = com.velrodor.common.R.id.version_textview;

    /**
     * The view_ names are ordered by offset, pager, tree: 'o' (111) < 'p' (112) < 't' (116). The
     * three view_tree_ names follow the order lifecycle, saved, view.
     */
    public static final int view_offset_helper = com.velrodor.common.R.id.view_offset_helper;

    public static final int view_pager = com.velrodor.common.R.id.view_pager;
    public static final int view_tree_lifecycle_owner = com.velrodor.common.R.id.view_tree_lifecycle_owner;
    public static final int view_tree_saved_state_registry_owner = com.velrodor.common.R.id.view_tree_saved_state_registry_owner;
    public static final int view_tree_view_model_store_owner = com.velrodor.common.R.id.view_tree_view_model_store_owner;
    /**
     * visible comes after every view_ name because "vie" sorts before "vis". visible is a prefix
     * of visible_removing_fragment_view_tag, so it comes first.
     */
    public static final int visible = com.velrodor.common.R.id.visible;

    public static final int visible_removing_fragment_view_tag = com.velrodor.common.R.id.visible_removing_fragment_view_tag;
    /**
     * wrap is a prefix of wrap_content, so it comes first. A new name starting with 'w' followed
     * by a letter after 'r', or starting with 'x', 'y' or 'z', would go after wrap_content.
     */
    public static final int wrap = com.velrodor.common.R.id.wrap;

    /**
     * wrap_content is the last field before the closing brace. A new name that sorts after it
     * under char-code comparison is added at the end of the class instead of between existing
     * lines.
     */
    public static final int wrap_content = com.velrodor.common.R.id.wrap_content;
}
