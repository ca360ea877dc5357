// Stand-in for GSYVideoPlayer (CarGuo): a video view that can show itself full screen or small.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {

    private static final int FULLSCREEN_ID = View.generateViewId();
    private static final int SMALL_ID = View.generateViewId();

    protected OrientationUtils mOrientationUtils;
    private GSYBaseVideoPlayer fullPlayer;
    private GSYBaseVideoPlayer origin;
    private View.OnClickListener backFromFullScreenListener;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected int getFullId() {
        return FULLSCREEN_ID;
    }

    protected int getSmallId() {
        return SMALL_ID;
    }

    // No library pictures here: 0 keeps the layout's own fullscreen image.
    public int getEnlargeImageRes() {
        return 0;
    }

    public int getShrinkImageRes() {
        return 0;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public boolean isRotateWithSystem() {
        return true;
    }

    public void setBackFromFullScreenListener(View.OnClickListener listener) {
        backFromFullScreenListener = listener;
    }

    @SuppressWarnings("unchecked")
    public <T extends GSYVideoPlayer> T getFullWindowPlayer() {
        return (T) fullPlayer;
    }

    // A copy of this player over the activity's content; the copy shows the same state.
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (fullPlayer != null) return fullPlayer;
        GSYBaseVideoPlayer full = copy(context, true, getFullId(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (full == null) return null;
        fullPlayer = full;
        if (full.mFullscreenButton != null && getShrinkImageRes() != 0) full.mFullscreenButton.setImageResource(getShrinkImageRes());
        // Only the bars are hidden here. The stub never turns the screen, while the library's full
        // screen may also rotate the activity to landscape through OrientationUtils.
        CommonUtil.hideSupportActionBar(context, actionBar, statusBar);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        return full;
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The small copy stays fixed at the bottom end of the content. The library's small window
        // can also be dragged.
        GSYBaseVideoPlayer small = copy(getContext(), false, getSmallId(),
                new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
        if (small != null && mVideoAllCallBack != null) mVideoAllCallBack.onEnterSmallWidget(mUrl, mTitle, small);
        return small;
    }

    private GSYBaseVideoPlayer copy(Context context, boolean fullscreen, int id, FrameLayout.LayoutParams params) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) return null;
        GSYBaseVideoPlayer player;
        try {
            player = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, fullscreen);
        } catch (ReflectiveOperationException e) {
            try {
                player = getClass().getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e2) {
                throw new IllegalStateException("cannot copy " + getClass(), e2);
            }
        }
        player.setId(id);
        player.mIfCurrentIsFullscreen = fullscreen;
        player.origin = this;
        player.mUrl = mUrl;
        player.mTitle = mTitle;
        player.mPlayTag = mPlayTag;
        player.mPlayPosition = mPlayPosition;
        player.mHadPlay = mHadPlay;
        player.mSpeed = mSpeed;
        player.mVideoAllCallBack = mVideoAllCallBack;
        player.mGSYVideoProgressListener = mGSYVideoProgressListener;
        if (player.mTitleTextView != null) player.mTitleTextView.setText(mTitle);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(player, params);
        if (mCurrentState >= 0) player.setStateAndUi(mCurrentState);
        return player;
    }

    public void clearFullscreenLayout() {
        if (fullPlayer != null) {
            fullPlayer.clearFullscreenLayout();
            return;
        }
        if (origin == null) return;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        origin.fullPlayer = null;
        origin.mHadPlay = mHadPlay;
        if (mCurrentState >= 0) origin.setStateAndUi(mCurrentState);
        // Both bars are always shown again here, whatever startWindowFullscreen hid. The library
        // restores only the bars it hid on entry.
        CommonUtil.showSupportActionBar(getContext(), true, true);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, origin);
        origin = null;
    }

    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    // The full-screen copy follows the state of the player it was made from.
    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (fullPlayer != null) fullPlayer.setStateAndUi(state);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen && fullPlayer == null) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            if (mIfCurrentIsFullscreen || fullPlayer != null) backFromFull(activity);
            if (orientationUtils != null) orientationUtils.setEnable(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen) backFromFull(getContext());
            else startWindowFullscreen(getContext(), true, true);
        } else if (v == mBackButton && mIfCurrentIsFullscreen) {
            if (backFromFullScreenListener != null) backFromFullScreenListener.onClick(v);
            else clearFullscreenLayout();
        } else {
            super.onClick(v);
        }
    }
}
