package com.valrevan.immediateposition.core.util;

import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

/**
 * Option builders for the app's video players: the URL, the title and, where given, a cover.
 */
public final class VideoPlayerConfig {

    private VideoPlayerConfig() {
    }

    public static GSYVideoOptionBuilder buildWithoutThumb(String url, String title) {
        return new GSYVideoOptionBuilder().setUrl(url).setVideoTitle(title);
    }

    public static GSYVideoOptionBuilder createBuilder(Context context, String url, String title, View thumbImageView) {
        return buildWithoutThumb(url, title).setThumbImageView(thumbImageView);
    }
}
