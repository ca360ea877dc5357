/*
 * Bottom popup that offers only a spreadsheet export for one device. The PDF button is hidden, and
 * the spreadsheet button posts a JSON body to the configured URL. The body holds the device id,
 * device type, start and end times, sampling interval in seconds and map type. DownloadManager
 * saves the response under the app's external "xlsx" folder. The file is then shared through a
 * system chooser, with read access granted to each matching app, and the loading dialog and the
 * popup close on the UI thread. Showing the popup dims the host window to half alpha, and
 * dismissal restores it.
 */
package com.valrevan.immediateposition.motorcade.pop;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DownloadManager;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.databinding.PopDownLoadCarBinding;
import com.valrevan.immediateposition.net.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DownloadCarXlsxPopup extends PopupWindow implements View.OnClickListener {
    private FragmentActivity activity;
    /**
     * Absolute URL set by setUrl. download() posts to it, so setUrl must be called first.
     */
    private String url = "";

    private String deviceId;
    private int deviceType = 0;
    private File downloadedFile;
    private String fileName;
    private String startTime, endTime;
    private XlsxExportListener listener;
    private PopDownLoadCarBinding binding;
    private int exportType = 1;
    private ArrayList<Integer> carTypes = new ArrayList<>();
    private QMUITipDialog loadingDialog;
    private int pageIndex = 0;
    /**
     * Defaults to 300 minutes (60 * 5) and is sent to the server in seconds.
     */
    private int intervalMinutes = 60 * 5;

    public DownloadCarXlsxPopup(FragmentActivity activity, XlsxExportListener listener) {
        super(activity);
        this.activity = activity;
        binding = PopDownLoadCarBinding.inflate(LayoutInflater.from(activity));
        // Hidden, so users see only the spreadsheet and cancel buttons.
        binding.tvPdf.setVisibility(View.GONE);
        binding.tvPdf.setOnClickListener(this);
        binding.tvCsv.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        setContentView(binding.getRoot());
        this.listener = listener;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(this::restoreWindowAlpha);
        // 1. 创建自定义的 QMUITipDialog
        loadingDialog = new QMUITipDialog.Builder(activity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING) // 设置为加载中图标
                .setTipWord(activity.getString(R.string.loading))
                .create();

    }

    /**
     * Stored as deviceId and sent under that key in the request body.
     */
    public void setCarId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * 设置采样间隔（分钟）
     *
     * @param minutes 采样间隔（分钟）
     */
    public void setIntervalMinutes(int minutes) {
        this.intervalMinutes = minutes;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_cancel == id) {
            dismiss();
        } else if (R.id.tv_pdf == id) {
            exportType = 1;
            if (listener != null) {
                listener.onClick(1);
            }
            download();
        } else if (R.id.tv_csv == id) {
            exportType = 2;
            if (listener != null) {
                listener.onClick(2);
            }
            download();
        }
    }

    /**
     * 设置起始时间和结束时间
     */
    public void setStartEndTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void setUrl(String url, String fileName) {
        // Relative paths resolve against ApiClient.BASE_URL. Only the final string is kept,
        // because parameters travel in the body rather than the query.
        this.url = HttpUrl.get(ApiClient.BASE_URL).resolve(url).toString();
        this.fileName = fileName;
    }

    /**
     * 下载处理
     */
    private void download() {
        // No test-user or time-span check happens here, so loading shows as soon as the button is
        // pressed.
        showLoading();

        String dir = activity.getExternalFilesDir(null).getAbsolutePath() + "/xlsx";
        // 构建请求体
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("deviceType", String.valueOf(deviceType));
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // Minutes become seconds, so the default 300 minutes is sent as "18000".
        params.put("interval", String.valueOf(intervalMinutes * 60)); // 转换为秒

        // 添加地图类型参数
        int mapType = MapTypeResolver.resolveMapType();
        params.put("mapType", String.valueOf(mapType));

        // Every map value is a string, so the JSON body is a flat object of string fields.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(params)
        );
        // Saves the response into dir and reports through the listener.
        DownloadManager.getInstance().postAndDownload(url, dir, body, new DownloadManager.DownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                downloadedFile = file;
                shareFile();
                // The dialog is closed before the popup because dismissLoading only acts while the
                // popup is still showing.
                binding.getRoot().post(() -> {
                    dismissLoading();
                    dismiss();
                });
                ToastUtils.showShort(R.string.download_success);
            }

            @Override
            public void onDownloading(long progress, int total) {

            }

            @Override
            public void onDownloadFailed() {
                binding.getRoot().post(() -> {
                    dismissLoading();
                    dismiss();
                });
                // Unlike success, nothing is shared, and a failure toast is shown.
                ToastUtils.showShort(R.string.download_fail);
            }
        });
    }

    private String getMimeType(File file) {
        String type;
        String path = file.getAbsolutePath();
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);

        switch (extension) {
            case "pdf":
                type = "application/pdf";
                break;
            case "xlsx":
                type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                break;
            default:
                type = "*/*";
        }

        return type;
    }

    // 显示Loading方法
    private void showLoading() {
        loadingDialog.show();
    }

    // 隐藏Loading方法
    private void dismissLoading() {
        if (isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void shareFile() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType(getMimeType(downloadedFile));  // 设置文件类型

        Uri uri;
        // From API N on, a FileProvider content URI is shared, and below that a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, AppUtils.getAppPackageName() + ".fileProvider", new File(downloadedFile.getAbsolutePath()));
        } else {
            uri = Uri.fromFile(new File(downloadedFile.getAbsolutePath()));
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        // 授予所有的应用读取权限
        List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            // Each grant is made directly on the shared URI, in addition to the read flag already
            // set on the intent.
            activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        activity.startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    private void restoreWindowAlpha() {
        // Unconditional, so the window returns to full alpha on every dismissal.
        setWindowAlpha(1.0f);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims after super.showAtLocation, so showAtBottom dims the window too.
        setWindowAlpha(0.5f);
    }

    public void showAtBottom(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Receives 2 from the visible spreadsheet button, and 1 only from the hidden PDF button.
     */
    public interface XlsxExportListener {
        void onClick(int type);
    }
}
