/*
 * Holds a fixed table of named int identifiers and nothing else: a final class with a private
 * constructor and public static final int fields, with no methods, no changing state and no call
 * order to respect. Every field is a compile-time constant, so the Java compiler copies its value
 * into each class that reads it. A changed value therefore reaches those readers only when they
 * are recompiled too. No two fields share a value, so any of them can serve as a separate case
 * label in one switch; the values climb through the file with gaps, and the closing fields fill
 * some of those gaps.
 */
package com.lorrero.sportevent;

/**
 * Final and with only a private constructor, the class cannot be subclassed or instantiated from
 * outside, so it is used only through its static fields. Because every field is a constant
 * variable whose value is copied into the reader, reading one does not cause this class to be
 * initialized.
 */
public final class R$string {
    /**
     * Empty private constructor that no code in this class calls; its effect is that no instance
     * can be created from outside, and an instance would carry no data anyway because every field
     * is static.
     */
    private R$string() {
    }

    /**
     * Lowest value in the table, 2131820544. The abc_ fields run from here through
     * abc_toolbar_collapse_description at 2131820570, each exactly one above the one before: 27
     * values with no gap.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * Continues straight after the abc_ run at 2131820571. From here the values keep rising in
     * field order, but not always by one: about_feed_title is 2131820572 while account_bookmark is
     * 2131820574, so no field in this class holds 2131820573.
     */
    public static final int about_article_title = 2131820571;
    public static final int about_feed_title = 2131820572;
    public static final int account_bookmark = 2131820574;
    /**
     * Jumps from 2131820574 to 2131820580, so 2131820575 to 2131820579 belong to no field here;
     * the name's spelling is used as it stands, since the name is what readers reference.
     */
    public static final int acessibility_recurrence_choose_end_date_description = 2131820580;
    public static final int add_answer_tips = 2131820581;
    public static final int add_car_liscense_car_pic_text = 2131820583;
    public static final int add_car_liscense_text = 2131820584;
    public static final int add_comment_fail = 2131820585;
    public static final int add_comment_success = 2131820586;
    public static final int add_comment_text = 2131820587;
    public static final int add_comment_tips = 2131820588;
    public static final int add_fail = 2131820589;
    public static final int add_garage = 2131820590;
    public static final int add_garage_ablum = 2131820591;
    public static final int add_garage_get_coupon = 2131820592;
    public static final int add_garage_get_logo = 2131820593;
    public static final int add_garage_get_score = 2131820594;
    public static final int add_like_text = 2131820595;
    public static final int add_new_vote_chose = 2131820596;
    public static final int add_pic_annotation = 2131820598;
    public static final int add_pic_text = 2131820599;
    public static final int add_suc = 2131820600;
    public static final int add_to_favriate_folder = 2131820601;
    public static final int add_tuning_list = 2131820603;
    public static final int advert_text = 2131820604;
    public static final int agree_text = 2131820605;
    public static final int all_channel_title = 2131820606;
    public static final int all_shop_feed_title = 2131820609;
    public static final int already_join_sport_event_text = 2131820612;
    public static final int already_save_to_draft = 2131820615;
    public static final int ampm_circle_radius_multiplier = 2131820616;
    public static final int app_name = 2131820617;
    public static final int appbar_scrolling_view_behavior = 2131820618;
    public static final int appearance_tuning = 2131820619;
    public static final int article_feed = 2131820625;
    public static final int article_read_time = 2131820626;
    public static final int audio_play_count = 2131820632;
    public static final int audio_recording_sec = 2131820633;
    public static final int authen_garage = 2131820637;
    public static final int author_view_sub_title_text = 2131820638;
    public static final int author_view_title_text = 2131820639;
    public static final int baidumap = 2131820642;
    public static final int bind_phone_number = 2131820645;
    public static final int bottom_sheet_behavior = 2131820648;
    public static final int button_add = 2131820651;
    public static final int button_edit = 2131820652;
    public static final int button_remove = 2131820653;
    public static final int button_sure_to_delete = 2131820654;
    public static final int can_not_comment_myself = 2131820655;
    public static final int can_not_delete_tuning = 2131820656;
    public static final int can_not_play = 2131820657;
    public static final int cancel = 2131820658;
    public static final int cancel_favriate = 2131820660;
    public static final int cancel_shop_star = 2131820662;
    public static final int car_fir_home_name = 2131820664;
    public static final int car_fri_topic = 2131820665;
    public static final int car_price = 2131820675;
    public static final int car_series_from_feed_type = 2131820678;
    public static final int car_series_title = 2131820683;
    public static final int car_sold_time = 2131820684;
    public static final int car_voted = 2131820685;
    /**
     * Its value, 2131820687, lies between car_voted (2131820685) and carfriend_garage_msg
     * (2131820692), so here the value order does not match the name order that the neighbouring
     * fields follow. Code should not assume that sorting by name and sorting by value give the
     * same order.
     */
    public static final int lorrero_default_title = 2131820687;
    public static final int carfriend_garage_msg = 2131820692;
    public static final int change_garage_cover_fail = 2131820697;
    public static final int change_garage_cover_suc = 2131820698;
    public static final int change_phone_number = 2131820700;
    public static final int changing_garage_cover = 2131820702;
    public static final int channel_chose_feed_title = 2131820704;
    public static final int channel_series_feed_count = 2131820705;
    public static final int channel_series_title = 2131820706;
    public static final int channel_tag_changer = 2131820707;
    public static final int channel_tag_title = 2131820708;
    public static final int character_counter_content_description = 2131820709;
    public static final int character_counter_pattern = 2131820710;
    public static final int chick_add_thumbtail = 2131820711;
    public static final int choose_at_least_one_ablum = 2131820712;
    public static final int choose_cancel = 2131820713;
    public static final int chose_favriate_folder = 2131820714;
    public static final int chose_resolution_tips = 2131820715;
    public static final int chosen_feed_count = 2131820718;
    public static final int circle_radius_multiplier = 2131820719;
    public static final int circle_radius_multiplier_24HourMode = 2131820720;
    public static final int clear_search_history = 2131820721;
    public static final int click_add_channel = 2131820722;
    public static final int click_chose_car = 2131820723;
    public static final int click_chose_reason = 2131820724;
    public static final int click_for_shop_star = 2131820725;
    public static final int click_into_channel = 2131820726;
    public static final int click_set_vote_text = 2131820727;
    public static final int click_to_add_audio = 2131820728;
    public static final int click_to_add_text = 2131820729;
    public static final int click_to_set_text = 2131820731;
    public static final int collapse_text = 2131820733;
    public static final int collect_feed_fail = 2131820734;
    public static final int collect_feed_suc = 2131820735;
    public static final int collect_feed_to_folder_suc = 2131820736;
    public static final int collect_to_tips = 2131820737;
    public static final int comment_select_pic = 2131820741;
    public static final int comment_title_in_detail = 2131820742;
    public static final int compettion_event_desc_text = 2131820745;
    public static final int compettion_event_text = 2131820746;
    public static final int control_tuning = 2131820748;
    public static final int copy = 2131820751;
    public static final int copy_comment_text = 2131820752;
    public static final int create_favriate_folder = 2131820753;
    public static final int create_favriate_folder_fail = 2131820754;
    public static final int create_favriate_folder_suc = 2131820755;
    public static final int create_magazine_cover = 2131820756;
    public static final int create_snap_shoot = 2131820757;
    public static final int crime_comment = 2131820758;
    public static final int crime_feed_title = 2131820759;
    public static final int crime_hint = 2131820760;
    public static final int crime_pic_title = 2131820761;
    public static final int crime_reason = 2131820762;
    public static final int crime_title = 2131820763;
    public static final int current_location = 2131820765;
    public static final int day_ago = 2131820767;
    public static final int day_c = 2131820768;
    public static final int day_of_week_label_typeface = 2131820769;
    public static final int day_picker_description = 2131820770;
    public static final int default_vote_comment = 2131820771;
    public static final int delete_comment_fail = 2131820772;
    public static final int delete_comment_success = 2131820773;
    public static final int delete_fail = 2131820774;
    public static final int delete_favriate_folder_fail = 2131820775;
    public static final int delete_favriate_folder_suc = 2131820776;
    public static final int delete_feed_fail = 2131820777;
    public static final int delete_sucess = 2131820778;
    public static final int delete_text = 2131820779;
    public static final int delete_vote_text = 2131820780;
    public static final int deleted_key = 2131820781;
    public static final int deleting = 2131820782;
    public static final int destination_dir_not_exist = 2131820783;
    public static final int device_net_not_work = 2131820784;
    public static final int device_wifi_unconnected = 2131820785;
    public static final int dialog_go_on = 2131820786;
    public static final int discover_garage_friend = 2131820787;
    public static final int discuss_feed = 2131820789;
    public static final int dissolve_tibe = 2131820790;
    public static final int dollar_str = 2131820793;
    public static final int done_label = 2131820794;
    public static final int draft_list = 2131820796;
    public static final int edit_article_in_bowrser = 2131820797;
    public static final int edit_favriate_folder = 2131820798;
    public static final int edit_text = 2131820802;
    public static final int edit_tribe_info = 2131820803;
    /**
     * The only mixed-case name in this stretch, yet its value 2131820805 still falls between
     * edit_tribe_info (2131820803) and end_time_text (2131820806). This matches character-code
     * order, where uppercase B sorts before the underscore.
     */
    public static final int endByDate = 2131820805;
    public static final int end_time_text = 2131820806;
    public static final int every_weekday = 2131820807;
    public static final int exit_tibe = 2131820808;
    public static final int expand_text = 2131820809;
    public static final int expiration_picker_seperator = 2131820810;
    public static final int fab_transformation_scrim_behavior = 2131820811;
    public static final int fab_transformation_sheet_behavior = 2131820812;
    public static final int favriate_folder_title = 2131820814;
    public static final int feed_article = 2131820815;
    public static final int feed_article_garage_user = 2131820816;
    public static final int feed_back_fail_try_again = 2131820818;
    public static final int feed_chose = 2131820819;
    public static final int feed_collect = 2131820820;
    public static final int feed_collected = 2131820821;
    public static final int feed_content_input = 2131820822;
    public static final int feed_count = 2131820823;
    public static final int feed_discuss = 2131820824;
    public static final int feed_name = 2131820825;
    public static final int feed_not_support_tips = 2131820826;
    public static final int feed_pgc_video_collect = 2131820827;
    public static final int feed_pgc_video_collected = 2131820828;
    public static final int feed_post = 2131820829;
    public static final int feed_post_in_tribe = 2131820830;
    public static final int feed_rate_text = 2131820831;
    public static final int feed_share_to = 2131820832;
    public static final int female_text = 2131820834;
    public static final int filename_null = 2131820836;
    public static final int fill_tuning_is_empty = 2131820837;
    public static final int fill_tuning_tips = 2131820838;
    public static final int fill_tuning_total_hint = 2131820839;
    public static final int fill_vote_option_hint = 2131820840;
    public static final int fill_vote_title = 2131820841;
    /**
     * The filter_ fields form one unbroken run of 23 values, from 2131820842 to 2131820864, each
     * one higher than the last. filter_none sits inside the run at 2131820855, between
     * filter_monochrome and filter_overlay, rather than before or after it.
     */
    public static final int filter_barrelblur = 2131820842;
    public static final int filter_bilateral = 2131820843;
    public static final int filter_blackandwhite = 2131820844;
    public static final int filter_bulgedistortion = 2131820845;
    public static final int filter_cgacolorspace = 2131820846;
    public static final int filter_contrast = 2131820847;
    public static final int filter_crossprocess = 2131820848;
    public static final int filter_gamma = 2131820849;
    public static final int filter_grayscale = 2131820850;
    public static final int filter_haze = 2131820851;
    public static final int filter_hue = 2131820852;
    public static final int filter_invert = 2131820853;
    public static final int filter_monochrome = 2131820854;
    public static final int filter_none = 2131820855;
    public static final int filter_overlay = 2131820856;
    public static final int filter_posterize = 2131820857;
    public static final int filter_sepia = 2131820858;
    public static final int filter_sharpen = 2131820859;
    public static final int filter_sketch = 2131820860;
    public static final int filter_sphererefraction = 2131820861;
    public static final int filter_temperature = 2131820862;
    public static final int filter_tonecurve = 2131820863;
    public static final int filter_vignette = 2131820864;
    public static final int finish_text = 2131820865;
    public static final int finish_trim_video = 2131820866;
    public static final int first_verified_car_desc = 2131820867;
    public static final int focus_user = 2131820868;
    public static final int follow_tag_count = 2131820872;
    public static final int follow_tag_list_title = 2131820873;
    public static final int fw_feed_post_fail = 2131820879;
    public static final int fw_feed_post_suc = 2131820880;
    public static final int gaodemap = 2131820882;
    public static final int garage_author_btn_text = 2131820885;
    public static final int garage_choiceness = 2131820886;
    public static final int garage_detail_ablum = 2131820887;
    public static final int garage_detail_discover = 2131820888;
    public static final int garage_detail_setting = 2131820889;
    public static final int garage_grally = 2131820890;
    public static final int garage_in_review = 2131820891;
    public static final int garage_is_selled = 2131820892;
    public static final int garage_msg = 2131820893;
    public static final int garage_not_authon = 2131820894;
    public static final int garage_not_authon_stub = 2131820895;
    public static final int garage_rank = 2131820896;
    public static final int garage_tuning_detail_price = 2131820897;
    public static final int garage_tuning_list = 2131820898;
    public static final int garage_tuning_total = 2131820899;
    public static final int garage_view_and_like = 2131820901;
    public static final int gathering_event_desc_text = 2131820902;
    public static final int gathering_event_text = 2131820903;
    public static final int gif_tag = 2131820905;
    public static final int giraffe_player_url_empty = 2131820906;
    public static final int gird_topic_title = 2131820907;
    public static final int give_up_post_feed_tips = 2131820908;
    public static final int give_up_text = 2131820909;
    public static final int google_map = 2131820910;
    public static final int goto_add_car_liscense_car_pic_tips = 2131820911;
    public static final int goto_add_car_liscense_tips = 2131820912;
    public static final int goto_chose_car = 2131820917;
    public static final int goto_fill_location = 2131820921;
    public static final int grid_vote_people_count = 2131820924;
    public static final int handel_fail_please_try_again = 2131820925;
    public static final int handle_pic_filter = 2131820926;
    public static final int handle_pic_product = 2131820927;
    public static final int handle_pic_sticker = 2131820928;
    public static final int handle_pic_tag = 2131820929;
    public static final int has_not_verified_car = 2131820930;
    public static final int have_saved2album = 2131820931;
    public static final int header_float_behavior = 2131820932;
    public static final int header_scrolling_behavior = 2131820933;
    public static final int hello_blank_fragment = 2131820934;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820935;
    public static final int hint_time_zone_search = 2131820936;
    public static final int history_subtitile = 2131820938;
    public static final int history_tag_topic_title = 2131820939;
    /**
     * The three hms_picker_ labels take consecutive values 2131820945 to 2131820947, directly
     * after a gap that starts at history_tag_topic_title (2131820939).
     */
    public static final int hms_picker_hours_label = 2131820945;
    public static final int hms_picker_minutes_label = 2131820946;
    public static final int hms_picker_seconds_label = 2131820947;
    public static final int hot_feed_list = 2131820955;
    public static final int hot_subtitile = 2131820957;
    public static final int hotest_comment = 2131820958;
    public static final int hour_ago = 2131820959;
    public static final int hour_picker_description = 2131820960;
    public static final int hours_label = 2131820961;
    public static final int hours_label_description = 2131820962;
    public static final int huxiang_focus = 2131820963;
    public static final int i_know = 2131820964;
    public static final int ijkplayer_dummy = 2131820965;
    public static final int in_black_house_tips = 2131820966;
    public static final int in_black_list = 2131820967;
    public static final int in_process = 2131820968;
    public static final int input_favriate_folder_name = 2131820969;
    public static final int interior_tuning = 2131820972;
    public static final int into_photo_ablum = 2131820974;
    public static final int into_video_ablum = 2131820975;
    public static final int intput_answer_tips = 2131820976;
    public static final int intput_comment_tips = 2131820977;
    public static final int intro_near_sport_evnt_dialog_title = 2131820978;
    public static final int is_call_phone = 2131820980;
    public static final int is_focued_user = 2131820982;
    public static final int is_to_save_audio = 2131820985;
    public static final int item_is_selected = 2131820987;
    public static final int join_topic_tag_user = 2131820989;
    public static final int just_time = 2131820990;
    public static final int kol_category_title = 2131820992;
    public static final int lastest_comment = 2131820993;
    public static final int lastest_feed_list = 2131820994;
    public static final int leader_remove_member_content = 2131820995;
    public static final int licence_car_example_decs = 2131820996;
    public static final int licence_example_decs = 2131820997;
    public static final int licence_example_title = 2131820998;
    public static final int list_footer_end = 2131821004;
    public static final int list_footer_loading = 2131821005;
    public static final int list_footer_network_error = 2131821006;
    public static final int load_failed = 2131821007;
    public static final int load_finish = 2131821008;
    public static final int load_more = 2131821009;
    public static final int load_more_fail = 2131821010;
    public static final int load_photo_fail = 2131821011;
    public static final int long_click_sort_article_tips = 2131821022;
    public static final int magazine_change_img = 2131821023;
    public static final int magazine_cover_title = 2131821024;
    public static final int male_text = 2131821025;
    public static final int manager_garage_ablum = 2131821026;
    /**
     * The mapbox_ fields are one contiguous run of 26 values, 2131821027 through
     * mapbox_telemetrySettings at 2131821052, followed at once by max_crime_pic_tips at
     * 2131821053.
     */
    public static final int mapbox_attributionErrorNoBrowser = 2131821027;
    public static final int mapbox_attributionTelemetryMessage = 2131821028;
    public static final int mapbox_attributionTelemetryNegative = 2131821029;
    public static final int mapbox_attributionTelemetryNeutral = 2131821030;
    public static final int mapbox_attributionTelemetryPositive = 2131821031;
    public static final int mapbox_attributionTelemetryTitle = 2131821032;
    public static final int mapbox_attributionsDialogTitle = 2131821033;
    public static final int mapbox_attributionsIconContentDescription = 2131821034;
    public static final int mapbox_compassContentDescription = 2131821035;
    public static final int mapbox_mapActionDescription = 2131821036;
    public static final int mapbox_myLocationViewContentDescription = 2131821037;
    public static final int mapbox_offline_error_region_definition_invalid = 2131821038;
    public static final int mapbox_style_dark = 2131821039;
    public static final int mapbox_style_light = 2131821040;
    public static final int mapbox_style_mapbox_dark_chinese = 2131821041;
    public static final int mapbox_style_mapbox_light_chinese = 2131821042;
    public static final int mapbox_style_mapbox_streets = 2131821043;
    public static final int mapbox_style_mapbox_streets_chinese = 2131821044;
    public static final int mapbox_style_outdoors = 2131821045;
    public static final int mapbox_style_satellite = 2131821046;
    public static final int mapbox_style_satellite_streets = 2131821047;
    public static final int mapbox_style_traffic_day = 2131821048;
    public static final int mapbox_style_traffic_night = 2131821049;
    public static final int mapbox_telemetryImproveMap = 2131821050;
    public static final int mapbox_telemetryLink = 2131821051;
    public static final int mapbox_telemetrySettings = 2131821052;
    public static final int max_crime_pic_tips = 2131821053;
    public static final int max_error = 2131821054;
    public static final int max_time_error = 2131821055;
    /**
     * The eight md_ fields take 2131821056 to 2131821063 without a gap; min_ago then resumes at
     * 2131821066, leaving two values unassigned.
     */
    public static final int md_back_label = 2131821056;
    public static final int md_cancel_label = 2131821057;
    public static final int md_choose_label = 2131821058;
    public static final int md_custom_label = 2131821059;
    public static final int md_done_label = 2131821060;
    public static final int md_error_label = 2131821061;
    public static final int md_presets_label = 2131821062;
    public static final int md_storage_perm_error = 2131821063;
    public static final int min_ago = 2131821066;
    public static final int min_error = 2131821067;
    public static final int min_max_error = 2131821068;
    public static final int min_time_error = 2131821069;
    public static final int minute_picker_description = 2131821071;
    public static final int minutes_label = 2131821072;
    public static final int minutes_label_description = 2131821073;
    public static final int modify_fail = 2131821080;
    public static final int modify_suc = 2131821082;
    public static final int month_c = 2131821083;
    public static final int month_date_format = 2131821084;
    public static final int monthly = 2131821085;
    public static final int more_string = 2131821086;
    public static final int move_to_water = 2131821088;
    public static final int mtrl_chip_close_icon_content_description = 2131821090;
    public static final int multi_pic_model = 2131821091;
    public static final int my_channel_title = 2131821096;
    public static final int my_next_car_tips = 2131821110;
    public static final int near_sport_event_text = 2131821113;
    public static final int new_folder = 2131821114;
    public static final int newest_post_tag_feed = 2131821115;
    public static final int newest_tag_feed = 2131821116;
    public static final int next_car_tips = 2131821117;
    public static final int next_car_title = 2131821118;
    public static final int next_step = 2131821119;
    public static final int next_video = 2131821120;
    public static final int no_answer_tips = 2131821122;
    public static final int no_comment_tips = 2131821123;
    public static final int no_data = 2131821124;
    public static final int no_garage_ablum = 2131821125;
    public static final int no_garage_tuning = 2131821126;
    public static final int no_more_feed_comment = 2131821127;
    public static final int no_near_sport_event_text = 2131821128;
    public static final int no_results_found = 2131821129;
    public static final int not_follow_tribe = 2131821133;
    public static final int not_found = 2131821134;
    public static final int not_show_location = 2131821135;
    public static final int not_support = 2131821136;
    public static final int number_delete = 2131821137;
    public static final int number_picker_minus_label = 2131821138;
    public static final int number_picker_plus_minus = 2131821139;
    public static final int number_picker_seperator = 2131821140;
    /**
     * The numbers_radius_multiplier_ trio uses consecutive values 2131821141 to 2131821143, in the
     * order inner, normal, outer.
     */
    public static final int numbers_radius_multiplier_inner = 2131821141;
    public static final int numbers_radius_multiplier_normal = 2131821142;
    public static final int numbers_radius_multiplier_outer = 2131821143;
    public static final int ok = 2131821144;
    public static final int only_add_car_text = 2131821146;
    public static final int only_can_add_three_product_tag = 2131821147;
    public static final int only_can_add_three_tag = 2131821148;
    public static final int only_show_200_kilo_meter_event = 2131821149;
    public static final int original_pic_name = 2131821150;
    public static final int other_event_desc_text = 2131821151;
    public static final int other_event_text = 2131821152;
    public static final int other_next_car_tips = 2131821154;
    public static final int out_black_list = 2131821157;
    public static final int palestine_display_name = 2131821159;
    public static final int password_toggle_content_description = 2131821160;
    public static final int path_password_eye = 2131821161;
    public static final int path_password_eye_mask_strike_through = 2131821162;
    public static final int path_password_eye_mask_visible = 2131821163;
    public static final int path_password_strike_through = 2131821164;
    public static final int performance_tuning = 2131821166;
    public static final int picker_cancel = 2131821171;
    public static final int picker_set = 2131821172;
    /**
     * The picture_ fields span 2131821173 to 2131821214 but are not contiguous: picture_cancel
     * (2131821179) is followed by picture_completed (2131821182), and picture_confirm (2131821183)
     * by picture_done_front_num (2131821185).
     */
    public static final int picture_all_audio = 2131821173;
    public static final int picture_audio = 2131821174;
    public static final int picture_audio_empty = 2131821175;
    public static final int picture_audio_error = 2131821176;
    public static final int picture_camera = 2131821177;
    public static final int picture_camera_roll = 2131821178;
    public static final int picture_cancel = 2131821179;
    public static final int picture_completed = 2131821182;
    public static final int picture_confirm = 2131821183;
    public static final int picture_done_front_num = 2131821185;
    public static final int picture_empty = 2131821186;
    public static final int picture_empty_audio_title = 2131821187;
    public static final int picture_empty_title = 2131821188;
    public static final int picture_error = 2131821189;
    public static final int picture_jurisdiction = 2131821190;
    public static final int picture_long_chart = 2131821191;
    public static final int picture_message_max_num = 2131821192;
    public static final int picture_message_video_max_num = 2131821193;
    public static final int picture_min_img_num = 2131821194;
    public static final int picture_min_video_num = 2131821195;
    public static final int picture_pause_audio = 2131821196;
    public static final int picture_photograph = 2131821197;
    public static final int picture_play_audio = 2131821198;
    public static final int picture_please = 2131821199;
    public static final int picture_please_select = 2131821200;
    public static final int picture_preview = 2131821201;
    public static final int picture_prompt = 2131821202;
    public static final int picture_prompt_content = 2131821203;
    public static final int picture_quit_audio = 2131821204;
    public static final int picture_record_video = 2131821205;
    public static final int picture_rule = 2131821206;
    public static final int picture_save_error = 2131821207;
    public static final int picture_save_success = 2131821208;
    public static final int picture_stop_audio = 2131821209;
    public static final int picture_take_picture = 2131821210;
    public static final int picture_tape = 2131821211;
    public static final int picture_video_error = 2131821212;
    public static final int picture_video_toast = 2131821213;
    public static final int picture_warning = 2131821214;
    public static final int please_choose_a_vote = 2131821216;
    public static final int please_chose_car = 2131821217;
    public static final int please_click_vote_and_view = 2131821218;
    public static final int please_input_article_content_hint = 2131821220;
    public static final int please_input_article_title_hint = 2131821221;
    public static final int please_input_article_title_hint_format = 2131821222;
    public static final int please_input_comment_content = 2131821223;
    public static final int please_input_discuss_content_hint = 2131821224;
    public static final int please_input_image_decs = 2131821225;
    public static final int please_vote_and_view = 2131821229;
    public static final int post_article_feed = 2131821230;
    public static final int post_article_title = 2131821231;
    public static final int post_discuss_feed = 2131821232;
    public static final int post_fail = 2131821233;
    public static final int post_feed_add_fri = 2131821235;
    public static final int post_feed_addtag = 2131821236;
    public static final int post_feed_chose_location = 2131821237;
    public static final int post_feed_chose_shop = 2131821238;
    public static final int post_feed_photo = 2131821240;
    public static final int post_feed_title = 2131821242;
    public static final int post_pgc_video = 2131821243;
    public static final int post_photo_feed = 2131821250;
    public static final int post_pic_feed = 2131821251;
    public static final int post_question_hint = 2131821252;
    public static final int post_question_tips = 2131821253;
    public static final int post_sport_event_feed = 2131821254;
    public static final int post_submit_text = 2131821256;
    public static final int post_tuning_case_feed = 2131821257;
    public static final int post_video_feed = 2131821258;
    /**
     * radial_numbers_typeface (2131821285) is followed by read_more_comment at 2131821818, the
     * widest gap in the table: the 532 values in between belong to no field here.
     */
    public static final int radial_numbers_typeface = 2131821285;
    public static final int read_more_comment = 2131821818;
    public static final int read_text = 2131821819;
    public static final int rec_brand = 2131821821;
    public static final int rec_brand_user = 2131821822;
    public static final int rec_car_fri_title = 2131821825;
    public static final int rec_feed_tips = 2131821827;
    public static final int rec_friend_rank_rule_tips = 2131821828;
    public static final int rec_topic_feed_title = 2131821830;
    public static final int recom_channel_title = 2131821832;
    public static final int recurrence_end_continously = 2131821834;
    public static final int recurrence_end_count_label = 2131821835;
    public static final int recurrence_end_date = 2131821836;
    public static final int recurrence_end_date_label = 2131821837;
    public static final int recurrence_month_pattern_by_day = 2131821838;
    public static final int reject_text = 2131821843;
    public static final int relation_products = 2131821844;
    public static final int relation_tags = 2131821845;
    public static final int remove_pic_annotation = 2131821848;
    public static final int replay_video = 2131821849;
    public static final int reply_to_other_tips = 2131821850;
    public static final int reply_to_retweet_feed = 2131821851;
    public static final int required = 2131821853;
    public static final int reset_favriate_folder_fail = 2131821856;
    public static final int reset_favriate_folder_suc = 2131821857;
    public static final int retake_photo = 2131821859;
    public static final int retweet_feed_text = 2131821860;
    public static final int revelant_feed_title = 2131821861;
    public static final int sans_serif = 2131821862;
    public static final int save_failed = 2131821863;
    public static final int save_label = 2131821864;
    public static final int save_success = 2131821867;
    public static final int save_text = 2131821868;
    public static final int search_btn_text = 2131821872;
    public static final int search_menu_title = 2131821873;
    public static final int search_tips = 2131821877;
    public static final int searchview_description_clear = 2131821878;
    public static final int seconds_label = 2131821879;
    public static final int seconds_label_description = 2131821880;
    public static final int select_all = 2131821882;
    public static final int select_day = 2131821884;
    public static final int select_feed_count = 2131821885;
    public static final int select_hours = 2131821886;
    public static final int select_minutes = 2131821887;
    public static final int select_tribe_or_channel_tag_hint = 2131821888;
    public static final int select_year = 2131821889;
    public static final int selection_radius_multiplier = 2131821890;
    public static final int self_drive_event_desc_text = 2131821891;
    public static final int self_drive_event_text = 2131821892;
    public static final int set_feed_choose = 2131821897;
    public static final int set_feed_fail = 2131821898;
    public static final int set_feed_sticky = 2131821899;
    public static final int set_feed_unchoose = 2131821900;
    public static final int set_feed_unsticky = 2131821901;
    /**
     * The five set_sport_event_ fields run from 2131821907 to 2131821911. The five values after
     * set_feed_unsticky (2131821901) are left unassigned.
     */
    public static final int set_sport_event_end_time_text = 2131821907;
    public static final int set_sport_event_last_apply_time_text = 2131821908;
    public static final int set_sport_event_location_text = 2131821909;
    public static final int set_sport_event_start_time_text = 2131821910;
    public static final int set_sport_event_type_text = 2131821911;
    public static final int set_url_in_bowrser = 2131821921;
    public static final int set_video_cover = 2131821922;
    public static final int setting_title = 2131821923;
    public static final int share_collected = 2131821924;
    public static final int share_collection = 2131821925;
    public static final int share_copy_link = 2131821926;
    public static final int share_crime = 2131821927;
    public static final int share_delete = 2131821928;
    public static final int share_edit_again = 2131821929;
    public static final int share_feed_pic = 2131821930;
    public static final int share_feed_video = 2131821931;
    public static final int share_moment = 2131821932;
    public static final int share_not_interest = 2131821934;
    public static final int share_order_feed_list_title = 2131821935;
    public static final int share_post_feed_tips = 2131821936;
    public static final int share_qq = 2131821937;
    public static final int share_remove_from_tribe = 2131821938;
    public static final int share_title = 2131821939;
    public static final int share_to_chat = 2131821940;
    public static final int share_wechat = 2131821942;
    public static final int share_weibo = 2131821943;
    public static final int shareing = 2131821944;
    public static final int shop_feed_with_rate_title = 2131821948;
    public static final int skip_text = 2131821960;
    public static final int small_problem = 2131821961;
    /**
     * The smssdk_ fields form one unbroken run of 227 values, from 2131821962 through
     * smssdk_write_right_mobile_phone at 2131822188, each exactly one above the one before.
     */
    public static final int smssdk_add_contact = 2131821962;
    public static final int smssdk_authorize_dialog_accept = 2131821963;
    public static final int smssdk_authorize_dialog_reject = 2131821964;

    /**
     * The blank line above does not break the run: smssdk_authorize_dialog_reject is 2131821964
     * and this field is 2131821965.
     */
    public static final int smssdk_authorize_dialog_title = 2131821965;
    public static final int smssdk_authorize_msg_sms = 2131821966;
    public static final int smssdk_back = 2131821967;
    public static final int smssdk_bind_profile = 2131821968;
    public static final int smssdk_cancel = 2131821969;
    public static final int smssdk_choice_invite_phones = 2131821970;
    public static final int smssdk_choose_country = 2131821971;
    public static final int smssdk_close_identify_page_dialog = 2131821972;
    public static final int smssdk_confirm = 2131821973;
    public static final int smssdk_contacts_in_app = 2131821974;
    public static final int smssdk_contacts_out_app = 2131821975;
    public static final int smssdk_contacts_phones = 2131821976;
    public static final int smssdk_country = 2131821977;
    public static final int smssdk_country_not_support_currently = 2131821978;
    /**
     * The number in each error name is not an offset into the values. desc_206 is 2131821979,
     * desc_400 is 2131821980 and desc_418 is 2131821989, so the values count fields, not the
     * suffix. The 81 numbered desc fields cover 2131821979 to 2131822059.
     */
    public static final int smssdk_error_desc_206 = 2131821979;
    public static final int smssdk_error_desc_400 = 2131821980;
    public static final int smssdk_error_desc_401 = 2131821981;
    public static final int smssdk_error_desc_402 = 2131821982;
    public static final int smssdk_error_desc_403 = 2131821983;
    public static final int smssdk_error_desc_404 = 2131821984;
    public static final int smssdk_error_desc_405 = 2131821985;
    public static final int smssdk_error_desc_406 = 2131821986;
    public static final int smssdk_error_desc_407 = 2131821987;
    public static final int smssdk_error_desc_408 = 2131821988;
    public static final int smssdk_error_desc_418 = 2131821989;
    public static final int smssdk_error_desc_419 = 2131821990;
    public static final int smssdk_error_desc_420 = 2131821991;
    public static final int smssdk_error_desc_450 = 2131821992;
    public static final int smssdk_error_desc_451 = 2131821993;
    public static final int smssdk_error_desc_452 = 2131821994;
    public static final int smssdk_error_desc_453 = 2131821995;
    public static final int smssdk_error_desc_454 = 2131821996;
    public static final int smssdk_error_desc_455 = 2131821997;
    public static final int smssdk_error_desc_456 = 2131821998;
    public static final int smssdk_error_desc_457 = 2131821999;
    public static final int smssdk_error_desc_458 = 2131822000;
    public static final int smssdk_error_desc_459 = 2131822001;
    public static final int smssdk_error_desc_460 = 2131822002;
    public static final int smssdk_error_desc_461 = 2131822003;
    public static final int smssdk_error_desc_462 = 2131822004;
    public static final int smssdk_error_desc_463 = 2131822005;
    public static final int smssdk_error_desc_464 = 2131822006;
    public static final int smssdk_error_desc_465 = 2131822007;
    public static final int smssdk_error_desc_466 = 2131822008;
    public static final int smssdk_error_desc_467 = 2131822009;
    public static final int smssdk_error_desc_468 = 2131822010;
    public static final int smssdk_error_desc_469 = 2131822011;
    public static final int smssdk_error_desc_470 = 2131822012;
    public static final int smssdk_error_desc_471 = 2131822013;
    public static final int smssdk_error_desc_472 = 2131822014;
    public static final int smssdk_error_desc_473 = 2131822015;
    public static final int smssdk_error_desc_474 = 2131822016;
    public static final int smssdk_error_desc_475 = 2131822017;
    public static final int smssdk_error_desc_476 = 2131822018;
    public static final int smssdk_error_desc_477 = 2131822019;
    public static final int smssdk_error_desc_478 = 2131822020;
    public static final int smssdk_error_desc_481 = 2131822021;
    public static final int smssdk_error_desc_482 = 2131822022;
    public static final int smssdk_error_desc_483 = 2131822023;
    public static final int smssdk_error_desc_484 = 2131822024;
    public static final int smssdk_error_desc_485 = 2131822025;
    public static final int smssdk_error_desc_486 = 2131822026;
    public static final int smssdk_error_desc_487 = 2131822027;
    public static final int smssdk_error_desc_489 = 2131822028;
    public static final int smssdk_error_desc_500 = 2131822029;
    public static final int smssdk_error_desc_501 = 2131822030;
    public static final int smssdk_error_desc_502 = 2131822031;
    public static final int smssdk_error_desc_503 = 2131822032;
    public static final int smssdk_error_desc_504 = 2131822033;
    public static final int smssdk_error_desc_505 = 2131822034;
    public static final int smssdk_error_desc_506 = 2131822035;
    public static final int smssdk_error_desc_507 = 2131822036;
    public static final int smssdk_error_desc_508 = 2131822037;
    public static final int smssdk_error_desc_510 = 2131822038;
    public static final int smssdk_error_desc_511 = 2131822039;
    public static final int smssdk_error_desc_600 = 2131822040;
    public static final int smssdk_error_desc_601 = 2131822041;
    public static final int smssdk_error_desc_602 = 2131822042;
    public static final int smssdk_error_desc_603 = 2131822043;
    public static final int smssdk_error_desc_604 = 2131822044;
    public static final int smssdk_error_desc_605 = 2131822045;
    public static final int smssdk_error_desc_606 = 2131822046;
    public static final int smssdk_error_desc_607 = 2131822047;
    public static final int smssdk_error_desc_608 = 2131822048;
    public static final int smssdk_error_desc_609 = 2131822049;
    public static final int smssdk_error_desc_610 = 2131822050;
    public static final int smssdk_error_desc_611 = 2131822051;
    public static final int smssdk_error_desc_612 = 2131822052;
    public static final int smssdk_error_desc_613 = 2131822053;
    public static final int smssdk_error_desc_614 = 2131822054;
    public static final int smssdk_error_desc_615 = 2131822055;
    public static final int smssdk_error_desc_616 = 2131822056;
    public static final int smssdk_error_desc_617 = 2131822057;
    public static final int smssdk_error_desc_618 = 2131822058;
    public static final int smssdk_error_desc_619 = 2131822059;
    /**
     * Closes the desc run at 2131822060 and is the only field between desc_619 (2131822059) and
     * detail_206 (2131822061).
     */
    public static final int smssdk_error_desc_server_busy = 2131822060;
    /**
     * The detail fields list the same 81 suffixes in the same order as the desc fields, so each
     * detail value is its desc value plus 82. For example, desc_400 is 2131821980 and detail_400
     * is 2131822062. This offset comes from the literals as written; the class does not enforce
     * it.
     */
    public static final int smssdk_error_detail_206 = 2131822061;
    public static final int smssdk_error_detail_400 = 2131822062;
    public static final int smssdk_error_detail_401 = 2131822063;
    public static final int smssdk_error_detail_402 = 2131822064;
    public static final int smssdk_error_detail_403 = 2131822065;
    public static final int smssdk_error_detail_404 = 2131822066;
    public static final int smssdk_error_detail_405 = 2131822067;
    public static final int smssdk_error_detail_406 = 2131822068;
    public static final int smssdk_error_detail_407 = 2131822069;
    public static final int smssdk_error_detail_408 = 2131822070;
    public static final int smssdk_error_detail_418 = 2131822071;
    public static final int smssdk_error_detail_419 = 2131822072;
    public static final int smssdk_error_detail_420 = 2131822073;
    public static final int smssdk_error_detail_450 = 2131822074;
    public static final int smssdk_error_detail_451 = 2131822075;
    public static final int smssdk_error_detail_452 = 2131822076;
    public static final int smssdk_error_detail_453 = 2131822077;
    public static final int smssdk_error_detail_454 = 2131822078;
    public static final int smssdk_error_detail_455 = 2131822079;
    public static final int smssdk_error_detail_456 = 2131822080;
    public static final int smssdk_error_detail_457 = 2131822081;
    public static final int smssdk_error_detail_458 = 2131822082;
    public static final int smssdk_error_detail_459 = 2131822083;
    public static final int smssdk_error_detail_460 = 2131822084;
    public static final int smssdk_error_detail_461 = 2131822085;
    public static final int smssdk_error_detail_462 = 2131822086;
    public static final int smssdk_error_detail_463 = 2131822087;
    public static final int smssdk_error_detail_464 = 2131822088;
    public static final int smssdk_error_detail_465 = 2131822089;
    public static final int smssdk_error_detail_466 = 2131822090;
    public static final int smssdk_error_detail_467 = 2131822091;
    public static final int smssdk_error_detail_468 = 2131822092;
    public static final int smssdk_error_detail_469 = 2131822093;
    public static final int smssdk_error_detail_470 = 2131822094;
    public static final int smssdk_error_detail_471 = 2131822095;
    public static final int smssdk_error_detail_472 = 2131822096;
    public static final int smssdk_error_detail_473 = 2131822097;
    public static final int smssdk_error_detail_474 = 2131822098;
    public static final int smssdk_error_detail_475 = 2131822099;
    public static final int smssdk_error_detail_476 = 2131822100;
    public static final int smssdk_error_detail_477 = 2131822101;
    public static final int smssdk_error_detail_478 = 2131822102;
    public static final int smssdk_error_detail_481 = 2131822103;
    public static final int smssdk_error_detail_482 = 2131822104;
    public static final int smssdk_error_detail_483 = 2131822105;
    public static final int smssdk_error_detail_484 = 2131822106;
    public static final int smssdk_error_detail_485 = 2131822107;
    public static final int smssdk_error_detail_486 = 2131822108;
    public static final int smssdk_error_detail_487 = 2131822109;
    public static final int smssdk_error_detail_489 = 2131822110;
    public static final int smssdk_error_detail_500 = 2131822111;
    public static final int smssdk_error_detail_501 = 2131822112;
    public static final int smssdk_error_detail_502 = 2131822113;
    public static final int smssdk_error_detail_503 = 2131822114;
    public static final int smssdk_error_detail_504 = 2131822115;
    public static final int smssdk_error_detail_505 = 2131822116;
    public static final int smssdk_error_detail_506 = 2131822117;
    public static final int smssdk_error_detail_507 = 2131822118;
    public static final int smssdk_error_detail_508 = 2131822119;
    public static final int smssdk_error_detail_510 = 2131822120;
    public static final int smssdk_error_detail_511 = 2131822121;
    public static final int smssdk_error_detail_600 = 2131822122;
    public static final int smssdk_error_detail_601 = 2131822123;
    public static final int smssdk_error_detail_602 = 2131822124;
    public static final int smssdk_error_detail_603 = 2131822125;
    public static final int smssdk_error_detail_604 = 2131822126;
    public static final int smssdk_error_detail_605 = 2131822127;
    public static final int smssdk_error_detail_606 = 2131822128;
    public static final int smssdk_error_detail_607 = 2131822129;
    public static final int smssdk_error_detail_608 = 2131822130;
    public static final int smssdk_error_detail_609 = 2131822131;
    public static final int smssdk_error_detail_610 = 2131822132;
    public static final int smssdk_error_detail_611 = 2131822133;
    public static final int smssdk_error_detail_612 = 2131822134;
    public static final int smssdk_error_detail_613 = 2131822135;
    public static final int smssdk_error_detail_614 = 2131822136;
    public static final int smssdk_error_detail_615 = 2131822137;
    public static final int smssdk_error_detail_616 = 2131822138;
    public static final int smssdk_error_detail_617 = 2131822139;
    public static final int smssdk_error_detail_618 = 2131822140;
    public static final int smssdk_error_detail_619 = 2131822141;
    /**
     * Resumes the smssdk_ run one above detail_619 (2131822141), at 2131822142.
     */
    public static final int smssdk_get_phone_verifycode_today_frequentlly = 2131822142;
    public static final int smssdk_get_verifycode_frequentlly = 2131822143;
    public static final int smssdk_i_know = 2131822144;
    public static final int smssdk_identify_code = 2131822145;
    public static final int smssdk_identify_fail = 2131822146;
    public static final int smssdk_identify_num_page_resend = 2131822147;
    public static final int smssdk_identify_success = 2131822148;
    public static final int smssdk_input_phone = 2131822149;
    public static final int smssdk_invite = 2131822150;
    public static final int smssdk_invite_content = 2131822151;
    public static final int smssdk_invite_friend = 2131822152;
    public static final int smssdk_label_phone = 2131822153;
    public static final int smssdk_label_phone2 = 2131822154;
    public static final int smssdk_make_sure_country_mobile = 2131822155;
    public static final int smssdk_make_sure_mobile_detail = 2131822156;
    public static final int smssdk_make_sure_mobile_num = 2131822157;
    public static final int smssdk_make_sure_send_sounds = 2131822158;
    public static final int smssdk_msg_profile_empty = 2131822159;
    public static final int smssdk_my_profile = 2131822160;
    public static final int smssdk_network_error = 2131822161;
    public static final int smssdk_next = 2131822162;
    public static final int smssdk_ok = 2131822163;
    public static final int smssdk_pick_avatar = 2131822164;
    public static final int smssdk_rebind_profile = 2131822165;
    public static final int smssdk_receive_msg = 2131822166;
    public static final int smssdk_regist = 2131822167;
    public static final int smssdk_resend_identify_code = 2131822168;
    public static final int smssdk_search = 2131822169;
    public static final int smssdk_search_contact = 2131822170;
    public static final int smssdk_selected = 2131822171;
    public static final int smssdk_send_invitation = 2131822172;
    public static final int smssdk_send_mobile_detail = 2131822173;
    public static final int smssdk_send_sounds = 2131822174;
    public static final int smssdk_send_sounds_identify_code = 2131822175;
    public static final int smssdk_send_sounds_success = 2131822176;
    public static final int smssdk_smart_verify_already = 2131822177;
    public static final int smssdk_smart_verify_tips = 2131822178;
    public static final int smssdk_submit = 2131822179;
    public static final int smssdk_unreceive_identify_code = 2131822180;
    public static final int smssdk_user_info_submited = 2131822181;
    public static final int smssdk_virificaition_code_sent = 2131822182;
    public static final int smssdk_virificaition_code_wrong = 2131822183;
    public static final int smssdk_voice_code = 2131822184;
    public static final int smssdk_wait = 2131822185;
    public static final int smssdk_write_identify_code = 2131822186;
    public static final int smssdk_write_mobile_phone = 2131822187;
    public static final int smssdk_write_right_mobile_phone = 2131822188;
    /**
     * Follows the smssdk_ run with no gap, at 2131822189.
     */
    public static final int sort_garage = 2131822189;
    public static final int sort_item_content_title = 2131822190;
    public static final int source_file_not_exist = 2131822191;
    public static final int sport_event_cover = 2131822192;
    public static final int sport_event_creator_text = 2131822193;
    public static final int sport_event_loacation_decs_text = 2131822194;
    public static final int sport_event_loacation_title_text = 2131822195;
    /**
     * The twelve ssdk_oks_ fields take 2131822262 to 2131822273 contiguously. The 66 values
     * between sport_event_loacation_title_text (2131822195) and this field are unassigned.
     */
    public static final int ssdk_oks_cancel = 2131822262;
    public static final int ssdk_oks_confirm = 2131822263;
    public static final int ssdk_oks_contacts = 2131822264;
    public static final int ssdk_oks_multi_share = 2131822265;
    public static final int ssdk_oks_pull_to_refresh = 2131822266;
    public static final int ssdk_oks_refreshing = 2131822267;
    public static final int ssdk_oks_release_to_refresh = 2131822268;
    public static final int ssdk_oks_share = 2131822269;
    public static final int ssdk_oks_share_canceled = 2131822270;
    public static final int ssdk_oks_share_completed = 2131822271;
    public static final int ssdk_oks_share_failed = 2131822272;
    public static final int ssdk_oks_sharing = 2131822273;
    /**
     * Comes 100 values after ssdk_oks_sharing (2131822273); nothing in this class holds the values
     * in between.
     */
    public static final int start_time_text = 2131822374;
    public static final int status_bar_notification_info_overflow = 2131822375;
    public static final int sticky_text = 2131822376;
    public static final int suipai_feed = 2131822381;
    public static final int sure_give_up = 2131822382;
    public static final int sure_to_delete = 2131822383;
    public static final int sure_to_delete_feed = 2131822384;
    public static final int sure_to_delete_vote_tips = 2131822385;
    public static final int switch_off = 2131822386;
    public static final int switch_on = 2131822387;
    public static final int tag_follow_count = 2131822396;
    public static final int tag_garage_intro = 2131822397;
    public static final int take_feed_photo = 2131822399;
    public static final int take_photo = 2131822400;
    public static final int take_video = 2131822401;
    public static final int tencentmap = 2131822403;
    public static final int text_size_multiplier_inner = 2131822404;
    public static final int text_size_multiplier_normal = 2131822405;
    public static final int text_size_multiplier_outer = 2131822406;
    public static final int thx_for_feed_back = 2131822408;
    /**
     * The four time_picker_ fields run 2131822409 to 2131822412, followed immediately by
     * time_placeholder, time_separator and timer_delete.
     */
    public static final int time_picker_00_label = 2131822409;
    public static final int time_picker_30_label = 2131822410;
    public static final int time_picker_ampm_label = 2131822411;
    public static final int time_picker_time_seperator = 2131822412;
    public static final int time_placeholder = 2131822413;
    public static final int time_separator = 2131822414;
    public static final int timer_delete = 2131822415;
    public static final int title_add_car_success = 2131822418;
    public static final int title_sure_to_delete_garage = 2131822421;
    public static final int title_sure_to_sell_garage = 2131822422;
    public static final int to_add_comment_tips_in_feed_detail = 2131822423;
    public static final int to_manager_text = 2131822424;
    public static final int to_read_article = 2131822425;
    public static final int to_see_pgc_video = 2131822426;
    public static final int to_view_feed = 2131822427;
    public static final int topic_chose_feed_tab = 2131822429;
    public static final int topic_tag_user_feed_count = 2131822430;
    public static final int topic_time_feed_tab = 2131822431;
    public static final int total_feed = 2131822432;
    public static final int tribe_feed_all = 2131822446;
    public static final int tribe_feed_chose = 2131822447;
    public static final int tribe_information = 2131822451;
    public static final int truning_cost = 2131822462;
    public static final int try_to_double_click_card = 2131822463;
    public static final int try_to_long_click_card = 2131822464;
    public static final int tuning_case_cost = 2131822465;
    public static final int tuning_case_feed = 2131822466;
    public static final int tuning_price = 2131822467;
    public static final int tuning_price_choose = 2131822468;
    public static final int tuning_total_text = 2131822469;
    public static final int turn_feed_to_suiqu = 2131822470;
    /**
     * The five ucrop_ fields continue one by one from turn_feed_to_suiqu (2131822470), covering
     * 2131822471 to 2131822475.
     */
    public static final int ucrop_error_input_data_is_absent = 2131822471;
    public static final int ucrop_label_edit_photo = 2131822472;
    public static final int ucrop_label_original = 2131822473;
    public static final int ucrop_menu_crop = 2131822474;
    public static final int ucrop_mutate_exception_hint = 2131822475;
    public static final int un_required = 2131822476;
    public static final int uncollect_feed_fail = 2131822477;
    public static final int uncollect_feed_suc = 2131822478;
    public static final int uncollect_feed_to_folder_suc = 2131822479;
    public static final int unsticky_text = 2131822480;
    public static final int upload_driving_licence_detail_tip = 2131822482;
    public static final int upload_driving_licence_save_tip = 2131822483;
    public static final int upload_driving_licence_tip = 2131822484;
    public static final int upload_licence = 2131822485;
    public static final int upload_licence_finish = 2131822486;
    public static final int upload_licence_finish_tips = 2131822487;
    public static final int uploading_garage_ablum = 2131822488;
    public static final int uploading_licence = 2131822489;
    public static final int uploading_licence_precent = 2131822490;
    public static final int user_answer_title = 2131822492;
    public static final int user_post_feed = 2131822503;
    public static final int user_question_title = 2131822507;
    public static final int verified_car_title = 2131822522;
    public static final int video_download_no_wifi = 2131822537;
    public static final int video_download_no_wifi_cancel = 2131822538;
    public static final int video_download_no_wifi_continue = 2131822539;
    public static final int video_feed = 2131822540;
    public static final int view_all_comment_text = 2131822544;
    public static final int view_licence_pic = 2131822546;
    public static final int view_more = 2131822547;
    public static final int view_text = 2131822552;
    public static final int vote_can_not_edit_text = 2131822555;
    public static final int vote_choose = 2131822556;
    public static final int vote_end_time_text = 2131822557;
    public static final int vote_fail = 2131822558;
    public static final int vote_finish_time = 2131822559;
    public static final int vote_people_count = 2131822560;
    public static final int vote_people_count_1 = 2131822561;
    public static final int vote_suc = 2131822562;
    public static final int vote_text = 2131822563;
    public static final int vote_time_out = 2131822564;
    public static final int vote_time_text = 2131822565;
    public static final int want_to_join_sport_event_text = 2131822567;
    public static final int water_mark_bottom_center = 2131822568;
    public static final int water_mark_bottom_left = 2131822569;
    public static final int water_mark_bottom_right = 2131822570;
    public static final int water_mark_position = 2131822571;
    public static final int water_mark_style = 2131822572;
    public static final int wish_sport_event_count_text = 2131822576;
    public static final int year_c = 2131822577;
    public static final int year_date_format = 2131822578;
    public static final int year_picker_description = 2131822579;
    /**
     * Highest value in the table, 2131822580. From the first field down to this one, every value
     * is larger than the one above it; the fields below this one break that order.
     */
    public static final int yearly_plain = 2131822580;
    /**
     * Here the values stop rising. 2131820971 falls back among input_favriate_folder_name
     * (2131820969) and interior_tuning (2131820972) and takes a value left free there; no other
     * field uses it.
     */
    public static final int input_sport_event_title_hint = 2131820971;
    /**
     * 2131822575 fills the gap between water_mark_style (2131822572) and
     * wish_sport_event_count_text (2131822576), next to the sorted place of its name.
     */
    public static final int wish_list_default_title = 2131822575;
    /**
     * 2131820833 is the only value between feed_share_to (2131820832) and female_text (2131820834)
     * that was free.
     */
    public static final int feed_sport_event = 2131820833;
    /**
     * Takes the single free value between post_sport_event_feed (2131821254) and post_submit_text
     * (2131821256).
     */
    public static final int post_sport_event_title = 2131821255;
    /**
     * Fits between post_feed_chose_shop (2131821238) and post_feed_photo (2131821240).
     */
    public static final int post_feed_fail = 2131821239;
    /**
     * Sits between post_fail (2131821233) and post_feed_add_fri (2131821235). Where a field
     * appears in the source has no effect on its value; only the literal matters.
     */
    public static final int post_feed = 2131821234;
    /**
     * Lies between post_feed_photo (2131821240) and post_feed_title (2131821242).
     */
    public static final int post_feed_suc = 2131821241;
    /**
     * One above post_video_feed (2131821258). Each of these closing values fills a gap in the main
     * run, so the table stays free of duplicates.
     */
    public static final int posting_tips = 2131821259;


}
