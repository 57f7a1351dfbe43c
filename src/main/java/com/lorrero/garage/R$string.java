/*
 * Holds the integer ids of string resources as named constants, one field per string, so code can
 * name a string by a checked identifier instead of a raw number. Each field is a public static
 * final int with a literal initializer, which makes it a compile-time constant: javac copies the
 * value into each class that reads it, and the value can be used as a switch case label. The class
 * carries no state or behaviour beyond these values, and its private constructor keeps it from
 * being instantiated.
 */
package com.lorrero.garage;

/**
 * Java writes the binary name of a nested class string inside R as R$string, and this top-level
 * class uses that same spelling; being final with only a private constructor, it can be neither
 * subclassed nor instantiated, so fields are only read statically as R$string.name.
 */
public final class R$string {
  /**
   * The values follow Android's 0xPPTTEEEE resource id layout: the top byte is 0x7f, the second
   * byte is 0x12 in every field of this class, and the low 16 bits are the entry index, which is
   * 0x0000 for this field.
   */
  public static final int abc_action_bar_home_description = 0x7f120000;
  public static final int abc_action_bar_up_description = 0x7f120001;
  public static final int abc_action_menu_overflow_description = 0x7f120002;
  public static final int abc_action_mode_done = 0x7f120003;
  public static final int abc_activity_chooser_view_see_all = 0x7f120004;
  public static final int abc_activitychooserview_choose_application = 0x7f120005;
  public static final int abc_capital_off = 0x7f120006;
  public static final int abc_capital_on = 0x7f120007;
  public static final int abc_menu_alt_shortcut_label = 0x7f120008;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f120009;
  public static final int abc_menu_delete_shortcut_label = 0x7f12000a;
  public static final int abc_menu_enter_shortcut_label = 0x7f12000b;
  public static final int abc_menu_function_shortcut_label = 0x7f12000c;
  public static final int abc_menu_meta_shortcut_label = 0x7f12000d;
  public static final int abc_menu_shift_shortcut_label = 0x7f12000e;
  public static final int abc_menu_space_shortcut_label = 0x7f12000f;
  public static final int abc_menu_sym_shortcut_label = 0x7f120010;
  public static final int abc_prepend_shortcut_label = 0x7f120011;
  public static final int abc_search_hint = 0x7f120012;
  public static final int abc_searchview_description_clear = 0x7f120013;
  public static final int abc_searchview_description_query = 0x7f120014;
  public static final int abc_searchview_description_search = 0x7f120015;
  public static final int abc_searchview_description_submit = 0x7f120016;
  public static final int abc_searchview_description_voice = 0x7f120017;
  public static final int abc_shareactionprovider_share_with = 0x7f120018;
  public static final int abc_shareactionprovider_share_with_application = 0x7f120019;
  public static final int abc_toolbar_collapse_description = 0x7f12001a;
  /**
   * The step from 0x7f12001a on the line above to 0x7f12001e here leaves indexes 0x1b to 0x1d with
   * no field in this class, so ids are not consecutive and code must not reach a neighbouring
   * string by adding 1 to an id.
   */
  public static final int account_bookmark = 0x7f12001e;
  public static final int acessibility_recurrence_choose_end_date_description = 0x7f120024;
  public static final int add_answer_tips = 0x7f120025;
  public static final int add_car_liscense_car_pic_text = 0x7f120027;
  public static final int add_car_liscense_text = 0x7f120028;
  public static final int add_comment_fail = 0x7f120029;
  public static final int add_comment_success = 0x7f12002a;
  public static final int add_comment_text = 0x7f12002b;
  public static final int add_comment_tips = 0x7f12002c;
  public static final int add_fail = 0x7f12002d;
  public static final int add_garage = 0x7f12002e;
  public static final int add_garage_ablum = 0x7f12002f;
  public static final int add_garage_get_coupon = 0x7f120030;
  public static final int add_garage_get_logo = 0x7f120031;
  public static final int add_garage_get_score = 0x7f120032;
  public static final int add_like_text = 0x7f120033;
  public static final int add_pic_text = 0x7f120037;
  public static final int add_suc = 0x7f120038;
  public static final int add_tuning_list = 0x7f12003b;
  public static final int advert_text = 0x7f12003c;
  public static final int agree_text = 0x7f12003d;
  public static final int ampm_circle_radius_multiplier = 0x7f120048;
  /**
   * A class that reads a field like this holds its own inlined copy of the number. If a value here
   * changes, every reading class has to be recompiled, or it keeps looking up the old id.
   */
  public static final int app_name = 0x7f120049;
  public static final int appbar_scrolling_view_behavior = 0x7f12004a;
  public static final int appearance_tuning = 0x7f12004b;
  public static final int audio_play_count = 0x7f120058;
  public static final int audio_recording_sec = 0x7f120059;
  public static final int authen_garage = 0x7f12005d;
  public static final int author_view_sub_title_text = 0x7f12005e;
  public static final int author_view_title_text = 0x7f12005f;
  public static final int baidumap = 0x7f120062;
  public static final int bind_phone_number = 0x7f120065;
  public static final int bottom_sheet_behavior = 0x7f120068;
  public static final int button_add = 0x7f12006b;
  public static final int button_edit = 0x7f12006c;
  public static final int button_remove = 0x7f12006d;
  public static final int button_sure_to_delete = 0x7f12006e;
  public static final int can_not_comment_myself = 0x7f12006f;
  public static final int can_not_delete_tuning = 0x7f120070;
  public static final int can_not_play = 0x7f120071;
  public static final int cancel = 0x7f120072;
  public static final int car_fir_home_name = 0x7f120078;
  public static final int car_price = 0x7f120083;
  public static final int car_series_title = 0x7f12008b;
  public static final int car_sold_time = 0x7f12008c;
  public static final int carfriend_garage_msg = 0x7f120094;
  public static final int change_garage_cover_fail = 0x7f120099;
  public static final int change_garage_cover_suc = 0x7f12009a;
  public static final int change_phone_number = 0x7f12009c;
  public static final int changing_garage_cover = 0x7f12009e;
  public static final int character_counter_content_description = 0x7f1200a5;
  public static final int character_counter_pattern = 0x7f1200a6;
  public static final int choose_at_least_one_ablum = 0x7f1200a8;
  public static final int chose_resolution_tips = 0x7f1200ab;
  public static final int circle_radius_multiplier = 0x7f1200af;
  public static final int circle_radius_multiplier_24HourMode = 0x7f1200b0;
  public static final int clear_search_history = 0x7f1200b1;
  public static final int click_chose_reason = 0x7f1200b4;
  public static final int click_to_add_audio = 0x7f1200b8;
  public static final int click_to_add_text = 0x7f1200b9;
  public static final int collapse_text = 0x7f1200bd;
  public static final int comment_select_pic = 0x7f1200c5;
  public static final int compettion_event_desc_text = 0x7f1200c9;
  public static final int compettion_event_text = 0x7f1200ca;
  public static final int control_tuning = 0x7f1200cc;
  public static final int copy = 0x7f1200cf;
  public static final int copy_comment_text = 0x7f1200d0;
  public static final int create_snap_shoot = 0x7f1200d5;
  public static final int crime_hint = 0x7f1200d8;
  public static final int crime_pic_title = 0x7f1200d9;
  public static final int crime_reason = 0x7f1200da;
  public static final int crime_title = 0x7f1200db;
  /**
   * Fields named only by a short word such as day_c or day_ago are plain ids like the rest;
   * nothing in this class ties one field to another, so any grouping comes only from the shared
   * prefix in the name.
   */
  public static final int day_ago = 0x7f1200df;
  public static final int day_c = 0x7f1200e0;
  public static final int day_of_week_label_typeface = 0x7f1200e1;
  public static final int day_picker_description = 0x7f1200e2;
  public static final int delete_comment_fail = 0x7f1200e4;
  public static final int delete_comment_success = 0x7f1200e5;
  public static final int delete_fail = 0x7f1200e6;
  public static final int delete_sucess = 0x7f1200ea;
  public static final int delete_text = 0x7f1200eb;
  public static final int deleted_key = 0x7f1200ed;
  public static final int deleting = 0x7f1200ee;
  public static final int destination_dir_not_exist = 0x7f1200ef;
  public static final int device_net_not_work = 0x7f1200f0;
  public static final int device_wifi_unconnected = 0x7f1200f1;
  public static final int dialog_go_on = 0x7f1200f2;
  public static final int discover_garage_friend = 0x7f1200f3;
  public static final int dissolve_tibe = 0x7f1200f6;
  public static final int done_label = 0x7f1200fa;
  public static final int edit_text = 0x7f120102;
  /**
   * Field names keep the exact spelling and case of their resource names, mixed case included, as
   * here. Renaming a field changes only how Java code refers to the id, not the number it holds.
   */
  public static final int endByDate = 0x7f120105;
  public static final int every_weekday = 0x7f120107;
  public static final int exit_tibe = 0x7f120108;
  public static final int expand_text = 0x7f120109;
  public static final int expiration_picker_seperator = 0x7f12010a;
  public static final int fab_transformation_scrim_behavior = 0x7f12010b;
  public static final int fab_transformation_sheet_behavior = 0x7f12010c;
  public static final int feed_article_garage_user = 0x7f120110;
  public static final int feed_back_fail_try_again = 0x7f120112;
  public static final int feed_name = 0x7f120119;
  public static final int feed_not_support_tips = 0x7f12011a;
  public static final int female_text = 0x7f120122;
  public static final int filename_null = 0x7f120124;
  public static final int fill_tuning_is_empty = 0x7f120125;
  public static final int fill_tuning_tips = 0x7f120126;
  public static final int finish_text = 0x7f120141;
  public static final int first_verified_car_desc = 0x7f120143;
  public static final int focus_user = 0x7f120144;
  public static final int gaodemap = 0x7f120152;
  public static final int garage_author_btn_text = 0x7f120155;
  public static final int garage_choiceness = 0x7f120156;
  public static final int garage_detail_ablum = 0x7f120157;
  public static final int garage_detail_discover = 0x7f120158;
  public static final int garage_detail_setting = 0x7f120159;
  public static final int garage_grally = 0x7f12015a;
  public static final int garage_in_review = 0x7f12015b;
  public static final int garage_is_selled = 0x7f12015c;
  public static final int garage_msg = 0x7f12015d;
  public static final int garage_not_authon = 0x7f12015e;
  public static final int garage_not_authon_stub = 0x7f12015f;
  public static final int garage_rank = 0x7f120160;
  public static final int garage_tuning_detail_price = 0x7f120161;
  public static final int garage_tuning_list = 0x7f120162;
  public static final int garage_tuning_total = 0x7f120163;
  public static final int garage_view_and_like = 0x7f120165;
  public static final int gathering_event_desc_text = 0x7f120166;
  public static final int gathering_event_text = 0x7f120167;
  public static final int gif_tag = 0x7f120169;
  /**
   * In the lines here the values climb from top to bottom while the names run in alphabetical
   * order, so no two fields share a value. That is why any set of them can appear together as case
   * labels in one switch without a duplicate-label compile error.
   */
  public static final int giraffe_player_url_empty = 0x7f12016a;
  public static final int give_up_text = 0x7f12016d;
  public static final int google_map = 0x7f12016e;
  public static final int goto_add_car_liscense_car_pic_tips = 0x7f12016f;
  public static final int goto_add_car_liscense_tips = 0x7f120170;
  public static final int goto_chose_car = 0x7f120175;
  public static final int goto_fill_location = 0x7f120179;
  public static final int handel_fail_please_try_again = 0x7f12017d;
  public static final int has_not_verified_car = 0x7f120182;
  public static final int have_saved2album = 0x7f120183;
  public static final int header_float_behavior = 0x7f120184;
  public static final int header_scrolling_behavior = 0x7f120185;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f120187;
  public static final int hint_time_zone_search = 0x7f120188;
  public static final int history_subtitile = 0x7f12018a;
  public static final int hms_picker_hours_label = 0x7f120191;
  public static final int hms_picker_minutes_label = 0x7f120192;
  public static final int hms_picker_seconds_label = 0x7f120193;
  public static final int hot_subtitile = 0x7f12019d;
  public static final int hotest_comment = 0x7f12019e;
  public static final int hour_ago = 0x7f12019f;
  public static final int hour_picker_description = 0x7f1201a0;
  public static final int hours_label = 0x7f1201a1;
  public static final int hours_label_description = 0x7f1201a2;
  public static final int huxiang_focus = 0x7f1201a3;
  public static final int i_know = 0x7f1201a4;
  public static final int ijkplayer_dummy = 0x7f1201a5;
  public static final int in_black_house_tips = 0x7f1201a6;
  public static final int in_black_list = 0x7f1201a7;
  public static final int interior_tuning = 0x7f1201ac;
  public static final int intput_answer_tips = 0x7f1201b0;
  public static final int intput_comment_tips = 0x7f1201b1;
  public static final int is_call_phone = 0x7f1201b4;
  public static final int is_focued_user = 0x7f1201b6;
  public static final int is_to_save_audio = 0x7f1201b9;
  public static final int item_is_selected = 0x7f1201bb;
  public static final int just_time = 0x7f1201be;
  public static final int lastest_comment = 0x7f1201c1;
  public static final int leader_remove_member_content = 0x7f1201c3;
  public static final int licence_car_example_decs = 0x7f1201c4;
  public static final int licence_example_decs = 0x7f1201c5;
  public static final int licence_example_title = 0x7f1201c6;
  public static final int list_footer_end = 0x7f1201cc;
  public static final int list_footer_loading = 0x7f1201cd;
  public static final int list_footer_network_error = 0x7f1201ce;
  public static final int load_failed = 0x7f1201cf;
  public static final int load_finish = 0x7f1201d0;
  public static final int load_more = 0x7f1201d1;
  public static final int load_more_fail = 0x7f1201d2;
  public static final int load_photo_fail = 0x7f1201d3;
  public static final int male_text = 0x7f1201e1;
  public static final int manager_garage_ablum = 0x7f1201e2;
  public static final int max_crime_pic_tips = 0x7f1201fd;
  public static final int max_error = 0x7f1201fe;
  public static final int max_time_error = 0x7f1201ff;
  public static final int md_back_label = 0x7f120200;
  public static final int md_cancel_label = 0x7f120201;
  public static final int md_choose_label = 0x7f120202;
  public static final int md_custom_label = 0x7f120203;
  public static final int md_done_label = 0x7f120204;
  public static final int md_error_label = 0x7f120205;
  public static final int md_presets_label = 0x7f120206;
  public static final int md_storage_perm_error = 0x7f120207;
  public static final int min_ago = 0x7f12020a;
  public static final int min_error = 0x7f12020b;
  public static final int min_max_error = 0x7f12020c;
  public static final int min_time_error = 0x7f12020d;
  public static final int minute_picker_description = 0x7f12020f;
  public static final int minutes_label = 0x7f120210;
  public static final int minutes_label_description = 0x7f120211;
  public static final int modify_fail = 0x7f120218;
  public static final int modify_suc = 0x7f12021a;
  public static final int month_c = 0x7f12021b;
  public static final int month_date_format = 0x7f12021c;
  public static final int monthly = 0x7f12021d;
  public static final int more_string = 0x7f12021e;
  public static final int mtrl_chip_close_icon_content_description = 0x7f120222;
  public static final int my_next_car_tips = 0x7f120236;
  public static final int new_folder = 0x7f12023a;
  public static final int next_car_tips = 0x7f12023d;
  public static final int next_car_title = 0x7f12023e;
  public static final int next_step = 0x7f12023f;
  public static final int next_video = 0x7f120240;
  public static final int no_data = 0x7f120244;
  public static final int no_garage_ablum = 0x7f120245;
  public static final int no_garage_tuning = 0x7f120246;
  public static final int no_results_found = 0x7f120249;
  public static final int not_found = 0x7f12024e;
  public static final int not_support = 0x7f120250;
  public static final int number_delete = 0x7f120251;
  public static final int number_picker_minus_label = 0x7f120252;
  public static final int number_picker_plus_minus = 0x7f120253;
  public static final int number_picker_seperator = 0x7f120254;
  public static final int numbers_radius_multiplier_inner = 0x7f120255;
  public static final int numbers_radius_multiplier_normal = 0x7f120256;
  public static final int numbers_radius_multiplier_outer = 0x7f120257;
  public static final int ok = 0x7f120258;
  public static final int only_add_car_text = 0x7f12025a;
  public static final int other_event_desc_text = 0x7f12025f;
  public static final int other_event_text = 0x7f120260;
  public static final int other_next_car_tips = 0x7f120262;
  public static final int out_black_list = 0x7f120265;
  /**
   * A field's value is only a key and holds none of the text it names. The string itself lives in
   * the resource tables, so reading the int tells nothing about its content or language.
   */
  public static final int palestine_display_name = 0x7f120267;
  public static final int password_toggle_content_description = 0x7f120268;
  public static final int path_password_eye = 0x7f120269;
  public static final int path_password_eye_mask_strike_through = 0x7f12026a;
  public static final int path_password_eye_mask_visible = 0x7f12026b;
  public static final int path_password_strike_through = 0x7f12026c;
  public static final int performance_tuning = 0x7f12026e;
  public static final int picker_cancel = 0x7f120273;
  public static final int picker_set = 0x7f120274;
  public static final int picture_all_audio = 0x7f120275;
  public static final int picture_audio = 0x7f120276;
  public static final int picture_audio_empty = 0x7f120277;
  public static final int picture_audio_error = 0x7f120278;
  public static final int picture_camera = 0x7f120279;
  public static final int picture_camera_roll = 0x7f12027a;
  public static final int picture_cancel = 0x7f12027b;
  public static final int picture_completed = 0x7f12027e;
  public static final int picture_confirm = 0x7f12027f;
  public static final int picture_done_front_num = 0x7f120281;
  public static final int picture_empty = 0x7f120282;
  public static final int picture_empty_audio_title = 0x7f120283;
  public static final int picture_empty_title = 0x7f120284;
  public static final int picture_error = 0x7f120285;
  public static final int picture_jurisdiction = 0x7f120286;
  public static final int picture_long_chart = 0x7f120287;
  public static final int picture_message_max_num = 0x7f120288;
  public static final int picture_message_video_max_num = 0x7f120289;
  public static final int picture_min_img_num = 0x7f12028a;
  public static final int picture_min_video_num = 0x7f12028b;
  public static final int picture_pause_audio = 0x7f12028c;
  public static final int picture_photograph = 0x7f12028d;
  public static final int picture_play_audio = 0x7f12028e;
  public static final int picture_please = 0x7f12028f;
  public static final int picture_please_select = 0x7f120290;
  public static final int picture_preview = 0x7f120291;
  public static final int picture_prompt = 0x7f120292;
  public static final int picture_prompt_content = 0x7f120293;
  public static final int picture_quit_audio = 0x7f120294;
  public static final int picture_record_video = 0x7f120295;
  public static final int picture_rule = 0x7f120296;
  public static final int picture_save_error = 0x7f120297;
  public static final int picture_save_success = 0x7f120298;
  public static final int picture_stop_audio = 0x7f120299;
  public static final int picture_take_picture = 0x7f12029a;
  public static final int picture_tape = 0x7f12029b;
  public static final int picture_video_error = 0x7f12029c;
  public static final int picture_video_toast = 0x7f12029d;
  public static final int picture_warning = 0x7f12029e;
  public static final int please_chose_car = 0x7f1202a1;
  public static final int please_input_comment_content = 0x7f1202a7;
  public static final int post_fail = 0x7f1202b1;
  public static final int post_submit_text = 0x7f1202c8;
  public static final int posting_tips = 0x7f1202cb;
  public static final int radial_numbers_typeface = 0x7f1202e5;
  /**
   * The index jumps from 0x02e5 on the line above to 0x04fa here, a difference of 0x215 (533),
   * which leaves 532 indexes in between with no field in this class.
   */
  public static final int read_more_comment = 0x7f1204fa;
  public static final int read_text = 0x7f1204fb;
  public static final int rec_car_fri_title = 0x7f120501;
  public static final int recurrence_end_continously = 0x7f12050a;
  public static final int recurrence_end_count_label = 0x7f12050b;
  public static final int recurrence_end_date = 0x7f12050c;
  public static final int recurrence_end_date_label = 0x7f12050d;
  public static final int recurrence_month_pattern_by_day = 0x7f12050e;
  public static final int reject_text = 0x7f120513;
  public static final int relation_tags = 0x7f120515;
  public static final int replay_video = 0x7f120519;
  public static final int reply_to_other_tips = 0x7f12051a;
  public static final int required = 0x7f12051d;
  public static final int retake_photo = 0x7f120523;
  public static final int sans_serif = 0x7f120526;
  public static final int save_failed = 0x7f120527;
  public static final int save_label = 0x7f120528;
  public static final int save_success = 0x7f12052b;
  public static final int save_text = 0x7f12052c;
  public static final int search_btn_text = 0x7f120530;
  public static final int search_menu_title = 0x7f120531;
  public static final int searchview_description_clear = 0x7f120536;
  public static final int seconds_label = 0x7f120537;
  public static final int seconds_label_description = 0x7f120538;
  public static final int select_all = 0x7f12053a;
  public static final int select_day = 0x7f12053c;
  public static final int select_hours = 0x7f12053e;
  public static final int select_minutes = 0x7f12053f;
  public static final int select_year = 0x7f120541;
  public static final int selection_radius_multiplier = 0x7f120542;
  public static final int self_drive_event_desc_text = 0x7f120543;
  public static final int self_drive_event_text = 0x7f120544;
  public static final int setting_title = 0x7f120563;
  public static final int share_collected = 0x7f120564;
  public static final int share_collection = 0x7f120565;
  public static final int share_copy_link = 0x7f120566;
  public static final int share_crime = 0x7f120567;
  public static final int share_delete = 0x7f120568;
  public static final int share_edit_again = 0x7f120569;
  public static final int share_moment = 0x7f12056c;
  public static final int share_not_interest = 0x7f12056e;
  public static final int share_qq = 0x7f120571;
  public static final int share_remove_from_tribe = 0x7f120572;
  public static final int share_title = 0x7f120573;
  public static final int share_to_chat = 0x7f120574;
  public static final int share_wechat = 0x7f120576;
  public static final int share_weibo = 0x7f120577;
  public static final int shareing = 0x7f120578;
  public static final int skip_text = 0x7f120588;
  public static final int small_problem = 0x7f120589;
  public static final int smssdk_add_contact = 0x7f12058a;
  public static final int smssdk_authorize_dialog_accept = 0x7f12058b;
  public static final int smssdk_authorize_dialog_reject = 0x7f12058c;
  public static final int smssdk_authorize_dialog_title = 0x7f12058d;
  public static final int smssdk_authorize_msg_sms = 0x7f12058e;
  public static final int smssdk_back = 0x7f12058f;
  public static final int smssdk_bind_profile = 0x7f120590;
  public static final int smssdk_cancel = 0x7f120591;
  public static final int smssdk_choice_invite_phones = 0x7f120592;
  public static final int smssdk_choose_country = 0x7f120593;
  public static final int smssdk_close_identify_page_dialog = 0x7f120594;
  public static final int smssdk_confirm = 0x7f120595;
  public static final int smssdk_contacts_in_app = 0x7f120596;
  public static final int smssdk_contacts_out_app = 0x7f120597;
  public static final int smssdk_contacts_phones = 0x7f120598;
  public static final int smssdk_country = 0x7f120599;
  public static final int smssdk_country_not_support_currently = 0x7f12059a;
  /**
   * The numeric smssdk_error_desc_ fields run from 0x7f12059b to 0x7f1205eb, which is 81
   * consecutive ids (0x5eb − 0x59b + 1), each with a three-digit suffix. The suffixes themselves
   * have gaps, such as 478 followed by 481, while their ids stay consecutive, so a suffix cannot
   * be turned into an id by arithmetic.
   */
  public static final int smssdk_error_desc_206 = 0x7f12059b;
  public static final int smssdk_error_desc_400 = 0x7f12059c;
  public static final int smssdk_error_desc_401 = 0x7f12059d;
  public static final int smssdk_error_desc_402 = 0x7f12059e;
  public static final int smssdk_error_desc_403 = 0x7f12059f;
  public static final int smssdk_error_desc_404 = 0x7f1205a0;
  public static final int smssdk_error_desc_405 = 0x7f1205a1;
  public static final int smssdk_error_desc_406 = 0x7f1205a2;
  public static final int smssdk_error_desc_407 = 0x7f1205a3;
  public static final int smssdk_error_desc_408 = 0x7f1205a4;
  public static final int smssdk_error_desc_418 = 0x7f1205a5;
  public static final int smssdk_error_desc_419 = 0x7f1205a6;
  public static final int smssdk_error_desc_420 = 0x7f1205a7;
  public static final int smssdk_error_desc_450 = 0x7f1205a8;
  public static final int smssdk_error_desc_451 = 0x7f1205a9;
  public static final int smssdk_error_desc_452 = 0x7f1205aa;
  public static final int smssdk_error_desc_453 = 0x7f1205ab;
  public static final int smssdk_error_desc_454 = 0x7f1205ac;
  public static final int smssdk_error_desc_455 = 0x7f1205ad;
  public static final int smssdk_error_desc_456 = 0x7f1205ae;
  public static final int smssdk_error_desc_457 = 0x7f1205af;
  public static final int smssdk_error_desc_458 = 0x7f1205b0;
  public static final int smssdk_error_desc_459 = 0x7f1205b1;
  public static final int smssdk_error_desc_460 = 0x7f1205b2;
  public static final int smssdk_error_desc_461 = 0x7f1205b3;
  public static final int smssdk_error_desc_462 = 0x7f1205b4;
  public static final int smssdk_error_desc_463 = 0x7f1205b5;
  public static final int smssdk_error_desc_464 = 0x7f1205b6;
  public static final int smssdk_error_desc_465 = 0x7f1205b7;
  public static final int smssdk_error_desc_466 = 0x7f1205b8;
  public static final int smssdk_error_desc_467 = 0x7f1205b9;
  public static final int smssdk_error_desc_468 = 0x7f1205ba;
  public static final int smssdk_error_desc_469 = 0x7f1205bb;
  public static final int smssdk_error_desc_470 = 0x7f1205bc;
  public static final int smssdk_error_desc_471 = 0x7f1205bd;
  public static final int smssdk_error_desc_472 = 0x7f1205be;
  public static final int smssdk_error_desc_473 = 0x7f1205bf;
  public static final int smssdk_error_desc_474 = 0x7f1205c0;
  public static final int smssdk_error_desc_475 = 0x7f1205c1;
  public static final int smssdk_error_desc_476 = 0x7f1205c2;
  public static final int smssdk_error_desc_477 = 0x7f1205c3;
  public static final int smssdk_error_desc_478 = 0x7f1205c4;
  public static final int smssdk_error_desc_481 = 0x7f1205c5;
  public static final int smssdk_error_desc_482 = 0x7f1205c6;
  public static final int smssdk_error_desc_483 = 0x7f1205c7;
  public static final int smssdk_error_desc_484 = 0x7f1205c8;
  public static final int smssdk_error_desc_485 = 0x7f1205c9;
  public static final int smssdk_error_desc_486 = 0x7f1205ca;
  public static final int smssdk_error_desc_487 = 0x7f1205cb;
  public static final int smssdk_error_desc_489 = 0x7f1205cc;
  public static final int smssdk_error_desc_500 = 0x7f1205cd;
  public static final int smssdk_error_desc_501 = 0x7f1205ce;
  public static final int smssdk_error_desc_502 = 0x7f1205cf;
  public static final int smssdk_error_desc_503 = 0x7f1205d0;
  public static final int smssdk_error_desc_504 = 0x7f1205d1;
  public static final int smssdk_error_desc_505 = 0x7f1205d2;
  public static final int smssdk_error_desc_506 = 0x7f1205d3;
  public static final int smssdk_error_desc_507 = 0x7f1205d4;
  public static final int smssdk_error_desc_508 = 0x7f1205d5;
  public static final int smssdk_error_desc_510 = 0x7f1205d6;
  public static final int smssdk_error_desc_511 = 0x7f1205d7;
  public static final int smssdk_error_desc_600 = 0x7f1205d8;
  public static final int smssdk_error_desc_601 = 0x7f1205d9;
  public static final int smssdk_error_desc_602 = 0x7f1205da;
  public static final int smssdk_error_desc_603 = 0x7f1205db;
  public static final int smssdk_error_desc_604 = 0x7f1205dc;
  public static final int smssdk_error_desc_605 = 0x7f1205dd;
  public static final int smssdk_error_desc_606 = 0x7f1205de;
  public static final int smssdk_error_desc_607 = 0x7f1205df;
  public static final int smssdk_error_desc_608 = 0x7f1205e0;
  public static final int smssdk_error_desc_609 = 0x7f1205e1;
  public static final int smssdk_error_desc_610 = 0x7f1205e2;
  public static final int smssdk_error_desc_611 = 0x7f1205e3;
  public static final int smssdk_error_desc_612 = 0x7f1205e4;
  public static final int smssdk_error_desc_613 = 0x7f1205e5;
  public static final int smssdk_error_desc_614 = 0x7f1205e6;
  public static final int smssdk_error_desc_615 = 0x7f1205e7;
  public static final int smssdk_error_desc_616 = 0x7f1205e8;
  public static final int smssdk_error_desc_617 = 0x7f1205e9;
  public static final int smssdk_error_desc_618 = 0x7f1205ea;
  public static final int smssdk_error_desc_619 = 0x7f1205eb;
  /**
   * Unlike the numeric suffixes, server_busy has no matching smssdk_error_detail_ field in this
   * class. Because its name sorts after the digits, it fills the one id between the desc block and
   * the detail block.
   */
  public static final int smssdk_error_desc_server_busy = 0x7f1205ec;
  /**
   * Each numeric desc field has a detail field with the same suffix, exactly 0x52 (82) ids higher:
   * desc_206 is 0x7f12059b and detail_206 is 0x7f1205ed, and desc_619 0x7f1205eb pairs with
   * detail_619 0x7f12063d. This distance comes only from the sort order of the names and the
   * single server_busy entry between the blocks. Any name added in that range would shift it, so
   * pairs should be matched by name, not by offset.
   */
  public static final int smssdk_error_detail_206 = 0x7f1205ed;
  public static final int smssdk_error_detail_400 = 0x7f1205ee;
  public static final int smssdk_error_detail_401 = 0x7f1205ef;
  public static final int smssdk_error_detail_402 = 0x7f1205f0;
  public static final int smssdk_error_detail_403 = 0x7f1205f1;
  public static final int smssdk_error_detail_404 = 0x7f1205f2;
  public static final int smssdk_error_detail_405 = 0x7f1205f3;
  public static final int smssdk_error_detail_406 = 0x7f1205f4;
  public static final int smssdk_error_detail_407 = 0x7f1205f5;
  public static final int smssdk_error_detail_408 = 0x7f1205f6;
  public static final int smssdk_error_detail_418 = 0x7f1205f7;
  public static final int smssdk_error_detail_419 = 0x7f1205f8;
  public static final int smssdk_error_detail_420 = 0x7f1205f9;
  public static final int smssdk_error_detail_450 = 0x7f1205fa;
  public static final int smssdk_error_detail_451 = 0x7f1205fb;
  public static final int smssdk_error_detail_452 = 0x7f1205fc;
  public static final int smssdk_error_detail_453 = 0x7f1205fd;
  public static final int smssdk_error_detail_454 = 0x7f1205fe;
  public static final int smssdk_error_detail_455 = 0x7f1205ff;
  public static final int smssdk_error_detail_456 = 0x7f120600;
  public static final int smssdk_error_detail_457 = 0x7f120601;
  public static final int smssdk_error_detail_458 = 0x7f120602;
  public static final int smssdk_error_detail_459 = 0x7f120603;
  public static final int smssdk_error_detail_460 = 0x7f120604;
  public static final int smssdk_error_detail_461 = 0x7f120605;
  public static final int smssdk_error_detail_462 = 0x7f120606;
  public static final int smssdk_error_detail_463 = 0x7f120607;
  public static final int smssdk_error_detail_464 = 0x7f120608;
  public static final int smssdk_error_detail_465 = 0x7f120609;
  public static final int smssdk_error_detail_466 = 0x7f12060a;
  public static final int smssdk_error_detail_467 = 0x7f12060b;
  public static final int smssdk_error_detail_468 = 0x7f12060c;
  public static final int smssdk_error_detail_469 = 0x7f12060d;
  public static final int smssdk_error_detail_470 = 0x7f12060e;
  public static final int smssdk_error_detail_471 = 0x7f12060f;
  public static final int smssdk_error_detail_472 = 0x7f120610;
  public static final int smssdk_error_detail_473 = 0x7f120611;
  public static final int smssdk_error_detail_474 = 0x7f120612;
  public static final int smssdk_error_detail_475 = 0x7f120613;
  public static final int smssdk_error_detail_476 = 0x7f120614;
  public static final int smssdk_error_detail_477 = 0x7f120615;
  public static final int smssdk_error_detail_478 = 0x7f120616;
  public static final int smssdk_error_detail_481 = 0x7f120617;
  public static final int smssdk_error_detail_482 = 0x7f120618;
  public static final int smssdk_error_detail_483 = 0x7f120619;
  public static final int smssdk_error_detail_484 = 0x7f12061a;
  public static final int smssdk_error_detail_485 = 0x7f12061b;
  public static final int smssdk_error_detail_486 = 0x7f12061c;
  public static final int smssdk_error_detail_487 = 0x7f12061d;
  public static final int smssdk_error_detail_489 = 0x7f12061e;
  public static final int smssdk_error_detail_500 = 0x7f12061f;
  public static final int smssdk_error_detail_501 = 0x7f120620;
  public static final int smssdk_error_detail_502 = 0x7f120621;
  public static final int smssdk_error_detail_503 = 0x7f120622;
  public static final int smssdk_error_detail_504 = 0x7f120623;
  public static final int smssdk_error_detail_505 = 0x7f120624;
  public static final int smssdk_error_detail_506 = 0x7f120625;
  public static final int smssdk_error_detail_507 = 0x7f120626;
  public static final int smssdk_error_detail_508 = 0x7f120627;
  public static final int smssdk_error_detail_510 = 0x7f120628;
  public static final int smssdk_error_detail_511 = 0x7f120629;
  public static final int smssdk_error_detail_600 = 0x7f12062a;
  public static final int smssdk_error_detail_601 = 0x7f12062b;
  public static final int smssdk_error_detail_602 = 0x7f12062c;
  public static final int smssdk_error_detail_603 = 0x7f12062d;
  public static final int smssdk_error_detail_604 = 0x7f12062e;
  public static final int smssdk_error_detail_605 = 0x7f12062f;
  public static final int smssdk_error_detail_606 = 0x7f120630;
  public static final int smssdk_error_detail_607 = 0x7f120631;
  public static final int smssdk_error_detail_608 = 0x7f120632;
  public static final int smssdk_error_detail_609 = 0x7f120633;
  public static final int smssdk_error_detail_610 = 0x7f120634;
  public static final int smssdk_error_detail_611 = 0x7f120635;
  public static final int smssdk_error_detail_612 = 0x7f120636;
  public static final int smssdk_error_detail_613 = 0x7f120637;
  public static final int smssdk_error_detail_614 = 0x7f120638;
  public static final int smssdk_error_detail_615 = 0x7f120639;
  public static final int smssdk_error_detail_616 = 0x7f12063a;
  public static final int smssdk_error_detail_617 = 0x7f12063b;
  public static final int smssdk_error_detail_618 = 0x7f12063c;
  public static final int smssdk_error_detail_619 = 0x7f12063d;
  /**
   * After the detail block the smssdk_ fields go back to word suffixes, with ids running on
   * without a break from 0x7f12063e up to 0x7f12066c on smssdk_write_right_mobile_phone.
   */
  public static final int smssdk_get_phone_verifycode_today_frequentlly = 0x7f12063e;
  public static final int smssdk_get_verifycode_frequentlly = 0x7f12063f;
  public static final int smssdk_i_know = 0x7f120640;
  public static final int smssdk_identify_code = 0x7f120641;
  public static final int smssdk_identify_fail = 0x7f120642;
  public static final int smssdk_identify_num_page_resend = 0x7f120643;
  public static final int smssdk_identify_success = 0x7f120644;
  public static final int smssdk_input_phone = 0x7f120645;
  public static final int smssdk_invite = 0x7f120646;
  public static final int smssdk_invite_content = 0x7f120647;
  public static final int smssdk_invite_friend = 0x7f120648;
  public static final int smssdk_label_phone = 0x7f120649;
  public static final int smssdk_label_phone2 = 0x7f12064a;
  public static final int smssdk_make_sure_country_mobile = 0x7f12064b;
  public static final int smssdk_make_sure_mobile_detail = 0x7f12064c;
  public static final int smssdk_make_sure_mobile_num = 0x7f12064d;
  public static final int smssdk_make_sure_send_sounds = 0x7f12064e;
  public static final int smssdk_msg_profile_empty = 0x7f12064f;
  public static final int smssdk_my_profile = 0x7f120650;
  public static final int smssdk_network_error = 0x7f120651;
  public static final int smssdk_next = 0x7f120652;
  public static final int smssdk_ok = 0x7f120653;
  public static final int smssdk_pick_avatar = 0x7f120654;
  public static final int smssdk_rebind_profile = 0x7f120655;
  public static final int smssdk_receive_msg = 0x7f120656;
  public static final int smssdk_regist = 0x7f120657;
  public static final int smssdk_resend_identify_code = 0x7f120658;
  public static final int smssdk_search = 0x7f120659;
  public static final int smssdk_search_contact = 0x7f12065a;
  public static final int smssdk_selected = 0x7f12065b;
  public static final int smssdk_send_invitation = 0x7f12065c;
  public static final int smssdk_send_mobile_detail = 0x7f12065d;
  public static final int smssdk_send_sounds = 0x7f12065e;
  public static final int smssdk_send_sounds_identify_code = 0x7f12065f;
  public static final int smssdk_send_sounds_success = 0x7f120660;
  public static final int smssdk_smart_verify_already = 0x7f120661;
  public static final int smssdk_smart_verify_tips = 0x7f120662;
  public static final int smssdk_submit = 0x7f120663;
  public static final int smssdk_unreceive_identify_code = 0x7f120664;
  public static final int smssdk_user_info_submited = 0x7f120665;
  public static final int smssdk_virificaition_code_sent = 0x7f120666;
  public static final int smssdk_virificaition_code_wrong = 0x7f120667;
  public static final int smssdk_voice_code = 0x7f120668;
  public static final int smssdk_wait = 0x7f120669;
  public static final int smssdk_write_identify_code = 0x7f12066a;
  public static final int smssdk_write_mobile_phone = 0x7f12066b;
  public static final int smssdk_write_right_mobile_phone = 0x7f12066c;
  /**
   * sort_garage and source_file_not_exist sit between the smssdk_ and ssdk_ blocks only because of
   * alphabetical order. Their ids, 0x66d and 0x66f, skip 0x66e, which has no field in this class.
   */
  public static final int sort_garage = 0x7f12066d;
  public static final int source_file_not_exist = 0x7f12066f;
  /**
   * The ssdk_oks_ fields occupy twelve consecutive ids, 0x7f1206b6 through 0x7f1206c1. The gap
   * before them, from 0x66f to 0x6b6, is 71, so 70 indexes have no field here.
   */
  public static final int ssdk_oks_cancel = 0x7f1206b6;
  public static final int ssdk_oks_confirm = 0x7f1206b7;
  public static final int ssdk_oks_contacts = 0x7f1206b8;
  public static final int ssdk_oks_multi_share = 0x7f1206b9;
  public static final int ssdk_oks_pull_to_refresh = 0x7f1206ba;
  public static final int ssdk_oks_refreshing = 0x7f1206bb;
  public static final int ssdk_oks_release_to_refresh = 0x7f1206bc;
  public static final int ssdk_oks_share = 0x7f1206bd;
  public static final int ssdk_oks_share_canceled = 0x7f1206be;
  public static final int ssdk_oks_share_completed = 0x7f1206bf;
  public static final int ssdk_oks_share_failed = 0x7f1206c0;
  public static final int ssdk_oks_sharing = 0x7f1206c1;
  /**
   * The index jumps from 0x6c1 to 0x727, a difference of 0x66 (102), so 101 indexes between
   * ssdk_oks_sharing and this field have no field in this class.
   */
  public static final int status_bar_notification_info_overflow = 0x7f120727;
  public static final int sticky_text = 0x7f120728;
  public static final int sure_to_delete = 0x7f12072f;
  public static final int switch_off = 0x7f120732;
  public static final int switch_on = 0x7f120733;
  public static final int tag_garage_intro = 0x7f12073d;
  public static final int tencentmap = 0x7f120743;
  public static final int text_size_multiplier_inner = 0x7f120744;
  public static final int text_size_multiplier_normal = 0x7f120745;
  public static final int text_size_multiplier_outer = 0x7f120746;
  public static final int thx_for_feed_back = 0x7f120748;
  /**
   * The time_picker_ fields and time_placeholder through timer_delete run without a gap from 0x749
   * to 0x74f, because no other resource name sorts between them.
   */
  public static final int time_picker_00_label = 0x7f120749;
  public static final int time_picker_30_label = 0x7f12074a;
  public static final int time_picker_ampm_label = 0x7f12074b;
  public static final int time_picker_time_seperator = 0x7f12074c;
  public static final int time_placeholder = 0x7f12074d;
  public static final int time_separator = 0x7f12074e;
  public static final int timer_delete = 0x7f12074f;
  public static final int title_add_car_success = 0x7f120752;
  public static final int title_sure_to_delete_garage = 0x7f120755;
  public static final int title_sure_to_sell_garage = 0x7f120756;
  public static final int to_manager_text = 0x7f120758;
  public static final int to_view_feed = 0x7f12075b;
  public static final int tuning_case_cost = 0x7f120781;
  public static final int tuning_price = 0x7f120783;
  public static final int tuning_price_choose = 0x7f120784;
  /**
   * The ucrop_ fields take five consecutive ids, 0x787 to 0x78b, and un_required follows at 0x78c
   * with no gap, since nothing in this class sorts between them.
   */
  public static final int ucrop_error_input_data_is_absent = 0x7f120787;
  public static final int ucrop_label_edit_photo = 0x7f120788;
  public static final int ucrop_label_original = 0x7f120789;
  public static final int ucrop_menu_crop = 0x7f12078a;
  public static final int ucrop_mutate_exception_hint = 0x7f12078b;
  public static final int un_required = 0x7f12078c;
  public static final int unsticky_text = 0x7f120790;
  public static final int upload_driving_licence_detail_tip = 0x7f120792;
  public static final int upload_driving_licence_save_tip = 0x7f120793;
  public static final int upload_driving_licence_tip = 0x7f120794;
  public static final int upload_licence = 0x7f120795;
  public static final int upload_licence_finish = 0x7f120796;
  public static final int upload_licence_finish_tips = 0x7f120797;
  public static final int uploading_garage_ablum = 0x7f120798;
  public static final int uploading_licence = 0x7f120799;
  public static final int uploading_licence_precent = 0x7f12079a;
  /**
   * The index jumps from uploading_licence_precent at 0x79a to 0x7ba here, a difference of 0x20
   * (32), so 31 indexes have no field in this class.
   */
  public static final int verified_car_title = 0x7f1207ba;
  public static final int video_download_no_wifi = 0x7f1207c9;
  public static final int video_download_no_wifi_cancel = 0x7f1207ca;
  public static final int video_download_no_wifi_continue = 0x7f1207cb;
  public static final int view_licence_pic = 0x7f1207d2;
  public static final int view_more = 0x7f1207d3;
  public static final int view_text = 0x7f1207d8;
  /**
   * The year_ fields and yearly_plain close the list at 0x7f1207f1 to 0x7f1207f4. The highest
   * entry index here is 0x7f4 (2036), well inside the 16-bit range that goes up to 0xffff.
   */
  public static final int year_c = 0x7f1207f1;
  public static final int year_date_format = 0x7f1207f2;
  public static final int year_picker_description = 0x7f1207f3;
  public static final int yearly_plain = 0x7f1207f4;

  /**
   * This private constructor is the only constructor, which stops instances from being created
   * outside the class. Since the class offers no factory either, it is only a holder of constants.
   */
  private R$string() {}
}
