/*
 * Shows a vehicle's driving statistics for today, the last week or the last month as a bar chart
 * and a set of summary numbers. loadRange builds one time window per bar for the chosen range,
 * sets barCount and the x-axis labels, then calls requestStatistics. requestStatistics posts the
 * windows to the server, sums the per-window replies into distance, trip count, driving time and
 * average speed, and then calls updateSummaryViews and refreshChartData. The tab clicks in
 * onViewClicked re-run loadRange, and all steps share the activity's fields, so each request
 * replaces the state left by the previous one.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.reportstatistics.PersonalCar;
import com.valrevan.immediateposition.data.entity.reportstatistics.PersonalCarStatistics;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route("DrivingDataActivity")
public class DrivingDataActivity extends MySwipBaseBackActivity {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.day_line)
    View day_line;
    @BindView(R.id.week_line)
    View week_line;
    @BindView(R.id.month_line)
    View month_line;
    @BindView(R.id.dayLv)
    LinearLayout dayLv;
    @BindView(R.id.weekLv)
    LinearLayout weekLv;
    @BindView(R.id.monthLv)
    LinearLayout monthLv;
    @BindView(R.id.dayTv)
    TextView dayTv;
    @BindView(R.id.weekTv)
    TextView weekTv;
    @BindView(R.id.monthTv)
    TextView monthTv;
    @BindView(R.id.chart)
    BarChart chart;
    @BindView(R.id.current_timeTv)
    TextView current_timeTv;
    @BindView(R.id.driveMeterTv)
    TextView driveMeterTv;
    @BindView(R.id.driveCountTv)
    TextView driveCountTv;
    @BindView(R.id.drive_dayTv)
    TextView drive_dayTv;
    @BindView(R.id.drive_hourTv)
    TextView drive_hourTv;
    @BindView(R.id.drive_minTv)
    TextView drive_minTv;
    @BindView(R.id.speedTv)
    TextView speedTv;
    /**
     * Time windows for the current range, one per bar and in bar order, serialized to JSON as the
     * request body; loadRange clears and refills it.
     */
    private ArrayList<PersonalCar> carList = new ArrayList<>();
    /**
     * Listed from 23:00 down to 00:00; the day loop reads index 23 first, so carList still runs
     * from midnight upward.
     */
    private String[] hourStartTimes = {"23:00:00", "22:00:00", "21:00:00", "20:00:00", "19:00:00", "18:00:00", "17:00:00", "16:00:00", "15:00:00", "14:00:00",
            "13:00:00", "12:00:00", "11:00:00", "10:00:00", "09:00:00", "08:00:00", "07:00:00", "06:00:00", "05:00:00", "04:00:00", "03:00:00", "02:00:00", "01:00:00", "00:00:00"};
    private String[] hourEndTimes = {"23:59:59", "22:59:59", "21:59:59", "20:59:59", "19:59:59", "18:59:59", "17:59:59", "16:59:59", "15:59:59", "14:59:59",
            "13:59:59", "12:59:59", "11:59:59", "10:59:59", "09:59:59", "08:59:59", "07:59:59", "06:59:59", "05:59:59", "04:59:59", "03:59:59", "02:59:59", "01:59:59", "00:59:59"};
    /**
     * Single-entry arrays: every day in the week and month ranges covers the whole day.
     */
    private String[] dayStartTimes = {"00:00:00"};
    private String[] dayEndTimes = {"23:59:59"};
    private String[] hourLabels = {"0:00", "1:00", "2:00", "3:00", "4:00", "5:00", "6:00", "7:00", "8:00", "9:00", "10:00", "11:00", "12:00", "13:00",
            "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00"};
    /**
     * Filled by loadRange from the date strings, slot 0 being the first day requested.
     */
    private String[] weekLabels = new String[7];
    private String[] monthLabels = new String[30];
    /**
     * Per-bar distance in kilometres, in the same order as carList; a window with no positive
     * distance gives 0.
     */
    private List<Float> driveMeterValues = new ArrayList<>();
    private Device device;
    /**
     * Number of bars refreshChartData reads from driveMeterValues: 24, 7 or 30.
     */
    private int barCount;
    /**
     * Largest bar value rounded to a whole number, used to size the y-axis.
     */
    private int maxMeterValue;
    private String driveMeterText;
    private String driveCountText;
    private double averageSpeed;
    private String averageSpeedText;
    private long driveSeconds;
    private String driveDayText;
    private String driveHourText;
    private String driveMinuteText;
    private XAxis xAxis;
    private YAxis yAxis;

    private ArrayList<BarEntry> barEntries = new ArrayList<>();
    /**
     * Most recent request; kept so it can be cancelled and so older replies can be told apart from
     * it.
     */
    private Call<UResponse<List<PersonalCarStatistics>>> statisticsCall;
    /**
     * One colour, so every bar is drawn the same.
     */
    private static final int[] barColors = {
            Color.rgb(147, 188, 255)
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initView uses them, and initChart runs before loadRange because
        // the x-axis formatter set in loadRange needs the xAxis field.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driving_data);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // The device supplies the carId sent with every request.
            device = intent.getParcelableExtra("device");
        }
        initView();
        initChart();
        // Opens on the day range, matching the tab state in the layout.
        loadRange(0);
    }

    private void initView() {
        titleTv.setText(R.string.driving_data);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
        current_timeTv.setText(DateUtils.formatDate(System.currentTimeMillis()));
    }

    /**
     * Sends carList as JSON together with the device's carId and, on success, turns the list of
     * per-window results into the summary and the chart.
     */
    private void requestStatistics() {
        if (carList != null) {
            Gson gson = new Gson();
            String strEntity = gson.toJson(carList);
            // Cancelling the earlier call keeps a slow reply for an old range from landing after a
            // newer range was chosen.
            if (statisticsCall != null) statisticsCall.cancel();
            statisticsCall = ApiClient.getApiService().getPersonalCarStatistics(device.carId, strEntity);
            statisticsCall
                    .enqueue(new Callback<UResponse<List<PersonalCarStatistics>>>() {
                        @Override
                        public void onResponse(Call<UResponse<List<PersonalCarStatistics>>> call, Response<UResponse<List<PersonalCarStatistics>>> response) {
                            // Drops replies from a cancelled call or from any call that is not the
                            // latest one, so only the newest range reaches the views.
                            if (call.isCanceled() || call != statisticsCall) return;
                            double driveMeter = 0;
                            int driveCount = 0;
                            int driveSecond = 0;
                            // Only a non-empty list with result code 1 updates anything; otherwise
                            // the chart and summary keep their earlier values.
                            if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0 && response.body().getResultCode() == 1) {
                                // Resets any drag offset so the new data starts at the first bar.
                                chart.fitScreen();
                                driveMeterValues.clear();
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    // Distances arrive in metres and are kept in kilometres for
                                    // the bars; zero or negative windows add nothing to the total
                                    // and show as an empty bar.
                                    if (response.body().getData().get(i).driveMeter > 0) {
                                        driveMeter += response.body().getData().get(i).driveMeter;
                                        driveMeterValues.add(response.body().getData().get(i).driveMeter / 1000);
                                    } else
                                        driveMeterValues.add(Float.valueOf(0));
                                    // Trip counts and seconds are summed for every window,
                                    // whatever its distance.
                                    driveCount += response.body().getData().get(i).driveCount;
                                    driveSecond += response.body().getData().get(i).driveSecond;
                                }
                                // Total distance in kilometres with two decimals, e.g. 45000 m
                                // gives 45.0; the average speed below parses this rounded text
                                // back.
                                driveMeterText = StringFormatUtils.roundTo2Decimals(driveMeter / 1000) + "";
                                // Kept as whole seconds for the day/hour/minute split in
                                // updateSummaryViews.
                                driveSeconds = driveSecond;
                                driveCountText = driveCount + "";
                                //驾驶时间为0，平均速度 = 0
                                if (driveSecond == 0)
                                    averageSpeed = 0;
                                else {
                                    //驾驶里程为0，平均速度 = 0
                                    if (Double.parseDouble(driveMeterText) > 0.1) {
                                        // Example: 5400 s is 1.5 h, so 45.0 km over 1.5 h gives 30
                                        // km/h; if either the rounded distance or the rounded
                                        // hours is not above 0.1, the speed is 0.
                                        double driveTime = driveSecond / 3600.0;
                                        if (StringFormatUtils.roundTo2Decimals(driveTime) > 0.1)
                                            //驾驶里程 / 驾驶时间  = 平均速度
                                            averageSpeed = Double.parseDouble(driveMeterText) / StringFormatUtils.roundTo2Decimals(driveTime);
                                        else
                                            averageSpeed = 0;
                                    } else
                                        averageSpeed = 0;
                                }
                                // The summary is filled before the chart so both show the same
                                // reply.
                                updateSummaryViews();
                                refreshChartData();
                            }
                        }

                        @Override
                        public void onFailure(Call<UResponse<List<PersonalCarStatistics>>> call, Throwable t) {

                        }
                    });
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Splits the total driving seconds into day, hour and minute parts and writes every summary
     * value to its view.
     */
    private void updateSummaryViews() {
        driveDayText = DateUtils.daysPart(driveSeconds);
        driveHourText = DateUtils.hoursPart(driveSeconds);
        driveMinuteText = DateUtils.minutesPart(driveSeconds);
        driveMeterTv.setText(driveMeterText);
        driveCountTv.setText(driveCountText);
        drive_dayTv.setText(driveDayText);
        drive_hourTv.setText(driveHourText);
        drive_minTv.setText(driveMinuteText);
        // Speed is rounded to two decimals only for display.
        averageSpeedText = StringFormatUtils.roundTo2Decimals(averageSpeed) + "";
        speedTv.setText(averageSpeedText);
    }

    /**
     * Sets up a bar chart that can be dragged sideways but not scaled, with no legend, no right
     * axis and no grid.
     */
    private void initChart() {
        // Value labels above the bars are drawn only while fewer entries than this are visible; 60
        // is above the largest range of 30 bars.
        chart.setMaxVisibleValueCount(15 * 4);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setDrawGridLines(false);
        // The rise animation runs once here, not on each data refresh.
        chart.animateY(1500);
        Legend l = chart.getLegend();
        l.setEnabled(false);
        //不显示描述内容
        chart.getDescription().setEnabled(false);
        //不允许双指滑动放大缩小
        chart.setTouchEnabled(true);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setDragEnabled(true);
        chart.setBackgroundColor(getResources().getColor(R.color.driving_bd));
//        barchart 每个柱状图 宽 占外层小空间
        chart.setFitBars(true);

        xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // One label per whole index, so each bar gets exactly one label.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            public String getFormattedValue(float value) {
                // The modulo keeps the index inside the array even for values past the last label.
                return hourLabels[(int) value % hourLabels.length];
            }
        });
        // Starting half a unit before zero keeps the first bar, centred on 0 with width 0.7, from
        // being cut off.
        xAxis.setAxisMinimum(-0.5f);

        yAxis = chart.getAxisLeft();
        yAxis.setDrawGridLines(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        // Initial range 0 to 100; refreshChartData resets the top to fit the data.
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(100f);
    }

    /**
     * Appends one entry per bar to barEntries, which loadRange has already cleared, then sizes the
     * y-axis and pushes the entries into the chart.
     */
    private void refreshChartData() {
        maxMeterValue = 0;
        for (int i = 0; i < barCount; i++) {
            if (driveMeterValues.size() > 0) {
                // Example: a largest bar of 42.6 km gives maxMeterValue 43 and a y-axis top of
                // 143, leaving room above the tallest bar for its value label.
                if (driveMeterValues.get(i) > maxMeterValue)
                    maxMeterValue = Math.round(driveMeterValues.get(i));
                barEntries.add(new BarEntry(i, driveMeterValues.get(i)));
            }
        }
        yAxis.setAxisMaximum(maxMeterValue + 100);
        // After the first load the existing data set is reused and only its values are swapped;
        // the first load builds the set with its colour and text style.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(barEntries);
            set1.setDrawValues(true);
            set1.setDrawIcons(true);
            //柱形图点击时，该柱形图高亮颜色透明度
            set1.setHighLightAlpha(37);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(barEntries, "");
            set1.setColors(barColors);
            set1.setValueTextSize(13f);
            set1.setHighLightAlpha(25);
            set1.setDrawValues(true);
            set1.setDrawIcons(true);
            set1.setIconsOffset(new MPPointF(0, -10));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setBarWidth(0.7f);
            chart.setData(data);
        }
        // Shows about six bars at a time; longer ranges are reached by dragging, since scaling is
        // turned off in initChart.
        chart.setVisibleXRange(0, 6);
        chart.invalidate();
    }

    /**
     * Chooses the label array for the x-axis: 0 for hours, 1 for week days, 2 for month days; any
     * other flag leaves the current formatter.
     */
    private void setXAxisFormatter(int flag) {
        switch (flag) {
            case 0:
//            时间标签格式化
                xAxis.setValueFormatter(new ValueFormatter() {
                    public String getFormattedValue(float value) {
                        return hourLabels[(int) value % hourLabels.length];
                    }
                });
                break;
            case 1:
//            周标签格式化
                xAxis.setValueFormatter(new ValueFormatter() {
                    public String getFormattedValue(float value) {
                        return weekLabels[(int) value % weekLabels.length];
                    }
                });
                break;
            case 2:
//            月标签格式化
                xAxis.setValueFormatter(new ValueFormatter() {
                    public String getFormattedValue(float value) {
                        return monthLabels[(int) value % monthLabels.length];
                    }
                });
                break;
        }
    }

    /**
     * Rebuilds carList for range 0 (today by hour), 1 (seven days) or 2 (thirty days), clears the
     * old bars, updates the date text and starts a new request.
     */
    private void loadRange(int flag) {
        carList.clear();
        switch (flag) {
            case 0:
                // i from 23 down to 0 reads hourStartTimes from "00:00:00" to "23:00:00", so bar 0
                // is midnight and matches hourLabels[0].
                for (int i = 23; i >= 0; i--) {
                    String dataTime = DateUtils.formatDate(System.currentTimeMillis());
                    PersonalCar personalCar = new PersonalCar();
                    personalCar.startTime = dataTime + " " + hourStartTimes[i];
                    personalCar.endTime = dataTime + " " + hourEndTimes[i];
                    carList.add(personalCar);
                }
                barEntries.clear();
                current_timeTv.setText(DateUtils.formatDate(System.currentTimeMillis()));
                barCount = 24;
                setXAxisFormatter(0);
                requestStatistics();
                break;
            case 1:
                // i from 7 down to 1 fills weekLabels[0] through weekLabels[6]; each label is the
                // date text after its first '-', e.g. A-B-C becomes B-C.
                for (int i = 7; i > 0; i--) {
                    String dataTime = DateUtils.dateOffset(i);
                    PersonalCar personalCar = new PersonalCar();
                    personalCar.startTime = dataTime + " " + dayStartTimes[0];
                    personalCar.endTime = dataTime + " " + dayEndTimes[0];
                    carList.add(personalCar);
                    if (dataTime.contains("-")) {// label is the part after the first '-'
                        String label = dataTime.substring(dataTime.indexOf("-") + 1);
                        weekLabels[7 - i] = label;
                    }
                }
                // The header shows the span from seven days before now up to today.
                current_timeTv.setText(DateUtils.formatDate(System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000)) + "——" + DateUtils.formatDate(System.currentTimeMillis()));
                barCount = 7;
                barEntries.clear();
                setXAxisFormatter(1);
                requestStatistics();
                break;
            case 2:
                // Same pattern as the week range, with i from 30 down to 1 filling monthLabels[0]
                // through monthLabels[29].
                for (int i = 30; i > 0; i--) {
                    String dataTime = DateUtils.dateOffset(i);
                    PersonalCar personalCar = new PersonalCar();
                    personalCar.startTime = dataTime + " " + dayStartTimes[0];
                    personalCar.endTime = dataTime + " " + dayEndTimes[0];
                    carList.add(personalCar);
                    if (dataTime.contains("-")) {// label is the part after the first '-'
                        String label = dataTime.substring(dataTime.indexOf("-") + 1);
                        monthLabels[30 - i] = label;
                    }
                }
                // The long literal keeps the thirty-day span in milliseconds from overflowing int
                // arithmetic.
                current_timeTv.setText(DateUtils.formatDate(System.currentTimeMillis() - (30L * 24 * 60 * 60 * 1000)) + "——" + DateUtils.formatDate(System.currentTimeMillis()));
                barCount = 30;
                barEntries.clear();
                setXAxisFormatter(2);
                requestStatistics();
                break;
        }
    }

    /**
     * Handles the three range tabs: the chosen tab gets the highlight colour and underline, the
     * others are reset, and its range is loaded.
     */
    @OnClick({R.id.dayLv, R.id.weekLv, R.id.monthLv})
    public void onViewClicked(View view) {
        // Rapid repeated taps are ignored, so one tap starts only one reload.
        if (ClickGuard.isRapidClick()) return;
        int flag;
        switch (view.getId()) {
            case R.id.dayLv:
                dayTv.setTextColor(getResources().getColor(R.color.holo_state_blue));
                weekTv.setTextColor(getResources().getColor(R.color.top_bar_color));
                monthTv.setTextColor(getResources().getColor(R.color.top_bar_color));
                day_line.setVisibility(View.VISIBLE);
                week_line.setVisibility(View.INVISIBLE);
                month_line.setVisibility(View.INVISIBLE);
                flag = 0;
                loadRange(flag);
                break;
            case R.id.weekLv:
                dayTv.setTextColor(getResources().getColor(R.color.top_bar_color));
                weekTv.setTextColor(getResources().getColor(R.color.holo_state_blue));
                monthTv.setTextColor(getResources().getColor(R.color.top_bar_color));
                day_line.setVisibility(View.INVISIBLE);
                week_line.setVisibility(View.VISIBLE);
                month_line.setVisibility(View.INVISIBLE);
                flag = 1;
                loadRange(flag);
                break;
            case R.id.monthLv:
                dayTv.setTextColor(getResources().getColor(R.color.top_bar_color));
                weekTv.setTextColor(getResources().getColor(R.color.top_bar_color));
                monthTv.setTextColor(getResources().getColor(R.color.holo_state_blue));
                day_line.setVisibility(View.INVISIBLE);
                week_line.setVisibility(View.INVISIBLE);
                month_line.setVisibility(View.VISIBLE);
                flag = 2;
                loadRange(flag);
                break;
        }
    }
}
