/*
 * Displays a contact email, contact name and phone number taken from the user-info call, and lets
 * the phone number be dialled. On create, init fetches the user info asynchronously, and the
 * response fills the three fields, showing "-" for any empty value. The phone button reads the
 * phone field's current text, so dialling uses whatever the response put there.
 */
package com.valrevan.immediateposition.motorcade.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.user.UserInformation;
import com.valrevan.immediateposition.databinding.ActivityCarServiceProviderBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarServiceProviderActivity extends MySwipBaseBackActivity implements View.OnClickListener {

    private ActivityCarServiceProviderBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivityCarServiceProviderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        fetchUserInfo();
    }

    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.btPhone.setOnClickListener(this);
    }

    /**
     * Failures are ignored and leave the fields as laid out. Only an ok response writes them.
     */
    private void fetchUserInfo() {
        ApiClient.getApiService().getUserInfo().enqueue(new Callback<UResponse<UserInformation>>() {
            @Override
            public void onFailure(Call<UResponse<UserInformation>> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<UResponse<UserInformation>> call, Response<UResponse<UserInformation>> response) {
                if (DeviceAppUtils.isResponseOk(response)) {
                    UserInformation userInformation = response.body().getData();
                    // Each empty value is shown as "-" instead of a blank field.
                    if (StringTextUtils.isEmpty(userInformation.email)) {
                        binding.etEmail.setText("-");
                    } else {
                        binding.etEmail.setText(userInformation.email);
                    }
                    if (StringTextUtils.isEmpty(userInformation.linkMan)) {
                        binding.etName.setText("-");
                    } else {
                        binding.etName.setText(userInformation.linkMan);
                    }
                    if (StringTextUtils.isEmpty(userInformation.phone)) {
                        binding.etPhone.setText("-");
                    } else {
                        binding.etPhone.setText(userInformation.phone);
                    }
                }
            }
        });
    }

    /**
     * ACTION_DIAL opens the dialler with the number filled in and does not place the call. When
     * the field shows "-", the URI becomes "tel:-".
     */
    private void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + binding.etPhone.getText().toString()));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.iv_back == viewId) {
            finish();
        } else if (R.id.bt_phone == viewId) {
            callPhone();
        }
    }
}
