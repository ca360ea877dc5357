/*
 * Shows one car's mileage split into four speed bands, as text totals and a pie chart, for a time
 * range the user picks in a dialog. onCreate sets the band labels, then init reads the carId and
 * title extras and opens the range dialog at once. When a range is confirmed, onRangeConfirmed
 * stores it and loadReport requests the report. A usable response goes first through
 * renderSummary, which sets totalMileage and the total text, and then through renderPieChart,
 * which reads both. Dismissing the dialog before any range has been chosen closes the screen.
 */
package com.valrevan.immediateposition.motorcade.report;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.data.PieEntry;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.ui.chart.PieChartHelper;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.motorcade.CarListRequest;
import com.valrevan.immediateposition.data.entity.motorcade.CarReportInfo;
import com.valrevan.immediateposition.databinding.ActivitySpeedStaticCarBinding;
import com.valrevan.immediateposition.motorcade.pop.CarReportMultiTimeDialog;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.chart.PercentValueFormatter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener and as the range dialog's confirm listener, so the back and
 * filter buttons and the dialog result all lead to the methods below.
 */
public class CarSpeedStatisticsActivity extends MySwipBaseBackActivity implements View.OnClickListener, CarReportMultiTimeDialog.OnRangeConfirmListener {

    private ActivitySpeedStaticCarBinding binding;

    private CarReportMultiTimeDialog timeDialog;

    private PieChartHelper pieChart;

    private String title;
    private String carId;
    private String startTime;
    private String endTime;
    /**
     * Written by renderSummary and used by renderPieChart as the divisor for each slice's share,
     * so it must be current before the chart is built.
     */
    private Float totalMileage = 0f;

    /**
     * Maps a band code to its chart label and colour. Codes "0" to "3" each have their own string
     * and colour; for example, "2" gives the speed_60_80_chart label with color_F56761. Any other
     * code keeps the unknow label with the colour that "0" uses.
     */
    private Pair<String, Integer> getSpeedStatusStyle(String type) {
        String name = getString(R.string.unknow);
        int color = getResources().getColor(R.color.color_3DD173);
        switch (type) {
            case "0":
                name = getString(R.string.normal);
                color = getResources().getColor(R.color.color_3DD173);
                break;
            case "1":
                name = getString(R.string.within_normal_overspeed);
                color = getResources().getColor(R.color.color_FECC00);
                break;
            case "2":
                name = getString(R.string.speed_60_80_chart);
                color = getResources().getColor(R.color.color_F56761);
                break;
            case "3":
                name = getString(R.string.speed_over_80_chart);
                color = getResources().getColor(R.color.color_F04F4F);
                break;
            default:
                break;
        }
        return new Pair<>(name, color);
    }

    /**
     * Builds a new chart helper on every call and fills the value and colour lists side by side,
     * so slice i always takes colour i.
     */
    private void renderPieChart(List<CarReportInfo> list) {
        pieChart = new PieChartHelper(this, binding.pcChart);
        final ArrayList<PieEntry> values = new ArrayList<>();
        final ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CarReportInfo item = list.get(i);
            // Code "4" is not one of the four bands, and entries missing a type or a mileage are
            // skipped, so only real band slices reach the chart.
            if (item.type == null || item.mileage == null || item.type.equals("4")) {
                continue;
            }

            Pair<String, Integer> type = getSpeedStatusStyle(item.type);
            // Slice size is the band's percentage of the band total; for example, mileage "2500"
            // with totalMileage 10000 gives 100 * 2500 / 10000 = 25.
            float percent = 100 * Float.parseFloat(item.mileage) / totalMileage;
            values.add(new PieEntry(percent, type.first));
            colors.add(type.second);
        }
        // The centre text is copied from the total view, which renderSummary fills, so this method
        // must run after it.
        pieChart.showCenterText(binding.totalContent.getText().toString());
        pieChart.setHoleRadius(60f);
        pieChart.setPieDataWithDefaultFormatter(values, colors, new PercentValueFormatter());
    }

    private void showTimeDialog() {
        // The dialog is created once and reused, so the range type, listener, title and dismiss
        // handler are set up only the first time.
        if (timeDialog == null) {
            timeDialog = new CarReportMultiTimeDialog(this);
            timeDialog.setRangeType(0);
            timeDialog.setListenerAndTitle(this, title);

            timeDialog.setOnDismissListener(this::onDialogDismissed);
        }
        // The check stops a tap on the filter button from showing a dialog that is already open.
        if (!timeDialog.isShowing()) {
            timeDialog.show();
        }
    }

    private void init() {
        carId = getIntent().getStringExtra("carId");
        title = getIntent().getStringExtra("title");
        // The range dialog opens straight away because nothing loads until a start and end time
        // have been confirmed.
        showTimeDialog();
    }

    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.ivFilter.setOnClickListener(this);
        binding.tvNormalTypeTitle.setText(getString(R.string.speed_0_40));
        binding.tvOverSpeedTitle.setText(getString(R.string.speed_40_60));
        binding.tvSpeed6080Title.setText(getString(R.string.speed_60_80));
        binding.tvSpeedOver80Title.setText(getString(R.string.speed_80));
    }

    /**
     * Sends the car id and the chosen range to the report endpoint; Retrofit's enqueue on Android
     * delivers the callback on the main thread, which allows the binding views to be touched
     * inside it.
     */
    private void loadReport() {
        CarListRequest request = new CarListRequest();
        request.setCarId(carId);
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        ApiClient.getApiService().getSpeedAndMileageReport(request).enqueue(new Callback<UResponse<List<CarReportInfo>>>() {
            @Override
            public void onResponse(Call<UResponse<List<CarReportInfo>>> call, Response<UResponse<List<CarReportInfo>>> response) {
                UResponse<List<CarReportInfo>> ret = response.body();
                // A missing body or a response that is not OK leaves the screen as it was.
                if (ret == null || !ret.isOk()) {
                    return;
                }
                List<CarReportInfo> data = ret.data;
                // With no rows, the chart's data is set to null and it is redrawn, so it shows the
                // no-data text in place of the earlier range's slices.
                if (data == null || data.isEmpty()) {
                    binding.pcChart.setNoDataText(getString(R.string.no_data));
                    binding.pcChart.setData(null);
                    binding.pcChart.invalidate();
                    return;
                }
                // The old chart is cleared before the new summary and slices are drawn for the new
                // range.
                binding.pcChart.clear();
                renderSummary(data);
                renderPieChart(data);
            }

            @Override
            public void onFailure(Call<UResponse<List<CarReportInfo>>> call, Throwable t) {
            }
        });
    }

    /**
     * Adds up mileage per band code, shows each sum through formatMetersToKm, and sets
     * totalMileage. A mileage string that is not a number makes parseFloat throw
     * NumberFormatException.
     */
    private void renderSummary(List<CarReportInfo> list) {
        float normalMileage = 0f;
        float overspeedMileage = 0f;
        float speed60To80Mileage = 0f;
        float speed80Mileage = 0f;

        for (int i = 0; i < list.size(); i++) {
            CarReportInfo item = list.get(i);
            if (item.type == null || item.mileage == null) {
                continue;
            }
            switch (item.type) {
                case "0":
                    normalMileage += Float.parseFloat(item.mileage);
                    break;
                case "1":
                    overspeedMileage += Float.parseFloat(item.mileage);
                    break;
                case "2":
                    speed60To80Mileage += Float.parseFloat(item.mileage);
                    break;
                case "3":
                    speed80Mileage += Float.parseFloat(item.mileage);
                    break;
                case "4":
                    totalMileage += Float.parseFloat(item.mileage);
                    break;
                default:
                    break;
            }
        }

        // The total is the sum of the four band sums; for example, 1000 + 500 + 0 + 0 gives 1500,
        // which the pie slices are then measured against.
        totalMileage = normalMileage + overspeedMileage + speed60To80Mileage + speed80Mileage;
        binding.tvNormalTypeContent.setText(String.valueOf(DeviceAppUtils.formatMetersToKm(normalMileage)));
        binding.tvOverSpeedContent.setText(String.valueOf(DeviceAppUtils.formatMetersToKm(overspeedMileage)));
        binding.tvSpeed6080Content.setText(String.valueOf(DeviceAppUtils.formatMetersToKm(speed60To80Mileage)));
        binding.tvSpeedOver80Content.setText(String.valueOf(DeviceAppUtils.formatMetersToKm(speed80Mileage)));
        binding.totalContent.setText(String.valueOf(DeviceAppUtils.formatMetersToKm(totalMileage)));
        binding.totalTitle.setText(DeviceAppUtils.getTotalLabel());
    }

    private void onDialogDismissed(DialogInterface dialog) {
        // Only a dismissal before any range has been confirmed closes the screen; once a range is
        // set, the last report stays on screen.
        if (startTime == null || endTime == null) {
            finish();
        }
    }

    @Override
    public void onRangeConfirmed(String start, String end) {
        // Both times are stored before loadReport runs, because the request reads them from these
        // fields.
        this.startTime = start;
        this.endTime = end;
        loadReport();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_filter == id) {
            showTimeDialog();
        } else if (R.id.iv_back == id) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivitySpeedStaticCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
