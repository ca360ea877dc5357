/*
 * Search bar with a text field, clear button, search button and an optional scan icon. Two text
 * watchers run on every change: one shows the clear button only while text is present, and the
 * other forwards the raw text to the live listener. A search, started from the button or the
 * keyboard's search action, trims the text, hides the keyboard and passes the keyword to the
 * search listener. The setters only store callbacks, except the scan setter, which also reveals
 * its icon.
 */
package com.valrevan.immediateposition.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.immediateposition.databinding.ViewSearchBinding

/**
 * 通用搜索组件 (CommonSearchView)
 */
class CommonSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    private val binding: ViewSearchBinding
    private var onSearchListener: ((String) -> Unit)? = null
    private var onScanListener: (() -> Unit)? = null
    private var onTextChangedListener: ((String) -> Unit)? = null

    init {
        binding = ViewSearchBinding.inflate(LayoutInflater.from(context), this, true)
        initListeners()
        // The watcher runs only on changes, so the button is hidden here for the initial empty
        // state.
        hideClearButton()
    }

    private fun initListeners() {
        // 监听文本变化，控制清除按钮显示

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    binding.ivCloseSearch.visibility = View.VISIBLE
                } else {
                    binding.ivCloseSearch.visibility = View.GONE
                }
            }
        })

        // 清除按钮点击
        binding.ivCloseSearch.setOnClickListener {
            // This goes through both watchers: the clear button hides and the live listener
            // receives an empty string.
            binding.etSearch.setText("")
        }

        // 搜索按钮点击
        binding.tvSearch.setOnClickListener {
            submitSearch()
        }

        // 键盘回车搜索
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitSearch()
                // Only the search action is consumed; other actions return false so the system
                // handles them.
                return@setOnEditorActionListener true
            }
            false
        }

        // 监听文本输入，实时触发输入回调
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                // The text is passed untrimmed, unlike in submitSearch and getText.
                onTextChangedListener?.invoke(text.toString())
            }
        })

        // 扫描按钮点击
        binding.ivScan.setOnClickListener {
            onScanListener?.invoke()
        }
    }

    /**
     * 提交搜索
     */
    private fun submitSearch() {
        // For example, "  abc " becomes "abc"; an empty keyword is still passed on.
        val keyword = binding.etSearch.text.toString().trim()
        hideKeyboard()
        onSearchListener?.invoke(keyword)
    }

    /**
     * 隐藏清除按钮
     */
    private fun hideClearButton() {
        binding.ivCloseSearch.visibility = View.GONE
    }

    /**
     * 隐藏软键盘
     */
    private fun hideKeyboard() {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * 设置输入框文本
     */
    fun setText(text: String) {
        // This also triggers both watchers, so the live listener hears text set from code too; the
        // cursor then moves to the end.
        binding.etSearch.setText(text)
        binding.etSearch.setSelection(text.length)
    }

    /**
     * 获取输入框文本
     */
    fun getText(): String {
        return binding.etSearch.text.toString().trim()
    }

    /**
     * 设置输入框提示语
     */
    fun setHint(hint: String) {
        binding.etSearch.hint = hint
    }

    /**
     * 设置输入框文本实时监听
     */
    fun setOnAddTextChangedListener(listener: (String) -> Unit) {
        this.onTextChangedListener = listener
    }

    /**
     * 设置搜索回调
     */
    fun setOnSearchListener(listener: (String) -> Unit) {
        this.onSearchListener = listener
    }

    /**
     * 设置扫描回调
     */
    fun setOnScanListener(listener: () -> Unit) {
        this.onScanListener = listener
        // The scan icon is made visible only here; otherwise it keeps the layout's visibility.
        binding.ivScan.visibility = View.VISIBLE
    }
}
