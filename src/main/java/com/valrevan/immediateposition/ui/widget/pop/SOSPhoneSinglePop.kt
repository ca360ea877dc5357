/*
 * Shows a dialog that asks for a single SOS phone number and reports it through OnPopListener.
 * When OK is pressed, an empty field clears the number by putting an empty list under SOSnumber. A
 * number that passes StringFormatUtils.isPhoneValid is put as it is, and anything else only shows
 * an error toast. loadHistory requests the last SOS command through CommandLogLoader and parses
 * its SOSnumber field as a JSON array.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.text.TextUtils
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.util.text.StringFormatUtils
import com.valrevan.immediateposition.core.util.text.ParamBuffer
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader
import com.valrevan.immediateposition.net.ApiClient
import org.json.JSONArray
import org.json.JSONObject

class SOSPhoneSinglePop : DialogFragment() {

    interface OnPopListener {
        /**
         * sosNumber:sos号码
         *
         */
        fun onResult(sosNumber: String, paramKv: String)
    }

    private lateinit var titleTv: TextView
    private lateinit var etPhone: EditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        val view = inflater.inflate(R.layout.dialog_sos_one, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        etPhone = view.findViewById(R.id.etNum)
        titleTv = view.findViewById(R.id.titleTv)
        etPhone.hint = getString(R.string.sos)

        view.findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.okBtn).setOnClickListener {
            // Without a listener, OK neither reports a result nor closes the dialog.
            if (listener != null) {
                val text = etPhone.text.toString()
                if (TextUtils.isEmpty(text)) {
                    // An empty entry is reported as "" with an empty SOSnumber list, so it clears
                    // the number instead of being rejected.
                    ParamBuffer.putParam("SOSnumber", arrayListOf<String>())
                    val paramKv =
                        ParamBuffer.takeParamsJson()
                    listener!!.onResult("", paramKv)
                } else if (StringFormatUtils.isPhoneValid(text)) {
                    ParamBuffer.putParam("SOSnumber", text)
                    val paramKv =
                        ParamBuffer.takeParamsJson()
                    listener!!.onResult(text, paramKv)
                } else {
                    ToastUtils.showLong(getString(R.string.number_format_error))
                }
                // Runs after all three branches, so the dialog also closes after the format error
                // toast.
                dismiss()
            }
        }
    }

    fun loadHistory(carId: String, version: Int) {
        ParamBuffer.addName("SOS,")
        CommandLogLoader.fetchLastCommand(
            carId,
            ParamBuffer.takeNamesJson(),
            version,
            object : CommandLogLoader.CommandLogCallback {
                override fun onSuccess(code: Int, json: JSONObject?) {
                    json?.let {
                        if (it.has("SOSnumber")) {
                            val sosNumbers = it.getString("SOSnumber")
                            // SOSnumber arrives as a string that holds a JSON array; each element
                            // must be a string, because it is cast with as String.
                            val jsonArray = JSONArray(sosNumbers)
                            for (index in 0 until jsonArray.length()) {
                                val phoneNum = jsonArray.get(index) as String
                            }
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {
                }
            })
    }

    /**
     * Stays null until setOnPopListener is called; the OK button checks it before doing anything.
     */
    private var listener: OnPopListener? = null
    fun setOnPopListener(popListener: OnPopListener) {
        listener = popListener
    }

    /**
     * titleTv is lateinit and only assigned in initView, so calling this before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    fun setTitle(title: String) {
        titleTv.text = title
    }
}
