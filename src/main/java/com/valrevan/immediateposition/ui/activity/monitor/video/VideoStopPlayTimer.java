/*
 * Counts down and calls the listener's onFinish once the time runs out, ignoring ticks. The
 * listener-only constructor uses 30 minutes with a one-second interval.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import android.os.CountDownTimer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 单路视频的计时器
 */
public class VideoStopPlayTimer extends CountDownTimer {
    private final String TAG = getClass().getName();

    private CountDownListener mListener;

    /**
     * Cancelling stops onFinish from firing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        cancel();
    }

    @Override
    public void onFinish() {
        if (mListener != null) {
            mListener.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    public VideoStopPlayTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public VideoStopPlayTimer(long millisInFuture, long countDownInterval, CountDownListener listener) {
        this(millisInFuture, countDownInterval);
        mListener = listener;
    }

    public VideoStopPlayTimer(CountDownListener listener) {
        this(30 * 60 * 1000, 1 * 1000, listener);
    }

    /**
     * Duration is in minutes; for example, 5 gives 5 × 60 × 1000 = 300000 ms.
     */
    public VideoStopPlayTimer(long duration, CountDownListener listener) {
        this(duration * 60 * 1000, 1 * 1000, listener);
    }

    interface CountDownListener {
        void onFinish();
    }
}
