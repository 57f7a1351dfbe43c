package com.lorrero.lorrero;

/**
 * Table of view ids, one int per name, in the usual Android form 0xPPTTEEEE: package byte, then
 * type byte, then a 16-bit entry index. Every value here shares the prefix 0x7f09, so the last
 * four hex digits are what tell them apart. Layouts and code are meant to find a view by the name,
 * for example R.id.snackbar_text, and never by the number. Each value must match the entry the
 * resource table built for that name. If one is changed here alone, a lookup lands on another view
 * or on none at all.
 */
public final class R$id {

	
	  /**
	   * A worked example of the layout: 0x7f09088b splits into package 0x7f, type 0x09 and entry
	   * 0x088b, which is 2187. The next name gets entry 0x088c, which is 2188. From here on, each
	   * value is one more than the value of the name that sorts just before it.
	   */
	  public final static int simpledraweeview_feed_pic               =      0x7f09088b ;    
	  public final static int simpledraweeview_folder_thumbnail       =      0x7f09088c ;    
	  public final static int simpledraweeview_garage_ablum           =      0x7f09088d ;    
	  public final static int simpledraweeview_garage_car_pic         =      0x7f09088e ;    
	  public final static int simpledraweeview_garage_cover           =      0x7f09088f ;    
	  public final static int simpledraweeview_garage_licence         =      0x7f090890 ;    
	  
	  public final static int simpledraweeview_head_pic ;    
	
	  public final static int simpledraweeview_magazine_cover         =      0x7f090892 ;    
	  public final static int simpledraweeview_my_face                =      0x7f090893 ;    
	  public final static int simpledraweeview_pgc_video_cover_pic    =      0x7f090894 ;    
	  public final static int simpledraweeview_pro_pic                =      0x7f090895 ;    
	  public final static int simpledraweeview_product_cover_in_feed_detail =      0x7f090896 ;    
	  public final static int simpledraweeview_product_pic            =      0x7f090897 ;    
	  public final static int simpledraweeview_rec_procolumn_pic      =      0x7f090898 ;    
	  public final static int simpledraweeview_sample_magazine_cover  =      0x7f090899 ;    
	  public final static int simpledraweeview_select_bg              =      0x7f09089a ;    
	  public final static int simpledraweeview_share_bg               =      0x7f09089b ;    
	  public final static int simpledraweeview_share_pic              =      0x7f09089c ;    
	  public final static int simpledraweeview_small_pic              =      0x7f09089d ;    
	  public final static int simpledraweeview_store_banner           =      0x7f09089e ;    
	  public final static int simpledraweeview_suipai_pic             =      0x7f09089f ;    
	  public final static int simpledraweeview_suipai_pic_item        =      0x7f0908a0 ;    
	  public final static int simpledraweeview_tag_cover              =      0x7f0908a1 ;    
	  public final static int simpledraweeview_topic_bg               =      0x7f0908a2 ;    
	  public final static int simpledraweeview_tribe_avatar           =      0x7f0908a3 ;    
	  public final static int simpledraweeview_user_avator            =      0x7f0908a4 ;    
	  public final static int simpledraweeview_user_avator_in_change_phone =      0x7f0908a5 ;    
	  public final static int simpledraweeview_user_avator_in_overall ;    
	  public final static int simpledraweeview_user_face              =      0x7f0908a7 ;    
	  public final static int simpledraweeview_user_face_in_sport_event_gird =      0x7f0908a8 ;    
	  public final static int simpledraweeview_user_pic               =      0x7f0908a9 ;    
	  public final static int simpledraweeview_user_snap_shot         =      0x7f0908aa ;    
	  public final static int simpledraweeview_video_cover ;    
	  /**
	   * The entry numbers keep running across the name prefixes; a new prefix does not restart the
	   * count. The last simpledraweeview_ name sits just below 0x7f0908ac, and the first
	   * simpleratingbar_ name takes 0x7f0908ac itself.
	   */
	  public final static int simpleratingbar_in_feed_article         =      0x7f0908ac ;    
	  public final static int simpleratingbar_in_user_rate            =      0x7f0908ad ;    
	  public final static int simpleratingbar_offline_shop            =      0x7f0908ae ;    
	  public final static int simpleratingbar_offline_shop_in_feed    =      0x7f0908af ;    
	  public final static int simpleratingbar_poi_shop                =      0x7f0908b0 ;    
	  public final static int simpleratingbar_score_offline_shop      =      0x7f0908b1 ;    
	  public final static int skip_splash_ad_btn                      =      0x7f0908b2 ;    
	  /**
	   * Names are ordered by plain character code, so uppercase letters sort before the
	   * underscore. That is why smallLabel (0x7f0908b3) comes before small_feed_comment_icon
	   * (0x7f0908b4), even though a dictionary would put them the other way round.
	   */
	  public final static int smallLabel                              =      0x7f0908b3 ;    
	  public final static int small_feed_comment_icon                 =      0x7f0908b4 ;    
	  public final static int smssdk_authorize_dialog_accept_tv       =      0x7f0908b5 ;    
	  public final static int smssdk_authorize_dialog_logo_iv         =      0x7f0908b6 ;    
	  public final static int smssdk_authorize_dialog_msg             =      0x7f0908b7 ;    
	  public final static int smssdk_authorize_dialog_reject_tv       =      0x7f0908b8 ;    
	  public final static int smssdk_authorize_dialog_title_tv        =      0x7f0908b9 ;    
	  public final static int snackbar_action                         =      0x7f0908ba ;    
	  public final static int snackbar_text                           =      0x7f0908bb ;    
	  public final static int snap                                    =      0x7f0908bc ;    
	  /**
	   * A name that is a prefix of another always sorts first. So snap gets 0x7f0908bc and
	   * snapMargins gets the next entry, 0x7f0908bd.
	   */
	  public final static int snapMargins                             =      0x7f0908bd ;    
	  public final static int sort_car                                =      0x7f0908be ;    
	  public final static int sort_select_container                   =      0x7f0908bf ;    
	  public final static int sort_start                              =      0x7f0908c0 ;    
	  public final static int sort_text                               =      0x7f0908c1 ;    
	  /**
	   * space_around and space_between share one leading stem and differ only after it. Their
	   * order, and so their values, follows the first character where they differ: 'a' sorts
	   * before 'b'.
	   */
	  public final static int space_around                            =      0x7f0908c2 ;    
	  public final static int space_between                           =      0x7f0908c3 ;    
	  public final static int spacer                                  =      0x7f0908c4 ;    
	  public final static int spacing                                 =      0x7f0908c5 ;    
	  public final static int spacing_title_price                     =      0x7f0908c6 ;    
	  public final static int special_effects_controller_view_tag     =      0x7f0908c7 ;    
	  public final static int spinner_item                            =      0x7f0908c8 ;    
	  public final static int split_action_bar                        =      0x7f0908c9 ;    
	  public final static int sporteventiconview_in_feed_detail       =      0x7f0908ca ;    
	  public final static int sporteventiconview_in_feed_list         =      0x7f0908cb ;    
	  public final static int sporteventiconview_in_gird_feed_item    =      0x7f0908cc ;    
	  public final static int spread                                  =      0x7f0908cd ;    
	  public final static int spread_inside                           =      0x7f0908ce ;    
	  public final static int square                                  =      0x7f0908cf ;    
	  public final static int squarerelativelayout_item_container     =      0x7f0908d0 ;    
	  public final static int src_atop                                =      0x7f0908d1 ;    
	  public final static int src_in                                  =      0x7f0908d2 ;    
	  public final static int src_over                                =      0x7f0908d3 ;    
	  public final static int ssdk_sina_web_title_id                  =      0x7f0908d4 ;    
	  public final static int ssdk_sms_id_clCountry                   =      0x7f0908d5 ;    
	  public final static int ssdk_sms_id_et_put_identify             =      0x7f0908d6 ;    
	  public final static int ssdk_sms_id_ivSearch                    =      0x7f0908d7 ;    
	  public final static int ssdk_sms_id_iv_clear                    =      0x7f0908d8 ;    
	  public final static int ssdk_sms_id_llSearch                    =      0x7f0908d9 ;    
	  public final static int ssdk_sms_id_llTitle                     =      0x7f0908da ;    
	  public final static int ssdk_sms_id_ll_back                     =      0x7f0908db ;    
	  public final static int ssdk_sms_id_tv_title                    =      0x7f0908dc ;    
	  public final static int standard                                =      0x7f0908dd ;    
	  public final static int star                                    =      0x7f0908de ;    
	  public final static int start                                   =      0x7f0908df ;    
	  public final static int state_aspect_ratio                      =      0x7f0908e0 ;    
	  public final static int state_rotate                            =      0x7f0908e1 ;    
	  public final static int state_scale                             =      0x7f0908e2 ;    
	  public final static int status_bar_latest_event_content         =      0x7f0908e3 ;    
	  public final static int step_title                              =      0x7f0908e4 ;    
	  public final static int sticker_btn                             =      0x7f0908e5 ;    
	  public final static int stretch                                 =      0x7f0908e6 ;    
	  public final static int stub_user_not_existed                   =      0x7f0908e7 ;    
	  public final static int submenuarrow                            =      0x7f0908e8 ;    
	  public final static int submit                                  =      0x7f0908e9 ;    
	  public final static int submit_area                             =      0x7f0908ea ;    
	  public final static int submit_reset_pwd                        =      0x7f0908eb ;    
	  public final static int subtitle                                =      0x7f0908ec ;    
	  public final static int summary                                 =      0x7f0908ed ;    
	  public final static int surfaceView                             =      0x7f0908ee ;    
	  public final static int swipeRefreshLayout                      =      0x7f0908ef ;    
	  public final static int swipeitemlayout_draft_item              =      0x7f0908f0 ;    
	  public final static int swipeitemlayout_folder_item             =      0x7f0908f1 ;    
	  public final static int swipeitemlayout_tuning_part_item        =      0x7f0908f2 ;    
	  public final static int swiperefreshlayout_home_product         =      0x7f0908f3 ;    
	  /**
	   * The three switch spellings show the whole ordering rule. switchCompat sorts first because
	   * 'C' is below '_'. Next come the switch_ names, and after them switchcompat_, because '_'
	   * is below 'c'. Even so, the values run on without a gap from 0x7f0908f4 to 0x7f0908fc.
	   */
	  public final static int switchCompat                            =      0x7f0908f4 ;    
	  public final static int switchCompat_group_silent               =      0x7f0908f5 ;    
	  public final static int switchCompat_tag_notify                 =      0x7f0908f6 ;    
	  /**
	   * switch_personalization, switch_private_to_stranger_btn and switch_ssl keep their relative
	   * order from the third letter after the underscore onward. The values climb by one each
	   * time: 0x7f0908f7, 0x7f0908f8, 0x7f0908f9.
	   */
	  public final static int switch_personalization                  =      0x7f0908f7 ;    
	  public final static int switch_private_to_stranger_btn          =      0x7f0908f8 ;    
	  public final static int switch_ssl                              =      0x7f0908f9 ;    
	  public final static int switchcompat_auto_play_in_wifi          =      0x7f0908fa ;    
	  public final static int switchcompat_auto_play_off              =      0x7f0908fb ;    
	  public final static int switchcompat_auto_play_on               =      0x7f0908fc ;    
	  public final static int system_msg_content                      =      0x7f0908fd ;    
	  public final static int system_msg_cover                        =      0x7f0908fe ;    
	  public final static int system_msg_title                        =      0x7f0908ff ;    
	  /**
	   * The entry rolls over a byte boundary here. system_msg_title is 0x7f0908ff, entry 2303, and
	   * tabLayout is 0x7f090900, entry 2304. It is still a single step, so code that compares or
	   * stores these values must treat the whole low 16 bits as one index, not the low byte alone.
	   */
	  public final static int tabLayout                               =      0x7f090900 ;    
	  public final static int tabLayout_all_categories                =      0x7f090901 ;    
	  public final static int tabLayout_car_ablum                     =      0x7f090902 ;    
	  
	  public final static int tabLayout_car_series ;    
	  
	  public final static int tabLayout_edit_tuning_case              =      0x7f090904 ;    
	  public final static int tabLayout_feed_tab                      =      0x7f090905 ;    
	  public final static int tabLayout_fill_tuning                   =      0x7f090906 ;    
	  public final static int tabLayout_garage_detail                 =      0x7f090907 ;    
	  public final static int tabLayout_garage_tag_tab                =      0x7f090908 ;    
	  public final static int tabLayout_home_fifth                    =      0x7f090909 ;    
	  public final static int tabLayout_home_pro_groups               =      0x7f09090a ;    
	  public final static int tabLayout_home_ser_tab                  =      0x7f09090b ;    
	  
	  public final static int tabLayout_in_car_friend ;    
	  
	  public final static int tabLayout_in_car_serie_detail_in_gaizhuang ;    
	  public final static int tabLayout_in_home_product_page          =      0x7f09090e ;    
	  public final static int tabLayout_shop_feed_list                =      0x7f09090f ;    
	  public final static int tabLayout_tag_detail                    =      0x7f090910 ;    
	  public final static int tabLayout_topic_detail                  =      0x7f090911 ;    
	  
	  public final static int tabLayout_tribe_detail ;    
	  
	  public final static int tabLayout_user_profile                  =      0x7f090913 ;    
	  /**
	   * tabMode falls between the tabLayout_ names and tab_forth_head_container. 'L' sorts below
	   * 'M', which sorts below '_', so the mixed-case name ends up in the middle of the tab group.
	   */
	  public final static int tabMode                                 =      0x7f090914 ;    
	  public final static int tab_forth_head_container                =      0x7f090915 ;    
	  public final static int tablayout_favorite                      =      0x7f090916 ;    
	  /**
	   * The bare name tag sorts ahead of every tag_ name, because it is a prefix of all of them.
	   * It takes 0x7f090917, and tag_accessibility_actions follows at 0x7f090918.
	   */
	  public final static int tag                                     =      0x7f090917 ;    
	  public final static int tag_accessibility_actions               =      0x7f090918 ;    
	  public final static int tag_accessibility_clickable_spans       =      0x7f090919 ;    
	  public final static int tag_accessibility_heading               =      0x7f09091a ;    
	  public final static int tag_accessibility_pane_title            =      0x7f09091b ;    
	  public final static int tag_btn                                 =      0x7f09091c ;    
	  public final static int tag_icon_bg                             =      0x7f09091d ;    
	  public final static int tag_layout                              =      0x7f09091e ;    
	  public final static int tag_layout_history                      =      0x7f09091f ;    
	  public final static int tag_layout_hot                          =      0x7f090920 ;    
	  public final static int tag_logo                                =      0x7f090921 ;    
	  
	  public final static int tag_name ;    
	  
	  public final static int tag_on_apply_window_listener            =      0x7f090923 ;    
	  public final static int tag_on_receive_content_listener         =      0x7f090924 ;    
	  public final static int tag_on_receive_content_mime_types       =      0x7f090925 ;    
	  public final static int tag_screen_reader_focusable             =      0x7f090926 ;    
	  public final static int tag_state_description                   =      0x7f090927 ;    
	  public final static int tag_text                                =      0x7f090928 ;    
	  public final static int tag_title_container                     =      0x7f090929 ;    
	  public final static int tag_transition_group                    =      0x7f09092a ;    
	  public final static int tag_unhandled_key_event_manager         =      0x7f09092b ;    
	  public final static int tag_unhandled_key_listeners             =      0x7f09092c ;    
	  public final static int tag_window_insets_animation_callback    =      0x7f09092d ;    
	  public final static int tagcoverview_pic_tag                    =      0x7f09092e ;    
	  public final static int tagfeedlistview                         =      0x7f09092f ;    
	  public final static int take_pic_tbn                            =      0x7f090930 ;    
	  /**
	   * text and text2 both sort before textContainer. The digit '2' is below every letter, and
	   * the shorter name comes first. The run goes 0x7f090931, 0x7f090932, 0x7f090933.
	   */
	  public final static int text                                    =      0x7f090931 ;    
	  public final static int text2                                   =      0x7f090932 ;    
	  public final static int textContainer                           =      0x7f090933 ;    
	  public final static int textSpacerNoButtons                     =      0x7f090934 ;    
	  public final static int textSpacerNoTitle                       =      0x7f090935 ;    
	  public final static int textStart                               =      0x7f090936 ;    
	  /**
	   * textView_add_comment sorts before every text_ name because 'V' is below '_'. The lowercase
	   * textinput_, textveiew_ and textview_ groups come only after all of the text_ names, since
	   * '_' is below 'i' and 'v'.
	   */
	  public final static int textView_add_comment                    =      0x7f090937 ;    
	  public final static int text_add_pic                            =      0x7f090938 ;    
	  public final static int text_apply_handler_result               =      0x7f090939 ;    
	  public final static int text_car_cover                          =      0x7f09093a ;    
	  public final static int text_car_pic_tips                       =      0x7f09093b ;    
	  public final static int text_chose_folder                       =      0x7f09093c ;    
	  public final static int text_clear                              =      0x7f09093d ;    
	  /**
	   * text_current_sign_in comes right before text_current_sign_in_tag. This is the prefix rule
	   * again, and their values differ by exactly one.
	   */
	  public final static int text_current_sign_in                    =      0x7f09093e ;    
	  public final static int text_current_sign_in_tag                =      0x7f09093f ;    
	  public final static int text_draft_btn                          =      0x7f090940 ;    
	  public final static int text_forget_password                    =      0x7f090941 ;    
	  public final static int text_input_new_password                 =      0x7f090942 ;    
	  public final static int text_input_new_password_again           =      0x7f090943 ;    
	  public final static int text_input_old_password                 =      0x7f090944 ;    
	  public final static int text_input_password_toggle              =      0x7f090945 ;    
	  public final static int text_join_user                          =      0x7f090946 ;    
	  public final static int text_length_hint                        =      0x7f090947 ;    
	  public final static int text_login_by_phone_tips                =      0x7f090948 ;    
	  public final static int text_magazine_cover_name                =      0x7f090949 ;    
	  public final static int text_miao_sha_page                      =      0x7f09094a ;    
	  public final static int text_pic_count                          =      0x7f09094b ;    
	  public final static int text_rec_tag_topic_decs                 =      0x7f09094c ;    
	  public final static int text_rec_tag_topic_title                =      0x7f09094d ;    
	  public final static int text_surplus_length                     =      0x7f09094e ;    
	  public final static int text_tuning_part_pic_count              =      0x7f09094f ;    
	  public final static int text_tuning_total_cost                  =      0x7f090950 ;    
	  public final static int text_user_answer_title                  =      0x7f090951 ;    
	  public final static int text_view_rotate                        =      0x7f090952 ;    
	  public final static int text_view_scale                         =      0x7f090953 ;    
	  public final static int text_vote_icon                          =      0x7f090954 ;    
	  public final static int text_water_mark                         =      0x7f090955 ;    
	  public final static int text_your_phone_has_been_binded         =      0x7f090956 ;    
	  public final static int textinput_counter                       =      0x7f090957 ;    
	  public final static int textinput_error                         =      0x7f090958 ;    
	  public final static int textinput_helper_text                   =      0x7f090959 ;    
	  /**
	   * The textveiew_ names sort just ahead of the textview_ names. The spellings are independent
	   * names, each with its own entry, and one cannot stand in for the other.
	   */
	  public final static int textveiew_topic_decs                    =      0x7f09095a ;    
	  public final static int textveiew_topic_title                   =      0x7f09095b ;    
	  /**
	   * The textview_ block is the longest run of names in the table. It starts at 0x7f09095c and
	   * climbs one entry per name, in the same character-code order.
	   */
	  public final static int textview_achive_condition               =      0x7f09095c ;    
	  public final static int textview_achive_statution               =      0x7f09095d ;    
	  public final static int textview_achivement_count               =      0x7f09095e ;    
	  public final static int textview_ad_title                       =      0x7f09095f ;    
	  public final static int textview_add_annotation                 =      0x7f090960 ;    
	  public final static int textview_add_btn                        =      0x7f090961 ;    
	  public final static int textview_add_garage                     =      0x7f090962 ;    
	  public final static int textview_add_garage_btn                 =      0x7f090963 ;    
	  public final static int textview_add_tag_btn                    =      0x7f090964 ;    
	  public final static int textview_add_thumbtail                  =      0x7f090965 ;    
	  public final static int textview_add_vote_item                  =      0x7f090966 ;    
	  public final static int textview_address                        =      0x7f090967 ;    
	  public final static int textview_address_placename              =      0x7f090968 ;    
	  public final static int textview_all_enable                     =      0x7f090969 ;    
	  public final static int textview_answer                         =      0x7f09096a ;    
	  public final static int textview_apply_btn                      =      0x7f09096b ;    
	  public final static int textview_apply_count                    =      0x7f09096c ;    
	  public final static int textview_apply_shop                     =      0x7f09096d ;    
	  public final static int textview_article_author                 =      0x7f09096e ;    
	  public final static int textview_article_content_pic_desc       =      0x7f09096f ;    
	  public final static int textview_article_detail_title           =      0x7f090970 ;    
	  public final static int textview_article_icon                   =      0x7f090971 ;    
	  public final static int textview_article_title                  =      0x7f090972 ;    
	  public final static int textview_atricle_content                =      0x7f090973 ;    
	  public final static int textview_atricle_createtime             =      0x7f090974 ;    
	  public final static int textview_atricle_desc                   =      0x7f090975 ;    
	  public final static int textview_atricle_read_count             =      0x7f090976 ;    
	  public final static int textview_authon_user_name               =      0x7f090977 ;    
	  public final static int textview_authon_user_rank               =      0x7f090978 ;    
	  public final static int textview_author                         =      0x7f090979 ;    
	  public final static int textview_author_btn                     =      0x7f09097a ;    
	  public final static int textview_author_sub_title               =      0x7f09097b ;    
	  public final static int textview_author_title                   =      0x7f09097c ;    
	  public final static int textview_author_user_logo               =      0x7f09097d ;    
	  public final static int textview_back                           =      0x7f09097e ;    
	  public final static int textview_brand_car_name                 =      0x7f09097f ;    
	  public final static int textview_brand_car_price                =      0x7f090980 ;    
	  
	  public final static int textview_brand_letter ;    
	  
	  public final static int textview_brand_logo                     =      0x7f090982 ;    
	  public final static int textview_brand_series_title             =      0x7f090983 ;    
	  public final static int textview_brand_tag                      =      0x7f090984 ;    
	  public final static int textview_brand_user_authon              =      0x7f090985 ;    
	  public final static int textview_brand_user_decs                =      0x7f090986 ;    
	  public final static int textview_brand_user_name                =      0x7f090987 ;    
	  public final static int textview_cancel                         =      0x7f090988 ;    
	  public final static int textview_car_decs                       =      0x7f090989 ;    
	  public final static int textview_car_duration                   =      0x7f09098a ;    
	  public final static int textview_car_msg_title                  =      0x7f09098b ;    
	  
	  public final static int textview_car_name ;    
	  
	  public final static int textview_car_name_in_hot_rank_item      =      0x7f09098d ;    
	  
	  public final static int textview_car_name_in_rec_user_item ;    
	  
	  public final static int textview_car_owner                      =      0x7f09098f ;    
	  public final static int textview_car_param_name                 =      0x7f090990 ;    
	  public final static int textview_car_param_title                =      0x7f090991 ;    
	  public final static int textview_car_param_title_value          =      0x7f090992 ;    
	  public final static int textview_car_param_value                =      0x7f090993 ;    
	  
	  public final static int textview_car_price ;    
	  
	  public final static int textview_car_series_name                =      0x7f090995 ;    
	  public final static int textview_car_year_name                  =      0x7f090996 ;    
	  public final static int textview_car_year_title                 =      0x7f090997 ;    
	  public final static int textview_lorrero_name                    =      0x7f090998 ;    
	  public final static int textview_category_sub_title             =      0x7f090999 ;    
	  public final static int textview_category_title                 =      0x7f09099a ;    
	  public final static int textview_change_img_btn                 =      0x7f09099b ;    
	  public final static int textview_change_number                  =      0x7f09099c ;    
	  public final static int textview_change_phone_bind              =      0x7f09099d ;    
	  public final static int textview_channel_group_name             =      0x7f09099e ;    
	  public final static int textview_channel_name                   =      0x7f09099f ;    
	  public final static int textview_channel_tag_name               =      0x7f0909a0 ;    
	  public final static int textview_channel_topic_name             =      0x7f0909a1 ;    
	  public final static int textview_chat_in_user_profile           =      0x7f0909a2 ;    
	  public final static int textview_chose_count                    =      0x7f0909a3 ;    
	  public final static int textview_chose_quality_btn              =      0x7f0909a4 ;    
	  public final static int textview_chose_quality_title            =      0x7f0909a5 ;    
	  public final static int textview_chose_resolution               =      0x7f0909a6 ;    
	  public final static int textview_city_name                      =      0x7f0909a7 ;    
	  public final static int textview_city_title                     =      0x7f0909a8 ;    
	  public final static int textview_clear_history                  =      0x7f0909a9 ;    
	  public final static int textview_click_set_vote                 =      0x7f0909aa ;    
	  public final static int textview_click_set_vote_time            =      0x7f0909ab ;    
	  public final static int textview_click_view                     =      0x7f0909ac ;    
	  
	  public final static int textview_collect_num ;    
	  
	  public final static int textview_collect_to                     =      0x7f0909ae ;    
	  public final static int textview_comfirm                        =      0x7f0909af ;    
	  public final static int textview_comment                        =      0x7f0909b0 ;    
	  /**
	   * textview_comment_1 through textview_comment_3 take consecutive values, 0x7f0909b1 to
	   * 0x7f0909b3. The order comes from the names, not from the digits being counted. A name such
	   * as textview_comment_10 would sort between _1 and _2.
	   */
	  public final static int textview_comment_1                      =      0x7f0909b1 ;    
	  public final static int textview_comment_2                      =      0x7f0909b2 ;    
	  public final static int textview_comment_3                      =      0x7f0909b3 ;    
	  public final static int textview_comment_count                  =      0x7f0909b4 ;  
	  
	 
	  /**
	   * textview_comment_count_in_categroy_head follows textview_comment_count directly, because
	   * the shorter name is a prefix of it. Its value is 0x7f0909b5, one above 0x7f0909b4.
	   */
	  public final static int textview_comment_count_in_categroy_head =      0x7f0909b5 ;      
	  
	  public final static int textview_comment_push                   =      0x7f0909b6 ;    
	  public final static int textview_comment_title                  =      0x7f0909b7 ;    
	  
	  public final static int textview_comment_to ;    
	  
	  public final static int textview_confirm_chose                  =      0x7f0909b9 ;    
	  public final static int textview_content                        =      0x7f0909ba ;    
	  public final static int textview_content4                       =      0x7f0909bb ;    
	  public final static int textview_content_count                  =      0x7f0909bc ;    
	  public final static int textview_content_text                   =      0x7f0909bd ;    
	  public final static int textview_contuin_sign_day               =      0x7f0909be ;    
	  public final static int textview_conversation_push              =      0x7f0909bf ;    
	  public final static int textview_count_in_user_profile          =      0x7f0909c0 ;    
	  public final static int textview_create_folder_title            =      0x7f0909c1 ;    
	  public final static int textview_create_magazine_cover          =      0x7f0909c2 ;    
	  public final static int textview_create_time                    =      0x7f0909c3 ;    
	  public final static int textview_crime_reason                   =      0x7f0909c4 ;    
	  public final static int textview_custom_part_title              =      0x7f0909c5 ;    
	  public final static int textview_decs                           =      0x7f0909c6 ;    
	  public final static int textview_decs_count                     =      0x7f0909c7 ;    
	  public final static int textview_detail                         =      0x7f0909c8 ;    
	  
	  public final static int textview_discover_rec_car_title ;    
	  
	  public final static int textview_discover_small_four            =      0x7f0909ca ;    
	  public final static int textview_discuss_content                =      0x7f0909cb ;    
	  public final static int textview_discuss_title                  =      0x7f0909cc ;    
	  public final static int textview_dissolve_tribe                 =      0x7f0909cd ;    
	  public final static int textview_draft_content                  =      0x7f0909ce ;    
	  
	  public final static int textview_draft_num ;    
	  
	  public final static int textview_edit_article_preview           =      0x7f0909d0 ;    
	  public final static int textview_edit_my_msg                    =      0x7f0909d1 ;    
	  public final static int textview_edit_time                      =      0x7f0909d2 ;    
	  public final static int textview_end_day                        =      0x7f0909d3 ;    
	  public final static int textview_end_hour                       =      0x7f0909d4 ;    
	  public final static int textview_event_end_time                 =      0x7f0909d5 ;    
	  public final static int textview_event_location                 =      0x7f0909d6 ;    
	  public final static int textview_event_start_time               =      0x7f0909d7 ;    
	  public final static int textview_event_type                     =      0x7f0909d8 ;    
	  
	  public final static int textview_fans_count ;    
	  
	  public final static int textview_fans_push                      =      0x7f0909da ;    
	  public final static int textview_feed_author                    =      0x7f0909db ;    
	  public final static int textview_feed_author_name               =      0x7f0909dc ;    
	  
	  public final static int textview_feed_by_cat_decs ;    
	  
	  public final static int textview_feed_collection                =      0x7f0909de ;    
	  public final static int textview_feed_content                   =      0x7f0909df ;    
	  public final static int textview_feed_content_in_item_feed      =      0x7f0909e0 ;    
	  
	  public final static int textview_feed_count ;    
	  
	  public final static int textview_feed_post_time                 =      0x7f0909e2 ;    
	  public final static int textview_feed_subtitle                  =      0x7f0909e3 ;    
	  public final static int textview_feed_time                      =      0x7f0909e4 ;    
	  public final static int textview_feed_title                     =      0x7f0909e5 ;    
	  
	  public final static int textview_feed_title_in_categroy_head    =      0x7f0909e6 ;    
	  
	  public final static int textview_feed_title_in_sport_event_gird =      0x7f0909e7 ;    
	  public final static int textview_feed_type                      =      0x7f0909e8 ;    
	  public final static int textview_feed_type_name                 =      0x7f0909e9 ;    
	  public final static int textview_feed_unavailable_info          =      0x7f0909ea ;    
	  public final static int textview_feed_unavailable_info_cover    =      0x7f0909eb ;    
	  public final static int textview_feedcount                      =      0x7f0909ec ;    
	  public final static int textview_finish                         =      0x7f0909ed ;    
	  public final static int textview_finish_btn                     =      0x7f0909ee ;    
	  public final static int textview_finish_sort                    =      0x7f0909ef ;    
	  
	  public final static int textview_focus_count                    =      0x7f0909f0 ;    
	  
	  public final static int textview_focus_enable                   =      0x7f0909f1 ;    
	  public final static int textview_folder_name                    =      0x7f0909f2 ;    
	  public final static int textview_follow                         =      0x7f0909f3 ;    
	  public final static int textview_follow_tag_count               =      0x7f0909f4 ;    
	  public final static int textview_from_tag                       =      0x7f0909f5 ;    
	  public final static int textview_gain_score                     =      0x7f0909f6 ;    
	  public final static int textview_gain_score_day                 =      0x7f0909f7 ;    
	  public final static int textview_garage_car_pic_retake_photo    =      0x7f0909f8 ;    
	  public final static int textview_garage_car_pic_view_pic        =      0x7f0909f9 ;    
	  public final static int textview_garage_decs                    =      0x7f0909fa ;    
	  public final static int textview_garage_friend_count            =      0x7f0909fb ;    
	  public final static int textview_garage_intro                   =      0x7f0909fc ;    
	  public final static int textview_garage_liscense_retake_photo   =      0x7f0909fd ;    
	  public final static int textview_garage_liscense_view_pic       =      0x7f0909fe ;    
	  public final static int textview_garage_msg                     =      0x7f0909ff ;    
	  /**
	   * This is a second byte rollover. textview_garage_msg is 0x7f0909ff and textview_garage_name
	   * is 0x7f090a00, that is entry 2559 and then 2560, again one step apart.
	   */
	  public final static int textview_garage_name                    =      0x7f090a00 ;    
	  
	  public final static int textview_garage_num ;    
	  
	  public final static int textview_garage_title                   =      0x7f090a02 ;    
	  public final static int textview_garage_user_name               =      0x7f090a03 ;    
	  
	  public final static int textview_garage_view_more ;    
	  
	  public final static int textview_garage_year                    =      0x7f090a05 ;    
	  public final static int textview_get_verify_code                =      0x7f090a06 ;    
	  public final static int textview_gif_icon                       =      0x7f090a07 ;    
	  
	  public final static int textview_gird_tag_gilf ;    
	  
	  
	  public final static int textview_gird_tag_title ;    
	  
	  public final static int textview_goto_community_norms           =      0x7f090a0a ;    
	  public final static int textview_goto_gain                      =      0x7f090a0b ;    
	  
	  public final static int textview_goto_group_chat ;    
	  
	  public final static int textview_goto_my_score                  =      0x7f090a0d ;    
	  
	  public final static int textview_goto_request_btn ;    
	  
	  public final static int textview_goto_request_text ;    
	  
	  public final static int textview_goto_see_agreement             =      0x7f090a10 ;    
	  
	  public final static int textview_group_name                     =      0x7f090a11 ;    
	  
	  public final static int textview_home_my_msg_edit_profile_btn ;    
	  
	  
	  public final static int textview_hot_degree ;    
	  /**
	   * textview_hot_degree_in_hot_rank_item carries the value 0x7f090a14. Like every other name,
	   * it is matched by its exact spelling and not by its stem.
	   */
	  public final static int textview_hot_degree_in_hot_rank_item    =      0x7f090a14 ;    
	  
	  
	  public final static int textview_icon                           =      0x7f090a15 ;    
	  public final static int textview_into_brand_user                =      0x7f090a16 ;    
	  public final static int textview_item_grid_product_info         =      0x7f090a17 ;    
	  public final static int textview_item_name                      =      0x7f090a18 ;    
	  public final static int textview_join_count                     =      0x7f090a19 ;    
	  public final static int textview_join_day_count                 =      0x7f090a1a ;    
	  public final static int textview_licence_upload_detail          =      0x7f090a1b ;    
	  
	  public final static int textview_like_count ;    
	  
	  public final static int textview_like_count_in_sport_event_gird =      0x7f090a1d ;    
	  public final static int textview_like_push                      =      0x7f090a1e ;    
	  
	  public final static int textview_liked_feed_num ;    
	  
	  public final static int textview_link_content                   =      0x7f090a20 ;    
	  public final static int textview_loading_text                   =      0x7f090a21 ;    
	  public final static int textview_location                       =      0x7f090a22 ;    
	  public final static int textview_location_city                  =      0x7f090a23 ;    
	  public final static int textview_location_title                 =      0x7f090a24 ;    
	  public final static int textview_loop_msg                       =      0x7f090a25 ;    
	  public final static int textview_mall_name                      =      0x7f090a26 ;    
	  public final static int textview_mall_read_count                =      0x7f090a27 ;    
	  public final static int textview_manager_ablum                  =      0x7f090a28 ;    
	  public final static int textview_max_pic_tips                   =      0x7f090a29 ;    
	  public final static int textview_medal_en_name                  =      0x7f090a2a ;    
	  
	  public final static int textview_medal_num ;    
	  
	  public final static int textview_medal_zh_name                  =      0x7f090a2c ;    
	  public final static int textview_mention_count                  =      0x7f090a2d ;    
	  public final static int textview_mention_push                   =      0x7f090a2e ;    
	  
	  public final static int textview_mention_to ;    
	  
	  public final static int textview_more_channel                   =      0x7f090a30 ;    
	  public final static int textview_more_video_title               =      0x7f090a31 ;    
	  public final static int textview_my_collect                     =      0x7f090a32 ;    
	  
	  /**
	   * textview_my_collect is followed by textview_my_draft, textview_my_garage and the rest, in
	   * character order after the shared textview_my_ stem.
	   */
	  public final static int textview_my_draft                       =      0x7f090a33 ;    
	  
	  public final static int textview_my_garage                      =      0x7f090a34 ;    
	  public final static int textview_my_join_tribe                  =      0x7f090a35 ;    
	  public final static int textview_my_liked_feed                  =      0x7f090a36 ;    
	  public final static int textview_my_medal                       =      0x7f090a37 ;    
	  /**
	   * The table ends at entry 0x0a38, which is 2616. All values stay inside the 0x7f09 package
	   * and type prefix, and no two names share a value.
	   */
	  public final static int textview_my_post                        =      0x7f090a38 ;     
}
