/*
 * Shows up to four live video channels of one device in a grid, with a small map, address text and
 * a bottom control bar, and switches between a portrait layout and a full-screen landscape layout.
 * onCreate builds the views first and then wires the data: a car-status result from the view model
 * requests the device's channel list, which sets up one player per channel and lays out the saved
 * or full selection through setDefaultChannel and setVideoNumber. A single-thread scheduler polls
 * the car-and-status endpoint every 10 seconds to refresh the players' device name, the address
 * and the map position. Player state callbacks keep mIsPlaying and the four pause flags in step
 * with the play button and a countdown timer, and the timer's onFinish stops and releases every
 * player and ends the polling.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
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

import com.baidu.mapapi.model.LatLng;
import com.cyriro.utils.StatusBarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.ViewModelUtils;
import com.valrevan.immediateposition.core.util.env.ImageSaveUtil;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.CarAndStatus;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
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
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance serves as click handler, channel-picker listener, bottom-bar listener, player-state
 * listener and countdown listener, so every callback below reads and writes the same fields.
 */
public class VideoMonitorMultiActivity extends MySwipBaseBackActivity implements View.OnClickListener,
        CameraSelectPop.CameraSelectListener, VideoBottomBarView.VideoBarActionListener,
        VideoRTCPlayerView.PlayerStateListener, VideoStopPlayTimer.CountDownListener {


    private CommonTitleView mTitleView;
    /**
     * Top row of tiles; the bottom row llVideo2 is only made visible when three or four channels
     * are selected.
     */
    private LinearLayout llVideo1;
    private LinearLayout llVideo2;


    /**
     * Outer container for both tile rows; setPortraitHeight gives it a fixed height in portrait,
     * and it fills its parent in landscape.
     */
    private LinearLayout llVideo;
    private Device mDevice;
    private VideoViewModel mViewModel;
    /**
     * Latest status from the view model's car-status observer; it is copied into each channel when
     * the channel list arrives, so it is set before getMachineInfo is requested.
     */
    private Status mStatus;
    private VideoRTCPlayerView videoPlayer1;
    private VideoRTCPlayerView videoPlayer2;
    private VideoRTCPlayerView videoPlayer3;
    private VideoRTCPlayerView videoPlayer4;

    /**
     * Created in startGetCarStatus and shut down in onDestroy and onFinish; nothing here creates
     * it again after a shutdown.
     */
    private ScheduledExecutorService mExecutorService;
    private VideoInfoView mVideoInfoView;
    /**
     * Built on first use in showCameraPop and reused for later openings.
     */
    private CameraSelectPop mCameraPop;
    private List<MachineChannel> machineChannels; //所有支持的链路通道号
    private List<MachineChannel> mDefaultChannelList; //选中的默认链路通道号

    private LinearLayout mTitleLand; //横屏标题
    private TextView tvLandTitle; //横屏标题

    private TextView mAddressView;

    /**
     * The volume click sets all four players to the same mute value, so this flag mirrors their
     * mute setting on that path.
     */
    private boolean mIsMute;
    /**
     * Set when the first player reports state 2 and cleared when every visible player has reported
     * a non-playing state or stopPlayer runs; it drives the play button icon and the countdown
     * timer.
     */
    private boolean mIsPlaying;

    private WrapperMapView mWrapperMapView;
    /**
     * Car status from the periodic car-and-status poll, used for navigation and map centring; it
     * is separate from mStatus, which comes from the view model.
     */
    private Status mCarState;
    private LinearLayout mBottomMapView;
    private LinearLayout bottomView;

    private VideoBottomBarView mBottomBarView;
    /**
     * Replaced with a new timer each time playback starts; its onFinish callback stops all
     * playback.
     */
    private VideoStopPlayTimer mVideoStopPlayTimer;
    /**
     * One pause flag per player, set in onStateChange and all set to true by stopPlayer; together
     * with visibility they decide when playback as a whole counts as stopped.
     */
    private boolean isPause1;
    private boolean isPause2;
    private boolean isPause3;
    private boolean isPause4;

    /**
     * Indexed by channel number minus one, so channel 1 maps to videoPlayer1 and so on; every
     * channel number used with it must be between 1 and 4.
     */
    private VideoRTCPlayerView[] videoPlayers;
    //mOrientation = 2; 表示横屏状态
    //mOrientation = 1; 表示竖屏状态
    private int mOrientation = 1;

    /**
     * Set when a portrait tap on a tile switches to a single-channel landscape view; the back and
     * shrink paths then call setDefaultChannel to rebuild the saved grid before leaving landscape.
     */
    private boolean mNeedRecovery = false;


    /**
     * Layout that onCreate passes to setContentView before initView looks up any view.
     */
    protected int getLayoutId() {
        return R.layout.activity_video_monitor_multi;
    }

    /**
     * In landscape, back restores the grid if a single tile had been expanded and returns to
     * portrait without finishing; only a back in portrait finishes the activity.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void handleSystemBack() {
        if (isLandOrientation()) {
            if (mNeedRecovery) {
                setDefaultChannel();
                mNeedRecovery = false;
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        finish();
    }

    /**
     * Must run after initView, because it registers the player and map views as lifecycle
     * observers and fills the landscape title. Without a device extra the activity finishes at
     * once, and no observer or polling is set up.
     */
    protected void init() {

        mDevice = getIntent().getParcelableExtra("device");
        if (mDevice == null) {
            finish();
            return;
        }
        mViewModel = ViewModelUtils.createViewModel(this, VideoViewModel.class);
        getLifecycle().addObserver(videoPlayer1);
        getLifecycle().addObserver(videoPlayer2);
        getLifecycle().addObserver(videoPlayer3);
        getLifecycle().addObserver(videoPlayer4);

        getLifecycle().addObserver(mWrapperMapView);


        tvLandTitle.setText(mDevice.machineName);
        // Built here, after initView has assigned all four players, so the array holds the player
        // views in channel order.
        videoPlayers = new VideoRTCPlayerView[]{videoPlayer1, videoPlayer2, videoPlayer3, videoPlayer4};
        mViewModel.setDeviceId(mDevice.imei);

        //实时监控
        mViewModel.setTag("0");
        // Each emitted list is matched to players by position, so the i-th channel goes to
        // videoPlayers[i]; a list longer than four entries would index past the array. After every
        // channel is prepared, setDefaultChannel applies the saved or full selection.
        mViewModel.machineChannel.observe(this, machineChannels -> {
            LogUtils.e("链路通道号：--->" + machineChannels.size());
            if (isFinishing()) {
                return;
            }
            this.machineChannels = machineChannels;
            for (int i = 0; i < machineChannels.size(); i++) {
                MachineChannel channel = machineChannels.get(i);
                channel.setTag("0");
                channel.setDeviceId(mDevice.imei);
                // Hands the channel the status stored by the car-status observer below.
                channel.setStatus(mStatus);
                videoPlayers[i].initVideoPlayer(channel);
                videoPlayers[i].setTag(channel);
            }

            setDefaultChannel();

        });


        mViewModel.mAddress.observe(this, address -> {
            if (isFinishing()) {
                return;
            }
            mAddressView.setText(address);
        });

        // A status result is stored in mStatus before the channel list is requested, so the
        // channel observer above copies the new status into each channel; the same status is also
        // used to request an address.
        mViewModel.mCarStatus.observe(this, mStatus -> {
            LogUtils.e("链路获取车辆状态--->:" + mStatus.status);
            if (isFinishing()) {
                return;
            }

            VideoMonitorMultiActivity.this.mStatus = mStatus;

            mViewModel.getMachineInfo(mDevice.machineType, 0);
            mViewModel.loadAddress(mStatus);

        });
        // Polling starts immediately and runs alongside the view-model status request made in
        // onResume.
        startGetCarStatus();
    }


    /**
     * Creates the four player tiles, gives each a fixed id, and hooks up click and state listeners
     * for the players, bar buttons, map controls and title action.
     */
    protected void initView() {

        videoPlayer1 = (VideoRTCPlayerView) View.inflate(this, R.layout.view_video_player_rtc, llVideo1);
        videoPlayer2 = (VideoRTCPlayerView) View.inflate(this, R.layout.view_video_player_rtc, llVideo1);
        videoPlayer3 = (VideoRTCPlayerView) View.inflate(this, R.layout.view_video_player_rtc, llVideo2);
        videoPlayer4 = (VideoRTCPlayerView) View.inflate(this, R.layout.view_video_player_rtc, llVideo2);

        // onClick matches these ids to detect a tap on a tile.
        videoPlayer1.setId(R.id.view_play_1);
        videoPlayer2.setId(R.id.view_play_2);
        videoPlayer3.setId(R.id.view_play_3);
        videoPlayer4.setId(R.id.view_play_4);

        videoPlayer1.setOnClickListener(this);
        videoPlayer2.setOnClickListener(this);
        videoPlayer3.setOnClickListener(this);
        videoPlayer4.setOnClickListener(this);

        mVideoInfoView = findViewById(R.id.parent_info);
        // The info view starts hidden; taskShotPic treats it being visible as nothing having been
        // played yet.
        mVideoInfoView.setVisibility(View.GONE);
        llVideo1 = findViewById(R.id.ll_video1);
        llVideo2 = findViewById(R.id.ll_video2);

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
        videoPlayer1.setPlayerStateListener(this);
        videoPlayer2.setPlayerStateListener(this);
        videoPlayer3.setPlayerStateListener(this);
        videoPlayer4.setPlayerStateListener(this);

        findViewById(R.id.tv_full_screen).setOnClickListener(this);
        findViewById(R.id.iv_navigation).setOnClickListener(this);
        findViewById(R.id.land_back).setOnClickListener(this);
        findViewById(R.id.iv_close_map).setOnClickListener(this);

        mBottomBarView.getPlayBtn().setOnClickListener(this);
        // The play button starts unselected; volumeAction reports this selected state.
        mBottomBarView.getPlayBtn().setSelected(false);
        mBottomBarView.getScreenShotBtn().setOnClickListener(this);
        mBottomBarView.getVolumeBtn().setOnClickListener(this);

        // Tapping the title's right-hand text opens the channel picker.
        mTitleView.setMOnRightClickListener(this::showCameraPop);

    }


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onClick(View v) {

        // Every click registered in initView is dispatched here by view id.
        int id = v.getId();
        // The play button toggles all visible players according to mIsPlaying.
        if (id == R.id.ib_play) {
            if (mIsPlaying) {
                stopPlayer();
            } else {
                startPlayer();
            }

        } else if (id == R.id.tv_full_screen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (id == R.id.ib_location) {
            //隐藏地图
            if (mBottomMapView != null) {
                // The map toggle flips the bottom map between gone and visible; any other state
                // counts as visible and hides it.
                if (View.GONE == mBottomMapView.getVisibility()) {
                    mBottomMapView.setVisibility(View.VISIBLE);
                } else {
                    mBottomMapView.setVisibility(View.GONE);
                }
            }
        } else if (id == R.id.iv_navigation) {
            // Navigation only opens when a polled car status exists and its lat or lon is
            // non-zero; the window is then given the latc and lonc pair.
            if (mCarState != null && (mCarState.lat != 0 || mCarState.lon != 0)) {
                LatLng latLng = new LatLng(mCarState.latc, mCarState.lonc);
                NavigationMapListWindow window = new NavigationMapListWindow(this, latLng);
                window.show();
            }

        } else if (id == R.id.ib_small || id == R.id.land_back) {
            // Shrink and landscape back first rebuild the saved grid if a single tile had been
            // expanded, then return to portrait if the screen is in landscape.
            if (mNeedRecovery) {
                setDefaultChannel();
                mNeedRecovery = false;
            }
            if (isLandOrientation()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

        } else if (id == R.id.iv_close_map) {
            if (mBottomMapView != null) {
                mBottomMapView.setVisibility(View.GONE);
            }
        } else if (id == R.id.ib_screenshot) {
            // taskShotPic is marked as requiring API 24, so on older versions the screenshot
            // button does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                taskShotPic();
            }
        } else if (R.id.ib_volume == id) {

            // Mute only toggles when something is playing or at least one player reports a pause
            // state; otherwise a hint toast is shown.
            if (!mIsPlaying && !hasPauseState()) {
                ToastUtils.showShort(R.string.play_video_first);
            } else {
                if (!mIsMute) {
                    videoPlayer1.setNeedMute(true);
                    videoPlayer2.setNeedMute(true);
                    videoPlayer3.setNeedMute(true);
                    videoPlayer4.setNeedMute(true);

                    mIsMute = true;
                    mBottomBarView.getVolumeBtn().setImageResource(R.drawable.icon_video_voice_off);
                } else {
                    videoPlayer1.setNeedMute(false);
                    videoPlayer2.setNeedMute(false);
                    videoPlayer3.setNeedMute(false);
                    videoPlayer4.setNeedMute(false);
                    mBottomBarView.getVolumeBtn().setImageResource(R.drawable.icon_video_voice_on);
                    mIsMute = false;
                }
            }
        } else if (R.id.view_play_1 == id || R.id.view_play_2 == id
                || R.id.view_play_3 == id || R.id.view_play_4 == id) {
            // In portrait, tapping a tile that has a channel shows only that channel, switches to
            // landscape and marks the grid for restoration; taps in landscape are ignored.
            if (!isLandOrientation()) {


                if (v instanceof VideoRTCPlayerView) {
                    VideoRTCPlayerView playerView = (VideoRTCPlayerView) v;
                    MachineChannel machineChannel = playerView.getMachineChannel();
                    if (machineChannel != null) {
                        // A one-element list sends setVideoNumber down its single-tile branch
                        // without touching mDefaultChannelList, so setDefaultChannel can later
                        // rebuild the chosen grid.
                        List<MachineChannel> list = new ArrayList<>();
                        list.add(machineChannel);
                        setVideoNumber(list);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        mNeedRecovery = true;

                    }
                }


            }

        }


    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Applies the landscape or portrait layout on each orientation change and records the new
        // orientation that isLandOrientation reads.
        super.onConfigurationChanged(newConfig);
        mOrientation = newConfig.orientation;

        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏状态

            if (mCameraPop != null && mCameraPop.isShowing()) {
                mCameraPop.dismiss();
            }
            CommonUtil.hideSupportActionBar(this, true, true);
            bottomView.setVisibility(View.GONE);
            mTitleView.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            llVideo.setGravity(Gravity.CENTER);
            llVideo.setLayoutParams(params);
            llVideo.setPadding(0, 0, 0, 0);


            // When the bottom row is hidden (one or two tiles), devices of type 265 or 266 get a
            // top row half the usable width wide. Example with a 1077 px width: the row is 1077 /
            // 2 = 538 wide and 1077 * 7 / 16 = 471 high. In every other case the top row takes its
            // weight share of the container.
            if (mDevice != null && llVideo2.getVisibility() == View.GONE) {

                if (mDevice != null
                        && (mDevice.machineType == 265 || mDevice.machineType == 266)) {
                    int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(3);
                    int height = width * 3 / 8;
                    if (mDevice != null && (mDevice.machineType == 265 || mDevice.machineType == 266)) {
                        height = width * 7 / 16;
                    }
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width / 2, height);
                    llVideo1.setLayoutParams(param);
                } else {
                    setVideo1Params();
                }
            } else {

                setVideo1Params();
            }

            // In landscape the bottom bar sits 5 dp from the bottom, shows the shrink button and
            // hides the map toggle; the portrait branch reverses each of these.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBottomBarView.getLayoutParams();
            layoutParams.bottomMargin = SizeUtils.dp2px(5);
            mBottomBarView.getSmallBtn().setVisibility(View.VISIBLE);
            mBottomBarView.getLocationBtn().setVisibility(View.GONE);
            mTitleLand.setVisibility(View.VISIBLE);

        } else {

            CommonUtil.showSupportActionBar(this, true, true);
            mTitleView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            // Portrait restores llVideo's fixed height and, for a two-tile selection, the fixed
            // top-row height, since the landscape branch replaced both.
            setPortraitHeight();
            llVideo.setPadding(0, SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10));


            if (CollectionUtils.isNotEmpty(mDefaultChannelList) && mDefaultChannelList.size() == 2) {
                setPortraitHeight(llVideo1);
            }


            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBottomBarView.getLayoutParams();
            layoutParams.bottomMargin = SizeUtils.dp2px(30);
            mBottomBarView.getSmallBtn().setVisibility(View.GONE);
            mBottomBarView.getLocationBtn().setVisibility(View.VISIBLE);
            mTitleLand.setVisibility(View.GONE);

        }

    }

    /**
     * mOrientation is only updated in onConfigurationChanged, so before the first change this
     * reports portrait from the initial value 1.
     */
    private boolean isLandOrientation() {
        return Configuration.ORIENTATION_LANDSCAPE == mOrientation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the content view must exist before initView looks views up, initView
        // must assign the players before init registers them and builds videoPlayers, and
        // setPortraitHeight runs last to size llVideo for the first portrait layout.
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        setContentView(getLayoutId());
        initView();
        init();
        setPortraitHeight();
    }




    @Override
    protected void onDestroy() {
        // Stops the polling and the countdown; the null checks cover init having returned early
        // without a device and playback never having started.
        super.onDestroy();
        if (mExecutorService != null) {
            mExecutorService.shutdown();

        }
        if (mVideoStopPlayTimer != null) {
            mVideoStopPlayTimer.cancel();

        }
    }

    /**
     * Called when the playback countdown ends: it leaves landscape, pauses and releases all four
     * players, shows status 7 on the info view and shuts down the status polling.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onFinish() {
        if (isLandOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        stopPlayer();
        videoPlayer1.release();
        videoPlayer2.release();
        videoPlayer3.release();
        videoPlayer4.release();
        mVideoInfoView.setStatus(7);
        if (mExecutorService != null) {
            mExecutorService.shutdown();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

    }


    @Override
    protected void onResume() {
        // Each resume asks the view model for a fresh car status, whose observer in init then
        // requests the channel list and address again.
        super.onResume();

        LogUtils.e("链路--车辆状态：" + mDevice.carId);
        mViewModel.getCarStatus(mDevice.carId);
    }

    /**
     * Does nothing until the channel list has loaded. The popup receives the full channel list
     * only when it is first built, so later openings just refresh which channels are marked
     * selected.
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
    }

    /**
     * VideoRTCPlayerView 回显
     */
    @Override
    public void onSelect(List<MachineChannel> data) {
        // The selection is stored even when it is empty, but only a non-empty one is saved for
        // this device and applied to the grid.
        this.mDefaultChannelList = data;
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        DeviceAppUtils.saveMachineChannels(mDevice, this.mDefaultChannelList, 1);
        setVideoNumber(this.mDefaultChannelList);

    }

    /**
     * Loads the saved selection for this device, falls back to every available channel when
     * nothing is saved, and rebuilds the grid from it; any exception is only printed.
     */
    private void setDefaultChannel() {
        try {
            mDefaultChannelList = DeviceAppUtils.loadMachineChannels(mDevice, 1);
            if (CollectionUtils.isEmpty(mDefaultChannelList)) {
                this.mDefaultChannelList = machineChannels;
            }
            setVideoNumber(mDefaultChannelList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the two tile rows for one to four selected channels; an empty list or more than
     * four entries changes nothing. Unselected players are hidden and selected ones are shown and
     * started or resumed through initPlayer before the rows are cleared and refilled. One tile
     * fills the top row alone, two share the top row at a fixed height, three put two on top and
     * one beside a filler view below, and four use players 1 to 4 in fixed order.
     */
    private void setVideoNumber(List<MachineChannel> list) {

        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // -1 is MATCH_PARENT. Width 0 with weight 1 makes the tiles in a row split it evenly;
        // layoutParams2 adds a left margin of SizeUtils.dp2px(3) as the gap before the second tile.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1);
        layoutParams.weight = 1;

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, -1);
        layoutParams2.weight = 1;
        layoutParams2.setMargins(SizeUtils.dp2px(3), 0, 0, 0);

        int size = list.size();
        if (1 == size) {
            List<Integer> loseChannel = getLoseChannel(list);
            if (CollectionUtils.isNotEmpty(loseChannel)) {
                for (Integer loseChannelNumber : loseChannel) {
                    // Channel numbers become array indexes by subtracting one, so every number
                    // here must be between 1 and 4.
                    videoPlayers[loseChannelNumber - 1].setVisibility(View.GONE);
                }
            }
            MachineChannel machineChannel = list.get(0);
            Integer channelNumber = machineChannel.getChannelNumber();
            VideoRTCPlayerView videoPlayer = videoPlayers[channelNumber - 1];
            initPlayer(videoPlayer, machineChannel);
            videoPlayer.setLayoutParams(layoutParams);

            // Both rows are emptied before adding, since Android rejects adding a view that
            // already has a parent.
            llVideo1.removeAllViews();
            llVideo2.removeAllViews();

            llVideo1.addView(videoPlayer);
            setVideo1Params();
            llVideo2.setVisibility(View.GONE);
        } else if (2 == size) {
            List<Integer> loseChannel = getLoseChannel(list);
            if (CollectionUtils.isNotEmpty(loseChannel)) {
                for (Integer loseChannelNumber : loseChannel) {
                    videoPlayers[loseChannelNumber - 1].setVisibility(View.GONE);
                }
            }

            MachineChannel machineChannel = list.get(0);
            MachineChannel machineChannel1 = list.get(1);
            for (MachineChannel channel : list) {
                Integer channelNumber = channel.getChannelNumber();
                VideoRTCPlayerView videoPlayer = videoPlayers[channelNumber - 1];
                videoPlayer.setVisibility(View.VISIBLE);
                initPlayer(videoPlayer, channel);
            }

            VideoRTCPlayerView videoPlayer = videoPlayers[machineChannel.getChannelNumber() - 1];
            VideoRTCPlayerView videoPlayer1 = videoPlayers[machineChannel1.getChannelNumber() - 1];
            llVideo1.removeAllViews();
            llVideo2.removeAllViews();
            videoPlayer.setLayoutParams(layoutParams);
            videoPlayer1.setLayoutParams(layoutParams2);
            llVideo1.addView(videoPlayer);
            llVideo1.addView(videoPlayer1);
            setPortraitHeight(llVideo1);
            llVideo2.setVisibility(View.GONE);
        } else if (3 == size) {

            List<Integer> loseChannel = getLoseChannel(list);
            if (CollectionUtils.isNotEmpty(loseChannel)) {
                for (Integer loseChannelNumber : loseChannel) {
                    videoPlayers[loseChannelNumber - 1].setVisibility(View.GONE);
                }
            }

            MachineChannel machineChannel = list.get(0);
            MachineChannel machineChannel1 = list.get(1);
            MachineChannel machineChannel2 = list.get(2);
            for (MachineChannel channel : list) {
                Integer channelNumber = channel.getChannelNumber();
                VideoRTCPlayerView videoPlayer = videoPlayers[channelNumber - 1];
                initPlayer(videoPlayer, channel);
            }

            VideoRTCPlayerView videoPlayer = videoPlayers[machineChannel.getChannelNumber() - 1];
            VideoRTCPlayerView videoPlayer1 = videoPlayers[machineChannel1.getChannelNumber() - 1];
            VideoRTCPlayerView videoPlayer2 = videoPlayers[machineChannel2.getChannelNumber() - 1];
            llVideo1.removeAllViews();
            llVideo2.removeAllViews();
            videoPlayer.setLayoutParams(layoutParams);
            videoPlayer1.setLayoutParams(layoutParams2);
            llVideo1.addView(videoPlayer);
            llVideo1.addView(videoPlayer1);
            videoPlayer2.setLayoutParams(layoutParams);

            // A blank view with the dark background fills the second slot of the bottom row, so
            // the third tile keeps half the row width.
            View view = new View(this);
            view.setLayoutParams(layoutParams2);
            view.setBackgroundColor(getResources().getColor(R.color.color_001529));
            llVideo2.addView(videoPlayer2);
            llVideo2.addView(view);
            llVideo2.setVisibility(View.VISIBLE);
            setVideo1Params();
        } else if (4 == size) {
            // With all four channels selected nothing is hidden, and the layout uses the fields
            // videoPlayer1 to videoPlayer4 directly, so the order of the list does not matter.
            for (MachineChannel channel : list) {
                Integer channelNumber = channel.getChannelNumber();
                VideoRTCPlayerView videoPlayer = videoPlayers[channelNumber - 1];
                initPlayer(videoPlayer, channel);
            }
            llVideo1.removeAllViews();
            llVideo2.removeAllViews();
            videoPlayer1.setLayoutParams(layoutParams);
            videoPlayer2.setLayoutParams(layoutParams2);
            llVideo1.addView(videoPlayer1);
            llVideo1.addView(videoPlayer2);

            videoPlayer3.setLayoutParams(layoutParams);
            videoPlayer4.setLayoutParams(layoutParams2);

            llVideo2.addView(videoPlayer3);
            llVideo2.addView(videoPlayer4);
            llVideo2.setVisibility(View.VISIBLE);
            setVideo1Params();
        }


    }

    /**
     * Zero height with weight 1 makes the top row share llVideo's height by weight with the other
     * children instead of keeping a fixed size.
     */
    private void setVideo1Params() {
        LinearLayout.LayoutParams params;
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;
        llVideo1.setLayoutParams(params);
    }

    /**
     * 获取未选中的通道
     *
     * @param list 选中的通道
     */
    private List<Integer> getLoseChannel(List<MachineChannel> list) {
        // An empty or null selection yields null, which the callers' CollectionUtils checks treat
        // as nothing to hide.
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        // Starts from channel numbers 1 to 4, removes an entry for each selected channel and
        // returns the rest, which the callers hide.
        List<Integer> channelList = new ArrayList<>();
        channelList.add(1);
        channelList.add(2);
        channelList.add(3);
        channelList.add(4);
        for (MachineChannel channel : list) {
            channelList.remove(channel.getChannelNumber());
        }
        return channelList;
    }

    private void startGetCarStatus() {
        // The first poll runs at once, and each later run starts 10 seconds after the previous one
        // returns; since getCarAndStatus only enqueues the request, runs are about 10 seconds
        // apart whatever the response time.
        mExecutorService = Executors.newScheduledThreadPool(1);
        mExecutorService.scheduleWithFixedDelay(this::getCarAndStatus, 0, 10, TimeUnit.SECONDS);
    }

    private void getCarAndStatus() {
        // Only enqueues the request. When the body is OK and carries data, every player gets the
        // device name; if it also carries a car status, that status is stored for navigation, its
        // address is requested and the map is recentred on it. Failed calls and unsuccessful
        // bodies are ignored until the next poll.
        ApiClient.getApiService().getCarAndStatus(mDevice.carId, MapTypeResolver.resolveMapType()).enqueue(new Callback<UResponse<CarAndStatus>>() {
            @Override
            public void onResponse(Call<UResponse<CarAndStatus>> call, Response<UResponse<CarAndStatus>> response) {
                UResponse<CarAndStatus> body = response.body();

                if (body != null && body.isOk()) {
                    CarAndStatus data = body.getData();
                    if (data != null) {
                        videoPlayer1.setMachineName(data.machineName);
                        videoPlayer2.setMachineName(data.machineName);
                        videoPlayer3.setMachineName(data.machineName);
                        videoPlayer4.setMachineName(data.machineName);
                        mCarState = data.carStatus;
                        if (mCarState != null) {
                            mViewModel.loadAddress(mCarState);
                            mWrapperMapView.moveCamera(mCarState.latc, mCarState.lonc);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<CarAndStatus>> call, Throwable t) {
            }
        });
    }

    /**
     * Shows the player, then resumes it if it is already playing or starts pulling its stream
     * otherwise; a null player or channel is ignored.
     */
    private void initPlayer(VideoRTCPlayerView videoPlayer, MachineChannel machineChannel) {

        if (videoPlayer == null || machineChannel == null) {
            return;
        }
        videoPlayer.setVisibility(View.VISIBLE);
        if (videoPlayer.isPlaying()) {
            videoPlayer.onVideoResume();
        } else {
            videoPlayer.startPull();
        }
    }

    @Override
    public void shotPicture(View view) {

    }

    @Override
    public void talkAction(View view) {

    }

    @Override
    public void videoAction(ImageView view) {

    }


    /**
     * Reports the play button's selected state to the bottom bar.
     */
    @Override
    public boolean volumeAction(View view) {
        return mBottomBarView.getPlayBtn().isSelected();
    }

    @Override
    public void locationAction(View view) {

    }

    @Override
    public void onStateChange(int state, VideoRTCPlayerView videoPlayer) {
        // 2: 播放中
        if (state == 2) {
            if (!mIsPlaying) {
                mIsPlaying = true;
                mBottomBarView.getPlayBtn().setImageResource(R.drawable.icon_video_stop);
                startCountDown();
            }

            if (videoPlayer1.getVisibility() == View.VISIBLE
                    && videoPlayer.equals(videoPlayer1)) {
                isPause1 = false;
            }


            if (videoPlayer2.getVisibility() == View.VISIBLE
                    && videoPlayer.equals(videoPlayer2)) {
                isPause2 = false;
            }


            if (videoPlayer3.getVisibility() == View.VISIBLE
                    && videoPlayer.equals(videoPlayer3)) {
                isPause3 = false;
            }


            if (videoPlayer4.getVisibility() == View.VISIBLE
                    && videoPlayer.equals(videoPlayer4)) {
                isPause4 = false;
            }

        } else {

            //暂停状态
            if (videoPlayer1.getVisibility() == View.VISIBLE
                    && videoPlayer.equals(videoPlayer1)) {
                isPause1 = true;
            }

            if (videoPlayer2.getVisibility() == View.VISIBLE
                    && videoPlayer.equals(videoPlayer2)) {
                isPause2 = true;
            }

            if (videoPlayer3.getVisibility() == View.VISIBLE
                    && videoPlayer.equals(videoPlayer3)) {
                isPause3 = true;
            }

            if (videoPlayer4.getVisibility() == View.VISIBLE
                    && videoPlayer.equals(videoPlayer4)) {
                isPause4 = true;
            }


            // Playback counts as stopped only when every visible player's flag is true. Hidden
            // players count as stopped, and stopPlayer sets all four to true.
            if ((isPause1 || videoPlayer1.getVisibility() != View.VISIBLE)
                    && (isPause2 || videoPlayer2.getVisibility() != View.VISIBLE)
                    && (isPause3 || videoPlayer3.getVisibility() != View.VISIBLE)
                    && (isPause4 || videoPlayer4.getVisibility() != View.VISIBLE)) {
                // Only the change from playing to stopped resets the icon and cancels the
                // countdown.
                if (mIsPlaying) {
                    mIsPlaying = false;
                    mBottomBarView.getPlayBtn().setImageResource(R.drawable.icon_video_play);
                    stopCountDown();
                }
            }

        }
    }

    private void startCountDown() {
        // Each call replaces the field with a new timer; it is only reached when mIsPlaying
        // changes from false to true.
        mVideoStopPlayTimer = new VideoStopPlayTimer(this);
        mVideoStopPlayTimer.start();
    }

    private void stopCountDown() {
        if (mVideoStopPlayTimer != null) {
            mVideoStopPlayTimer.cancel();
        }
    }

    /**
     * Pauses every visible player, cancels the countdown and marks all four as paused, so the next
     * state-2 report starts a new countdown. It does nothing before the channel list has loaded.
     */
    private void stopPlayer() {
        if (CollectionUtils.isEmpty(machineChannels)) {
            return;
        }
        stopPlayer(videoPlayer1);
        stopPlayer(videoPlayer2);
        stopPlayer(videoPlayer3);
        stopPlayer(videoPlayer4);
        stopCountDown();
        mIsPlaying = false;
        mBottomBarView.getPlayBtn().setImageResource(R.drawable.icon_video_play);

        isPause1 = true;
        isPause2 = true;
        isPause3 = true;
        isPause4 = true;
    }

    /**
     * Starts pulling on each visible player and hides the info view; mIsPlaying and the icon
     * change later, when the players report state 2.
     */
    private void startPlayer() {
        if (CollectionUtils.isEmpty(machineChannels)) {
            return;
        }


        startSinglePlayer(videoPlayer1);
        startSinglePlayer(videoPlayer2);
        startSinglePlayer(videoPlayer3);
        startSinglePlayer(videoPlayer4);

        mVideoInfoView.setVisibility(View.GONE);
    }

    /**
     * Hidden players are skipped, so unselected channels stay idle.
     */
    private void stopPlayer(VideoRTCPlayerView videoPlayer) {
        if (videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE) {
            videoPlayer.onVideoPause();
        }
    }

    private void startSinglePlayer(VideoRTCPlayerView videoPlayer) {
        if (videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE) {
            videoPlayer.startPull();
        }


    }


    /**
     * Needs a selection and a hidden info view. One tile is captured from its own player and saved
     * with a timestamp. Two tiles need at least one player playing and pass the top row's height.
     * Three or four tiles need at least one player playing and pass llVideo's height, with null
     * for the absent fourth player.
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

        if (1 == size) {
            MachineChannel machineChannel = mDefaultChannelList.get(0);
            // Looks up the player by channel number, so the channel must be between 1 and 4.
            VideoRTCPlayerView videoPlayer = getVideoPlayerByChannel(machineChannel);
            if (!videoPlayer.isPlaying()) {
                ToastUtils.showShort(R.string.play_video_first);
                return;
            }

            videoPlayer.taskShotPic(bitmap -> {
                if (bitmap != null) {
                    try {
                        ImageSaveUtil.saveBitmapWithTimestamp(this, bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // A failed save returns before the success toast.
                        return;
                    }
                    ToastUtils.showShort(R.string.screen_shot_hint);
                }
            });

        } else if (2 == size) {
            MachineChannel machineChannel = mDefaultChannelList.get(0);
            MachineChannel machineChannel1 = mDefaultChannelList.get(1);


            VideoRTCPlayerView videoPlayer = getVideoPlayerByChannel(machineChannel);
            VideoRTCPlayerView videoPlayer1 = getVideoPlayerByChannel(machineChannel1);

            if (!videoPlayer.isPlaying() && !videoPlayer1.isPlaying()) {
                ToastUtils.showShort(R.string.play_video_first);
                return;
            }

            ScreenShotUtils.taskShotPic2RTC(this, llVideo1.getHeight(), videoPlayer, videoPlayer1);
        } else if (3 == size) {
            MachineChannel machineChannel1 = mDefaultChannelList.get(0);
            MachineChannel machineChannel2 = mDefaultChannelList.get(1);
            MachineChannel machineChannel3 = mDefaultChannelList.get(2);

            VideoRTCPlayerView videoPlayer1 = getVideoPlayerByChannel(machineChannel1);
            VideoRTCPlayerView videoPlayer2 = getVideoPlayerByChannel(machineChannel2);
            VideoRTCPlayerView videoPlayer3 = getVideoPlayerByChannel(machineChannel3);


            if (!videoPlayer1.isPlaying() && !videoPlayer2.isPlaying() && !videoPlayer3.isPlaying()) {
                ToastUtils.showShort(R.string.play_video_first);
                return;
            }
            ScreenShotUtils.taskShotPic3Or4RTC(this, llVideo.getHeight(),
                    videoPlayer1, videoPlayer2, videoPlayer3, null);
        } else if (4 == size) {
            // With four channels the fixed player fields are used, matching the fixed order in
            // which setVideoNumber lays them out.
            if (!videoPlayer1.isPlaying() && !videoPlayer2.isPlaying()
                    && !videoPlayer3.isPlaying() && !videoPlayer4.isPlaying()) {
                ToastUtils.showShort(R.string.play_video_first);
                return;
            }
            ScreenShotUtils.taskShotPic3Or4RTC(this, llVideo.getHeight(),
                    videoPlayer1, videoPlayer2, videoPlayer3, videoPlayer4);
        }


    }

    /**
     * True when any of the four players reports a pause state, whether visible or not.
     */
    private boolean hasPauseState() {
        return videoPlayer1.isPauseState() || videoPlayer2.isPauseState() || videoPlayer3.isPauseState()
                || videoPlayer4.isPauseState();
    }

    /**
     * Sets llVideo's portrait height from the screen width: 3/4 of the width, or 13/16 for types
     * 265 and 266, plus 24 dp. It writes into llVideo's existing layout params instead of
     * assigning new ones.
     */
    private void setPortraitHeight() {
        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(3);
        // Example: width 1077 gives 1077 * 3 / 4 = 807 with integer division, or 1077 * 13 / 16 =
        // 875 for types 265 and 266. SizeUtils.dp2px(24) is then added on top.
        int height = width * 3 / 4;
        if (mDevice != null && (mDevice.machineType == 265 || mDevice.machineType == 266)) {
            height = width * 13 / 16;
        }
        height = height + SizeUtils.dp2px(24);
        ViewGroup.LayoutParams layoutParams = llVideo.getLayoutParams();
        layoutParams.height = height;

    }

    /**
     * Fixes the given row's height at 3/8 of the usable width, or 7/16 for types 265 and 266.
     * Example with width 1077: 1077 * 3 / 8 = 403, or 1077 * 7 / 16 = 471. The parameter shadows
     * the field of the same name.
     */
    private void setPortraitHeight(LinearLayout llVideo1) {
        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(3);
        int height = width * 3 / 8;
        if (mDevice != null && (mDevice.machineType == 265 || mDevice.machineType == 266)) {
            height = width * 7 / 16;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        llVideo1.setLayoutParams(layoutParams);

    }

    @Override
    protected void setImmersionAndStatusBarFont() {
        // Applies the status bar setup with light status bar text.
        StatusBarUtils.setStatusBar(this, null);
        setStatusBarFontDark(false);
    }

    private VideoRTCPlayerView getVideoPlayerByChannel(MachineChannel channel) {

        // Maps a channel to its player by channel number minus one, so a channel number outside 1
        // to 4 fails with an index error.
        Integer channelNumber = channel.getChannelNumber();
        return videoPlayers[channelNumber - 1];


    }

}
