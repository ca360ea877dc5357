/*
 * Wraps an inflated search bar with a text field, a search button, a clear icon, a scan icon and
 * an include-sub toggle, and reports user actions through OnSearchListener. The typed text and the
 * toggle state held in includeSub go to onSearch together, from the search button, the keyboard
 * send or Enter action, and the toggle itself. A TextWatcher switches the clear icon between a
 * visible state that empties the field and an invisible state, and replaces its click handler on
 * every edit. Until setOnSearchListener is called, clicks and searches reach no callback.
 */
package com.valrevan.immediateposition.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyriro.AppHolder
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.databinding.LayoutSearchViewBinding

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var listener: OnSearchListener? = null
    /**
     * Include-sub state sent with every onSearch call. It is updated from the toggle's checked
     * state on click, or by setSubFlag.
     */
    private var includeSub = false
    private var closeVisible = false
    /**
     * Inflated and attached to this view on first access. The etSearch initializer below is that
     * first access, so the layout exists before init runs.
     */
    private val binding by lazy { LayoutSearchViewBinding.inflate(LayoutInflater.from(context), this, true) }
    var etSearch: EditText = binding.etSearch
    /**
     * When false, the keyboard action and the toggle no longer call onSearch, but the search
     * button still does.
     */
    private var realTimeSearch = true

    init {
        binding.tvSearch.setOnClickListener { listener?.onSearch(binding.etSearch.text.toString(), includeSub) }
        // This handler lasts only until the first text change, when showCloseButton or
        // hideCloseButton installs its own.
        binding.ivCloseSearch.setOnClickListener { binding.etSearch.setText("") }
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            ) {
                // The soft keyboard is hidden for both empty and non-empty input, before the text
                // is checked.
                val imm = AppHolder.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                val content = v.text.toString()
                // Whitespace-only input counts as empty: a toast is shown and false is returned,
                // so the action is not consumed. Otherwise true consumes it.
                return@setOnEditorActionListener if (content.trim().isEmpty()) {
                    ToastUtils.showShort(StringUtils.getString(R.string.pls_input_name_or_plate_num))
                    false
                } else {
                    if (realTimeSearch) listener?.onSearch(content, includeSub)
                    true
                }
            }
            // Other actions and key events are left unconsumed.
            false
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    showCloseButton()
                } else {
                    closeVisible = false
                    hideCloseButton()
                }
            }
        })
        binding.tvSubFlag.setOnClickListener {
            // The checked state is read after the click has toggled it, so includeSub matches what
            // the user now sees.
            includeSub = binding.tvSubFlag.isChecked
            if (realTimeSearch) {
                listener?.onSearch(binding.etSearch.text.toString(), includeSub)
            }
            ToastUtils.showShort(
                if (includeSub) StringUtils.getString(
                    R.string.on_ftm,
                    StringUtils.getString(R.string.include_sub)
                ) else StringUtils.getString(
                    R.string.off_ftm,
                    StringUtils.getString(R.string.include_sub)
                )
            )
            // Switching on and switching off are logged as separate click events.
            if (includeSub){
                EventTracker.trackClick("profile_devicemanagement_enableincludesub_tap")
            }else{
                EventTracker.trackClick("profile_devicemanagement_disableincludesub_tap")
            }
        }
        binding.tvSearch.setOnClickListener { listener?.onSearch(binding.etSearch.text.toString(), includeSub) }
        binding.ivScan.setOnClickListener { listener?.onScan() }
    }

    /**
     * 隐藏关闭按钮
     */
    private fun hideCloseButton() {
        // INVISIBLE still reserves the icon's space in the layout.
        binding.ivCloseSearch.visibility = INVISIBLE
        //一旦关闭按钮隐藏，便不再可点击
        binding.ivCloseSearch.setOnClickListener { closeVisible = false }
    }

    /**
     * 显示关闭按钮
     */
    private fun showCloseButton() {
        binding.ivCloseSearch.visibility = VISIBLE
        closeVisible = true
        // 清空搜索输入内容
        binding.ivCloseSearch.setOnClickListener {
            // Clearing the text triggers afterTextChanged, which hides this icon again. Focus is
            // then removed from the field.
            binding.etSearch.setText("")
            binding.etSearch.clearFocus()
        }
    }

    fun setOnSearchListener(listener: OnSearchListener) {
        this.listener = listener
    }

    /**
     * 设置是否实时搜索
     */
    fun setRealTimeSearch(isRealTimeSearch: Boolean) {
        this.realTimeSearch = isRealTimeSearch
    }

    /**
     * 设置搜索是否包含子目录
     */
    fun setSubFlag(flag: Boolean) {
        // Sets the state without calling onSearch, showing a toast or tracking, unlike a user
        // click on the toggle.
        includeSub = flag
        binding.tvSubFlag.isChecked = flag
    }

    /**
     * 设置子目录开关是否显示
     */
    fun setVisibleSub(isVisible: Boolean) {
        // GONE removes the toggle from the layout instead of leaving empty space.
        if (isVisible) {
            binding.tvSubFlag.visibility = VISIBLE
        } else {
            binding.tvSubFlag.visibility = GONE
        }
    }

    /**
     * Implemented by the host to receive searches with the current text and include-sub state, and
     * scan requests from the scan icon. Every call in this view passes includeSub explicitly, so
     * the default of subFlag only applies to other callers.
     */
    interface OnSearchListener {
        /**
         * 搜索回调
         */
        fun onSearch(text: String, subFlag: Boolean = false)


        /**
         * 调取扫描回调
         */
        fun onScan()
    }

}
