/*
 * Sells a batch of devices to a chosen customer. IMEIs collect in one text field from intent
 * extras, typing, the barcode scanner or a TypedContentEvent, and the target comes from intent
 * extras or a SelectedUserTypeEvent. On confirm, the text is split into 15-character pieces,
 * validateImeis sorts them into a valid set and invalidList, and batchSaleCheck sends the set. The
 * response, the target and the local invalid entries then go as JSON to SaleConfirmActivity. When
 * that screen returns RESULT_OK, this one finishes.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.StatisticsNavigator;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.ui.PermissionChecker;
import com.valrevan.immediateposition.data.entity.SaleParams;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.dealer.DealerImportUser;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchDevice;
import com.valrevan.immediateposition.data.event.TypedContentEvent;
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent;
import com.valrevan.immediateposition.databinding.MeDeviceBatchSalesBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity;
import com.valrevan.immediateposition.ui.activity.me.devicemanagement.SaleConfirmActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.ImeiTextWatcher;
import com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route("BatchSalesActivity")
public class BatchSalesActivity extends MySwipBaseBackActivity implements View.OnClickListener {

    private MeDeviceBatchSalesBinding binding;

    /**
     * selfUserId is the logged-in user. targetUserId and targetUserName are the buyer, set from
     * intent extras or a user-list pick.
     */
    private String selfUserId, targetUserId, targetUserName;

    /**
     * Written by validateImeis and read later in the batchSaleCheck callback, so it holds the
     * result of the latest validation.
     */
    private final List<DealerImportUser.Invalid> invalidList = new ArrayList<>();
    /**
     * This class adds nothing to it before passing it to the user picker.
     */
    private final ArrayList<ChildStruc> customers = new ArrayList<>();

    /**
     * Results from SaleConfirmActivity arrive in onScanResult.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onScanResult(result));

    /**
     * Clears invalidList on every call, before the early return for a list that CollectionUtils.isEmpty accepts. Only
     * 15-character entries are kept. A repeat is recorded as a duplicate while its first copy
     * stays valid. For example, two equal 15-digit entries plus "12345" give one valid IMEI and
     * two invalid ones. The HashSet does not keep input order.
     */
    private Set<String> validateImeis(List<String> imeiList) {
        invalidList.clear();
        if (CollectionUtils.isEmpty(imeiList)) {
            return new HashSet<>();
        }
        Set<String> validImeis = new HashSet<>();
        for (String imei : imeiList) {
            if (imei.length() == 15) {
                if (!validImeis.add(imei)) {
                    invalidList.add(new DealerImportUser.Invalid(StringUtils.getString(R.string.duplicates), imei));
                }
            } else {
                invalidList.add(new DealerImportUser.Invalid(StringUtils.getString(R.string.imei_invalid), imei));
            }
        }
        return validImeis;
    }

    private void setupImeiWatcher() {
        // Attached after initIntent, so the text set from extras does not pass through the
        // watcher.
        binding.imeiDeviceEt.addTextChangedListener(new ImeiTextWatcher(binding.imeiDeviceEt));
    }

    private void bindClickListeners() {
        binding.chooseCustomerIv.setOnClickListener(this);
        binding.targetCustomerLy.setOnClickListener(this);
        binding.okBtn.setOnClickListener(this);
        binding.scanIv.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = MeDeviceBatchSalesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindClickListeners();
        // Paired with the unregister in onDestroy. The three @Subscribe handlers need it.
        EventBusUtils.register(this);

        initTop();
        initIntent();

        setupImeiWatcher();

    }

    private void initIntent() {
        Intent intent = getIntent();
        // targetUserName is read only when targetUserId is present, and the dealer_device extra
        // takes precedence over imeis.
        if (intent != null) {
            if (intent.getStringExtra("targetUserId") != null) {
                targetUserId = intent.getStringExtra("targetUserId");
                if (intent.getStringExtra("targetUserName") != null) {
                    targetUserName = intent.getStringExtra("targetUserName");
                    binding.targetCustomerTv.setText(targetUserName);
                }
            }

            if (intent.getParcelableExtra("dealer_device") != null) {
                DealerSearchDevice dealerSearchDevice = (DealerSearchDevice) intent.getParcelableExtra("dealer_device");
                if (dealerSearchDevice != null && !StringUtils.isSpace(dealerSearchDevice.imei)) {
                    binding.imeiDeviceEt.setText(dealerSearchDevice.imei);
                    // Puts the cursor after the IMEI.
                    binding.imeiDeviceEt.setSelection(dealerSearchDevice.imei.length());
                }
            } else {
                if (intent.getStringExtra("imeis") != null) {
                    binding.imeiDeviceEt.setText(intent.getStringExtra("imeis"));
                } else {
                    binding.imeiDeviceEt.setText("");
                }

            }
        }
    }

    private void initPermission() {
        // If the camera is already allowed, the scanner opens at once with request code 1.
        // Otherwise a prompt is shown first, and its callback asks for the permissions with
        // request code 100.
        String[] missingCameraPermissions = PermissionChecker.getMissingCameraPermissions(this);
        // 如果有了 相机的 权限
        if (missingCameraPermissions.length == 0) {
            startActivityForResult(new Intent(BatchSalesActivity.this, CaptureActivity.class), 1);
        } else {
            DeviceAppUtils.showGeneralQuery(BatchSalesActivity.this, getString(R.string.camera_permission_hint1), flag ->
                    requestCameraPermission(missingCameraPermissions, flag));
        }
    }

    private void requestCameraPermission(String[] missingCameraPermissions, String flag) {
        ActivityCompat.requestPermissions(BatchSalesActivity.this, missingCameraPermissions, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks the missing permissions rather than reading grantResults, and opens the scanner
        // only when none are left.
        if (requestCode == 100 && PermissionChecker.getMissingCameraPermissions(this).length == 0) {
            startActivityForResult(new Intent(BatchSalesActivity.this, CaptureActivity.class), 1);
        }
    }

    private void initTop() {
        // Only stores the logged-in user's object id, which is used to root the picker and to
        // block selling to oneself.
        selfUserId = ApiClient.getUser().getObjectId();
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isRapidClick()) return;

        int id = view.getId();
        if (R.id.choose_customerIv == id) {
            StatisticsNavigator.resetStatisticsFlags();
            Intent intent = new Intent(BatchSalesActivity.this, SelectDeviceActivity.class);
            intent.putExtra("select_type", 2);
            intent.putExtra("is_sale", true);
            intent.putExtra("imeis", binding.imeiDeviceEt.getText().toString());
            // PosApp userAccount must parse as a decimal long, or Long.parseLong throws
            // NumberFormatException.
            intent.putExtra("user_id", Long.parseLong(PosApp.getInstance().userAccount));
            startActivity(intent);
            EventTracker.INSTANCE.trackClick("profile_selldevice_adddevice_tap");
        } else if (R.id.target_customerLy == id) {
            // The picker is rooted at the current target, or at this user when StringUtils.isSpace holds for
            // targetUserId.
            UserSelectListActivity.Companion.start(this, customers, StringUtils.isSpace(targetUserId) ? selfUserId : targetUserId, "device_batch_sales");
        } else if (R.id.okBtn == id) {
            // The checks run in order: a target label is shown, the target is not this user, and
            // the trimmed input has at least 15 characters. String.valueOf makes a null selfUserId
            // compare as the text "null" instead of throwing.
            if (binding.targetCustomerTv.getText().toString().isEmpty()) {
                ToastUtils.showLong(R.string.select_target_customer);
            } else if (String.valueOf(selfUserId).equals(targetUserId)) {
                ToastUtils.showLong(R.string.can_not_operation_self);
            } else if (binding.imeiDeviceEt.getText().toString().trim().length() < 15) {
                ToastUtils.showLong(R.string.enter_15_imei_number);
            } else {
                // The untrimmed text is cut by StringFormatUtils.splitByLength at 15, and
                // validateImeis filters the pieces before the request.
                checkBatchSale(validateImeis(StringFormatUtils.splitByLength(binding.imeiDeviceEt.getText().toString(), 15)));
                EventTracker.INSTANCE.trackClick("profile_selldevice_confirmsale_tap");
            }
        } else if (R.id.scanIv == id) {
            initPermission();
            EventTracker.INSTANCE.trackClick("profile_selldevice_scanqr_tap");
        }
    }

    private void checkBatchSale(Set<String> imeiSet) {
        showProgress();
        SaleParams params = new SaleParams();
        // The set holds only unique 15-character entries. Rejected entries travel separately
        // through invalidList.
        params.imei = imeiSet;
        params.targetUserId = targetUserId;
        ApiClient.getApiService().batchSaleCheck(params).enqueue(new Callback<UResponse<DealerImportUser>>() {
            @Override
            public void onResponse(Call<UResponse<DealerImportUser>> call, Response<UResponse<DealerImportUser>> response) {
                hideProgress();
                // Proceeds only on an OK response with data. The local invalid entries are
                // appended to the server's invalidList, so the confirm screen shows both.
                if (DeviceAppUtils.isResponseOk(response) && response.body().getData() != null) {
                    DealerImportUser data = response.body().getData();
                    data.targetUserId = targetUserId;
                    data.targetName = targetUserName;
                    if (CollectionUtils.isNotEmpty(invalidList))
                        data.invalidList.addAll(invalidList);
                    Intent intent = new Intent(BatchSalesActivity.this, SaleConfirmActivity.class);
                    intent.putExtra("json", GsonUtils.toJson(data));
                    // Launched through resultLauncher so the confirm screen's result reaches
                    // onScanResult.
                    resultLauncher.launch(intent);
                } else {
                    DeviceAppUtils.showResponseError(response);
                }
            }

            @Override
            public void onFailure(Call<UResponse<DealerImportUser>> call, Throwable t) {
                hideProgress();
                // Falls back to toString when the throwable has no message.
                ToastUtils.showShort(t.getMessage() != null ? t.getMessage() : t.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithUserSelectEvent(SelectedUserTypeEvent event) {
        if (event.getType().equals("device_batch_sales")) {
            ChildStruc selectedUser = event.getSelectedUser();
            targetUserId = selectedUser.id;
            targetUserName = selectedUser.name;
            // For example, name "Shop" with allDeviceCount 10 and deviceCount 4 shows
            // "Shop[10/4]". The OK button checks this label, not targetUserId.
            String displayName = selectedUser.name + "[" + selectedUser.allDeviceCount + "/" + selectedUser.deviceCount + "]";
            binding.targetCustomerTv.setText(displayName);
        }
    }

    /*确认销售页面返回结果的回调*/
    private void onScanResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK. Any other result keeps this screen open.
        if (result.getResultCode() == -1) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the scanner result without checking the request code. result_type 1 carries the
        // scanned text, and 2 means decoding failed.
        if (data != null) {
            Bundle resultBundle = data.getExtras();
            if (resultBundle != null) {
                if (resultBundle.getInt("result_type") == 1) {
                    appendImei(resultBundle.getString("result_string"));
                } else if (resultBundle.getInt("result_type") == 2) {
                    ToastUtils.showShort(getString(R.string.parsing_barcode_failed));
                }
            }
        }
    }

    /**
     * 将扫码获取的信息填入到序列号中。
     *
     * @param imei imei
     */
    private void appendImei(String imei) {
        // A scanned 15-character IMEI is placed in front of the existing text, so existing A plus
        // scan B gives BA. An empty field takes the scan whatever its length. A scan of any other
        // length into a non-empty field is rejected with a toast.
        if (!binding.imeiDeviceEt.getText().toString().isEmpty() && imei.length() == 15) {
            String appendImei = imei + binding.imeiDeviceEt.getText().toString();
            binding.imeiDeviceEt.setText(appendImei);
            binding.imeiDeviceEt.setSelection(appendImei.length());
        } else if (binding.imeiDeviceEt.getText().toString().isEmpty()) {
            binding.imeiDeviceEt.setText(imei);
            binding.imeiDeviceEt.setSelection(imei.length());
        } else {
            ToastUtils.showShort(getString(R.string.err_20006));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(TypedContentEvent event) {
        // Replaces the whole field with the event content, dropping anything typed or scanned.
        binding.imeiDeviceEt.setText(event.getContent());
    }

}
