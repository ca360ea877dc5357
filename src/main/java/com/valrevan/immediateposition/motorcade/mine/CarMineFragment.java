/*
 * Builds the fleet owner's "Mine" page. It shows the signed-in user's name and enterprise details,
 * opens feature screens from menu rows whose visibility comes from PermissionCache, runs a QR scan
 * flow, and logs the user out. onCreateView inflates the binding and wires each clickable view to
 * the single onClick dispatcher. onResume reloads the profile each time the page comes back.
 * Scanning uses two request codes: 1002 asks for camera permission, and 1001 returns the scanner
 * result, which is passed on to ScanLoginActivity. Logout clears the shared session, cache and
 * engine state before switching to LoginActivity.
 */
package com.valrevan.immediateposition.motorcade.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.DeviceNavigator;
import com.valrevan.immediateposition.core.util.PermissionCache;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.core.util.ui.PermissionChecker;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.engine.CarStatusEngine;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.EventBusLogin;
import com.valrevan.immediateposition.data.entity.car.DeviceTree;
import com.valrevan.immediateposition.data.entity.me.PersonInfoBean;
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar;
import com.valrevan.immediateposition.data.entity.user.User;
import com.valrevan.immediateposition.data.event.RefreshEvent;
import com.valrevan.immediateposition.databinding.FragmentMineCarBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.PointInterestActivity;
import com.valrevan.immediateposition.ui.activity.me.fence.ElectronicFenceManagementActivity;
import com.valrevan.immediateposition.ui.activity.user.LoginActivity;
import com.valrevan.immediateposition.ui.activity.user.ModifyPasswordActivity;
import com.valrevan.immediateposition.ui.activity.user.ScanLoginActivity;
import com.valrevan.immediateposition.ui.widget.zxing.ScanQrActivity;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fleet owner module [Mine]
 */
public class CarMineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * View binding created in onCreateView. The view-related methods here assume it is already
     * set.
     */
    private FragmentMineCarBinding binding;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan result is read only from the returned extras, so a result without data or
        // extras stops here with no message.
        if (data == null) return;
        Bundle extras = data.getExtras();
        if (extras == null) return;

        // 1001 is the request code that openScanner uses, so only that scanner's results are
        // handled. result_type 1 carries the decoded text and 2 signals a decode failure; any
        // other value is ignored.
        if (requestCode == 1001) {
            int resultType = extras.getInt("result_type");
            if (resultType == 1) {
                String scanResult = extras.getString("result_string");
                // A successful scan with an empty string still counts as an error and shows a
                // toast instead of opening the scan login screen.
                if (!TextUtils.isEmpty(scanResult)) {
                    LogUtils.e("CarMineFragment", "Scan result: " + scanResult);
                    Intent intent = new Intent(getActivity(), ScanLoginActivity.class);
                    intent.putExtra("scanResult", scanResult);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(R.string.err_2009);
                }
            } else if (resultType == 2) {
                ToastUtils.showShort(R.string.parsing_barcode_failed);
            }
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Each clickable view registered in initView is routed here by id. Most rows open one
        // screen; the ninth row logs out instead, and the scan icon starts the permission check.
        switch (v.getId()) {
            case R.id.iv_help:
                DeviceNavigator.openCustomerService(getActivity());
                break;
            case R.id.iv_setting:
                DeviceNavigator.openActivity(getActivity(), CarSettingActivity.class);
                break;
            case R.id.iv_edit:
                DeviceNavigator.openActivity(getActivity(), CarPersonInfoActivity.class);
                break;
            case R.id.rl_menu1:
                DeviceNavigator.openActivity(getActivity(), CarExpiredListActivity.class);
                break;
            case R.id.rl_menu2:
                DeviceNavigator.openActivity(getActivity(), CarMileageActivity.class);
                break;
            case R.id.rl_menu3:
                DeviceNavigator.openActivity(getActivity(), CarTravelListActivity.class);
                break;
            case R.id.rl_menu4:
                DeviceNavigator.openActivity(getActivity(), CarDriverListActivity.class);
                break;
            case R.id.rl_menu5:
                DeviceNavigator.openActivity(getActivity(), ElectronicFenceManagementActivity.class);
                break;
            case R.id.rl_menu6:
                DeviceNavigator.openActivity(getActivity(), PointInterestActivity.class);
                break;
            case R.id.rl_menu7:
                DeviceNavigator.openActivity(getActivity(), CarServiceProviderActivity.class);
                break;
            case R.id.rl_menu8:
                DeviceNavigator.openActivity(getActivity(), ModifyPasswordActivity.class);
                break;
            case R.id.rl_menu9:
                logout();
                break;
            case R.id.iv_scan:
                onScanClick();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initView runs, because initView registers listeners and
        // applies visibility on its views.
        binding = FragmentMineCarBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.ivHelp.setOnClickListener(this);
        binding.ivSetting.setOnClickListener(this);
        binding.ivEdit.setOnClickListener(this);
        binding.rlMenu1.setOnClickListener(this);
        binding.rlMenu2.setOnClickListener(this);
        binding.rlMenu3.setOnClickListener(this);
        binding.rlMenu4.setOnClickListener(this);
        binding.rlMenu5.setOnClickListener(this);
        binding.rlMenu6.setOnClickListener(this);
        binding.rlMenu7.setOnClickListener(this);
        binding.rlMenu8.setOnClickListener(this);
        binding.rlMenu9.setOnClickListener(this);
        binding.ivScan.setOnClickListener(this);

        // Each entry is shown only when its menu code is in PermissionCache, and hidden views are
        // GONE so they take no layout space. Visibility is applied only when the view is created,
        // so permission changes afterwards show only once the view is rebuilt. The visibility of
        // the ninth row and the scan icon is not changed here.
        binding.ivEdit.setVisibility(PermissionCache.hasMenuItem("2042") ? View.VISIBLE : View.GONE);
        binding.ivSetting.setVisibility(PermissionCache.hasMenuItem("2048") ? View.VISIBLE : View.GONE);
        binding.rlMenu1.setVisibility(PermissionCache.hasMenuItem("2050") ? View.VISIBLE : View.GONE);
        binding.rlMenu2.setVisibility(PermissionCache.hasMenuItem("2051") ? View.VISIBLE : View.GONE);
        binding.rlMenu3.setVisibility(PermissionCache.hasMenuItem("2052") ? View.VISIBLE : View.GONE);
        binding.rlMenu4.setVisibility(PermissionCache.hasMenuItem("2053") ? View.VISIBLE : View.GONE);
        binding.rlMenu5.setVisibility(PermissionCache.hasMenuItem("2054") ? View.VISIBLE : View.GONE);
        binding.rlMenu6.setVisibility(PermissionCache.hasMenuItem("2055") ? View.VISIBLE : View.GONE);
        binding.rlMenu7.setVisibility(PermissionCache.hasMenuItem("2056") ? View.VISIBLE : View.GONE);
        binding.rlMenu8.setVisibility(PermissionCache.hasMenuItem("2057") ? View.VISIBLE : View.GONE);
        // The help icon needs both the domestic region flag and its own menu code.
        binding.ivHelp.setVisibility(PosApp.getInstance().isDomesticRegion && PermissionCache.hasMenuItem("2049") ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Running on every resume refreshes the name and enterprise info whenever the page returns
        // to the foreground, including after the screens opened from this menu close.
        loadUserInfo();
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // The user name is shown at once from ApiClient, before the enterprise request completes.
        binding.tvUserName.setText(ApiClient.getUserName());
        ApiClient.getApiService().getEnterprise().enqueue(new Callback<UResponse<PersonInfoBean>>() {
            @Override
            public void onResponse(Call<UResponse<PersonInfoBean>> call, Response<UResponse<PersonInfoBean>> response) {
                // On a successful response, tvName and the avatar come from the enterprise data;
                // otherwise tvName falls back to the user name. A network failure leaves the
                // screen as it is.
                if (DeviceAppUtils.isResponseOk(response)) {
                    UResponse<PersonInfoBean> body = response.body();
                    // showPersonInfo returns without changes when the data object is null.
                    PersonInfoBean personInfoBean = body.getData();
                    showPersonInfo(personInfoBean);
                } else {
                    binding.tvName.setText(ApiClient.getUserName());
                }
            }

            @Override
            public void onFailure(Call<UResponse<PersonInfoBean>> call, Throwable t) {
            }
        });
    }



    /**
     * Scan QR code
     */
    private void onScanClick() {
        checkScanPermission();
    }

    private void checkScanPermission() {
        // Stops if the fragment is detached or its host is closing, since the dialog and the
        // permission request need a live activity.
        if (getActivity() == null || getActivity().isFinishing()) return;

        String[] missingPermissions = PermissionChecker.getMissingCameraPermissions(getActivity());
        // If every camera permission is already granted, the scanner opens directly. Otherwise a
        // dialog explains the need first, and its confirm callback requests only the missing
        // permissions.
        if (missingPermissions.length == 0) {
            openScanner();
        } else {
            DeviceAppUtils.showGeneralQuery(getActivity(), getString(R.string.camera_permission_hint1),
                    s -> requestCameraPermission(missingPermissions, s));
        }
    }

    private void requestCameraPermission(String[] permissions, String originalPermission) {
        // Request code 1002 ties this request to the check in onRequestPermissionsResult.
        requestPermissions(permissions, 1002);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1002) {
            // Only the first entry of grantResults is checked. If it is denied, nothing further
            // happens until the user taps scan again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The host may have closed while the system permission dialog was open, so it is
                // checked again before the scanner starts.
                if (getActivity() == null || getActivity().isFinishing()) return;
                openScanner();
            }
        }
    }

    private void openScanner() {
        Intent intent = new Intent(getContext(), ScanQrActivity.class);
        // The scanner is started for a result with request code 1001, which onActivityResult
        // matches. scanType 3 is passed to ScanQrActivity as given.
        intent.putExtra("scanType", 3);
        startActivityForResult(intent, 1001);
    }

    /**
     * 显示个人信息
     *
     * @param info info
     */
    private void showPersonInfo(PersonInfoBean info) {
        // Returns when the fragment is detached, since Glide.with needs a context, or when the
        // response carried no data.
        if (getContext() == null || info == null) return;

        binding.tvName.setText(info.getEntName());
        String avatarPath = info.getImageUrl();
        // Without an image URL the avatar view keeps what it already shows. A failed load shows
        // the round launcher icon.
        if (StringTextUtils.isNotEmpty(avatarPath)) {
            Glide.with(getContext()).load(avatarPath).error(R.mipmap.ic_launcher_round).into(binding.ivAvatar);
        }
    }

    /**
     * Exit system
     */
    private void logout() {
        // Shared selection state and the push binding are reset first. At that point ApiClient
        // still holds the token and user name that unbindDevice checks, and the session is cleared
        // only afterwards.
        SwitchCar.instance().isUpdateCurrentName = true;
        DeviceTree.instance().setDeviceNumber("");
        PosApp.getInstance().debugMode = true;
        EventBus.getDefault().postSticky(new EventBusLogin());
        unbindDevice();
        //The location of saved user information
        ArrayList<User> userExtra = UserCache.getInstance().loadUserExtra();
        if (userExtra == null) {
            userExtra = new ArrayList<>();
        }
        for (int i = 0; i < userExtra.size(); i++) {
            if (ApiClient.getUser() != null && userExtra.get(i).userId == ApiClient.getUser().userId) {
                clearUserToken2(userExtra.get(i).token);
                userExtra.get(i).token = "";
                break;
            }
        }
        UserCache.getInstance().saveUserExtra(userExtra);
        // From here the session, selected tags and cached permissions are cleared so that the next
        // login starts with no leftover state. A RefreshEvent is then posted to any subscribers.
        ApiClient.clearUser();
        CarStatusEngine.getInstance().resetSelectedTags();
        CarStatusEngine.getInstance().refreshAll();
        SpUtils.remove("user_permission");
        PermissionUtils.clearPermissions();
        EventBus.getDefault().post(new RefreshEvent());

        // The host activity is finished before the login screen opens, so going back from login
        // does not return to this page.
        if (getActivity() != null) getActivity().finish();
        DeviceNavigator.openActivity(getActivity(), LoginActivity.class);
    }

    private void clearUserToken2(String oldToken) {
        // The response and any failure are both ignored, so logout continues whether or not the
        // server clears the token.
        ApiClient.getApiService().clearUserToken(oldToken).enqueue(new Callback<UResponse>() {
            @Override
            public void onResponse(Call<UResponse> call, Response<UResponse> response) {

            }

            @Override
            public void onFailure(Call<UResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Push unbind
     */
    private void unbindDevice() {
        // The unbind request is sent only when a token and user name exist and the name is not
        // test01 in any letter case. The push registration id identifies the device to unbind, and
        // the result is ignored.
        if (!TextUtils.isEmpty(ApiClient.getUserToken()) && !TextUtils.isEmpty(ApiClient.getUserName())
                && !ApiClient.getUserName().toLowerCase().equals("test01")) {
            ApiClient.getApiService().unBound(DeviceAppUtils.getPushRegistrationId()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }
    }
}
