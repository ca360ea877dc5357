/*
 * Takes a photo with the camera or picks one from the gallery, passes it through a square UCrop
 * crop shown in InsetAwareUCropActivity, and reports the cropped file's absolute path or an error
 * message through PhotoPickCallback. Each step is started with startActivityForResult on the host
 * activity, and the next step begins in onActivityResult, so the host must forward its results
 * here. Request code 1001 marks the camera, 1002 the gallery and 69 the crop. The camera's output
 * Uri is kept in a field between openCamera and its result.
 */
package com.valrevan.immediateposition.core.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.activity.InsetAwareUCropActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhotoPicker {
    private Activity activity;
    private PhotoPickCallback callback;

    private Uri currentPhotoUri;
    /**
     * A value of 2 gives a rectangular dimmed layer in the crop screen; any other value gives a
     * circular one.
     */
    private int cropMode;

    public interface PhotoPickCallback {
        void onSuccess(String absolutePath);

        void onError(String errorMessage);
    }

    public PhotoPicker(Activity activity, int cropMode, PhotoPickCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.cropMode = cropMode;
    }

    /**
     * Names the file IMG_ with a timestamp and an underscore, followed by the random part
     * createTempFile adds and a .jpg suffix. When the app's external pictures folder is
     * unavailable it falls back to a Pictures folder under the cache dir, and it throws if that
     * folder cannot be created.
     */
    private File createImageFile() throws IOException {
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timestamp + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) {
            storageDir = new File(activity.getCacheDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            throw new IOException("Unable to create camera output directory");
        }
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    private void startCrop(Uri sourceUri) {
        // Every crop writes to a new time-stamped file in the cache dir, and that file's path
        // becomes the success result.
        Uri destinationUri = Uri.fromFile(new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));

        com.yalantis.ucrop.UCrop.Options options = new com.yalantis.ucrop.UCrop.Options();
        options.setCircleDimmedLayer(cropMode != 2);
        options.setShowCropFrame(false);
        options.setShowCropGrid(false);

        // The crop output is always 1:1 and at most 640 by 640 pixels.
        Intent uCropIntent = com.yalantis.ucrop.UCrop.of(sourceUri, destinationUri).withOptions(options).withAspectRatio(1, 1).withMaxResultSize(640, 640).getIntent(activity);
        // 让裁剪页使用 InsetAwareUCropActivity
        uCropIntent.setClass(activity, com.valrevan.immediateposition.ui.activity.InsetAwareUCropActivity.class);
        activity.startActivityForResult(uCropIntent, 69);
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // This crop-failure check must run before the RESULT_OK test below, which would otherwise
        // return silently for it. Any other non-OK result, such as a cancelled pick, ends with no
        // callback at all.
        if (requestCode == 69 && resultCode == 96) {
            callback.onError(StringUtils.getString(R.string.crop_fail));
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A camera result carries no data. The photo is read from the Uri saved in openCamera, so
        // if no Uri was saved, cropping is skipped.
        if (requestCode == 1001 && currentPhotoUri != null) {
            startCrop(currentPhotoUri);
        } else if (requestCode == 1002 && data != null && data.getData() != null) {
            startCrop(data.getData());
        } else if (requestCode == 69) {
            Uri resultUri = com.yalantis.ucrop.UCrop.getOutput(data);
            if (resultUri != null) {
                // The crop destination was built with Uri.fromFile, so its path is a plain
                // filesystem path.
                callback.onSuccess(new File(resultUri.getPath()).getAbsolutePath());
            } else {
                callback.onError(StringUtils.getString(R.string.crop_fail));
            }
        } else if (requestCode == 96) {
            com.yalantis.ucrop.UCrop.getError(data);
            callback.onError(StringUtils.getString(R.string.crop_fail));
        }
    }

    public void openCamera() {
        try {
            File photoFile = createImageFile();
            // The authority must match a FileProvider declared in the app manifest, or
            // getUriForFile throws and control lands in the catch below, which reports
            // open_camera_fail.
            currentPhotoUri = FileProvider.getUriForFile(activity, "com.valrevan.gljdw.fileProvider",
                    photoFile);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoUri);
            // The ClipData and the grant flags give the camera app write access to the content Uri
            // it must save into.
            intent.setClipData(ClipData.newRawUri("camera_output", currentPhotoUri));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            activity.startActivityForResult(intent, 1001);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(StringUtils.getString(R.string.open_camera_fail));
        }
    }

    public void openGallery() {
        Intent intent;
        // Android 13 and later use the system photo picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
        } else {
            // Android 12及以下使用传统方式
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setType("image/*");
        activity.startActivityForResult(intent, 1002);
    }

}
