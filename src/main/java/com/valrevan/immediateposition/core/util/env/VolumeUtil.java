/*
 * Reads the music stream volume from AudioManager and records it once when built with a Context.
 */
package com.valrevan.immediateposition.core.util.env;

import android.content.Context;
import android.media.AudioManager;

public class VolumeUtil {

    private int initialVolume;
    private AudioManager audioManager;

    public VolumeUtil() {

    }

    public VolumeUtil(Context context) {

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // 保存初始音量
        initialVolume = getMusicVolume();
    }



    /**
     * 获取当前音乐音量
     */
    public int getMusicVolume() {

        // Needs the Context constructor; the no-argument one leaves audioManager null.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
}
