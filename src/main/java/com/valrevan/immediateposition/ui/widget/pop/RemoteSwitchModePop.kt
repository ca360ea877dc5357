/*
 * Asks the user to confirm or cancel a remote switch in a dialog fragment and reports the answer
 * through a callback interface. The caller sets the callback with setListener. The ok button then
 * passes true and cancel passes false, and only after that is the dialog closed.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valrevan.gljdw.R

class RemoteSwitchModePop : DialogFragment() {
    /**
     * This is a plain field, so a fragment the system recreates starts without a listener. Both
     * buttons report and dismiss only when a listener is set.
     */
    private var listener: OnRemoteSwitchResultListener? = null

    private fun initView(view: View) {
        view.findViewById<TextView>(R.id.okBtn).setOnClickListener {
            listener?.let {
                it.switchStatusResult(true)
                // dismissAllowingStateLoss closes the dialog even after the host has saved its
                // state, where a plain dismiss would throw.
                dismissAllowingStateLoss()
            }
        }
        view.findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
            listener?.let {
                it.switchStatusResult(false)
                dismissAllowingStateLoss()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets only the inflated layout's own drawing show around
        // the buttons.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.layout_remote_switch_mode, container, false)
        initView(view)
        return view
    }

    fun setListener(listener: OnRemoteSwitchResultListener) {
        this.listener = listener
    }

    interface OnRemoteSwitchResultListener {
        fun switchStatusResult(isClicked: Boolean)
    }
}
