/*
 * Shows the answer page for one help topic in a WebView. onCreate inflates the binding, reads the
 * "topicId" extra and passes the WebView to setupWebView, which sets up the title bar's
 * customer-service button and the WebView settings. It then calls loadTopicDetail. That method
 * asks the API for the topic, and the response's data field is used as the URL to load. The
 * binding must exist before setupWebView runs, because both setup and the response callback go
 * through it.
 */
package com.valrevan.immediateposition.ui.activity.me.helpfeedback;

import android.net.http.SslError;
import android.os.Bundle;

import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.DeviceNavigator;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.databinding.ActivityHotQuestionAnswerBinding;
import com.valrevan.immediateposition.net.ApiClient;

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HotQuestionAnswerActivity extends BaseActivity {

    private ActivityHotQuestionAnswerBinding binding;
    private int topicId;
    private AlertDialog dialog;

    /**
     * Applies every title-bar and WebView setting first and starts the topic request last, so the
     * settings are already in place when the returned URL is loaded.
     */
    private void setupWebView(WebView view) {
        binding.titleView.showRightTick();
        binding.titleView.setRightImage(R.drawable.icon_black_customer_service);
        binding.titleView.setRightImageClickListener(this::openCustomerService);
        view.getSettings().setJavaScriptEnabled(true); // 设置js可用
        // Replaces the whole user-agent string rather than adding to the default one.
        view.getSettings().setUserAgentString("User-Agent:Android");
        view.getSettings().setUseWideViewPort(true); //将图片调整到适合WebView的大小
        view.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        view.getSettings().setDomStorageEnabled(true); // 开启DOM存储
        view.getSettings().setAllowFileAccess(true); // 允许访问文件
        view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存

        //设置是否开启缩放支持
        view.getSettings().setSupportZoom(true);

        // SSL证书错误时由系统默认处理（取消加载）
        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(final WebView webView, final SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(webView, handler, error);
            }
        });

        loadTopicDetail();
    }

    private void openCustomerService() {
        DeviceNavigator.openCustomerService(this);
    }


    /**
     * The progress indicator is hidden on both the response path and the failure path. An OK
     * response with an empty or null URL leaves the page blank and shows no message. A network
     * failure only hides the progress indicator.
     */
    private void loadTopicDetail() {
        showProgress();
        ApiClient.getApiService().getTopicDetail(String.valueOf(topicId))
                .enqueue(new Callback<UResponse<String>>() {
                    @Override
                    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                        hideProgress();
                        if (DeviceAppUtils.isResponseOk(response)) {
                            String url = response.body().data;
                            if (StringTextUtils.isNotEmpty(url)) {
                                binding.wvView.loadUrl(url);
                            }
                        } else {
                            DeviceAppUtils.showErrorToast(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<String>> call, Throwable t) {
                        hideProgress();
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivityHotQuestionAnswerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LanguageUtils.applyAppLocale();

        // When the extra is missing, the id defaults to 0 and is sent as the string "0".
        topicId = getIntent().getIntExtra("topicId", 0);

        setupWebView(binding.wvView);
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog that is still showing before the activity is torn down, so its window
        // does not outlive the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
