/*
 * A floating talk panel that wakes a device, asks the backend to open an audio pull stream, polls
 * until that stream is ready, and then negotiates a receive-side WebRTC connection. The flow runs
 * setDevice, then WakeUpHelper, then onSuccess (initTalk and getCarStatus), then startPull, which
 * starts the countdown. Each countdown tick calls getPullStatus, and a ready status leads to
 * createOffer, sendOfferToZlm and handleRemoteSDP. When the remote stream arrives, handler message
 * 1 starts the talking UI and speaker routing. Hang-up, timeout, ICE loss, a "bye" data message,
 * going to background and event number 3 all end in onDestroy. The async callbacks coordinate
 * through mIsDestroy, mUrl, isWakeUp and the countdown field.
 */
package com.valrevan.immediateposition.ui.widget.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzf.easyfloat.EasyFloat;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.AudioRouteUtils;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.ResultListener;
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
import com.valrevan.immediateposition.data.event.TypeEvent;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.rtc.WebRtcWrapper;
import com.valrevan.immediateposition.ui.widget.pop.CommonConfirmPopup;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Click handling drives hang-up, the lifecycle observer methods react to
 * pause/resume/stop/destroy, and ResultListener receives the wake-up outcome that setDevice
 * requests from WakeUpHelper.
 */
public class TalkView extends RelativeLayout implements View.OnClickListener, LifecycleObserver, ResultListener {

    /**
     * Set by setDevice; getPullStatus and onClick dereference it without a null check, so
     * setDevice must run before those paths.
     */
    private Device mDevice;
    /**
     * Set true near the end of onDestroy and never reset here; late network responses check it so
     * they don't restart anything after teardown.
     */
    private boolean mIsDestroy = false;
    /**
     * First entry of the latest car-status response; startPull attaches its lat/lon only when it
     * is non-null.
     */
    private Status mStatus;
    /**
     * Created in initTalk, started by the first successful startPull, then cancelled and nulled
     * once the stream is ready or on teardown; getPullStatus relies on the null to avoid creating
     * a second offer.
     */
    private CountDownTimer mPullCountDownTime;
    /**
     * WebRTC URL returned by startPull; while it is empty, getPullStatus does nothing and a
     * startPull failure closes the view.
     */
    private String mUrl;
    /**
     * Built lazily on the first click and reused on later clicks.
     */
    private BasePopupView mGeneralPopup;
    /**
     * Toast shown on close: talk_cancel until startTalk switches it to talk_end.
     */
    private int mToastResId = R.string.talk_cancel;
    /**
     * Wall-clock time when startTalk ran; the timer shows the elapsed time since then.
     */
    private long mStarTime;
    private LottieAnimationView mLottieView;
    private TextView mStateView;
    private AudioManager mAudioManager;
    /**
     * Set by onStop when the app lost the foreground; onResume shows the pending toast once and
     * clears it.
     */
    private boolean mBackground = false;
    private WebRtcWrapper mWebRtcWrapper;
    private PeerConnection mRemotePeerConnection;
    /**
     * Ticks every second to refresh the elapsed time; replaced on each startTalk and cancelled in
     * onDestroy.
     */
    private Timer mTimer;

    /**
     * Moves WebRTC observer callbacks, which arrive on WebRTC's own threads, onto this Handler's
     * looper (the constructing thread's). Code 1 means the remote stream arrived; code 2 means ICE
     * failed or disconnected, or a "bye" message came in.
     */
    private final Handler mHandler = new Handler(msg -> {
        int code = msg.what;
        if (1 == code) {
            startTalk();
            openSpeaker();
        } else if (2 == code) {
            // onDestroy dismisses the float and clears queued messages, so a repeated code 2 after
            // teardown finds no float and does nothing.
            if (EasyFloat.isShow(VIEW_TALK)) {
                EasyFloat.dismiss(VIEW_TALK);
                Toast.makeText(PosApp.getInstance(), R.string.talk_interrupt, Toast.LENGTH_SHORT).show();
                onDestroy();
            }
        }
        // Returning false lets the Handler's own handleMessage run too, which is a no-op for a
        // plain Handler.
        return false;
    });
    private MyBroadcastReceiver mBroadcastReceiver;
    /**
     * Countdown length in seconds; onTick fires about once per second, so it also bounds the
     * number of pull-status polls. For example, 10 gives roughly 10 polls before timing out.
     */
    private int countTime = 10;
    /**
     * Used both as the EasyFloat tag of the floating window and as the Lottie image asset folder.
     */
    public static final String VIEW_TALK = "talk";

    public TalkView(@NonNull Context context) {
        super(context);
    }

    public TalkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TalkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * In practice true from the moment the countdown starts after the first successful pull until
     * the stream is reported ready; it also stops startPull from restarting the countdown.
     */
    private boolean isWakeUp = false;//设备是否被唤醒
    //对讲拉流请求使用的Tag
    private static final String FEATURE_TAG = "2";
    /**
     * The exact data-channel text that ends the call.
     */
    private static final String STATE_DISCONNECT = "bye";

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only builds the UI; the talk flow itself starts when setDevice is called.
        initView();
        init();
    }

    private void init() {
    }

    /**
     * The whole parent is clickable for hang-up and the connecting animation loops until startTalk
     * replaces it. The status text appears only for Chinese; otherwise it stays hidden until
     * startTalk shows the elapsed time.
     */
    private void initView() {
        mStateView = findViewById(R.id.tv_state);
        mLottieView = findViewById(R.id.iv_gif);
        findViewById(R.id.parent).setOnClickListener(this);
        mLottieView.setImageAssetsFolder(VIEW_TALK);
        mLottieView.setAnimation("talk_connect.json");
        mLottieView.setRepeatCount(ValueAnimator.INFINITE);
        mLottieView.playAnimation();
        if (LanguageUtils.isChineseSelected()) {
            mStateView.setVisibility(VISIBLE);
            mStateView.setTextColor(getResources().getColor(R.color.color_3370FF));
            mStateView.setText("连接中...");
        } else {
            mStateView.setVisibility(GONE);
        }
    }

    /**
     * Runs only after the wake-up succeeds. It builds the peer connection, registers the Bluetooth
     * route receiver and creates the countdown (startPull starts it later), then subscribes to
     * EventBus.
     */
    private void initTalk() {
        initWebRtc();
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        AudioRouteUtils.addBluetoothActions(filter);
        DeviceAppUtils.registerReceiverCompat(getContext(), mBroadcastReceiver, filter);
        //特殊机型的拉流倒计时延长为150s
        if (DeviceAppUtils.isSpecialMachine265Or393(mDevice)) {
            countTime = 150;
        }
        // For example, countTime 10 gives 10000 ms with a 1000 ms tick, and 150 gives 150000 ms.
        mPullCountDownTime = new CountDownTimer(countTime * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                //特殊机型唤醒后每30秒重新获取车辆位置并拉流
                if (DeviceAppUtils.isSpecialMachine265Or393(mDevice)
                        && isWakeUp
                        && millisUntilFinished / 1000L % 30L == 0L
                        && millisUntilFinished != countTime * 1000L) {
                    getCarStatus();
                }
                // Returns immediately while mUrl is still empty, so early ticks only burn time.
                getPullStatus();
            }

            @Override
            public void onFinish() {
                if (EasyFloat.isShow(VIEW_TALK)) {
                    EasyFloat.dismiss(VIEW_TALK);
                    Toast.makeText(PosApp.getInstance(), R.string.timeout, Toast.LENGTH_SHORT).show();
                    onDestroy();
                }
            }
        };
        // Registered only for sessions that woke successfully; onDestroy unregisters.
        EventBusUtils.register(this);
    }

    private void initWebRtc() {
        // The peer connection only receives: remote audio shows up through onAddStream, and
        // nothing local is added here.
        mWebRtcWrapper = new WebRtcWrapper(PosApp.getInstance(), false);
        mRemotePeerConnection = mWebRtcWrapper.createRemotePeerConnection(new WebRtcWrapper.SimplePeerConnectionObserver("remotePeerConnection") {

            //远程流
            @Override
            public void onAddStream(MediaStream stream) {
                super.onAddStream(stream);
                try {
                    if (mHandler != null) {
                        // Triggers startTalk and openSpeaker on the handler's thread instead of
                        // the WebRTC thread.
                        mHandler.sendEmptyMessage(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
                super.onIceConnectionChange(iceConnectionState);
                LogUtils.e("--onIceConnectionChange--:" + iceConnectionState);
                // Both FAILED and DISCONNECTED end the call; other states are only logged.
                if (PeerConnection.IceConnectionState.FAILED == iceConnectionState
                        || PeerConnection.IceConnectionState.DISCONNECTED == iceConnectionState) {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(2);
                    }
                }
            }

            @Override
            public void onRemoveStream(MediaStream stream) {
                super.onRemoveStream(stream);
                LogUtils.e("---onRemoveStream--");
            }

        });
        if (mRemotePeerConnection != null) {
            // With negotiated set to true, the channel is not announced in-band, so the remote
            // side must open its channel with the same id 0; ordered set to true keeps messages in
            // sequence.
            DataChannel.Init dataChannelInit = new DataChannel.Init();
            dataChannelInit.ordered = true;
            dataChannelInit.negotiated = true;
            dataChannelInit.id = 0;
            DataChannel dataChannel = mRemotePeerConnection.createDataChannel("dataChannel", dataChannelInit);
            dataChannel.registerObserver(new DataChannel.Observer() {
                @Override
                public void onBufferedAmountChange(long l) {
                }

                @Override
                public void onStateChange() {
                    LogUtils.e("onStateChange: remote data channel state: " + dataChannel.state().toString());
                }

                @Override
                public void onMessage(DataChannel.Buffer buffer) {
                    ByteBuffer data = buffer.data;
                    String tempStr = StandardCharsets.UTF_8.decode(data).toString();
                    LogUtils.e("--onMessage--" + tempStr);
                    if (!StringTextUtils.isEmpty(tempStr)) {
                        // Any other non-empty text is only logged.
                        if (STATE_DISCONNECT.equals(tempStr)) {
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(2);
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Entry point of the talk flow: it stores the device, then asks WakeUpHelper to wake it with
     * this view as listener, so onSuccess or onFail continues the flow. isDismiss is passed
     * through unchanged.
     */
    public void setDevice(Device device, boolean isDismiss) {
        this.mDevice = device;
        WakeUpHelper.INSTANCE.wakeUp2(device, isDismiss, this);
    }

    /**
     * 车辆位置
     */
    private void getCarStatus() {
        // On an OK response with a non-empty list, it stores the first Status and starts the pull.
        // On network failure it pulls anyway, using the previous (possibly null) status. A non-OK
        // response or an empty list starts nothing.
        ApiClient.getApiService().getCarStatus(mDevice.carId, MapTypeResolver.resolveMapType()).enqueue(new Callback<UResponse<List<Status>>>() {
            @Override
            public void onResponse(Call<UResponse<List<Status>>> call, Response<UResponse<List<Status>>> response) {
                UResponse<List<Status>> body = response.body();
                if (DeviceAppUtils.isResponseOk(response)) {
                    List<Status> data = body.getData();
                    if (CollectionUtils.isNotEmpty(data)) {
                        mStatus = data.get(0);
                        startPull();
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<Status>>> call, Throwable t) {
                startPull();
            }
        });
    }

    public void startPull() {
        if (mDevice == null) {
            return;
        }
        // The same request shape is sent both on the first pull and on each 30-second refresh.
        VideoResp req = new VideoResp();
        req.setDeviceId(mDevice.imei);
        // Position is optional; without a status the request omits latitude and longitude.
        if (mStatus != null) {
            req.setLatitude(mStatus.lat);
            req.setLongitude(mStatus.lon);
        }
        req.setTag(FEATURE_TAG);
        // Fixed codes sent unchanged; getPullStatus sends the same set so that both requests
        // describe the same stream.
        req.setTransMode("1");
        req.setSteamType("1");
        req.setPlatform("1");
        req.setChannelNumber(1);
        req.setTimeZoneSecond(DateUtils.getTimeZoneOffsetSeconds());
        ApiClient.getApiService().startPull(req).enqueue(new Callback<UResponse<VideoResp>>() {
            @Override
            public void onResponse(Call<UResponse<VideoResp>> call, Response<UResponse<VideoResp>> response) {
                UResponse<VideoResp> body = response.body();
                if (DeviceAppUtils.isResponseOk(response)) {
                    VideoResp data = body.getData();
                    if (data != null) {
                        // Responses that arrive after teardown are ignored.
                        if (!mIsDestroy) {
                            mUrl = data.getWebrtcUrl();
                            // isWakeUp keeps the countdown from restarting, so refresh pulls only
                            // update mUrl. Once the stream is ready, the countdown is null, so
                            // nothing restarts either.
                            if (mPullCountDownTime != null && !isWakeUp) {
                                isWakeUp = true;
                                mPullCountDownTime.start();
                            }
                        }
                    }
                } else {
                    // A rejected pull ends the session at once with the server's error toast.
                    DeviceAppUtils.showErrorToast(response);
                    EasyFloat.dismiss(VIEW_TALK);
                    onDestroy();
                }
            }

            @Override
            public void onFailure(Call<UResponse<VideoResp>> call, Throwable t) {
                // A failure before any URL was obtained closes the view. Once a URL exists (for
                // example on a refresh), the failure is ignored and polling continues with the old
                // URL.
                if (StringTextUtils.isEmpty(mUrl)) {
                    dismissView();
                }
            }
        });
    }

    /**
     * Polled from each countdown tick. Status "0" is treated as ready: it clears isWakeUp, creates
     * the WebRTC offer and stops the countdown.
     */
    public void getPullStatus() {
        if (StringTextUtils.isEmpty(mUrl)) {
            return;
        }
        VideoResp req = new VideoResp();
        req.setDeviceId(mDevice.imei);
        req.setTag(FEATURE_TAG);
        req.setPlatform("1");
        req.setTransMode("1");
        req.setSteamType("1");
        req.setChannelNumber(1);
        ApiClient.getApiService().getPullStatus(req).enqueue(new Callback<UResponse<VideoResp>>() {
            @Override
            public void onResponse(Call<UResponse<VideoResp>> call, Response<UResponse<VideoResp>> response) {
                if (!mIsDestroy) {
                    UResponse<VideoResp> body = response.body();
                    if (DeviceAppUtils.isResponseOk(response)) {
                        VideoResp data = body.getData();
                        // Requiring a non-null countdown means that if two ready responses are in
                        // flight, only the first creates an offer, because the first nulls the
                        // field.
                        if (data != null && "0".equals(data.getStatus()) && mPullCountDownTime != null) {
                            isWakeUp = false;
                            setUrl(mUrl);
                            mPullCountDownTime.cancel();
                            mPullCountDownTime = null;
                        }
                    }
                }
            }

            // Failures are ignored; the next tick polls again.
            @Override
            public void onFailure(Call<UResponse<VideoResp>> call, Throwable t) {
            }
        });
    }

    private void setUrl(String remoteUrl) {
        createOffer(remoteUrl);
    }

    /**
     * Reached through onFail when WakeUpHelper could not wake the device.
     */
    private void wakeUpFail() {
        ToastUtils.showShort(R.string.wake_up_fail);
        dismissView();
    }

    /**
     * 点击弹出挂断确认框
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (R.id.parent == viewId) {
            // Ignores rapid repeat taps. The popup is hosted by the top activity rather than this
            // view's context, and the method returns early when there is none.
            if (!DeviceAppUtils.isDoubleClick()) {
                Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                if (activity == null) {
                    return;
                }
                if (mGeneralPopup == null) {
                    // The content embeds mDevice.machineName, so mDevice must already be set;
                    // confirming runs confirmHangUp.
                    mGeneralPopup = new XPopup.Builder(activity).asCustom(new CommonConfirmPopup(activity)
                            .setTitle(activity.getString(R.string.reminder))
                            .setContent(String.format(getContext().getString(R.string.talk_ftm1), mDevice.machineName))
                            .setOnConfirmListener(() -> confirmHangUp()));
                }
                // Shows the popup only when it is not already visible and the host activity is not
                // finishing.
                if (!mGeneralPopup.isShow()) {
                    if (!activity.isFinishing()) {
                        mGeneralPopup.show();
                    }
                }
            }
        }
    }

    /**
     * The toast reads "cancel" before the remote stream arrived and "end" after, because of
     * mToastResId.
     */
    private void confirmHangUp() {
        if (EasyFloat.isShow(VIEW_TALK)) {
            EasyFloat.dismiss(VIEW_TALK);
            Toast.makeText(PosApp.getInstance(), mToastResId, Toast.LENGTH_SHORT).show();
            onDestroy();
        }
    }

    @Override
    public void onSuccess() {
        // initTalk must run first: startPull starts the countdown only if initTalk has already
        // created it, otherwise polling would never begin.
        initTalk();
        getCarStatus();
    }

    @Override
    public void onFail() {
        wakeUpFail();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Shows the close toast deferred from onStop, then clears the flag so it appears only
        // once.
        if (mBackground) {
            Toast.makeText(PosApp.getInstance(), mToastResId, Toast.LENGTH_SHORT).show();
            mBackground = false;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (mIsDestroy) {
            return;
        }
        // mBackground stays true after dismissView, which lets the next onResume show the toast.
        mBackground = isBackground(getContext());
        if (mBackground) {
            dismissView();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        try {
            if (mRemotePeerConnection != null) {
                // Closing is skipped when ICE already reports CLOSED; the connection is closed
                // before the wrapper that created it is released.
                if (PeerConnection.IceConnectionState.CLOSED != mRemotePeerConnection.iceConnectionState()) {
                    mRemotePeerConnection.close();
                }
                mRemotePeerConnection = null;
            }
            if (mWebRtcWrapper != null) {
                mWebRtcWrapper.release();
                mWebRtcWrapper = null;
            }
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            if (mHandler != null) {
                // Drops queued code 1 and 2 messages, so a late stream arrival cannot restart the
                // talking UI.
                mHandler.removeCallbacksAndMessages(null);
            }
            if (mBroadcastReceiver != null) {
                // Unregisters with the same getContext() used for registration in initTalk.
                getContext().unregisterReceiver(mBroadcastReceiver);
                mBroadcastReceiver = null;
            }
            if (mPullCountDownTime != null) {
                mPullCountDownTime.cancel();
                mPullCountDownTime = null;
            }
            WakeUpHelper.INSTANCE.reset();
            mIsDestroy = true;
            // TYPE_TWO announces the end of the talk; startTalk posted TYPE_ONE at its start.
            EventBus.getDefault().post(new TypeEvent(TypeEvent.TYPE_TWO));
            EasyFloat.dismiss(VIEW_TALK);
            EventBusUtils.unregister(this);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(IntegerValueEvent event) {
        if (event.number == 3) {
            if (EasyFloat.isShow(VIEW_TALK)) {
                EasyFloat.dismiss(VIEW_TALK);
                onDestroy();
            }
        }
    }

    /**
     * The close-with-toast path shared by pull failure, wake failure and going to background; it
     * does nothing if the float is already gone.
     */
    private void dismissView() {
        if (EasyFloat.isShow(VIEW_TALK)) {
            EasyFloat.dismiss(VIEW_TALK);
            Toast.makeText(PosApp.getInstance(), mToastResId, Toast.LENGTH_SHORT).show();
            onDestroy();
        }
    }

    /**
     * 通讯连接成功
     */
    private void startTalk() {
        // The status text becomes visible for every language now, because it shows the elapsed
        // time.
        mStateView.setVisibility(VISIBLE);
        mStateView.setTextColor(getResources().getColor(R.color.color_333333));
        try {
            // Loaded synchronously from assets. The running animation is cancelled before the null
            // check, so a null composition leaves the animation stopped.
            com.airbnb.lottie.LottieComposition composition = com.airbnb.lottie.LottieComposition.Factory.fromFileSync(getContext(), "talking.json");
            if (mLottieView.isAnimating()) {
                mLottieView.cancelAnimation();
            }
            if (composition != null) {
                mLottieView.setComposition(composition);
                mLottieView.playAnimation();
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        mStarTime = System.currentTimeMillis();
        // TimerTask runs on the Timer's own thread starting immediately and then every 1000 ms, so
        // each text update is posted to the view's UI thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // For example, 65000 ms after mStarTime, stringForTime receives 65000; the int
                // cast caps the value near 24.8 days.
                long delta = System.currentTimeMillis() - mStarTime;
                mStateView.post(() -> mStateView.setText(CommonUtil.stringForTime((int) (delta))));
            }
        }, 0, 1000);
        // A hang-up after this point reports that the talk ended rather than was cancelled.
        mToastResId = R.string.talk_end;
        EventBus.getDefault().post(new TypeEvent(TypeEvent.TYPE_ONE));
    }

    /**
     * Returns true when the app's own process entry is not at foreground importance, and false
     * when no entry matches the package name.
     */
    private boolean isBackground(final Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                return appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    private void openSpeaker() {
        // Fetched lazily here; the Bluetooth receiver ignores broadcasts until this has run once.
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        AudioRouteUtils.switchAudioRoute(getContext(), mAudioManager, AudioManager.STREAM_MUSIC, true);
    }

    /**
     * Applies the server's reply as the ANSWER to the offer; it runs on OkHttp's callback thread.
     */
    private void handleRemoteSDP(String desc) {
        if (mRemotePeerConnection != null) {
            mRemotePeerConnection.setRemoteDescription(new WebRtcWrapper.SimpleSdpObserver("handleRemoteSDP"), new SessionDescription(SessionDescription.Type.ANSWER, desc));
        }
    }

    /**
     * Chains three async steps: createOffer, then setLocalDescription with that offer, then, only
     * after the local description is set, posting its SDP to remoteUrl. A null peer connection
     * throws here, and the catch only logs it.
     */
    public void createOffer(final String remoteUrl) {
        try {
            //接收来自远端的音频数据
            MediaConstraints audioConstraints = new MediaConstraints();
            // Legacy "goog" audio-processing constraints, all enabled except audio mirroring.
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation2", "true"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googDAEchoCancellation", "true"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "true"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl2", "true"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression2", "true"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googTypingNoiseDetection", "true"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAudioMirroring", "false"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "true"));
            mRemotePeerConnection.createOffer(new WebRtcWrapper.SimpleSdpObserver("createOffer") {
                @Override
                public void onCreateSuccess(final SessionDescription sessionDescription) {
                    super.onCreateSuccess(sessionDescription);
                    mRemotePeerConnection.setLocalDescription(new WebRtcWrapper.SimpleSdpObserver("local") {
                        @Override
                        public void onSetSuccess() {
                            super.onSetSuccess();
                            String sdp = sessionDescription.description;
                            //把localDescription发给WebRtc服务器
                            sendOfferToZlm(sdp, remoteUrl);
                        }
                    }, sessionDescription);
                }
            }, audioConstraints);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Posts the raw offer SDP as plain text to the pull URL and expects a JSON reply whose "sdp"
     * field holds the answer. A new OkHttpClient is built for each call.
     */
    private void sendOfferToZlm(String offer, String pullUrl) {
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), offer);
        Request request = new Request.Builder().url(pullUrl).post(body).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                LogUtils.e(e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                ResponseBody responseBody = response.body();
                // A missing body leaves the connection without a remote description.
                if (responseBody == null) {
                    return;
                }
                // Reads the whole body at once; a reply without an "sdp" key throws JSONException,
                // which is only logged.
                String body = responseBody.string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String sdp = jsonObject.getString("sdp");
                    handleRemoteSDP(sdp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Registered for the Bluetooth actions added in initTalk; on every broadcast it re-applies
     * routing to STREAM_MUSIC, the same routing openSpeaker sets.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // mAudioManager is null until openSpeaker runs, so route changes before the remote
            // stream arrives are ignored.
            if (mAudioManager == null) {
                return;
            }
            AudioRouteUtils.switchAudioRoute(context, mAudioManager, AudioManager.STREAM_MUSIC, true);
        }
    }
}
