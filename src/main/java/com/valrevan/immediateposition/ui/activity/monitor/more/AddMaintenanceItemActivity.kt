/*
 * Runs a form for creating or editing one maintenance item of a car: a name, up to three cycles
 * (mileage, run time, days) with optional advance reminders, and a reminder switch. Each cycle
 * value is picked in a validating popup and kept in a nullable field, and its switch and label
 * text are kept in step with that field. In init the form state is snapshotted, so back navigation
 * can compare it and offer a save dialog. On save the fields are checked and packed into
 * CommonParams. The view model then creates or updates the item, and its result observers close
 * the page on success.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.data.entity.device.MileageMaintenanceV2Bean
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.databinding.ActivityAddMaintenanceItemBinding
import com.valrevan.immediateposition.ui.widget.dialog.CommonDialog
import com.valrevan.immediateposition.ui.widget.pop.PopSubTagsEdit
import com.valrevan.immediateposition.ui.widget.pop.TipsQMUIPopup

/**
 * 功能：新建维保项目
 */
class AddMaintenanceItemActivity : BaseVMActivity<ActivityAddMaintenanceItemBinding>() {
    /**
     * Holds the launch helper and the shared limits for the popups and save checks.
     */
    companion object {
        /**
         * Upper bound for any number typed in a popup. It is checked before the mileage or hour
         * value is converted.
         */
        private const val MAX_INTEGER_INPUT = 1_000_000L
        /**
         * Toast text shown on save when none of the three cycle switches is on.
         */
        private val AT_LEAST_ONE_CYCLE_PROMPT = StringUtils.getString(R.string.input_maintenance_setting_tips)
        /**
         * Packs carId, the page mode and an optional existing item into the intent that init reads
         * back.
         */
        fun startActivity(
            context: Context,
            carId: String,
            maintenanceV2Bean: MileageMaintenanceV2Bean? = null,
            type: Int = 0,
        ) {
            val intent = Intent(context, AddMaintenanceItemActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("carId", carId)
            if (maintenanceV2Bean != null) {
                // The "data" extra is only present when editing. init reads it with
                // getSerializableExtra, and it is null otherwise.
                intent.putExtra("data", maintenanceV2Bean)
            }
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK on Android.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Saved cycle and reminder values. Null means "not set". The mileage fields hold what
     * DeviceAppUtils.parseDistanceToMeters returns, the run time fields what parseHoursToSeconds
     * returns, and the day fields the typed integer.
     */
    private var mileageCycleMeter: Long? = null
    private var runtimeCycleSecond: Long? = null
    private var timeCycleValue: Long? = null
    private var reminderMileageMeter: Long? = null
    private var reminderRuntimeSecond: Long? = null
    private var reminderTimeValue: Long? = null

    /**
     * Item being edited. It is only read when pageType is 1, for the prefill and for its
     * maintenanceId on save.
     */
    private var maintenanceV2Bean: MileageMaintenanceV2Bean? = null
    private var carId = ""

    //0 新建 1 编辑
    private var pageType = 0
    /**
     * Created lazily and reused, so repeated back presses show one dialog.
     */
    private var hintDialog: CommonDialog ?= null
    /**
     * Snapshot of the form taken at the end of init. hasUnsavedChanges compares the current state
     * against it.
     */
    private var initialFormState = MaintenanceFormState()

    /**
     * Reads the intent, then fills the form in edit or default mode. The snapshot is taken last,
     * so the prefilled values count as unchanged.
     */
    override fun init() {
        carId = intent?.getStringExtra("carId") ?: ""
        pageType = intent.getIntExtra("type", 0)
        // A missing or wrongly typed extra gives null, and bindEditData then falls back to the
        // default state.
        maintenanceV2Bean = intent.getSerializableExtra("data") as? MileageMaintenanceV2Bean
        if (pageType == 1) {
            mBinding.clTopBar.setTitle(getString(R.string.action_edit_maintenance_record))
            mBinding.llMaintenanceName.setBackgroundResource(R.drawable.shape_rectangle_0a000000_radius_16_dp)
            bindEditData()
        } else {
            bindDefaultState()
        }
        // Reminder rows depend on switch states that were just set, so visibility is refreshed
        // before the snapshot.
        updateReminderVisibility()
        initialFormState = currentFormState()
    }

    /**
     * Wires the top bar, a 50 character limit on the name, the clear button and every listener.
     */
    override fun initView() {
        mBinding.clTopBar.setTitle(getString(R.string.title_add_maintenance_item))
        mBinding.clTopBar.setBack {
            requestBack()
        }

        mBinding.etMaintenanceName.filters = arrayOf(InputFilter.LengthFilter(50))
        bindMaintenanceNameClearButton()
        initListener()
    }

    /**
     * Both observers close the page only when the result is OK. Otherwise the page stays open with
     * its input intact.
     */
    override fun initObserver() {
        mViewModel.saveResult.observe(this) {
            if (it.isOk()) {
                ToastUtils.showShort(R.string.add_successfully)
                finish()
            }
        }

        mViewModel.updateResult.observe(this) {
            if (it.isOk()) {
                ToastUtils.showShort(R.string.modify_succeed)
                finish()
            }
        }
    }

    /**
     * Connects the switches, setting rows, tips icons and save button to the popups and fields.
     */
    private fun initListener() {
        mBinding.ivClearMaintenanceName.setOnClickListener {
            if (mBinding.etMaintenanceName.isEnabled) {
                mBinding.etMaintenanceName.setText("")
            }
        }
        mBinding.ivRuntimeTips.setOnClickListener {
            showPopup(mBinding.ivRuntimeTips, StringUtils.getString(R.string.acc_runtime_cycle_tips))
        }
        mBinding.ivReminderTips.setOnClickListener {
            showPopup(mBinding.ivReminderTips, StringUtils.getString(R.string.reminder_tips))
        }

        // Turning the switch off clears the cycle and its reminder. Turning it on opens the popup
        // only when the user pressed the switch. Programmatic changes, such as the isChecked =
        // true in openMileageCycleSetting, skip the popup and just refresh visibility.
        mBinding.switchMileageCycle.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                mileageCycleMeter = null
                reminderMileageMeter = null
                updateMileageText(mBinding.tvMileageVal, null)
                updateReminderMileageText(null)
            } else if (mBinding.switchMileageCycle.isPressed) {
                // If the popup is dismissed without saving, onCancel switches it off again. This
                // listener then runs with false and clears the values.
                openMileageCycleSetting(restoreSwitchOnCancel = true)
            }
            updateReminderVisibility()
        }

        mBinding.switchRunTimeCycle.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                runtimeCycleSecond = null
                reminderRuntimeSecond = null
                updateHourText(mBinding.tvRunTimeVal, null)
                updateHourText(mBinding.tvReminderTimeVal, null)
            } else if (mBinding.switchRunTimeCycle.isPressed) {
                openRuntimeCycleSetting(restoreSwitchOnCancel = true)
            }
            updateReminderVisibility()
        }

        mBinding.switchTimeCycle.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                timeCycleValue = null
                reminderTimeValue = null
                updateIntegerText(mBinding.tvTimeCycleVal, null, getString(R.string.days))
                updateReminderIntegerText(mBinding.tvReminderDaysVal, null, getString(R.string.days))
            } else if (mBinding.switchTimeCycle.isPressed) {
                openTimeCycleSetting(restoreSwitchOnCancel = true)
            }
            updateReminderVisibility()
        }

        // Reminder values are kept when this switch goes off. Only the rows hide, and submit then
        // sends status 0 without them.
        mBinding.switchMaintenanceReminder.setOnCheckedChangeListener { _, _ ->
            updateReminderVisibility()
        }

        mBinding.llMileageSetting.setOnClickListener {
            openMileageCycleSetting()
        }

        mBinding.llRunTimeSetting.setOnClickListener {
            openRuntimeCycleSetting()
        }

        mBinding.llTimeCycleSetting.setOnClickListener {
            openTimeCycleSetting()
        }

        // Reminder popups pass the current cycle as the planned value. For example, with a mileage
        // cycle of 5000 a reminder that converts to 5000 or more is rejected inside the popup.
        mBinding.llReminderMileage.setOnClickListener {
            showMileagePopup(
                getString(R.string.label_advance_reminder_mileage),
                reminderMileageMeter,
                plannedMeter = mileageCycleMeter
            ) {
                reminderMileageMeter = it
                updateReminderMileageText(it)
            }
        }

        mBinding.llReminderTime.setOnClickListener {
            showRuntimePopup(
                getString(R.string.label_advance_reminder_time),
                reminderRuntimeSecond,
                plannedSecond = runtimeCycleSecond
            ) {
                reminderRuntimeSecond = it
                updateHourText(mBinding.tvReminderTimeVal, it)
            }
        }

        mBinding.llReminderDays.setOnClickListener {
            showIntegerPopup(
                getString(R.string.label_advance_reminder_days),
                reminderTimeValue,
                getString(R.string.days),
                plannedValue = timeCycleValue
            ) {
                reminderTimeValue = it
                updateReminderIntegerText(mBinding.tvReminderDaysVal, it, getString(R.string.days))
            }
        }

        mBinding.btnSave.setOnClickListener {
            submitMaintenanceItem()
        }
    }

    /**
     * Sets every value label to the grey "click to set" placeholder, because all values are null.
     */
    private fun bindDefaultState() {
        updateMileageText(mBinding.tvMileageVal, null)
        updateHourText(mBinding.tvRunTimeVal, null)
        updateIntegerText(mBinding.tvTimeCycleVal, null, getString(R.string.days))
        updateReminderMileageText(null)
        updateHourText(mBinding.tvReminderTimeVal, null)
        updateReminderIntegerText(mBinding.tvReminderDaysVal, null, getString(R.string.days))
    }

    /**
     * Prefills the form from the item. The name is locked, because only the cycles and reminders
     * can be edited.
     */
    private fun bindEditData() {
        val data = maintenanceV2Bean ?: run {
            bindDefaultState()
            return
        }
        mBinding.ivEditName.visibility = View.GONE
        mBinding.etMaintenanceName.setText(data.maintenanceItem ?: "")
        mBinding.etMaintenanceName.isEnabled = false
        // Hides the clear icon, since updateMaintenanceNameClearVisibility requires an enabled
        // field.
        updateMaintenanceNameClearVisibility()

        // Zero or negative stored values are treated as unset, so they show the placeholder and
        // leave the switch off.
        mileageCycleMeter = data.mileageCycle?.takeIf { it > 0 }
        runtimeCycleSecond = data.runtimeCycle?.takeIf { it > 0 }
        timeCycleValue = data.timeCycle?.takeIf { it > 0 }
        reminderMileageMeter = data.advanceMileageReminder?.takeIf { it > 0 }
        reminderRuntimeSecond = data.advanceRuntimeReminder?.takeIf { it > 0 }
        reminderTimeValue = data.advanceTimeReminder?.takeIf { it > 0 }

        // Switch state follows whether a value exists. The switch listeners may fire here, but
        // isPressed is false, so no popup opens.
        mBinding.switchMileageCycle.isChecked = mileageCycleMeter != null
        mBinding.switchRunTimeCycle.isChecked = runtimeCycleSecond != null
        mBinding.switchTimeCycle.isChecked = timeCycleValue != null
        mBinding.switchMaintenanceReminder.isChecked = data.status == 1

        updateMileageText(mBinding.tvMileageVal, mileageCycleMeter)
        updateHourText(mBinding.tvRunTimeVal, runtimeCycleSecond)
        updateIntegerText(mBinding.tvTimeCycleVal, timeCycleValue, getString(R.string.days))
        updateReminderMileageText(reminderMileageMeter)
        updateHourText(mBinding.tvReminderTimeVal, reminderRuntimeSecond)
        updateReminderIntegerText(mBinding.tvReminderDaysVal, reminderTimeValue, getString(R.string.days))
    }

    /**
     * Keeps the clear icon in sync with every text change, and sets it once now for the initial
     * text.
     */
    private fun bindMaintenanceNameClearButton() {
        mBinding.etMaintenanceName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                updateMaintenanceNameClearVisibility()
            }
        })
        updateMaintenanceNameClearVisibility()
    }

    /**
     * Clear icon is visible only when the name field is enabled and non-empty.
     */
    private fun updateMaintenanceNameClearVisibility() {
        mBinding.ivClearMaintenanceName.visibility =
            if (mBinding.etMaintenanceName.isEnabled && mBinding.etMaintenanceName.text?.isNotEmpty() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Intercepts system back when the form differs from the snapshot, and asks whether to save
     * instead of leaving.
     */
    override fun handleSystemBack() {
        if (hasUnsavedChanges()) {
            showHintDialog()
            return
        }
        super.handleSystemBack()
    }

    /**
     * Relies on data class equality over all eleven fields. Any switch or value change counts, but
     * whitespace around the name does not, since it is trimmed.
     */
    private fun hasUnsavedChanges(): Boolean = currentFormState() != initialFormState

    /**
     * Builds the comparable snapshot from the switches, the trimmed name and the six value fields.
     */
    private fun currentFormState(): MaintenanceFormState {
        return MaintenanceFormState(
            maintenanceName = mBinding.etMaintenanceName.text?.toString()?.trim().orEmpty(),
            isMileageCycleEnabled = mBinding.switchMileageCycle.isChecked,
            mileageCycleMeter = mileageCycleMeter,
            isRunTimeCycleEnabled = mBinding.switchRunTimeCycle.isChecked,
            runtimeCycleSecond = runtimeCycleSecond,
            isTimeCycleEnabled = mBinding.switchTimeCycle.isChecked,
            timeCycleValue = timeCycleValue,
            isReminderEnabled = mBinding.switchMaintenanceReminder.isChecked,
            reminderMileageMeter = reminderMileageMeter,
            reminderRuntimeSecond = reminderRuntimeSecond,
            reminderTimeValue = reminderTimeValue
        )
    }

    /**
     * Edits the mileage cycle. On save it also turns the switch on, so tapping the row while the
     * switch is off enables the cycle.
     */
    private fun openMileageCycleSetting(restoreSwitchOnCancel: Boolean = false) {
        showMileagePopup(
            getString(R.string.label_mileage_cycle),
            mileageCycleMeter,
            onCancel = { if (restoreSwitchOnCancel) mBinding.switchMileageCycle.isChecked = false }
        ) {
            mileageCycleMeter = it
            updateMileageText(mBinding.tvMileageVal, it)
            mBinding.switchMileageCycle.isChecked = true
            // A reminder must stay below its cycle. For example, lowering the cycle to 5000 while
            // the reminder is 6000 clears the reminder. No planned value is passed here, so any
            // valid cycle is accepted.
            if (reminderMileageMeter != null && it <= reminderMileageMeter!!) {
                reminderMileageMeter = null
                updateReminderMileageText(null)
            }
            updateReminderVisibility()
        }
    }

    /**
     * Same flow as openMileageCycleSetting, for the run time cycle and its reminder.
     */
    private fun openRuntimeCycleSetting(restoreSwitchOnCancel: Boolean = false) {
        showRuntimePopup(
            getString(R.string.label_run_time_cycle),
            runtimeCycleSecond,
            onCancel = { if (restoreSwitchOnCancel) mBinding.switchRunTimeCycle.isChecked = false }
        ) {
            runtimeCycleSecond = it
            updateHourText(mBinding.tvRunTimeVal, it)
            mBinding.switchRunTimeCycle.isChecked = true
            if (reminderRuntimeSecond != null && it <= reminderRuntimeSecond!!) {
                reminderRuntimeSecond = null
                updateHourText(mBinding.tvReminderTimeVal, null)
            }
            updateReminderVisibility()
        }
    }

    /**
     * Same flow as openMileageCycleSetting, for the day cycle and its reminder.
     */
    private fun openTimeCycleSetting(restoreSwitchOnCancel: Boolean = false) {
        showIntegerPopup(
            getString(R.string.label_time_cycle),
            timeCycleValue,
            getString(R.string.days),
            onCancel = { if (restoreSwitchOnCancel) mBinding.switchTimeCycle.isChecked = false }
        ) {
            timeCycleValue = it
            updateIntegerText(mBinding.tvTimeCycleVal, it, getString(R.string.days))
            mBinding.switchTimeCycle.isChecked = true
            if (reminderTimeValue != null && it <= reminderTimeValue!!) {
                reminderTimeValue = null
                updateReminderIntegerText(mBinding.tvReminderDaysVal, null, getString(R.string.days))
            }
            updateReminderVisibility()
        }
    }

    /**
     * At least one of these must be on for submit to proceed.
     */
    private fun isAnyCycleEnabled(): Boolean {
        return mBinding.switchMileageCycle.isChecked ||
                mBinding.switchRunTimeCycle.isChecked ||
                mBinding.switchTimeCycle.isChecked
    }

    /**
     * Accepts only plain digit strings, so signs, decimals and spaces fail. Digit strings too long
     * for a Long fail in toLongOrNull. Zero passes here, and callers reject it with their
     * 1..MAX_INTEGER_INPUT check.
     */
    private fun parsePositiveInteger(raw: String): Long? {
        if (!raw.matches(Regex("^\\d+$"))) return null
        val value = raw.toLongOrNull() ?: return null
        return value.takeIf { it >= 0 }
    }

    /**
     * Formats the "please enter" prompt with the given field label.
     */
    private fun requiredInputMessage(label: String): String {
        return getString(R.string.please_enter_field_value, label)
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast. It then
     * builds the request and dispatches create or edit. It is also called from the unsaved changes
     * dialog.
     */
    private fun submitMaintenanceItem() {
        val maintenanceName = mBinding.etMaintenanceName.text.toString().trim()
        if (maintenanceName.isEmpty()) {
            ToastUtils.showShort(getString(R.string.hint_search_maintenance_item))
            return
        }
        // Order matters: name, then at least one cycle, then each enabled cycle has a value, then
        // the reminders.
        if (!isAnyCycleEnabled()) {
            ToastUtils.showShort(AT_LEAST_ONE_CYCLE_PROMPT)
            return
        }

        // A switch can be on without a value, for example a programmatic check after bindEditData
        // or a popup still open.
        if (mBinding.switchMileageCycle.isChecked && mileageCycleMeter == null) {
            ToastUtils.showShort(requiredInputMessage(getString(R.string.label_mileage_cycle)))
            return
        }

        if (mBinding.switchRunTimeCycle.isChecked && runtimeCycleSecond == null) {
            ToastUtils.showShort(requiredInputMessage(getString(R.string.label_run_time_cycle)))
            return
        }

        if (mBinding.switchTimeCycle.isChecked && timeCycleValue == null) {
            ToastUtils.showShort(requiredInputMessage(getString(R.string.label_time_cycle)))
            return
        }

        // Reminder checks only run with the reminder switch on. By this point each enabled cycle
        // is non-null, so the ?: 0L fallback is not reached.
        if (mBinding.switchMaintenanceReminder.isChecked) {
            if (mBinding.switchMileageCycle.isChecked &&
                reminderMileageMeter != null &&
                reminderMileageMeter!! >= (mileageCycleMeter ?: 0L)
            ) {
                ToastUtils.showShort(getString(R.string.advance_reminder_must_be_less_than_planned))
                return
            }
            if (mBinding.switchRunTimeCycle.isChecked &&
                reminderRuntimeSecond != null &&
                reminderRuntimeSecond!! >= (runtimeCycleSecond ?: 0L)
            ) {
                ToastUtils.showShort(getString(R.string.advance_reminder_must_be_less_than_planned))
                return
            }
            if (mBinding.switchTimeCycle.isChecked &&
                reminderTimeValue != null &&
                reminderTimeValue!! >= (timeCycleValue ?: 0L)
            ) {
                ToastUtils.showShort(getString(R.string.advance_reminder_must_be_less_than_planned))
                return
            }
        }

        // Only enabled cycles are copied. Disabled ones are left unassigned even if their fields
        // still hold values. Advance reminders are sent only with status 1, and per enabled cycle.
        val params = CommonParams().apply {
            setCarId(this@AddMaintenanceItemActivity.carId)
            maintenanceItem = maintenanceName
            if (mBinding.switchMileageCycle.isChecked) {
                mileageCycle = mileageCycleMeter
            }
            if (mBinding.switchRunTimeCycle.isChecked) {
                runtimeCycle = runtimeCycleSecond
            }
            if (mBinding.switchTimeCycle.isChecked) {
                timeCycle = timeCycleValue
            }
            if (mBinding.switchMaintenanceReminder.isChecked) {
                status = 1
                if (mBinding.switchMileageCycle.isChecked) {
                    advanceMileageReminder = reminderMileageMeter
                }
                if (mBinding.switchRunTimeCycle.isChecked) {
                    advanceRuntimeReminder = reminderRuntimeSecond
                }
                if (mBinding.switchTimeCycle.isChecked) {
                    advanceTimeReminder = reminderTimeValue
                }
            } else {
                status = 0
            }
        }

        // Edit mode attaches the existing maintenanceId and calls the edit request. Otherwise a
        // new item is saved.
        if (pageType == 1) {
            params.maintenanceId = maintenanceV2Bean?.maintenanceId
            mViewModel.editMaintenanceItem(params)
        } else {
            mViewModel.saveMaintenance(params)
        }

        // Tracks which switches were on. This runs right after dispatch, before any result
        // arrives.
        EventTracker.trackMaintenanceProject(
            mBinding.switchMileageCycle.isChecked,
            mBinding.switchRunTimeCycle.isChecked,
            mBinding.switchTimeCycle.isChecked,
            mBinding.switchMaintenanceReminder.isChecked
        )
    }

    /**
     * Formats a mileage value with its unit. Null or non-positive values fall back to the
     * placeholder.
     */
    private fun updateMileageText(textView: TextView, meterValue: Long?) {
        val text = meterValue?.takeIf { it > 0 }
            ?.let { DeviceAppUtils.formatMetersWithUnit(it.toDouble(), false) } ?: ""
        updateSettingText(textView, text)
    }

    /**
     * Formats a run time value through DeviceAppUtils.formatHours. Null or non-positive values
     * show the placeholder.
     */
    private fun updateHourText(textView: TextView, secondValue: Long?) {
        val text = secondValue?.takeIf { it > 0 }
            ?.let { DeviceAppUtils.formatHours(it.toDouble()) } ?: ""
        updateSettingText(textView, text)
    }

    /**
     * Appends the unit directly to the number. For example, 30 with the days string gives "30"
     * followed by that string.
     */
    private fun updateIntegerText(textView: TextView, value: Long?, unit: String) {
        val text = value?.takeIf { it > 0 }?.let { "$it$unit" } ?: ""
        updateSettingText(textView, text)
    }

    /**
     * Same formatting as updateMileageText, fixed to the reminder mileage label.
     */
    private fun updateReminderMileageText(meterValue: Long?) {
        val text = meterValue?.takeIf { it > 0 }
            ?.let { DeviceAppUtils.formatMetersWithUnit(it.toDouble(), false) } ?: ""
        updateSettingText(mBinding.tvReminderMileageVal, text)
    }

    /**
     * Same as updateIntegerText, used for the reminder day label.
     */
    private fun updateReminderIntegerText(textView: TextView, value: Long?, unit: String) {
        val text = value?.takeIf { it > 0 }?.let { "$it$unit" } ?: ""
        updateSettingText(textView, text)
    }

    /**
     * An empty string means unset. It shows the "click to set" text in the grey color, while real
     * values use the dark color.
     */
    private fun updateSettingText(textView: TextView, valueText: String) {
        if (valueText.isNotEmpty()) {
            textView.text = valueText
            textView.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_1C1C36))
        } else {
            textView.text = getString(R.string.action_click_to_set)
            textView.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_AAAAB1))
        }
    }

    /**
     * Listeners and texts are reapplied on each call. The dialog cannot be dismissed by back or
     * outside touch, so the user must choose save or leave.
     */
    private fun showHintDialog() {
        if (hintDialog == null) {
            hintDialog = CommonDialog(this)
        }
        hintDialog?.setContent(getString(R.string.save_setting))
        hintDialog?.setTitle(getString(R.string.reminder))
        hintDialog?.setOkText(getString(R.string.save))
        hintDialog?.setCancelable(false)
        hintDialog?.setCanceledOnTouchOutside(false)
        // Runs the normal submit. If validation fails the page stays open, and it closes only
        // through the result observers.
        hintDialog?.setOkListener {
            submitMaintenanceItem()
        }
        // Leaves without saving.
        hintDialog?.setCancelListener {
            finish()
        }
        // Guards against stacking a second show while it is already visible.
        if (hintDialog?.isShowing == true) return
        hintDialog?.show()
    }


    /**
     * Integer popup for the day cycle and reminder. The typed value must be in
     * 1..MAX_INTEGER_INPUT and, when plannedValue is given, below it.
     */
    private fun showIntegerPopup(
        title: String,
        currentValue: Long?,
        unit: String,
        plannedValue: Long? = null,
        onCancel: (() -> Unit)? = null,
        onSave: (Long) -> Unit,
    ) {
        val rangePrompt = getString(R.string.maintenance_threshold_range_prompt)
        val popup = PopSubTagsEdit.Builder(this)
            .setTitle(title)
            .setContent(currentValue?.toString() ?: "")
            .setIsAllowEmpty(false)
            .setIsName(false)
            .setIsTemperatureAlarm(false)
            .setInputType(InputType.TYPE_CLASS_NUMBER)
            .setUnit(unit)
            .build()

        showPageOnlyValidatedPopup(popup, onCancel) { raw ->
            val parsed = if (raw.isBlank()) null else parsePositiveInteger(raw)
            // Returning a message keeps the popup open and shows a toast. Returning null after
            // onSave lets it close. For example, "0" gives rangePrompt, and 30 with planned 30
            // gives the "must be less than planned" prompt.
            when {
                raw.isBlank() -> requiredInputMessage(title)
                parsed == null -> getString(R.string.please_input_positive_value)
                parsed !in 1L..MAX_INTEGER_INPUT -> rangePrompt
                plannedValue != null && parsed >= plannedValue -> getString(R.string.advance_reminder_must_be_less_than_planned)
                else -> {
                    onSave(parsed)
                    null
                }
            }
        }
    }

    /**
     * Mileage popup. The input is prefilled from the stored value formatted by DeviceAppUtils, and
     * the range check runs on the typed integer.
     */
    private fun showMileagePopup(
        title: String,
        currentMeter: Long?,
        plannedMeter: Long? = null,
        onCancel: (() -> Unit)? = null,
        onSave: (Long) -> Unit,
    ) {
        val rangePrompt = getString(R.string.maintenance_threshold_range_prompt)
        val popup = PopSubTagsEdit.Builder(this)
            .setTitle(title)
            .setContent(currentMeter?.let { DeviceAppUtils.formatMetersPrecise(it.toDouble()) } ?: "")
            .setIsAllowEmpty(false)
            .setIsName(false)
            .setIsTemperatureAlarm(false)
            .setInputType(InputType.TYPE_CLASS_NUMBER)
            .setUnit(DeviceAppUtils.getSpeedUnit(false))
            .build()

        showPageOnlyValidatedPopup(popup, onCancel) { raw ->
            val parsed = if (raw.isBlank()) null else parsePositiveInteger(raw)
            when {
                raw.isBlank() -> requiredInputMessage(title)
                parsed == null -> getString(R.string.please_input_positive_value)
                parsed !in 1L..MAX_INTEGER_INPUT -> rangePrompt
                else -> {
                    // The stored value is the converted result, so the planned comparison and
                    // onSave both use the converted number, not the typed one.
                    val meterValue = DeviceAppUtils.parseDistanceToMeters(parsed.toString())
                    when {
                        // The conversion can yield zero or less, for example if parsing fails, and
                        // this is reported as out of range.
                        meterValue <= 0 -> rangePrompt
                        plannedMeter != null && meterValue >= plannedMeter -> getString(R.string.advance_reminder_must_be_less_than_planned)
                        else -> {
                            onSave(meterValue)
                            null
                        }
                    }
                }
            }
        }
    }

    /**
     * Run time popup with the same steps as showMileagePopup. The typed number is converted with
     * parseHoursToSeconds before the planned check and saving.
     */
    private fun showRuntimePopup(
        title: String,
        currentSecond: Long?,
        plannedSecond: Long? = null,
        onCancel: (() -> Unit)? = null,
        onSave: (Long) -> Unit,
    ) {
        val rangePrompt = getString(R.string.maintenance_threshold_range_prompt)
        val popup = PopSubTagsEdit.Builder(this)
            .setTitle(title)
            .setContent(currentSecond?.let { DeviceAppUtils.formatSecondsToHours(it.toDouble()) } ?: "")
            .setIsAllowEmpty(false)
            .setIsName(false)
            .setIsTemperatureAlarm(false)
            .setInputType(InputType.TYPE_CLASS_NUMBER)
            .setUnit("h")
            .build()

        showPageOnlyValidatedPopup(popup, onCancel) { raw ->
            val parsed = if (raw.isBlank()) null else parsePositiveInteger(raw)
            when {
                raw.isBlank() -> requiredInputMessage(title)
                parsed == null -> getString(R.string.please_input_positive_value)
                parsed !in 1L..MAX_INTEGER_INPUT -> rangePrompt
                else -> {
                    // The converted value, not the typed one, is compared with plannedSecond and
                    // passed to onSave.
                    val runtimeSecond = DeviceAppUtils.parseHoursToSeconds(parsed.toString())
                    when {
                        runtimeSecond <= 0 -> rangePrompt
                        plannedSecond != null && runtimeSecond >= plannedSecond -> getString(R.string.advance_reminder_must_be_less_than_planned)
                        else -> {
                            onSave(runtimeSecond)
                            null
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the popup and overrides its save button. onSave validates the raw text and returns an
     * error message or null. Only a null result marks the popup as saved and dismisses it. Any
     * other dismissal runs onCancel.
     */
    private fun showPageOnlyValidatedPopup(
        popup: PopSubTagsEdit,
        onCancel: (() -> Unit)? = null,
        onSave: (String) -> String?,
    ) {
        // Captured by both the dismiss callback and the click listener, to tell a save apart from
        // a cancel.
        var saved = false
        XPopup.Builder(this)
            .autoFocusEditText(true)
            .autoOpenSoftInput(true)
            .setPopupCallback(object : SimpleCallback() {
                // Fires on every dismissal, including the one after a successful save. The saved
                // flag stops onCancel in that case.
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    if (!saved) {
                        onCancel?.invoke()
                    }
                }
            })
            .asCustom(popup)
            .show()

        // The listener is attached after show(), so the popup's views already exist for
        // findViewById. A missing view would leave the button unhandled.
        popup.findViewById<TextView>(R.id.tv_save)?.setOnClickListener {
            val rawValue = popup.findViewById<EditText>(R.id.et_name)?.text?.toString().orEmpty()
            // onSave has already stored the value when it returns null, before the popup closes.
            val errorMessage = onSave(rawValue)
            if (!errorMessage.isNullOrEmpty()) {
                ToastUtils.showShort(errorMessage)
                return@setOnClickListener
            }
            // Must be set before dismiss, because onDismiss reads it.
            saved = true
            popup.dismiss()
        }
    }

    /**
     * Each reminder row shows only when the reminder switch and its own cycle switch are both on.
     */
    private fun updateReminderVisibility() {
        val reminderEnabled = mBinding.switchMaintenanceReminder.isChecked
        mBinding.llReminderMileage.visibility =
            if (reminderEnabled && mBinding.switchMileageCycle.isChecked) View.VISIBLE else View.GONE
        mBinding.llReminderTime.visibility =
            if (reminderEnabled && mBinding.switchRunTimeCycle.isChecked) View.VISIBLE else View.GONE
        mBinding.llReminderDays.visibility =
            if (reminderEnabled && mBinding.switchTimeCycle.isChecked) View.VISIBLE else View.GONE
    }

    /**
     * Shows a tips bubble anchored to the given view, offset 10dp away from it whether it opens
     * above or below.
     */
    private fun showPopup(textView: View, content: String) {
        val qmuiPopup = TipsQMUIPopup(this, 2)
        qmuiPopup.setTipContent(content)
        qmuiPopup.preferredDirection(0)
        qmuiPopup.offsetYIfTop(SizeUtils.dp2px(10f))
        qmuiPopup.offsetYIfBottom(SizeUtils.dp2px(-10f))
        qmuiPopup.show(textView)
    }

    /**
     * Snapshot of everything the user can change. It is compared by value to detect unsaved edits.
     */
    private data class MaintenanceFormState(
        val maintenanceName: String = "",
        val isMileageCycleEnabled: Boolean = false,
        val mileageCycleMeter: Long? = null,
        val isRunTimeCycleEnabled: Boolean = false,
        val runtimeCycleSecond: Long? = null,
        val isTimeCycleEnabled: Boolean = false,
        val timeCycleValue: Long? = null,
        val isReminderEnabled: Boolean = false,
        val reminderMileageMeter: Long? = null,
        val reminderRuntimeSecond: Long? = null,
        val reminderTimeValue: Long? = null,
    )
}
