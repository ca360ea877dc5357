/*
 * Lets a user edit the temperature or humidity alarm limits of one LabelAlarmSwitch in a bottom
 * sheet, showing only the group chosen by type. onCreate binds the layout, fills the fields from
 * the switch, then wires the listeners. Each field opens a PopSubTagsEdit dialog whose callback
 * writes the parsed number into the switch and refreshes the field text. Confirm validates the
 * active group, turns that alarm on, sets isConfirm and hands the same switch object to callback.
 * dismiss fires cancelCallBack only if no confirm has got through.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context
import android.text.InputType
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.text.DecimalFormatter
import com.valrevan.immediateposition.data.entity.sub.SubTagsV2
import com.valrevan.immediateposition.databinding.PopLabelAlarmDetailBinding
import kotlin.math.roundToInt

/**
 * type 0 selects the temperature group and type 1 the humidity group. Any other value leaves both
 * groups at their layout visibility and lets confirm pass the switch on unchecked.
 * mLabelAlarmSwitch holds the caller's reference, so every edit lands on the caller's object.
 */
class PopupLabelAlarmDetail(
    context: Context,
    var mLabelAlarmSwitch: SubTagsV2.LabelAlarmSwitch,
    val type: Int,
    val callback: (SubTagsV2.LabelAlarmSwitch) -> Unit,
    val cancelCallBack: () -> Unit
) :
    BottomPopupView(context) {

    /**
     * Set only after a confirm passes validation, and dismiss() reads it to decide whether a close
     * counts as a cancel. It is never reset, so once it is set, later closes stay silent.
     */
    private var isConfirm = false

    /**
     * Bound to the view laid out from getImplLayoutId().
     */
    private lateinit var mBinding: PopLabelAlarmDetailBinding

    override fun getImplLayoutId(): Int {
        return R.layout.pop_label_alarm_detail
    }

    override fun onCreate() {
        // super.onCreate() runs first so popupImplView exists before initView binds it. initView
        // must run before initListener, because the listeners are attached through the lateinit
        // mBinding and would throw if it were unassigned.
        super.onCreate()
        initView()
        initListener()
    }

    private fun initListener() {
        mBinding.apply {
            ivClose.setOnClickListener {
                dismiss()
            }

            tvConfirm.setOnClickListener {
                // Only types 0 and 1 are validated; any other type goes straight to isConfirm and
                // callback.
                when (type) {
                    0 -> {
                        // A non-null result is an error message. It is toasted, and
                        // return@setOnClickListener leaves the click, so isTemperatureOpen stays
                        // as it was and callback is not called.
                        validateTemperatureSetting()?.let { error ->
                            ToastUtils.showShort(error)
                            return@setOnClickListener
                        }
                        // The alarm is switched on only once its values pass; values already
                        // written by the edit dialogs stay in the object either way.
                        mLabelAlarmSwitch.isTemperatureOpen = 1
                    }

                    1 -> {
                        validateHumiditySetting()?.let { error ->
                            ToastUtils.showShort(error)
                            return@setOnClickListener
                        }
                        mLabelAlarmSwitch.isHumidityOpen = 1
                    }
                }
                // Set before callback so that a dismiss made from inside callback does not also
                // fire cancelCallBack. This listener never dismisses the popup itself.
                isConfirm = true
                callback(mLabelAlarmSwitch)
            }

            etTempHigh.setOnClickListener {
                // Prefills the editor with the stored hundredths turned to text by
                // DecimalFormatter.formatCents, or with nothing when no limit is stored.
                val content =
                    mLabelAlarmSwitch.temperatureHighValue?.let { value ->
                        DecimalFormatter.formatCents(value)
                    }.orEmpty()

                // The editor's -123 to 127 range, scaled by 100, equals TEMP_VALUE_RANGE, which is
                // checked again on confirm.
                val subDrivePop =
                    PopSubTagsEdit.Builder(context)
                        .setTitle(StringUtils.getString(R.string.the_highest_temperature))
                        .setContent(content)
                        .setTip(StringUtils.getString(R.string.please_input_temperature_num))
                        .setHint(StringUtils.getString(R.string.range_123_127))
                        .setIsTemperatureAlarm(true)
                        .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .setInputRange(-123.0, 127.0)
                        .build()
                // Stores hundredths of a degree: "-12.5" becomes -1250, and roundToInt() rounds any
                // finer fraction. The value is written straight into mLabelAlarmSwitch, so a later
                // cancel does not undo it.
                subDrivePop.setCallBack { name ->
                    mLabelAlarmSwitch.temperatureHighValue = (name.toDouble() * 100).roundToInt()
                    // The field shows the typed text plus the unit, not the rounded stored value.
                    // "25.125" gives 2512.5, which is stored as 2513 while the field still reads
                    // 25.125℃.
                    etTempHigh.setText("$name℃")
                    ""
                }
                // autoFocusEditText and autoOpenSoftInput put the cursor and keyboard in the
                // editor as soon as it shows.
                XPopup.Builder(context).autoFocusEditText(true).autoOpenSoftInput(true)
                    .asCustom(subDrivePop).show()
            }

            etTempLow.setOnClickListener {
                val content =
                    mLabelAlarmSwitch.temperatureLowValue?.let { value ->
                        DecimalFormatter.formatCents(value)
                    }.orEmpty()

                val subDrivePop =
                    PopSubTagsEdit.Builder(context)
                        .setTitle(StringUtils.getString(R.string.the_lowest_temperature))
                        .setContent(content)
                        .setTip(StringUtils.getString(R.string.please_input_temperature_num))
                        .setHint(StringUtils.getString(R.string.range_123_127))
                        .setIsTemperatureAlarm(true)
                        .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .setInputRange(-123.0, 127.0)
                        .build()
                // Same conversion as the high limit. Low and high are not compared here, only on
                // confirm.
                subDrivePop.setCallBack { name ->
                    mLabelAlarmSwitch.temperatureLowValue = (name.toDouble() * 100).roundToInt()
                    etTempLow.setText("$name℃")
                    ""
                }
                XPopup.Builder(context).autoFocusEditText(true).autoOpenSoftInput(true)
                    .asCustom(subDrivePop).show()
            }

            etTempDuration.setOnClickListener {
                // With a stored duration the editor starts from showTempDuration(); with none it
                // starts at "30", the bottom of DURATION_RANGE.
                val content = mLabelAlarmSwitch.temperatureDuration?.let {
                    mLabelAlarmSwitch.showTempDuration().toString()
                } ?: "30"

                // The input type has no decimal flag, so the callback parses the text with
                // toLong(). The 30 to 180 editor range matches DURATION_RANGE.
                val subDrivePop = PopSubTagsEdit.Builder(context)
                    .setTitle(StringUtils.getString(R.string.time_and_unit_minutes))
                    .setContent(content)
                    .setTip(StringUtils.getString(R.string.please_input_buffer_time_num))
                    .setIsTemperatureAlarm(true)
                    .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED)
                    .setInputRange(30.0, 180.0)
                    .build()
                subDrivePop.setCallBack { name ->
                    mLabelAlarmSwitch.setTempDuration(name.toLong())
                    // Reads the duration back through showTempDuration() rather than echoing the
                    // typed text, unlike the humidity duration field.
                    etTempDuration.setText("${mLabelAlarmSwitch.showTempDuration()}${StringUtils.getString(R.string.time_unit_minute)}")
                    ""
                }
                XPopup.Builder(context).autoFocusEditText(true).autoOpenSoftInput(true)
                    .asCustom(subDrivePop).show()
            }

            etHumidityLow.setOnClickListener {
                val content =
                    mLabelAlarmSwitch.humidityLowValue?.let { value ->
                        DecimalFormatter.formatCents(value)
                    }.orEmpty()

                // Editor limits 0.01 to 99.99 map to 1 to 9999 stored, which sits inside
                // HUMIDITY_VALUE_RANGE (0 to 10000). The editor is therefore narrower than
                // validation at both ends.
                val subDrivePop =
                    PopSubTagsEdit.Builder(context)
                        .setTitle(StringUtils.getString(R.string.min_humidity))
                        .setContent(content)
                        .setTip(StringUtils.getString(R.string.please_input_humidity_num))
                        .setHint("0~100")
                        .setIsTemperatureAlarm(true)
                        .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .setInputRange(0.01, 99.99)
                        .build()
                subDrivePop.setCallBack { name ->
                    mLabelAlarmSwitch.humidityLowValue = (name.toDouble() * 100).roundToInt()
                    // Shows the typed text with a percent sign, as the temperature fields append
                    // ℃.
                    etHumidityLow.setText("$name%")
                    ""
                }
                XPopup.Builder(context).autoFocusEditText(true).autoOpenSoftInput(true)
                    .asCustom(subDrivePop).show()
            }

            etHumidityHigh.setOnClickListener {
                val content =
                    mLabelAlarmSwitch.humidityHighValue?.let { value ->
                        DecimalFormatter.formatCents(value)
                    }.orEmpty()

                val subDrivePop =
                    PopSubTagsEdit.Builder(context)
                        .setTitle(StringUtils.getString(R.string.max_humidity))
                        .setContent(content)
                        .setTip(StringUtils.getString(R.string.please_input_humidity_num))
                        .setHint("0~100")
                        .setIsTemperatureAlarm(true)
                        .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .setInputRange(0.01, 99.99)
                        .build()
                subDrivePop.setCallBack { name ->
                    mLabelAlarmSwitch.humidityHighValue = (name.toDouble() * 100).roundToInt()
                    etHumidityHigh.setText("$name%")
                    ""
                }
                XPopup.Builder(context).autoFocusEditText(true).autoOpenSoftInput(true)
                    .asCustom(subDrivePop).show()
            }

            etHumidityDuration.setOnClickListener {
                // Defaults to "30" when nothing is stored, like the temperature duration.
                val content = mLabelAlarmSwitch.humidityDuration?.let {
                    mLabelAlarmSwitch.showHumidityDuration().toString()
                } ?: "30"

                val subDrivePop = PopSubTagsEdit.Builder(context)
                    .setTitle(StringUtils.getString(R.string.time_and_unit_minutes))
                    .setContent(content)
                    .setTip(StringUtils.getString(R.string.please_input_buffer_time_num))
                    .setIsTemperatureAlarm(true)
                    .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED)
                    .setInputRange(30.0, 180.0)
                    .build()
                subDrivePop.setCallBack { name ->
                    mLabelAlarmSwitch.setHumidityDuration(name.toLong())
                    // Echoes the typed text, whereas the temperature duration field reads its
                    // value back through showTempDuration().
                    etHumidityDuration.setText("${name}${StringUtils.getString(R.string.time_unit_minute)}")
                    ""
                }
                XPopup.Builder(context).autoFocusEditText(true).autoOpenSoftInput(true)
                    .asCustom(subDrivePop).show()
            }
        }
    }

    private fun initView() {
        // bind() attaches to the existing popupImplView, so mBinding refers to the views actually
        // on screen.
        mBinding = PopLabelAlarmDetailBinding.bind(popupImplView)
        // Only the group for type is made visible. Each field is filled only when its value is
        // non-null; otherwise it keeps whatever the layout gives it.
        when (type) {
            0 -> {
                mBinding.groupTemp.visibility = View.VISIBLE
                mBinding.groupHumidity.visibility = View.GONE
                // Values are hundredths: a stored 2550 goes through formatCents and gets the ℃
                // suffix.
                if (mLabelAlarmSwitch.temperatureHighValue != null) {
                    mBinding.etTempHigh.setText(
                        DecimalFormatter.formatCents(
                            mLabelAlarmSwitch.temperatureHighValue!!
                        ) + "℃"
                    )
                }
                if (mLabelAlarmSwitch.temperatureLowValue != null) {
                    mBinding.etTempLow.setText(
                        DecimalFormatter.formatCents(
                            mLabelAlarmSwitch.temperatureLowValue!!
                        ) + "℃"
                    )
                }
                // The duration appears as the bare number from showTempDuration(), without the
                // minute suffix that the edit callback adds.
                if (mLabelAlarmSwitch.temperatureDuration != null) {
                    mBinding.etTempDuration.setText(mLabelAlarmSwitch.showTempDuration().toString())
                }
            }

            1 -> {
                mBinding.groupTemp.visibility = View.GONE
                mBinding.groupHumidity.visibility = View.VISIBLE
                if (mLabelAlarmSwitch.humidityHighValue != null) {
                    mBinding.etHumidityHigh.setText(
                        DecimalFormatter.formatCents(
                            mLabelAlarmSwitch.humidityHighValue!!
                        ) + "%"
                    )
                }
                if (mLabelAlarmSwitch.humidityLowValue != null) {
                    mBinding.etHumidityLow.setText(
                        DecimalFormatter.formatCents(
                            mLabelAlarmSwitch.humidityLowValue!!
                        ) + "%"
                    )
                }
                if (mLabelAlarmSwitch.humidityDuration != null) {
                    mBinding.etHumidityDuration.setText(mLabelAlarmSwitch.showHumidityDuration().toString())
                }
            }
        }
    }

    /**
     * Returns null when the settings pass, otherwise the first error found. The checks run in a
     * fixed order: high missing, low missing, duration missing, either value outside
     * TEMP_VALUE_RANGE, low above high, then duration outside DURATION_RANGE. Equal limits pass.
     */
    private fun validateTemperatureSetting(): String? {
        if (type != 0) {
            return null
        }

        // The return statements inside the let blocks return from validateTemperatureSetting
        // itself, and the elvis fallbacks apply only when low or high is null. For example, high
        // 2550 and low 3000 are both in range but give high_temperature_error_tips2.
        return mLabelAlarmSwitch.temperatureHighValue?.let { high ->
            mLabelAlarmSwitch.temperatureLowValue?.let { low ->
                if (mLabelAlarmSwitch.temperatureDuration == null) {
                    return StringUtils.getString(R.string.please_input_duration_time)
                }

                if (high !in TEMP_VALUE_RANGE || low !in TEMP_VALUE_RANGE) {
                    return StringUtils.getString(R.string.please_input_temperature_num)
                }

                if (low > high) {
                    return StringUtils.getString(R.string.high_temperature_error_tips2)
                }

                // A null from showTempDuration() becomes 0, which lies outside 30..180 and yields
                // the buffer-time message.
                val duration = mLabelAlarmSwitch.showTempDuration() ?: 0L
                if (duration !in DURATION_RANGE) {
                    return StringUtils.getString(R.string.please_input_buffer_time_num)
                }

                return null
            } ?: StringUtils.getString(R.string.please_input_low_temp)
        } ?: StringUtils.getString(R.string.please_input_high_temp)
    }

    /**
     * Follows the same order and nesting as validateTemperatureSetting, using the humidity fields
     * and HUMIDITY_VALUE_RANGE.
     */
    private fun validateHumiditySetting(): String? {
        if (type != 1) {
            return null
        }

        return mLabelAlarmSwitch.humidityHighValue?.let { high ->
            mLabelAlarmSwitch.humidityLowValue?.let { low ->
                if (mLabelAlarmSwitch.humidityDuration == null) {
                    return StringUtils.getString(R.string.please_input_duration_time)
                }

                // A stored 10000 (100%) still passes here, even though the editor is given 99.99
                // as its upper limit.
                if (high !in HUMIDITY_VALUE_RANGE || low !in HUMIDITY_VALUE_RANGE) {
                    return StringUtils.getString(R.string.please_input_humidity_num)
                }

                if (low > high) {
                    return StringUtils.getString(R.string.high_humidity_error_tips)
                }

                val duration = mLabelAlarmSwitch.showHumidityDuration() ?: 0L
                if (duration !in DURATION_RANGE) {
                    return StringUtils.getString(R.string.please_input_buffer_time_num)
                }

                return null
            } ?: StringUtils.getString(R.string.please_input_low_humidity)
        } ?: StringUtils.getString(R.string.please_input_high_humidity)
    }

    /**
     * Calls super first, then fires cancelCallBack only if no confirm has succeeded. Closing with
     * ivClose before confirming reports a cancel; closing after a successful confirm does not.
     */
    override fun dismiss() {
        super.dismiss()
        if (!isConfirm) {
            cancelCallBack.invoke()
        }
    }

    /**
     * All bounds are inclusive. The value ranges are in hundredths, so TEMP_VALUE_RANGE spans
     * -123.00 to 127.00 degrees.
     */
    private companion object {
        val TEMP_VALUE_RANGE = -12300..12700 // 单位：0.01℃
        val HUMIDITY_VALUE_RANGE = 0..10000 // 单位：0.01%
        val DURATION_RANGE = 30L..180L // 单位：分钟
    }
}
