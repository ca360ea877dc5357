/*
 * Shows the privacy policy layout with a title and a back arrow that behaves like the system back
 * key; the router can open it under the name given in @Route.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.annotation.Route;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;

@Route("PrivacyPolicyActivity")
public class PrivacyPolicyActivity extends MySwipBaseBackActivity {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;


    private void setupTitleAndBack() {
        titleTv.setText(R.string.me_pact);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(final View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, and setupTitleAndBack must follow bind,
        // since it uses the bound views.
        setContentView(R.layout.activity_privacy_policy);
        ButterKnife.bind(this);
        setupTitleAndBack();
    }
}
