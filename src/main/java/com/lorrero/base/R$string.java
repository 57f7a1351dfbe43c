/*
 * Declares a table of named int constants, one per string entry, held in a class that is never
 * instantiated and runs no logic. The values rise strictly, from 2131820544 to 2131822580, in the
 * same order as the names are listed, so no two fields share a value. Every field is a constant
 * variable, so javac copies the literal into each class that uses it. Changing a value therefore
 * means rebuilding every class that refers to it; otherwise older callers keep the old number.
 */
package com.lorrero.base;

/**
 * The dollar sign is legal in a Java identifier, so other source must write R$string literally to
 * reach these fields. Its binary name is the same one a nested class string inside a class R of
 * this package would get, so the two would map to the same class-file name. Being final, with only
 * static members and a private constructor, it acts purely as a namespace of handles.
 */
public final class R$string {
    /**
     * These 27 fields form an unbroken run, each exactly one above the one before. They go from
     * 2131820544 here to 2131820570 at abc_toolbar_collapse_description, and 2131820570 -
     * 2131820544 = 26, which with the first entry gives 27. Every initializer in the class is a
     * plain literal, so each field is a constant expression: it can serve as a switch case label,
     * and it is read from the caller's own bytecode rather than from this class at run time.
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
     * From here on, the step between neighbours is no longer one. It is four here (2131820570 to
     * 2131820574) and ranges up to 533 further down. Treat these numbers as opaque handles
     * compared only for equality. Never derive one field's value by adding an offset to another's.
     */
    public static final int account_bookmark = 2131820574;
    public static final int acessibility_recurrence_choose_end_date_description = 2131820580;
    public static final int add_answer_tips = 2131820581;
    public static final int add_comment_fail = 2131820585;
    public static final int add_comment_success = 2131820586;
    public static final int add_comment_text = 2131820587;
    public static final int add_comment_tips = 2131820588;
    public static final int add_fail = 2131820589;
    public static final int add_like_text = 2131820595;
    public static final int add_pic_text = 2131820599;
    public static final int add_suc = 2131820600;
    public static final int advert_text = 2131820604;
    public static final int agree_text = 2131820605;
    /**
     * Names ending in multiplier, typeface or behavior hold an int handle like every other field
     * here, such as 2131820616 for this one. The constant carries no multiplier, typeface or
     * behaviour itself, only the identity of an entry. Any numeric or typographic meaning belongs
     * to whatever that entry resolves to, not to this number.
     */
    public static final int ampm_circle_radius_multiplier = 2131820616;
    public static final int app_name = 2131820617;
    public static final int appbar_scrolling_view_behavior = 2131820618;
    public static final int baidumap = 2131820642;
    public static final int bind_phone_number = 2131820645;
    public static final int bottom_sheet_behavior = 2131820648;
    public static final int button_add = 2131820651;
    public static final int button_edit = 2131820652;
    public static final int button_remove = 2131820653;
    public static final int can_not_comment_myself = 2131820655;
    /**
     * Several fields have similar names but are distinct handles with different values: cancel
     * 2131820658, md_cancel_label 2131821057, picker_cancel 2131821171, smssdk_cancel 2131821969
     * and ssdk_oks_cancel 2131822262. An equality check against one never matches another, even if
     * they resolve to the same wording. Pick the exact field the comparing code expects.
     */
    public static final int cancel = 2131820658;
    public static final int car_fir_home_name = 2131820664;
    public static final int car_price = 2131820675;
    public static final int car_series_title = 2131820683;
    public static final int car_sold_time = 2131820684;
    public static final int change_phone_number = 2131820700;
    public static final int character_counter_content_description = 2131820709;
    public static final int character_counter_pattern = 2131820710;
    public static final int circle_radius_multiplier = 2131820719;
    public static final int circle_radius_multiplier_24HourMode = 2131820720;
    public static final int clear_search_history = 2131820721;
    public static final int click_chose_reason = 2131820724;
    public static final int click_to_add_text = 2131820729;
    public static final int collapse_text = 2131820733;
    public static final int comment_select_pic = 2131820741;
    public static final int compettion_event_desc_text = 2131820745;
    public static final int compettion_event_text = 2131820746;
    public static final int copy = 2131820751;
    public static final int copy_comment_text = 2131820752;
    public static final int create_snap_shoot = 2131820757;
    public static final int crime_hint = 2131820760;
    public static final int crime_pic_title = 2131820761;
    public static final int crime_reason = 2131820762;
    public static final int crime_title = 2131820763;
    /**
     * day_ago (2131820767), hour_ago (2131820959) and min_ago (2131821066) share a suffix but sit
     * far apart, because ordering follows the full name, not the suffix. Code that keeps them
     * together must name each field rather than step through values.
     */
    public static final int day_ago = 2131820767;
    public static final int day_c = 2131820768;
    public static final int day_of_week_label_typeface = 2131820769;
    public static final int day_picker_description = 2131820770;
    public static final int delete_comment_fail = 2131820772;
    public static final int delete_comment_success = 2131820773;
    public static final int delete_fail = 2131820774;
    public static final int delete_sucess = 2131820778;
    public static final int delete_text = 2131820779;
    public static final int deleted_key = 2131820781;
    public static final int deleting = 2131820782;
    public static final int destination_dir_not_exist = 2131820783;
    public static final int dialog_go_on = 2131820786;
    public static final int dissolve_tibe = 2131820790;
    public static final int done_label = 2131820794;
    public static final int edit_text = 2131820802;
    /**
     * This name and circle_radius_multiplier_24HourMode use capital letters where their neighbours
     * use only lower case and underscores. Java identifiers are case-sensitive, so callers must
     * write endByDate exactly. A lower-case or underscored spelling does not compile. The capital
     * B also decides where the name falls in the ascending sequence, between edit_text and
     * every_weekday.
     */
    public static final int endByDate = 2131820805;
    public static final int every_weekday = 2131820807;
    public static final int exit_tibe = 2131820808;
    public static final int expand_text = 2131820809;
    public static final int expiration_picker_seperator = 2131820810;
    public static final int fab_transformation_scrim_behavior = 2131820811;
    public static final int fab_transformation_sheet_behavior = 2131820812;
    public static final int feed_article_garage_user = 2131820816;
    public static final int feed_back_fail_try_again = 2131820818;
    public static final int feed_name = 2131820825;
    public static final int feed_not_support_tips = 2131820826;
    public static final int female_text = 2131820834;
    public static final int filename_null = 2131820836;
    public static final int finish_text = 2131820865;
    public static final int focus_user = 2131820868;
    public static final int gaodemap = 2131820882;
    public static final int garage_tuning_list = 2131820898;
    public static final int gathering_event_desc_text = 2131820902;
    public static final int gathering_event_text = 2131820903;
    public static final int give_up_text = 2131820909;
    public static final int google_map = 2131820910;
    public static final int goto_fill_location = 2131820921;
    public static final int handel_fail_please_try_again = 2131820925;
    public static final int has_not_verified_car = 2131820930;
    public static final int have_saved2album = 2131820931;
    /**
     * header_float_behavior and header_scrolling_behavior are consecutive values, 2131820932 and
     * 2131820933. Being adjacent creates no link between them, so a caller that handles both must
     * list both explicitly.
     */
    public static final int header_float_behavior = 2131820932;
    public static final int header_scrolling_behavior = 2131820933;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820935;
    public static final int hint_time_zone_search = 2131820936;
    public static final int history_subtitile = 2131820938;
    /**
     * The three hms_picker labels run 2131820945, 2131820946, 2131820947. This is only because
     * their names sort next to each other. A later change to the name set can shift them apart, so
     * do not loop over the range.
     */
    public static final int hms_picker_hours_label = 2131820945;
    public static final int hms_picker_minutes_label = 2131820946;
    public static final int hms_picker_seconds_label = 2131820947;
    public static final int hot_subtitile = 2131820957;
    public static final int hotest_comment = 2131820958;
    public static final int hour_ago = 2131820959;
    public static final int hour_picker_description = 2131820960;
    public static final int hours_label = 2131820961;
    public static final int hours_label_description = 2131820962;
    public static final int huxiang_focus = 2131820963;
    public static final int i_know = 2131820964;
    public static final int in_black_house_tips = 2131820966;
    public static final int in_black_list = 2131820967;
    public static final int intput_answer_tips = 2131820976;
    public static final int intput_comment_tips = 2131820977;
    public static final int is_call_phone = 2131820980;
    public static final int is_focued_user = 2131820982;
    public static final int item_is_selected = 2131820987;
    public static final int just_time = 2131820990;
    public static final int lastest_comment = 2131820993;
    public static final int leader_remove_member_content = 2131820995;
    /**
     * These eight fields, through load_photo_fail, are contiguous from 2131821004 to 2131821011
     * (2131821011 - 2131821004 = 7, plus the first). They still remain separate handles: a switch
     * that handles loading states needs a case for each field it cares about, with no range test.
     */
    public static final int list_footer_end = 2131821004;
    public static final int list_footer_loading = 2131821005;
    public static final int list_footer_network_error = 2131821006;
    public static final int load_failed = 2131821007;
    public static final int load_finish = 2131821008;
    public static final int load_more = 2131821009;
    public static final int load_more_fail = 2131821010;
    public static final int load_photo_fail = 2131821011;
    public static final int male_text = 2131821025;
    public static final int max_crime_pic_tips = 2131821053;
    public static final int max_error = 2131821054;
    public static final int max_time_error = 2131821055;
    /**
     * The md_ labels occupy eight consecutive values, 2131821056 through 2131821063. md_done_label
     * (2131821060) differs from done_label (2131820794), and md_back_label differs from
     * smssdk_back (2131821967). Mixing prefixes therefore gives a different handle, not an alias.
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
    public static final int mtrl_chip_close_icon_content_description = 2131821090;
    public static final int new_folder = 2131821114;
    public static final int next_step = 2131821119;
    public static final int no_data = 2131821124;
    public static final int no_results_found = 2131821129;
    public static final int not_found = 2131821134;
    public static final int number_delete = 2131821137;
    /**
     * From number_delete to ok, eight fields sit on consecutive values, 2131821137 to 2131821144,
     * although their names belong to unrelated groups. This shows that adjacency in value follows
     * sort order only, and says nothing about which fields belong together.
     */
    public static final int number_picker_minus_label = 2131821138;
    public static final int number_picker_plus_minus = 2131821139;
    public static final int number_picker_seperator = 2131821140;
    public static final int numbers_radius_multiplier_inner = 2131821141;
    public static final int numbers_radius_multiplier_normal = 2131821142;
    public static final int numbers_radius_multiplier_outer = 2131821143;
    public static final int ok = 2131821144;
    public static final int other_event_desc_text = 2131821151;
    public static final int other_event_text = 2131821152;
    public static final int out_black_list = 2131821157;
    public static final int palestine_display_name = 2131821159;
    public static final int password_toggle_content_description = 2131821160;
    public static final int path_password_eye = 2131821161;
    public static final int path_password_eye_mask_strike_through = 2131821162;
    public static final int path_password_eye_mask_visible = 2131821163;
    public static final int path_password_strike_through = 2131821164;
    public static final int picker_cancel = 2131821171;
    public static final int picker_set = 2131821172;
    public static final int please_input_comment_content = 2131821223;
    public static final int post_fail = 2131821233;
    public static final int post_submit_text = 2131821256;
    public static final int posting_tips = 2131821259;
    /**
     * Between radial_numbers_typeface (2131821285) and read_more_comment (2131821818) the step is
     * 533, the largest between neighbours in this class. Any code that assumed small or uniform
     * steps, for example to size an array indexed by value minus 2131820544, would need 2037 slots
     * to reach the largest value.
     */
    public static final int radial_numbers_typeface = 2131821285;
    public static final int read_more_comment = 2131821818;
    public static final int read_text = 2131821819;
    /**
     * The five recurrence_ fields are consecutive, 2131821834 to 2131821838. recurrence_end_date
     * and recurrence_end_date_label are two separate handles (2131821836 and 2131821837), so
     * passing one where the other is expected still compiles but names a different entry.
     */
    public static final int recurrence_end_continously = 2131821834;
    public static final int recurrence_end_count_label = 2131821835;
    public static final int recurrence_end_date = 2131821836;
    public static final int recurrence_end_date_label = 2131821837;
    public static final int recurrence_month_pattern_by_day = 2131821838;
    public static final int reject_text = 2131821843;
    public static final int relation_tags = 2131821845;
    public static final int reply_to_other_tips = 2131821850;
    public static final int required = 2131821853;
    public static final int sans_serif = 2131821862;
    public static final int save_failed = 2131821863;
    public static final int save_label = 2131821864;
    public static final int save_success = 2131821867;
    public static final int save_text = 2131821868;
    public static final int search_btn_text = 2131821872;
    public static final int search_menu_title = 2131821873;
    public static final int searchview_description_clear = 2131821878;
    public static final int seconds_label = 2131821879;
    public static final int seconds_label_description = 2131821880;
    public static final int select_all = 2131821882;
    public static final int select_day = 2131821884;
    public static final int select_hours = 2131821886;
    public static final int select_minutes = 2131821887;
    public static final int select_year = 2131821889;
    public static final int selection_radius_multiplier = 2131821890;
    public static final int self_drive_event_desc_text = 2131821891;
    public static final int self_drive_event_text = 2131821892;
    public static final int setting_title = 2131821923;
    /**
     * The share_ fields are not one run: share_collected to share_edit_again are 2131821924 to
     * 2131821929, then values step to 2131821932, 2131821934 and 2131821937 before continuing.
     * Nothing here groups them, so menu code must list each one it uses by name.
     */
    public static final int share_collected = 2131821924;
    public static final int share_collection = 2131821925;
    public static final int share_copy_link = 2131821926;
    public static final int share_crime = 2131821927;
    public static final int share_delete = 2131821928;
    public static final int share_edit_again = 2131821929;
    public static final int share_moment = 2131821932;
    public static final int share_not_interest = 2131821934;
    public static final int share_qq = 2131821937;
    public static final int share_remove_from_tribe = 2131821938;
    public static final int share_title = 2131821939;
    public static final int share_to_chat = 2131821940;
    public static final int share_wechat = 2131821942;
    public static final int share_weibo = 2131821943;
    public static final int shareing = 2131821944;
    public static final int skip_text = 2131821960;
    /**
     * All smssdk_ fields, from here down to smssdk_write_right_mobile_phone, form one unbroken run
     * of 227 values. It goes from 2131821962 to 2131822188, and 2131822188 - 2131821962 = 226,
     * plus the first. The desc_ and detail_ families and server_busy sit inside that run, which
     * fixes the offsets described below.
     */
    public static final int smssdk_add_contact = 2131821962;
    public static final int smssdk_authorize_dialog_accept = 2131821963;
    public static final int smssdk_authorize_dialog_reject = 2131821964;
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
     * The numeric suffixes skip, for example from 408 to 418 and from 489 to 500, while the values
     * do not: desc_408 is 2131821988 and desc_418 is 2131821989. A suffix therefore cannot be
     * turned into a value by arithmetic. A lookup by reflection on "smssdk_error_desc_" plus the
     * suffix finds only the suffixes declared here. For an undeclared one such as 409,
     * Class.getField throws NoSuchFieldException, which the caller has to handle.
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
     * server_busy is the only desc_ field without a numeric suffix, and no detail_ field shares
     * its suffix. Its value, 2131822060, follows desc_619 (2131822059) and comes directly before
     * detail_206 (2131822061). That is why the detail_ run is shifted by 82 from the desc_ run
     * rather than by 81.
     */
    public static final int smssdk_error_desc_server_busy = 2131822060;
    /**
     * For every numeric suffix declared in both families, the detail_ value is 82 above the desc_
     * value. For 206 it is 2131821979 + 82 = 2131822061; for 619 it is 2131822059 + 82 =
     * 2131822141. Both runs list the same 81 suffixes in the same order, and server_busy adds the
     * extra one. Adding or removing a suffix in only one family breaks the offset, so pair the
     * fields by name.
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
     * After detail_619 (2131822141) the smssdk_ run continues one step at a time from 2131822142
     * to 2131822188. smssdk_i_know (2131822144) and i_know (2131820964) are separate handles, as
     * are smssdk_ok (2131822163) and ok (2131821144).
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
    public static final int source_file_not_exist = 2131822191;
    /**
     * The twelve ssdk_oks_ fields are contiguous, 2131822262 to 2131822273. The prefix differs
     * from smssdk_, and the two groups are far apart in value. ssdk_oks_cancel and smssdk_cancel
     * are distinct constants with no shared identity.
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
     * After ssdk_oks_sharing (2131822273) the next value is 2131822375, a step of 102. It stays
     * unique and ordered, which holds for every field in the class.
     */
    public static final int status_bar_notification_info_overflow = 2131822375;
    public static final int sticky_text = 2131822376;
    public static final int sure_to_delete = 2131822383;
    public static final int switch_off = 2131822386;
    public static final int switch_on = 2131822387;
    public static final int tencentmap = 2131822403;
    public static final int text_size_multiplier_inner = 2131822404;
    public static final int text_size_multiplier_normal = 2131822405;
    public static final int text_size_multiplier_outer = 2131822406;
    public static final int thx_for_feed_back = 2131822408;
    /**
     * From time_picker_00_label to timer_delete, seven fields run from 2131822409 to 2131822415.
     * time_picker_time_seperator (2131822412) and time_separator (2131822414) are spelled
     * differently and hold different values. Referring to one by the other's spelling either fails
     * to compile or picks the other handle.
     */
    public static final int time_picker_00_label = 2131822409;
    public static final int time_picker_30_label = 2131822410;
    public static final int time_picker_ampm_label = 2131822411;
    public static final int time_picker_time_seperator = 2131822412;
    public static final int time_placeholder = 2131822413;
    public static final int time_separator = 2131822414;
    public static final int timer_delete = 2131822415;
    public static final int to_manager_text = 2131822424;
    public static final int to_view_feed = 2131822427;
    public static final int tuning_case_cost = 2131822465;
    public static final int un_required = 2131822476;
    public static final int unsticky_text = 2131822480;
    public static final int view_more = 2131822547;
    public static final int view_text = 2131822552;
    /**
     * year_c (2131822577) and year_date_format (2131822578) are adjacent to each other but not to
     * month_c (2131821083) or month_date_format (2131821084). Date-formatting code must therefore
     * reference each of these four by name.
     */
    public static final int year_c = 2131822577;
    public static final int year_date_format = 2131822578;
    public static final int year_picker_description = 2131822579;
    /**
     * This is the largest value in the class, 2131822580. It stays below Integer.MAX_VALUE
     * (2147483647) by 15661067, so every field fits an int without wrapping, and every value is
     * positive. Because no field equals 0 or -1, a caller may use either as a "no entry" marker
     * without colliding with any listed constant.
     */
    public static final int yearly_plain = 2131822580;

    /**
     * The only constructor is private and the class is final, so nothing outside can create an
     * instance or subclass it. All access goes through the class name to static fields, and the
     * empty body keeps no state because the constants need none.
     */
    private R$string() {
    }
}
