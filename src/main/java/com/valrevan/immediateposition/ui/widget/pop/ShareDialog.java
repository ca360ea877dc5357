/*
 * Shows a bottom dialog for sharing one fixed store link. The link can be sent to a messaging app
 * by package, opened through a custom URI scheme, or copied to the clipboard, and a cancel row
 * closes the dialog. initListener dereferences the views that initView finds, so initView must run
 * first. The window settings in setWindowManager pin the dialog to the bottom edge at full width.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cyriro.ui.dialog.BaseDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;

public class ShareDialog extends BaseDialog implements View.OnClickListener {

    /**
     * The single text used by all three share actions.
     */
    private static final String SHARE_URL = "https://play.google.com/store/apps/details?id=com.valrevan.gljdw";
    private LinearLayout llWhatsApp;
    private LinearLayout llLine;
    private LinearLayout llCopy;
    private TextView tvCancel;

    public ShareDialog(FragmentActivity context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.share_app;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        llWhatsApp.setOnClickListener(this);
        llLine.setOnClickListener(this);
        llCopy.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }


    @Override
    public void initView() {
        llWhatsApp = findViewById(R.id.ll_whats_app);
        llLine = findViewById(R.id.ll_line);
        llCopy = findViewById(R.id.ll_copy);
        tvCancel = findViewById(R.id.tv_cancel);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.ll_whats_app == id) {
            try {
                // setPackage limits the send intent to one app. If that app is absent,
                // startActivity throws, and the catch shows a toast and logs the error. No share
                // branch dismisses the dialog, so it stays open after sharing or failure.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage("com.whatsapp");
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, SHARE_URL);
                getContext().startActivity(intent);
            } catch (Exception e) {
                ToastUtils.showShort(R.string.app_not_found);
                LogUtils.e(e.getMessage());
            }
        } else if (R.id.ll_line == id) {
            try {
                // The link is encoded and appended to the URI path. If no app handles the
                // scheme, control falls into the same toast as above.
                Uri uri = Uri.parse("line://msg/text/" + Uri.encode(SHARE_URL));
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                ToastUtils.showShort(R.string.app_not_found);
                LogUtils.e(e.getMessage());
            }
        } else if (R.id.ll_copy == id) {
            // Copy is the only action that records a tracking event, and it too leaves the dialog
            // open.
            StringFormatUtils.copyToClipboard(getContext(), SHARE_URL);
            EventTracker.INSTANCE.trackClick("profile_appshare_copy_tap");
        } else if (R.id.tv_cancel == id) {
            this.dismiss();
        }
    }


    @Override
    public void setWindowManager() {
        // The base settings are applied first so the bottom gravity, full width, content height
        // and transparent background below override them.
        super.setWindowManager();
        Window mWindow = getWindow();
        if (mWindow != null) {
            mWindow.setGravity(Gravity.BOTTOM);
            mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        }
    }
}
