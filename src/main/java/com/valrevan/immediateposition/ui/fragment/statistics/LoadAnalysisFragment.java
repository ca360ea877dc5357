/*
 * Shows a line chart of one vehicle's load and speed over a chosen time range, with a no-data
 * panel, a full-screen button and two time pickers. When the view is created it binds the views,
 * sets a default range, styles the chart and requests the data. Every request goes through
 * requestLoadAnalysis, and its response is drawn by renderChart. Picking a time or receiving a
 * SwitchDeviceEvent for the statistics page changes the range or the car id and requests again.
 * The fields carId, startTime, endTime, heavyDutyList and timeLabels are shared by these paths,
 * the axis label formatter, the marker and the full-screen event.
 */
package com.valrevan.immediateposition.ui.fragment.statistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jzxiang.pickerview.TimePickerDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.me.HeavyDuty;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.event.CarInfoEvent;
import com.valrevan.immediateposition.data.event.LoadAnalysisFullScreenEvent;
import com.valrevan.immediateposition.data.event.monitor.MonitorPageType;
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.statistics.LoadAnalysisFullScreenActivity;
import com.valrevan.immediateposition.ui.widget.LoadAnalysisMarker;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @ClassName LoadAnalysisFragment
 * @Description 负载分析
 */
public class LoadAnalysisFragment extends BaseFragment {
    /**
     * Rounds to one decimal place and always uses '.' as the separator because of Locale.ENGLISH,
     * so Float.parseFloat can read the result whatever the device locale is; for example 12.34
     * becomes "12.3".
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * loadData sends no request while this is blank, so the fragment stays idle until arguments or
     * a SwitchDeviceEvent supply an id.
     */
    private String carId = "";
    /**
     * Holds one label per x index of the current data. It stays null until renderChart runs, and
     * resetChart sets it back to null.
     */
    private String[] timeLabels;

    private FrameLayout zoomLayout;
    private TextView startTimeView, endTimeView;
    private LineChart lineChart;
    private RelativeLayout noDataLayout;
    private ImageView zoomIcon;
    private LoadAnalysisMarker marker;

    private TimePickerDialog startPicker, endPicker;
    private String startTimeText = "";
    private String endTimeText = "";

    /**
     * Holds the list from the last successful response, which the zoom click sends to the
     * full-screen screen.
     */
    private ArrayList<HeavyDuty> heavyDutyList = new ArrayList<>();
    /**
     * Range bounds in milliseconds. initTimeRange sets them, and updateTimeRange keeps them in
     * step with the shown texts.
     */
    private long endTime = 0, startTime = 0;
    private Context context;
    /**
     * Holds the most recent request, so a new request can cancel the old one and callbacks from
     * older calls can be ignored.
     */
    private Call<UResponse<ArrayList<HeavyDuty>>> loadCall;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_load_analysis, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The machine id is stored under "machineName", but onCreate reads only "carId".
     */
    public static LoadAnalysisFragment newInstance(String carId, String machineId) {
        Bundle args = new Bundle();
        args.putString("carId", carId);
        args.putString("machineName", machineId);
        LoadAnalysisFragment fragment = new LoadAnalysisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy. Because of this, events can arrive
        // before the views exist.
        EventBusUtils.register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            carId = arguments.getString("carId");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters here: views must be bound before anything uses them, the range must be
        // set before the request reads startTime and endTime, and setupChart must create the
        // marker before renderChart uses it.
        initView(view);
        initTimeRange();
        initListener();
        setupChart();
        initData();
    }

    private void initData() {
        loadData();
    }

    private void loadData() {
        // Without a car id, no loading indicator is shown and no request is made.
        if (StringUtils.isSpace(carId)){
            return;
        }
        showLoading();
        requestLoadAnalysis();
    }

    private void requestLoadAnalysis() {
        CommonParams commonParams = new CommonParams();
        commonParams.setCarId(carId);
        // Both bounds go through the DateUtils minute helpers and are then formatted before being
        // sent as request parameters.
        commonParams.setStartTime(DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(startTime)));
        commonParams.setEndTime(DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(endTime)));
        // Cancelling the earlier call keeps only one request for this chart in flight.
        if (loadCall != null) {
            loadCall.cancel();
        }
        final Call<UResponse<ArrayList<HeavyDuty>>> thisCall = ApiClient.getApiService().getLoadAnalysisByCarId(commonParams);
        loadCall = thisCall;
        thisCall.enqueue(new Callback<UResponse<ArrayList<HeavyDuty>>>() {
            @Override
            public void onResponse(Call<UResponse<ArrayList<HeavyDuty>>> call, Response<UResponse<ArrayList<HeavyDuty>>> response) {
                // A response from a call that has been replaced is dropped. This keeps an older
                // range or device from overwriting newer data, and leaves the loading state for
                // the newer call to end.
                if (thisCall != loadCall) {
                    return;
                }
                hideLoading();
                // On success the data is drawn. Otherwise an error toast is shown and the chart
                // keeps what it showed before.
                if (DeviceAppUtils.isResponseOk(response)) {
                    UResponse<ArrayList<HeavyDuty>> uResponse = response.body();
                    renderChart(uResponse.getData());
                } else {
                    DeviceAppUtils.showErrorToast(response);
                }
            }

            @Override
            public void onFailure(Call<UResponse<ArrayList<HeavyDuty>>> call, Throwable t) {
                if (thisCall != loadCall) {
                    return;
                }
                // On failure the loading state ends and the chart is cleared, so no data from a
                // previous range or device stays on screen.
                hideLoading();
                resetChart();
            }
        });
    }

    /**
     * Every view is null-checked because a SwitchDeviceEvent can call this before onViewCreated
     * has bound them. The cached list and labels are cleared too, so the formatter and the
     * full-screen view see no stale data.
     */
    private void resetChart() {
        if (lineChart != null) {
            lineChart.setData(null);
            lineChart.invalidate();
        }
        if (noDataLayout != null) {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        if (zoomIcon != null) {
            zoomIcon.setVisibility(View.GONE);
        }
        heavyDutyList.clear();
        timeLabels = null;
    }

    /**
     * The default range runs from startOfDayOffset(6) to the current minute. The texts and the
     * millis come from the same helper values, so they match.
     */
    private void initTimeRange() {
        startTimeText = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6));
        startTimeView.setText(startTimeText);
        endTimeText = DateUtils.toLocalDisplayTime(DateUtils.formatMinute(new Date()));
        endTimeView.setText(endTimeText);
        startTime = DateUtils.parseMinuteMillis(DateUtils.startOfDayOffset(6));
        endTime = DateUtils.parseMinuteMillis(DateUtils.formatMinute(new Date()));
        TimePickerHelper timePickerHelper = TimePickerHelper.INSTANCE;
        // Both pickers are built once and reused for every tap. Their callbacks pass the picked
        // millis to onStartTimePicked or onEndTimePicked.
        startPicker = timePickerHelper.createAllTypeDialog(R.string.select_start_time, (timePickerDialog, millis) -> onStartTimePicked(timePickerDialog, millis));
        endPicker = timePickerHelper.createAllTypeDialog(R.string.select_end_time, (timePickerDialog, millis) -> onEndTimePicked(timePickerDialog, millis));
    }

    private void setupChart() {

        // An empty text is used because noDataLayout shows the empty state instead.
        lineChart.setNoDataText("");
        zoomIcon.setVisibility(View.GONE);
        //设置图表背景颜色
        lineChart.setBackgroundColor(Color.WHITE);
        Description description = lineChart.getDescription();
        //设置右下角的示例
        description.setEnabled(false);
        //设置是否可以通过触摸，移动图表
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        lineChart.setDragEnabled(true);

        //设置是否显示左下角坐标示例
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        //设置最小的缩放比例
        lineChart.setScaleMinima(1.5f, 1.0f);
        //设置x,y轴是否同时缩放。默认是否
        lineChart.setPinchZoom(true);
        //初始缩放图表
        lineChart.zoom(10f, 1f, 0f, 0f);
        marker = new LoadAnalysisMarker(context,R.layout.layout_load_analysis_marker);
        lineChart.setMarker(marker);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.disableGridDashedLine();
        // A granularity of 1 keeps x labels on whole indices, which the formatter below maps to
        // timeLabels.
        xAxis.setGranularity(1.0f);
        xAxis.setAxisMinimum(0f);
        xAxis.setLabelCount(4);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(8f);
        xAxis.setGridColor(Color.TRANSPARENT);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The float x value is cut to an int index, so 3.0 reads timeLabels[3]. An index
                // out of range, or a blank label, gives an empty string.
                int index = (int) value;
                if (index >= 0 && index < timeLabels.length) {
                    return StringUtils.isSpace(timeLabels[index]) ? "" : timeLabels[index];
                }
                return "";
            }
        });

        // Only the left axis is shown. renderChart sets its maximum for each data set.
        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.disableAxisLineDashedLine();
        leftAxis.setZeroLineColor(Color.WHITE);
        leftAxis.setGranularity(1.0f);
        leftAxis.setLabelCount(5);
        leftAxis.setAxisLineColor(Color.TRANSPARENT);
    }

    /**
     * Applies one style to both the load and the speed lines, changing only the colour. Circles
     * are turned off, so the circle radius and colour have no visible effect unless drawing
     * circles is turned on.
     */
    private LineDataSet createLineDataSet(ArrayList<Entry> values, String label, int lineColor) {
        LineDataSet dataSet = new LineDataSet(values, label);
        //曲线强度
        dataSet.setCubicIntensity(0.2f);
        //不填充曲线和x轴间的空白
        dataSet.setDrawFilled(false);
        //不显示圆点
        dataSet.setDrawCircles(false);
        //不显示空心圆点
        dataSet.setDrawCircleHole(false);
        dataSet.setLineWidth(2f);
        dataSet.setCircleRadius(5f);
        dataSet.setCircleColor(lineColor);
        dataSet.setHighLightColor(Color.parseColor("#999999"));
        dataSet.setColor(lineColor);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setFillFormatter((set, dataProvider) -> getChartFillPosition(set, dataProvider));
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        return dataSet;
    }

    /**
     * Returns the left axis minimum as the baseline for any fill under a line.
     */
    private float getChartFillPosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        return lineChart.getAxisLeft().getAxisMinimum();
    }

    private void initView(View v) {
        zoomLayout = v.findViewById(R.id.fl_chart_zoom);
        startTimeView = v.findViewById(R.id.tv_start_time);
        endTimeView = v.findViewById(R.id.tv_end_time);
        lineChart = v.findViewById(R.id.line_chart);
        noDataLayout = v.findViewById(R.id.line_chart_no_data);
        zoomIcon = v.findViewById(R.id.iv_chart_zoom);
        TextView tvSpeed = v.findViewById(R.id.tv_speed);
        TextView tvLoad = v.findViewById(R.id.tv_load);
        // Removes every ':' from the shared title strings so they can be used as plain headings
        // here.
        tvSpeed.setText(getString(R.string.title_speed).replace(":", ""));
        tvLoad.setText(getString(R.string.load_state).replace(":", ""));
    }

    private void initListener() {
        // The list is posted as a sticky event, so LoadAnalysisFullScreenActivity can still
        // receive it when it registers after it starts.
        zoomLayout.setOnClickListener(view -> {
            Intent intent = new Intent(context, LoadAnalysisFullScreenActivity.class);
            startActivity(intent);
            EventBus.getDefault().postSticky(new LoadAnalysisFullScreenEvent(heavyDutyList));
            EventTracker.INSTANCE.trackClick("statistics_loadanalysis_zoominchart_tap");
        });
        startTimeView.setOnClickListener(this::onStartTimeClick);
        endTimeView.setOnClickListener(this::onEndTimeClick);
    }

    private void onStartTimeClick(View view) {
        showStartPicker();
    }

    private void onEndTimeClick(View view) {
        showEndPicker();
    }

    private void showStartPicker() {
        // The isAdded check stops a fast second tap from showing the same dialog instance twice.
        if (!startPicker.isAdded()) {
            startPicker.show(getChildFragmentManager(), "start");
        }
    }

    private void showEndPicker() {
        if (!endPicker.isAdded()) {
            endPicker.show(getChildFragmentManager(), "end");
        }
    }

    private void onStartTimePicked(TimePickerDialog timePickerDialog, long millis) {
        // startTime is stored first, but updateTimeRange sets it again from the resulting range or
        // from the shown text.
        startTime = millis;
        updateTimeRange(new Date(millis), 1);
    }

    private void onEndTimePicked(TimePickerDialog timePickerDialog, long millis) {
        endTime = millis;
        updateTimeRange(new Date(millis), 2);
    }

    /**
     * type 1 means the start time was picked and 2 means the end time. The other bound is read
     * back from its TextView, and buildMinuteRange receives the picked date, that bound and
     * whether the picked value is the start. It returns either the two display strings to use or
     * null.
     */
    private void updateTimeRange(Date date, int type) {
        kotlin.Pair<String, String> range;
        if (type == 1) {
            endTime = DateUtils.parseMinuteMillis(endTimeView.getText().toString());
            range = TimePickerHelper.INSTANCE.buildMinuteRange(date, endTime, true);
        } else {
            startTime = DateUtils.parseMinuteMillis(startTimeView.getText().toString());
            range = TimePickerHelper.INSTANCE.buildMinuteRange(date, startTime, false);
        }
        // When no range comes back, the shown times stay as they were, the millis are read back
        // from them and no request is sent.
        if (range != null) {
            startTimeText = range.getFirst();
            endTimeText = range.getSecond();
            startTimeView.setText(range.getFirst());
            endTimeView.setText(range.getSecond());
            startTime = DateUtils.parseMinuteMillis(startTimeText);
            endTime = DateUtils.parseMinuteMillis(endTimeText);
            loadData();
            // Tracking receives the end time first and the start time second.
            EventTracker.INSTANCE.trackTimeRange(endTime, startTime);
        } else {
            startTime = DateUtils.parseMinuteMillis(startTimeView.getText().toString());
            endTime = DateUtils.parseMinuteMillis(endTimeView.getText().toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDeviceData(CarInfoEvent carInfo) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDeviceData(SwitchDeviceEvent switchDeviceEvent) {
        // Only events for the statistics page are acted on. The chart is cleared before the
        // reload, so the previous car's data is not shown while loading.
        if (switchDeviceEvent.getType() == MonitorPageType.STATISTIC_PAGER) {
            carId = switchDeviceEvent.getCarId();
            resetChart();
            loadData();
        }
    }

    /**
     * Expects the list to be an ArrayList, because of the cast. Each pointDt is rewritten in place
     * to the "yyyy-MM-dd HH:mm:ss" pattern, so the marker and the full-screen view see the
     * converted text.
     */
    private void renderChart(List<HeavyDuty> historyList) {
        heavyDutyList = (ArrayList<HeavyDuty>) historyList;
        if (CollectionUtils.isNotEmpty(historyList)) {
            timeLabels = new String[historyList.size()];
            marker.setHistoryList((ArrayList<HeavyDuty>)historyList);
            ArrayList<Entry> values = new ArrayList<>();
            ArrayList<Entry> values1 = new ArrayList<>();
            // The running maximum starts from the first raw, unrounded load. After that it
            // compares only rounded values.
            double maxLoad = historyList.get(0).heavyDuty;
            for (int i = 0; i < historyList.size(); i++) {
                HeavyDuty data = historyList.get(i);
                String date = DateUtils.convertPattern("yyyy-MM-dd HH:mm:ss", data.pointDt);
                data.pointDt = date;
                timeLabels[i] = date;
                // A zero load skips formatting. Any other load is rounded to one decimal, so 7.26
                // becomes 7.3f.
                float value = data.heavyDuty != 0 ? Float.parseFloat(decimalFormat.format(data.heavyDuty)) : 0f;
                if (maxLoad < value) maxLoad = value;
                values.add(new Entry(i, value));
                // Speed arrives as a string and is parsed into a float for the second line.
                values1.add(new Entry(i, Float.parseFloat(data.speed)));
            }

            AxisBase axisBase = lineChart.getAxisLeft();
            // Only load values set the maximum. Loads up to 5 give 5, up to 10 give 10, and
            // anything above uses the next multiple of ten past the integer part: 23.4 gives
            // (2+1)*10 = 30, and exactly 30 gives 40.
            if (maxLoad <= 5) {
                axisBase.setAxisMaximum(5);
            } else if (maxLoad > 5 && maxLoad <= 10) {
                axisBase.setAxisMaximum(10);
            } else {
                axisBase.setAxisMaximum((((int) maxLoad / 10) + 1) * 10);
            }
            LineDataSet lineDataSet = createLineDataSet(values, "voltage", com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_3884FF));
            LineDataSet lineDataSet1 = createLineDataSet(values1, "speed", com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_88CA00));
            List<ILineDataSet> lineDataSets = new LinkedList<>();
            lineDataSets.add(lineDataSet);
            lineDataSets.add(lineDataSet1);
            // The load set is added first and the speed set second. Value labels on points are
            // turned off.
            LineData data = new LineData(lineDataSets);
            data.setValueTextSize(9f);
            data.setDrawValues(false);
            lineChart.setData(data);
            noDataLayout.setVisibility(View.GONE);
            zoomIcon.setVisibility(View.VISIBLE);
            lineChart.invalidate();
        } else {
            // With an empty result the chart is cleared and the no-data panel is shown, but
            // heavyDutyList still holds the empty list that was received.
            lineChart.setData(null);
            lineChart.invalidate();
            noDataLayout.setVisibility(View.VISIBLE);
            zoomIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the registration in onCreate.
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
