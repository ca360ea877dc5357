/*
 * Answers a web page's file input, either by launching the camera or by opening the system
 * document picker, and hands the chosen URI or URIs back to the WebView. onShowFileChooser cancels
 * any earlier request, stores the new callback and the first accepted MIME type, and then takes
 * one of the two paths. The hosting activity must forward onActivityResult and the outcome of the
 * camera permission request (code 100, through onPermissionResult) so the stored callback gets
 * answered. Every cancel or failure path goes through clearCallbacks, which answers with null.
 * Page titles are passed to the TitleListener, and console messages are logged.
 */
package com.valrevan.immediateposition.ui.activity.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;

import java.io.File;

public class FileChooserChromeClient extends WebChromeClient {

    /**
     * Only one request is pending at a time. Each callback is answered once and then set to null,
     * and answering with null cancels the page's request.
     */
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> filesCallback;
    private Activity activity;
    /**
     * Location the camera was told to write to. Capture results are reported from these fields,
     * not from the returned intent.
     */
    private Uri cameraImageUri;
    private Uri cameraVideoUri;
    private String acceptType = "*/*";
    /**
     * These capture request codes are kept apart from the picker's code 10000 so that
     * onActivityResult can tell the results apart.
     */
    private final int imageRequestCode = 10001;
    private final int videoRequestCode = 10002;
    TitleListener titleListener;

    public FileChooserChromeClient(Activity activity, TitleListener titleListener) {
        this.activity = activity;
        this.titleListener = titleListener;
    }

    /**
     * Cancels whichever callback is pending by answering it with null, then drops it so it is
     * never answered twice.
     */
    private void clearCallbacks() {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
        if (filesCallback != null) {
            filesCallback.onReceiveValue(null);
            filesCallback = null;
        }
    }

    /**
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the picker to documents that can be
     * opened as streams.
     */
    private Intent createFileIntent() {
        Intent chooserIntent = new Intent(
                Intent.ACTION_OPEN_DOCUMENT);
        chooserIntent.addCategory(Intent.CATEGORY_OPENABLE);
        // 设置类型
        chooserIntent.setType(StringUtils.isSpace(acceptType) ? "*/*" : acceptType);
        // 添加读取权限
        chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return chooserIntent;
    }

    /**
     * The result arrives at the activity under request code 100. The host is expected to pass the
     * outcome to onPermissionResult.
     */
    private void requestCameraPermission(String[] permissions, String message) {
        ActivityCompat.requestPermissions(activity, permissions, 100);
    }

    /**
     * A type starting with video/ launches video capture and one starting with image/ launches
     * photo capture; any other type launches nothing.
     */
    private void launchCapture() {
        if (acceptType.startsWith("video/")) {
            cameraVideoUri = captureVideo(videoRequestCode);
        } else if (acceptType.startsWith("image/")) {
            cameraImageUri = captureImage(imageRequestCode);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onLollipopResult(int requestCode, int resultCode,
                                  Intent intent) {
        Log.e("xxx", "5.0+ 返回了");
        // Acts only on the picker code when a multi-URI callback is pending. A cancelled result or
        // a null intent leaves results null, which cancels the request.
        if (requestCode == 10000 && filesCallback != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // ClipData carries the URIs of a multi-selection, one array slot per item.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When the intent also has a data string, it replaces the ClipData list with a
                // one-element array. For example, a single picked file yields just [uri].
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            filesCallback.onReceiveValue(results);
            filesCallback = null;
        }
    }

    /**
     * The picker is wrapped in a system chooser so the user can pick the app that browses files.
     * Its result comes back with code 10000.
     */
    private void openFileChooser() {
        Intent chooserIntent = createFileIntent();
        activity.startActivityForResult(
                Intent.createChooser(chooserIntent, "选择文件"), 10000);
    }

    /**
     * When the camera is already allowed, capture starts at once. Otherwise a query dialog with
     * the camera hint is shown, and its callback starts the system permission request.
     */
    public void requestCaptureWithPermission() {
        String[] missingPermissions = CameraFiles.getMissingCameraPermissions(activity);
        if (missingPermissions.length == 0) {
            launchCapture();
            return;
        }
        DeviceAppUtils.showGeneralQuery(activity, StringUtils.getString(R.string.camera_permission_hint2), value -> requestCameraPermission(missingPermissions, value));
    }

    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        if (requestCode == 10000) {
            // Nothing pending, a cancelled result or an empty intent all end in a cancel.
            if ((fileCallback == null && filesCallback == null) || resultCode != Activity.RESULT_OK || data == null) {
                clearCallbacks();
                return;
            }
            // A pending array callback is served first through onLollipopResult. The single-URI
            // callback gets the intent's data directly.
            if (filesCallback != null) {
                onLollipopResult(requestCode, resultCode, data);
                return;
            }
            if (fileCallback != null) {
                Uri result = data.getData();
                Log.e("xxx", "5.0-result=" + result);
                fileCallback.onReceiveValue(result);
                fileCallback = null;
                return;
            }
        }

        // The photo is reported as the URI prepared before launch, because the camera wrote to
        // EXTRA_OUTPUT. If no URI was prepared, the request is cancelled.
        if (requestCode == imageRequestCode) {
            if (cameraImageUri != null) {
                if (resultCode != Activity.RESULT_OK) {
                    clearCallbacks();
                    cameraImageUri = null;
                    return;
                }

                // The URI is delivered as a one-element array or as a single Uri, whichever kind
                // of callback is waiting. It is then cleared so a later result cannot reuse it.
                Uri result = cameraImageUri;
                if (filesCallback != null) {
                    filesCallback.onReceiveValue(new Uri[]{result});
                    filesCallback = null;
                } else if (fileCallback != null) {
                    fileCallback.onReceiveValue(result);
                    fileCallback = null;
                }
                cameraImageUri = null;
                return;
            }
            clearCallbacks();
            return;
        }

        // Same handling as the photo branch, but using the video URI.
        if (requestCode == videoRequestCode) {
            if (cameraVideoUri != null) {
                if (resultCode != Activity.RESULT_OK) {
                    clearCallbacks();
                    cameraVideoUri = null;
                    return;
                }

                Uri result = cameraVideoUri;
                if (filesCallback != null) {
                    filesCallback.onReceiveValue(new Uri[]{result});
                    filesCallback = null;
                } else if (fileCallback != null) {
                    fileCallback.onReceiveValue(result);
                    fileCallback = null;
                }
                cameraVideoUri = null;
                return;
            }
            clearCallbacks();
        }
    }

    /**
     * Granted means capture starts with the stored accept type. Denied means the page's pending
     * request is cancelled.
     */
    public void onPermissionResult(boolean granted) {
        if (granted) {
            launchCapture();
        } else {
            clearCallbacks();
        }
    }

    //拍摄图片
    protected Uri captureImage(int REQUEST_CODE) {
        // The URI stays null when the file or URI cannot be made. Any exception is logged and the
        // pending callback is cancelled.
        Uri uri = null;
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File imageFile = CameraFiles.newImageFile(activity);
            uri = CameraFiles.toContentUri(activity, imageFile);
            // A null file from CameraFiles gives a null URI, and throwing sends this case to the
            // cancel in the catch block.
            if (uri == null) {
                throw new IllegalStateException("Unable to create image capture file");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            // The camera writes the full-size photo to this URI instead of returning it in the
            // result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            clearCallbacks();
        }
        return uri;
    }

    //打开video
    protected Uri captureVideo(int REQUEST_CODE) {
        // Same flow as captureImage, but with a video file and ACTION_VIDEO_CAPTURE.
        Uri uri = null;
        try {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            File videoFile = CameraFiles.newVideoFile(activity);
            uri = CameraFiles.toContentUri(activity, videoFile);
            if (uri == null) {
                throw new IllegalStateException("Unable to create video capture file");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            clearCallbacks();
        }
        return uri;
    }

    @Override
    public void onCloseWindow(WebView window) {
    }

    /**
     * Writes page console output to logcat as "message -- From line N of source".
     */
    @Override
    public void onConsoleMessage(String message, int lineNumber,
                                 String sourceID) {
        //H5端的log
        Log.e("h5端的log", String.format("%s -- From line %s of %s", message, lineNumber, sourceID));
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

    }

    /**
     * The title is forwarded only when a listener was supplied.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (titleListener != null) {
            titleListener.onTitleReceived(title);
        }
    }

    // For Android 5.0+
    @Override
    public boolean onShowFileChooser(
            WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Any earlier request is cancelled first so its callback is not left unanswered when a new
        // one is stored.
        clearCallbacks();
        filesCallback = filePathCallback;
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        acceptType = acceptTypes.length > 0 && !StringUtils.isSpace(acceptTypes[0]) ? acceptTypes[0] : "*/*";
        // Capture is used only when the page asked for it and the type is an image or video type.
        // For example, "application/pdf" with capture still opens the picker.
        if (fileChooserParams.isCaptureEnabled() && (acceptType.startsWith("video/") || acceptType.startsWith("image/"))) {
            requestCaptureWithPermission();
        } else {
            openFileChooser();
        }
        // Returning true tells the WebView this client will answer the callback.
        return true;
    }
}
