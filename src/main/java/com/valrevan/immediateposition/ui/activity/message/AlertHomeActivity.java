/*
 * Hosts the alarm message screen. It reads the car id, number and name extras from the launching
 * intent, shows a back button and the alarm title, then adds a WarningNoticeFragment into the
 * container. The car values are passed to the fragment only when a car id is present. initIntent
 * must run before the fragment is built, because the check on carId depends on the fields it
 * fills.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.databinding.ActivityAlertHomeBinding;
import com.valrevan.immediateposition.ui.fragment.notice.WarningNoticeFragment;

@Route("alert")
public class AlertHomeActivity extends BaseVMActivity<ActivityAlertHomeBinding> {

    private String carId, carNo, carName;

    @Override
    protected void init() {

    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initView() {
        initIntent();
        initTopBar();
        Fragment fragment = new WarningNoticeFragment();
        // When carId is null or empty, the fragment is added with no arguments at all, even if
        // number or name extras were supplied.
        if (!TextUtils.isEmpty(carId)) {
            Bundle bundle = new Bundle();
            bundle.putString("carId", carId);
            bundle.putString("car_no", carNo);
            bundle.putString("car_name", carName);
            fragment.setArguments(bundle);
        }
        // The fragment goes into the fl_container view of the bound layout.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
    }

    /**
     * Fields stay null when there is no intent or an extra is missing; the carId check in initView
     * handles that case.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            carId = intent.getStringExtra("carId");
            carNo = intent.getStringExtra("car_no");
            carName = intent.getStringExtra("car_name");
        }
    }

    private void initTopBar() {
        mBinding.ivBack.setVisibility(View.VISIBLE);
        // The back icon simply delegates to the normal back handling.
        mBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mBinding.tvTitle.setText(this.getResources().getString(R.string.alarm_message_info));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
