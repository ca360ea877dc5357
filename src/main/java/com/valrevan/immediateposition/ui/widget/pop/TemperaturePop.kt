/*
 * Shows a bottom sheet for editing a high or low temperature alarm threshold. onCreate binds the
 * layout, sets the titles from temperatureType, preloads value and then wires the listeners.
 * Typing is limited in two stages: an InputFilter rejects text that is not a signed decimal shape,
 * and a TextWatcher cuts the text to two decimals and enables save only for a number in -123..127.
 * Save hands the raw text and the type to mListener, and every dismissal then calls onCancel and
 * hides the keyboard. setTemperature works both before and after creation, because every binding
 * access is null-safe.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.core.BottomPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.databinding.PopLowTemperatureBinding

/**
 * des 低温报警/ 高温报警设置
 */
class TemperaturePop(cxt: FragmentActivity, var temperatureType: Int = HIGH_TEMPERATURE) :
    BottomPopupView(cxt) {
    /**
     * Stays null until onCreate binds the layout, so calls made before the popup is shown only
     * store fields.
     */
    var mBinding: PopLowTemperatureBinding? = null
    /**
     * Initial field text, read by initView when the popup is created; setTemperature updates it.
     */
    var value: String = ""
    var mListener: OnClickSureListener? = null

    companion object {
        /** 高温  */
        val HIGH_TEMPERATURE = 0

        /** 低温  */
        val LOW_TEMPERATURE = 1
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_low_temperature
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view inflated from getImplLayoutId, so initView and initListener
        // must run after this bind.
        mBinding = PopLowTemperatureBinding.bind(popupImplView)
        initView()
        initListener()
    }

    private fun initListener() {
        mBinding?.tvCancel?.setOnClickListener {
            (mBinding?.clLayout?.layoutParams as ViewGroup.MarginLayoutParams).apply {
                if (bottomMargin != 0) {
                    bottomMargin = 0
                    mBinding?.clLayout?.layoutParams = this
                }
            }
            dismiss()
        }
        mBinding?.tvSave?.setOnClickListener {
            // Sends the unparsed text, not a number, together with the current type; the watcher's
            // isClickable toggle is what gates this tap.
            mListener?.onClickSure(mBinding?.etTemperature?.text.toString(), temperatureType)
            dismiss()
        }
        mBinding?.etTemperature?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text or a lone "-" cannot be a threshold, so save is disabled.
                if (s != null && s.isNotEmpty() && s.toString() != "-") {
                    if (s.indexOf(".") >= 0) {
                        val i = s.indexOf(".")
                        val endIndex = i + 3
                        // Example: "12.345" gives i=2 and endIndex=5; the length 6 exceeds 5, so
                        // the character at index 5 is deleted, leaving "12.34".
                        if (s.length - endIndex > 0) {//小数点后只能输入两位数字
                            s.delete(endIndex, endIndex + 1)
                            // setText re-runs this watcher on the shortened text, and moving the
                            // selection keeps the caret at the end.
                            mBinding?.etTemperature?.setText(s)
                            mBinding?.etTemperature?.setSelection(
                                mBinding?.etTemperature?.text?.length ?: 0
                            )
                        }
                    }
                    val replace = s.toString().replace(',', '.')
                    val toDoubleOrNull = replace.toDoubleOrNull()
                    // The bounds are inclusive: -123 and 127 enable save, while 127.01 disables
                    // it.
                    if (toDoubleOrNull != null && toDoubleOrNull in -123.0..127.0) {
                        mBinding?.tvSave?.setTextColor(ColorUtils.getColor(R.color.color_406CFF))
                        mBinding?.tvSave?.isClickable = true
                    } else {
                        mBinding?.tvSave?.setTextColor(ColorUtils.getColor(R.color.color_AAAAB1))
                        mBinding?.tvSave?.isClickable = false
                    }
                } else {
                    mBinding?.tvSave?.setTextColor(ColorUtils.getColor(R.color.color_AAAAB1))
                    mBinding?.tvSave?.isClickable = false
                }
            }
        })
    }

    private fun initView() {
        setType()
        mBinding?.etTemperature?.setText(value)
        // Requests a numeric keyboard that allows a sign and a decimal point.
        mBinding?.etTemperature?.inputType = InputType.TYPE_NUMBER_FLAG_SIGNED or
                InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
        mBinding?.etTemperature?.filters = arrayOf<InputFilter>(@RequiresApi(Build.VERSION_CODES.N)
        object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Builds the text as it would look after the edit. Returning "" drops the edit,
                // and returning null accepts it unchanged.
                val value = dest.subSequence(0, dstart).toString() +
                        source.toString() +
                        dest.subSequence(dend, dest.length).toString()
                if (value.startsWith("-") && value.indexOf("-") != 0) {
                    return ""
                }
                // Rejects a second decimal point. String.chars() needs API 24, which is why the
                // filter carries the RequiresApi annotation.
                if (value.chars().filter { c -> c == '.'.code }
                        .count() > 1
                ) {
                    return ""
                }

                // Accepts an optional leading minus, digits and one optional dot with digits after
                // it; "-12." passes, but "1-2" and "1,5" are rejected.
                if (!value.matches("-?\\d*(\\.\\d*)?".toRegex())) {
                    return ""
                }

                return null
            }
        })
        // Posting waits until the view is attached, so the keyboard request has a window to
        // target.
        post {
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(
                mBinding?.etTemperature, InputMethodManager.SHOW_IMPLICIT
            )
        }
    }

    private fun setType() {
        // Any type other than these two constants leaves the titles as they are in the layout.
        if (temperatureType == HIGH_TEMPERATURE) {
            mBinding?.tvTemperatureAlarmTitle?.text = StringUtils.getString(R.string.high_temperature_colon)
            mBinding?.tvTemperatureNumTitle?.text =
                StringUtils.getString(R.string.temperature_more_than_or_equal_to)
        } else if (temperatureType == LOW_TEMPERATURE) {
            mBinding?.tvTemperatureAlarmTitle?.text = StringUtils.getString(R.string.low_temperature_colon)
            mBinding?.tvTemperatureNumTitle?.text =
                StringUtils.getString(R.string.temperature_less_than_or_equal_to)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Returns true for every key, consuming them all; only a back key press dismisses.
        super.dispatchKeyEvent(event)
        if (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
        }
        return true
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs on every dismissal, including after save, so a listener receives onClickSure and
        // then onCancel.
        mListener?.onCancel()
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            mBinding?.etTemperature?.windowToken,
            InputMethodManager.RESULT_UNCHANGED_SHOWN
        )
    }

    /**
     * Stores the fields first so initView uses them if the popup is not yet created; after
     * creation it updates the views directly, which also re-runs the watcher.
     */
    fun setTemperature(value: String, temperatureType: Int) {
        this.temperatureType = temperatureType
        this.value = value
        setType()
        mBinding?.etTemperature?.setText(value)
    }

    interface OnClickSureListener {
        fun onCancel()

        /**
         * @param temperature 操作的对象
         * @param num 操作的温度值
         */
        fun onClickSure(num: String, temperature: Int)
    }
}
