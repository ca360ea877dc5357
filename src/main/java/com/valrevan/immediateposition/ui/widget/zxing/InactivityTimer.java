package com.valrevan.immediateposition.ui.widget.zxing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Finishes the scanning screen after five minutes without a scan, so the camera is not left on.
 */
final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;

    InactivityTimer(Activity activity) {
        finishTask = activity::finish;
    }

    // Restarts the countdown.
    synchronized void onActivity() {
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    synchronized void onPause() {
        handler.removeCallbacks(finishTask);
    }

    synchronized void onResume() {
        onActivity();
    }

    void shutdown() {
        onPause();
    }
}
