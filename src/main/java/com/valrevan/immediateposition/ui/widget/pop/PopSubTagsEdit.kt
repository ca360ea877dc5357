/*
 * Shows a bottom popup for editing one text value, with Save and Cancel buttons and one of three
 * checks: a number range with at most two decimals when isTemperatureAlarm is set, a name of 1 to
 * 20 characters when isName is set, and otherwise plain text with the empty case decided by
 * isAllowEmpty. Builder passes the options to the private constructor and sets the input type,
 * range and callback before the popup is created. onCreate binds the layout. Each text change
 * passes through decimal truncation and then updateInputState, which refreshes the hint style and
 * the Save button. Save hands the text to the callback, and an empty reply closes the popup.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.core.BottomPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.databinding.PopSubTagsEditNameBinding
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The temperature-alarm mode takes priority over the name mode when both flags are set, because of
 * the order of the checks in updateInputState.
 */
class PopSubTagsEdit private constructor(
    context: Context?,
    var title: String = "",
    var content: String = "",
    var tip: String = "",
    var isAllowEmpty: Boolean = false,
    var hint: String = "",
    var isTemperatureAlarm: Boolean = false, // 是否是温度告警
    var isName: Boolean = false,
    var unit: String = "",
) : BottomPopupView(context) {

    /**
     * This is created in initView, so setInputRange, setInputType and hideKeyboard first check
     * whether it is initialized, and they can then be called before the popup is shown.
     */
    private lateinit var binding: PopSubTagsEditNameBinding
    /**
     * The callback returns an error message. An empty string, or having no callback at all, means
     * the value is accepted.
     */
    private var callback: ((String) -> String)? = null
    private var inputType = InputType.TYPE_CLASS_TEXT
    /**
     * The range only applies when both bounds are non-null.
     */
    private var minValue: Double? = null
    private var maxValue: Double? = null
    /**
     * This stops the TextWatcher from running again when afterTextChanged writes the truncated
     * text back into the field.
     */
    private var isFormattingText = false
    /**
     * This stays false until the first edit or loss of focus, so an empty name does not turn red
     * at once. Save is still disabled in that state.
     */
    private var shouldShowNameValidation = false

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_sub_tags_edit_name
    }

    /**
     * 设置回调函数
     */
    fun setCallBack(callBack: (String) -> String) {
        this.callback = callBack
    }

    /**
     * 设置输入范围（用于数字输入验证）
     */
    fun setInputRange(min: Double, max: Double) {
        minValue = min
        maxValue = max
        // If the popup already exists, the new range is applied to the current text straight away.
        if (::binding.isInitialized) {
            updateInputState(currentInput())
        }
    }

    /**
     * 设置输入类型
     */
    fun setInputType(type: Int) {
        this.inputType = type
        if (::binding.isInitialized) {
            binding.etName.inputType = type
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        hideKeyboard()
    }

    /**
     * Back is handled on key down: the popup is dismissed and the event is consumed.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * 重写该方法用于设置保存按钮状态
     */
    override fun setSaveEnabled(saveEnabled: Boolean) {
        binding.tvSave.isEnabled = saveEnabled
        val saveColor = if (saveEnabled)
            ColorUtils.getColor(R.color.color_406CFF)
        else
            ColorUtils.getColor(R.color.color_AAAAB1)
        binding.tvSave.setTextColor(saveColor)
    }

    private fun initView() {
        binding = PopSubTagsEditNameBinding.bind(popupImplView)
        binding.tvTitle.text = title
        binding.tvTips.text = tip
        binding.etName.inputType = inputType

        // 设置内容并将光标移到文字末尾
        binding.etName.setText(content)
        binding.etName.hint = hint
        binding.etName.requestFocus()
        binding.etName.setSelection(binding.etName.text?.length ?: 0)

        // 设置单位显示
        if (!StringUtils.isSpace(unit)) {
            binding.tvUnit.text = unit
            binding.tvUnit.isVisible = true
        }

        // 取消按钮
        binding.tvCancel.setOnClickListener { dismiss() }

        // 保存按钮
        binding.tvSave.setOnClickListener { submitInput() }

        // 清除按钮
        binding.ivClear.setOnClickListener { binding.etName.setText("") }

        binding.etName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validateInputOnBlur()
            }
        }

        // 输入监听
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // 防止递归调用
                if (isFormattingText) return

                // Any edit, including clearing the field, turns on visible name validation.
                if (isName) {
                    shouldShowNameValidation = true
                }

                val text = s?.toString() ?: ""

                // 温度告警输入时限制只能输入两位小数
                val formattedText = formatDecimalInput(text)
                if (formattedText != null && formattedText != text) {
                    isFormattingText = true
                    binding.etName.setText(formattedText)
                    binding.etName.setSelection(formattedText.length)
                    isFormattingText = false
                    updateInputState(formattedText)
                    return
                }

                updateInputState(text)
            }
        })

        updateInputState(content)

        // Posting delays the keyboard request until the view is attached and can take input focus.
        post { showKeyboard() }
    }

    private fun submitInput() {
        if (!binding.tvSave.isEnabled) {
            return
        }

        val inputText = currentInput()
        // This check runs again with errors shown, so an empty or too-long name is marked red even
        // if validation was still silent.
        if (isName && !validateNameInput(inputText, true)) {
            return
        }

        if (!isAllowEmpty && inputText.isEmpty()) {
            ToastUtils.showShort(context.getString(R.string.input_cannot_be_empty))
            return
        }

        // If the callback returns a non-empty message, the popup stays open with the red style and
        // a toast. Otherwise it dismisses.
        val error = callback?.invoke(inputText) ?: ""
        if (error.isNotEmpty()) {
            showErrorState(error)
            ToastUtils.showShort(error)
        } else {
            dismiss()
        }
    }

    private fun updateInputState(text: String) {
        binding.ivClear.isInvisible = text.isEmpty()
        // The default style is restored first so that any error set below overrides it. Stale
        // errors are cleared on every change.
        showDefaultState()

        val canSubmit = when {
            isTemperatureAlarm -> validateNumericInput(text)
            isName -> canSubmitNameInput(text)
            else -> {
                if (text.isEmpty()) {
                    isAllowEmpty
                } else {
                    true
                }
            }
        }
        setSaveEnabled(canSubmit)

        // With a range of 0 to 50, the text "60" disables Save and shows the tip text in red. An
        // empty field is not marked.
        if (isTemperatureAlarm && text.isNotEmpty() && !isNumericInputValid(text)) {
            showErrorState(tip)
        }
    }

    private fun validateNumericInput(text: String): Boolean {
        if (text.isEmpty()) {
            return isAllowEmpty
        }
        return isNumericInputValid(text)
    }

    /**
     * showEmptyError controls every error display here, not just the empty case. For example, a
     * 21-character text returns false, and the length-limit message is shown only when the flag is
     * true. Length is counted in UTF-16 chars.
     */
    private fun validateNameInput(text: String, showEmptyError: Boolean): Boolean {
        if (text.isEmpty()) {
            if (showEmptyError) {
                showErrorState(context.getString(R.string.please_input_label_name))
            }
            return false
        }

        val validLength = text.length <= MAX_NAME_LENGTH
        if (!validLength && showEmptyError) {
            showErrorState(context.getString(R.string.max_input_length, MAX_NAME_LENGTH))
        }

        return validLength
    }

    /**
     * Before the first edit or blur, this only decides whether Save is enabled, without any red
     * style.
     */
    private fun canSubmitNameInput(text: String): Boolean {
        return validateNameInput(text, shouldShowNameValidation)
    }

    /**
     * Only the name mode reacts to losing focus.
     */
    private fun validateInputOnBlur() {
        if (!isName) return

        shouldShowNameValidation = true
        updateInputState(currentInput())
    }

    private fun currentInput(): String {
        return binding.etName.text?.toString().orEmpty()
    }

    private fun showErrorState(message: String) {
        binding.clEditName.setBackgroundResource(R.drawable.shape_rectangle_f63030_16_dp_radius)
        binding.tvTips.setTextColor(ColorUtils.getColor(R.color.color_F63030))
        binding.tvTips.text = message
    }

    private fun showDefaultState() {
        binding.clEditName.setBackgroundResource(R.drawable.shape_rectangle_d7e2ff_16_dp_radius)
        binding.tvTips.setTextColor(ColorUtils.getColor(R.color.color_AAAAB1))
        binding.tvTips.text = tip
    }

    /**
     * 检查数字输入是否在范围内
     */
    private fun isNumericInputValid(text: String): Boolean {
        // Partial entries such as "-" or a leading "." are rejected, so ".5" fails even though it
        // could be parsed.
        if (text == "-" || text == "." || text == "-." || text.startsWith(".")) {
            return false
        }

        val value = text.toDoubleOrNull() ?: return false
        val min = minValue
        val max = maxValue

        // Both bounds are inclusive: with 0 to 50, "50" passes and "50.01" fails. Without bounds,
        // any parsable number passes.
        return if (min != null && max != null) {
            value in min..max
        } else {
            true
        }
    }

    private fun formatDecimalInput(text: String): String? {
        // A null result means the text is left as it is.
        if (!isTemperatureAlarm || !text.contains(".") || text.startsWith(".")) {
            return null
        }

        // Only the part after the first "." is counted, so "1.2.34" counts 4 characters.
        // BigDecimal then throws, and runCatching returns null, which leaves the text unchanged.
        val decimalCount = text.substringAfter(".", "").length
        if (decimalCount <= MAX_DECIMAL_LENGTH) {
            return null
        }

        return runCatching {
            BigDecimal(text)
                .setScale(MAX_DECIMAL_LENGTH, RoundingMode.DOWN)
                .toPlainString()
        }.getOrNull()
    }

    private fun showKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The flag 1 is InputMethodManager.SHOW_IMPLICIT.
        imm?.showSoftInput(binding.etName, 1)
    }

    private fun hideKeyboard() {
        if (::binding.isInitialized) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(binding.etName.windowToken, 0)
        }
    }

    /**
     * Collects the options for the private constructor. Each setter returns the same Builder, so
     * the calls can be chained.
     */
    class Builder(private val context: Context) {
        private var title: String = ""
        private var content: String = ""
        private var tip: String = ""
        private var isAllowEmpty: Boolean = false
        private var hint: String = ""
        private var isTemperatureAlarm: Boolean = false
        private var isName: Boolean = false
        private var unit: String = ""
        private var callback: ((String) -> String)? = null
        private var inputType: Int = InputType.TYPE_CLASS_TEXT
        private var minValue: Double? = null
        private var maxValue: Double? = null

        fun setTitle(title: String): Builder = apply { this.title = title }
        fun setContent(content: String): Builder = apply { this.content = content }
        fun setTip(tip: String): Builder = apply { this.tip = tip }
        fun setIsAllowEmpty(isAllowEmpty: Boolean): Builder = apply { this.isAllowEmpty = isAllowEmpty }
        fun setHint(hint: String): Builder = apply { this.hint = hint }
        fun setIsTemperatureAlarm(isTemperatureAlarm: Boolean): Builder = apply { this.isTemperatureAlarm = isTemperatureAlarm }
        fun setIsName(isName: Boolean): Builder = apply { this.isName = isName }
        fun setUnit(unit: String): Builder = apply { this.unit = unit }
        fun setCallBack(callback: (String) -> String): Builder = apply { this.callback = callback }
        fun setInputType(inputType: Int): Builder = apply { this.inputType = inputType }
        fun setInputRange(min: Double, max: Double): Builder = apply {
            this.minValue = min
            this.maxValue = max
        }

        /**
         * setInputRange is the only setter of the bounds and sets both together, so the range is
         * either copied whole or not at all. These fields are written before onCreate, so initView
         * reads them.
         */
        fun build(): PopSubTagsEdit {
            return PopSubTagsEdit(context, title, content, tip, isAllowEmpty, hint, isTemperatureAlarm, isName, unit).apply {
                inputType = this@Builder.inputType
                val min = this@Builder.minValue
                val max = this@Builder.maxValue
                if (min != null && max != null) {
                    this.minValue = min
                    this.maxValue = max
                }
                callback = this@Builder.callback
            }
        }
    }

    /**
     * MAX_DECIMAL_LENGTH is the number of decimals kept by truncation. MAX_NAME_LENGTH is the
     * longest accepted name, in chars.
     */
    private companion object {
        const val MAX_DECIMAL_LENGTH = 2
        const val MAX_NAME_LENGTH = 20
    }
}
