/*
 * Shows one alarm on a Baidu map as a marker with an info window, and from there opens the alarm's
 * attachments or starts the track screen for the same car. The shared flag
 * OperationStatics.instance().isMoveAlarmMap picks the data source. When it is true, corrected
 * coordinates come from that singleton and the details from string extras; when it is false,
 * everything comes from a UserAlarm passed as the "alert" extra. initView(Bundle) binds views and
 * reads the intent, but all map work waits for onMapReady. That method builds the info window,
 * places the marker, fills and shows the window, and only then registers click callbacks. The flag
 * is cleared in onDestroy once the activity finishes.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.TextureMapView;
import com.blankj.utilcode.util.StringUtils;
import com.cyriro.utils.StatusBarUtils;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.immediateposition.core.util.DeviceNavigator;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.UserAlarm;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.command.CarOrderLog;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.map.callback.MapClickCallback;
import com.valrevan.immediateposition.map.callback.MarkerClickCallback;
import com.valrevan.immediateposition.map.core.InfoWindowAdapter;
import com.valrevan.immediateposition.map.core.MapDelegate;
import com.valrevan.immediateposition.map.core.MapFactory;
import com.valrevan.immediateposition.map.core.MapItem;
import com.valrevan.immediateposition.map.overlay.MarkerOverlay;
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipeBaseMapBackBaiDuActivity;
import com.valrevan.immediateposition.ui.activity.monitor.track.BaiduTrackActivity;
import com.valrevan.immediateposition.ui.widget.monitor.SwitchMapStatusView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity serves as its own marker, map and map-type switch callback. The marker and map
 * callbacks are registered in onMapReady and unregistered in onDestroy.
 */
public class AlarmMapBaiDuActivity extends MySwipeBaseMapBackBaiDuActivity implements MarkerClickCallback, MapClickCallback, SwitchMapStatusView.SwitchClickListener {

    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_tick)
    ImageView ivTick;
    @BindView(R.id.mv_bmap_view)
    TextureMapView mv_bmapView;
    @BindView(R.id.switchMapStatusView)
    SwitchMapStatusView switchMapStatusView;
    /**
     * Set only in onMapReady and null before that, which is why the map-type switches check it.
     */
    private MapDelegate mapController;
    /**
     * The alarm marker created by addMarker; onMapReady hands it to showInfoWindow.
     */
    private MarkerOverlay markerOverlay;
    /** The marker that draws the info window; a click on it opens the attachments. */
    private MarkerOverlay infoWindowMarker;
    private String title;
    private double longitude;
    private double latitude;

    /**
     * Corrected coordinates copied from OperationStatics when the flag is set; addMarker places
     * the marker at these.
     */
    private double longitudeCorrected;
    private double latitudeCorrected;
    private String address;
    private AlarmInfoWindowAdapter infoWindowAdapter;
    /**
     * Read from the "alert" extra only when isMoveAlarmMap is false, and stays null in the other
     * mode.
     */
    private UserAlarm alarm;
    private String speed;
    private String locationTime;
    private String carId;
    private String machineName;
    private List<CarOrderLog.Attachment> attachments;
    /**
     * Stays false unless the caller passes "adjustTime". When true, the time extra is shown as
     * given instead of going through DateUtils.convertUtcToLocal.
     */
    private boolean adjustTime = false;

    @Override
    public boolean onMarkerClick(MarkerOverlay marker) {
        // Matches by the underlying native marker object rather than by the wrapper, and only
        // against the info-window marker. Any other marker click does nothing.
        if (infoWindowMarker != null && infoWindowMarker.getNativeObject().equals(marker.getNativeObject())) {
            onInfoWindowClick();
        }
        // Returns true for every marker, matched or not.
        return true;
    }

    @Override
    public void onMapClick(@Nullable LatLng point) {

    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Order matters here. The layout must be set before ButterKnife.bind, bind must run before
        // any view field is touched, and readIntentData must run before initView() so tvTitle gets
        // the title extra.
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_warning_map_baidu);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this, null);
        setSwipeBackEnable(true);
        setupTickButton();
        readIntentData();
        initView();
        setupSwitchListener();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent() calls, such as the "remark" lookup in fillInfoWindow, see this intent.
        // The fields copied in readIntentData keep their old values.
        setIntent(intent);
    }

    @Override
    protected int getMapViewId() {
        return R.id.mv_bmap_view;
    }

    private void setupSwitchListener() {
        switchMapStatusView.setSwitchClickListener(this);
    }

    private void setupTickButton() {
        // The track button appears only with the "device:monitor:track" permission. Without it,
        // the view is hidden and its listener is removed as well.
        if (PermissionUtils.hasPermission("device:monitor:track")) {
            ivTick.setVisibility(View.VISIBLE);
            ivTick.setOnClickListener(this::onTickClick);
        } else {
            ivTick.setVisibility(View.GONE);
            ivTick.setOnClickListener(null);
        }
    }

    /**
     * Fetches the car's status list for carId and the current map type, then starts
     * BaiduTrackActivity with a Device built from the first status. An empty or missing list shows
     * the location-failed toast, and a network failure shows the generic failure toast.
     */
    private void requestTrack() {
        showLoading();
        ApiClient.getApiService().getCarStatus(carId, MapTypeResolver.getMapType()).enqueue(new Callback<UResponse<List<Status>>>() {
            @Override
            public void onFailure(Call<UResponse<List<Status>>> call, Throwable t) {
                // The loading indicator is hidden first in both callbacks.
                hideLoading();
                showToast(getString(R.string.failure_tips));
            }

            @Override
            public void onResponse(Call<UResponse<List<Status>>> call, Response<UResponse<List<Status>>> response) {
                hideLoading();
                try {
                    if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                        Device device = new Device();
                        // String concatenation turns a null carId into the text "null" rather than
                        // throwing.
                        device.carId = carId + "";
                        // In alert mode the name comes from the alarm. In flag mode it comes from
                        // the title extra, even when a machineName extra was passed.
                        if (!OperationStatics.instance().isMoveAlarmMap && alarm != null) {
                            device.machineName = alarm.machineName;
                        } else {
                            device.machineName = title;
                        }
                        // Only the first status is used; any further entries are ignored.
                        device.carStatus = response.body().getData().get(0);
                        BaiduTrackActivity.Companion.start(AlarmMapBaiDuActivity.this, device);
                    } else {
                        showToast(getString(R.string.obtain_device_location_failed));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initInfoWindow() {
        // Inflated with no parent; the adapter binds its child views. This must run before
        // fillInfoWindow, which writes into those fields.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_info_window_alarm, null);
        infoWindowAdapter = new AlarmInfoWindowAdapter(view);
    }

    private void readIntentData() {
        // Flag mode takes coordinates from the OperationStatics singleton rather than the intent,
        // and details from separate string extras.
        if (OperationStatics.instance().isMoveAlarmMap) {
            latitude = OperationStatics.instance().lat;
            longitude = OperationStatics.instance().lon;
            latitudeCorrected = OperationStatics.instance().latc;
            longitudeCorrected = OperationStatics.instance().lonc;

            title = getIntent().getStringExtra("title");
            speed = getIntent().getStringExtra("speed");
            address = getIntent().getStringExtra("address");
            locationTime = getIntent().getStringExtra("locationTime");
            carId = getIntent().getStringExtra("carId");
            // adjustTime is read in both modes, but only the flag branch of fillInfoWindow uses
            // it.
            adjustTime = getIntent().getBooleanExtra("adjustTime", false);
            machineName = getIntent().getStringExtra("machineName");

            String json = getIntent().getStringExtra("json");
            // attachments stays null unless StringUtils.isEmpty(json) returns false.
            if (!StringUtils.isEmpty(json)) {
                // This list feeds both the picture row's visibility and the info-window click.
                this.attachments = DeviceAppUtils.parseJsonList(json, CarOrderLog.Attachment.class);
            }
        } else {
            // Alert mode reads only the alarm object plus address, carId, title and adjustTime. In
            // this mode speed, locationTime, machineName and attachments stay null.
            alarm = (UserAlarm) getIntent().getSerializableExtra("alert");
            address = getIntent().getStringExtra("address");
            carId = getIntent().getStringExtra("carId");
            title = getIntent().getStringExtra("title");
            adjustTime = getIntent().getBooleanExtra("adjustTime", false);
        }
    }

    private void onTickClick(View view) {
        requestTrack();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onMapReady(MapDelegate controller) {
        // The steps run in a fixed order. The adapter must exist before fillInfoWindow writes into
        // it, and addMarker must set markerOverlay before showInfoWindow receives it.
        super.onMapReady(controller);
        this.mapController = controller;
        initInfoWindow();
        addMarker();
        fillInfoWindow();
        // onMarkerClick compares clicks against this returned marker. The click listeners are set
        // afterwards, so the field is already assigned when the first click arrives.
        infoWindowMarker = controller.showInfoWindow(infoWindowAdapter, markerOverlay, 30);
        controller.getListenerManager().setOnMarkerClickListener(this);
        controller.getListenerManager().setOnMapClickListener(this);
    }

    private void addMarker() {
        // The alarm image is set on the inflated view, which MapFactory then turns into the
        // MapItem used as the marker icon.
        View view = LayoutInflater.from(this).inflate(R.layout.item_location_alarm_marker, null, false);
        ((ImageView) view.findViewById(R.id.iv_device_icon)).setImageResource(R.mipmap.icon_clarm200);
        MapItem bitmap = MapFactory.Companion.fromView2(view);

        // The marker is placed on the corrected coordinates
        LatLng llAlarmCorrected = new LatLng();
        // If the flag is false and alarm is null, the position stays as new LatLng() left it, and
        // the camera moves there too.
        if (OperationStatics.instance().isMoveAlarmMap) {
            llAlarmCorrected.latitude = latitudeCorrected;
            llAlarmCorrected.longitude = longitudeCorrected;
        } else if (alarm != null) {
            llAlarmCorrected.latitude = alarm.latC;
            llAlarmCorrected.longitude = alarm.lonC;
        }
        MarkerOptions2 markerOptions2 = mapController.getOverlayOptionsFactory().createMarkerOptions();
        markerOptions2.setIcon(bitmap);
        markerOptions2.setPosition(llAlarmCorrected);
        // An anchor of 0.5, 1.0 puts the bottom center of the icon on the alarm point.
        markerOptions2.setAnchor(0.5F, 1.0F);
        markerOverlay = mapController.addMarker(markerOptions2);

        mapController.moveCamera(llAlarmCorrected, 16.0F);
    }

    private void fillInfoWindow() {
        // Any exception, for example from a null extra, is printed and stops filling at that
        // point. The remaining views stay as inflated.
        try {
            if (OperationStatics.instance().isMoveAlarmMap) {
                // Prefers the machineName extra and falls back to the title extra when it is
                // empty.
                infoWindowAdapter.textCarNo.setText(StringTextUtils.isNotEmpty(this.machineName) ? this.machineName : this.title);
                infoWindowAdapter.textSpeed.setText(DeviceAppUtils.formatStringWithUnit(speed, true));
                infoWindowAdapter.textPosition.setText(address);
                // A "-" value hides the time row. A missing locationTime extra makes equals throw,
                // and the catch below absorbs it.
                if (locationTime.equals("-")) {
                    infoWindowAdapter.timeContainer.setVisibility(View.GONE);
                } else {
                    infoWindowAdapter.timeContainer.setVisibility(View.VISIBLE);
                    // With adjustTime true, the text is shown as passed; otherwise it is converted
                    // from UTC to local time.
                    infoWindowAdapter.textTime.setText(adjustTime ? locationTime : DateUtils.convertUtcToLocal(locationTime));
                }
                // The speed text was already set above, so "-" only hides its row.
                if (speed.equals("-")) {
                    infoWindowAdapter.speedContainer.setVisibility(View.GONE);
                } else {
                    infoWindowAdapter.speedContainer.setVisibility(View.VISIBLE);
                }
                // The remark is read straight from the current intent, not from a field.
                if (getIntent().hasExtra("remark")) {
                    String remark = getIntent().getStringExtra("remark");
                    if (!TextUtils.isEmpty(remark)) {
                        int alarmType = getIntent().getIntExtra("alarmType", 0);
                        // Types 26 and 27 show the fence row, and types 73 and 74 show the route
                        // row, each with the text before the first comma. For a remark "A,B" that
                        // is "A", and a remark with no comma is shown whole. Other types leave
                        // both rows as the layout set them.
                        if (alarmType == 26 || alarmType == 27) {
                            infoWindowAdapter.llFenceName.setVisibility(View.VISIBLE);
                            String[] split = remark.split(",");
                            infoWindowAdapter.tvFenceName.setText(split[0]);
                        } else if (alarmType == 73 || alarmType == 74) {
                            infoWindowAdapter.routeContainer.setVisibility(View.VISIBLE);
                            String[] split = remark.split(",");
                            infoWindowAdapter.tvRouteName.setText(split[0]);
                        }
                    }
                }
                // The picture row shows only when the parsed attachments list has entries. A null
                // list from an absent json extra counts as empty.
                if (CollectionUtils.isNotEmpty(attachments)) {
                    infoWindowAdapter.tvPicture.setVisibility(View.VISIBLE);
                } else {
                    infoWindowAdapter.tvPicture.setVisibility(View.GONE);
                }
            } else {
                // Alert mode reads everything from alarm, and a null alarm throws on this first
                // line, which the catch absorbs. The time here is always converted from UTC
                // whatever adjustTime says, and the speed and time rows keep their layout
                // visibility.
                infoWindowAdapter.textCarNo.setText(this.alarm.machineName);
                infoWindowAdapter.textSpeed.setText(DeviceAppUtils.formatSpeed(alarm.speed, true));
                infoWindowAdapter.textPosition.setText(this.alarm.address);
                infoWindowAdapter.textTime.setText(DateUtils.convertUtcToLocal(alarm.alarmTime));
                // Same remark rules as in flag mode, but the type and remark come from the alarm
                // instead of the intent.
                if (!TextUtils.isEmpty(alarm.remark)) {
                    int alarmType = alarm.alarmType;
                    if (alarmType == 26 || alarmType == 27) {
                        infoWindowAdapter.llFenceName.setVisibility(View.VISIBLE);
                        String[] split = this.alarm.remark.split(",");
                        infoWindowAdapter.tvFenceName.setText(split[0]);
                    } else if (alarmType == 73 || alarmType == 74) {
                        infoWindowAdapter.routeContainer.setVisibility(View.VISIBLE);
                        String[] split = this.alarm.remark.split(",");
                        infoWindowAdapter.tvRouteName.setText(split[0]);
                    }
                }
                if (alarm != null && CollectionUtils.isNotEmpty(alarm.attachments)) {
                    infoWindowAdapter.tvPicture.setVisibility(View.VISIBLE);
                } else {
                    infoWindowAdapter.tvPicture.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // readIntentData has already set title by the time this runs.
        tvTitle.setText(title);
        flBack.setVisibility(View.VISIBLE);
        flBack.setOnClickListener(this::onBackClick);
        tvRight.setVisibility(View.GONE);
        // Only the background is set here; setupTickButton already decided whether the button
        // shows.
        ivTick.setBackgroundResource(R.drawable.safety_share_day_btn);
    }

    @Override
    public void onSatelliteSelected() {
        // Does nothing until onMapReady has stored the controller.
        if (mapController != null) mapController.setMapType(2);
    }

    @Override
    public void onNormalSelected() {
        if (mapController != null) mapController.setMapType(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the page pause and resume to Umeng analytics, after the base class handling.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this activity from the controller's marker and map click listeners. The
        // controller is null if the map never became ready.
        if (mapController != null) {
            mapController.getListenerManager().setOnMarkerClickListener(null);
            mapController.getListenerManager().setOnMapClickListener(null);
        }
        // Resets the flag so the next opening reads alert extras unless the caller sets it again.
        // Kept while the screen is only recreated, for example on rotation.
        if (isFinishing()) OperationStatics.instance().isMoveAlarmMap = false;
    }

    /** Click on the info window: opens the alarm's attachments. */
    public void onInfoWindowClick() {
        // Picks the attachment list the same way fillInfoWindow does. Flag mode uses the parsed
        // json list and the machineName extra; alert mode uses the alarm's own list and name, and
        // nothing opens when there is no alarm.
        if (OperationStatics.instance().isMoveAlarmMap) {
            DeviceNavigator.openAttachments(this, attachments, machineName);
        } else {
            if (alarm != null) {
                DeviceNavigator.openAttachments(this, alarm.attachments, alarm.machineName);

            }
        }
    }

    /**
     * Holds the info window's views so fillInfoWindow can write into them directly. ButterKnife
     * fills the fields in the constructor, and getInfoWindow returns the same content view for any
     * marker.
     */
    static class AlarmInfoWindowAdapter extends InfoWindowAdapter {

        @BindView(R.id.speedContainer)
        LinearLayout speedContainer;
        @BindView(R.id.timeContainer)
        LinearLayout timeContainer;
        @BindView(R.id.textCarNo)
        TextView textCarNo;
        @BindView(R.id.textSpeed)
        TextView textSpeed;
        @BindView(R.id.textTime)
        TextView textTime;
        @BindView(R.id.textPosition)
        TextView textPosition;
        @BindView(R.id.tvFenceName)
        TextView tvFenceName;
        @BindView(R.id.tvRouteName)
        TextView tvRouteName;
        @BindView(R.id.llFenceName)
        LinearLayout llFenceName;
        @BindView(R.id.routeContainer)
        LinearLayout routeContainer;
        @BindView(R.id.tvPicture)
        TextView tvPicture;

        AlarmInfoWindowAdapter(View infoWindow) {
            super(infoWindow);
            ButterKnife.bind(this, infoWindow);

        }

        @Override
        public View getInfoWindow(MarkerOverlay marker) {
            return getContentView();
        }
    }
}
