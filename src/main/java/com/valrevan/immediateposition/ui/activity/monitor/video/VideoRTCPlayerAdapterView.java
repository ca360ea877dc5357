/*
 * Shows one camera channel's live video. Normally it pulls a WebRTC stream into a
 * SurfaceViewRenderer; when ApiClient.isTestUser() is true it plays the URL in the GSY-based
 * MyMultiVideoPlayer instead. initVideoPlayer binds a MachineChannel and startPull asks the API
 * for a WebRTC URL. starPlay then builds an SDP offer, sendOfferToZlm posts it over HTTP and
 * handleRemoteSDP applies the answer. ICE state changes are routed through a main-thread Handler
 * that reports state, hides the last-frame image or starts a one-minute reconnect countdown. A
 * PullStatusController started after each pull reports back through onSuccess and onFail. All
 * attached instances share one static stream size, so onMeasure and onLayout give every tile in a
 * grid the same letterboxed aspect ratio.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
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
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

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
import org.webrtc.RendererCommon;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

/**
 * 视频播放
 */
public class VideoRTCPlayerAdapterView extends RelativeLayout implements LifecycleObserver, View.OnClickListener, ResultListener, PeerConnection.Observer {
    /**
     * Guards sAttachedPlayers and the two shared size fields. It is static, so every instance in
     * the process contends on the same lock.
     */
    private static final Object sUnifiedVideoSizeLock = new Object();
    /**
     * Holds weak references to the instances currently attached to a window, so the list never
     * keeps a view alive. Entries whose referent has been collected are pruned by
     * cleanupAttachedPlayersLocked before each use.
     */
    private static final ArrayList<WeakReference<VideoRTCPlayerAdapterView>> sAttachedPlayers = new ArrayList<>();
    /**
     * Shared stream width; 0 means no player has reported a size yet. The first non-zero size
     * reported wins, and onDetachedFromWindow resets it to 0 when the last attached player leaves.
     */
    private static int sUnifiedVideoWidth;
    private static int sUnifiedVideoHeight;
    private String machineName;
    private Call mRequestCall;
    private SurfaceViewRenderer mVideoPlayer;
    private Activity mActivity;
    private VideoInfoViewMin mVideoInfoView;
    private String mUrl;
    /**
     * Remembered so that setNeedMute can reapply the mute state to an audio track that only
     * arrives later in onAddStream.
     */
    private Boolean isMuted = false;
    private MachineChannel mMachineChannel;
    /**
     * Covers the video area with a still image (a PixelCopy snapshot when one is available) while
     * loading, after a failure or when paused.
     */
    private ImageView lastFrameImageView;
    private WebRtcWrapper mWebRtcWrapper;
    private PeerConnection mRemotePeerConnection;
    private MediaConstraints mMediaConstraints;
    private MyBroadcastReceiver mBroadcastReceiver;
    /**
     * Created anew in startCountDownTime with this view as its ResultListener. It is cancelled
     * before each new pull, when reconnecting gives up, on pause and in onDestroy, so that a stale
     * controller cannot call onSuccess or onFail.
     */
    private PullStatusController startPullTimerUtils;
    /**
     * Keeps message 4 from restarting a countdown that is already running. Message 4 sets it;
     * message 3 and the countdown's onFinish clear it.
     */
    private boolean isReconnecting = false;
    /**
     * Set as soon as any HTTP response to the SDP offer arrives, before the body is parsed.
     * onSuccess then only clears the overlay instead of starting a new offer.
     */
    private boolean isSDPSent = false;
    private PlayerStateListener playerStateListener;
    private com.valrevan.immediateposition.ui.activity.monitor.video.PlayerStateListener playerStateListener2;
    private AudioManager mAudioManager;
    private AudioTrack mAudioTrack;
    private VideoTrack mVideoTrack;
    /**
     * The last ICE state reported to onIceConnectionChange, or null before the first one.
     * isPlaying, isPauseState, getCurrentState and onFail treat only COMPLETED as playing;
     * CONNECTED counts as not playing.
     */
    private PeerConnection.IceConnectionState mConnectionState;
    private Device mDevice;
    /**
     * Read by onMeasure to choose the grid math. Any value other than ORIENTATION_LANDSCAPE is
     * laid out the way portrait is.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Number of tiles in the grid, set by setVideoSize(int). onMeasure splits the screen width by
     * it; 0 and 1 both give a single full-width tile.
     */
    private int videoSize = 0;
    /**
     * Fallback stream size used only while no shared size exists. It defaults to 1920x1080 and is
     * overwritten by the device presets in setVideoSize() and by applyUnifiedVideoSizeIfNeeded.
     */
    private int videoWidth = 1920;
    private int videoHeight = 1080;
    /**
     * Written by both onMeasure and onLayout and exposed through getPlayerContentHeight.
     */
    private int mPlayerContentHeight;
    private int mDisplayedVideoHeight;
    private LinearLayout mRootContainer;
    private TextView mCameraNameView;
    private View mCameraDividerView;
    private RelativeLayout mPlayerContentContainer;
    private TextView mToastTextView;
    private MyMultiVideoPlayer myMultiVideoPlayer;
    /**
     * Runs for 60 seconds and ticks every 5 seconds. CountDownTimer also delivers a tick right
     * after start, so the first reconnect attempt is immediate and later ones follow about every 5
     * seconds until the minute is up.
     */
    private final CountDownTimer reconnectCountDown = new CountDownTimer(60 * 1000, 5000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (isFinish()) {
                return;
            }
            // Each tick tears down the current connection and requests a fresh pull, even if an
            // earlier attempt is still in flight.
            startReconnectPull(mMachineChannel);
        }

        @Override
        public void onFinish() {
            if (isFinish()) {
                return;
            }
            // Clearing the flag lets a later FAILED or DISCONNECTED state start a new countdown.
            // The pull controller is cancelled so it cannot report onSuccess after the view has
            // given up.
            isReconnecting = false;
            if (startPullTimerUtils != null) {
                startPullTimerUtils.cancelTimer();
            }
            mVideoInfoView.setStatus(11);
            lastFrameImageView.setVisibility(VISIBLE);
            ToastUtils.showShort(R.string.device_unresponsive);
        }
    };
    /**
     * Bound to the main looper, so messages sent from WebRTC callback threads reach the views on
     * the UI thread. The same handler is also passed to PixelCopy for its result callback.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int msgType = msg.what;
            // Messages that arrive while the activity is finishing are dropped and touch no views.
            if (isFinish()) {
                return;
            }
            // Message 1 comes from onAddStream; message 2 comes from every ICE change; message 3
            // comes from COMPLETED; message 4 comes from FAILED or DISCONNECTED.
            if (1 == msgType) {
                // 开启扬声器
                openSpeaker();
            } else if (2 == msgType) {
                if (playerStateListener != null) {
                    // Reports 2 when the ICE state is COMPLETED and 1 for any other state,
                    // including intermediate states such as CHECKING.
                    playerStateListener.onStateChange(PeerConnection.IceConnectionState.COMPLETED != mConnectionState ? 1 : 2, VideoRTCPlayerAdapterView.this);
                }
                EventBus.getDefault().post(new IntegerValueEvent(1));
            } else if (3 == msgType) {
                // A completed connection stops any running reconnect countdown and removes the
                // last-frame cover from the live video.
                isReconnecting = false;
                reconnectCountDown.cancel();
                mVideoInfoView.setStatus(0);
                lastFrameImageView.setVisibility(GONE);
            } else if (4 == msgType) {
                // The cancel before start makes sure that only one countdown runs at a time.
                if (!isReconnecting) {
                    reconnectCountDown.cancel();
                    isReconnecting = true;
                    reconnectCountDown.start();
                }
            }
        }
    };
    /**
     * Handed to the GSY player in initVideoPlayer only when it was set before that call; setting
     * it later has no effect on the current player.
     */
    private MySampleCallBack mySampleCallBack;

    public VideoRTCPlayerAdapterView(@NonNull Context context) {
        this(context, null);
    }

    public VideoRTCPlayerAdapterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Keeps the context only when it is an Activity. With any other context isFinish always
     * returns false and the finishing checks never stop work.
     */
    public VideoRTCPlayerAdapterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context instanceof Activity) {
            mActivity = ((Activity) context);
        }
    }

    /**
     * The single guard that callbacks use to avoid touching views once the host activity is
     * finishing.
     */
    private boolean isFinish() {
        return mActivity != null && mActivity.isFinishing();
    }

    /**
     * Creates the WebRtcWrapper and initialises the renderer with its EGL context only once. The
     * peer connection, however, is recreated whenever it is null, which is the case after
     * closePeerConnection disposes it. It is synchronized because initVideoPlayer and starPlay
     * both call it.
     */
    private synchronized void initWebRTC() {
        if (mWebRtcWrapper == null) {
            mWebRtcWrapper = new WebRtcWrapper(getContext(), true);
            if (mVideoPlayer != null) {
                // init must run before a video track is added as a sink to the renderer, which is
                // why attachVideoTrack skips its work when the renderer is missing.
                mVideoPlayer.init(mWebRtcWrapper.getEglBaseContext(), new RendererCommon.RendererEvents() {
                    @Override
                    public void onFirstFrameRendered() {
                    }

                    @Override
                    public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
                        // For test users the stream size comes instead from the GSY player's size
                        // listener set in onFinishInflate.
                        if (!ApiClient.isTestUser()) {
                            updateVideoStreamSize(videoWidth, videoHeight, rotation);
                        }
                    }
                });
            }
        }
        // This is separate from the wrapper check so that a reconnect reuses the wrapper but gets
        // a fresh peer connection, with this view as its observer.
        if (mRemotePeerConnection == null && mWebRtcWrapper != null) {
            mRemotePeerConnection = mWebRtcWrapper.createRemotePeerConnectionVideo(this);
        }
    }

    /**
     * Copies the shared size into this view's own fields and requests a layout only when the size
     * exists and differs. Without a shared size the view keeps its device preset.
     */
    private void applyUnifiedVideoSizeIfNeeded() {
        int sharedWidth;
        int sharedHeight;
        // The shared values are copied under the lock and used outside it, so requestLayout never
        // runs while the lock is held.
        synchronized (sUnifiedVideoSizeLock) {
            sharedWidth = sUnifiedVideoWidth;
            sharedHeight = sUnifiedVideoHeight;
        }
        if (sharedWidth <= 0 || sharedHeight <= 0) {
            return;
        }
        if (videoWidth == sharedWidth && videoHeight == sharedHeight) {
            return;
        }
        videoWidth = sharedWidth;
        videoHeight = sharedHeight;
        requestLayout();
    }

    /**
     * Prefers the shared width and falls back to this view's own width when no player has reported
     * a size yet.
     */
    private int getEffectiveVideoWidth() {
        synchronized (sUnifiedVideoSizeLock) {
            return sUnifiedVideoWidth > 0 ? sUnifiedVideoWidth : videoWidth;
        }
    }

    private int getEffectiveVideoHeight() {
        synchronized (sUnifiedVideoSizeLock) {
            return sUnifiedVideoHeight > 0 ? sUnifiedVideoHeight : videoHeight;
        }
    }

    /**
     * Returns the height that keeps the stream's aspect ratio at the given width. For a 1920x1080
     * stream and viewWidth 540, 540*1080/1920 = 303 (integer division). The result is at least 1
     * for any positive width and 0 for a width of 0 or less.
     */
    private int getVideoHeightByWidth(int viewWidth) {
        int streamWidth = getEffectiveVideoWidth();
        int streamHeight = getEffectiveVideoHeight();
        if (viewWidth <= 0) {
            return 0;
        }
        if (streamWidth <= 0 || streamHeight <= 0) {
            // Falls back to 16:9 when no usable stream size is known.
            return Math.max(1, viewWidth * 9 / 16);
        }
        return Math.max(1, viewWidth * streamHeight / streamWidth);
    }

    /**
     * Frames from the GSY player carry no rotation, so 0 is passed.
     */
    private void updateVideoStreamSizeFromPlayer(int width, int height) {
        updateVideoStreamSize(width, height, 0);
    }

    /**
     * May be called on the renderer's thread, so the shared state and this view's fields are only
     * changed inside the posted runnable on the UI thread. Sizes of zero or less are ignored.
     */
    private void updateVideoStreamSize(int videoWidth, int videoHeight, int rotation) {
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        // A 1920x1080 frame reported with rotation 90 is displayed as 1080x1920, so the two sides
        // are swapped before they are stored.
        if (rotation == 90 || rotation == 270) {
            int tmp = videoWidth;
            videoWidth = videoHeight;
            videoHeight = tmp;
        }
        int finalVideoWidth = videoWidth;
        int finalVideoHeight = videoHeight;
        post(() -> {
            int finalWidth;
            int finalHeight;
            boolean shouldNotify;
            synchronized (sUnifiedVideoSizeLock) {
                cleanupAttachedPlayersLocked();
                // The first reporter wins. Once a shared size is set, later sizes from any player,
                // including this one, are ignored until every player has detached.
                shouldNotify = sUnifiedVideoWidth <= 0 || sUnifiedVideoHeight <= 0;
                if (shouldNotify) {
                    sUnifiedVideoWidth = finalVideoWidth;
                    sUnifiedVideoHeight = finalVideoHeight;
                }
                finalWidth = sUnifiedVideoWidth;
                finalHeight = sUnifiedVideoHeight;
            }
            // This view always adopts the shared size, which may differ from the size it just
            // reported.
            boolean videoSizeChanged = this.videoWidth != finalWidth || this.videoHeight != finalHeight;
            if (videoSizeChanged) {
                this.videoWidth = finalWidth;
                this.videoHeight = finalHeight;
            }
            requestLayout();
            // Only the player that set the shared size notifies the others; the rest just apply
            // the existing value to themselves.
            if (shouldNotify) {
                notifyUnifiedVideoSizeChanged();
            }
        });
    }

    /**
     * Must be called with sUnifiedVideoSizeLock held, because it changes the shared list without
     * locking it.
     */
    private static void cleanupAttachedPlayersLocked() {
        Iterator<WeakReference<VideoRTCPlayerAdapterView>> iterator = sAttachedPlayers.iterator();
        while (iterator.hasNext()) {
            VideoRTCPlayerAdapterView player = iterator.next().get();
            if (player == null) {
                iterator.remove();
            }
        }
    }

    /**
     * Collects strong references under the lock and then posts outside it.
     * applyUnifiedVideoSizeIfNeeded takes the same lock itself, and the post makes it run later on
     * each view's UI thread.
     */
    private static void notifyUnifiedVideoSizeChanged() {
        ArrayList<VideoRTCPlayerAdapterView> players = new ArrayList<>();
        synchronized (sUnifiedVideoSizeLock) {
            cleanupAttachedPlayersLocked();
            for (WeakReference<VideoRTCPlayerAdapterView> reference : sAttachedPlayers) {
                VideoRTCPlayerAdapterView player = reference.get();
                if (player != null) {
                    players.add(player);
                }
            }
        }
        for (VideoRTCPlayerAdapterView player : players) {
            player.post(player::applyUnifiedVideoSizeIfNeeded);
        }
    }

    /**
     * Fetches the system AudioManager once and caches it for openSpeaker and the broadcast
     * receiver.
     */
    private AudioManager getAudioManage() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return mAudioManager;
    }

    /**
     * Does nothing when the layout has no tv_camera_name view.
     */
    private void setCameraName(String cameraName) {
        if (mCameraNameView == null) {
            return;
        }
        mCameraNameView.setText(cameraName);
    }

    /**
     * The height of the letterboxed video rectangle computed in the last onLayout; it is 0 before
     * the first layout.
     */
    public int getDisplayedVideoHeight() {
        return mDisplayedVideoHeight;
    }

    public int getPlayerContentHeight() {
        return mPlayerContentHeight;
    }

    /**
     * Applies fixed stream sizes by device type. The checks are not exclusive, so if several
     * match, the last one wins. If none match, the previous values stay. These sizes still give
     * way to a shared size in getEffectiveVideoWidth and getEffectiveVideoHeight.
     */
    private void setVideoSize() {
        if (DeviceAppUtils.isMachine256Or129(mDevice)) {
            videoWidth = 1589;
            videoHeight = 1080;
        }
        if (DeviceAppUtils.isMachine200(mDevice)) {
            videoWidth = 1920;
            videoHeight = 1080;
        }
        if (DeviceAppUtils.isMachine201(mDevice) || DeviceAppUtils.isMachine265Or266(mDevice)) {
            videoWidth = 704;
            videoHeight = 576;
        }
        if (DeviceAppUtils.isMachine202(mDevice)) {
            videoWidth = 1280;
            videoHeight = 720;
        }
        if (DeviceAppUtils.isMachineTypeCode203(mDevice)) {
            videoWidth = 640;
            videoHeight = 360;
        }
        requestLayout();
    }

    // 开启扬声器
    private void openSpeaker() {
        // Routes STREAM_MUSIC through AudioRouteUtils. It is triggered by message 1 when a remote
        // video track arrives, and again by the broadcast receiver.
        AudioRouteUtils.switchAudioRoute(getContext(), getAudioManage(), AudioManager.STREAM_MUSIC, false);
    }

    /**
     * Called by the PullStatusController. It stops any reconnect countdown. If the SDP answer has
     * already arrived it only clears the overlay; otherwise it starts the offer exchange with the
     * current mUrl.
     */
    @Override
    public void onSuccess() {
        if (reconnectCountDown != null) {
            reconnectCountDown.cancel();
        }
        if (isSDPSent) {
            mVideoInfoView.setStatus(0);
            lastFrameImageView.setVisibility(GONE);
            return;
        }
        starPlay();
    }

    @Override
    public void onFail() {
        // For test users a failure is shown only when the GSY player exists and is not playing; a
        // player that is already playing hides the report.
        if (ApiClient.isTestUser()) {
            if (myMultiVideoPlayer == null || myMultiVideoPlayer.isInPlayingState()) {
                return;
            }
            mVideoInfoView.setStatus(11);
            lastFrameImageView.setVisibility(VISIBLE);
            return;
        }
        if (mVideoPlayer == null) {
            return;
        }
        // A failure report is ignored once ICE has reached COMPLETED, so a late controller result
        // cannot cover a live stream.
        if (PeerConnection.IceConnectionState.COMPLETED == mConnectionState) {
            return;
        }
        mVideoInfoView.setStatus(11);
        lastFrameImageView.setVisibility(VISIBLE);
    }

    /**
     * Requires mUrl from a successful startPull response and does nothing without it. Test users
     * play that URL directly in GSY. Otherwise it chains createOffer, setLocalDescription and
     * sendOfferToZlm through callbacks. Exceptions thrown while setting up are logged and
     * swallowed.
     */
    private void starPlay() {
        try {
            LogUtils.e("\u94fe\u8defstarPlay \u5f00\u59cb--->:");
            if (StringTextUtils.isEmpty(mUrl) || isFinish()) {
                return;
            }
            if (ApiClient.isTestUser()) {
                myMultiVideoPlayer.setUp(mUrl, true, null, null, "");
                myMultiVideoPlayer.startPlayLogic();
                mVideoInfoView.setStatus(0);
                lastFrameImageView.setVisibility(GONE);
                return;
            }

            // Makes sure a renderer and a peer connection exist, creating a new connection after
            // an earlier closePeerConnection has disposed the old one.
            initWebRTC();
            // 设置背景透明
            mVideoPlayer.setBackgroundColor(Color.TRANSPARENT);
            // The constraints are created once and reused, empty, for every offer.
            if (mMediaConstraints == null) {
                mMediaConstraints = new MediaConstraints();
            }
            mRemotePeerConnection.createOffer(new WebRtcWrapper.SimpleSdpObserver("createOffer") {
                @Override
                public void onCreateSuccess(SessionDescription sessionDescription) {
                    super.onCreateSuccess(sessionDescription);
                    // The connection may have been disposed between createOffer and this callback,
                    // for example by a reconnect or a pause.
                    if (isFinish() || mRemotePeerConnection == null) {
                        return;
                    }
                    LogUtils.e("\u94fe\u8defstarPlay---setLocalDescription \u5f00\u59cb--->:");
                    mRemotePeerConnection.setLocalDescription(new WebRtcWrapper.SimpleSdpObserver("local") {
                        @Override
                        public void onSetSuccess() {
                            super.onSetSuccess();
                            LogUtils.e("\u94fe\u8defstarPlay---onSetSuccess \u5f00\u59cb--->:");
                            if (isFinish()) {
                                return;
                            }
                            // The offer is sent only after it has been applied as the local
                            // description, so the remote answer can later be set against it.
                            if (sessionDescription != null) {
                                sendOfferToZlm(sessionDescription.description);
                            }
                        }
                    }, sessionDescription);
                }
            }, mMediaConstraints);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * For test users it asks the GSY player's current player; otherwise only the ICE state
     * COMPLETED counts as playing.
     */
    public boolean isPlaying() {
        if (ApiClient.isTestUser()) {
            return myMultiVideoPlayer != null && myMultiVideoPlayer.getCurrentPlayer().isInPlayingState();
        }
        return PeerConnection.IceConnectionState.COMPLETED == mConnectionState;
    }

    /**
     * In the WebRTC path every state except COMPLETED counts as paused, including null before any
     * ICE change.
     */
    public boolean isPauseState() {
        if (ApiClient.isTestUser()) {
            if (mVideoPlayer == null) {
                return false;
            }
            return StandardGSYVideoPlayer.CURRENT_STATE_PAUSE == getCurrentState();
        }
        return PeerConnection.IceConnectionState.COMPLETED != mConnectionState;
    }

    /**
     * Maps the WebRTC state onto GSY's state constants so that callers can treat both paths alike.
     * In the test path myMultiVideoPlayer must not be null.
     */
    public int getCurrentState() {
        if (ApiClient.isTestUser()) {
            return myMultiVideoPlayer.getCurrentPlayer().getCurrentState();
        }
        return PeerConnection.IceConnectionState.COMPLETED == mConnectionState ? StandardGSYVideoPlayer.CURRENT_STATE_PLAYING : StandardGSYVideoPlayer.CURRENT_STATE_PAUSE;
    }

    @Override
    public void onClick(View v) {
        // A tap on the info view's top image (registered in onFinishInflate) retries the pull with
        // load text status 1. The tap is tracked even when the pull is not restarted.
        if (R.id.iv_top == v.getId()) {
            TrafficAlertHelper.INSTANCE.checkDataStatus(getContext(), mDevice, () -> {
                // The pull is skipped when the device's dataStatus is 3. The lambda returns null
                // as its required return value.
                if (mDevice.dataStatus != 3) {
                    mVideoInfoView.setStatus(0);
                    startPull(1);
                }
                return null;
            });
            EventTracker.INSTANCE.trackClick("videomonitor_viewingended_retry_tap");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    /**
     * Snapshots the last frame and closes the WebRTC connection, then pauses and releases GSY, so
     * a resumed screen has to start a new pull.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        closePeerConnectionWithScreenshot();
        if (myMultiVideoPlayer != null) {
            myMultiVideoPlayer.onVideoPause();
            myMultiVideoPlayer.release();
        }
    }

    /**
     * Full teardown. The peer connection is closed before the renderer and the wrapper are
     * released. Pending handler messages are removed so that messages 1 to 4 cannot reach released
     * views. The receiver registered in onFinishInflate is unregistered, and the HTTP call, the
     * pull controller and the countdown are all stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        LogUtils.e("\u94fe\u8def--onDestroy------>:");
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
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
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
     * Must be called after inflation. It stores the channel both as this view's tag and in
     * mMachineChannel, and in the WebRTC path prepares the connection. It does not start a pull;
     * startPull has to be called afterwards.
     */
    public void initVideoPlayer(MachineChannel machineChannel) {
        if (ApiClient.isTestUser()) {
            myMultiVideoPlayer.setVisibility(VISIBLE);
            setTag(machineChannel);
            mMachineChannel = machineChannel;
            Integer channelNumber = machineChannel.getChannelNumber();
            // The channel number serves as both the GSY play tag and the play position.
            myMultiVideoPlayer.setPlayTag(String.valueOf(channelNumber));
            myMultiVideoPlayer.setPlayPosition(channelNumber);
            myMultiVideoPlayer.setRotateViewAuto(true);
            myMultiVideoPlayer.setLockLand(true);
            myMultiVideoPlayer.setReleaseWhenLossAudio(false);
            myMultiVideoPlayer.setShowFullAnimation(false);
            myMultiVideoPlayer.setIsTouchWiget(false);
            myMultiVideoPlayer.setIsTouchWigetFull(false);
            myMultiVideoPlayer.setNeedLockFull(false);

            if (mySampleCallBack != null) {
                myMultiVideoPlayer.setVideoAllCallBack(mySampleCallBack);
            }

            LogUtils.e("--setCameraName--" + machineChannel.toString());
            setCameraName(machineChannel.getChannelName());
            // As with the sample callback, playerStateListener2 is passed on only if it was set
            // before this call.
            if (playerStateListener2 != null) {
                myMultiVideoPlayer.setPlayerStateListener(playerStateListener2);
            }
        } else {
            // The GSY player is hidden in the WebRTC path, and the renderer alone shows the video.
            myMultiVideoPlayer.setVisibility(GONE);
            setTag(machineChannel);
            mMachineChannel = machineChannel;
            setCameraName(machineChannel.getChannelName());
            initWebRTC();
        }
        requestLayout();
    }

    /**
     * Called on a WebRTC thread. Only the first video and first audio track are used. The video
     * track is attached on the UI thread, message 1 reroutes audio, and the audio track keeps the
     * current mute state.
     */
    @Override
    public void onAddStream(MediaStream stream) {
        if (isFinish()) {
            return;
        }
        if (!stream.videoTracks.isEmpty()) {
            VideoTrack videoTrack = stream.videoTracks.get(0);
            // 在主线程
            post(() -> attachVideoTrack(videoTrack));
            mHandler.sendEmptyMessage(1);
        }
        if (!stream.audioTracks.isEmpty()) {
            mAudioTrack = stream.audioTracks.get(0);
            setNeedMute(isMuted);
        }
    }

    private void attachVideoTrack(VideoTrack videoTrack) {
        // Re-posts itself when called off the main thread, so the sink is always changed on the UI
        // thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(() -> attachVideoTrack(videoTrack));
            return;
        }
        if (mVideoPlayer == null || videoTrack == null) {
            return;
        }
        // Removes the previous track's sink first, so the renderer is fed by at most one track at
        // a time.
        detachVideoTrack();
        try {
            videoTrack.addSink(mVideoPlayer);
            mVideoTrack = videoTrack;
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Always clears mVideoTrack, even when removeSink throws or there is no renderer, so that a
     * disposed track is never touched again.
     */
    private void detachVideoTrack() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(this::detachVideoTrack);
            return;
        }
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

    /**
     * Runs on the main thread. It detaches the sink, cancels the pending SDP HTTP call, then
     * disposes the connection and the audio track. The renderer and the wrapper are kept, so
     * initWebRTC can build a new connection on them later.
     */
    private void closePeerConnection() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(this::closePeerConnection);
            return;
        }
        try {
            detachVideoTrack();

            if (mRequestCall != null) {
                mRequestCall.cancel();
            }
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
    }

    /**
     * Detaching is posted rather than done at once because this callback comes from a WebRTC
     * thread.
     */
    @Override
    public void onRemoveStream(MediaStream stream) {
        post(this::detachVideoTrack);
        LogUtils.e("onRemoveStream--->");
    }

    // 开始拉流
    public synchronized void startPull(int status) {
        mVideoInfoView.setLoadTextStatus(status);
        startPull();
    }

    // 开始拉流
    public synchronized void startPull() {
        if (mMachineChannel == null || isFinish()) {
            return;
        }
        // Cancelling the old controller first stops a stale one from calling onSuccess or onFail
        // while the new pull is in flight.
        if (startPullTimerUtils != null) {
            // 如已启动,则关闭
            startPullTimerUtils.cancelTimer();
        }
        LogUtils.e("\u94fe\u8defstartPull \u5f00\u59cb--->:");
        // Shows status 6 with the last frame underneath while the request is pending.
        mVideoInfoView.setStatus(6);
        lastFrameImageView.setVisibility(VISIBLE);
        VideoResp video = new VideoResp();
        video.setDeviceId(mMachineChannel.getDeviceId());
        Status status = mMachineChannel.getStatus();
        // Latitude and longitude are sent only when the channel carries a status.
        if (status != null) {
            video.setLatitude(status.lat);
            video.setLongitude(status.lon);
        }
        video.setTag(mMachineChannel.getTag());
        video.setTransMode("1");
        video.setPlatform("1");
        video.setSteamType("1");
        video.setChannelNumber(mMachineChannel.getChannelNumber());
        video.setTimeZoneSecond(DateUtils.getTimeZoneOffsetSeconds());
        ApiClient.getApiService().startPull(video).enqueue(new retrofit2.Callback<UResponse<VideoResp>>() {
            @Override
            public void onResponse(retrofit2.Call<UResponse<VideoResp>> call, retrofit2.Response<UResponse<VideoResp>> response) {
                try {
                    if (isFinish()) {
                        return;
                    }
                    LogUtils.e("\u94fe\u8defstartPull \u6210\u529f--->:");
                    UResponse<VideoResp> uResponse = response.body();
                    // A success whose data is null changes nothing, and the loading status stays
                    // on screen.
                    if (uResponse != null && uResponse.isOk()) {
                        VideoResp videoResp = uResponse.getData();
                        if (videoResp != null) {
                            mUrl = videoResp.getWebrtcUrl();
                            starPlay();
                            startCountDownTime();
                        }
                    } else {
                        mVideoInfoView.setStatus(11);
                        lastFrameImageView.setVisibility(VISIBLE);
                        // A null body gives the generic unresponsive toast. Otherwise the server's
                        // message is shown when it is not empty.
                        if (uResponse == null) {
                            ToastUtils.showShort(R.string.device_unresponsive);
                        } else {
                            String message = uResponse.message;
                            if (StringTextUtils.isNotEmpty(message)) {
                                ToastUtils.showShort(message);
                            }
                        }
                    }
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
                lastFrameImageView.setVisibility(VISIBLE);
                ToastUtils.showShort(R.string.device_unresponsive);
            }
        });
    }

    // 开启倒计时
    private void startCountDownTime() {
        if (ApiClient.isTestUser()) {
            return;
        }
        if (StringTextUtils.isNotEmpty(mUrl)) {
            // This view is passed as the ResultListener, so the controller reports back through
            // onSuccess and onFail. Any earlier controller is cancelled first.
            if (startPullTimerUtils != null) {
                startPullTimerUtils.cancelTimer();
            }
            startPullTimerUtils = new PullStatusController(mToastTextView, mMachineChannel, this);
            startPullTimerUtils.startTimer();
        } else {
            mVideoInfoView.setStatus(11);
            lastFrameImageView.setVisibility(VISIBLE);
            ToastUtils.showShort(R.string.device_unresponsive);
        }
    }

    // 发送 offer sdp 到ZLM服务器
    private void sendOfferToZlm(String offerSdp) {
        LogUtils.e("\u94fe\u8defsendOfferToZlm \u5f00\u59cb--->:");
        // A new OkHttpClient is built for every offer.
        OkHttpClient mClient = new OkHttpClient();

        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), offerSdp);
        Request request = new Request.Builder().url(mUrl).post(requestBody).build();
        // Captures the connection the offer belongs to, so an answer that arrives after a
        // reconnect has replaced or disposed it is dropped.
        final PeerConnection offerConnection = mRemotePeerConnection;
        // Kept in a field so that closePeerConnection and onDestroy can cancel the call.
        mRequestCall = mClient.newCall(request);
        mRequestCall.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try {
                    if (isFinish()) {
                        return;
                    }
                    isSDPSent = true;
                    LogUtils.e("\u94fe\u8defsendOfferToZlm ---onResponse--->:");
                    String result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws when the field is missing; the exception is caught below
                    // and only logged.
                    String sdp = jsonObject.getString("sdp");
                    post(() -> {
                        if (offerConnection != null && offerConnection == mRemotePeerConnection) {
                            handleRemoteSDP(sdp);
                        }
                    });
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Applies the server's text as an ANSWER description to the current connection. This is the
     * final signalling step; ICE progress then arrives in onIceConnectionChange.
     */
    private void handleRemoteSDP(String remoteSDP) {
        if (isFinish()) {
            return;
        }
        LogUtils.e("\u94fe\u8defhandleRemoteSDP---\u5f00\u59cb--->:");
        SessionDescription answerSdp = new SessionDescription(SessionDescription.Type.ANSWER, remoteSDP);
        mRemotePeerConnection.setRemoteDescription(new WebRtcWrapper.SimpleSdpObserver("createOffer"), answerSdp);
    }

    // 重新拉流
    private void startReconnectPull(MachineChannel channel) {
        if (channel == null || isFinish()) {
            return;
        }
        closePeerConnection();
        startPull(5);
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getMachineName() {
        return machineName;
    }

    public MachineChannel getMachineChannel() {
        return mMachineChannel;
    }

    public VideoInfoViewMin getVideoInfoView() {
        return mVideoInfoView;
    }

    public MyMultiVideoPlayer getVideoPlayer() {
        return myMultiVideoPlayer;
    }


    /**
     * Stores the device, which setWakeUpStatus and the retry click read, and applies the size
     * presets that match it.
     */
    public void setDevice(Device pDevice) {
        mDevice = pDevice;
        setVideoSize();
    }

    /**
     * Saves the flag first so that a later audio track also gets it. It then applies the flag to
     * the GSY player for test users and to any current WebRTC audio track. An
     * IllegalStateException from setEnabled is logged and ignored.
     */
    public void setNeedMute(boolean mute) {
        isMuted = mute;
        if (ApiClient.isTestUser()) {
            if (myMultiVideoPlayer != null) {
                myMultiVideoPlayer.setMute(mute);
            }
        }
        if (mAudioTrack == null) return;
        try {
            mAudioTrack.setEnabled(!mute);
        } catch (IllegalStateException e) {
            LogUtils.e(e);
        }
    }

    // 设置视频方向,默认竖屏
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Sets the tile count that onMeasure uses to divide the screen, and triggers a new measure.
     */
    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
        requestLayout();
    }

    /**
     * Registers this view in the shared list and immediately adopts a size that earlier players
     * may already have set.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        synchronized (sUnifiedVideoSizeLock) {
            cleanupAttachedPlayersLocked();
            sAttachedPlayers.add(new WeakReference<>(this));
        }
        applyUnifiedVideoSizeIfNeeded();
    }

    /**
     * Removes this view and any collected entries. When the list becomes empty the shared size is
     * reset, so the next stream to report sets it anew.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        synchronized (sUnifiedVideoSizeLock) {
            Iterator<WeakReference<VideoRTCPlayerAdapterView>> iterator = sAttachedPlayers.iterator();
            while (iterator.hasNext()) {
                VideoRTCPlayerAdapterView player = iterator.next().get();
                if (player == null || player == this) {
                    iterator.remove();
                }
            }
            if (sAttachedPlayers.isEmpty()) {
                sUnifiedVideoWidth = 0;
                sUnifiedVideoHeight = 0;
            }
        }
    }

    /**
     * Binds the child views from the layout, hides the info view until a status is set and routes
     * taps on its top image to onClick. The GSY size listener acts only for test users. The
     * broadcast receiver registered here is unregistered in onDestroy.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mRootContainer = findViewById(R.id.ll_root_container);
        mCameraDividerView = findViewById(R.id.view_camera_divider);
        mPlayerContentContainer = findViewById(R.id.rl_player_content);
        mCameraNameView = findViewById(R.id.tv_camera_name);
        mVideoPlayer = findViewById(R.id.detail_player);
        myMultiVideoPlayer = findViewById(R.id.video_player);
        myMultiVideoPlayer.setOnVideoSizeChangedListener((width, height) -> {
            if (ApiClient.isTestUser()) {
                updateVideoStreamSizeFromPlayer(width, height);
            }
        });
        lastFrameImageView = findViewById(R.id.iv_last_frame);
        mVideoInfoView = findViewById(R.id.video_info);
        mToastTextView = findViewById(R.id.tv_toast_text);
        mVideoInfoView.setVisibility(GONE);
        mVideoInfoView.getImageTopView().setOnClickListener(this);
        // 注册音频路由广播
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The filter gets whatever actions AudioRouteUtils.addBluetoothActions adds; when one of
        // them arrives, MyBroadcastReceiver reroutes the audio.
        AudioRouteUtils.addBluetoothActions(intentFilter);
        DeviceAppUtils.registerReceiverCompat(getContext(), mBroadcastReceiver, intentFilter);
        myMultiVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        myMultiVideoPlayer.getBackButton().setVisibility(View.GONE);
    }

    /**
     * Places the children itself, ignoring the RelativeLayout rules. The camera name, divider and
     * player content are stacked from the top, and the renderer, GSY player and last-frame image
     * share one letterboxed rectangle inside the player area.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int containerWidth = getMeasuredWidth();
        int containerHeight = getMeasuredHeight();
        int playerContentHeight = mPlayerContentContainer != null ? mPlayerContentContainer.getMeasuredHeight() : containerHeight;
        // A content height taller than the screen is replaced by the container width, which makes
        // the player area square.
        if (playerContentHeight > getResources().getDisplayMetrics().heightPixels) {
            playerContentHeight = containerWidth;
        }
        mPlayerContentHeight = playerContentHeight;
        View toastTextView = findViewById(R.id.support_view);
        int contentTop = 0;
        if (mRootContainer != null) {
            mRootContainer.layout(0, 0, containerWidth, containerHeight);
        }
        if (mCameraNameView != null && mCameraNameView.getVisibility() != View.GONE) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mCameraNameView.getLayoutParams();
            int left1 = params.leftMargin;
            int top1 = params.topMargin;
            int right1 = left1 + mCameraNameView.getMeasuredWidth();
            int bottom1 = top1 + mCameraNameView.getMeasuredHeight();
            mCameraNameView.layout(left1, top1, right1, bottom1);
            contentTop = bottom1 + params.bottomMargin;
        }
        if (mCameraDividerView != null && mCameraDividerView.getVisibility() != View.GONE) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mCameraDividerView.getLayoutParams();
            int left1 = params.leftMargin;
            int top1 = contentTop + params.topMargin;
            int right1 = left1 + Math.max(0, containerWidth - left1 - params.rightMargin);
            int bottom1 = top1 + mCameraDividerView.getMeasuredHeight();
            mCameraDividerView.layout(left1, top1, right1, bottom1);
            contentTop = bottom1 + params.bottomMargin;
        }
        if (mPlayerContentContainer != null) {
            mPlayerContentContainer.layout(0, contentTop, containerWidth, contentTop + playerContentHeight);
        }
        int videoLeft = 0;
        int videoTop = 0;
        int videoWidth = containerWidth;
        int videoHeight = playerContentHeight;
        int streamWidth = getEffectiveVideoWidth();
        int streamHeight = getEffectiveVideoHeight();
        // Fits the stream into the content area. For a 540x540 area and a 1920x1080 stream,
        // streamRatio 1.78 is greater than viewRatio 1.0, so videoHeight = 303 and videoTop = 118.
        if (streamWidth > 0 && streamHeight > 0 && playerContentHeight > 0) {
            float streamRatio = (float) streamWidth / streamHeight;
            float viewRatio = (float) containerWidth / playerContentHeight;
            if (streamRatio > viewRatio) {
                videoHeight = (int) (containerWidth / streamRatio);
                videoTop = (playerContentHeight - videoHeight) / 2;
            } else {
                videoWidth = (int) (playerContentHeight * streamRatio);
                videoLeft = (containerWidth - videoWidth) / 2;
            }
        }
        mDisplayedVideoHeight = videoHeight;
        if (mVideoPlayer != null) {
            mVideoPlayer.layout(videoLeft, videoTop, videoLeft + videoWidth, videoTop + videoHeight);
        }
        if (myMultiVideoPlayer != null) {
            myMultiVideoPlayer.layout(videoLeft, videoTop, videoLeft + videoWidth, videoTop + videoHeight);
        }
        if (lastFrameImageView != null) {
            lastFrameImageView.layout(videoLeft, videoTop, videoLeft + videoWidth, videoTop + videoHeight);
        }
        // Centred horizontally and within playerContentHeight measured from the top of this view.
        if (mVideoInfoView != null) {
            int infoViewWidth = mVideoInfoView.getMeasuredWidth();
            int infoViewHeight = mVideoInfoView.getMeasuredHeight();
            int infoViewLeft = (containerWidth - infoViewWidth) / 2;
            int infoViewTop = (playerContentHeight - infoViewHeight) / 2;
            mVideoInfoView.layout(infoViewLeft, infoViewTop, infoViewLeft + infoViewWidth, infoViewTop + infoViewHeight);
        }
        if (toastTextView != null && toastTextView.getVisibility() != View.GONE) {
            int toastWidth = toastTextView.getMeasuredWidth();
            int toastHeight = toastTextView.getMeasuredHeight();
            int toastLeft = (containerWidth - toastWidth) / 2;
            int toastTop = (playerContentHeight - toastHeight) / 2;
            toastTextView.layout(toastLeft, toastTop, toastLeft + toastWidth, toastTop + toastHeight);
        }
        if (mToastTextView != null && mToastTextView.getVisibility() != View.GONE) {
            ViewGroup.MarginLayoutParams toastParams = (ViewGroup.MarginLayoutParams) mToastTextView.getLayoutParams();
            int toastWidth = mToastTextView.getMeasuredWidth();
            int toastHeight = mToastTextView.getMeasuredHeight();
            // Placed just below support_view when that view exists; otherwise only its top margin
            // sets its position.
            int toastTop = toastTextView != null ? toastTextView.getBottom() + toastParams.topMargin : toastParams.topMargin;
            int toastLeft = (containerWidth - toastWidth) / 2;
            mToastTextView.layout(toastLeft, toastTop, toastLeft + toastWidth, toastTop + toastHeight);
        }
    }

    /**
     * Ignores the incoming measure specs and sizes the tile from the screen's pixel size.
     * Portrait: with more than one tile the width is half the screen minus 2dp; for 1080px at
     * density 3 that is 534, and the stream height is 534*1080/1920 = 300. Landscape: more than 2
     * tiles halves the height, and 2 to 4, 5 to 6 and 7 or more tiles use half, a third and a
     * quarter of the width, capped at the height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = getContext().getResources().getDisplayMetrics().widthPixels;
        int heightSize = getContext().getResources().getDisplayMetrics().heightPixels;
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        //全屏宽高
        int w = widthSize;
        int h = heightSize;
        int spacing = com.blankj.utilcode.util.SizeUtils.dp2px(2.0F);

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            if (videoSize > 1) {
                w = (widthSize / 2) - spacing;
            }
            // In portrait h only caps the starting width; the final container height is the header
            // plus the stream height.
            h = w;
        } else {
            //横屏
            if (videoSize > 2) {
                //两行,高度减半
                h = heightSize / 2;
            }

            if (videoSize > 1) {
                if (videoSize <= 4) {
                    //2-4个画面，一行两个画面
                    w = widthSize / 2;
                    //宽度不超过高度
                    if (h <= w) {
                        // In landscape with 2400x1080 pixels and 4 tiles, h = 540 and w = 1200,
                        // which is capped to 540.
                        w = h;
                    }
                } else if (videoSize > 6) {
                    //7个及以上画面,每行四个画面
                    w = widthSize / 4;
                    if (h <= w) {
                        w = h;
                    }
                } else {
                    //5-6个画面，一行三个
                    w = widthSize / 3;
                    if (h <= w) {
                        w = h;
                    }
                }
            }
        }
        // The first pass ignores the header; the landscape branch below recomputes once the header
        // height is known.
        int streamHeight = getVideoHeightByWidth(w);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && h > 0 && streamHeight > h) {
            streamHeight = h;
        }
        int streamWidth = w;
        int videoViewHeight = streamHeight;
        mPlayerContentHeight = streamHeight;
        int streamVideoWidth = getEffectiveVideoWidth();
        int streamVideoHeight = getEffectiveVideoHeight();
        // Fits the video rectangle into w by streamHeight. Because streamHeight was derived from
        // the same ratio, in portrait the video usually fills the full width.
        if (streamVideoWidth > 0 && streamVideoHeight > 0) {
            float streamRatio = (float) streamVideoWidth / streamVideoHeight;
            float viewRatio = (float) w / streamHeight;
            if (streamRatio > viewRatio) {
                streamWidth = w;
                videoViewHeight = (int) (w / streamRatio);
            } else {
                streamWidth = (int) (streamHeight * streamRatio);
                videoViewHeight = streamHeight;
            }
        }
        if (mCameraNameView != null && mCameraNameView.getVisibility() != View.GONE) {
            // The camera name may be at most the tile width and keeps its natural height; its
            // measured height feeds the header height.
            mCameraNameView.measure(
                    MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            );
        }
        int contentHeaderHeight = 0;
        if (mCameraNameView != null && mCameraNameView.getVisibility() != View.GONE) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mCameraNameView.getLayoutParams();
            contentHeaderHeight += params.topMargin + mCameraNameView.getMeasuredHeight() + params.bottomMargin;
        }
        if (mCameraDividerView != null && mCameraDividerView.getVisibility() != View.GONE) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mCameraDividerView.getLayoutParams();
            int dividerWidth = Math.max(0, w - params.leftMargin - params.rightMargin);
            // Negative layout-param heights, such as the MATCH_PARENT and WRAP_CONTENT constants,
            // become 0, so the divider then takes no space.
            int dividerHeight = Math.max(params.height, 0);
            mCameraDividerView.measure(
                    MeasureSpec.makeMeasureSpec(dividerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(dividerHeight, MeasureSpec.EXACTLY)
            );
            contentHeaderHeight += params.topMargin + mCameraDividerView.getMeasuredHeight() + params.bottomMargin;
        }
        int containerHeight = h;
        // In landscape the container height stays at h, and the player area gets whatever is left
        // below the header, at least 1 pixel.
        if (isLandscape) {
            int availablePlayerHeight = Math.max(0, h - contentHeaderHeight);
            streamHeight = getVideoHeightByWidth(w);
            if (availablePlayerHeight > 0 && streamHeight > availablePlayerHeight) {
                streamHeight = availablePlayerHeight;
            }
            if (streamHeight <= 0) {
                streamHeight = Math.max(1, availablePlayerHeight);
            }
            mPlayerContentHeight = streamHeight;
            streamWidth = w;
            videoViewHeight = streamHeight;
            if (streamVideoWidth > 0 && streamVideoHeight > 0 && streamHeight > 0) {
                float streamRatio = (float) streamVideoWidth / streamVideoHeight;
                float viewRatio = (float) w / streamHeight;
                if (streamRatio > viewRatio) {
                    streamWidth = w;
                    videoViewHeight = (int) (w / streamRatio);
                } else {
                    streamWidth = (int) (streamHeight * streamRatio);
                    videoViewHeight = streamHeight;
                }
            }
        } else {
            // In portrait the container grows to fit the header plus the video, so the tile height
            // depends on the stream's aspect ratio.
            containerHeight = contentHeaderHeight + streamHeight;
        }
        setMeasuredDimension(w, containerHeight);
        if (mRootContainer != null) {
            mRootContainer.measure(
                    MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(containerHeight, MeasureSpec.EXACTLY)
            );
        }
        // The player content area gets the full tile width, while the three video views get the
        // letterboxed size.
        if (mPlayerContentContainer != null) {
            mPlayerContentContainer.measure(
                    MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(streamHeight, MeasureSpec.EXACTLY)
            );
        }
        if (mVideoPlayer != null) {
            mVideoPlayer.measure(
                    MeasureSpec.makeMeasureSpec(streamWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(videoViewHeight, MeasureSpec.EXACTLY)
            );
        }
        if (myMultiVideoPlayer != null) {
            myMultiVideoPlayer.measure(
                    MeasureSpec.makeMeasureSpec(streamWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(videoViewHeight, MeasureSpec.EXACTLY)
            );
        }
        if (lastFrameImageView != null) {
            lastFrameImageView.measure(
                    MeasureSpec.makeMeasureSpec(streamWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(videoViewHeight, MeasureSpec.EXACTLY)
            );
        }
        // measureChild combines these specs with each child's own layout params, so the support
        // view, info view and toast are not forced to exactly this size.
        View toastTextView = findViewById(R.id.support_view);
        if (toastTextView != null && toastTextView.getVisibility() != View.GONE) {
            measureChild(toastTextView,
                    MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(streamHeight, MeasureSpec.EXACTLY));
        }
        if (mVideoInfoView != null && mVideoInfoView.getVisibility() != View.GONE) {
            measureChild(mVideoInfoView,
                    MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(streamHeight, MeasureSpec.EXACTLY));
        }
        if (mToastTextView != null && mToastTextView.getVisibility() != View.GONE) {
            measureChild(mToastTextView,
                    MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(streamHeight, MeasureSpec.EXACTLY));
        }
    }

    /**
     * A lighter teardown than onDestroy: it closes the connection and releases GSY but keeps the
     * renderer, the wrapper, the receiver and the timers.
     */
    public void release() {
        closePeerConnection();
        GSYVideoView gsyVideoView = myMultiVideoPlayer;
        if (gsyVideoView != null) {
            gsyVideoView.release();
        }
    }

    /**
     * These observer callbacks only defer to the interface defaults or do nothing; ICE progress is
     * handled in onIceConnectionChange.
     */
    @Override
    public void onConnectionChange(PeerConnection.PeerConnectionState newState) {
        PeerConnection.Observer.super.onConnectionChange(newState);
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {

    }

    @Override
    public void onIceCandidateError(IceCandidateErrorEvent event) {
        PeerConnection.Observer.super.onIceCandidateError(event);
    }

    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {

    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {

    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {

    }

    @Override
    public void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {
        PeerConnection.Observer.super.onSelectedCandidatePairChanged(event);
    }


    /**
     * Called on a WebRTC thread. It stores the state and always sends message 2. COMPLETED also
     * sends message 3. FAILED or DISCONNECTED snapshots and closes the connection, then sends
     * message 4 to start the reconnect countdown. Other states only send message 2.
     */
    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
        LogUtils.e("\u94fe\u8defonIceConnectionChange-->" + newState);
        mConnectionState = newState;
        mHandler.sendEmptyMessage(2);
        if (PeerConnection.IceConnectionState.COMPLETED == newState) {
            mHandler.sendEmptyMessage(3);
        } else if (PeerConnection.IceConnectionState.FAILED == newState || PeerConnection.IceConnectionState.DISCONNECTED == newState) {
            post(this::closePeerConnectionWithScreenshot);
            mHandler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState newState) {
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
    }

    @Override
    public void onRemoveTrack(RtpReceiver receiver) {
        PeerConnection.Observer.super.onRemoveTrack(receiver);
    }

    @Override
    public void onTrack(RtpTransceiver transceiver) {
        PeerConnection.Observer.super.onTrack(transceiver);
    }

    @Override
    public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {

    }

    @Override
    public void onRenegotiationNeeded() {

    }

    @Override
    public void onStandardizedIceConnectionChange(PeerConnection.IceConnectionState newState) {
        PeerConnection.Observer.super.onStandardizedIceConnectionChange(newState);
    }

    // 关闭长链接并截图
    public synchronized void closePeerConnectionWithScreenshot() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(this::closePeerConnectionWithScreenshot);
            return;
        }
        try {
            if (ApiClient.isTestUser() || mRemotePeerConnection == null) {
                if (ApiClient.isTestUser() && myMultiVideoPlayer != null) {
                    // The snapshot is shown only when one was taken; the pause and release happen
                    // either way.
                    myMultiVideoPlayer.taskShotPic(bitmap -> {
                        if (bitmap != null) {
                            lastFrameImageView.setImageBitmap(bitmap);
                            lastFrameImageView.setVisibility(VISIBLE);
                        }
                        myMultiVideoPlayer.onVideoPause();
                        myMultiVideoPlayer.release();
                    });
                    return;
                }
                closePeerConnection();
                return;
            }
            taskShotPic(bitmap -> {
                if (bitmap != null) {
                    lastFrameImageView.setImageBitmap(bitmap);
                    lastFrameImageView.setVisibility(VISIBLE);
                }
                closePeerConnection();
            });
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    // 播放器截图
    public synchronized void taskShotPic(PixelCopyFinishedListener listener) {
        try {
            if (mVideoPlayer == null || mVideoPlayer.getWidth() <= 0 || mVideoPlayer.getHeight() <= 0) {
                if (listener != null) {
                    listener.onPixelCopyFinished(null);
                }
                return;
            }
            final Bitmap bitmap = Bitmap.createBitmap(mVideoPlayer.getWidth(), mVideoPlayer.getHeight(), Bitmap.Config.ARGB_8888);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (ApiClient.isTestUser()) {
                    myMultiVideoPlayer.taskShotPic(bitmap1 -> {
                        if (listener != null) {
                            listener.onPixelCopyFinished(bitmap1);
                        }
                    });
                    return;
                }
                PixelCopy.request(mVideoPlayer, bitmap, i -> {
                    if (listener != null) {
                        listener.onPixelCopyFinished(i != PixelCopy.SUCCESS ? null : bitmap);
                    }
                }, mHandler);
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
     * Must be called before initVideoPlayer to take effect.
     */
    public void setCallBack(MySampleCallBack sampleCallBack) {
        this.mySampleCallBack = sampleCallBack;
    }

    /**
     * Receives 1 or 2 from message 2 on every ICE state change.
     */
    public void setPlayerStateListener(PlayerStateListener listener) {
        playerStateListener = listener;
    }

    /**
     * Passed to the GSY player only in the test path of initVideoPlayer, and only if set before
     * that call.
     */
    public void setPlayerStateListener2(com.valrevan.immediateposition.ui.activity.monitor.video.PlayerStateListener listener) {
        playerStateListener2 = listener;
    }

    /**
     * Child views may still be null when this is called before inflation finishes. Hiding the view
     * snapshots and closes the connection and pauses and releases GSY. Showing it only makes the
     * players visible and does not restart a pull. The camera name and divider are made visible
     * whatever the argument.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        try {
            if (mVideoPlayer != null) {
                if (VISIBLE == visibility) {
                    mVideoPlayer.setVisibility(VISIBLE);
                } else {
                    closePeerConnectionWithScreenshot();
                }
            }
            if (ApiClient.isTestUser() && myMultiVideoPlayer != null) {
                if (VISIBLE == visibility) {
                    myMultiVideoPlayer.setVisibility(VISIBLE);
                } else {
                    myMultiVideoPlayer.onVideoPause();
                    myMultiVideoPlayer.release();
                }
            }
            if (mCameraNameView != null) {
                mCameraNameView.setVisibility(VISIBLE);
            }
            if (mCameraDividerView != null) {
                mCameraDividerView.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets load text 0 when the device reports a car status whose accStatus is not 1, and 1
     * otherwise, including when carStatus is null. setDevice must have been called first.
     */
    public void setWakeUpStatus() {
        if (mDevice.carStatus != null && 1 != mDevice.carStatus.accStatus) {
            mVideoInfoView.setLoadTextStatus(0);
        } else {
            mVideoInfoView.setLoadTextStatus(1);
        }
    }

    /**
     * Closes the connection and also cancels the pull controller and the reconnect countdown, so
     * nothing reconnects on its own after a pause.
     */
    public void onVideoPause() {
        closePeerConnectionWithScreenshot();
        if (myMultiVideoPlayer != null) {
            myMultiVideoPlayer.onVideoPause();
        }
        mVideoInfoView.setStatus(0);
        if (startPullTimerUtils != null) {
            startPullTimerUtils.cancelTimer();
        }
        if (reconnectCountDown != null) {
            reconnectCountDown.cancel();
        }
    }

    /**
     * Only the GSY player resumes here; the WebRTC path needs a new startPull.
     */
    public void onVideoResume() {
        if (myMultiVideoPlayer != null) {
            myMultiVideoPlayer.onVideoResume();
            mVideoInfoView.setStatus(0);
        }
    }

    /**
     * 控制画面的暂停状态
     */
    public void setPause() {
        // Shows status 12 over the last-frame image without closing the connection or stopping any
        // timer.
        mVideoInfoView.setStatus(12);
        lastFrameImageView.setVisibility(VISIBLE);
    }

    /**
     * The result of taskShotPic: a copied bitmap, or null when no copy could be made.
     */
    public interface PixelCopyFinishedListener {
        void onPixelCopyFinished(Bitmap bitmap);
    }

    public interface PlayerStateListener {
        void onStateChange(int status, VideoRTCPlayerAdapterView player);
    }

    /**
     * Reruns the audio routing whenever one of the filtered actions arrives, using the cached
     * AudioManager.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AudioManager audioManager = getAudioManage();
            if (audioManager == null) {
                return;
            }
            AudioRouteUtils.switchAudioRoute(context, audioManager, AudioManager.STREAM_MUSIC, false);
        }
    }
}
