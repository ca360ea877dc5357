/*
 * Screen that forwards straight to the right home screen, copying any extras from the intent that
 * started it or was delivered to it again, and then finishes itself so it does not stay in the
 * back stack.
 */
package com.valrevan.immediateposition.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.motorcade.CarMainActivity;

/**
 * 用来跳页的Activity
 */
public class JumpPushActivity extends BaseActivity {

    /**
     * 携带intent的附加数据跳转到对应的主页面
     *
     * @param intent 意图
     */
    private void routeToHomeScreen(Intent intent) {
        Bundle extras = intent.getExtras();
        // Company users go to the car home screen and all other users go to MainActivity; both
        // routes copy the extras only when there are some.
        if (DeviceAppUtils.isCompanyUser()) {
            Intent i = new Intent(this, CarMainActivity.class);
            if (extras != null) {
                i.putExtras(extras);
            }
            startActivity(i);
            finish();
        } else {
            Intent i = new Intent(this, MainActivity.class);
            if (extras != null) {
                i.putExtras(extras);
            }
            startActivity(i);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before super.onCreate, whose initSystemBar already
        // adds the content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump_push);
        // Routing runs after the layout is set, and onNewIntent repeats it for an intent delivered
        // to an instance that already exists.
        routeToHomeScreen(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        routeToHomeScreen(intent);
    }

}
