/*
 * Paints a shade over the preview outside the framing rectangle that the camera manager supplies.
 * While no result bitmap is set, it outlines that rectangle in white. While one is set, it deepens
 * the shade and draws the bitmap scaled into the rectangle. Both setters only change the bitmap
 * and invalidate, and onDraw picks what to draw from it.
 */
package com.valrevan.immediateposition.ui.widget.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.valrevan.immediateposition.ui.widget.zxing.camera.CameraManager;

/**
 * Drawn over the camera preview: darkens everything outside the scan frame and outlines the
 * frame. After a read, the decoded frame is shown inside it until the preview restarts.
 */
public final class ViewfinderView extends View {

    /**
     * The mask colour has a lower alpha than the result colour, so the shade darkens while a
     * result is shown.
     */
    private static final int MASK_COLOR = 0x60000000;
    private static final int RESULT_COLOR = 0xB0000000;
    private static final int FRAME_COLOR = Color.WHITE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;
    private Bitmap resultBitmap;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a camera manager is set and it has a framing rectangle, which
        // stays null until the camera opens.
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(resultBitmap != null ? RESULT_COLOR : MASK_COLOR);
        // The four strips are top, left, right and bottom. The +1 offsets start the right and
        // bottom strips one pixel past the frame edge. For a frame of (100,200,500,600), the left
        // strip covers y 200 to 601, the right strip starts at x 501 and the bottom strip at y
        // 601.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
        if (resultBitmap != null) {
            // setAlpha after setColor keeps the result colour's RGB but sets the bitmap's paint
            // alpha to 0xA0. A null source rectangle scales the whole bitmap into the frame.
            paint.setAlpha(0xA0);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            // The one Paint is reused, so its style and colour are set again at the start of every
            // draw.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4f);
            paint.setColor(FRAME_COLOR);
            canvas.drawRect(frame, paint);
        }
    }

    // Clears the shown result so the live frame is drawn again.
    public void drawViewfinder() {
        resultBitmap = null;
        invalidate();
    }

    public void drawResultBitmap(Bitmap barcode) {
        resultBitmap = barcode;
        invalidate();
    }
}
