package com.valrevan.immediateposition.core.util.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** The permissions the barcode scanner (CaptureActivity) needs that are not granted yet. */
public final class MissingPermissionFinder {

    private static final String[] SCANNER_PERMISSIONS = {Manifest.permission.CAMERA};

    private MissingPermissionFinder() {
    }

    /** Empty when the scanner may be opened; otherwise the permissions to request. */
    public static String[] getMissingPermissions(Context context) {
        List<String> missing = new ArrayList<>();
        for (String permission : SCANNER_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }
}
