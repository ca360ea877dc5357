/*
 * Shows a data summary for one vehicle over a period chosen from three tabs: total mileage,
 * average speed, number of drives, total drive time, alarm count and number of distinct alarm
 * types. onCreate reads carId and gives a StatisticsViewModel this fragment as its view.
 * onCreateView fills the six text views with zero placeholders, and onViewCreated wires the tabs
 * and loads the first tab's period. loadCarList turns the period into a JSON list of per-day UTC
 * start/end pairs plus a local start/end range, then fires two requests whose answers return
 * through showPersonalCarStatistics and showAlarmStatistics. A SwitchDeviceEvent for the
 * statistics page replaces carId and repeats both requests with the period last built.
 */
package com.valrevan.immediateposition.ui.fragment.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.google.gson.Gson;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.ViewModelUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.data.entity.reportstatistics.PersonalCar;
import com.valrevan.immediateposition.data.entity.reportstatistics.PersonalCarStatistics;
import com.valrevan.immediateposition.data.entity.statistics.SingleDeviceAlarmCounts;
import com.valrevan.immediateposition.data.entity.statistics.SingleDeviceAlarmTypeBean;
import com.valrevan.immediateposition.data.event.monitor.MonitorPageType;
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent;
import com.valrevan.immediateposition.databinding.FragmentDataOverviewBinding;
import com.valrevan.immediateposition.viewmodel.StatisticsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataOverviewFragment extends BaseFragment
        implements View.OnClickListener, StatisticsViewModel.StatisticsView {
    /**
     * Time-of-day suffixes appended to each date string, so every day entry runs from the first to
     * the last second of that day.
     */
    private String dayStartTime = "00:00:00";
    private String dayEndTime = "23:59:59";

    /**
     * Local-time bounds of the whole selected period, sent to the alarm request; only loadCarList
     * sets them, and a vehicle switch reuses them.
     */
    private String rangeStartTime = "";
    private String rangeEndTime = "";
    private FragmentDataOverviewBinding binding;
    private StatisticsViewModel viewModel;
    /**
     * Vehicle whose data is requested; set from the arguments in onCreate and replaced when a
     * SwitchDeviceEvent arrives.
     */
    private String carId = "";
    /**
     * Per-day periods for the selected tab, cleared and rebuilt on each loadCarList call; its JSON
     * form is kept in carListJson.
     */
    private List<PersonalCar> carList = new ArrayList<>();

    /**
     * Serialized carList from the last loadCarList call, kept so a vehicle switch can request the
     * same days without rebuilding them.
     */
    private String carListJson = "";

    /**
     * Highlights the month tab with white text on the rounded background, or restores dark text
     * with no background; the today and week helpers below do the same for their own tabs.
     */
    private void setMonthSelected(boolean isCheck) {
        if (isCheck) {
            binding.tvThisMonth.setTextColor(ColorUtils.getColor(R.color.white));
            binding.tvThisMonth.setBackgroundResource(R.drawable.shape_rectangle_3e75ff_radius_13_dot_5_dp_border_wihte);
        }else{
            binding.tvThisMonth.setTextColor(ColorUtils.getColor(R.color.color_333333));
            binding.tvThisMonth.setBackground(null);
        }
    }

    private void setTodaySelected(boolean isCheck) {
        if (isCheck) {
            binding.tvToday.setTextColor(ColorUtils.getColor(R.color.white));
            binding.tvToday.setBackgroundResource(R.drawable.shape_rectangle_3e75ff_radius_13_dot_5_dp_border_wihte);
        }else{
            binding.tvToday.setTextColor(ColorUtils.getColor(R.color.color_333333));
            binding.tvToday.setBackground(null);
        }
    }

    private void setWeekSelected(boolean isCheck) {
        if (isCheck) {
            binding.tvThisWeek.setTextColor(ColorUtils.getColor(R.color.white));
            binding.tvThisWeek.setBackgroundResource(R.drawable.shape_rectangle_3e75ff_radius_13_dot_5_dp_border_wihte);
        }else{
            binding.tvThisWeek.setTextColor(ColorUtils.getColor(R.color.color_333333));
            binding.tvThisWeek.setBackground(null);
        }
    }

    /**
     * Stores the vehicle id under the "carId" argument key, which onCreate reads back.
     */
    public static DataOverviewFragment newInstance(String carId) {
        Bundle bundle = new Bundle();
        bundle.putString("carId", carId);
        DataOverviewFragment personalCarStatisticsFragment = new DataOverviewFragment();
        personalCarStatisticsFragment.setArguments(bundle);
        return personalCarStatisticsFragment;
    }

    /**
     * Resets all six figures to zero, using the same span layout as the show methods: a large dark
     * value, a smaller grey unit, then a grey caption on a second line. Creation, refresh, error
     * and vehicle switch all call it. It returns early when the fragment is not attached, because
     * getString needs a context.
     */
    private void initView() {
        if (!isAdded()) return;
        // The caption is the title_total string up to its first colon, or the whole string if it
        // has none.
        SpanUtils.with(binding.tvDrivingCarMileage)
                .append(DeviceAppUtils.formatLongDistance(0L))
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .setFontSize(18, true)
                .append(DeviceAppUtils.getSpeedUnit(false))
                .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                .setFontSize(14, true)
                .append("\n")
                .append(getString(R.string.title_total).split(":")[0])
                .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                .setFontSize(14, true).create();

        SpanUtils.with(binding.tvAverageSpeed)
                .append(DeviceAppUtils.formatLongDistance(0L))
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .setFontSize(18, true)
                .append(DeviceAppUtils.getSpeedUnit(true))
                .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                .setFontSize(14, true)
                .append("\n")
                .append(getString(R.string.average_speed))
                .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                .setFontSize(14, true).create();

        SpanUtils.with(binding.tvDrivingCarTimes)
                .append("0")
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .setFontSize(18, true)
                .append(getString(R.string.times))
                .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                .setFontSize(14, true)
                .append("\n")
                .append(getString(R.string.driving_car_times))
                .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                .setFontSize(14, true).create();
        // Drive time is split into day, hour and minute parts, each followed by its own unit
        // label.
        SpanUtils.with(binding.tvDrivingCarTime)
                .append("0")
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .setFontSize(18, true)
                .append(getString(R.string.days))
                .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                .setFontSize(14, true)
                .append("0")
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .setFontSize(18, true)
                .append(getString(R.string.hour))
                .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                .setFontSize(14, true)
                .append("0")
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .setFontSize(18, true)
                .append(getString(R.string.minute))
                .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                .setFontSize(14, true)
                .append("\n")
                .append(getString(R.string.driving_car_time))
                .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                .setFontSize(14, true).create();
        SpanUtils.with(binding.tvAlarmCount)
                .append("0")
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .setFontSize(18, true)
                .append(getString(R.string.times))
                .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                .setFontSize(14, true)
                .append("\n")
                .append(getString(R.string.data_overview_tip3))
                .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                .setFontSize(14, true).create();
        // The unit text is the type string cut before its first 型 character.
        SpanUtils.with(binding.tvAlarmType)
                .append("0")
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .setFontSize(18, true)
                .append(getString(R.string.type).split("型")[0])
                .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                .setFontSize(14, true)
                .append("\n")
                .append(getString(R.string.alarm_type))
                .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                .setFontSize(14, true).create();
    }
    /**
     * Builds the period for tab select (0 today, 1 week, 2 month) and starts both statistics
     * requests. Each day becomes a PersonalCar whose start and end are that day's first and last
     * second, converted by DateUtils.toUtcDateTime. The range fields keep the unconverted local
     * strings. Any other select leaves carList empty and the range fields unchanged, and both
     * requests are still sent.
     */
    private void loadCarList(int select) {
        // Clearing first keeps days from the previous tab out of the new list.
        carList.clear();
        switch (select) {
            case 0:
                // Today's date string; this case yields a single entry, and the range equals that
                // entry's bounds.
                String todayTime = DateUtils.formatDate(System.currentTimeMillis());
                PersonalCar personalCar1 = new PersonalCar();
                personalCar1.startTime = DateUtils.toUtcDateTime(todayTime + " " + dayStartTime);
                personalCar1.endTime = DateUtils.toUtcDateTime(todayTime + " " + dayEndTime);
                carList.add(personalCar1);
                rangeStartTime = todayTime + " " + dayStartTime;
                rangeEndTime = todayTime + " " + dayEndTime;
                break;
            case 1:
                // One entry per offset from 0 to 6, in that order. The range then runs from offset
                // 6 to offset 0, so it covers the same seven days; the month case does the same
                // with 30 offsets.
                for (int i = 0; i < 7; i++) {
                    String dayTime = DateUtils.dateOffset(i);
                    PersonalCar personalCar = new PersonalCar();
                    personalCar.startTime = DateUtils.toUtcDateTime(dayTime + " " + dayStartTime);
                    personalCar.endTime = DateUtils.toUtcDateTime(dayTime + " " + dayEndTime);
                    carList.add(personalCar);
                }
                String startDay = DateUtils.dateOffset(6);
                String endDay = DateUtils.dateOffset(0);
                rangeStartTime = startDay + " " + dayStartTime;
                rangeEndTime = endDay + " " + dayEndTime;
                break;
            case 2:
                for (int i = 0; i < 30; i++) {
                    String dayTime = DateUtils.dateOffset(i);
                    PersonalCar personalCar = new PersonalCar();
                    personalCar.startTime = DateUtils.toUtcDateTime(dayTime + " " + dayStartTime);
                    personalCar.endTime = DateUtils.toUtcDateTime(dayTime + " " + dayEndTime);
                    carList.add(personalCar);
                }
                String monthStartDay = DateUtils.dateOffset(29);
                String monthEndDay = DateUtils.dateOffset(0);
                rangeStartTime = monthStartDay + " " + dayStartTime;
                rangeEndTime = monthEndDay + " " + dayEndTime;
                break;
        }
        // The mileage request takes the whole day list as JSON, while the alarm request takes only
        // the outer range.
        Gson gson = new Gson();
        carListJson = gson.toJson(carList);
        //加载数据统计
        viewModel.loadPersonalCarStatistics(carId, carListJson);
        //加载告警次数和类型统计
        viewModel.loadAlarmStatistics(carId, rangeStartTime, rangeEndTime, "31");
    }

    /**
     * Highlights exactly one tab for select 0, 1 or 2 and clears the other two; any other value
     * changes nothing.
     */
    private void updateTabSelection(int select) {
        switch (select) {
            case 0:
                setTodaySelected(true);
                setWeekSelected(false);
                setMonthSelected(false);
                break;
            case 1:
                setTodaySelected(false);
                setWeekSelected(true);
                setMonthSelected(false);
                break;
            case 2:
                setTodaySelected(false);
                setWeekSelected(false);
                setMonthSelected(true);
                break;
        }
    }

    /**
     * Sums all returned day entries and redraws the mileage, speed, drive count and drive time
     * views. An empty or null list changes nothing, so the figures already shown stay. The
     * attached check follows that test because getString needs a context.
     */
    @Override
    public void showPersonalCarStatistics(List<PersonalCarStatistics> personalCarStatistics) {
        if (CollectionUtils.isNotEmpty(personalCarStatistics)) {
            if (!isAdded()) return;
            double driverMileageTotal = 0;
            long allDriveSecond = 0;
            int driverCountTotal = 0;
            for (int i = 0; i < personalCarStatistics.size(); i++) {
                PersonalCarStatistics item = personalCarStatistics.get(i);
                // Only positive meter values add to mileage, while drive count and seconds are
                // added for every entry, with seconds summed as long values.
                if (item.driveMeter > 0) {
                    driverMileageTotal = (driverMileageTotal + item.driveMeter);
                }
                driverCountTotal = driverCountTotal + item.driveCount;
                allDriveSecond = allDriveSecond + (long) item.driveSecond;
            }
            // Meters become kilometres, rounded to two decimals by StringFormatUtils; for example,
            // 12345 m gives 12.345 before rounding.
            String driverMileageStr = StringFormatUtils.roundTo2Decimals(driverMileageTotal / 1000.0) + "";
            String driverCountTotalStr = driverCountTotal + "";
            double averageSpeed = 0;
            // The zero check avoids dividing by zero time, so with no drive time the speed stays
            // 0. For example, 36000 m over 3600 s is 10 m/s; times 3600 and divided by 1000, that
            // gives 36 km/h.
            if(allDriveSecond != 0){
                averageSpeed = (driverMileageTotal / allDriveSecond) * 3600 / 1000.0D;
            }
            String averageSpeedStr = StringFormatUtils.roundTo2Decimals(averageSpeed) + "";
            // DateUtils splits the total seconds into the day, hour and minute figures shown in
            // tvDrivingCarTime.
            String driverCarDay = DateUtils.daysPart(allDriveSecond);
            String driverCarHour = DateUtils.hoursPart(allDriveSecond);
            String driverCarMinute = DateUtils.minutesPart(allDriveSecond);
            // Distance text goes through DeviceAppUtils.formatStringDistance with the unit from
            // getSpeedUnit(false); the speed view below uses getSpeedUnit(true).
            SpanUtils.with(binding.tvDrivingCarMileage)
                    .append(DeviceAppUtils.formatStringDistance(driverMileageStr))
                    .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .setFontSize(18, true)
                    .append(DeviceAppUtils.getSpeedUnit(false))
                    .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                    .setFontSize(14, true)
                    .append("\n")
                    .append(getString(R.string.title_total).split(":")[0])
                    .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                    .setFontSize(14, true).create();

            SpanUtils.with(binding.tvAverageSpeed)
                    .append(DeviceAppUtils.formatStringDistance(averageSpeedStr))
                    .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .setFontSize(18, true)
                    .append(DeviceAppUtils.getSpeedUnit(true))
                    .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                    .setFontSize(14, true)
                    .append("\n")
                    .append(getString(R.string.average_speed))
                    .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                    .setFontSize(14, true).create();

            SpanUtils.with(binding.tvDrivingCarTimes)
                    .append(driverCountTotalStr)
                    .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .setFontSize(18, true)
                    .append(getString(R.string.times))
                    .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                    .setFontSize(14, true)
                    .append("\n")
                    .append(getString(R.string.driving_car_times))
                    .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                    .setFontSize(14, true).create();
            SpanUtils.with(binding.tvDrivingCarTime)
                    .append(driverCarDay)
                    .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .setFontSize(18, true)
                    .append(getString(R.string.days))
                    .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                    .setFontSize(14, true)
                    .append(driverCarHour)
                    .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .setFontSize(18, true)
                    .append(getString(R.string.hour))
                    .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                    .setFontSize(14, true)
                    .append(driverCarMinute)
                    .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .setFontSize(18, true)
                    .append(getString(R.string.minute))
                    .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                    .setFontSize(14, true)
                    .append("\n")
                    .append(getString(R.string.driving_car_time))
                    .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                    .setFontSize(14, true).create();
        }
    }

    /**
     * A refresh only resets the figures to zero; it sends no new request.
     */
    @Override
    public void onRefresh() {
        initView();
    }

    /**
     * Shows the message as a short toast and resets every figure to zero, so values from an
     * earlier period or vehicle do not stay on screen after a failed request.
     */
    @Override
    public void showError(int code, String msg) {
        ToastUtils.showShort(msg);
        initView();
    }

    /**
     * Sums alarm counts and counts distinct alarm types across all devices' entries, then redraws
     * the two alarm views. Unlike showPersonalCarStatistics, an empty or null list still redraws,
     * showing 0 and 0.
     */
    @Override
    public void showAlarmStatistics(List<SingleDeviceAlarmCounts> singleDeviceAlarmCountsList) {
        if (!isAdded()) return;
        int alarmTotal = 0;
        Map<Integer, Integer> alarmTypeMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(singleDeviceAlarmCountsList)) {
            for (int i = 0; i < singleDeviceAlarmCountsList.size(); i++) {
                SingleDeviceAlarmCounts singleDeviceAlarmCounts = singleDeviceAlarmCountsList.get(i);
                List<SingleDeviceAlarmTypeBean> singleDeviceAlarmTypeBeanList = singleDeviceAlarmCounts.getAlarmCounts();
                if (singleDeviceAlarmTypeBeanList != null) {
                    for (int j = 0; j < singleDeviceAlarmTypeBeanList.size(); j++) {
                        SingleDeviceAlarmTypeBean singleDeviceAlarmTypeBean = singleDeviceAlarmTypeBeanList.get(j);
                        // Only positive counts add to the total, but a type still counts toward
                        // the type figure when its count is zero.
                        if (singleDeviceAlarmTypeBean.getAlarmCount() > 0) {
                            alarmTotal = alarmTotal + singleDeviceAlarmTypeBean.getAlarmCount();
                        }
                        // The map serves as a set keyed by alarm type, so a type that appears in
                        // several entries counts once. For example, type 3 with 2, type 5 with 0
                        // and type 3 with 4 give a total of 6 and 2 types.
                        alarmTypeMap.put(singleDeviceAlarmTypeBean.getAlarmType(), singleDeviceAlarmTypeBean.getAlarmType());
                    }
                }
            }
        }
        String alarmTotalStr = "" + alarmTotal;
        String alarmType = "" + alarmTypeMap.size();

        SpanUtils.with(binding.tvAlarmCount)
                .append(alarmTotalStr)
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .setFontSize(18, true)
                .append(getString(R.string.times))
                .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                .setFontSize(14, true)
                .append("\n")
                .append(getString(R.string.data_overview_tip3))
                .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                .setFontSize(14, true).create();
        SpanUtils.with(binding.tvAlarmType)
                .append(alarmType)
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .setFontSize(18, true)
                .append(getString(R.string.type).split("型")[0])
                .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                .setFontSize(14, true)
                .append("\n")
                .append(getString(R.string.alarm_type))
                .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                .setFontSize(14, true).create();
    }

    /**
     * Each tab highlights itself, rebuilds the period and requests data, then logs a click event;
     * other view ids are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                updateTabSelection(0);
                loadCarList(0);
                EventTracker.INSTANCE
                        .trackClick("statistics_dataoverview_dailyreport_tap");
                break;
            case R.id.tv_this_week:
                updateTabSelection(1);
                loadCarList(1);
                EventTracker.INSTANCE
                        .trackClick("statistics_dataoverview_weeklyreport_tap");
                break;
            case R.id.tv_this_month:
                updateTabSelection(2);
                loadCarList(2);
                EventTracker.INSTANCE
                        .trackClick("statistics_dataoverview_monthlyreport_tap");
                break;
        }
    }


    /**
     * EventBus registration here pairs with unregistration in onDestroy, so vehicle-switch events
     * arrive for the fragment's whole lifetime, even while its view is gone. The view model must
     * be created and given this fragment as its view before loadCarList runs in onViewCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            carId = bundle.getString("carId");
        }
        viewModel = ViewModelUtils.createViewModel(this, StatisticsViewModel.class);
        viewModel.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated before initView, so the zero placeholders are in place before
        // the view is returned.
        binding = FragmentDataOverviewBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    /**
     * Clears the view model's reference to this fragment, pairing with setView(this) in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        if (viewModel != null) {
            viewModel.setView(null);
        }
    }

    // 切换车辆
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDeviceData(SwitchDeviceEvent event) {
        // Only events for the statistics page are handled. Without a view the figures are not
        // reset, but both requests are still sent with the period last built by loadCarList.
        if (event.getType() == MonitorPageType.STATISTIC_PAGER) {
            carId = event.getCarId();
            if (binding != null) {
                initView();
                binding.getRoot().invalidate();
            }
            //加载数据统计
            viewModel.loadPersonalCarStatistics(carId, carListJson);
            //加载告警次数和类型统计
            viewModel.loadAlarmStatistics(carId, rangeStartTime, rangeEndTime, "31");
        }
    }

    /**
     * The click listeners need the binding from onCreateView, and the first load uses the today
     * period.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvToday.setOnClickListener(this);
        binding.tvThisWeek.setOnClickListener(this);
        binding.tvThisMonth.setOnClickListener(this);
        loadCarList(0);
    }
}
