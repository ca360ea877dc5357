/*
 * Shows one vehicle's fuel-level readings over a chosen time range as a line chart, and lists the
 * refuel and fuel-drop events found in them. The vehicle comes from the launching intent, either a
 * Device parcel or a card_ids string. The range is kept as minute-precision text in two TextViews,
 * which quick-range buttons, time pickers and day or month shift buttons rewrite.
 * queryOilStatistics sends that range to the statistics API, and its callback rebuilds the point
 * list, checks each pair of neighbouring points against the thresholds typed into four EditTexts,
 * fills the adapter and redraws the chart. Tapping a listed event looks up its address and opens
 * one of two map activities, chosen by MapTypeResolver.
 */
package com.valrevan.immediateposition.ui.activity.me.professionalstatistics;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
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
import com.jzxiang.pickerview.data.Type;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.professionalostattistics.ProfessionalAllStatics;
import com.valrevan.immediateposition.data.entity.professionalostattistics.ProfessionalStatics;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.entity.statistics.OilStatisticBean;
import com.valrevan.immediateposition.data.entity.statistics.RefuelDayData;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapActivity;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapBaiDuActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.professionaloilstatistics.ProfessionalOilStatisticsAdapter;
import com.valrevan.immediateposition.ui.widget.pop.XYMarkerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 专业统计的燃油统计
 */
@Route("ProfessionalOilStatistics")
public class ProfessionalOilStatistics extends MySwipBaseBackActivity {

    /**
     * Views bound by ButterKnife.bind in onCreate; they are null before that call, so nothing may
     * touch them earlier.
     */
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.todayTv)
    TextView todayTv;
    @BindView(R.id.deviceNameTv)
    TextView deviceNameTv;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.one_weekTv)
    TextView one_weekTv;
    @BindView(R.id.three_dayTv)
    TextView three_dayTv;
    @BindView(R.id.one_monthTv)
    TextView one_monthTv;
    @BindView(R.id.time_show_leftTv)
    TextView time_show_leftTv;
    @BindView(R.id.time_show_rightTv)
    TextView time_show_rightTv;
    @BindView(R.id.oil_recycle)
    RecyclerView oil_recycle;
    @BindView(R.id.choose_deviceLv)
    LinearLayout choose_deviceLv;
    @BindView(R.id.show_tipTv)
    TextView show_tipTv;
    @BindView(R.id.oil_titleLv)
    LinearLayout oil_titleLv;
    @BindView(R.id.oil_less_numEt)
    EditText oil_less_numEt;
    @BindView(R.id.oil_less_secondEt)
    EditText oil_less_secondEt;
    @BindView(R.id.oil_more_numEt)
    EditText oil_more_numEt;
    @BindView(R.id.oil_more_secondEt)
    EditText oil_more_secondEt;
    /**
     * adapter 对象
     */
    private ProfessionalOilStatisticsAdapter adapter;

    /**
     * carid
     */
    private Long carId = null;

    /**
     * 获取到的燃油数据
     */
    private List<ProfessionalStatics> oilList = new ArrayList<>();

    /**
     * 处理之后的燃油数据
     */
    private List<ProfessionalStatics> addOilList = new ArrayList<>();

    /**
     * After the first successful query this refers to the same list object as oilList, not a copy.
     */
    private List<ProfessionalStatics> shownList = new ArrayList<>();

    /**
     * Assigned in initChart and read by setAxisFormatter, so the formatter can only be set after
     * initChart has run.
     */
    private XAxis xAxis;
    /**
     * Highest fuel reading of the current query, reset to 0 before each rebuild; initChart uses it
     * to size the left axis.
     */
    private float maxOil;
    /**
     * One display time per plotted point, indexed by the same x value as the chart entry.
     */
    private String[] timeLabels;

    /**
     * 开始时间 选择时间控件对象
     */
    private TimePickerDialog startPicker;

    /**
     * 结束时间 选择时间控件对象
     */
    private TimePickerDialog endPicker;

    /**
     * 开始时间Long类型
     */
    private Long startTimeMillis;

    /**
     * 结束时间Long类型
     */
    private Long endTimeMillis;

    /**
     * 用户id
     */
    private int userId;
    /**
     * 当前用户名称
     */
    private String currentName;

    /**
     * 点击某一个条目所需要的数据信息
     */
    private double lat;
    private double lon;
    private double latc;
    private double lonc;
    private String pointDt;
    private String speedText;
    private String address;
    /**
     * carId as a String, sent to the address lookup and passed to the map screen as an extra.
     */
    private String carIdText;

    /**
     * Parses the range TextViews, whose text is minute precision.
     */
    private SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Parses each point's pointDt in calcDuration, so display times must include seconds to be
     * measured.
     */
    private SimpleDateFormat secondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Running refuel duration plus scratch values that calcDuration writes for each pair of
     * points.
     */
    private Long durationSum = 0L, segStartMillis, segEndMillis, segDurationMillis;
    /**
     * oilDiff is the fuel change of the current pair; oilSum totals the rises of the refuel run in
     * progress.
     */
    private int oilDiff, oilSum;
    /**
     * Shared sequence number for refuel and drop events, starting at 1 on each query.
     */
    private int addOilCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profession_oil);
        ButterKnife.bind(this);
        // initIntentData may already enqueue the first query before initAdapterAndPickers creates
        // the adapter. This works because the callback that uses the adapter runs later on the
        // main thread, after onCreate returns.
        initView();
        initIntentData();
        initAdapterAndPickers();
    }

    /**
     * 控件初始化
     */
    private void initView() {
        titleTv.setText(R.string.fuel_consumption_statistics);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClick);
        rightIv.setVisibility(View.VISIBLE);
        // The icon's click is handled in onViewClicked, where it opens the device picker.
        rightIv.setImageResource(R.drawable.history_switch);
    }

    /**
     * 返回按钮
     *
     * @param v 返回按钮
     */
    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * A Device parcel takes precedence over a card_ids string, which comes with a separate name
     * extra. Either branch resets the range to the start of today through the current minute,
     * marks Today as selected and starts a query at once. With neither extra, carId stays null and
     * no request is made; queryOilStatistics shows a toast until a vehicle is chosen.
     */
    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // userId and currentName are kept for the device picker that rightIv launches.
            if (ApiClient.getUser() != null) {
                userId = (int) ApiClient.getUser().userId;
                currentName = ApiClient.getUser().currentName;
            }
            if (intent.getParcelableExtra("device") != null) {
                device = intent.getParcelableExtra("device");
                // The device carries its id as a String, and the request map needs it as a Long.
                carId = Long.parseLong(device.carId);
                deviceNameTv.setText(device.machineName);
                choose_deviceLv.setVisibility(View.GONE);
                oil_recycle.setVisibility(View.VISIBLE);
                time_show_leftTv.setText(DateUtils.currentDayStart());
                time_show_rightTv.setText(DateUtils.currentMinute());
                todayTv.setSelected(true);
                queryOilStatistics();
            } else if (intent.getStringExtra("card_ids") != null) {
                carId = Long.parseLong(intent.getStringExtra("card_ids"));
                deviceNameTv.setText(intent.getStringExtra("name"));
                choose_deviceLv.setVisibility(View.GONE);
                oil_recycle.setVisibility(View.VISIBLE);
                time_show_leftTv.setText(DateUtils.currentDayStart());
                time_show_rightTv.setText(DateUtils.currentMinute());
                todayTv.setSelected(true);
                queryOilStatistics();
            }
        }
    }

    /**
     * Called from the query callback only after maxOil has been computed, because the left axis
     * maximum is derived from it.
     */
    private void initChart() {
        // 禁用描述
        chart.getDescription().setEnabled(false);

        // 触摸控制
        chart.setTouchEnabled(true);
        // 缩放性
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        // 启用拖动
        chart.setDragEnabled(true);
        // Zooms x by three and leaves y alone, so about a third of the points fit on screen and
        // the rest are reached by dragging; with scaling disabled the user cannot zoom back out.
        // fitScreen in the query callback clears the previous zoom first, so repeated queries do
        // not compound it.
        chart.zoom(3f, 1f, 0, 0);

        chart.getLegend().setEnabled(false);
        // 设置MarkerView，用于在点击/滚动时显示选择值
        XYMarkerView markerView = new XYMarkerView(this, "oil");
        markerView.setChartView(chart);
        chart.setMarker(markerView);
        // 在左右两侧添加额外的偏移量
        chart.setExtraLeftOffset(15f);
        chart.setExtraRightOffset(15f);

        xAxis = chart.getXAxis();
        // 网格线使用虚线
        xAxis.enableGridDashedLine(10, 10, 0);
        // Granularity 1 keeps axis labels on whole indexes, which setAxisFormatter maps to
        // timeLabels.
        xAxis.setGranularity(1);
        xAxis.setAxisMinimum(0);
        xAxis.setLabelCount(3);
        // 设置文字大小
        xAxis.setTextSize(9);
        // 设置标签的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis leftAxis = chart.getAxisLeft();
        // 禁用右侧y轴
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        // 网格线使用虚线
        leftAxis.enableGridDashedLine(10, 10, 0);
        // 设置左侧的最大值（根据最大油量确定）
        leftAxis.setAxisMaximum(maxOil + 30);
        // With maxOil at 120 the left axis runs from 0 to 150, 30 above the highest reading.
        leftAxis.setAxisMinimum(0f);
        // 设置固定标签数量
        leftAxis.setLabelCount(7);
    }

    /**
     * Plots oilList with each point's index as x and its fuel reading as y, so x positions line up
     * with timeLabels. If the chart already holds a data set, only its values are replaced and the
     * chart is notified, and the styling applied on the first call is kept.
     */
    private void updateChartData() {
        // 绘制数据
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < oilList.size(); i++) {
            float yVal = oilList.get(i).oil;
            values.add(new Entry(i, yVal));
        }

        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            ((LineDataSet) chart.getData().getDataSetByIndex(0)).setValues(values);

            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");

            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            //填充曲线下方区域
            set1.setDrawFilled(true);
            //不绘制圆点
            set1.setDrawCircles(false);
            //线条宽度
            set1.setLineWidth(2f);
            //实心圆的半径
            set1.setCircleRadius(5f);
            //圆点颜色
            set1.setCircleColor(Color.WHITE);
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            //线的颜色
            set1.setColor(getResources().getColor(R.color.main_blue));
            //填充色
            set1.setFillColor(getResources().getColor(R.color.main_blue));
            //填充色的透明度，0-255之间
            set1.setFillAlpha(40);
            //不绘制水平高亮线
            set1.setDrawHorizontalHighlightIndicator(false);
            //填充的基线为左侧Y轴的最小值
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // The area under the curve is filled down to the axis minimum, which initChart
                    // sets to 0.
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });
            // 创建数据
            LineData data = new LineData(set1);
            data.setValueTextSize(8f);
            //是否显示数据
            data.setDrawValues(false);

            //挂载数据
            chart.setData(data);
        }
    }

    /**
     * The range texts set here match those initIntentData may already have written, so the screen
     * opens on today in both cases.
     */
    private void initAdapterAndPickers() {
        time_show_leftTv.setText(DateUtils.currentDayStart());
        time_show_rightTv.setText(DateUtils.currentMinute());

        adapter = new ProfessionalOilStatisticsAdapter(this);
        oil_recycle.setAdapter(adapter);
        oil_recycle.setLayoutManager(new LinearLayoutManager(this));
        // Copies the tapped event's coordinates, time and speed into fields, because the address
        // callback and openAlarmMap read them from those fields and not from the row.
        adapter.setOnItemClickListener(new ProfessionalOilStatisticsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                lat = adapter.getStatics().get(position).lat;
                lon = adapter.getStatics().get(position).lon;
                latc = adapter.getStatics().get(position).latc;
                lonc = adapter.getStatics().get(position).lonc;
                pointDt = adapter.getStatics().get(position).pointDt;
                speedText = adapter.getStatics().get(position).speed + "";
                carIdText = String.valueOf(carId) + "";
                requestOilData();
            }
        });

        // 开始、结束时间选择对话框，重复使用同一个
        startPicker = new TimePickerDialog.Builder()
                .setCallBack(this::onStartTimeSelected)
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.confirm))
                .setTitleStringId(getString(R.string.select_start_time))
                .setYearText(getString(R.string.year))
                .setMonthText(getString(R.string.month))
                .setDayText(getString(R.string.day))
                .setHourText(getString(R.string.hour))
                .setMinuteText(getString(R.string.minute))
                .setCyclic(false)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(this,R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(ContextCompat.getColor(this,R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this,R.color.main_blue))
                .setWheelItemTextSize(12)
                .build();

        // Built the same way as startPicker except for its title and callback; both open at the
        // current time.
        endPicker = new TimePickerDialog.Builder()
                .setCallBack(this::onEndTimeSelected)
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.confirm))
                .setTitleStringId(getString(R.string.select_end_time))
                .setYearText(getString(R.string.year))
                .setMonthText(getString(R.string.month))
                .setDayText(getString(R.string.day))
                .setHourText(getString(R.string.hour))
                .setMinuteText(getString(R.string.minute))
                .setCyclic(false)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(this,R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(ContextCompat.getColor(this,R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this,R.color.main_blue))
                .setWheelItemTextSize(12)
                .build();

    }

    /**
     * 开始时间选择器选择时间确认回调
     */
    private void onStartTimeSelected(TimePickerDialog timePickerView, long millSecond) {
        // Turns the picked milliseconds into a Date for setStartTime, which checks it against the
        // current end.
        Date date = new Date(millSecond);
        setStartTime(date);
    }

    /**
     * 结束时间选择器选择时间确认回调
     */
    private void onEndTimeSelected(TimePickerDialog timePickerView, long millSecond) {
        Date date = new Date(millSecond);
        setEndTime(date);
    }

    /**
     * 当前设备
     */
    private Device device;

    /**
     * 请求所选条目的位置地址
     */
    private void requestOilData() {
        // Both outcomes hide the progress indicator and open the map. A failed or empty lookup
        // still shows the position, with the no-data text in place of the address.
        showProgress();
        ApiClient.getAddress(lat, lon, latc, lonc, carIdText, new ApiClient.AddressCallback() {
            @Override
            public void onSuccess(String result) {
                hideProgress();
                if (!TextUtils.isEmpty(result)) {
                    address = result;
                } else {
                    address = getString(R.string.no_data);
                }
                openAlarmMap();
            }

            @Override
            public void onFail() {
                hideProgress();
                address = getString(R.string.no_data);
                openAlarmMap();
            }
        });
    }

    /**
     * 打开地图位置信息显示
     */
    private void openAlarmMap() {
        // Map type 1 opens AlarmMapBaiDuActivity and any other value opens AlarmMapActivity; both
        // branches send the same extras.
        if (MapTypeResolver.getMapType() == 1) {
            Intent intent = new Intent(this, AlarmMapBaiDuActivity.class);
            intent.putExtra("title", deviceNameTv.getText().toString());
            intent.putExtra("carId", carIdText);
            intent.putExtra("address", address);
            intent.putExtra("speed", speedText);
            intent.putExtra("locationTime", pointDt);
            // The coordinates travel through the OperationStatics singleton, not the intent, and
            // are written before startActivity so the new screen finds them set.
            OperationStatics.instance().lat = lat;
            OperationStatics.instance().lon = lon;
            OperationStatics.instance().latc = latc;
            OperationStatics.instance().lonc = lonc;
            OperationStatics.instance().isMoveAlarmMap = true;
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, AlarmMapActivity.class);
            intent.putExtra("title", deviceNameTv.getText().toString());
            intent.putExtra("carId", carIdText);
            intent.putExtra("address", address);
            intent.putExtra("speed", speedText);
            intent.putExtra("locationTime", pointDt);
            OperationStatics.instance().lat = lat;
            OperationStatics.instance().lon = lon;
            OperationStatics.instance().latc = latc;
            OperationStatics.instance().lonc = lonc;
            OperationStatics.instance().isMoveAlarmMap = true;
            startActivity(intent);
        }
    }

    /**
     * 将时间设置进开始时间TextView
     *
     * @param date 时间
     */
    private void setStartTime(Date date) {
        // Reads the current end from its TextView; if parsing fails, endTimeMillis keeps whatever
        // value it held before.
        try {
            endTimeMillis = minuteFormat.parse(time_show_rightTv.getText().toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 86400000 * 30L is 30 days, or 2,592,000,000 ms. The L makes the product long, because as
        // an int it would exceed 2,147,483,647. A start picked 40 days before the end pulls the
        // end forward to start plus 30 days, which is 10 days earlier.
        if ((endTimeMillis - date.getTime()) > 86400000 * 30L) {
            time_show_rightTv.setText(DateUtils.formatMillisToMinute(date.getTime() + 86400000 * 30L));
        }
        // This compares with the end read above, not the clamped one. The clamp only fires when
        // the start is far before the end, so both branches cannot apply together. A start after
        // the end is refused with a toast, and the old start text stays.
        if ((endTimeMillis - date.getTime()) < 0) {
            Toast.makeText(ProfessionalOilStatistics.this, getString(R.string.s13_tips), Toast.LENGTH_LONG).show();
        } else {
            time_show_leftTv.setText(DateUtils.formatMinute(date));
        }
    }

    /**
     * 将时间设置进结束时间TextView
     *
     * @param date 时间
     */
    private void setEndTime(Date date) {
        // Mirrors setStartTime: an end more than 30 days after the start drags the start to end
        // minus 30 days, and an end before the start is refused with a toast.
        try {
            startTimeMillis = minuteFormat.parse(time_show_leftTv.getText().toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if ((date.getTime() - startTimeMillis) > 86400000 * 30L) {
            time_show_leftTv.setText(DateUtils.formatMillisToMinute(date.getTime() - 86400000 * 30L));
        }
        if ((date.getTime() - startTimeMillis) < 0) {
            Toast.makeText(ProfessionalOilStatistics.this, getString(R.string.end_time_cannot_be_less_than_start_time), Toast.LENGTH_LONG).show();
        } else {
            time_show_rightTv.setText(DateUtils.formatMinute(date));
        }
    }

    /**
     * 查询油耗统计的接口
     */
    private void queryOilStatistics() {
        // Without a vehicle no request is sent and the current chart and list are left as they
        // are.
        if (carId == null) {
            Toast.makeText(this, getString(R.string.click_on_select_the_vehicle), Toast.LENGTH_LONG).show();
            return;
        }
        showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        // The TextViews hold minute text, so ":00" adds seconds before DateUtils.toUtcDateTime
        // converts the value for the request.
        map.put("startTime", DateUtils.toUtcDateTime(time_show_leftTv.getText().toString() + ":00"));
        map.put("endTime", DateUtils.toUtcDateTime(time_show_rightTv.getText().toString() + ":00"));
        ApiClient.getApiService().getStatisticsOil(map).enqueue(new Callback<UResponse<OilStatisticBean>>() {

            @Override
            public void onResponse(Call<UResponse<OilStatisticBean>> call, Response<UResponse<OilStatisticBean>> response) {
                hideProgress();
                // A missing body, missing data or an empty series all take the no-data branch.
                if (response.body() != null && response.body().data != null && response.body().data.getOilStas() != null && response.body().data.getOilStas().size() > 0) {
                    List<RefuelDayData> points = response.body().data.getOilStas();
                    //拖动后，缩放回原位
                    chart.fitScreen();
                    // All lists and running totals are reset before rebuilding so a previous
                    // query's points never mix in; addOilCount restarts at 1 for event numbering.
                    adapter.clearStatics();
                    oilList.clear();
                    addOilList.clear();
                    shownList.clear();
                    addOilCount = 1;
                    oilSum = 0;
                    durationSum = 0L;
                    maxOil = 0;
                    // Builds one ProfessionalStatics per returned point with its fuel, speed and
                    // display time, and tracks the highest fuel as maxOil.
                    for (int i = 0; i < points.size(); i++) {
                        ProfessionalStatics point = new ProfessionalStatics();
                        point.oil = (float) points.get(i).getOil();
                        point.speed = points.get(i).getSpeed();
                        oilList.add(point);
                        oilList.get(i).pointDt = DateUtils.toLocalDisplayTime(points.get(i).getPointDt());
                        // From here on shownList and oilList are the same object, so the clear
                        // calls above act on one list on the next query.
                        shownList = oilList;
                        if (oilList.get(i).oil > maxOil) {
                            maxOil = oilList.get(i).oil;
                        }
                    }
                    // Labels are filled in a second pass because they need the converted pointDt
                    // of every point.
                    timeLabels = new String[oilList.size()];
                    for (int i = 0; i < oilList.size(); i++) {
                       timeLabels[i] = oilList.get(i).pointDt;
                    }
                    // Walks each pair of neighbouring points, i and i + 1, so n points give n - 1
                    // segments; with a single point the loop body never runs and no events are
                    // found.
                    for (int i = 0; i < oilList.size() - 1; i++) {
                        // Sets segDurationMillis to the time between the two points, which both
                        // the refuel and drop checks use.
                        calcDuration(oilList.get(i).pointDt, oilList.get(i + 1).pointDt);
                        //求前后两个点的燃油差
                        oilDiff = (int) (oilList.get(i + 1).oil - oilList.get(i).oil);
                        // A segment belongs to a refuel run when fuel rises and the later point
                        // moves under speed 10. oilDiff is cut to an int, so a change from 50.1 to
                        // 52.7 counts as 2.
                        if (oilDiff > 0 && oilList.get(i + 1).speed < 10) {//加油
                            oilSum = oilSum + oilDiff;
                            durationSum = durationSum + segDurationMillis;
                        } else {
                            //累计时长和累计油量都达到设置量时记为一次加油，否则舍弃这段记录
                            if (!TextUtils.isEmpty(oil_more_secondEt.getText()) && !TextUtils.isEmpty(oil_more_numEt.getText())
                                    && durationSum >= 1000 * Long.parseLong(oil_more_secondEt.getText().toString()) && oilSum >= Integer.parseInt(oil_more_numEt.getText().toString())) {
                                // Example with 60 seconds and 10 entered: readings 50, 55, 62, 62
                                // at 30-second steps give rises of 5 and 7, so oilSum is 12 and
                                // durationSum 60000. The flat third pair closes the run, and since
                                // 60000 >= 60000 and 12 >= 10, point 2 is marked as refuel 1 with
                                // defOil "12".
                                oilList.get(i).isAddOil = true;
                                oilList.get(i).defOil = oilSum + "";
                                oilList.get(i).number = addOilCount;
                                addOilCount++;

                                // The point recorded is index i, the last point of the rising run,
                                // where the run was closed.
                                addOilList.add(oilList.get(i));
                            }
                            //累计值清零
                            oilSum = 0;
                            durationSum = 0L;
                        }
                        // The drop check runs on every segment, whichever branch ran above. It
                        // needs both "less" fields filled in, a segment at least that many seconds
                        // long, and a fall strictly greater than the entered amount, while the
                        // refuel check uses >=.
                        if (!TextUtils.isEmpty(oil_less_secondEt.getText()) && !TextUtils.isEmpty(oil_less_numEt.getText())
                                && segDurationMillis >= 1000 * Long.parseLong(oil_less_secondEt.getText().toString()) && -oilDiff > Integer.parseInt(oil_less_numEt.getText().toString())) {
                            // isAddOil false marks a drop on the later point. defOil keeps the
                            // negative oilDiff, so a fall of 8 with 5 entered is stored as "-8".
                            oilList.get(i + 1).isAddOil = false;
                            oilList.get(i + 1).defOil = oilDiff + "";
                            // Refuels and drops share one counter, so numbers follow the order in
                            // which events are found along the series.
                            oilList.get(i + 1).number = addOilCount;
                            addOilCount++;
                            addOilList.add(oilList.get(i + 1));
                        }
                    }

                    // With no events the tip panel replaces the list, but the chart and title row
                    // are still shown below, since there is data to plot.
                    if (addOilList.size() > 0) {
                        choose_deviceLv.setVisibility(View.GONE);
                        oil_recycle.setVisibility(View.VISIBLE);
                        adapter.setStatics(addOilList);
                    } else {
                        choose_deviceLv.setVisibility(View.VISIBLE);
                        oil_recycle.setVisibility(View.GONE);
                        show_tipTv.setText(R.string.no_data);
                    }
                    oil_titleLv.setVisibility(View.VISIBLE);
                    chart.setVisibility(View.VISIBLE);
                    // The full point array is stored on the ProfessionalAllStatics singleton and
                    // replaces any earlier query's array.
                    ProfessionalAllStatics.instance().listOil = oilList.toArray(new ProfessionalStatics[oilList.size()]);

                    // Order matters: initChart assigns xAxis and sizes the axis from maxOil, and
                    // setAxisFormatter uses xAxis and timeLabels, so it must come after initChart.
                    initChart();
                    updateChartData();
                    setAxisFormatter();
                } else {
                    choose_deviceLv.setVisibility(View.VISIBLE);
                    oil_recycle.setVisibility(View.GONE);
                    oil_titleLv.setVisibility(View.GONE);
                    chart.setVisibility(View.GONE);
                    show_tipTv.setText(R.string.no_data);
                }
            }

            @Override
            public void onFailure(Call<UResponse<OilStatisticBean>> call, Throwable t) {
                // On network failure the tip panel replaces the chart and list, as with no data.
                hideProgress();
                choose_deviceLv.setVisibility(View.VISIBLE);
                oil_recycle.setVisibility(View.GONE);
                oil_titleLv.setVisibility(View.GONE);
                chart.setVisibility(View.GONE);
                show_tipTv.setText(R.string.no_data);
            }
        });
    }

    /**
     * Maps an x value to the display time at that index; with 4 labels, value 5 gives 5 % 4 = 1
     * and shows the second label.
     */
    private void setAxisFormatter() {
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return timeLabels[(int) value % timeLabels.length];
            }
        });
    }

    /**
     * Both strings must match secondFormat. If parsing throws, the exception is swallowed and
     * segDurationMillis keeps the previous segment's value, or null if none was set yet.
     */
    private void calcDuration(String segStart, String segEnd) {
        try {
            segStartMillis = secondFormat.parse(segStart).getTime();
            segEndMillis = secondFormat.parse(segEnd).getTime();

            segDurationMillis = segEndMillis - segStartMillis;
        } catch (Exception ignored) {
        }
    }

    @OnClick({R.id.inquireBt, R.id.show_start_timerLv, R.id.show_end_timerLv,
            R.id.todayTv, R.id.one_weekTv, R.id.three_dayTv, R.id.one_monthTv, R.id.rightIv,
            R.id.time_select_left_dayIv, R.id.time_select_right_dayIv, R.id.time_select_left_monthIv, R.id.time_select_right_monthIv})
    public void onViewClicked(View view) {
        // Taps that ClickGuard reports as rapid are dropped before any case runs.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        // A month here is always 30 days, the same span setStartTime and setEndTime enforce.
        Long oneDayMills = 86400000L;
        Long oneMonthMills = oneDayMills * 30L;
        Long leftTime, rightTime;
        switch (view.getId()) {
            case R.id.inquireBt:
                queryOilStatistics();
                break;

            case R.id.show_start_timerLv:
                // isAdded keeps a second tap from showing a dialog fragment that is already on
                // screen.
                if (!startPicker.isAdded()) {
                    startPicker.show(getSupportFragmentManager(), "");
                }
                break;

            case R.id.show_end_timerLv:
                if (!endPicker.isAdded()) {
                    endPicker.show(getSupportFragmentManager(), "");
                }
                break;

            // Each quick range marks its own button, clears the other three, sets the end to the
            // current minute and queries at once.
            case R.id.todayTv:
                todayTv.setSelected(true);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.currentDayStart());
                time_show_rightTv.setText(DateUtils.currentMinute());
                queryOilStatistics();
                break;
            case R.id.one_weekTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(true);
                one_monthTv.setSelected(false);
                // startOfDayOffset receives 6 for one week, 2 for three days and 29 for one month.
                time_show_leftTv.setText(DateUtils.startOfDayOffset(6));
                time_show_rightTv.setText(DateUtils.currentMinute());
                queryOilStatistics();
                break;
            case R.id.three_dayTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(true);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.startOfDayOffset(2));
                time_show_rightTv.setText(DateUtils.currentMinute());
                queryOilStatistics();
                break;
            case R.id.one_monthTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(true);
                time_show_leftTv.setText(DateUtils.startOfDayOffset(29));
                time_show_rightTv.setText(DateUtils.currentMinute());
                queryOilStatistics();
                break;
            case R.id.rightIv:
                // The singleton flag is set before the picker opens; the launching screen is named
                // in the ActivityName extra.
                ProfessionalAllStatics.instance().isProfessionalOilStatistics = true;
                // FLAG_ACTIVITY_NO_HISTORY keeps the picker out of the back stack once the user
                // leaves it.
                Intent intent = new Intent(this, ContactDeviceActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.putExtra("ActivityName", "ProfessionalOilStatistics");
                intent.putExtra("userId", userId+"");
                intent.putExtra("operation_currentName", currentName);
                startActivity(intent);

                break;
            case R.id.time_select_left_dayIv:
                // Moves the start one day earlier. If that makes the span 30 days or more, the end
                // moves back a day too, so a 29.5-day span stays 29.5 days. The shift buttons do
                // not query; inquireBt sends the new range.
                leftTime = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                rightTime = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                if ((rightTime - (leftTime - oneDayMills)) >= oneMonthMills) {
                    time_show_rightTv.setText(DateUtils.formatMillisToMinute(rightTime - oneDayMills));
                }
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(leftTime - oneDayMills));
                break;
            case R.id.time_select_right_dayIv:
                // Moves the end one day later, and also moves the start a day later when the span
                // would reach 30 days.
                leftTime = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                rightTime = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                if (((rightTime + oneDayMills) - leftTime) >= oneMonthMills) {
                    time_show_leftTv.setText(DateUtils.formatMillisToMinute(leftTime + oneDayMills));
                }
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(rightTime + oneDayMills));
                break;
            case R.id.time_select_left_monthIv:
                // Shifts both ends back 30 days, keeping the span length unchanged.
                leftTime = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                rightTime = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(leftTime - oneMonthMills));
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(rightTime - oneMonthMills));
                break;
            case R.id.time_select_right_monthIv:
                // Shifts both ends forward 30 days; nothing stops the end from passing the current
                // time.
                leftTime = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                rightTime = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(leftTime + oneMonthMills));
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(rightTime + oneMonthMills));
                break;
        }
    }

}
