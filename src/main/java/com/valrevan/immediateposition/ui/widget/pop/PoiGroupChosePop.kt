/*
 * A popup window that lets the user choose a point-of-interest group on a wheel picker and reports
 * that group's id. The constructor runs initView, initData and initListener in that order. Views
 * must be bound before data fills the picker and before click handlers are attached. The picker
 * shows group names in the order of PointInterestGroup's groupList. On confirm, the selected name
 * is mapped back to an id by name lookup and passed to the listener set through setChoseListener,
 * then the popup closes.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.blankj.utilcode.util.CollectionUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup

/**
 * @Description : 地点类型组和
 */
class PoiGroupChosePop(
    context: Activity,
    val title: String, // 标题内容
    val defaultValue: Int, //默认值(地点组ID)
) : BaseWindow(context) {
    private lateinit var mPicker: NumberPickerView
    private lateinit var mOkTV: TextView
    private lateinit var mCancelTV: TextView
    private lateinit var mTitleTV: TextView
    private lateinit var mHideLL: LinearLayout
    /**
     * Stays null until setChoseListener is called; until then confirm only dismisses the popup.
     */
    private var listener: OnChoseListener? = null

    /**
     * initData and initListener read lateinit views that only initView assigns, so running either
     * first would throw UninitializedPropertyAccessException.
     */
    init {
        initView()
        initData()
        initListener()
    }

    fun initData() {
        mTitleTV.text = title
        val choiceArray = arrayListOf<String?>()
        if (PointInterestGroup.instance().groupList.size != 0) {
            for (placeGroup in PointInterestGroup.instance().groupList) {
                choiceArray.add(placeGroup.name)
            }
        }
        // With no groups it returns before filling the picker or choosing a selection.
        if (CollectionUtils.isEmpty(choiceArray)) {
            return
        }
        mPicker.wrapSelectorWheel = false
        mPicker.refreshByNewDisplayedValues(choiceArray.toTypedArray())
        // The picker position is the group's index in groupList, because names were added in that
        // order. An unmatched id yields the list size, e.g. 3 for three groups; the first group
        // is then selected.
        val defaultIndex = findOutArrayIndexByTargetGroupId(defaultValue)
        mPicker.value = if (defaultIndex < choiceArray.size) defaultIndex else 0
    }

    /**
     * 找出地点类型id在地点类型组中数组的下表
     *
     * @param groupId 地点组ID
     */
    private fun findOutArrayIndexByTargetGroupId(groupId: Int): Int {
        val list = PointInterestGroup.instance().groupList
        var index = 0
        for (pointType in list) {
            if (pointType.placeGroupId == groupId.toString()) {
                return index
            }
            index++
        }
        return index
    }

    /**
     * 寻找出类型id根据其type名称
     *
     * @param groupName 类型组名称
     */
    private fun findOutTargetGroupIdByName(groupName: String): String {
        var target = "-1"
        val list = PointInterestGroup.instance().groupList
        for (placeGroup in list) {
            if (groupName == placeGroup.name) {
                target = placeGroup.placeGroupId
            }
        }
        return target
    }

    fun initListener() {
        mCancelTV.setOnClickListener { dismiss() }
        mHideLL.setOnClickListener { dismiss() }
        mOkTV.setOnClickListener {
            mPicker.displayedValues?.let { array ->
                val index = mPicker.value - mPicker.minValue
                // The id comes from a name lookup rather than the index, so of two groups with the
                // same name, the later group's id is reported.
                listener?.onClick(findOutTargetGroupIdByName(array[index]))
            }
            // Runs whether or not a listener exists or displayedValues is null.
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
        fun onClick(targetGroupId: String)
    }
}
