/*
 * Shows a centered dialog whose title, content and confirm text come from the constructor, with
 * type deciding whether a cancel button appears. Callers register actions through onSuccess and
 * onCancel, and each button runs its action before dismissing. The constructor values are read
 * only in onCreate, so changing title, content or type after the dialog is shown does not update
 * it.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.core.CenterPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.databinding.PopTrafficOverBinding

class TrafficReminderPop(
    context: Context,
    val enterText: String = StringUtils.getString(R.string.confirm),
    var type: Int = TYPE_CANCEL_AND_ENTER,
    var title: String = StringUtils.getString(R.string.reminder),
    var content: String = "",
) :
    CenterPopupView(context) {
    private lateinit var mBinding: PopTrafficOverBinding

    /**
     * Both actions are optional; when one is null, its button just dismisses the dialog.
     */
    private var onCancel: (() -> Unit)? = null
    private var onSuccess: (() -> Unit)? = null

    fun  onSuccess(callBack: () -> Unit){
        onSuccess = callBack
    }

    fun onCancel(callBack: () -> Unit) {
        onCancel = callBack
    }
    companion object {
        const val TYPE_ENTER = 0
        const val TYPE_CANCEL_AND_ENTER = 1
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_traffic_over
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        mBinding = PopTrafficOverBinding.bind(popupImplView)
        mBinding.tvTitle.text =  title
        mBinding.tvContent.text =  content
        mBinding.tvConfirm.text =  enterText

        // TYPE_ENTER, or any value other than TYPE_CANCEL_AND_ENTER, hides cancel and replaces
        // enterText with the default confirm string, so a custom enterText shows only in the
        // two-button mode.
        if (type == TYPE_CANCEL_AND_ENTER) {
            mBinding.tvCancel.visibility = View.VISIBLE
        } else {
            mBinding.tvCancel.visibility = View.GONE
            mBinding.tvConfirm.text = StringUtils.getString(R.string.confirm)
        }
        mBinding.tvCancel.setOnClickListener {
            // This is the only place in the class that invokes onCancel, and the action runs
            // before the dialog closes.
            onCancel?.invoke()
            dismiss()
        }
        mBinding.tvConfirm.setOnClickListener {
            onSuccess?.invoke()
            dismiss()
        }
    }
}
