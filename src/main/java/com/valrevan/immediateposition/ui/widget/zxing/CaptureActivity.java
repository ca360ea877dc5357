/*
 * A camera barcode scanner shown as a transparent full-width window at the bottom of the screen;
 * it hands the decoded text back to the calling activity. onResume makes a fresh CameraManager,
 * then opens the camera at once if the preview surface already exists, or waits for
 * surfaceCreated. initCamera opens the driver and builds the CaptureActivityHandler that runs
 * preview and decoding. Each decoded result arrives in onDecodeResult and goes to
 * handleDecodeResult. That either returns the text through setResult and finishes, or shows a
 * dialog whose dismissal restarts the preview. onPause tears this down in reverse, and subclasses
 * override handleDecodeResult and reuse returnScanResult, showMessageDialog and
 * restartPreviewAfter.
 */
package com.valrevan.immediateposition.ui.widget.zxing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.dialog.CommonDialog;
import com.valrevan.immediateposition.ui.widget.zxing.camera.CameraManager;
import com.valrevan.immediateposition.ui.widget.zxing.pop.ErrorInfoDialogFragment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;

public class CaptureActivity extends AppCompatActivity implements
        SurfaceHolder.Callback {

    private static final String TAG = CaptureActivity.class.getSimpleName();

    private CameraManager cameraManager;
    /**
     * Null while no preview runs. onPause clears it, and initCamera creates it only when it is
     * null.
     */
    private CaptureActivityHandler handler;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private AmbientLightManager ambientLightManager;

    private ViewfinderView viewfinderView;

    /**
     * Whether the preview surface exists now. This decides whether onResume opens the camera
     * itself or waits for surfaceCreated.
     */
    private boolean hasSurface;
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;
    /**
     * Reset to NONE on every resume. The dialog handlers and the back handler restart scanning
     * only while it is NONE or ZXING_LINK.
     */
    private ScanState scanState;
    /**
     * The result being handled. When it is not null, a dismissed dialog or a back press restarts
     * the preview instead of leaving. resetScanState clears it.
     */
    private Result currentResult;

    // 扫描类型
    protected int scanType = 1;

    ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    CameraManager getCameraManager() {
        return cameraManager;
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 26, a translucent activity has its recorded orientation set to unspecified
        // through reflection. This happens before super.onCreate, so the base class sees no fixed
        // orientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isActivityTranslucent()) {
            unlockScreenOrientation(this);
        }
        super.onCreate(savedInstanceState);
        // System back goes to handleSystemBack. The cancel icon goes through the same dispatcher,
        // so both follow the same rules.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleSystemBack();
            }
        });
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
        setContentView(R.layout.activity_capture);

        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        ambientLightManager = new AmbientLightManager(this);

        findViewById(R.id.iv_cancel).setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());

        Window window = getWindow();
        if (window != null) {
            // 设置窗口的显示位置
            window.setGravity(Gravity.BOTTOM);
            // A transparent window background, together with bottom gravity, lets the screen
            // behind show around the scanner.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // 获取上一个页面选择的扫描类型
        scanType = getIntent().getIntExtra("scanType", 1);
    }

    @Override
    protected void onDestroy() {
        // The timer is shut down here, not in onPause, because it lives for the whole activity.
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The volume keys switch the torch off (down) or on (up) instead of changing the volume.
        // The camera and focus keys are consumed so they do nothing else.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                cameraManager.setTorch(false);
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                cameraManager.setTorch(true);
                return true;
            case KeyEvent.KEYCODE_CAMERA:
            case KeyEvent.KEYCODE_FOCUS:
                // Eat it
                return true;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The decode handler is stopped and dropped before the camera driver is closed.
        // initCamera builds a new one only while it is null.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        ambientLightManager.stop();
        beepManager.close();
        try {
            // A failure to release the camera is only logged, so the rest of the pause still runs.
            cameraManager.closeDriver();
        } catch (Exception e) {
            LogUtils.e("释放摄像头失败");
        }
        // With no surface yet, the callback is removed so a late surfaceCreated cannot open the
        // camera while paused. onResume adds it again.
        if (!hasSurface) {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new CameraManager on every resume, because the old one was closed in onPause. The
        // viewfinder is pointed at it before anything draws.
        cameraManager = new CameraManager(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        viewfinderView.setCameraManager(cameraManager);

        handler = null;
        currentResult = null;
        // Must come after viewfinderView is found, since resetScanState makes it visible.
        resetScanState();

        beepManager.updatePrefs();
        ambientLightManager.start(cameraManager);
        inactivityTimer.onResume();

        scanState = ScanState.NONE;

        decodeFormats = null;
        characterSet = null;

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // Also marks the surface as present in case surfaceChanged arrives without a preceding
        // surfaceCreated here.
        hasSurface = true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged here; initCamera then throws IllegalStateException for it.
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // Stops a second open when the surface already counted as present, for example after
        // onResume has already opened the camera.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag changes; the camera itself is closed in onPause.
        hasSurface = false;

    }

    /**
     * A valid barcode has been found, so give an indication of success and show
     * the results.
     *
     * @param rawResult   The contents of the barcode.
     * @param barcode     A greyscale bitmap of the camera data which was decoded.
     */
    public void onDecodeResult(Result rawResult, Bitmap barcode) {
        inactivityTimer.onActivity();
        // Set before handleDecodeResult so the dialog and back handlers know a result is pending
        // and restart the preview.
        currentResult = rawResult;
        beepManager.playBeepSoundAndVibrate();
        viewfinderView.drawResultBitmap(barcode);
        handleDecodeResult(rawResult);
    }

    /**
     * 处理识别结果
     */
    protected void handleDecodeResult(Result rawResult) {
        // A missing result or empty text goes to the no-result dialog below.
        if (rawResult != null && !TextUtils.isEmpty(rawResult.getText())) {
            // 判断二维码类型，目前只解析文本（其他内容庆询 ResultParser.parseResult）
            ParsedResult result = ResultParser.parseResult(rawResult);
            String valueString = result.getDisplayResult().trim();
            // Any 15-character text is returned as it is, before the other checks.
            if (valueString.length() == 15) {
                returnScanResult(valueString);
                return;
            }
            // 扫码识别到的是网址
            if (valueString.startsWith("http://www.device-portal.example/d/a.html")) {
                // Text with this exact prefix is returned whole.
                returnScanResult(valueString);
            } else if (valueString.matches("^([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}$")) {
                // xx:xx:xx:xx:xx:xx 形式，获取类似于车机默认mac地址
                returnScanResult(valueString.replace(":", "").toUpperCase());
            } else {
                // Readable text that matches none of the accepted forms shows an error dialog.
                // Closing it restarts scanning through onResultDialogDismiss.
                ErrorInfoDialogFragment dialogFragment = new ErrorInfoDialogFragment();
                dialogFragment.setListener(() -> onResultDialogDismiss(dialogFragment));
                dialogFragment.showNow(getSupportFragmentManager(), "");
            }
        } else {
            ErrorInfoDialogFragment dialogFragment = new ErrorInfoDialogFragment();
            dialogFragment.setListener(() -> onNoResultDialogDismiss(dialogFragment));
            dialogFragment.showNow(getSupportFragmentManager(), "");
        }
    }

    /**
     * Restarts the preview only while the state is NONE or ZXING_LINK and a result is still
     * pending. restartPreviewAfter then clears currentResult, so a second call does nothing.
     */
    private void onResultDialogDismiss(ErrorInfoDialogFragment dialogFragment) {
        dialogFragment.dismiss();
        ScanState state = scanState;
        if (state == ScanState.NONE || state == ScanState.ZXING_LINK) {
            if (currentResult != null) {
                restartPreviewAfter(0L);
            }
        }
    }

    private void onNoResultDialogDismiss(ErrorInfoDialogFragment dialogFragment) {
        dialogFragment.dismiss();
        ScanState state = scanState;
        if (state == ScanState.NONE || state == ScanState.ZXING_LINK) {
            if (currentResult != null) {
                restartPreviewAfter(0L);
            }
        }
    }

    /**
     * The caller receives result_type 1 and the text under result_string, with RESULT_OK; the
     * scanner then closes.
     */
    protected void returnScanResult(String result) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("result_type", 1);
        bundle.putString("result_string", result);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Asks the decode handler to restart the preview after delayMS milliseconds. With no handler,
     * only the local state is reset.
     */
    public void restartPreviewAfter(long delayMS) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
        resetScanState();
    }

    private void resetScanState() {
        viewfinderView.setVisibility(View.VISIBLE);
        currentResult = null;
    }

    /**
     * In NATIVE_APP_INTENT state, back cancels and closes. While a result is pending in NONE or
     * ZXING_LINK, back resumes scanning instead. Otherwise the activity finishes without setting a
     * result, so the caller gets the default RESULT_CANCELED.
     */
    private void handleSystemBack() {
        ScanState state = scanState;
        if (state == ScanState.NATIVE_APP_INTENT) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (state == ScanState.NONE || state == ScanState.ZXING_LINK) {
            if (currentResult != null) {
                restartPreviewAfter(0L);
                return;
            }
        }
        finish();
    }

    /**
     * A dialog that cannot be dismissed by back or by an outside touch. Its OK button leads to
     * onErrorDialogConfirm, which may restart scanning.
     */
    protected void showMessageDialog(String content) {
        CommonDialog warnDialog = new CommonDialog(this);
        warnDialog.setContent(content)
                .setTitle(getString(R.string.reminder))
                .setOkText(getString(R.string.text_know))
                .hideButtons()
                .setCanceledOnTouchOutside(false);
        warnDialog.setCancelable(false);
        warnDialog.setOkListener(this::onErrorDialogConfirm);
        if (!warnDialog.isShowing()) {
            warnDialog.show();
        }
    }

    /**
     * Needs the surface to exist. Any IOException or RuntimeException while opening the camera or
     * starting the handler ends in the camera error dialog instead of a crash.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        LogUtils.e("initCamera");
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // If the camera is already open, the call does nothing, so a late surface callback cannot
        // reopen it.
        if (cameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // Creating the handler starts the preview, which can also throw a
            // RuntimeException.
            if (handler == null) {
                handler = new CaptureActivityHandler(this, decodeFormats, decodeHints, characterSet, cameraManager);
            }
            // Forwards any decode result held while there was no handler; when nothing is held,
            // nothing is sent.
            sendDecodeSucceeded(null, null);
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            showCameraErrorDialog();
        } catch (RuntimeException e) {
            // Barcode Scanner has seen crashes in the wild of this variety:
            // java.?lang.?RuntimeException: Fail to connect to camera service
            Log.w(TAG, "Unexpected error initializing camera", e);
            showCameraErrorDialog();
        }
    }

    /**
     * Follows the same rule as the dialog dismiss handlers: scanning restarts only when a result
     * is pending in NONE or ZXING_LINK.
     */
    private void onErrorDialogConfirm(View view) {
        ScanState state = scanState;
        if (state == ScanState.NONE || state == ScanState.ZXING_LINK) {
            if (currentResult != null) {
                restartPreviewAfter(0L);
            }
        }
    }

    /**
     * Reads the platform's internal Window style attributes through reflection and asks
     * ActivityInfo's hidden isTranslucentOrFloating whether they describe a translucent or
     * floating window. Any reflection failure is logged and counts as not translucent.
     */
    private boolean isActivityTranslucent() {
        boolean translucent;
        Method isTranslucentOrFloatingMethod;
        try {
            Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleableClass.getField("Window");
            int[] windowStyleable = (int[]) windowField.get(null);
            TypedArray activityOptions = this.obtainStyledAttributes(windowStyleable);

            Class<?>[] types = new Class[]{TypedArray.class};
            isTranslucentOrFloatingMethod = ActivityInfo.class.getMethod("isTranslucentOrFloating", types);
            isTranslucentOrFloatingMethod.setAccessible(true);
            translucent = (boolean) isTranslucentOrFloatingMethod.invoke(null, activityOptions);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return false;
        }
        try {
            // Access is set back to false afterwards; if that fails it is only logged, and the
            // result already read is still returned.
            isTranslucentOrFloatingMethod.setAccessible(false);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return translucent;
    }

    /**
     * Writes the unspecified orientation (-1) straight into the activity's private ActivityInfo.
     * If the field cannot be reached, the failure is only logged.
     */
    private static void unlockScreenOrientation(Activity paramActivity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ((ActivityInfo) field.get(paramActivity)).screenOrientation = -1;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * While there is no handler, the given result is kept in decodeResult. Once a handler exists,
     * a new or kept result is sent as decode_succeeded, and the kept value is then cleared either
     * way.
     */
    private void sendDecodeSucceeded(Bitmap bitmap, Result result) {
        if (handler == null) {
            decodeResult = result;
            return;
        }
        if (result != null) {
            decodeResult = result;
        }
        if (decodeResult != null) {
            Message message = Message.obtain(handler, R.id.decode_succeeded, decodeResult);
            handler.sendMessage(message);
        }
        decodeResult = null;
    }

    /**
     * Holds a result between a call made without a handler and the next call made with one.
     */
    private Result decodeResult;

    /**
     * Shown when the camera cannot be opened. Both the button and cancelling the dialog go to a
     * FinishListener for this activity.
     */
    private void showCameraErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.msg_camera_framework_bug));
        builder.setPositiveButton(R.string.text_know, new FinishListener(this));
        builder.setOnCancelListener(new FinishListener(this));
        builder.show();
    }

    public void refreshViewfinder() {
        viewfinderView.drawViewfinder();
    }
}
