/*
 * Plays one video given by the "url" extra, titled by the "title" extra, in an embedded GSY player
 * with the activity's own seek bar, time labels and fullscreen button. A cover frame is loaded
 * with Glide. The total length is read once on a background thread with MediaMetadataRetriever and
 * is later overwritten by the player's progress callbacks. getGSYPlay returns the fullscreen
 * player while one exists, so lifecycle, seeking and back handling act on whichever player is on
 * screen. Rotation stays off until the player reports it is prepared.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.VideoPlayerConfig;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.activity.monitor.video.MySampleCallBack;
import com.valrevan.immediateposition.ui.activity.monitor.video.MyVideoCallBack;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.view.MyVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.HashMap;

public class VideoActivity extends MySwipBaseBackActivity implements MyVideoCallBack, View.OnClickListener, GSYVideoProgressListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Created disabled in initView and enabled in onPrepared. Fullscreen clicks, back presses and
     * leaving fullscreen use it to switch orientation.
     */
    private OrientationUtils orientationUtils;
    private MyVideoPlayer player;
    private CommonTitleView mTitleView;
    private TextView currentTimeTv;
    private SeekBar mSeekBar;
    /**
     * Set first by loadDuration from the file metadata, then on each onProgress from the player's
     * own duration.
     */
    private TextView totalTimeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        setContentView(R.layout.activity_alarm_video_detail);
        // initView must run before init, because init writes to mTitleView and builds into player.
        initView();
        init();
    }

    /**
     * Glide's frame time is in microseconds, so 3000000L takes the frame at 3 seconds as the
     * cover.
     */
    private void loadCoverImage(ImageView imageView, String url) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getApplicationContext())
                .load(url)
                .apply(new RequestOptions().frame(3000000L).centerCrop())
                .into(imageView);
    }

    private void startPlayback(String url, String title) {
        // With an empty URL nothing is built and no duration is read, so the time labels keep
        // their layout defaults.
        if (StringTextUtils.isEmpty(url)) return;

        ImageView imageView = new ImageView(this);
        loadCoverImage(imageView, url);

        VideoPlayerConfig.createBuilder(this, url, title, imageView)
                .setVideoAllCallBack(new MySampleCallBack(this))
                .setGSYVideoProgressListener(this)
                .build(player);

        // extractDuration can block on network I/O, so it runs through AsyncTask.execute off the
        // UI thread.
        AsyncTask.execute(() -> loadDuration(url));
    }

    private GSYVideoPlayer getGSYPlay() {
        // The full-window player exists only while fullscreen is shown; otherwise the embedded
        // player is used.
        return player.getFullWindowPlayer() != null ? player.getFullWindowPlayer() : player;
    }

    private void init() {
        Intent intent = getIntent();
        if (intent == null) return;

        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        mTitleView.setTitle(title);
        startPlayback(url, title);
    }

    private void initView() {
        player = findViewById(R.id.detail_player);
        mTitleView = findViewById(R.id.title_view);

        // The player's own back button and title are hidden; the activity's title view shows the
        // title.
        player.getBackButton().setVisibility(View.GONE);
        player.getTitleTextView().setVisibility(View.GONE);

        orientationUtils = new OrientationUtils(this, player);
        orientationUtils.setEnable(false);
        player.getFullscreenButton().setOnClickListener(this);

        ImageView startButton = findViewById(R.id.iv_start);
        currentTimeTv = findViewById(R.id.tv_current);
        mSeekBar = findViewById(R.id.sb_progress);
        totalTimeTv = findViewById(R.id.tv_total);
        ImageView mFullScreenButton = findViewById(R.id.iv_fullscreen);
        mFullScreenButton.setOnClickListener(this);

        // The bar works in percent; onStopTrackingTouch scales it back to milliseconds.
        mSeekBar.setMax(100);

        player.setProgressBar(mSeekBar);
        player.setStartImageView(startButton);
    }

    private boolean isPlaying() {
        GSYVideoView player = getGSYPlay();
        if (player == null) return false;

        // Only the playing state counts; paused, buffering or completed give false.
        return GSYVideoView.CURRENT_STATE_PLAYING == player.getCurrentState();
    }

    @Override
    protected void onPause() {
        getGSYPlay().onVideoPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        getGSYPlay().onVideoResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Release happens after super.onDestroy, on whichever player is current, and then the
        // orientation listener is removed.
        super.onDestroy();
        if (getGSYPlay() != null) {
            getGSYPlay().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Config changes are forwarded to the player only while it plays.
        if (isPlaying()) {
            GSYVideoPlayer player = getGSYPlay();
            player.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The player's built-in fullscreen button and the activity's own button both open
        // fullscreen.
        if (R.id.fullscreen == id || R.id.iv_fullscreen == id) {

            orientationUtils.resolveByClick();
            getGSYPlay().startWindowFullscreen(this, true, true);
        }
    }

    @Override
    public void handleSystemBack() {
        // Orientation goes back to portrait before the check for a full-window player.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // If com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull returns true, the back press is consumed and the
        // activity stays open.
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.handleSystemBack();
    }

    /**
     * Example: 3,725,000 ms gives 1 h 2 min 5 s, shown as "01:02:05"; 65,000 ms shows as "01:05".
     * Hours wrap at 24, so 25 hours shows as "01:…". A failed extraction (0) shows "00:00".
     */
    public static String formatDuration(long millis) {
        long seconds = (millis / 1000) % 60;
        long minutes = (millis / (1000 * 60)) % 60;
        long hours = (millis / (1000 * 60 * 60)) % 24;

        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    private void setTotalTimeText(String timeText) {
        totalTimeTv.setText(timeText);
    }

    /**
     * Runs on the background thread and posts only the finished text to the UI thread.
     */
    private void loadDuration(String url) {
        long duration = extractDuration(url);
        String timeStr = formatDuration(duration);
        runOnUiThread(() -> setTotalTimeText(timeStr));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (getGSYPlay().getGSYVideoManager() != null) {
            try {
                int seekBarProgress = seekBar.getProgress();
                // getDurationMs returns a long, so the product stays in long arithmetic, and
                // multiplying before dividing keeps precision. Example: progress 25 with a 200,000
                // ms duration seeks to 50,000 ms.
                long time = seekBarProgress * getDurationMs() / 100L;
                getGSYPlay().getGSYVideoManager().seekTo(time);
            } catch (Exception e) {
                Debuger.printfWarning(e.toString());
            }
        }
    }

    public long getDurationMs() {
        // Stays 0 when the player manager throws, which makes a seek go to 0.
        long duration = 0;
        try {
            duration = getGSYPlay().getGSYVideoManager().getDuration();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    @Override
    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
        totalTimeTv.setText(CommonUtil.stringForTime(duration));
        // The current-time label changes only once the position is above 0, so it keeps its
        // earlier text at the very start.
        if (currentPosition > 0) {
            currentTimeTv.setText(CommonUtil.stringForTime(currentPosition));
        }
        mSeekBar.setProgress(progress);
    }

    /**
     * Returns 0 if any step throws, including Long.valueOf on missing duration metadata. The
     * retriever is released in finally on every path.
     */
    public long extractDuration(String filePath) {
        // 创建MediaMetadataRetriever对象
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // 初始化视频时长为0
        Long durationTime = (long) 0;

        try {
            // 设置数据源
            if (filePath != null) {
                // The request headers are sent with the remote data-source request.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                retriever.setDataSource(filePath, headers);
            }
            String DurationTime = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            // 回去视频时长
            durationTime = Long.valueOf(DurationTime);
            LogUtils.e("durationTime--->" + durationTime);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        } finally {
            // 释放MediaMetadataRetriever对象
            try {
                retriever.release();
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }

        return durationTime;
    }

    /**
     * On completion the bar is pinned to 100 and the current time is set to the full duration,
     * cast to int as stringForTime needs.
     */
    @Override
    public void onAutoComplete(String url, Object... objects) {
        if (mSeekBar != null) {
            mSeekBar.setProgress(100);
        }
        if (currentTimeTv != null) {
            currentTimeTv.setText(CommonUtil.stringForTime((int) getDurationMs()));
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

    }

    /**
     * Rotation follows the player's rotate-with-system setting once playback is prepared.
     */
    @Override
    public void onPrepared(String s, Object... objects) {
        //开始播放了才能旋转和全屏
        orientationUtils.setEnable(player.isRotateWithSystem());
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    /**
     * Leaving fullscreen through the player returns the screen to portrait as well.
     */
    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }
}
