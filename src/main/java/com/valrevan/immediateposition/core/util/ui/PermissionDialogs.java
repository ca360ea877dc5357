/*
 * Turns permission strings into readable labels from string resources and shows them either in a
 * QMUI message dialog or as a plain message string. It can also open the app's system settings
 * page. showPermissionDialog and buildPermissionMessage build the same text: the permission_option
 * heading followed by one line per permission. In the dialog, the settings action opens the app
 * details page and dismisses the dialog, while the cancel action is left entirely to the caller's
 * listener.
 */
package com.valrevan.immediateposition.core.util.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.valrevan.gljdw.R;

import java.util.List;

public class PermissionDialogs {

    public static void showPermissionDialog(Activity activity, List<String> permissions, QMUIDialogAction.ActionListener onClickListener) {
        // permissions must not be null, and each entry goes through getPermissionName, which
        // throws for a null or empty entry.
        int size = permissions.size();
        String[] permissionNames = new String[size];
        for (int i = 0; i < size; i++)
            permissionNames[i] = getPermissionName(activity, permissions.get(i));
        StringBuilder builder = new StringBuilder();
        for (String s : permissionNames) {
            // Each name is preceded by a newline, so the list starts below the heading. Example:
            // [CAMERA, RECORD_AUDIO] gives the heading, then the camera label, then the voice
            // label, each on its own line.
            builder.append("\n").append(s);
        }
        String message = activity.getString(R.string.permission_option) + builder.toString();
        new QMUIDialog.MessageDialogBuilder(activity).setTitle(R.string.permission).setMessage(message)
                .addAction(R.string.setting, (dialog, index) -> {
                    openAppSettings(activity);
                    dialog.dismiss();
                })
                .addAction(R.string.cancel, onClickListener)
                .show();
    }

    /**
     * Returns the same message text as showPermissionDialog without showing anything, so callers
     * can use their own dialog.
     */
    public static String buildPermissionMessage(Activity activity, List<String> permissions) {
        int size = permissions.size();
        String[] permissionNames = new String[size];
        for (int i = 0; i < size; i++)
            permissionNames[i] = getPermissionName(activity, permissions.get(i));
        StringBuilder builder = new StringBuilder();
        for (String s : permissionNames) {
            builder.append("\n").append(s);
        }
        String message = activity.getString(R.string.permission_option) + builder.toString();
        return message;
    }

    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" scheme URI with this app's package name points the settings screen at this
        // app's details page.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        try {
            // If the activity is finishing, nothing starts and no toast appears.
            if (!activity.isFinishing()) {
                activity.startActivity(intent);
                Toast.makeText(activity, R.string.permission_setting_tip, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // startActivity can throw when no activity handles the intent. In that case the user
            // sees the cannot_go_to_setting toast instead of the tip.
            e.printStackTrace();
            Toast.makeText(activity, R.string.cannot_go_to_setting, Toast.LENGTH_LONG).show();
        }
    }

    public static String getPermissionName(Activity activity, String permission) {
        int resourceId;
        // This check runs before the switch, because a switch on a null String throws
        // NullPointerException. An empty string would only fall through to the default label.
        if (TextUtils.isEmpty(permission)) {
            throw new RuntimeException("are you fucking kidding me?");
        }
        switch (permission) {
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                resourceId = R.string.permission_READ_EXTERNAL_STORAGE;
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                resourceId = R.string.permission_WRITE_EXTERNAL_STORAGE;
                break;
            case Manifest.permission.CAMERA:
                resourceId = R.string.permission_CAMERA;
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                resourceId = R.string.permission_ACCESS_COARSE_LOCATION;
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                resourceId = R.string.permission_ACCESS_FINE_LOCATION;
                break;
            case Manifest.permission.READ_CONTACTS:
                resourceId = R.string.permission_READ_CONTACTS;
                break;
            case Manifest.permission.CALL_PHONE:
                resourceId = R.string.permission_CALL_PHONE;
                break;
            case Manifest.permission.SEND_SMS:
                resourceId = R.string.permission_SEND_SMS;
                break;
            // Both media-image permissions are matched by literal strings and share one picture
            // label.
            case "android.permission.READ_MEDIA_IMAGES":
            case "android.permission.READ_MEDIA_VISUAL_USER_SELECTED":
                resourceId = R.string.permission_PICTURE;
                break;
            case Manifest.permission.RECORD_AUDIO:
                // RECORD_AUDIO uses the generic voice string, not a permission_ resource.
                resourceId = R.string.voice;
                break;
            default:
                // Any permission not listed gets the permission_UNKOWN label. This includes the
                // Bluetooth permissions that PermissionChecker returns.
                resourceId = R.string.permission_UNKOWN;
        }
        return activity.getString(resourceId);
    }
}
