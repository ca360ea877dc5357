/*
 * Hands a single preview frame to a handler: setHandler stores the target and message code, and
 * the next onPreviewFrame sends the frame with the current resolution, then drops the handler so
 * further frames are only logged until setHandler runs again.
 */
package com.valrevan.immediateposition.ui.widget.zxing.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class CameraPreviewCallback implements Camera.PreviewCallback {
    private static final String TAG = "f";
    private final CameraConfigurationManager cameraManager;
    private Handler handler;
    private int messageWhat;

    CameraPreviewCallback(CameraConfigurationManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    void setHandler(Handler handler, int message) {
        this.handler = handler;
        this.messageWhat = message;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point point = cameraManager.getCameraResolution();
        Handler handler = this.handler;
        if (point != null && handler != null) {
            // arg1 and arg2 carry the resolution width and height, and obj carries the raw frame
            // bytes.
            Message message = handler.obtainMessage(this.messageWhat, point.x, point.y, data);
            message.sendToTarget();
            this.handler = null;
        } else {
            Log.d(TAG, "Got preview callback, but no handler or resolution available");
        }
    }
}
