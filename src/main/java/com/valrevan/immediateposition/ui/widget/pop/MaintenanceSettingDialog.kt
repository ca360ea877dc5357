/*
 * Collects a next maintenance date and a next mileage in a dialog fragment, and hands both to a
 * listener once the values pass validation. onCreateView inflates the layout and wires the views
 * through initView. onViewCreated then reads the arguments bundle to prefill the fields and to
 * store the current mileage, previous mileage and previous time, which act as lower bounds. A date
 * picked in the picker goes through setTimeView, which keeps the full timestamp in nextTimeParam
 * and shows only its date part. Confirm checks the mileage against both bounds before it calls
 * onSubmit and dismisses.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MaintenanceSettingDialog : DialogFragment() {
    private lateinit var tvNextTime: TextView
    private lateinit var tvUnit: TextView
    private lateinit var etNextMileage: EditText
    private lateinit var btnConfirm: TextView
    private lateinit var btnCancel: TextView

    /**
     * While this is null, confirm does nothing at all, not even dismiss.
     */
    var onMaintenanceListener: OnMaintenanceSettingListener? = null

    /**
     * Holds the full "yyyy-MM-dd HH:mm:ss" string behind the date shown in tvNextTime; this
     * string, not the shown text, is what confirm passes to DateUtils.formatDateTimeAdjusted.
     */
    private var nextTimeParam: String? = null

    /**
     * Compared against the entered value multiplied by 1000, so this and the entered value are in
     * different units.
     */
    private var currentMileageMeter: String? = null
    /**
     * Compared with the entered value as typed, without scaling.
     */
    private var preMileageKiloMeter: String? = null
    /**
     * Parsed with DateUtils.parseSecondMillis in setTimeView; when it is empty, only the current
     * time bounds the picked date.
     */
    private var preTimeUtc: String? = null
    private lateinit var timePicker: TimePickerDialog

    @SuppressLint("SetTextI18n")
    private fun initView(view: View) {
        tvNextTime = view.findViewById(R.id.tv_next_time)
        etNextMileage = view.findViewById(R.id.et_next_mileage)
        btnConfirm = view.findViewById(R.id.okBtn)
        btnCancel = view.findViewById(R.id.cancelBtn)
        tvUnit = view.findViewById(R.id.tv_unit)

        // The picker is built once per view creation and reused for every tap on tvNextTime.
        timePicker = createTimePicker(object : OnDateSetListener {
            override fun onDateSet(timePickerView: TimePickerDialog, millSeconds: Long) {
                setTimeView(millSeconds)
            }
        })

        btnCancel.setOnClickListener { dismissAllowingStateLoss() }

        btnConfirm.setOnClickListener {
            if (onMaintenanceListener != null) {
                // Empty input stops here with a toast, so the toFloat calls below only ever see
                // non-empty text.
                if (TextUtils.isEmpty(etNextMileage.text.toString())) {
                    Toast.makeText(context, R.string.next_mileage_cannot_be_empty, Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }

                if (!TextUtils.isEmpty(currentMileageMeter)) {
                    // Example: entering 12.5 gives 12500, which is refused if currentMileageMeter
                    // is 13000; an equal value passes because the test is strict.
                    val nextMileageMeter = ((etNextMileage.text.toString().toFloat()) * 1000)
                    if (nextMileageMeter < currentMileageMeter!!.toFloat()) {
                        Toast.makeText(
                            context,
                            R.string.next_mileage_must_greater_than_current_mileage,
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                }

                // Skipped when no previous mileage came in the arguments, because setPreMileage
                // stores null or empty exactly as given.
                if (!TextUtils.isEmpty(preMileageKiloMeter)) {
                    val nextMileageKiloMeter = etNextMileage.text.toString().toFloat()
                    if (nextMileageKiloMeter < preMileageKiloMeter!!.toFloat()) {
                        Toast.makeText(
                            context,
                            R.string.next_mileage_must_greater_than_current_mileage,
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                }

                val nextTime = DateUtils.formatDateTimeAdjusted(nextTimeParam)
                // The mileage goes to the listener exactly as typed, not as the scaled value used
                // in the check above.
                val nextMileage = etNextMileage.text.toString()
                onMaintenanceListener!!.onSubmit(nextTime!!, nextMileage)
                dismissAllowingStateLoss()
            }
        }

        tvNextTime.setOnClickListener {
            // The isAdded check keeps the same fragment from being added twice on a quick double
            // tap. showNow commits at once, so the flag is already current for the next tap.
            if (!timePicker.isAdded) {
                timePicker.showNow(childFragmentManager, "timePicker")
            }
        }

        // The unit label comes from DeviceAppUtils.getSpeedUnit(false).
        tvUnit.text = DeviceAppUtils.getSpeedUnit(false)
    }

    private fun createTimePicker(listener: OnDateSetListener): TimePickerDialog {
        return TimePickerDialog.Builder().setCallBack(listener)
            .setCancelStringId(resources.getString(R.string.cancel))
            .setSureStringId(resources.getString(R.string.confirm))
            .setTitleStringId(resources.getString(R.string.select_next_time_maintenance_time))
            .setYearText(resources.getString(R.string.year))
            .setMonthText(resources.getString(R.string.month))
            .setDayText(resources.getString(R.string.day))
            .setHourText(resources.getString(R.string.hour))
            .setMinuteText(resources.getString(R.string.minute))
            .setCyclic(false)
            .setCurrentMillseconds(System.currentTimeMillis())
            .setThemeColor(R.color.timepicker_dialog_bg)
            .setType(Type.YEAR_MONTH_DAY)
            .setWheelItemTextNormalColor(R.color.timetimepicker_default_text_color)
            .setWheelItemTextSelectorColor(R.color.main_blue)
            .setWheelItemTextSize(12).build()
    }

    private fun setCurrentMileage(currentMileageMeter: String?) {
        // An empty value leaves the stored bound as it was, so the confirm check is skipped when
        // none was ever set.
        if (!TextUtils.isEmpty(currentMileageMeter)) {
            this.currentMileageMeter = currentMileageMeter
        }
    }

    private fun setNextTime(nextTime: String?) {
        if (!TextUtils.isEmpty(nextTime)) {
            // The text is posted so it is set once the view is ready; nextTimeParam is likewise
            // filled only when the posted block runs.
            tvNextTime.post {
                val timeLocal =
                    DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", nextTime)
                // Keeps the first ten characters, which is the yyyy-MM-dd part of the yyyy-MM-dd
                // HH:mm:ss pattern.
                tvNextTime.text = timeLocal!!.substring(0, 10)
                nextTimeParam = timeLocal
            }
        }
    }

    private fun setNextMileage(nextMileage: String?) {
        if (!TextUtils.isEmpty(nextMileage)) {
            // Posted like setNextTime, so the text lands after the view is ready.
            etNextMileage.post { etNextMileage.setText(nextMileage) }
        }
    }

    private fun setPreMileage(preMileageKiloMeter: String?) {
        this.preMileageKiloMeter = preMileageKiloMeter
    }

    private fun setPreTime(preTimeUtc: String?) {
        this.preTimeUtc = preTimeUtc
    }

    @SuppressLint("SetTextI18n")
    private fun setTimeView(milseconds: Long) {
        // A picked moment at or before now is refused with a toast and leaves the shown date and
        // nextTimeParam unchanged.
        if (milseconds <= System.currentTimeMillis()) {
            Toast.makeText(
                context,
                R.string.next_time_must_later_than_current_and_pre_time,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (!TextUtils.isEmpty(preTimeUtc)) {
            // A value equal to the previous time also fails, so the next date must be strictly
            // later.
            if (milseconds <= DateUtils.parseSecondMillis(preTimeUtc!!)) {
                Toast.makeText(
                    context,
                    R.string.next_time_must_later_than_current_and_pre_time,
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
        // Locale.US fixes the digits and separators, so the ten-character cut below sees the same
        // layout under any device locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val date = Date(milseconds)
        val nextTimeText = sdf.format(date)
        tvNextTime.text = nextTimeText.substring(0, 10)
        nextTimeParam = nextTimeText
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features must be requested before content is set, so this runs before inflation.
        // The transparent background leaves only the layout's own drawing visible.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.layout_maintenance_setting_dialog, container, false)
        // initView must run here, before onViewCreated, because the argument setters use the
        // lateinit views it assigns.
        initView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, no field is prefilled and both mileage and time bounds stay null.
        arguments?.let { bundle ->
            setCurrentMileage(bundle.getString("currentMileageMeter"))
            setNextTime(bundle.getString("nextTime"))
            setNextMileage(bundle.getString("nextMileage"))
            setPreMileage(bundle.getString("preMileage"))
            setPreTime(bundle.getString("preTime"))
        }
    }

    /**
     * onSubmit receives the string from DateUtils.formatDateTimeAdjusted and the mileage text as
     * entered.
     */
    interface OnMaintenanceSettingListener {
        fun onSubmit(nextTime: String, nextMileage: String)
    }
}
