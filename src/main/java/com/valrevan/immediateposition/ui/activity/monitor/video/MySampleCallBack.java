/*
 * Implements every GSY VideoAllCallBack method by logging its name, and forwards a subset to an
 * optional MyVideoCallBack delegate. The forwarded events are prepared, start-click error, blank
 * taps in window and fullscreen, play error, auto-completion and entering or leaving fullscreen.
 * Each forward first checks that the delegate is not null, so an instance built with the
 * no-argument constructor only logs.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import com.blankj.utilcode.util.LogUtils;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class MySampleCallBack implements VideoAllCallBack {

    /**
     * May be null; every forwarding method checks it before calling, so a missing delegate never
     * throws here.
     */
    private MyVideoCallBack mVideoCallBack;

    private final String TAG = this.getClass().toString();

    public MySampleCallBack(MyVideoCallBack videoCallBack) {
        mVideoCallBack = videoCallBack;
    }

    /**
     * Leaves the delegate null, so every callback is logged and none is forwarded.
     */
    public MySampleCallBack() {
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {
        LogUtils.e("onStartPrepared");
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // Logged first, then passed on with the same url and extra arguments unchanged.
        LogUtils.e("onPrepared");

        if (null != mVideoCallBack)
            mVideoCallBack.onPrepared(url, objects);

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        LogUtils.e("onClickStartIcon");
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
        LogUtils.e("onClickStartError");
        // A failed start click is the only click event forwarded besides blank taps.
        if (null != mVideoCallBack)
            mVideoCallBack.onClickStartError(url, objects);
    }

    @Override
    public void onClickStop(String url, Object... objects) {
        LogUtils.e("onClickStop");
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        LogUtils.e("onClickStopFullscreen");
    }

    @Override
    public void onClickResume(String url, Object... objects) {
        LogUtils.e("onClickResume");
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        LogUtils.e("onClickResumeFullscreen");
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
        LogUtils.e("onClickSeekbar");
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
        LogUtils.e("onClickSeekbarFullscreen");
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
        LogUtils.e("onClickStartThumb");
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        LogUtils.e("onClickBlank");

        // Window-mode blank taps and fullscreen blank taps reach the delegate through separate
        // methods.
        if (null != mVideoCallBack)
            mVideoCallBack.onClickBlank(url, objects);
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
        LogUtils.e("onClickBlankFullscreen");

        if (null != mVideoCallBack)
            mVideoCallBack.onClickBlankFullscreen(url, objects);
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
        LogUtils.e("onTouchScreenSeekVolume");
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
        LogUtils.e("onTouchScreenSeekPosition");
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
        LogUtils.e("onTouchScreenSeekLight");
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        LogUtils.e("onPlayError");
        if (null != mVideoCallBack) {
            // Play errors go to the delegate only through this method; no other error path is
            // forwarded.
            mVideoCallBack.onPlayError(url, objects);
        }

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        LogUtils.e("onAutoComplete");
        // Natural end of playback is forwarded here, while onComplete below only logs.
        if (null != mVideoCallBack) {
            mVideoCallBack.onAutoComplete(url, objects);
        }

    }

    @Override
    public void onComplete(String url, Object... objects) {
        LogUtils.e("onComplete");
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        LogUtils.e("onEnterFullscreen");
        // Entering and leaving fullscreen are forwarded, but the small-widget events below are
        // only logged.
        if (null != mVideoCallBack)
            mVideoCallBack.onEnterFullscreen(url, objects);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        LogUtils.e("onQuitFullscreen");
        if (null != mVideoCallBack)
            mVideoCallBack.onQuitFullscreen(url, objects);
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
        LogUtils.e("onEnterSmallWidget");
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
        LogUtils.e("onQuitSmallWidget");
    }

}
