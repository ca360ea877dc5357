/*
 * Shows the details of one tracked vehicle and lets the user copy fields or open screens that edit
 * them. When the view is created, the edit permission is read once, the selected device is taken
 * from the shared InfoPopData singleton, and the title and coordinates are filled from that
 * device's cached status. On every resume the vehicle record and its alarm list are requested from
 * the server, and bindCar fills the remaining rows from the returned Car. The click handler and
 * the two popup callbacks read the stored car and device and, depending on the permission flag,
 * the PosApp account flags and whether the user is a test user, copy text or route to an edit
 * screen.
 */
package com.valrevan.immediateposition.ui.fragment.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chenenyu.router.Router;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.DeviceModelNames;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.UserAlarm;
import com.valrevan.immediateposition.data.entity.car.Car;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.monitor.InfoPopData;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.message.AlertHomeActivity;
import com.valrevan.immediateposition.ui.activity.monitor.info.CarLogoActivity;
import com.valrevan.immediateposition.ui.activity.monitor.info.CarRemarkEditActivity;
import com.valrevan.immediateposition.ui.widget.pop.CommWindow;
import com.valrevan.immediateposition.data.entity.motorcade.CarListRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for the vehicle detail page; device comes from InfoPopData and car from the server
 * response, and click handling depends on both.
 */
public class InfoFragment extends BaseFragment {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;

    @BindView(R.id.red_alarmIv)
    ImageView red_alarmIv;

    //车辆名称
    @BindView(R.id.carNameIv)
    ImageView carNameIv;
    @BindView(R.id.carNameTv)
    TextView carNameTv;

    //车辆logo
    @BindView(R.id.carlogo_backIv)
    ImageView carlogo_backIv;
    @BindView(R.id.carlogoIv)
    ImageView carlogoIv;

    //车牌号
    @BindView(R.id.carNoIv)
    ImageView carNoIv;
    @BindView(R.id.carNoTv)
    TextView carNoTv;

    @BindView(R.id.numIv)
    ImageView numIv;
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

    //车主姓名
    @BindView(R.id.contactIv)
    ImageView contactIv;
    @BindView(R.id.contactTv)
    TextView contactTv;

    //车主电话
    @BindView(R.id.contactNumIv)
    ImageView contactNumIv;
    @BindView(R.id.contactNumTv)
    TextView contactNumTv;


    @BindView(R.id.remarksRl)
    RelativeLayout remarksRl;
    @BindView(R.id.remarksTv)
    TextView remarksTv;
    @BindView(R.id.remarksIv)
    ImageView remarksIv;

    @BindView(R.id.lat_lonTv)
    TextView lat_lonTv;
    @BindView(R.id.gpsTimeTv)
    TextView gpsTimeTv;
    @BindView(R.id.signalTimeTv)
    TextView signalTimeTv;

    /**
     * Last Car received from the server; stays null until the first successful bindCar, so
     * branches that require car != null do nothing before the details arrive.
     */
    private Car car;

    /**
     * Selected device read from InfoPopData in initBackButton; its carId keys every request and
     * every edit route, and its cached carStatus supplies coordinates and times.
     */
    private Device device;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView so the bound views are not kept
     * after the view is gone.
     */
    Unbinder unbinder;

    /**
     * Reset before each alarm request and set in its callback when any returned alarm is new; it
     * decides whether the red alarm badge is shown.
     */
    private boolean hasNewAlarm;

    /**
     * Whether the user holds the "device:update" permission; read once per view creation, it hides
     * edit indicators and blocks most edit routes.
     */
    private boolean canEditDevice;

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: views must be bound before they are touched, and initBackButton assigns
        // device before refreshStatus reads it. Server data is loaded in onResume rather than
        // here.
        View root = inflater.inflate(R.layout.car_info, container, false);
        unbinder = ButterKnife.bind(this, root);
        initPermission();
        initBackButton();
        refreshStatus();
        return root;
    }

    private void initPermission() {
        canEditDevice = PermissionUtils.hasPermission("device:update");
    }

    //初始化点击返回按钮
    public void initBackButton() {
        // When the fragment is not attached, device is not refreshed and the back arrow keeps its
        // layout visibility; refreshStatus then works with whatever device already held.
        if (getActivity() == null) {
            return;
        }
        // The device is shared through the InfoPopData singleton instead of fragment arguments, so
        // it must be set there before this fragment is shown.
        device = InfoPopData.instance().mDevice;
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        getActivity().onBackPressed();
    }

    private void refreshStatus() {
        // The title and coordinates need the cached status; with no device or no status they keep
        // their layout text until bindCar sets the title.
        if (device != null && device.carStatus != null) {
            titleTv.setText(device.machineName);
            // The system language decides which pair is shown, and lat_lonLv copies whichever
            // pair is displayed.
            if (LanguageUtils.isSimplifiedChineseSystem()) {
                lat_lonTv.setText(device.carStatus.latc + "," + device.carStatus.lonc);
            } else {
                lat_lonTv.setText(device.carStatus.lat + "," + device.carStatus.lon);
            }
        }

        // Without edit permission the indicator images beside the editable rows are hidden. The
        // click branches still check canEditDevice themselves.
        if (!canEditDevice) {
            carNameIv.setVisibility(View.GONE);
            carlogo_backIv.setVisibility(View.GONE);
            carNoIv.setVisibility(View.GONE);
            numIv.setVisibility(View.GONE);
            contactIv.setVisibility(View.GONE);
            contactNumIv.setVisibility(View.GONE);
        }
    }

    /**
     * Fills every detail row from a server Car and stores it for the click handlers. A null car is
     * ignored, so the rows keep their previous content.
     */
    private void bindCar(Car car) {
        if (car == null) {
            return;
        }
        this.car = car;
        carNameTv.setText(car.machineName);
        // 设置车辆图标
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
        } else if(car.carType == 10){
            carlogoIv.setImageResource(R.drawable.logo_police);
        } else if(car.carType == 14){
            carlogoIv.setImageResource(R.drawable.logo_loader);
        } else if(car.carType == 15){
            carlogoIv.setImageResource(R.drawable.logo_excavator);
        }else {
            carlogoIv.setImageResource(R.drawable.logo_car);
        }

        carNoTv.setText(car.carNO);
        // The title is overwritten with the server's machineName, which replaces the device name
        // set in refreshStatus.
        titleTv.setText(car.machineName);
        numTv.setText(car.simNO);
        imeiTv.setText(car.imei);
        if (getActivity() != null) {
            // DeviceModelNames turns the machineType code into a display name; it is skipped when
            // the fragment is detached.
            deviceTv.setText(DeviceModelNames.getModelName(car.machineType));
        }
        startTimeTv.setText(car.activeTime);
        endTimeTv.setText(car.serviceTime);
        contactTv.setText(car.driverName);
        contactNumTv.setText(car.driverTel);
        remarksTv.setText(car.remark);

        // GPS and heartbeat times come from the device's cached carStatus, not from the server
        // Car, so they show the status that was current when the device was selected.
        if (device != null && device.carStatus != null) {
            gpsTimeTv.setText(DateUtils.formatMillisToMinute(device.carStatus.pointTime));
            signalTimeTv.setText(DateUtils.formatMillisToMinute(device.carStatus.heartTime));
        }

    }

    // 获取车辆详情
    private void loadCarDetails() {
        if (device != null) {
            showLoading();
            ApiClient.getApiService().getCarInfo(device.carId).enqueue(new Callback<UResponse<Car>>() {
                @Override
                public void onResponse(Call<UResponse<Car>> call, Response<UResponse<Car>> response) {
                    // hideLoading runs before the attachment check so the indicator is dismissed
                    // even if the view is already gone.
                    hideLoading();
                    // The fragment may be detached, or its view destroyed, by the time the response
                    // arrives; views are then left untouched.
                    if (getActivity() == null || getView() == null) {
                        return;
                    }
                    // A missing body or missing data produces the no_data toast and leaves the
                    // rows as they were.
                    if (response != null && response.body() != null && response.body().getData() != null) {
                        bindCar(response.body().getData());
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<UResponse<Car>> call, Throwable t) {
                    hideLoading();
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), getString(R.string.timeout), Toast.LENGTH_LONG).show();
                }
            });

            // The flag is cleared before the request so a badge from an earlier resume does not
            // persist when the new list has no new alarms.
            hasNewAlarm = false;
            CarListRequest alarmRequest = new CarListRequest();
            alarmRequest.setCarId(device.carId);
            ApiClient.getApiService().getWarningNoticeData(alarmRequest).enqueue(new Callback<UResponse<List<UserAlarm>>>() {
                @Override
                public void onResponse(Call<UResponse<List<UserAlarm>>> call, Response<UResponse<List<UserAlarm>>> response) {
                    if (getActivity() == null || getView() == null) {
                        return;
                    }
                    // Scans the whole list without stopping early; any one entry with isNew set
                    // shows the badge. For example, [old, new, old] gives VISIBLE, and an empty or
                    // missing list gives GONE.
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
                public void onFailure(Call<UResponse<List<UserAlarm>>> call, Throwable t) {
                    if (getActivity() == null || getView() == null) {
                        return;
                    }
                    // A failed alarm request hides the badge and also shows the timeout toast.
                    red_alarmIv.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), getString(R.string.timeout), Toast.LENGTH_LONG).show();
                }
            });
        }


    }

    @OnClick({R.id.info_contact_num, R.id.info_imei, R.id.btn_alarm, R.id.btn_car_logo, R.id.active_time_ly, R.id.info_contact, R.id.info_device_type, R.id.iv_car_location,
            R.id.info_end_time, R.id.cl_car_sim, R.id.cl_car_no, R.id.btn_car_name, R.id.ll_user_remark})
    public void onViewClicked(View view) {
        // Taps that come too quickly after the previous one, as judged by ClickGuard, are dropped
        // before any branch runs.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            //备注点击
            case R.id.remarksRl:
                // Test users cannot open the remark editor. The editor also needs a loaded car
                // because the current remark is taken from it.
                if (ApiClient.isTestUser()) {
                    return;
                }
                if (car != null && getActivity() != null && !getActivity().isFinishing()) {
                    Intent intent = new Intent(getActivity(), CarRemarkEditActivity.class);
                    intent.putExtra("carId", device.carId);
                    intent.putExtra("remark", car.remark);
                    startActivity(intent);
                }
                break;
            //车辆名称编辑
            case R.id.carNameLy:
                if (!canEditDevice) {
                    return;
                }
                // Restricted mode blocks editing unless restrictedEditAllowed is set;
                // ApiClient.isTestUser is checked separately below.
                if (PosApp.getInstance().isLimitedAccount && !PosApp.getInstance().restrictedEditAllowed) {
                    return;
                }
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A test user passes every earlier check here, but no screen opens. Request code 0
                // delivers the result to the host activity, not to this fragment.
                if (!ApiClient.isTestUser()) {
                    // The name shown on screen is passed as the editor's starting value.
                    Router.build("carNameEdit").with("carId", device.carId).with("car_name", carNameTv.getText().toString()).requestCode(0).go(getActivity());
                }
                break;
            //车辆车牌号编辑
            case R.id.carNoLy:
                if (!canEditDevice) {
                    return;
                }
                if (PosApp.getInstance().isLimitedAccount && !PosApp.getInstance().restrictedEditAllowed) {
                    return;
                }
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Same gating as the name branch; the plate shown on screen is passed as the
                // starting value.
                if (!ApiClient.isTestUser()) {
                    Router.build("carNoEdit").with("carId", device.carId).with("car_no", carNoTv.getText().toString()).requestCode(0).go(getActivity());
                }
                break;

            //车辆logo编辑
            case R.id.carlogoLy:
                if (!canEditDevice) {
                    return;
                }
                if (PosApp.getInstance().isLimitedAccount && !PosApp.getInstance().restrictedEditAllowed) {
                    return;
                }
                // The logo editor receives only the carId; the current logo is not passed.
                if (!ApiClient.isTestUser()) {
                    Intent intent1 = new Intent(getActivity(), CarLogoActivity.class);
                    intent1.putExtra("carId", device.carId);
                    startActivity(intent1);
                }
                break;
            //车辆SIM卡号编辑
            case R.id.layout_car_sim:
                // With a loaded car that has a SIM number, a popup offers copy or edit, handled by
                // handleSimAction. Otherwise the SIM editor opens directly with an empty number.
                // That editor path admits a test user when restrictedEditAllowed is set.
                if (PosApp.getInstance().isLimitedAccount && !PosApp.getInstance().restrictedEditAllowed) {
                    return;
                }
                if (car != null && !TextUtils.isEmpty(car.simNO) && getActivity() != null && !getActivity().isFinishing()) {
                    new CommWindow(getActivity(), getString(R.string.copy), getString(R.string.edit), this::handleSimAction)
                            .showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                } else if (getActivity() != null && !getActivity().isFinishing()) {
                    if (!ApiClient.isTestUser() || PosApp.getInstance().restrictedEditAllowed) {
                        if (canEditDevice) {
                            Router.build("SimEdit").with("carId", device.carId).with("sim_No", "").go(getActivity());
                        }
                    }
                }
                break;

            //复制IMEI
            case R.id.layout_imei:
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Copies the displayed IMEI text, which stays empty until bindCar has run.
                StringFormatUtils.copyToClipboard(getActivity(), imeiTv.getText().toString());
                break;

            //司机电话编辑
            case R.id.contactNumRl:
                if (PosApp.getInstance().isLimitedAccount && !PosApp.getInstance().restrictedEditAllowed) {
                    return;
                }
                // With a loaded car, users without edit permission get a silent copy of a
                // non-blank number. Users with permission get the copy/edit popup, handled by
                // handleTelAction. Before the car loads, a non-test user with permission is routed
                // to TelEdit with an empty number.
                if (car != null && getActivity() != null && !getActivity().isFinishing()) {
                    if (!canEditDevice) {
                        if (!TextUtils.isEmpty(contactNumTv.getText().toString().trim())) {
                            StringFormatUtils.copyToClipboard(getActivity(), contactNumTv.getText().toString());
                        }
                        return;
                    }
                    new CommWindow(getActivity(), getString(R.string.copy), getString(R.string.edit), this::handleTelAction)
                            .showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                } else if (!ApiClient.isTestUser()) {
                    if (canEditDevice) {
                        Router.build("TelEdit").with("carId", device.carId).with("TEL", "").go(getActivity());
                    }
                }
                break;

            //司机名字编辑
            case R.id.contactRl:
                // Driver-name editing needs permission, an unrestricted account or
                // restrictedEditAllowed, a loaded car and a non-test user. The current driverName
                // from car is passed to the editor.
                if (!canEditDevice) {
                    return;
                }
                if (PosApp.getInstance().isLimitedAccount && !PosApp.getInstance().restrictedEditAllowed) {
                    return;
                }
                if (car != null && getActivity() != null && !getActivity().isFinishing()) {
                    if (!ApiClient.isTestUser()) {
                        Router.build("ContactNameEdit").with("carId", device.carId).with("name", car.driverName).go(getActivity());
                    }
                }
                break;

            //复制位置经纬度
            case R.id.lat_lonLv:
                // Copies whichever coordinate pair refreshStatus displayed, so the language
                // setting also decides what is copied.
                StringFormatUtils.copyToClipboard(getActivity(), lat_lonTv.getText().toString());
                break;

            case R.id.alarmLy:
                // Limited accounts need hasAlarmPermission to reach the alarm screen; otherwise
                // both paths start the same intent, using the plate and name from the cached
                // device.
                if (PosApp.getInstance().isLimitedAccount) {
                    if (!PosApp.getInstance().hasAlarmPermission) {
                        return;
                    }
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), AlertHomeActivity.class);
                    intent.putExtra("carId", device.carId);
                    intent.putExtra("car_no", device.carNO);
                    intent.putExtra("car_name", device.machineName);
                    startActivity(intent);
                } else {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), AlertHomeActivity.class);
                    intent.putExtra("carId", device.carId);
                    intent.putExtra("car_no", device.carNO);
                    intent.putExtra("car_name", device.machineName);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * 设置SIM卡号
     */
    private void handleSimAction(int which) {
        if (which == 1) {
            StringFormatUtils.copyToClipboard(getActivity(), numTv.getText().toString());

        } else if (which == 2) {
            // A test user may edit the SIM only when restrictedEditAllowed is set, and
            // canEditDevice is still required.
            if (ApiClient.isTestUser() && !PosApp.getInstance().restrictedEditAllowed) {
                return;
            }
            if (!canEditDevice) {
                return;
            }
            Router.build("SimEdit").with("carId", device.carId).with("sim_No", car.simNO).go(getActivity());
        }
    }

    /**
     * 设置车主电话
     */
    private void handleTelAction(int which) {
        if (which == 1) {
            StringFormatUtils.copyToClipboard(getActivity(), contactNumTv.getText().toString());
        } else if (which == 2) {
            if (ApiClient.isTestUser()) {
                return;
            }
            if (!canEditDevice) {
                return;
            }
            Router.build("TelEdit").with("carId", device.carId).with("TEL", car.driverTel).go(getActivity());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so that changes made in the edit screens this fragment launches
        // appear when the user returns.
        loadCarDetails();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
