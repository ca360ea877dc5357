/*
 * Plays back one device's recorded video on up to four players side by side, and keeps the control
 * bar, the timeline, the track map and the data-usage checks in step. Creation reads the Device
 * extra, sets up the view model, starts the wake-up call and fetches car details. View-model
 * observers then load the channels, the car status and the video list that fills the PlayBackView
 * timeline. When a moment on the timeline is picked, onVideoStart works out the start and end
 * times, loads track points and, after a data-usage check, starts each visible player. Player
 * state callbacks keep mIsPlaying and the four pause flags that drive the play icon and the stop
 * countdown, and onConfigurationChanged switches between the portrait and landscape layouts.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.ResultListener;
import com.valrevan.immediateposition.core.util.TrafficAlertHelper;
import com.valrevan.immediateposition.core.util.ViewModelUtils;
import com.valrevan.immediateposition.core.util.WakeUpHelper;
import com.valrevan.immediateposition.core.util.env.ImageSaveUtil;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.constant.DeviceModelFeatures;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.CarAndStatus;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.map.History;
import com.valrevan.immediateposition.data.entity.map.VideoResp;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.video.MachineChannel;
import com.valrevan.immediateposition.data.event.IntegerValueEvent;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.monitor.VideoPlayBackBar;
import com.valrevan.immediateposition.ui.widget.pop.CameraSelectPop;
import com.valrevan.immediateposition.ui.widget.pop.NavigationMapListWindow;
import com.valrevan.immediateposition.ui.widget.pop.TrackPop;
import com.valrevan.immediateposition.ui.widget.view.PlayBackView;
import com.valrevan.immediateposition.ui.widget.view.VideoBackDateView;
import com.valrevan.immediateposition.ui.widget.view.map.VideoInfoView;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is the listener for the camera popup, the players, the timeline, the date picker,
 * playback progress, the countdown and the wake-up result, so all playback state lives in this
 * activity's fields and not in the widgets.
 */
public class VideoPlayBackMultiActivity extends MySwipBaseBackActivity implements View.OnClickListener, CameraSelectPop.CameraSelectListener,
        MyVideoCallBack, PlayerStateListener, PlayBackView.PlaybackListener, VideoBackDateView.DateSelectListener, GSYVideoProgressListener, VideoStopPlayTimer.CountDownListener, ResultListener {

    /**
     * Four fixed player slots. A slot shows a channel only after initPlayer or initVideoPlayer
     * binds that channel to it.
     */
    private VideoPlayerWrapperView videoPlayer1, videoPlayer2, videoPlayer3, videoPlayer4;
    /**
     * Holds the slots in order 1 to 4. It is filled in init and indexed only in the machineChannel
     * observer.
     */
    private VideoPlayerWrapperView[] viewPlayers;// 播放视频的View
    /**
     * llVideo2 is hidden whenever fewer than three channels are selected. llVideo1 gets a fixed
     * half height only in the two-channel layout.
     */
    private LinearLayout llVideo, llVideo1, llVideo2, mBottomView;
    private CommonTitleView mTitleView;
    /**
     * Set true by the first state-2 callback. Set false by stopPlayer, or when all four pause
     * flags are true. It decides whether the play buttons pause or start.
     */
    private boolean mIsPlaying; // 是否正在播放
    private TextView mTimeInfoView;
    private VideoPlayBackBar mBottomBarView;
    private VideoInfoView mVideoInfoView;
    private PlayBackView mPlayBackView;
    private LinearLayout mTitleLand;
    /**
     * The player last sent to fullscreen from onClickBlank. The back handling and onFinish use it
     * to leave fullscreen.
     */
    private MyMultiVideoPlayer mFullVideoPlayer;
    /**
     * Set by onEnterFullscreen and cleared by onQuitFullscreen. handleSystemBack checks it first.
     */
    private boolean mIsFullscreen;

    /**
     * mIsStartPlay records whether the track animation has been started for the current history
     * points. isSelectCamera is set by a channel change; it makes setVideoList update the info
     * status, and it makes the next onVideoStart return early.
     */
    private boolean mIsStartPlay = false, isSelectCamera;
    /**
     * Copied from each configuration change. isLandOrientation compares it with the landscape
     * value.
     */
    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;
    private CameraSelectPop mCameraPop;
    /**
     * Set in onVideoStart from the selected timeline point. startPlayer refuses to run while
     * either one is empty.
     */
    private String mStartTime, mEndTime;
    /**
     * Highest playback position reported by any player since the last startPull, which resets it
     * to 0.
     */
    private int mCurrentTime;

    /**
     * One flag per slot, true while that slot is not known to be playing. isMute is applied to
     * every slot whenever playback starts.
     */
    private boolean isPause1 = true, isPause2 = true, isPause3 = true, isPause4 = true, isMute;// 是否暂停
    private TrackPop mTrackPop;
    /**
     * Full channel list from the view model. Channel names are looked up here, and the camera
     * popup is filled from it.
     */
    private List<MachineChannel> machineChannels;
    private TextView tvLandTitle;
    /**
     * Speed index passed to every startPull. It changes only inside a pushControl callback; 0 and
     * 1 both show as 1.0X.
     */
    private Integer fastForwardType = 0,// 当前设定的倍速
            controlType = 3;// 当前设置的播放类型
    /**
     * Created again on each playback start, and cancelled by stopCountDown and onDestroy.
     */
    private VideoStopPlayTimer mVideoStopPlayTimer;
    /**
     * Copied from the device in init. It selects the countdown duration: 5 for pack version 1,
     * otherwise 30.
     */
    private int mPackVersion = 1;
    private Device mDevice;
    /**
     * Car status from getCarAndStatus. Its latc and lonc coordinates centre the track map and feed
     * the navigation window; while it is null, the navigation button does nothing.
     */
    private Status mCarState;
    private VideoViewModel mViewModel;
    /**
     * Intent flag passed to the view model and to the wake-up helper. It also picks load text
     * status 0 instead of 4 when car status arrives.
     */
    private boolean isWakeUp;
    /**
     * The subset of channels currently on screen. It is restored from saved settings in
     * setDefaultChannel and replaced by the camera popup.
     */
    private List<MachineChannel> mSelectChannelList;
    /**
     * Latest car status from the view model. Each channel receives it when the channel list
     * arrives.
     */
    private Status mStatus;
    /**
     * Every recording returned for the chosen date. setVideoList filters it by the selected
     * channels before it reaches the timeline.
     */
    private List<VideoResp.Video> mAllVideos;

    /**
     * Must run after setContentView and before init, because init uses the player slots, the info
     * view and mTrackPop, all of which are looked up or created here.
     */
    private void initView() {
        videoPlayer1 = findViewById(R.id.videoPlayer1);
        videoPlayer2 = findViewById(R.id.videoPlayer2);
        videoPlayer3 = findViewById(R.id.videoPlayer3);
        videoPlayer4 = findViewById(R.id.videoPlayer4);
        mVideoInfoView = findViewById(R.id.parent_info);
        tvLandTitle = findViewById(R.id.tv_land_title);

        // One callback object is shared by all four slots, and this activity is also every slot's
        // state and progress listener. Each handler must therefore tell the slots apart by the
        // player object it receives.
        MySampleCallBack callBack = new MySampleCallBack(this);
        videoPlayer1.setCallBack(callBack);
        videoPlayer2.setCallBack(callBack);
        videoPlayer3.setCallBack(callBack);
        videoPlayer4.setCallBack(callBack);

        videoPlayer1.setPlayerStateListener(this);
        videoPlayer2.setPlayerStateListener(this);
        videoPlayer3.setPlayerStateListener(this);
        videoPlayer4.setPlayerStateListener(this);
        // Progress from any of the four players reaches onProgress, which keeps only the largest
        // position.
        videoPlayer1.getVideoPlayer().setGSYVideoProgressListener(this);
        videoPlayer2.getVideoPlayer().setGSYVideoProgressListener(this);
        videoPlayer3.getVideoPlayer().setGSYVideoProgressListener(this);
        videoPlayer4.getVideoPlayer().setGSYVideoProgressListener(this);

        llVideo1 = findViewById(R.id.ll_video1);
        llVideo2 = findViewById(R.id.ll_video2);
        mTitleLand = findViewById(R.id.title_land);

        VideoBackDateView dateView = findViewById(R.id.date_view);
        mPlayBackView = findViewById(R.id.backView);
        mTimeInfoView = findViewById(R.id.tv_time);
        mPlayBackView.setOnPlaybackViewListener(this);
        dateView.setSelectListener(this);

        mBottomBarView = findViewById(R.id.video_bar);
        mTitleView = findViewById(R.id.title_view);
        mBottomView = findViewById(R.id.ll_bottom);
        llVideo = findViewById(R.id.ll_video);

        findViewById(R.id.land_back).setOnClickListener(this);

        mTitleView.setRightText(R.string.channel);
        mTitleView.setRightTextSize(16);
        // The track popup is created here, so the address and history observers registered in init
        // can write to it straight away.
        initTrackPop();

        mBottomBarView.getPlayBtn().setOnClickListener(this);
        mBottomBarView.getPlayBtn().setSelected(false);
        mBottomBarView.getLocationBtn().setOnClickListener(this);
        mBottomBarView.getScreenShotBtn().setOnClickListener(this);
        mBottomBarView.getSmallBtn().setOnClickListener(this);
        mBottomBarView.getVolumeBtn().setOnClickListener(this);
        mBottomBarView.getmSpeedBtn().setOnClickListener(this);

        mVideoInfoView.getButtonBottomView().setOnClickListener(this);
        mTitleView.setMOnRightClickListener(this::showCameraPop);

        // Sets the portrait height of the video block before the first layout pass.
        setPortraitHeight();

        // The info view's top button behaves like the bar's play button: pausing happens at once,
        // but starting first goes through the data-usage check.
        mVideoInfoView.getButtonTopView().setOnClickListener(view -> {
            if (mIsPlaying) {
                stopPlayer();
                EventTracker.INSTANCE.trackClick("playbackvideo_pause_tap");
            } else {
                // startPlayer runs only if showPop's non-quiet check invokes the callback and the
                // device's dataStatus is not 3.
                getBandwidth(false, () -> {
                    startPlayer();
                    return null;
                });
                EventTracker.INSTANCE.trackClick("playbackvideo_play_tap");

            }
        });
        // A tap on the title runs only the quiet data check. Its callback is a no-op, and the
        // quiet path never invokes it anyway.
        mTitleView.setTitleClickListener(() -> getBandwidth(true, () -> null));
    }

    /**
     * Back press undoes one level at a time: it first leaves a fullscreen player, then returns
     * from landscape to portrait, and only then finishes the activity.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void handleSystemBack() {
        if (mIsFullscreen) {
            if (mFullVideoPlayer != null) {
                mFullVideoPlayer.onBackFullscreen();
            }
        } else if (2 == mOrientation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }

    /**
     * Once the timeline already holds recordings, returning to the screen sets info status 5 and
     * redraws the timeline.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (CollectionUtils.isNotEmpty(mPlayBackView.getListData())) {
            mVideoInfoView.setStatus(5);
            mPlayBackView.refresh();
        }
    }

    /**
     * The content view must be set before initView looks up its children, and initView must finish
     * before init uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        setContentView(R.layout.activity_play_back_video_multi);
        initView();
        init();
    }

    /**
     * Reads the device from the intent, configures the view model and registers its observers,
     * then starts the wake-up, car-status and device-type set-up.
     */
    private void init() {
        Intent intent = getIntent();
        mDevice = intent.getParcelableExtra("device");
        isWakeUp = intent.getBooleanExtra("is_wake_up", false);
        // Finishing and returning here keeps every later step from using a null device.
        if (mDevice == null) {
            finish();
            return;
        }
        mPackVersion = mDevice.packVersion;
        mViewModel = ViewModelUtils.createViewModel(this, VideoViewModel.class);
        mViewModel.setDeviceId(mDevice.imei);
        mViewModel.setDevice(mDevice);
        mViewModel.setWakeUp(isWakeUp);
        mViewModel.setTag("1");
        mViewModel.getCarStatus(mDevice.carId);
        // The four slots and the track map are registered as lifecycle observers of this activity.
        getLifecycle().addObserver(videoPlayer1);
        getLifecycle().addObserver(videoPlayer2);
        getLifecycle().addObserver(videoPlayer3);
        getLifecycle().addObserver(videoPlayer4);
        tvLandTitle.setText(mDevice.machineName);
        viewPlayers = new VideoPlayerWrapperView[]{videoPlayer1, videoPlayer2, videoPlayer3, videoPlayer4};
        // On each channel list, all channels are tagged with "1", the device id and the current
        // mStatus, and the first four are bound to slots in order. For example, six channels give
        // showSize 4, so slots 1 to 4 get channels 0 to 3 and channels 4 and 5 are only listed.
        // setDefaultChannel then narrows the visible set.
        mViewModel.machineChannel.observe(this, data -> {
            mSelectChannelList = data;
            machineChannels = data;
            int showSize = Math.min(data.size(), 4);
            for (int i = 0; i < data.size(); i++) {
                MachineChannel channel = data.get(i);
                channel.setTag("1");
                channel.setDeviceId(mDevice.imei);
                channel.setStatus(mStatus);
            }
            for (int i = 0; i < showSize; i++) {
                MachineChannel machineChannel = data.get(i);
                viewPlayers[i].initVideoPlayer(machineChannel);
                viewPlayers[i].setTag(machineChannel);
            }
            // Runs after mSelectChannelList has been set to the new list, so the early return in
            // setDefaultChannel is skipped for any non-empty list.
            setDefaultChannel();
        });
        mViewModel.mAddress.observe(this, address -> mTrackPop.getAddressView().setText(address));
        // When car status arrives, the observer stores it, requests machine info and the address,
        // and sets the info view's load text.
        mViewModel.mCarStatus.observe(this, data -> {
            this.mStatus = data;
            mViewModel.getMachineInfo(mDevice.machineType, 1);
            mViewModel.loadAddress(data);
            if (isWakeUp) {
                mVideoInfoView.setLoadTextStatus(0);
            } else {
                mVideoInfoView.setLoadTextStatus(4);
            }
        });
        // Each new video list is stored and filtered into the timeline by the current channel
        // selection.
        mViewModel.mVideoResourceList.observe(this, data -> {
            this.mAllVideos = data;
            setVideoList();
        });
        mViewModel.mErrorState.observe(this, data -> {
            mVideoInfoView.setStatus(data);
        });
        // New track points clear mIsStartPlay and stop the map animation, so isStartAnimator waits
        // again for playback to reach the first point.
        mViewModel.mHistoryPoint.observe(this, data -> {
            mIsStartPlay = false;
            mTrackPop.getWrapperMapView().setStart(false);
            mTrackPop.getWrapperMapView().showTrack(data, mDevice);
        });

        // Starts the wake-up flow, loads the machine name and position, and gives the device to
        // every slot.
        getPlayAddress(mDevice);
        getCarAndStatus();
        setDeviceType();
        // The speed button is shown only for models with function 41. Its label starts from
        // fastForwardType, so index 0 shows 1.0X.
        if (DeviceModelFeatures.isFunction41Enabled(mDevice.machineType)) {
            mBottomBarView.getmSpeedBtn().setVisibility(View.VISIBLE);
            setSpeed(fastForwardType);
        }
        setTitleDrawable();
    }

    /**
     * Asks the server for this car's data usage and copies dataStatus, usedDataSize and
     * totalDataSize from the reply into mDevice. It then refreshes the title icon and the players'
     * device, and calls showPop. isTags selects the quiet check.
     */
    private void getBandwidth(boolean isTags, Function0<Unit> callback) {
        if (mDevice == null) {
            return;
        }
        ArrayList<String> carIdList = new ArrayList<>();
        carIdList.add(mDevice.carId);
        CommonParams params = new CommonParams();
        params.carIds = carIdList;
        // A failed request still reaches showPop, which then judges the values that mDevice
        // already holds.
        ApiClient.getApiService().queryMachineDataUsage(params).enqueue(new Callback<UResponse<ArrayList<Device>>>() {
            @Override
            public void onFailure(Call<UResponse<ArrayList<Device>>> call, Throwable t) {
                showPop(isTags, callback);
            }

            @Override
            public void onResponse(Call<UResponse<ArrayList<Device>>> call, Response<UResponse<ArrayList<Device>>> response) {
                // Only one car id is sent, so only the first returned device is read. An empty or
                // failed reply leaves mDevice unchanged.
                if (DeviceAppUtils.isResponseOk(response) && CollectionUtils.isNotEmpty(response.body().data)) {
                    Device item = response.body().data.get(0);
                    mDevice.dataStatus = item.dataStatus;
                    mDevice.usedDataSize = item.usedDataSize;
                    mDevice.totalDataSize = item.totalDataSize;
                    setTitleDrawable();
                    setDeviceType();
                }
                showPop(isTags, callback);
            }
        });
    }

    /**
     * Both paths finish the activity when dataStatus is 3 inside the helper's callback;
     * setTitleDrawable shows the exhausted icon for that same value. The given callback can run
     * only from the non-quiet path, and only when the helper calls back.
     */
    private void showPop(boolean isTags, Function0<Unit> callback) {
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
                    callback.invoke();
                }
                return null;
            });
        }
    }

    /**
     * Does nothing for a null device. Otherwise it sets info status 6 and starts the wake-up with
     * this activity as the listener. onSuccess then sets load status 4 and requests the play
     * address, and onFail ends the screen.
     */
    private void getPlayAddress(Device device) {
        if (device == null) {
            return;
        }
        mVideoInfoView.setStatus(6);
        WakeUpHelper.INSTANCE.wakeUp2(mDevice, isWakeUp, this);
    }

    /**
     * On an OK reply that has data, the machine name is put on every slot, device details are
     * synced, and the map is centred on the car. Failures and empty replies are ignored, which
     * leaves mCarState unchanged.
     */
    private void getCarAndStatus() {
        ApiClient.getApiService().getCarAndStatus(mDevice.carId, MapTypeResolver.resolveMapType()).enqueue(new Callback<UResponse<CarAndStatus>>() {
            @Override
            public void onResponse(Call<UResponse<CarAndStatus>> call, Response<UResponse<CarAndStatus>> response) {
                UResponse<CarAndStatus> resp = response.body();
                if (resp != null && resp.isOk()) {
                    CarAndStatus carAndStatus = resp.getData();
                    if (carAndStatus != null) {
                        videoPlayer1.setMachineName(carAndStatus.machineName);
                        videoPlayer2.setMachineName(carAndStatus.machineName);
                        videoPlayer3.setMachineName(carAndStatus.machineName);
                        videoPlayer4.setMachineName(carAndStatus.machineName);
                        // Syncs the car type and icon URL into mDevice before focusDevice receives
                        // the device.
                        syncTrackDeviceInfo(carAndStatus);
                        mCarState = carAndStatus.carStatus;
                        // 更新车辆信息
                        if (mCarState != null && mTrackPop.getWrapperMapView() != null) {
                            mTrackPop.getWrapperMapView().focusDevice(mCarState.latc, mCarState.lonc, mDevice);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<CarAndStatus>> call, Throwable error) {
            }
        });
    }

    /**
     * The popup's map is tied to the activity lifecycle, and its navigation button is routed
     * through onClick.
     */
    private void initTrackPop() {
        mTrackPop = new TrackPop(this);
        mTrackPop.getNavigationView().setOnClickListener(this);
        getLifecycle().addObserver(mTrackPop.getWrapperMapView());
    }

    /**
     * Makes the slot visible, pauses it, renames the channel from the full list and rebinds it.
     * Null arguments are ignored.
     */
    private void initPlayer(VideoPlayerWrapperView player, MachineChannel machineChannel) {
        if (player == null || machineChannel == null) return;
        player.setVisibility(View.VISIBLE);
        player.onVideoPause();
        // Names come from machineChannels by channel number. A channel restored from saved
        // settings therefore gets its current name, or an empty string when no match is found.
        machineChannel.setChannelName(getNameByChannel(machineChannel.getChannelNumber()));
        player.initVideoPlayer(machineChannel);
    }

    /**
     * Linear search that returns the first name whose channel number matches. It returns an empty
     * string when the list is empty, the id is null or nothing matches.
     */
    private String getNameByChannel(Integer logicChannelId) {
        if (CollectionUtils.isEmpty(machineChannels) || logicChannelId == null) {
            return "";
        }
        for (MachineChannel machineChannel : machineChannels) {
            if (logicChannelId.equals(machineChannel.getChannelNumber())) {
                return machineChannel.getChannelName();
            }
        }
        return "";
    }

    /**
     * 轨迹动画
     */
    private void isStartAnimator(int progress) {
        // Acts only while the track popup is showing. Until the animation starts, it adds the
        // progress to the start time and compares the result with the first track point. For
        // example, a start of 10:00:00, a first point at 10:00:30 and a progress of 30000 give
        // 10:00:30 >= 10:00:30, so the animation starts. After that, it restarts the animation
        // whenever the map reports it is not ready.
        if (mTrackPop.isShowing()) {
            if (!mIsStartPlay) {
                List<History> list = mViewModel.mHistoryPoint.getValue();
                if (!CollectionUtils.isEmpty(list)) {
                    History data = list.get(0);
                    if (data != null) {
                        String date = data.pointDt;
                        if (!StringTextUtils.isEmpty(date)) {
                            long firstTime = DateUtils.parseMillis(date);
                            long sRatTime = DateUtils.parseDateTimeToMillis(mStartTime);
                            sRatTime += progress;
                            if (sRatTime >= firstTime) {
                                mTrackPop.getWrapperMapView().setStart(true);
                                mIsStartPlay = true;
                            }
                        }
                    }
                }
            } else {
                if (!mTrackPop.getWrapperMapView().isMapReady()) {
                    mTrackPop.getWrapperMapView().setStart(true);
                }
            }
        }
    }


    /**
     * 分屏控制
     */
    private void pushControl(Integer fastType) {
        // Does nothing before channels load. Otherwise the same speed is sent through all four
        // slots, whether or not they are visible.
        if (CollectionUtils.isEmpty(machineChannels)) {
            return;
        }
        pushControl(fastType, videoPlayer1);
        pushControl(fastType, videoPlayer2);
        pushControl(fastType, videoPlayer3);
        pushControl(fastType, videoPlayer4);
    }

    /**
     * The callback sets fastForwardType and the label without reading flag. With four slots it can
     * run up to four times with the same value.
     */
    private void pushControl(Integer type, VideoPlayerWrapperView player) {
        player.pushControl(type, flag -> {
            fastForwardType = type;
            setSpeed(type);
        });
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onClick(View v) {
        // The play/pause button works the same way as the info view's top button in initView.
        if (R.id.ib_play == v.getId()) {
            // 播放/暂停
            if (mIsPlaying) {
                stopPlayer();
                EventTracker.INSTANCE.trackClick("playbackvideo_pause_tap");
            } else {
                getBandwidth(false, () -> {
                    startPlayer();
                    return null;
                });
                EventTracker.INSTANCE.trackClick("playbackvideo_play_tap");
            }
        } else if (R.id.ib_location == v.getId()) {
            if (mTrackPop == null) {
                initTrackPop();
            }
            // Hiding the popup clears the animation flag, so the next time it is shown the
            // animation waits again for the first track point.
            if (mTrackPop.isShowing()) {
                mIsStartPlay = false;
                mTrackPop.getWrapperMapView().setStart(false);
                mTrackPop.dismiss();
            } else {
                // Offset starts at SizeUtils.dp2px(74.0F). The navigation bar height is added when
                // hasNoNavigationBar returns true.
                int offY = SizeUtils.dp2px(74.0F);
                if (DeviceAppUtils.hasNoNavigationBar(this)) {
                    offY += DeviceAppUtils.getNavigationBarHeight(this);
                }
                // The popup is anchored to the decor view, at the bottom with the offset
                // calculated above.
                mTrackPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, offY);
            }
            EventTracker.INSTANCE.trackClick("playbackvideo_locate_tap");
        } else if (R.id.ib_screenshot == v.getId()) {
            // 截图
            taskShotPic();
            EventTracker.INSTANCE.trackClick("playbackvideo_screenshot_tap");
        } else if (R.id.ib_small == v.getId()) {
            // 横竖屏切换
            if (isLandOrientation()) {
                // Only the orientation is requested here. onConfigurationChanged rebuilds the
                // layout when the new configuration arrives.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                EventTracker.INSTANCE.trackClick("playbackvideo_thumbnailview_tap");
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                EventTracker.INSTANCE.trackClick("playbackvideo_fullscreen_tap");
            }
        } else if (R.id.land_back == v.getId()) {
            // The landscape back arrow acts only in landscape. In portrait it does nothing.
            if (isLandOrientation()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                EventTracker.INSTANCE.trackClick("playbackvideo_thumbnailview_tap");
            }
        } else if (R.id.iv_navigation == v.getId()) {
            // The raw lat and lon decide whether a position exists, where both zero counts as
            // none. Navigation then uses the converted latc and lonc.
            if (mCarState != null && (mCarState.lat != 0 || mCarState.lon != 0)) {
                LatLng latLng = new LatLng(mCarState.latc, mCarState.lonc);
                new NavigationMapListWindow(this, latLng).show();
            }
        } else if (R.id.ib_volume == v.getId()) {
            // Muting is refused until playback has started. startPlayer later applies isMute to
            // all four slots.
            if (!mIsPlaying) {
                ToastUtils.showShort(R.string.play_video_first);
                return;
            }
            // Only visible slots change here. A hidden slot picks up the flag when startPlayer
            // next applies isMute to every slot.
            if (!isMute) {
                if (videoPlayer1.getVisibility() == View.VISIBLE) {
                    videoPlayer1.setNeedMute(true);
                }
                if (videoPlayer2.getVisibility() == View.VISIBLE) {
                    videoPlayer2.setNeedMute(true);
                }
                if (videoPlayer3.getVisibility() == View.VISIBLE) {
                    videoPlayer3.setNeedMute(true);
                }
                if (videoPlayer4.getVisibility() == View.VISIBLE) {
                    videoPlayer4.setNeedMute(true);
                }
                isMute = true;
                // The icon set depends on orientation. onConfigurationChanged picks the matching
                // icon from isMute again after a rotation.
                mBottomBarView.getVolumeBtn().setImageResource(isLandOrientation() ? R.drawable.icon_video_voice_off : R.drawable.icon_video_voice_off1);
                EventTracker.INSTANCE.trackClick("playbackvideo_disablemute_tap");
            } else {
                if (videoPlayer1.getVisibility() == View.VISIBLE) {
                    videoPlayer1.setNeedMute(false);
                }
                if (videoPlayer2.getVisibility() == View.VISIBLE) {
                    videoPlayer2.setNeedMute(false);
                }
                if (videoPlayer3.getVisibility() == View.VISIBLE) {
                    videoPlayer3.setNeedMute(false);
                }
                if (videoPlayer4.getVisibility() == View.VISIBLE) {
                    videoPlayer4.setNeedMute(false);
                }
                mBottomBarView.getVolumeBtn().setImageResource(isLandOrientation() ? R.drawable.icon_video_voice_on : R.mipmap.selector_video_volume1);
                isMute = false;
                EventTracker.INSTANCE.trackClick("playbackvideo_enablemute_tap");
            }
        } else if (R.id.bt_bm == v.getId()) {
            // The info view's bottom button repeats the wake-up and address flow, but only after
            // the data-usage check allows it.
            getBandwidth(false, () -> {
                getPlayAddress(mDevice);
                return null;
            });
        } else if (R.id.ib_speed == v.getId()) {
            // The popup starts from the current speed index. The progress overlay is hidden after
            // 3000 ms whether or not any slot has confirmed the new speed.
            new XPopup.Builder(this)
                    .asCustom(new VideoSpeedSelectPopupWindow(this, fastForwardType, speedIndex -> {
                        showProgress();
                        pushControl(speedIndex);
                        mBottomBarView.postDelayed(this::hideProgress, 3000L);
                    }))
                    .show();
        }
    }

    /**
     * Needs loaded channels and a selected time range; otherwise it returns with at most a toast.
     * It hides the info view, resumes or pulls each visible slot, then applies the mute flag to
     * all four.
     */
    private void startPlayer() {
        if (CollectionUtils.isEmpty(machineChannels)) {
            return;
        }
        if (StringTextUtils.isEmpty(mStartTime) || StringTextUtils.isEmpty(mEndTime)) {
            ToastUtils.showShort(R.string.select_play_time);
            return;
        }
        mVideoInfoView.setVisibility(View.GONE);
        startPlayer(videoPlayer1);
        startPlayer(videoPlayer2);
        startPlayer(videoPlayer3);
        startPlayer(videoPlayer4);
        videoPlayer1.setNeedMute(isMute);
        videoPlayer2.setNeedMute(isMute);
        videoPlayer3.setNeedMute(isMute);
        videoPlayer4.setNeedMute(isMute);
    }

    private void startPlayer(VideoPlayerWrapperView player) {
        if (player != null && player.getVisibility() == View.VISIBLE) {
            // A slot in state 5 is resumed. Any other state starts a new pull for the current
            // range and speed.
            if (5 == player.getCurrentState()) {
                player.onVideoResume();
            } else {
                player.startPull(mStartTime, mEndTime, fastForwardType);
            }
        }
    }

    /**
     * Pauses each visible slot that is playing, then cancels the countdown and marks every slot
     * paused directly, without waiting for state callbacks.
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
        mBottomBarView.getPlayBtn().setImageResource(isLandOrientation() ? R.drawable.icon_video_play : R.drawable.icon_video_play1);
        isPause1 = true;
        isPause2 = true;
        isPause3 = true;
        isPause4 = true;
    }

    private void stopPlayer(VideoPlayerWrapperView player) {
        // Visibility is read from the inner player, not from the wrapper, and only a playing slot
        // is paused.
        if (player != null && player.getVideoPlayer() != null && player.getVideoPlayer().getVisibility() == View.VISIBLE) {
            if (player.isPlaying()) {
                player.onVideoPause();
            }
        }
    }

    /**
     * Saves the chosen channels with argument 2, the same one setDefaultChannel loads with, and
     * lays out the slots again. isSelectCamera is set first so that setVideoList and the next
     * onVideoStart see it.
     */
    @Override
    public void onSelect(List<MachineChannel> list) {
        isSelectCamera = true;
        DeviceAppUtils.saveMachineChannels(mDevice, list, 2);
        mSelectChannelList = list;
        setVideoNumber(list);
        EventTracker.INSTANCE.trackPlaybackChannels(list);
    }

    /**
     * Prefers the saved selection. Without one, a model with function 21 shows only the first
     * channel and any other model shows up to two. For example, three channels and no saved
     * selection give channels 0 and 1.
     */
    private void setDefaultChannel() {
        if (CollectionUtils.isEmpty(mSelectChannelList)) {
            return;
        }
        mSelectChannelList = DeviceAppUtils.loadMachineChannels(mDevice, 2);
        if (CollectionUtils.isEmpty(mSelectChannelList)) { // 读取第一次进来的视频通道
            // subList returns a view of machineChannels, so this selection follows that list until
            // a new one replaces it.
            if (DeviceModelFeatures.isFunction21Enabled(mDevice.machineType)) {
                mSelectChannelList = machineChannels.subList(0, 1);
            } else {
                mSelectChannelList = machineChannels.subList(0, Math.min(2, machineChannels.size()));
            }
        }
        setVideoNumber(mSelectChannelList);
    }

    /**
     * 设置分屏显示
     */
    private void setVideoNumber(List<MachineChannel> list) {
        // Lays out one to four slots from the selection. A list longer than four matches no branch
        // and leaves the slots as they were, but setVideoList still runs.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        int size = list.size();
        if (1 == size) {
            initPlayer(videoPlayer1, list.get(0));
            setVideo1Params();
            videoPlayer2.setVisibility(View.GONE);
            videoPlayer3.setVisibility(View.GONE);
            videoPlayer4.setVisibility(View.GONE);
            llVideo2.setVisibility(View.GONE);
        } else if (2 == size) {
            initPlayer(videoPlayer1, list.get(0));
            initPlayer(videoPlayer2, list.get(1));
            // Two channels share the half-height first row, and the second row is hidden.
            setPortraitHeight(llVideo1);
            llVideo2.setVisibility(View.GONE);
            videoPlayer3.setVisibility(View.GONE);
            videoPlayer4.setVisibility(View.GONE);
        } else if (3 == size) {
            initPlayer(videoPlayer1, list.get(0));
            initPlayer(videoPlayer2, list.get(1));
            initPlayer(videoPlayer3, list.get(2));
            setVideo1Params();
            // INVISIBLE keeps slot 4's space, so the three visible slots keep the same size as in
            // the four-slot grid.
            videoPlayer4.setVisibility(View.INVISIBLE);
            llVideo2.setVisibility(View.VISIBLE);
        } else if (4 == size) {
            llVideo2.setVisibility(View.VISIBLE);
            setVideo1Params();
            initPlayer(videoPlayer1, list.get(0));
            initPlayer(videoPlayer2, list.get(1));
            initPlayer(videoPlayer3, list.get(2));
            initPlayer(videoPlayer4, list.get(3));
        }
        setVideoList();
    }

    /**
     * With no videos or no selection, mAllVideos is passed through as it is, even when it is null.
     * With four channels selected, every video is kept. Otherwise, videos are gathered in
     * selection order. For example, channels 2 then 1 with videos [ch1 a, ch2 b, ch1 c] give [b,
     * a, c]. The info status is set to 5 or 9 only after a channel change.
     */
    private void setVideoList() {
        if (CollectionUtils.isEmpty(mAllVideos) || CollectionUtils.isEmpty(mSelectChannelList)) {
            mPlayBackView.setList(mAllVideos);
        } else {
            if (4 == mSelectChannelList.size()) { // 最多四个摄像头
                if (isSelectCamera) {
                    mVideoInfoView.setStatus(CollectionUtils.isNotEmpty(mAllVideos) ? 5 : 9);
                }
                mPlayBackView.setList(mAllVideos);
            } else {
                List<VideoResp.Video> video = new ArrayList<>();
                for (MachineChannel channel : mSelectChannelList) {
                    Integer channelNum = channel.getChannelNumber();
                    for (VideoResp.Video data : mAllVideos) {
                        if (data.getLogicChannelId().equals(channelNum)) {
                            video.add(data);
                        }
                    }
                }
                if (isSelectCamera) {
                    mVideoInfoView.setStatus(CollectionUtils.isNotEmpty(video) ? 5 : 9);
                }
                mPlayBackView.setList(video);
            }
        }
    }

    private void setPortraitHeight() {
        int screenWidth = ScreenUtils.getScreenWidth();
        // Height is three quarters of the width minus a gap, plus a fixed extra. For example, if
        // ScreenUtils.getScreenWidth() is 1080, SizeUtils.dp2px(3.0F) is 9 and SizeUtils.dp2px(24.0F) is 72, the result is (1071 * 3 / 4) + 72
        // = 803 + 72 = 875.
        int screenHeight = (screenWidth - SizeUtils.dp2px(3.0F)) * 3 / 4;
        screenHeight += SizeUtils.dp2px(24.0F);
        ViewGroup.LayoutParams layoutParams = llVideo.getLayoutParams();
        layoutParams.height = screenHeight;
    }

    /**
     * 重新设置高度
     */
    private void setPortraitHeight(LinearLayout layout) {
        // Half the portrait block height, without the 24 dp extra. For a width of 1080 and a 3 dp
        // gap of 9 px, (1071 * 3) / 8 = 3213 / 8 = 401 in integer division.
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = (screenWidth - SizeUtils.dp2px(3.0F)) * 3 / 8;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
        layout.setLayoutParams(params);
    }

    /**
     * Zero height with weight 1 lets llVideo1 take its weighted share of its parent and replaces
     * the fixed height set for the two-channel layout.
     */
    private void setVideo1Params() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;
        llVideo1.setLayoutParams(params);
    }

    /**
     * 2 is Configuration.ORIENTATION_LANDSCAPE, the value onConfigurationChanged stores.
     */
    private boolean isLandOrientation() {
        return 2 == mOrientation;
    }

    private void stopCountDown() {
        if (mVideoStopPlayTimer != null) {
            mVideoStopPlayTimer.cancel();
        }
    }

    /**
     * Each start creates a new timer. onStateChange calls this only on the switch from stopped to
     * playing, and stopPlayer cancels the timer. The units of the duration are those of
     * VideoStopPlayTimer.
     */
    private void startCountDown() {
        long duration = mPackVersion == 1 ? 5L : 30L;
        mVideoStopPlayTimer = new VideoStopPlayTimer(duration, this);
        mVideoStopPlayTimer.start();
    }

    /**
     * Does nothing until channels load. The popup is built once with the full channel list, but
     * the current selection is passed in each time it opens.
     */
    private void showCameraPop() {
        if (CollectionUtils.isEmpty(machineChannels)) {
            return;
        }
        if (mCameraPop == null) {
            mCameraPop = new CameraSelectPop(this, 2);
            mCameraPop.setChannelList(machineChannels);
            mCameraPop.setListener(this);
        }
        mCameraPop.setSelectList(mSelectChannelList);
        mCameraPop.showAsDropDown(mTitleView);
        EventTracker.INSTANCE.trackClick("playbackvideo_channel_tap");
    }

    /**
     * A new date stops playback, clears the timeline and runs the wake-up and address flow again
     * for that date.
     */
    @Override
    public void onSelect(Date date) {
        stopPlayer();
        mViewModel.setDate(date);
        mPlayBackView.setList(null);
        getPlayAddress(mDevice);
    }

    /**
     * 截图
     */
    private void taskShotPic() {
        // The screenshot path depends on how many channels are selected. One channel is captured
        // from its player and saved with a timestamp. Two, three or four channels are composed by
        // ScreenShotUtils from the row or block height; with three channels, null is passed for
        // the fourth.
        if (CollectionUtils.isEmpty(mSelectChannelList)) {
            return;
        }
        int size = mSelectChannelList.size();

        if (1 == size) {
            if (!videoPlayer1.isPlaying()) {
                ToastUtils.showShort(R.string.play_video_first);
                return;
            }
            videoPlayer1.getVideoPlayer().taskShotPic(bitmap -> {
                if (bitmap != null) {
                    try {
                        // If saving fails, the stack trace is printed and no success toast is
                        // shown.
                        ImageSaveUtil.saveBitmapWithTimestamp(VideoPlayBackMultiActivity.this, bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }
                    ToastUtils.showShort(R.string.screen_shot_hint);
                }

            });

        } else if (2 == size) {
            // For multi-slot captures, one playing slot is enough to continue.
            if (!videoPlayer1.isPlaying() && !videoPlayer2.isPlaying()) {
                ToastUtils.showShort(R.string.play_video_first);
                return;
            }

            ScreenShotUtils.taskShotPic2(this, llVideo1.getHeight(), videoPlayer1, videoPlayer2);

        } else if (3 == size) {
            if (!videoPlayer1.isPlaying() && !videoPlayer2.isPlaying() && !videoPlayer3.isPlaying()) {
                ToastUtils.showShort(R.string.play_video_first);
                return;
            }
            ScreenShotUtils.taskShotPicBack(this, llVideo.getHeight(), videoPlayer1, videoPlayer2, videoPlayer3, null);

        } else if (4 == size) {
            if (!videoPlayer1.isPlaying() && !videoPlayer2.isPlaying() && !videoPlayer3.isPlaying() && !videoPlayer4.isPlaying()) {
                ToastUtils.showShort(R.string.play_video_first);
                return;
            }
            ScreenShotUtils.taskShotPicBack(this, llVideo.getHeight(), videoPlayer1, videoPlayer2, videoPlayer3, videoPlayer4);
        }
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // Posts IntegerValueEvent(1) on the default EventBus each time a player is prepared.
        EventBus.getDefault().post(new IntegerValueEvent(1));

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        // In landscape, a tap on a player shows or hides the landscape title and the control bar
        // together. In portrait, it sends the tapped player to fullscreen, and a double-click
        // guard ignores rapid repeats.
        if (isLandOrientation()) {
            if (mTitleLand.getVisibility() == View.VISIBLE) {
                mTitleLand.setVisibility(View.INVISIBLE);
                mBottomBarView.setVisibility(View.INVISIBLE);
            } else {
                mTitleLand.setVisibility(View.VISIBLE);
                mBottomBarView.setVisibility(View.VISIBLE);
            }
        } else {
            if (DeviceAppUtils.isDoubleClick()) {
                return;
            }
            // The player is read from the second callback argument. It is remembered so that back
            // handling can leave fullscreen later.
            MyMultiVideoPlayer player = (MyMultiVideoPlayer) objects[1];
            if (player != null) {
                mFullVideoPlayer = player;
                player.startWindowFullscreen(this, true, true);
            }
        }
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // Finds which slot failed by comparing the reported player with each slot's inner player,
        // and sets status 11 on that slot's info view.
        MyMultiVideoPlayer player = (MyMultiVideoPlayer) objects[1];
        if (player.equals(videoPlayer1.getVideoPlayer())) {
            videoPlayer1.getVideoInfoView().setStatus(11);
        } else if (player.equals(videoPlayer2.getVideoPlayer())) {
            videoPlayer2.getVideoInfoView().setStatus(11);
        } else if (player.equals(videoPlayer3.getVideoPlayer())) {
            videoPlayer3.getVideoInfoView().setStatus(11);
        } else if (player.equals(videoPlayer4.getVideoPlayer())) {
            videoPlayer4.getVideoInfoView().setStatus(11);
        }
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        mIsFullscreen = true;
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        mIsFullscreen = false;
    }

    @Override
    public void onFinish() {
        // On countdown end, the screen leaves fullscreen, returns to portrait, stops and releases
        // all four slots, and sets info status 7.
        if (mIsFullscreen && mFullVideoPlayer != null) {
            mFullVideoPlayer.onBackFullscreen();
        }
        if (isLandOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        stopPlayer();
        videoPlayer1.release();
        videoPlayer2.release();
        videoPlayer3.release();
        videoPlayer4.release();
        mVideoInfoView.setStatus(7);
    }

    @Override
    public void onStateChange(int state, MyMultiVideoPlayer videoFragment) {
        LogUtils.e("---onStateChange---:" + state);
        // State 2 marks the reporting slot as playing. The first such report turns on mIsPlaying,
        // switches the icon and starts the countdown. Any other state marks the slot paused, and
        // playback ends only when all four flags are true. Example: slots 1 and 2 both report 2;
        // slot 1 then pauses, but isPause2 is still false, so playback continues until slot 2
        // pauses too.
        if (state == 2) {
            if (!mIsPlaying) {
                mIsPlaying = true;
                mBottomBarView.getPlayBtn().setImageResource(isLandOrientation() ? R.drawable.icon_video_stop : R.drawable.icon_video_stop1);
                startCountDown();
            }
            if (videoPlayer1.getVideoPlayer().getVisibility() == View.VISIBLE && videoFragment.equals(videoPlayer1.getVideoPlayer())) {
                isPause1 = false;
                LogUtils.e("---onStateChange---:播放器1开始播放");
            }
            if (videoPlayer2.getVideoPlayer().getVisibility() == View.VISIBLE && videoFragment.equals(videoPlayer2.getVideoPlayer())) {
                isPause2 = false;
                LogUtils.e("---onStateChange---:播放器2开始播放");
            }
            if (videoPlayer3.getVisibility() == View.VISIBLE && videoFragment.equals(videoPlayer3.getVideoPlayer())) {
                isPause3 = false;
                LogUtils.e("---onStateChange---:播放器3开始播放");
            }
            if (videoPlayer4.getVideoPlayer().getVisibility() == View.VISIBLE && videoFragment.equals(videoPlayer4.getVideoPlayer())) {
                isPause4 = false;
                LogUtils.e("---onStateChange---:播放器4开始播放");
            }
        } else {
            // Pause states are matched without a visibility check, so a slot that has been hidden
            // can still set its flag.
            if (videoFragment.equals(videoPlayer1.getVideoPlayer())) {
                isPause1 = true;
                LogUtils.e("---onStateChange---:播放器1暂停播放");
            }
            if (videoFragment.equals(videoPlayer2.getVideoPlayer())) {
                isPause2 = true;
                LogUtils.e("---onStateChange---:播放器2暂停播放");
            }
            if (videoFragment.equals(videoPlayer3.getVideoPlayer())) {
                isPause3 = true;
                LogUtils.e("---onStateChange---:播放器3暂停播放");
            }
            if (videoFragment.equals(videoPlayer4.getVideoPlayer())) {
                isPause4 = true;
                LogUtils.e("---onStateChange---:播放器4暂停播放");
            }
            if (isPause1 && isPause2 && isPause3 && isPause4 && mIsPlaying) {
                mIsPlaying = false;
                mBottomBarView.getPlayBtn().setImageResource(isLandOrientation() ? R.drawable.icon_video_play : R.drawable.icon_video_play1);
                stopCountDown();
            }
        }
    }


    /**
     * Stores the new orientation and restyles the screen. Landscape closes both popups, hides the
     * portrait chrome and fills the screen. Portrait restores padding, heights and the location
     * button. The play and volume icons are chosen again from mIsPlaying and isMute, so their
     * state survives the rotation.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mOrientation = newConfig.orientation;
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mCameraPop != null && mCameraPop.isShowing()) {
                mCameraPop.dismiss();
            }

            if (mTrackPop != null && mTrackPop.isShowing()) {
                mTrackPop.dismiss();
            }

            CommonUtil.hideSupportActionBar(this, true, true);
            mTitleView.setVisibility(View.GONE);
            mBottomView.setVisibility(View.GONE);
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            llVideo.setLayoutParams(params);
            llVideo.setPadding(0, 0, 0, 0);
            // Clears any fixed two-channel row height, so the rows share the full landscape
            // height.
            setVideo1Params();
            ((RelativeLayout.LayoutParams) (mBottomBarView.getLayoutParams())).bottomMargin = SizeUtils.dp2px(5.0F);
            mBottomBarView.getPlayBtn().setBackgroundResource(R.drawable.bg_video_online_item);
            mBottomBarView.getRightView().setBackgroundResource(R.drawable.bg_video_online_item);
            mBottomBarView.getLocationBtn().setVisibility(View.GONE);
            mBottomBarView.getPlayBtn().setImageResource(mIsPlaying ? R.drawable.icon_video_stop : R.drawable.icon_video_play);
            mBottomBarView.getScreenShotBtn().setImageResource(R.drawable.icon_video_screen_shot);
            mBottomBarView.getVolumeBtn().setImageResource(isMute ? R.drawable.icon_video_voice_off : R.drawable.icon_video_voice_on);
            mBottomBarView.getSmallBtn().setImageResource(R.drawable.icon_video_full_screen_off);
            mBottomBarView.getmSpeedBtn().setTextColor(getResources().getColor(R.color.white));
            Drawable drawable = ResourceUtils.getDrawable(R.mipmap.ic_speed_span_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBottomBarView.getmSpeedBtn().setCompoundDrawables(null, null, drawable, null);
            mTitleLand.setVisibility(View.VISIBLE);
        } else {
            CommonUtil.showSupportActionBar(this, true, true);
            mTitleView.setVisibility(View.VISIBLE);
            mBottomView.setVisibility(View.VISIBLE);
            setPortraitHeight();
            llVideo.setPadding(0, SizeUtils.dp2px(10.0F), 0, SizeUtils.dp2px(10.0F));
            ((RelativeLayout.LayoutParams) (mBottomBarView.getLayoutParams())).bottomMargin = SizeUtils.dp2px(30.0F);
            // Landscape replaced the two-channel row height, so it is put back here for a
            // two-channel selection.
            if (CollectionUtils.isNotEmpty(mSelectChannelList) && mSelectChannelList.size() == 2) {
                setPortraitHeight(llVideo1);
            }
            mBottomBarView.getRightView().setBackgroundResource(R.drawable.bg_video_online_item1);
            mBottomBarView.getLocationBtn().setVisibility(View.VISIBLE);
            mBottomBarView.getPlayBtn().setBackgroundResource(R.drawable.bg_video_online_item1);
            mBottomBarView.getPlayBtn().setImageResource(mIsPlaying ? R.drawable.icon_video_stop1 : R.drawable.icon_video_play1);
            mBottomBarView.getScreenShotBtn().setImageResource(R.mipmap.icon_video_screen_shot1);
            mBottomBarView.getVolumeBtn().setImageResource(isMute ? R.drawable.icon_video_voice_off1 : R.mipmap.selector_video_volume1);
            mBottomBarView.getSmallBtn().setImageResource(R.mipmap.icon_video_full1);
            mBottomBarView.getmSpeedBtn().setTextColor(getResources().getColor(R.color.color_27282B));
            Drawable drawable = ResourceUtils.getDrawable(R.mipmap.ic_speed_span);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBottomBarView.getmSpeedBtn().setCompoundDrawables(null, null, drawable, null);
            mTitleLand.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a speed index to its label; 0 and 1 both show 1.0X. Any other value leaves the label
     * unchanged.
     */
    private void setSpeed(Integer type) {
        switch (type) {
            case 0:
            case 1:
                mBottomBarView.getmSpeedBtn().setText("1.0X");
                break;
            case 2:
                mBottomBarView.getmSpeedBtn().setText("2.0X");
                break;
            case 3:
                mBottomBarView.getmSpeedBtn().setText("4.0X");
                break;
            case 4:
                mBottomBarView.getmSpeedBtn().setText("8.0X");
                break;
            case 5:
                mBottomBarView.getmSpeedBtn().setText("16.0X");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mIsPlaying is read before stopPlayer clears it, so the end-of-play tip appears only when
        // something was playing.
        if (mIsPlaying) {
            showTextOnlyTip(StringUtils.getString(R.string.end_play));
        }
        stopPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoStopPlayTimer != null) {
            mVideoStopPlayTimer.cancel();
        }
        // Resets the WakeUpHelper singleton that this screen used in getPlayAddress.
        WakeUpHelper.INSTANCE.reset();
    }

    @Override
    public void onFail() {
        // A failed wake-up hides the progress overlay, shows a toast and closes the screen.
        hideProgress();
        ToastUtils.showShort(R.string.wake_up_fail);
        finish();
    }

    @Override
    public void onVideoStart(String videoText, long videoTime, List<VideoResp.Video> videoList) {
        LogUtils.e("-----timeInMillis-----" + videoText);
        for (VideoResp.Video video : videoList) {
            LogUtils.e("-----logicChannelId-----" + video.getLogicChannelId());
        }
        // The first timeline callback after a channel change only clears isSelectCamera and starts
        // nothing.
        if (isSelectCamera) {
            isSelectCamera = false;
            return;
        }
        mTimeInfoView.setText(videoText);
        if (!CollectionUtils.isEmpty(videoList)) {
            VideoResp.Video video = videoList.get(0);
            if (video != null) {
                // mStartTime is formatted from videoTime / 1000 and parsed back to startTime, and
                // the first video then turns that into mEndTime. The track points request uses the
                // adjusted forms of both strings.
                mStartTime = DateUtils.formatMillisToMinute(videoTime / 1000);
                long startTime = DateUtils.parseMillis(mStartTime);
                mEndTime = video.getRequestEndTime(startTime);
                mViewModel.getHistoryPoint(mDevice.carId, DateUtils.formatDateTimeAdjusted(mStartTime), DateUtils.formatDateTimeAdjusted(mEndTime));
                // Players are pulled only after the data-usage check allows it. The track points
                // are requested before that check.
                getBandwidth(false, () -> {
                    startPull(videoList);
                    return null;
                });
            }
        }
    }

    private void startPull(List<VideoResp.Video> videoList) {
        // Sets info status 0 and resets mCurrentTime to 0, so progress from the previous range
        // cannot leak into the track animation.
        mVideoInfoView.setStatus(0);
        mCurrentTime = 0;
        startPullPlayer(videoPlayer1, videoList);
        startPullPlayer(videoPlayer2, videoList);
        startPullPlayer(videoPlayer3, videoList);
        startPullPlayer(videoPlayer4,  videoList);
    }

    /**
     * Skips slots with no channel and slots that are not visible. Each remaining slot is paused,
     * then pulled if the list holds a video for its channel, or disabled if it does not.
     */
    private void startPullPlayer(VideoPlayerWrapperView player, List<VideoResp.Video> videoList) {
        MachineChannel machineChannel = player.getMachineChannel();
        if (machineChannel == null || player.getVisibility() != View.VISIBLE) {
            return;
        }
        player.onVideoPause();
        if (hasChannelVideo(videoList, machineChannel.getChannelNumber())) {
            player.startPull(mStartTime, mEndTime, fastForwardType);
        } else {
            // 该摄像头没有视频
            player.setCameraDisable();
        }
    }

    /**
     * Returns true on the first video whose logic channel id equals channelNumber. It returns
     * false for an empty list or a null channel number.
     */
    private boolean hasChannelVideo(List<VideoResp.Video> videoList, Integer channelNumber) {
        if (CollectionUtils.isEmpty(videoList) || channelNumber == null) {
            return false;
        }
        for (VideoResp.Video video : videoList) {
            if (channelNumber.equals(video.getLogicChannelId())) {
                LogUtils.e("--video.getLogicChannelId()--" + video.getLogicChannelId());
                return true;
            }
        }
        return false;
    }

    @Override
    public void onValueChanged(String text, long time) {
        // Moving the timeline only updates the time label; playback continues until a point is
        // selected.
        mTimeInfoView.setText(text);
    }

    @Override
    public void onNoneVideo(String date, long time) {
        // Acts only when the view model holds a non-empty video list: it sets info status 4 and
        // stops playback.
        if (CollectionUtils.isNotEmpty(mViewModel.mVideoResourceList.getValue())) {
            mVideoInfoView.setStatus(4);
            stopPlayer();
        }
    }

    @Override
    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
        // Keeping the maximum means a lagging player cannot move the track animation back in time.
        mCurrentTime = Math.max(currentPosition, mCurrentTime);
        LogUtils.e("--mCurrentTime--" + mCurrentTime);
        isStartAnimator(mCurrentTime);
    }

    @Override
    public void onSuccess() {
        // After a successful wake-up, sets load text status 4 and asks the view model for the play
        // address of this car.
        mVideoInfoView.setLoadTextStatus(4);
        mViewModel.getPlayAddress(mDevice.carId);
    }


    /**
     * Passes the same mDevice to each slot. getBandwidth calls this again after it updates the
     * usage fields.
     */
    private void setDeviceType() {
        videoPlayer1.setDevice(mDevice);
        videoPlayer2.setDevice(mDevice);
        videoPlayer3.setDevice(mDevice);
        videoPlayer4.setDevice(mDevice);
    }

    private void syncTrackDeviceInfo(CarAndStatus info) {
        if (mDevice != null && info != null) {
            mDevice.carStatus = info.carStatus;
            mDevice.customCarTypeUrl = info.customCarTypeUrl;
            // A blank or non-numeric carType leaves the previous mDevice.carType in place. The
            // status and icon URL are copied either way.
            if (!StringUtils.isSpace(info.carType)) { // 判断 carType 合法
                try {
                    mDevice.carType = Integer.parseInt(info.carType);
                } catch (NumberFormatException e) {
                    // ignore
                }
            }
        }
    }

    private void setTitleDrawable() {
        // Shows one icon for dataStatus 3 and another for 2. Any other value removes the icon.
        if (mDevice.dataStatus == 3) {// 流量耗尽
            mTitleView.setTitleDrawableEnd(ResourceUtils.getDrawable(R.drawable.svg_bandwidth_exhausted));
        } else if (mDevice.dataStatus == 2) { // 流量不足
            mTitleView.setTitleDrawableEnd(ResourceUtils.getDrawable(R.drawable.svg_bandwidth_alert));
        } else {
            mTitleView.setTitleDrawableEnd(null);
        }
    }
}
