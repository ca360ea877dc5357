/*
 * Shows a bottom popup for one tag, where its name, its low and high temperature alarm thresholds
 * and a buffer time are viewed and edited. initView copies the tag's alarm state into the layout.
 * initListener wires each row to a PopSubTagsEdit dialog, whose callback checks the input and
 * writes accepted values straight into the SubTags object given to the constructor. A name change
 * is sent to the server at once. Thresholds and buffer time are sent only when confirm is pressed,
 * as one batch holding a low entry and a high entry. After either request succeeds, the callback
 * set through setCallBack runs so the caller can refresh.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context
import android.text.InputType
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.text.DecimalFormatter
import com.valrevan.immediateposition.core.util.DeviceAppUtils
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
 * The SubTags object is held by reference, so edits made in this popup are seen by whoever passed
 * it in, even before anything is saved.
 */
class PopSubTagsAlarmSetting(context: Context, subTags: SubTags, list: List<SubTags>) : BottomPopupView(context) {

    private lateinit var mBinding: PopSubTagsAlarmSettingsBinding
    private var mySubtags: SubTags = subTags
    private var openLow = false // 低温报警开启
    private var openHigh = false // 高温报警开启
    var list: List<SubTags>
    /**
     * Set through setCallBack; while it is null, a successful save notifies no one.
     */
    private var mCallback: (() -> Unit)? = null

    init {
        this.list = list
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_sub_tags_alarm_settings
    }

    /**
     * initView assigns mBinding, which every listener in initListener reads, so it must run first.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initView() {
        mBinding = PopSubTagsAlarmSettingsBinding.bind(popupImplView)
        mBinding.tvSubName.text = mySubtags.tagName ?: ""
        // A switch counts as on only when the flag equals 1; any other value, or a missing alarm
        // switch, leaves it off and hides the matching input row.
        openLow = mySubtags.labelAlarmSwitch?.isOpenLow == 1
        mBinding.scLowTemperature.isChecked = openLow
        // Thresholds are stored in hundredths of a degree, so a stored 2550 stands for 25.5
        // degrees; a null value leaves the layout's default text in place.
        mySubtags.labelAlarmSwitch.valueLow?.also {
            mBinding.etLowTemperature.text = DecimalFormatter.formatCents(it) + "℃"
        }
        mBinding.clLowTemperatureInput.visibility = if (openLow) View.VISIBLE else View.GONE
        openHigh = mySubtags.labelAlarmSwitch?.isOpenHigh == 1
        mBinding.scHighTemperature.isChecked = openHigh
        mySubtags.labelAlarmSwitch.valueHigh?.also {
            mBinding.etHighTemperature.text = DecimalFormatter.formatCents(it) + "℃"
        }
        mBinding.clHighTemperatureInput.visibility = if (openHigh) View.VISIBLE else View.GONE
        // A missing buffer time is shown as formatMinutes(0) followed by the minute unit.
        mBinding.etAlarmTime.text = DateUtils.formatMinutes(mySubtags.labelAlarmSwitch?.bufferTime ?: 0) + StringUtils.getString(R.string.time_unit_minute)
    }

    private fun initListener() {
        mBinding.clNameLayout.setOnClickListener {
            val edit =
                PopSubTagsEdit.Builder(context).setTitle(StringUtils.getString(R.string.edit_name))
                    .setContent(mySubtags.tagName ?: "").setTip("").setIsAllowEmpty(false)
                    .setIsName(true).build()
            // The string returned goes back to PopSubTagsEdit; this callback always returns an
            // empty string and closes the dialog itself only once the server accepts the name.
            edit.setCallBack { s ->
                var newName: String = s
                if (s.isEmpty()) {
                    // An empty name falls back to the last six characters of the tag id
                    firstPart@ for (i in mySubtags.tagId.indices) {
                        val len = mySubtags.tagId.length
                        if (len < 6) {
                            newName = mySubtags.tagId;
                            break@firstPart
                        } else {
                            newName = mySubtags.tagId.substring(len - 6)
                        }
                        break
                    }
                }
                // The name changes locally and on screen before the request, so after a failed
                // request the new name is still shown.
                mySubtags.tagName = newName
                mBinding.tvSubName.text = newName
                ApiClient.getApiService()
                    .updateTagName(mySubtags.labelId, mySubtags.tagName).enqueue(object : Callback<UResponse<String>> {
                        override fun onResponse(call: Call<UResponse<String>>, response: Response<UResponse<String>>) {
                            if (DeviceAppUtils.isResponseOk(response)) {
                                mCallback?.invoke()
                                edit.dismiss()
                                ToastUtils.showShort(StringUtils.getString(R.string.modify_succeed))
                            } else {
                                DeviceAppUtils.showResponseError(response)
                            }
                        }

                        override fun onFailure(call: Call<UResponse<String>>, t: Throwable) {
                            ToastUtils.showShort(StringUtils.getString(R.string.modify_failed))
                        }
                    })
                ""
            }
            XPopup.Builder(context).autoFocusEditText(true).autoOpenSoftInput(true).dismissOnTouchOutside(true)
                .asCustom(edit).show()
        }
        // Builds the batch from the current switch states and from the threshold and buffer values
        // that the edit dialogs already wrote into mySubtags; a threshold that was never set is
        // sent as 0.
        mBinding.tvConfirm.setOnClickListener {
            val requestSubTagsAlarmSet = mutableListOf<RequestLabelAlarmSwitch>()
            // The low entry carries 2 and the high entry carries 1; both send the same buffer
            // time, converted with toInt.
            requestSubTagsAlarmSet.add(RequestLabelAlarmSwitch(mySubtags.labelId, 2,
                if (mBinding.scLowTemperature.isChecked) 1 else 0,
                mySubtags.labelAlarmSwitch.valueLow ?: 0,
                mySubtags.labelAlarmSwitch.bufferTime.toInt()))
            requestSubTagsAlarmSet.add(RequestLabelAlarmSwitch(mySubtags.labelId, 1,
                if (mBinding.scHighTemperature.isChecked) 1 else 0,
                mySubtags.labelAlarmSwitch.valueHigh ?: 0,
                mySubtags.labelAlarmSwitch.bufferTime.toInt()))
            ApiClient.getApiService().setLabelAlarmBatch(RequestLabelAlarmSwitchList(requestSubTagsAlarmSet)).enqueue(object : Callback<UResponse<String>> {
                override fun onResponse(call: Call<UResponse<String>>, response: Response<UResponse<String>>) {
                    if (DeviceAppUtils.isResponseOk(response)) {
                        // The open flags are written back only after the server accepts the batch,
                        // so a failed save leaves them unchanged, while edited thresholds and
                        // buffer time stay in mySubtags.
                        mySubtags.labelAlarmSwitch?.isOpenLow = if (mBinding.scLowTemperature.isChecked) 1 else 0
                        mySubtags.labelAlarmSwitch?.isOpenHigh = if (mBinding.scHighTemperature.isChecked) 1 else 0
                        mCallback?.invoke()
                        ToastUtils.showShort(StringUtils.getString(R.string.modify_succeed))
                        dismiss()
                    } else {
                        DeviceAppUtils.showResponseError(response)
                    }
                }

                override fun onFailure(call: Call<UResponse<String>>, t: Throwable) {
                    ToastUtils.showShort(StringUtils.getString(R.string.modify_failed))
                }
            })
        }
        // Toggling only changes the flag and the row's visibility; nothing is sent until confirm.
        mBinding.scLowTemperature.setOnCheckedChangeListener { _, isChecked ->
            openLow = isChecked
            mBinding.clLowTemperatureInput.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        mBinding.scHighTemperature.setOnCheckedChangeListener { _, isChecked ->
            openHigh = isChecked
            mBinding.clHighTemperatureInput.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        mBinding.clLowTemperatureInput.setOnClickListener {
            // The dialog starts with the current low threshold in degrees, or empty when none is
            // set.
            val current = mySubtags.labelAlarmSwitch.valueLow?.let { valueLow ->
                DecimalFormatter.formatCents(valueLow)
            } ?: ""
            val edit =
                PopSubTagsEdit.Builder(context).setTitle(StringUtils.getString(R.string.temperature_unit)).setContent(current)
                    .setTip(StringUtils.getString(R.string.please_input_temperature_num))
                    .setHint(StringUtils.getString(R.string.range_123_127))
                    .setIsTemperatureAlarm(true)
                    .setInputType(8194 or InputType.TYPE_NUMBER_FLAG_SIGNED)
                    .setInputRange(-123.0, 127.0).build()
            // Returns an error message, which leaves the dialog open, or an empty string after the
            // value is stored and the dialog dismissed.
            edit.setCallBack { s ->
                return@setCallBack if (s.isEmpty()) StringUtils.getString(R.string.not_empty_ftm, edit.title)
                else {
                    // Temperatures are kept in hundredths of a degree
                    val degree = (s.toDouble() * 100).toInt()
                    // The low threshold may not go above an existing high one, compared in
                    // hundredths: with a high of 3000, the input "35" gives 3500 and is rejected.
                    if (mySubtags.labelAlarmSwitch.valueHigh != null && degree > mySubtags.labelAlarmSwitch.valueHigh!!) {
                        StringUtils.getString(R.string.high_temperature_error_tips)
                    } else {
                        // The range is the dialog's -123.0..127.0 scaled by 100; toInt truncates
                        // toward zero, so "-0.555" becomes -55.
                        if (degree in -12300..12700) {
                            mySubtags.labelAlarmSwitch.valueLow = degree
                            // The label shows the text as typed, not a reformatted value.
                            mBinding.etLowTemperature.text = s + "℃"
                            edit.dismiss()
                            ""
                        } else {
                            StringUtils.getString(R.string.please_input_temperature_num)
                        }
                    }
                }
            }
            XPopup.Builder(context).autoFocusEditText(true).autoOpenSoftInput(true)
                .asCustom(edit)
                .show()
        }
        mBinding.clHighTemperatureInput.setOnClickListener {
            // The dialog starts with the current high threshold in degrees, or empty when none is
            // set.
            val current = mySubtags.labelAlarmSwitch.valueHigh?.let { valueHigh ->
                DecimalFormatter.formatCents(valueHigh)
            }
                ?: ""
            val edit =
                PopSubTagsEdit.Builder(context).setTitle(StringUtils.getString(R.string.temperature_unit)).setContent(current)
                    .setTip(StringUtils.getString(R.string.please_input_temperature_num))
                    .setHint(StringUtils.getString(R.string.range_123_127))
                    .setIsTemperatureAlarm(true)
                    .setInputType(8194 or InputType.TYPE_NUMBER_FLAG_SIGNED)
                    .setInputRange(-123.0, 127.0).build()
            edit.setCallBack { s ->
                return@setCallBack if (s.isEmpty()) StringUtils.getString(R.string.not_empty_ftm, edit.title)
                else {
                    // Temperatures are kept in hundredths of a degree
                    val degree = (s.toDouble() * 100).toInt()
                    // Mirror of the low check: a high threshold below an existing low one is
                    // rejected, so with a low of 1000 the input "5" gives 500 and fails.
                    if (mySubtags.labelAlarmSwitch.valueLow != null && degree < mySubtags.labelAlarmSwitch.valueLow!!) {
                        StringUtils.getString(R.string.high_temperature_error_tips)
                    } else {
                        // The same scaled range as the low threshold; only an accepted value is
                        // written to valueHigh.
                        if (degree in -12300..12700) {
                            mySubtags.labelAlarmSwitch.valueHigh = degree
                            mBinding.etHighTemperature.text = s + "℃"
                            edit.dismiss()
                            ""
                        } else {
                            StringUtils.getString(R.string.please_input_temperature_num)
                        }
                    }
                }
            }
            XPopup.Builder(context).autoFocusEditText(true).autoOpenSoftInput(true)
                .asCustom(edit)
                .show()
        }
        mBinding.clTime.setOnClickListener {
            val edit =
                PopSubTagsEdit.Builder(context).setTitle(StringUtils.getString(R.string.time_and_unit_minutes))
                    .setContent(DateUtils.minutesFromMillis(mySubtags.labelAlarmSwitch?.bufferTime ?: 300).toString())
                    .setTip(StringUtils.getString(R.string.please_input_buffer_time_num))
                    .setIsTemperatureAlarm(true)
                    .setInputType(4098)
                    .setInputRange(30.0, 180.0).build()
            edit.setCallBack { s ->
                return@setCallBack if (s.isEmpty()) StringUtils.getString(R.string.not_empty_ftm, edit.title)
                else {
                    // The conversion runs before the range check, but bufferTime is written only
                    // when the typed minutes lie in 30..180, matching setInputRange.
                    val time = DateUtils.minutesToSeconds(s.toLong())
                    if (s.toInt() in 30..180) {
                        mySubtags.labelAlarmSwitch.bufferTime = time!!
                        // The label shows the typed minutes followed by the unit, not a
                        // reformatted value.
                        mBinding.etAlarmTime.text = s + StringUtils.getString(R.string.time_unit_minute)
                        edit.dismiss()
                        ""
                    } else {
                        StringUtils.getString(R.string.please_input_buffer_time_num)
                    }
                }
            }
            XPopup.Builder(context).autoFocusEditText(true).autoOpenSoftInput(true)
                .asCustom(edit)
                .show()
        }
        // Opens an explanatory popup about the temperature alarm; it changes no state.
        mBinding.ivTips.setOnClickListener {
            XPopup.Builder(context).asCustom(
                PopTips(context, StringUtils.getString(R.string.temperature_alarm_tips_title), StringUtils.getString(R.string.temperature_alarm_tips))
            )
                .show()
        }
    }

    /**
     * Replaces any earlier callback; it runs inside the network response handler after a
     * successful name update or alarm save.
     */
    fun setCallBack(callback: () -> Unit) {
        mCallback = callback
    }
}
