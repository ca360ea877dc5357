// Stand-in for the Baidu Map SDK (not served here): a marker animation's duration and listener.
package com.baidu.mapapi.animation;

import com.baidu.mapapi.model.LatLng;

public abstract class Animation {
    private long duration;
    private AnimationListener listener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public AnimationListener getListener() {
        return listener;
    }

    // Where the marker is once the animation has run, or null when it does not move the marker.
    public abstract LatLng endPosition();

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }
}
