// Stand-in for GSYVideoPlayer (CarGuo): a player view that plays through the shared GSYVideoManager.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        GSYVideoManager manager = GSYVideoManager.instance();
        manager.initContext(getContext());
        return manager;
    }

    @Override
    protected boolean backFromFull(Context context) {
        return GSYVideoManager.backFromWindowFull(context);
    }

    @Override
    protected void releaseVideos() {
        GSYVideoManager.releaseAllVideos();
    }

    public GSYVideoPlayer getCurrentPlayer() {
        GSYVideoPlayer full = getFullWindowPlayer();
        return full != null ? full : this;
    }
}
