/*
 * Plots one vehicle's voltage over a time range as a line chart, with a second line of 0 or 1
 * taken from each record's status. loadData sends the vehicle id and formatted range to
 * queryVoltageHistory, and historyResult delivers the records through onDataLoaded to showHistory.
 * showHistory fills the chart data, the hours array read by the x-axis formatter, the marker's
 * record list and the historyList field. That field is also sent as a sticky event when the zoom
 * button opens the full-screen chart. The time pickers, SwitchDeviceEvent and becoming visible
 * each update or reuse the shared startTime/endTime and then call loadData.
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

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jzxiang.pickerview.TimePickerDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.base.BaseViewModel;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.ViewModelUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.PositioningText;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.data.entity.Result;
import com.valrevan.immediateposition.data.entity.map.History;
import com.valrevan.immediateposition.data.event.CarInfoEvent;
import com.valrevan.immediateposition.data.event.VoltageAnalysisFullScreenEvent;
import com.valrevan.immediateposition.data.event.monitor.MonitorPageType;
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent;
import com.valrevan.immediateposition.ui.activity.me.statistics.VoltageAnalysisFullScreenActivity;
import com.valrevan.immediateposition.ui.widget.VoltageAnalysisMarker;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电压曲线分析
 */
public class VoltageAnalysisFragment extends BaseFragment {
    /**
     * Set in onAttach; used to build the chart marker and the full-screen Intent.
     */
    private Context context;
    private BaseViewModel viewModel;
    /**
     * Replaced by a matching SwitchDeviceEvent; while it is blank, loadData sends no query and
     * shows no loading indicator.
     */
    private String carId = "";
    /**
     * The display strings of the two time labels; applyPickedDate parses them back into startTime
     * and endTime.
     */
    private String startTimeStr = "", endTimeStr = "";

    //图表放大按钮
    private FrameLayout fl_chart_zoom;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private LineChart line_chart;
    private RelativeLayout line_chart_no_data;
    private ImageView iv_chart_zoom;
    /**
     * Created in setupChart and given each loaded list, so the marker shown on a tapped point can
     * read that point's record.
     */
    private VoltageAnalysisMarker voltageAnalysisMarker;
    /**
     * The most recently shown records, replaced by showHistory and emptied by reset; onZoomClick
     * posts this field.
     */
    private ArrayList<History> historyList = new ArrayList<>();
    /**
     * One x-axis label per record, where index i labels the point at x = i; reset sets it back to
     * null.
     */
    private String[] hours;
    private TimePickerDialog StartpeakDialog;
    private TimePickerDialog EndpeakDialog;
    /**
     * Epoch millis for the query bounds, kept in step with the label text after every accepted
     * pick.
     */
    private long endTime = 0;
    private long startTime = 0;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public VoltageAnalysisFragment() {
    }

    /**
     * Only carId is read back in onCreate; machineName is stored in the arguments alone.
     */
    public static VoltageAnalysisFragment newInstance(String carId, String machineName) {
        VoltageAnalysisFragment f = new VoltageAnalysisFragment();
        Bundle args = new Bundle();
        args.putString("carId", carId);
        args.putString("machineName", machineName);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime and unregistered in onDestroy, so events can
        // arrive before views exist or after they are gone.
        EventBusUtils.register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            carId = bundle.getString("carId");
        }
        viewModel = ViewModelUtils.createViewModel(this, BaseViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_voltage_analysis, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDeviceData(CarInfoEvent bean) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDeviceData(SwitchDeviceEvent event) {
        // Only statistics-page switches are handled; the chart is cleared before loading so the
        // old vehicle's curve is not left on screen while the new query runs.
        if (event.getType() == MonitorPageType.STATISTIC_PAGER) {
            this.carId = event.getCarId();
            reset();
            loadData();
        }
    }

    /**
     * Each view is null-checked because a switch event can arrive before onViewCreated has looked
     * the views up.
     */
    private void reset() {
        if (line_chart != null) {
            line_chart.setData(null);
            line_chart.invalidate();
        }
        if (line_chart_no_data != null) {
            line_chart_no_data.setVisibility(View.VISIBLE);
        }
        if (iv_chart_zoom != null) {
            iv_chart_zoom.setVisibility(View.GONE);
        }
        historyList.clear();
        hours = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because every later step uses the found views. initTimeRange
        // creates the dialogs that the click listeners show. setupChart creates the marker that
        // showHistory fills.
        initView(view);
        observeData();
        initTimeRange();
        initListener();

        setupChart();
        initData();
    }

    private void initView(View view) {
        fl_chart_zoom = view.findViewById(R.id.fl_chart_zoom);
        tv_start_time = view.findViewById(R.id.tv_start_time);
        tv_end_time = view.findViewById(R.id.tv_end_time);
        line_chart = view.findViewById(R.id.line_chart);
        line_chart_no_data = view.findViewById(R.id.line_chart_no_data);
        iv_chart_zoom = view.findViewById(R.id.iv_chart_zoom);

    }

    private void initListener() {
        fl_chart_zoom.setOnClickListener(this::onZoomClick);
        tv_start_time.setOnClickListener(this::onStartTimeClick);
        tv_end_time.setOnClickListener(this::onEndTimeClick);
    }

    private void initData() {
    }

    private void observeData() {
        viewModel.historyResult.observe(getViewLifecycleOwner(), this::onDataLoaded);
    }

    private void initTimeRange() {
        // The default end is the current minute, and the start label and millis come from the same
        // DateUtils.startOfDayOffset(6) string.
        startTimeStr = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6));
        tv_start_time.setText(startTimeStr);
        endTimeStr = DateUtils.toLocalDisplayTime(DateUtils.formatMinute(new Date()));
        tv_end_time.setText(endTimeStr);
        startTime = DateUtils.parseMinuteMillis(DateUtils.startOfDayOffset(6));
        endTime = DateUtils.parseMinuteMillis(DateUtils.formatMinute(new Date()));

        TimePickerHelper helper = TimePickerHelper.INSTANCE;
        // Neither dialog is capped at a maximum date, unlike createMaxDateDialog.
        StartpeakDialog = helper.createDefaultDialog(getActivity().getResources(), R.string.select_start_time,
            (d, ms) -> onStartTimePicked(d, ms));
        EndpeakDialog = helper.createDefaultDialog(getActivity().getResources(), R.string.select_end_time,
            (d, ms) -> onEndTimePicked(d, ms));
    }

    private void setupChart() {
        // The chart's built-in empty text is blanked because line_chart_no_data is shown instead.
        line_chart.setNoDataText("");
        iv_chart_zoom.setVisibility(View.GONE);
        //整个图表的背景颜色
        line_chart.setBackgroundColor(Color.WHITE);
        //取消掉右下角的描述文字
        line_chart.getDescription().setEnabled(false);
        // enable scaling and dragging
        line_chart.setScaleXEnabled(true);
        // Zoom and drag work only along the time axis; the voltage scale stays fixed.
        line_chart.setScaleYEnabled(false);
        line_chart.setDragEnabled(true);
        line_chart.getLegend().setEnabled(false);//不显示图例
        line_chart.setPinchZoom(true);
        // 自定义标记显示
        voltageAnalysisMarker = new VoltageAnalysisMarker(context, R.layout.layout_voltage_analysis_marker);
        voltageAnalysisMarker.setChartView(line_chart);
        line_chart.setMarker(voltageAnalysisMarker);

        // 设置x
        XAxis xAxis = line_chart.getXAxis();
        xAxis.disableGridDashedLine();//竖向网格线不使用虚线
        // A granularity of 1 keeps labels on whole record indexes, so the formatter's int cast
        // matches an entry.
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(0f);//设置x轴最小值
        xAxis.setLabelCount(4);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴显示位置
        xAxis.setTextSize(8f);//x轴数值大小
        xAxis.setGridColor(Color.TRANSPARENT);//x轴网格颜色
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates the axis value to a record index; an index outside hours, or a blank
                // label, gives an empty string. For example, value 2.0 with three labels returns
                // hours[2].
                int index = (int) value;
                if (index >= 0 && index < hours.length) {
                    if (StringUtils.isSpace(hours[(int) value])) {
                        return "";
                    } else {
                        return hours[(int) value];
                    }
                } else {
                    return "";
                }
            }
        });

        // 左侧Y轴
        YAxis yAxis = line_chart.getAxisLeft();
        //隐藏右侧Y轴
        YAxis rightAxis = line_chart.getAxisRight();
        rightAxis.setEnabled(false);
        yAxis.disableAxisLineDashedLine();//Y轴轴线不使用虚线
        yAxis.setZeroLineColor(Color.WHITE);//设置y轴0值线的颜色
        // Starting values only; showHistory sets the minimum, maximum and granularity from the
        // loaded data.
        yAxis.setGranularity(1f);
        yAxis.setLabelCount(5);
        yAxis.setAxisLineColor(Color.TRANSPARENT);//左侧Y轴轴线不显示

    }

    private void onZoomClick(View v) {
        // The event is sticky, so the activity started just before the post still receives the
        // list when it registers.
        startActivity(new Intent(context, VoltageAnalysisFullScreenActivity.class));
        EventBus.getDefault().postSticky(new VoltageAnalysisFullScreenEvent(historyList));
        EventTracker.INSTANCE.trackClick("statistics_voltageanalysis_zoominchart_tap");
    }

    private void onStartTimeClick(View v) {
        // Every caller passes 1, the only value that shows a dialog.
        showStartPicker(1);
    }

    private void onEndTimeClick(View v) {
        showEndPicker(1);
    }

    private void onDataLoaded(Result result) {
        // Closes the indicator opened by loadData; on failure the message is shown and the chart
        // switches to its empty state.
        hideLoading();
        if (result.isOk()) {
            showHistory((List<History>) result.data);
        } else {
            result.showMsg();
            showHistory(new ArrayList<>());
        }
    }

    private void onStartTimePicked(TimePickerDialog dialog, long millis) {
        // Provisional: applyPickedDate replaces startTime with the parsed start of the accepted
        // range.
        startTime = millis;
        applyPickedDate(new Date(millis), 1);
    }

    private void onEndTimePicked(TimePickerDialog dialog, long millis) {
        endTime = millis;
        applyPickedDate(new Date(millis), 2);
    }

    private void loadData() {
        if (!StringUtils.isSpace(carId)) {
            // Paired with hideLoading in onDataLoaded once historyResult emits.
            showLoading();
            // The bounds are widened to the start and end of their minutes before formatting, so
            // the query covers whole minutes.
            viewModel.queryVoltageHistory(carId, DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(startTime)),
                DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(endTime)));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads with the current range each time the fragment becomes visible, without clearing
        // the chart first.
        if (isVisibleToUser) {
            loadData();
        }
    }


    public void showHistory(List<History> historyList) {
        hideLoading();
        // When the list passed in is the field itself, its pointDt values have already been
        // converted, so the loop reuses them instead of converting again.
        boolean alreadyLocal = historyList == this.historyList;
        // The cast means the caller must pass an ArrayList.
        this.historyList = (ArrayList<History>) historyList;
        // historyList.get(0) below needs at least one record, so only a list that passes CollectionUtils.isNotEmpty takes
        // this branch. The loaded list also replaces the field that the zoom button posts.
        if (CollectionUtils.isNotEmpty(historyList)) {
            hours = new String[historyList.size()];
            //设置标记上需要的数据
            voltageAnalysisMarker.setHistoryList((ArrayList<History>) historyList);
            ArrayList<Entry> valueSets = new ArrayList<>();
            ArrayList<Entry> valueSets1 = new ArrayList<>();
            float maxSubSpeed = 0;
            // The first record's "v" value seeds the maximum; if it fails to parse, the error is
            // logged and the maximum starts at 0.
            String calOil = StringFormatUtils.formatKilometers(PositioningText.getValueByKey(historyList.get(0).exData, "v"));
            try {
                maxSubSpeed = Float.parseFloat(calOil);
            } catch (NumberFormatException e) {
                LogUtils.e(e.getMessage());
            }
            for (int i = 0; i < historyList.size(); i++) {
                History history = historyList.get(i);
                //这里的formatTime是自定义的日期格式化
                String formatTime = alreadyLocal ? history.pointDt : (history.pointDt = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", history.pointDt));
                hours[i] = formatTime;
                String voltage = PositioningText.getValueByKey(history.exData, "v");
                // A null or blank voltage counts as 0, and a value that cannot be parsed also
                // falls back to 0.
                float voltageValue = DeviceAppUtils.parseFloatSafe(((voltage == null || StringUtils.isSpace(voltage)) ? "0" : StringFormatUtils.formatKilometers(voltage)), 0);
                if (maxSubSpeed < voltageValue) {
                    maxSubSpeed = voltageValue;
                }
                // The x value is the record index, not its timestamp, so points are evenly spaced
                // whatever the gap between records.
                valueSets.add(new Entry((float) i, voltageValue));
                float acc = 0f;
                String accStatus = history.status;
                // Status "5" plots 1 on the second line; any other status, including null, plots
                // 0.
                if ("5".equals(accStatus)) {
                    acc = 1;
                }
                valueSets1.add(new Entry(i, acc));
            }
            //定义左侧Y轴
            YAxis yAxis = line_chart.getAxisLeft();//获取左侧Y轴
            // Readings that are all 0 would give a zero-height axis, so the top is set to 5.
            // Otherwise the top is the largest reading: for 12.1 and 12.6 it is 12.6, with a
            // granularity of 3.15.
            if (maxSubSpeed == 0) {
                yAxis.setAxisMaximum(5f);//设置y轴最大值
            } else {
                yAxis.setAxisMaximum(maxSubSpeed);//设置y轴最大值
            }
            yAxis.setGranularity(maxSubSpeed / 4);//y轴最小间隔

            yAxis.setAxisMinimum(0f);//设置y轴最小值
            List<ILineDataSet> setList = new LinkedList<>();
            // Both lines share the left axis, so the 0/1 line lies along the bottom of the voltage
            // scale.
            LineDataSet set = createDataSet(valueSets, "voltage", com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_3884FF));
            setList.add(set);
            LineDataSet set1 = createDataSet(valueSets1, "acc", com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_88CA00));
            setList.add(set1);
            LineData data = new LineData(setList);
            data.setValueTextSize(9f);
            data.setDrawValues(false);//折线图文字
            line_chart.setData(data);
            line_chart_no_data.setVisibility(View.GONE);
            iv_chart_zoom.setVisibility(View.VISIBLE);
            line_chart.invalidate();
        } else {
            // An empty or failed result clears the plot, shows the no-data view and hides the zoom
            // button.
            line_chart.setData(null);
            line_chart.invalidate();
            line_chart_no_data.setVisibility(View.VISIBLE);
            iv_chart_zoom.setVisibility(View.GONE);
        }
    }

    //设置线的颜色，大小，是否显示小圆点
    private LineDataSet createDataSet(ArrayList<Entry> valueSets, String voltage, int color) {
        // The label argument becomes the data set's name, which is "voltage" or "acc" at the two
        // call sites.
        LineDataSet set1 = new LineDataSet(valueSets, voltage);//valueSets每个点的坐标
        //设置曲线弧度
        set1.setCubicIntensity(0.2f);
        //不填充曲线下方区域
        set1.setDrawFilled(false);
        //不显示小圆点
        set1.setDrawCircles(false);
        //是否显示小圆点中的空心圆
        set1.setDrawCircleHole(false);
        //设置线宽
        set1.setLineWidth(2f);
        //设置小圆点的半径
        set1.setCircleRadius(5f);
        //设置小圆点的颜色
        set1.setCircleColor(color);
        //设置选中高亮线的颜色
        set1.setHighLightColor(Color.parseColor("#999999"));
        //定义数据颜色
        set1.setColor(color);
        //不绘制横向高亮线
        set1.setDrawHorizontalHighlightIndicator(false);
        //填充基线位置
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                // The fill baseline follows the left axis minimum, which showHistory sets to 0.
                return line_chart.getAxisLeft().getAxisMinimum();
            }
        });
        //折线模式
        set1.setMode(LineDataSet.Mode.LINEAR);
        return set1;
    }

    /**
     * Only picker == 1 shows the dialog, and every caller passes 1.
     */
    private void showStartPicker(int picker) {
        if (picker == 1) {
            if (!StartpeakDialog.isAdded())
                StartpeakDialog.show(getChildFragmentManager(), "start");
        }
    }

    /**
     * Follows the same picker == 1 rule as showStartPicker.
     */
    private void showEndPicker(int picker) {
        if (picker == 1) {
            if (!EndpeakDialog.isAdded())
                EndpeakDialog.show(getChildFragmentManager(), "end");
        }
    }

    /**
     * picker is 1 for the start picker and 2 for the end picker. The bound not being picked is re-read
     * from its label.
     */
    private void applyPickedDate(Date date, int picker) {
        kotlin.Pair<String, String> range;
        if (picker == 1) {
            endTime = DateUtils.parseMinuteMillis(tv_end_time.getText().toString());
            // A null range from buildMinuteRange leaves the labels, fields and chart as they were,
            // and nothing is tracked.
            range = TimePickerHelper.INSTANCE.buildMinuteRange(date, endTime, true);
        } else {
            startTime = DateUtils.parseMinuteMillis(tv_start_time.getText().toString());
            range = TimePickerHelper.INSTANCE.buildMinuteRange(date, startTime, false);
        }
        if (range != null) {
            // The label strings and millis are updated together from the accepted range before the
            // reload, so the query matches what is displayed.
            startTimeStr = range.getFirst();
            endTimeStr = range.getSecond();
            tv_start_time.setText(range.getFirst());
            tv_end_time.setText(range.getSecond());
            startTime = DateUtils.parseMinuteMillis(startTimeStr);
            endTime = DateUtils.parseMinuteMillis(endTimeStr);
            loadData();
            // Tracking runs only for an accepted range and records the new bounds in millis.
            EventTracker.INSTANCE.trackSelectedDateRange("statistics_voltageanalysis_selectdate_tap", startTime, endTime);
        }
    }
}
