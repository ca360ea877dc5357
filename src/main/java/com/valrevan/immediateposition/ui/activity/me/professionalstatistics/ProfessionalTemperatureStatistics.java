/*
 * Shows per-sensor temperature history for one vehicle as a line chart over a time range that the
 * pickers and day arrows keep to at most 30 days. The vehicle id comes from the launching Intent.
 * The range lives as text in two TextViews, which preset buttons, arrow buttons and two pickers
 * rewrite. queryTemperatures sends that range with the spinner's sampling interval to the
 * temperature statistics endpoint. The response fills shared fields (readings, per-point labels,
 * sensor count, extremes) that initChart and drawChart then read, so both must run after those
 * fields are recomputed; the readings are also copied into the ProfessionalAllStatics singleton.
 */
package com.valrevan.immediateposition.ui.activity.me.professionalstatistics;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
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
import com.jzxiang.pickerview.data.Type;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.CarTemperature;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.professionalostattistics.ProfessionTemperature;
import com.valrevan.immediateposition.data.entity.professionalostattistics.ProfessionalAllStatics;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.pop.XYMarkerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route(value = "ProfessionalTemperStatistics")
public class ProfessionalTemperatureStatistics extends MySwipBaseBackActivity {
    private String userName;
    private int userId;

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.deviceNameTv)
    TextView deviceNameTv;
    @BindView(R.id.show_tipTv)
    TextView show_tipTv;
    @BindView(R.id.todayTv)
    TextView todayTv;
    @BindView(R.id.three_dayTv)
    TextView three_dayTv;
    @BindView(R.id.one_weekTv)
    TextView one_weekTv;
    @BindView(R.id.one_monthTv)
    TextView one_monthTv;
    @BindView(R.id.time_show_leftTv)
    TextView time_show_leftTv;
    @BindView(R.id.time_show_rightTv)
    TextView time_show_rightTv;
    @BindView(R.id.intervalSpinner)
    AppCompatSpinner intervalSpinner;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.choose_deviceLv)
    LinearLayout choose_deviceLv;
    @BindView(R.id.temperature_titleLv)
    LinearLayout temperature_titleLv;
    @BindView(R.id.inquireBt)
    Button inquireBt;

    /**
     * Set only when the Intent carries a parcelable "device"; its carId string is parsed into
     * carId.
     */
    private Device device;
    private TimePickerDialog startPicker, endPicker;

    /**
     * Turns the range TextViews back into epoch millis in setLeftTime and setRightTime. The
     * pattern has minute precision, so seconds are added as ":00" only when the request is built.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Holds the last parsed end or start of the opposite endpoint; if parsing throws
     * ParseException the earlier value stays in place.
     */
    private Long leftMillis;
    private Long rightMillis;
    /**
     * Null until the Intent supplies a vehicle; queryTemperatures refuses to send a request while
     * it is null.
     */
    private Long carId = null;

    private List<ProfessionTemperature> professionTemperatures = new ArrayList<>();
    /**
     * Largest tempCount seen in the last non-empty response. drawChart draws that many sensor
     * lines, capped at four, and initChart hands it to the marker.
     */
    private int maxTempCount = 0;
    /**
     * Sampling interval in seconds, sent as "interval"; the spinner overwrites it with 300, 180 or
     * 60.
     */
    private long intervalSeconds = 5 * 60;
    /**
     * Both extremes are reset to 0 for each response, so maxTemperature is never below 0 and
     * minTemperature never above 0.
     */
    private float maxTemperature;
    private float minTemperature;
    /**
     * One label per reading, indexed by the chart's x value; null until the first non-empty
     * response.
     */
    private String[] timeLabels;
    /**
     * Readings from the last non-empty response; a new response replaces the list rather than
     * merging into it.
     */
    private List<CarTemperature> temperatures = new ArrayList<>();

    /**
     * Views must be bound before initViews and loadIntent touch them. loadIntent may start a query
     * before initChart and initTimePickers run; the Retrofit callback arrives later on the main
     * thread and rebuilds the chart itself.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professional_temperature);
        ButterKnife.bind(this);
        initViews();
        initIntervalSpinner();
        loadIntent();
        initChart();
        // Writes today's start and end into the range texts again, the same values loadIntent
        // writes when it finds a vehicle.
        initTimePickers();
    }

    private void initViews() {
        titleTv.setText(getResources().getString(R.string.temperature_statistics));
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.history_switch);
        // Position 0 maps to 300 seconds in the listener, matching the field's initial value of 5
        // * 60.
        intervalSpinner.setSelection(0);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void initIntervalSpinner() {
        intervalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected row view is restyled on every selection; the cast assumes the
                // adapter's item view is a TextView.
                TextView tv = (TextView) view;
                tv.setTextColor(getResources().getColor(R.color.text_color));
                tv.setTextSize(14);
                tv.setGravity(Gravity.CENTER);
                // Position 0 gives 300 s, 1 gives 180 s and 2 gives 60 s; any other position keeps
                // the previous value. No request is sent here, so the new interval applies only to
                // the next query.
                switch (position) {
                    case 0:
                        intervalSeconds = 30 * 10;
                        break;
                    case 1:
                        intervalSeconds = 30 * 6;
                        break;
                    case 2:
                        intervalSeconds = 60;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    private void loadIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            // User id and name are kept only to forward them to the device chooser opened from
            // rightIv.
            if (null != ApiClient.getUser()){
                userId = (int) ApiClient.getUser().userId;
                userName = ApiClient.getUser().currentName;
            }
            // Accepts two launch forms: a parcelable Device, or a "card_ids" string with a "name".
            // Either form hides the chooser layout, presets today's range and queries at once;
            // Long.parseLong throws NumberFormatException on a non-numeric id. With neither form,
            // carId stays null and the chooser layout stays visible.
            if (null != intent.getParcelableExtra("device")){
                device = intent.getParcelableExtra("device");
                carId = Long.parseLong(device.carId);
                deviceNameTv.setText(device.machineName);
                choose_deviceLv.setVisibility(View.GONE);
                time_show_leftTv.setText(DateUtils.currentDayStart());
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                todayTv.setSelected(true);
                queryTemperatures();
            }
            else {
                if (null != intent.getStringExtra("card_ids")){
                    carId = Long.parseLong(intent.getStringExtra("card_ids"));
                    deviceNameTv.setText(intent.getStringExtra("name"));
                    choose_deviceLv.setVisibility(View.GONE);
                    time_show_leftTv.setText(DateUtils.currentDayStart());
                    time_show_rightTv.setText(DateUtils.getTodayEnd());
                    todayTv.setSelected(true);
                    queryTemperatures();
                }
            }
        }
    }

    /**
     * Runs once from onCreate and again after every non-empty response, because the marker's
     * sensor count and the Y-axis range are read from fields at call time and are not updated any
     * other way.
     */
    private void initChart() {
        chart.getDescription().setEnabled(false);
        chart.setScaleXEnabled(true); //x轴可以放大缩小
        chart.setScaleYEnabled(true); //y轴可以放大缩小
        chart.setDragEnabled(true); //拖动
        // zoom multiplies the current scale. The response handler calls fitScreen before this
        // method; without it each query would compound the zoom, 3x then 9x and so on.
        chart.zoom(3f, 1f, 0, 0); //默认X轴放大3倍

        Legend legend = chart.getLegend();
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setWordWrapEnabled(true);
        legend.setEnabled(true);
        // A fresh marker is built on each call so it receives the current maxTempCount.
        XYMarkerView xyMarkerView = new XYMarkerView(this, "temperature");
        xyMarkerView.setMaxTempCount(maxTempCount);
        xyMarkerView.setChartView(chart);
        chart.setMarker(xyMarkerView);

        chart.setExtraLeftOffset(15);
        chart.setExtraRightOffset(15);

        XAxis xAxis = chart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(0);
        xAxis.setLabelCount(3);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(8f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // x values are reading indices, and the modulo wraps any index past the end back
                // into range; with 50 labels, index 52 shows label 2. It reads timeLabels, so it
                // needs a response to have filled that array.
                return timeLabels[(int) value % timeLabels.length];
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // The Y range is symmetric around zero with a 20 degree margin, and reaches 20 below the
        // coldest reading when that is lower. For example, a maximum of
        // 35 gives an axis from -55 to 55. On first call, before any data, maxTemperature is 0 and
        // the range is -20..20.
        leftAxis.setAxisMaximum(maxTemperature + 20);
        leftAxis.setAxisMinimum(Math.min(-Math.abs(maxTemperature), minTemperature) - 20);
        leftAxis.setLabelCount(10);
    }
    /**
     * Builds one entry list per sensor field with x equal to the position in temperatures, so x
     * lines up with timeLabels and the axis formatter.
     */
    private void drawChart() {
        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<Entry> yVals2 = new ArrayList<>();
        ArrayList<Entry> yVals3 = new ArrayList<>();
        ArrayList<Entry> yVals4 = new ArrayList<>();
        for (int i = 0; i < temperatures.size(); i++) {
            int temp1 = temperatures.get(i).temperature0;
            int temp2 = temperatures.get(i).temperature1;
            int temp3 = temperatures.get(i).temperature2;
            int temp4 = temperatures.get(i).temperature3;
            yVals1.add(new Entry(i, temp1));
            yVals2.add(new Entry(i, temp2));
            yVals3.add(new Entry(i, temp3));
            yVals4.add(new Entry(i, temp4));
        }

        List<ILineDataSet> dataSets = new LinkedList<>();

        // Entries are built for all four sensors, but only the first maxTempCount (at most four)
        // become lines. A count of 0 adds no data set, and the chart is then cleared.
        switch (Math.min(maxTempCount, 4)) {
            case 1:
                dataSets.add(createDataSet(yVals1, getResources().getString(R.string.pop_string_temperature_alarm_temperature_string) + "1", getResources().getColor(R.color.line_zero)));
                break;
            case 2:
                dataSets.add(createDataSet(yVals1, getResources().getString(R.string.pop_string_temperature_alarm_temperature_string) + "1", getResources().getColor(R.color.line_zero)));
                dataSets.add(createDataSet(yVals2, getResources().getString(R.string.pop_string_temperature_alarm_temperature_string) + "2", getResources().getColor(R.color.line_one)));
                break;
            case 3:
                dataSets.add(createDataSet(yVals1, getResources().getString(R.string.pop_string_temperature_alarm_temperature_string) + "1", getResources().getColor(R.color.line_zero)));
                dataSets.add(createDataSet(yVals2, getResources().getString(R.string.pop_string_temperature_alarm_temperature_string) + "2", getResources().getColor(R.color.line_one)));
                dataSets.add(createDataSet(yVals3, getResources().getString(R.string.pop_string_temperature_alarm_temperature_string) + "3", getResources().getColor(R.color.line_two)));
                break;
            case 4:
                dataSets.add(createDataSet(yVals1, getResources().getString(R.string.pop_string_temperature_alarm_temperature_string) + "1", getResources().getColor(R.color.line_zero)));
                dataSets.add(createDataSet(yVals2, getResources().getString(R.string.pop_string_temperature_alarm_temperature_string) + "2", getResources().getColor(R.color.line_one)));
                dataSets.add(createDataSet(yVals3, getResources().getString(R.string.pop_string_temperature_alarm_temperature_string) + "3", getResources().getColor(R.color.line_two)));
                dataSets.add(createDataSet(yVals4, getResources().getString(R.string.pop_string_temperature_alarm_temperature_string) + "4", getResources().getColor(R.color.line_three)));
                break;
        }
        if (dataSets.size() != 0) {
            LineData data = new LineData(dataSets);
            data.setValueTextSize(9f);
            data.setDrawValues(false);
            // setData replaces everything the previous query drew.
            chart.setData(data);
        } else {
            chart.clear();
        }
    }

    /**
     * Shared styling for every sensor line; only the label and color differ per call.
     */
    private LineDataSet createDataSet(ArrayList<Entry> yVals, String label, int color) {
        LineDataSet set = new LineDataSet(yVals, label);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setCubicIntensity(0.2f);
        set.setDrawFilled(true);
        set.setDrawCircles(false); //圆点
        set.setLineWidth(2f);
        // Circle radius and color take effect only if circles are switched back on.
        set.setCircleRadius(5f);
        set.setCircleColor(Color.WHITE);
        set.setHighLightColor(Color.rgb(244, 117, 117));
        set.setColor(color);
        set.setFillAlpha(40);
        set.setDrawHorizontalHighlightIndicator(false);
        // Fills down to the left axis minimum instead of zero, so the shaded area reaches the
        // bottom of the chart even when readings are below zero.
        set.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chart.getAxisLeft().getAxisMinimum();
            }
        });
        return set;
    }
    /**
     * 设置左边时间
     */
    private void setLeftTime(Date date) {
        // Reads the current end from its TextView, then keeps the span within 30 days
        // (2,592,000,000 ms). If the new start is more than that before the end, the end is pulled
        // to start plus 30 days; an end 40 days after the new start becomes exactly 30 days after
        // it. A start later than the end skips the cap, shows a toast and leaves both texts
        // unchanged.
        try {
            rightMillis = dateFormat.parse(time_show_rightTv.getText().toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (rightMillis - date.getTime() > 30 * 24 * 60 * 60 * 1000L) {
            time_show_rightTv.setText(DateUtils.formatMillisToMinute(date.getTime() + 30 * 24 * 60 * 60 * 1000L));
        }
        if (rightMillis - date.getTime() < 0) {
            Toast.makeText(this, getString(R.string.s13_tips), Toast.LENGTH_LONG).show();
            return;
        }
        time_show_leftTv.setText(DateUtils.formatMinute(date));
    }

    /**
     * 设置右边时间
     */
    private void setRightTime(Date date) {
        // Mirrors setLeftTime: an end more than 30 days after the start pulls the start to end
        // minus 30 days, and an end before the start only shows a toast.
        try {
            leftMillis = dateFormat.parse(time_show_leftTv.getText().toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date.getTime() - leftMillis > 30 * 24 * 60 * 60 * 1000L) {
            time_show_leftTv.setText(DateUtils.formatMillisToMinute(date.getTime() - 30 * 24 * 60 * 60 * 1000L));
        }
        if (date.getTime() - leftMillis < 0) {
            Toast.makeText(this, getString(R.string.end_time_cannot_be_less_than_start_time), Toast.LENGTH_LONG).show();
            return;
        }
        time_show_rightTv.setText(DateUtils.formatMinute(date));
    }

    /**
     * Both dialogs share all styling and open at the current time; only the title and callback
     * differ.
     */
    private void initTimePickers() {
        time_show_leftTv.setText(DateUtils.currentDayStart());
        time_show_rightTv.setText(DateUtils.getTodayEnd());
        startPicker = new TimePickerDialog.Builder().setCallBack(this::onStartPicked).setCancelStringId(getString(R.string.cancel)).setSureStringId(getString(R.string.confirm)).setTitleStringId(getString(R.string.select_start_time)).setYearText(getString(R.string.year)).setMonthText(getString(R.string.month)).setDayText(getString(R.string.day)).setHourText(getString(R.string.hour)).setMinuteText(getString(R.string.minute)).setCyclic(false).setCurrentMillseconds(System.currentTimeMillis()).setThemeColor(ContextCompat.getColor(this, R.color.timepicker_dialog_bg)).setType(Type.ALL).setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.timetimepicker_default_text_color)).setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.main_blue)).setWheelItemTextSize(12).build();
        endPicker = new TimePickerDialog.Builder().setCallBack(this::onEndPicked).setCancelStringId(getString(R.string.cancel)).setSureStringId(getString(R.string.confirm)).setTitleStringId(getString(R.string.select_end_time)).setYearText(getString(R.string.year)).setMonthText(getString(R.string.month)).setDayText(getString(R.string.day)).setHourText(getString(R.string.hour)).setMinuteText(getString(R.string.minute)).setCyclic(false).setCurrentMillseconds(System.currentTimeMillis()).setThemeColor(ContextCompat.getColor(this, R.color.timepicker_dialog_bg)).setType(Type.ALL).setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.timetimepicker_default_text_color)).setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.main_blue)).setWheelItemTextSize(12).build();
    }

    /**
     * Picker callbacks only rewrite the range text; nothing is queried until a preset button or
     * inquireBt is tapped.
     */
    private void onStartPicked(TimePickerDialog dialog, long millis) {
        setLeftTime(new Date(millis));
    }

    private void onEndPicked(TimePickerDialog dialog, long millis) {
        setRightTime(new Date(millis));
    }

    private void queryTemperatures() {
        if (carId == null) {
            Toast.makeText(this, getString(R.string.click_on_select_the_vehicle), Toast.LENGTH_LONG).show();
            return;
        }
        // showProgress is matched by hideProgress in both onResponse and onFailure.
        showProgress();
        Map<String, Object> params = new HashMap<>();
        params.put("carId", carId);
        // The TextViews hold minute precision, so ":00" supplies the seconds before DateUtils
        // converts to UTC; the returned timestamps are converted back to local time in onResponse.
        params.put("startTime", DateUtils.toUtcDateTime(time_show_leftTv.getText().toString() + ":00"));
        params.put("endTime", DateUtils.toUtcDateTime(time_show_rightTv.getText().toString() + ":00"));
        params.put("interval", Long.valueOf(intervalSeconds));
        ApiClient.getApiService().getTemperatureStatisticsData(params).enqueue(new Callback<UResponse<List<CarTemperature>>>() {
            @Override
            public void onResponse(Call<UResponse<List<CarTemperature>>> call, Response<UResponse<List<CarTemperature>>> response) {
                hideProgress();
                // A null body, null data or empty list is handled like a failure: the chart is
                // hidden and the no-data tip is shown, while the fields keep their previous
                // values.
                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    // Resets the zoom so that initChart's 3x zoom starts from the unzoomed scale
                    // again.
                    chart.fitScreen();
                    temperatures.clear();
                    maxTemperature = 0;
                    minTemperature = 0;
                    maxTempCount = 0;
                    temperatures = response.body().getData();
                    timeLabels = new String[temperatures.size()];
                    for (int i = 0; i < temperatures.size(); i++) {
                        temperatures.get(i).pointDt = DateUtils.convertUtcToLocal(temperatures.get(i).pointDt);
                        timeLabels[i] = temperatures.get(i).pointDt;
                        // maxTempCount is the largest per-point tempCount, so a sensor reported at
                        // any single point gets a line across the whole series.
                        if (maxTempCount < temperatures.get(i).tempCount) {
                            maxTempCount = temperatures.get(i).tempCount;
                        }
                        // The extremes scan all four sensor fields, including fields beyond
                        // tempCount, so an unused field still affects the Y range. Readings of -8
                        // and 30 give min -8 and max 30, and initChart then sets the axis from
                        // min(-30, -8) - 20 = -50 to 50.
                        if (maxTemperature < temperatures.get(i).temperature0) {
                            maxTemperature = temperatures.get(i).temperature0;
                        }
                        if (maxTemperature < temperatures.get(i).temperature1) {
                            maxTemperature = temperatures.get(i).temperature1;
                        }
                        if (maxTemperature < temperatures.get(i).temperature2) {
                            maxTemperature = temperatures.get(i).temperature2;
                        }
                        if (maxTemperature < temperatures.get(i).temperature3) {
                            maxTemperature = temperatures.get(i).temperature3;
                        }
                        minTemperature = Math.min(minTemperature, Math.min(Math.min(temperatures.get(i).temperature0, temperatures.get(i).temperature1), Math.min(temperatures.get(i).temperature2, temperatures.get(i).temperature3)));
                    }
                    choose_deviceLv.setVisibility(View.GONE);
                    temperature_titleLv.setVisibility(View.VISIBLE);
                    chart.setVisibility(View.VISIBLE);
                    // toArray fills a new array, so replacing temperatures on a later query does
                    // not change what the singleton holds.
                    ProfessionalAllStatics.instance().temperature = temperatures.toArray(new CarTemperature[temperatures.size()]);
                    // Must follow the loop so the marker and Y axis see the new count and
                    // extremes, and must precede drawChart so the data is set on the reconfigured
                    // chart.
                    initChart();
                    drawChart();
                } else {
                    choose_deviceLv.setVisibility(View.VISIBLE);
                    show_tipTv.setText(R.string.no_data);
                    chart.setVisibility(View.GONE);
                    temperature_titleLv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<CarTemperature>>> call, Throwable t) {
                hideProgress();
                choose_deviceLv.setVisibility(View.VISIBLE);
                show_tipTv.setText(R.string.no_data);
                chart.setVisibility(View.GONE);
                temperature_titleLv.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.todayTv, R.id.three_dayTv, R.id.one_weekTv, R.id.one_monthTv, R.id.show_start_timerLv, R.id.show_end_timerLv, R.id.rightIv, R.id.time_select_left_monthIv, R.id.time_select_left_dayIv, R.id.time_select_right_monthIv, R.id.time_select_right_dayIv, R.id.inquireBt})
    public void onViewClicked(View view) {
        // Drops taps that ClickGuard reports as too rapid before any branch runs.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            // Each preset marks its own button as selected, clears the other three, rewrites both
            // range texts and queries at once; the longer presets pass offsets 2, 6 and 29 to
            // DateUtils.startOfDayOffset.
            case R.id.todayTv: {
                todayTv.setSelected(true);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.currentDayStart());
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                queryTemperatures();
                break;
            }
            case R.id.show_start_timerLv: {
                // The isAdded check keeps a second tap from adding a dialog fragment that is
                // already shown.
                if (!startPicker.isAdded()) {
                    startPicker.show(getSupportFragmentManager(), "");
                }
                break;
            }
            case R.id.show_end_timerLv: {
                if (!endPicker.isAdded()) {
                    endPicker.show(getSupportFragmentManager(), "");
                }
                break;
            }
            case R.id.rightIv: {
                // Sets a flag on the shared singleton before opening ContactDeviceActivity.
                // FLAG_ACTIVITY_NO_HISTORY keeps the chooser out of the back stack once it is
                // left, and userId is passed as a string.
                ProfessionalAllStatics.instance().isProfessionalTempertureStatistics = true;
                Intent intent = new Intent(ProfessionalTemperatureStatistics.this, ContactDeviceActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.putExtra("ActivityName", "ProfessionalTemperStatistics");
                intent.putExtra("userId", userId + "");
                intent.putExtra("operation_currentName", userName);
                startActivity(intent);
                break;
            }
            case R.id.one_monthTv: {
                todayTv.setSelected(false);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(true);
                time_show_leftTv.setText(DateUtils.startOfDayOffset(29));
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                queryTemperatures();
                break;
            }
            case R.id.one_weekTv: {
                todayTv.setSelected(false);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(true);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.startOfDayOffset(6));
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                queryTemperatures();
                break;
            }
            case R.id.three_dayTv: {
                todayTv.setSelected(false);
                three_dayTv.setSelected(true);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.startOfDayOffset(2));
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                queryTemperatures();
                break;
            }
            case R.id.inquireBt: {
                queryTemperatures();
                break;
            }
            // Moves the start one day earlier. If the span would then reach 30 days, the end also
            // moves one day earlier: a 29.5-day span would become 30.5 days, so both ends shift
            // and the span stays 29.5 days. Arrows only change text and send no query.
            case R.id.time_select_left_dayIv: {
                long left = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long right = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                // 24 * 60 * 60 * 1000 is 86,400,000 and fits in an int; the 30-day constant needs
                // the L suffix to avoid int overflow.
                if (right - (left - 24 * 60 * 60 * 1000) >= 30 * 24 * 60 * 60 * 1000L) {
                    time_show_rightTv.setText(DateUtils.formatMillisToMinute((Long) (right - 24 * 60 * 60 * 1000L)));
                }
                time_show_leftTv.setText(DateUtils.formatMillisToMinute((Long) (left - 24 * 60 * 60 * 1000L)));
                break;
            }
            // Mirrors the left-day arrow: the end moves one day later, and the start follows when
            // the span would reach 30 days.
            case R.id.time_select_right_dayIv: {
                long left = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long right = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                if ((right + 24 * 60 * 60 * 1000) - left >= 30 * 24 * 60 * 60 * 1000L) {
                    time_show_leftTv.setText(DateUtils.formatMillisToMinute((Long) (left + 24 * 60 * 60 * 1000L)));
                }
                time_show_rightTv.setText(DateUtils.formatMillisToMinute((Long) (right + 24 * 60 * 60 * 1000L)));
                break;
            }
            // Month arrows shift both ends by the same 30 days, so the span is unchanged and needs
            // no cap.
            case R.id.time_select_left_monthIv: {
                long left = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long right = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                time_show_leftTv.setText(DateUtils.formatMillisToMinute((Long) (left - 30 * 24 * 60 * 60 * 1000L)));
                time_show_rightTv.setText(DateUtils.formatMillisToMinute((Long) (right - 30 * 24 * 60 * 60 * 1000L)));
                break;
            }
            case R.id.time_select_right_monthIv: {
                long left = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long right = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                time_show_leftTv.setText(DateUtils.formatMillisToMinute((Long) (left + 30 * 24 * 60 * 60 * 1000L)));
                time_show_rightTv.setText(DateUtils.formatMillisToMinute((Long) (right + 30 * 24 * 60 * 60 * 1000L)));
                break;
            }
        }
    }
}
