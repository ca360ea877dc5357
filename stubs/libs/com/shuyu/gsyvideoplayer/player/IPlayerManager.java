// Stand-in for GSYVideoPlayer (CarGuo): the player engine behind the manager.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

public interface IPlayerManager {

    void initVideoPlayer(Context context, String url);

    void setNeedMute(boolean needMute);

    void start();

    void pause();

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    void release();
}
