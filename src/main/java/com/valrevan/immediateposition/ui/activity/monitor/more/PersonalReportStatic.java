/*
 * Shows one tracking device's report hub: a header with the device name, four mileage and fuel
 * summary figures fetched from the server, and a grid of report entries that open statistics
 * screens. onCreate first binds views, then reads the device from the launching intent, then
 * starts the mileage request, then shows or hides each entry by a permission check. The device
 * read from the intent is the shared state: its numeric id drives the request, and the whole
 * Parcelable is forwarded to whichever statistics screen is tapped. Clicks arrive through the
 * binding class and pass a rapid-click guard before navigating.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.professionalostattistics.ProfessionalMileage;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.statistics.AccStatisticsActivity;
import com.valrevan.immediateposition.ui.activity.me.statistics.BarCodeStatisticsActivity;
import com.valrevan.immediateposition.ui.activity.me.statistics.MileageStatisticsActivity;
import com.valrevan.immediateposition.ui.activity.me.statistics.OilStatisticsActivity;
import com.valrevan.immediateposition.ui.activity.me.statistics.SpeedingStatisticsActivity;
import com.valrevan.immediateposition.ui.activity.me.statistics.StayingStatisticsActivity;
import com.valrevan.immediateposition.ui.activity.me.statistics.TemperatureStatisticsActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Describe:个人报表统计
 */
@Route("PersonalReportStatic")
public class PersonalReportStatic extends MySwipBaseBackActivity {
    /**
     * Each bound view is assigned by PersonalReportStatic_ViewBinding during ButterKnife.bind and
     * set back to null by its unbind, so none may be touched before bind runs in onCreate.
     */
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.mileageLv)
    LinearLayout mileageLv;
    @BindView(R.id.speedingLv)
    LinearLayout speedingLv;
    @BindView(R.id.stayingLv)
    LinearLayout stayingLv;
    @BindView(R.id.alarmLv)
    LinearLayout alarmLv;
    @BindView(R.id.accLv)
    LinearLayout accLv;
    @BindView(R.id.idle_speedLv)
    LinearLayout idle_speedLv;
    @BindView(R.id.fuelLv)
    LinearLayout fuelLv;
    @BindView(R.id.temperatureLv)
    LinearLayout temperatureLv;
    @BindView(R.id.barCodeLv)
    LinearLayout barCodeLv;
    @BindView(R.id.mile_dayTv)
    TextView mile_dayTv;
    @BindView(R.id.mile_monthTv)
    TextView mile_monthTv;
    @BindView(R.id.oil_three_dayTv)
    TextView oil_three_dayTv;
    @BindView(R.id.oil_100_mileTv)
    TextView oil_100_mileTv;
    @BindView(R.id.more_dataLv)
    LinearLayout more_dataLv;
    /**
     * Parcelable read from the "device" extra and passed on unchanged under the same key to every
     * screen opened from this one.
     */
    private Device device;
    /**
     * Numeric form of device.carId, used only as the argument of the mileage and oil request.
     */
    private Long deviceId;
    //里程权限
    private boolean mileageEnabled;
    //超速权限
    private boolean speedingEnabled;
    //停留权限
    private boolean stayingEnabled;
    //报警权限
    private boolean alarmEnabled;
    //acc统计
    private boolean accEnabled;
    //怠速统计
    private boolean idlingEnabled;
    //油量统计
    private boolean oilEnabled;
    //温度统计
    private boolean temperatureEnabled;
    //条码统计
    private boolean barCodeEnabled;
    //电压统计
    private boolean voltageEnabled;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_report_static);
        // Binding must come before the next three calls, because they write to titleTv, backIv and
        // the entry layouts.
        ButterKnife.bind(this);
        // Must run before loadMileageReport, which sends deviceId; with no intent deviceId stays
        // null.
        readDeviceFromIntent();
        setupHeader();
        // The request runs while the flags are read, so the figures can arrive after the entries
        // have been shown or hidden; the two do not depend on each other.
        loadMileageReport();
        loadFeatureFlags();
        applyFeatureVisibility();
    }

    /**
     * Each flag holds the result of one permission key check; a flag set here only matters once
     * applyFeatureVisibility reads it.
     */
    private void loadFeatureFlags() {
        mileageEnabled = PermissionUtils.hasPermission("device:report:run:mileage");
        speedingEnabled = PermissionUtils.hasPermission("device:report:run:overSpeed");
        stayingEnabled = PermissionUtils.hasPermission("device:report:run:stopDetail");
        alarmEnabled = PermissionUtils.hasPermission("device:report:alarm:statistics");
        accEnabled = PermissionUtils.hasPermission("device:report:run:acc");
        idlingEnabled = PermissionUtils.hasPermission("device:report:run:idling");
        oilEnabled = PermissionUtils.hasPermission("device:report:profession:oil");
        temperatureEnabled = PermissionUtils.hasPermission("device:report:profession:temp");
        barCodeEnabled = PermissionUtils.hasPermission("device:report:profession:code");
        voltageEnabled = PermissionUtils.hasPermission("device:report:profession:voltage");
    }

    /**
     * Every gated entry becomes VISIBLE when its flag is true and GONE otherwise, so a denied
     * report takes no space in the layout. more_dataLv has no flag and keeps the visibility set by
     * the layout.
     */
    private void applyFeatureVisibility() {
        if (mileageEnabled) {
            mileageLv.setVisibility(View.VISIBLE);
        } else {
            mileageLv.setVisibility(View.GONE);
        }
        if (speedingEnabled) {
            speedingLv.setVisibility(View.VISIBLE);
        } else {
            speedingLv.setVisibility(View.GONE);
        }
        if (stayingEnabled) {
            stayingLv.setVisibility(View.VISIBLE);
        } else {
            stayingLv.setVisibility(View.GONE);
        }
        if (alarmEnabled) {
            alarmLv.setVisibility(View.VISIBLE);
        } else {
            alarmLv.setVisibility(View.GONE);
        }
        if (accEnabled) {
            accLv.setVisibility(View.VISIBLE);
        } else {
            accLv.setVisibility(View.GONE);
        }
        if (idlingEnabled) {
            idle_speedLv.setVisibility(View.VISIBLE);
        } else {
            idle_speedLv.setVisibility(View.GONE);
        }
        if (oilEnabled) {
            fuelLv.setVisibility(View.VISIBLE);
        } else {
            fuelLv.setVisibility(View.GONE);
        }
        if (temperatureEnabled) {
            temperatureLv.setVisibility(View.VISIBLE);
        } else {
            temperatureLv.setVisibility(View.GONE);
        }
        if (barCodeEnabled) {
            barCodeLv.setVisibility(View.VISIBLE);
        } else {
            barCodeLv.setVisibility(View.GONE);
        }
    }

    /**
     * The title and back arrow are forced visible here; the title text itself is set earlier by
     * readDeviceFromIntent.
     */
    private void setupHeader() {
        titleTv.setVisibility(View.VISIBLE);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }


    private void readDeviceFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            device = intent.getParcelableExtra("device");
            // carId must be a decimal string that fits in a long, or parseLong throws
            // NumberFormatException and onCreate does not finish.
            deviceId = Long.parseLong(device.carId);
            titleTv.setText(device.machineName);
        }
    }

    /**
     * 专业设备里程/油量统计
     */
    private void loadMileageReport() {
        // The progress indicator stays up until one of the two callbacks below calls hideProgress.
        showProgress();
        // The request is asynchronous. Both onResponse and onFailure call hideProgress, so the
        // loading state ends either way.
        ApiClient.getApiService().getProfessionalMileage(deviceId).enqueue(new Callback<UResponse<ProfessionalMileage>>() {
            @Override
            public void onResponse(Call<UResponse<ProfessionalMileage>> call, Response<UResponse<ProfessionalMileage>> response) {
                hideProgress();
                // The figures are filled only when the body and its data are present and
                // resultCode is 1; any other response shows the same network error tip as a failed
                // call.
                if (response.body() != null && response.body().getData() != null && response.body().getResultCode() == 1) {
                    if (null != response.body().getData().dayMileage) {

                        // The server sends metres as a string. It is turned into kilometres and
                        // then cut, not rounded, to one decimal place. For example "12345" gives
                        // 12.345, shown as "12.3".
                        float meters = Float.parseFloat(response.body().getData().dayMileage);
                        float result = meters / 1000;
                        String input = result + "";
                        // Keeps everything up to one digit after the decimal point. "0.04" becomes
                        // "0.0", and the check below turns that into "0.1", so a short but
                        // non-zero distance never shows as zero.
                        input = input.substring(0, input.lastIndexOf(".") + 2);
                        if (result > 0 && input.equals("0.0")) {
                            input = "0.1";
                        }
                        mile_dayTv.setText(input);
                    } else {
                        // A missing day figure shows "0.0", matching the one-decimal format of a
                        // real value.
                        mile_dayTv.setText("0.0");
                    }

                    if (null != response.body().getData().monthMileage) {
                        // Same metre-to-kilometre cut and "0.1" floor as the daily value above.
                        float meters = Float.parseFloat(response.body().getData().monthMileage);
                        float result = meters / 1000;
                        String input = result + "";
                        input = input.substring(0, input.lastIndexOf(".") + 2);
                        if (result > 0 && input.equals("0.0")) {
                            input = "0.1";
                        }
                        mile_monthTv.setText(input);
                    } else {
                        mile_monthTv.setText("0.0");
                    }
                    if (null != response.body().getData().threeDayOilVol) {
                        // Oil values are shown exactly as the server sends them, with no unit
                        // conversion; a missing value shows "0".
                        oil_three_dayTv.setText(response.body().getData().threeDayOilVol);
                    } else {
                        oil_three_dayTv.setText("0");
                    }
                    if (null != response.body().getData().hundredKmOilVol) {
                        oil_100_mileTv.setText(response.body().getData().hundredKmOilVol);
                    } else {
                        oil_100_mileTv.setText("0");
                    }

                } else {
                    showErrorTip(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call<UResponse<ProfessionalMileage>> call, Throwable t) {
                hideProgress();
                showErrorTip(getString(R.string.network_error));
            }
        });
    }

    /**
     * The listeners for these ids are set in PersonalReportStatic_ViewBinding, which also
     * debounces clicks before calling this method.
     */
    @OnClick({R.id.mileageLv, R.id.speedingLv, R.id.stayingLv, R.id.alarmLv, R.id.accLv, R.id.idle_speedLv, R.id.fuelLv, R.id.temperatureLv, R.id.barCodeLv, R.id.more_dataLv})
    public void onViewClicked(View view) {
        // A second check on top of the binding's debouncing. If it reports a rapid click, the tap
        // is dropped and no screen opens.
        if (ClickGuard.isRapidClick()) {
            return;
        }

        switch (view.getId()) {
            // Mileage, speeding, staying, ACC, fuel, temperature and bar code open their activity
            // classes directly with the device extra. Alarm, idle speed and more data go through
            // Router by route name with the same "device" key.
            case R.id.mileageLv://里程统计
                Intent it = new Intent(PersonalReportStatic.this, MileageStatisticsActivity.class);
                it.putExtra("device", device);
                startActivity(it);
                break;
            case R.id.speedingLv://超速统计
                it = new Intent(PersonalReportStatic.this, SpeedingStatisticsActivity.class);
                it.putExtra("device", device);
                startActivity(it);

                break;
            case R.id.stayingLv://停留统计
                it = new Intent(PersonalReportStatic.this, StayingStatisticsActivity.class);
                it.putExtra("device", device);
                startActivity(it);
                break;
            case R.id.alarmLv://报警统计
                Router.build("AlarmStatistics").with("device", device).go(this);
                break;
            case R.id.accLv://ACC统计
                it = new Intent(PersonalReportStatic.this, AccStatisticsActivity.class);
                it.putExtra("device", device);
                startActivity(it);
                break;
            case R.id.idle_speedLv://怠速统计
                Router.build("OperationIdleSpeedActivity").with("device", device).go(this);
                break;
            case R.id.fuelLv://油量统计
                it = new Intent(PersonalReportStatic.this, OilStatisticsActivity.class);
                it.putExtra("device", device);
                startActivity(it);

                break;
            case R.id.temperatureLv://温度统计
                it = new Intent(PersonalReportStatic.this, TemperatureStatisticsActivity.class);
                it.putExtra("device", device);
                startActivity(it);
                break;
            case R.id.barCodeLv://条码统计
                it = new Intent(PersonalReportStatic.this, BarCodeStatisticsActivity.class);
                it.putExtra("device", device);
                startActivity(it);
                break;
            case R.id.more_dataLv://更多数据
                Router.build("DrivingDataActivity").with("device", device).go(this);

                break;
        }

    }
}
