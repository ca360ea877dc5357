/*
 * Declares integer identifiers, one public static final int per name, and every value shown sits
 * in the range that starts at 0x7f0a0000. The class has no state, methods or logic; its only job
 * is to give each name a fixed number. Each field is a constant variable in Java's sense, so any
 * class that reads one embeds the number when it is compiled, and a changed value reaches only
 * classes compiled again afterwards. Names appear in ASCII byte order and, within each unbroken
 * run, each value is one more than the one above it, so no two values shown are equal.
 */
package com.valrevan.immediateposition;

/**
 * Marked final so it cannot be subclassed. No constructor is written, so Java adds a public
 * no-argument one, but every member is static and no instance is needed to read a value. The
 * dollar sign is legal in a Java identifier, and code must spell the class name exactly as
 * declared.
 */
public final class R$id {
    /**
     * Worked split of the first value: 0x7f0a01b9 has top byte 0x7f, a second byte 0x0a shared by
     * every constant here, and low 16 bits 0x01b9, which is 441 in decimal. Printed in decimal as
     * a signed int, as Integer.toString gives it, the whole value reads 2131362233.
     */
    public static final int cl_maintenance_item  = 0x7f0a01b9;
    /**
     * Sits one step after cl_maintenance_item in sort order, so its value is one higher: 0x01b9 +
     * 1 = 0x01ba. The three cl_maintenance_ names sort item, kilometers, reminder by their first
     * differing letter, and that order fixes the values 0x01b9, 0x01ba and 0x01bb.
     */
    public static final int cl_maintenance_kilometers  = 0x7f0a01ba;
    public static final int cl_maintenance_reminder  = 0x7f0a01bb;
    public static final int cl_monitor_view  = 0x7f0a01bc;
    public static final int cl_name_layout  = 0x7f0a01bd;
    public static final int cl_new_menu  = 0x7f0a01be;
    public static final int cl_person_area  = 0x7f0a01bf;
    public static final int cl_preview  = 0x7f0a01c0;
    public static final int cl_record_card  = 0x7f0a01c1;
    public static final int cl_record_container  = 0x7f0a01c2;
    public static final int cl_remark  = 0x7f0a01c3;
    /**
     * Decimal check for a mid-run value: 0x01c4 is 452, so cl_root is 2131361792 + 452 =
     * 2131362244. The top byte is 0x7f, below 0x80, so the sign bit is clear and every value in
     * this class is a positive int.
     */
    public static final int cl_root  = 0x7f0a01c4;
    public static final int cl_satellite  = 0x7f0a01c5;
    public static final int cl_speed  = 0x7f0a01c6;
    public static final int cl_sub_item  = 0x7f0a01c7;
    public static final int cl_sub_tag  = 0x7f0a01c8;
    public static final int cl_tab  = 0x7f0a01c9;
    public static final int cl_tabs_section  = 0x7f0a01ca;
    public static final int cl_time  = 0x7f0a01cb;
    public static final int cl_title  = 0x7f0a01cc;
    public static final int cl_today_millage  = 0x7f0a01cd;
    public static final int cl_top  = 0x7f0a01ce;
    public static final int cl_top_bar  = 0x7f0a01cf;
    public static final int cl_vinno  = 0x7f0a01d0;
    /**
     * Follows cl_vinno because the underscore (0x5F) sorts below lowercase a (0x61). Every cl_
     * name therefore comes before any name starting with cla, and clamp takes the next value,
     * 0x01d0 + 1 = 0x01d1.
     */
    public static final int clamp  = 0x7f0a01d1;
    public static final int clear_text  = 0x7f0a01d2;
    public static final int clip_horizontal  = 0x7f0a01d3;
    public static final int clip_vertical  = 0x7f0a01d4;
    /**
     * The bare name clock sorts before clock1 because a string that is a prefix of another comes
     * first. So clock holds 0x01d5 and the numbered names follow from 0x01d6.
     */
    public static final int clock  = 0x7f0a01d5;
    /**
     * clock1 to clock5 take the consecutive values 0x01d6 to 0x01da, so among these values clockN
     * equals 0x01d5 + N. That relation follows from sort order alone and is not a declared rule.
     */
    public static final int clock1  = 0x7f0a01d6;
    public static final int clock2  = 0x7f0a01d7;
    public static final int clock3  = 0x7f0a01d8;
    public static final int clock4  = 0x7f0a01d9;
    public static final int clock5  = 0x7f0a01da;
    /**
     * Lands between clock5 and clock_awake_time_1_ll because in ASCII the digits (0x30 to 0x39)
     * come before uppercase T (0x54), which comes before the underscore (0x5F). Its value, 0x01db,
     * sits exactly at that point.
     */
    public static final int clockTv  = 0x7f0a01db;
    /**
     * The five clock_awake_time_N_ll names hold 0x01dc through 0x01e0. The digit is the first
     * character that differs between them, so they sort, and are numbered, in digit order.
     */
    public static final int clock_awake_time_1_ll  = 0x7f0a01dc;
    public static final int clock_awake_time_2_ll  = 0x7f0a01dd;
    public static final int clock_awake_time_3_ll  = 0x7f0a01de;
    public static final int clock_awake_time_4_ll  = 0x7f0a01df;
    public static final int clock_awake_time_5_ll  = 0x7f0a01e0;
    /**
     * clockwise follows the clock_awake_ run because lowercase w (0x77) sorts above the
     * underscore, which gives it 0x01e1. counterclockwise, further down, is a separate constant
     * whose value is tied to this one only through sort position.
     */
    public static final int clockwise  = 0x7f0a01e1;
    /**
     * Entry index 0x01e2, decimal 482. It comes after clockwise because n (0x6E) sorts above l
     * (0x6C) at the second character.
     */
    public static final int cnLy  = 0x7f0a01e2;
    public static final int collapse  = 0x7f0a01e3;
    public static final int collapseActionView  = 0x7f0a01e4;
    public static final int column  = 0x7f0a01e5;
    public static final int column_reverse  = 0x7f0a01e6;
    public static final int commandTv  = 0x7f0a01e7;
    /**
     * common_title (0x01e8) and common_title_view (0x01e9) are separate ids. The shorter name
     * sorts first because it is a prefix of the longer one.
     */
    public static final int common_title  = 0x7f0a01e8;
    public static final int common_title_view  = 0x7f0a01e9;
    public static final int confirmPasswordEt  = 0x7f0a01ea;
    public static final int confirmTv  = 0x7f0a01eb;
    public static final int confirm_button  = 0x7f0a01ec;
    /**
     * constantId (0x01ed) and constant_id (0x01ee) differ only in spelling style, yet they hold
     * different numbers. An equality test against one never matches the other, so code must pick
     * the one it means.
     */
    public static final int constantId  = 0x7f0a01ed;
    public static final int constant_id  = 0x7f0a01ee;
    public static final int constraint_layout  = 0x7f0a01ef;
    public static final int contactEt  = 0x7f0a01f0;
    public static final int contactTv  = 0x7f0a01f1;
    /**
     * container, content and the content-prefixed names from 0x01f2 to 0x01fc follow the byte
     * order of their spellings. contentEt, contentLy, contentPanel, contentRl, contentTv and
     * contentWrap come before content_container because every uppercase letter sorts below the
     * underscore.
     */
    public static final int container  = 0x7f0a01f2;
    public static final int content  = 0x7f0a01f3;
    public static final int contentEt  = 0x7f0a01f4;
    public static final int contentLy  = 0x7f0a01f5;
    public static final int contentPanel  = 0x7f0a01f6;
    public static final int contentRl  = 0x7f0a01f7;
    public static final int contentTv  = 0x7f0a01f8;
    public static final int contentWrap  = 0x7f0a01f9;
    public static final int content_container  = 0x7f0a01fa;
    public static final int content_numTv  = 0x7f0a01fb;
    public static final int content_view  = 0x7f0a01fc;
    /**
     * Follows content_view because i (0x69) sorts above e (0x65) at the fifth character. Its value
     * is 0x01fd, entry 509 in decimal.
     */
    public static final int contiguous  = 0x7f0a01fd;
    public static final int control_info  = 0x7f0a01fe;
    public static final int controls_shadow  = 0x7f0a01ff;
    public static final int controls_wrapper  = 0x7f0a0200;
    public static final int coordinator  = 0x7f0a0201;
    public static final int coordinator_content  = 0x7f0a0202;
    public static final int copyLy2  = 0x7f0a0203;
    /**
     * cos (0x0204) precedes counterclockwise (0x0205) because s (0x73) sorts below u (0x75) at the
     * third character. Length decides the order only when one name is a prefix of the other.
     */
    public static final int cos  = 0x7f0a0204;
    public static final int counterclockwise  = 0x7f0a0205;
    public static final int crr_bg  = 0x7f0a0206;
    public static final int crr_bg_view  = 0x7f0a0207;
    /**
     * The four csv_ names sort all, no_active, offline, online, so they hold 0x0208 to 0x020b.
     * offline precedes online because f sorts below n.
     */
    public static final int csv_all  = 0x7f0a0208;
    public static final int csv_no_active  = 0x7f0a0209;
    public static final int csv_offline  = 0x7f0a020a;
    public static final int csv_online  = 0x7f0a020b;
    public static final int ct_layout  = 0x7f0a020c;
    public static final int current  = 0x7f0a020d;
    public static final int current_month_view  = 0x7f0a020e;
    public static final int custom  = 0x7f0a020f;
    public static final int customCb  = 0x7f0a0210;
    public static final int customPanel  = 0x7f0a0211;
    /**
     * Sits after customPanel and before custom_full_id: P (0x50) is below the underscore, and
     * uppercase L (0x4C) is below lowercase f (0x66). The order is case-sensitive byte order, not
     * an alphabetical order that ignores case.
     */
    public static final int custom_Lv  = 0x7f0a0212;
    public static final int custom_full_id  = 0x7f0a0213;
    public static final int custom_small_id  = 0x7f0a0214;
    public static final int custom_view  = 0x7f0a0215;
    public static final int cut  = 0x7f0a0216;
    public static final int cv_asset_management_overview_container  = 0x7f0a0217;
    public static final int cv_customer_management_overview_container  = 0x7f0a0218;
    public static final int cv_data_statistics_overview_container  = 0x7f0a0219;
    public static final int cv_device_management_overview_container  = 0x7f0a021a;
    public static final int cv_electric_fence_management_overview_container  = 0x7f0a021b;
    /**
     * The seven cv_ names span 0x0217 to 0x021d. cv_map (0x021c) falls between the electric fence
     * and more features containers because m sorts above e and a below o, so the overview
     * containers do not form one unbroken numeric range.
     */
    public static final int cv_map  = 0x7f0a021c;
    public static final int cv_more_features_overview_container  = 0x7f0a021d;
    /**
     * Opens the names starting with d at 0x021e, decimal 542, straight after
     * cv_more_features_overview_container at 0x021d. A new first letter does not skip any value.
     */
    public static final int dark  = 0x7f0a021e;
    public static final int dash  = 0x7f0a021f;
    public static final int dashboard_view  = 0x7f0a0220;
    public static final int dataBinding  = 0x7f0a0221;
    public static final int date  = 0x7f0a0222;
    /**
     * dateSelectionBar (0x0223) and date_selection_bar (0x0225) are two different ids, with
     * date_picker_actions (0x0224) between them. Uppercase S sorts below the underscore, and p
     * sorts below s.
     */
    public static final int dateSelectionBar  = 0x7f0a0223;
    public static final int date_picker_actions  = 0x7f0a0224;
    public static final int date_selection_bar  = 0x7f0a0225;
    public static final int date_view  = 0x7f0a0226;
    public static final int day  = 0x7f0a0227;
    public static final int dealer_addLv  = 0x7f0a0228;
    public static final int dealer_data_overview  = 0x7f0a0229;
    public static final int dealer_device_imeiLv  = 0x7f0a022a;
    public static final int dealer_device_imeiTv  = 0x7f0a022b;
    public static final int dealer_device_markEt  = 0x7f0a022c;
    public static final int dealer_device_nameTv  = 0x7f0a022d;
    public static final int dealer_device_platform_expireTv  = 0x7f0a022e;
    public static final int dealer_device_platform_expiresTv  = 0x7f0a022f;
    public static final int dealer_instructionLv  = 0x7f0a0230;
    public static final int dealer_playbackLv  = 0x7f0a0231;
    public static final int dealer_salesLv  = 0x7f0a0232;
    public static final int dealer_trackLv  = 0x7f0a0233;
    public static final int dealer_transferLv  = 0x7f0a0234;
    public static final int decelerate  = 0x7f0a0235;
    public static final int decelerateAndComplete  = 0x7f0a0236;
    /**
     * decode, decode_failed and decode_succeeded run from 0x0237 to 0x0239. The bare name comes
     * first as a prefix of the others, and failed precedes succeeded because f sorts below s.
     */
    public static final int decode  = 0x7f0a0237;
    public static final int decode_failed  = 0x7f0a0238;
    public static final int decode_succeeded  = 0x7f0a0239;
    public static final int decor_content_parent  = 0x7f0a023a;
    public static final int default_activity_button  = 0x7f0a023b;
    public static final int default_mode  = 0x7f0a023c;
    public static final int delLy  = 0x7f0a023d;
    public static final int deleteIv  = 0x7f0a023e;
    public static final int deleteLv  = 0x7f0a023f;
    public static final int deleteTv  = 0x7f0a0240;
    public static final int delete_contentTv  = 0x7f0a0241;
    public static final int delete_titleTv  = 0x7f0a0242;
    public static final int deltaRelative  = 0x7f0a0243;
    /**
     * design_bottom_sheet through design_navigation_view occupy 0x0244 to 0x0248.
     * design_menu_item_action_area (0x0245) and its _stub form (0x0246) are distinct values, the
     * longer name one higher.
     */
    public static final int design_bottom_sheet  = 0x7f0a0244;
    public static final int design_menu_item_action_area  = 0x7f0a0245;
    public static final int design_menu_item_action_area_stub  = 0x7f0a0246;
    public static final int design_menu_item_text  = 0x7f0a0247;
    public static final int design_navigation_view  = 0x7f0a0248;
    public static final int detail_group  = 0x7f0a0249;
    public static final int detail_player  = 0x7f0a024a;
    public static final int determineTv  = 0x7f0a024b;
    public static final int deviceNameTv  = 0x7f0a024c;
    public static final int deviceTypeTv  = 0x7f0a024d;
    public static final int device_cardTypeTv  = 0x7f0a024e;
    public static final int device_platform_expires_renewalTv  = 0x7f0a024f;
    public static final int device_renewalLv  = 0x7f0a0250;
    public static final int dialog  = 0x7f0a0251;
    public static final int dialog_button  = 0x7f0a0252;
    public static final int dialog_wrapper  = 0x7f0a0253;
    public static final int dimensions  = 0x7f0a0254;
    public static final int direct  = 0x7f0a0255;
    public static final int disTv  = 0x7f0a0256;
    public static final int disableHome  = 0x7f0a0257;
    public static final int disablePostScroll  = 0x7f0a0258;
    public static final int disableScroll  = 0x7f0a0259;
    public static final int disabled  = 0x7f0a025a;
    public static final int disjoint  = 0x7f0a025b;
    public static final int disposable  = 0x7f0a025c;
    /**
     * divider, divider1, divider2 and divider_line_one take 0x025d through 0x0260. Digits sort
     * below the underscore, so divider1 and divider2 come before every divider_ name.
     */
    public static final int divider  = 0x7f0a025d;
    public static final int divider1  = 0x7f0a025e;
    public static final int divider2  = 0x7f0a025f;
    /**
     * divider_line_one, divider_line_three and divider_line_two hold 0x0260, 0x0261 and 0x0262.
     * The order follows spelling (o, then th, then tw), not the numbers the words name.
     */
    public static final int divider_line_one  = 0x7f0a0260;
    public static final int divider_line_three  = 0x7f0a0261;
    public static final int divider_line_two  = 0x7f0a0262;
    public static final int divider_view  = 0x7f0a0263;
    public static final int dividing_line  = 0x7f0a0264;
    public static final int dividing_line2  = 0x7f0a0265;
    public static final int dl_filter  = 0x7f0a0266;
    public static final int dl_layout  = 0x7f0a0267;
    public static final int download_success_size  = 0x7f0a0268;
    /**
     * The six drag names sort Down, End, Left, Right, Start, Up and hold 0x0269 through 0x026e.
     * The capital letter after drag decides the order, with no grouping by direction.
     */
    public static final int dragDown  = 0x7f0a0269;
    public static final int dragEnd  = 0x7f0a026a;
    public static final int dragLeft  = 0x7f0a026b;
    public static final int dragRight  = 0x7f0a026c;
    public static final int dragStart  = 0x7f0a026d;
    public static final int dragUp  = 0x7f0a026e;
    public static final int drawerContentContainer  = 0x7f0a026f;
    /**
     * drawerLayout (0x0270) and drawer_layout (0x0271) are separate ids one apart. Uppercase L
     * sorts below the underscore, so the camel-case name comes first.
     */
    public static final int drawerLayout  = 0x7f0a0270;
    public static final int drawer_layout  = 0x7f0a0271;
    public static final int drawer_layout_statistic  = 0x7f0a0272;
    public static final int dropdown_menu  = 0x7f0a0273;
    public static final int duration_image_tip  = 0x7f0a0274;
    public static final int duration_progressbar  = 0x7f0a0275;
    /**
     * Takes 0x0276, ahead of easeIn (0x0277), because uppercase R (0x52) sorts below lowercase a
     * (0x61) at the second character.
     */
    public static final int eRb  = 0x7f0a0276;
    public static final int easeIn  = 0x7f0a0277;
    public static final int easeInOut  = 0x7f0a0278;
    public static final int easeOut  = 0x7f0a0279;
    public static final int east_radio  = 0x7f0a027a;
    public static final int ed_name  = 0x7f0a027b;
    public static final int ed_to  = 0x7f0a027c;
    public static final int editIv  = 0x7f0a027d;
    public static final int editLv  = 0x7f0a027e;
    public static final int edit_command  = 0x7f0a027f;
    public static final int edit_password  = 0x7f0a0280;
    public static final int edit_query  = 0x7f0a0281;
    public static final int edit_search  = 0x7f0a0282;
    public static final int edt_track_time  = 0x7f0a0283;
    public static final int edt_upload_interval  = 0x7f0a0284;
    public static final int elastic  = 0x7f0a0285;
    /**
     * empty (0x0286) precedes the four empty_view_ names at 0x0287 to 0x028a because it is their
     * prefix. Those four sort button, detail, loading, title.
     */
    public static final int empty  = 0x7f0a0286;
    public static final int empty_view_button  = 0x7f0a0287;
    public static final int empty_view_detail  = 0x7f0a0288;
    public static final int empty_view_loading  = 0x7f0a0289;
    public static final int empty_view_title  = 0x7f0a028a;
    public static final int enable_service_text  = 0x7f0a028b;
    /**
     * end holds 0x028c. endTime_ContentTv, endToStart and endTv follow it because uppercase T
     * sorts below the underscore, and among them i, o and v set the order before end_padder at
     * 0x0290.
     */
    public static final int end  = 0x7f0a028c;
    public static final int endTime_ContentTv  = 0x7f0a028d;
    public static final int endToStart  = 0x7f0a028e;
    public static final int endTv  = 0x7f0a028f;
    public static final int end_padder  = 0x7f0a0290;
    public static final int end_recyclerview  = 0x7f0a0291;
    public static final int end_time_Lv  = 0x7f0a0292;
    public static final int enterAlways  = 0x7f0a0293;
    public static final int enterAlwaysCollapsed  = 0x7f0a0294;
    public static final int epv_event  = 0x7f0a0295;
    public static final int equipment_modelLy  = 0x7f0a0296;
    public static final int error  = 0x7f0a0297;
    public static final int error_tipBt  = 0x7f0a0298;
    public static final int error_tipLv  = 0x7f0a0299;
    public static final int error_tipTv  = 0x7f0a029a;
    /**
     * etNum, etNum1, etNum2, etNum3 and etNumUnit hold 0x029b to 0x029f: the bare name first, then
     * the digits, then U. All of them come before et_aadhar because uppercase N sorts below the
     * underscore.
     */
    public static final int etNum  = 0x7f0a029b;
    public static final int etNum1  = 0x7f0a029c;
    public static final int etNum2  = 0x7f0a029d;
    public static final int etNum3  = 0x7f0a029e;
    public static final int etNumUnit  = 0x7f0a029f;
    /**
     * The et_ run begins here at 0x02a0, entry 672 in decimal, and ends at et_z_axis with 0x02e0.
     * Since 0x02e0 - 0x02a0 = 0x40, the run holds 65 names.
     */
    public static final int et_aadhar  = 0x7f0a02a0;
    public static final int et_age  = 0x7f0a02a1;
    public static final int et_alarm_time  = 0x7f0a02a2;
    public static final int et_asset_transfer_remarks  = 0x7f0a02a3;
    public static final int et_association  = 0x7f0a02a4;
    /**
     * et_confirm_psd (0x02a5) and et_password_confirm (0x02cc) are separate constants that sit far
     * apart, because sorting groups names by their leading word.
     */
    public static final int et_confirm_psd  = 0x7f0a02a5;
    public static final int et_content  = 0x7f0a02a6;
    public static final int et_dealer_device_name  = 0x7f0a02a7;
    public static final int et_dealer_device_number  = 0x7f0a02a8;
    public static final int et_dealer_device_remark  = 0x7f0a02a9;
    public static final int et_dealer_device_sim  = 0x7f0a02aa;
    public static final int et_dealer_remark  = 0x7f0a02ab;
    public static final int et_device_contact_number  = 0x7f0a02ac;
    public static final int et_device_contact_person  = 0x7f0a02ad;
    public static final int et_device_info  = 0x7f0a02ae;
    public static final int et_device_name  = 0x7f0a02af;
    public static final int et_device_renewal_imei_list  = 0x7f0a02b0;
    public static final int et_email  = 0x7f0a02b1;
    public static final int et_first_name  = 0x7f0a02b2;
    public static final int et_form  = 0x7f0a02b3;
    public static final int et_fuel_steal  = 0x7f0a02b4;
    public static final int et_high_temperature  = 0x7f0a02b5;
    public static final int et_humidity_duration  = 0x7f0a02b6;
    public static final int et_humidity_high  = 0x7f0a02b7;
    public static final int et_humidity_low  = 0x7f0a02b8;
    public static final int et_input  = 0x7f0a02b9;
    public static final int et_last_name  = 0x7f0a02ba;
    public static final int et_license  = 0x7f0a02bb;
    public static final int et_license_no  = 0x7f0a02bc;
    public static final int et_life_time_import_point_to_transfer  = 0x7f0a02bd;
    public static final int et_life_time_renewal_point_to_transfer  = 0x7f0a02be;
    public static final int et_low_temperature  = 0x7f0a02bf;
    public static final int et_low_voltage  = 0x7f0a02c0;
    public static final int et_machine_phone_number  = 0x7f0a02c1;
    public static final int et_maintenance_name  = 0x7f0a02c2;
    public static final int et_mileage  = 0x7f0a02c3;
    public static final int et_name  = 0x7f0a02c4;
    public static final int et_new_psd  = 0x7f0a02c5;
    public static final int et_next_mileage  = 0x7f0a02c6;
    public static final int et_number_plate  = 0x7f0a02c7;
    public static final int et_oil  = 0x7f0a02c8;
    public static final int et_one_year_import_point_to_transfer  = 0x7f0a02c9;
    public static final int et_one_year_renewal_point_to_transfer  = 0x7f0a02ca;
    public static final int et_over_speed  = 0x7f0a02cb;
    public static final int et_password_confirm  = 0x7f0a02cc;
    public static final int et_password_new  = 0x7f0a02cd;
    public static final int et_password_old  = 0x7f0a02ce;
    public static final int et_phone  = 0x7f0a02cf;
    public static final int et_remark  = 0x7f0a02d0;
    public static final int et_remark_content  = 0x7f0a02d1;
    public static final int et_search  = 0x7f0a02d2;
    public static final int et_stop_duration_filter  = 0x7f0a02d3;
    public static final int et_tag_name  = 0x7f0a02d4;
    public static final int et_temp_duration  = 0x7f0a02d5;
    public static final int et_temp_high  = 0x7f0a02d6;
    public static final int et_temp_low  = 0x7f0a02d7;
    public static final int et_temperature  = 0x7f0a02d8;
    public static final int et_url  = 0x7f0a02d9;
    /**
     * et_userName (0x02da), et_userPwd (0x02db) and et_username (0x02dc) are three distinct ids.
     * Uppercase N and P sort before lowercase n, so the two names that differ only in case are two
     * values apart.
     */
    public static final int et_userName  = 0x7f0a02da;
    public static final int et_userPwd  = 0x7f0a02db;
    public static final int et_username  = 0x7f0a02dc;
    public static final int et_verify_code  = 0x7f0a02dd;
    /**
     * et_x_axis, et_y_axis and et_z_axis are consecutive, from 0x02de to 0x02e0, and close the et_
     * run.
     */
    public static final int et_x_axis  = 0x7f0a02de;
    public static final int et_y_axis  = 0x7f0a02df;
    public static final int et_z_axis  = 0x7f0a02e0;
    public static final int ev_record  = 0x7f0a02e1;
    public static final int eventTv  = 0x7f0a02e2;
    public static final int event_panel_view  = 0x7f0a02e3;
    public static final int exercise_time_limitEt  = 0x7f0a02e4;
    public static final int exercise_time_limitLv  = 0x7f0a02e5;
    public static final int exitUntilCollapsed  = 0x7f0a02e6;
    /**
     * The exo_ names run from 0x02e7 to 0x0315. Since 0x0315 - 0x02e7 = 0x2e, the run has 47
     * names, each one apart, with no other prefix mixed in.
     */
    public static final int exo_ad_overlay  = 0x7f0a02e7;
    public static final int exo_artwork  = 0x7f0a02e8;
    public static final int exo_basic_controls  = 0x7f0a02e9;
    public static final int exo_bottom_bar  = 0x7f0a02ea;
    public static final int exo_buffering  = 0x7f0a02eb;
    public static final int exo_center_controls  = 0x7f0a02ec;
    public static final int exo_check  = 0x7f0a02ed;
    public static final int exo_content_frame  = 0x7f0a02ee;
    public static final int exo_controller  = 0x7f0a02ef;
    public static final int exo_controller_placeholder  = 0x7f0a02f0;
    public static final int exo_controls_background  = 0x7f0a02f1;
    public static final int exo_duration  = 0x7f0a02f2;
    public static final int exo_error_message  = 0x7f0a02f3;
    public static final int exo_extra_controls  = 0x7f0a02f4;
    public static final int exo_extra_controls_scroll_view  = 0x7f0a02f5;
    /**
     * exo_ffwd (0x02f6) and exo_ffwd_with_amount (0x02f7) are distinct ids. The same pattern holds
     * for exo_rew and exo_rew_with_amount at 0x0309 and 0x030a.
     */
    public static final int exo_ffwd  = 0x7f0a02f6;
    public static final int exo_ffwd_with_amount  = 0x7f0a02f7;
    public static final int exo_fullscreen  = 0x7f0a02f8;
    public static final int exo_icon  = 0x7f0a02f9;
    public static final int exo_main_text  = 0x7f0a02fa;
    public static final int exo_minimal_controls  = 0x7f0a02fb;
    public static final int exo_minimal_fullscreen  = 0x7f0a02fc;
    public static final int exo_next  = 0x7f0a02fd;
    public static final int exo_overflow_hide  = 0x7f0a02fe;
    public static final int exo_overflow_show  = 0x7f0a02ff;
    public static final int exo_overlay  = 0x7f0a0300;
    /**
     * exo_pause, exo_play and exo_play_pause hold 0x0301, 0x0302 and 0x0303. exo_play is a prefix
     * of exo_play_pause and so comes just before it.
     */
    public static final int exo_pause  = 0x7f0a0301;
    public static final int exo_play  = 0x7f0a0302;
    public static final int exo_play_pause  = 0x7f0a0303;
    public static final int exo_position  = 0x7f0a0304;
    public static final int exo_prev  = 0x7f0a0305;
    public static final int exo_progress  = 0x7f0a0306;
    public static final int exo_progress_placeholder  = 0x7f0a0307;
    public static final int exo_repeat_toggle  = 0x7f0a0308;
    public static final int exo_rew  = 0x7f0a0309;
    public static final int exo_rew_with_amount  = 0x7f0a030a;
    public static final int exo_settings  = 0x7f0a030b;
    public static final int exo_settings_listview  = 0x7f0a030c;
    public static final int exo_shuffle  = 0x7f0a030d;
    public static final int exo_shutter  = 0x7f0a030e;
    public static final int exo_sub_text  = 0x7f0a030f;
    /**
     * exo_subtitle (0x0310) and exo_subtitles (0x0311) differ by one trailing letter and by one in
     * value. Picking the wrong one still compiles but names a different id.
     */
    public static final int exo_subtitle  = 0x7f0a0310;
    public static final int exo_subtitles  = 0x7f0a0311;
    public static final int exo_text  = 0x7f0a0312;
    public static final int exo_time  = 0x7f0a0313;
    public static final int exo_track_selection_view  = 0x7f0a0314;
    public static final int exo_vr  = 0x7f0a0315;
    /**
     * expand (0x0316) precedes expand_activities_button, expandable_text and expanded_menu,
     * because at the seventh character the underscore (0x5F) sorts below a (0x61) and e (0x65).
     */
    public static final int expand  = 0x7f0a0316;
    public static final int expand_activities_button  = 0x7f0a0317;
    public static final int expandable_text  = 0x7f0a0318;
    public static final int expanded_menu  = 0x7f0a0319;
    public static final int experienceTv  = 0x7f0a031a;
    /**
     * expireView (0x031b) sorts before the six expire_ names (0x031c to 0x0321) because uppercase
     * V is below the underscore.
     */
    public static final int expireView  = 0x7f0a031b;
    public static final int expire_arrow  = 0x7f0a031c;
    public static final int expire_bottom  = 0x7f0a031d;
    public static final int expire_detail  = 0x7f0a031e;
    public static final int expire_div  = 0x7f0a031f;
    public static final int expire_name  = 0x7f0a0320;
    public static final int expire_time  = 0x7f0a0321;
    public static final int fade  = 0x7f0a0322;
    public static final int fast  = 0x7f0a0323;
    public static final int featureView  = 0x7f0a0324;
    public static final int feedback_titleEt  = 0x7f0a0325;
    public static final int fenceIv  = 0x7f0a0326;
    public static final int fenceType_Tv  = 0x7f0a0327;
    public static final int fence_TypeLv  = 0x7f0a0328;
    public static final int fence_circle_info  = 0x7f0a0329;
    public static final int fence_circle_locator  = 0x7f0a032a;
    public static final int fence_generic_widget  = 0x7f0a032b;
    public static final int fence_generic_widget_collectionRv  = 0x7f0a032c;
    public static final int fence_operation  = 0x7f0a032d;
    public static final int fence_recycler  = 0x7f0a032e;
    public static final int fence_switch_view  = 0x7f0a032f;
    public static final int fence_typeIv  = 0x7f0a0330;
    public static final int fg_char  = 0x7f0a0331;
    /**
     * fill (0x0332), fill_horizontal, fill_vertical and filled (0x0335) appear in this order
     * because the underscore sorts below e, so both fill_ names come before filled.
     */
    public static final int fill  = 0x7f0a0332;
    public static final int fill_horizontal  = 0x7f0a0333;
    public static final int fill_vertical  = 0x7f0a0334;
    public static final int filled  = 0x7f0a0335;
    public static final int filter  = 0x7f0a0336;
    public static final int findIv  = 0x7f0a0337;
    public static final int first_day_of_month  = 0x7f0a0338;
    public static final int fit  = 0x7f0a0339;
    public static final int fitToContents  = 0x7f0a033a;
    public static final int fixed  = 0x7f0a033b;
    public static final int fixed_height  = 0x7f0a033c;
    public static final int fixed_width  = 0x7f0a033d;
    /**
     * The fl_ run covers 0x033e to 0x0382. Since 0x0382 - 0x033e = 0x44, it holds 69 names.
     */
    public static final int fl_add_container  = 0x7f0a033e;
    public static final int fl_arrow_status  = 0x7f0a033f;
    public static final int fl_back  = 0x7f0a0340;
    public static final int fl_bg  = 0x7f0a0341;
    public static final int fl_bottom  = 0x7f0a0342;
    public static final int fl_bottom_player  = 0x7f0a0343;
    public static final int fl_car_name  = 0x7f0a0344;
    public static final int fl_car_switch_down  = 0x7f0a0345;
    public static final int fl_car_switch_up  = 0x7f0a0346;
    public static final int fl_chart  = 0x7f0a0347;
    public static final int fl_chart_zoom  = 0x7f0a0348;
    public static final int fl_checkbox  = 0x7f0a0349;
    public static final int fl_command  = 0x7f0a034a;
    public static final int fl_container  = 0x7f0a034b;
    public static final int fl_customer  = 0x7f0a034c;
    public static final int fl_del  = 0x7f0a034d;
    public static final int fl_del_dialog  = 0x7f0a034e;
    public static final int fl_device_logo  = 0x7f0a034f;
    public static final int fl_do  = 0x7f0a0350;
    public static final int fl_expire  = 0x7f0a0351;
    public static final int fl_feature_container  = 0x7f0a0352;
    public static final int fl_fence  = 0x7f0a0353;
    public static final int fl_fence_vertex_delete_pop  = 0x7f0a0354;
    public static final int fl_filter  = 0x7f0a0355;
    public static final int fl_find_car  = 0x7f0a0356;
    public static final int fl_find_itself  = 0x7f0a0357;
    public static final int fl_for_us  = 0x7f0a0358;
    /**
     * fl_full_chart and its three suffixed forms take 0x0359 to 0x035c, with the suffixes in the
     * order mileage, parking, type.
     */
    public static final int fl_full_chart  = 0x7f0a0359;
    public static final int fl_full_chart_mileage  = 0x7f0a035a;
    public static final int fl_full_chart_parking  = 0x7f0a035b;
    public static final int fl_full_chart_type  = 0x7f0a035c;
    public static final int fl_group  = 0x7f0a035d;
    public static final int fl_group_content  = 0x7f0a035e;
    public static final int fl_indicate  = 0x7f0a035f;
    public static final int fl_layer  = 0x7f0a0360;
    public static final int fl_legend_container  = 0x7f0a0361;
    public static final int fl_map_download  = 0x7f0a0362;
    public static final int fl_map_minus  = 0x7f0a0363;
    public static final int fl_map_plus  = 0x7f0a0364;
    public static final int fl_map_preview  = 0x7f0a0365;
    public static final int fl_map_satellite  = 0x7f0a0366;
    public static final int fl_map_setting  = 0x7f0a0367;
    public static final int fl_menu  = 0x7f0a0368;
    public static final int fl_normal_user_avatar  = 0x7f0a0369;
    public static final int fl_parent  = 0x7f0a036a;
    public static final int fl_psd  = 0x7f0a036b;
    public static final int fl_refresh_time  = 0x7f0a036c;
    public static final int fl_reminder  = 0x7f0a036d;
    public static final int fl_remove_container  = 0x7f0a036e;
    public static final int fl_replay_status  = 0x7f0a036f;
    public static final int fl_right  = 0x7f0a0370;
    public static final int fl_right_search  = 0x7f0a0371;
    public static final int fl_search  = 0x7f0a0372;
    public static final int fl_setting  = 0x7f0a0373;
    public static final int fl_share  = 0x7f0a0374;
    public static final int fl_start  = 0x7f0a0375;
    public static final int fl_status  = 0x7f0a0376;
    public static final int fl_street_back  = 0x7f0a0377;
    public static final int fl_switch_device  = 0x7f0a0378;
    public static final int fl_switch_device_container  = 0x7f0a0379;
    public static final int fl_switch_map_status  = 0x7f0a037a;
    public static final int fl_target_customer  = 0x7f0a037b;
    public static final int fl_title  = 0x7f0a037c;
    public static final int fl_type  = 0x7f0a037d;
    public static final int fl_unfold_container  = 0x7f0a037e;
    public static final int fl_user  = 0x7f0a037f;
    public static final int fl_video  = 0x7f0a0380;
    public static final int fl_video_bar  = 0x7f0a0381;
    /**
     * Ends the fl_ run at 0x0382, entry 898 in decimal. fleet_fenceCB below takes 0x0383 because
     * the underscore in fl_ sorts below the e of fleet.
     */
    public static final int fl_view_status_bar  = 0x7f0a0382;

    /**
     * Neither the blank line above nor the narrower spacing before the equals sign affects any
     * value. Numbering carries on at 0x0383, straight after 0x0382.
     */
    public static final int fleet_fenceCB = 0x7f0a0383;
    public static final int fleet_fenceTv = 0x7f0a0384;
    public static final int flex_end = 0x7f0a0385;
    public static final int flex_start = 0x7f0a0386;
    public static final int flip = 0x7f0a0387;
    public static final int floating = 0x7f0a0388;
    public static final int flow_layout = 0x7f0a0389;
    public static final int follow_system = 0x7f0a038a;
    public static final int footer = 0x7f0a038b;
    public static final int forever = 0x7f0a038c;
    public static final int format = 0x7f0a038d;
    /**
     * fragment, fragment_container and fragment_container_view_tag hold 0x038e to 0x0390. Each
     * name is a prefix of the next and one lower in value.
     */
    public static final int fragment = 0x7f0a038e;
    public static final int fragment_container = 0x7f0a038f;
    public static final int fragment_container_view_tag = 0x7f0a0390;
    public static final int frameContent = 0x7f0a0391;
    public static final int fullPopupContainer = 0x7f0a0392;
    public static final int full_id = 0x7f0a0393;
    public static final int fullscreen = 0x7f0a0394;
    public static final int g_1 = 0x7f0a0395;
    public static final int g_2 = 0x7f0a0396;
    public static final int g_3 = 0x7f0a0397;
    public static final int gaode_map_tv = 0x7f0a0398;
    /**
     * ghost_view (0x0399) and ghost_view_holder (0x039a) follow the prefix rule: the shorter name
     * first, the longer one next.
     */
    public static final int ghost_view = 0x7f0a0399;
    public static final int ghost_view_holder = 0x7f0a039a;
    public static final int glide_custom_view_target_tag = 0x7f0a039b;
    public static final int gone = 0x7f0a039c;
    public static final int google_map_tv = 0x7f0a039d;
    public static final int graph = 0x7f0a039e;
    public static final int graph_wrap = 0x7f0a039f;
    public static final int grid_item_image = 0x7f0a03a0;
    public static final int grid_item_subscript = 0x7f0a03a1;
    public static final int grid_item_title = 0x7f0a03a2;
    /**
     * groupListView (0x03a3) and groupRl (0x03a4) come before every group_ name because uppercase
     * letters sort below the underscore. The group_ names then start at group_chooseIv with
     * 0x03a5.
     */
    public static final int groupListView = 0x7f0a03a3;
    public static final int groupRl = 0x7f0a03a4;
    public static final int group_chooseIv = 0x7f0a03a5;
    public static final int group_chooseTv = 0x7f0a03a6;
    public static final int group_choose_recycle = 0x7f0a03a7;
    public static final int group_detail = 0x7f0a03a8;
    public static final int group_divider = 0x7f0a03a9;
    public static final int group_humidity = 0x7f0a03aa;
    public static final int group_list_item_accessoryView = 0x7f0a03ab;
    public static final int group_list_item_detailTextView = 0x7f0a03ac;
    public static final int group_list_item_imageView = 0x7f0a03ad;
    public static final int group_list_item_space = 0x7f0a03ae;
    public static final int group_list_item_textContainer = 0x7f0a03af;
    public static final int group_list_item_textView = 0x7f0a03b0;
    public static final int group_list_item_tips_dot = 0x7f0a03b1;
    public static final int group_list_item_tips_new = 0x7f0a03b2;
    public static final int group_list_section_header_textView = 0x7f0a03b3;
    public static final int group_management_recycle = 0x7f0a03b4;
    public static final int group_nameTv = 0x7f0a03b5;
    public static final int group_normal = 0x7f0a03b6;
    public static final int group_select = 0x7f0a03b7;
    public static final int group_temp = 0x7f0a03b8;
    /**
     * groups (0x03b9) follows group_temp (0x03b8) because lowercase s sorts above the underscore,
     * so it sits after the whole group_ run rather than before it.
     */
    public static final int groups = 0x7f0a03b9;
    public static final int gs_tv = 0x7f0a03ba;
    public static final int gtv_lifelong = 0x7f0a03bb;
    public static final int gtv_yearlong = 0x7f0a03bc;
    /**
     * guideline through guideline_vertical_center hold 0x03bd to 0x03c1. guideline_1 and
     * guideline_2 come before guideline_top_bg because digits sort below letters.
     */
    public static final int guideline = 0x7f0a03bd;
    public static final int guideline_1 = 0x7f0a03be;
    public static final int guideline_2 = 0x7f0a03bf;
    public static final int guideline_top_bg = 0x7f0a03c0;
    public static final int guideline_vertical_center = 0x7f0a03c1;
    public static final int hardware = 0x7f0a03c2;
    /**
     * The head_ names take 0x03c3 to 0x03c7, sorted arrowImageView, contentLayout,
     * lastUpdatedTextView, progressBar, tipsTextView. header (0x03c8) follows because the
     * underscore sorts below e.
     */
    public static final int head_arrowImageView = 0x7f0a03c3;
    public static final int head_contentLayout = 0x7f0a03c4;
    public static final int head_lastUpdatedTextView = 0x7f0a03c5;
    public static final int head_progressBar = 0x7f0a03c6;
    public static final int head_tipsTextView = 0x7f0a03c7;
    public static final int header = 0x7f0a03c8;
    public static final int header_container = 0x7f0a03c9;
    public static final int header_title = 0x7f0a03ca;
    public static final int hgv_grid = 0x7f0a03cb;
    public static final int hgv_indicator = 0x7f0a03cc;
    public static final int hgv_item_icon = 0x7f0a03cd;
    public static final int hgv_item_text = 0x7f0a03ce;
    public static final int hgv_list = 0x7f0a03cf;
    public static final int hgv_scroll = 0x7f0a03d0;
    public static final int hiddenLv = 0x7f0a03d1;
    public static final int hidden_shareLv = 0x7f0a03d2;
    public static final int hideable = 0x7f0a03d3;
    public static final int hierarchy = 0x7f0a03d4;
    public static final int high_temperature_title = 0x7f0a03d5;
    public static final int hint_img = 0x7f0a03d6;
    public static final int history_point_Lv = 0x7f0a03d7;
    /**
     * home (0x03d8), homeAsUp (0x03d9) and home_expire_view (0x03da) appear in that order.
     * Uppercase A sorts below the underscore, so homeAsUp sits between the bare name and the
     * underscore form.
     */
    public static final int home = 0x7f0a03d8;
    public static final int homeAsUp = 0x7f0a03d9;
    public static final int home_expire_view = 0x7f0a03da;
    public static final int honorRequest = 0x7f0a03db;
    public static final int horizontal = 0x7f0a03dc;
    public static final int hour = 0x7f0a03dd;
    public static final int hourEt = 0x7f0a03de;
    public static final int ht_layout = 0x7f0a03df;
    public static final int ht_tablayout = 0x7f0a03e0;
    public static final int hybrid = 0x7f0a03e1;
    /**
     * The twelve ib_ names hold 0x03e2 to 0x03ed: 0x03ed - 0x03e2 = 11 steps after the first name.
     */
    public static final int ib_left = 0x7f0a03e2;
    public static final int ib_list = 0x7f0a03e3;
    public static final int ib_location = 0x7f0a03e4;
    public static final int ib_monitor = 0x7f0a03e5;
    public static final int ib_next = 0x7f0a03e6;
    public static final int ib_play = 0x7f0a03e7;
    public static final int ib_right = 0x7f0a03e8;
    public static final int ib_screenshot = 0x7f0a03e9;
    public static final int ib_small = 0x7f0a03ea;
    public static final int ib_speed = 0x7f0a03eb;
    public static final int ib_talk = 0x7f0a03ec;
    public static final int ib_volume = 0x7f0a03ed;
    public static final int ic_import_success = 0x7f0a03ee;
    public static final int ic_parent_device = 0x7f0a03ef;
    public static final int icon = 0x7f0a03f0;
    public static final int iconIv = 0x7f0a03f1;
    public static final int icon_group = 0x7f0a03f2;
    public static final int icon_only = 0x7f0a03f3;
    public static final int icon_switch_map_type = 0x7f0a03f4;
    public static final int ifRoom = 0x7f0a03f5;
    public static final int ignore = 0x7f0a03f6;
    public static final int ignoreRequest = 0x7f0a03f7;
    public static final int im_current_account = 0x7f0a03f8;
    public static final int image = 0x7f0a03f9;
    public static final int imageView = 0x7f0a03fa;
    public static final int image_back = 0x7f0a03fb;
    public static final int image_cached_user = 0x7f0a03fc;
    public static final int image_car = 0x7f0a03fd;
    public static final int image_clear = 0x7f0a03fe;
    public static final int image_delete = 0x7f0a03ff;
    public static final int image_message = 0x7f0a0400;
    public static final int image_minus2 = 0x7f0a0401;
    public static final int image_plus2 = 0x7f0a0402;
    public static final int image_search = 0x7f0a0403;
    public static final int image_share_to = 0x7f0a0404;
    public static final int image_view_crop = 0x7f0a0405;
    public static final int image_view_logo = 0x7f0a0406;
    public static final int image_view_state_aspect_ratio = 0x7f0a0407;
    public static final int image_view_state_rotate = 0x7f0a0408;
    public static final int image_view_state_scale = 0x7f0a0409;
    public static final int image_zoom_in = 0x7f0a040a;
    public static final int image_zoom_out = 0x7f0a040b;
    /**
     * imeiEt, imeiRl, imeiTv and imei_deviceEt run from 0x040c to 0x040f. E, R and T all sort
     * below the underscore, so the underscore name comes last.
     */
    public static final int imeiEt = 0x7f0a040c;
    public static final int imeiRl = 0x7f0a040d;
    public static final int imeiTv = 0x7f0a040e;
    public static final int imei_deviceEt = 0x7f0a040f;
    public static final int imgRichpushBtnBack = 0x7f0a0410;
    public static final int imgView = 0x7f0a0411;
    /**
     * inCB (0x0412) and inFenceLy (0x0413) come before include (0x0414) because uppercase C and F
     * sort below lowercase c at the third character.
     */
    public static final int inCB = 0x7f0a0412;
    public static final int inFenceLy = 0x7f0a0413;
    public static final int include = 0x7f0a0414;
    /**
     * include (0x0414) precedes the seven include_ names, which run from 0x0415 to 0x041b.
     * incompressible follows at 0x041c because l sorts below o at the fourth character.
     */
    public static final int include_alarm_overview_filter = 0x7f0a0415;
    public static final int include_filter = 0x7f0a0416;
    public static final int include_inner_msg_filter = 0x7f0a0417;
    public static final int include_instruction_filter = 0x7f0a0418;
    public static final int include_line = 0x7f0a0419;
    public static final int include_monitor_bottom = 0x7f0a041a;
    public static final int include_no_data = 0x7f0a041b;
    public static final int incompressible = 0x7f0a041c;
    public static final int indicator = 0x7f0a041d;
    public static final int indicator_container = 0x7f0a041e;
    public static final int inequalityTv = 0x7f0a041f;
    public static final int info = 0x7f0a0420;
    public static final int infoIv = 0x7f0a0421;
    public static final int info_logo = 0x7f0a0422;
    public static final int input_layout = 0x7f0a0423;
    public static final int instruction_filter_layout = 0x7f0a0424;
    public static final int invisible = 0x7f0a0425;
    public static final int inward = 0x7f0a0426;
    public static final int isexpand = 0x7f0a0427;
    public static final int italic = 0x7f0a0428;
    public static final int item = 0x7f0a0429;
    public static final int itemLv = 0x7f0a042a;
    public static final int item_asset_management = 0x7f0a042b;
    public static final int item_asset_management_overview_title = 0x7f0a042c;
    public static final int item_card = 0x7f0a042d;
    public static final int item_customer_management = 0x7f0a042e;
    public static final int item_device_management = 0x7f0a042f;
    public static final int item_more_features = 0x7f0a0430;
    public static final int item_statistics_dealer = 0x7f0a0431;
    public static final int item_touch_helper_previous_elevation = 0x7f0a0432;
    /**
     * The iv_ run opens with iv_12 and iv_24 at 0x0433 and 0x0434, since digits sort lowest, and
     * closes with iv_search_icon at 0x0544. Since 0x0544 - 0x0433 = 0x111 = 273, the run holds 274
     * names.
     */
    public static final int iv_12 = 0x7f0a0433;
    public static final int iv_24 = 0x7f0a0434;
    public static final int iv_GaoDe = 0x7f0a0435;
    public static final int iv_acc_fires_icon = 0x7f0a0436;
    public static final int iv_acc_out_icon = 0x7f0a0437;
    public static final int iv_account = 0x7f0a0438;
    public static final int iv_add = 0x7f0a0439;
    public static final int iv_add_customer = 0x7f0a043a;
    public static final int iv_add_icon = 0x7f0a043b;
    public static final int iv_address = 0x7f0a043c;
    public static final int iv_address_other = 0x7f0a043d;
    public static final int iv_air = 0x7f0a043e;
    public static final int iv_alarm_arrow = 0x7f0a043f;
    public static final int iv_alarm_notification = 0x7f0a0440;
    public static final int iv_alarm_type = 0x7f0a0441;
    public static final int iv_amap = 0x7f0a0442;
    public static final int iv_anti_interference_icon = 0x7f0a0443;
    public static final int iv_app_share = 0x7f0a0444;
    public static final int iv_arrow = 0x7f0a0445;
    /**
     * iv_arrow (0x0445) is followed by iv_arrow1 to iv_arrow4 at 0x0446 to 0x0449, then
     * iv_arrow_date and iv_arrow_down. iv_arrow_end1 to iv_arrow_end4 form a separate run at
     * 0x044c to 0x044f and do not continue from iv_arrow4.
     */
    public static final int iv_arrow1 = 0x7f0a0446;
    public static final int iv_arrow2 = 0x7f0a0447;
    public static final int iv_arrow3 = 0x7f0a0448;
    public static final int iv_arrow4 = 0x7f0a0449;
    public static final int iv_arrow_date = 0x7f0a044a;
    public static final int iv_arrow_down = 0x7f0a044b;
    public static final int iv_arrow_end1 = 0x7f0a044c;
    public static final int iv_arrow_end2 = 0x7f0a044d;
    public static final int iv_arrow_end3 = 0x7f0a044e;
    public static final int iv_arrow_end4 = 0x7f0a044f;
    public static final int iv_arrow_mileage = 0x7f0a0450;
    public static final int iv_arrow_right = 0x7f0a0451;
    public static final int iv_arrow_run_time = 0x7f0a0452;
    public static final int iv_arrow_satellite = 0x7f0a0453;
    public static final int iv_arrow_status = 0x7f0a0454;
    public static final int iv_arrow_up = 0x7f0a0455;
    public static final int iv_avatar = 0x7f0a0456;
    public static final int iv_back = 0x7f0a0457;
    public static final int iv_background = 0x7f0a0458;
    public static final int iv_baidu = 0x7f0a0459;
    public static final int iv_bandwidth = 0x7f0a045a;
    public static final int iv_bar_code = 0x7f0a045b;
    public static final int iv_base_background = 0x7f0a045c;
    public static final int iv_base_icon = 0x7f0a045d;
    public static final int iv_bg = 0x7f0a045e;
    public static final int iv_bind_background = 0x7f0a045f;
    public static final int iv_bing = 0x7f0a0460;
    public static final int iv_blank = 0x7f0a0461;
    public static final int iv_blue = 0x7f0a0462;
    public static final int iv_calendar_left = 0x7f0a0463;
    public static final int iv_calendar_right = 0x7f0a0464;
    public static final int iv_camera = 0x7f0a0465;
    public static final int iv_camera_flag = 0x7f0a0466;
    public static final int iv_cancel = 0x7f0a0467;
    public static final int iv_car = 0x7f0a0468;
    public static final int iv_carSrc = 0x7f0a0469;
    public static final int iv_car_alarm_type = 0x7f0a046a;
    public static final int iv_car_ic = 0x7f0a046b;
    public static final int iv_car_icon = 0x7f0a046c;
    public static final int iv_center = 0x7f0a046d;
    public static final int iv_change = 0x7f0a046e;
    public static final int iv_charge_type = 0x7f0a046f;
    public static final int iv_chart_zoom = 0x7f0a0470;
    public static final int iv_check = 0x7f0a0471;
    public static final int iv_check_box = 0x7f0a0472;
    public static final int iv_checked = 0x7f0a0473;
    public static final int iv_choose = 0x7f0a0474;
    public static final int iv_circle = 0x7f0a0475;
    /**
     * iv_clear (0x0476), iv_clear1 to iv_clear5 (0x0477 to 0x047b) and iv_clear_maintenance_name
     * (0x047c) appear in that order. Among these values, iv_clearN equals 0x0476 + N.
     */
    public static final int iv_clear = 0x7f0a0476;
    public static final int iv_clear1 = 0x7f0a0477;
    public static final int iv_clear2 = 0x7f0a0478;
    public static final int iv_clear3 = 0x7f0a0479;
    public static final int iv_clear4 = 0x7f0a047a;
    public static final int iv_clear5 = 0x7f0a047b;
    public static final int iv_clear_maintenance_name = 0x7f0a047c;
    public static final int iv_close = 0x7f0a047d;
    public static final int iv_close_map = 0x7f0a047e;
    public static final int iv_close_search = 0x7f0a047f;
    public static final int iv_command = 0x7f0a0480;
    public static final int iv_command_filter = 0x7f0a0481;
    public static final int iv_condition = 0x7f0a0482;
    public static final int iv_content = 0x7f0a0483;
    public static final int iv_content_right = 0x7f0a0484;
    public static final int iv_copy = 0x7f0a0485;
    public static final int iv_copy_id = 0x7f0a0486;
    public static final int iv_copy_imei = 0x7f0a0487;
    public static final int iv_copy_simno = 0x7f0a0488;
    public static final int iv_custom_rank = 0x7f0a0489;
    public static final int iv_customer_chose = 0x7f0a048a;
    public static final int iv_customer_management_arrow = 0x7f0a048b;
    public static final int iv_cut_off = 0x7f0a048c;
    public static final int iv_cyan = 0x7f0a048d;
    public static final int iv_date = 0x7f0a048e;
    public static final int iv_dealer_device_logo = 0x7f0a048f;
    public static final int iv_del = 0x7f0a0490;
    public static final int iv_delete = 0x7f0a0491;
    public static final int iv_delete_condition = 0x7f0a0492;
    public static final int iv_detail = 0x7f0a0493;
    public static final int iv_detailed_list = 0x7f0a0494;
    public static final int iv_device = 0x7f0a0495;
    public static final int iv_device_audio = 0x7f0a0496;
    public static final int iv_device_icon = 0x7f0a0497;
    public static final int iv_device_icon_bg = 0x7f0a0498;
    public static final int iv_device_image = 0x7f0a0499;
    public static final int iv_device_import = 0x7f0a049a;
    public static final int iv_device_logo = 0x7f0a049b;
    public static final int iv_device_management_arrow = 0x7f0a049c;
    public static final int iv_device_renewal = 0x7f0a049d;
    public static final int iv_distance = 0x7f0a049e;
    /**
     * iv_dividing_line1 and iv_dividing_line2 are 0x049f and 0x04a0. The hex digits roll over
     * between them, but the step is still exactly one.
     */
    public static final int iv_dividing_line1 = 0x7f0a049f;
    public static final int iv_dividing_line2 = 0x7f0a04a0;
    public static final int iv_door = 0x7f0a04a1;
    public static final int iv_door_close = 0x7f0a04a2;
    public static final int iv_door_open = 0x7f0a04a3;
    public static final int iv_down_load = 0x7f0a04a4;
    public static final int iv_drag = 0x7f0a04a5;
    public static final int iv_edit = 0x7f0a04a6;
    public static final int iv_edit_icon = 0x7f0a04a7;
    public static final int iv_edit_mileage = 0x7f0a04a8;
    public static final int iv_edit_name = 0x7f0a04a9;
    public static final int iv_edit_run_time = 0x7f0a04aa;
    public static final int iv_electric = 0x7f0a04ab;
    public static final int iv_email = 0x7f0a04ac;
    public static final int iv_end = 0x7f0a04ad;
    public static final int iv_end_point = 0x7f0a04ae;
    public static final int iv_event_risk = 0x7f0a04af;
    public static final int iv_expand = 0x7f0a04b0;
    public static final int iv_expand_left = 0x7f0a04b1;
    public static final int iv_expand_right = 0x7f0a04b2;
    public static final int iv_fatigue_drive_icon = 0x7f0a04b3;
    public static final int iv_fence = 0x7f0a04b4;
    public static final int iv_fence_measure_type = 0x7f0a04b5;
    public static final int iv_fence_type = 0x7f0a04b6;
    public static final int iv_filter = 0x7f0a04b7;
    public static final int iv_find_itself = 0x7f0a04b8;
    public static final int iv_flag = 0x7f0a04b9;
    public static final int iv_follow = 0x7f0a04ba;
    public static final int iv_for_us = 0x7f0a04bb;
    public static final int iv_fuel_steal_icon = 0x7f0a04bc;
    /**
     * iv_full_screen (0x04bd) and iv_fullscreen (0x04be) are separate ids one apart. The
     * underscore (0x5F) sorts below s (0x73), so the form with the underscore comes first.
     */
    public static final int iv_full_screen = 0x7f0a04bd;
    public static final int iv_fullscreen = 0x7f0a04be;
    public static final int iv_gif = 0x7f0a04bf;
    public static final int iv_google = 0x7f0a04c0;
    public static final int iv_google_native = 0x7f0a04c1;
    public static final int iv_goto_chose_devices = 0x7f0a04c2;
    public static final int iv_goto_customer_list = 0x7f0a04c3;
    public static final int iv_goto_device_list = 0x7f0a04c4;
    public static final int iv_goto_scan_device = 0x7f0a04c5;
    public static final int iv_group = 0x7f0a04c6;
    public static final int iv_group_name = 0x7f0a04c7;
    public static final int iv_has_message = 0x7f0a04c8;
    public static final int iv_head_portrait = 0x7f0a04c9;
    public static final int iv_help = 0x7f0a04ca;
    public static final int iv_help_feedback = 0x7f0a04cb;
    public static final int iv_help_icon = 0x7f0a04cc;
    public static final int iv_hide_window = 0x7f0a04cd;
    public static final int iv_high_arrow = 0x7f0a04ce;
    public static final int iv_high_dividing = 0x7f0a04cf;
    public static final int iv_high_temperature_icon = 0x7f0a04d0;
    public static final int iv_highest_humidity = 0x7f0a04d1;
    public static final int iv_highest_temperature = 0x7f0a04d2;
    public static final int iv_hint = 0x7f0a04d3;
    public static final int iv_humidity_background = 0x7f0a04d4;
    public static final int iv_humidity_tips = 0x7f0a04d5;
    public static final int iv_icon = 0x7f0a04d6;
    public static final int iv_icon_arrow_end = 0x7f0a04d7;
    public static final int iv_icon_preview = 0x7f0a04d8;
    public static final int iv_idling_speed = 0x7f0a04d9;
    public static final int iv_image = 0x7f0a04da;
    public static final int iv_import_point_start_position = 0x7f0a04db;
    public static final int iv_include_flag = 0x7f0a04dc;
    /**
     * iv_info, iv_info1, iv_info2 and iv_inform_type hold 0x04dd to 0x04e0. The bare name comes
     * first as a prefix, and the digits sort below the r of inform.
     */
    public static final int iv_info = 0x7f0a04dd;
    public static final int iv_info1 = 0x7f0a04de;
    public static final int iv_info2 = 0x7f0a04df;
    public static final int iv_inform_type = 0x7f0a04e0;
    public static final int iv_km = 0x7f0a04e1;
    public static final int iv_label = 0x7f0a04e2;
    public static final int iv_last_frame = 0x7f0a04e3;
    public static final int iv_layer = 0x7f0a04e4;
    public static final int iv_left = 0x7f0a04e5;
    public static final int iv_line = 0x7f0a04e6;
    public static final int iv_list = 0x7f0a04e7;
    public static final int iv_load = 0x7f0a04e8;
    public static final int iv_location = 0x7f0a04e9;
    public static final int iv_location_icon = 0x7f0a04ea;
    public static final int iv_location_other = 0x7f0a04eb;
    public static final int iv_location_time = 0x7f0a04ec;
    public static final int iv_lock = 0x7f0a04ed;
    public static final int iv_lock1 = 0x7f0a04ee;
    public static final int iv_lock2 = 0x7f0a04ef;
    public static final int iv_logo = 0x7f0a04f0;
    public static final int iv_low_arrow = 0x7f0a04f1;
    public static final int iv_low_dividing = 0x7f0a04f2;
    public static final int iv_low_temperature_icon = 0x7f0a04f3;
    public static final int iv_low_voltage_icon = 0x7f0a04f4;
    public static final int iv_lowest_humidity = 0x7f0a04f5;
    public static final int iv_lowest_temperature = 0x7f0a04f6;
    public static final int iv_map = 0x7f0a04f7;
    public static final int iv_map_close = 0x7f0a04f8;
    public static final int iv_map_download = 0x7f0a04f9;
    public static final int iv_map_preview_bg = 0x7f0a04fa;
    public static final int iv_map_preview_car = 0x7f0a04fb;
    public static final int iv_map_preview_dir = 0x7f0a04fc;
    public static final int iv_map_type = 0x7f0a04fd;
    public static final int iv_map_type_settings = 0x7f0a04fe;
    public static final int iv_menu = 0x7f0a04ff;
    public static final int iv_message_notification = 0x7f0a0500;
    public static final int iv_message_selected_circle = 0x7f0a0501;
    public static final int iv_mi = 0x7f0a0502;
    public static final int iv_mileage = 0x7f0a0503;
    public static final int iv_mileage_background = 0x7f0a0504;
    public static final int iv_modify_password = 0x7f0a0505;
    public static final int iv_monitor_left = 0x7f0a0506;
    public static final int iv_monitor_right = 0x7f0a0507;
    public static final int iv_more = 0x7f0a0508;
    public static final int iv_msg = 0x7f0a0509;
    public static final int iv_mstart = 0x7f0a050a;
    public static final int iv_name = 0x7f0a050b;
    public static final int iv_name_arrow = 0x7f0a050c;
    public static final int iv_nav = 0x7f0a050d;
    /**
     * iv_navigation, iv_navigation_en and iv_navigation_zh hold 0x050e, 0x050f and 0x0510, one
     * above iv_nav at 0x050d, which is their prefix.
     */
    public static final int iv_navigation = 0x7f0a050e;
    public static final int iv_navigation_en = 0x7f0a050f;
    public static final int iv_navigation_zh = 0x7f0a0510;
    public static final int iv_no_data = 0x7f0a0511;
    public static final int iv_normal_customer_service = 0x7f0a0512;
    public static final int iv_normal_user_avatar = 0x7f0a0513;
    public static final int iv_normal_user_setting = 0x7f0a0514;
    public static final int iv_off_line_icon = 0x7f0a0515;
    public static final int iv_offline_alarm_icon = 0x7f0a0516;
    public static final int iv_oil = 0x7f0a0517;
    public static final int iv_oil_tips = 0x7f0a0518;
    public static final int iv_oilpower = 0x7f0a0519;
    public static final int iv_operate_device = 0x7f0a051a;
    public static final int iv_operation_icon = 0x7f0a051b;
    public static final int iv_over_speed_icon = 0x7f0a051c;
    public static final int iv_over_time_icon = 0x7f0a051d;
    public static final int iv_person = 0x7f0a051e;
    public static final int iv_phone = 0x7f0a051f;
    public static final int iv_photo = 0x7f0a0520;
    public static final int iv_pic = 0x7f0a0521;
    public static final int iv_placeholder_three = 0x7f0a0522;
    public static final int iv_play = 0x7f0a0523;
    public static final int iv_poi_icon = 0x7f0a0524;
    public static final int iv_poi_management = 0x7f0a0525;
    public static final int iv_point_select_status = 0x7f0a0526;
    public static final int iv_portrait = 0x7f0a0527;
    public static final int iv_position = 0x7f0a0528;
    public static final int iv_position_car = 0x7f0a0529;
    public static final int iv_position_itself = 0x7f0a052a;
    public static final int iv_product_dictionary = 0x7f0a052b;
    public static final int iv_product_logo = 0x7f0a052c;
    public static final int iv_psd = 0x7f0a052d;
    public static final int iv_red = 0x7f0a052e;
    public static final int iv_relation = 0x7f0a052f;
    public static final int iv_remark = 0x7f0a0530;
    public static final int iv_reminder_icon = 0x7f0a0531;
    public static final int iv_reminder_tips = 0x7f0a0532;
    public static final int iv_reminder_type = 0x7f0a0533;
    public static final int iv_remove_icon = 0x7f0a0534;
    public static final int iv_renewal_ic = 0x7f0a0535;
    public static final int iv_renewal_point_start_position = 0x7f0a0536;
    public static final int iv_replay = 0x7f0a0537;
    public static final int iv_replay_bottom_background = 0x7f0a0538;
    public static final int iv_replay_bottom_background_2 = 0x7f0a0539;
    public static final int iv_replay_status = 0x7f0a053a;
    public static final int iv_reset_password = 0x7f0a053b;
    public static final int iv_restricted_drive_warning = 0x7f0a053c;
    public static final int iv_right = 0x7f0a053d;
    public static final int iv_runtime_tips = 0x7f0a053e;
    public static final int iv_sale_device = 0x7f0a053f;
    public static final int iv_scan = 0x7f0a0540;
    public static final int iv_scan_login = 0x7f0a0541;
    public static final int iv_search = 0x7f0a0542;
    public static final int iv_search_background = 0x7f0a0543;
    /**
     * Holds 0x0544, decimal 2131361792 + 1348 = 2131363140, the highest value in the first block
     * of declarations.
     */
    public static final int iv_search_icon = 0x7f0a0544;

    // Generated view resource identifiers.
  public static final int load = 0x7f0a0705;

  /**
   * 0x0706, one above load at 0x0705. From here on each declaration is followed by a blank line,
   * which has no effect on its value. In decimal this is 2131361792 + 1798 = 2131363590.
   */
  public static final int loadProgress = 0x7f0a0706;

  /**
   * loadView (0x0707), loading_view (0x0710) and loadview (0x0711) are three separate ids.
   * Uppercase V sorts below the underscore and below every lowercase letter, so loadView comes
   * before the load_more_ and loading names, while loadview comes last.
   */
  public static final int loadView = 0x7f0a0707;

  /**
   * The four load_more_ names hold 0x0708 to 0x070b. The three load_more_load_ names come before
   * load_more_loading_view because the underscore sorts below i.
   */
  public static final int load_more_load_complete_view = 0x7f0a0708;

  public static final int load_more_load_end_view = 0x7f0a0709;

  public static final int load_more_load_fail_view = 0x7f0a070a;

  public static final int load_more_loading_view = 0x7f0a070b;

  public static final int loading = 0x7f0a070c;

  public static final int loading_progress = 0x7f0a070d;

  public static final int loading_text = 0x7f0a070e;

  public static final int loading_tv_message = 0x7f0a070f;

  public static final int loading_view = 0x7f0a0710;

  public static final int loadview = 0x7f0a0711;

  public static final int locationIv = 0x7f0a0712;

  public static final int locationTv = 0x7f0a0713;

  /**
   * lockEndView_Text, lockHeadView, lockHeadView_ScrollView, lockHeadView_Text and
   * lockScrollView_parent take 0x0714 to 0x0718, all before the first lock_ name at 0x0719,
   * because uppercase letters sort below the underscore.
   */
  public static final int lockEndView_Text = 0x7f0a0714;

  public static final int lockHeadView = 0x7f0a0715;

  public static final int lockHeadView_ScrollView = 0x7f0a0716;

  public static final int lockHeadView_Text = 0x7f0a0717;

  public static final int lockScrollView_parent = 0x7f0a0718;

  public static final int lock_linearlayout = 0x7f0a0719;

  public static final int lock_recyclerview = 0x7f0a071a;

  public static final int lock_screen = 0x7f0a071b;

  public static final int lock_text = 0x7f0a071c;

  public static final int loginTv = 0x7f0a071d;

  public static final int login_barRt = 0x7f0a071e;

  public static final int login_scanIv = 0x7f0a071f;

  public static final int lottie_layer_name = 0x7f0a0720;

  public static final int low_power_alarm_ll = 0x7f0a0721;

  public static final int low_power_alarm_sc = 0x7f0a0722;

  public static final int low_power_alarm_tv = 0x7f0a0723;

  public static final int low_power_alarm_type_ll = 0x7f0a0724;

  public static final int low_power_alarm_type_tv = 0x7f0a0725;

  public static final int low_temperature_title = 0x7f0a0726;

  public static final int lv_device_type = 0x7f0a0727;

  public static final int lv_spinner = 0x7f0a0728;

  public static final int ly_filter = 0x7f0a0729;

  public static final int ly_no_data = 0x7f0a072a;

  public static final int ly_title = 0x7f0a072b;

  public static final int m_line = 0x7f0a072c;

  /**
   * machineNameTitleTv (0x072d) precedes machineNameTv (0x072e) because i sorts below v at the
   * first character where they differ.
   */
  public static final int machineNameTitleTv = 0x7f0a072d;

  public static final int machineNameTv = 0x7f0a072e;

  public static final int magic_indicator = 0x7f0a072f;

  public static final int mailboxEt = 0x7f0a0730;

  public static final int main_bottom = 0x7f0a0731;

  public static final int main_content = 0x7f0a0732;

  public static final int main_recyclerview = 0x7f0a0733;

  /**
   * map (0x0734) is followed by mapTv and mapView, then the map_ names, then map_view (0x073d) and
   * mapview (0x073e). mapView, map_view and mapview are three different ids, seven apart and then
   * one apart.
   */
  public static final int map = 0x7f0a0734;

  public static final int mapTv = 0x7f0a0735;

  public static final int mapView = 0x7f0a0736;

  public static final int map_operator = 0x7f0a0737;

  public static final int map_plus = 0x7f0a0738;

  public static final int map_setting = 0x7f0a0739;

  public static final int map_small = 0x7f0a073a;

  public static final int map_small_cover = 0x7f0a073b;

  public static final int map_type_switch_container = 0x7f0a073c;

  public static final int map_view = 0x7f0a073d;

  public static final int mapview = 0x7f0a073e;

  public static final int markEt = 0x7f0a073f;

  public static final int masked = 0x7f0a0740;

  /**
   * The material_ names run from 0x0741 to 0x0753. The material_clock_ names come first because c
   * is the lowest of the following words' first letters (c, h, l, m, t, v).
   */
  public static final int material_clock_display = 0x7f0a0741;

  public static final int material_clock_face = 0x7f0a0742;

  public static final int material_clock_hand = 0x7f0a0743;

  public static final int material_clock_period_am_button = 0x7f0a0744;

  public static final int material_clock_period_pm_button = 0x7f0a0745;

  public static final int material_clock_period_toggle = 0x7f0a0746;

  public static final int material_hour_text_input = 0x7f0a0747;

  public static final int material_hour_tv = 0x7f0a0748;

  public static final int material_label = 0x7f0a0749;

  public static final int material_minute_text_input = 0x7f0a074a;

  public static final int material_minute_tv = 0x7f0a074b;

  public static final int material_textinput_timepicker = 0x7f0a074c;

  /**
   * material_timepicker_cancel_button (0x074d) through material_timepicker_view (0x0752) sort
   * cancel, container, edit_text, mode_button, ok_button, view.
   */
  public static final int material_timepicker_cancel_button = 0x7f0a074d;

  public static final int material_timepicker_container = 0x7f0a074e;

  public static final int material_timepicker_edit_text = 0x7f0a074f;

  public static final int material_timepicker_mode_button = 0x7f0a0750;

  public static final int material_timepicker_ok_button = 0x7f0a0751;

  public static final int material_timepicker_view = 0x7f0a0752;

  public static final int material_value_index = 0x7f0a0753;

  public static final int media_actions = 0x7f0a0754;

  public static final int media_controller_compat_view_tag = 0x7f0a0755;

  public static final int mementLy = 0x7f0a0756;

  public static final int menu_crop = 0x7f0a0757;

  public static final int menu_layout_left = 0x7f0a0758;

  public static final int menu_loader = 0x7f0a0759;

  public static final int message = 0x7f0a075a;

  public static final int message_alarm = 0x7f0a075b;

  public static final int message_del = 0x7f0a075c;

  public static final int middle = 0x7f0a075d;

  public static final int mileageTv = 0x7f0a075e;

  public static final int mileage_statistics = 0x7f0a075f;

  /**
   * min (0x0760), minEt (0x0761) and mini (0x0762) appear in that order. Uppercase E sorts below
   * lowercase i, so minEt sits between the bare name and mini.
   */
  public static final int min = 0x7f0a0760;

  public static final int minEt = 0x7f0a0761;

  public static final int mini = 0x7f0a0762;

  public static final int mini_content_protection = 0x7f0a0763;

  public static final int minute = 0x7f0a0764;

  public static final int mirror = 0x7f0a0765;

  public static final int modeSpinnerTv = 0x7f0a0766;

  public static final int modeTv = 0x7f0a0767;

  /**
   * The five mode_ names hold 0x0768 to 0x076c in the order all, fix, forever, once, only_current.
   * modeSpinnerTv and modeTv precede them because uppercase letters sort below the underscore.
   */
  public static final int mode_all = 0x7f0a0768;

  public static final int mode_fix = 0x7f0a0769;

  public static final int mode_forever = 0x7f0a076a;

  public static final int mode_once = 0x7f0a076b;

  public static final int mode_only_current = 0x7f0a076c;

  public static final int modelTitle = 0x7f0a076d;

  public static final int modify_passwordLv = 0x7f0a076e;

  /**
   * mon (0x076f) and month (0x0771) are two apart because monitor_ll (0x0770) sorts between them:
   * i sorts below t at the fourth character.
   */
  public static final int mon = 0x7f0a076f;

  public static final int monitor_ll = 0x7f0a0770;

  public static final int month = 0x7f0a0771;

  public static final int month_container = 0x7f0a0772;

  public static final int month_grid = 0x7f0a0773;

  public static final int month_navigation_bar = 0x7f0a0774;

  public static final int month_navigation_fragment_toggle = 0x7f0a0775;

  public static final int month_navigation_next = 0x7f0a0776;

  public static final int month_navigation_previous = 0x7f0a0777;

  public static final int month_title = 0x7f0a0778;

  public static final int moreRv = 0x7f0a0779;

  public static final int motion_base = 0x7f0a077a;

  public static final int msgSC = 0x7f0a077b;

  /**
   * The mtrl_ names run from 0x077c to 0x0792. Since 0x0792 - 0x077c = 0x16 = 22, there are 23 of
   * them, with no other prefix mixed in.
   */
  public static final int mtrl_anchor_parent = 0x7f0a077c;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a077d;

  public static final int mtrl_calendar_days_of_week = 0x7f0a077e;

  public static final int mtrl_calendar_frame = 0x7f0a077f;

  public static final int mtrl_calendar_main_pane = 0x7f0a0780;

  public static final int mtrl_calendar_months = 0x7f0a0781;

  public static final int mtrl_calendar_selection_frame = 0x7f0a0782;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a0783;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0784;

  public static final int mtrl_card_checked_layer_id = 0x7f0a0785;

  public static final int mtrl_child_content_container = 0x7f0a0786;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0787;

  public static final int mtrl_motion_snapshot_view = 0x7f0a0788;

  public static final int mtrl_picker_fullscreen = 0x7f0a0789;

  public static final int mtrl_picker_header = 0x7f0a078a;

  public static final int mtrl_picker_header_selection_text = 0x7f0a078b;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a078c;

  public static final int mtrl_picker_header_toggle = 0x7f0a078d;

  public static final int mtrl_picker_text_input_date = 0x7f0a078e;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a078f;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a0790;

  public static final int mtrl_picker_title_text = 0x7f0a0791;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a0792;

  public static final int multi_mode = 0x7f0a0793;

  public static final int multiply = 0x7f0a0794;

  /**
   * musicIv1 to musicIv5 (0x0795 to 0x0799), musicLv (0x079a) and musicRv1 to musicRv5 (0x079b to
   * 0x079f) are grouped by I, L and R. Among these values, musicRvN equals musicIvN + 6.
   */
  public static final int musicIv1 = 0x7f0a0795;

  public static final int musicIv2 = 0x7f0a0796;

  public static final int musicIv3 = 0x7f0a0797;

  public static final int musicIv4 = 0x7f0a0798;

  public static final int musicIv5 = 0x7f0a0799;

  public static final int musicLv = 0x7f0a079a;

  public static final int musicRv1 = 0x7f0a079b;

  public static final int musicRv2 = 0x7f0a079c;

  public static final int musicRv3 = 0x7f0a079d;

  public static final int musicRv4 = 0x7f0a079e;

  public static final int musicRv5 = 0x7f0a079f;

  /**
   * music_defaultIv and music_defaultRv follow at 0x07a0 and 0x07a1, after every camel-case music
   * name, because the underscore sorts above uppercase letters.
   */
  public static final int music_defaultIv = 0x7f0a07a0;

  public static final int music_defaultRv = 0x7f0a07a1;

  public static final int music_name = 0x7f0a07a2;

  public static final int mv_bmapView = 0x7f0a07a3;

  public static final int mv_mapView = 0x7f0a07a4;

  public static final int my_map_view = 0x7f0a07a5;

  public static final int my_multi_video = 0x7f0a07a6;

  /**
   * nameEt, nameLy and nameTv (0x07a7 to 0x07a9) come before name_marker_dir_offset_space (0x07aa)
   * because E, L and T all sort below the underscore.
   */
  public static final int nameEt = 0x7f0a07a7;

  public static final int nameLy = 0x7f0a07a8;

  public static final int nameTv = 0x7f0a07a9;

  public static final int name_marker_dir_offset_space = 0x7f0a07aa;

  public static final int navigation_bar_item_icon_view = 0x7f0a07ab;

  public static final int navigation_bar_item_labels_group = 0x7f0a07ac;

  public static final int navigation_bar_item_large_label_view = 0x7f0a07ad;

  public static final int navigation_bar_item_small_label_view = 0x7f0a07ae;

  public static final int navigation_header_container = 0x7f0a07af;

  public static final int navigation_map_list_ll = 0x7f0a07b0;

  public static final int network_error = 0x7f0a07b1;

  public static final int network_strength = 0x7f0a07b2;

  public static final int never = 0x7f0a07b3;

  /**
   * noDataView (0x07b4), noScroll (0x07b5), no_data (0x07b6) and no_data_view (0x07b7) are four
   * distinct ids. noDataView and no_data_view are three apart.
   */
  public static final int noDataView = 0x7f0a07b4;

  public static final int noScroll = 0x7f0a07b5;

  public static final int no_data = 0x7f0a07b6;

  public static final int no_data_view = 0x7f0a07b7;

  public static final int none = 0x7f0a07b8;

  public static final int normal = 0x7f0a07b9;

  public static final int normal_rl = 0x7f0a07ba;

  public static final int normal_view = 0x7f0a07bb;

  public static final int notification_background = 0x7f0a07bc;

  public static final int notification_main_column = 0x7f0a07bd;

  public static final int notification_main_column_container = 0x7f0a07be;

  public static final int nowrap = 0x7f0a07bf;

  public static final int nsv_car_status = 0x7f0a07c0;

  public static final int numTv = 0x7f0a07c1;

  public static final int nv = 0x7f0a07c2;

  public static final int nv_scroll = 0x7f0a07c3;

  public static final int o_sv = 0x7f0a07c4;

  /**
   * off (0x07c5) and on (0x07d1) are twelve apart, because the eleven names from offlineLv to okTv
   * sort between them.
   */
  public static final int off = 0x7f0a07c5;

  public static final int offlineLv = 0x7f0a07c6;

  public static final int offlineTv = 0x7f0a07c7;

  public static final int offline_line = 0x7f0a07c8;

  public static final int oilElectricityTv = 0x7f0a07c9;

  public static final int oil_Iv = 0x7f0a07ca;

  public static final int oil_numTv = 0x7f0a07cb;

  public static final int oil_quantityTv = 0x7f0a07cc;

  public static final int oilpowerCB = 0x7f0a07cd;

  public static final int oilpower_in_CB = 0x7f0a07ce;

  public static final int okBtn = 0x7f0a07cf;

  public static final int okTv = 0x7f0a07d0;

  public static final int on = 0x7f0a07d1;

  public static final int onLoadmore = 0x7f0a07d2;

  public static final int one = 0x7f0a07d3;

  public static final int one_deleteIv = 0x7f0a07d4;

  public static final int one_imageLv = 0x7f0a07d5;

  public static final int one_pictureIv = 0x7f0a07d6;

  public static final int onlineLv = 0x7f0a07d7;

  public static final int onlineTv = 0x7f0a07d8;

  public static final int online_line = 0x7f0a07d9;

  public static final int only_month_view = 0x7f0a07da;

  public static final int only_week_view = 0x7f0a07db;

  public static final int optionIv = 0x7f0a07dc;

  public static final int optionRL = 0x7f0a07dd;

  public static final int optionTv = 0x7f0a07de;

  /**
   * options1 to options3 hold 0x07df to 0x07e1, followed by optionspicker (0x07e2) because digits
   * sort below p.
   */
  public static final int options1 = 0x7f0a07df;

  public static final int options2 = 0x7f0a07e0;

  public static final int options3 = 0x7f0a07e1;

  public static final int optionspicker = 0x7f0a07e2;

  public static final int orderName = 0x7f0a07e3;

  public static final int orderNameTv = 0x7f0a07e4;

  public static final int order_list = 0x7f0a07e5;

  public static final int order_notice_item = 0x7f0a07e6;

  public static final int ordinary_import_pointTv = 0x7f0a07e7;

  public static final int outCB = 0x7f0a07e8;

  public static final int outline = 0x7f0a07e9;

  public static final int outmost_container = 0x7f0a07ea;

  public static final int outward = 0x7f0a07eb;

  /**
   * oval (0x07ec) precedes oval_1 to oval_4 (0x07ed to 0x07f0). Among these values, oval_N equals
   * 0x07ec + N.
   */
  public static final int oval = 0x7f0a07ec;

  public static final int oval_1 = 0x7f0a07ed;

  public static final int oval_2 = 0x7f0a07ee;

  public static final int oval_3 = 0x7f0a07ef;

  public static final int oval_4 = 0x7f0a07f0;

  public static final int p_bar = 0x7f0a07f1;

  public static final int packed = 0x7f0a07f2;

  public static final int paddingView = 0x7f0a07f3;

  public static final int pager = 0x7f0a07f4;

  public static final int panorama = 0x7f0a07f5;

  public static final int parallax = 0x7f0a07f6;

  /**
   * parent through parent_view span 0x07f7 to 0x0800. parentPanel, parentRelative and parentView
   * come before parent_NameTv because uppercase letters sort below the underscore, which leaves
   * parentView (0x07fa) and parent_view (0x0800) six apart.
   */
  public static final int parent = 0x7f0a07f7;

  public static final int parentPanel = 0x7f0a07f8;

  public static final int parentRelative = 0x7f0a07f9;

  public static final int parentView = 0x7f0a07fa;

  public static final int parent_NameTv = 0x7f0a07fb;

  public static final int parent_info = 0x7f0a07fc;

  public static final int parent_itemLv = 0x7f0a07fd;

  public static final int parent_matrix = 0x7f0a07fe;

  public static final int parent_userTv = 0x7f0a07ff;

  public static final int parent_view = 0x7f0a0800;

  public static final int passwordEt = 0x7f0a0801;

  public static final int password_toggle = 0x7f0a0802;

  public static final int path = 0x7f0a0803;

  public static final int pathRelative = 0x7f0a0804;

  public static final int pb_pbram = 0x7f0a0805;

  public static final int pb_progress = 0x7f0a0806;

  public static final int pc_chart = 0x7f0a0807;

  public static final int pc_police_no_data = 0x7f0a0808;

  public static final int pc_police_type = 0x7f0a0809;

  public static final int peekHeight = 0x7f0a080a;

  public static final int percent = 0x7f0a080b;

  /**
   * The person_ names run from 0x080c to 0x0814. person_inCB (0x080d) and inCB (0x0412) are
   * unrelated values despite the shared ending, and so are person_outCB (0x0811) and outCB
   * (0x07e8).
   */
  public static final int person_cb_alarm_notification = 0x7f0a080c;

  public static final int person_inCB = 0x7f0a080d;

  public static final int person_nameEt = 0x7f0a080e;

  public static final int person_oilpowerCB = 0x7f0a080f;

  public static final int person_oilpower_in_CB = 0x7f0a0810;

  public static final int person_outCB = 0x7f0a0811;

  public static final int person_speed_limit_et = 0x7f0a0812;

  public static final int person_submitTv = 0x7f0a0813;

  public static final int person_tv_speed_unit = 0x7f0a0814;

  public static final int personal_car_fence = 0x7f0a0815;

  public static final int personal_car_fenceLv = 0x7f0a0816;

  public static final int phoneEt = 0x7f0a0817;

  public static final int phoneTv = 0x7f0a0818;

  public static final int phonesRv = 0x7f0a0819;

  public static final int photoViewContainer = 0x7f0a081a;

  public static final int picker = 0x7f0a081b;

  public static final int picker_view = 0x7f0a081c;

  public static final int picture_numTv = 0x7f0a081d;

  public static final int pin = 0x7f0a081e;

  public static final int placeholderView = 0x7f0a081f;

  /**
   * The seven platformNotific names hold 0x0820 to 0x0826. PRDSC sorts before PowerOffSC because
   * uppercase R (0x52) is below lowercase o (0x6F), and OilSC comes before OverpressureSC because
   * i sorts below v.
   */
  public static final int platformNotificACCSC = 0x7f0a0820;

  public static final int platformNotificOilSC = 0x7f0a0821;

  public static final int platformNotificOverpressureSC = 0x7f0a0822;

  public static final int platformNotificPRDSC = 0x7f0a0823;

  public static final int platformNotificPowerOffSC = 0x7f0a0824;

  public static final int platformNotificSOSSC = 0x7f0a0825;

  public static final int platformNotificUndervoltageSC = 0x7f0a0826;

  public static final int player_surface_frame = 0x7f0a0827;

  public static final int plus_minus2 = 0x7f0a0828;

  public static final int poi_edit_view = 0x7f0a0829;

  public static final int poi_group_recycle = 0x7f0a082a;

  public static final int poi_iconIv = 0x7f0a082b;

  public static final int poi_iconTv = 0x7f0a082c;

  public static final int poi_typeIv = 0x7f0a082d;

  public static final int point_expandable = 0x7f0a082e;

  public static final int point_interest1Iv = 0x7f0a082f;

  public static final int point_interest2Iv = 0x7f0a0830;

  public static final int point_interest3Iv = 0x7f0a0831;

  public static final int point_interest4Iv = 0x7f0a0832;

  public static final int polyTv = 0x7f0a0833;

  public static final int poly_panel_layout = 0x7f0a0834;

  /**
   * popLayoutId, popLy, position, positionPopupContainer and postLayout take 0x0835 to 0x0839. a
   * sorts below y, p below s, and i below t, which gives this order.
   */
  public static final int popLayoutId = 0x7f0a0835;

  public static final int popLy = 0x7f0a0836;

  public static final int position = 0x7f0a0837;

  public static final int positionPopupContainer = 0x7f0a0838;

  public static final int postLayout = 0x7f0a0839;

  public static final int preview_layout = 0x7f0a083a;

  public static final int preview_view = 0x7f0a083b;

  /**
   * progress (0x083c) leads progressBar and then the four progress_ names up to progress_update at
   * 0x0841, because uppercase B sorts below the underscore.
   */
  public static final int progress = 0x7f0a083c;

  public static final int progressBar = 0x7f0a083d;

  public static final int progress_circular = 0x7f0a083e;

  public static final int progress_horizontal = 0x7f0a083f;

  public static final int progress_loading = 0x7f0a0840;

  public static final int progress_update = 0x7f0a0841;

  public static final int providerTv = 0x7f0a0842;

  public static final int pushPrograssBar = 0x7f0a0843;

  /**
   * The push_notification_ names run from 0x0844 to 0x0862, and 0x0862 - 0x0844 = 0x1e, so there
   * are 31 of them. push_root_view follows at 0x0863.
   */
  public static final int push_notification_banner_icon = 0x7f0a0844;

  public static final int push_notification_banner_img = 0x7f0a0845;

  public static final int push_notification_banner_layout = 0x7f0a0846;

  public static final int push_notification_big_icon = 0x7f0a0847;

  public static final int push_notification_content = 0x7f0a0848;

  public static final int push_notification_content_one_line = 0x7f0a0849;

  public static final int push_notification_date = 0x7f0a084a;

  public static final int push_notification_dot = 0x7f0a084b;

  public static final int push_notification_fb_content = 0x7f0a084c;

  /**
   * push_notification_fb_content_no_like1 to no_like4 hold 0x084d to 0x0850, just after
   * push_notification_fb_content at 0x084c, which is their prefix.
   */
  public static final int push_notification_fb_content_no_like1 = 0x7f0a084d;

  public static final int push_notification_fb_content_no_like2 = 0x7f0a084e;

  public static final int push_notification_fb_content_no_like3 = 0x7f0a084f;

  public static final int push_notification_fb_content_no_like4 = 0x7f0a0850;

  public static final int push_notification_for_bottom_margin = 0x7f0a0851;

  public static final int push_notification_header_expand = 0x7f0a0852;

  public static final int push_notification_header_neg_fb = 0x7f0a0853;

  public static final int push_notification_layout_lefttop = 0x7f0a0854;

  public static final int push_notification_layout_time = 0x7f0a0855;

  public static final int push_notification_main_layout = 0x7f0a0856;

  public static final int push_notification_null = 0x7f0a0857;

  public static final int push_notification_small_icon = 0x7f0a0858;

  /**
   * push_notification_style_1 (0x0859) precedes its six longer forms at 0x085a to 0x085f.
   * push_notification_style_default (0x0860) comes after them because the digit 1 sorts below d.
   */
  public static final int push_notification_style_1 = 0x7f0a0859;

  public static final int push_notification_style_1_banner_icon = 0x7f0a085a;

  public static final int push_notification_style_1_big_icon = 0x7f0a085b;

  public static final int push_notification_style_1_content = 0x7f0a085c;

  public static final int push_notification_style_1_date = 0x7f0a085d;

  public static final int push_notification_style_1_main_layout = 0x7f0a085e;

  public static final int push_notification_style_1_title = 0x7f0a085f;

  public static final int push_notification_style_default = 0x7f0a0860;

  public static final int push_notification_sub_title = 0x7f0a0861;

  public static final int push_notification_title = 0x7f0a0862;

  public static final int push_root_view = 0x7f0a0863;

  public static final int pv_street = 0x7f0a0864;

  public static final int pwdIv = 0x7f0a0865;

  public static final int qmui_dialog_edit_input = 0x7f0a0866;

  public static final int qmui_dialog_edit_right_icon = 0x7f0a0867;

  public static final int qmui_tab_segment_item_id = 0x7f0a0868;

  public static final int qmui_topbar_item_left_back = 0x7f0a0869;

  public static final int qmui_view_can_not_cache_tag = 0x7f0a086a;

  public static final int qmui_view_offset_helper = 0x7f0a086b;

  public static final int qmui_window_inset_keyboard_area_consumer = 0x7f0a086c;

  public static final int queryContentTv = 0x7f0a086d;

  public static final int queryTitleTv = 0x7f0a086e;

  public static final int questionMarkIv = 0x7f0a086f;

  public static final int quit = 0x7f0a0870;

  public static final int radio = 0x7f0a0871;

  public static final int radio_group = 0x7f0a0872;

  public static final int raduisTv = 0x7f0a0873;

  public static final int range_mode = 0x7f0a0874;

  public static final int ratio = 0x7f0a0875;

  public static final int rb_no = 0x7f0a0876;

  /**
   * rb_speed0 to rb_speed3 hold 0x0877 to 0x087a, so rb_speedN equals 0x0877 + N here. rb_no comes
   * before them because n sorts below s, and rb_yes after them because y sorts above s.
   */
  public static final int rb_speed0 = 0x7f0a0877;

  public static final int rb_speed1 = 0x7f0a0878;

  public static final int rb_speed2 = 0x7f0a0879;

  public static final int rb_speed3 = 0x7f0a087a;

  public static final int rb_yes = 0x7f0a087b;

  /**
   * rc_bottom, rc_title and rc_top hold 0x087c to 0x087e. rc_title precedes rc_top because i sorts
   * below o at the fifth character.
   */
  public static final int rc_bottom = 0x7f0a087c;

  public static final int rc_title = 0x7f0a087d;

  public static final int rc_top = 0x7f0a087e;

  public static final int rebackEditLL = 0x7f0a087f;

  public static final int rebackSC = 0x7f0a0880;

  public static final int rebackSwitchRL = 0x7f0a0881;

  public static final int record_container = 0x7f0a0882;

  public static final int recording_sensitivity_ll = 0x7f0a0883;

  public static final int recording_time_ll = 0x7f0a0884;

  public static final int recording_time_spinner = 0x7f0a0885;

  public static final int recording_type_tv = 0x7f0a0886;

  public static final int rect = 0x7f0a0887;

  public static final int rectangles = 0x7f0a0888;

  public static final int recycle = 0x7f0a0889;

  /**
   * recycle_view, recyclerView, recycler_view, recyclerview and recycleview are five distinct ids,
   * 0x088a through 0x088e. The underscore sorts below r, so recycle_view comes first; after
   * recycler, uppercase V sorts before the underscore, which sorts before lowercase v; recycleview
   * is last because its eighth character, v, sorts above r.
   */
  public static final int recycle_view = 0x7f0a088a;

  public static final int recyclerView = 0x7f0a088b;

  public static final int recycler_view = 0x7f0a088c;

  public static final int recyclerview = 0x7f0a088d;

  public static final int recycleview = 0x7f0a088e;

  public static final int redIv = 0x7f0a088f;

  public static final int redIvAuto = 0x7f0a0890;

  public static final int red_star_command = 0x7f0a0891;

  public static final int red_star_password = 0x7f0a0892;

  /**
   * refreshLayout (0x0893) and refresh_layout (0x0896) are separate ids, with refresh_footer and
   * refresh_header between them because f and h sort below l.
   */
  public static final int refreshLayout = 0x7f0a0893;

  public static final int refresh_footer = 0x7f0a0894;

  public static final int refresh_header = 0x7f0a0895;

  public static final int refresh_layout = 0x7f0a0896;

  public static final int refresh_status_textview = 0x7f0a0897;

  public static final int remarksEt = 0x7f0a0898;

  public static final int remote_player_surface = 0x7f0a0899;

  public static final int remote_player_surface_frame = 0x7f0a089a;

  public static final int remote_subtitles_surface = 0x7f0a089b;

  public static final int removeLy = 0x7f0a089c;

  public static final int repeat = 0x7f0a089d;

  public static final int replay_view = 0x7f0a089e;

  /**
   * res_drive_time1 to res_drive_time3 take 0x089f to 0x08a1 in digit order.
   */
  public static final int res_drive_time1 = 0x7f0a089f;

  public static final int res_drive_time2 = 0x7f0a08a0;

  public static final int res_drive_time3 = 0x7f0a08a1;

  public static final int resetTv = 0x7f0a08a2;

  public static final int respTimeTitleTv = 0x7f0a08a3;

  public static final int respTimeTv = 0x7f0a08a4;

  public static final int responseContentTitleTv = 0x7f0a08a5;

  public static final int responseContentTv = 0x7f0a08a6;

  public static final int responseDescTv = 0x7f0a08a7;

  public static final int responseTv = 0x7f0a08a8;

  public static final int restart = 0x7f0a08a9;

  public static final int restart_preview = 0x7f0a08aa;

  public static final int return_scan_result = 0x7f0a08ab;

  public static final int reverse = 0x7f0a08ac;

  public static final int reverseSawtooth = 0x7f0a08ad;

  public static final int rf_footer = 0x7f0a08ae;

  public static final int rf_header = 0x7f0a08af;

  public static final int rf_layout = 0x7f0a08b0;

  public static final int rg_push = 0x7f0a08b1;

  /**
   * right (0x08b2) leads rightIv, rightLy, rightToLeft, right_icon and right_side, which run up to
   * 0x08b7. The uppercase names come first in I, L, T order, then the underscore names.
   */
  public static final int right = 0x7f0a08b2;

  public static final int rightIv = 0x7f0a08b3;

  public static final int rightLy = 0x7f0a08b4;

  public static final int rightToLeft = 0x7f0a08b5;

  public static final int right_icon = 0x7f0a08b6;

  public static final int right_side = 0x7f0a08b7;

  public static final int riv_floor_plan = 0x7f0a08b8;

  public static final int riv_satellite_imagery = 0x7f0a08b9;

  /**
   * rlAddNum, rlDelNum and rlRichpushTitleBar (0x08ba to 0x08bc) precede rl_12 because uppercase
   * letters sort below the underscore. rl_12 and rl_24 then open the rl_ names, since digits sort
   * lowest.
   */
  public static final int rlAddNum = 0x7f0a08ba;

  public static final int rlDelNum = 0x7f0a08bb;

  public static final int rlRichpushTitleBar = 0x7f0a08bc;

  public static final int rl_12 = 0x7f0a08bd;

  public static final int rl_24 = 0x7f0a08be;

  public static final int rl_acc_fires = 0x7f0a08bf;

  public static final int rl_acc_flame_out = 0x7f0a08c0;

  public static final int rl_acc_status = 0x7f0a08c1;

  /**
   * The last and highest value, 0x08c2, which is 2131361792 + 2242 = 2131364034 in decimal. From
   * loadProgress at 0x0706, 0x08c2 - 0x0706 = 0x1bc = 444 steps of one, which matches the 445
   * declarations from there to here.
   */
  public static final int rl_add_customer_container = 0x7f0a08c2;
}
