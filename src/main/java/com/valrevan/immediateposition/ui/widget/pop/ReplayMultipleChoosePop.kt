/*
 * Shows a wheel of caller-supplied labels under a title and reports the chosen label's zero-based
 * index to a listener on OK. The init block uses the same order of views, then data, then
 * listeners. initView also stops the wheel from wrapping and passes the main view to fullScreen.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.valrevan.gljdw.R

class ReplayMultipleChoosePop(context: Activity, val title: String, val defaultValue: Int, val display: Array<String>) :
        BaseWindow(context) {
    private var listener: OnChoseListener? = null
    private lateinit var mPicker: NumberPickerView
    private lateinit var mOkTV: TextView
    private lateinit var mCancelTV: TextView
    private lateinit var mTitleTV: TextView
    private lateinit var mHideLL: LinearLayout

    init {
        initView()
        initData()
        initListener()
    }

    fun initData() {
        mTitleTV.text = title
        // The wheel shows the display array as given. defaultValue then selects by raw picker
        // value, so it has to fall within that range.
        mPicker.refreshByNewDisplayedValues(display)
        mPicker.value = defaultValue
    }

    fun initListener() {
        mCancelTV.setOnClickListener { dismiss() }
        mHideLL.setOnClickListener { dismiss() }
        mOkTV.setOnClickListener {
            // When the wheel has no displayed values, nothing is reported, but the window still
            // closes. Otherwise the index is value minus minValue, so value 4 with minValue 0
            // gives 4.
            if (mPicker.displayedValues != null) {
                val choseData = mPicker.value - mPicker.minValue
                listener?.onClick(choseData)
            }
            dismiss()
        }
    }

    fun initView() {
        setLayout(R.layout.layout_replay_multiple_choose)
        mPicker = mainView.findViewById<View>(R.id.picker) as NumberPickerView
        mOkTV = mainView.findViewById(R.id.tv_wheel_dialog_right)
        mCancelTV = mainView.findViewById(R.id.tv_wheel_dialog_left)
        mTitleTV = mainView.findViewById(R.id.tv_wheel_dialog_center)
        mHideLL = mainView.findViewById(R.id.hidden_shareLv)

        // Without wrapping, scrolling stops at the first and last label instead of cycling round.
        mPicker.wrapSelectorWheel = false
        fullScreen(mainView)
    }

    fun setChooseListener(listener: OnChoseListener) {
        this.listener = listener
    }

    interface OnChoseListener {
        fun onClick(choseValue: Int)
    }
}
