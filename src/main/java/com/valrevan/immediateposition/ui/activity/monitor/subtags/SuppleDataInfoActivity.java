/*
 * Reads one BLE tag's stored temperature history for the time range passed in the intent, draws it
 * as a line chart and, when the user confirms, uploads the readings to the server. onCreate takes
 * the tag id, label id and range from the intent. initView looks up the live device entry and
 * creates the chart helper, and queryData then starts the Bluetooth read. The read's finish
 * callback fills three index-aligned lists on the UI thread, draws the chart and builds the upload
 * request. The confirm button sends that request, so it only has something to send after a read
 * that returned readings.
 */
package com.valrevan.immediateposition.ui.activity.monitor.subtags;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.velviria.mcblelibrary.MCManager;
import com.velviria.mcblelibrary.callback.ReadFinishCallback;
import com.velviria.mcblelibrary.data.McBleError;
import com.velviria.mcblelibrary.data.McDeviceData;
import com.velviria.mcblelibrary.data.TemperatureBatch;
import com.velviria.mcblelibrary.data.TemperatureReading;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.ui.chart.LineChartHelper;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.sub.PointListData;
import com.valrevan.immediateposition.data.entity.sub.RequestPointListData;
import com.valrevan.immediateposition.data.entity.sub.RequestSuppleData;
import com.valrevan.immediateposition.databinding.ActivitySuppleDataInfoBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.widget.CustomMarkerView;
import com.valrevan.immediateposition.ui.widget.chart.CustomXAxisRenderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuppleDataInfoActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySuppleDataInfoBinding mBinding = null;
    private String carId = "";
    private String tagId = "";
    /**
     * The entry in ApiClient.bleDevices whose id matches tagId, or null when none matches; used
     * only to show the current temperature.
     */
    private McDeviceData mcModel = null;
    private long labelId = 0;
    /**
     * Range bounds from the intent, 0 when absent; used both for the read and for the displayed
     * time label.
     */
    private long mStartTimeLong = 0;
    private long mEndTimeLong = 0;
    private LineChartHelper mLineChartUtil = null;

    /**
     * 温度数据
     */
    private List<PointListData> mTemperatureList = new ArrayList<>();
    // 请求参数
    private List<RequestPointListData> mRequestPointList = new ArrayList<>();
    /**
     * Built only after a read yields at least one reading; addTagData refuses to send while it is
     * null.
     */
    private RequestSuppleData mRequestSuppleData = null;
    /**
     * Placeholders that are replaced by the real maximum and minimum before any line is drawn;
     * initChart returns early on an empty list, so these defaults never reach the axis.
     */
    private double mTemperatureMax = 127d;
    private double mTemperatureMin = -123d;
    /**
     * Filled in the same order as mTemperatureList, so Collections.max and min over it give the
     * chart's extremes.
     */
    private List<Double> mTempList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        mBinding = ActivitySuppleDataInfoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Missing extras leave tagId null, which queryData rejects, and leave the numeric fields
        // at 0.
        tagId = getIntent().getStringExtra("tagId");
        labelId = getIntent().getLongExtra("labelId", 0);
        mStartTimeLong = getIntent().getLongExtra("startTime", 0);
        mEndTimeLong = getIntent().getLongExtra("endTime", 0);
        // initView must run before queryData because it creates the chart helper that initChart
        // uses in the read callback.
        initView();
        queryData();
    }

    private void initView() {
        // Linear search: null entries are skipped and the first matching id wins.
        for (McDeviceData model : ApiClient.bleDevices) {
            if (model == null) {
                continue;
            }
            if (tagId != null && tagId.equals(model.getMcId())) {
                mcModel = model;
                break;
            }
        }
        mBinding.titleView.setTitle(R.string.label_info);
        mBinding.tvSubIdContent.setText(tagId);
        if (mcModel != null) {
            mBinding.tvTemperatureContent.setText(mcModel.getTemperature2() + "℃");
        }
        // Both ends are formatted the same way and joined with "~".
        String timeText = DateUtils.toLocalDisplayTime(DateUtils.formatMillis("yyyy-MM-dd HH:mm:ss", mStartTimeLong)) + "~" + DateUtils.toLocalDisplayTime(DateUtils.formatMillis("yyyy-MM-dd HH:mm:ss", mEndTimeLong));
        mBinding.tvTime.setText(timeText);
        mLineChartUtil = new LineChartHelper(this, mBinding.lcTemperatureStatistics);
        mBinding.llTempZero.setVisibility(View.VISIBLE);

        mBinding.tvConfirm.setOnClickListener(this);
        mBinding.tvUpdateTime.setOnClickListener(this);
    }

    private void queryData() {
        // Without a tag id there is nothing to read, so the screen shows a failure toast and
        // closes.
        if (tagId == null || tagId.isEmpty()) {
            ToastUtils.showShort(R.string.add_failed);
            finish();
            return;
        }
        showProgress();
        ArrayList<String> stringArrayList = new ArrayList<>();
        stringArrayList.add(tagId);
        // Only one tag is requested, so the finish callback uses just the first batch. The finish
        // handling is posted with runOnUiThread because it touches views and the chart.
        MCManager.INSTANCE.readMultipleTags(stringArrayList, mStartTimeLong, mEndTimeLong, new ReadFinishCallback() {
            @Override
            public void onReadStart(@NonNull String mcId, int startPos, int eachEndPos) {

            }

            @Override
            public void onReading(@NonNull String mcId, int currentEndPos, int totalEndPos) {

            }

            @Override
            public void onReadFinish(@NonNull List<TemperatureBatch> batchList, @NonNull List<String> descriptionList) {
                // An empty result still hides progress and shows the empty-chart text.
                if (batchList == null || batchList.isEmpty()) {
                    runOnUiThread(() -> {
                        hideProgress();
                        initChart();
                    });
                    return;
                }
                runOnUiThread(() -> {
                    // Cleared before refilling so that the three lists stay index-aligned and hold
                    // only this read.
                    mTemperatureList.clear();
                    mRequestPointList.clear();
                    mTempList.clear();
                    hideProgress();
                    if (CollectionUtils.isNotEmpty(batchList)) {
                        List<TemperatureReading> temperatureReadings = batchList.get(0).getTemperatures();
                        if (CollectionUtils.isEmpty(temperatureReadings)) {
                            // 没有历史数据，绘制空图
                            initChart();
                            return;
                        }
                        for (TemperatureReading reading : temperatureReadings) {
                            // 秒转毫秒
                            long readingTime = Long.parseLong("" + reading.getTime2() + "000");
                            PointListData pointListData = new PointListData(reading.getTemperature2(), readingTime);
                            // The upload stores temperature as hundredths in an int, so 23.5
                            // becomes 2350; the cast truncates any further fraction.
                            RequestPointListData pointListData1 = new RequestPointListData(tagId, (int)(reading.getTemperature2()*100), DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(readingTime)));
                            mTempList.add(reading.getTemperature2());
                            mTemperatureList.add(pointListData);
                            mRequestPointList.add(pointListData1);
                        }
                    }
                    if (CollectionUtils.isEmpty(mTempList)) {
                        // 没有历史数据，绘制空图
                        initChart();
                        return;
                    }
                    // Computed before initChart, which reads both values for the Y axis.
                    mTemperatureMax = Collections.max(mTempList);
                    mTemperatureMin = Collections.min(mTempList);

                    // 绘线
                    initChart();
                    // Built last, so the confirm button only reports "no data" until a read has
                    // produced readings.
                    mRequestSuppleData = new RequestSuppleData(labelId, tagId, mRequestPointList);
                });
            }

            @Override
            public void onDisConnect(@NonNull String mcId, boolean isActive) {
                // A disconnect or a failure only hides progress and does not draw the chart.
                hideProgress();
            }

            @Override
            public void onReadFail(@NonNull String mcId, @NonNull McBleError mcBleError) {
                hideProgress();
                // The toast shows the tag id, not the error.
                ToastUtils.showShort(mcId);
            }
        });
    }

    private void initChart() {
        // Shows the no-data text in place of a chart when there are no readings.
        if (CollectionUtils.isEmpty(mTemperatureList)) {
            mLineChartUtil.setEmptyText(getString(R.string.no_data));
            return;
        }
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < mTemperatureList.size(); i++) {
            PointListData point = mTemperatureList.get(i);
            // The X value is the reading's index, not its time, so points are evenly spaced; the
            // formatter below maps each index back to a time.
            Entry entry = new Entry(i, (float) point.getTemperature());
            entries.add(entry);
        }
        mLineChartUtil.setData(entries, R.color.color_406CFF, false, false, 0, LineDataSet.Mode.LINEAR);

        mLineChartUtil.setXValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // (int) value indexes mTemperatureList, so a value of 3.0 shows the time of the
                // fourth reading.
                String timeStr = DateUtils.formatMillis("MM-dd HH:mm", mTemperatureList.get((int) value).getPointLong());
                return DateUtils.toLocalDisplayTime(timeStr);
            }
        });
        mLineChartUtil.setXGridDashed(10f, 10f, 0f);
        mLineChartUtil.setYGridDashed(10f, 10f, 0f);
        mLineChartUtil.setXScaleEnabled(true);

        // The maximum is truncated toward zero and then raised by 2, and the minimum is floored,
        // so readings from -3.2 to 25.7 give an axis from -4 to 27.
        mLineChartUtil.setYAxisMax(((int) mTemperatureMax + 2f));
        mLineChartUtil.setYAxisMin((int) Math.floor(mTemperatureMin));

        LineChart lineChart = mLineChartUtil.getLineChart();
        lineChart.getXAxis().setTextSize(8f);
        lineChart.getXAxis().setLabelCount(5);
        lineChart.setExtraBottomOffset(16f);

        // X labels are positioned with the left Y axis transformer.
        lineChart.setXAxisRenderer(new CustomXAxisRenderer(lineChart.getViewPortHandler(), lineChart.getXAxis(), lineChart.getTransformer(YAxis.AxisDependency.LEFT)));

        CustomMarkerView customMarkerView = new CustomMarkerView(this, R.layout.layout_custom_run_overview_marker_view);
        customMarkerView.setChartView(lineChart);
        // The marker gets the same list, so it can show the reading at the highlighted index.
        customMarkerView.setTemperatureBeans(mTemperatureList);
        mLineChartUtil.setMarkerView(customMarkerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes the screen without uploading.
            case R.id.tv_update_time:
                finish();
                break;
            case R.id.tv_confirm:
                //添加标签数据
                addTagData();
                break;
        }
    }

    private void addTagData() {
        // Requires a finished read with at least one reading.
        if (mRequestSuppleData == null || CollectionUtils.isEmpty(mRequestPointList)) {
            ToastUtils.showShort(R.string.no_data);
            return;
        }
        showProgress();
        ApiClient.getApiService().addTagData(mRequestSuppleData).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                // Progress is hidden on both success and failure before the outcome toast.
                hideProgress();
                if (DeviceAppUtils.isResponseOk(response)) {
                    ToastUtils.showShort(R.string.add_successfully);
                } else {
                    DeviceAppUtils.showErrorToast(response);
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideProgress();
                ToastUtils.showShort(R.string.add_failed);
            }
        });
    }

}
