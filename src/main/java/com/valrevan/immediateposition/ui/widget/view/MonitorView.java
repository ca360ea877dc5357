/*
 * Runs a floating live-monitor session for one device, from wake-up to stream playback and
 * teardown. wakeUp hands the device to WakeUpHelper, whose onSuccess rebuilds the countdown and
 * then fetches the device status. That status feeds startPull, which asks the server for a stream
 * URL and starts the countdown. Each tick then polls getPullStatus until the server reports the
 * stream ready, and setUrl plays it. The fields timer, pullPending, playUrl and destroyed are
 * shared by the network callbacks, the countdown and the lifecycle hooks. Most failure paths
 * dismiss the "home" float and then call onDestroy.
 */
package com.valrevan.immediateposition.ui.widget.view;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.lzf.easyfloat.EasyFloat;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.AudioRouteUtils;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.ResultListener;
import com.valrevan.immediateposition.core.util.VideoPlayerConfig;
import com.valrevan.immediateposition.core.util.WakeUpHelper;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.map.VideoResp;
import com.valrevan.immediateposition.data.event.IntegerValueEvent;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.video.MySampleCallBack;
import com.valrevan.immediateposition.ui.activity.monitor.video.MyVideoCallBack;
import com.valrevan.immediateposition.ui.widget.pop.GeneralPopup;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own wake-up result listener, player callback, click listener, lifecycle observer and
 * EventBus subscriber, so every one of those paths lands on the same fields below.
 */
public class MonitorView extends RelativeLayout implements View.OnClickListener, LifecycleObserver, MyVideoCallBack, ResultListener {
    /**
     * Set by onStop when the app has left the foreground, so that the next onResume shows the stop
     * message once.
     */
    private boolean backgrounded = false;
    private StandardGSYVideoPlayer videoPlayer;
    private TextView stateText;
    private Device device;

    private Status status;
    private CountDownTimer timer;
    private String playUrl;
    private VolumeReceiver volumeReceiver;
    private AudioManager audioManager;
    private ImageView gifView;
    /**
     * Toast text used when the user ends the session; it switches from the cancel message to the
     * end message once setUrl starts playback.
     */
    private int stopMessageRes = R.string.monitor_cancel;
    private GeneralPopup popup;
    /**
     * Set by onDestroy; it stops the elapsed-time ticker and keeps onStop from tearing down twice.
     */
    private boolean destroyed = false;
    /**
     * Countdown length in seconds; setupMonitor raises it to 150 for the special machines, and it
     * never drops back.
     */
    private int timeoutSeconds = 10;
    /**
     * Playback time in milliseconds shown in stateText, advanced by 1000 per tick of timerTick.
     */
    private int elapsed;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True from the moment startPull starts the countdown until getPullStatus sees the stream
     * ready, so a repeated startPull cannot restart the timer.
     */
    private boolean pullPending = false;

    /**
     * Reposts itself every second on the main looper, so after three ticks elapsed is 3000 and
     * stateText shows that as a time; it halts once destroyed is set or stopTimerTick removes it.
     */
    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            if (destroyed || stateText == null) return;
            elapsed += 1000;
            stateText.setText(CommonUtil.stringForTime(elapsed));
            mainHandler.postDelayed(this, 1000);
        }
    };

    private void stopTimerTick() {
        mainHandler.removeCallbacks(timerTick);
    }

    /**
     * The toast always shows, but teardown happens only while the float is still on screen.
     */
    private void showWakeUpFailure() {
        ToastUtils.showShort(R.string.wake_up_fail);
        if (EasyFloat.isShow("home")) {
            EasyFloat.dismiss("home");
            onDestroy();
        }
    }


    /**
     * Takes the first Status of the reply and passes into startPull; a failed, empty or not-ok
     * reply does nothing, so no countdown starts and no timeout fires.
     */
    private void getCarStatus() {
        ApiClient.getApiService()
                .getCarStatus(device.carId, MapTypeResolver.resolveMapType())
                .enqueue(new Callback<UResponse<List<Status>>>() {
                    @Override
                    public void onResponse(Call<UResponse<List<Status>>> call, Response<UResponse<List<Status>>> response) {
                        UResponse<List<Status>> resp = response.body();
                        if (resp == null || !resp.isOk()) return;
                        List<Status> data = resp.getData();
                        if (CollectionUtils.isNotEmpty(data)) {
                            status = data.get(0);
                            startPull();
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<List<Status>>> call, Throwable t) {
                        if (EasyFloat.isShow("home")) {
                            EasyFloat.dismiss("home");
                            onDestroy();
                        }
                    }
                });
    }

    /**
     * Returns at once if the float has been dismissed, so a late ready reply cannot start playback
     * in a closed window.
     */
    private void setUrl(String url) {
        if (!EasyFloat.isShow("home")) return;

        // The player manager is set before the builder is applied so that the configured player is
        // in place when startPlayLogic runs.
        PlayerFactory.setPlayManager(com.shuyu.gsyvideoplayer.player.IjkPlayerManager.class);

        // 使用 VideoPlayerConfig 构建配置
        VideoPlayerConfig.buildWithoutThumb(url, "")
                .setVideoAllCallBack(new MySampleCallBack(this))
                .build(videoPlayer);

        videoPlayer.startPlayLogic();
        // From here on, closing the session reports it as ended rather than cancelled.
        stopMessageRes = R.string.monitor_end;
    }


    /**
     * The countdown is rebuilt here, because when init first ran no device was set yet, so the
     * special-machine timeout could not apply.
     */
    @Override
    public void onSuccess() {
        //唤醒成功
        setupMonitor();
        getCarStatus();
    }

    @Override
    public void onFail() {
        //唤醒失败
        showWakeUpFailure();
    }


    public MonitorView(@NonNull Context context) {
        super(context);
    }

    public MonitorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Runs from onFinishInflate, before wakeUp has supplied a device.
     */
    private void init() {
        setupMonitor();
    }

    private void setupMonitor() {
        // 特殊机型使用更长的超时时间
        if (DeviceAppUtils.isSpecialMachine265Or393(device)) {
            timeoutSeconds = 150;
        }
        // Ticks once a second for timeoutSeconds; with the default of 10 it polls about ten times
        // and then times out in onFinish.
        timer = new CountDownTimer(timeoutSeconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // On special machines still waiting for the stream, status and pull are
                // re-requested every 30 seconds. With a 150 s timer, millisUntilFinished of 120000
                // gives 120 % 30 == 0 and triggers; the very first value, 150000, is excluded.
                if (DeviceAppUtils.isSpecialMachine265Or393(device) && pullPending) {
                    if (millisUntilFinished / 1000 % 30 == 0 && millisUntilFinished != timeoutSeconds * 1000L) {
                        //重新调用接口
                        getCarStatus();
                    }
                }
                // Polling on every tick is how readiness is found; getPullStatus returns early
                // until startPull has stored playUrl.
                getPullStatus();
            }

            // Reached only if no ready status arrived in time, because a ready reply cancels and
            // nulls the timer first.
            @Override
            public void onFinish() {
                if (EasyFloat.isShow("home")) {
                    EasyFloat.dismiss("home");
                    Toast.makeText(PosApp.getInstance(), R.string.timeout, Toast.LENGTH_SHORT).show();
                    onDestroy();
                }
            }
        };

        //监听音频通道变化
        if (volumeReceiver == null) {
            volumeReceiver = new VolumeReceiver();
            IntentFilter filter = new IntentFilter();
            AudioRouteUtils.addBluetoothActions(filter);
            DeviceAppUtils.registerReceiverCompat(getContext(), volumeReceiver, filter);
            EventBusUtils.register(this);
        }

        // Fetched after the receiver is registered, which is why VolumeReceiver guards against a
        // null audioManager.
        audioManager = ((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE));
    }

    /**
     * Children exist only after inflation, so views are bound before init builds the countdown.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        init();
    }

    /**
     * The device must be set before the wake-up starts, because its callbacks read it.
     */
    public void wakeUp(Device device, boolean needWakeUp) {
        this.device = device;
        WakeUpHelper.INSTANCE.wakeUp2(device, needWakeUp, this);
    }

    private void bindViews() {
        videoPlayer = findViewById(R.id.videoPlayer);
        stateText = findViewById(R.id.tv_state);
        gifView = findViewById(R.id.iv_gif);
        findViewById(R.id.parent).setOnClickListener(this);

        // Shows the connecting animation until onPrepared swaps in the playing one.
        Glide.with(PosApp.getInstance()).load("file:///android_asset/icon_monitor_connecting.gif").into(gifView);
        if (LanguageUtils.isChineseSelected()) {
            stateText.setVisibility(VISIBLE);
            stateText.setTextColor(getResources().getColor(R.color.color_3370FF));
            stateText.setText("连接中...");
        } else {
            stateText.setVisibility(GONE);
        }
    }


    /**
     * Finds this app's own process and reports background when its importance is anything other
     * than foreground; if the process is not listed, it returns false.
     */
    private boolean isAppInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = activityManager.getRunningAppProcesses().iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = iterator.next();
            if (info.processName.equals(context.getPackageName())) {
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * The popup's input is ignored; confirming simply closes the session with the current stop
     * message.
     */
    private void onPopupConfirm(String inputData) {
        if (EasyFloat.isShow("home")) {
            EasyFloat.dismiss("home");
            Toast.makeText(PosApp.getInstance(), stopMessageRes, Toast.LENGTH_SHORT).show();
            onDestroy();
        }
    }


    /**
     * Registered for the Bluetooth actions that AudioRouteUtils adds, so the audio route is
     * applied again whenever those broadcasts arrive.
     */
    class VolumeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (audioManager == null) {
                return;
            }
            AudioRouteUtils.switchAudioRoute(context, audioManager, 2, true);
        }
    }


    private void routeAudio() {
        AudioRouteUtils.switchAudioRoute(getContext(), audioManager, 2, true);
    }

    /**
     * Any earlier ticker is removed first, so a second onPrepared restarts from zero instead of
     * running two tickers at double speed.
     */
    private void startElapsedTimer() {
        stopTimerTick();
        if (destroyed || stateText == null) return;
        elapsed = 0;
        stateText.setText(CommonUtil.stringForTime(elapsed));
        mainHandler.postDelayed(timerTick, 1000);
    }

    /**
     * Also re-entered from the 30-second re-fetch on special machines; each call requests the
     * stream again and overwrites playUrl.
     */
    public void startPull() {
        if (device == null) return;

        VideoResp video = new VideoResp();
        video.setDeviceId(device.imei);
        // The location is attached only when a status has been fetched.
        if (status != null) {
            video.setLatitude(status.lat);
            video.setLongitude(status.lon);
        }
        video.setTag("3");
        video.setTransMode("1");
        video.setSteamType("1");
        video.setPlatform("1");
        video.setChannelNumber(2);
        //时区字段
        video.setTimeZoneSecond(DateUtils.getTimeZoneOffsetSeconds());

        ApiClient.getApiService()
                .startPull(video)
                .enqueue(new Callback<UResponse<VideoResp>>() {
                    @Override
                    public void onResponse(Call<UResponse<VideoResp>> call, Response<UResponse<VideoResp>> response) {
                        UResponse<VideoResp> resp = response.body();
                        // A missing body or a not-ok reply ends the session; a non-empty server
                        // message is shown first.
                        if (resp == null || !resp.isOk()) {
                            // 提示服务端返回的错误信息
                            if (resp != null) {
                                String message = resp.message;
                                if (StringTextUtils.isNotEmpty(message)) {
                                    Toast.makeText(PosApp.getInstance(), message, Toast.LENGTH_SHORT).show();
                                }
                            }

                            if (EasyFloat.isShow("home")) {
                                EasyFloat.dismiss("home");
                                onDestroy();
                            }
                            return;
                        }
                        VideoResp respData = resp.getData();
                        if (respData == null) return;

                        // Machine 203 plays the WebRTC push URL, and every other device uses the
                        // RTMP URL.
                        if (DeviceAppUtils.isMachine203(device)) {
                            playUrl = respData.getAppPushWebRtc();
                        } else {
                            playUrl = respData.getRtmpUrl();
                        }

                        // timer is null once onDestroy has run or the stream is already ready, so
                        // nothing restarts in those cases; a status re-fetch finds pullPending set.
                        if (timer != null && !pullPending) {
                            pullPending = true;
                            timer.start();
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<VideoResp>> call, Throwable t) {
                        if (EasyFloat.isShow("home")) {
                            EasyFloat.dismiss("home");
                            onDestroy();
                        }
                    }
                });
    }

    /**
     * Repeats the fixed request fields of startPull without location or time zone; a failure is
     * silently dropped, so the next tick simply polls again.
     */
    public void getPullStatus() {
        if (StringTextUtils.isEmpty(playUrl)) return;

        VideoResp video = new VideoResp();
        video.setDeviceId(device.imei);
        video.setTag("3");
        video.setPlatform("1");
        video.setTransMode("1");
        video.setSteamType("1");
        video.setChannelNumber(2);

        ApiClient.getApiService()
                .getPullStatus(video)
                .enqueue(new Callback<UResponse<VideoResp>>() {
                    @Override
                    public void onResponse(Call<UResponse<VideoResp>> call, Response<UResponse<VideoResp>> response) {
                        UResponse<VideoResp> resp = response.body();
                        if (resp == null || !resp.isOk()) return;

                        VideoResp data = resp.getData();
                        if (data == null) return;

                        // A status of "0" means the stream is ready. Playback starts, and the
                        // countdown is cancelled and nulled so it can neither time out nor keep
                        // polling, nor start playback again on a later ready reply.
                        if ("0".equals(data.getStatus()) && timer != null) {
                            pullPending = false;
                            setUrl(playUrl);
                            timer.cancel();
                            timer = null;
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<VideoResp>> call, Throwable t) {
                    }
                });
    }

    /**
     * The double-click guard debounces taps; the popup is built once and reused, and it is shown
     * only when not already open and the top activity is not finishing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.parent:
                if (!DeviceAppUtils.isDoubleClick()) {
                    Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                    if (activity != null) {
                        if (popup == null) {
                            popup = new GeneralPopup(activity);
                            popup.setListener(inputData -> onPopupConfirm(inputData));
                        }
                        if (!popup.isShowing() && !activity.isFinishing()) {
                            String title = getContext().getString(R.string.reminder);
                            String content = String.format(getContext().getString(R.string.monitor_ftm1), device.machineName);
                            popup.showPop(title, content);
                        }
                    }
                }

                break;
        }
    }

    /**
     * Wrapped in a catch so that an exception during teardown is logged and does not escape to the
     * lifecycle or network callback that triggered it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        try {
            if (videoPlayer != null) {
                videoPlayer.onVideoPause();
                videoPlayer.release();
            }

            // Nulling the timer is what stops a later startPull or getPullStatus reply from
            // restarting the countdown or starting playback.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            stopTimerTick();
            destroyed = true;

            // Nulled after unregistering so that a repeated onDestroy does not unregister the
            // receiver a second time.
            if (volumeReceiver != null) {
                getContext().unregisterReceiver(volumeReceiver);
                volumeReceiver = null;
            }

            WakeUpHelper.INSTANCE.reset();
            EventBusUtils.unregister(this);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Shows the stop message once after a background teardown and then clears the flag.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (backgrounded) {
            Toast.makeText(PosApp.getInstance(), stopMessageRes, Toast.LENGTH_SHORT).show();
            backgrounded = false;
        }
    }

    /**
     * Leaving the foreground ends the session: the player and timers are torn down and the float
     * is dismissed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (destroyed) return;
        backgrounded = isAppInBackground(getContext());
        if (backgrounded) {
            if (videoPlayer != null) {
                onDestroy();
            }
            if (EasyFloat.isShow("home")) EasyFloat.dismiss("home");
        }
    }

    /**
     * Event 1 closes the session with the stop message, event 3 closes it silently, and any other
     * number is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(IntegerValueEvent event) {
        switch (event.number) {
            case 1:
                if (EasyFloat.isShow("home")) {
                    EasyFloat.dismiss("home");
                    Toast.makeText(PosApp.getInstance(), stopMessageRes, Toast.LENGTH_SHORT).show();
                    onDestroy();
                }
                break;
            case 3:
                if (EasyFloat.isShow("home")) {
                    EasyFloat.dismiss("home");
                    onDestroy();
                }
                break;
        }
    }

    /**
     * This callback and the other unused player callbacks only log their name.
     */
    @Override
    public void onClickStartError(String url, Object... objects) {
        LogUtils.e("onClickStartError");
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        LogUtils.e("onClickBlank");
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
        LogUtils.e("onClickBlankFullscreen");
    }

    /**
     * stateText is made visible here even when bindViews hid it for a non-Chinese language,
     * because it now shows playback time.
     */
    @Override
    public void onPrepared(String url, Object... objects) {
        LogUtils.e("onPrepared");

        stateText.setVisibility(VISIBLE);
        stateText.setTextColor(getResources().getColor(R.color.color_333333));
        Glide.with(PosApp.getInstance()).load("file:///android_asset/icon_monitor_playing.gif").into(gifView);
        startElapsedTimer();

        //切换音频
        routeAudio();
    }

    /**
     * The ticker is stopped before the float check, so it halts even when the window is already
     * gone.
     */
    @Override
    public void onPlayError(String url, Object... objects) {
        LogUtils.e("onPlayError");
        stopTimerTick();
        if (EasyFloat.isShow("home")) {
            EasyFloat.dismiss("home");
            Toast.makeText(PosApp.getInstance(), R.string.talk_interrupt, Toast.LENGTH_SHORT).show();
            onDestroy();
        }
    }

    /**
     * Completion only logs here; the session is not closed when playback ends.
     */
    @Override
    public void onAutoComplete(String url, Object... objects) {
        LogUtils.e("onAutoComplete");
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        LogUtils.e("onEnterFullscreen");
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        LogUtils.e("onQuitFullscreen");
    }
}
