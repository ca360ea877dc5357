// Stand-in for GSYVideoPlayer (CarGuo): told of the play position while a video plays.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
