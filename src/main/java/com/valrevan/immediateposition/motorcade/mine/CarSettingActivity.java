/*
 * Settings screen registered with the router as "carSetting" that edits local preferences for the
 * vehicle screens and shows language, distance unit and app version. initView registers the
 * listeners before init restores the checked states from SpUtils, so restoring can run
 * onCheckedChanged and write the same values back. The list and monitor buttons act as a pair:
 * checking one unchecks the other and stores home index 0 or 1. The distance unit comes from a
 * server preference and also sets the app-wide isKm flag.
 */
package com.valrevan.immediateposition.motorcade.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.LogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.user.User;
import com.valrevan.immediateposition.data.entity.user.perference.UserPerfence;
import com.valrevan.immediateposition.databinding.ActivitySettingCarBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.ForUsActivity;
import com.valrevan.immediateposition.ui.activity.me.LengthUtilActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route("carSetting")
public class CarSettingActivity extends MySwipBaseBackActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private ActivitySettingCarBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivitySettingCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        init();
    }

    private void init() {
        initLanguage();
        fetchUnitPreference();
        // Index 0 checks the list button. Any other stored value checks the monitor button.
        int mHomeIndex = SpUtils.getIntOr("sp_car_home_index", 0);
        if (mHomeIndex == 0) {
            binding.ibList.setChecked(true);
            binding.ibMonitor.setChecked(false);
        } else {
            binding.ibMonitor.setChecked(true);
            binding.ibList.setChecked(false);
        }

        // Each switch defaults to on when no value is stored.
        binding.scLine.setChecked(SpUtils.getBooleanOr("sp_car_monitor_single_line", true));
        binding.scAnim.setChecked(SpUtils.getBooleanOr("sp_car_monitor_single_anim", true));
        binding.scWindow.setChecked(SpUtils.getBooleanOr("sp_car_monitor_multi_window", true));
    }

    private void initView() {
        binding.rlLanguage.setOnClickListener(this);
        binding.rlUnit.setOnClickListener(this);
        binding.flForUs.setOnClickListener(this);
        binding.ibList.setOnCheckedChangeListener(this);
        binding.ibMonitor.setOnCheckedChangeListener(this);
        binding.scLine.setOnCheckedChangeListener(this);
        binding.scAnim.setOnCheckedChangeListener(this);
        binding.scWindow.setOnCheckedChangeListener(this);
        // Shows the installed version name prefixed with "V".
        binding.valueAbout.setText("V" + com.blankj.utilcode.util.AppUtils.getAppVersionName());
    }

    private void initLanguage() {
        String[] languages = getResources().getStringArray(R.array.language);
        // The first entry is the fallback when LanguageUtils selects none. Otherwise the first
        // selected entry wins.
        String currLanguage = languages[0];
        for (String lang : languages) {
            if (LanguageUtils.isSelected(lang)) {
                currLanguage = lang;
                break;
            }
        }
        binding.langaugeTv.setText(currLanguage);
    }

    /**
     * Loads the distance unit preference and shows it.
     */
    private void fetchUnitPreference() {
        User user = ApiClient.getUser();
        // With no user, the unit label and isKm are left unchanged.
        if (user == null) return;
        ApiClient.getApiService().queryPerfenceValue(user.userId, 100L).enqueue(new Callback<UResponse<UserPerfence>>() {
            @Override
            public void onFailure(Call<UResponse<UserPerfence>> call, Throwable t) {
                // A failure is only logged, and the unit label keeps its layout text.
                LogUtils.e(t.getMessage());
            }

            @Override
            public void onResponse(Call<UResponse<UserPerfence>> call, Response<UResponse<UserPerfence>> response) {
                if (response == null || response.body() == null || response.body().data == null) {
                    return;
                }
                // Only the exact string "1" means miles and sets isKm to false. Any other
                // value, including null, means kilometres with isKm true.
                if ("1".equals(response.body().data.perfenceString)) {
                    PosApp.getInstance().isKm = false;
                    binding.tvUnit.setText(R.string.length_mi);
                } else {
                    PosApp.getInstance().isKm = true;
                    binding.tvUnit.setText(R.string.length_km);
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int vId = buttonView.getId();
        if (R.id.ib_list == vId) {
            // Only the checked transition stores a value. The unchecked event caused by the other
            // button's setChecked(false) writes nothing, so exactly one index is saved.
            if (isChecked) {
                binding.ibMonitor.setChecked(false);
                SpUtils.putInt("sp_car_home_index", 0);
            }
        } else if (R.id.ib_monitor == vId) {
            if (isChecked) {
                binding.ibList.setChecked(false);
                SpUtils.putInt("sp_car_home_index", 1);
            }
        } else if (R.id.sc_line == vId) {
            // Each switch is saved as soon as it changes.
            SpUtils.putBoolean("sp_car_monitor_single_line", isChecked);
        } else if (R.id.sc_anim == vId) {
            SpUtils.putBoolean("sp_car_monitor_single_anim", isChecked);
        } else if (R.id.sc_window == vId) {
            SpUtils.putBoolean("sp_car_monitor_multi_window", isChecked);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored, so a destination is not opened twice.
        if (ClickGuard.isRapidClick()) return;
        int i = v.getId();
        if (i == R.id.fl_for_us) {
            startActivity(new Intent(this, ForUsActivity.class));
            return;//到【关于我们】


        } else if (i == R.id.rl_language) {
            // The language screen is opened by router path, while the about and unit screens are
            // opened by activity class.
            Router.build("language").go(this);
            return;//到【语言】


        } else if (i == R.id.rl_unit) {
            startActivity(new Intent(this, LengthUtilActivity.class));
            return;//到【单位】

        }
    }
}
