/*
 * Maps string-resource names to the int IDs that Android's resource APIs, such as
 * Context.getString and Resources.getString, take in order to fetch text at run time. A caller
 * passes a field such as R$string.cancel, and the platform looks that number up in the app's
 * compiled resource table, so each value here must match that table exactly. The class holds no
 * state and runs no code: its 531 fields are compile-time constants, declared in ascending name
 * order, and their values rise strictly in that same order. The abc_, md_, smssdk_ and ssdk_oks_
 * prefixes each occupy one run of consecutive values.
 */
package com.lorrero.itemvideo;

/**
 * Being final with a private constructor, the class can be neither instantiated nor extended, and
 * it serves only as a namespace for static constants. Each field is a static final int with a
 * constant initializer, so Java copies its value into every class that reads it when that class is
 * compiled. Changing a value here therefore has no effect on callers that are already compiled
 * until they are rebuilt, while renaming or removing a field breaks those callers at compile time.
 */
public final class R$string {
  /**
   * This is the lowest value in the class, 0x7f130000. Every field shares the upper 16 bits 0x7f13
   * and differs only in the low 16 bits, which run from 0x0000 here to 0x07f4 at yearly_plain.
   * Because the top byte is 0x7f, each value is positive as a signed 32-bit int and is never zero,
   * so code that treats 0 as meaning no resource cannot mistake any field here for it.
   */
  public static final int abc_action_bar_home_description = 0x7f130000;

  public static final int abc_action_bar_up_description = 0x7f130001;

  public static final int abc_action_menu_overflow_description = 0x7f130002;

  public static final int abc_action_mode_done = 0x7f130003;

  public static final int abc_activity_chooser_view_see_all = 0x7f130004;

  public static final int abc_activitychooserview_choose_application = 0x7f130005;

  public static final int abc_capital_off = 0x7f130006;

  public static final int abc_capital_on = 0x7f130007;

  public static final int abc_menu_alt_shortcut_label = 0x7f130008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f130009;

  public static final int abc_menu_delete_shortcut_label = 0x7f13000a;

  /**
   * The abc_ fields run without a break from 0x7f130000 to 0x7f13001a, which is 0x1a + 1 = 27
   * fields. Each field's position in the run gives its low bits. For example,
   * abc_menu_ctrl_shortcut_label is the tenth abc_ entry, counting home, up, overflow, done,
   * see_all, choose_application, off, on, alt and then ctrl, and it holds 0x0009.
   */
  public static final int abc_menu_enter_shortcut_label = 0x7f13000b;

  public static final int abc_menu_function_shortcut_label = 0x7f13000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f13000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f13000e;

  public static final int abc_menu_space_shortcut_label = 0x7f13000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f130010;

  public static final int abc_prepend_shortcut_label = 0x7f130011;

  public static final int abc_search_hint = 0x7f130012;

  public static final int abc_searchview_description_clear = 0x7f130013;

  public static final int abc_searchview_description_query = 0x7f130014;

  public static final int abc_searchview_description_search = 0x7f130015;

  public static final int abc_searchview_description_submit = 0x7f130016;

  public static final int abc_searchview_description_voice = 0x7f130017;

  public static final int abc_shareactionprovider_share_with = 0x7f130018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f130019;

  public static final int abc_toolbar_collapse_description = 0x7f13001a;

  /**
   * From here on the values are no longer consecutive. abc_toolbar_collapse_description holds
   * 0x7f13001a, and account_bookmark jumps to 0x7f13001e, a step of 4. Steps like this recur
   * throughout the class, so no field's value can be found by adding one to its neighbour's;
   * always refer to a field by name rather than computing an ID.
   */
  public static final int account_bookmark = 0x7f13001e;

  public static final int acessibility_recurrence_choose_end_date_description = 0x7f130024;

  public static final int add_answer_tips = 0x7f130025;

  public static final int add_comment_fail = 0x7f130029;

  public static final int add_comment_success = 0x7f13002a;

  public static final int add_comment_text = 0x7f13002b;

  public static final int add_comment_tips = 0x7f13002c;

  public static final int add_fail = 0x7f13002d;

  public static final int add_like_text = 0x7f130033;

  public static final int add_pic_text = 0x7f130037;

  public static final int add_suc = 0x7f130038;

  public static final int advert_text = 0x7f13003c;

  public static final int agree_text = 0x7f13003d;

  public static final int ampm_circle_radius_multiplier = 0x7f130048;

  /**
   * app_name sits at 0x7f130049, between ampm_circle_radius_multiplier at 0x48 and
   * appbar_scrolling_view_behavior at 0x4a. The underscore in app_name sorts before the b in
   * appbar, so app_name comes first both in the source and in numeric order. This shows that name
   * order and value order agree even where names share a prefix.
   */
  public static final int app_name = 0x7f130049;

  public static final int appbar_scrolling_view_behavior = 0x7f13004a;

  public static final int baidumap = 0x7f130062;

  public static final int bind_phone_number = 0x7f130065;

  public static final int bottom_sheet_behavior = 0x7f130068;

  public static final int button_add = 0x7f13006b;

  public static final int button_edit = 0x7f13006c;

  public static final int button_remove = 0x7f13006d;

  public static final int can_not_comment_myself = 0x7f13006f;

  public static final int can_not_play = 0x7f130071;

  public static final int cancel = 0x7f130072;

  public static final int car_fir_home_name = 0x7f130078;

  public static final int car_price = 0x7f130083;

  public static final int car_series_title = 0x7f13008b;

  public static final int car_sold_time = 0x7f13008c;

  public static final int change_phone_number = 0x7f13009c;

  public static final int character_counter_content_description = 0x7f1300a5;

  public static final int character_counter_pattern = 0x7f1300a6;

  public static final int chose_resolution_tips = 0x7f1300ab;

  public static final int circle_radius_multiplier = 0x7f1300af;

  /**
   * Like endByDate, this name mixes upper and lower case. Java identifiers are case-sensitive, so
   * a caller must match the capitals exactly. Because the name extends circle_radius_multiplier,
   * it sorts directly after that field and takes the next value: 0x7f1300b0 follows 0x7f1300af.
   */
  public static final int circle_radius_multiplier_24HourMode = 0x7f1300b0;

  public static final int clear_search_history = 0x7f1300b1;

  public static final int click_chose_reason = 0x7f1300b4;

  public static final int click_to_add_text = 0x7f1300b9;

  public static final int collapse_text = 0x7f1300bd;

  public static final int comment_select_pic = 0x7f1300c5;

  public static final int compettion_event_desc_text = 0x7f1300c9;

  public static final int compettion_event_text = 0x7f1300ca;

  public static final int copy = 0x7f1300cf;

  public static final int copy_comment_text = 0x7f1300d0;

  public static final int create_snap_shoot = 0x7f1300d5;

  public static final int crime_hint = 0x7f1300d8;

  public static final int crime_pic_title = 0x7f1300d9;

  public static final int crime_reason = 0x7f1300da;

  public static final int crime_title = 0x7f1300db;

  public static final int day_ago = 0x7f1300df;

  public static final int day_c = 0x7f1300e0;

  public static final int day_of_week_label_typeface = 0x7f1300e1;

  public static final int day_picker_description = 0x7f1300e2;

  public static final int delete_comment_fail = 0x7f1300e4;

  public static final int delete_comment_success = 0x7f1300e5;

  public static final int delete_fail = 0x7f1300e6;

  /**
   * delete_sucess and save_success are two unrelated fields, at 0x7f1300ea and 0x7f13052b. Each
   * must be referenced with exactly the spelling declared here, because no field named
   * delete_success exists in this class to fall back on.
   */
  public static final int delete_sucess = 0x7f1300ea;

  public static final int delete_text = 0x7f1300eb;

  public static final int deleted_key = 0x7f1300ed;

  public static final int deleting = 0x7f1300ee;

  public static final int destination_dir_not_exist = 0x7f1300ef;

  public static final int device_net_not_work = 0x7f1300f0;

  public static final int device_wifi_unconnected = 0x7f1300f1;

  public static final int dialog_go_on = 0x7f1300f2;

  public static final int dissolve_tibe = 0x7f1300f6;

  public static final int done_label = 0x7f1300fa;

  public static final int edit_text = 0x7f130102;

  public static final int endByDate = 0x7f130105;

  public static final int every_weekday = 0x7f130107;

  public static final int exit_tibe = 0x7f130108;

  public static final int expand_text = 0x7f130109;

  public static final int expiration_picker_seperator = 0x7f13010a;

  public static final int fab_transformation_scrim_behavior = 0x7f13010b;

  public static final int fab_transformation_sheet_behavior = 0x7f13010c;

  public static final int feed_article_garage_user = 0x7f130110;

  public static final int feed_back_fail_try_again = 0x7f130112;

  public static final int feed_name = 0x7f130119;

  public static final int feed_not_support_tips = 0x7f13011a;

  public static final int female_text = 0x7f130122;

  public static final int filename_null = 0x7f130124;

  public static final int finish_text = 0x7f130141;

  public static final int focus_user = 0x7f130144;

  public static final int gaodemap = 0x7f130152;

  public static final int garage_tuning_list = 0x7f130162;

  public static final int gathering_event_desc_text = 0x7f130166;

  public static final int gathering_event_text = 0x7f130167;

  public static final int giraffe_player_url_empty = 0x7f13016a;

  public static final int give_up_text = 0x7f13016d;

  public static final int google_map = 0x7f13016e;

  public static final int goto_fill_location = 0x7f130179;

  public static final int handel_fail_please_try_again = 0x7f13017d;

  public static final int has_not_verified_car = 0x7f130182;

  public static final int have_saved2album = 0x7f130183;

  public static final int header_float_behavior = 0x7f130184;

  public static final int header_scrolling_behavior = 0x7f130185;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f130187;

  public static final int hint_time_zone_search = 0x7f130188;

  public static final int history_subtitile = 0x7f13018a;

  /**
   * hms_picker_hours_label, hms_picker_minutes_label and hms_picker_seconds_label hold the
   * consecutive values 0x7f130191 to 0x7f130193. They are separate resources from hours_label
   * (0x7f1301a1), minutes_label (0x7f130210) and seconds_label (0x7f130537). Even where the names
   * overlap, swapping one field of a pair for the other makes the call refer to a different entry
   * in the resource table.
   */
  public static final int hms_picker_hours_label = 0x7f130191;

  public static final int hms_picker_minutes_label = 0x7f130192;

  public static final int hms_picker_seconds_label = 0x7f130193;

  public static final int hot_subtitile = 0x7f13019d;

  public static final int hotest_comment = 0x7f13019e;

  public static final int hour_ago = 0x7f13019f;

  public static final int hour_picker_description = 0x7f1301a0;

  public static final int hours_label = 0x7f1301a1;

  public static final int hours_label_description = 0x7f1301a2;

  public static final int huxiang_focus = 0x7f1301a3;

  public static final int i_know = 0x7f1301a4;

  public static final int ijkplayer_dummy = 0x7f1301a5;

  public static final int in_black_house_tips = 0x7f1301a6;

  public static final int in_black_list = 0x7f1301a7;

  public static final int intput_answer_tips = 0x7f1301b0;

  public static final int intput_comment_tips = 0x7f1301b1;

  public static final int is_call_phone = 0x7f1301b4;

  public static final int is_focued_user = 0x7f1301b6;

  public static final int item_is_selected = 0x7f1301bb;

  public static final int just_time = 0x7f1301be;

  public static final int lastest_comment = 0x7f1301c1;

  public static final int leader_remove_member_content = 0x7f1301c3;

  /**
   * The eight fields from list_footer_end through load_photo_fail run without a gap from
   * 0x7f1301cc to 0x7f1301d3, because 0x1d3 − 0x1cc = 7, plus one. Their alphabetical order also
   * fixes the order within the load_ names: load_failed sorts before load_finish, and load_more
   * sorts before load_more_fail.
   */
  public static final int list_footer_end = 0x7f1301cc;

  public static final int list_footer_loading = 0x7f1301cd;

  public static final int list_footer_network_error = 0x7f1301ce;

  public static final int load_failed = 0x7f1301cf;

  public static final int load_finish = 0x7f1301d0;

  public static final int load_more = 0x7f1301d1;

  public static final int load_more_fail = 0x7f1301d2;

  public static final int load_photo_fail = 0x7f1301d3;

  public static final int male_text = 0x7f1301e1;

  public static final int max_crime_pic_tips = 0x7f1301fd;

  public static final int max_error = 0x7f1301fe;

  public static final int max_time_error = 0x7f1301ff;

  /**
   * max_time_error holds 0x7f1301ff and md_back_label holds 0x7f130200, a step of exactly one. The
   * low bits count straight across the byte boundary. The eight md_ fields then fill 0x7f130200 to
   * 0x7f130207 with no gap.
   */
  public static final int md_back_label = 0x7f130200;

  public static final int md_cancel_label = 0x7f130201;

  public static final int md_choose_label = 0x7f130202;

  public static final int md_custom_label = 0x7f130203;

  public static final int md_done_label = 0x7f130204;

  public static final int md_error_label = 0x7f130205;

  public static final int md_presets_label = 0x7f130206;

  public static final int md_storage_perm_error = 0x7f130207;

  public static final int min_ago = 0x7f13020a;

  public static final int min_error = 0x7f13020b;

  public static final int min_max_error = 0x7f13020c;

  public static final int min_time_error = 0x7f13020d;

  public static final int minute_picker_description = 0x7f13020f;

  public static final int minutes_label = 0x7f130210;

  public static final int minutes_label_description = 0x7f130211;

  public static final int modify_fail = 0x7f130218;

  public static final int modify_suc = 0x7f13021a;

  public static final int month_c = 0x7f13021b;

  public static final int month_date_format = 0x7f13021c;

  public static final int monthly = 0x7f13021d;

  public static final int more_string = 0x7f13021e;

  public static final int mtrl_chip_close_icon_content_description = 0x7f130222;

  public static final int new_folder = 0x7f13023a;

  public static final int next_step = 0x7f13023f;

  public static final int next_video = 0x7f130240;

  public static final int no_data = 0x7f130244;

  public static final int no_results_found = 0x7f130249;

  public static final int not_found = 0x7f13024e;

  public static final int not_support = 0x7f130250;

  public static final int number_delete = 0x7f130251;

  public static final int number_picker_minus_label = 0x7f130252;

  public static final int number_picker_plus_minus = 0x7f130253;

  public static final int number_picker_seperator = 0x7f130254;

  public static final int numbers_radius_multiplier_inner = 0x7f130255;

  public static final int numbers_radius_multiplier_normal = 0x7f130256;

  public static final int numbers_radius_multiplier_outer = 0x7f130257;

  /**
   * ok, smssdk_ok and ssdk_oks_confirm are distinct fields with distinct values: 0x7f130258,
   * 0x7f130653 and 0x7f1306b7. Likewise cancel (0x72), md_cancel_label (0x201), picker_cancel
   * (0x273), smssdk_cancel (0x591) and ssdk_oks_cancel (0x6b6), shown here by their low bits, are
   * five separate resources. Swapping one for another makes the call refer to a different entry in
   * the resource table.
   */
  public static final int ok = 0x7f130258;

  public static final int other_event_desc_text = 0x7f13025f;

  public static final int other_event_text = 0x7f130260;

  public static final int out_black_list = 0x7f130265;

  public static final int palestine_display_name = 0x7f130267;

  public static final int password_toggle_content_description = 0x7f130268;

  public static final int path_password_eye = 0x7f130269;

  public static final int path_password_eye_mask_strike_through = 0x7f13026a;

  public static final int path_password_eye_mask_visible = 0x7f13026b;

  public static final int path_password_strike_through = 0x7f13026c;

  public static final int picker_cancel = 0x7f130273;

  public static final int picker_set = 0x7f130274;

  public static final int please_input_comment_content = 0x7f1302a7;

  public static final int post_fail = 0x7f1302b1;

  public static final int post_submit_text = 0x7f1302c8;

  public static final int posting_tips = 0x7f1302cb;

  public static final int radial_numbers_typeface = 0x7f1302e5;

  /**
   * This is the largest single step in the class. radial_numbers_typeface holds 0x7f1302e5, and
   * read_more_comment jumps to 0x7f1304fa, a difference of 0x215, or 533. Ascending order still
   * holds across the jump, so any code that relies on values increasing with name order keeps
   * working here.
   */
  public static final int read_more_comment = 0x7f1304fa;

  public static final int read_text = 0x7f1304fb;

  public static final int recurrence_end_continously = 0x7f13050a;

  public static final int recurrence_end_count_label = 0x7f13050b;

  public static final int recurrence_end_date = 0x7f13050c;

  public static final int recurrence_end_date_label = 0x7f13050d;

  public static final int recurrence_month_pattern_by_day = 0x7f13050e;

  public static final int reject_text = 0x7f130513;

  public static final int relation_tags = 0x7f130515;

  public static final int replay_video = 0x7f130519;

  public static final int reply_to_other_tips = 0x7f13051a;

  public static final int required = 0x7f13051d;

  public static final int sans_serif = 0x7f130526;

  public static final int save_failed = 0x7f130527;

  public static final int save_label = 0x7f130528;

  public static final int save_success = 0x7f13052b;

  public static final int save_text = 0x7f13052c;

  public static final int search_btn_text = 0x7f130530;

  public static final int search_menu_title = 0x7f130531;

  public static final int searchview_description_clear = 0x7f130536;

  public static final int seconds_label = 0x7f130537;

  public static final int seconds_label_description = 0x7f130538;

  public static final int select_all = 0x7f13053a;

  public static final int select_day = 0x7f13053c;

  public static final int select_hours = 0x7f13053e;

  public static final int select_minutes = 0x7f13053f;

  public static final int select_year = 0x7f130541;

  public static final int selection_radius_multiplier = 0x7f130542;

  public static final int self_drive_event_desc_text = 0x7f130543;

  public static final int self_drive_event_text = 0x7f130544;

  public static final int setting_title = 0x7f130563;

  public static final int share_collected = 0x7f130564;

  public static final int share_collection = 0x7f130565;

  public static final int share_copy_link = 0x7f130566;

  public static final int share_crime = 0x7f130567;

  public static final int share_delete = 0x7f130568;

  public static final int share_edit_again = 0x7f130569;

  public static final int share_moment = 0x7f13056c;

  public static final int share_not_interest = 0x7f13056e;

  public static final int share_qq = 0x7f130571;

  public static final int share_remove_from_tribe = 0x7f130572;

  public static final int share_title = 0x7f130573;

  public static final int share_to_chat = 0x7f130574;

  public static final int share_wechat = 0x7f130576;

  public static final int share_weibo = 0x7f130577;

  public static final int shareing = 0x7f130578;

  public static final int skip_text = 0x7f130588;

  public static final int small_problem = 0x7f130589;

  /**
   * Starting with skip_text at 0x7f130588 and small_problem at 0x7f130589, values run without a
   * break through the whole smssdk_ block. That block is 227 fields, from smssdk_add_contact at
   * 0x7f13058a to smssdk_write_right_mobile_phone at 0x7f13066c: 0x66c − 0x58a = 0xe2 = 226, plus
   * one.
   */
  public static final int smssdk_add_contact = 0x7f13058a;

  public static final int smssdk_authorize_dialog_accept = 0x7f13058b;

  public static final int smssdk_authorize_dialog_reject = 0x7f13058c;

  public static final int smssdk_authorize_dialog_title = 0x7f13058d;

  public static final int smssdk_authorize_msg_sms = 0x7f13058e;

  public static final int smssdk_back = 0x7f13058f;

  public static final int smssdk_bind_profile = 0x7f130590;

  public static final int smssdk_cancel = 0x7f130591;

  public static final int smssdk_choice_invite_phones = 0x7f130592;

  public static final int smssdk_choose_country = 0x7f130593;

  public static final int smssdk_close_identify_page_dialog = 0x7f130594;

  public static final int smssdk_confirm = 0x7f130595;

  public static final int smssdk_contacts_in_app = 0x7f130596;

  public static final int smssdk_contacts_out_app = 0x7f130597;

  public static final int smssdk_contacts_phones = 0x7f130598;

  public static final int smssdk_country = 0x7f130599;

  public static final int smssdk_country_not_support_currently = 0x7f13059a;

  /**
   * There are 81 smssdk_error_desc_ fields with numeric suffixes, from 206 to 619, holding the
   * consecutive values 0x7f13059b to 0x7f1305eb. The suffixes themselves skip numbers, for example
   * 420 is followed by 450, while the IDs do not. A suffix therefore cannot be turned into an ID
   * by arithmetic. Every suffix has three digits, so text order and numeric order agree for all of
   * them.
   */
  public static final int smssdk_error_desc_206 = 0x7f13059b;

  public static final int smssdk_error_desc_400 = 0x7f13059c;

  public static final int smssdk_error_desc_401 = 0x7f13059d;

  public static final int smssdk_error_desc_402 = 0x7f13059e;

  public static final int smssdk_error_desc_403 = 0x7f13059f;

  public static final int smssdk_error_desc_404 = 0x7f1305a0;

  public static final int smssdk_error_desc_405 = 0x7f1305a1;

  public static final int smssdk_error_desc_406 = 0x7f1305a2;

  public static final int smssdk_error_desc_407 = 0x7f1305a3;

  public static final int smssdk_error_desc_408 = 0x7f1305a4;

  public static final int smssdk_error_desc_418 = 0x7f1305a5;

  public static final int smssdk_error_desc_419 = 0x7f1305a6;

  public static final int smssdk_error_desc_420 = 0x7f1305a7;

  public static final int smssdk_error_desc_450 = 0x7f1305a8;

  public static final int smssdk_error_desc_451 = 0x7f1305a9;

  public static final int smssdk_error_desc_452 = 0x7f1305aa;

  public static final int smssdk_error_desc_453 = 0x7f1305ab;

  public static final int smssdk_error_desc_454 = 0x7f1305ac;

  public static final int smssdk_error_desc_455 = 0x7f1305ad;

  public static final int smssdk_error_desc_456 = 0x7f1305ae;

  public static final int smssdk_error_desc_457 = 0x7f1305af;

  public static final int smssdk_error_desc_458 = 0x7f1305b0;

  public static final int smssdk_error_desc_459 = 0x7f1305b1;

  public static final int smssdk_error_desc_460 = 0x7f1305b2;

  public static final int smssdk_error_desc_461 = 0x7f1305b3;

  public static final int smssdk_error_desc_462 = 0x7f1305b4;

  public static final int smssdk_error_desc_463 = 0x7f1305b5;

  public static final int smssdk_error_desc_464 = 0x7f1305b6;

  public static final int smssdk_error_desc_465 = 0x7f1305b7;

  public static final int smssdk_error_desc_466 = 0x7f1305b8;

  public static final int smssdk_error_desc_467 = 0x7f1305b9;

  public static final int smssdk_error_desc_468 = 0x7f1305ba;

  public static final int smssdk_error_desc_469 = 0x7f1305bb;

  public static final int smssdk_error_desc_470 = 0x7f1305bc;

  public static final int smssdk_error_desc_471 = 0x7f1305bd;

  public static final int smssdk_error_desc_472 = 0x7f1305be;

  public static final int smssdk_error_desc_473 = 0x7f1305bf;

  public static final int smssdk_error_desc_474 = 0x7f1305c0;

  public static final int smssdk_error_desc_475 = 0x7f1305c1;

  public static final int smssdk_error_desc_476 = 0x7f1305c2;

  public static final int smssdk_error_desc_477 = 0x7f1305c3;

  public static final int smssdk_error_desc_478 = 0x7f1305c4;

  public static final int smssdk_error_desc_481 = 0x7f1305c5;

  public static final int smssdk_error_desc_482 = 0x7f1305c6;

  public static final int smssdk_error_desc_483 = 0x7f1305c7;

  public static final int smssdk_error_desc_484 = 0x7f1305c8;

  public static final int smssdk_error_desc_485 = 0x7f1305c9;

  public static final int smssdk_error_desc_486 = 0x7f1305ca;

  public static final int smssdk_error_desc_487 = 0x7f1305cb;

  public static final int smssdk_error_desc_489 = 0x7f1305cc;

  public static final int smssdk_error_desc_500 = 0x7f1305cd;

  public static final int smssdk_error_desc_501 = 0x7f1305ce;

  public static final int smssdk_error_desc_502 = 0x7f1305cf;

  public static final int smssdk_error_desc_503 = 0x7f1305d0;

  public static final int smssdk_error_desc_504 = 0x7f1305d1;

  public static final int smssdk_error_desc_505 = 0x7f1305d2;

  public static final int smssdk_error_desc_506 = 0x7f1305d3;

  public static final int smssdk_error_desc_507 = 0x7f1305d4;

  public static final int smssdk_error_desc_508 = 0x7f1305d5;

  public static final int smssdk_error_desc_510 = 0x7f1305d6;

  public static final int smssdk_error_desc_511 = 0x7f1305d7;

  public static final int smssdk_error_desc_600 = 0x7f1305d8;

  public static final int smssdk_error_desc_601 = 0x7f1305d9;

  public static final int smssdk_error_desc_602 = 0x7f1305da;

  public static final int smssdk_error_desc_603 = 0x7f1305db;

  public static final int smssdk_error_desc_604 = 0x7f1305dc;

  public static final int smssdk_error_desc_605 = 0x7f1305dd;

  public static final int smssdk_error_desc_606 = 0x7f1305de;

  public static final int smssdk_error_desc_607 = 0x7f1305df;

  public static final int smssdk_error_desc_608 = 0x7f1305e0;

  public static final int smssdk_error_desc_609 = 0x7f1305e1;

  public static final int smssdk_error_desc_610 = 0x7f1305e2;

  public static final int smssdk_error_desc_611 = 0x7f1305e3;

  public static final int smssdk_error_desc_612 = 0x7f1305e4;

  public static final int smssdk_error_desc_613 = 0x7f1305e5;

  public static final int smssdk_error_desc_614 = 0x7f1305e6;

  public static final int smssdk_error_desc_615 = 0x7f1305e7;

  public static final int smssdk_error_desc_616 = 0x7f1305e8;

  public static final int smssdk_error_desc_617 = 0x7f1305e9;

  public static final int smssdk_error_desc_618 = 0x7f1305ea;

  public static final int smssdk_error_desc_619 = 0x7f1305eb;

  /**
   * smssdk_error_desc_server_busy ends the desc block at 0x7f1305ec, because the letter s sorts
   * after every digit. Unlike each numeric desc suffix, it has no matching smssdk_error_detail_
   * field.
   */
  public static final int smssdk_error_desc_server_busy = 0x7f1305ec;

  /**
   * Each smssdk_error_detail_ field pairs with the smssdk_error_desc_ field that has the same
   * suffix, and in all 81 pairs the detail value is exactly 0x52, or 82, higher. For example,
   * detail_206 is 0x7f1305ed and desc_206 is 0x7f13059b, and 0x5ed − 0x59b = 0x52. That offset
   * equals the 81 numeric desc entries plus server_busy. It holds only while both blocks keep
   * their current contents, so look up each field by name.
   */
  public static final int smssdk_error_detail_206 = 0x7f1305ed;

  public static final int smssdk_error_detail_400 = 0x7f1305ee;

  public static final int smssdk_error_detail_401 = 0x7f1305ef;

  public static final int smssdk_error_detail_402 = 0x7f1305f0;

  public static final int smssdk_error_detail_403 = 0x7f1305f1;

  public static final int smssdk_error_detail_404 = 0x7f1305f2;

  public static final int smssdk_error_detail_405 = 0x7f1305f3;

  public static final int smssdk_error_detail_406 = 0x7f1305f4;

  public static final int smssdk_error_detail_407 = 0x7f1305f5;

  public static final int smssdk_error_detail_408 = 0x7f1305f6;

  public static final int smssdk_error_detail_418 = 0x7f1305f7;

  public static final int smssdk_error_detail_419 = 0x7f1305f8;

  public static final int smssdk_error_detail_420 = 0x7f1305f9;

  public static final int smssdk_error_detail_450 = 0x7f1305fa;

  public static final int smssdk_error_detail_451 = 0x7f1305fb;

  public static final int smssdk_error_detail_452 = 0x7f1305fc;

  public static final int smssdk_error_detail_453 = 0x7f1305fd;

  public static final int smssdk_error_detail_454 = 0x7f1305fe;

  public static final int smssdk_error_detail_455 = 0x7f1305ff;

  public static final int smssdk_error_detail_456 = 0x7f130600;

  public static final int smssdk_error_detail_457 = 0x7f130601;

  public static final int smssdk_error_detail_458 = 0x7f130602;

  public static final int smssdk_error_detail_459 = 0x7f130603;

  public static final int smssdk_error_detail_460 = 0x7f130604;

  public static final int smssdk_error_detail_461 = 0x7f130605;

  public static final int smssdk_error_detail_462 = 0x7f130606;

  public static final int smssdk_error_detail_463 = 0x7f130607;

  public static final int smssdk_error_detail_464 = 0x7f130608;

  public static final int smssdk_error_detail_465 = 0x7f130609;

  public static final int smssdk_error_detail_466 = 0x7f13060a;

  public static final int smssdk_error_detail_467 = 0x7f13060b;

  public static final int smssdk_error_detail_468 = 0x7f13060c;

  public static final int smssdk_error_detail_469 = 0x7f13060d;

  public static final int smssdk_error_detail_470 = 0x7f13060e;

  public static final int smssdk_error_detail_471 = 0x7f13060f;

  public static final int smssdk_error_detail_472 = 0x7f130610;

  public static final int smssdk_error_detail_473 = 0x7f130611;

  public static final int smssdk_error_detail_474 = 0x7f130612;

  public static final int smssdk_error_detail_475 = 0x7f130613;

  public static final int smssdk_error_detail_476 = 0x7f130614;

  public static final int smssdk_error_detail_477 = 0x7f130615;

  public static final int smssdk_error_detail_478 = 0x7f130616;

  public static final int smssdk_error_detail_481 = 0x7f130617;

  public static final int smssdk_error_detail_482 = 0x7f130618;

  public static final int smssdk_error_detail_483 = 0x7f130619;

  public static final int smssdk_error_detail_484 = 0x7f13061a;

  public static final int smssdk_error_detail_485 = 0x7f13061b;

  public static final int smssdk_error_detail_486 = 0x7f13061c;

  public static final int smssdk_error_detail_487 = 0x7f13061d;

  public static final int smssdk_error_detail_489 = 0x7f13061e;

  public static final int smssdk_error_detail_500 = 0x7f13061f;

  public static final int smssdk_error_detail_501 = 0x7f130620;

  public static final int smssdk_error_detail_502 = 0x7f130621;

  public static final int smssdk_error_detail_503 = 0x7f130622;

  public static final int smssdk_error_detail_504 = 0x7f130623;

  public static final int smssdk_error_detail_505 = 0x7f130624;

  public static final int smssdk_error_detail_506 = 0x7f130625;

  public static final int smssdk_error_detail_507 = 0x7f130626;

  public static final int smssdk_error_detail_508 = 0x7f130627;

  public static final int smssdk_error_detail_510 = 0x7f130628;

  public static final int smssdk_error_detail_511 = 0x7f130629;

  public static final int smssdk_error_detail_600 = 0x7f13062a;

  public static final int smssdk_error_detail_601 = 0x7f13062b;

  public static final int smssdk_error_detail_602 = 0x7f13062c;

  public static final int smssdk_error_detail_603 = 0x7f13062d;

  public static final int smssdk_error_detail_604 = 0x7f13062e;

  public static final int smssdk_error_detail_605 = 0x7f13062f;

  public static final int smssdk_error_detail_606 = 0x7f130630;

  public static final int smssdk_error_detail_607 = 0x7f130631;

  public static final int smssdk_error_detail_608 = 0x7f130632;

  public static final int smssdk_error_detail_609 = 0x7f130633;

  public static final int smssdk_error_detail_610 = 0x7f130634;

  public static final int smssdk_error_detail_611 = 0x7f130635;

  public static final int smssdk_error_detail_612 = 0x7f130636;

  public static final int smssdk_error_detail_613 = 0x7f130637;

  public static final int smssdk_error_detail_614 = 0x7f130638;

  public static final int smssdk_error_detail_615 = 0x7f130639;

  public static final int smssdk_error_detail_616 = 0x7f13063a;

  public static final int smssdk_error_detail_617 = 0x7f13063b;

  public static final int smssdk_error_detail_618 = 0x7f13063c;

  public static final int smssdk_error_detail_619 = 0x7f13063d;

  /**
   * This field follows straight on at 0x7f13063e, one past smssdk_error_detail_619 at 0x7f13063d.
   * Because of this, the detail block's last entry and the rest of the smssdk_ names form one
   * unbroken run.
   */
  public static final int smssdk_get_phone_verifycode_today_frequentlly = 0x7f13063e;

  public static final int smssdk_get_verifycode_frequentlly = 0x7f13063f;

  public static final int smssdk_i_know = 0x7f130640;

  public static final int smssdk_identify_code = 0x7f130641;

  public static final int smssdk_identify_fail = 0x7f130642;

  public static final int smssdk_identify_num_page_resend = 0x7f130643;

  public static final int smssdk_identify_success = 0x7f130644;

  public static final int smssdk_input_phone = 0x7f130645;

  public static final int smssdk_invite = 0x7f130646;

  public static final int smssdk_invite_content = 0x7f130647;

  public static final int smssdk_invite_friend = 0x7f130648;

  /**
   * smssdk_label_phone and smssdk_label_phone2 are two separate fields, at 0x7f130649 and
   * 0x7f13064a. The name without a digit sorts first because it is a prefix of the other.
   */
  public static final int smssdk_label_phone = 0x7f130649;

  public static final int smssdk_label_phone2 = 0x7f13064a;

  public static final int smssdk_make_sure_country_mobile = 0x7f13064b;

  public static final int smssdk_make_sure_mobile_detail = 0x7f13064c;

  public static final int smssdk_make_sure_mobile_num = 0x7f13064d;

  public static final int smssdk_make_sure_send_sounds = 0x7f13064e;

  public static final int smssdk_msg_profile_empty = 0x7f13064f;

  public static final int smssdk_my_profile = 0x7f130650;

  public static final int smssdk_network_error = 0x7f130651;

  public static final int smssdk_next = 0x7f130652;

  public static final int smssdk_ok = 0x7f130653;

  public static final int smssdk_pick_avatar = 0x7f130654;

  public static final int smssdk_rebind_profile = 0x7f130655;

  public static final int smssdk_receive_msg = 0x7f130656;

  public static final int smssdk_regist = 0x7f130657;

  public static final int smssdk_resend_identify_code = 0x7f130658;

  public static final int smssdk_search = 0x7f130659;

  public static final int smssdk_search_contact = 0x7f13065a;

  public static final int smssdk_selected = 0x7f13065b;

  public static final int smssdk_send_invitation = 0x7f13065c;

  public static final int smssdk_send_mobile_detail = 0x7f13065d;

  public static final int smssdk_send_sounds = 0x7f13065e;

  public static final int smssdk_send_sounds_identify_code = 0x7f13065f;

  public static final int smssdk_send_sounds_success = 0x7f130660;

  public static final int smssdk_smart_verify_already = 0x7f130661;

  public static final int smssdk_smart_verify_tips = 0x7f130662;

  public static final int smssdk_submit = 0x7f130663;

  public static final int smssdk_unreceive_identify_code = 0x7f130664;

  public static final int smssdk_user_info_submited = 0x7f130665;

  public static final int smssdk_virificaition_code_sent = 0x7f130666;

  public static final int smssdk_virificaition_code_wrong = 0x7f130667;

  public static final int smssdk_voice_code = 0x7f130668;

  public static final int smssdk_wait = 0x7f130669;

  public static final int smssdk_write_identify_code = 0x7f13066a;

  public static final int smssdk_write_mobile_phone = 0x7f13066b;

  public static final int smssdk_write_right_mobile_phone = 0x7f13066c;

  /**
   * source_file_not_exist holds 0x7f13066f, a step of 3 after smssdk_write_right_mobile_phone at
   * 0x7f13066c. This ends the unbroken run that began at skip_text.
   */
  public static final int source_file_not_exist = 0x7f13066f;

  /**
   * The twelve ssdk_oks_ fields hold consecutive values from 0x7f1306b6 to 0x7f1306c1: 0x6c1 −
   * 0x6b6 = 11, plus one. ssdk_oks_share sorts before ssdk_oks_share_canceled,
   * ssdk_oks_share_completed and ssdk_oks_share_failed because it is a prefix of them, and
   * ssdk_oks_sharing comes last because i sorts after the underscore.
   */
  public static final int ssdk_oks_cancel = 0x7f1306b6;

  public static final int ssdk_oks_confirm = 0x7f1306b7;

  public static final int ssdk_oks_contacts = 0x7f1306b8;

  public static final int ssdk_oks_multi_share = 0x7f1306b9;

  public static final int ssdk_oks_pull_to_refresh = 0x7f1306ba;

  public static final int ssdk_oks_refreshing = 0x7f1306bb;

  public static final int ssdk_oks_release_to_refresh = 0x7f1306bc;

  public static final int ssdk_oks_share = 0x7f1306bd;

  public static final int ssdk_oks_share_canceled = 0x7f1306be;

  public static final int ssdk_oks_share_completed = 0x7f1306bf;

  public static final int ssdk_oks_share_failed = 0x7f1306c0;

  public static final int ssdk_oks_sharing = 0x7f1306c1;

  /**
   * status_bar_notification_info_overflow holds 0x7f130727, a step of 0x66, or 102, after
   * ssdk_oks_sharing at 0x7f1306c1.
   */
  public static final int status_bar_notification_info_overflow = 0x7f130727;

  public static final int sticky_text = 0x7f130728;

  public static final int sure_to_delete = 0x7f13072f;

  public static final int switch_off = 0x7f130732;

  public static final int switch_on = 0x7f130733;

  public static final int tencentmap = 0x7f130743;

  public static final int text_size_multiplier_inner = 0x7f130744;

  public static final int text_size_multiplier_normal = 0x7f130745;

  public static final int text_size_multiplier_outer = 0x7f130746;

  /**
   * The eight fields from thx_for_feed_back through timer_delete fill 0x7f130748 to 0x7f13074f
   * with no gap. The three text_size_multiplier_ fields above them end at 0x7f130746, so this run
   * starts one step further on.
   */
  public static final int thx_for_feed_back = 0x7f130748;

  public static final int time_picker_00_label = 0x7f130749;

  public static final int time_picker_30_label = 0x7f13074a;

  public static final int time_picker_ampm_label = 0x7f13074b;

  public static final int time_picker_time_seperator = 0x7f13074c;

  public static final int time_placeholder = 0x7f13074d;

  public static final int time_separator = 0x7f13074e;

  public static final int timer_delete = 0x7f13074f;

  public static final int to_manager_text = 0x7f130758;

  public static final int to_view_feed = 0x7f13075b;

  public static final int tuning_case_cost = 0x7f130781;

  public static final int un_required = 0x7f13078c;

  public static final int unsticky_text = 0x7f130790;

  /**
   * The three video_download_no_wifi fields take the consecutive values 0x7f1307c9 to 0x7f1307cb.
   * The base name sorts first because it is a prefix of the other two, and _cancel sorts before
   * _continue.
   */
  public static final int video_download_no_wifi = 0x7f1307c9;

  public static final int video_download_no_wifi_cancel = 0x7f1307ca;

  public static final int video_download_no_wifi_continue = 0x7f1307cb;

  public static final int view_more = 0x7f1307d3;

  public static final int view_text = 0x7f1307d8;

  /**
   * year_c, month_c and day_c are independent fields at 0x7f1307f1, 0x7f13021b and 0x7f1300e0. The
   * same holds for year_date_format at 0x7f1307f2 and month_date_format at 0x7f13021c. Sharing a
   * suffix does not give related values.
   */
  public static final int year_c = 0x7f1307f1;

  public static final int year_date_format = 0x7f1307f2;

  public static final int year_picker_description = 0x7f1307f3;

  /**
   * yearly_plain holds 0x7f1307f4, the highest value in the class, with low bits 0x07f4. It sorts
   * after year_picker_description because l sorts after the underscore.
   */
  public static final int yearly_plain = 0x7f1307f4;

  /**
   * This private, empty constructor takes the place of the public default constructor Java would
   * otherwise add, so no code outside the class can create an instance. Nothing inside the class
   * creates one either, which leaves static field access as the only way to use it.
   */
  private R$string() {}
}
