/*
 * Replays a vehicle's recorded track on a Baidu map, with play, pause, seek, speed change and
 * stop-point details. onCreateView reads the current device, prepares the map, the location client
 * and the seek bar, then asks the server for the device's last point to offer a last-hour replay
 * or a free time choice. loadHistory fills histories, latLngs and stopHistories, sums
 * totalDistance, draws the polyline and markers, simplifies the points on a background thread and
 * posts initAnimator to the main thread. Each animator frame is handed to a single-thread
 * executor, which locks histories, finds the nearest recorded point by mileage and posts marker
 * and text updates back through PlaybackHandler. resetPlayback must run before each new load so
 * that old lists, overlays, animator and executor do not mix with the new track.
 */
package com.valrevan.immediateposition.ui.fragment.device.baidu;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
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
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.chenenyu.router.Router;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.utils.common.CoordinateConfig;
import com.valrevan.immediateposition.core.util.env.LocationService;
import com.valrevan.immediateposition.core.util.map.GeoUtil;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.utils.map.PathUtil;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.CarLastPoint;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.History;
import com.valrevan.immediateposition.data.entity.map.Location;
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar;
import com.valrevan.immediateposition.data.entity.replay.LastTimeData;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.DevicePopBaiDuActivity;
import com.valrevan.immediateposition.ui.widget.pop.ReplayRecentTimePop;
import com.valrevan.immediateposition.ui.widget.pop.ReplayTimePop;
import com.valrevan.immediateposition.ui.widget.pop.SpeedPopBaiDu;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads its first device from the hosting DevicePopBaiDuActivity, so it only works inside that
 * activity. State is split across three threads: the main thread owns views and the animator, the
 * executor thread runs the per-frame point search, and a plain thread runs point simplification
 * once per load.
 */
public class ReplayBaiDuFragment extends BaseFragment {

    /**
     * Released in onDestroyView after the superclass call, so bound views stay usable until then.
     */
    Unbinder unbinder;

    @BindView(R.id.topRt)
    RelativeLayout topRt;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.switchIv)
    ImageView switchIv;
    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.dateIv)
    ImageView imageDate;
    @BindView(R.id.speedIv)
    ImageView speedIv;

    @BindView(R.id.mv_bmapView)
    TextureMapView mv_bmapView;

    @BindView(R.id.infoLyEn)
    LinearLayout infoLyEn;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.speedTv)
    TextView speedTv;
    @BindView(R.id.mileTv)
    TextView mileTv;
    @BindView(R.id.addressTv)
    TextView addressTv;

    @BindView(R.id.image_play)
    ImageView image_play;
    @BindView(R.id.seek_bar)
    SeekBar seek_bar;

    @BindView(R.id.iv_centerMe)
    ImageView iv_centerMe;
    @BindView(R.id.iv_roadState)
    ImageView iv_roadState;
    @BindView(R.id.iv_mapType)
    ImageView iv_mapType;
    @BindView(R.id.iv_refresh)
    ImageView iv_refreshMap;

    /**
     * Device being replayed; its carStatus gives the first map center, and iv_next and iv_prev
     * replace it with another entry of deviceList.
     */
    private Device device;
    // 百度地图对象
    private BaiduMap baiduMap;
    // 轨迹点集合
    private ArrayList<LatLng> latLngs = new ArrayList<LatLng>();
    // 历史轨迹数据集合
    private List<History> histories = new ArrayList<>();
    // 停留点集合
    private List<History> stopHistories = new ArrayList<>();
    // 定位客户端
    private LocationClient locationClient;
    // 最新一次定位信息
    private MyLocationData myLocationData;
    /**
     * Zoom used whenever the map is re-centered on a device's last position; it lies inside the 4
     * to 21 range set in initMap.
     */
    private double defaultZoom = 17;
    //时间选择器 开始时间
    private TimePickerDialog startTimePicker;
    //时间选择器 截止时间
    private TimePickerDialog endTimePicker;
    //时间选择弹窗
    private ReplayTimePop replayTimePop;
    /**
     * Handed to ReplayTimePop. It is replaced by setLastTime or by the recent-hour choice.
     */
    private LastTimeData mLastTime = new LastTimeData("", "", false);
    //设备列表
    private List<Device> deviceList = new ArrayList<>();
    /**
     * Position of device inside deviceList. readDevice sets it by carId, and the prev and next
     * buttons keep it clamped to 0..size-1.
     */
    private int deviceIndex; //当前设备位置
    // 最近一小时轨迹选择弹窗
    private ReplayRecentTimePop replayRecentTimePop;
    // 轨迹覆盖物
    private Polyline polyline;
    // 总里程
    private float totalDistance = 0f;
    // 总轨迹所耗时间
    private int totalDuration = 80000;
    /**
     * Simplified copy of latLngs made by smoothTrack; the moving marker follows these points, not
     * the raw ones. The list is replaced by the worker thread and cleared under the histories lock
     * in resetPlayback.
     */
    private List<LatLng> smoothPoints = new ArrayList<>();
    //播放速度控制
    private SpeedPopBaiDu speedPop;
    /**
     * Drives playback. Its value runs linearly from 0 to totalDistance over totalDuration /
     * playbackSpeed milliseconds; it is null until initAnimator runs and again after
     * resetPlayback.
     */
    private ValueAnimator animator;
    /**
     * Records, when a drag starts, whether the animator was running, so onStopTrackingTouch knows
     * whether to resume it.
     */
    private boolean wasPlaying = false;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch; onProgressChanged seeks the
     * animator only while it is set.
     */
    private boolean seeking = false;
    /**
     * Mirrors the play button: onAnimationStart sets it, the pause branch of image_play clears it,
     * and resetPlayState clears it after a finished replay.
     */
    private boolean playing = false;
    // 是否显示播放完成的提示
    private boolean showFinish = true;
    /**
     * Latest animator value, in the units GeoUtil.getDistance returns, written on the executor
     * thread.
     */
    private float animatedValue;
    //播放倍数，默认正常速度为1
    private float playbackSpeed = 1.0f;
    /**
     * animatedValue truncated to an int, compared against each History.mileage in updateByMileage.
     */
    private int playedMileage;
    // 用户是否暂停了播放
    private boolean userPaused = false;
    // 速度档位及消息间隔
    private int speedLevel = 3;
    /**
     * Delay in milliseconds of the first message sendSpeedMessage queues; the animator listeners
     * also wait speedDelay plus 100 or 200 ms before toggling userPaused.
     */
    private int speedDelay = 1000;
    /**
     * Index into histories of the point nearest the played mileage; address lookups and the
     * PlaybackHandler read it, and resets set it back to 0.
     */
    private int currentIndex;
    /**
     * Refreshed in onResume from CoordinateConfig; picks latc/lonc instead of lat/lon for drawing
     * and distances and turns on the PlaybackHandler message chain.
     */
    private boolean useCorrectedCoord = false; // 是否使用纠偏坐标
    /**
     * Cached size of smoothPoints, taken in initAnimator and used in every frame to turn the
     * animated fraction into a segment index.
     */
    private int smoothCount = 0; // 平滑后点的个数
    //创建单线程线程池，轨迹取坐标值
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    // 各轨迹点累计距离的集合
    private Map<Integer, Double> distanceMap = new LinkedHashMap<>();

    /**
     * Written by MyLocationListener on every fix, along with the longitude and accuracy below.
     */
    private double myLatitude = 0.0;
    private double myLongitude = 0.0;
    /**
     * Passed as the direction of each MyLocationData built in MyLocationListener.
     */
    private int myDirection = 0;
    private float accuracy;
    /**
     * Registered in initLocation and again in onResume before the client restarts.
     */
    private MyLocationListener locationListener = new MyLocationListener();
    /**
     * Ticks once a second for Integer.MAX_VALUE ms, about 24.8 days, so it effectively runs until
     * cancelled. Animator start and resume start it; pause, end and onDestroy cancel it; each tick
     * keeps the map centered on the moving marker.
     */
    private CountDownTimer positionTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

            // The marker is null before a track is drawn and after resetPlayback, so ticks in
            // those states do nothing.
            if (positionMarker != null) {
                setMapCenter(positionMarker.getPosition());
            }

        }

        @Override
        public void onFinish() {

        }
    };

    private long lastTime = 0;

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The calls below depend on their order: readDevice must run first because initTitle,
        // initMap and loadLastPoint read device, and initMap must create baiduMap before
        // initMarkerClick attaches its listener.
        View layout = inflater.inflate(R.layout.frargment_history_baidu, container, false);
        unbinder = ButterKnife.bind(this, layout);

        readDevice();

        initTitle();

        initMap();

        initLocation();

        initSeekBar();

        loadLastPoint();

        initMarkerClick();

        return layout;
    }

    /**
     * Takes the device from the hosting activity and the shared list from PosApp, then finds the
     * device's index by carId. If several entries match, the last one wins; if none does,
     * deviceIndex stays 0.
     */
    private void readDevice() {
        if (getActivity() != null) {
            device = ((DevicePopBaiDuActivity) getActivity()).getDevice();
            deviceList = PosApp.getInstance().devices;
            for (int i = 0; i < deviceList.size(); i++) {
                // device and each list entry must have a non-null carId here, since equals is
                // called on it.
                if (device.carId.equals(deviceList.get(i).carId))
                    deviceIndex = i;
            }
        }
    }

    private void initTitle() {
        // The back arrow is shown and wired by hand, besides being listed in the @OnClick set
        // below.
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(v -> onBackClick(v));
        if (device != null) {
            titleTv.setText(device.machineName);
        }
    }

    private void onBackClick(View v) {
        getActivity().onBackPressed();
    }

    /**
     * Sets up the map: zoom controls and compass hidden, zoom limited to 4..21, the map centered
     * on the device's last reported position, and play and seek left disabled until drawTrack
     * finds at least two points.
     */
    private void initMap() {

        mv_bmapView.showZoomControls(false);
        baiduMap = mv_bmapView.getMap();
        baiduMap.setMaxAndMinZoomLevel(21, 4);
        baiduMap.getUiSettings().setCompassEnabled(false);

        //Map loaded complete
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // The my-location layer is turned on only once the map has finished loading.
                baiduMap.setMyLocationEnabled(true);
            }
        });
        //MyLocationConfigure
        MyLocationConfiguration configuration =
                new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
        baiduMap.setMyLocationConfiguration(configuration);

        //Center on the device's last position
        if (device != null) {
            // Uses the corrected pair when correction is on; CoordinateConfig is read directly
            // here because useCorrectedCoord is only set later, in onResume.
            if (CoordinateConfig.isCorrectionEnabled())
                setMapStatus(new LatLng(device.carStatus.latc, device.carStatus.lonc), (float) defaultZoom);
            else
                setMapStatus(new LatLng(device.carStatus.lat, device.carStatus.lon), (float) defaultZoom);
        }
        // Re-enabled by drawTrack once a track with at least two points exists.
        image_play.setClickable(false);
        seek_bar.setEnabled(false);
    }

    // 设置地图中心点
    private void setMapStatus(LatLng latLng, float zoom) {
        // Moves the camera to a point and sets the zoom in one step, with no animation.
        MapStatus mapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(zoom)
                .build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    /**
     * Sets only the target, unlike setMapStatus; called once a second by positionTimer and after a
     * finished replay.
     */
    private void setMapCenter(LatLng latLng) {
        MapStatus mapStatus = new MapStatus.Builder()
                .target(latLng)
                .build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    // 进度条拖动控制
    private void initSeekBar() {
        // The seek bar's maximum equals the animator duration, so its progress is a play time in
        // milliseconds and can be handed straight to setCurrentPlayTime.
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user count; the setProgress calls made by moveMarker during
                // playback arrive with fromUser false and are ignored, which avoids a seek loop.
                if (fromUser && seeking) {
                    if (animator == null) return;
                    // ClickGuard limits address requests while the thumb is moving; currentIndex
                    // still holds the point from the last processed frame.
                    if (!ClickGuard.isRapidClick())
                        loadAddress(histories.get(currentIndex));
                    // Seeking a paused animator still fires its update listener, so the marker,
                    // seek bar and info texts follow the thumb through the usual frame path.
                    animator.setCurrentPlayTime(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (animator != null) {
                    // An animator that was never started is not paused either, so it counts as
                    // playing here; pause has no effect on it, and onStopTrackingTouch then skips
                    // its resume branch.
                    wasPlaying = !animator.isPaused();
                    animator.pause();
                    seeking = true;
                    image_play.setImageResource(R.drawable.icon_play);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Resumes only when the drag began during playback; either way the address of the
                // point reached is fetched afterwards.
                if (animator != null && animator.isPaused()) {
                    seeking = false;
                    if (wasPlaying) {
                        animator.resume();
                        image_play.setImageResource(R.drawable.ic_pause_circle_outline_white_24dp);
                    }
                }
                if (histories.size() > 0)
                    loadAddress(histories.get(currentIndex));
            }
        });
    }

    // 获取设备最后位置
    private void loadLastPoint() {
        // The request needs a carId; when it is empty no popup opens, and the user can still open
        // the time picker from dateIv.
        if (TextUtils.isEmpty(device.carId))
            return;
        ApiClient.getApiService().getLastPoint(java.util.Collections.<String, Object>singletonMap("carId", device.carId)).enqueue(new Callback<UResponse<CarLastPoint>>() {
            @Override
            public void onResponse(Call<UResponse<CarLastPoint>> call, Response<UResponse<CarLastPoint>> response) {
                // A result code of 1 with data counts as success. The window is the hour ending at
                // the last point: pointDt minus 3,600,000 ms, formatted to the minute and
                // converted from UTC to local, so a last point at 10:30 UTC gives 09:30 to 10:30
                // UTC shown in local time.
                if (response != null && response.body() != null
                        && response.body().getData() != null && response.body().getResultCode() == 1) {
                    // 有上一次的位置信息，展示最近一小时的轨迹
                    String start = DateUtils.convertUtcToLocal(DateUtils.formatMillisToMinute(DateUtils.parseMillis(response.body().getData().pointDt) - 60 * 60 * 1000));
                    String end = DateUtils.convertUtcToLocal(DateUtils.formatMillisToMinute(DateUtils.parseMillis(response.body().getData().pointDt)));
                    // The answer can arrive after the fragment has left its activity, so the popup
                    // is only shown while one is attached.
                    if (getActivity() != null) {
                        showRecentTimePop(start, end);
                    }
                }
                else {
                    // 无上一次的位置信息，展示选择时间页面
                    showTimePop();
                }

            }

            @Override
            public void onFailure(Call<UResponse<CarLastPoint>> call, Throwable t) { }

        });
    }

    // 展示最近一小时轨迹选择界面
    private void showRecentTimePop(String start, String end) {
        // Offers the computed last-hour window. customizeTime switches to the full picker;
        // onDetermine clears the current replay, stores the window in mLastTime with its flag set
        // to true and position 3, then loads that range.
        replayRecentTimePop = new ReplayRecentTimePop(getActivity(), start, end);
        replayRecentTimePop.setRecentTimeListener(new ReplayRecentTimePop.recentTimeListener() {
            @Override
            public void customizeTime() {
                showTimePop();
            }

            @Override
            public void onDetermine(String startTime, String endTime, boolean lastData) {
                resetPlayback();
                mLastTime = new LastTimeData(startTime, endTime, true);
                mLastTime.setPosition(3);
                loadHistory(startTime, endTime, lastData);
            }

            @Override
            public void onCanceled() {
            }
        });
        // Both popups attach to the activity's decor view, so they are skipped once the window is
        // gone.
        if (getActivity() != null && getActivity().getWindow() != null) {
            replayRecentTimePop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Public entry that replaces mLastTime; showTimePop passes this fragment into ReplayTimePop
     * together with the current value.
     */
    public void setLastTime(LastTimeData lastTime) {
        mLastTime = lastTime;
    }

    // 刷新其他设备
    private void refreshDevice() {
        if (device != null) {
            titleTv.setText(device.machineName);
            // 刷新地图页面
            resetPlayback();
            if (CoordinateConfig.isCorrectionEnabled())
                setMapStatus(new LatLng(device.carStatus.latc, device.carStatus.lonc), (float) defaultZoom);
            else
                setMapStatus(new LatLng(device.carStatus.lat, device.carStatus.lon), (float) defaultZoom);
            // 展示开启轨迹时间选择
            showTimePop();
        }
    }

    // 输入轨迹起始时间
    private void showTimePop() {
        // Builds a new popup and two new pickers on each call, so each picker's upper bound is the
        // time of opening. The pickers are assigned before the popup is shown, so its selector
        // callbacks always find them.
        replayTimePop = new ReplayTimePop(getActivity(), mLastTime, this);
        replayTimePop.setTimePickerListener(new ReplayTimePop.TimePickerListener() {
            @Override
            public void onStartTimeSelectorShow() {
                // isAdded stops the same DialogFragment from being shown twice when the field is
                // tapped again while it is open.
                if (!startTimePicker.isAdded()) {
                    startTimePicker.show(getChildFragmentManager(), "");
                }
            }

            @Override
            public void onEndTimeSelectorShow() {
                if (!endTimePicker.isAdded()) {
                    endTimePicker.show(getChildFragmentManager(), "");
                }
            }

            @Override
            public void onTimePicked(String start, String end, boolean isLastData) {
                // 判断起止时间合法性
                long s = DateUtils.parseMillis(start);
                long e = DateUtils.parseMillis(end);
                long diff = e - s;
                if (diff < 0) {
                    Toast.makeText(getActivity(), getString(R.string.start_cannot_later_than_end), Toast.LENGTH_LONG).show();
                    return;
                }
                // 180 * 24 * 3600 is still an int, and multiplying by 1000L lifts the product to
                // long, giving 15,552,000,000 ms without overflow.
                if (System.currentTimeMillis() - s > 180 * 24 * 3600 * 1000L) {
                    Toast.makeText(getActivity(), getString(R.string.only_within_half_a_year), Toast.LENGTH_LONG).show();
                    return;
                }
                // 30 days is 2,592,000,000 ms, above Integer.MAX_VALUE, so the long literal is
                // needed for this bound too.
                if (diff > 30 * 24 * 3600 * 1000L) {
                    Toast.makeText(getActivity(), getString(R.string.time_range_one_month), Toast.LENGTH_LONG).show();
                    return;
                }
                // The old replay is cleared only after the range has passed every check.
                resetPlayback();
                loadHistory(start, end, isLastData);
            }

        });
        //起始时间选择
        startTimePicker = new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millSeconds) -> onStartTimePicked(timePickerView, millSeconds))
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

        //结束时间选择
        endTimePicker = new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millSeconds) -> onEndTimePicked(timePickerView, millSeconds))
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
        //显示
        if (getActivity() != null && getActivity().getWindow() != null) {
            replayTimePop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Picker callback; the popup keeps the chosen start and shows it, the picker itself holds no
     * state.
     */
    private void onStartTimePicked(TimePickerDialog timePickerView, long millSeconds) {
        //更新开始时间
        replayTimePop.updateStartTime(new Date(millSeconds));
    }

    private void onEndTimePicked(TimePickerDialog timePickerView, long millSeconds) {
        //更新结束时间
        replayTimePop.updateEndTime(new Date(millSeconds));
    }

    /**
     * Two kinds of marker carry extra info. Numbered stop icons hold a "type" key and their
     * History, and a tap fetches an address and adds a detail bubble; bubbles hold
     * "stop_mark_info", and a tap removes the bubble. Returning true consumes every marker tap,
     * including on start, end and position markers, which have no extra info and so do nothing.
     */
    private void initMarkerClick() {
        // 地图上覆盖物点击事件监听
        BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.getExtraInfo() != null && marker.getExtraInfo().get("type") != null) {
                    if (marker.getExtraInfo().get("type") != null) {
                        // 停留覆盖物点击
                        History stopHis = (History) marker.getExtraInfo().getSerializable("stop_mark_carId");
                        if (stopHis != null) {
                            showStopInfo(stopHis);
                        }
                    }
                } else if (marker.getExtraInfo() != null
                        && (marker.getExtraInfo().getString("stop_mark_info") != null)) {
                    // 停留覆盖物详情点击
                    marker.remove();
                }
                return true;
            }
        };
        baiduMap.setOnMarkerClickListener(markerClickListener);
    }

    // 停留点信息展示
    private void showStopInfo(History history) {
        // A loading indicator covers the address request; an empty answer or a failure still adds
        // the bubble, with the no-data text in place of an address.
        showLoading();
        ApiClient.getAddress(history.lat, history.lon, history.latc, history.lonc, history.carId,
                new ApiClient.AddressCallback() {
                    @Override
                    public void onSuccess(String address) {
                        hideLoading();
                        if (!TextUtils.isEmpty(address)) {
                            addStopMarker(address, history);
                        } else {
                            addStopMarker(getString(R.string.no_data), history);
                        }
                    }

                    @Override
                    public void onFail() {
                        hideLoading();
                        addStopMarker(getString(R.string.no_data), history);
                    }
                });
    }

    // 地图上停留点标注
    private void addStopMarker(String address, History history) {
        // The address callback may arrive after the activity has begun finishing, when inflating
        // and adding overlays is pointless.
        if (getActivity() == null || getActivity().isFinishing())
            return;

        View overlayView = LayoutInflater.from(getActivity()).inflate(R.layout.history_progress_stop_point_baidu, null, false);
        TextView stayTimeTv = overlayView.findViewById(R.id.stayTimeTv);
        TextView startTv = overlayView.findViewById(R.id.startTv);
        TextView endTv = overlayView.findViewById(R.id.endTv);
        TextView addressTv = overlayView.findViewById(R.id.addressTv);

        // 停留时间转换
        stayTimeTv.setText(getString(R.string.residence_time) + ":"
                + DateUtils.formatDuration(getActivity(), history.stopTime));
        startTv.setText(getString(R.string.start_time)
                + DateUtils.startTimeOf(history.pointDt, history.stopTime)
        );
        endTv.setText(getString(R.string.end_time)
                + DateUtils.convertUtcToLocal(history.pointDt)
        );
        addressTv.setText(address);

        // This key is what the marker click listener checks to remove the bubble on a second tap.
        Bundle bundle = new Bundle();
        bundle.putString("stop_mark_info", "stopMarkerInfo");
        // Placed at the corrected latc/lonc pair with the same zIndex as the stop icons; the
        // negative yOffset raises the bubble above the icon it belongs to.
        OverlayOptions view = new MarkerOptions()
                .zIndex(9)
                .position(new LatLng(history.latc, history.lonc))
                .yOffset(-20)
                .extraInfo(bundle)
                .icon(BitmapDescriptorFactory.fromView(overlayView));
        baiduMap.addOverlay(view);
    }

    /**
     * Returns the screen to its empty state before a new load or device. The animator is cancelled
     * with showFinish briefly false, so its end listener neither toasts nor schedules
     * resetToStart. The lists are cleared while holding the histories lock, and the executor is
     * shut down inside that lock, so a worker either finishes its frame first or sees its
     * interrupt and drops the frame.
     */
    private void resetPlayback() {
        currentIndex = 0;
        speedTv.setText("--");
        timeTv.setText("--");
        mileTv.setText("--");
        if (useCorrectedCoord) {
            addressTv.setText(getString(R.string.no_data));
        } else {
            addressTv.setText(getString(R.string.click_to_refresh));
        }
        totalDuration = 0;
        totalDistance = 0;
        // A paused animator is dropped here without cancel, so its end listener never runs.
        if (animator != null && !animator.isPaused()) {
            // Cancelling fires the end listener. The finish message and the rewind are skipped.
            showFinish = false;
            animator.cancel();
            showFinish = true;
        }

        // Nulling the marker makes a late frame on the main thread fall into the pauseAnimator
        // branch of updateProgressInfo instead of moving a marker that baiduMap.clear has removed.
        positionMarker = null;
        animator = null;
        // Frames on the executor thread hold the same lock while they read these lists.
        synchronized (histories) {
            if (executor != null) {
                executor.shutdownNow();
                executor = null;
            }
            seek_bar.setEnabled(false);
            image_play.setClickable(false);
            histories.clear();
            stopHistories.clear();
            latLngs.clear();
            smoothPoints.clear();
        }
        // Removes every overlay at once: polyline, position marker, start and end markers, stop
        // icons and bubbles.
        baiduMap.clear();
        image_play.setImageResource(R.drawable.icon_play);
        seek_bar.setProgress(0);

        // 纠偏模式下清除消息
        if (useCorrectedCoord && handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    // 轨迹播放的定位图标
    private Marker positionMarker;

    /**
     * Fetches the track for a local time range: start and end are converted to UTC, lastData is
     * sent as the filter flag, and the map type comes from MapTypeResolver.
     */
    private void loadHistory(String start, String end, boolean lastData) {
        showLoading();

        if (device.carId == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("carId", device.carId);
        map.put("mapType", MapTypeResolver.getMapType());
        map.put("filter", lastData);
        map.put("startTime", DateUtils.toUtcDateTime(start));
        map.put("endTime", DateUtils.toUtcDateTime(end));
        ApiClient.getApiService().getHistory(map)
                .enqueue(new Callback<UResponse<List<History>>>() {
                    @Override
                    public void onResponse(Call<UResponse<List<History>>> call, Response<UResponse<List<History>>> response) {
                        // Retrofit delivers this callback on the main thread, so views and lists
                        // can be touched directly once the view is confirmed to exist.
                        hideLoading();
                        // The view may be gone by the time the answer arrives.
                        if (getView() == null)
                            return;
                        // Cleared again because this answer may follow a reset or an earlier load.
                        histories.clear();
                        stopHistories.clear();
                        latLngs.clear();

                        // resetPlayback may have nulled the handler and the executor; both are
                        // needed by smoothTrack and by every animation frame.
                        if (handler == null) {
                            handler = new ReplayBaiDuFragment.PlaybackHandler(ReplayBaiDuFragment.this);
                        }
                        if (executor == null) {
                            executor = Executors.newSingleThreadExecutor();
                        }

                        // One pass fills histories, latLngs and stopHistories and sums the
                        // distance between each point and the next. Three points with gaps of 120
                        // and 80 give a totalDistance of 200.
                        if (response.body() != null && response.body().getData() != null
                                && response.body().getData().size() > 0) {
                            List<History> source = response.body().getData();
                            int size = source.size();
                            for (int i = 0; i < size; i++) {
                                histories.add(source.get(i));
                                if (useCorrectedCoord)
                                    latLngs.add(new LatLng(source.get(i).latc, source.get(i).lonc));
                                else
                                    latLngs.add(new LatLng(source.get(i).lat, source.get(i).lon));
                                if (source.get(i).isStop) {
                                    stopHistories.add(source.get(i));
                                }
                                // 计算总里程
                                if (size >= 2 && i + 1 < size) {
                                    if (useCorrectedCoord)
                                        totalDistance += GeoUtil.getDistance(source.get(i).latc, source.get(i).lonc,
                                                source.get(i + 1).latc, source.get(i + 1).lonc);
                                    else
                                        totalDistance += GeoUtil.getDistance(source.get(i).lat, source.get(i).lon,
                                                source.get(i + 1).lat, source.get(i + 1).lon);
                                }
                            }

                            // drawTrack enables the play button before the animator exists;
                            // initAnimator runs only after simplification, so until then the play
                            // handler finds animator null and does nothing.
                            drawTrack();
                            loadAddress(histories.get(0));
                            showFirstInfo(source.get(0));
                            // 异步抽稀轨迹点
                            new Thread(() -> smoothTrack()).start();
                            // 渲染开始点/结束点Marker，并移动到起点
                            if (useCorrectedCoord) {
                                addStartEndMarkers(new LatLng(source.get(0).latc, source.get(0).lonc),
                                        new LatLng(source.get(size - 1).latc, source.get(size - 1).lonc));
                                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(source.get(0).latc, source.get(0).lonc)));
                            } else {
                                addStartEndMarkers(new LatLng(source.get(0).lat, source.get(0).lon),
                                        new LatLng(source.get(size - 1).lat, source.get(size - 1).lon));
                                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(source.get(0).lat, source.get(0).lon)));
                            }
                        } else {
                            // An empty answer leaves the controls disabled and shows a toast.
                            image_play.setClickable(false);
                            seek_bar.setEnabled(false);
                            Toast.makeText(getActivity(),
                                    getString(R.string.no_track_in_this_time_period),
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    // Tracks longer than 15000 points get a tolerance ten times larger, which
                    // keeps fewer points and keeps the marker path and per-frame work small. The
                    // result replaces smoothPoints, and initAnimator is then posted to the main
                    // thread.
                    private void smoothTrack() {
                        // 轨迹点超过15000个时使用较大的抽稀阈值
                        if (latLngs.size() > 15000) {
                            smoothPoints = PathUtil.simplify(latLngs, 6e-5);
                        } else {
                            smoothPoints = PathUtil.simplify(latLngs, 6e-6);
                        }
                        handler.post(() -> initAnimatorTask());
                    }

                    private void initAnimatorTask() {
                        initAnimator();
                    }

                    @Override
                    public void onFailure(Call<UResponse<List<History>>> call, Throwable t) {
                        // The loading indicator is hidden even if the view is gone; the controls
                        // are touched only while it exists.
                        hideLoading();
                        if (getView() == null)
                            return;
                        image_play.setClickable(false);
                        seek_bar.setEnabled(false);
                        Toast.makeText(getActivity(),
                                getString(R.string.network_error),
                                Toast.LENGTH_LONG).show();
                    }
                });
    }

    // 在地图上绘制历史轨迹
    private void drawTrack() {
        // A polyline needs at least two points, so a one-point track leaves playback disabled and
        // has no position marker.
        if (latLngs.size() >= 2) {
            // 绘制Polyline实现轨迹
            OverlayOptions polylineOptions = new PolylineOptions().points(latLngs).width(10).color(0xff00ff00);
            polyline = (Polyline) baiduMap.addOverlay(polylineOptions);

            // getRotation reads the points of the polyline added just above, so the polyline must
            // exist before the marker. The flat marker is centered on its point and turned toward
            // the second point.
            OverlayOptions markerOptions = new MarkerOptions()
                    .flat(true)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.play_back_arrow_forward))
                    .position(latLngs.get(0))
                    .rotate((float) getRotation(0));
            // 添加定位图标
            positionMarker = (Marker) baiduMap.addOverlay(markerOptions);
            image_play.setClickable(true);
            seek_bar.setEnabled(true);
        }
    }

    /**
     * zIndex orders the markers: start 7, end 8 and stop icons 9, so stops lie on top where they
     * overlap.
     */
    private void addStartEndMarkers(LatLng startPoint, LatLng endPoint) {
        OverlayOptions startMarker = new MarkerOptions()
                .zIndex(7)
                .position(startPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_history_start));
        OverlayOptions endMarker = new MarkerOptions()
                .zIndex(8)
                .position(endPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_history_end));
        // 停留点图标添加
        if (stopHistories.size() > 0) {
            // One inflated view serves all stop icons; its number is set to j + 1 before fromView
            // captures it, so the icons read 1, 2, 3 in track order.
            View overlayView = LayoutInflater.from(getContext()).inflate(R.layout.stop_time_mark_icon_baidu, null);
            TextView numText = overlayView.findViewById(R.id.numTv);
            int size = stopHistories.size();
            for (int j = 0; j < size; j++) {
                numText.setText((j + 1) + "");
                Bundle bundle = new Bundle();
                bundle.putString("type", "stopMarker");
                // The History object travels in the marker's bundle, and the click listener reads
                // it back with the same key to show that stop's details.
                bundle.putSerializable("stop_mark_carId", stopHistories.get(j));
                OverlayOptions stopMarker = new MarkerOptions()
                        .zIndex(9)
                        .position(new LatLng(stopHistories.get(j).latc, stopHistories.get(j).lonc))
                        .extraInfo(bundle)
                        .icon(BitmapDescriptorFactory.fromView(overlayView));
                baiduMap.addOverlay(stopMarker);
            }
        }
        baiduMap.addOverlay(startMarker);
        baiduMap.addOverlay(endMarker);
    }

    // 改变轨迹播放速度
    private void changeSpeed(SpeedPopBaiDu.SpeedType type) {
        if (type == SpeedPopBaiDu.SpeedType.VERY_SLOW) {
            playbackSpeed = 0.1f;
        } else if (type == SpeedPopBaiDu.SpeedType.SLOW) {
            playbackSpeed = 0.4f;
        } else if (type == SpeedPopBaiDu.SpeedType.NORMAL) {
            playbackSpeed = 1.0f;
        } else if (type == SpeedPopBaiDu.SpeedType.FAST) {
            playbackSpeed = 2.1f;
        } else if (type == SpeedPopBaiDu.SpeedType.VERY_FAST) {
            playbackSpeed = 4f;
        } else {
            playbackSpeed = 1.0f;
        }
        if (animator != null) {
            //更新播放速度，保存播放进度
            boolean wasPaused = !animator.isRunning() || animator.isPaused();
            // The old seek maximum equals the old duration, so this is the fraction already
            // played. At 30000 ms of a 60000 ms replay the fraction is 0.5; switching to 2.1 sets
            // the duration to 28571 ms and the play time to 14285 ms.
            double progress = animator.getCurrentPlayTime() * 1.0 / seek_bar.getMax();
            // Ending the animator fires its end listener; showFinish false stops that from being
            // taken as a finished replay, and the listener sets the flag back to true.
            showFinish = false;
            if (animator.isRunning()) {
                animator.end();
            }
            animator.setDuration((long) (totalDuration / playbackSpeed));
            seek_bar.setMax((int) (totalDuration / playbackSpeed));
            animator.setCurrentPlayTime((long) (totalDuration / playbackSpeed * progress));
            // A replay that was paused or never started stays stopped; one that was running starts
            // again at the new speed.
            if (wasPaused) {
                animator.pause();
            } else {
                playing = true;
                animator.start();
            }
        }
    }

    //更新进度条及定位小车图标对应的信息
    private void updateProgressInfo(History history, int idx) {
        // The fragment can be detached while frames are still queued on the executor.
        if (isDetached())
            return;

        if (positionMarker != null) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            double distance = getDistance(idx - 1);
            if (handler != null)
                handler.post(() -> updateInfoText(history, decimalFormat, distance));
        } else
            handler.post(() -> pauseAnimator());
    }

    /**
     * Distance is divided by 1000 and printed with two decimals, so 1534.7 shows as 1.53 followed
     * by the kilometer label.
     */
    private void updateInfoText(History history, DecimalFormat decimalFormat, double distance) {
        // speed
        speedTv.setText(getString(R.string.title_speed) + history.speed + "km/h");
        // date
        timeTv.setText(getString(R.string.data) + ":"
                + DateUtils.convertUtcToLocal(history.pointDt));
        // mileage
        mileTv.setText(decimalFormat.format((distance) / 1000) + getString(R.string.kilometer));
    }

    private void pauseAnimator() {
        if (animator != null && animator.isRunning())
            animator.pause();
    }

    /**
     * Initial info for the first point, with mileage fixed at 0.00.
     */
    private void showFirstInfo(History history) {
        // speed
        speedTv.setText(getString(R.string.title_speed) + history.speed + "km/h");
        // date
        timeTv.setText(getString(R.string.data) + ":"
                + DateUtils.convertUtcToLocal(history.pointDt));
        // mileage
        final DecimalFormat decimalFormat = new DecimalFormat("0.00");
        mileTv.setText(decimalFormat.format(0.0) + getString(R.string.kilometer));
    }

    /**
     * One handler for all toolbar and map buttons; ClickGuard drops rapid repeats before any
     * branch runs.
     */
    @OnClick({R.id.backIv, R.id.switchIv, R.id.image_minus, R.id.image_plus, R.id.image_play, R.id.dateIv,
            R.id.iv_centerMe, R.id.iv_prev, R.id.iv_next, R.id.iv_roadState, R.id.iv_mapType, R.id.iv_refresh, R.id.speedIv, R.id.addressTv})
    public void onViewClicked(View view) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.addressTv:
                if (histories.size() > 0) {
                    loadAddress(histories.get(currentIndex));
                }
                break;
            case R.id.image_plus:
                baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
                break;
            case R.id.image_minus:
                baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
                break;
            case R.id.image_play:
                // Toggles playback. userPaused gates the PlaybackHandler chain, and in corrected
                // mode resuming sends a new first message at the current level, since a paused
                // chain does not re-queue itself.
                if (animator != null && histories.size() > 0) {
                    if (playing) {
                        playing = false;
                        image_play.setImageResource(R.drawable.icon_play);
                        if (animator.isRunning()) {
                            animator.pause();
                        }
                        userPaused = true; //暂停
                    } else {
                        playing = true;
                        image_play.setImageResource(R.drawable.ic_pause_circle_outline_white_24dp);
                        if (animator.isPaused()) {
                            animator.resume();
                        } else {
                            animator.start();
                        }
                        userPaused = false; //重新播放
                        if (useCorrectedCoord)
                            sendSpeedMessage(speedLevel, speedDelay);
                    }
                }
                break;
            case R.id.dateIv:
                showTimePop();
                break;
            case R.id.switchIv:
                // Sets the shared playback flag, then opens the device list with the playback
                // switch mode and the current name, clearing activities above it.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // 标记是跳入历史轨迹界面
                    SwitchCar.instance().isPlayback = true;
                    Router.build("ContactDeviceActivity")
                            .with("switch", "playback")
                            .with("currentName", SwitchCar.instance().currentName)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .go(getActivity());
                }
                break;
            case R.id.iv_centerMe:
                // Centers on the user only after the location and storage permissions are granted;
                // otherwise the denial dialog is shown.
                requestPermissions2(
                        granted -> { centerMe(); return Unit.INSTANCE; },
                        denied -> { onPermissionDenied(denied, denied); return Unit.INSTANCE; },
                        new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        }
                );
                break;
            case R.id.iv_mapType:
                if (baiduMap.getMapType() == BaiduMap.MAP_TYPE_NORMAL) {
                    baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                    iv_mapType.setImageResource(R.drawable.icon_satelite_full);
                } else {
                    baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                    iv_mapType.setImageResource(R.drawable.icon_satelite);
                }
                break;
            // Increments first and clamps afterwards, so at the last device nothing changes: with
            // three devices an index of 2 becomes 3, is set back to 2, and the method returns
            // without a refresh.
            case R.id.iv_next:
                if (deviceList == null || deviceList.size() <= 0)
                    return;
                deviceIndex++;

                if (deviceIndex > (deviceList.size() - 1)) {
                    deviceIndex = deviceList.size() - 1;
                    return;
                }
                device = deviceList.get(deviceIndex);
                refreshDevice();
                break;
            case R.id.iv_prev:
                // Same pattern going backward: at index 0 it becomes -1, is set back to 0, and
                // nothing reloads.
                if (deviceList == null || deviceIndex >= deviceList.size() || deviceIndex < 0)
                    return;
                deviceIndex--;

                if (deviceIndex < 0) {
                    deviceIndex = 0;
                    return;
                }
                device = deviceList.get(deviceIndex);
                refreshDevice();
                break;
            case R.id.iv_roadState:
                // Toggles traffic and then reads the new state back to pick the icon.
                baiduMap.setTrafficEnabled(!baiduMap.isTrafficEnabled());
                if (baiduMap.isTrafficEnabled()) {
                    iv_roadState.setImageResource(R.drawable.icon_road_status_open);
                } else {
                    iv_roadState.setImageResource(R.drawable.icon_road_status);
                }
                break;
            case R.id.iv_refresh:
                // Only shows the loading indicator for 200 ms; the map itself is not reloaded.
                refreshMap();
                break;
            case R.id.speedIv:
                // The popup is created once and kept; its listener is attached again on each open.
                // In corrected mode the message chain's level changes before the animator speed
                // does.
                if (speedPop == null && getActivity() != null && !getActivity().isFinishing()) {
                    speedPop = new SpeedPopBaiDu(getActivity());
                }
                speedPop.setOnClick(new SpeedPopBaiDu.OnClick() {
                    @Override
                    public void onClick(SpeedPopBaiDu.SpeedType type) {
                        if (useCorrectedCoord)
                            changeSpeedLevel(type);
                        changeSpeed(type);
                    }
                });
                //展示速度
                speedPop.showPop(topRt);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the shared denial dialog; its button only dismisses the dialog.
     */
    private void onPermissionDenied(List deniedPermissions, List otherPermissions) {
        showPermissionDenied(deniedPermissions, (dialog, index) -> dismissDialog(dialog, index));
    }

    private static void dismissDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    // 刷新地图
    private void refreshMap() {
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 200);
    }

    /**
     * Starts the shared LocationService if it was released, waits for exactly one location and
     * moves the camera there. The subscription is tied to the fragment's lifecycle, and errors
     * show a tip only while the fragment is added.
     */
    @SuppressLint("CheckResult")
    private void centerMe() {
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
        }
        LocationService.LocationHolder.getInstance().locations()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1)
                .subscribe(new Consumer<Location>() {
                    @Override
                    public void accept(Location location) throws Exception {
                        moveToLocation(location);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isAdded()) showErrorTip6(getString(R.string.get_location_failed));
                    }
                });
    }

    /**
     * The location's latitude and longitude are used as given, with no coordinate conversion
     * before the camera moves.
     */
    private void moveToLocation(Location location) throws Exception {
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(new LatLng(location.latitude, location.longitude)).build());
        baiduMap.animateMapStatus(update);
    }

    /**
     * The map view must follow the fragment's lifecycle; stopping the client here stops fixes
     * while the screen is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        // activity 暂停时同时暂停地图控件
        mv_bmapView.onPause();
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /**
     * The listener is registered again before restart so fixes reach MyLocationListener after a
     * pause. Reading the correction setting here means a changed setting applies to the next
     * loaded track.
     */
    @Override
    public void onResume() {
        super.onResume();
        // activity 恢复时同时恢复地图控件
        mv_bmapView.onResume();
        if (locationClient != null) {
            locationClient.registerLocationListener(locationListener);
            locationClient.restart();
        }
        useCorrectedCoord = CoordinateConfig.isCorrectionEnabled();
    }

    /**
     * Stops the work tied to the views before ButterKnife unbinds them: a running animator, queued
     * handler messages, the speed popup and the executor. unbind runs last because views are still
     * referenced until then.
     */
    @Override
    public void onDestroyView() {
        // 暂停平滑运行中的动画
        if (animator != null && animator.isRunning()) {
            animator.pause();
            animator.cancel();
            animator = null;
        }
        // 结束handler
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // 关闭播放速率调节
        if (speedPop != null) {
            if (speedPop.isShowing()) {
                speedPop.dismiss();
            }
            speedPop = null;
        }
        // executor结束
        if (executor != null) {
            executor.shutdownNow();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 根据点的索引获取累计距离
     *
     * @param idx 点索引
     */
    private double getDistance(int idx) {
        final Double d = distanceMap.get(idx);
        return d == null ? 0 : d;
    }

    /**
     * 根据历史轨迹数据计算累计距离，并创建帧动画
     */
    private void initAnimator() {
        distanceMap.clear();
        // A track of n points has n - 1 segments, so a single point adds no entries.
        int size = histories.size() - 1;
        for (int i = 0; i < size; i++) {
            if (useCorrectedCoord) {
                if (i == 0)
                    distanceMap.put(i, GeoUtil.getDistance(histories.get(i).latc, histories.get(i).lonc,
                            histories.get(i + 1).latc, histories.get(i + 1).lonc));
                else
                    distanceMap.put(i, getDistance(i - 1) + GeoUtil.getDistance(histories.get(i).latc, histories.get(i).lonc,
                            histories.get(i + 1).latc, histories.get(i + 1).lonc));
            } else {
                if (i == 0)
                    distanceMap.put(i, GeoUtil.getDistance(histories.get(i).lat, histories.get(i).lon,
                            histories.get(i + 1).lat, histories.get(i + 1).lon));
                else
                    distanceMap.put(i, getDistance(i - 1) + GeoUtil.getDistance(histories.get(i).lat, histories.get(i).lon,
                            histories.get(i + 1).lat, histories.get(i + 1).lon));
            }
        }
        // 轨迹总共的所耗时间
        totalDuration = histories.size() * 1000;
        // 抽稀后轨迹点的个数
        smoothCount = smoothPoints.size();
        // The seek bar maximum must match the animator duration so that progress and play time
        // stay the same number of milliseconds.
        seek_bar.setMax((int) (totalDuration / playbackSpeed));
        // 帧动画
        animator = ValueAnimator.ofFloat(0, totalDistance);
        // 设置动画播放的时长
        animator.setDuration((int) (totalDuration / playbackSpeed));
        animator.setInterpolator(new LinearInterpolator());
        // 每帧更新
        animator.addUpdateListener(animation -> onAnimationUpdate(animation));
        // onAnimationEnd fires both for a finished replay and for end or cancel calls made with
        // showFinish false. Only the first case toasts and rewinds after one second; the second
        // only consumes the suppression by setting the flag back.
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (showFinish) {
                    showToast(getString(R.string.play_finish));
                    handler.postDelayed(() -> resetToStart(), 1000);
                } else {
                    showFinish = true;
                }
                // 纠偏状态下播放完毕，延迟后停止消息处理
                if (useCorrectedCoord)
                    handler.postDelayed(() -> pausePlaying(), speedDelay + 100);

                if (positionTimer != null) {
                    positionTimer.cancel();
                }

            }

            // Rewinds the state to the first point once a replay has finished.
            private void resetToStart() {
                resetPlayState();
                showFirstInfo(histories.get(0));
                setMapCenter(positionMarker.getPosition());
                loadAddress(histories.get(0));
            }

            private void pausePlaying() {
                userPaused = true;
            }

            // Start sets the play icon and state and starts the recentering timer; in corrected
            // mode the message chain is released after a short delay.
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // 纠偏状态下播放开始后，延迟恢复消息处理
                if (useCorrectedCoord) {
                    handler.postDelayed(() -> resumePlaying(), speedDelay + 200);
                }

                image_play.setImageResource(R.drawable.ic_pause_circle_outline_white_24dp);
                playing = true;

                if (positionTimer != null) {
                    positionTimer.start();
                }
            }

            private void resumePlaying() {
                userPaused = false;
            }
        });

        // The recentering timer follows pause and resume, so a paused replay no longer pulls the
        // map back to the marker.
        animator.addPauseListener(new Animator.AnimatorPauseListener() {
            @Override
            public void onAnimationPause(Animator animation) {
                if (positionTimer != null) {
                    positionTimer.cancel();
                }
            }

            @Override
            public void onAnimationResume(Animator animation) {
                if (positionTimer != null) {
                    positionTimer.start();
                }
            }
        });
    }

    /**
     * Runs on the main thread and only queues work. The animator itself is passed, so the worker
     * reads its value when it runs, not when the frame was produced.
     */
    private void onAnimationUpdate(ValueAnimator animation) {
        executor.execute(() -> updateAnimation(animation));
    }

    /**
     * Holds the histories lock for the whole frame so resetPlayback cannot clear the lists midway.
     * The segment index is the animated fraction times the simplified point count: with 50 points,
     * a fraction of 0.5 gives 25 and the segment 25 to 26, while 0.99 gives 49 and falls back to
     * the last segment 48 to 49.
     */
    private void updateAnimation(ValueAnimator animation) {
        synchronized (histories) {
            // A worker stopped by resetPlayback drops its frame, since the lists are cleared.
            if (Thread.currentThread().isInterrupted())
                return;
            animatedValue = (Float) animation.getAnimatedValue();
            playedMileage = (int) animatedValue;
            // 根据播放里程更新当前轨迹点的索引及信息
            updateByMileage();
            // 更新定位小车图标的位置，进度条播放
            int prePosition = (int) (smoothCount * animation.getAnimatedFraction());
            // 当运动轨迹位于最后一个点的时候
            if (prePosition >= smoothCount - 1) {
                moveMarker(smoothPoints.get(smoothCount - 2), smoothPoints.get(smoothCount - 1), animation);
            } else {
                // 运行中的轨迹
                moveMarker(smoothPoints.get(prePosition), smoothPoints.get(prePosition + 1), animation);
            }
        }
    }

    /**
     * Clears the play flags and the index; the seek bar returns to 0 only when showFinish is set.
     * The marker is placed back at the first simplified point facing the second, which needs at
     * least two simplified points.
     */
    private void resetPlayState() {
        seeking = false;
        wasPlaying = false;
        playing = false;
        if (showFinish) {
            seek_bar.setProgress(0);
        }
        // 图标清零
        image_play.setImageResource(R.drawable.icon_play);
        // 位置清零
        currentIndex = 0;

        if (histories.size() > 2) {
            final LatLng initPoint = smoothPoints.get(0);
            final LatLng secondPoint = smoothPoints.get(1);
            positionMarker.setPosition(initPoint);
            positionMarker.setRotate((float) PathUtil.getAngle(initPoint, secondPoint));
        }

    }

    /**
     * Posts the marker move to the main thread, since map overlays and the seek bar are touched
     * there. The marker sits on the segment's first point, turned toward the next, and the seek
     * bar shows the animator's play time.
     */
    private void moveMarker(final LatLng beforePoint, final LatLng nextPoint, final ValueAnimator animator) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (seek_bar != null) {
                    seek_bar.setProgress((int) animator.getCurrentPlayTime());
                }
                // 位置移动到下一帧
                positionMarker.setPosition(beforePoint);
                // 角度旋转到下一帧
                positionMarker.setRotate((float) PathUtil.getAngle(beforePoint, nextPoint));
            }
        });
    }

    //根据当前播放点的位置更新定位小车图标信息
    private void updateByMileage() {
        int lastDiff = playedMileage;
        for (int i = 0; i < histories.size(); i++) {
            final int tmpIdx = i;
            int diff = Math.abs((int) histories.get(tmpIdx).mileage - playedMileage);
            if (diff < lastDiff) {
                lastDiff = diff;
                currentIndex = tmpIdx;
            }
        }
        final History history = histories.get(currentIndex);
        if (history == null) {
            throw new IndexOutOfBoundsException(getString(R.string.play_offside));
        }
        updateProgressInfo(history, currentIndex);
    }

    /**
     * Resolves the address of one point and writes it to addressTv. Without correction the
     * click-to-refresh hint is appended, since tapping addressTv fetches the address again.
     */
    private void loadAddress(final History history) {
        ApiClient.getAddress(history.lat, history.lon, history.latc, history.lonc, history.carId,
                new ApiClient.AddressCallback() {
                    @Override
                    public void onSuccess(String address) {
                        if (!TextUtils.isEmpty(address)) {
                            if (getContext() == null || isDetached())
                                return;
                            // seek_bar is nulled when the views are unbound, so it serves as a
                            // check that the views are still bound.
                            if (seek_bar != null) {
                                if (!useCorrectedCoord)
                                    addressTv.setText(address + getString(R.string.click_to_refresh));
                                else
                                    addressTv.setText(address);
                            }
                        } else {
                            if (useCorrectedCoord)
                                addressTv.setText(getString(R.string.no_data));
                            else
                                addressTv.setText(getString(R.string.no_data) + getString(R.string.click_to_refresh));
                        }
                    }

                    @Override
                    public void onFail() {
                        if (getContext() == null || isDetached())
                            return;
                        if (useCorrectedCoord)
                            addressTv.setText(getString(R.string.no_data));
                        else
                            addressTv.setText(getString(R.string.no_data) + getString(R.string.click_to_refresh));
                    }
                });
    }

    /**
     * Heading from a polyline point to the one after it, computed by PathUtil.getAngle; the last
     * point has no successor and throws.
     */
    private double getRotation(int index) {
        int currentPosition = index;
        int nextPosition = currentPosition + 1;
        // 没有下一个点时抛出异常
        if (nextPosition >= polyline.getPoints().size()) {
            throw new RuntimeException("index out of bonds");
        }
        LatLng currentPoint = polyline.getPoints().get(currentPosition);
        LatLng nextPoint = polyline.getPoints().get(nextPosition);
        // 角度由两个点的经纬度计算得到
        return PathUtil.getAngle(currentPoint, nextPoint);
    }

    /**
     * 播放速度切换(1,2,3,4,5,共五档)
     */
    private void changeSpeedLevel(SpeedPopBaiDu.SpeedType type) {
        if (type == SpeedPopBaiDu.SpeedType.VERY_FAST) {
            speedLevel = 5;
            speedDelay = 500;
        } else if (type == SpeedPopBaiDu.SpeedType.FAST) {
            speedLevel = 4;
            speedDelay = 800;
        } else if (type == SpeedPopBaiDu.SpeedType.NORMAL) {
            speedLevel = 3;
            speedDelay = 1000;
        } else if (type == SpeedPopBaiDu.SpeedType.SLOW) {
            speedLevel = 2;
            speedDelay = 2000;
        } else if (type == SpeedPopBaiDu.SpeedType.VERY_SLOW) {
            speedLevel = 1;
            speedDelay = 2500;
        }
        sendSpeedMessage(speedLevel, speedDelay);
    }

    /**
     * 推送移动速度延迟消息
     */
    private void sendSpeedMessage(int level, int delay) {
        handler.sendEmptyMessageDelayed(level, delay);
    }

    /**
     * Holds the fragment weakly so queued messages do not keep a destroyed fragment alive; it runs
     * on the looper of the thread that created it. Runnables sent with post or postDelayed run
     * their own code and never reach handleMessage.
     */
    private static class PlaybackHandler extends Handler {

        WeakReference<Fragment> fragmentRef = null;

        public PlaybackHandler(Fragment baseFragment) {
            fragmentRef = new WeakReference<>(baseFragment);
        }

        @Override
        public void handleMessage(Message msg) {

            // A cleared reference or a set userPaused stops the chain here, because nothing is
            // queued again.
            ReplayBaiDuFragment replayBaiDuFragment = (ReplayBaiDuFragment) fragmentRef.get();

            if (replayBaiDuFragment == null)
                return;

            if (replayBaiDuFragment.userPaused)
                return;

            // Each level re-queues itself with its own delay only while it is still the current
            // level, so changing speed leaves the old chain to die at its next tick. At level 4
            // the address refreshes every 800 ms.
            switch (msg.what) {
                case 1:
                    // 极慢速度
                    if (replayBaiDuFragment.speedLevel != 1)
                        return;
                    replayBaiDuFragment.handler.sendEmptyMessageDelayed(1, 2500);
                    break;
                case 2:
                    // 较慢速度
                    if (replayBaiDuFragment.speedLevel != 2)
                        return;
                    replayBaiDuFragment.handler.sendEmptyMessageDelayed(2, 2000);
                    break;
                case 3:
                    // 正常速度
                    if (replayBaiDuFragment.speedLevel != 3)
                        return;
                    replayBaiDuFragment.handler.sendEmptyMessageDelayed(3, 1000);
                    break;
                case 4:
                    // 较快速度
                    if (replayBaiDuFragment.speedLevel != 4)
                        return;
                    replayBaiDuFragment.handler.sendEmptyMessageDelayed(4, 800);
                    break;
                case 5:
                    // 极快速度
                    if (replayBaiDuFragment.speedLevel != 5)
                        return;
                    replayBaiDuFragment.handler.sendEmptyMessageDelayed(5, 500);
                    break;
                // Any other message value is not re-queued but still reaches the address update
                // below.
                default:
                    break;
            }

            // 更新地址
            if (replayBaiDuFragment.histories.size() > 0) {
                replayBaiDuFragment.loadAddress(replayBaiDuFragment.histories.get(replayBaiDuFragment.currentIndex));
            }
        }
    }

    // 帧动画Handler
    private PlaybackHandler handler = new PlaybackHandler(ReplayBaiDuFragment.this);

    /**
     * Feeds each location fix to the map's my-location layer.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mv_bmapView == null) {
                return;
            }

            myLatitude = location.getLatitude();
            myLongitude = location.getLongitude();
            accuracy = location.getRadius();

            myLocationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(myDirection)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(myLocationData);
        }
    }

    /**
     * Configures the Baidu location client for GPS, bd09ll coordinates and a fix every 3000 ms,
     * then starts it.
     */
    private void initLocation() {
        // Without a live activity the client cannot be created; a toast asks the user to try again
        // later.
        if (getActivity() == null || getActivity().isFinishing()) {
            Toast.makeText(getActivity(), getString(R.string.please_try_again_later), Toast.LENGTH_LONG).show();
            return;
        }

        locationClient = new LocationClient(getActivity());
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(3000);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * The location client and the recentering timer outlive the views, so they are stopped only
     * when the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        if (positionTimer != null) {
            positionTimer.cancel();
            positionTimer = null;
        }
    }
}
