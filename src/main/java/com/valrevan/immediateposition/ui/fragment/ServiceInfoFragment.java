/*
 * Shows the contact details of the service provider for an account given by user name or IMEI. It
 * also offers a button that closes the activity and, when an email was passed, a link that
 * switches to setting a new password. onCreate reads the arguments, onCreateView inflates the
 * binding, and onViewCreated styles the button and titles. onActivityCreated then starts the
 * request, so the binding exists before the callback writes into it. A good response fills five
 * text views, or dashes when it has no data; any other outcome only shows a toast.
 */
package com.valrevan.immediateposition.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.user.ServiceInfo;
import com.valrevan.immediateposition.databinding.FragmentServiceInfoBinding;
import com.valrevan.immediateposition.net.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 找回密码--根据IMEI找回密码--获取服务信息
 */
public class ServiceInfoFragment extends BaseFragment {

    /**
     * Sent as the only request parameter and handed on when the user switches retrieval method.
     */
    private String userNameOrImei;
    private String email;
    private FragmentServiceInfoBinding binding;

    /**
     * Keeping both values in the argument bundle lets a recreated fragment read them again in
     * onCreate.
     */
    public static ServiceInfoFragment newInstance(String userNameOrImei, String email) {
        Bundle args = new Bundle();
        args.putString("userNameOrImei", userNameOrImei);
        args.putString("email", email);
        ServiceInfoFragment fragment = new ServiceInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentServiceInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadServiceInfo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance always stores the email key, even with a null value, so email can still be
        // null after this check.
        userNameOrImei = getArguments().getString("userNameOrImei");
        if (getArguments().containsKey("email")) {
            email = getArguments().getString("email");
        }
    }

    private void loadServiceInfo() {
        // enqueue runs the call asynchronously; the callback fills the binding later.
        Call<UResponse<ServiceInfo>> call = ApiClient.getApiService().resetPwdByISP(userNameOrImei);
        call.enqueue(new Callback<UResponse<ServiceInfo>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<ServiceInfo>> call, @NonNull Response<UResponse<ServiceInfo>> response) {
                // Only a response accepted by isResponseOk is read; any other response is handed
                // whole to showErrorToast.
                if (DeviceAppUtils.isResponseOk(response)) {
                    ServiceInfo serviceInfo = response.body().data;
                    if (serviceInfo != null) {
                        binding.tvServiceName.setText(serviceInfo.entName);
                        // The contact person, linkMan, goes into tvServiceCompany, whose title row
                        // is labelled with the contact string in initView.
                        binding.tvServiceCompany.setText(serviceInfo.linkMan);
                        binding.tvServicePhone.setText(serviceInfo.phone);
                        binding.tvServiceEmail.setText(serviceInfo.email);
                        binding.tvServiceAddress.setText(serviceInfo.address);
                    } else {
                        // With no data, every row shows "-" instead of staying blank.
                        binding.tvServiceName.setText("-");
                        binding.tvServiceCompany.setText("-");
                        binding.tvServiceEmail.setText("-");
                        binding.tvServicePhone.setText("-");
                        binding.tvServiceAddress.setText("-");
                    }
                } else {
                    DeviceAppUtils.showErrorToast(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<ServiceInfo>> call, @NonNull Throwable throwable) {
                // On a network failure the fields keep the layout's own text, and only the
                // send-failure message is shown.
                ToastUtils.showShort(R.string.send_fail);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    private void initListener() {
        binding.btnBackLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity rather than only removing this fragment.
                getActivity().finish();
            }
        });
    }

    private void initView() {
        // setIsRadiusAdjustBounds makes the corner radius follow the button's bounds, so the
        // rounding scales with its size.
        QMUIRoundButtonDrawable drawable = new QMUIRoundButtonDrawable();
        drawable.setIsRadiusAdjustBounds(true);
        drawable.setColor(getResources().getColor(R.color.color_3370FF));
        binding.btnBackLogin.setBackground(drawable);
        // For Chinese, the title rows drop their compound drawables and instead get text labels
        // ending in a full-width colon.
        if (LanguageUtils.isChineseSelected()) {
            binding.tvServiceNameTitle.setCompoundDrawables(null, null, null, null);
            binding.tvServiceCompanyTitle.setCompoundDrawables(null, null, null, null);
            binding.tvServiceEmailTitle.setCompoundDrawables(null, null, null, null);
            binding.tvServicePhoneTitle.setCompoundDrawables(null, null, null, null);
            binding.tvServiceAddressTitle.setCompoundDrawables(null, null, null, null);
            binding.tvServiceNameTitle.setText(getResources().getString(R.string.service_provider) + "：");
            binding.tvServiceCompanyTitle.setText(getResources().getString(R.string.contact) + "：");
            binding.tvServiceEmailTitle.setText(getResources().getString(R.string.mailbox) + "：");
            binding.tvServicePhoneTitle.setText(getResources().getString(R.string.telephone) + "：");
            binding.tvServiceAddressTitle.setText(getResources().getString(R.string.address) + "：");
        }
        // SetNewPasswordFragment needs the email, so the link is built only when one is present.
        // Only the second part, the change-method string, is coloured and clickable; the first
        // part ends in "？".
        if (!TextUtils.isEmpty(email)) {
            SpanUtils spanUtils = SpanUtils.with(binding.tvChangeWay)
                    .append(getString(R.string.unable_to_contact_service_provider) + "？")
                    .append(getString(R.string.change_the_retrieval_method))
                    .setForegroundColor(getResources().getColor(R.color.color_3370FF))
                    .setClickSpan(getResources().getColor(R.color.color_3370FF), false, v -> {
                        // The new fragment gets the same identifier and email this one received.
                        showFragment(SetNewPasswordFragment.newInstance(userNameOrImei, email));
                    });
            // create writes the assembled text into tvChangeWay; the appended parts do not appear
            // until it is called.
            spanUtils.create();
        }
    }
}
