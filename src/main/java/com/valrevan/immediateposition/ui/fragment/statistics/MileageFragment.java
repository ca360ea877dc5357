/*
 * Shows one vehicle's mileage statistics for a chosen date range: totals for fuel, stops, speeding
 * and mileage, a count of travel days, and a bar chart of daily mileage. The vehicle id comes from
 * the fragment arguments or from a SwitchDeviceEvent. The range comes from initDateRange or from
 * the two time pickers. requestData sends a totals request and a daily-list request through the
 * view model over the same day-widened range. The LiveData observers send each result to
 * showTotalStatistics or showDayList, or to clearStatistics on failure. The zoom button hands the
 * current day list to a full-screen chart through a sticky EventBus event.
 */
package com.valrevan.immediateposition.ui.fragment.statistics;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.base.BaseViewModel;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.ViewModelUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.core.util.env.DensityUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.Result;
import com.valrevan.immediateposition.data.entity.statistics.MileageDayData;
import com.valrevan.immediateposition.data.entity.statistics.MileageStatisticsTotalData;
import com.valrevan.immediateposition.data.event.monitor.MonitorPageType;
import com.valrevan.immediateposition.data.event.MileageFullScreenEvent;
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent;
import com.valrevan.immediateposition.databinding.FragmentMileageStatisticBinding;
import com.valrevan.immediateposition.ui.activity.me.statistics.MileageChartFullScreenActivity;
import com.valrevan.immediateposition.ui.widget.MileageStatisticsMarker;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MileageFragment extends BaseFragment {
    private BaseViewModel viewModel;
    /**
     * An empty id makes requestData send nothing, so no request goes out until arguments or a
     * SwitchDeviceEvent supply an id.
     */
    private String carId = "";
    private FragmentMileageStatisticBinding binding;

    private TimePickerDialog endPicker;
    private TimePickerDialog startPicker;

    /**
     * Epoch millis of the selected range. initDateRange and the two apply methods set them from
     * the same strings they put in the text views, so what is stored matches what is shown.
     */
    private long startTime = 0;
    private long endTime = 0;
    
    private MileageStatisticsMarker marker;
    /**
     * Kept from onAttach for the dp-to-px conversions in showDayList and in the speeding spans.
     */
    private Context context;
    /**
     * Replaced on every daily-list result. onZoomClick sends it to the full-screen chart.
     */
    private List<MileageDayData> dayList = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }


    public static MileageFragment newInstance(String carId) {
        Bundle args = new Bundle();
        args.putString("carId", carId);
        MileageFragment fragment = new MileageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, longer than the view, so
        // onReceiveDeviceData can run before any view exists and must check binding.
        EventBusUtils.register(this);
        if (getArguments() != null) {
            carId = getArguments().getString("carId");
        }
        // Created here so that it already exists when onViewCreated attaches its observers.
        viewModel = ViewModelUtils.createViewModel(this, BaseViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMileageStatisticBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chart is configured before any result can reach it. initDateRange then sets
        // startTime and endTime, which requestData reads.
        initChart();
        initDateRange();
        binding.include.tvStartTime.setOnClickListener(this::onStartTimeClick);
        binding.include.tvEndTime.setOnClickListener(this::onEndTimeClick);
        binding.flChartZoom.setOnClickListener(this::onZoomClick);
        binding.tvTotalMileageNumberTitle.setText(StringUtils.getString(R.string.total_mileage_number, DeviceAppUtils.getSpeedUnit(false)));
        // Observing with the view lifecycle stops result callbacks once the view is destroyed, so
        // the handlers can use binding freely.
        viewModel.mileageTotalLiveData.observe(getViewLifecycleOwner(), this::onTotalResult);
        viewModel.mileageDayLiveData.observe(getViewLifecycleOwner(), this::onDayListResult);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Data is fetched again each time the page becomes visible, so switching back to this page
        // refreshes it.
        if (isVisibleToUser) {
            requestData();
        }
    }

    private void requestData() {
        if (!"".equals(carId)){
            // startOfDay and endOfDay widen the range to whole days, so a start picked mid-day
            // still counts the full first day. Both requests get identical bounds.
            viewModel.requestMileageTotal(carId, DateUtils.formatRequestTime(DateUtils.startOfDay(startTime)), DateUtils.formatRequestTime(DateUtils.endOfDay(endTime)));
            viewModel.requestMileageDays(carId, DateUtils.formatRequestTime(DateUtils.startOfDay(startTime)), DateUtils.formatRequestTime(DateUtils.endOfDay(endTime)));
            EventTracker.INSTANCE.trackMileageQuery(startTime, endTime);
        }
    }

    private void initChart() {
        binding.bcMileageStatistics.setNoDataText(getString(R.string.no_data));
        binding.bcMileageStatistics.getDescription().setEnabled(false);
        binding.bcMileageStatistics.getLegend().setEnabled(false);
        binding.bcMileageStatistics.setBackgroundColor(Color.WHITE);
        binding.bcMileageStatistics.getXAxis().setDrawGridLines(false);
        binding.bcMileageStatistics.setDragYEnabled(true);
        binding.bcMileageStatistics.setScaleXEnabled(true);
        // The marker's day list is supplied later by showDayList.
        marker = new MileageStatisticsMarker(getActivity(), R.layout.layout_mileage_statistics_marker_view);
        marker.setChartView(binding.bcMileageStatistics);
    }

    private void initDateRange() {
        // The text view and startTime come from the same startOfDayOffset(6) value, and the end
        // from currentDate, so the label and the stored range cannot differ.
        binding.include.tvStartTime.setText(DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6)));
        binding.include.tvEndTime.setText(DateUtils.toLocalDisplayTime(DateUtils.currentDate()));
        startTime = DateUtils.parseMillis(DateUtils.startOfDayOffset(6));
        endTime = DateUtils.parseMillis(DateUtils.currentDate());
        final TimePickerHelper timePickerHelper = TimePickerHelper.INSTANCE;
        // Both dialogs are built once and reused. Each passes the picked millis to the matching
        // apply method.
        this.startPicker = timePickerHelper.createDefaultDialog(getActivity().getResources(), R.string.select_start_time, this::onStartTimeSelected);
        this.endPicker = timePickerHelper.createDefaultDialog(getActivity().getResources(), R.string.select_end_time, this::onEndTimeSelected);
    }

    private void onStartTimeSelected(TimePickerDialog ignoredDialog, long millis) {
        applyStartDate(new Date(millis));
    }

    private void onEndTimeSelected(TimePickerDialog ignoredDialog, long millis) {
        applyEndDate(new Date(millis));
    }

    private void onStartTimeClick(View view) {
        showStartPicker();
    }

    private void onEndTimeClick(View view) {
        showEndPicker();
    }

    private void onZoomClick(View view){
        MileageChartFullScreenActivity.Companion.start(getActivity());
        // The event is posted sticky, so the full-screen activity still receives the latest list
        // even though it subscribes only after it starts.
        EventBus.getDefault().postSticky(new MileageFullScreenEvent((ArrayList<MileageDayData>) dayList));
        EventTracker.INSTANCE.trackClick("statistics_mileagestat_zoominchart_tap");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDeviceData(SwitchDeviceEvent event) {
        // Events for any other page type are ignored.
        if (event.getType() == MonitorPageType.STATISTIC_PAGER) {
            carId = event.getCarId();
            // binding is null until onCreateView runs. In that case clearing is skipped, but the
            // new vehicle's data is still requested.
            if (binding != null) {
                clearStatistics();
            }
            requestData();
        }
    }

    private void onTotalResult(Result result) {
        // On failure the message is shown and all totals and the chart are cleared, so a failure
        // of either request empties both sections.
        if (result.isOk()) {
            showTotalStatistics((MileageStatisticsTotalData) result.data);
        } else {
            hideLoading();
            result.showMsg();
            clearStatistics();
        }
    }

    private void onDayListResult(Result result) {
        if (result.isOk()) {
            showDayList((List<MileageDayData>) result.data);
        } else {
            hideLoading();
            result.showMsg();
            clearStatistics();
        }
    }


    private void updateChart(ArrayList<MileageDayData> mileageDayData, double maxMileageMonth) {
        // A null list removes the chart data so the chart shows its no-data text. Any scaling and
        // axis settings from the last non-null call stay as they were.
        if (mileageDayData == null) {
            binding.bcMileageStatistics.setData(null);
        } else {
            ArrayList<BarEntry> barEntries = new ArrayList<>();
            String[] labels = new String[mileageDayData.size()];
            try {
                for (int i = 0; i < mileageDayData.size(); i++) {
                    // A day string in yyyy-MM-dd form gives the label MM-dd, taken from characters
                    // 5 to 9. A shorter string leaves its label null.
                    if (mileageDayData.get(i).getDay().length() >= 10) {
                        labels[i] = mileageDayData.get(i).getDay().substring(5, 10);
                    }
                    float mileage= (float) mileageDayData.get(i).getMileage();
                    barEntries.add(new BarEntry(i, toDisplayMileage(mileage)));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            BarDataSet barDataSet = new BarDataSet(barEntries, "bar");
            barDataSet.setDrawValues(false); //隐藏坐标上面的文字
            BarData barData = new BarData(barDataSet);
            binding.bcMileageStatistics.setData(barData);
            XAxis xAxis = binding.bcMileageStatistics.getXAxis();
            xAxis.setGranularity(1f);
            xAxis.setDrawGridLines(false);//去除X坐标轴上的网格线
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // The x value is cut to an integer index. With granularity 1, ticks fall on
                    // whole indices, and an index outside the labels gets an empty string.
                    int i = (int) value;
                    return (i >= 0 && i < labels.length) ? labels[i] : "";
                }
            });
            // The initial zoom depends on the day count: more than 20 days zooms 4x, 12 to 20 days
            // zooms 2x, and 11 or fewer shows everything. For example, 30 bars start with about a
            // quarter of them visible.
            if (mileageDayData.size() > 20) {
                binding.bcMileageStatistics.setScaleMinima(4f, 1f);
            } else if (mileageDayData.size() > 11 && mileageDayData.size() < 21) {
                binding.bcMileageStatistics.setScaleMinima(2f, 1f);
            } else {
                binding.bcMileageStatistics.setScaleMinima(1f, 1f);
            }

            // Only the left axis is shown. It is fixed to start at 0.
            binding.bcMileageStatistics.getAxis(YAxis.AxisDependency.RIGHT).setEnabled(false);
            AxisBase leftAxis = binding.bcMileageStatistics.getAxis(YAxis.AxisDependency.LEFT);
            leftAxis.setDrawGridLines(true);
            leftAxis.setGridColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.main_grey));
            leftAxis.setGranularity(1f);
            // The axis top is the largest day converted like the bars, plus 3. For example,
            // 45200 m gives a top of 48.2 in kilometers. Like the bars, this value goes through
            // toDisplayMileage.
            float maxMileage = toDisplayMileage(maxMileageMonth);
            leftAxis.setAxisMaximum(maxMileage + 3f);
            leftAxis.setAxisMinimum(0f);
            leftAxis.setAxisLineColor(Color.TRANSPARENT);//坐标轴不显示线
            barDataSet.setColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_3884FE));
            binding.bcMileageStatistics.animateY(500);  //设置动画
        }
        // Both branches reach this point, so a cleared chart is redrawn as well.
        binding.bcMileageStatistics.notifyDataSetChanged();
        binding.bcMileageStatistics.invalidate();
    }

    private void applyStartDate(Date date) {
        // A null result from buildMinuteRange leaves the range and the text unchanged and sends no
        // request. Otherwise c() is used as the start and d() as the end.
        final kotlin.Pair<String, String> selection = TimePickerHelper.INSTANCE.buildMinuteRange(date, endTime, true);
        // The stored millis and both text views are all taken from the returned pair. This keeps
        // them consistent even when the helper returns an end different from the previous one.
        if (selection != null) {
            binding.include.tvStartTime.setText(selection.getFirst());
            binding.include.tvEndTime.setText(selection.getSecond());
            endTime = DateUtils.parseMillis(selection.getSecond());
            startTime = DateUtils.parseMillis(selection.getFirst());
            requestData();
        }
    }

    private void applyEndDate(Date date) {
        // Works like applyStartDate, but passes the current startTime with a false flag to
        // buildMinuteRange. A null result likewise changes nothing and sends no request.
        final kotlin.Pair<String, String> selection = TimePickerHelper.INSTANCE.buildMinuteRange(date, startTime, false);
        if (selection != null) {
            endTime = DateUtils.parseMillis(selection.getSecond());
            startTime = DateUtils.parseMillis(selection.getFirst());
            binding.include.tvStartTime.setText(selection.getFirst());
            binding.include.tvEndTime.setText(selection.getSecond());
            requestData();
        }
    }

    /**
     * Converts meters to kilometers. When isKm is false, it then divides by 1.609344 to get
     * miles. The result is rounded half-up to 2 decimals. For example, 16093.44 m gives 16.09 km,
     * or 10.00 when isKm is false.
     */
    private float toDisplayMileage(double mileageMeters) {
        double kilometers = mileageMeters / 1000.0;
        // isKm is read on every call, so a unit change shows up the next time the chart is built.
        double displayValue = PosApp.getInstance().isKm ? kilometers : kilometers / 1.609344;
        return BigDecimal.valueOf(displayValue).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * 选择结束的时间
     */
    private void showEndPicker() {
        // The isAdded check stops a fast second tap from showing a dialog fragment that is already
        // added. FragmentManager would reject that.
        if (!endPicker.isAdded()) {
            endPicker.show(getChildFragmentManager(), "end");
        }
    }

    /**
     * Same guard as showEndPicker, for the start dialog under the tag "start".
     */
    private void showStartPicker() {
        if (!startPicker.isAdded()) {
            startPicker.show(getChildFragmentManager(), "start");
        }
    }

    /**
     * Callers must make sure binding exists. The caller in onReceiveDeviceData checks this, and
     * the LiveData callbacks only run while the view lives.
     */
    public void clearStatistics() {
        binding.tvTotalOilVolume.setText("");
        binding.tvTotalStaying.setText("");
        binding.tvTotalSpeeding.setText("");
        binding.tvTotalMileageNumber.setText("");
        binding.tvTravelDays.setText("");
        updateChart(null, 0);
    }

    /**
     * Counts travel days as entries with non-zero mileage and finds the largest daily mileage for
     * the axis. For example, mileages of 0, 12000 and 45200 give 2 travel days and a maximum of
     * 45200. With the existing axis rule, that gives a 48.2 km top.
     */
    public void showDayList(List<MileageDayData> list) {
        hideLoading();
        dayList = list;
        int travelDay = 0;
        if (CollectionUtils.isNotEmpty(list)) {
            // The maximum starts from the first entry, so a list with only zero mileages gives a
            // maximum of 0 and an axis top of 3.
            double maxMileageMonth = list.get(0).getMileage();
            for (MileageDayData mileageDayData : list) {
                if (mileageDayData.getMileage() != 0) {
                    travelDay++;
                }
                if (maxMileageMonth < mileageDayData.getMileage()) {
                    maxMileageMonth = mileageDayData.getMileage();
                }
            }
            // The marker's list is only updated for a non-empty list. For an empty or null list,
            // only the chart is cleared and travel days shows 0.
            marker.setMileageList((ArrayList<MileageDayData>) list);
            updateChart((ArrayList<MileageDayData>) list, maxMileageMonth);
        } else {
            updateChart(null, 0);
        }
        String allDays = travelDay + getString(R.string.days);
        SpannableStringBuilder builder = new SpannableStringBuilder(allDays);
        // The whole text is first set to 12dp. The leading digits then get 14dp and bold. For
        // example, "12" followed by the days suffix enlarges only its first two characters.
        builder.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(context, 12)), 0, allDays.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(context, 14)), 0, String.valueOf(travelDay).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(travelDay).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTravelDays.setText(builder);
    }

    /**
     * Fills the three count and fuel views and the total mileage. Each value gets the same styling
     * as travel days: 12dp overall, with the numeric part at 14dp and bold.
     */
    public void showTotalStatistics(MileageStatisticsTotalData data) {
        hideLoading();
        data.getFuelConsumptionSum();
        String totalOilVolume = DeviceAppUtils.formatTwoDecimals(data.getFuelConsumptionSum()); //油耗
        String totalStaying = data.getStops() + getString(R.string.times);
        String totalSpeeding = data.getOverSpeeds() + getString(R.string.times);
        // "-" stands for an absent fuel value. It gets no "L" unit and no enlarged span. For
        // example, "12.50" becomes "12.50L", and only its first 5 characters are enlarged.
        String totalOilVolumeUnit = (!totalOilVolume.equals("-")) ? totalOilVolume + "L" : totalOilVolume;
        SpannableStringBuilder totalOilVolumeBuilder = new SpannableStringBuilder(totalOilVolumeUnit);
        totalOilVolumeBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(getActivity(), 12)), 0, totalOilVolumeUnit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!totalOilVolumeUnit.equals("-")) {
            totalOilVolumeBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(getActivity(), 14)), 0, totalOilVolume.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            totalOilVolumeBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, totalOilVolume.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        SpannableStringBuilder totalStayingBuilder = new SpannableStringBuilder(totalStaying);
        totalStayingBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(getActivity(), 12)), 0, totalStaying.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The bold span covers the length of the stop-count string, which is the numeric prefix of
        // totalStaying.
        totalStayingBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(getActivity(), 14)), 0, data.getStops().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalStayingBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, data.getStops().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder totalSpeedingBuilder = new SpannableStringBuilder(totalSpeeding);
        totalSpeedingBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(context, 12)), 0, totalSpeeding.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalSpeedingBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(context,14)), 0, data.getOverSpeeds().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalSpeedingBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, data.getOverSpeeds().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTotalOilVolume.setText(totalOilVolumeBuilder);
        binding.tvTotalStaying.setText(totalStayingBuilder);
        binding.tvTotalSpeeding.setText(totalSpeedingBuilder);

        data.getTotalMileageMeter();
        // The meter value is used when it is present and non-empty. It is parsed as a double and
        // formatted to kilometers. Otherwise the view falls back to formatting getTotalMileage.
        if (data.getTotalMileageMeter() != null && !data.getTotalMileageMeter().isEmpty()) {
            binding.tvTotalMileageNumber.setText(DeviceAppUtils.formatMetersToKm(Double.parseDouble(data.getTotalMileageMeter())));
        }else {
            binding.tvTotalMileageNumber.setText(DeviceAppUtils.formatStringDistance(data.getTotalMileage()));
        }
    }

}
