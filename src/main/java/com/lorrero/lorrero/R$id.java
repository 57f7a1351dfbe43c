/*
 * Holds a flat table of public static final int values, one per name, with no methods and no
 * instance state, so callers only read fields such as R$id.back. Most fields take a hexadecimal
 * literal at their declaration. A smaller set is declared blank and gets its number in the static
 * initializer at the end of the class. The numbers climb as the declarations go down the file, and
 * each value set in the static block fills the one-step slot left between its literal neighbours.
 * Reading a blank field from elsewhere makes the class initialize first, so those fields never
 * show their default 0 outside this class.
 */
package com.lorrero.lorrero;

/**
 * Final and with no declared constructor, so the compiler supplies a public no-argument one; every
 * field is static, so an instance adds nothing. The dollar sign is an ordinary identifier
 * character in Java, so this is a top-level class whose simple name is R$id, and other code must
 * write R$id.name, not R.id.name.
 */
public final class R$id {
  /**
   * Values start at 0x7f090000, which is 2131296256 in decimal. The leading byte 0x7f is below
   * 0x80, so every value in this class is a positive int and compares the same way as signed or
   * unsigned. A field set from a literal like this one is a compile-time constant, so other
   * classes copy the number into their own code when they are compiled, and they keep the old
   * number until they are recompiled after a change here.
   */
  public static final int ALT=0x7f090000;
  public static final int C=0x7f090001;
  public static final int CE=0x7f090002;
  public static final int CTRL=0x7f090003;
  public static final int EC=0x7f090004;
  public static final int FUNCTION=0x7f090005;
  /**
   * In character-code order every capital letter comes before every small letter, so ImageButton
   * (0x7f090006) follows FUNCTION (0x7f090005) and still sits ahead of every lowercase name.
   */
  public static final int ImageButton=0x7f090006;
  public static final int META=0x7f090007;
  public static final int SC=0x7f090008;
  public static final int SCE=0x7f090009;
  public static final int SHIFT=0x7f09000a;
  public static final int SYM=0x7f09000b;
  public static final int TextView=0x7f09000c;
  /**
   * The first lowercase name takes the next number after TextView (0x7f09000c), at 0x7f09000d, so
   * the uppercase and lowercase names share one unbroken run with no separate range.
   */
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
   * The numbered accessibility_custom_action names are ordered as text, not as numbers: _10 to _19
   * (0x7f090018 to 0x7f090021) come before _2 (0x7f090022). Adding an index to
   * accessibility_custom_action_0 (0x7f090016) therefore works for index 1, which gives _1 at
   * 0x7f090017, but index 2 gives 0x7f090018, which is _10 and not _2.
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
   * accessibility_custom_action_2 is 0x7f090022, twelve above _0, because eleven names (_1 and _10
   * to _19) sort between them. Any code that maps a position to one of these fields needs an
   * explicit table rather than arithmetic on the first value.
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
   * The account names run from 0x7f090036 to 0x7f09003c in one unbroken block; each is its own
   * value, so a lookup keyed by account_phone will not match account_phone_text.
   */
  public static final int account=0x7f090036;
  public static final int account_logout=0x7f090037;
  public static final int account_manager=0x7f090038;
  public static final int account_phone=0x7f090039;
  public static final int account_phone_text=0x7f09003a;
  public static final int account_privacy=0x7f09003b;
  public static final int account_wechat_binding=0x7f09003c;
  /**
   * action0 sits before action_bar because the digit 0 sorts ahead of the underscore in
   * character-code order, giving it 0x7f09003d, one below action_bar at 0x7f09003e.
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
  public static final int alertTitle=0x7f09006e;
  public static final int alignBounds=0x7f09006f;
  public static final int alignMargins=0x7f090070;
  public static final int all=0x7f090071;
  public static final int all_feed_tab=0x7f090072;
  public static final int always=0x7f090073;
  public static final int ampm_hitspace=0x7f090074;
  public static final int ampm_label=0x7f090075;
  public static final int animator=0x7f090076;
  public static final int answer_container=0x7f090077;
  public static final int answer_title_container=0x7f090078;
  public static final int api_address=0x7f090079;
  public static final int api_switch=0x7f09007a;
  /**
   * The app_video names occupy one unbroken block from 0x7f09007b to 0x7f090094, which is 26
   * consecutive values.
   */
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
  /**
   * Declared with no initializer, so this is a blank final that the static block at the end must
   * assign exactly once; the compiler rejects the class if that assignment is dropped or repeated.
   * It receives 0x7f090096, one above appbarlayout_brand_list (0x7f090095) and one below
   * appbarlayout_garage_detail (0x7f090097). Its value is not a constant expression, so it cannot
   * be a case label in a switch, and other classes read it at run time instead of copying the
   * number.
   */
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
  /**
   * Blank final set in the static block to 0x7f0900a0, which fits between
   * appbarlayout_topic_detail (0x7f09009f) and appbarlayout_user_profile (0x7f0900a1). Like every
   * blank field here, it is not a compile-time constant, so a switch statement cannot use it as a
   * case label.
   */
  public static final int appbarlayout_tribe_detail;
  public static final int appbarlayout_user_profile=0x7f0900a1;
  /**
   * The three appcompatradiobutton fields are consecutive, 0x7f0900a2 to 0x7f0900a4, so
   * appcompatradiobutton_0 plus an index of 0, 1 or 2 gives the matching field; for example
   * 0x7f0900a2 + 2 = 0x7f0900a4, which is appcompatradiobutton_2.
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
  /**
   * This name breaks alphabetical order, because channel would sort before lorrero, but its number
   * still follows the sequence: 0x7f0900c7 comes one after autolinktextview_text (0x7f0900c6) and
   * one before autorecyclebannerview_channel_advert (0x7f0900c8). Numeric position, not name
   * order, is what the values follow here.
   */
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
  /**
   * Blank final assigned 0x7f090117 in the static block, one above camera_mask (0x7f090116) and
   * one below cancel_account (0x7f090118). The nearby names cancel_btn (0x7f09011b), cancel_button
   * (0x7f09011c) and btn_cancel (0x7f0900f6) each carry a different number, so they are not
   * interchangeable.
   */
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
  /**
   * Blank final set to 0x7f090127 in the static block, which fits between car_type_name
   * (0x7f090126) and car_year_series_view (0x7f090128). Because it is read at run time, a change
   * to its number reaches other classes without recompiling them, unlike the literal fields around
   * it.
   */
  public static final int car_year_series_btn;
  public static final int car_year_series_view=0x7f090128;
  /**
   * Out of alphabetical place between car_year_series_view and cardview_user_pic, yet its number
   * 0x7f090129 is one step after 0x7f090128. lorrero_web_view follows at 0x7f09012a, and
   * cardview_user_pic at 0x7f09012b, so the numeric run continues unbroken across these two names.
   */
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
  public static final int code=0x7f090160;
  /**
   * code_1 to code_4 are 0x7f090161 to 0x7f090164, directly after code at 0x7f090160, so code plus
   * n gives code_n for n from 1 to 4; for example 0x7f090160 + 3 = 0x7f090163, which is code_3.
   */
  public static final int code_1=0x7f090161;
  public static final int code_2=0x7f090162;
  public static final int code_3=0x7f090163;
  public static final int code_4=0x7f090164;
  public static final int collapseActionView=0x7f090165;
  public static final int collapsing_toolbar=0x7f090166;
  /**
   * Blank final given 0x7f090167 in the static block, one above collapsing_toolbar (0x7f090166)
   * and one below column (0x7f090168). The two collapsing names differ by exactly one, so code
   * that confuses them finds a different value rather than a failure at compile time.
   */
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
  /**
   * Blank final assigned 0x7f09019f in the static block, closing the step from
   * custom_part_container (0x7f09019e) to date (0x7f0901a0).
   */
  public static final int customxtablayout_in_rec_friend_fragment;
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
  /**
   * Two blank finals in a row: this one gets 0x7f0901c8 and the next gets 0x7f0901c9, which slots
   * them between disablescrollviewpager_home_pro_and_ser (0x7f0901c7) and
   * disablescrollviewpager_service_list (0x7f0901ca).
   */
  public static final int disablescrollviewpager_in_car_friend;
  /**
   * Paired with the field above. The static block assigns 0x7f0901c9, and the two assignments can
   * appear in either order there because neither reads the other.
   */
  public static final int disablescrollviewpager_in_rec_friend_fragment;
  public static final int disablescrollviewpager_service_list=0x7f0901ca;
  /**
   * Blank final set to 0x7f0901cb, one above disablescrollviewpager_service_list (0x7f0901ca). It
   * is the last field before the numbers jump to 0x7f090534 on the next line.
   */
  public static final int disablescrollviewpager_tribe_detail;
  /**
   * Numbers resume here at 0x7f090534, so the step from disablescrollviewpager_tribe_detail
   * (0x7f0901cb) is 0x369, that is 873, rather than one. Any code that assumes names next to each
   * other in this class differ by one gives wrong results across this point. The spacing around
   * the equals sign changes from here on, which has no effect in Java.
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
  public static final int mention_container = 0x7f09053d;
  public static final int mention_push_navigation = 0x7f09053e;
  /**
   * First of two blank finals: mention_user_avatar receives 0x7f09053f, one above
   * mention_push_navigation (0x7f09053e).
   */
  public static final int mention_user_avatar;
  /**
   * Receives 0x7f090540 in the static block, which leaves menu_crop at 0x7f090541 as the next
   * value. The avatar and name fields therefore differ by one.
   */
  public static final int mention_user_name;
  public static final int menu_crop = 0x7f090541;
  public static final int menu_loader = 0x7f090542;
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
  /**
   * Blank final assigned 0x7f090567, between my_garage_pic (0x7f090566) and
   * my_product_msg_container (0x7f090568).
   */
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
  /**
   * notification_large_icon1 and notification_large_icon2 are consecutive (0x7f090579,
   * 0x7f09057a), so the second equals the first plus one.
   */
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
  /**
   * Blank final set to 0x7f0905b2 in the static block, one above pic_camera (0x7f0905b1) and one
   * below pic_recyclerview_container (0x7f0905b3). It cannot be a switch case label, although the
   * literal neighbours on either side can.
   */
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
  public static final int pullloadmorerecyclerview = 0x7f0905ef;
  public static final int pullloadmorerecyclerview_ablum_list = 0x7f0905f0;
  public static final int pullloadmorerecyclerview_article_draft_list = 0x7f0905f1;
  public static final int pullloadmorerecyclerview_brand_list_search_result = 0x7f0905f2;
  /**
   * Blank final assigned 0x7f0905f3, filling the slot between
   * pullloadmorerecyclerview_brand_list_search_result (0x7f0905f2) and
   * pullloadmorerecyclerview_commodity_list (0x7f0905f4).
   */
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
   * rc_item0 to rc_item9 are the ten consecutive values 0x7f09068c to 0x7f090695. Because single
   * digits sort in numeric order, rc_item0 plus n gives rc_itemN for n from 0 to 9; for example
   * 0x7f09068c + 7 = 0x7f090693, which is rc_item7. This does not carry over to two-digit
   * suffixes, as the accessibility_custom_action block shows.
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
  public static final int rc_sight_progress = 0x7f0906e5;
    /**
     * The indentation changes from here on, but the declarations are the same; whitespace has no
     * meaning in Java.
     */
    public static final int rc_sight_tag = 0x7f0906e6;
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
     * rec_car_container_1 and rec_car_container_2 are both blank finals, assigned 0x7f090720 and
     * 0x7f090721 in the static block, so they follow real_time_location_text (0x7f09071f) and
     * precede rec_car_first_decs_point (0x7f090722).
     */
    public static final int rec_car_container_1;
    /**
     * Second of the pair, and one above rec_car_container_1. The container_2 value is the
     * container_1 value plus one, but only because of the static assignments, not because of
     * anything enforced in this class.
     */
    public static final int rec_car_container_2;
    public static final int rec_car_first_decs_point = 0x7f090722;
    public static final int rec_car_second_decs_point = 0x7f090723;
    public static final int rec_obj_name = 0x7f090724;
    public static final int rec_tag_topic_title = 0x7f090725;
    /**
     * Three blank finals in a row take 0x7f090726, 0x7f090727 and 0x7f090728 from the static
     * block, so recom_article_layout_1 plus n - 1 gives layout_n for n from 1 to 3. They sit
     * between rec_tag_topic_title (0x7f090725) and recom_channel_title (0x7f090729).
     */
    public static final int recom_article_layout_1;
    public static final int recom_article_layout_2;
    public static final int recom_article_layout_3;
    public static final int recom_channel_title = 0x7f090729;
    /**
     * recommend_author_1 to recommend_author_3 are literal and consecutive, 0x7f09072a to
     * 0x7f09072c, so they can be indexed the same way as the recom_article_layout fields above
     * them.
     */
    public static final int recommend_author_1 = 0x7f09072a;
    public static final int recommend_author_2 = 0x7f09072b;
    public static final int recommend_author_3 = 0x7f09072c;
    public static final int recording_text = 0x7f09072d;
    public static final int rect = 0x7f09072e;
    public static final int recycler = 0x7f09072f;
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
     * Blank final given 0x7f09073d, between recyclerView_sticker_list (0x7f09073c) and
     * recyclerView_tip_tag (0x7f09073e).
     */
    public static final int recyclerView_tab_5_recom_garage;
    public static final int recyclerView_tip_tag = 0x7f09073e;
    public static final int recyclerView_tuning_case_dict = 0x7f09073f;
    public static final int recyclerView_tuning_part_list = 0x7f090740;
    public static final int recyclerView_tuning_question = 0x7f090741;
    /**
     * recycler_view (0x7f090742), recyclerView (0x7f090730) and recycler (0x7f09072f) differ only
     * in spelling, but each has its own number, so code looking for one will not find a view
     * tagged with another.
     */
    public static final int recycler_view = 0x7f090742;
    public static final int recycler_view_car_param_list = 0x7f090743;
    /**
     * Blank final assigned 0x7f090744, one above recycler_view_car_param_list (0x7f090743) and one
     * below recycler_view_container (0x7f090745).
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
     * Blank final set to 0x7f090758 in the static block, filling the step from
     * recyclerview_product_feed_list (0x7f090757) to recyclerview_rec_car_series (0x7f090759).
     */
    public static final int recyclerview_rec_car_head;
    public static final int recyclerview_rec_car_series = 0x7f090759;
    public static final int recyclerview_rec_tag_list = 0x7f09075a;
    public static final int recyclerview_rec_user_list = 0x7f09075b;
    public static final int recyclerview_reclist = 0x7f09075c;
    /**
     * Blank final assigned 0x7f09075d, between recyclerview_reclist (0x7f09075c) and
     * recyclerview_relation_products (0x7f09075e).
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
     * Blank final given 0x7f090786 by the static block, between
     * relativelayout_brand_list_input_container (0x7f090785) and
     * relativelayout_category_image_container (0x7f090787).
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
     * Blank final set to 0x7f0907c1, after relativelayout_user_msg_container (0x7f0907c0) and
     * before relativelayout_vote_bottom (0x7f0907c2).
     */
    public static final int relativelayout_video_cover;
    public static final int relativelayout_vote_bottom = 0x7f0907c2;
    public static final int relativelayout_vote_pic_container = 0x7f0907c3;
    /**
     * Four blank finals here take 0x7f0907c4 to 0x7f0907c7 from the static block, in the order
     * author, buy_list, collect, draft, starting one above relativelayout_vote_pic_container
     * (0x7f0907c3).
     */
    public static final int releativelayout_author_home_my_msg;
    public static final int releativelayout_buy_list_home_my_msg;
    public static final int releativelayout_collect_home_my_msg;
    public static final int releativelayout_draft_home_my_msg;
    /**
     * The only literal among this run of blank finals. It has 0x7f0907c8, so the draft field
     * before it must be 0x7f0907c7 and the help field after it 0x7f0907c9, and the static block
     * assigns exactly those.
     */
    public static final int releativelayout_have_audio = 0x7f0907c8;
    /**
     * Seven more blank finals follow, assigned 0x7f0907c9 through 0x7f0907cf in the static block,
     * in the order help, liked_feed, my_garage, my_post_home_my_medal, my_post_home_my_msg, set,
     * tribe. remove_vote_item_btn continues the run at 0x7f0907d0.
     */
    public static final int releativelayout_help_home_my_msg;
    public static final int releativelayout_liked_feed_home_my_msg;
    public static final int releativelayout_my_garage_home_my_msg;
    /**
     * Sorted as text, my_post_home_my_medal (0x7f0907cc) comes before my_post_home_my_msg
     * (0x7f0907cd) because e precedes s. The two names share a long prefix and differ by one in
     * value.
     */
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
    /**
     * The rl_share fields are consecutive, 0x7f0907e9 to 0x7f0907ed, in the order copy, qzone,
     * sina_weibo, wechat, wechat_moment.
     */
    public static final int rl_share_copy = 0x7f0907e9;
    public static final int rl_share_qzone = 0x7f0907ea;
    public static final int rl_share_sina_weibo = 0x7f0907eb;
    public static final int rl_share_wechat = 0x7f0907ec;
    public static final int rl_share_wechat_moment = 0x7f0907ed;
    public static final int rl_title = 0x7f0907ee;
    public static final int rong_conversation_black_switch = 0x7f0907ef;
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
     * Blank final assigned 0x7f0907fa, between roundanglelinearlayout_goto_profile_btn
     * (0x7f0907f9) and roundanglelinearlayout_msg_container (0x7f0907fb).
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
    /**
     * Name order and number order agree here: join comes before pass, and 0x7f09080b comes before
     * roundtextview_pass_btn at 0x7f09080c.
     */
    public static final int roundtextview_join_lorrero_shop = 0x7f09080b;
    public static final int roundtextview_pass_btn = 0x7f09080c;
    public static final int roundtextview_post_question = 0x7f09080d;
    public static final int roundtextview_reject_btn = 0x7f09080e;
    public static final int roundtextview_rejust = 0x7f09080f;
    public static final int roundtextview_select_place = 0x7f090810;
    public static final int roundtextview_user_name = 0x7f090811;
    public static final int row = 0x7f090812;
    public static final int row_reverse = 0x7f090813;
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
     * Blank final given 0x7f09082b, one above sdv_icon_down (0x7f09082a). searchBox follows at
     * 0x7f09082c because the capital B in its name does not affect where sdv_ and search sort
     * relative to each other.
     */
    public static final int sdv_originpic;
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
     * Blank final set to 0x7f090840, between search_tag (0x7f09083f) and search_text_clear
     * (0x7f090841). search_text and search_text_clear differ by one, and the second is the literal
     * of the two.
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
     * Blank final assigned 0x7f09084f, after select_place_container (0x7f09084e) and before
     * selected (0x7f090850).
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
     * Blank final given 0x7f09085a, between set_home_set_arrow (0x7f090859) and
     * set_home_set_textview (0x7f09085b).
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
	
	  /**
	   * From here the declarations write final before static and pad with spaces and tabs.
	   * Modifier order and whitespace mean nothing to Java, so these fields behave exactly like
	   * the public static final ones above.
	   */
	  public final static int simpledraweeview_feed_pic               =      0x7f09088b ;    
	  public final static int simpledraweeview_folder_thumbnail       =      0x7f09088c ;    
	  public final static int simpledraweeview_garage_ablum           =      0x7f09088d ;    
	  public final static int simpledraweeview_garage_car_pic         =      0x7f09088e ;    
	  public final static int simpledraweeview_garage_cover           =      0x7f09088f ;    
	  public final static int simpledraweeview_garage_licence         =      0x7f090890 ;    
	  
	  /**
	   * Blank final in the padded style, set to 0x7f090891 by the static block, between
	   * simpledraweeview_garage_licence (0x7f090890) and simpledraweeview_magazine_cover
	   * (0x7f090892).
	   */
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
	  /**
	   * Blank final assigned 0x7f0908a6, one above simpledraweeview_user_avator_in_change_phone
	   * (0x7f0908a5) and one below simpledraweeview_user_face (0x7f0908a7).
	   */
	  public final static int simpledraweeview_user_avator_in_overall ;    
	  public final static int simpledraweeview_user_face              =      0x7f0908a7 ;    
	  public final static int simpledraweeview_user_face_in_sport_event_gird =      0x7f0908a8 ;    
	  public final static int simpledraweeview_user_pic               =      0x7f0908a9 ;    
	  public final static int simpledraweeview_user_snap_shot         =      0x7f0908aa ;    
	  /**
	   * Blank final given 0x7f0908ab, between simpledraweeview_user_snap_shot (0x7f0908aa) and
	   * simpleratingbar_in_feed_article (0x7f0908ac).
	   */
	  public final static int simpledraweeview_video_cover ;    
	  public final static int simpleratingbar_in_feed_article         =      0x7f0908ac ;    
	  public final static int simpleratingbar_in_user_rate            =      0x7f0908ad ;    
	  public final static int simpleratingbar_offline_shop            =      0x7f0908ae ;    
	  public final static int simpleratingbar_offline_shop_in_feed    =      0x7f0908af ;    
	  public final static int simpleratingbar_poi_shop                =      0x7f0908b0 ;    
	  public final static int simpleratingbar_score_offline_shop      =      0x7f0908b1 ;    
	  public final static int skip_splash_ad_btn                      =      0x7f0908b2 ;    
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
	  public final static int snapMargins                             =      0x7f0908bd ;    
	  public final static int sort_car                                =      0x7f0908be ;    
	  public final static int sort_select_container                   =      0x7f0908bf ;    
	  public final static int sort_start                              =      0x7f0908c0 ;    
	  public final static int sort_text                               =      0x7f0908c1 ;    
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
	  public final static int switchCompat                            =      0x7f0908f4 ;    
	  public final static int switchCompat_group_silent               =      0x7f0908f5 ;    
	  public final static int switchCompat_tag_notify                 =      0x7f0908f6 ;    
	  public final static int switch_personalization                  =      0x7f0908f7 ;    
	  public final static int switch_private_to_stranger_btn          =      0x7f0908f8 ;    
	  public final static int switch_ssl                              =      0x7f0908f9 ;    
	  public final static int switchcompat_auto_play_in_wifi          =      0x7f0908fa ;    
	  public final static int switchcompat_auto_play_off              =      0x7f0908fb ;    
	  public final static int switchcompat_auto_play_on               =      0x7f0908fc ;    
	  public final static int system_msg_content                      =      0x7f0908fd ;    
	  public final static int system_msg_cover                        =      0x7f0908fe ;    
	  public final static int system_msg_title                        =      0x7f0908ff ;    
	  public final static int tabLayout                               =      0x7f090900 ;    
	  public final static int tabLayout_all_categories                =      0x7f090901 ;    
	  public final static int tabLayout_car_ablum                     =      0x7f090902 ;    
	  
	  /**
	   * Blank final set to 0x7f090903, between tabLayout_car_ablum (0x7f090902) and
	   * tabLayout_edit_tuning_case (0x7f090904).
	   */
	  public final static int tabLayout_car_series ;    
	  
	  public final static int tabLayout_edit_tuning_case              =      0x7f090904 ;    
	  public final static int tabLayout_feed_tab                      =      0x7f090905 ;    
	  public final static int tabLayout_fill_tuning                   =      0x7f090906 ;    
	  public final static int tabLayout_garage_detail                 =      0x7f090907 ;    
	  public final static int tabLayout_garage_tag_tab                =      0x7f090908 ;    
	  public final static int tabLayout_home_fifth                    =      0x7f090909 ;    
	  public final static int tabLayout_home_pro_groups               =      0x7f09090a ;    
	  public final static int tabLayout_home_ser_tab                  =      0x7f09090b ;    
	  
	  /**
	   * Two blank finals, separated only by blank lines, take 0x7f09090c and 0x7f09090d from the
	   * static block, after tabLayout_home_ser_tab (0x7f09090b).
	   */
	  public final static int tabLayout_in_car_friend ;    
	  
	  /**
	   * Receives 0x7f09090d, which leaves tabLayout_in_home_product_page at 0x7f09090e as the next
	   * literal.
	   */
	  public final static int tabLayout_in_car_serie_detail_in_gaizhuang ;    
	  public final static int tabLayout_in_home_product_page          =      0x7f09090e ;    
	  public final static int tabLayout_shop_feed_list                =      0x7f09090f ;    
	  public final static int tabLayout_tag_detail                    =      0x7f090910 ;    
	  public final static int tabLayout_topic_detail                  =      0x7f090911 ;    
	  
	  /**
	   * Blank final assigned 0x7f090912, between tabLayout_topic_detail (0x7f090911) and
	   * tabLayout_user_profile (0x7f090913).
	   */
	  public final static int tabLayout_tribe_detail ;    
	  
	  public final static int tabLayout_user_profile                  =      0x7f090913 ;    
	  public final static int tabMode                                 =      0x7f090914 ;    
	  public final static int tab_forth_head_container                =      0x7f090915 ;    
	  public final static int tablayout_favorite                      =      0x7f090916 ;    
	  public final static int tag                                     =      0x7f090917 ;    
	  /**
	   * The tag_ fields from 0x7f090918 onward sort among the other tag names as text.
	   * tag_accessibility_actions is 0x7f090918, one above tag at 0x7f090917, so the bare tag name
	   * and these tag_ names are distinct values.
	   */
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
	  
	  /**
	   * Blank final given 0x7f090922 by the static block, one above tag_logo (0x7f090921) and one
	   * below tag_on_apply_window_listener (0x7f090923).
	   */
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
	  public final static int text                                    =      0x7f090931 ;    
	  public final static int text2                                   =      0x7f090932 ;    
	  public final static int textContainer                           =      0x7f090933 ;    
	  public final static int textSpacerNoButtons                     =      0x7f090934 ;    
	  public final static int textSpacerNoTitle                       =      0x7f090935 ;    
	  public final static int textStart                               =      0x7f090936 ;    
	  public final static int textView_add_comment                    =      0x7f090937 ;    
	  public final static int text_add_pic                            =      0x7f090938 ;    
	  public final static int text_apply_handler_result               =      0x7f090939 ;    
	  public final static int text_car_cover                          =      0x7f09093a ;    
	  public final static int text_car_pic_tips                       =      0x7f09093b ;    
	  public final static int text_chose_folder                       =      0x7f09093c ;    
	  public final static int text_clear                              =      0x7f09093d ;    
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
	  public final static int textveiew_topic_decs                    =      0x7f09095a ;    
	  public final static int textveiew_topic_title                   =      0x7f09095b ;    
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
	  
	  /**
	   * Blank final set to 0x7f090981, between textview_brand_car_price (0x7f090980) and
	   * textview_brand_logo (0x7f090982).
	   */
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
	  
	  /**
	   * Blank final assigned 0x7f09098c, one above textview_car_msg_title (0x7f09098b).
	   * textview_car_name_in_hot_rank_item follows as a literal at 0x7f09098d.
	   */
	  public final static int textview_car_name ;    
	  
	  public final static int textview_car_name_in_hot_rank_item      =      0x7f09098d ;    
	  
	  /**
	   * Blank final given 0x7f09098e, between textview_car_name_in_hot_rank_item (0x7f09098d) and
	   * textview_car_owner (0x7f09098f). Of the three textview_car_name fields, only the middle
	   * one is a compile-time constant.
	   */
	  public final static int textview_car_name_in_rec_user_item ;    
	  
	  public final static int textview_car_owner                      =      0x7f09098f ;    
	  public final static int textview_car_param_name                 =      0x7f090990 ;    
	  public final static int textview_car_param_title                =      0x7f090991 ;    
	  public final static int textview_car_param_title_value          =      0x7f090992 ;    
	  public final static int textview_car_param_value                =      0x7f090993 ;    
	  
	  /**
	   * Blank final set to 0x7f090994, after textview_car_param_value (0x7f090993) and before
	   * textview_car_series_name (0x7f090995).
	   */
	  public final static int textview_car_price ;    
	  
	  public final static int textview_car_series_name                =      0x7f090995 ;    
	  public final static int textview_car_year_name                  =      0x7f090996 ;    
	  public final static int textview_car_year_title                 =      0x7f090997 ;    
	  /**
	   * Out of alphabetical place, since category would sort before lorrero, but its number
	   * 0x7f090998 is still one above textview_car_year_title (0x7f090997) and one below
	   * textview_category_sub_title (0x7f090999).
	   */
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
	  
	  /**
	   * Blank final assigned 0x7f0909ad, between textview_click_view (0x7f0909ac) and
	   * textview_collect_to (0x7f0909ae).
	   */
	  public final static int textview_collect_num ;    
	  
	  public final static int textview_collect_to                     =      0x7f0909ae ;    
	  public final static int textview_comfirm                        =      0x7f0909af ;    
	  public final static int textview_comment                        =      0x7f0909b0 ;    
	  /**
	   * textview_comment_1 to textview_comment_3 are consecutive, 0x7f0909b1 to 0x7f0909b3,
	   * directly after textview_comment at 0x7f0909b0, so textview_comment plus n gives
	   * textview_comment_n for n from 1 to 3.
	   */
	  public final static int textview_comment_1                      =      0x7f0909b1 ;    
	  public final static int textview_comment_2                      =      0x7f0909b2 ;    
	  public final static int textview_comment_3                      =      0x7f0909b3 ;    
	  public final static int textview_comment_count                  =      0x7f0909b4 ;  
	  
	 
	  /**
	   * Despite the extra blank lines above, this continues the run: 0x7f0909b5 is
	   * textview_comment_count (0x7f0909b4) plus one.
	   */
	  public final static int textview_comment_count_in_categroy_head =      0x7f0909b5 ;      
	  
	  public final static int textview_comment_push                   =      0x7f0909b6 ;    
	  public final static int textview_comment_title                  =      0x7f0909b7 ;    
	  
	  /**
	   * Blank final given 0x7f0909b8, between textview_comment_title (0x7f0909b7) and
	   * textview_confirm_chose (0x7f0909b9).
	   */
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
	  
	  /**
	   * Blank final set to 0x7f0909c9, between textview_detail (0x7f0909c8) and
	   * textview_discover_small_four (0x7f0909ca).
	   */
	  public final static int textview_discover_rec_car_title ;    
	  
	  public final static int textview_discover_small_four            =      0x7f0909ca ;    
	  public final static int textview_discuss_content                =      0x7f0909cb ;    
	  public final static int textview_discuss_title                  =      0x7f0909cc ;    
	  public final static int textview_dissolve_tribe                 =      0x7f0909cd ;    
	  public final static int textview_draft_content                  =      0x7f0909ce ;    
	  
	  /**
	   * Blank final assigned 0x7f0909cf, after textview_draft_content (0x7f0909ce) and before
	   * textview_edit_article_preview (0x7f0909d0).
	   */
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
	  
	  /**
	   * Blank final given 0x7f0909d9, between textview_event_type (0x7f0909d8) and
	   * textview_fans_push (0x7f0909da).
	   */
	  public final static int textview_fans_count ;    
	  
	  public final static int textview_fans_push                      =      0x7f0909da ;    
	  public final static int textview_feed_author                    =      0x7f0909db ;    
	  public final static int textview_feed_author_name               =      0x7f0909dc ;    
	  
	  /**
	   * Blank final set to 0x7f0909dd, between textview_feed_author_name (0x7f0909dc) and
	   * textview_feed_collection (0x7f0909de).
	   */
	  public final static int textview_feed_by_cat_decs ;    
	  
	  public final static int textview_feed_collection                =      0x7f0909de ;    
	  public final static int textview_feed_content                   =      0x7f0909df ;    
	  public final static int textview_feed_content_in_item_feed      =      0x7f0909e0 ;    
	  
	  /**
	   * Blank final assigned 0x7f0909e1, one above textview_feed_content_in_item_feed (0x7f0909e0)
	   * and one below textview_feed_post_time (0x7f0909e2).
	   */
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
	  public final static int textview_garage_name                    =      0x7f090a00 ;    
	  
	  /**
	   * Blank final given 0x7f090a01, between textview_garage_name (0x7f090a00) and
	   * textview_garage_title (0x7f090a02).
	   */
	  public final static int textview_garage_num ;    
	  
	  public final static int textview_garage_title                   =      0x7f090a02 ;    
	  public final static int textview_garage_user_name               =      0x7f090a03 ;    
	  
	  /**
	   * Blank final set to 0x7f090a04, after textview_garage_user_name (0x7f090a03) and before
	   * textview_garage_year (0x7f090a05).
	   */
	  public final static int textview_garage_view_more ;    
	  
	  public final static int textview_garage_year                    =      0x7f090a05 ;    
	  public final static int textview_get_verify_code                =      0x7f090a06 ;    
	  public final static int textview_gif_icon                       =      0x7f090a07 ;    
	  
	  /**
	   * Blank final assigned 0x7f090a08, one above textview_gif_icon (0x7f090a07); its partner
	   * textview_gird_tag_title takes the next value.
	   */
	  public final static int textview_gird_tag_gilf ;    
	  
	  
	  /**
	   * Receives 0x7f090a09, so textview_goto_community_norms at 0x7f090a0a continues the literal
	   * run after this pair.
	   */
	  public final static int textview_gird_tag_title ;    
	  
	  public final static int textview_goto_community_norms           =      0x7f090a0a ;    
	  public final static int textview_goto_gain                      =      0x7f090a0b ;    
	  
	  /**
	   * Blank final given 0x7f090a0c, between textview_goto_gain (0x7f090a0b) and
	   * textview_goto_my_score (0x7f090a0d).
	   */
	  public final static int textview_goto_group_chat ;    
	  
	  public final static int textview_goto_my_score                  =      0x7f090a0d ;    
	  
	  /**
	   * Blank final set to 0x7f090a0e, right after textview_goto_my_score (0x7f090a0d);
	   * textview_goto_request_text takes the next value.
	   */
	  public final static int textview_goto_request_btn ;    
	  
	  /**
	   * Receives 0x7f090a0f, which leaves textview_goto_see_agreement at 0x7f090a10.
	   */
	  public final static int textview_goto_request_text ;    
	  
	  public final static int textview_goto_see_agreement             =      0x7f090a10 ;    
	  
	  public final static int textview_group_name                     =      0x7f090a11 ;    
	  
	  /**
	   * Blank final assigned 0x7f090a12, one above textview_group_name (0x7f090a11).
	   */
	  public final static int textview_home_my_msg_edit_profile_btn ;    
	  
	  
	  /**
	   * Blank final given 0x7f090a13; the literal on the next line,
	   * textview_hot_degree_in_hot_rank_item, is 0x7f090a14, one higher, even though they are
	   * declared together.
	   */
	  public final static int textview_hot_degree ;    
	  public final static int textview_hot_degree_in_hot_rank_item    =      0x7f090a14 ;    
	  
	  
	  public final static int textview_icon                           =      0x7f090a15 ;    
	  public final static int textview_into_brand_user                =      0x7f090a16 ;    
	  public final static int textview_item_grid_product_info         =      0x7f090a17 ;    
	  public final static int textview_item_name                      =      0x7f090a18 ;    
	  public final static int textview_join_count                     =      0x7f090a19 ;    
	  public final static int textview_join_day_count                 =      0x7f090a1a ;    
	  public final static int textview_licence_upload_detail          =      0x7f090a1b ;    
	  
	  /**
	   * Blank final set to 0x7f090a1c, between textview_licence_upload_detail (0x7f090a1b) and
	   * textview_like_count_in_sport_event_gird (0x7f090a1d).
	   */
	  public final static int textview_like_count ;    
	  
	  public final static int textview_like_count_in_sport_event_gird =      0x7f090a1d ;    
	  public final static int textview_like_push                      =      0x7f090a1e ;    
	  
	  /**
	   * Blank final assigned 0x7f090a1f, between textview_like_push (0x7f090a1e) and
	   * textview_link_content (0x7f090a20).
	   */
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
	  
	  /**
	   * Blank final given 0x7f090a2b, between textview_medal_en_name (0x7f090a2a) and
	   * textview_medal_zh_name (0x7f090a2c).
	   */
	  public final static int textview_medal_num ;    
	  
	  public final static int textview_medal_zh_name                  =      0x7f090a2c ;    
	  public final static int textview_mention_count                  =      0x7f090a2d ;    
	  public final static int textview_mention_push                   =      0x7f090a2e ;    
	  
	  /**
	   * Blank final set to 0x7f090a2f, after textview_mention_push (0x7f090a2e) and before
	   * textview_more_channel (0x7f090a30).
	   */
	  public final static int textview_mention_to ;    
	  
	  public final static int textview_more_channel                   =      0x7f090a30 ;    
	  public final static int textview_more_video_title               =      0x7f090a31 ;    
	  public final static int textview_my_collect                     =      0x7f090a32 ;    
	  
	  public final static int textview_my_draft                       =      0x7f090a33 ;    
	  
	  public final static int textview_my_garage                      =      0x7f090a34 ;    
	  public final static int textview_my_join_tribe                  =      0x7f090a35 ;    
	  public final static int textview_my_liked_feed                  =      0x7f090a36 ;    
	  public final static int textview_my_medal                       =      0x7f090a37 ;    
	  public final static int textview_my_post                        =      0x7f090a38 ;     
  /**
   * From here the declarations go back to public static final with a blank line after each. The
   * spacing changes nothing, and the numbers keep counting from textview_my_post (0x7f090a38).
   */
  public static final int textview_my_tribe = 0x7f090a39;

  public static final int textview_name = 0x7f090a3a;

  /**
   * Blank final assigned 0x7f090a3b, between textview_name (0x7f090a3a) and textview_no_thumbtail
   * (0x7f090a3c).
   */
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

  /**
   * Blank final given 0x7f090a59, between textview_post_month_in_year (0x7f090a58) and
   * textview_post_pgc_video (0x7f090a5a).
   */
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

  /**
   * Start of a mixed run: textview_rec_article_count and textview_rec_car_first_decs are blank
   * finals taking 0x7f090a80 and 0x7f090a81, after textview_reason_title (0x7f090a7f).
   */
  public static final int textview_rec_article_count;

  /**
   * Receives 0x7f090a81; the literal textview_rec_car_msg comes next at 0x7f090a82.
   */
  public static final int textview_rec_car_first_decs;

  public static final int textview_rec_car_msg = 0x7f090a82;

  /**
   * Blank final assigned 0x7f090a83, one above textview_rec_car_msg (0x7f090a82).
   * textview_rec_car_second_decs follows at 0x7f090a84.
   */
  public static final int textview_rec_car_name;

  /**
   * Receives 0x7f090a84, so textview_rec_from at 0x7f090a85 picks up the literal sequence again.
   * In this run the first and second descriptions are three apart, not one.
   */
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

  /**
   * Blank final given 0x7f090abd, between textview_tab_name_in_user_profile (0x7f090abc) and
   * textview_tag_desc (0x7f090abe).
   */
  public static final int textview_tag;

  public static final int textview_tag_desc = 0x7f090abe;

  public static final int textview_tag_feed_count = 0x7f090abf;

  public static final int textview_tag_name = 0x7f090ac0;

  public static final int textview_tag_topic_decs = 0x7f090ac1;

  public static final int textview_tag_topic_title = 0x7f090ac2;

  public static final int textview_take_photo = 0x7f090ac3;

  public static final int textview_take_video = 0x7f090ac4;

  /**
   * Blank final set to 0x7f090ac5, between textview_take_video (0x7f090ac4) and textview_time_back
   * (0x7f090ac6).
   */
  public static final int textview_time;

  public static final int textview_time_back = 0x7f090ac6;

  public static final int textview_tip_tag = 0x7f090ac7;

  public static final int textview_tirbe_name = 0x7f090ac8;

  public static final int textview_title = 0x7f090ac9;

  /**
   * Blank final assigned 0x7f090aca, between textview_title (0x7f090ac9) and
   * textview_to_photo_ablum (0x7f090acb).
   */
  public static final int textview_to_my_page;

  public static final int textview_to_photo_ablum = 0x7f090acb;

  public static final int textview_to_reply_text = 0x7f090acc;

  public static final int textview_to_video_ablum = 0x7f090acd;

  public static final int textview_today_sign_score = 0x7f090ace;

  public static final int textview_topic = 0x7f090acf;

  /**
   * Blank final given 0x7f090ad0, after textview_topic (0x7f090acf) and before
   * textview_topic_follow_count (0x7f090ad1).
   */
  public static final int textview_topic_decs;

  public static final int textview_topic_follow_count = 0x7f090ad1;

  public static final int textview_topic_label = 0x7f090ad2;

  public static final int textview_topic_tag_decs = 0x7f090ad3;

  public static final int textview_topic_tag_name = 0x7f090ad4;

  /**
   * Blank final set to 0x7f090ad5, between textview_topic_tag_name (0x7f090ad4) and
   * textview_total_cost (0x7f090ad6).
   */
  public static final int textview_topic_title;

  public static final int textview_total_cost = 0x7f090ad6;

  public static final int textview_total_decs = 0x7f090ad7;

  public static final int textview_total_price = 0x7f090ad8;

  public static final int textview_total_text = 0x7f090ad9;

  public static final int textview_toview_feed = 0x7f090ada;

  /**
   * Blank final assigned 0x7f090adb. The spellings textview_tribe_decs (0x7f090adb),
   * textview_tribe_desc (0x7f090adc) and textview_tribedesc (0x7f090ae2) are three distinct
   * values.
   */
  public static final int textview_tribe_decs;

  public static final int textview_tribe_desc = 0x7f090adc;

  public static final int textview_tribe_edit_submit = 0x7f090add;

  /**
   * Blank final given 0x7f090ade, one above textview_tribe_edit_submit (0x7f090add);
   * textview_tribe_member_count takes the next value.
   */
  public static final int textview_tribe_location;

  /**
   * Receives 0x7f090adf, leaving textview_tribe_name at 0x7f090ae0.
   */
  public static final int textview_tribe_member_count;

  public static final int textview_tribe_name = 0x7f090ae0;

  /**
   * Blank final set to 0x7f090ae1, between textview_tribe_name (0x7f090ae0) and textview_tribedesc
   * (0x7f090ae2).
   */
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

  /**
   * Blank final assigned 0x7f090af4, after textview_type_blue_tag (0x7f090af3); textview_user_car
   * follows at 0x7f090af5.
   */
  public static final int textview_unchoose;

  /**
   * Receives 0x7f090af5; the two literals textview_user_car_in_feed_detail_top (0x7f090af6) and
   * textview_user_car_in_garage_detail_top (0x7f090af7) follow.
   */
  public static final int textview_user_car;

  public static final int textview_user_car_in_feed_detail_top = 0x7f090af6;

  public static final int textview_user_car_in_garage_detail_top = 0x7f090af7;

  /**
   * Blank final given 0x7f090af8, directly after textview_user_car_in_garage_detail_top
   * (0x7f090af7); textview_user_car_name follows at 0x7f090af9.
   */
  public static final int textview_user_car_in_overall;

  /**
   * Receives 0x7f090af9, leaving textview_user_count at 0x7f090afa.
   */
  public static final int textview_user_car_name;

  public static final int textview_user_count = 0x7f090afa;

  public static final int textview_user_decs = 0x7f090afb;

  public static final int textview_user_desc = 0x7f090afc;

  public static final int textview_user_feed_count = 0x7f090afd;

  public static final int textview_user_frame = 0x7f090afe;

  public static final int textview_user_garage = 0x7f090aff;

  public static final int textview_user_garage_name = 0x7f090b00;

  /**
   * Blank final set to 0x7f090b01, between textview_user_garage_name (0x7f090b00) and
   * textview_user_location (0x7f090b02).
   */
  public static final int textview_user_intro;

  public static final int textview_user_location = 0x7f090b02;

  /**
   * Blank final assigned 0x7f090b03; the four textview_user_name_in_ literals that follow take
   * 0x7f090b04 to 0x7f090b07.
   */
  public static final int textview_user_name;

  public static final int textview_user_name_in_categroy_head = 0x7f090b04;

  public static final int textview_user_name_in_feed_detail_top = 0x7f090b05;

  public static final int textview_user_name_in_garage_detail_top = 0x7f090b06;

  public static final int textview_user_name_in_item_feed = 0x7f090b07;

  /**
   * Blank final given 0x7f090b08, between textview_user_name_in_item_feed (0x7f090b07) and
   * textview_user_name_in_sport_event_gird (0x7f090b09).
   */
  public static final int textview_user_name_in_overall;

  public static final int textview_user_name_in_sport_event_gird = 0x7f090b09;

  public static final int textview_user_number = 0x7f090b0a;

  /**
   * Blank final set to 0x7f090b0b, between textview_user_number (0x7f090b0a) and
   * textview_video_auto_play (0x7f090b0c).
   */
  public static final int textview_user_score_silde_page;

  public static final int textview_video_auto_play = 0x7f090b0c;

  public static final int textview_video_content = 0x7f090b0d;

  public static final int textview_video_count = 0x7f090b0e;

  /**
   * Blank final assigned 0x7f090b0f, after textview_video_count (0x7f090b0e);
   * textview_video_duration takes 0x7f090b10.
   */
  public static final int textview_video_decs;

  /**
   * Receives 0x7f090b10, leaving textview_video_quality at 0x7f090b11.
   */
  public static final int textview_video_duration;

  public static final int textview_video_quality = 0x7f090b11;

  public static final int textview_video_quality_name = 0x7f090b12;

  public static final int textview_video_tag = 0x7f090b13;

  /**
   * Blank final given 0x7f090b14, between textview_video_tag (0x7f090b13) and
   * textview_view_all_content (0x7f090b15).
   */
  public static final int textview_video_title;

  public static final int textview_view_all_content = 0x7f090b15;

  public static final int textview_view_like = 0x7f090b16;

  public static final int textview_view_more = 0x7f090b17;

  /**
   * First of three blank finals, pic, rec_article and video, assigned 0x7f090b18, 0x7f090b19 and
   * 0x7f090b1a, after textview_view_more (0x7f090b17).
   */
  public static final int textview_view_more_pic;

  public static final int textview_view_more_rec_article;

  /**
   * Last of the three, at 0x7f090b1a; textview_vote_btn continues with the literal 0x7f090b1b.
   */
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

  /**
   * Blank final assigned 0x7f090b58, between transition_transform (0x7f090b57) and
   * tribe_avator_view (0x7f090b59).
   */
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

  /**
   * Blank final given 0x7f090b62, between tribeavator_container (0x7f090b61) and
   * tribeavatorview_in_tribe_list_item (0x7f090b63).
   */
  public static final int tribeavatorview_in_tribe_detail;

  public static final int tribeavatorview_in_tribe_list_item = 0x7f090b63;

  public static final int tribeavatorview_my_join_tribe = 0x7f090b64;

  /**
   * Starts a run of three blank finals, assigned 0x7f090b65, 0x7f090b66 and 0x7f090b67, after
   * tribeavatorview_my_join_tribe (0x7f090b64).
   */
  public static final int tribecoverview_head_pic;

  public static final int tribejoinorviewbtn_in_top_bar;

  /**
   * Third of the run, at 0x7f090b67, so tribememberbgview_tribe_member at 0x7f090b68 resumes the
   * literals.
   */
  public static final int tribejoinorviewbtn_in_tribe_detail;

  public static final int tribememberbgview_tribe_member = 0x7f090b68;

  /**
   * Blank final set to 0x7f090b69, between tribememberbgview_tribe_member (0x7f090b68) and
   * tribenametextview_in_tribe_list_item (0x7f090b6a).
   */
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

  public static final int tvCamera = 0x7f090b77;

  public static final int tvCheck = 0x7f090b78;

  /**
   * tv_PlayPause (0x7f090b79), tv_Quit and tv_Stop come before tv_album (0x7f090b7c) because
   * capital letters sort ahead of small ones after the tv_ prefix.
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

  /**
   * Blank final assigned 0x7f090b9f, between tv_ok (0x7f090b9e) and tv_phone (0x7f090ba0).
   */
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

  /**
   * Blank final given 0x7f090bf3, after usernam_container (0x7f090bf2);
   * usernametextview_car_serie_user takes the next value.
   */
  public static final int usernametextview_car_cover;

  /**
   * Receives 0x7f090bf4, leaving usernametextview_creator_user_name at 0x7f090bf5.
   */
  public static final int usernametextview_car_serie_user;

  public static final int usernametextview_creator_user_name = 0x7f090bf5;

  public static final int usernametextview_in_apply_item = 0x7f090bf6;

  public static final int usernametextview_in_hot_rank_item = 0x7f090bf7;

  /**
   * Blank final set to 0x7f090bf8, after usernametextview_in_hot_rank_item (0x7f090bf7);
   * usernametextview_slide_page takes 0x7f090bf9.
   */
  public static final int usernametextview_in_rec_user_item;

  /**
   * Receives 0x7f090bf9, so usernametextview_topic_tag_charge_user at 0x7f090bfa follows.
   */
  public static final int usernametextview_slide_page;

  public static final int usernametextview_topic_tag_charge_user = 0x7f090bfa;

  /**
   * Highest literal in the class, at 0x7f090bfb. Nothing declared here reaches 0x7f090bfc.
   */
  public static final int usernametextview_tribe_member = 0x7f090bfb;

  static {
    // Runs once, when the class is first initialized, and gives each blank final its only value.
    // The assignments touch different fields and read none, so their order among themselves does
    // not matter. Leaving one out, assigning one twice, or reading a blank field here before its
    // own assignment is each a compile error under Java's definite-assignment rules. Any new blank
    // field declared above needs a matching line in this block.
    appbarlayout_car_serie_detail = 0x7f090096;
    appbarlayout_tribe_detail = 0x7f0900a0;
    cancel = 0x7f090117;
    car_year_series_btn = 0x7f090127;
    collapsing_toolbar_layout = 0x7f090167;
    customxtablayout_in_rec_friend_fragment = 0x7f09019f;
    disablescrollviewpager_in_car_friend = 0x7f0901c8;
    disablescrollviewpager_in_rec_friend_fragment = 0x7f0901c9;
    disablescrollviewpager_tribe_detail = 0x7f0901cb;
    // The two mention_user fields get 0x7f09053f and 0x7f090540, the values just above
    // mention_push_navigation (0x7f09053e) and just below menu_crop (0x7f090541).
    mention_user_avatar = 0x7f09053f;
    mention_user_name = 0x7f090540;
    my_hot_rank_msg_container = 0x7f090567;
    pic_container = 0x7f0905b2;
    pullloadmorerecyclerview_car_rec = 0x7f0905f3;
    // rec_car_container_1 and rec_car_container_2 take 0x7f090720 and 0x7f090721, so the second is
    // the first plus one; swapping these two numbers would swap which container each name reaches.
    rec_car_container_1 = 0x7f090720;
    rec_car_container_2 = 0x7f090721;
    // The three recom_article_layout values run 0x7f090726, 0x7f090727, 0x7f090728 in the same
    // order as their numeric suffixes.
    recom_article_layout_1 = 0x7f090726;
    recom_article_layout_2 = 0x7f090727;
    recom_article_layout_3 = 0x7f090728;
    recyclerView_tab_5_recom_garage = 0x7f09073d;
    recycler_view_car_series = 0x7f090744;
    recyclerview_rec_car_head = 0x7f090758;
    recyclerview_recom_video = 0x7f09075d;
    relativelayout_car_series_rec_container = 0x7f090786;
    relativelayout_video_cover = 0x7f0907c1;
    // These eleven releativelayout assignments skip 0x7f0907c8, which releativelayout_have_audio
    // already holds as a literal, so the run is 0x7f0907c4 to 0x7f0907c7 followed by 0x7f0907c9 to
    // 0x7f0907cf.
    releativelayout_author_home_my_msg = 0x7f0907c4;
    releativelayout_buy_list_home_my_msg = 0x7f0907c5;
    releativelayout_collect_home_my_msg = 0x7f0907c6;
    releativelayout_draft_home_my_msg = 0x7f0907c7;
    // The value jumps from 0x7f0907c7 on the line above to 0x7f0907c9 here; 0x7f0907c8 belongs to
    // the literal releativelayout_have_audio.
    releativelayout_help_home_my_msg = 0x7f0907c9;
    releativelayout_liked_feed_home_my_msg = 0x7f0907ca;
    releativelayout_my_garage_home_my_msg = 0x7f0907cb;
    releativelayout_my_post_home_my_medal = 0x7f0907cc;
    releativelayout_my_post_home_my_msg = 0x7f0907cd;
    releativelayout_set_home_my_msg = 0x7f0907ce;
    releativelayout_tribe_home_my_msg = 0x7f0907cf;
    roundanglelinearlayout_hot_rank_head_container = 0x7f0907fa;
    sdv_originpic = 0x7f09082b;
    search_text = 0x7f090840;
    select_tab_layout = 0x7f09084f;
    set_home_set_new_notify = 0x7f09085a;
    simpledraweeview_head_pic = 0x7f090891;
    simpledraweeview_user_avator_in_overall = 0x7f0908a6;
    simpledraweeview_video_cover = 0x7f0908ab;
    tabLayout_car_series = 0x7f090903;
    // tabLayout_in_car_friend and tabLayout_in_car_serie_detail_in_gaizhuang are adjacent at
    // 0x7f09090c and 0x7f09090d, matching their adjacent declarations.
    tabLayout_in_car_friend = 0x7f09090c;
    tabLayout_in_car_serie_detail_in_gaizhuang = 0x7f09090d;
    tabLayout_tribe_detail = 0x7f090912;
    tag_name = 0x7f090922;
    textview_brand_letter = 0x7f090981;
    // textview_car_name (0x7f09098c) and textview_car_name_in_rec_user_item (0x7f09098e) are two
    // apart because the literal textview_car_name_in_hot_rank_item holds 0x7f09098d between them.
    textview_car_name = 0x7f09098c;
    textview_car_name_in_rec_user_item = 0x7f09098e;
    textview_car_price = 0x7f090994;
    textview_collect_num = 0x7f0909ad;
    textview_comment_to = 0x7f0909b8;
    textview_discover_rec_car_title = 0x7f0909c9;
    textview_draft_num = 0x7f0909cf;
    textview_fans_count = 0x7f0909d9;
    textview_feed_by_cat_decs = 0x7f0909dd;
    textview_feed_count = 0x7f0909e1;
    textview_garage_num = 0x7f090a01;
    textview_garage_view_more = 0x7f090a04;
    // The two textview_gird_tag fields take adjacent values, 0x7f090a08 for gilf and 0x7f090a09
    // for title.
    textview_gird_tag_gilf = 0x7f090a08;
    textview_gird_tag_title = 0x7f090a09;
    textview_goto_group_chat = 0x7f090a0c;
    // textview_goto_request_btn and textview_goto_request_text are 0x7f090a0e and 0x7f090a0f, one
    // above the literal textview_goto_my_score (0x7f090a0d).
    textview_goto_request_btn = 0x7f090a0e;
    textview_goto_request_text = 0x7f090a0f;
    textview_home_my_msg_edit_profile_btn = 0x7f090a12;
    // 0x7f090a13 for textview_hot_degree leaves 0x7f090a14 for the literal
    // textview_hot_degree_in_hot_rank_item declared right after it.
    textview_hot_degree = 0x7f090a13;
    textview_like_count = 0x7f090a1c;
    textview_liked_feed_num = 0x7f090a1f;
    textview_medal_num = 0x7f090a2b;
    textview_mention_to = 0x7f090a2f;
    textview_no_garage_tips = 0x7f090a3b;
    textview_post_num = 0x7f090a59;
    // Four textview_rec assignments: 0x7f090a80, 0x7f090a81, then 0x7f090a83 and 0x7f090a84,
    // skipping 0x7f090a82, which textview_rec_car_msg holds as a literal.
    textview_rec_article_count = 0x7f090a80;
    textview_rec_car_first_decs = 0x7f090a81;
    textview_rec_car_name = 0x7f090a83;
    textview_rec_car_second_decs = 0x7f090a84;
    textview_tag = 0x7f090abd;
    textview_time = 0x7f090ac5;
    textview_to_my_page = 0x7f090aca;
    textview_topic_decs = 0x7f090ad0;
    textview_topic_title = 0x7f090ad5;
    textview_tribe_decs = 0x7f090adb;
    // textview_tribe_location and textview_tribe_member_count take 0x7f090ade and 0x7f090adf, and
    // textview_tribe_num further down takes 0x7f090ae1, one past the literal textview_tribe_name
    // (0x7f090ae0).
    textview_tribe_location = 0x7f090ade;
    textview_tribe_member_count = 0x7f090adf;
    textview_tribe_num = 0x7f090ae1;
    // textview_unchoose (0x7f090af4) and textview_user_car (0x7f090af5) are adjacent; the next two
    // assignments resume at 0x7f090af8 because two literal textview_user_car_in_ fields hold
    // 0x7f090af6 and 0x7f090af7.
    textview_unchoose = 0x7f090af4;
    textview_user_car = 0x7f090af5;
    textview_user_car_in_overall = 0x7f090af8;
    textview_user_car_name = 0x7f090af9;
    textview_user_intro = 0x7f090b01;
    textview_user_name = 0x7f090b03;
    textview_user_name_in_overall = 0x7f090b08;
    textview_user_score_silde_page = 0x7f090b0b;
    // textview_video_decs and textview_video_duration are 0x7f090b0f and 0x7f090b10;
    // textview_video_title jumps to 0x7f090b14 because three literal video fields lie between.
    textview_video_decs = 0x7f090b0f;
    textview_video_duration = 0x7f090b10;
    textview_video_title = 0x7f090b14;
    // The three textview_view_more fields take 0x7f090b18 to 0x7f090b1a in the order pic,
    // rec_article, video, matching their declarations.
    textview_view_more_pic = 0x7f090b18;
    textview_view_more_rec_article = 0x7f090b19;
    textview_view_more_video = 0x7f090b1a;
    transluction_cover = 0x7f090b58;
    // The tribe-view assignments run 0x7f090b62, then 0x7f090b65 to 0x7f090b67, then 0x7f090b69.
    // The skipped values 0x7f090b63, 0x7f090b64 and 0x7f090b68 are held by literal fields declared
    // among them.
    tribeavatorview_in_tribe_detail = 0x7f090b62;
    tribecoverview_head_pic = 0x7f090b65;
    tribejoinorviewbtn_in_top_bar = 0x7f090b66;
    tribejoinorviewbtn_in_tribe_detail = 0x7f090b67;
    tribenametextview_in_tribe_detail = 0x7f090b69;
    tv_origintitle = 0x7f090b9f;
    // The four usernametextview assignments form two adjacent pairs, 0x7f090bf3 and 0x7f090bf4,
    // then 0x7f090bf8 and 0x7f090bf9. The literals between them hold 0x7f090bf5 to 0x7f090bf7.
    usernametextview_car_cover = 0x7f090bf3;
    usernametextview_car_serie_user = 0x7f090bf4;
    usernametextview_in_rec_user_item = 0x7f090bf8;
    // Last assignment of the block. After it runs, no field of the class holds the default 0, and
    // usernametextview_slide_page at 0x7f090bf9 sits two below the highest literal,
    // usernametextview_tribe_member (0x7f090bfb).
    usernametextview_slide_page = 0x7f090bf9;
  }
}
