/*
 * Callbacks that report the current playback time and the end of playback.
 */
package com.valrevan.immediateposition.ui.widget.monitor;

/**
 * 回放控制监听器
 */
public interface PlayBackControlListener {

    void onTimeUpdate(long currTime);

    void onPlaybackStopped();

}
