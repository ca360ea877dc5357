/*
 * Shows a web page in an in-app WebView, taking the URL and an optional title from the intent
 * extras that start puts in. onCreate runs the setup steps in a fixed order. The extras are read
 * before the top bar uses the title, the WebView is looked up before it is configured, and the
 * chrome client built in initWebView is installed by initListener. Links load in the same WebView
 * and a load error closes the screen. Downloads are handed to an outside app, and activity and
 * permission results are passed on to the chrome client.
 */
package com.valrevan.immediateposition.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.ui.activity.web.FileChooserChromeClient;
import com.valrevan.immediateposition.ui.activity.web.TitleListener;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

import java.util.HashMap;
import java.util.Map;

@Route("browser")
public class WebActivity extends BaseActivity {
    private String url = "";

    private String pageTitle;

    private TextView titleView;

    private WebView webView;
    private FileChooserChromeClient webChromeHelper;
    
    /**
     * If an extra is missing, url or pageTitle is left null.
     */
    private void initIntent(){
        Intent intent = getIntent();
        if(intent != null) {
            url = intent.getStringExtra("url");
            pageTitle = intent.getStringExtra("title");
        }
    }

    private void initListener() {
        webView.setDownloadListener(
                (url, userAgent, contentDisposition, mimeType, contentLength) -> onDownloadRequested(url, userAgent, contentDisposition, mimeType, contentLength)
        );
        webView.setWebChromeClient(webChromeHelper);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                // Any error reported through this callback closes the activity.
                finish();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, and returning true keeps the system
                // from handling it, so navigation stays inside the screen.
                view.loadUrl(url);
                return true;
            }
        });

        Map<String, String> map = new HashMap<>();
        // The page is requested again here, with its own URL as the Referer header. This comes
        // after initWebView's plain load, once both clients are set.
        map.put("Referer", url);
        webView.loadUrl(url, map);
    }

    private void initTopBar() {
        titleView = (TextView) findViewById(R.id.tv_title);
        // With no title passed in, the header falls back to the violation-info string until the
        // page reports its own title.
        if(TextUtils.isEmpty(pageTitle)){
            titleView.setText(getString(R.string.violation_info));
        }else{
            titleView.setText(pageTitle);
        }
    }

    private void initView() {
        webView = (WebView) findViewById(R.id.wv_webPage_web);

        CommonTitleView commonTitleView = findViewById(R.id.title_view);
        // Back steps through the WebView's history first and closes the screen only when there is
        // nothing to go back to. Returning null satisfies the callback's return type.
        commonTitleView.setBack(() -> {
            if (webView != null) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            } else {
                finish();
            }
            return null;
        });
    }

    private void initWebView() {
        try {
            // If building the chrome client throws, the error is logged and webChromeHelper stays
            // null. setWebChromeClient then receives null, and both result forwarders skip it.
            webChromeHelper = new FileChooserChromeClient(this, new TitleListener() {
                @Override
                public void onTitleReceived(String title) {
                    // The page's own title replaces the header only when no title was passed in;
                    // null or blank counts as none.
                    if (StringUtils.isSpace(pageTitle)) {
                        titleView.setText(title);
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

        webView.requestFocusFromTouch();

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // 滚动条不自动隐藏
        webView.setScrollbarFadingEnabled(false);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        //支持缩放
        webSettings.setSupportZoom(true);
        //使用内置缩放控件
        webSettings.setBuiltInZoomControls(true);
        webSettings.supportMultipleWindows();

        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //请求焦点时设置初始焦点
        webSettings.setNeedInitialFocus(true);
        // 支持自动打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDisplayZoomControls(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);

        webView.loadUrl(url);
    }

    private void onDownloadRequested(String url, String userAgent, String contentDisposition, String mimetype, long contentLength){
        // The download URL is handed to whatever app can view it. If no such app exists, the
        // exception is only logged.
        Uri uri = Uri.parse(url);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            LogUtils.e(e.getMessage());
        }
    }

    public static void start(Context ctx, String url, String title){
        Intent intent = new Intent(ctx, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        ctx.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (webChromeHelper != null) {
            webChromeHelper.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 belongs to the chrome client. The result counts as granted only when
        // the first permission is CAMERA and its result is granted.
        if (requestCode == 100 && webChromeHelper != null) {
            boolean granted = (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (permissions.length > 0) && Manifest.permission.CAMERA.equals(permissions[0]);
            webChromeHelper.onPermissionResult(granted);
        }
    }

    @Override
    protected void onCreate(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        setContentView(R.layout.activity_browser);
        setImmersionAndStatusBarFont();
        LanguageUtils.applyAppLocale();
        initIntent();
        initTopBar();
        initView();
        initWebView();
        initListener();
        // Attached after setContentView, because the resizer looks up the first child of the
        // content frame.
        ActivityLayoutResizer.attach(this);
    }

    @Override
    protected void onPause() {
        if (webView != null) {
            // Pauses the WebView along with the activity; onResume below resumes it.
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (webView != null) {
            // The WebView's child views are removed before destroy releases it.
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
