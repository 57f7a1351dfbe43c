/*
 * Gives each view-id name a fixed positive int as a public static final field on a final class
 * that cannot be instantiated. Code can pass these names to view lookups or use them as switch
 * labels. The fields share no state and need no call order, since each is a compile-time constant
 * read directly. Many runs of related names take consecutive values, so neighbouring names in a
 * run differ by one. Names within each run follow ASCII order, where capitals sort before
 * underscores and underscores sort before lowercase letters.
 */
package com.lorrero.rongyun;

/**
 * Every field is static final with a literal initializer, so each is a constant variable: a class
 * that reads R$id.x gets the number copied into its own compiled code. A change to a value here
 * reaches such callers only once they are compiled again. Until then they keep the old number, and
 * lookups by the new one miss.
 */
public final class R$id {
    /**
     * The capitalised names come first because uppercase letters (65 to 90) sort below lowercase
     * ones. ALT through TextView form 13 consecutive values, 2131296256 to 2131296268, so TextView
     * equals ALT + 12.
     */
    public static final int ALT = 2131296256;
    public static final int C = 2131296257;
    public static final int CE = 2131296258;
    public static final int CTRL = 2131296259;
    public static final int EC = 2131296260;
    public static final int FUNCTION = 2131296261;
    /**
     * This field falls between FUNCTION and META because 'I' sorts after 'F' and before 'M'. Its
     * value 2131296262 is FUNCTION's 2131296261 plus one.
     */
    public static final int ImageButton = 2131296262;
    public static final int META = 2131296263;
    public static final int SC = 2131296264;
    public static final int SCE = 2131296265;
    public static final int SHIFT = 2131296266;
    public static final int SYM = 2131296267;
    public static final int TextView = 2131296268;

    /**
     * The two ac_ entries are adjacent, 2131296275 and 2131296276. Compare a view id against the
     * named constant, never against a neighbour plus an offset, because runs do not always line up
     * with names.
     */
    public static final int ac_iv_search_loading = 2131296275;
    public static final int ac_ll_filter_view = 2131296276;
    public static final int accessibility_action_clickable_span = 2131296277;
    /**
     * The 32 custom-action ids, suffixes 0 to 31, fill 2131296278 through 2131296309 in the string
     * order of their names, so _1 is followed by _10 to _19 and only then by _2. A loop that adds
     * an index to accessibility_custom_action_0 therefore picks the wrong field. Index 2 gives
     * 2131296280, which is accessibility_custom_action_10, while accessibility_custom_action_2 is
     * 2131296290, at offset 12.
     */
    public static final int accessibility_custom_action_0 = 2131296278;
    public static final int accessibility_custom_action_1 = 2131296279;
    public static final int accessibility_custom_action_10 = 2131296280;
    public static final int accessibility_custom_action_11 = 2131296281;
    public static final int accessibility_custom_action_12 = 2131296282;
    public static final int accessibility_custom_action_13 = 2131296283;
    public static final int accessibility_custom_action_14 = 2131296284;
    public static final int accessibility_custom_action_15 = 2131296285;
    public static final int accessibility_custom_action_16 = 2131296286;
    public static final int accessibility_custom_action_17 = 2131296287;
    public static final int accessibility_custom_action_18 = 2131296288;
    public static final int accessibility_custom_action_19 = 2131296289;
    /**
     * Offsets of the single-digit suffixes from accessibility_custom_action_0 grow unevenly: _2 is
     * +12 and _3 is +23. Each comes after its two-digit cousins _20 to _29 or _30 to _31, so the
     * suffix never equals the offset past _1.
     */
    public static final int accessibility_custom_action_2 = 2131296290;
    public static final int accessibility_custom_action_20 = 2131296291;
    public static final int accessibility_custom_action_21 = 2131296292;
    public static final int accessibility_custom_action_22 = 2131296293;
    public static final int accessibility_custom_action_23 = 2131296294;
    public static final int accessibility_custom_action_24 = 2131296295;
    public static final int accessibility_custom_action_25 = 2131296296;
    public static final int accessibility_custom_action_26 = 2131296297;
    public static final int accessibility_custom_action_27 = 2131296298;
    public static final int accessibility_custom_action_28 = 2131296299;
    public static final int accessibility_custom_action_29 = 2131296300;
    /**
     * _3 (2131296301) is followed by _30 and _31 before _4, so _4 lands at offset 26, 2131296304.
     * _5 to _9 then run one apart up to _9 at +31, which is 2131296309.
     */
    public static final int accessibility_custom_action_3 = 2131296301;
    public static final int accessibility_custom_action_30 = 2131296302;
    public static final int accessibility_custom_action_31 = 2131296303;
    public static final int accessibility_custom_action_4 = 2131296304;
    public static final int accessibility_custom_action_5 = 2131296305;
    public static final int accessibility_custom_action_6 = 2131296306;
    public static final int accessibility_custom_action_7 = 2131296307;
    public static final int accessibility_custom_action_8 = 2131296308;
    public static final int accessibility_custom_action_9 = 2131296309;
    /**
     * account, at 2131296310, is one above the last custom-action value, _9.
     */
    public static final int account = 2131296310;

    /**
     * action0 through activity_chooser_view_content are 21 consecutive values, 2131296317 to
     * 2131296337. action0 sorts before action_bar because '0' (48) is below '_' (95).
     */
    public static final int action0 = 2131296317;
    public static final int action_bar = 2131296318;
    public static final int action_bar_activity_content = 2131296319;
    public static final int action_bar_container = 2131296320;
    public static final int action_bar_right = 2131296321;
    public static final int action_bar_root = 2131296322;
    public static final int action_bar_spinner = 2131296323;
    public static final int action_bar_subtitle = 2131296324;
    public static final int action_bar_title = 2131296325;
    public static final int action_container = 2131296326;
    public static final int action_context_bar = 2131296327;
    public static final int action_divider = 2131296328;
    public static final int action_image = 2131296329;
    public static final int action_menu_divider = 2131296330;
    public static final int action_menu_presenter = 2131296331;
    public static final int action_mode_bar = 2131296332;
    public static final int action_mode_bar_stub = 2131296333;
    public static final int action_mode_close_button = 2131296334;
    public static final int action_text = 2131296335;
    /**
     * actions, at 2131296336, follows action_text at 2131296335 because at the seventh character
     * 's' (115) sorts above '_' (95).
     */
    public static final int actions = 2131296336;
    public static final int activity_chooser_view_content = 2131296337;

    public static final int ad_corner_marker = 2131296338;

    public static final int ad_icon = 2131296340;

    public static final int add = 2131296343;

    public static final int advert_container = 2131296361;

    /**
     * agreement_check_box, agreement_container, alertTitle, alignBounds and alignMargins take
     * 2131296364 to 2131296368 in turn. alertTitle precedes alignBounds at the third letter, 'e'
     * before 'i'.
     */
    public static final int agreement_check_box = 2131296364;
    public static final int agreement_container = 2131296365;
    public static final int alertTitle = 2131296366;
    public static final int alignBounds = 2131296367;
    public static final int alignMargins = 2131296368;

    /**
     * always, ampm_hitspace, ampm_label and animator hold the four consecutive values 2131296371
     * to 2131296374.
     */
    public static final int always = 2131296371;
    public static final int ampm_hitspace = 2131296372;
    public static final int ampm_label = 2131296373;
    public static final int animator = 2131296374;

    public static final int api_address = 2131296377;

    public static final int appbarlayout_in_pullload_recyclerview = 2131296409;

    public static final int arrow = 2131296422;
    public static final int async = 2131296423;
    public static final int asyncimageview_link_pic = 2131296424;

    /**
     * authsdk_back_btn through authsdk_webview are 14 consecutive values, 2131296435 to
     * 2131296448.
     */
    public static final int authsdk_back_btn = 2131296435;

    public static final int authsdk_checkbox_view = 2131296436;
    public static final int authsdk_iv_loading = 2131296437;
    public static final int authsdk_login_view = 2131296438;
    public static final int authsdk_logorl_view = 2131296439;
    public static final int authsdk_nologobg_view = 2131296440;
    public static final int authsdk_number_view = 2131296441;
    /**
     * authsdk_progressBar sits before authsdk_protocol_view because "prog" and "prot" differ at
     * the fourth letter, 'g' before 't'. That gives 2131296442 against 2131296443.
     */
    public static final int authsdk_progressBar = 2131296442;
    public static final int authsdk_protocol_view = 2131296443;
    public static final int authsdk_switch_view = 2131296444;
    public static final int authsdk_title_rl = 2131296445;
    public static final int authsdk_title_tv = 2131296446;
    public static final int authsdk_title_view = 2131296447;
    public static final int authsdk_webview = 2131296448;

    public static final int auto = 2131296449;

    /**
     * These three containers, 2131296451 to 2131296453, pair by name with
     * switchcompat_auto_play_in_wifi, _off and _on at 2131298554 to 2131298556. Each pair is 2103
     * apart only because both trios share a name order. Nothing ties them, so refer to each one by
     * name.
     */
    public static final int auto_play_in_wifi_container = 2131296451;
    public static final int auto_play_off_container = 2131296452;
    public static final int auto_play_on_container = 2131296453;
    public static final int autolinktextview_text = 2131296454;

    public static final int back = 2131296459;

    public static final int baseline = 2131296462;

    public static final int beat_progress_view_id = 2131296463;
    public static final int beginning = 2131296464;

    public static final int bg_view = 2131296466;

    public static final int bind_phone_tip_remove = 2131296468;

    public static final int black_container = 2131296470;

    public static final int blocking = 2131296474;

    public static final int border_view = 2131296477;

    /**
     * bottom is 2131296478 and bottom_add_comment_layout is 2131296480, so the two are not
     * neighbours despite sharing a prefix.
     */
    public static final int bottom = 2131296478;
    public static final int bottom_add_comment_layout = 2131296480;

    public static final int bottom_logo = 2131296485;
    public static final int bottom_separator = 2131296486;

    /**
     * bt_by_step, bt_cancel, bt_combine and bt_submit_profile (2131296492 to 2131296495) precede
     * btnCheck (2131296496), which precedes btn_add (2131296497). "bt_" sorts below "btn" because
     * '_' (95) is below 'n' (110), and "btnC" sorts below "btn_" because 'C' (67) is below '_'.
     */
    public static final int bt_by_step = 2131296492;

    public static final int bt_cancel = 2131296493;

    public static final int bt_combine = 2131296494;
    public static final int bt_submit_profile = 2131296495;
    public static final int btnCheck = 2131296496;

    public static final int btn_add = 2131296497;

    public static final int btn_cancel = 2131296502;

    public static final int btn_commit = 2131296504;
    /**
     * The dialog cancel and ok ids differ by one, 2131296505 and 2131296506. In a switch on a view
     * id, each needs its own case label, and two equal constants could not both appear as labels.
     */
    public static final int btn_dialog_cancel = 2131296505;
    public static final int btn_dialog_ok = 2131296506;

    public static final int btn_invite = 2131296511;

    /**
     * btn_neg through btn_open_tencent are seven consecutive values, 2131296512 to 2131296518.
     * btn_pos (2131296519) and btn_retry (2131296520) directly follow.
     */
    public static final int btn_neg = 2131296512;
    public static final int btn_next = 2131296513;
    public static final int btn_open_baidu = 2131296514;
    public static final int btn_open_cancel = 2131296515;
    public static final int btn_open_gaode = 2131296516;
    public static final int btn_open_google = 2131296517;
    public static final int btn_open_tencent = 2131296518;

    public static final int btn_pos = 2131296519;
    public static final int btn_retry = 2131296520;

    public static final int btn_share_cancel = 2131296522;

    /**
     * btn_sounds (2131296526) precedes btn_submit (2131296527) at the sixth letter, 'o' before
     * 'u'.
     */
    public static final int btn_sounds = 2131296526;
    public static final int btn_submit = 2131296527;

    public static final int buttonPanel = 2131296528;

    public static final int camera_mask = 2131296534;

    /**
     * cancel_action, cancel_btn and cancel_button are 2131296538, 2131296539 and 2131296540. "btn"
     * sorts before "button" because 't' (116) is below 'u' (117) at the second letter.
     */
    public static final int cancel_action = 2131296538;

    public static final int cancel_btn = 2131296539;
    public static final int cancel_button = 2131296540;

    /**
     * Value order and name order part here. This field's 2131296554 lies between cancel_button
     * (2131296540) and cardview_user_pic (2131296555), though its name does not sort there. Look a
     * field up by name, not by where its value would place it.
     */
    public static final int lorrero_web_view = 2131296554;

    public static final int cardview_user_pic = 2131296555;

    public static final int catalog_listview = 2131296558;
    public static final int catalog_window = 2131296559;
    public static final int cb_original = 2131296561;

    public static final int cdv_icon = 2131296562;

    /**
     * center, centerCrop and centerInside are 2131296563 to 2131296565. centerCrop comes first
     * because 'C' sorts before 'I'.
     */
    public static final int center = 2131296563;
    public static final int centerCrop = 2131296564;
    public static final int centerInside = 2131296565;

    public static final int center_view = 2131296568;

    public static final int change_phone_bind_user_item = 2131296571;

    /**
     * check, checkbox and checked are 2131296577, 2131296579 and 2131296580, so checkbox is check
     * + 2, not check + 1.
     */
    public static final int check = 2131296577;
    public static final int checkbox = 2131296579;
    public static final int checked = 2131296580;

    public static final int chronometer = 2131296586;

    public static final int circle_progress_bar = 2131296588;

    public static final int circleimageview_load = 2131296590;
    public static final int circular = 2131296591;

    /**
     * civ_buffer, clContact and clCountry are consecutive, 2131296592 to 2131296594. clContact
     * precedes clCountry because "Cont" and "Coun" differ at 't' against 'u'.
     */
    public static final int civ_buffer = 2131296592;
    public static final int clContact = 2131296593;
    public static final int clCountry = 2131296594;

    public static final int clear_search = 2131296596;

    /**
     * code through code_4 run from 2131296608 to 2131296612, so here the suffix does equal the
     * offset: code_3 is code + 3, which is 2131296611. This holds only because no two-digit suffix
     * sorts between them.
     */
    public static final int code = 2131296608;
    public static final int code_1 = 2131296609;
    public static final int code_2 = 2131296610;
    public static final int code_3 = 2131296611;
    public static final int code_4 = 2131296612;

    public static final int collapseActionView = 2131296613;

    /**
     * column and column_reverse are adjacent at 2131296616 and 2131296617, like row and
     * row_reverse further down at 2131298322 and 2131298323.
     */
    public static final int column = 2131296616;
    public static final int column_reverse = 2131296617;

    public static final int comfirm_btn = 2131296618;

    public static final int comment_like_ico_id = 2131296622;
    public static final int comment_push_navigation = 2131296624;

    /**
     * The eight common_dialog_ ids, from bottom_ll to vertical_line, are consecutive from
     * 2131296629 to 2131296636.
     */
    public static final int common_dialog_bottom_ll = 2131296629;
    public static final int common_dialog_cancel_tv = 2131296630;
    public static final int common_dialog_close_iv = 2131296631;
    public static final int common_dialog_confirm_tv = 2131296632;
    public static final int common_dialog_message_tv = 2131296633;
    public static final int common_dialog_title_tv = 2131296634;
    public static final int common_dialog_top_rl = 2131296635;
    public static final int common_dialog_vertical_line = 2131296636;

    public static final int compressVideoBar = 2131296639;
    public static final int constraintlayout_container_id = 2131296641;
    public static final int container = 2131296645;

    public static final int content = 2131296647;

    public static final int contentPanel = 2131296648;
    public static final int conversation = 2131296649;
    public static final int conversation_avator_container = 2131296650;
    public static final int conversation_push_navigation = 2131296652;
    public static final int coordinator = 2131296653;
    public static final int coordinatorlayout_in_pullload_recyclerview = 2131296655;

    /**
     * count_down (2131296661) precedes countdown_time_receive (2131296662) because '_' (95) is
     * below 'd' (100). countdown_time_send follows at 2131296663.
     */
    public static final int count_down = 2131296661;
    public static final int countdown_time_receive = 2131296662;
    public static final int countdown_time_send = 2131296663;

    public static final int custom = 2131296668;
    public static final int customPanel = 2131296669;

    /**
     * date through datepicker_in_date_dialog are 11 consecutive values, 2131296672 to 2131296682.
     * date_text sorts before datepicker because '_' (95) is below 'p' (112).
     */
    public static final int date = 2131296672;
    public static final int date_keyboard = 2131296673;
    public static final int date_month_int = 2131296674;
    public static final int date_picker = 2131296675;
    public static final int date_picker_day = 2131296676;
    public static final int date_picker_header = 2131296677;
    public static final int date_picker_month = 2131296678;
    public static final int date_picker_month_and_day = 2131296679;
    public static final int date_picker_year = 2131296680;
    public static final int date_text = 2131296681;
    public static final int datepicker_in_date_dialog = 2131296682;

    public static final int day_picker_selected_date_layout = 2131296683;

    /**
     * decimal and decimal_separator are adjacent, 2131296684 and 2131296685.
     */
    public static final int decimal = 2131296684;
    public static final int decimal_separator = 2131296685;

    public static final int decor_content_parent = 2131296686;
    public static final int default_activity_button = 2131296688;
    public static final int delete = 2131296689;

    public static final int description = 2131296693;

    public static final int design_bottom_sheet = 2131296694;

    public static final int design_menu_item_action_area = 2131296695;
    public static final int design_menu_item_action_area_stub = 2131296696;

    public static final int design_menu_item_text = 2131296697;
    public static final int design_navigation_view = 2131296698;

    public static final int dialog_button = 2131296701;
    /**
     * dialog_normal_content (2131296702) through dialog_normal_title (2131296707) are six
     * consecutive values. The left, line, mid and right entries take 2131296703 to 2131296706.
     */
    public static final int dialog_normal_content = 2131296702;

    public static final int dialog_normal_leftbtn = 2131296703;
    public static final int dialog_normal_line = 2131296704;
    public static final int dialog_normal_midbtn = 2131296705;
    public static final int dialog_normal_rightbtn = 2131296706;

    public static final int dialog_normal_title = 2131296707;
    public static final int disableHome = 2131296710;

    public static final int discover_layout = 2131296717;
    public static final int divider = 2131296725;

    public static final int done_button = 2131296727;

    /**
     * driver, driver_1 and dynamic are 2131296729 to 2131296731, so driver_1 is driver + 1.
     */
    public static final int driver = 2131296729;
    public static final int driver_1 = 2131296730;
    public static final int dynamic = 2131296731;

    public static final int edit_query = 2131296737;
    public static final int edit_send_text_msg = 2131296738;

    public static final int edittext_bottom_add_comment = 2131296745;
    public static final int edittext_crime_feed_reason = 2131296746;

    public static final int edittext_edit_name = 2131296748;

    public static final int edittext_get_focus = 2131296752;

    public static final int edittext_input_password = 2131296754;

    public static final int edittext_verify_code = 2131296763;

    public static final int empty_item = 2131296766;

    public static final int empty_layout = 2131296767;
    public static final int enable_service_text = 2131296768;
    /**
     * end, endCount, endDate, endGroup and endSpinner take 2131296769 to 2131296773, and
     * end_padder is 2131296775. The camel-case names come first because uppercase letters (65 to
     * 90) sort below '_' (95).
     */
    public static final int end = 2131296769;
    public static final int endCount = 2131296770;
    public static final int endDate = 2131296771;
    public static final int endGroup = 2131296772;
    public static final int endSpinner = 2131296773;

    public static final int end_padder = 2131296775;
    public static final int enter = 2131296776;
    public static final int error = 2131296779;

    public static final int et_nickname = 2131296780;
    public static final int et_put_identify = 2131296781;
    public static final int et_write_phone = 2131296782;
    public static final int evaluate_date_view_id = 2131296783;
    public static final int evaluate_text = 2131296784;
    public static final int expand_activities_button = 2131296786;

    public static final int expand_collapse = 2131296787;
    public static final int expandable_text = 2131296788;
    public static final int expanded_menu = 2131296793;

    public static final int expiration_picker = 2131296798;
    public static final int expiration_seperator = 2131296799;

    public static final int ext_common_phrases = 2131296800;
    public static final int ext_main_bar = 2131296801;

    public static final int fans_push_navigation = 2131296803;

    public static final int fill = 2131296822;
    public static final int filled = 2131296825;

    public static final int finish = 2131296830;
    public static final int first = 2131296835;
    public static final int first_image = 2131296836;
    /**
     * fitBottomStart through fitXY are five consecutive values, 2131296837 to 2131296841.
     */
    public static final int fitBottomStart = 2131296837;
    public static final int fitCenter = 2131296838;
    public static final int fitEnd = 2131296839;
    public static final int fitStart = 2131296840;
    public static final int fitXY = 2131296841;

    public static final int fixed = 2131296843;
    /**
     * fl_bottom through fl_top are five consecutive values, 2131296844 to 2131296848.
     * fl_receiver_fire precedes fl_send_fire because 'r' precedes 's'.
     */
    public static final int fl_bottom = 2131296844;
    public static final int fl_content = 2131296845;
    public static final int fl_receiver_fire = 2131296846;
    public static final int fl_send_fire = 2131296847;
    public static final int fl_top = 2131296848;

    /**
     * flex_end and flex_start are adjacent, 2131296849 and 2131296850.
     */
    public static final int flex_end = 2131296849;
    public static final int flex_start = 2131296850;

    public static final int focusCrop = 2131296855;

    public static final int focusbtnview_focus_btn = 2131296858;

    public static final int focusbtnview_in_user_profile = 2131296860;

    public static final int focusbtnview_tribe_member = 2131296862;

    public static final int folder_list = 2131296866;

    public static final int follow = 2131296867;
    public static final int footerView = 2131296871;
    public static final int forever = 2131296872;

    public static final int forget_password = 2131296873;
    public static final int fourth = 2131296875;

    /**
     * fragment_container and fragment_container_view_tag are adjacent, 2131296876 and 2131296877,
     * because the shorter name is a prefix of the longer one.
     */
    public static final int fragment_container = 2131296876;
    public static final int fragment_container_view_tag = 2131296877;

    public static final int framelayout_activity_fragment_container = 2131296880;
    public static final int framelayout_add_crime_bg = 2131296881;
    public static final int framelayout_banner_pic_container = 2131296882;

    public static final int framelayout_comment_push = 2131296888;

    public static final int framelayout_conversation_push = 2131296890;

    public static final int framelayout_fans_push = 2131296893;

    public static final int framelayout_interact_container = 2131296899;
    public static final int framelayout_left_interact_container = 2131296901;
    public static final int framelayout_like_push = 2131296902;
    public static final int framelayout_mention_push = 2131296903;
    public static final int freqSpinner = 2131296914;
    public static final int func = 2131296915;

    public static final int get_verify_code_container = 2131296921;

    public static final int ghost_view = 2131296922;

    public static final int glide_custom_view_target_tag = 2131296924;

    public static final int gone = 2131296926;

    public static final int gridlist = 2131296931;

    public static final int group_divider = 2131296934;

    public static final int group_msg_container = 2131296935;

    public static final int gv_avator = 2131296937;

    public static final int header = 2131296943;
    public static final int hide_tag_cover_btn = 2131296944;

    public static final int hms_picker = 2131296946;
    public static final int hms_text = 2131296947;

    public static final int home = 2131296948;
    public static final int homeAsUp = 2131296949;

    public static final int horizontal = 2131296952;
    public static final int horizontal_scroll_view = 2131296953;

    /**
     * The three share-line scroll views are 2131296954, 2131296955 and 2131296956, so the
     * unsuffixed name comes first and _1 and _2 follow by one each.
     */
    public static final int horizontalscrollview_share_line = 2131296954;
    public static final int horizontalscrollview_share_line_1 = 2131296955;
    public static final int horizontalscrollview_share_line_2 = 2131296956;
    /**
     * hour_space (2131296962) precedes hours (2131296963) because '_' (95) sorts below 's' (115).
     * The hour entries then run consecutively up to hours_tens at 2131296967.
     */
    public static final int hour_space = 2131296962;
    public static final int hours = 2131296963;
    public static final int hours_label = 2131296964;
    /**
     * hours_ones is hours + 2 and hours_tens is hours + 4, with hours_seperator between them at
     * hours + 3. Digit views here are not a base plus the digit place.
     */
    public static final int hours_ones = 2131296965;
    public static final int hours_seperator = 2131296966;
    public static final int hours_tens = 2131296967;
    public static final int ico_sticky_comment = 2131296970;
    public static final int icon = 2131296971;
    /**
     * icon1 to icon5 are consecutive, 2131296972 to 2131296976, and icon7 sits directly after
     * icon5. icon1 + 6 gives 2131296978, not icon7's 2131296977.
     */
    public static final int icon1 = 2131296972;
    public static final int icon2 = 2131296973;
    public static final int icon3 = 2131296974;
    public static final int icon4 = 2131296975;
    public static final int icon5 = 2131296976;
    public static final int icon7 = 2131296977;

    /**
     * icon_group and icon_group_conversation are adjacent, 2131296985 and 2131296986.
     */
    public static final int icon_group = 2131296985;
    public static final int icon_group_conversation = 2131296986;
    /**
     * idLlSwitchServer, idRlNotFound and idTvUserName are 2131296997, 2131296999 and 2131297017,
     * so these three are spread out rather than consecutive.
     */
    public static final int idLlSwitchServer = 2131296997;
    public static final int idRlNotFound = 2131296999;
    public static final int idTvUserName = 2131297017;
    public static final int ifRoom = 2131297025;

    public static final int image = 2131297026;

    public static final int image_dialog_back = 2131297033;

    public static final int image_layout = 2131297040;

    public static final int image_login_close = 2131297042;

    public static final int image_pic_close = 2131297048;
    public static final int image_sign_point = 2131297059;

    public static final int image_tag_logo = 2131297061;

    public static final int imageview_add_image = 2131297071;
    public static final int imageview_all_check_selector = 2131297073;
    public static final int imageview_banner_pic = 2131297079;
    public static final int imageview_bg = 2131297080;
    public static final int imageview_chat_icon = 2131297083;
    public static final int imageview_comment = 2131297090;
    public static final int imageview_comment_more = 2131297091;
    public static final int imageview_focus_check_selector = 2131297106;
    public static final int imageview_icon = 2131297114;
    public static final int imageview_item_icon = 2131297116;
    public static final int imageview_navigation = 2131297129;
    public static final int imageview_score_icon = 2131297150;
    public static final int imageview_see_more_navigation = 2131297152;
    public static final int imageview_sex = 2131297157;
    public static final int imageview_sport_event_icon = 2131297165;
    public static final int imageview_user_gender = 2131297175;
    public static final int imageview_user_sex = 2131297177;
    public static final int imageview_video_quality_selector = 2131297183;

    public static final int img_line = 2131297189;

    public static final int index_total = 2131297190;
    public static final int info = 2131297191;

    public static final int instadotview_in_detail = 2131297207;
    public static final int interval = 2131297208;
    public static final int intervalGroup = 2131297209;
    public static final int intervalPostText = 2131297210;
    public static final int intervalPreText = 2131297211;
    public static final int introduction = 2131297212;
    public static final int invisible = 2131297213;
    public static final int italic = 2131297217;

    public static final int item_touch_helper_previous_elevation = 2131297239;
    /**
     * ivArrow, ivPicture and ivSearch (2131297242 to 2131297244) precede iv_after (2131297245).
     * Uppercase letters sort below '_', so camel-case names come before underscore names with the
     * same start.
     */
    public static final int ivArrow = 2131297242;
    public static final int ivPicture = 2131297243;
    public static final int ivSearch = 2131297244;
    public static final int iv_after = 2131297245;
    public static final int iv_arrow = 2131297246;
    public static final int iv_avatar = 2131297247;
    public static final int iv_avator_item = 2131297248;
    public static final int iv_back = 2131297249;
    public static final int iv_clear = 2131297250;
    public static final int iv_close = 2131297251;
    public static final int iv_complete = 2131297252;
    public static final int iv_contact = 2131297253;
    public static final int iv_contact_icon = 2131297254;
    public static final int iv_divider = 2131297257;
    public static final int iv_download = 2131297259;
    public static final int iv_no = 2131297263;

    public static final int iv_play = 2131297266;
    public static final int iv_pre = 2131297267;

    public static final int iv_progress = 2131297268;
    public static final int iv_push = 2131297269;
    public static final int iv_receiver_fire = 2131297270;
    public static final int iv_refresh = 2131297271;

    public static final int iv_send_fire = 2131297272;
    public static final int iv_share = 2131297273;

    public static final int iv_start = 2131297274;
    public static final int iv_start_or_pause = 2131297275;

    public static final int iv_volume = 2131297277;
    public static final int iv_yes = 2131297278;
    public static final int iv_zoom = 2131297279;

    /**
     * key_left, key_middle and key_right are 2131297281 to 2131297283.
     */
    public static final int key_left = 2131297281;
    public static final int key_middle = 2131297282;
    public static final int key_right = 2131297283;
    public static final int keyboard_indicator = 2131297284;
    public static final int keyboard_pager = 2131297285;
    /**
     * lLayout_bg (2131297286) and lLayout_content (2131297287) precede label (2131297288) because
     * 'L' (76) sorts below 'a' (97) at the second character.
     */
    public static final int lLayout_bg = 2131297286;

    public static final int lLayout_content = 2131297287;
    public static final int label = 2131297288;
    public static final int labeled = 2131297289;

    public static final int largeLabel = 2131297290;
    public static final int largeimageview_photo = 2131297291;

    public static final int layout_alias = 2131297294;
    public static final int layout_back = 2131297296;
    public static final int layout_buffer = 2131297297;
    public static final int layout_container = 2131297298;
    public static final int layout_count_down = 2131297300;
    public static final int layout_cover = 2131297301;
    public static final int layout_error = 2131297302;
    public static final int layout_head = 2131297303;
    public static final int layout_icon = 2131297304;
    public static final int layout_image = 2131297305;
    public static final int layout_name = 2131297306;
    public static final int layout_nav = 2131297307;
    public static final int layout_player = 2131297308;
    public static final int layout_praise = 2131297309;
    public static final int layout_praise_area = 2131297310;
    public static final int layout_title = 2131297314;
    public static final int layout_top = 2131297315;
    public static final int layout_view_detail = 2131297317;
    public static final int layout_volume = 2131297318;
    public static final int layout_zoom = 2131297319;

    public static final int left = 2131297320;

    public static final int letter = 2131297322;
    public static final int life_cycler_framelayout = 2131297324;

    public static final int like_push_navigation = 2131297326;

    public static final int line1 = 2131297329;
    public static final int line3 = 2131297331;
    public static final int linearlayout_achivement_count_container = 2131297337;
    public static final int linearlayout_addcomment_container = 2131297341;
    public static final int linearlayout_article_container = 2131297342;
    public static final int linearlayout_chat_container = 2131297351;
    public static final int linearlayout_container = 2131297358;
    public static final int linearlayout_crime_pic_container = 2131297360;
    public static final int linearlayout_enable_setting = 2131297363;
    public static final int linearlayout_extra_item_container = 2131297367;
    public static final int linearlayout_fans_count_container = 2131297369;
    public static final int linearlayout_focus_count_container = 2131297374;
    public static final int linearlayout_item_container = 2131297387;
    public static final int linearlayout_like_count_container = 2131297390;
    public static final int linearlayout_middle_container = 2131297396;
    public static final int linearlayout_pic_container = 2131297407;
    public static final int linearlayout_sport_event_icon = 2131297440;
    public static final int linearlayout_sub_comment = 2131297445;
    public static final int linearlayout_user_decs_container = 2131297453;
    public static final int linearlayout_user_name_container = 2131297455;
    public static final int linearlayout_user_score_container = 2131297456;

    public static final int listMode = 2131297463;
    public static final int list_item = 2131297464;

    /**
     * llSearch (2131297465) and llTitle (2131297466) precede ll_Album (2131297467). ll_Album
     * precedes ll_back (2131297468) because 'A' (65) sorts below 'b' (98).
     */
    public static final int llSearch = 2131297465;
    public static final int llTitle = 2131297466;

    public static final int ll_Album = 2131297467;
    public static final int ll_back = 2131297468;
    public static final int ll_message_check = 2131297472;
    public static final int ll_phone2 = 2131297473;
    public static final int ll_phone_container = 2131297474;
    public static final int ll_profile = 2131297475;
    public static final int ll_root = 2131297476;
    public static final int ll_scroll = 2131297477;
    public static final int ll_voice = 2131297479;

    public static final int loading = 2131297480;

    public static final int loading_layout = 2131297482;

    public static final int loadurisimpledraweeview_crime_pic = 2131297492;

    public static final int loadurisimpledraweeview_group_avator = 2131297502;
    public static final int loadurisimpledraweeview_medal_icon = 2131297506;
    public static final int loadurisimpledraweeview_medal_pic = 2131297507;
    public static final int loadurisimpledraweeview_member_user_avator = 2131297508;
    public static final int loadurisimpledraweeview_product_cover = 2131297511;
    public static final int loadurisimpledraweeview_user_cover = 2131297528;
    public static final int location = 2131297529;
    /**
     * The 15 login_ ids, from login_btn_container to the last login_with entry, are consecutive
     * from 2131297531 to 2131297545. logo_container follows at 2131297547.
     */
    public static final int login_btn_container = 2131297531;
    public static final int login_btn_container_bg = 2131297532;
    public static final int login_by_account_submit = 2131297533;
    public static final int login_by_other_method_title = 2131297534;
    public static final int login_by_wechat_contianer = 2131297535;
    public static final int login_container = 2131297536;
    public static final int login_divider = 2131297537;
    public static final int login_logo = 2131297538;
    public static final int login_password = 2131297539;
    public static final int login_password_layout = 2131297540;
    public static final int login_phone_layout = 2131297541;
    public static final int login_phone_number = 2131297542;
    public static final int login_submit = 2131297543;
    public static final int login_wechat = 2131297544;
    public static final int login_with_lorreroId = 2131297545;
    public static final int logo_container = 2131297547;

    public static final int longImg = 2131297548;

    public static final int mask = 2131297556;
    public static final int masked = 2131297557;
    /**
     * The three md_buttonDefault ids run Negative, Neutral, Positive at 2131297558 to 2131297560.
     * Negative comes before Neutral because 'g' sorts before 'u'.
     */
    public static final int md_buttonDefaultNegative = 2131297558;
    public static final int md_buttonDefaultNeutral = 2131297559;
    public static final int md_buttonDefaultPositive = 2131297560;
    /**
     * Each colour channel here holds three values in a row: the bare id, its Label at +1 and its
     * Value at +2. For channel A that is 2131297561, 2131297562 and 2131297563.
     */
    public static final int md_colorA = 2131297561;
    public static final int md_colorALabel = 2131297562;
    public static final int md_colorAValue = 2131297563;

    /**
     * For channel B the trio is 2131297564, 2131297565 and 2131297566. md_colorChooserCustomFrame
     * (2131297567) then sits between B and G because "colorC" sorts between "colorB" and "colorG".
     */
    public static final int md_colorB = 2131297564;
    public static final int md_colorBLabel = 2131297565;
    public static final int md_colorBValue = 2131297566;
    public static final int md_colorChooserCustomFrame = 2131297567;
    public static final int md_colorG = 2131297568;
    public static final int md_colorGLabel = 2131297569;
    public static final int md_colorGValue = 2131297570;
    /**
     * md_colorIndicator (2131297571) sorts between the G trio (2131297568 to 2131297570) and the R
     * trio (2131297572 to 2131297574) because 'I' falls between 'G' and 'R'.
     */
    public static final int md_colorIndicator = 2131297571;
    public static final int md_colorR = 2131297572;
    public static final int md_colorRLabel = 2131297573;
    public static final int md_colorRValue = 2131297574;
    /**
     * md_content through md_titleFrame are 15 consecutive values, 2131297575 to 2131297589.
     */
    public static final int md_content = 2131297575;
    public static final int md_contentListViewFrame = 2131297576;
    public static final int md_contentRecyclerView = 2131297577;
    public static final int md_contentScrollView = 2131297578;
    public static final int md_control = 2131297579;
    public static final int md_customViewFrame = 2131297580;
    public static final int md_grid = 2131297581;
    public static final int md_hexInput = 2131297582;
    public static final int md_icon = 2131297583;
    public static final int md_label = 2131297584;
    public static final int md_minMax = 2131297585;
    public static final int md_promptCheckbox = 2131297586;
    public static final int md_root = 2131297587;
    public static final int md_title = 2131297588;
    public static final int md_titleFrame = 2131297589;
    public static final int medal_detail_layout = 2131297590;
    public static final int medalstarlevelview_in_detail = 2131297591;
    public static final int medalstarlevelview_in_gird = 2131297592;

    public static final int media_actions = 2131297593;

    public static final int memberItem = 2131297595;
    public static final int member_title = 2131297596;
    public static final int mention_push_navigation = 2131297598;

    public static final int message = 2131297603;
    public static final int message_check = 2131297605;

    public static final int middle = 2131297611;
    public static final int mini = 2131297613;
    public static final int minus_label = 2131297614;
    /**
     * minutes, minutes_label, minutes_ones, minutes_space and minutes_tens are 2131297615 to
     * 2131297619. The ones digit is minutes + 2 and the tens digit is minutes + 4, the same
     * offsets as in the hours group.
     */
    public static final int minutes = 2131297615;
    public static final int minutes_label = 2131297616;
    public static final int minutes_ones = 2131297617;
    public static final int minutes_space = 2131297618;
    public static final int minutes_tens = 2131297619;
    public static final int month = 2131297625;
    public static final int monthGroup = 2131297626;
    public static final int month_text_view = 2131297627;

    public static final int mtrl_child_content_container = 2131297630;
    public static final int mtrl_internal_children_alpha_tag = 2131297631;
    public static final int multiply = 2131297633;

    public static final int name = 2131297642;
    public static final int name_container = 2131297643;
    public static final int navigation_header_container = 2131297644;
    public static final int need_register = 2131297645;
    public static final int nestedscrollview_criem_feed = 2131297646;
    public static final int net_error_btn_text = 2131297647;
    public static final int never = 2131297648;
    public static final int no_data = 2131297650;
    public static final int no_video = 2131297651;
    public static final int none = 2131297652;
    public static final int normal = 2131297653;
    public static final int notification_background = 2131297655;
    public static final int notification_main_column = 2131297659;
    public static final int notification_main_column_container = 2131297660;
    public static final int nowrap = 2131297664;
    /**
     * number, number_picker, number_text, number_view_container and numbers_key are five
     * consecutive values, 2131297665 to 2131297669. numbers_key comes last because 's' (115) sorts
     * above '_' (95).
     */
    public static final int number = 2131297665;
    public static final int number_picker = 2131297666;
    public static final int number_text = 2131297667;
    public static final int number_view_container = 2131297668;
    public static final int numbers_key = 2131297669;

    public static final int off = 2131297670;
    public static final int offical_icon = 2131297672;

    public static final int ok_cancel_buttons_layout = 2131297674;
    public static final int on = 2131297675;
    public static final int options = 2131297677;
    public static final int origin_check = 2131297678;
    public static final int outline = 2131297681;
    public static final int oval = 2131297682;

    public static final int packed = 2131297683;

    public static final int parallax = 2131297689;

    public static final int parent = 2131297690;
    public static final int parentPanel = 2131297691;
    public static final int parent_matrix = 2131297692;
    public static final int pass_through_text = 2131297693;
    public static final int password_confirm = 2131297695;

    public static final int password_new = 2131297696;

    /**
     * pb, pdr_content and percent are 2131297701 to 2131297703. "pb" precedes "pd" and "pd"
     * precedes "pe" by their second letters.
     */
    public static final int pb = 2131297701;
    public static final int pdr_content = 2131297702;
    public static final int percent = 2131297703;
    public static final int phone_bind_user_item = 2131297706;
    public static final int phone_country_code = 2131297707;
    public static final int phone_decor = 2131297708;
    public static final int phone_logo = 2131297711;
    public static final int pic_camera = 2131297713;
    public static final int pic_type = 2131297717;
    /**
     * The picture_ entries range from 2131297719 to 2131297731 but are not all one apart.
     * picture_tv_ok is 2131297729 while picture_tv_cancel is 2131297727.
     */
    public static final int picture_cancel = 2131297719;
    public static final int picture_id_preview = 2131297721;
    public static final int picture_left_back = 2131297722;
    public static final int picture_recycler = 2131297723;
    public static final int picture_title = 2131297726;
    public static final int picture_tv_cancel = 2131297727;
    public static final int picture_tv_ok = 2131297729;
    public static final int picture_tv_photo = 2131297730;
    public static final int picture_tv_video = 2131297731;
    public static final int pin = 2131297732;
    /**
     * The five pns_ ids are consecutive, 2131297738 to 2131297742.
     */
    public static final int pns_nav_return = 2131297738;
    public static final int pns_nav_title = 2131297739;
    public static final int pns_optional_layer_container = 2131297740;
    public static final int pns_protocol_checkbox = 2131297741;
    public static final int pns_protocol_textview = 2131297742;
    /**
     * The five popup_dialog_ ids, from button_cancel to title, are consecutive, 2131297744 to
     * 2131297748.
     */
    public static final int popup_dialog_button_cancel = 2131297744;
    public static final int popup_dialog_button_ok = 2131297745;
    public static final int popup_dialog_message = 2131297746;
    public static final int popup_dialog_prompt_button = 2131297747;
    public static final int popup_dialog_title = 2131297748;

    public static final int portrait = 2131297749;
    public static final int postEndCount = 2131297751;

    /**
     * preview, preview_image, preview_pager and preview_text are four consecutive values,
     * 2131297755 to 2131297758.
     */
    public static final int preview = 2131297755;
    public static final int preview_image = 2131297756;
    public static final int preview_pager = 2131297757;
    public static final int preview_text = 2131297758;

    /**
     * progressBar (2131297767) and progressBar_text (2131297768) precede progress_circular
     * (2131297769) because 'B' (66) sorts below '_' (95).
     */
    public static final int progressBar = 2131297767;
    public static final int progressBar_text = 2131297768;
    public static final int progress_circular = 2131297769;
    public static final int progress_horizontal = 2131297770;
    public static final int progressbar_medal_level = 2131297773;
    public static final int progressing_layout = 2131297774;

    public static final int pullloadmorerecyclerview = 2131297775;

    public static final int pullloadmorerecyclerview_feed_detail = 2131297784;

    public static final int pullloadmorerecyclerview_member_list = 2131297788;

    public static final int pullloadmorerecyclerview_my_fans = 2131297790;

    public static final int pullloadmorerecyclerview_my_focus = 2131297791;

    public static final int pullloadmorerecyclerview_recommend_user_list = 2131297792;

    public static final int pullloadmorerecyclerview_sign_detail = 2131297793;

    /**
     * The 13 push_big and push_pure entries are consecutive from 2131297795 to 2131297807.
     */
    public static final int push_big_bigtext_defaultView = 2131297795;

    public static final int push_big_bigview_defaultView = 2131297796;

    public static final int push_big_defaultView = 2131297797;

    public static final int push_big_notification = 2131297798;

    public static final int push_big_notification_content = 2131297799;
    public static final int push_big_notification_date = 2131297800;
    public static final int push_big_notification_icon = 2131297801;
    public static final int push_big_notification_icon2 = 2131297802;
    public static final int push_big_notification_title = 2131297803;

    public static final int push_big_pic_default_Content = 2131297804;

    public static final int push_big_text_notification_area = 2131297805;

    public static final int push_pure_bigview_banner = 2131297806;

    public static final int push_pure_bigview_expanded = 2131297807;
    public static final int radio = 2131297812;
    /**
     * Everything from rc_ac_btn_download_button to rc_wi_ad_tv_file_name is one unbroken run of
     * 261 values, 2131297816 through 2131298076. For example, rc_webview is 2131297816 + 256 =
     * 2131298072.
     */
    public static final int rc_ac_btn_download_button = 2131297816;
    public static final int rc_ac_fl_storage_folder_list_fragment = 2131297817;
    public static final int rc_ac_iv_file_type_image = 2131297818;
    public static final int rc_ac_layout_preview_container = 2131297819;
    public static final int rc_ac_ll_base_title = 2131297820;
    public static final int rc_ac_ll_content_container = 2131297821;
    public static final int rc_ac_ll_download_file_detail_info = 2131297822;
    public static final int rc_ac_ll_progress_view = 2131297823;
    public static final int rc_ac_ll_sd_card = 2131297824;
    public static final int rc_ac_ll_sd_card_one = 2131297825;
    public static final int rc_ac_ll_sd_card_two = 2131297826;
    public static final int rc_ac_pb_download_progress = 2131297827;
    public static final int rc_ac_tv_download_progress = 2131297828;
    public static final int rc_ac_tv_file_manager_SD_card = 2131297829;
    public static final int rc_ac_tv_file_manager_SD_card_one = 2131297830;
    public static final int rc_ac_tv_file_manager_SD_card_two = 2131297831;
    public static final int rc_ac_tv_file_manager_audio = 2131297832;
    public static final int rc_ac_tv_file_manager_file = 2131297833;
    public static final int rc_ac_tv_file_manager_mobile_memory = 2131297834;
    public static final int rc_ac_tv_file_manager_picture = 2131297835;
    public static final int rc_ac_tv_file_manager_video = 2131297836;
    public static final int rc_ac_tv_file_name = 2131297837;
    public static final int rc_ac_tv_file_size = 2131297838;
    /**
     * The rc_action_bar entries (2131297839 to 2131297841) precede rc_actionbar (2131297842)
     * because '_' (95) sorts below 'b' (98).
     */
    public static final int rc_action_bar_back = 2131297839;
    public static final int rc_action_bar_ok = 2131297840;
    public static final int rc_action_bar_title = 2131297841;
    public static final int rc_actionbar = 2131297842;
    public static final int rc_ad_iv_file_list_go_back = 2131297843;
    public static final int rc_ad_ll_file_list_title = 2131297844;
    public static final int rc_ad_tv_file_list_select_state = 2131297845;
    public static final int rc_ad_tv_file_list_title = 2131297846;
    public static final int rc_audio_input_toggle = 2131297847;
    public static final int rc_audio_state_image = 2131297848;
    public static final int rc_audio_state_text = 2131297849;
    public static final int rc_audio_timer = 2131297850;
    public static final int rc_back = 2131297851;
    public static final int rc_base_container = 2131297852;
    public static final int rc_btn_cancel = 2131297853;
    public static final int rc_btn_ok = 2131297854;
    public static final int rc_checkbox = 2131297855;
    public static final int rc_close_button = 2131297856;
    public static final int rc_container_layout = 2131297857;
    public static final int rc_content = 2131297858;
    public static final int rc_conversation_content = 2131297859;
    public static final int rc_conversation_list_empty_layout = 2131297860;
    public static final int rc_conversation_msg_block = 2131297861;
    public static final int rc_conversation_notification_container = 2131297862;
    public static final int rc_conversation_notification_textView = 2131297863;
    public static final int rc_conversation_status = 2131297864;
    public static final int rc_conversation_time = 2131297865;
    public static final int rc_conversation_title = 2131297866;
    public static final int rc_conversation_unread = 2131297867;
    public static final int rc_conversation_unread_point = 2131297868;
    public static final int rc_count_down = 2131297869;
    /**
     * The 17 rc_cs_ ids run from 2131297870 to 2131297886. rc_cs_resolved precedes
     * rc_cs_resolved_or_not, which precedes rc_cs_resolving, because the shorter name is a prefix
     * and '_' sorts below 'i'.
     */
    public static final int rc_cs_btn_cancel = 2131297870;
    public static final int rc_cs_btn_ok = 2131297871;
    public static final int rc_cs_btn_select = 2131297872;
    public static final int rc_cs_evaluate_content = 2131297873;
    public static final int rc_cs_group_checkBox = 2131297874;
    public static final int rc_cs_group_dialog_listView = 2131297875;
    public static final int rc_cs_msg = 2131297876;
    public static final int rc_cs_resolved = 2131297877;
    public static final int rc_cs_resolved_or_not = 2131297878;
    public static final int rc_cs_resolving = 2131297879;
    public static final int rc_cs_rootView = 2131297880;
    public static final int rc_cs_stars = 2131297881;
    public static final int rc_cs_tv_divide = 2131297882;
    public static final int rc_cs_tv_group_name = 2131297883;
    public static final int rc_cs_tv_title = 2131297884;
    public static final int rc_cs_unresolved = 2131297885;
    public static final int rc_cs_yes_no = 2131297886;
    /**
     * This field (2131297887) follows rc_cs_yes_no because 'd' comes after 'c' in the fourth
     * character. Its name is used here exactly as it stands, capitals included.
     */
    public static final int rc_debounceClick_last_timestamp = 2131297887;
    public static final int rc_description = 2131297888;
    public static final int rc_destruct_click = 2131297889;
    public static final int rc_destruct_click_hint = 2131297890;
    public static final int rc_dialog_popup_item_name = 2131297891;
    public static final int rc_divider = 2131297892;
    public static final int rc_download_failed = 2131297893;
    public static final int rc_download_progress = 2131297894;
    public static final int rc_edit = 2131297895;
    public static final int rc_edit_text = 2131297896;
    public static final int rc_emoticon_tab_add = 2131297897;
    public static final int rc_emoticon_tab_iv = 2131297898;
    public static final int rc_emoticon_tab_setting = 2131297899;
    public static final int rc_emoticon_toggle = 2131297900;
    public static final int rc_emotion_scroll_tab = 2131297901;
    public static final int rc_emotion_tab_bar = 2131297902;
    public static final int rc_empty_tv = 2131297903;
    public static final int rc_et_search = 2131297904;
    public static final int rc_evaluate_level = 2131297905;
    public static final int rc_ext_amap = 2131297906;
    public static final int rc_ext_emoji_item = 2131297907;
    public static final int rc_ext_loading = 2131297908;
    public static final int rc_ext_location_marker = 2131297909;
    public static final int rc_ext_my_location = 2131297910;
    public static final int rc_ext_plugin_icon = 2131297911;
    public static final int rc_ext_plugin_title = 2131297912;
    public static final int rc_extension = 2131297913;
    public static final int rc_filtered_location_list = 2131297914;
    public static final int rc_fm_ll_storage_folder_list_load = 2131297915;
    public static final int rc_fm_lv_storage_folder_list_files = 2131297916;
    public static final int rc_fm_pb_storage_folder_list_load_progress = 2131297917;
    public static final int rc_fm_tv_no_file_message = 2131297918;
    public static final int rc_fm_tv_storage_folder_list_load_message = 2131297919;
    public static final int rc_fragment = 2131297920;
    public static final int rc_frame = 2131297921;
    public static final int rc_gif_preview = 2131297922;
    public static final int rc_gif_progress = 2131297923;
    public static final int rc_gifview = 2131297924;
    public static final int rc_icon = 2131297925;
    public static final int rc_img = 2131297926;
    public static final int rc_img_header_network = 2131297927;
    public static final int rc_indicator = 2131297928;
    public static final int rc_input_extension = 2131297929;
    public static final int rc_input_main = 2131297930;
    public static final int rc_input_switch = 2131297931;
    /**
     * rc_item0 through rc_item9 are ten consecutive values, and with single-digit suffixes the
     * digit does equal the offset: rc_item7 is 2131297932 + 7 = 2131297939.
     */
    public static final int rc_item0 = 2131297932;
    public static final int rc_item1 = 2131297933;
    public static final int rc_item2 = 2131297934;
    public static final int rc_item3 = 2131297935;
    public static final int rc_item4 = 2131297936;
    public static final int rc_item5 = 2131297937;
    public static final int rc_item6 = 2131297938;
    public static final int rc_item7 = 2131297939;
    public static final int rc_item8 = 2131297940;
    public static final int rc_item9 = 2131297941;
    public static final int rc_item_conversation = 2131297942;
    public static final int rc_iv_press_back = 2131297943;
    public static final int rc_layout = 2131297944;
    public static final int rc_layout_item_message = 2131297945;
    public static final int rc_layout_msg_list = 2131297946;
    public static final int rc_layout_network = 2131297947;
    public static final int rc_left = 2131297948;
    public static final int rc_length = 2131297949;
    public static final int rc_list = 2131297950;
    public static final int rc_list_dialog_popup_options = 2131297951;
    public static final int rc_list_nearby = 2131297952;
    public static final int rc_location_marker_title = 2131297953;
    public static final int rc_logo = 2131297954;
    public static final int rc_main = 2131297955;
    public static final int rc_mention_message_count = 2131297956;
    public static final int rc_mention_message_layout = 2131297957;
    public static final int rc_menu_bar = 2131297958;
    public static final int rc_menu_icon = 2131297959;
    public static final int rc_menu_item_text = 2131297960;
    public static final int rc_menu_line = 2131297961;
    public static final int rc_menu_title = 2131297962;
    public static final int rc_message = 2131297963;
    public static final int rc_message_send_failed = 2131297964;
    public static final int rc_msg = 2131297965;
    public static final int rc_msg_canceled = 2131297966;
    public static final int rc_msg_iv_file_type_image = 2131297967;
    /**
     * The rc_msg_tv_reference_ ids run content, file_name, name, send_content at 2131297972 to
     * 2131297975. file_name precedes name because 'f' sorts before 'n'.
     */
    public static final int rc_msg_iv_reference = 2131297968;
    public static final int rc_msg_pb_file_upload_progress = 2131297969;
    public static final int rc_msg_tv_file_name = 2131297970;
    public static final int rc_msg_tv_file_size = 2131297971;
    public static final int rc_msg_tv_reference_content = 2131297972;
    public static final int rc_msg_tv_reference_file_name = 2131297973;
    public static final int rc_msg_tv_reference_name = 2131297974;
    public static final int rc_msg_tv_reference_send_content = 2131297975;
    public static final int rc_nearby_address = 2131297976;
    public static final int rc_nearby_checked = 2131297977;
    public static final int rc_nearby_name = 2131297978;
    public static final int rc_new = 2131297979;
    public static final int rc_new_message_count = 2131297980;
    public static final int rc_new_message_number = 2131297981;
    public static final int rc_notification_container = 2131297982;
    public static final int rc_pager = 2131297983;
    public static final int rc_photoView = 2131297984;
    public static final int rc_phrases_tv = 2131297985;
    public static final int rc_play_video = 2131297986;
    public static final int rc_plugin_layout = 2131297987;
    public static final int rc_plugin_toggle = 2131297988;
    public static final int rc_popup_bg = 2131297989;
    public static final int rc_portrait = 2131297990;
    public static final int rc_portrait_right = 2131297991;
    public static final int rc_pre_progress = 2131297992;
    public static final int rc_progress = 2131297993;
    public static final int rc_rating_bar = 2131297994;
    public static final int rc_read_receipt = 2131297995;
    public static final int rc_read_receipt_request = 2131297996;
    public static final int rc_read_receipt_status = 2131297997;
    public static final int rc_reference = 2131297998;
    public static final int rc_reference_horizontal_mark = 2131297999;
    public static final int rc_reference_root_view = 2131298000;
    public static final int rc_reference_vertical_mark = 2131298001;
    public static final int rc_refresh = 2131298002;
    public static final int rc_resolve_progress = 2131298003;
    public static final int rc_right = 2131298004;
    public static final int rc_scroll = 2131298005;
    public static final int rc_scroll_item = 2131298006;
    public static final int rc_search = 2131298007;
    public static final int rc_search_address = 2131298008;
    public static final int rc_search_btn = 2131298009;
    public static final int rc_search_ed = 2131298010;
    public static final int rc_search_list = 2131298011;
    public static final int rc_search_name = 2131298012;
    public static final int rc_send = 2131298013;
    public static final int rc_send_toggle = 2131298014;
    public static final int rc_sent_status = 2131298015;
    public static final int rc_setting_item = 2131298016;
    public static final int rc_sidebar = 2131298017;
    public static final int rc_sight_duration = 2131298018;
    public static final int rc_sight_operation = 2131298019;
    public static final int rc_sight_operation_icon = 2131298020;
    public static final int rc_sight_progress = 2131298021;
    public static final int rc_sight_tag = 2131298022;
    public static final int rc_sight_thumb = 2131298023;
    public static final int rc_start_download = 2131298024;
    public static final int rc_status_bar = 2131298025;
    public static final int rc_status_bar_image = 2131298026;
    public static final int rc_status_bar_text = 2131298027;
    public static final int rc_sub_menu_divider_line = 2131298028;
    public static final int rc_sub_menu_title = 2131298029;
    public static final int rc_submit_button = 2131298030;
    public static final int rc_submit_message = 2131298031;
    public static final int rc_switch_divider = 2131298032;
    public static final int rc_switch_layout = 2131298033;
    public static final int rc_switch_to_keyboard = 2131298034;
    public static final int rc_switch_to_menu = 2131298035;
    public static final int rc_text_header_network = 2131298036;
    public static final int rc_time = 2131298037;
    public static final int rc_title = 2131298038;
    public static final int rc_title_layout = 2131298039;
    public static final int rc_toolbar = 2131298040;
    public static final int rc_toolbar_close = 2131298041;
    public static final int rc_toolbar_hide = 2131298042;
    public static final int rc_tv_search_no_results = 2131298043;
    public static final int rc_txt = 2131298044;
    public static final int rc_unread_message = 2131298045;
    public static final int rc_unread_message_count = 2131298046;
    /**
     * rc_unread_message_icon and rc_unread_message_icon_right are adjacent, 2131298047 and
     * 2131298048, and rc_unread_message_layout follows at 2131298049.
     */
    public static final int rc_unread_message_icon = 2131298047;
    public static final int rc_unread_message_icon_right = 2131298048;
    public static final int rc_unread_message_layout = 2131298049;
    public static final int rc_unread_message_right = 2131298050;
    public static final int rc_unread_view_left = 2131298051;
    public static final int rc_unread_view_right = 2131298052;
    public static final int rc_user_icons = 2131298053;
    public static final int rc_user_name = 2131298054;
    public static final int rc_user_portrait = 2131298055;
    public static final int rc_user_text = 2131298056;
    public static final int rc_view_iv_reference_cancel = 2131298057;
    public static final int rc_view_iv_reference_content = 2131298058;
    public static final int rc_view_pager = 2131298059;
    public static final int rc_view_reference_bar = 2131298060;
    public static final int rc_view_sv_reference_content = 2131298061;
    public static final int rc_view_tv_reference_content = 2131298062;
    public static final int rc_view_tv_reference_name = 2131298063;
    public static final int rc_voice_download_error = 2131298064;
    public static final int rc_voice_toggle = 2131298065;
    public static final int rc_voice_unread = 2131298066;
    public static final int rc_warning = 2131298067;
    public static final int rc_web_download_failed = 2131298068;
    public static final int rc_web_download_text = 2131298069;
    public static final int rc_web_progress = 2131298070;
    public static final int rc_web_progressbar = 2131298071;
    public static final int rc_webview = 2131298072;
    /**
     * The four rc_wi_ad_ ids close the run at 2131298073 to 2131298076.
     * rcmessageframelayout_pic_link_container continues it at 2131298077 because 'm' sorts after
     * '_' in "rcm" against "rc_".
     */
    public static final int rc_wi_ad_iv_file_check_state = 2131298073;
    public static final int rc_wi_ad_iv_file_icon = 2131298074;
    public static final int rc_wi_ad_tv_file_details = 2131298075;
    public static final int rc_wi_ad_tv_file_name = 2131298076;
    public static final int rcmessageframelayout_pic_link_container = 2131298077;
    public static final int real_time_location_bar = 2131298078;
    public static final int real_time_location_text = 2131298079;

    /**
     * The three recommend_author ids are consecutive, so author_n is recommend_author_1 + (n - 1).
     * author_3 is 2131298090 + 2 = 2131298092.
     */
    public static final int recommend_author_1 = 2131298090;

    public static final int recommend_author_2 = 2131298091;
    public static final int recommend_author_3 = 2131298092;

    public static final int rect = 2131298094;

    /**
     * recycler is 2131298095 and recycler_view is 2131298114, so recycler_view_container
     * (2131298117) is not recycler + 1 or recycler_view + 1.
     */
    public static final int recycler = 2131298095;

    public static final int recycler_view = 2131298114;
    public static final int recycler_view_container = 2131298117;

    public static final int recyclerview_add_crim_pics = 2131298121;

    public static final int refresh_loading_indicator = 2131298156;

    public static final int rel_group_intro = 2131298167;

    /**
     * The names on this and the next line begin relativelayou_ as written. Because '_' (95) sorts
     * below 't' (116), they come before every relativelayout_ name: 2131298170 and 2131298172
     * against 2131298173 onward.
     */
    public static final int relativelayou_addcomment_container = 2131298170;
    public static final int relativelayou_thump_container = 2131298172;

    public static final int relativelayout_activity_fragment_container = 2131298173;

    public static final int relativelayout_bind_phone_container = 2131298179;
    public static final int relativelayout_bottom = 2131298180;
    public static final int relativelayout_chose_reason = 2131298186;
    public static final int relativelayout_content_container = 2131298188;
    public static final int relativelayout_enable_setting = 2131298191;
    public static final int relativelayout_focus_chat_container = 2131298195;
    public static final int relativelayout_head_container = 2131298199;
    public static final int relativelayout_myself_container = 2131298206;
    public static final int relativelayout_phone_sign_in = 2131298210;
    public static final int relativelayout_photo_bg = 2131298211;
    public static final int relativelayout_remove_pic = 2131298217;
    public static final int relativelayout_score_msg_container = 2131298219;
    public static final int relativelayout_select_pic = 2131298222;

    public static final int relativelayout_tips_container = 2131298232;
    public static final int relativelayout_top_scroll_container = 2131298236;
    /**
     * The two repeatMonthly ids are adjacent, 2131298257 and 2131298258, because the names differ
     * only at 'M' against 'T'.
     */
    public static final int repeatMonthlyByNthDayOfMonth = 2131298257;
    public static final int repeatMonthlyByNthDayOfTheWeek = 2131298258;

    public static final int repeat_switch = 2131298260;

    public static final int retry_button = 2131298264;

    public static final int right = 2131298266;
    public static final int right_icon = 2131298267;

    public static final int right_navigation = 2131298268;
    public static final int right_side = 2131298269;
    public static final int ripple_creator_shape = 2131298271;
    public static final int rl_country = 2131298273;
    public static final int rl_lv_item_bg = 2131298275;
    public static final int rl_popup_dialog_prompt_message = 2131298277;
    public static final int rl_popup_dialog_title = 2131298278;
    public static final int rl_rong_yun_chat = 2131298280;
    /**
     * The five rl_share_ ids, from copy to the second wechat entry, are consecutive, 2131298281 to
     * 2131298285.
     */
    public static final int rl_share_copy = 2131298281;
    public static final int rl_share_qzone = 2131298282;
    public static final int rl_share_sina_weibo = 2131298283;
    public static final int rl_share_wechat = 2131298284;
    public static final int rl_share_wechat_moment = 2131298285;

    /**
     * rootView (2131298288) and rootViewBg (2131298289) are adjacent because the shorter name is a
     * prefix of the longer one.
     */
    public static final int rong_conversation_black_switch = 2131298287;
    public static final int rootView = 2131298288;
    public static final int rootViewBg = 2131298289;
    public static final int roundanglelinearlayout_change_phone_alter = 2131298295;

    public static final int roundanglelinearlayout_goto_profile_btn = 2131298297;
    public static final int roundtext_user_achive = 2131298310;
    public static final int roundtextview_add_user_cover = 2131298311;
    public static final int roundtextview_agree = 2131298312;
    public static final int roundtextview_rejust = 2131298319;
    public static final int roundtextview_user_name = 2131298321;

    public static final int row = 2131298322;
    public static final int row_reverse = 2131298323;

    /**
     * sLayout_content (2131298324) precedes save_image_matrix (2131298325) because 'L' (76) sorts
     * below 'a' (97) at the second character.
     */
    public static final int sLayout_content = 2131298324;
    public static final int save_image_matrix = 2131298325;
    public static final int save_non_transition_alpha = 2131298326;
    public static final int save_scale_type = 2131298327;

    /**
     * The four score_ ids, from blue_line_id to text_id, are consecutive, 2131298329 to
     * 2131298332.
     */
    public static final int score_blue_line_id = 2131298329;
    public static final int score_declaration = 2131298330;
    public static final int score_legend_text_id = 2131298331;
    public static final int score_text_id = 2131298332;

    public static final int screen = 2131298334;
    public static final int scrollIndicatorDown = 2131298336;
    public static final int scrollIndicatorUp = 2131298337;
    /**
     * scrollView (2131298338) precedes scrollable (2131298340) because 'V' (86) sorts below 'a'
     * (97). scrolling_header follows at 2131298341.
     */
    public static final int scrollView = 2131298338;
    public static final int scrollable = 2131298340;
    public static final int scrolling_header = 2131298341;

    public static final int sdv_icon = 2131298345;
    public static final int sdv_icon_down = 2131298346;

    public static final int searchBox = 2131298348;
    public static final int search_badge = 2131298349;
    public static final int search_bar = 2131298350;
    public static final int search_button = 2131298352;
    public static final int search_close_btn = 2131298353;
    public static final int search_edit_frame = 2131298356;
    public static final int search_go_btn = 2131298357;
    public static final int search_mag_icon = 2131298359;
    public static final int search_member_text = 2131298360;
    public static final int search_plate = 2131298362;
    public static final int search_src_text = 2131298366;
    public static final int search_voice_btn = 2131298371;
    /**
     * second (2131298374) directly precedes the seconds_ group. seconds_label, seconds_ones and
     * seconds_tens are 2131298375 to 2131298377, so the ones digit here is seconds_label + 1.
     */
    public static final int second = 2131298374;
    public static final int seconds_label = 2131298375;
    public static final int seconds_ones = 2131298376;
    public static final int seconds_tens = 2131298377;
    public static final int see_more_container = 2131298378;

    public static final int select_bar_layout = 2131298379;
    public static final int select_check = 2131298380;
    public static final int select_dialog_listview = 2131298381;
    public static final int selected = 2131298384;

    public static final int send = 2131298386;
    public static final int separator = 2131298387;
    public static final int set_black_list_tips = 2131298391;
    public static final int shadowPath = 2131298402;
    public static final int shadowShape = 2131298403;

    public static final int share_conversation_avator = 2131298407;
    public static final int share_conversation_title = 2131298408;

    /**
     * shortcut, showCustom, showHome and showTitle are four consecutive values, 2131298422 to
     * 2131298425.
     */
    public static final int shortcut = 2131298422;
    public static final int showCustom = 2131298423;
    public static final int showHome = 2131298424;
    public static final int showTitle = 2131298425;

    public static final int sign_line_left = 2131298426;
    public static final int sign_line_right = 2131298427;
    public static final int simpledraweeview_advert = 2131298431;
    public static final int simpledraweeview_comment_pic = 2131298441;
    public static final int simpledraweeview_comment_user = 2131298442;
    public static final int simpledraweeview_feed_pic = 2131298443;
    public static final int simpledraweeview_small_pic = 2131298461;
    public static final int simpledraweeview_user_avator = 2131298468;
    public static final int simpledraweeview_user_avator_in_change_phone = 2131298469;
    public static final int simpledraweeview_user_pic = 2131298473;
    public static final int simpledraweeview_user_snap_shot = 2131298474;

    public static final int skip_splash_ad_btn = 2131298482;
    public static final int smallLabel = 2131298483;
    /**
     * The five smssdk_authorize_dialog_ ids (accept, logo, msg, reject, title) are consecutive,
     * 2131298485 to 2131298489.
     */
    public static final int smssdk_authorize_dialog_accept_tv = 2131298485;

    public static final int smssdk_authorize_dialog_logo_iv = 2131298486;
    public static final int smssdk_authorize_dialog_msg = 2131298487;
    public static final int smssdk_authorize_dialog_reject_tv = 2131298488;
    public static final int smssdk_authorize_dialog_title_tv = 2131298489;
    public static final int snackbar_action = 2131298490;
    public static final int snackbar_text = 2131298491;

    /**
     * space_around and space_between (2131298498, 2131298499) precede spacer (2131298500) because
     * '_' (95) is below 'r' (114).
     */
    public static final int space_around = 2131298498;
    public static final int space_between = 2131298499;
    public static final int spacer = 2131298500;
    public static final int special_effects_controller_view_tag = 2131298503;
    public static final int spinner_item = 2131298504;
    public static final int split_action_bar = 2131298505;
    public static final int spread = 2131298509;
    public static final int spread_inside = 2131298510;
    /**
     * src_atop, src_in and src_over are consecutive, 2131298513 to 2131298515.
     */
    public static final int src_atop = 2131298513;
    public static final int src_in = 2131298514;
    public static final int src_over = 2131298515;

    public static final int standard = 2131298525;
    public static final int start = 2131298527;

    public static final int status_bar_latest_event_content = 2131298531;

    public static final int step_title = 2131298532;

    public static final int stretch = 2131298534;
    public static final int submenuarrow = 2131298536;
    public static final int submit = 2131298537;
    public static final int submit_area = 2131298538;
    public static final int submit_reset_pwd = 2131298539;

    public static final int summary = 2131298541;
    public static final int surfaceView = 2131298542;

    public static final int swipeRefreshLayout = 2131298543;
    /**
     * switchCompat (2131298548) and switchcompat_auto_play_on (2131298556) differ only in the case
     * of one letter, so they are separate fields. 'C' (67) sorting below 'c' (99) puts the
     * camel-case pair first.
     */
    public static final int switchCompat = 2131298548;
    public static final int switchCompat_group_silent = 2131298549;
    public static final int switchcompat_auto_play_in_wifi = 2131298554;
    public static final int switchcompat_auto_play_off = 2131298555;
    public static final int switchcompat_auto_play_on = 2131298556;
    public static final int system_msg_content = 2131298557;
    public static final int system_msg_cover = 2131298558;
    public static final int system_msg_title = 2131298559;
    public static final int tabMode = 2131298580;

    public static final int tag = 2131298583;

    public static final int tag_accessibility_actions = 2131298584;

    public static final int tag_accessibility_clickable_spans = 2131298585;

    public static final int tag_accessibility_heading = 2131298586;
    public static final int tag_accessibility_pane_title = 2131298587;

    public static final int tag_on_apply_window_listener = 2131298595;

    public static final int tag_on_receive_content_listener = 2131298596;
    public static final int tag_on_receive_content_mime_types = 2131298597;
    public static final int tag_screen_reader_focusable = 2131298598;

    public static final int tag_state_description = 2131298599;

    public static final int tag_transition_group = 2131298602;
    public static final int tag_unhandled_key_event_manager = 2131298603;

    public static final int tag_unhandled_key_listeners = 2131298604;
    public static final int tag_window_insets_animation_callback = 2131298605;
    public static final int tagcoverview_pic_tag = 2131298606;

    /**
     * text and text2 are 2131298609 and 2131298610. textSpacerNoButtons and textSpacerNoTitle
     * follow at 2131298612 and 2131298613, with 'B' before 'T'.
     */
    public static final int text = 2131298609;
    public static final int text2 = 2131298610;
    public static final int textSpacerNoButtons = 2131298612;
    public static final int textSpacerNoTitle = 2131298613;

    public static final int text_add_pic = 2131298616;
    public static final int text_current_sign_in = 2131298622;
    public static final int text_current_sign_in_tag = 2131298623;
    public static final int text_forget_password = 2131298625;
    /**
     * The three password input text ids are consecutive, 2131298626 to 2131298628. "new_password"
     * precedes "new_password_again" as a prefix, and "old" follows "new".
     */
    public static final int text_input_new_password = 2131298626;
    public static final int text_input_new_password_again = 2131298627;
    public static final int text_input_old_password = 2131298628;
    public static final int text_input_password_toggle = 2131298629;

    public static final int text_login_by_phone_tips = 2131298632;
    public static final int text_your_phone_has_been_binded = 2131298646;

    /**
     * textinput_counter, textinput_error and textinput_helper_text are consecutive, 2131298647 to
     * 2131298649.
     */
    public static final int textinput_counter = 2131298647;
    public static final int textinput_error = 2131298648;
    public static final int textinput_helper_text = 2131298649;

    public static final int textview_achive_condition = 2131298652;
    public static final int textview_achive_statution = 2131298653;
    public static final int textview_achivement_count = 2131298654;
    public static final int textview_all_enable = 2131298665;
    public static final int textview_author_user_logo = 2131298685;
    public static final int textview_back = 2131298686;
    public static final int textview_brand_logo = 2131298690;
    public static final int textview_cancel = 2131298696;
    public static final int textview_change_phone_bind = 2131298717;
    public static final int textview_chat_in_user_profile = 2131298722;

    public static final int textview_click_view = 2131298732;
    public static final int textview_comfirm = 2131298735;
    public static final int textview_comment = 2131298736;
    /**
     * textview_comment_1 to _3 are 2131298737 to 2131298739, one above each other and starting one
     * above textview_comment, so comment_n is textview_comment + n.
     */
    public static final int textview_comment_1 = 2131298737;
    public static final int textview_comment_2 = 2131298738;
    public static final int textview_comment_3 = 2131298739;
    public static final int textview_comment_count = 2131298740;
    public static final int textview_comment_push = 2131298742;
    public static final int textview_comment_title = 2131298743;
    public static final int textview_contuin_sign_day = 2131298750;
    public static final int textview_conversation_push = 2131298751;
    public static final int textview_crime_reason = 2131298756;
    public static final int textview_decs = 2131298758;
    public static final int textview_edit_my_msg = 2131298769;
    public static final int textview_fans_count = 2131298777;
    public static final int textview_fans_push = 2131298778;
    public static final int textview_feed_content = 2131298783;
    public static final int textview_feed_count = 2131298785;
    public static final int textview_feed_time = 2131298788;
    public static final int textview_finish = 2131298797;
    public static final int textview_focus_count = 2131298800;
    public static final int textview_focus_enable = 2131298801;
    public static final int textview_follow_tag_count = 2131298804;
    public static final int textview_gain_score = 2131298806;
    public static final int textview_gain_score_day = 2131298807;
    public static final int textview_get_verify_code = 2131298822;
    public static final int textview_gif_icon = 2131298823;
    public static final int textview_goto_gain = 2131298827;
    public static final int textview_goto_my_score = 2131298829;
    public static final int textview_goto_see_agreement = 2131298832;

    public static final int textview_group_name = 2131298833;
    public static final int textview_item_name = 2131298840;
    public static final int textview_join_day_count = 2131298842;
    public static final int textview_like_count = 2131298844;
    public static final int textview_like_push = 2131298846;

    public static final int textview_link_content = 2131298848;
    public static final int textview_loading_text = 2131298849;
    public static final int textview_max_pic_tips = 2131298857;
    public static final int textview_medal_en_name = 2131298858;
    public static final int textview_medal_zh_name = 2131298860;
    public static final int textview_mention_push = 2131298862;
    public static final int textview_not_change_phone_bind = 2131298877;
    public static final int textview_page_number = 2131298881;
    public static final int textview_phone_bind_tips = 2131298891;
    public static final int textview_phone_number = 2131298892;
    public static final int textview_photographer_logo = 2131298893;
    public static final int textview_picker_finish = 2131298894;
    public static final int textview_post_count = 2131298900;
    public static final int textview_pre_statement = 2131298909;
    public static final int textview_product_code_num = 2131298919;
    public static final int textview_product_name = 2131298926;
    public static final int textview_push_name = 2131298933;
    public static final int textview_read_more_comment = 2131298941;
    public static final int textview_register_time = 2131298951;
    public static final int textview_right_statement = 2131298958;
    public static final int textview_score_level = 2131298962;
    public static final int textview_score_msg = 2131298963;
    public static final int textview_score_nick = 2131298964;
    public static final int textview_see_more = 2131298967;
    public static final int textview_set_passWord_title = 2131298976;
    public static final int textview_share_my_page = 2131298980;
    public static final int textview_sign_day = 2131298985;
    public static final int textview_sign_score = 2131298986;
    public static final int textview_skip = 2131298987;
    public static final int textview_sport_event_icon = 2131298988;
    public static final int textview_submit = 2131299001;
    public static final int textview_title = 2131299017;
    public static final int textview_today_sign_score = 2131299022;
    public static final int textview_toview_feed = 2131299034;

    public static final int textview_user_car = 2131299061;
    public static final int textview_user_decs = 2131299067;
    public static final int textview_user_garage = 2131299071;
    public static final int textview_user_garage_name = 2131299072;
    public static final int textview_user_location = 2131299074;
    public static final int textview_user_name = 2131299075;
    public static final int textview_video_quality_name = 2131299090;
    public static final int textview_view_more = 2131299095;

    public static final int third = 2131299108;
    public static final int thumbupview_detail_comment = 2131299111;
    public static final int time = 2131299115;
    public static final int time_display = 2131299117;
    public static final int time_display_background = 2131299118;
    public static final int time_offset = 2131299120;
    public static final int time_picker = 2131299121;
    public static final int time_picker_dialog = 2131299122;
    public static final int time_picker_error_holder = 2131299123;
    public static final int time_picker_header = 2131299124;
    public static final int time_zone = 2131299126;
    public static final int timepicker_in_date_dialog = 2131299127;
    public static final int timer_time_text = 2131299128;
    public static final int timezonelist = 2131299129;
    public static final int title = 2131299130;
    public static final int titleDividerNoCustom = 2131299131;

    public static final int title_template = 2131299133;
    public static final int toolbar = 2131299136;
    public static final int toolbar_bottom = 2131299137;

    public static final int toolbar_top = 2131299140;
    public static final int top = 2131299141;

    public static final int topPanel = 2131299142;
    public static final int top_bar = 2131299143;
    public static final int top_bar_container = 2131299144;
    public static final int top_bar_more = 2131299146;
    public static final int top_container = 2131299147;
    /**
     * top_left_button_id and top_right_button_id are adjacent, 2131299149 and 2131299150.
     */
    public static final int top_left_button_id = 2131299149;
    public static final int top_right_button_id = 2131299150;
    public static final int top_separator = 2131299152;
    public static final int touch_outside = 2131299154;
    public static final int transition_current_scene = 2131299155;
    public static final int transition_layout_save = 2131299156;
    public static final int transition_position = 2131299157;
    public static final int transition_scene_layoutid_cache = 2131299158;
    public static final int transition_transform = 2131299159;

    public static final int tribe_member_title = 2131299163;
    /**
     * tvCamera (2131299191) and tvCheck (2131299192) precede tv_album (2131299196). 'C' sorts
     * below '_', and within the pair 'a' sorts before 'h'.
     */
    public static final int tvCamera = 2131299191;

    public static final int tvCheck = 2131299192;
    public static final int tv_album = 2131299196;
    public static final int tv_avatar = 2131299197;
    public static final int tv_cancel = 2131299198;
    public static final int tv_confirm = 2131299199;
    public static final int tv_contact = 2131299200;
    public static final int tv_contact_name = 2131299201;
    public static final int tv_contact_phones = 2131299202;
    public static final int tv_content = 2131299203;

    public static final int tv_copy = 2131299204;
    public static final int tv_count_down = 2131299205;
    public static final int tv_country = 2131299206;

    public static final int tv_country_num = 2131299207;
    public static final int tv_custom_alias = 2131299208;
    public static final int tv_dialog_hint = 2131299209;

    public static final int tv_dialog_share = 2131299210;
    public static final int tv_dialog_title = 2131299211;

    public static final int tv_divider_message = 2131299212;
    public static final int tv_duration = 2131299213;
    public static final int tv_empty = 2131299214;
    public static final int tv_error_info_text = 2131299215;
    public static final int tv_folder_name = 2131299216;
    public static final int tv_identify_notify = 2131299217;
    public static final int tv_invite_hint = 2131299219;
    public static final int tv_isGif = 2131299220;
    public static final int tv_jump = 2131299221;
    public static final int tv_left = 2131299222;
    public static final int tv_line = 2131299223;
    public static final int tv_long_chart = 2131299224;
    public static final int tv_name = 2131299228;
    public static final int tv_nickname = 2131299229;
    public static final int tv_ok = 2131299230;
    /**
     * tv_phone and tv_phone2 are adjacent, 2131299232 and 2131299233.
     */
    public static final int tv_phone = 2131299232;
    public static final int tv_phone2 = 2131299233;
    public static final int tv_profile_phone = 2131299234;
    public static final int tv_profile_rebind = 2131299235;
    public static final int tv_prompt = 2131299236;
    public static final int tv_receiver_fire = 2131299237;
    public static final int tv_resend = 2131299238;
    public static final int tv_right = 2131299239;
    public static final int tv_select_all = 2131299240;
    public static final int tv_sight = 2131299241;
    public static final int tv_sign = 2131299242;
    public static final int tv_skip = 2131299243;
    public static final int tv_temp1 = 2131299244;
    public static final int tv_tip = 2131299245;
    public static final int tv_title = 2131299246;

    public static final int tv_unread = 2131299248;
    public static final int tv_unreceive_identify = 2131299249;

    public static final int tv_voice = 2131299252;
    public static final int txt_cancel = 2131299253;
    public static final int txt_msg = 2131299254;
    public static final int txt_title = 2131299255;
    public static final int type_image = 2131299256;
    public static final int type_text = 2131299257;
    /**
     * unchecked, unfollow, uniform, unlabeled and unread_container are five consecutive values,
     * 2131299263 to 2131299267.
     */
    public static final int unchecked = 2131299263;
    public static final int unfollow = 2131299264;
    public static final int uniform = 2131299265;
    public static final int unlabeled = 2131299266;
    public static final int unread_container = 2131299267;

    public static final int up = 2131299268;
    public static final int useLogo = 2131299281;

    public static final int user_avator_container = 2131299284;

    public static final int user_cover_container = 2131299287;
    public static final int user_msg_contianer = 2131299289;

    public static final int user_password = 2131299292;
    public static final int user_password_layout = 2131299293;
    public static final int user_phone_layout = 2131299294;
    public static final int user_phone_number = 2131299295;
    public static final int user_profile_msg_container = 2131299297;

    public static final int user_score_beat_view_in_score_detail = 2131299300;
    public static final int user_score_board_view = 2131299301;
    public static final int user_signday_layout = 2131299303;
    public static final int user_verify_code_layout = 2131299305;

    public static final int usernam_container = 2131299314;
    public static final int usersimpledraweeview_medal_user_avator = 2131299337;
    public static final int usersimpledraweeview_member_user_avator = 2131299338;
    /**
     * The four utv icon-view ids run Bottom, Left, Right, Top at 2131299347 to 2131299350. The
     * order is alphabetical, not the order around a view.
     */
    public static final int utvBottomIconView = 2131299347;
    public static final int utvLeftIconView = 2131299348;
    public static final int utvRightIconView = 2131299349;
    public static final int utvTopIconView = 2131299350;
    public static final int value = 2131299351;

    public static final int vertical = 2131299352;

    public static final int video_container = 2131299359;

    public static final int video_duration = 2131299370;
    public static final int video_view = 2131299390;

    public static final int videoview_in_wechat_login = 2131299393;
    public static final int viewPager = 2131299394;

    public static final int view_addcomment_container_separator = 2131299397;
    public static final int view_bottom_line = 2131299398;
    public static final int view_distach = 2131299403;

    public static final int view_divide = 2131299404;

    public static final int view_divider = 2131299406;
    public static final int view_foot = 2131299407;

    public static final int view_horizontal = 2131299409;
    public static final int view_offset_helper = 2131299412;
    public static final int view_separator = 2131299417;
    public static final int view_shadow = 2131299418;

    public static final int view_sign_day_point = 2131299419;
    public static final int view_status_do = 2131299420;
    public static final int view_status_undo = 2131299421;
    public static final int view_top_line = 2131299422;
    public static final int view_translation_bg = 2131299423;
    /**
     * The three view_tree_ ids (lifecycle, saved-state registry, view-model store) are
     * consecutive, 2131299424 to 2131299426.
     */
    public static final int view_tree_lifecycle_owner = 2131299424;
    public static final int view_tree_saved_state_registry_owner = 2131299425;
    public static final int view_tree_view_model_store_owner = 2131299426;

    public static final int viewpager = 2131299430;
    public static final int viewpager_medal_detail = 2131299443;
    public static final int visible = 2131299451;
    public static final int visible_removing_fragment_view_tag = 2131299452;
    public static final int volume_animation = 2131299453;

    public static final int vw_divider2 = 2131299462;

    public static final int web_container = 2131299467;

    /**
     * web_view_simple through web_view_simple_top_bar_title are seven consecutive values,
     * 2131299468 to 2131299474. The unsuffixed name comes first, then progress_bar, top_bar, and
     * the four top_bar_ parts.
     */
    public static final int web_view_simple = 2131299468;

    public static final int web_view_simple_progress_bar = 2131299469;

    public static final int web_view_simple_top_bar = 2131299470;

    public static final int web_view_simple_top_bar_back = 2131299471;
    public static final int web_view_simple_top_bar_close_all = 2131299472;
    public static final int web_view_simple_top_bar_refresh = 2131299473;
    public static final int web_view_simple_top_bar_title = 2131299474;
    public static final int webview = 2131299475;
    public static final int webviewprogressbar = 2131299476;
    /**
     * weekGroup and weekGroup2 are adjacent, 2131299477 and 2131299478.
     */
    public static final int weekGroup = 2131299477;
    public static final int weekGroup2 = 2131299478;
    public static final int white_logo = 2131299479;
    public static final int whole_layout = 2131299480;
    public static final int withText = 2131299483;
    /**
     * wrap, wrap_content and wrap_reverse are consecutive, 2131299484 to 2131299486. The same
     * base, base_content, base_reverse order appears with column, row and flex.
     */
    public static final int wrap = 2131299484;
    public static final int wrap_content = 2131299485;
    public static final int wrap_reverse = 2131299486;

    public static final int year_label = 2131299492;

    /**
     * z_depth0 through z_depth5 are six consecutive values, so the digit equals the offset:
     * z_depth4 is 2131299497 + 4 = 2131299501.
     */
    public static final int z_depth0 = 2131299497;
    public static final int z_depth1 = 2131299498;
    public static final int z_depth2 = 2131299499;
    public static final int z_depth3 = 2131299500;
    public static final int z_depth4 = 2131299501;
    /**
     * This is the largest value in the class, 2131299502. It is 3246 above ALT's 2131296256 and
     * 16184145 below Integer.MAX_VALUE. Offsets of a few thousand from any field here cannot
     * overflow int, and every value is positive, so none equals View.NO_ID, which is -1.
     */
    public static final int z_depth5 = 2131299502;

    /**
     * The only constructor is private, so no other class can create an instance. An instance would
     * carry nothing anyway, since every field is static.
     */
    private R$id() {
    }
}
