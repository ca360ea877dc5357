/*
 * Lets a user whose account and email arrive as fragment arguments ask for an email verification
 * code and set a new password, then log straight in if they choose. onCreate reads the arguments
 * and makes one device id per instance, which is sent with both the code request and the reset
 * call. Tapping "get code" starts a 60-second countdown that blocks repeat taps while
 * sendVerifyCode runs. The change button checks the input before resetPassword, and a successful
 * reset offers a login that posts events, updates shared state and opens the main screen. If there
 * is no email, a popup that cannot be dismissed sends the user to ServiceInfoFragment.
 */
package com.valrevan.immediateposition.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyriro.utils.IdGenerator;
import com.blankj.utilcode.util.SpanUtils;
import com.chenenyu.router.Router;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.text.Validator;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.DeviceTree;
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar;
import com.valrevan.immediateposition.data.event.LoginSuccessEvent;
import com.valrevan.immediateposition.data.event.PasswordChangeEvent;
import com.valrevan.immediateposition.databinding.FragmentSetNewpsdBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.widget.pop.GeneralQueryInfoPop;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetNewPasswordFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; every view access after that goes through it, so it must not be used
     * before the view exists.
     */
    private FragmentSetNewpsdBinding binding;
    /**
     * Null until the first code request, and cleared again in onDestroy; it is replaced on each
     * new countdown.
     */
    private CountDownTimer countDownTimer;
    private String userName;
    private String email;
    /**
     * These three are captured when the change button is tapped and read later by the asynchronous
     * reset and login callbacks, so they keep the submitted values even if the fields are edited
     * afterwards.
     */
    private String verifyCode;
    private String password;
    private String confirmPassword;
    /**
     * Made once per fragment instance and passed to both sendCodeToEm and resetPwdByEmail, so the
     * code request and the reset carry the same value.
     */
    private String deviceId;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // email is only set in onCreate, which runs before this callback, so an empty or missing
        // "email" argument always takes this branch.
        if (TextUtils.isEmpty(email)) {
            // Posting waits to show the popup until the fragment's view has been handed to its
            // message queue, rather than showing it during the creation callback.
            getView().post(new Runnable() {
                @Override
                public void run() {
                    GeneralQueryInfoPop pop = new GeneralQueryInfoPop(getActivity());
                    // With no cancel button, no focus and no outside-touch dismissal, confirming
                    // is the only way out, and it leads to the other retrieval screen.
                    pop.setCancelGone();
                    pop.setTvConfirm(getString(R.string.verify_phone));
                    pop.setFocusable(false);
                    pop.setOutsideTouchable(false);
                    pop.setListener(s -> showFragment(ServiceInfoFragment.newInstance(userName, email)));
                    String content = getString(R.string.tips_empty_email);
                    pop.showPop(getString(R.string.reminder), content);
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSetNewpsdBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the arguments were set, as newInstance does; the keys must match the ones
        // written there.
        userName = getArguments().getString("userNameOrImei");
        email = getArguments().getString("email");
        deviceId = IdGenerator.generate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they do not update the views of a destroyed fragment.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public static SetNewPasswordFragment newInstance(String userNameOrImei, String email) {
        Bundle bundle = new Bundle();
        bundle.putString("userNameOrImei", userNameOrImei);
        bundle.putString("email", email);
        SetNewPasswordFragment fragment = new SetNewPasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initListener() {
        binding.tvGetCode.setOnClickListener(this);
        binding.ivWrong.setOnClickListener(this);
        binding.btBackLogin.setOnClickListener(this);
        binding.btChangePsd.setOnClickListener(this);
        binding.etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the code field has text; clicking it in onClick
                // empties the field and hides it again.
                if (s.length() > 0) {
                    binding.ivWrong.setVisibility(View.VISIBLE);
                } else {
                    binding.ivWrong.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etNewPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etConfirmPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initView() {
        // In the Chinese locale the titles lose their drawables and are set from plain string
        // resources; other locales keep the layout's defaults.
        if (LanguageUtils.isChineseSelected()) {
            binding.tvUserNameTitle.setCompoundDrawables(null, null, null, null);
            binding.tvEmailTitle.setCompoundDrawables(null, null, null, null);
            binding.tvVerifyCodeTitle.setCompoundDrawables(null, null, null, null);
            binding.tvNewPsdTitle.setCompoundDrawables(null, null, null, null);
            binding.tvConfirmPsdTitle.setCompoundDrawables(null, null, null, null);
            binding.tvUserNameTitle.setText(getResources().getString(R.string.account));
            binding.tvEmailTitle.setText(getResources().getString(R.string.mailbox));
            binding.tvVerifyCodeTitle.setText(getResources().getString(R.string.verify_code));
            binding.tvNewPsdTitle.setText(getResources().getString(R.string.new_password));
            binding.tvConfirmPsdTitle.setText(getResources().getString(R.string.confirm_password));
        }
        binding.tvUserName.setText(userName);
        binding.tvEmail.setText(email);
        // Both buttons get rounded backgrounds whose radius follows their bounds: blue for the
        // change button, light grey for back-to-login.
        QMUIRoundButtonDrawable recommendDrawable = new QMUIRoundButtonDrawable();
        recommendDrawable.setIsRadiusAdjustBounds(true);
        recommendDrawable.setColor(getResources().getColor(R.color.color_3370FF));
        QMUIRoundButtonDrawable loginDrawable = new QMUIRoundButtonDrawable();
        loginDrawable.setIsRadiusAdjustBounds(true);
        loginDrawable.setColor(getResources().getColor(R.color.color_EEEFF6));

        binding.btBackLogin.setBackground(loginDrawable);
        binding.btChangePsd.setBackground(recommendDrawable);

        // Builds "<unavailable text>？<change method>", where only the second part is coloured and
        // clickable; it opens the same ServiceInfoFragment as the empty-email popup.
        SpanUtils.with(binding.tvChangeWay).append(getString(R.string.email_is_unavailable) + "？")
                .append(getString(R.string.change_the_retrieval_method))
                .setForegroundColor(getResources().getColor(R.color.color_3370FF))
                .setClickSpan(getResources().getColor(R.color.color_3370FF), false, v -> showFragment(ServiceInfoFragment.newInstance(userName, email))).create();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_wrong:
                binding.etVerifyCode.setText("");
                binding.ivWrong.setVisibility(View.GONE);
                break;
            case R.id.tv_get_code:
                // The email is read back from the displayed text; if it is blank, a tap does
                // nothing, and no countdown or request starts.
                email = binding.tvEmail.getText().toString().trim();
                if (!TextUtils.isEmpty(email)) {
                    // The countdown starts before the request, so the button stays disabled for
                    // the full minute even if sending fails. The request itself sends userName,
                    // not the email.
                    startCountDown();
                    sendVerifyCode();
                }
                break;
            case R.id.bt_change_psd:
                verifyCode = binding.etVerifyCode.getText().toString().trim();
                password = binding.etNewPsd.getText().toString().trim();
                confirmPassword = binding.etConfirmPsd.getText().toString().trim();

                // The checks run in this order and stop at the first failure with one tip: code
                // present, password present, confirmation present, password format, then match.
                // For example, with a valid "abc123" and confirmation "abc124", only the mismatch
                // tip appears.
                if (TextUtils.isEmpty(verifyCode)) {
                    showErrorTip6(getResources().getString(R.string.input_verifycode));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showErrorTip6(getResources().getString(R.string.modify_password_tip2));
                    return;
                }

                if (TextUtils.isEmpty(confirmPassword)) {
                    showErrorTip6(getResources().getString(R.string.modify_password_tip3));
                    return;
                }
                if (!Validator.isPasswordValid(password)) {
                    showErrorTip6(getResources().getString(R.string.error_password_format));
                    return;
                }
                if (!TextUtils.equals(password, confirmPassword)) {
                    showErrorTip6(getResources().getString(R.string.inconsistent_password));
                    return;
                }
                resetPassword();
                break;
            case R.id.bt_back_login:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    private void startCountDown() {
        // Shows "60" at once, before the first tick replaces it with the seconds-plus-suffix text.
        binding.tvGetCode.setText("60");
        // Runs for 60 seconds and ticks about once a second; onTick disables the button and greys
        // it, and onFinish restores the "obtain" text, the blue colour and clickability.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onFinish() {
                binding.tvGetCode.setText(R.string.obtain);
                binding.tvGetCode.setClickable(true);
                countDownTimer.cancel();
                binding.tvGetCode.setTextColor(getResources().getColor(R.color.color_3370FF));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Show the remaining seconds
                SimpleDateFormat format = new SimpleDateFormat("ss");
                // Formats the remaining milliseconds as a Date's seconds field, so for example
                // 59000 ms gives "59" and 5000 ms gives "05".
                String seconds = format.format(new Date(millisUntilFinished));
                binding.tvGetCode.setText(seconds + getString(R.string.tips_timmer));
                binding.tvGetCode.setClickable(false);
                binding.tvGetCode.setTextColor(getResources().getColor(R.color.color_909AAB));
            }
        };
        countDownTimer.start();
    }

    private void sendVerifyCode() {
        showLoading();
        ApiClient.getApiService().sendCodeToEm(deviceId, userName).enqueue(new Callback<UResponse>() {
            @Override
            public void onFailure(Call<UResponse> call, Throwable t) {
                hideLoading();
                showErrorTip6(PosApp.getInstance().getString(R.string.send_fail));
            }

            @Override
            public void onResponse(Call<UResponse> call, Response<UResponse> response) {
                hideLoading();
                // An empty body ends the call silently once the loading indicator is gone.
                if (response.body() == null) {
                    return;
                }
                int resultCode = response.body().getResultCode();
                // 1 means sent, -20020 means requests are too frequent, and any other code shows
                // the server message only if it is not empty.
                if (resultCode == 1) {
                    showSuccessTip6(getString(R.string.send_success));
                } else if (resultCode == -20020) {
                    showErrorTip6(getString(R.string.operation_is_too_frequent));
                } else {
                    if (response.body().isNotEmptyMsg()) {
                        showErrorTip6(response.body().message);
                    }
                }
            }
        });
    }


    private void resetPassword() {
        showLoading();
        ApiClient.getApiService().resetPwdByEmail(deviceId, verifyCode,
                userName, password).enqueue(new Callback<UResponse>() {

            @Override
            public void onFailure(Call<UResponse> call, Throwable t) {
                hideLoading();
                showErrorTip6(PosApp.getInstance().getString(R.string.network_error));
            }

            @Override
            public void onResponse(Call<UResponse> call, Response<UResponse> response) {
                hideLoading();
                // A null body is ignored. 1 opens the success popup, -138 and -139 map to
                // wrong-code and expired-code tips, and other codes show the server message.
                if (response != null && response.body() != null) {
                    final int code = response.body().getResultCode();
                    if (code == 1) {
                        GeneralQueryInfoPop changeSuccessPop = new GeneralQueryInfoPop(getActivity());
                        changeSuccessPop.setTvConfirm(getString(R.string.login_now));
                        changeSuccessPop.setFocusable(false);
                        changeSuccessPop.setOutsideTouchable(false);
                        // Cancelling closes the host activity, while confirming logs in at once
                        // with the username and the password just set.
                        changeSuccessPop.setCancelListener(() -> getActivity().finish());
                        changeSuccessPop.setListener(s -> login(userName, password));
                        String content = getString(R.string.modify_succeed);
                        changeSuccessPop.showPop(getString(R.string.reminder), content);
                    } else if (code == -138) {
                        showErrorTip6(getString(R.string.code_error));
                    } else if (code == -139) {
                        showErrorTip6(getString(R.string.code_has_expired));
                    } else {
                        showErrorTip6(response.body().message);
                    }
                }
            }
        });
    }

    private void gotoMainActivity() {
        // Broadcasts the new credentials, passes the password to the "main" route in a bundle,
        // then finishes the current activity so back does not return here.
        EventBus.getDefault().post(new PasswordChangeEvent(userName, password));
        Bundle bundle = new Bundle();
        bundle.putString("password", password);
        Router.build("main").with(bundle).go(getActivity());
        getActivity().finish();
    }

    private void login(String username, String psd) {
        showLoading();
        ApiClient.signIn(username, psd, new ApiClient.LoginCallback() {
            @Override
            public void onFailure(String msg) {
                hideLoading();
                // "no_available" maps to the disabled-account tip and an empty message to a
                // network-error tip; any other text is shown as it is.
                if (msg.equals("no_available")) {
                    showInfoTip2(getString(R.string.login_account_disabled));
                } else if (TextUtils.isEmpty(msg)) {
                    showInfoTip2(getString(R.string.network_error));
                } else {
                    showInfoTip2(msg);
                }
            }

            @Override
            public void onSuccess() {
                hideLoading();
                // Posted as sticky, so subscribers that register after this point still receive
                // it.
                EventBus.getDefault().postSticky(new LoginSuccessEvent());
                showSuccessTip6(getString(R.string.login_succeed));
                // Clears the stored device number and sets several app-wide flags before
                // navigating, so the main screen starts from this state.
                DeviceTree.instance().setDeviceNumber("");
                SwitchCar.instance().isUpdateCurrentName = true;
                PosApp.getInstance().debugMode = true;
                PosApp.getInstance().umengEnabled = true;
                ApiClient.clusterEnabled = true;
                gotoMainActivity();
            }
        });
    }
}
