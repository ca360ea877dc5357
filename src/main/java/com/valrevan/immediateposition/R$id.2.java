package com.valrevan.immediateposition;

/**
 * Each constant is a packed resource id of the form 0xPPTTEEEE: the top byte is the package, the
 * next byte the resource type, and the low 16 bits the entry index. Every value here has package
 * 0x7f, the application's own package, and the same type byte 0x0a, so they all index one type
 * table. The values must match the compiled resource table exactly. If one is hand-edited,
 * findViewById and other lookups get the wrong view or none. The fields are static final ints set
 * from literals, so Java treats them as compile-time constants. Other classes copy the number into
 * their own bytecode instead of reading this field at run time. Any change here only takes effect
 * in callers that are recompiled. The same rule lets these names be used as case labels in a
 * switch over view ids. Because the top byte is 0x7f, each value can also serve as a key for
 * View.setTag(int, Object), which rejects keys whose top byte is below 2.
 */
public final class R$id {
    /**
     * This is the first entry in the table. Decoding 0x7f0a0383 gives package 0x7f, type 0x0a and
     * entry 0x0383, which is 899. Entries then rise by exactly one per line with no gaps, so the
     * value of any later name is 899 plus its position after this one.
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
    public static final int fragment = 0x7f0a038e;
    public static final int fragment_container = 0x7f0a038f;
    public static final int fragment_container_view_tag = 0x7f0a0390;
    public static final int frameContent = 0x7f0a0391;
    public static final int fullPopupContainer = 0x7f0a0392;
    /**
     * Entry order follows plain character-code order of the names, not case-insensitive or natural
     * order. 'P' (0x50) sorts before '_' (0x5f), which sorts before 's' (0x73). That is why
     * fullPopupContainer takes 0x0392, full_id 0x0393 and fullscreen 0x0394. Adding a name
     * anywhere in the range shifts every later entry up by one. So no id should be stored in
     * files, preferences or network messages and read back by a different build.
     */
    public static final int full_id = 0x7f0a0393;
    public static final int fullscreen = 0x7f0a0394;
    /**
     * The digits in g_1, g_2 and g_3 sort as characters, so the three entries are consecutive,
     * 0x0395 to 0x0397. A name like g_10 would land between g_1 and g_2, not after g_3.
     */
    public static final int g_1 = 0x7f0a0395;
    public static final int g_2 = 0x7f0a0396;
    public static final int g_3 = 0x7f0a0397;
    public static final int gaode_map_tv = 0x7f0a0398;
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
    public static final int groups = 0x7f0a03b9;
    public static final int gs_tv = 0x7f0a03ba;
    public static final int gtv_lifelong = 0x7f0a03bb;
    public static final int gtv_yearlong = 0x7f0a03bc;
    public static final int guideline = 0x7f0a03bd;
    public static final int guideline_1 = 0x7f0a03be;
    public static final int guideline_2 = 0x7f0a03bf;
    public static final int guideline_top_bg = 0x7f0a03c0;
    public static final int guideline_vertical_center = 0x7f0a03c1;
    public static final int hardware = 0x7f0a03c2;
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
    /**
     * The entry index moves from 0x03ff (1023) here to 0x0400 (1024) on the next line. The low 16
     * bits are one field, so the carry into the upper byte of that field is just the next index.
     * Entries can go up to 0xffff before the type field would be touched.
     */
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
    public static final int imeiEt = 0x7f0a040c;
    public static final int imeiRl = 0x7f0a040d;
    public static final int imeiTv = 0x7f0a040e;
    /**
     * Underscore (0x5f) sorts after capital letters, so imei_deviceEt comes after imeiEt, imeiRl
     * and imeiTv. The same rule places imgRichpushBtnBack ('R') before imgView ('V').
     */
    public static final int imei_deviceEt = 0x7f0a040f;
    public static final int imgRichpushBtnBack = 0x7f0a0410;
    public static final int imgView = 0x7f0a0411;
    /**
     * Capital letters sort before lowercase ones. So inCB and inFenceLy, with 'C' and 'F' after
     * "in", take lower entries than include and the other include_ names that follow.
     */
    public static final int inCB = 0x7f0a0412;
    public static final int inFenceLy = 0x7f0a0413;
    public static final int include = 0x7f0a0414;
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
    public static final int iv_12 = 0x7f0a0433;
    public static final int iv_24 = 0x7f0a0434;
    /**
     * For the same reason iv_GaoDe, whose fourth character is 'G' (0x47), falls between iv_24 and
     * iv_acc_fires_icon, not among the names starting with iv_g further down. Digits (0x30 to
     * 0x39) sort before both cases, which is why iv_12 and iv_24 open the iv_ run.
     */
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
    /**
     * iv_carSrc takes the entry just before iv_car_alarm_type because 'S' (0x53) sorts before '_'
     * (0x5f). Any reordering of these names changes which number each one holds.
     */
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
     * This is the last entry in the table. 0x0544 minus 0x0383 is 0x1c1, which is 449, so the
     * table holds 450 consecutive entries from 899 to 1348 with none skipped. A count that does
     * not match the number of constants means an entry was added or removed without regenerating
     * the values around it.
     */
    public static final int iv_search_icon = 0x7f0a0544;
}
