/*
 * Bottom control bar for live video: once inflated from XML, it looks up its buttons by id and
 * routes their clicks to one VideoBarActionListener. Volume is handled partly here: the listener
 * first decides whether sound may be toggled, then this view flips the GSYVideoManager mute flag
 * and swaps the icon itself. Getters expose the button views so callers can change them, and they
 * return null until onFinishInflate has run.
 */
package com.valrevan.immediateposition.ui.widget.monitor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gljdw.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * <b>功能描述：</b>视频控制条<br />
 */
public class VideoBottomBarView extends RelativeLayout implements View.OnClickListener, LifecycleObserver {

    private ImageView playBtn, locationBtn, screenShotBtn, volumeBtn, smallBtn;
    private ImageView talkBtn;
    private VideoBarActionListener actionListener;

    public VideoBottomBarView(Context context) {
        super(context);
    }

    public VideoBottomBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoBottomBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageView getLocationBtn() {
        return locationBtn;
    }

    public ImageView getPlayBtn() {
        return playBtn;
    }

    public ImageView getScreenShotBtn() {
        return screenShotBtn;
    }

    public ImageView getSmallBtn() {
        return smallBtn;
    }

    public ImageView getTalkBtn() {
        return talkBtn;
    }

    public ImageView getVolumeBtn() {
        return volumeBtn;
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until setVideoBarActionListener has been called with a non-null
        // listener.
        if (actionListener != null) {
            int viewId = v.getId();
            if (R.id.ib_play == viewId) { // 播放、停止
                // Passes the playBtn field, which is the clicked view here, typed as ImageView so
                // the listener can change its image.
                actionListener.videoAction(playBtn);
            } else if (R.id.ib_location == viewId) {
                actionListener.locationAction(v);
            } else if (R.id.ib_screenshot == viewId) { // 截屏
                actionListener.shotPicture(v);
            } else if (R.id.ib_volume == viewId) { // 声音
                // A false return shows a toast and leaves the mute state unchanged.
                if (!actionListener.volumeAction(v)) {
                    ToastUtils.showShort(R.string.play_video_first);
                } else {
                    // Toggles from the current GSYVideoManager state rather than from a local
                    // flag, so the icon follows whatever mute state the player had, e.g. muted
                    // becomes unmuted and shows the voice-on icon.
                    if (GSYVideoManager.instance().isNeedMute()) { // 开启声音
                        GSYVideoManager.instance().setNeedMute(false);
                        volumeBtn.setImageResource(R.drawable.icon_video_voice_on);
                    } else { // 关闭声音
                        GSYVideoManager.instance().setNeedMute(true);
                        volumeBtn.setImageResource(R.drawable.icon_video_voice_off);
                    }
                }
            } else if (R.id.ib_talk == viewId) {
                actionListener.talkAction(v);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        playBtn = findViewById(R.id.ib_play);
        locationBtn = findViewById(R.id.ib_location);
        screenShotBtn = findViewById(R.id.ib_screenshot);
        volumeBtn = findViewById(R.id.ib_volume);
        smallBtn = findViewById(R.id.ib_small);
        talkBtn = findViewById(R.id.ib_talk);
        // smallBtn is looked up but not registered here, so its clicks never reach onClick.
        playBtn.setOnClickListener(this);
        locationBtn.setOnClickListener(this);
        screenShotBtn.setOnClickListener(this);
        volumeBtn.setOnClickListener(this);
        talkBtn.setOnClickListener(this);
    }

    /**
     * Replaces any earlier listener; passing null turns off click handling.
     */
    public void setVideoBarActionListener(VideoBarActionListener lister) {
        this.actionListener = lister;
    }

    public interface VideoBarActionListener {
        void videoAction(ImageView view);

        boolean volumeAction(View view);

        void talkAction(View view);

        void locationAction(View view);

        void shotPicture(View view);
    }

}
