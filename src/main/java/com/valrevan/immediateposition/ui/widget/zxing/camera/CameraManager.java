/*
 * Keeps one camera, opened lazily in openDriver, which applies the configuration manager's choices
 * and binds the preview surface. Methods that touch the camera are synchronized and check that it
 * is open. The previewing flag makes the start and stop calls safe to repeat. Frames reach a
 * handler one at a time: each requestPreviewFrame arms one callback. closeDriver resets the camera
 * and its derived state.
 */
package com.valrevan.immediateposition.ui.widget.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.valrevan.immediateposition.ui.widget.zxing.camera.open.OpenCamera;
import com.valrevan.immediateposition.ui.widget.zxing.camera.open.OpenCameraManager;

import java.io.IOException;

/**
 * Opens the back camera, runs its preview on a surface and hands single preview frames to the
 * decoder. The whole frame is decoded; the framing rectangle only guides the user.
 */
public final class CameraManager {

    private final CameraConfigurationManager configManager;
    private final CameraPreviewCallback previewCallback;
    private OpenCamera camera;
    private Rect framingRect;
    private boolean previewing;

    public CameraManager(Context context) {
        configManager = new CameraConfigurationManager(context);
        previewCallback = new CameraPreviewCallback(configManager);
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // A camera that is already open is reused, but it is configured and bound to the given
        // holder again on every call.
        OpenCamera theCamera = camera;
        if (theCamera == null) {
            theCamera = OpenCameraManager.open(-1);
            if (theCamera == null) {
                // A null camera from the opener is turned into an IOException, leaving the field
                // null.
                throw new IOException("Camera.open() failed to return object from driver");
            }
            camera = theCamera;
        }
        configManager.initFromCameraParameters(theCamera);
        configManager.setDesiredCameraParameters(theCamera);
        theCamera.getCamera().setPreviewDisplay(holder);
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.getCamera().release();
            camera = null;
            // The framing rectangle is cleared with the camera, so it is recomputed from the next
            // screen size after reopening.
            framingRect = null;
            previewing = false;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.getCamera().startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.getCamera().stopPreview();
            // The callback's handler is cleared together with stopping, before the flag drops.
            previewCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    public synchronized void setTorch(boolean on) {
        if (camera != null) {
            configManager.setTorch(camera.getCamera(), on);
        }
    }

    // The next preview frame is sent once to handler as message, with its size in arg1/arg2.
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        Camera theCamera = camera == null ? null : camera.getCamera();
        if (theCamera != null && previewing) {
            previewCallback.setHandler(handler, message);
            // The callback is one-shot, so each further frame needs another call.
            theCamera.setOneShotPreviewCallback(previewCallback);
        }
    }

    // A centred square of five eighths of the screen's shorter side; null until the camera is open.
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            Point screen = configManager.getScreenResolution();
            // The screen size is unset before the first openDriver, and the camera is null after
            // closeDriver.
            if (camera == null || screen == null) {
                return null;
            }
            // For a 1080x1920 screen, size = 1080*5/8 = 675, left = (1080-675)/2 = 202 and top =
            // (1920-675)/2 = 622. That gives Rect(202,622,877,1297).
            int size = Math.min(screen.x, screen.y) * 5 / 8;
            int left = (screen.x - size) / 2;
            int top = (screen.y - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        // The crop spans the whole frame and the false flag leaves it unmirrored. The method reads
        // no field, so it needs no lock.
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }
}
