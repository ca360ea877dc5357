/*
 * Names each of the app's color resources with a fixed int ID that is passed to the platform's
 * resource lookups, which turn it into the color stored in the app's resource table. All 663
 * values share the 0x7f06 high half and differ only in the low 16 bits, which run from 0x0000 to
 * 0x0296 with one step per field. Their order follows the character order of the names. The class
 * holds no mutable state and runs no logic, so no call order matters: callers only read the
 * constants.
 */
package com.valrevan.immediateposition;

/**
 * Final, with only static members and a private constructor, so it serves as a namespace: nothing
 * can extend it and outside code cannot create an instance. Each field is public, static, final
 * and set from a literal, which makes it a compile-time constant. Javac copies such constants into
 * every class that reads them, so changing a number here does not update callers already compiled
 * against the old one. Being constants, they can also be used as case labels in a switch over
 * resource IDs.
 */
public final class R$color {
    /**
     * First entry, with index 0 in the low 16 bits: 0x7f060000 is 2131099648 in decimal, the
     * smallest value in the class. Because the top bit is clear, every value is a positive int,
     * and none equals 0, which the platform treats as no resource. The capital T has a lower
     * character code than the underscore or any small letter, which is why it leads the list
     * instead of sitting among the t names further down.
     */
    public static final int Text = 0x7f060000;
    /**
     * Each ID reads as 0xPPTTEEEE. The top byte 0x7f marks the app's own package, the next byte
     * 0x06 is the resource type shared by the whole class, and the last four hex digits are the
     * entry. Here the entry is 0x0001, one past the first field. Names starting with an underscore
     * come before every small-letter name because the underscore's code, 95, is below that of a,
     * 97.
     */
    public static final int _xpopup_content_color = 0x7f060001;
    public static final int _xpopup_dark_color = 0x7f060002;
    public static final int _xpopup_light_color = 0x7f060003;
    public static final int _xpopup_list_dark_divider = 0x7f060004;
    public static final int _xpopup_list_divider = 0x7f060005;
    public static final int _xpopup_title_color = 0x7f060006;
    public static final int _xpopup_white_color = 0x7f060007;
    /**
     * The abc_ group runs from entry 8 to entry 0x20 (32), giving 25 consecutive fields. Their
     * order is plain character order, so abc_search_url_text comes before
     * abc_search_url_text_normal: a name that is a prefix of a longer one sorts first.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060008;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060009;
    public static final int abc_btn_colored_borderless_text_material = 0x7f06000a;
    public static final int abc_btn_colored_text_material = 0x7f06000b;
    public static final int abc_color_highlight_material = 0x7f06000c;
    public static final int abc_decor_view_status_guard = 0x7f06000d;
    public static final int abc_decor_view_status_guard_light = 0x7f06000e;
    public static final int abc_hint_foreground_material_dark = 0x7f06000f;
    public static final int abc_hint_foreground_material_light = 0x7f060010;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f060011;
    public static final int abc_primary_text_disable_only_material_light = 0x7f060012;
    public static final int abc_primary_text_material_dark = 0x7f060013;
    public static final int abc_primary_text_material_light = 0x7f060014;
    public static final int abc_search_url_text = 0x7f060015;
    public static final int abc_search_url_text_normal = 0x7f060016;
    public static final int abc_search_url_text_pressed = 0x7f060017;
    public static final int abc_search_url_text_selected = 0x7f060018;
    public static final int abc_secondary_text_material_dark = 0x7f060019;
    public static final int abc_secondary_text_material_light = 0x7f06001a;
    public static final int abc_tint_btn_checkable = 0x7f06001b;
    public static final int abc_tint_default = 0x7f06001c;
    public static final int abc_tint_edittext = 0x7f06001d;
    public static final int abc_tint_seek_thumb = 0x7f06001e;
    public static final int abc_tint_spinner = 0x7f06001f;
    public static final int abc_tint_switch_track = 0x7f060020;
    public static final int accent_material_dark = 0x7f060021;
    public static final int accent_material_light = 0x7f060022;
    public static final int androidx_core_ripple_material_light = 0x7f060023;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f060024;
    public static final int background_floating_material_dark = 0x7f060025;
    public static final int background_floating_material_light = 0x7f060026;
    /**
     * The index rises by exactly one per field, so any value equals 0x7f060000 plus the field's
     * position counted from zero. Here that gives 0x27, or 39. background_grey sits between
     * background_floating_material_light and background_material_dark because g sorts before m.
     */
    public static final int background_grey = 0x7f060027;
    public static final int background_material_dark = 0x7f060028;
    public static final int background_material_light = 0x7f060029;
    public static final int bar_grey = 0x7f06002a;
    /**
     * Like every field, this name is only a label for entry 0x2b, or 43. The class never reads the
     * color behind it, so what the color is depends entirely on the resource entry and not on
     * anything written here.
     */
    public static final int beijin = 0x7f06002b;
    public static final int bg = 0x7f06002c;
    public static final int black = 0x7f06002d;
    public static final int blue = 0x7f06002e;
    public static final int border_color = 0x7f06002f;
    public static final int bottom_container_bg = 0x7f060030;
    public static final int bright_foreground_disabled_material_dark = 0x7f060031;
    public static final int bright_foreground_disabled_material_light = 0x7f060032;
    public static final int bright_foreground_inverse_material_dark = 0x7f060033;
    public static final int bright_foreground_inverse_material_light = 0x7f060034;
    public static final int bright_foreground_material_dark = 0x7f060035;
    public static final int bright_foreground_material_light = 0x7f060036;
    public static final int btn_filled_blue_bg_disabled = 0x7f060037;
    public static final int btn_filled_blue_bg_normal = 0x7f060038;
    public static final int btn_filled_blue_bg_pressed = 0x7f060039;
    public static final int btn_ghost_blue_border_disabled = 0x7f06003a;
    public static final int btn_ghost_blue_border_normal = 0x7f06003b;
    public static final int btn_ghost_blue_border_pressed = 0x7f06003c;
    public static final int btn_ghost_blue_text_disabled = 0x7f06003d;
    public static final int btn_ghost_blue_text_normal = 0x7f06003e;
    public static final int btn_ghost_blue_text_pressed = 0x7f06003f;
    public static final int button_material_dark = 0x7f060040;
    public static final int button_material_light = 0x7f060041;
    public static final int calendar_background = 0x7f060042;
    public static final int calendar_zhe_day = 0x7f060043;
    public static final int cancel_btn_normal = 0x7f060044;
    public static final int cancel_btn_pressed = 0x7f060045;
    public static final int car_account_nor = 0x7f060046;
    public static final int car_account_parent = 0x7f060047;
    public static final int cardview_dark_background = 0x7f060048;
    public static final int cardview_light_background = 0x7f060049;
    public static final int cardview_shadow_end_color = 0x7f06004a;
    public static final int cardview_shadow_start_color = 0x7f06004b;
    public static final int category_tab_highlight_text = 0x7f06004c;
    public static final int category_tab_text = 0x7f06004d;
    public static final int chart_background = 0x7f06004e;
    public static final int checkbox_themeable_attribute_color = 0x7f06004f;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark come before every color_ field. After the
     * shared text color, the capitals A and P have codes 65 and 80, both below the underscore's
     * 95. colorPrimary precedes colorPrimaryDark by the prefix rule, and colorAccent lands on
     * entry 0x50, or 80.
     */
    public static final int colorAccent = 0x7f060050;
    public static final int colorPrimary = 0x7f060051;
    public static final int colorPrimaryDark = 0x7f060052;
    /**
     * From here to color_text_primary_90, the names carry hex-like text after color_. The number
     * is still only an index into the resource table: the class does not derive it from the name,
     * so the name does not fix the color returned. color_00142A is entry 0x53, or 83.
     */
    public static final int color_00142A = 0x7f060053;
    public static final int color_001529 = 0x7f060054;
    public static final int color_001d38 = 0x7f060055;
    public static final int color_0068FF = 0x7f060056;
    /**
     * color_0068FF10 follows color_0068FF directly, at 0x57 against 0x56, because the longer name
     * contains the whole shorter one as a prefix. The same rule places color_1AAD19_30 one slot
     * after color_1AAD19.
     */
    public static final int color_0068FF10 = 0x7f060057;
    public static final int color_007AFF = 0x7f060058;
    public static final int color_0090FF = 0x7f060059;
    public static final int color_0091ff = 0x7f06005a;
    public static final int color_00BAFF = 0x7f06005b;
    public static final int color_00FFFFFF = 0x7f06005c;
    public static final int color_0165FE = 0x7f06005d;
    public static final int color_0168FF = 0x7f06005e;
    public static final int color_030303 = 0x7f06005f;
    public static final int color_0391FF = 0x7f060060;
    public static final int color_03DAC5 = 0x7f060061;
    public static final int color_04BC00 = 0x7f060062;
    public static final int color_04D1A1 = 0x7f060063;
    /**
     * Eight-digit and six-digit suffixes sort together by character, not by length or numeric
     * size. So color_050068FF at 0x64 falls between color_04D1A1 at 0x63 and color_05295CE8 at
     * 0x65, and a longer name can come before a shorter one.
     */
    public static final int color_050068FF = 0x7f060064;
    public static final int color_05295CE8 = 0x7f060065;
    public static final int color_080506 = 0x7f060066;
    public static final int color_09000000 = 0x7f060067;
    public static final int color_0A000000 = 0x7f060068;
    public static final int color_0A0068FF = 0x7f060069;
    public static final int color_0A295CE8 = 0x7f06006a;
    public static final int color_0B1D54 = 0x7f06006b;
    public static final int color_0FFFFFFF = 0x7f06006c;
    public static final int color_140068FF = 0x7f06006d;
    public static final int color_142fc25b = 0x7f06006e;
    public static final int color_14FFA235 = 0x7f06006f;
    public static final int color_14ff4d4f = 0x7f060070;
    public static final int color_162A3D = 0x7f060071;
    public static final int color_1AAD19 = 0x7f060072;
    public static final int color_1AAD19_30 = 0x7f060073;
    public static final int color_1AFFBC4F = 0x7f060074;
    public static final int color_1B2559 = 0x7f060075;
    public static final int color_1C1C36 = 0x7f060076;
    public static final int color_1C1F37 = 0x7f060077;
    public static final int color_1C53DD = 0x7f060078;
    public static final int color_1D1E2C = 0x7f060079;
    public static final int color_1F4D4D4D = 0x7f06007a;
    public static final int color_212121 = 0x7f06007b;
    public static final int color_242E42 = 0x7f06007c;
    public static final int color_262628 = 0x7f06007d;
    public static final int color_2672ED = 0x7f06007e;
    public static final int color_26FFFFFF = 0x7f06007f;
    public static final int color_27282B = 0x7f060080;
    public static final int color_2B3574 = 0x7f060081;
    public static final int color_2DCBFF = 0x7f060082;
    public static final int color_2F2F2F = 0x7f060083;
    public static final int color_2F9F33 = 0x7f060084;
    public static final int color_3092FF = 0x7f060085;
    public static final int color_323232 = 0x7f060086;
    public static final int color_33000000 = 0x7f060087;
    public static final int color_333333 = 0x7f060088;
    public static final int color_33374D = 0x7f060089;
    public static final int color_3370FF = 0x7f06008a;
    public static final int color_3385F8 = 0x7f06008b;
    public static final int color_3399FF = 0x7f06008c;
    public static final int color_343434 = 0x7f06008d;
    public static final int color_34C558 = 0x7f06008e;
    public static final int color_34C759 = 0x7f06008f;
    public static final int color_3884FE = 0x7f060090;
    public static final int color_3884FF = 0x7f060091;
    public static final int color_3974FF = 0x7f060092;
    public static final int color_3DD173 = 0x7f060093;
    public static final int color_3E75FF = 0x7f060094;
    public static final int color_4064FF = 0x7f060095;
    public static final int color_406CFF = 0x7f060096;
    /**
     * color_406CFF_8 sits right after color_406CFF, at 0x97 (151), by the prefix rule. Since each
     * value equals its position, a name added in sorted order would move every later field up by
     * one. A raw number stored elsewhere instead of a field reference would then point at a
     * different entry.
     */
    public static final int color_406CFF_8 = 0x7f060097;
    public static final int color_42506a = 0x7f060098;
    public static final int color_47C300 = 0x7f060099;
    public static final int color_4B7BFF = 0x7f06009a;
    public static final int color_4C4C4C = 0x7f06009b;
    public static final int color_4D4D4D = 0x7f06009c;
    public static final int color_4DE2E2E2 = 0x7f06009d;
    public static final int color_4F4F4F = 0x7f06009e;
    public static final int color_555555 = 0x7f06009f;
    public static final int color_5AD995 = 0x7f0600a0;
    public static final int color_5D5D5E = 0x7f0600a1;
    public static final int color_6200EE = 0x7f0600a2;
    public static final int color_646464 = 0x7f0600a3;
    public static final int color_65000000 = 0x7f0600a4;
    public static final int color_666666 = 0x7f0600a5;
    public static final int color_66FFFFFF = 0x7f0600a6;
    public static final int color_686D87 = 0x7f0600a7;
    public static final int color_696E88 = 0x7f0600a8;
    public static final int color_697799 = 0x7f0600a9;
    public static final int color_6B6D6B = 0x7f0600aa;
    public static final int color_74A9FF = 0x7f0600ab;
    public static final int color_845A32 = 0x7f0600ac;
    public static final int color_88CA00 = 0x7f0600ad;
    public static final int color_8C8C94 = 0x7f0600ae;
    public static final int color_909AAB = 0x7f0600af;
    public static final int color_999999 = 0x7f0600b0;
    /**
     * color_99FFFFFF and color_99ffffff differ only in letter case, yet they are separate fields
     * with separate entries, 0xb1 and 0xb2 (177 and 178). The capital form comes first because F
     * (70) sorts before f (102). Java names are case-sensitive, so both compile side by side, and
     * a slip in case quietly selects the other entry.
     */
    public static final int color_99FFFFFF = 0x7f0600b1;
    public static final int color_99ffffff = 0x7f0600b2;
    public static final int color_9DD277 = 0x7f0600b3;
    public static final int color_9f9fa1 = 0x7f0600b4;
    public static final int color_A1A5B5 = 0x7f0600b5;
    public static final int color_A3AED0 = 0x7f0600b6;
    public static final int color_AAAAB1 = 0x7f0600b7;
    public static final int color_ABABAB = 0x7f0600b8;
    public static final int color_B2FFFFFF = 0x7f0600b9;
    public static final int color_B3000000 = 0x7f0600ba;
    public static final int color_B5DFE4ED = 0x7f0600bb;
    public static final int color_C5C5C5 = 0x7f0600bc;
    public static final int color_C7C7CD = 0x7f0600bd;
    public static final int color_C9333333 = 0x7f0600be;
    public static final int color_C9C9C9 = 0x7f0600bf;
    public static final int color_CC000000 = 0x7f0600c0;
    public static final int color_CC1212 = 0x7f0600c1;
    public static final int color_CC3092FF = 0x7f0600c2;
    public static final int color_CCE1FF = 0x7f0600c3;
    public static final int color_CCFAC65C = 0x7f0600c4;
    public static final int color_CEE5FF = 0x7f0600c5;
    public static final int color_D7E2FF = 0x7f0600c6;
    public static final int color_D8EFFF = 0x7f0600c7;
    public static final int color_D9D9D9 = 0x7f0600c8;
    public static final int color_D9E3FF = 0x7f0600c9;
    public static final int color_DADCE9 = 0x7f0600ca;
    public static final int color_DDDDDD = 0x7f0600cb;
    public static final int color_DDE7FD = 0x7f0600cc;
    public static final int color_DFE4ED = 0x7f0600cd;
    public static final int color_E0E0E0 = 0x7f0600ce;
    public static final int color_E2E2E2 = 0x7f0600cf;
    public static final int color_E3EAF9 = 0x7f0600d0;
    public static final int color_E4EFFF = 0x7f0600d1;
    public static final int color_E6F3FF = 0x7f0600d2;
    public static final int color_E6F7F0 = 0x7f0600d3;
    public static final int color_E8E8E8 = 0x7f0600d4;
    public static final int color_E8EBFF = 0x7f0600d5;
    public static final int color_E8F7FF = 0x7f0600d6;
    public static final int color_E9EDF7 = 0x7f0600d7;
    public static final int color_E9F0FF = 0x7f0600d8;
    public static final int color_EBEBEB = 0x7f0600d9;
    public static final int color_EDF4FF = 0x7f0600da;
    public static final int color_EDF7FF = 0x7f0600db;
    public static final int color_EEEEEE = 0x7f0600dc;
    public static final int color_EEEFF6 = 0x7f0600dd;
    public static final int color_EEF3FF = 0x7f0600de;
    public static final int color_EFF8FF = 0x7f0600df;
    public static final int color_F04F4F = 0x7f0600e0;
    public static final int color_F08B32 = 0x7f0600e1;
    public static final int color_F0EFFC = 0x7f0600e2;
    public static final int color_F0F1F3 = 0x7f0600e3;
    public static final int color_F0F3F8 = 0x7f0600e4;
    public static final int color_F12130 = 0x7f0600e5;
    public static final int color_F1F1F1 = 0x7f0600e6;
    public static final int color_F1F2F5 = 0x7f0600e7;
    public static final int color_F2F2F2 = 0x7f0600e8;
    public static final int color_F3F3F3 = 0x7f0600e9;
    public static final int color_F3F8FF = 0x7f0600ea;
    /**
     * The _30 suffix is only part of the name; nothing in the class reads it or combines it with
     * the other digits. The value 0x7f0600eb, entry 235, comes purely from the field's position.
     */
    public static final int color_F45149_30 = 0x7f0600eb;
    public static final int color_F4F5F6 = 0x7f0600ec;
    public static final int color_F56761 = 0x7f0600ed;
    public static final int color_F5F5F5 = 0x7f0600ee;
    public static final int color_F5FFFFFF = 0x7f0600ef;
    public static final int color_F63030 = 0x7f0600f0;
    public static final int color_F6F6F6 = 0x7f0600f1;
    public static final int color_F6F7F8 = 0x7f0600f2;
    public static final int color_F7A642 = 0x7f0600f3;
    public static final int color_F7F7F7 = 0x7f0600f4;
    public static final int color_F7F8FA = 0x7f0600f5;
    public static final int color_F7F9FE = 0x7f0600f6;
    public static final int color_F8F8F8 = 0x7f0600f7;
    public static final int color_F8F9FD = 0x7f0600f8;
    public static final int color_FA8484 = 0x7f0600f9;
    public static final int color_FAC65C = 0x7f0600fa;
    public static final int color_FB0100 = 0x7f0600fb;
    public static final int color_FB1111 = 0x7f0600fc;
    public static final int color_FB726D = 0x7f0600fd;
    public static final int color_FD736E = 0x7f0600fe;
    public static final int color_FDE173 = 0x7f0600ff;
    public static final int color_FE0000 = 0x7f060100;
    public static final int color_FE9E1B = 0x7f060101;
    public static final int color_FECC00 = 0x7f060102;
    public static final int color_FF0000 = 0x7f060103;
    public static final int color_FF2125 = 0x7f060104;
    public static final int color_FF3D3D = 0x7f060105;
    public static final int color_FF444B = 0x7f060106;
    public static final int color_FF4D4D = 0x7f060107;
    public static final int color_FF4D4F = 0x7f060108;
    public static final int color_FF5858 = 0x7f060109;
    public static final int color_FF6565 = 0x7f06010a;
    public static final int color_FF656F = 0x7f06010b;
    public static final int color_FF6648 = 0x7f06010c;
    public static final int color_FF7576 = 0x7f06010d;
    public static final int color_FF852B = 0x7f06010e;
    public static final int color_FF852B_30 = 0x7f06010f;
    public static final int color_FFA171 = 0x7f060110;
    public static final int color_FFA235 = 0x7f060111;
    public static final int color_FFB201 = 0x7f060112;
    public static final int color_FFB81C = 0x7f060113;
    public static final int color_FFBC4F = 0x7f060114;
    public static final int color_FFE2B2 = 0x7f060115;
    public static final int color_FFF0B8 = 0x7f060116;
    public static final int color_FFF2DB = 0x7f060117;
    public static final int color_FFF3EA = 0x7f060118;
    public static final int color_FFF4F2 = 0x7f060119;
    public static final int color_FFF7EF = 0x7f06011a;
    public static final int color_FFF7F5 = 0x7f06011b;
    /**
     * color_FFFFFF is entry 0x11c (284), the last of the color_ names written with capitals. The
     * index has passed 255 and spills into a second byte, yet stays far below the 16-bit ceiling
     * of 0xFFFF (65535). That leaves ample room before the entry part could overflow into the type
     * byte.
     */
    public static final int color_FFFFFF = 0x7f06011c;
    /**
     * color_feb42b follows color_FFFFFF rather than standing among the F names, because every
     * small letter sorts after every capital. color_hei_8 and color_text_primary_90 come after it
     * by the same rule, giving the three fields entries 285 to 287.
     */
    public static final int color_feb42b = 0x7f06011d;
    public static final int color_hei_8 = 0x7f06011e;
    public static final int color_text_primary_90 = 0x7f06011f;
    public static final int comment_text = 0x7f060120;
    public static final int comment_text_bottom = 0x7f060121;
    /**
     * The common_google_signin_btn_ group covers 0x122 to 0x12c (290 to 300), eleven fields. The
     * names ending in _dark and _light each precede their _default, _disabled, _focused and
     * _pressed forms because the shorter name is a prefix of the longer ones.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f060122;
    public static final int common_google_signin_btn_text_dark_default = 0x7f060123;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f060124;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f060125;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f060126;
    public static final int common_google_signin_btn_text_light = 0x7f060127;
    public static final int common_google_signin_btn_text_light_default = 0x7f060128;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f060129;
    public static final int common_google_signin_btn_text_light_focused = 0x7f06012a;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f06012b;
    public static final int common_google_signin_btn_tint = 0x7f06012c;
    public static final int contents_text = 0x7f06012d;
    public static final int dashline_color = 0x7f06012e;
    public static final int deep_gray = 0x7f06012f;
    public static final int deep_red = 0x7f060130;
    /**
     * The design_ fields span 0x131 to 0x156 (305 to 342), 38 in all. design_dark_default_ names
     * come before design_default_ ones because, after the shared d, a sorts before e. The shadow
     * and stroke names further on keep the same letter-by-letter order.
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f060131;
    public static final int design_box_stroke_color = 0x7f060132;
    public static final int design_dark_default_color_background = 0x7f060133;
    public static final int design_dark_default_color_error = 0x7f060134;
    public static final int design_dark_default_color_on_background = 0x7f060135;
    public static final int design_dark_default_color_on_error = 0x7f060136;
    public static final int design_dark_default_color_on_primary = 0x7f060137;
    public static final int design_dark_default_color_on_secondary = 0x7f060138;
    public static final int design_dark_default_color_on_surface = 0x7f060139;
    public static final int design_dark_default_color_primary = 0x7f06013a;
    public static final int design_dark_default_color_primary_dark = 0x7f06013b;
    public static final int design_dark_default_color_primary_variant = 0x7f06013c;
    public static final int design_dark_default_color_secondary = 0x7f06013d;
    public static final int design_dark_default_color_secondary_variant = 0x7f06013e;
    public static final int design_dark_default_color_surface = 0x7f06013f;
    public static final int design_default_color_background = 0x7f060140;
    public static final int design_default_color_error = 0x7f060141;
    public static final int design_default_color_on_background = 0x7f060142;
    public static final int design_default_color_on_error = 0x7f060143;
    public static final int design_default_color_on_primary = 0x7f060144;
    public static final int design_default_color_on_secondary = 0x7f060145;
    public static final int design_default_color_on_surface = 0x7f060146;
    public static final int design_default_color_primary = 0x7f060147;
    public static final int design_default_color_primary_dark = 0x7f060148;
    public static final int design_default_color_primary_variant = 0x7f060149;
    public static final int design_default_color_secondary = 0x7f06014a;
    public static final int design_default_color_secondary_variant = 0x7f06014b;
    public static final int design_default_color_surface = 0x7f06014c;
    public static final int design_error = 0x7f06014d;
    public static final int design_fab_shadow_end_color = 0x7f06014e;
    public static final int design_fab_shadow_mid_color = 0x7f06014f;
    public static final int design_fab_shadow_start_color = 0x7f060150;
    public static final int design_fab_stroke_end_inner_color = 0x7f060151;
    public static final int design_fab_stroke_end_outer_color = 0x7f060152;
    public static final int design_fab_stroke_top_inner_color = 0x7f060153;
    public static final int design_fab_stroke_top_outer_color = 0x7f060154;
    public static final int design_icon_tint = 0x7f060155;
    public static final int design_snackbar_background_color = 0x7f060156;
    public static final int dim_foreground_disabled_material_dark = 0x7f060157;
    public static final int dim_foreground_disabled_material_light = 0x7f060158;
    public static final int dim_foreground_material_dark = 0x7f060159;
    public static final int dim_foreground_material_light = 0x7f06015a;
    public static final int driving_bd = 0x7f06015b;
    /**
     * emui_color_gray_1, _10 and _7 take entries 348, 349 and 350. String order compares digit by
     * digit, so 10 sorts before 7 and right after 1. The same effect places material_grey_50
     * between material_grey_300 and material_grey_600 further down.
     */
    public static final int emui_color_gray_1 = 0x7f06015c;
    public static final int emui_color_gray_10 = 0x7f06015d;
    public static final int emui_color_gray_7 = 0x7f06015e;
    public static final int encode_view = 0x7f06015f;
    public static final int error_color_material_dark = 0x7f060160;
    public static final int error_color_material_light = 0x7f060161;
    public static final int event_center = 0x7f060162;
    /**
     * The exo_ fields hold entries 0x163 to 0x16a (355 to 362), eight in all. As elsewhere, only
     * their place in the sorted list and the shared 0x7f06 prefix decide the numbers. Nothing ties
     * them to the neighbouring error_ names.
     */
    public static final int exo_black_opacity_60 = 0x7f060163;
    public static final int exo_black_opacity_70 = 0x7f060164;
    public static final int exo_bottom_bar_background = 0x7f060165;
    public static final int exo_edit_mode_background_color = 0x7f060166;
    public static final int exo_error_message_background_color = 0x7f060167;
    public static final int exo_styled_error_message_background = 0x7f060168;
    public static final int exo_white = 0x7f060169;
    public static final int exo_white_opacity_70 = 0x7f06016a;
    public static final int fence_choose_blue = 0x7f06016b;
    public static final int fence_poly_red = 0x7f06016c;
    public static final int fence_poly_stroke_red = 0x7f06016d;
    public static final int fence_top = 0x7f06016e;
    public static final int filter_selected = 0x7f06016f;
    public static final int filter_unselected = 0x7f060170;
    public static final int first = 0x7f060171;
    public static final int first_dianji = 0x7f060172;
    public static final int foreground_material_dark = 0x7f060173;
    public static final int foreground_material_light = 0x7f060174;
    public static final int forget_pwd = 0x7f060175;
    public static final int gray = 0x7f060176;
    public static final int green = 0x7f060177;
    public static final int green_bg_10531M = 0x7f060178;
    public static final int grey_rectangle = 0x7f060179;
    public static final int grey_text_color = 0x7f06017a;
    public static final int hgv_indicator_normal_color = 0x7f06017b;
    public static final int hgv_indicator_thumb_color = 0x7f06017c;
    public static final int highlighted_text_material_dark = 0x7f06017d;
    public static final int highlighted_text_material_light = 0x7f06017e;
    public static final int history_text_check = 0x7f06017f;
    public static final int history_text_nor = 0x7f060180;
    public static final int holo_green_dark = 0x7f060181;
    public static final int horizontal_divider = 0x7f060182;
    public static final int horizontal_toutiao = 0x7f060183;
    public static final int infoPop_state_green = 0x7f060184;
    public static final int inside_color = 0x7f060185;
    public static final int interest_poi_grey = 0x7f060186;
    public static final int jt1 = 0x7f060187;
    /**
     * lightGrey, entry 0x188 (392), comes before light_gray because the capital G (71) is lower
     * than the underscore (95). The two names read alike but resolve to different entries, so
     * using one in place of the other changes which resource is fetched.
     */
    public static final int lightGrey = 0x7f060188;
    public static final int light_gray = 0x7f060189;
    public static final int light_gray2 = 0x7f06018a;
    public static final int light_gray3 = 0x7f06018b;
    public static final int light_yellow2 = 0x7f06018c;
    /**
     * line_one, line_three, line_two and line_zero follow letter order, not the order of the
     * number words, which gives them entries 397 to 400. Code that walks them expecting zero to
     * three in sequence would get them in a different order.
     */
    public static final int line_one = 0x7f06018d;
    public static final int line_three = 0x7f06018e;
    public static final int line_two = 0x7f06018f;
    public static final int line_zero = 0x7f060190;
    public static final int list_item_click = 0x7f060191;
    public static final int list_line_blue = 0x7f060192;
    public static final int list_line_white = 0x7f060193;
    public static final int list_text_blue = 0x7f060194;
    public static final int ll_background_10501 = 0x7f060195;
    public static final int ll_graybg = 0x7f060196;
    public static final int login_black = 0x7f060197;
    public static final int lv_cacheColorHint = 0x7f060198;
    public static final int main_blue = 0x7f060199;
    public static final int main_grey = 0x7f06019a;
    public static final int material_blue_grey_800 = 0x7f06019b;
    public static final int material_blue_grey_900 = 0x7f06019c;
    public static final int material_blue_grey_950 = 0x7f06019d;
    public static final int material_cursor_color = 0x7f06019e;
    public static final int material_deep_teal_200 = 0x7f06019f;
    public static final int material_deep_teal_500 = 0x7f0601a0;
    /**
     * material_grey_100, 300, 50, 600, 800, 850 and 900 hold entries 417 to 423. The name ending
     * in 50 lands after the one ending in 300 because its leading digit 5 is compared with 3, and
     * the numeric value plays no part.
     */
    public static final int material_grey_100 = 0x7f0601a1;
    public static final int material_grey_300 = 0x7f0601a2;
    public static final int material_grey_50 = 0x7f0601a3;
    public static final int material_grey_600 = 0x7f0601a4;
    public static final int material_grey_800 = 0x7f0601a5;
    public static final int material_grey_850 = 0x7f0601a6;
    public static final int material_grey_900 = 0x7f0601a7;
    public static final int material_on_background_disabled = 0x7f0601a8;
    public static final int material_on_background_emphasis_high_type = 0x7f0601a9;
    public static final int material_on_background_emphasis_medium = 0x7f0601aa;
    public static final int material_on_primary_disabled = 0x7f0601ab;
    public static final int material_on_primary_emphasis_high_type = 0x7f0601ac;
    public static final int material_on_primary_emphasis_medium = 0x7f0601ad;
    public static final int material_on_surface_disabled = 0x7f0601ae;
    public static final int material_on_surface_emphasis_high_type = 0x7f0601af;
    public static final int material_on_surface_emphasis_medium = 0x7f0601b0;
    public static final int material_on_surface_stroke = 0x7f0601b1;
    public static final int material_slider_active_tick_marks_color = 0x7f0601b2;
    public static final int material_slider_active_track_color = 0x7f0601b3;
    public static final int material_slider_halo_color = 0x7f0601b4;
    public static final int material_slider_inactive_tick_marks_color = 0x7f0601b5;
    public static final int material_slider_inactive_track_color = 0x7f0601b6;
    public static final int material_slider_thumb_color = 0x7f0601b7;
    public static final int material_timepicker_button_background = 0x7f0601b8;
    public static final int material_timepicker_button_stroke = 0x7f0601b9;
    public static final int material_timepicker_clock_text_color = 0x7f0601ba;
    public static final int material_timepicker_clockface = 0x7f0601bb;
    public static final int material_timepicker_modebutton_tint = 0x7f0601bc;
    public static final int mine_shaft = 0x7f0601bd;
    public static final int msg_green = 0x7f0601be;
    /**
     * The mtrl_ block is the longest run sharing one prefix: 51 fields from 0x1bf to 0x1f1, which
     * is 447 to 497. Selector, ripple and tint names are all plain int IDs here, and the class
     * draws no line between a single color and any other kind of entry.
     */
    public static final int mtrl_btn_bg_color_selector = 0x7f0601bf;
    public static final int mtrl_btn_ripple_color = 0x7f0601c0;
    public static final int mtrl_btn_stroke_color_selector = 0x7f0601c1;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0601c2;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0601c3;
    public static final int mtrl_btn_text_color_disabled = 0x7f0601c4;
    public static final int mtrl_btn_text_color_selector = 0x7f0601c5;
    public static final int mtrl_btn_transparent_bg_color = 0x7f0601c6;
    public static final int mtrl_calendar_item_stroke_color = 0x7f0601c7;
    public static final int mtrl_calendar_selected_range = 0x7f0601c8;
    public static final int mtrl_card_view_foreground = 0x7f0601c9;
    public static final int mtrl_card_view_ripple = 0x7f0601ca;
    public static final int mtrl_chip_background_color = 0x7f0601cb;
    public static final int mtrl_chip_close_icon_tint = 0x7f0601cc;
    public static final int mtrl_chip_surface_color = 0x7f0601cd;
    public static final int mtrl_chip_text_color = 0x7f0601ce;
    public static final int mtrl_choice_chip_background_color = 0x7f0601cf;
    public static final int mtrl_choice_chip_ripple_color = 0x7f0601d0;
    public static final int mtrl_choice_chip_text_color = 0x7f0601d1;
    public static final int mtrl_error = 0x7f0601d2;
    public static final int mtrl_fab_bg_color_selector = 0x7f0601d3;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f0601d4;
    public static final int mtrl_fab_ripple_color = 0x7f0601d5;
    public static final int mtrl_filled_background_color = 0x7f0601d6;
    public static final int mtrl_filled_icon_tint = 0x7f0601d7;
    public static final int mtrl_filled_stroke_color = 0x7f0601d8;
    public static final int mtrl_indicator_text_color = 0x7f0601d9;
    public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0601da;
    public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0601db;
    public static final int mtrl_navigation_bar_item_tint = 0x7f0601dc;
    public static final int mtrl_navigation_bar_ripple_color = 0x7f0601dd;
    public static final int mtrl_navigation_item_background_color = 0x7f0601de;
    public static final int mtrl_navigation_item_icon_tint = 0x7f0601df;
    public static final int mtrl_navigation_item_text_color = 0x7f0601e0;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0601e1;
    public static final int mtrl_on_surface_ripple_color = 0x7f0601e2;
    public static final int mtrl_outlined_icon_tint = 0x7f0601e3;
    public static final int mtrl_outlined_stroke_color = 0x7f0601e4;
    public static final int mtrl_popupmenu_overlay_color = 0x7f0601e5;
    public static final int mtrl_scrim_color = 0x7f0601e6;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f0601e7;
    public static final int mtrl_tabs_icon_color_selector = 0x7f0601e8;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0601e9;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0601ea;
    public static final int mtrl_tabs_ripple_color = 0x7f0601eb;
    public static final int mtrl_text_btn_text_color_selector = 0x7f0601ec;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f0601ed;
    public static final int mtrl_textinput_disabled_color = 0x7f0601ee;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0601ef;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0601f0;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0601f1;
    /**
     * noMonth, entry 0x1f2 (498), comes after the mtrl_ names because n follows m. Its capital M
     * has no bearing on its place, since the first letter already decides the order against every
     * name starting with m.
     */
    public static final int noMonth = 0x7f0601f2;
    public static final int normal_wheel_text_color = 0x7f0601f3;
    public static final int notification_action_color_filter = 0x7f0601f4;
    public static final int notification_icon_bg_color = 0x7f0601f5;
    public static final int notification_material_background_media_default_color = 0x7f0601f6;
    public static final int orange = 0x7f0601f7;
    /**
     * The pickerview_ names take entries 504 to 512. The last of them reaches 0x200, which shows
     * that the low half counts in plain hex with no break or gap at a byte boundary.
     */
    public static final int pickerview_bgColor_default = 0x7f0601f8;
    public static final int pickerview_bgColor_overlay = 0x7f0601f9;
    public static final int pickerview_bg_topbar = 0x7f0601fa;
    public static final int pickerview_timebtn_nor = 0x7f0601fb;
    public static final int pickerview_timebtn_pre = 0x7f0601fc;
    public static final int pickerview_topbar_title = 0x7f0601fd;
    public static final int pickerview_wheelview_textcolor_center = 0x7f0601fe;
    public static final int pickerview_wheelview_textcolor_divider = 0x7f0601ff;
    public static final int pickerview_wheelview_textcolor_out = 0x7f060200;
    public static final int poi_grey = 0x7f060201;
    public static final int pop_black = 0x7f060202;
    public static final int pop_window_btn_cancel = 0x7f060203;
    public static final int pop_window_title = 0x7f060204;
    public static final int possible_result_points = 0x7f060205;
    public static final int primary_btn_pressed = 0x7f060206;
    public static final int primary_dark_material_dark = 0x7f060207;
    public static final int primary_dark_material_light = 0x7f060208;
    public static final int primary_material_dark = 0x7f060209;
    public static final int primary_material_light = 0x7f06020a;
    public static final int primary_text_default_material_dark = 0x7f06020b;
    public static final int primary_text_default_material_light = 0x7f06020c;
    public static final int primary_text_disabled_material_dark = 0x7f06020d;
    public static final int primary_text_disabled_material_light = 0x7f06020e;
    public static final int privacy_policy_text_color = 0x7f06020f;
    /**
     * The qmui_ block holds 47 fields, entries 0x210 to 0x23e (528 to 574). Inside
     * qmui_config_color_, the numbered names such as _10_ and _75_ come first because digits sort
     * before letters. _10_pure_black precedes _10_white because p comes before w.
     */
    public static final int qmui_btn_blue_bg = 0x7f060210;
    public static final int qmui_btn_blue_border = 0x7f060211;
    public static final int qmui_btn_blue_text = 0x7f060212;
    public static final int qmui_common_list_item_text_color = 0x7f060213;
    public static final int qmui_config_color_10_pure_black = 0x7f060214;
    public static final int qmui_config_color_10_white = 0x7f060215;
    public static final int qmui_config_color_15_pure_black = 0x7f060216;
    public static final int qmui_config_color_15_white = 0x7f060217;
    public static final int qmui_config_color_25_pure_black = 0x7f060218;
    public static final int qmui_config_color_25_white = 0x7f060219;
    public static final int qmui_config_color_50_blue = 0x7f06021a;
    public static final int qmui_config_color_50_pure_black = 0x7f06021b;
    public static final int qmui_config_color_50_white = 0x7f06021c;
    public static final int qmui_config_color_60_pure_black = 0x7f06021d;
    public static final int qmui_config_color_75_pure_black = 0x7f06021e;
    public static final int qmui_config_color_75_white = 0x7f06021f;
    public static final int qmui_config_color_background = 0x7f060220;
    public static final int qmui_config_color_background_pressed = 0x7f060221;
    public static final int qmui_config_color_black = 0x7f060222;
    public static final int qmui_config_color_blue = 0x7f060223;
    public static final int qmui_config_color_gray_1 = 0x7f060224;
    public static final int qmui_config_color_gray_2 = 0x7f060225;
    public static final int qmui_config_color_gray_3 = 0x7f060226;
    public static final int qmui_config_color_gray_4 = 0x7f060227;
    public static final int qmui_config_color_gray_5 = 0x7f060228;
    public static final int qmui_config_color_gray_6 = 0x7f060229;
    public static final int qmui_config_color_gray_7 = 0x7f06022a;
    public static final int qmui_config_color_gray_8 = 0x7f06022b;
    public static final int qmui_config_color_gray_9 = 0x7f06022c;
    public static final int qmui_config_color_link = 0x7f06022d;
    public static final int qmui_config_color_pressed = 0x7f06022e;
    public static final int qmui_config_color_pure_black = 0x7f06022f;
    public static final int qmui_config_color_red = 0x7f060230;
    public static final int qmui_config_color_separator = 0x7f060231;
    public static final int qmui_config_color_separator_darken = 0x7f060232;
    public static final int qmui_config_color_transparent = 0x7f060233;
    public static final int qmui_config_color_white = 0x7f060234;
    public static final int qmui_drawable_color_list_pressed = 0x7f060235;
    public static final int qmui_drawable_color_list_separator = 0x7f060236;
    public static final int qmui_group_list_section_header_text_color = 0x7f060237;
    public static final int qmui_s_link_color = 0x7f060238;
    public static final int qmui_s_list_item_text_color = 0x7f060239;
    public static final int qmui_s_switch_text_color = 0x7f06023a;
    public static final int qmui_s_transparent = 0x7f06023b;
    public static final int qmui_tab_segment_bottom_line_color = 0x7f06023c;
    public static final int qmui_tab_segment_text_color = 0x7f06023d;
    public static final int qmui_topbar_text_color = 0x7f06023e;
    public static final int radiobutton_themeable_attribute_color = 0x7f06023f;
    /**
     * recycler_swipe_color_loading_color1 to color3 take entries 576 to 578 in numeric order only
     * because each suffix is a single digit. A name ending in color10 would sort between color1
     * and color2.
     */
    public static final int recycler_swipe_color_loading_color1 = 0x7f060240;
    public static final int recycler_swipe_color_loading_color2 = 0x7f060241;
    public static final int recycler_swipe_color_loading_color3 = 0x7f060242;
    public static final int recycler_swipe_color_text_gray = 0x7f060243;
    public static final int red = 0x7f060244;
    public static final int report = 0x7f060245;
    public static final int result_minor_text = 0x7f060246;
    public static final int result_points = 0x7f060247;
    public static final int result_text = 0x7f060248;
    public static final int result_view = 0x7f060249;
    public static final int review_bac = 0x7f06024a;
    public static final int review_content = 0x7f06024b;
    public static final int review_pep = 0x7f06024c;
    public static final int review_time = 0x7f06024d;
    public static final int ripple_material_dark = 0x7f06024e;
    public static final int ripple_material_light = 0x7f06024f;
    public static final int search_editbg = 0x7f060250;
    public static final int secondary_text_default_material_dark = 0x7f060251;
    public static final int secondary_text_default_material_light = 0x7f060252;
    public static final int secondary_text_disabled_material_dark = 0x7f060253;
    public static final int secondary_text_disabled_material_light = 0x7f060254;
    public static final int selection = 0x7f060255;
    public static final int selector_bottom_bar_title_color = 0x7f060256;
    public static final int selector_camera_pop = 0x7f060257;
    public static final int selector_filter_text = 0x7f060258;
    public static final int selector_message_del_color = 0x7f060259;
    public static final int selector_mileage_add = 0x7f06025a;
    public static final int status_text = 0x7f06025b;
    public static final int style_color = 0x7f06025c;
    public static final int switch_thumb_disabled_material_dark = 0x7f06025d;
    public static final int switch_thumb_disabled_material_light = 0x7f06025e;
    public static final int switch_thumb_material_dark = 0x7f06025f;
    public static final int switch_thumb_material_light = 0x7f060260;
    public static final int switch_thumb_normal_material_dark = 0x7f060261;
    public static final int switch_thumb_normal_material_light = 0x7f060262;
    public static final int tabitem_color1 = 0x7f060263;
    public static final int tabitem_color2 = 0x7f060264;
    public static final int table_head = 0x7f060265;
    public static final int tabtitle_color = 0x7f060266;
    /**
     * Entries 615 and 616 carry test_ names but sit in the same table as every other field. The
     * class keeps no separation between groups, so code reaches these IDs exactly as it reaches
     * any other.
     */
    public static final int test_mtrl_calendar_day = 0x7f060267;
    public static final int test_mtrl_calendar_day_selected = 0x7f060268;
    public static final int text_6 = 0x7f060269;
    public static final int text_7 = 0x7f06026a;
    public static final int text_color = 0x7f06026b;
    public static final int text_hint_color = 0x7f06026c;
    public static final int timepicker_dialog_bg = 0x7f06026d;
    public static final int timepicker_line = 0x7f06026e;
    public static final int timepicker_toolbar_bg = 0x7f06026f;
    public static final int timetimepicker_default_text_color = 0x7f060270;
    public static final int tooltip_background_dark = 0x7f060271;
    public static final int tooltip_background_light = 0x7f060272;
    public static final int top_bar_color = 0x7f060273;
    /**
     * transparent, transparent_hint and transparent_main_blue hold entries 628 to 630. The class
     * enforces nothing the names suggest: the color returned is whatever the resource entry holds
     * for that ID.
     */
    public static final int transparent = 0x7f060274;
    public static final int transparent_hint = 0x7f060275;
    public static final int transparent_main_blue = 0x7f060276;
    public static final int tv_textblackcolor = 0x7f060277;
    public static final int txtToDay = 0x7f060278;
    /**
     * The ucrop_ group is 25 fields, entries 0x279 to 0x291 (633 to 657). Its last name,
     * ucrop_scale_text_view_selector, still follows plain character order after
     * ucrop_color_widget_text, since s sorts after c.
     */
    public static final int ucrop_color_active_aspect_ratio = 0x7f060279;
    public static final int ucrop_color_active_controls_color = 0x7f06027a;
    public static final int ucrop_color_black = 0x7f06027b;
    public static final int ucrop_color_blaze_orange = 0x7f06027c;
    public static final int ucrop_color_crop_background = 0x7f06027d;
    public static final int ucrop_color_default_crop_frame = 0x7f06027e;
    public static final int ucrop_color_default_crop_grid = 0x7f06027f;
    public static final int ucrop_color_default_dimmed = 0x7f060280;
    public static final int ucrop_color_default_logo = 0x7f060281;
    public static final int ucrop_color_ebony_clay = 0x7f060282;
    public static final int ucrop_color_heather = 0x7f060283;
    public static final int ucrop_color_inactive_aspect_ratio = 0x7f060284;
    public static final int ucrop_color_inactive_controls_color = 0x7f060285;
    public static final int ucrop_color_progress_wheel_line = 0x7f060286;
    public static final int ucrop_color_statusbar = 0x7f060287;
    public static final int ucrop_color_toolbar = 0x7f060288;
    public static final int ucrop_color_toolbar_widget = 0x7f060289;
    public static final int ucrop_color_white = 0x7f06028a;
    public static final int ucrop_color_widget = 0x7f06028b;
    public static final int ucrop_color_widget_active = 0x7f06028c;
    public static final int ucrop_color_widget_background = 0x7f06028d;
    public static final int ucrop_color_widget_rotate_angle = 0x7f06028e;
    public static final int ucrop_color_widget_rotate_mid_line = 0x7f06028f;
    public static final int ucrop_color_widget_text = 0x7f060290;
    public static final int ucrop_scale_text_view_selector = 0x7f060291;
    /**
     * viewfinder_laser and viewfinder_mask take entries 658 and 659, with webview_progress at 660.
     * The names starting with vi sort before we because i comes before e only within the same
     * first letter, and v comes before w.
     */
    public static final int viewfinder_laser = 0x7f060292;
    public static final int viewfinder_mask = 0x7f060293;
    public static final int webview_progress = 0x7f060294;
    /**
     * white is entry 0x295 (661), and white_bg_10531M is the last field at 0x296 (662). Adding 662
     * to 0x7f060000 gives 2131100310, the largest value here. Indices 0 through 662 give 663
     * fields in all, each with its own ID.
     */
    public static final int white = 0x7f060295;
    public static final int white_bg_10531M = 0x7f060296;

    /**
     * Private and empty, so no class outside this one can create an instance. Since every field is
     * static, an instance would hold nothing of its own.
     */
    private R$color() {
    }
}
