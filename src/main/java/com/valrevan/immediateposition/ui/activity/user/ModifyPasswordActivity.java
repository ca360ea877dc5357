/*
 * Collects the old password, a new password and its confirmation, checks them locally, then asks
 * the server to change the password. Text watchers keep three filled flags in step with the
 * fields, and updateSubmitButton swaps the submit button between an inert grey state and an active
 * one. An accepted change signs in again with the new password and then closes the screen. The
 * incoming extras decide two things: whether the old password arrives prefilled, and whether
 * closing opens the main route.
 */
package com.valrevan.immediateposition.ui.activity.user;

import android.os.BaseBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.text.Validator;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.databinding.ActivityModifyPasswordBinding;
import com.valrevan.immediateposition.net.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route("user/modifyPassword")
public class ModifyPasswordActivity extends BaseVMActivity<ActivityModifyPasswordBinding> {
    /**
     * These three flags record whether each field is non-empty. Only the text watchers and initTop
     * write them, and updateSubmitButton reads them.
     */
    private boolean oldPasswordFilled = false;
    private boolean newPasswordFilled = false;
    private boolean confirmPasswordFilled = false;
    /**
     * Read from the "type" extra and left at 0 when there are no extras. A value of 1 makes
     * onDestroy open the main route.
     */
    private int modifyType = 0;
    /**
     * Value of the "json" extra. When it is non-empty, initTop copies it into the old-password
     * field.
     */
    private String prefilledPassword;

    @Override
    protected void initView() {
        BaseBundle arguments = getIntent().getExtras();
        if (arguments != null) {
            modifyType = arguments.getInt("type");
            prefilledPassword = arguments.getString("json");
        }

        // Runs before the watchers are attached, so the prefilled old password sets its flag
        // there.
        initTop();

        // The submit button starts inert and becomes active only once all three fields hold text.
        setSubmitDisabled();

        addTextWatchers();
    }

    private void addTextWatchers() {
        mBinding.etPasswordOld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each watcher rereads its own field after every edit and re-evaluates the button,
                // so clearing any field makes submission inert again.
                oldPasswordFilled = !TextUtils.isEmpty(mBinding.etPasswordOld.getText().toString());
                updateSubmitButton();
            }
        });

        mBinding.etPasswordNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                newPasswordFilled = !TextUtils.isEmpty(mBinding.etPasswordNew.getText().toString());
                updateSubmitButton();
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
            public void afterTextChanged(Editable editable) {
                confirmPasswordFilled = !TextUtils.isEmpty(mBinding.etPasswordConfirm.getText().toString());
                updateSubmitButton();
            }
        });
    }

    /**
     * Example: old and new are filled but confirm is empty. The third flag is false, so the grey
     * no-op state is applied.
     */
    private void updateSubmitButton() {
        if (oldPasswordFilled && newPasswordFilled && confirmPasswordFilled) {
            setSubmitEnabled();
        } else {
            setSubmitDisabled();
        }
    }

    /**
     * Disabled here means a grey background plus a click listener that does nothing. The view
     * itself stays enabled.
     */
    private void setSubmitDisabled() {
        mBinding.btnLogin.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_c5c5c5_20_dp_radius));
        mBinding.btnLogin.setOnClickListener(v -> {
        });
    }

    /**
     * Swaps in the blue background and routes clicks to onSubmitClick. Full validation still runs
     * there before any request.
     */
    private void setSubmitEnabled() {
        mBinding.btnLogin.setBackground(getResources().getDrawable(R.drawable.selector_big_button_blue));
        mBinding.btnLogin.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View v) {
        validateAndSubmit();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initObserver() {

    }

    // Signs in again with the new password; the screen closes either way
    private void savePassword(String password) {
        ApiClient.signIn2(ApiClient.getUserName(), password, new ApiClient.LoginCallback() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onFailure2(String msg) {
                finish();
            }
        });
    }

    private void requestModifyPassword(String oldPwd, String newPwd) {
        showProgress();
        // The call is asynchronous, and both callbacks hide the progress indicator shown just
        // before it.
        ApiClient.getApiService().modifyPassword(oldPwd, newPwd).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideProgress();
                // On success a tip is shown, then savePassword signs in again, which closes the
                // screen. An error response leaves the screen open.
                if (DeviceAppUtils.isResponseOk(response)) {
                    showSuccessTip(getString(R.string.modify_succeed));
                    savePassword(newPwd);
                } else {
                    DeviceAppUtils.showResponseError(response);
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideProgress();
                // A network failure shows the throwable's message and keeps the screen open, so
                // the user can try again.
                showErrorTip(t.getMessage());
            }
        });
    }

    private void initTop() {
        mBinding.titleView.tvTitle.setText(R.string.modify_password);
        mBinding.titleView.ivBack.setVisibility(View.VISIBLE);
        mBinding.titleView.ivBack.setOnClickListener(v -> onBackPressed());

        if (StringTextUtils.isNotEmpty(prefilledPassword)) {
            mBinding.etPasswordOld.setText(prefilledPassword);
            oldPasswordFilled = true;
            // The stored "key_single_password" value is cleared once the old password has been
            // copied into the field.
            SpUtils.putString("key_single_password", "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only type 1 opens the main route. It does so whenever the screen is destroyed, whether
        // after a successful change or through back.
        if (modifyType == 1) {
            Router.build("main").go(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so one message shows per tap.
     * Example: old, new and confirm all "abc12345" get through the emptiness, format and match
     * checks. They are then rejected by the final old-equals-new check.
     */
    public void validateAndSubmit() {
        //不能快速点击
        if (ClickGuard.isRapidClick()) {
            return;
        }

        String oldPwd = mBinding.etPasswordOld.getText().toString();
        String newPwd = mBinding.etPasswordNew.getText().toString();
        String newPwd2 = mBinding.etPasswordConfirm.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            showErrorTip(getString(R.string.modify_password_tip1));
        } else if (TextUtils.isEmpty(newPwd)) {
            showErrorTip(getString(R.string.modify_password_tip2));
        } else if (TextUtils.isEmpty(newPwd2)) {
            showErrorTip(getString(R.string.modify_password_tip3));
        } else if (!Validator.isPasswordValid(newPwd)) {
            // A format failure is reported with a toast, while every other check uses an error
            // tip.
            showToast(getString(R.string.error_password_format));
        } else if (!TextUtils.equals(newPwd, newPwd2)) {
            showErrorTip(getString(R.string.password_different_between_two_input));
        } else if (oldPwd.equals(newPwd)) {
            showErrorTip(getString(R.string.cannot_be_consistent));
        } else {
            requestModifyPassword(oldPwd, newPwd);
        }
    }

}
