/*
 * A DialogFragment that asks for the current mileage and passes the result to
 * onMileageSureListener as a string. onCreateView removes the dialog's title and background,
 * inflates the layout and wires the buttons in initView. On confirm, the entered whole number is
 * multiplied by 1000. When the app is not in kilometre mode, the value is then converted through
 * DeviceAppUtils.miToKm before the callback runs.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.core.util.DeviceAppUtils

class CurrentMileageSettingDialog : DialogFragment() {
    private lateinit var editMileage: EditText
    private lateinit var tvModify: TextView
    private lateinit var btnConfirm: TextView
    private lateinit var btnCancel: TextView
    var onMileageSureListener: OnMileageSureListener? = null

    private fun initView(view: View) {
        editMileage = view.findViewById(R.id.tv_current_mileage)
        tvModify = view.findViewById(R.id.tv_modify)
        btnConfirm = view.findViewById(R.id.okBtn)
        btnCancel = view.findViewById(R.id.cancelBtn)
        btnConfirm.setOnClickListener {
            // With no listener set, the confirm button does nothing, and the dialog does not
            // dismiss either.
            if (onMileageSureListener != null) {
                try {
                    if (TextUtils.isEmpty(editMileage.text.toString().trim())) {
                        ToastUtils.showLong(R.string.current_mileage_cannot_be_empty)
                        return@setOnClickListener
                    }
                    // Example: input 12 gives 12 * 1000.0 = 12000.0, so in kilometre mode the
                    // listener receives "12000.0". Input that is not a whole number, or is too
                    // large for a Long, makes toLong throw. The catch below absorbs that, so the
                    // dialog stays open with no message.
                    val mileage = editMileage.text.toString().trim().toLong() * 1000.0
                    if (PosApp.getInstance().isKm) {
                        onMileageSureListener!!.onClick(mileage.toString())
                    } else {
                        val mileageKm = DeviceAppUtils.miToKm(mileage)
                        onMileageSureListener!!.onClick(mileageKm)
                    }
                    // Dismisses only after the listener call returns normally; an exception thrown
                    // by the listener also leaves the dialog open.
                    dismissAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        tvModify.text = DeviceAppUtils.getSpeedUnit(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialog = dialog
        dialog?.requestWindowFeature(STYLE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.layout_current_mileage_setting_dialog, container, false)
        initView(view)
        return view
    }

    interface OnMileageSureListener {
        fun onClick(value: String)
    }
}
