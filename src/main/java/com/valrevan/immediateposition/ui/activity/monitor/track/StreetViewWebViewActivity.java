/*
 * Shows a Street View panorama of a device's location inside a WebView. onCreate reads the
 * location, device name and car id from the intent, sizes the page in dp from the screen, and
 * requests a geo key from the API. On a valid response it builds an embed URL and checks network
 * reachability on a background thread. The UrlChecker callbacks then either load a generated HTML
 * page that wraps the URL in an iframe or load a local error page, and both paths run on the UI
 * thread. Load errors reported by the WebViewClient are only acted on once progress reaches 100.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.map.SpecificGeoKeyBean;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.net.UrlChecker;
import com.valrevan.immediateposition.ui.widget.view.NoScrollWebView;

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StreetViewWebViewActivity extends BaseActivity implements UrlChecker.ConnectCallback {
    /**
     * One WebView shows both the panorama page and the asset error page.
     */
    private NoScrollWebView mCustomerWevView = null;
    private static String v1_key = "YOUR_GOOGLE_MAPS_API_KEY";
    /**
     * This default is replaced by the intent's LATLNG extra, formatted as "latitude,longitude".
     */
    private String v2_location = "25.032863,121.562943";
    /**
     * Heading, pitch and field of view are passed as query parameters of the embed URL.
     */
    private int v3_heading = 90;
    private int v4_pitch = -20;
    private int fov = 90;
    /**
     * Both sizes are in dp and are written into the body and iframe attributes of getHtml.
     */
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Set by either onReceivedError overload and read when progress reaches 100.
     */
    private boolean isCustomError = false;
    private int mCustomProgress = 0;
    /**
     * Ensures the error page is loaded only once, even though loading it raises more progress
     * callbacks.
     */
    private boolean isLoadCustomError = false;
    private AlertDialog mSsLErrorDialog;
    private String mUrl = "";
    private String mCarId;
    private UrlChecker mCheckUrlLink;

    /**
     * Wraps mUrl in a screen-sized iframe. It is only called from initCustomWebView, which runs
     * after mUrl and the sizes have been set.
     */
    private String getHtml() {
        String html = "<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\"/>\n" +
                "    <meta\n" +
                "            name=\"viewport\"\n" +
                "            content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\"\n" +
		        "    />\n" +
		        "    <meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\"/>\n" +
		        "</head>\n" +
		        "\n" +
		        "<body style='margin:0;padding:0;' width=\"" + mScreenWidth + "\" height=\"" + mScreenHeight + "\">\n" +
                "<div class=\"content\">\n" +
                "    <iframe id=\"wv_iframe\" frameborder=\"0\" src=\"" + mUrl + "\"" + "    width=\"" + mScreenWidth + "\" height=\"" + mScreenHeight + "\" " +
                "     style=\"margin:0;padding:0;width:" + mScreenWidth + ";height:" + mScreenHeight + "\" >\n" +
                "    </iframe>\n" +
                "</div>\n" +
                "</body>\n" +
		        "<script></script>\n" +
		        "</html>\n";

		return html;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        hideBottomUIMenu();

        mCustomerWevView = findViewById(R.id.wv_custom);
        TextView title = findViewById(R.id.titleTv);
        ImageView backIv = findViewById(R.id.backIv);

        backIv.setOnClickListener(v -> {
            finish();
        });
        LatLng latLng = null;
        Intent intent = getIntent();
        if (intent != null) {
            latLng = intent.getParcelableExtra("LATLNG");
            if (latLng != null) {
                v2_location = latLng.latitude + "," + latLng.longitude;
            }
            title.setText(intent.getStringExtra("device_name"));
            mCarId = intent.getStringExtra("device_carId");
        }
        if (latLng == null) {
            finish();
        }

        // Pixels are converted to dp, and the height gets an extra 100 dp. For example, 1080x2340
        // px at density 3 gives 360 by 780+100=880.
        mScreenWidth = SizeUtils.px2dp(ScreenUtils.getScreenWidth());
        mScreenHeight = SizeUtils.px2dp(ScreenUtils.getScreenHeight()) + 100;

        // Passes this activity as the callback. success and failed may arrive on the checker's
        // thread, which is why both use runOnUiThread.
        mCheckUrlLink = new UrlChecker(this);
        getSpecificGeoKey();
    }

    private void getSpecificGeoKey() {
        // The progress shown here is hidden by loadErrorTip or when the page reaches 100% without
        // an error.
        showProgress();
        ApiClient.getApiService().getSpecificGeoKey(1, 8, mCarId).enqueue(new Callback<SpecificGeoKeyBean>() {
            @Override
            public void onResponse(Call<SpecificGeoKeyBean> call, Response<SpecificGeoKeyBean> response) {
                if (response == null || response.body() == null) {
                    loadErrorTip(mCustomerWevView);
                    return;
                }
                // The request succeeds only when ret is 1 and the data list is non-empty. Every
                // other outcome, including a null body or a transport failure, shows the error
                // page.
                if (response.body().getRet() == 1) {
                    if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                        // 获取指定地图的密钥集
                        SpecificGeoKeyBean.DataBean data = response.body().getData().get(0);
                        mUrl = "https://www.google.com/maps/embed/v1/streetview?key=" + v1_key +
                                "&location=" + v2_location +
		                        "&heading=" + v3_heading +
		                        "&pitch=" + v4_pitch +
		                        "&fov=" + fov;
		                // The reachability check is blocking network I/O, so it runs on a new
		                // thread rather than the main thread, with a 2000 ms timeout.
		                new Thread(() -> mCheckUrlLink.isUrlReachable("https://www.google.com", 2 * 1000)).start();
                    } else {
                        loadErrorTip(mCustomerWevView);
                    }
                } else {
                    loadErrorTip(mCustomerWevView);
                }
            }

            @Override
            public void onFailure(Call<SpecificGeoKeyBean> call, Throwable t) {
                loadErrorTip(mCustomerWevView);
            }
        });
    }

    private void initCustomWebView(WebView webview) {
        webview.setScrollContainer(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        webview.getSettings().setJavaScriptEnabled(true);
        // Sets the whole user agent to this fixed string instead of the WebView default.
        webview.getSettings().setUserAgentString("User-Agent:Android");
        webview.loadDataWithBaseURL(null,getHtml(), "text/html", "utf-8",null);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isCustomError = true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The load is cancelled at once when an SSL error occurs. The dialog only informs
                // the user, and both of its exits cancel again.
                handler.cancel();
                showErrorTipDialog(handler);
            }

            // API 23 and later calls this overload, and older versions call the one above. Both
            // set the same flag.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                isCustomError = true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mCustomProgress = newProgress;
                // Trace: an error at 40% sets isCustomError, and at 100 the error page loads once.
                // That page's own 100 callback is then skipped because isLoadCustomError is
                // already true, which prevents a reload loop.
                if (isCustomError && mCustomProgress == 100 && !isLoadCustomError) {
                    isLoadCustomError = true;
                    loadErrorTip(webview);
                } else if (!isCustomError && mCustomProgress == 100) {
                    hideProgress();
                }
            }
        });
    }

    /**
     * Can run before initCustomWebView, in which case the asset page loads without the custom
     * clients attached.
     */
    private void loadErrorTip(WebView view) {
        hideProgress();
        view.loadUrl("file:///android_asset/wv_error.html");
    }

    private void showErrorTipDialog(final SslErrorHandler handler) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.ssl_error);
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> handler.cancel());
        // Handles only the release of the back key, so the press and release together do not act
        // twice.
        builder.setOnKeyListener((dialog, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                handler.cancel();
                dialog.dismiss();
                return true;
            }
            return false;
        });
        mSsLErrorDialog = builder.create();
        mSsLErrorDialog.show();
    }

    protected void hideBottomUIMenu() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Hides the navigation bar, and the immersive flag keeps it hidden until the user swipes
        // from the edge.
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window is destroyed, so it is not left attached to a
        // finished activity.
        if (mSsLErrorDialog != null && mSsLErrorDialog.isShowing()) {
            mSsLErrorDialog.dismiss();
            mSsLErrorDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void success(int checked) {
        // The checked value is ignored. Reaching this point only means the network answered, and
        // the WebView is then configured and loaded on the UI thread.
        runOnUiThread(() -> initCustomWebView(mCustomerWevView));
    }

    @Override
    public void failed(Exception e, int checked) {
        runOnUiThread(() -> {
            loadErrorTip(mCustomerWevView);
        });
    }
}
