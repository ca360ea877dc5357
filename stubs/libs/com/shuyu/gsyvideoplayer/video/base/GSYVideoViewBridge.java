// Stand-in for GSYVideoPlayer (CarGuo): the manager as a video view sees it.
package com.shuyu.gsyvideoplayer.video.base;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public interface GSYVideoViewBridge {

    void prepare(String url, GSYMediaPlayerListener listener);

    IPlayerManager getPlayer();

    void start();

    void pause();

    void seekTo(long time);

    long getDuration();

    long getCurrentPosition();

    int getCurrentVideoWidth();

    int getCurrentVideoHeight();

    void releaseMediaPlayer();
}
