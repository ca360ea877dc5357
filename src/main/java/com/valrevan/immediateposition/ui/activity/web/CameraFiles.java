/*
 * Creates timestamped image and video files for camera capture and turns them into URIs that a
 * camera app can write to. It also reports whether the camera permission is still missing. Files
 * go in the app's external Pictures or Movies directory, or in a subdirectory of the cache
 * directory when external storage is unavailable. The file helpers return null when no directory
 * can be made, and toContentUri passes that null on.
 */
package com.valrevan.immediateposition.ui.activity.web;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CameraFiles {

    /**
     * checkSelfPermission returns -1 (PERMISSION_DENIED) when CAMERA is not granted, and then the
     * one permission to request is returned; otherwise the array is empty, so callers can test
     * length == 0.
     */
    public static String[] getMissingCameraPermissions(Context context) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == -1) {
            return new String[]{"android.permission.CAMERA"};
        }
        return new String[0];
    }

    public static File newImageFile(Context context) {
        // Names look like IMG_yyyyMMdd_HHmmss.jpg with one-second resolution, so two calls in the
        // same second produce the same name. Locale.US keeps the digits ASCII.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return resolveFile(context, Environment.DIRECTORY_PICTURES, "IMG_" + timestamp + ".jpg");
    }

    public static File newVideoFile(Context context) {
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return resolveFile(context, Environment.DIRECTORY_MOVIES, "Video_" + timestamp + ".mp4");
    }

    // Falls back to the cache directory when external storage is unavailable
    private static File resolveFile(Context context, String directoryType, String fileName) {
        File externalDir = context.getExternalFilesDir(directoryType);
        // When getExternalFilesDir returns null, the file goes in a cache subdirectory named after
        // the type, such as cacheDir/Pictures.
        File fallbackDir = externalDir != null ? externalDir : new File(context.getCacheDir(), directoryType);
        // Returns null only when the directory is absent and cannot be created.
        if (!fallbackDir.exists() && !fallbackDir.mkdirs()) {
            return null;
        }
        return new File(fallbackDir, fileName);
    }

    public static Uri toContentUri(Context context, File file) {
        if (file == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT < 24) {
            return Uri.fromFile(file);
        }
        return FileProvider.getUriForFile(context, AppUtils.getAppPackageName() + ".fileProvider", file);
    }
}
