/*
 * Shows a picker wheel of renewal card types under a title and reports the chosen type's index to
 * a listener when OK is tapped. The init block finds the views, fills the data and then sets the
 * click handlers, in that order. Cancel and a tap on the hidden_shareLv area only close the
 * window.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.valrevan.gljdw.R

class RenewalPointTypeChosePop(context: Activity, val title: String, val defaultValue: Int) : BaseWindow(context) {
    private var listener: OnChoseListener? = null
    private lateinit var mPicker: NumberPickerView
    private lateinit var mOkTV: TextView
    private lateinit var mCancelTV: TextView
    private lateinit var mTitleTV: TextView
    private lateinit var mHideLL: LinearLayout

    init {
        // This must run first, because initData and initListener read the lateinit views, and
        // reading them before they are found here would throw.
        initView()
        initData()
        initListener()
    }

    fun initData() {
        mTitleTV.text = title
        mPicker.refreshByNewDisplayedValues(context.resources.getStringArray(R.array.batch_renewal_card_type))
        // defaultValue is applied as a raw picker value, not offset by minValue, so it must lie
        // within the picker's range.
        mPicker.value = defaultValue
    }

    fun initListener() {
        mCancelTV.setOnClickListener { dismiss() }
        mHideLL.setOnClickListener { dismiss() }
        mOkTV.setOnClickListener {
            if (mPicker.displayedValues != null) {
                // This turns the wheel value into a zero-based index. For example, minValue 1 and
                // value 3 give 2.
                val choseData = mPicker.value - mPicker.minValue
                listener?.onClick(choseData)
            }
            dismiss()
        }
    }

    fun initView() {
        setLayout(R.layout.layout_pop_point_type_chose)
        mPicker = mainView.findViewById<View>(R.id.picker) as NumberPickerView
        mOkTV = mainView.findViewById(R.id.tv_wheel_dialog_right)
        mCancelTV = mainView.findViewById(R.id.tv_wheel_dialog_left)
        mTitleTV = mainView.findViewById(R.id.tv_wheel_dialog_center)
        mHideLL = mainView.findViewById(R.id.hidden_shareLv)
    }

    fun setChoseListener(listener: OnChoseListener) {
        this.listener = listener
    }

    interface OnChoseListener {
        fun onClick(choseValue: Int)
    }
}
