/*
 * Shows a dialog for entering a real-time tracking interval in minutes and passes it to an
 * OnRealTimeClickListener. On send, the text is checked for being non-empty, numeric and within 5
 * to 60; only then is the listener called and the dialog closed. loadHistoryStatus encodes each
 * query command name with EnvHelper3, fetches the last command log, and refills the interval field
 * for device types 95 and 103.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.util.text.ParamBuffer
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader
import com.valrevan.immediateposition.core.util.env.EnvHelper3
import com.valrevan.immediateposition.net.ApiClient
import org.json.JSONObject

class RealTimeTrackingDialog : DialogFragment() {

    private var mDeviceType: Int = 95
    private lateinit var titleTv: TextView
    private lateinit var etNum: EditText
    private lateinit var spinnerTv: TextView
    private var onRealTimeClickListener: OnRealTimeClickListener? = null

    // 点击确定时的回调
    interface OnRealTimeClickListener {
        /**
         * This dialog only calls onResult(input), so the tag it sends is always the default "s".
         */
        fun onResult(content: String, tag: String = "s")
    }

    private fun initView(view: View) {
        titleTv = view.findViewById(R.id.titleTv)
        etNum = view.findViewById(R.id.etNum)
        spinnerTv = view.findViewById(R.id.spinnerTv)
        spinnerTv.text = getString(R.string.min)
        etNum.hint = getString(R.string.interval_hint)

        view.findViewById<TextView>(R.id.tvSend).setOnClickListener {
            val input = etNum.text.toString()
            if (TextUtils.isEmpty(input)) {
                Toast.makeText(context, getString(R.string.input_be_empty), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Non-numeric text such as "abc" becomes Int.MIN_VALUE, which then fails the range
            // check below.
            val inputNumber = input.toIntOrNull() ?: Int.MIN_VALUE
            // Accepts 5 to 60 inclusive: "5" and "60" pass, while "4" and "61" show the error
            // toast.
            if (5 > inputNumber || 60 < inputNumber) {
                Toast.makeText(context, getString(R.string.real_time_number_wrong), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The raw text is passed on, not the parsed number, so "05" passes as 5 but is sent as
            // "05".
            onRealTimeClickListener?.onResult(input)
            // Unlike plain dismiss, this still closes the dialog after the host state has been
            // saved.
            dismissAllowingStateLoss()
        }

        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }


    /**
     * 获取设置页面的历史记录，例如选择的间隔
     */
    fun loadHistoryStatus(body: String?, queryCommandList: List<String>, devType: Int) {
        // Each name is encoded before it is queued, and all of them go out together in
        // takeNamesJson.
        for (item in queryCommandList) {
            ParamBuffer.addName(EnvHelper3.encode(item))
        }
        CommandLogLoader.fetchLastCommand(
            body,
            ParamBuffer.takeNamesJson(),
            devType,
            object : CommandLogLoader.CommandLogCallback {
                override fun onFailure(t: Throwable) {
                }

                override fun onSuccess(code: Int, data: JSONObject) {
                    // 设置以前的
                    if (data.has("intervalTime")) {
                        // For any other device type, a stored intervalTime is ignored and the
                        // field is left as it was.
                        if (devType == 95 || devType == 103) {
                            val old = data.getString("intervalTime")
                            etNum.setText(old)
                        }
                    }

                }
            })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0x0000000))
        val layout = inflater.inflate(R.layout.dialog_real_time, container, false)
        initView(layout)
        return layout
    }

    fun setDeviceType(mDeviceType: Int) {
        this.mDeviceType = mDeviceType
    }

    fun setListener(listener: OnRealTimeClickListener) {
        this.onRealTimeClickListener = listener
    }

    /**
     * titleTv is lateinit and set only in initView, so calling this before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    fun setTitle(title: String) {
        titleTv.text = title
    }


}
