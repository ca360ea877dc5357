/*
 * Runs a live multi-channel video monitoring screen for the one vehicle device passed in the
 * launch intent. The channel list arrives through VideoViewModel and is narrowed to a saved
 * selection. Each selected channel becomes a VideoPlayerItem that the inner VideoPlayerAdapter
 * binds to its own VideoRTCPlayerAdapterView, in a grid whose column count follows the channel
 * count and orientation. Player state callbacks drive mIsPlaying, the play button and an auto-stop
 * countdown. A background executor polls vehicle status every 10 seconds for the map popup.
 * Data-usage checks run before playback started from the play controls, and in portrait the video
 * area's height is refitted above the track map popup.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyriro.utils.StatusBarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseViewModel;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.DeviceNavigator;
import com.valrevan.immediateposition.core.util.ResultListener;
import com.valrevan.immediateposition.core.util.SignalMonitor;
import com.valrevan.immediateposition.core.util.TrafficAlertHelper;
import com.valrevan.immediateposition.core.util.ViewModelUtils;
import com.valrevan.immediateposition.core.util.WakeUpHelper;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.ui.PermissionDialogs;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.CarAndStatus;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.MachineType;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.video.MachineChannel;
import com.valrevan.immediateposition.data.entity.video.VideoPlayerItem;
import com.valrevan.immediateposition.data.event.TypeEvent;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration;
import com.valrevan.immediateposition.ui.widget.AutoMaxHeightFrameLayout;
import com.valrevan.immediateposition.ui.widget.monitor.VideoBottomBarView;
import com.valrevan.immediateposition.ui.widget.pop.CameraSelectAttachPopup;
import com.valrevan.immediateposition.ui.widget.pop.CameraSelectPop;
import com.valrevan.immediateposition.ui.widget.pop.CommonConfirmPopup;
import com.valrevan.immediateposition.ui.widget.pop.SignalXPopup;
import com.valrevan.immediateposition.ui.widget.pop.VideoMapXPopup;
import com.valrevan.immediateposition.ui.widget.view.map.VideoInfoView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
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
 * Implements several listener interfaces so that the adapter, the player views, the popups, the
 * bottom bar, the countdown timer and the wake-up helper all report back to this one activity.
 * There are two onStateChange overloads because the activity fills both player listener slots.
 */
public class VideoMonitorAdapterActivity extends MySwipBaseBackActivity implements View.OnClickListener, VideoRTCPlayerAdapterView.PlayerStateListener, MyVideoCallBack, CameraSelectPop.CameraSelectListener, VideoBottomBarView.VideoBarActionListener, PlayerStateListener, VideoStopPlayTimer.CountDownListener, ResultListener {
    private VideoViewModel mViewModel;
    private TextView tvChannel;
    private RecyclerView recyclerVideoPlayers;
    private FrameLayout mFlTitle;
    private VideoBottomBarView mBottomBarView;
    private VideoStopPlayTimer mVideoStopPlayTimer;
    private VideoInfoView mVideoInfoView;
    private BasePopupView mCameraPop;
    private ImageView ivBack;
    private ImageView ivSignal;
    private ImageView ivBandWidth;
    private LinearLayout mTitleLand;
    private TextView tvLandTitle;
    private View mFlVideoBar; // 视频控制栏容器
    private BaseViewModel mBaseViewModel;
    private final static int AUDIO_CODE = 123;
    private final static int STORAGE_CODE = 125;
    /**
     * True while at least one channel reports the playing state. The onStateChange overloads set
     * it and stopPlayer clears it. It decides whether the play button pauses or starts.
     */
    private boolean mIsPlaying;
    private Device mDevice;
    private Status mStatus;
    /**
     * Every channel the device reports, each tagged in init. mDefaultChannelList is the subset
     * being shown. mDefaultChannelItemList holds that subset's VideoPlayerItem rows, which are the
     * adapter's own objects after setVideoNumber.
     */
    private List<MachineChannel> machineChannels;
    /**
     * Set by onPause so that the next onResume runs a data-usage check before it refreshes the
     * vehicle status.
     */
    private boolean isOnPause = false;
    private VideoMapXPopup mVideoMapXPopup;


    private boolean mIsMute = false;
    private Status mCarState;
    /**
     * The tracked orientation. Code sometimes sets it to landscape before the system rotates, so
     * that showLandscapeControls and the grid setup already behave as landscape.
     */
    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;
    private List<MachineChannel> mDefaultChannelList;
    private List<VideoPlayerItem> mDefaultChannelItemList;
    /**
     * Copied from the device in init. A value of 1 gives a 5-minute auto-stop countdown; any other
     * value gives 30 minutes.
     */
    private int mPackVersion = 1;
    private BasePopupView mPopupView;
    private VideoPlayerAdapter videoPlayerAdapter;
    private SignalMonitor signalMonitor;
    /**
     * Set in onPause. The next setVideoNumber or setLandVideoNumber call starts the players again
     * and clears the flag.
     */
    private boolean forceRestart = false;
    /**
     * Set when the user pauses with the play button. The adapter reads it so that newly bound
     * players are put into the pause state instead of pulling a stream.
     */
    private boolean isPause;
    /**
     * Latest signal level string from SignalMonitor, shown by SignalXPopup. The values "1" to "5"
     * each select a signal icon.
     */
    private String signal = "1";
    private boolean isWakeUp;
    private AutoMaxHeightFrameLayout flVideo;
    /**
     * Cached portrait heights in px, used to fit the grid above the map popup. A value of 0 means
     * not yet measured and forces a fresh measurement, so rotations and channel changes reset both
     * to 0.
     */
    private int mPortraitFlVideoBaseHeight;
    private int mPortraitFlVideoContentHeight;
    private ScheduledExecutorService mExecutorService;  //定时查询车辆状态的线程池
    /**
     * A duration in seconds. The re-pull timer runs this long, and the status poll period is
     * countTime / 15, which is 10 seconds.
     */
    private final int countTime = 150;
    private CountDownTimer mReStartPullTimer;

    protected int getLayoutId() {
        return R.layout.activity_video_monitor_adapter;
    }

    /**
     * The status bar is styled before the layout is set. initView must run before init, because
     * init uses the adapter and the views that initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        setContentView(getLayoutId());
        initView();
        init();
    }

    /**
     * In landscape, back only rotates the screen to portrait. The activity finishes only when back
     * is pressed in portrait.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void handleSystemBack() {
        if (isLandOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }

    /**
     * Reads the device from the intent and wires every data source; without a device the activity
     * finishes at once. initTrackPop runs before the observers and before openMap, because all of
     * them use mVideoMapXPopup.
     */
    protected void init() {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        mDevice = intent.getParcelableExtra("device");
        isWakeUp = intent.getBooleanExtra("is_wake_up", false);

        if (mDevice == null) {
            finish();
            return;
        }
        initTrackPop();
        videoPlayerAdapter.setDevice(mDevice);
        mPackVersion = mDevice.packVersion;
        mViewModel = ViewModelUtils.createViewModel(this, VideoViewModel.class);
        mBaseViewModel = ViewModelUtils.createViewModel(this, BaseViewModel.class);
        // getCarAndStatus sends the machine type query on each poll. An OK result that carries
        // data updates the map popup's run status.
        mBaseViewModel.machineTypeResult.observe(this, result -> {
            if (result != null && result.isOk()) {
                Object data = result.data;
                if (data != null) {
                    mVideoMapXPopup.setMachineRunStatus(((MachineType) data).runStatus);
                }
            }
        });


        tvLandTitle.setText(mDevice.machineName);
        mViewModel.setDeviceId(mDevice.imei);
        mViewModel.setTag("0");
        // Before setDefaultChannel builds the grid, each channel gets the tag "0", the device's
        // imei and the latest status. That status is still null if the car status has not arrived
        // yet.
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
                channel.setStatus(mStatus);
            }
            setDefaultChannel();

        });
        mViewModel.mAddress.observe(this, s -> mVideoMapXPopup.setAddress(s));
        // Each status result triggers the machine info request, the wake-up attempt for this
        // device (which reports to onSuccess or onFail) and an address lookup. onResume requests
        // the status.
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
        //查询车辆状态
        startGetCarStatus();
        setTitleDrawable();
        openMap();
        // SignalMonitor's first callback delivers a level to setSignalDrawable, and its second
        // opens the signal dialog. The monitor is started in onStart and stopped in onStop.
        signalMonitor = new SignalMonitor(mDevice.carId, signal -> {
            setSignalDrawable(signal);
            return null;
        }, () -> {
            showSignalDialog();
            return null;
        });
        // Devices matching type code 203 keep the signal icon hidden, and setSignalDrawable does
        // not make it visible again for them.
        if (DeviceAppUtils.isMachineTypeCode203(mDevice)) {
            ivSignal.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the two-column grid and the adapter before any data exists. The adapter starts empty
     * and receives its rows in setVideoNumber.
     */
    protected void initView() {
        recyclerVideoPlayers = findViewById(R.id.rv_video);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerVideoPlayers.setLayoutManager(layoutManager);
        videoPlayerAdapter = new VideoPlayerAdapter();
        videoPlayerAdapter.setMuted(mIsMute);
        recyclerVideoPlayers.setAdapter(videoPlayerAdapter);
        recyclerVideoPlayers.addItemDecoration(new SpaceItemDecoration(1, 0, 1, 3));
        // Up to 12 off-screen item views are cached, and the shared pool keeps no views of view
        // type 0. Views leaving the cache are therefore discarded instead of being pooled for
        // rebinding to another row.
        recyclerVideoPlayers.setItemViewCacheSize(12);
        recyclerVideoPlayers.getRecycledViewPool().setMaxRecycledViews(0, 0);
        // A change duration of 0 removes the crossfade that change notifications would otherwise
        // animate on the player views.
        if (recyclerVideoPlayers.getItemAnimator() != null) {
            recyclerVideoPlayers.getItemAnimator().setChangeDuration(0);
        }

        // One MySampleCallBack is shared by every player view through the adapter.
        MySampleCallBack mySampleCallBack = new MySampleCallBack(this);

        videoPlayerAdapter.setCallBack(mySampleCallBack);
        videoPlayerAdapter.setPlayerStateListener(this);
        // The activity fills both listener slots, so each player view reports to both
        // onStateChange overloads.
        videoPlayerAdapter.setPlayerStateListener2(this);
        videoPlayerAdapter.setOnItemClickListener(this::clickOneVideo);
        videoPlayerAdapter.setLifecycle(getLifecycle());
        mVideoInfoView = findViewById(R.id.parent_info);
        mVideoInfoView.setVisibility(View.GONE);
        mTitleLand = findViewById(R.id.title_land);
        tvLandTitle = findViewById(R.id.tv_land_title);
        mFlTitle = findViewById(R.id.fl_title);
        mFlVideoBar = findViewById(R.id.fl_video_bar);
        ivBack = findViewById(R.id.iv_back);
        ivSignal = findViewById(R.id.iv_sign);
        ivBandWidth = findViewById(R.id.iv_bandwidth);
        tvChannel = findViewById(R.id.tv_right);
        flVideo = findViewById(R.id.fl_video);
        mBottomBarView = findViewById(R.id.video_bar);
        tvChannel.setText(R.string.channel);
        mBottomBarView.setVideoBarActionListener(this);
        mBottomBarView.getSmallBtn().setOnClickListener(this);
        mBottomBarView.getLocationBtn().setOnClickListener(this);
        findViewById(R.id.land_back).setOnClickListener(this);
        mBottomBarView.getPlayBtn().setOnClickListener(this);
        mBottomBarView.getPlayBtn().setSelected(false);
        mBottomBarView.getScreenShotBtn().setOnClickListener(this);
        mBottomBarView.getVolumeBtn().setOnClickListener(this);
        mBottomBarView.getTalkBtn().setOnClickListener(this);
        tvChannel.setOnClickListener(v -> showCameraPop());
        // The overlay's button and the play button share one path: check data usage, then start
        // playing only if the check's continuation runs.
        mVideoInfoView.getButtonTopView().setOnClickListener(v -> getBandwidth(false, () -> {
            startPlayer();
            return null;
        }));
        // The bandwidth icon runs only the quiet check and passes a continuation that does
        // nothing.
        ivBandWidth.setOnClickListener(v -> getBandwidth(true, () -> null));
        ivSignal.setOnClickListener(v -> showSignalDialog());
        ivBack.setOnClickListener(v -> requestBack());
        // Applies the layout for whatever orientation the activity starts in.
        applyOrientationUi(getResources().getConfiguration().orientation);
    }

    /**
     * Refreshes the device's data-usage fields from the server for its one car id. Both the
     * response and the failure path continue to showPop, so the data-status check runs even when
     * the refresh fails.
     */
    private void getBandwidth(boolean isTags, Function0<Unit> function0) {
        if (mDevice == null) {
            return;
        }
        ArrayList<String> carIds = new ArrayList<>();
        carIds.add(mDevice.carId);
        CommonParams params = new CommonParams();
        params.carIds = carIds;
        ApiClient.getApiService().queryMachineDataUsage(params).enqueue(new Callback<UResponse<ArrayList<Device>>>() {
            @Override
            public void onResponse(Call<UResponse<ArrayList<Device>>> call, Response<UResponse<ArrayList<Device>>> response) {
                // Only one carId is sent, so the first entry is the device. A non-OK response or
                // an empty list still runs the popup check, using the old data-usage values.
                if (DeviceAppUtils.isResponseOk(response) && CollectionUtils.isNotEmpty(response.body().data)) {
                    Device device = response.body().data.get(0);
                    // Only the three usage fields are copied into the shared mDevice. They are
                    // then pushed to the player views and to the title icon.
                    mDevice.dataStatus = device.dataStatus;
                    mDevice.usedDataSize = device.usedDataSize;
                    mDevice.totalDataSize = device.totalDataSize;
                    setDeviceType();
                    setTitleDrawable();
                }
                showPop(isTags, function0);
            }

            @Override
            public void onFailure(Call<UResponse<ArrayList<Device>>> call, Throwable t) {
                showPop(isTags, function0);
            }
        });
    }

    /**
     * With isTags true, the quiet check runs and its callback only finishes the activity on data
     * status 3. With false, the full check runs; its callback finishes on status 3 and otherwise
     * invokes the continuation, such as startPlayer.
     */
    private void showPop(boolean isTags, Function0<Unit> function0) {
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

    /**
     * Runs on the poll executor thread every 10 seconds. A car id that parses to -1 skips the
     * tick. Otherwise it requests the machine type and the combined car-and-status record, which
     * updates the map popup and the address. Failures are ignored, and the next tick asks again.
     */
    private void getCarAndStatus() {
        long id = DeviceAppUtils.parseSafeLong(mDevice.carId);
        if (id == -1) {
            return;
        }
        mBaseViewModel.queryMachineType(id);
        Call<UResponse<CarAndStatus>> call = ApiClient.getApiService().getCarAndStatus(mDevice.carId, MapTypeResolver.resolveMapType());
        call.enqueue(new Callback<UResponse<CarAndStatus>>() {
            @Override
            public void onResponse(Call<UResponse<CarAndStatus>> call, Response<UResponse<CarAndStatus>> response) {
                UResponse<CarAndStatus> body = response.body();
                // A missing body, a non-OK result, or missing data or status ends the handling
                // without touching the popup.
                if (body == null || !body.isOk()) {
                    return;
                }
                CarAndStatus carAndStatus = body.getData();
                if (carAndStatus == null) {
                    return;
                }
                mCarState = carAndStatus.carStatus;
                if (mCarState == null) {
                    return;
                }
                //获取车辆位置
                mVideoMapXPopup.getCarAndStatus(carAndStatus);
                mViewModel.loadAddress(mCarState);
                if (isFinishing()) {
                    return;
                }
            }

            @Override
            public void onFailure(Call<UResponse<CarAndStatus>> call, Throwable t) {

            }
        });
    }

    /**
     * Data status 3 shows the exhausted icon and 2 shows the alert icon; any other value hides the
     * icon. Called from init and after each data-usage refresh.
     */
    private void setTitleDrawable() {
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


    /**
     * Binds each VideoPlayerItem to its own player view. Listeners are wired once when a view is
     * created, and playback is initialised once when a view is first bound; later binds only
     * reapply orientation, size and mute. The adapter also holds per-channel playing flags in
     * wakeMap.
     */
    public class VideoPlayerAdapter extends BaseQuickAdapter<VideoPlayerItem, BaseViewHolder> {
        private PlayerStateListener playerStateListener;
        private PlayerStateListener playerStateListener2;
        private MySampleCallBack callBack;
        public onItemClickListener onItemClickListener;
        private boolean isMuted;
        private Device device;
        private Lifecycle lifecycle;
        /**
         * Same value as Configuration.ORIENTATION_PORTRAIT. convert passes it to each view on
         * every bind.
         */
        private int orientation = 1;
        /**
         * Number of channels shown. A value of 0 means unset, and convert then leaves the view's
         * size alone.
         */
        private int videoSize = 0;
        /**
         * Playing flags keyed by a long channel identifier. convert seeds false under an item's
         * unique id, and the activity's onStateChange writes under the item's list position.
         */
        private ConcurrentHashMap<Long, Boolean> wakeMap = new ConcurrentHashMap<>();

        public VideoPlayerAdapter() {
            super(R.layout.view_video_player_rtc_adapter, new ArrayList<>());
            // Stable ids come from getItemId, so notifyDataSetChanged can keep each item on its
            // existing player view.
            setHasStableIds(true);
        }

        public void setOrientation(int orientation) {
            this.orientation = orientation;
        }

        /**
         * Rebinds every row so that convert passes the new size to each view.
         */
        public void setVideoSize(int videoSize) {
            this.videoSize = videoSize;
            notifyDataSetChanged();
        }

        /**
         * Returns the item's unique id, or -1 for a null entry.
         */
        @Override
        public long getItemId(int position) {
            VideoPlayerItem item = getData().get(position);
            return item == null ? -1 : item.getUniqueId();

        }

        /**
         * 使用 DiffUtil 更新视频播放器数据
         * <p>
         * 高性能差异更新实现：
         * - 使用 DiffUtil 计算数据差异，避免不必要的 UI 刷新
         * - 通过 areItemsTheSame() 判断是否为同一通道
         * - 通过 areContentsTheSame() 判断状态和名称的变化
         *
         * @param newData 新的视频播放器数据列表
         */
        public void updateDataWithDiffAndReuse(List<VideoPlayerItem> newData) {
            // 获取当前数据并创建通道快速查找映射表
            List<VideoPlayerItem> oldData = new ArrayList<>(getData());
            // Old items are indexed by "deviceId_channelNumber", the same format buildChannelKey
            // uses. A channel kept across selections therefore keeps its VideoPlayerItem, and with
            // it the bound player view.
            Map<String, VideoPlayerItem> oldDataMap = new HashMap<>();
            
            for (VideoPlayerItem item : oldData) {
                MachineChannel channel = item.getMachineChannel();
                if (channel != null) {
                    String key = channel.getDeviceId() + "_" + channel.getChannelNumber();
                    oldDataMap.put(key, item);
                }
            }

            // 构建最终列表，复用播放器实例
            List<VideoPlayerItem> finalList = new ArrayList<>(newData.size());
            
            for (VideoPlayerItem newItem : newData) {
                MachineChannel newChannel = newItem.getMachineChannel();
                VideoPlayerItem reusedItem = null;
                
                if (newChannel != null) {
                    String key = newChannel.getDeviceId() + "_" + newChannel.getChannelNumber();
                    reusedItem = oldDataMap.get(key);
                }
                
                // A kept item takes the new channel object but stays the same instance. For
                // example, old [A_1, A_2] and new [A_2, A_3] give [old A_2 item, new A_3 item].
                // DiffUtil then reports A_1 removed and A_3 inserted.
                if (reusedItem != null) {
                    // 复用已有的 VideoPlayerItem，避免重新创建播放器
                    reusedItem.setMachineChannel(newItem.getMachineChannel());
                    finalList.add(reusedItem);
                } else {
                    // 新增的项目
                    finalList.add(newItem);
                }
            }

            // 使用 DiffUtil 计算差异
            VideoPlayerDiffCallback diffCallback = new VideoPlayerDiffCallback(oldData, finalList);
            // The diff is computed against the snapshot taken before any change. setDiffNewData
            // then installs finalList and dispatches the updates.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
            
            // 设置新数据和差异
            setDiffNewData(diffResult, finalList);
        }

        public void setLifecycle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        /**
         * 检查所有通道是否都已暂停（只要有一个在播放就返回false）
         *
         * @return 如果所有通道都已暂停返回true，如果有任何一个在播放返回false
         */
        public boolean isAllChannelsPaused() {
            // 遍历唤醒状态映射，只要有一个在播放（true）就返回false
            for (Boolean isPlaying : wakeMap.values()) {
                // An empty map counts as all paused, because the loop finds no true entry.
                if (isPlaying) {
                    return false;
                }
            }
            return true;
        }

        /**
         * 检查指定通道是否已唤醒
         *
         * @param channelId 通道标识
         * @return 如果已唤醒返回true，否则返回false
         */
        public boolean isChannelWakeup(long channelId) {
            // An id that was never recorded reads as not woken, because both null and false return
            // false.
            Boolean wakeup = wakeMap.get(channelId);
            return wakeup != null && wakeup;
        }

        /**
         * 更新指定通道的唤醒状态
         *
         * @param channelId 通道标识
         * @param isWakeup  是否已唤醒/是否在播放
         */
        public void updateChannelWakeupStatus(long channelId, boolean isWakeup) {
            wakeMap.put(channelId, isWakeup);
        }

        /**
         * Only stores the flag; convert applies it to each view on the next bind. onClick also
         * mutes the existing views directly.
         */
        public void setMuted(boolean muted) {
            isMuted = muted;
        }

        public void setDevice(Device device) {
            this.device = device;
            notifyDataSetChanged();
        }

        public void setPlayerStateListener(PlayerStateListener playerStateListener) {
            this.playerStateListener = playerStateListener;
        }

        public void setPlayerStateListener2(PlayerStateListener playerStateListener) {
            this.playerStateListener2 = playerStateListener;
        }

        public void setCallBack(MySampleCallBack callBack) {
            this.callBack = callBack;
        }

        public void setOnItemClickListener(onItemClickListener listener) {
            this.onItemClickListener = listener;
        }

        @Override
        protected void convert(BaseViewHolder holder, VideoPlayerItem item) {
            // Each item view is a VideoRTCPlayerAdapterView. The item is given its view so that
            // activity code can reach the player through mDefaultChannelItemList.
            VideoRTCPlayerAdapterView playerView = (VideoRTCPlayerAdapterView) holder.itemView;

            // 设置唯一ID
            playerView.setId((int) item.getUniqueId());
            item.setPlayerView(playerView);

            // The tag_initialized tag marks a view that is already set up. Player initialisation,
            // the wakeMap seed, the first playback call and the lifecycle observer therefore
            // happen once per view, not on every rebind.
            if (holder.itemView.getTag(R.id.tag_initialized) == null) {
                playerView.initVideoPlayer(item.getMachineChannel());
                wakeMap.put(item.getUniqueId(), false);
                holder.itemView.setTag(R.id.tag_initialized, Boolean.TRUE);
                playerView.setWakeUpStatus();
                initPlayer(playerView, item.getMachineChannel());
                lifecycle.addObserver(playerView);
            }
            // These run on every bind, so orientation, grid size and mute changes reach the view
            // through notifyDataSetChanged.
            playerView.setOrientation(orientation);
            if (videoSize != 0) {
                playerView.setVideoSize(videoSize);
            }
            playerView.setNeedMute(isMuted);
            playerView.setVisibility(View.VISIBLE);
            // getAdapterPosition is read at click time; clickOneVideo rejects a -1 position.
            holder.itemView.setOnClickListener(v -> {
                onItemClickListener.onItemClick(holder.getAdapterPosition());
                EventTracker.INSTANCE.trackClick("videomonitor_singlechannelfullscreenview_tap");
            });
        }

        /**
         * A player that is already playing only resumes. Otherwise it follows the activity's
         * isPause flag: while paused, a new view is put into the pause state; when not paused, it
         * starts pulling with argument 1.
         */
        private void initPlayer(VideoRTCPlayerAdapterView playerView, MachineChannel machineChannel) {
            if (playerView == null) {
                return;
            }

            if (machineChannel == null) {
                return;
            }

            playerView.setVisibility(View.VISIBLE);
            playerView.setNeedMute(isMuted);
            // 只有未播放时才开始播放
            if (!playerView.isPlaying()) {
                if (isPause) {
                    playerView.setPause();
                } else {
                    playerView.startPull(1);
                }
            } else {
                playerView.onVideoResume();
            }
        }

        @Override
        @NonNull
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_video_player_rtc_adapter, parent, false);
            VideoRTCPlayerAdapterView playerView = (VideoRTCPlayerAdapterView) view;
            playerView.setPlayerStateListener((VideoRTCPlayerAdapterView.PlayerStateListener) playerStateListener);
            playerView.setPlayerStateListener2(playerStateListener2);
            playerView.setCallBack(callBack);
            if (device != null) {
                playerView.setDevice(device);
            }
            return new BaseViewHolder(view);
        }

        /**
         * Compares the snapshot taken before an update with the rebuilt list.
         */
        public class VideoPlayerDiffCallback extends DiffUtil.Callback {
            private final List<VideoPlayerItem> oldList;
            private final List<VideoPlayerItem> newList;

            public VideoPlayerDiffCallback(List<VideoPlayerItem> oldList, List<VideoPlayerItem> newList) {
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

            /**
             * 判断两个 Item 是否为同一个项目
             * 这是 DiffUtil 的核心判断，用于快速识别相同的项目
             */
            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Two rows are the same channel when both the device id and the channel number
                // match. If either row has no channel, the unique ids decide.
                MachineChannel oldChannel = oldList.get(oldItemPosition).getMachineChannel();
                MachineChannel newChannel = newList.get(newItemPosition).getMachineChannel();

                // 如果两者都有 MachineChannel，基于 deviceId 和 channelNumber 判断
                if (oldChannel != null && newChannel != null) {
                    return Objects.equals(oldChannel.getDeviceId(), newChannel.getDeviceId()) &&
                            Objects.equals(oldChannel.getChannelNumber(), newChannel.getChannelNumber());
                }

                // 否则基于 uniqueId 判断
                return oldList.get(oldItemPosition).getUniqueId() == newList.get(newItemPosition).getUniqueId();
            }

            /**
             * 判断相同 Item 的内容是否有变化
             * 当这里返回 false 时，会调用 onBindViewHolder 刷新 UI
             */
            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                VideoPlayerItem oldItem = oldList.get(oldItemPosition);
                VideoPlayerItem newItem = newList.get(newItemPosition);

                MachineChannel oldChannel = oldItem.getMachineChannel();
                MachineChannel newChannel = newItem.getMachineChannel();

                // 比较关键内容字段
                boolean statusChanged = !Objects.equals(oldChannel.getStatus(), newChannel.getStatus());
                boolean nameChanged = !Objects.equals(oldChannel.getChannelName(), newChannel.getChannelName());

                return !statusChanged && !nameChanged;
            }
        }
    }

    /**
     * Sets the layout for one orientation at start-up; onConfigurationChanged applies the same
     * kind of changes on rotation. Both branches clear the cached portrait heights, so the next
     * fit against the map popup measures again.
     */
    private void applyOrientationUi(int orientation) {
        mOrientation = orientation;
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            mPortraitFlVideoBaseHeight = 0;
            mPortraitFlVideoContentHeight = 0;
            // Landscape hides the action bar and title, makes the video area fill the screen
            // without padding, moves the bottom bar to 5 dp from the edge and hides the location
            // button.
            CommonUtil.hideSupportActionBar(this, true, true);
            mFlTitle.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = flVideo.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            flVideo.setLayoutParams(layoutParams);
            flVideo.setPadding(0, 0, 0, 0);

            // The grid fills flVideo in either orientation. The check skips the layout request
            // when the grid already does.
            ViewGroup.LayoutParams recyclerViewLayoutParams = recyclerVideoPlayers.getLayoutParams();
            if (recyclerViewLayoutParams != null && recyclerViewLayoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                recyclerViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                recyclerVideoPlayers.setLayoutParams(recyclerViewLayoutParams);
            }
            android.widget.RelativeLayout.LayoutParams bottomLayoutParams = (android.widget.RelativeLayout.LayoutParams) mBottomBarView.getLayoutParams();
            bottomLayoutParams.bottomMargin = SizeUtils.dp2px(5);
            mBottomBarView.setLayoutParams(bottomLayoutParams);
            mBottomBarView.getSmallBtn().setImageResource(R.drawable.icon_video_full_screen_off);
            mBottomBarView.getLocationBtn().setVisibility(View.GONE);
            showLandscapeControls();
            videoPlayerAdapter.setOrientation(orientation);
        } else {
            mPortraitFlVideoBaseHeight = 0;
            mPortraitFlVideoContentHeight = 0;
            CommonUtil.showSupportActionBar(this, true, true);
            mFlTitle.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = flVideo.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            flVideo.setLayoutParams(layoutParams);
            flVideo.setPadding(0, SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10));

            ViewGroup.LayoutParams recyclerViewLayoutParams = recyclerVideoPlayers.getLayoutParams();
            if (recyclerViewLayoutParams != null && recyclerViewLayoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                recyclerViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                recyclerVideoPlayers.setLayoutParams(recyclerViewLayoutParams);
            }
            // If the map popup is open, its fit is redone after layout so the new padding and
            // width are measured.
            final BasePopupView popupView = mPopupView;
            if (popupView != null && popupView.isShow()) {
                flVideo.post(() -> adjustFlVideoHeightForMapPopup(mPopupView));
            }
            android.widget.RelativeLayout.LayoutParams bottomLayoutParams = (android.widget.RelativeLayout.LayoutParams) mBottomBarView.getLayoutParams();
            // Portrait puts the bottom bar 30 dp up, shows the location button again and hides the
            // landscape title.
            bottomLayoutParams.bottomMargin = SizeUtils.dp2px(30);
            mBottomBarView.setLayoutParams(bottomLayoutParams);
            mBottomBarView.getSmallBtn().setImageResource(R.drawable.icon_video_back_full_screen_on);
            mBottomBarView.getLocationBtn().setVisibility(View.VISIBLE);
            mTitleLand.setVisibility(View.GONE);
            if (mFlVideoBar != null) {
                mFlVideoBar.setVisibility(View.VISIBLE);
            }
            videoPlayerAdapter.setOrientation(orientation);
        }
    }

    /**
     * Dispatches clicks from the bottom bar and the landscape back button by view id.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The shrink button and landscape back both toggle orientation. Going to landscape sets
        // mOrientation first, so the landscape controls show before the rotation lands, and it
        // resets the grid columns for the full channel list.
        if (R.id.ib_small == id || R.id.land_back == id) {
            if (isLandOrientation()) {
                mBottomBarView.getSmallBtn().setImageResource(R.mipmap.ic_screen_open);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                EventTracker.INSTANCE.trackClick("videomonitor_thumbnailview_tap");
            } else {
                mBottomBarView.getSmallBtn().setImageResource(R.mipmap.ic_screen_close);
                mOrientation = Configuration.ORIENTATION_LANDSCAPE;
                showLandscapeControls();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                setLandVideoNumber(mDefaultChannelList);
                EventTracker.INSTANCE.trackClick("videomonitor_fullscreen_tap");
            }
        } else if (R.id.ib_location == id) {
            openMap();
        } else if (R.id.ib_volume == id) {
            // Mute needs at least one channel that is playing or paused. Otherwise a toast asks
            // the user to play first.
            if (!mIsPlaying && !hasPauseState()) {
                ToastUtils.showShort(R.string.play_video_first);
                return;
            }
            if (!mIsMute) {
                // Muting updates each existing player view at once, and also sets the adapter flag
                // so that views bound later match.
                if (mDefaultChannelItemList != null) {
                    for (VideoPlayerItem item : mDefaultChannelItemList) {
                        VideoRTCPlayerAdapterView playerView = item.getPlayerView();
                        if (playerView != null) {
                            playerView.setNeedMute(true);
                        }
                    }
                }
                mIsMute = true;
                videoPlayerAdapter.setMuted(true);
                mBottomBarView.getVolumeBtn().setImageResource(R.drawable.icon_video_voice_off);
                EventTracker.INSTANCE.trackClick("videomonitor_disablemute_tap");
            } else {
                if (mDefaultChannelItemList != null) {
                    for (VideoPlayerItem item : mDefaultChannelItemList) {
                        VideoRTCPlayerAdapterView playerView = item.getPlayerView();
                        if (playerView != null) {
                            playerView.setNeedMute(false);
                        }
                    }
                }
                EventTracker.INSTANCE.trackClick("videomonitor_enablemute_tap");
                mBottomBarView.getVolumeBtn().setImageResource(R.drawable.icon_video_voice_on);
                mIsMute = false;
                videoPlayerAdapter.setMuted(false);
            }
        } else if (R.id.ib_screenshot == id) {
            startScreenShot();
            EventTracker.INSTANCE.trackClick("videomonitor_screenshot_tap");
        } else if (R.id.ib_talk == id) {
            startTalk();
        } else if (R.id.ib_play == id) {
            // ClickGuard drops rapid repeat taps. Pausing sets isPause immediately; resuming
            // clears it only inside the continuation, after the data-usage check lets playback
            // start.
            if (ClickGuard.isSlowRapidClick()) return;
            if (mIsPlaying) {
                stopPlayer();
                isPause = true;
                EventTracker.INSTANCE.trackClick("videomonitor_pause_tap");
            } else {
                getBandwidth(false, () -> {
                    startPlayer();
                    isPause = false;
                    return null;
                });
                EventTracker.INSTANCE.trackClick("videomonitor_play_tap");
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mOrientation = newConfig.orientation;
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            mPortraitFlVideoBaseHeight = 0;
            mPortraitFlVideoContentHeight = 0;
            if (mCameraPop != null && mCameraPop.isShow()) {
                mCameraPop.dismiss();
            }
            CommonUtil.hideSupportActionBar(this, true, true);
            mFlTitle.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = flVideo.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            flVideo.setLayoutParams(layoutParams);
            flVideo.setPadding(0, 0, 0, 0);

            ViewGroup.LayoutParams recyclerViewLayoutParams = recyclerVideoPlayers.getLayoutParams();
            if (recyclerViewLayoutParams != null && recyclerViewLayoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                recyclerViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                recyclerVideoPlayers.setLayoutParams(recyclerViewLayoutParams);
            }
            RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) mBottomBarView.getLayoutParams();
            bottomLayoutParams.bottomMargin = SizeUtils.dp2px(5);
            mBottomBarView.setLayoutParams(bottomLayoutParams);
            mBottomBarView.getSmallBtn().setImageResource(R.drawable.icon_video_full_screen_off);
            mBottomBarView.getLocationBtn().setVisibility(View.GONE);
            showLandscapeControls();
            videoPlayerAdapter.setOrientation(newConfig.orientation);
        } else {
            mPortraitFlVideoBaseHeight = 0;
            mPortraitFlVideoContentHeight = 0;
            CommonUtil.showSupportActionBar(this, true, true);
            mFlTitle.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = flVideo.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            flVideo.setLayoutParams(layoutParams);
            flVideo.setPadding(0, SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10));

            ViewGroup.LayoutParams recyclerViewLayoutParams = recyclerVideoPlayers.getLayoutParams();
            if (recyclerViewLayoutParams != null && recyclerViewLayoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                recyclerViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                recyclerVideoPlayers.setLayoutParams(recyclerViewLayoutParams);
            }
            if (mPopupView != null && mPopupView.isShow()) {
                flVideo.post(() -> adjustFlVideoHeightForMapPopup(mPopupView));
            }
            RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) mBottomBarView.getLayoutParams();
            bottomLayoutParams.bottomMargin = SizeUtils.dp2px(30);
            mBottomBarView.setLayoutParams(bottomLayoutParams);
            mBottomBarView.getSmallBtn().setImageResource(R.drawable.icon_video_back_full_screen_on);
            mBottomBarView.getLocationBtn().setVisibility(View.VISIBLE);
            mTitleLand.setVisibility(View.GONE);
            if (mFlVideoBar != null) {
                mFlVideoBar.setVisibility(View.VISIBLE);
            }
            videoPlayerAdapter.setOrientation(newConfig.orientation);
            setVideoNumber(mDefaultChannelList);
        }
        // A full rebind hands the new orientation to every player view through convert.
        if (mDefaultChannelItemList != null) {
            videoPlayerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Zooms one channel, in portrait only. The other players are released, the grid is rebuilt
     * with only this channel in one column, and the screen turns to landscape. mDefaultChannelList
     * is left untouched, so returning to portrait restores every selected channel.
     */
    private void clickOneVideo(int position) {
        //单路放大
        if (mDefaultChannelItemList == null || position < 0 || position >= mDefaultChannelItemList.size()) {
            return;
        }
        VideoRTCPlayerAdapterView playerView = mDefaultChannelItemList.get(position).getPlayerView();
        if (playerView != null && !isLandOrientation()) {
            MachineChannel machineChannel = playerView.getMachineChannel();
            if (machineChannel != null) {
                releaseOtherPlayers(position);
                List<MachineChannel> machineChannelList = new ArrayList<>();
                machineChannelList.add(machineChannel);

                mOrientation = Configuration.ORIENTATION_LANDSCAPE;
                showLandscapeControls();

                setVideoNumber(machineChannelList);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }


    /**
     * Shows the last level received, which is "1" until SignalMonitor reports.
     */
    private void showSignalDialog() {
        new XPopup.Builder(this).dismissOnTouchOutside(true).asCustom(new SignalXPopup(this, signal)).show();
    }

    /**
     * Opens the channel picker below the title bar. Nothing happens before channels arrive or
     * while the picker is already open. The picker receives all channels and the current
     * selection, and reports back through onSelect.
     */
    private void showCameraPop() {
        if (CollectionUtils.isEmpty(machineChannels)) {
            return;
        }
        if (mCameraPop != null && mCameraPop.isShow()) {
            return;
        }
        CameraSelectAttachPopup cameraSelectAttachPopup;
        cameraSelectAttachPopup = new CameraSelectAttachPopup(this, 1, machineChannels, mDefaultChannelList, this);
        // Click-through, and no dismissal on outside touches, let the grid underneath keep
        // receiving touches while the picker stays open.
        mCameraPop = new XPopup.Builder(this)
                .atView(mFlTitle)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .dismissOnTouchOutside(false)
                .isRequestFocus(false)
                .isClickThrough(true)
                .isViewMode(true)
                .asCustom(cameraSelectAttachPopup);
        mCameraPop.show();
        EventTracker.INSTANCE.trackClick("videomonitor_channel_tap");
    }

    /**
     * 轨迹弹窗
     */
    private void openMap() {
        // The popup is refreshed with the last known state even when it is already open. A new
        // popup is built only when none is showing.
        if (mCarState != null) {
            mVideoMapXPopup.getCarAndStatus(mCarState);
        }
        if (mPopupView != null && mPopupView.isShow()) {
            return;
        }
        // Anchored above the bottom bar, and not closed by back presses or outside touches. Its
        // show callback shrinks flVideo to fit above it, and its dismiss callback restores the
        // height.
        mPopupView = new XPopup.Builder(this)
                .atView(mBottomBarView)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Top)
                .dismissOnTouchOutside(false)
                .isClickThrough(true)
                .dismissOnBackPressed(false)
                .isThreeDrag(false)
                .isViewMode(true)
                .isRequestFocus(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        restorePortraitFlVideoHeight();
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        adjustFlVideoHeightForMapPopup(popupView);
                    }
                })
                .asCustom(mVideoMapXPopup);
        mPopupView.show();
    }

    @Override
    public void talkAction(View view) {
        startTalk();
    }

    @Override
    public void locationAction(View view) {

    }

    @Override
    public void shotPicture(View view) {

    }

    @Override
    public void videoAction(ImageView view) {

    }

    /**
     * Reports the play button's selected state.
     */
    @Override
    public boolean volumeAction(View view) {
        return mBottomBarView.getPlayBtn().isSelected();
    }

    /**
     * The picker's result is logged for tracking and then applied through resetChannel.
     */
    @Override
    public void onSelect(List<MachineChannel> list) {
        EventTracker.INSTANCE.trackMonitorChannels(list);
        resetChannel(list);
    }

    /**
     * 切换通道视图
     */
    private void resetChannel(List<MachineChannel> machineChannelList) {
        // An empty selection is ignored. The selection is saved with the same argument 1 that
        // setDefaultChannel loads with, then the grid and its height are rebuilt.
        if (CollectionUtils.isEmpty(machineChannelList)) {
            return;
        }
        mDefaultChannelList = machineChannelList;
        DeviceAppUtils.saveMachineChannels(mDevice, machineChannelList, 1);

        setVideoNumber(machineChannelList);
        refreshFlVideoHeightAfterResetChannel();
    }

    /**
     * Stores the level for the dialog and maps "1" to "5" onto the five signal icons; for example,
     * "3" shows icon_gps_sign_2.
     */
    private void setSignalDrawable(String value) {
        signal = value;
        if (!DeviceAppUtils.isMachineTypeCode203(mDevice)) {
            ivSignal.setVisibility(View.VISIBLE);
        }
        switch (value) {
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
                // Values outside "1"–"5" hide the icon until a valid value arrives.
                ivSignal.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Android 10 and above capture without asking. Android 7 to 9 need write-storage permission,
     * which is requested after an explanation dialog. Below Android 7 nothing happens.
     */
    private void startScreenShot() {
        // 判断是否为 Android 10 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            taskShotPic();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                taskShotPic();
            } else {
                XPopup.Builder builder = new XPopup.Builder(this);
                builder.asCustom(new CommonConfirmPopup(this).setTitle(getString(R.string.permission_request))
                        .setContent(getString(R.string.screenshot_storage_hint))
                        .setConfirmText(StringUtils.getString(R.string.to_authorize))
                        .setOnConfirmListener(() -> {
                            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            EasyPermissions.requestPermissions(VideoMonitorAdapterActivity.this,
                                    PermissionDialogs.buildPermissionMessage(VideoMonitorAdapterActivity.this, java.util.Arrays.asList(permissions)),
                                    STORAGE_CODE, permissions);
                        }))
                        .show();
            }
        }
    }


    /**
     * EasyPermissions runs this for STORAGE_CODE once the storage permission is granted, which
     * retries the screenshot.
     */
    @AfterPermissionGranted(STORAGE_CODE)
    private void onStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            taskShotPic();
        }
    }

    /**
     * 请求录音权限
     */
    private void startTalk() {
        // Talking needs record-audio permission and then overlay permission. Without the first, an
        // explanation dialog leads to the permission request.
        if (mDevice == null) return;
        if (EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            hasWindowPermission();
        } else {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.asCustom(new CommonConfirmPopup(this).setTitle(getString(R.string.permission_request))
                    .setContent(getString(R.string.location_record_hint))
                    .setConfirmText(StringUtils.getString(R.string.to_authorize))
                    .setOnConfirmListener(() -> {
                        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
                        EasyPermissions.requestPermissions(VideoMonitorAdapterActivity.this,
                                PermissionDialogs.buildPermissionMessage(VideoMonitorAdapterActivity.this, java.util.Arrays.asList(permissions)),
                                AUDIO_CODE, permissions);
                    }))
                    .show();
        }
    }

    /**
     * 请求悬浮窗权限
     */
    private void hasWindowPermission() {
        // Without overlay permission the settings screen opens, and the talk popup is not shown on
        // this call.
        if (!DeviceAppUtils.hasOverlayPermission(this)) {
            DeviceAppUtils.openOverlayPermissionSettings(this);
        } else {
            DeviceNavigator.showTalkPopup(this, mDevice);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void taskShotPic() {
        // Captures only player views that are visible and playing. If the info overlay is showing,
        // or no such player exists, the play-first toast appears instead. The capture receives
        // flVideo's height and the tracked orientation.
        if (CollectionUtils.isEmpty(mDefaultChannelItemList)) {
            return;
        }
        if (mVideoInfoView.getVisibility() == View.VISIBLE) {
            ToastUtils.showShort(R.string.play_video_first);
            return;
        }
        List<VideoRTCPlayerAdapterView> videoPlayers = new ArrayList<>();
        for (VideoPlayerItem videoPlayerItem : mDefaultChannelItemList) {
            VideoRTCPlayerAdapterView playerView = videoPlayerItem.getPlayerView();
            if (playerView == null) {
                continue;
            }
            if (playerView.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (playerView.isPlaying()) {
                videoPlayers.add(playerView);
            }
        }
        if (videoPlayers.isEmpty()) {
            ToastUtils.showShort(R.string.play_video_first);
            return;
        }
        ScreenShotUtils.taskShotPicRTC(this, flVideo.getHeight(), videoPlayers, mOrientation);
    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    /**
     * Ends the session when called: the screen returns to portrait, players are paused through
     * stopPlayer and then each one is released, the overlay is set to status 7 and the status poll
     * is shut down. The activity itself stays open.
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onFinish() {
        if (isLandOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        stopPlayer();
        if (mDefaultChannelItemList != null) {
            for (VideoPlayerItem item : mDefaultChannelItemList) {
                VideoRTCPlayerAdapterView playerView = item.getPlayerView();
                if (playerView != null) {
                    playerView.release();
                }
            }
        }
        mVideoInfoView.setStatus(7);
        // 关闭定时查询车辆状态的线程池
        if (mExecutorService != null) {
            mExecutorService.shutdown();
        }
    }

    /**
     * objects[1] carries the failing player. Only the matching view's info overlay is set to
     * status 11; other channels are not touched.
     */
    @Override
    public void onPlayError(String url, Object... objects) {
        // 播放错误回调（每个播放器独立处理）
        MyMultiVideoPlayer player = (MyMultiVideoPlayer) objects[1];
        if (mDefaultChannelItemList != null) {
            for (VideoPlayerItem item : mDefaultChannelItemList) {
                VideoRTCPlayerAdapterView playerView = item.getPlayerView();
                if (playerView != null && playerView.getVideoPlayer() != null && playerView.getVideoPlayer().equals(player)) {
                    // 设置当前视频为播放失败状态
                    playerView.getVideoInfoView().setStatus(11);
                    break;
                }
            }
        }
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    /**
     * In landscape a tap toggles the title and the control bar. In portrait it finds the tapped
     * player from objects[1] and zooms it, as an item click would.
     */
    @Override
    public void onClickBlank(String url, Object... objects) {
        if (isLandOrientation()) {
            toggleLandscapeControls();
            return;
        }

        MyMultiVideoPlayer player = (MyMultiVideoPlayer) objects[1];
        int position = -1;
        if (mDefaultChannelItemList != null) {
            for (int i = 0; i < mDefaultChannelItemList.size(); i++) {
                VideoPlayerItem item = mDefaultChannelItemList.get(i);
                VideoRTCPlayerAdapterView playerView = item.getPlayerView();
                if (playerView != null && playerView.getVideoPlayer() != null && playerView.getVideoPlayer().equals(player)) {
                    position = i;
                    break;
                }
            }
        }
        if (position != -1) {
            clickOneVideo(position);
        }
    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    /**
     * Reads the tracked mOrientation rather than the live configuration, so it reports landscape
     * as soon as code sets it ahead of a rotation.
     */
    private boolean isLandOrientation() {
        return Configuration.ORIENTATION_LANDSCAPE == mOrientation;
    }

    /**
     * Acts only in landscape; in portrait the orientation methods set these views' visibility.
     */
    private void showLandscapeControls() {
        if (isLandOrientation()) {
            mTitleLand.setVisibility(View.VISIBLE);
            if (mFlVideoBar != null) {
                mFlVideoBar.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideLandscapeControls() {
        if (isLandOrientation()) {
            mTitleLand.setVisibility(View.GONE);
            if (mFlVideoBar != null) {
                mFlVideoBar.setVisibility(View.GONE);
            }
        }
    }

    private void toggleLandscapeControls() {
        if (!isLandOrientation()) {
            return;
        }
        if (mTitleLand.getVisibility() == View.VISIBLE) {
            hideLandscapeControls();
        } else {
            showLandscapeControls();
        }
    }

    /**
     * Fits the video area above the map popup, in portrait only. It needs the grid's full content
     * height, a base height and the popup's measured height. Whenever one of them is still 0, it
     * posts itself to try again after layout.
     */
    private void adjustFlVideoHeightForMapPopup(BasePopupView popupView) {
        if (mOrientation != Configuration.ORIENTATION_PORTRAIT) {
            return;
        }
        if (flVideo == null || recyclerVideoPlayers == null) {
            return;
        }
        if (popupView == null) {
            return;
        }
        if (mPortraitFlVideoContentHeight <= 0) {
            mPortraitFlVideoContentHeight = calculateRecyclerContentHeight();
        }
        if (mPortraitFlVideoContentHeight <= 0) {
            recyclerVideoPlayers.post(() -> adjustFlVideoHeightForMapPopup(popupView));
            return;
        }

        // 使用成员变量或 AutoMaxHeightFrameLayout 的默认最大高度作为基础高度
        if (mPortraitFlVideoBaseHeight <= 0) {
            mPortraitFlVideoBaseHeight = flVideo.getVerticalMaxHeightPx();
        }
        if (mPortraitFlVideoBaseHeight <= 0) {
            mPortraitFlVideoBaseHeight = flVideo.getHeight();
        }
        if (mPortraitFlVideoBaseHeight <= 0) {
            flVideo.post(() -> adjustFlVideoHeightForMapPopup(popupView));
            return;
        }

        View popupImplView = popupView.getPopupImplView();
        if (popupImplView == null || popupImplView.getHeight() <= 0) {
            popupView.post(() -> adjustFlVideoHeightForMapPopup(popupView));
            return;
        }

        int availableHeight = getAvailableFlVideoHeightForMapPopup(popupView);
        if (availableHeight <= 0) {
            popupView.post(() -> adjustFlVideoHeightForMapPopup(popupView));
            return;
        }

        // The grid gets the space left after padding, capped at its full content height and never
        // below 1 px. For example, a 660 px grid, 60 px of padding and 700 px available give a
        // content height of min(660, 640) = 640 and a 700 px target.
        int wrapHeight = flVideo.getPaddingTop() + flVideo.getPaddingBottom();
        int minContentHeight = 1;
        int contentHeight = Math.min(mPortraitFlVideoContentHeight,
                Math.max(minContentHeight, availableHeight - wrapHeight));
        int targetHeight = wrapHeight + contentHeight;

        ViewGroup.LayoutParams layoutParams = flVideo.getLayoutParams();
        if (layoutParams.height != targetHeight) {
            layoutParams.height = targetHeight;
            flVideo.setLayoutParams(layoutParams);
        }

        // The grid's stored height is the content height plus SizeUtils.dp2px(5).
        ViewGroup.LayoutParams recyclerViewLayoutParams = recyclerVideoPlayers.getLayoutParams();
        if (recyclerViewLayoutParams != null && recyclerViewLayoutParams.height != contentHeight) {
            recyclerViewLayoutParams.height = contentHeight + SizeUtils.dp2px(5);
            recyclerVideoPlayers.setLayoutParams(recyclerViewLayoutParams);
        }

        // After layout, the area may shrink further to the grid's real height.
        flVideo.post(this::syncFlVideoHeightWithRecyclerView);
    }

    /**
     * Posted so that the new column count is laid out first. Landscape simply fills the screen.
     * Portrait refreshes the base height, clears the content height because the row count changed,
     * and refits if the map popup is open.
     */
    private void refreshFlVideoHeightAfterResetChannel() {
        if (flVideo == null) {
            return;
        }
        flVideo.post(() -> {
            if (flVideo == null) {
                return;
            }
            if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                ViewGroup.LayoutParams layoutParams = flVideo.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    flVideo.setLayoutParams(layoutParams);
                }
                if (recyclerVideoPlayers != null) {
                    ViewGroup.LayoutParams recyclerViewLayoutParams = recyclerVideoPlayers.getLayoutParams();
                    if (recyclerViewLayoutParams != null) {
                        recyclerViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        recyclerVideoPlayers.setLayoutParams(recyclerViewLayoutParams);
                    }
                }
                flVideo.requestLayout();
                return;
            }

            int baseHeight = flVideo.getVerticalMaxHeightPx();
            if (baseHeight <= 0) {
                baseHeight = flVideo.getHeight();
            }
            if (baseHeight > 0) {
                mPortraitFlVideoBaseHeight = baseHeight;
            }
            // 宫格数量变化后内容高度需要重算
            mPortraitFlVideoContentHeight = 0;

            final BasePopupView popupView = mPopupView;
            if (popupView != null && popupView.isShow()) {
                adjustFlVideoHeightForMapPopup(popupView);
            }
        });
    }

    /**
     * Only ever shrinks the area. When the laid-out grid is shorter than flVideo, flVideo takes
     * the grid height plus padding. A grid of equal or greater height, or a view not yet measured,
     * is left alone.
     */
    private void syncFlVideoHeightWithRecyclerView() {
        if (mOrientation != Configuration.ORIENTATION_PORTRAIT) {
            return;
        }
        if (flVideo == null || recyclerVideoPlayers == null) {
            return;
        }
        int flVideoHeight = flVideo.getHeight();
        int recyclerContentHeight = recyclerVideoPlayers.getHeight();
        if (flVideoHeight <= 0 || recyclerContentHeight <= 0) {
            return;
        }
        if (recyclerContentHeight >= flVideoHeight) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = flVideo.getLayoutParams();
        // For example, a 660 px grid with 20 px padding top and bottom gives 700, and the stored
        // height adds another SizeUtils.dp2px(5).
        int targetHeight = recyclerContentHeight + flVideo.getPaddingTop() + flVideo.getPaddingBottom();
        if (layoutParams.height != targetHeight) {
            layoutParams.height = targetHeight + SizeUtils.dp2px(5);
            flVideo.setLayoutParams(layoutParams);
        }
    }

    /**
     * Called when the map popup closes. It returns flVideo to wrap-content and the grid to
     * match-parent, and clears the cached heights. A zero base height means no fit was done, so
     * there is nothing to undo.
     */
    private void restorePortraitFlVideoHeight() {
        if (mOrientation != Configuration.ORIENTATION_PORTRAIT || flVideo == null || recyclerVideoPlayers == null) {
            return;
        }
        if (mPortraitFlVideoBaseHeight <= 0) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = flVideo.getLayoutParams();
        if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            flVideo.setLayoutParams(layoutParams);
        }

        ViewGroup.LayoutParams recyclerViewLayoutParams = recyclerVideoPlayers.getLayoutParams();
        if (recyclerViewLayoutParams != null && recyclerViewLayoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            recyclerViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            recyclerVideoPlayers.setLayoutParams(recyclerViewLayoutParams);
        }

        mPortraitFlVideoBaseHeight = 0;
        mPortraitFlVideoContentHeight = 0;
    }

    /**
     * Measures in screen coordinates from flVideo's top to the popup's top, capped at the base
     * height. For example, tops at 200 and 950 give 750, which a 700 px base caps to 700.
     */
    private int getAvailableFlVideoHeightForMapPopup(BasePopupView popupView) {
        View popupImplView = popupView.getPopupImplView();
        if (popupImplView == null || flVideo == null) {
            return 0;
        }

        int[] flVideoLocation = new int[2];
        int[] popupLocation = new int[2];
        flVideo.getLocationOnScreen(flVideoLocation);
        popupImplView.getLocationOnScreen(popupLocation);

        // 轨迹弹窗顶部与 flVideo 顶部的距离（即 flVideo 可用高度）
        int distanceToPopup = popupLocation[1] - flVideoLocation[1];
        // When the popup is not below flVideo's top, the base height minus the popup height is
        // used instead; for example, 900 − 400 = 500.
        if (distanceToPopup <= 0) {
            // 如果距离无效，使用基础高度减去弹窗高度
            distanceToPopup = mPortraitFlVideoBaseHeight - popupImplView.getHeight();

        }

        int baseHeight = mPortraitFlVideoBaseHeight;
        int availableHeight = baseHeight > 0 ? Math.min(distanceToPopup, baseHeight) : distanceToPopup;
        // Negative results are clamped to 0, which makes the caller retry after layout.
        return Math.max(0, availableHeight);
    }

    /**
     * Estimates the full grid height as rows times the first child's height, assuming all rows are
     * equal. For example, 5 items in 2 columns give (5 + 2 − 1) / 2 = 3 rows. Returns 0 until a
     * child has been laid out.
     */
    private int calculateRecyclerContentHeight() {
        if (recyclerVideoPlayers == null || videoPlayerAdapter == null) {
            return 0;
        }
        int itemCount = videoPlayerAdapter.getItemCount();
        if (itemCount <= 0) {
            return 0;
        }
        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = recyclerVideoPlayers.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        spanCount = Math.max(1, spanCount);

        View child = recyclerVideoPlayers.getChildAt(0);
        if (child == null || child.getHeight() <= 0) {
            return 0;
        }
        int rows = (itemCount + spanCount - 1) / spanCount;
        return rows * child.getHeight();
    }


    /**
     * 检查是否有任何通道处于暂停状态
     *
     * @return 只要有一个通道处于暂停状态则返回true，否则返回false
     */
    private boolean hasPauseState() {
        // A null list, or a list with no paused view, gives false. Rows without a player view are
        // skipped.
        if (mDefaultChannelItemList == null) {
            return false;
        }
        for (VideoPlayerItem item : mDefaultChannelItemList) {
            VideoRTCPlayerAdapterView playerView = item.getPlayerView();
            if (playerView == null) {
                continue;
            }
            if (playerView.isPauseState()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Receives the adapter position of a tapped row, which can be -1 if the row is no longer
     * bound.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Called through the first listener slot. The view is found by identity in
     * mDefaultChannelItemList, and its position is used as the wakeMap key. A view not in the
     * list, or a position beyond the adapter data, is ignored.
     */
    @Override
    public void onStateChange(int state, VideoRTCPlayerAdapterView videoRTCPlayerAdapterView) {
        // 状态2表示正在播放
        if (state == 2) {
            // 找到对应的播放器索引并更新唤醒状态
            int index = -1;
            if (mDefaultChannelItemList != null) {
                for (int i = 0; i < mDefaultChannelItemList.size(); i++) {
                    VideoPlayerItem item = mDefaultChannelItemList.get(i);
                    if (item.getPlayerView() == videoRTCPlayerAdapterView) {
                        index = i;
                        break;
                    }
                }
            }

            // 检查索引是否有效
            if (index == -1 || index >= videoPlayerAdapter.getData().size()) {
                return;
            }

            // 更新对应通道的播放状态
            videoPlayerAdapter.updateChannelWakeupStatus(index, true);


            // 如果当前状态不是播放中，更新UI状态并启动倒计时
            if (!mIsPlaying) {
                // Only the first channel to play switches the UI and starts the countdown, so
                // later channels do not restart it.
                mIsPlaying = true;
                mBottomBarView.getPlayBtn().setImageResource(R.drawable.icon_video_stop);
                // 开始倒计时，用于自动停止播放
                startCountDown();
            }
        } else {
            // 其他状态：找到对应的播放器并标记为未播放
            int index = -1;
            if (mDefaultChannelItemList != null) {
                for (int i = 0; i < mDefaultChannelItemList.size(); i++) {
                    VideoPlayerItem item = mDefaultChannelItemList.get(i);
                    if (item.getPlayerView() == videoRTCPlayerAdapterView) {
                        index = i;
                        break;
                    }
                }
            }

            // 检查索引是否有效
            if (index == -1 || index >= videoPlayerAdapter.getData().size()) {
                return;
            }

            // 更新对应通道的播放状态
            videoPlayerAdapter.updateChannelWakeupStatus(index, false);

            // 检查是否所有通道都已暂停
            boolean allPaused = videoPlayerAdapter.isAllChannelsPaused();

            // 如果所有通道都已暂停，更新UI状态
            if (allPaused && mIsPlaying) {
                // The play icon returns and the countdown stops only when no wakeMap entry is true
                // and the screen was marked as playing.
                mIsPlaying = false;
                mBottomBarView.getPlayBtn().setImageResource(R.drawable.icon_video_play);
                stopCountDown();
            }
        }
    }

    /**
     * Creates the map popup once per activity and registers it as a lifecycle observer, so it
     * receives the activity's lifecycle events.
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
     * Nothing happens before channels arrive. Otherwise each visible player pauses, the countdown
     * stops and the play icon returns.
     */
    private void stopPlayer() {
        if (CollectionUtils.isEmpty(machineChannels)) {
            return;
        }

        if (mDefaultChannelItemList != null) {
            for (VideoPlayerItem item : mDefaultChannelItemList) {
                VideoRTCPlayerAdapterView playerView = item.getPlayerView();
                if (playerView == null) {
                    continue;
                }
                if (playerView.getVisibility() != View.VISIBLE) {
                    continue;
                }
                playerView.onVideoPause();
            }
        }

        stopCountDown();
        mIsPlaying = false;
        mBottomBarView.getPlayBtn().setImageResource(R.drawable.icon_video_play);
    }

    /**
     * Rebuilds the grid for a channel list in steps: reuse the surviving items, release the
     * dropped players, then size and lay out. One channel gets one column and any more get two.
     * mDefaultChannelItemList is then refilled from the adapter, so both lists share the same item
     * objects and player views.
     */
    private void setVideoNumber(List<MachineChannel> machineChannelList) {
        if (CollectionUtils.isEmpty(machineChannelList)) {
            return;
        }
        // 1. 保存旧的播放项列表（用于后续释放）
        List<VideoPlayerItem> oldItems = mDefaultChannelItemList == null ?
                new ArrayList<>() : new ArrayList<>(mDefaultChannelItemList);

        // 2. 构建新的播放项列表并更新适配器
        List<VideoPlayerItem> newItemList = new ArrayList<>();
        for (MachineChannel machineChannel : machineChannelList) {
            VideoPlayerItem newItem = new VideoPlayerItem(machineChannel);
            newItemList.add(newItem);
        }

        // 使用差异更新：复用控件并最小化刷新
        videoPlayerAdapter.updateDataWithDiffAndReuse(newItemList);


        // 3. 释放不再使用的播放器（在新列表中不存在的项）
        releaseRemovedPlayers(oldItems, machineChannelList);

        // 4. 更新视频尺寸和布局管理器
        videoPlayerAdapter.setVideoSize(machineChannelList.size());

        RecyclerView.LayoutManager layoutManager = recyclerVideoPlayers.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanCount(machineChannelList.size() == 1 ? 1 : 2);
        }
        recyclerVideoPlayers.requestLayout();
        // 5. 更新当前列表引用
        mDefaultChannelItemList.clear();
        mDefaultChannelItemList.addAll(videoPlayerAdapter.getData());
        if (mDefaultChannelItemList != null) {
            for (VideoPlayerItem item : mDefaultChannelItemList) {
                VideoRTCPlayerAdapterView playerView = item.getPlayerView();
                if (playerView != null) {
                    playerView.setVideoSize(machineChannelList.size());
                }
            }
        }
        // After a pause, the next rebuild starts playback without a tap and clears the flag.
        if (forceRestart) {
            startPlayer();
            forceRestart = false;
        }
    }

    /**
     * 设置横屏模式下的视频数量和布局
     * <p>
     * 与 setVideoNumber 类似，但专门用于横屏全屏显示
     * 会根据视频数量动态调整布局管理器的列数
     *
     * @param machineChannelList 要显示的视频通道列表
     */
    private void setLandVideoNumber(List<MachineChannel> machineChannelList) {
        // Unlike setVideoNumber, this leaves the adapter data alone and only changes the columns
        // and sizes. For example, 6 channels give 3 columns in 2 rows, and 8 channels give 4
        // columns.
        if (CollectionUtils.isEmpty(machineChannelList)) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = recyclerVideoPlayers.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // 根据视频数量动态设置列数
            if (machineChannelList.size() == 1) {
                gridLayoutManager.setSpanCount(1);  // 单路：1列
            } else if (machineChannelList.size() >= 2 && machineChannelList.size() <= 4) {
                gridLayoutManager.setSpanCount(2);  // 2-4路：2列
            } else if (machineChannelList.size() >= 5 && machineChannelList.size() <= 6) {
                gridLayoutManager.setSpanCount(3);  // 5-6路：3列
            } else {
                gridLayoutManager.setSpanCount(4);  // 6路以上：4列
            }
        }
        recyclerVideoPlayers.requestLayout();
        // 更新当前列表引用
        mDefaultChannelItemList.clear();
        mDefaultChannelItemList.addAll(videoPlayerAdapter.getData());

        // 通知窗口变化（与 setVideoNumber 保持一致）
        if (mDefaultChannelItemList != null) {
            for (VideoPlayerItem item : mDefaultChannelItemList) {
                VideoRTCPlayerAdapterView playerView = item.getPlayerView();
                if (playerView != null) {
                    playerView.setVideoSize(machineChannelList.size());
                }
            }
        }

        if (forceRestart) {
            startPlayer();

            forceRestart = false;
        }
    }

    /**
     * Releases and pauses every player except the one at exceptIndex, but keeps their items. In
     * clickOneVideo, setVideoNumber then drops those items from the adapter.
     */
    private void releaseOtherPlayers(int exceptIndex) {
        if (mDefaultChannelItemList != null) {
            for (int i = 0; i < mDefaultChannelItemList.size(); i++) {
                if (i == exceptIndex) {
                    continue; // 跳过触发播放的视频
                }
                VideoPlayerItem item = mDefaultChannelItemList.get(i);
                if (item != null) {
                    VideoRTCPlayerAdapterView playerView = item.getPlayerView();
                    if (playerView != null) {
                        // 停止并释放所有其他播放器
                        playerView.release();
                        playerView.onVideoPause();
                    }
                }
            }
        }
    }

    /**
     * 释放新通道列表中已不存在的旧播放器
     */
    private void releaseRemovedPlayers(List<VideoPlayerItem> oldItems, List<MachineChannel> machineChannelList) {
        // Keeps players whose deviceId_channelNumber key appears in the new list, because the
        // adapter reused those items. Every other old player is muted, paused, released and
        // destroyed. An item with no channel has no key, so it is released.
        if (CollectionUtils.isEmpty(oldItems)) {
            return;
        }
        Set<String> keepKeys = new HashSet<>();
        for (MachineChannel channel : machineChannelList) {
            String key = buildChannelKey(channel);
            if (key != null) {
                keepKeys.add(key);
            }
        }
        for (VideoPlayerItem item : oldItems) {
            if (item == null) {
                continue;
            }
            String key = buildChannelKey(item.getMachineChannel());
            if (key != null && keepKeys.contains(key)) {
                continue;
            }
            VideoRTCPlayerAdapterView playerView = item.getPlayerView();
            if (playerView != null) {
                // Muted before pausing and releasing. The view stops observing the activity, so its
                // destroy cleanup runs now. Clearing the view from the item makes later loops over
                // the items skip it.
                playerView.setNeedMute(true);
                playerView.onVideoPause();
                playerView.release();
                playerView.onDestroy();
                getLifecycle().removeObserver(playerView);
                item.setPlayerView(null);
            }
        }
    }

    /**
     * For example, device "A" with channel 2 gives "A_2". This matches the key built in
     * updateDataWithDiffAndReuse.
     */
    private String buildChannelKey(MachineChannel channel) {
        if (channel == null) {
            return null;
        }
        return channel.getDeviceId() + "_" + channel.getChannelNumber();
    }

    /**
     * Starts pulling on each visible player view and hides the info overlay. Nothing happens
     * before channels arrive.
     */
    private void startPlayer() {
        if (CollectionUtils.isEmpty(machineChannels)) {
            return;
        }

        if (mDefaultChannelItemList != null) {
            for (VideoPlayerItem item : mDefaultChannelItemList) {
                VideoRTCPlayerAdapterView playerView = item.getPlayerView();
                if (playerView == null) {
                    continue;
                }
                if (playerView.getVisibility() != View.VISIBLE) {
                    continue;
                }
                playerView.startPull(1);
            }
        }
        mVideoInfoView.setVisibility(View.GONE);
    }

    /**
     * A wake-up success from WakeUpHelper starts the re-pull timer, which acts only for 265 or 393
     * devices opened with is_wake_up.
     */
    @Override
    public void onSuccess() {
        // 唤醒成功回调
        setReStartPull();
    }

    /**
     * A wake-up failure shows a toast and then closes the screen.
     */
    @Override
    public void onFail() {
        hideProgress();
        ToastUtils.showShort(R.string.wake_up_fail);
        finish();
    }

    /**
     * Any earlier timer is cancelled first, so only one runs at a time. Over 150 seconds it ticks
     * each second and retries the channels that have not woken yet.
     */
    private void setReStartPull() {
        if (DeviceAppUtils.isSpecialMachine265Or393(mDevice) && isWakeUp) {
            if (mReStartPullTimer != null) {
                mReStartPullTimer.cancel();
            }
            mReStartPullTimer = new CountDownTimer(countTime * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (DeviceAppUtils.isSpecialMachine265Or393(mDevice) && isWakeUp) {
                        // Retries happen on ticks whose whole remaining seconds are a multiple of
                        // 30; for example, 120 499 ms left gives 120, and 120 % 30 == 0. A tick
                        // reporting exactly 150 000 ms is skipped. Channels are looked up in
                        // wakeMap by list position.
                        if ((millisUntilFinished / 1000) % 30 == 0 && millisUntilFinished != countTime * 1000L && mDefaultChannelItemList != null) {
                            for (int i = 0; i < mDefaultChannelItemList.size(); i++) {
                                VideoRTCPlayerAdapterView playerView = mDefaultChannelItemList.get(i).getPlayerView();
                                // 只有在通道未唤醒时才重试播放（避免重复播放已正常显示的通道）
                                if (playerView != null && !videoPlayerAdapter.isChannelWakeup(i)) {
                                    playerView.startPull(1);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFinish() {

                }
            }.start();
        }
    }

    /**
     * Called through the second listener slot with the raw player. State 2 switches the UI to
     * playing and starts the countdown if the screen was not already playing; the loop only logs
     * which player started. Any other state rescans all views and resets the UI only when none of
     * them reports playing.
     */
    @Override
    public void onStateChange(int state, MyMultiVideoPlayer player) {
        LogUtils.e("---onStateChange---:" + state);
        // 状态2表示正在播放
        if (state == 2) {
            if (!mIsPlaying) {
                mIsPlaying = true;
                mBottomBarView.getPlayBtn().setImageResource(R.drawable.icon_video_stop);
                startCountDown();
            }
            if (mDefaultChannelItemList != null) {
                outerLoop:
                for (VideoPlayerItem mDefaultChannelItem : mDefaultChannelItemList) {
                    VideoRTCPlayerAdapterView playerView = mDefaultChannelItem.getPlayerView();
                    if (playerView == null) {
                        continue;
                    }
                    MyMultiVideoPlayer videoPlayer = playerView.getVideoPlayer();
                    if (videoPlayer == null) {
                        continue;
                    }
                    if (videoPlayer.equals(player)) {
                        LogUtils.e("---onStateChange---:播放器" + (mDefaultChannelItemList.indexOf(mDefaultChannelItem) + 1) + "开始播放");
                        break outerLoop;
                    }
                }
            }
        } else {
            boolean allPause = true;
            if (mDefaultChannelItemList != null) {
                outerLoop:
                for (VideoPlayerItem item : mDefaultChannelItemList) {
                    VideoRTCPlayerAdapterView playerView = item.getPlayerView();
                    if (playerView == null) {
                        continue;
                    }
                    MyMultiVideoPlayer videoPlayer = playerView.getVideoPlayer();
                    if (videoPlayer == null) {
                        continue;
                    }
                    if (videoPlayer.equals(player)) {
                        int index = mDefaultChannelItemList.indexOf(item);
                        LogUtils.e("---onStateChange---:播放器" + (index + 1) + "暂停播放");
                    }
                    if (playerView.isPlaying()) {
                        allPause = false;
                    }
                }
            }
            if (allPause && mIsPlaying) {
                mIsPlaying = false;
                mBottomBarView.getPlayBtn().setImageResource(R.drawable.icon_video_play);
                stopCountDown();
            }
        }
    }


    /**
     * Does nothing before the first countdown starts.
     */
    private void stopCountDown() {
        if (mVideoStopPlayTimer != null) {
            mVideoStopPlayTimer.cancel();
        }
    }

    /**
     * 开始倒计时（用于自动停止播放）
     */
    private void startCountDown() {
        // 获取包版本，用于计算倒计时时长
        int minutes = mPackVersion == 1 ? 5 : 30;
        // 创建并启动倒计时定时器
        mVideoStopPlayTimer = new VideoStopPlayTimer(minutes, this);
        // With pack version 1 the timer gets 5 minutes and with any other version 30; the activity
        // is its listener.
        mVideoStopPlayTimer.start();
    }


    /**
     * Pausing the activity stops every visible player. It also marks a pending data-usage check
     * and a forced restart for the next grid rebuild.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isOnPause = true;
        forceRestart = true;
        stopPlayer();
    }

    /**
     * After a pause, the data-usage check runs and the status request waits in its continuation;
     * on the first resume the status is requested directly. The status result then drives machine
     * info, wake-up and the address through the observer set up in init.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mDevice == null) {
            return;
        }
        LogUtils.e("链路--车辆状态：" + mDevice.carId);
        if (isOnPause) {
            // 从后台切回前台时，重新获取流量与车辆状态
            isOnPause = false;
            getBandwidth(false, () -> {
                mViewModel.getCarStatus(mDevice.carId);
                return null;
            });
        } else {
            mViewModel.getCarStatus(mDevice.carId);
        }
        if (mBottomBarView != null) {
            mBottomBarView.bringToFront(); // 确保视图在最前面
        }
    }

    /**
     * 定时查询车辆状态
     */
    private void startGetCarStatus() {
        // A single background thread runs getCarAndStatus immediately, and then 10 seconds after
        // each run finishes, since countTime / 15 = 150 / 15 = 10. It keeps running until onFinish
        // or onDestroy shuts the executor down.
        mExecutorService = Executors.newScheduledThreadPool(1);

        mExecutorService.scheduleWithFixedDelay(
                () -> {
                    // 定时查询车辆状态
                    getCarAndStatus();
                },
                0,
                countTime / 15, // 10秒执行一次
                TimeUnit.SECONDS
        );
    }

    /**
     * EventBus delivers TypeEvent on the main thread. Type 0 is ignored, TYPE_ONE shows the open
     * talk icon, and any other type shows the closed one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(TypeEvent event) {
        if (isFinishing()) {
            return;
        }

        if (event == null) {
            return;
        }
        if (event.type == 0) {
            return;
        }

        if (event.type.equals(TypeEvent.TYPE_ONE)) {
            mBottomBarView.getTalkBtn().setImageResource(R.mipmap.ic_talk_open);
        } else {
            mBottomBarView.getTalkBtn().setImageResource(R.mipmap.ic_talk_close);
        }
    }

    /**
     * Signal monitoring is started in onStart and stopped here, matching the screen's visible
     * period.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (signalMonitor != null) {
            signalMonitor.stop();
        }
    }


    /**
     * Pushes the refreshed device, with its new data-usage fields, into each bound player view.
     */
    private void setDeviceType() {
        if (mDefaultChannelItemList != null) {
            for (VideoPlayerItem item : mDefaultChannelItemList) {
                VideoRTCPlayerAdapterView playerView = item.getPlayerView();
                if (playerView != null) {
                    playerView.setDevice(mDevice);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (signalMonitor != null) {
            signalMonitor.start();
        }
    }


    /**
     * Prefers the saved selection. With no saved selection, or with more saved entries than the
     * device now reports, all channels are shown; for example, 4 saved and 2 reported gives the 2
     * reported. Exceptions are logged and leave the grid as it was.
     */
    private void setDefaultChannel() {
        try {
            mDefaultChannelList = DeviceAppUtils.loadMachineChannels(mDevice, 1);
            if (CollectionUtils.isEmpty(mDefaultChannelList)) {
                mDefaultChannelList = machineChannels;
            }
            // 如果机链通道发生变化，默认取当前的数据
            if (mDefaultChannelList.size() > machineChannels.size()) {
                mDefaultChannelList = machineChannels;
            }

            // The item list is built here so that setVideoNumber has a list to snapshot and
            // refill.
            mDefaultChannelItemList = new ArrayList<>();
            for (MachineChannel machineChannel : mDefaultChannelList) {
                mDefaultChannelItemList.add(new VideoPlayerItem(machineChannel));
            }

            // 根据方向设置视频数量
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
     * setStatusBarFontDark(false) keeps the status bar text light over this screen.
     */
    @Override
    protected void setImmersionAndStatusBarFont() {
        StatusBarUtils.setStatusBar(this, null);
        setStatusBarFontDark(false);
    }

    /**
     * Stops the status poll, both timers and the wake-up helper's state, and unregisters from
     * EventBus, which init registered before its early-finish check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 关闭定时查询车辆状态的线程池
        if (mExecutorService != null) {
            mExecutorService.shutdown();
        }

        // 停止倒计时定时器
        if (mVideoStopPlayTimer != null) {
            mVideoStopPlayTimer.cancel();
        }
        if (mReStartPullTimer != null) {
            mReStartPullTimer.cancel();
        }

        WakeUpHelper.INSTANCE.reset();


        EventBus.getDefault().unregister(this);
    }

}
