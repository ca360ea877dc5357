/*
 * Holds an opened Camera together with its index, facing and orientation in final fields; the
 * index has no getter and is read only by toString, which prints all four values for logging.
 */
package com.valrevan.immediateposition.ui.widget.zxing.camera.open;

import android.hardware.Camera;

/**
 *  获取相机实例
 */
public final class OpenCamera {
  private final int id;
  private final Camera camera;
  private final CameraFacing facing;
  private final int orientation;

  public OpenCamera(int id, Camera camera, CameraFacing facing, int orientation) {
    this.id = id;
    this.camera = camera;
    this.facing = facing;
    this.orientation = orientation;
  }

  public Camera getCamera() {
    return camera;
  }

  public CameraFacing getFacing() {
    return facing;
  }

  public int getOrientation() {
    return orientation;
  }

  @Override
  public String toString() {
    return "Camera #" + id + " : " + facing + ',' + orientation;
  }

}
