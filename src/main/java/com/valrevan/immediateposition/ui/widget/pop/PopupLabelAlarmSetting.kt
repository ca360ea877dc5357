/*
 * Presents a bottom sheet for setting temperature and humidity alarms: two switches show or hide
 * their input groups, and each input field opens a nested PopSubTagsEdit dialog. Each dialog's
 * callback writes its result into the shared mLabelAlarmSwitch and echoes the entered text back
 * onto the field. Temperature and humidity limits are kept as hundredths. On confirm, the
 * temperature section is validated before the humidity section; the first error message is shown
 * as a toast, and only a fully valid state is passed to callback.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.text.DecimalFormatter
import com.valrevan.immediateposition.data.entity.sub.SubTagsV2
import com.valrevan.immediateposition.databinding.PopLabelAlarmSettingBinding

/**
 * 温湿度报警设置
 */
@SuppressLint("ViewConstructor")
class PopupLabelAlarmSetting(
    context: Context,
    val callback: (SubTagsV2.LabelAlarmSwitch) -> Unit,
) : BottomPopupView(context) {
    /**
     * Bound in initView; every listener in initListener reads it, so initView has to run first.
     */
    private lateinit var mBinding: PopLabelAlarmSettingBinding
    /**
     * Created on first use and then shared by both tip icons; showPopup replaces its text on every
     * call.
     */
    private var mPop: TipsQMUIPopup? = null
    /**
     * Starts empty for each popup instance and collects every edit made in this session; this same
     * object, not a copy, is handed to callback.
     */
    private var mLabelAlarmSwitch = SubTagsV2.LabelAlarmSwitch()

    /**
     * Temperature and humidity ranges are in hundredths, so -12300..12700 stands for
     * -123.00..127.00 and 0..10000 for 0..100.00.
     */
    private companion object {
        // 温度取值范围
        val TEMP_VALUE_RANGE = -12300..12700

        // 湿度取值范围
        val HUMIDITY_VALUE_RANGE = 0..10000
        // Bounds in minutes, checked against the showTempDuration or showHumidityDuration result,
        // to match the "30-180" hint of the duration dialogs.
        val DURATION_RANGE = 30L..180L
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_label_alarm_setting
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
        // Keeps the sheet from resizing or panning while the nested edit dialogs open the soft
        // keyboard.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    private fun initView() {
        mBinding = PopLabelAlarmSettingBinding.bind(popupImplView)
    }

    private fun initListener() {
        // Validation stops at the first error and does not call callback. On success this handler
        // does not dismiss the sheet itself.
        mBinding.tvConfirm.setOnClickListener {
            var errorMsg = validateTemperatureSetting()
            if (errorMsg != null) {
                ToastUtils.showShort(errorMsg)
                return@setOnClickListener
            }
            errorMsg = validateHumiditySetting()
            if (errorMsg != null) {
                ToastUtils.showShort(errorMsg)
                return@setOnClickListener
            }
            // Values of a section whose switch is off are not checked, but they still travel
            // inside mLabelAlarmSwitch.
            callback(mLabelAlarmSwitch)
        }
        // Stores the switch state as 1 or 0 and shows or hides the matching input group; the
        // humidity switch below does the same.
        mBinding.switchTemperature.setOnCheckedChangeListener { _, isChecked ->
            mLabelAlarmSwitch.isTemperatureOpen = if (isChecked) 1 else 0
            if (isChecked) {
                mBinding.groupTemp.visibility = View.VISIBLE
            } else {
                mBinding.groupTemp.visibility = View.GONE
            }
        }
        mBinding.switchHumidity.setOnCheckedChangeListener { _, isChecked ->
            mLabelAlarmSwitch.isHumidityOpen = if (isChecked) 1 else 0
            if (isChecked) {
                mBinding.groupHumidity.visibility = View.VISIBLE
            } else {
                mBinding.groupHumidity.visibility = View.GONE
            }
        }
        // When a stored value exists, it is formatted back into text to pre-fill the dialog; when
        // it is null, the dialog opens empty.
        mBinding.etTempLow.setOnClickListener { _ ->
            val initContent =
                mLabelAlarmSwitch.temperatureLowValue?.let {
                    DecimalFormatter.formatCents(it)
                } ?: ""
            val popup: PopSubTagsEdit =
                PopSubTagsEdit.Builder(context)
                    .setTitle(StringUtils.getString(R.string.the_lowest_temperature))
                    .setContent(initContent)
                    .setTip(StringUtils.getString(R.string.please_input_temperature_num))
                    .setHint(StringUtils.getString(R.string.range_123_127))
                    .setIsTemperatureAlarm(true)
                    .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED)
                    .setInputRange(-123.0, 127.0)
                    .build()
            popup.setCallBack {
                val value = Math.round(it.toDouble() * 100).toInt()
                mLabelAlarmSwitch.temperatureLowValue = value
                // Shows the raw entered text rather than reformatting the rounded value.
                mBinding.etTempLow.setText("$it℃")
                ""
            }
            XPopup.Builder(context)
                .autoFocusEditText(true)
                .autoOpenSoftInput(true)
                .asCustom(popup)
                .show()
        }
        // Same flow as the low-temperature field, but writes temperatureHighValue.
        mBinding.etTempHigh.setOnClickListener { _ ->
            val initContent =
                mLabelAlarmSwitch.temperatureHighValue?.let {
                    DecimalFormatter.formatCents(it)
                } ?: ""
            val popup: PopSubTagsEdit =
                PopSubTagsEdit.Builder(context)
                    .setTitle(StringUtils.getString(R.string.the_highest_temperature))
                    .setContent(initContent)
                    .setTip(StringUtils.getString(R.string.please_input_temperature_num))
                    .setHint(StringUtils.getString(R.string.range_123_127))
                    .setIsTemperatureAlarm(true)
                    .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED)
                    .setInputRange(-123.0, 127.0)
                    .build()
            popup.setCallBack {
                val value = Math.round(it.toDouble() * 100).toInt()
                mLabelAlarmSwitch.temperatureHighValue = value
                mBinding.etTempHigh.setText("$it℃")
                ""
            }
            XPopup.Builder(context)
                .autoFocusEditText(true)
                .autoOpenSoftInput(true)
                .asCustom(popup)
                .show()
        }
        // Opens with the current duration when one is set; otherwise it suggests 30 without
        // storing it until the user confirms.
        mBinding.etTempDuration.setOnClickListener { _ ->
            val initContent =
                if (mLabelAlarmSwitch.temperatureDuration != null) {
                    mLabelAlarmSwitch.showTempDuration().toString()
                } else {
                    "30"
                }
            val popup =
                PopSubTagsEdit.Builder(context)
                    .setTitle(StringUtils.getString(R.string.time_and_unit_minutes))
                    .setContent(initContent)
                    .setTip(StringUtils.getString(R.string.please_input_buffer_time_num))
                    .setHint("30-180")
                    .setIsTemperatureAlarm(true)
                    .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED)
                    .setInputRange(30.0, 180.0)
                    .build()
            popup.setCallBack {
                // Stored through setTempDuration. The label then reads it back through
                // showTempDuration, so the text shows whatever that getter yields.
                mLabelAlarmSwitch.setTempDuration(it.toLong())
                mBinding.etTempDuration.text = "${mLabelAlarmSwitch.showTempDuration()}${StringUtils.getString(R.string.time_unit_minute)}"
                ""
            }
            XPopup.Builder(context)
                .autoFocusEditText(true)
                .autoOpenSoftInput(true)
                .asCustom(popup)
                .show()
        }
        // Same pattern as the temperature limits, with a dialog range of 0.01 to 99.99 and a
        // percent suffix.
        mBinding.etHumidityLow.setOnClickListener { _ ->
            val initContent =
                mLabelAlarmSwitch.humidityLowValue?.let {
                    DecimalFormatter.formatCents(it)
                } ?: ""
            val popup =
                PopSubTagsEdit.Builder(context)
                    .setTitle(StringUtils.getString(R.string.min_humidity))
                    .setContent(initContent)
                    .setTip(StringUtils.getString(R.string.please_input_humidity_num))
                    .setHint("0~100")
                    .setIsTemperatureAlarm(true)
                    .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED)
                    .setInputRange(0.01, 99.99)
                    .build()
            popup.setCallBack {
                // For example, "45.5" becomes 4550 hundredths.
                val value = Math.round(it.toDouble() * 100).toInt()
                mLabelAlarmSwitch.humidityLowValue = value
                mBinding.etHumidityLow.setText("$it%")
                ""
            }
            XPopup.Builder(context)
                .autoFocusEditText(true)
                .autoOpenSoftInput(true)
                .asCustom(popup)
                .show()
        }
        // Mirrors the low-humidity field but stores humidityHighValue.
        mBinding.etHumidityHigh.setOnClickListener { _ ->
            val initContent =
                mLabelAlarmSwitch.humidityHighValue?.let {
                    DecimalFormatter.formatCents(it)
                } ?: ""
            val popup =
                PopSubTagsEdit.Builder(context)
                    .setTitle(StringUtils.getString(R.string.max_humidity))
                    .setContent(initContent)
                    .setTip(StringUtils.getString(R.string.please_input_humidity_num))
                    .setHint("0~100")
                    .setIsTemperatureAlarm(true)
                    .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED)
                    .setInputRange(0.01, 99.99)
                    .build()
            popup.setCallBack {
                val value = Math.round(it.toDouble() * 100).toInt()
                mLabelAlarmSwitch.humidityHighValue = value
                mBinding.etHumidityHigh.setText("$it%")
                ""
            }
            XPopup.Builder(context)
                .autoFocusEditText(true)
                .autoOpenSoftInput(true)
                .asCustom(popup)
                .show()
        }
        // Mirrors the temperature duration, except that its result is assigned straight to
        // humidityDuration rather than through a setter.
        mBinding.etHumidityDuration.setOnClickListener { _ ->
            val initContent =
                if (mLabelAlarmSwitch.humidityDuration != null) {
                    mLabelAlarmSwitch.showHumidityDuration().toString()
                } else {
                    "30"
                }
            val popup =
                PopSubTagsEdit.Builder(context)
                    .setTitle(StringUtils.getString(R.string.time_and_unit_minutes))
                    .setContent(initContent)
                    .setTip(StringUtils.getString(R.string.please_input_buffer_time_num))
                    .setIsTemperatureAlarm(true)
                    .setHint("30-180")
                    .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED)
                    .setInputRange(30.0, 180.0)
                    .build()
            popup.setCallBack {
                mLabelAlarmSwitch.humidityDuration = it.toLong()
                mBinding.etHumidityDuration.text = "${mLabelAlarmSwitch.showHumidityDuration()}${StringUtils.getString(R.string.time_unit_minute)}"
                ""
            }
            XPopup.Builder(context)
                .autoFocusEditText(true)
                .autoOpenSoftInput(true)
                .asCustom(popup)
                .show()
        }
        // Closes the sheet without calling callback, so edits made so far are not reported.
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.ivTempTips.setOnClickListener {
            showPopup(mBinding.ivTempTips, StringUtils.getString(R.string.temp_tips_content))
        }
        mBinding.ivHumidityTips.setOnClickListener {
            showPopup(mBinding.ivHumidityTips, StringUtils.getString(R.string.humidity_tips_content))
        }
    }

    /**
     * Anchors the shared tip popup to the tapped icon.
     */
    private fun showPopup(
        view: View,
        content: String,
    ) {
        // Created lazily because it is only needed once a tip icon is tapped; the argument 2 is
        // passed through unchanged.
        if (mPop == null) {
            mPop =
                TipsQMUIPopup(
                    context,
                    2,
                )
        }
        mPop?.setTipContent(content)
        mPop?.setPreferredDirection(0)
        // Vertical offsets of 10dp in opposite directions depend on whether the tip appears above
        // or below the anchor.
        mPop?.setPositionOffsetYWhenTop(SizeUtils.dp2px(10f))
        mPop?.setPositionOffsetYWhenBottom(SizeUtils.dp2px(-10f))
        mPop?.show(
            view,
        )
    }

    /**
     * Returns null when the alarm is off or everything passes; otherwise it returns the message
     * for the first failed check. The order is high value, low value, duration present, both
     * values in range, low not above high, and duration in range.
     */
    private fun validateTemperatureSetting(): String? {
        if (!mBinding.switchTemperature.isChecked) return null
        val highTemp = mLabelAlarmSwitch.temperatureHighValue ?: return StringUtils.getString(R.string.please_input_high_temp)
        val lowTemp = mLabelAlarmSwitch.temperatureLowValue ?: return StringUtils.getString(R.string.please_input_low_temp)
        // Only checks that a duration exists; its value is checked at the end via
        // showTempDuration.
        mLabelAlarmSwitch.temperatureDuration ?: return StringUtils.getString(R.string.please_input_duration_time)

        if (highTemp !in TEMP_VALUE_RANGE) {
            return StringUtils.getString(R.string.please_input_temperature_num)
        }
        if (lowTemp !in TEMP_VALUE_RANGE) {
            return StringUtils.getString(R.string.please_input_temperature_num)
        }

        // Equal limits pass, so a low and a high of 2500 are accepted.
        if (lowTemp > highTemp) {
            return StringUtils.getString(R.string.high_temperature_error_tips2)
        }
        // A null result becomes 0, which falls outside 30..180 and therefore yields the duration
        // error.
        val longTempDuration = mLabelAlarmSwitch.showTempDuration() ?: 0L
        if (longTempDuration !in DURATION_RANGE) {
            return StringUtils.getString(R.string.please_input_buffer_time_num)
        }
        return null
    }

    /**
     * Same sequence as validateTemperatureSetting, applied to the humidity fields and
     * HUMIDITY_VALUE_RANGE.
     */
    private fun validateHumiditySetting(): String? {
        if (!mBinding.switchHumidity.isChecked) return null
        val highHumidity = mLabelAlarmSwitch.humidityHighValue ?: return StringUtils.getString(R.string.please_input_high_humidity)
        val lowHumidity = mLabelAlarmSwitch.humidityLowValue ?: return StringUtils.getString(R.string.please_input_low_humidity)
        mLabelAlarmSwitch.humidityDuration ?: return StringUtils.getString(R.string.please_input_duration_time)

        if (highHumidity !in HUMIDITY_VALUE_RANGE) {
            return StringUtils.getString(R.string.please_input_humidity_num)
        }
        if (lowHumidity !in HUMIDITY_VALUE_RANGE) {
            return StringUtils.getString(R.string.please_input_humidity_num)
        }

        // As with temperature, equal low and high humidity values are accepted.
        if (lowHumidity > highHumidity) {
            return StringUtils.getString(R.string.high_humidity_error_tips)
        }
        // The humidity duration is read back through showHumidityDuration, even though it was
        // stored directly as a Long in minutes.
        val longHumidityDuration = mLabelAlarmSwitch.showHumidityDuration() ?: 0L
        if (longHumidityDuration !in DURATION_RANGE) {
            return StringUtils.getString(R.string.please_input_buffer_time_num)
        }
        return null
    }
}
