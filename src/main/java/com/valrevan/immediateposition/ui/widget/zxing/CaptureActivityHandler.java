/*
 * Runs the one-frame-at-a-time decode loop on the main thread. `requestPreviewFrame` sends a frame
 * to the decode thread's handler under `R.id.decode`. `DecodeHandler` answers this handler with
 * `decode_succeeded` or `decode_failed`. A failure asks for the next frame at once, while a
 * success stops the loop until a `restart_preview` message arrives. `state` keeps a restart from
 * requesting a second frame while one is pending, and `quitSynchronously` ends the loop and the
 * thread.
 */
package com.valrevan.immediateposition.ui.widget.zxing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.zxing.camera.CameraManager;

import java.util.Collection;
import java.util.Map;

/**
 * Runs the scan on the main thread: starts the preview, hands frames to the decode thread and
 * passes a read result to the activity. Creating it starts the preview.
 */
final class CaptureActivityHandler extends Handler {

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    private final CaptureActivity activity;
    private final DecodeThread decodeThread;
    private final CameraManager cameraManager;
    private State state;

    CaptureActivityHandler(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
                           Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        // Bound to the main looper, so handleMessage and the activity callbacks run on the UI
        // thread.
        super(Looper.getMainLooper());
        this.activity = activity;
        decodeThread = new DecodeThread(activity, decodeFormats, baseHints, characterSet);
        decodeThread.start();
        // Set to SUCCESS so that restartPreviewAndDecode passes its check and requests the first
        // frame.
        state = State.SUCCESS;
        this.cameraManager = cameraManager;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        // Acts only in SUCCESS, so a restart during PREVIEW does not queue a second frame request.
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            Bundle bundle = message.getData();
            Bitmap barcode = bundle == null ? null : (Bitmap) bundle.getParcelable(DecodeHandler.BARCODE_BITMAP);
            // No new frame is requested here, so scanning pauses until restart_preview is
            // received.
            activity.onDecodeResult((Result) message.obj, barcode);
        } else if (message.what == R.id.decode_failed) {
            // Nothing read in this frame: try the next one.
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    // Stops the preview and waits briefly for the decode thread to end.
    void quitSynchronously() {
        // Once DONE, restartPreviewAndDecode no longer requests frames.
        state = State.DONE;
        cameraManager.stopPreview();
        // The quit message stops the decode thread's looper.
        Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
        try {
            // Waits at most 500 ms; an interrupt simply ends the wait.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        // Drops replies that were already queued, so the activity gets no result after quitting.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            activity.refreshViewfinder();
        }
    }
}
