/*
 * Edits a Bluetooth identifier in a bottom sheet, keeps the field to uppercase hex digits, and
 * enables save only when exactly 12 remain. Builder collects the title, initial content, tip and
 * both callbacks, then constructs the popup. onCreate binds the views, normalizes the content and
 * opens the keyboard. Each text change is normalized, after which updateInputState resets the
 * error styling and revalidates. Save hands the text to the callback, and a non-empty return is
 * shown as an error. The scan icon only invokes the permission callback, and the scanned value
 * comes back through setScanResult.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.databinding.PopBluetoothEditBinding

class PopLabelBLueTooth private constructor(context: Context,
                                             private var title: String = "",
                                             private var content: String = "",
                                             private var tip: String = "") : BottomPopupView(context) {

    private lateinit var binding: PopBluetoothEditBinding
    private var callback: ((String) -> String)? = null
    private var permissionCallBack: (() -> Unit)? = null
    /**
     * Stays false until the first edit or blur, so the prefilled content is not styled as an error
     * when the sheet opens.
     */
    private var shouldShowValidation = false
    /**
     * Set while the watcher rewrites the text itself, because setText triggers afterTextChanged
     * again. The re-entrant call sees the flag and returns at once.
     */
    private var isFormattingText = false

    override fun getImplLayoutId(): Int = R.layout.pop_bluetooth_edit

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun onDismiss() {
        super.onDismiss()
        hideKeyboard()
    }

    /**
     * Overrides the View method of this name. Here it toggles the save button and colors it blue
     * when enabled and grey when not.
     */
    override fun setSaveEnabled(enabled: Boolean) {
        binding.tvSave.isEnabled = enabled
        val color = if (enabled) ColorUtils.getColor(R.color.color_406CFF) else ColorUtils.getColor(R.color.color_AAAAB1)
        binding.tvSave.setTextColor(color)
    }

    private fun initView() {
        binding = PopBluetoothEditBinding.bind(popupImplView)
        // Normalized before setText, so prefilled or scanned content appears in the same form the
        // watcher enforces.
        content = normalizeBluetoothInput(content)
        binding.tvTitle.text = title
        binding.tvTips.text = tip
        binding.etName.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        binding.etName.setText(content)
        binding.etName.requestFocus()
        binding.etName.setSelection(binding.etName.text?.length ?: 0)

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvSave.setOnClickListener {
            submitInput()
        }

        binding.ivClear.setOnClickListener {
            binding.etName.setText("")
        }

        binding.ivScan.setOnClickListener {
            permissionCallBack?.invoke()
        }

        binding.etName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validateInputOnBlur()
            }
        }

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                if (isFormattingText) {
                    return
                }
                shouldShowValidation = true
                val raw = s?.toString().orEmpty()
                val normalized = normalizeBluetoothInput(raw)
                // For example, typing "ab:1" yields "AB1". Because that differs, the field is
                // replaced and the cursor moved to its end, and the state is computed from the
                // normalized value.
                if (normalized != raw) {
                    isFormattingText = true
                    binding.etName.setText(normalized)
                    binding.etName.setSelection(normalized.length)
                    isFormattingText = false
                    updateInputState(normalized)
                    return
                }
                updateInputState(raw)
            }
        })

        updateInputState(content)
        // Posted to the main thread, so the keyboard request runs after onCreate has returned.
        post { showKeyboard() }
    }

    /**
     * Keeps only 0-9 and A-F, uppercases a-f and drops every other character. For example,
     * "ab:cd-12" becomes "ABCD12", and an empty input gives an empty string.
     */
    private fun normalizeBluetoothInput(input: String): String {
        return buildString(input.length) {
            input.forEach { char ->
                when {
                    char in '0'..'9' -> append(char)
                    char in 'A'..'F' -> append(char)
                    char in 'a'..'f' -> append(char.uppercaseChar())
                }
            }
        }
    }

    /**
     * Order matters: showDefaultState clears any earlier error first, and validation may then set
     * a new one when errors are being shown.
     */
    private fun updateInputState(input: String) {
        binding.ivClear.visibility = if (input.isEmpty()) View.GONE else View.VISIBLE
        showDefaultState()
        setSaveEnabled(validateBluetoothInput(input, shouldShowValidation))
    }

    private fun currentInput(): String = binding.etName.text?.toString().orEmpty()

    private fun submitInput() {
        // The button's enabled state mirrors the last validation, so taps on a disabled button do
        // nothing.
        if (!binding.tvSave.isEnabled) {
            return
        }

        val input = currentInput()
        if (!validateBluetoothInput(input, showError = true)) {
            return
        }

        // The callback reports failure by returning a message. A null result (no callback set) or
        // an empty one changes nothing here, because this method never dismisses.
        val result = callback?.invoke(input)
        if (!result.isNullOrEmpty()) {
            showErrorState(result)
            ToastUtils.showShort(result)
        }
    }

    /**
     * Checks only emptiness and length, since normalization already limits the characters. Returns
     * false for empty input or any length other than 12, and shows the matching message only when
     * showError is true.
     */
    private fun validateBluetoothInput(input: String, showError: Boolean): Boolean {
        when {
            input.isEmpty() -> {
                if (showError) {
                    showErrorState(context.getString(R.string.please_input_bluetooth))
                }
                return false
            }
            input.length != MAX_BLUETOOTH_ID_LENGTH -> {
                if (showError) {
                    showErrorState(context.getString(R.string.illegal_bluetooth))
                }
                return false
            }
        }
        return true
    }

    private fun validateInputOnBlur() {
        shouldShowValidation = true
        updateInputState(currentInput())
    }

    private fun showDefaultState() {
        binding.clEditName.setBackgroundResource(R.drawable.shape_rectangle_d7e2ff_16_dp_radius)
        binding.tvTips.setTextColor(ColorUtils.getColor(R.color.color_AAAAB1))
        binding.tvTips.text = tip
    }

    private fun showErrorState(message: String) {
        binding.clEditName.setBackgroundResource(R.drawable.shape_rectangle_f63030_16_dp_radius)
        binding.tvTips.setTextColor(ColorUtils.getColor(R.color.color_F63030))
        binding.tvTips.text = message
    }

    private fun showKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(binding.etName, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        // Dismissal can happen before onCreate has bound the views, so the lateinit check avoids
        // reading an unset binding.
        if (!::binding.isInitialized) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding.etName.windowToken, 0)
    }

    fun setCallBack(callBack: (String) -> String) {
        this.callback = callBack
    }

    /**
     * Once bound, setText goes through the watcher, which normalizes and revalidates. Before that,
     * the value is stored in content for initView to show.
     */
    fun setScanResult(result: String) {
        if (::binding.isInitialized) {
            binding.etName.setText(extractScanBluetoothId(result))
            binding.etName.setSelection(binding.etName.text?.length ?: 0)
        } else {
            content = extractScanBluetoothId(result)
        }
    }

    /**
     * For example, "aa:bb:cc:dd:ee:ff:01" normalizes to the 14 characters "AABBCCDDEEFF01" and is
     * cut to "AABBCCDDEEFF". Shorter results are returned whole and later fail the length check.
     */
    private fun extractScanBluetoothId(result: String): String {
        val normalized = normalizeBluetoothInput(result)
        return if (normalized.length > SCAN_RESULT_LENGTH) {
            normalized.take(SCAN_RESULT_LENGTH)
        } else {
            normalized
        }
    }

    /**
     * A Back key press dismisses the sheet and is consumed, and other keys go through the default
     * dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    class Builder(private val context: Context) {

        private var callback: ((String) -> String)? = null
        private var permissionCallBack: (() -> Unit)? = null
        private var title: String = ""
        private var content: String = ""
        private var tip: String = ""

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setContent(content: String): Builder {
            this.content = content
            return this
        }

        fun setTip(tip: String): Builder {
            this.tip = tip
            return this
        }

        fun setPermissionCallBack(permissionCallBack: () -> Unit): Builder {
            this.permissionCallBack = permissionCallBack
            return this
        }

        fun setCallBack(callback: (String) -> String): Builder {
            this.callback = callback
            return this
        }

        /**
         * The callbacks are assigned after construction because the private constructor takes only
         * the title, content and tip.
         */
        fun build(): PopLabelBLueTooth {
            return PopLabelBLueTooth(context, title, content, tip).apply {
                callback = this@Builder.callback
                permissionCallBack = this@Builder.permissionCallBack
            }
        }
    }

    private companion object {
        /**
         * The validation length and the scan cut-off are separate constants that currently hold
         * the same value.
         */
        const val MAX_BLUETOOTH_ID_LENGTH = 12
        const val SCAN_RESULT_LENGTH = 12
    }
}
