package com.lorrero.lorrero;

/**
 * This file is one excerpt of a larger generated resource-id class. It holds a
 * run of the constant int identifiers for view ids, and the other parts of the
 * class hold the remaining identifiers. No members from elsewhere are used here.
 */
public final class R$id {
    /**
     * Each value packs three fields in the usual Android resource-id layout. The top byte is the
     * package (0x7f), the next byte is the resource type, and the low 16 bits are the entry index.
     * For 0x7f0906e6 that gives package 0x7f, type 0x09 and entry 0x06e6, which is 1766. Every
     * initialized id in this run shares the 0x7f09 prefix, so only the entry index changes from
     * line to line.
     */
    public static final int rc_sight_tag = 0x7f0906e6;
    /**
     * Fields are listed in name order, and each entry index is one more than the line before, as
     * here 0x7f0906e6 then 0x7f0906e7. Values must stay unique across the whole class, because a
     * lookup by a duplicated id cannot tell the two names apart.
     */
    public static final int rc_sight_thumb = 0x7f0906e7;
    public static final int rc_start_download = 0x7f0906e8;
    public static final int rc_status_bar = 0x7f0906e9;
    public static final int rc_status_bar_image = 0x7f0906ea;
    public static final int rc_status_bar_text = 0x7f0906eb;
    public static final int rc_sub_menu_divider_line = 0x7f0906ec;
    public static final int rc_sub_menu_title = 0x7f0906ed;
    public static final int rc_submit_button = 0x7f0906ee;
    public static final int rc_submit_message = 0x7f0906ef;
    public static final int rc_switch_divider = 0x7f0906f0;
    public static final int rc_switch_layout = 0x7f0906f1;
    public static final int rc_switch_to_keyboard = 0x7f0906f2;
    public static final int rc_switch_to_menu = 0x7f0906f3;
    public static final int rc_text_header_network = 0x7f0906f4;
    public static final int rc_time = 0x7f0906f5;
    public static final int rc_title = 0x7f0906f6;
    public static final int rc_title_layout = 0x7f0906f7;
    public static final int rc_toolbar = 0x7f0906f8;
    public static final int rc_toolbar_close = 0x7f0906f9;
    public static final int rc_toolbar_hide = 0x7f0906fa;
    public static final int rc_tv_search_no_results = 0x7f0906fb;
    public static final int rc_txt = 0x7f0906fc;
    public static final int rc_unread_message = 0x7f0906fd;
    public static final int rc_unread_message_count = 0x7f0906fe;
    public static final int rc_unread_message_icon = 0x7f0906ff;
    /**
     * The index carries into the next hex digit like ordinary addition: 0x7f0906ff is followed by
     * 0x7f090700, and the 0x7f09 prefix does not change.
     */
    public static final int rc_unread_message_icon_right = 0x7f090700;
    public static final int rc_unread_message_layout = 0x7f090701;
    public static final int rc_unread_message_right = 0x7f090702;
    public static final int rc_unread_view_left = 0x7f090703;
    public static final int rc_unread_view_right = 0x7f090704;
    public static final int rc_user_icons = 0x7f090705;
    public static final int rc_user_name = 0x7f090706;
    public static final int rc_user_portrait = 0x7f090707;
    public static final int rc_user_text = 0x7f090708;
    public static final int rc_view_iv_reference_cancel = 0x7f090709;
    public static final int rc_view_iv_reference_content = 0x7f09070a;
    public static final int rc_view_pager = 0x7f09070b;
    public static final int rc_view_reference_bar = 0x7f09070c;
    public static final int rc_view_sv_reference_content = 0x7f09070d;
    public static final int rc_view_tv_reference_content = 0x7f09070e;
    public static final int rc_view_tv_reference_name = 0x7f09070f;
    public static final int rc_voice_download_error = 0x7f090710;
    public static final int rc_voice_toggle = 0x7f090711;
    public static final int rc_voice_unread = 0x7f090712;
    public static final int rc_warning = 0x7f090713;
    public static final int rc_web_download_failed = 0x7f090714;
    public static final int rc_web_download_text = 0x7f090715;
    public static final int rc_web_progress = 0x7f090716;
    public static final int rc_web_progressbar = 0x7f090717;
    public static final int rc_webview = 0x7f090718;
    public static final int rc_wi_ad_iv_file_check_state = 0x7f090719;
    public static final int rc_wi_ad_iv_file_icon = 0x7f09071a;
    public static final int rc_wi_ad_tv_file_details = 0x7f09071b;
    public static final int rc_wi_ad_tv_file_name = 0x7f09071c;
    public static final int rcmessageframelayout_pic_link_container = 0x7f09071d;
    public static final int real_time_location_bar = 0x7f09071e;
    public static final int real_time_location_text = 0x7f09071f;
    /**
     * This field and the next have no initializer, so they are blank finals. Java requires each
     * one to be assigned exactly once in a static initializer of this class, and until that runs
     * they read as 0. Unlike the initialized fields, they are not compile-time constants. Other
     * classes read them at run time instead of copying the value into their own code, and they
     * cannot serve as switch case labels or annotation values.
     */
    public static final int rec_car_container_1;
    public static final int rec_car_container_2;
    /**
     * After the two blank finals above, initialized values continue in the same ascending
     * sequence. Code that switches over ids can use these fields as case labels but not their
     * uninitialized neighbours.
     */
    public static final int rec_car_first_decs_point = 0x7f090722;
    public static final int rec_car_second_decs_point = 0x7f090723;
    public static final int rec_obj_name = 0x7f090724;
    public static final int rec_tag_topic_title = 0x7f090725;
    /**
     * Three more blank finals, under the same rules as rec_car_container_1: assigned once in a
     * static initializer and not usable where a constant expression is required.
     */
    public static final int recom_article_layout_1;
    public static final int recom_article_layout_2;
    public static final int recom_article_layout_3;
    public static final int recom_channel_title = 0x7f090729;
    public static final int recommend_author_1 = 0x7f09072a;
    public static final int recommend_author_2 = 0x7f09072b;
    public static final int recommend_author_3 = 0x7f09072c;
    public static final int recording_text = 0x7f09072d;
    public static final int rect = 0x7f09072e;
    public static final int recycler = 0x7f09072f;
    /**
     * recycler, recyclerView and recycler_view are three distinct ids. Finding a view with the
     * wrong one of them returns a different view or none. The sort puts recyclerView before
     * recycler_view because 'V' (0x56) orders before '_' (0x5f).
     */
    public static final int recyclerView = 0x7f090730;
    public static final int recyclerView_brand_carseries_list = 0x7f090731;
    public static final int recyclerView_car_fri_topic = 0x7f090732;
    public static final int recyclerView_channel_tag = 0x7f090733;
    public static final int recyclerView_feed_products = 0x7f090734;
    public static final int recyclerView_fliter = 0x7f090735;
    public static final int recyclerView_garage_tuning = 0x7f090736;
    public static final int recyclerView_media = 0x7f090737;
    public static final int recyclerView_media_content = 0x7f090738;
    public static final int recyclerView_rec_author_video = 0x7f090739;
    public static final int recyclerView_series = 0x7f09073a;
    public static final int recyclerView_sticker_categories = 0x7f09073b;
    public static final int recyclerView_sticker_list = 0x7f09073c;
    /**
     * Blank final amid initialized constants. Its value comes from a static initializer, not from
     * this declaration.
     */
    public static final int recyclerView_tab_5_recom_garage;
    public static final int recyclerView_tip_tag = 0x7f09073e;
    public static final int recyclerView_tuning_case_dict = 0x7f09073f;
    public static final int recyclerView_tuning_part_list = 0x7f090740;
    public static final int recyclerView_tuning_question = 0x7f090741;
    public static final int recycler_view = 0x7f090742;
    public static final int recycler_view_car_param_list = 0x7f090743;
    /**
     * Blank final, with the same limits as the others without an initializer.
     */
    public static final int recycler_view_car_series;
    public static final int recycler_view_container = 0x7f090745;
    public static final int recycler_view_item_grid_product_brand = 0x7f090746;
    public static final int recycler_view_my_join_tribe = 0x7f090747;
    public static final int recycler_view_tribe_member = 0x7f090748;
    public static final int recyclerview_add_crim_pics = 0x7f090749;
    public static final int recyclerview_brand_series_list = 0x7f09074a;
    public static final int recyclerview_channel_group = 0x7f09074b;
    public static final int recyclerview_commodity_detail = 0x7f09074c;
    public static final int recyclerview_cover_simple_list = 0x7f09074d;
    public static final int recyclerview_delete_garage_ablum = 0x7f09074e;
    public static final int recyclerview_hot_brand_list = 0x7f09074f;
    public static final int recyclerview_in_hot_rank = 0x7f090750;
    public static final int recyclerview_in_video_category_chose = 0x7f090751;
    public static final int recyclerview_member_list = 0x7f090752;
    public static final int recyclerview_myfeed_list = 0x7f090753;
    public static final int recyclerview_near_event = 0x7f090754;
    public static final int recyclerview_preview_article = 0x7f090755;
    public static final int recyclerview_pro_detail_top_pic = 0x7f090756;
    public static final int recyclerview_product_feed_list = 0x7f090757;
    /**
     * Blank final. Callers read it at run time rather than inlining a constant.
     */
    public static final int recyclerview_rec_car_head;
    public static final int recyclerview_rec_car_series = 0x7f090759;
    public static final int recyclerview_rec_tag_list = 0x7f09075a;
    public static final int recyclerview_rec_user_list = 0x7f09075b;
    public static final int recyclerview_reclist = 0x7f09075c;
    /**
     * Blank final, not usable as a switch case label.
     */
    public static final int recyclerview_recom_video;
    public static final int recyclerview_relation_products = 0x7f09075e;
    public static final int recyclerview_searchlist = 0x7f09075f;
    public static final int recyclerview_sort_garage = 0x7f090760;
    public static final int recyclerview_sort_item = 0x7f090761;
    public static final int recyclerview_suipai_pic = 0x7f090762;
    public static final int recyclerview_tag_list_in_topic_detail = 0x7f090763;
    public static final int recyclerview_tribecategory = 0x7f090764;
    public static final int recyclerview_tribelist = 0x7f090765;
    public static final int recyclerview_user_tribe_list = 0x7f090766;
    public static final int recyclerview_video_channel = 0x7f090767;
    public static final int ref_text = 0x7f090768;
    public static final int refresh = 0x7f090769;
    public static final int refreshLayout = 0x7f09076a;
    public static final int refresh_btn = 0x7f09076b;
    public static final int refresh_loading_indicator = 0x7f09076c;
    public static final int register_avatar = 0x7f09076d;
    public static final int register_country_code = 0x7f09076e;
    public static final int register_nickname = 0x7f09076f;
    public static final int register_password = 0x7f090770;
    public static final int register_phone_get = 0x7f090771;
    public static final int register_phone_number = 0x7f090772;
    public static final int register_submit = 0x7f090773;
    public static final int register_submit_layout = 0x7f090774;
    public static final int register_submit_pwd = 0x7f090775;
    public static final int registered_toast = 0x7f090776;
    public static final int rel_group_intro = 0x7f090777;
    public static final int relative_tribe_avatar = 0x7f090778;
    public static final int relativelayou_ad_container = 0x7f090779;
    public static final int relativelayou_addcomment_container = 0x7f09077a;
    public static final int relativelayou_close_container = 0x7f09077b;
    public static final int relativelayou_thump_container = 0x7f09077c;
    public static final int relativelayout_activity_fragment_container = 0x7f09077d;
    public static final int relativelayout_add_comment = 0x7f09077e;
    public static final int relativelayout_all_feed = 0x7f09077f;
    public static final int relativelayout_article_container = 0x7f090780;
    public static final int relativelayout_article_thumbnail_container = 0x7f090781;
    public static final int relativelayout_back_container = 0x7f090782;
    public static final int relativelayout_bind_phone_container = 0x7f090783;
    public static final int relativelayout_bottom = 0x7f090784;
    public static final int relativelayout_brand_list_input_container = 0x7f090785;
    /**
     * Blank final, assigned in a static initializer of this class.
     */
    public static final int relativelayout_car_series_rec_container;
    public static final int relativelayout_category_image_container = 0x7f090787;
    public static final int relativelayout_channel_title = 0x7f090788;
    public static final int relativelayout_chose_category_container = 0x7f090789;
    public static final int relativelayout_chose_reason = 0x7f09078a;
    public static final int relativelayout_container = 0x7f09078b;
    public static final int relativelayout_content_container = 0x7f09078c;
    public static final int relativelayout_cover_container = 0x7f09078d;
    public static final int relativelayout_edit_container = 0x7f09078e;
    public static final int relativelayout_enable_setting = 0x7f09078f;
    public static final int relativelayout_feed_detail_bottom_container = 0x7f090790;
    public static final int relativelayout_feed_msg_contianer = 0x7f090791;
    public static final int relativelayout_feed_type_container = 0x7f090792;
    public static final int relativelayout_focus_chat_container = 0x7f090793;
    public static final int relativelayout_from_tag_contianer = 0x7f090794;
    public static final int relativelayout_garage_fri_container = 0x7f090795;
    public static final int relativelayout_go_to_map_navigation_container = 0x7f090796;
    public static final int relativelayout_head_container = 0x7f090797;
    public static final int relativelayout_header_container = 0x7f090798;
    public static final int relativelayout_history = 0x7f090799;
    public static final int relativelayout_media_container = 0x7f09079a;
    public static final int relativelayout_member_count = 0x7f09079b;
    public static final int relativelayout_message = 0x7f09079c;
    public static final int relativelayout_mine_profile = 0x7f09079d;
    public static final int relativelayout_myself_container = 0x7f09079e;
    public static final int relativelayout_no_event = 0x7f09079f;
    public static final int relativelayout_param_container = 0x7f0907a0;
    public static final int relativelayout_pgc_video_pic_container = 0x7f0907a1;
    public static final int relativelayout_phone_sign_in = 0x7f0907a2;
    public static final int relativelayout_photo_bg = 0x7f0907a3;
    public static final int relativelayout_pic_bg = 0x7f0907a4;
    public static final int relativelayout_pic_container = 0x7f0907a5;
    public static final int relativelayout_pro_detail_top_pic_container = 0x7f0907a6;
    public static final int relativelayout_rec_car_container = 0x7f0907a7;
    public static final int relativelayout_record_audio_btn = 0x7f0907a8;
    public static final int relativelayout_remove_pic = 0x7f0907a9;
    public static final int relativelayout_retweet_suipai = 0x7f0907aa;
    public static final int relativelayout_score_msg_container = 0x7f0907ab;
    public static final int relativelayout_scroll_head = 0x7f0907ac;
    public static final int relativelayout_search_container = 0x7f0907ad;
    public static final int relativelayout_select_pic = 0x7f0907ae;
    public static final int relativelayout_select_view = 0x7f0907af;
    public static final int relativelayout_selled_garage_container = 0x7f0907b0;
    public static final int relativelayout_set_end_time = 0x7f0907b1;
    public static final int relativelayout_set_location = 0x7f0907b2;
    public static final int relativelayout_set_start_time = 0x7f0907b3;
    public static final int relativelayout_set_type = 0x7f0907b4;
    public static final int relativelayout_share_container = 0x7f0907b5;
    public static final int relativelayout_sport_event_cover = 0x7f0907b6;
    public static final int relativelayout_tag_logo = 0x7f0907b7;
    public static final int relativelayout_tips_container = 0x7f0907b8;
    public static final int relativelayout_title = 0x7f0907b9;
    public static final int relativelayout_title_container = 0x7f0907ba;
    public static final int relativelayout_top_control_layout = 0x7f0907bb;
    public static final int relativelayout_top_scroll_container = 0x7f0907bc;
    public static final int relativelayout_upload_fail_container = 0x7f0907bd;
    public static final int relativelayout_user_container = 0x7f0907be;
    public static final int relativelayout_user_garage = 0x7f0907bf;
    public static final int relativelayout_user_msg_container = 0x7f0907c0;
    /**
     * Blank final between two initialized ids. The initialized neighbours still follow the
     * one-step ascending sequence.
     */
    public static final int relativelayout_video_cover;
    public static final int relativelayout_vote_bottom = 0x7f0907c2;
    public static final int relativelayout_vote_pic_container = 0x7f0907c3;
    /**
     * The releativelayout_ spelling is part of the identifier, and code that refers to these
     * fields must use it exactly. Most of this run is blank finals, assigned in a static
     * initializer and not usable as constant expressions.
     */
    public static final int releativelayout_author_home_my_msg;
    public static final int releativelayout_buy_list_home_my_msg;
    public static final int releativelayout_collect_home_my_msg;
    public static final int releativelayout_draft_home_my_msg;
    /**
     * The one member of this run that has a constant value, so it is the only one here that
     * callers may use as a case label.
     */
    public static final int releativelayout_have_audio = 0x7f0907c8;
    public static final int releativelayout_help_home_my_msg;
    public static final int releativelayout_liked_feed_home_my_msg;
    public static final int releativelayout_my_garage_home_my_msg;
    public static final int releativelayout_my_post_home_my_medal;
    public static final int releativelayout_my_post_home_my_msg;
    public static final int releativelayout_set_home_my_msg;
    public static final int releativelayout_tribe_home_my_msg;
    public static final int remove_vote_item_btn = 0x7f0907d0;
    public static final int repeatMonthlyByNthDayOfMonth = 0x7f0907d1;
    public static final int repeatMonthlyByNthDayOfTheWeek = 0x7f0907d2;
    public static final int repeatPlay = 0x7f0907d3;
    public static final int repeat_switch = 0x7f0907d4;
    public static final int replay_video_container = 0x7f0907d5;
    public static final int result_title = 0x7f0907d6;
    public static final int retry = 0x7f0907d7;
    public static final int retry_button = 0x7f0907d8;
    public static final int retry_time_count = 0x7f0907d9;
    public static final int right = 0x7f0907da;
    public static final int right_icon = 0x7f0907db;
    public static final int right_navigation = 0x7f0907dc;
    public static final int right_side = 0x7f0907dd;
    public static final int right_top_btn = 0x7f0907de;
    public static final int ripple_creator_shape = 0x7f0907df;
    public static final int rl_bottom = 0x7f0907e0;
    public static final int rl_country = 0x7f0907e1;
    public static final int rl_first_image = 0x7f0907e2;
    public static final int rl_lv_item_bg = 0x7f0907e3;
    public static final int rl_picture_title = 0x7f0907e4;
    public static final int rl_popup_dialog_prompt_message = 0x7f0907e5;
    public static final int rl_popup_dialog_title = 0x7f0907e6;
    public static final int rl_post_feed = 0x7f0907e7;
    public static final int rl_rong_yun_chat = 0x7f0907e8;
    public static final int rl_share_copy = 0x7f0907e9;
    public static final int rl_share_qzone = 0x7f0907ea;
    public static final int rl_share_sina_weibo = 0x7f0907eb;
    public static final int rl_share_wechat = 0x7f0907ec;
    public static final int rl_share_wechat_moment = 0x7f0907ed;
    public static final int rl_title = 0x7f0907ee;
    public static final int rong_conversation_black_switch = 0x7f0907ef;
    /**
     * rootView, rootViewBg and root_view are separate ids that differ only in spelling. A lookup
     * with one will not find a view tagged with another.
     */
    public static final int rootView = 0x7f0907f0;
    public static final int rootViewBg = 0x7f0907f1;
    public static final int root_view = 0x7f0907f2;
    public static final int rotate_scroll_wheel = 0x7f0907f3;
    public static final int roundangleframelayout_apply_msg_container = 0x7f0907f4;
    public static final int roundangleframelayout_delete_audio_btn = 0x7f0907f5;
    public static final int roundanglelinearlayout_add_container = 0x7f0907f6;
    public static final int roundanglelinearlayout_change_phone_alter = 0x7f0907f7;
    public static final int roundanglelinearlayout_go_to_map_navigation = 0x7f0907f8;
    public static final int roundanglelinearlayout_goto_profile_btn = 0x7f0907f9;
    /**
     * Blank final, under the same rules as the other fields without an initializer.
     */
    public static final int roundanglelinearlayout_hot_rank_head_container;
    public static final int roundanglelinearlayout_msg_container = 0x7f0907fb;
    public static final int roundanglelinearlayout_to_right_btn = 0x7f0907fc;
    public static final int roundanglerelativelayout_address_location = 0x7f0907fd;
    public static final int roundanglerelativelayout_cover_container = 0x7f0907fe;
    public static final int roundanglerelativelayout_folder_msg_container = 0x7f0907ff;
    public static final int roundanglerelativelayout_image_container = 0x7f090800;
    public static final int roundanglerelativelayout_item_container = 0x7f090801;
    public static final int roundanglerelativelayout_shop_location = 0x7f090802;
    public static final int roundconstraintlayout_garage_car_pic_container = 0x7f090803;
    public static final int roundconstraintlayout_garage_liscense_container = 0x7f090804;
    public static final int roundconstraintlayout_tag_msg_container = 0x7f090805;
    public static final int roundtext_user_achive = 0x7f090806;
    public static final int roundtextview_add_user_cover = 0x7f090807;
    public static final int roundtextview_agree = 0x7f090808;
    public static final int roundtextview_cancel_btn = 0x7f090809;
    public static final int roundtextview_comfirm_btn = 0x7f09080a;
    public static final int roundtextview_join_lorrero_shop = 0x7f09080b;
    public static final int roundtextview_pass_btn = 0x7f09080c;
    public static final int roundtextview_post_question = 0x7f09080d;
    public static final int roundtextview_reject_btn = 0x7f09080e;
    public static final int roundtextview_rejust = 0x7f09080f;
    public static final int roundtextview_select_place = 0x7f090810;
    public static final int roundtextview_user_name = 0x7f090811;
    public static final int row = 0x7f090812;
    public static final int row_reverse = 0x7f090813;
    /**
     * Names sort by character code, so sLayout_content follows row_reverse and precedes
     * save_image_matrix. The prefix sLayout is kept as written, since the identifier is
     * case-sensitive.
     */
    public static final int sLayout_content = 0x7f090814;
    public static final int save_image_matrix = 0x7f090815;
    public static final int save_non_transition_alpha = 0x7f090816;
    public static final int save_scale_type = 0x7f090817;
    public static final int scale_scroll_wheel = 0x7f090818;
    public static final int score_blue_line_id = 0x7f090819;
    public static final int score_declaration = 0x7f09081a;
    public static final int score_legend_text_id = 0x7f09081b;
    public static final int score_text_id = 0x7f09081c;
    public static final int scorll_set_duration = 0x7f09081d;
    public static final int screen = 0x7f09081e;
    public static final int scroll = 0x7f09081f;
    public static final int scrollIndicatorDown = 0x7f090820;
    public static final int scrollIndicatorUp = 0x7f090821;
    public static final int scrollView = 0x7f090822;
    public static final int scroll_foot_container = 0x7f090823;
    public static final int scrollable = 0x7f090824;
    public static final int scrolling_header = 0x7f090825;
    public static final int scrollview_container = 0x7f090826;
    public static final int scrollview_home_fifth_tab = 0x7f090827;
    public static final int scrollview_in_garage_author = 0x7f090828;
    public static final int sdv_icon = 0x7f090829;
    public static final int sdv_icon_down = 0x7f09082a;
    /**
     * Blank final, not a compile-time constant.
     */
    public static final int sdv_originpic;
    /**
     * searchBox precedes search_badge because 'B' (0x42) orders before '_' (0x5f), and the ids
     * keep ascending in that same order.
     */
    public static final int searchBox = 0x7f09082c;
    public static final int search_badge = 0x7f09082d;
    public static final int search_bar = 0x7f09082e;
    public static final int search_bar_container = 0x7f09082f;
    public static final int search_button = 0x7f090830;
    public static final int search_close_btn = 0x7f090831;
    public static final int search_container = 0x7f090832;
    public static final int search_count = 0x7f090833;
    public static final int search_edit_frame = 0x7f090834;
    public static final int search_go_btn = 0x7f090835;
    public static final int search_layout = 0x7f090836;
    public static final int search_mag_icon = 0x7f090837;
    public static final int search_member_text = 0x7f090838;
    public static final int search_member_text_clear = 0x7f090839;
    public static final int search_plate = 0x7f09083a;
    public static final int search_product_history_layout = 0x7f09083b;
    public static final int search_product_text = 0x7f09083c;
    public static final int search_right_btn = 0x7f09083d;
    public static final int search_src_text = 0x7f09083e;
    public static final int search_tag = 0x7f09083f;
    /**
     * Blank final between search_tag and search_text_clear, read at run time by callers.
     */
    public static final int search_text;
    public static final int search_text_clear = 0x7f090841;
    public static final int search_tips = 0x7f090842;
    public static final int search_voice_btn = 0x7f090843;
    public static final int searchoveralltaglistview_overall_tag = 0x7f090844;
    public static final int searchoveraluserlistview_overall_user = 0x7f090845;
    public static final int second = 0x7f090846;
    public static final int seconds_label = 0x7f090847;
    public static final int seconds_ones = 0x7f090848;
    public static final int seconds_tens = 0x7f090849;
    public static final int see_more_container = 0x7f09084a;
    public static final int select_bar_layout = 0x7f09084b;
    public static final int select_check = 0x7f09084c;
    public static final int select_dialog_listview = 0x7f09084d;
    public static final int select_place_container = 0x7f09084e;
    /**
     * Blank final, not usable where Java requires a constant expression.
     */
    public static final int select_tab_layout;
    public static final int selected = 0x7f090850;
    public static final int selectstickerview_in_pic_filter = 0x7f090851;
    public static final int send = 0x7f090852;
    public static final int separator = 0x7f090853;
    public static final int separator_line = 0x7f090854;
    public static final int series_bg = 0x7f090855;
    public static final int service = 0x7f090856;
    public static final int set_black_list_tips = 0x7f090857;
    public static final int set_end_time_navigation = 0x7f090858;
    public static final int set_home_set_arrow = 0x7f090859;
    /**
     * Blank final, the last one in this run. The fields after it again carry constant values.
     */
    public static final int set_home_set_new_notify;
    public static final int set_home_set_textview = 0x7f09085b;
    public static final int set_location_navigation = 0x7f09085c;
    public static final int set_password = 0x7f09085d;
    public static final int set_start_time_navigation = 0x7f09085e;
    public static final int set_type_navigation = 0x7f09085f;
    public static final int set_video_auto_play = 0x7f090860;
    public static final int set_video_quality_in_network = 0x7f090861;
    public static final int shadowPath = 0x7f090862;
    public static final int shadowShape = 0x7f090863;
    public static final int share_btn_container = 0x7f090864;
    public static final int share_cancel = 0x7f090865;
    public static final int share_container = 0x7f090866;
    public static final int share_conversation_avator = 0x7f090867;
    public static final int share_conversation_title = 0x7f090868;
    public static final int share_layout = 0x7f090869;
    public static final int share_link = 0x7f09086a;
    public static final int share_moment = 0x7f09086b;
    public static final int share_wechat = 0x7f09086c;
    public static final int share_weibo = 0x7f09086d;
    public static final int sharesdk_agreement_dialog_accept_tv = 0x7f09086e;
    public static final int sharesdk_agreement_dialog_reject_tv = 0x7f09086f;
    public static final int sheet_text = 0x7f090870;
    public static final int shop_msg_container = 0x7f090871;
    public static final int shop_score_container = 0x7f090872;
    public static final int shopscoreitemview_in_feed_detail = 0x7f090873;
    public static final int shopscoreitemview_in_feed_linear_list = 0x7f090874;
    public static final int shopscoreitemview_in_post_question = 0x7f090875;
    public static final int shortcut = 0x7f090876;
    public static final int showCustom = 0x7f090877;
    public static final int showHome = 0x7f090878;
    public static final int showTitle = 0x7f090879;
    public static final int sign_line_left = 0x7f09087a;
    public static final int sign_line_right = 0x7f09087b;
    public static final int simpled_channel_tag_icon = 0x7f09087c;
    public static final int simpled_tribe_avatar = 0x7f09087d;
    public static final int simpled_tribe_leader_avatar = 0x7f09087e;
    public static final int simpledraweeview_advert = 0x7f09087f;
    public static final int simpledraweeview_article_ablum = 0x7f090880;
    public static final int simpledraweeview_article_detail_head_pic = 0x7f090881;
    public static final int simpledraweeview_article_thumbnail = 0x7f090882;
    public static final int simpledraweeview_bg_pic = 0x7f090883;
    public static final int simpledraweeview_car_ablum = 0x7f090884;
    public static final int simpledraweeview_car_owner = 0x7f090885;
    public static final int simpledraweeview_car_pic = 0x7f090886;
    public static final int simpledraweeview_channel_group_icon = 0x7f090887;
    public static final int simpledraweeview_channel_pic = 0x7f090888;
    public static final int simpledraweeview_comment_pic = 0x7f090889;
    public static final int simpledraweeview_comment_user = 0x7f09088a;
}
