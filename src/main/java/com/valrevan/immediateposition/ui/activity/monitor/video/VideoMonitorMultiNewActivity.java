/*
 * Shows up to six live video channels of one device in a grid, with a map panel, a channel picker
 * and a control bar. onCreate runs initView before init, because init reads the device from the
 * intent (closing the screen if it is absent) and attaches the already-created players to the
 * lifecycle and the view model. A car-status result requests machine info and wake-up. The channel
 * observer binds channels to players by list position and lays them out through setDefaultChannel,
 * in three portrait rows or two landscape rows. Playback starts only after getBandwidth's data
 * check, and player state callbacks drive mIsPlaying, the isPauseN flags and the auto-stop
 * countdown.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.baidu.mapapi.model.LatLng;
import com.cyriro.utils.StatusBarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.ResultListener;
import com.valrevan.immediateposition.core.util.TrafficAlertHelper;
import com.valrevan.immediateposition.core.util.ViewModelUtils;
import com.valrevan.immediateposition.core.util.WakeUpHelper;
import com.valrevan.immediateposition.core.util.env.ImageSaveUtil;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.CarAndStatus;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.video.MachineChannel;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.monitor.VideoBottomBarView;
import com.valrevan.immediateposition.ui.widget.pop.CameraSelectPop;
import com.valrevan.immediateposition.ui.widget.pop.NavigationMapListWindow;
import com.valrevan.immediateposition.ui.widget.view.map.VideoInfoView;
import com.valrevan.immediateposition.ui.widget.view.map.WrapperMapView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoMonitorMultiNewActivity extends MySwipBaseBackActivity implements View.OnClickListener, PlayerStateListener, MyVideoCallBack, CameraSelectPop.CameraSelectListener, VideoBottomBarView.VideoBarActionListener, VideoRTCPlayerView.PlayerStateListener, VideoStopPlayTimer.CountDownListener, ResultListener {
    private VideoBottomBarView mBottomBarView;
    private WrapperMapView mWrapperMapView;
    private CameraSelectPop mCameraPop;
    /**
     * Orientation as this screen tracks it, read by isLandOrientation and the size helpers.
     * onConfigurationChanged copies each new value into it, and a tile tap in onClick sets it to
     * landscape before the rotation is even requested, so the layout code already sees landscape.
     */
    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * mIsMute drives the volume icon and the direction of the next toggle across all six players.
     * mIsPlaying is set by the first player that reports state 2, and cleared by stopPlayer or
     * when every player counts as paused.
     */
    private boolean mIsMute, mIsPlaying;
    /**
     * Auto-stop countdown, started with the first playing player. Its expiry arrives in onFinish,
     * which stops and releases every player.
     */
    private VideoStopPlayTimer mVideoStopPlayTimer;
    private VideoViewModel mViewModel;
    private Device mDevice;
    private Status mStatus;
    /**
     * mDefaultChannelList is the selection currently laid out, and it is used for screenshots and
     * rotation rebuilds. machineChannels is the full list from the view model, used as the
     * fallback when no saved selection exists.
     */
    private List<MachineChannel> mDefaultChannelList, machineChannels;
    /**
     * Single-thread scheduler for the position poll; it is shut down in onDestroy and in onFinish.
     */
    private ScheduledExecutorService mExecutorService;
    /**
     * Latest status from the 10-second getCarAndStatus poll, separate from mStatus, which comes
     * from the view model. The navigation tap needs it non-null with a non-zero lat or lon.
     */
    private Status mCarState;
    /**
     * One fixed view per channel number: channel n is always shown by videoPlayer n, whatever the
     * order of the selection.
     */
    private VideoRTCPlayerView videoPlayer1, videoPlayer2, videoPlayer3, videoPlayer4, videoPlayer5, videoPlayer6;    // 监控视频

    /**
     * The same six views, indexed by channel number minus one and built in init; for example,
     * channel 3 maps to videoPlayers[2].
     */
    private VideoRTCPlayerView[] videoPlayers;  // 监控视频

    private VideoInfoView mVideoInfoView;
    private TextView mAddressView, tvLandTitle;
    private LinearLayout mTitleLand;
    private LinearLayout mBottomMapView;
    private CommonTitleView mTitleView;
    private LinearLayout llVideo, bottomView, llVideo1, llVideo2, llVideo3;
    //是否处于暂停状态
    private boolean isPause, isPause1, isPause2, isPause3, isPause4, isPause5, isPause6;
    // 通道唤醒队列
    private ConcurrentHashMap<VideoRTCPlayerView, Boolean> channelWakeupHashMap = new ConcurrentHashMap<>();
    /**
     * Cached portrait tile size from setLayoutParams. It is reused across calls until onSelect
     * clears it or the layout switches between one tile and several.
     */
    private int portraitHeight = 0;
    /**
     * landHeight and landWidth are overwritten by every landscape size calculation and hold only
     * the last result.
     */
    private int landHeight = 0;
    private int portraitWidth = 0;
    private int landWidth = 0;
    /**
     * True when the cached portrait size was computed for one full-width tile, so a later
     * multi-tile layout knows it must recompute half-width sizes.
     */
    private boolean isSingleSize = false;
    /**
     * Source frame size, chosen by setVideoSize from the machine type. 0 means no known type
     * matched; every size helper then falls back to weights or to a 3:8 height.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    /**
     * Version 1 gives startCountDown a value of 5; any other version gives 30.
     */
    private int mPackVersion = 1;//套餐版本
    /**
     * Set in onPause so that the next onResume runs the data-usage check before it reloads car
     * status.
     */
    private boolean isOnPause = false;
    /**
     * Read from the intent extra "is_wake_up"; it is passed to WakeUpHelper and required by
     * setReStartPull.
     */
    private boolean isWakeUp;
    /**
     * Set when a portrait tile is expanded to single-channel landscape. While it is true,
     * setLandVideoNumber does nothing; restoreDefaultChannels clears it on back or shrink.
     */
    private boolean mNeedRecovery = false;
    /**
     * Length of the wake-up re-pull timer in seconds; setReStartPull multiplies it by 1000 to get
     * milliseconds.
     */
    private final int countTime = 150;
    private CountDownTimer mWakeUpTimer;

    //横屏 播放状态
    @Override
    public void videoAction(ImageView btn) {

    }

    //横屏 截图
    @Override
    public void shotPicture(View view) {

    }

    //对讲
    @Override
    public void talkAction(View view) {

    }

    //定位
    @Override
    public void locationAction(View view) {

    }

    //声音
    @Override
    public boolean volumeAction(View view) {
        // Returns the play button's selected state; initView sets it to false and this class never
        // sets it again.
        return mBottomBarView.getPlayBtn().isSelected();
    }

    @Override
    protected void setImmersionAndStatusBarFont() {
        StatusBarUtils.setStatusBar(this, null);
        setStatusBarFontDark(false);
    }

    @Override
    public void onAutoComplete(String currentUrl, Object... objects) {

    }

    @Override
    public void onClickBlank(String currentUrl, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String currentUrl, Object... objects) {

    }

    @Override
    public void onClickStartError(String currentUrl, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String currentUrl, Object... objects) {

    }

    @Override
    public void onPlayError(String currentUrl, Object... objects) {
        // The second vararg must be the failing MyMultiVideoPlayer. It is compared with each
        // view's inner player, and the first match gets status 11 on that view's own info view,
        // leaving the shared overlay alone. If nothing matches, nothing changes.
        MyMultiVideoPlayer player = (MyMultiVideoPlayer) objects[1];
        if (player.equals(videoPlayer1.getVideoPlayer())) {
            videoPlayer1.getVideoInfoView().setStatus(11);
        } else if (player.equals(videoPlayer2.getVideoPlayer())) {
            videoPlayer2.getVideoInfoView().setStatus(11);
        } else if (player.equals(videoPlayer3.getVideoPlayer())) {
            videoPlayer3.getVideoInfoView().setStatus(11);
        } else if (player.equals(videoPlayer4.getVideoPlayer())) {
            videoPlayer4.getVideoInfoView().setStatus(11);
        } else if (player.equals(videoPlayer5.getVideoPlayer())) {
            videoPlayer5.getVideoInfoView().setStatus(11);
        } else if (player.equals(videoPlayer6.getVideoPlayer())) {
            videoPlayer6.getVideoInfoView().setStatus(11);
        }
    }

    @Override
    public void onPrepared(String currentUrl, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String currentUrl, Object... objects) {

    }


    /**
     * 设置监控视频控件的空间大小，满足不变形的要求
     */
    private void setVideoSize() {
        // The checks run in order, and a later match overwrites an earlier one. A device that
        // matches none keeps 0×0, which sends every size helper to its fallback. Example: a 202
        // machine gets 1280×720, so tiles are sized at a 16:9 aspect.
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
    }

    /**
     * Every tap lands here: play, full screen, location, navigation, shrink or back, map close,
     * screenshot, volume and the six player tiles.
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.ib_play == id) {
            // Drops taps that ClickGuard reports as too fast, so repeated taps do not toggle
            // playback twice.
            if (ClickGuard.isSlowRapidClick()) {
                return;
            }
            // Stopping happens at once. Starting waits for the data-usage check and runs only when
            // the callback is invoked with data not exhausted; otherwise isPause stays true while
            // the screen closes.
            if (mIsPlaying) {
                stopPlayer();
                isPause = true;
                EventTracker.INSTANCE.trackClick("videomonitor_play_tap");
            } else {
                getBandwidth(false, () -> {
                    startPlayer();
                    isPause = false;
                    return null;
                });
                EventTracker.INSTANCE.trackClick("videomonitor_pause_tap");
            }
        } else if (R.id.tv_full_screen == id) {//全屏操作
            // Only the rotation is requested here; onConfigurationChanged then builds the
            // landscape layout.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            EventTracker.INSTANCE.trackClick("videomonitor_fullscreen_tap");
        } else if (R.id.ib_location == id) {//定位操作
            if (null != mBottomMapView) {
                if (View.GONE == mBottomMapView.getVisibility()) {
                    mBottomMapView.setVisibility(View.VISIBLE);
                } else {
                    mBottomMapView.setVisibility(View.GONE);
                }
                EventTracker.INSTANCE.trackClick("videomonitor_locate_tap");
            }
        } else if (R.id.iv_navigation == id) {//导航操作
            // The raw lat and lon decide whether a position exists, while the navigation target
            // uses latc and lonc from the same status.
            if (mCarState != null && (mCarState.lat != 0 || mCarState.lon != 0)) {
                final LatLng ll = new LatLng(mCarState.latc, mCarState.lonc);
                NavigationMapListWindow navigationMapListWindow = new NavigationMapListWindow(this, ll);
                navigationMapListWindow.show();
            }
        } else if (R.id.ib_small == id || R.id.land_back == id) {
            // In landscape, setDefaultChannel's landscape layout still returns early, because
            // mNeedRecovery is cleared only afterwards. So this call mainly reloads
            // mDefaultChannelList, and the portrait rebuild in onConfigurationChanged then lays
            // that list out.
            restoreDefaultChannels();

            // A shrink tap while already in portrait only restores the selection and requests no
            // rotation.
            if (isLandOrientation()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            EventTracker.INSTANCE.trackClick("videomonitor_thumbnailview_tap");
        } else if (R.id.iv_close_map == id) {
            if (null != mBottomMapView) {
                mBottomMapView.setVisibility(View.GONE);
            }
        } else if (R.id.ib_screenshot == id) {
            // Below API 24 the tap does nothing but is still tracked, because taskShotPic needs
            // API 24.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                taskShotPic();
            }
            EventTracker.INSTANCE.trackClick("videomonitor_screenshot_tap");
        } else if (R.id.ib_volume == id) {
            // Muting needs a playing player or at least one player in pause state; otherwise a
            // toast asks the user to play first.
            if (!mIsPlaying && !hasPauseState()) {//判断是否开启了视频，没有开启视频不能操作静音功能
                ToastUtils.showShort(R.string.play_video_first);
                return;
            }

            // The mute setting is sent to all six views, hidden ones included.
            if (!mIsMute) {//如果没有静音，则静音
                videoPlayer1.setNeedMute(true);
                videoPlayer2.setNeedMute(true);
                videoPlayer3.setNeedMute(true);
                videoPlayer4.setNeedMute(true);
                videoPlayer5.setNeedMute(true);
                videoPlayer6.setNeedMute(true);
                mIsMute = true;
                mBottomBarView.getVolumeBtn().setImageResource(R.drawable.icon_video_voice_off);
                EventTracker.INSTANCE.trackClick("videomonitor_disablemute_tap");
            } else {//如果已经静音，则恢复声音
                videoPlayer1.setNeedMute(false);
                videoPlayer2.setNeedMute(false);
                videoPlayer3.setNeedMute(false);
                videoPlayer4.setNeedMute(false);
                videoPlayer5.setNeedMute(false);
                videoPlayer6.setNeedMute(false);
                mBottomBarView.getVolumeBtn().setImageResource(R.drawable.icon_video_voice_on);
                mIsMute = false;
                EventTracker.INSTANCE.trackClick("videomonitor_enablemute_tap");
            }
        } else if (R.id.view_play_1 == id || R.id.view_play_2 == id || R.id.view_play_3 == id
                || R.id.view_play_4 == id || R.id.view_play_5 == id || R.id.view_play_6 == id) {
            // Expanding a tile works only from portrait. The tapped channel alone is laid out
            // while mOrientation already reads landscape, so setLayoutParams uses landscape sizes;
            // mNeedRecovery then keeps onConfigurationChanged from rebuilding the full selection.
            // mDefaultChannelList is left unchanged for the later restore.
            if (!isLandOrientation() && view instanceof VideoRTCPlayerView) {
                MachineChannel machineChannel = ((VideoRTCPlayerView) view).getMachineChannel();
                // A tile with no bound channel, as before channels arrive, is ignored.
                if (machineChannel != null) {
                    List<MachineChannel> list = new ArrayList<>();
                    list.add(machineChannel);
                    mOrientation = Configuration.ORIENTATION_LANDSCAPE;
                    setVideoNumber(list);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    mNeedRecovery = true;
                }
            }
        }
    }

    /**
     * Acts only after a tile expansion; otherwise the current layout stays.
     */
    private void restoreDefaultChannels() {
        if (mNeedRecovery) {
            setDefaultChannel();
            mNeedRecovery = false;
        }
    }

    private void setDefaultChannel() {
        try {
            // Key 1 selects the list that onSelect saved under the same key. Any exception, here
            // or in the layout calls below, is logged and leaves the previous layout in place.
            mDefaultChannelList = DeviceAppUtils.loadMachineChannels(mDevice, 1);//加载上次保存的数据
            if (CollectionUtils.isEmpty(mDefaultChannelList)) {//默认数据为空，则使用最新的通道数据
                mDefaultChannelList = machineChannels;
            }
            // The layout is chosen from mOrientation, not from the live configuration.
            if (isLandOrientation()) {
                setLandVideoNumber(mDefaultChannelList);
            } else {
                setVideoNumber(mDefaultChannelList);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Nothing shows until channels have arrived. The popup is built once with the full channel
     * list as it stood then; only the ticked selection is refreshed on each open, and picks come
     * back through onSelect.
     */
    private void showCameraPop() {
        if (CollectionUtils.isEmpty(machineChannels)) {
            return;
        }

        if (mCameraPop == null) {
            mCameraPop = new CameraSelectPop(this, 1);
            mCameraPop.setChannelList(machineChannels);
            mCameraPop.setListener(this);
        }
        mCameraPop.setSelectList(mDefaultChannelList);
        mCameraPop.showAsDropDown(mTitleView);
        EventTracker.INSTANCE.trackClick("videomonitor_channel_tap");
    }

    protected int getLayoutId() {
        return R.layout.activity_video_monitor_multi_new;
    }

    /**
     * initView must run before init, because init attaches the players to the lifecycle and writes
     * into the text views that initView looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        setContentView(getLayoutId());
        initView();
        init();
    }

    protected void initView() {
        //先正常添加到 LinearLayout，后续再动态重组
        videoPlayer1 = (VideoRTCPlayerView) View.inflate(this, R.layout.view_video_player_rtc, llVideo1);
        videoPlayer2 = (VideoRTCPlayerView) View.inflate(this, R.layout.view_video_player_rtc, llVideo1);
        videoPlayer3 = (VideoRTCPlayerView) View.inflate(this, R.layout.view_video_player_rtc, llVideo2);
        videoPlayer4 = (VideoRTCPlayerView) View.inflate(this, R.layout.view_video_player_rtc, llVideo2);
        videoPlayer5 = (VideoRTCPlayerView) View.inflate(this, R.layout.view_video_player_rtc, llVideo3);
        videoPlayer6 = (VideoRTCPlayerView) View.inflate(this, R.layout.view_video_player_rtc, llVideo3);

        // These ids route tile taps to the view_play branch of onClick.
        videoPlayer1.setId(R.id.view_play_1);
        videoPlayer2.setId(R.id.view_play_2);
        videoPlayer3.setId(R.id.view_play_3);
        videoPlayer4.setId(R.id.view_play_4);
        videoPlayer5.setId(R.id.view_play_5);
        videoPlayer6.setId(R.id.view_play_6);

        videoPlayer1.setOnClickListener(this);
        videoPlayer2.setOnClickListener(this);
        videoPlayer3.setOnClickListener(this);
        videoPlayer4.setOnClickListener(this);
        videoPlayer5.setOnClickListener(this);
        videoPlayer6.setOnClickListener(this);

        // One callback object serves all six players.
        MySampleCallBack mySampleCallBack = new MySampleCallBack(this);

        mVideoInfoView = findViewById(R.id.parent_info);
        // The info overlay starts hidden; startPlayer hides it again, and onFinish sets status 7
        // on it.
        mVideoInfoView.setVisibility(View.GONE);
        llVideo1 = findViewById(R.id.ll_video1);
        llVideo2 = findViewById(R.id.ll_video2);
        llVideo3 = findViewById(R.id.ll_video3);
        mAddressView = findViewById(R.id.tv_address);
        mTitleLand = findViewById(R.id.title_land);
        tvLandTitle = findViewById(R.id.tv_land_title);
        mWrapperMapView = findViewById(R.id.map_view);
        mBottomMapView = findViewById(R.id.ll_bottom_map);
        mTitleView = findViewById(R.id.title_view);
        llVideo = findViewById(R.id.ll_video);
        bottomView = findViewById(R.id.bottom_view);
        mBottomBarView = findViewById(R.id.video_bar);
        mTitleView.setRightText(R.string.channel);
        mTitleView.setRightTextSize(16);
        mBottomBarView.setVideoBarActionListener(this);
        mTitleView.setRightTextColor(getResources().getColor(R.color.white));

        mBottomBarView.getSmallBtn().setOnClickListener(this);
        mBottomBarView.getLocationBtn().setOnClickListener(this);

        // Each view gets this activity through both listener setters, because the activity
        // implements both state interfaces, one for each onStateChange overload.
        videoPlayer1.setPlayerStateListener(this);
        videoPlayer2.setPlayerStateListener(this);
        videoPlayer3.setPlayerStateListener(this);
        videoPlayer4.setPlayerStateListener(this);
        videoPlayer5.setPlayerStateListener(this);
        videoPlayer6.setPlayerStateListener(this);

        videoPlayer1.setPlayerStateListener2(this);
        videoPlayer2.setPlayerStateListener2(this);
        videoPlayer3.setPlayerStateListener2(this);
        videoPlayer4.setPlayerStateListener2(this);
        videoPlayer5.setPlayerStateListener2(this);
        videoPlayer6.setPlayerStateListener2(this);

        videoPlayer1.setCallBack(mySampleCallBack);
        videoPlayer2.setCallBack(mySampleCallBack);
        videoPlayer3.setCallBack(mySampleCallBack);
        videoPlayer4.setCallBack(mySampleCallBack);
        videoPlayer5.setCallBack(mySampleCallBack);
        videoPlayer6.setCallBack(mySampleCallBack);

        //全屏
        findViewById(R.id.tv_full_screen).setOnClickListener(this);
        //导航
        findViewById(R.id.iv_navigation).setOnClickListener(this);
        //退出全屏/退出界面
        findViewById(R.id.land_back).setOnClickListener(this);
        //退出地图
        findViewById(R.id.iv_close_map).setOnClickListener(this);

        mBottomBarView.getPlayBtn().setOnClickListener(this);
        mBottomBarView.getPlayBtn().setSelected(false);
        mBottomBarView.getScreenShotBtn().setOnClickListener(this);
        mBottomBarView.getVolumeBtn().setOnClickListener(this);

        // Tapping the right-hand title text opens the channel picker.
        mTitleView.setMOnRightClickListener(() -> showCameraPop());

        //设置视频控件的空间大小
        setPortraitHeight(2);

        // The overlay's button repeats the data-usage check and then starts every visible player.
        mVideoInfoView.getButtonTopView().setOnClickListener(view -> getBandwidth(false, () -> {
            startPlayer();
            return null;
        }));

        // A title tap only rechecks data usage quietly. With holdOnPop true, showPop never invokes
        // the passed function and closes the screen only when data is exhausted.
        mTitleView.setTitleClickListener(() -> getBandwidth(true, () -> null));

    }

    protected void init() {
        final Intent intent = getIntent();
        // Nothing below can run without a device, so the screen closes at once.
        mDevice = intent.getParcelableExtra("device");
        isWakeUp = intent.getBooleanExtra("is_wake_up", false);
        if (mDevice == null) {
            finish();
            return;
        }
        //设置设备类型
        setDeviceType();
        // Read before any countdown starts, so that startCountDown picks its length from it.
        mPackVersion = mDevice.packVersion;
        mViewModel = ViewModelUtils.createViewModel(this, VideoViewModel.class);
        // From here on, the players and the map receive lifecycle events.
        getLifecycle().addObserver(videoPlayer1);
        getLifecycle().addObserver(videoPlayer2);
        getLifecycle().addObserver(videoPlayer3);
        getLifecycle().addObserver(videoPlayer4);
        getLifecycle().addObserver(videoPlayer5);
        getLifecycle().addObserver(videoPlayer6);
        getLifecycle().addObserver(mWrapperMapView);

        tvLandTitle.setText(mDevice.machineName);

        // Must run before any layout call, because every size helper reads videoWidth and
        // videoHeight.
        setVideoSize();
        // This order defines the channel-number lookup used by getVideoPlayerByChannel,
        // setVideoNumber and hideMissingViews.
        videoPlayers = new VideoRTCPlayerView[]{videoPlayer1, videoPlayer2, videoPlayer3, videoPlayer4, videoPlayer5, videoPlayer6};

        mViewModel.setDeviceId(mDevice.imei);
        // The same tag "0" is also set on each channel below.
        mViewModel.setTag("0");
        // Channels are bound to players here by list position, not by channel number, which relies
        // on at most six entries. setDefaultChannel then lays out the saved selection or the full
        // list.
        mViewModel.machineChannel.observe(this, machineChannels -> {
            LogUtils.e("链路通道号：--->" + machineChannels.size());
            // Results that arrive after finish are ignored, here and in the other observers.
            if (isFinishing()) {
                return;
            }
            this.machineChannels = machineChannels;
            for (int i = 0; i < machineChannels.size(); i++) {
                MachineChannel machineChannel = machineChannels.get(i);
                machineChannel.setTag("0");
                machineChannel.setDeviceId(mDevice.imei);
                machineChannel.setStatus(mStatus);
                videoPlayers[i].initVideoPlayer(machineChannel);
                videoPlayers[i].setTag(machineChannel);
                videoPlayers[i].setWakeUpStatus();
            }
            setDefaultChannel();
        });

        mViewModel.mAddress.observe(this, s -> {
            if (isFinishing()) {
                return;
            }
            mAddressView.setText(s);
        });

        // Runs for every status result, and onResume requests one on each resume. So the
        // machine-info request, the wake-up through WakeUpHelper with this activity as listener,
        // and the address lookup are all repeated each time.
        mViewModel.mCarStatus.observe(this, status -> {
            LogUtils.e("链路获取车辆状态--->:" + status.status);
            if (isFinishing()) {
                return;
            }
            mStatus = status;
            mViewModel.getMachineInfo(mDevice.machineType, 0);
            WakeUpHelper.INSTANCE.wakeUp2(mDevice, isWakeUp, this);
            mViewModel.loadAddress(status);
        });

        // Polling starts even before any status has arrived.
        startGetCarStatus();

        // Shows the data icon for the device as received in the intent.
        setTitleDrawable();
    }

    /**
     * Hands the same mDevice object to all six players; getBandwidth calls this again after
     * updating that object's data fields.
     */
    private void setDeviceType() {
        videoPlayer1.setDevice(mDevice);
        videoPlayer2.setDevice(mDevice);
        videoPlayer3.setDevice(mDevice);
        videoPlayer4.setDevice(mDevice);
        videoPlayer5.setDevice(mDevice);
        videoPlayer6.setDevice(mDevice);
    }

    /**
     * The first resume fetches car status directly. After a pause, the data-usage check runs
     * first, so an exhausted plan closes the screen instead of reloading.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("链路--车辆状态：" + mDevice.carId);
        if (isOnPause) {
            isOnPause = false;
            getBandwidth(false, () -> {
                mViewModel.getCarStatus(mDevice.carId);
                return null;
            });
        } else {
            mViewModel.getCarStatus(mDevice.carId);
        }
    }

    /**
     * 获取车辆流量状态
     */
    private void getBandwidth(boolean holdOnPop, final Function0<Unit> func) {
        // Queries data usage for this car, copies the result into mDevice, refreshes the icon and
        // then hands over to showPop; holdOnPop picks the quiet check used by title taps. With no
        // device nothing runs, and func is never invoked.
        if (mDevice == null) {
            return;
        }
        ArrayList<String> carIds = new ArrayList<>();
        carIds.add(mDevice.carId);
        CommonParams common = new CommonParams();
        common.carIds = carIds;
        // On Android, Retrofit delivers these callbacks on the main thread, so they may update
        // views directly.
        ApiClient.getApiService().queryMachineDataUsage(common).enqueue(new Callback<UResponse<ArrayList<Device>>>() {
            @Override
            public void onResponse(Call<UResponse<ArrayList<Device>>> call, Response<UResponse<ArrayList<Device>>> response) {
                // A non-OK response or an empty data list still goes on to showPop, using the
                // values mDevice already had.
                if (DeviceAppUtils.isResponseOk(response) && CollectionUtils.isNotEmpty(response.body().data)) {
                    // Only the first entry is used, since the request names a single car.
                    Device device = response.body().data.get(0);
                    mDevice.dataStatus = device.dataStatus;
                    mDevice.usedDataSize = device.usedDataSize;
                    mDevice.totalDataSize = device.totalDataSize;
                    //设置设备类型
                    setDeviceType();
                    //设置流量提示
                    setTitleDrawable();
                }
                showPop(holdOnPop, func);
            }

            @Override
            public void onFailure(Call<UResponse<ArrayList<Device>>> call, Throwable t) {
                // A failed request still goes to the check, using the values already stored in
                // mDevice.
                showPop(holdOnPop, func);
            }
        });
    }

    /**
     * 根据流量状态弹出提示，流量耗尽时关闭界面
     */
    private void showPop(boolean holdOnPop, Function0<Unit> func) {
        // The decision is made inside TrafficAlertHelper's callback. A dataStatus of 3 closes the
        // screen in both modes; otherwise only the non-quiet mode runs func. If the helper never
        // calls back, func never runs.
        if (holdOnPop) {
            TrafficAlertHelper.INSTANCE.checkDataStatusQuiet(this, mDevice, () -> {
                if (mDevice.dataStatus == 3) {
                    finish();
                }
                return null;
            });
            return;
        }
        TrafficAlertHelper.INSTANCE.checkDataStatus(this, mDevice, () -> {
            if (mDevice.dataStatus == 3) {
                finish();
            } else {
                func.invoke();
            }
            return null;
        });
    }

    /**
     * 获取车辆位置
     */
    private void getCarAndStatus() {
        // Called on the poll's executor thread, which only queues the request. The callback then
        // updates the player names, mCarState, the address and the map camera.
        ApiClient.getApiService().getCarAndStatus(mDevice.carId, MapTypeResolver.resolveMapType()).enqueue(new Callback<UResponse<CarAndStatus>>() {
            @Override
            public void onResponse(Call<UResponse<CarAndStatus>> call, Response<UResponse<CarAndStatus>> response) {
                UResponse<CarAndStatus> body = response.body();
                // Missing or failed bodies are skipped; the next poll tries again ten seconds
                // later.
                if (body == null || !body.isOk()) {
                    return;
                }

                CarAndStatus data = body.getData();
                if (data != null) {
                    // Every player gets the name, hidden ones included.
                    videoPlayer1.setMachineName(data.machineName);
                    videoPlayer2.setMachineName(data.machineName);
                    videoPlayer3.setMachineName(data.machineName);
                    videoPlayer4.setMachineName(data.machineName);
                    videoPlayer5.setMachineName(data.machineName);
                    videoPlayer6.setMachineName(data.machineName);
                    mCarState = data.carStatus;
                    if (mCarState != null) {
                        // The status observer also starts an address lookup, so mAddressView shows
                        // whichever result arrives last.
                        mViewModel.loadAddress(mCarState);

                        // The map camera is not moved once the screen is finishing.
                        if (!isFinishing()) {
                            mWrapperMapView.moveCamera(mCarState.latc, mCarState.lonc);
                        }
                    }
                }
            }

            // Failures are ignored, and the fixed-delay schedule simply runs again.
            @Override
            public void onFailure(Call<UResponse<CarAndStatus>> call, Throwable t) {

            }
        });
    }

    /**
     * 执行定时任务
     */
    private void startGetCarStatus() {
        // One thread; the first run starts at once, then each later run starts 10 seconds after
        // the previous one ends. ScheduledExecutorService stops repeating a task whose run throws,
        // so an exception from getCarAndStatus ends the polling.
        mExecutorService = Executors.newScheduledThreadPool(1);
        mExecutorService.scheduleWithFixedDelay(this::getCarAndStatus, 0L, 10L, TimeUnit.SECONDS);
    }

    private boolean isLandOrientation() {
        return Configuration.ORIENTATION_LANDSCAPE == mOrientation;
    }

    /**
     * 增加间隔的临时View
     */
    private View addTempView(LinearLayout.LayoutParams spaceParams) {
        // Filler tile for odd counts, so the last row keeps full-size tiles. It takes the gap
        // params, margin included, and a fixed background color.
        View view = new View(this);
        view.setLayoutParams(spaceParams);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_001529));
        return view;
    }

    /**
     * 添加视频条目
     */
    private void addVideoView(List<View> realList, LinearLayout llVideo, LinearLayout.LayoutParams paramsAll, LinearLayout.LayoutParams paramsGap) {
        // Adds tiles left to right; only the first tile lacks the 3 dp left margin that paramsGap
        // carries.
        for (int index = 0; index < realList.size(); index++) {
            View tempView = realList.get(index);
            if (index == 0) {//第一个条目的横向间隔为0
                llVideo.addView(tempView, paramsAll);
            } else {
                llVideo.addView(tempView, paramsGap);
            }
        }
    }

    /**
     * Returns the channel numbers from 1 to 6 that are absent from the list, or null for an empty
     * list. Example: channels 1 and 3 give [2, 4, 5, 6]. Numbers outside 1 to 6, or repeated ones,
     * change nothing.
     */
    private List<Integer> getLoseChannel(List<MachineChannel> machineChannelList) {
        if (CollectionUtils.isEmpty(machineChannelList)) {
            return null;
        }
        //先存全部
        List<Integer> tempAll = new ArrayList<>();
        tempAll.add(1);
        tempAll.add(2);
        tempAll.add(3);
        tempAll.add(4);
        tempAll.add(5);
        tempAll.add(6);
        //存在的删掉，然后剩下的都是不存在的
        for (MachineChannel machineChannel : machineChannelList) {
            // Removing by value needs the argument to be an Integer object; an int would select
            // List.remove(int) and remove by position instead.
            tempAll.remove(machineChannel.getChannelNumber());
        }
        return tempAll;
    }

    /**
     * Channel n maps to videoPlayers[n - 1] with no range check, so callers must pass channels 1
     * to 6.
     */
    private VideoRTCPlayerView getVideoPlayerByChannel(MachineChannel machineChannel) {
        Integer channelNumber = machineChannel.getChannelNumber();
        return videoPlayers[channelNumber - 1];
    }

    /**
     * Lays out the selection in portrait rows of two, or the single expanded tile from onClick. It
     * clears the wake-up map, hides the players of absent channels, and shows and starts or
     * resumes the selected ones. Empty input leaves the layout unchanged.
     */
    private void setVideoNumber(List<MachineChannel> machineChannelList) {
        if (CollectionUtils.isEmpty(machineChannelList)) {
            return;
        }
        channelWakeupHashMap.clear();
        int size = machineChannelList.size();

        // Two separate params objects are needed, so that setMargins on paramsGap does not move
        // the first tile.
        LinearLayout.LayoutParams paramsAll = setLayoutParams(size);
        LinearLayout.LayoutParams paramsGap = setLayoutParams(size);

        int hGap = SizeUtils.dp2px(3);
        paramsGap.setMargins(hGap, 0, 0, 0);

        // Must run before the loop, which makes the selected players visible again.
        hideMissingViews(machineChannelList);

        List<View> realList = new ArrayList<>();
        VideoRTCPlayerView videoPlayer;
        for (MachineChannel machineChannel : machineChannelList) {
            Integer channelNumber = machineChannel.getChannelNumber();
            // Out-of-range numbers are skipped, but the row split below still counts the full
            // list, so it assumes every number is valid.
            if (channelNumber >= 1 && channelNumber <= videoPlayers.length) {
                videoPlayer = videoPlayers[channelNumber - 1];
                initPlayer(videoPlayer, machineChannel);
                // Each player laid out here starts as not yet playing, as far as setReStartPull is
                // concerned.
                channelWakeupHashMap.put(videoPlayer, false);
                realList.add(videoPlayer);
            }
        }

        // Example: three channels give row 1 with the first two and row 2 with the third plus a
        // filler. Five channels give rows of 2, 2, and 1 plus a filler.
        List<View> row1List = new ArrayList<>();
        List<View> row2List = new ArrayList<>();
        List<View> row3List = new ArrayList<>();

        //1 2通道：第1行  3 4通道：第2行  5 6通道：第3行
        if (machineChannelList.size() <= 2) {
            row1List.addAll(realList);
            llVideo1.setVisibility(View.VISIBLE);
            llVideo2.setVisibility(View.GONE);
            llVideo3.setVisibility(View.GONE);
            // With one channel, row 1 takes the container height by weight; with two, its height
            // is fixed to one tile.
            if (machineChannelList.size() == 1) {
                setVideo1Params();
            } else {
                setPortraitHeight(llVideo1);
            }
            // The container is sized for two rows even when there are only one or two channels.
            setPortraitHeight(2);
        } else if (machineChannelList.size() <= 4) {
            row1List.addAll(realList.subList(0, 2));
            row2List.addAll(realList.subList(2, realList.size()));
            if (machineChannelList.size() == 3) {//通道为3，获取第2行加入空白占位View
                row2List.add(addTempView(paramsGap));
            }
            llVideo1.setVisibility(View.VISIBLE);
            llVideo2.setVisibility(View.VISIBLE);
            llVideo3.setVisibility(View.GONE);
            // Row 3 also gets a height, although it is hidden.
            setPortraitHeight(llVideo1, llVideo2, llVideo3);
            setPortraitHeight(2);
        } else if (machineChannelList.size() <= 6) {
            row1List.addAll(realList.subList(0, 2));
            row2List.addAll(realList.subList(2, 4));
            row3List.addAll(realList.subList(4, realList.size()));
            if (machineChannelList.size() == 5) {//通道为5，获取第3行加入空白占位View
                row3List.add(addTempView(paramsGap));
            }
            llVideo1.setVisibility(View.VISIBLE);
            llVideo2.setVisibility(View.VISIBLE);
            llVideo3.setVisibility(View.VISIBLE);

            setPortraitHeight(llVideo1, llVideo2, llVideo3);
            setPortraitHeight(3);
        }

        // Clearing all three rows first detaches every player from its old row, so addView never
        // receives a view that still has a parent. Players not added below stay detached.
        llVideo1.removeAllViews();
        llVideo2.removeAllViews();
        llVideo3.removeAllViews();

        addVideoView(row1List, llVideo1, paramsAll, paramsGap);
        addVideoView(row2List, llVideo2, paramsAll, paramsGap);
        addVideoView(row3List, llVideo3, paramsAll, paramsGap);

    }

    /**
     * 根据通道数量计算视频条目的布局参数
     */
    private LinearLayout.LayoutParams setLayoutParams(int number) {
        // The argument is the channel count. An unknown frame size gives equal weighted tiles; in
        // portrait, the tile size is cached in portraitWidth and portraitHeight.
        LinearLayout.LayoutParams params;
        if (videoWidth == 0 || videoHeight == 0) {
            params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
        } else {
            if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                // This branch is reached from the tile expansion in onClick while the device is
                // still portrait, so the current screen width becomes the tile height. Example:
                // screen width 1080 px, 10 dp = 30 px, 1280×720 source. One or two tiles are 1050
                // high and 1050 × 1280 / 720 = 1866 wide; more tiles are 510 high and 906 wide.
                if (number > 2) {
                    landHeight = ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(10);
                } else {
                    landHeight = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(10);
                }
                landWidth = landHeight * videoWidth / videoHeight;
                params = new LinearLayout.LayoutParams(landWidth, landHeight);
            } else {//竖屏
                if (number == 1) {
                    // The first single-tile call uses llVideo1's current width. Before llVideo1 is
                    // measured that width is 0, and the zero cache makes the next call recompute.
                    // Example: width 1000 at 704×576 gives a height of 1000 × 576 / 704 = 818.
                    if (portraitWidth == 0 || portraitHeight == 0) {
                        isSingleSize = true;
                        portraitWidth = llVideo1.getWidth();
                        portraitHeight = portraitWidth * videoHeight / videoWidth;
                    }
                    params = new LinearLayout.LayoutParams(portraitWidth, portraitHeight);
                } else {
                    // A cache left by the single-tile case is discarded here. Example: llVideo1
                    // width 1000 at 704×576 gives tiles of 500 × 409.
                    if (portraitWidth == 0 || portraitHeight == 0 || isSingleSize) {
                        isSingleSize = false;
                        portraitWidth = llVideo1.getWidth() / 2;
                        portraitHeight = portraitWidth * videoHeight / videoWidth;
                    }
                    params = new LinearLayout.LayoutParams(portraitWidth, portraitHeight);
                }

            }
        }
        return params;
    }

    /**
     * Sizes landscape tiles from the current landscape screen. Above two channels: half the screen
     * height less 10 dp. Two channels: half the screen width less 20 dp. One channel: the full
     * screen height. Example: 1920×1080 source, screen 2340 px wide, 20 dp = 60 px; two tiles are
     * 1110 wide and 1110 × 1080 / 1920 = 624 high.
     */
    private LinearLayout.LayoutParams setLandLayoutParams(int number) {
        LinearLayout.LayoutParams params;
        if (videoWidth == 0 || videoHeight == 0) {
            params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
        } else {
            int margin = SizeUtils.dp2px(10);
            if (number > 2) {
                landHeight = (ScreenUtils.getScreenHeight() / 2) - margin;
                landWidth = landHeight * videoWidth / videoHeight;
            } else if (number == 2) {
                landWidth = (ScreenUtils.getScreenWidth() / 2) - SizeUtils.dp2px(20);
                landHeight = landWidth * videoHeight / videoWidth;
            } else {
                landHeight = ScreenUtils.getScreenHeight();
                landWidth = landHeight * videoWidth / videoHeight;
            }
            params = new LinearLayout.LayoutParams(landWidth, landHeight);
        }
        return params;
    }

    /**
     * Rebuilds the selection as two landscape rows without starting, pausing or hiding any player,
     * so visibility and playback carry over from the portrait layout. It does nothing while
     * mNeedRecovery is set, which keeps an expanded single tile in place.
     */
    private void setLandVideoNumber(List<MachineChannel> machineChannelList) {
        if (CollectionUtils.isEmpty(machineChannelList) || mNeedRecovery) {
            return;
        }

        int size = machineChannelList.size();

        LinearLayout.LayoutParams paramsAll = setLandLayoutParams(size);
        LinearLayout.LayoutParams paramsGap = setLandLayoutParams(size);

        int hGap = SizeUtils.dp2px(3);
        paramsGap.setMargins(hGap, 0, 0, 0);

        // Runs before the row visibility is updated at the end of this method, so it sees the
        // previous visibility; onConfigurationChanged calls it again afterwards.
        setLandVideoParams();

        List<View> realList = new ArrayList<>();
        VideoRTCPlayerView videoPlayer;
        for (MachineChannel machineChannel : machineChannelList) {
            Integer channelNumber = machineChannel.getChannelNumber();
            if (channelNumber >= 1 && channelNumber <= videoPlayers.length) {
                videoPlayer = videoPlayers[channelNumber - 1];
                realList.add(videoPlayer);
            }
        }

        // Landscape never uses row 3.
        List<View> row1List = new ArrayList<>();
        List<View> row2List = new ArrayList<>();

        //横屏最多两行
        if (machineChannelList.size() <= 2) {
            row1List.addAll(realList);
        } else if (machineChannelList.size() <= 4) {
            row1List.addAll(realList.subList(0, 2));
            row2List.addAll(realList.subList(2, realList.size()));
            if (machineChannelList.size() == 3) {
                row2List.add(addTempView(paramsGap));
            }
        } else if (machineChannelList.size() <= 6) {
            // Five or six channels put three tiles on the first row; for example, five give 3 and
            // then 2 plus a filler.
            row1List.addAll(realList.subList(0, 3));
            row2List.addAll(realList.subList(3, realList.size()));
            if (machineChannelList.size() == 5) {
                row2List.add(addTempView(paramsGap));
            }
        }

        llVideo1.removeAllViews();
        llVideo3.removeAllViews();
        llVideo2.removeAllViews();

        for (int i = 0; i < row1List.size(); i++) {
            View view = row1List.get(i);
            if (i == 0) {
                llVideo1.addView(view, paramsAll);
            } else {
                llVideo1.addView(view, paramsGap);
            }
        }
        for (int i = 0; i < row2List.size(); i++) {
            View view = row2List.get(i);
            if (i == 0) {
                llVideo2.addView(view, paramsAll);
            } else {
                llVideo2.addView(view, paramsGap);
            }
        }

        // A second row exists only when there are more than two channels.
        if (size > 2) {
            llVideo2.setVisibility(View.VISIBLE);
        } else {
            llVideo2.setVisibility(View.GONE);
        }
        llVideo3.setVisibility(View.GONE);
    }

    /**
     * Visible rows share the height equally by weight, with a 4 dp gap above row 2.
     */
    private void setLandVideoParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1;
        if (View.VISIBLE == llVideo1.getVisibility()) {
            llVideo1.setLayoutParams(layoutParams);
        }
        if (View.VISIBLE == llVideo2.getVisibility()) {
            LinearLayout.LayoutParams layoutParamsNext = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            layoutParamsNext.weight = 1;
            layoutParamsNext.setMargins(0, SizeUtils.dp2px(4), 0, 0);
            llVideo2.setLayoutParams(layoutParamsNext);
        }
        if (View.VISIBLE == llVideo3.getVisibility()) {
            llVideo3.setLayoutParams(layoutParams);
        }
    }

    /**
     * 隐藏缺失的视频
     */
    private void hideMissingViews(List<MachineChannel> machineChannelList) {
        // Hides the players for the numbers that getLoseChannel returns; nothing is hidden for an
        // empty list.
        List<Integer> loseChannels = getLoseChannel(machineChannelList);
        if (loseChannels == null || loseChannels.isEmpty()) {
            return;
        }
        for (Integer channel : loseChannels) {
            if (channel >= 1 && channel <= videoPlayers.length) {
                videoPlayers[channel - 1].setVisibility(View.GONE);
            }
        }
    }

    /**
     * A player that is already playing is only resumed. Otherwise the screen-wide isPause flag,
     * set by the play button, decides between holding it paused and pulling the stream. Null
     * arguments do nothing.
     */
    private void initPlayer(VideoRTCPlayerView videoPlayer, MachineChannel machineChannel) {
        if (videoPlayer == null || machineChannel == null) {
            return;
        }
        videoPlayer.setVisibility(View.VISIBLE);
        if (videoPlayer.isPlaying()) {
            videoPlayer.onVideoResume();
        } else {
            if (isPause) {
                videoPlayer.setPause();
            } else {
                videoPlayer.startPull();
            }
        }
    }

    /**
     * 按可见的行数重新设置竖屏视频区域的高度
     */
    private void setPortraitParams() {
        // Picks the container and row heights from which rows are visible, checking the highest
        // row first. When only row 1 is visible it reads mDefaultChannelList, which must then be
        // non-null.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1;
        if (View.VISIBLE == llVideo3.getVisibility()) {
            setPortraitHeight(llVideo1, llVideo2, llVideo3);
            setPortraitHeight(3);
        } else if (View.VISIBLE == llVideo2.getVisibility()) {
            setPortraitHeight(llVideo1, llVideo2, llVideo3);
            setPortraitHeight(2);
        } else if (View.VISIBLE == llVideo1.getVisibility()) {
            if (mDefaultChannelList.size() == 1) {
                setVideo1Params();
            } else {
                setPortraitHeight(llVideo1, llVideo2, llVideo3);
            }
            setPortraitHeight(2);
        }
    }

    /**
     * 设置video1的横竖屏布局高度
     */
    private void setVideo1Params() {
        // Lets row 1 fill the space left in the container, by weight.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1;
        llVideo1.setLayoutParams(layoutParams);
    }

    /**
     * Sets the outer container height for the given number of rows plus 24 dp. Example with an
     * unknown frame size: screen 1080 px, 3 dp = 9 px and 24 dp = 72 px; two rows give 1071 × 3 ×
     * 2 / 8 + 72 = 875.
     */
    private void setPortraitHeight(int rows) {
        int height;
        if (videoWidth == 0 || videoHeight == 0) {
            height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(3)) * 3 * rows / 8 + SizeUtils.dp2px(24);
        } else {
            height = setSpecialHeight() * rows + SizeUtils.dp2px(24);
        }
        // The container's existing params object is changed in place.
        llVideo.getLayoutParams().height = height;
    }

    /**
     * Fixes one row to a single tile height; the parameter shadows the field of the same name.
     */
    private void setPortraitHeight(LinearLayout llVideo1) {
        int height = setSpecialHeight();
        LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        llVideo1.setLayoutParams(videoParams);
    }

    /**
     * All three rows get one tile height, and rows 2 and 3 add a 4 dp top gap.
     */
    private void setPortraitHeight(LinearLayout llVideo1, LinearLayout llVideo2, LinearLayout llVideo3) {
        int height = setSpecialHeight();
        LinearLayout.LayoutParams videoParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        LinearLayout.LayoutParams videoParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        LinearLayout.LayoutParams videoParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        videoParams2.setMargins(0, SizeUtils.dp2px(4), 0, 0);
        videoParams3.setMargins(0, SizeUtils.dp2px(4), 0, 0);
        llVideo1.setLayoutParams(videoParams1);
        llVideo2.setLayoutParams(videoParams2);
        llVideo3.setLayoutParams(videoParams3);
    }

    /**
     * 设置视频控件的空间大小，一行两个时
     */
    private int setSpecialHeight() {
        // Tile height when two tiles share the screen width less 3 dp. Example: screen 1080 px,
        // margin 9 px, 1280×720 source gives 1071 / 2 = 535, then 535 × 720 / 1280 = 300. An
        // unknown frame size gives 1071 × 3 / 8 = 401.
        int margin = SizeUtils.dp2px(3);
        int height = (ScreenUtils.getScreenWidth() - margin) * 3 / 8;
        if (videoWidth != 0 && videoHeight != 0) {
            height = (ScreenUtils.getScreenWidth() - margin) / 2 * videoHeight / videoWidth;
        }
        return height;
    }

    /**
     * Called at start and after each data-usage refresh.
     */
    private void setTitleDrawable() {
        int status = mDevice.dataStatus;
        if (status == 3) {//流量耗尽
            mTitleView.setTitleDrawableEnd(ResourceUtils.getDrawable(R.drawable.svg_bandwidth_exhausted));
        } else if (status == 2) {//流量告警
            mTitleView.setTitleDrawableEnd(ResourceUtils.getDrawable(R.drawable.svg_bandwidth_alert));
        } else {//流量正常
            mTitleView.setTitleDrawableEnd(null);
        }
    }

    /**
     * Screenshots follow the order of mDefaultChannelList, and a visible info overlay counts as
     * not playing. One channel saves a single frame and shows a toast on success; a null bitmap or
     * a FileNotFoundException gives no toast. Larger selections go to ScreenShotUtils when at
     * least one chosen player is playing.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void taskShotPic() {
        if (CollectionUtils.isEmpty(mDefaultChannelList)) {
            return;
        }

        if (mVideoInfoView.getVisibility() == View.VISIBLE) {
            ToastUtils.showShort(R.string.play_video_first);
            return;
        }

        int size = mDefaultChannelList.size();
        // These locals shadow the fields of the same names, which is why the six-channel case uses
        // an explicit this.
        VideoRTCPlayerView videoPlayer1;
        VideoRTCPlayerView videoPlayer2;
        VideoRTCPlayerView videoPlayer3;
        VideoRTCPlayerView videoPlayer4;
        VideoRTCPlayerView videoPlayer5;
        VideoRTCPlayerView videoPlayer6;
        if (1 == size) {
            // With one channel, that player itself must be playing.
            videoPlayer1 = getVideoPlayerByChannel(mDefaultChannelList.get(0));
            if (!videoPlayer1.isPlaying()) {
                ToastUtils.showShort(R.string.play_video_first);
                return;
            }
            videoPlayer1.taskShotPic(bitmap -> {
                if (bitmap != null) {
                    try {
                        ImageSaveUtil.saveBitmapWithTimestamp(this, bitmap);//存入相册
                    } catch (FileNotFoundException e) {
                        LogUtils.e(e.getMessage());
                        return;
                    }
                    ToastUtils.showShort(R.string.screen_shot_hint);
                }
            });
        } else if (2 == size) {
            videoPlayer1 = getVideoPlayerByChannel(mDefaultChannelList.get(0));
            videoPlayer2 = getVideoPlayerByChannel(mDefaultChannelList.get(1));
            // With several tiles, one playing player is enough.
            if (!videoPlayer1.isPlaying() && !videoPlayer2.isPlaying()) {
                ToastUtils.showShort(R.string.play_video_first);
                return;
            }
            // Two tiles use row 1's height; three or more use the height of the whole container.
            ScreenShotUtils.taskShotPic2RTC(this, llVideo1.getHeight(), videoPlayer1, videoPlayer2);
        } else if (3 == size) {
            videoPlayer1 = getVideoPlayerByChannel(mDefaultChannelList.get(0));
            videoPlayer2 = getVideoPlayerByChannel(mDefaultChannelList.get(1));
            videoPlayer3 = getVideoPlayerByChannel(mDefaultChannelList.get(2));
            if (!videoPlayer1.isPlaying() && !videoPlayer2.isPlaying() && !videoPlayer3.isPlaying()) {
                ToastUtils.showShort(R.string.play_video_first);
                return;
            }
            // The missing fourth tile is passed as null.
            ScreenShotUtils.taskShotPic3Or4RTC(this, llVideo.getHeight(), videoPlayer1, videoPlayer2, videoPlayer3, null);
        } else if (4 == size) {
            videoPlayer1 = getVideoPlayerByChannel(mDefaultChannelList.get(0));
            videoPlayer2 = getVideoPlayerByChannel(mDefaultChannelList.get(1));
            videoPlayer3 = getVideoPlayerByChannel(mDefaultChannelList.get(2));
            videoPlayer4 = getVideoPlayerByChannel(mDefaultChannelList.get(3));
            if (!videoPlayer1.isPlaying() && !videoPlayer2.isPlaying() && !videoPlayer3.isPlaying() && !videoPlayer4.isPlaying()) {
                ToastUtils.showShort(R.string.play_video_first);
                return;
            }
            ScreenShotUtils.taskShotPic3Or4RTC(this, llVideo.getHeight(), videoPlayer1, videoPlayer2, videoPlayer3, videoPlayer4);
        } else if (5 == size) {
            videoPlayer1 = getVideoPlayerByChannel(mDefaultChannelList.get(0));
            videoPlayer2 = getVideoPlayerByChannel(mDefaultChannelList.get(1));
            videoPlayer3 = getVideoPlayerByChannel(mDefaultChannelList.get(2));
            videoPlayer4 = getVideoPlayerByChannel(mDefaultChannelList.get(3));
            videoPlayer5 = getVideoPlayerByChannel(mDefaultChannelList.get(4));
            if (!videoPlayer1.isPlaying() && !videoPlayer2.isPlaying() && !videoPlayer3.isPlaying() && !videoPlayer4.isPlaying() && !videoPlayer5.isPlaying()) {
                ToastUtils.showShort(R.string.play_video_first);
                return;
            }
            ScreenShotUtils.taskShotPic3Or4RTC(this, llVideo.getHeight(), videoPlayer1, videoPlayer2, videoPlayer3, videoPlayer4, videoPlayer5, null, mOrientation);
        } else if (6 == size) {
            // Six valid channels can only be 1 to 6, so the fields match the selection in channel
            // order.
            videoPlayer1 = this.videoPlayer1;
            videoPlayer2 = this.videoPlayer2;
            videoPlayer3 = this.videoPlayer3;
            videoPlayer4 = this.videoPlayer4;
            videoPlayer5 = this.videoPlayer5;
            videoPlayer6 = this.videoPlayer6;
            if (!videoPlayer1.isPlaying() && !videoPlayer2.isPlaying() && !videoPlayer3.isPlaying() && !videoPlayer4.isPlaying() && !videoPlayer5.isPlaying() && !videoPlayer6.isPlaying()) {
                ToastUtils.showShort(R.string.play_video_first);
                return;
            }
            ScreenShotUtils.taskShotPic3Or4RTC(this, llVideo.getHeight(), videoPlayer1, videoPlayer2, videoPlayer3, videoPlayer4, videoPlayer5, videoPlayer6, mOrientation);
        }
    }

    /**
     * 开启自动停止播放的倒计时
     */
    private void startCountDown() {
        // The value is passed to VideoStopPlayTimer as it is, and the timer's expiry calls
        // onFinish here.
        long countDownTime = mPackVersion == 1 ? 5L : 30L;
        mVideoStopPlayTimer = new VideoStopPlayTimer(countDownTime, this);
        mVideoStopPlayTimer.start();
    }

    /**
     * Does nothing when no timer exists yet.
     */
    private void stopCountDown() {
        if (null != mVideoStopPlayTimer) {
            mVideoStopPlayTimer.cancel();
        }
    }

    /**
     * Checks all six players, hidden ones included.
     */
    private boolean hasPauseState() {
        return videoPlayer1.isPauseState() || videoPlayer2.isPauseState() || videoPlayer3.isPauseState()
                || videoPlayer4.isPauseState() || videoPlayer5.isPauseState() || videoPlayer6.isPauseState();
    }

    /**
     * Starts only the visible players and hides the info overlay. mIsPlaying and the countdown
     * change later, when a player reports state 2. Nothing happens before channels arrive.
     */
    private void startPlayer() {

        if (CollectionUtils.isEmpty(machineChannels)) {
            return;
        }

        startSinglePlayer(videoPlayer1);
        startSinglePlayer(videoPlayer2);
        startSinglePlayer(videoPlayer3);
        startSinglePlayer(videoPlayer4);
        startSinglePlayer(videoPlayer5);
        startSinglePlayer(videoPlayer6);

        mVideoInfoView.setVisibility(View.GONE);
    }

    private void startSinglePlayer(VideoRTCPlayerView videoRTCPlayerView) {
        if (videoRTCPlayerView != null && videoRTCPlayerView.getVisibility() == View.VISIBLE) {
            videoRTCPlayerView.startPull(1);
        }
    }

    /**
     * Pauses the visible players, cancels the countdown and sets all six isPauseN flags, so the
     * all-paused checks in onStateChange hold. Before channels arrive it returns and changes
     * nothing.
     */
    private void stopPlayer() {

        if (CollectionUtils.isEmpty(machineChannels)) {
            return;
        }

        stopPlayer(videoPlayer1);
        stopPlayer(videoPlayer2);
        stopPlayer(videoPlayer3);
        stopPlayer(videoPlayer4);
        stopPlayer(videoPlayer5);
        stopPlayer(videoPlayer6);

        stopCountDown();
        mIsPlaying = false;
        mBottomBarView.getPlayBtn().setImageResource(R.drawable.icon_video_play);
        isPause1 = isPause2 = isPause3 = isPause4 = isPause5 = isPause6 = true;
    }

    private void stopPlayer(VideoRTCPlayerView videoRTCPlayerView) {
        if (videoRTCPlayerView != null && videoRTCPlayerView.getVisibility() == View.VISIBLE) {
            videoRTCPlayerView.onVideoPause();
        }
    }

    /**
     * Every pause stops playback, and isOnPause makes onResume recheck data usage.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isOnPause = true;
        stopPlayer();
    }

    /**
     * shutdown lets a running poll finish but starts no new ones; both timers are cancelled and
     * the state of WakeUpHelper is reset.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mExecutorService) {
            mExecutorService.shutdown();
        }
        if (null != mVideoStopPlayTimer) {
            mVideoStopPlayTimer.cancel();
        }
        if (null != mWakeUpTimer) {
            mWakeUpTimer.cancel();
        }
        WakeUpHelper.INSTANCE.reset();
    }


    /**
     * Back first leaves landscape, restoring the full selection after a tile expansion; only from
     * portrait does it close the screen.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void handleSystemBack() {
        restoreDefaultChannels();
        if (isLandOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }

    /**
     * Copies the new orientation into mOrientation, which the size helpers read, and then rebuilds
     * the layout for it.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mOrientation = newConfig.orientation;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            setLandVideoNumber(mDefaultChannelList);
            // The picker is hidden together with the title that anchors it.
            if (null != mCameraPop && mCameraPop.isShowing()) {
                mCameraPop.dismiss();
            }
            CommonUtil.hideSupportActionBar(this, true, true);
            bottomView.setVisibility(View.GONE);
            mTitleView.setVisibility(View.GONE);
            // The container fills its parent and centres the rows.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            llVideo.setGravity(Gravity.CENTER);
            llVideo.setLayoutParams(layoutParams);
            llVideo.setPadding(0, 0, 0, 0);

            // Called a second time here, now that setLandVideoNumber has set row 2's visibility.
            setLandVideoParams();

            // The bar's existing params are changed in place: a 5 dp bottom margin in landscape,
            // 30 dp in portrait.
            RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) mBottomBarView.getLayoutParams();
            parms.bottomMargin = SizeUtils.dp2px(5);
            mBottomBarView.getSmallBtn().setVisibility(View.VISIBLE);
            mBottomBarView.getLocationBtn().setVisibility(View.GONE);
            mTitleLand.setVisibility(View.VISIBLE);
        } else {
            //竖屏
            setVideoNumber(mDefaultChannelList);
            CommonUtil.showSupportActionBar(this, true, true);
            mTitleView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);

            // setVideoNumber has just set the row visibility, and the row heights are picked from
            // it.
            setPortraitParams();
            llVideo.setPadding(0, SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10));
            // Reapplies the one-row height for two channels, after setPortraitParams has set all
            // three rows.
            if (CollectionUtils.isNotEmpty(mDefaultChannelList) && mDefaultChannelList.size() == 2) {//设置视频控件的空间大小
                setPortraitHeight(llVideo1);
            }

            RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) mBottomBarView.getLayoutParams();
            parms.bottomMargin = SizeUtils.dp2px(30);
            mBottomBarView.getSmallBtn().setVisibility(View.GONE);
            mBottomBarView.getLocationBtn().setVisibility(View.VISIBLE);
            mTitleLand.setVisibility(View.GONE);
        }
    }

    /**
     * An empty selection is stored before the early return. The size cache is cleared so
     * setLayoutParams recomputes for the new count, and the list is saved under key 1, which
     * setDefaultChannel reloads next time.
     */
    @Override
    public void onSelect(List<MachineChannel> channelList) {
        mDefaultChannelList = channelList;
        if (CollectionUtils.isEmpty(channelList)) {
            return;
        }
        portraitHeight = 0;
        portraitWidth = 0;
        isSingleSize = false;
        DeviceAppUtils.saveMachineChannels(mDevice, channelList, 1);
        setVideoNumber(channelList);
        EventTracker.INSTANCE.trackMonitorChannels(channelList);
    }

    /**
     * State 2 marks the player as playing in the wake-up map and clears its flag; for the first
     * player, it also sets mIsPlaying, the stop icon and the countdown. Any other state sets the
     * matching flag.
     */
    @Override
    public void onStateChange(int state, VideoRTCPlayerView playerView) {
        if (state == 2) {
            // From now on, setReStartPull stops re-pulling this player.
            channelWakeupHashMap.put(playerView, true);
            if (!mIsPlaying) {
                mIsPlaying = true;
                mBottomBarView.getPlayBtn().setImageResource(R.drawable.icon_video_stop);
                startCountDown();
            }
            if (videoPlayer1.getVisibility() == View.VISIBLE && playerView.equals(videoPlayer1)) {
                isPause1 = false;
            }
            if (videoPlayer2.getVisibility() == View.VISIBLE && playerView.equals(videoPlayer2)) {
                isPause2 = false;
            }
            if (videoPlayer3.getVisibility() == View.VISIBLE && playerView.equals(videoPlayer3)) {
                isPause3 = false;
            }
            if (videoPlayer4.getVisibility() == View.VISIBLE && playerView.equals(videoPlayer4)) {
                isPause4 = false;
            }
            if (videoPlayer5.getVisibility() == View.VISIBLE && playerView.equals(videoPlayer5)) {
                isPause5 = false;
            }
            if (videoPlayer6.getVisibility() == View.VISIBLE && playerView.equals(videoPlayer6)) {
                isPause6 = false;
            }
        } else {
            if (videoPlayer1.getVisibility() == View.VISIBLE && playerView.equals(videoPlayer1)) {
                isPause1 = true;
            }
            if (videoPlayer2.getVisibility() == View.VISIBLE && playerView.equals(videoPlayer2)) {
                isPause2 = true;
            }
            if (videoPlayer3.getVisibility() == View.VISIBLE && playerView.equals(videoPlayer3)) {
                isPause3 = true;
            }
            if (videoPlayer4.getVisibility() == View.VISIBLE && playerView.equals(videoPlayer4)) {
                isPause4 = true;
            }
            if (videoPlayer5.getVisibility() == View.VISIBLE && playerView.equals(videoPlayer5)) {
                isPause5 = true;
            }
            if (videoPlayer6.getVisibility() == View.VISIBLE && playerView.equals(videoPlayer6)) {
                isPause6 = true;
            }
            // The isPause flags start out false. The play icon returns only after every visible
            // player's flag has been set true, either here or in stopPlayer. Updates above are
            // skipped for hidden players, which count as paused.
            if ((isPause1 || videoPlayer1.getVisibility() != View.VISIBLE)
                    && (isPause2 || videoPlayer2.getVisibility() != View.VISIBLE)
                    && (isPause3 || videoPlayer3.getVisibility() != View.VISIBLE)
                    && (isPause4 || videoPlayer4.getVisibility() != View.VISIBLE)
                    && (isPause5 || videoPlayer5.getVisibility() != View.VISIBLE)
                    && (isPause6 || videoPlayer6.getVisibility() != View.VISIBLE)) {
                if (mIsPlaying) {
                    mIsPlaying = false;
                    mBottomBarView.getPlayBtn().setImageResource(R.drawable.icon_video_play);
                    stopCountDown();
                }
            }
        }
    }

    /**
     * Same bookkeeping for the inner players, except that the pause branch ignores visibility and
     * the final check needs all six flags true. So the icon returns to play only after every
     * player, hidden ones included, has reported a pause, or after stopPlayer has set every flag.
     */
    @Override
    public void onStateChange(int state, MyMultiVideoPlayer videoPlayer) {
        LogUtils.e("---onStateChange---:" + state);
        if (state == 2) {
            if (!mIsPlaying) {
                mIsPlaying = true;
                mBottomBarView.getPlayBtn().setImageResource(R.drawable.icon_video_stop);
                startCountDown();
            }
            if (videoPlayer1.getVideoPlayer().getVisibility() == View.VISIBLE && videoPlayer.equals(videoPlayer1.getVideoPlayer())) {
                isPause1 = false;
                LogUtils.e("---onStateChange---:播放器1开始播放");
            }
            if (videoPlayer2.getVideoPlayer().getVisibility() == View.VISIBLE && videoPlayer.equals(videoPlayer2.getVideoPlayer())) {
                isPause2 = false;
                LogUtils.e("---onStateChange---:播放器2开始播放");
            }
            if (videoPlayer3.getVisibility() == View.VISIBLE && videoPlayer.equals(videoPlayer3.getVideoPlayer())) {
                isPause3 = false;
                LogUtils.e("---onStateChange---:播放器3开始播放");
            }
            if (videoPlayer4.getVideoPlayer().getVisibility() == View.VISIBLE && videoPlayer.equals(videoPlayer4.getVideoPlayer())) {
                isPause4 = false;
                LogUtils.e("---onStateChange---:播放器4开始播放");
            }
            if (videoPlayer5.getVideoPlayer().getVisibility() == View.VISIBLE && videoPlayer.equals(videoPlayer5.getVideoPlayer())) {
                isPause5 = false;
                LogUtils.e("---onStateChange---:播放器5开始播放");
            }
            if (videoPlayer6.getVideoPlayer().getVisibility() == View.VISIBLE && videoPlayer.equals(videoPlayer6.getVideoPlayer())) {
                isPause6 = false;
                LogUtils.e("---onStateChange---:播放器6开始播放");
            }
        } else {
            if (videoPlayer.equals(videoPlayer1.getVideoPlayer())) {
                isPause1 = true;
                LogUtils.e("---onStateChange---:播放器1暂停播放");
            }
            if (videoPlayer.equals(videoPlayer2.getVideoPlayer())) {
                isPause2 = true;
                LogUtils.e("---onStateChange---:播放器2暂停播放");
            }
            if (videoPlayer.equals(videoPlayer3.getVideoPlayer())) {
                isPause3 = true;
                LogUtils.e("---onStateChange---:播放器3暂停播放");
            }
            if (videoPlayer.equals(videoPlayer4.getVideoPlayer())) {
                isPause4 = true;
                LogUtils.e("---onStateChange---:播放器4暂停播放");
            }
            if (videoPlayer.equals(videoPlayer5.getVideoPlayer())) {
                isPause5 = true;
                LogUtils.e("---onStateChange---:播放器5暂停播放");
            }
            if (videoPlayer.equals(videoPlayer6.getVideoPlayer())) {
                isPause6 = true;
                LogUtils.e("---onStateChange---:播放器6暂停播放");
            }
            if (isPause1 && isPause2 && isPause3 && isPause4 && isPause5 && isPause6) {
                if (mIsPlaying) {
                    mIsPlaying = false;
                    mBottomBarView.getPlayBtn().setImageResource(R.drawable.icon_video_play);
                    stopCountDown();
                }
            }
        }
    }

    /**
     * A failed wake-up closes the screen.
     */
    @Override
    public void onFail() {
        hideProgress();
        ToastUtils.showShort(R.string.wake_up_fail);
        finish();
    }

    /**
     * A successful wake-up arms the periodic re-pull.
     */
    @Override
    public void onSuccess() {
        setReStartPull();
    }

    /**
     * Runs only for devices where isSpecialMachine265Or393 holds and that were opened with
     * is_wake_up. Any earlier timer is cancelled first, so at most one runs; it ticks every second
     * for countTime seconds.
     */
    private void setReStartPull() {
        if (!DeviceAppUtils.isSpecialMachine265Or393(mDevice) || !isWakeUp) {
            return;
        }
        if (null != mWakeUpTimer) {
            mWakeUpTimer.cancel();
        }
        mWakeUpTimer = new CountDownTimer(countTime * 1000L, 1000) {  // 单位为ms
            @Override
            public void onTick(final long millisUntilFinished) {
                // 倒计时期间，每隔30秒重新拉取尚未播放的通道
                if (!DeviceAppUtils.isSpecialMachine265Or393(mDevice) || !isWakeUp) {
                    return;
                }

                // The whole seconds left must be a multiple of 30, and the full duration is
                // skipped. With 150 s this fires at 120, 90, 60 and 30, whenever a tick lands
                // within that second.
                if (((millisUntilFinished / 1000) % 30 == 0) && millisUntilFinished != countTime * 1000L) {
                    for (Map.Entry<VideoRTCPlayerView, Boolean> entry : channelWakeupHashMap.entrySet()) {
                        VideoRTCPlayerView key = entry.getKey();
                        if (!entry.getValue()) {
                            // Players that have not yet reported playing are pulled again.
                            key.startPull(1);
                        }
                    }
                }

            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Countdown expiry: returns to portrait, stops and releases every player, sets status 7 on the
     * info overlay and ends position polling.
     */
    @Override
    public void onFinish() {
        if (isLandOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // stopPlayer runs before release, so the flags, the icon and the countdown are reset
        // first.
        stopPlayer();

        videoPlayer1.release();
        videoPlayer2.release();
        videoPlayer3.release();
        videoPlayer4.release();
        videoPlayer5.release();
        videoPlayer6.release();

        mVideoInfoView.setStatus(7);
        if (null != mExecutorService) {
            mExecutorService.shutdown();
        }
    }

}
