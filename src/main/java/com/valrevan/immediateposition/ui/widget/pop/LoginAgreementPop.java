/*
 * Agreement popup built on BaseWindow: it inflates its layout and shows the service agreement and
 * privacy policy titles as two blue clickable spans that open WebActivity, with an agree button
 * below them. Tapping agree dismisses the window and then, 300 ms later, calls the AgreeListener
 * passed to the constructor.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SpanUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.PrivacyUtils;
import com.valrevan.immediateposition.ui.activity.WebActivity;

public class LoginAgreementPop extends BaseWindow implements View.OnClickListener {

    private TextView tvAgree;
    private Button btnAgree;
    private FragmentActivity activity;

    public LoginAgreementPop(FragmentActivity activity, AgreeListener newListener) {
        super(activity);
        this.activity = activity;
        setLayout(R.layout.pop_login_agreement);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        tvAgree = mainView.findViewById(R.id.tv_agree);
        btnAgree = mainView.findViewById(R.id.btn_agree);

        // Each title is wrapped in 《》 and colored main_blue; setClickSpan gets the same color with
        // underlining off, and six spaces separate the two links.
        SpanUtils.with(tvAgree)
                .append("《" + this.activity.getString(R.string.service_agreement) + "》")
                .setForegroundColor(this.activity.getResources().getColor(R.color.main_blue))
                .setClickSpan(this.activity.getResources().getColor(R.color.main_blue), false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The service agreement is a page bundled in the app's assets, while the
                        // privacy URL comes from PrivacyUtils for this activity.
                        WebActivity.start(activity, "file:///android_asset/server.html",
                                activity.getString(R.string.service_agreement));
                    }
                })
                .append("      ")
                .append("《" + this.activity.getString(R.string.privacy_policy_title) + "》")
                .setForegroundColor(this.activity.getResources().getColor(R.color.main_blue))
                .setClickSpan(this.activity.getResources().getColor(R.color.main_blue), false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebActivity.start(activity, PrivacyUtils.getPrivacyUrl(activity),
                                activity.getString(R.string.privacy_policy_title));
                    }
                })
                .create();
        btnAgree.setOnClickListener(this);
        // The listener field's null initializer runs right after super(activity), before this
        // body, so this assignment is not overwritten.
        listener = newListener;
    }

    private AgreeListener listener = null;

    public interface AgreeListener {
        void onClick();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                dismiss();
                // Handler() binds to the looper of the thread handling the click, so the listener
                // runs there 300 ms after dismiss; it is called without a null check, so the
                // constructor needs a non-null listener.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        listener.onClick();
                    }
                }, 300);
                break;
            default:
                break;
        }
    }
}
