/*
 * Controls one app-wide player, held in static fields, that plays a stream through either
 * ExoPlayer or LibVLC. open records which engine to use and builds or reuses that player.
 * isPlaying, pause and play then act only on the engine chosen by the last open. release frees
 * both engines and the LibVLC instance; a VLC stream can only be changed after release.
 */
package com.valrevan.immediateposition.core.util.env;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

public class MediaPlayerManager {
    private static ExoPlayer exoPlayer;
    private static MediaPlayer vlcPlayer;
    private static LibVLC libVLC;
    // 暂停状态标记
    private static boolean pausedByApp;
    /**
     * Set only by open; it decides which player the other methods act on.
     */
    private static boolean useVlc;

    /**
     * Returns false when the chosen player has not been built, even if the other engine is still
     * playing.
     */
    public static boolean isPlaying() {

        if (useVlc) {
            if (vlcPlayer != null) {
                return vlcPlayer.isPlaying();
            }
        } else if (exoPlayer != null) {
            return exoPlayer.isPlaying();
        }

        return false;
    }

    // 暂停播放
    public static void pause() {
        // Does nothing when the chosen player is not playing, so pausedByApp keeps its value.
        if (useVlc) {
            if (vlcPlayer != null && vlcPlayer.isPlaying()) {
                vlcPlayer.pause();
                pausedByApp = true;
            }
        } else if (exoPlayer != null && exoPlayer.isPlaying()) {
            exoPlayer.pause();
            pausedByApp = true;
        }
    }

    // 继续播放
    public static void play() {
        if (useVlc) {
            if (vlcPlayer != null && !vlcPlayer.isPlaying()) {
                vlcPlayer.play();
                pausedByApp = false;
            }
        } else if (exoPlayer != null && !exoPlayer.isPlaying()) {
            exoPlayer.play();
            pausedByApp = false;
        }
    }

    /**
     * 开始观看
     *
     * @param content 播放地址
     */
    public static void open(Context context, String content, boolean useIjkPlayer, Player.EventListener mExoInitListener, MediaPlayer.EventListener mVlcPlayerListener
    ) {
        useVlc = useIjkPlayer;

        if (useVlc) {
            // With a VLC player already present, the call only updates useVlc and the new content
            // is not loaded.
            if (vlcPlayer == null) {
                libVLC = new LibVLC(context.getApplicationContext());
                final Media media = new Media(libVLC, Uri.parse(content));
                // 启用音视频硬解码
                media.setHWDecoderEnabled(true, true);
                // 设置缓冲区大小（毫秒）
                media.addOption(":network-caching=150");
                // 设置直播流优化参数
                media.addOption(":clock-jitter=0");
                media.addOption(":clock-synchro=0");
                vlcPlayer = new MediaPlayer(media);
                // The player holds its own reference to the media, so the local one is released
                // here.
                media.release();
                vlcPlayer.setEventListener(mVlcPlayerListener);
                play();
            }
            return;
        }

        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(content));
        // The ExoPlayer is reused across calls, and a listener is attached only when the player is
        // first built.
        if (exoPlayer == null) {
            exoPlayer = new SimpleExoPlayer.Builder(context).build();
            exoPlayer.addListener(mExoInitListener);
        }
        exoPlayer.setMediaItem(mediaItem);
        exoPlayer.prepare();
        play();
    }

    /**
     * 释放播放器
     */
    public static void release() {
        // The players are released before the LibVLC instance they were built from.
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        if (vlcPlayer != null) {
            vlcPlayer.release();
            vlcPlayer = null;
        }
        if (libVLC != null) {
            libVLC.release();
            libVLC = null;
        }
    }

}
