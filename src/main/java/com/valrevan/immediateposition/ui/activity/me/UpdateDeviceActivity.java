/*
 * Runs the screen for upgrading a batch of devices to a chosen version and service period. On
 * creation it fills the IMEI field from the launching intent, fetches lifetime and annual import
 * counts, and fetches the on-sale version list. That list feeds a version picker and a per-version
 * period picker, whose choices set versionId, agentConfigId and periodId. IMEIs arrive by typing,
 * by scanning through CaptureActivity, or through a TypedContentEvent on the EventBus. Submitting
 * splits the field text into 15-character IMEIs, asks for confirmation and sends an importBatch
 * request; on success ImportConfirmActivity takes over, and an OK result from it closes this
 * screen.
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
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.StatisticsNavigator;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.ui.PermissionChecker;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.asset.AssetVersion;
import com.valrevan.immediateposition.data.entity.dealer.DealerImportUser;
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerCustomerBalance;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.event.TypedContentEvent;
import com.valrevan.immediateposition.databinding.ActivityDeviceUpdateBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.devicemanagement.ImportConfirmActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.dialogfragment.SingleChooseDialogFragment;
import com.valrevan.immediateposition.ui.dialogfragment.SingleChooseImportDialogFragment;
import com.valrevan.immediateposition.ui.widget.dialog.CommonDialog;
import com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so initView can register this activity on all five clickable
 * views, which onClick tells apart by view id.
 */
public class UpdateDeviceActivity extends MySwipBaseBackActivity implements View.OnClickListener {

    private ActivityDeviceUpdateBinding binding;

    /**
     * Built by setupPeriodPicker for the current version; null until the version list loads or
     * when that version has no periods, and then a tap on the period row does nothing.
     */
    private SingleChooseDialogFragment devicePeriodPicker;
    /**
     * Built by setupVersionPicker in the same callback that fills versionList, so once versionList
     * is non-empty this picker exists, which is the check onClick makes before showing it.
     */
    private SingleChooseImportDialogFragment versionPicker;

    /**
     * Taken from the targetUserId extra in init, or from ApiClient.getObjectId() when that extra
     * is empty.
     */
    private String userId;

    /**
     * Set by setupVersionPicker or onVersionSelected and read by importDevices. A new version
     * without agentConfigVO clears agentConfigId.
     */
    private String versionId;
    /**
     * Set to the first period of each newly chosen version and changed by onPeriodSelected; null
     * when the version has no periods, and importDevices still sends the key with that null value.
     */
    private String periodId;
    /**
     * importDevices leaves this out of the request when it is null or blank.
     */
    private String agentConfigId;
    /**
     * Rebuilt on every submit tap, with duplicates removed in first-seen order, and read by
     * importDevices after the user confirms.
     */
    private List<String> imeiList;//设备的imei信息

    /**
     * IMEI passed in the item extra; it prefills the field once in init.
     */
    private String deviceImei;
    /**
     * Holds only versionType 2 entries from the last successful load, in the same order as the
     * names given to the version picker.
     */
    private List<AssetVersion> versionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivityDeviceUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered before init so a TypedContentEvent can reach onReceive for as long as this
        // screen exists; onDestroy unregisters it.
        EventBusUtils.register(this);
        // Listeners and the text watcher are attached before init may write the incoming IMEI, so
        // the watcher also sees that first text.
        initView();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            deviceImei = intent.getStringExtra("item");
            String userId = intent.getStringExtra("targetUserId");
            // An empty targetUserId extra falls back to ApiClient.getObjectId() below.
            if (StringTextUtils.isNotEmpty(userId)) this.userId = userId;
        }
        if (StringTextUtils.isEmpty(this.userId)) this.userId = ApiClient.getObjectId();
        if (StringTextUtils.isNotEmpty(deviceImei)) {
            binding.imeiDeviceEt.setText(deviceImei);
            // The cursor goes to the end so further typing or pasting continues after the
            // prefilled IMEI.
            binding.imeiDeviceEt.setSelection(deviceImei.length());
        }
        // Both requests run asynchronously and independently; their callbacks fill the count
        // labels and the pickers whenever they return.
        loadPointCard();
        loadVersionList();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //选择设备
        if (R.id.choose_customerIv == id) {
            StatisticsNavigator.resetStatisticsFlags();
            Intent i = new Intent(UpdateDeviceActivity.this, SelectDeviceActivity.class);
            i.putExtra("select_type", 2);
            i.putExtra("is_sale", true);
            // The current field text goes along as imeis so the selector receives what is already
            // entered.
            i.putExtra("imeis", binding.imeiDeviceEt.getText().toString());
            // userAccount must hold a decimal number, as Long.parseLong throws
            // NumberFormatException otherwise.
            i.putExtra("user_id", Long.parseLong(PosApp.getInstance().userAccount));
            startActivity(i);
            EventTracker.INSTANCE.trackClick("profile_upgradedevice_adddevice_tap");
        } else if (R.id.scanIv == id) {//扫一扫
            initPermission();
            EventTracker.INSTANCE.trackClick("profile_upgradedevice_scanqr_tap");
        } else if (R.id.equipment_modelLy == id) {//设备型号
            // isAdded keeps a quick second tap from showing the same fragment twice; the picker is
            // preselected with the period label now displayed.
            if (devicePeriodPicker != null && !devicePeriodPicker.isAdded()) {
                devicePeriodPicker.setSelectedValue(binding.deviceTypeTv.getText().toString());
                devicePeriodPicker.show(getSupportFragmentManager(), "SinglePicker");
            }
        } else if (R.id.okBtn == id) {//提交按钮
            // The whole field text is split by StringFormatUtils.splitFixedLength with length 15,
            // the same length handleScannedImei accepts for appended scans.
            List<String> strings = StringFormatUtils.splitFixedLength(binding.imeiDeviceEt.getText().toString(), 15);
            imeiList = new ArrayList<>();
            for (int i = 0; i < strings.size(); i++) {
                // contains keeps only the first occurrence: pieces A, B, A give the list A, B, so
                // a device entered twice is sent once.
                if (!imeiList.contains(strings.get(i))) {
                    imeiList.add(strings.get(i));
                }
            }
            if (CollectionUtils.isEmpty(imeiList)) {
                ToastUtils.showShort(R.string.please_input_device_imei);
                return;
            }
            // importDevices runs only from this dialog's OK listener, through onConfirmUpdate.
            new CommonDialog(this).setContent(getString(R.string.update_device_hint)).setOkListener(this::onConfirmUpdate).show();
        } else if (R.id.superior_customerLy == id) {//版本
            // Empty means no versionType 2 version has loaded, so versionPicker may not have been
            // built yet.
            if (CollectionUtils.isEmpty(versionList)) {
                ToastUtils.showShort(R.string.no_version_hint);
                return;
            }
            if (!versionPicker.isAdded()) {
                versionPicker.setSelectedValue(binding.superiorCustomerTv.getText().toString());
                versionPicker.show(getSupportFragmentManager(), "SinglePicker");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the ImportConfirmActivity request from importDevices; an OK result there closes
        // this screen as well.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            finish();
            return;
        }
        // Any other result with extras is read as a scanner result whatever its request code:
        // result_type 1 carries the decoded text, 2 reports a decoding failure.
        if (null != data) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                handleScannedImei(result);
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showShort(R.string.parsing_barcode_failed);
            }
        }
    }

    /**
     * 提交修改
     */
    private void onConfirmUpdate(View view) {
        importDevices();
    }

    /**
     * 处理扫码后
     */
    private void handleScannedImei(String result) {
        // A 15-character scan goes in front of existing text: field 111111111111111 plus scan
        // 222222222222222 gives 222222222222222111111111111111, two IMEIs at submit. An empty
        // field takes a scan of any length; a non-empty field with a scan of any other length gets
        // an error toast instead.
        if (!binding.imeiDeviceEt.getText().toString().isEmpty() && result.length() == 15) {
            String content = result + binding.imeiDeviceEt.getText().toString();
            binding.imeiDeviceEt.setText(content);
            binding.imeiDeviceEt.setSelection(content.length());
        } else if (binding.imeiDeviceEt.getText().toString().isEmpty()) {
            binding.imeiDeviceEt.setText(result);
            binding.imeiDeviceEt.setSelection(result.length());
        } else {
            ToastUtils.showShort(R.string.err_20006);
        }
    }

    /**
     * 修改设备
     */
    private void importDevices() {
        showProgress();
        Map<String, Object> map = new HashMap<>();
        // imeiList is the deduplicated list built in onClick before the confirm dialog, so it is
        // non-empty here.
        map.put("imeiList", imeiList);
        map.put("periodId", periodId);
        map.put("versionId", versionId);
        // StringUtils.isSpace is true for null or whitespace-only text, so a version without agent
        // configuration sends no agentConfigId key, while periodId and versionId are sent even
        // when null.
        if (!StringUtils.isSpace(agentConfigId)) {
            map.put("agentConfigId", agentConfigId);
        }
        // operateType 4 and payType 6 are the same for every request from this screen.
        map.put("operateType", 4);
        map.put("payType", 6);
        ApiClient.getApiService().importBatch(map).enqueue(new Callback<UResponse<DealerImportUser>>() {
            @Override
            public void onResponse(Call<UResponse<DealerImportUser>> call, Response<UResponse<DealerImportUser>> response) {
                // Progress is hidden first on both the response and the failure path.
                hideProgress();
                if (DeviceAppUtils.isResponseOk(response)) {
                    // A successful response with null data shows nothing further.
                    if (response.body().getData() != null) {
                        Intent intent = new Intent(UpdateDeviceActivity.this, ImportConfirmActivity.class);
                        DealerImportUser data = response.body().getData();
                        // The returned record is marked with type 3 and with the period and
                        // version names now displayed, then passed as JSON; request code 1001 lets
                        // onActivityResult close this screen when ImportConfirmActivity returns
                        // RESULT_OK.
                        data.type = 3;
                        data.period = binding.deviceTypeTv.getText().toString();
                        data.version = binding.superiorCustomerTv.getText().toString();
                        intent.putExtra("json", GsonUtils.toJson(data));
                        startActivityForResult(intent, 1001);
                    }
                } else {
                    DeviceAppUtils.showErrorToast(response);
                }
            }

            @Override
            public void onFailure(Call<UResponse<DealerImportUser>> call, Throwable t) {
                // A network failure only hides the progress; no message is shown.
                hideProgress();
            }
        });
    }

    /**
     * 获取套餐次数
     */
    private void loadPointCard() {
        ApiClient.getApiService().getPointCard().enqueue(new Callback<UResponse<DealerCustomerBalance>>() {
            @Override
            public void onResponse(Call<UResponse<DealerCustomerBalance>> call, Response<UResponse<DealerCustomerBalance>> response) {
                // Labels stay unchanged when the body or its data is missing, and failures are
                // ignored.
                if (null != response.body() && response.body().getData() != null) {
                    binding.lifelongNumberTv.setText(response.body().getData().lifeImportCount);
                    binding.ordinaryImportPointTv.setText(response.body().getData().annualImportCount);
                }
            }

            //获取失败
            @Override
            public void onFailure(Call<UResponse<DealerCustomerBalance>> call, Throwable t) {

            }
        });
    }


    /**
     * 获取版本列表
     */
    private void loadVersionList() {
        CommonParams commonParams = new CommonParams();
        // onSale 1 is the only field set on CommonParams for this request.
        commonParams.onSale = 1;
        ApiClient.getApiService().getVersionList(commonParams).enqueue(new Callback<UResponse<List<AssetVersion>>>() {
            @Override
            public void onResponse(Call<UResponse<List<AssetVersion>>> call, Response<UResponse<List<AssetVersion>>> response) {
                if (DeviceAppUtils.isResponseOk(response)) {
                    // Clearing before refilling keeps entries of an earlier load out of
                    // versionList if this callback runs again.
                    versionList.clear();
                    for (AssetVersion version : response.body().getData()) {
                        // Only versionType 2 entries are kept, so every element of versionList has
                        // that type.
                        if (version.versionType == 2) {
                            versionList.add(version);
                        }
                    }
                    // Pickers are built only after a successful response; on failure or an error
                    // response both stay null.
                    setupVersionPicker();
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<AssetVersion>>> call, Throwable t) {

            }
        });
    }

    /**
     * 展示版本列表
     */
    private void setupVersionPicker() {
        if (CollectionUtils.isEmpty(versionList)) {
            return;
        }
        AssetVersion defaultVersion = null;
        for (AssetVersion version : versionList) {
            // Because loadVersionList keeps only versionType 2, this loop stops at the first
            // element, so the default is versionList's first version.
            if (version.versionType == 2) {
                defaultVersion = version;
                break;
            }
        }
        if (defaultVersion == null) {
            return;
        }
        versionId = defaultVersion.versionId;
        binding.superiorCustomerTv.setText(defaultVersion.versionName);
        // agentConfigId is only set here, never cleared, so it keeps any earlier value when the
        // default version has no agentConfigVO.
        if (defaultVersion.agentConfigVO != null) {
            agentConfigId = defaultVersion.agentConfigVO.id;
        }
        List<AssetVersion.Period> periodVOList = defaultVersion.periodVOList;
        if (CollectionUtils.isNotEmpty(periodVOList)) {
            // This sets the same period id and label that setupPeriodPicker sets again at the end
            // of this method.
            periodId = periodVOList.get(0).periodId;
            binding.deviceTypeTv.setText(periodVOList.get(0).getLifeName());
        }
        List<String> list = new ArrayList<>();
        for (AssetVersion version : versionList) {
            // Names follow versionList order, so picker position i names versionList element i.
            list.add(version.versionName);
        }
        String[] final_array = new String[list.size()];
        list.toArray(final_array);

        //版本弹窗
        versionPicker = new SingleChooseImportDialogFragment.SingleChooseImportDialogBuilder()
                .setThemeColor(ColorUtils.getColor(R.color.color_999999))
                .setWheelTVNormalColor(ColorUtils.getColor(R.color.color_333333))
                .setTitle(getString(R.string.version1))
                .setWheelTVSelectorColor(ColorUtils.getColor(R.color.main_blue))
                .setWheelTVSize(16)
                .setSourArray(final_array)
                .setSelectCallBack(this::onVersionSelected).build();
        // Built after the version picker from the same default version, so both show the same
        // version on first load.
        setupPeriodPicker(defaultVersion);
    }

    /**
     * 展示套餐列表
     */
    private void setupPeriodPicker(AssetVersion selectVersion) {
        if (selectVersion == null) {
            return;
        }
        List<AssetVersion.Period> periodVOList = selectVersion.periodVOList;
        // With no periods, the earlier period picker, periodId and label are cleared.
        if (CollectionUtils.isEmpty(periodVOList)) {
            periodId = null;
            binding.deviceTypeTv.setText("");
            // Dropping the picker makes a tap on the period row do nothing in onClick, so periods
            // of the previous version cannot be chosen.
            devicePeriodPicker = null;
            return;
        }
        // Each newly built picker starts on the version's first period.
        periodId = periodVOList.get(0).periodId;
        binding.deviceTypeTv.setText(periodVOList.get(0).getLifeName());

        // The selection lambda captures this periodVOList, so a choice indexes the periods of the
        // version this picker was built for.
        List<String> strings = new ArrayList<>();
        for (AssetVersion.Period item : periodVOList) {
            strings.add(item.getLifeName());
        }
        String[] final_array = new String[strings.size()];
        strings.toArray(final_array);

        //套餐弹窗
        devicePeriodPicker = new SingleChooseDialogFragment.SingleChooseDialogBuilder()
                .setThemeColor(ColorUtils.getColor(R.color.color_999999))
                .setWheelTVNormalColor(ColorUtils.getColor(R.color.color_333333))
                .setTitle(getString(R.string.service_period))
                .setWheelTVSelectorColor(ColorUtils.getColor(R.color.main_blue))
                .setWheelTVSize(16)
                .setSourArray(final_array)
                .setSelectCallBack((index, item) -> onPeriodSelected(periodVOList, index, item)).build();
    }

    /**
     * 选择套餐
     */
    private void onPeriodSelected(List<AssetVersion.Period> periodVOList, int index, String item) {
        // index comes from the picker and is used directly as a position in the captured list,
        // whose order matches the names given to the picker.
        AssetVersion.Period period = periodVOList.get(index);
        if (period == null) return;
        periodId = period.periodId;
        binding.deviceTypeTv.setText(period.getLifeName());
    }

    /**
     * 选择版本
     */
    private void onVersionSelected(int index, String item) {
        AssetVersion selectVersion = null;
        for (AssetVersion version : versionList) {
            // Matching is by name and index is not read, so with two versions of the same name the
            // first one in versionList is used.
            if (version.versionName.equals(item)) {
                selectVersion = version;
                break;
            }
        }
        if (selectVersion == null) {
            return;
        }
        binding.superiorCustomerTv.setText(selectVersion.versionName);
        versionId = selectVersion.versionId;
        if (selectVersion.agentConfigVO != null) {
            agentConfigId = selectVersion.agentConfigVO.id;
        } else {
            agentConfigId = null;
        }
        // Rebuilding the period picker moves periodId and the period label to the new version's
        // first period, or clears them when it has none.
        setupPeriodPicker(selectVersion);
    }

    /**
     * Runs on the main thread because it writes to the EditText; the event content replaces the
     * whole field rather than being put in front of it as a scan is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(TypedContentEvent event) {
        binding.imeiDeviceEt.setText(event.getContent());
        binding.imeiDeviceEt.setSelection(binding.imeiDeviceEt.getText().toString().length());
    }

    //相机相关权限
    private void initPermission() {
        // An empty array means every camera permission is held, so the scanner opens at once with
        // request code 1.
        String[] perms = PermissionChecker.getMissingCameraPermissions(this);
        if (perms.length == 0) {
            Intent intent = new Intent(UpdateDeviceActivity.this, CaptureActivity.class);
            startActivityForResult(intent, 1);
        } else {
            // Otherwise an explanation dialog comes first, and the system request with code 100 is
            // made only from its callback.
            DeviceAppUtils.showGeneralQuery(this, getString(R.string.camera_permission_hint1), (msg) -> requestCameraPermission(perms, msg));
        }
    }

    private void requestCameraPermission(String[] perms, String msg) {
        ActivityCompat.requestPermissions(this, perms, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are not read; the missing permissions are checked again, so the scanner
        // opens only when all of them are now held.
        if (requestCode == 100 && PermissionChecker.getMissingCameraPermissions(this).length == 0) {
            startActivityForResult(new Intent(UpdateDeviceActivity.this, CaptureActivity.class), 1);
        }
    }

    private void initView() {
        // All five views route to onClick, which branches on their ids.
        binding.chooseCustomerIv.setOnClickListener(this);
        binding.scanIv.setOnClickListener(this);
        binding.equipmentModelLy.setOnClickListener(this);
        binding.okBtn.setOnClickListener(this);
        binding.superiorCustomerLy.setOnClickListener(this);

        binding.imeiDeviceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText from init, scans and EventBus events,
                // passing both the Editable and the field to DeviceAppUtils.wrapEditTextLines.
                DeviceAppUtils.wrapEditTextLines(s, binding.imeiDeviceEt);
            }
        });
    }
}
