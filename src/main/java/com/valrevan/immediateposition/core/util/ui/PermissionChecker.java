/*
 * Reports which runtime permissions the app still lacks and returns them as an array that is empty
 * when nothing is missing. Each permission is checked on its own with
 * ContextCompat.checkSelfPermission. On Android 12 and above the scan check also includes the
 * Bluetooth scan and connect permissions.
 */
package com.valrevan.immediateposition.core.util.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class PermissionChecker {
    private static String[] SYSTEM_PERMISSIONS = {
            Manifest.permission.WRITE_SETTINGS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
    };

    // 相机、蓝牙与定位权限
    private static String[] SCAN_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * 判断缺失的相机、蓝牙与定位权限
     *
     * @param context 上下文
     * @return 返回字符串数组，如果长度为0， 表明没有缺失的权限
     */
    public static String[] getMissingScanPermissions(final Context context) {
        List<String> list = new ArrayList<String>();
        for (String permission : SCAN_PERMISSIONS) {
            // Only PERMISSION_DENIED adds an entry. Result order follows SCAN_PERMISSIONS, then
            // scan, then connect.
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED)
                list.add(permission);
        }
        // 12.0 附近设备搜索权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED) {
                list.add(Manifest.permission.BLUETOOTH_SCAN);
            }
            // 12.0 连接设备权限
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
                list.add(Manifest.permission.BLUETOOTH_CONNECT);
            }
        }
        // Example: on Android 12 with only CAMERA and BLUETOOTH_SCAN denied, the result is
        // [CAMERA, BLUETOOTH_SCAN].
        return list.toArray(new String[list.size()]);
    }

    /**
     * 判断缺失的相机权限
     *
     * @param context 上下文
     * @return 返回字符串数组，如果长度为0， 表明没有缺失的权限
     */
    public static String[] getMissingCameraPermissions(final Context context) {
        List<String> list = new ArrayList<String>();
        // The result has length 0 or 1, depending on this single check.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            list.add(Manifest.permission.CAMERA);
        }
        return list.toArray(new String[list.size()]);
    }
}
