/*
 * Holds a flat table of named int constants and nothing else: one final class with a private
 * constructor, no methods and no mutable state, so other code reads the values only as static
 * fields. Every field is a static final int set to a literal, which makes it a compile-time
 * constant that the Java compiler copies into each class that refers to it. A value changed here
 * therefore reaches those classes only after they are recompiled as well. Reading down, the values
 * strictly rise, from 2131296256 at ALT to 2131299502 at z_depth5, with gaps along the way, so no
 * two names share a value. Numeric suffixes in names track value offsets in some families and not
 * in others, so each constant should be looked up by its own name rather than reached by
 * arithmetic from a neighbour.
 */
package com.lorrero.feed;

/**
 * Because every field below is a compile-time constant, each one is a legal case label in a switch
 * statement. A switch with two labels of equal value would not compile. The values here strictly
 * increase with no repeats, so any set of labels drawn from these fields can share one switch.
 * Distinct names are still separate ids even when they read alike, as several comments below show
 * with worked values.
 */
public final class R$id {
  /**
   * The smallest value in the class. Converting these ints to float loses precision, because near
   * 2^31 a float can only hold multiples of 128. 2131296256 is exactly 128 × 16650752, so ALT
   * survives the conversion. CTRL (2131296259) rounds to that same float, so the two would compare
   * equal. Keep the values as int, long or double when storing or comparing them.
   */
  public static final int ALT = 2131296256;

  /**
   * Three above ALT (2131296259 − 2131296256 = 3), so the values are not dense, and the two
   * numbers in between belong to no field here. Adding two of these values overflows int: ALT +
   * ALT = 4262592512, which exceeds Integer.MAX_VALUE (2147483647) and wraps to −32374784. Any
   * arithmetic beyond small offsets should widen to long first.
   */
  public static final int CTRL = 2131296259;

  /**
   * FUNCTION, META, SHIFT and SYM sit at 2131296261, 2131296263, 2131296266 and 2131296267, with
   * ImageButton at 2131296262 wedged between the first two. Even this short uppercase group is
   * spaced unevenly, so each name must be compared against its own field rather than assuming a
   * fixed step between them.
   */
  public static final int FUNCTION = 2131296261;

  /**
   * Java field names are case-sensitive, so a lowercase spelling of this name would be a separate
   * field with its own value. Only this capitalized form exists in the class, at 2131296262.
   * Fields such as imagebutton_feed_add (2131297070) share part of the spelling but not the value.
   */
  public static final int ImageButton = 2131296262;

  public static final int META = 2131296263;

  public static final int SHIFT = 2131296266;

  public static final int SYM = 2131296267;

  /**
   * Last of the capitalized names at 2131296268. The next value, at
   * accessibility_action_clickable_span, jumps by 9 to 2131296277, so numbers 2131296269 to
   * 2131296276 match no field in this class.
   */
  public static final int TextView = 2131296268;

  /**
   * Sits one below accessibility_custom_action_0 (2131296277 versus 2131296278). A range test for
   * the custom-action family must start at accessibility_custom_action_0, not here. Starting one
   * lower would wrongly count this field as a member.
   */
  public static final int accessibility_action_clickable_span = 2131296277;

  /**
   * Start of a run of 32 constants, suffixes 0 to 31, that fill 2131296278 through 2131296309 with
   * no gap (2131296309 − 2131296278 + 1 = 32). Membership is therefore a simple range test from
   * this field up to accessibility_custom_action_9, which holds the highest value in the run. The
   * suffix is not the offset from this field, as the next few fields show.
   */
  public static final int accessibility_custom_action_0 = 2131296278;

  /**
   * Offset 1 from accessibility_custom_action_0 (2131296279). This is the only member past _0
   * whose suffix equals its distance from the start of the run; from here on the suffixes go by
   * name order.
   */
  public static final int accessibility_custom_action_1 = 2131296279;

  /**
   * Value 2131296280 is accessibility_custom_action_0 + 2. Computing a member as
   * accessibility_custom_action_0 + n therefore gives the wrong field for any n from 2 upward: for
   * n = 2 it yields this constant, not accessibility_custom_action_2. Suffixes 10 to 19 take the
   * ten values right after _1.
   */
  public static final int accessibility_custom_action_10 = 2131296280;

  public static final int accessibility_custom_action_11 = 2131296281;

  public static final int accessibility_custom_action_12 = 2131296282;

  public static final int accessibility_custom_action_13 = 2131296283;

  public static final int accessibility_custom_action_14 = 2131296284;

  public static final int accessibility_custom_action_15 = 2131296285;

  public static final int accessibility_custom_action_16 = 2131296286;

  public static final int accessibility_custom_action_17 = 2131296287;

  public static final int accessibility_custom_action_18 = 2131296288;

  /**
   * Last of the 10 to 19 block at 2131296289, which is accessibility_custom_action_0 + 11. The
   * suffix 19 and the offset 11 differ by 8, so any table from suffix to id must be built name by
   * name.
   */
  public static final int accessibility_custom_action_19 = 2131296289;

  /**
   * At 2131296290, one above accessibility_custom_action_19 (2131296289), and twelve above
   * accessibility_custom_action_0. Code that expects _0 + 2 to land here lands on
   * accessibility_custom_action_10 instead.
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

  public static final int accessibility_custom_action_3 = 2131296301;

  public static final int accessibility_custom_action_30 = 2131296302;

  /**
   * Largest suffix, yet not the largest value: 2131296303 is below the six constants that follow,
   * accessibility_custom_action_4 through accessibility_custom_action_9, at 2131296304 to
   * 2131296309. A loop that stops at suffix 31 cannot use this field as an upper bound for values.
   */
  public static final int accessibility_custom_action_31 = 2131296303;

  public static final int accessibility_custom_action_4 = 2131296304;

  public static final int accessibility_custom_action_5 = 2131296305;

  public static final int accessibility_custom_action_6 = 2131296306;

  public static final int accessibility_custom_action_7 = 2131296307;

  public static final int accessibility_custom_action_8 = 2131296308;

  /**
   * Highest value of the 32-member run (2131296309), so it is the upper bound for a range test
   * over the family. The next field, action0, jumps to 2131296317, leaving seven numbers that
   * match no field here.
   */
  public static final int accessibility_custom_action_9 = 2131296309;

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

  public static final int actions = 2131296336;

  public static final int activity_chooser_view_content = 2131296337;

  public static final int ad_corner_marker = 2131296338;

  public static final int ad_cover = 2131296339;

  public static final int ad_icon = 2131296340;

  public static final int ad_media_container = 2131296341;

  public static final int ad_view_container = 2131296342;

  /**
   * Separate from btn_add (2131296497) and textview_add_btn (2131298657). Each spelling is its own
   * field with its own value, so none of them can stand in for another in an equality test or a
   * switch label.
   */
  public static final int add = 2131296343;

  public static final int add_audio_bg = 2131296344;

  public static final int add_contact_fri = 2131296345;

  /**
   * Follows add_contact_fri (2131296345) with a gap of three. No field here holds 2131296346 or
   * 2131296347, so a reverse lookup by value over this class finds nothing for those numbers. Such
   * a lookup needs a not-found path rather than assuming every number in range has a name.
   */
  public static final int add_image_item = 2131296348;

  public static final int add_location = 2131296349;

  public static final int add_post_product_view = 2131296350;

  public static final int add_product = 2131296351;

  public static final int add_tag = 2131296352;

  public static final int add_tag_view = 2131296353;

  public static final int add_text_item = 2131296354;

  public static final int add_thumbtail_btn_container = 2131296355;

  public static final int add_vote = 2131296356;

  public static final int addposttagview_in_post_tuning_case = 2131296358;

  public static final int addposttagview_select_tags = 2131296359;

  public static final int addstickerview_in_filter_pic = 2131296360;

  public static final int advert_container = 2131296361;

  public static final int adview = 2131296362;

  public static final int alertTitle = 2131296366;

  public static final int alignBounds = 2131296367;

  public static final int alignMargins = 2131296368;

  public static final int all_feed_tab = 2131296370;

  public static final int always = 2131296371;

  /**
   * ampm_hitspace and ampm_label are adjacent (2131296372, 2131296373), and animator,
   * answer_container and answer_title_container follow at 2131296374 to 2131296376. So ampm_label
   * + 1 is a different family altogether, not a further ampm field.
   */
  public static final int ampm_hitspace = 2131296372;

  public static final int ampm_label = 2131296373;

  public static final int animator = 2131296374;

  public static final int answer_container = 2131296375;

  public static final int answer_title_container = 2131296376;

  /**
   * First of 26 app_video_ constants filling 2131296379 to 2131296404 without a gap (404 − 379 + 1
   * = 26). A value v belongs to that group exactly when app_video_bottom_box <= v <=
   * app_video_volume_icon. This holds only because no other name falls inside that numeric range
   * in this class.
   */
  public static final int app_video_bottom_box = 2131296379;

  public static final int app_video_box = 2131296380;

  public static final int app_video_brightness = 2131296381;

  public static final int app_video_brightness_box = 2131296382;

  public static final int app_video_brightness_icon = 2131296383;

  public static final int app_video_center_box = 2131296384;

  public static final int app_video_currentTime = 2131296385;

  public static final int app_video_endTime = 2131296386;

  public static final int app_video_fastForward = 2131296387;

  public static final int app_video_fastForward_all = 2131296388;

  public static final int app_video_fastForward_box = 2131296389;

  public static final int app_video_fastForward_target = 2131296390;

  public static final int app_video_finish = 2131296391;

  public static final int app_video_fullscreen = 2131296392;

  public static final int app_video_loading = 2131296393;

  public static final int app_video_play = 2131296394;

  public static final int app_video_replay = 2131296395;

  public static final int app_video_replay_icon = 2131296396;

  public static final int app_video_seekBar = 2131296397;

  public static final int app_video_status = 2131296398;

  public static final int app_video_status_text = 2131296399;

  public static final int app_video_title = 2131296400;

  public static final int app_video_top_box = 2131296401;

  public static final int app_video_volume = 2131296402;

  public static final int app_video_volume_box = 2131296403;

  /**
   * Upper end of the app_video_ run. The following field jumps to 2131296407, so 2131296405 and
   * 2131296406 are held by no field in this class, and a range test that reaches past this field
   * can admit numbers with no name.
   */
  public static final int app_video_volume_icon = 2131296404;

  public static final int appbarlayout_garage_detail = 2131296407;

  public static final int appbarlayout_head = 2131296408;

  public static final int appbarlayout_in_pullload_recyclerview = 2131296409;

  public static final int appbarlayout_tag_feed_list = 2131296413;

  public static final int appbarlayout_topic = 2131296414;

  public static final int appbarlayout_topic_detail = 2131296415;

  public static final int appbarlayout_user_profile = 2131296417;

  /**
   * The three appcompatradiobutton_ fields are consecutive (2131296418, 2131296419, 2131296420).
   * Here appcompatradiobutton_0 + n does equal appcompatradiobutton_n for n from 0 to 2. An index
   * of 3 gives 2131296421, which no field here holds, and arrow follows at 2131296422.
   */
  public static final int appcompatradiobutton_0 = 2131296418;

  public static final int appcompatradiobutton_1 = 2131296419;

  public static final int appcompatradiobutton_2 = 2131296420;

  public static final int arrow = 2131296422;

  public static final int async = 2131296423;

  public static final int audio_wave_view = 2131296425;

  public static final int auto = 2131296449;

  public static final int autorecyclebannerview_channel_advert = 2131296456;

  /**
   * One of several back-named fields with different values: back 2131296459, iamgeview_back
   * 2131296968, icon_back 2131296978, imageview_back 2131297078 and iv_back 2131297249. An id
   * compared against one of them will not match any of the others, so code must pick the exact
   * name its layout uses.
   */
  public static final int back = 2131296459;

  public static final int baseline = 2131296462;

  public static final int beginning = 2131296464;

  public static final int bezierbannerdot_home_discover_adverts = 2131296465;

  public static final int bind_phone_tip_remove = 2131296468;

  public static final int blocking = 2131296474;

  /**
   * bottom is 2131296478 and top is 2131299141, so the pair is nowhere near adjacent. The same
   * holds for left (2131297320) and right (2131298266). Neither member of a pair can be computed
   * from the other.
   */
  public static final int bottom = 2131296478;

  public static final int bottomPanel = 2131296479;

  public static final int bottom_add_comment_layout = 2131296480;

  public static final int bottom_btn_container = 2131296481;

  public static final int bottom_container = 2131296482;

  public static final int bottom_edit_pic_tool = 2131296483;

  public static final int bottom_logo = 2131296485;

  public static final int bottom_separator = 2131296486;

  public static final int bottom_view = 2131296489;

  public static final int bt_submit_profile = 2131296495;

  public static final int btn_add = 2131296497;

  public static final int btn_add_custom_part = 2131296498;

  public static final int btn_add_tag = 2131296499;

  public static final int btn_add_tuning_case = 2131296500;

  public static final int btn_add_tuning_question = 2131296501;

  /**
   * btn_cancel (2131296502), cancel_btn (2131296539) and cancel_button (2131296540) are three
   * separate ids. cancel_btn and cancel_button differ by only one, which makes a mix-up easy to
   * miss when reading raw numbers in a log.
   */
  public static final int btn_cancel = 2131296502;

  public static final int btn_cannel_custom_part = 2131296503;

  public static final int btn_commit = 2131296504;

  public static final int btn_dialog_cancel = 2131296505;

  public static final int btn_dialog_ok = 2131296506;

  public static final int btn_finish = 2131296507;

  public static final int btn_goto_buy = 2131296509;

  public static final int btn_img = 2131296510;

  public static final int btn_invite = 2131296511;

  /**
   * btn_neg and btn_pos are seven apart (2131296519 − 2131296512). btn_next and the five btn_open_
   * fields take the six values between them, so btn_neg + 1 is btn_next, not btn_pos.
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

  public static final int btn_sounds = 2131296526;

  public static final int btn_submit = 2131296527;

  public static final int buttonPanel = 2131296528;

  public static final int button_draft_delete = 2131296529;

  public static final int button_tuning_part_delete = 2131296530;

  public static final int button_tuning_question_delete = 2131296531;

  public static final int camera = 2131296533;

  public static final int cancel_action = 2131296538;

  public static final int cancel_btn = 2131296539;

  public static final int cancel_button = 2131296540;

  public static final int cancel_start_btn = 2131296541;

  public static final int capture_layout = 2131296542;

  public static final int car_cover_container = 2131296547;

  public static final int car_serie = 2131296549;

  public static final int lorrero_web_view = 2131296554;

  public static final int carseriesinfeeddetailview_in_feed_detail = 2131296556;

  public static final int cdv_icon = 2131296562;

  public static final int center = 2131296563;

  public static final int centerCrop = 2131296564;

  public static final int centerInside = 2131296565;

  public static final int center_view = 2131296568;

  public static final int channel_group_title = 2131296572;

  public static final int channel_tag_title = 2131296573;

  public static final int channel_title_series = 2131296574;

  public static final int channel_title_series_icon = 2131296575;

  public static final int channel_title_series_title = 2131296576;

  public static final int check = 2131296577;

  public static final int checkbox = 2131296579;

  public static final int checked = 2131296580;

  public static final int choice_feed_icon = 2131296581;

  public static final int choice_feed_tab = 2131296582;

  public static final int choice_feed_title = 2131296583;

  public static final int chose_car_btn = 2131296584;

  public static final int chose_car_container = 2131296585;

  public static final int chronometer = 2131296586;

  public static final int circle_progress_bar = 2131296588;

  public static final int circle_progress_bar_bg = 2131296589;

  public static final int circleimageview_load = 2131296590;

  public static final int circular = 2131296591;

  public static final int civ_buffer = 2131296592;

  public static final int clContact = 2131296593;

  public static final int clCountry = 2131296594;

  public static final int clear_search = 2131296596;

  public static final int clickable_view = 2131296598;

  public static final int close_activity = 2131296602;

  public static final int close_container = 2131296603;

  public static final int close_edit = 2131296604;

  public static final int close_vote_btn = 2131296607;

  public static final int collapseActionView = 2131296613;

  public static final int collapsing_toolbar = 2131296614;

  public static final int column = 2131296616;

  public static final int column_reverse = 2131296617;

  public static final int comment_like_ico_id = 2131296622;

  public static final int comment_root_layout = 2131296625;

  /**
   * Eight common_dialog_ constants run from 2131296629 to 2131296636 with no gap, in name order:
   * bottom_ll, cancel_tv, close_iv, confirm_tv, message_tv, title_tv, top_rl, vertical_line. A
   * range test from this field to common_dialog_vertical_line selects exactly that group.
   */
  public static final int common_dialog_bottom_ll = 2131296629;

  public static final int common_dialog_cancel_tv = 2131296630;

  public static final int common_dialog_close_iv = 2131296631;

  public static final int common_dialog_confirm_tv = 2131296632;

  public static final int common_dialog_message_tv = 2131296633;

  public static final int common_dialog_title_tv = 2131296634;

  public static final int common_dialog_top_rl = 2131296635;

  public static final int common_dialog_vertical_line = 2131296636;

  public static final int constraint_layout_content_container = 2131296640;

  public static final int constraintlayout_container_id = 2131296641;

  public static final int constraintlayout_crop_pic_container = 2131296642;

  public static final int constraintlayout_pic_container = 2131296643;

  public static final int constraintlayout_sport_event_cover = 2131296644;

  public static final int container = 2131296645;

  public static final int content = 2131296647;

  public static final int contentPanel = 2131296648;

  public static final int coordinator = 2131296653;

  public static final int coordinatorlayout_head = 2131296654;

  public static final int coordinatorlayout_in_pullload_recyclerview = 2131296655;

  public static final int coordinatorlayout_post_contaier = 2131296656;

  public static final int coordinatorlayout_topic_detail = 2131296657;

  public static final int cover_simple_list_container = 2131296667;

  public static final int custom = 2131296668;

  public static final int customPanel = 2131296669;

  public static final int custom_part_container = 2131296670;

  public static final int date = 2131296672;

  public static final int date_keyboard = 2131296673;

  public static final int date_month_int = 2131296674;

  /**
   * date_picker and its five suffixed forms are consecutive, 2131296675 to 2131296680, ordered by
   * suffix name: day, header, month, month_and_day, year. So date_picker_year − date_picker_day =
   * 4, a product of spelling and not of any calendar relation. datepicker_in_date_dialog
   * (2131296682) sits outside the run.
   */
  public static final int date_picker = 2131296675;

  public static final int date_picker_day = 2131296676;

  public static final int date_picker_header = 2131296677;

  public static final int date_picker_month = 2131296678;

  public static final int date_picker_month_and_day = 2131296679;

  public static final int date_picker_year = 2131296680;

  public static final int date_text = 2131296681;

  public static final int datepicker_in_date_dialog = 2131296682;

  public static final int day_picker_selected_date_layout = 2131296683;

  public static final int decimal = 2131296684;

  public static final int decimal_separator = 2131296685;

  public static final int decor_content_parent = 2131296686;

  public static final int default_activity_button = 2131296688;

  public static final int delete = 2131296689;

  public static final int delete_product_btn = 2131296691;

  public static final int delete_vote_btn = 2131296692;

  public static final int design_bottom_sheet = 2131296694;

  public static final int design_menu_item_action_area = 2131296695;

  public static final int design_menu_item_action_area_stub = 2131296696;

  public static final int design_menu_item_text = 2131296697;

  public static final int design_navigation_view = 2131296698;

  public static final int detailcommentlistview_in_feed_detail = 2131296699;

  public static final int dialog_button = 2131296701;

  /**
   * The six dialog_normal_ fields run from 2131296702 to 2131296707: content, leftbtn, line,
   * midbtn, rightbtn, title. dialog_button (2131296701) sits just below them and is not part of
   * that group, so a range test should start here.
   */
  public static final int dialog_normal_content = 2131296702;

  public static final int dialog_normal_leftbtn = 2131296703;

  public static final int dialog_normal_line = 2131296704;

  public static final int dialog_normal_midbtn = 2131296705;

  public static final int dialog_normal_rightbtn = 2131296706;

  public static final int dialog_normal_title = 2131296707;

  public static final int disableHome = 2131296710;

  public static final int discover_layout = 2131296717;

  public static final int discuss_vote_product_container = 2131296721;

  public static final int divider = 2131296725;

  public static final int done_button = 2131296727;

  /**
   * driver and driver_1 are adjacent (2131296729, 2131296730), so here the suffix matches the
   * offset from the base field. This match does not hold for every family in this class, as the
   * accessibility_custom_action_ run shows.
   */
  public static final int driver = 2131296729;

  public static final int driver_1 = 2131296730;

  public static final int dynamic = 2131296731;

  public static final int edit_comment_content = 2131296732;

  public static final int edit_custom_part_container = 2131296733;

  public static final int edit_custom_part_name = 2131296734;

  public static final int edit_query = 2131296737;

  public static final int edit_tuning_item_title = 2131296739;

  public static final int edit_tuning_item_value = 2131296740;

  public static final int edittext_article_content_pic_desc = 2131296742;

  public static final int edittext_article_text_content = 2131296743;

  public static final int edittext_article_title = 2131296744;

  public static final int edittext_bottom_add_comment = 2131296745;

  public static final int edittext_crime_feed_reason = 2131296746;

  public static final int edittext_discuss_title = 2131296747;

  public static final int edittext_feed_content = 2131296749;

  public static final int edittext_fill_price = 2131296750;

  public static final int edittext_fill_tuning = 2131296751;

  public static final int edittext_get_focus = 2131296752;

  public static final int edittext_input_folder_name = 2131296753;

  public static final int edittext_request_focus = 2131296757;

  public static final int edittext_search = 2131296758;

  public static final int edittext_tuning_answer = 2131296761;

  public static final int edittext_tuning_case_title = 2131296762;

  public static final int edittext_vote_item_name = 2131296764;

  public static final int eidttext_post_question = 2131296765;

  public static final int empty_item = 2131296766;

  public static final int empty_layout = 2131296767;

  public static final int end = 2131296769;

  public static final int endCount = 2131296770;

  public static final int endDate = 2131296771;

  public static final int endGroup = 2131296772;

  public static final int endSpinner = 2131296773;

  public static final int end_date_distance = 2131296774;

  public static final int end_padder = 2131296775;

  public static final int error = 2131296779;

  public static final int et_nickname = 2131296780;

  public static final int et_put_identify = 2131296781;

  public static final int et_write_phone = 2131296782;

  public static final int expand_activities_button = 2131296786;

  public static final int expand_collapse = 2131296787;

  public static final int expandable_text = 2131296788;

  public static final int expandabletextview_feed_desc = 2131296790;

  public static final int expandabletextview_feed_extra_content = 2131296791;

  public static final int expandabletextview_feed_tags = 2131296792;

  public static final int expanded_menu = 2131296793;

  public static final int expendablevideoplayerview_content_video = 2131296795;

  public static final int expendablevideoplayerview_feed_video = 2131296796;

  public static final int expendablevideoplayerview_full_screen = 2131296797;

  public static final int expiration_picker = 2131296798;

  public static final int expiration_seperator = 2131296799;

  public static final int feed_case_summary_view = 2131296808;

  public static final int feed_channel_tag_btn = 2131296809;

  public static final int feed_detail_top_recyclerview_id = 2131296810;

  public static final int feed_list_container = 2131296811;

  public static final int feed_msg_container = 2131296812;

  public static final int feed_shop_container = 2131296813;

  public static final int feed_shop_score_container = 2131296814;

  public static final int feed_tuning_param_product_view = 2131296815;

  public static final int feedback_car_btn = 2131296817;

  public static final int feedcoverview_item_feed_cover = 2131296821;

  public static final int fill = 2131296822;

  public static final int filled = 2131296825;

  public static final int filter_btn = 2131296826;

  public static final int filter_container = 2131296827;

  public static final int filter_image = 2131296828;

  public static final int filter_name = 2131296829;

  public static final int finish = 2131296830;

  public static final int finish_btn = 2131296831;

  public static final int finish_edit_channel_btn = 2131296832;

  public static final int finish_trim_video = 2131296833;

  /**
   * first is 2131296835 and fourth is 2131296875, while second is 2131298374 and third is
   * 2131299108. Ordinal names do not follow value order: fourth is smaller than second. Sorting
   * these four ids numerically gives first, fourth, second, third.
   */
  public static final int first = 2131296835;

  public static final int first_image = 2131296836;

  public static final int fitBottomStart = 2131296837;

  public static final int fitCenter = 2131296838;

  public static final int fitEnd = 2131296839;

  public static final int fitStart = 2131296840;

  public static final int fitXY = 2131296841;

  public static final int fiv = 2131296842;

  public static final int fixed = 2131296843;

  public static final int fl_content = 2131296845;

  public static final int flex_end = 2131296849;

  public static final int flex_start = 2131296850;

  public static final int flexboxlayout_content_tags = 2131296851;

  public static final int flexboxlayout_my_channel = 2131296852;

  public static final int flexboxlayout_other_tuning_part = 2131296853;

  public static final int flexboxlayout_recom_channel = 2131296854;

  public static final int focusCrop = 2131296855;

  public static final int focusbtnview_focus_btn = 2131296858;

  public static final int focusbtnview_series_rec_user = 2131296861;

  public static final int focusbtnview_user_in_feed_detail_top = 2131296864;

  public static final int folder_list = 2131296866;

  public static final int followtagtextbtn_in_tag_feed_list = 2131296868;

  public static final int followtagtextbtn_topic_tag = 2131296869;

  public static final int footerView = 2131296871;

  public static final int forever = 2131296872;

  public static final int fouce_view = 2131296874;

  public static final int fourth = 2131296875;

  /**
   * fragment_container (2131296876) and fragment_contianer (2131296878) are different fields two
   * apart, with fragment_container_view_tag at 2131296877 between them. A view registered under
   * one spelling is not found by an id taken from the other.
   */
  public static final int fragment_container = 2131296876;

  public static final int fragment_container_view_tag = 2131296877;

  public static final int fragment_contianer = 2131296878;

  public static final int framelayout_activity_fragment_container = 2131296880;

  public static final int framelayout_add_crime_bg = 2131296881;

  public static final int framelayout_banner_pic_container = 2131296882;

  public static final int framelayout_camera_view_layout = 2131296885;

  public static final int framelayout_container = 2131296889;

  public static final int framelayout_cropview_container = 2131296891;

  public static final int framelayout_detail_container = 2131296892;

  public static final int framelayout_feed_cover_container = 2131296894;

  public static final int framelayout_feed_detail = 2131296895;

  public static final int framelayout_feed_list = 2131296896;

  public static final int framelayout_image_container = 2131296898;

  public static final int framelayout_interact_container = 2131296899;

  public static final int framelayout_landspace_dialog = 2131296900;

  public static final int framelayout_left_interact_container = 2131296901;

  public static final int framelayout_pgc_video_container = 2131296907;

  public static final int framelayout_sample_pic_container = 2131296908;

  public static final int framelayout_select_pic = 2131296909;

  public static final int framelayout_video_container = 2131296912;

  public static final int freqSpinner = 2131296914;

  public static final int function_done_btn = 2131296916;

  public static final int function_type_container = 2131296917;

  public static final int garage_audio_container = 2131296918;

  public static final int garageaudioview_play_video = 2131296919;

  public static final int garageauthorview_garage_detail = 2131296920;

  public static final int ghost_view = 2131296922;

  public static final int glide_custom_view_target_tag = 2131296924;

  public static final int glsurfaceview = 2131296925;

  public static final int gone = 2131296926;

  public static final int gridlayout_category = 2131296929;

  public static final int gridtribefeedlistview_tribe_detail = 2131296933;

  public static final int group_divider = 2131296934;

  public static final int gv_avator = 2131296937;

  public static final int handle_pic_function_name = 2131296938;

  public static final int have_new_update_bg = 2131296939;

  public static final int head_hot_user_cover = 2131296940;

  public static final int head_hot_user_cover_container = 2131296941;

  public static final int head_hot_user_name = 2131296942;

  public static final int header = 2131296943;

  public static final int hide_tag_cover_btn = 2131296944;

  public static final int hms_picker = 2131296946;

  public static final int hms_text = 2131296947;

  public static final int home = 2131296948;

  public static final int homeAsUp = 2131296949;

  public static final int horizontal = 2131296952;

  public static final int horizontal_scroll_view = 2131296953;

  /**
   * Base of a run of three consecutive values, 2131296954 to 2131296956.
   * horizontalscrollview_share_line_1 and horizontalscrollview_share_line_2 equal this field plus
   * 1 and plus 2, so base + n works for n from 0 to 2 and for no larger n.
   */
  public static final int horizontalscrollview_share_line = 2131296954;

  public static final int horizontalscrollview_share_line_1 = 2131296955;

  public static final int horizontalscrollview_share_line_2 = 2131296956;

  public static final int hot_part_title = 2131296957;

  public static final int hot_sort_tab = 2131296959;

  /**
   * The hour fields run from 2131296962 to 2131296967 in name order: hour_space, hours,
   * hours_label, hours_ones, hours_seperator, hours_tens. Because hours_seperator falls between
   * ones and tens, hours_tens − hours_ones is 2, not 1. The seconds fields further down differ by
   * 1, so no single offset serves all time units.
   */
  public static final int hour_space = 2131296962;

  public static final int hours = 2131296963;

  public static final int hours_label = 2131296964;

  public static final int hours_ones = 2131296965;

  public static final int hours_seperator = 2131296966;

  public static final int hours_tens = 2131296967;

  public static final int iamgeview_back = 2131296968;

  public static final int ico_sticky_comment = 2131296970;

  /**
   * icon (2131296971) and icon1 to icon5 (2131296972 to 2131296976) step by one, so icon + n
   * equals the icon field with suffix n for n from 1 to 5. icon7 is 2131296977, which is icon + 6.
   * From that field on, the suffix no longer matches the offset.
   */
  public static final int icon = 2131296971;

  public static final int icon1 = 2131296972;

  public static final int icon2 = 2131296973;

  public static final int icon3 = 2131296974;

  public static final int icon4 = 2131296975;

  public static final int icon5 = 2131296976;

  public static final int icon7 = 2131296977;

  public static final int icon_back = 2131296978;

  public static final int icon_dict = 2131296979;

  public static final int icon_engine_sound_in_author_garage = 2131296980;

  public static final int icon_engine_sound_in_car_fir = 2131296981;

  public static final int icon_engine_sound_in_tag_garage = 2131296983;

  public static final int icon_group = 2131296985;

  public static final int icon_topic_tag_charge = 2131296988;

  public static final int idRlNotFound = 2131296999;

  public static final int id_ll_ok = 2131297020;

  public static final int id_ll_root = 2131297021;

  public static final int id_seekBarLayout = 2131297022;

  public static final int id_titleBar = 2131297023;

  public static final int ifRoom = 2131297025;

  public static final int image = 2131297026;

  public static final int image_add_thumbtail = 2131297028;

  public static final int image_close_share = 2131297031;

  public static final int image_dialog_back = 2131297033;

  public static final int image_feed_more = 2131297036;

  public static final int image_flash = 2131297037;

  public static final int image_icon_tag = 2131297039;

  public static final int image_more = 2131297044;

  public static final int image_next_video = 2131297045;

  public static final int image_num = 2131297046;

  public static final int image_photo = 2131297047;

  public static final int image_pic_close = 2131297048;

  public static final int image_replay_video = 2131297052;

  public static final int image_right_bottom_tag_icon = 2131297053;

  public static final int image_share_link = 2131297055;

  public static final int image_share_moment = 2131297056;

  public static final int image_share_wechat = 2131297057;

  public static final int image_share_weibo = 2131297058;

  public static final int image_switch = 2131297060;

  public static final int image_view_crop = 2131297064;

  public static final int image_view_item_grid_feed_bottom_brand_logo = 2131297065;

  /**
   * image_view_state_aspect_ratio, image_view_state_rotate and image_view_state_scale (2131297066
   * to 2131297068) run parallel to state_aspect_ratio, state_rotate and state_scale (2131298528 to
   * 2131298530). Each pair differs by the same 1462 (2131298528 − 2131297066). That distance is
   * only a property of these values, so convert between the two sets by name.
   */
  public static final int image_view_state_aspect_ratio = 2131297066;

  public static final int image_view_state_rotate = 2131297067;

  public static final int image_view_state_scale = 2131297068;

  public static final int imagebutton_feed_add = 2131297070;

  public static final int imageview_add_image = 2131297071;

  public static final int imageview_add_like = 2131297072;

  public static final int imageview_annotation_icon = 2131297074;

  public static final int imageview_article = 2131297075;

  public static final int imageview_audio_statu_icon = 2131297076;

  public static final int imageview_back = 2131297078;

  public static final int imageview_banner_pic = 2131297079;

  public static final int imageview_bg = 2131297080;

  public static final int imageview_close = 2131297084;

  public static final int imageview_close_dialog = 2131297087;

  public static final int imageview_close_upload = 2131297088;

  public static final int imageview_comment = 2131297090;

  public static final int imageview_comment_more = 2131297091;

  public static final int imageview_control_flash = 2131297092;

  public static final int imageview_cover = 2131297093;

  public static final int imageview_create_magzine_btn = 2131297094;

  public static final int imageview_discover_small_four_pic = 2131297096;

  public static final int imageview_discuss_icon = 2131297097;

  public static final int imageview_drive_car = 2131297099;

  public static final int imageview_drive_licence = 2131297100;

  public static final int imageview_expend = 2131297101;

  public static final int imageview_feed_collection = 2131297103;

  public static final int imageview_feed_type = 2131297105;

  public static final int imageview_garage_car_pic_take_photo = 2131297107;

  public static final int imageview_garage_liscense_take_photo = 2131297108;

  public static final int imageview_goto_ablum = 2131297110;

  public static final int imageview_is_reply = 2131297115;

  public static final int imageview_item_icon = 2131297116;

  public static final int imageview_location_icon = 2131297118;

  public static final int imageview_mentions = 2131297121;

  public static final int imageview_mute = 2131297124;

  public static final int imageview_mutil_pic = 2131297125;

  public static final int imageview_navigation = 2131297129;

  public static final int imageview_new_icon = 2131297130;

  public static final int imageview_new_point = 2131297131;

  public static final int imageview_pause = 2131297132;

  public static final int imageview_pgc_video = 2131297133;

  public static final int imageview_pic_bottom_cover = 2131297135;

  public static final int imageview_play = 2131297136;

  public static final int imageview_post_feed_cover = 2131297139;

  public static final int imageview_product = 2131297140;

  public static final int imageview_product_guide_navigation = 2131297141;

  public static final int imageview_product_pic = 2131297142;

  public static final int imageview_remove_address = 2131297143;

  public static final int imageview_remove_btn = 2131297144;

  public static final int imageview_remove_shop = 2131297145;

  public static final int imageview_remove_tag = 2131297146;

  public static final int imageview_resize = 2131297147;

  public static final int imageview_retweet = 2131297148;

  public static final int imageview_right_navigation = 2131297149;

  public static final int imageview_see_more_navigation = 2131297152;

  public static final int imageview_select = 2131297153;

  public static final int imageview_select_feed = 2131297154;

  public static final int imageview_select_icon = 2131297155;

  public static final int imageview_share = 2131297158;

  public static final int imageview_share_topic = 2131297161;

  public static final int imageview_sina_share = 2131297164;

  public static final int imageview_sport_event_icon = 2131297165;

  public static final int imageview_start_trim_video = 2131297166;

  public static final int imageview_sticker_category_logo = 2131297167;

  public static final int imageview_sticker_cover = 2131297168;

  public static final int imageview_swap_camera = 2131297169;

  public static final int imageview_tag_icon = 2131297170;

  public static final int imageview_third_ad_cover = 2131297171;

  public static final int imageview_tribe_captain = 2131297173;

  public static final int imageview_used_sticker = 2131297174;

  public static final int imageview_video = 2131297178;

  public static final int imageview_video_more = 2131297181;

  public static final int imageview_volume = 2131297184;

  public static final int imageview_vote = 2131297185;

  public static final int imageview_vote_pic = 2131297186;

  public static final int imageview_wechat_firend_share = 2131297187;

  public static final int imageview_wechat_share = 2131297188;

  public static final int img_line = 2131297189;

  public static final int info = 2131297191;

  public static final int interval = 2131297208;

  public static final int intervalGroup = 2131297209;

  public static final int intervalPostText = 2131297210;

  public static final int intervalPreText = 2131297211;

  public static final int invisible = 2131297213;

  public static final int it_all = 2131297215;

  public static final int it_copy = 2131297216;

  public static final int italic = 2131297217;

  public static final int item_feed_comment_extra_image = 2131297218;

  public static final int item_feed_comment_extra_image_container = 2131297219;

  public static final int item_feed_comment_extra_image_mark = 2131297220;

  public static final int item_feed_comment_like_count = 2131297221;

  public static final int item_feed_comment_text_view = 2131297222;

  public static final int item_feed_comment_thumbupview = 2131297223;

  public static final int item_feed_extra_info_location_container = 2131297224;

  public static final int item_feed_extra_info_location_icon = 2131297225;

  public static final int item_feed_extra_info_location_tv = 2131297226;

  public static final int item_feed_extra_info_vote_container = 2131297227;

  public static final int item_feed_extra_info_vote_icon = 2131297228;

  public static final int item_feed_extra_info_vote_tv = 2131297229;

  public static final int item_feed_normal_feed_image = 2131297230;

  public static final int item_feed_normal_feed_image_container = 2131297231;

  public static final int item_feed_normal_feed_image_mark_view = 2131297232;

  public static final int item_feed_normal_feed_image_mark_view_container = 2131297233;

  public static final int item_feed_normal_feed_images = 2131297234;

  public static final int item_gird_discuss_layout = 2131297235;

  public static final int item_grid_feed_bottom_bottom_container = 2131297236;

  public static final int item_grid_feed_bottom_layout = 2131297237;

  public static final int item_msg_container = 2131297238;

  public static final int item_touch_helper_previous_elevation = 2131297239;

  public static final int item_video_effect = 2131297240;

  public static final int iv = 2131297241;

  public static final int ivSearch = 2131297244;

  public static final int iv_after = 2131297245;

  public static final int iv_arrow = 2131297246;

  public static final int iv_avatar = 2131297247;

  public static final int iv_avator_item = 2131297248;

  public static final int iv_back = 2131297249;

  public static final int iv_clear = 2131297250;

  public static final int iv_close = 2131297251;

  public static final int iv_contact = 2131297253;

  public static final int iv_contact_icon = 2131297254;

  public static final int iv_del = 2131297255;

  public static final int iv_delete = 2131297256;

  public static final int iv_divider = 2131297257;

  public static final int iv_dot = 2131297258;

  public static final int iv_download = 2131297259;

  public static final int iv_flash = 2131297260;

  public static final int iv_fullscreen = 2131297261;

  public static final int iv_mute = 2131297262;

  public static final int iv_photo = 2131297264;

  public static final int iv_picture = 2131297265;

  public static final int iv_play = 2131297266;

  public static final int iv_pre = 2131297267;

  public static final int iv_progress = 2131297268;

  public static final int iv_push = 2131297269;

  public static final int iv_refresh = 2131297271;

  public static final int iv_share = 2131297273;

  public static final int iv_start = 2131297274;

  public static final int iv_start_or_pause = 2131297275;

  public static final int iv_take = 2131297276;

  public static final int iv_volume = 2131297277;

  public static final int iv_zoom = 2131297279;

  public static final int jingangqu_in_home_channel = 2131297280;

  /**
   * key_left, key_middle and key_right are consecutive (2131297281, 2131297282, 2131297283), so
   * they sort left, middle, right by value as well as by name. key_left + 2 is key_right.
   */
  public static final int key_left = 2131297281;

  public static final int key_middle = 2131297282;

  public static final int key_right = 2131297283;

  public static final int keyboard_indicator = 2131297284;

  public static final int keyboard_pager = 2131297285;

  public static final int lLayout_bg = 2131297286;

  public static final int lLayout_content = 2131297287;

  public static final int label = 2131297288;

  public static final int labeled = 2131297289;

  public static final int largeLabel = 2131297290;

  public static final int largeimageview_photo = 2131297291;

  public static final int lastest_sort_tab = 2131297292;

  public static final int layout = 2131297293;

  public static final int layout_alias = 2131297294;

  public static final int layout_aspect_ratio = 2131297295;

  public static final int layout_back = 2131297296;

  public static final int layout_buffer = 2131297297;

  public static final int layout_container = 2131297298;

  public static final int layout_controller = 2131297299;

  public static final int layout_count_down = 2131297300;

  public static final int layout_cover = 2131297301;

  public static final int layout_error = 2131297302;

  public static final int layout_icon = 2131297304;

  public static final int layout_image = 2131297305;

  public static final int layout_name = 2131297306;

  public static final int layout_nav = 2131297307;

  public static final int layout_player = 2131297308;

  public static final int layout_rotate_wheel = 2131297311;

  public static final int layout_scale_wheel = 2131297312;

  public static final int layout_surface_view = 2131297313;

  public static final int layout_title = 2131297314;

  public static final int layout_top = 2131297315;

  public static final int layout_video = 2131297316;

  public static final int layout_view_detail = 2131297317;

  public static final int layout_volume = 2131297318;

  public static final int layout_zoom = 2131297319;

  public static final int left = 2131297320;

  public static final int left_back = 2131297321;

  public static final int licence_example_title = 2131297323;

  /**
   * line1 is 2131297329 and line3 is 2131297331, so the gap of two matches the suffixes. However,
   * 2131297330 belongs to no field here, so line1 + 1 names nothing in this class.
   */
  public static final int line1 = 2131297329;

  public static final int line3 = 2131297331;

  public static final int linearlayou_add_like = 2131297332;

  public static final int linearlayou_forum_rule = 2131297333;

  public static final int linearlayou_post_container = 2131297334;

  public static final int linearlayou_post_limit = 2131297335;

  public static final int linearlayou_search_container = 2131297336;

  public static final int linearlayout_add_annotation_container = 2131297338;

  public static final int linearlayout_add_btn_container = 2131297339;

  public static final int linearlayout_add_like = 2131297340;

  public static final int linearlayout_addcomment_container = 2131297341;

  public static final int linearlayout_article_container = 2131297342;

  public static final int linearlayout_article_content_pic_desc = 2131297343;

  public static final int linearlayout_cancel = 2131297348;

  public static final int linearlayout_close_sticker_list = 2131297352;

  public static final int linearlayout_collection_title = 2131297354;

  public static final int linearlayout_comment = 2131297355;

  public static final int linearlayout_container = 2131297358;

  public static final int linearlayout_crime_pic_container = 2131297360;

  public static final int linearlayout_end_time = 2131297364;

  public static final int linearlayout_event_msg_coanteiner = 2131297366;

  public static final int linearlayout_extra_item_container = 2131297367;

  public static final int linearlayout_feed_collection = 2131297371;

  public static final int linearlayout_feed_select = 2131297373;

  public static final int linearlayout_garage_car_pic_retake_container = 2131297375;

  public static final int linearlayout_garage_choiceness_container = 2131297376;

  public static final int linearlayout_garage_fri_container = 2131297377;

  public static final int linearlayout_garage_liscense_retake_container = 2131297378;

  public static final int linearlayout_garage_text_content = 2131297379;

  public static final int linearlayout_icon_container = 2131297384;

  public static final int linearlayout_info = 2131297385;

  public static final int linearlayout_item_container = 2131297387;

  public static final int linearlayout_like_container = 2131297388;

  public static final int linearlayout_like_container_in_sport_event_gird = 2131297389;

  public static final int linearlayout_location = 2131297391;

  public static final int linearlayout_location_title = 2131297393;

  public static final int linearlayout_middle_container = 2131297396;

  public static final int linearlayout_offline_score_container = 2131297402;

  public static final int linearlayout_pgc_video_content_container = 2131297404;

  public static final int linearlayout_pgc_video_like_container = 2131297405;

  public static final int linearlayout_pgc_video_tag_container = 2131297406;

  public static final int linearlayout_post_article_in_client = 2131297408;

  public static final int linearlayout_post_discuss = 2131297409;

  public static final int linearlayout_post_photo = 2131297410;

  public static final int linearlayout_post_sport_event = 2131297411;

  public static final int linearlayout_post_tuning_case = 2131297413;

  public static final int linearlayout_post_video = 2131297414;

  public static final int linearlayout_product = 2131297417;

  public static final int linearlayout_quality_list_containr = 2131297420;

  public static final int linearlayout_rec_rank_rule = 2131297422;

  public static final int linearlayout_remove_btn = 2131297425;

  public static final int linearlayout_retweet = 2131297426;

  public static final int linearlayout_retweet_feed_container = 2131297427;

  public static final int linearlayout_retweet_suipai = 2131297428;

  public static final int linearlayout_select_tribe_container = 2131297430;

  public static final int linearlayout_share_to_moment = 2131297433;

  public static final int linearlayout_share_to_wc = 2131297434;

  public static final int linearlayout_share_to_weibo = 2131297435;

  public static final int linearlayout_small_feed_pure_text_comment_container = 2131297436;

  public static final int linearlayout_sort_btn = 2131297437;

  public static final int linearlayout_sort_btn_container = 2131297438;

  public static final int linearlayout_sport_event_decs = 2131297439;

  public static final int linearlayout_sport_event_icon = 2131297440;

  public static final int linearlayout_sport_event_location = 2131297441;

  public static final int linearlayout_sport_event_time = 2131297442;

  public static final int linearlayout_start_time = 2131297443;

  public static final int linearlayout_sticker_list = 2131297444;

  public static final int linearlayout_sub_comment = 2131297445;

  public static final int linearlayout_tag_msg_container = 2131297446;

  public static final int linearlayout_tag_name_container = 2131297447;

  public static final int linearlayout_time_stamp = 2131297448;

  public static final int linearlayout_to_reply_container = 2131297449;

  public static final int linearlayout_tribe_container = 2131297450;

  public static final int linearlayout_tribe_name_container = 2131297452;

  public static final int linearlayout_vote_car_name_container = 2131297457;

  public static final int linearlayout_vote_container = 2131297458;

  public static final int linearlayout_vote_count = 2131297459;

  public static final int linearlayout_vote_precent = 2131297460;

  public static final int linearlayout_vote_precent_container = 2131297461;

  public static final int listMode = 2131297463;

  public static final int list_item = 2131297464;

  public static final int llSearch = 2131297465;

  public static final int llTitle = 2131297466;

  public static final int ll_back = 2131297468;

  public static final int ll_check = 2131297469;

  public static final int ll_del = 2131297471;

  public static final int ll_phone2 = 2131297473;

  public static final int ll_phone_container = 2131297474;

  public static final int ll_profile = 2131297475;

  public static final int ll_root = 2131297476;

  public static final int ll_scroll = 2131297477;

  public static final int ll_trim_container = 2131297478;

  public static final int ll_voice = 2131297479;

  /**
   * loading, loading_audio_text and loading_layout are consecutive (2131297480 to 2131297482).
   * progress_loading (2131297771) and app_video_loading (2131296393) are separate ids, so none of
   * them matches another in a comparison.
   */
  public static final int loading = 2131297480;

  public static final int loading_audio_text = 2131297481;

  public static final int loading_layout = 2131297482;

  public static final int loadurisimpledraweeview_article_cover = 2131297483;

  public static final int loadurisimpledraweeview_car_series_cover = 2131297485;

  public static final int loadurisimpledraweeview_category_pic = 2131297486;

  public static final int loadurisimpledraweeview_channel_series_bg = 2131297487;

  public static final int loadurisimpledraweeview_channel_tag_cover = 2131297488;

  public static final int loadurisimpledraweeview_channel_topic_cover = 2131297489;

  public static final int loadurisimpledraweeview_cover = 2131297490;

  public static final int loadurisimpledraweeview_cover_in_head_chose = 2131297491;

  public static final int loadurisimpledraweeview_crime_pic = 2131297492;

  public static final int loadurisimpledraweeview_discover_advert_pic = 2131297493;

  public static final int loadurisimpledraweeview_feed_cover = 2131297497;

  public static final int loadurisimpledraweeview_folder_cover = 2131297498;

  public static final int loadurisimpledraweeview_gird_sport_event_cover = 2131297500;

  public static final int loadurisimpledraweeview_in_categroy_head = 2131297504;

  public static final int loadurisimpledraweeview_next_car_cover = 2131297510;

  public static final int loadurisimpledraweeview_product_cover = 2131297511;

  public static final int loadurisimpledraweeview_shop_avator = 2131297514;

  public static final int loadurisimpledraweeview_shop_avator_in_post = 2131297515;

  public static final int loadurisimpledraweeview_sport_event_cover = 2131297516;

  public static final int loadurisimpledraweeview_sport_event_cover_in_feed_detail = 2131297517;

  public static final int loadurisimpledraweeview_tag_cover = 2131297519;

  public static final int loadurisimpledraweeview_tag_topic_cover = 2131297520;

  public static final int loadurisimpledraweeview_topic_head_cover = 2131297522;

  public static final int loadurisimpledraweeview_topic_tag_cover = 2131297523;

  public static final int loadurisimpledraweeview_tuning_part_fist_pic = 2131297526;

  public static final int loadurisimpledraweeview_tuning_total_first_pic = 2131297527;

  public static final int location = 2131297529;

  public static final int logo_bg = 2131297546;

  public static final int longImg = 2131297548;

  public static final int looper_textview_in_add_garage = 2131297549;

  public static final int masked = 2131297557;

  /**
   * The three md_buttonDefault fields are adjacent, ordered by name: Negative at 2131297558,
   * Neutral at 2131297559 and Positive at 2131297560. The md_color fields follow at once, so
   * md_buttonDefaultPositive + 1 is md_colorA.
   */
  public static final int md_buttonDefaultNegative = 2131297558;

  public static final int md_buttonDefaultNeutral = 2131297559;

  public static final int md_buttonDefaultPositive = 2131297560;

  /**
   * Each of the four md_color channels has a triple of consecutive values: the base, Label at base
   * + 1 and Value at base + 2 (A: 2131297561 to 563, B: 564 to 566, G: 568 to 570, R: 572 to 574).
   * The channels are in name order A, B, G, R. md_colorChooserCustomFrame (2131297567) and
   * md_colorIndicator (2131297571) interrupt the sequence, so md_colorB + 3 is the frame field,
   * not md_colorG.
   */
  public static final int md_colorA = 2131297561;

  public static final int md_colorALabel = 2131297562;

  public static final int md_colorAValue = 2131297563;

  public static final int md_colorB = 2131297564;

  public static final int md_colorBLabel = 2131297565;

  public static final int md_colorBValue = 2131297566;

  public static final int md_colorChooserCustomFrame = 2131297567;

  public static final int md_colorG = 2131297568;

  public static final int md_colorGLabel = 2131297569;

  public static final int md_colorGValue = 2131297570;

  public static final int md_colorIndicator = 2131297571;

  public static final int md_colorR = 2131297572;

  public static final int md_colorRLabel = 2131297573;

  public static final int md_colorRValue = 2131297574;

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

  public static final int media_actions = 2131297593;

  public static final int media_add_sticker_view_id = 2131297594;

  public static final int menu_crop = 2131297601;

  public static final int menu_loader = 2131297602;

  public static final int message = 2131297603;

  public static final int middle = 2131297611;

  public static final int mini = 2131297613;

  public static final int minus_label = 2131297614;

  /**
   * minutes through minutes_tens fill 2131297615 to 2131297619: minutes, minutes_label,
   * minutes_ones, minutes_space, minutes_tens. As with the hour fields, minutes_space sits between
   * ones and tens, so minutes_tens − minutes_ones = 2.
   */
  public static final int minutes = 2131297615;

  public static final int minutes_label = 2131297616;

  public static final int minutes_ones = 2131297617;

  public static final int minutes_space = 2131297618;

  public static final int minutes_tens = 2131297619;

  public static final int month = 2131297625;

  public static final int monthGroup = 2131297626;

  public static final int month_text_view = 2131297627;

  public static final int more_data_icon = 2131297629;

  public static final int mtrl_child_content_container = 2131297630;

  public static final int mtrl_internal_children_alpha_tag = 2131297631;

  public static final int multi_container_cover = 2131297632;

  public static final int multiply = 2131297633;

  public static final int musicSeekBar = 2131297634;

  public static final int my_channel_title = 2131297635;

  public static final int mygaragecoverview_garage_cover = 2131297641;

  public static final int navigation_header_container = 2131297644;

  public static final int nestedscrollview_criem_feed = 2131297646;

  public static final int net_error_btn_text = 2131297647;

  public static final int never = 2131297648;

  public static final int next_video_container = 2131297649;

  public static final int no_data = 2131297650;

  public static final int no_video = 2131297651;

  public static final int none = 2131297652;

  public static final int normal = 2131297653;

  public static final int normal_feed_desc_container = 2131297654;

  public static final int notification_background = 2131297655;

  public static final int notification_main_column = 2131297659;

  public static final int notification_main_column_container = 2131297660;

  public static final int nowrap = 2131297664;

  public static final int number = 2131297665;

  public static final int number_picker = 2131297666;

  public static final int number_text = 2131297667;

  public static final int number_view_container = 2131297668;

  public static final int numbers_key = 2131297669;

  /**
   * off is 2131297670 and on is 2131297675, with other fields between them. checked (2131296580)
   * and unchecked (2131299263) are even further apart. Neither member of such a pair can be
   * derived from the other by a fixed step.
   */
  public static final int off = 2131297670;

  public static final int off_shop_tag_view_in_feed_shop_item = 2131297671;

  public static final int ok_cancel_buttons_layout = 2131297674;

  public static final int on = 2131297675;

  public static final int operation_bg = 2131297676;

  public static final int options = 2131297677;

  public static final int other_data_item_container = 2131297679;

  public static final int other_data_title = 2131297680;

  public static final int outline = 2131297681;

  public static final int oval = 2131297682;

  public static final int packed = 2131297683;

  public static final int page_indicatorview = 2131297684;

  public static final int page_indicatorview_container = 2131297685;

  public static final int pagerecyclerview_feed_rec_car_series = 2131297687;

  public static final int parallax = 2131297689;

  public static final int parent = 2131297690;

  public static final int parentPanel = 2131297691;

  public static final int parent_matrix = 2131297692;

  public static final int pb = 2131297701;

  public static final int pdr_content = 2131297702;

  public static final int percent = 2131297703;

  public static final int pic_recyclerview_container = 2131297715;

  public static final int pic_scroll_view = 2131297716;

  public static final int picture_id_preview = 2131297721;

  /**
   * picture_left_back (2131297722) and left_back (2131297321) are different fields. The picture_
   * prefix does not map to a fixed offset from the unprefixed name, so each must be referenced
   * directly.
   */
  public static final int picture_left_back = 2131297722;

  public static final int picture_right = 2131297724;

  public static final int picture_selector_view = 2131297725;

  public static final int picture_title = 2131297726;

  public static final int picture_tv_cancel = 2131297727;

  public static final int picture_tv_img_num = 2131297728;

  public static final int picture_tv_ok = 2131297729;

  public static final int picture_tv_photo = 2131297730;

  public static final int picture_tv_video = 2131297731;

  public static final int pin = 2131297732;

  public static final int play_btn_black_bg = 2131297733;

  public static final int play_btn_container = 2131297734;

  public static final int play_btn_gary_bg = 2131297735;

  public static final int poi_shop_rate_star_container = 2131297743;

  public static final int positionIcon = 2131297750;

  public static final int postEndCount = 2131297751;

  public static final int post_product_container = 2131297752;

  public static final int post_tags_container = 2131297753;

  public static final int postfeedprogressview_in_follow_feed = 2131297754;

  public static final int preview_image = 2131297756;

  public static final int preview_pager = 2131297757;

  public static final int product_btn = 2131297762;

  public static final int product_title_container = 2131297764;

  public static final int progressBar = 2131297767;

  public static final int progressBar_text = 2131297768;

  public static final int progress_circular = 2131297769;

  public static final int progress_horizontal = 2131297770;

  public static final int progress_loading = 2131297771;

  public static final int progress_view = 2131297772;

  public static final int progressing_layout = 2131297774;

  public static final int pullloadmorerecyclerview = 2131297775;

  public static final int pullloadmorerecyclerview_article_draft_list = 2131297777;

  public static final int pullloadmorerecyclerview_favriate_folder = 2131297782;

  public static final int pullloadmorerecyclerview_feed = 2131297783;

  public static final int pullloadmorerecyclerview_feed_detail = 2131297784;

  public static final int pullloadmorerecyclerview_focus_feed = 2131297785;

  public static final int pullloadmorerecyclerview_garage_ablum = 2131297786;

  public static final int question_container = 2131297809;

  public static final int question_title_container = 2131297810;

  public static final int question_whole_container = 2131297811;

  public static final int radio = 2131297812;

  public static final int radiogroup_tab = 2131297813;

  public static final int rec_obj_name = 2131298084;

  public static final int recom_channel_title = 2131298089;

  /**
   * recommend_author_1, recommend_author_2 and recommend_author_3 are consecutive (2131298090 to
   * 2131298092). There is no unsuffixed base field, so recommend_author_1 + (n − 1) gives
   * recommend_author_n for n from 1 to 3.
   */
  public static final int recommend_author_1 = 2131298090;

  public static final int recommend_author_2 = 2131298091;

  public static final int recommend_author_3 = 2131298092;

  public static final int recording_text = 2131298093;

  public static final int rect = 2131298094;

  /**
   * recycler (2131298095), recyclerView (2131298096) and recycler_view (2131298114) are three
   * fields with three values. The first two are adjacent, so a wrong but nearby id is easy to
   * misread in a log.
   */
  public static final int recycler = 2131298095;

  public static final int recyclerView = 2131298096;

  public static final int recyclerView_car_fri_topic = 2131298098;

  public static final int recyclerView_channel_tag = 2131298099;

  public static final int recyclerView_feed_products = 2131298100;

  public static final int recyclerView_fliter = 2131298101;

  public static final int recyclerView_garage_tuning = 2131298102;

  public static final int recyclerView_media = 2131298103;

  public static final int recyclerView_media_content = 2131298104;

  public static final int recyclerView_series = 2131298106;

  public static final int recyclerView_sticker_categories = 2131298107;

  public static final int recyclerView_sticker_list = 2131298108;

  public static final int recyclerView_tuning_case_dict = 2131298111;

  public static final int recyclerView_tuning_part_list = 2131298112;

  public static final int recyclerView_tuning_question = 2131298113;

  public static final int recycler_view = 2131298114;

  public static final int recycler_view_container = 2131298117;

  public static final int recycler_view_item_grid_product_brand = 2131298118;

  public static final int recyclerview_add_crim_pics = 2131298121;

  public static final int recyclerview_brand_series_list = 2131298122;

  public static final int recyclerview_channel_group = 2131298123;

  public static final int recyclerview_cover_simple_list = 2131298125;

  public static final int recyclerview_delete_garage_ablum = 2131298126;

  public static final int recyclerview_myfeed_list = 2131298131;

  public static final int recyclerview_preview_article = 2131298133;

  public static final int recyclerview_rec_tag_list = 2131298138;

  public static final int recyclerview_rec_user_list = 2131298139;

  public static final int recyclerview_reclist = 2131298140;

  public static final int recyclerview_relation_products = 2131298142;

  public static final int recyclerview_searchlist = 2131298143;

  public static final int recyclerview_sort_garage = 2131298144;

  public static final int recyclerview_sort_item = 2131298145;

  public static final int recyclerview_suipai_pic = 2131298146;

  public static final int recyclerview_tag_list_in_topic_detail = 2131298147;

  public static final int relativelayou_ad_container = 2131298169;

  public static final int relativelayou_addcomment_container = 2131298170;

  public static final int relativelayou_close_container = 2131298171;

  public static final int relativelayou_thump_container = 2131298172;

  public static final int relativelayout_activity_fragment_container = 2131298173;

  public static final int relativelayout_add_comment = 2131298174;

  public static final int relativelayout_all_feed = 2131298175;

  public static final int relativelayout_article_container = 2131298176;

  public static final int relativelayout_article_thumbnail_container = 2131298177;

  public static final int relativelayout_back_container = 2131298178;

  public static final int relativelayout_bottom = 2131298180;

  public static final int relativelayout_category_image_container = 2131298183;

  public static final int relativelayout_chose_reason = 2131298186;

  public static final int relativelayout_container = 2131298187;

  public static final int relativelayout_content_container = 2131298188;

  public static final int relativelayout_cover_container = 2131298189;

  public static final int relativelayout_edit_container = 2131298190;

  public static final int relativelayout_feed_detail_bottom_container = 2131298192;

  public static final int relativelayout_feed_msg_contianer = 2131298193;

  public static final int relativelayout_feed_type_container = 2131298194;

  public static final int relativelayout_from_tag_contianer = 2131298196;

  public static final int relativelayout_garage_fri_container = 2131298197;

  public static final int relativelayout_go_to_map_navigation_container = 2131298198;

  public static final int relativelayout_header_container = 2131298200;

  public static final int relativelayout_media_container = 2131298202;

  public static final int relativelayout_pgc_video_pic_container = 2131298209;

  public static final int relativelayout_photo_bg = 2131298211;

  public static final int relativelayout_pic_bg = 2131298212;

  public static final int relativelayout_pic_container = 2131298213;

  public static final int relativelayout_record_audio_btn = 2131298216;

  public static final int relativelayout_remove_pic = 2131298217;

  public static final int relativelayout_retweet_suipai = 2131298218;

  public static final int relativelayout_scroll_head = 2131298220;

  public static final int relativelayout_select_pic = 2131298222;

  public static final int relativelayout_selled_garage_container = 2131298224;

  public static final int relativelayout_tag_logo = 2131298231;

  public static final int relativelayout_top_control_layout = 2131298235;

  public static final int relativelayout_top_scroll_container = 2131298236;

  public static final int relativelayout_upload_fail_container = 2131298237;

  public static final int relativelayout_user_container = 2131298238;

  public static final int relativelayout_user_garage = 2131298239;

  public static final int relativelayout_vote_bottom = 2131298242;

  public static final int relativelayout_vote_pic_container = 2131298243;

  public static final int releativelayout_have_audio = 2131298248;

  public static final int remove_vote_item_btn = 2131298256;

  public static final int repeatMonthlyByNthDayOfMonth = 2131298257;

  public static final int repeatMonthlyByNthDayOfTheWeek = 2131298258;

  public static final int repeatPlay = 2131298259;

  public static final int repeat_switch = 2131298260;

  public static final int replay_video_container = 2131298261;

  public static final int retry_button = 2131298264;

  public static final int right = 2131298266;

  public static final int right_icon = 2131298267;

  public static final int right_navigation = 2131298268;

  public static final int right_side = 2131298269;

  public static final int right_top_btn = 2131298270;

  public static final int ripple_creator_shape = 2131298271;

  public static final int rl_bottom = 2131298272;

  public static final int rl_country = 2131298273;

  public static final int rl_first_image = 2131298274;

  public static final int rl_lv_item_bg = 2131298275;

  public static final int rl_picture_title = 2131298276;

  public static final int rl_post_feed = 2131298279;

  public static final int rl_rong_yun_chat = 2131298280;

  public static final int rl_share_copy = 2131298281;

  public static final int rl_share_qzone = 2131298282;

  public static final int rl_share_sina_weibo = 2131298283;

  public static final int rl_share_wechat = 2131298284;

  public static final int rl_share_wechat_moment = 2131298285;

  public static final int rl_title = 2131298286;

  public static final int rotate_scroll_wheel = 2131298291;

  public static final int roundangleframelayout_delete_audio_btn = 2131298293;

  public static final int roundanglelinearlayout_add_container = 2131298294;

  public static final int roundanglelinearlayout_go_to_map_navigation = 2131298296;

  public static final int roundanglelinearlayout_msg_container = 2131298299;

  public static final int roundanglelinearlayout_to_right_btn = 2131298300;

  public static final int roundanglerelativelayout_address_location = 2131298301;

  public static final int roundanglerelativelayout_cover_container = 2131298302;

  public static final int roundanglerelativelayout_image_container = 2131298304;

  public static final int roundanglerelativelayout_shop_location = 2131298306;

  public static final int roundconstraintlayout_garage_car_pic_container = 2131298307;

  public static final int roundconstraintlayout_garage_liscense_container = 2131298308;

  public static final int roundconstraintlayout_tag_msg_container = 2131298309;

  public static final int roundtextview_agree = 2131298312;

  public static final int roundtextview_post_question = 2131298317;

  public static final int roundtextview_rejust = 2131298319;

  /**
   * row and row_reverse are adjacent (2131298322, 2131298323), as are column and column_reverse
   * (2131296616, 2131296617). The wrap names differ: wrap is 2131299484, wrap_content takes wrap +
   * 1 and wrap_reverse is wrap + 2.
   */
  public static final int row = 2131298322;

  public static final int row_reverse = 2131298323;

  public static final int sLayout_content = 2131298324;

  public static final int save_image_matrix = 2131298325;

  public static final int save_non_transition_alpha = 2131298326;

  public static final int save_scale_type = 2131298327;

  public static final int scale_scroll_wheel = 2131298328;

  public static final int scorll_set_duration = 2131298333;

  public static final int screen = 2131298334;

  public static final int scrollIndicatorDown = 2131298336;

  public static final int scrollIndicatorUp = 2131298337;

  public static final int scrollView = 2131298338;

  public static final int scroll_foot_container = 2131298339;

  public static final int scrollable = 2131298340;

  public static final int scrolling_header = 2131298341;

  public static final int scrollview_container = 2131298342;

  public static final int scrollview_in_garage_author = 2131298344;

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

  public static final int search_plate = 2131298362;

  public static final int search_src_text = 2131298366;

  public static final int search_voice_btn = 2131298371;

  /**
   * second (2131298374) lies above fourth (2131296875) and below third (2131299108). Ordering
   * these ids by value does not reproduce the order their names suggest.
   */
  public static final int second = 2131298374;

  /**
   * seconds_label, seconds_ones and seconds_tens are consecutive (2131298375 to 2131298377), so
   * here tens − ones is 1. The hour and minute fields put a separator or space between ones and
   * tens, where the difference is 2. Code that derives a tens id from a ones id must use each
   * unit's own fields.
   */
  public static final int seconds_label = 2131298375;

  public static final int seconds_ones = 2131298376;

  public static final int seconds_tens = 2131298377;

  public static final int see_more_container = 2131298378;

  public static final int select_bar_layout = 2131298379;

  public static final int select_dialog_listview = 2131298381;

  public static final int selected = 2131298384;

  public static final int selectstickerview_in_pic_filter = 2131298385;

  public static final int separator = 2131298387;

  public static final int separator_line = 2131298388;

  public static final int series_bg = 2131298389;

  public static final int shadowPath = 2131298402;

  public static final int shadowShape = 2131298403;

  public static final int share_btn_container = 2131298404;

  public static final int share_container = 2131298406;

  public static final int shopscoreitemview_in_feed_detail = 2131298419;

  public static final int shopscoreitemview_in_feed_linear_list = 2131298420;

  public static final int shopscoreitemview_in_post_question = 2131298421;

  public static final int shortcut = 2131298422;

  public static final int showCustom = 2131298423;

  public static final int showHome = 2131298424;

  public static final int showTitle = 2131298425;

  public static final int simpled_channel_tag_icon = 2131298428;

  public static final int simpled_tribe_leader_avatar = 2131298430;

  public static final int simpledraweeview_advert = 2131298431;

  public static final int simpledraweeview_article_ablum = 2131298432;

  public static final int simpledraweeview_article_detail_head_pic = 2131298433;

  public static final int simpledraweeview_article_thumbnail = 2131298434;

  public static final int simpledraweeview_car_owner = 2131298437;

  public static final int simpledraweeview_car_pic = 2131298438;

  public static final int simpledraweeview_channel_group_icon = 2131298439;

  public static final int simpledraweeview_comment_pic = 2131298441;

  public static final int simpledraweeview_comment_user = 2131298442;

  public static final int simpledraweeview_feed_pic = 2131298443;

  public static final int simpledraweeview_garage_ablum = 2131298445;

  public static final int simpledraweeview_garage_car_pic = 2131298446;

  public static final int simpledraweeview_garage_cover = 2131298447;

  public static final int simpledraweeview_garage_licence = 2131298448;

  public static final int simpledraweeview_magazine_cover = 2131298450;

  public static final int simpledraweeview_my_face = 2131298451;

  public static final int simpledraweeview_pgc_video_cover_pic = 2131298452;

  public static final int simpledraweeview_product_cover_in_feed_detail = 2131298454;

  public static final int simpledraweeview_sample_magazine_cover = 2131298457;

  public static final int simpledraweeview_share_bg = 2131298459;

  public static final int simpledraweeview_share_pic = 2131298460;

  public static final int simpledraweeview_small_pic = 2131298461;

  public static final int simpledraweeview_suipai_pic = 2131298463;

  public static final int simpledraweeview_suipai_pic_item = 2131298464;

  public static final int simpledraweeview_tag_cover = 2131298465;

  public static final int simpledraweeview_topic_bg = 2131298466;

  public static final int simpledraweeview_tribe_avatar = 2131298467;

  public static final int simpledraweeview_user_avator = 2131298468;

  public static final int simpledraweeview_user_face = 2131298471;

  public static final int simpledraweeview_user_face_in_sport_event_gird = 2131298472;

  public static final int simpledraweeview_video_cover = 2131298475;

  public static final int simpleratingbar_in_feed_article = 2131298476;

  public static final int simpleratingbar_in_user_rate = 2131298477;

  public static final int simpleratingbar_offline_shop_in_feed = 2131298479;

  public static final int simpleratingbar_poi_shop = 2131298480;

  public static final int simpleratingbar_score_offline_shop = 2131298481;

  public static final int skip_splash_ad_btn = 2131298482;

  public static final int smallLabel = 2131298483;

  public static final int small_feed_comment_icon = 2131298484;

  /**
   * The five smssdk_authorize_dialog_ fields are consecutive, 2131298485 to 2131298489, in name
   * order: accept_tv, logo_iv, msg, reject_tv, title_tv. snackbar_action follows at 2131298490, so
   * a range test for this group must stop at the title field.
   */
  public static final int smssdk_authorize_dialog_accept_tv = 2131298485;

  public static final int smssdk_authorize_dialog_logo_iv = 2131298486;

  public static final int smssdk_authorize_dialog_msg = 2131298487;

  public static final int smssdk_authorize_dialog_reject_tv = 2131298488;

  public static final int smssdk_authorize_dialog_title_tv = 2131298489;

  /**
   * snackbar_action and snackbar_text are adjacent (2131298490, 2131298491). The next field jumps
   * to 2131298498, so the pair is bounded above by a gap of six unnamed values.
   */
  public static final int snackbar_action = 2131298490;

  public static final int snackbar_text = 2131298491;

  /**
   * space_around and space_between are adjacent (2131298498, 2131298499). spread and spread_inside
   * form another adjacent pair (2131298509, 2131298510). Neither pair is reachable from the other
   * by a fixed step.
   */
  public static final int space_around = 2131298498;

  public static final int space_between = 2131298499;

  public static final int spacer = 2131298500;

  public static final int spacing = 2131298501;

  public static final int spacing_title_price = 2131298502;

  public static final int special_effects_controller_view_tag = 2131298503;

  public static final int spinner_item = 2131298504;

  public static final int split_action_bar = 2131298505;

  public static final int sporteventiconview_in_feed_detail = 2131298506;

  public static final int sporteventiconview_in_feed_list = 2131298507;

  public static final int sporteventiconview_in_gird_feed_item = 2131298508;

  public static final int spread = 2131298509;

  public static final int spread_inside = 2131298510;

  public static final int squarerelativelayout_item_container = 2131298512;

  /**
   * src_atop, src_in and src_over are consecutive, 2131298513 to 2131298515, in name order.
   * multiply (2131297633) lies well outside that run, so a range test over these three does not
   * include it.
   */
  public static final int src_atop = 2131298513;

  public static final int src_in = 2131298514;

  public static final int src_over = 2131298515;

  /**
   * start is 2131298527 while end is 2131296769, so start is the larger value of the two. Numeric
   * order among these ids tells nothing about their roles.
   */
  public static final int start = 2131298527;

  /**
   * Paired with image_view_state_aspect_ratio by a fixed gap of 1462. state_rotate and state_scale
   * follow at 2131298529 and 2131298530, keeping the same gap to their own partners.
   */
  public static final int state_aspect_ratio = 2131298528;

  public static final int state_rotate = 2131298529;

  public static final int state_scale = 2131298530;

  public static final int status_bar_latest_event_content = 2131298531;

  public static final int sticker_btn = 2131298533;

  public static final int stretch = 2131298534;

  public static final int submenuarrow = 2131298536;

  public static final int submit_area = 2131298538;

  public static final int surfaceView = 2131298542;

  public static final int swipeRefreshLayout = 2131298543;

  public static final int swipeitemlayout_draft_item = 2131298544;

  public static final int swipeitemlayout_tuning_part_item = 2131298546;

  public static final int switchCompat_tag_notify = 2131298550;

  public static final int tabLayout_all_categories = 2131298561;

  public static final int tabLayout_edit_tuning_case = 2131298564;

  public static final int tabLayout_fill_tuning = 2131298566;

  public static final int tabLayout_garage_detail = 2131298567;

  public static final int tabLayout_garage_tag_tab = 2131298568;

  public static final int tabLayout_shop_feed_list = 2131298575;

  public static final int tabLayout_topic_detail = 2131298577;

  public static final int tabMode = 2131298580;

  /**
   * tag (2131298583) is distinct from tag_btn (2131298588), tag_logo (2131298593) and tag_text
   * (2131298600). A bare tag id matches none of them in an equality test.
   */
  public static final int tag = 2131298583;

  /**
   * tag_accessibility_actions, tag_accessibility_clickable_spans, tag_accessibility_heading and
   * tag_accessibility_pane_title take 2131298584 to 2131298587 without a gap. They are unrelated
   * by value to the accessibility_custom_action_ run near the top (2131296278 to 2131296309).
   */
  public static final int tag_accessibility_actions = 2131298584;

  public static final int tag_accessibility_clickable_spans = 2131298585;

  public static final int tag_accessibility_heading = 2131298586;

  public static final int tag_accessibility_pane_title = 2131298587;

  public static final int tag_btn = 2131298588;

  public static final int tag_icon_bg = 2131298589;

  public static final int tag_logo = 2131298593;

  public static final int tag_on_apply_window_listener = 2131298595;

  public static final int tag_on_receive_content_listener = 2131298596;

  public static final int tag_on_receive_content_mime_types = 2131298597;

  public static final int tag_screen_reader_focusable = 2131298598;

  public static final int tag_state_description = 2131298599;

  public static final int tag_text = 2131298600;

  public static final int tag_title_container = 2131298601;

  public static final int tag_transition_group = 2131298602;

  public static final int tag_unhandled_key_event_manager = 2131298603;

  public static final int tag_unhandled_key_listeners = 2131298604;

  public static final int tag_window_insets_animation_callback = 2131298605;

  public static final int tagcoverview_pic_tag = 2131298606;

  public static final int tagfeedlistview = 2131298607;

  public static final int take_pic_tbn = 2131298608;

  /**
   * text (2131298609) and text2 (2131298610) are adjacent, as are weekGroup and weekGroup2
   * (2131299477, 2131299478) and view_vote_precent_bg and view_vote_precent_bg2 (2131299428,
   * 2131299429). In each of these pairs, the form ending in 2 is base + 1, not base + 2.
   */
  public static final int text = 2131298609;

  public static final int text2 = 2131298610;

  public static final int textSpacerNoButtons = 2131298612;

  public static final int textSpacerNoTitle = 2131298613;

  public static final int textView_add_comment = 2131298615;

  public static final int text_add_pic = 2131298616;

  public static final int text_car_pic_tips = 2131298619;

  public static final int text_chose_folder = 2131298620;

  public static final int text_draft_btn = 2131298624;

  public static final int text_input_password_toggle = 2131298629;

  public static final int text_join_user = 2131298630;

  public static final int text_magazine_cover_name = 2131298633;

  public static final int text_pic_count = 2131298635;

  public static final int text_surplus_length = 2131298638;

  public static final int text_tuning_part_pic_count = 2131298639;

  public static final int text_tuning_total_cost = 2131298640;

  public static final int text_user_answer_title = 2131298641;

  /**
   * text_view_rotate and text_view_scale are adjacent (2131298642, 2131298643), like
   * layout_rotate_wheel and layout_scale_wheel (2131297311, 2131297312). rotate_scroll_wheel
   * (2131298291) and scale_scroll_wheel (2131298328) are 37 apart, so rotate + 1 = scale holds
   * only for the first two pairs.
   */
  public static final int text_view_rotate = 2131298642;

  public static final int text_view_scale = 2131298643;

  public static final int text_vote_icon = 2131298644;

  public static final int text_water_mark = 2131298645;

  public static final int textinput_counter = 2131298647;

  public static final int textinput_error = 2131298648;

  public static final int textinput_helper_text = 2131298649;

  public static final int textveiew_topic_decs = 2131298650;

  public static final int textveiew_topic_title = 2131298651;

  public static final int textview_ad_title = 2131298655;

  public static final int textview_add_annotation = 2131298656;

  public static final int textview_add_btn = 2131298657;

  public static final int textview_add_garage_btn = 2131298659;

  public static final int textview_add_thumbtail = 2131298661;

  public static final int textview_add_vote_item = 2131298662;

  public static final int textview_address = 2131298663;

  public static final int textview_address_placename = 2131298664;

  public static final int textview_answer = 2131298666;

  public static final int textview_article_author = 2131298670;

  public static final int textview_article_content_pic_desc = 2131298671;

  public static final int textview_article_detail_title = 2131298672;

  public static final int textview_article_icon = 2131298673;

  public static final int textview_article_title = 2131298674;

  public static final int textview_atricle_content = 2131298675;

  public static final int textview_atricle_createtime = 2131298676;

  public static final int textview_atricle_desc = 2131298677;

  public static final int textview_atricle_read_count = 2131298678;

  public static final int textview_authon_user_name = 2131298679;

  public static final int textview_authon_user_rank = 2131298680;

  public static final int textview_author = 2131298681;

  public static final int textview_author_btn = 2131298682;

  public static final int textview_author_sub_title = 2131298683;

  public static final int textview_author_title = 2131298684;

  public static final int textview_brand_car_name = 2131298687;

  public static final int textview_brand_car_price = 2131298688;

  public static final int textview_brand_series_title = 2131298691;

  public static final int textview_brand_tag = 2131298692;

  public static final int textview_cancel = 2131298696;

  public static final int textview_car_decs = 2131298697;

  public static final int textview_car_msg_title = 2131298699;

  public static final int textview_car_name = 2131298700;

  public static final int textview_car_name_in_hot_rank_item = 2131298701;

  public static final int textview_car_owner = 2131298703;

  public static final int textview_car_series_name = 2131298709;

  public static final int textview_category_title = 2131298714;

  public static final int textview_change_img_btn = 2131298715;

  public static final int textview_channel_group_name = 2131298718;

  public static final int textview_channel_name = 2131298719;

  public static final int textview_channel_tag_name = 2131298720;

  public static final int textview_channel_topic_name = 2131298721;

  public static final int textview_chose_count = 2131298723;

  public static final int textview_chose_quality_btn = 2131298724;

  public static final int textview_chose_quality_title = 2131298725;

  public static final int textview_chose_resolution = 2131298726;

  public static final int textview_click_set_vote = 2131298730;

  public static final int textview_click_set_vote_time = 2131298731;

  public static final int textview_collect_to = 2131298734;

  public static final int textview_comfirm = 2131298735;

  public static final int textview_comment = 2131298736;

  /**
   * textview_comment (2131298736) is followed by textview_comment_1 to textview_comment_3 at
   * 2131298737 to 2131298739. So textview_comment + n equals textview_comment_n for n from 1 to 3.
   * textview_comment_count comes next at 2131298740.
   */
  public static final int textview_comment_1 = 2131298737;

  public static final int textview_comment_2 = 2131298738;

  public static final int textview_comment_3 = 2131298739;

  public static final int textview_comment_count = 2131298740;

  public static final int textview_comment_count_in_categroy_head = 2131298741;

  public static final int textview_comment_title = 2131298743;

  public static final int textview_content_count = 2131298748;

  public static final int textview_content_text = 2131298749;

  public static final int textview_create_folder_title = 2131298753;

  public static final int textview_create_magazine_cover = 2131298754;

  public static final int textview_crime_reason = 2131298756;

  public static final int textview_custom_part_title = 2131298757;

  public static final int textview_discover_small_four = 2131298762;

  public static final int textview_discuss_content = 2131298763;

  public static final int textview_discuss_title = 2131298764;

  public static final int textview_draft_content = 2131298766;

  public static final int textview_edit_article_preview = 2131298768;

  public static final int textview_edit_time = 2131298770;

  public static final int textview_end_day = 2131298771;

  public static final int textview_end_hour = 2131298772;

  public static final int textview_feed_author = 2131298779;

  public static final int textview_feed_collection = 2131298782;

  public static final int textview_feed_content = 2131298783;

  public static final int textview_feed_content_in_item_feed = 2131298784;

  public static final int textview_feed_count = 2131298785;

  public static final int textview_feed_post_time = 2131298786;

  public static final int textview_feed_subtitle = 2131298787;

  public static final int textview_feed_time = 2131298788;

  public static final int textview_feed_title = 2131298789;

  public static final int textview_feed_title_in_categroy_head = 2131298790;

  public static final int textview_feed_title_in_sport_event_gird = 2131298791;

  public static final int textview_feed_type = 2131298792;

  public static final int textview_feed_type_name = 2131298793;

  public static final int textview_feed_unavailable_info = 2131298794;

  public static final int textview_feed_unavailable_info_cover = 2131298795;

  public static final int textview_feedcount = 2131298796;

  public static final int textview_finish = 2131298797;

  public static final int textview_finish_btn = 2131298798;

  public static final int textview_finish_sort = 2131298799;

  public static final int textview_folder_name = 2131298802;

  public static final int textview_follow = 2131298803;

  public static final int textview_from_tag = 2131298805;

  public static final int textview_garage_car_pic_retake_photo = 2131298808;

  public static final int textview_garage_car_pic_view_pic = 2131298809;

  public static final int textview_garage_friend_count = 2131298811;

  public static final int textview_garage_intro = 2131298812;

  public static final int textview_garage_liscense_retake_photo = 2131298813;

  public static final int textview_garage_liscense_view_pic = 2131298814;

  public static final int textview_garage_msg = 2131298815;

  public static final int textview_garage_name = 2131298816;

  public static final int textview_garage_title = 2131298818;

  public static final int textview_garage_user_name = 2131298819;

  public static final int textview_garage_year = 2131298821;

  public static final int textview_gif_icon = 2131298823;

  public static final int textview_goto_community_norms = 2131298826;

  public static final int textview_goto_see_agreement = 2131298832;

  public static final int textview_hot_degree_in_hot_rank_item = 2131298836;

  public static final int textview_icon = 2131298837;

  public static final int textview_item_grid_product_info = 2131298839;

  public static final int textview_item_name = 2131298840;

  public static final int textview_join_count = 2131298841;

  public static final int textview_licence_upload_detail = 2131298843;

  public static final int textview_like_count = 2131298844;

  public static final int textview_like_count_in_sport_event_gird = 2131298845;

  public static final int textview_loading_text = 2131298849;

  public static final int textview_location = 2131298850;

  public static final int textview_location_title = 2131298852;

  public static final int textview_loop_msg = 2131298853;

  public static final int textview_manager_ablum = 2131298856;

  public static final int textview_max_pic_tips = 2131298857;

  public static final int textview_name = 2131298874;

  public static final int textview_no_thumbtail = 2131298876;

  public static final int textview_offline_shop_location = 2131298878;

  public static final int textview_offline_shop_name = 2131298879;

  public static final int textview_offline_shop_sub_titile = 2131298880;

  public static final int textview_page_number = 2131298881;

  public static final int textview_pgc_video_duration = 2131298886;

  public static final int textview_pgc_video_like_count = 2131298887;

  public static final int textview_pgc_video_tag = 2131298888;

  public static final int textview_pgc_video_title = 2131298889;

  public static final int textview_pgc_video_user_name = 2131298890;

  public static final int textview_picker_finish = 2131298894;

  public static final int textview_play_count = 2131298895;

  public static final int textview_post_article = 2131298898;

  public static final int textview_post_article_in_pc = 2131298899;

  public static final int textview_post_day_in_month = 2131298901;

  public static final int textview_post_feed = 2131298902;

  public static final int textview_post_limit = 2131298903;

  public static final int textview_post_month_in_year = 2131298904;

  public static final int textview_post_year = 2131298908;

  public static final int textview_pre_statement = 2131298909;

  public static final int textview_precent_ico = 2131298910;

  public static final int textview_product_code_num = 2131298919;

  public static final int textview_product_count_in_follow = 2131298922;

  public static final int textview_product_guide_name = 2131298925;

  public static final int textview_product_name = 2131298926;

  public static final int textview_product_name_in_feed_detail = 2131298927;

  public static final int textview_product_price = 2131298928;

  public static final int textview_product_price_in_feed_detail = 2131298929;

  public static final int textview_progress_precent = 2131298930;

  public static final int textview_pruduct_count = 2131298931;

  public static final int textview_pure_text_feed_comment_count = 2131298932;

  public static final int textview_question = 2131298934;

  public static final int textview_question_option = 2131298935;

  public static final int textview_question_text_icon = 2131298936;

  public static final int textview_rank_num = 2131298937;

  public static final int textview_read_article_btn = 2131298939;

  public static final int textview_read_count_and_post_time = 2131298940;

  public static final int textview_read_more_comment = 2131298941;

  public static final int textview_read_time = 2131298942;

  public static final int textview_rec_from = 2131298949;

  public static final int textview_rec_icon = 2131298950;

  public static final int textview_residue_content_lenght = 2131298952;

  public static final int textview_retry_upload = 2131298953;

  public static final int textview_retry_upload_image = 2131298954;

  public static final int textview_retry_upload_thumbtail = 2131298955;

  public static final int textview_retweet = 2131298956;

  public static final int textview_retweet_info = 2131298957;

  public static final int textview_save_article_draft = 2131298959;

  public static final int textview_save_feed = 2131298960;

  public static final int textview_search_cancel = 2131298965;

  public static final int textview_see_more = 2131298967;

  public static final int textview_select_name = 2131298969;

  public static final int textview_series_feed_count = 2131298970;

  public static final int textview_series_name = 2131298971;

  public static final int textview_setting = 2131298979;

  public static final int textview_shop_name = 2131298982;

  public static final int textview_shop_score = 2131298983;

  public static final int textview_sport_event_icon = 2131298988;

  public static final int textview_sport_event_location = 2131298989;

  public static final int textview_sport_event_time = 2131298990;

  public static final int textview_sport_event_title = 2131298991;

  public static final int textview_sport_event_title_in_feed_detail = 2131298992;

  public static final int textview_start_day = 2131298993;

  public static final int textview_start_hour = 2131298994;

  public static final int textview_start_scan = 2131298995;

  public static final int textview_sticker_category_desc = 2131298996;

  public static final int textview_sticker_category_name = 2131298997;

  public static final int textview_sticker_category_title = 2131298998;

  public static final int textview_sticky_feed = 2131298999;

  public static final int textview_submit = 2131299001;

  public static final int textview_submit_comment = 2131299002;

  public static final int textview_sure = 2131299003;

  public static final int textview_tag_desc = 2131299006;

  public static final int textview_tag_feed_count = 2131299007;

  public static final int textview_tag_name = 2131299008;

  public static final int textview_tag_topic_decs = 2131299009;

  public static final int textview_tag_topic_title = 2131299010;

  public static final int textview_take_photo = 2131299011;

  public static final int textview_take_video = 2131299012;

  public static final int textview_title = 2131299017;

  public static final int textview_to_photo_ablum = 2131299019;

  public static final int textview_to_reply_text = 2131299020;

  public static final int textview_to_video_ablum = 2131299021;

  public static final int textview_topic = 2131299023;

  public static final int textview_topic_follow_count = 2131299025;

  public static final int textview_topic_label = 2131299026;

  public static final int textview_topic_tag_decs = 2131299027;

  public static final int textview_topic_tag_name = 2131299028;

  public static final int textview_total_cost = 2131299030;

  public static final int textview_total_decs = 2131299031;

  public static final int textview_total_price = 2131299032;

  public static final int textview_total_text = 2131299033;

  public static final int textview_toview_feed = 2131299034;

  public static final int textview_tribedesc = 2131299042;

  public static final int textview_tribename = 2131299043;

  public static final int textview_tuning_add = 2131299044;

  public static final int textview_tuning_answer = 2131299045;

  public static final int textview_tuning_data_name = 2131299046;

  public static final int textview_tuning_data_value = 2131299047;

  public static final int textview_tuning_delete = 2131299048;

  public static final int textview_tuning_msg = 2131299049;

  public static final int textview_tuning_param_name = 2131299050;

  public static final int textview_tuning_param_value = 2131299051;

  public static final int textview_tuning_part_cost = 2131299052;

  public static final int textview_tuning_part_first_param = 2131299053;

  public static final int textview_tuning_part_name = 2131299054;

  public static final int textview_tuning_part_sec_param = 2131299055;

  public static final int textview_tuning_part_title = 2131299056;

  public static final int textview_tuning_parts = 2131299057;

  public static final int textview_tuning_question = 2131299058;

  public static final int textview_type_blue_tag = 2131299059;

  public static final int textview_user_car = 2131299061;

  public static final int textview_user_car_in_feed_detail_top = 2131299062;

  public static final int textview_user_car_in_garage_detail_top = 2131299063;

  public static final int textview_user_desc = 2131299068;

  public static final int textview_user_feed_count = 2131299069;

  public static final int textview_user_name = 2131299075;

  public static final int textview_user_name_in_categroy_head = 2131299076;

  public static final int textview_user_name_in_feed_detail_top = 2131299077;

  public static final int textview_user_name_in_garage_detail_top = 2131299078;

  public static final int textview_user_name_in_item_feed = 2131299079;

  public static final int textview_user_name_in_sport_event_gird = 2131299081;

  public static final int textview_video_content = 2131299085;

  public static final int textview_video_count = 2131299086;

  public static final int textview_video_quality = 2131299089;

  public static final int textview_video_tag = 2131299091;

  public static final int textview_video_title = 2131299092;

  public static final int textview_view_like = 2131299094;

  public static final int textview_view_more = 2131299095;

  public static final int textview_vote_btn = 2131299099;

  public static final int textview_vote_car_name = 2131299100;

  public static final int textview_vote_count = 2131299101;

  public static final int textview_vote_finish_time = 2131299102;

  public static final int textview_vote_precent = 2131299103;

  public static final int textview_vote_title = 2131299104;

  public static final int textview_want_to_join = 2131299105;

  public static final int textview_wish_count_in_sport_event_gird = 2131299107;

  /**
   * third (2131299108) is the largest of the four ordinal names, above second (2131298374). Sorted
   * by value the ordinals run first, fourth, second, third.
   */
  public static final int third = 2131299108;

  public static final int thumb = 2131299109;

  public static final int thumbnail = 2131299110;

  public static final int thumbupview_detail_comment = 2131299111;

  public static final int thumbupview_feed_like = 2131299112;

  public static final int thumbupview_feed_like_in_sport_event_gird = 2131299113;

  public static final int thumbupview_pgc_video_like = 2131299114;

  public static final int time = 2131299115;

  public static final int time_display = 2131299117;

  public static final int time_display_background = 2131299118;

  public static final int time_offset = 2131299120;

  /**
   * time_picker (2131299121) and timepicker_in_date_dialog (2131299127) are separate ids six
   * apart. Likewise date_picker (2131296675) and datepicker_in_date_dialog (2131296682) are seven
   * apart, so the two spellings never refer to the same value.
   */
  public static final int time_picker = 2131299121;

  public static final int time_picker_dialog = 2131299122;

  public static final int time_picker_error_holder = 2131299123;

  public static final int time_picker_header = 2131299124;

  public static final int time_view = 2131299125;

  public static final int time_zone = 2131299126;

  public static final int timepicker_in_date_dialog = 2131299127;

  public static final int timer_time_text = 2131299128;

  public static final int timezonelist = 2131299129;

  public static final int title = 2131299130;

  public static final int titleDividerNoCustom = 2131299131;

  public static final int title_template = 2131299133;

  public static final int toolbar = 2131299136;

  public static final int toolbar_menu_title = 2131299138;

  public static final int toolbar_title = 2131299139;

  public static final int top = 2131299141;

  public static final int topPanel = 2131299142;

  public static final int top_bar = 2131299143;

  public static final int top_bar_container = 2131299144;

  public static final int top_bar_more = 2131299146;

  public static final int top_feed_container = 2131299148;

  /**
   * top_left_button_id and top_right_button_id are adjacent (2131299149, 2131299150). The next
   * field, top_separator, jumps to 2131299152, leaving 2131299151 without a name here.
   */
  public static final int top_left_button_id = 2131299149;

  public static final int top_right_button_id = 2131299150;

  public static final int top_separator = 2131299152;

  public static final int total_cost_container = 2131299153;

  public static final int touch_outside = 2131299154;

  /**
   * The five transition_ fields fill 2131299155 to 2131299159 in name order: current_scene,
   * layout_save, position, scene_layoutid_cache, transform. A range test from this field to
   * transition_transform selects exactly those five.
   */
  public static final int transition_current_scene = 2131299155;

  public static final int transition_layout_save = 2131299156;

  public static final int transition_position = 2131299157;

  public static final int transition_scene_layoutid_cache = 2131299158;

  public static final int transition_transform = 2131299159;

  public static final int tribe_or_channel_tag_logo = 2131299167;

  public static final int tribe_or_channel_tag_name = 2131299168;

  public static final int tuning_answer_container = 2131299180;

  public static final int tuning_data_container = 2131299181;

  public static final int tuning_list_divide = 2131299182;

  public static final int tuning_list_title = 2131299183;

  public static final int tuning_part_container = 2131299184;

  public static final int tuning_part_name_container = 2131299185;

  public static final int tuning_question_container = 2131299186;

  public static final int tuning_title_container = 2131299187;

  public static final int tuning_total_view_container = 2131299188;

  public static final int tunning_part_item_container = 2131299189;

  /**
   * tv (2131299190) sits below tv_PlayPause. The capitalized-suffix fields tv_PlayPause, tv_Quit
   * and tv_Stop are consecutive at 2131299193 to 2131299195. They come before the lowercase
   * tv_avatar (2131299197) in both name order and value order.
   */
  public static final int tv = 2131299190;

  public static final int tv_PlayPause = 2131299193;

  public static final int tv_Quit = 2131299194;

  public static final int tv_Stop = 2131299195;

  public static final int tv_avatar = 2131299197;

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

  public static final int tv_duration = 2131299213;

  public static final int tv_empty = 2131299214;

  public static final int tv_error_info_text = 2131299215;

  public static final int tv_folder_name = 2131299216;

  public static final int tv_identify_notify = 2131299217;

  public static final int tv_img_num = 2131299218;

  public static final int tv_invite_hint = 2131299219;

  public static final int tv_isGif = 2131299220;

  public static final int tv_jump = 2131299221;

  public static final int tv_left = 2131299222;

  public static final int tv_long_chart = 2131299224;

  public static final int tv_musicStatus = 2131299225;

  public static final int tv_musicTime = 2131299226;

  public static final int tv_musicTotal = 2131299227;

  public static final int tv_name = 2131299228;

  public static final int tv_nickname = 2131299229;

  public static final int tv_ok = 2131299230;

  public static final int tv_phone = 2131299232;

  public static final int tv_phone2 = 2131299233;

  public static final int tv_profile_phone = 2131299234;

  public static final int tv_profile_rebind = 2131299235;

  public static final int tv_resend = 2131299238;

  public static final int tv_right = 2131299239;

  public static final int tv_select_all = 2131299240;

  public static final int tv_sign = 2131299242;

  public static final int tv_skip = 2131299243;

  public static final int tv_temp1 = 2131299244;

  public static final int tv_tip = 2131299245;

  public static final int tv_title = 2131299246;

  public static final int tv_title_camera = 2131299247;

  public static final int tv_unreceive_identify = 2131299249;

  public static final int tv_video_currenttime = 2131299250;

  public static final int tv_video_totaltime = 2131299251;

  public static final int tv_voice = 2131299252;

  public static final int txt_cancel = 2131299253;

  public static final int txt_msg = 2131299254;

  public static final int txt_title = 2131299255;

  /**
   * ucrop through ucrop_photobox are four consecutive values, 2131299258 to 2131299261: ucrop,
   * ucrop_frame, ucrop_mulit_photobox, ucrop_photobox. ucrop_mulit_photobox and ucrop_photobox are
   * distinct ids one apart.
   */
  public static final int ucrop = 2131299258;

  public static final int ucrop_frame = 2131299259;

  public static final int ucrop_mulit_photobox = 2131299260;

  public static final int ucrop_photobox = 2131299261;

  public static final int unchecked = 2131299263;

  public static final int uniform = 2131299265;

  public static final int unlabeled = 2131299266;

  public static final int up = 2131299268;

  /**
   * The three updateimageview_ fields run 2131299269 to 2131299271: article_content_pic,
   * content_image, image. upload_pic_view follows at 2131299273 after a one-value gap.
   */
  public static final int updateimageview_article_content_pic = 2131299269;

  public static final int updateimageview_content_image = 2131299270;

  public static final int updateimageview_image = 2131299271;

  public static final int upload_pic_view = 2131299273;

  public static final int upload_progress_container = 2131299274;

  public static final int uploadprrogressview_licence_upload = 2131299275;

  public static final int uploadprrogressview_upload_post = 2131299276;

  public static final int useLogo = 2131299281;

  public static final int user_avator_in_tuning_dict = 2131299285;

  public static final int user_container = 2131299286;

  public static final int user_name_container = 2131299291;

  public static final int user_profile_feed_gird_container = 2131299296;

  public static final int user_rate_shop_container = 2131299299;

  public static final int user_top_bar = 2131299304;

  public static final int useravatarlistview_garage_authon = 2131299306;

  public static final int useravatarlistview_in_sport_event = 2131299307;

  public static final int useravatarlistview_topic_tag = 2131299308;

  public static final int useravator_retweet_feed = 2131299309;

  public static final int usergaragetextview_car_name = 2131299310;

  public static final int usergaragetextview_user_car = 2131299313;

  public static final int usernam_container = 2131299314;

  public static final int usernametextview_creator_user_name = 2131299317;

  public static final int usernametextview_in_hot_rank_item = 2131299319;

  public static final int usernametextview_topic_tag_charge_user = 2131299322;

  public static final int userprofilegridfeedlistview = 2131299325;

  public static final int usersimpledraweeview_in_categroy_head = 2131299331;

  public static final int usersimpledraweeview_in_feed_detail_top = 2131299332;

  public static final int usersimpledraweeview_in_garage_detail_top = 2131299333;

  public static final int usersimpledraweeview_in_hot_rank_item = 2131299334;

  public static final int usersimpledraweeview_in_sport_event = 2131299336;

  public static final int usersimpledraweeview_pgc_video_user = 2131299339;

  public static final int usersimpledraweeview_series_rec_user = 2131299340;

  public static final int usersimpledraweeview_topic_tag_charge_user = 2131299342;

  public static final int usersimpledraweeview_user_avator = 2131299345;

  public static final int usersimpledraweeview_user_avator_in_item_feed = 2131299346;

  /**
   * utvBottomIconView, utvLeftIconView, utvRightIconView and utvTopIconView are consecutive
   * (2131299347 to 2131299350). They are in name order, so bottom, left, right, top is also their
   * value order.
   */
  public static final int utvBottomIconView = 2131299347;

  public static final int utvLeftIconView = 2131299348;

  public static final int utvRightIconView = 2131299349;

  public static final int utvTopIconView = 2131299350;

  public static final int value = 2131299351;

  public static final int vertical = 2131299352;

  /**
   * Three families share one layout: height, layoutparams and width at base, base + 1 and base +
   * 2, for video_container_normal_ (2131299360), video_cover_ (2131299364) and video_normal_
   * (2131299373). Width − height is 2 in each family. The bases are 4 and then 9 apart, so no
   * family's fields can be reached from another's by a fixed step.
   */
  public static final int video_container_normal_height = 2131299360;

  public static final int video_container_normal_layoutparams = 2131299361;

  public static final int video_container_normal_width = 2131299362;

  public static final int video_cover_height = 2131299364;

  public static final int video_cover_layoutparams = 2131299365;

  public static final int video_cover_width = 2131299366;

  public static final int video_normal_height = 2131299373;

  public static final int video_normal_layoutparams = 2131299374;

  public static final int video_normal_width = 2131299375;

  public static final int video_play_video_layout = 2131299377;

  public static final int video_player_view = 2131299378;

  public static final int video_preview = 2131299379;

  public static final int video_progress = 2131299380;

  public static final int video_select_duration = 2131299383;

  public static final int video_shoot_tip = 2131299384;

  public static final int video_thumb_listview = 2131299386;

  public static final int video_total_duration = 2131299389;

  public static final int video_view = 2131299390;

  public static final int viewPager = 2131299394;

  public static final int viewPager_pic = 2131299395;

  public static final int viewPager_post_feed_pic = 2131299396;

  public static final int view_addcomment_container_separator = 2131299397;

  public static final int view_bottom_line = 2131299398;

  public static final int view_click_cover = 2131299399;

  public static final int view_cost_line = 2131299400;

  public static final int view_devide = 2131299401;

  public static final int view_devide_line = 2131299402;

  public static final int view_distach = 2131299403;

  /**
   * view_divide_2 is view_divide + 1 (2131299405 − 2131299404), not + 2. The suffix marks the
   * second field of the pair, not an offset from the first.
   */
  public static final int view_divide = 2131299404;

  public static final int view_divide_2 = 2131299405;

  public static final int view_foot = 2131299407;

  public static final int view_garageauthorview_divide = 2131299408;

  public static final int view_middle_divide = 2131299410;

  public static final int view_offset_helper = 2131299412;

  public static final int view_overlay = 2131299413;

  public static final int view_retweet_line = 2131299415;

  public static final int view_separator = 2131299417;

  /**
   * view_status_do and view_status_undo are adjacent (2131299420, 2131299421). The next field
   * jumps to 2131299424, so two values above undo have no name in this class.
   */
  public static final int view_status_do = 2131299420;

  public static final int view_status_undo = 2131299421;

  /**
   * The three view_tree_ fields run 2131299424 to 2131299426 in name order: lifecycle_owner,
   * saved_state_registry_owner, view_model_store_owner. A range test bounded by this field and
   * view_tree_view_model_store_owner matches exactly these three.
   */
  public static final int view_tree_lifecycle_owner = 2131299424;

  public static final int view_tree_saved_state_registry_owner = 2131299425;

  public static final int view_tree_view_model_store_owner = 2131299426;

  public static final int view_video = 2131299427;

  public static final int view_vote_precent_bg = 2131299428;

  public static final int view_vote_precent_bg2 = 2131299429;

  public static final int viewpager_edit_tuning_case = 2131299433;

  public static final int viewpager_garage_detail = 2131299437;

  public static final int viewpager_garage_tag_tab = 2131299438;

  public static final int viewpager_home_discover_adverts = 2131299439;

  public static final int viewpager_in_all_categories = 2131299441;

  public static final int viewpager_shop_feed_list = 2131299445;

  public static final int viewpager_topic_detail = 2131299447;

  /**
   * visible is 2131299451, invisible 2131297213 and gone 2131296926, so by value the order is
   * gone, invisible, visible. These ids are plain names and carry no ranking between the states.
   */
  public static final int visible = 2131299451;

  public static final int visible_removing_fragment_view_tag = 2131299452;

  public static final int vote_cente_container = 2131299454;

  public static final int vote_container = 2131299455;

  public static final int vote_divide = 2131299456;

  public static final int vote_icon = 2131299457;

  public static final int vote_item_container = 2131299458;

  public static final int vote_text = 2131299459;

  public static final int vote_time_container = 2131299460;

  public static final int voteitemlistview = 2131299461;

  public static final int vw_divider2 = 2131299462;

  public static final int wait_dialog = 2131299463;

  public static final int water_mark_lorrero = 2131299464;

  public static final int water_mark_username = 2131299465;

  public static final int web_container = 2131299467;

  /**
   * web_view_simple (2131299468), web_view_simple_progress_bar (2131299469) and the five
   * web_view_simple_top_bar fields (2131299470 to 2131299474) form one gap-free run of seven. The
   * run ends just below webview (2131299475).
   */
  public static final int web_view_simple = 2131299468;

  public static final int web_view_simple_progress_bar = 2131299469;

  public static final int web_view_simple_top_bar = 2131299470;

  public static final int web_view_simple_top_bar_back = 2131299471;

  public static final int web_view_simple_top_bar_close_all = 2131299472;

  public static final int web_view_simple_top_bar_refresh = 2131299473;

  public static final int web_view_simple_top_bar_title = 2131299474;

  /**
   * webview and webviewprogressbar are adjacent (2131299475, 2131299476) and are distinct from the
   * web_view_simple fields just above. Each layout must look up the exact field it uses, since
   * similar spellings resolve to different values.
   */
  public static final int webview = 2131299475;

  public static final int webviewprogressbar = 2131299476;

  public static final int weekGroup = 2131299477;

  public static final int weekGroup2 = 2131299478;

  public static final int withText = 2131299483;

  public static final int wrap = 2131299484;

  public static final int wrap_content = 2131299485;

  public static final int wrap_reverse = 2131299486;

  public static final int wrapper_controls = 2131299487;

  public static final int wrapper_reset_rotate = 2131299488;

  public static final int wrapper_rotate_by_angle = 2131299489;

  public static final int wrapper_states = 2131299490;

  public static final int xtablayout_post_feed_pic = 2131299491;

  public static final int year_label = 2131299492;

  /**
   * z_depth0 to z_depth5 are consecutive (2131299497 to 2131299502), so z_depth0 + n gives the
   * z_depth field with suffix n for n from 0 to 5. n = 6 would give 2131299503, which no field
   * here holds.
   */
  public static final int z_depth0 = 2131299497;

  public static final int z_depth1 = 2131299498;

  public static final int z_depth2 = 2131299499;

  public static final int z_depth3 = 2131299500;

  public static final int z_depth4 = 2131299501;

  /**
   * The largest value in the class, leaving 16184145 of headroom below Integer.MAX_VALUE
   * (2147483647 − 2131299502). The whole table spans 3247 numbers from ALT to here (2131299502 −
   * 2131296256 + 1) but holds 1765 constants, which is why gaps appear throughout.
   */
  public static final int z_depth5 = 2131299502;

  /**
   * Private and empty, so no instance can be created outside this class and construction does no
   * work. Together with the final modifier on the class, this leaves the static fields as the only
   * way to use the type.
   */
  private R$id() {}
}
