/*
 * Lets the signed-in dealer import devices by IMEI into a target customer account. onCreate takes
 * the target from the logged-in user or from intent extras, queries that customer's device counts,
 * and loads the on-sale versions for the current device type. selectDefaultVersion and
 * applyVersion then set versionId, periodId, agentConfigId and the two picker dialogs that the
 * click handler later shows. IMEIs are typed or appended from the scanner, and the OK button runs
 * validateAndSubmit, which normalizes and de-duplicates them before submitImport posts the batch.
 * A successful response opens a confirmation screen with request code 1001, and an OK result from
 * that screen closes this one.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.ui.PermissionChecker;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.asset.AssetVersion;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.dealer.DealerImportUser;
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerCustomerBalance;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent;
import com.valrevan.immediateposition.databinding.ActivityImportDeviceBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity;
import com.valrevan.immediateposition.ui.activity.me.devicemanagement.ImportConfirmActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.dialogfragment.SingleChooseDialogFragment;
import com.valrevan.immediateposition.ui.dialogfragment.SingleChooseImportDialogFragment;
import com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route("importuserActivity")
public class ImportUserActivity extends MySwipBaseBackActivity implements View.OnClickListener {
    private ActivityImportDeviceBinding binding;

    /**
     * Working copy of the IMEI text during validateAndSubmit. Line breaks are first turned into
     * commas, the text is then cut to its digit span, and finally it is replaced by the
     * comma-joined 15-character entries.
     */
    private String imeiText;
    /**
     * Positions of the first and last digit in imeiText, filled by the two scans in
     * validateAndSubmit and used to drop leading and trailing separators.
     */
    private int firstDigitIndex;
    private int lastDigitIndex;
    /**
     * Collects each 15-character entry followed by a comma. It is emptied on both exits of
     * validateAndSubmit, so entries never carry over to the next submit.
     */
    private final StringBuffer imeiBuffer = new StringBuffer();
    /**
     * De-duplicated IMEIs in input order, sent as imeiList.
     */
    private final List<String> imeiList = new ArrayList<>();
    private String[] imeiArray;
    /**
     * Built by applyVersion from the current version's periods. It stays null until a version with
     * periods has been applied.
     */
    private SingleChooseDialogFragment periodDialog;
    /**
     * Built by selectDefaultVersion, but only when the loaded list contains a version of type 2.
     */
    private SingleChooseImportDialogFragment versionDialog;
    private String versionId;
    private boolean cardOptional = false;
    private String periodId;
    /**
     * Default device type shown before one is picked on the device type screen. machineTypeId
     * below is its id and is also the filter for the version list.
     */
    private String deviceTypeName = "S15";
    private String machineTypeId = "1"; //设备类型id
    /**
     * Sent only when not blank, so the empty default leaves it out of the import request.
     */
    private String copyMachineTypeId = ""; //基于id
    private String agentConfigId;
    /**
     * Set when the intent names the target customer by id. It stops loadSuperiorCount from
     * replacing that target.
     */
    private boolean hasFixedTarget = false;
    private String targetUserName;
    /**
     * Id of the customer the devices go to. It is taken from the logged-in user, and may then be
     * replaced by the intent, the device count response or a selection event.
     */
    private String entId;
    private final ArrayList<ChildStruc> childList = new ArrayList<>();
    /**
     * Replaced by the version list response, whose data may be null. The CollectionUtils checks
     * treat null as empty.
     */
    private List<AssetVersion> versions = new ArrayList<>();

    /**
     * Order matters here. initTop sets the logged-in user as the default target before initIntent
     * may override it. initIntent must run before loadSuperiorCount so that a fixed target skips
     * that request. loadVersionList uses the default machineTypeId until a type is picked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivityImportDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBusUtils.register(this);
        bindClickListeners();
        initTop();
        initIntent();
        loadSuperiorCount();
        initListener();
        loadVersionList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on every resume, including the first, so the import point balances refresh after
     * returning from the scanner or other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadPointCard();
    }

    /**
     * Receives the customer picked on the list opened from the superior customer row; events of
     * any other type are ignored. The label is name[allDeviceCount/deviceCount]: a customer named
     * Shop with counts 12 and 5 shows Shop[12/5].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithUserSelectEvent(SelectedUserTypeEvent event) {
        if (event.getType().equals("device_import")) {
            ChildStruc selectedUser = event.getSelectedUser();
            entId = selectedUser.id;
            targetUserName = selectedUser.name + "[" + selectedUser.allDeviceCount + "/" + selectedUser.deviceCount + "]";
            binding.superiorCustomerTv.setText(targetUserName);
        }
    }

    private void bindClickListeners() {
        binding.superiorCustomerLy.setOnClickListener(this);
        binding.equipmentModelLy.setOnClickListener(this);
        binding.llPeriod.setOnClickListener(this);
        binding.okBtn.setOnClickListener(this);
        binding.llVersion.setOnClickListener(this);
        binding.scanIv.setOnClickListener(this);
    }

    /**
     * Matches only strings of ASCII digits. An empty string also matches, so callers rule out
     * empty input first.
     */
    private boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * 加载上级客户设备数
     */
    private void loadSuperiorCount() {
        // Skipped when the intent fixed the target. Otherwise entId, which is the logged-in user's
        // id at this point, is sent, and the response's id and its
        // name[allDeviceCount/deviceCount] label replace the defaults. A failure or empty data
        // leaves the defaults in place.
        if (hasFixedTarget) return;
        ApiClient.getApiService().getDeviceCount(entId).enqueue(new Callback<UResponse<ChildStruc>>() {
            @Override
            public void onResponse(Call<UResponse<ChildStruc>> call, Response<UResponse<ChildStruc>> response) {
                if (!DeviceAppUtils.isResponseOk(response)) return;
                if (response.body().getData() != null) {
                    ChildStruc data = response.body().getData();
                    entId = data.id;
                    String name = data.name + "[" + data.allDeviceCount + "/" + data.deviceCount + "]";
                    binding.superiorCustomerTv.setText(name);
                }
            }

            @Override
            public void onFailure(Call<UResponse<ChildStruc>> call, Throwable t) {
            }
        });
    }

    /**
     * 加载导入点数
     */
    private void loadPointCard() {
        // Fills the lifelong and annual import counters. Failures and empty data leave the
        // previous text.
        ApiClient.getApiService().getPointCard().enqueue(new Callback<UResponse<DealerCustomerBalance>>() {
            @Override
            public void onResponse(Call<UResponse<DealerCustomerBalance>> call, Response<UResponse<DealerCustomerBalance>> response) {
                if (!DeviceAppUtils.isResponseOk(response)) return;
                if (response.body().getData() != null) {
                    binding.lifelongNumberTv.setText(response.body().getData().lifeImportCount);
                    binding.ordinaryImportPointTv.setText(response.body().getData().annualImportCount);
                }
            }

            @Override
            public void onFailure(Call<UResponse<DealerCustomerBalance>> call, Throwable t) {
            }
        });
    }

    /**
     * Sets the default type label and, when a user is logged in, uses that user as the target
     * customer.
     */
    private void initTop() {
        binding.deviceTypeTv.setText(deviceTypeName);
        if (ApiClient.getUser() != null) {
            binding.superiorCustomerTv.setText(ApiClient.getUser().nickName);
            entId = ApiClient.getUser().getObjectId();
        }
    }

    /**
     * Extras apply only when targetUserName is present. In that case a blank targetUserId closes
     * the screen, and a non-blank one becomes the fixed target.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("targetUserName") != null) {
            targetUserName = intent.getStringExtra("targetUserName");
            binding.superiorCustomerTv.setText(targetUserName);
            String userId = intent.getStringExtra("targetUserId");
            if (!StringUtils.isSpace(userId)) {
                hasFixedTarget = true;
                entId = userId;
            } else finish();
        }
    }

    private void initListener() {
        binding.imeiEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                DeviceAppUtils.wrapEditTextLines(s, binding.imeiEt);
            }
        });
    }

    /**
     * Requests versions on sale (onSale = 1) for the current machineTypeId. It is called at start
     * and again after each device type change. A failure or not-ok response leaves the previous
     * versions and selections untouched.
     */
    private void loadVersionList() {
        CommonParams params = new CommonParams();
        params.onSale = 1;
        params.machineTypeId = machineTypeId;
        ApiClient.getApiService().getVersionList(params).enqueue(new Callback<UResponse<List<AssetVersion>>>() {
            @Override
            public void onFailure(Call<UResponse<List<AssetVersion>>> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<UResponse<List<AssetVersion>>> call, Response<UResponse<List<AssetVersion>>> response) {
                if (!DeviceAppUtils.isResponseOk(response)) return;
                versions = response.body().getData();
                selectDefaultVersion();
                // An empty or null list clears the chosen version and period, so ids from the
                // previous device type are not submitted.
                if (CollectionUtils.isEmpty(versions)) {
                    versionId = null;
                    periodId = null;
                    binding.tvVersion.setText("");
                    binding.cardTypeTv.setText("");
                }
            }
        });
    }

    /**
     * The default selection is the first version with versionType 2. If no version has that type,
     * the method returns without changing the ids, labels or pickers.
     */
    private void selectDefaultVersion() {
        if (CollectionUtils.isEmpty(versions)) {
            return;
        }

        AssetVersion assetVersion = null;
        for (AssetVersion version : versions) {
            if (2 == version.versionType) {
                assetVersion = version;
                break;
            }
        }

        if (assetVersion == null) return;

        versionId = assetVersion.versionId;
        // agentConfigId is only overwritten here, so a version without agentConfigVO keeps the
        // earlier value.
        if (assetVersion.agentConfigVO != null) {
            agentConfigId = assetVersion.agentConfigVO.id;
        }

        binding.tvVersion.setText(assetVersion.versionName);
        List<AssetVersion.Period> periodVOList = assetVersion.periodVOList;
        // The first period with lifetime 0 supplies its own versionId and periodId, overriding the
        // version's id.
        if (CollectionUtils.isNotEmpty(periodVOList)) {
            for (AssetVersion.Period period : periodVOList) {
                if (period.lifetime == 0) {
                    versionId = period.versionId;
                    periodId = period.periodId;
                    binding.cardTypeTv.setText(period.getLifeName());
                    break;
                }
            }
        }

        // The version picker lists every loaded version by name in list order, not only the type-2
        // one.
        List<String> items = new ArrayList<>();
        for (AssetVersion version : versions) {
            items.add(version.versionName);
        }
        String[] array = new String[items.size()];
        items.toArray(array);
        versionDialog = new SingleChooseImportDialogFragment.SingleChooseImportDialogBuilder()
                .setThemeColor(ColorUtils.getColor(R.color.color_999999))
                .setWheelTVNormalColor(ColorUtils.getColor(R.color.color_333333))
                .setTitle(getString(R.string.version1))
                .setWheelTVSelectorColor(ColorUtils.getColor(R.color.main_blue))
                .setWheelTVSize(16)
                .setSourArray(array)
                .setSelectCallBack((type, value) -> {
                    onVersionSelected(type, value);
                })
                .build();

        // applyVersion then sets periodId and the period label from the first period of the list.
        applyVersion(assetVersion);
    }

    /**
     * The wheel index is ignored and the version is found by name, so duplicate names resolve to
     * the first match. An unknown name changes nothing. If the chosen version has no
     * agentConfigVO, agentConfigId is cleared.
     */
    private void onVersionSelected(int type, String value) {
        AssetVersion version = null;
        for (AssetVersion version1 : versions) {
            if (version1.versionName.equals(value)) {
                version = version1;
                break;
            }
        }

        if (version == null) return;
        binding.tvVersion.setText(version.versionName);
        versionId = version.versionId;
        if (version.agentConfigVO != null) {
            agentConfigId = version.agentConfigVO.id;
        } else {
            agentConfigId = null;
        }
        // Resets the period to the new version's first one and rebuilds the period picker.
        applyVersion(version);
    }

    /**
     * A null version or one with no periods changes nothing, so the previous periodId stays.
     * Otherwise the first period becomes current. The period row is hidden only for a type-1
     * version whose single period has lifetime 1, since there is nothing to choose. Every other
     * case shows the row and rebuilds periodDialog from this version's period names.
     */
    private void applyVersion(AssetVersion version) {
        if (version == null) {
            return;
        }

        List<AssetVersion.Period> periodVOList = version.periodVOList;
        if (CollectionUtils.isEmpty(periodVOList)) {
            return;
        }
        periodId = periodVOList.get(0).periodId;
        binding.cardTypeTv.setText(periodVOList.get(0).getLifeName());

        if (version.versionType == 1 && periodVOList.size() == 1 && periodVOList.get(0).lifetime == 1) {
            binding.llPeriod.setVisibility(View.GONE);
        } else {
            binding.llPeriod.setVisibility(View.VISIBLE);
            List<String> items = new ArrayList<>();
            for (AssetVersion.Period period : periodVOList) {
                items.add(period.getLifeName());
            }
            String[] array = new String[items.size()];
            items.toArray(array);

            periodDialog = new SingleChooseDialogFragment.SingleChooseDialogBuilder()
                    .setThemeColor(ColorUtils.getColor(R.color.color_999999))
                    .setWheelTVNormalColor(ColorUtils.getColor(R.color.color_333333))
                    .setTitle(getString(R.string.service_period))
                    .setWheelTVSelectorColor(ColorUtils.getColor(R.color.main_blue))
                    .setWheelTVSize(16)
                    .setSourArray(array)
                    .setSelectCallBack((type, value) -> {
                        // The callback captures this version's list, so the wheel index maps to
                        // the matching period even after versions is reloaded.
                        onPeriodSelected(periodVOList, type, value);
                    })
                    .build();
        }

    }

    /**
     * The wheel index type selects from the list the dialog was built with; for three periods,
     * index 2 picks the third. Only periodId and the label change, and versionId stays as set
     * earlier.
     */
    private void onPeriodSelected(List<AssetVersion.Period> periodVOList, int type, String value) {
        AssetVersion.Period period = periodVOList.get(type);
        if (period == null) return;
        periodId = period.periodId;
        binding.cardTypeTv.setText(period.getLifeName());
    }

    /**
     * Opens the scanner with request code 1 at once when no camera permission is missing.
     * Otherwise it asks the user first and, on confirmation, requests the missing permissions with
     * code 100.
     */
    private void initPermission() {

        String[] permissions = PermissionChecker.getMissingCameraPermissions(this);
        if (permissions.length == 0) {
            Intent intent = new Intent(this, CaptureActivity.class);
            startActivityForResult(intent, 1);
            return;
        }

        DeviceAppUtils.showGeneralQuery(this, getString(R.string.camera_permission_hint1), (content) -> requestCameraPermission(permissions, content));
    }

    private void requestCameraPermission(String[] permissions, String consent) {
        ActivityCompat.requestPermissions(this, permissions, 100);
    }

    /**
     * For code 100 it checks the permissions again instead of reading grantResults, so the scanner
     * opens only if none is still missing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100 && PermissionChecker.getMissingCameraPermissions(this).length == 0) {
            Intent intent = new Intent(this, CaptureActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Code 1 is the scanner: result_type 1 carries the text in result_string, and 2 means decoding
     * failed. Code 2 is the device type screen: the new type label, machineTypeId and
     * copyMachineTypeId are taken and the versions reloaded. Code 1001 with RESULT_OK comes from
     * the confirm screen and closes this one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            //处理扫描结果（在界面上显示）
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    appendImei(result);
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtils.showShort(R.string.parsing_barcode_failed);
                }
            }
        } else if (requestCode == 2) {
            if (data != null && data.getStringExtra("device_type_name") != null) {
                deviceTypeName = data.getStringExtra("device_type_name");
                machineTypeId = data.getStringExtra("device_type_id");
                copyMachineTypeId = data.getStringExtra("copyMachineTypeId");
                binding.deviceTypeTv.setText(deviceTypeName);
                loadVersionList();
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            finish();
        }
    }


    /**
     * Adds a scanned code as a new line below any existing text, or as the only text, and moves
     * the cursor to the end.
     */
    private void appendImei(String result) {
        if (!binding.imeiEt.getText().toString().isEmpty()) {
            String imeiStr = binding.imeiEt.getText().toString() + "\n" + result;
            binding.imeiEt.setText(imeiStr);
            binding.imeiEt.setSelection(imeiStr.length());
        } else {
            binding.imeiEt.setText(result);
            binding.imeiEt.setSelection(result.length());
        }

    }

    /**
     * Checks the target and period labels, then the IMEI text, stopping with a toast at the first
     * failure. The IMEI field may hold digits, line breaks and commas. Any other character,
     * including a space between codes, fails the numeric check.
     */
    private void validateAndSubmit() {
        if (binding.superiorCustomerTv.getText().toString().isEmpty()) {
            ToastUtils.showShort(R.string.select_superior_customer);
            return;
        }

        // A blank period label, or one still showing the device-model prompt, counts as no
        // selection.
        if (binding.cardTypeTv.getText().toString().isEmpty() || binding.cardTypeTv.getText().toString().equals(getString(R.string.please_select_device_model))) {
            ToastUtils.showShort(R.string.please_select_device_model);
            return;
        }
        if (binding.cardTypeTv.getText().toString().isEmpty() && !cardOptional) {
            ToastUtils.showShort(R.string.please_choose_card);
            return;
        }
        if (binding.imeiEt.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort(R.string.enter_15_imei_number);
            return;
        } else if (binding.imeiEt.getText().toString().trim().replaceAll("\r|\n", "").length() < 15) {
            ToastUtils.showShort(R.string.enter_15_imei_number);
            return;
        }

        String imeiStr = binding.imeiEt.getText().toString().trim().replaceAll("\r|\n|", "");

        // Commas are removed only for the numeric check; the separators are kept in the text
        // parsed below.
        imeiStr = imeiStr.replaceAll(",", "");
        if (!isNumeric(imeiStr)) {
            ToastUtils.showShort(R.string.fill_true_imei);
            return;
        }

        // Example: a field holding a line break, 111111111111111, two line breaks, 22 and a final
        // line break becomes ,111111111111111,,22, here. The digit-span cut below then gives
        // 111111111111111,,22.
        imeiText = binding.imeiEt.getText().toString().replaceAll("\n", ",");
        for (int i = 0; i < imeiText.length(); i++) {
            if (Character.isDigit(imeiText.charAt(i))) {
                firstDigitIndex = i;
                break;
            }
        }
        for (int i = 0; i < imeiText.length(); i++) {
            if (Character.isDigit(imeiText.charAt(i))) {
                lastDigitIndex = i;
            }
        }
        imeiText = imeiText.substring(firstDigitIndex, lastDigitIndex + 1);

        // Only entries of exactly 15 characters are kept. In the example above, 22 and the empty
        // entry are dropped silently.
        String[] imeis = imeiText.split(",");
        for (String imei : imeis) {
            //只保留15位的IMEI
            if (imei.length() == 15) {
                imeiBuffer.append(imei).append(",");
            }
        }
        // An empty buffer means no 15-character entry was found, so the whole field is rejected.
        if (imeiBuffer.toString().isEmpty() || !imeiBuffer.toString().substring(imeiBuffer.toString().length() - 1).equals(",")) {
            imeiBuffer.setLength(0);
            ToastUtils.showShort(R.string.enter_15_imei_number);
            return;
        }
        // Drops the trailing comma before splitting, and the buffer is cleared for the next call.
        imeiText = imeiBuffer.toString().substring(0, imeiBuffer.toString().length() - 1);
        imeiBuffer.setLength(0);
        imeiArray = imeiText.split(",");
        imeiList.clear();


        // Duplicates are removed keeping the first occurrence, so a code entered twice is imported
        // once.
        for (String imei : imeiArray) {
            if (!imeiList.contains(imei)) {
                imeiList.add(imei);
            }
        }

        submitImport();
    }

    /**
     * Posts the batch to importBatch with entId, machineTypeId, versionId, periodId and the IMEI
     * list. agentConfigId and copyMachineTypeId are added only when not blank, and operateType and
     * payType are fixed. The progress indicator is hidden on every outcome, and a network failure
     * shows no message.
     */
    private void submitImport() {
        showProgress();
        Map<String, Object> params = new HashMap<>();
        params.put("entId", entId);
        params.put("machineTypeId", machineTypeId);
        params.put("imeiList", imeiList);
        params.put("periodId", periodId);
        params.put("versionId", versionId);
        if (!StringUtils.isSpace(agentConfigId)) params.put("agentConfigId", agentConfigId);
        params.put("operateType", 1);
        params.put("payType", 6);
        if (!StringUtils.isSpace(copyMachineTypeId)) {
            params.put("copyMachineTypeId", copyMachineTypeId);
        }
        ApiClient.getApiService().importBatch(params).enqueue(new Callback<UResponse<DealerImportUser>>() {
            @Override
            public void onResponse(Call<UResponse<DealerImportUser>> call, Response<UResponse<DealerImportUser>> response) {
                hideProgress();
                if (DeviceAppUtils.isResponseOk(response)) {
                    DealerImportUser data = response.body().getData();
                    // On success the confirm screen receives the response as JSON, with the
                    // visible version and period labels and type 1 added. A success with no data
                    // does nothing further.
                    if (data != null) {
                        Intent intent = new Intent(ImportUserActivity.this, ImportConfirmActivity.class);
                        data.version = binding.tvVersion.getText().toString();
                        data.period = binding.cardTypeTv.getText().toString();
                        data.type = 1;
                        intent.putExtra("json", GsonUtils.toJson(data));
                        ImportUserActivity.this.startActivityForResult(intent, 1001);
                    }
                } else {
                    DeviceAppUtils.showErrorToast(response);
                }
            }

            @Override
            public void onFailure(Call<UResponse<DealerImportUser>> call, Throwable t) {
                hideProgress();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps in quick succession are dropped by ClickGuard before any branch runs.
        if (ClickGuard.isRapidClick()) return;
        switch (v.getId()) {
            case R.id.equipment_modelLy:
                Intent intent = new Intent(this, DeviceTypeChoseActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_period:
                // Both pickers need a loaded version list; with none, a hint is shown instead.
                if (CollectionUtils.isEmpty(versions)) {
                    ToastUtils.showShort(R.string.no_version_hint);
                    return;
                }
                // A picker that is not built yet, or is already shown, is skipped. The current
                // label preselects the wheel value.
                if (periodDialog != null && !periodDialog.isAdded()) {
                    periodDialog.setSelectedValue(binding.cardTypeTv.getText().toString());
                    periodDialog.show(getSupportFragmentManager(), "periodPicker");
                }
                break;
            case R.id.ll_version:
                if (CollectionUtils.isEmpty(versions)) {
                    ToastUtils.showShort(R.string.no_version_hint);
                    return;
                }
                if (versionDialog != null && !versionDialog.isAdded()) {
                    versionDialog.setSelectedValue(binding.tvVersion.getText().toString());
                    versionDialog.show(getSupportFragmentManager(), "versionPicker");
                }
                break;
            case R.id.okBtn:
                validateAndSubmit();
                break;
            case R.id.scanIv:
                initPermission();
                // The tap is tracked whether or not the scanner actually opens.
                EventTracker.INSTANCE.trackClick("profile_importdevice_scanqr_tap");
                break;
            case R.id.superior_customerLy:
                // The choice comes back as a SelectedUserTypeEvent of type device_import, handled
                // by dealWithUserSelectEvent, which updates entId and the label.
                UserSelectListActivity.Companion.start(this, childList, entId + "", "device_import");
                break;
            default:
                break;
        }
    }
}
