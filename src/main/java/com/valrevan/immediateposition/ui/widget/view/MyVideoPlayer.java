package com.valrevan.immediateposition.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.valrevan.gljdw.R;

/**
 * Player whose seek bar and start button sit outside it, in the screen's own layout.
 */
public class MyVideoPlayer extends StandardGSYVideoPlayer {

    public MyVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyVideoPlayer(Context context) {
        super(context);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The bar follows the playback progress in percent. */
    public void setProgressBar(SeekBar progressBar) {
        mProgressBar = progressBar;
    }

    /** The button starts and pauses playback and shows which one it will do. */
    public void setStartImageView(ImageView startImageView) {
        mStartButton = startImageView;
        startImageView.setOnClickListener(this);
        updateStartImage();
    }

    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? R.drawable.icon_video_stop : R.drawable.icon_video_play);
        } else {
            super.updateStartImage();
        }
    }
}
