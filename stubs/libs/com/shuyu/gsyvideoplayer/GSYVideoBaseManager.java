// Stand-in for GSYVideoPlayer (CarGuo): a manager holding one player engine and the view it reports to.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class GSYVideoBaseManager implements GSYVideoViewBridge {

    private final Handler handler = new Handler(Looper.getMainLooper());
    protected Context context;
    protected IPlayerManager playerManager;
    protected boolean needMute;

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (playerManager != null) playerManager.setNeedMute(needMute);
    }

    // The engine takes the URL; it reports ready on the next main-loop turn.
    @Override
    public void prepare(String url, GSYMediaPlayerListener listener) {
        releaseMediaPlayer();
        playerManager = PlayerFactory.getPlayManager();
        playerManager.initVideoPlayer(context, url);
        playerManager.setNeedMute(needMute);
        final IPlayerManager prepared = playerManager;
        handler.post(() -> {
            // Only onPrepared is ever delivered. The stub never reports size changes, buffering,
            // errors or completion, which the library's manager passes on from its player.
            if (prepared == playerManager && listener != null) listener.onPrepared();
        });
    }

    @Override
    public IPlayerManager getPlayer() {
        return playerManager;
    }

    @Override
    public void start() {
        if (playerManager != null) playerManager.start();
    }

    @Override
    public void pause() {
        if (playerManager != null) playerManager.pause();
    }

    @Override
    public void seekTo(long time) {
        if (playerManager != null) playerManager.seekTo(time);
    }

    @Override
    public long getDuration() {
        return playerManager == null ? 0 : playerManager.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return playerManager == null ? 0 : playerManager.getCurrentPosition();
    }

    // No decoder, so no frame size is known.
    @Override
    public int getCurrentVideoWidth() {
        return 0;
    }

    @Override
    public int getCurrentVideoHeight() {
        return 0;
    }

    @Override
    public void releaseMediaPlayer() {
        if (playerManager != null) playerManager.release();
        playerManager = null;
    }
}
