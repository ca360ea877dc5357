/*
 * Lets a dealer set a new password for either a device or a customer account, with the choice made
 * by the launching intent. initView reads the target id and mode from the intent, then watches
 * both password fields. The OK button responds only while both fields hold text. A tap passes a
 * rapid-click check, then validateAndSubmit checks emptiness, format and match before sending one
 * of two Retrofit requests, each showing progress until its callback hides it. The device request
 * sends the new password as typed, while the user request sends its MD5 hex digest.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.text.Validator;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchCustomer;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchDevice;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.databinding.ActivityDealerDeviceModifyPasswordBinding;
import com.valrevan.immediateposition.net.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route("DealerModifyPassWordActivity")
public class DealerModifyPassWordActivity extends BaseVMActivity<ActivityDealerDeviceModifyPasswordBinding> {
    /**
     * Set by initIntent; true when the intent carries a "deviceModify" string, which sends
     * submission to the device request.
     */
    private boolean isDeviceModify;
    private DealerSearchDevice device;
    private DealerSearchCustomer customer;
    /**
     * Id sent to the server, taken from carId, userId or the "userId" extra; stays null when none
     * of the matching extras is present.
     */
    private String targetId;
    private int targetType;
    /**
     * Kept in step by the two watchers below; both flags must be true for the OK button to act.
     */
    private boolean newPasswordFilled = false;
    private boolean confirmPasswordFilled = false;

    @Override
    protected void init() {
    }

    @Override
    protected void initObserver() {
    }

    @Override
    protected void initView() {
        initIntent();
        mBinding.etPasswordNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text counts as filled, even a single space; format is only checked
                // on submit.
                newPasswordFilled = !TextUtils.isEmpty(mBinding.etPasswordNew.getText().toString());
                updateOkButton();
            }
        });
        mBinding.etPasswordConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                confirmPasswordFilled = !TextUtils.isEmpty(mBinding.etPasswordConfirm.getText().toString());
                updateOkButton();
            }
        });
        // Starts inactive because both fields begin empty and no watcher has fired yet.
        setOkButtonInactive();
    }

    /**
     * Runs after every edit of either field. For example, new "abc" with confirm empty stays
     * inactive, and typing "a" into confirm activates the button.
     */
    private void updateOkButton() {
        if (newPasswordFilled && confirmPasswordFilled) {
            setOkButtonActive();
        } else {
            setOkButtonInactive();
        }
    }

    private void setOkButtonInactive() {
        mBinding.okBtn.setBackground(ResourceUtils.getDrawable(R.drawable.shape_rectangle_c5c5c5_20_dp_radius));
        // Swaps in a no-op listener, so taps on the grey button do nothing instead of reaching
        // onOkClick.
        mBinding.okBtn.setOnClickListener(view -> {
        });
    }

    private void setOkButtonActive() {
        mBinding.okBtn.setBackground(ResourceUtils.getDrawable(R.drawable.selector_big_button_blue));
        mBinding.okBtn.setOnClickListener(this::onOkClick);
    }

    /**
     * 确认按钮点击
     */
    private void onOkClick(View view) {
        // Taps that ClickGuard reports as rapid are dropped before any validation or request.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        validateAndSubmit();
    }

    private void modifyDevicePassword() {
        showProgress();
        // This endpoint receives the new password as typed, paired with the car id.
        ApiClient.getApiService().resetCarPassWord(targetId, mBinding.etPasswordNew.getText().toString()).enqueue(new Callback<UResponse>() {
            @Override
            public void onResponse(Call<UResponse> call, Response<UResponse> response) {
                hideProgress();
                // A null body counts as failure. Only a body whose isOk is true closes the screen;
                // otherwise the screen stays open.
                if (response.body() != null && response.body().isOk()) {
                    Toast.makeText(DealerModifyPassWordActivity.this, getString(R.string.modify_succeed), Toast.LENGTH_LONG).show();
                    onBackPressed();
                } else {
                    Toast.makeText(DealerModifyPassWordActivity.this, getString(R.string.fail), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UResponse> call, Throwable t) {
                hideProgress();
                Toast.makeText(DealerModifyPassWordActivity.this, getString(R.string.fail), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void modifyUserPassword() {
        showProgress();
        CommonParams params = new CommonParams();
        params.entId = targetId;
        // This endpoint receives the MD5 digest of the new password as a hex string rather than
        // the typed text.
        params.updatePassword = EncryptUtils.encryptMD5ToString(mBinding.etPasswordNew.getText().toString());
        ApiClient.getApiService().resetUserPassWord(params).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideProgress();
                if (DeviceAppUtils.isResponseOk(response)) {
                    ToastUtils.showShort(R.string.modify_succeed);
                } else {
                    DeviceAppUtils.showErrorToast(response);
                }
                // Leaves the screen after any server reply, whether it succeeded or not; only
                // onFailure keeps the user here.
                onBackPressed();
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideProgress();
                Toast.makeText(DealerModifyPassWordActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void validateAndSubmit() {
        String passwordNew = mBinding.etPasswordNew.getText().toString();
        String passwordConfirm = mBinding.etPasswordConfirm.getText().toString();

        // Repeats the emptiness check even though the button is only active when both fields have
        // text.
        if (passwordNew.length() <= 0 || passwordConfirm.length() <= 0) {
            Toast.makeText(this, getString(R.string.err_10002), Toast.LENGTH_LONG).show();
            return;
        }

        // 校验密码格式
        final String errorPassword = getString(R.string.error_password_format);
        if (!Validator.isPasswordValid(passwordNew)) {
            showToast(errorPassword);
            return;
        }

        // Runs after the format check, so a badly formatted password shows the format error even
        // when the two fields differ.
        if (!passwordNew.equals(passwordConfirm)) {
            Toast.makeText(this, getString(R.string.inconsistent_password), Toast.LENGTH_LONG).show();
            return;
        }

        if (isDeviceModify) {
            modifyDevicePassword();
        } else {
            modifyUserPassword();
        }
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent == null) return;

        // The presence of the "deviceModify" string selects device mode, whatever its value, and
        // the device parcel is then the only source of the target.
        if (intent.getStringExtra("deviceModify") != null) {
            isDeviceModify = true;
            if (intent.getParcelableExtra("dealer_device") != null) {
                device = intent.getParcelableExtra("dealer_device");
                targetType = device.carType;
                // Concatenation turns carId into its string form for the request.
                targetId = device.carId + "";
            }
            return;
        }

        isDeviceModify = false;
        // A customer parcel takes precedence. Otherwise, the "extra" string signals that userType
        // and userId were passed directly, and userType defaults to 0 when absent.
        if (intent.getParcelableExtra("dealer_customer") != null) {
            customer = intent.getParcelableExtra("dealer_customer");
            targetType = customer.userType;
            targetId = customer.userId + "";
        } else if (intent.getStringExtra("extra") != null) {
            targetType = intent.getIntExtra("userType", 0);
            targetId = intent.getStringExtra("userId");
        }
    }
}
