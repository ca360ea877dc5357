/*
 * A centered confirmation dialog that lists the chosen tags' names, one per line. Confirm
 * dismisses the dialog and then runs the callback given to setCallBack. Cancel only dismisses it.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.sub.SubTags
import com.valrevan.immediateposition.databinding.PopCancelAssociationBinding

class PopCancelAssociation(context: Context, val list: List<SubTags>): CenterPopupView(context) {

    private lateinit var mBinding: PopCancelAssociationBinding

    private var mCallback: (() -> Unit)? = null

    fun setCallBack(callback: () -> Unit) {
        mCallback = callback
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_cancel_association;
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = PopCancelAssociationBinding.bind(popupImplView)

        var name = StringBuilder()
        // A line break goes only between names, so tags "A" and "B" show as "A\nB" with no
        // trailing break.
        list.forEachIndexed { index, it ->
            name.append(it.tagName)
            if (index != list.size - 1) {
                name.append("\n")
            }
        }
        mBinding.tvLabel.text = name.toString()
        mBinding.tvConfirm.setOnClickListener {
            // The dialog is dismissed before the callback runs.
            dismiss()
            mCallback?.invoke()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
