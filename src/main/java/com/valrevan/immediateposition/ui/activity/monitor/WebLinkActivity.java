/*
 * Shows a web page whose address comes from the intent's url extra, inside a WebView with a
 * progress bar and a back button. onCreate binds the views, sets the title and back action, and
 * reads the url. It then applies the WebView settings and only then loads the page, so the
 * settings are in place for the first request. Links followed from the page load in the same
 * WebView, which is destroyed with the activity.
 */
package com.valrevan.immediateposition.ui.activity.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.annotation.Route;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe webview
 */
@Route("webLink")
public class WebLinkActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.progress_loading)
    QMUIProgressBar progress_loading;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;

    /**
     * Set by readUrl; null if the intent has no url extra.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_link);
        ButterKnife.bind(this);
        setupViews();

        readUrl();
        configureWebSettings();
        initWebView();
    }

    private void setupViews() {
        // The title uses the app_name string resource referenced through org.videolan.R.
        titleTv.setText(org.videolan.R.string.app_name);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void readUrl() {
        Intent intent = getIntent();
        if (intent != null)
            url = intent.getStringExtra("url");
    }

    /**
     * webView初始化
     */
    private void initWebView() {
        progress_loading = findViewById(R.id.progress_loading);

        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress runs from 0 to 100: the bar hides at 100 and at 0 and shows the value
                // in between, so 40 shows a bar at 40.
                if (newProgress >= 100)
                    progress_loading.setVisibility(View.GONE);
                else if (newProgress > 0) {
                    progress_loading.setVisibility(View.VISIBLE);
                    progress_loading.setProgress(newProgress);
                } else
                    progress_loading.setVisibility(View.GONE);
            }
        });

        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // The page's own address is sent as its Referer header only on this first load; links
        // followed later go through loadUrl without extra headers.
        Map<String, String> map = new HashMap<>();
        map.put("Referer", url);

        web_view.loadUrl(url, map);
    }

    /**
     * 配置webView
     */
    private void configureWebSettings() {

        WebSettings settings = web_view.getSettings();

        // DOM storage and JavaScript are on, and the cache mode bypasses the cache, so each load
        // fetches the page from the network.
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        settings.setBuiltInZoomControls(true);
        // A wide viewport with overview mode lays the page out at its own width and zooms out to
        // fit the screen; the zoom settings let the user zoom back in.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        // With multiple windows off, links that target a new window navigate in this WebView
        // instead.
        settings.setSupportMultipleWindows(false);
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);

        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy releases the WebView's resources; the check guards against the field never
        // having been bound.
        if (web_view != null) {
            web_view.destroy();
        }
    }


}
