/*
 * Form that creates a new driver or edits an existing one. If the intent has a "json" extra, it is
 * parsed into driver and used to prefill the fields; otherwise the form starts blank and saving
 * adds a new driver. saveDriver builds a new DriverData from the inputs and requires first name,
 * last name and phone. It then calls editDriver with the loaded id or addDriver, and on an OK
 * reply shows a toast and finishes. Three date pickers, shown with tags "1", "2" and "3", share
 * onDateSet, which routes the chosen date by tag to the birth, issue or expiry field as yyyy-MM-dd
 * text.
 */
package com.valrevan.immediateposition.motorcade.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.motorcade.DriverData;
import com.valrevan.immediateposition.databinding.ActivityDriverEditCarBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarDriverEditActivity extends MySwipBaseBackActivity implements View.OnClickListener, OnDateSetListener {

    /**
     * Null means add mode; otherwise it is the driver being edited, whose id is sent on save.
     */
    private DriverData driver;

    // 选择日期
    private TimePickerDialog birthDatePicker;
    private TimePickerDialog issueDatePicker;
    private TimePickerDialog expiryDatePicker;
    /**
     * Writes picked dates as yyyy-MM-dd, the text saveDriver later extends with a midnight time.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private ActivityDriverEditCarBinding binding;

    private void init() {
        String json = getIntent().getStringExtra("json");
        if (!StringUtils.isEmpty(json)) {
            driver = GsonUtils.fromJson(json, DriverData.class);
        }

        fillForm();
    }

    private void initView() {
        binding.tvSave.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.rlDate1.setOnClickListener(this);
        binding.rlDate2.setOnClickListener(this);
        binding.rlDate3.setOnClickListener(this);

        TimePickerHelper timePickerHelper = TimePickerHelper.INSTANCE;
        int selectStartTime = R.string.select_start_time;
        // All three pickers share the same title and earliest date. They differ only by the tag
        // passed to show(), which onDateSet uses to choose the target field.
        birthDatePicker = timePickerHelper.createTypedRangeDialog(selectStartTime, getMinDate(), Type.YEAR_MONTH_DAY, this);
        issueDatePicker = timePickerHelper.createTypedRangeDialog(selectStartTime, getMinDate(), Type.YEAR_MONTH_DAY, this);
        expiryDatePicker = timePickerHelper.createTypedRangeDialog(selectStartTime, getMinDate(), Type.YEAR_MONTH_DAY, this);

    }

    /**
     * Returns 1960-01-01 at midnight in the default time zone as epoch milliseconds, or 0 if
     * parsing throws.
     */
    private Long getMinDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Long minDate = 0L;
        try {
            Date date = sdf.parse("1960-01-01");
            minDate = date.getTime();
        } catch (ParseException e) {
        }
        return minDate;
    }

    /**
     * 赋值
     */
    private void fillForm() {
        // In add mode there is no driver, so the form stays empty.
        if (driver == null) return;

        binding.etFirstName.setText(driver.getFirstName());
        binding.etLastName.setText(driver.getLastName());
        binding.etAadhar.setText(driver.getAadharNo());
        binding.etPhone.setText(driver.getPhone());
        binding.tvBirthDate.setText(DateUtils.utcToLocalDate(driver.getBirthDate()));
        binding.etLicenseNo.setText(driver.getLicenseNo());
        binding.tvLicenseIssueDate.setText(DateUtils.utcToLocalDate(driver.getLicenseIssueDate()));
        binding.tvLicenseExpiryDate.setText(DateUtils.utcToLocalDate(driver.getLicenseExpiryDate()));
        binding.etAge.setText(driver.getAge());

    }

    private void saveDriver() {
        // A fresh object is built rather than the loaded driver, so only the fields set below are
        // sent; in edit mode the id is copied across before the request.
        DriverData data = new DriverData();

        data.setFirstName(binding.etFirstName.getText().toString());
        data.setLastName(binding.etLastName.getText().toString());

        final String aadharStr = binding.etAadhar.getText().toString();
        // Aadhar, licence number and age are set only when typed, so empty inputs leave those
        // fields unset.
        if (!StringUtils.isEmpty(aadharStr)) {
            data.setAadharNo(aadharStr);
        }

        String licenseNoStr = binding.etLicenseNo.getText().toString();
        if (!StringUtils.isEmpty(licenseNoStr)) {
            data.setLicenseNo(licenseNoStr);
        }
        String ageStr = binding.etAge.getText().toString();
        if (!StringUtils.isEmpty(ageStr)) {
            data.setAge(ageStr);
        }

        data.setPhone(binding.etPhone.getText().toString());
        // The licence-driver flag is always sent as "1".
        data.setLicenseDriver("1");

        // Each non-empty date gets a midnight time before conversion, e.g. "1990-05-12" becomes
        // "1990-05-12 00:00:00". An empty date field leaves that date unset.
        if (!binding.tvLicenseExpiryDate.getText().toString().isEmpty())
            data.setLicenseExpiryDate(DateUtils.formatDateTimeAdjusted(binding.tvLicenseExpiryDate.getText().toString() + " 00:00:00"));

        if (!binding.tvLicenseIssueDate.getText().toString().isEmpty())
            data.setLicenseIssueDate(DateUtils.formatDateTimeAdjusted(binding.tvLicenseIssueDate.getText().toString() + " 00:00:00"));

        if (!binding.tvBirthDate.getText().toString().isEmpty())
            data.setBirthDate(DateUtils.formatDateTimeAdjusted(binding.tvBirthDate.getText().toString() + " 00:00:00"));

        // When a required field is missing, only the first missing one is reported, in the order
        // first name, last name, phone, and no request is sent.
        if (StringUtils.isEmpty(data.getFirstName()) || StringUtils.isEmpty(data.getLastName()) || StringUtils.isEmpty(data.getPhone())) {
            if (StringUtils.isEmpty(data.getFirstName())) {
                ToastUtils.showShort(R.string.input_first_name);
            } else if (StringUtils.isEmpty(data.getLastName())) {
                ToastUtils.showShort(R.string.input_last_name);
            } else {
                if (StringUtils.isEmpty(data.getPhone())) {
                    ToastUtils.showShort(R.string.please_input_contact_number);
                }
            }
        } else {
            // The progress indicator shown here is hidden in both callbacks of whichever request
            // follows.
            showProgress();
            if (driver != null) {
                data.setId(driver.getId());
                ApiClient.getApiService()
                        .editDriver(data)
                        .enqueue(new Callback<UResponse<String>>() {
                            @Override
                            public void onFailure(@NonNull Call<UResponse<String>> call, @NonNull Throwable t) {
                                hideProgress();
                                ToastUtils.showShort(R.string.network_error);
                            }

                            @Override
                            public void onResponse(@NonNull Call<UResponse<String>> call, @NonNull Response<UResponse<String>> response) {
                                hideProgress();
                                UResponse<String> body = response.body();
                                // On a missing or non-OK reply the progress is hidden but the
                                // activity stays open with no message.
                                if (body == null || !body.isOk()) return;
                                ToastUtils.showShort(R.string.setting_success);
                                finish();
                            }
                        });
            } else {
                ApiClient.getApiService()
                        .addDriver(data)
                        .enqueue(new Callback<UResponse<String>>() {
                            @Override
                            public void onFailure(@NonNull Call<UResponse<String>> call, @NonNull Throwable t) {
                                hideProgress();
                                ToastUtils.showShort(R.string.network_error);
                            }

                            @Override
                            public void onResponse(@NonNull Call<UResponse<String>> call, @NonNull Response<UResponse<String>> response) {
                                hideProgress();
                                UResponse<String> body = response.body();
                                if (body == null || !body.isOk()) return;
                                ToastUtils.showShort(R.string.setting_success);
                                finish();
                            }
                        });
            }

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_back == id) {
            finish();
        } else if (R.id.tv_save == id) {
            saveDriver();
        } else {
            // Each picker is shown only if it is not already added, so a quick second tap does not
            // open it twice. The tag given here is what onDateSet reads back.
            if (R.id.rl_date1 == id) {
                if (!birthDatePicker.isAdded()) {
                    birthDatePicker.show(getSupportFragmentManager(), "1");
                }
            } else if (R.id.rl_date2 == id) {
                if (!issueDatePicker.isAdded()) {
                    issueDatePicker.show(getSupportFragmentManager(), "2");
                }
            } else if (R.id.rl_date3 == id) {
                if (!expiryDatePicker.isAdded()) {
                    expiryDatePicker.show(getSupportFragmentManager(), "3");
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivityDriverEditCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView runs first to wire the clicks and pickers; init then loads any passed driver
        // into the already-inflated binding.
        initView();
        init();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millis) {
        // The tag is the one passed to show() in onClick, which identifies the picker that fired.
        final String tag = timePickerDialog.getTag();
        if ("1".equals(tag)) {
            binding.tvBirthDate.setText(dateFormat.format(new Date(millis)));
        } else if ("2".equals(tag)) {
            binding.tvLicenseIssueDate.setText(dateFormat.format(new Date(millis)));
        } else if ("3".equals(tag)) {
            binding.tvLicenseExpiryDate.setText(dateFormat.format(new Date(millis)));
        }

        LogUtils.e(tag);
    }
}
