/*
 * Opens a camera and wraps it in OpenCamera. A non-negative id opens that camera; a negative id
 * opens the first back-facing camera, or camera 0 if none faces back. Returns null when the device
 * has no cameras or the requested id is not below the camera count.
 */
package com.valrevan.immediateposition.ui.widget.zxing.camera.open;

import android.hardware.Camera;
import android.util.Log;

/**
 *  获取相机的管理类
 */
public final class OpenCameraManager {
  private static final String TAG = "com.valrevan.immediateposition.ui.widget.zxing.camera.open.c";

  public static OpenCamera open(int cameraId) {

    int numCameras = Camera.getNumberOfCameras();
    if (numCameras == 0) {
      Log.w(TAG, "No cameras!");
      return null;
    }

    boolean explicitRequest = cameraId >= 0;

    Camera.CameraInfo selectedCameraInfo = null;
    int index;
    if (explicitRequest) {
      index = cameraId;
      selectedCameraInfo = new Camera.CameraInfo();
      Camera.getCameraInfo(index, selectedCameraInfo);
    } else {
      index = 0;
      while (index < numCameras) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(index, cameraInfo);
        // CameraInfo.facing is used as an index into values(), so BACK must keep ordinal 0 and
        // FRONT ordinal 1 to match the platform's facing constants.
        CameraFacing reportedFacing = CameraFacing.values()[cameraInfo.facing];
        if (reportedFacing == CameraFacing.BACK) {
          selectedCameraInfo = cameraInfo;
          break;
        }
        index++;
      }
    }

    Camera camera;
    // After a search with no back-facing match, index equals numCameras, so this test fails.
    if (index < numCameras) {
      Log.i(TAG, "Opening camera #" + index);
      camera = Camera.open(index);
    } else {
      if (explicitRequest) {
        Log.w(TAG, "Requested camera does not exist: " + cameraId);
        camera = null;
      } else {
        Log.i(TAG, "No camera facing " + CameraFacing.BACK + "; returning camera #0");
        camera = Camera.open(0);
        selectedCameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(0, selectedCameraInfo);
      }
    }

    if (camera == null) {
      return null;
    }
    return new OpenCamera(index,
                          camera,
                          CameraFacing.values()[selectedCameraInfo.facing],
                          selectedCameraInfo.orientation);
  }

}
