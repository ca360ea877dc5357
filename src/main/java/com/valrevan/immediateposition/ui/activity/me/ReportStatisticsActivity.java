/*
 * Shows a report menu screen with a bar chart of vehicle status shares above three collapsible
 * groups of report entries. onCreate binds the views, loads the label colors, starts an
 * asynchronous status request and configures the chart, then hides the entries the user lacks
 * permission for. The response feeds barEntries through updateChart, which either creates or
 * refreshes the chart's single data set. The visibleRange array is filled once from the permission
 * list and read again by the group toggles, so reopening a group never shows an entry that
 * permission hid. Taps on entries open other screens by route name, and the choose toggle
 * refetches the chart with a flag.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.chenenyu.router.Router;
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
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.professionalostattistics.ProfessionalCarStatus;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.chart.PercentValueFormatter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered with the router under the name in the annotation; the swipe-back base class supplies
 * the showProgress and hideProgress calls used around the status request.
 */
@Route("ReportStatisticsActivity")
public class ReportStatisticsActivity extends MySwipBaseBackActivity {


    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.OverviewLv)
    LinearLayout OverviewLv;
    @BindView(R.id.mileageStatisticsLv)
    LinearLayout mileageStatisticsLv;
    @BindView(R.id.accStatisticsLv)
    LinearLayout accStatisticsLv;
    @BindView(R.id.operation_chooseIv)
    ImageView operation_chooseIv;
    @BindView(R.id.operatingIv)
    ImageView operatingIv;
    @BindView(R.id.speedingListLv)
    LinearLayout speedingListLv;
    @BindView(R.id.stayingListLv)
    LinearLayout stayingListLv;
    @BindView(R.id.operatingLv)
    LinearLayout operatingLv;
    @BindView(R.id.idle_speedLv)
    LinearLayout idle_speedLv;
    @BindView(R.id.chart)
    BarChart chart;
    @BindView(R.id.alarmIv)
    ImageView alarmIv;
    @BindView(R.id.alarm_statisticsTv)
    LinearLayout alarm_statisticsTv;
    @BindView(R.id.alarm_overviewLv)
    LinearLayout alarm_overviewLv;
    @BindView(R.id.alarm_statisticsLv)
    LinearLayout alarm_statisticsLv;
    @BindView(R.id.alarm_listLv)
    LinearLayout alarm_listLv;
    @BindView(R.id.professionalIv)
    ImageView professionalIv;
    @BindView(R.id.oil_quantity_statisticsLv)
    LinearLayout oil_quantity_statisticsLv;
    @BindView(R.id.temperature_statisticsLv)
    LinearLayout temperature_statisticsLv;
    @BindView(R.id.voltage_statisticsLv)
    LinearLayout voltage_statisticsLv;
    @BindView(R.id.professional_statisticsLv)
    LinearLayout professional_statisticsLv;
    @BindView(R.id.voltage_analysisLv)
    LinearLayout voltage_analysisLv;
    /**
     * Holds the same value as chooseRequested and decides which icon the choose toggle shows next.
     */
    private boolean chooseMode = false;
    /**
     * 经营统计中子item是否展开
     */
    private boolean operatingExpanded = true;
    /**
     * 报警统计下子item的展开
     */
    private boolean alarmExpanded = true;
    /**
     * 专业统计下子item的展开
     */
    private boolean professionalExpanded = true;
    /**
     * Same three colors as CHART_COLORS in the same order; indexes 0, 1 and 2 color the online,
     * offline and inactive count labels, so initColors must run before the first updateChart.
     */
    private List<Integer> colorList = new ArrayList<>();
    /**
     * Fill colors applied in order to the bars at x 0, 1 and 2 when the data set is first created.
     */
    private static final int[] CHART_COLORS = {
            Color.rgb(25, 185, 85), Color.rgb(161, 161, 161), Color.rgb(251, 120, 35)
    };
    private String userId;
    /**
     * updateChart appends three entries per call and never clears this list, so each refetch must
     * clear it first, as the choose toggle does, or the chart would get six bars.
     */
    private ArrayList<BarEntry> barEntries = new ArrayList<>();
    /**
     * Kept as float so the share divisions in updateChart are floating point rather than integer
     * division, which would round every share below 100 percent down to 0.
     */
    private float onlineCount;
    private float offlineCount;
    private float inactiveCount;
    private int totalCount;
    /**
     * Passed as the first argument of the car status request; only the choose toggle changes it.
     */
    private boolean chooseRequested = false;
    private List<String> menuPermissions;
    /**
     * A true slot means the user lacks the permission at the same index of menuPermissions, so
     * that entry must stay hidden; the eleven slots match the eleven codes.
     */
    private boolean[] visibleRange = new boolean[11];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_statistics);
        ButterKnife.bind(this);
        initTitle();
        initColors();
        readUserId();
        // The request is asynchronous and Retrofit on Android delivers its callback on the main
        // thread, so updateChart cannot run before initChart below has finished configuring the
        // chart.
        getData();
        initChart();
        // Must follow ButterKnife.bind because it changes the visibility of the bound layouts.
        getPermission();
    }

    /**
     * Leaves userId null when the activity was started without that extra or without an intent.
     */
    private void readUserId() {
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("userId");
        }
    }

    private void initTitle() {
        titleTv.setText(R.string.reporte_estadisticas);
        backIv.setVisibility(View.VISIBLE);
        // The back arrow is hidden by default in the shared title bar, so it is shown here and
        // routed to normal back navigation.
        backIv.setOnClickListener(v -> onBackPressed());
    }


    /**
     * 权限设置
     */
    private void getPermission() {
        // The order is fixed: indexes 0 to 5 are the running report entries, 6 to 8 the alarm
        // entries and 9 to 10 the professional entries, and the code below reads visibleRange by
        // these positions.
        menuPermissions = new ArrayList<String>() {{
            add("device:report:run:overview");
            add("device:report:run:mileage");
            add("device:report:run:overSpeed");
            add("device:report:run:stopDetail");
            add("device:report:run:acc");
            add("device:report:run:idling");
            add("device:report:alarm:overview");
            add("device:report:alarm:statistics");
            add("device:report:alarm:detail");
            add("device:report:profession:oil");
            add("device:report:profession:temp");
        }};
        // Inverts each check, so for example a user without the mileage code gets visibleRange[1]
        // set to true.
        for (int i = 0; i < menuPermissions.size(); i++) {
            visibleRange[i] = !PermissionUtils.hasPermission(menuPermissions.get(i));
        }
        // Without the group permission the header and all six entries are hidden regardless of the
        // per-entry codes; otherwise each entry is hidden only when its own code is missing.
        if (!PermissionUtils.hasPermission("device:report:run")) {
            operatingLv.setVisibility(View.GONE);
            OverviewLv.setVisibility(View.GONE);
            mileageStatisticsLv.setVisibility(View.GONE);
            speedingListLv.setVisibility(View.GONE);
            stayingListLv.setVisibility(View.GONE);
            accStatisticsLv.setVisibility(View.GONE);
            idle_speedLv.setVisibility(View.GONE);
        } else {
            if (visibleRange[0]) {
                OverviewLv.setVisibility(View.GONE);
            }
            if (visibleRange[1]) {
                mileageStatisticsLv.setVisibility(View.GONE);
            }
            if (visibleRange[2]) {
                speedingListLv.setVisibility(View.GONE);
            }
            if (visibleRange[3]) {
                stayingListLv.setVisibility(View.GONE);
            }
            if (visibleRange[4]) {
                accStatisticsLv.setVisibility(View.GONE);
            }
            if (visibleRange[5]) {
                idle_speedLv.setVisibility(View.GONE);
            }
        }
        // Same two-level rule for the alarm group, using slots 6 to 8.
        if (!PermissionUtils.hasPermission("device:report:alarm")) {
            alarm_statisticsTv.setVisibility(View.GONE);
            alarm_overviewLv.setVisibility(View.GONE);
            alarm_statisticsLv.setVisibility(View.GONE);
            alarm_listLv.setVisibility(View.GONE);
        } else {
            if (visibleRange[6]) {
                alarm_overviewLv.setVisibility(View.GONE);
            }
            if (visibleRange[7]) {
                alarm_statisticsLv.setVisibility(View.GONE);
            }
            if (visibleRange[8]) {
                alarm_listLv.setVisibility(View.GONE);
            }
        }
        // Same two-level rule for the professional group, using slots 9 and 10.
        if (!PermissionUtils.hasPermission("device:report:profession")) {
            professional_statisticsLv.setVisibility(View.GONE);
            oil_quantity_statisticsLv.setVisibility(View.GONE);
            temperature_statisticsLv.setVisibility(View.GONE);
        } else {
            if (visibleRange[9]) {
                oil_quantity_statisticsLv.setVisibility(View.GONE);
            }
            if (visibleRange[10]) {
                temperature_statisticsLv.setVisibility(View.GONE);
            }
        }
    }


    /**
     * @param position 位置
     * @param LayLv    布局
     */
    private void setSectionVisible(int position, LinearLayout LayLv) {
        // Used when a group is reopened, so an entry comes back only if its permission slot is
        // false; for example slot 2 true keeps the speeding entry gone.
        if (visibleRange[position]) {
            LayLv.setVisibility(View.GONE);
        } else {
            LayLv.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fills colorList with the CHART_COLORS values as boxed integers, the form setValueTextColors
     * and the label builders in updateChart read.
     */
    private void initColors() {

        colorList.add(Color.rgb(25, 185, 85));
        colorList.add(Color.rgb(161, 161, 161));
        colorList.add(Color.rgb(251, 120, 35));
    }

    private void initChart() {

        // Labels for the x axis; the formatter below picks one per bar position.
        String[] type_state = getResources().getStringArray(R.array.type_state);


        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(60);

        chart.setDrawBarShadow(false);

        chart.setDrawGridBackground(false);

        // Touch is off, so the chart cannot be zoomed or dragged away from the three fixed bars.
        chart.setTouchEnabled(false);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps axis labels on whole positions, so each bar gets exactly one
        // label.
        xAxis.setGranularity(1f);

        ValueFormatter typeFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The value is the bar's x position, so bars 0, 1 and 2 take the first three
                // labels; the modulo keeps any larger position inside the array, for example
                // position 4 with three labels reads index 1.
                return type_state[((int) value) % type_state.length];
            }
        };
        xAxis.setValueFormatter(typeFormatter);
        xAxis.setTextColor(getResources().getColor(R.color.main_grey));

        //自定义%
        PercentValueFormatter percentValueFormatter = new PercentValueFormatter("%");

        //左侧轴
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(5);
        leftAxis.setDrawGridLines(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The axis is fixed to 0 to 100 because bar heights are percentages, and updateChart caps
        // them at 98 so no bar reaches the top edge.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(getResources().getColor(R.color.main_grey));
        leftAxis.setValueFormatter(percentValueFormatter);


        Legend legend = chart.getLegend();
        legend.setEnabled(false);


        // Adjusts the x range by half a bar width on each side so the outer bars are not clipped.
        chart.setFitBars(true);
    }

    private void getData() {
        showProgress();
        // The token is read at call time, and chooseRequested selects which variant of the status
        // the server returns.
        Call<UResponse<ProfessionalCarStatus>> call = ApiClient.getApiService().getCarStatus(chooseRequested, ApiClient.getUserToken());
        call.enqueue(new Callback<UResponse<ProfessionalCarStatus>>() {
            @Override
            public void onResponse(Call<UResponse<ProfessionalCarStatus>> call, Response<UResponse<ProfessionalCarStatus>> response) {
                hideProgress();
                // An empty body, including the null body Retrofit gives for a non-success status
                // code, or missing data leaves the chart as it was with no message.
                if (response.body() == null || response.body().getData() == null) return;
                totalCount = response.body().getData().allCount;
                onlineCount = response.body().getData().onlineCount;
                offlineCount = response.body().getData().offlineCount;
                inactiveCount = response.body().getData().notActiveCount;
                // The counts are also kept in fields, though only this call reads them.
                updateChart(totalCount, onlineCount, offlineCount, inactiveCount);
            }

            @Override
            public void onFailure(Call<UResponse<ProfessionalCarStatus>> call, Throwable t) {
                hideProgress();
                // A network failure shows a toast and leaves the chart and barEntries unchanged.
                Toast.makeText(ReportStatisticsActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds one entry per status at x 0, 1 and 2, with the bar height as a whole percentage of
     * allCount and the raw count drawn as a text icon on the bar.
     */
    private void updateChart(int allCount, float onlineCount, float offlineCount, float notActiveCount) {
        int percentage;
        String onlineCountString = (int) onlineCount + "";
        // The count is rendered as a small bold rectangle drawable attached to the entry, which
        // the chart draws instead of a value label.
        TextDrawable textDrawable = TextDrawable.builder().beginConfig().useFont(Typeface.DEFAULT).fontSize(dipToPx(10)).textColor(colorList.get(0)).bold().endConfig().buildRect(onlineCountString, Color.RED);
        // Worked example: allCount 40 and onlineCount 10 give 10/40*100 = 25, so the bar is 25; a
        // zero allCount gives 0 instead of dividing by zero, and any share of 98 or more becomes
        // 98.
        percentage = (allCount == 0) ? 0 : (onlineCount / allCount) * 100 >= 98 ? 98 : (int) ((onlineCount / allCount) * 100);
        barEntries.add(new BarEntry(0f, percentage, textDrawable));


        String offlineCountString = (int) offlineCount + "";
        textDrawable = TextDrawable.builder().beginConfig().useFont(Typeface.DEFAULT).fontSize(dipToPx(10)).textColor(colorList.get(1)).bold().endConfig().buildRect(offlineCountString, Color.WHITE);
        // A share of 99 or more becomes 98, and shares from 98 to just under 99 truncate to 98
        // anyway, so this bar also never exceeds 98; for example 199 of 200 gives 99.5, stored as
        // 98.
        percentage = (allCount == 0) ? 0 : (offlineCount / allCount) * 100 >= 99 ? 98 : (int) ((offlineCount / allCount) * 100);
        barEntries.add(new BarEntry(1f, percentage, textDrawable));


        String notActiveCountString = (int) notActiveCount + "";
        textDrawable = TextDrawable.builder().beginConfig().useFont(Typeface.DEFAULT).fontSize(dipToPx(10)).textColor(colorList.get(2)).bold().endConfig().buildRect(notActiveCountString, Color.WHITE);
        // The parentheses group the whole cap check after the zero test; the result matches the
        // offline rule.
        percentage = (allCount == 0) ? 0 : ((notActiveCount / allCount) * 100 >= 99 ? 98 : (int) (((notActiveCount / allCount) * 100)));
        barEntries.add(new BarEntry(2f, percentage, textDrawable));


        //如果图标中有数据则直接更新 没有则重新设置数据
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            // The list is the same one the data set already holds, so setValues mainly triggers
            // the data set to recompute its bounds.
            set1.setValues(barEntries);
            set1.setDrawValues(false);
            set1.setDrawIcons(true);
            chart.getData().notifyDataChanged();
            // Both notifications are needed: the first recalculates the data's ranges, the second
            // makes the chart recalculate its axes from them.
            chart.notifyDataSetChanged();

        } else {
            BarDataSet set1;
            set1 = new BarDataSet(barEntries, "");
            set1.setColors(CHART_COLORS);
            set1.setValueTextColors(colorList);
            set1.setValueTextSize(13f);
            // Value labels are off and icons are on, so the count drawables replace the numeric
            // percent labels.
            set1.setDrawValues(false);
            set1.setDrawIcons(true);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            // Each bar takes 0.7 of the one-unit spacing between positions, leaving gaps between
            // the three bars.
            data.setBarWidth(0.7f);
            chart.setData(data);
        }
        // Forces a redraw in both branches, since neither data path redraws on its own.
        chart.invalidate();
    }


    /**
     * dip转为PX
     */
    public int dipToPx(int dip) {
        // The result is truncated, for example 10 dip at a density of 2.75 gives 27.5 and returns
        // 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    @OnClick({R.id.OverviewLv, R.id.mileageStatisticsLv, R.id.accStatisticsLv, R.id.operatingLv, R.id.operation_chooseLv, R.id.speedingListLv, R.id.stayingListLv, R.id.idle_speedLv, R.id.alarm_statisticsTv, R.id.alarm_overviewLv, R.id.alarm_statisticsLv, R.id.alarm_listLv, R.id.professional_statisticsLv, R.id.oil_quantity_statisticsLv, R.id.temperature_statisticsLv})
    public void onViewClicked(View view) {
        // Drops a tap that follows the previous one too closely, so a double tap does not open a
        // screen twice or toggle a group back.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.OverviewLv:
                Router.build("OperationOverview").go(ReportStatisticsActivity.this);
                break;
            case R.id.mileageStatisticsLv:
                Router.build("OperationMileage").go(ReportStatisticsActivity.this);
                break;
            case R.id.accStatisticsLv:
                Router.build("OperationAcc").go(ReportStatisticsActivity.this);
                break;
            case R.id.operatingLv:
                // Collapsing hides all six entries outright; expanding restores them through
                // setSectionVisible so permission-hidden entries stay hidden.
                if (operatingExpanded) {
                    operatingExpanded = false;
                    operatingIv.setImageResource(R.drawable.report_statistics_up);
                    OverviewLv.setVisibility(View.GONE);
                    mileageStatisticsLv.setVisibility(View.GONE);
                    speedingListLv.setVisibility(View.GONE);
                    stayingListLv.setVisibility(View.GONE);
                    accStatisticsLv.setVisibility(View.GONE);
                    idle_speedLv.setVisibility(View.GONE);
                } else {
                    operatingExpanded = true;
                    operatingIv.setImageResource(R.drawable.report_statistics_down);
                    setSectionVisible(0, OverviewLv);
                    setSectionVisible(1, mileageStatisticsLv);
                    setSectionVisible(2, speedingListLv);
                    setSectionVisible(3, stayingListLv);
                    setSectionVisible(4, accStatisticsLv);
                    setSectionVisible(5, idle_speedLv);
                }
                break;
            case R.id.operation_chooseLv:
                // Flips the mode and the request flag together, swaps the icon, clears the old
                // entries and reloads the chart with the new flag.
                if (chooseMode) {
                    operation_chooseIv.setImageResource(R.drawable.operation_unchoose);
                    chooseMode = false;
                    chooseRequested = false;
                    // Clearing before getData is what keeps the chart at three bars after the
                    // reload.
                    barEntries.clear();
                    getData();
                } else {
                    operation_chooseIv.setImageResource(R.drawable.operation_choose);
                    chooseMode = true;
                    chooseRequested = true;
                    barEntries.clear();
                    getData();
                }
                break;
            case R.id.speedingListLv:
                Router.build("OperationSpeedingStatics").go(ReportStatisticsActivity.this);
                break;
            case R.id.stayingListLv:
                Router.build("OperationStayActivity").go(ReportStatisticsActivity.this);
                break;
            case R.id.idle_speedLv:
                Router.build("OperationIdleSpeedActivity").go(ReportStatisticsActivity.this);
                break;
            case R.id.alarm_overviewLv:
                Router.build("AlarmOverviewStatics").go(ReportStatisticsActivity.this);
                break;
            case R.id.alarm_statisticsTv:
                // When the flag is true this clears it and reapplies the permission visibility to
                // the three alarm entries; when false it sets it and hides all three.
                if (alarmExpanded) {
                    alarmExpanded = false;
                    alarmIv.setImageResource(R.drawable.report_statistics_down);
                    setSectionVisible(6, alarm_overviewLv);
                    setSectionVisible(7, alarm_statisticsLv);
                    setSectionVisible(8, alarm_listLv);
                } else {
                    alarmExpanded = true;
                    alarmIv.setImageResource(R.drawable.report_statistics_up);
                    alarm_overviewLv.setVisibility(View.GONE);
                    alarm_statisticsLv.setVisibility(View.GONE);
                    alarm_listLv.setVisibility(View.GONE);
                }
                break;
            case R.id.alarm_statisticsLv:
                Router.build("AlarmStatistics").go(ReportStatisticsActivity.this);
                break;
            case R.id.alarm_listLv:
                Router.build("AlarmListStatistics").go(ReportStatisticsActivity.this);
                break;
            case R.id.oil_quantity_statisticsLv:
                Router.build("ProfessionalOilStatistics").go(ReportStatisticsActivity.this);
                break;
            case R.id.professional_statisticsLv:
                // Works the same way as the alarm header, using permission slots 9 and 10 for the
                // oil and temperature entries.
                if (professionalExpanded) {
                    professionalExpanded = false;
                    professionalIv.setImageResource(R.drawable.report_statistics_down);
                    setSectionVisible(9, oil_quantity_statisticsLv);
                    setSectionVisible(10, temperature_statisticsLv);
                } else {
                    professionalExpanded = true;
                    professionalIv.setImageResource(R.drawable.report_statistics_up);
                    temperature_statisticsLv.setVisibility(View.GONE);
                    oil_quantity_statisticsLv.setVisibility(View.GONE);
                }
                break;
            case R.id.temperature_statisticsLv:
                Router.build("ProfessionalTemperStatistics").go(ReportStatisticsActivity.this);
                break;
        }
    }

}
