/*
 * Edits a vehicle's name, plate, type, fuel consumption and total mileage, then posts them to the
 * server. The car arrives as JSON in the "status" extra, and init fills the fields from it. init
 * also marks the current type in a five-column grid of logos, and tapping a logo updates carType.
 * initView must run before init because init calls selectType on the adapter that initView
 * creates. On save, the name and plate are checked against their loaded values, the numbers are
 * parsed leniently and converted, and a successful update closes the screen.
 */
package com.valrevan.immediateposition.motorcade.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.text.StringBlankUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.monitor.DeviceLogoEntity;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.motorcade.DeviceCar;
import com.valrevan.immediateposition.databinding.ActivityEditCarBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;

import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarInfoEditActivity extends MySwipBaseBackActivity implements View.OnClickListener, OnItemClickListener {

    private ActivityEditCarBinding binding;
    private DeviceCar car;
    /**
     * Default used when no car is parsed. It matches the adapter's initial selectedType, so the
     * highlighted logo and the type sent on save start in step.
     */
    private int carType = 3;
    private CarTypeAdapter carTypeAdapter;
    /**
     * The name and plate as loaded; validateDeviceSpaceFields compares the edited text with these.
     * Both stay null when no car is parsed.
     */
    private String originalName;
    private String originalPlate;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivityEditCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        init();
    }

    private void init() {
        // When car is null, every field stays empty and carType keeps its default.
        car = GsonUtils.fromJson(getIntent().getStringExtra("status"), DeviceCar.class);
        if (car != null) {
            carType = car.getCarType();
            carTypeAdapter.selectType(carType);
            originalName = car.getMachineName();
            originalPlate = car.getCarNO();
            binding.etDeviceName.setText(originalName);
            if (car.getFuelConsumption() != null) {
                // The stored string is parsed leniently, then shown through formatDistanceToKm. An
                // unparsable value leaves both the field and its unit label untouched.
                Double raw = parseNumber(car.getFuelConsumption());
                if (raw != null) {
                    binding.etOil.setText(DeviceAppUtils.formatDistanceToKm(raw));
                    binding.tvOilUnit.setText("L/100" + DeviceAppUtils.getSpeedUnit(false));
                }
            }
            binding.etNumberPlate.setText(originalPlate);
            // The mileage field is filled only when a status and a mileage exist and every parse
            // step succeeds; any failure leaves it empty.
            if (car.getCarStatus() != null && car.getCarStatus().getTotalMileage() != null) {
                //Total mileage unit conversion
                Double parse = parseNumber(car.getCarStatus().getTotalMileage());
                if (parse != null) {
                    // Stored mileage goes through formatKmToMilesRaw and is parsed back to a
                    // number. BigDecimal then shows it without an exponent.
                    Double itemValue = parseNumber(DeviceAppUtils.formatKmToMilesRaw(parse));
                    if (itemValue != null) {
                        binding.etMileage.setText(BigDecimal.valueOf(itemValue).toPlainString());
                    }
                }
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void initView() {
        binding.tvSave.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        carTypeAdapter = new CarTypeAdapter();
        carTypeAdapter.setOnItemClickListener(this);
        // The same logo list the detail screen uses to pick its icon, so both screens show one
        // picture per carType.
        carTypeAdapter.setNewInstance(DeviceAppUtils.getDeviceLogoList());
        binding.recyclerView.setAdapter(carTypeAdapter);
        // The label's format argument is the current distance unit.
        binding.tvMileageLabel.setText(getString(R.string.data_overview_tip2, DeviceAppUtils.getSpeedUnit(false)));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (R.id.tv_save == id) {
            saveCarInfo();
        } else if (R.id.iv_back == id) {
            finish();
        }
    }

    private void saveCarInfo() {
        // A failed check shows its toast and sends nothing.
        if (!validateDeviceSpaceFields()) {
            return;
        }
        CommonParams commonParams = new CommonParams();
        // The id is set only when a car was parsed; otherwise the request goes without one.
        if (car != null) {
            commonParams.setCarId(car.getCarId());
        }
        commonParams.setCarType(carType);
        // Name and plate are sent exactly as typed, edge spaces included, after validation has
        // allowed them.
        commonParams.setMachineName(binding.etDeviceName.getText().toString());
        commonParams.setCarNO(binding.etNumberPlate.getText().toString());
        if (!StringUtils.isSpace(binding.etOil.getText().toString())) {
            // The entered value is converted back through formatDistance before
            // sending. Unparsable input leaves fuel unset in the request.
            Double fuelConsumption = parseNumber(binding.etOil.getText().toString());
            if (fuelConsumption != null) {
                Double raw = parseNumber(DeviceAppUtils.formatDistance(fuelConsumption));
                if (raw != null) {
                    commonParams.setFuelConsumption(raw);
                }
            }
        }
        String mileageText = binding.etMileage.getText().toString();
        if (!StringUtils.isSpace(mileageText)) {
            Double parse = parseNumber(mileageText);
            if (parse != null) {
                // When isKm is set, the entry counts as kilometres and is sent as metres with
                // no unit conversion, so 12.5 becomes 12500. Otherwise the metre value first
                // passes through formatDistanceToKm.
                if (PosApp.getInstance().isKm) {
                    commonParams.setTotalMileage(parse * 1000);
                } else {
                    Double total = parseNumber(DeviceAppUtils.formatDistanceToKm(parse * 1000));
                    if (total != null) {
                        commonParams.setTotalMileage(total);
                    }
                }
            }
        }
        // On success a toast is shown and the screen closes. A server rejection shows the error
        // and keeps the screen open so the user can retry.
        showProgress();
        Call<UResponse<DeviceCar>> call = ApiClient.getApiService().updateCarDetail(commonParams);
        call.enqueue(new Callback<UResponse<DeviceCar>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<DeviceCar>> call, @NonNull Response<UResponse<DeviceCar>> response) {
                hideProgress();
                if (DeviceAppUtils.isResponseOk(response)) {
                    ToastUtils.showShort(R.string.setting_success);
                    finish();
                } else {
                    DeviceAppUtils.showResponseError(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<DeviceCar>> call, @NonNull Throwable t) {
                hideProgress();
                // Falls back to toString when the throwable has no localized message.
                ToastUtils.showShort(t.getLocalizedMessage() != null ? t.getLocalizedMessage() : t.toString());
            }
        });
    }

    /**
     * Stops at the first failing field, so the name is checked before the plate and only one toast
     * appears.
     */
    private boolean validateDeviceSpaceFields() {
        String nameAfterEdit = binding.etDeviceName.getText().toString();
        String plateAfterEdit = binding.etNumberPlate.getText().toString();
        if (StringBlankUtils.isBlankEdgeChanged(nameAfterEdit, originalName)) {
            ToastUtils.showShort(R.string.error_device_name_space_edge);
            return false;
        }
        if (StringBlankUtils.isBlankEdgeChanged(plateAfterEdit, originalPlate)) {
            ToastUtils.showShort(R.string.error_license_plate_space_edge);
            return false;
        }
        return true;
    }

    /**
     * Parses in three stages: a plain parse, then commas read as dots, then a cleanup of stray
     * characters. For example, "1,5" succeeds at the second stage as 1.5. "12 km" is cleaned to
     * 12. "1.234,5" fails the first two stages and is normalized to 1234.5. Returns null for blank
     * input or when no number remains.
     */
    @Nullable
    private Double parseNumber(@Nullable String raw) {
        // Null or whitespace-only input returns null before any trimming.
        if (StringUtils.isSpace(raw)) {
            return null;
        }
        String trimmed = raw.trim();
        if (trimmed.isEmpty()) {
            return null;
        }
        try {
            return Double.parseDouble(trimmed);
        } catch (Exception ignored) {
            try {
                return Double.parseDouble(trimmed.replace(',', '.'));
            } catch (Exception ignored2) {
                StringBuilder cleaned = new StringBuilder();
                for (int i = 0; i < trimmed.length(); i++) {
                    char ch = trimmed.charAt(i);
                    // Keeps digits and both separators. A minus is kept only while nothing has
                    // been kept yet, so "a-5" yields "-5".
                    if (Character.isDigit(ch) || ch == '.' || ch == ',' || (ch == '-' && cleaned.length() == 0)) {
                        cleaned.append(ch);
                    }
                }
                if (cleaned.length() == 0) {
                    return null;
                }
                // The last separator of either kind becomes the decimal point, and earlier ones
                // are dropped as grouping marks.
                int decimalSeparatorIndex = Math.max(cleaned.lastIndexOf("."), cleaned.lastIndexOf(","));
                StringBuilder normalized = new StringBuilder();
                for (int i = 0; i < cleaned.length(); i++) {
                    char ch = cleaned.charAt(i);
                    if (Character.isDigit(ch) || (ch == '-' && normalized.length() == 0)) {
                        normalized.append(ch);
                    } else if ((ch == '.' || ch == ',') && i == decimalSeparatorIndex) {
                        normalized.append('.');
                    }
                }
                // Input that reduces to nothing or to a lone minus returns null.
                if (normalized.length() == 0 || "-".contentEquals(normalized)) {
                    return null;
                }
                try {
                    return Double.parseDouble(normalized.toString());
                } catch (Exception ignored3) {
                    return null;
                }
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A null item is ignored. Otherwise the chosen type is stored for the save request and the
        // grid is redrawn.
        DeviceLogoEntity item = carTypeAdapter.getItem(position);
        if (item == null) return;
        carType = item.getCarType();
        carTypeAdapter.selectType(carType);
    }

    /**
     * Binds each logo image and gives the entry whose carType equals selectedType the selected
     * background; every other entry is white.
     */
    static class CarTypeAdapter extends BaseQuickAdapter<DeviceLogoEntity, BaseViewHolder> {

        private int selectedType = 3; /*Vehicle logo selected status*/

        public CarTypeAdapter() {
            super(R.layout.item_device_logo_car);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, DeviceLogoEntity item) {
            holder.setImageResource(R.id.iv_device_logo, item.getResId());
            if (item.getCarType() == selectedType) {
                holder.setBackgroundResource(R.id.fl_device_logo, R.drawable.shape_device_logo_selected);
            } else {
                holder.setBackgroundResource(R.id.fl_device_logo, R.color.white);
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        public void selectType(int type) {
            selectedType = type;
            // Rebinds the whole list, which also clears the highlight from the previously selected
            // logo.
            notifyDataSetChanged();
        }

    }
}
