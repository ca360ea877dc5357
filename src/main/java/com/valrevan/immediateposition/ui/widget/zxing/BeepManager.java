package com.valrevan.immediateposition.ui.widget.zxing;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.util.Log;

/**
 * Beeps when a barcode is read. The beep is played only while the ringer is in normal mode.
 * The app does not hold the vibrate permission, so no vibration is made.
 */
final class BeepManager {

    private static final String TAG = BeepManager.class.getSimpleName();

    private final Activity activity;
    private ToneGenerator toneGenerator;

    BeepManager(Activity activity) {
        this.activity = activity;
    }

    synchronized void updatePrefs() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        boolean playBeep = audioManager != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        if (!playBeep) {
            close();
        } else if (toneGenerator == null) {
            try {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            } catch (RuntimeException e) {
                Log.w(TAG, "No tone generator", e);
            }
        }
    }

    synchronized void playBeepSoundAndVibrate() {
        if (toneGenerator != null) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 200);
        }
    }

    synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
