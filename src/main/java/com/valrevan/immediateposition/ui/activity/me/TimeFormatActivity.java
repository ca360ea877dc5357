/*
 * Lets the user choose 24-hour or 12-hour time and saves the choice as server preference 102. The
 * shared PosApp flag networkReady sets the starting choice, the two rows change formatIndex, and
 * the Save title action sends it. On success the flag is updated and MainActivity is started in a
 * cleared task.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeFormatActivity extends MySwipBaseBackActivity implements CommonTitleView.OnRightClickListener, View.OnClickListener {
    /**
     * 0 means 24-hour and 1 means 12-hour. The number is sent as the preference string, which
     * matches SettingActivity reading "1" as 12-hour.
     */
    private int formatIndex = 0;
    private CommonTitleView titleView;
    private ImageView ivTwentyFourHour, ivTwelveHour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_format);
        setImmersionAndStatusBarFont();
        initView();
        init();
    }

    private void init() {
        // networkReady true preselects 24-hour; false preselects 12-hour.
        if (PosApp.getInstance().networkReady) {
            ivTwentyFourHour.setImageResource(R.drawable.svg_selected_circle);
            ivTwelveHour.setImageResource(R.drawable.svg_normal_circle);
            formatIndex = 0;
        }else {
            ivTwelveHour.setImageResource(R.drawable.svg_selected_circle);
            ivTwentyFourHour.setImageResource(R.drawable.svg_normal_circle);
            formatIndex = 1;
        }
    }

    private void initView() {
        titleView = findViewById(R.id.title_view);
        ivTwentyFourHour = findViewById(R.id.iv_24);
        ivTwelveHour = findViewById(R.id.iv_12);
        // Save starts grey and turns black once the choice changes. Its listener is already set
        // here, though, so tapping Save without a change resends the current format.
        titleView.setRightText(R.string.save);
        titleView.setMOnRightClickListener(this);
        titleView.setRightTextColor(getResources().getColor(R.color.grey_text_color));
        findViewById(R.id.rl_24).setOnClickListener(this);
        findViewById(R.id.rl_12).setOnClickListener(this);
    }

    @Override
    public void onRightClick() {
        saveTimeFormat(formatIndex);
    }

    private void saveTimeFormat(int formatIndex) {
        // Rapid repeat taps and a missing user both return before showProgress, so neither path
        // needs hideProgress.
        if(ClickGuard.isRapidClick() || ApiClient.getUser() == null)return;
        showProgress();
        // A missing or empty user name is sent as a dash.
        String userName = "-";
        if (ApiClient.getUser() != null && !TextUtils.isEmpty(ApiClient.getUser().userName))
            userName = ApiClient.getUser().userName;
        String format = String.valueOf(formatIndex);

        CommonParams requestParam = new CommonParams();
        requestParam.setUserId(String.valueOf(ApiClient.getUser().userId));
        requestParam.userName = userName;
        // 102: 时间格式
        requestParam.perfenceId = String.valueOf(102L);
        requestParam.perfenceString = format;

        ApiClient.getApiService().addUserPerfenceSetting(requestParam).enqueue(new Callback<UResponse<Object>>() {
            @Override
            public void onFailure(Call<UResponse<Object>> call, Throwable t) {
                hideProgress();
                Toast.makeText(TimeFormatActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<UResponse<Object>> call, Response<UResponse<Object>> response) {
                hideProgress();
                if (DeviceAppUtils.isResponseOk(response)) {
                    // formatIndex here is the method parameter captured by the callback, not the
                    // field, so a row tap during the request cannot change what is applied.
                    PosApp.getInstance().networkReady = formatIndex == 0;
                    Intent intent = new Intent(TimeFormatActivity.this, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK finishes every activity in the task, this
                    // one included, before MainActivity starts.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else DeviceAppUtils.showErrorToast(response);
            }
        });

        // The analytics event fires right after enqueue, whatever the server later answers.
        EventTracker.INSTANCE.trackWithParam("profile_settings_changetimeformat_tap", "time_format", formatIndex == 0 ? "24hour" : "12hour");
    }

    @Override
    public void onClick(View view) {
        // Tapping the row that is already selected does nothing. Tapping the other row swaps the
        // circle icons, darkens Save and updates formatIndex.
        int id = view.getId();
        if (R.id.rl_24 == id) {
            if (formatIndex != 0) {
                titleView.setRightTextColor(getResources().getColor(R.color.black));
                titleView.setMOnRightClickListener(this);
                ivTwentyFourHour.setImageResource(R.drawable.svg_selected_circle);
                ivTwelveHour.setImageResource(R.drawable.svg_normal_circle);
                formatIndex = 0;
            }
        } else if (R.id.rl_12 == id) {
            if (formatIndex != 1) {
                titleView.setRightTextColor(getResources().getColor(R.color.black));
                titleView.setMOnRightClickListener(this);
                ivTwelveHour.setImageResource(R.drawable.svg_selected_circle);
                ivTwentyFourHour.setImageResource(R.drawable.svg_normal_circle);
                formatIndex = 1;
            }
        }
    }
}
