/*
 * Shows a camera-or-album dialog as soon as it is constructed. Item 0 goes through a camera
 * permission check, and any other item opens the album through the PhotoPicker. The host must
 * forward onRequestPermissionsResult and onActivityResult. The picker then reports back through
 * onSuccess, which passes the path to UploadCB, or through onError, which shows a toast.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.PhotoPicker;

/**
 * Asks for a photo from the camera or the album as soon as it is made, crops it through
 * PhotoPicker and hands the cropped file to the callback. The host forwards its activity and
 * permission results. Type 2 crops to a square, any other type to a circle.
 */
public class PhotoChoice implements PhotoPicker.PhotoPickCallback {

    /**
     * Permission request code. onRequestPermissionsResult ignores every other code, so the host
     * can forward all its permission results here.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1003;

    private final Activity activity;
    private final UploadCB uploadCB;
    private final PhotoPicker picker;

    public interface UploadCB {
        void upload(String path);
    }

    public PhotoChoice(Activity activity, UploadCB uploadCB) {
        // Defaults to type 0.
        this(activity, 0, uploadCB);
    }

    public PhotoChoice(Activity activity, int type, UploadCB uploadCB) {
        this.activity = activity;
        this.uploadCB = uploadCB;
        // The picker is built before the dialog so the item listener can use it.
        this.picker = new PhotoPicker(activity, type, this);
        String[] items = {activity.getString(R.string.photo_choice_camera), activity.getString(R.string.photo_choice_album)};
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> {
                    // Index 0 is the camera entry; every other index falls through to the album.
                    if (which == 0) {
                        takePhoto();
                    } else {
                        picker.openGallery();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void takePhoto() {
        // With permission already granted the camera opens at once. Otherwise it opens only after
        // the host forwards a granted result.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            picker.openCamera();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        // An empty result array, as from a cancelled request, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            picker.openCamera();
        } else {
            ToastUtils.showShort(R.string.camera_permission_hint);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every request code is forwarded; the picker decides which ones belong to it.
        picker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(String absolutePath) {
        // The cropped file's absolute path is passed on unchanged.
        uploadCB.upload(absolutePath);
    }

    @Override
    public void onError(String errorMessage) {
        ToastUtils.showShort(errorMessage);
    }
}
