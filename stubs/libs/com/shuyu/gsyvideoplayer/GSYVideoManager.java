// Stand-in for GSYVideoPlayer (CarGuo): the shared manager of the app's single-video players.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager extends GSYVideoBaseManager {

    private static GSYVideoManager instance;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    // Leaves a full-screen player if the activity shows one; true when it did.
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) return false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).isIfCurrentIsFullscreen()) {
                ((GSYBaseVideoPlayer) child).clearFullscreenLayout();
                return true;
            }
        }
        return false;
    }

    public static void releaseAllVideos() {
        // Only the engine is released. The library also tells the playing view that its video has
        // completed, while here no view is told.
        instance().releaseMediaPlayer();
    }
}
