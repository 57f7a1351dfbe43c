/*
 * Holds a flat table of named integer identifiers as public static final int fields of a final
 * class with only a private constructor, so other code names each identifier instead of writing
 * its number. No method reads or changes any value. Each field is a compile-time constant, so
 * javac copies its number into every class that uses it, and a changed value reaches only callers
 * that are recompiled. Values rise strictly in the order the fields are listed, from ALT at
 * 2131296256 to z_depth5 at 2131299502, so no two fields share a value. The gaps between
 * neighbours vary, so no value can be derived from another.
 */
package com.lorrero.map;

/**
 * Declared top-level, with a '$' in its name that Java treats as an ordinary identifier character,
 * so callers write R$id.title and not a nested form. Because the class is final and every member
 * is static, it works only as a namespace for the constants below.
 */
public final class R$id {
    /**
     * Kept private and empty so no instance can be made; nothing in the class uses instance state,
     * so an instance would carry no data.
     */
    private R$id() {
    }

    /**
     * These names start with a capital letter and hold the lowest values in the table, ALT
     * 2131296256 through TextView 2131296268, before the lowercase names. Gaps appear even here:
     * ALT is 2131296256 and CTRL is 2131296259, so code must not step from one id to the next by
     * adding 1.
     */
    public static final int ALT = 2131296256;
    public static final int CTRL = 2131296259;
    public static final int FUNCTION = 2131296261;
    public static final int ImageButton = 2131296262;
    public static final int META = 2131296263;
    public static final int SHIFT = 2131296266;
    public static final int SYM = 2131296267;
    public static final int TextView = 2131296268;
    /**
     * Values in this run follow the text order of the names, not their numeric suffix.
     * accessibility_custom_action_0 is 2131296278, _1 is 2131296279, then _10 through _19 take
     * 2131296280 to 2131296289 before _2 gets 2131296290. An index n therefore cannot be turned
     * into an id as _0 + n: _0 + 2 gives 2131296280, which is accessibility_custom_action_10, not
     * _2. Code that maps an index to one of these must list the 32 fields, _0 to _31, explicitly,
     * for example in an int array.
     */
    public static final int accessibility_action_clickable_span = 2131296277;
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
    public static final int accessibility_custom_action_31 = 2131296303;
    public static final int accessibility_custom_action_4 = 2131296304;
    public static final int accessibility_custom_action_5 = 2131296305;
    public static final int accessibility_custom_action_6 = 2131296306;
    public static final int accessibility_custom_action_7 = 2131296307;
    public static final int accessibility_custom_action_8 = 2131296308;
    public static final int accessibility_custom_action_9 = 2131296309;
    /**
     * action0 at 2131296317 is a separate field from the action_ names that follow it. The value
     * jumps from 2131296309 to 2131296317 here, another sign that neighbouring fields are not
     * guaranteed to be one apart.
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
    public static final int actions = 2131296336;
    public static final int activity_chooser_view_content = 2131296337;
    /**
     * ad_corner_marker is 2131296338 and ad_icon is 2131296340, two apart. Code that pairs related
     * ids must name both fields and not compute one from the other.
     */
    public static final int ad_corner_marker = 2131296338;
    public static final int ad_icon = 2131296340;
    public static final int add = 2131296343;
    public static final int advert_container = 2131296361;
    public static final int alertTitle = 2131296366;
    public static final int alignBounds = 2131296367;
    public static final int alignMargins = 2131296368;
    public static final int always = 2131296371;
    public static final int ampm_hitspace = 2131296372;
    public static final int ampm_label = 2131296373;
    public static final int animator = 2131296374;
    /**
     * The largest gap so far starts here: animator at 2131296374 is followed by this field at
     * 2131296409. Nothing in the class fills the values in between, so a range test such as
     * "between animator and this" would not pick out a meaningful group.
     */
    public static final int appbarlayout_in_pullload_recyclerview = 2131296409;
    public static final int arrow = 2131296422;
    public static final int async = 2131296423;
    public static final int auto = 2131296449;
    public static final int back = 2131296459;
    public static final int baseline = 2131296462;
    public static final int beginning = 2131296464;
    public static final int bind_phone_tip_remove = 2131296468;
    public static final int blocking = 2131296474;
    public static final int bottom = 2131296478;
    public static final int bottom_add_comment_layout = 2131296480;
    public static final int bottom_logo = 2131296485;
    public static final int bottom_separator = 2131296486;
    public static final int bt_submit_profile = 2131296495;
    public static final int btn_add = 2131296497;
    public static final int btn_dialog_cancel = 2131296505;
    public static final int btn_dialog_ok = 2131296506;
    public static final int btn_invite = 2131296511;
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
    public static final int cancel_action = 2131296538;
    public static final int cancel_button = 2131296540;
    /**
     * This field breaks the text order of the names. It sits between cancel_button at 2131296540
     * and cdv_icon at 2131296562, and its value 2131296554 fits that position. Values still rise
     * with listing order, so anything that assumes the fields are sorted alphabetically by name
     * would misplace this one.
     */
    public static final int lorrero_web_view = 2131296554;
    public static final int cdv_icon = 2131296562;
    public static final int center = 2131296563;
    public static final int centerCrop = 2131296564;
    public static final int centerInside = 2131296565;
    public static final int center_view = 2131296568;
    public static final int checkbox = 2131296579;
    public static final int checked = 2131296580;
    public static final int chronometer = 2131296586;
    public static final int circle_progress_bar = 2131296588;
    public static final int circleimageview_load = 2131296590;
    public static final int circular = 2131296591;
    public static final int civ_buffer = 2131296592;
    public static final int clContact = 2131296593;
    public static final int clCountry = 2131296594;
    public static final int clear_search = 2131296596;
    public static final int close = 2131296601;
    public static final int collapseActionView = 2131296613;
    public static final int column = 2131296616;
    public static final int column_reverse = 2131296617;
    public static final int comment_like_ico_id = 2131296622;
    public static final int common_dialog_bottom_ll = 2131296629;
    public static final int common_dialog_cancel_tv = 2131296630;
    public static final int common_dialog_close_iv = 2131296631;
    public static final int common_dialog_confirm_tv = 2131296632;
    public static final int common_dialog_message_tv = 2131296633;
    public static final int common_dialog_title_tv = 2131296634;
    public static final int common_dialog_top_rl = 2131296635;
    public static final int common_dialog_vertical_line = 2131296636;
    /**
     * Like every field here, this value can serve as a case label in a switch, because a static
     * final int set to a literal is a compile-time constant. Changing the number would silently
     * change which case matches in any caller compiled with the old value until that caller is
     * rebuilt.
     */
    public static final int constraintlayout_container_id = 2131296641;
    public static final int container = 2131296645;
    public static final int content = 2131296647;
    public static final int contentPanel = 2131296648;
    public static final int coordinator = 2131296653;
    public static final int coordinatorlayout_in_pullload_recyclerview = 2131296655;
    public static final int custom = 2131296668;
    public static final int customPanel = 2131296669;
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
    public static final int decimal = 2131296684;
    public static final int decimal_separator = 2131296685;
    public static final int decor_content_parent = 2131296686;
    public static final int default_activity_button = 2131296688;
    public static final int delete = 2131296689;
    public static final int design_bottom_sheet = 2131296694;
    public static final int design_menu_item_action_area = 2131296695;
    public static final int design_menu_item_action_area_stub = 2131296696;
    public static final int design_menu_item_text = 2131296697;
    public static final int design_navigation_view = 2131296698;
    public static final int dialog_button = 2131296701;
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
    public static final int driver = 2131296729;
    /**
     * driver is 2131296729 and driver_1 is 2131296730, one apart only because no other name falls
     * between them in listing order; a third name inserted between them would break that spacing.
     */
    public static final int driver_1 = 2131296730;
    public static final int dynamic = 2131296731;
    public static final int edit_query = 2131296737;
    public static final int edittext_bottom_add_comment = 2131296745;
    public static final int edittext_crime_feed_reason = 2131296746;
    public static final int edittext_get_focus = 2131296752;
    public static final int empty_item = 2131296766;
    public static final int empty_layout = 2131296767;
    public static final int end = 2131296769;
    public static final int endCount = 2131296770;
    public static final int endDate = 2131296771;
    public static final int endGroup = 2131296772;
    public static final int endSpinner = 2131296773;
    public static final int end_padder = 2131296775;
    public static final int error = 2131296779;
    public static final int et_nickname = 2131296780;
    public static final int et_put_identify = 2131296781;
    public static final int et_write_phone = 2131296782;
    public static final int expand_activities_button = 2131296786;
    public static final int expand_collapse = 2131296787;
    public static final int expandable_text = 2131296788;
    public static final int expanded_menu = 2131296793;
    public static final int expiration_picker = 2131296798;
    public static final int expiration_seperator = 2131296799;
    public static final int fill = 2131296822;
    public static final int filled = 2131296825;
    public static final int finish = 2131296830;
    public static final int first = 2131296835;
    public static final int fitBottomStart = 2131296837;
    public static final int fitCenter = 2131296838;
    public static final int fitEnd = 2131296839;
    public static final int fitStart = 2131296840;
    public static final int fitXY = 2131296841;
    public static final int fixed = 2131296843;
    public static final int flex_end = 2131296849;
    public static final int flex_start = 2131296850;
    public static final int focusCrop = 2131296855;
    public static final int footerView = 2131296871;
    public static final int forever = 2131296872;
    /**
     * first, fourth, second and third are spread across the table by text order (first 2131296835,
     * fourth 2131296875, second 2131298374, third 2131299108), so their values do not run in
     * ordinal sequence and cannot be compared to find which position comes earlier.
     */
    public static final int fourth = 2131296875;
    public static final int fragment_container = 2131296876;
    public static final int fragment_container_view_tag = 2131296877;
    public static final int framelayout_activity_fragment_container = 2131296880;
    public static final int framelayout_add_crime_bg = 2131296881;
    public static final int framelayout_banner_pic_container = 2131296882;
    public static final int framelayout_interact_container = 2131296899;
    public static final int framelayout_left_interact_container = 2131296901;
    public static final int freqSpinner = 2131296914;
    public static final int ghost_view = 2131296922;
    public static final int glide_custom_view_target_tag = 2131296924;
    public static final int gone = 2131296926;
    public static final int group_divider = 2131296934;
    public static final int gv_avator = 2131296937;
    public static final int header = 2131296943;
    public static final int hide_tag_cover_btn = 2131296944;
    public static final int hms_picker = 2131296946;
    public static final int hms_text = 2131296947;
    public static final int home = 2131296948;
    public static final int homeAsUp = 2131296949;
    public static final int horizontal = 2131296952;
    public static final int horizontal_scroll_view = 2131296953;
    public static final int horizontalscrollview_share_line = 2131296954;
    public static final int horizontalscrollview_share_line_1 = 2131296955;
    public static final int horizontalscrollview_share_line_2 = 2131296956;
    public static final int hour_space = 2131296962;
    /**
     * The digit fields are ordered by name, so tens does not follow ones: hours_ones is
     * 2131296965, hours_seperator 2131296966, hours_tens 2131296967. Code that takes hours_ones +
     * 1 expecting the tens field would get hours_seperator instead. The same pattern holds for
     * minutes, where minutes_space 2131297618 sits between minutes_ones 2131297617 and
     * minutes_tens 2131297619.
     */
    public static final int hours = 2131296963;
    public static final int hours_label = 2131296964;
    public static final int hours_ones = 2131296965;
    public static final int hours_seperator = 2131296966;
    public static final int hours_tens = 2131296967;
    public static final int ico_sticky_comment = 2131296970;
    public static final int icon = 2131296971;
    /**
     * icon1 to icon5 run 2131296972 to 2131296976, and icon7 follows at 2131296977. A loop that
     * builds icon ids as icon1 + (n - 1) is right for n from 1 to 5, but for n = 7 it yields
     * 2131296978, which no field here holds, while icon7 itself is 2131296977.
     */
    public static final int icon1 = 2131296972;
    public static final int icon2 = 2131296973;
    public static final int icon3 = 2131296974;
    public static final int icon4 = 2131296975;
    public static final int icon5 = 2131296976;
    public static final int icon7 = 2131296977;
    public static final int icon_group = 2131296985;
    public static final int idRlNotFound = 2131296999;
    public static final int ifRoom = 2131297025;
    public static final int image = 2131297026;
    public static final int image_address_icon = 2131297029;
    public static final int image_dialog_back = 2131297033;
    public static final int image_pic_close = 2131297048;
    public static final int image_select = 2131297054;
    public static final int imageview_add_image = 2131297071;
    public static final int imageview_banner_pic = 2131297079;
    public static final int imageview_bg = 2131297080;
    public static final int imageview_comment = 2131297090;
    public static final int imageview_comment_more = 2131297091;
    public static final int imageview_item_icon = 2131297116;
    public static final int imageview_navigation = 2131297129;
    public static final int imageview_see_more_navigation = 2131297152;
    public static final int imageview_sport_event_icon = 2131297165;
    public static final int imageview_to_my_location_btn = 2131297172;
    public static final int img_line = 2131297189;
    public static final int info = 2131297191;
    public static final int infowindow_description = 2131297202;
    public static final int infowindow_title = 2131297203;
    public static final int interval = 2131297208;
    public static final int intervalGroup = 2131297209;
    public static final int intervalPostText = 2131297210;
    public static final int intervalPreText = 2131297211;
    public static final int invisible = 2131297213;
    public static final int italic = 2131297217;
    /**
     * The tag_ prefix appears later in the table, but this name sorts under i, so it gets
     * 2131297239 among the iv_ and item_ fields. Any grouping of ids by purpose must come from the
     * names used in code, not from numeric ranges.
     */
    public static final int item_touch_helper_previous_elevation = 2131297239;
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
    public static final int iv_divider = 2131297257;
    public static final int iv_download = 2131297259;
    public static final int iv_pre = 2131297267;
    public static final int iv_progress = 2131297268;
    public static final int iv_push = 2131297269;
    public static final int iv_refresh = 2131297271;
    public static final int iv_share = 2131297273;
    public static final int iv_start = 2131297274;
    public static final int iv_start_or_pause = 2131297275;
    public static final int iv_volume = 2131297277;
    public static final int iv_zoom = 2131297279;
    /**
     * key_left, key_middle and key_right take 2131297281 to 2131297283 consecutively, and
     * keyboard_indicator and keyboard_pager continue straight on at 2131297284 and 2131297285, so
     * a contiguous range here does not by itself mark one group.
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
    public static final int layout_alias = 2131297294;
    public static final int layout_back = 2131297296;
    public static final int layout_buffer = 2131297297;
    public static final int layout_container = 2131297298;
    public static final int layout_count_down = 2131297300;
    public static final int layout_cover = 2131297301;
    public static final int layout_error = 2131297302;
    public static final int layout_icon = 2131297304;
    public static final int layout_image = 2131297305;
    public static final int layout_name = 2131297306;
    public static final int layout_nav = 2131297307;
    public static final int layout_player = 2131297308;
    public static final int layout_title = 2131297314;
    public static final int layout_top = 2131297315;
    public static final int layout_view_detail = 2131297317;
    public static final int layout_volume = 2131297318;
    public static final int layout_zoom = 2131297319;
    public static final int left = 2131297320;
    public static final int line1 = 2131297329;
    public static final int line3 = 2131297331;
    public static final int linearlayout_addcomment_container = 2131297341;
    public static final int linearlayout_article_container = 2131297342;
    public static final int linearlayout_container = 2131297358;
    public static final int linearlayout_crime_pic_container = 2131297360;
    public static final int linearlayout_extra_item_container = 2131297367;
    public static final int linearlayout_item_container = 2131297387;
    public static final int linearlayout_middle_container = 2131297396;
    public static final int linearlayout_sport_event_icon = 2131297440;
    public static final int linearlayout_sub_comment = 2131297445;
    public static final int listMode = 2131297463;
    public static final int list_item = 2131297464;
    public static final int llSearch = 2131297465;
    public static final int llTitle = 2131297466;
    public static final int ll_back = 2131297468;
    public static final int ll_phone2 = 2131297473;
    public static final int ll_phone_container = 2131297474;
    public static final int ll_profile = 2131297475;
    public static final int ll_scroll = 2131297477;
    public static final int ll_voice = 2131297479;
    public static final int loading = 2131297480;
    public static final int loading_layout = 2131297482;
    public static final int loadurisimpledraweeview_crime_pic = 2131297492;
    public static final int loadurisimpledraweeview_product_cover = 2131297511;
    public static final int location = 2131297529;
    public static final int location_msg_container = 2131297530;
    public static final int mapView_in_search_location = 2131297555;
    public static final int masked = 2131297557;
    public static final int md_buttonDefaultNegative = 2131297558;
    public static final int md_buttonDefaultNeutral = 2131297559;
    public static final int md_buttonDefaultPositive = 2131297560;
    /**
     * Each colour channel has three consecutive fields (md_colorA, md_colorALabel, md_colorAValue
     * at 2131297561 to 2131297563; B at 2131297564 to 2131297566), but the spacing between
     * channels differs. md_colorChooserCustomFrame at 2131297567 sits before G at 2131297568 to
     * 2131297570, and md_colorIndicator at 2131297571 sits before R at 2131297572 to 2131297574.
     * Channel ids cannot be reached from md_colorA by a fixed stride.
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
    public static final int message = 2131297603;
    public static final int middle = 2131297611;
    public static final int mini = 2131297613;
    public static final int minus_label = 2131297614;
    /**
     * minutes, minutes_label, minutes_ones, minutes_space and minutes_tens hold 2131297615 to
     * 2131297619 with no gap. The ones-to-tens distance here is 2, while for seconds further down
     * seconds_ones 2131298376 and seconds_tens 2131298377 differ by 1, so no shared offset works
     * for all digit pairs.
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
    public static final int navigation_header_container = 2131297644;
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
    public static final int number = 2131297665;
    public static final int number_picker = 2131297666;
    public static final int number_text = 2131297667;
    public static final int number_view_container = 2131297668;
    public static final int numbers_key = 2131297669;
    public static final int off = 2131297670;
    public static final int ok_cancel_buttons_layout = 2131297674;
    public static final int on = 2131297675;
    public static final int options = 2131297677;
    public static final int outline = 2131297681;
    public static final int oval = 2131297682;
    public static final int packed = 2131297683;
    public static final int parallax = 2131297689;
    public static final int parent = 2131297690;
    public static final int parentPanel = 2131297691;
    public static final int parent_matrix = 2131297692;
    public static final int pb = 2131297701;
    public static final int pdr_content = 2131297702;
    public static final int percent = 2131297703;
    public static final int pin = 2131297732;
    public static final int postEndCount = 2131297751;
    public static final int progressBar = 2131297767;
    public static final int progressBar_text = 2131297768;
    public static final int progress_circular = 2131297769;
    public static final int progress_horizontal = 2131297770;
    public static final int progressing_layout = 2131297774;
    public static final int pullloadmorerecyclerview = 2131297775;
    public static final int pullloadmorerecyclerview_feed_detail = 2131297784;
    /**
     * Between radio at 2131297812 and recommend_author_1 at 2131298090 there is a gap of 278
     * values with no field. Code that checks whether an id lies in some range of this table must
     * list the exact fields it means.
     */
    public static final int radio = 2131297812;
    /**
     * recommend_author_1, _2 and _3 are consecutive, 2131298090 to 2131298092. An index from 1 to
     * 3 can map to recommend_author_1 + (n - 1) only while no name sorting between them is added.
     */
    public static final int recommend_author_1 = 2131298090;
    public static final int recommend_author_2 = 2131298091;
    public static final int recommend_author_3 = 2131298092;
    public static final int rect = 2131298094;
    public static final int recycler = 2131298095;
    public static final int recycler_view = 2131298114;
    public static final int recycler_view_container = 2131298117;
    public static final int recyclerview_add_crim_pics = 2131298121;
    public static final int relativelayou_addcomment_container = 2131298170;
    public static final int relativelayou_thump_container = 2131298172;
    public static final int relativelayout_activity_fragment_container = 2131298173;
    public static final int relativelayout_chose_reason = 2131298186;
    public static final int relativelayout_content_container = 2131298188;
    public static final int relativelayout_photo_bg = 2131298211;
    public static final int relativelayout_remove_pic = 2131298217;
    public static final int relativelayout_select_pic = 2131298222;
    public static final int relativelayout_top_scroll_container = 2131298236;
    public static final int repeatMonthlyByNthDayOfMonth = 2131298257;
    public static final int repeatMonthlyByNthDayOfTheWeek = 2131298258;
    public static final int repeat_switch = 2131298260;
    public static final int retry_button = 2131298264;
    public static final int right = 2131298266;
    public static final int right_icon = 2131298267;
    public static final int right_side = 2131298269;
    public static final int ripple_creator_shape = 2131298271;
    public static final int rl_country = 2131298273;
    public static final int rl_lv_item_bg = 2131298275;
    public static final int rl_rong_yun_chat = 2131298280;
    public static final int rl_share_copy = 2131298281;
    public static final int rl_share_qzone = 2131298282;
    public static final int rl_share_sina_weibo = 2131298283;
    public static final int rl_share_wechat = 2131298284;
    public static final int rl_share_wechat_moment = 2131298285;
    public static final int roundtextview_agree = 2131298312;
    public static final int roundtextview_rejust = 2131298319;
    public static final int row = 2131298322;
    public static final int row_reverse = 2131298323;
    public static final int sLayout_content = 2131298324;
    public static final int save_image_matrix = 2131298325;
    public static final int save_non_transition_alpha = 2131298326;
    public static final int save_scale_type = 2131298327;
    public static final int screen = 2131298334;
    public static final int scrollIndicatorDown = 2131298336;
    public static final int scrollIndicatorUp = 2131298337;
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
    public static final int search_layout = 2131298358;
    public static final int search_mag_icon = 2131298359;
    public static final int search_plate = 2131298362;
    public static final int search_src_text = 2131298366;
    public static final int search_text = 2131298368;
    public static final int search_tips = 2131298370;
    public static final int search_voice_btn = 2131298371;
    /**
     * second at 2131298374 and the seconds_ fields at 2131298375 to 2131298377 are adjacent only
     * because of text order; second is a separate name from seconds_label and is not one of the
     * digit fields.
     */
    public static final int second = 2131298374;
    public static final int seconds_label = 2131298375;
    public static final int seconds_ones = 2131298376;
    public static final int seconds_tens = 2131298377;
    public static final int see_more_container = 2131298378;
    public static final int select_dialog_listview = 2131298381;
    public static final int selected = 2131298384;
    public static final int separator = 2131298387;
    public static final int shadowPath = 2131298402;
    public static final int shadowShape = 2131298403;
    public static final int shortcut = 2131298422;
    public static final int showCustom = 2131298423;
    public static final int showHome = 2131298424;
    public static final int showTitle = 2131298425;
    public static final int simpledraweeview_advert = 2131298431;
    public static final int simpledraweeview_comment_pic = 2131298441;
    public static final int simpledraweeview_comment_user = 2131298442;
    public static final int simpledraweeview_feed_pic = 2131298443;
    public static final int simpledraweeview_small_pic = 2131298461;
    public static final int simpleratingbar_offline_shop = 2131298478;
    public static final int skip_splash_ad_btn = 2131298482;
    public static final int smallLabel = 2131298483;
    public static final int smssdk_authorize_dialog_accept_tv = 2131298485;
    public static final int smssdk_authorize_dialog_logo_iv = 2131298486;
    public static final int smssdk_authorize_dialog_msg = 2131298487;
    public static final int smssdk_authorize_dialog_reject_tv = 2131298488;
    public static final int smssdk_authorize_dialog_title_tv = 2131298489;
    public static final int snackbar_action = 2131298490;
    public static final int snackbar_text = 2131298491;
    public static final int space_around = 2131298498;
    public static final int space_between = 2131298499;
    public static final int spacer = 2131298500;
    public static final int special_effects_controller_view_tag = 2131298503;
    public static final int spinner_item = 2131298504;
    public static final int split_action_bar = 2131298505;
    public static final int spread = 2131298509;
    public static final int spread_inside = 2131298510;
    public static final int src_atop = 2131298513;
    public static final int src_in = 2131298514;
    public static final int src_over = 2131298515;
    public static final int standard = 2131298525;
    public static final int start = 2131298527;
    public static final int status_bar_latest_event_content = 2131298531;
    public static final int stretch = 2131298534;
    public static final int submenuarrow = 2131298536;
    public static final int submit_area = 2131298538;
    public static final int surfaceView = 2131298542;
    public static final int swipeRefreshLayout = 2131298543;
    public static final int tabMode = 2131298580;
    public static final int tag = 2131298583;
    /**
     * The tag_ fields are not one block: tag_accessibility_actions to tag_accessibility_pane_title
     * run 2131298584 to 2131298587, then the next shown, tag_on_apply_window_listener, is
     * 2131298595. tag_transition_group at 2131298602 is followed by
     * tag_unhandled_key_event_manager at 2131298603, and tagcoverview_pic_tag at 2131298606 sorts
     * in after them, so prefix and range do not line up.
     */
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
    public static final int text = 2131298609;
    public static final int text2 = 2131298610;
    public static final int textSpacerNoButtons = 2131298612;
    public static final int textSpacerNoTitle = 2131298613;
    public static final int text_add_pic = 2131298616;
    public static final int text_input_password_toggle = 2131298629;
    public static final int textinput_counter = 2131298647;
    public static final int textinput_error = 2131298648;
    public static final int textinput_helper_text = 2131298649;
    public static final int textview_comfirm = 2131298735;
    /**
     * textview_comment is 2131298736 and textview_comment_1 to _3 follow at 2131298737 to
     * 2131298739, so here textview_comment + n equals the field for n from 1 to 3. That holds only
     * because of the current listing order; the next field, textview_comment_count, is 2131298740,
     * so n = 4 gives a different field.
     */
    public static final int textview_comment = 2131298736;
    public static final int textview_comment_1 = 2131298737;
    public static final int textview_comment_2 = 2131298738;
    public static final int textview_comment_3 = 2131298739;
    public static final int textview_comment_count = 2131298740;
    public static final int textview_comment_title = 2131298743;
    public static final int textview_confirm_chose = 2131298745;
    public static final int textview_crime_reason = 2131298756;
    public static final int textview_feed_content = 2131298783;
    public static final int textview_feed_time = 2131298788;
    public static final int textview_gif_icon = 2131298823;
    public static final int textview_goto_see_agreement = 2131298832;
    public static final int textview_item_name = 2131298840;
    public static final int textview_like_count = 2131298844;
    public static final int textview_loading_text = 2131298849;
    public static final int textview_location_city = 2131298851;
    public static final int textview_max_pic_tips = 2131298857;
    public static final int textview_page_number = 2131298881;
    public static final int textview_picker_finish = 2131298894;
    public static final int textview_poi_address = 2131298896;
    public static final int textview_poi_name = 2131298897;
    public static final int textview_pre_statement = 2131298909;
    public static final int textview_product_code_num = 2131298919;
    public static final int textview_product_name = 2131298926;
    public static final int textview_read_more_comment = 2131298941;
    public static final int textview_see_more = 2131298967;
    public static final int textview_shop_score = 2131298983;
    public static final int textview_sport_event_icon = 2131298988;
    public static final int textview_submit = 2131299001;
    public static final int textview_toview_feed = 2131299034;
    public static final int textview_user_car = 2131299061;
    public static final int textview_user_name = 2131299075;
    public static final int textview_view_more = 2131299095;
    public static final int third = 2131299108;
    public static final int thumbupview_detail_comment = 2131299111;
    /**
     * time at 2131299115 and time_display at 2131299117 are two apart, and the time_ names after
     * them continue in text order: time_offset 2131299120 through time_zone 2131299126. Here
     * time_picker_header is 2131299124 and time_zone 2131299126, so values in one family are not
     * contiguous either.
     */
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
    public static final int top = 2131299141;
    public static final int topPanel = 2131299142;
    public static final int top_bar = 2131299143;
    public static final int top_bar_more = 2131299146;
    public static final int top_left_button_id = 2131299149;
    public static final int top_right_button_id = 2131299150;
    public static final int top_separator = 2131299152;
    public static final int touch_outside = 2131299154;
    /**
     * The five transition_ fields run 2131299155 to 2131299159 with no gap, in the text order of
     * their suffixes.
     */
    public static final int transition_current_scene = 2131299155;
    public static final int transition_layout_save = 2131299156;
    public static final int transition_position = 2131299157;
    public static final int transition_scene_layoutid_cache = 2131299158;
    public static final int transition_transform = 2131299159;
    /**
     * The tv_ fields start here at 2131299197, after transition_transform at 2131299159, so a gap
     * of 37 separates the two families. Within tv_ there are further gaps, such as tv_copy
     * 2131299204 after tv_contact_phones 2131299202, so neighbours in the list are not always one
     * apart.
     */
    public static final int tv_avatar = 2131299197;
    public static final int tv_contact = 2131299200;
    public static final int tv_contact_name = 2131299201;
    public static final int tv_contact_phones = 2131299202;
    public static final int tv_copy = 2131299204;
    public static final int tv_count_down = 2131299205;
    public static final int tv_country = 2131299206;
    public static final int tv_country_num = 2131299207;
    public static final int tv_custom_alias = 2131299208;
    public static final int tv_dialog_hint = 2131299209;
    public static final int tv_dialog_share = 2131299210;
    public static final int tv_dialog_title = 2131299211;
    public static final int tv_error_info_text = 2131299215;
    public static final int tv_identify_notify = 2131299217;
    public static final int tv_invite_hint = 2131299219;
    public static final int tv_jump = 2131299221;
    public static final int tv_left = 2131299222;
    public static final int tv_name = 2131299228;
    public static final int tv_nickname = 2131299229;
    public static final int tv_phone = 2131299232;
    public static final int tv_phone2 = 2131299233;
    public static final int tv_profile_phone = 2131299234;
    public static final int tv_profile_rebind = 2131299235;
    public static final int tv_resend = 2131299238;
    public static final int tv_right = 2131299239;
    public static final int tv_select_all = 2131299240;
    public static final int tv_skip = 2131299243;
    public static final int tv_temp1 = 2131299244;
    public static final int tv_tip = 2131299245;
    public static final int tv_title = 2131299246;
    public static final int tv_unreceive_identify = 2131299249;
    public static final int tv_voice = 2131299252;
    public static final int txt_cancel = 2131299253;
    public static final int txt_msg = 2131299254;
    public static final int txt_title = 2131299255;
    public static final int unchecked = 2131299263;
    public static final int uniform = 2131299265;
    public static final int unlabeled = 2131299266;
    public static final int up = 2131299268;
    public static final int useLogo = 2131299281;
    public static final int usernam_container = 2131299314;
    /**
     * The four utv fields are consecutive, 2131299347 to 2131299350, ordered Bottom, Left, Right,
     * Top by text and not by screen position. Code that maps a side to an id must name each field
     * rather than add an offset to utvBottomIconView.
     */
    public static final int utvBottomIconView = 2131299347;
    public static final int utvLeftIconView = 2131299348;
    public static final int utvRightIconView = 2131299349;
    public static final int utvTopIconView = 2131299350;
    public static final int value = 2131299351;
    public static final int vertical = 2131299352;
    public static final int viewPager = 2131299394;
    public static final int view_addcomment_container_separator = 2131299397;
    public static final int view_distach = 2131299403;
    public static final int view_divide = 2131299404;
    public static final int view_foot = 2131299407;
    public static final int view_offset_helper = 2131299412;
    public static final int view_separator = 2131299417;
    public static final int view_status_do = 2131299420;
    public static final int view_status_undo = 2131299421;
    /**
     * view_tree_lifecycle_owner, view_tree_saved_state_registry_owner and
     * view_tree_view_model_store_owner take 2131299424 to 2131299426 in a row, right after
     * view_status_undo at 2131299421, with a gap of 3 between the two groups.
     */
    public static final int view_tree_lifecycle_owner = 2131299424;
    public static final int view_tree_saved_state_registry_owner = 2131299425;
    public static final int view_tree_view_model_store_owner = 2131299426;
    public static final int visible = 2131299451;
    public static final int visible_removing_fragment_view_tag = 2131299452;
    public static final int vw_divider2 = 2131299462;
    public static final int web_container = 2131299467;
    /**
     * The web_view_simple fields run 2131299468 to 2131299474 with no gap, and
     * web_view_simple_top_bar_back, _close_all, _refresh and _title follow their parent name
     * web_view_simple_top_bar in text order. webview at 2131299475 and webviewprogressbar at
     * 2131299476 continue the run.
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
     * weekGroup is 2131299477 and weekGroup2 is 2131299478; there is no field between them, so
     * they are adjacent here, but only listing order keeps them so.
     */
    public static final int weekGroup = 2131299477;
    public static final int weekGroup2 = 2131299478;
    public static final int withText = 2131299483;
    public static final int wrap = 2131299484;
    public static final int wrap_content = 2131299485;
    public static final int wrap_reverse = 2131299486;
    public static final int year_label = 2131299492;
    /**
     * The z_depth fields close the table with the six highest values, z_depth0 at 2131299497 to
     * z_depth5 at 2131299502, consecutive. Here z_depth0 + n gives z_depth n for n from 0 to 5,
     * but any name sorting between them would shift the later values, so naming the fields
     * directly stays correct where arithmetic may not.
     */
    public static final int z_depth0 = 2131299497;
    public static final int z_depth1 = 2131299498;
    public static final int z_depth2 = 2131299499;
    public static final int z_depth3 = 2131299500;
    public static final int z_depth4 = 2131299501;
    public static final int z_depth5 = 2131299502;
}
