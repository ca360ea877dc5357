/*
 * Shows a line chart and min/max figures of temperature and humidity for one vehicle, either for
 * the device itself or for a selected sub-tag. Loading starts in onViewCreated or
 * setUserVisibleHint through loadData, which calls requestStatistics directly or first fetches
 * sub-tags; requestStatistics asks the view model, and the answer comes back through the observed
 * LiveData into handleHumidityResult and showResult. showResult resets the chart, fills the
 * summary texts and hands non-empty lists to a single worker thread, which parses the records into
 * per-channel lists and posts both the write-back and the render to the main thread. Drawer
 * controls hold pending filter values that take effect only on confirm, while the date pickers
 * apply and query at once. A vehicle switch arrives as an EventBus event that clears the selection
 * and reloads.
 */
package com.valrevan.immediateposition.ui.fragment.statistics;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.donkingliang.labels.LabelsView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jzxiang.pickerview.TimePickerDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.base.BaseViewModel;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.ViewModelUtils;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.DecimalFormatter;
import com.valrevan.immediateposition.data.entity.Result;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.MPListData;
import com.valrevan.immediateposition.data.entity.car.TempHumiData;
import com.valrevan.immediateposition.data.entity.car.TemperatureAndHumidity;
import com.valrevan.immediateposition.data.entity.sub.SubTags;
import com.valrevan.immediateposition.data.entity.sub.SubTagsMainDevice;
import com.valrevan.immediateposition.data.event.TemperatureFullScreenEvent;
import com.valrevan.immediateposition.data.event.monitor.MonitorPageType;
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent;
import com.valrevan.immediateposition.motorcade.pop.DownloadCarXlsxPopup;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.net.PosUrl;
import com.valrevan.immediateposition.ui.activity.me.statistics.TemperatureChartFullScreenActivity;
import com.valrevan.immediateposition.ui.widget.TemperatureMarkerView;
import com.valrevan.immediateposition.ui.widget.pop.SubTagsSelectPop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 温湿度统计 Fragment
 */
public class TemperatureStatisticFragment extends BaseFragment {

    // ==================== 常量 ====================

    private static final String ARG_CAR_ID = "carId";
    /**
     * Bundle keys written by newInstance and read back in onCreate under the same names.
     */
    private static final String ARG_MACHINE_NAME = "machineName";

    // ==================== 视图引用 ====================

    // 图表相关
    private LineChart chart;
    /**
     * Created in initView and attached to the chart on every setupChart call; it is given
     * tempCount and records on each render and cleared in resetChart.
     */
    private TemperatureMarkerView markerView;
    private RelativeLayout noDataLayout;
    private ImageView zoomIcon;

    // 统计数据展示
    private TextView highestTempText;
    private TextView lowestTempText;
    private TextView highestHumidityText;
    private TextView lowestHumidityText;
    private LinearLayout humidityHighLayout;
    private LinearLayout topHumidityLowLayout;
    private LinearLayout topTemperatureLowLayout;
    private LinearLayout temperatureHighLayout;

    // 温度图例
    private LinearLayout tempZeroLayout;
    private LinearLayout tempOneLayout;
    private LinearLayout tempTwoLayout;
    private LinearLayout tempThreeLayout;
    private LinearLayout humidityLegendLayout;

    // 标题文本
    private TextView graphTitleText;
    private TextView intervalText;

    // 操作按钮
    private ImageView downloadIcon = null;
    /**
     * Tapping it opens the full-screen chart. It and downloadIcon are hidden when a query returns
     * an empty list and shown when records come back.
     */
    private FrameLayout fullChartFrame;
    private ImageView filterIcon;

    // 时间选择
    private TextView startTimeText;
    private TextView endTimeText;

    // 抽屉筛选
    private DrawerLayout drawerLayout;
    private AppCompatSpinner intervalSpinner;
    private LinearLayout durationLayout;
    private ImageView conditionIcon;
    private LabelsView alarmLabels;
    private Button resetButton;
    private Button confirmButton;

    // 子标签
    private ConstraintLayout tabLayout;
    private ConstraintLayout subTagLayout;
    private TextView subTagsText;

    // 设备/标签切换
    private LinearLayout deviceLayout;
    private LinearLayout labelLayout;
    private ImageView deviceIcon;
    private ImageView labelIcon;
    private TextView deviceText;
    private TextView labelText;

    // ==================== UI 工具 ====================

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so parses run one after another in submit order. Results reach the main
     * thread only through uiHandler, and onDestroy clears that handler's queue and shuts this
     * executor down.
     */
    private final ExecutorService parseExecutor = Executors.newSingleThreadExecutor();
    /**
     * Set in onAttach, which runs before onCreate and onViewCreated, so initView, the spinner
     * adapter, the marker and the popups can all build with it.
     */
    private Context hostContext;
    private BasePopupView loadingPopup = null;
    private QMUIPopup tipPopup = null;
    private TextView popupTextView;

    // ==================== 数据字段 ====================

    private BaseViewModel viewModel;
    /**
     * Comes from the arguments or from a SwitchDeviceEvent. A blank value makes loadSubTags and
     * requestStatistics stop early after dismissing the loading popup.
     */
    private String carId = "";
    private String machineName = "";

    // 时间戳
    private long startTimestamp = 0;
    /**
     * Millisecond bounds of the applied range. requestStatistics and the export both format them,
     * so they must stay in step with the start and end text views.
     */
    private long endTimestamp = 0;

    // 查询参数
    private int queryInterval = 5;
    /**
     * filterType is the quick range last applied by confirm and drives the drawer selection when
     * it opens; quickRangeType is the pending choice made in the drawer and is copied into
     * filterType only in onConfirmClick.
     */
    private int filterType = 2;       // 0=今日, 1=近三天, 2=近七天
    private int quickRangeType = 0;   // 快速时间范围选择器
    /**
     * Pending display strings for the range. setQuickRange, onResetClick and onDateSelected write
     * them, and onConfirmClick parses them into the timestamps.
     */
    private String startDate = "";
    private String endDate = "";

    // 统计数据
    private ArrayList<TempHumiData> records = new ArrayList<>();
    /**
     * Scaled extremes of the last result. showResult sets them before setupChart runs, and
     * setupChart uses them to size both Y axes.
     */
    private float maxTemp = 0;
    private float minTemp = 0;
    private float maxHumidity = 0;
    private float minHumidity = 0;
    /**
     * Read from the first record only. Any value outside 1 to 4 adds no temperature legend row,
     * list or data set, so only humidity is drawn.
     */
    private int tempCount = 0; // 温度通道数 (1-4)
    private TemperatureAndHumidity humidityData = null;
    /**
     * Remembers the last object parsed in place: parseRecords rewrites each pointDt and may
     * replace the list, so when the same object is parsed again it is used as it is rather than
     * converted a second time.
     */
    private TemperatureAndHumidity convertedData = null; // 时间已转换的数据（仅后台线程访问）

    // 图表数据
    private List<Integer> temp0Values = new ArrayList<>();
    /**
     * Filled only on the main thread by the write-back in parseRecords and cleared in resetChart.
     * updateChart reads them, and index i in each list lines up with timeLabels[i].
     */
    private List<Integer> temp1Values = new ArrayList<>();
    private List<Integer> temp2Values = new ArrayList<>();
    private List<Integer> temp3Values = new ArrayList<>();
    private List<Integer> humidityValues = new ArrayList<>();
    /**
     * X-axis labels indexed by point position; the axis formatter reads this array directly on
     * each draw.
     */
    private String[] timeLabels;

    // 子标签
    private final List<SubTags> subTags = new ArrayList<>();
    /**
     * Null in device mode. In label mode a non-parent tag makes queries and export use its labelId
     * with type 1, while a parent tag falls back to carId with type 0.
     */
    public SubTags selectedSubTag = null;
    /**
     * Copied from the chosen tag in selectSubTag and loadSubTags.
     */
    public long labelId = 0;

    // 筛选状态
    private int selectType = 0; // 0=设备, 1=标签
    /**
     * Filled once in onCreate in the order today, three days, seven days, so positions 0, 1 and 2
     * match the type values used by setQuickRange and filterType.
     */
    private List<String> labelNames = new ArrayList<>();
    /**
     * Built once in setupDatePickers; the show methods check isAdded so a second tap while a
     * dialog is open does not add it again.
     */
    private TimePickerDialog startTimePicker;
    private TimePickerDialog endTimePicker;

    // ==================== 工厂方法 ====================

    /**
     * 创建温湿度统计 Fragment 实例
     *
     * @param carId       车辆 ID
     * @param machineName 设备名称
     * @return TemperatureStatisticFragment 实例
     */
    public static TemperatureStatisticFragment newInstance(String carId, String machineName) {
        // Arguments survive fragment recreation, unlike constructor parameters; onCreate reads
        // them back under the same keys.
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CAR_ID, carId);
        bundle.putString(ARG_MACHINE_NAME, machineName);
        TemperatureStatisticFragment fragment = new TemperatureStatisticFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // ==================== 生命周期 ====================

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for building views, the marker view, popups and the spinner adapter later.
        hostContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so SwitchDeviceEvent is received for the
        // whole life of the fragment, not only while its view exists.
        EventBusUtils.register(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // If a key is missing, getString returns null and replaces the empty default.
            carId = bundle.getString(ARG_CAR_ID);
            machineName = bundle.getString(ARG_MACHINE_NAME);
        }

        // Its temperatureHumidityData LiveData is observed in onViewCreated and fed by
        // queryTemperatureHumidity in requestStatistics.
        viewModel = ViewModelUtils.createViewModel(this, BaseViewModel.class);

        // 初始化快速日期筛选标签
        labelNames.add(getString(R.string.today));
        labelNames.add(getString(R.string.nearly_3_days));
        labelNames.add(getString(R.string.nearly_7_days));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_temperature_statistic, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView finds the views and creates the loading popup, setupDatePickers
        // fills the time texts and timestamps, and initListener wires the listeners; loadData
        // needs all three done.
        initView(view);
        setupDatePickers();
        initListener();

        // 监听 ViewModel 中的温湿度数据
        viewModel.temperatureHumidityData.observe(getViewLifecycleOwner(), this::handleHumidityResult);

        // Loads only when the page is visible now; otherwise setUserVisibleHint triggers the load
        // once it becomes visible.
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    /**
     * 处理湿度/温度数据查询结果
     *
     * @param result API 响应结果
     */
    private void handleHumidityResult(Result result) {
        // On failure the message is shown and an empty object is rendered, so the previous chart,
        // legends and panels are cleared rather than left on screen.
        if (result.isOk()) {
            showResult((TemperatureAndHumidity) result.data);
        } else {
            loadingPopup.dismiss();
            result.showMsg();
            TemperatureAndHumidity empty = new TemperatureAndHumidity();
            empty.tempHumidList = new ArrayList<>();
            showResult(empty);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending write-back and render runnables so none runs after destroy; the executor
        // then accepts no new parses.
        uiHandler.removeCallbacksAndMessages(null);
        parseExecutor.shutdown();
        EventBusUtils.unregister(this);
    }

    // ==================== 视图初始化 ====================

    /**
     * 初始化所有视图引用
     *
     * @param root Fragment 根视图
     */
    private void initView(View root) {
        // 统计文本
        highestTempText = root.findViewById(R.id.tv_highest_temperature);
        lowestTempText = root.findViewById(R.id.tv_lowest_temperature);
        highestHumidityText = root.findViewById(R.id.tv_highest_humidity);
        lowestHumidityText = root.findViewById(R.id.tv_lowest_humidity);

        // 标题
        graphTitleText = root.findViewById(R.id.temperature_humidity_graph);

        // 统计面板布局
        humidityHighLayout = root.findViewById(R.id.ll_humidity_high);
        topHumidityLowLayout = root.findViewById(R.id.ll_top_humidity_low);
        topTemperatureLowLayout = root.findViewById(R.id.ll_top_temperature_low);
        temperatureHighLayout = root.findViewById(R.id.ll_temperature_high);

        // 下载与全屏
        downloadIcon = root.findViewById(R.id.iv_down_load);
        fullChartFrame = root.findViewById(R.id.fl_full_chart);

        // 时间选择
        startTimeText = root.findViewById(R.id.tv_start_time);
        endTimeText = root.findViewById(R.id.tv_end_time);
        filterIcon = root.findViewById(R.id.iv_filter);

        // 图表
        chart = root.findViewById(R.id.lc_temperature_statistics);

        // 温度图例标签
        TextView tvTemp0 = root.findViewById(R.id.tv_temperature_zero);
        TextView tvTemp1 = root.findViewById(R.id.tv_temperature_one);
        TextView tvTemp2 = root.findViewById(R.id.tv_temperature_two);
        TextView tvTemp3 = root.findViewById(R.id.tv_temperature_three);

        tempZeroLayout = root.findViewById(R.id.ll_temp_zero);
        tempOneLayout = root.findViewById(R.id.ll_temp_one);
        tempTwoLayout = root.findViewById(R.id.ll_temp_two);
        tempThreeLayout = root.findViewById(R.id.ll_temp_three);
        humidityLegendLayout = root.findViewById(R.id.ll_humidity_legend);

        intervalText = root.findViewById(R.id.tv_statistics_interval);
        noDataLayout = root.findViewById(R.id.rl_no_data);
        zoomIcon = root.findViewById(R.id.iv_chart_zoom);

        // 子标签与设备切换
        tabLayout = root.findViewById(R.id.cl_tab);
        subTagLayout = root.findViewById(R.id.cl_sub_tag);
        subTagsText = root.findViewById(R.id.tv_sub_tags);
        deviceLayout = root.findViewById(R.id.ll_device);
        labelLayout = root.findViewById(R.id.ll_label);
        deviceIcon = root.findViewById(R.id.iv_device);
        labelIcon = root.findViewById(R.id.iv_label);
        deviceText = root.findViewById(R.id.tv_device);
        labelText = root.findViewById(R.id.tv_label);

        // Device mode is the starting state, so the selector shows the machine name and
        // updateSubTagVisibility hides the sub-tag row while selectType is 0.
        subTagsText.setText(machineName);
        updateSubTagVisibility();

        // 设置温度图例标签
        String temp0Label = getString(R.string.temperature_show_zero);
        // The legend reuses strings that may contain a colon; every colon is removed so the legend
        // shows just the channel name.
        if (temp0Label.contains(":")) temp0Label = temp0Label.replace(":", "");

        String temp1Label = getString(R.string.temperature_show_one);
        if (temp1Label.contains(":")) temp1Label = temp1Label.replace(":", "");

        String temp2Label = getString(R.string.temperature_show_two);
        if (temp2Label.contains(":")) temp2Label = temp2Label.replace(":", "");

        String temp3Label = getString(R.string.temperature_show_three);
        if (temp3Label.contains(":")) temp3Label = temp3Label.replace(":", "");

        tvTemp0.setText(temp0Label);
        tvTemp1.setText(temp1Label);
        tvTemp2.setText(temp2Label);
        tvTemp3.setText(temp3Label);

        // 统计间隔标签
        String intervalLabel = getString(R.string.statistics_interval);
        // Removes ASCII colons, or full-width colons (U+FF1A) as used in CJK text when no ASCII
        // colon is present; only one kind is stripped.
        if (intervalLabel.contains(":")) {
            intervalLabel = intervalLabel.replace(":", "");
        } else if (intervalLabel.contains("\uff1a")) {
            intervalLabel = intervalLabel.replace("\uff1a", "");
        }
        intervalText.setText(intervalLabel);

        // 抽屉与筛选控件
        drawerLayout = root.findViewById(R.id.drawer_layout);
        intervalSpinner = root.findViewById(R.id.sp_stop_duration_filter);
        // The spinner must be found before setupSpinner, because the adapter reads its current
        // selection when drawing drop-down rows.
        setupSpinner();

        durationLayout = root.findViewById(R.id.ll_duration);
        conditionIcon = root.findViewById(R.id.iv_condition);
        alarmLabels = root.findViewById(R.id.lb_alarm_time);
        resetButton = root.findViewById(R.id.btn_reset);
        confirmButton = root.findViewById(R.id.btn_sure);

        // 图表初始状态
        chart.setNoDataText(getString(R.string.no_data));
        // Until data is drawn the custom empty layout shows and the zoom icon hides; updateChart
        // flips both once it has data sets.
        noDataLayout.setVisibility(View.VISIBLE);
        zoomIcon.setVisibility(View.GONE);

        // Marker 视图与 Loading 弹窗
        markerView = new TemperatureMarkerView(hostContext, R.layout.layout_temperature_x_y_marker_view);
        // Created last in initView, so a non-null loadingPopup means the views are ready;
        // setUserVisibleHint relies on that check.
        loadingPopup = new XPopup.Builder(hostContext).asLoading(getString(R.string.str_loading));
    }

    /**
     * 设置快速日期范围选择器标签
     */
    private void setupLabels() {
        // Single selection that a tap cannot clear; position 2, the seven-day label, is
        // preselected to match the default range from setupDatePickers and the default filterType.
        alarmLabels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
        alarmLabels.setOnLabelClickListener(this::onLabelClicked);
        alarmLabels.setLabels(labelNames);
        alarmLabels.setSelects(new int[]{2});
    }

    /**
     * 初始化折线图的配置
     */
    private void setupChart() {
        // Called again on every render after showResult has set the extremes, so axis ranges
        // follow the latest data; horizontal pinch and drag stay on while vertical scaling is off.
        chart.setPinchZoom(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.getDescription().setEnabled(false);
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.zoom(1.0f, 1.0f, 0f, 0f);

        markerView.setChartView(chart);
        chart.setMarker(markerView);

        chart.setExtraLeftOffset(15f);
        chart.setExtraRightOffset(15f);

        // X 轴：无网格线，使用自定义格式化显示时间
        XAxis xAxis = chart.getXAxis();
        xAxis.disableGridDashedLine();
        // With granularity 0.5 the axis may ask for values like 2.5; the formatter casts to int,
        // so 2.5 shows the label of point 2, and any index outside timeLabels gives an empty
        // label.
        xAxis.setGranularity(0.5f);
        xAxis.setAxisMinimum(0);
        xAxis.setLabelCount(5);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(7f);
        xAxis.setGridColor(Color.TRANSPARENT);

        // 自定义 X 轴标签：直接读取 timeLabels 数组
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index >= 0 && index < timeLabels.length) {
                    String time = timeLabels[index];
                    // Blank or whitespace-only time strings become an empty label.
                    if (StringUtils.isSpace(time)) {
                        return "";
                    }
                    return time;
                }
                return "";
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.setZeroLineColor(Color.WHITE);
        leftAxis.setGranularity(10f);

        // Temperature bounds snap outward to multiples of 50: maxTemp 23.5 gives ceil(0.47) = 1,
        // so 50; minTemp -3.2 gives floor(-0.064) = -1, so -50.
        leftAxis.setAxisMaximum((float) (Math.ceil(maxTemp / 50.0) * 50));
        leftAxis.setAxisMinimum((float) (Math.floor(minTemp / 50.0) * 50));

        // 右轴：湿度轴
        YAxis rightAxis1 = chart.getAxisRight();
        rightAxis1.setEnabled(true);
        rightAxis1.setDrawGridLines(false);
        rightAxis1.setDrawGridLinesBehindData(false);
        rightAxis1.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis1.setGranularity(5);
        rightAxis1.setGranularityEnabled(false);
        rightAxis1.setDrawAxisLine(false);
        // The humidity scale is 0 to 50 while the peak is at most 50, otherwise 0 to 100; for
        // example maxHumidity 62 gives 100 and 40 gives 50.
        rightAxis1.setAxisMaximum(maxHumidity > 50 ? 100 : 50);
        rightAxis1.setAxisMinimum(0);
    }

    /**
     * 设置统计间隔下拉选择器
     */
    private void setupSpinner() {
        // The raw array entries are the interval values in minutes; the adapter only wraps them in
        // a display string, and requestStatistics parses getSelectedItem back to an int, falling
        // back to 5 if an entry is not a plain integer.
        List<String> intervalValues = Arrays.asList(getResources().getStringArray(R.array.filter_time));
        ArrayAdapter<String> intervalAdapter = new ArrayAdapter<String>(hostContext,
                R.layout.item_temperature_statistics_interval_selected, intervalValues) {
            @Override
            @NonNull
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // Reuses convertView when one is given; the row at the spinner's current position
                // gets the accent color and highlight background, all others the default color and
                // no background.
                TextView textView = (TextView) (convertView == null
                        ? LayoutInflater.from(hostContext)
                        .inflate(R.layout.item_temperature_statistics_interval_dropdown, parent, false)
                        : convertView);
                String value = getItem(position);
                boolean selected = position == intervalSpinner.getSelectedItemPosition();
                textView.setText(getString(R.string.temperature_statistics_interval_option, value));
                textView.setTextColor(ContextCompat.getColor(hostContext,
                        selected ? R.color.color_406CFF : R.color.color_333333));
                textView.setBackground(selected
                        ? ContextCompat.getDrawable(hostContext, R.drawable.bg_temperature_statistics_interval_dropdown_item_selected)
                        : null);
                return textView;
            }

            @Override
            @NonNull
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // The collapsed spinner shows the selected value through the same format string as
                // the drop-down rows.
                if (convertView == null) {
                    convertView = LayoutInflater.from(hostContext)
                            .inflate(R.layout.item_temperature_statistics_interval_selected, parent, false);
                }
                String value = getItem(position);
                TextView text = convertView.findViewById(R.id.tv_interval_value);
                text.setText(getString(R.string.temperature_statistics_interval_option, value));
                return convertView;
            }
        };
        intervalSpinner.setAdapter(intervalAdapter);
        // Selects the first interval without animation; onResetClick returns to this same
        // position.
        intervalSpinner.setSelection(0, false);
    }

    /**
     * 初始化日期选择器（开始/结束日期）
     */
    private void setupDatePickers() {
        // 设置默认日期：7 天前到当前时间
        startDate = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6));
        startTimeText.setText(startDate);

        endDate = DateUtils.toLocalDisplayTime(DateUtils.formatMinute(new Date()));
        endTimeText.setText(endDate);

        // The same offset-6 start and current minute are parsed into the timestamps so the first
        // query matches the displayed texts; setQuickRange type 2 and onResetClick use the same
        // offset, keeping this default in line with the preselected seven-day label.
        startTimestamp = DateUtils.parseMinuteMillis(DateUtils.startOfDayOffset(6));
        endTimestamp = DateUtils.parseMinuteMillis(DateUtils.formatMinute(new Date()));

        TimePickerHelper pickerHelper = TimePickerHelper.INSTANCE;
        // Each dialog reports back through onStartPicked or onEndPicked with the picked
        // milliseconds.
        startTimePicker = pickerHelper.createDefaultDialog(
                getActivity().getResources(),
                R.string.select_start_time,
                this::onStartPicked);
        endTimePicker = pickerHelper.createDefaultDialog(
                getActivity().getResources(),
                R.string.select_end_time,
                this::onEndPicked);
    }

    // ==================== 事件监听器 ====================

    /**
     * 初始化所有视图事件监听器
     */
    private void initListener() {
        filterIcon.setOnClickListener(this::onDrawerToggle);
        fullChartFrame.setOnClickListener(this::onFullScreenClick);
        durationLayout.setOnClickListener(this::onFilterIconClick);

        // 抽屉打开时同步筛选条件
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View view) {
                // Re-syncs the labels to the applied range, so a quick-range tap that was never
                // confirmed is not shown as current when the drawer opens again.
                if (filterType == 0) {
                    alarmLabels.setSelects(new int[]{0});
                } else if (filterType == 1) {
                    alarmLabels.setSelects(new int[]{1});
                } else if (filterType == 2) {
                    alarmLabels.setSelects(new int[]{2});
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
            }

            @Override
            public void onDrawerSlide(@NonNull View view, float slideOffset) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        resetButton.setOnClickListener(this::onResetClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
        // setupLabels must run after initView has found alarmLabels; it also wires onLabelClicked.
        setupLabels();

        startTimeText.setOnClickListener(this::onStartTimeClick);
        endTimeText.setOnClickListener(this::onEndTimeClick);

        deviceLayout.setOnClickListener(this::onDeviceClick);
        labelLayout.setOnClickListener(this::onLabelClick);
        subTagsText.setOnClickListener(this::onSubTagClick);

        downloadIcon.setOnClickListener(this::onExportClick);
    }

    // ==================== 事件处理回调 ====================

    /**
     * 快速日期范围选择回调
     *
     * @param selected 选中的日期范围标签
     * @param position 选中位置
     */
    private void onLabelClicked(TextView selected, Object data, int position) {
        // Reapplies the single selection and lets setQuickRange update only the pending dates;
        // nothing is queried until confirm is tapped.
        alarmLabels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
        alarmLabels.setSelects(new int[]{position});
        setQuickRange(position);
    }

    /**
     * 设备模式点击回调
     */
    private void onDeviceClick(View view) {
        selectDevice();
    }

    /**
     * 标签模式点击回调
     */
    private void onLabelClick(View view) {
        selectLabel();
    }

    /**
     * 子标签选择回调
     *
     * @param selected 选中的子标签
     */
    private void selectSubTag(SubTags selected) {
        // Matches by tagId across the list and marks only matching entries selected; entries with
        // a null tagId are always unselected. If nothing matches, the text and labelId keep their
        // old values while selectedSubTag still becomes the tapped tag.
        selectedSubTag = selected;
        for (int i = 0; i < subTags.size(); i++) {
            if (subTags.get(i).tagId != null && subTags.get(i).tagId.equals(selected.tagId)) {
                subTagsText.setText(selected.tagName);
                labelId = selected.labelId;
                subTags.get(i).isSelect = true;
            } else {
                subTags.get(i).isSelect = false;
            }
        }
        requestStatistics();
    }

    /**
     * 子标签列表显示回调
     */
    private void onSubTagClick(View view) {
        // The picker only works in label mode. With an empty list it fetches tags without clearing
        // the selection and returns, so the picker opens on a later tap once tags have arrived.
        if (selectType != 1) {
            return;
        }
        if (CollectionUtils.isEmpty(subTags)) {
            loadSubTags(false);
            return;
        }
        // The popup gets the live subTags list, so the isSelect flags set by selectSubTag and
        // loadSubTags are what it shows.
        SubTagsSelectPop popup = new SubTagsSelectPop(requireContext(), subTags,
                this::selectSubTag);
        new XPopup.Builder(requireContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(popup)
                .show();
    }

    /**
     * 导出按钮点击回调
     */
    private void onExportClick(View view) {
        DownloadCarXlsxPopup dialog = new DownloadCarXlsxPopup(requireActivity(), file -> {
        });
        // The export target follows the same rule as requestStatistics: a non-parent tag in label
        // mode sends its labelId with device type 1, anything else sends carId with type 0; for
        // example labelId 42 gives reqId "42".
        String reqId = carId;
        int deviceType = 0;
        if (selectType == 1 && selectedSubTag != null && !selectedSubTag.isParent) {
            reqId = String.valueOf(selectedSubTag.labelId);
            deviceType = 1;
        }
        // The title is joined to the formatted start and end with '&'; range and interval come
        // from the applied query, not from pending drawer values.
        dialog.setUrl(PosUrl.URL_QUERY_TEMP_HUMID_EXPORT,
                getString(R.string.temperature_and_humidity_statistics)
                        + "&" + DateUtils.formatMinuteStart(startTimestamp)
                        + "&" + DateUtils.formatMinuteEnd(endTimestamp));
        dialog.setCarId(reqId);
        dialog.setStartEndTime(DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(startTimestamp)), DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(endTimestamp)));
        dialog.setDeviceType(deviceType);
        dialog.setIntervalMinutes(queryInterval);
        dialog.showAtBottom(requireActivity().getWindow().getDecorView());
        EventTracker.INSTANCE.trackClick("statistics_temphumiditystat_downloadexcel_tap");
    }

    /**
     * 抽屉开关切换回调
     */
    private void onDrawerToggle(View view) {
        // The filter drawer sits at the end edge; a tap closes it when open and opens it
        // otherwise.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    /**
     * 全屏图表按钮点击回调
     */
    private void onFullScreenClick(View view) {
        // The event is posted sticky after starting the activity, so a subscriber that registers
        // when the activity comes up still receives it. Both flags are set on the shared
        // humidityData object itself; with no data loaded the activity opens without an event.
        TemperatureChartFullScreenActivity.Companion.start(hostContext);
        if (humidityData != null) {
            humidityData.isTemperature = true;
            humidityData.isHumidity = true;
            EventBus.getDefault().postSticky(new TemperatureFullScreenEvent(humidityData));
        }
        EventTracker.INSTANCE.trackClick("statistics_temphumiditystat_zoominchart_tap");
    }

    /**
     * 筛选条件图标点击回调
     */
    private void onFilterIconClick(View view) {
        showTipPopup(conditionIcon);
    }

    /**
     * 重置筛选按钮点击回调
     */
    private void onResetClick(View view) {
        // Resets pending state only: interval position 0, quick range seven days and the pending
        // date strings. Texts, timestamps and filterType change on confirm, though the spinner
        // itself is read on any later request.
        intervalSpinner.setSelection(0);
        quickRangeType = 2;
        alarmLabels.setSelects(new int[]{2});
        startDate = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6));
        endDate = DateUtils.toLocalDisplayTime(DateUtils.currentMinute());
    }

    /**
     * 确认筛选按钮点击回调
     */
    private void onConfirmClick(View view) {
        // Applies pending values: texts and timestamps come from startDate and endDate, and
        // filterType takes the pending quick range. requestStatistics reads the interval from the
        // spinner and sets queryInterval before the tracking call uses it.
        startTimeText.setText(startDate);
        endTimeText.setText(endDate);
        filterType = quickRangeType;
        startTimestamp = DateUtils.parseMinuteMillis(startDate);
        endTimestamp = DateUtils.parseMinuteMillis(endDate);
        KeyboardUtils.hideSoftInput(getActivity());
        drawerLayout.closeDrawer(GravityCompat.END);
        requestStatistics();
        EventTracker.INSTANCE.trackStatisticalInterval("statistics_temphumiditystat_filterquery_tap", queryInterval, startTimestamp, endTimestamp);
    }

    /**
     * 开始时间点击回调
     */
    private void onStartTimeClick(View view) {
        // Range type 1 is the only value the show methods act on.
        showStartPicker(1);
    }

    /**
     * 结束时间点击回调
     */
    private void onEndTimeClick(View view) {
        showEndPicker(1);
    }

    // ==================== 时间选择 ====================

    /**
     * 开始时间选择回调
     */
    private void onStartPicked(TimePickerDialog dialog, long millis) {
        // Stores the picked time, then onDateSelected pairs it with the end currently shown on
        // screen.
        startTimestamp = millis;
        onDateSelected(new Date(millis), 1);
    }

    /**
     * 结束时间选择回调
     */
    private void onEndPicked(TimePickerDialog dialog, long millis) {
        // Stores the picked time, then onDateSelected pairs it with the start currently shown on
        // screen.
        endTimestamp = millis;
        onDateSelected(new Date(millis), 2);
    }

    /**
     * 显示开始日期选择器
     *
     * @param range 日期范围类型标识
     */
    private void showStartPicker(int range) {
        // DialogFragment.show on a dialog that is already added would add it twice, so a fast
        // second tap is ignored.
        if (range == 1 && !startTimePicker.isAdded())
            startTimePicker.show(getChildFragmentManager(), "start");
    }

    /**
     * 显示结束日期选择器
     *
     * @param range 日期范围类型标识
     */
    private void showEndPicker(int range) {
        if (range == 1 && !endTimePicker.isAdded())
            endTimePicker.show(getChildFragmentManager(), "end");
    }

    /**
     * 根据选择的日期范围自动计算起止时间
     *
     * @param date 选择的日期
     * @param type 1=开始日期, 2=结束日期
     */
    private void onDateSelected(Date date, int type) {
        // Type 1 re-reads the end from its text view and asks the helper for a range anchored on
        // the picked start; type 2 does the same the other way round. A null pair leaves texts,
        // pending dates and the query as they were; otherwise the helper's strings become the
        // shown texts, are parsed back into the timestamps, and the query runs at once without
        // confirm.
        kotlin.Pair<String, String> dateArea = null;
        if (type == 1) {
            endTimestamp = DateUtils.parseMinuteMillis(endTimeText.getText().toString());
            dateArea = TimePickerHelper.INSTANCE.buildMinuteRange(date, endTimestamp, true);
        } else {
            startTimestamp = DateUtils.parseMinuteMillis(startTimeText.getText().toString());
            dateArea = TimePickerHelper.INSTANCE.buildMinuteRange(date, startTimestamp, false);
        }
        if (dateArea != null) {
            startDate = dateArea.getFirst();
            endDate = dateArea.getSecond();
            startTimeText.setText(startDate);
            endTimeText.setText(endDate);
            startTimestamp = DateUtils.parseMinuteMillis(startDate);
            endTimestamp = DateUtils.parseMinuteMillis(endDate);
            requestStatistics();
            EventTracker.INSTANCE.trackDateRangeFilter("statistics_temphumiditystat_selectdate_tap", endTimestamp, startTimestamp);
        }
    }

    // ==================== 设备/标签切换 ====================

    /**
     * 选择设备查询模式
     */
    private void selectDevice() {
        // The null check skips calls before initView. Device mode clears the sub-tag, shows the
        // machine name, empties the chart and queries by carId.
        if (deviceIcon == null) return;
        deviceIcon.setImageResource(R.drawable.svg_device_on);
        deviceText.setTextColor(ColorUtils.getColor(R.color.color_406CFF));
        labelIcon.setImageResource(R.drawable.svg_label_off);
        labelText.setTextColor(ColorUtils.getColor(R.color.color_696E88));
        selectType = 0;
        selectedSubTag = null;
        updateSubTagVisibility();
        subTagsText.setText(machineName);
        resetChart();
        requestStatistics();
    }

    /**
     * 选择标签查询模式
     */
    private void selectLabel() {
        // Switches to label mode and refetches tags with list and selection cleared; the chart is
        // replaced when the first tag's query returns, or reset if the fetch fails.
        if (labelIcon == null) return;
        deviceIcon.setImageResource(R.drawable.svg_device_off);
        deviceText.setTextColor(ColorUtils.getColor(R.color.color_696E88));
        labelIcon.setImageResource(R.drawable.svg_label_on);
        labelText.setTextColor(ColorUtils.getColor(R.color.color_406CFF));
        selectType = 1;
        updateSubTagVisibility();
        loadSubTags(true);
    }

    /**
     * 设置快速日期范围选择
     *
     * @param type 0=今日, 1=近三天, 2=近七天
     */
    private void setQuickRange(int type) {
        // Only pending values change. Type 0 starts at the current day start, type 1 uses day
        // offset 2 and type 2 offset 6; any other type leaves startDate and quickRangeType as they
        // were, while endDate always moves to the current minute.
        switch (type) {
            case 0:
                startDate = DateUtils.toLocalDisplayTime(DateUtils.currentDayStart());
                quickRangeType = 0;
                break;
            case 1:
                startDate = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(2));
                quickRangeType = 1;
                break;
            case 2:
                startDate = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6));
                quickRangeType = 2;
                break;
        }
        endDate = DateUtils.toLocalDisplayTime(DateUtils.formatMinute(new Date()));
    }

    // ==================== 数据加载 ====================

    /**
     * 更新子标签选择器的可见性
     */
    private void updateSubTagVisibility() {
        // Guards calls made before initView has found the row.
        if (subTagLayout == null) return;
        subTagLayout.setVisibility(selectType != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 根据当前模式（设备/标签）加载数据
     */
    private void loadData() {
        // Guards calls made before the view exists. Device mode queries directly; label mode
        // refetches tags from scratch, which picks the first tag and then queries.
        if (subTagsText == null) return;
        if (selectType == 0) {
            subTagsText.setText(machineName);
            requestStatistics();
        } else {
            loadSubTags(true);
        }
    }

    /**
     * 重置图表为初始状态
     */
    private void resetChart() {
        // Clears highlight and zoom, drops records and humidityData, empties the channel lists in
        // place and hides every legend row. Setting humidityData to null also makes any parse
        // still running discard its write-back and render, since both compare against it.
        chart.highlightValue(null);
        chart.fitScreen();
        records = new ArrayList<>();
        humidityData = null;
        tempCount = 0;
        temp0Values.clear();
        temp1Values.clear();
        temp2Values.clear();
        temp3Values.clear();
        humidityValues.clear();
        markerView.clear();
        humidityLegendLayout.setVisibility(View.GONE);
        tempZeroLayout.setVisibility(View.GONE);
        tempOneLayout.setVisibility(View.GONE);
        tempTwoLayout.setVisibility(View.GONE);
        tempThreeLayout.setVisibility(View.GONE);
        chart.setData(null);
        chart.invalidate();
    }

    /**
     * 从 API 加载子标签列表
     *
     * @param fetchFirst 是否清空已有标签列表与选中项
     */
    private void loadSubTags(boolean fetchFirst) {
        // Without a vehicle there is nothing to fetch; only a popup the caller may have shown is
        // closed.
        if (StringUtils.isSpace(carId)) {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
            }
            return;
        }
        // true starts from an empty list and no selection; false keeps both, so fetched tags are
        // appended to what is already there.
        if (fetchFirst) {
            selectedSubTag = null;
            subTags.clear();
        }
        if (loadingPopup != null) {
            loadingPopup.show();
        }
        ApiClient.getApiService().getSubTagsByCarId(carId).enqueue(new Callback<UResponse<SubTagsMainDevice>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<SubTagsMainDevice>> call,
                                   @NonNull Response<UResponse<SubTagsMainDevice>> response) {
                // The callback can arrive after the fragment has left its activity; touching views
                // then is skipped.
                if (!isAdded()) {
                    return;
                }
                if (DeviceAppUtils.isResponseOk(response) && response.body().data != null) {
                    if (CollectionUtils.isNotEmpty(response.body().data.labelList)) {
                        subTags.addAll(response.body().data.labelList);
                    }
                    // Picks the first tag only when none is selected. With no tags, '-' is shown
                    // and requestStatistics returns early because selectedSubTag is still null.
                    if (selectedSubTag == null && !subTags.isEmpty()) {
                        selectedSubTag = subTags.get(0);
                        selectedSubTag.isSelect = true;
                        labelId = selectedSubTag.labelId;
                    }
                    subTagsText.setText(selectedSubTag != null ? selectedSubTag.tagName : "-");
                    requestStatistics();
                } else {
                    // An error status or empty body resets the chart and shows '-'; the current
                    // selection is not cleared here.
                    if (loadingPopup != null) {
                        loadingPopup.dismiss();
                    }
                    subTagsText.setText("-");
                    resetChart();
                }
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<SubTagsMainDevice>> call, @NonNull Throwable t) {
                if (!isAdded()) {
                    return;
                }
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                subTagsText.setText("-");
                resetChart();
            }
        });
    }

    /**
     * 请求统计数据
     */
    private void requestStatistics() {
        // Device mode needs a non-blank carId. Label mode needs a selected tag: a parent tag
        // queries carId with type 0, a child tag its labelId with type 1. Each early return
        // dismisses a loading popup the caller may have shown.
        String requestCarId = carId;
        int requestType = 0;
        if (selectType == 0) {
            if (StringUtils.isSpace(requestCarId)) {
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                return;
            }
        } else {
            if (selectedSubTag == null) {
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                return;
            }
            if (!selectedSubTag.isParent) {
                requestCarId = String.valueOf(selectedSubTag.labelId);
                requestType = 1;
            }
        }

        if (loadingPopup != null) {
            loadingPopup.show();
        }
        try {
            // A spinner item "10" gives 10; a null item or text such as "abc" falls back to 5.
            Object selected = intervalSpinner.getSelectedItem();
            queryInterval = selected != null ? Integer.parseInt(selected.toString()) : 5;
        } catch (NumberFormatException e) {
            queryInterval = 5;
        }
        // Both bounds go through the same formatting helpers as the export, so a query and an
        // export of one range send identical times; the answer arrives through the observed
        // LiveData in handleHumidityResult.
        viewModel.queryTemperatureHumidity(requestCarId,
                DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(startTimestamp)),
                DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(endTimestamp)),
                queryInterval,
                requestType);
    }

    /**
     * 显示查询时间范围超限提示
     *
     * @param view 触发视图
     */
    private void showTipPopup(View view) {
        // Built once on first use with a fixed width of 300 dp and reused afterwards; only the
        // text is set on each show.
        if (tipPopup == null) {
            tipPopup = new QMUIPopup(hostContext, QMUIDisplayHelper.dp2px(hostContext, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
            popupTextView = new TextView(hostContext);
            popupTextView.setLayoutParams(new ViewGroup.LayoutParams(
                    QMUIDisplayHelper.dp2px(hostContext, 300),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            popupTextView.setLineSpacing(QMUIDisplayHelper.dp2px(hostContext, 4), 1.0f);
            int padding = QMUIDisplayHelper.dp2px(hostContext, 20);
            popupTextView.setPadding(padding, padding, padding, padding);
            popupTextView.setTextColor(ContextCompat.getColor(hostContext, R.color.color_333333));
            popupTextView.setBackgroundColor(ContextCompat.getColor(hostContext, R.color.color_EDF7FF));
            tipPopup.view(popupTextView);
        }

        // If the text view is attached to a window the popup is already showing, so a second tap
        // does nothing instead of showing it again.
        if (tipPopup != null && popupTextView.isAttachedToWindow()) {
            return;
        }

        popupTextView.setText(getString(R.string.can_no_look_more_data));
        tipPopup.animStyle(1);
        tipPopup.preferredDirection(2);
        tipPopup.show(view);
    }

    // ==================== 数据渲染 ====================

    /**
     * 渲染图表和统计信息
     *
     * @param data 温湿度数据包装对象
     */
    public void showResult(TemperatureAndHumidity data) {
        // Runs on the main thread from the LiveData observer or the failure path; resetChart comes
        // first so old series and legends never mix with the new result.
        resetChart();
        topHumidityLowLayout.setVisibility(View.VISIBLE);
        humidityHighLayout.setVisibility(View.VISIBLE);
        topTemperatureLowLayout.setVisibility(View.VISIBLE);
        temperatureHighLayout.setVisibility(View.VISIBLE);
        graphTitleText.setText(StringUtils.getString(R.string.temperature_and_humidity_graph));

        // An empty list draws the chart at once from the cleared state and hides download and
        // full-screen. data.tempHumidList must not be null here.
        if (data.tempHumidList.isEmpty()) {
            markerView.setShowFlags(true, true);
            markerView.setData(tempCount, records);
            setupChart();
            updateChart();
            loadingPopup.dismiss();
            downloadIcon.setVisibility(View.GONE);
            fullChartFrame.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            downloadIcon.setVisibility(View.VISIBLE);
            fullChartFrame.setVisibility(View.VISIBLE);
        }

        // 填充统计数值
        highestTempText.setText(DecimalFormatter.INSTANCE.formatCents(data.tempMax));
        lowestTempText.setText(DecimalFormatter.INSTANCE.formatCents(data.tempMin));
        lowestHumidityText.setText(DecimalFormatter.INSTANCE.formatCents(data.humidMin));
        highestHumidityText.setText(DecimalFormatter.INSTANCE.formatCents(data.humidMax));

        // The texts use the formatter on the raw values; the scaled copies drive the axis ranges
        // in setupChart.
        maxTemp = (float) DeviceAppUtils.toScaledDouble(data.tempMax);
        minTemp = (float) DeviceAppUtils.toScaledDouble(data.tempMin);
        maxHumidity = (float) DeviceAppUtils.toScaledDouble(data.humidMax);
        minHumidity = (float) DeviceAppUtils.toScaledDouble(data.humidMin);

        if (CollectionUtils.isNotEmpty(data.tempHumidList)) {
            // The channel count comes from the first record only. Legend rows are cumulative: 3
            // shows rows zero, one and two, and 4 adds row three.
            tempCount = data.tempHumidList.get(0).tempCount;
            // humidityData marks the result currently shown: both posts from the worker compare
            // against it, so a newer showResult or a reset turns older parses into no-ops.
            humidityData = data;
            humidityLegendLayout.setVisibility(View.VISIBLE);

            switch (tempCount) {
                case 1:
                    tempZeroLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tempZeroLayout.setVisibility(View.VISIBLE);
                    tempOneLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tempZeroLayout.setVisibility(View.VISIBLE);
                    tempOneLayout.setVisibility(View.VISIBLE);
                    tempTwoLayout.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    tempZeroLayout.setVisibility(View.VISIBLE);
                    tempOneLayout.setVisibility(View.VISIBLE);
                    tempTwoLayout.setVisibility(View.VISIBLE);
                    tempThreeLayout.setVisibility(View.VISIBLE);
                    break;
            }

            // 后台线程解析记录并更新图表
            parseExecutor.execute(() -> processAndRender(data));
        } else {
            markerView.setShowFlags(true, true);
            markerView.setData(tempCount, records);
            setupChart();
            updateChart();
            loadingPopup.dismiss();
        }
    }

    /**
     * 处理数据并渲染图表（后台线程调用）
     *
     * @param data 温湿度数据
     */
    private void processAndRender(TemperatureAndHumidity data) {
        // Runs on the worker thread. parseRecords queues its write-back on uiHandler before this
        // render is queued, and the main looper runs them in order, so renderChart sees the new
        // lists and labels.
        parseRecords(data);
        uiHandler.post(() -> {
            if (data == humidityData) {
                renderChart();
            }
        });
    }

    /**
     * 解析温湿度记录并提取各通道数值
     *
     * @param data 温湿度数据包装对象
     */
    private void parseRecords(TemperatureAndHumidity data) {
        // 解析到局部变量，完成后在主线程写回字段
        int tempCount = data.tempHumidList.get(0).tempCount;
        // True when this same object was already parsed; its list is then already gap-filled and
        // its pointDt values already local, so both steps are skipped.
        boolean converted = data == convertedData;
        List<Integer> temp0Values = new ArrayList<>();
        List<Integer> temp1Values = new ArrayList<>();
        List<Integer> temp2Values = new ArrayList<>();
        List<Integer> temp3Values = new ArrayList<>();
        List<Integer> humidityValues = new ArrayList<>();
        ArrayList<TempHumiData> records;
        // Only a non-parent tag gets the gap-filling helper; device mode and parent tags use the
        // list as delivered. The chosen list is written back into data so a later parse of the
        // same object finds it.
        if (converted) {
            records = (ArrayList<TempHumiData>) data.tempHumidList;
        } else if (selectedSubTag != null && !selectedSubTag.isParent) {
            records = (ArrayList<TempHumiData>) DeviceAppUtils.fillTempGaps(data.tempHumidList);
        } else {
            records = (ArrayList<TempHumiData>) data.tempHumidList;
        }
        data.tempHumidList = records;
        convertedData = data;
        String[] timeLabels = new String[records.size()];
        for (int i = 0; i < records.size(); i++) {
            // pointDt is converted in place from the server's "yyyy-MM-dd HH:mm:ss" form to local
            // display time, once per object; each label is then derived from it in "MM-dd HH:mm"
            // form.
            if (!converted) {
                records.get(i).pointDt = DateUtils.toLocalDisplayTime(
                        DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", records.get(i).pointDt));
            }
            String timeLabel = DateUtils.toLocalDisplayTime(
                    DateUtils.formatMillis("MM-dd HH:mm", DateUtils.parseMinuteMillis(records.get(i).pointDt)));
            timeLabels[i] = timeLabel;
            // Humidity is collected for every record; temperature lists get a value only for
            // active channels, so with tempCount 2 temp2Values and temp3Values stay empty.
            humidityValues.add(records.get(i).humidity);
            switch (tempCount) {
                case 1:
                    temp0Values.add(records.get(i).temperature);
                    break;
                case 2:
                    temp0Values.add(records.get(i).temperature);
                    temp1Values.add(records.get(i).temperature1);
                    break;
                case 3:
                    temp0Values.add(records.get(i).temperature);
                    temp1Values.add(records.get(i).temperature1);
                    temp2Values.add(records.get(i).temperature2);
                    break;
                case 4:
                    temp0Values.add(records.get(i).temperature);
                    temp1Values.add(records.get(i).temperature1);
                    temp2Values.add(records.get(i).temperature2);
                    temp3Values.add(records.get(i).temperature3);
                    break;
            }
        }
        // Fields are written on the main thread and only while this parse still matches the shown
        // result; resetChart already emptied the field lists, so addAll leaves exactly the new
        // values.
        uiHandler.post(() -> {
            if (data != humidityData) {
                return;
            }
            this.records = records;
            this.timeLabels = timeLabels;
            this.temp0Values.addAll(temp0Values);
            this.temp1Values.addAll(temp1Values);
            this.temp2Values.addAll(temp2Values);
            this.temp3Values.addAll(temp3Values);
            this.humidityValues.addAll(humidityValues);
        });
    }

    /**
     * 将解析后的数据渲染到图表上
     */
    private void renderChart() {
        // Order matters: the marker gets the parsed records, setupChart sets the axis ranges, and
        // updateChart then reads those axis minimums before the loading popup closes.
        markerView.setShowFlags(true, true);
        markerView.setData(tempCount, records);
        setupChart();
        updateChart();
        loadingPopup.dismiss();
    }

    /**
     * 构建图表数据集并应用到 LineChart
     */
    private void updateChart() {
        // One data set per active channel plus humidity; temperature sets bind to the left axis
        // and humidity to the right, each given that axis's current minimum, so setupChart must
        // run first.
        List<ILineDataSet> sets = new LinkedList<>();
        List<MPListData> temp0Data = DeviceAppUtils.buildMPListData(temp0Values);
        List<MPListData> temp1Data = DeviceAppUtils.buildMPListData(temp1Values);
        List<MPListData> temp2Data = DeviceAppUtils.buildMPListData(temp2Values);
        List<MPListData> temp3Data = DeviceAppUtils.buildMPListData(temp3Values);
        List<MPListData> humidityData = DeviceAppUtils.buildMPListData(humidityValues);
        // Colors are fixed per channel index; with tempCount 3 this adds three temperature sets,
        // and humidity makes four.
        switch (tempCount) {
            case 1:
                sets.addAll(DeviceAppUtils.buildLineData(temp0Data, StringUtils.getString(R.string.pop_string_temperature_alarm_temperature_string).toString() + "1", R.color.color_3884FE, chart.getAxisLeft().getAxisMinimum(), YAxis.AxisDependency.LEFT));
                break;
            case 2:
                sets.addAll(DeviceAppUtils.buildLineData(temp0Data, StringUtils.getString(R.string.pop_string_temperature_alarm_temperature_string), R.color.color_3884FE, chart.getAxisLeft().getAxisMinimum(), YAxis.AxisDependency.LEFT));
                sets.addAll(DeviceAppUtils.buildLineData(temp1Data, StringUtils.getString(R.string.pop_string_temperature_alarm_temperature_string) + "1", R.color.color_88CA00, chart.getAxisLeft().getAxisMinimum(), YAxis.AxisDependency.LEFT));
                break;
            case 3:
                sets.addAll(DeviceAppUtils.buildLineData(temp0Data, StringUtils.getString(R.string.pop_string_temperature_alarm_temperature_string), R.color.color_3884FE, chart.getAxisLeft().getAxisMinimum(), YAxis.AxisDependency.LEFT));
                sets.addAll(DeviceAppUtils.buildLineData(temp1Data, StringUtils.getString(R.string.pop_string_temperature_alarm_temperature_string) + "1", R.color.color_88CA00, chart.getAxisLeft().getAxisMinimum(), YAxis.AxisDependency.LEFT));
                sets.addAll(DeviceAppUtils.buildLineData(temp2Data, StringUtils.getString(R.string.pop_string_temperature_alarm_temperature_string) + "2", R.color.color_697799, chart.getAxisLeft().getAxisMinimum(), YAxis.AxisDependency.LEFT));
                break;
            case 4:
                sets.addAll(DeviceAppUtils.buildLineData(temp0Data, StringUtils.getString(R.string.pop_string_temperature_alarm_temperature_string), R.color.color_3884FE, chart.getAxisLeft().getAxisMinimum(), YAxis.AxisDependency.LEFT));
                sets.addAll(DeviceAppUtils.buildLineData(temp1Data, StringUtils.getString(R.string.pop_string_temperature_alarm_temperature_string) + "1", R.color.color_88CA00, chart.getAxisLeft().getAxisMinimum(), YAxis.AxisDependency.LEFT));
                sets.addAll(DeviceAppUtils.buildLineData(temp2Data, StringUtils.getString(R.string.pop_string_temperature_alarm_temperature_string) + "2", R.color.color_697799, chart.getAxisLeft().getAxisMinimum(), YAxis.AxisDependency.LEFT));
                sets.addAll(DeviceAppUtils.buildLineData(temp3Data, StringUtils.getString(R.string.pop_string_temperature_alarm_temperature_string) + "3", R.color.color_F08B32, chart.getAxisLeft().getAxisMinimum(), YAxis.AxisDependency.LEFT));
                break;
        }
        // Humidity is added whatever tempCount is, so a count outside 1 to 4 still draws the
        // humidity line.
        sets.addAll(DeviceAppUtils.buildLineData(humidityData, StringUtils.getString(R.string.car_info_monitor_humidity), R.color.red, chart.getAxisRight().getAxisMinimum(), YAxis.AxisDependency.RIGHT));
        // Non-empty sets replace the chart data and swap the empty layout for the zoom icon;
        // otherwise the chart is cleared and the empty layout returns.
        if (!sets.isEmpty()) {
            LineData lineData = new LineData(sets);
            lineData.setValueTextSize(9f);
            lineData.setDrawValues(false);
            chart.setData(lineData);
            noDataLayout.setVisibility(View.GONE);
            zoomIcon.setVisibility(View.VISIBLE);
        } else {
            chart.setData(null);
            noDataLayout.setVisibility(View.VISIBLE);
            zoomIcon.setVisibility(View.GONE);
        }
    }

    // ==================== 可见性管理 ====================

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // May be called before onCreate or before the view exists; the null checks on viewModel
        // and loadingPopup make it load only after onCreate and initView have run, and each time
        // the page becomes visible the data is requested again.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewModel != null && loadingPopup != null) {
            loadData();
        }
    }

    // ==================== 事件总线 ====================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDeviceData(SwitchDeviceEvent event) {
        // Only events aimed at the statistics page are handled. The new vehicle replaces carId and
        // name, the tag selection and chart are cleared, and in label mode loadData refetches tags
        // from scratch; a hidden page waits for setUserVisibleHint.
        if (event.getType() == MonitorPageType.STATISTIC_PAGER) {
            carId = event.getCarId();
            machineName = event.getCarName();
            selectedSubTag = null;
            resetChart();
            if (getUserVisibleHint()) {
                loadData();
            }
        }
    }
}
