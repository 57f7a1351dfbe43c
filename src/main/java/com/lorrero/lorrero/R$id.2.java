package com.lorrero.lorrero;

/**
 * Identifiers for views and other id resources, one public static final int per name, read as
 * R.id.<name> through the nested-class binary name. Each value fits the Android resource id layout
 * 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index. Every initialised value here
 * starts with 0x7f09, so they share one package and one type and differ only in the entry. The
 * fields are compile-time constants, so javac copies the number into every class that reads them.
 * If a value changes, the code that uses it must be recompiled too, or it keeps the old number.
 * Don't store these numbers or send them elsewhere. Adding or removing any id resource can shift
 * every entry after it.
 */
public final class R$id {
  /**
   * Worked number: 0x7f090534 splits into package 0x7f, type 0x09 and entry 0x0534, which is 1332.
   * The next name, md_titleFrame, gets entry 0x0535, which is 1333.
   */
  public static final int md_title = 0x7f090534;
  public static final int md_titleFrame = 0x7f090535;
  public static final int medal_detail_layout = 0x7f090536;
  public static final int medalstarlevelview_in_detail = 0x7f090537;
  public static final int medalstarlevelview_in_gird = 0x7f090538;
  public static final int media_actions = 0x7f090539;
  public static final int media_add_sticker_view_id = 0x7f09053a;
  public static final int memberItem = 0x7f09053b;
  public static final int member_title = 0x7f09053c;
  /**
   * Entries follow the names in sorted order and go up by one per name. For example,
   * mention_container is 0x7f09053d and mention_push_navigation is 0x7f09053e. A name inserted
   * between them renumbers every entry that follows.
   */
  public static final int mention_container = 0x7f09053d;
  public static final int mention_push_navigation = 0x7f09053e;
  public static final int mention_user_avatar;
  public static final int mention_user_name;
  public static final int menu_crop = 0x7f090541;
  public static final int menu_loader = 0x7f090542;
  /**
   * Within a package there is one constant per id name. Every layout that declares this name
   * resolves to the same number, so a plain name like this one can match views in unrelated
   * layouts. A lookup by id finds whichever match comes first in the tree being searched.
   */
  public static final int message = 0x7f090543;
  public static final int message_avatar = 0x7f090544;
  public static final int message_check = 0x7f090545;
  public static final int message_content = 0x7f090546;
  public static final int message_name = 0x7f090547;
  public static final int message_time = 0x7f090548;
  public static final int miao_sha_container = 0x7f090549;
  public static final int miao_sha_time_back_container = 0x7f09054a;
  public static final int middle = 0x7f09054b;
  public static final int mine_new_notify_point = 0x7f09054c;
  public static final int mini = 0x7f09054d;
  public static final int minus_label = 0x7f09054e;
  public static final int minutes = 0x7f09054f;
  public static final int minutes_label = 0x7f090550;
  public static final int minutes_ones = 0x7f090551;
  public static final int minutes_space = 0x7f090552;
  public static final int minutes_tens = 0x7f090553;
  public static final int mipushTextView = 0x7f090554;
  public static final int mobcommon_authorize_dialog_accept_tv = 0x7f090555;
  public static final int mobcommon_authorize_dialog_content_tv = 0x7f090556;
  public static final int mobcommon_authorize_dialog_reject_tv = 0x7f090557;
  public static final int mobcommon_authorize_dialog_title_tv = 0x7f090558;
  public static final int month = 0x7f090559;
  public static final int monthGroup = 0x7f09055a;
  public static final int month_text_view = 0x7f09055b;
  public static final int more_cancel = 0x7f09055c;
  public static final int more_data_icon = 0x7f09055d;
  public static final int mtrl_child_content_container = 0x7f09055e;
  public static final int mtrl_internal_children_alpha_tag = 0x7f09055f;
  public static final int multi_container_cover = 0x7f090560;
  public static final int multiply = 0x7f090561;
  public static final int musicSeekBar = 0x7f090562;
  public static final int my_channel_title = 0x7f090563;
  public static final int my_garage_name = 0x7f090564;
  public static final int my_garage_navigation = 0x7f090565;
  public static final int my_garage_pic = 0x7f090566;
  public static final int my_hot_rank_msg_container;
  public static final int my_product_msg_container = 0x7f090568;
  public static final int mygaragecoverview_garage_cover = 0x7f090569;
  public static final int name = 0x7f09056a;
  public static final int name_container = 0x7f09056b;
  public static final int navigation_header_container = 0x7f09056c;
  public static final int need_register = 0x7f09056d;
  public static final int nestedscrollview_criem_feed = 0x7f09056e;
  public static final int net_error_btn_text = 0x7f09056f;
  public static final int never = 0x7f090570;
  public static final int next_video_container = 0x7f090571;
  public static final int no_data = 0x7f090572;
  public static final int no_video = 0x7f090573;
  public static final int none = 0x7f090574;
  public static final int normal = 0x7f090575;
  public static final int normal_feed_desc_container = 0x7f090576;
  public static final int notification_background = 0x7f090577;
  public static final int notification_bar_image = 0x7f090578;
  public static final int notification_large_icon1 = 0x7f090579;
  public static final int notification_large_icon2 = 0x7f09057a;
  public static final int notification_main_column = 0x7f09057b;
  public static final int notification_main_column_container = 0x7f09057c;
  public static final int notification_text = 0x7f09057d;
  public static final int notification_title = 0x7f09057e;
  public static final int notify_top_container = 0x7f09057f;
  public static final int nowrap = 0x7f090580;
  public static final int number = 0x7f090581;
  public static final int number_picker = 0x7f090582;
  public static final int number_text = 0x7f090583;
  public static final int number_view_container = 0x7f090584;
  public static final int numbers_key = 0x7f090585;
  public static final int off = 0x7f090586;
  public static final int off_shop_tag_view_in_feed_shop_item = 0x7f090587;
  public static final int offical_icon = 0x7f090588;
  public static final int offshoptagview_offline_shop = 0x7f090589;
  public static final int ok_cancel_buttons_layout = 0x7f09058a;
  public static final int on = 0x7f09058b;
  public static final int operation_bg = 0x7f09058c;
  public static final int options = 0x7f09058d;
  public static final int origin_check = 0x7f09058e;
  public static final int other_data_item_container = 0x7f09058f;
  public static final int other_data_title = 0x7f090590;
  public static final int outline = 0x7f090591;
  public static final int oval = 0x7f090592;
  public static final int packed = 0x7f090593;
  public static final int page_indicatorview = 0x7f090594;
  public static final int page_indicatorview_container = 0x7f090595;
  public static final int page_title = 0x7f090596;
  public static final int pagerecyclerview_feed_rec_car_series = 0x7f090597;
  public static final int pagerecyclerview_miao_sha_ad = 0x7f090598;
  public static final int parallax = 0x7f090599;
  /**
   * Plain words such as parent, packed, none, normal, never, on and off are ordinary id names.
   * They get entries the same way as view ids. The generated constant does not show which resource
   * declared the name.
   */
  public static final int parent = 0x7f09059a;
  public static final int parentPanel = 0x7f09059b;
  public static final int parent_matrix = 0x7f09059c;
  public static final int pass_through_text = 0x7f09059d;
  public static final int password_arrow = 0x7f09059e;
  public static final int password_confirm = 0x7f09059f;
  public static final int password_new = 0x7f0905a0;
  public static final int password_old = 0x7f0905a1;
  public static final int password_reset = 0x7f0905a2;
  public static final int password_reset_again = 0x7f0905a3;
  public static final int password_submit = 0x7f0905a4;
  public static final int pb = 0x7f0905a5;
  public static final int pdr_content = 0x7f0905a6;
  public static final int percent = 0x7f0905a7;
  public static final int personalization_container = 0x7f0905a8;
  public static final int phone_arrow = 0x7f0905a9;
  public static final int phone_bind_user_item = 0x7f0905aa;
  public static final int phone_country_code = 0x7f0905ab;
  public static final int phone_decor = 0x7f0905ac;
  public static final int phone_edit = 0x7f0905ad;
  public static final int phone_layout = 0x7f0905ae;
  public static final int phone_logo = 0x7f0905af;
  public static final int phone_number = 0x7f0905b0;
  public static final int pic_camera = 0x7f0905b1;
  public static final int pic_container;
  public static final int pic_recyclerview_container = 0x7f0905b3;
  public static final int pic_scroll_view = 0x7f0905b4;
  public static final int pic_type = 0x7f0905b5;
  public static final int picture_camera = 0x7f0905b6;
  public static final int picture_cancel = 0x7f0905b7;
  public static final int picture_gallery = 0x7f0905b8;
  public static final int picture_id_preview = 0x7f0905b9;
  public static final int picture_left_back = 0x7f0905ba;
  public static final int picture_recycler = 0x7f0905bb;
  public static final int picture_right = 0x7f0905bc;
  public static final int picture_selector_view = 0x7f0905bd;
  public static final int picture_title = 0x7f0905be;
  public static final int picture_tv_cancel = 0x7f0905bf;
  public static final int picture_tv_img_num = 0x7f0905c0;
  public static final int picture_tv_ok = 0x7f0905c1;
  public static final int picture_tv_photo = 0x7f0905c2;
  public static final int picture_tv_video = 0x7f0905c3;
  public static final int pin = 0x7f0905c4;
  public static final int play_btn_black_bg = 0x7f0905c5;
  public static final int play_btn_container = 0x7f0905c6;
  public static final int play_btn_gary_bg = 0x7f0905c7;
  public static final int play_count = 0x7f0905c8;
  public static final int player_layout = 0x7f0905c9;
  public static final int pns_nav_return = 0x7f0905ca;
  public static final int pns_nav_title = 0x7f0905cb;
  public static final int pns_optional_layer_container = 0x7f0905cc;
  public static final int pns_protocol_checkbox = 0x7f0905cd;
  public static final int pns_protocol_textview = 0x7f0905ce;
  public static final int poi_shop_rate_star_container = 0x7f0905cf;
  public static final int popup_dialog_button_cancel = 0x7f0905d0;
  public static final int popup_dialog_button_ok = 0x7f0905d1;
  public static final int popup_dialog_message = 0x7f0905d2;
  public static final int popup_dialog_prompt_button = 0x7f0905d3;
  public static final int popup_dialog_title = 0x7f0905d4;
  public static final int portrait = 0x7f0905d5;
  public static final int positionIcon = 0x7f0905d6;
  public static final int postEndCount = 0x7f0905d7;
  public static final int post_product_container = 0x7f0905d8;
  public static final int post_tags_container = 0x7f0905d9;
  public static final int postfeedprogressview_in_follow_feed = 0x7f0905da;
  public static final int preview = 0x7f0905db;
  public static final int preview_image = 0x7f0905dc;
  public static final int preview_pager = 0x7f0905dd;
  public static final int preview_text = 0x7f0905de;
  public static final int privacy = 0x7f0905df;
  public static final int privacy_blacklist = 0x7f0905e0;
  public static final int private_to_stranger_container = 0x7f0905e1;
  public static final int product_btn = 0x7f0905e2;
  public static final int product_rec_search_fragment = 0x7f0905e3;
  public static final int product_title_container = 0x7f0905e4;
  public static final int productdetailheadview_in_product_detail = 0x7f0905e5;
  public static final int progress = 0x7f0905e6;
  public static final int progressBar = 0x7f0905e7;
  public static final int progressBar_text = 0x7f0905e8;
  public static final int progress_circular = 0x7f0905e9;
  public static final int progress_horizontal = 0x7f0905ea;
  public static final int progress_loading = 0x7f0905eb;
  public static final int progress_view = 0x7f0905ec;
  public static final int progressbar_medal_level = 0x7f0905ed;
  public static final int progressing_layout = 0x7f0905ee;
  /**
   * The pullloadmorerecyclerview_* names run as one consecutive block, starting here at
   * 0x7f0905ef. Their order comes from sorting, not from any grouping meaning.
   */
  public static final int pullloadmorerecyclerview = 0x7f0905ef;
  public static final int pullloadmorerecyclerview_ablum_list = 0x7f0905f0;
  public static final int pullloadmorerecyclerview_article_draft_list = 0x7f0905f1;
  public static final int pullloadmorerecyclerview_brand_list_search_result = 0x7f0905f2;
  public static final int pullloadmorerecyclerview_car_rec;
  public static final int pullloadmorerecyclerview_commodity_list = 0x7f0905f4;
  public static final int pullloadmorerecyclerview_correlation_series = 0x7f0905f5;
  public static final int pullloadmorerecyclerview_favriate_folder = 0x7f0905f6;
  public static final int pullloadmorerecyclerview_feed = 0x7f0905f7;
  public static final int pullloadmorerecyclerview_feed_detail = 0x7f0905f8;
  public static final int pullloadmorerecyclerview_focus_feed = 0x7f0905f9;
  public static final int pullloadmorerecyclerview_garage_ablum = 0x7f0905fa;
  public static final int pullloadmorerecyclerview_in_rec_author_list = 0x7f0905fb;
  public static final int pullloadmorerecyclerview_member_list = 0x7f0905fc;
  public static final int pullloadmorerecyclerview_more_pgc_video = 0x7f0905fd;
  public static final int pullloadmorerecyclerview_my_fans = 0x7f0905fe;
  public static final int pullloadmorerecyclerview_my_focus = 0x7f0905ff;
  public static final int pullloadmorerecyclerview_recommend_user_list = 0x7f090600;
  public static final int pullloadmorerecyclerview_sign_detail = 0x7f090601;
  public static final int pullloadmorerecyclerview_tag_video = 0x7f090602;
  public static final int push_big_bigtext_defaultView = 0x7f090603;
  public static final int push_big_bigview_defaultView = 0x7f090604;
  public static final int push_big_defaultView = 0x7f090605;
  public static final int push_big_notification = 0x7f090606;
  public static final int push_big_notification_content = 0x7f090607;
  public static final int push_big_notification_date = 0x7f090608;
  public static final int push_big_notification_icon = 0x7f090609;
  public static final int push_big_notification_icon2 = 0x7f09060a;
  public static final int push_big_notification_title = 0x7f09060b;
  public static final int push_big_pic_default_Content = 0x7f09060c;
  public static final int push_big_text_notification_area = 0x7f09060d;
  public static final int push_pure_bigview_banner = 0x7f09060e;
  public static final int push_pure_bigview_expanded = 0x7f09060f;
  public static final int push_pure_close = 0x7f090610;
  public static final int question_container = 0x7f090611;
  public static final int question_title_container = 0x7f090612;
  public static final int question_whole_container = 0x7f090613;
  public static final int radio = 0x7f090614;
  public static final int radiogroup_tab = 0x7f090615;
  public static final int radius_btn_container = 0x7f090616;
  public static final int rate = 0x7f090617;
  /**
   * The rc_* ids start here at 0x7f090618 and run to the end of this range at 0x7f0906e5. That
   * span covers 0x0618 to 0x06e5, which is 206 entries including both ends. The shared prefix only
   * affects where they sort. It does not reserve the range, because any name that sorts among them
   * takes an entry inside it.
   */
  public static final int rc_ac_btn_download_button = 0x7f090618;
  public static final int rc_ac_fl_storage_folder_list_fragment = 0x7f090619;
  public static final int rc_ac_iv_file_type_image = 0x7f09061a;
  public static final int rc_ac_layout_preview_container = 0x7f09061b;
  public static final int rc_ac_ll_base_title = 0x7f09061c;
  public static final int rc_ac_ll_content_container = 0x7f09061d;
  public static final int rc_ac_ll_download_file_detail_info = 0x7f09061e;
  public static final int rc_ac_ll_progress_view = 0x7f09061f;
  public static final int rc_ac_ll_sd_card = 0x7f090620;
  public static final int rc_ac_ll_sd_card_one = 0x7f090621;
  public static final int rc_ac_ll_sd_card_two = 0x7f090622;
  public static final int rc_ac_pb_download_progress = 0x7f090623;
  public static final int rc_ac_tv_download_progress = 0x7f090624;
  public static final int rc_ac_tv_file_manager_SD_card = 0x7f090625;
  public static final int rc_ac_tv_file_manager_SD_card_one = 0x7f090626;
  public static final int rc_ac_tv_file_manager_SD_card_two = 0x7f090627;
  public static final int rc_ac_tv_file_manager_audio = 0x7f090628;
  public static final int rc_ac_tv_file_manager_file = 0x7f090629;
  public static final int rc_ac_tv_file_manager_mobile_memory = 0x7f09062a;
  public static final int rc_ac_tv_file_manager_picture = 0x7f09062b;
  public static final int rc_ac_tv_file_manager_video = 0x7f09062c;
  public static final int rc_ac_tv_file_name = 0x7f09062d;
  public static final int rc_ac_tv_file_size = 0x7f09062e;
  public static final int rc_action_bar_back = 0x7f09062f;
  public static final int rc_action_bar_ok = 0x7f090630;
  public static final int rc_action_bar_title = 0x7f090631;
  public static final int rc_actionbar = 0x7f090632;
  public static final int rc_ad_iv_file_list_go_back = 0x7f090633;
  public static final int rc_ad_ll_file_list_title = 0x7f090634;
  public static final int rc_ad_tv_file_list_select_state = 0x7f090635;
  public static final int rc_ad_tv_file_list_title = 0x7f090636;
  public static final int rc_audio_input_toggle = 0x7f090637;
  public static final int rc_audio_state_image = 0x7f090638;
  public static final int rc_audio_state_text = 0x7f090639;
  public static final int rc_audio_timer = 0x7f09063a;
  public static final int rc_back = 0x7f09063b;
  public static final int rc_base_container = 0x7f09063c;
  public static final int rc_btn_cancel = 0x7f09063d;
  public static final int rc_btn_ok = 0x7f09063e;
  public static final int rc_checkbox = 0x7f09063f;
  public static final int rc_close_button = 0x7f090640;
  public static final int rc_container_layout = 0x7f090641;
  public static final int rc_content = 0x7f090642;
  public static final int rc_conversation_content = 0x7f090643;
  public static final int rc_conversation_list_empty_layout = 0x7f090644;
  public static final int rc_conversation_msg_block = 0x7f090645;
  public static final int rc_conversation_notification_container = 0x7f090646;
  public static final int rc_conversation_notification_textView = 0x7f090647;
  public static final int rc_conversation_status = 0x7f090648;
  public static final int rc_conversation_time = 0x7f090649;
  public static final int rc_conversation_title = 0x7f09064a;
  public static final int rc_conversation_unread = 0x7f09064b;
  public static final int rc_conversation_unread_point = 0x7f09064c;
  public static final int rc_count_down = 0x7f09064d;
  public static final int rc_cs_btn_cancel = 0x7f09064e;
  public static final int rc_cs_btn_ok = 0x7f09064f;
  public static final int rc_cs_btn_select = 0x7f090650;
  public static final int rc_cs_evaluate_content = 0x7f090651;
  public static final int rc_cs_group_checkBox = 0x7f090652;
  public static final int rc_cs_group_dialog_listView = 0x7f090653;
  public static final int rc_cs_msg = 0x7f090654;
  public static final int rc_cs_resolved = 0x7f090655;
  public static final int rc_cs_resolved_or_not = 0x7f090656;
  public static final int rc_cs_resolving = 0x7f090657;
  public static final int rc_cs_rootView = 0x7f090658;
  public static final int rc_cs_stars = 0x7f090659;
  public static final int rc_cs_tv_divide = 0x7f09065a;
  public static final int rc_cs_tv_group_name = 0x7f09065b;
  public static final int rc_cs_tv_title = 0x7f09065c;
  public static final int rc_cs_unresolved = 0x7f09065d;
  public static final int rc_cs_yes_no = 0x7f09065e;
  public static final int rc_debounceClick_last_timestamp = 0x7f09065f;
  public static final int rc_description = 0x7f090660;
  public static final int rc_destruct_click = 0x7f090661;
  public static final int rc_destruct_click_hint = 0x7f090662;
  public static final int rc_dialog_popup_item_name = 0x7f090663;
  public static final int rc_divider = 0x7f090664;
  public static final int rc_download_failed = 0x7f090665;
  public static final int rc_download_progress = 0x7f090666;
  public static final int rc_edit = 0x7f090667;
  public static final int rc_edit_text = 0x7f090668;
  public static final int rc_emoticon_tab_add = 0x7f090669;
  public static final int rc_emoticon_tab_iv = 0x7f09066a;
  public static final int rc_emoticon_tab_setting = 0x7f09066b;
  public static final int rc_emoticon_toggle = 0x7f09066c;
  public static final int rc_emotion_scroll_tab = 0x7f09066d;
  public static final int rc_emotion_tab_bar = 0x7f09066e;
  public static final int rc_empty_tv = 0x7f09066f;
  public static final int rc_et_search = 0x7f090670;
  public static final int rc_evaluate_level = 0x7f090671;
  public static final int rc_ext_amap = 0x7f090672;
  public static final int rc_ext_emoji_item = 0x7f090673;
  public static final int rc_ext_loading = 0x7f090674;
  public static final int rc_ext_location_marker = 0x7f090675;
  public static final int rc_ext_my_location = 0x7f090676;
  public static final int rc_ext_plugin_icon = 0x7f090677;
  public static final int rc_ext_plugin_title = 0x7f090678;
  public static final int rc_extension = 0x7f090679;
  public static final int rc_filtered_location_list = 0x7f09067a;
  public static final int rc_fm_ll_storage_folder_list_load = 0x7f09067b;
  public static final int rc_fm_lv_storage_folder_list_files = 0x7f09067c;
  public static final int rc_fm_pb_storage_folder_list_load_progress = 0x7f09067d;
  public static final int rc_fm_tv_no_file_message = 0x7f09067e;
  public static final int rc_fm_tv_storage_folder_list_load_message = 0x7f09067f;
  public static final int rc_fragment = 0x7f090680;
  public static final int rc_frame = 0x7f090681;
  public static final int rc_gif_preview = 0x7f090682;
  public static final int rc_gif_progress = 0x7f090683;
  public static final int rc_gifview = 0x7f090684;
  public static final int rc_icon = 0x7f090685;
  public static final int rc_img = 0x7f090686;
  public static final int rc_img_header_network = 0x7f090687;
  public static final int rc_indicator = 0x7f090688;
  public static final int rc_input_extension = 0x7f090689;
  public static final int rc_input_main = 0x7f09068a;
  public static final int rc_input_switch = 0x7f09068b;
  /**
   * rc_item0 through rc_item9 happen to be consecutive, from 0x7f09068c to 0x7f090695, so rc_item0
   * + 9 equals rc_item9 in this table. That holds only because the names sort next to each other.
   * A new name that sorts among them would break the arithmetic, so index through an array of the
   * constants rather than by offset.
   */
  public static final int rc_item0 = 0x7f09068c;
  public static final int rc_item1 = 0x7f09068d;
  public static final int rc_item2 = 0x7f09068e;
  public static final int rc_item3 = 0x7f09068f;
  public static final int rc_item4 = 0x7f090690;
  public static final int rc_item5 = 0x7f090691;
  public static final int rc_item6 = 0x7f090692;
  public static final int rc_item7 = 0x7f090693;
  public static final int rc_item8 = 0x7f090694;
  public static final int rc_item9 = 0x7f090695;
  public static final int rc_item_conversation = 0x7f090696;
  public static final int rc_iv_press_back = 0x7f090697;
  public static final int rc_layout = 0x7f090698;
  public static final int rc_layout_item_message = 0x7f090699;
  public static final int rc_layout_msg_list = 0x7f09069a;
  public static final int rc_layout_network = 0x7f09069b;
  public static final int rc_left = 0x7f09069c;
  public static final int rc_length = 0x7f09069d;
  public static final int rc_list = 0x7f09069e;
  public static final int rc_list_dialog_popup_options = 0x7f09069f;
  public static final int rc_list_nearby = 0x7f0906a0;
  public static final int rc_location_marker_title = 0x7f0906a1;
  public static final int rc_logo = 0x7f0906a2;
  public static final int rc_main = 0x7f0906a3;
  public static final int rc_mention_message_count = 0x7f0906a4;
  public static final int rc_mention_message_layout = 0x7f0906a5;
  public static final int rc_menu_bar = 0x7f0906a6;
  public static final int rc_menu_icon = 0x7f0906a7;
  public static final int rc_menu_item_text = 0x7f0906a8;
  public static final int rc_menu_line = 0x7f0906a9;
  public static final int rc_menu_title = 0x7f0906aa;
  public static final int rc_message = 0x7f0906ab;
  public static final int rc_message_send_failed = 0x7f0906ac;
  public static final int rc_msg = 0x7f0906ad;
  public static final int rc_msg_canceled = 0x7f0906ae;
  public static final int rc_msg_iv_file_type_image = 0x7f0906af;
  public static final int rc_msg_iv_reference = 0x7f0906b0;
  public static final int rc_msg_pb_file_upload_progress = 0x7f0906b1;
  public static final int rc_msg_tv_file_name = 0x7f0906b2;
  public static final int rc_msg_tv_file_size = 0x7f0906b3;
  public static final int rc_msg_tv_reference_content = 0x7f0906b4;
  public static final int rc_msg_tv_reference_file_name = 0x7f0906b5;
  public static final int rc_msg_tv_reference_name = 0x7f0906b6;
  public static final int rc_msg_tv_reference_send_content = 0x7f0906b7;
  public static final int rc_nearby_address = 0x7f0906b8;
  public static final int rc_nearby_checked = 0x7f0906b9;
  public static final int rc_nearby_name = 0x7f0906ba;
  public static final int rc_new = 0x7f0906bb;
  public static final int rc_new_message_count = 0x7f0906bc;
  public static final int rc_new_message_number = 0x7f0906bd;
  public static final int rc_notification_container = 0x7f0906be;
  public static final int rc_pager = 0x7f0906bf;
  public static final int rc_photoView = 0x7f0906c0;
  public static final int rc_phrases_tv = 0x7f0906c1;
  public static final int rc_play_video = 0x7f0906c2;
  public static final int rc_plugin_layout = 0x7f0906c3;
  public static final int rc_plugin_toggle = 0x7f0906c4;
  public static final int rc_popup_bg = 0x7f0906c5;
  public static final int rc_portrait = 0x7f0906c6;
  public static final int rc_portrait_right = 0x7f0906c7;
  public static final int rc_pre_progress = 0x7f0906c8;
  public static final int rc_progress = 0x7f0906c9;
  public static final int rc_rating_bar = 0x7f0906ca;
  public static final int rc_read_receipt = 0x7f0906cb;
  public static final int rc_read_receipt_request = 0x7f0906cc;
  public static final int rc_read_receipt_status = 0x7f0906cd;
  public static final int rc_reference = 0x7f0906ce;
  public static final int rc_reference_horizontal_mark = 0x7f0906cf;
  public static final int rc_reference_root_view = 0x7f0906d0;
  public static final int rc_reference_vertical_mark = 0x7f0906d1;
  public static final int rc_refresh = 0x7f0906d2;
  public static final int rc_resolve_progress = 0x7f0906d3;
  public static final int rc_right = 0x7f0906d4;
  public static final int rc_scroll = 0x7f0906d5;
  public static final int rc_scroll_item = 0x7f0906d6;
  public static final int rc_search = 0x7f0906d7;
  public static final int rc_search_address = 0x7f0906d8;
  public static final int rc_search_btn = 0x7f0906d9;
  public static final int rc_search_ed = 0x7f0906da;
  public static final int rc_search_list = 0x7f0906db;
  public static final int rc_search_name = 0x7f0906dc;
  public static final int rc_send = 0x7f0906dd;
  public static final int rc_send_toggle = 0x7f0906de;
  public static final int rc_sent_status = 0x7f0906df;
  public static final int rc_setting_item = 0x7f0906e0;
  public static final int rc_sidebar = 0x7f0906e1;
  public static final int rc_sight_duration = 0x7f0906e2;
  public static final int rc_sight_operation = 0x7f0906e3;
  public static final int rc_sight_operation_icon = 0x7f0906e4;
  /**
   * This is the last value shown, entry 0x06e5. The next name in sort order would get 0x7f0906e6,
   * provided no id is added or removed before it.
   */
  public static final int rc_sight_progress = 0x7f0906e5;
}
