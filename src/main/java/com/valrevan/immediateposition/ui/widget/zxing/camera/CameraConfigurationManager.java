/*
 * Must be given the opened camera in initFromCameraParameters before setDesiredCameraParameters.
 * The first call works out the display orientation and screen size and picks the preview size. The
 * second call writes those values to the camera, which fails while cameraResolution is still null.
 * The getters return null until that first call.
 */
package com.valrevan.immediateposition.ui.widget.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

import com.valrevan.immediateposition.ui.widget.zxing.camera.open.CameraFacing;
import com.valrevan.immediateposition.ui.widget.zxing.camera.open.OpenCamera;

import java.util.List;

/**
 * Picks the preview size (the supported one closest to the screen's shape and size), turns the
 * preview to the screen's orientation and sets continuous focus where the camera has it.
 */
final class CameraConfigurationManager {

    private final Context context;
    private Point screenResolution;
    private Point cameraResolution;
    private int displayOrientation;

    CameraConfigurationManager(Context context) {
        this.context = context;
    }

    void initFromCameraParameters(OpenCamera camera) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = manager == null ? Surface.ROTATION_0 : manager.getDefaultDisplay().getRotation();
        // Surface rotation constants run 0 to 3, so this gives 0, 90, 180 or 270 degrees.
        int degrees = rotation * 90;
        if (camera.getFacing() == CameraFacing.FRONT) {
            // The front camera is mirrored, so the angles add and are then negated. With
            // orientation 270 and the screen at 90, (270+90)%360 = 0, and (360-0)%360 = 0.
            displayOrientation = (360 - (camera.getOrientation() + degrees) % 360) % 360;
        } else {
            // For example, a back camera mounted at 90 with the screen unrotated gives
            // (90-0+360)%360 = 90. The +360 keeps the value positive before the modulo.
            displayOrientation = (camera.getOrientation() - degrees + 360) % 360;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        // Preview sizes are given in the camera's own (landscape) orientation.
        boolean rotated = displayOrientation % 180 != 0;
        // With a 90-degree orientation and a 1080x1920 screen, the wanted size is 1920x1080.
        int wantWidth = rotated ? screenResolution.y : screenResolution.x;
        int wantHeight = rotated ? screenResolution.x : screenResolution.y;
        cameraResolution = findBestPreviewSize(camera.getCamera().getParameters(), wantWidth, wantHeight);
    }

    private static Point findBestPreviewSize(Camera.Parameters parameters, int wantWidth, int wantHeight) {
        Camera.Size best = null;
        long bestScore = Long.MAX_VALUE;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // The score adds an aspect mismatch, taken as a cross-product difference, to an
                // area difference. The long casts keep the products from overflowing int. For a
                // wanted 1920x1080, a 1920x1080 size scores 0. A 1280x720 size has the same aspect
                // but scores 1152000 from area alone.
                long score = Math.abs((long) size.width * wantHeight - (long) size.height * wantWidth)
                        + Math.abs((long) size.width * size.height - (long) wantWidth * wantHeight);
                // The strict < keeps the first of several sizes with the same score.
                if (score < bestScore) {
                    bestScore = score;
                    best = size;
                }
            }
        }
        // A null or empty list of supported sizes falls back to the camera's current preview size.
        if (best == null) {
            best = parameters.getPreviewSize();
        }
        return new Point(best.width, best.height);
    }

    void setDesiredCameraParameters(OpenCamera camera) {
        Camera theCamera = camera.getCamera();
        Camera.Parameters parameters = theCamera.getParameters();
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous-picture focus is preferred, then auto. If neither is listed, the focus mode
        // is left as it is.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        // All changes are applied in one setParameters call, before the display orientation is
        // set.
        theCamera.setParameters(parameters);
        theCamera.setDisplayOrientation(displayOrientation);
    }

    void setTorch(Camera camera, boolean on) {
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // An unsupported flash mode is skipped without an error, and the parameters are not
        // written back.
        if (flashModes != null && flashModes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    Point getCameraResolution() {
        return cameraResolution;
    }

    Point getScreenResolution() {
        return screenResolution;
    }
}
