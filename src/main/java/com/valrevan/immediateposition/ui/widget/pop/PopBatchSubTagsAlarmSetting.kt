/*
 * A bottom sheet that sets the low and high temperature alarms and one shared buffer time for
 * several tags at once. The two switches show or hide their input rows. Tapping a row opens a
 * PopSubTagsEdit dialog, and that dialog's callback checks the entered value and stores it in this
 * popup's fields. Confirm reads the switch states and the stored values, builds two alarm requests
 * per tag and sends them all in one batch call. On success it shows a toast, runs the callback
 * given to setCallBack, and dismisses the popup. Temperatures are kept as decimal strings in
 * hundredths of a degree, and the buffer time is kept in seconds.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.text.DecimalFormatter
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.sub.RequestLabelAlarmSwitch
import com.valrevan.immediateposition.data.entity.sub.RequestLabelAlarmSwitchList
import com.valrevan.immediateposition.data.entity.sub.SubTags
import com.valrevan.immediateposition.databinding.PopSubTagsAlarmSettingsBinding
import com.valrevan.immediateposition.net.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every tag in list gets its name in the header, and on confirm each tag gets one low-alarm
 * request and one high-alarm request.
 */
class PopBatchSubTagsAlarmSetting(context: Context, var list: List<SubTags>) : BottomPopupView(context) {

    private lateinit var mBinding: PopSubTagsAlarmSettingsBinding

    private var openHigh = false
    private var openLow = false
    /**
     * valueLow and valueHigh hold hundredths of a degree as decimal strings, so "2550" means
     * 25.50. An empty string means nothing was entered, and confirm then sends 0 for that alarm.
     */
    private var valueLow = ""
    private var valueHigh = ""

    /**
     * Held in seconds. Starts at 30 minutes, and the duration dialog replaces it with the
     * DateUtils.minutesToSeconds result.
     */
    private var bufferTime = 30 * 60L

    /**
     * This runs only after the batch request succeeds, just before the popup dismisses.
     */
    private var mCallback: (() -> Unit)? = null

    fun setCallBack(callback: () -> Unit) {
        mCallback = callback
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_sub_tags_alarm_settings
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initView() {
        // Every later use of mBinding depends on this binding to popupImplView, so initView has to
        // run before initListener.
        mBinding = PopSubTagsAlarmSettingsBinding.bind(popupImplView)
        // Batch mode shows the joined tag names and hides the layout used for a single name.
        mBinding.tvBatchName.isVisible = true
        mBinding.clNameLayout.isGone = true

        val names = StringBuilder()
        // Each name is followed by a semicolon, so tags "A" and "B" show as "A;B;".
        list.forEach {
            names.append("${it.tagName};")
        }
        mBinding.tvBatchName.text = names

        // Both alarms start switched off with their inputs hidden, whatever the tags' current
        // settings are.
        mBinding.scLowTemperature.isChecked = false
        mBinding.clLowTemperatureInput.isGone = true
        mBinding.scHighTemperature.isChecked = false
        mBinding.clHighTemperatureInput.isGone = true

        mBinding.etAlarmTime.setText("${DateUtils.minutesFromMillis(30 * 60L)}${StringUtils.getString(R.string.time_unit_minute)}")
    }


    @SuppressLint("SetTextI18n")
    private fun initListener() {
        mBinding.tvConfirm.setOnClickListener {
            // This local list shadows the property, so the tags are reached through this.list
            // below.
            val list = ArrayList<RequestLabelAlarmSwitch>()
            // With n tags the batch holds 2n entries, ordered low then high for each tag. For
            // example, 3 tags give 6 requests.
            this.list.forEach {
                // type 2: low temperature alarm
                val data1 = RequestLabelAlarmSwitch(
                    it.labelId,
                    2,
                    if (mBinding.scLowTemperature.isChecked) 1 else 0,
                    if (valueLow.isNotEmpty()) valueLow.toInt() else 0,
                    bufferTime.toInt(),
                )
                // type 1: high temperature alarm
                val data2 = RequestLabelAlarmSwitch(
                    it.labelId,
                    1,
                    if (mBinding.scHighTemperature.isChecked) 1 else 0,
                    if (valueHigh.isNotEmpty()) valueHigh.toInt() else 0,
                    bufferTime.toInt(),
                )
                // A switched-off alarm still sends its stored threshold, with its state set to 0.
                list.add(data1)
                list.add(data2)
            }


            ApiClient.getApiService().setLabelAlarmBatch(RequestLabelAlarmSwitchList(list))
                .enqueue(object : Callback<UResponse<String>> {
                    override fun onFailure(call: Call<UResponse<String>>, t: Throwable) {
                        // After a network failure the popup stays open, so the user can confirm
                        // again.
                        ToastUtils.showShort(StringUtils.getString(R.string.modify_failed))
                    }

                    override fun onResponse(
                        call: Call<UResponse<String>>,
                        response: Response<UResponse<String>>
                    ) {
                        // A response that is not OK shows its error and returns early, so the
                        // callback is not run and the popup stays open.
                        if (!DeviceAppUtils.isResponseOk(response)) {
                            DeviceAppUtils.showResponseError(response)
                            return
                        }
                        ToastUtils.showShort(StringUtils.getString(R.string.modify_succeed))
                        mCallback?.invoke()
                        dismiss()
                    }
                })
        }

        mBinding.scLowTemperature.setOnCheckedChangeListener { buttonView, isChecked ->
            openLow = isChecked
            // The switch only changes visibility here. A value that was entered is kept while its
            // row is hidden and is still sent on confirm.
            if (isChecked) {
                mBinding.clLowTemperatureInput.isVisible = true
            } else {
                mBinding.clLowTemperatureInput.isGone = true
            }
        }

        mBinding.scHighTemperature.setOnCheckedChangeListener { buttonView, isChecked ->
            openHigh = isChecked
            if (isChecked) {
                mBinding.clHighTemperatureInput.isVisible = true
            } else {
                mBinding.clHighTemperatureInput.isGone = true
            }
        }

        // The editor is prefilled by turning the stored hundredths back into a degree string
        // through DecimalFormatter.formatCents.
        mBinding.clLowTemperatureInput.setOnClickListener {
            val edit =
                PopSubTagsEdit.Builder(context).setTitle(StringUtils.getString(R.string.temperature_unit))
                    .setContent(
                        if (valueLow.isNotEmpty())
                            DecimalFormatter.formatCents(valueLow.toInt()) else ""
                    )
                    .setTip(StringUtils.getString(R.string.please_input_temperature_num))
                    .setHint(StringUtils.getString(R.string.range_123_127))
                    .setIsTemperatureAlarm(true)
                    .setInputType(8194 or InputType.TYPE_NUMBER_FLAG_SIGNED)
                    .setInputRange(-123.0, 127.0).build()
            // The callback returns an error text to show, or "" to accept the value. Only on
            // acceptance does it store the value and dismiss the editor.
            edit.setCallBack {
                // stored in hundredths of a degree
                val degree = Math.round(it.toDouble() * 100).toInt()
                // The range -12300..12700 is the -123 to 127 degree range in hundredths, matching
                // setInputRange.
                if (degree in -12300..12700) {
                    // If a high threshold is set, the low one may not be above it. Equal values
                    // pass, so with high 3000, a low of 3000 is accepted and 3001 is rejected.
                    return@setCallBack if (valueHigh.isNotEmpty() && degree > valueHigh.toInt()) {
                        StringUtils.getString(R.string.low_temperature_error_tips)
                    } else {
                        valueLow = degree.toString()
                        // The label shows the text exactly as typed, plus the Celsius sign, not
                        // the rounded stored value.
                        mBinding.etLowTemperature.setText("$it\u2103")
                        edit.dismiss()
                        ""
                    }
                } else
                    return@setCallBack StringUtils.getString(R.string.please_input_temperature_num)
            }
            XPopup.Builder(context).autoFocusEditText(true)
                .autoOpenSoftInput(true).asCustom(edit).show()
        }

        mBinding.clHighTemperatureInput.setOnClickListener {
            val edit =
                PopSubTagsEdit.Builder(context).setTitle(StringUtils.getString(R.string.temperature_unit))
                    .setContent(
                        if (valueHigh.isNotEmpty())
                            DecimalFormatter.formatCents(valueHigh.toInt()) else ""
                    )
                    .setTip(StringUtils.getString(R.string.please_input_temperature_num))
                    .setHint(StringUtils.getString(R.string.range_123_127))
                    .setIsTemperatureAlarm(true)
                    .setInputType(8194 or InputType.TYPE_NUMBER_FLAG_SIGNED)
                    .setInputRange(-123.0, 127.0).build()
            edit.setCallBack {
                // stored in hundredths of a degree
                val degree = Math.round(it.toDouble() * 100).toInt()
                if (degree in -12300..12700) {
                    // This mirrors the low check: the high threshold may not be below a low
                    // threshold that is set.
                    return@setCallBack if (valueLow.isNotEmpty() && degree < valueLow.toInt()) {
                        StringUtils.getString(R.string.high_temperature_error_tips)
                    } else {
                        valueHigh = degree.toString()
                        mBinding.etHighTemperature.setText("$it\u2103")
                        edit.dismiss()
                        ""
                    }
                } else
                    return@setCallBack StringUtils.getString(R.string.please_input_temperature_num)
            }
            XPopup.Builder(context).autoFocusEditText(true)
                .autoOpenSoftInput(true).asCustom(edit).show()
        }

        // The editor is prefilled in whole minutes, so the default 1800 seconds shows as "30".
        mBinding.clTime.setOnClickListener {
            val edit =
                PopSubTagsEdit.Builder(context)
                    .setTitle(StringUtils.getString(R.string.time_and_unit_minutes))
                    .setContent("${bufferTime / 60}").setTip(StringUtils.getString(R.string.please_input_buffer_time_num))
                    .setIsTemperatureAlarm(true)
                    .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED)
                    .setInputRange(30.0, 180.0).build()
            edit.setCallBack {
                val second = DateUtils.minutesToSeconds(it.toLong())
                // The allowed range is 30 to 180 minutes, inclusive on both ends. A rejected value
                // leaves bufferTime unchanged.
                return@setCallBack if (it.toInt() in 30..180) {
                    bufferTime = second!!
                    // The label shows the minutes as typed, while bufferTime holds the converted
                    // seconds.
                    mBinding.etAlarmTime.setText("$it${StringUtils.getString(R.string.time_unit_minute)}")
                    edit.dismiss()
                    ""
                } else StringUtils.getString(R.string.please_input_buffer_time_num)
            }
            XPopup.Builder(context).autoFocusEditText(true)
                .autoOpenSoftInput(true).asCustom(edit).show()
        }

        // The info icon opens a tips popup that explains the temperature alarm.
        mBinding.ivTips.setOnClickListener {
            XPopup.Builder(context)
                .asCustom(
                    PopTips(
                        context,
                        StringUtils.getString(R.string.temperature_alarm_tips_title),
                        StringUtils.getString(R.string.temperature_alarm_tips)
                    )
                )
                .show()
        }
    }
}
