/*
 * Maps 529 drawable names to fixed int values and does nothing else: every member is a public
 * static final int, there is no method, no mutable state and no order in which anything must be
 * called. Other code reads a value by naming the field, so this file acts only as a lookup table.
 * Values are declared in strictly rising numeric order from 2131230732 to 2131232452. Because each
 * value is larger than the one before it, no two names share a value.
 */
package com.lorrero.push;

/**
 * Being final with only a private constructor, the class can neither be instantiated nor extended.
 * Every use is therefore a static field read such as R$drawable.loading, which gives 2131231432.
 */
public final class R$drawable {
    /**
     * Each initializer is a compile-time constant, so Java copies the number straight into every
     * class that names the field when that class is compiled. Editing a value here reaches those
     * classes only if they are recompiled too. The same rule lets these fields serve as case
     * labels in a switch over an int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230732;
    public static final int abc_action_bar_item_background_material = 2131230733;
    public static final int abc_btn_borderless_material = 2131230734;
    public static final int abc_btn_check_material = 2131230735;
    public static final int abc_btn_check_material_anim = 2131230736;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230737;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230738;
    public static final int abc_btn_colored_material = 2131230739;
    public static final int abc_btn_default_mtrl_shape = 2131230740;
    public static final int abc_btn_radio_material = 2131230741;
    public static final int abc_btn_radio_material_anim = 2131230742;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230743;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230744;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230745;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230746;
    public static final int abc_cab_background_internal_bg = 2131230747;
    public static final int abc_cab_background_top_material = 2131230748;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230749;
    public static final int abc_control_background_material = 2131230750;
    public static final int abc_dialog_material_background = 2131230751;
    public static final int abc_edit_text_material = 2131230752;
    public static final int abc_ic_ab_back_material = 2131230753;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230754;
    public static final int abc_ic_clear_material = 2131230755;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230756;
    public static final int abc_ic_go_search_api_material = 2131230757;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230758;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230759;
    /**
     * The values are not contiguous: abc_ic_menu_cut_mtrl_alpha is 2131230759 and this field is
     * 2131230761, so 2131230760 is absent. An id therefore cannot be derived by adding an offset
     * to a neighbouring field, and each name must be read directly.
     */
    public static final int abc_ic_menu_overflow_material = 2131230761;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230762;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230763;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230764;
    public static final int abc_ic_search_api_material = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_star_black_48dp = 2131230796;
    public static final int abc_star_half_black_48dp = 2131230797;
    public static final int abc_switch_thumb_material = 2131230798;
    public static final int abc_switch_track_mtrl_alpha = 2131230799;
    public static final int abc_tab_indicator_material = 2131230800;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230801;
    public static final int abc_text_cursor_material = 2131230802;
    public static final int abc_text_select_handle_left_mtrl = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl = 2131230804;
    public static final int abc_text_select_handle_right_mtrl = 2131230805;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_material = 2131230810;
    public static final int abc_vector_test = 2131230811;
    /**
     * The actionsheet_ entries run without a break from 2131230812 to 2131230823. This carries on
     * directly from abc_textfield_search_material at 2131230810 and abc_vector_test at 2131230811.
     */
    public static final int actionsheet_bottom_normal = 2131230812;
    public static final int actionsheet_bottom_pressed = 2131230813;
    public static final int actionsheet_bottom_selector = 2131230814;
    public static final int actionsheet_middle_normal = 2131230815;
    public static final int actionsheet_middle_pressed = 2131230816;
    public static final int actionsheet_middle_selector = 2131230817;
    public static final int actionsheet_single_normal = 2131230818;
    public static final int actionsheet_single_pressed = 2131230819;
    public static final int actionsheet_single_selector = 2131230820;
    public static final int actionsheet_top_normal = 2131230821;
    public static final int actionsheet_top_pressed = 2131230822;
    public static final int actionsheet_top_selector = 2131230823;
    /**
     * Here 2131230824 is skipped: actionsheet_top_selector ends at 2131230823, and the add_like_
     * group starts at 2131230825.
     */
    public static final int add_like_gray_soild_tint_selector = 2131230825;
    public static final int add_like_selector = 2131230826;
    public static final int add_like_white_empty_tint_selector = 2131230827;
    public static final int add_like_white_soild_tint_selector = 2131230828;
    /**
     * Two values, 2131230829 and 2131230830, are absent between add_like_white_soild_tint_selector
     * (2131230828) and alert_bg (2131230831).
     */
    public static final int alert_bg = 2131230831;
    public static final int alert_btn_left_pressed = 2131230832;
    public static final int alert_btn_right_pressed = 2131230833;
    public static final int alert_btn_single_pressed = 2131230834;
    public static final int alertdialog_left_selector = 2131230835;
    public static final int alertdialog_right_selector = 2131230836;
    public static final int alertdialog_single_selector = 2131230837;
    /**
     * arrow_right at 2131230843 stands alone. The next field jumps 17 to 2131230860, so inserting
     * a name here means choosing its value by hand, keeping it unique and keeping the declared
     * order rising.
     */
    public static final int arrow_right = 2131230843;
    public static final int avd_hide_password = 2131230860;
    /**
     * From avd_show_password through bc_shape_white_corner8, 26 fields take consecutive values
     * 2131230861 to 2131230886. For example, bc_icon_push is 2131230861 + 6 = 2131230867.
     */
    public static final int avd_show_password = 2131230861;
    public static final int bc_404_reflush_selector = 2131230862;
    public static final int bc_bg_countdown = 2131230863;
    public static final int bc_icon_download = 2131230864;
    public static final int bc_icon_download_normal = 2131230865;
    public static final int bc_icon_download_pressed = 2131230866;
    public static final int bc_icon_push = 2131230867;
    public static final int bc_icon_push_gray = 2131230868;
    public static final int bc_icon_top_back = 2131230869;
    public static final int bc_icon_webview_loading = 2131230870;
    public static final int bc_layout_rect = 2131230871;
    public static final int bc_network_error = 2131230872;
    public static final int bc_network_error_reflush = 2131230873;
    public static final int bc_network_error_reflush_click = 2131230874;
    public static final int bc_network_error_reflush_selector = 2131230875;
    public static final int bc_open_push = 2131230876;
    public static final int bc_open_volumn_off = 2131230877;
    public static final int bc_open_volumn_off_normal = 2131230878;
    public static final int bc_open_volumn_off_pressed = 2131230879;
    public static final int bc_open_volumn_on = 2131230880;
    public static final int bc_open_volumn_on_normal = 2131230881;
    public static final int bc_open_volumn_on_pressed = 2131230882;
    public static final int bc_selector_widget_dialog_leftbtn = 2131230883;
    public static final int bc_selector_widget_dialog_midbtn = 2131230884;
    public static final int bc_selector_widget_dialog_rightbtn = 2131230885;
    public static final int bc_shape_white_corner8 = 2131230886;
    /**
     * After the contiguous bc_ run the values thin out: 2131230889, 2131230892 and 2131230895 are
     * each three apart. Neighbouring names are therefore no guide to the gap size.
     */
    public static final int bg_operate_window = 2131230889;
    public static final int bind_phone_bg = 2131230892;
    public static final int bottom_add_comment_bg = 2131230895;
    public static final int bp_material_button_background = 2131230898;
    public static final int bp_material_button_selected = 2131230899;
    public static final int bp_material_key_background = 2131230900;
    /**
     * The checkbox fields take 2131230902 to 2131230905. The radio fields below start at
     * 2131230910, leaving 2131230906 to 2131230909 absent.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230902;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230903;
    public static final int btn_checkbox_unchecked_mtrl = 2131230904;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230905;
    public static final int btn_radio_off_mtrl = 2131230910;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230911;
    public static final int btn_radio_on_mtrl = 2131230912;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230913;
    public static final int button_background_dark = 2131230919;
    public static final int button_background_light = 2131230920;
    public static final int comment_select_pic_bg = 2131230934;
    /**
     * Twelve fields from design_bottom_navigation_item_background to detail_web_404 are
     * consecutive, running from 2131230945 to 2131230956.
     */
    public static final int design_bottom_navigation_item_background = 2131230945;
    public static final int design_fab_background = 2131230946;
    public static final int design_ic_visibility = 2131230947;
    public static final int design_ic_visibility_off = 2131230948;
    public static final int design_password_eye = 2131230949;
    public static final int design_snackbar_background = 2131230950;
    public static final int detail_icon_nav_close = 2131230951;
    public static final int detail_icon_nav_next = 2131230952;
    public static final int detail_icon_nav_pre = 2131230953;
    public static final int detail_icon_nav_share = 2131230954;
    public static final int detail_icon_top_back = 2131230955;
    public static final int detail_web_404 = 2131230956;
    public static final int dialog_full_holo_dark = 2131230958;
    public static final int dialog_full_holo_light = 2131230959;
    public static final int done_background_color = 2131230961;
    public static final int done_background_color_dark = 2131230962;
    public static final int edit_text_holo_light = 2131230963;
    public static final int edt_focus_bg = 2131230964;
    public static final int et_underline_selector = 2131230965;
    public static final int et_underline_unselected = 2131230966;
    /**
     * The focus_btn_ names run from 2131231002 to 2131231016 but skip 2131231007 and 2131231011.
     * The selector entries from 180 therefore start at 2131231012, not 2131231011.
     */
    public static final int focus_btn_follow = 2131231002;
    public static final int focus_btn_follow_10ffffff = 2131231003;
    public static final int focus_btn_follow_26ffffff = 2131231004;
    public static final int focus_btn_follow_blue = 2131231005;
    public static final int focus_btn_follow_gray = 2131231006;
    public static final int focus_btn_followed = 2131231008;
    public static final int focus_btn_followed_ebebeb = 2131231009;
    public static final int focus_btn_followed_gray = 2131231010;
    public static final int focus_btn_selector_10ffffff_10ffffff = 2131231012;
    public static final int focus_btn_selector_4a9e02_ebebeb = 2131231013;
    public static final int focus_btn_selector_blue_white = 2131231014;
    public static final int focus_btn_selector_f7fafd_white = 2131231015;
    public static final int focus_btn_selector_gray_transparent = 2131231016;
    public static final int gray_circle = 2131231030;
    /**
     * Eight fields from ic_avatar_default to ic_bg_no_found are consecutive, covering 2131231036
     * to 2131231043.
     */
    public static final int ic_avatar_default = 2131231036;
    public static final int ic_backspace_dark = 2131231037;
    public static final int ic_backspace_disabled_dark = 2131231038;
    public static final int ic_backspace_disabled_light = 2131231039;
    public static final int ic_backspace_light = 2131231040;
    public static final int ic_backspace_normal_dark = 2131231041;
    public static final int ic_backspace_normal_light = 2131231042;
    public static final int ic_bg_no_found = 2131231043;
    /**
     * This field does not sit in alphabetical order: ic_lorrero_notification_fcm comes after
     * ic_bg_no_found and before ic_check_dark. Its value, 2131231049, does lie between their
     * values 2131231043 and 2131231051. Declaration order follows the numbers, not the names.
     */
    public static final int ic_lorrero_notification_fcm = 2131231049;
    public static final int ic_check_dark = 2131231051;
    public static final int ic_check_dark_disabled = 2131231052;
    public static final int ic_check_light = 2131231053;
    public static final int ic_check_light_disabled = 2131231054;
    public static final int ic_check_normal_dark = 2131231055;
    public static final int ic_check_normal_light = 2131231056;
    public static final int ic_clear_search_holo_light = 2131231059;
    /**
     * The ic_expand_ group is consecutive from 2131231065 to 2131231068. The next field,
     * ic_member_search_edit_clear, jumps 26 to 2131231094.
     */
    public static final int ic_expand_less_black_12dp = 2131231065;
    public static final int ic_expand_less_black_16dp = 2131231066;
    public static final int ic_expand_more_black_12dp = 2131231067;
    public static final int ic_expand_more_black_16dp = 2131231068;
    public static final int ic_member_search_edit_clear = 2131231094;
    public static final int ic_mtrl_chip_checked_black = 2131231096;
    public static final int ic_mtrl_chip_checked_circle = 2131231097;
    public static final int ic_mtrl_chip_close_circle = 2131231098;
    public static final int ic_product_code = 2131231107;
    /**
     * The four ic_recurrence_bubble_ fields take 2131231109 to 2131231112. This is separate from
     * recurrence_bubble_fill near the end of the file, which is 2131232048.
     */
    public static final int ic_recurrence_bubble_disabled = 2131231109;
    public static final int ic_recurrence_bubble_fill = 2131231110;
    public static final int ic_recurrence_bubble_outline = 2131231111;
    public static final int ic_recurrence_bubble_outline_disabled = 2131231112;
    /**
     * The share icons continue the run from ic_search_holo_light: 2131231114 to 2131231119 with no
     * gap.
     */
    public static final int ic_search_holo_light = 2131231114;
    public static final int ic_share_chat = 2131231115;
    public static final int ic_share_link = 2131231116;
    public static final int ic_share_moment = 2131231117;
    public static final int ic_share_wechat = 2131231118;
    public static final int ic_share_weibo = 2131231119;
    public static final int ic_triangle_right = 2131231132;
    /**
     * From here the ico_ fields are spaced unevenly, for example 2131231150, 2131231153 and
     * 2131231156. Any lookup must use the exact field, not an assumed step.
     */
    public static final int ico_comment_add_image = 2131231150;
    public static final int ico_dialog_blacklist = 2131231153;
    public static final int ico_feed_bottom_tool_bar_product = 2131231156;
    public static final int ico_feed_sticky = 2131231163;
    public static final int ico_feed_unsticky = 2131231168;
    public static final int ico_feed_user_verified = 2131231169;
    public static final int ico_more_data = 2131231179;
    public static final int ico_question = 2131231196;
    public static final int ico_reply_to_feed_check = 2131231202;
    public static final int ico_tag_gray = 2131231213;
    public static final int ico_uncheck_logo = 2131231220;
    public static final int ico_white_search = 2131231225;
    public static final int icon_add_btn = 2131231228;
    public static final int icon_add_comment = 2131231229;
    public static final int icon_add_like = 2131231235;
    /**
     * As with the notification icon above, icon_lorrero_watermask (2131231245) is declared before
     * icon_caution (2131231246) although its name sorts later. The file keeps numeric order over
     * alphabetical order.
     */
    public static final int icon_lorrero_watermask = 2131231245;
    public static final int icon_caution = 2131231246;
    public static final int icon_close_comment_pic = 2131231252;
    public static final int icon_compettion_event = 2131231254;
    public static final int icon_copy_link_white = 2131231256;
    public static final int icon_create_snapshot = 2131231258;
    /**
     * The icon_dialog_ fields are consecutive from 2131231261 to 2131231268, and icon_down_pic
     * resumes at 2131231271.
     */
    public static final int icon_dialog_collected = 2131231261;
    public static final int icon_dialog_collection = 2131231262;
    public static final int icon_dialog_crime = 2131231263;
    public static final int icon_dialog_delete = 2131231264;
    public static final int icon_dialog_not_intrest = 2131231265;
    public static final int icon_dialog_remove = 2131231266;
    public static final int icon_dialog_retweet_feed = 2131231267;
    public static final int icon_dialog_setting = 2131231268;
    public static final int icon_down_pic = 2131231271;
    public static final int icon_edit = 2131231272;
    public static final int icon_engine_sound = 2131231274;
    public static final int icon_feed_location = 2131231278;
    public static final int icon_female = 2131231282;
    public static final int icon_gathering_event = 2131231294;
    public static final int icon_hook = 2131231298;
    public static final int icon_liked = 2131231303;
    public static final int icon_male = 2131231306;
    public static final int icon_medal_level_star = 2131231311;
    public static final int icon_navigation_gray = 2131231323;
    public static final int icon_new_tip = 2131231331;
    public static final int icon_other_event = 2131231335;
    public static final int icon_point_to = 2131231338;
    public static final int icon_profile_more = 2131231354;
    public static final int icon_role_brand = 2131231362;
    public static final int icon_role_photographer = 2131231363;
    public static final int icon_self_drive_event = 2131231368;
    public static final int icon_share_edit = 2131231370;
    /**
     * The icon_share_ fields are mostly consecutive, from 2131231370 to 2131231383, but
     * 2131231376, 2131231377 and 2131231381 are absent.
     */
    public static final int icon_share_link_gray = 2131231371;
    public static final int icon_share_moment_gray = 2131231372;
    public static final int icon_share_moment_shot_white = 2131231373;
    public static final int icon_share_qq_white = 2131231374;
    public static final int icon_share_view = 2131231375;
    public static final int icon_share_wechat_gray = 2131231378;
    public static final int icon_share_wechat_moment_white = 2131231379;
    public static final int icon_share_wechat_white = 2131231380;
    public static final int icon_share_weibo_gray = 2131231382;
    public static final int icon_share_weibo_white = 2131231383;
    public static final int icon_time = 2131231391;
    /**
     * Five icon_top_bar_ fields take 2131231393 to 2131231397 in a row.
     */
    public static final int icon_top_bar_back = 2131231393;
    public static final int icon_top_bar_close = 2131231394;
    public static final int icon_top_bar_more = 2131231395;
    public static final int icon_top_bar_refresh = 2131231396;
    public static final int icon_top_bar_share = 2131231397;
    public static final int icon_tribe_captain = 2131231401;
    public static final int icon_video_collected = 2131231407;
    public static final int icon_video_uncollect = 2131231408;
    public static final int icon_white_back = 2131231412;
    public static final int icon_white_share = 2131231413;
    public static final int item_background_holo_light = 2131231417;
    public static final int key_background_dark = 2131231421;
    public static final int key_background_light = 2131231422;
    public static final int level_star_achive_dark_mode_selector = 2131231424;
    public static final int level_star_achive_selector = 2131231425;
    public static final int list_focused_holo = 2131231427;
    public static final int list_longpressed_holo_light = 2131231428;
    public static final int list_pressed_holo_light = 2131231429;
    public static final int list_selector_background_transition_holo_light = 2131231430;
    public static final int list_selector_disabled_holo_light = 2131231431;
    public static final int loading = 2131231432;
    /**
     * The md_ and mdtp_ names, plus middle_view_bg, run without a gap from 2131231477 to
     * 2131231491. loading, just above at 2131231432, is 45 below this run.
     */
    public static final int md_btn_selected = 2131231477;
    public static final int md_btn_selected_dark = 2131231478;
    public static final int md_btn_selector = 2131231479;
    public static final int md_btn_selector_dark = 2131231480;
    public static final int md_btn_selector_ripple = 2131231481;
    public static final int md_btn_selector_ripple_dark = 2131231482;
    public static final int md_btn_shape = 2131231483;
    public static final int md_item_selected = 2131231484;
    public static final int md_item_selected_dark = 2131231485;
    public static final int md_nav_back = 2131231486;
    public static final int md_selector = 2131231487;
    public static final int md_selector_dark = 2131231488;
    public static final int md_transparent = 2131231489;
    public static final int mdtp_material_button_selected = 2131231490;
    public static final int middle_view_bg = 2131231491;
    public static final int mtrl_snackbar_background = 2131231496;
    public static final int mtrl_tabs_default_indicator = 2131231497;
    public static final int navigation_empty_icon = 2131231501;
    public static final int nosupport_card_bg = 2131231503;
    /**
     * The notification_ fields are consecutive from 2131231506 to 2131231513, then skip 2131231514
     * before notification_template_icon_bg at 2131231515.
     */
    public static final int notification_action_background = 2131231506;
    public static final int notification_bg = 2131231507;
    public static final int notification_bg_low = 2131231508;
    public static final int notification_bg_low_normal = 2131231509;
    public static final int notification_bg_low_pressed = 2131231510;
    public static final int notification_bg_normal = 2131231511;
    public static final int notification_bg_normal_pressed = 2131231512;
    public static final int notification_icon_background = 2131231513;
    public static final int notification_template_icon_bg = 2131231515;
    public static final int notification_template_icon_low_bg = 2131231516;
    public static final int notification_tile_bg = 2131231517;
    public static final int notify_panel_notification_icon_bg = 2131231518;
    public static final int pic_default_bg = 2131231531;
    public static final int pic_discover = 2131231532;
    public static final int pic_licence_take_photo_tips = 2131231538;
    public static final int pic_tag_line_drawable = 2131231546;
    public static final int pic_tag_point_drawable = 2131231547;
    public static final int pic_userhead = 2131231550;
    public static final int pic_userhead_60 = 2131231551;
    /**
     * Twenty-nine player_ fields are consecutive from 2131231561 to 2131231589. For example,
     * player_start is 2131231561 + 16 = 2131231577.
     */
    public static final int player_bg_controller_top = 2131231561;
    public static final int player_divider_line = 2131231562;
    public static final int player_new_loading = 2131231563;
    public static final int player_new_pause = 2131231564;
    public static final int player_new_pause_normal = 2131231565;
    public static final int player_new_pause_pressed = 2131231566;
    public static final int player_new_reload = 2131231567;
    public static final int player_new_reload_normal = 2131231568;
    public static final int player_new_reload_pressed = 2131231569;
    public static final int player_new_start = 2131231570;
    public static final int player_new_start_normal = 2131231571;
    public static final int player_new_start_pressed = 2131231572;
    public static final int player_pause = 2131231573;
    public static final int player_refresh = 2131231574;
    public static final int player_seekbar_bottom_style = 2131231575;
    public static final int player_seekbar_style = 2131231576;
    public static final int player_start = 2131231577;
    public static final int player_top_back = 2131231578;
    public static final int player_view_detail_bg_normal = 2131231579;
    public static final int player_view_detail_bg_selected = 2131231580;
    public static final int player_view_detail_bg_selector = 2131231581;
    public static final int player_volume = 2131231582;
    public static final int player_volume_hover = 2131231583;
    public static final int player_volume_off_hover = 2131231584;
    public static final int player_volume_off_normal = 2131231585;
    public static final int player_volume_off_selector = 2131231586;
    public static final int player_volume_selector = 2131231587;
    public static final int player_zoom_in = 2131231588;
    public static final int player_zoom_out = 2131231589;
    /**
     * push_pure_close, at 2131231607, is the last value below the widest gap in the file. The next
     * field is 2131232044, 437 higher.
     */
    public static final int push_pure_close = 2131231607;
    /**
     * The run resumes at 2131232044. rec_tag_item_cover and rec_tag_item_rectangle_cover are
     * adjacent, and recurrence_bubble_fill follows three later at 2131232048.
     */
    public static final int rec_tag_item_cover = 2131232044;
    public static final int rec_tag_item_rectangle_cover = 2131232045;
    public static final int recurrence_bubble_fill = 2131232048;
    /**
     * Eight fields from retry_btn_default to search_tag_bg run from 2131232053 up to 2131232059,
     * then jump to 2131232062 for search_tag_bg.
     */
    public static final int retry_btn_default = 2131232053;
    public static final int retry_btn_press = 2131232054;
    public static final int retry_btn_selector = 2131232055;
    public static final int ripple_creator_selector = 2131232056;
    public static final int sample_footer_error = 2131232057;
    public static final int sample_footer_loading = 2131232058;
    public static final int sample_footer_loading_progress = 2131232059;
    public static final int search_tag_bg = 2131232062;
    public static final int share_dialog_delete_white = 2131232069;
    public static final int share_item_bg = 2131232070;
    /**
     * Forty-one smssdk_ fields are consecutive from 2131232075 to 2131232115. For example,
     * smssdk_phone is 2131232075 + 37 = 2131232112.
     */
    public static final int smssdk_arrow_right = 2131232075;
    public static final int smssdk_authorize_bottom_left_round_btn = 2131232076;
    public static final int smssdk_authorize_bottom_right_round_btn = 2131232077;
    public static final int smssdk_authorize_dialog_bg = 2131232078;
    public static final int smssdk_authorize_dialog_checkbox_bg_selector = 2131232079;
    public static final int smssdk_authorize_dot = 2131232080;
    public static final int smssdk_back_arrow = 2131232081;
    public static final int smssdk_back_arrow2 = 2131232082;
    public static final int smssdk_back_arrow_bitmap = 2131232083;
    public static final int smssdk_btn_disenable = 2131232084;
    public static final int smssdk_btn_enable = 2131232085;
    public static final int smssdk_btn_line_bg = 2131232086;
    public static final int smssdk_checkbox_bg_checked = 2131232087;
    public static final int smssdk_checkbox_bg_uncheck = 2131232088;
    public static final int smssdk_cl_divider = 2131232089;
    public static final int smssdk_clear_search = 2131232090;
    public static final int smssdk_conners_edittext_bg = 2131232091;
    public static final int smssdk_corners_bg = 2131232092;
    public static final int smssdk_corners_bg_nor = 2131232093;
    public static final int smssdk_corners_bg_pre = 2131232094;
    public static final int smssdk_country_bg_selector = 2131232095;
    public static final int smssdk_country_group_scroll_down = 2131232096;
    public static final int smssdk_country_group_scroll_up = 2131232097;
    public static final int smssdk_cp_default_avatar = 2131232098;
    public static final int smssdk_default_avatar = 2131232099;
    public static final int smssdk_dialog_back = 2131232100;
    public static final int smssdk_dialog_bg = 2131232101;
    public static final int smssdk_dialog_btn_back = 2131232102;
    public static final int smssdk_dialog_btn_nor = 2131232103;
    public static final int smssdk_dialog_btn_pre = 2131232104;
    public static final int smssdk_edittext_bg_selector = 2131232105;
    public static final int smssdk_ic_popup_dialog_close = 2131232106;
    public static final int smssdk_input_bg_focus = 2131232107;
    public static final int smssdk_input_bg_normal = 2131232108;
    public static final int smssdk_input_bg_special_focus = 2131232109;
    public static final int smssdk_input_bg_special_normal = 2131232110;
    public static final int smssdk_nav_back = 2131232111;
    public static final int smssdk_phone = 2131232112;
    public static final int smssdk_popup_dialog_bg = 2131232113;
    public static final int smssdk_search = 2131232114;
    public static final int smssdk_search_icon = 2131232115;
    /**
     * The spinner_ and splash_ fields take 2131232120 to 2131232126 without a break.
     */
    public static final int spinner_background_holo_light = 2131232120;
    public static final int spinner_default_holo_light = 2131232121;
    public static final int spinner_disabled_holo_light = 2131232122;
    public static final int spinner_focused_holo_light = 2131232123;
    public static final int spinner_pressed_holo_light = 2131232124;
    public static final int splash_layer_list = 2131232125;
    public static final int splash_logo_vector = 2131232126;
    /**
     * Sixty-seven ssdk_oks_ fields, ending with ssdk_oks_ptr_ptr, are consecutive from 2131232144
     * to 2131232210. This is the longest unbroken run in the file.
     */
    public static final int ssdk_oks_classic_accountkit = 2131232144;
    public static final int ssdk_oks_classic_alipay = 2131232145;
    public static final int ssdk_oks_classic_alipaymoments = 2131232146;
    public static final int ssdk_oks_classic_bluetooth = 2131232147;
    public static final int ssdk_oks_classic_check_checked = 2131232148;
    public static final int ssdk_oks_classic_check_default = 2131232149;
    public static final int ssdk_oks_classic_cmcc = 2131232150;
    public static final int ssdk_oks_classic_dingding = 2131232151;
    public static final int ssdk_oks_classic_douban = 2131232152;
    public static final int ssdk_oks_classic_douyin = 2131232153;
    public static final int ssdk_oks_classic_dropbox = 2131232154;
    public static final int ssdk_oks_classic_email = 2131232155;
    public static final int ssdk_oks_classic_evernote = 2131232156;
    public static final int ssdk_oks_classic_facebook = 2131232157;
    public static final int ssdk_oks_classic_facebookmessenger = 2131232158;
    public static final int ssdk_oks_classic_flickr = 2131232159;
    public static final int ssdk_oks_classic_foursquare = 2131232160;
    public static final int ssdk_oks_classic_googleplus = 2131232161;
    public static final int ssdk_oks_classic_hwaccount = 2131232162;
    public static final int ssdk_oks_classic_instagram = 2131232163;
    public static final int ssdk_oks_classic_instapaper = 2131232164;
    public static final int ssdk_oks_classic_kaixin = 2131232165;
    public static final int ssdk_oks_classic_kakaostory = 2131232166;
    public static final int ssdk_oks_classic_kakaotalk = 2131232167;
    public static final int ssdk_oks_classic_kuaishou = 2131232168;
    public static final int ssdk_oks_classic_laiwang = 2131232169;
    public static final int ssdk_oks_classic_laiwangmoments = 2131232170;
    public static final int ssdk_oks_classic_line = 2131232171;
    public static final int ssdk_oks_classic_linkedin = 2131232172;
    public static final int ssdk_oks_classic_littleredbook = 2131232173;
    public static final int ssdk_oks_classic_meipai = 2131232174;
    public static final int ssdk_oks_classic_mingdao = 2131232175;
    public static final int ssdk_oks_classic_oasis = 2131232176;
    public static final int ssdk_oks_classic_pinterest = 2131232177;
    public static final int ssdk_oks_classic_platform_cell_back = 2131232178;
    /**
     * Field names must be matched exactly as written, since each is a separate constant.
     * platform_cell_back at 2131232178 and the two platfrom_cell_back fields at 2131232179 and
     * 2131232180 are three distinct names with distinct values.
     */
    public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2131232179;
    public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2131232180;
    public static final int ssdk_oks_classic_pocket = 2131232181;
    public static final int ssdk_oks_classic_progressbar = 2131232182;
    public static final int ssdk_oks_classic_qq = 2131232183;
    public static final int ssdk_oks_classic_qzone = 2131232184;
    public static final int ssdk_oks_classic_reddit = 2131232185;
    public static final int ssdk_oks_classic_renren = 2131232186;
    public static final int ssdk_oks_classic_shortmessage = 2131232187;
    public static final int ssdk_oks_classic_sinaweibo = 2131232188;
    public static final int ssdk_oks_classic_snapchat = 2131232189;
    public static final int ssdk_oks_classic_taptap = 2131232190;
    public static final int ssdk_oks_classic_telecom = 2131232191;
    public static final int ssdk_oks_classic_telegram = 2131232192;
    public static final int ssdk_oks_classic_tencentweibo = 2131232193;
    public static final int ssdk_oks_classic_tiktok = 2131232194;
    public static final int ssdk_oks_classic_tumblr = 2131232195;
    public static final int ssdk_oks_classic_twitter = 2131232196;
    public static final int ssdk_oks_classic_vkontakte = 2131232197;
    public static final int ssdk_oks_classic_watermelonvideo = 2131232198;
    public static final int ssdk_oks_classic_wechat = 2131232199;
    public static final int ssdk_oks_classic_wechatfavorite = 2131232200;
    public static final int ssdk_oks_classic_wechatmoments = 2131232201;
    public static final int ssdk_oks_classic_wework = 2131232202;
    public static final int ssdk_oks_classic_whatsapp = 2131232203;
    public static final int ssdk_oks_classic_xmaccount = 2131232204;
    public static final int ssdk_oks_classic_yinxiang = 2131232205;
    public static final int ssdk_oks_classic_yixin = 2131232206;
    public static final int ssdk_oks_classic_yixinmoments = 2131232207;
    public static final int ssdk_oks_classic_youdao = 2131232208;
    public static final int ssdk_oks_classic_youtube = 2131232209;
    public static final int ssdk_oks_ptr_ptr = 2131232210;
    /**
     * stat_sys_third_app_notify is 2131232214, four above the end of the ssdk_oks_ run. The
     * comment fields follow at 2131232215 and 2131232216.
     */
    public static final int stat_sys_third_app_notify = 2131232214;
    public static final int sub_comment_bg = 2131232215;
    public static final int sub_comment_bg_blackstyle = 2131232216;
    public static final int tablayout_tab_bg_selector = 2131232223;
    public static final int tablayout_tab_select_bg = 2131232224;
    public static final int tablayout_tab_unselect_bg = 2131232225;
    /**
     * Nine fields from textfield_activated_holo_light to tooltip_frame_light are consecutive,
     * running from 2131232232 to 2131232240.
     */
    public static final int textfield_activated_holo_light = 2131232232;
    public static final int textfield_default_holo_light = 2131232233;
    public static final int textfield_disabled_focused_holo_light = 2131232234;
    public static final int textfield_disabled_holo_light = 2131232235;
    public static final int textfield_focused_holo_light = 2131232236;
    public static final int title_drawable_down = 2131232237;
    public static final int title_drawable_up = 2131232238;
    public static final int tooltip_frame_dark = 2131232239;
    public static final int tooltip_frame_light = 2131232240;
    public static final int trans_bg = 2131232242;
    public static final int tribe_member_search_decor = 2131232247;
    /**
     * The umcsdk_ group jumps from tribe_member_search_decor (2131232247) to 2131232395, a gap of
     * 148. Its fourteen fields then run consecutively to 2131232408.
     */
    public static final int umcsdk_check_image = 2131232395;
    public static final int umcsdk_exception_bg = 2131232396;
    public static final int umcsdk_exception_icon = 2131232397;
    public static final int umcsdk_load_complete_w = 2131232398;
    public static final int umcsdk_load_dot_white = 2131232399;
    public static final int umcsdk_login_btn_bg = 2131232400;
    public static final int umcsdk_login_btn_normal = 2131232401;
    public static final int umcsdk_login_btn_press = 2131232402;
    public static final int umcsdk_login_btn_unable = 2131232403;
    public static final int umcsdk_mobile_logo = 2131232404;
    public static final int umcsdk_return_bg = 2131232405;
    public static final int umcsdk_shape_input = 2131232406;
    public static final int umcsdk_toast_bg = 2131232407;
    public static final int umcsdk_uncheck_image = 2131232408;
    /**
     * Between the last umcsdk_ field and the end of the file the values spread out again:
     * 2131232412, 2131232424, then 2131232449.
     */
    public static final int upload_progressbar = 2131232412;
    public static final int utils_toast_bg = 2131232424;
    public static final int weibosdk_common_shadow_top = 2131232449;
    public static final int weibosdk_empty_failed = 2131232450;
    /**
     * This is the highest value, 2131232452, which is 1720 above the lowest, 2131230732. Every
     * value is positive and below Integer.MAX_VALUE (2147483647), so all fit in an int without
     * wrapping.
     */
    public static final int white_gradient_item_cover = 2131232452;

    /**
     * An empty private constructor means `new R$drawable()` cannot compile outside this class.
     * Together with final, this keeps the class a holder of constants only.
     */
    private R$drawable() {
    }
}
