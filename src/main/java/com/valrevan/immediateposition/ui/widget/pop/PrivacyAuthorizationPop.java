/*
 * Shows a privacy consent window built on BaseWindow. It loads a bundled HTML page into a WebView
 * sized from the screen and offers cancel and confirm buttons. Each button calls the matching
 * PrivacyAuthorizationListener method and then dismisses, so a listener must be set before any
 * tap. Link taps in the page are intercepted. The privacy policy link opens the "browser" route
 * with a URL from PrivacyUtils, the service agreement link opens that route with the tapped URL,
 * and any other link does nothing. The window takes no focus and ignores outside touches.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.chenenyu.router.Router;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.PrivacyUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;

public class PrivacyAuthorizationPop extends BaseWindow implements View.OnClickListener {
    WebView wv;
    private TextView cancelTv;
    private TextView confirmTv;
    private PrivacyAuthorizationListener privacyAuthorizationListener;

    public PrivacyAuthorizationPop(FragmentActivity context) {
        super(context);
        // context is not declared in this class, so it comes from BaseWindow. MyWebViewClient
        // later uses it for PrivacyUtils and Router.
        this.context = context;
        setLayout(R.layout.privacy_authorization_dialog);
        LanguageUtils.applyAppLocale();
        setFocusable(false);
        setOutsideTouchable(false);
        // mainView also comes from BaseWindow. setLayout runs first in the constructor, before
        // initView looks up views in it.
        initView();
    }

    private void initView() {
        wv = (WebView) mainView.findViewById(R.id.wv_webPage_web);
        // Integer arithmetic: height is ScreenUtils.getScreenHeight() * 3 / 5 and width is ScreenUtils.getScreenWidth() * 3 / 4. For example,
        // 2000 and 1080 give 1200 high by 810 wide.
        setHeight(ScreenUtils.getScreenHeight() * 3 / 5);
        setWidth(ScreenUtils.getScreenWidth() * 3 / 4);
        wv.setWebViewClient(new MyWebViewClient());
        wv.loadUrl("file:///android_asset/privacydialog.html");
        cancelTv = (TextView) mainView.findViewById(R.id.cancelTv);
        confirmTv = (TextView) mainView.findViewById(R.id.confirmTv);
        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps on any other view id fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.cancelTv:
                privacyAuthorizationListener.onCancel();
                dismiss();
                break;
            case R.id.confirmTv:
                privacyAuthorizationListener.onConfirmed();
                dismiss();
                break;
        }
    }

    public void setPrivacyAuthorizationListenerr(PrivacyAuthorizationListener privacyAuthorizationListenerr) {
        this.privacyAuthorizationListener = privacyAuthorizationListenerr;
    }

    public interface PrivacyAuthorizationListener {
        void onCancel();

        void onConfirmed();
    }


    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Uses contains rather than equality, so a link with a query or fragment after these
            // paths still matches.
            if (url.contains("file:///android_asset/privacyPolicy.html")) {
                String privacyUrl = PrivacyUtils.getPrivacyUrl(context);
                Router.build("browser")
                        .with("title", "隐私政策")
                        .with("url", privacyUrl)
                        .go(context);

            } else if (url.contains("file:///android_asset/server.html")) {
                Router.build("browser")
                        .with("title", "APP用户服务协议")
                        .with("url", url)
                        .go(context);

            }
            // Returning true for every URL stops the WebView from ever navigating. The dialog page
            // stays loaded, and links other than the two handled above are dropped.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Asks for a new layout pass only after the dialog page itself finishes, so the
            // WebView is measured again with its loaded content.
            if (url.contains("file:///android_asset/privacydialog.html")) {
                wv.requestLayout();
            }
        }
    }
}
