/*
 * Collects the integer identifiers of colour resources as named compile-time constants in one
 * class that cannot be instantiated, so other code can pass a readable name to resource lookups
 * instead of a bare number. There is no logic and no mutable state: each field is public, static
 * and final, and the private constructor keeps callers from creating an instance. Every
 * initializer is a constant expression, so the Java compiler copies each value into the classes
 * that read it. A changed value here therefore reaches only callers that are recompiled together
 * with it.
 */
package com.lorrero.tribe;

/**
 * Being final, the class cannot be subclassed. Its fields are reached only through the class name.
 */
public final class R$color {
    /**
     * This is the smallest value in the class because names are listed in case-sensitive order,
     * where uppercase sorts before lowercase. The hex in the name is not the field's value: the
     * field holds 2131099648, while 0x4D4D4D would be 5066061. The field identifies a resource
     * entry; it is not a packed colour.
     */
    public static final int COLOR_4D4D4D = 2131099648;
    /**
     * From here to the end of the class, each value is larger than the one above it, following the
     * order of the names. All values are therefore distinct, and each can serve as its own case
     * label in one switch statement.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099659;
    public static final int abc_background_cache_hint_selector_material_light = 2131099660;
    public static final int abc_btn_colored_borderless_text_material = 2131099661;
    public static final int abc_btn_colored_text_material = 2131099662;
    public static final int abc_color_highlight_material = 2131099663;
    public static final int abc_decor_view_status_guard = 2131099664;
    public static final int abc_decor_view_status_guard_light = 2131099665;
    public static final int abc_hint_foreground_material_dark = 2131099666;
    public static final int abc_hint_foreground_material_light = 2131099667;
    public static final int abc_primary_text_disable_only_material_dark = 2131099668;
    public static final int abc_primary_text_disable_only_material_light = 2131099669;
    public static final int abc_primary_text_material_dark = 2131099670;
    public static final int abc_primary_text_material_light = 2131099671;
    public static final int abc_search_url_text = 2131099672;
    public static final int abc_search_url_text_normal = 2131099673;
    public static final int abc_search_url_text_pressed = 2131099674;
    public static final int abc_search_url_text_selected = 2131099675;
    public static final int abc_secondary_text_material_dark = 2131099676;
    public static final int abc_secondary_text_material_light = 2131099677;
    public static final int abc_tint_btn_checkable = 2131099678;
    public static final int abc_tint_default = 2131099679;
    public static final int abc_tint_edittext = 2131099680;
    public static final int abc_tint_seek_thumb = 2131099681;
    public static final int abc_tint_spinner = 2131099682;
    public static final int abc_tint_switch_track = 2131099683;
    public static final int accent_material_dark = 2131099684;
    public static final int accent_material_light = 2131099685;
    /**
     * Both active and inactive, further down, are separate identifiers. Nothing in this class
     * links the two or says which colour either resolves to.
     */
    public static final int active = 2131099686;
    public static final int ampm_text_color = 2131099687;
    public static final int androidx_core_ripple_material_light = 2131099688;
    public static final int androidx_core_secondary_text_default_material_light = 2131099689;
    public static final int app_normal_bg_color = 2131099690;
    public static final int background_floating_material_dark = 2131099691;
    public static final int background_floating_material_light = 2131099692;
    public static final int background_material_dark = 2131099693;
    public static final int background_material_light = 2131099694;
    public static final int bar_grey = 2131099695;
    public static final int bar_grey_90 = 2131099696;
    public static final int bc_black = 2131099697;
    public static final int bc_black_light = 2131099698;
    public static final int bc_gray = 2131099699;
    public static final int bc_white = 2131099700;
    public static final int bc_white_light = 2131099701;
    public static final int black = 2131099702;
    public static final int black_item_select = 2131099703;
    /**
     * The identifiers are not contiguous: blue is 2131099704 and bpBlue is 2131099706, a gap of 2.
     * Code that reaches one colour by adding an offset to another would not land on the intended
     * field.
     */
    public static final int blue = 2131099704;
    public static final int bpBlue = 2131099706;
    public static final int bpBlue_focused = 2131099707;
    public static final int bpDark_gray = 2131099708;
    public static final int bpDarker_blue = 2131099709;
    public static final int bpDarker_red = 2131099710;
    public static final int bpLight_gray = 2131099711;
    public static final int bpLine_background = 2131099712;
    public static final int bpLine_dark = 2131099713;
    public static final int bpRed = 2131099714;
    public static final int bpRed_focused = 2131099715;
    /**
     * Several fields carry "transparent" in their name: bpTransparent, color_transparent,
     * transparent, transparent_db, transparent_white and the two smssdk ones. Each has its own
     * identifier, and this class neither states nor rules out that any of them resolve to the same
     * colour.
     */
    public static final int bpTransparent = 2131099716;
    public static final int bpTransparent_black = 2131099717;
    public static final int bpWhite = 2131099718;
    public static final int bp_disabled_day = 2131099719;
    public static final int bpblack = 2131099720;
    public static final int bright_foreground_disabled_material_dark = 2131099721;
    public static final int bright_foreground_disabled_material_light = 2131099722;
    public static final int bright_foreground_inverse_material_dark = 2131099723;
    public static final int bright_foreground_inverse_material_light = 2131099724;
    public static final int bright_foreground_material_dark = 2131099725;
    public static final int bright_foreground_material_light = 2131099726;
    public static final int button_material_dark = 2131099727;
    public static final int button_material_light = 2131099728;
    public static final int calendar_header = 2131099729;
    public static final int calendar_selected_date_text = 2131099730;
    /**
     * The value 2131099734 follows calendar_selected_date_text at 2131099730. This is another gap
     * of more than one, so neighbouring names need not have neighbouring values.
     */
    public static final int cardview_dark_background = 2131099734;
    public static final int cardview_light_background = 2131099735;
    public static final int cardview_shadow_end_color = 2131099736;
    public static final int cardview_shadow_start_color = 2131099737;
    public static final int circle_background = 2131099738;
    public static final int colorAccent = 2131099739;
    public static final int colorCollapsedFloatBackground = 2131099740;
    public static final int colorInitFloatBackground = 2131099741;
    public static final int colorPrimary = 2131099742;
    public static final int colorPrimaryDark = 2131099743;
    /**
     * The name spells an all-zero colour, but the field's value is 2131099744, not 0. Using the
     * literal from the name where this identifier is expected would pass a different number
     * altogether.
     */
    public static final int color_000000 = 2131099744;
    /**
     * Some colour names carry eight hex digits and others six. The digit count in a name has no
     * effect on the field, which is always a plain resource identifier.
     */
    public static final int color_01000000 = 2131099745;
    public static final int color_037BFF = 2131099746;
    public static final int color_090D15 = 2131099747;
    public static final int color_09FFFFFF = 2131099748;
    public static final int color_0D0D11 = 2131099749;
    public static final int color_0D7AFF = 2131099750;
    public static final int color_0F111B = 2131099751;
    public static final int color_0F141E = 2131099752;
    public static final int color_10FFFFFF = 2131099753;
    public static final int color_11000000 = 2131099754;
    public static final int color_162940 = 2131099755;
    public static final int color_16FFFFFF = 2131099756;
    public static final int color_1AFFFFFF = 2131099757;
    public static final int color_1C1D29 = 2131099758;
    public static final int color_1E000000 = 2131099759;
    public static final int color_1E1E1E = 2131099760;
    public static final int color_1E1F23 = 2131099761;
    public static final int color_202224 = 2131099762;
    public static final int color_22252A = 2131099763;
    public static final int color_25252A = 2131099764;
    public static final int color_26000000 = 2131099765;
    public static final int color_26FFFFFF = 2131099766;
    public static final int color_292A30 = 2131099767;
    public static final int color_2B2D31 = 2131099768;
    public static final int color_2D8EFF = 2131099769;
    public static final int color_2E2E2E = 2131099770;
    public static final int color_2E99F3 = 2131099771;
    public static final int color_333333 = 2131099773;
    public static final int color_34343c = 2131099774;
    public static final int color_37C5FE = 2131099775;
    public static final int color_3F3F3F = 2131099776;
    public static final int color_41403c = 2131099777;
    public static final int color_41434e = 2131099778;
    public static final int color_41FFFD = 2131099779;
    public static final int color_424242 = 2131099780;
    public static final int color_454545 = 2131099781;
    public static final int color_46000000 = 2131099782;
    public static final int color_46BCFE = 2131099783;
    public static final int color_4A90E2 = 2131099785;
    public static final int color_4BBDAB = 2131099786;
    /**
     * Java names are case-sensitive, so this field and color_4c000000 further down are two
     * separate constants with different values: 2131099787 here and 2131099792 there. Changing the
     * case of a reference switches it to the other identifier.
     */
    public static final int color_4C000000 = 2131099787;
    public static final int color_4C4EE6 = 2131099788;
    public static final int color_4CDBE6 = 2131099789;
    public static final int color_4D000000 = 2131099790;
    public static final int color_4DFFFFFF = 2131099791;
    /**
     * This is the lowercase twin of color_4C000000. Because its name sorts after color_4DFFFFFF,
     * its value is larger than that field's.
     */
    public static final int color_4c000000 = 2131099792;
    /**
     * Short names such as color_4d, color_53, color_69, color_f2 and color_fa are used exactly as
     * they stand. This class ties them to nothing beyond their integer identifiers.
     */
    public static final int color_4d = 2131099793;
    public static final int color_525a5f = 2131099794;
    public static final int color_53 = 2131099795;
    public static final int color_54000000 = 2131099796;
    public static final int color_588AB9 = 2131099797;
    public static final int color_5C9EED = 2131099798;
    public static final int color_5FAF5A = 2131099799;
    public static final int color_666666 = 2131099800;
    public static final int color_666766 = 2131099801;
    public static final int color_66FFFFFF = 2131099802;
    public static final int color_676767 = 2131099803;
    public static final int color_69 = 2131099804;
    public static final int color_6EBAF5 = 2131099805;
    public static final int color_6d6d6d = 2131099806;
    public static final int color_7290B1 = 2131099807;
    public static final int color_72BEF5 = 2131099808;
    public static final int color_73666666 = 2131099809;
    public static final int color_73FFFFFF = 2131099810;
    public static final int color_767471 = 2131099811;
    public static final int color_7D848A = 2131099812;
    public static final int color_7F000000 = 2131099813;
    public static final int color_7FFFFFFF = 2131099814;
    public static final int color_7f91a5 = 2131099815;
    public static final int color_80000000 = 2131099816;
    public static final int color_80B1EA = 2131099817;
    public static final int color_81B2EA = 2131099818;
    public static final int color_837A67 = 2131099819;
    public static final int color_847C78 = 2131099820;
    public static final int color_848484 = 2131099821;
    public static final int color_856049 = 2131099822;
    public static final int color_8A000000 = 2131099823;
    public static final int color_8A806A = 2131099824;
    public static final int color_8B7F78 = 2131099825;
    public static final int color_8C8C8C = 2131099826;
    public static final int color_8C92A2 = 2131099827;
    public static final int color_8D6C23 = 2131099828;
    public static final int color_8F6F5C = 2131099829;
    public static final int color_8F8F8F = 2131099830;
    public static final int color_977B69 = 2131099831;
    public static final int color_979797 = 2131099832;
    public static final int color_99000000 = 2131099833;
    public static final int color_999999 = 2131099834;
    public static final int color_9C9C9C = 2131099835;
    public static final int color_A47C52 = 2131099836;
    public static final int color_A8A8A8 = 2131099837;
    public static final int color_AB000000 = 2131099838;
    public static final int color_ACACAC = 2131099839;
    public static final int color_AFE1F4 = 2131099840;
    public static final int color_B2000000 = 2131099841;
    public static final int color_B3000000 = 2131099842;
    public static final int color_B4B4B4 = 2131099843;
    public static final int color_B6B6B6 = 2131099844;
    public static final int color_B6BABF = 2131099845;
    public static final int color_B8B8B8 = 2131099846;
    public static final int color_BBBBBB = 2131099847;
    public static final int color_BC2D2D = 2131099848;
    public static final int color_BD4B59 = 2131099849;
    public static final int color_C2AB7D = 2131099850;
    public static final int color_C4AD8A = 2131099851;
    public static final int color_C6CCD4 = 2131099852;
    public static final int color_C9CDD2 = 2131099853;
    public static final int color_CACACA = 2131099854;
    public static final int color_CBCED5 = 2131099855;
    public static final int color_CC000000 = 2131099856;
    public static final int color_CC020c12 = 2131099857;
    public static final int color_CC999999 = 2131099858;
    public static final int color_CCCCCC = 2131099859;
    public static final int color_CCCDD5 = 2131099860;
    public static final int color_CECECE = 2131099861;
    public static final int color_CF5252 = 2131099862;
    public static final int color_CF7575 = 2131099863;
    public static final int color_CFCFCF = 2131099864;
    public static final int color_D0B679 = 2131099865;
    public static final int color_D2D2D2 = 2131099866;
    public static final int color_D46A6A = 2131099867;
    public static final int color_D7B685 = 2131099868;
    public static final int color_D7D7D7 = 2131099869;
    public static final int color_D8D8D8 = 2131099870;
    public static final int color_DCDEDF = 2131099871;
    public static final int color_DCF4DB = 2131099872;
    public static final int color_DED9D2 = 2131099873;
    public static final int color_DFDFDF = 2131099874;
    public static final int color_E07575 = 2131099875;
    public static final int color_E3E7EC = 2131099876;
    public static final int color_E3F2FD = 2131099877;
    public static final int color_E4D2BE = 2131099878;
    public static final int color_E5FFFFFF = 2131099879;
    public static final int color_E6000000 = 2131099880;
    public static final int color_E7E7E7 = 2131099881;
    public static final int color_E9E4DF = 2131099882;
    public static final int color_E9E9E9 = 2131099883;
    public static final int color_EAD9B9 = 2131099884;
    public static final int color_EBEBEB = 2131099885;
    public static final int color_EBF2FA = 2131099886;
    public static final int color_ECE5DB = 2131099887;
    public static final int color_EEFFFFFF = 2131099888;
    public static final int color_EFEFEF = 2131099889;
    public static final int color_EFF6FD = 2131099890;
    /**
     * The field color_f0f0f0 further down differs from this one only in letter case. It is a
     * distinct constant, 2131099922 against 2131099891, so the two are not interchangeable.
     */
    public static final int color_F0F0F0 = 2131099891;
    /**
     * This eight-digit name is kept as written. Like every other field, its value is an identifier
     * in the same ascending sequence, not the colour spelled in the name.
     */
    public static final int color_F2222223 = 2131099892;
    public static final int color_F2F2F2 = 2131099893;
    public static final int color_F3EFEB = 2131099894;
    public static final int color_F4F4F4 = 2131099895;
    public static final int color_F5F5F5 = 2131099896;
    public static final int color_F6E6B6 = 2131099897;
    public static final int color_F6F7F7 = 2131099898;
    public static final int color_F7FAFD = 2131099899;
    public static final int color_F8F8F8 = 2131099900;
    public static final int color_F9E7E7 = 2131099901;
    public static final int color_F9F9F9 = 2131099902;
    public static final int color_FAFAFA = 2131099903;
    public static final int color_FBEFD7 = 2131099904;
    public static final int color_FBFBFB = 2131099905;
    public static final int color_FCFCFC = 2131099906;
    public static final int color_FD4A2E = 2131099907;
    public static final int color_FEFEFE = 2131099908;
    public static final int color_FF2360AE = 2131099909;
    public static final int color_FF4F3E = 2131099910;
    public static final int color_FF50BAED = 2131099911;
    public static final int color_FF5363 = 2131099912;
    public static final int color_FFAF38 = 2131099913;
    public static final int color_FFC619 = 2131099914;
    public static final int color_FFF0D1 = 2131099915;
    public static final int color_FFFAFAFA = 2131099916;
    /**
     * The field holds 2131099917, which is not 0xFFFFFF (16777215). The class never encodes the
     * colour value itself.
     */
    public static final int color_FFFFFF = 2131099917;
    public static final int color_c6c6c6 = 2131099919;
    public static final int color_f0f0f0 = 2131099922;
    public static final int color_f2 = 2131099923;
    public static final int color_f3f3f3 = 2131099924;
    public static final int color_f6f6f6 = 2131099925;
    public static final int color_fa = 2131099926;
    public static final int color_ff666666 = 2131099927;
    /**
     * Between color_ff666666 at 2131099927 and this field at 2131099931 lies a gap of four. Values
     * keep rising but skip numbers, so no field can be derived from its neighbour by arithmetic.
     */
    public static final int color_orange = 2131099931;
    public static final int color_primary = 2131099932;
    public static final int color_primary_dark = 2131099933;
    public static final int color_transparent = 2131099934;
    public static final int date_picker_selector = 2131099937;
    public static final int date_picker_text_disabled = 2131099938;
    public static final int date_picker_text_normal = 2131099939;
    public static final int date_picker_view_animator = 2131099940;
    public static final int date_picker_year_selector = 2131099941;
    public static final int default_button_background_dark = 2131099943;
    public static final int default_button_background_light = 2131099944;
    public static final int default_button_background_pressed_dark = 2131099945;
    public static final int default_button_background_pressed_light = 2131099946;
    public static final int default_divider_color_dark = 2131099947;
    public static final int default_divider_color_light = 2131099948;
    public static final int default_keyboard_indicator_color_dark = 2131099949;
    public static final int default_keyboard_indicator_color_light = 2131099950;
    public static final int default_text_color_holo_dark = 2131099951;
    public static final int default_text_color_holo_dark_disabled = 2131099952;
    public static final int default_text_color_holo_light = 2131099953;
    public static final int default_text_color_holo_light_disabled = 2131099954;
    public static final int design_bottom_navigation_shadow_color = 2131099955;
    public static final int design_default_color_primary = 2131099956;
    public static final int design_default_color_primary_dark = 2131099957;
    public static final int design_error = 2131099958;
    public static final int design_fab_shadow_end_color = 2131099959;
    public static final int design_fab_shadow_mid_color = 2131099960;
    public static final int design_fab_shadow_start_color = 2131099961;
    public static final int design_fab_stroke_end_inner_color = 2131099962;
    public static final int design_fab_stroke_end_outer_color = 2131099963;
    public static final int design_fab_stroke_top_inner_color = 2131099964;
    public static final int design_fab_stroke_top_outer_color = 2131099965;
    public static final int design_snackbar_background_color = 2131099966;
    public static final int design_tint_password_toggle = 2131099967;
    public static final int dialog_text_color_holo_dark = 2131099969;
    public static final int dialog_text_color_holo_light = 2131099970;
    public static final int dim_foreground_disabled_material_dark = 2131099971;
    public static final int dim_foreground_disabled_material_light = 2131099972;
    public static final int dim_foreground_material_dark = 2131099973;
    public static final int dim_foreground_material_light = 2131099974;
    public static final int done_disabled_dark = 2131099976;
    public static final int done_text_color = 2131099977;
    public static final int done_text_color_dark = 2131099978;
    public static final int done_text_color_dark_disabled = 2131099979;
    public static final int done_text_color_dark_normal = 2131099980;
    public static final int done_text_color_disabled = 2131099981;
    public static final int done_text_color_normal = 2131099982;
    public static final int error_color_material_dark = 2131099986;
    public static final int error_color_material_light = 2131099987;
    public static final int foreground_material_dark = 2131099990;
    public static final int foreground_material_light = 2131099991;
    public static final int highlighted_text_material_dark = 2131099992;
    public static final int highlighted_text_material_light = 2131099993;
    public static final int image_overlay_false = 2131099995;
    public static final int image_overlay_true = 2131099996;
    public static final int inactive = 2131099997;
    /**
     * After line_color at 2131099998, the next value is 2131100004. The step of six is another
     * sign that only equality between identifiers is meaningful, not their distance.
     */
    public static final int line_color = 2131099998;
    public static final int material_blue_grey_800 = 2131100004;
    public static final int material_blue_grey_900 = 2131100005;
    public static final int material_blue_grey_950 = 2131100006;
    public static final int material_deep_teal_200 = 2131100007;
    public static final int material_deep_teal_500 = 2131100008;
    public static final int material_grey_100 = 2131100009;
    public static final int material_grey_300 = 2131100010;
    public static final int material_grey_50 = 2131100011;
    public static final int material_grey_600 = 2131100012;
    public static final int material_grey_800 = 2131100013;
    public static final int material_grey_850 = 2131100014;
    public static final int material_grey_900 = 2131100015;
    public static final int md_btn_selected = 2131100016;
    public static final int md_btn_selected_dark = 2131100017;
    public static final int md_divider_black = 2131100018;
    public static final int md_divider_white = 2131100019;
    public static final int md_edittext_error = 2131100020;
    public static final int md_material_blue_600 = 2131100021;
    public static final int md_material_blue_800 = 2131100022;
    public static final int mtrl_bottom_nav_colored_item_tint = 2131100024;
    public static final int mtrl_bottom_nav_item_tint = 2131100025;
    public static final int mtrl_btn_bg_color_disabled = 2131100026;
    public static final int mtrl_btn_bg_color_selector = 2131100027;
    public static final int mtrl_btn_ripple_color = 2131100028;
    public static final int mtrl_btn_stroke_color_selector = 2131100029;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100030;
    public static final int mtrl_btn_text_color_disabled = 2131100031;
    public static final int mtrl_btn_text_color_selector = 2131100032;
    public static final int mtrl_btn_transparent_bg_color = 2131100033;
    public static final int mtrl_chip_background_color = 2131100034;
    public static final int mtrl_chip_close_icon_tint = 2131100035;
    public static final int mtrl_chip_ripple_color = 2131100036;
    public static final int mtrl_chip_text_color = 2131100037;
    public static final int mtrl_fab_ripple_color = 2131100038;
    public static final int mtrl_scrim_color = 2131100039;
    public static final int mtrl_tabs_colored_ripple_color = 2131100040;
    public static final int mtrl_tabs_icon_color_selector = 2131100041;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100042;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100043;
    public static final int mtrl_tabs_ripple_color = 2131100044;
    public static final int mtrl_text_btn_text_color_selector = 2131100045;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100046;
    public static final int mtrl_textinput_disabled_color = 2131100047;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100048;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100049;
    public static final int neutral_pressed = 2131100050;
    public static final int notification_action_color_filter = 2131100051;
    public static final int notification_icon_bg_color = 2131100052;
    public static final int notification_material_background_media_default_color = 2131100053;
    public static final int numbers_text_color = 2131100054;
    public static final int picture_list_text_color = 2131100055;
    public static final int picture_preview_text_color = 2131100056;
    public static final int primary_dark_material_dark = 2131100058;
    public static final int primary_dark_material_light = 2131100059;
    public static final int primary_material_dark = 2131100060;
    public static final int primary_material_light = 2131100061;
    public static final int primary_text_default_material_dark = 2131100062;
    public static final int primary_text_default_material_light = 2131100063;
    public static final int primary_text_disabled_material_dark = 2131100064;
    public static final int primary_text_disabled_material_light = 2131100065;
    public static final int radial_gray_light = 2131100066;
    /**
     * This value jumps from 2131100066 on radial_gray_light to 2131100192, a difference of 126.
     * Positions in this list are not a reliable guide to numeric spacing.
     */
    public static final int recurrence_bubble_text_color = 2131100192;
    public static final int recurrence_bubble_text_normal = 2131100193;
    public static final int recurrence_picker_background = 2131100194;
    public static final int recurrence_spinner_text_color = 2131100195;
    public static final int ripple_material_dark = 2131100196;
    public static final int ripple_material_light = 2131100197;
    public static final int secondary_text_default_material_dark = 2131100199;
    public static final int secondary_text_default_material_light = 2131100200;
    public static final int secondary_text_disabled_material_dark = 2131100201;
    public static final int secondary_text_disabled_material_light = 2131100202;
    /**
     * The fields carrying the smssdk prefix form one contiguous alphabetical run. Their values
     * climb by one from 2131100203 to 2131100225, but other runs in the class do not keep that
     * pattern.
     */
    public static final int smssdk_464646 = 2131100203;
    public static final int smssdk_686868 = 2131100204;
    public static final int smssdk_999999 = 2131100205;
    public static final int smssdk_bg_gray = 2131100206;
    public static final int smssdk_black = 2131100207;
    public static final int smssdk_common_black = 2131100208;
    public static final int smssdk_common_line_gray = 2131100209;
    public static final int smssdk_common_main_color = 2131100210;
    public static final int smssdk_common_text_gray = 2131100211;
    public static final int smssdk_common_transparent = 2131100212;
    public static final int smssdk_common_white = 2131100213;
    public static final int smssdk_f6f6f6 = 2131100214;
    public static final int smssdk_gray = 2131100215;
    public static final int smssdk_gray_press = 2131100216;
    public static final int smssdk_line_light_gray = 2131100217;
    public static final int smssdk_lv_item_divider = 2131100218;
    public static final int smssdk_lv_item_selector = 2131100219;
    public static final int smssdk_lv_title_color = 2131100220;
    public static final int smssdk_lv_tv_color = 2131100221;
    public static final int smssdk_main_color = 2131100222;
    public static final int smssdk_transparent = 2131100223;
    public static final int smssdk_tv_light_gray = 2131100224;
    public static final int smssdk_white = 2131100225;
    public static final int switch_thumb_disabled_material_dark = 2131100226;
    public static final int switch_thumb_disabled_material_light = 2131100227;
    public static final int switch_thumb_material_dark = 2131100228;
    public static final int switch_thumb_material_light = 2131100229;
    public static final int switch_thumb_normal_material_dark = 2131100230;
    public static final int switch_thumb_normal_material_light = 2131100231;
    public static final int tab_color_false = 2131100232;
    public static final int tab_color_true = 2131100233;
    public static final int textColorSecondary = 2131100235;
    /**
     * This name is spelled ckecktor, while its neighbours end in selector. References must use
     * this exact spelling, or they will not compile against this field.
     */
    public static final int text_333333_999999_ckecktor = 2131100236;
    public static final int text_333333_b8b8b8_selector = 2131100237;
    public static final int text_4a90e2_999999_selector = 2131100238;
    public static final int text_4a90e2_b8b8b8_selector = 2131100239;
    public static final int text_66ffffff_ffffff_selector = 2131100240;
    /**
     * The values step from 2131100240 on the field above to 2131100248 here. Adjacent
     * selector-named fields can therefore be several apart.
     */
    public static final int text_f7fafd_b8b8b8_selector = 2131100248;
    public static final int text_fffff_b8b8b8_selector = 2131100249;
    public static final int text_ffffff_999999_selector = 2131100250;
    public static final int tooltip_background_dark = 2131100252;
    public static final int tooltip_background_light = 2131100253;
    public static final int transparent = 2131100254;
    public static final int transparent_db = 2131100255;
    public static final int transparent_white = 2131100256;
    /**
     * Each field with the ucrop prefix is an ordinary constant like the rest. Its value, from
     * 2131100257 upward, is inlined into any class that reads it.
     */
    public static final int ucrop_color_crop_background = 2131100257;
    public static final int ucrop_color_default_crop_frame = 2131100258;
    public static final int ucrop_color_default_crop_grid = 2131100259;
    public static final int ucrop_color_default_dimmed = 2131100260;
    public static final int ucrop_color_default_logo = 2131100261;
    public static final int ucrop_color_grey = 2131100262;
    public static final int ucrop_color_progress_wheel_line = 2131100263;
    public static final int ucrop_color_statusbar = 2131100264;
    public static final int ucrop_color_toolbar = 2131100265;
    public static final int ucrop_color_toolbar_widget = 2131100266;
    public static final int ucrop_color_widget = 2131100267;
    public static final int ucrop_color_widget_active = 2131100268;
    public static final int ucrop_color_widget_background = 2131100269;
    public static final int ucrop_color_widget_text = 2131100270;
    public static final int ucrop_scale_text_view_selector = 2131100271;
    /**
     * This is the largest value in the class, 2131100273, since white sorts last among the names.
     */
    public static final int white = 2131100273;

    /**
     * The empty private constructor blocks instantiation from outside the class. Every use goes
     * through the static fields, so no instance state exists.
     */
    private R$color() {
    }
}
