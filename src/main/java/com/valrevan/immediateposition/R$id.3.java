package com.valrevan.immediateposition;

// Generated view resource identifiers.
public final class R$id {
  /**
   * Each value packs three fields as 0xPPTTEEEE: package 0x7f, type 0x0a for every id in this
   * class, and an entry index. For load the entry is 0x0705 = 1797, and for
   * rl_add_customer_container it is 0x08c2 = 2242. That makes 2242 - 1797 + 1 = 446 consecutive
   * ids, one per field, with no gaps. Entries are handed out in ASCII order of the names. That is
   * why loadProgress and loadView, with capitals, come before load_more_load_complete_view, and
   * why load_more_* comes before loading. Adding or removing any name renumbers every id that
   * sorts after it. So these numbers must not be saved, sent to a server or compared across
   * builds; refer to the constant instead. Each field is a static final int compile-time constant,
   * so javac copies its value into every class that reads it, and that lets it serve as a switch
   * case label. A class compiled against an older R$id keeps the old number until it is recompiled
   * too. Every value is positive and nonzero, so it can never equal 0 or View.NO_ID (-1).
   */
  public static final int load = 0x7f0a0705;

  public static final int loadProgress = 0x7f0a0706;

  public static final int loadView = 0x7f0a0707;

  public static final int load_more_load_complete_view = 0x7f0a0708;

  public static final int load_more_load_end_view = 0x7f0a0709;

  public static final int load_more_load_fail_view = 0x7f0a070a;

  public static final int load_more_loading_view = 0x7f0a070b;

  /**
   * loading, loading_view, loadView, loadview and load are likewise five different ids, spread
   * from 0x7f0a0705 to 0x7f0a0711.
   */
  public static final int loading = 0x7f0a070c;

  public static final int loading_progress = 0x7f0a070d;

  public static final int loading_text = 0x7f0a070e;

  public static final int loading_tv_message = 0x7f0a070f;

  public static final int loading_view = 0x7f0a0710;

  public static final int loadview = 0x7f0a0711;

  public static final int locationIv = 0x7f0a0712;

  public static final int locationTv = 0x7f0a0713;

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

  public static final int machineNameTitleTv = 0x7f0a072d;

  public static final int machineNameTv = 0x7f0a072e;

  public static final int magic_indicator = 0x7f0a072f;

  public static final int mailboxEt = 0x7f0a0730;

  public static final int main_bottom = 0x7f0a0731;

  public static final int main_content = 0x7f0a0732;

  public static final int main_recyclerview = 0x7f0a0733;

  /**
   * map, mapView, map_view, mapview, mv_mapView and my_map_view are six separate ids: 0x7f0a0734,
   * 0x7f0a0736, 0x7f0a073d, 0x7f0a073e, 0x7f0a07a4 and 0x7f0a07a5. A lookup with one of them never
   * finds a view declared with another, so match the layout's exact spelling.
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
   * Names with the material_, mtrl_, qmui_ and push_notification_ prefixes sit in one alphabetical
   * sequence with every other name here. A name added under any prefix shifts the numbers of all
   * names after it, whatever prefix they carry.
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

  public static final int material_timepicker_cancel_button = 0x7f0a074d;

  public static final int material_timepicker_container = 0x7f0a074e;

  public static final int material_timepicker_edit_text = 0x7f0a074f;

  public static final int material_timepicker_mode_button = 0x7f0a0750;

  public static final int material_timepicker_ok_button = 0x7f0a0751;

  public static final int material_timepicker_view = 0x7f0a0752;

  public static final int material_value_index = 0x7f0a0753;

  public static final int media_actions = 0x7f0a0754;

  /**
   * An id like this can key View.setTag(int, Object). That method throws IllegalArgumentException
   * for framework or package-less keys, and the 0x7f package byte passes. Two callers that set a
   * tag with the same id on one view overwrite each other's value.
   */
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

  public static final int min = 0x7f0a0760;

  public static final int minEt = 0x7f0a0761;

  public static final int mini = 0x7f0a0762;

  public static final int mini_content_protection = 0x7f0a0763;

  public static final int minute = 0x7f0a0764;

  public static final int mirror = 0x7f0a0765;

  public static final int modeSpinnerTv = 0x7f0a0766;

  public static final int modeTv = 0x7f0a0767;

  public static final int mode_all = 0x7f0a0768;

  public static final int mode_fix = 0x7f0a0769;

  public static final int mode_forever = 0x7f0a076a;

  public static final int mode_once = 0x7f0a076b;

  public static final int mode_only_current = 0x7f0a076c;

  public static final int modelTitle = 0x7f0a076d;

  public static final int modify_passwordLv = 0x7f0a076e;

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
   * musicIv1 to musicIv5 are 0x7f0a0795 to 0x7f0a0799 only because their names happen to sort next
   * to each other. Today musicIv1 + 2 equals musicIv3. A new musicIv10 would sort between musicIv1
   * and musicIv2, since '0' < '2', and shift musicIv2 to 0x7f0a0797. Name each constant rather
   * than adding offsets to one. The same holds for oval_1 to oval_4, rb_speed0 to rb_speed3,
   * options1 to options3, res_drive_time1 to res_drive_time3 and point_interest1Iv to
   * point_interest4Iv.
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

  public static final int music_defaultIv = 0x7f0a07a0;

  public static final int music_defaultRv = 0x7f0a07a1;

  public static final int music_name = 0x7f0a07a2;

  public static final int mv_bmapView = 0x7f0a07a3;

  public static final int mv_mapView = 0x7f0a07a4;

  public static final int my_map_view = 0x7f0a07a5;

  public static final int my_multi_video = 0x7f0a07a6;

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

  public static final int noDataView = 0x7f0a07b4;

  public static final int noScroll = 0x7f0a07b5;

  /**
   * no_data, no_data_view, noDataView and ly_no_data are four separate ids, not aliases of one
   * view.
   */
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

  public static final int off = 0x7f0a07c5;

  public static final int offlineLv = 0x7f0a07c6;

  public static final int offlineTv = 0x7f0a07c7;

  public static final int offline_line = 0x7f0a07c8;

  /**
   * oilElectricityTv sorts after offline_line because 'i' (0x69) follows 'f' (0x66). Sorting goes
   * by character code, not by word, so camelCase and snake_case names mix freely in the order.
   */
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

  public static final int parent = 0x7f0a07f7;

  public static final int parentPanel = 0x7f0a07f8;

  /**
   * parent, parentPanel, parentRelative and parentView come before parent_NameTv. Uppercase
   * letters (0x41 to 0x5A) sort below '_' (0x5F), which in turn sorts below lowercase letters.
   */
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

  public static final int popLayoutId = 0x7f0a0835;

  public static final int popLy = 0x7f0a0836;

  public static final int position = 0x7f0a0837;

  public static final int positionPopupContainer = 0x7f0a0838;

  public static final int postLayout = 0x7f0a0839;

  public static final int preview_layout = 0x7f0a083a;

  public static final int preview_view = 0x7f0a083b;

  public static final int progress = 0x7f0a083c;

  public static final int progressBar = 0x7f0a083d;

  public static final int progress_circular = 0x7f0a083e;

  public static final int progress_horizontal = 0x7f0a083f;

  public static final int progress_loading = 0x7f0a0840;

  public static final int progress_update = 0x7f0a0841;

  public static final int providerTv = 0x7f0a0842;

  public static final int pushPrograssBar = 0x7f0a0843;

  public static final int push_notification_banner_icon = 0x7f0a0844;

  public static final int push_notification_banner_img = 0x7f0a0845;

  public static final int push_notification_banner_layout = 0x7f0a0846;

  public static final int push_notification_big_icon = 0x7f0a0847;

  public static final int push_notification_content = 0x7f0a0848;

  public static final int push_notification_content_one_line = 0x7f0a0849;

  public static final int push_notification_date = 0x7f0a084a;

  public static final int push_notification_dot = 0x7f0a084b;

  public static final int push_notification_fb_content = 0x7f0a084c;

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

  /**
   * The numeric value must stay unique among the ids of this package. Two views in one hierarchy
   * with the same id make a lookup return whichever one the search reaches first.
   */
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

  public static final int rb_speed0 = 0x7f0a0877;

  public static final int rb_speed1 = 0x7f0a0878;

  public static final int rb_speed2 = 0x7f0a0879;

  public static final int rb_speed3 = 0x7f0a087a;

  public static final int rb_yes = 0x7f0a087b;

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

  /**
   * recycle, recycle_view, recyclerView, recycler_view, recyclerview and recycleview are six
   * distinct values, 0x7f0a0889 to 0x7f0a088e. Only the spelling used in the layout finds the
   * view.
   */
  public static final int recycle = 0x7f0a0889;

  public static final int recycle_view = 0x7f0a088a;

  public static final int recyclerView = 0x7f0a088b;

  public static final int recycler_view = 0x7f0a088c;

  public static final int recyclerview = 0x7f0a088d;

  public static final int recycleview = 0x7f0a088e;

  public static final int redIv = 0x7f0a088f;

  public static final int redIvAuto = 0x7f0a0890;

  public static final int red_star_command = 0x7f0a0891;

  public static final int red_star_password = 0x7f0a0892;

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

  public static final int right = 0x7f0a08b2;

  public static final int rightIv = 0x7f0a08b3;

  public static final int rightLy = 0x7f0a08b4;

  public static final int rightToLeft = 0x7f0a08b5;

  public static final int right_icon = 0x7f0a08b6;

  public static final int right_side = 0x7f0a08b7;

  public static final int riv_floor_plan = 0x7f0a08b8;

  public static final int riv_satellite_imagery = 0x7f0a08b9;

  public static final int rlAddNum = 0x7f0a08ba;

  public static final int rlDelNum = 0x7f0a08bb;

  public static final int rlRichpushTitleBar = 0x7f0a08bc;

  public static final int rl_12 = 0x7f0a08bd;

  public static final int rl_24 = 0x7f0a08be;

  public static final int rl_acc_fires = 0x7f0a08bf;

  public static final int rl_acc_flame_out = 0x7f0a08c0;

  public static final int rl_acc_status = 0x7f0a08c1;

  /**
   * This is the highest entry in the run, 0x08c2. A name sorting after rl_add_customer_container
   * takes 0x7f0a08c3, and no earlier value changes.
   */
  public static final int rl_add_customer_container = 0x7f0a08c2;
}
