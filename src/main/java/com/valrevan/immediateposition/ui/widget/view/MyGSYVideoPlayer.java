/*
 * A video player view built on StandardGSYVideoPlayer that loads its own layout and adds a
 * play/pause image, a screenshot button, a mute toggle and an intercom button. initViews runs from
 * init after the base setup, finds these controls by id and points their clicks at onClick, which
 * dispatches on the view id and hands any other id to the base class. Each changeUiTo* override
 * decides which bars, the loader, the thumbnail, the lock button and the status text show for one
 * player state, and most then call updateStartImage so the play icons follow mCurrentState. The
 * mute flag lives in the shared GSYVideoManager instance, which both onClick and toggleMute flip.
 */
package com.valrevan.immediateposition.ui.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.ImageSaveUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.FileNotFoundException;

import moe.codeest.enviews.ENDownloadView;

/**
 * In every state override the top and bottom bars appear only when mIfCurrentIsFullscreen is true,
 * so inline the player shows just its custom controls and the video.
 */
public class MyGSYVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * startImage and playButtonImage both mirror the play state; playButtonImage comes from
     * outside through setPlayButton and may stay null, so every icon update checks it first.
     */
    private ImageView startImage, playButtonImage, volumeButton, talkButton;
    private TextView statusText;
    /**
     * Null until setTalkListener is called; clicks on the talk button do nothing while it is null.
     */
    private TalkListener talkListener;

    public MyGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGSYVideoPlayer(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        // initViews looks its views up by id, so it runs only after super.init has finished the
        // base setup.
        super.init(context);
        initViews();
    }

    private void initViews() {
        // Kept local because only its click matters, and onClick recognises that click by id
        // rather than through a field.
        ImageView shotPic;

        shotPic = (ImageView) findViewById(R.id.shotPic);
        //视频控制
        startImage = (ImageView) findViewById(R.id.iv_start);
        statusText = (TextView) findViewById(R.id.tv_status_text);
        volumeButton = (ImageView) findViewById(R.id.btn_volume);
        talkButton = (ImageView) findViewById(R.id.ib_talk);//对讲按钮

        //设置播放，以及暂停
        if (startImage != null) {
            // Each lookup may return null when the layout lacks that id, so listeners are set only
            // on views that were found; registering this routes their clicks to onClick below.
            startImage.setOnClickListener(this);
        }
        if (shotPic != null) {
            shotPic.setOnClickListener(this);
        }

        if (volumeButton != null) {
            volumeButton.setOnClickListener(this);
            // The icon starts out matching the mute flag held by GSYVideoManager.instance(), which the toggles below
            // flip.
            volumeButton.setImageResource(GSYVideoManager.instance().isNeedMute() ?
                    R.drawable.icon_video_voice_off : R.drawable.icon_video_voice_on);
        }

        if (talkButton != null) {
            talkButton.setOnClickListener(this);
        }
    }

    public void exitFullscreen() {
        clearFullscreenLayout();
    }

    @Override
    public int getLayoutId() {
        // This layout must hold the ids looked up in initViews and matched in onClick.
        return R.layout.video_layout_my;//视频播放Layout布局
    }

    @Override
    protected void hideAllWidget() {
        // Hides the bars, bottom progress bar and start button but leaves the loader, thumbnail
        // and status text as they were.
        Debuger.printfLog("hideAllWidget");
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mStartButton, GONE);
    }

    @Override
    protected void changeUiToNormal() {
        Debuger.printfLog("changeUiToNormal");
        // Normal state: the thumbnail is back and the loader is reset. mStartButton is set GONE in
        // every state override here and through changeUiToClear; the icon the user sees is
        // startImage, kept in step by updateStartImage.
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(statusText, INVISIBLE);//文字
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, GONE);
        // The lock button shows only when fullscreen and mNeedLockFull are both true; the same
        // rule is repeated in the playing, pause, complete and error states.
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        updateStartImage();

        // Only a MyLoadView loader is reset; any other loader type is left as it is.
        if (mLoadingProgressBar instanceof MyLoadView)
            ((MyLoadView) mLoadingProgressBar).reset();
    }

    @Override
    protected void changeUiToPreparingShow() {
        Debuger.printfLog("changeUiToPreparingShow");
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, GONE);
        setViewShowState(statusText, VISIBLE);//文字
        // While preparing, the status text is shown and filled with the start_pulling string.
        statusText.setText(StringUtils.getString(R.string.start_pulling));

        if (mLoadingProgressBar instanceof MyLoadView) {
            // The loader is started only when its state reads 0, so repeated preparing calls do
            // not start it again while its state is non-zero.
            if (((MyLoadView) mLoadingProgressBar).getCurrentState() == 0) {
                ((MyLoadView) mLoadingProgressBar).start();
            }
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        Debuger.printfLog("changeUiToPlayingShow");
        // With the screen locked in fullscreen only the lock button is made visible, and the early
        // return leaves every other view and the play icon untouched.
        if (mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(statusText, INVISIBLE);//文字
        setViewShowState(mThumbImageViewLayout, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).reset();
        }

        updateStartImage();
    }

    @Override
    protected void changeUiToPlayingClear() {
        Debuger.printfLog("changeUiToPlayingClear");
        // The playing-clear state reuses changeUiToClear, so the loader is reset and the lock
        // button hidden as well.
        changeUiToClear();
        setViewShowState(mBottomProgressBar, GONE);
    }

    @Override
    protected void changeUiToPauseShow() {
        Debuger.printfLog("changeUiToPauseShow");
        if (mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(statusText, INVISIBLE);//文字
        setViewShowState(mThumbImageViewLayout, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).reset();
        }

        updateStartImage();
        // After the icons are set, the base updatePauseCover runs so the pause state gets its
        // cover treatment.
        updatePauseCover();
    }

    @Override
    protected void changeUiToPauseClear() {
        Debuger.printfLog("changeUiToPauseClear");
        changeUiToClear();
        setViewShowState(mBottomProgressBar, GONE);
        // Same as playing-clear except that the base pause cover is also updated.
        updatePauseCover();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        Debuger.printfLog("changeUiToPlayingBufferingShow");
        // Buffering matches preparing, but the status text is only made visible, not set, so it
        // shows whatever text it last held.
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(statusText, VISIBLE);//文字
        setViewShowState(mThumbImageViewLayout, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            if (((MyLoadView) mLoadingProgressBar).getCurrentState() == 0) {
                ((MyLoadView) mLoadingProgressBar).start();
            }
        }
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        Debuger.printfLog("changeUiToPlayingBufferingClear");
        // Unlike buffering-show, both bars are hidden even in fullscreen, while the loader and
        // status text stay visible.
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(statusText, VISIBLE);//文字
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, GONE);
        // The loader is only acted on when it is a MyLoadView whose state reads 0.
        if (mLoadingProgressBar instanceof MyLoadView && ((MyLoadView) mLoadingProgressBar).getCurrentState() == 0) {
            ((MyLoadView) mLoadingProgressBar).start();
        }

        updateStartImage();
    }

    @Override
    protected void changeUiToCompleteShow() {
        Debuger.printfLog("changeUiToCompleteShow");
        // Completion brings the thumbnail back and resets the loader, like the normal state.
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(statusText, INVISIBLE);//文字
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).reset();
        }

        updateStartImage();
    }

    @Override
    protected void changeUiToCompleteClear() {
        Debuger.printfLog("changeUiToCompleteClear");
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(statusText, INVISIBLE);//文字
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).reset();
        }

        updateStartImage();
    }

    @Override
    protected void changeUiToError() {
        Debuger.printfLog("changeUiToError");
        // Unlike completion, the error state keeps the thumbnail hidden.
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(statusText, INVISIBLE);//文字
        setViewShowState(mThumbImageViewLayout, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).reset();
        }
        updateStartImage();
    }

    @Override
    protected void changeUiToClear() {
        Debuger.printfLog("changeUiToClear");
        // Hides every control including the lock button; the playing-clear and pause-clear states
        // build on this.
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(mThumbImageViewLayout, GONE);
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(statusText, INVISIBLE);//文字
        setViewShowState(mStartButton, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).reset();
        }
    }

    @Override
    protected void updateStartImage() {
        // Only the playing state gets the stop icon; error and every other state, for example
        // pause, get the play icon on both startImage and playButtonImage.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (playButtonImage != null) {
                playButtonImage.setImageResource(R.drawable.icon_video_stop);
            }

            if (startImage != null) {
                startImage.setImageResource(R.drawable.icon_video_stop);
            }
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            if (playButtonImage != null) {
                playButtonImage.setImageResource(R.drawable.icon_video_play);
            }

            if (startImage != null) {
                startImage.setImageResource(R.drawable.icon_video_play);
            }
        } else {
            if (playButtonImage != null) {
                playButtonImage.setImageResource(R.drawable.icon_video_play);
            }

            if (startImage != null) {
                startImage.setImageResource(R.drawable.icon_video_play);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id, so each id handled here must match a view that
        // initViews registered.
        int viewId = v.getId();

        if (viewId == R.id.iv_start) {
            // Playing pauses and paused resumes; any other state, such as normal, error or
            // complete, starts playback through the base startPlayLogic.
            if (CURRENT_STATE_PLAYING == mCurrentState) {
                onVideoPause();
            } else if (CURRENT_STATE_PAUSE == mCurrentState) {
                onVideoResume();
            } else {
                startPlayLogic();
            }
        } else if (viewId == R.id.shotPic) {//截图
            // taskShotPic returns the frame through this callback; a null bitmap is ignored, and a
            // FileNotFoundException while saving prints the trace and returns before the toast, so
            // the toast appears only after a save that did not throw.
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
            });
        } else if (viewId == R.id.btn_volume) {
            // Muting is allowed only while playing; in any other state a toast asks the user to
            // play first and nothing changes. toggleMute repeats this branch, so both must be
            // changed together.
            if (CURRENT_STATE_PLAYING != mCurrentState) {
                ToastUtils.showShort(R.string.play_video_first);
                return;
            }

            // The flag is flipped on the shared GSYVideoManager instance and the icon is set to
            // match, for example muted becomes unmuted with the voice-on icon.
            if (GSYVideoManager.instance().isNeedMute()) {
                GSYVideoManager.instance().setNeedMute(false);
                volumeButton.setImageResource(R.drawable.icon_video_voice_on);
            } else {
                GSYVideoManager.instance().setNeedMute(true);
                volumeButton.setImageResource(R.drawable.icon_video_voice_off);
            }
        } else if (viewId == R.id.ib_talk) {
            // The listener may be null; the click is then dropped.
            if (talkListener != null) {
                talkListener.onTalk();
            }
        } else {
            // Ids not handled above go to the base onClick so the base controls keep working.
            super.onClick(v);
        }
    }

    @Override
    protected void changeUiToPrepareingClear() {
        // Hides every control, and unlike the other states it releases the loader when it is an
        // ENDownloadView instead of resetting a MyLoadView.
        Debuger.printfLog("changeUiToPrepareingClear");
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(statusText, INVISIBLE);//文字
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(mThumbImageViewLayout, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).release();
        }
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();

    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
    }

    @Override
    public int getShrinkImageRes() {
        // Icon the base shows for leaving fullscreen.
        return R.drawable.icon_video_full_screen_off;
    }

    /**
     * 切换静音
     */
    public void toggleMute() {
        // Same behaviour as the btn_volume click, for callers outside the view, and it shows the
        // same toast when the player is not playing.
        if (CURRENT_STATE_PLAYING != mCurrentState) {
            ToastUtils.showShort(R.string.play_video_first);
            return;
        }
        if (GSYVideoManager.instance().isNeedMute()) {
            GSYVideoManager.instance().setNeedMute(false);
            volumeButton.setImageResource(R.drawable.icon_video_voice_on);
        } else {
            GSYVideoManager.instance().setNeedMute(true);
            volumeButton.setImageResource(R.drawable.icon_video_voice_off);
        }
    }

    public void setPlayButton(ImageView view) {
        // The view gets no click listener here; its icon changes the next time updateStartImage
        // runs.
        playButtonImage = view;
    }

    public void setTalkBtnVisible(int visibility) {
        talkButton.setVisibility(visibility);
    }

    public void setTalkListener(TalkListener listener) {
        // Passing null stops the callbacks, since onClick checks the listener before calling it.
        this.talkListener = listener;
    }

    /**
     * 对讲按钮点击回调
     */
    public interface TalkListener {
        /**
         * Called once for each click on the ib_talk button, with no arguments.
         */
        void onTalk();
    }
}
