/*
 * Extends the GSY standard player for a monitoring screen: it binds its own layout and controls,
 * and it gives each instance a separate manager chosen by a string key. getKey builds that key
 * from TAG, the play position and the play tag. getGSYVideoManager, releaseVideos and backFromFull
 * all pass the key to CustomManager, so players with different keys use different managers. Each
 * changeUiTo override hides the top and bottom containers in window mode, sets the visibility of
 * the other overlays, then starts or stops a MyLoadView spinner and switches the texture
 * background between color_001529 and black. updateStartImage updates the start icon and reports
 * every state to an optional listener, and video dimensions go to a separate listener after
 * prepare or a size change.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.ImageSaveUtil;
import com.valrevan.immediateposition.ui.widget.view.MyLoadView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.FileNotFoundException;

public class MyMultiVideoPlayer extends StandardGSYVideoPlayer {

    private static final String TAG = "MyMultiVideo";
    private RelativeLayout mBottomView;
    private LinearLayout mTopView;
    private TextView mStatusText;
    private ImageView mBtnVolume;
    private ImageView mStartBtn;
    /**
     * Called from updateStartImage with the current state and this player, so it hears every state
     * that reaches that method.
     */
    private PlayerStateListener mPlayerStateListener;
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    /**
     * Invoked from onClick when the library's retry control is tapped, before the default click
     * handling runs.
     */
    private ReTryListener mReTryListener;

    public MyMultiVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyMultiVideoPlayer(Context context) {
        super(context);
    }

    public MyMultiVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // These ids must exist in the layout returned by getLayoutId: findViewById returns null
        // otherwise, and the setOnClickListener calls below would throw.
        mTopView = findViewById(R.id.layout_top);
        mBottomView = findViewById(R.id.layout_bottom);
        mStatusText = findViewById(R.id.tv_status_text);
        // Screenshot taps are handled in this class's onClick, which saves the captured bitmap.
        findViewById(R.id.shotPic).setOnClickListener(this);
        mBtnVolume = findViewById(R.id.btn_volume);

        mStartBtn = findViewById(R.id.iv_start);

        mBtnVolume.setOnClickListener(this);
        mStartBtn.setOnClickListener(this);

        // Starts on color_001529; the playing, complete, error and pause states later switch it to
        // black, and the preparing and buffering paths switch it back.
        mTextureViewContainer.setBackgroundColor(getResources().getColor(R.color.color_001529));
        // The icon comes from the shared GSYVideoManager singleton at init time, not from the
        // keyed manager that getGSYVideoManager returns.
        mBtnVolume.setImageResource(GSYVideoManager.instance().isNeedMute() ? R.drawable.icon_video_voice_off : R.drawable.icon_video_voice_on);
        // audio focus changes are ignored
        onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
            }
        };
    }

    @Override
    protected boolean backFromFull(Context context) {
        // Leaving fullscreen is done through CustomManager using this player's key.
        return CustomManager.backFromWindowFull(context, getKey());
    }

    /**
     * 获取唯一的 tag，作为后面处理的主要id
     */
    public String getKey() {
        // A log message treats -22 as a position that was never set; the key is still built. For
        // example, position 3 and tag "cam" give "MyMultiVideo3cam", and a null tag gives
        // "MyMultiVideo3null" through string concatenation.
        if (mPlayPosition == -22)
            Debuger.printfError(getClass().getSimpleName() + " used getKey() ******* PlayPosition never set. ********");
        if (TextUtils.isEmpty(mPlayTag))
            Debuger.printfError(getClass().getSimpleName() + " used getKey() ******* PlayTag never set. ********");
        return TAG + mPlayPosition + mPlayTag;
    }

    @Override
    protected void releaseVideos() {
        // Releases the videos CustomManager holds under this player's key.
        CustomManager.releaseAllVideos(getKey());
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // initContext runs on every call with the application context, and then the manager for
        // the same key is fetched again and returned.
        CustomManager.getCustomManager(getKey()).initContext(getContext().getApplicationContext());
        return CustomManager.getCustomManager(getKey());
    }

    @Override
    public void onClick(View v) {
        // Every branch that handles its own id returns early, so super.onClick runs only for the
        // surface container, the retry control and ids not matched here.
        int i = v.getId();
        if (R.id.iv_start == i) {
            // The start icon toggles. Playing goes to pause, paused goes to resume, and every
            // other state (normal, error, complete and so on) goes to startPlayLogic.
            if (CURRENT_STATE_PLAYING == mCurrentState) {
                onVideoPause();
            } else if (CURRENT_STATE_PAUSE == mCurrentState) {
                onVideoResume();
            } else {
                startPlayLogic();
            }
            return;
        }
        // Volume taps are consumed here and never reach super.onClick.
        if (R.id.btn_volume == i) {
            return;
        }

        if (i == R.id.surface_container) {
            //小屏不响应事件
            if (mIfCurrentIsFullscreen) {
                // In fullscreen, the bars toggle together based on the top bar alone. For example,
                // if the top bar is VISIBLE, both become INVISIBLE.
                if (mTopView.getVisibility() == VISIBLE) {
                    mTopView.setVisibility(INVISIBLE);
                    mBottomView.setVisibility(INVISIBLE);

                } else {
                    mTopView.setVisibility(VISIBLE);
                    mBottomView.setVisibility(VISIBLE);
                }
            }
            // The library still receives the surface tap, including in window mode.
            super.onClick(v);
            return;
        }
        if (R.id.shotPic == i) {
            // If the bitmap is null, nothing happens. If saving throws FileNotFoundException, the
            // trace is printed and the toast is skipped, so the toast appears only after a save
            // that did not throw.
            taskShotPic(bitmap -> {
                if (bitmap != null) {
                    try {
                        ImageSaveUtil.saveBitmapWithTimestamp(getContext(), bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }
                    ToastUtils.showShort(R.string.screen_shot_hint);
                }
            }, true);
            return;
        }

        if (com.qmuiteam.qmui.R.id.start == i) { // 点击了重试按钮
            if (null != mReTryListener) {
                mReTryListener.onReTry();
            }
        }
        // The retry listener fires first, and then the library handles the same retry click.
        super.onClick(v);
    }


    // 完全显示后不自动隐藏
    @Override
    protected void startDismissControlViewTimer() {
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {

        return super.startWindowFullscreen(context, actionBar, statusBar);
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The cast assumes the library builds the small window as this class. The copy's default
        // start button is hidden and then set to null, so later code on that copy sees no
        // mStartButton, while updateStartImage here uses mStartBtn instead.
        MyMultiVideoPlayer mMyMultiVideoPlayer = (MyMultiVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        mMyMultiVideoPlayer.mStartButton.setVisibility(View.GONE);
        mMyMultiVideoPlayer.mStartButton = null;
        return mMyMultiVideoPlayer;
    }


    @Override
    protected void updateStartImage() {
        ImageView imageView = (ImageView) mStartButton;
        // Only the playing state shows the stop icon; error and every other state show the play
        // icon. The listener below is notified even when mStartBtn is null.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (mStartBtn != null) {
                mStartBtn.setImageResource(R.drawable.icon_video_stop);
            }
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            if (mStartBtn != null) {
                mStartBtn.setImageResource(R.drawable.icon_video_play);
            }
        } else {
            if (mStartBtn != null) {
                mStartBtn.setImageResource(R.drawable.icon_video_play);
            }
        }

        if (mPlayerStateListener != null) {
            mPlayerStateListener.onStateChange(mCurrentState, this);
        }
    }

    @Override
    protected void changeUiToNormal() {
        Debuger.printfLog("changeUiToNormal");
        // In fullscreen, the containers are left as they are, so the surface-tap toggle in onClick
        // keeps control of them.
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mBottomContainer, GONE);
        }

        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mStatusText, INVISIBLE);
        // The lock is visible only in fullscreen when mNeedLockFull is set; otherwise it is GONE.
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
        updateStartImage();

        // The normal state shows the thumbnail, so any running spinner is stopped here.
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).stopLoading();
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        Debuger.printfLog("changeUiToPreparingShow");
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mBottomContainer, GONE);
        }
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        setViewShowState(mStatusText, VISIBLE);
        // Only the preparing state shows the status text, filled with start_pulling; the other
        // states here hide it.
        mStatusText.setText(StringUtils.getString(R.string.start_pulling));

        if (mLoadingProgressBar instanceof MyLoadView) {
            // startLoading runs only when the spinner reports state 0, so repeated prepare
            // callbacks do not restart a running animation; the background is reset only in that
            // case.
            if (((MyLoadView) mLoadingProgressBar).getCurrentState() == 0) {
                ((MyLoadView) mLoadingProgressBar).startLoading();
                mTextureViewContainer.setBackgroundColor(getResources().getColor(R.color.color_001529));
            }
        }


    }

    @Override
    protected void changeUiToPrepareingClear() {
        Debuger.printfLog("changeUiToPrepareingClear");


        // Only the spinner and the background change; the overlay visibility from the previous
        // state is kept.
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).stopLoading();
            mTextureViewContainer.setBackgroundColor(getResources().getColor(R.color.black));

        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        Debuger.printfLog("changeUiToPlayingShow");
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mBottomContainer, GONE);

        }
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mStatusText, INVISIBLE);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);

        // The black background is set only when the spinner is a MyLoadView, since it sits inside
        // the same check.
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).stopLoading();
            mTextureViewContainer.setBackgroundColor(getResources().getColor(R.color.black));

        }
        updateStartImage();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        Debuger.printfLog("changeUiToPlayingBufferingShow");
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mBottomContainer, GONE);
        }
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE); // 显示缓冲loading
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mStatusText, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        // Logs the raw state value at error level each time buffering is shown.
        LogUtils.e("mCurrentState---" + mCurrentState);
        if (mLoadingProgressBar instanceof MyLoadView) {
            // Like the preparing state, the spinner restarts only from state 0, but here the
            // background is not changed, so it stays as it was while playing.
            if (((MyLoadView) mLoadingProgressBar).getCurrentState() == 0) {
                ((MyLoadView) mLoadingProgressBar).startLoading();
            }
        }
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        Debuger.printfLog("changeUiToPlayingBufferingClear");
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mBottomContainer, GONE);
        }
        setViewShowState(mStartButton, INVISIBLE);
        // Unlike buffering show, the bottom progress bar is made visible, and color_001529 is
        // applied only when the spinner restarts.
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(mStatusText, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            if (((MyLoadView) mLoadingProgressBar).getCurrentState() == 0) {
                ((MyLoadView) mLoadingProgressBar).startLoading();
                mTextureViewContainer.setBackgroundColor(getResources().getColor(R.color.color_001529));
            }
        }
        updateStartImage();
    }


    @Override
    protected void changeUiToCompleteShow() {
        Debuger.printfLog("changeUiToCompleteShow");
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mBottomContainer, GONE);
        }

        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mStatusText, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        // The thumbnail is shown again once playback completes.
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);

        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);

        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).stopLoading();
            mTextureViewContainer.setBackgroundColor(getResources().getColor(R.color.black));
        }
        updateStartImage();
    }

    @Override
    protected void changeUiToCompleteClear() {
        Debuger.printfLog("changeUiToCompleteClear");
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mBottomContainer, GONE);
        }

        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mStatusText, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);

        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);


        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).stopLoading();
            mTextureViewContainer.setBackgroundColor(getResources().getColor(R.color.black));
        }
        updateStartImage();

    }

    @Override
    protected void changeUiToError() {
        Debuger.printfLog("changeUiToError");
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mBottomContainer, GONE);

        }
        // The start button is visible only in window mode after an error; in fullscreen it stays
        // INVISIBLE.
        setViewShowState(mStartButton, mIfCurrentIsFullscreen ? INVISIBLE : VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mStatusText, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);

        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).stopLoading();
            mTextureViewContainer.setBackgroundColor(getResources().getColor(R.color.black));
        }
        updateStartImage();

    }

    @Override
    public void onVideoPause() {
        // After the library pauses, the normal UI is forced, which shows the thumbnail and
        // refreshes the play icon.
        super.onVideoPause();
        changeUiToNormal();
    }


    @Override
    protected void changeUiToPauseShow() {
        Debuger.printfLog("changeUiToPauseShow");
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mBottomContainer, GONE);
        }

        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
        setViewShowState(mStatusText, INVISIBLE);

        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).stopLoading();
            mTextureViewContainer.setBackgroundColor(getResources().getColor(R.color.black));
        }

        updateStartImage();
        // The pause cover is updated after the icon and the listener have been updated.
        updatePauseCover();
    }

    @Override
    protected void changeUiToClear() {
        Debuger.printfLog("changeUiToClear");

        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mBottomContainer, GONE);
        }

        // Every overlay is hidden, and updateStartImage is not called, so neither the icon nor the
        // state listener hears about this transition.
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mStatusText, INVISIBLE);
        setViewShowState(mLockScreen, GONE);

        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).stopLoading();
            mTextureViewContainer.setBackgroundColor(getResources().getColor(R.color.black));
        }

    }

    /**
     * 设置播放的状态监听器
     */
    public void setPlayerStateListener(PlayerStateListener playerStateListener) {
        mPlayerStateListener = playerStateListener;
    }

    public void setMute(boolean mute) {
        // getGSYVideoManager is called up to three times, each re-running initContext. If no
        // player exists yet, the flag is not stored anywhere, and the volume icon is not changed
        // here.
        if (getGSYVideoManager() != null && getGSYVideoManager().getPlayer() != null) {
            getGSYVideoManager().getPlayer().setNeedMute(mute);
        }
    }

    @Override
    public void onPrepared() {
        // The dimensions are read after the library's own handling, so dispatchVideoSizeChanged
        // sees the values it has just updated.
        super.onPrepared();
        dispatchVideoSizeChanged();
    }

    @Override
    public void onVideoSizeChanged() {
        super.onVideoSizeChanged();
        dispatchVideoSizeChanged();
    }


    @Override
    public int getLayoutId() {
        // Every id looked up in init must exist in this layout.
        return R.layout.view_video_multi_layout;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.icon_video_full_screen_off;
    }

    @Override
    protected int getFullId() {
        // These ids are given to the fullscreen copy and the small-window copy of the player.
        return R.id.custom_full_id;
    }

    @Override
    protected int getSmallId() {
        return R.id.custom_small_id;
    }

    /**
     * Declared package-private, so only code in this package can name or implement it, although
     * its setter is public.
     */
    interface ReTryListener {
        void onReTry();
    }

    /**
     * 重试播放监听器
     */
    public void setReTryListener(ReTryListener reTryListener) {
        mReTryListener = reTryListener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener onVideoSizeChangedListener) {
        mOnVideoSizeChangedListener = onVideoSizeChangedListener;
    }

    private void dispatchVideoSizeChanged() {
        // If no listener is set, the size is not read at all.
        if (mOnVideoSizeChangedListener != null) {
            int videoWidth = getCurrentVideoWidth();
            int videoHeight = getCurrentVideoHeight();
            // Both sides must be positive. For example, 1920 by 1080 is forwarded, but 1920 by 0,
            // which can occur before frames arrive, is dropped.
            if (videoWidth > 0 && videoHeight > 0) {
                mOnVideoSizeChangedListener.onVideoSizeChanged(videoWidth, videoHeight);
            }
        }
    }

    /**
     * This no-argument overload only resets the container to color_001529 and takes no color from
     * the caller.
     */
    public void setBackgroundColor() {
        mTextureViewContainer.setBackgroundColor(getResources().getColor(R.color.color_001529));
    }

    /**
     * Receives only sizes where both width and height are greater than 0.
     */
    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }
}
