/*
 * A video player view built on GSYVideoPlayer's standard player. It uses its own layout and adds a
 * play/pause icon, a mute toggle, a screenshot button and a location view. init looks up these
 * extra views after the base layout is inflated and routes their clicks to onClick, which handles
 * those three ids and passes every other id to the base class. The changeUiTo* overrides set
 * visibility for the base widgets and locationView in each player state, start or stop a
 * MyLoadView animation, and refresh the start icon through updateStartImage. The mute flag is read
 * from and written to the GSYVideoManager singleton, not kept in this view.
 */
package com.valrevan.immediateposition.ui.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.cyriro.utils.ToastUtils2;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.env.ImageSaveUtil;
import com.valrevan.immediateposition.ui.widget.view.map.WrapperMapView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.FileNotFoundException;

public class MyBackGSYVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Play/pause toggle from the custom layout; every use is null-checked, so a layout without
     * iv_start still works.
     */
    private ImageView startIcon;
    private ImageView volumeButton;
    /**
     * Shown only when the player is not fullscreen, in hideAllWidget, changeUiToNormal and
     * changeUiToPauseShow. No click listener is attached here; callers reach it through
     * getLocationView.
     */
    private ImageView locationView;
    /**
     * Optional map view; null until setWrapperMapView is called. The only thing it is ever told is
     * setStart(false) when the start icon pauses playback.
     */
    private WrapperMapView mapView;

    public MyBackGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyBackGSYVideoPlayer(Context context) {
        super(context);
    }

    public MyBackGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void init(Context context) {
        // super.init must run first because it inflates the layout from getLayoutId(). The
        // findViewById lookups below would return null before that.
        super.init(context);

        startIcon = (ImageView) findViewById(R.id.iv_start);
        volumeButton = (ImageView) findViewById(R.id.btn_volume);
        // Kept local because the screenshot button only needs a click listener; it is never
        // updated afterwards.
        ImageView imageView = (ImageView) findViewById(R.id.shotPic);
        locationView = findViewById(R.id.iv_location);
        if (startIcon != null) {
            startIcon.setOnClickListener(this);
        }
        if (volumeButton != null) {
            volumeButton.setOnClickListener(this);
            // The initial icon mirrors the manager's current mute flag. For example, if the flag
            // is already true when this view is created, the button starts as voice_off.
            volumeButton.setImageResource(GSYVideoManager.instance().isNeedMute() ? R.drawable.icon_video_voice_off : R.drawable.icon_video_voice_on);
        }
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
    }

    /**
     * 返回操作
     */
    public void exitFullscreen() {
        // Delegates entirely to the base class; none of this class's own fields is reset here.
        clearFullscreenLayout();
    }

    @Override
    public void onClick(View v) {
        // Handles only iv_start, shotPic and btn_volume; all other ids fall through to the base
        // handler at the end.
        int id = v.getId();// 开始播放
        if (R.id.iv_start == id) {
            try {
                // Playing pauses and notifies the map; paused resumes without notifying the map.
                // Any other state, such as normal, error or complete, goes through startPlayLogic.
                // Exceptions are printed so a failed transition does not propagate out of the
                // click.
                if (CURRENT_STATE_PLAYING == mCurrentState) {
                    onVideoPause();
                    if (mapView != null) mapView.setStart(false);
                } else if (CURRENT_STATE_PAUSE == mCurrentState) {
                    onVideoResume();
                } else {
                    startPlayLogic();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (R.id.shotPic == id) {
            // The capture result arrives in a callback, and a null bitmap is ignored silently. If
            // saving throws FileNotFoundException, the return skips the toast, so the hint appears
            // only after a successful save.
            taskShotPic(bitmap -> {
                if (null != bitmap) {
                    try {
                        ImageSaveUtil.saveBitmapWithTimestamp(getContext(), bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }
                    ToastUtils2.showToast(PosApp.getInstance().getString(R.string.screen_shot_hint));
                }
            });
        } else if (R.id.btn_volume == id) {// 声音或是静音
            // Mute can only be changed while playing. In any other state the user gets a toast and
            // both the flag and the icon are left unchanged.
            if (CURRENT_STATE_PLAYING != mCurrentState) {
                ToastUtils2.showToast(PosApp.getInstance().getString(R.string.play_video_first));
                return;
            }
            // Flips the shared mute flag and sets the icon to match. volumeButton cannot be null
            // here, because the click came from that view.
            if (GSYVideoManager.instance().isNeedMute()) {
                GSYVideoManager.instance().setNeedMute(false);
                volumeButton.setImageResource(R.drawable.icon_video_voice_on);
            } else {
                GSYVideoManager.instance().setNeedMute(true);
                volumeButton.setImageResource(R.drawable.icon_video_voice_off);
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout supplies iv_start, btn_volume, shotPic and iv_location alongside the base
        // player's widgets.
        return R.layout.video_back_layout_my;
    }

    @Override
    protected void hideAllWidget() {
        Debuger.printfLog("hideAllWidget");
        // Unlike the other controls, locationView stays visible in windowed mode even when all
        // widgets are hidden.
        setViewShowState(locationView,mIfCurrentIsFullscreen?View.GONE:View.VISIBLE);
        setViewShowState(mTopContainer, View.GONE);
        setViewShowState(mBottomContainer, View.GONE);
        setViewShowState(mBottomProgressBar, View.GONE);
        setViewShowState(mStartButton, View.GONE);
    }

    @Override
    protected void changeUiToNormal() {
        Debuger.printfLog("changeUiToNormal");
        setViewShowState(locationView,mIfCurrentIsFullscreen?View.GONE:View.VISIBLE);
        // The top bar shows only outside fullscreen here, the opposite of changeUiToPauseShow and
        // changeUiToClear. The lock button needs both fullscreen and mNeedLockFull.
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen?View.GONE:View.VISIBLE);
        setViewShowState(mBottomContainer, View.VISIBLE);
        setViewShowState(mStartButton, View.GONE);
        setViewShowState(mLoadingProgressBar, View.GONE);
        setViewShowState(mThumbImageViewLayout, View.GONE);
        setViewShowState(mBottomProgressBar, View.GONE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? View.VISIBLE : View.GONE);
        updateStartImage();
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).stopLoading();
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        Debuger.printfLog("changeUiToPreparingShow");
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? View.VISIBLE : View.GONE);
        setViewShowState(mBottomContainer, View.VISIBLE);
        setViewShowState(mStartButton, View.GONE);
        setViewShowState(mLoadingProgressBar, View.VISIBLE);
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        setViewShowState(mLockScreen, View.GONE);

        // startLoading is called only when the loader reports state 0, so repeated calls to this
        // method do not start it again once its state has changed.
        if (mLoadingProgressBar instanceof MyLoadView && ((MyLoadView) mLoadingProgressBar).getCurrentState() == 0) {
            ((MyLoadView) mLoadingProgressBar).startLoading();
        }
    }

    @Override
    protected void changeUiToPrepareingClear() {
        Debuger.printfLog("changeUiToPrepareingClear");
        // Hides every control, including the loader, and stops the MyLoadView animation below.
        setViewShowState(mTopContainer, View.INVISIBLE);
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(mLoadingProgressBar, View.INVISIBLE);
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        setViewShowState(mLockScreen, View.GONE);

        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).stopLoading();
        }
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        Debuger.printfLog("changeUiToPlayingBufferingShow");
        setViewShowState(mTopContainer, View.VISIBLE);
        setViewShowState(mBottomContainer, View.VISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(mLoadingProgressBar, View.VISIBLE);
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        setViewShowState(mLockScreen, View.GONE);

        if (mLoadingProgressBar instanceof MyLoadView && ((MyLoadView) mLoadingProgressBar).getCurrentState() == 0) {
            ((MyLoadView) mLoadingProgressBar).startLoading();
        }
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        Debuger.printfLog("changeUiToPlayingBufferingClear");
        setViewShowState(mTopContainer, View.INVISIBLE);
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        // Controls are hidden while buffering, but the loader and the thin bottom progress bar
        // stay visible, so progress remains readable.
        setViewShowState(mLoadingProgressBar, View.VISIBLE);
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.VISIBLE);
        setViewShowState(mLockScreen, View.GONE);

        if (mLoadingProgressBar instanceof MyLoadView && ((MyLoadView) mLoadingProgressBar).getCurrentState() == 0) {
            ((MyLoadView) mLoadingProgressBar).startLoading();
        }

        updateStartImage();
    }

    @Override
    protected void changeUiToPlayingShow() {
        Debuger.printfLog("changeUiToPlayingShow");
        // With the screen locked, only the lock button is shown. The early return leaves the other
        // controls as they were and skips updateStartImage.
        if (mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, View.VISIBLE);
            return;
        }

        setViewShowState(mTopContainer, View.VISIBLE);
        setViewShowState(mBottomContainer, View.VISIBLE);
        setViewShowState(mStartButton, View.GONE);
        setViewShowState(mLoadingProgressBar, View.INVISIBLE);
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? View.VISIBLE : View.GONE);

        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).stopLoading();
        }
        updateStartImage();
    }

    @Override
    protected void changeUiToPauseShow() {
        Debuger.printfLog("changeUiToPauseShow");
        if (mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, View.VISIBLE);
            return;
        }

        // Paused in windowed mode shows locationView but hides the top bar; fullscreen does the
        // reverse.
        setViewShowState(locationView, mIfCurrentIsFullscreen ? View.GONE : View.VISIBLE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? View.VISIBLE : View.GONE);
        setViewShowState(mBottomContainer, View.VISIBLE);
        setViewShowState(mStartButton, View.GONE);
        setViewShowState(mLoadingProgressBar, View.INVISIBLE);
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? View.VISIBLE : View.GONE);

        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).stopLoading();
        }

        updateStartImage();
        // After the controls are set, the base class updates the pause cover.
        updatePauseCover();
    }

    @Override
    protected void changeUiToPauseClear() {
        Debuger.printfLog("changeUiToPauseClear");
        // Reuses changeUiToClear and then overrides the bottom progress bar from INVISIBLE to
        // GONE. Calling clear afterwards would undo that override.
        changeUiToClear();
        setViewShowState(mBottomProgressBar, View.GONE);
        updatePauseCover();
    }

    @Override
    protected void changeUiToClear() {
        Debuger.printfLog("changeUiToClear");

        // "Clear" still leaves the bottom container visible and shows the top bar only in
        // fullscreen.
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? View.VISIBLE : View.GONE);
        setViewShowState(mBottomContainer, View.VISIBLE);
        setViewShowState(mStartButton, View.GONE);
        setViewShowState(mLoadingProgressBar, View.INVISIBLE);
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        setViewShowState(mLockScreen, View.GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).stopLoading();
        }
    }

    @Override
    protected void changeUiToError() {
        Debuger.printfLog("changeUiToError");
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? View.VISIBLE : View.GONE);
        setViewShowState(mBottomContainer, View.VISIBLE);
        setViewShowState(mStartButton, View.GONE);
        setViewShowState(mLoadingProgressBar, View.INVISIBLE);
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? View.VISIBLE : View.GONE);

        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).stopLoading();
        }

        updateStartImage();
    }

    @Override
    protected void changeUiToCompleteShow() {
        Debuger.printfLog("changeUiToCompleteShow");
        setViewShowState(mTopContainer, View.VISIBLE);
        setViewShowState(mBottomContainer, View.VISIBLE);
        // Completion is the one state here that shows both the start button and the thumbnail
        // layout, so the video can be started again.
        setViewShowState(mStartButton, View.VISIBLE);
        setViewShowState(mLoadingProgressBar, View.INVISIBLE);
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? View.VISIBLE : View.GONE);

        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).stopLoading();
        }

        updateStartImage();
    }

    @Override
    protected void changeUiToCompleteClear() {
        Debuger.printfLog("changeUiToCompleteClear");
        setViewShowState(mTopContainer, View.INVISIBLE);
        setViewShowState(mBottomContainer, View.INVISIBLE);
        // Same as the complete-show state, except that the top and bottom containers are hidden
        // and the bottom progress bar is visible.
        setViewShowState(mStartButton, View.VISIBLE);
        setViewShowState(mLoadingProgressBar, View.INVISIBLE);
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
        setViewShowState(mBottomProgressBar, View.VISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? View.VISIBLE : View.GONE);

        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).stopLoading();
        }

        updateStartImage();
    }

    @Override
    protected void updateStartImage() {
        super.updateStartImage();

        // Playing and error both show the stop drawable; every other state shows the start
        // drawable. For example, CURRENT_STATE_PAUSE gives icon_video_back_start.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (startIcon != null) {
                startIcon.setImageResource(R.drawable.icon_video_back_stop);
            }
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            if (startIcon != null) {
                startIcon.setImageResource(R.drawable.icon_video_back_stop);
            }
        } else {
            if (startIcon != null) {
                startIcon.setImageResource(R.drawable.icon_video_back_start);
            }
        }
    }

    @Override
    public void release() {
        // Only delegates to the base class; mapView and the view references are not cleared.
        super.release();
    }

    @Override
    public int getShrinkImageRes() {
        // Drawable the base class uses for the fullscreen-exit control.
        return R.drawable.icon_video_full_screen_off;
    }

    @Override
    public int getEnlargeImageRes() {
        // Drawable the base class uses for the fullscreen-enter control.
        return R.drawable.icon_video_back_full_screen_on;
    }

    public ImageView getLocationView() {
        return locationView;
    }

    /**
     * Passing null is allowed; onClick checks mapView before notifying it.
     */
    public void setWrapperMapView(WrapperMapView mapView) {
        this.mapView = mapView;
    }
}
