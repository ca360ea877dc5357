/*
 * Control bar for video playback: after XML inflation it looks up its buttons, the speed text and
 * the right-side container by id and hands them out through getters. Unlike VideoBottomBarView it
 * registers no click listeners, so callers must attach their own handlers to the returned views.
 */
package com.valrevan.immediateposition.ui.widget.monitor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.valrevan.gljdw.R;

/**
 * <b>功能描述：</b>视频回放控制条<br />
 */
public class VideoPlayBackBar extends RelativeLayout implements LifecycleObserver {

    private ImageView playBtn, locationBtn, screenShotBtn, volumeBtn, smallBtn;
    private TextView mSpeedBtn;
    private LinearLayout rightView;

    public VideoPlayBackBar(Context context) {
        super(context);
    }

    public VideoPlayBackBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayBackBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageView getLocationBtn() {
        return locationBtn;
    }

    public ImageView getPlayBtn() {
        return playBtn;
    }

    public LinearLayout getRightView() {
        return rightView;
    }

    public ImageView getScreenShotBtn() {
        return screenShotBtn;
    }

    public ImageView getSmallBtn() {
        return smallBtn;
    }

    public ImageView getVolumeBtn() {
        return volumeBtn;
    }

    public TextView getmSpeedBtn() {
        return mSpeedBtn;
    }

    /**
     * Runs after the children are inflated from XML; before that, and for instances built in code
     * without a layout, every getter returns null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        playBtn = findViewById(R.id.ib_play);
        mSpeedBtn = findViewById(R.id.ib_speed);
        locationBtn = findViewById(R.id.ib_location);
        screenShotBtn = findViewById(R.id.ib_screenshot);
        volumeBtn = findViewById(R.id.ib_volume);
        smallBtn = findViewById(R.id.ib_small);
        rightView = findViewById(R.id.ll_right);
    }

    /**
     * Runs on ON_RESUME only if this view has been added to a Lifecycle as an observer, and the
     * pause handler below works the same way.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {


    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }
}
