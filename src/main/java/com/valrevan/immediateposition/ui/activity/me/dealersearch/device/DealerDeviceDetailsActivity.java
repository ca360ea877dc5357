/*
 * Shows one device's details and, when a permission check allows, lets the user edit its name, SIM
 * number, plate, icon and remarks and save them to the server. onCreate reads the launch intent
 * for the car id and owner id, and loadCar fetches the car; fillCarInfo then fills the fields and
 * starts the machine-type and car-status requests. Saving checks edge whitespace, then sends any
 * pending custom-icon upload or delete, and sends the device update only after that step succeeds.
 * The icon-picker result, the status response and the save path all share customIconUrl,
 * resourceId, customIconDeleted and carType. Every request goes through enqueueRequest, which
 * tracks it so onDestroy can cancel it, and which drops callbacks once the screen is finishing.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.PermissionCache;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.StringBlankUtils;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Car;
import com.valrevan.immediateposition.data.entity.car.CarAndStatus;
import com.valrevan.immediateposition.data.entity.car.MachineType;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchDevice;
import com.valrevan.immediateposition.data.entity.me.EnterpriseInfoBean;
import com.valrevan.immediateposition.data.entity.monitor.DeviceLogoEntity;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.activity.monitor.track.DeviceIconActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设备详情
 */

@Route("DealerDeviceDetailsActivity")
public class DealerDeviceDetailsActivity extends MySwipBaseBackActivity {

    private TextView titleText;
    private TextView rightText;
    private ImageView tickImage;
    private FrameLayout rightFrame;
    private TextView wordCountText;
    private TextView typeText;
    private EditText remarkEditText;
    private TextView imeiText;
    private ImageView logoImage;
    private EditText plateEditText;
    private TextView activationText;
    private TextView expireText;
    private TextView platformExpireText;
    private EditText nameEditText;
    private LinearLayout imeiLayout;
    private LinearLayout carIconLayout;
    private TextView ownerText;
    private EditText simEditText;
    private LinearLayout ownerLayout;

    private EditText dealerRemarkEditText;
    private TextView dealerWordCountText;
    private View dealerRemarkLine;
    private View remarkLine;
    private LinearLayout remarkLayout;
    private LinearLayout dealerRemarkLayout;

    /**
     * Set only when the screen is launched with a "dealer_device" parcelable, and read in
     * initIntent to supply carId and entId.
     */
    private DealerSearchDevice dealerDevice;
    /**
     * Stays false until onCreate reads the permission cache. It decides whether the save control
     * is shown, which fields are enabled, and whether an icon tap opens the picker.
     */
    private boolean editable = false;
    /**
     * Defaults to empty. loadCar sends it unchanged, while loadCarAndStatus skips its request when
     * it is empty.
     */
    private String carId = "";
    /**
     * The owner's enterprise id. It stays null when neither launch form supplies it, and
     * getOwnerUserInfo then does nothing.
     */
    private String entId;
    /**
     * True only for the "carId" string-extra launch. It locks name, SIM, plate and icon, and it
     * makes a successful save return a result and finish.
     */
    private boolean fromCarIntent = false;
    /**
     * The raw service time from the server. It is the start date when the save result computes the
     * number of days.
     */
    private String serviceTime = "";
    private String customIconUrl;
    private boolean customIconDeleted;
    /**
     * Non-null only while an uploaded icon from the picker is waiting to be saved. It routes the
     * next save through uploadCustomIcon.
     */
    private Long resourceId;
    private int carType;
    /**
     * Values as loaded in fillCarInfo. validateInputs compares the edited text against them.
     */
    private String originalName;
    private String originalSimNo;
    private String originalPlate;
    /**
     * Set by the picker result so the next resume does not reload the car and overwrite the new
     * icon choice. onResume clears it once.
     */
    private boolean iconPickerReturned;
    /**
     * Never cleared after the picker returns an icon, so a status response that arrives later
     * can't replace the chosen icon.
     */
    private boolean iconPicked;
    /**
     * Becomes true only when fillCarInfo runs. Until then, each resume calls loadCar again.
     */
    private boolean carInfoLoaded;

    /**
     * Requests still in flight. Entries are added in enqueueRequest, removed when they complete,
     * and cancelled in onDestroy.
     */
    private final List<Call<?>> pendingCalls = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 528 is the request code that onCarIconClick passes to the picker, so other results are
        // ignored.
        if (requestCode == 528 && resultCode == android.app.Activity.RESULT_OK && data != null) {
            iconPickerReturned = true;
            iconPicked = true;
            // When the extra is missing, the current carType is passed as the default and so stays
            // unchanged.
            carType = data.getIntExtra("result_car_type", carType);
            String returnedUrl = data.getStringExtra("result_custom_url");
            customIconUrl = returnedUrl;
            long newResourceId = data.getLongExtra("result_resource_id", -1L);
            // Zero, negative and the -1 default all mean there is no new upload, so submitIfValid
            // will not take the upload path.
            resourceId = newResourceId > 0 ? newResourceId : null;
            customIconDeleted = data.getBooleanExtra("result_custom_deleted", false);
            // A deletion overrides any URL or resource id returned with it, so the next save takes
            // the delete path.
            if (customIconDeleted) {
                resourceId = null;
                customIconUrl = null;
            }
            refreshCarIcon();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_device_details);
        setImmersionAndStatusBarFont();
        // initIntent must run before updateEditableState because fromCarIntent decides which
        // fields are locked. initView must run before initTop and initListener, which use the
        // views.
        initIntent();
        initView();
        initTop();
        editable = PermissionCache.hasMenuItem("2140");
        updateEditableState();
        initListener();
        // onResume also calls loadCar while carInfoLoaded is still false, so the car can be
        // requested twice at startup.
        loadCar();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops any queued callback from touching views after
        // the screen is gone.
        cancelPendingCalls();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is consumed once. Other resumes reload only until the car info has loaded, so
        // unsaved edits are kept. The owner name is fetched on every resume either way.
        if (iconPickerReturned) {
            iconPickerReturned = false;
        } else if (!carInfoLoaded) {
            loadCar();
        }
        getOwnerUserInfo();
    }

    private void initTop() {
        rightText.setText(R.string.save);
        // Outside the Chinese region a tick icon replaces the save text. Both controls lead to
        // submitIfValid, with slightly different name checks.
        if (!LanguageUtils.isChineseRegionSelected()) {
            rightText.setVisibility(View.GONE);
            tickImage.setVisibility(View.VISIBLE);
        } else {
            rightText.setVisibility(View.VISIBLE);
            tickImage.setVisibility(View.GONE);
        }
    }

    private void initView() {
        titleText = findViewById(R.id.tv_title);
        rightText = findViewById(R.id.tv_right);
        tickImage = findViewById(R.id.iv_tick);
        rightFrame = findViewById(R.id.fl_right);
        wordCountText = findViewById(R.id.tv_words_number);
        typeText = findViewById(R.id.tv_dealer_device_type);
        remarkEditText = findViewById(R.id.et_dealer_device_remark);
        imeiText = findViewById(R.id.tv_dealer_device_imei);
        logoImage = findViewById(R.id.iv_dealer_device_logo);
        plateEditText = findViewById(R.id.et_dealer_device_number);
        activationText = findViewById(R.id.tv_dealer_device_activation);
        expireText = findViewById(R.id.tv_dealer_device_expired);
        platformExpireText = findViewById(R.id.dealer_device_platform_expireTv);
        nameEditText = findViewById(R.id.et_dealer_device_name);
        imeiLayout = findViewById(R.id.ll_dealer_device_imei);
        carIconLayout = findViewById(R.id.ll_car_icon);
        ownerText = findViewById(R.id.tv_dealer_device_owner);
        simEditText = findViewById(R.id.et_dealer_device_sim);
        ownerLayout = findViewById(R.id.ll_dealer_device_owner);
        dealerRemarkLayout = findViewById(R.id.ll_dealer_remark);
        dealerRemarkEditText = findViewById(R.id.et_dealer_remark);
        dealerWordCountText = findViewById(R.id.tv_words_number_dealer_remark);
        dealerRemarkLine = findViewById(R.id.line_dealer_remark);
        remarkLine = findViewById(R.id.line_remark);
        remarkLayout = findViewById(R.id.ll_dealer_device_remark);
    }

    private void updateEditableState() {
        // Without permission, the save control is hidden and every text field is disabled. The
        // icon row stays enabled, but onCarIconClick returns early.
        if (!editable) {
            rightFrame.setVisibility(View.GONE);
            nameEditText.setEnabled(false);
            simEditText.setEnabled(false);
            plateEditText.setEnabled(false);
            remarkEditText.setEnabled(false);
            dealerRemarkEditText.setEnabled(false);
        } else if (fromCarIntent) {
            rightFrame.setVisibility(View.VISIBLE);
            nameEditText.setEnabled(false);
            simEditText.setEnabled(false);
            plateEditText.setEnabled(false);
            carIconLayout.setEnabled(false);
            remarkEditText.setEnabled(true);
            dealerRemarkEditText.setEnabled(true);
        }

        // When a user is logged in, the dealer remark row replaces the plain remark row. Both
        // remark values are still sent on save.
        if (ApiClient.getUser() != null) {
            dealerRemarkLine.setVisibility(View.VISIBLE);
            dealerRemarkLayout.setVisibility(View.VISIBLE);
            remarkLine.setVisibility(View.GONE);
            remarkLayout.setVisibility(View.GONE);
        }
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The parcelable takes priority over the string extras. Its numeric carId is turned into
        // text by concatenation, so 123 becomes "123".
        if (intent.getParcelableExtra("dealer_device") != null) {
            dealerDevice = intent.getParcelableExtra("dealer_device");
            if (dealerDevice != null) {
                carId = "" + dealerDevice.carId;
                entId = dealerDevice.entId;
            }
        } else {
            // This path is used only when no parcelable is present. Without a non-empty "carId",
            // carId stays empty and fromCarIntent stays false.
            if (!TextUtils.isEmpty(intent.getStringExtra("carId"))) {
                carId = intent.getStringExtra("carId");
                fromCarIntent = true;
                if (!TextUtils.isEmpty(intent.getStringExtra("userId"))) {
                    entId = intent.getStringExtra("userId");
                }
            }
        }
    }

    private void initListener() {
        carIconLayout.setOnClickListener(this::onCarIconClick);

        rightText.setOnClickListener(this::onSaveClick);
        tickImage.setOnClickListener(this::onTickClick);
        imeiLayout.setOnClickListener(this::onImeiCopyClick);
        ownerLayout.setOnClickListener(this::onOwnerCopyClick);
        remarkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence != null) {
                    // The counter shows the current length over a fixed 150, so 12 characters
                    // display as "12/150". Setting the text in fillCarInfo also updates the
                    // counter.
                    wordCountText.setText(charSequence.length() + "/150");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        dealerRemarkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence != null) {
                    dealerWordCountText.setText(charSequence.length() + "/150");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void onCarIconClick(View view) {
        // The early return takes effect when the icon row is still enabled for a user without edit
        // permission.
        if (!editable) return;
        DeviceIconActivity.startForPicker(this, carId, 528);
    }

    private void onSaveClick(View view) {
        // Only a literally empty name is rejected here. A name made of spaces passes this check
        // and reaches validateInputs.
        if (nameEditText.getText().toString().isEmpty()) {
            ToastUtils.showShort(R.string.err_20004);
            return;
        }
        submitIfValid();
        // The click is tracked only after the name check passes, whether or not validation then
        // succeeds. The tick path sends no event.
        EventTracker.INSTANCE.trackClick("devicemanagement_deviceitem_saveinfo_tap");
    }

    private void onTickClick(View view) {
        if (nameEditText.getText().toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.err_20004), Toast.LENGTH_LONG).show();
            return;
        }
        submitIfValid();
    }

    private void onImeiCopyClick(View view) {
        StringFormatUtils.copyToClipboard(this, imeiText.getText().toString());
    }

    private void onOwnerCopyClick(View view) {
        StringFormatUtils.copyToClipboard(this, ownerText.getText().toString());
    }

    private void loadCar() {
        enqueueRequest(ApiClient.getApiService().getByCarId(carId), new Callback<UResponse<Car>>() {
            @Override
            public void onResponse(Call<UResponse<Car>> call, Response<UResponse<Car>> response) {
                // A null body or missing data returns silently, and onFailure does nothing.
                // carInfoLoaded then stays false, so the next resume retries.
                if (response == null || response.body() == null || response.body().getData() == null) {
                    return;
                }
                fillCarInfo(response.body().getData());
            }

            @Override
            public void onFailure(Call<UResponse<Car>> call, Throwable t) {
            }
        });
    }

    private void loadCarAndStatus() {
        if (TextUtils.isEmpty(carId)) return;

        enqueueRequest(ApiClient.getApiService().getCarAndStatus(carId, MapTypeResolver.resolveMapType()),
                new Callback<UResponse<CarAndStatus>>() {
                    @Override
                    public void onResponse(Call<UResponse<CarAndStatus>> call, Response<UResponse<CarAndStatus>> response) {
                        if (!DeviceAppUtils.isResponseOk(response) || response.body().getData() == null) {
                            return;
                        }

                        CarAndStatus carAndStatus = response.body().getData();
                        // This response can arrive after the picker has returned. It then neither
                        // stores the server URL nor redraws over the icon the user just chose.
                        if (!iconPicked) {
                            customIconUrl = carAndStatus.customCarTypeUrl;
                            refreshCarIcon();
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<CarAndStatus>> call, Throwable t) {
                    }
                });
    }

    private void fillCarInfo(Car car) {
        originalName = car.machineName;
        originalSimNo = car.simNO;
        originalPlate = car.carNO;
        titleText.setText(originalName);
        imeiText.setText(car.imei);
        nameEditText.setText(originalName);
        // Puts the cursor at the end of the loaded name. This is skipped for an empty or null
        // name.
        if (!TextUtils.isEmpty(originalName)) nameEditText.setSelection(originalName.length());
        carType = car.carType;
        refreshCarIcon();

        simEditText.setText(originalSimNo);
        plateEditText.setText(originalPlate);
        if (!TextUtils.isEmpty(car.activeTime)) {
            activationText.setText(DateUtils.normalizeDate(car.activeTime));
        } else {
            activationText.setText("");
        }

        platformExpireText.setText(DateUtils.normalizeDate(car.serviceTime));
        expireText.setText(DateUtils.normalizeDate(car.customExpireTime));
        remarkEditText.setText(car.remark);
        dealerRemarkEditText.setText(car.agentRemark);
        serviceTime = car.serviceTime;
        // The flag is set before the follow-up requests, so a resume while they are in flight
        // won't reload the car.
        carInfoLoaded = true;

        // The car's own id is passed as the machine-type lookup id.
        loadMachineType(car.carId);
        loadCarAndStatus();
    }

    private void refreshCarIcon() {
        // The custom URL is drawn only when carType is 16. Any other type, or an empty URL, falls
        // back to the built-in logo list. A failed Glide load shows the default car drawable.
        if (carType == 16 && !TextUtils.isEmpty(customIconUrl)) {
            Glide.with(this)
                    .load(customIconUrl)
                    .error(R.drawable.icon_car_default)
                    .into(logoImage);
        } else {
            loadDeviceLogo(carType);
        }
    }

    private void loadDeviceLogo(int deviceType) {
        // The whole list is scanned and every match sets the image, so the last match wins. If
        // nothing matches, the previous image stays.
        DeviceAppUtils.getDeviceLogoList().forEach(entity -> {
            if (deviceType == entity.getCarType()) {
                logoImage.setImageResource(entity.getResId());
            }
        });
    }

    private void loadMachineType(long machineTypeId) {
        enqueueRequest(ApiClient.getApiService().getMachineNameTypeId(machineTypeId),
                new Callback<UResponse<MachineType>>() {
                    @Override
                    public void onResponse(Call<UResponse<MachineType>> call, Response<UResponse<MachineType>> response) {
                        UResponse<MachineType> vehicleType = response.body();
                        // Checks the body for null, not-ok and missing data before using it.
                        // Failure leaves the type text blank.
                        if (vehicleType == null || !vehicleType.isOk() || vehicleType.data == null) return;
                        typeText.setText(vehicleType.data.machineTypeName);
                    }

                    @Override
                    public void onFailure(Call<UResponse<MachineType>> call, Throwable t) {
                    }
                });
    }

    private void getOwnerUserInfo() {
        // When StringUtils.isSpace(entId) is true, no owner request is made and the owner text stays as it is.
        if (StringUtils.isSpace(entId)) return;
        enqueueRequest(ApiClient.getApiService().getEnterPriseInfo(entId), new Callback<UResponse<EnterpriseInfoBean>>() {
            @Override
            public void onResponse(Call<UResponse<EnterpriseInfoBean>> call, Response<UResponse<EnterpriseInfoBean>> response) {
                // A non-ok response shows the server error as a toast, while a network failure
                // stays silent.
                if (DeviceAppUtils.isResponseOk(response)) {
                    EnterpriseInfoBean enterpriseInfoBean = response.body().getData();
                    if (enterpriseInfoBean != null) {
                        ownerText.setText(enterpriseInfoBean.getEntName());
                    }
                } else {
                    DeviceAppUtils.showErrorToast(response);
                }
            }

            @Override
            public void onFailure(Call<UResponse<EnterpriseInfoBean>> call, Throwable t) {
            }
        });
    }

    private void submitIfValid() {
        if (!validateInputs()) return;

        String sim = simEditText.getText().toString();
        // The order is upload, then delete, then a plain update. Each icon path calls
        // updateDevice(false) on success, so one progress dialog covers both requests.
        if (resourceId != null) {
            uploadCustomIcon();
        } else if (customIconDeleted) {
            deleteCustomIcon();
        } else {
            updateDevice(true);
        }
    }

    private boolean validateInputs() {
        String name = nameEditText.getText().toString();
        String sim = simEditText.getText().toString();
        String plate = plateEditText.getText().toString();

        // The first field that fails shows its own toast and stops the save. Each check receives
        // both the edited text and the loaded original.
        if (StringBlankUtils.isBlankEdgeChanged(name, originalName)) {
            ToastUtils.showShort(R.string.error_device_name_space_edge);
            return false;
        }
        if (StringBlankUtils.isBlankEdgeChanged(sim, originalSimNo)) {
            ToastUtils.showShort(R.string.error_sim_space_edge);
            return false;
        }
        if (StringBlankUtils.isBlankEdgeChanged(plate, originalPlate)) {
            ToastUtils.showShort(R.string.error_license_plate_space_edge);
            return false;
        }
        return true;
    }

    private void updateDevice(boolean showLoading) {
        // Callers coming from the icon step pass false because their progress dialog is already
        // showing.
        if (showLoading) showProgress();

        CommonParams commonParams = new CommonParams();
        commonParams.setCarId(carId);
        commonParams.setMachineName(nameEditText.getText().toString());
        commonParams.setCarNO(plateEditText.getText().toString());
        commonParams.setCarType(carType);
        // The expiry is sent exactly as displayed, which is the normalized date set in
        // fillCarInfo.
        commonParams.customExpireTime = expireText.getText().toString();
        commonParams.simNo = simEditText.getText().toString();
        commonParams.remark = remarkEditText.getText().toString();
        commonParams.agentRemark = dealerRemarkEditText.getText().toString();
        enqueueRequest(ApiClient.getApiService().upDateDealerDevice(commonParams), new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideProgress();
                if (DeviceAppUtils.isResponseOk(response)) {
                    // The save has four outcomes. A successful car-intent save returns a result
                    // and finishes. A successful dealer save toasts and goes back. A failed
                    // car-intent save stays open. A failed dealer save toasts and goes back.
                    if (fromCarIntent) {
                        Intent intent = new Intent();
                        // The result is the whole number of days from serviceTime to the shown
                        // expiry, both parsed as yyyy-MM-dd, returned with result code 1.
                        intent.putExtra("result_time", (int) DateUtils.daysBetween(serviceTime, expireText.getText().toString(), "yyyy-MM-dd"));
                        setResult(1, intent);
                        finish();
                        return;
                    } else {
                        ToastUtils.showShort(R.string.modify_succeed);
                    }
                } else {
                    ToastUtils.showShort(R.string.fail);
                    if (fromCarIntent) {
                        return;
                    }
                }
                onBackPressed();
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideProgress();
                ToastUtils.showShort(R.string.fail);
            }
        });
    }

    private void deleteCustomIcon() {
        showProgress();

        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        enqueueRequest(ApiClient.getApiService().delCustomCarType(map),
                new Callback<UResponse<String>>() {
                    @Override
                    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                        if (DeviceAppUtils.isResponseOk(response)) {
                            // Clearing the flag means a retry after a failed update won't send the
                            // delete again.
                            customIconDeleted = false;
                            customIconUrl = null;
                            updateDevice(false);
                            return;
                        }
                        hideProgress();
                        ToastUtils.showShort(R.string.save_custom_icon_failed);
                    }

                    @Override
                    public void onFailure(Call<UResponse<String>> call, Throwable t) {
                        hideProgress();
                        ToastUtils.showShort(R.string.save_custom_icon_failed);
                    }
                });
    }

    private void uploadCustomIcon() {
        showProgress();

        CommonParams commonParams = new CommonParams();
        commonParams.setCarId(carId);
        commonParams.setResourceId(resourceId);
        enqueueRequest(ApiClient.getApiService().updateCustomCarType(commonParams),
                new Callback<UResponse<String>>() {
                    @Override
                    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                        if (DeviceAppUtils.isResponseOk(response)) {
                            // Clearing the id means a retry after a failed update sends only the
                            // device update and not the icon again.
                            resourceId = null;
                            updateDevice(false);
                            return;
                        }
                        hideProgress();
                        ToastUtils.showShort(R.string.save_custom_icon_failed);
                    }

                    @Override
                    public void onFailure(Call<UResponse<String>> call, Throwable t) {
                        hideProgress();
                        ToastUtils.showShort(R.string.save_custom_icon_failed);
                    }
                });
    }

    private <T> void enqueueRequest(Call<T> call, Callback<T> callback) {
        // The call is registered before it is enqueued, so onDestroy can cancel it even if it
        // hasn't completed.
        pendingCalls.add(call);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Removed on both completion paths, so the list holds only calls still in flight.
                pendingCalls.remove(call);
                // Responses that arrive while the screen is finishing are dropped, so no view or
                // dialog is touched.
                if (!isFinishingOrDestroyed()) {
                    callback.onResponse(call, response);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                pendingCalls.remove(call);
                // Cancelled calls are also suppressed, so the cancellations in onDestroy never
                // show failure toasts.
                if (!call.isCanceled() && !isFinishingOrDestroyed()) {
                    callback.onFailure(call, t);
                }
            }
        });
    }

    private void cancelPendingCalls() {
        // A copy is iterated so that removals made by callbacks can't disturb the loop.
        for (Call<?> call : new ArrayList<>(pendingCalls)) {
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
        pendingCalls.clear();
    }

    private boolean isFinishingOrDestroyed() {
        // Covers both the finishing state after finish or back and the destroyed state.
        return isFinishing() || isDestroyed();
    }
}
