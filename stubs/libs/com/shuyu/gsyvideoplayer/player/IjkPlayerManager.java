// Stand-in for GSYVideoPlayer's IJK engine (CarGuo): takes the URL and keeps the play clock; decodes nothing.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.os.SystemClock;

public class IjkPlayerManager implements IPlayerManager {

    private String url;
    private long startedAt = -1;
    private long position;

    @Override
    public void initVideoPlayer(Context context, String url) {
        this.url = url;
        position = 0;
        startedAt = -1;
    }

    // Nothing is decoded, so there is no sound to mute.
    @Override
    public void setNeedMute(boolean needMute) {
    }

    @Override
    public void start() {
        if (url != null && startedAt < 0) startedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void pause() {
        position = getCurrentPosition();
        startedAt = -1;
    }

    @Override
    public void seekTo(long time) {
        position = Math.max(0, time);
        if (startedAt >= 0) startedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public long getCurrentPosition() {
        return startedAt < 0 ? position : position + SystemClock.elapsedRealtime() - startedAt;
    }

    // Unknown without a decoder, as for a live stream.
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return startedAt >= 0;
    }

    @Override
    public void release() {
        url = null;
        startedAt = -1;
        position = 0;
    }
}
