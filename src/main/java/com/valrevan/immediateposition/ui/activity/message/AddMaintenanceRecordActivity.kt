/*
 * Lets the user log one maintenance entry for an item passed in through the intent, with optional
 * mileage and run-time readings and a date, then sends it through the view model and closes once
 * the server accepts it. init reads the bean and seeds the editable fields, initView wires the tap
 * targets, and initObserver handles the submit result. The mileage and run-time rows appear only
 * when the item has a positive cycle, and the date row is re-anchored under whichever row is last
 * shown. Edits made in the popups and the date picker update the shared fields and refresh their
 * text, and submitRecord reads those fields.
 */
package com.valrevan.immediateposition.ui.activity.message

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.lxj.xpopup.XPopup
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.device.MileageMaintenanceV2Bean
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.databinding.ActivityAddMaintenanceRecordBinding
import com.valrevan.immediateposition.ui.widget.pop.PopSubTagsEdit

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddMaintenanceRecordActivity : BaseVMActivity<ActivityAddMaintenanceRecordBinding>() {

    /**
     * Item being recorded. It is null when the extra is missing or has another type, and then
     * submitRecord sends nothing.
     */
    private var maintenance: MileageMaintenanceV2Bean? = null

    /**
     * Current readings from the bean, with negative values turned into null; initData copies them
     * in as defaults.
     */
    private var mileageBase: Long? = null
    private var runtimeBase: Long? = null
    /**
     * Values being edited. Null means unset and shows the "click to set" prompt.
     */
    private var maintenanceMileage: Long? = null
    private var maintenanceRuntime: Long? = null
    /**
     * Chosen day as a "yyyy-MM-dd" string; it starts as today.
     */
    private var maintenanceDate: String? = null

    /**
     * Kept so that a second tap does not add the same dialog again while it is showing.
     */
    private var datePicker: TimePickerDialog? = null

    override fun init() {
        maintenance = intent.getSerializableExtra(KEY_MAINTENANCE) as? MileageMaintenanceV2Bean
        // takeIf drops negative readings, so a runtimes value of -1 becomes null.
        mileageBase = maintenance?.mileages?.takeIf { it >= 0L }
        runtimeBase = maintenance?.runtimes?.takeIf { it >= 0L }
        // initData reads the fields set just above, so it has to run after them.
        initData()
    }

    override fun initView() {
        mBinding.title.setTitle(R.string.title_add_maintenance_record)
        initListener()
    }

    override fun initObserver() {
        // hideProgress balances the showProgress call made in submitRecord.
        mViewModel.addMaintenanceRecordResult.observe(this) { result: Result<*> ->
            hideProgress()
            if (result.isOk()) {
                ToastUtils.showShort(getString(R.string.add_successfully))
                setResult(RESULT_OK)
                finish()
            } else {
                result.showMsg()
            }
        }
    }

    private fun initListener() {
        // The label, value and arrow of each row all open the same editor.
        bindClickListeners(
            mBinding.tvLabelMileage,
            mBinding.tvValueMileage,
            mBinding.ivArrowMileage
        ) { showMileagePicker() }

        bindClickListeners(
            mBinding.tvLabelRunTime,
            mBinding.tvValueRunTime,
            mBinding.ivArrowRunTime
        ) { showRunTimePicker() }

        bindClickListeners(
            mBinding.tvLabelDate,
            mBinding.tvValueDate,
            mBinding.ivArrowDate
        ) { showDatePicker() }

        mBinding.btnSave.setOnClickListener { submitRecord() }
    }

    private fun initData() {
        maintenanceDate = formatDate(Calendar.getInstance())
        // Defaults are copied only when a cycle exists. Without a cycle the value stays null and
        // is sent as null.
        maintenanceMileage = if (hasMileageCycle()) mileageBase else null
        maintenanceRuntime = if (hasRunTimeCycle()) runtimeBase else null

        updateItemName()
        updateFieldVisibility()
        updateMileageText()
        updateRunTimeText()
        updateDateText()
    }

    private fun updateItemName() {
        val name = maintenance?.maintenanceItem
        // A null or blank item name shows "-".
        mBinding.tvMaintenanceItemName.text = if (name.isNullOrBlank()) {
            "-"
        } else {
            name
        }
        mBinding.tvMaintenanceItemName.setTextColor(ColorUtils.getColor(R.color.color_333333))
    }

    private fun updateFieldVisibility() {
        val showMileage = hasMileageCycle()
        val showRunTime = hasRunTimeCycle()

        // Each divider is hidden together with its row, so no stray line is left behind.
        setViewsVisible(
            showMileage,
            mBinding.tvLabelMileage,
            mBinding.tvValueMileage,
            mBinding.ivArrowMileage,
            mBinding.vDivider1
        )
        setViewsVisible(
            showRunTime,
            mBinding.tvLabelRunTime,
            mBinding.tvValueRunTime,
            mBinding.ivArrowRunTime,
            mBinding.vDivider2
        )

        // The date label is attached to the last visible divider rather than to a hidden one.
        applyRowConstraints(showMileage, showRunTime)
    }

    /**
     * A missing bean or a null cycle counts as 0, which means no cycle, just like a cycle of 0.
     */
    private fun hasMileageCycle(): Boolean = (maintenance?.mileageCycle ?: 0L) > 0L

    private fun hasRunTimeCycle(): Boolean = (maintenance?.runtimeCycle ?: 0L) > 0L

    private fun applyRowConstraints(showMileage: Boolean, showRuntime: Boolean) {
        val margin = resources.getDimensionPixelSize(R.dimen.dp_16)
        val constraintSet = ConstraintSet()
        constraintSet.clone(mBinding.clRecordContainer)
        constraintSet.clear(R.id.tv_label_date, ConstraintSet.TOP)
        // Run time is checked first because, when both rows are shown, the date sits below the
        // run-time divider; with neither shown it goes to the top of the parent.
        when {
            showRuntime -> constraintSet.connect(R.id.tv_label_date, ConstraintSet.TOP, R.id.v_divider_2, ConstraintSet.BOTTOM, margin)
            showMileage -> constraintSet.connect(R.id.tv_label_date, ConstraintSet.TOP, R.id.v_divider_1, ConstraintSet.BOTTOM, margin)
            else -> constraintSet.connect(R.id.tv_label_date, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, margin)
        }
        constraintSet.applyTo(mBinding.clRecordContainer)
    }

    private fun updateMileageText() {
        // Negative values are shown as unset, just like null.
        val value = maintenanceMileage?.takeIf { it >= 0L }?.let {
            DeviceAppUtils.formatMetersWithUnit(it.toDouble(), false)
        }
        updateSettingText(mBinding.tvValueMileage, value)
    }

    private fun updateRunTimeText() {
        val value = maintenanceRuntime?.takeIf { it >= 0L }?.let {
            DeviceAppUtils.formatHours(it.toDouble())
        }
        updateSettingText(mBinding.tvValueRunTime, value)
    }

    private fun updateDateText() {
        updateSettingText(mBinding.tvValueDate, maintenanceDate)
    }

    private fun showMileagePicker() {
        // The initial content uses the plain numeric formatter, not the one with units, so the
        // popup opens with editable digits.
        val initialValue = maintenanceMileage?.let {
            DeviceAppUtils.formatMetersPrecise(it.toDouble())
        }
        val popup = PopSubTagsEdit.Builder(this)
            .setTitle(getString(R.string.maintenance_mileage))
            .setContent(initialValue ?: "")
            .setTip("")
            .setIsAllowEmpty(false)
            .setIsName(false)
            .setIsTemperatureAlarm(false)
            .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            .setUnit(DeviceAppUtils.getSpeedUnit(false))
            .build()
        popup.setCallBack {
            // Blank input clears the value; any other text goes through
            // DeviceAppUtils.parseDistanceToMeters.
            maintenanceMileage = if (it.isBlank()) null else DeviceAppUtils.parseDistanceToMeters(it)
            updateMileageText()
            ""
        }
        showPopup(popup)
    }

    private fun showRunTimePicker() {
        val initialValue = maintenanceRuntime?.let {
            DeviceAppUtils.formatHoursNoPlus(it.toDouble())
        }
        val popup = PopSubTagsEdit.Builder(this)
            .setTitle(getString(R.string.maintenance_run_time))
            .setContent(initialValue ?: "")
            .setTip("")
            .setIsAllowEmpty(false)
            .setIsName(false)
            .setIsTemperatureAlarm(false)
            .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            .setUnit(getString(R.string.hour))
            .build()
        popup.setCallBack {
            // Blank input clears the run time; any other text goes through
            // DeviceAppUtils.parseHoursToSeconds.
            maintenanceRuntime = if (it.isBlank()) null else DeviceAppUtils.parseHoursToSeconds(it)
            updateRunTimeText()
            ""
        }
        showPopup(popup)
    }

    private fun showDatePicker() {
        // Guards against a double tap while the dialog is already attached.
        if (datePicker?.isAdded == true) return
        // A null or unparseable stored date falls back to the current time.
        val initial = parseDate(maintenanceDate)?.time ?: System.currentTimeMillis()
        datePicker = TimePickerDialog.Builder()
            .setCallBack { _, millis ->
                maintenanceDate = DateUtils.formatWithPattern("yyyy-MM-dd", Date(millis))
                updateDateText()
            }
            .setTimeFormat(true)
            .setCancelStringId(getString(R.string.cancel))
            .setSureStringId(getString(R.string.confirm))
            .setTitleStringId(getString(R.string.select_start_time))
            .setYearText(getString(R.string.year))
            .setMonthText(getString(R.string.month))
            .setDayText(getString(R.string.day))
            .setHourText(getString(R.string.hour))
            .setMinuteText(getString(R.string.minute))
            .setCyclic(false)
            .setMaxMillseconds(System.currentTimeMillis())
            .setCurrentMillseconds(initial)
            .setThemeColor(R.color.timepicker_dialog_bg)
            .setType(Type.YEAR_MONTH_DAY)
            .setWheelItemTextNormalColor(R.color.timetimepicker_default_text_color)
            .setWheelItemTextSelectorColor(R.color.main_blue)
            .setWheelItemTextSize(12)
            .build()
        datePicker?.let { picker ->
            if (!picker.isAdded) {
                picker.show(supportFragmentManager, "maintenance_date_picker")
                // Runs the show transaction at once, so isAdded is already true if the user taps
                // again quickly.
                supportFragmentManager.executePendingTransactions()
            }
        }
    }

    private fun showPopup(popup: PopSubTagsEdit) {
        XPopup.Builder(this).autoFocusEditText(true).autoOpenSoftInput(true).asCustom(popup).show()
        // Runs after show() and hides the tips view, whose text is empty anyway because setTip("")
        // was used.
        popup.findViewById<TextView>(R.id.tv_tips)?.visibility = View.GONE
    }

    private fun submitRecord() {
        // Without a bean nothing is sent and no progress is shown.
        val data = maintenance ?: return
        val submitBean = CommonParams()
        submitBean.setCarId(data.carId)
        submitBean.imei = data.imei
        submitBean.maintenanceId = data.maintenanceId
        submitBean.maintenanceItem = data.maintenanceItem
        submitBean.setMachineName(data.machineName)
        // With a cycle, an unset value is sent as 0; without a cycle, null is sent whatever the
        // field holds.
        submitBean.maintenanceMileage = if (hasMileageCycle()) maintenanceMileage ?: 0L else null
        // Run time follows the same rule as mileage but is sent as a Double, so an unset run time
        // with a cycle becomes 0.0.
        submitBean.maintenanceRuntime = if (hasRunTimeCycle()) (maintenanceRuntime ?: 0L).toDouble() else null
        submitBean.maintenanceTime = getMaintenanceDateTime()
        showProgress()
        mViewModel.addMaintenanceRecord(submitBean)
    }

    private fun getMaintenanceDateTime(): String {
        val date = maintenanceDate ?: formatDate(Calendar.getInstance())
        // Appends midnight, which gives "yyyy-MM-dd 00:00:00", before DateUtils.toUtcDateTime
        // converts it.
        return DateUtils.toUtcDateTime("$date 00:00:00")
    }

    private fun bindClickListeners(vararg views: View, block: () -> Unit) {
        // All the given views share one listener instance.
        val listener = View.OnClickListener { block() }
        views.forEach { it.setOnClickListener(listener) }
    }

    private fun updateSettingText(textView: TextView, valueText: String?) {
        // Null or blank text shows the grey prompt; any other text shows in the normal dark
        // colour.
        if (valueText.isNullOrBlank()) {
            textView.text = getString(R.string.action_click_to_set)
            textView.setTextColor(ColorUtils.getColor(R.color.color_AAAAB1))
        } else {
            textView.text = valueText
            textView.setTextColor(ColorUtils.getColor(R.color.color_333333))
        }
    }

    private fun setViewsVisible(visible: Boolean, vararg views: View) {
        views.forEach { it.visibility = if (visible) View.VISIBLE else View.GONE }
    }

    private fun formatDate(calendar: Calendar): String {
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so January is 0 and is written as "01".
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Locale.US keeps the digits ASCII, so the string parses back with the same pattern.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day)
    }

    private fun parseDate(dateText: String?): Date? {
        if (dateText.isNullOrBlank()) return null
        return runCatching {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                // Non-lenient parsing rejects a month of 13 instead of rolling it into the next
                // year; runCatching turns the parse failure into null.
                isLenient = false
            }.parse(dateText)
        }.getOrNull()
    }

    companion object {
        private const val KEY_MAINTENANCE = "maintenance"

        /**
         * The bean is put in as a Serializable extra and read back in init under the same key. A
         * null bean opens a screen that cannot submit.
         */
        fun start(context: Context, maintenance: MileageMaintenanceV2Bean?) {
            val intent = Intent(context, AddMaintenanceRecordActivity::class.java)
            intent.putExtra(KEY_MAINTENANCE, maintenance)
            context.startActivity(intent)
        }
    }
}
