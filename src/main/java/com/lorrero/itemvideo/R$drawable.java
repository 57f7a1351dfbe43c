/*
 * Holds a flat table of 561 named int constants in one class that has no state, no methods and no
 * instances. Callers read a field by name and get a fixed number; no call order or shared state is
 * involved. The values rise strictly from the first field to the last, so each name maps to a
 * distinct number, and the private constructor at the end is the only executable member.
 */
package com.lorrero.itemvideo;

/**
 * Because the class is final and its only constructor is private, it can be neither subclassed nor
 * instantiated through ordinary code, so it works purely as a namespace. The dollar sign is a
 * legal Java identifier character, so source code must spell the class name exactly as written
 * here.
 */
public final class R$drawable {
  /**
   * This is the smallest value in the table. 0x7f08000c is 2131230720 plus 12, i.e. 2131230732 in
   * decimal. Its top bit is clear, so it is positive as a Java int, and because every later field
   * is larger, a check such as id > 0 holds for all 561 fields.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000c;

  /**
   * For the first 28 fields, 0x7f08000c through 0x7f080027, each value is exactly one more than
   * the one before it (0x27 minus 0x0c is 27, plus one gives 28). That pattern does not hold
   * across the whole table.
   */
  public static final int abc_action_bar_item_background_material = 0x7f08000d;

  public static final int abc_btn_borderless_material = 0x7f08000e;

  public static final int abc_btn_check_material = 0x7f08000f;

  public static final int abc_btn_check_material_anim = 0x7f080010;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080011;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080012;

  public static final int abc_btn_colored_material = 0x7f080013;

  public static final int abc_btn_default_mtrl_shape = 0x7f080014;

  public static final int abc_btn_radio_material = 0x7f080015;

  public static final int abc_btn_radio_material_anim = 0x7f080016;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080017;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080018;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080019;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001a;

  public static final int abc_cab_background_internal_bg = 0x7f08001b;

  public static final int abc_cab_background_top_material = 0x7f08001c;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001d;

  public static final int abc_control_background_material = 0x7f08001e;

  public static final int abc_dialog_material_background = 0x7f08001f;

  public static final int abc_edit_text_material = 0x7f080020;

  public static final int abc_ic_ab_back_material = 0x7f080021;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080022;

  public static final int abc_ic_clear_material = 0x7f080023;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080024;

  public static final int abc_ic_go_search_api_material = 0x7f080025;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080026;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080027;

  /**
   * The step from the previous field, 0x7f080027, to this one is 2 rather than 1. So no value can
   * be found by adding an offset to another field's value; each field has to be read by its own
   * name.
   */
  public static final int abc_ic_menu_overflow_material = 0x7f080029;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002a;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002b;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08002c;

  public static final int abc_ic_search_api_material = 0x7f08002d;

  public static final int abc_ic_voice_search_api_material = 0x7f08002e;

  public static final int abc_item_background_holo_dark = 0x7f08002f;

  public static final int abc_item_background_holo_light = 0x7f080030;

  public static final int abc_list_divider_material = 0x7f080031;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

  public static final int abc_list_focused_holo = 0x7f080033;

  public static final int abc_list_longpressed_holo = 0x7f080034;

  public static final int abc_list_pressed_holo_dark = 0x7f080035;

  public static final int abc_list_pressed_holo_light = 0x7f080036;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

  public static final int abc_list_selector_holo_dark = 0x7f08003b;

  public static final int abc_list_selector_holo_light = 0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

  public static final int abc_ratingbar_indicator_material = 0x7f08003f;

  public static final int abc_ratingbar_material = 0x7f080040;

  public static final int abc_ratingbar_small_material = 0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

  public static final int abc_seekbar_thumb_material = 0x7f080047;

  public static final int abc_seekbar_tick_mark_material = 0x7f080048;

  public static final int abc_seekbar_track_material = 0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

  public static final int abc_spinner_textfield_background_material = 0x7f08004b;

  public static final int abc_star_black_48dp = 0x7f08004c;

  public static final int abc_star_half_black_48dp = 0x7f08004d;

  public static final int abc_switch_thumb_material = 0x7f08004e;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004f;

  public static final int abc_tab_indicator_material = 0x7f080050;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080051;

  public static final int abc_text_cursor_material = 0x7f080052;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080054;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080055;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080056;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_material = 0x7f08005a;

  public static final int abc_vector_test = 0x7f08005b;

  /**
   * The twelve actionsheet_ fields form an unbroken run from 0x7f08005c to 0x7f080067, each one
   * above the last. 0x67 minus 0x5c is 11, and adding one gives the 12 entries.
   */
  public static final int actionsheet_bottom_normal = 0x7f08005c;

  public static final int actionsheet_bottom_pressed = 0x7f08005d;

  public static final int actionsheet_bottom_selector = 0x7f08005e;

  public static final int actionsheet_middle_normal = 0x7f08005f;

  public static final int actionsheet_middle_pressed = 0x7f080060;

  public static final int actionsheet_middle_selector = 0x7f080061;

  public static final int actionsheet_single_normal = 0x7f080062;

  public static final int actionsheet_single_pressed = 0x7f080063;

  public static final int actionsheet_single_selector = 0x7f080064;

  public static final int actionsheet_top_normal = 0x7f080065;

  public static final int actionsheet_top_pressed = 0x7f080066;

  public static final int actionsheet_top_selector = 0x7f080067;

  /**
   * Here the step is 2 again, from 0x7f080067 to 0x7f080069. Because every value is strictly
   * larger than the one before it, no two fields share a number. Any of them can therefore sit
   * beside any other as a case label in one switch without a duplicate-label compile error.
   */
  public static final int add_like_gray_soild_tint_selector = 0x7f080069;

  public static final int add_like_selector = 0x7f08006a;

  public static final int add_like_white_empty_tint_selector = 0x7f08006b;

  public static final int add_like_white_soild_tint_selector = 0x7f08006c;

  /**
   * The step here is 3, from 0x7f08006c to 0x7f08006f. The fields are listed in ascending numeric
   * order throughout, so the order of the listing is the numeric order, and a reader looking for a
   * given value can locate it by position.
   */
  public static final int alert_bg = 0x7f08006f;

  public static final int alert_btn_left_pressed = 0x7f080070;

  public static final int alert_btn_right_pressed = 0x7f080071;

  public static final int alert_btn_single_pressed = 0x7f080072;

  public static final int alertdialog_left_selector = 0x7f080073;

  public static final int alertdialog_right_selector = 0x7f080074;

  public static final int alertdialog_single_selector = 0x7f080075;

  public static final int app_video_center_bg = 0x7f080079;

  public static final int arrow_right = 0x7f08007b;

  /**
   * This is a gap of 17, from 0x7f08007b to 0x7f08008c. A scan for a given value that walks this
   * list top to bottom can stop as soon as it passes the target, because values only grow.
   */
  public static final int avd_hide_password = 0x7f08008c;

  public static final int avd_show_password = 0x7f08008d;

  /**
   * The bc_ fields run without a break from 0x7f08008e to 0x7f0800a6. That is 25 entries with no
   * step larger than one (0xa6 minus 0x8e is 24, plus one).
   */
  public static final int bc_404_reflush_selector = 0x7f08008e;

  public static final int bc_bg_countdown = 0x7f08008f;

  /**
   * These three fields hold 0x7f080090, 0x7f080091 and 0x7f080092. No field in this class refers
   * to another, so adjacent values imply no pairing that the code itself defines.
   */
  public static final int bc_icon_download = 0x7f080090;

  public static final int bc_icon_download_normal = 0x7f080091;

  public static final int bc_icon_download_pressed = 0x7f080092;

  public static final int bc_icon_push = 0x7f080093;

  public static final int bc_icon_push_gray = 0x7f080094;

  public static final int bc_icon_top_back = 0x7f080095;

  public static final int bc_icon_webview_loading = 0x7f080096;

  public static final int bc_layout_rect = 0x7f080097;

  public static final int bc_network_error = 0x7f080098;

  public static final int bc_network_error_reflush = 0x7f080099;

  public static final int bc_network_error_reflush_click = 0x7f08009a;

  public static final int bc_network_error_reflush_selector = 0x7f08009b;

  public static final int bc_open_push = 0x7f08009c;

  public static final int bc_open_volumn_off = 0x7f08009d;

  public static final int bc_open_volumn_off_normal = 0x7f08009e;

  public static final int bc_open_volumn_off_pressed = 0x7f08009f;

  public static final int bc_open_volumn_on = 0x7f0800a0;

  public static final int bc_open_volumn_on_normal = 0x7f0800a1;

  public static final int bc_open_volumn_on_pressed = 0x7f0800a2;

  public static final int bc_selector_widget_dialog_leftbtn = 0x7f0800a3;

  public static final int bc_selector_widget_dialog_midbtn = 0x7f0800a4;

  public static final int bc_selector_widget_dialog_rightbtn = 0x7f0800a5;

  public static final int bc_shape_white_corner8 = 0x7f0800a6;

  public static final int bg_operate_window = 0x7f0800a9;

  public static final int bg_video_progress = 0x7f0800ab;

  public static final int bind_phone_bg = 0x7f0800ac;

  public static final int bottom_add_comment_bg = 0x7f0800af;

  public static final int bp_material_button_background = 0x7f0800b2;

  public static final int bp_material_button_selected = 0x7f0800b3;

  public static final int bp_material_key_background = 0x7f0800b4;

  public static final int btn_checkbox_checked_mtrl = 0x7f0800b6;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800b7;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800b8;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800b9;

  public static final int btn_radio_off_mtrl = 0x7f0800be;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800bf;

  public static final int btn_radio_on_mtrl = 0x7f0800c0;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800c1;

  /**
   * The step here is 6, from 0x7f0800c1 to 0x7f0800c7. Each field is a constant variable of
   * primitive type with a constant initializer, so javac writes the number itself into every
   * caller's class file instead of emitting a field read.
   */
  public static final int button_background_dark = 0x7f0800c7;

  public static final int button_background_light = 0x7f0800c8;

  public static final int chose_quality_item_bg = 0x7f0800d4;

  public static final int chose_quality_item_selector = 0x7f0800d5;

  public static final int comment_select_pic_bg = 0x7f0800d6;

  public static final int design_bottom_navigation_item_background = 0x7f0800e1;

  public static final int design_fab_background = 0x7f0800e2;

  public static final int design_ic_visibility = 0x7f0800e3;

  public static final int design_ic_visibility_off = 0x7f0800e4;

  public static final int design_password_eye = 0x7f0800e5;

  public static final int design_snackbar_background = 0x7f0800e6;

  public static final int detail_icon_nav_close = 0x7f0800e7;

  public static final int detail_icon_nav_next = 0x7f0800e8;

  public static final int detail_icon_nav_pre = 0x7f0800e9;

  public static final int detail_icon_nav_share = 0x7f0800ea;

  public static final int detail_icon_top_back = 0x7f0800eb;

  public static final int detail_web_404 = 0x7f0800ec;

  public static final int dialog_full_holo_dark = 0x7f0800ee;

  public static final int dialog_full_holo_light = 0x7f0800ef;

  public static final int done_background_color = 0x7f0800f1;

  public static final int done_background_color_dark = 0x7f0800f2;

  public static final int edit_text_holo_light = 0x7f0800f3;

  public static final int edt_focus_bg = 0x7f0800f4;

  public static final int et_underline_selector = 0x7f0800f5;

  public static final int et_underline_unselected = 0x7f0800f6;

  /**
   * This step of 36 (0x11a minus 0xf6) separates 0x7f0800f6 from 0x7f08011a, the largest gap in
   * the upper part of the table.
   */
  public static final int focus_btn_follow = 0x7f08011a;

  /**
   * Worked value: 0x7f08011b is 2131230720 plus 283, i.e. 2131231003. The characters at the end of
   * the field name belong only to the identifier; the compiler gives them no meaning, and the
   * value is set solely by the initializer.
   */
  public static final int focus_btn_follow_10ffffff = 0x7f08011b;

  public static final int focus_btn_follow_26ffffff = 0x7f08011c;

  public static final int focus_btn_follow_blue = 0x7f08011d;

  public static final int focus_btn_follow_gray = 0x7f08011e;

  public static final int focus_btn_followed = 0x7f080120;

  public static final int focus_btn_followed_ebebeb = 0x7f080121;

  public static final int focus_btn_followed_gray = 0x7f080122;

  public static final int focus_btn_selector_10ffffff_10ffffff = 0x7f080124;

  public static final int focus_btn_selector_4a9e02_ebebeb = 0x7f080125;

  public static final int focus_btn_selector_blue_white = 0x7f080126;

  public static final int focus_btn_selector_f7fafd_white = 0x7f080127;

  public static final int focus_btn_selector_gray_transparent = 0x7f080128;

  public static final int full_screen = 0x7f08012b;

  public static final int gray_circle = 0x7f080136;

  public static final int ic_avatar_default = 0x7f08013c;

  public static final int ic_backspace_dark = 0x7f08013d;

  public static final int ic_backspace_disabled_dark = 0x7f08013e;

  public static final int ic_backspace_disabled_light = 0x7f08013f;

  public static final int ic_backspace_light = 0x7f080140;

  public static final int ic_backspace_normal_dark = 0x7f080141;

  public static final int ic_backspace_normal_light = 0x7f080142;

  public static final int ic_bg_no_found = 0x7f080143;

  public static final int ic_brightness_6_white_36dp = 0x7f080146;

  /**
   * This field is placed by value, not by name. At 0x7f080149 it comes before ic_check_dark at
   * 0x7f08014b, even though an alphabetical sort would place it after the ic_check_ names. Finding
   * a field by name therefore cannot rely on a binary search over the listing.
   */
  public static final int ic_lorrero_notification_fcm = 0x7f080149;

  public static final int ic_check_dark = 0x7f08014b;

  public static final int ic_check_dark_disabled = 0x7f08014c;

  public static final int ic_check_light = 0x7f08014d;

  public static final int ic_check_light_disabled = 0x7f08014e;

  public static final int ic_check_normal_dark = 0x7f08014f;

  public static final int ic_check_normal_light = 0x7f080150;

  public static final int ic_chevron_left_white_36dp = 0x7f080152;

  public static final int ic_clear_search_holo_light = 0x7f080153;

  public static final int ic_expand_less_black_12dp = 0x7f080159;

  public static final int ic_expand_less_black_16dp = 0x7f08015a;

  public static final int ic_expand_more_black_12dp = 0x7f08015b;

  public static final int ic_expand_more_black_16dp = 0x7f08015c;

  public static final int ic_fullscreen_exit_white_24dp = 0x7f080163;

  public static final int ic_fullscreen_exit_white_36dp = 0x7f080164;

  public static final int ic_fullscreen_white_24dp = 0x7f080165;

  /**
   * The step here is 17, from 0x7f080165 to 0x7f080176. The space between two neighbouring values
   * carries no meaning a caller can compute with.
   */
  public static final int ic_member_search_edit_clear = 0x7f080176;

  public static final int ic_mtrl_chip_checked_black = 0x7f080178;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080179;

  public static final int ic_mtrl_chip_close_circle = 0x7f08017a;

  public static final int ic_play_arrow_white_24dp = 0x7f08017e;

  public static final int ic_play_circle_outline_white_36dp = 0x7f08017f;

  /**
   * This field and the next hold consecutive values, 0x7f080181 and 0x7f080182. Code that toggles
   * between them has to name both fields rather than add or subtract one.
   */
  public static final int ic_player_pause = 0x7f080181;

  public static final int ic_player_play = 0x7f080182;

  public static final int ic_product_code = 0x7f080183;

  public static final int ic_recurrence_bubble_disabled = 0x7f080185;

  public static final int ic_recurrence_bubble_fill = 0x7f080186;

  public static final int ic_recurrence_bubble_outline = 0x7f080187;

  public static final int ic_recurrence_bubble_outline_disabled = 0x7f080188;

  public static final int ic_search_holo_light = 0x7f08018a;

  public static final int ic_share_chat = 0x7f08018b;

  public static final int ic_share_link = 0x7f08018c;

  public static final int ic_share_moment = 0x7f08018d;

  public static final int ic_share_wechat = 0x7f08018e;

  public static final int ic_share_weibo = 0x7f08018f;

  public static final int ic_stop_white_24dp = 0x7f080191;

  public static final int ic_triangle_right = 0x7f08019c;

  public static final int ic_volume_off_white_36dp = 0x7f08019e;

  public static final int ic_volume_up_white_36dp = 0x7f08019f;

  public static final int ico_comment_add_image = 0x7f0801ae;

  public static final int ico_dialog_blacklist = 0x7f0801b1;

  public static final int ico_feed_bottom_tool_bar_product = 0x7f0801b4;

  public static final int ico_feed_sticky = 0x7f0801bb;

  public static final int ico_feed_unsticky = 0x7f0801c0;

  public static final int ico_feed_user_verified = 0x7f0801c1;

  public static final int ico_more_data = 0x7f0801cb;

  public static final int ico_mute = 0x7f0801cc;

  public static final int ico_mute_fullscreen = 0x7f0801cd;

  public static final int ico_next_video = 0x7f0801ce;

  public static final int ico_question = 0x7f0801dc;

  public static final int ico_replay_video = 0x7f0801e1;

  public static final int ico_reply_to_feed_check = 0x7f0801e2;

  public static final int ico_tag_gray = 0x7f0801ed;

  public static final int ico_uncheck_logo = 0x7f0801f4;

  public static final int ico_volume = 0x7f0801f5;

  public static final int ico_volume_fullscreen = 0x7f0801f6;

  public static final int ico_white_search = 0x7f0801f9;

  public static final int icon_add_btn = 0x7f0801fc;

  public static final int icon_add_comment = 0x7f0801fd;

  public static final int icon_add_like = 0x7f080203;

  /**
   * This is the same ordering rule again. icon_lorrero_watermask at 0x7f08020d precedes
   * icon_caution at 0x7f08020e, although a name sort would put caution first.
   */
  public static final int icon_lorrero_watermask = 0x7f08020d;

  public static final int icon_caution = 0x7f08020e;

  public static final int icon_close_comment_pic = 0x7f080214;

  public static final int icon_compettion_event = 0x7f080216;

  public static final int icon_copy_link_white = 0x7f080218;

  public static final int icon_create_snapshot = 0x7f08021a;

  public static final int icon_dialog_collected = 0x7f08021d;

  public static final int icon_dialog_collection = 0x7f08021e;

  public static final int icon_dialog_crime = 0x7f08021f;

  public static final int icon_dialog_delete = 0x7f080220;

  public static final int icon_dialog_not_intrest = 0x7f080221;

  public static final int icon_dialog_remove = 0x7f080222;

  public static final int icon_dialog_retweet_feed = 0x7f080223;

  public static final int icon_dialog_setting = 0x7f080224;

  public static final int icon_down_pic = 0x7f080227;

  public static final int icon_edit = 0x7f080228;

  public static final int icon_engine_sound = 0x7f08022a;

  public static final int icon_feed_location = 0x7f08022e;

  public static final int icon_female = 0x7f080232;

  public static final int icon_gathering_event = 0x7f08023e;

  public static final int icon_hook = 0x7f080242;

  public static final int icon_liked = 0x7f080247;

  public static final int icon_male = 0x7f08024a;

  public static final int icon_medal_level_star = 0x7f08024f;

  public static final int icon_navigation_gray = 0x7f08025b;

  public static final int icon_new_tip = 0x7f080263;

  public static final int icon_other_event = 0x7f080267;

  public static final int icon_point_to = 0x7f08026a;

  public static final int icon_profile_more = 0x7f08027a;

  public static final int icon_role_brand = 0x7f080282;

  public static final int icon_role_photographer = 0x7f080283;

  public static final int icon_self_drive_event = 0x7f080288;

  public static final int icon_share_edit = 0x7f08028a;

  public static final int icon_share_link_gray = 0x7f08028b;

  public static final int icon_share_moment_gray = 0x7f08028c;

  public static final int icon_share_moment_shot_white = 0x7f08028d;

  public static final int icon_share_qq_white = 0x7f08028e;

  public static final int icon_share_view = 0x7f08028f;

  public static final int icon_share_wechat_gray = 0x7f080292;

  public static final int icon_share_wechat_moment_white = 0x7f080293;

  public static final int icon_share_wechat_white = 0x7f080294;

  public static final int icon_share_weibo_gray = 0x7f080296;

  public static final int icon_share_weibo_white = 0x7f080297;

  public static final int icon_time = 0x7f08029f;

  public static final int icon_top_bar_back = 0x7f0802a1;

  public static final int icon_top_bar_close = 0x7f0802a2;

  public static final int icon_top_bar_more = 0x7f0802a3;

  /**
   * Reading this field, or any other here, does not by itself trigger initialization of
   * R$drawable. A use of a constant variable is resolved at compile time rather than performed as
   * a field access at run time.
   */
  public static final int icon_top_bar_refresh = 0x7f0802a4;

  public static final int icon_top_bar_share = 0x7f0802a5;

  public static final int icon_tribe_captain = 0x7f0802a9;

  public static final int icon_video_collected = 0x7f0802af;

  public static final int icon_video_uncollect = 0x7f0802b0;

  public static final int icon_white_back = 0x7f0802b4;

  public static final int icon_white_share = 0x7f0802b5;

  public static final int item_background_holo_light = 0x7f0802b9;

  public static final int key_background_dark = 0x7f0802bd;

  public static final int key_background_light = 0x7f0802be;

  public static final int level_star_achive_dark_mode_selector = 0x7f0802c0;

  public static final int level_star_achive_selector = 0x7f0802c1;

  public static final int list_focused_holo = 0x7f0802c3;

  public static final int list_longpressed_holo_light = 0x7f0802c4;

  public static final int list_pressed_holo_light = 0x7f0802c5;

  public static final int list_selector_background_transition_holo_light = 0x7f0802c6;

  public static final int list_selector_disabled_holo_light = 0x7f0802c7;

  /**
   * After loading at 0x7f0802c8 comes a step of 45 to the next field. That is the largest jump
   * between the first value and the player_ block further down.
   */
  public static final int loading = 0x7f0802c8;

  /**
   * Thirteen md_ fields fill 0x7f0802f5 to 0x7f080301 without a break (0x301 minus 0x2f5 is 12,
   * plus one). They are followed directly by 0x7f080302 and 0x7f080303.
   */
  public static final int md_btn_selected = 0x7f0802f5;

  public static final int md_btn_selected_dark = 0x7f0802f6;

  public static final int md_btn_selector = 0x7f0802f7;

  public static final int md_btn_selector_dark = 0x7f0802f8;

  public static final int md_btn_selector_ripple = 0x7f0802f9;

  public static final int md_btn_selector_ripple_dark = 0x7f0802fa;

  public static final int md_btn_shape = 0x7f0802fb;

  public static final int md_item_selected = 0x7f0802fc;

  public static final int md_item_selected_dark = 0x7f0802fd;

  public static final int md_nav_back = 0x7f0802fe;

  public static final int md_selector = 0x7f0802ff;

  public static final int md_selector_dark = 0x7f080300;

  public static final int md_transparent = 0x7f080301;

  public static final int mdtp_material_button_selected = 0x7f080302;

  public static final int middle_view_bg = 0x7f080303;

  public static final int mtrl_snackbar_background = 0x7f080308;

  public static final int mtrl_tabs_default_indicator = 0x7f080309;

  public static final int navigation_empty_icon = 0x7f08030d;

  public static final int nosupport_card_bg = 0x7f08030f;

  public static final int notification_action_background = 0x7f080312;

  public static final int notification_bg = 0x7f080313;

  public static final int notification_bg_low = 0x7f080314;

  public static final int notification_bg_low_normal = 0x7f080315;

  public static final int notification_bg_low_pressed = 0x7f080316;

  public static final int notification_bg_normal = 0x7f080317;

  public static final int notification_bg_normal_pressed = 0x7f080318;

  public static final int notification_icon_background = 0x7f080319;

  public static final int notification_template_icon_bg = 0x7f08031b;

  public static final int notification_template_icon_low_bg = 0x7f08031c;

  public static final int notification_tile_bg = 0x7f08031d;

  public static final int notify_panel_notification_icon_bg = 0x7f08031e;

  public static final int pause_fullscreen = 0x7f080327;

  public static final int pic_default_bg = 0x7f08032b;

  public static final int pic_discover = 0x7f08032c;

  public static final int pic_licence_take_photo_tips = 0x7f080332;

  public static final int pic_tag_line_drawable = 0x7f08033a;

  public static final int pic_tag_point_drawable = 0x7f08033b;

  public static final int pic_userhead = 0x7f08033e;

  public static final int pic_userhead_60 = 0x7f08033f;

  /**
   * From here an unbroken run of 30 fields covers 0x7f080348 to 0x7f080365 (0x365 minus 0x348 is
   * 29, plus one). It includes every player_ field.
   */
  public static final int play_fullscreen = 0x7f080348;

  public static final int player_bg_controller_top = 0x7f080349;

  public static final int player_divider_line = 0x7f08034a;

  public static final int player_new_loading = 0x7f08034b;

  public static final int player_new_pause = 0x7f08034c;

  public static final int player_new_pause_normal = 0x7f08034d;

  public static final int player_new_pause_pressed = 0x7f08034e;

  public static final int player_new_reload = 0x7f08034f;

  public static final int player_new_reload_normal = 0x7f080350;

  public static final int player_new_reload_pressed = 0x7f080351;

  public static final int player_new_start = 0x7f080352;

  public static final int player_new_start_normal = 0x7f080353;

  public static final int player_new_start_pressed = 0x7f080354;

  public static final int player_pause = 0x7f080355;

  public static final int player_refresh = 0x7f080356;

  public static final int player_seekbar_bottom_style = 0x7f080357;

  public static final int player_seekbar_style = 0x7f080358;

  public static final int player_start = 0x7f080359;

  public static final int player_top_back = 0x7f08035a;

  public static final int player_view_detail_bg_normal = 0x7f08035b;

  public static final int player_view_detail_bg_selected = 0x7f08035c;

  public static final int player_view_detail_bg_selector = 0x7f08035d;

  public static final int player_volume = 0x7f08035e;

  public static final int player_volume_hover = 0x7f08035f;

  public static final int player_volume_off_hover = 0x7f080360;

  public static final int player_volume_off_normal = 0x7f080361;

  public static final int player_volume_off_selector = 0x7f080362;

  public static final int player_volume_selector = 0x7f080363;

  public static final int player_zoom_in = 0x7f080364;

  public static final int player_zoom_out = 0x7f080365;

  /**
   * This is the widest step in the table: 0x7f08052c minus 0x7f080365 is 0x1c7, or 455. An array
   * indexed by value minus the first value would need 1721 slots (0x6c4 minus 0x00c is 1720, plus
   * one) to hold just 561 fields.
   */
  public static final int rec_tag_item_cover = 0x7f08052c;

  public static final int rec_tag_item_rectangle_cover = 0x7f08052d;

  public static final int recurrence_bubble_fill = 0x7f080530;

  public static final int resize_fullscreen = 0x7f080534;

  public static final int retry_btn_default = 0x7f080535;

  public static final int retry_btn_press = 0x7f080536;

  public static final int retry_btn_selector = 0x7f080537;

  public static final int ripple_creator_selector = 0x7f080538;

  public static final int sample_footer_error = 0x7f080539;

  public static final int sample_footer_loading = 0x7f08053a;

  public static final int sample_footer_loading_progress = 0x7f08053b;

  public static final int search_tag_bg = 0x7f08053e;

  public static final int share_dialog_delete_white = 0x7f080545;

  public static final int share_item_bg = 0x7f080546;

  /**
   * The smssdk_ fields form one unbroken run of 41 values, 0x7f08054b through 0x7f080573 (0x573
   * minus 0x54b is 40, plus one).
   */
  public static final int smssdk_arrow_right = 0x7f08054b;

  public static final int smssdk_authorize_bottom_left_round_btn = 0x7f08054c;

  public static final int smssdk_authorize_bottom_right_round_btn = 0x7f08054d;

  public static final int smssdk_authorize_dialog_bg = 0x7f08054e;

  public static final int smssdk_authorize_dialog_checkbox_bg_selector = 0x7f08054f;

  public static final int smssdk_authorize_dot = 0x7f080550;

  public static final int smssdk_back_arrow = 0x7f080551;

  public static final int smssdk_back_arrow2 = 0x7f080552;

  public static final int smssdk_back_arrow_bitmap = 0x7f080553;

  public static final int smssdk_btn_disenable = 0x7f080554;

  public static final int smssdk_btn_enable = 0x7f080555;

  public static final int smssdk_btn_line_bg = 0x7f080556;

  public static final int smssdk_checkbox_bg_checked = 0x7f080557;

  public static final int smssdk_checkbox_bg_uncheck = 0x7f080558;

  public static final int smssdk_cl_divider = 0x7f080559;

  public static final int smssdk_clear_search = 0x7f08055a;

  public static final int smssdk_conners_edittext_bg = 0x7f08055b;

  public static final int smssdk_corners_bg = 0x7f08055c;

  public static final int smssdk_corners_bg_nor = 0x7f08055d;

  public static final int smssdk_corners_bg_pre = 0x7f08055e;

  public static final int smssdk_country_bg_selector = 0x7f08055f;

  public static final int smssdk_country_group_scroll_down = 0x7f080560;

  public static final int smssdk_country_group_scroll_up = 0x7f080561;

  public static final int smssdk_cp_default_avatar = 0x7f080562;

  public static final int smssdk_default_avatar = 0x7f080563;

  public static final int smssdk_dialog_back = 0x7f080564;

  public static final int smssdk_dialog_bg = 0x7f080565;

  public static final int smssdk_dialog_btn_back = 0x7f080566;

  public static final int smssdk_dialog_btn_nor = 0x7f080567;

  public static final int smssdk_dialog_btn_pre = 0x7f080568;

  public static final int smssdk_edittext_bg_selector = 0x7f080569;

  public static final int smssdk_ic_popup_dialog_close = 0x7f08056a;

  public static final int smssdk_input_bg_focus = 0x7f08056b;

  public static final int smssdk_input_bg_normal = 0x7f08056c;

  public static final int smssdk_input_bg_special_focus = 0x7f08056d;

  public static final int smssdk_input_bg_special_normal = 0x7f08056e;

  public static final int smssdk_nav_back = 0x7f08056f;

  public static final int smssdk_phone = 0x7f080570;

  public static final int smssdk_popup_dialog_bg = 0x7f080571;

  public static final int smssdk_search = 0x7f080572;

  public static final int smssdk_search_icon = 0x7f080573;

  public static final int spinner_background_holo_light = 0x7f080578;

  public static final int spinner_default_holo_light = 0x7f080579;

  public static final int spinner_disabled_holo_light = 0x7f08057a;

  public static final int spinner_focused_holo_light = 0x7f08057b;

  /**
   * The fields are ints, so comparing two of them with == is exact. Once boxed as Integer, ==
   * compares references, and for numbers this large, far outside the -128 to 127 range
   * Integer.valueOf is required to cache, two boxes of the same value need not be the same object.
   */
  public static final int spinner_pressed_holo_light = 0x7f08057c;

  public static final int splash_layer_list = 0x7f08057d;

  public static final int splash_logo_vector = 0x7f08057e;

  /**
   * The ssdk_ fields from here through ssdk_oks_ptr_ptr form one unbroken run of 67 values,
   * 0x7f080590 to 0x7f0805d2 (0x5d2 minus 0x590 is 66, plus one).
   */
  public static final int ssdk_oks_classic_accountkit = 0x7f080590;

  public static final int ssdk_oks_classic_alipay = 0x7f080591;

  public static final int ssdk_oks_classic_alipaymoments = 0x7f080592;

  public static final int ssdk_oks_classic_bluetooth = 0x7f080593;

  public static final int ssdk_oks_classic_check_checked = 0x7f080594;

  public static final int ssdk_oks_classic_check_default = 0x7f080595;

  public static final int ssdk_oks_classic_cmcc = 0x7f080596;

  public static final int ssdk_oks_classic_dingding = 0x7f080597;

  public static final int ssdk_oks_classic_douban = 0x7f080598;

  public static final int ssdk_oks_classic_douyin = 0x7f080599;

  public static final int ssdk_oks_classic_dropbox = 0x7f08059a;

  public static final int ssdk_oks_classic_email = 0x7f08059b;

  public static final int ssdk_oks_classic_evernote = 0x7f08059c;

  public static final int ssdk_oks_classic_facebook = 0x7f08059d;

  public static final int ssdk_oks_classic_facebookmessenger = 0x7f08059e;

  public static final int ssdk_oks_classic_flickr = 0x7f08059f;

  public static final int ssdk_oks_classic_foursquare = 0x7f0805a0;

  public static final int ssdk_oks_classic_googleplus = 0x7f0805a1;

  public static final int ssdk_oks_classic_hwaccount = 0x7f0805a2;

  public static final int ssdk_oks_classic_instagram = 0x7f0805a3;

  public static final int ssdk_oks_classic_instapaper = 0x7f0805a4;

  public static final int ssdk_oks_classic_kaixin = 0x7f0805a5;

  public static final int ssdk_oks_classic_kakaostory = 0x7f0805a6;

  public static final int ssdk_oks_classic_kakaotalk = 0x7f0805a7;

  public static final int ssdk_oks_classic_kuaishou = 0x7f0805a8;

  public static final int ssdk_oks_classic_laiwang = 0x7f0805a9;

  public static final int ssdk_oks_classic_laiwangmoments = 0x7f0805aa;

  public static final int ssdk_oks_classic_line = 0x7f0805ab;

  public static final int ssdk_oks_classic_linkedin = 0x7f0805ac;

  public static final int ssdk_oks_classic_littleredbook = 0x7f0805ad;

  public static final int ssdk_oks_classic_meipai = 0x7f0805ae;

  public static final int ssdk_oks_classic_mingdao = 0x7f0805af;

  public static final int ssdk_oks_classic_oasis = 0x7f0805b0;

  public static final int ssdk_oks_classic_pinterest = 0x7f0805b1;

  /**
   * This field and the two after it hold 0x7f0805b2, 0x7f0805b3 and 0x7f0805b4. Their names differ
   * in spelling, but each is its own identifier, and callers compile against the names exactly as
   * written.
   */
  public static final int ssdk_oks_classic_platform_cell_back = 0x7f0805b2;

  public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f0805b3;

  public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f0805b4;

  public static final int ssdk_oks_classic_pocket = 0x7f0805b5;

  public static final int ssdk_oks_classic_progressbar = 0x7f0805b6;

  public static final int ssdk_oks_classic_qq = 0x7f0805b7;

  public static final int ssdk_oks_classic_qzone = 0x7f0805b8;

  public static final int ssdk_oks_classic_reddit = 0x7f0805b9;

  public static final int ssdk_oks_classic_renren = 0x7f0805ba;

  public static final int ssdk_oks_classic_shortmessage = 0x7f0805bb;

  public static final int ssdk_oks_classic_sinaweibo = 0x7f0805bc;

  public static final int ssdk_oks_classic_snapchat = 0x7f0805bd;

  public static final int ssdk_oks_classic_taptap = 0x7f0805be;

  public static final int ssdk_oks_classic_telecom = 0x7f0805bf;

  public static final int ssdk_oks_classic_telegram = 0x7f0805c0;

  public static final int ssdk_oks_classic_tencentweibo = 0x7f0805c1;

  public static final int ssdk_oks_classic_tiktok = 0x7f0805c2;

  public static final int ssdk_oks_classic_tumblr = 0x7f0805c3;

  public static final int ssdk_oks_classic_twitter = 0x7f0805c4;

  public static final int ssdk_oks_classic_vkontakte = 0x7f0805c5;

  public static final int ssdk_oks_classic_watermelonvideo = 0x7f0805c6;

  public static final int ssdk_oks_classic_wechat = 0x7f0805c7;

  public static final int ssdk_oks_classic_wechatfavorite = 0x7f0805c8;

  public static final int ssdk_oks_classic_wechatmoments = 0x7f0805c9;

  public static final int ssdk_oks_classic_wework = 0x7f0805ca;

  public static final int ssdk_oks_classic_whatsapp = 0x7f0805cb;

  public static final int ssdk_oks_classic_xmaccount = 0x7f0805cc;

  public static final int ssdk_oks_classic_yinxiang = 0x7f0805cd;

  public static final int ssdk_oks_classic_yixin = 0x7f0805ce;

  public static final int ssdk_oks_classic_yixinmoments = 0x7f0805cf;

  public static final int ssdk_oks_classic_youdao = 0x7f0805d0;

  public static final int ssdk_oks_classic_youtube = 0x7f0805d1;

  public static final int ssdk_oks_ptr_ptr = 0x7f0805d2;

  /**
   * Editing a value here changes the class file of R$drawable and of code compiled after the edit.
   * Classes compiled earlier keep the old number inlined, so this class and everything that reads
   * it have to be rebuilt together for a new value to take effect everywhere.
   */
  public static final int sub_comment_bg = 0x7f0805d7;

  public static final int sub_comment_bg_blackstyle = 0x7f0805d8;

  public static final int tablayout_tab_bg_selector = 0x7f0805df;

  public static final int tablayout_tab_select_bg = 0x7f0805e0;

  public static final int tablayout_tab_unselect_bg = 0x7f0805e1;

  public static final int textfield_activated_holo_light = 0x7f0805e8;

  public static final int textfield_default_holo_light = 0x7f0805e9;

  public static final int textfield_disabled_focused_holo_light = 0x7f0805ea;

  public static final int textfield_disabled_holo_light = 0x7f0805eb;

  public static final int textfield_focused_holo_light = 0x7f0805ec;

  public static final int title_drawable_down = 0x7f0805ed;

  public static final int title_drawable_up = 0x7f0805ee;

  public static final int tooltip_frame_dark = 0x7f0805ef;

  public static final int tooltip_frame_light = 0x7f0805f0;

  public static final int trans_bg = 0x7f0805f2;

  public static final int tribe_member_search_decor = 0x7f0805f7;

  /**
   * A step of 148 (0x68b minus 0x5f7) leads into 14 umcsdk_ fields. They run without a break from
   * 0x7f08068b to 0x7f080698 (0x698 minus 0x68b is 13, plus one).
   */
  public static final int umcsdk_check_image = 0x7f08068b;

  public static final int umcsdk_exception_bg = 0x7f08068c;

  public static final int umcsdk_exception_icon = 0x7f08068d;

  public static final int umcsdk_load_complete_w = 0x7f08068e;

  public static final int umcsdk_load_dot_white = 0x7f08068f;

  public static final int umcsdk_login_btn_bg = 0x7f080690;

  public static final int umcsdk_login_btn_normal = 0x7f080691;

  public static final int umcsdk_login_btn_press = 0x7f080692;

  public static final int umcsdk_login_btn_unable = 0x7f080693;

  public static final int umcsdk_mobile_logo = 0x7f080694;

  public static final int umcsdk_return_bg = 0x7f080695;

  public static final int umcsdk_shape_input = 0x7f080696;

  public static final int umcsdk_toast_bg = 0x7f080697;

  public static final int umcsdk_uncheck_image = 0x7f080698;

  /**
   * The step here is 4, from 0x7f080698 to 0x7f08069c. Like every field, this one is public, so
   * code in any package can read it without an accessor.
   */
  public static final int upload_progressbar = 0x7f08069c;

  public static final int utils_toast_bg = 0x7f0806a8;

  public static final int video_back = 0x7f0806ac;

  public static final int video_bottom_controler_bg = 0x7f0806ad;

  /**
   * Renaming any field, this one included, is a source-level break: every reference by name stops
   * compiling. Classes compiled before the rename keep working, because they hold only the inlined
   * number.
   */
  public static final int video_defualt_cover = 0x7f0806af;

  public static final int video_detail_share_bg = 0x7f0806b0;

  public static final int video_pause = 0x7f0806b4;

  public static final int video_play = 0x7f0806b5;

  public static final int video_thumb = 0x7f0806b8;

  public static final int video_top_controler_bg = 0x7f0806b9;

  public static final int weibosdk_common_shadow_top = 0x7f0806c1;

  public static final int weibosdk_empty_failed = 0x7f0806c2;

  /**
   * This is the largest and last value: 0x7f0806c4 is 2131230720 plus 1732, i.e. 2131232452. Every
   * field therefore lies between 2131230732 and 2131232452 inclusive, well below
   * Integer.MAX_VALUE, 0x7fffffff.
   */
  public static final int white_gradient_item_cover = 0x7f0806c4;

  /**
   * The empty private constructor replaces the public no-argument constructor javac would
   * otherwise add. No code in this class calls it, so ordinary code can never create an instance;
   * reflection with setAccessible(true) can still reach it.
   */
  private R$drawable() {}
}
