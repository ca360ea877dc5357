/*
 * Shows one alarm's location on an osmdroid map, using an alert pin plus a second marker whose
 * icon is a rendered info card with title, speed, time, address and an optional remark. onCreate
 * runs a fixed sequence: readIntentData fills the shared fields, initView configures the map, and
 * then the title bar, the track button and both markers are built from those fields. The
 * OperationStatics singleton flag isMoveAlarmMap decides, both when reading and when displaying,
 * whether data comes from separate intent extras plus singleton coordinates or from a serialized
 * UserAlarm. The tick button fetches the car's current status and opens TrackActivity, and the
 * switch view swaps tile sources.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyriro.utils.StatusBarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.UserAlarm;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.command.CarOrderLog;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.monitor.google.GoogleTileSources;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.activity.monitor.track.TrackActivity;
import com.valrevan.immediateposition.ui.widget.monitor.SwitchMapStatusView;

import java.util.List;

import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.tileprovider.tilesource.bing.BingMapTileSource;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlarmMapActivity extends MySwipBaseBackActivity implements SwitchMapStatusView.SwitchClickListener {
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_tick)
    ImageView ivTick;
    @BindView(R.id.switch_map_status_view)
    SwitchMapStatusView switchMapStatusView;

    //气泡
    private String title, address, locationTime, speed, machineName;
    /**
     * latC and lonC position both markers and the initial map centre.
     */
    private double lat, lon, latC, lonC;
    /**
     * Assigned only when isMoveAlarmMap is false, in which case it supplies speed, time,
     * coordinates, remark and attachments.
     */
    private UserAlarm alarm;

    /**
     * When true, locationTime is shown unchanged; when false, it is first passed through
     * DateUtils.convertUtcToLocal.
     */
    private boolean adjustTime = false;
    /**
     * Parsed from the "json" extra in move-alarm mode; it stays null when that extra is empty or
     * absent, and that hides the attachments row.
     */
    private List<CarOrderLog.Attachment> attachments;
    private String carId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_map_view);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this, null);
        // Must run first, because every later step reads the fields it fills.
        readIntentData();
        initView();
        setupTitleBar();
        setupTickButton();
        // initView last set the zoom to 2 (map type 0) or 4 (types 2 and 3); running this
        // afterwards sets it to 16, so the map opens close in on the alarm.
        initMarker();
        showInfoWindow();
        setupSwitchListener();
    }

    private void setupSwitchListener() {
        switchMapStatusView.setSwitchClickListener(this);
    }

    private void setupTickButton() {
        // Without this permission the button becomes INVISIBLE, which keeps its space in the title
        // bar, and its click listener is removed.
        if (PermissionUtils.hasPermission("device:monitor:track")) {
            ivTick.setVisibility(View.VISIBLE);
            ivTick.setOnClickListener(this::onTickClick);
        } else {
            ivTick.setVisibility(View.INVISIBLE);
            ivTick.setOnClickListener(null);
        }
    }

    /**
     * Asks the API for the car's status under the current map type, then opens TrackActivity with
     * a Device built from the first returned status.
     */
    private void requestTrack() {
        showProgress();
        ApiClient.getApiService().getCarStatus(carId, com.valrevan.immediateposition.core.util.map.MapTypeResolver.getMapType()).enqueue(new Callback<UResponse<List<Status>>>() {
            @Override
            public void onResponse(Call<UResponse<List<Status>>> call, Response<UResponse<List<Status>>> response) {
                hideProgress();
                // A null body, null data or an empty list all end in the "track not available"
                // toast instead of opening the track screen.
                if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    Device device = new Device();
                    device.carId = carId + "";
                    // The alarm's machine name is used only outside move-alarm mode when an alarm
                    // exists; otherwise the screen title is used.
                    if (!OperationStatics.instance().isMoveAlarmMap && alarm != null) {
                        device.machineName = alarm.machineName;
                    } else {
                        device.machineName = title;
                    }
                    device.carStatus = response.body().getData().get(0);
                    TrackActivity.startActivity(AlarmMapActivity.this, device);
                } else {
                    showToast(getString(R.string.track_not_available));
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<Status>>> call, Throwable t) {
                // The progress indicator is hidden on both the success and the failure path before
                // the user is told anything.
                hideProgress();
                showToast(getString(R.string.request_exception));
            }
        });
    }

    /**
     * Places the plain alert pin; its click listener returns true, so a tap on it is treated as
     * handled and does nothing.
     */
    private void initMarker() {
        Marker marker = new Marker(mMapView);
        marker.setOnMarkerClickListener(AlarmMapActivity::consumeMarkerClick);
        marker.setIcon(getDrawable(R.drawable.alert_point));
        mMapView.getController().setZoom(16D);
        mMapView.getController().setCenter(new GeoPoint(latC, lonC));
        marker.setPosition(new GeoPoint(latC, lonC));
        mMapView.getOverlays().add(marker);
    }

    /**
     * 显示信息框
     */
    private void showInfoWindow() {
        // Inflated without a parent because it is never attached; it is only drawn into a bitmap
        // for the second marker's icon.
        final View view = LayoutInflater.from(this).inflate(R.layout.info_window, null);
        TextView title = view.findViewById(R.id.iw_car_title);
        TextView tvSpeed = view.findViewById(R.id.iw_car_speed);
        TextView tvGpsTime = view.findViewById(R.id.iw_car_gps_time);
        TextView tvAddress = view.findViewById(R.id.iw_car_address);
        LinearLayout llTopRemark = view.findViewById(R.id.to_remark_view);
        TextView tvTopRemark = view.findViewById(R.id.tv_top_remark);
        LinearLayout llSpeed = view.findViewById(R.id.ll_iw_car_speed);
        LinearLayout llGpsTime = view.findViewById(R.id.ll_iw_car_gps_time);
        LinearLayout llBottomRemark = view.findViewById(R.id.bottom_remark_view);
        TextView tvBottomRemark = view.findViewById(R.id.tv_bottom_remark);
        final TextView tvAttachments = view.findViewById(R.id.tv_watch_attachments);

        if (OperationStatics.instance().isMoveAlarmMap) {
            if (getIntent().hasExtra("remark")) {
                String remark = getIntent().getStringExtra("remark");
                if (!TextUtils.isEmpty(remark)) {
                    // A missing "alarmType" defaults to 0, which matches neither pair, so no
                    // remark row is shown.
                    int type = getIntent().getIntExtra("alarmType", 0);
                    if (type == 26 || type == 27) {
                        llTopRemark.setVisibility(View.VISIBLE);
                        // Only the first comma-separated field is shown, e.g. remark "A,B"
                        // displays "A"; a remark with no comma is shown whole.
                        tvTopRemark.setText(remark.split(",")[0]);
                    } else if (type == 73 || type == 74) {
                        llBottomRemark.setVisibility(View.VISIBLE);
                        tvBottomRemark.setText(remark.split(",")[0]);
                    }
                }
            }
            if (CollectionUtils.isNotEmpty(attachments)) {
                tvAttachments.setVisibility(View.VISIBLE);
            } else {
                tvAttachments.setVisibility(View.GONE);
            }
        } else {
            // Same remark rules as the branch above, but the remark and type come from the
            // serialized alarm.
            if (!TextUtils.isEmpty(alarm.remark)) {
                if (alarm.alarmType == 26 || alarm.alarmType == 27) {
                    llTopRemark.setVisibility(View.VISIBLE);
                    tvTopRemark.setText(alarm.remark.split(",")[0]);
                } else if (alarm.alarmType == 73 || alarm.alarmType == 74) {
                    llBottomRemark.setVisibility(View.VISIBLE);
                    tvBottomRemark.setText(alarm.remark.split(",")[0]);
                }
            }
            if (alarm != null && CollectionUtils.isNotEmpty(alarm.attachments)) {
                tvAttachments.setVisibility(View.VISIBLE);
            } else {
                tvAttachments.setVisibility(View.GONE);
            }
        }
        title.setText(this.title);
        tvSpeed.setText(DeviceAppUtils.formatSpeed(speed, true));

        // A "-" value hides the time row completely rather than showing the placeholder.
        if (locationTime.equals("-")) {
            llGpsTime.setVisibility(View.GONE);
        } else {
            llGpsTime.setVisibility(View.VISIBLE);
            // With adjustTime false, the stored time is treated as UTC and converted for display.
            tvGpsTime.setText(adjustTime ? locationTime : DateUtils.convertUtcToLocal(locationTime));
        }

        if (speed.equals("-")) {
            llSpeed.setVisibility(View.GONE);
        } else {
            llSpeed.setVisibility(View.VISIBLE);
        }

        tvAddress.setText(address);

        // Second marker at the same point; its icon is the info card, so tapping the card opens
        // the alarm's attachments.
        Marker marker = new Marker(mMapView);

        marker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker, MapView mapView) {
                if (OperationStatics.instance().isMoveAlarmMap) {
                    // The attachment list and machine name come from the same source that
                    // readIntentData used for this mode.
                    com.valrevan.immediateposition.core.util.DeviceNavigator.openAttachments(AlarmMapActivity.this, attachments, machineName);
                } else {
                    com.valrevan.immediateposition.core.util.DeviceNavigator.openAttachments(AlarmMapActivity.this, alarm.attachments, alarm.machineName);
                }
                return true;
            }
        });
        marker.setPosition(new GeoPoint(latC, lonC));
        // The card becomes a static image, so its inner views cannot be tapped individually; the
        // whole marker acts as one tap target.
        marker.setIcon(com.blankj.utilcode.util.ImageUtils.bitmap2Drawable(com.blankj.utilcode.util.ImageUtils.view2Bitmap(view)));
        mMapView.getOverlays().add(marker);

    }

    /**
     * Method reference used by the pin marker; returning true marks the tap as consumed.
     */
    private static boolean consumeMarkerClick(Marker marker, MapView mapView) {
        return true;
    }

    /**
     * Fills the shared fields from one of two sources, chosen by the isMoveAlarmMap flag.
     */
    private void readIntentData() {
        if (OperationStatics.instance().isMoveAlarmMap) {
            lat = OperationStatics.instance().lat;
            lon = OperationStatics.instance().lon;
            latC = OperationStatics.instance().latc;
            lonC = OperationStatics.instance().lonc;
            title = getIntent().getStringExtra("title");
            speed = getIntent().getStringExtra("speed");
            address = getIntent().getStringExtra("address");
            locationTime = getIntent().getStringExtra("locationTime");
            carId = getIntent().getStringExtra("carId");
            adjustTime = getIntent().getBooleanExtra("adjustTime", false);
            machineName = getIntent().getStringExtra("machineName");
            // Attachments arrive as a JSON string and are parsed into a list only when the string
            // is non-empty.
            String json = getIntent().getStringExtra("json");
            if (!StringUtils.isEmpty(json)) {
                attachments = DeviceAppUtils.parseJsonList(json, CarOrderLog.Attachment.class);
            }
        } else {
            title = getIntent().getStringExtra("title");
            // The "alert" extra is cast to UserAlarm, and the speed, time and all four coordinates
            // are then read from it.
            alarm = (UserAlarm) getIntent().getSerializableExtra("alert");
            address = getIntent().getStringExtra("address");
            carId = getIntent().getStringExtra("carId");
            // Speed is stored as a string so that both modes share the same display code in
            // showInfoWindow.
            speed = alarm.speed + "";
            locationTime = alarm.alarmTime;
            lat = alarm.lat;
            lon = alarm.lon;
            latC = alarm.latC;
            lonC = alarm.lonC;
            adjustTime = getIntent().getBooleanExtra("adjustTime", false);
        }
    }


    private void setupTitleBar() {
        tvTitle.setText(title);
        flBack.setVisibility(View.VISIBLE);
        flBack.setOnClickListener(this::onBackClick);
        tvRight.setVisibility(View.GONE);
        // Sets the tick icon whether or not setupTickButton made the button visible.
        ivTick.setBackgroundResource(R.drawable.ic_public_tick);
    }

    private void onTickClick(View v) {
        requestTrack();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Sets the zoom range and tile source for the map type: 0 gives zoom 2–22 with Google road
     * tiles, 2 gives 4–20 with AMap road, and 3 gives 4–19 with Bing; any other type keeps
     * initView's settings with Google road tiles.
     */
    private void applyMapSourceForZoom() {
        IMapController mapController = mMapView.getController();
        // 默认google普通地图
        if (com.valrevan.immediateposition.core.util.map.MapTypeResolver.getMapType() == 0) {
            mapController.setZoom(2.0);
            mMapView.setMaxZoomLevel(22.0);
            mMapView.setMinZoomLevel(2.0);
            mMapView.setTileSource(com.valrevan.immediateposition.data.monitor.google.GoogleTileSources.GOOGLE_ROAD);
        } else if (com.valrevan.immediateposition.core.util.map.MapTypeResolver.getMapType() == 2) {
            mapController.setZoom(4.0);
            mMapView.setMaxZoomLevel(20.0);
            mMapView.setMinZoomLevel(4.0);
            mMapView.setTileSource(com.valrevan.immediateposition.data.monitor.google.GoogleTileSources.AMAP_ROAD);
        } else if (com.valrevan.immediateposition.core.util.map.MapTypeResolver.getMapType() == 3) {
            mapController.setZoom(4.0);
            mMapView.setMaxZoomLevel(19.0);
            mMapView.setMinZoomLevel(4.0);
            // Reads the Bing key for this context before the tile source is created.
            BingMapTileSource.retrieveBingKey(this);
            BingMapTileSource bingMapTileSource = new BingMapTileSource(null);
            // initMetaData performs a network request, so it runs on a separate thread to keep it
            // off the main thread.
            new Thread(() -> bingMapTileSource.initMetaData()).start();
            TileSourceFactory.addTileSource(bingMapTileSource);
            mMapView.setTileSource(bingMapTileSource);
        } else {
            mMapView.setTileSource(GoogleTileSources.GOOGLE_ROAD);
        }
    }

    /**
     * Map type 2 uses AMap road tiles; every other type uses Google road tiles.
     */
    private void setNormalTileSource() {
        if (com.valrevan.immediateposition.core.util.map.MapTypeResolver.getMapType() == 2) {
            mMapView.setTileSource(GoogleTileSources.AMAP_ROAD);
        } else {
            mMapView.setTileSource(GoogleTileSources.GOOGLE_ROAD);
        }
    }

    /**
     * Map type 2 uses AMap satellite tiles; every other type uses Google satellite tiles.
     */
    private void setSatelliteTileSource() {
        if (com.valrevan.immediateposition.core.util.map.MapTypeResolver.getMapType() == 2) {
            mMapView.setTileSource(com.valrevan.immediateposition.data.monitor.google.GoogleTileSources.AMAP_SATELLITE);
        } else {
            mMapView.setTileSource(com.valrevan.immediateposition.data.monitor.google.GoogleTileSources.GOOGLE_SATELLITE);
        }
    }

    //初始地图
    private void initView() {
        // osmdroid settings must be loaded from the default shared preferences before the map
        // starts loading tiles.
        Configuration.getInstance().load(this, PreferenceManager.getDefaultSharedPreferences(this));
        //设置缩放比例
        mMapView.getController().setZoom(2D);
        //设置最大缩放比例
        mMapView.setMaxZoomLevel(22D);
        //设置最小缩放比例
        mMapView.setMinZoomLevel(2D);
        //设置使用谷歌地图
        mMapView.setTileSource(GoogleTileSources.GOOGLE_ROAD);
        //设置是否展示缩放按钮
        mMapView.setBuiltInZoomControls(false);
        //设置触摸支持缩放
        mMapView.setMultiTouchControls(true);
        //设置地图滑动范围
        mMapView.setScrollableAreaLimitDouble(new BoundingBox(MapView.getTileSystem().getMaxLatitude(), MapView.getTileSystem().getMaxLongitude(), MapView.getTileSystem().getMinLatitude(), MapView.getTileSystem().getMinLongitude()));
        // Replaces the defaults set just above whenever the map type is 0, 2 or 3.
        applyMapSourceForZoom();
    }

    @Override
    public void onNormalSelected() {
        if (mMapView != null) {
            setSatelliteTileSource();
        }
    }

    @Override
    public void onSatelliteSelected() {
        if (mMapView != null) {
            setNormalTileSource();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            // Releases the map's tile providers and overlays when the activity goes away.
            mMapView.onDetach();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            // The map's own lifecycle is tied to the activity so that it pauses and resumes along
            // with it.
            mMapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }
}
