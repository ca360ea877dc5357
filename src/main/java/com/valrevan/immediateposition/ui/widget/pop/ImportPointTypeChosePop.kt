/*
 * Shows a wheel picker filled from the card_type string array, with a caller-given title and
 * starting value, and reports the chosen position to a listener. init runs initView, initData and
 * initListener in that order because the lateinit views must be assigned before data or click
 * handlers use them. Cancel, the hidden_shareLv area and OK all dismiss the popup, and only OK
 * calls the listener.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.valrevan.gljdw.R

class ImportPointTypeChosePop(context:Activity,val title:String,val  defaultValue:Int) :
    BaseWindow(context) {

    private lateinit var mPicker: NumberPickerView
    private lateinit var mOkTV: TextView
    private lateinit var mCancelTV: TextView
    private lateinit var mTitleTV: TextView
    private lateinit var mHideLL: LinearLayout
    private var listener: OnChoseListener? = null

    init {
        initView()
        initData()
        initListener()
    }

    fun initData() {
        mTitleTV.text = title
        val mDataList: Array<String> = context.resources.getStringArray(R.array.card_type)
        mPicker.refreshByNewDisplayedValues(mDataList)
        // Set after the new displayed values are loaded, so defaultValue is applied to the picker
        // as it stands with this array.
        mPicker.value = defaultValue
    }

    fun initListener() {
        mCancelTV.setOnClickListener {
            dismiss()
        }
        mHideLL.setOnClickListener {
            dismiss()
        }
        mOkTV.setOnClickListener {
            if (mPicker.displayedValues != null) {
                val nowSelectValue: Int = mPicker.value
                // Turns the picker value into an offset from minValue. With minValue 0 and value 2
                // the listener gets 2; with minValue 1 and value 3 it also gets 2.
                val choseValue: Int = nowSelectValue - mPicker.minValue
                listener?.onClick(choseValue)
            }
            // Dismisses whether or not the listener was called.
            dismiss()
        }
    }

    fun initView() {
        setLayout(R.layout.layout_pop_point_type_chose)
        mPicker = mainView.findViewById(R.id.picker) as NumberPickerView
        mOkTV = mainView.findViewById(R.id.tv_wheel_dialog_right)
        mCancelTV = mainView.findViewById(R.id.tv_wheel_dialog_left)
        mTitleTV = mainView.findViewById(R.id.tv_wheel_dialog_center)
        mHideLL = mainView.findViewById(R.id.hidden_shareLv)
    }

    /**
     * If no listener is set, OK still dismisses but reports nothing.
     */
    fun setChoseListener(listener: OnChoseListener) {
        this.listener = listener //设置监听
    }


    interface OnChoseListener {
        /**
         * 点击选择的item时回调
         *
         * @param choseValue 选中值
         */
        fun onClick(choseValue: Int)
    }
}
