package com.valrevan.immediateposition.ui.widget.zxing.camera.open;

/**
 * Ordinals index Camera.CameraInfo.facing values, so declaration order must match.
 */
public enum CameraFacing {
    BACK,   // must be first - see CameraFacing.values() usage in OpenCameraManager
    FRONT

}
