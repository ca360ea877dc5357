/*
 * Plays back a device's recorded video on several channels at once, each channel in its own player
 * cell in a grid, with a timeline, a track map popup, and signal and data-usage indicators.
 * onCreate runs initView before init, because init uses the views and the track popup that
 * initView creates. The flow runs as follows: a wake-up request (WakeUpHelper, answered through
 * onSuccess or onFail), then a play-address request, then the recording list, which is filtered by
 * selected channel into the timeline. A timeline pick (onVideoStart) fixes mStartTime and
 * mEndTime, asks for track history, checks data usage, and then starts a pull on every visible
 * player. Player callbacks (onStateChange, onProgress) keep mIsPlaying, the stop countdown and the
 * map animation in step. mDefaultChannelItemList mirrors the adapter's items, and it is the only
 * route from the activity to each cell's player view, which convert sets on the item.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.ResultListener;
import com.valrevan.immediateposition.core.util.SignalMonitor;
import com.valrevan.immediateposition.core.util.TrafficAlertHelper;
import com.valrevan.immediateposition.core.util.ViewModelUtils;
import com.valrevan.immediateposition.core.util.WakeUpHelper;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.ui.PermissionDialogs;
import com.valrevan.immediateposition.data.constant.DeviceModelFeatures;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.CarAndStatus;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.map.History;
import com.valrevan.immediateposition.data.entity.map.VideoResp;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.video.MachineChannel;
import com.valrevan.immediateposition.data.entity.video.VideoBackItem;
import com.valrevan.immediateposition.data.event.IntegerValueEvent;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration;
import com.valrevan.immediateposition.ui.widget.monitor.VideoPlayBackBar;
import com.valrevan.immediateposition.ui.widget.pop.CameraSelectPop;
import com.valrevan.immediateposition.ui.widget.pop.CommonConfirmPopup;
import com.valrevan.immediateposition.ui.widget.pop.NavigationMapListWindow;
import com.valrevan.immediateposition.ui.widget.pop.SignalXPopup;
import com.valrevan.immediateposition.ui.widget.pop.TrackPop;
import com.valrevan.immediateposition.ui.widget.view.PlayBackView;
import com.valrevan.immediateposition.ui.widget.view.VideoBackDateView;
import com.valrevan.immediateposition.ui.widget.view.map.VideoInfoView;
import com.valrevan.immediateposition.ui.widget.view.map.VideoInfoViewMin;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for its own buttons, the channel popup, the date view, the timeline, the
 * stop countdown, the wake-up result and the progress of every player. The adapter and the helpers
 * therefore all report back into this one object and its shared fields.
 */
public class VideoPlayBackAdapterActivity extends MySwipBaseBackActivity implements View.OnClickListener, CameraSelectPop
        .CameraSelectListener, MyVideoCallBack, PlayerStateListener, PlayBackView.PlaybackListener, VideoBackDateView
        .DateSelectListener, VideoStopPlayTimer.CountDownListener, ResultListener, GSYVideoProgressListener {
    private static final int STORAGE_CODE = 125;
    /**
     * A new timer is made each time playback moves from stopped to playing in onStateChange.
     * stopCountDown and onDestroy cancel it, and when it runs out, onFinish stops and releases
     * every player.
     */
    private VideoStopPlayTimer mVideoStopPlayTimer;
    private RecyclerView recyclerVideoPlayers;
    private VideoPlayerPlayBackAdapter videoPlayerAdapter;
    private FrameLayout mFlTitle,flVideo;
    private TextView mTimeInfoView,tvLandTitle;
    private VideoInfoView mVideoInfoView;
    private VideoPlayBackBar mBottomBarView;
    private PlayBackView mPlayBackView;
    private MyMultiVideoPlayer mFullVideoPlayer;
    private LinearLayout mTitleLand, mBottomView, mAovLegendView;
    private TextView tvChannel;
    private CameraSelectPop mCameraPop;
    private TrackPop mTrackPop;
    /**
     * mIsStartPlay records whether the track animation has been started for the current history.
     * It is reset when new history arrives and when the track popup is closed.
     */
    private boolean isMute, mIsFullscreen, mIsPlaying, isWakeUp, mIsStartPlay = false;
    private Device mDevice;
    /**
     * signal keeps the last level that SignalMonitor reported, so the signal dialog can show it.
     * Until the first report it shows level "1".
     */
    private String mStartTime, mEndTime,signal = "1";
    /**
     * mCurrentTime is the largest playback position any player has reported since the last history
     * load. isStartAnimator adds it as milliseconds to the start of the range. mOrientation
     * follows onConfigurationChanged, not the orientation that was requested.
     */
    private int mCurrentTime, mOrientation = Configuration.ORIENTATION_PORTRAIT;
    //0正常 1一倍，2两倍 3四倍 4八倍 5十六倍
    private Integer fastForwardType = 0, controlType = 3;
    private Status mStatus, mCarState;
    /**
     * mAllVideos holds every recording the view model returned for the chosen date, before
     * filtering by channel.
     */
    private List<VideoResp.Video> mAllVideos;
    /**
     * mSelectChannelList holds the channels currently shown in the grid. It starts as every
     * channel, is then replaced by the saved selection, and later by the user's choice in the
     * channel popup.
     */
    private List<MachineChannel> mSelectChannelList;
    /**
     * machineChannels holds every channel of the device as delivered by the view model. Most
     * actions return early while it is empty.
     */
    private List<MachineChannel> machineChannels;
    /**
     * Copied from the device in init, and used only to choose the length of the stop countdown.
     */
    private int mPackVersion = 1;
    /**
     * Kept in step with the adapter's data by setVideoNumber. It stays null until the channels
     * arrive, which is why every loop over it checks for null first.
     */
    private List<VideoBackItem> mDefaultChannelItemList;
    private VideoViewModel mViewModel;
    private ImageView ivBack,ivSignal,ivBandWidth;
    /**
     * Set when the user picks channels. It makes setVideoList report whether any recording
     * matches, and it makes the next onVideoStart return early once, then resets.
     */
    private boolean isSelectCamera = false;
    private SignalMonitor signalMonitor;

    /**
     * Refreshes the device's data-usage fields, then runs the traffic check through showPop.
     * action true shows the tip only. A failed call or a non-OK response still runs showPop, using
     * the last known data status.
     */
    private void getBandwidth(boolean action,Function0<Unit> callback){
        // With no device the callback never runs, so the play or load action the caller passed in
        // is dropped.
        if(mDevice == null){
            return;
        }
        ArrayList<String> carIds = new ArrayList<>();
        carIds.add(mDevice.carId);
        CommonParams body = new CommonParams();
        body.carIds = carIds;
        ApiClient.getApiService().queryMachineDataUsage(body).enqueue(new Callback<UResponse<ArrayList<Device>>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<ArrayList<Device>>> call, @NonNull Response<UResponse<ArrayList<Device>>> response) {
                // Only the first device in the reply is read, since the request carries a single
                // car id.
                if(DeviceAppUtils.isResponseOk(response) && CollectionUtils.isNotEmpty(response.body().data)){
                    Device device = response.body().data.get(0);
                    mDevice.dataStatus = device.dataStatus;
                    mDevice.usedDataSize = device.usedDataSize;
                    mDevice.totalDataSize = device.totalDataSize;
                    // The data-usage icon and the players' device are refreshed before the traffic
                    // check runs, so both show the new figures.
                    setTitleDrawable();
                    setDeviceType();
                }
                showPop(action,callback);
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<ArrayList<Device>>> call, @NonNull Throwable t) {
                showPop(action,callback);
            }
        });
    }

    /**
     * Reads mDevice without a null check. init only calls this after it has returned early for a
     * missing device.
     */
    private void getCarAndStatus(){
        ApiClient.getApiService().getCarAndStatus(mDevice.carId, MapTypeResolver.resolveMapType()).enqueue(new Callback<UResponse<CarAndStatus>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<CarAndStatus>> call, @NonNull Response<UResponse<CarAndStatus>> response) {
                UResponse<CarAndStatus> body = response.body();
                // A missing body, a non-OK status or missing data ends the call quietly, leaving
                // the names and the map as they were. A network failure does the same, because
                // onFailure is empty.
                if(body == null || !body.isOk()){
                    return;
                }
                CarAndStatus data = body.getData();
                if(data == null){
                    return;
                }
                // Only cells that have already been bound have a player view. Cells bound later do
                // not get the machine name from this call.
                if(mDefaultChannelItemList != null){
                    for (VideoBackItem item : mDefaultChannelItemList) {
                        VideoPlayerWrapperAdapterView playerView = item.getPlayerView();
                        if(playerView != null){
                            playerView.setMachineName(data.machineName);
                        }
                    }
                }
                syncTrackDeviceInfo(data);
                mCarState = data.carStatus;
                // Centres the map on the corrected position fields latc and lonc, once the map
                // view exists.
                if(mCarState != null && mTrackPop.getWrapperMapView() != null){
                    mTrackPop.getWrapperMapView().focusDevice(mCarState.latc, mCarState.lonc,mDevice);
                }
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<CarAndStatus>> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Returns the name of the first channel whose number matches. With no channel list, a null
     * number or no match, the result is the empty string.
     */
    private String getNameByChannel(Integer number) {
        if (CollectionUtils.isEmpty(machineChannels) || number == null) {
            return "";
        }
        String name = "";
        for (MachineChannel item : machineChannels) {
            if (number.equals(item.getChannelNumber())) {
                name = item.getChannelName();
                break;
            }
        }
        return name;
    }

    /**
     * The argument only decides whether anything happens, because the wake-up itself uses mDevice.
     * Status 6 is shown while waiting, and WakeUpHelper then calls onSuccess or onFail on this
     * activity.
     */
    private void getPlayAddress(@Nullable Device device) {
        if (device == null) {
            return;
        }
        mVideoInfoView.setStatus(6);
        WakeUpHelper.INSTANCE.wakeUp2(mDevice, isWakeUp, this);
    }

    /**
     * True as soon as any recording carries the given logical channel id. An empty list or a null
     * number gives false.
     */
    private boolean hasChannelVideo(List<VideoResp.Video> mAllVideos, Integer channelNumber) {
        if (CollectionUtils.isEmpty(mAllVideos) || channelNumber == null) {
            return false;
        }
        boolean hasVideo = false;
        for (VideoResp.Video video : mAllVideos) {
            if (channelNumber.equals(video.getLogicChannelId())) {
                LogUtils.e("--video.getLogicChannelId()--" + video.getLogicChannelId());
                hasVideo = true;
                break;
            }
        }
        return hasVideo;
    }

    /**
     * The device comes from the "device" extra. When it is missing the screen finishes at once, so
     * no later code in this class runs with a null device from init.
     */
    private void init() {
        Intent intent = getIntent();
        mDevice = intent.getParcelableExtra("device");
        isWakeUp = intent.getBooleanExtra("is_wake_up", false);

        if (mDevice == null) {
            finish();
            return;
        }
        // Needs mPlayBackView and mAovLegendView, so initView must already have run.
        updateAovModeUi();
        mPackVersion = mDevice.packVersion;
        mViewModel = ViewModelUtils.createViewModel(this, VideoViewModel.class);
        mViewModel.setDeviceId(mDevice.imei);
        mViewModel.setDevice(mDevice);
        mViewModel.setWakeUp(isWakeUp);
        // Each channel later gets the same "1" tag and the device imei, matching what the view
        // model is given here.
        mViewModel.setTag("1");
        mViewModel.getCarStatus(mDevice.carId);
        tvLandTitle.setText(mDevice.machineName);
        // Each delivery of channels resets both lists to the new list, stamps every channel with
        // the tag, device and latest status, and rebuilds the grid through setDefaultChannel.
        mViewModel.machineChannel.observe(this, channels -> {
            mSelectChannelList = channels;
            machineChannels = channels;
            for (int i = 0; i < channels.size(); i++) {
                MachineChannel channel = channels.get(i);
                channel.setTag("1");
                channel.setDeviceId(mDevice.imei);
                channel.setStatus(mStatus);
            }
            setDefaultChannel();
        });
        mViewModel.mAddress.observe(this, address -> mTrackPop.getAddressView().setText(address));
        // Car status is the step that starts the machine-info and address requests, so channels
        // and the address only load after status arrives.
        mViewModel.mCarStatus.observe(this, status -> {
            mStatus = status;
            mViewModel.getMachineInfo(mDevice.machineType, 1);
            mViewModel.loadAddress(status);
            if (isWakeUp) {
                mVideoInfoView.setLoadTextStatus(0);
            } else {
                mVideoInfoView.setLoadTextStatus(4);
            }
        });
        // Recordings arrive after the play-address request that onSuccess starts. setVideoList
        // filters them into the timeline.
        mViewModel.mVideoResourceList.observe(this, videos -> {
            mAllVideos = videos;
            setVideoList();
        });
        mViewModel.mErrorState.observe(this, state -> {
            mVideoInfoView.setStatus(state);
        });
        // New history resets the started flag and the kept position so the map animation waits
        // again for playback to reach the first point.
        mViewModel.mHistoryPoint.observe(this, history -> {
            mIsStartPlay = false;
            mCurrentTime = 0;
            mTrackPop.getWrapperMapView().setStart(false);
            mTrackPop.getWrapperMapView().showTrack(history, mDevice);
        });
        getPlayAddress(mDevice);
        getCarAndStatus();
        setDeviceType();
        // The speed button stays in its layout state unless the model supports this feature. When
        // supported it starts at the current speed label.
        if(DeviceModelFeatures.isFunction41Enabled(mDevice.machineType)){
            mBottomBarView.getmSpeedBtn().setVisibility(View.VISIBLE);
            setSpeed(fastForwardType);
        }
        setTitleDrawable();
        // The first lambda receives each signal level for the icon, and the second opens the
        // signal dialog. onStart and onStop start and stop the monitor.
        signalMonitor = new SignalMonitor(mDevice.carId,(it) -> {
            setSignalDrawable(it);
            return null;
        },()->{
            showSignalDialog();
            return null;
        });
        // Devices of type code 203 never show the signal icon. setSignalDrawable checks the same
        // rule before showing it again.
        if (DeviceAppUtils.isMachineTypeCode203(mDevice)) {
            ivSignal.setVisibility(View.GONE);
        }
    }

    /**
     * The map view observes the activity lifecycle, so it follows the activity's pause, resume and
     * destroy.
     */
    private void initTrackPop() {
        mTrackPop = new TrackPop(this);
        mTrackPop.getNavigationView().setOnClickListener(this);
        getLifecycle().addObserver(mTrackPop.getWrapperMapView());
    }

    private void initView() {
        recyclerVideoPlayers = findViewById(R.id.rv_video);
        // Starts at two columns. setPortVideoNumber and setLandVideoNumber later set the column
        // count from the number of channels.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerVideoPlayers.setLayoutManager(layoutManager);

        videoPlayerAdapter = new VideoPlayerPlayBackAdapter();

        // 添加间距装饰器
        recyclerVideoPlayers.addItemDecoration(new SpaceItemDecoration(2, 0, 2, 3));
        // Together with the pool below and setIsRecyclable(false) in onCreateViewHolder, no cell
        // is ever handed to another channel, so each player keeps its own stream.
        recyclerVideoPlayers.setItemViewCacheSize(12);
        recyclerVideoPlayers.setHasFixedSize(true);
        // The replacement pool never stores or returns a holder, so a removed cell is dropped and
        // a new one is always inflated.
        recyclerVideoPlayers.getRecycledViewPool().setMaxRecycledViews(0, 0);
        recyclerVideoPlayers.setRecycledViewPool(new RecyclerView.RecycledViewPool() {
        @Override public RecyclerView.ViewHolder getRecycledView(int viewType) {
        return null; }
        // A change duration of 0 makes updates from the diff apply at once, without a cross-fade
        // over live video.
        @Override public void putRecycledView(@NonNull RecyclerView.ViewHolder scrap) {} } );recyclerVideoPlayers.setAdapter(videoPlayerAdapter);if (recyclerVideoPlayers.getItemAnimator() != null) {recyclerVideoPlayers.getItemAnimator().setChangeDuration(0); }
        MySampleCallBack callBack = new MySampleCallBack(this);
        // 设置ViewAdapter的回调
        videoPlayerAdapter.setCallBack(callBack);

        // 设置状态监听器
        videoPlayerAdapter.setPlayerStateListener(this);

        // 设置GSY进度监听
        videoPlayerAdapter.setGSYVideoProgressManager(this);

        // 设置生命周期
        videoPlayerAdapter.setLifecycle(getLifecycle());

        // 初始化其他视图
        mVideoInfoView = findViewById(R.id.parent_info);
        tvLandTitle = findViewById(R.id.tv_land_title);
        flVideo = findViewById(R.id.fl_video);
        mTitleLand = findViewById(R.id.title_land);

        VideoBackDateView dateView = findViewById(R.id.date_view);
        mPlayBackView = findViewById(R.id.backView);
        mTimeInfoView = findViewById(R.id.tv_time);
        mPlayBackView.setOnPlaybackViewListener(this);
        dateView.setSelectListener(this);

        mBottomBarView = findViewById(R.id.video_bar);
        mFlTitle = findViewById(R.id.fl_title);
        ivBack = findViewById(R.id.iv_back);
        ivSignal = findViewById(R.id.iv_sign);
        ivBandWidth = findViewById(R.id.iv_bandwidth);
        tvChannel = findViewById(R.id.tv_right);
        mBottomView = findViewById(R.id.ll_bottom);
        mAovLegendView = findViewById(R.id.ll_aov_legend);

        findViewById(R.id.land_back).setOnClickListener(this);

        tvChannel.setText(R.string.channel);
        initTrackPop();

        // 设置点击事件
        mBottomBarView.getPlayBtn().setOnClickListener(this);
        mBottomBarView.getPlayBtn().setSelected(false);
        mBottomBarView.getLocationBtn().setOnClickListener(this);
        mBottomBarView.getScreenShotBtn().setOnClickListener(this);
        mBottomBarView.getSmallBtn().setOnClickListener(this);
        mBottomBarView.getVolumeBtn().setOnClickListener(this);
        mBottomBarView.getmSpeedBtn().setOnClickListener(this);
        mVideoInfoView.getButtonBottomView().setOnClickListener(this);
        tvChannel.setOnClickListener(v -> showCameraPop());
        // The button over the info view works like the play button. Playing pauses everything, and
        // otherwise a data-usage check runs before startPlayer.
        mVideoInfoView.getButtonTopView().setOnClickListener(v -> {
            if(mIsPlaying){
                stopPlayer();
                EventTracker.INSTANCE.trackClick("playbackvideo_pause_tap");
            }else {
                getBandwidth(false,()->{
                    startPlayer();
                    return null;
                });
                EventTracker.INSTANCE.trackClick("playbackvideo_play_tap");
            }
        });
        // The adapter calls this when a cell is attached again while stopped with viewStatus 3, so
        // that cell resumes or pulls again on its own.
        videoPlayerAdapter.setStartPlayingListener(playerView -> startPlayer(playerView));
        // Shows only the data-usage tip. The empty callback is never run, because showPop does not
        // call it in tip mode.
        ivBandWidth.setOnClickListener(v -> getBandwidth(true,()->null));
        ivSignal.setOnClickListener(v -> showSignalDialog());
        ivBack.setOnClickListener(v -> requestBack());
    }

    /**
     * Reads the last orientation delivered by a configuration change. Right after
     * setRequestedOrientation it still reports the old value until onConfigurationChanged runs.
     */
    private boolean isLandOrientation() {
        return Configuration.ORIENTATION_LANDSCAPE == mOrientation;
    }

    /**
     * Works only while the track popup is showing. Before the start, the animation begins once the
     * playback time reaches the first history point. For example, if that point is 90 s after
     * mStartTime, the start happens when currentTime reaches 90000. After the start, it only
     * restarts the map when the map is not ready.
     */
    private void isStartAnimator(int currentTime) {
        if (mTrackPop.isShowing()) {
            if (!mIsStartPlay) {
                List<History> historyList = mViewModel.mHistoryPoint.getValue();
                if (!CollectionUtils.isEmpty(historyList)) {
                    History history = historyList.get(0);
                    if (history != null) {
                        String pointDt = history.pointDt;
                        if (!StringTextUtils.isEmpty(pointDt)) {
                            // Compares the range start plus the position in milliseconds against
                            // the point's time. A missing start time or a blank point time keeps
                            // waiting.
                            if (DateUtils.parseDateTimeToMillis(mStartTime) + currentTime >= DateUtils.parseMillis(pointDt)) {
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
     * The popup is built once, with the full channel list from the first call. Each later opening
     * only passes in the current selection.
     */
    private void showCameraPop() {
        if (CollectionUtils.isEmpty(machineChannels)) {
            return;
        }
        if (mCameraPop == null) {
            mCameraPop = new CameraSelectPop(this,2);
            mCameraPop.setChannelList(machineChannels);
            mCameraPop.setListener(this);
        }
        mCameraPop.setSelectList(mSelectChannelList);
        mCameraPop.showAsDropDown(mFlTitle);
        EventTracker.INSTANCE.trackClick("playbackvideo_channel_tap");
    }

    /**
     * Sends the speed type to every bound cell. Each cell's confirmation updates fastForwardType
     * and the label, through the overload further down.
     */
    private void pushControl(Integer speedType) {
        if (CollectionUtils.isEmpty(machineChannels)) {
            return;
        }
        if (mDefaultChannelItemList != null) {
            for (VideoBackItem item : mDefaultChannelItemList) {
                VideoPlayerWrapperAdapterView playerView = item.getPlayerView();
                if(playerView != null){
                    pushControl(speedType,playerView);
                }
            }
        }
    }

    /**
     * Replaces the selection with the one saved for this device under key 2. It falls back to all
     * channels when nothing is saved, or when more channels were saved than the device now
     * reports. For example, 6 saved against 4 reported shows all 4. Any exception is logged, and
     * the grid keeps its last state.
     */
    private void setDefaultChannel() {
        try {
            // Here mSelectChannelList is the list the channel observer has just set, so an empty
            // delivery from the device leaves the grid untouched.
            if (CollectionUtils.isEmpty(mSelectChannelList)) {
                return;
            }
            mSelectChannelList = DeviceAppUtils.loadMachineChannels(mDevice,2);
            // Filled with fresh items only to have a non-null list. setVideoNumber then replaces
            // its contents with the adapter's own items, which are the ones that receive player
            // views.
            mDefaultChannelItemList = new ArrayList<>();
            if(CollectionUtils.isEmpty(mSelectChannelList)){
                mSelectChannelList = machineChannels;
            }
            if(mSelectChannelList.size() > machineChannels.size()){
                mSelectChannelList = machineChannels;
            }
            MachineChannel channel;
            for (int i = 0; i < mSelectChannelList.size(); i++) {
                channel = mSelectChannelList.get(i);
                //预先进行赋值
                mDefaultChannelItemList.add(new VideoBackItem(channel));
            }
            setVideoNumber(mSelectChannelList);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Passes the current device, with its latest data-usage fields, to every bound cell.
     */
    private void setDeviceType() {
        if(mDefaultChannelItemList != null){
            for (VideoBackItem item : mDefaultChannelItemList) {
                VideoPlayerWrapperAdapterView playerView = item.getPlayerView();
                if(playerView!= null){
                    playerView.setDevice(mDevice);
                }
            }
        }
    }

    /**
     * Sizes the grid from the current item count rather than from the argument, which only has to
     * be non-empty. The column counts are 1 for one cell, 2 for two to four, 3 for five or six,
     * and 4 above that. For example, 6 channels give 3 columns and 2 rows.
     */
    private void setLandVideoNumber(List<MachineChannel> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        RecyclerView.LayoutManager lm = recyclerVideoPlayers.getLayoutManager();

        if(mDefaultChannelItemList != null){
            for (VideoBackItem item : mDefaultChannelItemList) {
                VideoPlayerWrapperAdapterView playerView = item.getPlayerView();
                if(playerView != null){
                    playerView.setVideoSize(mDefaultChannelItemList.size());
                }
            }
        }
        videoPlayerAdapter.setVideoSize(mDefaultChannelItemList.size());
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) lm;
            if (mDefaultChannelItemList.size() == 1) {
                gridLayoutManager.setSpanCount(1);
            } else if (mDefaultChannelItemList.size() >= 2 && mDefaultChannelItemList.size() <= 4) {
                gridLayoutManager.setSpanCount(2);
            } else if (mDefaultChannelItemList.size() >= 5 && mDefaultChannelItemList.size() <= 6) {
                gridLayoutManager.setSpanCount(3);
            } else {
                gridLayoutManager.setSpanCount(4);
            }
        }
        recyclerVideoPlayers.requestLayout();
    }

    /**
     * In portrait a single channel takes the full width and any other count uses two columns. For
     * example, 3 channels give two rows, with one cell empty in the second.
     */
    private void setPortVideoNumber(List<MachineChannel> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        if(mDefaultChannelItemList != null){
            for (VideoBackItem item : mDefaultChannelItemList) {
                VideoPlayerWrapperAdapterView playerView = item.getPlayerView();
                if(playerView!=null){
                    playerView.setVideoSize(list.size());
                }
            }
        }
        videoPlayerAdapter.setVideoSize(list.size());
        RecyclerView.LayoutManager lm = recyclerVideoPlayers.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            ((GridLayoutManager) lm).setSpanCount(list.size() != 1 ? 2 : 1);
        }
        recyclerVideoPlayers.requestLayout();
    }

    /**
     * Values "1" to "5" select signal icons 0 to 4. Any other value hides the icon until a valid
     * value arrives. The value is kept for the signal dialog.
     */
    private void setSignalDrawable(@NonNull String sign) {
        signal = sign;
        if (!DeviceAppUtils.isMachineTypeCode203(mDevice)) {
            ivSignal.setVisibility(View.VISIBLE);
        }
        switch (sign) {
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

    /**
     * Types 0 and 1 both read 1.0X. A type outside 0 to 5 leaves the label as it was.
     */
    private void setSpeed(Integer type){
        switch (type) {
            case 1:
            case 0:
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
        }
    }

    /**
     * dataStatus 3 shows the exhausted icon and 2 shows the alert icon. Any other value hides the
     * icon.
     */
    private void setTitleDrawable(){
        int dataStatus = mDevice.dataStatus;
        if(dataStatus == 3){
            ivBandWidth.setImageResource(R.drawable.svg_bandwidth_exhausted);
            ivBandWidth.setVisibility(View.VISIBLE);
        }else if (dataStatus == 2){
            ivBandWidth.setImageResource(R.drawable.svg_bandwidth_alert);
            ivBandWidth.setVisibility(View.VISIBLE);
        }else{
            ivBandWidth.setVisibility(View.GONE);
        }
    }

    /**
     * With no recordings or no selected channels, the unfiltered list (possibly null) goes
     * straight to the timeline.
     */
    private void setVideoList() {
        if (CollectionUtils.isEmpty(mAllVideos) || CollectionUtils.isEmpty(mSelectChannelList)) {
            mPlayBackView.setList(mAllVideos);
            return;
        }
        List<VideoResp.Video> videoList = new ArrayList<>();
        // Output is grouped in selection order. A recording whose channel matches several selected
        // entries is added once per match.
        for (MachineChannel channel : mSelectChannelList) {
            Integer number = channel.getChannelNumber();
            for (VideoResp.Video video : mAllVideos) {
                if (video.getLogicChannelId().equals(number)) {
                    videoList.add(video);
                }
            }
        }
        if(isSelectCamera){
            // Only after a channel pick: status 5 when some recording matches the new channels,
            // and 9 when none does.
            mVideoInfoView.setStatus(CollectionUtils.isNotEmpty(videoList) ? 5 : 9);
        }
        mPlayBackView.setList(videoList);
    }

    /**
     * Fresh items are diffed against the current ones, so channels that stay keep their existing
     * item and player. The layout is then resized, the item mirror is refreshed, and the timeline
     * is refiltered for the new channels.
     */
    private void setVideoNumber(List<MachineChannel> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        List<VideoBackItem> newData = new ArrayList<>();
        for (MachineChannel channel : list) {
            newData.add(new VideoBackItem(channel));
        }
        videoPlayerAdapter.updateDataWithDiffAndReuse(newData);
        setPortVideoNumber(list);
        // The mirror is updated only once setDefaultChannel has created it. Before that, the
        // adapter's items are not mirrored.
        if(this.mDefaultChannelItemList != null){
            this.mDefaultChannelItemList.clear();
            this.mDefaultChannelItemList.addAll(videoPlayerAdapter.getData());
        }
        setVideoList();
    }

    /**
     * 展示流量提示弹窗
     * @param isTip 是否只展示提示
     * @param iLoadMedia 后面所需操作
     */
    private void showPop(boolean isTip, Function0<Unit> iLoadMedia){
        if(isTip){
            // The quiet check only reports. If the device's data is exhausted (status 3) when it
            // returns, the screen closes.
            TrafficAlertHelper.INSTANCE.checkDataStatusQuiet(this,mDevice,()->{
                if(mDevice.dataStatus == 3){
                    finish();
                }
                return null;
            });
        }else{
            // The full check runs the follow-up action only when the data is not exhausted.
            // Exhausted data closes the screen instead.
            TrafficAlertHelper.INSTANCE.checkDataStatus(this, mDevice, ()->{
                if(mDevice.dataStatus == 3){
                    finish();
                }else{
                    iLoadMedia.invoke();
                }
                return null;
            });
        }
    }

    private void showSignalDialog(){
        // Shows the last signal level; tapping outside the dialog closes it.
        new XPopup.Builder(this).dismissOnTouchOutside(true).asCustom(new SignalXPopup(this, signal)).show();
    }

    private void startCountDown() {
        // 根据子码版本设置拉流倒计时时间
        long countDownTime = mPackVersion == 1 ? 5L : 30L;
        mVideoStopPlayTimer = new VideoStopPlayTimer(countDownTime, this);
        mVideoStopPlayTimer.start();
    }

    /**
     * Needs the channels and a time range chosen on the timeline; without a range the user is
     * asked to pick one. Each visible cell is then resumed or pulled, and the current mute state
     * is applied to it again.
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

        if(mDefaultChannelItemList != null){
            for (VideoBackItem item : mDefaultChannelItemList) {
                VideoPlayerWrapperAdapterView playerView = item.getPlayerView();
                if(playerView != null && playerView.getVisibility() == View.VISIBLE){
                    startPlayer(playerView);
                    playerView.setNeedMute(isMute);
                }
            }
        }
    }

    private void startPull(List<VideoResp.Video> list) {
        // Status 0 marks the start of a fresh pull for every visible cell.
        mVideoInfoView.setStatus(0);

        if(mDefaultChannelItemList != null){
            for (VideoBackItem item : mDefaultChannelItemList) {
                VideoPlayerWrapperAdapterView playerView = item.getPlayerView();
                if(playerView != null && playerView.getVisibility() == View.VISIBLE){
                    startPullPlayer(playerView, list);
                }
            }
        }
    }

    /**
     * Pauses the cell first, so a running stream stops before the new range starts. A channel with
     * no recording in the list is shown as disabled instead of being pulled.
     */
    private void startPullPlayer(VideoPlayerWrapperAdapterView playerView, List<VideoResp.Video> list) {
        MachineChannel machineChannel = playerView.getMachineChannel();
        if (machineChannel == null) {
            return;
        }
        if(playerView.getVisibility() == View.VISIBLE){
            playerView.onVideoPause();
            if (hasChannelVideo(list, machineChannel.getChannelNumber())) {
                playerView.startPull(mStartTime, mEndTime, fastForwardType);
            } else {
                playerView.setCameraDisable();
            }
        }
    }

    /**
     * 执行截图
     */
    private void startScreenShot() {
        // From Android Q no storage permission is needed. From N to P, write permission is checked
        // first. Below N the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            taskShotPic();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 具备截屏权限，直接截屏
                taskShotPic();
            } else {
                // 没有权限，申请权限。
                new XPopup.Builder(this)
                        .asCustom(new CommonConfirmPopup(this)
                                .setTitle(getString(R.string.permission_request))
                                .setContent(getString(R.string.screenshot_storage_hint))
                                .setConfirmText(StringUtils.getString(R.string.to_authorize))
                                .setOnConfirmListener(() -> {
                                List<String> list = Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                // EasyPermissions calls onStoragePermissionGranted through
                                // STORAGE_CODE once the permission has been granted.
                                EasyPermissions.requestPermissions(this,
                                        PermissionDialogs.buildPermissionMessage(this, list),
                                        STORAGE_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }))
                        .show();
            }
        }
    }

    @AfterPermissionGranted(STORAGE_CODE)
    private void onStoragePermissionGranted() {
        taskShotPic();
    }

    /**
     * Only cells that are visible and playing are captured. If none is, a toast asks the user to
     * start playback first. The capture also receives the video area's height and the current
     * orientation.
     */
    private void taskShotPic() {
        if (!CollectionUtils.isEmpty(mDefaultChannelItemList)) {
            boolean hasPlay = false;
            List<VideoPlayerWrapperAdapterView> playerList = new ArrayList<>();
            for (VideoBackItem item : mDefaultChannelItemList) {
                VideoPlayerWrapperAdapterView playerView = item.getPlayerView();
                if(playerView != null && playerView.getVisibility() == View.VISIBLE && playerView.isPlaying()){
                    playerList.add(playerView);
                    hasPlay = true;
                }
            }
            if (!hasPlay) {
                ToastUtils.showShort(R.string.play_video_first);
                return;
            }
            // 传递视频播放器列表给截图工具类
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                ScreenShotUtils.taskShotPicPlayBack(this,flVideo.getHeight(),playerList,mOrientation);
            }
        }
    }

    private void stopCountDown() {
        if (mVideoStopPlayTimer != null) {
            mVideoStopPlayTimer.cancel();
        }
    }

    /**
     * Returns early with no channels, leaving mIsPlaying and the button as they were. Otherwise it
     * pauses each playing cell, cancels the countdown and clears the playing state itself, rather
     * than waiting for player callbacks.
     */
    private void stopPlayer() {
        if (CollectionUtils.isEmpty(machineChannels)) {
            return;
        }
        if(mDefaultChannelItemList != null){
            for (VideoBackItem item : mDefaultChannelItemList) {
                VideoPlayerWrapperAdapterView playerView = item.getPlayerView();
                if(playerView != null && playerView.getVideoPlayer()!=null && playerView.getVideoPlayer().getVisibility() == View.VISIBLE){
                    if(playerView.isPlaying()){
                        playerView.onVideoPause();
                    }
                }
            }
        }
        stopCountDown();
        mIsPlaying = false;
        // The icon depends on orientation, because landscape and portrait use different image
        // sets.
        mBottomBarView.getPlayBtn().setImageResource(isLandOrientation() ? R.drawable.icon_video_play : R.drawable.icon_video_play1);
    }

    /**
     * Copies the status and the custom icon address onto the device for the map. A blank car type
     * keeps the old one, and so does one that cannot be parsed as an integer.
     */
    private void syncTrackDeviceInfo(CarAndStatus carAndStatus) {
        if(mDevice == null || carAndStatus == null){
            return;
        }
        mDevice.carStatus = carAndStatus.carStatus;
        mDevice.customCarTypeUrl = carAndStatus.customCarTypeUrl;
        if (StringUtils.isSpace(carAndStatus.carType)) {
            return;
        }
        try {
            mDevice.carType = Integer.parseInt(carAndStatus.carType);
        } catch (NumberFormatException ignore) {
        }
    }

    /**
     * The AOV timeline mode and its legend are both driven by whether the model is a V52 model.
     */
    private void updateAovModeUi() {
        boolean isAovMode = DeviceModelFeatures.isV52Model(mDevice.machineType);
        mPlayBackView.setAovVideoEnabled(isAovMode);
        mAovLegendView.setVisibility(isAovMode ? View.VISIBLE : View.GONE);
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void handleSystemBack() {
        // Back first leaves a cell's fullscreen, then leaves landscape (restoring the portrait
        // grid), and only then closes the screen.
        if(mIsFullscreen){
            if(mFullVideoPlayer != null){
                mFullVideoPlayer.onBackFullscreen();
            }
        } else if (Configuration.ORIENTATION_LANDSCAPE == mOrientation) {
            // 设置为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setPortVideoNumber(mSelectChannelList);
        } else {
            finish();
        }
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onClick(View v) {
        int viewId = v.getId();
        // The play button toggles playback. Starting is always preceded by a data-usage check,
        // which may close the screen when data is exhausted.
        if (R.id.ib_play == viewId) {
            // 播放/停止按钮点击
            if (mIsPlaying) {
                stopPlayer();
                EventTracker.INSTANCE.trackClick("playbackvideo_pause_tap");
            } else {
                getBandwidth(false,()->{
                    startPlayer();
                    return null;
                });
                EventTracker.INSTANCE.trackClick("playbackvideo_play_tap");
            }
        } else if (R.id.ib_location == viewId) {
            // 微定位按钮点击
            if (mTrackPop == null) {
                initTrackPop();
            }
            // Closing the popup also resets the animation start, so reopening it waits again for
            // the first history point.
            if (mTrackPop.isShowing()) {
                mIsStartPlay = false;
                mTrackPop.getWrapperMapView().setStart(mIsStartPlay);
                mTrackPop.dismiss();
            } else {
                // The popup sits 74 dp above the bottom, plus the navigation bar height when
                // hasNoNavigationBar returns true. For example, at density 3 with a 144 px bar
                // that gives 222 + 144 = 366 px.
                int yOffset = SizeUtils.dp2px(74.0F);
                if(DeviceAppUtils.hasNoNavigationBar(this)){
                    yOffset += DeviceAppUtils.getNavigationBarHeight(this);
                }
                mTrackPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, yOffset);
            }
            EventTracker.INSTANCE.trackClick("playbackvideo_locate_tap");
        } else if (R.id.ib_screenshot == viewId) {
            // 截屏按钮
            startScreenShot();
            EventTracker.INSTANCE.trackClick("playbackvideo_screenshot_tap");
        } else if (R.id.ib_small == viewId) {
            // 缩放按钮
            if (isLandOrientation()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                setPortVideoNumber(mSelectChannelList);
                EventTracker.INSTANCE.trackClick("playbackvideo_thumbnailview_tap");
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                setLandVideoNumber(mSelectChannelList);
                EventTracker.INSTANCE.trackClick("playbackvideo_fullscreen_tap");
            }
        } else if (R.id.land_back == viewId) {
            if (isLandOrientation()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                setPortVideoNumber(mSelectChannelList);
                EventTracker.INSTANCE.trackClick("playbackvideo_thumbnailview_tap");
            }
        } else if (R.id.iv_navigation == viewId) {
            // 导航
            if(mCarState == null || (mCarState.lat == 0.0 && mCarState.lon==0.0)){
                return;
            }
            LatLng point = new LatLng(mCarState.latc, mCarState.lonc);
            new NavigationMapListWindow(this, point).show();
        } else if (R.id.ib_volume == viewId) {
            // 静音按钮
            if(!mIsPlaying){
                ToastUtils.showShort(R.string.play_video_first);
                return;
            }
            if(!isMute){
                if(mDefaultChannelItemList != null){
                    for (VideoBackItem item : mDefaultChannelItemList) {
                        VideoPlayerWrapperAdapterView playerView = item.getPlayerView();
                        if(playerView != null && playerView.getVisibility() == View.VISIBLE){
                            playerView.setNeedMute(true);
                        }
                    }
                }
                isMute = true;
                mBottomBarView.getVolumeBtn().setImageResource(isLandOrientation() ? R.drawable.icon_video_voice_off : R.drawable.icon_video_voice_off1);
                EventTracker.INSTANCE.trackClick("playbackvideo_disablemute_tap");
            } else {
                // 解除静音
                if(mDefaultChannelItemList != null){
                    for (VideoBackItem item : mDefaultChannelItemList) {
                        VideoPlayerWrapperAdapterView playerView = item.getPlayerView();
                        if(playerView != null && playerView.getVisibility() == View.VISIBLE){
                            playerView.setNeedMute(false);
                        }
                    }
                }
                mBottomBarView.getVolumeBtn().setImageResource(isLandOrientation() ? R.drawable.icon_video_voice_on : R.mipmap.selector_video_volume1);
                isMute = false;
                EventTracker.INSTANCE.trackClick("playbackvideo_enablemute_tap");
            }
        } else if (R.id.bt_bm == viewId){
            // The retry button repeats the wake-up, but only after the data-usage check lets it
            // through.
            getBandwidth(false,()->{
                getPlayAddress(mDevice);
                return null;
            });
        }else if(R.id.ib_speed == viewId){
            // A chosen speed is pushed to every cell at once, and the progress indicator shows for
            // 3 seconds.
            new XPopup.Builder(this)
                    .asCustom(new VideoSpeedSelectPopupWindow(this, fastForwardType, type -> {
                        // 直接同时更新所有的视频 并展示更新倍速进度条
                        showProgress();
                        pushControl(type);
                        // 3秒后自动关闭进度条
                        mBottomBarView.postDelayed(this::hideProgress, 3000L);
                    }))
                    .show();
        }
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        // In landscape a tap toggles the overlay bars. In portrait a tap opens the tapped cell's
        // player fullscreen, ignoring double taps. The player is the second callback argument.
        if (isLandOrientation()) {
            if (mTitleLand.getVisibility() == View.VISIBLE) {
                mTitleLand.setVisibility(View.INVISIBLE);
                mBottomBarView.setVisibility(View.INVISIBLE);
            } else {
                mTitleLand.setVisibility(View.VISIBLE);
                mBottomBarView.setVisibility(View.VISIBLE);
            }
        } else {
            if (!DeviceAppUtils.isDoubleClick()) {
                MyMultiVideoPlayer rtspPlayer = (MyMultiVideoPlayer) objects[1];
                if (rtspPlayer != null) {
                    mFullVideoPlayer = rtspPlayer;
                    rtspPlayer.startWindowFullscreen(this, true, true);
                }
            }
        }
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mOrientation = newConfig.orientation;
        // 判断是否是横屏.
        if (Configuration.ORIENTATION_LANDSCAPE == mOrientation) {
            // 横屏
            if (mCameraPop != null && mCameraPop.isShowing()) {
                mCameraPop.dismiss();
            }
            if (mTrackPop != null && mTrackPop.isShowing()) {
                mTrackPop.dismiss();
            }
            CommonUtil.hideSupportActionBar(this, true, true);
            mFlTitle.setVisibility(View.GONE);
            mBottomView.setVisibility(View.GONE);
            
            // In landscape the video area fills the screen with no padding, and the control bar
            // sits 5 dp from the bottom.
            ViewGroup.LayoutParams ll = flVideo.getLayoutParams();
            ll.height = ViewGroup.LayoutParams.MATCH_PARENT;
            ll.width = ViewGroup.LayoutParams.MATCH_PARENT;
            flVideo.setLayoutParams(ll);
            flVideo.setPadding(0, 0, 0, 0);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBottomBarView.getLayoutParams();
            layoutParams.bottomMargin = SizeUtils.dp2px(5.0F);
            mBottomBarView.getPlayBtn().setBackgroundResource(R.drawable.bg_video_online_item);
            mBottomBarView.getRightView().setBackgroundResource(R.drawable.bg_video_online_item);
            mBottomBarView.getLocationBtn().setVisibility(View.GONE);
            // Icons are redrawn from the current playing and mute state, because each orientation
            // uses its own image set.
            mBottomBarView.getPlayBtn().setImageResource(mIsPlaying ? R.drawable.icon_video_stop : R.drawable.icon_video_play);
            mBottomBarView.getScreenShotBtn().setImageResource(R.drawable.icon_video_screen_shot);
            mBottomBarView.getVolumeBtn().setImageResource(isMute ? R.drawable.icon_video_voice_off : R.drawable.icon_video_voice_on);
            mBottomBarView.getSmallBtn().setImageResource(R.drawable.icon_video_full_screen_off);
            mBottomBarView.getmSpeedBtn().setTextColor(getResources().getColor(R.color.white));
            Drawable drawable = com.blankj.utilcode.util.ResourceUtils.getDrawable(R.mipmap.ic_speed_span_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBottomBarView.getmSpeedBtn().setCompoundDrawables(null, null, drawable, null);
            mTitleLand.setVisibility(View.VISIBLE);
            
            // Rebinds every cell, so each player receives the new orientation through convert.
            videoPlayerAdapter.setOrientation(newConfig.orientation);
        } else {
            // 竖屏
            CommonUtil.showSupportActionBar(this, true, true);
            mFlTitle.setVisibility(View.VISIBLE);
            mBottomView.setVisibility(View.VISIBLE);
            // Portrait gives the video area a new linear layout, with 10 dp padding above and
            // below, and puts the control bar 30 dp from the bottom.
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            flVideo.setLayoutParams(ll);
            flVideo.setPadding(0, SizeUtils.dp2px(10.0F), 0, SizeUtils.dp2px(10.0F));
            
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBottomBarView.getLayoutParams();
            layoutParams.bottomMargin = SizeUtils.dp2px(30.0F);
            mBottomBarView.getRightView().setBackgroundResource(R.drawable.bg_video_online_item1);
            mBottomBarView.getLocationBtn().setVisibility(View.VISIBLE);
            mBottomBarView.getPlayBtn().setBackgroundResource(R.drawable.bg_video_online_item1);
            mBottomBarView.getPlayBtn().setImageResource(mIsPlaying ? R.drawable.icon_video_stop1 : R.drawable.icon_video_play1);
            mBottomBarView.getScreenShotBtn().setImageResource(R.mipmap.icon_video_screen_shot1);
            mBottomBarView.getVolumeBtn().setImageResource(isMute? R.drawable.icon_video_voice_off1 : R.mipmap.selector_video_volume1);
            mBottomBarView.getSmallBtn().setImageResource(R.mipmap.icon_video_full1);
            mBottomBarView.getmSpeedBtn().setTextColor(getResources().getColor(R.color.color_27282B));
            Drawable drawable = com.blankj.utilcode.util.ResourceUtils.getDrawable(R.mipmap.ic_speed_span);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBottomBarView.getmSpeedBtn().setCompoundDrawables(null, null, drawable, null);
            mTitleLand.setVisibility(View.GONE);
            videoPlayerAdapter.setOrientation(newConfig.orientation);
        }
    }

    /**
     * initView must come before init, which reads views and the track popup that initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        setContentView(R.layout.activity_play_back_video_adapter);
        initView();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoStopPlayTimer != null) {
            mVideoStopPlayTimer.cancel();
        }
        // Clears the wake-up helper's shared state once this screen is destroyed.
        WakeUpHelper.INSTANCE.reset();
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        mIsFullscreen = true;
    }

    /**
     * A failed wake-up closes the screen after a toast.
     */
    @Override
    public void onFail() {
        hideProgress();
        ToastUtils.showShort(R.string.wake_up_fail);
        finish();
    }

    /**
     * Runs when the stop countdown ends. It leaves fullscreen and landscape, pauses every cell,
     * releases every bound player and shows status 7.
     */
    @Override
    public void onFinish() {
        if (mIsFullscreen) {
            if(mFullVideoPlayer != null){
                mFullVideoPlayer.onBackFullscreen();
            }
        }
        if (isLandOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        stopPlayer();
        if(mDefaultChannelItemList != null){
            for (VideoBackItem item : mDefaultChannelItemList) {
                VideoPlayerWrapperAdapterView playerView = item.getPlayerView();
                if(playerView != null){
                    playerView.release();
                }
            }
        }
        mVideoInfoView.setStatus(7);
    }

    /**
     * A cell reported no video. Only when the date has recordings is status 4 shown and all
     * playback stopped.
     */
    @Override
    public void onNoneVideo(String curTag, long position) {
        if (CollectionUtils.isNotEmpty(mViewModel.mVideoResourceList.getValue())) {
            mVideoInfoView.setStatus(4);
            stopPlayer();
        }
    }

    @Override
    protected void onPause() {
        // Playback never continues in the background. The "end play" tip only appears if something
        // was playing.
        super.onPause();
        if (mIsPlaying) {
            showTextOnlyTip(StringUtils.getString(R.string.end_play));
        }
        stopPlayer();
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // Finds the cell that owns the failing player and marks only that cell's small info view
        // with status 11.
        MyMultiVideoPlayer videoPlayer = (MyMultiVideoPlayer) objects[1];
        if(mDefaultChannelItemList != null){
            for (VideoBackItem item : mDefaultChannelItemList) {
                VideoPlayerWrapperAdapterView playerView = item.getPlayerView();
                if(playerView != null && playerView.getVideoPlayer()!=null && videoPlayer.equals(playerView.getVideoPlayer())){
                    VideoInfoViewMin infoView = playerView.getVideoInfoView();
                    infoView.setStatus(11);
                    return;
                }
            }
        }
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // Posts an IntegerValueEvent of 1 on the default EventBus whenever a player is prepared.
        EventBus.getDefault().post(new IntegerValueEvent(1));
    }

    /**
     * The maximum is kept so that several players reporting different positions never move the
     * track animation backwards. mCurrentTime only grows until new history arrives.
     */
    @Override
    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
        mCurrentTime = Math.max(currentPosition, mCurrentTime);
        isStartAnimator(mCurrentTime);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        mIsFullscreen = false;
    }

    @Override
    protected void onResume() {
        // Returning to the screen refreshes a timeline that already has data and shows status 5.
        super.onResume();
        if (CollectionUtils.isNotEmpty(mPlayBackView.getListData())) {
            mVideoInfoView.setStatus(5);
            mPlayBackView.refresh();
        }
    }

    /**
     * The choice is saved per device under key 2 and restored by setDefaultChannel next time.
     * isSelectCamera is set before the grid and timeline rebuild, so setVideoList reports a match
     * status.
     */
    @Override
    public void onSelect(List<MachineChannel> list) {
        isSelectCamera = true;
        DeviceAppUtils.saveMachineChannels(mDevice,list,2);
        mSelectChannelList = list;
        setVideoNumber(mSelectChannelList);
        EventTracker.INSTANCE.trackPlaybackChannels(list);
    }

    /**
     * Signal polling runs only while the screen is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if(signalMonitor != null){
            signalMonitor.start();
        }
    }

    @Override
    public void onStateChange(int state, MyMultiVideoPlayer currentPlayer) {
        LogUtils.e("---onStateChange---:" + state);
        // State 2 counts as playing. The first cell to reach it flips the button and starts the
        // countdown. The loop that follows only logs which cell started.
        if(state == 2){
            if (!mIsPlaying) {
                mIsPlaying = true;
                mBottomBarView.getPlayBtn().setImageResource(isLandOrientation() ? R.drawable.icon_video_stop : R.drawable.icon_video_stop1);
                startCountDown();
            }
            if(mDefaultChannelItemList != null){
                for(int i = 0 ; i < mDefaultChannelItemList.size(); i++){
                    VideoBackItem item = mDefaultChannelItemList.get(i);
                    VideoPlayerWrapperAdapterView playerView = item.getPlayerView();
                    if(playerView != null && playerView.getVideoPlayer()!=null && playerView.getVideoPlayer().getVisibility() == View.VISIBLE && currentPlayer.equals(playerView.getVideoPlayer())){
                        LogUtils.e("---onStateChange---:播放器" + (i + 1) + "开始播放");
                        return;
                    }
                }
            }
        } else {
            // Any other state stops playback only when no bound cell is still playing, so one
            // paused cell does not stop the whole session.
            boolean isAllPause = true;
            if(mDefaultChannelItemList != null){
                for(int i = 0 ; i < mDefaultChannelItemList.size(); i++){
                    VideoBackItem item = mDefaultChannelItemList.get(i);
                    VideoPlayerWrapperAdapterView playerView = item.getPlayerView();
                    if(playerView != null && playerView.getVideoPlayer()!=null){
                        if(currentPlayer.equals(playerView.getVideoPlayer())){
                            LogUtils.e("---onStateChange---:播放器" + (i + 1) + "暂停播放");
                        }
                        if(playerView.isPlaying()){
                            isAllPause = false;
                        }
                    }
                }
            }
            if(isAllPause && mIsPlaying){
                mIsPlaying = false;
                mBottomBarView.getPlayBtn().setImageResource(isLandOrientation() ? R.drawable.icon_video_play : R.drawable.icon_video_play1);
                stopCountDown();
            }
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        if(signalMonitor != null){
            signalMonitor.stop();
        }
    }

    /**
     * Wake-up succeeded, so the play address is requested. Its result arrives as the recording
     * list observed in init.
     */
    @Override
    public void onSuccess() {
        mVideoInfoView.setLoadTextStatus(4);
        mViewModel.getPlayAddress(mDevice.carId);
    }

    @Override
    public void onValueChanged(String value, long timeStamp) {
        mTimeInfoView.setText(value);
    }

    /**
     * A timeline pick right after a channel change is skipped once, because that change only
     * refiltered the list. Otherwise the range and the history are set, and the pull runs after
     * the data-usage check.
     */
    @Override
    public void onVideoStart(String date, long timeInMillis, List<VideoResp.Video> list) {
        LogUtils.e("-----timeInMillis-----" + date);
        for (VideoResp.Video video : list) {
            LogUtils.e("-----logicChannelId-----" + video.getLogicChannelId());
        }
        if(isSelectCamera){
            isSelectCamera = false;
            return;
        }
        mTimeInfoView.setText(date);
        if (!CollectionUtils.isEmpty(list)) {
            VideoResp.Video video = list.get(0);
            if (video != null) {
                // The start is built by DateUtils from timeInMillis divided by 1000. The end comes
                // from the first recording, given the start in milliseconds.
                mStartTime = DateUtils.formatMillisToMinute(timeInMillis / 1000);
                mEndTime = video.getRequestEndTime(DateUtils.parseMillis(mStartTime));
                mViewModel.getHistoryPoint(mDevice.carId, DateUtils.formatDateTimeAdjusted(mStartTime), DateUtils.formatDateTimeAdjusted(mEndTime));
                getBandwidth(false,()->{
                    startPull(list);
                    return null;
                });
            }
        }
    }

    /**
     * A new date stops playback and clears the timeline. It then wakes the device again, and the
     * new recordings come through onSuccess.
     */
    @Override
    public void onSelect(Date date) {
        stopPlayer();
        mViewModel.setDate(date);
        mPlayBackView.setList(null);
        getPlayAddress(mDevice);
    }

    /**
     * Speed and label change only when a cell confirms the command. Every confirming cell writes
     * the same value.
     */
    private void pushControl(Integer controlType, VideoPlayerWrapperAdapterView playerView){
        playerView.pushControl(controlType, isNeedTip -> {
            this.fastForwardType = controlType;
            setSpeed(controlType);
        });
    }

    /**
     * State 5 is treated as paused and resumed in place. Any other state pulls the current range
     * again at the current speed.
     */
    private void startPlayer(VideoPlayerWrapperAdapterView playerView) {
        if (playerView == null || playerView.getVisibility() != View.VISIBLE) {
            return;
        }
        int currentState = playerView.getCurrentState();
        if (5 == currentState) {
            playerView.onVideoResume();
        } else {
            playerView.startPull(mStartTime,mEndTime,fastForwardType);
        }
    }
    
    /**
     * 视频播放适配器实现
     */
    public class VideoPlayerPlayBackAdapter extends BaseQuickAdapter<VideoBackItem, BaseViewHolder> {

        public VideoMonitorAdapterActivity.onItemClickListener onItemClickListener;
        private PlayerStateListener playerStateListener;
        private GSYVideoProgressListener gsyVideoProgressListener;
        private MySampleCallBack callBack;
        private StartPlayingListener startPlayingListener;
        private Lifecycle lifecycle;
        private Device device;
        /**
         * Applied to every cell in convert. setOrientation changes it and rebinds all cells.
         */
        private int orientation = Configuration.ORIENTATION_PORTRAIT;
        /**
         * 0 means the grid size has not been set yet, so convert leaves each cell's size alone.
         */
        private int videoSize = 0;

        /**
         * Stable ids come from getItemId, so the list tracks cells by item and not by position.
         */
        public VideoPlayerPlayBackAdapter() {
            super(R.layout.view_video_player_wrapper_adapter, new ArrayList<>());
            setHasStableIds(true);

        }

        public void setOnItemClickListener(VideoMonitorAdapterActivity.onItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
        
        public void setPlayerStateListener(PlayerStateListener listener) {
            this.playerStateListener = listener;
        }

        public void setGSYVideoProgressManager(GSYVideoProgressListener listener) {
            this.gsyVideoProgressListener = listener;
        }
        
        public void setCallBack(MySampleCallBack callBack) {
            this.callBack = callBack;
        }
        
        public void setLifecycle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }
        
        public void setOrientation(int orientation) {
            this.orientation = orientation;
            notifyDataSetChanged();
        }

        public void setStartPlayingListener(StartPlayingListener listener) {
            this.startPlayingListener = listener;
        }

        public void setVideoSize(int size){
            this.videoSize = size;
        }

        /**
         * Uses the item's unique id, or NO_ID for a null item.
         */
        @Override
        public long getItemId(int position) {
            VideoBackItem item = getData().get(position);
            if (item == null) {
                return RecyclerView.NO_ID;
            }
            return item.getUniqueId();
        }

        /**
         * Matches old and new items by device id and channel number. A match keeps the old item,
         * and with it its bound player, and takes the new channel object. For example, old
         * channels 1 and 2 against new 2 and 3 keep the item for 2, add 3 and drop 1. When old
         * keys repeat, the last old item wins.
         */
        public void updateDataWithDiffAndReuse(@Nullable List<VideoBackItem> newData) {
            List<VideoBackItem> oldData = new ArrayList<>(getData());
            Map<String, VideoBackItem> backItemMap = new HashMap<>();
            for (VideoBackItem item : oldData) {
                MachineChannel channel = item.getMachineChannel();
                if (channel == null) {
                    continue;
                }
                String key = channel.getDeviceId() + "_" + channel.getChannelNumber();
                backItemMap.put(key, item);
            }
            List<VideoBackItem> list = new ArrayList<>(newData.size());
            for (VideoBackItem v : newData) {
                VideoBackItem exitItem = null;
                MachineChannel channel = v.getMachineChannel();
                if (channel != null) {
                    String key = channel.getDeviceId() + "_" + channel.getChannelNumber();
                    exitItem = backItemMap.get(key);
                }
                if (exitItem == null) {
                    list.add(v);
                } else {
                    exitItem.setMachineChannel(v.getMachineChannel());
                    list.add(exitItem);
                }
            }
            VideoPlayerDiffCallback callback = new VideoPlayerDiffCallback(oldData, list);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);
            // Applies the diff, so only the cells that were added, removed or changed are touched.
            setDiffNewData(diffResult, list);
        }

        /**
         * Every bind updates the orientation and the view id from the item's unique id, cast to
         * int. It also ties the item to this view so the activity can reach the player. The player
         * setup and the lifecycle observer run only on a cell's first bind, marked by the
         * tag_initialized tag.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, @NonNull VideoBackItem item) {
            VideoPlayerWrapperAdapterView playerView = (VideoPlayerWrapperAdapterView) helper.itemView;
            playerView.setOrientation(orientation);
            // 使用唯一Id作为View的Id
            playerView.setId((int) item.getUniqueId());
            item.setPlayerView(playerView);
            if (helper.itemView.getTag(R.id.tag_initialized) == null) {
                playerView.initVideoPlayer(item.getMachineChannel());
                helper.itemView.setTag(R.id.tag_initialized, true);
                initPlayer(playerView, item.getMachineChannel());
                lifecycle.addObserver(playerView); // 添加生命周期观察者
            }
            playerView.setVisibility(View.VISIBLE);
            if(videoSize != 0){
                playerView.setVideoSize(videoSize);
            }
            // Set on every bind, so that losing audio focus does not release the player.
            playerView.getVideoPlayer().setReleaseWhenLossAudio(false);
        }

        /**
         * A visible cell that is not playing and has viewStatus 3 asks the activity to start it
         * again when reattached.
         */
        @Override
        public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            VideoPlayerWrapperAdapterView playerView = (VideoPlayerWrapperAdapterView) holder.itemView;
            if(playerView != null && playerView.getVisibility() == View.VISIBLE){
                if (!playerView.isPlaying() && playerView.viewStatus == 3) {
                    LogUtils.e("onViewAttachedToWindow-----"  + playerView.getMachineChannel().getChannelNumber());
                    startPlayingListener.onStartPlaying(playerView);
                }
            }
        }

        /**
         * Pauses the fresh player and gives the channel its name from the activity's channel list
         * (empty when not found). It then initialises the player again with the named channel.
         */
        private void initPlayer(VideoPlayerWrapperAdapterView playerView, MachineChannel machineChannel) {
            if(playerView == null || machineChannel==null){
                return;
            }
            playerView.setVisibility(View.VISIBLE);
            playerView.onVideoPause();
            machineChannel.setChannelName(getNameByChannel(machineChannel.getChannelNumber()));
            playerView.initVideoPlayer(machineChannel);
        }

        /**
         * Wires the activity's state, progress and click listeners into each new cell. Marking the
         * holder not recyclable keeps a cell from being reused for another channel.
         */
        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            //创建holder的时候执行

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_video_player_wrapper_adapter, parent, false);

            VideoPlayerWrapperAdapterView playerView = (VideoPlayerWrapperAdapterView) view;
            playerView.setPlayerStateListener(playerStateListener);
            playerView.getVideoPlayer().setGSYVideoProgressListener(gsyVideoProgressListener);
            playerView.setCallBack(callBack);
            if(device != null){
                playerView.setDevice(device);
            }
            // 禁止holder复用
            BaseViewHolder holder = new BaseViewHolder(view);
            holder.setIsRecyclable(false);
            return holder;
        }


        /**
         * Two items count as the same cell when device id and channel number match, falling back
         * to the unique id when either channel is null. Contents count as unchanged when status
         * and channel name match.
         */
        public  class VideoPlayerDiffCallback extends DiffUtil.Callback {
            private final List<VideoBackItem> oldList;
            private final List<VideoBackItem> newList;
            public VideoPlayerDiffCallback(List<VideoBackItem> oldList, List<VideoBackItem> newList) {
                this.oldList = oldList;
                this.newList = newList;
            }

            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                VideoBackItem oldItem = oldList.get(oldItemPosition);
                VideoBackItem newItem = newList.get(newItemPosition);
                MachineChannel oldMachineChannel = oldItem.getMachineChannel();
                MachineChannel newMachineChannel = newItem.getMachineChannel();
                if (oldMachineChannel != null && newMachineChannel != null) {
                    return Objects.equals(oldMachineChannel.getDeviceId(), newMachineChannel.getDeviceId()) &&
                            Objects.equals(oldMachineChannel.getChannelNumber(), newMachineChannel.getChannelNumber());
                }
                return (oldList.get(oldItemPosition).getUniqueId() == newList.get(newItemPosition).getUniqueId());
            }
            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                MachineChannel oldMachineChannel = oldList.get(oldItemPosition).getMachineChannel();
                MachineChannel newMachineChannel = newList.get(newItemPosition).getMachineChannel();
                return Objects.equals(oldMachineChannel.getStatus(), newMachineChannel.getStatus()) &&
                        Objects.equals(oldMachineChannel.getChannelName(), newMachineChannel.getChannelName());
            }
        }
    }

    /**
     * Implemented by the activity at setup, so a reattached cell goes back through startPlayer.
     */
    interface StartPlayingListener{
        void onStartPlaying(VideoPlayerWrapperAdapterView playerView);
    }
}
