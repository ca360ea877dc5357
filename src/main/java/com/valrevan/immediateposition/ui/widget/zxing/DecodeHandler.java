/*
 * Decodes preview frames on the decode thread's looper. Each `decode` message carries the frame
 * bytes in `obj`, the width in `arg1` and the height in `arg2`. The frame becomes a luminance
 * source through the camera manager, is binarized, and is read by one reused `MultiFormatReader`.
 * The outcome is posted back to the activity's handler. A `quit` message stops handling and ends
 * the looper.
 */
package com.valrevan.immediateposition.ui.widget.zxing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.valrevan.gljdw.R;

import java.util.Map;

/**
 * Decodes one preview frame per decode message on the decode thread and reports
 * decode_succeeded (with a greyscale copy of the frame) or decode_failed to the activity's
 * handler.
 */
final class DecodeHandler extends Handler {

    static final String BARCODE_BITMAP = "barcode_bitmap";

    private final CaptureActivity activity;
    /**
     * One reader for all frames; its hints are set once in the constructor and its state is reset
     * after each attempt.
     */
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();
    /**
     * After quit, any later messages are ignored.
     */
    private boolean running = true;

    DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
        multiFormatReader.setHints(hints);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            running = false;
            // This handler runs on the decode thread, so myLooper is that thread's looper and
            // quitting it ends the thread's loop.
            Looper.myLooper().quit();
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result rawResult = null;
        PlanarYUVLuminanceSource source = activity.getCameraManager().buildLuminanceSource(data, width, height);
        // A null source skips decoding and is reported as decode_failed.
        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try {
                rawResult = multiFormatReader.decodeWithState(bitmap);
            } catch (ReaderException re) {
                // not found in this frame
            } finally {
                multiFormatReader.reset();
            }
        }
        Handler handler = activity.getHandler();
        // Without an activity handler no reply is sent, and no further frame is requested from
        // here.
        if (handler == null) {
            return;
        }
        if (rawResult != null) {
            Message message = Message.obtain(handler, R.id.decode_succeeded, rawResult);
            Bundle bundle = new Bundle();
            // source is non-null here, because rawResult can only be set when a source was built.
            int[] pixels = source.renderThumbnail();
            int thumbWidth = source.getThumbnailWidth();
            int thumbHeight = source.getThumbnailHeight();
            // Each row of the thumbnail is thumbWidth pixels wide; CaptureActivityHandler reads
            // the bitmap back under BARCODE_BITMAP.
            bundle.putParcelable(BARCODE_BITMAP,
                    Bitmap.createBitmap(pixels, 0, thumbWidth, thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888));
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message.obtain(handler, R.id.decode_failed).sendToTarget();
        }
    }
}
