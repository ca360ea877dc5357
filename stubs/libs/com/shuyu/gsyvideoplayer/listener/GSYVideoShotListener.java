// Stand-in for GSYVideoPlayer (CarGuo): receives a screenshot of the video (null when there is no frame).
package com.shuyu.gsyvideoplayer.listener;

import android.graphics.Bitmap;

public interface GSYVideoShotListener {

    void getBitmap(Bitmap bitmap);
}
