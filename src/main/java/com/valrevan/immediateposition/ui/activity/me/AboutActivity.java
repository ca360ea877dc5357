/*
 * About screen reached through the "about" route. onCreate sets the layout, binds views with
 * ButterKnife, shows the back button and sets the title. The service-provider and feedback rows
 * open their routes, and ClickGuard drops rapid repeat clicks. Pause and resume are reported to
 * Umeng analytics, while activity results and destruction are passed to UMShareAPI.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

/**
 * description:关于
 */
@Deprecated
@Route("about")
public class AboutActivity extends MySwipBaseBackActivity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.layout_version)
    RelativeLayout layoutVersion;
    @BindView(R.id.layout_release_date)
    RelativeLayout layoutReleaseDate;
    @BindView(R.id.service_provider)
    RelativeLayout service_provider;
    @BindView(R.id.feedbackRv)
    RelativeLayout rl_feedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must follow setContentView, because binding looks up the views by id in that layout.
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        image_back.setVisibility(View.VISIBLE);
        // The back arrow behaves like the system back button.
        image_back.setOnClickListener(view -> onBackClicked(view));
        titleTv.setText(R.string.about);
    }

    /**********************************
     * 控件点击事件 *
     ***************************************/
    private void onBackClicked(View view) {
        onBackPressed();
    }

    @OnClick({R.id.service_provider, R.id.feedbackRv})
    public void onViewClicked(View view) {
        // A click that ClickGuard reports as rapid is dropped before any navigation.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        // Only the two ids bound in the annotation can arrive here; any other id is ignored.
        switch (view.getId()) {
            case R.id.service_provider:
                Router.build("service_provider").go(this);
                break;
            case R.id.feedbackRv:
                Router.build("feedback").go(this);
                break;
        }
    }

    /***********************************
     * 友盟相关方法 *
     *****************************************/
    @Override
    protected void onPause() {
        super.onPause();
        // Reported after the superclass call so that Umeng records the page pause.
        MobclickAgent.onPause(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases UMShareAPI's resources for this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded so that UMShareAPI can complete flows it started from
        // this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
