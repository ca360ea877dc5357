/*
 * Shows a live video feed for one device, with a map popup that keeps refreshing above the control
 * bar. It reads the device from the intent, then asks the view model for car status and starts a
 * stream pull. When the pull reports "0" it plays the returned URL through a GSY player and starts
 * a pull-status controller and a stop timer. A play error shows the last frame and re-issues the
 * pull every 5 seconds for up to 60 seconds. Each play or resume after a pause first queries data
 * usage, and the traffic helper may finish the activity when dataStatus is 3. Signal monitoring,
 * car-status polling, timers and the EventBus registration are started and released with the
 * activity lifecycle.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import android.Manifest;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyriro.utils.StatusBarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseViewModel;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.DeviceNavigator;
import com.valrevan.immediateposition.core.util.PullStatusController;
import com.valrevan.immediateposition.core.util.ResultListener;
import com.valrevan.immediateposition.core.util.SignalMonitor;
import com.valrevan.immediateposition.core.util.TrafficAlertHelper;
import com.valrevan.immediateposition.core.util.ViewModelUtils;
import com.valrevan.immediateposition.core.util.VideoPlayerConfig;
import com.valrevan.immediateposition.core.util.env.ImageSaveUtil;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.ui.PermissionDialogs;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.CarAndStatus;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.MachineType;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.video.MachineChannel;
import com.valrevan.immediateposition.data.event.TypeEvent;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.monitor.VideoBottomBarView;
import com.valrevan.immediateposition.ui.widget.pop.CommonConfirmPopup;
import com.valrevan.immediateposition.ui.widget.pop.SignalXPopup;
import com.valrevan.immediateposition.ui.widget.pop.VideoMapXPopup;
import com.valrevan.immediateposition.ui.widget.view.MyGSYVideoPlayer;
import com.valrevan.immediateposition.ui.widget.view.map.VideoInfoView;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 视频监控界面
 */
public class VideoMonitorActivity extends MySwipBaseBackActivity implements ResultListener, VideoBottomBarView.VideoBarActionListener, View.OnClickListener, GSYVideoProgressListener, MyVideoCallBack, VideoStopPlayTimer.CountDownListener {

    /**
     * Passed to each new PullStatusController in startCountDownTime, which receives it as its text
     * view.
     */
    private TextView mToastTextView;
    /**
     * ivBandWidth shows the data-usage warning chosen by setTitleDrawable, ivSignal shows the
     * grade from SignalMonitor, and ivBack finishes the activity.
     */
    private ImageView ivBandWidth, ivSignal, ivBack;

    private VideoViewModel mViewModel;
    private MyGSYVideoPlayer mGSVideoPlayer;
    private Device mDevice;
    /**
     * Set at the end of onPause so that the next onResume runs the bandwidth check before resuming
     * instead of resuming at once.
     */
    private boolean isOnPause = false;
    private VideoBottomBarView mVideoBarView;
    private VideoMapXPopup mVideoMapXPopup;
    private VideoInfoView mVideoInfoView;


    /**
     * At most one controller is kept here; cancelStartPullCountDown runs before each replacement
     * and before each new pull.
     */
    private PullStatusController startPullTimerUtils;

    /**
     * Starts at 1 and is overwritten from the device in init; startCountDown uses it to choose the
     * stop-timer length.
     */
    private int mPackVersion = 1;
    /**
     * Only picks the volume icon; each click flips it together with toggleMute, so it assumes the
     * player starts unmuted.
     */
    private boolean mIsMute;
    /**
     * Kept so that openMap can refuse to stack a second map popup while this one is showing.
     */
    private BasePopupView mPopupView;


    /**
     * A single-thread scheduler that polls getCarAndStatus; it is shut down in onDestroy and when
     * the stop timer finishes.
     */
    private ScheduledExecutorService mExecutorService;
    private BaseViewModel mBaseViewModel;
    /**
     * Last status from the view model's mCarStatus; its lat/lon feed every reconnect pull.
     */
    private Status mCarStatus;
    /**
     * Last status from the polling API; openMap pushes it into the map popup.
     */
    private Status mCarState;

    /**
     * Last grade received, default "1"; showSignalDialog passes it to SignalXPopup.
     */
    private String signal = "1";

    private SignalMonitor signalMonitor;
    /**
     * Reset to true whenever a pull reports success, so that only the first frame captured after
     * each success is shown.
     */
    private boolean isFirstShotPic = true; //是否为第一次缓存截图

    private OrientationUtils mOrientationUtils;
    private String mUrl;

    /**
     * Only selects load-text status 0 or 1 when car status arrives.
     */
    private boolean isWakeUp; //是否已唤醒设备

    private VideoStopPlayTimer mVideoStopPlayTimer;

    /**
     * Request code passed to EasyPermissions when asking for RECORD_AUDIO in startTalk.
     */
    private static final int AUDIO_CODE = 123;
    private static final int STORAGE_CODE = 125;//存储权限

    /**
     * 获取全屏播放的view
     */
    private GSYVideoPlayer getGSYPlay() {
        // Play, pause, resume and release all go through this method, so they act on the
        // fullscreen copy while it exists and on the inline player otherwise.
        return mGSVideoPlayer.getFullWindowPlayer() != null ? mGSVideoPlayer.getFullWindowPlayer() : mGSVideoPlayer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, null);
        setStatusBarFontDark(false);
        // initView must run before init, because the observers set up in init write to views
        // looked up there.
        setContentView(R.layout.activity_video_monitor);
        initView();
        init();
    }

    private void initView() {
        mVideoBarView = findViewById(R.id.video_bar);
        mGSVideoPlayer = findViewById(R.id.detail_player);
        mVideoInfoView = findViewById(R.id.video_info);
        mVideoInfoView.setBackgroundColor(getResources().getColor(R.color.black));
        ivBack = findViewById(R.id.iv_back);
        ivSignal = findViewById(R.id.iv_sign);
        ivBandWidth = findViewById(R.id.iv_bandwidth);
        mToastTextView = findViewById(R.id.tv_toast_text);
        // The bar's play button drives the player, while the player's own start and back buttons
        // are hidden below, so play always goes through videoAction.
        mGSVideoPlayer.setPlayButton(mVideoBarView.getPlayBtn());
        mGSVideoPlayer.getFullscreenButton().setOnClickListener(this);
        mGSVideoPlayer.getStartButton().setVisibility(View.GONE);
        mGSVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoBarView.setVideoBarActionListener(this);
        mVideoBarView.getTalkBtn().setOnClickListener(this);
        mVideoBarView.getLocationBtn().setOnClickListener(this);
        mVideoBarView.getScreenShotBtn().setOnClickListener(this);
        mVideoBarView.getVolumeBtn().setOnClickListener(this);
        mVideoBarView.getSmallBtn().setOnClickListener(this);
        mVideoInfoView.getButtonBottomView().setOnClickListener(this);
        mVideoInfoView.getButtonTopView().setOnClickListener(this);
        // Sizes the container before any video is laid out.
        setViewPlayHeight();
        // A true flag selects the quiet traffic check, which never invokes the passed callback, so
        // a no-op lambda is enough.
        ivBandWidth.setOnClickListener(view -> getBandwidth(true, () -> null));
        ivSignal.setOnClickListener(view -> showSignalDialog());
        ivBack.setOnClickListener(view -> finish());
    }

    private void init() {
        // Registered before the device check, so an early finish still reaches the unregister call
        // in onDestroy.
        EventBus.getDefault().register(this);

        mDevice = (Device) getIntent().getParcelableExtra("device"); //设备
        isWakeUp = getIntent().getBooleanExtra("is_wake_up", false); //是否已唤醒设备

        // Everything after this line dereferences mDevice, so a missing extra ends the screen at
        // once.
        if (mDevice == null) {
            finish();
            return;
        }
        // The popup must exist before the observers below, since they write the run status and
        // address into it.
        initTrackPop();
        mPackVersion = mDevice.packVersion;

        mViewModel = ViewModelUtils.createViewModel(this, VideoViewModel.class);
        mBaseViewModel = ViewModelUtils.createViewModel(this, BaseViewModel.class);
        // Fed by queryMachineType on each poll; only a successful, non-null result updates the
        // popup's run status.
        mBaseViewModel.machineTypeResult.observe(this, result -> {
            if (result != null && result.isOk()) {
                if (result.data != null) {
                    MachineType type = result.data;
                    mVideoMapXPopup.setMachineRunStatus(type.runStatus);
                }
            }
        });
        mViewModel.setDeviceId(mDevice.imei);
        mViewModel.setDevice(mDevice);
        // Tag "0" matches the tag used for the MachineChannel built in startCountDownTime.
        mViewModel.setTag("0");
        // The result arrives through mCarStatus, whose observer below starts the first pull.
        mViewModel.getCarStatus(mDevice.carId);
        getLifecycle().addObserver(mVideoBarView);
        mOrientationUtils = new OrientationUtils(this, mGSVideoPlayer);
        // Rotation stays off until the fullscreen button is clicked or playback is prepared.
        mOrientationUtils.setEnable(false);
        // Status "0" means the pull succeeded. Its URL from mRtmpUrl is loaded into the player,
        // the pull-status controller starts, and the play button is clicked. Any other value shows
        // status 3.
        mViewModel.mPlayStatus.observe(this, s -> {
            if ("0".equals(s)) {
                setUrl(mViewModel.mRtmpUrl.getValue());
                startCountDownTime();
                mVideoInfoView.setStatus(0);
                mVideoBarView.getPlayBtn().performClick();

                // A successful pull stops the periodic retries that onPlayError started, and hides
                // the frozen last frame.
                reconnectCountDown.cancel();
                mVideoInfoView.setLastFrameImageViewVisible(false);
                isFirstShotPic = true;
            } else {
                mVideoInfoView.setStatus(3);
            }
        });

        mViewModel.mErrorState.observe(this, integer -> mVideoInfoView.setStatus(integer));
        mViewModel.mAddress.observe(this, s -> mVideoMapXPopup.setAddress(s));
        // Status 6 is shown until the first car status arrives and the pull begins.
        mVideoInfoView.setStatus(6);
        // Each car-status emission cancels the current controller and starts a fresh pull from the
        // new coordinates, so repeated emissions restart the pull.
        mViewModel.mCarStatus.observe(this, status -> {
            mCarStatus = status;
            cancelStartPullCountDown();
            mViewModel.startPull(status.lat, status.lon, mDevice.imei, null, null);
            mViewModel.loadAddress(status);
            if (isWakeUp) {
                mVideoInfoView.setLoadTextStatus(0);
            } else {
                mVideoInfoView.setLoadTextStatus(1);
            }
        });

        // The first poll runs immediately, with a delay of 0.
        startGetCarStatus();
        initGuide();

        setTitleDrawable();
        openMap();
        // The first callback updates the signal icon and stored grade, and the second opens the
        // signal dialog. The monitor is started in onStart, which runs after onCreate has created
        // it.
        signalMonitor = new SignalMonitor(mDevice.carId, signalGrade -> {
            setSignalDrawable(signalGrade);
            return null;
        }, () -> {
            showSignalDialog();
            return null;
        });
    }

    /**
     * Returns early once the "guide_video_time" preference is true; otherwise it inflates the
     * guide layout and sets its text.
     */
    private void initGuide() {
        boolean alreadyGuide = SpUtils.getBoolean("guide_video_time");
        if (alreadyGuide) {
            return;
        }
        View guideView = getLayoutInflater().inflate(R.layout.view_guide_video1, null, false);
        TextView textView = guideView.findViewById(R.id.tv_guide_content);
        textView.setText(R.string.real_time_position);
    }

    /**
     * Registers the popup as a lifecycle observer, so it follows the activity's lifecycle events;
     * onDestroy also calls its onDestroy.
     */
    private void initTrackPop() {
        mVideoMapXPopup = new VideoMapXPopup(this, mDevice);
        if (mVideoMapXPopup.getNavigationBottom() != null) {
            mVideoMapXPopup.getNavigationBottom().setOnClickListener(v -> {
            });
        }
        getLifecycle().addObserver(mVideoMapXPopup);
    }

    /**
     * The latest polled state is pushed into the popup before the visibility check, so clicking
     * location while the map is open still refreshes its data.
     */
    private void openMap() {
        if (mCarState != null) {
            mVideoMapXPopup.getCarAndStatus(mCarState);
        }
        if (mPopupView != null && mPopupView.isShow()) {
            return;
        }
        // In view mode with click-through, and not dismissed by outside touches or the back key,
        // the map stays open while the video controls underneath remain usable.
        mPopupView = new XPopup.Builder(this)
                .atView(mVideoBarView)
                .hasShadowBg(false)
                .popupPosition(com.lxj.xpopup.enums.PopupPosition.Top)
                .dismissOnTouchOutside(false)
                .isClickThrough(true)
                .dismissOnBackPressed(false)
                .isThreeDrag(false)
                .isViewMode(true)
                .isRequestFocus(false)
                .asCustom(mVideoMapXPopup);
        mPopupView.show();
    }

    private void setUrl(String url) {
        mUrl = url;
        // Sets the player manager globally before building, so the IJK implementation serves this
        // URL.
        PlayerFactory.setPlayManager(com.shuyu.gsyvideoplayer.player.IjkPlayerManager.class);  //选择播放器实现
        // Registers this activity as both the progress listener and, through MySampleCallBack, the
        // receiver of play callbacks such as onPrepared and onPlayError.
        VideoPlayerConfig.buildWithoutThumb(mUrl, getString(R.string.video_monitor))
                .setVideoAllCallBack(new MySampleCallBack(this)).setGSYVideoProgressListener(this)
                .build(mGSVideoPlayer);
    }

    private void setViewPlayHeight() {
        RelativeLayout playContain = findViewById(R.id.video_play_contain);
        int width = ScreenUtils.getScreenWidth();
        // Keeps a 16:9 area from the screen width with integer division; for example 1080 * 9 / 16
        // gives 607.
        int height = width * 9 / 16;
        ViewGroup.LayoutParams params = playContain.getLayoutParams();
        params.height = height;
    }

    private void setTitleDrawable() {
        // dataStatus 3 shows the exhausted icon, 2 shows the alert icon, and any other value hides
        // the view. This runs again after each usage query.
        if (mDevice.dataStatus == 3) {
            ivBandWidth.setImageResource(R.drawable.svg_bandwidth_exhausted);
            ivBandWidth.setVisibility(View.VISIBLE);
        } else if (mDevice.dataStatus == 2) {
            ivBandWidth.setImageResource(R.drawable.svg_bandwidth_alert);
            ivBandWidth.setVisibility(View.VISIBLE);
        } else {
            ivBandWidth.setVisibility(View.GONE);
        }
    }

    private void setSignalDrawable(String signalGrade) {
        signal = signalGrade;
        ivSignal.setVisibility(View.VISIBLE);
        // Grades "1" to "5" map to icons sign_0 to sign_4; any other string hides the icon.
        switch (signalGrade) {
            case "1":
                ivSignal.setImageResource(R.mipmap.icon_gps_sign_0);
                break;
            case "2":
                ivSignal.setImageResource(R.mipmap.icon_gps_sign_1);
                break;
            case "3":
                ivSignal.setImageResource(R.mipmap.icon_gps_sign_2);
                break;
            case "4":
                ivSignal.setImageResource(R.mipmap.icon_gps_sign_3);
                break;
            case "5":
                ivSignal.setImageResource(R.mipmap.icon_gps_sign_4);
                break;
            default:
                ivSignal.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void handleSystemBack() {
        // Returns to portrait before the back check. When GSYVideoManager.backFromWindowFull(this) returns true, back is not
        // passed on to super.
        if (mOrientationUtils != null) {
            mOrientationUtils.backToProtVideo();
        }
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        super.handleSystemBack();
    }

    @Override
    protected void onPause() {
        // Pausing also cancels the stop timer, so it cannot fire while the activity is in the
        // background.
        stopPlay();
        super.onPause();
        isOnPause = true;
    }

    @Override
    protected void onResume() {

        // After a real pause, resume waits for the bandwidth check and then restarts the stop
        // timer. On the first resume after creation the player resumes directly and no stop timer
        // starts here.
        if (isOnPause) {
            isOnPause = false;
            getBandwidth(false, () -> {
                getGSYPlay().onVideoResume();
                startCountDown();
                return null;
            });
        } else {
            getGSYPlay().onVideoResume();
        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (signalMonitor != null) {
            // Monitoring runs only between onStart and onStop.
            signalMonitor.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (signalMonitor != null) {
            signalMonitor.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whichever player getGSYPlay returns, then cancels both countdowns, the
        // controller and the poller, so none of them call back into a destroyed activity.
        getGSYPlay().release();
        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener();
        }
        if (mVideoStopPlayTimer != null) {
            mVideoStopPlayTimer.cancel();
        }
        if (mExecutorService != null) {
            mExecutorService.shutdown();
        }
        cancelStartPullCountDown();
        reconnectCountDown.cancel();
        if (mVideoMapXPopup != null) {
            mVideoMapXPopup.onDestroy(this);
        }
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded to the player only while it is playing; otherwise the change is left to the
        // activity.
        if (isPlaying()) {
            getGSYPlay().onConfigurationChanged(this, newConfig, mOrientationUtils, true, true);
        }
    }

    private void showSignalDialog() {
        new XPopup.Builder(this).dismissOnTouchOutside(true).asCustom(new SignalXPopup(this, this.signal)).show();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 播放对讲
    ///////////////////////////////////////////////////////////////////////////

    private boolean isPlaying() {
        GSYVideoView videoView = getGSYPlay();
        if (videoView == null) return false;
        // Returns true only when the shown player's current state equals 2.
        return 2 == videoView.getCurrentState();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Map相关视图数据处理
    ///////////////////////////////////////////////////////////////////////////

    private void startGetCarStatus() {
        mExecutorService = Executors.newScheduledThreadPool(1);
        // With a fixed delay, each run starts 10 seconds after the previous one ends. Runs execute
        // on the executor thread, while Retrofit on Android delivers enqueue callbacks on the main
        // thread.
        mExecutorService.scheduleWithFixedDelay(this::getCarAndStatus, 0, 10, TimeUnit.SECONDS);
    }

    private void getCarAndStatus() {
        // An id that parses to -1 skips both the machine-type query and the status request for
        // this tick.
        long deviceId = DeviceAppUtils.parseSafeLong(mDevice.carId);
        if (deviceId == -1) {
            return;
        }
        // The result arrives through the machineTypeResult observer set up in init.
        mBaseViewModel.queryMachineType(deviceId);
        ApiClient.getApiService().getCarAndStatus(mDevice.carId, MapTypeResolver.resolveMapType()).enqueue(new Callback<UResponse<CarAndStatus>>() {
            @Override
            public void onResponse(Call<UResponse<CarAndStatus>> call, Response<UResponse<CarAndStatus>> response) {
                UResponse<CarAndStatus> uResponse = response.body();
                // Failed or empty responses, and onFailure, are ignored; the next scheduled tick
                // tries again.
                if (uResponse != null && uResponse.isOk()) {
                    CarAndStatus carAndStatus = uResponse.getData();
                    if (carAndStatus != null) {
                        mCarState = carAndStatus.carStatus;
                        if (mCarState != null) {
                            mViewModel.loadAddress(mCarState);
                            // Passes the whole CarAndStatus object to the popup, while mCarState
                            // keeps only its carStatus for openMap.
                            mVideoMapXPopup.getCarAndStatus(carAndStatus);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<CarAndStatus>> call, Throwable t) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Enables rotation and opens the fullscreen window without animation. The fullscreen
        // player is a separate instance, so its talk listener and talk button are set on it here.
        if (R.id.ib_small == viewId) {
            mOrientationUtils.setEnable(true);
            mOrientationUtils.resolveByClick();
            mGSVideoPlayer.setShowFullAnimation(false);
            GSYBaseVideoPlayer baseVideoPlayer = mGSVideoPlayer.startWindowFullscreen(this, true, true);
            if (baseVideoPlayer instanceof MyGSYVideoPlayer) {
                ((MyGSYVideoPlayer) baseVideoPlayer).setTalkListener(this::startTalk);
                ((MyGSYVideoPlayer) baseVideoPlayer).setTalkBtnVisible(View.VISIBLE);
            }
        } else if (R.id.bt_bm == viewId || R.id.bt_top_bm == viewId) {
            // Retry buttons reuse the last status held by the view model; if none has arrived yet,
            // the click does nothing.
            Status status = mViewModel.mCarStatus.getValue();
            if (status != null) {
                mVideoInfoView.setStatus(6);
                cancelStartPullCountDown();
                mViewModel.startPull(status.lat, status.lon, mDevice.imei, null, null);
            }
        } else if (R.id.ib_volume == viewId) {
            // The player's mute state and mIsMute flip together; the flag only picks the icon.
            mGSVideoPlayer.toggleMute();
            if (!mIsMute) {
                mIsMute = true;
                mVideoBarView.getVolumeBtn().setImageResource(R.drawable.icon_video_voice_off);
            } else {
                mVideoBarView.getVolumeBtn().setImageResource(R.drawable.icon_video_voice_on);
                mIsMute = false;
            }
        } else if (R.id.ib_location == viewId) {
            openMap();
        } else if (R.id.ib_talk == viewId) {
            startTalk();
        } else if (R.id.ib_screenshot == viewId) {
            startScreenShot();
        }
    }

    private void startPlay() {
        // Checks the inline player's state: state 5 resumes the player from getGSYPlay, and any
        // other state restarts it through startPlayLogic.
        if (5 == mGSVideoPlayer.getCurrentState()) {
            getGSYPlay().onVideoResume();
        } else {
            getGSYPlay().startPlayLogic();
        }
    }

    private void stopPlay() {
        getGSYPlay().onVideoPause();
        // Cancels the stop timer along with the pause; startCountDown creates a new one on the
        // next play.
        stopCountDown();
    }

    /**
     * Delivered on the main thread. Events that arrive while finishing, null events, and type 0
     * are dropped; TYPE_ONE shows the open talk icon and any other type the closed one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(TypeEvent event) {
        if (this.isFinishing()) {
            return;
        }
        if (event == null || event.type == 0) {
            return;
        }

        if (event.type.equals(TypeEvent.TYPE_ONE)) {
            mVideoBarView.getTalkBtn().setImageResource(R.mipmap.ic_talk_open);
        } else {
            mVideoBarView.getTalkBtn().setImageResource(R.mipmap.ic_talk_close);
        }
    }

    @Override
    public void videoAction(ImageView imageView) {
        // Pausing is immediate. Starting play first runs the non-quiet bandwidth check, whose
        // callback plays, starts the pull-status controller and restarts the stop timer, unless
        // the activity finishes because dataStatus is 3.
        if (isPlaying()) {
            stopPlay();
        } else {
            getBandwidth(false, () -> {
                startPlay();
                startCountDownTime();
                startCountDown();
                return null;
            });
        }
    }

    @Override
    public void talkAction(View view) {
        startTalk();
    }

    private void startScreenShot() {
        // From Android 10 (Q) on, the frame is saved without the write-storage permission. Below
        // that, a confirm popup asks first and then requests the permission with STORAGE_CODE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || EasyPermissions.hasPermissions(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveCurrentFrameToGallery();
        } else {
            new XPopup.Builder(this)
                    .asCustom(new CommonConfirmPopup(this)
                            .setTitle(getString(R.string.permission_request))
                            .setContent(getString(R.string.screenshot_storage_hint))
                            .setConfirmText(StringUtils.getString(R.string.to_authorize))
                            .setOnConfirmListener(() -> EasyPermissions.requestPermissions(
                                    VideoMonitorActivity.this, PermissionDialogs.buildPermissionMessage(this, Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE)),
                                    STORAGE_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE)))
                    .show();
        }
    }

    @AfterPermissionGranted(STORAGE_CODE)
    private void onStoragePermissionGranted() {
        // Checks the permission again before saving, because this method runs only after the grant
        // callback.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveCurrentFrameToGallery();
        }
    }

    @Override
    public boolean volumeAction(View view) {
        // The result is whether the player's state equals 2.
        return this.isPlaying();
    }

    @Override
    public void locationAction(View view) {
    }

    //有播放地址时开启拉流状态定时器
    private void startCountDownTime() {
        // Builds a channel-1 descriptor for this device with tag "0" and replaces any running
        // controller. Without a URL it shows status 11 and a toast instead.
        if (StringTextUtils.isNotEmpty(mUrl)) {
            MachineChannel machineChannel = new MachineChannel();
            machineChannel.setDeviceId(mDevice.imei);
            machineChannel.setTag("0");
            machineChannel.setChannelNumber(1);
            cancelStartPullCountDown();
            startPullTimerUtils = new PullStatusController(mToastTextView, machineChannel, this);
            startPullTimerUtils.startTimer();
        } else {
            mVideoInfoView.setStatus(11);
            ToastUtils.showShort(R.string.device_unresponsive);
        }
    }

    private void cancelStartPullCountDown() {
        if (startPullTimerUtils != null) {
            startPullTimerUtils.cancelTimer();
        }
    }

    /**
     * 启动视频流播放
     */
    private void startReconnectPull() {
        // Uses the coordinates stored by the mCarStatus observer.
        if (isFinishing()) return;
        mViewModel.startPull(mCarStatus.lat, mCarStatus.lon, mDevice.imei, null, null);
    }

    /**
     * Runs for 60 seconds and ticks every 5 seconds, re-issuing the pull on each tick. If no pull
     * succeeds before the end, status 11 and a toast are shown. Calling start again restarts the
     * full 60 seconds.
     */
    private final CountDownTimer reconnectCountDown = new CountDownTimer(60_000L, 5_000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (VideoMonitorActivity.this.isFinishing()) {
                return;
            }
            startReconnectPull();
        }

        @Override
        public void onFinish() {
            if (VideoMonitorActivity.this.isFinishing()) {
                return;
            }
            mVideoInfoView.setStatus(11);
            ToastUtils.showShort(R.string.device_unresponsive);
        }
    };

    /**
     * 获取带宽是否超限
     */
    private void getBandwidth(boolean isTags, Function0<Unit> function0) {
        // With no device the callback is never invoked, so the caller's follow-up action does not
        // happen.
        if (mDevice == null) {
            return;
        }
        ArrayList<String> carIds = new ArrayList<>();
        carIds.add(mDevice.carId);
        CommonParams commonParams = new CommonParams();
        commonParams.carIds = carIds;
        ApiClient.getApiService().queryMachineDataUsage(commonParams).enqueue(new Callback<UResponse<ArrayList<Device>>>() {

            @Override
            public void onResponse(Call<UResponse<ArrayList<Device>>> call, Response<UResponse<ArrayList<Device>>> response) {
                // Only the first returned device is copied; its dataStatus, usedDataSize and
                // totalDataSize replace mDevice's values, and the icon is refreshed.
                if (DeviceAppUtils.isResponseOk(response) && CollectionUtils.isNotEmpty(response.body().data)) {
                    Device device = response.body().data.get(0);
                    mDevice.dataStatus = device.dataStatus;
                    mDevice.usedDataSize = device.usedDataSize;
                    mDevice.totalDataSize = device.totalDataSize;
                    setTitleDrawable();
                }
                // Called after success and failure alike, so a failed query still reaches the
                // traffic check with the previous dataStatus.
                showPop(isTags, function0);
            }

            @Override
            public void onFailure(Call<UResponse<ArrayList<Device>>> call, Throwable t) {
                showPop(isTags, function0);
            }
        });
    }

    private void showPop(boolean isTags, Function0<Unit> function0) {
        // The quiet check only finishes the activity when dataStatus is 3 and never runs
        // function0. The other check runs function0 in its callback unless dataStatus is 3, in
        // which case it finishes. Both act only when the helper invokes the lambda.
        if (isTags) {
            TrafficAlertHelper.INSTANCE.checkDataStatusQuiet(this, mDevice, () -> {
                if (mDevice.dataStatus == 3) {
                    finish();
                }
                return null;
            });
        } else {
            TrafficAlertHelper.INSTANCE.checkDataStatus(this, mDevice, () -> {
                if (mDevice.dataStatus == 3) {
                    finish();
                } else {
                    function0.invoke();
                }
                return null;
            });
        }
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // Rotation follows the player's rotate-with-system setting from here on.
        mOrientationUtils.setEnable(mGSVideoPlayer.isRotateWithSystem());
        mVideoInfoView.setStatus(0);
        // Restarts the stop timer each time a stream is prepared.
        startCountDown();
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        LogUtils.e("onPlayError");
        // Grabs the frozen frame before the reconnect cycle, so the info view can show it in place
        // of the black player.
        captureLastFrame();
        cancelStartPullCountDown();
        // Begins the 5-second re-pull cycle; a later pull status of "0" cancels it.
        reconnectCountDown.start();
        mVideoInfoView.setLoadTextStatus(5);
        mVideoInfoView.setStatus(6);
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        // Leaving fullscreen also returns the screen to portrait.
        if (mOrientationUtils != null) {
            mOrientationUtils.backToProtVideo();
        }
    }

    @Override
    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
        LogUtils.e(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
    }

    @Override
    public void shotPicture(View view) {
        // Saves directly through saveCurrentFrameToGallery, without the storage-permission step
        // that startScreenShot performs.
        saveCurrentFrameToGallery();
    }

    @Override
    public void onSuccess() {
        // Shows status 0 through the info view.
        mVideoInfoView.setStatus(0);
    }

    /**
     * 未在播放时显示播放失败状态
     */
    @Override
    public void onFail() {
        if (mGSVideoPlayer.isInPlayingState()) {
            return;
        }
        mVideoInfoView.setStatus(11);
    }

    private void captureLastFrame() {
        if (mGSVideoPlayer != null) {
            int imageWidth = mGSVideoPlayer.getWidth();
            int imageHeight = mGSVideoPlayer.getHeight();
            // Skips the capture while the view has no size yet, for example before the first
            // layout pass.
            if (imageWidth > 0 && imageHeight > 0) {
                try {
                    mGSVideoPlayer.taskShotPic(bitmap -> {
                        try {
                            // Only the first bitmap after each successful pull is displayed; later
                            // errors keep that frame until the next success resets the flag.
                            if (bitmap != null && isFirstShotPic) {
                                isFirstShotPic = false;
                                mVideoInfoView.setLastFrame(bitmap);
                                mVideoInfoView.setLastFrameImageViewVisible(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void saveCurrentFrameToGallery() {
        // Requires the player's state to equal 2; otherwise it shows a hint toast and returns.
        if (!this.isPlaying()) {
            ToastUtils.showShort(R.string.play_video_first);
            return;
        }
        if (mGSVideoPlayer == null) {
            return;
        }
        mGSVideoPlayer.taskShotPic(bitmap -> {
            if (bitmap != null) {
                try {
                    // A FileNotFoundException returns before the success toast, so the user sees
                    // no confirmation.
                    ImageSaveUtil.saveBitmapWithTimestamp(this, bitmap);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                ToastUtils.showShort(R.string.screen_shot_hint);
            }
        });
    }

    /**
     * 取消停止播放定时器
     */
    private void stopCountDown() {
        if (mVideoStopPlayTimer != null) {
            mVideoStopPlayTimer.cancel();
        }
    }

    /**
     * 开始播放时开启定时器
     */
    private void startCountDown() {
        long time;
        // A packVersion of 1 gives 5, and any other value gives 30; this value is passed as the
        // timer's length.
        if (mPackVersion == 1) {
            time = 5;
        } else {
            time = 30;
        }
        // Cancels the previous timer first, so only one stop timer is ever live.
        stopCountDown();
        mVideoStopPlayTimer = new VideoStopPlayTimer(time, this);
        mVideoStopPlayTimer.start();
    }

    @Override
    public void onFinish() {
        // Only playback that is still running is paused and taken out of fullscreen; status 7
        // marks that the stop timer ended it.
        if (isPlaying()) {
            getGSYPlay().onVideoPause();
            if (getGSYPlay().isIfCurrentIsFullscreen()) {
                mGSVideoPlayer.exitFullscreen();
            }
            mVideoInfoView.setStatus(7);
        }
        cancelStartPullCountDown();
        // ExecutorService.shutdown is permanent, so car-status polling stays off unless
        // startGetCarStatus creates a new executor.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
        }
    }

    private void startTalk() {
        if (mDevice == null) return;
        // With the microphone permission granted it moves on to the overlay check. Without it, a
        // confirm popup requests the permission with AUDIO_CODE.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            hasWindowPermission();
        } else {
            new XPopup.Builder(this)
                    .asCustom(new CommonConfirmPopup(this)
                            .setTitle(getString(R.string.permission_request))
                            .setContent(getString(R.string.location_record_hint))
                            .setConfirmText(StringUtils.getString(R.string.to_authorize))
                            .setOnConfirmListener(() -> {
                                EasyPermissions.requestPermissions(this, PermissionDialogs.buildPermissionMessage(this, Collections.singletonList(Manifest.permission.RECORD_AUDIO)), AUDIO_CODE, Manifest.permission.RECORD_AUDIO);
                            }))
                    .show();
        }
    }

    private void hasWindowPermission() {
        // Without overlay permission this only opens the settings screen; the talk popup appears
        // on a later call once the permission has been granted.
        if (!DeviceAppUtils.hasOverlayPermission(this)) {
            DeviceAppUtils.openOverlayPermissionSettings(this);
            return;
        }
        DeviceNavigator.showTalkPopup(this, mDevice);
    }
}
