/*
 * Gives named int identifiers for views, held as static fields in the com.lorrero.push package,
 * with no logic, no mutable state and no required call order: a reader names a field and gets its
 * literal back. The values lie in one block with many holes. Related names, such as a base with
 * its _1 form, its _reverse form or its label, land at offsets that change from group to group.
 * Code that maps between fields should therefore name each one rather than compute one id from
 * another.
 */
package com.lorrero.push;

/**
 * Holds view id numbers as int constants. Every field is public static final int with a literal
 * initializer, so each is a compile-time constant that javac copies into any class that reads it.
 * If a value here changes, callers compiled earlier keep the old number until they are rebuilt.
 * Because they are constants, any of these fields can also be used as a case label in a switch.
 * All values share the upper half 0x7f09 and differ only in the low 16 bits, from 0x7f090000 (ALT)
 * to 0x7f090cae (z_depth5). Every value is below 0x80000000, so each is a positive int and signed
 * comparison keeps the hex order. Fields are listed in ASCII order of their names, and their
 * values rise in that same order, but with gaps: ALT is 0x7f090000 and the next field, CTRL, is
 * 0x7f090003. Neither a field's position nor a name's numeric suffix gives its value. The values
 * must stay distinct, because code that compares an id against these fields cannot tell apart two
 * fields that share a number.
 */
public final class R$id {
  /**
   * ALT, CTRL, FUNCTION, META, SHIFT and SYM come first with the lowest values because upper-case
   * letters sort before lower-case ones in ASCII. ImageButton and TextView also sort among them.
   */
  public static final int ALT = 0x7f090000;

  /**
   * No field in this class holds 0x7f090001 or 0x7f090002, so CTRL is ALT + 3 rather than ALT + 1.
   */
  public static final int CTRL = 0x7f090003;

  /**
   * FUNCTION is 0x7f090005. No field here holds 0x7f090004, while ImageButton follows directly at
   * 0x7f090006.
   */
  public static final int FUNCTION = 0x7f090005;

  /**
   * Inside this class, the simple name ImageButton in an expression means this int, because a
   * variable in scope takes precedence over a type with the same simple name. The same applies to
   * TextView. Outside the class, callers write R.id.ImageButton, so no clash arises.
   */
  public static final int ImageButton = 0x7f090006;

  /**
   * META at 0x7f090007 is ImageButton + 1. SHIFT is three higher, because no field in this class
   * holds 0x7f090008 or 0x7f090009.
   */
  public static final int META = 0x7f090007;

  /**
   * Of ALT, CTRL, FUNCTION, META, SHIFT and SYM, only SHIFT and SYM hold adjacent values
   * (0x7f09000a, 0x7f09000b). Each of the other steps between them is two or three.
   */
  public static final int SHIFT = 0x7f09000a;

  public static final int SYM = 0x7f09000b;

  /**
   * TextView at 0x7f09000c ends the upper-case run. The next field,
   * accessibility_action_clickable_span, is nine higher at 0x7f090015, so no field here holds any
   * of the eight values from 0x7f09000d to 0x7f090014.
   */
  public static final int TextView = 0x7f09000c;

  /**
   * This field sits at 0x7f090015, directly below the custom-action block. A range test that
   * starts one below 0x7f090016 would match it as well.
   */
  public static final int accessibility_action_clickable_span = 0x7f090015;

  /**
   * The 32 custom-action fields, suffixes 0 to 31, are ordered as strings, not as numbers. _0 is
   * 0x7f090016, _1 is 0x7f090017, _10 is 0x7f090018, and _2 only comes at 0x7f090022. So the id
   * for slot n is not the _0 value plus n. Map each slot by name, or keep an explicit table of the
   * 32 fields. Together they fill exactly 0x7f090016 through 0x7f090035 (0x35 - 0x16 = 31, so 32
   * values with no gap). A range test on that interval therefore matches all of them, even though
   * the order inside it is not numeric.
   */
  public static final int accessibility_custom_action_0 = 0x7f090016;

  /**
   * _1 is _0 + 1. Slot number and offset agree only for _0 and _1. Every later slot lands
   * elsewhere, for example _11 at _0 + 3.
   */
  public static final int accessibility_custom_action_1 = 0x7f090017;

  public static final int accessibility_custom_action_10 = 0x7f090018;

  /**
   * _11 is 0x7f090019, and the ten fields _10 to _19 run with no gap from 0x7f090018 to
   * 0x7f090021.
   */
  public static final int accessibility_custom_action_11 = 0x7f090019;

  public static final int accessibility_custom_action_12 = 0x7f09001a;

  public static final int accessibility_custom_action_13 = 0x7f09001b;

  public static final int accessibility_custom_action_14 = 0x7f09001c;

  public static final int accessibility_custom_action_15 = 0x7f09001d;

  public static final int accessibility_custom_action_16 = 0x7f09001e;

  public static final int accessibility_custom_action_17 = 0x7f09001f;

  public static final int accessibility_custom_action_18 = 0x7f090020;

  /**
   * _19 at 0x7f090021 closes the _1x run. Adding one to it gives _2 at 0x7f090022, not _20.
   */
  public static final int accessibility_custom_action_19 = 0x7f090021;

  /**
   * _2 is _0 + 12 (0x22 - 0x16). The twelve fields ahead of it are _0, _1 and the ten _1x fields.
   */
  public static final int accessibility_custom_action_2 = 0x7f090022;

  /**
   * _20 at 0x7f090023 follows _2 directly, and _20 through _29 are consecutive up to 0x7f09002c.
   */
  public static final int accessibility_custom_action_20 = 0x7f090023;

  public static final int accessibility_custom_action_21 = 0x7f090024;

  public static final int accessibility_custom_action_22 = 0x7f090025;

  public static final int accessibility_custom_action_23 = 0x7f090026;

  public static final int accessibility_custom_action_24 = 0x7f090027;

  public static final int accessibility_custom_action_25 = 0x7f090028;

  public static final int accessibility_custom_action_26 = 0x7f090029;

  public static final int accessibility_custom_action_27 = 0x7f09002a;

  public static final int accessibility_custom_action_28 = 0x7f09002b;

  /**
   * _29 at 0x7f09002c is followed by _3 at 0x7f09002d, not by _30.
   */
  public static final int accessibility_custom_action_29 = 0x7f09002c;

  /**
   * _3 is _0 + 23 (0x2d - 0x16). Ahead of it come _0, _1, the ten _1x fields, _2 and the ten _2x
   * fields: 2 + 10 + 1 + 10 = 23.
   */
  public static final int accessibility_custom_action_3 = 0x7f09002d;

  /**
   * _30 and _31 (0x7f09002e, 0x7f09002f) sit between _3 and _4, so _4 is _3 + 3.
   */
  public static final int accessibility_custom_action_30 = 0x7f09002e;

  public static final int accessibility_custom_action_31 = 0x7f09002f;

  /**
   * From _4 upward the single-digit slots are consecutive, 0x7f090030 to 0x7f090035. So _4 + (n -
   * 4) gives _n for n from 4 to 9; for example, _4 + 5 = 0x35 is _9.
   */
  public static final int accessibility_custom_action_4 = 0x7f090030;

  public static final int accessibility_custom_action_5 = 0x7f090031;

  public static final int accessibility_custom_action_6 = 0x7f090032;

  public static final int accessibility_custom_action_7 = 0x7f090033;

  public static final int accessibility_custom_action_8 = 0x7f090034;

  /**
   * _9 is the highest custom-action value. No field here holds any of the seven values from
   * 0x7f090036 to 0x7f09003c, so action0 is _9 + 8.
   */
  public static final int accessibility_custom_action_9 = 0x7f090035;

  /**
   * action0 comes before action_bar because '0' (0x30) sorts below '_' (0x5f).
   */
  public static final int action0 = 0x7f09003d;

  /**
   * action_bar is action0 + 1. From action0 at 0x7f09003d to ad_corner_marker at 0x7f090052, 22
   * fields hold 22 consecutive values.
   */
  public static final int action_bar = 0x7f09003e;

  /**
   * The eight action_bar fields fill 0x7f09003e to 0x7f090045. A range test on those bounds
   * selects exactly these eight and no other field in this class.
   */
  public static final int action_bar_activity_content = 0x7f09003f;

  public static final int action_bar_container = 0x7f090040;

  public static final int action_bar_right = 0x7f090041;

  public static final int action_bar_root = 0x7f090042;

  public static final int action_bar_spinner = 0x7f090043;

  public static final int action_bar_subtitle = 0x7f090044;

  /**
   * action_bar_title at 0x7f090045 is the top of the action_bar group, and action_container
   * follows at 0x7f090046.
   */
  public static final int action_bar_title = 0x7f090045;

  public static final int action_container = 0x7f090046;

  public static final int action_context_bar = 0x7f090047;

  /**
   * action_divider (0x7f090048) and action_menu_divider (0x7f09004a) are two apart, with
   * action_image between them.
   */
  public static final int action_divider = 0x7f090048;

  public static final int action_image = 0x7f090049;

  public static final int action_menu_divider = 0x7f09004a;

  public static final int action_menu_presenter = 0x7f09004b;

  /**
   * action_mode_bar, action_mode_bar_stub and action_mode_close_button are consecutive, 0x7f09004c
   * to 0x7f09004e.
   */
  public static final int action_mode_bar = 0x7f09004c;

  public static final int action_mode_bar_stub = 0x7f09004d;

  public static final int action_mode_close_button = 0x7f09004e;

  public static final int action_text = 0x7f09004f;

  /**
   * actions follows action_text at 0x7f090050, because "action_" sorts before "actions": '_' is
   * 0x5f and 's' is 0x73.
   */
  public static final int actions = 0x7f090050;

  public static final int activity_chooser_view_content = 0x7f090051;

  /**
   * ad_corner_marker at 0x7f090052 ends the 22-value run that starts at action0.
   */
  public static final int ad_corner_marker = 0x7f090052;

  /**
   * 0x7f090053, between ad_corner_marker and ad_icon, is not assigned to any field in this class.
   * Gaps like this occur throughout, so the count of fields says nothing about the highest value.
   */
  public static final int ad_icon = 0x7f090054;

  /**
   * add is 0x7f090057. No field here holds 0x7f090055 or 0x7f090056.
   */
  public static final int add = 0x7f090057;

  /**
   * advert_container at 0x7f090069 is 18 above add, so no field in this class holds any of the 17
   * values from 0x7f090058 to 0x7f090068.
   */
  public static final int advert_container = 0x7f090069;

  /**
   * alertTitle, alignBounds and alignMargins are consecutive, 0x7f09006e to 0x7f090070.
   */
  public static final int alertTitle = 0x7f09006e;

  public static final int alignBounds = 0x7f09006f;

  public static final int alignMargins = 0x7f090070;

  /**
   * always, ampm_hitspace, ampm_label and animator run from 0x7f090073 to 0x7f090076 with no gap.
   */
  public static final int always = 0x7f090073;

  public static final int ampm_hitspace = 0x7f090074;

  public static final int ampm_label = 0x7f090075;

  public static final int animator = 0x7f090076;

  /**
   * This field sits at 0x7f090099, 35 above animator. No field here holds any of the 34 values
   * between them.
   */
  public static final int appbarlayout_in_pullload_recyclerview = 0x7f090099;

  /**
   * arrow and async are adjacent (0x7f0900a6, 0x7f0900a7). auto then jumps 26 to 0x7f0900c1.
   */
  public static final int arrow = 0x7f0900a6;

  public static final int async = 0x7f0900a7;

  public static final int auto = 0x7f0900c1;

  /**
   * back is 0x7f0900cb, and iv_back (0x7f0903e1), layout_back (0x7f090410) and ll_back
   * (0x7f0904bc) are unrelated numbers, so no prefix rule links them.
   */
  public static final int back = 0x7f0900cb;

  public static final int baseline = 0x7f0900ce;

  public static final int beginning = 0x7f0900d0;

  public static final int bind_phone_tip_remove = 0x7f0900d4;

  public static final int blocking = 0x7f0900da;

  /**
   * bottom is 0x7f0900de and bottom_add_comment_layout is two above it. bottom_logo and
   * bottom_separator are adjacent at 0x7f0900e5 and 0x7f0900e6.
   */
  public static final int bottom = 0x7f0900de;

  public static final int bottom_add_comment_layout = 0x7f0900e0;

  public static final int bottom_logo = 0x7f0900e5;

  public static final int bottom_separator = 0x7f0900e6;

  /**
   * bt_submit_profile (0x7f0900ef), btn_submit (0x7f09010f) and submit_area (0x7f0908ea) are
   * distinct values, so a check against one does not cover the others.
   */
  public static final int bt_submit_profile = 0x7f0900ef;

  public static final int btn_add = 0x7f0900f1;

  /**
   * btn_dialog_cancel and btn_dialog_ok are adjacent, 0x7f0900f9 and 0x7f0900fa.
   */
  public static final int btn_dialog_cancel = 0x7f0900f9;

  public static final int btn_dialog_ok = 0x7f0900fa;

  /**
   * btn_invite through btn_retry are ten consecutive values, 0x7f0900ff to 0x7f090108. The run
   * crosses from 0x..ff to 0x..100 in the low bits with no gap.
   */
  public static final int btn_invite = 0x7f0900ff;

  /**
   * btn_neg (0x7f090100) and btn_pos (0x7f090107) are seven apart, with btn_next and the five
   * btn_open_ fields between them.
   */
  public static final int btn_neg = 0x7f090100;

  public static final int btn_next = 0x7f090101;

  /**
   * The five btn_open_ fields are consecutive, 0x7f090102 to 0x7f090106. They follow the text
   * after the prefix, so btn_open_cancel is the second of them, not the last.
   */
  public static final int btn_open_baidu = 0x7f090102;

  public static final int btn_open_cancel = 0x7f090103;

  public static final int btn_open_gaode = 0x7f090104;

  public static final int btn_open_google = 0x7f090105;

  public static final int btn_open_tencent = 0x7f090106;

  public static final int btn_pos = 0x7f090107;

  public static final int btn_retry = 0x7f090108;

  /**
   * btn_share_cancel is 0x7f09010a and btn_sounds is 0x7f09010e. No field here holds any of the
   * values from 0x7f09010b to 0x7f09010d.
   */
  public static final int btn_share_cancel = 0x7f09010a;

  public static final int btn_sounds = 0x7f09010e;

  /**
   * btn_submit and buttonPanel are adjacent (0x7f09010f, 0x7f090110).
   */
  public static final int btn_submit = 0x7f09010f;

  public static final int buttonPanel = 0x7f090110;

  /**
   * cancel_action (0x7f09011a) and cancel_button (0x7f09011c) are two apart, and no field here
   * holds 0x7f09011b. btn_open_cancel, btn_share_cancel and txt_cancel are further separate
   * values.
   */
  public static final int cancel_action = 0x7f09011a;

  public static final int cancel_button = 0x7f09011c;

  /**
   * This field holds 0x7f09012a, between cancel_button and cdv_icon by value, so a numeric range
   * from 0x7f09011c to 0x7f090132 includes it. webview (0x7f090c93) and web_view_simple
   * (0x7f090c8c) are separate values.
   */
  public static final int lorrero_web_view = 0x7f09012a;

  public static final int cdv_icon = 0x7f090132;

  /**
   * center, centerCrop and centerInside are consecutive from 0x7f090133. center_view is three
   * above centerInside at 0x7f090138, because upper-case letters sort before '_'.
   */
  public static final int center = 0x7f090133;

  public static final int centerCrop = 0x7f090134;

  public static final int centerInside = 0x7f090135;

  public static final int center_view = 0x7f090138;

  /**
   * checkbox and checked are adjacent (0x7f090143, 0x7f090144), while unchecked is far away at
   * 0x7f090bbf.
   */
  public static final int checkbox = 0x7f090143;

  public static final int checked = 0x7f090144;

  public static final int chronometer = 0x7f09014a;

  public static final int circle_progress_bar = 0x7f09014c;

  /**
   * circleimageview_load, circular, civ_buffer, clContact and clCountry run consecutively from
   * 0x7f09014e to 0x7f090152.
   */
  public static final int circleimageview_load = 0x7f09014e;

  public static final int circular = 0x7f09014f;

  public static final int civ_buffer = 0x7f090150;

  public static final int clContact = 0x7f090151;

  public static final int clCountry = 0x7f090152;

  /**
   * clear_search is 0x7f090154, two above clCountry. search_close_btn (0x7f090831) is a separate
   * value.
   */
  public static final int clear_search = 0x7f090154;

  public static final int collapseActionView = 0x7f090165;

  /**
   * column and column_reverse are adjacent (0x7f090168, 0x7f090169). row and row_reverse follow
   * the same +1 step, but wrap and wrap_reverse do not.
   */
  public static final int column = 0x7f090168;

  public static final int column_reverse = 0x7f090169;

  public static final int comment_like_ico_id = 0x7f09016e;

  /**
   * The eight common_dialog fields fill 0x7f090175 to 0x7f09017c without a gap.
   */
  public static final int common_dialog_bottom_ll = 0x7f090175;

  public static final int common_dialog_cancel_tv = 0x7f090176;

  public static final int common_dialog_close_iv = 0x7f090177;

  /**
   * common_dialog_confirm_tv is two above common_dialog_cancel_tv, with common_dialog_close_iv
   * between them, so the two text fields are not a +1 pair.
   */
  public static final int common_dialog_confirm_tv = 0x7f090178;

  public static final int common_dialog_message_tv = 0x7f090179;

  public static final int common_dialog_title_tv = 0x7f09017a;

  public static final int common_dialog_top_rl = 0x7f09017b;

  public static final int common_dialog_vertical_line = 0x7f09017c;

  public static final int constraintlayout_container_id = 0x7f090181;

  /**
   * container (0x7f090185) and content (0x7f090187) are two apart. contentPanel follows content
   * directly at 0x7f090188.
   */
  public static final int container = 0x7f090185;

  public static final int content = 0x7f090187;

  public static final int contentPanel = 0x7f090188;

  public static final int coordinator = 0x7f09018d;

  public static final int coordinatorlayout_in_pullload_recyclerview = 0x7f09018f;

  /**
   * custom and customPanel are adjacent (0x7f09019c, 0x7f09019d).
   */
  public static final int custom = 0x7f09019c;

  public static final int customPanel = 0x7f09019d;

  /**
   * From date at 0x7f0901a0 to decor_content_parent at 0x7f0901ae, 15 fields hold 15 consecutive
   * values.
   */
  public static final int date = 0x7f0901a0;

  public static final int date_keyboard = 0x7f0901a1;

  public static final int date_month_int = 0x7f0901a2;

  /**
   * date_picker at 0x7f0901a3 is followed by its five suffixed forms, date_picker_day to
   * date_picker_year, at 0x7f0901a4 to 0x7f0901a8.
   */
  public static final int date_picker = 0x7f0901a3;

  public static final int date_picker_day = 0x7f0901a4;

  public static final int date_picker_header = 0x7f0901a5;

  public static final int date_picker_month = 0x7f0901a6;

  public static final int date_picker_month_and_day = 0x7f0901a7;

  public static final int date_picker_year = 0x7f0901a8;

  public static final int date_text = 0x7f0901a9;

  /**
   * datepicker_in_date_dialog (0x7f0901aa) differs from date_picker (0x7f0901a3).
   * timepicker_in_date_dialog is another value at 0x7f090b37.
   */
  public static final int datepicker_in_date_dialog = 0x7f0901aa;

  public static final int day_picker_selected_date_layout = 0x7f0901ab;

  public static final int decimal = 0x7f0901ac;

  public static final int decimal_separator = 0x7f0901ad;

  public static final int decor_content_parent = 0x7f0901ae;

  public static final int default_activity_button = 0x7f0901b0;

  public static final int delete = 0x7f0901b1;

  /**
   * The five design_ fields are consecutive, 0x7f0901b6 to 0x7f0901ba.
   * design_menu_item_action_area and its _stub form are adjacent at 0x7f0901b7 and 0x7f0901b8.
   */
  public static final int design_bottom_sheet = 0x7f0901b6;

  public static final int design_menu_item_action_area = 0x7f0901b7;

  public static final int design_menu_item_action_area_stub = 0x7f0901b8;

  public static final int design_menu_item_text = 0x7f0901b9;

  public static final int design_navigation_view = 0x7f0901ba;

  public static final int dialog_button = 0x7f0901bd;

  /**
   * The six dialog_normal fields fill 0x7f0901be to 0x7f0901c3.
   */
  public static final int dialog_normal_content = 0x7f0901be;

  /**
   * dialog_normal_leftbtn is 0x7f0901bf, but dialog_normal_midbtn is 0x7f0901c1, because
   * dialog_normal_line sorts between them. Of the three button fields, only midbtn and rightbtn
   * are adjacent.
   */
  public static final int dialog_normal_leftbtn = 0x7f0901bf;

  public static final int dialog_normal_line = 0x7f0901c0;

  public static final int dialog_normal_midbtn = 0x7f0901c1;

  public static final int dialog_normal_rightbtn = 0x7f0901c2;

  public static final int dialog_normal_title = 0x7f0901c3;

  /**
   * disableHome is 0x7f0901c6. showCustom, showHome and showTitle lie far above it, at 0x7f090877
   * to 0x7f090879.
   */
  public static final int disableHome = 0x7f0901c6;

  public static final int discover_layout = 0x7f0901cd;

  /**
   * divider (0x7f0901d5) is one of several divider-named ids. action_divider, group_divider,
   * iv_divider and vw_divider2 each hold their own value.
   */
  public static final int divider = 0x7f0901d5;

  public static final int done_button = 0x7f0901d7;

  /**
   * driver is 0x7f0901d9. Together with driver_1 and dynamic, it forms a three-value run up to
   * 0x7f0901db.
   */
  public static final int driver = 0x7f0901d9;

  /**
   * driver and driver_1 are adjacent (0x7f0901d9, 0x7f0901da). The suffixed name sorts right after
   * the bare one.
   */
  public static final int driver_1 = 0x7f0901da;

  public static final int dynamic = 0x7f0901db;

  public static final int edit_query = 0x7f0901e1;

  public static final int edittext_bottom_add_comment = 0x7f0901e9;

  /**
   * edittext_crime_feed_reason (0x7f0901ea) follows edittext_bottom_add_comment directly.
   * edittext_get_focus is six higher at 0x7f0901f0.
   */
  public static final int edittext_crime_feed_reason = 0x7f0901ea;

  public static final int edittext_get_focus = 0x7f0901f0;

  /**
   * empty_item through endSpinner are eight consecutive values, 0x7f0901fe to 0x7f090205. The run
   * crosses from 0x..1ff to 0x..200 in the low bits.
   */
  public static final int empty_item = 0x7f0901fe;

  public static final int empty_layout = 0x7f0901ff;

  public static final int enable_service_text = 0x7f090200;

  /**
   * end is 0x7f090201 and start is 0x7f0908df. left, right, top and bottom likewise hold unrelated
   * values, so no edge can be computed from another.
   */
  public static final int end = 0x7f090201;

  public static final int endCount = 0x7f090202;

  public static final int endDate = 0x7f090203;

  public static final int endGroup = 0x7f090204;

  /**
   * endSpinner at 0x7f090205 ends the run. end_padder skips 0x7f090206 and sits at 0x7f090207.
   */
  public static final int endSpinner = 0x7f090205;

  public static final int end_padder = 0x7f090207;

  /**
   * error (0x7f09020b), layout_error (0x7f090416) and textinput_error (0x7f090958) are separate
   * values.
   */
  public static final int error = 0x7f09020b;

  /**
   * The three et_ fields are consecutive, 0x7f09020c to 0x7f09020e.
   */
  public static final int et_nickname = 0x7f09020c;

  public static final int et_put_identify = 0x7f09020d;

  public static final int et_write_phone = 0x7f09020e;

  /**
   * expand_activities_button, expand_collapse and expandable_text run from 0x7f090212 to
   * 0x7f090214. expanded_menu is five above at 0x7f090219.
   */
  public static final int expand_activities_button = 0x7f090212;

  public static final int expand_collapse = 0x7f090213;

  public static final int expandable_text = 0x7f090214;

  public static final int expanded_menu = 0x7f090219;

  public static final int expiration_picker = 0x7f09021e;

  public static final int expiration_seperator = 0x7f09021f;

  /**
   * fill is 0x7f090236 and filled is three above it at 0x7f090239, so adding the suffix does not
   * mean +1.
   */
  public static final int fill = 0x7f090236;

  public static final int filled = 0x7f090239;

  public static final int finish = 0x7f09023e;

  public static final int first = 0x7f090243;

  /**
   * The five fit fields fitBottomStart, fitCenter, fitEnd, fitStart and fitXY are consecutive,
   * 0x7f090245 to 0x7f090249, in name order.
   */
  public static final int fitBottomStart = 0x7f090245;

  public static final int fitCenter = 0x7f090246;

  public static final int fitEnd = 0x7f090247;

  public static final int fitStart = 0x7f090248;

  public static final int fitXY = 0x7f090249;

  public static final int fixed = 0x7f09024b;

  /**
   * flex_end and flex_start are adjacent (0x7f090251, 0x7f090252), while end and start themselves
   * are far apart.
   */
  public static final int flex_end = 0x7f090251;

  public static final int flex_start = 0x7f090252;

  public static final int focusCrop = 0x7f090257;

  public static final int footerView = 0x7f090267;

  public static final int forever = 0x7f090268;

  /**
   * The ordinal names do not rise in ordinal order: first is 0x7f090243, fourth 0x7f09026b, second
   * 0x7f090846 and third 0x7f090b24. Code that needs them in position order must keep its own
   * list.
   */
  public static final int fourth = 0x7f09026b;

  /**
   * fragment_container and fragment_container_view_tag are adjacent (0x7f09026c, 0x7f09026d).
   * framelayout_activity_fragment_container and relativelayout_activity_fragment_container hold
   * other values.
   */
  public static final int fragment_container = 0x7f09026c;

  public static final int fragment_container_view_tag = 0x7f09026d;

  /**
   * The first three framelayout fields run from 0x7f090270 to 0x7f090272. The two interact
   * containers sit at 0x7f090283 and 0x7f090285.
   */
  public static final int framelayout_activity_fragment_container = 0x7f090270;

  public static final int framelayout_add_crime_bg = 0x7f090271;

  public static final int framelayout_banner_pic_container = 0x7f090272;

  public static final int framelayout_interact_container = 0x7f090283;

  public static final int framelayout_left_interact_container = 0x7f090285;

  /**
   * freqSpinner is 0x7f090292 and endSpinner is 0x7f090205, so fields named with Spinner do not
   * share a block.
   */
  public static final int freqSpinner = 0x7f090292;

  public static final int ghost_view = 0x7f09029a;

  public static final int glide_custom_view_target_tag = 0x7f09029c;

  /**
   * gone is 0x7f09029e, invisible 0x7f0903bd and visible 0x7f090c7b. Their numeric order follows
   * name order only and carries no other meaning.
   */
  public static final int gone = 0x7f09029e;

  public static final int group_divider = 0x7f0902a6;

  public static final int gv_avator = 0x7f0902a9;

  public static final int header = 0x7f0902af;

  public static final int hide_tag_cover_btn = 0x7f0902b0;

  /**
   * hms_picker, hms_text, home and homeAsUp are consecutive, 0x7f0902b2 to 0x7f0902b5.
   */
  public static final int hms_picker = 0x7f0902b2;

  public static final int hms_text = 0x7f0902b3;

  public static final int home = 0x7f0902b4;

  public static final int homeAsUp = 0x7f0902b5;

  /**
   * horizontal (0x7f0902b8) through horizontalscrollview_share_line_2 (0x7f0902bc) are five
   * consecutive values. vertical, at 0x7f090c18, is unrelated to horizontal.
   */
  public static final int horizontal = 0x7f0902b8;

  public static final int horizontal_scroll_view = 0x7f0902b9;

  public static final int horizontalscrollview_share_line = 0x7f0902ba;

  /**
   * The three share-line fields run consecutively from 0x7f0902ba to 0x7f0902bc. The bare name
   * comes first, then _1 and _2.
   */
  public static final int horizontalscrollview_share_line_1 = 0x7f0902bb;

  public static final int horizontalscrollview_share_line_2 = 0x7f0902bc;

  /**
   * hour_space (0x7f0902c2) sorts before hours, because '_' is lower than 's'. So it lies below
   * the hours group and is not one of the values between hours_ones and hours_tens.
   */
  public static final int hour_space = 0x7f0902c2;

  /**
   * hours, hours_label, hours_ones, hours_seperator and hours_tens form an unbroken run from
   * 0x7f0902c3 to 0x7f0902c7.
   */
  public static final int hours = 0x7f0902c3;

  public static final int hours_label = 0x7f0902c4;

  /**
   * hours_ones (0x7f0902c5) and hours_tens (0x7f0902c7) are not adjacent, because hours_seperator
   * sorts between them at 0x7f0902c6. Code that assumes tens equals ones + 1 would pick up the
   * separator instead.
   */
  public static final int hours_ones = 0x7f0902c5;

  public static final int hours_seperator = 0x7f0902c6;

  /**
   * hours_tens is the top of that run. No field here holds 0x7f0902c8 or 0x7f0902c9, so
   * ico_sticky_comment comes next.
   */
  public static final int hours_tens = 0x7f0902c7;

  public static final int ico_sticky_comment = 0x7f0902ca;

  public static final int icon = 0x7f0902cb;

  /**
   * icon1 through icon5 are consecutive, 0x7f0902cc to 0x7f0902d0, and icon7 follows directly at
   * 0x7f0902d1. So icon7 equals icon1 + 5, not icon1 + 6. Deriving these ids from the digit in the
   * name stops working after icon5. The bare icon field at 0x7f0902cb sorts first because the
   * shorter name comes first.
   */
  public static final int icon1 = 0x7f0902cc;

  public static final int icon2 = 0x7f0902cd;

  public static final int icon3 = 0x7f0902ce;

  public static final int icon4 = 0x7f0902cf;

  public static final int icon5 = 0x7f0902d0;

  public static final int icon7 = 0x7f0902d1;

  /**
   * icon_group is 0x7f0902d9, eight above icon7, so it is not part of the run from icon1 to icon7.
   */
  public static final int icon_group = 0x7f0902d9;

  /**
   * idRlNotFound is 0x7f0902e7, and ifRoom at 0x7f090301 is 26 above it.
   */
  public static final int idRlNotFound = 0x7f0902e7;

  public static final int ifRoom = 0x7f090301;

  /**
   * image (0x7f090302), image_dialog_back (0x7f090309) and image_pic_close (0x7f090318) do not
   * form a run. The imageview_ fields start higher, at 0x7f09032f.
   */
  public static final int image = 0x7f090302;

  public static final int image_dialog_back = 0x7f090309;

  public static final int image_pic_close = 0x7f090318;

  public static final int imageview_add_image = 0x7f09032f;

  public static final int imageview_banner_pic = 0x7f090337;

  public static final int imageview_bg = 0x7f090338;

  /**
   * imageview_comment and imageview_comment_more are adjacent (0x7f090342, 0x7f090343).
   */
  public static final int imageview_comment = 0x7f090342;

  public static final int imageview_comment_more = 0x7f090343;

  public static final int imageview_item_icon = 0x7f09035c;

  public static final int imageview_navigation = 0x7f090369;

  public static final int imageview_see_more_navigation = 0x7f090380;

  public static final int imageview_sport_event_icon = 0x7f09038d;

  public static final int img_line = 0x7f0903a5;

  public static final int info = 0x7f0903a7;

  /**
   * interval, intervalGroup, intervalPostText and intervalPreText are consecutive, 0x7f0903b8 to
   * 0x7f0903bb. Post sorts before Pre because 'o' is lower than 'r'.
   */
  public static final int interval = 0x7f0903b8;

  public static final int intervalGroup = 0x7f0903b9;

  public static final int intervalPostText = 0x7f0903ba;

  public static final int intervalPreText = 0x7f0903bb;

  public static final int invisible = 0x7f0903bd;

  public static final int italic = 0x7f0903c1;

  public static final int item_touch_helper_previous_elevation = 0x7f0903d7;

  /**
   * ivSearch (0x7f0903dc) sorts before the iv_ fields, because 'S' (0x53) is lower than '_'
   * (0x5f). From ivSearch to iv_close at 0x7f0903e3, eight fields hold eight consecutive values.
   */
  public static final int ivSearch = 0x7f0903dc;

  public static final int iv_after = 0x7f0903dd;

  public static final int iv_arrow = 0x7f0903de;

  /**
   * iv_avatar and iv_avator_item are adjacent (0x7f0903df, 0x7f0903e0). tv_avatar (0x7f090b7d) and
   * gv_avator (0x7f0902a9) are unrelated to both.
   */
  public static final int iv_avatar = 0x7f0903df;

  public static final int iv_avator_item = 0x7f0903e0;

  public static final int iv_back = 0x7f0903e1;

  public static final int iv_clear = 0x7f0903e2;

  public static final int iv_close = 0x7f0903e3;

  /**
   * iv_contact is 0x7f0903e5 and iv_contact_icon follows at 0x7f0903e6. No field here holds
   * 0x7f0903e4.
   */
  public static final int iv_contact = 0x7f0903e5;

  public static final int iv_contact_icon = 0x7f0903e6;

  public static final int iv_divider = 0x7f0903e9;

  public static final int iv_download = 0x7f0903eb;

  /**
   * iv_pre, iv_progress and iv_push are consecutive, 0x7f0903f3 to 0x7f0903f5.
   */
  public static final int iv_pre = 0x7f0903f3;

  public static final int iv_progress = 0x7f0903f4;

  public static final int iv_push = 0x7f0903f5;

  public static final int iv_refresh = 0x7f0903f7;

  public static final int iv_share = 0x7f0903f9;

  /**
   * iv_start and iv_start_or_pause are adjacent (0x7f0903fa, 0x7f0903fb).
   */
  public static final int iv_start = 0x7f0903fa;

  public static final int iv_start_or_pause = 0x7f0903fb;

  public static final int iv_volume = 0x7f0903fd;

  /**
   * iv_zoom at 0x7f0903ff is the last iv_ field. layout_zoom is a separate value at 0x7f090427.
   */
  public static final int iv_zoom = 0x7f0903ff;

  /**
   * key_left through largeimageview_photo are eleven consecutive values, 0x7f090401 to 0x7f09040b.
   * No field here holds 0x7f090400.
   */
  public static final int key_left = 0x7f090401;

  public static final int key_middle = 0x7f090402;

  /**
   * key_left, key_middle and key_right are consecutive, so key_left + 1 and key_left + 2 give the
   * other two. left and right themselves are far apart.
   */
  public static final int key_right = 0x7f090403;

  public static final int keyboard_indicator = 0x7f090404;

  public static final int keyboard_pager = 0x7f090405;

  /**
   * lLayout_bg and lLayout_content sort before label, because 'L' (0x4c) is lower than 'a' (0x61).
   * They hold 0x7f090406 and 0x7f090407.
   */
  public static final int lLayout_bg = 0x7f090406;

  public static final int lLayout_content = 0x7f090407;

  /**
   * label and labeled are adjacent (0x7f090408, 0x7f090409), while unlabeled sits at 0x7f090bc2.
   */
  public static final int label = 0x7f090408;

  public static final int labeled = 0x7f090409;

  /**
   * largeLabel is 0x7f09040a and smallLabel is 0x7f0908b3, so the pair share no fixed offset.
   */
  public static final int largeLabel = 0x7f09040a;

  public static final int largeimageview_photo = 0x7f09040b;

  public static final int layout_alias = 0x7f09040e;

  /**
   * layout_back, layout_buffer and layout_container are consecutive, 0x7f090410 to 0x7f090412.
   */
  public static final int layout_back = 0x7f090410;

  public static final int layout_buffer = 0x7f090411;

  public static final int layout_container = 0x7f090412;

  /**
   * layout_count_down, layout_cover and layout_error are consecutive, 0x7f090414 to 0x7f090416.
   * tv_count_down is 0x7f090b85.
   */
  public static final int layout_count_down = 0x7f090414;

  public static final int layout_cover = 0x7f090415;

  public static final int layout_error = 0x7f090416;

  /**
   * layout_icon through layout_player run from 0x7f090418 to 0x7f09041c. layout_title then jumps
   * to 0x7f090422.
   */
  public static final int layout_icon = 0x7f090418;

  public static final int layout_image = 0x7f090419;

  public static final int layout_name = 0x7f09041a;

  public static final int layout_nav = 0x7f09041b;

  public static final int layout_player = 0x7f09041c;

  public static final int layout_title = 0x7f090422;

  public static final int layout_top = 0x7f090423;

  public static final int layout_view_detail = 0x7f090425;

  public static final int layout_volume = 0x7f090426;

  public static final int layout_zoom = 0x7f090427;

  /**
   * left is 0x7f090428 and right is 0x7f0907da. tv_left and tv_right, like top_left_button_id and
   * top_right_button_id, hold yet other values.
   */
  public static final int left = 0x7f090428;

  /**
   * line1 is 0x7f090431 and line3 is 0x7f090433. The number between them belongs to no field in
   * this class, so the suffix does not give the offset.
   */
  public static final int line1 = 0x7f090431;

  public static final int line3 = 0x7f090433;

  /**
   * linearlayout_addcomment_container and linearlayout_article_container are adjacent (0x7f09043d,
   * 0x7f09043e). The later linearlayout fields are spread out up to 0x7f0904a5.
   */
  public static final int linearlayout_addcomment_container = 0x7f09043d;

  public static final int linearlayout_article_container = 0x7f09043e;

  public static final int linearlayout_container = 0x7f09044e;

  public static final int linearlayout_crime_pic_container = 0x7f090450;

  public static final int linearlayout_extra_item_container = 0x7f090457;

  public static final int linearlayout_item_container = 0x7f09046b;

  public static final int linearlayout_middle_container = 0x7f090474;

  public static final int linearlayout_sport_event_icon = 0x7f0904a0;

  public static final int linearlayout_sub_comment = 0x7f0904a5;

  public static final int listMode = 0x7f0904b7;

  public static final int list_item = 0x7f0904b8;

  /**
   * llSearch and llTitle are adjacent (0x7f0904b9, 0x7f0904ba) and sort before ll_back, because
   * upper-case letters are lower than '_'.
   */
  public static final int llSearch = 0x7f0904b9;

  public static final int llTitle = 0x7f0904ba;

  public static final int ll_back = 0x7f0904bc;

  /**
   * ll_phone2 (0x7f0904c1) and ll_phone_container (0x7f0904c2) are adjacent, because '2' (0x32)
   * sorts before '_'. tv_phone2 at 0x7f090ba1 is unrelated.
   */
  public static final int ll_phone2 = 0x7f0904c1;

  public static final int ll_phone_container = 0x7f0904c2;

  public static final int ll_profile = 0x7f0904c3;

  public static final int ll_scroll = 0x7f0904c5;

  public static final int ll_voice = 0x7f0904c7;

  /**
   * loading is 0x7f0904c8 and loading_layout is 0x7f0904ca. textview_loading_text is far away at
   * 0x7f090a21.
   */
  public static final int loading = 0x7f0904c8;

  public static final int loading_layout = 0x7f0904ca;

  public static final int loadurisimpledraweeview_crime_pic = 0x7f0904d4;

  public static final int loadurisimpledraweeview_product_cover = 0x7f0904e7;

  public static final int location = 0x7f0904f9;

  /**
   * masked at 0x7f090515 and the 32 md_ fields fill 0x7f090515 to 0x7f090535, so 33 fields hold 33
   * consecutive values.
   */
  public static final int masked = 0x7f090515;

  /**
   * The three md_buttonDefault fields are consecutive, 0x7f090516 to 0x7f090518, in the name order
   * Negative, Neutral, Positive.
   */
  public static final int md_buttonDefaultNegative = 0x7f090516;

  public static final int md_buttonDefaultNeutral = 0x7f090517;

  public static final int md_buttonDefaultPositive = 0x7f090518;

  /**
   * Each colour channel takes three consecutive values: the base, then Label, then Value. For
   * example, md_colorA is 0x7f090519, md_colorALabel is 0x7f09051a and md_colorAValue is
   * 0x7f09051b. The channels are ordered A, B, G, R by name, not R, G, B.
   * md_colorChooserCustomFrame (0x7f09051f) falls between B and G, so the channel bases are not
   * evenly spaced: A is 0x519, B 0x51c, G 0x520 and R 0x524.
   */
  public static final int md_colorA = 0x7f090519;

  public static final int md_colorALabel = 0x7f09051a;

  public static final int md_colorAValue = 0x7f09051b;

  public static final int md_colorB = 0x7f09051c;

  public static final int md_colorBLabel = 0x7f09051d;

  public static final int md_colorBValue = 0x7f09051e;

  public static final int md_colorChooserCustomFrame = 0x7f09051f;

  public static final int md_colorG = 0x7f090520;

  public static final int md_colorGLabel = 0x7f090521;

  public static final int md_colorGValue = 0x7f090522;

  /**
   * md_colorIndicator at 0x7f090523 sits between md_colorGValue and md_colorR. So R is G + 4, the
   * same gap as from B to G, while the gap from A to B is 3.
   */
  public static final int md_colorIndicator = 0x7f090523;

  public static final int md_colorR = 0x7f090524;

  public static final int md_colorRLabel = 0x7f090525;

  public static final int md_colorRValue = 0x7f090526;

  /**
   * md_content and the three md_content fields after it are consecutive, 0x7f090527 to 0x7f09052a.
   */
  public static final int md_content = 0x7f090527;

  public static final int md_contentListViewFrame = 0x7f090528;

  public static final int md_contentRecyclerView = 0x7f090529;

  public static final int md_contentScrollView = 0x7f09052a;

  public static final int md_control = 0x7f09052b;

  public static final int md_customViewFrame = 0x7f09052c;

  public static final int md_grid = 0x7f09052d;

  public static final int md_hexInput = 0x7f09052e;

  /**
   * md_icon and md_label are adjacent (0x7f09052f, 0x7f090530). icon and label without the prefix
   * hold unrelated values.
   */
  public static final int md_icon = 0x7f09052f;

  public static final int md_label = 0x7f090530;

  public static final int md_minMax = 0x7f090531;

  public static final int md_promptCheckbox = 0x7f090532;

  public static final int md_root = 0x7f090533;

  public static final int md_title = 0x7f090534;

  /**
   * md_titleFrame at 0x7f090535 ends the run that begins at masked, and media_actions follows at
   * 0x7f090539.
   */
  public static final int md_titleFrame = 0x7f090535;

  public static final int media_actions = 0x7f090539;

  /**
   * message is 0x7f090543. txt_msg (0x7f090bb6) and common_dialog_message_tv (0x7f090179) hold
   * other values.
   */
  public static final int message = 0x7f090543;

  public static final int middle = 0x7f09054b;

  /**
   * mini, minus_label, minutes, minutes_label, minutes_ones, minutes_space and minutes_tens are
   * seven consecutive values, 0x7f09054d to 0x7f090553.
   */
  public static final int mini = 0x7f09054d;

  public static final int minus_label = 0x7f09054e;

  /**
   * minutes is 0x7f09054f. As with hours, the label is base + 1 and the ones field is base + 2:
   * 0x7f090550 and 0x7f090551.
   */
  public static final int minutes = 0x7f09054f;

  public static final int minutes_label = 0x7f090550;

  /**
   * minutes_space sorts between minutes_ones and minutes_tens: 0x7f090551, 0x7f090552, 0x7f090553.
   * The tens field is ones + 2 here, as it is for hours, but the field between them differs.
   */
  public static final int minutes_ones = 0x7f090551;

  public static final int minutes_space = 0x7f090552;

  public static final int minutes_tens = 0x7f090553;

  /**
   * month, monthGroup and month_text_view are consecutive, 0x7f090559 to 0x7f09055b. weekGroup is
   * unrelated at 0x7f090c95.
   */
  public static final int month = 0x7f090559;

  public static final int monthGroup = 0x7f09055a;

  public static final int month_text_view = 0x7f09055b;

  public static final int mtrl_child_content_container = 0x7f09055e;

  public static final int mtrl_internal_children_alpha_tag = 0x7f09055f;

  public static final int multiply = 0x7f090561;

  public static final int navigation_header_container = 0x7f09056c;

  public static final int nestedscrollview_criem_feed = 0x7f09056e;

  public static final int net_error_btn_text = 0x7f09056f;

  /**
   * never is 0x7f090570, while always (0x7f090073) and forever (0x7f090268) hold unrelated values.
   */
  public static final int never = 0x7f090570;

  /**
   * no_data, no_video, none and normal are consecutive, 0x7f090572 to 0x7f090575.
   */
  public static final int no_data = 0x7f090572;

  public static final int no_video = 0x7f090573;

  public static final int none = 0x7f090574;

  public static final int normal = 0x7f090575;

  /**
   * notification_background through notification_title are eight consecutive values, 0x7f090577 to
   * 0x7f09057e.
   */
  public static final int notification_background = 0x7f090577;

  public static final int notification_bar_image = 0x7f090578;

  /**
   * notification_large_icon1 and icon2 are adjacent (0x7f090579, 0x7f09057a).
   */
  public static final int notification_large_icon1 = 0x7f090579;

  public static final int notification_large_icon2 = 0x7f09057a;

  public static final int notification_main_column = 0x7f09057b;

  public static final int notification_main_column_container = 0x7f09057c;

  public static final int notification_text = 0x7f09057d;

  public static final int notification_title = 0x7f09057e;

  /**
   * nowrap through off, 0x7f090580 to 0x7f090586, form a seven-value run. nowrap is not an offset
   * of wrap, which is 0x7f090c9c.
   */
  public static final int nowrap = 0x7f090580;

  public static final int number = 0x7f090581;

  public static final int number_picker = 0x7f090582;

  public static final int number_text = 0x7f090583;

  public static final int number_view_container = 0x7f090584;

  public static final int numbers_key = 0x7f090585;

  public static final int off = 0x7f090586;

  public static final int ok_cancel_buttons_layout = 0x7f09058a;

  public static final int on = 0x7f09058b;

  public static final int options = 0x7f09058d;

  /**
   * outline, oval and packed are consecutive, 0x7f090591 to 0x7f090593.
   */
  public static final int outline = 0x7f090591;

  public static final int oval = 0x7f090592;

  public static final int packed = 0x7f090593;

  /**
   * parallax, parent, parentPanel and parent_matrix are consecutive, 0x7f090599 to 0x7f09059c.
   * parentPanel comes before parent_matrix because 'P' sorts before '_'.
   */
  public static final int parallax = 0x7f090599;

  public static final int parent = 0x7f09059a;

  public static final int parentPanel = 0x7f09059b;

  public static final int parent_matrix = 0x7f09059c;

  public static final int pb = 0x7f0905a5;

  public static final int pdr_content = 0x7f0905a6;

  public static final int percent = 0x7f0905a7;

  /**
   * pin is 0x7f0905c4, 29 above percent.
   */
  public static final int pin = 0x7f0905c4;

  public static final int postEndCount = 0x7f0905d7;

  /**
   * progressBar, progressBar_text, progress_circular and progress_horizontal are consecutive,
   * 0x7f0905e7 to 0x7f0905ea. progressBar comes first because 'B' is lower than '_'.
   */
  public static final int progressBar = 0x7f0905e7;

  public static final int progressBar_text = 0x7f0905e8;

  public static final int progress_circular = 0x7f0905e9;

  public static final int progress_horizontal = 0x7f0905ea;

  public static final int progressing_layout = 0x7f0905ee;

  public static final int pullloadmorerecyclerview = 0x7f0905ef;

  /**
   * pullloadmorerecyclerview_feed_detail (0x7f0905f8) is nine above pullloadmorerecyclerview.
   */
  public static final int pullloadmorerecyclerview_feed_detail = 0x7f0905f8;

  /**
   * The fourteen push_ fields fill 0x7f090603 to 0x7f090610 with no gap.
   */
  public static final int push_big_bigtext_defaultView = 0x7f090603;

  public static final int push_big_bigview_defaultView = 0x7f090604;

  public static final int push_big_defaultView = 0x7f090605;

  public static final int push_big_notification = 0x7f090606;

  public static final int push_big_notification_content = 0x7f090607;

  public static final int push_big_notification_date = 0x7f090608;

  /**
   * push_big_notification_icon, push_big_notification_icon2 and push_big_notification_title are
   * consecutive, 0x7f090609 to 0x7f09060b.
   */
  public static final int push_big_notification_icon = 0x7f090609;

  public static final int push_big_notification_icon2 = 0x7f09060a;

  public static final int push_big_notification_title = 0x7f09060b;

  public static final int push_big_pic_default_Content = 0x7f09060c;

  public static final int push_big_text_notification_area = 0x7f09060d;

  public static final int push_pure_bigview_banner = 0x7f09060e;

  public static final int push_pure_bigview_expanded = 0x7f09060f;

  public static final int push_pure_close = 0x7f090610;

  /**
   * radio is 0x7f090614, and recommend_author_1 comes 278 higher at 0x7f09072a. No field in this
   * class holds any of the 277 values between them.
   */
  public static final int radio = 0x7f090614;

  /**
   * recommend_author_1 to _3 are consecutive, 0x7f09072a to 0x7f09072c. For this single-digit run
   * only, _1 + (n - 1) gives _n.
   */
  public static final int recommend_author_1 = 0x7f09072a;

  public static final int recommend_author_2 = 0x7f09072b;

  /**
   * recommend_author_3 at 0x7f09072c is followed by rect at 0x7f09072e, not by another author
   * field.
   */
  public static final int recommend_author_3 = 0x7f09072c;

  /**
   * rect and recycler are adjacent (0x7f09072e, 0x7f09072f). recycler_view is 19 above recycler.
   */
  public static final int rect = 0x7f09072e;

  public static final int recycler = 0x7f09072f;

  /**
   * recycler_view (0x7f090742) and recycler_view_container (0x7f090745) are three apart.
   * recyclerview_add_crim_pics is four above that, at 0x7f090749.
   */
  public static final int recycler_view = 0x7f090742;

  public static final int recycler_view_container = 0x7f090745;

  public static final int recyclerview_add_crim_pics = 0x7f090749;

  /**
   * The two relativelayou fields (0x7f09077a, 0x7f09077c) sort before the relativelayout fields,
   * because '_' (0x5f) is lower than 't' (0x74).
   */
  public static final int relativelayou_addcomment_container = 0x7f09077a;

  public static final int relativelayou_thump_container = 0x7f09077c;

  public static final int relativelayout_activity_fragment_container = 0x7f09077d;

  public static final int relativelayout_chose_reason = 0x7f09078a;

  public static final int relativelayout_content_container = 0x7f09078c;

  public static final int relativelayout_photo_bg = 0x7f0907a3;

  public static final int relativelayout_remove_pic = 0x7f0907a9;

  public static final int relativelayout_select_pic = 0x7f0907ae;

  public static final int relativelayout_top_scroll_container = 0x7f0907bc;

  /**
   * The two repeatMonthlyByNthDay fields are adjacent (0x7f0907d1, 0x7f0907d2). repeat_switch is
   * two above at 0x7f0907d4.
   */
  public static final int repeatMonthlyByNthDayOfMonth = 0x7f0907d1;

  public static final int repeatMonthlyByNthDayOfTheWeek = 0x7f0907d2;

  public static final int repeat_switch = 0x7f0907d4;

  /**
   * retry_button (0x7f0907d8) and btn_retry (0x7f090108) are separate values.
   */
  public static final int retry_button = 0x7f0907d8;

  /**
   * right and right_icon are adjacent (0x7f0907da, 0x7f0907db). right_side is two above at
   * 0x7f0907dd.
   */
  public static final int right = 0x7f0907da;

  public static final int right_icon = 0x7f0907db;

  public static final int right_side = 0x7f0907dd;

  public static final int ripple_creator_shape = 0x7f0907df;

  public static final int rl_country = 0x7f0907e1;

  public static final int rl_lv_item_bg = 0x7f0907e3;

  public static final int rl_rong_yun_chat = 0x7f0907e8;

  /**
   * The five rl_share_ fields are consecutive, 0x7f0907e9 to 0x7f0907ed, so rl_share_copy + 4
   * gives rl_share_wechat_moment. btn_share_cancel at 0x7f09010a lies outside this block.
   */
  public static final int rl_share_copy = 0x7f0907e9;

  public static final int rl_share_qzone = 0x7f0907ea;

  public static final int rl_share_sina_weibo = 0x7f0907eb;

  public static final int rl_share_wechat = 0x7f0907ec;

  public static final int rl_share_wechat_moment = 0x7f0907ed;

  /**
   * roundtextview_agree is 0x7f090808 and roundtextview_rejust is 0x7f09080f, seven apart.
   */
  public static final int roundtextview_agree = 0x7f090808;

  public static final int roundtextview_rejust = 0x7f09080f;

  /**
   * row, row_reverse, sLayout_content and the three save_ fields are six consecutive values,
   * 0x7f090812 to 0x7f090817.
   */
  public static final int row = 0x7f090812;

  public static final int row_reverse = 0x7f090813;

  /**
   * sLayout_content comes before save_image_matrix because 'L' (0x4c) is lower than 'a'.
   * lLayout_content at 0x7f090407 is an unrelated value.
   */
  public static final int sLayout_content = 0x7f090814;

  public static final int save_image_matrix = 0x7f090815;

  public static final int save_non_transition_alpha = 0x7f090816;

  public static final int save_scale_type = 0x7f090817;

  public static final int screen = 0x7f09081e;

  /**
   * scrollIndicatorDown, scrollIndicatorUp and scrollView are consecutive, 0x7f090820 to
   * 0x7f090822, with Down before Up by name.
   */
  public static final int scrollIndicatorDown = 0x7f090820;

  public static final int scrollIndicatorUp = 0x7f090821;

  public static final int scrollView = 0x7f090822;

  /**
   * scrollable and scrolling_header are adjacent (0x7f090824, 0x7f090825), two above scrollView.
   */
  public static final int scrollable = 0x7f090824;

  public static final int scrolling_header = 0x7f090825;

  public static final int sdv_icon = 0x7f090829;

  public static final int sdv_icon_down = 0x7f09082a;

  /**
   * searchBox sorts before the search_ fields, because 'B' is lower than '_'. search_badge follows
   * at 0x7f09082d.
   */
  public static final int searchBox = 0x7f09082c;

  public static final int search_badge = 0x7f09082d;

  public static final int search_bar = 0x7f09082e;

  /**
   * search_button and search_close_btn are adjacent (0x7f090830, 0x7f090831). The search_ fields
   * after them are spaced irregularly, up to search_voice_btn at 0x7f090843.
   */
  public static final int search_button = 0x7f090830;

  public static final int search_close_btn = 0x7f090831;

  public static final int search_edit_frame = 0x7f090834;

  public static final int search_go_btn = 0x7f090835;

  public static final int search_mag_icon = 0x7f090837;

  public static final int search_plate = 0x7f09083a;

  public static final int search_src_text = 0x7f09083e;

  public static final int search_voice_btn = 0x7f090843;

  /**
   * second (0x7f090846), seconds_label, seconds_ones, seconds_tens and see_more_container run
   * without a gap up to 0x7f09084a.
   */
  public static final int second = 0x7f090846;

  /**
   * seconds_label is second + 1, the same step as from hours to hours_label and from minutes to
   * minutes_label.
   */
  public static final int seconds_label = 0x7f090847;

  /**
   * seconds_ones and seconds_tens are adjacent (0x7f090848, 0x7f090849). This is unlike the hour
   * and minute pairs, so the three pairs cannot share one offset rule.
   */
  public static final int seconds_ones = 0x7f090848;

  public static final int seconds_tens = 0x7f090849;

  public static final int see_more_container = 0x7f09084a;

  public static final int select_dialog_listview = 0x7f09084d;

  public static final int selected = 0x7f090850;

  /**
   * separator (0x7f090853) differs from top_separator, bottom_separator and view_separator, each
   * of which holds its own value.
   */
  public static final int separator = 0x7f090853;

  public static final int shadowPath = 0x7f090862;

  public static final int shadowShape = 0x7f090863;

  /**
   * shortcut, showCustom, showHome and showTitle are consecutive, 0x7f090876 to 0x7f090879.
   * showHome is unrelated to home (0x7f0902b4).
   */
  public static final int shortcut = 0x7f090876;

  public static final int showCustom = 0x7f090877;

  public static final int showHome = 0x7f090878;

  public static final int showTitle = 0x7f090879;

  public static final int simpledraweeview_advert = 0x7f09087f;

  /**
   * simpledraweeview_comment_pic, simpledraweeview_comment_user and simpledraweeview_feed_pic run
   * from 0x7f090889 to 0x7f09088b. The other two simpledraweeview fields stand apart.
   */
  public static final int simpledraweeview_comment_pic = 0x7f090889;

  public static final int simpledraweeview_comment_user = 0x7f09088a;

  public static final int simpledraweeview_feed_pic = 0x7f09088b;

  public static final int simpledraweeview_small_pic = 0x7f09089d;

  /**
   * skip_splash_ad_btn and smallLabel are adjacent (0x7f0908b2, 0x7f0908b3). tv_skip is
   * 0x7f090bab.
   */
  public static final int skip_splash_ad_btn = 0x7f0908b2;

  public static final int smallLabel = 0x7f0908b3;

  public static final int smssdk_authorize_dialog_accept_tv = 0x7f0908b5;

  public static final int smssdk_authorize_dialog_logo_iv = 0x7f0908b6;

  public static final int smssdk_authorize_dialog_msg = 0x7f0908b7;

  public static final int smssdk_authorize_dialog_reject_tv = 0x7f0908b8;

  public static final int smssdk_authorize_dialog_title_tv = 0x7f0908b9;

  /**
   * snackbar_action and snackbar_text (0x7f0908ba, 0x7f0908bb) directly follow the five fields at
   * 0x7f0908b5 to 0x7f0908b9, giving seven consecutive values.
   */
  public static final int snackbar_action = 0x7f0908ba;

  public static final int snackbar_text = 0x7f0908bb;

  /**
   * space_around, space_between and spacer are consecutive, 0x7f0908c2 to 0x7f0908c4.
   */
  public static final int space_around = 0x7f0908c2;

  public static final int space_between = 0x7f0908c3;

  public static final int spacer = 0x7f0908c4;

  /**
   * special_effects_controller_view_tag, spinner_item and split_action_bar are consecutive,
   * 0x7f0908c7 to 0x7f0908c9. action_bar is 0x7f09003e.
   */
  public static final int special_effects_controller_view_tag = 0x7f0908c7;

  public static final int spinner_item = 0x7f0908c8;

  public static final int split_action_bar = 0x7f0908c9;

  public static final int spread = 0x7f0908cd;

  public static final int spread_inside = 0x7f0908ce;

  /**
   * The three src_ fields are consecutive, 0x7f0908d1 to 0x7f0908d3, in the name order atop, in,
   * over.
   */
  public static final int src_atop = 0x7f0908d1;

  public static final int src_in = 0x7f0908d2;

  public static final int src_over = 0x7f0908d3;

  /**
   * start is 0x7f0908df, twelve above src_over. iv_start is a separate value.
   */
  public static final int start = 0x7f0908df;

  public static final int status_bar_latest_event_content = 0x7f0908e3;

  public static final int stretch = 0x7f0908e6;

  public static final int submenuarrow = 0x7f0908e8;

  public static final int submit_area = 0x7f0908ea;

  /**
   * surfaceView and swipeRefreshLayout are adjacent (0x7f0908ee, 0x7f0908ef). tabMode is 37 higher
   * at 0x7f090914.
   */
  public static final int surfaceView = 0x7f0908ee;

  public static final int swipeRefreshLayout = 0x7f0908ef;

  public static final int tabMode = 0x7f090914;

  /**
   * tag is 0x7f090917. The tag_ fields after it occupy 0x7f090918 to 0x7f09092d with gaps, and
   * tagcoverview_pic_tag follows at 0x7f09092e.
   */
  public static final int tag = 0x7f090917;

  /**
   * The four tag_accessibility fields are consecutive, 0x7f090918 to 0x7f09091b.
   */
  public static final int tag_accessibility_actions = 0x7f090918;

  /**
   * tag_accessibility_clickable_spans is 0x7f090919 and accessibility_action_clickable_span is
   * 0x7f090015. The similar names hold unrelated values.
   */
  public static final int tag_accessibility_clickable_spans = 0x7f090919;

  public static final int tag_accessibility_heading = 0x7f09091a;

  public static final int tag_accessibility_pane_title = 0x7f09091b;

  /**
   * tag_on_apply_window_listener through tag_state_description run from 0x7f090923 to 0x7f090927,
   * five values.
   */
  public static final int tag_on_apply_window_listener = 0x7f090923;

  public static final int tag_on_receive_content_listener = 0x7f090924;

  public static final int tag_on_receive_content_mime_types = 0x7f090925;

  public static final int tag_screen_reader_focusable = 0x7f090926;

  public static final int tag_state_description = 0x7f090927;

  /**
   * tag_transition_group through tagcoverview_pic_tag run from 0x7f09092a to 0x7f09092e. The
   * transition_ fields from 0x7f090b53 onward are separate values.
   */
  public static final int tag_transition_group = 0x7f09092a;

  public static final int tag_unhandled_key_event_manager = 0x7f09092b;

  public static final int tag_unhandled_key_listeners = 0x7f09092c;

  public static final int tag_window_insets_animation_callback = 0x7f09092d;

  public static final int tagcoverview_pic_tag = 0x7f09092e;

  /**
   * text is 0x7f090931. No field here holds 0x7f09092f or 0x7f090930.
   */
  public static final int text = 0x7f090931;

  /**
   * text2 directly follows text (0x7f090931, 0x7f090932).
   */
  public static final int text2 = 0x7f090932;

  /**
   * textSpacerNoButtons and textSpacerNoTitle are adjacent (0x7f090934, 0x7f090935). They come
   * after text2 because '2' sorts before 'S'.
   */
  public static final int textSpacerNoButtons = 0x7f090934;

  public static final int textSpacerNoTitle = 0x7f090935;

  public static final int text_add_pic = 0x7f090938;

  /**
   * text_input_password_toggle is 0x7f090945, and the three textinput_ fields follow 18 higher, at
   * 0x7f090957 to 0x7f090959.
   */
  public static final int text_input_password_toggle = 0x7f090945;

  public static final int textinput_counter = 0x7f090957;

  public static final int textinput_error = 0x7f090958;

  public static final int textinput_helper_text = 0x7f090959;

  /**
   * textview_comfirm (0x7f0909af) directly precedes textview_comment (0x7f0909b0).
   */
  public static final int textview_comfirm = 0x7f0909af;

  public static final int textview_comment = 0x7f0909b0;

  /**
   * textview_comment_1 to _3 (0x7f0909b1 to 0x7f0909b3) follow textview_comment (0x7f0909b0)
   * directly. textview_comment_count comes next at 0x7f0909b4, so the run ends there.
   */
  public static final int textview_comment_1 = 0x7f0909b1;

  public static final int textview_comment_2 = 0x7f0909b2;

  public static final int textview_comment_3 = 0x7f0909b3;

  /**
   * textview_comment_count is 0x7f0909b4, and textview_comment_title jumps to 0x7f0909b7.
   */
  public static final int textview_comment_count = 0x7f0909b4;

  public static final int textview_comment_title = 0x7f0909b7;

  /**
   * No two textview_ fields after textview_comment_count hold adjacent values. For example,
   * textview_feed_content is 0x7f0909df and textview_feed_time is 0x7f0909e4.
   */
  public static final int textview_crime_reason = 0x7f0909c4;

  public static final int textview_feed_content = 0x7f0909df;

  public static final int textview_feed_time = 0x7f0909e4;

  public static final int textview_gif_icon = 0x7f090a07;

  public static final int textview_goto_see_agreement = 0x7f090a10;

  /**
   * textview_item_name (0x7f090a18) and tv_name (0x7f090b9c) are separate values.
   */
  public static final int textview_item_name = 0x7f090a18;

  public static final int textview_like_count = 0x7f090a1c;

  public static final int textview_loading_text = 0x7f090a21;

  public static final int textview_max_pic_tips = 0x7f090a29;

  public static final int textview_page_number = 0x7f090a41;

  public static final int textview_picker_finish = 0x7f090a4e;

  public static final int textview_pre_statement = 0x7f090a5d;

  public static final int textview_product_code_num = 0x7f090a67;

  public static final int textview_product_name = 0x7f090a6e;

  public static final int textview_read_more_comment = 0x7f090a7d;

  public static final int textview_see_more = 0x7f090a97;

  public static final int textview_sport_event_icon = 0x7f090aac;

  /**
   * textview_submit (0x7f090ab9) is another submit-named value, besides btn_submit,
   * bt_submit_profile and submit_area.
   */
  public static final int textview_submit = 0x7f090ab9;

  public static final int textview_toview_feed = 0x7f090ada;

  public static final int textview_user_car = 0x7f090af5;

  public static final int textview_user_name = 0x7f090b03;

  /**
   * textview_view_more at 0x7f090b17 is the highest textview_ value, and third follows at
   * 0x7f090b24.
   */
  public static final int textview_view_more = 0x7f090b17;

  public static final int third = 0x7f090b24;

  public static final int thumbupview_detail_comment = 0x7f090b27;

  /**
   * time, time_display and time_display_background hold 0x7f090b2b, 0x7f090b2d and 0x7f090b2e. No
   * field here holds 0x7f090b2c.
   */
  public static final int time = 0x7f090b2b;

  public static final int time_display = 0x7f090b2d;

  public static final int time_display_background = 0x7f090b2e;

  /**
   * time_offset through titleDividerNoCustom cover 0x7f090b30 to 0x7f090b3b, and 0x7f090b35 is the
   * one value in that range that no field holds.
   */
  public static final int time_offset = 0x7f090b30;

  /**
   * time_picker (0x7f090b31), time_picker_dialog, time_picker_error_holder and time_picker_header
   * run to 0x7f090b34. date_picker at 0x7f0901a3 is unrelated.
   */
  public static final int time_picker = 0x7f090b31;

  public static final int time_picker_dialog = 0x7f090b32;

  public static final int time_picker_error_holder = 0x7f090b33;

  public static final int time_picker_header = 0x7f090b34;

  /**
   * time_zone (0x7f090b36) and timezonelist (0x7f090b39) are three apart, with
   * timepicker_in_date_dialog and timer_time_text between them.
   */
  public static final int time_zone = 0x7f090b36;

  public static final int timepicker_in_date_dialog = 0x7f090b37;

  public static final int timer_time_text = 0x7f090b38;

  public static final int timezonelist = 0x7f090b39;

  public static final int title = 0x7f090b3a;

  public static final int titleDividerNoCustom = 0x7f090b3b;

  /**
   * title_template (0x7f090b3d) comes after titleDividerNoCustom because 'D' is lower than '_'.
   */
  public static final int title_template = 0x7f090b3d;

  public static final int toolbar = 0x7f090b40;

  /**
   * top, topPanel and top_bar are consecutive, 0x7f090b45 to 0x7f090b47. top_bar_more is three
   * above top_bar.
   */
  public static final int top = 0x7f090b45;

  public static final int topPanel = 0x7f090b46;

  public static final int top_bar = 0x7f090b47;

  public static final int top_bar_more = 0x7f090b4a;

  /**
   * top_left_button_id and top_right_button_id are adjacent (0x7f090b4d, 0x7f090b4e).
   */
  public static final int top_left_button_id = 0x7f090b4d;

  public static final int top_right_button_id = 0x7f090b4e;

  public static final int top_separator = 0x7f090b50;

  public static final int touch_outside = 0x7f090b52;

  /**
   * The five transition_ fields are consecutive, 0x7f090b53 to 0x7f090b57.
   */
  public static final int transition_current_scene = 0x7f090b53;

  public static final int transition_layout_save = 0x7f090b54;

  public static final int transition_position = 0x7f090b55;

  public static final int transition_scene_layoutid_cache = 0x7f090b56;

  public static final int transition_transform = 0x7f090b57;

  public static final int tv_avatar = 0x7f090b7d;

  /**
   * tv_contact, tv_contact_name and tv_contact_phones run from 0x7f090b80 to 0x7f090b82.
   * iv_contact (0x7f0903e5) is unrelated.
   */
  public static final int tv_contact = 0x7f090b80;

  public static final int tv_contact_name = 0x7f090b81;

  public static final int tv_contact_phones = 0x7f090b82;

  /**
   * tv_copy through tv_dialog_title are eight consecutive values, 0x7f090b84 to 0x7f090b8b.
   */
  public static final int tv_copy = 0x7f090b84;

  public static final int tv_count_down = 0x7f090b85;

  public static final int tv_country = 0x7f090b86;

  public static final int tv_country_num = 0x7f090b87;

  public static final int tv_custom_alias = 0x7f090b88;

  public static final int tv_dialog_hint = 0x7f090b89;

  public static final int tv_dialog_share = 0x7f090b8a;

  public static final int tv_dialog_title = 0x7f090b8b;

  public static final int tv_error_info_text = 0x7f090b8f;

  public static final int tv_identify_notify = 0x7f090b91;

  public static final int tv_invite_hint = 0x7f090b93;

  public static final int tv_jump = 0x7f090b95;

  /**
   * tv_left (0x7f090b96) and tv_right (0x7f090ba7) are seventeen apart.
   */
  public static final int tv_left = 0x7f090b96;

  /**
   * tv_name and tv_nickname are adjacent (0x7f090b9c, 0x7f090b9d). et_nickname is 0x7f09020c.
   */
  public static final int tv_name = 0x7f090b9c;

  public static final int tv_nickname = 0x7f090b9d;

  /**
   * tv_phone, tv_phone2 and the two tv_profile fields are consecutive, 0x7f090ba0 to 0x7f090ba3.
   */
  public static final int tv_phone = 0x7f090ba0;

  public static final int tv_phone2 = 0x7f090ba1;

  public static final int tv_profile_phone = 0x7f090ba2;

  public static final int tv_profile_rebind = 0x7f090ba3;

  public static final int tv_resend = 0x7f090ba6;

  public static final int tv_right = 0x7f090ba7;

  public static final int tv_select_all = 0x7f090ba8;

  /**
   * tv_skip, tv_temp1, tv_tip and tv_title are consecutive, 0x7f090bab to 0x7f090bae.
   */
  public static final int tv_skip = 0x7f090bab;

  public static final int tv_temp1 = 0x7f090bac;

  public static final int tv_tip = 0x7f090bad;

  public static final int tv_title = 0x7f090bae;

  public static final int tv_unreceive_identify = 0x7f090bb1;

  /**
   * tv_voice and the three txt_ fields run from 0x7f090bb4 to 0x7f090bb7.
   */
  public static final int tv_voice = 0x7f090bb4;

  public static final int txt_cancel = 0x7f090bb5;

  public static final int txt_msg = 0x7f090bb6;

  /**
   * txt_title is 0x7f090bb7. No field here holds any of the seven values from 0x7f090bb8 to
   * 0x7f090bbe.
   */
  public static final int txt_title = 0x7f090bb7;

  public static final int unchecked = 0x7f090bbf;

  /**
   * uniform and unlabeled are adjacent (0x7f090bc1, 0x7f090bc2).
   */
  public static final int uniform = 0x7f090bc1;

  public static final int unlabeled = 0x7f090bc2;

  public static final int up = 0x7f090bc4;

  public static final int upush_notification1 = 0x7f090bce;

  public static final int upush_notification2 = 0x7f090bcf;

  public static final int upush_notification_banner = 0x7f090bd0;

  /**
   * useLogo at 0x7f090bd1 ends a four-value run that starts at 0x7f090bce.
   */
  public static final int useLogo = 0x7f090bd1;

  /**
   * usernam_container holds 0x7f090bf2, 33 above useLogo.
   */
  public static final int usernam_container = 0x7f090bf2;

  /**
   * The four utv fields are consecutive, 0x7f090c13 to 0x7f090c16, in the name order Bottom, Left,
   * Right, Top. value and vertical follow at 0x7f090c17 and 0x7f090c18.
   */
  public static final int utvBottomIconView = 0x7f090c13;

  public static final int utvLeftIconView = 0x7f090c14;

  public static final int utvRightIconView = 0x7f090c15;

  public static final int utvTopIconView = 0x7f090c16;

  public static final int value = 0x7f090c17;

  public static final int vertical = 0x7f090c18;

  /**
   * viewPager sorts before the view_ fields, because 'P' is lower than '_'. It sits at 0x7f090c42.
   */
  public static final int viewPager = 0x7f090c42;

  public static final int view_addcomment_container_separator = 0x7f090c45;

  public static final int view_distach = 0x7f090c4b;

  public static final int view_divide = 0x7f090c4c;

  public static final int view_foot = 0x7f090c4f;

  public static final int view_offset_helper = 0x7f090c54;

  public static final int view_separator = 0x7f090c59;

  /**
   * view_status_do and view_status_undo are adjacent (0x7f090c5c, 0x7f090c5d).
   */
  public static final int view_status_do = 0x7f090c5c;

  public static final int view_status_undo = 0x7f090c5d;

  /**
   * The three view_tree fields are consecutive, 0x7f090c60 to 0x7f090c62.
   */
  public static final int view_tree_lifecycle_owner = 0x7f090c60;

  public static final int view_tree_saved_state_registry_owner = 0x7f090c61;

  public static final int view_tree_view_model_store_owner = 0x7f090c62;

  /**
   * visible and visible_removing_fragment_view_tag are adjacent (0x7f090c7b, 0x7f090c7c).
   */
  public static final int visible = 0x7f090c7b;

  public static final int visible_removing_fragment_view_tag = 0x7f090c7c;

  public static final int vw_divider2 = 0x7f090c86;

  /**
   * web_container through weekGroup2 are twelve consecutive values, 0x7f090c8b to 0x7f090c96.
   */
  public static final int web_container = 0x7f090c8b;

  /**
   * web_view_simple at 0x7f090c8c is followed by its six suffixed forms, at 0x7f090c8d to
   * 0x7f090c92.
   */
  public static final int web_view_simple = 0x7f090c8c;

  public static final int web_view_simple_progress_bar = 0x7f090c8d;

  public static final int web_view_simple_top_bar = 0x7f090c8e;

  public static final int web_view_simple_top_bar_back = 0x7f090c8f;

  public static final int web_view_simple_top_bar_close_all = 0x7f090c90;

  public static final int web_view_simple_top_bar_refresh = 0x7f090c91;

  public static final int web_view_simple_top_bar_title = 0x7f090c92;

  /**
   * webview and webviewprogressbar are adjacent (0x7f090c93, 0x7f090c94).
   * web_view_simple_progress_bar is a separate value at 0x7f090c8d.
   */
  public static final int webview = 0x7f090c93;

  public static final int webviewprogressbar = 0x7f090c94;

  public static final int weekGroup = 0x7f090c95;

  /**
   * weekGroup2 directly follows weekGroup (0x7f090c95, 0x7f090c96).
   */
  public static final int weekGroup2 = 0x7f090c96;

  /**
   * withText, wrap, wrap_content and wrap_reverse are consecutive, 0x7f090c9b to 0x7f090c9e.
   */
  public static final int withText = 0x7f090c9b;

  public static final int wrap = 0x7f090c9c;

  public static final int wrap_content = 0x7f090c9d;

  /**
   * wrap_reverse is wrap + 2 because wrap_content sorts between them. row_reverse and
   * column_reverse, by contrast, are base + 1.
   */
  public static final int wrap_reverse = 0x7f090c9e;

  /**
   * year_label is 0x7f090ca4. No field here holds any of the values from 0x7f090ca5 to 0x7f090ca8,
   * and z_depth0 follows at 0x7f090ca9.
   */
  public static final int year_label = 0x7f090ca4;

  /**
   * z_depth0 through z_depth5 are six consecutive values, 0x7f090ca9 to 0x7f090cae, and their
   * order matches the digit. So z_depth0 + n gives z_depth n for n from 0 to 5, for example 0xca9
   * + 5 = 0xcae. This holds only because single digits sort the same as numbers would.
   */
  public static final int z_depth0 = 0x7f090ca9;

  /**
   * z_depth1 is 0x7f090caa, which is z_depth0 + 1.
   */
  public static final int z_depth1 = 0x7f090caa;

  public static final int z_depth2 = 0x7f090cab;

  /**
   * z_depth3 is 0x7f090cac, which is 0xca9 + 3.
   */
  public static final int z_depth3 = 0x7f090cac;

  public static final int z_depth4 = 0x7f090cad;

  /**
   * This is the highest value in the class, so every field lies in 0x7f090000..0x7f090cae.
   */
  public static final int z_depth5 = 0x7f090cae;

  /**
   * This is the only constructor and it is private, so no code outside the class can create an
   * instance. Combined with final on the class, no subclass can add one either. Every member is
   * static, so nothing needs an instance.
   */
  private R$id() {
  }
}
