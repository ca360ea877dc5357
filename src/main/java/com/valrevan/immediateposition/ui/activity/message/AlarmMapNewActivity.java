/*
 * Shows one alarm location on a map as a marker whose icon is an inflated info card, in one of two
 * modes picked by the shared OperationStatics.isMoveAlarmMap flag. With the flag set, position,
 * speed, time, address and attachments come from intent extras and OperationStatics. Otherwise a
 * UserAlarm is taken from the intent or, when an alarmId is given, loaded through mViewModel and
 * then marked read. Drawing waits for onMapCreateFinished, because showInfoWindow does nothing
 * until mapReady is set and map is held. Tapping the marker opens attachments, and the tick button
 * fetches car status before opening TrackActivity.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyriro.utils.StatusBarUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.DeviceNavigator;
import com.valrevan.immediateposition.core.util.PermissionCache;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.immediateposition.data.constant.AlarmTypes;
import com.valrevan.immediateposition.data.entity.Result;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.AlarmNewMessage;
import com.valrevan.immediateposition.data.entity.alter.UserAlarm;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.command.CarOrderLog;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.event.TextEvent;
import com.valrevan.immediateposition.databinding.ActivityAlarmMapNewBinding;
import com.valrevan.immediateposition.databinding.LayoutInfoWindowAlertBaiduBinding;
import com.valrevan.immediateposition.map.callback.MapClickCallback;
import com.valrevan.immediateposition.map.callback.MarkerClickCallback;
import com.valrevan.immediateposition.map.core.MapDelegate;
import com.valrevan.immediateposition.map.core.MapFactory;
import com.valrevan.immediateposition.map.core.MapItem;
import com.valrevan.immediateposition.map.overlay.MarkerOverlay;
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2;
import com.valrevan.immediateposition.motorcade.monitor.BaseMapActivity;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.track.TrackActivity;
import com.valrevan.immediateposition.ui.widget.monitor.SwitchMapStatusView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlarmMapNewActivity extends BaseMapActivity implements MapClickCallback, MarkerClickCallback, SwitchMapStatusView.SwitchClickListener {
    private String title;
    private double latitude;
    private double longitude;
    private String address;
    /**
     * "-" means no value: updateInfoView hides the matching row while the field holds it, and
     * initIntent falls back to it when an extra is missing.
     */
    private String speed = "-";
    private String locationTime = "-";
    private String carId;
    private LayoutInfoWindowAlertBaiduBinding infoWindowBinding;
    /**
     * Created on the first showInfoWindow and reused afterwards, so each redraw moves and re-icons
     * a single marker.
     */
    private MarkerOverlay marker;
    private ActivityAlarmMapNewBinding binding;
    private MapDelegate map;
    /**
     * When true, locationTime is shown as passed; when false, it is converted from UTC to local
     * time before display.
     */
    private boolean adjustTime = false;
    private String machineName;
    private UserAlarm alarm;
    private String alarmId;
    /**
     * Set only in onMapCreateFinished; before then showInfoWindow returns at once.
     */
    private boolean mapReady = false;
    private List<CarOrderLog.Attachment> attachments;
    private String door;

    @Override
    protected int getMapRes() {
        return R.id.mv_bmapView;
    }

    @Override
    protected View getRootView() {
        return binding.getRoot();
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        // getRootView reads binding, so binding is inflated before super.onCreate runs.
        binding = ActivityAlarmMapNewBinding.inflate(LayoutInflater.from(this));
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, null);
        setContentView(binding.getRoot());
        setStatusBarFontDark(true);
        // initIntent fills title before initView writes it into the title bar.
        initTickButton();
        initIntent();
        initView();
        bindListeners();
    }

    private void bindListeners() {
        binding.switchMapType.setSwitchClickListener(this);
        // Detail results requested in onMapCreateFinished come back through onAlarmLoaded.
        mViewModel.alarmDetail.observe(this, this::onAlarmLoaded);
    }

    @Override
    public void onMapCreateFinished(MapDelegate map) {
        super.onMapCreateFinished(map);
        LogUtils.e("onMapCreateFinished");
        this.map = map;
        // Both click callbacks route to this activity; onDestroy removes them again.
        map.getListenerManager().setOnMapClickListener(this);
        map.getListenerManager().setOnMarkerClickListener(this);
        // Set before the branch below so that the guard in showInfoWindow lets the drawing
        // through.
        mapReady = true;
        // When StringUtils.isSpace(alarmId) holds, the window is drawn from the data already at hand.
        // Otherwise the detail is fetched and onAlarmLoaded draws it.
        if (StringUtils.isSpace(alarmId)) {
            showInfoWindow();
        } else {
            showProgress();
            mViewModel.loadAlarmDetail(alarmId);
        }
    }

    /**
     * Builds the card and places it as the marker. Position comes from the latitude and longitude
     * fields in move mode, or from alarm.latC and lonC otherwise; with a null alarm in alarm mode
     * it stays as new LatLng() leaves it. A position of exactly (0, 0) still gets the marker, but
     * the camera animates to zoom 16 only when either coordinate is non-zero.
     */
    private synchronized void showInfoWindow() {
        if (!mapReady || map == null) {
            return;
        }
        // Inflated fresh each time, so updateInfoView starts from the layout's default row
        // visibility and not from the previous card.
        infoWindowBinding = LayoutInfoWindowAlertBaiduBinding.inflate(LayoutInflater.from(this));
        // Filled before it becomes the marker icon. In alarm mode this may start an address lookup
        // whose callback calls showInfoWindow again.
        updateInfoView();
        MapItem info = MapFactory.Companion.fromView2(infoWindowBinding.getRoot());
        LatLng ll = new LatLng();
        if (OperationStatics.instance().isMoveAlarmMap) {
            ll.latitude = latitude;
            ll.longitude = longitude;
        } else {
            if (alarm != null) {
                ll.latitude = alarm.latC;
                ll.longitude = alarm.lonC;
            }
        }
        MarkerOptions2 options = map.getOverlayOptionsFactory().createMarkerOptions();
        options.setIcon(info);
        options.setPosition(ll);
        options.setAnchor(0.5f, 1f);
        // The first call adds the marker; later calls update its icon, position and anchor instead
        // of adding another.
        if (marker == null) {
            marker = map.addMarker(options);
        } else {
            marker.setIcon(info);
            marker.setPosition(ll);
            marker.setAnchor(0.5f, 1f);
        }
        if (ll.latitude == 0 && ll.longitude == 0) {
            return;
        }
        map.animateTo2(ll, 16, false);
    }

    @Override
    public void onMapClick(@Nullable LatLng latLng) {
    }

    private void initTickButton() {
        // The tick button appears and acts only when the permission cache holds "2070"; otherwise
        // it is hidden and its listener removed.
        if (PermissionCache.hasPermission("2070")) {
            binding.flTitle.ivTick.setVisibility(View.VISIBLE);
            binding.flTitle.ivTick.setOnClickListener(this::onTickClick);
        } else {
            binding.flTitle.ivTick.setVisibility(View.GONE);
            binding.flTitle.ivTick.setOnClickListener(null);
        }
    }

    /**
     * Fetches the car's status for carId with the configured map type, then opens TrackActivity
     * with a Device built from the first status in the list. The device name comes from alarm in
     * alarm mode and from title in move mode. An error response goes to showResponseError, a
     * network failure only hides progress, and exceptions while building the device are logged.
     */
    private void openTrackActivity() {
        showProgress();
        ApiClient.getApiService().getCarStatus(carId, MapTypeResolver.getConfiguredMapType()).enqueue(new Callback<UResponse<List<Status>>>() {
            @Override
            public void onFailure(Call<UResponse<List<Status>>> call, Throwable t) {
                hideProgress();
            }

            @Override
            public void onResponse(Call<UResponse<List<Status>>> call, Response<UResponse<List<Status>>> response) {
                hideProgress();
                try {
                    if (DeviceAppUtils.isResponseOk(response) && CollectionUtils.isNotEmpty(response.body().getData())) {
                        Device device = new Device();
                        device.carId = String.valueOf(carId);
                        if (!OperationStatics.instance().isMoveAlarmMap && alarm != null) {
                            device.machineName = alarm.machineName;
                        } else {
                            device.machineName = title;
                        }
                        device.carStatus = response.body().getData().get(0);
                        TrackActivity.startActivity(AlarmMapNewActivity.this, device);
                    } else {
                        DeviceAppUtils.showResponseError(response);
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Returns true in both modes, even when alarm is null and nothing opens. Move mode uses the
     * attachments and machineName parsed from the intent; alarm mode uses those on the alarm.
     */
    @Override
    public boolean onMarkerClick(MarkerOverlay markerOverlay) {
        if (OperationStatics.instance().isMoveAlarmMap) {
            DeviceNavigator.openAttachments(this, attachments, machineName);
        } else {
            if (alarm != null) {
                DeviceNavigator.openAttachments(this, alarm.attachments, alarm.machineName);
            }
        }
        return true;
    }

    /**
     * On success the loaded alarm becomes the source for position, speed, carId, name and
     * attachments. The title is filled from the alarm type only if the caller gave none, and the
     * card is drawn before the read mark is sent. A failed result shows its message and leaves the
     * earlier fields as they were.
     */
    private void onAlarmLoaded(Result result) {
        hideProgress();
        if (result.isOk() && result.data != null) {
            alarm = (UserAlarm) result.data;
            this.latitude = alarm.latC;
            this.longitude = alarm.lonC;
            // Stored as text for the move-mode card; the alarm-mode card reads alarm.speed
            // directly.
            this.speed = String.valueOf(alarm.speed);
            carId = alarm.carId;
            machineName = alarm.machineName;
            this.attachments = alarm.attachments;
            if (StringUtils.isSpace(title)) {
                title = AlarmTypes.getAlarmName(this, alarm.alarmType);
                binding.flTitle.tvTitle.setText(title);
            }
            showInfoWindow();
            // Reached only after a successful load, so one read mark is sent per loaded alarm.
            markRead(alarmId);
            return;
        }
        result.showMsg();
    }

    private void onTickClick(View view) {
        openTrackActivity();
    }

    /**
     * Runs only in alarm mode, from updateInfoView. Because && binds tighter than ||, the lookup
     * is skipped when there is no alarm or when lat and lon are both 0.
     */
    private void loadAddress() {
        if (alarm == null || alarm.lat == 0 && alarm.lon == 0) return;
        if (StringUtils.isSpace(alarm.address)) {
            // On success or failure this calls showInfoWindow, which runs updateInfoView and
            // returns here. The loop ends because address is then filled and the else branch is
            // taken. An address for which StringUtils.isSpace holds leaves the field as it was, with no
            // second lookup.
            ApiClient.getAddress(alarm.lat, alarm.lon, alarm.latC, alarm.lonC, alarm.carId, 106, new ApiClient.GeoCallback() {
                @Override
                public void onSuccess(String address) {
                    if (!StringUtils.isSpace(address)) {
                        alarm.address = address;
                        showInfoWindow();
                    }
                }

                @Override
                public void onFail() {
                    alarm.address = getResources().getString(R.string.no_data);
                    showInfoWindow();
                }
            });
        } else {
            // A known address is written straight into the card that is being built.
            infoWindowBinding.textPosition.setText(alarm.address);
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateInfoView() {

        try {
            if (OperationStatics.instance().isMoveAlarmMap) {
                infoWindowBinding.textCarNo.setText(StringTextUtils.isNotEmpty(machineName) ? machineName : title);
                infoWindowBinding.textSpeed.setText(DeviceAppUtils.formatStringWithUnit(speed, true));
                infoWindowBinding.textPosition.setText(address);
                if (locationTime.equals("-")) {
                    infoWindowBinding.llTimeContainer.setVisibility(View.GONE);
                } else {
                    infoWindowBinding.llTimeContainer.setVisibility(View.VISIBLE);
                    infoWindowBinding.textTime.setText(adjustTime ? locationTime : DateUtils.convertUtcToLocal(locationTime));
                }
                if (speed.equals("-")) {
                    infoWindowBinding.llSpeedContainer.setVisibility(View.GONE);
                } else {
                    infoWindowBinding.llSpeedContainer.setVisibility(View.VISIBLE);
                }
                // Read from getIntent on every redraw and not stored by initIntent.
                if (getIntent().hasExtra("remark")) {
                    String remark = getIntent().getStringExtra("remark");
                    if (!TextUtils.isEmpty(remark)) {
                        int alarmType = getIntent().getIntExtra("alarmType", 0);
                        if (alarmType == 26 || alarmType == 27 || alarmType == 28 || alarmType == 29 || alarmType == 114) {
                            infoWindowBinding.llFenceName.setVisibility(View.VISIBLE);
                            if (!StringUtils.isSpace(remark)) {
                                String[] alarm = remark.split(",");
                                infoWindowBinding.tvFenceName.setText(alarm[0]);
                            }
                        } else if (alarmType == 73 || alarmType == 74) {
                            infoWindowBinding.llRouteName.setVisibility(View.VISIBLE);
                            if (!StringUtils.isSpace(remark)) {
                                String[] alarm = remark.split(",");
                                infoWindowBinding.tvRouteName.setText(alarm[0]);
                            }
                        } else if (alarmType == 127 || alarmType == 128) {
                            infoWindowBinding.tvLoad.setText(DeviceAppUtils.formatNumberString(remark) + "t");
                            infoWindowBinding.ivLoad.setImageResource(127 == alarmType ? R.drawable.icon_alarm_switch_127 : R.drawable.icon_alarm_switch_128);
                            infoWindowBinding.llLoad.setVisibility(View.VISIBLE);
                        }
                    }
                }

                if (CollectionUtils.isNotEmpty(attachments)) {
                    infoWindowBinding.tvPicture.setVisibility(View.VISIBLE);
                } else {
                    infoWindowBinding.tvPicture.setVisibility(View.GONE);
                }
            } else {
                // With no alarm, the exception here is caught below and the card keeps its layout
                // defaults.
                infoWindowBinding.textCarNo.setText(alarm.machineName);
                infoWindowBinding.textSpeed.setText(DeviceAppUtils.formatIntDistanceWithUnit(alarm.speed, true));
                loadAddress();
                infoWindowBinding.textTime.setText(DateUtils.convertUtcToLocal(alarm.alarmTime));
                if (!TextUtils.isEmpty(alarm.remark) || !TextUtils.isEmpty(alarm.doorName)) {
                    if (alarm.alarmType == 26 || alarm.alarmType == 27 || alarm.alarmType == 28 || alarm.alarmType == 29 || alarm.alarmType == 114) {
                        infoWindowBinding.llFenceName.setVisibility(View.VISIBLE);
                        String[] value = alarm.remark.split(",");
                        infoWindowBinding.tvFenceName.setText(value[0]);
                    } else if (alarm.alarmType == 73 || alarm.alarmType == 74) {
                        infoWindowBinding.llRouteName.setVisibility(View.VISIBLE);
                        String[] value = alarm.remark.split(",");
                        infoWindowBinding.tvRouteName.setText(value[0]);
                    } else if (alarm.alarmType == 127 || alarm.alarmType == 128) {
                        infoWindowBinding.tvLoad.setText(DeviceAppUtils.formatNumberString(alarm.remark) + "t");
                        infoWindowBinding.ivLoad.setImageResource(127 == alarm.alarmType ? R.drawable.icon_alarm_switch_127 : R.drawable.icon_alarm_switch_128);
                        infoWindowBinding.llLoad.setVisibility(View.VISIBLE);
                    } else if (alarm.alarmType == 139 || alarm.alarmType == 140 || alarm.alarmType == 116 || alarm.alarmType == 117) {//子标签
                        infoWindowBinding.tvLoad.setText(DeviceAppUtils.formatNumberString(alarm.remark));
                        infoWindowBinding.ivLoad.setImageResource(R.mipmap.ic_sublabel);
                        infoWindowBinding.llLoad.setVisibility(View.VISIBLE);
                    } else if (alarm.alarmType == 137 || alarm.alarmType == 138) {
                        infoWindowBinding.llDoor.setVisibility(View.VISIBLE);
                        // doorContactNumber "1" picks the first door-magnet string and any other
                        // value picks the second; the door name follows in brackets, for example
                        // "(Rear)".
                        if (alarm.doorContactNumber.equals("1")) {
                            infoWindowBinding.tvDoor.setText(StringUtils.getString(R.string.door_magnet_1) + "(" + alarm.doorName + ")");
                        } else {
                            infoWindowBinding.tvDoor.setText(StringUtils.getString(R.string.door_magnet_2) + "(" + alarm.doorName + ")");
                        }
                    }
                }
                // The picture hint shows only when the alarm carries at least one attachment.
                if (alarm != null && CollectionUtils.isNotEmpty(alarm.attachments)) {
                    infoWindowBinding.tvPicture.setVisibility(View.VISIBLE);
                } else {
                    infoWindowBinding.tvPicture.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Sends the ids to the server as read. Only an OK reply posts a TextEvent carrying the same
     * ids on the default EventBus; a failed call is ignored.
     */
    private void markRead(String ids) {
        ApiClient.getApiService().updateWarningReadByIds(ids).enqueue(new Callback<UResponse<List<AlarmNewMessage>>>() {
            @Override
            public void onFailure(Call<UResponse<List<AlarmNewMessage>>> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<UResponse<List<AlarmNewMessage>>> call, Response<UResponse<List<AlarmNewMessage>>> response) {
                if (DeviceAppUtils.isResponseOk(response)) {
                    EventBus.getDefault().post(new TextEvent(ids));
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces getIntent, but initIntent does not run again, so only the remark
        // and alarmType reads in updateInfoView see it.
        setIntent(intent);
        LogUtils.e("onNewIntent");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listeners are dropped so the map holds no callbacks into this destroyed activity.
        if (map != null && map.getListenerManager() != null) {
            map.getListenerManager().setOnMapClickListener(null);
            map.getListenerManager().setOnMarkerClickListener(null);
        }
        // Reset so the next opening starts in alarm mode unless a caller sets the flag again. Kept
        // while the screen is only recreated, for example on rotation.
        if (isFinishing()) OperationStatics.instance().isMoveAlarmMap = false;
    }


    /**
     * Copies launch data into fields according to the mode flag. In move mode the coordinates come
     * from OperationStatics latc and lonc, and a missing speed or time becomes "-". In alarm mode
     * the alarm object, address, carId, title and alarmId come from extras, and the coordinates
     * are read from alarm later.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (OperationStatics.instance().isMoveAlarmMap) {
            this.latitude = OperationStatics.instance().latc;
            this.longitude = OperationStatics.instance().lonc;
            title = intent.getStringExtra("title");
            speed = intent.getStringExtra("speed");
            if (speed == null) speed = "-";
            locationTime = intent.getStringExtra("locationTime");
            if (locationTime == null) locationTime = "-";
            address = intent.getStringExtra("address");
            carId = intent.getStringExtra("carId");
            adjustTime = intent.getBooleanExtra("adjustTime", false);
            machineName = intent.getStringExtra("machineName");
            String json = intent.getStringExtra("json");
            // Attachments are parsed only when StringUtils.isSpace(json) is false. Otherwise they stay
            // null and the picture row is hidden.
            if (!StringUtils.isSpace(json)) {
                attachments = DeviceAppUtils.parseJsonList(json, CarOrderLog.Attachment.class);
            }
            door = getIntent().getStringExtra("door");
        } else {
            // May be null, as with startActivity below, which passes only alarmId; the alarm then
            // arrives through onAlarmLoaded.
            alarm = (UserAlarm) getIntent().getSerializableExtra("alert");
            address = getIntent().getStringExtra("address");
            this.carId = getIntent().getStringExtra("carId");
            this.title = getIntent().getStringExtra("title");
            adjustTime = getIntent().getBooleanExtra("adjustTime", false);
            alarmId = getIntent().getStringExtra("alarmId");
        }
    }

    private void initView() {
        // In alarm mode title can still be null here; onAlarmLoaded sets it from the alarm type
        // later.
        binding.flTitle.tvTitle.setText(title);
        binding.flTitle.flStart.setVisibility(View.VISIBLE);
        binding.flTitle.flStart.setOnClickListener(v -> onBackPressed());
        binding.flTitle.tvRight.setVisibility(View.GONE);

        binding.flTitle.ivTick.setBackgroundResource(R.drawable.img_alarm_map_tracker);
    }

    /**
     * Passes only alarmId and leaves the mode flag as it is, so the screen opens in alarm mode
     * only if isMoveAlarmMap is false, and the detail is then loaded once the map is ready.
     */
    public static void startActivity(Context context, String alarmId) {
        Intent intent = new Intent(context, AlarmMapNewActivity.class);
        intent.putExtra("alarmId", alarmId);
        context.startActivity(intent);
    }

    /**
     * Only this choice is reported to EventTracker; choosing the normal map is not.
     */
    @Override
    public void onSatelliteSelected() {
        if (map != null) {
            map.setMapType(2);
        }
        EventTracker.INSTANCE.trackClick("alertdetails_alertdetail_satellite_tap");
    }

    @Override
    public void onNormalSelected() {
        if (map != null) {
            map.setMapType(1);
        }
    }

}
