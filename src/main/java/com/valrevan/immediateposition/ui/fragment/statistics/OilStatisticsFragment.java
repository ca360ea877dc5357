/*
 * Shows fuel statistics for one vehicle: four summary figures, a two-line fuel chart and a list of
 * refuel and theft intervals. requestStatistics builds a request from carId and the range held in
 * startMillis and endMillis and sends it through the view model. The observed result flows through
 * onStatisticsResult into showStatistics, which fills the figures, the adapter and the chart
 * through initLineChart; initLineChart keeps the plotted points in refuelDays. The range comes
 * from defaults in initTimePickers, from the drawer's preset labels once confirmed, or from the
 * two picker dialogs, and a request is sent when the page becomes visible, when a matching device
 * switch arrives, and after each range change. A list row highlights its chart point, and a row's
 * location button resolves an address and opens the map screen.
 */
package com.valrevan.immediateposition.ui.fragment.statistics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.donkingliang.labels.LabelsView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.base.BaseViewModel;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.core.util.ViewModelUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.ui.chart.LineChartHelper;
import com.valrevan.immediateposition.data.entity.Result;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.entity.statistics.OilStatisticBean;
import com.valrevan.immediateposition.data.entity.statistics.RefuelData;
import com.valrevan.immediateposition.data.entity.statistics.RefuelDayData;
import com.valrevan.immediateposition.data.event.CarInfoEvent;
import com.valrevan.immediateposition.data.event.OilFullScreenEvent;
import com.valrevan.immediateposition.data.event.monitor.MonitorPageType;
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.statistics.OilStatisticsChartFullScreenActivity;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapNewActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.RefuelAdapter;
import com.valrevan.immediateposition.ui.widget.CustomMarkerView;
import com.valrevan.immediateposition.ui.widget.chart.CustomXAxisRenderer;
import com.valrevan.immediateposition.ui.widget.pop.PopTips;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OilStatisticsFragment extends BaseFragment {
    private String carId;
    private String machineName;
    private TextView zeroCountText;
    private TextView oneCountText;
    private TextView twoCountText;
    private TextView threeCountText;
    private TextView startTimeText;
    private TextView endTimeText;
    private TimePickerDialog startTimeDialog;
    private TimePickerDialog endTimeDialog;
    private ImageView filterImage;
    private DrawerLayout drawerLayout;
    private ImageView conditionIcon;
    private ImageView timeIcon;
    private ImageView oilTipsIcon;
    private LineChart lineChart;
    private RecyclerView recyclerView;
    private Context context;
    private LineChartHelper lineChartHelper;
    private RefuelAdapter refuelAdapter;
    private RelativeLayout noDataLayout;
    private FrameLayout fullChartLayout;
    private Button resetButton;
    private Button sureButton;
    private LabelsView timeLabels;
    private LinearLayout timeLayout;
    private LinearLayout chartLayout;
    /**
     * Coordinates of the last row whose location button was tapped; openAlarmMap copies them into
     * both the intent and OperationStatics.
     */
    private double alarmLat = 0, alarmLon = 0, alarmLatc = 0, alarmLonc = 0;
    /**
     * locationTime holds the tapped row's end time as UTC text, address is filled by the geocoding
     * callback, and speed is passed to the map screen as "-".
     */
    private String locationTime = "", address = "", speed = "-";
    /**
     * Pending drawer selection as display text; it reaches a request only after applyTimeFilter
     * parses it into startMillis and endMillis.
     */
    private String startTimeValue = "", endTimeValue = "";
    /**
     * Points currently plotted; row clicks search it for a matching time, and the full-screen
     * chart receives it.
     */
    private List<RefuelDayData> refuelDays = new ArrayList<>();
    private List<String> timeLabelTexts = new ArrayList<>();
    /**
     * startMillis and endMillis are the range requestStatistics actually sends; the text views and
     * these values are kept in step after every change.
     */
    private long startMillis = 0;
    private long endMillis = 0;
    private BaseViewModel viewModel;
    /**
     * Lets the background search in onItemClick return to the UI thread before touching the chart.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Arguments are read back in onCreate; machineName is used only as the map screen title.
     */
    public static OilStatisticsFragment newInstance(String carId, String machineName) {
        OilStatisticsFragment oilStatisticsFragment = new OilStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("carId", carId);
        bundle.putString("machineName", machineName);
        oilStatisticsFragment.setArguments(bundle);
        return oilStatisticsFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events can arrive while no view
        // exists; the SwitchDeviceEvent handler checks zeroCountText before touching views.
        EventBusUtils.register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            carId = bundle.getString("carId");
            machineName = bundle.getString("machineName");
        }
        // Label order must match the position checks in onTimeLabelSelected: 0 is today, 1 starts
        // two days back, 2 starts six days back.
        timeLabelTexts.add(getString(R.string.today));
        timeLabelTexts.add(getString(R.string.nearly_3_days));
        timeLabelTexts.add(getString(R.string.nearly_7_days));
        viewModel = ViewModelUtils.createViewModel(this, BaseViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_oil_statistic, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        zeroCountText = view.findViewById(R.id.tv_number_zero);
        oneCountText = view.findViewById(R.id.tv_number_one);
        twoCountText = view.findViewById(R.id.tv_number_two);
        threeCountText = view.findViewById(R.id.tv_number_three);

        startTimeText = view.findViewById(R.id.tv_start_time);
        endTimeText = view.findViewById(R.id.tv_end_time);
        filterImage = view.findViewById(R.id.iv_filter);
        drawerLayout = view.findViewById(R.id.drawer_layout);
        lineChart = view.findViewById(R.id.lc_oil_statistics);
        recyclerView = view.findViewById(R.id.rv_oil_statistics);
        chartLayout = view.findViewById(R.id.chart_ll);
        noDataLayout = view.findViewById(R.id.line_chart_no_data);
        fullChartLayout = view.findViewById(R.id.fl_full_chart);
        resetButton = view.findViewById(R.id.btn_reset);
        sureButton = view.findViewById(R.id.btn_sure);
        timeLabels = view.findViewById(R.id.lb_time);
        timeLayout = view.findViewById(R.id.ll_time);
        conditionIcon = view.findViewById(R.id.iv_condition);
        oilTipsIcon = view.findViewById(R.id.iv_oil_tips);
        timeIcon = view.findViewById(R.id.iv_time);

        setupTimeLabels();

        lineChartHelper = new LineChartHelper(context, lineChart);
        // Bound to the view lifecycle because showStatistics writes to views that exist only
        // between onViewCreated and onDestroyView.
        viewModel.oilData.observe(getViewLifecycleOwner(), (it) -> onStatisticsResult(it));

        // The default range built here starts six days back, matching label 2 preselected in
        // setupTimeLabels.
        initTimePickers();
        initRecyclerView();
        initListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDeviceData(CarInfoEvent event) {

    }

    @SuppressLint("SetTextI18n")
    public void showStatistics(OilStatisticBean oilStatisticBean) {
        // Loading is hidden first for both the data and the empty path.
        hideLoading();
        if (oilStatisticBean != null) {
            // Negative consumption or refuel totals are shown as "0" instead of a negative figure.
            if (oilStatisticBean.getOilConsumption() < 0.0) {
                zeroCountText.setText("0");
            } else {
                zeroCountText.setText(DeviceAppUtils.formatDecimalCn(oilStatisticBean.getOilConsumption()));
            }
            if (oilStatisticBean.getTotalRefuel() < 0.0) {
                oneCountText.setText("0");
            } else {
                oneCountText.setText(DeviceAppUtils.formatDecimalCn(oilStatisticBean.getTotalRefuel()));
            }
            // The refuel count is shown as a raw integer, without the decimal formatting used
            // above.
            twoCountText.setText("" + oilStatisticBean.getRefuelCount());
            ArrayList<RefuelData> refuelData = new ArrayList<>();
            LogUtils.e("" + oilStatisticBean.getStealCount());
            if (oilStatisticBean.getStealCount() != 0) {
                threeCountText.setText("" + oilStatisticBean.getStealCount());
            } else {
                threeCountText.setText("0");
            }

            // Refuel intervals come first, then theft intervals; the combined list is not
            // re-sorted.
            if (CollectionUtils.isNotEmpty(oilStatisticBean.getRefuelIntervals())) {
                refuelData.addAll(oilStatisticBean.getRefuelIntervals());
            }
            if (CollectionUtils.isNotEmpty(oilStatisticBean.getStealIntervals())) {
                refuelData.addAll(oilStatisticBean.getStealIntervals());
            }
            // With no curve points the span stays one day; otherwise it is the day count between
            // the first and last point times.
            int days = 1;
            if (CollectionUtils.isNotEmpty(oilStatisticBean.getOilStas())) {
                days = DeviceAppUtils.getDaysBetween(DateUtils.parseMinuteMillis(oilStatisticBean.getOilStas().get(0).getPointDt()), DateUtils.parseMinuteMillis(oilStatisticBean.getOilStas().get(oilStatisticBean.getOilStas().size() - 1).getPointDt()));
            }
            // The bean is filled in place before gaps are added, so the gap-filled list plotted
            // below already carries the refuel amounts.
            DeviceAppUtils.fillRefuelAmounts(oilStatisticBean);
            initLineChart(DeviceAppUtils.fillRefuelGaps(oilStatisticBean.getOilStas(), days));

            // 根据加油合并结果 判断是否要显示加油 或 偷油 记录
            if (refuelData.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
            } else {
                // Only a non-empty record list hides the no-data layout here; an empty one just
                // hides the list.
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                refuelAdapter.setItems(refuelData);
            }
        } else {
            // A null bean resets the screen: figures become "-", the list is emptied and the chart
            // is cleared.
            recyclerView.setVisibility(View.GONE);
            // 加油/燃油/加油次数、偷油统计/数据为'-'
            zeroCountText.setText("-");
            oneCountText.setText("-");
            twoCountText.setText("-");
            threeCountText.setText("-");
            // 加油/偷油记录列表数据源为空
            if (refuelAdapter != null)
                refuelAdapter.clear();
            // 燃油曲线/无数据 / 燃油曲线显示无数据没有空表格
            if (lineChart != null) {
                lineChart.setData(null);
                lineChart.invalidate();
            }
            // 统计表格默认为空
            initLineChart(new ArrayList<>());
        }
    }

    /**
     * Plots two lines sharing an x index per point: getOil in the first set and getOil1 in the
     * second. Icons go only on points flagged isAmountEndTime: oilNum 2 marks the second line, 3
     * marks both, any other value marks the first. For example, a flagged point at index 5 with
     * oilNum 3 gets icons on both entries at x = 5.
     */
    private void initLineChart(List<RefuelDayData> result) {
        LogUtils.e("--initLineChart--");
        refuelDays = result;
        // On empty input only the empty text is set; chart and layout visibility are left as they
        // were.
        if (CollectionUtils.isEmpty(result)) {
            lineChartHelper.setEmptyText(getString(R.string.no_data));
            return;
        }

        lineChartHelper.getLineChart().setVisibility(View.VISIBLE);
        chartLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        Drawable reduceAmountOilIconDry = com.blankj.utilcode.util.ResourceUtils.getDrawable(R.drawable.icon_aux_reduce_oil);
        Drawable remainOilIconDry = com.blankj.utilcode.util.ResourceUtils.getDrawable(R.drawable.icon_reduce_oil);
        ArrayList<ArrayList<Entry>> dataSetList = new ArrayList<>();
        List<Entry> entries1 = new ArrayList<>();
        List<Entry> entries2 = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            RefuelDayData item = result.get(i);
            Entry fuel = new Entry(i, (float) item.getOil());
            Entry fuel1 = new Entry(i, (float) item.getOil1());
            if (item.isAmountEndTime()) {
                if (item.getOilNum() == 2) {
                    fuel1.setIcon(reduceAmountOilIconDry);
                } else if (item.getOilNum() == 3) {
                    fuel1.setIcon(reduceAmountOilIconDry);
                    fuel.setIcon(remainOilIconDry);
                } else {
                    fuel.setIcon(remainOilIconDry);
                }
            }
            entries1.add(fuel);
            entries2.add(fuel1);
        }

        // The casts hold because both lists were created as ArrayList above.
        dataSetList.add((ArrayList<Entry>) entries1);
        dataSetList.add((ArrayList<Entry>) entries2);

        ArrayList<Integer> colors = new ArrayList<>();
        // Colour order matches dataSetList order: the first line blue, the second green.
        colors.add(R.color.main_blue);
        colors.add(R.color.color_88CA00);
        lineChartHelper.setMultiData(dataSetList, colors, false, false, R.color.color_4DE2E2E2, LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineChartHelper.setXValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis can ask for values outside the data, so the index is clamped; with 10
                // points, -0.4 gives 0 and 12.7 gives 9. The label drops the first five
                // characters, the year and its dash, and puts the date and the time on separate
                // lines.
                int index = Math.max(0, Math.min((int) value, result.size() - 1));
                return DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", result.get(index).getPointDt()).substring(5).replace(" ", "\n");
            }
        });
        lineChartHelper.setXGridDashed(10, 10, 0);
        lineChartHelper.setYGridDashed(10, 10, 0);
        lineChartHelper.setXScaleEnabled(true);
        LineChart lineChart = lineChartHelper.getLineChart();
        lineChart.getXAxis().setTextSize(8f);
        // Leaves room under the chart for the two-line axis labels.
        lineChart.setExtraBottomOffset(16f);
        lineChart.setXAxisRenderer(new CustomXAxisRenderer(lineChart.getViewPortHandler(), lineChart.getXAxis(), lineChart.getTransformer(YAxis.AxisDependency.LEFT)));
        CustomMarkerView mv = new CustomMarkerView(context, R.layout.layout_oil_marker_view);
        // The marker gets the same list so it can look up the tapped point by x index.
        mv.setOilStatisticsBeans(result);
        lineChartHelper.setMarkerView(mv);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        refuelAdapter = new RefuelAdapter(context, new RefuelAdapter.RefuelItemListener() {
            @Override
            public void onItemClick(@NonNull View view, int position) {
                // Runs on a new background thread: each plotted point's time is compared with the
                // clicked row's end time converted to local time. The first match is highlighted
                // on the main thread and the search stops; with no match nothing happens.
                Executors.newSingleThreadExecutor().submit(() -> {
                    for (int i = 0; i < refuelDays.size(); i++) {
                        if (refuelDays.get(i).getPointDt().equals(DateUtils.convertUtcToLocal(refuelAdapter.getItems().get(position).getEndTime()))) {
                            // The activity is checked first so no chart update is posted after the
                            // screen has gone.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                int finalI = i;
                                mainHandler.post(() -> {
                                    lineChartHelper.highlightEntry(finalI, refuelDays.size());
                                });
                            }
                            break;
                        }
                    }
                });
            }

            @Override
            public void onLocationClick(@NonNull View view, int position) {
                // Stores the row's coordinates and end time, then resolves the address; the map
                // screen opens from the callback.
                RefuelData data = refuelAdapter.getItems().get(position);
                alarmLat = data.getLat();
                alarmLon = data.getLon();
                alarmLatc = data.getLatc();
                alarmLonc = data.getLonc();
                locationTime = DateUtils.toUtcDateTime(data.getEndTime());
                fetchOilStatistics();
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(refuelAdapter);
    }

    private void setupTimeLabels() {
        // SINGLE_IRREVOCABLY keeps exactly one label selected; tapping the selected label does not
        // clear it.
        timeLabels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
        timeLabels.setOnLabelClickListener((label, data, position) -> onTimeLabelSelected(label, data, position));
        timeLabels.setLabels(timeLabelTexts);
        // Preselects the seven-day label to match the default range built in initTimePickers.
        timeLabels.setSelects(new int[]{2});
    }

    /**
     * Selects "today" and updates only the pending strings; the shown range and the data stay as
     * they are until confirm is pressed.
     */
    private void resetTimeFilter() {
        timeLabels.setSelects(new int[]{0});
        startTimeValue = DateUtils.toLocalDisplayTime(DateUtils.currentDayStart());
        endTimeValue = DateUtils.toLocalDisplayTime(DateUtils.currentMinute());
    }

    private void initTimePickers() {
        // Display text and millis are derived from the same two values, so the shown range and the
        // requested range start out equal.
        startTimeValue = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6));
        endTimeValue = DateUtils.toLocalDisplayTime(DateUtils.currentMinute());
        startMillis = DateUtils.parseMinuteMillis(DateUtils.startOfDayOffset(6));
        endMillis = DateUtils.parseMinuteMillis(DateUtils.currentMinute());
        startTimeText.setText(startTimeValue);
        endTimeText.setText(endTimeValue);
        // Requires an attached activity; it is called from onViewCreated, when one is present.
        startTimeDialog = TimePickerHelper.INSTANCE.createDefaultDialog(getActivity().getResources(), R.string.select_start_time, (dialog, millis) -> onStartTimeSelected(dialog, millis));
        endTimeDialog = TimePickerHelper.INSTANCE.createDefaultDialog(getActivity().getResources(), R.string.select_end_time, (dialog, millis) -> onEndTimeSelected(dialog, millis));
    }

    private void initListener() {
        filterImage.setOnClickListener(view -> onFilterClick(view));
        timeLayout.setOnClickListener(view -> onTimeIconClick(view));
        startTimeText.setOnClickListener(view -> onStartTimeClick(view));
        endTimeText.setOnClickListener(view -> onEndTimeClick(view));
        resetButton.setOnClickListener(view -> onResetClick(view));
        sureButton.setOnClickListener(view -> onSureClick(view));
        fullChartLayout.setOnClickListener(view -> onFullChartClick(view));
        oilTipsIcon.setOnClickListener(view -> onOilTipsClick(view));
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible, it fetches again with the current range.
        super.setUserVisibleHint(isVisibleToUser);
        // 类似调用了onResume方法
        if (isVisibleToUser) {
            requestStatistics();
        }
    }

    private void requestStatistics() {
        // A blank carId sends no request and shows no loading indicator.
        if (StringUtils.isSpace(carId)) return;
        showLoading();
        // LinkedHashMap keeps the parameters in the order they are put.
        HashMap<String, Object> parameterMap = new LinkedHashMap<>();
        parameterMap.put("carId", carId);
        parameterMap.put("mapType", "" + MapTypeResolver.getConfiguredMapType());
        // The start is taken at the start of its minute and the end at the end of its minute
        // before formatting.
        parameterMap.put("startTime", DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(startMillis)));
        parameterMap.put("endTime",  DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(endMillis)));
        parameterMap.put("filter", "true");
        viewModel.requestOilStatistics(parameterMap);
    }

    private void onStatisticsResult(Result<OilStatisticBean> it) {
        // On failure the message is shown and showStatistics(null) resets the display, which hides
        // loading again.
        if (it.isOk()) showStatistics(it.data);
        else {
            hideLoading();
            it.showMsg();
            showStatistics(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDeviceData(SwitchDeviceEvent event) {
        // Only switches aimed at the statistics page are handled; the new carId is kept for all
        // later requests.
        if (event.getType() == MonitorPageType.STATISTIC_PAGER) {
            carId = event.getCarId();
            // A null zeroCountText means the view is not created yet, so clearing is skipped but
            // the request still goes out.
            if (zeroCountText != null) {
                if (refuelAdapter != null) refuelAdapter.clear();
                showStatistics(null);
            }
            requestStatistics();
        }
    }

    /**
     * Changes only the pending strings; a position above 2 leaves the start unchanged, and the end
     * is always set to the current minute.
     */
    private void onTimeLabelSelected(TextView label, Object data, int position) {
        timeLabels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
        timeLabels.setSelects(position);
        if (position == 0) {
            startTimeValue = DateUtils.toLocalDisplayTime(DateUtils.currentDayStart());
        } else if (position == 1) {
            startTimeValue = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(2));
        } else if (position == 2) {
            startTimeValue = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6));
        }
        endTimeValue = DateUtils.toLocalDisplayTime(DateUtils.formatMinute(new Date()));
    }

    private QMUIPopup mMorePop = null;

    /**
     * Builds the popup and its text view once and reuses them on later taps.
     */
    private void showMoreDataPopup(View view, int direction) {
        if (mMorePop == null) {
            mMorePop = new QMUIPopup(context, QMUIDisplayHelper.dp2px(context, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
            popupText = new TextView(context);
            popupText.setLayoutParams(new ViewGroup.LayoutParams(QMUIDisplayHelper.dp2px(context, 300), ViewGroup.LayoutParams.WRAP_CONTENT));
            popupText.setLineSpacing(QMUIDisplayHelper.dp2px(context, 4), 1f);
            int padding = QMUIDisplayHelper.dp2px(context, 20);
            popupText.setPadding(padding, padding, padding, padding);
            popupText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            popupText.setBackgroundColor(ContextCompat.getColor(context, R.color.color_EDF7FF));
            mMorePop.view(popupText);
        }
        // An attached text view means the popup is already showing, so a second show is skipped.
        if (mMorePop != null && popupText.isAttachedToWindow()) return;
        popupText.setText(getString(R.string.can_no_look_more_data));
        mMorePop.animStyle(1);
        mMorePop.preferredDirection(2);
        mMorePop.show(view);
    }

    private TextView popupText;


    private void onTimeIconClick(View view) {
        showMoreDataPopup(timeIcon, 1);
    }

    private void onStartTimeClick(View view) {
        // Showing a dialog fragment that is already added would fail, so fast repeated taps are
        // ignored.
        if (!startTimeDialog.isAdded()) startTimeDialog.show(getChildFragmentManager(), "");
    }

    private void onEndTimeClick(View view) {
        if (!endTimeDialog.isAdded()) endTimeDialog.show(getChildFragmentManager(), "");
    }

    private void onResetClick(View view) {
        resetTimeFilter();
    }

    private void onSureClick(View view) {
        applyTimeFilter();
    }

    /**
     * Commits the pending strings to the shown texts and to the millis, closes the drawer,
     * fetches, then logs the chosen range.
     */
    private void applyTimeFilter() {
        startTimeText.setText(startTimeValue);
        endTimeText.setText(endTimeValue);
        drawerLayout.closeDrawer(Gravity.END);
        startMillis = DateUtils.parseMinuteMillis(startTimeValue);
        endMillis = DateUtils.parseMinuteMillis(endTimeValue);
        requestStatistics();
        EventTracker.INSTANCE.trackDateRangeChange("statistics_fuelstat_filterquery_tap", startMillis, endMillis);
    }

    private void onFullChartClick(View view) {
        startActivity(new Intent(context, OilStatisticsChartFullScreenActivity.class));
        // Posted as sticky so the activity started just above still receives the points once it
        // registers.
        EventBus.getDefault().postSticky(new OilFullScreenEvent(refuelDays));
        EventTracker.INSTANCE.trackClick("statistics_fuelstat_zoominchart_tap");
    }

    private void onOilTipsClick(View view) {
        new XPopup.Builder(context).asCustom(new PopTips(context, getString(R.string.fuel_consumption_curve), getString(R.string.oil_tip))).show();
    }

    private void onFilterClick(View view) {
        // Toggles the filter drawer on the end edge.
        if (drawerLayout.isDrawerOpen(Gravity.END)) drawerLayout.closeDrawer(Gravity.END);
        else drawerLayout.openDrawer(Gravity.END);
    }

    private void onStartTimeSelected(TimePickerDialog dialog, long millis) {
        // Type 1 marks a start pick; updateTimeFromPicker may replace this value again.
        startMillis = millis;
        updateTimeFromPicker(new Date(millis), 1);
    }

    private void onEndTimeSelected(TimePickerDialog dialog, long millis) {
        // Type 2 marks an end pick, handled the same way with the bounds swapped.
        endMillis = millis;
        updateTimeFromPicker(new Date(millis), 2);
    }

    private void updateTimeFromPicker(Date selectedDate, int selectionType) {
        // The other bound is read back from the shown text, not from the stored millis. The picked
        // date and that bound are then passed to buildWeekRange. If the range is null, the texts
        // stay as they were, the millis are read back from them and no request is made.
        kotlin.Pair<String, String> range = null;
        if (selectionType == 1) {
            endMillis = DateUtils.parseMinuteMillis(endTimeText.getText().toString());
            range = TimePickerHelper.INSTANCE.buildWeekRange(selectedDate, endMillis, true);
        } else {
            startMillis = DateUtils.parseMinuteMillis(startTimeText.getText().toString());
            range = TimePickerHelper.INSTANCE.buildWeekRange(selectedDate, startMillis, false);
        }
        if (range != null) {
            startTimeText.setText(range.getFirst());
            endTimeText.setText(range.getSecond());
            startMillis = DateUtils.parseMinuteMillis(range.getFirst());
            endMillis = DateUtils.parseMinuteMillis(range.getSecond());
            requestStatistics();
            EventTracker.INSTANCE.trackSelectedDateRange("statistics_fuelstat_selectdate_tap", startMillis, endMillis);
        } else {
            startMillis = DateUtils.parseMinuteMillis(startTimeText.getText().toString());
            endMillis = DateUtils.parseMinuteMillis(endTimeText.getText().toString());
        }
    }

    /**
     * Resolves an address for the stored coordinates; both outcomes hide loading and open the map,
     * and a null or empty address falls back to the no-data text.
     */
    private void fetchOilStatistics() {
        showLoading();
        ApiClient.getAddress(alarmLat, alarmLon, alarmLatc, alarmLonc, carId, 112, new ApiClient.GeoCallback() {
            @Override
            public void onSuccess(String addr) {
                hideLoading();
                address = addr == null || TextUtils.isEmpty(addr) ? context.getString(R.string.no_data) : addr;
                openAlarmMap();
            }

            @Override
            public void onFail() {
                hideLoading();
                address = context.getString(R.string.no_data);
                openAlarmMap();
            }
        });
    }

    private void openAlarmMap() {
        // The callback can arrive after the fragment has left its activity, so the map is opened
        // only while it is still attached.
        if (!isAdded() || getActivity() == null || getActivity().isFinishing())
            return;
        Intent intent = new Intent(context, AlarmMapNewActivity.class);
        intent.putExtra("title", machineName);
        intent.putExtra("carId", carId);
        intent.putExtra("address", address);
        // locationTime is stored as UTC text and converted back to local time for display.
        intent.putExtra("locationTime", DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", locationTime));
        intent.putExtra("speed", speed);
        // The map screen also gets the coordinates through the OperationStatics singleton,
        // together with the isMoveAlarmMap flag.
        OperationStatics.instance().lat = alarmLat;
        OperationStatics.instance().lon = alarmLon;
        OperationStatics.instance().latc = alarmLatc;
        OperationStatics.instance().lonc = alarmLonc;
        OperationStatics.instance().isMoveAlarmMap = true;
        startActivity(intent);
    }

}
