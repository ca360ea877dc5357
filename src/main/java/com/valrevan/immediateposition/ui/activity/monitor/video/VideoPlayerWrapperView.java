/*
 * Wraps one video channel's player with a camera-name label, a status overlay and a toast text
 * view, and drives the live or playback stream for that channel. Callers set the callback, state
 * listener, device and machine name, then call initVideoPlayer, then startPull, either directly or
 * by tapping the overlay's top image. A successful pull response feeds the returned RTMP URL into
 * the player. The delayed handler message then starts playback, and a PullStatusController reports
 * back through onSuccess and onFail. The lifecycle callbacks and setVisibility pause or release
 * the player, and isFinish makes late network callbacks return without touching views.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.PullStatusController;
import com.valrevan.immediateposition.core.util.ResultListener;
import com.valrevan.immediateposition.core.util.TrafficAlertHelper;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.map.VideoResp;
import com.valrevan.immediateposition.data.entity.video.MachineChannel;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.widget.view.map.VideoInfoViewMin;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 单路实时视频
 */
public class VideoPlayerWrapperView extends RelativeLayout implements LifecycleObserver, View.OnClickListener, ResultListener {

    /**
     * Found in onFinishInflate; getCurrentState, onFail and the pull response handlers dereference
     * it without a null check, so they need the layout inflated first.
     */
    private MyMultiVideoPlayer mVideoPlayer;
    /**
     * Last URL from a pull response; startCountDownTime only starts the status timer when this is
     * non-empty.
     */
    private String mUrl;
    private MySampleCallBack mySampleCallBack;
    private VideoInfoViewMin mVideoInfoView;
    private MachineChannel mMachineChannel;
    private TextView mCameraNameView;
    private String machineName;
    private PlayerStateListener playerStateListener;
    /**
     * False after ON_CREATE and true after ON_DESTROY; both pull callbacks return early while it
     * is true, so a response arriving after destroy changes nothing.
     */
    private boolean isFinish;
    private TextView mToastTextView;
    /**
     * Replaced on every successful pull and cancelled before a new pull, in onVideoPause and on
     * destroy, so at most one controller reports through onSuccess/onFail at a time.
     */
    private PullStatusController startPullTimerUtils;
    // 自定义消息
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (1 == msg.what) {
                if (mVideoPlayer != null) {
                    mVideoPlayer.startPlayLogic();// 播放
                }
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // by default.
            return false;
        }
    });
    /**
     * Remembers the last value given to setNeedMute even when no player manager existed to apply
     * it to.
     */
    private boolean isMute;

    public VideoPlayerWrapperView(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayerWrapperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerWrapperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the state from getCurrentPlayer() rather than mVideoPlayer itself, and throws if the
     * player has not been inflated yet.
     */
    public int getCurrentState() {
        return mVideoPlayer.getCurrentPlayer().getCurrentState();
    }

    public MachineChannel getMachineChannel() {
        return mMachineChannel;
    }

    public String getMachineName() {
        return machineName;
    }

    public VideoInfoViewMin getVideoInfoView() {
        return mVideoInfoView;
    }

    public MyMultiVideoPlayer getVideoPlayer() {
        return mVideoPlayer;
    }

    /**
     * The callback and the state listener are attached only if already set, so setCallBack and
     * setPlayerStateListener must be called before this. A null channel number throws when it is
     * unboxed for setPlayPosition.
     */
    public void initVideoPlayer(MachineChannel machineChannel) {
        setTag(machineChannel);
        mMachineChannel = machineChannel;
        Integer channelNumber = machineChannel.getChannelNumber();
        mVideoPlayer.setPlayTag(String.valueOf(channelNumber));
        mVideoPlayer.setPlayPosition(channelNumber);
        mVideoPlayer.setRotateViewAuto(true);
        //设置全屏锁定屏幕外
        mVideoPlayer.setLockLand(true);
        //音频焦点冲突时是否释放
        mVideoPlayer.setReleaseWhenLossAudio(false);
        //全屏动画
        mVideoPlayer.setShowFullAnimation(false);
        //小屏幕播放禁止滑动 不允许播放暂停
        mVideoPlayer.setIsTouchWiget(false);
        //全屏播放禁止滑动 不允许播放暂停
        mVideoPlayer.setIsTouchWigetFull(false);
        mVideoPlayer.setNeedLockFull(false);
        if (mySampleCallBack != null) {
            mVideoPlayer.setVideoAllCallBack(mySampleCallBack);
        }
        LogUtils.e("--setCameraName--" + machineChannel.toString());
        setCameraName(machineChannel.getChannelName());
        if (playerStateListener != null) {
            mVideoPlayer.setPlayerStateListener(playerStateListener);
        }
    }

    public boolean isMute() {
        return isMute;
    }

    /**
     * True for player states 2, 3 or 5; getCurrentState may be queried up to three times.
     */
    public boolean isOnlyPlaying() {
        return mVideoPlayer != null && (2 == getCurrentState() || 5 == getCurrentState() || 3 == getCurrentState());
    }

    public boolean isPauseState() {
        return mVideoPlayer != null && 5 == getCurrentState();
    }

    /**
     * 是否开启播放状态
     */
    public boolean isPlaying() {
        return mVideoPlayer != null && mVideoPlayer.getCurrentPlayer().isInPlayingState();
    }

    /**
     * Only the overlay's top image reacts. After TrafficAlertHelper checks the data status, a pull
     * starts unless mDevice.dataStatus is 3, so setDevice must have been called first. The lambda
     * returns null to satisfy the callback's return type.
     */
    @Override
    public void onClick(View v) {
        if (R.id.iv_top == v.getId()) {
            TrafficAlertHelper.INSTANCE.checkDataStatus(this.getContext(), mDevice, () -> {
                if (mDevice.dataStatus != 3) {
                    startPull();
                }
                return null;
            });
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        isFinish = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Set before releasing, so a pull callback that is already queued sees it and returns.
        isFinish = true;
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
        if (mHandler != null) {
            // Drops any pending delayed start so startPlayLogic cannot run on a released player.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (startPullTimerUtils != null) {
            startPullTimerUtils.cancelTimer();
        }
    }

    /**
     * Called by PullStatusController; a failure is ignored while the player is already playing,
     * otherwise the overlay shows status 11.
     */
    @Override
    public void onFail() {
        if (mVideoPlayer.isInPlayingState()) {
            return;
        }
        mVideoInfoView.setStatus(11);
    }

    /**
     * The layout must contain all four ids. The overlay starts hidden, and its top image is the
     * only click source routed to onClick.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mCameraNameView = findViewById(R.id.tv_camera_name);
        mVideoPlayer = findViewById(R.id.detail_player);
        mVideoInfoView = findViewById(R.id.video_info);
        mToastTextView = findViewById(R.id.tv_toast_text);
        mVideoInfoView.setVisibility(GONE);
        mVideoInfoView.getImageTopView().setOnClickListener(this);
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
    }

    /**
     * Pauses and then releases, so after the lifecycle owner pauses, playback needs a new setUp
     * through startPull.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (mVideoPlayer != null) {
            mVideoPlayer.onVideoPause();
            mVideoPlayer.release();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @Override
    public void onSuccess() {
        mVideoInfoView.setStatus(0);
    }

    /**
     * Unlike onPause, this keeps the player so onVideoResume can continue it, and it cancels the
     * status timer so no result is reported while paused.
     */
    public void onVideoPause() {
        if (mVideoPlayer != null) {
            mVideoPlayer.onVideoPause();
        }
        if (startPullTimerUtils != null) {
            startPullTimerUtils.cancelTimer();
        }
    }

    public void onVideoResume() {
        if (mVideoPlayer != null) {
            mVideoPlayer.onVideoResume();
        }
    }

    /**
     * Sends control type "3" with the given multiplier for the current channel. Nothing is sent
     * when no channel is set or rate is 0, failures are silent, and listener is called only on an
     * OK response, with true.
     */
    public void pushControl(int rate, final SpeedListener listener) {
        if (mMachineChannel != null) {
            if (rate != 0) {
                VideoResp request = new VideoResp();
                request.setDeviceId(mMachineChannel.getDeviceId());
                request.setChannelNumber(mMachineChannel.getChannelNumber());
                request.setFastForwardOrRewindMultiplier(rate);
                request.setControlType(String.valueOf(3));
                ApiClient.getApiService().pushControl(request).enqueue(new Callback<UResponse<String>>() {
                    @Override
                    public void onFailure(Call<UResponse<String>> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                        if (DeviceAppUtils.isResponseOk(response)) {
                            listener.onSpeedChange(true);
                        }
                    }
                });
            }
        }
    }

    public void release() {
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    public void setCallBack(MySampleCallBack sampleCallBack) {
        mySampleCallBack = sampleCallBack;
    }

    /**
     * Order matters: the overridden setVisibility(VISIBLE) first shows the player and hides the
     * overlay, and the following lines then pause and hide the player and set the overlay to
     * status 10.
     */
    public void setCameraDisable() {
        setVisibility(VISIBLE);
        if (mVideoPlayer != null) {
            mVideoPlayer.onVideoPause();
            mVideoPlayer.setVisibility(GONE);
        }
        if (mVideoInfoView != null) {
            mVideoInfoView.setStatus(10);
        }
    }

    /**
     * Does nothing before inflation, so a name set by initVideoPlayer before onFinishInflate is
     * lost.
     */
    private void setCameraName(String name) {
        if (mCameraNameView == null) {
            return;
        }
        LogUtils.e("setCameraName---" + name);
        mCameraNameView.setText(name);
    }

    private Device mDevice;

    public void setDevice(Device mDevice) {
        this.mDevice = mDevice;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    /**
     * Applies the flag through the manager and its player only when both exist; otherwise only the
     * stored flag changes.
     */
    public void setNeedMute(boolean needMute) {
        isMute = needMute;
        if (mVideoPlayer != null) {
            GSYVideoViewBridge gsyVideoManager = mVideoPlayer.getGSYVideoManager();
            if (gsyVideoManager != null) {
                IPlayerManager player = gsyVideoManager.getPlayer();
                if (player != null) {
                    player.setNeedMute(needMute);
                }
            }
        }
    }

    public void setPlayerStateListener(PlayerStateListener playerStateListener) {
        this.playerStateListener = playerStateListener;
    }

    /**
     * Any value other than VISIBLE pauses and releases the player, while VISIBLE only shows it
     * again without restarting. The camera name is always shown and the overlay always hidden,
     * whatever the value.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (mVideoPlayer != null) {
            if (visibility == VISIBLE) {
                mVideoPlayer.setVisibility(VISIBLE);
            } else {
                LogUtils.e("---setVisibility--" + visibility);
                mVideoPlayer.onVideoPause();
                mVideoPlayer.release();
                LogUtils.e("-setVisibility--");
            }
        }
        if (mCameraNameView != null) {
            mCameraNameView.setVisibility(VISIBLE);
        }
        if (mVideoInfoView != null) {
            mVideoInfoView.setVisibility(GONE);
        }
    }

    /**
     * Each call queues its own message 100 ms ahead, so repeated calls start the player more than
     * once. onDestroy clears the queue.
     */
    public void startPlayLogic() {
        mHandler.sendEmptyMessageDelayed(1, 100);
    }

    /**
     * Needs a channel; it cancels the running status timer and puts the overlay into status 6 with
     * load text 1 before the request. Start and end times come from an earlier timed startPull and
     * are never cleared here, so later plain pulls keep requesting that range.
     */
    public void startPull() {
        if (mMachineChannel == null) {
            return;
        }
        //取消倒计时
        if (startPullTimerUtils != null) {
            startPullTimerUtils.cancelTimer();
        }
        mVideoInfoView.setStatus(6);
        mVideoInfoView.setLoadTextStatus(1);
        VideoResp request = new VideoResp();
        request.setDeviceId(mMachineChannel.getDeviceId());
        Status status = mMachineChannel.getStatus();
        // Location is sent only when the channel carries a status.
        if (status != null) {
            request.setLatitude(status.lat);
            request.setLongitude(status.lon);
        }
        request.setTag(mMachineChannel.getTag());
        request.setTransMode("1");
        request.setPlatform("1");
        request.setSteamType("1");
        request.setChannelNumber(mMachineChannel.getChannelNumber());
        request.setTimeZoneSecond(DateUtils.getTimeZoneOffsetSeconds());
        //如果是回放的视频 设置开始 结束时间
        if (!StringUtils.isSpace(mStartTime)) {
            request.setStartTime(mStartTime);
        }
        if (!StringUtils.isSpace(mEndTime)) {
            request.setEndTime(mEndTime);
        }
        // On an OK body with data, playback is set up from the RTMP URL. On a missing or non-OK
        // body, the overlay shows status 11 and a toast appears. Any exception inside is only
        // logged.
        ApiClient.getApiService().startPull(request).enqueue(new Callback<UResponse<VideoResp>>() {
            @Override
            public void onFailure(Call<UResponse<VideoResp>> call, Throwable t) {
                if (isFinish) {
                    return;
                }
                mVideoInfoView.setStatus(11);
            }

            @Override
            public void onResponse(Call<UResponse<VideoResp>> call, Response<UResponse<VideoResp>> response) {
                try {
                    if (isFinish) {
                        return;
                    }
                    UResponse<VideoResp> body = response.body();
                    if (body != null && body.isOk()) {
                        VideoResp vo = body.getData();
                        if (vo != null) {
                            if (DeviceAppUtils.isDevice203Channel1(mDevice, mMachineChannel)) {
                                mUrl = vo.getRtmpUrl();
                            } else {
                                mUrl = vo.getRtmpUrl();
                            }
                            // For example, machine "Truck1" and channel "CH1" give "Truck1(CH1)";
                            // an empty machine name gives just "CH1".
                            String name = StringTextUtils.isNotEmpty(machineName) ? String.format("%s(%s)", machineName, mMachineChannel.getChannelName()) : mMachineChannel.getChannelName();
                            mVideoPlayer.setUp(mUrl, true, null, null, name);
                            // Playback starts through the 100 ms delayed message, and the status
                            // timer is started after the overlay is reset to 0.
                            startPlayLogic();
                            mVideoInfoView.setStatus(0);
                            startCountDownTime();
                        }
                    } else {
                        mVideoInfoView.setStatus(11);
                        // A null body shows the fixed unresponsive text, while a non-OK body shows
                        // the server message only if it is non-empty.
                        if (body == null) {
                            ToastUtils.showShort(R.string.device_unresponsive);
                        } else {
                            String message = body.message;
                            if (StringTextUtils.isNotEmpty(message)) {
                                ToastUtils.showShort(message);
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
        });
    }

    /**
     * 指定时间和倍数的推流
     */
    public void startPull(String startTime, String endTime, int rate) {
        // Same flow as startPull(). Only non-empty times are sent and stored, so an empty argument
        // omits that bound from this request but leaves the earlier stored value in place for the
        // next plain startPull.
        if (mMachineChannel == null) {
            return;
        }
        //取消倒计时
        if (startPullTimerUtils != null) {
            startPullTimerUtils.cancelTimer();
        }
        mVideoInfoView.setStatus(6);
        mVideoInfoView.setLoadTextStatus(1);
        VideoResp request = new VideoResp();
        request.setDeviceId(mMachineChannel.getDeviceId());
        Status status = mMachineChannel.getStatus();
        if (status != null) {
            request.setLatitude(status.lat);
            request.setLongitude(status.lon);
        }
        request.setTag(mMachineChannel.getTag());
        request.setTransMode("1");
        request.setPlatform("1");
        request.setSteamType("1");
        if (StringTextUtils.isNotEmpty(startTime)) {
            request.setStartTime(startTime);
            mStartTime = startTime;
        }
        if (StringTextUtils.isNotEmpty(endTime)) {
            request.setEndTime(endTime);
            mEndTime = endTime;
        }
        request.setChannelNumber(mMachineChannel.getChannelNumber());
        request.setTimeZoneSecond(DateUtils.getTimeZoneOffsetSeconds());
        // A non-zero rate adds the same multiplier and control type "3" that pushControl sends.
        if (rate != 0) {
            request.setFastForwardOrRewindMultiplier(rate);
            request.setControlType("3");
        }
        // Handles the response the same way as the callback in startPull().
        ApiClient.getApiService().startPull(request).enqueue(new Callback<UResponse<VideoResp>>() {
            @Override
            public void onFailure(Call<UResponse<VideoResp>> call, Throwable t) {
                if (isFinish) {
                    return;
                }
                mVideoInfoView.setStatus(11);
            }

            @Override
            public void onResponse(Call<UResponse<VideoResp>> call, Response<UResponse<VideoResp>> response) {
                try {
                    if (isFinish) {
                        return;
                    }
                    UResponse<VideoResp> body = response.body();
                    if (body != null && body.isOk()) {
                        VideoResp vo = body.getData();
                        if (vo != null) {
                            if (DeviceAppUtils.isDevice203Channel1(mDevice, mMachineChannel)) {
                                mUrl = vo.getRtmpUrl();
                            } else {
                                mUrl = vo.getRtmpUrl();
                            }
                            String name = StringTextUtils.isNotEmpty(machineName) ? String.format("%s(%s)", machineName, mMachineChannel.getChannelName()) : mMachineChannel.getChannelName();
                            mVideoPlayer.setUp(mUrl, true, null, null, name);
                            startPlayLogic();
                            mVideoInfoView.setStatus(0);
                            startCountDownTime();
                        }
                    } else {
                        mVideoInfoView.setStatus(11);
                        if (body == null) {
                            ToastUtils.showShort(R.string.device_unresponsive);
                        } else {
                            String message = body.message;
                            if (StringTextUtils.isNotEmpty(message)) {
                                ToastUtils.showShort(message);
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
        });
    }

    /**
     * 有播放地址时开始推流计时，结果通过 onSuccess / onFail 回调
     */
    private void startCountDownTime() {
        // Cancels any earlier controller before creating a new one, and passes this view as the
        // ResultListener that receives onSuccess and onFail.
        if (StringTextUtils.isNotEmpty(mUrl)) {
            if (startPullTimerUtils != null) {
                startPullTimerUtils.cancelTimer();
            }
            startPullTimerUtils = new PullStatusController(mToastTextView, mMachineChannel, VideoPlayerWrapperView.this);
            startPullTimerUtils.startTimer();
        } else {
            mVideoInfoView.setStatus(11);
            ToastUtils.showShort(R.string.device_unresponsive);
        }
    }

    /**
     * Playback range saved by the timed startPull and reused by startPull().
     */
    private String mStartTime;
    private String mEndTime;

    /**
     * Called only with true, after a successful pushControl response.
     */
    interface SpeedListener {
        void onSpeedChange(boolean isSuccess);
    }
}
