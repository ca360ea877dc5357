/*
 * Shows the details of one tracked car and lets the user open editors or copy values. The Device
 * comes from intent extras and supplies the carId, the coordinates and the GPS and heartbeat
 * times. Each onResume calls refreshData, which fetches the car record into car and the alarm list
 * for the red dot in parallel. Click handling combines canUpdateDevice, read once in onCreate,
 * with the app-wide limited-account and test-user flags before routing to an editor. Editor
 * screens that finish bring this activity back to onResume, so their changes show after the
 * reload.
 */
package com.valrevan.immediateposition.ui.activity.monitor.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.core.util.DeviceModelNames;
import io.reactivex.Observable;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.UserAlarm;
import com.valrevan.immediateposition.data.entity.car.Car;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.message.AlertHomeActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.pop.CommWindow;
import com.valrevan.immediateposition.data.entity.motorcade.CarListRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route("carInfo")
public class InfoActivity extends MySwipBaseBackActivity {
    /**
     * Taken from the "device" extra, or from "search_device" when the first is absent; its carId
     * keys every request and editor launch below.
     */
    protected Device device;
    @BindView(R.id.contactTv)
    TextView contactTv;
    @BindView(R.id.contactNumTv)
    TextView contactNumTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    /**
     * Shows device.machineName at first and is overwritten with the server's car.machineName once
     * showCar runs.
     */
    @BindView(R.id.titleTv)
    TextView text_title_car_id;
    @BindView(R.id.carNoTv)
    TextView textCarNo;
    @BindView(R.id.carNameTv)
    TextView textCarName;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.imeiTv)
    TextView imeiTv;
    @BindView(R.id.deviceTv)
    TextView deviceTv;
    @BindView(R.id.startTimeTv)
    TextView startTimeTv;
    @BindView(R.id.endTimeTv)
    TextView endTimeTv;
    @BindView(R.id.carlogoIv)
    ImageView carlogoIv;
    @BindView(R.id.gpsTimeTv)
    TextView gpsTimeTv;
    @BindView(R.id.signalTimeTv)
    TextView signalTimeTv;
    @BindView(R.id.lat_lonTv)
    TextView lat_lonTv;
    @BindView(R.id.lat_lonLv)
    LinearLayout lat_lonLv;
    @BindView(R.id.layout_device_type)
    LinearLayout layoutDeviceType;
    @BindView(R.id.red_alarmIv)
    ImageView red_alarmIv;
    @BindView(R.id.carlogoLy)
    LinearLayout carlogoLy;

    /**
     * Null until the first successful getCarInfo response; the contact editors do nothing and the
     * SIM row treats the car as having no SIM while it is null.
     */
    private Car car;
    /**
     * Read once in onCreate, so a permission change takes effect only when the activity is
     * recreated.
     */
    private boolean canUpdateDevice;//true=有权限修改
    /**
     * Recomputed on every refreshData: reset to false before the alarm request and set by its
     * response.
     */
    private boolean hasNewAlarm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_info);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Done before reading extras so the flag is set before any click can reach onViewClicked.
        loadUpdatePermission();
        if (intent != null) {
            Device extraDevice = intent.getParcelableExtra("device");
            Device searchDevice = intent.getParcelableExtra("search_device");
            // The "device" extra takes precedence; for example, if both are sent, search_device is
            // ignored.
            if (extraDevice != null) {
                this.device = extraDevice;
            } else if (searchDevice != null) {
                this.device = searchDevice;
            }
            text_title_car_id.setText(this.device.machineName);
        }
        // Runs whether or not an intent was present; setupViews checks device for null itself.
        setupViews();
    }

    private void loadUpdatePermission() {
        // Delegates to PermissionUtils with the "device:update" key; the result gates the name,
        // number, contact, logo and SIM editors.
        canUpdateDevice = PermissionUtils.hasPermission("device:update");
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void setupViews() {
        // The back icon behaves the same as the system back key.
        backIv.setOnClickListener(this::onBackClicked);
        if (device != null && device.carStatus != null) {
            // The system language chooses between the corrected pair (latc/lonc) and the raw pair
            // (lat/lon). The coordinates are set only here, so refreshData does not update them.
            if (LanguageUtils.isSimplifiedChineseSystem())
                lat_lonTv.setText(device.carStatus.latc + "," + device.carStatus.lonc);
            else
                lat_lonTv.setText(device.carStatus.lat + "," + device.carStatus.lon);
        }
    }

    private void showCar(Car car) {
        // A null car leaves both the display and this.car as they were.
        if (car == null) return;
        this.car = car;
        textCarName.setText(car.machineName);
        // Maps the numeric carType to a logo; type 3 and any unlisted type both get logo_car. For
        // example, 9 gives logo_taxi, and 16 falls through to logo_car.
        if (car.carType == 1) {
            carlogoIv.setImageResource(R.drawable.logo_myselef);
        } else if (car.carType == 3) {
            carlogoIv.setImageResource(R.drawable.logo_car);
        } else if (car.carType == 9) {
            carlogoIv.setImageResource(R.drawable.logo_taxi);
        } else if (car.carType == 4) {
            carlogoIv.setImageResource(R.drawable.logo_motor);
        } else if (car.carType == 6) {
            carlogoIv.setImageResource(R.drawable.logo_wagon);
        } else if (car.carType == 5) {
            carlogoIv.setImageResource(R.drawable.logo_van);
        } else if (car.carType == 7) {
            carlogoIv.setImageResource(R.drawable.logo_bus);
        } else if (car.carType == 12) {
            carlogoIv.setImageResource(R.drawable.logo_ship);
        } else if (car.carType == 8) {
            carlogoIv.setImageResource(R.drawable.logo_truck);
        } else if (car.carType == 11) {
            carlogoIv.setImageResource(R.drawable.logo_tractor);
        } else if (car.carType == 13) {
            carlogoIv.setImageResource(R.drawable.logo_train);
        } else if (car.carType == 2) {
            carlogoIv.setImageResource(R.drawable.logo_person);
        } else if (car.carType == 10) {
            carlogoIv.setImageResource(R.drawable.logo_police);
        } else if (car.carType == 14) {
            carlogoIv.setImageResource(R.drawable.logo_loader);
        } else if (car.carType == 15) {
            carlogoIv.setImageResource(R.drawable.logo_excavator);
        } else {
            carlogoIv.setImageResource(R.drawable.logo_car);
        }
        textCarNo.setText(car.carNO);
        text_title_car_id.setText(car.machineName);
        numTv.setText(car.simNO);
        imeiTv.setText(car.imei);
        // The numeric machineType is shown as a model name from DeviceModelNames, not as the raw
        // value.
        deviceTv.setText(DeviceModelNames.getModelName(car.machineType));
        startTimeTv.setText(car.activeTime);
        endTimeTv.setText(car.serviceTime);
        contactTv.setText(car.driverName);
        contactNumTv.setText(car.driverTel);
        // These times come from the Device passed in at launch, not from the reloaded car, so they
        // keep their launch values across refreshes.
        if (device != null && device.carStatus != null) {
            gpsTimeTv.setText(DateUtils.formatMillisToMinute(device.carStatus.pointTime));
            signalTimeTv.setText(DateUtils.formatMillisToMinute(device.carStatus.heartTime));
        }
    }

    private void refreshData() {
        // Only the car request controls the progress; onCarLoaded hides it on success, and the
        // alarm request never touches it.
        showProgress();
        // fromCallable defers the blocking execute() until subscription; a null body becomes an
        // error in RxJava 2 and goes to commonProcessException(true), so onCarLoaded never gets
        // null.
        commonRequest(Observable.fromCallable(() -> ApiClient.getApiService().getCarInfo(device.carId).execute().body()))
                .subscribe(this::onCarLoaded, commonProcessException(true));

        // Resetting first means a new response with no isNew entries hides the dot even if an
        // earlier refresh had shown it.
        hasNewAlarm = false;
        CarListRequest alarmRequest = new CarListRequest();
        alarmRequest.setCarId(device.carId);
        // Retrofit runs enqueue callbacks on the Android main thread by default, which is why they
        // update views directly.
        ApiClient.getApiService().getWarningNoticeData(alarmRequest)
                .enqueue(new Callback<UResponse<List<UserAlarm>>>() {
                    @Override
                    public void onResponse(Call<UResponse<List<UserAlarm>>> call,
                                           Response<UResponse<List<UserAlarm>>> response) {
                        // The dot shows only when the body and its data are non-null and at least
                        // one entry has isNew set. For example, three alarms with only the second
                        // new give VISIBLE; an empty list or a null body gives GONE.
                        if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                if (response.body().getData().get(i).isNew) {
                                    hasNewAlarm = true;
                                }
                            }
                            if (hasNewAlarm) {
                                red_alarmIv.setVisibility(View.VISIBLE);
                            } else {
                                red_alarmIv.setVisibility(View.GONE);
                            }
                        } else {
                            red_alarmIv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<List<UserAlarm>>> call, Throwable throwable) {
                        // A failed alarm request hides the dot and shows the timeout message, but
                        // leaves the car request to its own error handling.
                        red_alarmIv.setVisibility(View.GONE);
                        Toast.makeText(InfoActivity.this, getString(R.string.timeout), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Loading is hidden here on success. On error, commonProcessException(true) takes over.
     */
    private void onCarLoaded(Car car) throws Exception {
        hideProgress();
        // showCar also stores the car, which enables the contact editors and the SIM popup.
        showCar(car);
    }

    @OnClick({R.id.info_contact_num, R.id.info_imei, R.id.btn_alarm, R.id.btn_car_logo, R.id.active_time_ly, R.id.info_contact, R.id.info_device_type, R.id.iv_car_location,
            R.id.info_end_time, R.id.cl_car_sim, R.id.cl_car_no, R.id.btn_car_name})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs, so one tap opens at most one
        // editor or popup.
        if (ClickGuard.isRapidClick()) return;
        switch (view.getId()) {
            case R.id.alarmLy:
                // Limited accounts reach the alarm list only with hasAlarmPermission; other
                // accounts go straight there with the same carId and car_no extras.
                if (PosApp.getInstance().isLimitedAccount) {
                    if (PosApp.getInstance().hasAlarmPermission) {
                        Intent intent = new Intent(this, AlertHomeActivity.class);
                        intent.putExtra("carId", device.carId);
                        intent.putExtra("car_no", device.carNO);
                        startActivity(intent);
                    } else {
                        showToast(getString(R.string.err_102));
                    }
                } else {
                    Intent intent = new Intent(this, AlertHomeActivity.class);
                    intent.putExtra("carId", device.carId);
                    intent.putExtra("car_no", device.carNO);
                    startActivity(intent);
                }
                break;
            case R.id.carNameLy:
                // Each editor branch needs three checks to pass: canUpdateDevice, not a limited
                // account, and not a test user. Failing any one shows err_102.
                if (canUpdateDevice) {
                    if (PosApp.getInstance().isLimitedAccount) showToast(getString(R.string.err_102));
                    else {
                        if (!ApiClient.isTestUser()) {
                            // Passes the name currently shown, which is the server name after a
                            // load. requestCode(0) starts the editor for a result, and onResume
                            // reloads the car when it returns.
                            Router.build("carNameEdit")
                                    .with("carId", device.carId)
                                    .with("car_name", textCarName.getText().toString())
                                    .requestCode(0)
                                    .go(this);
                        } else {
                            Toast.makeText(this, getString(R.string.err_102), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    showToast(getString(R.string.err_102));
                }
                break;

            case R.id.carNoLy:
                if (canUpdateDevice) {
                    if (PosApp.getInstance().isLimitedAccount) showToast(getString(R.string.err_102));
                    else {
                        if (!ApiClient.isTestUser()) {
                            Router.build("carNoEdit")
                                    .with("carId", device.carId)
                                    .with("car_no", textCarNo.getText().toString())
                                    .requestCode(0)
                                    .go(this);
                        } else {
                            Toast.makeText(this, getString(R.string.err_102), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    showToast(getString(R.string.err_102));
                }
                break;

            case R.id.contactRl:
                if (canUpdateDevice) {
                    if (PosApp.getInstance().isLimitedAccount) showToast(getString(R.string.err_102));
                    else {
                        // With no car loaded yet this branch does nothing and shows no message.
                        if (car != null) {
                            if (!ApiClient.isTestUser()) {
                                Router.build("ContactNameEdit").with("carId", device.carId).
                                        with("name", car.driverName).go(this);
                            } else Toast.makeText(this, getString(R.string.err_102), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    showToast(getString(R.string.err_102));
                }
                break;

            case R.id.contactNumRl:
                if (canUpdateDevice) {
                    if (PosApp.getInstance().isLimitedAccount) showToast(getString(R.string.err_102));
                    else {
                        if (car != null) {
                            if (!ApiClient.isTestUser()) {
                                // The "carId" and "TEL" keys are the ones ContactTelEditActivity
                                // reads to fill its input.
                                Router.build("TelEdit")
                                        .with("carId", device.carId)
                                        .with("TEL", car.driverTel)
                                        .go(this);
                            } else Toast.makeText(this, getString(R.string.err_102), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    showToast(getString(R.string.err_102));
                }
                break;

            case R.id.carlogoLy:
                if (canUpdateDevice) {
                    if (PosApp.getInstance().isLimitedAccount) showToast(getString(R.string.err_102));
                    else {
                        if (!ApiClient.isTestUser()) {
                            // Opens CarLogoActivity with a plain Intent instead of the Router,
                            // passing only carId.
                            Intent intent = new Intent(this, CarLogoActivity.class);
                            intent.putExtra("carId", device.carId);
                            startActivity(intent);
                        } else {
                            Toast.makeText(this, getString(R.string.err_102), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    showToast(getString(R.string.err_102));
                }
                break;

            case R.id.lat_lonLv:
                // Copies whichever coordinate pair setupViews chose for the system language.
                StringFormatUtils.copyToClipboard(this, lat_lonTv.getText().toString());
                break;

            case R.id.layout_car_sim:
                if (PosApp.getInstance().isLimitedAccount) showToast(getString(R.string.err_102));
                else {
                    // A car with a SIM number gets a copy/edit popup, and copying needs no edit
                    // permission. With no number, or before the car has loaded, the branch goes
                    // straight to the SIM editor with an empty sim_No if editing is allowed.
                    if (car != null && !TextUtils.isEmpty(car.simNO)) {
                        CommWindow commWindow = new CommWindow(this, getString(R.string.copy), getString(R.string.edit), this::onSimOptionSelected);
                        commWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    } else {

                        // The test-user and canUpdateDevice checks come after the limited-account
                        // check, so all three must pass before the SIM editor opens.
                        if (!ApiClient.isTestUser() && canUpdateDevice) {
                            Router.build("SimEdit")
                                    .with("carId", device.carId)
                                    .with("sim_No", "")
                                    .go(this);
                        } else {
                            Toast.makeText(this, getString(R.string.err_102), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;

            case R.id.layout_imei:
                // Copies the IMEI text as displayed, which stays empty until the car loads.
                StringFormatUtils.copyToClipboard(this, imeiTv.getText().toString());
                break;

            default:
                break;
        }
    }

    /**
     * Handles the popup's choice: 1 copies the displayed SIM number and 2 opens the editor. Any
     * other value is ignored. car is non-null here because the popup opens only after a car with a
     * SIM number is loaded.
     */
    private void onSimOptionSelected(int option) {
        if (option == 1) {
            StringFormatUtils.copyToClipboard(this, numTv.getText().toString());
        } else if (option == 2) {
            if (!ApiClient.isTestUser() && canUpdateDevice) {
                Router.build("SimEdit")
                        .with("carId", device.carId)
                        .with("sim_No", car.simNO)
                        .go(this);
            } else {
                Toast.makeText(this, getString(R.string.err_102), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Runs on every resume, including the first one after onCreate and each return from an
        // editor, so the screen always shows freshly loaded data.
        refreshData();
    }
}
