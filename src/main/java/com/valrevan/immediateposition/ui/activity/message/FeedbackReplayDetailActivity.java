/*
 * Shows a feedback reply as a web page in a JavaScript-enabled WebView. The reply id from the
 * start intent, the user token and the current language code go into the query string of a reply
 * page. That page sits under a base URL derived from ApiClient.BASE_URL.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.databinding.ActivityFeedbackReplayDetailBinding;
import com.valrevan.immediateposition.net.ApiClient;

public class FeedbackReplayDetailActivity extends BaseVMActivity<ActivityFeedbackReplayDetailBinding> {

    private String pageUrl = "";
    private AlertDialog sslErrorDialog;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance in the task. A missing
     * "replyId" extra is read as 0 by initView.
     */
    public static void start(Context context, long replayId) {
        Intent intent = new Intent(context, FeedbackReplayDetailActivity.class);
        intent.putExtra("replyId", replayId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initObserver() {
    }

    @Override
    protected void initView() {
        mBinding.titleView.titleView.ivBack.setOnClickListener(v -> finish());
        mBinding.titleView.titleView.tvTitle.setText(getString(R.string.feedback_reply));
        long replyId = getIntent().getLongExtra("replyId", 0L);
        // For reply id 42, the URL is the base URL plus
        // "H5/page/reply.html?replyId=42&token=…&lang=…".
        pageUrl = getWebBaseUrl()+"H5/page/reply.html?replyId=" + replyId + "&token=" + ApiClient.getUserToken() + "&lang=" + LanguageUtils.getCurrentLanguageCode();
        setupWebView(mBinding.wvView);
    }

    /**
     * Asks the user whether to proceed past an SSL error, and the back key cancels the handler as
     * well. The dialog is kept in a field so onDestroy can dismiss it.
     */
    private void showErrorTipDialog(SslErrorHandler handler) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.ssl_error);
        builder.setPositiveButton(R.string.go_on, (dialog, which) -> handler.proceed());
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> handler.cancel());
        builder.setOnKeyListener((dialog, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                handler.cancel();
                dialog.dismiss();
                return true;
            }
            return false;
        });
        sslErrorDialog = builder.create();
        sslErrorDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the activity's window.
        if (sslErrorDialog != null && sslErrorDialog.isShowing()) {
            sslErrorDialog.dismiss();
            sslErrorDialog = null;
        }
        super.onDestroy();
    }

    /**
     * For one fixed BASE_URL value, this drops "app/" and appends "index/". For any other value it
     * strips "app/api/" to reach the web root.
     */
    private String getWebBaseUrl() {
        if (ApiClient.BASE_URL.equals("http://192.168.100.87:9080/gpstrack/test/app/")) {
            return ApiClient.BASE_URL.replace("app/", "")+"index/";
        }
        return ApiClient.BASE_URL.replace("app/api/", "");
    }

    private void setupWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        // Replaces the whole user agent string rather than appending to the default.
        webView.getSettings().setUserAgentString("User-Agent:Android");
        webView.loadUrl(pageUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

}
