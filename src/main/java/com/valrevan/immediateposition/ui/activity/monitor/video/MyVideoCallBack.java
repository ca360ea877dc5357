/*
 * Callbacks a video player uses to report events for the played URL, with extra arguments: start
 * errors, taps on blank areas in normal and fullscreen mode, playback errors, preparation,
 * completion, and entering or leaving fullscreen.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

public interface MyVideoCallBack {
    void onClickStartError(String url, Object... objects); // 开始错误

    void onClickBlank(String url, Object... objects); // 空白区域点击

    void onClickBlankFullscreen(String url, Object... objects); // 全屏时空白区域点击

    void onPlayError(String url, Object... objects); // 播放出错

    void onPrepared(String url, Object... objects); // 准备播放

    void onAutoComplete(String url, Object... objects); // 播放结束

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
