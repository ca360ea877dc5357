/*
 * Lets the user pick one of five options stored under SP_MAP_TYPE. On open it marks the currently
 * stored value, read through MapTypeResolver, by showing that row's check image, and tapping a row
 * only moves the mark and sets mapType in memory. Pressing the save text or the tick image writes
 * mapType to preferences, stops and clears DataEngine, and restarts the main screen in a fresh
 * task. mapType is the one piece of state shared between the select methods and saveMapType.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.engine.DataEngine;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.umeng.analytics.MobclickAgent;

public class MapTypeSettingActivity extends MySwipBaseBackActivity {


    @BindView(R.id.rl_google)
    RelativeLayout rlGoogle;
    @BindView(R.id.ivGoogle)
    ImageView ivGoogle;
    @BindView(R.id.rl_baidu)
    RelativeLayout rlBaidu;
    @BindView(R.id.ivBaidu)
    ImageView ivBaidu;
    @BindView(R.id.rl_amap)
    RelativeLayout rlAmap;
    @BindView(R.id.ivAmap)
    ImageView ivAmap;
    @BindView(R.id.rl_bing)
    RelativeLayout rlBing;
    @BindView(R.id.ivBing)
    ImageView ivBing;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ivTick)
    ImageView ivTick;
    @BindView(R.id.rl_google_native)
    RelativeLayout rlGoogleNative;
    @BindView(R.id.ivGoogleNative)
    ImageView ivGoogleNative;

    /**
     * Holds the unsaved choice, one of 0 to 4 as set by the select methods; it reaches storage
     * only through saveMapType.
     */
    private int mapType = 1;

    private void onRightClicked(final View view) {
        saveMapType();
    }

    private void onTickClicked(final View view) {
        saveMapType();
    }

    private void onGoogleClicked(final View view) {
        selectGoogle();
    }

    private void onBaiduClicked(final View view) {
        selectBaidu();
    }

    private void onAmapClicked(final View view) {
        selectAmap();
    }

    private void onBingClicked(final View view) {
        selectBing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it. The
        // three calls after bind use those fields and would hit null without it.
        setContentView(R.layout.activity_setting_map_type);
        ButterKnife.bind(this);
        setImmersionAndStatusBarFont();
        updateRightView();
        setClickListeners();
        updateMapTypeSelection();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is paired with the call in onPause so the analytics library can track time spent on
        // this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Each select method sets mapType and shows only its own row's check image while hiding the
     * other four, so exactly one mark is visible after any of them.
     */
    private void selectAmap() {
        mapType = 2;
        ivGoogle.setVisibility(View.INVISIBLE);
        ivBaidu.setVisibility(View.INVISIBLE);
        ivAmap.setVisibility(View.VISIBLE);
        ivBing.setVisibility(View.INVISIBLE);
        ivGoogleNative.setVisibility(View.INVISIBLE);
    }

    private void selectBaidu() {
        mapType = 1;
        ivGoogle.setVisibility(View.INVISIBLE);
        ivBaidu.setVisibility(View.VISIBLE);
        ivAmap.setVisibility(View.INVISIBLE);
        ivBing.setVisibility(View.INVISIBLE);
        ivGoogleNative.setVisibility(View.INVISIBLE);
    }

    private void selectBing() {
        mapType = 3;
        ivGoogle.setVisibility(View.INVISIBLE);
        ivBaidu.setVisibility(View.INVISIBLE);
        ivAmap.setVisibility(View.INVISIBLE);
        ivBing.setVisibility(View.VISIBLE);
        ivGoogleNative.setVisibility(View.INVISIBLE);
    }

    private void selectGoogle() {
        mapType = 0;
        ivGoogle.setVisibility(View.VISIBLE);
        ivBaidu.setVisibility(View.INVISIBLE);
        ivAmap.setVisibility(View.INVISIBLE);
        ivBing.setVisibility(View.INVISIBLE);
        ivGoogleNative.setVisibility(View.INVISIBLE);
    }

    private void selectGoogleNative() {
        mapType = 4;
        ivGoogleNative.setVisibility(View.VISIBLE);
        ivGoogle.setVisibility(View.INVISIBLE);
        ivBaidu.setVisibility(View.INVISIBLE);
        ivAmap.setVisibility(View.INVISIBLE);
        ivBing.setVisibility(View.INVISIBLE);
    }

    /**
     * Stored values map to rows as 0 to selectGoogle, 4 to selectGoogleNative, 1 to selectBaidu, 2
     * to selectAmap and 3 to selectBing. Any other value matches no branch, so no check image is
     * changed and mapType keeps its default of 1, which a save would then store.
     */
    private void updateMapTypeSelection() {
        int mapTypeSelection = MapTypeResolver.getMapType();

        if (mapTypeSelection == 0) {
            selectGoogle();
        } else if (mapTypeSelection == 4) {
            selectGoogleNative();
        } else if (mapTypeSelection == 1) {
            selectBaidu();
        } else if (mapTypeSelection == 2) {
            selectAmap();
        } else if (mapTypeSelection == 3) {
            selectBing();
        }
    }

    private void updateRightView() {
        tvRight.setText(getString(R.string.save));
        // The Chinese region shows a text "save" button, the others a tick icon. Both call
        // saveMapType, so either one saves.
        if (LanguageUtils.isChineseRegionSelected()) {
            tvRight.setVisibility(View.VISIBLE);
            ivTick.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.GONE);
            ivTick.setVisibility(View.VISIBLE);
        }
        // The value-4 row is made visible for every region, unlike the save controls above.
        rlGoogleNative.setVisibility(View.VISIBLE);
    }

    /**
     * Both save controls get a listener, even though only one is visible at a time.
     */
    private void setClickListeners() {
        tvRight.setOnClickListener(this::onRightClicked);
        ivTick.setOnClickListener(this::onTickClicked);
        rlGoogle.setOnClickListener(this::onGoogleClicked);
        rlBaidu.setOnClickListener(this::onBaiduClicked);
        rlAmap.setOnClickListener(this::onAmapClicked);
        rlBing.setOnClickListener(this::onBingClicked);
        rlGoogleNative.setOnClickListener(view -> selectGoogleNative());
    }

    private void saveMapType() {
        switch (mapType) {
            case 0:
            // Values 0 and 4 share the availability check. If it fails, a toast is shown and
            // nothing is written or restarted, which leaves the screen open.
            case 4:
                // Google maps need Play services
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext()) != ConnectionResult.SUCCESS) {
                    Toast.makeText(this, getString(R.string.google_services_unusable), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The expression yields mapType itself, since only 0 or 4 reach this line.
                SpUtils.putInt("SP_MAP_TYPE", mapType == 0 ? 0 : 4);
                break;
            case 1:
                SpUtils.putInt("SP_MAP_TYPE", 1);
                break;
            case 2:
                SpUtils.putInt("SP_MAP_TYPE", 2);
                break;
            case 3:
                SpUtils.putInt("SP_MAP_TYPE", 3);
                break;
        }
        // This runs only after a write: DataEngine is stopped and cleared before the main screen
        // is relaunched.
        DataEngine.getInstance().stopAll();
        DataEngine.getInstance().clear();
        Intent intent = DeviceAppUtils.getMainIntent(this);
        // NEW_TASK with CLEAR_TASK empties the current task, including this screen, so the main
        // screen starts as the task's only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
