/*
 * Keeps one video manager per key in a shared static map. A manager is created on the first
 * request for its key and dropped on release, so players with different keys each get their own.
 * backFromWindowFull finds a full-screen player of a key among the activity's content views and
 * takes it out of full screen.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * One video manager per key, so several players (one per channel) can play at once.
 */
public class CustomManager extends GSYVideoBaseManager {

    private static final Map<String, CustomManager> MANAGERS = new HashMap<>();

    public static synchronized CustomManager getCustomManager(String key) {
        // Lookup and creation sit in one synchronized method, so two threads asking for a new key
        // get the same manager.
        CustomManager manager = MANAGERS.get(key);
        if (manager == null) {
            manager = new CustomManager();
            MANAGERS.put(key, manager);
        }
        return manager;
    }

    /**
     * Leaves the full-screen player of this key if the activity shows one; true when it did.
     */
    public static boolean backFromWindowFull(Context context, String key) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Scans from the last added child, which is the topmost, downward. The first full-screen
        // player using this key's manager wins.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYVideoPlayer && ((GSYVideoPlayer) child).isIfCurrentIsFullscreen()
                    && ((GSYVideoPlayer) child).getGSYVideoManager() == MANAGERS.get(key)) {
                ((GSYVideoPlayer) child).clearFullscreenLayout();
                return true;
            }
        }
        return false;
    }

    public static synchronized void releaseAllVideos(String key) {
        // The manager is removed before release, so the next getCustomManager for this key builds
        // a fresh one. An unknown key does nothing.
        CustomManager manager = MANAGERS.remove(key);
        if (manager != null) {
            manager.releaseMediaPlayer();
        }
    }
}
