/*
 * Holds the integer ids of the color resources of the com.lorrero.itemvideo package as
 * compile-time constants, with one public static final int per color name. Each value uses the
 * packed resource id layout 0xPPTTEEEE: the top byte 0x7f is the package, the next byte 0x06 is
 * the color type, and the low 16 bits are the entry index, so Grey_100 = 0x7f060001 is entry 1.
 * The fields share no state and need no call order. Callers read them as plain numbers and pass
 * them to the Android resource lookup to get an actual color. In this file the entry indices rise
 * as the names go up in ASCII order, with uppercase before lowercase, so COLOR_4D4D4D gets entry 0
 * and the Grey_ names come before abc_.
 */
package com.lorrero.itemvideo;

/**
 * The class is final and has only static members, so it works purely as a namespace. The fields
 * are constant variables, which Java copies into each referencing class at compile time, so a
 * changed value here reaches callers only after they are recompiled.
 */
public final class R$color {
  /**
   * COLOR_4D4D4D takes entry 0 because its capital C sorts before every other name here. The hex
   * digits in the name are not the field's value: the value is the id 0x7f060000, not a packed
   * color.
   */
  public static final int COLOR_4D4D4D = 0x7f060000;

  /**
   * Grey_ entries are numbered by string order, not by the number in the name. Grey_100 through
   * Grey_400 take entries 1 to 4, then Grey_50 takes 5 because '5' follows '4', and Grey_500 takes
   * 6.
   */
  public static final int Grey_100 = 0x7f060001;

  public static final int Grey_200 = 0x7f060002;

  public static final int Grey_300 = 0x7f060003;

  public static final int Grey_400 = 0x7f060004;

  /**
   * Because Grey_50 sits between Grey_400 and Grey_500, sorting these fields by value gives the
   * shade numbers 100, 200, 300, 400, 50, 500, not an ascending sequence.
   */
  public static final int Grey_50 = 0x7f060005;

  public static final int Grey_500 = 0x7f060006;

  public static final int Grey_600 = 0x7f060007;

  public static final int Grey_700 = 0x7f060008;

  public static final int Grey_800 = 0x7f060009;

  /**
   * The entry index is the low 16 bits: 0x7f06000a & 0xFFFF = 10, the eleventh color. The prefix
   * 0x7f06000a >>> 16 = 0x7f06 is shared by every field in this class.
   */
  public static final int Grey_900 = 0x7f06000a;

  /**
   * The abc_ names start at entry 0x0b, right after the capitalised names, because every lowercase
   * letter sorts after every uppercase one.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f06000b;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f06000c;

  public static final int abc_btn_colored_borderless_text_material = 0x7f06000d;

  public static final int abc_btn_colored_text_material = 0x7f06000e;

  public static final int abc_color_highlight_material = 0x7f06000f;

  public static final int abc_decor_view_status_guard = 0x7f060010;

  public static final int abc_decor_view_status_guard_light = 0x7f060011;

  public static final int abc_hint_foreground_material_dark = 0x7f060012;

  public static final int abc_hint_foreground_material_light = 0x7f060013;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f060014;

  public static final int abc_primary_text_disable_only_material_light = 0x7f060015;

  public static final int abc_primary_text_material_dark = 0x7f060016;

  public static final int abc_primary_text_material_light = 0x7f060017;

  public static final int abc_search_url_text = 0x7f060018;

  public static final int abc_search_url_text_normal = 0x7f060019;

  public static final int abc_search_url_text_pressed = 0x7f06001a;

  public static final int abc_search_url_text_selected = 0x7f06001b;

  public static final int abc_secondary_text_material_dark = 0x7f06001c;

  public static final int abc_secondary_text_material_light = 0x7f06001d;

  public static final int abc_tint_btn_checkable = 0x7f06001e;

  public static final int abc_tint_default = 0x7f06001f;

  public static final int abc_tint_edittext = 0x7f060020;

  public static final int abc_tint_seek_thumb = 0x7f060021;

  public static final int abc_tint_spinner = 0x7f060022;

  public static final int abc_tint_switch_track = 0x7f060023;

  public static final int accent_material_dark = 0x7f060024;

  public static final int accent_material_light = 0x7f060025;

  /**
   * active (0x7f060026) and inactive (0x7f06015d) are separate ids far apart in the table.
   * Comparing the ids says nothing about the colors they point to.
   */
  public static final int active = 0x7f060026;

  public static final int ampm_text_color = 0x7f060027;

  public static final int androidx_core_ripple_material_light = 0x7f060028;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f060029;

  public static final int app_normal_bg_color = 0x7f06002a;

  /**
   * Within this background_ group, background_floating_material_dark (0x2b) precedes
   * background_material_dark (0x2d) because 'f' < 'm'. Within each pair, _dark precedes _light
   * because 'd' < 'l'.
   */
  public static final int background_floating_material_dark = 0x7f06002b;

  public static final int background_floating_material_light = 0x7f06002c;

  public static final int background_material_dark = 0x7f06002d;

  public static final int background_material_light = 0x7f06002e;

  public static final int bc_black = 0x7f060031;

  public static final int bc_black_light = 0x7f060032;

  public static final int bc_gray = 0x7f060033;

  public static final int bc_white = 0x7f060034;

  public static final int bc_white_light = 0x7f060035;

  public static final int black_item_select = 0x7f060037;

  /**
   * The bp names show case-sensitive ordering. bpBlue through bpWhite take 0x3a to 0x46, then
   * bp_disabled_day takes 0x47 and bpblack takes 0x48, because 'W' (87) < '_' (95) < 'b' (98).
   */
  public static final int bpBlue = 0x7f06003a;

  public static final int bpBlue_focused = 0x7f06003b;

  public static final int bpDark_gray = 0x7f06003c;

  /**
   * bpDark_gray (0x3c) comes before bpDarker_blue (0x3d) because at the first differing character
   * '_' (95) sorts before 'e' (101).
   */
  public static final int bpDarker_blue = 0x7f06003d;

  public static final int bpDarker_red = 0x7f06003e;

  public static final int bpLight_gray = 0x7f06003f;

  public static final int bpLine_background = 0x7f060040;

  public static final int bpLine_dark = 0x7f060041;

  public static final int bpRed = 0x7f060042;

  public static final int bpRed_focused = 0x7f060043;

  public static final int bpTransparent = 0x7f060044;

  public static final int bpTransparent_black = 0x7f060045;

  public static final int bpWhite = 0x7f060046;

  public static final int bp_disabled_day = 0x7f060047;

  public static final int bpblack = 0x7f060048;

  public static final int bright_foreground_disabled_material_dark = 0x7f060049;

  public static final int bright_foreground_disabled_material_light = 0x7f06004a;

  public static final int bright_foreground_inverse_material_dark = 0x7f06004b;

  public static final int bright_foreground_inverse_material_light = 0x7f06004c;

  public static final int bright_foreground_material_dark = 0x7f06004d;

  public static final int bright_foreground_material_light = 0x7f06004e;

  public static final int button_material_dark = 0x7f06004f;

  public static final int button_material_light = 0x7f060050;

  public static final int calendar_header = 0x7f060051;

  public static final int calendar_selected_date_text = 0x7f060052;

  public static final int cardview_dark_background = 0x7f060056;

  public static final int cardview_light_background = 0x7f060057;

  public static final int cardview_shadow_end_color = 0x7f060058;

  public static final int cardview_shadow_start_color = 0x7f060059;

  public static final int circle_background = 0x7f06005a;

  public static final int colorAccent = 0x7f06005b;

  public static final int colorCollapsedFloatBackground = 0x7f06005c;

  public static final int colorInitFloatBackground = 0x7f06005d;

  /**
   * colorPrimary (0x7f06005e) and color_primary (0x7f06011c) are distinct fields with distinct
   * ids, far apart because 'P' sorts before '_' while 'p' sorts after it.
   */
  public static final int colorPrimary = 0x7f06005e;

  public static final int colorPrimaryDark = 0x7f06005f;

  /**
   * color_000000 holds the id 0x7f060060, not zero. A method that expects a color value rather
   * than a resource id would read this field as the number 0x7f060060.
   */
  public static final int color_000000 = 0x7f060060;

  /**
   * Eight-digit and six-digit suffixes share one block and are compared character by character. So
   * color_01000000 (0x61) falls between color_000000 (0x60) and color_037BFF (0x62).
   */
  public static final int color_01000000 = 0x7f060061;

  public static final int color_037BFF = 0x7f060062;

  public static final int color_090D15 = 0x7f060063;

  public static final int color_09FFFFFF = 0x7f060064;

  public static final int color_0D0D11 = 0x7f060065;

  public static final int color_0D7AFF = 0x7f060066;

  public static final int color_0F111B = 0x7f060067;

  public static final int color_0F141E = 0x7f060068;

  public static final int color_10FFFFFF = 0x7f060069;

  public static final int color_11000000 = 0x7f06006a;

  public static final int color_162940 = 0x7f06006b;

  public static final int color_16FFFFFF = 0x7f06006c;

  public static final int color_1AFFFFFF = 0x7f06006d;

  public static final int color_1C1D29 = 0x7f06006e;

  public static final int color_1E000000 = 0x7f06006f;

  public static final int color_1E1E1E = 0x7f060070;

  public static final int color_1E1F23 = 0x7f060071;

  public static final int color_202224 = 0x7f060072;

  public static final int color_22252A = 0x7f060073;

  public static final int color_25252A = 0x7f060074;

  public static final int color_26000000 = 0x7f060075;

  public static final int color_26FFFFFF = 0x7f060076;

  public static final int color_292A30 = 0x7f060077;

  public static final int color_2B2D31 = 0x7f060078;

  public static final int color_2D8EFF = 0x7f060079;

  public static final int color_2E2E2E = 0x7f06007a;

  public static final int color_2E99F3 = 0x7f06007b;

  public static final int color_333333 = 0x7f06007d;

  public static final int color_34343c = 0x7f06007e;

  public static final int color_37C5FE = 0x7f06007f;

  public static final int color_3F3F3F = 0x7f060080;

  public static final int color_41403c = 0x7f060081;

  public static final int color_41434e = 0x7f060082;

  public static final int color_41FFFD = 0x7f060083;

  public static final int color_424242 = 0x7f060084;

  public static final int color_454545 = 0x7f060085;

  public static final int color_46000000 = 0x7f060086;

  public static final int color_46BCFE = 0x7f060087;

  public static final int color_4A90E2 = 0x7f060089;

  public static final int color_4BBDAB = 0x7f06008a;

  public static final int color_4C000000 = 0x7f06008b;

  public static final int color_4C4EE6 = 0x7f06008c;

  public static final int color_4CDBE6 = 0x7f06008d;

  public static final int color_4D000000 = 0x7f06008e;

  public static final int color_4DFFFFFF = 0x7f06008f;

  /**
   * Java names are case-sensitive, so color_4C000000 (0x7f06008b) and color_4c000000 (0x7f060090)
   * are two distinct fields with two ids. The lowercase one sorts after color_4DFFFFFF (0x8f)
   * because 'c' follows 'D'.
   */
  public static final int color_4c000000 = 0x7f060090;

  public static final int color_525a5f = 0x7f060092;

  public static final int color_54000000 = 0x7f060094;

  public static final int color_588AB9 = 0x7f060095;

  public static final int color_5C9EED = 0x7f060096;

  public static final int color_5FAF5A = 0x7f060097;

  public static final int color_666666 = 0x7f060098;

  public static final int color_666766 = 0x7f060099;

  /**
   * Digits sort before uppercase letters. So color_666766 (0x99) comes before color_66FFFFFF
   * (0x9a), since the third suffix characters are '6' and 'F'.
   */
  public static final int color_66FFFFFF = 0x7f06009a;

  public static final int color_676767 = 0x7f06009b;

  public static final int color_6EBAF5 = 0x7f06009d;

  /**
   * color_6d6d6d (0x9e) follows color_6EBAF5 (0x9d) because lowercase 'd' (100) sorts after
   * uppercase 'E' (69).
   */
  public static final int color_6d6d6d = 0x7f06009e;

  public static final int color_7290B1 = 0x7f06009f;

  public static final int color_72BEF5 = 0x7f0600a0;

  public static final int color_73666666 = 0x7f0600a1;

  public static final int color_73FFFFFF = 0x7f0600a2;

  public static final int color_767471 = 0x7f0600a3;

  public static final int color_7D848A = 0x7f0600a4;

  public static final int color_7F000000 = 0x7f0600a5;

  public static final int color_7FFFFFFF = 0x7f0600a6;

  /**
   * color_7f91a5 (0xa7) follows color_7FFFFFFF (0xa6): the second characters 'f' and 'F' differ,
   * and the lowercase one sorts higher.
   */
  public static final int color_7f91a5 = 0x7f0600a7;

  public static final int color_80000000 = 0x7f0600a8;

  public static final int color_80B1EA = 0x7f0600a9;

  public static final int color_81B2EA = 0x7f0600aa;

  public static final int color_837A67 = 0x7f0600ab;

  /**
   * color_847C78 (0xac) precedes color_848484 (0xad) because the third characters are '7' and '8'.
   * The later 'C' in the first name never gets compared.
   */
  public static final int color_847C78 = 0x7f0600ac;

  public static final int color_848484 = 0x7f0600ad;

  public static final int color_856049 = 0x7f0600ae;

  public static final int color_8A000000 = 0x7f0600af;

  public static final int color_8A806A = 0x7f0600b0;

  public static final int color_8B7F78 = 0x7f0600b1;

  public static final int color_8C8C8C = 0x7f0600b2;

  public static final int color_8C92A2 = 0x7f0600b3;

  public static final int color_8D6C23 = 0x7f0600b4;

  public static final int color_8F6F5C = 0x7f0600b5;

  public static final int color_8F8F8F = 0x7f0600b6;

  public static final int color_977B69 = 0x7f0600b7;

  public static final int color_979797 = 0x7f0600b8;

  public static final int color_99000000 = 0x7f0600b9;

  public static final int color_999999 = 0x7f0600ba;

  public static final int color_9C9C9C = 0x7f0600bb;

  public static final int color_A47C52 = 0x7f0600bc;

  public static final int color_A8A8A8 = 0x7f0600bd;

  public static final int color_AB000000 = 0x7f0600be;

  public static final int color_ACACAC = 0x7f0600bf;

  public static final int color_AFE1F4 = 0x7f0600c0;

  public static final int color_B2000000 = 0x7f0600c1;

  public static final int color_B3000000 = 0x7f0600c2;

  public static final int color_B4B4B4 = 0x7f0600c3;

  public static final int color_B6B6B6 = 0x7f0600c4;

  public static final int color_B6BABF = 0x7f0600c5;

  public static final int color_B8B8B8 = 0x7f0600c6;

  public static final int color_BBBBBB = 0x7f0600c7;

  public static final int color_BC2D2D = 0x7f0600c8;

  public static final int color_BD4B59 = 0x7f0600c9;

  public static final int color_C2AB7D = 0x7f0600ca;

  public static final int color_C4AD8A = 0x7f0600cb;

  public static final int color_C6CCD4 = 0x7f0600cc;

  public static final int color_C9CDD2 = 0x7f0600cd;

  public static final int color_CACACA = 0x7f0600ce;

  public static final int color_CBCED5 = 0x7f0600cf;

  /**
   * The CC entries run color_CC000000, color_CC020c12, color_CC999999, color_CCCCCC and
   * color_CCCDD5, from 0xd0 to 0xd4. Here too, suffix length plays no part and only the first
   * differing character decides.
   */
  public static final int color_CC000000 = 0x7f0600d0;

  public static final int color_CC020c12 = 0x7f0600d1;

  public static final int color_CC999999 = 0x7f0600d2;

  public static final int color_CCCCCC = 0x7f0600d3;

  public static final int color_CCCDD5 = 0x7f0600d4;

  public static final int color_CECECE = 0x7f0600d5;

  public static final int color_CF5252 = 0x7f0600d6;

  public static final int color_CF7575 = 0x7f0600d7;

  public static final int color_CFCFCF = 0x7f0600d8;

  public static final int color_D0B679 = 0x7f0600d9;

  public static final int color_D2D2D2 = 0x7f0600da;

  public static final int color_D46A6A = 0x7f0600db;

  public static final int color_D7B685 = 0x7f0600dc;

  public static final int color_D7D7D7 = 0x7f0600dd;

  public static final int color_D8D8D8 = 0x7f0600de;

  public static final int color_DCDEDF = 0x7f0600df;

  public static final int color_DCF4DB = 0x7f0600e0;

  public static final int color_DED9D2 = 0x7f0600e1;

  public static final int color_DFDFDF = 0x7f0600e2;

  public static final int color_E07575 = 0x7f0600e3;

  public static final int color_E3E7EC = 0x7f0600e4;

  public static final int color_E3F2FD = 0x7f0600e5;

  public static final int color_E4D2BE = 0x7f0600e6;

  public static final int color_E5FFFFFF = 0x7f0600e7;

  public static final int color_E6000000 = 0x7f0600e8;

  public static final int color_E7E7E7 = 0x7f0600e9;

  public static final int color_E9E4DF = 0x7f0600ea;

  public static final int color_E9E9E9 = 0x7f0600eb;

  public static final int color_EAD9B9 = 0x7f0600ec;

  public static final int color_EBEBEB = 0x7f0600ed;

  public static final int color_EBF2FA = 0x7f0600ee;

  public static final int color_ECE5DB = 0x7f0600ef;

  public static final int color_EEFFFFFF = 0x7f0600f0;

  public static final int color_EFEFEF = 0x7f0600f1;

  public static final int color_EFF6FD = 0x7f0600f2;

  public static final int color_F0F0F0 = 0x7f0600f3;

  public static final int color_F2222223 = 0x7f0600f4;

  public static final int color_F2F2F2 = 0x7f0600f5;

  public static final int color_F3EFEB = 0x7f0600f6;

  public static final int color_F4F4F4 = 0x7f0600f7;

  public static final int color_F5F5F5 = 0x7f0600f8;

  public static final int color_F6E6B6 = 0x7f0600f9;

  public static final int color_F6F7F7 = 0x7f0600fa;

  public static final int color_F7FAFD = 0x7f0600fb;

  public static final int color_F8F8F8 = 0x7f0600fc;

  public static final int color_F9E7E7 = 0x7f0600fd;

  public static final int color_F9F9F9 = 0x7f0600fe;

  public static final int color_FAFAFA = 0x7f0600ff;

  public static final int color_FBEFD7 = 0x7f060100;

  public static final int color_FBFBFB = 0x7f060101;

  public static final int color_FCFCFC = 0x7f060102;

  public static final int color_FD4A2E = 0x7f060103;

  public static final int color_FEFEFE = 0x7f060104;

  /**
   * color_FF2360AE (0x105) precedes color_FF4F3E (0x106) because '2' < '4', even though the first
   * suffix is eight characters and the second is six.
   */
  public static final int color_FF2360AE = 0x7f060105;

  public static final int color_FF4F3E = 0x7f060106;

  public static final int color_FF50BAED = 0x7f060107;

  public static final int color_FF5363 = 0x7f060108;

  public static final int color_FFAF38 = 0x7f060109;

  public static final int color_FFC619 = 0x7f06010a;

  public static final int color_FFF0D1 = 0x7f06010b;

  /**
   * color_FFFAFAFA (0x10c) comes just before color_FFFFFF (0x10d) because the fourth characters
   * are 'A' and 'F'.
   */
  public static final int color_FFFAFAFA = 0x7f06010c;

  public static final int color_FFFFFF = 0x7f06010d;

  /**
   * Lowercase suffixes follow all digit and uppercase suffixes, so color_c6c6c6 takes 0x10f, after
   * color_FFFFFF at 0x10d.
   */
  public static final int color_c6c6c6 = 0x7f06010f;

  public static final int color_f0f0f0 = 0x7f060112;

  public static final int color_f3f3f3 = 0x7f060114;

  public static final int color_f6f6f6 = 0x7f060115;

  /**
   * color_ff666666 (0x117) is a different field from every color_FF entry above it, because only
   * the case of its first two suffix letters differs.
   */
  public static final int color_ff666666 = 0x7f060117;

  public static final int color_primary = 0x7f06011c;

  public static final int color_primary_dark = 0x7f06011d;

  /**
   * color_transparent, transparent, bpTransparent, smssdk_transparent and
   * smssdk_common_transparent each have their own id. This class says nothing about whether the
   * colors they point to match.
   */
  public static final int color_transparent = 0x7f06011e;

  public static final int date_picker_selector = 0x7f060121;

  public static final int date_picker_text_disabled = 0x7f060122;

  public static final int date_picker_text_normal = 0x7f060123;

  public static final int date_picker_view_animator = 0x7f060124;

  public static final int date_picker_year_selector = 0x7f060125;

  /**
   * Each default_ pair is two separate entries, with the _dark name first, for example
   * default_button_background_dark at 0x127 and _light at 0x128.
   */
  public static final int default_button_background_dark = 0x7f060127;

  public static final int default_button_background_light = 0x7f060128;

  public static final int default_button_background_pressed_dark = 0x7f060129;

  public static final int default_button_background_pressed_light = 0x7f06012a;

  public static final int default_divider_color_dark = 0x7f06012b;

  public static final int default_divider_color_light = 0x7f06012c;

  public static final int default_keyboard_indicator_color_dark = 0x7f06012d;

  public static final int default_keyboard_indicator_color_light = 0x7f06012e;

  public static final int default_text_color_holo_dark = 0x7f06012f;

  public static final int default_text_color_holo_dark_disabled = 0x7f060130;

  public static final int default_text_color_holo_light = 0x7f060131;

  public static final int default_text_color_holo_light_disabled = 0x7f060132;

  public static final int design_bottom_navigation_shadow_color = 0x7f060133;

  public static final int design_default_color_primary = 0x7f060134;

  public static final int design_default_color_primary_dark = 0x7f060135;

  public static final int design_error = 0x7f060136;

  public static final int design_fab_shadow_end_color = 0x7f060137;

  public static final int design_fab_shadow_mid_color = 0x7f060138;

  public static final int design_fab_shadow_start_color = 0x7f060139;

  public static final int design_fab_stroke_end_inner_color = 0x7f06013a;

  public static final int design_fab_stroke_end_outer_color = 0x7f06013b;

  public static final int design_fab_stroke_top_inner_color = 0x7f06013c;

  public static final int design_fab_stroke_top_outer_color = 0x7f06013d;

  public static final int design_snackbar_background_color = 0x7f06013e;

  public static final int design_tint_password_toggle = 0x7f06013f;

  public static final int dialog_bg_gray = 0x7f060140;

  public static final int dialog_text_color_holo_dark = 0x7f060141;

  public static final int dialog_text_color_holo_light = 0x7f060142;

  public static final int dim_foreground_disabled_material_dark = 0x7f060143;

  public static final int dim_foreground_disabled_material_light = 0x7f060144;

  public static final int dim_foreground_material_dark = 0x7f060145;

  public static final int dim_foreground_material_light = 0x7f060146;

  public static final int done_disabled_dark = 0x7f060148;

  public static final int done_text_color = 0x7f060149;

  public static final int done_text_color_dark = 0x7f06014a;

  public static final int done_text_color_dark_disabled = 0x7f06014b;

  public static final int done_text_color_dark_normal = 0x7f06014c;

  public static final int done_text_color_disabled = 0x7f06014d;

  public static final int done_text_color_normal = 0x7f06014e;

  public static final int error_color_material_dark = 0x7f060152;

  public static final int error_color_material_light = 0x7f060153;

  public static final int foreground_material_dark = 0x7f060156;

  public static final int foreground_material_light = 0x7f060157;

  public static final int highlighted_text_material_dark = 0x7f060158;

  public static final int highlighted_text_material_light = 0x7f060159;

  public static final int inactive = 0x7f06015d;

  public static final int material_blue_grey_800 = 0x7f060164;

  public static final int material_blue_grey_900 = 0x7f060165;

  public static final int material_blue_grey_950 = 0x7f060166;

  public static final int material_deep_teal_200 = 0x7f060167;

  public static final int material_deep_teal_500 = 0x7f060168;

  public static final int material_grey_100 = 0x7f060169;

  public static final int material_grey_300 = 0x7f06016a;

  public static final int material_grey_50 = 0x7f06016b;

  public static final int material_grey_600 = 0x7f06016c;

  public static final int material_grey_800 = 0x7f06016d;

  public static final int material_grey_850 = 0x7f06016e;

  public static final int material_grey_900 = 0x7f06016f;

  /**
   * md_btn_selected (0x170) precedes md_btn_selected_dark (0x171) because a name that is a prefix
   * of another sorts first.
   */
  public static final int md_btn_selected = 0x7f060170;

  public static final int md_btn_selected_dark = 0x7f060171;

  public static final int md_divider_black = 0x7f060172;

  public static final int md_divider_white = 0x7f060173;

  public static final int md_edittext_error = 0x7f060174;

  public static final int md_material_blue_600 = 0x7f060175;

  public static final int md_material_blue_800 = 0x7f060176;

  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060178;

  public static final int mtrl_bottom_nav_item_tint = 0x7f060179;

  public static final int mtrl_btn_bg_color_disabled = 0x7f06017a;

  public static final int mtrl_btn_bg_color_selector = 0x7f06017b;

  public static final int mtrl_btn_ripple_color = 0x7f06017c;

  public static final int mtrl_btn_stroke_color_selector = 0x7f06017d;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f06017e;

  public static final int mtrl_btn_text_color_disabled = 0x7f06017f;

  public static final int mtrl_btn_text_color_selector = 0x7f060180;

  public static final int mtrl_btn_transparent_bg_color = 0x7f060181;

  public static final int mtrl_chip_background_color = 0x7f060182;

  public static final int mtrl_chip_close_icon_tint = 0x7f060183;

  public static final int mtrl_chip_ripple_color = 0x7f060184;

  public static final int mtrl_chip_text_color = 0x7f060185;

  public static final int mtrl_fab_ripple_color = 0x7f060186;

  public static final int mtrl_scrim_color = 0x7f060187;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f060188;

  public static final int mtrl_tabs_icon_color_selector = 0x7f060189;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06018a;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f06018b;

  public static final int mtrl_tabs_ripple_color = 0x7f06018c;

  public static final int mtrl_text_btn_text_color_selector = 0x7f06018d;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f06018e;

  public static final int mtrl_textinput_disabled_color = 0x7f06018f;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060190;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060191;

  public static final int neutral_pressed = 0x7f060192;

  public static final int notification_action_color_filter = 0x7f060193;

  public static final int notification_icon_bg_color = 0x7f060194;

  public static final int notification_material_background_media_default_color = 0x7f060195;

  public static final int numbers_text_color = 0x7f060196;

  public static final int primary_dark_material_dark = 0x7f06019a;

  public static final int primary_dark_material_light = 0x7f06019b;

  public static final int primary_material_dark = 0x7f06019c;

  public static final int primary_material_light = 0x7f06019d;

  public static final int primary_text_default_material_dark = 0x7f06019e;

  public static final int primary_text_default_material_light = 0x7f06019f;

  public static final int primary_text_disabled_material_dark = 0x7f0601a0;

  public static final int primary_text_disabled_material_light = 0x7f0601a1;

  public static final int radial_gray_light = 0x7f0601a2;

  /**
   * The table jumps from radial_gray_light at 0x1a2 to recurrence_bubble_text_color at 0x220.
   * Entry values need not be consecutive, so code must not derive one id from another by
   * arithmetic.
   */
  public static final int recurrence_bubble_text_color = 0x7f060220;

  public static final int recurrence_bubble_text_normal = 0x7f060221;

  public static final int recurrence_picker_background = 0x7f060222;

  public static final int recurrence_spinner_text_color = 0x7f060223;

  public static final int ripple_material_dark = 0x7f060224;

  public static final int ripple_material_light = 0x7f060225;

  public static final int secondary_text_default_material_dark = 0x7f060227;

  public static final int secondary_text_default_material_light = 0x7f060228;

  public static final int secondary_text_disabled_material_dark = 0x7f060229;

  public static final int secondary_text_disabled_material_light = 0x7f06022a;

  /**
   * smssdk_464646, smssdk_686868 and smssdk_999999 carry hex digits in their names but hold the
   * ids 0x7f06022b, 0x7f06022c and 0x7f06022d, not colors.
   */
  public static final int smssdk_464646 = 0x7f06022b;

  public static final int smssdk_686868 = 0x7f06022c;

  public static final int smssdk_999999 = 0x7f06022d;

  public static final int smssdk_bg_gray = 0x7f06022e;

  public static final int smssdk_black = 0x7f06022f;

  public static final int smssdk_common_black = 0x7f060230;

  public static final int smssdk_common_line_gray = 0x7f060231;

  public static final int smssdk_common_main_color = 0x7f060232;

  public static final int smssdk_common_text_gray = 0x7f060233;

  public static final int smssdk_common_transparent = 0x7f060234;

  public static final int smssdk_common_white = 0x7f060235;

  /**
   * smssdk_f6f6f6 (0x7f060236) and color_f6f6f6 (0x7f060115) are unrelated ids despite the shared
   * digits in their names.
   */
  public static final int smssdk_f6f6f6 = 0x7f060236;

  public static final int smssdk_gray = 0x7f060237;

  public static final int smssdk_gray_press = 0x7f060238;

  public static final int smssdk_line_light_gray = 0x7f060239;

  public static final int smssdk_lv_item_divider = 0x7f06023a;

  public static final int smssdk_lv_item_selector = 0x7f06023b;

  public static final int smssdk_lv_title_color = 0x7f06023c;

  public static final int smssdk_lv_tv_color = 0x7f06023d;

  public static final int smssdk_main_color = 0x7f06023e;

  public static final int smssdk_transparent = 0x7f06023f;

  public static final int smssdk_tv_light_gray = 0x7f060240;

  public static final int smssdk_white = 0x7f060241;

  public static final int switch_thumb_disabled_material_dark = 0x7f060242;

  public static final int switch_thumb_disabled_material_light = 0x7f060243;

  public static final int switch_thumb_material_dark = 0x7f060244;

  public static final int switch_thumb_material_light = 0x7f060245;

  public static final int switch_thumb_normal_material_dark = 0x7f060246;

  public static final int switch_thumb_normal_material_light = 0x7f060247;

  /**
   * textColorSecondary (0x24b) sorts before the text_ entries because 'C' (67) is below '_' (95).
   */
  public static final int textColorSecondary = 0x7f06024b;

  /**
   * text_333333_999999_ckecktor (0x24c) comes before text_333333_b8b8b8_selector (0x24d) because
   * '9' sorts below 'b' at the first differing character.
   */
  public static final int text_333333_999999_ckecktor = 0x7f06024c;

  public static final int text_333333_b8b8b8_selector = 0x7f06024d;

  public static final int text_4a90e2_999999_selector = 0x7f06024e;

  public static final int text_4a90e2_b8b8b8_selector = 0x7f06024f;

  public static final int text_66ffffff_ffffff_selector = 0x7f060250;

  public static final int text_f7fafd_b8b8b8_selector = 0x7f060258;

  /**
   * text_fffff_b8b8b8_selector (0x259) precedes text_ffffff_999999_selector (0x25a) because at the
   * sixth suffix character '_' (95) is below 'f' (102).
   */
  public static final int text_fffff_b8b8b8_selector = 0x7f060259;

  public static final int text_ffffff_999999_selector = 0x7f06025a;

  public static final int tooltip_background_dark = 0x7f06025c;

  public static final int tooltip_background_light = 0x7f06025d;

  public static final int transparent = 0x7f06025e;

  /**
   * whitesmoke holds the highest id here, entry 0x272 = 626, so every id in this class lies
   * between 0x7f060000 and 0x7f060272.
   */
  public static final int whitesmoke = 0x7f060272;

  /**
   * The constructor is private and empty, so no instance can be created from outside and all
   * access goes through the static fields.
   */
  private R$color() {}
}
