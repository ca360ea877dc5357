/*
 * Shows a driving summary for one car over a chosen date range. init reads "carId" and "title" and
 * opens CarReportMultiTimeDialog at once; dismissing it before any range is confirmed closes the
 * screen. onRangeConfirmed stores the dates, updates the header and calls loadReport. loadReport
 * fills the name, mileage and run, idle and stop times from the first entry of the response, or
 * shows the no-data panel. The download button opens an export popup for the same car and range.
 */
package com.valrevan.immediateposition.motorcade.report;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.motorcade.CarListRequest;
import com.valrevan.immediateposition.data.entity.motorcade.DriverReportData;
import com.valrevan.immediateposition.databinding.ActivityTravelStaticCarBinding;
import com.valrevan.immediateposition.motorcade.pop.CarReportMultiTimeDialog;
import com.valrevan.immediateposition.motorcade.pop.DownloadCarPopup;
import com.valrevan.immediateposition.net.PosUrl;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 车辆行驶统计
 */
public class CarTravelStatisticsActivity extends MySwipBaseBackActivity implements View.OnClickListener, CarReportMultiTimeDialog.OnRangeConfirmListener {

    private ActivityTravelStaticCarBinding binding;
    private String carId;
    /**
     * startDate and endDate stay null until the range dialog confirms, and onFilterDismissed
     * treats a blank startDate as a reason to close the screen.
     */
    private String startDate;
    private String endDate;
    private String title;
    private CarReportMultiTimeDialog filterDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivityTravelStaticCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        init();
    }

    private void initView() {
        binding.ivTitleFilter.setOnClickListener(this);
        binding.ivDownLoad.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        // The still-time label is built in code from the still string plus a colon.
        binding.tvStillTitle.setText(StringUtils.getString(R.string.still) + ":");
    }

    private void init() {
        carId = getIntent().getStringExtra("carId");
        title = getIntent().getStringExtra("title");

        showFilterDialog();
    }

    private void loadReport() {
        CarListRequest request = new CarListRequest();
        request.setStartTime(startDate);
        request.setEndTime(endDate);
        request.setCarId(carId);
        // Besides the range and car, the request carries the logged-in user's id and, as entId,
        // the app instance's userAccount.
        request.setUserId(ApiClient.getUser().userId);
        request.entId = PosApp.getInstance().userAccount;
        // Progress is hidden in both onFailure and onResponse, so every started request clears it.
        showProgress();
        ApiClient.getApiService().getDrivingReport(request).enqueue(new Callback<UResponse<List<DriverReportData>>>() {
            @Override
            public void onFailure(Call<UResponse<List<DriverReportData>>> call, Throwable t) {
                hideProgress();
            }

            @Override
            public void onResponse(Call<UResponse<List<DriverReportData>>> call, Response<UResponse<List<DriverReportData>>> response) {
                hideProgress();
                UResponse<List<DriverReportData>> body = response.body();
                if (body != null && body.isOk()) {
                    List<DriverReportData> dataList = body.data;
                    // An empty or missing list shows the no-data panel and hides the report panel.
                    if (dataList == null || dataList.isEmpty()) {
                        binding.rlNoData.getRoot().setVisibility(View.VISIBLE);
                        binding.rlData.setVisibility(View.GONE);
                        return;
                    }
                    // Only the first entry is shown, and any further entries are ignored.
                    DriverReportData data = dataList.get(0);
                    // A null first entry returns without changing which panel is visible, so the
                    // previous state stays on screen.
                    if (data == null) {
                        return;
                    }
                    binding.rlNoData.getRoot().setVisibility(View.GONE);
                    binding.rlData.setVisibility(View.VISIBLE);
                    binding.tvName.setText(data.machineName);
                    // allMileage is text. A value that is null or not a number leaves the mileage
                    // field empty and the rest of the callback still runs.
                    try {
                        binding.tvMileage.setText(DeviceAppUtils.formatMetersWithUnitCn(Double.parseDouble(data.allMileage), false));
                    } catch (NumberFormatException | NullPointerException e) {
                        binding.tvMileage.setText("");
                    }
                    binding.tvRunTime.setText(DateUtils.formatDurationFull(data.runTime));
                    binding.tvIdleTime.setText(DateUtils.formatDurationFull(data.idleTime));
                    binding.tvStopTime.setText(DateUtils.formatDurationFull(data.stillnessTime));
                } else {
                    // A body that is present but not OK shows the server's message. A null body,
                    // as Retrofit gives for an unsuccessful HTTP response, falls through to the
                    // no-data panel with no message.
                    if (body != null && !body.isOk()) {
                        showErrorTip(body.message);
                    }
                    binding.rlNoData.getRoot().setVisibility(View.VISIBLE);
                    binding.rlData.setVisibility(View.GONE);
                }
            }
        });
    }

    private void onFilterDismissed(DialogInterface dialogInterface) {
        // startDate stays blank until a range has been confirmed, so only a dismissal before the
        // first confirmation closes the screen.
        if (StringUtils.isSpace(startDate)) {
            finish();
        }
    }

    private void showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = new CarReportMultiTimeDialog(this);
            filterDialog.setListenerAndTitle(this, title);
            filterDialog.setOnDismissListener(dialogInterface -> onFilterDismissed(dialogInterface));
        }

        if (!filterDialog.isShowing()) {
            filterDialog.show();
        }
    }

    @Override
    public void onRangeConfirmed(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        // The header shows the confirmed range before the request runs, so it updates even if
        // loading then fails.
        binding.tvDate.setText(StringUtils.getString(R.string.title_time) + " " + startDate + " - " + endDate);
        loadReport();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_title_filter == id) {
            showFilterDialog();
        } else if (R.id.iv_back == id) {
            finish();
        } else if (R.id.iv_down_load == id) {
            DownloadCarPopup pop = new DownloadCarPopup(this, new DownloadCarPopup.PdfCsvExportListener() {
                @Override
                public void onClick(int type) {
                }
            });
            String fileName = getString(R.string.driving_statistics) + "&" + startDate + "&" + endDate;
            // Unlike the status report export, this popup receives setTimeRange(2) and no type
            // filter. The file name joins the driving statistics label and the two dates with "&".
            pop.setTimeRange(2);
            pop.setUrlAndFileName(PosUrl.URL_GET_DRIVING_STATISTICS_DOWNLOAD, fileName);
            pop.setStartEndTime(startDate, endDate);
            pop.setCarId(carId);
            pop.showAtBottom(getWindow().getDecorView());
        }
    }
}
