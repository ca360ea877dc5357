/*
 * Popup that shows a remotely captured picture with the address where it was taken, and lets the
 * user share the picture or open navigation to that spot. showPop(attachment) stores the
 * attachment and starts an address lookup whose result arrives in onSuccess. It also loads the
 * image with Glide, dims the host window and shows the popup centered. The confirm button
 * downloads the image into the app's pictures folder, and the download callback posts the file
 * through mHandler to share, which opens the system share sheet. The context must be an Activity,
 * since dimming and navigation cast it to one.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DownloadManager;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.data.entity.command.CarOrderLog;
import com.valrevan.immediateposition.net.ApiClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @className RemoteCapturePop
 * @description 远程拍摄结果弹出框
 */
public class RemoteCapturePop extends PopupWindow implements ApiClient.GeoCallback {

    /**
     * Notified with an empty string on each confirm tap, before the download starts.
     */
    public OnPopListener mListener;

    /**
     * Called only when the cancel button closes the popup, after dismiss.
     */
    private OnCancelListener cancelListener;

    private View mPopView;
    private TextView titleTv;
    private TextView contentTv;
    private TextView tvConfirm;
    private ImageView mImageView;
    private TextView tvCancel;
    private Context mContext;
    /**
     * Set by showPop(attachment); the confirm button downloads its URL and navigation reads its
     * coordinates.
     */
    private CarOrderLog.Attachment attachment;
    /**
     * Created without a looper argument, so it delivers on the thread that builds the popup; what
     * 1 carries the downloaded File to share. Returning false lets Handler's own handleMessage run
     * too, which does nothing here.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (1 == msg.what) {
                File file = (File) msg.obj;
                share(file);
            }
            return false;
        }
    });

    public RemoteCapturePop(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        // Inflated with no parent, so the window size comes from the WRAP_CONTENT values set
        // below.
        mPopView = LayoutInflater.from(context).inflate(R.layout.remote_capture_info_pop, null);
        titleTv = mPopView.findViewById(R.id.queryTitleTv);
        contentTv = mPopView.findViewById(R.id.queryContentTv);
        tvConfirm = mPopView.findViewById(R.id.okBtn);
        mImageView = mPopView.findViewById(R.id.iv_image);
        tvCancel = mPopView.findViewById(R.id.cancelBtn);
        mPopView.findViewById(R.id.cancelBtn).setOnClickListener((v) -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        // Confirm acts as share: it notifies the listener and downloads the image only when an
        // attachment was shown. It then closes the popup at once while the download continues.
        mPopView.findViewById(R.id.okBtn).setOnClickListener((v) -> {
            if (mListener != null) {
                mListener.onResult("");
            }
            if (attachment != null) {
                downLoadImage(attachment.getUrl());
            }
            dismiss();
        });

        tvConfirm.setText(R.string.name_share);

        setContentView(mPopView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Gives the window a fully transparent background so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The host window is dimmed to half when the pop is shown. The dismiss listener restores it
        // to 1.
        setFocusable(true);
        // Focusable plus outside-touchable lets a tap outside or the back key close the popup,
        // which also runs the dismiss listener.
        setTouchable(true);
        setOutsideTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);

        this.setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    public void setCancelGone() {
        tvCancel.setVisibility(View.GONE);
    }

    public void setTvCancelText(String text) {
        tvCancel.setText(text);
    }

    public void setTvConfirm(String text) {
        tvConfirm.setText(text);
    }

    /**
     * A null attachment returns without showing anything. The address text is filled in later by
     * onSuccess, so the popup can appear before it.
     */
    public void showPop(CarOrderLog.Attachment attachment) {
        if (attachment == null) {
            return;
        }
        this.attachment = attachment;
        getAddress();
        Glide.with(mContext).load(attachment.getUrl()).into(mImageView);
        setBackgroundAlpha(0.5f);
        showAtLocation(this.getContentView(), Gravity.CENTER, 0, 0);
    }

    private void getAddress() {
        if (attachment == null) {
            return;
        }

        // Passes both coordinate pairs to the lookup; this popup is the callback, so the result
        // lands in onSuccess or onFail.
        ApiClient.getAddress(attachment.getLat(), attachment.getLon(), attachment.getLatc(), attachment.getLonc(), "", 115, this);
    }

    @Override
    public void onSuccess(String address) {
        LogUtils.e("address--->" + address);
        // Example: an address "X" becomes the address label, a full-width colon and "X", and
        // setContentText then appends the navigation link.
        setContentText(mContext.getString(R.string.address) + "：" + address);
    }

    /**
     * A failed lookup leaves the content text as it was.
     */
    @Override
    public void onFail() {

    }

    /**
     * Appends a space and the navigation label, and makes only that tail clickable. Example: with
     * a 12-character address and a 3-character link string (space included), the span covers
     * indices 12 to 15. Without LinkMovementMethod the span would draw but not receive taps.
     */
    private void setContentText(String address) {
        String linkStr = " " + mContext.getString(R.string.navigation);
        SpannableStringBuilder ssb = new SpannableStringBuilder(address + linkStr);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                navigationTo();
                dismiss();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in a fixed blue.
                ds.setColor(Color.parseColor("#0068ff"));
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        };

        ssb.setSpan(clickableSpan, ssb.length() - linkStr.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        contentTv.setText(ssb);
    }

    private void navigationTo() {
        // Uses the second coordinate pair of the attachment, the same pair sent to the address
        // lookup as its third and fourth arguments.
        LatLng nowLat = new LatLng(attachment.getLatc(), attachment.getLonc());
        new NavigationMapListWindow((Activity) mContext, nowLat).show();
    }

    /**
     * Casts the context to Activity, so the popup must be created with one. The alpha is 0.5 while
     * the popup is shown and 1 after dismiss.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(params);
    }

    public interface OnPopListener {
        void onResult(String param);
    }

    public void setListener(OnPopListener listener) {
        this.mListener = listener;
    }

    /**
     * Shows the given title and content as plain text, without an image or address lookup.
     */
    public void showPop(String title, String content) {
        titleTv.setText(title);
        contentTv.setText(content);
        setBackgroundAlpha(0.5f);
        this.showAtLocation(this.getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * An empty URL or a missing external files folder ends the download before it starts. The file
     * is named from the current time with the pattern yyyyMMdd_HHmmss.
     */
    private void downLoadImage(String url) {
        if (StringTextUtils.isEmpty(url)) {
            return;
        }

        // 下载图片
        String saveName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINESE).format(new Date());
        File pictureDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (pictureDir == null) {
            return;
        }

        String savePath = pictureDir.getAbsolutePath();
        // Progress and failure are ignored; on success the file is posted to mHandler so share
        // runs on the handler's thread.
        DownloadManager.getInstance().downloadFile(url, savePath, saveName, new DownloadManager.DownloadListener() {
            @Override
            public void onDownloading(long total, int progress) {
            }

            @Override
            public void onDownloadSuccess(File file) {
                Message message = Message.obtain();
                message.what = 1;
                message.obj = file;
                mHandler.sendMessage(message);
            }

            @Override
            public void onDownloadFailed() {
            }
        });
    }

    /**
     * Returns quietly if the downloaded file is gone. From API 23 on, the image is shared as a
     * content URI from FileProvider, whose authority here is the package name plus ".fileProvider"
     * and must match the provider declared in the manifest. Older versions share a file URI. The
     * read grant flag lets the receiving app open the content URI.
     */
    private void share(File imageFile) {
        if (!imageFile.exists()) {
            return;
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Uri contentUri = FileProvider.getUriForFile(mContext, AppUtils.getAppPackageName() + ".fileProvider", new File(imageFile.getAbsolutePath()));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
        }
        // Wraps the intent in a chooser so the user picks the target app each time.
        mContext.startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    public void setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
