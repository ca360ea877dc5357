package com.valrevan.immediateposition;

/**
 * Each field is a view id as a compile-time int constant. Java copies such constants into every
 * class that reads them, so code compiled against other values keeps the old numbers until it is
 * rebuilt. Because the fields are final, they can also serve as switch case labels. An id name
 * maps to one value across all layouts, so two layouts that declare the same name share that
 * value.
 */
public final class R$id {
    /**
     * Ids follow the Android 0xPPTTEEEE form: package byte, type byte, then a 16-bit entry index.
     * Here that is 0x7f, 0x0a and 0x01b9, which is entry 441. Every field in this class has the
     * same type byte 0x0a. None of them is 0, which Android treats as "no resource".
     */
    public static final int cl_maintenance_item  = 0x7f0a01b9;
    public static final int cl_maintenance_kilometers  = 0x7f0a01ba;
    public static final int cl_maintenance_reminder  = 0x7f0a01bb;
    /**
     * Values rise by exactly one per field in name order. Adding or removing a name therefore
     * shifts the number of every name after it, so stored or hard-coded numbers cannot be relied
     * on across builds; refer to the field instead.
     */
    public static final int cl_monitor_view  = 0x7f0a01bc;
    public static final int cl_name_layout  = 0x7f0a01bd;
    public static final int cl_new_menu  = 0x7f0a01be;
    public static final int cl_person_area  = 0x7f0a01bf;
    public static final int cl_preview  = 0x7f0a01c0;
    public static final int cl_record_card  = 0x7f0a01c1;
    public static final int cl_record_container  = 0x7f0a01c2;
    public static final int cl_remark  = 0x7f0a01c3;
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
     * The order is by character code: '_' (0x5F) sorts before lowercase letters (0x61 and up), so
     * cl_vinno (0x01d0) comes just before clamp (0x01d1).
     */
    public static final int clamp  = 0x7f0a01d1;
    public static final int clear_text  = 0x7f0a01d2;
    public static final int clip_horizontal  = 0x7f0a01d3;
    public static final int clip_vertical  = 0x7f0a01d4;
    public static final int clock  = 0x7f0a01d5;
    public static final int clock1  = 0x7f0a01d6;
    public static final int clock2  = 0x7f0a01d7;
    public static final int clock3  = 0x7f0a01d8;
    public static final int clock4  = 0x7f0a01d9;
    public static final int clock5  = 0x7f0a01da;
    /**
     * Uppercase letters sort before '_', so clockTv (0x01db) sits after clock5 (0x01da) and before
     * clock_awake_time_1_ll (0x01dc).
     */
    public static final int clockTv  = 0x7f0a01db;
    public static final int clock_awake_time_1_ll  = 0x7f0a01dc;
    public static final int clock_awake_time_2_ll  = 0x7f0a01dd;
    public static final int clock_awake_time_3_ll  = 0x7f0a01de;
    public static final int clock_awake_time_4_ll  = 0x7f0a01df;
    public static final int clock_awake_time_5_ll  = 0x7f0a01e0;
    public static final int clockwise  = 0x7f0a01e1;
    public static final int cnLy  = 0x7f0a01e2;
    public static final int collapse  = 0x7f0a01e3;
    public static final int collapseActionView  = 0x7f0a01e4;
    public static final int column  = 0x7f0a01e5;
    public static final int column_reverse  = 0x7f0a01e6;
    public static final int commandTv  = 0x7f0a01e7;
    public static final int common_title  = 0x7f0a01e8;
    public static final int common_title_view  = 0x7f0a01e9;
    public static final int confirmPasswordEt  = 0x7f0a01ea;
    public static final int confirmTv  = 0x7f0a01eb;
    public static final int confirm_button  = 0x7f0a01ec;
    /**
     * constantId and constant_id are separate names with different values (0x01ed and 0x01ee). A
     * lookup with one will not find a view declared with the other.
     */
    public static final int constantId  = 0x7f0a01ed;
    public static final int constant_id  = 0x7f0a01ee;
    public static final int constraint_layout  = 0x7f0a01ef;
    public static final int contactEt  = 0x7f0a01f0;
    public static final int contactTv  = 0x7f0a01f1;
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
    public static final int contiguous  = 0x7f0a01fd;
    public static final int control_info  = 0x7f0a01fe;
    public static final int controls_shadow  = 0x7f0a01ff;
    /**
     * The entry index is 16 bits wide, so going from 0x01ff to 0x0200 is only the next entry. It
     * stays inside the entry field and leaves the 0x7f0a prefix unchanged.
     */
    public static final int controls_wrapper  = 0x7f0a0200;
    public static final int coordinator  = 0x7f0a0201;
    public static final int coordinator_content  = 0x7f0a0202;
    public static final int copyLy2  = 0x7f0a0203;
    public static final int cos  = 0x7f0a0204;
    public static final int counterclockwise  = 0x7f0a0205;
    public static final int crr_bg  = 0x7f0a0206;
    public static final int crr_bg_view  = 0x7f0a0207;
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
    public static final int cv_map  = 0x7f0a021c;
    public static final int cv_more_features_overview_container  = 0x7f0a021d;
    public static final int dark  = 0x7f0a021e;
    public static final int dash  = 0x7f0a021f;
    public static final int dashboard_view  = 0x7f0a0220;
    public static final int dataBinding  = 0x7f0a0221;
    public static final int date  = 0x7f0a0222;
    /**
     * dateSelectionBar (0x0223) and date_selection_bar (0x0225) are separate ids. A view declared
     * under one name is not found through the other.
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
    public static final int divider  = 0x7f0a025d;
    public static final int divider1  = 0x7f0a025e;
    public static final int divider2  = 0x7f0a025f;
    public static final int divider_line_one  = 0x7f0a0260;
    public static final int divider_line_three  = 0x7f0a0261;
    public static final int divider_line_two  = 0x7f0a0262;
    public static final int divider_view  = 0x7f0a0263;
    public static final int dividing_line  = 0x7f0a0264;
    public static final int dividing_line2  = 0x7f0a0265;
    public static final int dl_filter  = 0x7f0a0266;
    public static final int dl_layout  = 0x7f0a0267;
    public static final int download_success_size  = 0x7f0a0268;
    public static final int dragDown  = 0x7f0a0269;
    public static final int dragEnd  = 0x7f0a026a;
    public static final int dragLeft  = 0x7f0a026b;
    public static final int dragRight  = 0x7f0a026c;
    public static final int dragStart  = 0x7f0a026d;
    public static final int dragUp  = 0x7f0a026e;
    /**
     * drawerContentContainer, drawerLayout and drawer_layout have three different values.
     * drawerLayout (0x0270) and drawer_layout (0x0271) are not interchangeable.
     */
    public static final int drawerContentContainer  = 0x7f0a026f;
    public static final int drawerLayout  = 0x7f0a0270;
    public static final int drawer_layout  = 0x7f0a0271;
    public static final int drawer_layout_statistic  = 0x7f0a0272;
    public static final int dropdown_menu  = 0x7f0a0273;
    public static final int duration_image_tip  = 0x7f0a0274;
    public static final int duration_progressbar  = 0x7f0a0275;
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
    public static final int empty  = 0x7f0a0286;
    public static final int empty_view_button  = 0x7f0a0287;
    public static final int empty_view_detail  = 0x7f0a0288;
    public static final int empty_view_loading  = 0x7f0a0289;
    public static final int empty_view_title  = 0x7f0a028a;
    public static final int enable_service_text  = 0x7f0a028b;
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
     * etNum sorts before etNum1, so a name always comes before any longer name that starts with
     * it. Here that gives 0x029b, then 0x029c.
     */
    public static final int etNum  = 0x7f0a029b;
    public static final int etNum1  = 0x7f0a029c;
    public static final int etNum2  = 0x7f0a029d;
    public static final int etNum3  = 0x7f0a029e;
    public static final int etNumUnit  = 0x7f0a029f;
    public static final int et_aadhar  = 0x7f0a02a0;
    public static final int et_age  = 0x7f0a02a1;
    public static final int et_alarm_time  = 0x7f0a02a2;
    public static final int et_asset_transfer_remarks  = 0x7f0a02a3;
    public static final int et_association  = 0x7f0a02a4;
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
     * et_userName (0x02da) and et_username (0x02dc) differ only in letter case, and resource names
     * are case-sensitive. They are two ids, with et_userPwd (0x02db) sorted between them because
     * 'N' < 'P' < 'n'.
     */
    public static final int et_userName  = 0x7f0a02da;
    public static final int et_userPwd  = 0x7f0a02db;
    public static final int et_username  = 0x7f0a02dc;
    public static final int et_verify_code  = 0x7f0a02dd;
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
     * The exo_ names run as one block from 0x02e7 to 0x0315. Any layout that declares one of these
     * names resolves to the same value listed here.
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
    public static final int exo_subtitle  = 0x7f0a0310;
    public static final int exo_subtitles  = 0x7f0a0311;
    public static final int exo_text  = 0x7f0a0312;
    public static final int exo_time  = 0x7f0a0313;
    public static final int exo_track_selection_view  = 0x7f0a0314;
    public static final int exo_vr  = 0x7f0a0315;
    public static final int expand  = 0x7f0a0316;
    public static final int expand_activities_button  = 0x7f0a0317;
    public static final int expandable_text  = 0x7f0a0318;
    public static final int expanded_menu  = 0x7f0a0319;
    public static final int experienceTv  = 0x7f0a031a;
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
     * This is the last entry in this class, 0x0382, which is entry 898. From 0x01b9 (441) to
     * 0x0382 (898) is 457 steps, so the class holds 458 consecutive ids with no gaps.
     */
    public static final int fl_view_status_bar  = 0x7f0a0382;
}
