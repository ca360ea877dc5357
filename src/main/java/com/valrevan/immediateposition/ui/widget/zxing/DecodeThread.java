/*
 * Collects the decoding hints from the caller's base hints, formats and character set, then runs a
 * thread with its own looper whose handler is built from those hints. Other threads reach that
 * handler only through getHandler, which waits on a one-count latch until run has created it. So
 * start must be called before getHandler, or the wait never ends.
 */
package com.valrevan.immediateposition.ui.widget.zxing;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes preview frames. With no formats given, every format zxing reads is
 * tried.
 */
final class DecodeThread extends Thread {

    private final CaptureActivity activity;
    /**
     * Entries put later replace any from baseHints with the same key, so explicit formats or a
     * character set win over the base hints.
     */
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
                 Map<DecodeHintType, ?> baseHints, String characterSet) {
        this.activity = activity;
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        // An empty collection counts as none, so a POSSIBLE_FORMATS entry from baseHints stays in
        // force.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
    }

    // Blocks until the thread's handler exists.
    Handler getHandler() {
        try {
            // If the waiting thread is interrupted, the wait ends and the field is returned as it
            // stands, which is null if run has not yet set it.
            handlerInitLatch.await();
        } catch (InterruptedException e) {
            // continue
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        // The count-down comes after the assignment, so any thread released from the latch sees
        // the handler.
        handlerInitLatch.countDown();
        // Blocks here, serving the handler's messages, until the looper is quit.
        Looper.loop();
    }
}
