/*
 * Shows one device's recorded track on a map and replays it point by point. Once the map is ready,
 * a time-range popup opens. The chosen range is sent to the history service, and the returned
 * points are copied into historyList. They are drawn as a green polyline with start, end and
 * numbered stop markers, and summed into total mileage and stop time. Playback runs an Rx interval
 * that plays the point at playIndex, moves one progress marker, fills the info panel and moves the
 * seek bar. The interval ends when playIndex reaches the list end or playing is cleared. The seek
 * bar, speed popup and play button all read and write the shared playing and playIndex fields.
 */
package com.valrevan.immediateposition.ui.activity.monitor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.map.callback.MarkerClickCallback;
import com.valrevan.immediateposition.map.core.MapDelegate;
import com.valrevan.immediateposition.map.core.MapFactory;
import com.valrevan.immediateposition.map.core.MapItem;
import com.valrevan.immediateposition.map.overlay.options.TexturePolylineOptions;
import com.valrevan.immediateposition.map.overlay.MarkerOverlay;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
import com.valrevan.immediateposition.core.util.common.DirectionFormatter;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.History;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.monitor.InfoPopData;
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity;
import com.valrevan.immediateposition.ui.widget.pop.SpeedPopBaiDu;
import com.valrevan.immediateposition.ui.widget.pop.TimePop;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 历史轨迹
 */
public class HistoryActivityBaseMap extends MySwipeBaseMapBackBaiDuActivity implements MarkerClickCallback{
    /**
     * Address line of the info panel, written by the asynchronous lookup in loadPointAddress.
     */
    private TextView addressText;
    LinearLayout infoPanel;
    /**
     * Set by tapping the info panel; while set and the map type is not 1, each played point
     * requests its address. It is cleared only after a lookup succeeds.
     */
    private boolean infoRequested;
    /**
     * Taken from the launching intent; stays null when neither extra is present, in which case the
     * title and the initial camera move are skipped.
     */
    private Device device;

    /**
     * These have no binding annotation; initView looks them up in the inflated root view.
     */
    TextView timeText, speedText, directionText;
    TextView mileText;

    @BindView(R.id.titleTv)
    TextView textTitleCarId;
    @BindView(R.id.switchIv)
    ImageView switchIv;
    @BindView(R.id.topbar)
    RelativeLayout topbar;
    @BindView(R.id.dateIv)
    ImageView imageDate;
    @BindView(R.id.speedIv)
    ImageView imageSpeed;
    @BindView(R.id.iv_mapType)
    ImageView iv_mapType;
    @BindView(R.id.image_play)
    ImageView imagePlay;
    @BindView(R.id.infoLyEn)
    LinearLayout infoLyEn;

    /**
     * Built by initTimePickers on every opening of the time popup, so their maximum time is the
     * moment the popup was opened.
     */
    private TimePickerDialog startTimePicker, endTimePicker;
    private TimePop timePop;
    /**
     * Created in initRoute once the map controller exists; each query reuses it with new
     * positions.
     */
    private TexturePolylineOptions routeLine;

    /**
     * Start, end and progress icons are built once in initIcons; stopMarkerIcon is rebuilt for
     * every stop because each carries its own number.
     */
    private MapItem startMarker, endMarker, progressIcon, stopMarkerIcon;
    /**
     * The single moving marker, created lazily by moveCarMarker and removed by resetPlayback.
     */
    private MarkerOverlay currentMarker;
    /**
     * True while the interval should keep advancing; clearing it makes the takeUntil predicate end
     * the interval.
     */
    private boolean playing;
    /**
     * Index into historyList of the next point to play, from 0 up to historyList.size(), which
     * marks the end.
     */
    private int playIndex = 0;
    private SpeedPopBaiDu speedPop = null;
    private List<History> historyList = new ArrayList<>();
    private List<History> stopList = new ArrayList<>(); // 停留点列表
    /**
     * Milliseconds between playback ticks; 90 is the NORMAL value in speedToInterval.
     */
    private int playIntervalMs = 90;
    private Disposable playDisposable;

    /**
     * Sums of signalMile, divided by 1000 when shown as km.
     */
    private double partialMileage = 0;  // 部分行驶里程
    private double totalMileage = 0; //总行驶里程
    /**
     * Kept in seconds; multiplied by 1000 before formatting.
     */
    private long totalStopTime = 0; //总停留时间(s)
    @BindView(R.id.seek_bar)
    SeekBar seekbarProgress;

    @Override
    protected void afterCreate(@Nullable Bundle bundle) {
        // initView must run first because it binds the views that showCarId and initSeekBar use.
        super.afterCreate(bundle);

        initView();
        loadDeviceFromIntent();
        showCarId();
        initIcons();
        initSeekBar();
    }

    @Nullable
    private void initView() {
        // The root view is kept so the unbound info texts can be found in it.
        View rootView = getLayoutInflater().inflate(R.layout.frargment_history_baidu, null);
        setContentView(rootView);

        timePop = new TimePop(this);
        // Binding runs after setContentView so the annotated ids resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        // The info panel's texts have no binding; they are looked up in the layout here.
        infoPanel = infoLyEn;
        timeText = rootView.findViewById(R.id.timeTv);
        speedText = rootView.findViewById(R.id.speedTv);
        mileText = rootView.findViewById(R.id.mileTv);
        directionText = rootView.findViewById(R.id.directionTv);
        addressText = rootView.findViewById(R.id.addressTv);
        // For map type 0, addresses are only fetched on request, so the address line starts as a
        // tap prompt.
        if (MapTypeResolver.getMapType() == 0) {
            addressText.setText(R.string.click_to_get);
        }
    }

    private void loadDeviceFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The "device" extra wins over "search_device" when both are present.
        Device carById = (Device) intent.getParcelableExtra("device");
        Device carByIdFromSearch = (Device) intent.getParcelableExtra("search_device");
        if (carById != null) {
            device = carById;
        } else if (carByIdFromSearch != null) {
            device = carByIdFromSearch;
        }
    }

    private void showCarId() {
        if (device != null) {
            textTitleCarId.setText(device.carNO);
        }
    }

    private void initIcons() {
        // All three icons share the car_icon layout and differ only in the image; the progress
        // icon is finally taken straight from the drawable.
        View startMark = LayoutInflater.from(this).inflate(R.layout.car_icon, null, false);
        View endMark =  LayoutInflater.from(this).inflate(R.layout.car_icon, null, false);
        View progressMark =  LayoutInflater.from(this).inflate(R.layout.car_icon, null, false);
        ImageView start = startMark.findViewById(R.id.iv_carSrc);
        start.setImageResource(R.drawable.icon_history_start);
        ImageView end = endMark.findViewById(R.id.iv_carSrc);
        end.setImageResource(R.drawable.icon_history_end);
        ImageView progress = progressMark.findViewById(R.id.iv_carSrc);
        progress.setImageResource(R.drawable.icon_history_progress);

        startMarker = MapFactory.Companion.fromView2(startMark);
        endMarker = MapFactory.Companion.fromView2(endMark);
        progressIcon = MapFactory.Companion.fromResource2(R.drawable.icon_history_progress);
    }

    private void initSeekBar() {
        // Initial maximum; showHistoryList replaces it with the last point index once data
        // arrives.
        seekbarProgress.setMax(2);
        seekbarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set by playNextPoint arrives with fromUser false and is ignored here,
                // so only drags move the marker.
                seekToIndex(progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching the bar stops playback; the running interval ends at its next tick.
                pausePlayback();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release, partial mileage is recomputed from the points before the released
                // index.
                updatePartialMileage(seekBar.getProgress());
            }
        });
    }

    /**
     * Only user drags with an index above 0 are taken; index 0 leaves the marker where it was.
     * Setting playIndex makes a later play resume from the dragged point.
     */
    private void seekToIndex(int index, boolean fromUser) {
        if (fromUser) {
            if (index > 0 && index <= historyList.size()) {
                playing = false;
                playIndex = index;
                showPoint(historyList.get(index));
            }
        }
    }

    private void initRoute() {
        List<LatLng> routeLatlng = new ArrayList<>();
        // Only options are prepared here; positions are set in showHistoryList and the line is
        // added there.
        routeLine = mapController.getOverlayOptionsFactory().createPolylineOptions();
        routeLine.setColor(Color.GREEN);
        routeLine.width(10);
    }

    /**
     * Whether or not playback was running, the play icon is restored; clearing playing is what
     * ends the interval.
     */
    private void pausePlayback() {
        if (playing) {
            playing = false;
            showPlayIcon();
        } else {
            showPlayIcon();
        }
    }


    private void showPlayIcon() {
        imagePlay.setImageResource(R.drawable.icon_play);
    }

    /**
     * A second call while playing is ignored, so only one interval runs at a time.
     */
    private void startPlayback() {
        if (playing) {
            return;
        }

        if (historyList.size() == 0) {
            showToast(getString(R.string.data_not_selected_or_no_history));
            return;
        }

        playing = true;
        imagePlay.setImageResource(R.drawable.ic_pause_circle_outline_white_24dp);

        // The first tick comes after one interval. RxJava's takeUntil passes each tick on before
        // testing the predicate, so the tick that finds playing false still plays one more point.
        // Completion then calls onPlaybackFinished. Binding to the lifecycle ends the stream with
        // the activity.
        playDisposable = Observable.interval(playIntervalMs, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil((Long it) -> isPlaybackFinished(it))
                .subscribe(it -> playNextPoint(it), errorHandler(true), () -> onPlaybackFinished());
    }

    /**
     * The tick value is unused; the decision rests only on playIndex and playing.
     */
    private boolean isPlaybackFinished(Long tick) throws Exception {
        return playIndex >= historyList.size() || !playing;
    }


    /**
     * Plays the point at playIndex and then advances it, so after the last point playIndex equals
     * the list size and the predicate completes the stream.
     */
    private void playNextPoint(Long tick) throws Exception {
        History history = historyList.get(playIndex);
        // A null entry resets playback and throws, which routes to errorHandler(true) through the
        // subscriber.
        if (history == null) {
            resetPlayback();
            throw new IndexOutOfBoundsException("播放越位");
        }

        // Setting progress from code reports fromUser false, so seekToIndex does not react.
        seekbarProgress.setProgress(playIndex);

        // Map type 1 fetches an address on every tick; other types fetch only after the panel was
        // tapped.
        if (MapTypeResolver.getMapType() == 1) {
            loadPointAddress(history);
        } else {
            if (infoRequested) {
                loadPointAddress(history);
            }
        }
        showPoint(history);
        playIndex++;
    }

    /**
     * Tells a pause from the end of the track. Example with 50 points: paused after 20 played
     * gives playIndex 20, so only the icon changes. After the last point playIndex is 50, so the
     * summary is shown.
     */
    private void onPlaybackFinished() throws Exception {
        if (!playing && playIndex != historyList.size() && playIndex != 0) {
            showPlayIcon();
        } else if (playIndex == historyList.size() || playIndex == 0) {
            showToast(getString(R.string.play_finish));
            speedText.setVisibility(View.GONE);
            directionText.setVisibility(View.GONE);
            // Stop time is shown only when positive; a one-point track shows zero instead of
            // hiding the line.
            if (totalStopTime > 0) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(getString(R.string.total_static_time) + DateUtils.formatDuration(this, totalStopTime * 1000));
            } else if (historyList.size() == 1) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(getString(R.string.total_static_time) + DateUtils.formatDuration(this, 0L));
            } else
                timeText.setVisibility(View.GONE);


            // Example: totalMileage 12345 is shown as 12.35km.
            if(totalMileage>0) {
                mileText.setVisibility(View.VISIBLE);
                DecimalFormat df = new DecimalFormat("0.00");
                StringBuilder sb=new StringBuilder();
                sb.append(getString(R.string.title_total)).append(df.format(totalMileage / 1000.0)).append("km");
                mileText.setText(sb.toString());
            }else if(historyList.size() == 1){
                mileText.setVisibility(View.VISIBLE);
                StringBuilder sb=new StringBuilder();
                sb.append(getString(R.string.title_total)).append("0km");
                mileText.setText(sb.toString());
            }else {
                mileText.setVisibility(View.GONE);
            }

            // Resetting after the summary sends the next play back to the first point and removes
            // the moving marker.
            resetPlayback();
        }
    }

    private void loadPointAddress(History history) {
        // Both raw and converted coordinates are sent; the callback may arrive after later points
        // were played and overwrites the text whenever it comes.
        ApiClient.getAddress(history.lat, history.lon, history.latc, history.lonc, history.carId, new ApiClient.AddressCallback() {
            @Override
            public void onSuccess(String address) {
                String addr = "";
                if (!TextUtils.isEmpty(address)) {
                    addr = address;
                    if (MapTypeResolver.getMapType() == 0) {
                        // For map type 0 a refresh hint is appended, since the address updates
                        // only on another tap.
                        addr += getString(R.string.click_to_refresh);
                    }
                    addressText.setText(addr);
                } else {
                    addressText.setText(getString(R.string.no_data));
                }
                // Clearing the flag means the next point fetches no address until the panel is
                // tapped again; onFail leaves it set, so the next point retries.
                infoRequested = false;
            }

            @Override
            public void onFail() {
                addressText.setText(getString(R.string.no_data));
            }
        });
    }

    /**
     * Shows a loading state until the lookup returns; both success and failure add the stop
     * bubble, falling back to the no-data text.
     */
    private void showStopPoint(History history) {
        showLoading();

        ApiClient.getAddress(history.lat, history.lon, history.latc, history.lonc, history.carId, new ApiClient.AddressCallback() {
            @Override
            public void onSuccess(String address) {
                hideLoading();
                String addr = "";
                if (!TextUtils.isEmpty(address)) {
                    addr = address;
                    if (MapTypeResolver.getMapType() == 0) {
                        addr += getString(R.string.click_to_refresh);
                    }
                    addStopMarker(addr, history);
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

    /**
     * Builds an info bubble at the stop's position showing stay time, a start time derived from
     * pointDt and stopTime, and pointDt as the end time.
     */
    private void addStopMarker(String address, History history) {

        View mStopTimeMak = LayoutInflater.from(this).inflate(R.layout.history_progress_stop_point_baidu, null, false);
        TextView titleTv = mStopTimeMak.findViewById(R.id.stayTimeTv);
        TextView startTv = mStopTimeMak.findViewById(R.id.startTv);
        TextView endTv = mStopTimeMak.findViewById(R.id.endTv);
        TextView addressTv = mStopTimeMak.findViewById(R.id.addressTv);
        titleTv.setText(getString(R.string.residence_time) + ":" + DateUtils.formatDurationContext(this, history.stopTime));
        startTv.setText(getString(R.string.start_time) + DateUtils.startTimeOf(history.pointDt, history.stopTime));
        endTv.setText(getString(R.string.end_time) + DateUtils.convertUtcToLocal(history.pointDt));
        addressTv.setText(address);

        MarkerOverlay endMarker = addMarker(toLatLng(history), MapFactory.Companion.fromView2(mStopTimeMak));
        Bundle bundle = new Bundle();
        // This tag lets handleMarkerInfo recognise the bubble and remove it when tapped.
        bundle.putString("stop_mark_info", "stopMarker");
        endMarker.setExtraInfo(bundle);
    }

    /**
     * Playback state, play icon, moving marker and seek bar all go back to the start;
     * showHistoryList and onPlaybackFinished rely on this.
     */
    private void resetPlayback() {
        playing = false;
        playIndex = 0;
        imagePlay.setImageResource(R.drawable.icon_play);
        removeCurrentMarker();
        seekbarProgress.setProgress(0);
    }

    private void removeCurrentMarker() {
        if (currentMarker != null) {
            mapController.removeMarker(currentMarker);
            currentMarker = null;
        }
    }

    /**
     * Fills the info panel for one point; a null point leaves the panel unchanged.
     */
    private void showPointInfo(History history) {
        if (history == null) {
            return;
        }

        if (infoPanel.getVisibility() != View.VISIBLE) {
            infoPanel.setVisibility(View.VISIBLE);
        }

        String time = DateUtils.convertUtcToLocal(history.pointDt);
        if (!TextUtils.isEmpty(time)) {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(time);
        } else {
            timeText.setVisibility(View.GONE);
        }

        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.title_speed)).append(history.speed).append("km/h");
        String speed = sb.toString();
        if (!TextUtils.isEmpty(speed)) {
            speedText.setVisibility(View.VISIBLE);
            speedText.setText(speed);
        } else {
            speedText.setVisibility(View.GONE);
        }

        // Sums signalMile over indices 0 to playIndex inclusive; for example playIndex 2 adds
        // entries 0, 1 and 2. At playIndex 0 the previous value is kept, which the play button
        // sets to 0.
        if (playIndex > 0) {
            partialMileage = 0;
            for (int i = 0; i <= playIndex; i++) {
                partialMileage += historyList.get(i).signalMile;
            }
        }

        // The mile line is only made visible here, never hidden, so it keeps its earlier
        // visibility when the sum is zero.
        if (partialMileage > 0) {
            mileText.setVisibility(View.VISIBLE);
        }
        DecimalFormat df = new DecimalFormat("0.00");
        sb.setLength(0);
        sb.append(getString(R.string.title_mile)).append(df.format(partialMileage / 1000.0)).append("km");
        String mile = sb.toString();
        mileText.setText(mile);

        sb.setLength(0);
        // The heading value dir is turned into text by DirectionFormatter.
        sb.append(getString(R.string.direction)).append(DirectionFormatter.format(this, history.dir));
        String dir = sb.toString();
        if (!TextUtils.isEmpty(dir)) {
            directionText.setVisibility(View.VISIBLE);
            directionText.setText(dir);
        } else {
            directionText.setVisibility(View.GONE);
        }
    }

    private void hideInfoPanel() {
        infoPanel.setVisibility(View.GONE);
    }


    /**
     * Before any history is loaded, centres on the device's last reported status at the current
     * zoom and places the moving marker there.
     */
    private void showCarPosition() {
        if (device != null && device.carStatus != null) {
            mapController.moveCamera(MapUtils2.makeLatLngFromStatus(device.carStatus), mapController.getZoomLevel());
            moveCarMarker(MapUtils2.makeLatLngFromStatus(device.carStatus));
        }
    }

    /**
     * Reuses one marker anchored at its centre, showing it again if hidden, and keeps the camera
     * on each new point at the current zoom.
     */
    private void moveCarMarker(LatLng location) {
        if (currentMarker == null) {
            currentMarker = addAnchoredMarker(location, progressIcon,0.5f,0.5f);
        } else if (!currentMarker.isVisible()) {
            currentMarker.setVisible(true);
            currentMarker.setPosition(location);
        } else {
            currentMarker.setPosition(location);
        }
        mapController.moveCamera(location, mapController.getZoomLevel());
    }

    /**
     * Stays false until the popup has opened once; the date button is ignored before then.
     */
    private boolean pickerReady = false;

    private void scheduleShowTimePop() {
        // Posts to the looper of the calling thread, here the one that delivered onMapReady, one
        // second later.
        new Handler().postDelayed(() -> showTimePop(), 1000);
    }

    private void showTimePop() {
        // Skips opening a popup on an activity that is already closing.
        if (isFinishing()) {
            return;
        }

        openTimePop();
        pickerReady = true;
    }


    private void openTimePop() {
        initTimePickers();
        if (topbar != null) {
            timePop.showPop(topbar);
        }
    }

    private void initTimePickers() {
        // The listener uses the picker fields assigned below; its callbacks only run after the
        // popup is shown, by which time both dialogs exist.
        timePop.setTimePickerListener(new TimePop.TimePickerListener() {
            @Override
            public void onStartTimeSelectorShow() {
                // The isAdded check keeps the same dialog fragment from being shown twice.
                if (!startTimePicker.isAdded()) {
                    startTimePicker.show(getSupportFragmentManager(), "");
                }
            }

            @Override
            public void onEndTimeSelectorShow() {
                if (!endTimePicker.isAdded()) {
                    endTimePicker.show(getSupportFragmentManager(), "");
                }
            }

            @Override
            public void onTimePicked(String start, String end, boolean isParking) {
                // The map is cleared and the panel hidden before the request; showHistoryList
                // redraws everything on success.
                showLoading();
                mapController.clear();
                hideInfoPanel();

                Map<String, Object> params = new HashMap<>();
                params.put("carId", device.carId);
                params.put("mapType", MapTypeResolver.getMapType());
                params.put("filter", isParking);
                // Both picked times are converted to UTC before they are sent.
                params.put("startTime", DateUtils.toUtcDateTime(start));
                params.put("endTime", DateUtils.toUtcDateTime(end));
                ApiClient.getApiService().getHistory(params).enqueue(new Callback<UResponse<List<History>>>() {
                    @Override
                    public void onResponse(Call<UResponse<List<History>>> call, Response<UResponse<List<History>>> response) {
                        UResponse<List<History>> body = response.body();
                        if (body != null && body.isOk()) {
                            // A null data list is treated as empty, which makes showHistoryList
                            // show the no-history toast.
                            showHistoryList(body.getData() != null ? body.getData() : new ArrayList<>());
                        } else {
                            hideLoading();
                            // Uses the server's message when a body exists, otherwise the generic
                            // no-history text.
                            showToast(body != null ? body.getMessage() : getString(R.string.no_history));
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<List<History>>> call, Throwable t) {
                        // errorHandler returns a Consumer whose accept may throw; anything it
                        // throws is swallowed here.
                        try {
                            HistoryActivityBaseMap.this.errorHandler(true).accept(t);
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
        });

        startTimePicker = new TimePickerDialog.Builder()
                .setCallBack((dialog, millseconds) -> HistoryActivityBaseMap.this.onStartTimePicked(dialog, millseconds))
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
                .setThemeColor(ContextCompat.getColor(this, R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.main_blue))
                .setWheelItemTextSize(12)
                .build();
        endTimePicker = new TimePickerDialog.Builder()
                .setCallBack((dialog, millseconds) -> HistoryActivityBaseMap.this.onEndTimePicked(dialog, millseconds))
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
                .setThemeColor(ContextCompat.getColor(this, R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.main_blue))
                .setWheelItemTextSize(12)
                .build();
    }

    /**
     * Only updates the popup's start time; the query is sent when the popup reports both times
     * through onTimePicked.
     */
    private void onStartTimePicked(TimePickerDialog startTimePickerDialog, long millseconds) {
        timePop.updateStartTime(new Date(millseconds));
    }

    private void onEndTimePicked(TimePickerDialog startTimePickerDialog, long millseconds) {
        timePop.updateEndTime(new Date(millseconds));
    }

    /**
     * Sums signalMile for indices below index, not including index itself; an empty list or an
     * index past the end leaves the value unchanged.
     */
    private void updatePartialMileage(int index){
        if(historyList == null || historyList.size() <=0 || index >= historyList.size())
            return ;
        partialMileage = 0;
        for (int i = 0; i < index; i++) {
            partialMileage += historyList.get(i).signalMile;
        }

    }

    /**
     * Recomputes both totals over the whole list; a null or empty list leaves the previous totals
     * in place. Only stop points with a positive stopTime add to the stop time.
     */
    private void computeTotals(){
        if (historyList != null && historyList.size() > 0) {
            totalMileage = 0;
            totalStopTime = 0;
            for (int i = 0; i < historyList.size(); i++) {
                totalMileage += historyList.get(i).signalMile;
                if (historyList.get(i).isStop && historyList.get(i).stopTime > 0)
                    totalStopTime += historyList.get(i).stopTime;
            }
        }
    }


    /**
     * The parameter shadows the field; its contents are copied into the existing field list so
     * other methods keep the same instance.
     */
    private void showHistoryList(List<History> historyList) {
        // Playback is reset before the map is cleared so the old index and moving marker do not
        // survive into the new track.
        resetPlayback();

        mapController.clear();
        this.historyList.clear();
        this.historyList.addAll(historyList);
        computeTotals();

        hideLoading();
        stopList.clear();
        List<LatLng> routeLatlng = new ArrayList<>();
        int size = historyList.size();
        for (int i = 0; i < size; i++) {
            History history = historyList.get(i);
            routeLatlng.add(toLatLng(history));
            if (history.isStop) {
                stopList.add(history);
            }
        }

        // Two or more points get start and end markers, the polyline and stop markers. The seek
        // bar maximum becomes the last index, for example 119 for 120 points.
        if (routeLatlng.size() > 1) {
            addMarker( routeLatlng.get(0), startMarker);
            addMarker(routeLatlng.get(routeLatlng.size() - 1), endMarker);

            routeLine.setPositions(routeLatlng);
            mapController.addPolyline2(routeLine);
            // 添加停留点
            for (int i = 0; i < stopList.size(); i++) {
                LatLng stopLocation = toLatLng(stopList.get(i));

                View stopMark = LayoutInflater.from(this).inflate(R.layout.stop_time_mark_icon_baidu, null, false);
                TextView textNum = stopMark.findViewById(R.id.numTv);
                textNum.setText((i + 1) + "");
                // Each stop gets its own icon because the number in the inflated view differs per
                // stop.
                stopMarkerIcon = MapFactory.Companion.fromView2(stopMark);
                MarkerOverlay marker = addMarker(stopLocation, stopMarkerIcon);
                Bundle bundle = new Bundle();
                // The whole History is stored so a tap on the marker can look up that stop's
                // address.
                bundle.putSerializable("stop_mark_carId",stopList.get(i));
                marker.setExtraInfo(bundle);
            }

            fitBounds(routeLatlng);
            seekbarProgress.setEnabled(true);
            seekbarProgress.setMax(routeLatlng.size() - 1);
        } else if (routeLatlng.size() == 1) {
            LatLng dest = routeLatlng.get(0);
            addMarker(dest, endMarker);
            mapController.moveCamera(dest, mapController.getZoomLevel());
            seekbarProgress.setEnabled(true);
            seekbarProgress.setMax(0);
        } else {
            showToast(getString(R.string.no_history));
            seekbarProgress.setEnabled(false);
        }
    }

    private void showPoint(History history) {
        LatLng latLng = toLatLng(history);
        moveCarMarker(latLng);
        showPointInfo(history);
    }

    /**
     * Map type 1 uses the latc/lonc pair and every other type uses lat/lon, so markers and route
     * match the map in use.
     */
    private LatLng toLatLng(History point) {
        if (MapTypeResolver.getMapType() == 1) {
            com.valrevan.immediateposition.data.entity.map.LatLng latLng = new com.valrevan.immediateposition.data.entity.map.LatLng();
            latLng.latitude = point.latc;
            latLng.longitude = point.lonc;
            return latLng;
        } else {
            com.valrevan.immediateposition.data.entity.map.LatLng latLng =new com.valrevan.immediateposition.data.entity.map.LatLng();
            latLng.latitude = point.lat;
            latLng.longitude = point.lon;
            return latLng;
        }
    }


    /**
     * The popup is created once and reused; its click listener is set again on every showing.
     */
    private void showSpeedPop() {
        if (speedPop == null) {
            speedPop = new SpeedPopBaiDu(this);
        }

        if (topbar != null) {
            speedPop.showPop(topbar);
        }

        speedPop.setOnClick(type -> onSpeedChanged(type));
    }


    /**
     * Pausing disposes the running interval. After one new interval the timer restarts playback
     * only if it was playing.
     */
    private void onSpeedChanged(SpeedPopBaiDu.SpeedType type) {
        // Captured before pausePlayback clears playing, so a running replay can be resumed at the
        // new speed.
        boolean wasPlaying = playing;

        pausePlayback();
        if (playDisposable != null) {
            // Disposing stops the old interval at once without running onPlaybackFinished, so no
            // end-of-track summary appears.
            playDisposable.dispose();
        }

        playIntervalMs = speedToInterval(type);
        // Waits one new interval before restarting, so playback resumes at the changed pace, for
        // example every 270 ms after choosing SLOW.
        Observable.timer(playIntervalMs, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> playIfEnabled(wasPlaying, ignored), errorHandler(false));
    }

    /**
     * The tick value is unused; playback restarts only when it was running before the speed
     * change.
     */
    private void playIfEnabled(boolean enabled, Long ignored) throws Exception {
        if (enabled) {
            startPlayback();
        }
    }

    /**
     * Each step down in speed triples the interval: 810, 270, 90 and 30 ms. FAST and any other
     * type map to 30.
     */
    private int speedToInterval(SpeedPopBaiDu.SpeedType type) {
        if (type == SpeedPopBaiDu.SpeedType.VERY_SLOW) {
            return 810;
        } else if (type == SpeedPopBaiDu.SpeedType.SLOW) {
            return 270;
        } else if (type == SpeedPopBaiDu.SpeedType.NORMAL) {
            return 90;
        } else if (type == SpeedPopBaiDu.SpeedType.FAST) {
            return 30;
        } else {
            return 30;
        }
    }

    @Override
    public void onMapReady(MapDelegate mapController) {
        super.onMapReady(mapController);
        this.mapController = mapController;
        mapController.getListenerManager().setOnMarkerClickListener(this);

        initRoute();
        showCarPosition();
        scheduleShowTimePop();
    }

    @Override
    public boolean onMarkerClick(@androidx.annotation.NonNull MarkerOverlay marker) {
        handleMarkerInfo(marker);
        return true;
    }

    /**
     * Stop markers carry a History under "stop_mark_carId" and open an address bubble when tapped.
     * Bubbles carry "stop_mark_info" and are removed when tapped. Markers without extra info are
     * ignored.
     */
    private void handleMarkerInfo(MarkerOverlay marker){
        if(marker!=null && marker.getExtraInfo() != null && marker.getExtraInfo().getSerializable("stop_mark_carId")!=null){
            History history= (History) marker.getExtraInfo().getSerializable("stop_mark_carId");
            if(history!=null)
                showStopPoint(history);
        }else if(marker!=null && marker.getExtraInfo() != null && marker.getExtraInfo().getString("stop_mark_info")!=null){
            mapController.removeMarker(marker);
        }

    }


    @OnClick({R.id.switchIv, R.id.iv_mapType, R.id.dateIv, R.id.speedIv,R.id.infoLyEn,R.id.image_play,R.id.image_back,R.id.image_minus,R.id.image_plus})
    @Nullable
    public void onViewClicked(View view) {
        // Clicks that come too quickly after the previous one are dropped.
        if(ClickGuard.isRapidClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.dateIv:
                // Opening the date popup also pauses any running replay.
                if (pickerReady) {
                    pausePlayback();
                    openTimePop();
                }
                break;
            case R.id.speedIv:
                showSpeedPop();
                break;
            case R.id.iv_mapType:
                switchMapType();
                // The icon shows the type after switching, so it is read after switchMapType.
                if(mapController.getMapType() == 1){
                    iv_mapType.setImageResource(R.drawable.icon_satelite);
                }else{
                    iv_mapType.setImageResource(R.drawable.icon_satelite_full);
                }

                break;
            case R.id.switchIv:
                // Marks the shared switch state as coming from playback before opening the device
                // list; NO_HISTORY keeps that list off the back stack.
                SwitchCar.instance().isPlayback = true;
                UserCache.getInstance().setCurrentAccountId(ApiClient.getUser().userId);
                Intent intent = new Intent(this, ContactDeviceActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.putExtra("switch", "playback");
                intent.putExtra("currentName", InfoPopData.instance().currentAccount);
                startActivity(intent);
                break;
            case R.id.image_play:
                if (!playing) {
                    // Starting from the button zeroes partial mileage, which showPointInfo keeps
                    // while playIndex is 0.
                    partialMileage = 0;
                    startPlayback();
                } else {
                    pausePlayback();
                }
                break;
            case R.id.infoLyEn:
                // Only raises the flag; the address is fetched with the next played point.
                infoRequested = true;
                break;
            case R.id.image_back:
                // Opens the main screen without finishing this one.
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.image_minus:
                zoomOut();
                break;
            case R.id.image_plus:
                zoomIn();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getMapViewId() {
        // Tells the base activity which view in the layout holds the map.
        return R.id.mv_bmapView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the analytics session together with the activity.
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
        // Detaches this activity from marker clicks; mapController is assigned in onMapReady.
        mapController.getListenerManager().setOnMarkerClickListener(null);
    }

}
