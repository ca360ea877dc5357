/*
 * Bottom sheet for recording how an event was handled: the user picks a result and a handling way
 * from two pickers, types a remark and confirms, and the choices are packed into a CommonParams
 * for the caller's callback. onCreate binds the layout and installs the picker callbacks in
 * initView before initListener wires the clicks. The picker callbacks write the chosen index back
 * into mProcessResult or mProcessType and update the matching label, and Enter reads those indexes
 * when it is clicked. A global layout listener stores the measured popup height, which each picker
 * receives when it opens.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context
import android.view.ViewTreeObserver
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.data.entity.event.EventCenterBean
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.databinding.XpopupEventCenterBinding

class EventCenterProcessXPopup(
    context: Context,
    private val eventCenterBean: EventCenterBean?,
    private val callBack: (CommonParams) -> Unit
) : BottomPopupView(context) {

    private var processTypeItems = listOf(
        context.getString(R.string.unresolved),
        context.getString(R.string.resolved)
    )
    private var processWayItems = listOf(
        context.getString(R.string.process_way_1),
        context.getString(R.string.process_way_2),
        context.getString(R.string.process_way_3),
        context.getString(R.string.process_way_4)
    )
    /**
     * Height of the laid-out popup content, passed to each picker; it stays 0 until a layout pass
     * yields a positive measured height.
     */
    private var mPopupHeight = 0
    private lateinit var mBinding: XpopupEventCenterBinding
    private var mResultCallBack: ((Int) -> Unit)? = null
    private var mWayCallBack: ((Int) -> Unit)? = null

    /**
     * Zero-based index into processTypeItems; it is 0 until the result picker reports another
     * choice.
     */
    private var mProcessResult = 0

    /**
     * Zero-based index into processWayItems, kept in step with the label shown in
     * tvProcessingWayContent.
     */
    private var mProcessType = 0

    private fun initListener() {
        mBinding.tvProcessingResultContent.setOnClickListener {
            // The picker opens on the current index, so reopening it shows the last choice.
            XPopup.Builder(context)
                .asCustom(
                    PickViewXPopup(
                        context,
                        processTypeItems,
                        mProcessResult,
                        StringUtils.getString(R.string.process_result),
                        mPopupHeight,
                        mResultCallBack
                    )
                )
                .show()
        }
        mBinding.tvProcessingWayContent.setOnClickListener {
            XPopup.Builder(context)
                .asCustom(
                    PickViewXPopup(
                        context,
                        processWayItems,
                        mProcessType,
                        StringUtils.getString(R.string.process_way),
                        mPopupHeight,
                        mWayCallBack
                    )
                )
                .show()
        }
        mBinding.tvEnter.setOnClickListener {
            val commonParams = CommonParams()
            // This throws if the popup was built with a null event, and this listener does not
            // dismiss the popup, so closing is left to the callback.
            commonParams.alarmItems = arrayListOf(eventCenterBean!!)
            // Indexes are sent one-based: the first way (index 0) becomes handleType 1, and
            // "resolved" (index 1) becomes handleResult 2.
            commonParams.handleType = mProcessType + 1
            commonParams.handleResult = mProcessResult + 1
            commonParams.handleRemark = mBinding.etRemark.text.toString()
            callBack.invoke(commonParams)
        }
        mBinding.ivClose.setOnClickListener { dismiss() }
    }

    private fun initView() {
        mBinding = XpopupEventCenterBinding.bind(popupImplView)
        mBinding.tvProcessingResult.text = DeviceAppUtils.appendColon(StringUtils.getString(R.string.process_result))
        mBinding.tvProcessingWay.text = DeviceAppUtils.appendColon(StringUtils.getString(R.string.process_way))
        // Labels start on entry 0 of each list, matching the initial zero indexes.
        mBinding.tvProcessingResultContent.text = processTypeItems[0]
        mBinding.tvProcessingWayContent.text = processWayItems[0]
        mResultCallBack = {
            mBinding.tvProcessingResultContent.text = processTypeItems[it]
            mProcessResult = it
        }
        mWayCallBack = {
            mBinding.tvProcessingWayContent.text = processWayItems[it]
            mProcessType = it
        }
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_event_center
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    override fun onDismiss() {
        super.onDismiss()
        // The listener is removed here too, in case no positive height was ever measured.
        if (popupImplView.viewTreeObserver.isAlive) {
            popupImplView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    // Records the popup height once it has been laid out
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Early layout passes can report 0, so the listener stays attached until a
                // positive height is seen.
                mPopupHeight = popupImplView.measuredHeight
                if (mPopupHeight > 0 && popupImplView.viewTreeObserver.isAlive) {
                    popupImplView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        }

}
