/*
 * Lets the user choose kilometres or miles as the length unit and saves the choice as a user
 * preference on the server. Tapping a row only moves the selection marker and selectedUnit, and
 * the title bar's save action sends that unit. An OK response updates PosApp.isKm and relaunches
 * the main screen with a cleared task.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for the title bar's save action and for both unit rows.
 */
public class LengthUtilActivity extends MySwipBaseBackActivity implements CommonTitleView.OnRightClickListener, View.OnClickListener {
    private ImageView kmIcon;
    private ImageView miIcon;
    /**
     * 0 means km and 1 means mi; init overwrites this default from PosApp.isKm, so the selection
     * starts at the unit currently in use.
     */
    private int selectedUnit = 0;

    /**
     * Needs initView to have assigned both icons first, which the call order in onCreate provides.
     */
    private void init() {
        if (PosApp.getInstance().isKm) {
            kmIcon.setImageResource(R.drawable.svg_selected_circle);
            miIcon.setImageResource(R.drawable.svg_normal_circle);
            selectedUnit = 0;
        } else {
            miIcon.setImageResource(R.drawable.svg_selected_circle);
            kmIcon.setImageResource(R.drawable.svg_normal_circle);
            selectedUnit = 1;
        }
    }

    private void initView() {
        CommonTitleView titleView = findViewById(R.id.title_view);
        kmIcon = findViewById(R.id.iv_km);
        miIcon = findViewById(R.id.iv_mi);
        titleView.setRightText(R.string.save);
        titleView.setMOnRightClickListener(this);
        findViewById(R.id.rl_km).setOnClickListener(this);
        findViewById(R.id.rl_mi).setOnClickListener(this);
    }

    private void saveLengthUnit(int unit) {
        // Rapid repeat taps and a missing logged-in user both return before progress is shown, so
        // nothing is sent.
        if (ClickGuard.isRapidClick() || ApiClient.getUser() == null) {
            return;
        }
        showProgress();
        // A blank or missing user name is sent as "-".
        String name = ApiClient.getUser() == null || TextUtils.isEmpty(ApiClient.getUser().userName) ? "-" : ApiClient.getUser().userName;
        String valueText = String.valueOf(unit);
        CommonParams params = new CommonParams();
        params.setUserId(String.valueOf(ApiClient.getUser().userId));
        params.userName = name;
        // The preference id is fixed at 100, and the value is the unit as text, for example "1"
        // for miles.
        params.perfenceId = String.valueOf(100L);
        params.perfenceString = valueText;
        ApiClient.getApiService().addUserPerfenceSetting(params).enqueue(new Callback<UResponse<Object>>() {
            @Override
            public void onResponse(Call<UResponse<Object>> call, Response<UResponse<Object>> response) {
                if (DeviceAppUtils.isResponseOk(response)) {
                    // isKm changes only after an OK response; it is true for km. The main
                    // screen is then restarted with a cleared task.
                    PosApp.getInstance().isKm = unit == 0;
                    Intent intent = DeviceAppUtils.getMainIntent(LengthUtilActivity.this);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // Progress is hidden only on failure paths; on success it stays up until the
                    // cleared-task relaunch replaces the screen.
                    hideProgress();
                    DeviceAppUtils.showErrorToast(response);
                }
            }

            @Override
            public void onFailure(Call<UResponse<Object>> call, Throwable t) {
                hideProgress();
                showToast(getString(R.string.network_error));
            }
        });
        // Tracked as soon as the request is enqueued, so the tap is recorded even if the save
        // later fails.
        EventTracker.INSTANCE.trackWithParam("profile_settings_lengthunit_tap", "length_unit", unit == 0 ? "km" : "mi");
    }

    @Override
    public void onClick(View v) {
        // Only the local selection changes here; nothing is saved until onRightClick.
        int i = v.getId();
        if (R.id.rl_km == i) {
            kmIcon.setImageResource(R.drawable.svg_selected_circle);
            miIcon.setImageResource(R.drawable.svg_normal_circle);
            selectedUnit = 0;
        } else if (R.id.rl_mi == i) {
            miIcon.setImageResource(R.drawable.svg_selected_circle);
            kmIcon.setImageResource(R.drawable.svg_normal_circle);
            selectedUnit = 1;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_length_util);
        setImmersionAndStatusBarFont();
        initView();
        init();
    }

    @Override
    public void onRightClick() {
        // Saves whichever row is currently marked, which may be the unit already in use.
        saveLengthUnit(selectedUnit);
    }
}
