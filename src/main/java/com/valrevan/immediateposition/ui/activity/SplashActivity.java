package com.valrevan.immediateposition.ui.activity;

import android.os.Bundle;
import android.view.Gravity;

import com.chenenyu.router.RouteRequest;
import com.chenenyu.router.Router;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.databinding.ActivitySplashBinding;
import com.valrevan.immediateposition.ui.widget.pop.PrivacyAuthorizationPop;

/**
 * 启动页: asks for privacy consent on the first start, then hands over to the main screen.
 */
public class SplashActivity extends BaseActivity {
    private ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (UserCache.getInstance().isPrivacyService()) {
            gotoMain();
            return;
        }
        PrivacyAuthorizationPop pop = new PrivacyAuthorizationPop(this);
        pop.setPrivacyAuthorizationListenerr(new PrivacyAuthorizationPop.PrivacyAuthorizationListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onConfirmed() {
                UserCache.getInstance().setPrivacyService(true);
                gotoMain();
            }
        });
        // A popup needs the window token, which the root has once it is attached.
        binding.getRoot().post(() -> pop.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0));
    }

    /**
     * Push extras (msg, paramA, clickIndex, pushType) go on to the main screen, which signs in
     * with the cached account for loginType 1. Without a session they are dropped: the main screen
     * would send the push jump straight back here.
     */
    private void gotoMain() {
        Bundle extras = getIntent().getExtras();
        RouteRequest router = Router.build("main");
        if (extras != null && !DeviceAppUtils.isTokenEmpty()) router.with(extras);
        router.with("loginType", 1).go(this);
        finish();
    }
}
