/*
 * Holds a fixed table of named int constants, one per field, for other code in com.lorrero.map to
 * read by name; nothing here computes, stores or changes anything at run time. Every field is
 * public static final int with a constant initializer, so each is a Java constant variable: its
 * value is copied into each class that refers to it when that class is compiled, and it may serve
 * as a switch case label. The class is final and its only constructor is private, so it is reached
 * through static access alone, with no instance, no shared mutable state and no call order to
 * keep.
 */
package com.lorrero.map;

/**
 * Values rise with the field order down the list, from 0x7f110000 in the first field to 0x7f1107f4
 * in the last. Names follow character-code order, so an underscore sorts before a lowercase letter
 * and an uppercase letter before a lowercase one. No two fields share a value. That matters
 * wherever several of these constants meet in one switch, because duplicate case labels do not
 * compile. A new field keeps the pattern only if its value falls strictly between those of its
 * alphabetical neighbours.
 */
public final class R$string {
    /**
     * The opening run has no gaps. Each value is one more than the one before:
     * abc_action_bar_home_description is 0x7f110000 and abc_action_bar_up_description is
     * 0x7f110001, through abc_toolbar_collapse_description at 0x7f11001a, so these 27 fields fill
     * a contiguous range.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;
    public static final int abc_action_bar_up_description = 0x7f110001;
    public static final int abc_action_menu_overflow_description = 0x7f110002;
    public static final int abc_action_mode_done = 0x7f110003;
    public static final int abc_activity_chooser_view_see_all = 0x7f110004;
    public static final int abc_activitychooserview_choose_application = 0x7f110005;
    public static final int abc_capital_off = 0x7f110006;
    public static final int abc_capital_on = 0x7f110007;
    public static final int abc_menu_alt_shortcut_label = 0x7f110008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
    public static final int abc_menu_function_shortcut_label = 0x7f11000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
    public static final int abc_menu_space_shortcut_label = 0x7f11000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f110010;
    public static final int abc_prepend_shortcut_label = 0x7f110011;
    public static final int abc_search_hint = 0x7f110012;
    public static final int abc_searchview_description_clear = 0x7f110013;
    public static final int abc_searchview_description_query = 0x7f110014;
    public static final int abc_searchview_description_search = 0x7f110015;
    public static final int abc_searchview_description_submit = 0x7f110016;
    public static final int abc_searchview_description_voice = 0x7f110017;
    public static final int abc_shareactionprovider_share_with = 0x7f110018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
    public static final int abc_toolbar_collapse_description = 0x7f11001a;
    /**
     * From here the values skip. account_bookmark is 0x7f11001e, while the field above it is
     * 0x7f11001a. Likewise add_fail is 0x7f11002d and the next field, add_like_text, is
     * 0x7f110033. Because of such gaps, no field's value can be reached by adding an offset to
     * another's, so each must be referred to by its name.
     */
    public static final int account_bookmark = 0x7f11001e;
    public static final int acessibility_recurrence_choose_end_date_description = 0x7f110024;
    public static final int add_answer_tips = 0x7f110025;
    public static final int add_comment_fail = 0x7f110029;
    public static final int add_comment_success = 0x7f11002a;
    public static final int add_comment_text = 0x7f11002b;
    public static final int add_comment_tips = 0x7f11002c;
    public static final int add_fail = 0x7f11002d;
    public static final int add_like_text = 0x7f110033;
    public static final int add_pic_text = 0x7f110037;
    public static final int add_suc = 0x7f110038;
    public static final int advert_text = 0x7f11003c;
    public static final int agree_text = 0x7f11003d;
    public static final int ampm_circle_radius_multiplier = 0x7f110048;
    public static final int app_name = 0x7f110049;
    /**
     * appbar_scrolling_view_behavior (0x7f11004a) follows app_name (0x7f110049) because the
     * underscore in "app_" sorts before the letter b in "appb".
     */
    public static final int appbar_scrolling_view_behavior = 0x7f11004a;
    public static final int baidumap = 0x7f110062;
    public static final int bind_phone_number = 0x7f110065;
    public static final int bottom_sheet_behavior = 0x7f110068;
    public static final int button_add = 0x7f11006b;
    public static final int button_edit = 0x7f11006c;
    public static final int button_remove = 0x7f11006d;
    public static final int can_not_comment_myself = 0x7f11006f;
    /**
     * Several fields have close names but separate values. cancel is 0x7f110072, while
     * md_cancel_label (0x7f110201), picker_cancel (0x7f110273), smssdk_cancel (0x7f110591) and
     * ssdk_oks_cancel (0x7f1106b6) are distinct constants. Switching a reference from one to
     * another changes the number that is used, and editing one field leaves the others as they
     * are.
     */
    public static final int cancel = 0x7f110072;
    public static final int car_fir_home_name = 0x7f110078;
    public static final int car_price = 0x7f110083;
    public static final int car_series_title = 0x7f11008b;
    public static final int car_sold_time = 0x7f11008c;
    public static final int change_phone_number = 0x7f11009c;
    public static final int character_counter_content_description = 0x7f1100a5;
    public static final int character_counter_pattern = 0x7f1100a6;
    public static final int circle_radius_multiplier = 0x7f1100af;
    /**
     * A suffix places the longer name directly after the shorter one.
     * circle_radius_multiplier_24HourMode (0x7f1100b0) follows circle_radius_multiplier
     * (0x7f1100af) by exactly one.
     */
    public static final int circle_radius_multiplier_24HourMode = 0x7f1100b0;
    public static final int clear_search_history = 0x7f1100b1;
    public static final int click_chose_reason = 0x7f1100b4;
    public static final int click_to_add_text = 0x7f1100b9;
    public static final int collapse_text = 0x7f1100bd;
    public static final int comment_select_pic = 0x7f1100c5;
    public static final int compettion_event_desc_text = 0x7f1100c9;
    public static final int compettion_event_text = 0x7f1100ca;
    public static final int copy = 0x7f1100cf;
    public static final int copy_comment_text = 0x7f1100d0;
    public static final int create_snap_shoot = 0x7f1100d5;
    public static final int crime_hint = 0x7f1100d8;
    public static final int crime_pic_title = 0x7f1100d9;
    public static final int crime_reason = 0x7f1100da;
    public static final int crime_title = 0x7f1100db;
    public static final int current_location = 0x7f1100dd;
    public static final int day_ago = 0x7f1100df;
    public static final int day_c = 0x7f1100e0;
    public static final int day_of_week_label_typeface = 0x7f1100e1;
    public static final int day_picker_description = 0x7f1100e2;
    public static final int delete_comment_fail = 0x7f1100e4;
    public static final int delete_comment_success = 0x7f1100e5;
    public static final int delete_fail = 0x7f1100e6;
    public static final int delete_sucess = 0x7f1100ea;
    public static final int delete_text = 0x7f1100eb;
    /**
     * deleted_key (0x7f1100ed) comes after delete_text (0x7f1100eb) because the underscore in
     * "delete_" sorts before the d in "deleted".
     */
    public static final int deleted_key = 0x7f1100ed;
    public static final int deleting = 0x7f1100ee;
    public static final int destination_dir_not_exist = 0x7f1100ef;
    public static final int dialog_go_on = 0x7f1100f2;
    public static final int dissolve_tibe = 0x7f1100f6;
    public static final int done_label = 0x7f1100fa;
    public static final int edit_text = 0x7f110102;
    /**
     * endByDate keeps its mixed-case name as written. Its n sorts before the v of every_weekday,
     * which places it between edit_text (0x7f110102) and every_weekday (0x7f110107).
     */
    public static final int endByDate = 0x7f110105;
    public static final int every_weekday = 0x7f110107;
    public static final int exit_tibe = 0x7f110108;
    public static final int expand_text = 0x7f110109;
    public static final int expiration_picker_seperator = 0x7f11010a;
    public static final int fab_transformation_scrim_behavior = 0x7f11010b;
    public static final int fab_transformation_sheet_behavior = 0x7f11010c;
    public static final int feed_article_garage_user = 0x7f110110;
    public static final int feed_back_fail_try_again = 0x7f110112;
    public static final int feed_name = 0x7f110119;
    public static final int feed_not_support_tips = 0x7f11011a;
    public static final int female_text = 0x7f110122;
    public static final int filename_null = 0x7f110124;
    public static final int finish_text = 0x7f110141;
    public static final int focus_user = 0x7f110144;
    public static final int gaodemap = 0x7f110152;
    public static final int garage_tuning_list = 0x7f110162;
    public static final int gathering_event_desc_text = 0x7f110166;
    public static final int gathering_event_text = 0x7f110167;
    public static final int give_up_text = 0x7f11016d;
    public static final int google_map = 0x7f11016e;
    public static final int goto_fill_location = 0x7f110179;
    public static final int handel_fail_please_try_again = 0x7f11017d;
    public static final int has_not_verified_car = 0x7f110182;
    public static final int have_saved2album = 0x7f110183;
    public static final int header_float_behavior = 0x7f110184;
    public static final int header_scrolling_behavior = 0x7f110185;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f110187;
    public static final int hint_time_zone_search = 0x7f110188;
    public static final int history_subtitile = 0x7f11018a;
    public static final int hms_picker_hours_label = 0x7f110191;
    public static final int hms_picker_minutes_label = 0x7f110192;
    public static final int hms_picker_seconds_label = 0x7f110193;
    public static final int hot_subtitile = 0x7f11019d;
    public static final int hotest_comment = 0x7f11019e;
    public static final int hour_ago = 0x7f11019f;
    public static final int hour_picker_description = 0x7f1101a0;
    public static final int hours_label = 0x7f1101a1;
    public static final int hours_label_description = 0x7f1101a2;
    public static final int huxiang_focus = 0x7f1101a3;
    public static final int i_know = 0x7f1101a4;
    public static final int in_black_house_tips = 0x7f1101a6;
    public static final int in_black_list = 0x7f1101a7;
    public static final int intput_answer_tips = 0x7f1101b0;
    public static final int intput_comment_tips = 0x7f1101b1;
    public static final int is_call_phone = 0x7f1101b4;
    public static final int is_focued_user = 0x7f1101b6;
    public static final int item_is_selected = 0x7f1101bb;
    public static final int just_time = 0x7f1101be;
    public static final int lastest_comment = 0x7f1101c1;
    public static final int leader_remove_member_content = 0x7f1101c3;
    public static final int list_footer_end = 0x7f1101cc;
    public static final int list_footer_loading = 0x7f1101cd;
    public static final int list_footer_network_error = 0x7f1101ce;
    public static final int load_failed = 0x7f1101cf;
    public static final int load_finish = 0x7f1101d0;
    public static final int load_more = 0x7f1101d1;
    public static final int load_more_fail = 0x7f1101d2;
    public static final int load_photo_fail = 0x7f1101d3;
    public static final int male_text = 0x7f1101e1;
    /**
     * The fields from here through md_storage_perm_error form one gapless run of 37 values,
     * 0x7f1101e3 to 0x7f110207. Within it, mapbox_attributionErrorNoBrowser and the
     * mapbox_attributionTelemetry fields precede mapbox_attributionsDialogTitle, because the
     * uppercase T and E sort before the lowercase s.
     */
    public static final int mapbox_attributionErrorNoBrowser = 0x7f1101e3;
    public static final int mapbox_attributionTelemetryMessage = 0x7f1101e4;
    public static final int mapbox_attributionTelemetryNegative = 0x7f1101e5;
    public static final int mapbox_attributionTelemetryNeutral = 0x7f1101e6;
    public static final int mapbox_attributionTelemetryPositive = 0x7f1101e7;
    public static final int mapbox_attributionTelemetryTitle = 0x7f1101e8;
    public static final int mapbox_attributionsDialogTitle = 0x7f1101e9;
    public static final int mapbox_attributionsIconContentDescription = 0x7f1101ea;
    public static final int mapbox_compassContentDescription = 0x7f1101eb;
    public static final int mapbox_mapActionDescription = 0x7f1101ec;
    public static final int mapbox_myLocationViewContentDescription = 0x7f1101ed;
    public static final int mapbox_offline_error_region_definition_invalid = 0x7f1101ee;
    public static final int mapbox_style_dark = 0x7f1101ef;
    public static final int mapbox_style_light = 0x7f1101f0;
    public static final int mapbox_style_mapbox_dark_chinese = 0x7f1101f1;
    public static final int mapbox_style_mapbox_light_chinese = 0x7f1101f2;
    public static final int mapbox_style_mapbox_streets = 0x7f1101f3;
    public static final int mapbox_style_mapbox_streets_chinese = 0x7f1101f4;
    public static final int mapbox_style_outdoors = 0x7f1101f5;
    public static final int mapbox_style_satellite = 0x7f1101f6;
    public static final int mapbox_style_satellite_streets = 0x7f1101f7;
    public static final int mapbox_style_traffic_day = 0x7f1101f8;
    public static final int mapbox_style_traffic_night = 0x7f1101f9;
    public static final int mapbox_telemetryImproveMap = 0x7f1101fa;
    public static final int mapbox_telemetryLink = 0x7f1101fb;
    public static final int mapbox_telemetrySettings = 0x7f1101fc;
    public static final int max_crime_pic_tips = 0x7f1101fd;
    public static final int max_error = 0x7f1101fe;
    public static final int max_time_error = 0x7f1101ff;
    /**
     * These eight md_ fields hold 0x7f110200 through 0x7f110207. The value right below,
     * 0x7f1101ff, belongs to max_time_error, so the run does not start at a new boundary. After
     * this block the list jumps to min_ago at 0x7f11020a.
     */
    public static final int md_back_label = 0x7f110200;
    public static final int md_cancel_label = 0x7f110201;
    public static final int md_choose_label = 0x7f110202;
    public static final int md_custom_label = 0x7f110203;
    public static final int md_done_label = 0x7f110204;
    public static final int md_error_label = 0x7f110205;
    public static final int md_presets_label = 0x7f110206;
    public static final int md_storage_perm_error = 0x7f110207;
    public static final int min_ago = 0x7f11020a;
    public static final int min_error = 0x7f11020b;
    public static final int min_max_error = 0x7f11020c;
    public static final int min_time_error = 0x7f11020d;
    public static final int minute_picker_description = 0x7f11020f;
    public static final int minutes_label = 0x7f110210;
    public static final int minutes_label_description = 0x7f110211;
    public static final int modify_fail = 0x7f110218;
    public static final int modify_suc = 0x7f11021a;
    public static final int month_c = 0x7f11021b;
    public static final int month_date_format = 0x7f11021c;
    public static final int monthly = 0x7f11021d;
    public static final int more_string = 0x7f11021e;
    public static final int mtrl_chip_close_icon_content_description = 0x7f110222;
    public static final int new_folder = 0x7f11023a;
    public static final int next_step = 0x7f11023f;
    public static final int no_data = 0x7f110244;
    public static final int no_results_found = 0x7f110249;
    public static final int not_found = 0x7f11024e;
    public static final int not_show_location = 0x7f11024f;
    public static final int number_delete = 0x7f110251;
    public static final int number_picker_minus_label = 0x7f110252;
    public static final int number_picker_plus_minus = 0x7f110253;
    public static final int number_picker_seperator = 0x7f110254;
    /**
     * The three numbers_radius_multiplier_ fields hold consecutive values 0x7f110255 to
     * 0x7f110257, in the order inner, normal, outer. That order is alphabetical, not a size order.
     */
    public static final int numbers_radius_multiplier_inner = 0x7f110255;
    public static final int numbers_radius_multiplier_normal = 0x7f110256;
    public static final int numbers_radius_multiplier_outer = 0x7f110257;
    public static final int ok = 0x7f110258;
    public static final int other_event_desc_text = 0x7f11025f;
    public static final int other_event_text = 0x7f110260;
    public static final int out_black_list = 0x7f110265;
    public static final int palestine_display_name = 0x7f110267;
    public static final int password_toggle_content_description = 0x7f110268;
    public static final int path_password_eye = 0x7f110269;
    public static final int path_password_eye_mask_strike_through = 0x7f11026a;
    public static final int path_password_eye_mask_visible = 0x7f11026b;
    public static final int path_password_strike_through = 0x7f11026c;
    public static final int picker_cancel = 0x7f110273;
    public static final int picker_set = 0x7f110274;
    public static final int please_input_comment_content = 0x7f1102a7;
    public static final int post_fail = 0x7f1102b1;
    public static final int post_submit_text = 0x7f1102c8;
    public static final int posting_tips = 0x7f1102cb;
    public static final int radial_numbers_typeface = 0x7f1102e5;
    /**
     * This is the widest jump in the list. radial_numbers_typeface is 0x7f1102e5 and
     * read_more_comment is 0x7f1104fa, a difference of 0x215, or 533, between two adjacent fields.
     * The size of the value difference between two fields therefore says nothing about how many
     * fields sit between them.
     */
    public static final int read_more_comment = 0x7f1104fa;
    public static final int read_text = 0x7f1104fb;
    public static final int recurrence_end_continously = 0x7f11050a;
    public static final int recurrence_end_count_label = 0x7f11050b;
    public static final int recurrence_end_date = 0x7f11050c;
    public static final int recurrence_end_date_label = 0x7f11050d;
    public static final int recurrence_month_pattern_by_day = 0x7f11050e;
    public static final int reject_text = 0x7f110513;
    public static final int relation_tags = 0x7f110515;
    public static final int reply_to_other_tips = 0x7f11051a;
    public static final int required = 0x7f11051d;
    public static final int sans_serif = 0x7f110526;
    public static final int save_failed = 0x7f110527;
    public static final int save_label = 0x7f110528;
    public static final int save_success = 0x7f11052b;
    public static final int save_text = 0x7f11052c;
    public static final int search_btn_text = 0x7f110530;
    public static final int search_menu_title = 0x7f110531;
    public static final int searchview_description_clear = 0x7f110536;
    public static final int seconds_label = 0x7f110537;
    public static final int seconds_label_description = 0x7f110538;
    public static final int select_all = 0x7f11053a;
    public static final int select_day = 0x7f11053c;
    public static final int select_hours = 0x7f11053e;
    public static final int select_minutes = 0x7f11053f;
    public static final int select_year = 0x7f110541;
    public static final int selection_radius_multiplier = 0x7f110542;
    public static final int self_drive_event_desc_text = 0x7f110543;
    public static final int self_drive_event_text = 0x7f110544;
    public static final int setting_title = 0x7f110563;
    public static final int share_collected = 0x7f110564;
    public static final int share_collection = 0x7f110565;
    public static final int share_copy_link = 0x7f110566;
    public static final int share_crime = 0x7f110567;
    public static final int share_delete = 0x7f110568;
    public static final int share_edit_again = 0x7f110569;
    public static final int share_moment = 0x7f11056c;
    public static final int share_not_interest = 0x7f11056e;
    public static final int share_qq = 0x7f110571;
    public static final int share_remove_from_tribe = 0x7f110572;
    public static final int share_title = 0x7f110573;
    public static final int share_to_chat = 0x7f110574;
    public static final int share_wechat = 0x7f110576;
    public static final int share_weibo = 0x7f110577;
    public static final int shareing = 0x7f110578;
    public static final int skip_text = 0x7f110588;
    /**
     * The smssdk_ fields run without a gap from smssdk_add_contact at 0x7f11058a to
     * smssdk_write_right_mobile_phone at 0x7f11066c. That is 227 consecutive values, one per field
     * in list order.
     */
    public static final int smssdk_add_contact = 0x7f11058a;
    public static final int smssdk_authorize_dialog_accept = 0x7f11058b;
    public static final int smssdk_authorize_dialog_reject = 0x7f11058c;
    public static final int smssdk_authorize_dialog_title = 0x7f11058d;
    public static final int smssdk_authorize_msg_sms = 0x7f11058e;
    public static final int smssdk_back = 0x7f11058f;
    public static final int smssdk_bind_profile = 0x7f110590;
    public static final int smssdk_cancel = 0x7f110591;
    public static final int smssdk_choice_invite_phones = 0x7f110592;
    public static final int smssdk_choose_country = 0x7f110593;
    public static final int smssdk_close_identify_page_dialog = 0x7f110594;
    public static final int smssdk_confirm = 0x7f110595;
    public static final int smssdk_contacts_in_app = 0x7f110596;
    public static final int smssdk_contacts_out_app = 0x7f110597;
    public static final int smssdk_contacts_phones = 0x7f110598;
    public static final int smssdk_country = 0x7f110599;
    public static final int smssdk_country_not_support_currently = 0x7f11059a;
    /**
     * The smssdk_error_desc_ fields carry 81 numeric suffixes, from 206 to 619, at values
     * 0x7f11059b through 0x7f1105eb. The suffixes skip, for example 408 to 418, but the values do
     * not. A field is chosen by its full name, never by arithmetic on the suffix.
     */
    public static final int smssdk_error_desc_206 = 0x7f11059b;
    public static final int smssdk_error_desc_400 = 0x7f11059c;
    public static final int smssdk_error_desc_401 = 0x7f11059d;
    public static final int smssdk_error_desc_402 = 0x7f11059e;
    public static final int smssdk_error_desc_403 = 0x7f11059f;
    public static final int smssdk_error_desc_404 = 0x7f1105a0;
    public static final int smssdk_error_desc_405 = 0x7f1105a1;
    public static final int smssdk_error_desc_406 = 0x7f1105a2;
    public static final int smssdk_error_desc_407 = 0x7f1105a3;
    public static final int smssdk_error_desc_408 = 0x7f1105a4;
    public static final int smssdk_error_desc_418 = 0x7f1105a5;
    public static final int smssdk_error_desc_419 = 0x7f1105a6;
    public static final int smssdk_error_desc_420 = 0x7f1105a7;
    public static final int smssdk_error_desc_450 = 0x7f1105a8;
    public static final int smssdk_error_desc_451 = 0x7f1105a9;
    public static final int smssdk_error_desc_452 = 0x7f1105aa;
    public static final int smssdk_error_desc_453 = 0x7f1105ab;
    public static final int smssdk_error_desc_454 = 0x7f1105ac;
    public static final int smssdk_error_desc_455 = 0x7f1105ad;
    public static final int smssdk_error_desc_456 = 0x7f1105ae;
    public static final int smssdk_error_desc_457 = 0x7f1105af;
    public static final int smssdk_error_desc_458 = 0x7f1105b0;
    public static final int smssdk_error_desc_459 = 0x7f1105b1;
    public static final int smssdk_error_desc_460 = 0x7f1105b2;
    public static final int smssdk_error_desc_461 = 0x7f1105b3;
    public static final int smssdk_error_desc_462 = 0x7f1105b4;
    public static final int smssdk_error_desc_463 = 0x7f1105b5;
    public static final int smssdk_error_desc_464 = 0x7f1105b6;
    public static final int smssdk_error_desc_465 = 0x7f1105b7;
    public static final int smssdk_error_desc_466 = 0x7f1105b8;
    public static final int smssdk_error_desc_467 = 0x7f1105b9;
    public static final int smssdk_error_desc_468 = 0x7f1105ba;
    public static final int smssdk_error_desc_469 = 0x7f1105bb;
    public static final int smssdk_error_desc_470 = 0x7f1105bc;
    public static final int smssdk_error_desc_471 = 0x7f1105bd;
    public static final int smssdk_error_desc_472 = 0x7f1105be;
    public static final int smssdk_error_desc_473 = 0x7f1105bf;
    public static final int smssdk_error_desc_474 = 0x7f1105c0;
    public static final int smssdk_error_desc_475 = 0x7f1105c1;
    public static final int smssdk_error_desc_476 = 0x7f1105c2;
    public static final int smssdk_error_desc_477 = 0x7f1105c3;
    public static final int smssdk_error_desc_478 = 0x7f1105c4;
    /**
     * This shows how suffix and value diverge. smssdk_error_desc_478 is 0x7f1105c4 and
     * smssdk_error_desc_481 is 0x7f1105c5: the suffix rises by 3 while the value rises by 1.
     */
    public static final int smssdk_error_desc_481 = 0x7f1105c5;
    public static final int smssdk_error_desc_482 = 0x7f1105c6;
    public static final int smssdk_error_desc_483 = 0x7f1105c7;
    public static final int smssdk_error_desc_484 = 0x7f1105c8;
    public static final int smssdk_error_desc_485 = 0x7f1105c9;
    public static final int smssdk_error_desc_486 = 0x7f1105ca;
    public static final int smssdk_error_desc_487 = 0x7f1105cb;
    public static final int smssdk_error_desc_489 = 0x7f1105cc;
    public static final int smssdk_error_desc_500 = 0x7f1105cd;
    public static final int smssdk_error_desc_501 = 0x7f1105ce;
    public static final int smssdk_error_desc_502 = 0x7f1105cf;
    public static final int smssdk_error_desc_503 = 0x7f1105d0;
    public static final int smssdk_error_desc_504 = 0x7f1105d1;
    public static final int smssdk_error_desc_505 = 0x7f1105d2;
    public static final int smssdk_error_desc_506 = 0x7f1105d3;
    public static final int smssdk_error_desc_507 = 0x7f1105d4;
    public static final int smssdk_error_desc_508 = 0x7f1105d5;
    public static final int smssdk_error_desc_510 = 0x7f1105d6;
    public static final int smssdk_error_desc_511 = 0x7f1105d7;
    public static final int smssdk_error_desc_600 = 0x7f1105d8;
    public static final int smssdk_error_desc_601 = 0x7f1105d9;
    public static final int smssdk_error_desc_602 = 0x7f1105da;
    public static final int smssdk_error_desc_603 = 0x7f1105db;
    public static final int smssdk_error_desc_604 = 0x7f1105dc;
    public static final int smssdk_error_desc_605 = 0x7f1105dd;
    public static final int smssdk_error_desc_606 = 0x7f1105de;
    public static final int smssdk_error_desc_607 = 0x7f1105df;
    public static final int smssdk_error_desc_608 = 0x7f1105e0;
    public static final int smssdk_error_desc_609 = 0x7f1105e1;
    public static final int smssdk_error_desc_610 = 0x7f1105e2;
    public static final int smssdk_error_desc_611 = 0x7f1105e3;
    public static final int smssdk_error_desc_612 = 0x7f1105e4;
    public static final int smssdk_error_desc_613 = 0x7f1105e5;
    public static final int smssdk_error_desc_614 = 0x7f1105e6;
    public static final int smssdk_error_desc_615 = 0x7f1105e7;
    public static final int smssdk_error_desc_616 = 0x7f1105e8;
    public static final int smssdk_error_desc_617 = 0x7f1105e9;
    public static final int smssdk_error_desc_618 = 0x7f1105ea;
    public static final int smssdk_error_desc_619 = 0x7f1105eb;
    /**
     * smssdk_error_desc_server_busy ends the desc_ group with a word instead of a number, and it
     * sorts after the numeric suffixes because digits precede letters. Its value, 0x7f1105ec, sits
     * between the last desc_ field and the first detail_ field.
     */
    public static final int smssdk_error_desc_server_busy = 0x7f1105ec;
    /**
     * The smssdk_error_detail_ fields repeat the same 81 suffixes in the same order, from
     * 0x7f1105ed to 0x7f11063d. As listed, each detail value equals the desc value with the same
     * suffix plus 0x52. For example, 0x7f11059b for desc_206 becomes 0x7f1105ed for detail_206,
     * and 0x7f1105eb for desc_619 becomes 0x7f11063d for detail_619. The gap of 0x52 is 81 desc
     * fields plus server_busy.
     */
    public static final int smssdk_error_detail_206 = 0x7f1105ed;
    public static final int smssdk_error_detail_400 = 0x7f1105ee;
    public static final int smssdk_error_detail_401 = 0x7f1105ef;
    public static final int smssdk_error_detail_402 = 0x7f1105f0;
    public static final int smssdk_error_detail_403 = 0x7f1105f1;
    public static final int smssdk_error_detail_404 = 0x7f1105f2;
    public static final int smssdk_error_detail_405 = 0x7f1105f3;
    public static final int smssdk_error_detail_406 = 0x7f1105f4;
    public static final int smssdk_error_detail_407 = 0x7f1105f5;
    public static final int smssdk_error_detail_408 = 0x7f1105f6;
    public static final int smssdk_error_detail_418 = 0x7f1105f7;
    public static final int smssdk_error_detail_419 = 0x7f1105f8;
    public static final int smssdk_error_detail_420 = 0x7f1105f9;
    public static final int smssdk_error_detail_450 = 0x7f1105fa;
    public static final int smssdk_error_detail_451 = 0x7f1105fb;
    public static final int smssdk_error_detail_452 = 0x7f1105fc;
    public static final int smssdk_error_detail_453 = 0x7f1105fd;
    public static final int smssdk_error_detail_454 = 0x7f1105fe;
    public static final int smssdk_error_detail_455 = 0x7f1105ff;
    public static final int smssdk_error_detail_456 = 0x7f110600;
    public static final int smssdk_error_detail_457 = 0x7f110601;
    public static final int smssdk_error_detail_458 = 0x7f110602;
    public static final int smssdk_error_detail_459 = 0x7f110603;
    public static final int smssdk_error_detail_460 = 0x7f110604;
    public static final int smssdk_error_detail_461 = 0x7f110605;
    public static final int smssdk_error_detail_462 = 0x7f110606;
    public static final int smssdk_error_detail_463 = 0x7f110607;
    public static final int smssdk_error_detail_464 = 0x7f110608;
    public static final int smssdk_error_detail_465 = 0x7f110609;
    public static final int smssdk_error_detail_466 = 0x7f11060a;
    public static final int smssdk_error_detail_467 = 0x7f11060b;
    public static final int smssdk_error_detail_468 = 0x7f11060c;
    public static final int smssdk_error_detail_469 = 0x7f11060d;
    public static final int smssdk_error_detail_470 = 0x7f11060e;
    public static final int smssdk_error_detail_471 = 0x7f11060f;
    public static final int smssdk_error_detail_472 = 0x7f110610;
    public static final int smssdk_error_detail_473 = 0x7f110611;
    public static final int smssdk_error_detail_474 = 0x7f110612;
    public static final int smssdk_error_detail_475 = 0x7f110613;
    public static final int smssdk_error_detail_476 = 0x7f110614;
    public static final int smssdk_error_detail_477 = 0x7f110615;
    public static final int smssdk_error_detail_478 = 0x7f110616;
    public static final int smssdk_error_detail_481 = 0x7f110617;
    public static final int smssdk_error_detail_482 = 0x7f110618;
    public static final int smssdk_error_detail_483 = 0x7f110619;
    public static final int smssdk_error_detail_484 = 0x7f11061a;
    public static final int smssdk_error_detail_485 = 0x7f11061b;
    public static final int smssdk_error_detail_486 = 0x7f11061c;
    public static final int smssdk_error_detail_487 = 0x7f11061d;
    public static final int smssdk_error_detail_489 = 0x7f11061e;
    public static final int smssdk_error_detail_500 = 0x7f11061f;
    public static final int smssdk_error_detail_501 = 0x7f110620;
    public static final int smssdk_error_detail_502 = 0x7f110621;
    public static final int smssdk_error_detail_503 = 0x7f110622;
    public static final int smssdk_error_detail_504 = 0x7f110623;
    public static final int smssdk_error_detail_505 = 0x7f110624;
    public static final int smssdk_error_detail_506 = 0x7f110625;
    public static final int smssdk_error_detail_507 = 0x7f110626;
    public static final int smssdk_error_detail_508 = 0x7f110627;
    public static final int smssdk_error_detail_510 = 0x7f110628;
    public static final int smssdk_error_detail_511 = 0x7f110629;
    public static final int smssdk_error_detail_600 = 0x7f11062a;
    public static final int smssdk_error_detail_601 = 0x7f11062b;
    public static final int smssdk_error_detail_602 = 0x7f11062c;
    public static final int smssdk_error_detail_603 = 0x7f11062d;
    public static final int smssdk_error_detail_604 = 0x7f11062e;
    public static final int smssdk_error_detail_605 = 0x7f11062f;
    public static final int smssdk_error_detail_606 = 0x7f110630;
    public static final int smssdk_error_detail_607 = 0x7f110631;
    public static final int smssdk_error_detail_608 = 0x7f110632;
    public static final int smssdk_error_detail_609 = 0x7f110633;
    public static final int smssdk_error_detail_610 = 0x7f110634;
    public static final int smssdk_error_detail_611 = 0x7f110635;
    public static final int smssdk_error_detail_612 = 0x7f110636;
    public static final int smssdk_error_detail_613 = 0x7f110637;
    public static final int smssdk_error_detail_614 = 0x7f110638;
    public static final int smssdk_error_detail_615 = 0x7f110639;
    public static final int smssdk_error_detail_616 = 0x7f11063a;
    public static final int smssdk_error_detail_617 = 0x7f11063b;
    public static final int smssdk_error_detail_618 = 0x7f11063c;
    public static final int smssdk_error_detail_619 = 0x7f11063d;
    /**
     * After the detail_ fields the smssdk_ run continues at 0x7f11063e with no break, so these
     * fields stay one apart until 0x7f11066c.
     */
    public static final int smssdk_get_phone_verifycode_today_frequentlly = 0x7f11063e;
    public static final int smssdk_get_verifycode_frequentlly = 0x7f11063f;
    public static final int smssdk_i_know = 0x7f110640;
    public static final int smssdk_identify_code = 0x7f110641;
    public static final int smssdk_identify_fail = 0x7f110642;
    public static final int smssdk_identify_num_page_resend = 0x7f110643;
    public static final int smssdk_identify_success = 0x7f110644;
    public static final int smssdk_input_phone = 0x7f110645;
    public static final int smssdk_invite = 0x7f110646;
    public static final int smssdk_invite_content = 0x7f110647;
    public static final int smssdk_invite_friend = 0x7f110648;
    public static final int smssdk_label_phone = 0x7f110649;
    public static final int smssdk_label_phone2 = 0x7f11064a;
    public static final int smssdk_make_sure_country_mobile = 0x7f11064b;
    public static final int smssdk_make_sure_mobile_detail = 0x7f11064c;
    public static final int smssdk_make_sure_mobile_num = 0x7f11064d;
    public static final int smssdk_make_sure_send_sounds = 0x7f11064e;
    public static final int smssdk_msg_profile_empty = 0x7f11064f;
    public static final int smssdk_my_profile = 0x7f110650;
    public static final int smssdk_network_error = 0x7f110651;
    public static final int smssdk_next = 0x7f110652;
    public static final int smssdk_ok = 0x7f110653;
    public static final int smssdk_pick_avatar = 0x7f110654;
    public static final int smssdk_rebind_profile = 0x7f110655;
    public static final int smssdk_receive_msg = 0x7f110656;
    public static final int smssdk_regist = 0x7f110657;
    public static final int smssdk_resend_identify_code = 0x7f110658;
    public static final int smssdk_search = 0x7f110659;
    public static final int smssdk_search_contact = 0x7f11065a;
    public static final int smssdk_selected = 0x7f11065b;
    public static final int smssdk_send_invitation = 0x7f11065c;
    public static final int smssdk_send_mobile_detail = 0x7f11065d;
    public static final int smssdk_send_sounds = 0x7f11065e;
    public static final int smssdk_send_sounds_identify_code = 0x7f11065f;
    public static final int smssdk_send_sounds_success = 0x7f110660;
    public static final int smssdk_smart_verify_already = 0x7f110661;
    public static final int smssdk_smart_verify_tips = 0x7f110662;
    public static final int smssdk_submit = 0x7f110663;
    public static final int smssdk_unreceive_identify_code = 0x7f110664;
    public static final int smssdk_user_info_submited = 0x7f110665;
    public static final int smssdk_virificaition_code_sent = 0x7f110666;
    public static final int smssdk_virificaition_code_wrong = 0x7f110667;
    public static final int smssdk_voice_code = 0x7f110668;
    public static final int smssdk_wait = 0x7f110669;
    public static final int smssdk_write_identify_code = 0x7f11066a;
    public static final int smssdk_write_mobile_phone = 0x7f11066b;
    public static final int smssdk_write_right_mobile_phone = 0x7f11066c;
    public static final int source_file_not_exist = 0x7f11066f;
    /**
     * The ssdk_oks_ fields form their own gapless run of 12 values, 0x7f1106b6 to 0x7f1106c1. They
     * sort after source_file_not_exist because o precedes s, and they are separate from the
     * smssdk_ block above.
     */
    public static final int ssdk_oks_cancel = 0x7f1106b6;
    public static final int ssdk_oks_confirm = 0x7f1106b7;
    public static final int ssdk_oks_contacts = 0x7f1106b8;
    public static final int ssdk_oks_multi_share = 0x7f1106b9;
    public static final int ssdk_oks_pull_to_refresh = 0x7f1106ba;
    public static final int ssdk_oks_refreshing = 0x7f1106bb;
    public static final int ssdk_oks_release_to_refresh = 0x7f1106bc;
    public static final int ssdk_oks_share = 0x7f1106bd;
    public static final int ssdk_oks_share_canceled = 0x7f1106be;
    public static final int ssdk_oks_share_completed = 0x7f1106bf;
    public static final int ssdk_oks_share_failed = 0x7f1106c0;
    public static final int ssdk_oks_sharing = 0x7f1106c1;
    public static final int status_bar_notification_info_overflow = 0x7f110727;
    public static final int sticky_text = 0x7f110728;
    public static final int sure_to_delete = 0x7f11072f;
    public static final int switch_off = 0x7f110732;
    public static final int switch_on = 0x7f110733;
    public static final int tencentmap = 0x7f110743;
    /**
     * Like the numbers_radius_multiplier_ group, the text_size_multiplier_ fields hold three
     * consecutive values, 0x7f110744 to 0x7f110746, in the alphabetical order inner, normal,
     * outer.
     */
    public static final int text_size_multiplier_inner = 0x7f110744;
    public static final int text_size_multiplier_normal = 0x7f110745;
    public static final int text_size_multiplier_outer = 0x7f110746;
    public static final int thx_for_feed_back = 0x7f110748;
    /**
     * Seven consecutive values, 0x7f110749 to 0x7f11074f, run from time_picker_00_label to
     * timer_delete. timer_delete comes last because the underscore in "time_" sorts before the r
     * in "timer".
     */
    public static final int time_picker_00_label = 0x7f110749;
    public static final int time_picker_30_label = 0x7f11074a;
    public static final int time_picker_ampm_label = 0x7f11074b;
    public static final int time_picker_time_seperator = 0x7f11074c;
    public static final int time_placeholder = 0x7f11074d;
    public static final int time_separator = 0x7f11074e;
    public static final int timer_delete = 0x7f11074f;
    public static final int to_manager_text = 0x7f110758;
    public static final int to_view_feed = 0x7f11075b;
    public static final int tuning_case_cost = 0x7f110781;
    public static final int un_required = 0x7f11078c;
    public static final int unsticky_text = 0x7f110790;
    public static final int view_more = 0x7f1107d3;
    public static final int view_text = 0x7f1107d8;
    public static final int year_c = 0x7f1107f1;
    public static final int year_date_format = 0x7f1107f2;
    public static final int year_picker_description = 0x7f1107f3;
    /**
     * This is the largest value in the class: 0x7f1107f4, which is 2131820544 + 2036 = 2131822580.
     * Every field therefore lies between 2131820544 and 2131822580, below Integer.MAX_VALUE
     * (2147483647), so each value is positive as an int.
     */
    public static final int yearly_plain = 0x7f1107f4;

    /**
     * The private, empty constructor stops any instance from being created outside this class.
     * Together with the final modifier, this means the fields are only ever read as static
     * constants.
     */
    private R$string() {
    }
}
