/*
 * A single callback reporting a new stage together with the MyMultiVideoPlayer it concerns.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

public interface PlayerStateListener {
    void onStateChange(int stage, MyMultiVideoPlayer videoPlayer);//播放状态改变
}
