/*
 * Four setting rows each open the app's page in the system settings; the view-model and observer
 * hooks do nothing.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics;

import android.view.View;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.databinding.ActivitySystemSettingBinding;

public class SystemSettingActivity extends BaseVMActivity<ActivitySystemSettingBinding> implements View.OnClickListener {
    @Override
    protected void init() {

    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initView() {
        mBinding.rlSetting1.setOnClickListener(this);
        mBinding.rlSetting2.setOnClickListener(this);
        mBinding.rlSetting3.setOnClickListener(this);
        mBinding.rlSetting4.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // All four rows lead to the same settings page; any other view id is ignored.
        if (R.id.rl_setting1 == id || R.id.rl_setting2 == id || R.id.rl_setting3 == id || R.id.rl_setting4 == id) {
            DeviceAppUtils.openAppSettings(this);
        }
    }
}
