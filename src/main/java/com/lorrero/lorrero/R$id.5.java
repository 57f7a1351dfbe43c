package com.lorrero.lorrero;

/**
 * Each constant names one view identifier. The names and values are compile-time constants, so
 * Java copies each value into every class that reads it. Changing a number here without
 * recompiling those classes leaves them holding the old value. Values must stay distinct: a lookup
 * by number cannot tell apart two names that share one, and would return whichever view carries
 * it.
 */
public final class R$id {
  /**
   * Values rise by one per declaration in file order. For example, textview_my_tribe is 0x7f090a39
   * and the next name, textview_name, is 0x7f090a3a. Every value keeps the same upper half,
   * 0x7f09, and only the low 16 bits change. From this first name to the last,
   * usernametextview_tribe_member at 0x7f090bfb, there are 451 declarations and 0xbfb - 0xa39 + 1
   * = 451 values.
   */
  public static final int textview_my_tribe = 0x7f090a39;

  public static final int textview_name = 0x7f090a3a;

  public static final int textview_no_garage_tips;

  public static final int textview_no_thumbtail = 0x7f090a3c;

  public static final int textview_not_change_phone_bind = 0x7f090a3d;

  public static final int textview_offline_shop_location = 0x7f090a3e;

  public static final int textview_offline_shop_name = 0x7f090a3f;

  public static final int textview_offline_shop_sub_titile = 0x7f090a40;

  public static final int textview_page_number = 0x7f090a41;

  public static final int textview_param_feed_back_tips = 0x7f090a42;

  public static final int textview_pgc_tips_conforim_btn = 0x7f090a43;

  public static final int textview_pgc_video_category = 0x7f090a44;

  public static final int textview_pgc_video_category_name = 0x7f090a45;

  public static final int textview_pgc_video_duration = 0x7f090a46;

  public static final int textview_pgc_video_like_count = 0x7f090a47;

  public static final int textview_pgc_video_tag = 0x7f090a48;

  public static final int textview_pgc_video_title = 0x7f090a49;

  public static final int textview_pgc_video_user_name = 0x7f090a4a;

  public static final int textview_phone_bind_tips = 0x7f090a4b;

  public static final int textview_phone_number = 0x7f090a4c;

  public static final int textview_photographer_logo = 0x7f090a4d;

  public static final int textview_picker_finish = 0x7f090a4e;

  public static final int textview_play_count = 0x7f090a4f;

  public static final int textview_poi_address = 0x7f090a50;

  public static final int textview_poi_name = 0x7f090a51;

  public static final int textview_post_article = 0x7f090a52;

  public static final int textview_post_article_in_pc = 0x7f090a53;

  public static final int textview_post_count = 0x7f090a54;

  public static final int textview_post_day_in_month = 0x7f090a55;

  public static final int textview_post_feed = 0x7f090a56;

  public static final int textview_post_limit = 0x7f090a57;

  public static final int textview_post_month_in_year = 0x7f090a58;

  public static final int textview_post_num;

  public static final int textview_post_pgc_video = 0x7f090a5a;

  public static final int textview_post_pgc_video_in_web_tips = 0x7f090a5b;

  public static final int textview_post_year = 0x7f090a5c;

  public static final int textview_pre_statement = 0x7f090a5d;

  public static final int textview_precent_ico = 0x7f090a5e;

  public static final int textview_pro_attr_name = 0x7f090a5f;

  public static final int textview_pro_attr_value = 0x7f090a60;

  public static final int textview_pro_buy = 0x7f090a61;

  public static final int textview_pro_content_pic_desc = 0x7f090a62;

  public static final int textview_pro_decs = 0x7f090a63;

  public static final int textview_pro_detail_desc = 0x7f090a64;

  public static final int textview_pro_detail_price = 0x7f090a65;

  public static final int textview_pro_price = 0x7f090a66;

  public static final int textview_product_code_num = 0x7f090a67;

  public static final int textview_product_collection_name = 0x7f090a68;

  public static final int textview_product_content_text = 0x7f090a69;

  public static final int textview_product_count_in_follow = 0x7f090a6a;

  public static final int textview_product_desc = 0x7f090a6b;

  public static final int textview_product_feed_list_title = 0x7f090a6c;

  public static final int textview_product_guide_name = 0x7f090a6d;

  public static final int textview_product_name = 0x7f090a6e;

  public static final int textview_product_name_in_feed_detail = 0x7f090a6f;

  public static final int textview_product_price = 0x7f090a70;

  public static final int textview_product_price_in_feed_detail = 0x7f090a71;

  public static final int textview_progress_precent = 0x7f090a72;

  public static final int textview_pruduct_count = 0x7f090a73;

  public static final int textview_pure_text_feed_comment_count = 0x7f090a74;

  public static final int textview_push_name = 0x7f090a75;

  public static final int textview_question = 0x7f090a76;

  public static final int textview_question_option = 0x7f090a77;

  public static final int textview_question_text_icon = 0x7f090a78;

  public static final int textview_rank_num = 0x7f090a79;

  public static final int textview_rate_count = 0x7f090a7a;

  public static final int textview_read_article_btn = 0x7f090a7b;

  public static final int textview_read_count_and_post_time = 0x7f090a7c;

  public static final int textview_read_more_comment = 0x7f090a7d;

  public static final int textview_read_time = 0x7f090a7e;

  public static final int textview_reason_title = 0x7f090a7f;

  public static final int textview_rec_article_count;

  public static final int textview_rec_car_first_decs;

  public static final int textview_rec_car_msg = 0x7f090a82;

  public static final int textview_rec_car_name;

  public static final int textview_rec_car_second_decs;

  public static final int textview_rec_from = 0x7f090a85;

  public static final int textview_rec_icon = 0x7f090a86;

  public static final int textview_register_time = 0x7f090a87;

  public static final int textview_residue_content_lenght = 0x7f090a88;

  public static final int textview_retry_upload = 0x7f090a89;

  public static final int textview_retry_upload_image = 0x7f090a8a;

  public static final int textview_retry_upload_thumbtail = 0x7f090a8b;

  public static final int textview_retweet = 0x7f090a8c;

  public static final int textview_retweet_info = 0x7f090a8d;

  public static final int textview_right_statement = 0x7f090a8e;

  public static final int textview_save_article_draft = 0x7f090a8f;

  public static final int textview_save_feed = 0x7f090a90;

  public static final int textview_save_pgc_video = 0x7f090a91;

  public static final int textview_score_level = 0x7f090a92;

  public static final int textview_score_msg = 0x7f090a93;

  public static final int textview_score_nick = 0x7f090a94;

  public static final int textview_search_cancel = 0x7f090a95;

  public static final int textview_search_product = 0x7f090a96;

  public static final int textview_see_more = 0x7f090a97;

  public static final int textview_select_channel = 0x7f090a98;

  public static final int textview_select_name = 0x7f090a99;

  public static final int textview_series_feed_count = 0x7f090a9a;

  public static final int textview_series_name = 0x7f090a9b;

  public static final int textview_series_title = 0x7f090a9c;

  public static final int textview_set_cover = 0x7f090a9d;

  public static final int textview_set_end_time_title = 0x7f090a9e;

  public static final int textview_set_location_title = 0x7f090a9f;

  public static final int textview_set_passWord_title = 0x7f090aa0;

  public static final int textview_set_start_time_title = 0x7f090aa1;

  public static final int textview_set_type_title = 0x7f090aa2;

  public static final int textview_setting = 0x7f090aa3;

  public static final int textview_share_my_page = 0x7f090aa4;

  public static final int textview_shop_distance = 0x7f090aa5;

  public static final int textview_shop_name = 0x7f090aa6;

  public static final int textview_shop_score = 0x7f090aa7;

  public static final int textview_shopping_car_count = 0x7f090aa8;

  public static final int textview_sign_day = 0x7f090aa9;

  public static final int textview_sign_score = 0x7f090aaa;

  public static final int textview_skip = 0x7f090aab;

  public static final int textview_sport_event_icon = 0x7f090aac;

  public static final int textview_sport_event_location = 0x7f090aad;

  public static final int textview_sport_event_time = 0x7f090aae;

  public static final int textview_sport_event_title = 0x7f090aaf;

  public static final int textview_sport_event_title_in_feed_detail = 0x7f090ab0;

  public static final int textview_start_day = 0x7f090ab1;

  public static final int textview_start_hour = 0x7f090ab2;

  public static final int textview_start_scan = 0x7f090ab3;

  public static final int textview_sticker_category_desc = 0x7f090ab4;

  public static final int textview_sticker_category_name = 0x7f090ab5;

  public static final int textview_sticker_category_title = 0x7f090ab6;

  public static final int textview_sticky_feed = 0x7f090ab7;

  public static final int textview_store_name = 0x7f090ab8;

  public static final int textview_submit = 0x7f090ab9;

  public static final int textview_submit_comment = 0x7f090aba;

  public static final int textview_sure = 0x7f090abb;

  public static final int textview_tab_name_in_user_profile = 0x7f090abc;

  public static final int textview_tag;

  public static final int textview_tag_desc = 0x7f090abe;

  public static final int textview_tag_feed_count = 0x7f090abf;

  public static final int textview_tag_name = 0x7f090ac0;

  public static final int textview_tag_topic_decs = 0x7f090ac1;

  public static final int textview_tag_topic_title = 0x7f090ac2;

  public static final int textview_take_photo = 0x7f090ac3;

  public static final int textview_take_video = 0x7f090ac4;

  public static final int textview_time;

  public static final int textview_time_back = 0x7f090ac6;

  public static final int textview_tip_tag = 0x7f090ac7;

  public static final int textview_tirbe_name = 0x7f090ac8;

  public static final int textview_title = 0x7f090ac9;

  public static final int textview_to_my_page;

  public static final int textview_to_photo_ablum = 0x7f090acb;

  public static final int textview_to_reply_text = 0x7f090acc;

  public static final int textview_to_video_ablum = 0x7f090acd;

  public static final int textview_today_sign_score = 0x7f090ace;

  public static final int textview_topic = 0x7f090acf;

  public static final int textview_topic_decs;

  public static final int textview_topic_follow_count = 0x7f090ad1;

  public static final int textview_topic_label = 0x7f090ad2;

  public static final int textview_topic_tag_decs = 0x7f090ad3;

  public static final int textview_topic_tag_name = 0x7f090ad4;

  public static final int textview_topic_title;

  public static final int textview_total_cost = 0x7f090ad6;

  public static final int textview_total_decs = 0x7f090ad7;

  public static final int textview_total_price = 0x7f090ad8;

  public static final int textview_total_text = 0x7f090ad9;

  public static final int textview_toview_feed = 0x7f090ada;

  public static final int textview_tribe_decs;

  public static final int textview_tribe_desc = 0x7f090adc;

  public static final int textview_tribe_edit_submit = 0x7f090add;

  public static final int textview_tribe_location;

  public static final int textview_tribe_member_count;

  public static final int textview_tribe_name = 0x7f090ae0;

  public static final int textview_tribe_num;

  public static final int textview_tribedesc = 0x7f090ae2;

  public static final int textview_tribename = 0x7f090ae3;

  public static final int textview_tuning_add = 0x7f090ae4;

  public static final int textview_tuning_answer = 0x7f090ae5;

  public static final int textview_tuning_data_name = 0x7f090ae6;

  public static final int textview_tuning_data_value = 0x7f090ae7;

  public static final int textview_tuning_delete = 0x7f090ae8;

  public static final int textview_tuning_msg = 0x7f090ae9;

  public static final int textview_tuning_param_name = 0x7f090aea;

  public static final int textview_tuning_param_value = 0x7f090aeb;

  public static final int textview_tuning_part_cost = 0x7f090aec;

  public static final int textview_tuning_part_first_param = 0x7f090aed;

  public static final int textview_tuning_part_name = 0x7f090aee;

  public static final int textview_tuning_part_sec_param = 0x7f090aef;

  public static final int textview_tuning_part_title = 0x7f090af0;

  public static final int textview_tuning_parts = 0x7f090af1;

  public static final int textview_tuning_question = 0x7f090af2;

  public static final int textview_type_blue_tag = 0x7f090af3;

  public static final int textview_unchoose;

  public static final int textview_user_car;

  public static final int textview_user_car_in_feed_detail_top = 0x7f090af6;

  public static final int textview_user_car_in_garage_detail_top = 0x7f090af7;

  public static final int textview_user_car_in_overall;

  public static final int textview_user_car_name;

  public static final int textview_user_count = 0x7f090afa;

  public static final int textview_user_decs = 0x7f090afb;

  public static final int textview_user_desc = 0x7f090afc;

  public static final int textview_user_feed_count = 0x7f090afd;

  public static final int textview_user_frame = 0x7f090afe;

  public static final int textview_user_garage = 0x7f090aff;

  public static final int textview_user_garage_name = 0x7f090b00;

  public static final int textview_user_intro;

  public static final int textview_user_location = 0x7f090b02;

  public static final int textview_user_name;

  public static final int textview_user_name_in_categroy_head = 0x7f090b04;

  public static final int textview_user_name_in_feed_detail_top = 0x7f090b05;

  public static final int textview_user_name_in_garage_detail_top = 0x7f090b06;

  public static final int textview_user_name_in_item_feed = 0x7f090b07;

  public static final int textview_user_name_in_overall;

  public static final int textview_user_name_in_sport_event_gird = 0x7f090b09;

  public static final int textview_user_number = 0x7f090b0a;

  public static final int textview_user_score_silde_page;

  public static final int textview_video_auto_play = 0x7f090b0c;

  public static final int textview_video_content = 0x7f090b0d;

  public static final int textview_video_count = 0x7f090b0e;

  public static final int textview_video_decs;

  public static final int textview_video_duration;

  public static final int textview_video_quality = 0x7f090b11;

  public static final int textview_video_quality_name = 0x7f090b12;

  public static final int textview_video_tag = 0x7f090b13;

  public static final int textview_video_title;

  public static final int textview_view_all_content = 0x7f090b15;

  public static final int textview_view_like = 0x7f090b16;

  public static final int textview_view_more = 0x7f090b17;

  public static final int textview_view_more_pic;

  public static final int textview_view_more_rec_article;

  public static final int textview_view_more_video;

  public static final int textview_vote_btn = 0x7f090b1b;

  public static final int textview_vote_car_name = 0x7f090b1c;

  public static final int textview_vote_count = 0x7f090b1d;

  public static final int textview_vote_finish_time = 0x7f090b1e;

  public static final int textview_vote_precent = 0x7f090b1f;

  public static final int textview_vote_title = 0x7f090b20;

  public static final int textview_want_to_join = 0x7f090b21;

  public static final int textview_water_position = 0x7f090b22;

  public static final int textview_wish_count_in_sport_event_gird = 0x7f090b23;

  /**
   * The list is ordered by character code, not by dictionary rules. All textview_ names end before
   * third because 'e' (0x65) sorts before 'h' (0x68), and third takes the next value, 0x7f090b24,
   * right after textview_wish_count_in_sport_event_gird at 0x7f090b23.
   */
  public static final int third = 0x7f090b24;

  public static final int thumb = 0x7f090b25;

  public static final int thumbnail = 0x7f090b26;

  public static final int thumbupview_detail_comment = 0x7f090b27;

  public static final int thumbupview_feed_like = 0x7f090b28;

  public static final int thumbupview_feed_like_in_sport_event_gird = 0x7f090b29;

  public static final int thumbupview_pgc_video_like = 0x7f090b2a;

  public static final int time = 0x7f090b2b;

  public static final int time_des = 0x7f090b2c;

  public static final int time_display = 0x7f090b2d;

  public static final int time_display_background = 0x7f090b2e;

  public static final int time_distance_text = 0x7f090b2f;

  public static final int time_offset = 0x7f090b30;

  public static final int time_picker = 0x7f090b31;

  public static final int time_picker_dialog = 0x7f090b32;

  public static final int time_picker_error_holder = 0x7f090b33;

  public static final int time_picker_header = 0x7f090b34;

  public static final int time_view = 0x7f090b35;

  public static final int time_zone = 0x7f090b36;

  public static final int timepicker_in_date_dialog = 0x7f090b37;

  public static final int timer_time_text = 0x7f090b38;

  public static final int timezonelist = 0x7f090b39;

  public static final int title = 0x7f090b3a;

  /**
   * titleDividerNoCustom sits between title and title_container because 'D' (0x44) sorts before
   * '_' (0x5f). Uppercase letters come before the underscore, and the underscore before lowercase
   * letters. The values follow the same order: 0x7f090b3a, 0x7f090b3b, 0x7f090b3c.
   */
  public static final int titleDividerNoCustom = 0x7f090b3b;

  public static final int title_container = 0x7f090b3c;

  public static final int title_template = 0x7f090b3d;

  public static final int toast_action = 0x7f090b3e;

  public static final int toast_text = 0x7f090b3f;

  public static final int toolbar = 0x7f090b40;

  public static final int toolbar_bottom = 0x7f090b41;

  public static final int toolbar_menu_title = 0x7f090b42;

  public static final int toolbar_title = 0x7f090b43;

  public static final int toolbar_top = 0x7f090b44;

  public static final int top = 0x7f090b45;

  public static final int topPanel = 0x7f090b46;

  public static final int top_bar = 0x7f090b47;

  public static final int top_bar_container = 0x7f090b48;

  public static final int top_bar_divide = 0x7f090b49;

  public static final int top_bar_more = 0x7f090b4a;

  public static final int top_container = 0x7f090b4b;

  public static final int top_feed_container = 0x7f090b4c;

  public static final int top_left_button_id = 0x7f090b4d;

  public static final int top_right_button_id = 0x7f090b4e;

  public static final int top_search = 0x7f090b4f;

  public static final int top_separator = 0x7f090b50;

  public static final int total_cost_container = 0x7f090b51;

  public static final int touch_outside = 0x7f090b52;

  public static final int transition_current_scene = 0x7f090b53;

  public static final int transition_layout_save = 0x7f090b54;

  public static final int transition_position = 0x7f090b55;

  public static final int transition_scene_layoutid_cache = 0x7f090b56;

  public static final int transition_transform = 0x7f090b57;

  public static final int transluction_cover;

  public static final int tribe_avator_view = 0x7f090b59;

  public static final int tribe_cover_view = 0x7f090b5a;

  public static final int tribe_member_title = 0x7f090b5b;

  public static final int tribe_name_container = 0x7f090b5c;

  public static final int tribe_name_textview = 0x7f090b5d;

  public static final int tribe_or_channel_tag_layout = 0x7f090b5e;

  public static final int tribe_or_channel_tag_logo = 0x7f090b5f;

  public static final int tribe_or_channel_tag_name = 0x7f090b60;

  public static final int tribeavator_container = 0x7f090b61;

  public static final int tribeavatorview_in_tribe_detail;

  public static final int tribeavatorview_in_tribe_list_item = 0x7f090b63;

  public static final int tribeavatorview_my_join_tribe = 0x7f090b64;

  public static final int tribecoverview_head_pic;

  public static final int tribejoinorviewbtn_in_top_bar;

  public static final int tribejoinorviewbtn_in_tribe_detail;

  public static final int tribememberbgview_tribe_member = 0x7f090b68;

  public static final int tribenametextview_in_tribe_detail;

  public static final int tribenametextview_in_tribe_list_item = 0x7f090b6a;

  public static final int tribenametextview_my_join_tribe = 0x7f090b6b;

  public static final int tuning_answer_container = 0x7f090b6c;

  public static final int tuning_data_container = 0x7f090b6d;

  public static final int tuning_list_divide = 0x7f090b6e;

  public static final int tuning_list_title = 0x7f090b6f;

  public static final int tuning_part_container = 0x7f090b70;

  public static final int tuning_part_name_container = 0x7f090b71;

  public static final int tuning_question_container = 0x7f090b72;

  public static final int tuning_title_container = 0x7f090b73;

  public static final int tuning_total_view_container = 0x7f090b74;

  public static final int tunning_part_item_container = 0x7f090b75;

  public static final int tv = 0x7f090b76;

  /**
   * tvCamera and tvCheck come before every tv_ name because 'C' (0x43) sorts before '_' (0x5f).
   * Their values, 0x7f090b77 and 0x7f090b78, fall directly after tv at 0x7f090b76.
   */
  public static final int tvCamera = 0x7f090b77;

  public static final int tvCheck = 0x7f090b78;

  /**
   * tv_PlayPause, tv_Quit and tv_Stop come before tv_album because uppercase letters sort before
   * lowercase ones. tv_Stop is 0x7f090b7b and tv_album is 0x7f090b7c.
   */
  public static final int tv_PlayPause = 0x7f090b79;

  public static final int tv_Quit = 0x7f090b7a;

  public static final int tv_Stop = 0x7f090b7b;

  public static final int tv_album = 0x7f090b7c;

  public static final int tv_avatar = 0x7f090b7d;

  public static final int tv_cancel = 0x7f090b7e;

  public static final int tv_confirm = 0x7f090b7f;

  public static final int tv_contact = 0x7f090b80;

  public static final int tv_contact_name = 0x7f090b81;

  public static final int tv_contact_phones = 0x7f090b82;

  public static final int tv_content = 0x7f090b83;

  public static final int tv_copy = 0x7f090b84;

  public static final int tv_count_down = 0x7f090b85;

  public static final int tv_country = 0x7f090b86;

  public static final int tv_country_num = 0x7f090b87;

  public static final int tv_custom_alias = 0x7f090b88;

  public static final int tv_dialog_hint = 0x7f090b89;

  public static final int tv_dialog_share = 0x7f090b8a;

  public static final int tv_dialog_title = 0x7f090b8b;

  public static final int tv_divider_message = 0x7f090b8c;

  public static final int tv_duration = 0x7f090b8d;

  public static final int tv_empty = 0x7f090b8e;

  public static final int tv_error_info_text = 0x7f090b8f;

  public static final int tv_folder_name = 0x7f090b90;

  public static final int tv_identify_notify = 0x7f090b91;

  public static final int tv_img_num = 0x7f090b92;

  public static final int tv_invite_hint = 0x7f090b93;

  public static final int tv_isGif = 0x7f090b94;

  public static final int tv_jump = 0x7f090b95;

  public static final int tv_left = 0x7f090b96;

  public static final int tv_line = 0x7f090b97;

  public static final int tv_long_chart = 0x7f090b98;

  public static final int tv_musicStatus = 0x7f090b99;

  public static final int tv_musicTime = 0x7f090b9a;

  public static final int tv_musicTotal = 0x7f090b9b;

  public static final int tv_name = 0x7f090b9c;

  public static final int tv_nickname = 0x7f090b9d;

  public static final int tv_ok = 0x7f090b9e;

  public static final int tv_origintitle;

  public static final int tv_phone = 0x7f090ba0;

  public static final int tv_phone2 = 0x7f090ba1;

  public static final int tv_profile_phone = 0x7f090ba2;

  public static final int tv_profile_rebind = 0x7f090ba3;

  public static final int tv_prompt = 0x7f090ba4;

  public static final int tv_receiver_fire = 0x7f090ba5;

  public static final int tv_resend = 0x7f090ba6;

  public static final int tv_right = 0x7f090ba7;

  public static final int tv_select_all = 0x7f090ba8;

  public static final int tv_sight = 0x7f090ba9;

  public static final int tv_sign = 0x7f090baa;

  public static final int tv_skip = 0x7f090bab;

  public static final int tv_temp1 = 0x7f090bac;

  public static final int tv_tip = 0x7f090bad;

  public static final int tv_title = 0x7f090bae;

  public static final int tv_title_camera = 0x7f090baf;

  public static final int tv_unread = 0x7f090bb0;

  public static final int tv_unreceive_identify = 0x7f090bb1;

  public static final int tv_video_currenttime = 0x7f090bb2;

  public static final int tv_video_totaltime = 0x7f090bb3;

  public static final int tv_voice = 0x7f090bb4;

  public static final int txt_cancel = 0x7f090bb5;

  public static final int txt_msg = 0x7f090bb6;

  public static final int txt_title = 0x7f090bb7;

  public static final int type_image = 0x7f090bb8;

  public static final int type_text = 0x7f090bb9;

  /**
   * Values and order run unbroken here as well: ucrop at 0x7f090bba sits straight after type_text
   * at 0x7f090bb9. Because each number is one more than the one above it, a name added mid-list
   * cannot get a value in sequence unless every later name is renumbered. Any class compiled
   * against the old numbers keeps those numbers until it is rebuilt.
   */
  public static final int ucrop = 0x7f090bba;

  public static final int ucrop_frame = 0x7f090bbb;

  public static final int ucrop_mulit_photobox = 0x7f090bbc;

  public static final int ucrop_photobox = 0x7f090bbd;

  public static final int ucropview_video_cover = 0x7f090bbe;

  public static final int unchecked = 0x7f090bbf;

  public static final int unfollow = 0x7f090bc0;

  public static final int uniform = 0x7f090bc1;

  public static final int unlabeled = 0x7f090bc2;

  public static final int unread_container = 0x7f090bc3;

  public static final int up = 0x7f090bc4;

  public static final int updateimageview_article_content_pic = 0x7f090bc5;

  public static final int updateimageview_content_image = 0x7f090bc6;

  public static final int updateimageview_image = 0x7f090bc7;

  public static final int updateimageview_pro_content_pic = 0x7f090bc8;

  public static final int upload_pic_view = 0x7f090bc9;

  public static final int upload_progress_container = 0x7f090bca;

  public static final int uploadprrogressview_licence_upload = 0x7f090bcb;

  public static final int uploadprrogressview_upload_post = 0x7f090bcc;

  public static final int upper = 0x7f090bcd;

  public static final int upush_notification1 = 0x7f090bce;

  public static final int upush_notification2 = 0x7f090bcf;

  public static final int upush_notification_banner = 0x7f090bd0;

  public static final int useLogo = 0x7f090bd1;

  public static final int user_agreement = 0x7f090bd2;

  public static final int user_avatar = 0x7f090bd3;

  public static final int user_avator_container = 0x7f090bd4;

  public static final int user_avator_in_tuning_dict = 0x7f090bd5;

  public static final int user_container = 0x7f090bd6;

  public static final int user_cover_container = 0x7f090bd7;

  public static final int user_location = 0x7f090bd8;

  public static final int user_msg_contianer = 0x7f090bd9;

  public static final int user_name = 0x7f090bda;

  public static final int user_name_container = 0x7f090bdb;

  public static final int user_password = 0x7f090bdc;

  public static final int user_password_layout = 0x7f090bdd;

  public static final int user_phone_layout = 0x7f090bde;

  public static final int user_phone_number = 0x7f090bdf;

  public static final int user_profile_feed_gird_container = 0x7f090be0;

  public static final int user_profile_msg_container = 0x7f090be1;

  public static final int user_profile_msg_view_in_profile = 0x7f090be2;

  public static final int user_rate_shop_container = 0x7f090be3;

  public static final int user_score_beat_view_in_score_detail = 0x7f090be4;

  public static final int user_score_board_view = 0x7f090be5;

  public static final int user_set_blacklist = 0x7f090be6;

  public static final int user_signday_layout = 0x7f090be7;

  public static final int user_top_bar = 0x7f090be8;

  public static final int user_verify_code_layout = 0x7f090be9;

  public static final int useravatarlistview_garage_authon = 0x7f090bea;

  public static final int useravatarlistview_in_sport_event = 0x7f090beb;

  public static final int useravatarlistview_topic_tag = 0x7f090bec;

  public static final int useravator_retweet_feed = 0x7f090bed;

  public static final int usergaragetextview_car_name = 0x7f090bee;

  public static final int usergaragetextview_in_apply_item = 0x7f090bef;

  public static final int usergaragetextview_in_wish_item = 0x7f090bf0;

  public static final int usergaragetextview_user_car = 0x7f090bf1;

  public static final int usernam_container = 0x7f090bf2;

  public static final int usernametextview_car_cover;

  public static final int usernametextview_car_serie_user;

  public static final int usernametextview_creator_user_name = 0x7f090bf5;

  public static final int usernametextview_in_apply_item = 0x7f090bf6;

  public static final int usernametextview_in_hot_rank_item = 0x7f090bf7;

  public static final int usernametextview_in_rec_user_item;

  public static final int usernametextview_slide_page;

  public static final int usernametextview_topic_tag_charge_user = 0x7f090bfa;

  public static final int usernametextview_tribe_member = 0x7f090bfb;
}
