/*
 * Turns a layout resource id and its inflated root view into the matching ViewDataBinding
 * subclass, and maps a layout's tag string back to its resource id. The single-view getDataBinder
 * looks the id up in layoutIdToIndex to get a 1-based index. It then requires a non-null tag on
 * the root view and sends the index to one of two factory methods by range. The factory checks
 * that the tag equals the exact "layout/<name>_0" string for that index before it constructs the
 * binding. getLayoutId does the reverse lookup through tagToLayoutId. Both static tables are
 * filled once during class initialization, and the methods here only read them.
 */
package com.valrevan.gljdw;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevan.gljdw.databinding.ActivityAlarmRecordBinding;
import com.valrevan.gljdw.databinding.ActivityCarMainBinding;
import com.valrevan.gljdw.databinding.ActivityCarServiceProviderBinding;
import com.valrevan.gljdw.databinding.ActivityCarWarningNoticeBinding;
import com.valrevan.gljdw.databinding.ActivityCarWarningSettingBinding;
import com.valrevan.gljdw.databinding.ActivityDetailCarBinding;
import com.valrevan.gljdw.databinding.ActivityDeviceManageBinding;
import com.valrevan.gljdw.databinding.ActivityDeviceUpdateBinding;
import com.valrevan.gljdw.databinding.ActivityDriverEditCarBinding;
import com.valrevan.gljdw.databinding.ActivityDriverListCarBinding;
import com.valrevan.gljdw.databinding.ActivityEditCarBinding;
import com.valrevan.gljdw.databinding.ActivityExpiredListCarBinding;
import com.valrevan.gljdw.databinding.ActivityFenceStaticCarBinding;
import com.valrevan.gljdw.databinding.ActivityForgetPasswordBinding;
import com.valrevan.gljdw.databinding.ActivityHistoryPositionCarBinding;
import com.valrevan.gljdw.databinding.ActivityLockCarBinding;
import com.valrevan.gljdw.databinding.ActivityLockRecordCarBinding;
import com.valrevan.gljdw.databinding.ActivityMileageCarBinding;
import com.valrevan.gljdw.databinding.ActivityReplayCarBinding;
import com.valrevan.gljdw.databinding.ActivityReplayDetailCarBinding;
import com.valrevan.gljdw.databinding.ActivitySettingCarBinding;
import com.valrevan.gljdw.databinding.ActivitySingleMonitorBinding;
import com.valrevan.gljdw.databinding.ActivitySpeedStaticCarBinding;
import com.valrevan.gljdw.databinding.ActivityStatisticPagerBinding;
import com.valrevan.gljdw.databinding.ActivityStatusDetailCarBinding;
import com.valrevan.gljdw.databinding.ActivityStatusStaticCarBinding;
import com.valrevan.gljdw.databinding.ActivityStopCarBinding;
import com.valrevan.gljdw.databinding.ActivityTravelListCarBinding;
import com.valrevan.gljdw.databinding.ActivityTravelStaticCarBinding;
import com.valrevan.gljdw.databinding.ActivityUrlSettingBinding;
import com.valrevan.gljdw.databinding.ActivityVideoMonitorMultiBinding;
import com.valrevan.gljdw.databinding.ActivityVideoMonitorMultiNewBinding;
import com.valrevan.gljdw.databinding.DialogAlarmTypeSelectCarBinding;
import com.valrevan.gljdw.databinding.DialogCommonHintBinding;
import com.valrevan.gljdw.databinding.DialogDateTimeCarBinding;
import com.valrevan.gljdw.databinding.DialogDisplacementAlarmBinding;
import com.valrevan.gljdw.databinding.DialogReportAlarmMultiTimeCarBinding;
import com.valrevan.gljdw.databinding.DialogReportCarBinding;
import com.valrevan.gljdw.databinding.DialogReportMultiTimeCarBinding;
import com.valrevan.gljdw.databinding.DialogReportTimeCarBinding;
import com.valrevan.gljdw.databinding.DialogStatusReportCarBinding;
import com.valrevan.gljdw.databinding.FragmentAlarmDetailBinding;
import com.valrevan.gljdw.databinding.FragmentBarcodeStatisticBinding;
import com.valrevan.gljdw.databinding.FragmentCaptureStatisticsBinding;
import com.valrevan.gljdw.databinding.FragmentDataOverviewBinding;
import com.valrevan.gljdw.databinding.FragmentHomeCarBinding;
import com.valrevan.gljdw.databinding.FragmentHomeListCarBinding;
import com.valrevan.gljdw.databinding.FragmentInputAccountBinding;
import com.valrevan.gljdw.databinding.FragmentMapMonitorBinding;
import com.valrevan.gljdw.databinding.FragmentMileageStatisticBinding;
import com.valrevan.gljdw.databinding.FragmentMineCarBinding;
import com.valrevan.gljdw.databinding.FragmentMsgCarBinding;
import com.valrevan.gljdw.databinding.FragmentOverspeedDetailBinding;
import com.valrevan.gljdw.databinding.FragmentServiceInfoBinding;
import com.valrevan.gljdw.databinding.FragmentSetNewpsdBinding;
import com.valrevan.gljdw.databinding.FragmentStayingDetailBinding;
import com.valrevan.gljdw.databinding.FragmentVerifyTypeBinding;
import com.valrevan.gljdw.databinding.HistoryStartMarkerViewBinding;
import com.valrevan.gljdw.databinding.HistoryStopMarkerViewBinding;
import com.valrevan.gljdw.databinding.LayoutAlarmOverviewFilterBinding;
import com.valrevan.gljdw.databinding.LayoutAlarmRecordFilterBinding;
import com.valrevan.gljdw.databinding.LayoutMainCarBottomBinding;
import com.valrevan.gljdw.databinding.LayoutMainMessageDelBinding;
import com.valrevan.gljdw.databinding.LayoutMonitorBottomBinding;
import com.valrevan.gljdw.databinding.LayoutMonitorBottomSingleBinding;
import com.valrevan.gljdw.databinding.LayoutNoDataBinding;
import com.valrevan.gljdw.databinding.LayoutRightOperationBinding;
import com.valrevan.gljdw.databinding.LayoutStatisticDrawerBinding;
import com.valrevan.gljdw.databinding.LayoutStatisticTimeBinding;
import com.valrevan.gljdw.databinding.LayoutStayingStatisticsFilterBinding;
import com.valrevan.gljdw.databinding.PopDownLoadCarBinding;
import com.valrevan.gljdw.databinding.PopMsgFilterBinding;
import com.valrevan.gljdw.databinding.PopProviderBinding;
import com.valrevan.gljdw.databinding.PopSpeedBinding;
import com.valrevan.gljdw.databinding.PopTimeSelectCarBinding;
import com.valrevan.gljdw.databinding.ViewBottomReplayCarBinding;
import com.valrevan.gljdw.databinding.ViewBottomReplayDetailCarBinding;
import com.valrevan.gljdw.databinding.ViewDeviceTreeBinding;
import com.valrevan.gljdw.databinding.ViewPageSettingCarBinding;
import com.valrevan.gljdw.databinding.ViewZoomMapBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in three places that must agree: its index in layoutIdToIndex, its tag in
 * tagToLayoutId, and a case with that same index and tag in one of the two factory methods. When
 * adding or renaming a layout, change all three together. An index with no case makes
 * getDataBinder return null. A case whose string differs from the real tag makes it throw. A
 * missing tagToLayoutId entry makes getLayoutId return 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the 1-based indices used by the binding factories below.
  private static final SparseIntArray layoutIdToIndex = new SparseIntArray(80);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a key that was never put, and
    // getDataBinder reads 0 as "not handled here". The numbering runs from 1 to 80 with no gaps,
    // and the initial capacity of 80 given above matches the number of puts, so the array never
    // has to grow during class initialization. SparseIntArray keeps its keys sorted and finds them
    // by binary search, so the order of these puts does not affect lookups.
    layoutIdToIndex.put(R.layout.activity_alarm_record, 1);
    layoutIdToIndex.put(R.layout.activity_car_main, 2);
    layoutIdToIndex.put(R.layout.activity_car_service_provider, 3);
    layoutIdToIndex.put(R.layout.activity_car_warning_notice, 4);
    layoutIdToIndex.put(R.layout.activity_car_warning_setting, 5);
    layoutIdToIndex.put(R.layout.activity_detail_car, 6);
    layoutIdToIndex.put(R.layout.activity_device_manage, 7);
    layoutIdToIndex.put(R.layout.activity_device_update, 8);
    layoutIdToIndex.put(R.layout.activity_driver_edit_car, 9);
    layoutIdToIndex.put(R.layout.activity_driver_list_car, 10);
    layoutIdToIndex.put(R.layout.activity_edit_car, 11);
    layoutIdToIndex.put(R.layout.activity_expired_list_car, 12);
    layoutIdToIndex.put(R.layout.activity_fence_static_car, 13);
    layoutIdToIndex.put(R.layout.activity_forget_password, 14);
    layoutIdToIndex.put(R.layout.activity_history_position_car, 15);
    layoutIdToIndex.put(R.layout.activity_lock_car, 16);
    layoutIdToIndex.put(R.layout.activity_lock_record_car, 17);
    layoutIdToIndex.put(R.layout.activity_mileage_car, 18);
    // Indices 19 and 20 belong to two layouts whose names share a prefix. Each index still has its
    // own tag string and its own case, and getDataBinder never compares layout names, only these
    // numbers.
    layoutIdToIndex.put(R.layout.activity_replay_car, 19);
    layoutIdToIndex.put(R.layout.activity_replay_detail_car, 20);
    layoutIdToIndex.put(R.layout.activity_setting_car, 21);
    layoutIdToIndex.put(R.layout.activity_single_monitor, 22);
    layoutIdToIndex.put(R.layout.activity_speed_static_car, 23);
    layoutIdToIndex.put(R.layout.activity_statistic_pager, 24);
    layoutIdToIndex.put(R.layout.activity_status_detail_car, 25);
    layoutIdToIndex.put(R.layout.activity_status_static_car, 26);
    layoutIdToIndex.put(R.layout.activity_stop_car, 27);
    layoutIdToIndex.put(R.layout.activity_travel_list_car, 28);
    layoutIdToIndex.put(R.layout.activity_travel_static_car, 29);
    layoutIdToIndex.put(R.layout.activity_url_setting, 30);
    layoutIdToIndex.put(R.layout.activity_video_monitor_multi, 31);
    // activity_video_monitor_multi and activity_video_monitor_multi_new get the separate indices
    // 31 and 32. Their tags differ only by a suffix, but equals compares whole strings, so neither
    // case accepts the other's tag.
    layoutIdToIndex.put(R.layout.activity_video_monitor_multi_new, 32);
    layoutIdToIndex.put(R.layout.dialog_alarm_type_select_car, 33);
    layoutIdToIndex.put(R.layout.dialog_common_hint, 34);
    layoutIdToIndex.put(R.layout.dialog_date_time_car, 35);
    layoutIdToIndex.put(R.layout.dialog_displacement_alarm, 36);
    layoutIdToIndex.put(R.layout.dialog_report_alarm_multi_time_car, 37);
    layoutIdToIndex.put(R.layout.dialog_report_car, 38);
    layoutIdToIndex.put(R.layout.dialog_report_multi_time_car, 39);
    layoutIdToIndex.put(R.layout.dialog_report_time_car, 40);
    layoutIdToIndex.put(R.layout.dialog_status_report_car, 41);
    layoutIdToIndex.put(R.layout.fragment_alarm_detail, 42);
    layoutIdToIndex.put(R.layout.fragment_barcode_statistic, 43);
    layoutIdToIndex.put(R.layout.fragment_capture_statistics, 44);
    layoutIdToIndex.put(R.layout.fragment_data_overview, 45);
    layoutIdToIndex.put(R.layout.fragment_home_car, 46);
    layoutIdToIndex.put(R.layout.fragment_home_list_car, 47);
    layoutIdToIndex.put(R.layout.fragment_input_account, 48);
    layoutIdToIndex.put(R.layout.fragment_map_monitor, 49);
    // Index 50 is the last one served by createFirstGroupBinding, because (50 - 1) / 50 = 0.
    // Moving this layout to a higher index would also mean moving its case to the second factory
    // method.
    layoutIdToIndex.put(R.layout.fragment_mileage_statistic, 50);
    // Index 51 starts the second group: (51 - 1) / 50 = 1, so fragment_mine_car's case lives in
    // createSecondGroupBinding rather than the first factory method.
    layoutIdToIndex.put(R.layout.fragment_mine_car, 51);
    layoutIdToIndex.put(R.layout.fragment_msg_car, 52);
    layoutIdToIndex.put(R.layout.fragment_overspeed_detail, 53);
    layoutIdToIndex.put(R.layout.fragment_service_info, 54);
    layoutIdToIndex.put(R.layout.fragment_set_newpsd, 55);
    layoutIdToIndex.put(R.layout.fragment_staying_detail, 56);
    layoutIdToIndex.put(R.layout.fragment_verify_type, 57);
    // The two marker views get adjacent indices 58 and 59. Both fall in the second group and are
    // resolved the same way as any activity or fragment layout, with the same tag check.
    layoutIdToIndex.put(R.layout.history_start_marker_view, 58);
    layoutIdToIndex.put(R.layout.history_stop_marker_view, 59);
    layoutIdToIndex.put(R.layout.layout_alarm_overview_filter, 60);
    layoutIdToIndex.put(R.layout.layout_alarm_record_filter, 61);
    layoutIdToIndex.put(R.layout.layout_main_car_bottom, 62);
    layoutIdToIndex.put(R.layout.layout_main_message_del, 63);
    layoutIdToIndex.put(R.layout.layout_monitor_bottom, 64);
    layoutIdToIndex.put(R.layout.layout_monitor_bottom_single, 65);
    layoutIdToIndex.put(R.layout.layout_no_data, 66);
    layoutIdToIndex.put(R.layout.layout_right_operation, 67);
    layoutIdToIndex.put(R.layout.layout_statistic_drawer, 68);
    layoutIdToIndex.put(R.layout.layout_statistic_time, 69);
    layoutIdToIndex.put(R.layout.layout_staying_statistics_filter, 70);
    layoutIdToIndex.put(R.layout.pop_down_load_car, 71);
    layoutIdToIndex.put(R.layout.pop_msg_filter, 72);
    layoutIdToIndex.put(R.layout.pop_provider, 73);
    layoutIdToIndex.put(R.layout.pop_speed, 74);
    layoutIdToIndex.put(R.layout.pop_time_select_car, 75);
    layoutIdToIndex.put(R.layout.view_bottom_replay_car, 76);
    layoutIdToIndex.put(R.layout.view_bottom_replay_detail_car, 77);
    layoutIdToIndex.put(R.layout.view_device_tree, 78);
    layoutIdToIndex.put(R.layout.view_page_setting_car, 79);
    // 80 is the highest index in use. A new layout numbered 81 to 100 would still be routed to
    // createSecondGroupBinding. Index 101 gives (101 - 1) / 50 = 2, which has no case in
    // getDataBinder's switch, so it would silently yield null.
    layoutIdToIndex.put(R.layout.view_zoom_map, 80);
  }

  // Maps each layout's "layout/<name>_0" tag back to its layout resource id.
  private static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(80);

  static {
    // Each key must be spelled exactly like the string the matching factory case compares with
    // equals. If the two drift apart, getLayoutId finds a layout whose binding getDataBinder then
    // refuses with IllegalArgumentException. Each R.layout value is autoboxed to Integer on
    // insertion.
    tagToLayoutId.put("layout/activity_alarm_record_0", R.layout.activity_alarm_record);
    tagToLayoutId.put("layout/activity_car_main_0", R.layout.activity_car_main);
    tagToLayoutId.put("layout/activity_car_service_provider_0", R.layout.activity_car_service_provider);
    tagToLayoutId.put("layout/activity_car_warning_notice_0", R.layout.activity_car_warning_notice);
    tagToLayoutId.put("layout/activity_car_warning_setting_0", R.layout.activity_car_warning_setting);
    tagToLayoutId.put("layout/activity_detail_car_0", R.layout.activity_detail_car);
    tagToLayoutId.put("layout/activity_device_manage_0", R.layout.activity_device_manage);
    tagToLayoutId.put("layout/activity_device_update_0", R.layout.activity_device_update);
    tagToLayoutId.put("layout/activity_driver_edit_car_0", R.layout.activity_driver_edit_car);
    tagToLayoutId.put("layout/activity_driver_list_car_0", R.layout.activity_driver_list_car);
    tagToLayoutId.put("layout/activity_edit_car_0", R.layout.activity_edit_car);
    tagToLayoutId.put("layout/activity_expired_list_car_0", R.layout.activity_expired_list_car);
    tagToLayoutId.put("layout/activity_fence_static_car_0", R.layout.activity_fence_static_car);
    tagToLayoutId.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
    tagToLayoutId.put("layout/activity_history_position_car_0", R.layout.activity_history_position_car);
    tagToLayoutId.put("layout/activity_lock_car_0", R.layout.activity_lock_car);
    tagToLayoutId.put("layout/activity_lock_record_car_0", R.layout.activity_lock_record_car);
    tagToLayoutId.put("layout/activity_mileage_car_0", R.layout.activity_mileage_car);
    tagToLayoutId.put("layout/activity_replay_car_0", R.layout.activity_replay_car);
    tagToLayoutId.put("layout/activity_replay_detail_car_0", R.layout.activity_replay_detail_car);
    tagToLayoutId.put("layout/activity_setting_car_0", R.layout.activity_setting_car);
    tagToLayoutId.put("layout/activity_single_monitor_0", R.layout.activity_single_monitor);
    tagToLayoutId.put("layout/activity_speed_static_car_0", R.layout.activity_speed_static_car);
    tagToLayoutId.put("layout/activity_statistic_pager_0", R.layout.activity_statistic_pager);
    tagToLayoutId.put("layout/activity_status_detail_car_0", R.layout.activity_status_detail_car);
    tagToLayoutId.put("layout/activity_status_static_car_0", R.layout.activity_status_static_car);
    tagToLayoutId.put("layout/activity_stop_car_0", R.layout.activity_stop_car);
    tagToLayoutId.put("layout/activity_travel_list_car_0", R.layout.activity_travel_list_car);
    tagToLayoutId.put("layout/activity_travel_static_car_0", R.layout.activity_travel_static_car);
    tagToLayoutId.put("layout/activity_url_setting_0", R.layout.activity_url_setting);
    tagToLayoutId.put("layout/activity_video_monitor_multi_0", R.layout.activity_video_monitor_multi);
    tagToLayoutId.put("layout/activity_video_monitor_multi_new_0", R.layout.activity_video_monitor_multi_new);
    tagToLayoutId.put("layout/dialog_alarm_type_select_car_0", R.layout.dialog_alarm_type_select_car);
    tagToLayoutId.put("layout/dialog_common_hint_0", R.layout.dialog_common_hint);
    tagToLayoutId.put("layout/dialog_date_time_car_0", R.layout.dialog_date_time_car);
    tagToLayoutId.put("layout/dialog_displacement_alarm_0", R.layout.dialog_displacement_alarm);
    // This is one of three similarly named dialog report layouts (indices 37, 39 and 40). Each is
    // keyed by its full, distinct tag string, and a lookup must match the whole string exactly.
    tagToLayoutId.put("layout/dialog_report_alarm_multi_time_car_0", R.layout.dialog_report_alarm_multi_time_car);
    tagToLayoutId.put("layout/dialog_report_car_0", R.layout.dialog_report_car);
    tagToLayoutId.put("layout/dialog_report_multi_time_car_0", R.layout.dialog_report_multi_time_car);
    tagToLayoutId.put("layout/dialog_report_time_car_0", R.layout.dialog_report_time_car);
    tagToLayoutId.put("layout/dialog_status_report_car_0", R.layout.dialog_status_report_car);
    tagToLayoutId.put("layout/fragment_alarm_detail_0", R.layout.fragment_alarm_detail);
    tagToLayoutId.put("layout/fragment_barcode_statistic_0", R.layout.fragment_barcode_statistic);
    tagToLayoutId.put("layout/fragment_capture_statistics_0", R.layout.fragment_capture_statistics);
    tagToLayoutId.put("layout/fragment_data_overview_0", R.layout.fragment_data_overview);
    tagToLayoutId.put("layout/fragment_home_car_0", R.layout.fragment_home_car);
    tagToLayoutId.put("layout/fragment_home_list_car_0", R.layout.fragment_home_list_car);
    tagToLayoutId.put("layout/fragment_input_account_0", R.layout.fragment_input_account);
    tagToLayoutId.put("layout/fragment_map_monitor_0", R.layout.fragment_map_monitor);
    tagToLayoutId.put("layout/fragment_mileage_statistic_0", R.layout.fragment_mileage_statistic);
    tagToLayoutId.put("layout/fragment_mine_car_0", R.layout.fragment_mine_car);
    tagToLayoutId.put("layout/fragment_msg_car_0", R.layout.fragment_msg_car);
    tagToLayoutId.put("layout/fragment_overspeed_detail_0", R.layout.fragment_overspeed_detail);
    tagToLayoutId.put("layout/fragment_service_info_0", R.layout.fragment_service_info);
    tagToLayoutId.put("layout/fragment_set_newpsd_0", R.layout.fragment_set_newpsd);
    tagToLayoutId.put("layout/fragment_staying_detail_0", R.layout.fragment_staying_detail);
    tagToLayoutId.put("layout/fragment_verify_type_0", R.layout.fragment_verify_type);
    tagToLayoutId.put("layout/history_start_marker_view_0", R.layout.history_start_marker_view);
    tagToLayoutId.put("layout/history_stop_marker_view_0", R.layout.history_stop_marker_view);
    tagToLayoutId.put("layout/layout_alarm_overview_filter_0", R.layout.layout_alarm_overview_filter);
    tagToLayoutId.put("layout/layout_alarm_record_filter_0", R.layout.layout_alarm_record_filter);
    tagToLayoutId.put("layout/layout_main_car_bottom_0", R.layout.layout_main_car_bottom);
    tagToLayoutId.put("layout/layout_main_message_del_0", R.layout.layout_main_message_del);
    tagToLayoutId.put("layout/layout_monitor_bottom_0", R.layout.layout_monitor_bottom);
    tagToLayoutId.put("layout/layout_monitor_bottom_single_0", R.layout.layout_monitor_bottom_single);
    tagToLayoutId.put("layout/layout_no_data_0", R.layout.layout_no_data);
    tagToLayoutId.put("layout/layout_right_operation_0", R.layout.layout_right_operation);
    tagToLayoutId.put("layout/layout_statistic_drawer_0", R.layout.layout_statistic_drawer);
    tagToLayoutId.put("layout/layout_statistic_time_0", R.layout.layout_statistic_time);
    tagToLayoutId.put("layout/layout_staying_statistics_filter_0", R.layout.layout_staying_statistics_filter);
    tagToLayoutId.put("layout/pop_down_load_car_0", R.layout.pop_down_load_car);
    tagToLayoutId.put("layout/pop_msg_filter_0", R.layout.pop_msg_filter);
    tagToLayoutId.put("layout/pop_provider_0", R.layout.pop_provider);
    tagToLayoutId.put("layout/pop_speed_0", R.layout.pop_speed);
    tagToLayoutId.put("layout/pop_time_select_car_0", R.layout.pop_time_select_car);
    tagToLayoutId.put("layout/view_bottom_replay_car_0", R.layout.view_bottom_replay_car);
    tagToLayoutId.put("layout/view_bottom_replay_detail_car_0", R.layout.view_bottom_replay_detail_car);
    tagToLayoutId.put("layout/view_device_tree_0", R.layout.view_device_tree);
    tagToLayoutId.put("layout/view_page_setting_car_0", R.layout.view_page_setting_car);
    // With this entry the map holds 80 keys, one per index in layoutIdToIndex. A HashMap built
    // with capacity 80 rounds up to 128 buckets, and its default 0.75 load factor gives a resize
    // threshold of 96. These 80 puts therefore never cause a rehash.
    tagToLayoutId.put("layout/view_zoom_map_0", R.layout.view_zoom_map);
  }

  /**
   * Builds the binding for indices 1 to 50. Each case accepts only the one tag string belonging to
   * its layout and passes the given component and view to that layout's binding constructor. Any
   * other tag, including one from a different layout or a non-String object, makes equals return
   * false and leads to IllegalArgumentException. The tag is never null here, because getDataBinder
   * throws on a null tag before calling this method.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // The switch keys on the 1-based index from layoutIdToIndex, not on the resource id itself.
    // Callers must translate through that table first.
    switch (localizedLayoutId) {
      // Worked example: for activity_alarm_record, getDataBinder finds index 1 and computes (1 -
      // 1) / 50 = 0, so control lands here. A root tag equal to "layout/activity_alarm_record_0"
      // yields an ActivityAlarmRecordBinding built on that view.
      case 1: {
        if ("layout/activity_alarm_record_0".equals(tag)) {
          return new ActivityAlarmRecordBinding(bindingComponent, view);
        }
        // Reached when the root view has a tag but it is not this layout's string, for example a
        // view inflated from another layout passed together with this layout's id. String
        // concatenation puts the received tag's toString into the message, which names the layout
        // that was expected.
        throw new IllegalArgumentException("The tag for activity_alarm_record is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_car_main_0".equals(tag)) {
          return new ActivityCarMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_main is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_car_service_provider_0".equals(tag)) {
          return new ActivityCarServiceProviderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_service_provider is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_car_warning_notice_0".equals(tag)) {
          return new ActivityCarWarningNoticeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_warning_notice is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_car_warning_setting_0".equals(tag)) {
          return new ActivityCarWarningSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_warning_setting is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_detail_car_0".equals(tag)) {
          return new ActivityDetailCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_car is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_device_manage_0".equals(tag)) {
          return new ActivityDeviceManageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_manage is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_device_update_0".equals(tag)) {
          return new ActivityDeviceUpdateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_update is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_driver_edit_car_0".equals(tag)) {
          return new ActivityDriverEditCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_driver_edit_car is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_driver_list_car_0".equals(tag)) {
          return new ActivityDriverListCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_driver_list_car is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_edit_car_0".equals(tag)) {
          return new ActivityEditCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_car is invalid. Received: " + tag);
      }
      // Every case follows the same shape: one equals test against a fixed string literal, then
      // either construct or throw. No case falls through to the next, because each one ends in a
      // return or a throw.
      case 12: {
        if ("layout/activity_expired_list_car_0".equals(tag)) {
          return new ActivityExpiredListCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_expired_list_car is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_fence_static_car_0".equals(tag)) {
          return new ActivityFenceStaticCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fence_static_car is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_forget_password_0".equals(tag)) {
          return new ActivityForgetPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_history_position_car_0".equals(tag)) {
          return new ActivityHistoryPositionCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_position_car is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_lock_car_0".equals(tag)) {
          return new ActivityLockCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock_car is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_lock_record_car_0".equals(tag)) {
          return new ActivityLockRecordCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock_record_car is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_mileage_car_0".equals(tag)) {
          return new ActivityMileageCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mileage_car is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_replay_car_0".equals(tag)) {
          return new ActivityReplayCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_replay_car is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_replay_detail_car_0".equals(tag)) {
          return new ActivityReplayDetailCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_replay_detail_car is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_setting_car_0".equals(tag)) {
          return new ActivitySettingCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_car is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_single_monitor_0".equals(tag)) {
          return new ActivitySingleMonitorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_monitor is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_speed_static_car_0".equals(tag)) {
          return new ActivitySpeedStaticCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_speed_static_car is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_statistic_pager_0".equals(tag)) {
          return new ActivityStatisticPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_statistic_pager is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_status_detail_car_0".equals(tag)) {
          return new ActivityStatusDetailCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_status_detail_car is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_status_static_car_0".equals(tag)) {
          return new ActivityStatusStaticCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_status_static_car is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_stop_car_0".equals(tag)) {
          return new ActivityStopCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_stop_car is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_travel_list_car_0".equals(tag)) {
          return new ActivityTravelListCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_travel_list_car is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_travel_static_car_0".equals(tag)) {
          return new ActivityTravelStaticCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_travel_static_car is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_url_setting_0".equals(tag)) {
          return new ActivityUrlSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_url_setting is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_video_monitor_multi_0".equals(tag)) {
          return new ActivityVideoMonitorMultiBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_monitor_multi is invalid. Received: " + tag);
      }
      // Index 32's string has the extra "_new" suffix, so a view tagged for index 31 is rejected
      // here even though the prefixes match.
      case 32: {
        if ("layout/activity_video_monitor_multi_new_0".equals(tag)) {
          return new ActivityVideoMonitorMultiNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_monitor_multi_new is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/dialog_alarm_type_select_car_0".equals(tag)) {
          return new DialogAlarmTypeSelectCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alarm_type_select_car is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/dialog_common_hint_0".equals(tag)) {
          return new DialogCommonHintBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_hint is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/dialog_date_time_car_0".equals(tag)) {
          return new DialogDateTimeCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_date_time_car is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/dialog_displacement_alarm_0".equals(tag)) {
          return new DialogDisplacementAlarmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_displacement_alarm is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/dialog_report_alarm_multi_time_car_0".equals(tag)) {
          return new DialogReportAlarmMultiTimeCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report_alarm_multi_time_car is invalid. Received: " + tag);
      }
      // dialog_report_car, dialog_report_multi_time_car and dialog_report_time_car sit at indices
      // 38, 39 and 40. Swapping two of their strings between cases would build the wrong binding
      // class for a valid view, so index and tag must stay paired exactly as in the two tables.
      case 38: {
        if ("layout/dialog_report_car_0".equals(tag)) {
          return new DialogReportCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report_car is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/dialog_report_multi_time_car_0".equals(tag)) {
          return new DialogReportMultiTimeCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report_multi_time_car is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/dialog_report_time_car_0".equals(tag)) {
          return new DialogReportTimeCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report_time_car is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/dialog_status_report_car_0".equals(tag)) {
          return new DialogStatusReportCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_status_report_car is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/fragment_alarm_detail_0".equals(tag)) {
          return new FragmentAlarmDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alarm_detail is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_barcode_statistic_0".equals(tag)) {
          return new FragmentBarcodeStatisticBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_barcode_statistic is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_capture_statistics_0".equals(tag)) {
          return new FragmentCaptureStatisticsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capture_statistics is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_data_overview_0".equals(tag)) {
          return new FragmentDataOverviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data_overview is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_home_car_0".equals(tag)) {
          return new FragmentHomeCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_car is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_home_list_car_0".equals(tag)) {
          return new FragmentHomeListCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_list_car is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_input_account_0".equals(tag)) {
          return new FragmentInputAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_account is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/fragment_map_monitor_0".equals(tag)) {
          return new FragmentMapMonitorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_monitor is invalid. Received: " + tag);
      }
      // The last case of the first group. Index 50 gives (50 - 1) / 50 = 0. Without the
      // subtraction, 50 / 50 would be 1 and route it to the wrong method, which has no case for
      // 50.
      case 50: {
        if ("layout/fragment_mileage_statistic_0".equals(tag)) {
          return new FragmentMileageStatisticBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mileage_statistic is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 1 to 50, which getDataBinder's range split does not
    // produce for a known layout. The caller then receives null rather than an exception.
    return null;
  }

  /**
   * Same check-then-construct rule as createFirstGroupBinding, for indices 51 to 80. getDataBinder
   * also routes indices 81 to 100 here because (index - 1) / 50 = 1, so a layout added in that
   * range needs its case in this switch.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // Worked example: fragment_mine_car maps to index 51, and (51 - 1) / 50 = 1 selects this
      // method. A tag of "layout/fragment_mine_car_0" yields a FragmentMineCarBinding, and any
      // other tag throws.
      case 51: {
        if ("layout/fragment_mine_car_0".equals(tag)) {
          return new FragmentMineCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_car is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/fragment_msg_car_0".equals(tag)) {
          return new FragmentMsgCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg_car is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/fragment_overspeed_detail_0".equals(tag)) {
          return new FragmentOverspeedDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_overspeed_detail is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/fragment_service_info_0".equals(tag)) {
          return new FragmentServiceInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_info is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/fragment_set_newpsd_0".equals(tag)) {
          return new FragmentSetNewpsdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_newpsd is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/fragment_staying_detail_0".equals(tag)) {
          return new FragmentStayingDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staying_detail is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/fragment_verify_type_0".equals(tag)) {
          return new FragmentVerifyTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_type is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/history_start_marker_view_0".equals(tag)) {
          return new HistoryStartMarkerViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for history_start_marker_view is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/history_stop_marker_view_0".equals(tag)) {
          return new HistoryStopMarkerViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for history_stop_marker_view is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/layout_alarm_overview_filter_0".equals(tag)) {
          return new LayoutAlarmOverviewFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_alarm_overview_filter is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/layout_alarm_record_filter_0".equals(tag)) {
          return new LayoutAlarmRecordFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_alarm_record_filter is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/layout_main_car_bottom_0".equals(tag)) {
          return new LayoutMainCarBottomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_car_bottom is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/layout_main_message_del_0".equals(tag)) {
          return new LayoutMainMessageDelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_message_del is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/layout_monitor_bottom_0".equals(tag)) {
          return new LayoutMonitorBottomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_bottom is invalid. Received: " + tag);
      }
      // layout_monitor_bottom (64) and layout_monitor_bottom_single (65) share a prefix. The
      // full-string equals keeps a view tagged for one from being bound as the other.
      case 65: {
        if ("layout/layout_monitor_bottom_single_0".equals(tag)) {
          return new LayoutMonitorBottomSingleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_bottom_single is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/layout_no_data_0".equals(tag)) {
          return new LayoutNoDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/layout_right_operation_0".equals(tag)) {
          return new LayoutRightOperationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_right_operation is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/layout_statistic_drawer_0".equals(tag)) {
          return new LayoutStatisticDrawerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_statistic_drawer is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/layout_statistic_time_0".equals(tag)) {
          return new LayoutStatisticTimeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_statistic_time is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/layout_staying_statistics_filter_0".equals(tag)) {
          return new LayoutStayingStatisticsFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_staying_statistics_filter is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/pop_down_load_car_0".equals(tag)) {
          return new PopDownLoadCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_down_load_car is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/pop_msg_filter_0".equals(tag)) {
          return new PopMsgFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_msg_filter is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/pop_provider_0".equals(tag)) {
          return new PopProviderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_provider is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/pop_speed_0".equals(tag)) {
          return new PopSpeedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_speed is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/pop_time_select_car_0".equals(tag)) {
          return new PopTimeSelectCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_time_select_car is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/view_bottom_replay_car_0".equals(tag)) {
          return new ViewBottomReplayCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_replay_car is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/view_bottom_replay_detail_car_0".equals(tag)) {
          return new ViewBottomReplayDetailCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_replay_detail_car is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/view_device_tree_0".equals(tag)) {
          return new ViewDeviceTreeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_device_tree is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/view_page_setting_car_0".equals(tag)) {
          return new ViewPageSettingCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_page_setting_car is invalid. Received: " + tag);
      }
      // Highest index in use. Its case, its put in layoutIdToIndex and its key in tagToLayoutId
      // complete the 80 layouts handled here.
      case 80: {
        if ("layout/view_zoom_map_0".equals(tag)) {
          return new ViewZoomMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_zoom_map is invalid. Received: " + tag);
      }
    }
    // Reached only for an index with no case here, which with the current tables means one outside
    // 51 to 80. getDataBinder passes this null straight back to its caller.
    return null;
  }

  /**
   * Builds a new two-element list on every call, holding fresh instances of the data-binding
   * library's base-adapters mapper and the mapper in com.chad.library. This class never consults
   * them itself: its own lookups use only layoutIdToIndex and tagToLayoutId, so layouts those
   * mappers cover get null or 0 from the methods here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single-root binding in three steps: find the index, require a tag on view, and
   * dispatch by range. An id missing from layoutIdToIndex gives index 0, and the method returns
   * null without reading the view. A known id with an untagged view throws RuntimeException. A
   * known id whose tag does not match throws IllegalArgumentException from the factory.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and no stored index is 0. So 0 here reliably
    // means this mapper does not handle the layout, and the positive-value test below is the only
    // membership check needed.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. The factory compares it with the expected string before
      // any binding constructor runs, so a wrong view never reaches a constructor.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag is treated as an error, not a miss, so the caller gets an
        // exception rather than null. This RuntimeException and the factories'
        // IllegalArgumentException are both unchecked, which is why neither appears in a throws
        // clause.
        throw new RuntimeException("view must have a tag");
      }
      // Factories are split into groups of 50 layouts each.
      switch((localizedLayoutId - 1) / 50) {
        // Worked numbers: index 1 gives 0 / 50 = 0 and index 50 gives 49 / 50 = 0, so both land
        // here. Integer division truncates, so every index from 1 to 50 maps to quotient 0.
        case 0: {
          return createFirstGroupBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Index 51 gives 50 / 50 = 1 and index 80 gives 79 / 50 = 1, so both land here. A quotient
        // of 2 or more, meaning an index of 101 or higher, matches no case and falls through to
        // the final return null.
        case 1: {
          return createSecondGroupBinding(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layouts missing from layoutIdToIndex and for any range quotient without a case
    // above.
    return null;
  }

  /**
   * Overload for a layout given as an array of root views. A null or empty array gives null at
   * once. For a known layout, it throws if views[0] has no tag. In every path that does not throw,
   * it returns null, so callers get no binding object from this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Testing for null first, then length, keeps views[0] below from throwing NullPointerException
    // or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same index lookup as the single-view overload. An unknown layout skips the tag check
    // entirely and reaches the final return null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined. The other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its layout resource id. It returns 0 for null and for
   * any string that is not a key in tagToLayoutId. Matching is exact: "layout/pop_speed_0" yields
   * R.layout.pop_speed, while the same text with any character changed yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return gives 0 for null without consulting the map. Since no null key is ever
    // stored, HashMap.get(null) would also miss, so the result is the same 0.
    if (tag == null) {
      return 0;
    }
    // The value comes back as an Integer, because a HashMap holds only object references. A miss
    // gives null, not 0.
    Integer tmpVal = tagToLayoutId.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so this test turns a miss into 0,
    // the same value returned for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for every localId, so this class supplies no name for any binding-variable id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Ids not known here are left to the dependency mappers.
    return null;
  }
}
