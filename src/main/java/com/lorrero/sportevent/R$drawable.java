/*
 * Maps 907 drawable names to fixed positive int values, so that code can pass a name wherever an
 * int identifier for a drawable is expected. The type holds no mutable state and has no methods.
 * Callers read the fields statically and never construct it. Every field is a compile-time
 * constant, so javac copies its literal into each class that reads it instead of loading it from
 * here at run time. Values rise strictly in declaration order, from 2131230732 to 2131232452, so
 * no two fields share a value. Long runs of consecutive values alternate with jumps.
 */
package com.lorrero.sportevent;

/**
 * Final with a private constructor, so the type can be neither subclassed nor instantiated and
 * acts only as a namespace. Each field is a constant variable, so it can serve as a case label in
 * a Java switch, and two fields compare by value with ==. Both hold because all values are
 * distinct.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the class. It and the 79 fields after it form one unbroken run
   * ending at 2131230811 on abc_vector_test, so inside that run the k-th field, counting from
   * zero, equals 2131230732 plus k. Outside the run that arithmetic gives wrong fields.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230732;
  
  /**
   * Because the compiler inlines these literals, editing any value here leaves the old number in
   * every already compiled caller until that caller is recompiled too. A partial rebuild can
   * therefore mix old and new values.
   */
  public static final int abc_action_bar_item_background_material = 2131230733;
  
  public static final int abc_btn_borderless_material = 2131230734;
  
  public static final int abc_btn_check_material = 2131230735;
  
  /**
   * The plain name and its _anim variant sit on adjacent values, 2131230735 and 2131230736.
   * Nothing in the class links them, so code that chooses between them must name each field rather
   * than add one to the other.
   */
  public static final int abc_btn_check_material_anim = 2131230736;
  
  /**
   * The _000 and _015 suffixes are only identifier text. The two values, 2131230737 and
   * 2131230738, differ by one, not by fifteen, so digits in a name never give an offset.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230737;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230738;
  
  public static final int abc_btn_colored_material = 2131230739;
  
  public static final int abc_btn_default_mtrl_shape = 2131230740;
  
  public static final int abc_btn_radio_material = 2131230741;
  
  public static final int abc_btn_radio_material_anim = 2131230742;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230743;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230744;
  
  /**
   * The same holds here: the suffixes 00001 and 00012 sit on 2131230745 and 2131230746, exactly
   * one apart.
   */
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
  
  public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2131230760;
  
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
  
  /**
   * This field closes the first run at 2131230811. The next field continues the numbering without
   * a break at 2131230812.
   */
  public static final int abc_vector_test = 2131230811;
  
  /**
   * This field starts twelve consecutive values, 2131230812 through 2131230823. They are laid out
   * as normal, pressed and selector triples for bottom, middle, single and top, in that order.
   * Each triple is therefore three apart from the next, for example 2131230812 and 2131230815.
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
   * This is the first break in numbering. The previous field holds 2131230823 and this one
   * 2131230825, so no field in this class holds 2131230824.
   */
  public static final int add_like_gray_soild_tint_selector = 2131230825;
  
  public static final int add_like_selector = 2131230826;
  
  public static final int add_like_white_empty_tint_selector = 2131230827;
  
  public static final int add_like_white_soild_tint_selector = 2131230828;
  
  public static final int add_media_placeholder = 2131230829;
  
  public static final int add_tuning_btn_bg = 2131230830;
  
  /**
   * Seven consecutive values, 2131230831 through 2131230837, cover the plain background, three
   * pressed states and three selectors. The selectors follow the pressed fields in the same left,
   * right, single order.
   */
  public static final int alert_bg = 2131230831;
  
  public static final int alert_btn_left_pressed = 2131230832;
  
  public static final int alert_btn_right_pressed = 2131230833;
  
  public static final int alert_btn_single_pressed = 2131230834;
  
  public static final int alertdialog_left_selector = 2131230835;
  
  public static final int alertdialog_right_selector = 2131230836;
  
  public static final int alertdialog_single_selector = 2131230837;
  
  /**
   * The values jump by four, from 2131230837 to 2131230841. From here through the placeholder
   * field four lines down, they run consecutively to 2131230845.
   */
  public static final int app_video_center_bg = 2131230841;
  
  public static final int arrow_down = 2131230842;
  
  public static final int arrow_right = 2131230843;
  
  public static final int arrow_up = 2131230844;
  
  public static final int audio_placeholder = 2131230845;
  
  /**
   * The values jump by five, from 2131230845 to 2131230850, and the next field jumps by ten to
   * 2131230860. These are the widest two steps in this part of the class.
   */
  public static final int author_msg_point = 2131230850;
  
  public static final int avd_hide_password = 2131230860;
  
  /**
   * The hide and show pair occupy 2131230860 and 2131230861. Callers switching between the two
   * states swap fields, since the pair is linked only by adjacency.
   */
  public static final int avd_show_password = 2131230861;
  
  /**
   * This field begins a run of 25 consecutive values, 2131230862 through 2131230886, covering
   * every field with the bc_ prefix, down to the corner shape field.
   */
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
  
  /**
   * Each of the two volume states comes as a plain name, a normal name and a pressed name on three
   * consecutive values. The states span 2131230877 to 2131230879 and 2131230880 to 2131230882.
   */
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
   * From here the values step irregularly: 2131230886 to 2131230889, then 2131230891, 2131230892,
   * 2131230895 and 2131230898. Neighbours in this stretch are therefore not one apart.
   */
  public static final int bg_operate_window = 2131230889;
  
  public static final int bg_video_progress = 2131230891;
  
  public static final int bind_phone_bg = 2131230892;
  
  public static final int bottom_add_comment_bg = 2131230895;
  
  public static final int bp_material_button_background = 2131230898;
  
  public static final int bp_material_button_selected = 2131230899;
  
  public static final int bp_material_key_background = 2131230900;
  
  /**
   * A step of two, from 2131230900 to 2131230902, starts the checkbox fields. The four checkbox
   * fields run 2131230902 to 2131230905, and the four radio fields further down run 2131230910 to
   * 2131230913. Each group is consecutive on its own.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230902;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230903;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131230904;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230905;
  
  /**
   * The tail of this name, like similar tails on later fields, is plain identifier text and has no
   * bearing on the value 2131230906.
   */
  public static final int btn_follow_gray_f3f3f3 = 2131230906;
  
  /**
   * The left group at 2131230907 to 2131230909 and the right group at 2131230914 to 2131230916
   * both follow a selector, false, true ordering. The four radio fields lie between them only
   * because the fields are placed in value order.
   */
  public static final int btn_left_bottom_selector = 2131230907;
  
  public static final int btn_left_false = 2131230908;
  
  public static final int btn_left_true = 2131230909;
  
  public static final int btn_radio_off_mtrl = 2131230910;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230911;
  
  public static final int btn_radio_on_mtrl = 2131230912;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230913;
  
  public static final int btn_right_bottom_selector = 2131230914;
  
  public static final int btn_right_false = 2131230915;
  
  public static final int btn_right_true = 2131230916;
  
  public static final int btn_selector_4a9e02_26ffffff = 2131230917;
  
  public static final int btn_selector_transparent_gray = 2131230918;
  
  public static final int button_background_dark = 2131230919;
  
  public static final int button_background_light = 2131230920;
  
  /**
   * This field holds 2131230921. The next field follows at 2131230922, and then the numbering
   * jumps by seven to 2131230929.
   */
  public static final int buybuybuy = 2131230921;
  
  public static final int camera_btn_selector = 2131230922;
  
  public static final int checkbox_num_selector = 2131230929;
  
  public static final int choiceness_bg = 2131230930;
  
  public static final int choiceness_head_bg = 2131230931;
  
  public static final int chose_quality_item_bg = 2131230932;
  
  public static final int chose_quality_item_selector = 2131230933;
  
  public static final int comment_select_pic_bg = 2131230934;
  
  /**
   * The values step from 2131230934 to 2131230937, then to 2131230941 and 2131230943 on the two
   * short-named fields that follow.
   */
  public static final int create_magzine_btn_selector = 2131230937;
  
  /**
   * The fields def and def_qq, and later sel and sel_qq, are used here by name only. Their values,
   * 2131230941, 2131230943, 2131232064 and 2131232065, are all this class states about them.
   */
  public static final int def = 2131230941;
  
  public static final int def_qq = 2131230943;
  
  public static final int delet_zhaopian_1x = 2131230944;
  
  /**
   * This field opens a run of 37 consecutive values, 2131230945 through 2131230981, which lasts
   * down to the last field prefixed feed_. It is the second longest unbroken run near the top of
   * the class.
   */
  public static final int design_bottom_navigation_item_background = 2131230945;
  
  public static final int design_fab_background = 2131230946;
  
  public static final int design_ic_visibility = 2131230947;
  
  public static final int design_ic_visibility_off = 2131230948;
  
  public static final int design_password_eye = 2131230949;
  
  public static final int design_snackbar_background = 2131230950;
  
  /**
   * The five nav and top-back fields at 2131230951 to 2131230955 are followed directly by the 404
   * field at 2131230956. They share adjacent numbers but no code.
   */
  public static final int detail_icon_nav_close = 2131230951;
  
  public static final int detail_icon_nav_next = 2131230952;
  
  public static final int detail_icon_nav_pre = 2131230953;
  
  public static final int detail_icon_nav_share = 2131230954;
  
  public static final int detail_icon_top_back = 2131230955;
  
  public static final int detail_web_404 = 2131230956;
  
  public static final int dialog_custom_bg = 2131230957;
  
  public static final int dialog_full_holo_dark = 2131230958;
  
  public static final int dialog_full_holo_light = 2131230959;
  
  public static final int dialog_shadow = 2131230960;
  
  public static final int done_background_color = 2131230961;
  
  public static final int done_background_color_dark = 2131230962;
  
  public static final int edit_text_holo_light = 2131230963;
  
  public static final int edt_focus_bg = 2131230964;
  
  public static final int et_underline_selector = 2131230965;
  
  public static final int et_underline_unselected = 2131230966;
  
  /**
   * Fifteen fields prefixed feed_ occupy 2131230967 to 2131230981 without a break. Their name
   * order and value order agree.
   */
  public static final int feed_article_card_bg = 2131230967;
  
  public static final int feed_article_detail_user_bg = 2131230968;
  
  public static final int feed_article_tag_bg = 2131230969;
  
  public static final int feed_card_bg = 2131230970;
  
  public static final int feed_collection_selector = 2131230971;
  
  public static final int feed_detail_vote_btn_item_bg = 2131230972;
  
  public static final int feed_detail_vote_item_bg = 2131230973;
  
  public static final int feed_detail_vote_item_progress_bg = 2131230974;
  
  public static final int feed_discuss_card_bg = 2131230975;
  
  public static final int feed_grid_item_tribe_tag_bg = 2131230976;
  
  public static final int feed_list_hot_lastest_selector = 2131230977;
  
  public static final int feed_rec_user_bg = 2131230978;
  
  public static final int feed_suipai_pic_pagernum_bg = 2131230979;
  
  public static final int feed_top_search_bg = 2131230980;
  
  public static final int feed_vote_bg = 2131230981;
  
  /**
   * The values step by two, from 2131230981 to 2131230983. The two fill fields and the thirteen
   * filter fields then run unbroken from 2131230983 to 2131230997.
   */
  public static final int fill_tuning_content_bg = 2131230983;
  
  public static final int fill_tuning_dialog_bg = 2131230984;
  
  /**
   * The plain filter name and the twelve variants after it take 2131230985 through 2131230997.
   * Code that picks a filter by position, for example 2131230985 plus 4 giving the contrast field
   * at 2131230989, relies on these exact literals staying in step.
   */
  public static final int filter = 2131230985;
  
  public static final int filter_barrelblur = 2131230986;
  
  public static final int filter_blackandwhite = 2131230987;
  
  public static final int filter_cgacolorspace = 2131230988;
  
  public static final int filter_contrast = 2131230989;
  
  public static final int filter_crossprocess = 2131230990;
  
  public static final int filter_gamma = 2131230991;
  
  public static final int filter_grayscale = 2131230992;
  
  public static final int filter_hue = 2131230993;
  
  public static final int filter_invert = 2131230994;
  
  public static final int filter_overlay = 2131230995;
  
  public static final int filter_sepia = 2131230996;
  
  public static final int filter_temperature = 2131230997;
  
  /**
   * The values skip one, from 2131230997 to 2131230999. The off and on pair then sit at 2131230999
   * and 2131231000.
   */
  public static final int flash_off = 2131230999;
  
  public static final int flash_on = 2131231000;
  
  public static final int fliter_original_pic = 2131231001;
  
  /**
   * Values 2131231002 to 2131231006 cover five follow variants. Then 2131231007 is skipped before
   * the followed group at 2131231008 to 2131231010, and 2131231011 is skipped before the selector
   * group at 2131231012 to 2131231016.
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
  
  /**
   * The values jump by three, from 2131231016 to 2131231019. The eight garage_ fields after it
   * then run 2131231020 to 2131231027 without a break.
   */
  public static final int full_screen = 2131231019;
  
  public static final int garage_authon_tag_bg = 2131231020;
  
  public static final int garage_author_btn_bg = 2131231021;
  
  public static final int garage_detail_setting_bg = 2131231022;
  
  public static final int garage_gradient_mask = 2131231023;
  
  public static final int garage_rec_tag_bg = 2131231024;
  
  public static final int garage_rec_tag_select_bg = 2131231025;
  
  public static final int garage_selled_text_bg = 2131231026;
  
  public static final int garage_tuning_head_item_bg = 2131231027;
  
  /**
   * The values step from 2131231027 to 2131231029, then rise by one on each of the next three
   * fields to 2131231032.
   */
  public static final int gif_tag = 2131231029;
  
  public static final int gray_circle = 2131231030;
  
  public static final int horizon_dashed_line = 2131231031;
  
  public static final int ic_arrow_back_white_24dp = 2131231032;
  
  /**
   * The ic_ fields begin to skip here, at 2131231034 and then 2131231036. The six backspace fields
   * after them are consecutive, from 2131231037 to 2131231042.
   */
  public static final int ic_arrow_left = 2131231034;
  
  public static final int ic_avatar_default = 2131231036;
  
  public static final int ic_backspace_dark = 2131231037;
  
  public static final int ic_backspace_disabled_dark = 2131231038;
  
  public static final int ic_backspace_disabled_light = 2131231039;
  
  public static final int ic_backspace_light = 2131231040;
  
  public static final int ic_backspace_normal_dark = 2131231041;
  
  public static final int ic_backspace_normal_light = 2131231042;
  
  public static final int ic_bg_no_found = 2131231043;
  
  public static final int ic_brightness_6_white_36dp = 2131231046;
  
  public static final int ic_camera = 2131231047;
  
  /**
   * This field sits between ic_camera and ic_check although its name does not sort there. Its
   * value, 2131231049, lies between theirs, 2131231047 and 2131231050. This shows the fields are
   * ordered by value, not by name, so a search by name order can miss it.
   */
  public static final int ic_lorrero_notification_fcm = 2131231049;
  
  /**
   * Seven check variants at 2131231050 to 2131231056 and the checked field at 2131231057 form one
   * consecutive block. Theme and disabled state are encoded only in the names.
   */
  public static final int ic_check = 2131231050;
  
  public static final int ic_check_dark = 2131231051;
  
  public static final int ic_check_dark_disabled = 2131231052;
  
  public static final int ic_check_light = 2131231053;
  
  public static final int ic_check_light_disabled = 2131231054;
  
  public static final int ic_check_normal_dark = 2131231055;
  
  public static final int ic_check_normal_light = 2131231056;
  
  public static final int ic_checked = 2131231057;
  
  public static final int ic_chevron_left_white_36dp = 2131231058;
  
  public static final int ic_clear_search_holo_light = 2131231059;
  
  public static final int ic_delete_photo = 2131231062;
  
  /**
   * The four expand fields pair a 12dp and a 16dp size for each direction, on 2131231065 to
   * 2131231068. The size lives in the name only, so selecting a size means naming a field.
   */
  public static final int ic_expand_less_black_12dp = 2131231065;
  
  public static final int ic_expand_less_black_16dp = 2131231066;
  
  public static final int ic_expand_more_black_12dp = 2131231067;
  
  public static final int ic_expand_more_black_16dp = 2131231068;
  
  public static final int ic_feed_pic_filter = 2131231069;
  
  public static final int ic_feed_pic_sticker = 2131231070;
  
  public static final int ic_feed_pic_tag = 2131231071;
  
  /**
   * Three separate sets of flash-named fields exist: the off and on pair at 2131230999 and
   * 2131231000, these three at 2131231072 to 2131231074, and the lightning trio at 2131231140 to
   * 2131231142. Each is a distinct value, so choosing one set does not select the others.
   */
  public static final int ic_flash_auto = 2131231072;
  
  public static final int ic_flash_off = 2131231073;
  
  public static final int ic_flash_on = 2131231074;
  
  public static final int ic_fullscreen_exit_white_24dp = 2131231075;
  
  public static final int ic_fullscreen_exit_white_36dp = 2131231076;
  
  public static final int ic_fullscreen_white_24dp = 2131231077;
  
  public static final int ic_garage_sort = 2131231078;
  
  /**
   * The seven ic_icon_ fields span 2131231080 to 2131231087. There is one hole, since no field
   * here holds 2131231083, so their positions and values differ by one after the third field.
   */
  public static final int ic_icon_discuss_mark = 2131231080;
  
  public static final int ic_icon_feed_small_comment = 2131231081;
  
  public static final int ic_icon_grid_product_right_arrow = 2131231082;
  
  public static final int ic_icon_hot_comment_mark = 2131231084;
  
  public static final int ic_icon_new_feed_product_svg = 2131231085;
  
  public static final int ic_icon_new_feed_vote_svg = 2131231086;
  
  public static final int ic_icon_vote_blue = 2131231087;
  
  /**
   * The values jump by seven, from 2131231087 to 2131231094, and then by two to the three chip
   * fields at 2131231096 to 2131231098.
   */
  public static final int ic_member_search_edit_clear = 2131231094;
  
  public static final int ic_mtrl_chip_checked_black = 2131231096;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231097;
  
  public static final int ic_mtrl_chip_close_circle = 2131231098;
  
  public static final int ic_placeholder = 2131231101;
  
  public static final int ic_play_arrow_white_24dp = 2131231102;
  
  public static final int ic_play_circle_outline_white_36dp = 2131231103;
  
  public static final int ic_player_pause = 2131231105;
  
  public static final int ic_player_play = 2131231106;
  
  public static final int ic_product_code = 2131231107;
  
  /**
   * Four bubble fields occupy 2131231109 to 2131231112. A similar fill name without the ic_ prefix
   * is far away at 2131232048, so the two fill fields are different values.
   */
  public static final int ic_recurrence_bubble_disabled = 2131231109;
  
  public static final int ic_recurrence_bubble_fill = 2131231110;
  
  public static final int ic_recurrence_bubble_outline = 2131231111;
  
  public static final int ic_recurrence_bubble_outline_disabled = 2131231112;
  
  public static final int ic_search_holo_light = 2131231114;
  
  /**
   * Share images appear in disjoint sets. These five run 2131231115 to 2131231119, and the
   * fourteen icon_share_ fields further down run 2131231370 to 2131231383. A field from one set
   * never equals one from the other.
   */
  public static final int ic_share_chat = 2131231115;
  
  public static final int ic_share_link = 2131231116;
  
  public static final int ic_share_moment = 2131231117;
  
  public static final int ic_share_wechat = 2131231118;
  
  public static final int ic_share_weibo = 2131231119;
  
  public static final int ic_stop_white_24dp = 2131231121;
  
  public static final int ic_store_transparent = 2131231122;
  
  /**
   * The values step by five from 2131231122 to this field at 2131231127, and by five again to the
   * triangle field at 2131231132.
   */
  public static final int ic_take_photo = 2131231127;
  
  public static final int ic_triangle_right = 2131231132;
  
  public static final int ic_video_play = 2131231133;
  
  public static final int ic_volume_off_white_36dp = 2131231134;
  
  public static final int ic_volume_up_white_36dp = 2131231135;
  
  /**
   * The ico_ fields start here at 2131231137 and end at 2131231226. Within that span they skip
   * often, so their count is well below the 90 values it covers.
   */
  public static final int ico_add_annotation = 2131231137;
  
  public static final int ico_calendar = 2131231139;
  
  public static final int ico_camera_lightning_auto = 2131231140;
  
  public static final int ico_camera_lightning_off = 2131231141;
  
  public static final int ico_camera_lightning_on = 2131231142;
  
  public static final int ico_catalog = 2131231144;
  
  public static final int ico_channel_module_series_logo = 2131231147;
  
  public static final int ico_collect = 2131231148;
  
  public static final int ico_collected = 2131231149;
  
  public static final int ico_comment_add_image = 2131231150;
  
  public static final int ico_delete_annotation = 2131231152;
  
  public static final int ico_dialog_blacklist = 2131231153;
  
  /**
   * Sixteen consecutive values, 2131231156 through 2131231171, run from this field to the cancel
   * field. The sticky, chosen and search names all fall inside the run.
   */
  public static final int ico_feed_bottom_tool_bar_product = 2131231156;
  
  public static final int ico_feed_choose = 2131231157;
  
  public static final int ico_feed_chose_gloden = 2131231158;
  
  public static final int ico_feed_chose_logo = 2131231159;
  
  public static final int ico_feed_chose_white = 2131231160;
  
  public static final int ico_feed_item_more = 2131231161;
  
  /**
   * Sticky, unsticky and chosen states each have their own value, for example 2131231163 for
   * sticky and 2131231168 for unsticky. Toggling a state means swapping fields, not adjusting a
   * number.
   */
  public static final int ico_feed_share = 2131231162;
  
  public static final int ico_feed_sticky = 2131231163;
  
  public static final int ico_feed_sticky_red = 2131231164;
  
  public static final int ico_feed_sticky_white = 2131231165;
  
  public static final int ico_feed_type_selected = 2131231166;
  
  public static final int ico_feed_unchoose = 2131231167;
  
  public static final int ico_feed_unsticky = 2131231168;
  
  public static final int ico_feed_user_verified = 2131231169;
  
  public static final int ico_feedtab_search = 2131231170;
  
  public static final int ico_fill_tuning_cancel = 2131231171;
  
  public static final int ico_garage_rank = 2131231173;
  
  public static final int ico_grid_vote = 2131231177;
  
  public static final int ico_more_data = 2131231179;
  
  public static final int ico_mute = 2131231180;
  
  public static final int ico_mute_fullscreen = 2131231181;
  
  public static final int ico_next_video = 2131231182;
  
  /**
   * Five post fields run 2131231184 to 2131231188. The video field after them jumps to 2131231190,
   * so position plus one does not reach it.
   */
  public static final int ico_post_article = 2131231184;
  
  public static final int ico_post_camera = 2131231185;
  
  public static final int ico_post_case = 2131231186;
  
  public static final int ico_post_dis = 2131231187;
  
  public static final int ico_post_event = 2131231188;
  
  public static final int ico_post_video = 2131231190;
  
  public static final int ico_product_guide = 2131231194;
  
  public static final int ico_question = 2131231196;
  
  public static final int ico_question_black = 2131231197;
  
  public static final int ico_replay_video = 2131231201;
  
  public static final int ico_reply_to_feed_check = 2131231202;
  
  public static final int ico_retweet_line = 2131231203;
  
  public static final int ico_select_feed = 2131231205;
  
  public static final int ico_tag_blue = 2131231212;
  
  public static final int ico_tag_gray = 2131231213;
  
  public static final int ico_tuning_dict = 2131231216;
  
  public static final int ico_tuning_list = 2131231217;
  
  public static final int ico_tuning_total = 2131231218;
  
  public static final int ico_un_check = 2131231219;
  
  public static final int ico_uncheck_logo = 2131231220;
  
  public static final int ico_volume = 2131231221;
  
  public static final int ico_volume_fullscreen = 2131231222;
  
  public static final int ico_vote_precent_bg = 2131231223;
  
  public static final int ico_white_search = 2131231225;
  
  public static final int ico_white_search_location = 2131231226;
  
  /**
   * The icon_ fields start here at 2131231228. The first fifteen, down to the car field at
   * 2131231242, are consecutive.
   */
  public static final int icon_add_btn = 2131231228;
  
  public static final int icon_add_comment = 2131231229;
  
  public static final int icon_add_garage = 2131231230;
  
  public static final int icon_add_garage_get_coupon = 2131231231;
  
  public static final int icon_add_garage_get_logo = 2131231232;
  
  public static final int icon_add_garage_get_score = 2131231233;
  
  public static final int icon_add_iamge_content = 2131231234;
  
  public static final int icon_add_like = 2131231235;
  
  public static final int icon_add_text_content = 2131231236;
  
  public static final int icon_ask_quest_title_logo = 2131231237;
  
  public static final int icon_audio = 2131231238;
  
  public static final int icon_blue_bg = 2131231239;
  
  public static final int icon_camera_btn_normal = 2131231240;
  
  public static final int icon_camera_btn_press = 2131231241;
  
  public static final int icon_car_authenticated = 2131231242;
  
  /**
   * Like the earlier field placed out of name order, this one lies between 2131231242 and
   * 2131231246 by value. The fields on either side of it therefore do not sort alphabetically
   * around it.
   */
  public static final int icon_lorrero_watermask = 2131231245;
  
  public static final int icon_caution = 2131231246;
  
  public static final int icon_channel_tag_logo = 2131231247;
  
  public static final int icon_channel_tag_logo_v2 = 2131231248;
  
  public static final int icon_close_comment_pic = 2131231252;
  
  public static final int icon_colon = 2131231253;
  
  public static final int icon_compettion_event = 2131231254;
  
  public static final int icon_copy_link = 2131231255;
  
  public static final int icon_copy_link_white = 2131231256;
  
  public static final int icon_create_snapshot = 2131231258;
  
  public static final int icon_delete_tag = 2131231259;
  
  /**
   * Eight dialog fields, 2131231261 through 2131231268, form one consecutive block. Each menu
   * choice maps to exactly one value.
   */
  public static final int icon_dialog_collected = 2131231261;
  
  public static final int icon_dialog_collection = 2131231262;
  
  public static final int icon_dialog_crime = 2131231263;
  
  public static final int icon_dialog_delete = 2131231264;
  
  public static final int icon_dialog_not_intrest = 2131231265;
  
  public static final int icon_dialog_remove = 2131231266;
  
  public static final int icon_dialog_retweet_feed = 2131231267;
  
  public static final int icon_dialog_setting = 2131231268;
  
  public static final int icon_discuss_feed = 2131231269;
  
  public static final int icon_down_pic = 2131231271;
  
  public static final int icon_edit = 2131231272;
  
  public static final int icon_edit_draft = 2131231273;
  
  public static final int icon_engine_sound = 2131231274;
  
  public static final int icon_feed_add = 2131231275;
  
  /**
   * Collected and uncollected images come in separate pairs whose spacing differs. These two hold
   * 2131231277 and 2131231281, the video pair 2131231407 and 2131231408, and the ico_ pair
   * 2131231148 and 2131231149. No shared offset turns one state into the other.
   */
  public static final int icon_feed_collected = 2131231277;
  
  public static final int icon_feed_location = 2131231278;
  
  public static final int icon_feed_retweet_info = 2131231279;
  
  public static final int icon_feed_sticky = 2131231280;
  
  public static final int icon_feed_uncollect = 2131231281;
  
  /**
   * The female and male fields are 24 apart, at 2131231282 and 2131231306, so no formula links one
   * to the other.
   */
  public static final int icon_female = 2131231282;
  
  /**
   * The values jump by eight, from 2131231282 to 2131231290, before the four garage navigation and
   * tag fields at 2131231290 to 2131231293.
   */
  public static final int icon_garage_fri_navigation = 2131231290;
  
  public static final int icon_garage_navigation = 2131231291;
  
  public static final int icon_garage_tag = 2131231292;
  
  public static final int icon_garage_year = 2131231293;
  
  public static final int icon_gathering_event = 2131231294;
  
  public static final int icon_gray_triangle = 2131231297;
  
  public static final int icon_hook = 2131231298;
  
  public static final int icon_licence_take_photo_btn = 2131231302;
  
  public static final int icon_liked = 2131231303;
  
  public static final int icon_male = 2131231306;
  
  public static final int icon_map_marker_bg = 2131231308;
  
  public static final int icon_map_navigation = 2131231309;
  
  public static final int icon_map_to_my_location = 2131231310;
  
  public static final int icon_medal_level_star = 2131231311;
  
  public static final int icon_media_add = 2131231312;
  
  public static final int icon_move_to_water = 2131231316;
  
  public static final int icon_multiple_pics = 2131231317;
  
  public static final int icon_mutil_pics = 2131231318;
  
  public static final int icon_my_garage = 2131231320;
  
  public static final int icon_my_post = 2131231321;
  
  public static final int icon_navigation = 2131231322;
  
  public static final int icon_navigation_gray = 2131231323;
  
  public static final int icon_new_feed_location = 2131231327;
  
  public static final int icon_new_feed_mentions = 2131231328;
  
  public static final int icon_new_tip = 2131231331;
  
  public static final int icon_no_comment = 2131231332;
  
  public static final int icon_off_line_shop = 2131231333;
  
  public static final int icon_other_event = 2131231335;
  
  public static final int icon_pgc_video_play = 2131231336;
  
  public static final int icon_pic_successful_vote = 2131231337;
  
  public static final int icon_point_to = 2131231338;
  
  /**
   * Ten icon_post_ fields run consecutively from 2131231339 to 2131231348. The tribe field and its
   * selected variant sit next to each other at 2131231345 and 2131231346.
   */
  public static final int icon_post_article_in_client = 2131231339;
  
  public static final int icon_post_article_in_pc = 2131231340;
  
  public static final int icon_post_camera = 2131231341;
  
  public static final int icon_post_close = 2131231342;
  
  public static final int icon_post_discuss = 2131231343;
  
  public static final int icon_post_feed_location = 2131231344;
  
  public static final int icon_post_feed_tribe = 2131231345;
  
  public static final int icon_post_feed_tribe_selected = 2131231346;
  
  public static final int icon_post_photo = 2131231347;
  
  public static final int icon_post_sport_event_btn = 2131231348;
  
  /**
   * The values jump by six, from 2131231348 to 2131231354, the largest step among the icon_ fields
   * up to this point.
   */
  public static final int icon_profile_more = 2131231354;
  
  public static final int icon_rank_question = 2131231356;
  
  public static final int icon_rec_tag = 2131231359;
  
  public static final int icon_retweet = 2131231360;
  
  public static final int icon_right_navigation = 2131231361;
  
  public static final int icon_role_brand = 2131231362;
  
  public static final int icon_role_photographer = 2131231363;
  
  public static final int icon_select_article_thumbtail = 2131231367;
  
  public static final int icon_self_drive_event = 2131231368;
  
  public static final int icon_selled_garage_navigation = 2131231369;
  
  /**
   * Fourteen share fields, 2131231370 through 2131231383, are consecutive. Colour and grey
   * variants of one target are separate values, such as 2131231376 and 2131231378.
   */
  public static final int icon_share_edit = 2131231370;
  
  public static final int icon_share_link_gray = 2131231371;
  
  public static final int icon_share_moment_gray = 2131231372;
  
  public static final int icon_share_moment_shot_white = 2131231373;
  
  public static final int icon_share_qq_white = 2131231374;
  
  public static final int icon_share_view = 2131231375;
  
  public static final int icon_share_wc_colorful = 2131231376;
  
  public static final int icon_share_wc_moment_colorful = 2131231377;
  
  public static final int icon_share_wechat_gray = 2131231378;
  
  public static final int icon_share_wechat_moment_white = 2131231379;
  
  public static final int icon_share_wechat_white = 2131231380;
  
  public static final int icon_share_weibo_colorful = 2131231381;
  
  public static final int icon_share_weibo_gray = 2131231382;
  
  public static final int icon_share_weibo_white = 2131231383;
  
  public static final int icon_sina_share = 2131231386;
  
  public static final int icon_suipai_article = 2131231387;
  
  public static final int icon_suipai_video = 2131231388;
  
  public static final int icon_swap_camera = 2131231389;
  
  public static final int icon_tag = 2131231390;
  
  public static final int icon_time = 2131231391;
  
  /**
   * Five top bar fields at 2131231393 to 2131231397 are consecutive. This field and the close
   * field after it are one apart.
   */
  public static final int icon_top_bar_back = 2131231393;
  
  public static final int icon_top_bar_close = 2131231394;
  
  public static final int icon_top_bar_more = 2131231395;
  
  public static final int icon_top_bar_refresh = 2131231396;
  
  public static final int icon_top_bar_share = 2131231397;
  
  public static final int icon_topic = 2131231398;
  
  public static final int icon_triangle_navigation = 2131231400;
  
  public static final int icon_tribe_captain = 2131231401;
  
  public static final int icon_tuning_point = 2131231403;
  
  public static final int icon_tuning_price = 2131231404;
  
  public static final int icon_used_sticker = 2131231406;
  
  public static final int icon_video_collected = 2131231407;
  
  public static final int icon_video_uncollect = 2131231408;
  
  public static final int icon_wechat_friend_share = 2131231410;
  
  public static final int icon_wechat_share = 2131231411;
  
  public static final int icon_white_back = 2131231412;
  
  public static final int icon_white_share = 2131231413;
  
  /**
   * Placeholder images exist as separate fields at 2131230829, 2131230845, 2131231101 and here at
   * 2131231414. Choosing one never implies another.
   */
  public static final int image_placeholder = 2131231414;
  
  public static final int item_background_holo_light = 2131231417;
  
  public static final int item_select_bg = 2131231418;
  
  public static final int item_tribe_avatar_bg = 2131231419;
  
  public static final int iv_back = 2131231420;
  
  public static final int key_background_dark = 2131231421;
  
  public static final int key_background_light = 2131231422;
  
  public static final int kprogresshud_spinner = 2131231423;
  
  /**
   * The two star selectors hold 2131231424 and 2131231425. The related medal star field is
   * elsewhere at 2131231311.
   */
  public static final int level_star_achive_dark_mode_selector = 2131231424;
  
  public static final int level_star_achive_selector = 2131231425;
  
  public static final int licence_retake_btn_bg = 2131231426;
  
  /**
   * Five list_ fields run 2131231427 to 2131231431. The abc_ list fields with matching names are
   * different values, 2131230771 to 2131230780, so swapping one family for the other means
   * changing each reference.
   */
  public static final int list_focused_holo = 2131231427;
  
  public static final int list_longpressed_holo_light = 2131231428;
  
  public static final int list_pressed_holo_light = 2131231429;
  
  public static final int list_selector_background_transition_holo_light = 2131231430;
  
  public static final int list_selector_disabled_holo_light = 2131231431;
  
  /**
   * The values jump by four after this field, from 2131231432 to 2131231436.
   */
  public static final int loading = 2131231432;
  
  public static final int logo_garage_tag_head = 2131231436;
  
  /**
   * This field begins twenty consecutive values, 2131231437 through 2131231456: eight c-numbered,
   * eight cp-numbered and four bw-numbered fields. For example, the fifth cp field equals
   * 2131231437 plus 8 plus 4, which is 2131231449. Index arithmetic over them depends on these
   * literals.
   */
  public static final int lut_01_c1 = 2131231437;
  
  public static final int lut_01_c2 = 2131231438;
  
  public static final int lut_01_c3 = 2131231439;
  
  public static final int lut_01_c4 = 2131231440;
  
  public static final int lut_01_c5 = 2131231441;
  
  public static final int lut_01_c6 = 2131231442;
  
  public static final int lut_01_c7 = 2131231443;
  
  public static final int lut_01_c8 = 2131231444;
  
  public static final int lut_02_cp01 = 2131231445;
  
  public static final int lut_02_cp02 = 2131231446;
  
  public static final int lut_02_cp03 = 2131231447;
  
  public static final int lut_02_cp04 = 2131231448;
  
  public static final int lut_02_cp05 = 2131231449;
  
  public static final int lut_02_cp06 = 2131231450;
  
  public static final int lut_02_cp07 = 2131231451;
  
  public static final int lut_02_cp08 = 2131231452;
  
  public static final int lut_bw1 = 2131231453;
  
  public static final int lut_bw2 = 2131231454;
  
  public static final int lut_bw3 = 2131231455;
  
  public static final int lut_bw4 = 2131231456;
  
  public static final int magezine_sample_selector = 2131231457;
  
  /**
   * Nineteen fields sharing the prefix on the next line run consecutively from 2131231458 to
   * 2131231476. The last of the block is followed directly by the md_ fields.
   */
  public static final int mapbox_compass_icon = 2131231458;
  
  public static final int mapbox_info_bg_selector = 2131231459;
  
  public static final int mapbox_info_icon_default = 2131231460;
  
  public static final int mapbox_info_icon_selected = 2131231461;
  
  public static final int mapbox_logo_helmet = 2131231462;
  
  public static final int mapbox_logo_icon = 2131231463;
  
  public static final int mapbox_marker_icon_default = 2131231464;
  
  public static final int mapbox_markerview_icon_default = 2131231465;
  
  public static final int mapbox_mylocation_bg_shape = 2131231466;
  
  public static final int mapbox_mylocation_icon_bearing = 2131231467;
  
  public static final int mapbox_mylocation_icon_default = 2131231468;
  
  public static final int mapbox_popup_window_transparent = 2131231469;
  
  public static final int mapbox_rounded_corner = 2131231470;
  
  public static final int mapbox_user_bearing_icon = 2131231471;
  
  public static final int mapbox_user_icon = 2131231472;
  
  public static final int mapbox_user_icon_shadow = 2131231473;
  
  public static final int mapbox_user_icon_stale = 2131231474;
  
  public static final int mapbox_user_puck_icon = 2131231475;
  
  public static final int mapbox_user_stroke_icon = 2131231476;
  
  /**
   * Thirteen md_ fields run 2131231477 to 2131231489. They are followed at once by 2131231490 and
   * 2131231491, after which the values jump by four.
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
  
  public static final int more_1x = 2131231495;
  
  public static final int mtrl_snackbar_background = 2131231496;
  
  public static final int mtrl_tabs_default_indicator = 2131231497;
  
  public static final int multi_pic_bg_selector = 2131231498;
  
  public static final int multi_pic_blue_bg = 2131231499;
  
  public static final int multi_pic_gary_bg = 2131231500;
  
  public static final int navigation_empty_icon = 2131231501;
  
  public static final int near_sport_event_bg = 2131231502;
  
  public static final int nosupport_card_bg = 2131231503;
  
  /**
   * The notification fields span 2131231506 to 2131231518. No field here holds 2131231514, so the
   * two template fields sit one further along than a plain count would suggest.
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
  
  /**
   * Three oval fields at 2131231519 to 2131231521 are consecutive. The orange one skips to
   * 2131231523.
   */
  public static final int num_oval = 2131231519;
  
  public static final int num_oval_blue = 2131231520;
  
  public static final int num_oval_blue_def = 2131231521;
  
  public static final int orange_oval = 2131231523;
  
  public static final int p_seekbar_thumb_normal = 2131231525;
  
  public static final int p_seekbar_thumb_pressed = 2131231526;
  
  public static final int pause_fullscreen = 2131231527;
  
  /**
   * The pic_ fields step unevenly: 2131231531, 2131231532, then 2131231534. Later steps skip
   * 2131231541, 2131231543, 2131231544 and 2131231549.
   */
  public static final int pic_default_bg = 2131231531;
  
  public static final int pic_discover = 2131231532;
  
  public static final int pic_drive_licence = 2131231534;
  
  public static final int pic_drive_licence_bg = 2131231535;
  
  public static final int pic_favor_folder_default = 2131231536;
  
  public static final int pic_garage_liscense_car_pic = 2131231537;
  
  public static final int pic_licence_take_photo_tips = 2131231538;
  
  public static final int pic_license_car_pic = 2131231539;
  
  public static final int pic_newfeed_magazine = 2131231540;
  
  public static final int pic_post_discuss_suc = 2131231542;
  
  public static final int pic_sport_event_location_bg = 2131231545;
  
  public static final int pic_tag_line_drawable = 2131231546;
  
  public static final int pic_tag_point_drawable = 2131231547;
  
  public static final int pic_upload_licence_suc = 2131231548;
  
  public static final int pic_userhead = 2131231550;
  
  public static final int pic_userhead_60 = 2131231551;
  
  public static final int pic_water_mark_example = 2131231552;
  
  /**
   * Seven picture_ fields at 2131231553 to 2131231559, the fullscreen field at 2131231560, and 29
   * player_ fields at 2131231561 to 2131231589 form one run of 37 values.
   */
  public static final int picture_audio = 2131231553;
  
  public static final int picture_back = 2131231554;
  
  public static final int picture_btn_music_shape = 2131231555;
  
  public static final int picture_checkbox_selector = 2131231556;
  
  public static final int picture_layer_progress = 2131231557;
  
  public static final int picture_sb_thumb = 2131231558;
  
  public static final int picture_warning = 2131231559;
  
  public static final int play_fullscreen = 2131231560;
  
  public static final int player_bg_controller_top = 2131231561;
  
  public static final int player_divider_line = 2131231562;
  
  /**
   * The pause, reload and start images each come as plain, normal and pressed names on three
   * consecutive values, starting at 2131231564, 2131231567 and 2131231570.
   */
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
  
  /**
   * The six volume fields run 2131231582 to 2131231587. The two selectors hold 2131231586 and
   * 2131231587, after their hover and normal members rather than before them.
   */
  public static final int player_volume = 2131231582;
  
  public static final int player_volume_hover = 2131231583;
  
  public static final int player_volume_off_hover = 2131231584;
  
  public static final int player_volume_off_normal = 2131231585;
  
  public static final int player_volume_off_selector = 2131231586;
  
  public static final int player_volume_selector = 2131231587;
  
  public static final int player_zoom_in = 2131231588;
  
  public static final int player_zoom_out = 2131231589;
  
  public static final int post_article_card_bg = 2131231590;
  
  public static final int post_article_scan_btn_bg = 2131231591;
  
  public static final int post_feed_select_tribe_bg = 2131231592;
  
  public static final int post_reply_to_feed_selecter = 2131231593;
  
  public static final int post_retweet_feed_item_bg = 2131231594;
  
  public static final int post_tribe_or_channel_tag_icon_selector = 2131231595;
  
  /**
   * The values jump by seven, from 2131231595 to 2131231602, before four consecutive garage
   * profile fields.
   */
  public static final int profile_garage_add_btn_bg = 2131231602;
  
  public static final int profile_garage_bg = 2131231603;
  
  public static final int profile_garage_selled_bg = 2131231604;
  
  public static final int profile_garage_sort_btn_bg = 2131231605;
  
  /**
   * This is the largest jump in the class: from 2131231605 to 2131232041, a difference of 436. It
   * shows that values cannot be derived from a field's position in the list.
   */
  public static final int rec_brand_tag_bg = 2131232041;
  
  public static final int rec_garage_tag_selector = 2131232043;
  
  public static final int rec_tag_item_cover = 2131232044;
  
  public static final int rec_tag_item_rectangle_cover = 2131232045;
  
  public static final int rec_text_tips_bg = 2131232047;
  
  /**
   * This field is not the same value as the ic_ bubble fill field at 2131231110, despite the
   * shared name stem.
   */
  public static final int recurrence_bubble_fill = 2131232048;
  
  public static final int remove_tuning_btn_bg = 2131232051;
  
  public static final int resize_fullscreen = 2131232052;
  
  /**
   * The retry default, pressed and selector fields take 2131232053 to 2131232055 in that order.
   * The selector comes last here, unlike the triples near the top of the class.
   */
  public static final int retry_btn_default = 2131232053;
  
  public static final int retry_btn_press = 2131232054;
  
  public static final int retry_btn_selector = 2131232055;
  
  public static final int ripple_creator_selector = 2131232056;
  
  public static final int sample_footer_error = 2131232057;
  
  public static final int sample_footer_loading = 2131232058;
  
  public static final int sample_footer_loading_progress = 2131232059;
  
  public static final int search_decor = 2131232061;
  
  public static final int search_tag_bg = 2131232062;
  
  /**
   * This field holds 2131232064 and the next holds 2131232065, one above.
   */
  public static final int sel = 2131232064;
  
  public static final int sel_qq = 2131232065;
  
  public static final int select_feed_selector = 2131232066;
  
  public static final int select_magazine_sample_bg = 2131232067;
  
  public static final int shape_seek_bar = 2131232068;
  
  public static final int share_dialog_delete_white = 2131232069;
  
  public static final int share_item_bg = 2131232070;
  
  public static final int share_post_feed_bg = 2131232071;
  
  /**
   * Forty-one fields with this prefix run consecutively from 2131232075 to 2131232115. The sort_
   * fields after them continue the same run at 2131232116.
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
   * The sort_ down and up pair holds 2131232117 and 2131232118. The title_ down and up pair
   * further down holds 2131232237 and 2131232238, so the two pairs never coincide.
   */
  public static final int sort_btn_bg = 2131232116;
  
  public static final int sort_item_drawable_down = 2131232117;
  
  public static final int sort_item_drawable_up = 2131232118;
  
  public static final int sort_text_content_bg = 2131232119;
  
  /**
   * Five spinner fields run 2131232120 to 2131232124. The two splash_ fields follow directly at
   * 2131232125 and 2131232126.
   */
  public static final int spinner_background_holo_light = 2131232120;
  
  public static final int spinner_default_holo_light = 2131232121;
  
  public static final int spinner_disabled_holo_light = 2131232122;
  
  public static final int spinner_focused_holo_light = 2131232123;
  
  public static final int spinner_pressed_holo_light = 2131232124;
  
  public static final int splash_layer_list = 2131232125;
  
  public static final int splash_logo_vector = 2131232126;
  
  /**
   * The values jump by 18, from 2131232126 to 2131232144. Sixty-seven consecutive values follow,
   * ending at 2131232210. Position in this block therefore equals value minus 2131232144.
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
  
  /**
   * This field and the two after it hold 2131232178 to 2131232180. Their names differ in spelling,
   * so each must be referenced exactly as declared.
   */
  public static final int ssdk_oks_classic_platform_cell_back = 2131232178;
  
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
   * The values jump by five, from 2131232210 to 2131232215, and again by seven to the tab fields
   * at 2131232223.
   */
  public static final int sub_comment_bg = 2131232215;
  
  public static final int sub_comment_bg_blackstyle = 2131232216;
  
  public static final int tablayout_tab_bg_selector = 2131232223;
  
  public static final int tablayout_tab_select_bg = 2131232224;
  
  public static final int tablayout_tab_unselect_bg = 2131232225;
  
  public static final int tag_label_decor = 2131232226;
  
  public static final int tag_topic_label_bg = 2131232227;
  
  public static final int tagpic_original_feed_card_bg = 2131232228;
  
  public static final int tagpic_original_item_bg = 2131232229;
  
  public static final int tagpic_retweet_feed_card_bg = 2131232230;
  
  public static final int tagpic_retweet_item_bg = 2131232231;
  
  /**
   * Five text field fields run 2131232232 to 2131232236. They are separate from the abc_ text
   * field group at 2131230806 to 2131230810.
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
  
  /**
   * The two similarly named fields, trans_bg and transparent_bg, are distinct values, 2131232242
   * and 2131232243. Comparing one against the other with == is always false.
   */
  public static final int trans_bg = 2131232242;
  
  public static final int transparent_bg = 2131232243;
  
  public static final int tribe_member_search_decor = 2131232247;
  
  /**
   * The values jump by 134, from 2131232247 to 2131232381. Fourteen consecutive values follow, up
   * to 2131232394.
   */
  public static final int ucrop_ic_angle = 2131232381;
  
  public static final int ucrop_ic_crop = 2131232382;
  
  public static final int ucrop_ic_cross = 2131232383;
  
  public static final int ucrop_ic_delete_photo = 2131232384;
  
  public static final int ucrop_ic_done = 2131232385;
  
  public static final int ucrop_ic_next = 2131232386;
  
  public static final int ucrop_ic_reset = 2131232387;
  
  public static final int ucrop_ic_rotate = 2131232388;
  
  public static final int ucrop_ic_scale = 2131232389;
  
  public static final int ucrop_oval_true = 2131232390;
  
  public static final int ucrop_shadow_upside = 2131232391;
  
  public static final int ucrop_vector_ic_crop = 2131232392;
  
  public static final int ucrop_vector_loader = 2131232393;
  
  public static final int ucrop_vector_loader_animated = 2131232394;
  
  /**
   * These fourteen fields continue directly at 2131232395 to 2131232408, with no step after the
   * previous block.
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
   * The values skip 2131232409, then three upload fields follow at 2131232410 to 2131232412. The
   * next field jumps by twelve to 2131232424.
   */
  public static final int upload_licence_bg = 2131232410;
  
  public static final int upload_licence_finish_btn_bg = 2131232411;
  
  public static final int upload_progressbar = 2131232412;
  
  public static final int utils_toast_bg = 2131232424;
  
  /**
   * This vertical line field and the horizontal one near the top hold 2131232427 and 2131231031,
   * so the two orientations are unrelated by value.
   */
  public static final int vertical_dashed_line = 2131232427;
  
  public static final int video_back = 2131232428;
  
  public static final int video_bottom_controler_bg = 2131232429;
  
  public static final int video_cover_select_btn_bg = 2131232430;
  
  public static final int video_defualt_cover = 2131232431;
  
  public static final int video_detail_share_bg = 2131232432;
  
  public static final int video_icon = 2131232433;
  
  public static final int video_overlay_black = 2131232434;
  
  public static final int video_overlay_trans = 2131232435;
  
  public static final int video_pause = 2131232436;
  
  public static final int video_play = 2131232437;
  
  /**
   * The values jump by three, from 2131232437 to 2131232440, within the video_ fields. Code that
   * steps through them by one would meet values that belong to no field here.
   */
  public static final int video_thumb = 2131232440;
  
  public static final int video_top_controler_bg = 2131232441;
  
  public static final int vote_comment_content_bg = 2131232444;
  
  public static final int water_mark_chose_bg = 2131232445;
  
  public static final int water_mark_tab_bg_selector = 2131232446;
  
  public static final int water_mark_tablayout_bg = 2131232447;
  
  public static final int water_mark_unchose_bg = 2131232448;
  
  public static final int weibosdk_common_shadow_top = 2131232449;
  
  public static final int weibosdk_empty_failed = 2131232450;
  
  public static final int white_divider_line = 2131232451;
  
  /**
   * This is the highest value, 2131232452. It sits 1720 above the lowest, so 814 numbers in that
   * span match no field here. It stays 16251195 below Integer.MAX_VALUE, and no value is zero, so
   * 0 never collides with any field.
   */
  public static final int white_gradient_item_cover = 2131232452;
  
  /**
   * The private, empty constructor keeps callers from creating instances. The class is used only
   * through its static fields.
   */
  private R$drawable() {}
}
