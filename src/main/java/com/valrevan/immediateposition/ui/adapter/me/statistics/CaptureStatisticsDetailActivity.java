/*
 * Shows one capture record passed in the intent under "item": its machine name as the title, its
 * image, and its address, which is fetched when the record has none. Taps on three views lead to
 * map navigation, sharing or deleting. Sharing downloads the image into the app's pictures folder,
 * then passes the file through a Handler to the main thread, which builds a send intent. Deleting
 * asks for confirmation and sends the attachment id to the view model. Once the view model's
 * common result reports success, the activity returns RESULT_OK and closes. The activity itself
 * serves as the geocoding callback.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.base.BaseViewModel;
import com.valrevan.immediateposition.core.util.DownloadManager;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.data.entity.statistics.CaptureStatistic;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.pop.GeneralQueryInfoPop;
import com.valrevan.immediateposition.ui.widget.pop.NavigationMapListWindow;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CaptureStatisticsDetailActivity extends MySwipBaseBackActivity implements View.OnClickListener, ApiClient.GeoCallback {

    private CaptureStatistic statistic;

    private ImageView imageView;

    private TextView addressView;

    private CommonTitleView titleView;
    private BaseViewModel viewModel;

    /**
     * Only what 1 is acted on: its obj is the downloaded File, shared on the looper this Handler
     * was created with, which for an activity field is the main thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (1 == msg.what){
                File file = (File) msg.obj;
                shareFile(file);
            }
            return false;
        }
    });

    private void showNavigationMap() {
        // Uses the record's latc and lonc pair, not lat and lon, as the map point.
        LatLng latLng = new LatLng(statistic.getLatc(), statistic.getLonc());
        new NavigationMapListWindow(this, latLng).show();
    }

    private void shareFile(File file) {
        // A file removed after downloading is skipped silently.
        if (!file.exists()) {
            return;
        }
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 临时读权限
        share_intent.setType("image/jpeg"); // 设置分享内容的类型

        // From M on, the file is exposed through FileProvider. The authority AppUtils.getAppPackageName() +
        // ".fileProvider" must match a declared provider, and the file must lie under one of its
        // configured paths, or getUriForFile throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 通过 FileProvider 创建一个 content 类型的 Uri
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), AppUtils.getAppPackageName() + ".fileProvider", new File(file.getAbsolutePath()));
            share_intent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            Uri uri = Uri.fromFile(file);
            share_intent.putExtra(Intent.EXTRA_STREAM, uri);
        }

        startActivity(Intent.createChooser(share_intent, "Share"));
    }

    /**
     * Results arrive in this activity's onSuccess and onFail, which only set the text; the record
     * keeps its empty address, so reopening the screen looks it up again.
     */
    private void getAddress() {
        if (statistic == null) return;
        ApiClient.getAddress(statistic.getLat(), statistic.getLon(), statistic.getLatc(), statistic.getLonc(),
                "", 115, this);
    }

    private void init() {
        Intent intent = getIntent();
        if (intent == null) return;
        statistic = (CaptureStatistic) intent.getSerializableExtra("item");
        // Without an intent or a record, the method returns before the view model is created or
        // any observer is set, leaving the title, image and address unset.
        if (statistic == null) return;
        titleView.setTitle(statistic.getMachineName());
        viewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        Glide.with(this).load(statistic.getUrl()).into(imageView);
        String address = statistic.getAddress();
        if (StringTextUtils.isEmpty(address)) {
            getAddress();
        } else {
            addressView.setText(address);
        }
        // Only an ok result closes the screen; a failed one leaves it open with no message from
        // this code.
        viewModel.commonResult.observe(this, result -> {
            if (result.isOk()) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void initView() {
        imageView = findViewById(R.id.iv_image);
        titleView = findViewById(R.id.title_view);
        addressView = findViewById(R.id.tv_address);
        findViewById(R.id.iv_nav).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(com.lzf.easyfloat.R.id.tv_delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_nav == id) {
            showNavigationMap();
        } else if (R.id.tv_share == id) {
            // Sharing does nothing without a record or with an empty image url.
            if (statistic != null) {
                String url = statistic.getUrl();
                if (!StringTextUtils.isEmpty(url)) {
                    downloadImage(url);
                }
            }
        }else if (com.lzf.easyfloat.R.id.tv_delete == id) {
            confirmDelete();
        }
    }

    private void confirmDelete() {
        if (statistic != null) {
            String token = statistic.getAttachmentId();
            // An empty attachment id shows no dialog, so nothing can be deleted; deleteAttachment
            // is reached only through here, after init has created the view model.
            if (!StringTextUtils.isEmpty(token)) {
                GeneralQueryInfoPop pop = new GeneralQueryInfoPop(this);
                pop.showPop(getString(R.string.reminder), "是否删除此照片?");
                pop.setListener(value -> deleteAttachment(token, value));
            }
        }
    }

    private void downloadImage(String url) {
        if (!StringTextUtils.isEmpty(url)) {
            // The timestamp has one-second resolution, so two shares within the same second get
            // the same file name.
            String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINESE).format(new Date());
            File directory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // getExternalFilesDir returns null when external storage is unavailable, and the share
            // is then dropped.
            if (directory != null) {
                String path = directory.getAbsolutePath();
                DownloadManager.getInstance().downloadFile(url, path, fileName, new DownloadManager.DownloadListener() {
                    @Override
                    public void onDownloading(long contentLength, int progress) {

                    }

                    @Override
                    public void onDownloadSuccess(@NonNull File file) {
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = file;
                        // the handler is released in onDestroy
                        Handler current = handler;
                        if (current != null) {
                            current.sendMessage(message);
                        }
                    }

                    @Override
                    public void onDownloadFailed() {

                    }
                });
            }
        }
    }

    private void deleteAttachment(String token, String value) {
        // The single id goes out as a one-element JSON array string, the form deleteCaptures is
        // given here.
        List<String> ids = new ArrayList<>();
        ids.add(token);
        viewModel.deleteCaptures(GsonUtils.toJson(ids));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        setContentView(R.layout.activity_capture_statistic_detail);
        initView();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing pending messages first keeps a queued share from starting after the
            // activity is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onSuccess(String address) {
        addressView.setText(address);
    }

    @Override
    public void onFail() {
        addressView.setText(PosApp.getInstance().getString(R.string.no_data));
    }
}
