/*
 * Screen that plays back recorded video for the device passed as the "device" intent extra, beside
 * a date picker, a playback timeline and a map of the track history. Choosing a date asks the view
 * model for a play address, and the view model then fills the timeline. Starting a timeline
 * segment computes a start and end time, asks for a stream pull over that window and loads the
 * history points for the same window. When the view model reports play status "0", the stream URL
 * is loaded and started, and each prepare restarts a countdown whose finish pauses playback.
 * Progress callbacks compare the play position with the first history point to decide when the map
 * track starts moving, and three one-time guide hints are gated by SpUtils flags.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.VideoPlayerConfig;
import com.valrevan.immediateposition.core.util.ViewModelUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.CarAndStatus;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.map.History;
import com.valrevan.immediateposition.data.entity.map.VideoResp;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.guideview.HintView;
import com.valrevan.immediateposition.ui.widget.pop.NavigationMapListWindow;
import com.valrevan.immediateposition.ui.widget.view.MyBackGSYVideoPlayer;
import com.valrevan.immediateposition.ui.widget.view.PlayBackView;
import com.valrevan.immediateposition.ui.widget.view.VideoBackDateView;
import com.valrevan.immediateposition.ui.widget.view.map.VideoInfoView;
import com.valrevan.immediateposition.ui.widget.view.map.WrapperMapView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own listener for the player (through MySampleCallBack), the date picker, the
 * playback timeline, play progress and the stop-play countdown.
 */
public class VideoPlayBackActivity extends MySwipBaseBackActivity implements MyVideoCallBack, VideoBackDateView.DateSelectListener,
        View.OnClickListener, PlayBackView.PlaybackListener, GSYVideoProgressListener, VideoStopPlayTimer.CountDownListener {
    private final String TAG = this.getClass().getName();
    private VideoViewModel mViewModel;
    private Device mDevice;
    /**
     * mStatus comes from the view model's mCarStatus and supplies the coordinates for startPull,
     * while mCarState comes from getCarAndStatus and is used only for navigation.
     */
    private Status mStatus, mCarState;
    private OrientationUtils mOrientationUtils;
    /**
     * Set when the first history list arrives, so the bottom map is revealed and guide 3 is
     * offered only once per activity instance.
     */
    private boolean firstShowMap;

    private MyBackGSYVideoPlayer mGSVideoPlayer;
    private VideoBackDateView mDateView;
    private PlayBackView mPlayBackView;
    private TextView mTimeInfoView, mAddressView;
    private VideoInfoView mVideoInfoView;
    private WrapperMapView mWrapperMapView;
    private View mBottomMapView;
    private CardView mCardView;

    /**
     * Minute-precision window of the segment being pulled, set in onVideoStart; until then both
     * are null and the bt_bm button does nothing.
     */
    private String mStartTime, mEndTime;
    /**
     * Reset to false by every new history list, and set true once the play position reaches the
     * first history point.
     */
    private boolean mIsStartPlay = false;

    /**
     * Replaced on each onPrepared and cancelled in onPause and onDestroy.
     */
    private VideoStopPlayTimer mVideoStopPlayTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        setContentView(R.layout.activity_play_back_video);
        // initView must run first because init's observers and getPlayAddress use the views it
        // binds.
        initView();
        init();
    }

    private void init() {
        mDevice = getIntent().getParcelableExtra("device");
        if (mDevice == null) {
            finish();
            return;
        }
        mViewModel = ViewModelUtils.createViewModel(this, VideoViewModel.class);

        getLifecycle().addObserver(mWrapperMapView);

        mViewModel.setDeviceId(mDevice.imei);
        mViewModel.setDevice(mDevice);
        mViewModel.setTag("1");
        mViewModel.getCarStatus(mDevice.carId);

        mOrientationUtils = new OrientationUtils(this, mGSVideoPlayer);
        mOrientationUtils.setEnable(false);
        // The date is set on the view model before getPlayAddress, so the first request is made
        // with today's date.
        mViewModel.setDate(new Date());

        getPlayAddress(mDevice);

        mViewModel.mVideoResourceList.observe(this, videos -> mPlayBackView.setList(videos));
        mViewModel.mErrorState.observe(this, integer -> mVideoInfoView.setStatus(integer));
        mViewModel.mHistoryPoint.observe(this, new Observer<List<History>>() {
            @Override
            public void onChanged(List<History> list) {
                // A new track means the map must wait again until playback reaches its first
                // point.
                mIsStartPlay = false;
                if (!firstShowMap) {
                    mBottomMapView.setVisibility(View.VISIBLE);
                    firstShowMap = true;
                    initGuide3();
                }
                mWrapperMapView.showHistory(list, mDevice.carType);
            }
        });
        mViewModel.mPlayStatus.observe(this, status -> {
            // Only the exact string "0" loads mRtmpUrl and presses the start button
            // programmatically; any other value, including null, sets info status 3.
            if ("0".equals(status)) {
                mVideoInfoView.setStatus(0);
                setUrl(mViewModel.mRtmpUrl.getValue());
                mGSVideoPlayer.getStartButton().performClick();
            } else {
                mVideoInfoView.setStatus(3);
            }
        });
        mViewModel.mAddress.observe(this, s -> mAddressView.setText(s));

        mViewModel.mCarStatus.observe(this, new Observer<Status>() {
            @Override
            public void onChanged(Status status) {
                mStatus = status;
                // The stored status later feeds startPull's coordinates, and each update also
                // triggers an address lookup.
                mViewModel.loadAddress(status);
            }
        });

        initGuide();

        getCarAndStatus();
    }

    private void getCarAndStatus() {
        // mCarState is kept only when the body is non-null, isOk and has data; a failure or bad
        // response leaves it unchanged, so the navigation button stays inert while it is null.
        Call<UResponse<CarAndStatus>> call = ApiClient.getApiService().getCarAndStatus(mDevice.carId, MapTypeResolver.resolveMapType());
        call.enqueue(new Callback<UResponse<CarAndStatus>>() {
            @Override
            public void onResponse(Call<UResponse<CarAndStatus>> call, Response<UResponse<CarAndStatus>> response) {
                UResponse<CarAndStatus> resp = response.body();
                if (resp != null && resp.isOk()) {
                    CarAndStatus carAndStatus = resp.getData();
                    if (carAndStatus != null) {
                        mCarState = carAndStatus.carStatus;
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<CarAndStatus>> call, Throwable t) {

            }
        });
    }

    private void initGuide() {
        // The flag is written only when guide 2 is dismissed, so leaving during the first hint
        // shows the whole chain again on the next visit.
        if (SpUtils.getBoolean("guide_video_back_2")) return;
        View view = getLayoutInflater().inflate(R.layout.view_guide_video2, null, false);
        // Posting defers building the hint until after the date view has been laid out, so the
        // target has a position to anchor to.
        mDateView.post(() -> HintView.Builder.newInstance(VideoPlayBackActivity.this)
                .setTargetView(mDateView)
                .setHintView(view)
                .setOffset(0, SizeUtils.dp2px(6))
                .setCornerRadius(SizeUtils.dp2px(8))
                .setDirection(HintView.HintPosition.BOTTOM)
                .setShape(HintView.HintShape.RECTANGULAR)
                .setOnDismissListener(() -> {
                    // Dismissing the first hint opens the date picker and chains straight into the
                    // hint for its bottom area.
                    mDateView.findViewById(R.id.date).performClick();
                    initGuide2();
                })
                .build()
                .show());
    }

    private void initGuide2() {
        View view = getLayoutInflater().inflate(R.layout.view_guide_video3, null, false);
        // The target is a child of the date view looked up by an id from the QMUI library.
        View bottom = mDateView.findViewById(com.qmuiteam.qmui.R.id.bottom);
        mDateView.post(() -> HintView.Builder.newInstance(this)
                .setTargetView(bottom)
                .setHintView(view)
                .setOffset(0, SizeUtils.dp2px(6))
                .setCornerRadius(SizeUtils.dp2px(8))
                .setDirection(HintView.HintPosition.BOTTOM)
                .setShape(HintView.HintShape.RECTANGULAR)
                .setOnDismissListener(() -> SpUtils.putBoolean("guide_video_back_2", true))
                .build()
                .show());
    }

    private void initGuide3() {
        // Called from the first history update, so this hint appears once the map card has just
        // been made visible.
        if (SpUtils.getBoolean("guide_video_back_3")) return;
        View view = getLayoutInflater().inflate(R.layout.view_guide_video4, null, false);
        mDateView.post(() -> HintView.Builder.newInstance(this)
                .setTargetView(mCardView)
                .setHintView(view)
                .setOffset(0, SizeUtils.dp2px(6))
                .setCornerRadius(SizeUtils.dp2px(8))
                .setDirection(HintView.HintPosition.TOP)
                .setShape(HintView.HintShape.RECTANGULAR)
                .setOnDismissListener(() -> SpUtils.putBoolean("guide_video_back_3", true))
                .build()
                .show());
    }

    private void getPlayAddress(Device device) {
        if (device == null) {
            return;
        }
        // The info view is put in status 6 before each address request; startPull does the same
        // before each pull.
        mVideoInfoView.setStatus(6);
        mViewModel.getPlayAddress(device.carId);
    }

    private void initView() {
        mGSVideoPlayer = findViewById(R.id.detail_player);
        mDateView = findViewById(R.id.date_view);
        mPlayBackView = findViewById(R.id.backView);
        mTimeInfoView = findViewById(R.id.tv_time);
        mWrapperMapView = findViewById(R.id.map_view);
        mVideoInfoView = findViewById(R.id.video_info);
        mAddressView = findViewById(R.id.tv_address);
        mCardView = findViewById(R.id.card_view);
        mBottomMapView = findViewById(R.id.ll_bottom_map);

        mVideoInfoView.setBackgroundColor(getResources().getColor(R.color.black));

        mGSVideoPlayer.getBackButton().setVisibility(View.GONE);
        mGSVideoPlayer.getTitleTextView().setVisibility(View.GONE);

        mGSVideoPlayer.setWrapperMapView(mWrapperMapView);
        setViewPlayHeight();

        findViewById(R.id.iv_close_map).setOnClickListener(this::onClick);
        findViewById(R.id.iv_navigation).setOnClickListener(this::onClick);
        mPlayBackView.setOnPlaybackViewListener(this);
        mGSVideoPlayer.getFullscreenButton().setOnClickListener(this);
        mGSVideoPlayer.getLocationView().setOnClickListener(this);
        mDateView.setSelectListener(this);
        mVideoInfoView.getButtonBottomView().setOnClickListener(this);
    }

    @Override
    public void onValueChanged(String text, long start) {
        mTimeInfoView.setText(text);
    }

    private void setViewPlayHeight() {
        View view = findViewById(R.id.video_play_contain);
        //16:9
        int height = ScreenUtils.getScreenWidth() * 9 / 16 + getResources().getDimensionPixelSize(R.dimen.dp_32);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // This runs in onCreate, before the first layout, so changing the existing params is
        // picked up without another layout request.
        lp.height = height;
    }

    @Override
    public void onVideoStart(String time, long start, List<VideoResp.Video> videos) {
        mTimeInfoView.setText(time);
        // An empty timeline or a null first video leaves only the time label updated, with no pull
        // or history request.
        if (CollectionUtils.isEmpty(videos)) return;
        VideoResp.Video video = videos.get(0);
        if (video == null) return;
        mStartTime = DateUtils.formatMillisToMinute(start / 1000);
        // The end of the window is derived by the first video from the parsed, minute-truncated
        // start.
        mEndTime = video.getRequestEndTime(DateUtils.parseMillis(mStartTime));
        startPull();
        // History is requested for the same window as the pull, so the map track covers the span
        // being played.
        mViewModel.getHistoryPoint(mDevice.carId, DateUtils.formatDateTimeAdjusted(mStartTime), DateUtils.formatDateTimeAdjusted(mEndTime));
    }

    /**
     * Example: if mStartTime parses to 10:00:00 and the position is 90,000 ms, the sum is
     * 10:01:30; a first point at 10:01:00 satisfies the test and starts the map. An empty list,
     * null point or empty pointDt returns without starting it.
     */
    private void isStartAnimator(int currentPosition) {
        if (!mIsStartPlay) {
            List<History> list = mViewModel.mHistoryPoint.getValue();
            if (CollectionUtils.isEmpty(list)) return;
            History history = list.get(0);
            if (history == null) return;
            String pointDt = history.pointDt;
            if (StringTextUtils.isEmpty(pointDt)) return;
            //开始时间 + 视频的播放位置  >=  第一个历史点的时间
            if (DateUtils.parseDateTimeToMillis(mStartTime) + currentPosition >= DateUtils.parseMillis(pointDt)) {
                mWrapperMapView.setStart(true);
                mIsStartPlay = true;
            }
        } else {
            // After the start has been reached, the start signal is sent again only while the map
            // reports it is not ready.
            if (!mWrapperMapView.isMapReady()) {
                mWrapperMapView.setStart(true);
            }
        }
    }

    private void startPull() {
        // Pausing first stops the old stream from playing while the new pull is pending.
        if (isPlaying()) {
            getGSYPlay().onVideoPause();
        }

        mVideoInfoView.setStatus(6);
        // Before mCarStatus has delivered a status, both coordinates are sent as 0.
        mViewModel.startPull(mStatus == null ? 0 : mStatus.lat, mStatus == null ? 0 : mStatus.lon, mDevice.imei, mStartTime, mEndTime);
    }

    private void setUrl(String url) {
        // The player is rebuilt on every "0" play status, attaching MySampleCallBack around this
        // activity and this progress listener.
        VideoPlayerConfig
                .buildWithoutThumb(url, getString(R.string.video_playback))
                .setVideoAllCallBack(new MySampleCallBack(this))
                .setGSYVideoProgressListener(this)
                .build(mGSVideoPlayer);
    }

    @Override
    public void onNoneVideo(String time, long start) {
        // Status 4 is shown only when the timeline already holds videos; with an empty or null
        // list nothing changes.
        if (CollectionUtils.isNotEmpty(mViewModel.mVideoResourceList.getValue()))
            mVideoInfoView.setStatus(4);
    }

    @Override
    public void onFinish() {
        // The countdown only acts if something is playing, leaving fullscreen first, so a paused
        // player keeps its current status.
        if (isPlaying()) {
            getGSYPlay().onVideoPause();
            if (getGSYPlay().isIfCurrentIsFullscreen()) mGSVideoPlayer.exitFullscreen();
            mVideoInfoView.setStatus(7);
        }
    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
        Log.e(TAG, "onClickBlankFullscreen: ");
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // A playback error also stops the map track animation.
        mWrapperMapView.setStart(false);
        mVideoInfoView.setStatus(3);
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // Rotation stays disabled until the player is prepared, then follows the player's
        // isRotateWithSystem setting.
        mOrientationUtils.setEnable(mGSVideoPlayer.isRotateWithSystem());
        startCountDown();
    }

    private void startCountDown() {
        // The previous timer is cancelled before it is replaced, so only one countdown can fire
        // onFinish.
        stopCountDown();
        mVideoStopPlayTimer = new VideoStopPlayTimer(this);
        mVideoStopPlayTimer.start();
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        mGSVideoPlayer.getLocationView().setVisibility(View.GONE);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        // Restores the location button hidden on entering fullscreen and returns the screen to
        // portrait.
        mGSVideoPlayer.getLocationView().setVisibility(View.VISIBLE);
        if (mOrientationUtils != null) {
            mOrientationUtils.backToProtVideo();
        }
    }

    @Override
    public void onSelect(Date date) {
        // A new date pauses playback and clears the timeline before the address for that date is
        // requested again.
        if (isPlaying()) getGSYPlay().onVideoPause();
        mViewModel.setDate(date);
        mPlayBackView.setList(null);
        getPlayAddress(mDevice);
    }

    @Override
    protected void onPause() {
        // Leaving the screen pauses the player and cancels the countdown, so onFinish cannot fire
        // in the background.
        stopPlay();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whichever player is current, the fullscreen one if it exists.
        getGSYPlay().release();
        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener();
        }
        stopCountDown();
    }

    private void stopCountDown() {
        if (mVideoStopPlayTimer != null) {
            mVideoStopPlayTimer.cancel();
        }
    }

    @Override
    public void handleSystemBack() {
        // Portrait is restored first; if GSYVideoManager reports it left a window fullscreen, back
        // is consumed and the activity stays open.
        if (mOrientationUtils != null) {
            mOrientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.handleSystemBack();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes are forwarded to the player only while it is playing.
        if (isPlaying()) getGSYPlay().onConfigurationChanged(this, newConfig, mOrientationUtils, true, true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.fullscreen == id) {
            mOrientationUtils.resolveByClick();
            getGSYPlay().startWindowFullscreen(this, true, true);
        } else if (R.id.iv_close_map == id) {
            if (mBottomMapView != null) {
                mBottomMapView.setVisibility(View.GONE);
            }
        } else if (R.id.iv_navigation == id) {
            // Navigation requires a loaded mCarState with non-zero raw lat and lon, but the LatLng
            // is built from the latc and lonc fields.
            if (mCarState == null || (mCarState.lat == 0 && mCarState.lon == 0)) return;
            LatLng latLng = new LatLng(mCarState.latc, mCarState.lonc);
            new NavigationMapListWindow(this, latLng).show();
        } else if (R.id.iv_location == id) {
            if (mBottomMapView != null) {
                // The location button toggles the bottom map between shown and hidden.
                if (View.GONE == mBottomMapView.getVisibility()) {
                    mBottomMapView.setVisibility(View.VISIBLE);
                } else {
                    mBottomMapView.setVisibility(View.GONE);
                }
            }
        } else if (R.id.bt_bm == id) {
            // The bt_bm button repeats the last pull and needs a window from onVideoStart.
            if (StringTextUtils.isEmpty(mStartTime) || StringTextUtils.isEmpty(mEndTime)) {
                return;
            }
            startPull();
        }
    }

    private void stopPlay() {
        getGSYPlay().onVideoPause();
        stopCountDown();
    }

    private boolean isPlaying() {
        GSYVideoView currentPlayer = getGSYPlay();
        if (currentPlayer == null) return false;
        return GSYVideoView.CURRENT_STATE_PLAYING == currentPlayer.getCurrentState();
    }

    private GSYVideoPlayer getGSYPlay() {
        // While a fullscreen window player exists it is the one shown, so pausing, state checks
        // and release act on it instead of the inline player.
        if (mGSVideoPlayer.getFullWindowPlayer() != null) {
            return mGSVideoPlayer.getFullWindowPlayer();
        }
        return mGSVideoPlayer;
    }

    @Override
    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
        Log.e(TAG, "onProgress: ---progress:" + progress);
        Log.e(TAG, "onProgress: ---secProgress:" + secProgress);
        Log.e(TAG, "onProgress: ---currentPosition:" + currentPosition);
        Log.e(TAG, "onProgress: ---duration:" + duration);
        // Each progress tick may start, or restart, the map track animation.
        isStartAnimator(currentPosition);
    }
}
