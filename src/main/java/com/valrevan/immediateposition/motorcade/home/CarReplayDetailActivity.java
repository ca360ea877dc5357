/*
 * Shows a device's recorded track for a chosen time range on a main map and a small map, and plays
 * it back by moving a car marker from point to point. Once the map is ready, the device status and
 * the history list are fetched. loadHistory derives speed levels, stop points and trip figures,
 * then initMarker draws either the whole route (replay mode 0) or only the starting car (mode 1,
 * where the route grows as playback runs). Playback is a Handler loop: each message advances
 * playIndex by one point through advanceCarMarker, whose ValueAnimator moves the car between the
 * two points, and then reposts itself after the interval of the chosen speed. The seek bar, the
 * play button and the speed selector all change the shared playIndex, paused and seeking fields
 * that this loop reads.
 */
package com.valrevan.immediateposition.motorcade.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.map.MapMarkerFactory;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.CarAndStatus;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.History;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.databinding.ActivityReplayDetailCarBinding;
import com.valrevan.immediateposition.map.callback.MarkerClickCallback;
import com.valrevan.immediateposition.map.core.MapDelegate;
import com.valrevan.immediateposition.map.core.MapFactory;
import com.valrevan.immediateposition.map.core.PolylineBase;
import com.valrevan.immediateposition.map.overlay.MarkerOverlay;
import com.valrevan.immediateposition.motorcade.monitor.BaseMapActivity;
import com.valrevan.immediateposition.motorcade.pop.DownloadCarPopup;
import com.valrevan.immediateposition.motorcade.view.CarReplayDetailBottomView;
import com.valrevan.immediateposition.motorcade.view.CarReplaySettingView;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.net.PosUrl;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the listeners of its own setting and bottom views, of marker clicks and of the seek
 * bar, so all user input arrives as callbacks on this activity.
 */
public class CarReplayDetailActivity extends BaseMapActivity
        implements CarReplaySettingView.DownloadListener, View.OnClickListener,
        CarReplaySettingView.MapTypeProvider, MarkerClickCallback,
        CarReplayDetailBottomView.SpeedListener, SeekBar.OnSeekBarChangeListener {

    // --- Marker handles ---
    private MarkerOverlay carMarker;
    /**
     * Speed badge that follows the car; its icon is rebuilt from the speed of the point being
     * approached, and it is anchored at its bottom centre so it sits above the position.
     */
    private MarkerOverlay dotMarker;
    /**
     * Non-null means the start flag is already on the map; addStartMarker relies on this to add it
     * once, and onResume and mode 1 set it back to null before a redraw.
     */
    private MarkerOverlay startMarker;
    private MarkerOverlay endMarker;
    /**
     * In mode 1 it is created once routePoints holds two points and then only has its positions
     * replaced; a seek destroys and recreates it.
     */
    private PolylineBase polyline;

    // --- Route/overlay assets ---
    private final List<Object> arrowIcons = new ArrayList<>();
    /**
     * One level (0, 1 or 2) per route point; in mode 0 it parallels trackLatLngs, in mode 1 it is
     * cleared and refilled as routePoints grows.
     */
    private final List<Integer> speedLevels = new ArrayList<>();
    /**
     * Route drawn so far in mode 1; advanceCarMarker appends each segment's start point and
     * moveCarMarker may append interpolated points.
     */
    private final List<LatLng> routePoints = new ArrayList<>();
    /**
     * Interpolated points added during one animated segment when isOtherMapType holds; they are
     * removed from routePoints when that segment ends, so only segment start points stay in the
     * route.
     */
    private final List<LatLng> pendingPoints = new ArrayList<>();

    // --- Animation / playback ---
    private ValueAnimator playAnimator;
    /**
     * Index into histories of the point the car stands on; a step moves from playIndex to
     * playIndex + 1, and the seek bar shows it directly.
     */
    private int playIndex;
    private boolean seeking = false; // 是否手挪了进度条
    /**
     * Starts true, so nothing plays until the play button is pressed; the Handler loop stops
     * reposting as soon as it sees true.
     */
    private boolean paused = true;

    // --- History data ---
    private final List<History> histories = new ArrayList<>();
    /**
     * Position of every history point in order; used for the full route in mode 0 and for fitting
     * both maps.
     */
    private final List<LatLng> trackLatLngs = new ArrayList<>();
    private final List<History> stopPoints = new ArrayList<>();
    /**
     * Thresholds indexed by stopLevel: a stop counts as a stop point only when its stopTime is at
     * least stopDurations[stopLevel], e.g. level 2 selects 120. stopLevel must stay within 0..13.
     */
    private final int[] stopDurations = {
            0, 60, 120, 180, 240, 300, 600, 900, 1200, 1800, 2700, 3600, 21600, 43_200
    };
    /**
     * Mileage of the last history point, shown in the bottom view beside the current point.
     */
    private double totalMileage;
    /**
     * When true, zoomToSpan waits for the small map to finish loading before fitting the track.
     */
    private boolean spanPending = false;

    // --- Search results (addresses) ---
    private String startAddress;
    /**
     * Filled asynchronously by getTripAddress; a start or end marker clicked before the reply
     * arrives shows a null address.
     */
    private String endAddress;

    // --- Playback speed ---
    public static int MSG_SPEED_1X = 1;
    public static int MSG_SPEED_2X = 2;
    public static int MSG_SPEED_4X = 4;
    public static int MSG_SPEED_8X = 8;
    public static long INTERVAL_1X = 1000;
    public static long INTERVAL_2X = 250;
    public static long INTERVAL_4X = 125;
    public static long INTERVAL_8X = 67;
    /**
     * Playback starts at 2x, so each step waits 250 ms and each car animation lasts 250 ms.
     */
    private int currentSpeedMsg = MSG_SPEED_2X;
    private long frameInterval = INTERVAL_2X;

    // --- UI state ---
    private boolean trackMinMap;
    private boolean filterEnabled;
    /**
     * Overwritten in init from preferences, where the default is 2.
     */
    private int stopLevel = 3;
    /**
     * 0 draws the whole route up front; 1 reveals it as the car moves.
     */
    private int replayMode;
    private int pointType;

    // --- Input args ---
    private String startTime;
    private String endTime;

    // --- Device ---
    private Device device;

    // --- View binding ---
    ActivityReplayDetailCarBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding exists before super.onCreate, so getRootView already has a root should the
        // base setup ask for it.
        binding = ActivityReplayDetailCarBinding.inflate(LayoutInflater.from(this));
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        setContentView(binding.getRoot());
        // init reads the intent and the preferences; the later fetches need device, startTime and
        // endTime from it.
        init();
        initView();
        binding.vMapSmall.onSaveState(savedInstanceState);
    }

    @Override
    protected View getRootView() {
        return binding.getRoot();
    }

    @Override
    protected int getMapRes() {
        return R.id.v_map;
    }

    @Override
    public void onHeightChange(int mBottomHeight) {
        this.mBottomHeight = mBottomHeight;
    }

    private void init() {
        Intent intent = getIntent();
        // Without an intent, device stays null and both fetches return early.
        if (null == intent) {
            return;
        }
        device = intent.getParcelableExtra("device");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        replayMode = SPUtils.getInstance().getInt("replayMode", 0);
        stopLevel = SPUtils.getInstance().getInt("stopLogo", 2);
        filterEnabled = SPUtils.getInstance().getBoolean("filterType", true);
        pointType = SPUtils.getInstance().getInt("lacationType", 0);
        // Three arrow icons in the order green, yellow, red, matching speed levels 0, 1 and 2.
        arrowIcons.add(MapFactory.Companion.fromAsset2("Icon_road_green_arrow.png"));
        arrowIcons.add(MapFactory.Companion.fromAsset2("Icon_road_yellow_arrow.png"));
        arrowIcons.add(MapFactory.Companion.fromAsset2("Icon_road_red_arrow.png"));
    }

    private void initView() {
        mapWrapper.getListenerManager().setOnMarkerClickListener(this);
        binding.bottom.replayView.setListener(this);
        binding.mapSetting.settingView.setMapListener(this);
        binding.mapSetting.settingView.setDownLoadListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.bottom.ivPlay.setOnClickListener(this);
        binding.bottom.sbBar.setOnSeekBarChangeListener(this);

        // Clears the bottom panel's figures before any data arrives.
        binding.bottom.replayView.resetInfo();
        loadPreferences();
    }

    private void loadPreferences() {
        replayMode = SPUtils.getInstance().getInt("replayMode", 0);
        stopLevel = SPUtils.getInstance().getInt("stopLogo", 2);
        filterEnabled = SPUtils.getInstance().getBoolean("filterType", true);
        pointType = SPUtils.getInstance().getInt("lacationType", 0); // 定位类型
        // trackMinMap is read only here, so the small map setting takes effect at creation and on
        // each reload in onResume.
        trackMinMap = SPUtils.getInstance().getBoolean("trackMinMap", true);
        replayMode = SPUtils.getInstance().getInt("replayMode", 0); // 回放模式
    }

    private void addStopMarkerItem(History his) {
        // The label is the stop's 1-based position in stopPoints, e.g. the third stop is labelled
        // 3; indexOf searches with equals, so the History should be one held in stopPoints.
        int itemIndex = stopPoints.indexOf(his) + 1;
        MarkerOverlay stopMarker = addMarker(his.getLatLng(), MapMarkerFactory.getInstance().createStopTimeMarker(String.valueOf(itemIndex)),
                100);
        if (stopMarker == null) {
            return;
        }
        // The bundle tags the marker so onMarkerClick can tell it is a stop and recover its
        // History.
        Bundle bundle = new Bundle();
        bundle.putString("type", "stopMarker");
        bundle.putSerializable("stop_mark_carId", his);
        stopMarker.restoreState(bundle);
    }

    private void addStartMarker() {
        if (CollectionUtils.isEmpty(histories)) {
            return;
        }
        // Guarded by null so the start flag is added once, even though mode 1 calls this at the
        // start of a step and after every seek.
        if (null == startMarker) {
            History his = histories.get(0);
            startMarker = addMarker(his.getLatLng(), MapFactory.Companion.fromResource2(R.drawable.icon_history_start), 110);
            if (startMarker == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("type", "startMarker");
            bundle.putSerializable("stop_mark_carId", his);
            startMarker.restoreState(bundle);
        }
    }

    private void addEndMarker(History his) {
        // Callers decide when to add it: mode 0 adds it once in initMarker, and mode 1 playback
        // adds it only while endMarker is null.
        endMarker = addMarker(his.getLatLng(), MapFactory.Companion.fromResource2(R.drawable.icon_history_end), 120);
        if (endMarker == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", "endMarker");
        bundle.putSerializable("stop_mark_carId", his);
        endMarker.restoreState(bundle);
    }

    private void showStopInfo(History his) {
        // The popup marker is tagged with stop_mark_info instead of type, so clicking it later
        // reaches the last branch of onMarkerClick and removes it.
        MarkerOverlay stopInfoMarker = addMarker(his.latLng,
                MapMarkerFactory.getInstance().createHistoryStopMarker(his, device.machineName),
                990);
        if (stopInfoMarker == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("stop_mark_info", "stopMarkerInfo");
        stopInfoMarker.restoreState(bundle);
    }

    private void resolveStopAddress(History his) {
        // A blank address triggers a geocode request, and the result is stored on the History, so
        // later clicks on the same stop show it without a new request. On failure the no-data text
        // is stored, so the address is not requested again either.
        if (StringUtils.isSpace(his.address)) {
            ApiClient.getAddress(his.lat, his.lon, his.latc, his.lonc, his.carId,
                    111, new ApiClient.GeoCallback() {
                        @Override
                        public void onSuccess(String address) {
                            his.address = address;
                            showStopInfo(his);
                            his.address = address;
                        }

                        @Override
                        public void onFail() {
                            his.address = StringUtils.getString(R.string.no_data);
                            showStopInfo(his);
                        }
                    });
        } else {
            showStopInfo(his);
        }
    }

    @Override
    public boolean onMarkerClick(MarkerOverlay marker) {
        Bundle bundle = marker.getSavedState();
        if (bundle == null) {
            return false;
        }
        String type = bundle.getString("type");
        if ("stopMarker".equals(type)) {
            History his = (History) bundle.getSerializable("stop_mark_carId");
            resolveStopAddress(his);
        } else if ("startMarker".equals(type)) {
            History his = (History) bundle.getSerializable("stop_mark_carId");
            // The History's address is overwritten with startAddress on each click, so it picks up
            // the reply if the reply arrived since the last click.
            his.address = startAddress;
            MarkerOverlay endpointMarker = addMarker(his.getLatLng(), MapMarkerFactory.getInstance().createHistoryEndpointMarker(1, his, device.machineName), 990);
            Bundle markerState = new Bundle();
            markerState.putString("stop_mark_info", "stopMarkerInfo");
            endpointMarker.restoreState(markerState);

        } else if ("endMarker".equals(type)) {
            History his = (History) bundle.getSerializable("stop_mark_carId");
            his.address = endAddress;
            MarkerOverlay endpointMarker = addMarker(his.getLatLng(), MapMarkerFactory.getInstance().createHistoryEndpointMarker(2, his, device.machineName), 990);
            Bundle markerState = new Bundle();
            markerState.putString("stop_mark_info", "stopMarkerInfo");
            endpointMarker.restoreState(markerState);
        } else if ("stopMarkerInfo".equals(bundle.getString("stop_mark_info"))) {
            marker.destroy();
        }
        return true;
    }

    /**
     * Maps speed to a colour level: below 100 gives 0, 100 to 120 inclusive gives 1, and above 120
     * gives 2; e.g. 120 gives 1 and 121 gives 2.
     */
    private int speedLevelOf(History h) {
        return h.speed < 100 ? 0 : (h.speed <= 120 ? 1 : 2);
    }

    /**
     * The parameter shadows the histories field: points are appended to the field through
     * this.histories, and all later code reads the field.
     */
    private void loadHistory(List<History> histories) {
        if (CollectionUtils.isEmpty(histories)) {
            return;
        }
        History first = histories.get(0);
        int size = histories.size();
        for (int i = 0; i < size; i++) {
            History his = histories.get(i);
            // Caches the position in the latLng field, which onStopTrackingTouch and showStopInfo
            // read directly.
            his.latLng = his.getLatLng();
            // Same bands as speedLevelOf, appended in point order so speedLevels lines up with
            // trackLatLngs.
            if (his.speed < 100) {
                speedLevels.add(0);
            } else if (his.speed >= 100 && his.speed <= 120) {
                speedLevels.add(1);
            } else if (his.speed > 120) {
                speedLevels.add(2);
            } else {
                speedLevels.add(0);
            }

            // A stop becomes a stop point only if it lasted at least the threshold of the chosen
            // level. Its start and end times come from the neighbouring points, or from its own
            // time at the first or last index, and totalTime is the time since the first point.
            if (his.isStop && his.stopTime >= stopDurations[stopLevel]) {
                his.isStopPoint = true;
                int length = size - 1;
                if (i == 0) {
                    his.startDt = histories.get(i).pointDt;
                } else {
                    his.startDt = histories.get(i - 1).pointDt;
                }

                if (i == length) {
                    his.endDt = histories.get(i).pointDt;
                } else {
                    his.endDt = histories.get(i + 1).pointDt;
                }

                his.totalTime = DateUtils.parseMillis(histories.get(i).pointDt) - DateUtils.parseMillis(first.pointDt);

                stopPoints.add(his);
            }
            trackLatLngs.add(his.getLatLng());
            this.histories.add(his);
        }

        // Each stop point gets its index, plus the mileage and time since the previous stop point,
        // or since the first history point for the first stop. Average speed is set only from the
        // second stop on: mileage / 1000 over milliseconds / 3,600,000, e.g. 5000 and 600,000 ms
        // give 5 / 0.1667 = 30.
        if (CollectionUtils.isNotEmpty(stopPoints)) {
            for (int i = 0; i < stopPoints.size(); i++) {
                History data = stopPoints.get(i);
                data.index = i;
                if (i == 0) {
                    data.tripMileage = stopPoints.get(i).mileage;
                    data.driveTime = DateUtils.parseMillis(stopPoints.get(i).pointDt) - DateUtils
                            .parseMillis(first.pointDt);
                } else {
                    data.tripMileage = stopPoints.get(i).mileage - stopPoints.get(i - 1).mileage;
                    data.driveTime =
                            DateUtils.parseMillis(stopPoints.get(i).pointDt) - DateUtils.parseMillis(stopPoints
                                    .get(i - 1).pointDt);
                    data.avgSpeed = (data.tripMileage / 1000.0) / ((float) data.driveTime * 1.f / 3600000);
                }
            }
        }
        // The last point carries the whole-trip figures: the time from the first to the last
        // point, and the rounded average speed using its mileage as the trip total.
        History firstHis = this.histories.get(0);
        History last = this.histories.get(this.histories.size() - 1);
        last.driveTime = DateUtils.parseMillis(last.pointDt) - DateUtils.parseMillis(firstHis.pointDt);
        last.avgSpeed = Math.round((last.mileage / 1000.0) / ((float) last.driveTime * 1.f / 3600000));
        totalMileage = last.mileage;
        binding.bottom.replayView.updateInfo(firstHis, totalMileage);

        // Markers and route come first, then the small map fit over trackLatLngs, then the two
        // address requests, whose replies are only stored for later clicks.
        initMarker();
        zoomToSpan();
        getTripAddress(firstHis, 1);
        getTripAddress(last, 2);
    }

    private void moveCarMarker(LatLng nextLatLng, LatLng latLng, History his, ValueAnimator animator) {
        // Linear interpolation between the segment ends: at fraction 0.25 the latitude is 0.25 of
        // the next point plus 0.75 of the current one.
        float fraction = animator.getAnimatedFraction();   // 0-1
        double latitude = nextLatLng.latitude * fraction + latLng.latitude * (1 - fraction);
        double longitude = nextLatLng.longitude * fraction + latLng.longitude * (1 - fraction);
        LatLng aLatLng = new LatLng(latitude, longitude);
        if (carMarker != null) {
            carMarker.setPosition(aLatLng);
        }
        binding.vMapSmall.setPosition(aLatLng);
        // 移动小圆点
        dotMarker.setPosition(aLatLng);
        dotMarker.setAnchor(0.5f, 1f);
        // In mode 1 each frame extends the visible route to the car. With isOtherMapType the frame
        // points are also kept in pendingPoints without speed levels and are removed at segment
        // end. Otherwise they stay in the route with a level taken from the point being
        // approached.
        if (1 == replayMode) {
            if (DeviceAppUtils.isOtherMapType()) {
                pendingPoints.add(aLatLng);
                routePoints.add(aLatLng);
            } else {
                routePoints.add(aLatLng);
                speedLevels.add(speedLevelOf(his));
            }
            // A polyline needs two points; the first time this is reached the polyline is created,
            // and afterwards only its positions are replaced.
            if (routePoints.size() >= 2) {
                if (null == polyline) {
                    polyline = addPolyLine(routePoints, arrowIcons, speedLevels);
                } else {
                    polyline.setPositions(routePoints);
                }
            }
        }
        mapWrapper.invalidate();
    }

    /**
     * Starts one animated step from his to nextHis. The car and the small map are rotated toward
     * the next point, the speed badge shows the next point's speed, and a linear animator lasting
     * frameInterval milliseconds drives moveCarMarker.
     */
    private void advanceCarMarker(History his, History nextHis) {
        LatLng latLng = his.getLatLng();
        LatLng nextLatLng = nextHis.getLatLng();
        // Appended in both modes, but only mode 1 draws from routePoints and adds a matching speed
        // level.
        routePoints.add(latLng);
        if (1 == replayMode) {
            speedLevels.add(speedLevelOf(his));
        }
        // 旋转角度
        double dis = DeviceAppUtils.calculateDirection(latLng, nextLatLng);
        // The value from calculateDirection is used as the rotation for both the car marker
        // and the small map.
        DeviceAppUtils.setMarkerRotation(carMarker, (float) dis, device.carType);
        binding.vMapSmall.setRotate((float) dis);
        // 修改小圆点
        dotMarker.setIcon(MapMarkerFactory.getInstance().createSpeedMarker(nextHis.speed));
        // A new animator is built for every step; playAnimator holds only the latest one, which is
        // the one resetAnimation cancels.
        playAnimator = ValueAnimator.ofFloat(0, 1);
        playAnimator.setDuration(frameInterval);
        playAnimator.setInterpolator(new LinearInterpolator());
        playAnimator.addUpdateListener(animation -> moveCarMarker(nextLatLng, latLng, nextHis, animation));
        playAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Start and stop markers appear as the car leaves a point, so a stop marker shows
                // once the car has reached that stop.
                if (1 == replayMode) {
                    // 添加起始图标
                    if (startMarker == null) {
                        addStartMarker();
                    }
                    // 添加停留时间图标
                    if (his.isStopPoint) {
                        addStopMarkerItem(his);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // In mode 1, after a segment, playIndex is clamped to the last track index. The
                // end flag is added once playIndex is the last history index; updateDevicePoint
                // has already incremented playIndex, so this is the step that arrived there.
                if (1 == replayMode) {
                    // 更新对应位置
                    if (trackLatLngs.size() > 1 && playIndex > trackLatLngs.size() - 1) {
                        // 取最后一个位置
                        playIndex = trackLatLngs.size() - 1;
                    }
                    // 添加结束图标
                    if (playIndex == histories.size() - 1 && endMarker == null) {
                        addEndMarker(nextHis);
                    }

                    // Drops this segment's temporary frame points; the next step appends its own
                    // start position itself.
                    if (DeviceAppUtils.isOtherMapType()) {
                        routePoints.removeAll(pendingPoints);
                        pendingPoints.clear();
                    }
                }

                // 是否已超出屏幕 移动到该位置
                if (outOfScreen(nextLatLng)) {
                    // Keeps both maps on the car: the main map moves when the point leaves the
                    // screen, and the small map recentres at 15.
                    moveTo(nextLatLng);
                }
                // 是否已超出屏幕 定位到该位置
                if (binding.vMapSmall.isOutOfView(nextLatLng)) {
                    binding.vMapSmall.moveCenter(nextLatLng, 15.0F);
                }

            }
        });
        playAnimator.start();
        // The info panel switches to nextHis as soon as the step starts, before the car reaches
        // it.
        binding.bottom.replayView.updateInfo(nextHis, totalMileage);
    }

    /**
     * Draws the starting scene for the current replay mode, resets playback to index 0, and
     * replaces the car and speed markers at the first point.
     */
    private void initMarker() {
        // 总数
        if (CollectionUtils.isEmpty(histories)) {
            return;
        }
        // The max equals the point count, so progress n stands for the first n points.
        binding.bottom.sbBar.setMax(histories.size());

        // 第一个点
        History first = histories.get(0);
        // 最后一个点
        History last = histories.get(histories.size() - 1);
        // 添加第一个点图标
        LatLng latLng = first.getLatLng();

        // The mode is re-read here, so a changed preference applies on the reload in onResume.
        replayMode = SPUtils.getInstance().getInt("replayMode", 0);

        if (0 == replayMode) {
            // 添加路线
            if (CollectionUtils.isNotEmpty(histories) && histories.size() >= 2) {
                // The full route is drawn at once from every point and its speed level.
                polyline = addPolyLine(trackLatLngs, arrowIcons, speedLevels);
            }
            // 添加所有停车标注
            if (CollectionUtils.isNotEmpty(stopPoints)) {
                for (History stopPoint : stopPoints) {
                    addStopMarkerItem(stopPoint);
                }
            }
            // 添加起始图标
            addStartMarker();
            // 添加结束图标
            addEndMarker(last);
            // Fits the main map to the whole track.
            mapWrapper.fitPositions(trackLatLngs);
        } else {
            // 第一个点移动到中心
            mapWrapper.setMapCenter(latLng);
            // Cleared so that mode 1 playback adds these itself as the car reaches them.
            startMarker = null;
            endMarker = null;
            polyline = null;
        }
        // Stops any running step and message loop before the markers are replaced.
        resetAnimation();
        // 添加车辆标记
        if (carMarker != null) {
            carMarker.destroy();
        }
        // The starting heading comes from the device status when it is known, otherwise it is 0.
        if (device.carStatus != null) {
            carMarker = addMarker(latLng, MapMarkerFactory.getInstance().createCarMarker(this, device.carType, 3),
                    .5f, .5f, MapUtils2.adjustRotationInt(device.carStatus.dir), 135);
        } else {
            carMarker = addMarker(latLng, MapMarkerFactory.getInstance().createCarMarker(this, device.carType, 3),
                    .5f, .5f, MapUtils2.adjustRotationInt(0), 135);
        }
        // 添加速度标记
        if (dotMarker != null) {
            dotMarker.destroy();
        }
        // Anchored at bottom centre, unlike the centred car, so it sits above the point.
        dotMarker = addMarker(latLng, MapMarkerFactory.getInstance().createSpeedMarker(0),
                .5f, 1f, 130);

        // 更新小地图
        binding.vMapSmall.updateTrack(histories, trackLatLngs, arrowIcons, speedLevels, device);
        // In mode 1 the route and its speed levels start empty, once the small map has drawn the
        // whole track with them, and grow as playback reaches them.
        if (1 == replayMode) {
            routePoints.clear();
            speedLevels.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops pending playback messages so none fire after the activity is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        binding.vMapSmall.destroy();
    }

    /**
     * Created on the thread that builds the activity, so messages run there. Each message advances
     * one point and then schedules the same message again, which keeps the loop alive until paused
     * is seen.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (paused) {
                // Returning without reposting ends the loop; startPlayback sends a new message to
                // restart it.
                return false;
            }
            int what = msg.what;
            LogUtils.e("handleMessage--->" + what);
            // The step runs before frameInterval is set, so the animation it starts uses the
            // interval left by the previous message; e.g. right after a switch from 1x to 8x, the
            // first step still animates for 1000 ms.
            updateDevicePoint();

            if (MSG_SPEED_1X == what) {
                frameInterval = INTERVAL_1X;
                handler.sendEmptyMessageDelayed(MSG_SPEED_1X, frameInterval);
            } else if (MSG_SPEED_2X == what) {
                frameInterval = INTERVAL_2X;
                handler.sendEmptyMessageDelayed(MSG_SPEED_2X, frameInterval);
            } else if (MSG_SPEED_4X == what) {
                frameInterval = INTERVAL_4X;
                handler.sendEmptyMessageDelayed(MSG_SPEED_4X, frameInterval);
            } else if (MSG_SPEED_8X == what) {
                frameInterval = INTERVAL_8X;
                handler.sendEmptyMessageDelayed(MSG_SPEED_8X, frameInterval);
            }
            return false;
        }
    });

    private void updateDevicePoint() {
        if (seeking || paused) {// 用户拖动进度条
            return;
        }
        // A step needs a next point, so playIndex must be at most size - 2; e.g. with 5 points,
        // index 4 ends playback.
        if (playIndex > -1 && playIndex < histories.size() - 1) {
            History his = histories.get(playIndex);
            History nextHis = histories.get(playIndex + 1);

            advanceCarMarker(his, nextHis);
            playIndex++;
            binding.bottom.sbBar.setProgress(playIndex);
        } else {
            // At the end the bar is set full and resetAnimation puts playIndex back to 0, so the
            // next play starts over from the first point.
            if (CollectionUtils.isNotEmpty(histories)) {
                showInfoTip(getString(R.string.play_finish));
                binding.bottom.sbBar.setProgress(histories.size());
            }
            resetAnimation();
        }
    }

    /**
     * Fits the small map to the whole track with the two dp paddings, then redraws it.
     */
    private void fitTrackOnSmallMap() {
        binding.vMapSmall.zoomToFit(trackLatLngs, SizeUtils.dp2px(100), SizeUtils.dp2px(40));
        spanPending = false;
        binding.vMapSmall.refreshMap();
    }

    private void showMinMap(boolean visible) {
        // The small map shows only when it is both requested and enabled in preferences. The
        // settings panel is anchored under the map card, or under the back button when the map is
        // hidden.
        if (visible && trackMinMap) {
            binding.vMapSmall.setVisibility(View.VISIBLE);
            binding.cvMap.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.mapSetting.getRoot().getLayoutParams();
            lp.topMargin = SizeUtils.dp2px(12);
            lp.topToBottom = R.id.cv_map;
        } else {
            binding.vMapSmall.setVisibility(View.GONE);
            binding.cvMap.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.mapSetting.getRoot().getLayoutParams();
            lp.topMargin = 0;
            lp.topToBottom = R.id.iv_back;
        }
    }

    private void zoomToSpan() {
        // When spanPending is true the fit waits for the small map to load; otherwise it runs at
        // once.
        if (spanPending) {
            binding.vMapSmall.getListenerManager().setOnMapLoadedListener(this::fitTrackOnSmallMap);
        } else {
            binding.vMapSmall.zoomToFit(trackLatLngs, SizeUtils.dp2px(100), SizeUtils.dp2px(40));
            spanPending = false;
            binding.vMapSmall.refreshMap();
        }
    }

    private void getCarAndStatus() {
        // Skipped without a device or car id, which leaves the device as it came in the intent.
        if (device == null || StringUtils.isSpace(device.carId)) {
            return;
        }
        ApiClient.getApiService()
                .getCarAndStatus(device.carId, MapTypeResolver.resolveMapType())
                .enqueue(new Callback<UResponse<CarAndStatus>>() {
                    @Override
                    public void onResponse(Call<UResponse<CarAndStatus>> call, Response<UResponse<CarAndStatus>> response) {
                        UResponse<CarAndStatus> ur = response.body();
                        // An empty or not-ok reply leaves the device untouched.
                        if (ur == null || !ur.isOk()) {
                            return;
                        }
                        CarAndStatus data = ur.getData();
                        device.activeTime = data.activeTime;
                        device.carId = data.carId;
                        device.carNO = data.carNO;
                        device.carStatus = data.carStatus;
                        // carType, machineType, serviceState and entId arrive as text and must be
                        // numeric for these parses.
                        device.carType = Integer.parseInt(data.getCarType());
                        device.machineName = data.machineName;
                        device.machineType = Integer.parseInt(data.machineType);
                        device.serviceState = Integer.parseInt(data.serviceState);
                        device.serviceTime = data.serviceTime;
                        device.userId = Long.parseLong(data.entId);
                        device.imei = data.imei;

                        binding.bottom.tvName.setText(device.machineName);
                        moveTo(device, 17);
                        if (trackMinMap && device != null && device.carStatus != null) {
                            binding.vMapSmall.updateDevice(device);
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<CarAndStatus>> call, Throwable t) {
                    }
                });
    }

    public void fetchFleetHistory() {
        // Without a device or car id no request is made and no progress indicator appears.
        if (null == device || null == device.carId) {
            return;
        }
        CommonParams params = new CommonParams();
        params.setCarId(device.carId);
        // The times have no seconds, so ':00' and ':59' are appended; this covers both end minutes
        // fully before conversion to UTC.
        params.setStartTime(DateUtils.toUtcDateTime(startTime + ":00"));
        params.setEndTime(DateUtils.toUtcDateTime(endTime + ":59"));
        params.setMapType();
        params.setFilter(filterEnabled);
        params.setInterval(DeviceAppUtils.getStopLogoInterval());
        params.setPointType(pointType);
        showProgress();
        ApiClient.getApiService().getFleetHistory(params)
                .enqueue(new Callback<UResponse<List<History>>>() {
                    @Override
                    public void onResponse(Call<UResponse<List<History>>> call, Response<UResponse<List<History>>> response) {
                        hideProgress();
                        UResponse<List<History>> listUResponse = response.body();
                        if (listUResponse == null || !listUResponse.isOk()) {
                            if (listUResponse != null) {
                                DeviceAppUtils.showErrorToast(response);
                            }
                            return;
                        }
                        List<History> data = listUResponse.getData();
                        // The small map is shown or hidden on every successful reply, even one
                        // with no points.
                        showMinMap(trackMinMap);
                        if (CollectionUtils.isNotEmpty(data)) {
                            // loadHistory appends to the existing lists; onResume clears them
                            // before a refetch.
                            loadHistory(data);
                        } else {
                            showToast(getString(R.string.no_history_data));
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<List<History>>> call, Throwable t) {
                        // On a network failure only the progress indicator is removed; no message
                        // is shown.
                        hideProgress();
                    }
                });
    }

    private void getTripAddress(History his, int type) {
        // type 1 stores the start address and any other value the end address; a failed lookup
        // leaves the previous value.
        ApiClient.getAddress(his.lat, his.lon, his.latc, his.lonc, his.carId, 111, new ApiClient.GeoCallback() {
            @Override
            public void onSuccess(String address) {
                if (1 == type) {
                    startAddress = address;
                } else {
                    endAddress = address;
                }
            }

            @Override
            public void onFail() {
            }
        });
    }

    private void pausePlayback() {
        // Only sets the flag: the current step's animator runs to its end, and the next Handler
        // message sees paused and stops the loop.
        binding.bottom.replayView.setPlayStatus(false);
        paused = true;
    }

    private void startPlayback() {
        // Clears pending messages so only one loop runs, then queues the current speed code;
        // paused is false before that message is handled, because sendEmptyMessage only queues it.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(currentSpeedMsg);

        binding.bottom.replayView.setPlayStatus(true);
        paused = false;
    }

    private void resetAnimation() {
        // Returns to the idle state at point 0 and cancels the running step; the markers stay
        // where they are.
        seeking = false;
        paused = true;
        binding.bottom.replayView.setPlayStatus(false);
        // 取消动画
        playIndex = 0;
        if (playAnimator != null) {
            playAnimator.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onMapCreateFinished(MapDelegate mapListener) {
        // Both requests wait for the map: the car status and the history list are fetched only
        // once the map exists.
        super.onMapCreateFinished(mapListener);

        // 回显服务信息、设备
        getCarAndStatus();
        fetchFleetHistory();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Marks the drag so updateDevicePoint skips steps, and pauses playback if it is running.
        seeking = true;
        if (!paused) {
            pausePlayback();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {
            seeking = false;
            int progress = seekBar.getProgress();
            if (CollectionUtils.isEmpty(histories)) {
                return;
            }
            // Progress n takes the first n points; progress 0 gives an empty list and the drag is
            // ignored. n never exceeds the size, because the bar's max is the point count.
            List<History> list = histories.subList(0, progress);
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            // 重新绘制路线
            if (1 == replayMode) {
                // In mode 1 the route is rebuilt from the first n points with their speed levels,
                // and the polyline is replaced.
                routePoints.clear();
                speedLevels.clear();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    History his = list.get(i);
                    LatLng latLng = his.getLatLng();
                    routePoints.add(latLng);
                    speedLevels.add(speedLevelOf(his));
                }
                if (routePoints.size() >= 2) {
                    if (polyline != null) {
                        polyline.destroy();
                    }
                    polyline = addPolyLine(routePoints, arrowIcons, speedLevels);
                }
                // 添加起始图标
                addStartMarker();
                // 如果不是最后一个，删除结束图标
                if (progress < histories.size()) {
                    // The bar is short of the end, so the end flag is removed; playback adds it
                    // again when the car arrives.
                    if (endMarker != null) {
                        endMarker.destroy();
                        endMarker = null;
                    }
                }
                mapWrapper.invalidate();
            }
            // 更新数据
            playIndex = progress - 1;
            if (!paused) {
                startPlayback();
                return;
            }
            // With progress 1 the only point is used as both ends, so the car is placed there.
            History his = list.get(Math.max(list.size() - 2, 0));
            History nowHis = list.get(list.size() - 1);
            LatLng latLng = nowHis.getLatLng();
            // The car and the small map take a heading computed by calculateDistance from the
            // previous shown point to the current one.
            double angle = DeviceAppUtils.calculateDistance(his.latLng, nowHis.latLng, device.carType);
            // The rotation is forced to 0 when isNonRotatingCarType(carType) holds.
            if (DeviceAppUtils.isNonRotatingCarType(device.carType)) {
                angle = 0;
            }
            if (carMarker != null) {
                carMarker.setPosition(latLng);
                carMarker.setRotate((float) angle);
            }
            binding.vMapSmall.setPosition(latLng);
            binding.vMapSmall.setRotate((float) angle);
            // 修改小圆点
            dotMarker.setIcon(MapMarkerFactory.getInstance().createSpeedMarker(nowHis.speed));
            dotMarker.setPosition(latLng);
            dotMarker.setAnchor(0.5f, 1f);
            if (1 == replayMode) {
                // In mode 1 the main map fits the partial route.
                mapWrapper.fitPositions(routePoints);
            }
        } catch (Exception e) {
            // Any exception during the redraw is printed, and the drag has no further effect.
            e.printStackTrace();
        }
    }

    @Override
    public void onSpeedSelected(int msg) {
        // The new speed is kept for later plays; the loop is replaced by one with the new code,
        // and while paused that message does nothing.
        currentSpeedMsg = msg;
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(currentSpeedMsg);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The small map follows the activity lifecycle through these forwarded calls.
        binding.vMapSmall.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.vMapSmall.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.vMapSmall.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a return to an already loaded screen reloads: the preferences are re-read, the map
        // is cleared and the history lists are emptied before the refetch, since loadHistory
        // appends. The first onResume finds no data, and the first load comes from
        // onMapCreateFinished.
        if (CollectionUtils.isNotEmpty(histories)) {
            loadPreferences();
            mapWrapper.clear();
            // Cleared so addStartMarker adds a new flag after the map has been cleared.
            startMarker = null;
            histories.clear();
            trackLatLngs.clear();
            stopPoints.clear();
            speedLevels.clear();
            fetchFleetHistory();
        }
        binding.vMapSmall.resume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.vMapSmall.onLowMemory();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_back == id) {
            finish();
        } else if (R.id.iv_play == id) {
            // The play button toggles between playing and paused.
            if (paused) {
                startPlayback();
            } else {
                pausePlayback();
            }
        }
    }

    @Override
    public int getMapType() {
        return changeMapType();
    }

    @Override
    public void onDownloadClick() {
        // The popup's callback ignores its argument.
        DownloadCarPopup popup = new DownloadCarPopup(this, type -> {
        });
        // The file name joins the replay title and both times with '&'.
        String fileName = getString(R.string.track_replay) + "&" + startTime + "&" + endTime;
        popup.setUrlAndFileName(PosUrl.URL_GET_POSITION_DOWNLOAD, fileName);
        if (device != null) {
            popup.setCarId(device.carId);
        }
        popup.setStartEndTime(startTime, endTime);
        popup.setTimeRange(2);
        popup.setInterval(DeviceAppUtils.getStopLogoInterval());
        popup.showAtBottom(getWindow().getDecorView());
    }
}
