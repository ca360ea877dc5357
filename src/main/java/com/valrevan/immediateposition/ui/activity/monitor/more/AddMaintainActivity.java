/*
 * Screen for creating or editing a maintenance record of one of three kinds: mileage and date
 * (type 0), mileage only (type 1) or date only (type 2). The views are looked up and wired in
 * initView. init then reads an optional carId and an optional JSON record from the intent and
 * fills the form. mileageMaintenance is the shared state that the type buttons, the push choice
 * and both submit paths read and write. On save, input is checked against the type and sent either
 * with the carId or as a CommonParams built from the loaded record. The view model's results close
 * the screen on success.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.log.AppLog;
import com.valrevan.immediateposition.data.entity.Result;
import com.valrevan.immediateposition.data.entity.device.MileageMaintenanceBean;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.databinding.ActivityAddMaintainBinding;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

import java.util.Date;

/**
 * 添加保养信息页面
 */
public class AddMaintainActivity extends BaseVMActivity<ActivityAddMaintainBinding> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private CommonTitleView titleView;
    private RadioButton typeOneRadio;
    private RadioButton typeTwoRadio;
    private RadioButton typeThreeRadio;
    private TextView dateView;
    private EditText mileageEdit;
    private LinearLayout mileageLayout;
    private LinearLayout dateLayout;

    /**
     * Single mutable record behind the form. type and pushEndUser track the user's choices; when
     * editing, carId, maintenanceId and notice come from the loaded JSON. init guarantees it is
     * non-null afterwards.
     */
    private MileageMaintenanceBean mileageMaintenance;
    /**
     * When non-empty, saving goes through submitForCar; otherwise it goes through
     * submitWithParams, which uses the record's own ids.
     */
    private String carId;
    private TimePickerDialog timePickerDialog;

    @Override
    protected void initObserver() {
        // Both outcomes are handled the same way: the progress shown on submit is hidden, then the
        // screen closes on success or the result's message is shown.
        mViewModel.submitResult.observe(this, this::onSubmitResult);
        mViewModel.updateResult.observe(this, this::onUpdateResult);
    }

    private void onSubmitResult(Result result) {
        hideProgress();
        if (result.isOk()) {
            finish();
        } else {
            result.showMsg();
        }
    }

    private void onUpdateResult(Result result) {
        hideProgress();
        if (result.isOk()) {
            finish();
        } else {
            result.showMsg();
        }
    }

    /**
     * Uses titleView, dateView and mileageEdit, so the views from initView must already be
     * assigned when this runs.
     */
    @Override
    public void init() {
        carId = getIntent().getStringExtra("carId");
        String json = getIntent().getStringExtra("json");
        if (StringTextUtils.isNotEmpty(json)) {
            mileageMaintenance = GsonUtils.fromJson(json, MileageMaintenanceBean.class);
        }
        // Editing case: the form is filled from the record, and pushEndUser becomes 1 whatever the
        // JSON held.
        if (mileageMaintenance != null) {
            selectType(mileageMaintenance.type);
            titleView.setTitle(getString(R.string.edit));
            mileageMaintenance.pushEndUser = 1;
            dateView.setText(DateUtils.utcToLocalDate(mileageMaintenance.nextTime));
            if (StringTextUtils.isNotEmpty(mileageMaintenance.nextMileage)) {
                // The stored mileage is divided by 1000 for display, the inverse of the multiply
                // on save: a stored "12000" gives 12.0 before formatting. Non-numeric stored text
                // makes parseDouble throw NumberFormatException.
                double mileage = Double.parseDouble(mileageMaintenance.nextMileage) / 1000;
                mileageEdit.setText(DeviceAppUtils.formatDistance(mileage));
            }
        }
        // A new record starts as type 0 with pushEndUser 1.
        if (mileageMaintenance == null) {
            mileageMaintenance = new MileageMaintenanceBean();
            mileageMaintenance.type = 0;
            mileageMaintenance.pushEndUser = 1;
        }
    }

    @Override
    public void initView() {
        initSystemBar();

        titleView = findViewById(R.id.title_view);
        typeOneRadio = findViewById(R.id.tv_type1);
        typeTwoRadio = findViewById(R.id.tv_type2);
        typeThreeRadio = findViewById(R.id.tv_type3);
        TextView unitView = findViewById(R.id.tv_unit);
        dateView = findViewById(R.id.tv_date);
        mileageEdit = findViewById(R.id.et_mileage);
        RadioGroup pushEndUserRg = findViewById(R.id.rg_push);
        mileageLayout = findViewById(R.id.ll_mileage);
        dateLayout = findViewById(R.id.ll_date);
        View saveText = findViewById(R.id.tv_save);

        saveText.setOnClickListener(this);

        typeOneRadio.setOnClickListener(this);
        typeTwoRadio.setOnClickListener(this);
        typeThreeRadio.setOnClickListener(this);
        dateView.setOnClickListener(this);
        pushEndUserRg.setOnCheckedChangeListener(this);
        // Built once here, and onClick reuses the same dialog each time the date is tapped.
        initTimePicker();

        unitView.setText(DeviceAppUtils.getSpeedUnit(false));
    }

    /**
     * Configures a picker that opens on the current time and, on confirm, passes the chosen
     * milliseconds to onTimePicked.
     */
    private void initTimePicker() {
        timePickerDialog = new TimePickerDialog.Builder().setCallBack(this::onTimePicked)
                .setCancelStringId(getString(R.string.cancel)).setSureStringId(getString(R.string.confirm))
                .setTitleStringId(getString(R.string.select_next_time_maintenance_time)).setYearText(getString(R.string.year))
                .setMonthText(getString(R.string.month)).setDayText(getString(R.string.day))
                .setHourText(getString(R.string.hour)).setMinuteText(getString(R.string.minute))
                .setCyclic(false).setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(R.color.timepicker_dialog_bg).setType(Type.YEAR_MONTH_DAY) // 不显示时分秒
                .setWheelItemTextNormalColor(R.color.timetimepicker_default_text_color).setWheelItemTextSelectorColor(R.color.main_blue)
                .setWheelItemTextSize(12).build();
    }

    /**
     * Only the picked day survives: showDate keeps just yyyy-MM-dd, and the submit paths later
     * append midnight.
     */
    private void onTimePicked(TimePickerDialog dialog, long millseconds) {
        showDate(new Date(millseconds));
    }

    /**
     * Keeps the three radio buttons mutually exclusive by hand, records the type and shows only
     * the inputs that type uses. Any value other than 1 or 2, including an unknown type from JSON,
     * falls back to type 0 with both inputs shown.
     */
    private void selectType(int pos) {
        if (1 == pos) {
            mileageMaintenance.type = 1;
            typeTwoRadio.setChecked(true);
            typeOneRadio.setChecked(false);
            typeThreeRadio.setChecked(false);
            mileageLayout.setVisibility(View.VISIBLE);
            dateLayout.setVisibility(View.GONE);
        } else if (2 == pos) {
            typeThreeRadio.setChecked(true);
            typeOneRadio.setChecked(false);
            typeTwoRadio.setChecked(false);
            mileageMaintenance.type = 2;
            mileageLayout.setVisibility(View.GONE);
            dateLayout.setVisibility(View.VISIBLE);
        } else {
            typeOneRadio.setChecked(true);
            typeTwoRadio.setChecked(false);
            typeThreeRadio.setChecked(false);
            mileageMaintenance.type = 0;
            mileageLayout.setVisibility(View.VISIBLE);
            dateLayout.setVisibility(View.VISIBLE);
        }
    }

    private void submitMaintenance() {
        if (StringTextUtils.isNotEmpty(carId)) {
            submitForCar();
        } else {
            submitWithParams();
        }
    }

    /**
     * Checks the input against the type, then calls saveMaintenance with strings that stay empty
     * for blank fields. Progress is shown only after the checks pass, so an early return leaves no
     * spinner to hide.
     */
    private void submitForCar() {
        String nextTime = "";
        String dateValue = dateView.getText().toString();
        if (StringTextUtils.isNotEmpty(dateValue)) {
            // The date text is in yyyy-MM-dd form, written by showDate or init. Midnight is
            // appended so that a full date-time string, that day at 00:00:00, goes to
            // DateUtils.toUtcDateTime.
            nextTime = DateUtils.toUtcDateTime(dateValue + " 00:00:00");
        }
        String nextMileage = "";

        String mileageValue = mileageEdit.getText().toString().trim();

        // Type 1 needs only a mileage, type 2 only a date, and anything else needs both. The date
        // is checked first, so with both fields blank only the date message appears.
        if (1 == mileageMaintenance.type) {
            if (StringTextUtils.isEmpty(mileageValue)) {
                ToastUtils.showShort(R.string.plan_mileage);
                return;
            }
        } else if (2 == mileageMaintenance.type) {
            if (StringTextUtils.isEmpty(nextTime)) {
                ToastUtils.showShort(R.string.picker_title);
                return;
            }
        } else {
            if (StringTextUtils.isEmpty(nextTime)) {
                ToastUtils.showShort(R.string.picker_title);
                return;
            }
            if (StringTextUtils.isEmpty(mileageValue)) {
                ToastUtils.showShort(R.string.plan_mileage);
                return;
            }
        }

        // A mileage left in a hidden field is still sent. The parsed value is scaled by 1000 in
        // either mode, so "12" becomes "12000".
        if (StringTextUtils.isNotEmpty(mileageValue)) {
            // Only emptiness is checked, so text that is not a number makes parseDouble throw
            // NumberFormatException.
            nextMileage = DeviceAppUtils.formatDoubleSimple(Double.parseDouble(mileageValue) * 1000);
        }

        showProgress();

        mViewModel.saveMaintenance(carId, mileageMaintenance.type, nextTime, nextMileage, mileageMaintenance.pushEndUser);
        // Logged right after the request starts, whatever its later result.
        EventTracker.INSTANCE.logMaintain(mileageMaintenance.type, nextTime, mileageMaintenance.pushEndUser);
    }

    /**
     * Combines the record loaded from JSON (carId, maintenanceId, notice) with the form and sends
     * it through submitParams. Unlike submitForCar, nextTime and nextMileage are set on params
     * only when non-empty, so blank fields keep whatever CommonParams holds by default.
     */
    private void submitWithParams() {
        CommonParams params = new CommonParams();
        params.setCarId(mileageMaintenance.carId);
        params.maintenanceId = mileageMaintenance.maintenanceId;
        params.type = mileageMaintenance.type;

        AppLog.logDebug("carId", String.valueOf(mileageMaintenance.carId));
        AppLog.logDebug("maintenanceId", String.valueOf(mileageMaintenance.maintenanceId));
        AppLog.logDebug("type", String.valueOf(mileageMaintenance.type));

        String nextTime = "";
        String dateValue = dateView.getText().toString();
        if (StringTextUtils.isNotEmpty(dateValue)) {
            nextTime = DateUtils.toUtcDateTime(dateValue + " 00:00:00");
        }
        String nextMileage = "";

        String mileageValue = mileageEdit.getText().toString().trim();

        if (1 == mileageMaintenance.type) {
            if (StringTextUtils.isEmpty(mileageValue)) {
                ToastUtils.showShort(R.string.plan_mileage);
                return;
            }
        } else if (2 == mileageMaintenance.type) {
            if (StringTextUtils.isEmpty(nextTime)) {
                ToastUtils.showShort(R.string.picker_title);
                return;
            }
        } else {
            if (StringTextUtils.isEmpty(nextTime)) {
                ToastUtils.showShort(R.string.picker_title);
                return;
            }
            if (StringTextUtils.isEmpty(mileageValue)) {
                ToastUtils.showShort(R.string.plan_mileage);
                return;
            }
        }

        if (StringTextUtils.isNotEmpty(nextTime)) {
            params.nextTime = nextTime;
        }
        if (StringTextUtils.isNotEmpty(mileageValue)) {
            nextMileage = DeviceAppUtils.formatDoubleSimple(Double.parseDouble(mileageValue) * 1000);
            params.nextMileage = nextMileage;
        }

        params.notice = mileageMaintenance.notice;
        params.pushEndUser = mileageMaintenance.pushEndUser;

        showProgress();

        mViewModel.submitParams(params);
    }

    private void showDate(Date date) {
        dateView.setText(DateUtils.formatWithPattern("yyyy-MM-dd", date));
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any checked id other than rb_yes counts as no.
        mileageMaintenance.pushEndUser = checkedId == R.id.rb_yes ? 1 : 0;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Type buttons route through selectType, so the checked state, the visibility and the
        // record's type change together.
        if (R.id.tv_type1 == id) {
            mileageMaintenance.type = 0;
            selectType(0);
        } else if (R.id.tv_type2 == id) {
            mileageMaintenance.type = 1;
            selectType(1);
        } else if (R.id.tv_type3 == id) {
            mileageMaintenance.type = 2;
            selectType(2);
        } else if (R.id.tv_date == id) {
            // The picker is shown through the fragment manager. The isAdded check keeps a second
            // tap from adding the same fragment again while it is open.
            if (!timePickerDialog.isAdded()) {
                timePickerDialog.show(getSupportFragmentManager(), "");
            }
        } else if (R.id.tv_save == id) {
            submitMaintenance();
        }
    }
}
