// Stand-in for GSYVideoPlayer (CarGuo): what the manager reports to the view that plays.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {

    void onPrepared();

    void onVideoSizeChanged();
}
