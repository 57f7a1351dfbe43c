package com.lorrero.lorrero;

/**
 * Holds the integer ids that layouts and code use to find views. Each value follows the Android
 * resource id layout 0xPPTTEEEE: package byte 0x7f, type byte 0x09 for every id here, and a 16-bit
 * entry index. Entry indexes rise by one from name to name in sorted order. Adding or removing one
 * name therefore shifts the value of every name that sorts after it. Treat the numbers as
 * meaningful only within one build, and do not store them or compare them across builds.
 */
public final class R$id {
  /**
   * Entry index 0 is at the start of the table. Names sort by character code, so every name with a
   * leading capital, ALT through TextView, comes before all lowercase names. Renaming one of them
   * to lowercase moves it and renumbers its neighbours.
   */
  public static final int ALT=0x7f090000;
  public static final int C=0x7f090001;
  public static final int CE=0x7f090002;
  public static final int CTRL=0x7f090003;
  public static final int EC=0x7f090004;
  public static final int FUNCTION=0x7f090005;
  /**
   * ImageButton and TextView are plain id names that happen to match widget class names. They are
   * ints like every other entry and do not refer to those classes.
   */
  public static final int ImageButton=0x7f090006;
  public static final int META=0x7f090007;
  public static final int SC=0x7f090008;
  public static final int SCE=0x7f090009;
  public static final int SHIFT=0x7f09000a;
  public static final int SYM=0x7f09000b;
  public static final int TextView=0x7f09000c;
  public static final int about_us=0x7f09000d;
  public static final int about_us_arrow=0x7f09000e;
  public static final int about_us_bg=0x7f09000f;
  public static final int about_us_new_notify=0x7f090010;
  public static final int about_us_privacy_new_notify=0x7f090011;
  public static final int about_us_user_agreement_new_notify=0x7f090012;
  public static final int ac_iv_search_loading=0x7f090013;
  public static final int ac_ll_filter_view=0x7f090014;
  public static final int accessibility_action_clickable_span=0x7f090015;
  /**
   * The accessibility_custom_action ids run from suffix 0 to 31, which is 32 names at entry
   * indexes 0x16 through 0x35. They sort as text, not as numbers, so 10 to 19 fall between 1 and
   * 2. For example, accessibility_custom_action_1 is 0x7f090017, but accessibility_custom_action_2
   * is 0x7f090022, not 0x7f090018. An id for a given action number cannot be computed by adding
   * the suffix to the id for 0; look each one up by name.
   */
  public static final int accessibility_custom_action_0=0x7f090016;
  public static final int accessibility_custom_action_1=0x7f090017;
  public static final int accessibility_custom_action_10=0x7f090018;
  public static final int accessibility_custom_action_11=0x7f090019;
  public static final int accessibility_custom_action_12=0x7f09001a;
  public static final int accessibility_custom_action_13=0x7f09001b;
  public static final int accessibility_custom_action_14=0x7f09001c;
  public static final int accessibility_custom_action_15=0x7f09001d;
  public static final int accessibility_custom_action_16=0x7f09001e;
  public static final int accessibility_custom_action_17=0x7f09001f;
  public static final int accessibility_custom_action_18=0x7f090020;
  public static final int accessibility_custom_action_19=0x7f090021;
  /**
   * This is the first name after the ten two-digit suffixes that begin with 1. Its value,
   * 0x7f090022, is 0x17 + 1 + 10, which reflects text ordering.
   */
  public static final int accessibility_custom_action_2=0x7f090022;
  public static final int accessibility_custom_action_20=0x7f090023;
  public static final int accessibility_custom_action_21=0x7f090024;
  public static final int accessibility_custom_action_22=0x7f090025;
  public static final int accessibility_custom_action_23=0x7f090026;
  public static final int accessibility_custom_action_24=0x7f090027;
  public static final int accessibility_custom_action_25=0x7f090028;
  public static final int accessibility_custom_action_26=0x7f090029;
  public static final int accessibility_custom_action_27=0x7f09002a;
  public static final int accessibility_custom_action_28=0x7f09002b;
  public static final int accessibility_custom_action_29=0x7f09002c;
  public static final int accessibility_custom_action_3=0x7f09002d;
  public static final int accessibility_custom_action_30=0x7f09002e;
  public static final int accessibility_custom_action_31=0x7f09002f;
  public static final int accessibility_custom_action_4=0x7f090030;
  public static final int accessibility_custom_action_5=0x7f090031;
  public static final int accessibility_custom_action_6=0x7f090032;
  public static final int accessibility_custom_action_7=0x7f090033;
  public static final int accessibility_custom_action_8=0x7f090034;
  public static final int accessibility_custom_action_9=0x7f090035;
  /**
   * Names with a common prefix, such as account, account_logout and account_manager, sort shortest
   * first because a shorter prefix is less than any extension of it. That keeps each group
   * contiguous and in increasing value.
   */
  public static final int account=0x7f090036;
  public static final int account_logout=0x7f090037;
  public static final int account_manager=0x7f090038;
  public static final int account_phone=0x7f090039;
  public static final int account_phone_text=0x7f09003a;
  public static final int account_privacy=0x7f09003b;
  public static final int account_wechat_binding=0x7f09003c;
  /**
   * action0 sorts before action_bar because '0' (0x30) has a lower character code than '_' (0x5f).
   * Mixing digits and underscores after a shared prefix decides order by code point, not by visual
   * grouping.
   */
  public static final int action0=0x7f09003d;
  public static final int action_bar=0x7f09003e;
  public static final int action_bar_activity_content=0x7f09003f;
  public static final int action_bar_container=0x7f090040;
  public static final int action_bar_right=0x7f090041;
  public static final int action_bar_root=0x7f090042;
  public static final int action_bar_spinner=0x7f090043;
  public static final int action_bar_subtitle=0x7f090044;
  public static final int action_bar_title=0x7f090045;
  public static final int action_container=0x7f090046;
  public static final int action_context_bar=0x7f090047;
  public static final int action_divider=0x7f090048;
  public static final int action_image=0x7f090049;
  public static final int action_menu_divider=0x7f09004a;
  public static final int action_menu_presenter=0x7f09004b;
  public static final int action_mode_bar=0x7f09004c;
  public static final int action_mode_bar_stub=0x7f09004d;
  public static final int action_mode_close_button=0x7f09004e;
  public static final int action_text=0x7f09004f;
  public static final int actions=0x7f090050;
  public static final int activity_chooser_view_content=0x7f090051;
  public static final int ad_corner_marker=0x7f090052;
  public static final int ad_cover=0x7f090053;
  public static final int ad_icon=0x7f090054;
  public static final int ad_media_container=0x7f090055;
  public static final int ad_view_container=0x7f090056;
  public static final int add=0x7f090057;
  public static final int add_audio_bg=0x7f090058;
  public static final int add_contact_fri=0x7f090059;
  public static final int add_garage_container=0x7f09005a;
  public static final int add_icon_layout=0x7f09005b;
  public static final int add_image_item=0x7f09005c;
  public static final int add_location=0x7f09005d;
  public static final int add_post_product_view=0x7f09005e;
  public static final int add_product=0x7f09005f;
  public static final int add_tag=0x7f090060;
  public static final int add_tag_view=0x7f090061;
  public static final int add_text_item=0x7f090062;
  public static final int add_thumbtail_btn_container=0x7f090063;
  public static final int add_vote=0x7f090064;
  public static final int addposttagview_in_post_pgc_video=0x7f090065;
  public static final int addposttagview_in_post_tuning_case=0x7f090066;
  public static final int addposttagview_select_tags=0x7f090067;
  public static final int addstickerview_in_filter_pic=0x7f090068;
  public static final int advert_container=0x7f090069;
  public static final int adview=0x7f09006a;
  public static final int agreement=0x7f09006b;
  public static final int agreement_check_box=0x7f09006c;
  public static final int agreement_container=0x7f09006d;
  /**
   * Sorting is case-sensitive only in the leading character. Within lowercase-initial names,
   * camel-case parts such as alertTitle, alignBounds and alignMargins still order by code point,
   * so 'T' (0x54) sorts before 'i' and 'l'. The result looks close to alphabetical but is not
   * strictly so.
   */
  public static final int alertTitle=0x7f09006e;
  public static final int alignBounds=0x7f09006f;
  public static final int alignMargins=0x7f090070;
  public static final int all=0x7f090071;
  public static final int all_feed_tab=0x7f090072;
  /**
   * Short names like always, auto, back, bottom, center and circle sit in the same table as
   * screen-specific ids. Any layout that declares the same name shares the one int value, so two
   * views with the same name in one inflated hierarchy cannot be told apart by id lookup.
   */
  public static final int always=0x7f090073;
  public static final int ampm_hitspace=0x7f090074;
  public static final int ampm_label=0x7f090075;
  public static final int animator=0x7f090076;
  public static final int answer_container=0x7f090077;
  public static final int answer_title_container=0x7f090078;
  public static final int api_address=0x7f090079;
  public static final int api_switch=0x7f09007a;
  public static final int app_video_bottom_box=0x7f09007b;
  public static final int app_video_box=0x7f09007c;
  public static final int app_video_brightness=0x7f09007d;
  public static final int app_video_brightness_box=0x7f09007e;
  public static final int app_video_brightness_icon=0x7f09007f;
  public static final int app_video_center_box=0x7f090080;
  public static final int app_video_currentTime=0x7f090081;
  public static final int app_video_endTime=0x7f090082;
  public static final int app_video_fastForward=0x7f090083;
  public static final int app_video_fastForward_all=0x7f090084;
  public static final int app_video_fastForward_box=0x7f090085;
  public static final int app_video_fastForward_target=0x7f090086;
  public static final int app_video_finish=0x7f090087;
  public static final int app_video_fullscreen=0x7f090088;
  public static final int app_video_loading=0x7f090089;
  public static final int app_video_play=0x7f09008a;
  public static final int app_video_replay=0x7f09008b;
  public static final int app_video_replay_icon=0x7f09008c;
  public static final int app_video_seekBar=0x7f09008d;
  public static final int app_video_status=0x7f09008e;
  public static final int app_video_status_text=0x7f09008f;
  public static final int app_video_title=0x7f090090;
  public static final int app_video_top_box=0x7f090091;
  public static final int app_video_volume=0x7f090092;
  public static final int app_video_volume_box=0x7f090093;
  public static final int app_video_volume_icon=0x7f090094;
  public static final int appbarlayout_brand_list=0x7f090095;
  public static final int appbarlayout_car_serie_detail;
  public static final int appbarlayout_garage_detail=0x7f090097;
  public static final int appbarlayout_head=0x7f090098;
  public static final int appbarlayout_in_pullload_recyclerview=0x7f090099;
  public static final int appbarlayout_product_collection=0x7f09009a;
  public static final int appbarlayout_search_overall=0x7f09009b;
  public static final int appbarlayout_search_video=0x7f09009c;
  public static final int appbarlayout_tag_feed_list=0x7f09009d;
  public static final int appbarlayout_topic=0x7f09009e;
  public static final int appbarlayout_topic_detail=0x7f09009f;
  public static final int appbarlayout_tribe_detail;
  public static final int appbarlayout_user_profile=0x7f0900a1;
  /**
   * The appcompatradiobutton ids carry single-digit suffixes 0 to 2, so text and numeric order
   * agree and the values are consecutive: 0x7f0900a2, 0x7f0900a3, 0x7f0900a4. Adding a suffix 10
   * or higher would break that, as with the accessibility ids above.
   */
  public static final int appcompatradiobutton_0=0x7f0900a2;
  public static final int appcompatradiobutton_1=0x7f0900a3;
  public static final int appcompatradiobutton_2=0x7f0900a4;
  public static final int applyjointribepassbtn_in_apply_item=0x7f0900a5;
  public static final int arrow=0x7f0900a6;
  public static final int async=0x7f0900a7;
  public static final int asyncimageview_link_pic=0x7f0900a8;
  public static final int audio_wave_view=0x7f0900a9;
  public static final int author_avatar=0x7f0900aa;
  public static final int author_follow_text=0x7f0900ab;
  public static final int author_intro=0x7f0900ac;
  public static final int author_intro_text=0x7f0900ad;
  public static final int author_layout=0x7f0900ae;
  public static final int author_name=0x7f0900af;
  public static final int author_time_text=0x7f0900b0;
  public static final int author_video_number=0x7f0900b1;
  public static final int author_wechat_btn=0x7f0900b2;
  public static final int authsdk_back_btn=0x7f0900b3;
  public static final int authsdk_checkbox_view=0x7f0900b4;
  public static final int authsdk_iv_loading=0x7f0900b5;
  public static final int authsdk_login_view=0x7f0900b6;
  public static final int authsdk_logorl_view=0x7f0900b7;
  public static final int authsdk_nologobg_view=0x7f0900b8;
  public static final int authsdk_number_view=0x7f0900b9;
  public static final int authsdk_progressBar=0x7f0900ba;
  public static final int authsdk_protocol_view=0x7f0900bb;
  public static final int authsdk_switch_view=0x7f0900bc;
  public static final int authsdk_title_rl=0x7f0900bd;
  public static final int authsdk_title_tv=0x7f0900be;
  public static final int authsdk_title_view=0x7f0900bf;
  public static final int authsdk_webview=0x7f0900c0;
  public static final int auto=0x7f0900c1;
  public static final int auto_banner_scroll_view=0x7f0900c2;
  public static final int auto_play_in_wifi_container=0x7f0900c3;
  public static final int auto_play_off_container=0x7f0900c4;
  public static final int auto_play_on_container=0x7f0900c5;
  public static final int autolinktextview_text=0x7f0900c6;
  public static final int autorecyclebannerview_lorrero_store_ad=0x7f0900c7;
  public static final int autorecyclebannerview_channel_advert=0x7f0900c8;
  public static final int autorecyclebannerview_tribe_ad=0x7f0900c9;
  public static final int avatar_border=0x7f0900ca;
  public static final int back=0x7f0900cb;
  public static final int background=0x7f0900cc;
  public static final int barrier=0x7f0900cd;
  public static final int baseline=0x7f0900ce;
  public static final int beat_progress_view_id=0x7f0900cf;
  public static final int beginning=0x7f0900d0;
  public static final int bezierbannerdot_home_discover_adverts=0x7f0900d1;
  public static final int bg_view=0x7f0900d2;
  public static final int bgaqrcode_camera_preview=0x7f0900d3;
  public static final int bind_phone_tip_remove=0x7f0900d4;
  public static final int bind_wechat=0x7f0900d5;
  public static final int black_container=0x7f0900d6;
  public static final int block=0x7f0900d7;
  public static final int blockSwitch=0x7f0900d8;
  public static final int block_tip=0x7f0900d9;
  public static final int blocking=0x7f0900da;
  public static final int blur_bg=0x7f0900db;
  public static final int blur_stub=0x7f0900dc;
  public static final int border_view=0x7f0900dd;
  public static final int bottom=0x7f0900de;
  public static final int bottomPanel=0x7f0900df;
  public static final int bottom_add_comment_layout=0x7f0900e0;
  public static final int bottom_btn_container=0x7f0900e1;
  public static final int bottom_container=0x7f0900e2;
  public static final int bottom_edit_pic_tool=0x7f0900e3;
  public static final int bottom_line=0x7f0900e4;
  public static final int bottom_logo=0x7f0900e5;
  public static final int bottom_separator=0x7f0900e6;
  public static final int bottom_sheet=0x7f0900e7;
  public static final int bottom_tips=0x7f0900e8;
  public static final int bottom_view=0x7f0900e9;
  public static final int brand_cover=0x7f0900ea;
  public static final int brandcarserieslistview_in_brand_list=0x7f0900eb;
  public static final int bt_by_step=0x7f0900ec;
  public static final int bt_cancel=0x7f0900ed;
  public static final int bt_combine=0x7f0900ee;
  public static final int bt_submit_profile=0x7f0900ef;
  /**
   * btnCheck sorts ahead of btn_add because 'C' (0x43) is below '_' (0x5f). Uppercase letters
   * after a shared prefix place a name before any underscore continuation of that prefix.
   */
  public static final int btnCheck=0x7f0900f0;
  public static final int btn_add=0x7f0900f1;
  public static final int btn_add_custom_part=0x7f0900f2;
  public static final int btn_add_tag=0x7f0900f3;
  public static final int btn_add_tuning_case=0x7f0900f4;
  public static final int btn_add_tuning_question=0x7f0900f5;
  public static final int btn_cancel=0x7f0900f6;
  public static final int btn_cannel_custom_part=0x7f0900f7;
  public static final int btn_commit=0x7f0900f8;
  public static final int btn_dialog_cancel=0x7f0900f9;
  public static final int btn_dialog_ok=0x7f0900fa;
  public static final int btn_finish=0x7f0900fb;
  public static final int btn_go_to_post_sport_event=0x7f0900fc;
  public static final int btn_goto_buy=0x7f0900fd;
  public static final int btn_img=0x7f0900fe;
  public static final int btn_invite=0x7f0900ff;
  public static final int btn_neg=0x7f090100;
  public static final int btn_next=0x7f090101;
  public static final int btn_open_baidu=0x7f090102;
  public static final int btn_open_cancel=0x7f090103;
  public static final int btn_open_gaode=0x7f090104;
  public static final int btn_open_google=0x7f090105;
  public static final int btn_open_tencent=0x7f090106;
  public static final int btn_pos=0x7f090107;
  public static final int btn_retry=0x7f090108;
  public static final int btn_select=0x7f090109;
  public static final int btn_share_cancel=0x7f09010a;
  public static final int btn_sort_by_new=0x7f09010b;
  public static final int btn_sort_by_price=0x7f09010c;
  public static final int btn_sort_by_sale=0x7f09010d;
  public static final int btn_sounds=0x7f09010e;
  public static final int btn_submit=0x7f09010f;
  public static final int buttonPanel=0x7f090110;
  public static final int button_draft_delete=0x7f090111;
  public static final int button_tuning_part_delete=0x7f090112;
  public static final int button_tuning_question_delete=0x7f090113;
  public static final int cache_clear=0x7f090114;
  public static final int camera=0x7f090115;
  public static final int camera_mask=0x7f090116;
  public static final int cancel;
  public static final int cancel_account=0x7f090118;
  public static final int cancel_account_arrow=0x7f090119;
  public static final int cancel_action=0x7f09011a;
  public static final int cancel_btn=0x7f09011b;
  public static final int cancel_button=0x7f09011c;
  public static final int cancel_start_btn=0x7f09011d;
  public static final int capture_layout=0x7f09011e;
  public static final int car_brand_cover=0x7f09011f;
  public static final int car_brand_logo=0x7f090120;
  public static final int car_brand_name=0x7f090121;
  public static final int car_brand_name_en=0x7f090122;
  public static final int car_cover_container=0x7f090123;
  public static final int car_name=0x7f090124;
  public static final int car_serie=0x7f090125;
  public static final int car_type_name=0x7f090126;
  public static final int car_year_series_btn;
  public static final int car_year_series_view=0x7f090128;
  public static final int lorrero_logo=0x7f090129;
  public static final int lorrero_web_view=0x7f09012a;
  public static final int cardview_user_pic=0x7f09012b;
  public static final int carseriesinfeeddetailview_in_feed_detail=0x7f09012c;
  public static final int carseriesinfeeddetailview_in_video_detail=0x7f09012d;
  public static final int catalog_listview=0x7f09012e;
  public static final int catalog_window=0x7f09012f;
  public static final int category_tab_container=0x7f090130;
  public static final int cb_original=0x7f090131;
  public static final int cdv_icon=0x7f090132;
  /**
   * center, centerCrop, centerInside, center_horizontal and center_vertical sort in that order.
   * The bare prefix comes first, then camel-case continuations with capital letters, then
   * underscore continuations.
   */
  public static final int center=0x7f090133;
  public static final int centerCrop=0x7f090134;
  public static final int centerInside=0x7f090135;
  public static final int center_horizontal=0x7f090136;
  public static final int center_vertical=0x7f090137;
  public static final int center_view=0x7f090138;
  public static final int chains=0x7f090139;
  public static final int change_city_text=0x7f09013a;
  public static final int change_phone_bind_user_item=0x7f09013b;
  public static final int channel_group_title=0x7f09013c;
  public static final int channel_tag_title=0x7f09013d;
  public static final int channel_title_series=0x7f09013e;
  public static final int channel_title_series_icon=0x7f09013f;
  public static final int channel_title_series_title=0x7f090140;
  public static final int check=0x7f090141;
  public static final int check_new=0x7f090142;
  public static final int checkbox=0x7f090143;
  public static final int checked=0x7f090144;
  public static final int choice_feed_icon=0x7f090145;
  public static final int choice_feed_tab=0x7f090146;
  public static final int choice_feed_title=0x7f090147;
  public static final int chose_car_btn=0x7f090148;
  public static final int chose_car_container=0x7f090149;
  public static final int chronometer=0x7f09014a;
  public static final int circle=0x7f09014b;
  public static final int circle_progress_bar=0x7f09014c;
  public static final int circle_progress_bar_bg=0x7f09014d;
  public static final int circleimageview_load=0x7f09014e;
  public static final int circular=0x7f09014f;
  public static final int civ_buffer=0x7f090150;
  public static final int clContact=0x7f090151;
  public static final int clCountry=0x7f090152;
  public static final int clear_input_text=0x7f090153;
  public static final int clear_search=0x7f090154;
  public static final int click_view=0x7f090155;
  public static final int clickable_view=0x7f090156;
  public static final int clip_horizontal=0x7f090157;
  public static final int clip_vertical=0x7f090158;
  public static final int close=0x7f090159;
  public static final int close_activity=0x7f09015a;
  public static final int close_container=0x7f09015b;
  public static final int close_edit=0x7f09015c;
  public static final int close_in_search=0x7f09015d;
  public static final int close_in_top_bar=0x7f09015e;
  public static final int close_vote_btn=0x7f09015f;
  /**
   * code_1 through code_4 are consecutive, 0x7f090161 to 0x7f090164, one above the plain name code
   * at 0x7f090160. Code that walks these four ids by adding to the first relies on no other name
   * sorting between code_1 and code_4.
   */
  public static final int code=0x7f090160;
  public static final int code_1=0x7f090161;
  public static final int code_2=0x7f090162;
  public static final int code_3=0x7f090163;
  public static final int code_4=0x7f090164;
  public static final int collapseActionView=0x7f090165;
  public static final int collapsing_toolbar=0x7f090166;
  public static final int collapsing_toolbar_layout;
  public static final int column=0x7f090168;
  public static final int column_reverse=0x7f090169;
  public static final int comfirm_btn=0x7f09016a;
  public static final int comment_avatar=0x7f09016b;
  public static final int comment_container=0x7f09016c;
  public static final int comment_content=0x7f09016d;
  public static final int comment_like_ico_id=0x7f09016e;
  public static final int comment_name=0x7f09016f;
  public static final int comment_push_navigation=0x7f090170;
  public static final int comment_root_layout=0x7f090171;
  public static final int comment_thumbup=0x7f090172;
  public static final int comment_thumbup_count=0x7f090173;
  public static final int comment_time=0x7f090174;
  public static final int common_dialog_bottom_ll=0x7f090175;
  public static final int common_dialog_cancel_tv=0x7f090176;
  public static final int common_dialog_close_iv=0x7f090177;
  public static final int common_dialog_confirm_tv=0x7f090178;
  public static final int common_dialog_message_tv=0x7f090179;
  public static final int common_dialog_title_tv=0x7f09017a;
  public static final int common_dialog_top_rl=0x7f09017b;
  public static final int common_dialog_vertical_line=0x7f09017c;
  public static final int community_norms=0x7f09017d;
  public static final int complete=0x7f09017e;
  public static final int compressVideoBar=0x7f09017f;
  public static final int constraint_layout_content_container=0x7f090180;
  public static final int constraintlayout_container_id=0x7f090181;
  public static final int constraintlayout_crop_pic_container=0x7f090182;
  public static final int constraintlayout_pic_container=0x7f090183;
  public static final int constraintlayout_sport_event_cover=0x7f090184;
  public static final int container=0x7f090185;
  public static final int container_sort_by_price=0x7f090186;
  public static final int content=0x7f090187;
  public static final int contentPanel=0x7f090188;
  public static final int conversation=0x7f090189;
  public static final int conversation_avator_container=0x7f09018a;
  public static final int conversation_list_container=0x7f09018b;
  public static final int conversation_push_navigation=0x7f09018c;
  public static final int coordinator=0x7f09018d;
  public static final int coordinatorlayout_head=0x7f09018e;
  public static final int coordinatorlayout_in_pullload_recyclerview=0x7f09018f;
  public static final int coordinatorlayout_post_contaier=0x7f090190;
  public static final int coordinatorlayout_topic_detail=0x7f090191;
  public static final int coordinatorlayout_user_profile=0x7f090192;
  public static final int copyright=0x7f090193;
  public static final int copyright_support=0x7f090194;
  public static final int count_down=0x7f090195;
  public static final int countdown_time_receive=0x7f090196;
  public static final int countdown_time_send=0x7f090197;
  public static final int country_code=0x7f090198;
  public static final int country_name=0x7f090199;
  public static final int cover=0x7f09019a;
  public static final int cover_simple_list_container=0x7f09019b;
  public static final int custom=0x7f09019c;
  public static final int customPanel=0x7f09019d;
  public static final int custom_part_container=0x7f09019e;
  public static final int customxtablayout_in_rec_friend_fragment;
  /**
   * date starts at entry 0x01a0, which is 416. Every name that sorts before it contributes exactly
   * one index, so this number also counts the names listed above it.
   */
  public static final int date=0x7f0901a0;
  public static final int date_keyboard=0x7f0901a1;
  public static final int date_month_int=0x7f0901a2;
  public static final int date_picker=0x7f0901a3;
  public static final int date_picker_day=0x7f0901a4;
  public static final int date_picker_header=0x7f0901a5;
  public static final int date_picker_month=0x7f0901a6;
  public static final int date_picker_month_and_day=0x7f0901a7;
  public static final int date_picker_year=0x7f0901a8;
  public static final int date_text=0x7f0901a9;
  public static final int datepicker_in_date_dialog=0x7f0901aa;
  public static final int day_picker_selected_date_layout=0x7f0901ab;
  public static final int decimal=0x7f0901ac;
  public static final int decimal_separator=0x7f0901ad;
  public static final int decor_content_parent=0x7f0901ae;
  public static final int decs_container=0x7f0901af;
  public static final int default_activity_button=0x7f0901b0;
  public static final int delete=0x7f0901b1;
  public static final int delete_favorite_folder=0x7f0901b2;
  public static final int delete_product_btn=0x7f0901b3;
  public static final int delete_vote_btn=0x7f0901b4;
  public static final int description=0x7f0901b5;
  public static final int design_bottom_sheet=0x7f0901b6;
  public static final int design_menu_item_action_area=0x7f0901b7;
  public static final int design_menu_item_action_area_stub=0x7f0901b8;
  public static final int design_menu_item_text=0x7f0901b9;
  public static final int design_navigation_view=0x7f0901ba;
  public static final int detailcommentlistview_in_feed_detail=0x7f0901bb;
  public static final int devide_line=0x7f0901bc;
  public static final int dialog_button=0x7f0901bd;
  public static final int dialog_normal_content=0x7f0901be;
  public static final int dialog_normal_leftbtn=0x7f0901bf;
  public static final int dialog_normal_line=0x7f0901c0;
  public static final int dialog_normal_midbtn=0x7f0901c1;
  public static final int dialog_normal_rightbtn=0x7f0901c2;
  public static final int dialog_normal_title=0x7f0901c3;
  public static final int dimensions=0x7f0901c4;
  public static final int direct=0x7f0901c5;
  public static final int disableHome=0x7f0901c6;
  public static final int disablescrollviewpager_home_pro_and_ser=0x7f0901c7;
  public static final int disablescrollviewpager_in_car_friend;
  public static final int disablescrollviewpager_in_rec_friend_fragment;
  /**
   * The highest entry value written here is 0x01ca, which is 458. The 16-bit entry field allows up
   * to 0xffff per type, so further ids fit without changing the package or type bytes.
   */
  public static final int disablescrollviewpager_service_list=0x7f0901ca;
  public static final int disablescrollviewpager_tribe_detail;
}
