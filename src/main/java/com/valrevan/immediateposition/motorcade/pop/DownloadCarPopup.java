/*
 * Bottom popup that exports vehicle data as a PDF or a spreadsheet. Callers first configure it
 * through the setters. Pressing an export button builds a GET URL from those values plus user,
 * enterprise, time-zone and map-type parameters, and DownloadManager saves the response under the
 * app's external files directory. On success the file is offered through a system share chooser,
 * and the loading dialog and the popup are closed on the UI thread. Showing the popup dims the
 * host activity window to half alpha, and the dismiss listener restores it. Test users get a
 * notice popup instead of a download.
 */
package com.valrevan.immediateposition.motorcade.pop;

import android.app.Activity;
import android.content.Intent;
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

import androidx.activity.ComponentActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.DownloadManager;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.databinding.PopDownLoadCarBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.net.ResponseErrorInterceptor;
import com.valrevan.immediateposition.ui.widget.pop.PopCanNotEdit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

public class DownloadCarPopup extends PopupWindow implements View.OnClickListener {
    private FragmentActivity activity;
    /**
     * Set by setUrlAndFileName, and download() appends its query parameters to this same builder,
     * so setUrlAndFileName must be called before the first export.
     */
    private HttpUrl.Builder urlBuilder;
    private File downloadedFile;
    private String fileName;
    private PdfCsvExportListener listener;
    private PopDownLoadCarBinding binding;
    /**
     * 1 means PDF and 2 means spreadsheet. It is set by the button pressed, sent as the exportType
     * query parameter, and also picks the file extension and folder.
     */
    private int exportType = 1;
    private String startTime, endTime;
    private ArrayList<Integer> carTypes = new ArrayList<>();
    /**
     * Tells DateUtils.isWithinRange which maximum span to allow. On failure, 1 shows the 7-day
     * message and any other value shows the 30-day message.
     */
    private int timeRangeType = 0;
    private QMUITipDialog loadingDialog;
    private String searchContent;
    private String carId;
    private String interval;
    /**
     * Notice shown to test users, kept so that a notice already on screen can be detected while
     * popups are suppressed.
     */
    private PopCanNotEdit notEditPopup;

    public DownloadCarPopup(FragmentActivity activity, PdfCsvExportListener listener) {
        super(activity);
        this.activity = activity;
        binding = PopDownLoadCarBinding.inflate(LayoutInflater.from(activity));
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
        // Every dismissal, whether from cancel, an outside touch or a finished download, undoes
        // the dimming applied in showAtLocation.
        setOnDismissListener(this::restoreWindowAlpha);
        // 1. 创建自定义的 QMUITipDialog
        loadingDialog = new QMUITipDialog.Builder(activity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING) // 设置为加载中图标
                .setTipWord(activity.getString(R.string.loading))
                .create();
    }


    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setTimeRange(int timeRange) {
        this.timeRangeType = timeRange;
    }

    public void setSearchContent(String content) {
        this.searchContent = content;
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

    /**
     * 设置车辆类型
     */
    public void setCarTypes(List<Integer> carTypes) {
        // Copies into the popup's own list, so later changes to the caller's list do not affect
        // the export. A null argument throws from addAll.
        this.carTypes.clear();
        this.carTypes.addAll(carTypes);
    }

    /**
     * 设置 URL 构建和 文件名称
     */
    public void setUrlAndFileName(String url, String fileName) {
        // A relative url is resolved against ApiClient.BASE_URL, while an absolute url replaces
        // it.
        this.urlBuilder = HttpUrl.get(ApiClient.BASE_URL).resolve(url).newBuilder();
        this.fileName = fileName;
    }

    /**
     * 下载处理
     */
    private void download() {
        // Test users are stopped before the loading dialog appears and before the URL is modified.
        if (ApiClient.isTestUser()) {
            showCanNotEditPopup();
            return;
        }
        // The span check runs only when both times are set. A failure shows a toast and returns
        // without showing loading or dismissing the popup.
        if (startTime != null && endTime != null) {
            if (!DateUtils.isWithinRange(startTime, endTime, timeRangeType)) {
                if (timeRangeType == 1) {
                    ToastUtils.showShort(R.string.time_can_not_more_7_day);
                } else {
                    ToastUtils.showShort(R.string.time_can_not_more_30_day);
                }
                return;
            }
        }
        showLoading();
        urlBuilder.addQueryParameter("exportType", exportType + "");
        urlBuilder.addQueryParameter("timeZoneSecond", DateUtils.getTimeZoneOffsetSeconds() + "");
        urlBuilder.addQueryParameter("userId", ApiClient.getUser().userId + "");
        urlBuilder.addQueryParameter("entId", PosApp.getInstance().userAccount + "");
        if (startTime != null) {
            // Times are given to the minute: ":00" is appended to the start and ":59" to the end
            // so the whole final minute is included, then DateUtils reformats each with the given
            // pattern.
            urlBuilder.addQueryParameter("startTime", DateUtils.parseWithPatternAdjusted(startTime + ":00", "yyyy-MM-dd HH:mm:ss"));
        }
        if (endTime != null) {
            urlBuilder.addQueryParameter("endTime", DateUtils.parseWithPatternAdjusted(endTime + ":59", "yyyy-MM-dd HH:mm:ss"));
        }
        if (carTypes != null && !carTypes.isEmpty()) {
            // List.toString gives "[1, 2, 3]"; stripping the brackets and spaces yields "1,2,3"
            // for the types parameter.
            String carTypeList = carTypes.toString();
            carTypeList = carTypeList.replace("[", "");
            carTypeList = carTypeList.replace("]", "");
            carTypeList = carTypeList.replace(" ", "");
            urlBuilder.addQueryParameter("types", carTypeList);
        }
        if (carId != null) {
            urlBuilder.addQueryParameter("carId", carId);
        }
        if (searchContent != null) {
            urlBuilder.addQueryParameter("searchContent", searchContent);
        }
        if (interval != null) {
            urlBuilder.addQueryParameter("interval", interval);
        }
        // 添加地图类型参数
        int mapType = MapTypeResolver.getConfiguredMapType();
        urlBuilder.addQueryParameter("mapType", String.valueOf(mapType));

        String url = urlBuilder.build().toString();

        // Type 2 is saved into an "xlsx" subfolder with that extension, and anything else into
        // "pdf".
        String typeName = exportType == 2 ? "xlsx" : "pdf";
        String dir = activity.getExternalFilesDir(null).getAbsolutePath() + "/" + typeName;
        DownloadManager.getInstance().downloadNamedByHeader(url, dir, fileName, typeName, new DownloadManager.DownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                downloadedFile = file;
                // Sharing starts before the posted dismissal runs, and the success toast follows
                // right after.
                shareFile();
                // hideLoading runs before dismiss because it only closes the dialog while the
                // popup itself is still showing.
                binding.getRoot().post(() -> {
                    hideLoading();
                    dismiss();
                });
                ToastUtils.showShort(R.string.download_success);
            }

            @Override
            public void onDownloading(long progress, int total) {

            }

            @Override
            public void onDownloadFailed() {
                // On failure nothing is shared; only the dialog and the popup are closed, in the
                // same order as on success.
                binding.getRoot().post(() -> {
                    hideLoading();
                    dismiss();
                });
            }
        });
    }

    /**
     * Shows the notice on the current top activity only when that activity is a ComponentActivity,
     * and registers it as a lifecycle observer there. While suppressPopup is set nothing is shown.
     * Exceptions are logged instead of thrown.
     */
    private synchronized void showCanNotEditPopup() {
        try {
            Activity act = ActivityUtils.getTopActivity();
            if (act instanceof ComponentActivity) {
                ComponentActivity componentActivity = (ComponentActivity) act;
                if (notEditPopup != null && notEditPopup.isShowing()) {
                    if (suppressPopup)
                        return;
                }
                notEditPopup = new PopCanNotEdit(act);
                componentActivity.getLifecycle().addObserver(notEditPopup);
                if (!suppressPopup)
                    notEditPopup.show();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    // 显示Loading方法
    private void showLoading() {
        loadingDialog.show();
    }

    // 隐藏Loading方法
    private void hideLoading() {
        if (isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 根据文件类型获取对应的MIME类型。
     *
     * @param file 文件
     * @return MIME类型
     */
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

    private void shareFile() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The read grant on the intent lets the receiving app open the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType(getMimeType(downloadedFile));  // 设置文件类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // API level M and above share a FileProvider URI; older levels pass a file URI
            // as the stream URI.
            Uri uri = FileProvider.getUriForFile(activity, AppUtils.getAppPackageName() + ".fileProvider", new File(downloadedFile.getAbsolutePath()));
            // The authority, the package name plus ".fileProvider", must match the FileProvider
            // declared for the app or getUriForFile throws.
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(downloadedFile));
        }
        activity.startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    private void restoreWindowAlpha() {
        // While ResponseErrorInterceptor.isInterceptShowing is set, the window is left dimmed.
        if (!ResponseErrorInterceptor.isInterceptShowing) {
            setWindowAlpha(1.0f);
        }
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        // The alpha applies to the whole activity window, and FLAG_DIM_BEHIND is added on every
        // call, including the restore.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims after super.showAtLocation, so every show path, including showAtBottom, dims the
        // window.
        setWindowAlpha(0.5f);
    }

    public void showAtBottom(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    // 静态变量控制弹窗抑制状态
    public static boolean suppressPopup = false;

    /**
     * Receives 1 for the PDF button and 2 for the spreadsheet button before the download starts.
     */
    public interface PdfCsvExportListener {
        void onClick(int type);
    }


}
