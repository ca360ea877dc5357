/*
 * Plays back a device's recorded track on an osmdroid map. On view creation it reads the device
 * and zoom from the hosting DevicePopActivity and centres the map on it. It then asks the server
 * for the device's last point to offer a one-hour window ending there, and falls back to a custom
 * time picker when that answer is unusable. A chosen range fetches the history, which rebuilds
 * trackPoints, histories, stopPoints and a total distance, draws the line with an arrow milestone,
 * and prepares a ValueAnimator that runs from 0 to that distance. Animator updates move the arrow,
 * seek bar and point info, while a one-second timer keeps the map centred on the current point;
 * the click handler plays, pauses, changes speed, switches tiles and steps between devices.
 */
package com.valrevan.immediateposition.ui.fragment.device;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Criteria;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chenenyu.router.Router;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.utils.common.CoordinateConfig;
import com.valrevan.immediateposition.core.util.env.LocationService;
import com.blankj.utilcode.util.ImageUtils;
import com.valrevan.immediateposition.core.util.map.GeoUtil;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.CarLastPoint;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.History;
import com.valrevan.immediateposition.data.entity.map.Location;
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar;
import com.valrevan.immediateposition.data.entity.replay.LastTimeData;
import com.valrevan.immediateposition.data.monitor.google.GoogleTileSources;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.DevicePopActivity;
import com.valrevan.immediateposition.ui.widget.pop.ReplayRecentTimePop;
import com.valrevan.immediateposition.ui.widget.pop.ReplayTimePop;
import com.valrevan.immediateposition.ui.widget.pop.SpeedPop;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.tileprovider.tilesource.bing.BingMapTileSource;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.milestones.MilestoneBitmapDisplayer;
import org.osmdroid.views.overlay.milestones.MilestoneLister;
import org.osmdroid.views.overlay.milestones.MilestoneManager;
import org.osmdroid.views.overlay.milestones.MilestoneMeterDistanceSliceLister;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State here is shared by the Retrofit callbacks, the animator listeners, the seek bar listener,
 * the follow timer and the click handler. Each of them reads histories, trackPoints and
 * currentPointIndex, so every new load clears and refills all three together.
 */
public class ReplayFragment extends BaseFragment {

    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.topRt)
    RelativeLayout topRt;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.switchIv)
    ImageView switchIv;
    @BindView(R.id.dateIv)
    ImageView dateIv;
    @BindView(R.id.click_addressTv)
    TextView click_addressTv;
    @BindView(R.id.click_addressLv)
    LinearLayout click_addressLv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.speedTv)
    TextView speedTv;
    @BindView(R.id.mileTv)
    TextView mileTv;

    @BindView(R.id.iv_centerMe)
    ImageView iv_centerMe;

    @BindView(R.id.iv_mapType)
    ImageView iv_mapType;

    @BindView(R.id.iv_prev)
    ImageView iv_prev;
    @BindView(R.id.image_play)
    ImageView image_play;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.iv_refresh)
    ImageView iv_refreshMap;
    @BindView(R.id.iv_roadState)
    ImageView iv_roadState;
    @BindView(R.id.seek_bar)
    SeekBar seek_bar;

    /**
     * ButterKnife binds this view, and unbind sets it to null again in onDestroyView. That is why
     * the animator and timer callbacks check it for null before touching the map.
     */
    @BindView(R.id.mapview)
    MapView mMapView;

    /**
     * Decoded again in drawTrack for each loaded track. createMilestone uses half its width and
     * half its height as the offset, so the arrow is drawn centred on the playback position.
     */
    private Bitmap startArrow;                  // 回放箭头的Bitmap

    private Polyline trackLine;                 // 轨迹线对象

    private ValueAnimator playAnimator;         // 执行动画的对象
    /**
     * Distance travelled along the track in the units GeoUtil.getDistance returns. updateInfo
     * divides its own sum by 1000 for the kilometre label, so the unit is metres. The animator
     * writes it on every frame, and resetPlayback sets it back to 0.
     */
    private double currentMileage;              // 当前轨迹线移动到的位置的里程
    /**
     * currentMileage truncated to an int, so 1234.7 becomes 1234. syncToMileage compares this
     * value against each point's integer mileage.
     */
    private int currentMileageStep;
    /**
     * Index into histories and trackPoints. Both lists are filled in the same loop, so one index
     * names the same point in each. The follow timer, the address click and updateInfo all read
     * it.
     */
    private int currentPointIndex;              // 当前轨迹线移动到的位置

    private boolean isPlaying;                  // 是否在播放
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch. onProgressChanged seeks the
     * animator only while it is true, so the progress the animator sets on itself each frame does
     * not feed back into a seek.
     */
    private boolean isSeeking;

    private Device device;
    private List<Device> devices = new ArrayList<>();
    /**
     * Position of device in devices, found by carId in loadDevice. iv_next and iv_prev step it
     * through the list and clamp it at both ends.
     */
    private int currentIndex;
    /**
     * Whether satellite tiles are showing. iv_mapType flips it together with the button icon.
     */
    private boolean isFullSatellite;
    private Unbinder unbinder;

    /**
     * drawTrack appends a manager built on mileageLister on each load and hands the whole list to
     * the new Polyline.
     */
    private List<MilestoneManager> milestoneManagers = new ArrayList<>();
    private List<History> stopPoints = new ArrayList<>();                       // 停留的记录点
    private List<History> histories = new ArrayList<>();                        // 历史轨迹点
    private List<GeoPoint> trackPoints = new ArrayList<>();                     // 轨迹线的点

    /**
     * The animator sets the slice to [currentMileage, currentMileage], so the arrow displayer
     * draws at that single distance along the line. resetPlayback moves the slice back to 0.
     */
    private MilestoneMeterDistanceSliceLister mileageLister = new MilestoneMeterDistanceSliceLister();              // 绘制实时轨迹

    /**
     * Starts as an empty range with the flag false. It is replaced through setLastTime or by the
     * recent-time pop, which stores position 3, and it is handed to ReplayTimePop to prefill its
     * fields.
     */
    private LastTimeData lastTimeData = new LastTimeData("", "", false);
    private TimePickerDialog startTimePicker, endTimePicker;
    private ReplayTimePop timePop;
    private ReplayRecentTimePop recentTimePop;

    private List<Marker> locationMarkers = new LinkedList<>(); // 用来存储显示我的位置的图标

    /**
     * Sum of the distances between consecutive points of the loaded track. It is the end value of
     * playAnimator, so the arrow reaches the last point exactly when the animation ends.
     */
    private float totalMileage = 0;                             // 轨迹移动的总里程
    /**
     * Base duration at speed 1. drawTrack sets it to 1000 ms per track point, so a track of 120
     * points plays in 120000 ms. The speed dialog divides it by the chosen factor.
     */
    private int playDuration = 80000;                           // 播放时长
    private double defaultZoom = 14;                            // 此设别的默认缩放层级
    private double pendingSpeed = 400;
    /**
     * Set only after a non-empty history arrives. Play, seek and the address click all do nothing
     * useful until it is true.
     */
    private boolean hasTrack;                                   // 是否存在轨迹
    /**
     * Set true when the animation starts and false when a speed is picked. When it is true at the
     * end of the animation, the map jumps back to the first point.
     */
    private boolean followTrack = true;                         // 地图是否跟随轨迹
    private double scrollLimit = 500;
    /**
     * Read once in onCreateView. It chooses latc/lonc over lat/lon for centring, the track line,
     * the distance sum and the stop markers.
     */
    private boolean useCorrectedCoords; // 是否启用纠偏坐标

    private SpeedPop speedPop;
    /**
     * Set when a drag starts and read when it stops, so a drag resumes playback only if it
     * interrupted running playback.
     */
    private boolean wasPlayingBeforeSeek; // 记录拖动前是否在播放

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frargment_history_google, container, false);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        useCorrectedCoords = CoordinateConfig.isCorrectionEnabled();
        // The order matters. loadDevice must set device before setupHeader and centerOnDevice read
        // it. initMap runs applyMapSource, which resets the zoom, so centerOnDevice must come
        // after it to apply defaultZoom. loadLastPoint needs device.carId.
        loadDevice();
        setupHeader();
        initMap();
        centerOnDevice();
        initSeekBar();
        loadLastPoint();
        return view;
    }

    /**
     * Also called by reloadDevice so the title follows a device switch.
     */
    private void setupHeader() {
        titleTv.setText(device.machineName);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        Router.build("main").go(getActivity());
    }

    /**
     * Takes the device and its zoom from the host activity. If the activity is gone or finishing
     * it returns at once and device stays unset. The loop keeps the last index whose carId
     * matches; with no match, currentIndex keeps its earlier value, 0 on first use.
     */
    private void loadDevice() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        device = ((DevicePopActivity) getActivity()).getDevice();
        defaultZoom = ((DevicePopActivity) getActivity()).getZoomLevel();
        // Refers to the application-wide device list, not a filtered one, so iv_next and iv_prev
        // walk every device the app holds.
        devices = PosApp.getInstance().devices;
        for (int i = 0; i < devices.size(); i++) {
            if (device.carId.equals(devices.get(i).carId)) currentIndex = i;
        }
    }

    private void initMap() {
        Context ctx = getActivity();
        // osmdroid's settings are loaded from the default shared preferences before any tile
        // source is set on the map.
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));
        mMapView.getController().setZoom(2.0);
        mMapView.setMaxZoomLevel(22.0);
        mMapView.setMinZoomLevel(2.0);
        mMapView.setBuiltInZoomControls(false);
        mMapView.setMultiTouchControls(true);
        // The scroll limit spans the tile system's full latitude and longitude range, so panning
        // stops at the edges of the world map.
        mMapView.setScrollableAreaLimitDouble(new BoundingBox(MapView.getTileSystem().getMaxLatitude(), MapView.getTileSystem().getMaxLongitude(), MapView.getTileSystem().getMinLatitude(), MapView.getTileSystem().getMinLongitude()));
        applyMapSource();
    }

    /**
     * onDestroyView releases the shared location holder, so it is initialised again here when
     * needed. The subscription is bound to the fragment lifecycle, delivered on the main thread,
     * and its errors go to createErrorConsumer(false).
     */
    private void requestLocationUpdates() {
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
        }

        LocationService.LocationHolder.getInstance()
                .locations()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showLocation, createErrorConsumer(false));
    }

    /**
     * Replaces the previous "my location" marker rather than adding another one, so
     * locationMarkers holds at most one marker after each call.
     */
    private void showLocation(Location location) throws Exception {
        if (location == null)
            return;

        mMapView.getOverlays().removeAll(locationMarkers);
        locationMarkers.clear();

        // The array holds longitude first, and the marker reads it back swapped so that GeoPoint
        // gets latitude, then longitude.
        double[] goudLatLng = new double[]{location.longitude, location.latitude};

        Marker newLocationMarker = new Marker(mMapView);
        newLocationMarker.setPosition(new GeoPoint(goudLatLng[1], goudLatLng[0]));
        newLocationMarker.setIcon(getActivity().getResources().getDrawable(R.drawable.icon_my_location));
        newLocationMarker.setRotation(location.direction);
        mMapView.getOverlays().add(newLocationMarker);
        locationMarkers.add(newLocationMarker);
    }

    // 地图类型：0 谷歌，2 高德，3 必应
    private void applyMapSource() {
        // Each branch sets the zoom range its tiles support and resets the current zoom to that
        // minimum. centerOnDevice later overrides this with defaultZoom.
        IMapController controller = mMapView.getController();
        if (MapTypeResolver.getMapType() == 0) {
            controller.setZoom(2.0);
            mMapView.setMaxZoomLevel(22.0);
            mMapView.setMinZoomLevel(2.0);
            mMapView.setTileSource(GoogleTileSources.GOOGLE_ROAD);
        } else if (MapTypeResolver.getMapType() == 2) {
            controller.setZoom(4.0);
            mMapView.setMaxZoomLevel(20.0);
            mMapView.setMinZoomLevel(4.0);
            mMapView.setTileSource(GoogleTileSources.AMAP_ROAD);
        } else if (MapTypeResolver.getMapType() == 3) {
            // If the activity is gone, this returns before any Bing setup and leaves the previous
            // tile source in place.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            controller.setZoom(4.0);
            mMapView.setMaxZoomLevel(19.0);
            mMapView.setMinZoomLevel(4.0);
            BingMapTileSource.retrieveBingKey(getActivity());
            BingMapTileSource tileSource = new BingMapTileSource(null);
            // initMetaData runs on a separate thread so it does not block the main thread while
            // the source is attached.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    tileSource.initMetaData();

                }
            }).start();
            // The Bing source is registered with TileSourceFactory and set on the map. The
            // satellite toggle later builds a Bing source in the chosen style.
            TileSourceFactory.addTileSource(tileSource);
            mMapView.setTileSource(tileSource);
        } else {
            // Any other map type falls back to road tiles, without changing the zoom range set in
            // initMap.
            mMapView.setTileSource(GoogleTileSources.GOOGLE_ROAD);
        }
    }

    /**
     * 根据设备定位
     */
    private void centerOnDevice() {
        // Centres at defaultZoom on the device's last known status, using corrected coordinates
        // when they are enabled.
        if (device == null) return;
        mMapView.getController().setZoom(defaultZoom);
        if (useCorrectedCoords) {
            mMapView.getController().setCenter(new GeoPoint(device.carStatus.latc, device.carStatus.lonc));
        } else {
            mMapView.getController().setCenter(new GeoPoint(device.carStatus.lat, device.carStatus.lon));
        }
    }

    /**
     * Seek progress is animator play time in milliseconds, because drawTrack and the speed dialog
     * keep the seek bar maximum equal to the animator duration.
     */
    private void initSeekBar() {
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (isSeeking && playAnimator != null && hasTrack) {
                    // Setting the play time on a paused animator fires the update listener, which
                    // moves the arrow and refreshes the point info as the thumb is dragged.
                    playAnimator.setCurrentPlayTime(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // With no track there is no animator, and dragging changes only the bar. pause()
                // has an effect only once the animator has been started.
                if (playAnimator != null) {
                    // 记录拖动前是否在播放
                    if (playAnimator.isPaused()) {
                        wasPlayingBeforeSeek = false;
                    } else {
                        wasPlayingBeforeSeek = true;
                    }
                    playAnimator.pause();  // 拖动时暂停播放
                    isSeeking = true;
                    image_play.setImageResource(R.drawable.icon_play);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // isSeeking is cleared only when the animator is paused. Playback resumes only if
                // it was running before the drag; otherwise the arrow stays at the dragged
                // position.
                if (playAnimator != null && playAnimator.isPaused()) {
                    isSeeking = false;

                    if (wasPlayingBeforeSeek) {
                        playAnimator.resume();  // 如果之前是播放状态，恢复播放
                        image_play.setImageResource(R.drawable.ic_pause_circle_outline_white_24dp);
                    }
                }
            }
        });
    }

    /**
     * Queries the device's last reported point. A missing body, missing data or a result code
     * other than 1 opens the custom time picker. A network failure is ignored, so no range dialog
     * appears at all.
     */
    private void loadLastPoint() {
        if (TextUtils.isEmpty(device.carId)) return;
        ApiClient.getApiService().getLastPoint(java.util.Collections.<String, Object>singletonMap("carId", device.carId)).enqueue(new Callback<UResponse<CarLastPoint>>() {
            @Override
            public void onResponse(Call<UResponse<CarLastPoint>> call, Response<UResponse<CarLastPoint>> response) {
                if (response == null || response.body() == null || response.body().getData() == null || response.body().getResultCode() != 1) {
                    showTimePicker();
                    return;
                }

                // Builds a one-hour window ending at the last point. A pointDt of 10:30 gives a
                // start at 09:30 and an end at 10:30, each cut to minutes and passed through
                // DateUtils.convertUtcToLocal.
                String start = DateUtils.convertUtcToLocal(DateUtils.formatMillisToMinute(DateUtils.parseMillis(response.body().getData().pointDt) - 60 * 60 * 1000));
                String end = DateUtils.convertUtcToLocal(DateUtils.formatMillisToMinute(DateUtils.parseMillis(response.body().getData().pointDt)));
                if (getActivity() != null) showRecentTimePop(start, end);
            }

            @Override
            public void onFailure(Call<UResponse<CarLastPoint>> call, Throwable t) {

            }
        });
    }

    /**
     * Offers the recent window. Confirming it clears the current playback, stores the range with
     * position 3 and loads it. "Customize" opens the full time picker instead.
     */
    private void showRecentTimePop(String start, String end) {
        recentTimePop = new ReplayRecentTimePop(getActivity(), start, end);
        recentTimePop.setRecentTimeListener(new ReplayRecentTimePop.recentTimeListener() {
            @Override
            public void onDetermine(String start, String end, boolean onlyStop) {
                resetPlayback();
                lastTimeData = new LastTimeData(start, end, true);
                lastTimeData.setPosition(3);
                loadHistory(start, end, onlyStop);
            }

            @Override
            public void customizeTime() {
                showTimePicker();
            }

            @Override
            public void onCanceled() {
            }
        });
        if (getActivity() != null && getActivity().getWindow() != null)
            recentTimePop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * Lets other code replace the range that the next ReplayTimePop is prefilled with.
     * ReplayTimePop receives this fragment in showTimePicker.
     */
    public void setLastTime(LastTimeData lastTimeData) {
        this.lastTimeData = lastTimeData;
    }

    /**
     * Builds a new time pop and two new picker dialogs on every call. The listener reads
     * startTimePicker and endTimePicker, which are assigned below before the pop is shown. Both
     * pickers cap the selectable time at now.
     */
    private void showTimePicker() {
        timePop = new ReplayTimePop(getActivity(), lastTimeData, this);
        timePop.setTimePickerListener(new ReplayTimePop.TimePickerListener() {
            @Override
            public void onStartTimeSelectorShow() {
                // isAdded stops a second tap from showing a dialog that is already shown.
                if (!startTimePicker.isAdded()) startTimePicker.show(getChildFragmentManager(), "");
            }

            @Override
            public void onEndTimeSelectorShow() {
                if (!endTimePicker.isAdded()) endTimePicker.show(getChildFragmentManager(), "");
            }

            @Override
            public void onTimePicked(String start, String end, boolean onlyStop) {
                // An end earlier than the start is rejected. Equal times pass, because a
                // difference of 0 is not negative.
                if (DateUtils.parseMillis(end) - DateUtils.parseMillis(start) < 0) {
                    Toast.makeText(getActivity(), getString(R.string.start_cannot_later_than_end), Toast.LENGTH_LONG).show();
                    return;
                }
                // The long suffix matters: 180 days is 15,552,000,000 ms, which is more than an
                // int can hold. Starts older than that are rejected.
                if (System.currentTimeMillis() - DateUtils.parseMillis(start) > 180L * 24 * 60 * 60 * 1000) {
                    Toast.makeText(getActivity(), getString(R.string.only_within_half_a_year), Toast.LENGTH_LONG).show();
                    return;
                }
                // Ranges longer than 30 days are rejected. For example, 1 Jan 00:00 to 31 Jan
                // 12:00 is 30.5 days and fails.
                if (DateUtils.parseMillis(end) - DateUtils.parseMillis(start) > 30L * 24 * 3600 * 1000) {
                    Toast.makeText(getActivity(), getString(R.string.time_range_one_month), Toast.LENGTH_LONG).show();
                    return;
                }

                resetPlayback();
                loadHistory(start, end, onlyStop);
            }
        });
        /*开始时间选择对话框*/
        startTimePicker = new TimePickerDialog.Builder()
                .setCallBack(this::onStartTimePicked)
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.confirm))
                .setTitleStringId(getString(R.string.select_start_time))
                .setYearText(getString(R.string.year))
                .setMonthText(getString(R.string.month))
                .setDayText(getString(R.string.day))
                .setHourText(getString(R.string.hour))
                .setMinuteText(getString(R.string.minute))
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(R.color.timepicker_dialog_bg)
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(R.color.timetimepicker_default_text_color)
                .setWheelItemTextSelectorColor(R.color.main_blue)
                .setWheelItemTextSize(12)
                .build();

        endTimePicker = new TimePickerDialog.Builder()
                .setCallBack(this::onEndTimePicked)
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.confirm))
                .setTitleStringId(getString(R.string.select_end_time))
                .setYearText(getString(R.string.year))
                .setMonthText(getString(R.string.month))
                .setDayText(getString(R.string.day))
                .setHourText(getString(R.string.hour))
                .setMinuteText(getString(R.string.minute))
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(R.color.timepicker_dialog_bg)
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(R.color.timetimepicker_default_text_color)
                .setWheelItemTextSelectorColor(R.color.main_blue)
                .setWheelItemTextSize(12)
                .build();
        // Showing the pop is posted to the view's queue, so it happens after the current layout
        // pass. The window is checked again when the post runs.
        topRt.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null && getActivity().getWindow() != null)
                    timePop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        });
    }

    /**
     * Forwards the picked start time to the open time pop so it can update its field.
     */
    private void onStartTimePicked(TimePickerDialog timePickerView, long millis) {
        timePop.updateStartTime(new Date(millis));
    }

    /**
     * Forwards the picked end time to the open time pop so it can update its field.
     */
    private void onEndTimePicked(TimePickerDialog timePickerView, long millis) {
        timePop.updateEndTime(new Date(millis));
    }

    /**
     * Returns the screen to its no-track state. end() comes before the lists are cleared because
     * it fires onAnimationEnd, which may still read histories.get(0) to move the map back to the
     * start. Clearing the overlays removes the line, every marker and the location marker.
     */
    private void resetPlayback() {
        if (playAnimator != null && playAnimator.isRunning()) {
            playAnimator.end();
        }
        click_addressTv.setText(R.string.click_to_refresh);
        timeTv.setText("---");
        speedTv.setText("---");
        mileTv.setText("---");
        hasTrack = false;
        stopPoints.clear();
        histories.clear();
        trackPoints.clear();
        mMapView.getOverlays().clear();
        currentPointIndex = 0;
        currentMileage = 0;
        image_play.setImageResource(R.drawable.icon_play);
        seek_bar.setProgress(0);
        mileageLister.setMeterDistanceSlice(currentMileage, currentMileage);
        mMapView.invalidate();
    }

    /**
     * Sends the device, map type, only-stops filter and both times converted by
     * DateUtils.toUtcDateTime. The response replaces the current track.
     */
    private void loadHistory(String start, String end, boolean onlyStop) {
        if (device.carId == null) return;
        showLoading();

        Map<String, Object> map = new HashMap<>();
        map.put("carId", device.carId);
        map.put("mapType", MapTypeResolver.getMapType());
        map.put("filter", onlyStop);
        map.put("startTime", DateUtils.toUtcDateTime(start));
        map.put("endTime", DateUtils.toUtcDateTime(end));
        ApiClient.getApiService().getHistory(map).enqueue(new Callback<UResponse<List<History>>>() {
            @Override
            public void onResponse(Call<UResponse<List<History>>> call, Response<UResponse<List<History>>> response) {
                // The loading indicator is hidden before the lifecycle check, so it is cleared
                // even when the screen is closing.
                hideLoading();
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                // A null body, null data or an empty list counts as no track, and play and seek
                // are disabled.
                if (response.body() == null || response.body().getData() == null || response.body().getData().size() <= 0) {
                    hasTrack = false;
                    image_play.setClickable(false);
                    seek_bar.setEnabled(false);
                    Toast.makeText(getActivity(), getString(R.string.no_track_in_this_time_period), Toast.LENGTH_LONG).show();
                    return;
                }
                hasTrack = true;
                image_play.setClickable(true);
                seek_bar.setEnabled(true);

                // 移动到轨迹的起点
                if (useCorrectedCoords) {
                    mMapView.getController().animateTo(new GeoPoint(response.body().getData().get(0).latc, response.body().getData().get(0).lonc));
                } else {
                    mMapView.getController().animateTo(new GeoPoint(response.body().getData().get(0).lat, response.body().getData().get(0).lon));
                }

                // A new Polyline is built for each load. resetPlayback has already removed the old
                // one with the overlays.
                trackLine = new Polyline(mMapView);
                totalMileage = 0;
                stopPoints.clear();
                histories.clear();
                trackPoints.clear();
                // Each pass adds the segment to the next point, so n points give n-1 segments.
                // Three points 100 m and 250 m apart give totalMileage 350. The same pass fills
                // histories, trackPoints and the line in order, which keeps their indices aligned.
                for (int i = 0; i < response.body().getData().size(); i++) {
                    if (response.body().getData().size() >= 2 && (i + 1) < response.body().getData().size()) {
                        if (useCorrectedCoords) {
                            totalMileage += GeoUtil.getDistance(
                                    response.body().getData().get(i).latc, response.body().getData().get(i).lonc,
                                    response.body().getData().get(i + 1).latc, response.body().getData().get(i + 1).lonc);
                        } else {
                            totalMileage += GeoUtil.getDistance(
                                    response.body().getData().get(i).lat, response.body().getData().get(i).lon,
                                    response.body().getData().get(i + 1).lat, response.body().getData().get(i + 1).lon);
                        }
                    }

                    // 停留信息
                    if (response.body().getData().get(i).isStop) {
                        stopPoints.add(response.body().getData().get(i));
                    }

                    histories.add(response.body().getData().get(i));
                    if (useCorrectedCoords) {
                        trackPoints.add(new GeoPoint(response.body().getData().get(i).latc, response.body().getData().get(i).lonc));
                        trackLine.addPoint(new GeoPoint(response.body().getData().get(i).latc, response.body().getData().get(i).lonc));
                    } else {
                        trackPoints.add(new GeoPoint(response.body().getData().get(i).lat, response.body().getData().get(i).lon));
                        trackLine.addPoint(new GeoPoint(response.body().getData().get(i).lat, response.body().getData().get(i).lon));
                    }
                }

                // The markers are added after the line, so they draw over it.
                drawTrack();
                addStopMarkers();
            }

            @Override
            public void onFailure(Call<UResponse<List<History>>> call, Throwable t) {
                // A network failure leaves the screen in the no-track state and shows a toast.
                hideLoading();
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                hasTrack = false;
                image_play.setClickable(false);
                seek_bar.setEnabled(false);
                Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /*描绘轨迹*/
    private void drawTrack() {
        // Each point gets one second, so 250 points play in 250000 ms. The seek bar maximum equals
        // that duration.
        playDuration = trackPoints.size() * 1000;
        seek_bar.setMax(playDuration);
        startArrow = BitmapFactory.decodeResource(getResources(), R.drawable.play_back_arrow);
        trackLine.setColor(Color.GREEN);
        // Returning true consumes taps on the line so they go no further.
        trackLine.setOnClickListener(new Polyline.OnClickListener() {
            @Override
            public boolean onClick(Polyline polyline, MapView mapView, GeoPoint eventPos) {
                return true;
            }
        });
        milestoneManagers.add(createMilestone(mileageLister, startArrow));
        trackLine.setMilestoneManagers(milestoneManagers);
        mMapView.getOverlayManager().add(trackLine);
        // A linear animator from 0 to totalMileage, so halfway through the duration currentMileage
        // is totalMileage / 2.
        playAnimator = ValueAnimator.ofFloat(0, totalMileage);
        playAnimator.setDuration(playDuration);
        playAnimator.setInterpolator(new LinearInterpolator());
        playAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                // The animated Float is truncated for currentMileageStep, then the slice, seek
                // bar, current point and info are updated from it.
                currentMileage = (float) animation.getAnimatedValue();
                currentMileageStep = (int) currentMileage;
                mileageLister.setMeterDistanceSlice(currentMileage, currentMileage);
                if (seek_bar != null)
                    seek_bar.setProgress((int) animation.getCurrentPlayTime());
                if (mMapView != null) {
                    syncToMileage();
                    mMapView.invalidate();
                }
            }
        });

        playAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (seek_bar != null)
                    seek_bar.setProgress(0);
                if (image_play != null) {
                    image_play.setImageResource(R.drawable.icon_play);
                }
                isPlaying = false;
                pendingSpeed = 400;
                if (followTimer != null) {
                    followTimer.cancel();
                }
                if (followTrack) {
                    if (mMapView == null)
                        return;
                    currentPointIndex = 0;
                    if (useCorrectedCoords) {
                        mMapView.getController().animateTo(new GeoPoint(histories.get(0).latc, histories.get(0).lonc));
                    } else {
                        mMapView.getController().animateTo(new GeoPoint(histories.get(0).lat, histories.get(0).lon));
                    }
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (followTimer != null) {
                    followTimer.start();
                }
                followTrack = true;
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
                if (followTimer != null) {
                    followTimer.cancel();
                }
            }
        });
    }

    /*轨迹的起点、终点和停留点的图标*/
    private void addStopMarkers() {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        Marker startMarker = new Marker(mMapView);
        startMarker.setIcon(getActivity().getDrawable(R.drawable.icon_history_start));
        startMarker.setPosition(trackPoints.get(0));
        startMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker, MapView mapView) {
                return true;
            }
        });

        Marker endMarker = new Marker(mMapView);
        endMarker.setIcon(getActivity().getDrawable(R.drawable.icon_history_end));
        endMarker.setPosition(trackPoints.get(trackPoints.size() - 1));
        endMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker, MapView mapView) {
                return true;
            }
        });

        if (stopPoints.size() > 0)
            for (int i = 0; i < stopPoints.size(); i++) {
                Marker stopMarker = new Marker(mMapView);
                // The id stores the stop's index as text so the click listener can map the marker
                // back into stopPoints.
                stopMarker.setId("" + i);
                if (useCorrectedCoords) {
                    stopMarker.setPosition(new GeoPoint(stopPoints.get(i).latc, stopPoints.get(i).lonc));
                } else {
                    stopMarker.setPosition(new GeoPoint(stopPoints.get(i).lat, stopPoints.get(i).lon));
                }
                stopMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker, MapView mapView) {
                        onStopMarkerClick(marker, Integer.parseInt(marker.getId()));
                        return true;
                    }
                });
                // The numbered label, counted from 1, is rendered from a small inflated view into
                // a bitmap icon.
                View view = View.inflate(getActivity(), R.layout.stop_time_mark_icon, null);
                TextView numTv = (TextView) view.findViewById(R.id.numTv);
                numTv.setText("" + (i + 1));
                stopMarker.setIcon(ImageUtils.bitmap2Drawable(ImageUtils.view2Bitmap(view)));
                mMapView.getOverlays().add(stopMarker);
            }
        mMapView.getOverlays().add(startMarker);
        mMapView.getOverlays().add(endMarker);
    }

    /**
     * Looks up the address of the stop at index, passing both coordinate pairs and the carId.
     * Success with an empty address, or a failure, still shows the popup with the no-data text.
     */
    private void onStopMarkerClick(Marker marker, int index) {
        if (getActivity() == null) return;
        showLoading();
        ApiClient.getAddress(stopPoints.get(index).lat, stopPoints.get(index).lon, stopPoints.get(index).latc, stopPoints.get(index).lonc, stopPoints.get(index).carId, new ApiClient.AddressCallback() {
            @Override
            public void onSuccess(String address) {
                hideLoading();
                // The callback may arrive after the fragment has left its activity, so nothing is
                // shown then.
                if (getContext() == null || isDetached()) return;
                if (!TextUtils.isEmpty(address))
                    showStopPopup(marker, index, address);
                else
                    showStopPopup(marker, index, getString(R.string.no_data));
            }

            @Override
            public void onFail() {
                hideLoading();
                if (getContext() == null || isDetached()) return;
                showStopPopup(marker, index, getString(R.string.no_data));
            }
        });
    }

    /**
     * The details popup is itself a marker whose icon is the inflated view rendered to a bitmap,
     * placed on the stop. Tapping it removes it. The start time is worked out by DateUtils from
     * the stop's end time and its stop duration.
     */
    private void showStopPopup(Marker marker, int i, String address) {
        View view = View.inflate(getActivity(), R.layout.history_progress_stop_point, null);
        TextView stayTimeTv = view.findViewById(R.id.stayTimeTv);
        TextView startTv = view.findViewById(R.id.startTv);
        TextView endTv = view.findViewById(R.id.endTv);
        TextView addressTv = view.findViewById(R.id.addressTv);
        stayTimeTv.setText(getString(R.string.residence_time) + ":" + DateUtils.formatDuration(getActivity(), stopPoints.get(i).stopTime));
        startTv.setText(getString(R.string.start_time) + DateUtils.startTimeOf(stopPoints.get(i).pointDt, stopPoints.get(i).stopTime));
        endTv.setText(getString(R.string.end_time) + DateUtils.convertUtcToLocal(stopPoints.get(i).pointDt));
        addressTv.setText(address);

        Marker stopMarker = new Marker(mMapView);
        stopMarker.setPosition(marker.getPosition());
        stopMarker.setIcon(ImageUtils.bitmap2Drawable(ImageUtils.view2Bitmap(view)));
        stopMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker, MapView mapView) {
                stopMarker.remove(mMapView);
                mMapView.invalidate();
                return true;
            }
        });
        mMapView.getOverlays().add(stopMarker);
        mMapView.invalidate();
    }

    // 获取当前轨迹点的地址
    private void loadAddress(History history) {
        // Fills the address row for one track point. A non-empty address gets the tap-to-refresh
        // hint appended to it, and an empty one or a failure shows the no-data text.
        ApiClient.getAddress(history.lat, history.lon, history.latc, history.lonc, history.carId, new ApiClient.AddressCallback() {
            @Override
            public void onSuccess(String address) {
                if (getContext() == null || click_addressTv == null) return;
                if (!TextUtils.isEmpty(address)) {
                    address += getString(R.string.click_to_refresh);
                    click_addressTv.setText(address);
                } else {
                    click_addressTv.setText(getString(R.string.no_data));
                }
            }

            @Override
            public void onFail() {
                if (getContext() == null || click_addressTv == null) return;
                click_addressTv.setText(getString(R.string.no_data));
            }
        });
    }

    /**
     * Finds the point whose integer mileage is nearest to currentMileageStep. The comparison is
     * strict, so ties keep the earlier index, and a point is taken only if it is closer than
     * currentMileageStep itself. With a step of 500 and mileages 0, 300 and 600, the differences
     * are 500 (not taken), 200 (index 1), then 100 (index 2). If none qualifies, the previous
     * index stays.
     */
    private void syncToMileage() {
        int errorUnit = currentMileageStep;
        for (int i = 0; i < histories.size(); i++) {
            if (Math.abs(((int) histories.get(i).mileage - currentMileageStep)) < errorUnit) {
                errorUnit = Math.abs(((int) histories.get(i).mileage - currentMileageStep));
                currentPointIndex = i;
            }
        }
        updateInfo(histories.get(currentPointIndex), currentPointIndex);
    }

    /**
     * @param history history
     * @param index   当前跑到的历史点
     */
    private void updateInfo(History history, int index) {
        timeTv.setText(DateUtils.convertUtcToLocal(history.pointDt));
        speedTv.setText(history.speed + "km/h");
        DecimalFormat df = new DecimalFormat("0.00");
        double currentItemMileage = 0;
        for (int i = 0; i < index; i++) {
            currentItemMileage += GeoUtil.getDistance(
                    histories.get(i).latc,
                    histories.get(i).lonc,
                    histories.get(i + 1).latc,
                    histories.get(i + 1).lonc
            );
        }

        mileTv.setText(df.format(currentItemMileage / 1000) + getString(R.string.kilometer));
    }

    /**
     * Clears playback and retitles for the new device. It keeps the user's current zoom, unlike
     * centerOnDevice, which applies defaultZoom, and then opens the time picker for the new
     * device.
     */
    private void reloadDevice() {
        resetPlayback();
        setupHeader();
        if (device != null) {
            mMapView.getController().setZoom(mMapView.getZoomLevelDouble());
            if (useCorrectedCoords) {
                mMapView.getController().setCenter(new GeoPoint(device.carStatus.latc, device.carStatus.lonc));
            } else {
                mMapView.getController().setCenter(new GeoPoint(device.carStatus.lat, device.carStatus.lon));
            }
        }
        showTimePicker();
    }

    /**
     * Half the bitmap's width and height are passed as the offset so the arrow sits centred on the
     * milestone point.
     */
    private MilestoneManager createMilestone(MilestoneLister lister, final Bitmap arrow) {
        return new MilestoneManager(lister, new MilestoneBitmapDisplayer(0.0, true, arrow, arrow.getWidth() / 2,
                arrow.getHeight() / 2) {
        });
    }

    /**
     * A duration of Integer.MAX_VALUE ms, about 24.8 days, so it only stops when cancelled. Each
     * second it centres the map on the current track point. It is started in onAnimationStart and
     * cancelled on pause, on end and in onDestroyView.
     */
    private CountDownTimer followTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (mMapView != null)
                mMapView.getController().setCenter(trackPoints.get(currentPointIndex));
        }

        @Override
        public void onFinish() {

        }
    };

    @OnClick({R.id.switchIv, R.id.dateIv, R.id.click_addressLv, R.id.image_minus, R.id.image_plus,
            R.id.iv_centerMe, R.id.iv_roadState, R.id.iv_next, R.id.iv_mapType, R.id.image_play, R.id.iv_prev, R.id.iv_refresh, R.id.speedIv})
    public void onViewClicked(View view) {
        // Rapid repeated taps are dropped before any action runs.
        if (ClickGuard.isRapidClick())
            return;
        switch (view.getId()) {
            case R.id.switchIv:
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                // Marks the switch as coming from playback before routing, and passes the current
                // name along.
                SwitchCar.instance().isPlayback = true;
                Router.build("ContactDeviceActivity").with("switch", "playback").with("currentName", SwitchCar.instance().currentName).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).go(getActivity());
                break;
            case R.id.dateIv:
                showTimePicker();
                break;
            case R.id.click_addressLv:
                // Looks up the address of the point playback is on now.
                if (hasTrack)
                    loadAddress(histories.get(currentPointIndex));
                else
                    click_addressTv.setText(R.string.no_data);
                break;
            case R.id.image_minus:
                mMapView.getController().zoomOut();
                break;
            case R.id.image_plus:
                mMapView.getController().zoomIn();
                break;
            case R.id.iv_centerMe:
                centerOnMyLocation();
                break;
            case R.id.iv_roadState:
                // Opens an external map app centred on the current map centre. Map type 2 uses its
                // own app, and every other type uses the first one.
                if (MapTypeResolver.getMapType() == 0) {
                    openGoogleMaps();
                } else if (MapTypeResolver.getMapType() == 2) {
                    openAutoNaviMaps();
                } else {
                    openGoogleMaps();
                }
                break;
            case R.id.iv_next:
                if (devices == null || devices.size() <= 0)
                    break;
                // Steps forward and clamps at the last device. With 3 devices and currentIndex 2
                // it becomes 3, is set back to 2, and nothing reloads.
                currentIndex++;
                if (currentIndex > devices.size() - 1)
                    currentIndex = devices.size() - 1;
                else {
                    if (playAnimator != null) playAnimator.pause();
                    device = devices.get(currentIndex);
                    reloadDevice();
                }
                break;
            case R.id.iv_prev:
                if (devices == null || currentIndex >= devices.size() || currentIndex < 0)
                    break;
                // Steps back and clamps at 0, where nothing reloads.
                currentIndex--;
                if (currentIndex < 0)
                    currentIndex = 0;
                else {
                    if (playAnimator != null) playAnimator.pause();
                    device = devices.get(currentIndex);
                    reloadDevice();
                }
                break;
            case R.id.iv_refresh:
                refreshMap();
                break;
            case R.id.iv_mapType:
                // Switches between road and satellite tiles of the current map type. For any other
                // type the tiles stay the same, but the icon and flag still flip.
                if (isFullSatellite) {
                    iv_mapType.setImageResource(R.drawable.icon_satelite);
                    int mapType = MapTypeResolver.getMapType();
                    if (mapType == 0)
                        mMapView.setTileSource(GoogleTileSources.GOOGLE_ROAD);
                    else if (mapType == 2)
                        mMapView.setTileSource(GoogleTileSources.AMAP_ROAD);
                    else if (mapType == 3)
                        mMapView.setTileSource(GoogleTileSources.createBingSource(BingMapTileSource.IMAGERYSET_ROAD));
                    isFullSatellite = false;
                } else {
                    iv_mapType.setImageResource(R.drawable.icon_satelite_full);
                    int mapType = MapTypeResolver.getMapType();
                    if (mapType == 0)
                        mMapView.setTileSource(GoogleTileSources.GOOGLE_SATELLITE);
                    else if (mapType == 2)
                        mMapView.setTileSource(GoogleTileSources.AMAP_SATELLITE);
                    else if (mapType == 3)
                        mMapView.setTileSource(GoogleTileSources.createBingSource(BingMapTileSource.IMAGERYSET_AERIAL));
                    isFullSatellite = true;
                }
                break;
            case R.id.image_play:
                // Toggles playback when a track exists. A paused animator resumes where it
                // stopped; any other state starts it from the beginning.
                if (playAnimator != null && hasTrack) {
                    if (isPlaying) {
                        isPlaying = false;
                        image_play.setImageResource(R.drawable.icon_play);
                        if (playAnimator.isRunning()) playAnimator.pause();
                    } else {
                        isPlaying = true;
                        image_play.setImageResource(R.drawable.ic_pause_circle_outline_white_24dp);
                        if (playAnimator.isPaused()) playAnimator.resume();
                        else
                            playAnimator.start();
                    }
                }
                break;
            case R.id.speedIv:
                // The speed pop is created once and reused on later taps.
                if (speedPop == null && getActivity() != null && !getActivity().isFinishing()) {
                    speedPop = new SpeedPop(getActivity());
                }
                speedPop.showPop(topRt);
                speedPop.setOnClick(new SpeedPop.OnClick() {
                    @Override
                    public void onClick(float speed) {
                        // followTrack is cleared before end() so that onAnimationEnd does not move
                        // the map back to the start.
                        followTrack = false;
                        /*按倍速调整播放时长，保持当前进度*/
                        if (playAnimator != null) {
                            boolean isAnimPlaying = playAnimator.isStarted() && !playAnimator.isPaused();
                            // The progress fraction is kept across the change. With a base of
                            // 100000 ms, a seek maximum of 100000 and a play time of 40000, the
                            // fraction is 0.4; at speed 2 the duration and maximum become 50000
                            // and play resumes at 20000. The base playDuration is divided each
                            // time, so speeds do not compound.
                            double currentProgress = playAnimator.getCurrentPlayTime() * 1.0 / seek_bar.getMax();
                            if (playAnimator.isStarted()) playAnimator.end();
                            playAnimator.setDuration((long) (playDuration / speed));
                            seek_bar.setMax((int) (playDuration / speed));
                            playAnimator.setCurrentPlayTime((long) (playDuration / speed * currentProgress));
                            if (!isAnimPlaying) {
                                playAnimator.pause();
                            } else {
                                isPlaying = true;
                                playAnimator.start();
                                image_play.setImageResource(R.drawable.ic_pause_circle_outline_white_24dp);
                            }
                        }
                    }
                });
                break;
        }
    }

    // 刷新
    private void refreshMap() {
        // Shows the loading indicator for 200 ms, then hides it.
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 200);
    }

    /*变换为我的位置的地图*/
    private void centerOnMyLocation() {
        // Either fine or coarse permission is enough. The provider comes from an empty Criteria,
        // and disabled providers are allowed. If it has no last known location, the map does not
        // move.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getActivity(), getString(R.string.permission_option), Toast.LENGTH_LONG).show();
        } else {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            String bestProvider = locationManager.getBestProvider(new Criteria(), false);
            android.location.Location location = locationManager.getLastKnownLocation(bestProvider);
            if (location != null) {
                mMapView.getController().animateTo(new GeoPoint(location.getLatitude(), location.getLongitude()));
            }
        }
    }

    private void openGoogleMaps() {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (ApiClient.isPackageInstalled(getActivity(), "com.google.android.apps.maps")) {
            // Opens the app, if it is installed, on a geo: URI built from the current map centre.
            Uri gmmIntentUri = Uri.parse("geo:" + mMapView.getMapCenter().getLatitude() + "," + mMapView.getMapCenter().getLongitude());
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } else {
            showToast(getString(R.string.tip_google_map_not_installed));
        }
    }

    private void openAutoNaviMaps() {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (ApiClient.isPackageInstalled(getActivity(), "com.autonavi.minimap")) {
            // Builds the app's URL from the current map centre and opens it in that app, if it is
            // installed.
            String url = "androidamap://showTraffic?sourceApplication=softname&amp;poiid=BGVIS1&amp;lat="
                    + mMapView.getMapCenter().getLatitude() + "&amp;lon=" + mMapView.getMapCenter().getLongitude() + "&amp;level=10&amp;dev=0";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        } else {
            showToast(getString(R.string.tip_gaud_map_not_installed));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            // The map resumes and permissions are requested again on each resume; granting them
            // starts location updates.
            mMapView.onResume();
            checkPermissions();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null)
            mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is detached before unbinding nulls mMapView. Views are unbound before the
        // animator and timer stop, so later callbacks see null views and skip their updates.
        if (mMapView != null)
            mMapView.onDetach();
        unbinder.unbind();
        if (playAnimator != null)
            playAnimator.cancel();
        followTimer.cancel();
        // Releasing the shared holder is why requestLocationUpdates initialises it again when the
        // view comes back.
        LocationService.LocationHolder.destroy();
    }

    /**
     * Requests location and storage permissions. If they are granted, location updates start; if
     * any are denied, the denied-permissions dialog is shown.
     */
    private void checkPermissions() {
        requestPermissions2(granted -> {
                    requestLocationUpdates();
                    return Unit.INSTANCE;
                }, denied -> {
                    onPermissionsResult(denied, denied);
                    return Unit.INSTANCE;
                }, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}
        );
    }

    /**
     * Shows the denied list, and its dialog action only closes the dialog.
     */
    private void onPermissionsResult(List data, List others) {
        showPermissionDenied(data, ReplayFragment::dismissDialog);
    }

    private static void dismissDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
