/*
 * Plays one device channel's live video inside a layout, either through a WebRTC peer connection
 * drawn into a SurfaceViewRenderer or, when ApiClient.isTestUser() is true, through
 * MyMultiVideoPlayer fed a URL. initVideoPlayer stores the channel, and startPull asks the API for
 * a stream URL. In the WebRTC case, starPlay creates an offer and sets it as the local
 * description, sendOfferToZlm posts it over HTTP, and handleRemoteSDP applies the returned answer.
 * ICE state changes go through numbered handler messages to the main thread; a failure saves the
 * last frame, closes the connection and starts a countdown that re-pulls every five seconds.
 * Lifecycle callbacks and onVideoPause tear down connections, timers and requests, while shared
 * flags such as isSDPSent and isReconnecting carry state between these paths.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.PixelCopy;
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
import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.AudioRouteUtils;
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
import com.valrevan.immediateposition.data.event.IntegerValueEvent;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.rtc.WebRtcWrapper;
import com.valrevan.immediateposition.ui.widget.view.map.VideoInfoViewMin;

import java.io.IOException;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.webrtc.AudioTrack;
import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.IceCandidateErrorEvent;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;


/**
 * ResultListener lets PullStatusController report back through onSuccess and onFail,
 * PeerConnection.Observer receives the WebRTC callbacks, and LifecycleObserver makes the annotated
 * onPause and onDestroy run once the view is added to a lifecycle.
 */
public class VideoRTCPlayerView extends RelativeLayout implements View.OnClickListener, ResultListener, PeerConnection.Observer, LifecycleObserver {
    /**
     * Set only when the view is built with an Activity context; while null, isFinish always
     * returns false, so every finishing check is skipped.
     */
    private Activity mActivity;
    private TextView mCameraNameView;

    private SurfaceViewRenderer mVideoPlayer;
    private MyMultiVideoPlayer myMultiVideoPlayer;
    private String machineName;
    private VideoInfoViewMin mVideoInfoView;
    private TextView mToastTextView;
    /**
     * A new instance is made in startCountDownTime after each successful pull; it is cancelled
     * before every new pull and in the pause and destroy paths, so only one runs at a time.
     */
    private PullStatusController startPullTimerUtils;
    /**
     * Receives the connection summary from handler message 2. The second listener below is only
     * handed to MyMultiVideoPlayer when initVideoPlayer takes the test-user branch.
     */
    private PlayerStateListener playerStateListener;
    private com.valrevan.immediateposition.ui.activity.monitor.video.PlayerStateListener playerStateListener2;
    private Device mDevice;
    private MySampleCallBack mySampleCallBack;
    /**
     * Bound to the main looper so WebRTC observer callbacks can post small integer codes and have
     * the UI work done on the main thread; it also receives PixelCopy results in taskShotPic.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            // Once the activity is finishing, every queued code is dropped, so no views or timers
            // are touched during teardown.
            if (isFinish()) {
                return;
            }
            // Code 1 is sent by onAddStream after a video track arrives and switches the audio
            // route for playback.
            if (1 == what) {
                openSpeaker();
            } else if (2 == what) {
                // Code 2 follows every ICE change and reports 2 when mConnectionState is
                // COMPLETED, otherwise 1. The field is read when the message is handled, so it may
                // already reflect a later state than the one that sent the message.
                if (playerStateListener != null) {
                    playerStateListener.onStateChange(PeerConnection.IceConnectionState.COMPLETED != mConnectionState ? 1 : 2, VideoRTCPlayerView.this);
                }
                EventBus.getDefault().post(new IntegerValueEvent(1));
            } else if (3 == what) {
                isReconnecting = false;
                reconnectCountDown.cancel();
                mVideoInfoView.setStatus(0);
            } else if (4 == what) {
                if (!isReconnecting) {
                    // 自动重连
                    reconnectCountDown.cancel();
                    isReconnecting = true;
                    reconnectCountDown.start();
                }
            }
        }
    };


    /**
     * webRtc
     */
    private WebRtcWrapper mWebRtcWrapper;
    /**
     * Created lazily in initWebRTC and set to null by closePeerConnection; starPlay calls
     * initWebRTC again, so each new play gets a fresh connection.
     */
    private PeerConnection mRemotePeerConnection;
    /**
     * The first remote audio track; setNeedMute does nothing while this is null, and
     * closePeerConnection disposes it.
     */
    private AudioTrack mAudioTrack;
    /**
     * Empty constraints, created once on first play and reused for every later offer.
     */
    private MediaConstraints mMediaConstraints;
    private VideoTrack mVideoTrack;

    /**
     * 远程
     */
    private String mUrl;
    /**
     * The latest SDP POST; reconnects and onDestroy cancel it, and its onResponse checks
     * isCanceled so a late answer is ignored.
     */
    private Call mRequestCall;
    private MachineChannel mMachineChannel;

    private MyBroadcastReceiver mBroadcastReceiver;
    private AudioManager mAudioManager;
    /**
     * The mute value last applied to a track, reapplied in onAddStream so a new audio track keeps
     * the previous mute choice.
     */
    private Boolean isMuted = false;


    public VideoRTCPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public void setCallBack(MySampleCallBack mySampleCallBack) {
        this.mySampleCallBack = mySampleCallBack;
    }

    public void setDevice(Device device) {
        this.mDevice = device;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public VideoRTCPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; only an Activity context gives isFinish any effect.
     */
    public VideoRTCPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    protected void onFinishInflate() {
        // Binds the child views from the inflated layout, so those ids must exist in it; the
        // receiver registered below is unregistered in onDestroy.
        super.onFinishInflate();
        mCameraNameView = (TextView) findViewById(R.id.tv_camera_name);
        mVideoPlayer = (SurfaceViewRenderer) findViewById(R.id.detail_player);
        myMultiVideoPlayer = (MyMultiVideoPlayer) findViewById(R.id.video_player);
        mVideoInfoView = (VideoInfoViewMin) findViewById(R.id.video_info);

        mToastTextView = (TextView) findViewById(R.id.tv_toast_text);
        mVideoInfoView.setVisibility(GONE);
        // Tapping the top image of the info view runs the data check in onClick and then a pull.
        mVideoInfoView.getImageTopView().setOnClickListener(this);


        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // Each Bluetooth action added by AudioRouteUtils makes MyBroadcastReceiver call
        // switchAudioRoute with the same arguments as openSpeaker, so the route is reapplied when
        // a headset connects or disconnects.
        AudioRouteUtils.addBluetoothActions(filter);
        DeviceAppUtils.registerReceiverCompat(getContext(), mBroadcastReceiver, filter);

        myMultiVideoPlayer.getTitleTextView().setVisibility(GONE);
        myMultiVideoPlayer.getBackButton().setVisibility(GONE);
    }


    @Override
    public void setVisibility(int visibility) {
        // Showing the view only reveals the renderer and does not start playback; hiding it saves
        // the last frame and closes the connection, or pauses and releases the test player. The
        // null checks cover calls made before onFinishInflate has bound the children.
        super.setVisibility(visibility);
        try {
            if (null != mVideoPlayer) {
                if (visibility == View.VISIBLE) {
                    mVideoPlayer.setVisibility(View.VISIBLE);
                } else {
                    closePeerConnectionWithScreenshot();
                }
            }
            if (ApiClient.isTestUser()) {
                if (null != myMultiVideoPlayer) {
                    if (visibility == View.VISIBLE) {
                        myMultiVideoPlayer.setVisibility(View.VISIBLE);
                    } else {
                        myMultiVideoPlayer.onVideoPause();
                        myMultiVideoPlayer.release();
                    }

                }

            }
            // On every visibility change the camera name is shown and the info view hidden,
            // whatever the new visibility.
            if (mCameraNameView != null) {
                mCameraNameView.setVisibility(View.VISIBLE);
            }
            if (mVideoInfoView != null) {
                mVideoInfoView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }

    @Override
    public void onClick(View v) {
        // The pull starts from the check's callback only when mDevice.dataStatus is not 3;
        // setDevice must be called first, since mDevice is dereferenced here.
        if (R.id.iv_top == v.getId()) {
            TrafficAlertHelper.INSTANCE.checkDataStatus(getContext(), mDevice, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    if (mDevice.dataStatus != 3) {
                        startPull(1);
                    }
                    return null;
                }
            });
        }
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
        if (isFinish()) {
            return;
        }
        if (CollectionUtils.isNotEmpty(mediaStream.videoTracks)) {
            VideoTrack videoTrack = mediaStream.videoTracks.get(0);
            post(() -> attachVideoTrack(videoTrack));
            handler.sendEmptyMessage(1);
        }

        if (CollectionUtils.isNotEmpty(mediaStream.audioTracks)) {
            mAudioTrack = mediaStream.audioTracks.get(0);
            // Reapplies the stored mute flag, so a stream that arrives after muting starts silent.
            setNeedMute(isMuted);
        }
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
        // Removing the sink is posted so it runs on the main thread, the same thread that attached
        // it.
        post(() -> detachVideoTrack());
        LogUtils.e("onRemoveStream--->");
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {

    }

    @Override
    public void onRenegotiationNeeded() {

    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        LogUtils.e("链路onIceConnectionChange-->" + iceConnectionState);
        mConnectionState = iceConnectionState;

        handler.sendEmptyMessage(2);
        if (PeerConnection.IceConnectionState.COMPLETED == iceConnectionState) {
            handler.sendEmptyMessage(3);
        } else if (PeerConnection.IceConnectionState.FAILED == iceConnectionState || PeerConnection.IceConnectionState.DISCONNECTED == iceConnectionState) {
            // The close is posted ahead of code 4, so the last frame is captured and the
            // connection torn down before the reconnect countdown starts re-pulling.
            post(this::closePeerConnectionWithScreenshot);
            handler.sendEmptyMessage(4);
        }
    }

    /**
     * Written on the WebRTC callback thread and read on the main thread. It stays null until the
     * first ICE change, so before that isPlaying is false, isPauseState is true and
     * getCurrentState returns 5.
     */
    private PeerConnection.IceConnectionState mConnectionState;

    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {

    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {

    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {

    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState iceGatheringState) {

    }

    @Override
    public void onConnectionChange(PeerConnection.PeerConnectionState newState) {
        PeerConnection.Observer.super.onConnectionChange(newState);
    }

    @Override
    public void onIceCandidateError(IceCandidateErrorEvent event) {
        PeerConnection.Observer.super.onIceCandidateError(event);
    }

    @Override
    public void onRemoveTrack(RtpReceiver receiver) {
        PeerConnection.Observer.super.onRemoveTrack(receiver);
    }

    @Override
    public void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {
        PeerConnection.Observer.super.onSelectedCandidatePairChanged(event);
    }

    @Override
    public void onStandardizedIceConnectionChange(PeerConnection.IceConnectionState newState) {
        PeerConnection.Observer.super.onStandardizedIceConnectionChange(newState);
    }

    @Override
    public void onTrack(RtpTransceiver transceiver) {
        PeerConnection.Observer.super.onTrack(transceiver);
    }

    /**
     * Calls from another thread are re-posted to the main thread. The previous track is detached
     * first, so the renderer has at most one sink, and mVideoTrack is only recorded after addSink
     * succeeds.
     */
    private void attachVideoTrack(VideoTrack videoTrack) {
        if (Looper.myLooper() != Looper.getMainLooper())
            post(() -> attachVideoTrack(videoTrack));
        else {
            if (mVideoPlayer == null || videoTrack == null)
                return;
            detachVideoTrack();
            try {
                videoTrack.addSink(mVideoPlayer);
                mVideoTrack = videoTrack;

            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    /**
     * mVideoTrack ends up null on every path, even when removeSink throws, so a later attach never
     * tries to remove a stale sink.
     */
    private void detachVideoTrack() {
        if (Looper.myLooper() != Looper.getMainLooper())
            post(() -> detachVideoTrack());
        else {
            if (mVideoTrack != null && mVideoPlayer != null) {
                try {
                    mVideoTrack.removeSink(mVideoPlayer);
                } catch (Exception e) {
                    LogUtils.e(e);
                } finally {
                    mVideoTrack = null;
                }
            } else {
                mVideoTrack = null;
            }
        }
    }

    /**
     * 将本地SDP发送到媒体服务器，应答中的sdp交给handleRemoteSDP处理
     *
     * @param sdpOffer 本地SDP
     */
    private void sendOfferToZlm(String sdpOffer) {
        LogUtils.e("链路sendOfferToZlm 开始--->:");
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), sdpOffer);

        Request request = new Request.Builder()
                .url(mUrl)
                .post(body)
                .build();
        mRequestCall = okHttpClient.newCall(request);
        mRequestCall.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try {
                    // Leaves the answer unused when the screen is closing or the call was
                    // cancelled by a reconnect or by onDestroy.
                    if (isFinish() || call.isCanceled()) {
                        return;
                    }
                    // Set as soon as a live response arrives, before its body is parsed; onSuccess
                    // reads it to choose between only resetting the status and starting play
                    // again.
                    isSDPSent = true;
                    LogUtils.e("链路sendOfferToZlm ---onResponse--->:");
                    if (response.body() != null) {
                        String resp = response.body().string();
                        JSONObject jsonObject = new JSONObject(resp);
                        String answerSdpString = jsonObject.getString("sdp");
                        handleRemoteSDP(answerSdpString);
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        closePeerConnectionWithScreenshot();
        if (startPullTimerUtils != null)
            startPullTimerUtils.cancelTimer();
        reconnectCountDown.cancel();
        isReconnecting = false;
        if (myMultiVideoPlayer != null) {
            myMultiVideoPlayer.onVideoPause();
            myMultiVideoPlayer.release();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        LogUtils.e("链路--onDestroy---" + "--->:");
        closePeerConnection();
        if (mVideoPlayer != null) {
            mVideoPlayer.pauseVideo();
            mVideoPlayer.release();
        }
        if (myMultiVideoPlayer != null) {
            myMultiVideoPlayer.release();
        }
        if (mWebRtcWrapper != null) {
            mWebRtcWrapper.release();
            mWebRtcWrapper = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mBroadcastReceiver != null) {
            getContext().unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }

        if (mRequestCall != null) {
            mRequestCall.cancel();
        }
        if (startPullTimerUtils != null) {
            startPullTimerUtils.cancelTimer();
        }
        if (reconnectCountDown != null) {
            reconnectCountDown.cancel();
        }
    }

    /**
     * Closes the connection without capturing a frame, pauses the test player, resets the status
     * and stops both timers.
     */
    public void onVideoPause() {
        closePeerConnection();
        if (myMultiVideoPlayer != null) {
            myMultiVideoPlayer.onVideoPause();
        }
        mVideoInfoView.setStatus(0);
        if (startPullTimerUtils != null)
            startPullTimerUtils.cancelTimer();
        if (reconnectCountDown != null) {
            reconnectCountDown.cancel();
        }
    }

    public void onVideoResume() {
        if (myMultiVideoPlayer != null)
            myMultiVideoPlayer.onVideoResume();
    }

    /**
     * Calls off the main thread are re-posted to it. For a test user, the test player takes the
     * screenshot and then pauses and releases. With a live peer connection, the PixelCopy frame is
     * taken first and the connection closed inside its callback, so the surface still holds the
     * frame when it is copied. Otherwise the connection is closed directly.
     */
    public synchronized void closePeerConnectionWithScreenshot() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(this::closePeerConnectionWithScreenshot);
        } else {
            try {
                if (ApiClient.isTestUser() || mRemotePeerConnection == null) {
                    if (ApiClient.isTestUser() && myMultiVideoPlayer != null) {
                        myMultiVideoPlayer.taskShotPic(bitmap -> {
                            if (null != bitmap) mVideoInfoView.setLastFrame(bitmap);
                            myMultiVideoPlayer.onVideoPause();
                            myMultiVideoPlayer.release();
                        });
                    } else {
                        closePeerConnection();
                    }
                } else {
                    //pixel截图需要在主线程
                    taskShotPic(bitmap -> {
                        if (null != bitmap) mVideoInfoView.setLastFrame(bitmap);
                        closePeerConnection();
                    });
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }


    /**
     * Re-posts to the main thread when needed. The sink is removed before the connection is
     * disposed, then the audio track is disposed; each field is set to null after disposal so a
     * repeated call does nothing.
     */
    private void closePeerConnection() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(this::closePeerConnection);
        } else {
            try {
                detachVideoTrack();
                if (mRemotePeerConnection != null) {
                    mRemotePeerConnection.dispose();
                    mRemotePeerConnection = null;
                }
                if (mAudioTrack != null) {
                    mAudioTrack.dispose();
                    mAudioTrack = null;
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
            if (mAudioTrack != null) {
                mAudioTrack.dispose();
                mAudioTrack = null;
            }
        }
    }

    /**
     * Closes the WebRTC side and releases the test player; unlike onDestroy, it keeps the
     * renderer, the wrapper, the receiver and the timers.
     */
    public void release() {
        closePeerConnection();
        if (myMultiVideoPlayer != null) {
            myMultiVideoPlayer.release();
        }
    }


    /**
     * Both branches store the channel as mMachineChannel and as the view tag, and set the camera
     * name. In the test-user branch, the callback and second state listener are passed on only if
     * set before this call. In the WebRTC branch, only the wrapper and the peer connection are
     * prepared; streaming starts with startPull.
     */
    public void initVideoPlayer(MachineChannel machineChannel) {
        if (ApiClient.isTestUser()) {
            myMultiVideoPlayer.setVisibility(VISIBLE);
            setTag(machineChannel);
            mMachineChannel = machineChannel;
            Integer channelNumber = machineChannel.getChannelNumber();
            // The channel number serves as both the play tag and the play position.
            myMultiVideoPlayer.setPlayTag(String.valueOf(channelNumber));
            myMultiVideoPlayer.setPlayPosition(channelNumber);
            myMultiVideoPlayer.setRotateViewAuto(true);
            myMultiVideoPlayer.setLockLand(true);

            myMultiVideoPlayer.setReleaseWhenLossAudio(false);
            myMultiVideoPlayer.setShowFullAnimation(false);
            myMultiVideoPlayer.setIsTouchWiget(false);
            myMultiVideoPlayer.setIsTouchWigetFull(false);
            myMultiVideoPlayer.setNeedLockFull(false);
            if (mySampleCallBack != null)
                myMultiVideoPlayer.setVideoAllCallBack(mySampleCallBack);
            LogUtils.e("--setCameraName--" + machineChannel.toString());
            setCameraName(machineChannel.getChannelName());
            if (playerStateListener2 != null) {
                myMultiVideoPlayer.setPlayerStateListener(playerStateListener2);
            }

        } else {
            myMultiVideoPlayer.setVisibility(GONE);
            setTag(machineChannel);
            mMachineChannel = machineChannel;
            setCameraName(machineChannel.getChannelName());
            initWebRTC();
        }
    }

    private void setCameraName(String cameraName) {
        if (mCameraNameView == null) {
            return;
        }
        mCameraNameView.setText(cameraName);
    }

    /**
     * For a test user, returns the test player's own state. For WebRTC, returns 2 for COMPLETED
     * and 5 for any other state, including null; isPauseState compares the test-user result with
     * the same 5.
     */
    public int getCurrentState() {
        if (ApiClient.isTestUser()) {
            return myMultiVideoPlayer.getCurrentPlayer().getCurrentState();
        }
        return PeerConnection.IceConnectionState.COMPLETED == mConnectionState ? 2 : 5;
    }

    public VideoInfoViewMin getVideoInfoView() {
        return mVideoInfoView;
    }

    public MyMultiVideoPlayer getVideoPlayer() {
        return myMultiVideoPlayer;
    }

    /**
     * The wrapper, and the renderer's init with its EGL context, happen once for each view. The
     * peer connection is rebuilt whenever closePeerConnection has set it to null, with this view
     * as its observer.
     */
    private void initWebRTC() {
        synchronized (this) {
            if (mWebRtcWrapper == null) {
                mWebRtcWrapper = new WebRtcWrapper(getContext(), true);
                mVideoPlayer.init(mWebRtcWrapper.getEglBaseContext(), null);
            }
            if (mRemotePeerConnection == null) {
                mRemotePeerConnection = mWebRtcWrapper.createRemotePeerConnectionVideo(VideoRTCPlayerView.this);
            }
        }

    }

    /**
     * Never reset to false in this class, so once any answer has arrived, later onSuccess calls
     * only reset the status.
     */
    private boolean isSDPSent = false;//sdp是否ok


    /**
     * Returns early when the URL is empty. The test user plays mUrl directly. For WebRTC,
     * createOffer leads to onCreateSuccess, then setLocalDescription, then onSetSuccess, and only
     * then is the offer sent.
     */
    private void starPlay() {
        try {
            LogUtils.e("链路starPlay 开始--->:");
            if (StringTextUtils.isEmpty(mUrl) || isFinish()) {
                return;
            }
            if (ApiClient.isTestUser()) {
                myMultiVideoPlayer.setUp(mUrl, true, null, null, "");
                myMultiVideoPlayer.startPlayLogic();
                mVideoInfoView.setStatus(0);
            } else {
                // Rebuilds the peer connection if a pause or reconnect closed it since the last
                // play.
                initWebRTC();
                mVideoPlayer.setBackgroundColor(Color.TRANSPARENT);
                if (mMediaConstraints == null) {
                    mMediaConstraints = new MediaConstraints();
                }
                mRemotePeerConnection.createOffer(new WebRtcWrapper.SimpleSdpObserver("createOffer") {
                    @Override
                    public void onCreateSuccess(final SessionDescription sdp) {
                        super.onCreateSuccess(sdp);
                        // The connection may be closed while the offer is being created, so the
                        // callback checks it again before using it.
                        if (isFinish() || mRemotePeerConnection == null) {
                            return;
                        }
                        LogUtils.e("链路starPlay---setLocalDescription 开始--->:");
                        mRemotePeerConnection.setLocalDescription(new WebRtcWrapper.SimpleSdpObserver("local") {
                            @Override
                            public void onSetSuccess() {
                                super.onSetSuccess();
                                LogUtils.e("链路starPlay---onSetSuccess 开始--->:");
                                if (isFinish()) {
                                    return;
                                }
                                if (sdp != null) {
                                    sendOfferToZlm(sdp.description);
                                }
                            }
                        }, sdp);
                    }
                }, mMediaConstraints);
            }

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Disabling the track silences it without disposing it. isMuted only changes when a track
     * exists, and an IllegalStateException from the track is logged instead of being thrown.
     */
    public void setNeedMute(boolean needMute) {
        if (mAudioTrack == null) {
            return;
        }
        try {
            isMuted = needMute;
            mAudioTrack.setEnabled(!needMute);
        } catch (IllegalStateException e) {
            LogUtils.e(e);
        }

    }

    /**
     * For WebRTC, only COMPLETED counts as playing; for a test user, the test player's playing
     * state is used.
     */
    public boolean isPlaying() {
        if (ApiClient.isTestUser()) {
            return null != myMultiVideoPlayer && myMultiVideoPlayer.getCurrentPlayer().isInPlayingState();
        } else {
            return PeerConnection.IceConnectionState.COMPLETED == mConnectionState;
        }
    }

    /**
     * For WebRTC, any state other than COMPLETED counts as paused, including null before the first
     * ICE change.
     */
    public boolean isPauseState() {
        if (ApiClient.isTestUser()) {
            return null != mVideoPlayer && 5 == getCurrentState();
        }
        return PeerConnection.IceConnectionState.COMPLETED != mConnectionState;
    }

    public void setPause() {
        mVideoInfoView.setStatus(12);
    }

    /**
     * Sets the loading text for the given type, then pulls; the tap handler passes 1 and the
     * reconnect path passes 5.
     */
    public synchronized void startPull(int type) {
        mVideoInfoView.setLoadTextStatus(type);
        startPull();
    }

    /**
     * Requires initVideoPlayer to have set the channel. Any running pull timer is cancelled first,
     * so at most one is active. Latitude and longitude are added only when the channel has a
     * status, and the remaining fields are fixed strings plus the device's time-zone offset in
     * seconds.
     */
    public synchronized void startPull() {
        if (mMachineChannel == null || isFinish()) {
            return;
        }

        if (startPullTimerUtils != null)
            startPullTimerUtils.cancelTimer();
        LogUtils.e("链路startPull 开始--->:");
        mVideoInfoView.setStatus(6);
        VideoResp videoResp = new VideoResp();
        videoResp.setDeviceId(mMachineChannel.getDeviceId());
        Status carStatus = mMachineChannel.getStatus();
        if (carStatus != null) {
            videoResp.setLatitude(carStatus.lat);
            videoResp.setLongitude(carStatus.lon);
        }
        videoResp.setTag(mMachineChannel.getTag());
        videoResp.setTransMode("1");
        videoResp.setPlatform("1");
        videoResp.setSteamType("1");
        videoResp.setChannelNumber(mMachineChannel.getChannelNumber());
        videoResp.setTimeZoneSecond(DateUtils.getTimeZoneOffsetSeconds());
        ApiClient.getApiService().startPull(videoResp).enqueue(new retrofit2.Callback<UResponse<VideoResp>>() {
            @Override
            public void onResponse(retrofit2.Call<UResponse<VideoResp>> call, retrofit2.Response<UResponse<VideoResp>> response) {
                try {
                    if (isFinish()) {
                        return;
                    }
                    LogUtils.e("链路startPull 成功--->:");
                    UResponse<VideoResp> resp = response.body();
                    // A null body gives a "device unresponsive" toast; a body that is not ok shows
                    // the server message if there is one. Both set status 11.
                    if (resp == null || !resp.isOk()) {
                        mVideoInfoView.setStatus(11);
                        if (resp == null) {
                            ToastUtils.showShort(R.string.device_unresponsive);
                            return;
                        }
                        String errMsg = resp.message;
                        if (StringTextUtils.isNotEmpty(errMsg)) {
                            ToastUtils.showShort(errMsg);
                        }
                        return;
                    }
                    VideoResp data = resp.getData();
                    // Without data the method returns quietly, and the status set at the start of
                    // the pull stays on screen.
                    if (data == null) {
                        return;
                    }
                    // Stores the stream URL, starts playing it, then starts the pull status timer.
                    // starPlay and startCountDownTime both need this value.
                    mUrl = data.getWebrtcUrl();

                    starPlay();
                    startCountDownTime();
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<UResponse<VideoResp>> call, Throwable t) {
                if (isFinish()) {
                    return;
                }
                mVideoInfoView.setStatus(11);
                ToastUtils.showShort(R.string.device_unresponsive);
            }
        });
    }

    public MachineChannel getMachineChannel() {
        return mMachineChannel;
    }

    /**
     * A new PullStatusController is made with the toast view, the channel and this view as its
     * ResultListener, and it reports back through onSuccess or onFail. An empty URL gets the same
     * failure status and toast as an unresponsive device.
     */
    private void startCountDownTime() {
        if (StringTextUtils.isNotEmpty(mUrl)) {
            if (startPullTimerUtils != null) {
                startPullTimerUtils.cancelTimer();
            }
            startPullTimerUtils = new PullStatusController(mToastTextView, mMachineChannel, this);
            startPullTimerUtils.startTimer();
        } else {
            mVideoInfoView.setStatus(11);
            ToastUtils.showShort(R.string.device_unresponsive);
        }

    }

    /**
     * True only when the view has an Activity and that activity is finishing.
     */
    private boolean isFinish() {
        return mActivity != null && mActivity.isFinishing();
    }

    @Override
    public void onSuccess() {
        if (reconnectCountDown != null) {
            reconnectCountDown.cancel();
        }
        if (isSDPSent) {
            mVideoInfoView.setStatus(0);
        } else {
            starPlay();
        }


    }

    @Override
    public void onFail() {
        mVideoInfoView.setStatus(11);
    }

    /**
     * Keeps code 4 from restarting a countdown that is already running; it is cleared by code 3,
     * onFinish and onPause.
     */
    private boolean isReconnecting = false;//定时重连监听

    /**
     * A 60 000 ms window with ticks every 5 000 ms. CountDownTimer ticks once at start, so the
     * first re-pull is immediate, and up to about twelve follow at five-second intervals.
     */
    private final CountDownTimer reconnectCountDown = new CountDownTimer(60 * 1000, 5 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (isFinish()) {
                return;
            }
            startReconnectPull(mMachineChannel);

        }

        @Override
        public void onFinish() {
            if (isFinish()) {
                return;
            }
            isReconnecting = false;
            if (startPullTimerUtils != null)
                startPullTimerUtils.cancelTimer();
            mVideoInfoView.setStatus(11);
            ToastUtils.showShort(R.string.device_unresponsive);
        }
    };

    /**
     * Cancels any pending SDP POST and closes the old connection before pulling again, so a late
     * answer cannot reach the connection that startPull replaces.
     */
    private void startReconnectPull(MachineChannel machineChannel) {
        if (machineChannel == null || isFinish()) {
            return;
        }
        if (mRequestCall != null) {
            mRequestCall.cancel();
        }
        closePeerConnection();
        startPull(5);
    }

    /**
     * Gets the AudioManager on first use and keeps it.
     */
    private AudioManager getAudioManage() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return mAudioManager;
    }

    /**
     * Reacts to every Bluetooth action registered in onFinishInflate by reapplying the playback
     * audio route.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getAudioManage() == null) return;
            AudioRouteUtils.switchAudioRoute(context, getAudioManage(), 3, false);
        }
    }

    /**
     * Called through handler code 1 on the main thread once video arrives.
     */
    private void openSpeaker() {
        AudioRouteUtils.switchAudioRoute(getContext(), getAudioManage(), 3, false);
    }

    /**
     * mDevice must be set first. Load text 1 is chosen when the car status is missing or accStatus
     * is 1, and 0 otherwise.
     */
    public void setWakeUpStatus() {
        Status carStatus = mDevice.carStatus;
        if (carStatus == null || 1 == carStatus.accStatus) {
            mVideoInfoView.setLoadTextStatus(1);
        } else {
            mVideoInfoView.setLoadTextStatus(0);
        }
    }

    public void setPlayerStateListener(PlayerStateListener listener) {
        playerStateListener = listener;
    }

    public void setPlayerStateListener2(com.valrevan.immediateposition.ui.activity.monitor.video.PlayerStateListener listener) {
        playerStateListener2 = listener;
    }

    public interface PlayerStateListener {
        /**
         * @param state 2 表示连接完成，1 表示未完成
         */
        void onStateChange(int state, VideoRTCPlayerView videoPlayerView);

    }

    /**
     * Receives null whenever no frame can be captured.
     */
    public interface PixelCopyFinishedListener {
        void onPixelCopyFinished(Bitmap bitmap);
    }

    /**
     * Gives null when the renderer is missing or has zero size, below API 24 where PixelCopy is
     * absent, or on any exception. The copy target is sized to the renderer, so a 1280×720 view
     * needs 1280·720·4 = 3 686 400 bytes in ARGB_8888. For a test user, the test player's own
     * screenshot is forwarded instead.
     */
    public synchronized void taskShotPic(PixelCopyFinishedListener listener) {
        try {
            if (mVideoPlayer == null || mVideoPlayer.getWidth() <= 0 || mVideoPlayer.getHeight() <= 0) {
                if (listener != null) {
                    listener.onPixelCopyFinished(null);
                }
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(mVideoPlayer.getWidth(), mVideoPlayer.getHeight(), Bitmap.Config.ARGB_8888);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                if (ApiClient.isTestUser()) {
                    myMultiVideoPlayer.taskShotPic(bitmap12 -> {
                        if (listener != null)
                            listener.onPixelCopyFinished(bitmap12);
                    });
                } else {
                    final PixelCopy.OnPixelCopyFinishedListener onPixelCopyFinishedListener = copyResult -> {
                        if (listener != null)
                            listener.onPixelCopyFinished(copyResult != PixelCopy.SUCCESS ? null : bitmap);
                    };
                    // The result is delivered through the main-thread handler; a failed copy
                    // passes null instead of a partly filled bitmap.
                    PixelCopy.request(mVideoPlayer, bitmap, onPixelCopyFinishedListener, handler);
                }
            } else if (listener != null) {
                listener.onPixelCopyFinished(null);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            if (listener != null) {
                listener.onPixelCopyFinished(null);
            }
        }
    }

    /**
     * 处理answerSdp
     */
    private void handleRemoteSDP(final String answerSdpString) {
        if (isFinish()) {
            return;
        }
        LogUtils.e("链路handleRemoteSDP---开始--->:");

        mRemotePeerConnection.setRemoteDescription(new WebRtcWrapper.SimpleSdpObserver("createOffer"), new SessionDescription(SessionDescription.Type.ANSWER, answerSdpString));
    }
}
