/*
 * Shows a full-screen dialog with a transparent background and bottom gravity that downloads one
 * voice recording while it is visible. onStart calls startDownload, which passes a listener to
 * DownloadManager. The listener writes the byte total and percent into the shared voice object and
 * posts message 1 to progressHandler, which reads those fields back to render the progress text. A
 * failure clears downloadStarted and posts message 2, which closes the dialog with a network-error
 * toast. onDestroy drops any queued messages so none reach the views after teardown.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.DownloadManager;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.data.entity.voice.VoiceDownLoad;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Bottom-anchored dialog that downloads one voice file into app-private storage the first time it
 * starts, shows progress in MB, and hands the saved file to the callback.
 */
public class VoiceDownloadDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Assigned in initView and written only from progressHandler, so it exists once onCreateView
     * has run.
     */
    private TextView progressText;
    private DownloadCallback callback;
    /**
     * Guards onStart so a single dialog instance starts only one download at a time; only the
     * failure callback clears it.
     */
    private boolean downloadStarted;

    /**
     * Serves as the request source (url, task name, create time) and as the mailbox that the
     * download listener fills and the handler reads.
     */
    private final VoiceDownLoad voice;

    // what == 1: progress update, what == 2: download failed
    private final Handler progressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (1 == message.what) {
                // Divides by 1,000,000, so the figures are decimal megabytes: for 5,300,000 bytes
                // at 40 percent, len is 5.3 and progress is 2.12.
                double len = voice.getTotalLen() / 1000000.0;
                double progress = len * voice.getProgress() / 100;
                // The label text is followed directly by the two rounded values, for example
                // "…2.12MB/5.3MB".
                progressText.setText(String.format("%s%sMB/%sMB", getString(R.string.down_loading),
                        roundToTwoDecimals(progress), roundToTwoDecimals(len)));
            } else if (2 == message.what) {
                dismiss();
                ToastUtils.showShort(R.string.network_error);
            }
            // Returning false lets the Handler's own handleMessage run as well; nothing here
            // depends on it.
            return false;
        }
    });

    public interface DownloadCallback {
        void onDownloaded(File file);
    }

    /**
     * Either argument may be null: a null voice makes startDownload return early, and a null
     * callback means the saved file is not passed anywhere.
     */
    public VoiceDownloadDialog(@Nullable DownloadCallback callback, VoiceDownLoad voice) {
        this.callback = callback;
        this.voice = voice;
    }

    /**
     * Each guard returns silently, leaving the dialog open with no progress; downloadStarted stays
     * true in that case, so a later onStart does not retry.
     */
    private void startDownload() {
        if (voice == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        String url = voice.getUrl();
        if (StringTextUtils.isEmpty(url)) {
            return;
        }
        String timeStamp = com.valrevan.immediateposition.core.util.text.DateUtils.toCompactDateTime(voice.getCreateTime());
        // The file name joins the task name and the compact create time with "&", so two
        // recordings of one task differ by timestamp.
        String fileName = voice.getTaskName() + "&" + timeStamp;
        // Files go to a "voices" folder under the app's internal files directory.
        String saveDir = context.getFilesDir().getAbsolutePath() + "/voices";
        DownloadManager.getInstance().downloadFile(url, saveDir, fileName, new DownloadManager.DownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                dismiss();
                if (callback != null && isDialogShowing()) {
                    callback.onDownloaded(file);
                }
            }

            @Override
            public void onDownloading(long totalLen, int progress) {
                // The totals are stored on the voice object and not in the message, so the handler
                // always reads the latest values.
                voice.setTotalLen(totalLen);
                voice.setProgress(progress);
                if (isDialogShowing()) {
                    progressHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onDownloadFailed() {
                // Clearing the flag lets the next onStart retry the download.
                downloadStarted = false;
                if (isDialogShowing()) {
                    progressHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * BigDecimal is built from the exact binary value of the double and then rounded HALF_UP to
     * two places, so 2.125 becomes 2.13.
     */
    private double roundToTwoDecimals(double value) {
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    private void initView(View view) {
        if (view == null) {
            return;
        }
        View close = view.findViewById(R.id.tv_close);
        View closeCh = view.findViewById(R.id.iv_close);
        progressText = view.findViewById(R.id.tv_progress);
        ImageView gif = view.findViewById(R.id.iv_gif);

        // tv_close is shown when Chinese is the selected language and iv_close otherwise; both use
        // the same click handler, which dismisses the dialog.
        close.setVisibility(LanguageUtils.isChineseSelected() ? View.VISIBLE : View.GONE);
        closeCh.setVisibility(!LanguageUtils.isChineseSelected() ? View.VISIBLE : View.GONE);
        // Loads the animated GIF from the APK assets through the application context, not the
        // fragment.
        Glide.with(PosApp.getInstance()).load("file:///android_asset/voice_down.gif").into(gif);

        close.setOnClickListener(this);
        closeCh.setOnClickListener(this);
    }

    /**
     * Returns false before the dialog exists and once it is hidden. The listener callbacks check
     * it before touching the UI.
     */
    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onClick(@NonNull View view) {
        int id = view.getId();
        if (R.id.tv_close == id || R.id.iv_close == id) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // requestWindowFeature must run before the dialog's content is set, which is why it is
            // here and not in onStart.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
            }
        }
        View view = inflater.inflate(R.layout.dialog_voice_download, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("onDestroy");
        if (progressHandler != null) {
            // A null token removes every pending progress or failure message, so none runs on
            // views after destruction.
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window fills the screen; with its transparent background, the layout decides
                // what actually appears.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        // Runs on the first onStart, and again after a failed download, so a dialog that returns
        // from the background keeps the download already in progress.
        if (!downloadStarted) {
            downloadStarted = true;
            startDownload();
        }
    }
}
